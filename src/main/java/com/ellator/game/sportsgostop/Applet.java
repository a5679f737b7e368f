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
    public static void ChangeMoveTick(int a0, int a1) {  }
    public static void ChangeMoveTick(int a0, int a1, boolean a2) {  }
    public static void ChangeMoveTick(int a0, int a1, int a2) {  }
    public static void changeNextScreenDirect(int a0, int a1, int a2, int a3) {  }
    public static void changeNextScreenPush(int a0, int a1, int a2, int a3) {  }
    public static int getActiveCanvasId() { return 0; }
    public static void KeyForceApply(int a0) {  }
    public static boolean KeyPressCheck(int a0) { return false; }
    public static boolean KeyPressCheck_Ctrl(int a0) { return false; }
    public static void KeyPressReset() {  }
    public static void LoadFile(int a0, int a1, int a2) {  }
    public static void popCanvasStack() {  }
    public static void popCanvasStackAll() {  }
    public static void popStoreCanvasStackAll() {  }
    public static int PopupMoveTick(int a0, int a1, int a2, int a3) { return 0; }
    public static void postCloseApplet() {  }
    public static void postScreenBack() {  }
    public static void postScreenBackDirect() {  }
    public static void postScreenChange(int a0, int a1, int a2, int a3) {  }
    public static void postScreenPush(int a0, int a1, int a2, int a3) {  }
    public static void postSendEvent(int a0, int a1, int a2, int a3, int a4, Object a5) {  }
    public static void SaveFile(int a0, int a1, int a2) {  }
    public static void storeScreenPush(int a0, int a1, int a2, int a3) {  }
    public static void updateChangeScreen() {  }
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
