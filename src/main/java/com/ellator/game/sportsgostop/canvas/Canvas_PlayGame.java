package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CLICKCARD;
import com.ellator.game.sportsgostop.data.GameChar;
import com.ellator.game.sportsgostop.data.GameEvtAction;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.myImage;
import com.ellator.game.sportsgostop.lib.stScreenVertex;

public class Canvas_PlayGame extends ClbCanvas {

    private static final int CARD_BETWEEN_GAP = 2;
    private static final int CARD_EFF_DARK = 1; // 어둡게
    private static final int CARD_EFF_DIAGONAL_LINE = 3; // 대각선
    private static final int CARD_EFF_EMERGENCY = 4; // 긴급 발동
    private static final int CARD_EFF_FREE_EMERGENCY = 5; // 무료 긴급 발동
    private static final int CARD_EFF_LIGHT = 2; // 밝게
    private static final int CARD_EFF_NONE = 0; // 카드 효과 없음
    private static final int CARD_EFF_SHADOW = 6; // 그림자
    public static final int CARD_SEND_MOVE_FINISH = 2;
    public static final int CARD_SEND_MOVE_ING = 1;
    public static final int CARD_SEND_MOVE_NONE = 0;
    public static final int CARD_VALUE_CHANG = 8;
    public static final int CARD_VALUE_CHO = 6;
    public static final int CARD_VALUE_GODORY = 11;
    public static final int CARD_VALUE_HONG = 7;
    private static int EAT_CARD_GAP_Y;
    public static final int IMAGE_PLAYSTATE_MAXNUM = 5;
    public static final int PLAY_TEMP_ANI_MAXNUM = 3;
    public static final int PLAY_TEMP_IMG_MAXNUM = 22;
    public static final int QY_BACKCARD_CENTER = 5;
    public static final int QY_CARD_USER = 8;
    public static final int QY_EATCARD_COM = 6;
    public static final int QY_EATCARD_USER = 7;
    public static final int QY_EVENT_CENTER = 9;
    public static final int QY_EVENT_COM = 10;
    public static final int QY_EVENT_USER = 11;
    public static final int QY_INTERFACE_Y = 15;
    public static final int QY_POS_BACK = 1;
    public static final int QY_POS_EAT_COM = 0;
    public static final int QY_POS_EAT_USER = 2;
    public static final int QY_POS_HAS_USER = 3;
    private static final int START_CARD_GIVE_COUNT = 20;
    /**
     * Each flag is a distinct power of two, so several can be OR-ed into one value and tested
     * separately.
     */
    public static final int TAKE_PEE_FLG_ALL = 16;
    public static final int TAKE_PEE_FLG_BOMB = 1;
    public static final int TAKE_PEE_FLG_BONUS = 32;
    public static final int TAKE_PEE_FLG_EAT_BBAK = 2;
    public static final int TAKE_PEE_FLG_EQUAL = 8;
    public static final int TAKE_PEE_FLG_KISS = 4;
    /**
     * Row per board_style. As used by the touch layout, [0] is the height of the top strip and the
     * blanket's top edge, [1] is the blanket height, [2] is the height of the strip below it, and
     * [3] is the height of the hand-card buttons. board_style must stay 0 or 1.
     */
    public static short[][] BLANKET_RANGE_Y = {{56, 268, 56, 100}, {102, 376, 102, 220}};
    public static short[] BLANKET_RANGE_X = {640, 480};
    public static short[][] UI_POS_X = {{300, 190, 55, 71, 33, 108, 0}, {240, 20, 40, 66, 26, 0, 0}};
    public static short[][] UI_POS_Y = {{200, 195, 219, 113, 136, 285, 28, 160, 184},
            {0, 288, 276, 132, 456, 338, 0, 0, 0}};
    private static short[][] EAT_CARD_OFF_X = {{5, 95, 235, 375}, {5, 95, 95, 285}};
    private static short[][] EAT_CARD_OFF_WIDTH = {{80, 130, 130, 250}, {80, 180, 180, 170}};
    private static short[][] EAT_CARD_INIT_GAP_X = {{6, 6, 6, 6}, {8, 6, 6, 8}};
    private static short[][] EAT_CARD_SHRINK_CNT = {{3, 4, 4, 9}, {3, 6, 6, 14}};
    private static short[][] BIGCARD_XYWH = {{62, 88, 31, 44}, {74, 106, 37, 53}};
    public static final byte[] cardImgIdx = {0, 1, 2, 2, 3, 4, 5, 5, 6, 7, 8, 8, 9, 10, 11, 11, 12, 13, 14, 14, 15, 16,
            17, 17, 18, 19, 20, 20, 21, 22, 23, 23, 24, 25, 26, 26, 27, 28, 29, 29, 30, 31, 32, 32, 33, 34, 35, 36, 37,
            37, 38, 38, 40, 41};
    private static final byte[] CardValue = {110, 7, 1, 1, 11, 7, 1, 1, 110, 7, 1, 1, 11, 6, 1, 1, 10, 6, 1, 1, 10, 8,
            1, 1, 10, 6, 1, 1, 110, 11, 1, 1, 10, 8, 1, 1, 10, 8, 1, 1, 110, 2, 1, 1, 105, 10, 5, 2, 2, 2, 3, 3};
    public static final byte[][] SpecialCardIndex = {{4, 12, 29}, {21, 33, 37}, {1, 5, 9}, {13, 17, 25}};
    public static final byte[] GwangCardIndex = {0, 8, 28, 40, 44};
    private static int CARD_START_X = 5;
    private static short[] gameDifficultyLevel = {30, 55, 80, 100, 120};
    static stScreenVertex[] screenVert = new stScreenVertex[4];

    public int EQX;
    public int EQY;
    public int ST_BNx;
    public int ST_BNy;
    public int add_comLucky;
    public int ai_level;
    public boolean bCardSelectPrepareOk;
    public boolean bServiceCardTakePee;
    public int bServiceTurnupTakeCard;
    public boolean bTakeCardMode;
    public boolean bTwoSelect;
    public boolean bViewBoard;
    public int cardSendMoveState;
    public int cardSendMoveState_tick;
    public int chanceMissionKind;
    public int chanceMissionMulty;
    public int com_KissCnt;
    public int cur_comLucky;
    public int cur_difficult;
    public int dumy_x;
    public int dumy_y;
    public int g_BackEqualCard;
    public int g_BackEqualCardOld;
    public int g_EndFlag;
    public long g_MaxMoney;
    public long g_MaxScore;
    public int g_StartCnt;
    public int g_startCardCnt;
    public int g_startFlg;
    public int g_startGiveCnt;
    public int g_startIndex;
    public int gameProStep;
    public int gameResult_ex;
    public int gwangSpecialCheck;
    public int hasCardPosX;
    public int hasCardPosY;
    public myImage imgBtnMedal;
    public myImage imgBtnMenu;
    public myImage imgCardArrow;
    public myImage imgChanceBar;
    public myImage imgIcon_mission;
    public myImage imgIcon_shake_bbak;
    public myImage imgMissionStamp;
    public myImage imgNumberBigGage;
    public myImage imgNumberMultyLargy;
    public myImage imgSkillDefence;
    public int itemUse_Step;
    public int itemUse_tick;
    public int keyStore;
    public int last_lucky_playCount;
    public int m_BeforePro;
    public int m_BeforeState;
    public int m_BeforeWinner;
    public int m_CardCur;
    public int m_CardFlashTick;
    public int m_CardStrikePower;
    public int m_CurPlayer;
    public int m_CurrentPro;
    public int m_DefMoney;
    public int m_EndingFlag;
    public int m_GameFocus;
    public int m_GameFocus_delay;
    public int m_GameFocus_runState;
    public int m_GameFocus_tick;
    public int m_NextGameFocus;
    public int m_NextPro;
    public int m_NextState;
    public int m_NogameCnt;
    public int m_PickupCount;
    public int m_PlayCount;
    public int m_PlayState;
    public int m_Pro_runState;
    public int m_PushCnt;
    public int m_SoundIndex;
    public int m_StoreState;
    public int m_StoreState_2;
    public int m_StraightWin;
    public int m_StrikePower;
    public int m_TakeCardCount;
    public int m_TakeCardKind;
    public int m_TakeCardRoot;
    public int m_TakePeeCnt;
    public long m_TurnMoney;
    public long m_TurnScore;
    public int m_TurnupCard;
    public int m_TurnupState;
    public int m_Winner;
    public boolean m_bForceNextState;
    public int m_calcStraightWin;
    public int m_delay_state_in;
    public int m_delay_state_out;
    public int m_pro_tick;
    public int m_sexyBatMulty;
    public int m_step;
    public int m_tick_state;
    public int max_comLucky;
    public int myCardBottomOffset;
    public GameChar pChar_Enemy;
    public GameChar pChar_Hero;
    private myImage pImgBigCard;
    private myImage pImgMyCard;
    private myImage pImgSmallCard;
    public GamePlayer pPy;
    public int powerItemApply;
    public int pushDrawApply;
    public int pushDrawGage;
    public int pushDrawGageInc;
    public int pushDrawGageMult;
    public int pushMaxNum;
    public int pushPerMulty;
    public int result_step;
    public int runState_tick;
    public int selectCardEat;
    public int selectCardStore;
    public int serviceTurnupTakeCardStep;
    public int skillDefenceTick;
    public int specialClothTakePeeKind;
    public int stageMulty;
    public long storeScore;
    public int storeVal;
    public int storeVal_2;
    public int storeVal_3;
    public int straightLose;
    public byte throwCardCount;
    public int uluck_max;
    public int userSleepTick;
    public int videoReward_cnt;
    public int videoReward_tick;
    public byte[] m_GameCard = new byte[52];
    public int[] m_Mission = new int[13];
    public int[] m_GameResultMoneyArr = new int[3];
    public int bChanceSuccess = -1;
    public int[] QY = new int[30];
    public int[] tempArr = new int[100];
    public byte[] stageSkillUse = new byte[3];
    public byte[] throwCardBuf = new byte[10];
    public byte[] throwCardBuf_index = new byte[10];
    public byte[] throwCardBuf_depth = new byte[10];
    public byte[] throwCardBuf_tick = new byte[10];
    public int board_style = 0;
    public int cardStrikeState = -1;
    public int playCnt = 0;
    public int storeCardCnt = 0;
    public int[] storeCards = new int[52];
    public myImage[] imgTemp_play = new myImage[22];
    public AniContainer[] aniTemp_play = new AniContainer[3];
    public GameEvtAction gameEvent = new GameEvtAction();
    public GamePlayer[] m_Player = new GamePlayer[2];
    public BACKCARD[] m_BCard = new BACKCARD[12];
    public int clickCardCnt = 0;
    public CLICKCARD[] clickCards = new CLICKCARD[52];
    public BIG_CARD m_BigCard = new BIG_CARD();
    public int STAGEGAGE_DEGREE_CNT = 10;
    public int m_GameForceStop;

    public Canvas_PlayGame() {
        for (int i = 0; i < 2; i++) {
            m_Player[i] = new GamePlayer();
        }
        for (int i = 0; i < 12; i++) {
            m_BCard[i] = new BACKCARD();
        }
        for (int i = 0; i < 52; i++) {
            clickCards[i] = new CLICKCARD();
        }
        // screenVert is static, so each new canvas replaces the vertices every instance shares.
        for (int i = 0; i < 4; i++) {
            screenVert[i] = new stScreenVertex();
        }
        // canvasType 2 identifies this canvas to code that branches on canvasType.
        canvasType = 2;
        m_GameForceStop = 0;
        for (int i = 0; i < 3; i++) {
            m_GameResultMoneyArr[i] = 0;
        }

        // 화면 종류에 따른 카드 위치 보정
        if (Applet.lcd_kind == 0) {
            CARD_START_X = 3;
            // EAT_CARD_GAP_Y is static and only set here, so it is zero until the first canvas is
            // constructed.
            EAT_CARD_GAP_Y = cons.smallCard_height + 1;
        } else if (Applet.lcd_kind == 2) {
            CARD_START_X = 6;
            EAT_CARD_GAP_Y = cons.smallCard_height + 5;
        } else {
            EAT_CARD_GAP_Y = cons.smallCard_height + 2;
        }
    }

    public void TouchSetting(int _m) {

        int j = 0;

        TouchScreen.initTouch();
        TouchScreen.curScreen = 50;

        // A nonzero _m skips the per-state layout. A positive value registers one full-screen
        // button (16). A negative value returns right after initTouch and curScreen, without
        // touching button_count.
        if (_m != 0) {
            if (_m > 0) {
                /* 화면 전체 */
                TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                TouchScreen.button_count = 1;
            }
            return;
        }

        switch (m_CurrentPro) {
            case 50:
                switch (m_GameFocus) {
                    case 0:

                        switch (m_PlayState) {
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                                j = 0;

                                if (bViewBoard) {
                                    /* 화면 전체 */
                                    TouchScreen.mButton[j++].SetButton(16, 0, 0,
                                            Graph.lcd_w, Graph.lcd_h, 0,
                                            0, 0, 0);
                                } else {

                                    // dumy_x only applies to play states 51 to 53; state 50
                                    // replaces it with the screen centre. Button 10 uses the same
                                    // x, so it follows whichever centre was chosen.
                                    int x = dumy_x;

                                    // State 50 puts buttons 14 and 15 only 20 px either side of
                                    // centre with 240 px boxes, so they overlap. The other states
                                    // spread them 120 px out with 200 px boxes. Three buttons in
                                    // both cases.
                                    if (m_PlayState == 50) {

                                        x = Graph.lcd_cw;

                                        TouchScreen.mButton[j++].SetButton(14,
                                                x - 20,
                                                Graph.lcd_ch - 20, 240, 240,
                                                2,
                                                1, 0, 0);
                                        TouchScreen.mButton[j++].SetButton(15,
                                                x + 20,
                                                Graph.lcd_ch - 20, 240, 240,
                                                0,
                                                1, 0, 0);
                                    } else {
                                        TouchScreen.mButton[j++].SetButton(14,
                                                x - 120,
                                                Graph.lcd_ch - 20, 200, 200,
                                                1,
                                                1, 0, 0);
                                        TouchScreen.mButton[j++].SetButton(15,
                                                x + 120,
                                                Graph.lcd_ch - 20, 200, 200,
                                                1,
                                                1, 0, 0);
                                    }

                                    TouchScreen.mButton[j++].SetButton(10, x,
                                            Graph.lcd_h - 30, 120, 60, 1,
                                            1, 0, 0);
                                }
                                break;
                            // State 54 takes the whole screen as a single button 16.
                            case 54:
                                TouchScreen.mButton[0].SetButton(16, 0, 0,
                                        Graph.lcd_w, Graph.lcd_h, 0,
                                        0, 0, 0);
                                j = 1;

                                break;

                            default:
                                // 보유 카드 선택 버튼
                                int x = CARD_START_X + cons.bigCard_width_half;
                                // Below ten cards each hand slot is widened by 4 px so the spacing
                                // fills out; at ten cards the slots sit edge to edge at
                                // bigCard_width. Slot i is centred at x + i * w1.
                                int w1 = pPy.m_CardCount < 10 ? (cons.bigCard_width + 4) : (cons.bigCard_width);

                                int y = Graph.lcd_h;
                                int i;
                                j = 0;

                                // Slots 0 to 8 get ids 1 to 9 and the tenth slot gets id 0. The
                                // last argument carries the slot index 0 to 9 in both loops. This
                                // branch writes 15 buttons, or 16 when button 11 is added.
                                for (i = 0; i < 9; i++) {
                                    TouchScreen.mButton[j++].SetButton(i + 1, x + (i * w1), y, w1,
                                            BLANKET_RANGE_Y[board_style][3], 1,
                                            2, 0, i);
                                }
                                TouchScreen.mButton[j++].SetButton(0, x + (i * w1), y, w1,
                                        BLANKET_RANGE_Y[board_style][3], 1,
                                        2, 0, 9);

                                // Button 10 is placed at the bottom-right corner and is 165 by 65
                                // px.
                                TouchScreen.mButton[j++].SetButton(10, Graph.lcd_w, Graph.lcd_h, 165,
                                        65,
                                        2, 2, 0, 0);

                                TouchScreen.mButton[j++].SetButton(12, 0, 0, Graph.lcd_w - 168,
                                        BLANKET_RANGE_Y[board_style][0],
                                        0,
                                        0, 0, 0);
                                // The strip under the blanket starts at BLANKET_RANGE_Y[][0] +
                                // [1]. For board_style 0 that is 56 + 268 = 324, 56 px high; for
                                // style 1 it is 102 + 376 = 478, 102 px high. Width lcd_w - 168
                                // keeps it clear of the right-hand column.
                                TouchScreen.mButton[j++].SetButton(13, 0,
                                        BLANKET_RANGE_Y[board_style][0] + BLANKET_RANGE_Y[board_style][1],
                                        Graph.lcd_w - 168,
                                        BLANKET_RANGE_Y[board_style][2], 0,
                                        0, 0, 0);

                                // Button 18 sits at the left edge, just below the top strip, 100
                                // by 80 px.
                                TouchScreen.mButton[j++].SetButton(18, 0,
                                        BLANKET_RANGE_Y[board_style][0], 100,
                                        80, 0, 0, 0, 0);

                                // Button 17 is a 100 by 60 px box at the top-right corner. Button
                                // 11, when present, sits 105 px in from the right edge.
                                TouchScreen.mButton[j++].SetButton(17, Graph.lcd_w, 0, 100,
                                        60, 2, 0, 0, 0);

                                // The extra button 11 only exists in play modes 1 and 2, so j ends
                                // at 16 there and 15 otherwise.
                                if (Applet.playMode == 1
                                        || Applet.playMode == 2) {
                                    TouchScreen.mButton[j++].SetButton(11, Graph.lcd_w - 105, 0, 60,
                                            60, 2, 0, 0, 0);
                                }
                        }

                        break;

                    // These three buttons are the only ones counted in j. SetButton_Clr is called
                    // alongside them but is not part of the count.
                    case 1:
                    case 2:
                        // Buttons 12 and 13 share x 490, one at the top edge and one at the
                        // bottom. Button 17 covers the 530 px to their left over the full height.
                        TouchScreen.mButton[0].SetButton(12, 490, 0, 120, 80, 1, 0, 0, 0);
                        TouchScreen.mButton[1].SetButton(13, 490, Graph.lcd_h, 120, 80, 1, 2, 0, 0);
                        TouchScreen.mButton[2].SetButton(17, 0, 0, 530, Graph.lcd_h, 0, 0, 0, 0);
                        TouchScreen.SetButton_Clr(Graph.lcd_w - 40, 40);
                        j = 3;
                        break;
                    // Any other focus registers no buttons, so touches in that focus hit nothing
                    // from this layout.
                    default:
                        j = 0;
                        break;
                }
                break;

            case 51:

                // On the result screen, gameResult_ex 0 at step 0 has six buttons. Later steps
                // have one full-screen button centred on the screen, and result 1 has one
                // full-screen button from the corner.
                if (gameResult_ex == 0) {
                    if (m_step == 0) {
                        TouchScreen.mButton[0].SetButton(14, Graph.lcd_cw - 130, Graph.lcd_h - 130,
                                130, 80, 1,
                                1, 0, 0);
                        TouchScreen.mButton[1].SetButton(15, Graph.lcd_cw + 130, Graph.lcd_h - 130,
                                130, 80, 1,
                                1, 0, 0);
                        TouchScreen.mButton[2].SetButton(12, Graph.lcd_cw, Graph.lcd_h - 130, 110,
                                80, 1,
                                1, 0, 0);
                        TouchScreen.mButton[3].SetButton(10, Graph.lcd_cw, 70, 100,
                                100, 1,
                                1, 0, 0);
                        TouchScreen.mButton[4].SetButton(11, Graph.lcd_cw, Graph.lcd_ch + 30, 140,
                                80, 1,
                                1, 0, 0);

                        TouchScreen.mButton[5].SetButton(13, Graph.lcd_cw - 140, Graph.lcd_ch + 30,
                                120, 60, 1,
                                1, 0, 0);
                        j = 6;
                    } else {
                        TouchScreen.mButton[0].SetButton(16, Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w,
                                Graph.lcd_h, 1, 1, 0, 0);
                        j = 1;
                    }
                } else if (gameResult_ex == 1) {
                    TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w,
                            Graph.lcd_h, 0, 0, 0, 0);
                    j = 1;
                } else {
                    // For any other result, the two buttons sit 100 px either side of lcd_w - 390,
                    // that is at lcd_w - 290 and lcd_w - 490.
                    TouchScreen.mButton[0].SetButton(16, Graph.lcd_w - 390 + 100, Graph.lcd_h - 50,
                            100, 80, 1, 1, 0, 0);
                    TouchScreen.mButton[1].SetButton(17, Graph.lcd_w - 390 - 100, Graph.lcd_h - 50,
                            100, 80, 1, 1, 0, 0);
                    j = 2;
                }
                break;

            default:
                TouchScreen.mButton[0].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
                j = 1;
                break;
        }

        // button_count is taken from j alone, so every branch above must leave j equal to the
        // number of mButton entries it wrote. Otherwise stale entries from an earlier layout are
        // counted, or new ones are skipped.
        TouchScreen.button_count = j;

    }

    @Override
    public boolean TouchClick(int _x, int _y) {

        // Touches are forwarded to skillBox only when focus is 4 and runState is neither 1 nor 2.
        if (runState != 2 && runState != 1 && m_GameFocus == 4) {
            Applet.skillBox.TouchClick(_x, _y);
        }

        // Returns true on every touch, whether or not skillBox received it.
        return true;

    }

}
