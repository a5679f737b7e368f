package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

// SKELETON: compile-only placeholder, to be written for real
public class Applet extends Activity {
    // ===== REGION 1: hub core (screens, input, frame, saves, start-up) =====
    public static int bgmVolume;
    public static boolean bMedalConditionView;
    public static BossDayMission bossDayMission;
    public static BossManager bossManager;
    public static boolean bPlaying;
    public static ClbCanvas canvas_play;
    public static ClbCanvas canvas_popup;
    public static ClbStack canvasStack;
    public static int cardMaxCount;
    public static ChallengeGame challengeGame;
    public static int changeScreen_Id;
    public static int charViewState_tick;
    public static CircleBatting circleBatting;
    public static Context context;
    public static int curBannerIndex;
    public static int curScreenId;
    public static DayMission dayMission;
    public static EventMatchControl eventMatch;
    public static int faceChangeCnt;
    public static byte[] gameData;
    public static GameNet gameNet;
    public static int gamePlaceBack;
    public static GameRank gameRank;
    public static GameScript gameScript;
    public static GiftBox giftBox;
    public static PixelOp gPixelOp;
    public static String infoString;
    public static InviteBox inviteData;
    public static int keyInput;
    public static String largyString;
    public static int lcd_kind;
    public static int lcd_val_x;
    public static int lcd_val_y;
    public static int lcd_value;
    public static int lcd_value2;
    public static int lcd_value3;
    public static LotteryCard lotteryCard;
    public static Applet mainApp;
    public static byte medalStore;
    public static int menuBefore_viewInfo;
    public static int move_tick;
    public static int moveParam;
    public static int moveValue;
    public static int pageFadeTick;
    public static CanvasData pCurCanvasData;
    public static int playExMode;
    public static int playMode;
    public static int playTurnMaxCount;
    public static int POP_MOVE_GAP;
    public static float ratio_lcd;
    public static int refreshIndex;
    public static int refreshTime;
    public static View_RewardBox rewardBox;
    public static ScreenManage screenManage;
    public static ScriptEngine script;
    public static SkillBox skillBox;
    public static SlotMachineManage slotMachine;
    public static int soundVolume;
    public static long storeMoney;
    public static M_Compensation tempCompensation;
    public static String tempString;
    public static int testValue;
    public static int tick;
    public static WorksMission worksMission;

    static Canvas_Menu canvas_menu;
    static Canvas_Mode canvas_mode;
    static Thread_Main mainThread;
    static GameView gameView;
    // the frame is painted here (Graph.canvas), then shown on gameView
    static android.graphics.Bitmap frameBitmap;
    static android.graphics.Canvas frameCanvas;
    // a frame, a save from the UI thread and the event queue never run into each other
    static final Object frameLock = new Object();
    static final Object eventLock = new Object();
    // the change updateChangeScreen applies: 0 none, 1 the posted screen, 2 back
    static int changeKind;
    static int changeParam, changeType, changeSub;
    // screens a scene script keeps drawn over the stack (storeScreenPush)
    static ClbStack storeStack;
    // the music muted by onPause, played again by onResume
    static int pausedBgm = -1;

    // ---------------- Activity ----------------

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainApp = this;
        context = this;
        // the static game outlives a re-created Activity
        boolean bStart = canvasStack == null;
        if (bStart)
            StartUp();
        gameView = new GameView(this);
        setContentView(gameView);
        gameView.requestFocus();
        if (bStart) {
            mainThread = new Thread_Main(this, refreshTime, true);
            ClbThreadSystem.start(ClbThreadSystem.CLBTHREAD_MAIN, mainThread);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        netManager.adControl.OnStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ClbThreadSystem.resume(ClbThreadSystem.CLBTHREAD_MAIN);
        ClbSound.setMute(false);
        if (pausedBgm >= 0)
            Sound.play(pausedBgm, 0, true, 4);
        pausedBgm = -1;
        netManager.adControl.OnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ClbThreadSystem.pause(ClbThreadSystem.CLBTHREAD_MAIN);
        synchronized (frameLock) {
            SaveAll();
        }
        pausedBgm = ClbSound.getCurPlayingIndex(4);
        ClbSound.setMute(true);
        netManager.adControl.OnPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        netManager.adControl.OnStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        netManager.adControl.OnDestroy();
        if (isFinishing() && canvasStack != null) {
            ClbThreadSystem.stopAll();
            ClbSound.delete();
            canvasStack = null;
        }
    }

    @Override
    public void onBackPressed() {
        gameView.BackKey();
    }

    // ---------------- start-up ----------------

    static void StartUp() {
        Graph.lcd_w = 800;
        Graph.lcd_h = 480;
        Graph.lcd_cw = Graph.lcd_w / 2;
        Graph.lcd_ch = Graph.lcd_h / 2;
        lcd_kind = 1;
        ratio_lcd = 1.5f;

        gameData = new byte[100];
        soundVolume = 3;
        bgmVolume = 3;
        refreshIndex = 2;
        cardMaxCount = 52;
        playTurnMaxCount = 19;
        pageFadeTick = 5;
        POP_MOVE_GAP = Graph.lcd_w;
        // key of the packed ad counters in record 10: the same on every run
        testValue = 0x2B5D;
        keyInput = 0;
        tick = 0;
        move_tick = 0;
        curScreenId = -1;
        changeScreen_Id = -1;
        changeKind = 0;
        bPlaying = false;

        ClbSound.init();
        ClbSound.setVibration(1);
        ClbUserEventSystem.init();
        ClbThreadSystem.init(ClbThreadSystem.CLBTHREAD_MAXNUM);
        TouchScreen.initialize();
        gPixelOp = new PixelOp();
        canvasStack = new ClbStack(10);
        storeStack = new ClbStack(5);
        frameBitmap = android.graphics.Bitmap.createBitmap(Graph.lcd_w, Graph.lcd_h, android.graphics.Bitmap.Config.ARGB_8888);
        frameCanvas = new android.graphics.Canvas(frameBitmap);
        Graph.canvas = frameCanvas;

        InitDrawResource();
        InitServices(mainApp);

        CharacterManager.init();
        skillBox = new SkillBox();
        slotMachine = new SlotMachineManage();
        bossManager = new BossManager();
        dayMission = new DayMission();
        bossDayMission = new BossDayMission();
        challengeGame = new ChallengeGame();
        eventMatch = new EventMatchControl();
        circleBatting = new CircleBatting();
        lotteryCard = new LotteryCard();
        giftBox = new GiftBox();
        inviteData = new InviteBox();
        worksMission = new WorksMission();
        gameRank = new GameRank();
        gameScript = new GameScript();
        gameNet = new GameNet();
        tempCompensation = new M_Compensation();
        rewardBox = new View_RewardBox();
        script = new ScriptEngine();
        screenManage = new ScreenManage();

        // first-run state; the records loaded below replace it
        skillBox.ItemInitialize();
        inviteData.ItemInitialize();
        dayMission.init();
        slotMachine.init();

        canvas_menu = new Canvas_Menu();
        canvas_popup = new Canvas_Popup();
        canvas_play = new Canvas_PlayGame();
        canvas_mode = new Canvas_Mode();

        for (int kind = 0; kind <= 10; kind++) {
            if (kind != 2)
                LoadFile(kind, 0, 0);
        }
        for (int i = 0; i < CharacterManager.CHARACTER_KIND_MAXNUM; i++)
            LoadFile(2, i, 0);
        refreshTime = cons.refreshRate[refreshIndex];
        ClbSound.setVolume(soundVolume);
        ClbSound.setVolumeBgm(bgmVolume);

        // a match left by killing the app is charged now
        Canvas_PlayGame play = (Canvas_PlayGame) canvas_play;
        boolean bForceStop = play.m_GameForceStop == 1;
        if (bForceStop) {
            long penalty = play.GetPenaltyMoney();
            CharacterManager.heroData.AddMoney(-penalty);
            play.m_GameForceStop = 0;
            SaveFile(2, 0, 0);
            SaveFile(4, 0, 0);
            tempString = ConvertMoneyString(penalty);
        }

        // a new date sets up the day's mission
        long now = ClbUtil.CurrentTimeMs();
        dayMission.CheckMonthDay(ClbUtil.GetCurrentDayTime(1, now), ClbUtil.GetCurrentDayTime(2, now));

        // the terms until they are agreed (they lead to the title), else the title
        postScreenChange(gameData[98] == 0 ? 2 : 3, 0, 1, 0);
        if (bForceStop)
            postScreenChange(41, 1, 0, 6);
    }

    // ---------------- the frame (run by Thread_Main) ----------------

    public static void RunFrame() {
        synchronized (frameLock) {
            if (canvasStack == null)
                return;
            DoEvents();
            TouchScreen.TouchProcess(1);
            CanvasData top = (CanvasData) canvasStack.Peek();
            if (top != null)
                top.canvas.inputProcess();
            top = (CanvasData) canvasStack.Peek();
            if (top != null)
                top.canvas.update();

            Graph.canvas = frameCanvas;
            for (int i = 0; i <= canvasStack.topIndex; i++) {
                CanvasData data = (CanvasData) canvasStack.PeekIndex(i);
                data.canvas.paint(data);
            }
            for (int i = 0; i <= storeStack.topIndex; i++) {
                CanvasData data = (CanvasData) storeStack.PeekIndex(i);
                data.canvas.paint(data);
            }
            TouchScreen.Draw();
            PaintOverlay();

            int shake = 0;
            if (screenShake_Virt > 0) {
                shake = (screenShake_Virt % 2 == 0) ? screenShake_Virt * 2 : -screenShake_Virt * 2;
                screenShake_Virt--;
            }
            gameView.Present(frameBitmap, shake);

            TouchScreen.Update();
            ClbSound.SoundControl();
            netManager.adControl.Update();
            tick++;
            move_tick++;
        }
    }

    // ---------------- events and input ----------------

    /**
     * Queues an event for the next frame: 100/101 key p1, 102 touch down, 103 drag, 104 release
     * at (p1, p2) in screen coordinates.
     */
    public static void postSendEvent(int id, int p1, int p2, int p3, int p4, Object obj) {
        synchronized (eventLock) {
            int last = ClbUserEventSystem.getUserEventCount();
            // drags between two frames: only the latest counts
            if (id == 103 && last >= 0 && ClbUserEventSystem.getUserEvent(last).eventId == 103) {
                ClbUserEventSystem.getUserEvent(last).SetEvent(id, p1, p2, p3, p4, 0, obj);
                return;
            }
            ClbUserEventSystem.sendUserEvent(id, p1, p2, p3, p4, 0, obj);
        }
    }

    static void DoEvents() {
        ClbUserEvent[] events;
        synchronized (eventLock) {
            int count = ClbUserEventSystem.getUserEventCount() + 1;
            events = new ClbUserEvent[count];
            for (int i = 0; i < count; i++) {
                events[i] = new ClbUserEvent();
                events[i].Copy(ClbUserEventSystem.getUserEvent(i));
            }
            while (ClbUserEventSystem.getUserEventCount() >= 0)
                ClbUserEventSystem.deleteUserEvent(ClbUserEventSystem.getUserEventCount());
        }
        for (int i = 0; i < events.length; i++)
            DoEvent(events[i].eventId, events[i].param1, events[i].param2);
    }

    static void DoEvent(int id, int x, int y) {
        CanvasData top = (CanvasData) canvasStack.Peek();
        switch (id) {
        case 100:
        case 101:
            // Back on the main menu asks to leave the game
            if (x == 17 && curScreenId == 4 && top.canvas.runState == 0 && gameScript.scriptMode == 0)
                changeNextScreenDirect(40, 1, 0, 0);
            else
                keyInput |= 1 << x;
            break;
        case 102:
            TouchScreen.pointerX = TouchScreen.dragX = x;
            TouchScreen.pointerY = TouchScreen.dragY = y;
            TouchScreen.bTouch = true;
            TouchScreen.dragLength = 0;
            TouchScreen.dragAngle = 0;
            TouchScreen.dragVector.x = TouchScreen.dragVector.y = 0;
            TouchScreen.CheckDragArea(x, y);
            int key = TouchScreen.CheckButton(x, y);
            if (key >= 0)
                keyInput |= 1 << key;
            top.canvas.TouchClick(x, y);
            break;
        case 103:
        case 104:
            TouchScreen.pointerX = x;
            TouchScreen.pointerY = y;
            int dx = x - TouchScreen.dragX;
            int dy = y - TouchScreen.dragY;
            TouchScreen.dragVector.x = dx;
            TouchScreen.dragVector.y = dy;
            TouchScreen.dragLength = (int) Math.sqrt(dx * dx + dy * dy);
            // degrees, 90 = up
            TouchScreen.dragAngle = ((int) Math.round(Math.toDegrees(Math.atan2(-dy, dx))) + 360) % 360;
            if (TouchScreen.bTouch && TouchScreen.touchArea_value >= 0)
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].TouchMove(x, y);
            if (id == 103) {
                top.canvas.TouchDrag(x, y);
            } else {
                TouchScreen.bTouch = false;
                top.canvas.TouchRelease(x, y);
            }
            break;
        }
    }

    public static boolean KeyPressCheck(int key) {
        return (keyInput & (1 << key)) != 0;
    }

    // the same keys, asked by the screens' navigation
    public static boolean KeyPressCheck_Ctrl(int key) {
        return (keyInput & (1 << key)) != 0;
    }

    public static void KeyPressReset() {
        keyInput = 0;
    }

    public static void KeyForceApply(int key) {
        keyInput |= 1 << key;
    }

    /**
     * move_tick below 0 runs a button's press animation (moveValue the key, moveParam its item);
     * it then counts frames as an idle timer.
     */
    public static void ChangeMoveTick(int value, int key) {
        ChangeMoveTick(value, key, 0);
    }

    public static void ChangeMoveTick(int value, int key, boolean param) {
        ChangeMoveTick(value, key, param ? 1 : 0);
    }

    public static void ChangeMoveTick(int value, int key, int param) {
        move_tick = value;
        moveValue = key;
        moveParam = param;
    }

    /**
     * x offset of a sliding window: mode 1 slides in from gap to 0 over len ticks, mode 2 out
     * from 0 to gap, other modes stay at 0.
     */
    public static int PopupMoveTick(int gap, int len, int t, int mode) {
        if (len <= 0)
            return 0;
        if (t > len)
            t = len;
        if (mode == 1)
            return gap * (len - t) / len;
        if (mode == 2)
            return gap * t / len;
        return 0;
    }

    // ---------------- screens ----------------

    static ClbCanvas GetCanvas(int id) {
        if (id == 40 || id == 41)
            return canvas_popup;
        if (id == 50)
            return canvas_play;
        if (id >= 60 && id < 80)
            return canvas_mode;
        return canvas_menu;
    }

    public static int getActiveCanvasId() {
        return pCurCanvasData == null ? -1 : pCurCanvasData.id;
    }

    /**
     * Asks for screen id: kind 1 opens it over the top screen, 0 replaces the top screen; type
     * 1 frees the screen left and loads the new one (screenChange's second argument), sub is its
     * third. The top canvas fades out and then calls updateChangeScreen.
     */
    public static void postScreenPush(int id, int kind, int type, int sub) {
        PostChange(id, kind, type, sub);
    }

    public static void postScreenChange(int id, int kind, int type, int sub) {
        PostChange(id, kind, type, sub);
    }

    static void PostChange(int id, int kind, int type, int sub) {
        changeScreen_Id = id;
        changeKind = 1;
        changeParam = kind;
        changeType = type;
        changeSub = sub;
        CanvasData top = (CanvasData) canvasStack.Peek();
        if (top == null)
            updateChangeScreen();
        else
            top.canvas.changeRunState(2);
    }

    // closes the top screen after its fade-out
    public static void postScreenBack() {
        if (canvasStack.topIndex > 0)
            changeScreen_Id = ((CanvasData) canvasStack.PeekIndex(canvasStack.topIndex - 1)).id;
        changeKind = 2;
        ((CanvasData) canvasStack.Peek()).canvas.changeRunState(2);
    }

    public static void postScreenBackDirect() {
        ScreenBack();
    }

    public static void updateChangeScreen() {
        int kind = changeKind;
        // cleared first: the new screen may post again while it starts
        changeKind = 0;
        if (kind == 1)
            ChangeScreen(changeScreen_Id, changeParam, changeType, changeSub);
        else if (kind == 2)
            ScreenBack();
    }

    static void ChangeScreen(int id, int kind, int type, int sub) {
        ClbCanvas next = GetCanvas(id);
        CanvasData top = (CanvasData) canvasStack.Peek();
        if (kind == 1 || top == null) {
            top = new CanvasData(id, next, kind, type, sub);
            canvasStack.Push(top);
        } else {
            if (type > 0)
                top.canvas.freeResource(top.id, 0);
            top.id = id;
            top.canvas = next;
            top.type = type;
            top.sub = sub;
        }
        pCurCanvasData = top;
        // before curScreenId changes: the canvases compare it with the screen they leave
        next.screenChange(id, type, sub);
        curScreenId = id;
    }

    static void ScreenBack() {
        CanvasData top = (CanvasData) canvasStack.Pop();
        if (top == null)
            return;
        top.canvas.freeResource(top.id, 0);
        CanvasData data = (CanvasData) canvasStack.Peek();
        pCurCanvasData = data;
        if (data == null)
            return;
        if (data.canvas.screenId != data.id) {
            // the canvas served the closed screen too: it shows its own screen again
            data.canvas.screenChange(data.id, 0, data.sub);
            curScreenId = data.id;
        } else {
            curScreenId = data.id;
            data.canvas.changeRunState(0);
            TouchScreen.SetScreen(data.id, 0, 0);
        }
    }

    // a popup closes itself; the lists under it keep their scroll
    public static void popCanvasStack() {
        ScreenBack();
        for (int i = 0; i < TouchScreen.touchArea_count; i++) {
            TouchDragArea area = TouchScreen.mTouchArea[i];
            area.curDrag.x = area.touchDragMove.x = area.storeDragPos.x;
            area.curDrag.y = area.touchDragMove.y = area.storeDragPos.y;
        }
    }

    // down to the bottom screen; the caller then posts where to go
    public static void popCanvasStackAll() {
        while (canvasStack.topIndex > 0) {
            CanvasData data = (CanvasData) canvasStack.Pop();
            data.canvas.freeResource(data.id, 0);
        }
        pCurCanvasData = (CanvasData) canvasStack.Peek();
        if (pCurCanvasData != null)
            curScreenId = pCurCanvasData.id;
    }

    // scene scripts keep a screen drawn over the stack; the current screen stays
    public static void storeScreenPush(int id, int kind, int type, int sub) {
        storeStack.Push(new CanvasData(id, GetCanvas(id), kind, type, sub));
    }

    public static void popStoreCanvasStackAll() {
        while (storeStack.Pop() != null) {
        }
    }

    public static void changeNextScreenPush(int id, int kind, int type, int sub) {
        Sound.SetEf(KeyPressCheck(17) ? 11 : 1, 0);
        postScreenPush(id, kind, type, sub);
        TouchScreen.bClrBtn = 0;
    }

    public static void changeNextScreenDirect(int id, int kind, int type, int sub) {
        if (id != 40 && id != 41)
            Sound.SetEf(KeyPressCheck(17) ? 11 : 1, 0);
        postScreenChange(id, kind, type, sub);
        TouchScreen.bClrBtn = 0;
    }

    // saves, stops the loop and ends the Activity (the exit popup's yes)
    public static void postCloseApplet() {
        SaveAll();
        mainThread.bExit = true;
        ClbThreadSystem.stop(ClbThreadSystem.CLBTHREAD_NETWORK);
        mainApp.runOnUiThread(new Runnable() {
            public void run() {
                mainApp.finish();
            }
        });
    }

    // ---------------- records ----------------

    /**
     * One record per kind, "rec<kind>" ("rec2_<index>" for the characters): 0 options,
     * 1 gameData, 2 character index, 3 skill box, 4 the play record, 5 day mission, 6 works,
     * 7 invitations, 8 slot machine, 9 gift box, 10 ad counters. 11 holds nothing: the restore
     * writes it, but no data of the game belongs to it.
     */
    public static void SaveFile(int kind, int index, int param) {
        if (kind < 0 || kind > 10)
            return;
        synchronized (frameLock) {
            ClbRms.openRecord(RecordName(kind, index), true);
            switch (kind) {
            case 0:
                ClbRms.writeByte((byte) soundVolume);
                ClbRms.writeByte((byte) bgmVolume);
                ClbRms.writeByte((byte) ClbSound.getVibration());
                ClbRms.writeByte((byte) refreshIndex);
                break;
            case 1:
                ClbRms.writeByteArray(gameData, 0, gameData.length);
                break;
            case 2:
                CharacterManager.SaveData(index);
                break;
            case 3:
                skillBox.SaveData();
                break;
            case 4:
                Canvas_PlayGame play = (Canvas_PlayGame) canvas_play;
                ClbRms.writeInt(play.m_GameForceStop);
                ClbRms.writeInt(play.m_DefMoney);
                ClbRms.writeInt(play.m_StraightWin);
                ClbRms.writeInt(play.m_NogameCnt);
                ClbRms.writeInt(play.m_PushCnt);
                for (int i = 0; i < 3; i++)
                    ClbRms.writeInt(play.m_GameResultMoneyArr[i]);
                break;
            case 5:
                dayMission.SaveData();
                break;
            case 6:
                worksMission.SaveData();
                break;
            case 7:
                inviteData.SaveData();
                break;
            case 8:
                slotMachine.SaveData();
                break;
            case 9:
                giftBox.SaveData();
                break;
            case 10:
                netManager.adControl.SaveData();
                break;
            }
            ClbRms.closeRecord();
        }
    }

    // a record not saved yet leaves the defaults
    public static void LoadFile(int kind, int index, int param) {
        if (kind < 0 || kind > 10)
            return;
        synchronized (frameLock) {
            if (!ClbRms.openRecord(RecordName(kind, index), false))
                return;
            switch (kind) {
            case 0:
                soundVolume = ClbRms.readByte();
                bgmVolume = ClbRms.readByte();
                ClbSound.setVibration(ClbRms.readByte());
                refreshIndex = ClbRms.readByte();
                break;
            case 1:
                ClbRms.readByteArray(gameData, 0, gameData.length);
                break;
            case 2:
                CharacterManager.LoadData(index);
                break;
            case 3:
                skillBox.LoadData();
                break;
            case 4:
                Canvas_PlayGame play = (Canvas_PlayGame) canvas_play;
                play.m_GameForceStop = ClbRms.readInt();
                play.m_DefMoney = ClbRms.readInt();
                play.m_StraightWin = ClbRms.readInt();
                play.m_NogameCnt = ClbRms.readInt();
                play.m_PushCnt = ClbRms.readInt();
                for (int i = 0; i < 3; i++)
                    play.m_GameResultMoneyArr[i] = ClbRms.readInt();
                break;
            case 5:
                dayMission.LoadData();
                break;
            case 6:
                worksMission.LoadData();
                break;
            case 7:
                inviteData.LoadData();
                break;
            case 8:
                slotMachine.LoadData();
                break;
            case 9:
                giftBox.LoadData();
                break;
            case 10:
                netManager.adControl.LoadData();
                break;
            }
            ClbRms.closeRecord();
        }
    }

    static String RecordName(int kind, int index) {
        return kind == 2 ? "rec2_" + index : "rec" + kind;
    }

    static void SaveAll() {
        for (int kind = 0; kind <= 10; kind++)
            SaveFile(kind, 0, 0);
    }

    // ---------------- the game's view ----------------

    /**
     * Shows the frames scaled to fit, and turns touches (in screen coordinates) and Back into
     * events for the next frame.
     */
    static class GameView extends android.view.View {
        final android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(Graph.lcd_w, Graph.lcd_h, android.graphics.Bitmap.Config.ARGB_8888);
        final android.graphics.Canvas screenCanvas = new android.graphics.Canvas(screen);
        final android.graphics.Rect dst = new android.graphics.Rect();
        // frames presented so far
        volatile int frameCount;

        GameView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        void Present(android.graphics.Bitmap frame, int dy) {
            synchronized (screen) {
                if (dy != 0)
                    screenCanvas.drawColor(0xFF000000);
                screenCanvas.drawBitmap(frame, 0, dy, null);
                frameCount++;
            }
            postInvalidate();
        }

        void Fit() {
            int w = getWidth();
            int h = getHeight();
            float s = Math.min(w / (float) Graph.lcd_w, h / (float) Graph.lcd_h);
            int dw = (int) (Graph.lcd_w * s);
            int dh = (int) (Graph.lcd_h * s);
            dst.set((w - dw) / 2, (h - dh) / 2, (w - dw) / 2 + dw, (h - dh) / 2 + dh);
        }

        @Override
        protected void onDraw(android.graphics.Canvas c) {
            Fit();
            synchronized (screen) {
                c.drawBitmap(screen, null, dst, null);
            }
        }

        @Override
        public boolean onTouchEvent(android.view.MotionEvent e) {
            Fit();
            if (dst.width() <= 0 || dst.height() <= 0)
                return true;
            int x = (int) ((e.getX() - dst.left) * Graph.lcd_w / dst.width());
            int y = (int) ((e.getY() - dst.top) * Graph.lcd_h / dst.height());
            switch (e.getActionMasked()) {
            case android.view.MotionEvent.ACTION_DOWN:
                postSendEvent(102, x, y, 0, 0, null);
                break;
            case android.view.MotionEvent.ACTION_MOVE:
                postSendEvent(103, x, y, 0, 0, null);
                break;
            case android.view.MotionEvent.ACTION_UP:
            case android.view.MotionEvent.ACTION_CANCEL:
                postSendEvent(104, x, y, 0, 0, null);
                break;
            }
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                BackKey();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        // Android's Back is key 17, unless a full-screen ad takes it
        void BackKey() {
            if (!netManager.adControl.onBackPressed())
                postSendEvent(100, 17, 0, 0, 0, null);
        }
    }
    // ===== END REGION 1 =====




    // ===== REGION 2: drawing helpers, shared images, voices, effects, game glue =====
    public static AniContainer aniBtn_clr;
    public static AniContainer[] aniObjTemp;
    public static int bSpeechVsPrepare;
    public static int color_popupWinLine_Dark;
    public static int color_popupWinLine_Light;
    public static long color_titleBand_outline;
    public static myImage imgBoardCard;
    public static myImage imgBtn_Yellow;
    public static myImage imgBtnComm;
    public static myImage imgBtnFrameRound;
    public static myImage imgBtnReward;
    public static myImage[] imgCardHang;
    public static myImage imgEff_card_dirty;
    public static myImage imgEff_card_flash;
    public static myImage imgEff_card_strike;
    public static myImage imgEff_spc_emergency_free;
    public static myImage imgFinishIcon;
    public static myImage imgHand_hang;
    public static myImage imgHand_hit;
    public static myImage imgHand_normal;
    public static myImage imgHand_normal_finger;
    public static myImage imgHand_take;
    public static myImage imgHeartSolid;
    public static myImage imgIconSkill;
    public static myImage imgIconStage;
    public static myImage imgLightRect;
    public static myImage imgListLargyBar;
    public static myImage imgMoneyString;
    public static myImage imgMyCard;
    public static myImage imgNumber_chip_middle;
    public static myImage imgNumber_Large;
    public static myImage imgNumber_Middle;
    public static myImage imgNumber_Mission;
    public static myImage imgNumber_Money_Middle;
    public static myImage imgNumber_Small;
    public static myImage imgShadowCircle;
    public static myImage imgSkillName;
    public static myImage imgSmallCard;
    public static myImage imgSpeechBalloon;
    public static myImage imgStageName;
    public static myImage[] imgTemp;
    public static myImage imgTitleBand;
    public static myImage imgTxtBtnComm;
    public static myImage imgTxtNext;
    public static myImage imgTxtOff;
    public static myImage imgTxtOn;
    public static myImage imgTxtPrev;
    public static int m_BackImage_kind;
    public static int noticeStringCount;
    public static int screenShake_Virt;
    public static void AddEffectList(int a0, int a1, int a2, int a3, long a4, long a5) {  }
    public static void AddNoticeString(String a0) {  }
    public static void AddNoticeString(String a0, int a1) {  }
    public static void AddNoticeString(String a0, int a1, int a2) {  }
    public static long AllinReLiveMoney() { return 0; }
    public static String ConvertMoneyString(long a0) { return null; }
    public static void DrawBtnString(int a0, int a1, myImage a2, Object a3, int a4, int a5, String a6, int a7, int a8, int a9, int a10) {  }
    public static void DrawCommonText(int a0, int a1, int a2, int a3, int a4) {  }
    public static void DrawCompensationIcon(int a0, int a1, int a2, int a3, short a4, short a5, short a6, myImage a7, myImage a8, myImage a9) {  }
    public static void DrawCompensationIcon(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, int a9, myImage a10) {  }
    public static void DrawDivideLine_Horz(int a0, int a1, int a2, int a3, int a4) {  }
    public static void DrawFlowerFrame(int a0, int a1, int a2, int a3, int a4, int a5, myImage a6) {  }
    public static void DrawFlowTile(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, Object a8, myImage a9, int a10) {  }
    public static void DrawGradientWindow(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8) {  }
    public static void DrawIconStars(int a0, int a1, int a2, int a3, int a4, int a5) {  }
    public static void DrawImageScaleByMoveTick(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, Object a9, int a10, int a11, int a12, int a13) {  }
    public static void DrawImageScaleByMoveTick(myImage a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, Object a9, int a10, int a11, int a12, int a13, int a14) {  }
    public static void DrawLargyListBar(int a0, int a1, int a2, int a3, int a4, int a5, int a6, myImage a7, Object a8) {  }
    public static void DrawLargyShadowString(int a0, int a1, int a2, int a3, long a4, long a5, String a6) {  }
    public static void DrawMedal(int a0, int a1, byte a2) {  }
    public static void DrawMedalCondition_Part(int a0, int a1, int a2, int a3, int a4) {  }
    public static void DrawMedalConditionPopup(int a0, int a1) {  }
    public static void DrawMoneyPerUnit(long a0, int a1, int a2, int a3, myImage a4, int a5) {  }
    public static int DrawMoneyString(long a0, int a1, int a2, int a3, int a4, int a5, long a6, int a7, myImage a8, myImage a9) { return 0; }
    public static void DrawMoneyVirt4(long a0, int a1, int a2, int a3, myImage a4, int a5) {  }
    public static void DrawMoneyVirt45(long a0, int a1, int a2, int a3, myImage a4, int a5) {  }
    public static void DrawMoveArrow(int a0, int a1, int a2) {  }
    public static void DrawOutlineString(int a0, int a1, int a2, int a3, long a4, long a5, String a6, int a7, int a8) {  }
    public static void DrawPlayerHand(int a0, int a1, int a2, int a3, int a4, int a5, int a6) {  }
    public static void DrawPopupBlack(int a0, int a1, int a2, int a3, int a4, int a5, int a6, Object a7, String a8) {  }
    public static void DrawPopupWarn(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, String a9) {  }
    public static void DrawQuestCard(int a0, int a1, int a2, int a3, int a4, int a5, int a6, Object a7, String a8) {  }
    public static void DrawShadowString(int a0, int a1, int a2, int a3, long a4, long a5, String a6) {  }
    public static void DrawSlidePinHorz(int a0, int a1, int a2, myImage a3, myImage a4) {  }
    public static void DrawSmallShadowString(int a0, int a1, int a2, int a3, long a4, long a5, String a6) {  }
    public static void DrawSpeechBalloon(int a0, int a1, int a2, int a3, int a4, int a5, myImage a6, Object a7) {  }
    public static void DrawTitleWindow(int a0, int a1, int a2, int a3, int a4, int a5, int a6, int a7, int a8, myImage a9, Object a10) {  }
    public static void DrawTotalMedal_Horz(int a0, int a1, byte[] a2, int a3) {  }
    public static void DrawTotalMedal_Virt(int a0, int a1, byte[] a2, int a3) {  }
    public static void DrawTotalMedal_Virt(int a0, int a1, int[] a2, int a3) {  }
    public static void DrawVs() {  }
    public static void DrawYearMonthDay(long a0, int a1, int a2, int a3, int a4) {  }
    public static void GameInitailize() {  }
    public static int GetTotalMedalScore(byte[] a0) { return 0; }
    public static int GetTotalMedalScore(int[] a0) { return 0; }
    public static void GostopGameFinish() {  }
    public static void LoadPlayerHand(int a0) {  }
    public static void MakeBackImage(int a0, int a1, int a2) {  }
    public static void SetVoiceSound(byte a0, int a1, int a2, long a3, int a4) {  }
    public static void TempImageFree(int a0) {  }
    public static void TempImageFreeAll() {  }
    public static void InitDrawResource() {  }
    public static void PaintOverlay() {  }
    // ===== END REGION 2 =====




    // ===== REGION 3: services and host glue =====
    public static CompBox compBox;
    public static MessageBox messageBox;
    public static NetManager netManager;
    public static SavedGame savedGame;
    public static UserData userData;
    public String verName;

    /**
     * Creates the service objects. onCreate calls it once, on the UI thread (AdControl binds its
     * Handler there), before the records load; Applet.testValue must be set by then.
     */
    public static void InitServices(Applet app) {
        userData = new UserData();
        messageBox = new MessageBox();
        compBox = new CompBox();
        savedGame = new SavedGame();
        netManager = new NetManager();
        netManager.InitClass(app);
        try {
            app.verName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            app.verName = "";
        }
    }

    public void DrawToast(final String text) {
        runOnUiThread(() -> android.widget.Toast.makeText(this, text, android.widget.Toast.LENGTH_SHORT).show());
    }

    /** Asks the launcher to pin a home-screen shortcut that starts the game. */
    public void addShortcut(Applet app) {
        if (android.os.Build.VERSION.SDK_INT < 26)
            return;
        android.content.pm.ShortcutManager manager = app.getSystemService(android.content.pm.ShortcutManager.class);
        if (manager == null || !manager.isRequestPinShortcutSupported())
            return;
        android.content.Intent launch = new android.content.Intent(app, Applet.class).setAction(android.content.Intent.ACTION_MAIN);
        manager.requestPinShortcut(new android.content.pm.ShortcutInfo.Builder(app, "main")
                .setShortLabel(app.getString(R.string.app_name))
                .setIcon(android.graphics.drawable.Icon.createWithResource(app, android.R.drawable.sym_def_app_icon))
                .setIntent(launch).build(), null);
    }

    public void GoogleLogin() {
        com.ellator.game.sportsgostop.host.PlayGames.SignIn(this);
    }

    public void RequestReaderboard() {
        if (com.ellator.game.sportsgostop.host.PlayGames.IsSignedIn())
            com.ellator.game.sportsgostop.host.PlayGames.ShowLeaderboard(this);
    }

    /**
     * Buys payCodeId from the store (GameNet.Link calls this) and hands the answer to GameNet at
     * once: paid grants the product, unpaid takes GameNet's "payment stopped" state. The callers
     * show no GameNet popup, so the text GameNet picks for the answer shows as a toast.
     */
    public void IAP_popPurchaseDlg(String payCodeId, String bpPayId, int storeSub, int storeParam) {
        if (com.ellator.game.sportsgostop.host.PlayBilling.Purchase(payCodeId)) {
            gameNet.buyResult = GameNet.NET_RESULT_SUCCESS;
            gameNet.BuyApplyByProductid(payCodeId);
            gameNet.changeState(GameNet.NET_STATE_SUCCESS_BUY, 0, 0);
        } else {
            gameNet.buyResult = GameNet.NET_RESULT_FAIL;
            gameNet.changeState(GameNet.NET_STATE_STOP_BUY, 0, 0);
        }
        if (largyString != null && largyString.length() > 1)
            DrawToast(largyString);
    }
    // ===== END REGION 3 =====
}
