package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.*;
import com.ellator.game.sportsgostop.data.*;
import com.ellator.game.sportsgostop.canvas.*;
import com.ellator.game.sportsgostop.canvas.data.*;
import com.ellator.game.sportsgostop.ads.*;
import com.ellator.game.sportsgostop.savegame.*;
import android.content.*;
import android.app.*;

public class Applet extends Activity {
    // Hub core (screens, input, frame, saves, start-up)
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
        for (int i = 0; i < CharacterManager.CHARACTER_KIND_MAXNUM; i++)
            CharacterManager.character[i].charInfo.Initialize();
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
        Sound.init();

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
            savedGame.Update();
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
                KeyForceApply(x);
            break;
        case 102:
            TouchScreen.pointerX = TouchScreen.dragX = x;
            TouchScreen.pointerY = TouchScreen.dragY = y;
            TouchScreen.bTouch = true;
            TouchScreen.dragLength = 0;
            TouchScreen.dragAngle = 0;
            // a click picks the row under it in a list: only inside the list's drag area
            boolean bArea = TouchScreen.CheckDragArea(x, y) >= 0;
            int key = TouchScreen.CheckButton(x, y);
            if (key >= 0)
                KeyForceApply(key);
            if (bArea)
                top.canvas.TouchClick(x, y);
            break;
        case 103:
        case 104:
            TouchScreen.pointerX = x;
            TouchScreen.pointerY = y;
            int dx = x - TouchScreen.dragX;
            int dy = y - TouchScreen.dragY;
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, x, y);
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
        return KeyPressCheck(key);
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
            top = new CanvasData(id, next, sub);
            canvasStack.Push(top);
        } else {
            if (type > 0)
                top.canvas.freeResource(top.id, 0);
            top.id = id;
            top.canvas = next;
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
        storeStack.Push(new CanvasData(id, GetCanvas(id), sub));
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
        for (int i = 1; i < CharacterManager.CHARACTER_KIND_MAXNUM; i++)
            SaveFile(2, i, 0);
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

    // Drawing helpers, shared images, voices, effects, game glue
    public static AniContainer aniBtn_clr;
    public static AniContainer[] aniObjTemp = new AniContainer[4];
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
    public static myImage[] imgTemp = new myImage[20];
    public static myImage imgTitleBand;
    public static myImage imgTxtBtnComm;
    public static myImage imgTxtNext;
    public static myImage imgTxtOff;
    public static myImage imgTxtOn;
    public static myImage imgTxtPrev;
    public static int m_BackImage_kind = -1;
    public static int noticeStringCount;
    public static int screenShake_Virt;

    // Four-digit money units of ConvertMoneyString; DrawMoneyString draws as many groups of 만원.
    static final String[] MONEY_UNIT_STR = { "", "만", "억", "조", "경" };
    // Line gap of the ClbTextData fonts 0 small, 1 normal, 2 large.
    static final int[] FONT_GAP = { 20, cons.TEXT_GAP_NORMAL, 28 };
    // Scratch op of these helpers, so a caller's gPixelOp stays as it set it.
    static PixelOp helperOp = new PixelOp();
    static AniContainer aniVs;

    // Queued effects (AddEffectList) and banner messages (AddNoticeString).
    static final int EFFECT_MAXNUM = 8;
    static int effectCnt;
    static int[] effKind = new int[EFFECT_MAXNUM];
    static int[] effX = new int[EFFECT_MAXNUM];
    static int[] effY = new int[EFFECT_MAXNUM];
    static int[] effParam = new int[EFFECT_MAXNUM];
    static int[] effTick = new int[EFFECT_MAXNUM];
    static long[] effColor = new long[EFFECT_MAXNUM];
    static long[] effParam2 = new long[EFFECT_MAXNUM];
    static final int NOTICE_MAXNUM = 8;
    static int noticeCnt;
    static String[] noticeStr = new String[NOTICE_MAXNUM];
    static int[] noticeKind = new int[NOTICE_MAXNUM];
    static int[] noticeFrames = new int[NOTICE_MAXNUM];

    // Voice ids by situation and voice style (0 cute 600.., 1 charisma 800.., 2 hero 200..,
    // specials 1400..): one row per situation the callers pass, one random pick per call.
    static final int[] VOICE_SITUATION = {
        0, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 15, 16, 17, 31, 32, 39, 52, 53, 54, 57 };
    static final int[][][] VOICE_TABLE = {
        /*  0 stop           */ { { 600, 601 }, { 800, 801 }, { 200, 201 } },
        /*  2 bbak           */ { { 617 }, { 817 }, { 219, 220 } },
        /*  3 eat a bbak     */ { { 619, 620 }, { 819, 820 }, { 233, 234 } },
        /*  4 take pee       */ { { 619 }, { 819 }, { 233 } },
        /*  5 take a card    */ { { 620 }, { 820 }, { 234 } },
        /*  6 godori         */ { { 1400 }, { 1400 }, { 1400 } },
        /*  7 chungdan       */ { { 1401 }, { 1401 }, { 1401 } },
        /*  8 hongdan        */ { { 1402 }, { 1402 }, { 1402 } },
        /*  9 chodan         */ { { 1403 }, { 1403 }, { 1403 } },
        /* 11 nagari         */ { { 622, 623 }, { 822, 823 }, { 221, 222 } },
        /* 12 four cards     */ { { 625 }, { 825 }, { 223 } },
        /* 13 shake          */ { { 618 }, { 818 }, { 226 } },
        /* 15 stage start    */ { { 630, 631 }, { 830, 831 }, { 224, 225 } },
        /* 16 idle player    */ { { 621 }, { 821 }, { 252, 253 } },
        /* 17 forced go-bak  */ { { 1407 }, { 1407 }, { 1407 } },
        /* 31 bet failed     */ { { 622 }, { 822 }, { 235 } },
        /* 32 buy question   */ { { 632, 633 }, { 832, 833 }, { 240 } },
        /* 39 buy thanks     */ { { 628, 629 }, { 828, 829 }, { 241 } },
        /* 52 heading        */ { { 625, 626, 627 }, { 825, 826, 827 }, { 247, 248, 249 } },
        /* 53 good play      */ { { 625, 626, 627 }, { 825, 826, 827 }, { 249, 250, 251 } },
        /* 54 broke, lost    */ { { 622, 623, 624 }, { 822, 823, 824 }, { 242, 243, 244, 245, 246 } },
        /* 57 provoke        */ { { 630, 631 }, { 830, 831 }, { 252, 253 } },
    };
    // First "go" voice of each style; go N is this + N - 1 (N 1..9).
    static final int[] VOICE_GO1 = { 602, 802, 202 };

    public static void AddEffectList(int kind, int x, int y, int param, long color, long param2) {
        if (effectCnt >= EFFECT_MAXNUM)
            return;
        int i = effectCnt++;
        effKind[i] = kind;
        effX[i] = x;
        effY[i] = y;
        effParam[i] = param;
        effColor[i] = color;
        effParam2[i] = param2;
        effTick[i] = 0;
    }

    public static void AddNoticeString(String str) {
        AddNoticeString(str, 0, 60);
    }

    public static void AddNoticeString(String str, int kind) {
        AddNoticeString(str, kind, 60);
    }

    // kind 0 banner at the top, 1 warning in the middle, 2 mission or reward line under the top.
    public static void AddNoticeString(String str, int kind, int frames) {
        if (str == null || noticeCnt >= NOTICE_MAXNUM)
            return;
        if (noticeCnt == 0)
            noticeStringCount = 0;
        noticeStr[noticeCnt] = str;
        noticeKind[noticeCnt] = kind;
        noticeFrames[noticeCnt] = frames;
        noticeCnt++;
    }

    // Money a paid revive gives back: the best single win so far, at least 10 times the
    // bankruptcy money, so it always beats the free restart.
    public static long AllinReLiveMoney() {
        long money = CharacterManager.HERO_INFO_CHARING_MONEY * 10L;
        if (CharacterManager.heroData != null && CharacterManager.heroData.m_MaxMoney > money)
            money = CharacterManager.heroData.m_MaxMoney;
        return money;
    }

    // Money counts in 만원: 123456789 -> "1조 2345억 6789만원"; empty groups are left out,
    // 0 -> "0원".
    public static String ConvertMoneyString(long money) {
        if (money == 0)
            return "0원";
        String sign = money < 0 ? "-" : "";
        if (money < 0)
            money = -money;
        String str = "";
        for (int u = 1; u < MONEY_UNIT_STR.length && money > 0; u++) {
            long part = (u == MONEY_UNIT_STR.length - 1) ? money : money % 10000;
            money = (u == MONEY_UNIT_STR.length - 1) ? 0 : money / 10000;
            if (part > 0)
                str = part + MONEY_UNIT_STR[u] + (str.length() > 0 ? " " : "") + str;
        }
        return sign + str + "원";
    }

    public static int GetTotalMedalScore(byte[] medal) {
        return (medal[0] & 0xFF) * CharacterManager.MEDAL_SCORE_GOLD
            + (medal[1] & 0xFF) * CharacterManager.MEDAL_SCORE_SILVER
            + (medal[2] & 0xFF) * CharacterManager.MEDAL_SCORE_BRONZE;
    }

    public static int GetTotalMedalScore(int[] medal) {
        return medal[0] * CharacterManager.MEDAL_SCORE_GOLD
            + medal[1] * CharacterManager.MEDAL_SCORE_SILVER
            + medal[2] * CharacterManager.MEDAL_SCORE_BRONZE;
    }

    // Restart after a bankruptcy (popup 3) or a reset (popup 7): every record goes back to its
    // first-run state except what the popups promise to keep, the permanent cash items and the
    // sports-bet unlock (gameData[44]); the options, the board style, the terms and shortcut
    // flags are settings, not game data, and stay too.
    public static void GameInitailize() {
        byte[] keepItem = skillBox.invent_itemContents.clone();
        byte keepBet = gameData[44];
        byte keepBoard = gameData[5];
        byte keepShortcut = gameData[90];
        byte keepTerms = gameData[98];
        java.util.Arrays.fill(gameData, (byte) 0);
        gameData[5] = keepBoard;
        gameData[44] = keepBet;
        gameData[90] = keepShortcut;
        gameData[98] = keepTerms;

        for (int i = 0; i < CharacterManager.CHARACTER_KIND_MAXNUM; i++)
            CharacterManager.character[i].charInfo.Initialize();
        CharacterManager.SetHero(0);

        skillBox.ItemInitialize();
        java.util.Arrays.fill(skillBox.skillUseCounts, (short) 0);
        System.arraycopy(keepItem, 0, skillBox.invent_itemContents, 0, keepItem.length);
        dayMission.init();
        long now = ClbUtil.CurrentTimeMs();
        dayMission.CheckMonthDay(ClbUtil.GetCurrentDayTime(1, now), ClbUtil.GetCurrentDayTime(2, now));
        worksMission.worksSuccessBit = 0;
        inviteData.ItemInitialize();
        slotMachine.init();
        slotMachine.batCnt = 0;
        giftBox.initialize();
        Canvas_PlayGame play = (Canvas_PlayGame) canvas_play;
        play.m_GameForceStop = 0;
        play.m_DefMoney = 1;
        play.m_StraightWin = 0;
        play.m_NogameCnt = 0;
        play.m_PushCnt = 0;
        java.util.Arrays.fill(play.m_GameResultMoneyArr, 0);
        playMode = 0;
        playExMode = 0;
        bPlaying = false;

        SaveFile(1, 0, 0);
        for (int i = 0; i < CharacterManager.CHARACTER_KIND_MAXNUM; i++)
            SaveFile(2, i, 0);
        for (int kind = 3; kind <= 9; kind++)
            SaveFile(kind, 0, 0);
    }

    // Leaves the running match: no forced-quit fine is due any more, its push and no-game
    // counts are dropped and the next match starts from its intro, as the end of a round leaves
    // it. The callers save record 4 and change the screen.
    public static void GostopGameFinish() {
        bPlaying = false;
        Canvas_PlayGame play = (Canvas_PlayGame) canvas_play;
        play.m_CurrentPro = -1;
        play.m_GameForceStop = 0;
        play.m_PushCnt = 0;
        play.m_NogameCnt = 0;
    }

    // Plays a voice of the character's voice style for the situation on the voice channel.
    // Situation 1 (go) picks by the go count in sub, 10 (gwang) by the gwang count in sub.
    public static void SetVoiceSound(byte style, int situation, int sub, long value, int value2) {
        if (style < 0 || style > 2)
            return;
        int id = -1;
        if (situation == 1) {
            id = VOICE_GO1[style] + Math.max(0, Math.min(8, sub - 1));
        } else if (situation == 10) {
            id = 1404 + Math.max(0, Math.min(2, sub - 3));
        } else {
            for (int i = 0; i < VOICE_SITUATION.length; i++) {
                if (VOICE_SITUATION[i] == situation) {
                    int[] ids = VOICE_TABLE[i][style];
                    id = ids[ClbUtil.Rand(ids.length)];
                    break;
                }
            }
        }
        if (id >= 0)
            Sound.SetEf(id, 2);
    }

    // ---- loading and scratch images ----

    // Loads Applet's shared images and animations once at start-up.
    public static void InitDrawResource() {
        color_popupWinLine_Dark = 0xFF1A2436;
        color_popupWinLine_Light = 0xFF9CB4D8;
        color_titleBand_outline = 0xFF5A2800L;

        imgNumber_Large = ClbLoader.CreateImage(200, 0, 0);
        imgNumber_Middle = ClbLoader.CreateImage(271, 0, 0);
        imgNumber_Small = ClbLoader.CreateImage(286, 0, 0);
        imgNumber_Mission = ClbLoader.CreateImage(285, 0, 0);
        imgNumber_Money_Middle = ClbLoader.CreateImage(288, 0, 0);
        imgNumber_chip_middle = ClbLoader.CreateImage(5215, 0, 0);
        imgMoneyString = ClbLoader.CreateImage(425, 0, 0);
        imgFinishIcon = ClbLoader.CreateImage(1400, 0, 0);
        imgHeartSolid = ClbLoader.CreateImage(236, 0, 0);
        imgShadowCircle = ClbLoader.CreateImage(292, 0, 0);
        imgSpeechBalloon = ClbLoader.CreateImage(274, 0, 0);
        imgBtnComm = ClbLoader.CreateImage(5206, 0, 0);
        imgBtnReward = ClbLoader.CreateImage(5205, 0, 0);
        imgTxtBtnComm = ClbLoader.CreateImage(5204, 0, 0);
        imgBtnFrameRound = ClbLoader.CreateImage(234, 0, 0);
        imgBtn_Yellow = ClbLoader.CreateImage(1002, 0, 0);
        imgIconSkill = ClbLoader.CreateImage(620, 0, 0);
        imgIconStage = ClbLoader.CreateImage(621, 0, 0);
        imgSkillName = ClbLoader.CreateImage(624, 0, 0);
        imgStageName = ClbLoader.CreateImage(625, 0, 0);
        imgListLargyBar = ClbLoader.CreateImage(202, 0, 0);
        imgLightRect = ClbLoader.CreateImage(273, 0, 0);
        imgTitleBand = ClbLoader.CreateImage(5203, 0, 0);
        imgTxtOn = ClbLoader.CreateImage(204, 0, 0);
        imgTxtOff = ClbLoader.CreateImage(205, 0, 0);
        imgTxtPrev = ClbLoader.CreateImage(407, 0, 0);
        imgTxtNext = ClbLoader.CreateImage(408, 0, 0);
        imgMyCard = ClbLoader.CreateImage(0, 0, 0);
        imgBoardCard = ClbLoader.CreateImage(1, 0, 0);
        imgSmallCard = ClbLoader.CreateImage(2, 0, 0);
        aniBtn_clr = ClbLoader.CreateAniContainer(10000);
    }

    public static void TempImageFree(int index) {
        cons.SAFE_DELETE_IMAGE(imgTemp[index]);
        imgTemp[index] = null;
    }

    public static void TempImageFreeAll() {
        for (int i = 0; i < imgTemp.length; i++)
            TempImageFree(i);
        for (int i = 0; i < aniObjTemp.length; i++) {
            cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
            aniObjTemp[i] = null;
        }
    }

    // Hand images 802..806, one frame per skin bit of mask.
    public static void LoadPlayerHand(int mask) {
        cons.SAFE_DELETE_IMAGE(imgHand_normal_finger);
        cons.SAFE_DELETE_IMAGE(imgHand_normal);
        cons.SAFE_DELETE_IMAGE(imgHand_take);
        cons.SAFE_DELETE_IMAGE(imgHand_hang);
        cons.SAFE_DELETE_IMAGE(imgHand_hit);
        imgHand_normal_finger = ClbLoader.CreateImage(802, mask, 0);
        imgHand_normal = ClbLoader.CreateImage(803, mask, 0);
        imgHand_take = ClbLoader.CreateImage(804, mask, 0);
        imgHand_hang = ClbLoader.CreateImage(805, mask, 0);
        imgHand_hit = ClbLoader.CreateImage(806, mask, 0);
    }

    // ---- small shared pieces ----

    // Left (top) edge of a box of size len placed at pos with anchor a.
    static int AnchorPos(int pos, int len, int a) {
        return a == 1 ? pos - (len >> 1) : a == 2 ? pos - len : pos;
    }

    // A colour given without alpha (0 is black) is drawn opaque.
    static long Opaque(long color) {
        return (color & 0xFF000000L) == 0 ? (color | 0xFF000000L) : color;
    }

    static void FillAlpha(int x, int y, int w, int h, int alpha, long color) {
        PixelOp.set(helperOp, 1, alpha, color);
        Graph.FillRect_Ex(x, y, w, h, 0, 0, 0, helperOp);
    }

    static void DrawFrame(int left, int top, int w, int h) {
        Graph.SetColor(color_popupWinLine_Light);
        Graph.DrawRect(left, top, w, h, 0, 0);
        Graph.SetColor(color_popupWinLine_Dark);
        Graph.DrawRect(left + 2, top + 2, w - 4, h - 4, 0, 0);
    }

    // A translucent panel with a frame.
    static void DrawWindow(int left, int top, int w, int h, int alpha, long back) {
        if (w <= 4 || h <= 4)
            return;
        FillAlpha(left, top, w, h, alpha, back);
        DrawFrame(left, top, w, h);
    }

    // A filled disc, line by line.
    static void DrawDisc(int cx, int cy, int r, long color) {
        Graph.SetColor(color);
        for (int dy = -r; dy <= r; dy++) {
            int hw = (int) Math.sqrt(r * r - dy * dy);
            Graph.DrawLine(cx - hw, cy + dy, cx + hw, cy + dy);
        }
    }

    // A filled diamond standing for a star.
    static void DrawStar(int cx, int cy, int r, long color) {
        Graph.SetColor(color);
        for (int dx = -r; dx <= r; dx++) {
            int hh = r - Math.abs(dx);
            Graph.DrawLine(cx + dx, cy - hh, cx + dx, cy + hh);
        }
    }

    // ---- text ----

    // Draws the '\n' lines of str in font 0 small, 1 normal or 2 large; plain drops the
    // $y $w $g $o colour codes (for shadows and outlines).
    static void DrawLines(String str, int x, int y, int ax, int ay, long color, int font, boolean plain) {
        if (str == null)
            return;
        if (plain)
            str = str.replaceAll("\\$[ywgo]", "");
        String[] lines = str.split("\n");
        int gap = FONT_GAP[font];
        y -= (lines.length - 1) * gap * ay / 2;
        ClbTextData.SetFont(font);
        Graph.SetColor(Opaque(color));
        for (int i = 0; i < lines.length; i++)
            ClbTextData.DrawString_Simple(lines[i], x, y + i * gap, ax, ay);
        ClbTextData.SetFont(1);
    }

    static void DrawShadowText(int x, int y, int ax, int ay, long color, long shadow, String str, int font) {
        DrawLines(str, x + 1, y + 1, ax, ay, shadow, font, true);
        DrawLines(str, x, y, ax, ay, color, font, false);
    }

    public static void DrawShadowString(int x, int y, int ax, int ay, long color, long shadow, String str) {
        DrawShadowText(x, y, ax, ay, color, shadow, str, 1);
    }

    public static void DrawLargyShadowString(int x, int y, int ax, int ay, long color, long shadow, String str) {
        DrawShadowText(x, y, ax, ay, color, shadow, str, 2);
    }

    public static void DrawSmallShadowString(int x, int y, int ax, int ay, long color, long shadow, String str) {
        DrawShadowText(x, y, ax, ay, color, shadow, str, 0);
    }

    // font 1 small .. 3 large; the outline is thickness pixels wide.
    public static void DrawOutlineString(int x, int y, int ax, int ay, long color, long outline, String str, int font, int thickness) {
        int f = Math.max(0, Math.min(2, font - 1));
        int t = Math.max(1, thickness);
        for (int dy = -t; dy <= t; dy += t)
            for (int dx = -t; dx <= t; dx += t)
                if (dx != 0 || dy != 0)
                    DrawLines(str, x + dx, y + dy, ax, ay, outline, f, true);
        DrawLines(str, x, y, ax, ay, color, f, false);
    }

    // A common button with cell k of the button texts (0 OK, 1 yes, 2 no, 6 accept ...).
    public static void DrawCommonText(int k, int x, int y, int ax, int ay) {
        Graph.DrawImage(imgBtnComm, x, y, 0, 0, 0, ax, ay, 0, null);
        Graph.DrawImage(imgTxtBtnComm, x, y, k, 0, 0, ax, ay, 0, null);
    }

    // A button with a text on it that grows while its key is pressed; style 0 plain, else the
    // highlighted frame 1.
    public static void DrawBtnString(int x, int y, myImage img, Object op, int style, int cell, String str, int key, int a8, int a9, int a10) {
        int scale = (move_tick < 0 && moveValue == key) ? 100 - (move_tick << 1) : 100;
        Graph.DrawImageScale(img, x, y, cell, style == 0 ? 0 : 1, 0, scale, scale, 1, 1, 0, 0, (PixelOp) op);
        DrawOutlineString(x, y, 1, 1, 0xFFFFFFFFL, 0xFF000000L, str, 2, 1);
    }

    // DrawImage that grows while the press of key (with moveParam == param) runs.
    public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int cell, int frame, int rsv, int ax, int ay, int flip, Object op, int key, int a11, int param, int a13) {
        int scale = (move_tick < 0 && moveValue == key && moveParam == param) ? 100 - (move_tick << 1) : 100;
        Graph.DrawImageScale(img, x, y, cell, frame, rsv, scale, scale, ax, ay, flip, 0, (PixelOp) op);
    }

    public static void DrawImageScaleByMoveTick(myImage img, int x, int y, int cell, int frame, int rsv, int ax, int ay, int flip, Object op, int key, int a11, int param, int a13, int a14) {
        DrawImageScaleByMoveTick(img, x, y, cell, frame, rsv, ax, ay, flip, op, key, a11, param, a13);
    }

    // ---- windows and frames ----

    // Popup box; btnStyle -1 none, 0 OK, 10/11 yes and no just under its bottom edge (as GameNet
    // puts them, within TouchScreen's popup buttons); titleStyle 7 notice, 8 warning, else
    // plain; alpha of the fill.
    public static void DrawPopupWarn(int x, int y, int w, int h, int ax, int ay, int btnStyle, int titleStyle, int alpha, String title) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        long back = titleStyle == 8 ? 0xFF3C1812L : titleStyle == 7 ? 0xFF122640L : 0xFF18301CL;
        DrawWindow(left, top, w, h, alpha, back);
        if (title != null && h > 40) {
            FillAlpha(left + 4, top + 4, w - 8, 36, 255, back + 0x00202020L);
            DrawShadowString(left + (w >> 1), top + 22, 1, 1, 0xFFFFFF00L, 0xFF000000L, title);
        }
        int cx = left + (w >> 1);
        int by = top + h + 25;
        if (btnStyle == 0) {
            DrawCommonText(0, cx, by, 1, 1);
        } else if (btnStyle == 10 || btnStyle == 11) {
            int gap = (int) (ratio_lcd * 80.0f);
            DrawCommonText(1, cx - gap, by, 1, 1);
            DrawCommonText(2, cx + gap, by, 1, 1);
        }
    }

    // Black box; titleColor (with alpha) colours the title, else yellow.
    public static void DrawPopupBlack(int x, int y, int w, int h, int ax, int ay, int titleColor, Object op, String title) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        DrawWindow(left, top, w, h, 210, 0xFF000000L);
        if (title != null)
            DrawShadowString(left + (w >> 1), top + 24, 1, 1, (titleColor >>> 24) != 0 ? titleColor : 0xFFFFFF00L, 0xFF000000L, title);
    }

    // The frame of a window, drawn over its contents: fill 1 also fills it first; the title
    // image sits on a band across the top edge.
    public static void DrawTitleWindow(int x, int y, int w, int h, int ax, int ay, int a6, int a7, int fill, myImage title, Object op) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        if (w <= 4 || h <= 4)
            return;
        if (fill == 1)
            FillAlpha(left, top, w, h, 200, 0xFF101828L);
        DrawFrame(left, top, w, h);
        DrawFrame(left - 3, top - 3, w + 6, h + 6);
        if (title != null) {
            int bw = Math.max(w >> 1, myImage.getWidth_Image(title, 0) + 40);
            int bt = Math.max(0, top - 20);
            FillAlpha(left + ((w - bw) >> 1), bt, bw, 40, 255, 0xFF243C64L);
            DrawFrame(left + ((w - bw) >> 1), bt, bw, 40);
            Graph.DrawImage(title, left + (w >> 1), bt + 20, 0, 0, 0, 1, 1, 0, (PixelOp) op);
        }
    }

    // The body of a window: a dark vertical gradient.
    public static void DrawGradientWindow(int x, int y, int w, int h, int ax, int ay, int a6, int a7, int a8) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        final int STEPS = 16;
        for (int i = 0; i < STEPS; i++) {
            int y0 = top + h * i / STEPS;
            int y1 = top + h * (i + 1) / STEPS;
            long c = 0xFF000000L | ((0x30 - i * 2) << 16) | ((0x50 - i * 3) << 8) | (0x80 - i * 4);
            FillAlpha(left, y0, w, y1 - y0, 220, c);
        }
    }

    // A mission card: a warm panel with its title on top; kind 10 the invitation colour, with yes
    // and no just under its bottom edge (where TouchScreen puts the invitation's buttons).
    public static void DrawQuestCard(int x, int y, int w, int h, int ax, int ay, int kind, Object op, String title) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        DrawWindow(left, top, w, h, 235, kind == 10 ? 0xFF402C10L : 0xFF30261AL);
        if (title != null && h > 60)
            DrawShadowString(left + (w >> 1), top + 18, 1, 1, 0xFFFFFF00L, 0xFF000000L, title);
        if (kind == 10) {
            int gap = (int) (ratio_lcd * 80.0f);
            DrawCommonText(1, left + (w >> 1) - gap, top + h + 25, 1, 1);
            DrawCommonText(2, left + (w >> 1) + gap, top + h + 25, 1, 1);
        }
    }

    // A list row: img stretched to the row (frame 1 when selected, if it has one; else a plain
    // bar), the selection outlined.
    public static void DrawLargyListBar(int x, int y, int w, int h, int ax, int ay, int selected, myImage img, Object op) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        int frame = (selected == 1 && myImage.getWidth_Image(img, 1) > 0) ? 1 : 0;
        int iw = myImage.getWidth_Image(img, frame);
        int ih = myImage.getHeight_Image(img, frame);
        if (iw > 0 && ih > 0)
            Graph.DrawImageScale(img, left, top, 0, frame, 0, w * 100 / iw, h * 100 / ih, 0, 0, 0, 0, (PixelOp) op);
        else
            DrawWindow(left, top, w, h, 200, 0xFF243040L);
        if (selected == 1 && frame == 0) {
            FillAlpha(left, top, w, h, 60, 0xFFFFFF00L);
            Graph.SetColor(0xFFFFFF00L);
            Graph.DrawRect(left, top, w, h, 0, 0);
        }
    }

    // A dark panel with img in its four corners, mirrored.
    public static void DrawFlowerFrame(int x, int y, int w, int h, int ax, int ay, myImage img) {
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        DrawWindow(left, top, w, h, 220, 0xFF2A1818L);
        Graph.DrawImage(img, left, top, 0, 0, 0, 0, 0, 0, null);
        Graph.DrawImage(img, left + w, top, 0, 0, 0, 0, 0, 1, null);
        Graph.DrawImage(img, left, top + h, 0, 0, 0, 0, 0, 2, null);
        Graph.DrawImage(img, left + w, top + h, 0, 0, 0, 0, 0, 3, null);
    }

    // Tiles img over the area, drifting by (dx, dy) pixels a frame.
    public static void DrawFlowTile(int x, int y, int a2, int a3, int w, int h, int dx, int dy, Object op, myImage img, int frame) {
        int iw = myImage.getWidth_Image(img, 0);
        int ih = myImage.getHeight_Image(img, 0);
        if (iw <= 0 || ih <= 0)
            return;
        int ox = ((tick * dx) % iw + iw) % iw;
        int oy = ((tick * dy) % ih + ih) % ih;
        for (int ty = y + oy - ih; ty < y + h; ty += ih)
            for (int tx = x + ox - iw; tx < x + w; tx += iw)
                Graph.DrawImage(img, tx, ty, 0, frame, 0, 0, 0, 0, (PixelOp) op);
    }

    public static void DrawDivideLine_Horz(int x, int y, int w, int dark, int light) {
        Graph.SetColor(dark);
        Graph.DrawLine(x, y, x + w, y);
        Graph.SetColor(light);
        Graph.DrawLine(x, y + 1, x + w, y + 1);
    }

    // The speech balloon, 120 high, its tail towards the speaker (dir 0 left, 2 right).
    public static void DrawSpeechBalloon(int x, int y, int w, int ax, int ay, int dir, myImage img, Object op) {
        final int h = 120;
        int left = AnchorPos(x, w, ax);
        int top = AnchorPos(y, h, ay);
        int iw = myImage.getWidth_Image(img, 0);
        int ih = myImage.getHeight_Image(img, 0);
        if (iw > 0 && ih > 0)
            Graph.DrawImageScale(img, left, top, 0, 0, 0, w * 100 / iw, h * 100 / ih, 0, 0, 0, 0, (PixelOp) op);
        else
            FillAlpha(left, top, w, h, 240, 0xFFFFFFFFL);
        if (dir == 0 || dir == 2) {
            int tx = dir == 0 ? left + w / 5 : left + w * 4 / 5;
            Graph.SetColor(0xFFFFFFFFL);
            for (int i = 0; i < 16; i++)
                Graph.DrawLine(tx - i, top - 16 + i, tx + i, top - 16 + i);
        }
    }

    // A slider: the light bar from x to x + pos and the pin at its end.
    public static void DrawSlidePinHorz(int x, int y, int pos, myImage light, myImage pin) {
        int lw = myImage.getWidth_Image(light, 0);
        if (lw > 0)
            Graph.DrawImageScale(light, x, y, 0, 0, 0, pos * 100 / lw, 100, 0, 1, 0, 0, null);
        Graph.DrawImage(pin, x + pos, y, 0, 0, 0, 1, 1, 0, null);
    }

    // A bobbing arrow, dir 3 right or 4 left, centred on (x, y).
    public static void DrawMoveArrow(int dir, int x, int y) {
        final int W = 24;
        final int H = 40;
        int bob = Math.abs(5 - tick % 10) - 2;
        int base = dir == 3 ? x - (W >> 1) + bob : x + (W >> 1) - bob;
        Graph.SetColor(0xFFFFD040L);
        for (int c = 0; c <= W; c++) {
            int px = dir == 3 ? base + c : base - c;
            int hh = (H >> 1) * (W - c) / W;
            Graph.DrawLine(px, y - hh, px, y + hh);
        }
    }

    // Kind 0: three step stars from x to the right, the first count of them lit; other kinds:
    // count stars ending at x. scale in percent.
    public static void DrawIconStars(int x, int y, int kind, int a3, int scale, int count) {
        int r = 8 * scale / 100;
        int gap = 2 * r + 3;
        int num = kind == 0 ? 3 : count;
        int sx = kind == 0 ? x + r : x - num * gap + r;
        for (int i = 0; i < num; i++)
            DrawStar(sx + i * gap, y, r, i < count ? 0xFFFFE040L : 0xFF606060L);
    }

    // Layout of the lists: kind 1 skill, 4 stage skill, 2 the lottery image (frame 0), others
    // a labelled box; the count below it.
    public static void DrawCompensationIcon(int x, int y, int w, int h, short kind, short param, short count, myImage imgSkill, myImage imgStage, myImage imgLottery) {
        myImage img = kind == 1 ? imgSkill : kind == 4 ? imgStage : kind == 2 ? imgLottery : null;
        if (img != null)
            Graph.DrawImage(img, x, y - 5, 0, kind == 2 ? 0 : param, 0, 1, 1, 0, null);
        else
            DrawCompensationBox(x, y - 5, w - 30, h - 30, kind);
        if (kind == 0)
            DrawSmallShadowString(x, y + 30, 1, 1, 0xFFFFFF00L, 0xFF000000L, ConvertMoneyString(count));
        else
            Graph.DrawNum(imgNumber_Small, x + 10, y + 25, 0, count, 0, 1, 0, true);
    }

    // Layout of the reward board: the shared skill and stage icons, the count drawn with numImg
    // at (x + nx, y + ny), anchors nax/nay, digit spacing.
    public static void DrawCompensationIcon(int x, int y, int kind, int param, int count, int nx, int ny, int nax, int nay, int spacing, myImage numImg) {
        if (kind == 1)
            Graph.DrawImage(imgIconSkill, x, y, 0, param, 0, 1, 1, 0, null);
        else if (kind == 4)
            Graph.DrawImage(imgIconStage, x, y, 0, param, 0, 1, 1, 0, null);
        else
            DrawCompensationBox(x, y, 56, 56, kind);
        Graph.DrawNum(numImg, x + nx, y + ny, 0, count, nax, nay, spacing, true);
    }

    static final String[] COMPENSATION_LABEL = { "돈", "스킬", "복권", "초대", "스테이지", "팩", "랜덤" };

    static void DrawCompensationBox(int x, int y, int w, int h, int kind) {
        int left = x - (w >> 1);
        int top = y - (h >> 1);
        DrawWindow(left, top, w, h, 230, 0xFF20504CL);
        if (kind >= 0 && kind < COMPENSATION_LABEL.length)
            DrawSmallShadowString(x, y, 1, 1, 0xFFFFFFFFL, 0xFF000000L, COMPENSATION_LABEL[kind]);
    }

    // Hand kind 0 pointing finger, 1 open, 2 taking, 3 holding, 4 or 5 hitting; the frame is
    // the skin of player (0 hero, 1 opponent, drawn upside down); scale in percent.
    public static void DrawPlayerHand(int x, int y, int kind, int player, int scale, int pixKind, int pixValue) {
        myImage img = kind == 0 ? imgHand_normal_finger : kind == 1 ? imgHand_normal : kind == 2 ? imgHand_take
            : kind == 3 ? imgHand_hang : imgHand_hit;
        GameChar ch = player == 0 ? CharacterManager.pChar_hero : CharacterManager.pChar_enemy;
        if (img == null || ch == null)
            return;
        PixelOp op = null;
        if (pixKind != 0) {
            PixelOp.set(helperOp, pixKind, pixValue, 0xFF000000L);
            op = helperOp;
        }
        Graph.DrawImageScale(img, x, y, 0, ch.m_skin, 0, scale, scale, 1, 0, player == 1 ? 2 : 0, 0, op);
    }

    // The VS animation over a scene while bSpeechVsPrepare is set.
    public static void DrawVs() {
        if (bSpeechVsPrepare <= 0)
            return;
        if (aniVs == null)
            aniVs = ClbLoader.CreateAniContainer(10202);
        if (aniVs == null)
            return;
        AniContainer.Update(aniVs);
        KeyAniManager.Paint_OP_Container_Ani(aniVs, aniVs.tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xFF000000L);
    }

    // The date of ms in the caller's colour and font.
    public static void DrawYearMonthDay(long ms, int x, int y, int ax, int ay) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        ClbTextData.DrawString_Simple(c.get(java.util.Calendar.YEAR) + "년 " + (c.get(java.util.Calendar.MONTH) + 1) + "월 "
            + c.get(java.util.Calendar.DAY_OF_MONTH) + "일", x, y, ax, ay);
    }

    // ---- money ----

    // Width Graph.DrawNum gives value.
    static int NumWidth(long value, int digitW, int spacing) {
        int n = Long.toString(value).length();
        return n * digitW + (n - 1) * spacing;
    }

    // money (in 만원) as four-digit groups, each with its unit cell (0 만 .. 4 해) from unitImg,
    // e.g. "3조 2500억 12만"; empty groups are left out. spacing goes between digits. Returns the width.
    public static int DrawMoneyString(long money, int x, int y, int ax, int ay, int spacing, long a6, int alpha, myImage numImg, myImage unitImg) {
        if (money < 0)
            money = 0;
        long[] part = new long[MONEY_UNIT_STR.length];
        for (int u = 0; u < part.length; u++) {
            part[u] = (u == part.length - 1) ? money : money % 10000;
            money /= 10000;
        }
        int digitW = myImage.getWidth_Image(numImg, 0);
        int unitW = myImage.getWidth_Image(unitImg, 0) + 4;
        boolean[] shown = new boolean[part.length];
        int width = 0;
        for (int u = part.length - 1; u >= 0; u--) {
            shown[u] = part[u] > 0 || (u == 0 && width == 0);
            if (shown[u])
                width += NumWidth(part[u], digitW, spacing) + unitW;
        }
        PixelOp op = null;
        if (alpha < 255) {
            PixelOp.set(helperOp, 1, alpha, 0xFF000000L);
            op = helperOp;
        }
        int px = AnchorPos(x, width, ax);
        for (int u = part.length - 1; u >= 0; u--) {
            if (!shown[u])
                continue;
            Graph.DrawNum_Ex(numImg, px, y, 0, (int) part[u], 0, ay, 100, 100, spacing, false, 0, op);
            px += NumWidth(part[u], digitW, spacing);
            Graph.DrawImage(unitImg, px + 2, y, u, 0, 0, 0, ay, 0, op);
            px += unitW;
        }
        return width;
    }

    // The four-digit groups of money stacked upward from (x, y), right-aligned, gap apart:
    // 만, 억, 조, 경 (the 경 row takes all above).
    public static void DrawMoneyVirt4(long money, int x, int y, int gap, myImage numImg, int spacing) {
        DrawMoneyRows(money, 0, x, y, gap, numImg, spacing);
    }

    // As DrawMoneyVirt4, but from 10^16 on the rows start at 억 and the top row is 해.
    public static void DrawMoneyVirt45(long money, int x, int y, int gap, myImage numImg, int spacing) {
        DrawMoneyRows(money, money >= 10000000000000000L ? 1 : 0, x, y, gap, numImg, spacing);
    }

    static void DrawMoneyRows(long money, int firstUnit, int x, int y, int gap, myImage numImg, int spacing) {
        if (money < 0)
            money = 0;
        for (int u = 0; u < firstUnit; u++)
            money /= 10000;
        for (int i = 0; i < 4; i++) {
            long value = (i == 3) ? money : money % 10000;
            money /= 10000;
            Graph.DrawNum(numImg, x, y - i * gap, 0, (int) value, 2, 2, spacing, false);
        }
    }

    // The four-digit group unit (0 만, 1 억, 2 조 ...) of money, right-aligned at x.
    public static void DrawMoneyPerUnit(long money, int x, int y, int unit, myImage numImg, int spacing) {
        if (money < 0)
            money = 0;
        for (int u = 0; u < unit; u++)
            money /= 10000;
        Graph.DrawNum(numImg, x, y, 0, (int) (money % 10000), 2, 1, spacing, false);
    }

    // ---- medals ----

    static final String[] MEDAL_NAME = { "금메달", "은메달", "동메달" };
    static final long[] MEDAL_COLOR = { 0xFFFFC81EL, 0xFFC8CCD8L, 0xFFC87832L };

    // A medal of kind order (0 gold, 1 silver, 2 bronze) centred on (x, y).
    public static void DrawMedal(int x, int y, byte order) {
        int k = Math.max(0, Math.min(2, order));
        DrawDisc(x, y, 22, 0xFF402000L);
        DrawDisc(x, y, 19, MEDAL_COLOR[k]);
        DrawSmallShadowString(x, y, 1, 1, 0xFF402000L, 0xFFFFFFFFL, MEDAL_NAME[k].substring(0, 1));
    }

    // Gold, silver and bronze counts in a column from (x, y).
    public static void DrawTotalMedal_Virt(int x, int y, byte[] medal, int k) {
        for (int i = 0; i < 3; i++)
            DrawMedalCount(x, y + i * 60, i, medal[i] & 0xFF, false);
    }

    public static void DrawTotalMedal_Virt(int x, int y, int[] medal, int k) {
        for (int i = 0; i < 3; i++)
            DrawMedalCount(x, y + i * 60, i, medal[i], false);
    }

    // Gold, silver and bronze counts in a row from (x, y).
    public static void DrawTotalMedal_Horz(int x, int y, byte[] medal, int k) {
        for (int i = 0; i < 3; i++)
            DrawMedalCount(x + i * 90, y, i, medal[i] & 0xFF, true);
    }

    static void DrawMedalCount(int x, int y, int kind, int count, boolean horz) {
        DrawMedal(x, y, (byte) kind);
        if (horz)
            DrawShadowString(x + 26, y, 0, 1, 0xFFFFFFFFL, 0xFF000000L, "x" + count);
        else
            DrawShadowString(x, y + 34, 1, 1, 0xFFFFFFFFL, 0xFF000000L, Integer.toString(count));
    }

    // What the current championship stage asks for a medal.
    static String MedalConditionString(int medal, int mode) {
        int stage = gameData[mode + 16];
        if (medal < 2) {
            int rounds = CharacterManager.GetStageCountMedalKind(mode, stage, medal);
            return rounds < 0 ? "-" : rounds + "판 미만으로 승리";
        }
        int rate = CharacterManager.GetVictoryRateMedalKind(mode, stage, medal);
        return rate < 0 ? "-" : "승률 " + rate + "% 이상";
    }

    // The condition of one medal: its name at y and what it asks gap below, centred on x.
    public static void DrawMedalCondition_Part(int x, int y, int gap, int medal, int mode) {
        int k = Math.max(0, Math.min(2, medal));
        DrawShadowString(x, y, 1, 1, MEDAL_COLOR[k], 0xFF000000L, MEDAL_NAME[k] + " 획득 조건");
        DrawShadowString(x, y + gap, 1, 1, 0xFFFFFFFFL, 0xFF000000L, MedalConditionString(k, mode));
    }

    // All three medal conditions of the current stage in a box centred on (x, y).
    public static void DrawMedalConditionPopup(int x, int y) {
        DrawPopupBlack(x, y, 440, 210, 1, 1, 0, null, "메달 획득 조건");
        for (int i = 0; i < 3; i++) {
            DrawMedal(x - 180, y - 35 + i * 50, (byte) i);
            DrawShadowString(x - 145, y - 35 + i * 50, 0, 1, 0xFFFFFFFFL, 0xFF000000L,
                MEDAL_NAME[i] + ": " + MedalConditionString(i, playMode));
        }
    }

    // ---- backdrops ----

    // Top colour of each backdrop: 0 board (1 with the second board style), 1 main menu,
    // 2 mode and event, 3 user info, 4 casino, 5 story, 6 mode list, 7 invitation, 8 star
    // players, 9 medal result.
    static final int[] BACK_COLOR = { 0x2E7040, 0x3C78B4, 0x503C8C, 0x206464, 0x781E28,
        0x283C5A, 0x1E3264, 0x8C5A28, 0x1E5A50, 0x7C6418 };
    static myImage imgPattern, imgBoard;

    // Builds backdrop kind into Graph.backBuffer (blitted by Graph.CopyImageFrameBuffer): a
    // vertical gradient under the faint pattern 5800, the board with its buttons (image 3); kept
    // until another kind is asked for (m_BackImage_kind -1 forces a rebuild).
    public static void MakeBackImage(int kind, int a1, int a2) {
        if (kind == m_BackImage_kind || kind < 0 || kind >= BACK_COLOR.length)
            return;
        m_BackImage_kind = kind;
        int top = (kind == 0 && gameData != null && gameData[5] != 0) ? 0x6B4A2E : BACK_COLOR[kind];
        android.graphics.Canvas keep = Graph.canvas;
        Graph.canvas = new android.graphics.Canvas(Graph.backBuffer);
        Graph.ResetClip();
        final int STEPS = 24;
        for (int i = 0; i < STEPS; i++) {
            int y0 = Graph.lcd_h * i / STEPS;
            int y1 = Graph.lcd_h * (i + 1) / STEPS;
            int r = ((top >> 16) & 0xFF) * (48 - i) / 48;
            int g = ((top >> 8) & 0xFF) * (48 - i) / 48;
            int b = (top & 0xFF) * (48 - i) / 48;
            Graph.SetColor(0xFF000000L | (r << 16) | (g << 8) | b);
            Graph.FillRect(0, y0, Graph.lcd_w, y1 - y0, 0, 0);
        }
        if (imgPattern == null)
            imgPattern = ClbLoader.CreateImage(5800, 0, 0);
        int pw = myImage.getWidth_Image(imgPattern, 0);
        int ph = myImage.getHeight_Image(imgPattern, 0);
        if (pw > 0 && ph > 0) {
            PixelOp.set(helperOp, 1, 40, 0xFF000000L);
            for (int y = 0; y < Graph.lcd_h; y += ph)
                for (int x = 0; x < Graph.lcd_w; x += pw)
                    Graph.DrawImage(imgPattern, x, y, 0, 0, 0, 0, 0, 0, helperOp);
        }
        if (kind == 0) {
            Graph.SetColor(0xFF000000L | (top + 0x101010));
            Graph.DrawRect(6, 6, Graph.lcd_w - 12, Graph.lcd_h - 12, 0, 0);
            // the board's own buttons (menu, items), where the play canvas registers them
            if (imgBoard == null)
                imgBoard = ClbLoader.CreateImage(3, 0, 0);
            Graph.DrawImage(imgBoard, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        Graph.canvas = keep;
    }

    // ---- overlays of every frame ----

    // Called by the frame after the canvas stack is painted (the frame itself shakes the
    // screen by screenShake_Virt).
    public static void PaintOverlay() {
        for (int i = 0; i < effectCnt; ) {
            if (DrawEffect(i)) {
                i++;
                continue;
            }
            effectCnt--;
            for (int j = i; j < effectCnt; j++) {
                effKind[j] = effKind[j + 1];
                effX[j] = effX[j + 1];
                effY[j] = effY[j + 1];
                effParam[j] = effParam[j + 1];
                effTick[j] = effTick[j + 1];
                effColor[j] = effColor[j + 1];
                effParam2[j] = effParam2[j + 1];
            }
        }
        DrawNotice();
    }

    // Draws effect i at its tick and advances it; false once it is over. Kinds: 0 fade in from
    // the colour, 1 fade out to it, hold param2 frames, fade back in, 2 the end-of-scene fade
    // in, 3 a colour blink (10 / param frames each), 4/5 a shake of strength param for color
    // frames (through screenShake_Virt, which the frame applies), 6 the puff of a landing card.
    static boolean DrawEffect(int i) {
        int t = effTick[i]++;
        int n = Math.max(1, 10 / Math.max(1, effParam[i]));
        int alpha;
        switch (effKind[i]) {
        case 0:
            alpha = 255 * (n - t) / n;
            break;
        case 1:
            int hold = (int) effParam2[i];
            if (t < n)
                alpha = 255 * t / n;
            else if (t < n + hold)
                alpha = 255;
            else
                alpha = 255 * (2 * n + hold - t) / n;
            n = 2 * n + hold;
            break;
        case 2:
            n = 20;
            alpha = 255 * (n - t) / n;
            break;
        case 3:
            alpha = (t & 1) == 0 ? 200 : 0;
            break;
        case 4:
        case 5:
            n = (int) effColor[i];
            if (t < n)
                screenShake_Virt = Math.max(screenShake_Virt, effParam[i] + (t & 1));
            return t < n;
        case 6:
            n = 6;
            PixelOp.set(helperOp, 1, 160 - t * 25, 0xFF000000L);
            Graph.DrawImageScale(imgShadowCircle, effX[i], effY[i], 0, 0, 0, 60 + t * 20, 40 + t * 12, 1, 1, 0, 0, helperOp);
            return t < n;
        default:
            return false;
        }
        if (alpha > 0)
            FillAlpha(0, 0, Graph.lcd_w, Graph.lcd_h, Math.min(255, alpha), effColor[i]);
        return t < n;
    }

    // The first queued notice, for its frames (noticeStringCount counts them; setting it to 0
    // shows the notice again from the start).
    static void DrawNotice() {
        if (noticeCnt == 0)
            return;
        int kind = noticeKind[0];
        int y = kind == 1 ? Graph.lcd_ch : kind == 2 ? 84 : 30;
        if (noticeStringCount < 5)
            y -= (5 - noticeStringCount) * 6;
        FillAlpha(0, y - 22, Graph.lcd_w, 44, 170, 0xFF000000L);
        DrawShadowString(Graph.lcd_cw, y, 1, 1, kind == 0 ? 0xFFFFFF00L : 0xFFFFFFFFL, 0xFF000000L, noticeStr[0]);
        if (++noticeStringCount >= noticeFrames[0]) {
            noticeCnt--;
            for (int j = 0; j < noticeCnt; j++) {
                noticeStr[j] = noticeStr[j + 1];
                noticeKind[j] = noticeKind[j + 1];
                noticeFrames[j] = noticeFrames[j + 1];
            }
            noticeStringCount = 0;
        }
    }

    // Services and host glue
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
}
