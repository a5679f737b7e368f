/*
 * Runs the card-matching play screen: stage info, dealing, turn-by-turn play, scoring and the
 * result screen. update() advances a process state in m_CurrentPro (40 stage info, 41 dealing, 50
 * play, 51 result, 30 and 31 mission popups), and during play GOSTOP_PlayControl drives the turn
 * state machine in m_PlayState. Each GOSTOP_Control* handler returns the next state, and
 * ChangePlayState runs that state's entry work. inputProcess turns key input into choices,
 * TouchSetting rebuilds the touch buttons after each state change, and paint() draws what the
 * current process needs. The deck (m_GameCard with cursor m_CardCur), the twelve board slots in
 * m_BCard and both players are shared by all of these. Flying cards in m_BigCard land on the board
 * through PY_SendBack_BigCard and then settle through Update_CardSendMove.
 */
package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BACKCARD_PART;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.BIG_CARD_PART;
import com.ellator.game.sportsgostop.data.CLICKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameChar;
import com.ellator.game.sportsgostop.data.GameEvtAction;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.SkillBox;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.fbrconfig;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.CanvasData;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbMath;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.StandingChara;
import com.ellator.game.sportsgostop.lib.myImage;
import com.ellator.game.sportsgostop.lib.stCoordinate;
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
    /**
     * States of the board settle animation: ING while stacked cards still drift or spin, FINISH
     * once Update_CardSendMove sees no motion, and NONE after the turn code has consumed the
     * FINISH.
     */
    public static final int CARD_SEND_MOVE_FINISH = 2;
    public static final int CARD_SEND_MOVE_ING = 1;
    public static final int CARD_SEND_MOVE_NONE = 0;
    /**
     * Values in CardValue that name particular card kinds. GetCardGroup puts values below 5 in
     * group 3, 5 to 9 in group 2, 10 to 99 in group 1 and 100 or more in group 0, so these four
     * sit in groups 2 and 1.
     */
    public static final int CARD_VALUE_CHANG = 8;
    public static final int CARD_VALUE_CHO = 6;
    public static final int CARD_VALUE_GODORY = 11;
    public static final int CARD_VALUE_HONG = 7;
    /**
     * Vertical step between two rows of captured cards. The constructor sets it from the small
     * card height and the screen kind.
     */
    private static int EAT_CARD_GAP_Y;
    public static final int IMAGE_PLAYSTATE_MAXNUM = 5;
    public static final int PLAY_TEMP_ANI_MAXNUM = 3;
    public static final int PLAY_TEMP_IMG_MAXNUM = 22;
    /**
     * Indexes into QY, the table of y coordinates that SetBoardPosition fills; the QY_POS_* and
     * QY_INTERFACE_Y names index the same table.
     */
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
    public static final int TAKE_PEE_FLG_ALL = 16;
    public static final int TAKE_PEE_FLG_BOMB = 1;
    public static final int TAKE_PEE_FLG_BONUS = 32;
    public static final int TAKE_PEE_FLG_EAT_BBAK = 2;
    public static final int TAKE_PEE_FLG_EQUAL = 8;
    public static final int TAKE_PEE_FLG_KISS = 4;
    /**
     * Per board_style: [0] is the top of the board area, [1] its height, [2] the height of the
     * strip below it and [3] the height of the hand area. TouchSetting and SetBoardPosition build
     * their rectangles from these.
     */
    public static short[][] BLANKET_RANGE_Y = {{56, 268, 56, 100}, {102, 376, 102, 220}};
    /**
     * Width of the board area per board_style. The steal-select overlay uses it as its width, and
     * SetPlayerCardView wraps its rows there.
     */
    public static short[] BLANKET_RANGE_X = {640, 480};
    /**
     * Offsets from the right edge (x) and y positions of the score UI per board_style; BC_DrawUi,
     * DrawPushDrawGage and DrawMissionUi read fixed indexes of these rows.
     */
    public static short[][] UI_POS_X = {{300, 190, 55, 71, 33, 108, 0}, {240, 20, 40, 66, 26, 0, 0}};
    public static short[][] UI_POS_Y = {{200, 195, 219, 113, 136, 285, 28, 160, 184},
            {0, 288, 276, 132, 456, 338, 0, 0, 0}};
    /**
     * Captured-card rows, indexed [board_style][group] with the group from GetCardGroup. The
     * tables give the row's left x, the width it may squeeze into, the gap taken off the small
     * card width, and the count above which cards are squeezed to width / (count + 1).
     */
    private static short[][] EAT_CARD_OFF_X = {{5, 95, 235, 375}, {5, 95, 95, 285}};
    private static short[][] EAT_CARD_OFF_WIDTH = {{80, 130, 130, 250}, {80, 180, 180, 170}};
    private static short[][] EAT_CARD_INIT_GAP_X = {{6, 6, 6, 6}, {8, 6, 6, 8}};
    private static short[][] EAT_CARD_SHRINK_CNT = {{3, 4, 4, 9}, {3, 6, 6, 14}};
    /**
     * Hand card size per board_style as width, height, half width and half height;
     * GOSTOP_SetBoardStyle copies the chosen row into cons.bigCard_*.
     */
    private static short[][] BIGCARD_XYWH = {{62, 88, 31, 44}, {74, 106, 37, 53}};
    /**
     * Card id to tile in the card image sheets. Every draw method reads the sheets as 8 tiles per
     * row (idx % 8 for the column, idx / 8 for the row), and entry 53 is drawn as the face-down
     * card.
     */
    public static final byte[] cardImgIdx = {0, 1, 2, 2, 3, 4, 5, 5, 6, 7, 8, 8, 9, 10, 11, 11, 12, 13, 14, 14, 15, 16,
            17, 17, 18, 19, 20, 20, 21, 22, 23, 23, 24, 25, 26, 26, 27, 28, 29, 29, 30, 31, 32, 32, 33, 34, 35, 36, 37,
            37, 38, 38, 40, 41};
    /**
     * Per card id value. The kind tests compare it to the CARD_VALUE_* constants, to 100 and to
     * the 5 and 10 bounds, and each GamePlayer receives the table in init.
     */
    private static final byte[] CardValue = {110, 7, 1, 1, 11, 7, 1, 1, 110, 7, 1, 1, 11, 6, 1, 1, 10, 6, 1, 1, 10, 8,
            1, 1, 10, 6, 1, 1, 110, 11, 1, 1, 10, 8, 1, 1, 10, 8, 1, 1, 110, 2, 1, 1, 105, 10, 5, 2, 2, 2, 3, 3};
    public static final byte[][] SpecialCardIndex = {{4, 12, 29}, {21, 33, 37}, {1, 5, 9}, {13, 17, 25}};
    /**
     * Card ids counted in state 40; each one picked up raises the draw gauge by one step.
     */
    public static final byte[] GwangCardIndex = {0, 8, 28, 40, 44};
    //###############################################################
    //######################  var for Card  #########################
    //###############################################################
    // left x of the first card in the hand
    private static int CARD_START_X = 5;
    /**
     * Enemy level thresholds. GOSTOP_StageInit sets cur_difficult to how many of them the level
     * reaches, e.g. level 60 passes 30 and 55 and gives 2.
     */
    private static short[] gameDifficultyLevel = {30, 55, 80, 100, 120};
    static stScreenVertex[] screenVert = new stScreenVertex[4];

    /**
     * Effect anchor: the board slot last touched, copied by SetEGXY. PY_SendBack_BigCard passes it
     * to AddEffectList when a card lands on an empty slot.
     */
    public int EQX;
    public int EQY;
    //ui
    public int ST_BNx;
    public int ST_BNy;
    public int add_comLucky;
    public int ai_level;
    /**
     * True once state 15 has run a tick for the current turn. Card keys in inputProcess are
     * ignored until then, and state 13 and GOSTOP_CheckBeforeSelect clear it.
     */
    public boolean bCardSelectPrepareOk;
    /**
     * When set, a bonus card played from the hand leads to state 103, so the player takes a card
     * from the opponent before drawing a replacement.
     */
    public boolean bServiceCardTakePee;
    /**
     * Nonzero while ServiceTurnupTakeCard animates a deck card into the hand; GOSTOP_PlayControl
     * waits for it before any state handler runs.
     */
    public int bServiceTurnupTakeCard;
    /**
     * Set between the card-take states 10 and 12 so that GOSTOP_ControlCalculation returns 12
     * instead of going on to the go/stop checks.
     */
    public boolean bTakeCardMode;
    /**
     * Set once a two-way prompt (states 50 to 53) has taken a choice; further choice keys are
     * ignored while the delay-out runs.
     */
    public boolean bTwoSelect;
    /**
     * While set, the prompt is hidden so the board can be inspected; a full-screen button closes
     * it again.
     */
    public boolean bViewBoard;
    public int cardSendMoveState;
    public int cardSendMoveState_tick;
    public int chanceMissionKind;
    public int chanceMissionMulty;
    public int com_KissCnt;
    public int cur_comLucky;
    public int cur_difficult;
    //# 더미 카드 위치
    public int dumy_x;
    public int dumy_y;
    /**
     * Card the player has highlighted. Board cards of its month blink in state 15, and 100 clears
     * the highlight.
     */
    public int g_BackEqualCard;
    public int g_BackEqualCardOld;
    /**
     * How the round ended early: 1 after the four-card start, 2 after turnup state 39. Both result
     * calculations read it.
     */
    public int g_EndFlag;
    public long g_MaxMoney;
    // 최대점수와
    // 최대금액획득
    // 기록
    public long g_MaxScore;
    /**
     * Dealing progress for UpdateCardGive: g_startFlg is the receiver (2 the board, 0 and 1 the
     * players), g_startIndex the batch number, g_startCardCnt the batch size, g_startGiveCnt the
     * cards dealt in this batch and g_StartCnt a tick counter that deals on even values.
     */
    public int g_StartCnt;
    public int g_startCardCnt;
    public int g_startFlg;
    public int g_startGiveCnt;
    public int g_startIndex;
    /**
     * 0 until the first turn enters state 0. While it is 0, PY_DrawComHasCard shows the opponent's
     * hand as a 15-pixel strip.
     */
    public int gameProStep;
    public int gameResult_ex;
    /**
     * Bits 0 to 2 record which of states 58, 59 and 60 have already doubled the hero's multipliers
     * this round.
     */
    public int gwangSpecialCheck;
    //# 보유 카드 시작 위치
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
    // 아이템 사용관련
    public int itemUse_Step;
    /**
     * Ticks within the current item step. Step 0 makes GOSTOP_PlayControl idle for eight ticks
     * before moving to step 1; items run their own work through steps 1, 2 and 3.
     */
    public int itemUse_tick;
    /**
     * Last choice key (12, 14 or 15) pressed. The prompt drawing blinks only the chosen side while
     * the delay-out runs.
     */
    public int keyStore;
    public int last_lucky_playCount;
    public int m_BeforePro;
    public int m_BeforeState;
    public int m_BeforeWinner;
    /**
     * Deck cursor into m_GameCard. PY_GetTurnupCard reads here and advances it, and every stack
     * search starts from it.
     */
    public int m_CardCur;
    /**
     * Ticks since the selected hand card changed; -1 restarts the count. The pointer hand bounces
     * while it is below 3, and two-card board stacks swap their top cards when it reaches 29
     * modulo 40.
     */
    public int m_CardFlashTick;
    /**
     * When positive, the next card landing on a stack scatters more widely; PY_SendBack_BigCard
     * resets it to 0.
     */
    public int m_CardStrikePower;
    // base info
    public int m_CurPlayer;
    /**
     * Process state handled by update, paint and inputProcess. Change it only through
     * ChangeProcessState or ChangeNextProPush, which run the entry work.
     */
    public int m_CurrentPro;
    /**
     * Money per point, chosen in initData from the CharacterManager tables; every price is
     * multiplied by it.
     */
    public int m_DefMoney;
    public int m_EndingFlag;
    /**
     * 0 board play, 1 and 2 the card view of player 0 and player 1, 4 the skill box. Changes pass
     * through the DelayGameFocus_* countdown.
     */
    public int m_GameFocus;
    public int m_GameFocus_delay;
    public int m_GameFocus_runState;
    public int m_GameFocus_tick;
    public int m_NextGameFocus;
    /**
     * Process queued by ChangeNextProPush; update switches to it once m_pro_tick passes 3 while
     * m_Pro_runState is 2.
     */
    public int m_NextPro;
    /**
     * Play state applied when m_delay_state_out counts down to 0. States 4 and 7 also return it
     * once a card take ends.
     */
    public int m_NextState;
    // 점수 곱하기
    public int m_NogameCnt;
    /**
     * Highest used index in the current player's m_PicCard, or -1 when no pickup or take animation
     * runs.
     */
    public int m_PickupCount;
    /**
     * Turns played this round; compared with Applet.playTurnMaxCount for the last-turn rules.
     */
    public int m_PlayCount;
    // State info
    /****
     * 게임당 사용
     */
    public int m_PlayState;
    /**
     * 1 while a process fades in and 2 while it fades out, each for three ticks of m_pro_tick; 0
     * otherwise.
     */
    public int m_Pro_runState;
    /**
     * Pushes carried into the next round; GetDoubleXXCnt turns it, with pushPerMulty, into a stake
     * multiplier.
     */
    public int m_PushCnt;
    /**
     * Effect queued for the end of update, -1 for none. A pending strike replaces it with effect
     * 9.
     */
    public int m_SoundIndex;
    // --------------------------------------------------------------------
    // [public int]
    public int m_StoreState;
    public int m_StoreState_2;
    /**
     * Consecutive wins of the current winner; CalcGameResult resets it when the winner changes.
     */
    public int m_StraightWin;
    public int m_StrikePower;
    public int m_TakeCardCount;
    /**
     * What state 8 takes from the opponent: m_TakeCardKind is a GetCardCount kind and
     * m_TakeCardCount how many cards kind 4 takes.
     */
    public int m_TakeCardKind;
    public int m_TakeCardRoot;
    public int m_TakePeeCnt;
    /**
     * Money moved by the last PY_SubtractMoney, shown on the result screen.
     */
    public long m_TurnMoney;
    public long m_TurnScore;
    /**
     * Card being turned up from the deck, or 100; ChangePlayState clears it when leaving state 26.
     */
    public int m_TurnupCard;
    /**
     * The state GOSTOP_CheckTurnup chose. ChangePlayState saves it when leaving state 26, and the
     * pickup and turnup-end logic read it.
     */
    public int m_TurnupState;
    // 정보,
    // 디스플레이에
    // 전달.
    public int m_Winner;
    public boolean m_bForceNextState;
    /**
     * Straight-win multiplier source. Only player 0 with endless item 2 makes it grow; otherwise
     * it stays 1.
     */
    public int m_calcStraightWin;
    /**
     * Ticks until m_NextState applies. While m_delay_state_out is positive, GOSTOP_PlayControl
     * only counts it down.
     */
    public int m_delay_state_in;
    public int m_delay_state_out;
    public int m_pro_tick;
    /**
     * Extra multiplier from the result-screen betting; it stays 1 unless the betting changes it.
     */
    public int m_sexyBatMulty;
    /**
     * Sub-step of the current process, reset by ChangeProcessState. On the result screen 1 means
     * the push popup is showing.
     */
    public int m_step;
    public int m_tick_state;
    public int max_comLucky;
    /**
     * Downward shift of the hand while the change-all-cards item runs.
     */
    public int myCardBottomOffset;
    public GameChar pChar_Enemy;
    public GameChar pChar_Hero;
    /**
     * Card sheets cached from Applet in initData: board-size, hand-size and small captured-card
     * images.
     */
    private myImage pImgBigCard;
    private myImage pImgMyCard;
    private myImage pImgSmallCard;
    // User Control
    public GamePlayer pPy;
    /**
     * Item kind being applied in state 15, or -1 when none is.
     */
    public int powerItemApply;
    /**
     * Countdown set to 5 on each gauge change and decremented once per update.
     */
    public int pushDrawApply;
    // 배팅
    // 게이지
    public int pushDrawGage;
    /**
     * Last gauge change, negative when player 1 earned it.
     */
    public int pushDrawGageInc;
    /**
     * Multiplier from the gauge, recomputed in CheckScoreMoney and in both result calculations.
     */
    public int pushDrawGageMult;
    public int pushMaxNum;
    /**
     * 4 with endless item 1, else 2; passed to GetDoubleXXCnt with m_PushCnt.
     */
    public int pushPerMulty;
    public int result_step;
    public int runState_tick;
    /**
     * 0 when the played card matched nothing on the board; PY_UserHelpAfter reads it.
     */
    public int selectCardEat;
    /**
     * Card chosen in a two-way prompt, drawn blinking during the delay-out.
     */
    public int selectCardStore;
    public int serviceTurnupTakeCardStep;
    public int skillDefenceTick;
    /**
     * Event state (58 to 60) whose gwang skill doubling led to the one-card take 94.
     */
    public int specialClothTakePeeKind;
    /**
     * Multiplier shown on stage info and the board: pushes times straight wins times drawn rounds,
     * computed on entering process 40.
     */
    public int stageMulty;
    /**
     * Last price computed by CheckScoreMoney, shown on the go/stop prompt.
     */
    public long storeScore;
    /**
     * Player index whose flag triggered states 74 to 77.
     */
    public int storeVal;
    public int storeVal_2;
    public int storeVal_3;
    public int straightLose;
    public byte throwCardCount;
    /**
     * Hidden balance value. It rises with straight losses, falls by 5 per stage otherwise to a
     * floor of -5, and PY_UserHelpAfter and PY_GetComGoStop spend it.
     */
    public int uluck_max;
    /**
     * Idle ticks in state 15. After 500 the opponent's voice line plays and the count restarts.
     */
    public int userSleepTick;
    public int videoReward_cnt;
    public int videoReward_tick;
    /**
     * Card ids run from 0 to 51, and id >> 2 gives the family of four, so card 45 is in family 11.
     * Slots from m_CardCur up to Applet.cardMaxCount - 1 are the undealt stack.
     */
    // 사용되어지는
    // 카드덱
    public byte[] m_GameCard = new byte[52];
    /**
     * Mission set from GOSTOP_InitMission: [0..2] the three mission cards, [3] 100, [4] its
     * multiplier, [6] the kind, [7] -1 until a player index is stored, [8] 3, and [9] set to 1 by
     * state 61.
     */
    public int[] m_Mission = new int[13];
    /**
     * Last three winning scores of player 0, newest first; GetPenaltyMoney sums them.
     */
    public int[] m_GameResultMoneyArr = new int[3];
    /**
     * -1 until the chance mission popup opens, then 0. GOSTOP_StageInit counts a shown popup and
     * rolls a new chance mission.
     */
    public int bChanceSuccess = -1;
    /**
     * Y coordinates indexed by the QY_* constants; SetBoardPosition fills them per board layout.
     */
    public int[] QY = new int[30];
    /**
     * Scratch values. DrawResultSimple lifts each result number by tempArr[0..3] * 8 pixels.
     */
    public int[] tempArr = new int[100];
    /**
     * One entry per stage skill: 1 when a charge of Applet.skillBox.stageContents was spent for
     * this round.
     */
    public byte[] stageSkillUse = new byte[3];
    /**
     * One entry per card landed this turn: card id, slot, layer and age in draw ticks.
     * BC_DrawBackObject draws these last with the strike effect, and throwCardCount is reset when
     * a turn's selection or pickup ends.
     */
    public byte[] throwCardBuf = new byte[10];
    public byte[] throwCardBuf_index = new byte[10];
    public byte[] throwCardBuf_depth = new byte[10];
    public byte[] throwCardBuf_tick = new byte[10];
    // =============================================================================================================
    // layout of the eaten cards (index into the EAT_CARD_* tables)
    public int board_style = 0;
    // -1: 기본값, 1: 카드 치기 동작 중
    public int cardStrikeState = -1;
    /**
     * Results shown this session; a full-screen ad runs when playCnt % FULL_ADS_RATE_CNT equals 2.
     */
    public int playCnt = 0;
    // check card
    public int storeCardCnt = 0;
    /**
     * Cards picked in the steal-select item, at most two; SetPlayerCardView resets the first three
     * to -1.
     */
    public int[] storeCards = new int[52];
    /**
     * Per-state images. TempImageDeleteAll frees them on every process, play state and focus
     * change, so each entry method reloads the slots it draws.
     */
    public myImage[] imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];
    public AniContainer[] aniTemp_play = new AniContainer[PLAY_TEMP_ANI_MAXNUM];
    /**
     * Animated event overlay. While bAction is set, EVE_Control runs it and inputProcess hands it
     * the keys.
     */
    public GameEvtAction gameEvent = new GameEvtAction();
    /**
     * Index 0 is the human player; the opponent of m_CurPlayer is (m_CurPlayer + 1) % 2.
     */
    //gosto
    /**
     * Index 0 is the hero and index 1 the opponent.
     */
    // 플레이어간의 정보
    // (0:자신,1:남)
    public GamePlayer[] m_Player = new GamePlayer[2];
    /**
     * Twelve table slots, each a stack in backCard[0..2]; a card value of 100 marks an empty
     * place.
     */
    // --------------------------------------------------------------------
    // [Card]
    public BACKCARD[] m_BCard = new BACKCARD[12];
    // board view
    public int clickCardCnt = 0;
    public CLICKCARD[] clickCards = new CLICKCARD[52];
    //# Big카드(움직이는 카드)
    // for card
    public BIG_CARD m_BigCard = new BIG_CARD();
    /**
     * Upper clamp of pushDrawGage: 40 with endless item 0, else 10, set by GOSTOP_StageInit.
     */
    public int STAGEGAGE_DEGREE_CNT = 10;
    public int m_GameForceStop;

    /**
     * Allocates the fixed pools once. All per-round state is reset later by initData and
     * GOSTOP_StageInit, so construction alone does not make a playable round.
     */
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
        for (int i = 0; i < 4; i++) {
            screenVert[i] = new stScreenVertex();
        }
        canvasType = 2;
        m_GameForceStop = 0;
        for (int i = 0; i < 3; i++) {
            m_GameResultMoneyArr[i] = 0;
        }

        // 화면 종류에 따른 카드 위치 보정
        if (Applet.lcd_kind == 0) {
            CARD_START_X = 3;
            EAT_CARD_GAP_Y = cons.smallCard_height + 1;
        } else if (Applet.lcd_kind == 2) {
            CARD_START_X = 6;
            EAT_CARD_GAP_Y = cons.smallCard_height + 5;
        } else {
            EAT_CARD_GAP_Y = cons.smallCard_height + 2;
        }
    }

    /**
     * Rebuilds TouchScreen.mButton for the current process, focus and play state, and stores the
     * count in button_count. A positive _m installs one full-screen button and a negative one adds
     * none; 0 chooses by state. Callers rerun it after each state change because the layout
     * depends on bViewBoard, board_style and the hand size.
     */
    public void TouchSetting(int _m) {

        int j = 0;

        TouchScreen.initTouch();
        TouchScreen.curScreen = 50;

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

                        // Prompt states. Go/stop (50) uses wide buttons at the screen centre; the
                        // choice prompts (51 to 53) centre on the deck at dumy_x.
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

                                    int x = dumy_x;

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
                            case 54:
                                TouchScreen.mButton[0].SetButton(16, 0, 0,
                                        Graph.lcd_w, Graph.lcd_h, 0,
                                        0, 0, 0);
                                j = 1;

                                break;

                            // Hand buttons: nine for keys 1 to 9 and one for key 0 as the tenth
                            // card, spaced w1 apart, with w1 shrinking by 4 once ten cards are
                            // held. The menu, view, skill and event buttons follow.
                            default:
                                // 보유 카드 선택 버튼
                                int x = CARD_START_X + cons.bigCard_width_half;
                                int w1 = pPy.m_CardCount < 10 ? (cons.bigCard_width + 4) : (cons.bigCard_width);

                                int y = Graph.lcd_h;
                                int i;
                                j = 0;

                                for (i = 0; i < 9; i++) {
                                    TouchScreen.mButton[j++].SetButton(i + 1, x + (i * w1), y, w1,
                                            BLANKET_RANGE_Y[board_style][3], 1,
                                            2, 0, i);
                                }
                                TouchScreen.mButton[j++].SetButton(0, x + (i * w1), y, w1,
                                        BLANKET_RANGE_Y[board_style][3], 1,
                                        2, 0, 9);

                                TouchScreen.mButton[j++].SetButton(10, Graph.lcd_w, Graph.lcd_h, 165,
                                        65,
                                        2, 2, 0, 0);

                                TouchScreen.mButton[j++].SetButton(12, 0, 0, Graph.lcd_w - 168,
                                        BLANKET_RANGE_Y[board_style][0],
                                        0,
                                        0, 0, 0);
                                TouchScreen.mButton[j++].SetButton(13, 0,
                                        BLANKET_RANGE_Y[board_style][0] + BLANKET_RANGE_Y[board_style][1],
                                        Graph.lcd_w - 168,
                                        BLANKET_RANGE_Y[board_style][2], 0,
                                        0, 0, 0);

                                TouchScreen.mButton[j++].SetButton(18, 0,
                                        BLANKET_RANGE_Y[board_style][0], 100,
                                        80, 0, 0, 0, 0);

                                TouchScreen.mButton[j++].SetButton(17, Graph.lcd_w, 0, 100,
                                        60, 2, 0, 0, 0);

                                if (Applet.playMode == 1
                                        || Applet.playMode == 2) {
                                    TouchScreen.mButton[j++].SetButton(11, Graph.lcd_w - 105, 0, 60,
                                            60, 2, 0, 0, 0);
                                }
                        }

                        break;

                    // Card view focus: buttons 12 and 13 switch between the two players' views and
                    // 17 closes the view.
                    case 1:
                    case 2:
                        TouchScreen.mButton[0].SetButton(12, 490, 0, 120, 80, 1, 0, 0, 0);
                        TouchScreen.mButton[1].SetButton(13, 490, Graph.lcd_h, 120, 80, 1, 2, 0, 0);
                        TouchScreen.mButton[2].SetButton(17, 0, 0, 530, Graph.lcd_h, 0, 0, 0, 0);
                        TouchScreen.SetButton_Clr(Graph.lcd_w - 40, 40);
                        j = 3;
                        break;
                    default:
                        j = 0;
                        break;
                }
                break;

            case 51:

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

        TouchScreen.button_count = j;

    }

    /**
     * Only the skill box uses raw touch positions, and only while focus 4 is active and no screen
     * change runs.
     */
    @Override
    public boolean TouchClick(int _x, int _y) {

        if (runState != 2 && runState != 1 && m_GameFocus == 4) {
            Applet.skillBox.TouchClick(_x, _y);
        }

        return true;

    }

    /**
     * Handles one key snapshot per call. Scripts take all input first, nothing is handled during a
     * screen change, and the rest is routed by process, focus and play state. Applet.KeyPressReset
     * at the end consumes the input, so each key acts once.
     */
    @Override
    public boolean inputProcess()
    {
        if (Applet.keyInput == 0)
            return false;

        if (Applet.gameScript.scriptMode > 0)
        {
            Applet.gameScript.KeyProcess(Applet.keyInput);
            Applet.KeyPressReset();
            return true;
        }

        if (runState == 2)
            return true;

        switch (m_CurrentPro)
        {
            // Processes 30, 31 and 40 ignore keys for their first five ticks so a held key does
            // not skip them.
            case 30:
            {
                if (m_pro_tick > 5)
                {
                    ChangeNextProPush(51);
                }
            }
            break;
      
            case 31:
            {
                if( m_pro_tick > 5)
                    Applet.dayMission.InputKey(Applet.keyInput);
            }
            break;
            case 40:
            {
                if (m_pro_tick > 5)
                    ChangeProcessState(41);
            }
            break;
            case 50:
            {
                switch(m_GameFocus)
                {
                    case 4:
                    {
                        Applet.skillBox.inputProcess(Applet.keyInput);
                    }
                    break;
                    
                    case 1:
                    case 2:
                    {
                        // Card view: key 17 returns to play, and DelayGameFocus_Out frees the
                        // character data loaded for the view; keys 12 and 13 flip to the other
                        // player's view.
                        if(Applet.KeyPressCheck(17))
                        {
                            DelayGameFocus_Out(0 ,1);
                            Sound.SetEf(2, 0);
                        }
                        else if(Applet.KeyPressCheck(12)||Applet.KeyPressCheck(13))
                        {
                        	Applet.ChangeMoveTick(-10 ,12);
                        	
                        	if(m_GameFocus==1)	    m_GameFocus = 2;
                        	else if(m_GameFocus==2)  	m_GameFocus = 1;
                        	
                            Sound.SetEf(0, 0);
                        }
                    }
                    break;

                    case 0:
                    {
                        // An active event overlay takes the input, and the turn states get none in
                        // that frame.
                        if (gameEvent.bAction == true)
                        {
                            gameEvent.InputKey(this ,Applet.keyInput);
                            break;
                        }

                        switch(m_PlayState)
                        {
                        case 15:
                        {
                        	// Steal-select item: taps inside the overlay pick a shown card. The
                        	// first pick is stored; a second, different card completes the pair
                        	// and moves the item to step 2.
                        	if((m_CurPlayer == 0)&&(powerItemApply == SkillBox.SKILL_KIND_STEAL_SELECT_CARD))
                            {
                            	if(itemUse_Step == 1)
                            	{
                                 if(Applet.KeyPressCheck(16))
                                 {
                                     int index;
                                     for(index=0;index<clickCardCnt;index++)
                                     {
                                        if(ClbUtil.CollisionRectPoint(clickCards[index].x ,clickCards[index].y, cons.card_width, cons.card_height, TouchScreen.pointerX ,TouchScreen.pointerY, 1, 1)==true)
                                            break;
                                     }
                                     
                                     if(index<clickCardCnt)
                                     {
                                         if(storeCardCnt == 0)	storeCards[storeCardCnt++] = clickCards[index].cardIdx; 
                                         else 
                                         {
                                             if(storeCards[0] != clickCards[index].cardIdx)	storeCards[storeCardCnt++] = clickCards[index].cardIdx;
                                         }
                                         
                                         Sound.SetEf(1, 0);
                                     }
                                     
                                     if(storeCardCnt >= 2)
                                     {
                                         itemUse_Step = 2;
                                         itemUse_tick = 0;
                                     }
                                 }
                            	}
                            }
                            else if(m_CurPlayer == 0 && bCardSelectPrepareOk)
                            {
                            	int nR = 0;//ret
                        		int nS = 0;//sel
                        		// key bits, highest first
    	                    	for (int i = 18; i >= 0; i--)
    	                    	{    
    	                    		if ((Applet.keyInput & (1 << i)) == 0)
    	                    			continue;
    	                    		
    	                    		switch(i)
    	                    		{
    	                    		case 0:
    	                    		{
    	                    			// Key 0 stands for the tenth card and only counts when ten
    	                    			// cards are held.
    	                    			if (pPy.m_CardCount == 10)
    	                    			{
    	                    				pPy.m_SelC = 9;
    	                    				nS = 1;
    	                    			}
    	                    		}break;

    	                    		case 1:
    	                    		case 2:
    	                    		case 3:
    	                    		case 4:
    	                    		case 5:
    	                    		case 6:
    	                    		case 7:
    	                    		case 8:
    	                    		case 9:
    	                    		{
    	                    			// number keys pick the card directly
    	                    			int card = i - 1;
    	                    			if (card < pPy.m_CardCount)
    	                    			{
    	                    				pPy.m_SelC = card;
    	                    				nS = 1;
    	                    			}
    	                    		}break;

    	                            // Keys 10, 11, 12, 13, 17 and 18 open other screens or events,
    	                            // and nR marks them so the highlight below is left alone.
    	                            case 10:
    	                            {
    	                                Applet.ChangeMoveTick(-5, 10);
    	                                Applet.skillBox.SetCanvas(this);
    	                                DelayGameFocus_In(4 ,1);
    	                                nR = 1;
    	                            }break;

    	                            case 11:
    	                            {
                                        Applet.ChangeMoveTick(-5, 11);
    	                                SetAniEvent(0, 42 ,1 ,0 ,0);
    	                                nR = 1;
    	                            }break;

                                    case 12:
                                    {
                                        Applet.ChangeMoveTick(-10 ,12);
                                        DelayGameFocus_In(2 ,1);
                                        Sound.SetEf(12, 0);
                                        nR = 1;
                                    }
                                    break;

                                    case 13:
                                    {
                                        Applet.ChangeMoveTick(-10 ,12);
                                        DelayGameFocus_In(1 ,1);
                                        Sound.SetEf(12, 0);
                                        nR = 1;
                                    }
                                    break;

    	                    		case 14:
    	                    		{
    		                    		// Cycles the selection backwards with wrap-around: SelC 0
    		                    		// with 7 cards gives (0 + 7 - 1) % 7 = 6.
    		                    		pPy.m_SelC = ( (pPy.m_SelC+pPy.m_CardCount-1)%pPy.m_CardCount );
    		                    		UserChangeCard();
    	                    		}break;
    	                    		
    	                    		case 15:
    	                    		{
    		                    		// Cycles forwards: SelC 6 with 7 cards gives 7 % 7 = 0.
    		                    		pPy.m_SelC = ( ++pPy.m_SelC%pPy.m_CardCount );
    		                    		UserChangeCard();
    	                    		}break;
    	                    		
    	                    		case 16:
    	                    		{
    	                    			nS = 1;
    	                    		}break;

    	                    		case 17:
    	                    		{
    	                                Applet.ChangeMoveTick(-5, 17);
    			                    	changeNextScreenDirect(11,1,0,0);
    			                    	Sound.SetEf(4, 0 );
    			                    	nR = 1;
    	                            }break;

    	                            case 18:
    	                            {
                                        Applet.ChangeMoveTick(-5, 18);
    	                                SetAniEvent(0, 41 ,1 ,0 ,0);
    	                                nR = 1;
    	                            }break;
    	                    		}

    	                    		// Any other key refreshes the highlight to the selected card.
    	                    		// A confirm (nS) clears it to 100, uses one charge of the
    	                    		// stack-peek skill and starts the play with
    	                    		// GOSTOP_CheckBeforeSelect.
    	                    		if(nR == 0)
    	                    		{
    	                    			g_BackEqualCardOld = g_BackEqualCard;
    	                    			g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
    	                    			
    	                    			if(nS == 1)
    	                    			{
    	                    				g_BackEqualCard = 100;

    	                    				if (Applet.skillBox.stackCardTurnView > 0)
    	                    					Applet.skillBox.stackCardTurnView--;
    	                    				
    	                    				GOSTOP_CheckBeforeSelect(pPy.m_SelC);
    	                    			}
    	                    		}

    	                    		// Any card key in this state ends the opponent-hand view item
    	                    		// and clears its request.
    	                    		if(Applet.skillBox.enemyCardView > 0)
    	                    		{
    	                    			Applet.skillBox.enemyCardView = -1;
    	                    			Applet.skillBox.powerItemUseArr = 0;
    	                    			powerItemApply = -1;
    	                    		}
    	                    	} 
                            }
                        }
                        break;

                        // Go/stop prompt: go records the turn and raises m_GoCnt at once. Both
                        // choices then wait 6 ticks before state 80 or 81 takes effect. Key 10
                        // toggles the board view, and 16 closes it.
                        case 50:
                        {
                            if (bTwoSelect == false)
                            {
                                if (Applet.KeyPressCheck(14) && bViewBoard == false)
                                {
                                    m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
                                    m_Player[m_CurPlayer].m_GoCnt++;
                                    DelayState_Out(80 , 6);
                                    keyStore = 14;
                                    bTwoSelect = true;
                                    Sound.SetEf( 1 ,0);
                                }
                                else if (Applet.KeyPressCheck(15) && bViewBoard == false)
                                {
                                    DelayState_Out(81 , 6);
                                    keyStore = 15;
                                    bTwoSelect = true;
                                    Sound.SetEf( 1 ,0);
                                }
                                else if (Applet.KeyPressCheck(10))
                                {
                                    bViewBoard = !bViewBoard;
                                    Sound.SetEf( 2 ,0);
                                    TouchSetting(0);
                                }
                                else if (Applet.KeyPressCheck(16))
                                {
                                    bViewBoard = false;
                                    Sound.SetEf( 2 ,0);
                                    TouchSetting(0);
                                }
                            }
                        }
                        break;

                        // Two-way prompts. 51 and 52 choose which of two same-month board cards
                        // the played or the turned card takes, storing the other in m_NotChoBack1
                        // or 2. For 53, group 1 moves card 32 with SetGetCard(32, 1) and
                        // CardDelete_Kind(6, 32); both groups then go to state 43.
                        case 51:
                        case 52:
                        case 53:
                        { 
                            int nSelectGroup = -1;

                            if (bTwoSelect == false)
                            {
                                if (Applet.KeyPressCheck_Ctrl(14)&&bViewBoard==false)
                                {
                                    keyStore = 14;
                                    nSelectGroup = 0;
                                }
                                else if (Applet.KeyPressCheck_Ctrl(15)&&bViewBoard==false)
                                {
                                    keyStore = 15;
                                    nSelectGroup = 1;
                                }

                                if( nSelectGroup == 0 || nSelectGroup == 1)
                                {
                                    bTwoSelect = true;

                                    if (m_PlayState == 53)
                                    {
                                        if (nSelectGroup == 1)
                                        {
                                            m_Player[m_CurPlayer].SetGetCard(32, 1);
                                            m_Player[m_CurPlayer].CardDelete_Kind(6, 32);
                                        }
                                        DelayState_Out(43 , 6);
                                    }
                                    else
                                    {
                                        if (m_PlayState == 51)
                                        {
                                        	m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?1:0 ];
                                            DelayState_Out(26 , 6);
                                        }
                                        else if (m_PlayState == 52)
                                        {
                                        	m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?1:0 ];
                                            DelayState_Out(27 , 6);
                                        }

                                        // The chosen card moves into m_ChoCard[0], where the
                                        // pickup code expects a single match.
                                        selectCardStore = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?0:1 ];
                                        m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[ (nSelectGroup==0)?0:1 ];
                                    }

                                    Sound.SetEf( 1 ,0);
                                }
                                else if (Applet.KeyPressCheck(10))
                                {
                                    bViewBoard = !bViewBoard;
                                    Sound.SetEf( 2 ,0);
                                    TouchSetting(0);
                                }
                                else if (Applet.KeyPressCheck(16))
                                {
                                    bViewBoard = false;
                                    TouchSetting(0);
                                }
                            }
                        }
                        break;
    	                }
                    }
                    break;
                }
            }
            break;

            // Result screen: keys are ignored for its first ten ticks. Key 13 opens the rewarded
            // video screen when an ad is available.
            case 51:
            {
                if (m_pro_tick < 10)
                    break;

                if (videoReward_tick > 0)  videoReward_tick--;

                if (m_step == 0)
                {
                    if (Applet.KeyPressCheck(13) && Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
                    {
                        Applet.ChangeMoveTick(-5, 13);
                        Applet.changeNextScreenDirect(32, 1, 0, 0);
                        Applet.KeyPressReset();
                        return true;
                    }

                    if (gameResult_ex == 0)
                    {
                        if (Applet.KeyPressCheck(14))
                        {
                            keyStore = 14;
                            Applet.ChangeMoveTick(-10, 14);
                            changeNextScreenDirect(40, 1, 0, (Applet.playMode != 4) ? 1 : 32);
                        }
                        else if (Applet.KeyPressCheck(15) || Applet.KeyPressCheck(16))
                        {
                            // Continue: a hero with no money ends the series at screen 64, and
                            // play modes 4 to 6 hand over to their managers. Below mode 4, a
                            // bankrupt enemy raises the hero's level and ends at screen 61 or 72.
                            // Otherwise the pushes reset and process 1 starts the next round.
                            keyStore = 15;
                            Applet.ChangeMoveTick(-10, 15);
                            m_NogameCnt = 0;

                            if (CharacterManager.heroData.m_money <= 0L)
                            {
                                Applet.GostopGameFinish();
                                Applet.postScreenPush(64, 0, 1, 0);
                                Sound.SetEf(2, 0);
                                Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 54, 0, 0L, 0);
                            }
                            else if (Applet.playMode == 4)
                            {
                                Applet.eventMatch.SetStepState(4, 1);
                            }
                            else if (Applet.playMode == 5)
                            {
                                Applet.challengeGame.CheckQuestSuccess(this);
                                Applet.eventMatch.SetStepState(4, 1);
                            }
                            else if (Applet.playMode == 6)
                            {
                                Applet.bossDayMission.CheckQuestSuccess(this);
                                Applet.eventMatch.SetStepState(4, 1);
                            }
                            else if (CharacterManager.pChar_enemy.charInfo.m_money <= 0L)
                            {
                                CharacterManager.heroData.m_Level++;
                                Applet.SaveFile(2, 0, 0);

                                if (Applet.playMode < 4)
                                {
                                    Applet.SetVoiceSound(CharacterManager.pChar_enemy.m_style, 54, 0, 0L, 0);
                                    Applet.GostopGameFinish();

                                    if (Applet.playMode == 3)
                                        Applet.postScreenPush(61, 0, 1, 0);
                                    else if (Applet.playMode == 0)
                                        Applet.postScreenPush(61, 0, 1, 0);
                                    else
                                        Applet.postScreenPush(72, 0, 1, 0);
                                }
                                Sound.SetEf(2, 0);
                            }
                            else if (m_CurPlayer == 0)
                            {
                                m_PushCnt = 0;
                                ChangeNextProPush(1);
                                Sound.SetEf(2, 0);
                            }
                            else if (PY_GetComPush() == 0)
                            {
                                m_PushCnt = 0;
                                ChangeNextProPush(1);
                                Sound.SetEf(2, 0);
                            }
                            else
                            {
                                PY_PushSubtractMoney(m_TurnMoney);
                                m_PushCnt++;
                                m_step = 1;
                                Applet.SaveFile(2, 0, 0);
                                Applet.SaveFile(2, CharacterManager.pChar_enemy.cha_kind, 0);
                                Sound.SetBufEf(29, 0);
                                TouchSetting(0);
                            }
                        }
                        else if (Applet.KeyPressCheck(12) && m_Winner == 0 && m_Player[1].gameCha.charInfo.m_money > 0L)
                        {
                            // Push (12) needs player 0 to have won against an opponent who still
                            // has money. Below three pushes and outside play modes 4 and up it
                            // opens screen 40 with option 9, and from the second push on the
                            // opponent's voice line plays.
                            m_NogameCnt = 0;
                            Applet.skillBox.GetEndlessItemCount(1);

                            if (m_PushCnt < 3 && Applet.playMode < 4)
                            {
                                keyStore = 12;
                                Applet.ChangeMoveTick(-10, 12);
                                changeNextScreenDirect(40, 1, 0, 9);

                                if (m_PushCnt > 1)
                                    Applet.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 57, 0, 0L, 0);
                            }
                        }
                        else if (Applet.KeyPressCheck(10))
                        {
                            // Key 10 works only for a winning player 0. Without gameData[44] it
                            // opens screen 40 with option 24. With the betting multiplier still 1
                            // it opens screen 40 with option 34 at three pushes, and the betting
                            // circle (gameResult_ex 2) otherwise.
                            if (m_Winner == 0)
                            {
                                Applet.ChangeMoveTick(-10, 10);

                                if (Applet.gameData[44] == 0)
                                {
                                    changeNextScreenDirect(40, 1, 0, 24);
                                }
                                else if (m_sexyBatMulty == 1)
                                {
                                    Applet.skillBox.GetEndlessItemCount(1);

                                    if (m_PushCnt == 3)
                                    {
                                        changeNextScreenDirect(40, 1, 0, 34);
                                    }
                                    else
                                    {
                                        gameResult_ex = 2;
                                        Applet.circleBatting.Start(1);
                                        Applet.netManager.adControl.HideBannerAd();
                                    }
                                }
                            }
                        }
                        else if (Applet.KeyPressCheck(11))
                        {
                            // Key 11 opens the score breakdown panel (gameResult_ex 1), and any
                            // key closes it again.
                            gameResult_ex = 1;
                            TouchSetting(0);
                            Sound.SetEf(0, 0);
                        }
                    }
                    else if (gameResult_ex == 1)
                    {
                        gameResult_ex = 0;
                        TouchSetting(0);
                        Sound.SetEf(0, 0);
                    }
                    else if (gameResult_ex == 2)
                    {
                        Applet.circleBatting.InputKey(Applet.keyInput);
                    }
                }
                else if (m_step == 1)
                {
                    // While the push popup (m_step 1) shows, any key starts the next round.
                    ChangeNextProPush(1);
                    Sound.SetEf(2, 0);
                }
            }
            break;
        }
    
        Applet.KeyPressReset();

        return true;
    }
    

    /**
     * Advances one tick: players, scripts, screen-change handling, the process fade states, then
     * the current process's logic. The sound queued during the tick plays last, so at most one
     * effect per tick comes from m_SoundIndex.
     */
    @Override
    public void update()
    {
        tick++;
        
        // 카드 밀기 처리
        if (pushDrawApply > 0)  pushDrawApply--;

        m_Player[0].Update();
        m_Player[1].Update();
        
        // A running script owns the tick unless an event overlay is active.
        if(!gameEvent.bAction && UpdateScript() == true)
            return;
        
        
        runState_tick++;

        if(skillDefenceTick > 0)    skillDefenceTick--;
        
        // During a screen change (runState 2) only the change itself advances, and game logic is
        // frozen.
        if (runState == 2)
        {       
            if( Applet.changeScreen_Id == 11 )
            {
                changeRunState(0);
                Applet.updateChangeScreen();
            }
            
            if(tick > 3)
                Applet.updateChangeScreen();

            return;
        }

        // Process fades: runState 2 switches to m_NextPro after three ticks and restarts the count
        // at 1, while runState 1 returns to 0 after three ticks.
        m_pro_tick++;
        if( m_Pro_runState == 2 && m_pro_tick > 3)
        {
            ChangeProcessState(m_NextPro);
            m_pro_tick = 1;
        }

        if( m_Pro_runState == 1 && m_pro_tick > 3)
        {
            m_Pro_runState = 0;
        }
        
        switch (m_CurrentPro)
        {
            case 31:
            {
                UpdateDayMissionSuccess();
            }
            break;
            case 30:
            {
                UpdateChanceMissionSuccess(); 
            }
            break;
            case 50:
            {
                m_GameFocus_tick++;

                // Focus changes wait m_GameFocus_delay ticks, so the outgoing focus is drawn once
                // more.
                if(m_GameFocus_delay > 0)
                {
                    if (--m_GameFocus_delay == 0)
                        ChangeGameFocus(m_NextGameFocus);
                }
                
                switch(m_GameFocus)
                {
                    case 4:
                    {
                    	if( Applet.skillBox.update() )
                    		DelayGameFocus_Out(0 ,1);
                    }
                    break;
                    // Play runs only while no event pauses it, and the event overlay advances in
                    // the same tick.
                    case 0:
                    {
                        if (gameEvent.bGamePause == false)
                           GOSTOP_PlayControl();

                        if(gameEvent.bAction == true)
                            EVE_Control();
                    }
                    break;
                }
            }
            break;

            case 41:
            {
                UpdateCardGive();
            }
            break;
            case 51:
                UpdatePlayResult();
                break;
            case 40:
            {
                UpdateStageInfo();
            }
            break;
        }

        // A pending strike replaces the queued effect with sound 9, and both are cleared so a
        // strike sounds once.
        if( m_SoundIndex>=0 )
        {
            if(m_StrikePower>0) m_SoundIndex = 9;
            
            Sound.SetEf(m_SoundIndex , 1);
            m_SoundIndex = -1;
            m_StrikePower = 0;
        }
    }
    
    /**
     * Draws the current process; unknown processes only copy the background, and a running script
     * draws on top of everything.
     */
    @Override
    public void paint(CanvasData data)
    {
        switch (m_CurrentPro)
        {
            case 31:
            {
                PaintDayMissionSuccess();
            }
            break;
            case 30:
            {
                PaintChanceMissionSuccess();
            }
            break;
            case 40:
            {
                Graph.CopyImageFrameBuffer(Graph.lcd_cw ,Graph.lcd_ch , 1 ,1, 0);
                PaintStageInfo(imgTemp_play);
            }
            break;
            case 41:
            {
                PaintCardGive();
            }
            break;
            case 50: 
            {
                DrawPlayLoop(); 
            }
            break;

            case 51: 
            {
                PaintPlayResult();  
            }
            break;
            default:
            {   
                Graph.CopyImageFrameBuffer(Graph.lcd_cw ,Graph.lcd_ch , 1 ,1, 0);
            }
        }

        if (Applet.gameScript.scriptMode > 0)
            Applet.gameScript.Draw();
    }

    // Play screen: screen and resource handling, temporary images and game-state transitions.

	@Override
	public boolean screenChange(int new_screen, int setupOption,
			int sleepOption) {
		// Re-entering the same screen without setup only reapplies a changed board style and the
		// touch layout, and reports no change. Otherwise setup reinitialises the round data,
		// layout and resources and starts process 1.
		if (screenId == new_screen && setupOption == 0) {
			if (board_style != Applet.gameData[5]) {
				ChangeBoardStyle();
			}

			TouchSetting(0);
			return false;
		} else {

			// Screen id 10000 releases this screen's resources before switching.
			if (new_screen == 10000)
				freeResource(screenId, 0);
			screenId = new_screen;
			changeRunState(0);
			if (setupOption > 0) {
				initData();
				GOSTOP_SetBoardStyle();
				loadResource(screenId, sleepOption);

				ChangeProcessState(1);
			}

			Sound.stop(1);

			TouchSetting(0);

			return true;
		}
	}

	@Override
	public void changeRunState(int nRunState) {
		runState = nRunState;
		runState_tick = 0;
	}

	/**
	 * Releases every image loadResource created, including the Applet-wide card effect and hand
	 * images, then frees characters and restarts background track 34 unless it already plays. The
	 * hero's style is restored from its character kind, because initData sets it to 2 on the same
	 * object.
	 */
	@Override
	public boolean freeResource(int new_screen, int restoreOption) {
		cons.SAFE_DELETE_IMAGE(imgIcon_shake_bbak);
		imgIcon_shake_bbak = null;
		cons.SAFE_DELETE_IMAGE(imgIcon_mission);
		imgIcon_mission = null;

		cons.SAFE_DELETE_IMAGE(imgNumberMultyLargy);
		imgNumberMultyLargy = null;
		cons.SAFE_DELETE_IMAGE(imgNumberBigGage);
		imgNumberBigGage = null;
		cons.SAFE_DELETE_IMAGE(imgChanceBar);
		imgChanceBar = null;
		cons.SAFE_DELETE_IMAGE(imgMissionStamp);
		imgMissionStamp = null;

		cons.SAFE_DELETE_IMAGE(imgBtnMenu);
		imgBtnMenu = null;
		cons.SAFE_DELETE_IMAGE(imgCardArrow);
		imgCardArrow = null;

		cons.SAFE_DELETE_IMAGE(imgBtnMedal);
		imgBtnMedal = null;
		cons.SAFE_DELETE_IMAGE(imgSkillDefence);
		imgSkillDefence = null;

		if (Applet.imgCardHang != null) {
			for (int loop = 0; loop < 42; loop++) {
				cons.SAFE_DELETE_IMAGE(Applet.imgCardHang[loop]);
				Applet.imgCardHang[loop] = null;
			}
			Applet.imgCardHang = null;
		}

		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_dirty);
		Applet.imgEff_card_dirty = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_spc_emergency_free);
		Applet.imgEff_spc_emergency_free = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_strike);
		Applet.imgEff_card_strike = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_flash);
		Applet.imgEff_card_flash = null;

		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal_finger);
		Applet.imgHand_normal_finger = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal);
		Applet.imgHand_normal = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hang);
		Applet.imgHand_hang = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_take);
		Applet.imgHand_take = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hit);
		Applet.imgHand_hit = null;

		Applet.TempImageFreeAll();

		TempImageDeleteAll();

		CharacterManager.FreeDataAllCharacter();

		if (Sound.getCurPlayingIndex(4) != 34) {
			Sound.play(34, 0, true, 4);
		}

		CharacterManager.pChar_hero.m_style = (byte) CharacterManager
				.GetCharacterStyle(CharacterManager.pChar_hero.cha_kind);

		System.gc();

		return true;
	}

	/**
	 * Loads the play screen images. The Applet-wide ones are only created when null, so a second
	 * call reuses them. The player hand images load for a bitmask with one bit per skin of the
	 * hero and, when present, the enemy.
	 */
	@Override
	public boolean loadResource(int new_screen, int setupOption) {

		Applet.MakeBackImage(0, 0, 0);

		imgIcon_shake_bbak = ClbLoader.CreateImage(28, 0,
				0);

		imgIcon_mission = ClbLoader.CreateImage(29, 0, 0);

		imgNumberMultyLargy = ClbLoader.CreateImage(
				241, 0, 0);

		imgNumberBigGage = ClbLoader.CreateImage(242, 0, 0);
		imgChanceBar = ClbLoader.CreateImage(16, 15, 0);

		imgMissionStamp = ClbLoader.CreateImage(10, 0, 0);

		imgCardArrow = ClbLoader.CreateImage(9, 0, 0);

		if (Applet.playMode == 1 || Applet.playMode == 2) {
			imgBtnMedal = ClbLoader.CreateImage(611,
					15, 0);

		}

		imgSkillDefence = ClbLoader.CreateImage(296, 0, 0);

		if (Applet.imgCardHang == null) {
			Applet.imgCardHang = new myImage[42];
			for (int loop = 0; loop < 42; loop++) {
				Applet.imgCardHang[loop] = ClbLoader.CreateImage(
						807 + loop, 0, 0);
			}
		}

		if (Applet.imgEff_card_dirty == null) {
			Applet.imgEff_card_dirty = ClbLoader.CreateImage(
					14, 0, 0);
		}

		if (Applet.imgEff_spc_emergency_free == null) {
			Applet.imgEff_spc_emergency_free = ClbLoader.CreateImage(
					13, 0, 0);
		}

		if (Applet.imgEff_card_strike == null) {
			Applet.imgEff_card_strike = ClbLoader.CreateImage(
					15, 15, 0);
		}

		if (Applet.imgEff_card_flash == null) {
			Applet.imgEff_card_flash = ClbLoader.CreateImage(
					12, 0, 0);
		}

		int charmask = 0;

		charmask |= (1 << CharacterManager.pChar_hero.m_skin);

		if (CharacterManager.pChar_enemy != null)
			charmask |= (1 << CharacterManager.pChar_enemy.m_skin);
		Applet.LoadPlayerHand(charmask);

		System.gc();

		return true;
	}

	/**
	 * Resets the round data and layout without starting; StartGamePlay then enters process 1. With
	 * bFree the resources are reloaded first.
	 */
	public boolean PrepareGamePlay(boolean bFree, int sleepOption) {
		if (bFree) {
			freeResource(screenId, 0);
			loadResource(screenId, sleepOption);
		}
		initData();
		GOSTOP_SetBoardStyle();
		changeRunState(0);
		return true;
	}

	public void StartGamePlay() {
		ChangeProcessState(1);
	}

	/**
	 * Frees every temporary image and animation slot. Callers run it on each state and focus
	 * change, so draw code must only use slots its entry code loaded.
	 */
	public void TempImageDeleteAll() {
		for (int loop = 0; loop < PLAY_TEMP_IMG_MAXNUM; loop++) {
			cons.SAFE_DELETE_IMAGE(imgTemp_play[loop]);
			imgTemp_play[loop] = null;
		}

		for (int loop = 0; loop < PLAY_TEMP_ANI_MAXNUM; loop++) {
			cons.SAFE_DELETE_ANICONTAINER(aniTemp_play[loop]);
			aniTemp_play[loop] = null;
		}

	}

	public void TempImageDelete(int index) {
		cons.SAFE_DELETE_IMAGE(imgTemp_play[index]);
		imgTemp_play[index] = null;

	}

	/**
	 * Plays the back sound (11) when key 17 is held and the confirm sound otherwise, then queues
	 * the screen push and restarts tick.
	 */
	public void changeNextScreenPush(int new_screen, int setupOption,
			int sleepOption,
			int nbSaveBackOrPost) {
		if (Applet.KeyPressCheck(17)){
			Sound.SetEf(11, 0);
		}
		else{
			Sound.SetEf(1, 0);
		}

		Applet.postScreenPush(new_screen, setupOption, sleepOption,
				nbSaveBackOrPost);
		tick = 0;
	}

	/**
	 * Same as the push variant but replaces the screen; screens 40 and 41 change without a sound.
	 */
	public void changeNextScreenDirect(int new_screen, int setupOption,
			int sleepOption,
			int nbSaveBackOrPost) {

		if (new_screen != 40
				&& new_screen != 41) {
			if (Applet.KeyPressCheck(17)) {
				Sound.SetEf(11, 0);
			}
			else {
				Sound.SetEf(1, 0);
			}
		}

		Applet.postScreenChange(new_screen, setupOption, sleepOption,
				nbSaveBackOrPost);
	}

	/**
	 * Restarts the highlight timer so the pointer hand bounces again, with the card-move sound.
	 */
	public void UserChangeCard() {
		m_CardFlashTick = -1;

		Sound.SetEf(5, 0);

	}

	/**
	 * Applies gameData[5] as the board layout: rebuilds the background and slot positions, and
	 * reloads the hand card sheet only for layout 0.
	 */
	public void ChangeBoardStyle() {
		board_style = (Applet.gameData[5] == 0 ? 0
				: 1);

		Applet.m_BackImage_kind = -1;
		Applet.MakeBackImage(0, 0, 0);
		GOSTOP_SetBoardStyle();

		cons.SAFE_DELETE_IMAGE(Applet.imgMyCard);
		Applet.imgMyCard = null;
		cons.SAFE_DELETE_IMAGE(imgBtnMenu);
		imgBtnMenu = null;

		if (board_style == 0)
			Applet.imgMyCard = ClbLoader.CreateImage(0, 0,
					0);

		pImgMyCard = Applet.imgMyCard;

	}


	public void SetEGXY(int idx) {
		EQX = m_BCard[idx].x;
		EQY = m_BCard[idx].y;
	}

	/**
	 * Queues nextstate to take effect after delay play ticks; GOSTOP_PlayControl does nothing else
	 * meanwhile.
	 */
	public void DelayState_Out(int nextstate, int delay) {
		m_delay_state_out = delay;

		m_NextState = nextstate;
	}

	/**
	 * Only records the state and its delay; the play loop counts down m_delay_state_out alone.
	 */
	public void DelayState_In(int nextstate, int delay) {
		m_delay_state_in = delay;

		m_NextState = nextstate;
	}

	/**
	 * Leaving a card view (focus 1 or 2) for another focus frees both characters' data, which
	 * DelayGameFocus_In loaded. The focus changes after delay ticks, but the temporary images go
	 * now.
	 */
	public void DelayGameFocus_Out(int nextstate, int delay) {
		if ((m_GameFocus == 1 || m_GameFocus == 2)
				&& (m_GameFocus != nextstate)) {
			CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
			CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);

		}

		m_GameFocus_delay = delay;

		m_NextGameFocus = nextstate;

		m_GameFocus_tick = 0;

		m_GameFocus_runState = 2;

		TempImageDeleteAll();

		System.gc();
	}

	/**
	 * Entering a card view loads its background, a nation sheet for both characters (one bit per
	 * nation) and resets both characters to motion 0.
	 */
	public void DelayGameFocus_In(int nextstate, int delay) {
		m_GameFocus_delay = delay;

		m_NextGameFocus = nextstate;

		m_GameFocus_tick = 0;

		m_GameFocus_runState = 1;

		TempImageDeleteAll();

		if (nextstate == 1 || m_NextGameFocus == 2) {
			m_step = 0;

			Applet.charViewState_tick = 0;

			imgTemp_play[0] = ClbLoader.CreateImage(4, 0, 0);

			imgTemp_play[1] = ClbLoader.CreateImage(5, 0, 0);

			int heroNation = CharacterManager.chara_nation[m_Player[0].gameCha.cha_kind];
			int enemyNation = CharacterManager.chara_nation[m_Player[1].gameCha.cha_kind];

			imgTemp_play[2] = ClbLoader.CreateImage(600,
					(1 << heroNation) | (1 << enemyNation), 0);

			imgTemp_play[5] = ClbLoader.CreateImage(425, 0, 0);
			imgTemp_play[6] = ClbLoader.CreateImage(272, 0, 0);

			CharacterManager.ChangeMotion(m_Player[0].gameCha.cha_kind,
					0, 0);
			CharacterManager.GetGameCharByIndex(m_Player[0].gameCha.cha_kind)
					.draw_state = 0;

			CharacterManager.ChangeMotion(m_Player[1].gameCha.cha_kind,
					0, 0);
			CharacterManager.GetGameCharByIndex(m_Player[1].gameCha.cha_kind)
					.draw_state = 0;

		}

	}

	public void ChangeGameFocus(int new_focus) {
		m_GameFocus = new_focus;

		m_GameFocus_tick = 0;
		TouchSetting(0);
	}

	public void ChangeProState_RunState(int newState) {
		m_Pro_runState = newState;

		m_pro_tick = 0;
	}

	/**
	 * Requests a process change with a fade-out; update calls ChangeProcessState(newstate) once
	 * m_pro_tick passes 3.
	 */
	public void ChangeNextProPush(int newstate) {
		m_NextPro = newstate;

		ChangeProState_RunState(2);
	}

	/**
	 * Switches process immediately and runs its entry work. Leaving the result screen hides the
	 * banner and frees both characters. Every switch clears m_step, the temp images and the touch
	 * layout, so the entry code below must reload what it draws.
	 */
	public void ChangeProcessState(int nextState) {

		if (m_CurrentPro == 51) {
			Applet.netManager.adControl.HideBannerAd();
			CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
			CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);
		}

		m_BeforePro = m_CurrentPro;

		m_CurrentPro = nextState;

		m_step = 0;

		ChangeProState_RunState(1);

		TempImageDeleteAll();

		TouchSetting(0);

		switch (m_CurrentPro) {
		// Process 1 sets up a new round and passes straight on to stage info (40).
		case 1: {
			GOSTOP_StageInit();
			ChangeProcessState(40);

			Applet.MakeBackImage(0, 0, 0);

			break;
		}
		// Result entry: settles the round with CalcGameResult, records a cleared opponent in
		// gameData, saves, sets the win and lose faces and loads the result screen images.
		case 51: {
			Applet.netManager.adControl.ShowBannerAll();
			Applet.bPlaying = false;
			Applet.faceChangeCnt = 0;
			result_step = 0;
			CalcGameResult();

			Applet.worksMission.UpdateResult(268435199L);

			GamePlayer enemy = m_Player[1];

			if (enemy.gameCha.charInfo.m_money <= 0L) {
				if (Applet.playMode < 4) {
					if (Applet.playMode == 3) {
						Applet.gameData[Applet.playExMode + 36] = 2;
						Applet.gameData[Applet.playExMode + 39] = 0;
					} else {
						if (Applet.playMode == 0)
							Applet.gameData[Applet.playMode + 22] = 2;
						else
							Applet.gameData[Applet.playMode + 22] = 3;

						Applet.gameData[Applet.playMode + 28] = 0;
					}
				}
			}

			m_GameForceStop = 0;

			// Keeps the last three winning scores of player 0 when the round reached 7 points: the
			// entries shift one place and the newest goes to [0].
			if (m_Winner == 0
					&& m_Player[0].m_TotalScore >= 7L) {
				System.arraycopy(m_GameResultMoneyArr, 0, m_GameResultMoneyArr,
						1, 2);

				m_GameResultMoneyArr[0] = m_Player[0].m_VScore;
			}

			// In play mode 4 the loser of the round loses one heart.
			if (Applet.playMode == 4) {
				Applet.inviteData.curInviteData.heart[(m_Winner + 1) % 2]--;

				Applet.SaveFile(7, 0, 0);
			}

			Applet.SaveFile(1, 0, 0);
			Applet.SaveFile(4, 0, 0);
			Applet.SaveFile(2, 0, 0);

			if (Applet.playMode < 4) {
				Applet.SaveFile(2,
						enemy.gameCha.cha_kind, 0);
			}

			int myFace, enemyFace;

			if (m_Winner == 0) {
				myFace = 2;
				enemyFace = 3;
			} else {
				myFace = 3;
				enemyFace = 2;
			}

			m_Player[0].m_Face = myFace;
			m_Player[1].m_Face = enemyFace;

			CharacterManager.ChangeMotion(m_Player[0].gameCha.cha_kind,
					myFace, 0);
			CharacterManager.GetGameCharByIndex(m_Player[0].gameCha.cha_kind)
					.draw_state = 0;

			CharacterManager.ChangeMotion(m_Player[1].gameCha.cha_kind,
					enemyFace, 0);
			CharacterManager.GetGameCharByIndex(m_Player[1].gameCha.cha_kind)
					.draw_state = 0;

			imgTemp_play[1] = ClbLoader.CreateImage(275,
					15, 0);
			imgTemp_play[2] = ClbLoader.CreateImage(1005, 0,
					0);

			imgTemp_play[3] = ClbLoader.CreateImage(1004,
					15, 0);
			imgTemp_play[4] = ClbLoader.CreateImage(
					1006, 0, 0);

			imgTemp_play[5] = ClbLoader.CreateImage(238,
					15, 0);

			imgTemp_play[6] = ClbLoader.CreateImage(270, 0, 0);
			imgTemp_play[7] = ClbLoader.CreateImage(240, 0, 0);
			imgTemp_play[8] = ClbLoader.CreateImage(424, 0,
					0);

			imgTemp_play[9] = ClbLoader.CreateImage(425, 0, 0);
			imgTemp_play[10] = ClbLoader.CreateImage(272, 0,
					0);

			imgTemp_play[11] = ClbLoader.CreateImage(420, 0,
					0);

			imgTemp_play[12] = ClbLoader.CreateImage(239, 0, 0);

			imgTemp_play[13] = ClbLoader.CreateImage(422, 0, 0);
			imgTemp_play[14] = ClbLoader.CreateImage(
					423, 0, 0);

			imgTemp_play[15] = ClbLoader
					.CreateImage(285, 0, 0);

			imgTemp_play[16] = ClbLoader.CreateImage(800, 0, 0);

			imgTemp_play[17] = ClbLoader.CreateImage(618, 4,
					0);

			imgTemp_play[19] = ClbLoader.CreateImage(5800, 0,
					0);

			imgTemp_play[20] = ClbLoader
					.CreateImage(
							600,
							(1 << CharacterManager.chara_nation[m_Player[0].gameCha.cha_kind])
									| (1 << CharacterManager.chara_nation[m_Player[1].gameCha.cha_kind]),
							0);

			aniTemp_play[0] = ClbLoader.CreateAniContainer(10800);
			aniTemp_play[1] = ClbLoader.CreateAniContainer(10802);

			Sound.SetEf(2, 0);

			break;
		}
		case 41: {
			Applet.SetVoiceSound(m_Player[m_CurPlayer].gameCha.m_style,
					15, stageMulty, 0L, 0);

			break;
		}
		case 40: {
			// Stage info entry computes the displayed multiplier. For example, with the push and
			// drawn-round factors at 1 and m_calcStraightWin 3 it is 3, and a straight-win value
			// below 2 counts as 1.
			stageMulty = ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);

			stageMulty *= (m_calcStraightWin < 2 ? 1 : m_calcStraightWin);

			stageMulty *= ClbUtil.GetDoubleCnt(m_NogameCnt, 1);

			imgTemp_play[0] = ClbLoader.CreateImage(414, 0, 0);
			imgTemp_play[1] = ClbLoader
					.CreateImage(230, 0, 0);

			imgTemp_play[2] = ClbLoader.CreateImage(618,
					0xff, 0);

			Sound.SetEf(4, 0);

			break;
		}
		case 31: {
			Applet.dayMission.SetState(2);

			Sound.SetEf(19, 0);

			break;
		}
		case 30: {
			bChanceSuccess = 0;

			Sound.SetEf(19, 0);

			break;
		}
		}

	}

	/**
	 * Applies a handler's result: negative values are ignored, and an unchanged state does not
	 * rerun its entry work.
	 */
	public void ChangePlayState_Check(int newstate) {
		if (newstate < 0)
			return;

		if (newstate != m_PlayState) {
			ChangePlayState(newstate);
		}
	}

    /**
     * Enters a play state and runs its entry work; handlers in GOSTOP_PlayControl then run every
     * tick. It clears m_tick_state and the temporary images, so each case reloads what it draws.
     * Leaving state 26 records the turnup outcome in m_TurnupState.
     */
    public boolean ChangePlayState(int state) {
        GamePlayer user = m_Player[m_CurPlayer];

        if (m_PlayState == 26) {
            m_TurnupCard = 100;
            m_TurnupState = state;
        }
        m_BeforeState = m_PlayState;
        m_PlayState = state;
        m_tick_state = 0;
        m_bForceNextState = false;
        TempImageDeleteAll();
        switch (state) {
            case 0:
                gameProStep = 1;
                break;
            // The take animation gets the sum of all take flags as its card count.
            case 3: {
                int card_cnt = user.m_BombFlag + user.m_ThreeFlag + user.m_KissFlag + user.m_EqualFlag + user.m_AllFlag + user.m_BonusFlag;
                SetAniEvent(m_CurPlayer, 14, card_cnt, 0, 0);
            }
            break;
            case 4:
                SetAniEvent(m_CurPlayer, 18, 0, 0, 0);
                break;
            case 5:
                SetAniEvent(m_CurPlayer, 16, 0, 0, 0);
                break;
            // Takes one card per set flag from the opponent, starts their flight from the
            // opponent's row, and clears the flags so each is paid once.
            case 6: {
                PY_GetBloodCard(user.m_BombFlag + user.m_ThreeFlag + user.m_KissFlag + user.m_EqualFlag + user.m_AllFlag + user.m_BonusFlag);
                SetTakeCardInitPosition(user, 0);
                user.m_BombFlag = 0;
                user.m_ThreeFlag = 0;
                user.m_KissFlag = 0;
                user.m_EqualFlag = 0;
                user.m_AllFlag = 0;
                user.m_BonusFlag = 0;
                user.m_SelfThreeFlag = 0;
            }
            break;
            case 8:
                SetAniEvent(m_CurPlayer, 17, m_TakeCardKind, 0, 0);
                break;
            case 9:
                SetAniEvent(m_CurPlayer, 18, 0, 0, 0);
                break;
            // Kind 4 takes m_TakeCardCount cards. Kinds 4 and 8 go through GetBloodCard and the
            // pee row; other kinds go through TakeCard and the row of their kind.
            case 10: {
                int take_cnt = (m_TakeCardKind == 4) ? m_TakeCardCount : 1;
                if (m_TakeCardKind != 4 && m_TakeCardKind != 8) {
                    for (int idx = 0; idx < take_cnt; idx++) {
                        PY_TakeCard(m_TakeCardKind);
                    }
                    SetTakeCardInitPosition(user, 1);
                } else {
                    PY_GetBloodCard(take_cnt);
                    SetTakeCardInitPosition(user, 0);
                }
            }
            break;
            case 15:
                if (m_CurPlayer == 0) {
                    TouchSetting(0);
                    UserChangeCard();
                    Sound.SetEf(5, 0);
                }
                break;
            case 21:
                SetAniEvent(m_CurPlayer, 6, 0, 0, 0);
                break;
            case 22:
                if (m_CurPlayer == 0) {
                    CharacterManager.heroData.count_eat_bbak++;
                }
                break;
            // Entering the turnup check may reorder the deck. When PY_DifficultyTurnMix does not,
            // player 0 may get PY_UserHelpAfter's rearrangement instead.
            case 26: {
                if (PY_DifficultyTurnMix() < 0) {
                    if (m_CurPlayer == 0) {
                        PY_UserHelpAfter();
                    }
                }
            }
            break;
            // Pickup entry: collects the board cards, counts service bonus cards as bonus flags,
            // and raises the gauge by one step per listed card picked up.
            case 40: {
                GOSTOP_CheckPickup();
                if (bServiceCardTakePee && user.m_BonusFlag == 0) {
                    for (int judge = m_PickupCount; judge >= 0; judge--) {
                        if (user.m_PicCard[judge] >= 48 && user.m_PicCard[judge] <= 51)
                            user.m_BonusFlag++;
                    }
                }
                // count the picked-up cards that raise the draw gauge
                int pkp_gwng = 0;
                for (int idx = 0; idx < GwangCardIndex.length; idx++) {
                    if (user.CheckPickupCard(GwangCardIndex[idx]))
                        pkp_gwng++;
                }
                if (user.CheckPickupCard(32)) pkp_gwng++;
                if (user.CheckPickupCard(41)) pkp_gwng++;
                if (user.CheckPickupCard(47)) pkp_gwng++;
                if (user.CheckPickupCard(48)) pkp_gwng++;
                if (user.CheckPickupCard(49)) pkp_gwng++;
                if (user.CheckPickupCard(50)) pkp_gwng++;
                if (user.CheckPickupCard(51)) pkp_gwng++;
                if (pkp_gwng > 0) PushDrawGageIncrease(pkp_gwng);
            }
            break;
            // A turn that picks up nothing plays animation 1 unless m_MkCk[6] was set by a 36 to
            // 38 turnup; the mark is cleared either way.
            case 41:
                if (m_PickupCount < 0 && user.m_MkCk[6] == 0)
                    SetAniEvent(m_CurPlayer, 1, 0, 0, 0);
                user.m_MkCk[6] = 0;
                break;
            case 42:
                user.m_AllFlag = 1;
                if (m_CurPlayer == 0) {
                    CharacterManager.heroData.count_eat_all++;
                }
                SetAniEvent(m_CurPlayer, 35, 0, 0, 0);
                break;
            // Ends the round. A chance mission success or a daily mission result shows its popup
            // first; otherwise the result screen opens.
            case 45:
                bTwoSelect = false;
                if (m_CurPlayer == 0 && m_Player[0].CheckMissionChance(chanceMissionKind, m_PlayCount) == 1) {
                    ChangeProcessState(30);
                } else if (Applet.dayMission.UpdateResult()) {
                    ChangeProcessState(31);
                } else {
                    ChangeProcessState(51);
                }
                break;
            // Prompt entry. Go/stop first prices the round, and reaching the turn limit forces end
            // state 82 instead. When player 0 has gone more than twice and the opponent has below
            // 3 points, a high stake may trigger the opponent's voice line.
            case 50:
            case 51:
            case 52:
            case 53:
                bTwoSelect = false;
                if (state == 50) {
                    CheckScoreMoney(1);
                    if (m_PlayCount >= Applet.playTurnMaxCount) {
                        ChangePlayState(82);
                        return true;
                    }
                    if (m_CurPlayer == 0) {
                        if (user.m_GoCnt > 2 && m_Player[1].m_VScore < 3) {
                            if ((m_TurnScore > 100 && ClbUtil.Rand(200) < m_TurnScore)
                                    || m_TurnMoney > m_Player[1].gameCha.charInfo.m_money / 4) {
                                Applet.SetVoiceSound(m_Player[1].gameCha.m_style, 57, 0, 0L, 0);
                            }
                        }
                    }
                }
                bViewBoard = false;
                imgTemp_play[0] = ClbLoader.CreateImage(30, 0, 0);
                if (state == 50) {
                    imgTemp_play[1] = ClbLoader.CreateImage(6, 15, 0);
                    imgTemp_play[2] = ClbLoader.CreateImage(7, 15, 0);

                    imgTemp_play[3] = ClbLoader.CreateImage(240, 0, 0);
                    imgTemp_play[4] = ClbLoader.CreateImage(425, 0, 0);
                    imgTemp_play[5] = ClbLoader.CreateImage(424, 0, 0);
                } else {
                    imgTemp_play[1] = ClbLoader.CreateImage(6, 15, 0);
                    if (state == 53) {
                        imgTemp_play[2] = ClbLoader.CreateImage(8, 0, 0);
                    }
                }
                TouchSetting(0);
                Sound.SetEf(12, 0);
                break;
            case 57:
                CheckScoreMoney(1);
                if (m_PlayCount >= Applet.playTurnMaxCount) {
                    ChangePlayState(82);
                }
                break;
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
                user.m_Emergency[state - 69] = 1;
                SetAniEvent(m_CurPlayer, 9 + (m_PlayState - 69), 0, 0, 0);
                break;
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
                // The opponent's slot is set to -8, which PY_DrawEatCard draws as the free
                // variant, and scoring then continues at 44.
                user.OtherPlayer.m_Emergency[state - 74] = -8;
                ChangePlayState(44);
                break;
            // Drawn round: raises m_NogameCnt (capped at 3) and saves before the animation; state
            // 54 then restarts the round.
            case 83: {
                if (++m_NogameCnt > 3)
                    m_NogameCnt = 3;
                m_GameForceStop = 0;
                Applet.SaveFile(1, 0, 0);

                Applet.SaveFile(4, 0, 0);
                Applet.SaveFile(2, 0, 0);
                SetAniEvent(m_CurPlayer, 40, 0, 0, 0);
            }
            break;
            case 90:
                SetAniEvent(m_CurPlayer, 7, 0, 0, 0);
                break;
            case 94:
            case 103:
                SetAniEvent(m_CurPlayer, 14, 1, 0, 0);
                break;
            case 95:
            case 104:
                PY_GetBloodCard(1);
                SetTakeCardInitPosition(user, 0);
                break;
            case 55:
            case 56:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 65:
            case 66:
            case 67:
            case 68:
            case 80:
            case 81:
            case 82:
            case 84:
            case 85:
            case 93:
            case 110: {
                // event states: show the matching animation
                int play = m_CurPlayer;
                // Ending states 81 and 82 price the round with kind 0 before their animation.
                if (state == 81 || state == 82)
                    CheckScoreMoney(0);
                int ani = 0;
                switch (m_PlayState) {
                    case 55:
                        ani = 3;
                        break;
                    case 56:
                        ani = 8;
                        break;
                    case 58:
                        ani = 22;
                        break;
                    case 59:
                        ani = 23;
                        break;
                    case 60:
                        ani = 24;
                        break;
                    case 61:
                        ani = 2;
                        break;
                    case 62:
                        ani = 38;
                        break;
                    case 65:
                        ani = 25;
                        break;
                    case 66:
                        ani = 26;
                        break;
                    case 67:
                        ani = 27;
                        break;
                    case 68:
                        ani = 28;
                        break;
                    case 80:
                        ani = 4;
                        break;
                    case 81:
                    case 82:
                        ani = 5;
                        break;
                    case 84:
                        ani = 20;
                        break;
                    case 85:
                        ani = 21;
                        break;
                    case 93:
                        ani = 41;
                        break;
                    case 110:
                        ani = 42;
                        break;
                    default:
                        ani = 0;
                        break;
                }
                if (ani > 0) SetAniEvent(play, ani, 0, 0, 0);
            }
            break;
            default:
                break;
        }

        return true;
    }

    public boolean SetPlayerFocus() {
        m_Player[m_CurPlayer].MyOrderInit();
        m_Player[0].MyCardSort();
        m_Player[1].MyCardSort();
        return true;
    }

    /**
     * Runs one tick of the turn. A pending delayed state blocks everything; then come the item
     * pause, the board settle animation and the service draw, and only then the handler for
     * m_PlayState. Each handler returns the next state, which ChangePlayState_Check applies.
     */
    public void GOSTOP_PlayControl() {
        GamePlayer User = m_Player[m_CurPlayer];
        m_tick_state++;

        m_CardFlashTick++;
        if (m_delay_state_out > 0) {
            m_delay_state_out--;
            if (m_delay_state_out == 0)
                ChangePlayState_Check(m_NextState);
            return;
        }

        // itemUse_Step 0 pauses play for eight ticks after an item finishes, then releases it with
        // step 1.
        if ((itemUse_Step == 0)) {
            if (++itemUse_tick > 7) {
                itemUse_tick = 0;
                itemUse_Step = 1;
            }
            return;
        }

        if (cardSendMoveState == CARD_SEND_MOVE_ING) {
            Update_CardSendMove();
        }

        if (bServiceTurnupTakeCard > 0) {
            ServiceTurnupTakeCard();
            return;
        }

        // A strike drag ends once the finger lifts.
        if ((cardStrikeState == 1 && !TouchScreen.bTouch)) {
            cardStrikeState = -1;
        }

        switch (m_PlayState) {
            case 0:
            case 1:
            case 2:
                ChangePlayState_Check(GOSTOP_ControlStart());
                break;

            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 94:
            case 95:
            case 96:
            case 103:
            case 104:
            case 105:
                ChangePlayState_Check(GOSTOP_ControlTakePee());
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                ChangePlayState_Check(GOSTOP_ControlTakeCard());
                break;
            // State 13 starts a turn. The first turn goes to the opening check (0), or to mission
            // event 61 with board layout 1; later turns go to card selection (15).
            case 13:
                if (SetPlayerFocus()) {
                    if (m_PlayCount == 0) {
                        if (board_style == 0) ChangePlayState(0);
                        else ChangePlayState(61);
                    } else
                        ChangePlayState(15);
                }
                // A new turn resets idle time and keeps card keys disabled until state 15 runs.
                userSleepTick = 0;
                bCardSelectPrepareOk = false;
                break;
            // State 14 ends the turn. Past the last turn plus one the round is drawn (83);
            // otherwise the other player moves and table slots 7 to 11 are compacted.
            case 14:
                if (m_PlayCount >= Applet.playTurnMaxCount + 1)
                    ChangePlayState(83);
                else {
                    m_PlayCount++;
                    m_Player[m_CurPlayer].m_MyOrder = 0;
                    m_CurPlayer = (m_CurPlayer == 0 ? 1 : 0);
                    m_Player[m_CurPlayer].m_MyOrder = 1;
                    ChangePlayState(13);
                    BC_UiCardMoveSort();
                }
                break;
            // Card selection: an item being applied owns the tick, a newly requested item starts
            // on the next tick, and otherwise the player or the computer chooses.
            case 15: {
                if (powerItemApply != -1) {
                    PowerItemApply();
                    return;
                }
                int item = PowerItemUseCheck();
                if (item != -1) {
                    powerItemApply = item;
                    return;
                }
                ChangePlayState_Check(GOSTOP_ControlCardSelect());
                if (++userSleepTick > 500) {
                    userSleepTick = 0;
                    Applet.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 16, 0, 0L, 0);
                }
                bCardSelectPrepareOk = true;
            }
            break;
            case 16:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 47:
                User.m_PlayState_Choice = m_PlayState;
                ChangePlayState_Check(GOSTOP_ControlChoice());
                break;
            case 25:
                ChangePlayState_Check(GOSTOP_ControlThrow());
                break;
            case 26:
                ChangePlayState_Check(GOSTOP_CheckTurnup());
                break;
            case 27:
                ChangePlayState_Check(GOSTOP_ControlTurnup_End());
                break;
            case 28:
                ChangePlayState_Check(GOSTOP_ControlTurnUpThrow());
                break;
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 48:
                User.m_PlayState_Turnup = m_PlayState;
                ChangePlayState_Check(GOSTOP_ControlTurnup());
                break;
            case 40:
            case 41:
            case 42: {
                ChangePlayState_Check(GOSTOP_ControlPickup());
            }
            break;
            case 43:
                ChangePlayState(44);
                break;
            case 44:
                ChangePlayState_Check(GOSTOP_ControlCalculation(0));
                break;
            case 50:
            case 51:
            case 52:
            case 53:
                ChangePlayState_Check(GOSTOP_ControlMessage());
                break;
            case 54: {
                ChangeProcessState(1);
            }
            break;
            case 55:
            case 56:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 87:
            case 88:
            case 89:
            case 90:
            case 93:
            case 110: {
                ChangePlayState_Check(GOSTOP_ControlEvent());
            }
            break;
            case 57:
            case 79: {
                ChangePlayState_Check(GOSTOP_ControlGoOrStop());
            }
            break;
            default:
                break;
        }
    }

    /**
     * Resets both players and the board for a new series and picks the stake. It links each player
     * to the other through OtherPlayer, which the take and draw code relies on.
     */
    public void initData() {
        int i;
        pChar_Hero = CharacterManager.pChar_hero;
        pChar_Enemy = CharacterManager.pChar_enemy;

        m_Player[0].gameCha = pChar_Hero;
        m_Player[1].gameCha = pChar_Enemy;


        for (i = 0; i < 2; i++)
            m_Player[i].init(CardValue);

        m_Player[0].OtherPlayer = m_Player[1];
        m_Player[1].OtherPlayer = m_Player[0];

        for (i = 0; i < 12; i++)
            m_BCard[i].init();

        m_BigCard.init();
        gameEvent.init();

        pImgMyCard = Applet.imgMyCard;
        pImgBigCard = Applet.imgBoardCard;
        pImgSmallCard = Applet.imgSmallCard;

        m_GameFocus = 0;
        m_Winner = 0;
        InitCardGive();
        m_TurnMoney = 0;
        m_TurnScore = 0;
        m_DefMoney = 1;
        m_NogameCnt = 0;
        m_PushCnt = 0;
        m_GameForceStop = 0;

        m_calcStraightWin = 1;
        m_StraightWin = 0;
        m_BeforeWinner = 0;
        straightLose = 0;
        uluck_max = 0;
        bServiceCardTakePee = true;
        specialClothTakePeeKind = -1;
        pushPerMulty = Applet.skillBox.GetEndlessItemCount(1) > 0 ? 4 : 2;

        Applet.skillBox.GetEndlessItemCount(1);

        pushMaxNum = 3;
        bChanceSuccess = -1;
        // Chance mission kinds 3, 4 and 6 pay 5x, kind 5 pays 4x and the rest pay 3x.
        i = ClbUtil.Rand(7);
        chanceMissionKind = i;
        if (i == 3 || i == 4 || i == 6) {
            chanceMissionMulty = 5;
        } else if (i == 5)
            chanceMissionMulty = 4;
        else chanceMissionMulty = 3;

        // Stake per point. The table row is the play mode, one higher in mode 2 once gameData[12]
        // is set and clamped to the last row; the column is the saved stage in gameData, clamped
        // to the last entry. Modes 4 and up keep a stake of 1.
        if (Applet.playMode < 4) {
            if (Applet.playMode == 3) {
                if (Applet.gameData[Applet.playExMode + 33] < CharacterManager.scoreMoneyEx[Applet.playExMode].length)
                    m_DefMoney = CharacterManager.scoreMoneyEx[Applet.playExMode][Applet.gameData[Applet.playExMode + 33]];
                else
                    m_DefMoney = CharacterManager.scoreMoneyEx[Applet.playExMode][CharacterManager.scoreMoneyEx[Applet.playExMode].length - 1];
            } else {
                i = Applet.playMode;
                if (Applet.playMode == 2 && Applet.gameData[12] > 0)
                    i++;

                if (i >= CharacterManager.scoreMoney.length)
                    i = CharacterManager.scoreMoney.length - 1;

                if (Applet.gameData[Applet.playMode + 16] < CharacterManager.scoreMoney[Applet.playMode].length)
                    m_DefMoney = CharacterManager.scoreMoney[i][Applet.gameData[Applet.playMode + 16]];
                else
                    m_DefMoney = CharacterManager.scoreMoney[i][CharacterManager.scoreMoney[i].length - 1];
            }
        }
        m_Player[0].gameCha.m_style = 2;
    }

    /**
     * Fills QY from BLANKET_RANGE_Y and the screen kind. Example, layout 0 on the default screen:
     * QY[1] = 56, QY[2] = lcd_h - (56 + 100) + 3 = lcd_h - 153, QY[3] = lcd_h - 100, QY[5] = 56 +
     * 136 = 192 and QY[10] = 3 + 28 = 31; the other entries copy these.
     */
    public void SetBoardPosition() {
        if (board_style == 0) {
            QY[0] = 3;
            QY[1] = BLANKET_RANGE_Y[board_style][0];
            QY[2] = Graph.lcd_h - (BLANKET_RANGE_Y[board_style][2] + BLANKET_RANGE_Y[board_style][3]) + 3;
            QY[3] = Graph.lcd_h - BLANKET_RANGE_Y[board_style][3];

            if (Applet.lcd_kind == 0)
                QY[5] = QY[1] + 90;
            else if (Applet.lcd_kind == 2)
                QY[5] = QY[1] + 180;
            else
                QY[5] = QY[1] + 136;


            QY[6] = QY[0];
            QY[7] = QY[2];
            QY[8] = QY[3];
            QY[9] = QY[5];

            QY[10] = QY[0] + BLANKET_RANGE_Y[board_style][0] / 2;
            QY[11] = QY[2] + BLANKET_RANGE_Y[board_style][2] / 2;
            QY[15] = QY[1];
        } else if (board_style == 1) {
            QY[1] = BLANKET_RANGE_Y[board_style][0];
            QY[2] = Graph.lcd_h - (BLANKET_RANGE_Y[board_style][2] + BLANKET_RANGE_Y[board_style][3]) + 3;
            QY[3] = Graph.lcd_h - BLANKET_RANGE_Y[board_style][3];


            if (Applet.lcd_kind == 0) {
                QY[0] = 1;
                QY[5] = QY[1] + 90;
            } else if (Applet.lcd_kind == 2) {
                QY[0] = 2;
                QY[5] = QY[1] + 180;
            } else {
                QY[0] = 3;
                QY[5] = QY[1] + 182;
            }

            QY[6] = QY[0];
            QY[7] = QY[2];
            QY[8] = QY[3];
            QY[9] = QY[5];

            QY[10] = QY[0] + BLANKET_RANGE_Y[board_style][0] / 2;
            QY[11] = QY[2] + BLANKET_RANGE_Y[board_style][2] / 2;
            QY[15] = QY[1];
        }
    }

    /**
     * Lays out the twelve board slots around ST_BN, the deck position and the hand card size for
     * the layout and screen kind. Example, layout 0 on the default screen: ST_BNx = 300 - 10 =
     * 290, ST_BNy = 192 + 5 = 197 and gaps 110, 63 and 99, so slot 4 is at x 70, slot 5 at x 510,
     * slot 7 at y 98 and slot 11 at x 290 - 110 - 27 = 153.
     */
    public void GOSTOP_SetBoardStyle() {
        int outerGapY = 120;
        int cardGapY = 80;
        int cardGapX = 60;

        SetBoardPosition();

        ST_BNx = UI_POS_X[board_style][0];

        if (Applet.lcd_kind == 0) {
            ST_BNy = QY[QY_BACKCARD_CENTER] - 3;
            ST_BNx -= 20;

            if (board_style == 0) {
                hasCardPosX = Graph.lcd_w - 165;
                hasCardPosY = Graph.lcd_h - 100;
            }

            cardGapY = 40;
            outerGapY = 60;
        } else if (Applet.lcd_kind == 2) {
            ST_BNy = QY[QY_BACKCARD_CENTER] - 6;
            ST_BNx -= 40;

            if (board_style == 0) {
                hasCardPosX = Graph.lcd_w - 330;
                hasCardPosY = Graph.lcd_h - 200;
            }

            cardGapX = 120;
        } else {
            ST_BNx -= 10;

            if (board_style == 0) {
                ST_BNy = QY[QY_BACKCARD_CENTER] + 5;
                cardGapY = 63;
                outerGapY = 99;
                cardGapX = 110;
            } else {
                hasCardPosX = 5;
                hasCardPosY = QY[QY_POS_HAS_USER] + 3;
                ST_BNy = QY[QY_BACKCARD_CENTER] + 5;

                cardGapX = 90;
            }
        }

        // Both layouts place the slots with the same formulas; only the gaps chosen above differ.
        if (board_style == 0) {
            m_BCard[0].x = ST_BNx - cardGapX;
            m_BCard[1].x = ST_BNx - cardGapX;
            m_BCard[2].x = ST_BNx + cardGapX;
            m_BCard[3].x = ST_BNx + cardGapX;
            m_BCard[0].y = ST_BNy - cardGapY;
            m_BCard[1].y = ST_BNy + cardGapY;
            m_BCard[2].y = ST_BNy - cardGapY;
            m_BCard[3].y = ST_BNy + cardGapY;

            m_BCard[4].x = ST_BNx - cardGapX * 2;
            m_BCard[5].x = ST_BNx + cardGapX * 2;
            m_BCard[4].y = ST_BNy;
            m_BCard[5].y = ST_BNy;

            m_BCard[6].x = ST_BNx;
            m_BCard[6].y = ST_BNy - cardGapY;

            m_BCard[7].x = ST_BNx - cardGapX * 2;
            m_BCard[8].x = ST_BNx + cardGapX * 2;
            m_BCard[7].y = ST_BNy - outerGapY;
            m_BCard[8].y = ST_BNy - outerGapY;

            m_BCard[9].x = ST_BNx - cardGapX * 2;
            m_BCard[10].x = ST_BNx + cardGapX * 2;
            m_BCard[9].y = ST_BNy + outerGapY;
            m_BCard[10].y = ST_BNy + outerGapY;

            m_BCard[11].x = ST_BNx - cardGapX - (cardGapX >> 2);
            m_BCard[11].y = ST_BNy;
        } else {
            m_BCard[0].x = ST_BNx - cardGapX;
            m_BCard[1].x = ST_BNx - cardGapX;
            m_BCard[2].x = ST_BNx + cardGapX;
            m_BCard[3].x = ST_BNx + cardGapX;
            m_BCard[0].y = ST_BNy - cardGapY;
            m_BCard[1].y = ST_BNy + cardGapY;
            m_BCard[2].y = ST_BNy - cardGapY;
            m_BCard[3].y = ST_BNy + cardGapY;

            m_BCard[4].x = ST_BNx - cardGapX * 2;
            m_BCard[5].x = ST_BNx + cardGapX * 2;
            m_BCard[4].y = ST_BNy;
            m_BCard[5].y = ST_BNy;

            m_BCard[6].x = ST_BNx;
            m_BCard[6].y = ST_BNy - cardGapY;

            m_BCard[7].x = ST_BNx - cardGapX * 2;
            m_BCard[8].x = ST_BNx + cardGapX * 2;
            m_BCard[7].y = ST_BNy - outerGapY;
            m_BCard[8].y = ST_BNy - outerGapY;

            m_BCard[9].x = ST_BNx - cardGapX * 2;
            m_BCard[10].x = ST_BNx + cardGapX * 2;
            m_BCard[9].y = ST_BNy + outerGapY;
            m_BCard[10].y = ST_BNy + outerGapY;

            m_BCard[11].x = ST_BNx - cardGapX - (cardGapX >> 2);
            m_BCard[11].y = ST_BNy;
        }

        dumy_x = ST_BNx;
        // The deck sits one vertical gap below the centre, raised by 15 pixels scaled by the
        // screen ratio; EQX and EQY start there.
        dumy_y = ST_BNy + cardGapY - (int) (15.0f * Applet.ratio_lcd);

        EQX = dumy_x;
        EQY = dumy_y;

        for (int i = 0; i < 12; i++)
            m_BCard[i].back_index = i;

        cons.bigCard_width = BIGCARD_XYWH[board_style][0];
        cons.bigCard_height = BIGCARD_XYWH[board_style][1];
        cons.bigCard_width_half = BIGCARD_XYWH[board_style][2];
        cons.bigCard_height_half = BIGCARD_XYWH[board_style][3];
    }

    /**
     * Shuffles the deck, applies PY_LuckyStageInit's placements, rewinds the cursor, and empties
     * all eight layers of every board slot with neutral scale, angle and offsets.
     */
    public void GOSTOP_InitCard() {
        int i = 0;
        ClbUtil.MixArray_Byte(m_GameCard, 0, Applet.cardMaxCount);
        ClbUtil.MixArray_Byte_NoInit(m_GameCard, 0, Applet.cardMaxCount, 2);
        PY_LuckyStageInit();
        m_CardCur = 0;

        for (i = 0; i < 12; i++) {
            for (int j = 0; j < 8; j++) {
                m_BCard[i].backCard[j].card = 100;
                m_BCard[i].backCard[j].scale = 100;
                m_BCard[i].backCard[j].angle = 0;
                m_BCard[i].backCard[j].forceAngle = 0;
                m_BCard[i].backCard[j].forceVec.y = m_BCard[i].backCard[j].forceVec.x = 0;
                m_BCard[i].backCard[j].off_x = 0;
                m_BCard[i].backCard[j].off_y = 0;
            }
        }

        // swap cards numbered 48 and up away from the end of the deck until a lower one is there
        i = Applet.cardMaxCount - 1;
        for (; i >= Applet.cardMaxCount - 2; i++) {
            if (m_GameCard[i] < 48)
                break;

            int ran = ClbUtil.Rand_2(30, Applet.cardMaxCount - 2);
            byte t = m_GameCard[ran];
            m_GameCard[ran] = m_GameCard[i];
            m_GameCard[i] = t;

            i--;
        }
    }

    /**
     * Picks one of six mission sets at random. Sets 0 to 3 pay 2x, and sets 4 and 5 pay 3x;
     * m_Mission[7] = -1 means no one has completed it.
     */
    public void GOSTOP_InitMission() {


        for (int i = 0; i < 13; i++)
            m_Mission[i] = 0;

        m_Mission[7] = -1;

        int rand = ClbUtil.Rand(6);

        m_Mission[6] = rand;
        m_Mission[8] = 3;

        switch (rand) {
            case 0:
                m_Mission[0] = 21;
                m_Mission[1] = 33;
                m_Mission[2] = 37;
                break;

            case 1:
                m_Mission[0] = 1;
                m_Mission[1] = 5;
                m_Mission[2] = 9;
                break;

            case 2:
                m_Mission[0] = 13;
                m_Mission[1] = 17;
                m_Mission[2] = 25;
                break;

            case 3:
                m_Mission[0] = 4;
                m_Mission[1] = 12;
                m_Mission[2] = 29;
                break;

            case 4:
                m_Mission[0] = 0;
                m_Mission[1] = 8;
                m_Mission[2] = 28;
                break;

            case 5:
                m_Mission[0] = 32;
                m_Mission[1] = 41;
                m_Mission[2] = 47;
                break;
        }

        m_Mission[3] = 100;

        if (rand <= 3)
            m_Mission[4] = 2;
        else
            m_Mission[4] = 3;
    }

    /**
     * Each player's StageInit receives the deck and the cursor and returns the cursor to continue
     * from. Player 0 is the human, and the last winner gets the turn order flag.
     */
    public void GOSTOP_InitPlayer() {
        for (int i = 0; i < 2; i++) {
            m_CardCur = m_Player[i].StageInit(2, i, m_GameCard, m_CardCur);
        }

        m_Player[0].MyCardSort();

        m_Player[0].m_ComOrPeople = 1;
        m_Player[m_Winner].m_MyOrder = 1;
    }

    /**
     * Resets all per-round state and picks the computer's difficulty. Example: enemy level 60
     * passes thresholds 30 and 55, so cur_difficult = 2 and max_comLucky = 20; one push adds 6,
     * and three straight losses subtract 3 / 2 * 15 = 15, giving 11.
     */
    public void GOSTOP_StageInit() {

        Applet.netManager.adControl.HideBannerAd();

        int i = 0;
        for (; i < 5; i++) {
            if (CharacterManager.pChar_enemy.charInfo.m_Level < gameDifficultyLevel[i]) {
                break;
            }
        }
        cur_difficult = i;
        cur_comLucky = 0;
        max_comLucky = cur_difficult * 10;
        add_comLucky = 0;
        com_KissCnt = 0;
        gwangSpecialCheck = 0;

        if (m_PushCnt > 0) {
            add_comLucky = m_PushCnt * 6;
        }
        max_comLucky += add_comLucky;

        if (straightLose > 1) {
            max_comLucky -= straightLose / 2 * 15;
        }

        if (max_comLucky < 0)
            max_comLucky = 0;

        // uluck_max grows by 4 per straight loss plus a random amount tied to the opponent's go
        // count; otherwise it sinks by 5, down to -5.
        if (straightLose > 0) {
            uluck_max += straightLose * 4;
            uluck_max += ClbUtil.Rand_2(m_Player[1].m_GoCnt, m_Player[1].m_GoCnt * 3);
        } else {
            uluck_max -= 5;

            if (uluck_max < -5)
                uluck_max = -5;
        }

        Applet.bPlaying = true;
        GOSTOP_InitCard();
        GOSTOP_InitPlayer();
        GOSTOP_InitMission();

        m_GameFocus = 0;
        m_PlayCount = 0;
        m_CurPlayer = m_Winner;

        m_tick_state = 0;
        m_PlayState = 13;
        m_TurnupCard = 100;
        m_SoundIndex = -1;
        InitCardGive();

        m_StrikePower = 0;
        m_CardStrikePower = 0;
        cardSendMoveState = CARD_SEND_MOVE_NONE;
        gameEvent.bAction = false;

        g_EndFlag = 0;
        m_TurnMoney = 0;
        m_TurnScore = 0;
        bTakeCardMode = false;

        m_GameForceStop = 0;
        gameProStep = 0;
        myCardBottomOffset = 0;
        gameResult_ex = 0;
        cardStrikeState = -1;
        pushDrawGage = 0;
        pushDrawGageMult = 1;
        pushDrawApply = 0;
        userSleepTick = 0;


        m_sexyBatMulty = 1;

        STAGEGAGE_DEGREE_CNT = Applet.skillBox.GetEndlessItemCount(0) > 0 ? 40 : 10;
        bServiceTurnupTakeCard = 0;
        serviceTurnupTakeCardStep = 0;

        if (m_PushCnt < 0)
            m_PushCnt = 0;

        Applet.skillBox.StageInit();
        Applet.circleBatting.init();

        powerItemApply = -1;
        itemUse_Step = 1;
        itemUse_tick = 0;

        videoReward_cnt = 0;
        videoReward_tick = 0;
        // A chance mission shown last round is counted and replaced by a new random one.
        if (bChanceSuccess >= 0) {
            CharacterManager.heroData.count_mission_chance++;
            Applet.SaveFile(2, 0, 0);
            int kind = ClbUtil.Rand(7);
            chanceMissionKind = kind;
            if (kind == 3 || kind == 4 || kind == 6) {
                chanceMissionMulty = 5;
            } else if (kind == 5)
                chanceMissionMulty = 4;
            else chanceMissionMulty = 3;
        }
        bChanceSuccess = -1;

        m_GameForceStop = 0;
        if (Applet.playMode <= 4)
            m_GameForceStop = 1;

        Applet.bMedalConditionView = false;
        skillDefenceTick = 0;

        ClbUtil.memset(stageSkillUse, 0, 0, stageSkillUse.length);

        // Each stage skill with charges spends one for this round and is marked in stageSkillUse;
        // the skill save only happens when something was spent.
        if (Applet.skillBox.stageContents[0] > 0 ||
                Applet.skillBox.stageContents[1] > 0 ||
                Applet.skillBox.stageContents[2] > 0) {
            for (int ii = 0; ii < 3; ii++) {
                if (Applet.skillBox.stageContents[ii] > 0) {
                    Applet.skillBox.stageContents[ii]--;
                    stageSkillUse[ii] = 1;
                }
            }
            Applet.SaveFile(3, 0, 0);
        }

        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(4, 0, 0);

        gameEvent.FreeAll();

        if (Sound.getCurPlayingIndex(4) != 35)
            Sound.play(35, 0, true, 4);
    }

	/**
	 * Opening check on the first turn. State 0 ends the round at once for a four-card hand, hands
	 * bonus cards dealt to the table to the current player and refills their slots from the deck
	 * (state 2), then stacks same-month table cards before selection. State 1 settles a four-card
	 * win.
	 */
	public int GOSTOP_ControlStart() {
		int tmpI;
		pPy = m_Player[m_CurPlayer];

		switch (m_PlayState) {
		case 0:
			// 먹을 수 있는 카드가 있는지 자기 자신을 최우선해서 검사한다.
			if (PY_Check4Card(m_CurPlayer, 0)) {
				return 90;
			} else {
				// 자기 자신부터 시작해서 먹을 수 있는 카드 검사
				tmpI = m_Player[m_CurPlayer].m_PlayerNum;
				// Checks the current player first, then the other, wrapping with % 2.
				for (; tmpI < m_Player[m_CurPlayer].m_PlayerNum + 2; tmpI++) {
					if (PY_Check4Card(tmpI % 2, 1)) {
						m_CurPlayer = tmpI % 2;
						return 90;
					}
				}

				// 바닥의 48~51번 카드를 현재 플레이어에게 넘긴다.
				pPy.m_Temp = 0;
				for (tmpI = 0; tmpI < 12; tmpI++) {
					if (m_BCard[tmpI].backCard[0].card >= 48 && m_BCard[tmpI].backCard[0].card < 52)
					{
						pPy.SetGetCard(m_BCard[tmpI].backCard[0].card, 0);
						m_BCard[tmpI].backCard[0].card = 100;
						pPy.m_Temp += 1;
						Sound.SetEf(11, 1);
					}
				}
				if (pPy.m_Temp != 0) {
					return 2;
				}
				
				Applet.noticeStringCount = 0;
				BC_BackCardLineup();
				BC_UiCardMoveSort();
			}
			return 15;
		// State 1, after the four-card event: play modes from 4 restart the round, and others
		// score 7 for the holder and end with state 82.
		case 0x01:
			if (Applet.playMode >= 4) {
				ChangeProcessState(1);
				return m_PlayState;
			}

			m_Player[m_CurPlayer].RecordScore(7);
			CheckScoreMoney(1);

			g_EndFlag = 1;
			ChangePlayState(82);
			return m_PlayState;
		// Fills one empty slot per bonus card moved, then returns to state 0 to check again.
		case 0x02:
			// 비어있는 바닥 자리를 턴업 카드로 채운다.
			for (tmpI = 0; tmpI < 12; tmpI++) {
				if (m_BCard[tmpI].backCard[0].card == 100)
				{
					m_BCard[tmpI].backCard[0].card = PY_GetTurnupCard();
					pPy.m_Temp--;
					if (pPy.m_Temp <= 0) {
						break;
					}
				}
			}
			return 0;
		}
		return m_PlayState;
	}
	
	public void ServiceTurnupTakeCard_Start() {
		bServiceTurnupTakeCard = 1;
		serviceTurnupTakeCardStep = 0;
	}

	/**
	 * Draws the next deck card into the current player's hand at the selected slot. Step 0
	 * launches the flight; step 1 waits for it, stores the card, clears the selection to 10 and
	 * sorts the hand.
	 */
	public void ServiceTurnupTakeCard() {
		GamePlayer py = m_Player[m_CurPlayer];
		switch (serviceTurnupTakeCardStep) {
		case 0:
			py.m_TurCard = PY_GetTurnupCard();
			m_TurnupCard = py.m_TurCard;
			SetBigCard(py.m_TurCard, py.m_SelC, py.m_PlayerNum, 128);
			serviceTurnupTakeCardStep = 1;
			m_BigCard.StartAni(0);
			break;
		case 1:
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.m_MyCard[py.m_SelC] = (byte)py.m_TurCard;
				py.m_SelC = 10;
				py.MyCardSort();
				bServiceTurnupTakeCard = 0;
			}
			break;
		}
	}

	/**
	 * State 3 decides the take. If the opponent has no cards of kind 8 it skips to 4, which clears
	 * the flags and resumes m_NextState; with fewer than owed it still takes what exists. State 6
	 * runs the flight until ControlCardTake returns -1, and 7 rescores both players.
	 */
	public int GOSTOP_ControlTakePee() {
		GamePlayer py = m_Player[m_CurPlayer];
		
		switch (m_PlayState) {
		case 0x03:
			int tSum;
			int tCnt;
			tSum = py.m_BombFlag + py.m_ThreeFlag + py.m_KissFlag + py.m_EqualFlag
					+ py.m_AllFlag + py.m_BonusFlag;

			tCnt = py.OtherPlayer.GetCardCount(8);
			if (tCnt == 0) {
				return 4;
			} else if (tCnt < tSum) {
				return 5;
			}
			return 6;
		case 0x04:
			py.m_BombFlag = 0;
			py.m_ThreeFlag = 0;
			py.m_KissFlag = 0;
			py.m_EqualFlag = 0;
			py.m_AllFlag = 0;
			py.m_BonusFlag = 0;
			py.m_SelfThreeFlag = 0;
			
			return m_NextState;
		case 0x05:
			return 6;
		case 0x06:
			if (ControlCardTake() < 0) {
				return 7;
			}
			return m_PlayState;
		case 0x07:
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);
			return m_NextState;
		// States 94 to 96 and 103 to 105 are one-card variants: 96 goes to scoring, and 105 draws
		// a replacement card before returning to selection.
		case 0x5E:
			return 95;
		case 0x5F:
			if (ControlCardTake() < 0) {
				return 96;
			}
			return m_PlayState;
		case 0x60:
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);
			return 44;
			
		case 0x67:
			return 104;
		case 0x68:
			if (ControlCardTake() < 0) {
				return 105;
			}
			return m_PlayState;
		case 0x69:
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);
			ServiceTurnupTakeCard_Start();
			return 15;
		}
		
		return m_PlayState;
	}

	/**
	 * State 8 looks for a card of m_TakeCardKind in the opponent's captures, falling back from
	 * kind 4 to kind 8 and from kind 8 to two cards of kind 4. States 9 and 12 resume at
	 * m_StoreState, turning 13 into 15 and drawing a service card unless it is 26.
	 */
	public int GOSTOP_ControlTakeCard() {
		GamePlayer py = m_Player[m_CurPlayer];
		GamePlayer oppo;
		switch (m_PlayState) {
		case 0x08:
			if (py.OtherPlayer.GetCardCount(m_TakeCardKind) > 0) {
				return 10;
			}
			if (m_TakeCardKind == 4) {
				oppo = py.OtherPlayer;
				if (oppo.GetCardCount(8) > 0) {
					return 10;
				}
			} else if (m_TakeCardKind == 8) {
				oppo = py.OtherPlayer;
				if (oppo.GetCardCount(4) > 0) {
					m_TakeCardCount = 2;
					m_TakeCardKind = 4;
					return 10;
				}
			}
			return 9;
		case 0x09:
			if (m_StoreState == 13) {
				m_StoreState = 15;
			} else if (m_StoreState != 0x1A) {
				ServiceTurnupTakeCard_Start();
			}
			return m_StoreState;
		case 0x0A:
			if (ControlCardTake() < 0) {
				bTakeCardMode = true;
				return 11;
			}
			break;
		case 0x0B:
			// After the take, scoring runs with flag 1, and any event it finds wins over the
			// normal 12.
			int retVal = GOSTOP_ControlCalculation(1);
			if (retVal != 0xC) {
				return retVal;
			}
			bTakeCardMode = true;
			return 12;
		case 0x0C:
			m_Player[0].GetScore(0xFF);
			m_Player[1].GetScore(0xFF);

			if (m_StoreState == 13) {
				m_StoreState = 15;
			} else if (m_StoreState != 0x1A) {
				ServiceTurnupTakeCard_Start();
			}
			bTakeCardMode = false;
			return m_StoreState;
		}
		return m_PlayState;
	}
	
	/**
	 * Classifies the chosen hand card against the board and enters the state that throws it: 18
	 * bonus, 19 card 52, 20 three of a month on a matching board card, 21 three of a month with no
	 * match, 22 a three-card stack, 23 a single match or a decided pair, 47 a pair the human must
	 * choose from, and 24 no match.
	 */
	public void GOSTOP_CheckBeforeSelect(int selIndex) {
		GamePlayer py = m_Player[m_CurPlayer];
		
		int tmpJ;
		int tmpI;

		// Card keys stay disabled until state 15 runs another tick.
		bCardSelectPrepareOk = false;
		selectCardEat = 1;
		py.m_SelCard = py.m_MyCard[selIndex];

		if (py.m_SelCard >= 48 && py.m_SelCard < 52) {
			ChangePlayState(18);
			return;
		} else if (py.m_SelCard == 52){
			ChangePlayState(19);
			return;
		}

		// 손패에서 같은 월의 카드 수를 센다.
		for (tmpI = 0, tmpJ = 0; tmpI < 10; tmpI++) {
			if ((py.m_MyCard[tmpI] >> 2) == (py.m_SelCard >> 2)) {
				tmpJ++;
			}
		}

		// Up to three same-month hand cards go to m_ChoCard[1..3], and [0] gets the matching board
		// card.
		if (tmpJ >= 3) 	{
			for (int j = 1, i = 0; i < 10; i++) {
				if (py.m_MyCard[i] >> 2 == py.m_SelCard >> 2) {
					py.m_ChoCard[j] = py.m_MyCard[i];
					j++;
					if (j == 4) {
						break;
					}
				}
			}
			// 바닥패에 같은 월의 카드가 있는지 체크한다.
			for (int i = 0; i < 12; i++) {
				if (m_BCard[i].backCard[0].card >> 2 == py.m_SelCard >> 2) {
					py.m_ChoCard[0] = m_BCard[i].backCard[0].card;
					py.m_SelBackIndex = i;

					py.m_BombFlag = 1;
					py.m_BombCnt += 1;
					SetEGXY(i);

					ChangePlayState(20);
					return;
				}
			}

			ChangePlayState(21);
			return;
		} else {
			tmpJ = 100;

			// Single matches are remembered in tmpJ and the scan goes on, so a later two- or
			// three-card slot of the same month is handled instead.
			for (tmpI = 0; tmpI < 12; tmpI++) {
				if (m_BCard[tmpI].backCard[0].card >> 2 == py.m_SelCard >> 2) {
					py.m_SelBackIndex = tmpI;
					// backCard[2] empty means at most two cards; backCard[1] empty as well means
					// one.
					if (m_BCard[tmpI].backCard[2].card == 100) {
						if (m_BCard[tmpI].backCard[1].card == 100) {
							tmpJ = m_BCard[tmpI].backCard[0].card;
							py.m_SelBackIndex = tmpI;
						} else {
							// Two cards with equal CardValue are decided without asking, and the
							// upper one is taken.
							if (CardValue[m_BCard[tmpI].backCard[0].card] == CardValue[m_BCard[tmpI].backCard[1].card]) {
								py.m_ChoCard[0] = m_BCard[tmpI].backCard[1].card;
								ChangePlayState(23);
							} else {
								// a. 컴이면 먹을 걸 선택
								if (py.m_ComOrPeople == 0) {
									py.m_ChoCard[0] = py.ComSelectCardByTwo(m_Player[0],
											m_BCard[tmpI].backCard[0].card,
											m_BCard[tmpI].backCard[1].card);

									// 선택되지 않은 바닥 카드
									if (py.m_ChoCard[0] == m_BCard[tmpI].backCard[0].card) {
										py.m_NotChoBack1 = m_BCard[tmpI].backCard[1].card;
									} else {
										py.m_NotChoBack1 = m_BCard[tmpI].backCard[0].card;
									}
									ChangePlayState(23);
								} else {// b. 사람이면 선택을 시킨다.
									py.m_ChoCard[0] = m_BCard[tmpI].backCard[0].card;
									py.m_ChoCard[1] = m_BCard[tmpI].backCard[1].card;
									py.m_SelBackIndex = tmpI;
									ChangePlayState(47);
								}
							}
							return;
						}
					} else {
						SetEGXY(tmpI);
						py.m_ChoCard[0] = m_BCard[tmpI].backCard[0].card;
						py.m_ChoCard[1] = m_BCard[tmpI].backCard[1].card;
						py.m_ChoCard[2] = m_BCard[tmpI].backCard[2].card;
						py.m_ChoCard[3] = py.m_SelCard;

						// If this month was recorded in m_PeeBuf, taking the stack clears that
						// entry, sets the buffer flag [3] and raises m_ThreeFlag.
						for (int i = 0; i < 3; i++) {
							if (py.m_PeeBuf[i] >> 2 == py.m_SelCard >> 2) {
								py.m_PeeBuf[i] = 100;
								py.m_PeeBuf[3] = 1;
								py.m_ThreeFlag += 1;
								break;
							}
						}
						ChangePlayState(22);
						return;
					}
				}
			}
			
			if (tmpJ != 100) {
				py.m_ChoCard[0] = tmpJ;
				ChangePlayState(23);
			} else {
				selectCardEat = 0;
				ChangePlayState(24);
			}
		}
	}
	
	/**
	 * Runs each tick of state 15. For the human it keeps a valid selection, alternates the top two
	 * cards of two-card stacks, and turns an upward drag over a hand card into a strike event. The
	 * computer chooses immediately.
	 */
	public int GOSTOP_ControlCardSelect() {
		GamePlayer py = m_Player[m_CurPlayer];
		pPy = py;
		
		if (m_CurPlayer == 0){
			if(py.m_SelC < pPy.m_CardCount && pPy.m_SelC >= 0){
				// 턴업(테이블)의 그림 두장 교차 루틴.
				for (int i = 0; i < 12; i++)	{
					if (GetBackCount(i) == 2) {
						// The swap happens once per 40 ticks, when the highlight timer reads 29
						// modulo 40.
						if (m_CardFlashTick % 40 == 29) {
							int tmp0 = m_BCard[i].backCard[0].card;
							m_BCard[i].backCard[0].card = m_BCard[i].backCard[1].card;
							m_BCard[i].backCard[1].card = tmp0;
						}
					}
				}
			} else {
				// 일단 선택되어야 하는 패를 먼저 잡아 놓는다.
				PY_AutoSelectCur();
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}

			// 손패 위에서 위쪽으로 충분히 끌면 카드 치기 이벤트를 보낸다.
			if ((TouchScreen.clk_value >= 0 && TouchScreen.clk_value <= 9) && TouchScreen.bTouch && TouchScreen.dragLength > 15
					&& (TouchScreen.dragAngle > 30 && TouchScreen.dragAngle < 150)
					) {
				cardStrikeState = 1;
				Applet.postSendEvent(100, 16, 0, 0, 0, null);
			}
		} else if (m_CurPlayer == 1){
			m_Player[1].MyCardStateSet(m_GameCard, Applet.cardMaxCount, (byte)m_CardCur);//손패를 선택할때마다 모든 카드 상태값을 입력해준다.(컴퓨터의 계산을 위해서)
			pPy.m_SelC = PY_GetComPlayCard();				// 컴퓨터의 선택카드 반환
			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
		}
		throwCardCount = 0;
		return m_PlayState;
	}
	
	/**
	 * Sets up the flight of the chosen card for the classified state and returns 25, the throw
	 * state, which reads the kind back from m_BeforeState. Styles: 2 bonus, 16 card 52, 1 plain, 5
	 * a stack take or a card that completes a set.
	 */
	public int GOSTOP_ControlChoice()
	{
		GamePlayer py = m_Player[m_CurPlayer];
		int tmp;

		switch(m_PlayState)
		{
		case 18:
			PushDrawGageIncrease(1);
			SetBigCard(py.m_SelCard, -1, py.m_PlayerNum, 2);
			break;
		case 19:
			SetBigCard(py.m_SelCard, -1, py.m_PlayerNum, 16);
			break;

		// Three of a month on a match raises the gauge by 3, and without a match by 2.
		case 20:
			if(m_CurPlayer == 0){
				CharacterManager.heroData.count_bomb++;
			}
			py.IncreaseShakeCnt(1);
			
			PushDrawGageIncrease(1 + 2);
			break;
			
		case 21:
			if(m_CurPlayer == 0){
				CharacterManager.heroData.count_shake++;
			}

			py.IncreaseShakeCnt(1);
			py.m_SelBackIndex = GetBackFirstEmptyIndex();
			PushDrawGageIncrease(1 + 1);
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 1);
			break;

		case 22:
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 5);
			break;
			
		case 23:
			// Style 5 marks a card that completes a set the player already holds two of, e.g. a
			// CARD_VALUE_HONG card when GetCardCount(2) == 2; everything else flies with style 1.
			tmp = CardValue[py.m_ChoCard[0]];
			if( tmp > 5 && (
				(tmp > 100 && py.GetCardCount(5) >= 2) ||
				(tmp == CARD_VALUE_GODORY && py.GetCardCount(0) == 2) ||
				(tmp == CARD_VALUE_CHANG && py.GetCardCount(1) == 2) ||
				(tmp == CARD_VALUE_HONG && py.GetCardCount(2) == 2) ||
				(tmp == CARD_VALUE_CHO && py.GetCardCount(3) == 2)
				))
			{
				tmp = 5;
			}
			else
			{
				tmp = 1;
			}
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, tmp);
			break;

		case 24:
			py.m_SelBackIndex = GetBackFirstEmptyIndex();
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 1);
			break;
			
		case 47:
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 1);
			break;

		default:
			return m_PlayState;
		}
		return 25;
	}
	
	/**
	 * Animates the throw named by m_BeforeState and waits for the board to settle
	 * (CARD_SEND_MOVE_FINISH) before moving on, usually to the turnup check 26.
	 */
	public int GOSTOP_ControlThrow()
	{
		int tmp;
		GamePlayer py = m_Player[m_CurPlayer];
		switch (m_BeforeState) {
		// Bonus card: it lands in the player's captures, and the player then takes a card from the
		// opponent (103). When the computer is blocked by the stage skill, or service takes are
		// off, a replacement is drawn and selection resumes.
		case 0x12:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				PY_SetGetCardX(py.m_SelCard, 0);
			}
			
			if (cardSendMoveState == CARD_SEND_MOVE_FINISH) {// 카드가 이미 목적지로 이동한 상태이다.
				cardSendMoveState = CARD_SEND_MOVE_NONE;

				if(bServiceCardTakePee){
					if(m_CurPlayer == 1 && stageSkillUse[SkillBox.STAGE_SKILL_KIND_BLOCK_PEE] > 0 ){
						ServiceTurnupTakeCard_Start();
						py.GetScore(255);
						skillDefenceTick = 30;
						return 15;
					}
					return 103;
				}
				ServiceTurnupTakeCard_Start();
				py.GetScore(255);
				return 15;
			}
			break;

		case 0x13:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.ChoiceCardDelete();
				return 26;
			}
			break;

		// Three-card throw: the hand cards leave at ticks 1, 8 and 15. While a strike drag is
		// held, m_tick_state is wound back, which freezes the sequence.
		case 0x14:
			if (cardStrikeState == 1 && m_tick_state > 3) {
				m_tick_state -= 1;
				m_BigCard.Update(m_CurPlayer);
				return m_PlayState;
			}
			// 손패의 세 장을 차례로 날린다.
			if (m_tick_state == 1) {
				SetBigCard(py.m_ChoCard[1], py.m_SelBackIndex, py.m_PlayerNum, 9);
				m_BigCard.StartAni(0);
				py.SetThrowCard(py.m_ChoCard[1]);
			} else if (m_tick_state == 8) {
				SetBigCard(py.m_ChoCard[2], py.m_SelBackIndex, py.m_PlayerNum, 9);
				m_BigCard.StartAni(1);
				py.SetThrowCard(py.m_ChoCard[2]);
			} else if (m_tick_state == 15) {
				SetBigCard(py.m_ChoCard[3], py.m_SelBackIndex, py.m_PlayerNum, 9);
				m_BigCard.StartAni(2);
				py.SetThrowCard(py.m_ChoCard[3]);
			}
			
			tmp = m_BigCard.Update(m_CurPlayer);
			// Update returns the index of a card that just landed: it leaves the hand and joins
			// the stack, and the screen shakes when m_BigCard.mCnt reads 1 afterwards.
			if (tmp != -1) {
				py.CardDelete_Index(py.GetCardOrder(m_BigCard.bigCard[tmp].mCard_index));
				PY_SendBack_BigCard(m_BigCard.bigCard[tmp]);
				if (m_BigCard.mCnt == 1) {
					Applet.screenShake_Virt = 5;
				}
			}
			
			if (m_BigCard.mCnt == 0 && cardSendMoveState == CARD_SEND_MOVE_FINISH) {
				cardSendMoveState = CARD_SEND_MOVE_NONE;
				py.BombCardDelete();
				
				SetAniEvent(m_CurPlayer, 36, m_BCard[py.m_SelBackIndex].x + (cons.card_width_half >> 2), 
						m_BCard[py.m_SelBackIndex].y - (cons.card_width_half >> 1), 0);
				return 26;
			}
			break;

		case 0x16:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.ChoiceCardDelete();
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				Applet.screenShake_Virt = 5;
			}
			
			if (cardSendMoveState == CARD_SEND_MOVE_FINISH) {
				cardSendMoveState = CARD_SEND_MOVE_NONE;
				SetAniEvent(m_CurPlayer, 37, m_BCard[py.m_SelBackIndex].x, m_BCard[py.m_SelBackIndex].y, 0);
				return 26;
			}
			break;
			
		// Plain throws; state 47 leads to the choice prompt 51 instead of the turnup.
		case 0x15:
		case 0x17:
		case 0x18:
		case 0x2F:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.ChoiceCardDelete();
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
			}
			if (cardSendMoveState == CARD_SEND_MOVE_FINISH) {
				cardSendMoveState = CARD_SEND_MOVE_NONE;
				if (m_BeforeState != 0x2F) {
					return 26;
				}
				else {
					return 51;
				}
			}
		}
		return m_PlayState;
	}

	/**
	 * True after 50 ticks in the state or when m_bForceNextState is set.
	 */
	public boolean GOSTOP_ControlNagary() {
		
		if (m_bForceNextState)
			return true;
		if (m_tick_state > 50)
			return true;
		return false;
	}

	/**
	 * Draws the deck card GOSTOP_CheckTurnup inspected and starts its flight from the deck (index
	 * 2) to the target slot; each listed state goes to 28.
	 */
	public int GOSTOP_ControlTurnup() {
		pPy = m_Player[m_CurPlayer];
		pPy.m_TurCard = PY_GetTurnupCard();
		m_TurnupCard = pPy.m_TurCard;

		switch (m_PlayState) {
			// Bonus turnup: when the played card is a slot's bottom card, the bonus goes to the
			// first empty slot; otherwise it goes to the slot holding that card on any layer, or
			// to the first empty one.
			case 30:
				if (pPy.m_SelCard != 100) {
					int cardTarget;
					for (cardTarget = 0; cardTarget < 12 && m_BCard[cardTarget].backCard[0].card != pPy.m_SelCard; cardTarget++) {}
					if (cardTarget == 12)
						pPy.m_SelBackIndex = GetBackCardLayIndexByCard(pPy.m_SelCard);
					else
						pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				} else {
					pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				}
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
				return 28;
			case 31:
			case 32:
			case 35:
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 40);
				return 28;
			case 33: {
				// 카드 값과 이미 가진 카드 수에 따라 연출을 고른다
				byte value = CardValue[pPy.m_ChoCard[0]];
				// Same set-completion test as state 23, choosing style 36 over 32.
				int effect = (value > 5 && (value > 100 && pPy.GetCardCount(5) >= 2
						|| value == CARD_VALUE_GODORY && pPy.GetCardCount(0) == 2 || value == CARD_VALUE_CHANG && pPy.GetCardCount(1) == 2
						|| value == CARD_VALUE_HONG && pPy.GetCardCount(2) == 2 || value == CARD_VALUE_CHO && pPy.GetCardCount(3) == 2)) ? 36 : 32;
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, effect);
				return 28;
			}
			case 34:
				pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
				return 28;
			case 36:
			case 37:
			case 38:
			case 39:
			case 48:
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
				return 28;
			default:
				return m_PlayState;
		}
	}

	/**
	 * Peeks at the next deck card, which GOSTOP_ControlTurnup draws later, and classifies it
	 * against the board and the played card; only the first slot of its month is examined.
	 * Results: 30 bonus, 31 and 32 three cards on the slot, 33 a normal match, 34 no match, 35 a
	 * single card the played card also hit, 36 to 39 a two-card slot of the played month, 48 a
	 * pair the human must choose.
	 */
	public int GOSTOP_CheckTurnup() {
		pPy = m_Player[m_CurPlayer];
		for (int j = 0; j < 4; j++)
			pPy.m_ChoCard[j] = 100;

		int cardTarget;
		int cardTmp;

		pPy.m_TurCard = m_GameCard[m_CardCur]; //new card on stack
		m_TurnupCard = pPy.m_TurCard;

		// 보너스 카드
		if (pPy.m_TurCard >= 48 && pPy.m_TurCard < 52) {
			
			return 30;
		}

		for (cardTarget = 0; cardTarget < 12; cardTarget++) {
			//같은 달의 카드가 바닥에 있나?
			if (m_BCard[cardTarget].backCard[0].card >> 2 != pPy.m_TurCard >> 2)
				continue;

			pPy.m_SelBackIndex = cardTarget;
			cardTmp = GetBackCount(cardTarget);

			// With three cards on the slot, the turned card makes four.
			if (cardTmp == 3) {
				SetEGXY(cardTarget);
				pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;

				if ((m_BCard[cardTarget].backCard[0].card >> 2) == (pPy.m_SelCard >> 2)) {
					return 31;
				}

				for (int idx = 0; idx < 3; idx++) {
					if (pPy.m_PeeBuf[idx] >> 2 == pPy.m_TurCard >> 2) {
						pPy.m_PeeBuf[idx] = 100;
						pPy.m_PeeBuf[3] = 1;
						pPy.m_ThreeFlag++;
						pPy.m_SelfThreeFlag = 1;
						break;
					}
				}
				//check bbit for my hand
				pPy.CheckMyPeeCard(pPy.m_TurCard);
				return 32;
			} else if (cardTmp == 2) {
				if (m_BCard[cardTarget].backCard[0].card >> 2 == pPy.m_SelCard >> 2) {
					pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;
					if (m_PlayCount < Applet.playTurnMaxCount) {
						pPy.IncreaseBBakCnt(1, m_PlayCount);
						for (int j = 0; j < 3; j++) {
							if (pPy.m_PeeBuf[j] == 100) {
								pPy.m_PeeBuf[j] = pPy.m_SelCard;
								break;
							}
						}
					}
					if (pPy.m_PeeCnt >= 3)
						return 39;
					if (m_PlayCount <= 1)//첫번째 턴
						return 37;
					if (m_PlayCount == pPy.m_Bbak_LastTurn+2) //이전에 뻑 먹은
						return 38;
					if (m_PlayCount < Applet.playTurnMaxCount) {
						
						return 36;
					}
					pPy.m_ChoCard[0] = 100;
					return 34;
				}

				//currently selected card don't have pair
				if (CardValue[m_BCard[cardTarget].backCard[0].card] == CardValue[m_BCard[cardTarget].backCard[1].card]) {
					pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[1].card;
				} else {
					if (pPy.m_ComOrPeople == 0) {
						pPy.m_ChoCard[0] = pPy.ComSelectCardByTwo(m_Player[0]
								, m_BCard[cardTarget].backCard[0].card, m_BCard[cardTarget].backCard[1].card);
						pPy.m_NotChoBack2 = (pPy.m_ChoCard[0] == m_BCard[cardTarget].backCard[0].card)
								? m_BCard[cardTarget].backCard[1].card : m_BCard[cardTarget].backCard[0].card;
					} else {
						pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;
						pPy.m_ChoCard[1] = m_BCard[cardTarget].backCard[1].card;
						return 48;
					}
				}
				return 33;
			} else if (cardTmp == 1) {
				pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;

				// 낸 패와 뒤집은 패가 같은 달
				if (pPy.m_SelCard >> 2 == pPy.m_TurCard >> 2) {
					if (m_PlayCount < Applet.playTurnMaxCount) {
						
						return 35;
					}
				}
		
				return 33;
			}
		}
		
		return 34;
	}

	/**
	 * Moves the cards the turn earned from the board into m_PicCard with their board positions for
	 * the pickup animation. After a 36 to 38 turnup nothing is taken, and the stacks are
	 * straightened and m_MkCk[6] set. Otherwise bonus cards, then the played card's month, then
	 * the turned card's month are collected.
	 */
	public void GOSTOP_CheckPickup() {
		int cardTarget;
		int cardTemp;

		pPy = m_Player[m_CurPlayer];
		if(m_TurnupState == 36 || m_TurnupState == 37 || m_TurnupState == 38) {
			pPy.m_MkCk[6]=1;
			for (int i = 0; i < 12; i++) {
				if (m_BCard[i].backCard[2].card != 100) {
					for (int j = 0; j < 8; j++) {
						
						BACKCARD_PART backCardPart=m_BCard[i].backCard[j];
						backCardPart.off_x = backCardPart.off_y = 0;
						m_BCard[i].backCard[j].angle = 0;
				        	
					}
				}
			}
			return;
		}
		// take bonus cards on the board
		for (cardTarget = 0; cardTarget < 12; cardTarget++) {
			if (m_BCard[cardTarget].backCard[0].card >= 48 && m_BCard[cardTarget].backCard[0].card < 52) {
				pPy.SetPickupCard(m_BCard[cardTarget].backCard[0].card, cardTarget, 0
						, m_BCard[cardTarget].backCard[0].off_x, m_BCard[cardTarget].backCard[0].off_y, m_BCard[cardTarget].backCard[0].angle);
				m_BCard[cardTarget].backCard[0].card = 100;
			}
		}
		if (pPy.m_SelCard != 100) {
			for (cardTarget = 0; cardTarget < 12; cardTarget++) {
				if (m_BCard[cardTarget].backCard[0].card / 4 != pPy.m_SelCard / 4)
					continue;

				cardTemp = GetBackCount(cardTarget); //check Card Field
				// Two or four cards: the whole slot is taken. Four cards whose third layer is not
				// the played card, with no bomb flag, also raise m_ThreeFlag.
				if (cardTemp == 4 || cardTemp == 2) { //four or two
					// 네장이 선택된 패와는 다른것일때, AND , 폭탄이 나지 않았을때
					if (cardTemp == 4 && m_BCard[cardTarget].backCard[2].card != pPy.m_SelCard
							&& pPy.m_BombFlag == 0) 	pPy.m_ThreeFlag++;
					for (int j = 0; j < 8; j++) {
						pPy.SetPickupCard(m_BCard[cardTarget].backCard[j].card, cardTarget, j
								, m_BCard[cardTarget].backCard[j].off_x, m_BCard[cardTarget].backCard[j].off_y, m_BCard[cardTarget].backCard[j].angle);
						m_BCard[cardTarget].backCard[j].card = 100;
					}
				} else if (cardTemp == 3) {
					if (pPy.m_NotChoBack1 != 100)
						pPy.PickupBackCard(m_BCard[cardTarget], pPy.m_NotChoBack1);
					else
						pPy.PickupBackCard(m_BCard[cardTarget], m_BCard[cardTarget].backCard[0].card);
				}
			}
		}

		// A no-match turnup (34) leaves the turned card on the board.
		if (m_TurnupState == 34) {
			m_PickupCount = pPy.GetPickupCardCount();
			pPy.SortPickupCard(throwCardBuf, throwCardCount);
			return;
		}
		if (pPy.m_TurCard != 100) {
			for (cardTarget = 0; cardTarget < 12; cardTarget++) {
				if (m_BCard[cardTarget].backCard[0].card / 4 != pPy.m_TurCard / 4)
					continue;
				cardTemp = GetBackCount(cardTarget);
				if (cardTemp == 4 || cardTemp == 2) {
					if (cardTemp == 4)	pPy.m_ThreeFlag++;
					for (int j = 0; j < 8; j++) {
						pPy.SetPickupCard(m_BCard[cardTarget].backCard[j].card, cardTarget, j
								, m_BCard[cardTarget].backCard[j].off_x, m_BCard[cardTarget].backCard[j].off_y, m_BCard[cardTarget].backCard[j].angle);
						m_BCard[cardTarget].backCard[j].card = 100;
					}
				} else if (cardTemp == 3) {
					if (pPy.m_NotChoBack2 != 100)
						pPy.PickupBackCard(m_BCard[cardTarget], pPy.m_NotChoBack2);
					else
						pPy.PickupBackCard(m_BCard[cardTarget], m_BCard[cardTarget].backCard[0].card);
				}
			}
		}

		// Before the last turn, 31 sets the equal flag and 35 the kiss flag, which later take
		// cards from the opponent; com_KissCnt counts the latter.
		if (m_PlayCount < Applet.playTurnMaxCount) {
			if (m_TurnupState == 31)		pPy.m_EqualFlag = 1;
			if (m_TurnupState == 35) {
				pPy.m_KissFlag = 1;
				com_KissCnt++;
			}
		}
		m_PickupCount = pPy.GetPickupCardCount();
		pPy.SortPickupCard(throwCardBuf, throwCardCount);
	}

	/**
	 * Animates the turned card's flight by m_BeforeState and, once the board settles, plays the
	 * event animation at the slot. A bonus turnup (30) returns to 26 to turn up another card; 37
	 * to 39 go to event states 87 to 89, 48 to prompt 52, and the rest to 27.
	 */
	public int GOSTOP_ControlTurnUpThrow() {
		pPy = m_Player[m_CurPlayer];

		switch (m_BeforeState) {
			case 30:
				if (m_tick_state == 1)
					m_BigCard.StartAni(0);
				if (m_BigCard.Update(m_CurPlayer) == 0) {
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					Applet.SetVoiceSound(pPy.gameCha.m_style, 53, 2, 0L, 0);
				}
				if (cardSendMoveState == CARD_SEND_MOVE_FINISH) {
					cardSendMoveState = CARD_SEND_MOVE_NONE;
					return 26;
				}
				break;

			case 31:
			case 32:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				if (m_tick_state == 1)
					m_BigCard.StartAni(0);
				if (m_BigCard.Update(m_CurPlayer) == 0) {
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					if (m_BeforeState >= 36 && m_BeforeState <= 39) {
						Sound.VibrationSet(40, 600);
					}
				}

				if (cardSendMoveState == CARD_SEND_MOVE_FINISH) {
					byte aniId = 0;
					switch (m_BeforeState) {
						case 31:	aniId = 29;	break;
						case 32:	aniId = 37;	break;
						case 35:	aniId = 30;	break;
						case 36:	aniId = 31;	break;
						case 37:	aniId = 32;	break;
						case 38:	aniId = 33;	break;
						case 39:	aniId = 34;	break;
					}
					SetAniEvent(m_CurPlayer, aniId, m_BCard[pPy.m_SelBackIndex].x, m_BCard[pPy.m_SelBackIndex].y, 0);

					cardSendMoveState = CARD_SEND_MOVE_NONE;
					if (m_BeforeState == 37) {
						
						return 87;
					} else if (m_BeforeState == 38) {
						
						return 88;
					} else if (m_BeforeState == 39) {
						
						return 89;
					}
					
					return 27;
				}
				break;
			case 33:
			case 34:
			case 48:
				if (m_tick_state == 1)
					m_BigCard.StartAni(0);
				if (m_BigCard.Update(m_CurPlayer) == 0)
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);

				if (cardSendMoveState == CARD_SEND_MOVE_FINISH) {
					cardSendMoveState = CARD_SEND_MOVE_NONE;
					if (m_BeforeState == 48)
						return 52;
					
					return 27;
				}
				break;
			default:
				break;
		}
		
		return m_PlayState;
	}

	/**
	 * Applies the turnup outcome: hero statistics, gauge +3 for 32 and +2 for the other listed
	 * outcomes, payments of 5 or 10 for 37 and 38, and an immediate win of 20 points for 39.
	 * Everything else continues to pickup (40).
	 */
	public int GOSTOP_ControlTurnup_End() {
		switch (m_TurnupState) {
			case 31:
			case 32:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39: {
				GamePlayer player = m_Player[m_CurPlayer];
				if (m_CurPlayer == 0) {
					if (m_TurnupState == 31)
						CharacterManager.heroData.count_eat_two++;
					else if (m_TurnupState == 32)
						CharacterManager.heroData.count_eat_bbak++;
					else if (m_TurnupState == 35)
						CharacterManager.heroData.count_eat_self++;
				}

				if (m_TurnupState == 32)
					PushDrawGageIncrease(3);
				else
					PushDrawGageIncrease(2);//카드를 놓았을때에 gage증가

				if (m_TurnupState == 37) {
					PY_SubtractMoney(5);
				} else if (m_TurnupState == 38) {
					PY_SubtractMoney(10);
				} else if (m_TurnupState == 39) {
					player.RecordScore(20);
					CheckScoreMoney(1);

					g_EndFlag = 2;
					
					return 82;
				}
				return 40;
			}
			default:
				return 40;
		}
	}

	/**
	 * State 79 offers go/stop when the score first reaches 7 or, after a go, rises above the score
	 * at the last offer; the human gets prompt 50 and the computer 57. Otherwise the turn ends
	 * (14). On the last turn the computer always stops.
	 */
	public int GOSTOP_ControlGoOrStop() {
		pPy = m_Player[m_CurPlayer];
		switch (m_PlayState) {
			case 79:
				PY_GetScore((m_CurPlayer == 0) ? 1 : 0, 255);// 상대방 점수
				
				if (pPy.m_GoCnt == 0) {
					PY_GetScore(m_CurPlayer, 255);
					pPy.m_ScoreOld = pPy.m_VScore;
					if (pPy.m_VScore >= 7) {
						
						if (pPy.m_PlayerNum == 0)	return 50;
						else						return 57;
					}
				} else {
					PY_GetScore(m_CurPlayer, 255);
					if (pPy.m_VScore > pPy.m_ScoreOld) {
						pPy.m_ScoreOld = pPy.m_VScore;
						if (pPy.m_PlayerNum == 0)
							return 50;
						else 	return 57;
					}
				}
				return 14;

			case 57:
				int nYesOrNo = (m_PlayCount < Applet.playTurnMaxCount) ? PY_GetComGoStop() : 1;
				
				if (nYesOrNo == 0) {
					pPy.m_GoPoint = m_PlayCount;
					pPy.m_GoCnt++;
					return 80;
				}
				else 	return 81;
		}
		return m_PlayState;
	}

	/**
	 * Checks scoring events in priority order and returns the first state found: set events 58 to
	 * 60 and 65 to 68, near-set states 69 to 72, opponent flags 74 to 77, owed take flags (state
	 * 3, resuming at 44), mission 62, then go/stop (53, 55, 56 or 79). nPressFlag 1 or
	 * bTakeCardMode skip the go/stop part and return 12.
	 */
	public int GOSTOP_ControlCalculation(int nPressFlag) {

		int nPoint;
		pPy = m_Player[m_CurPlayer];
		int nRet = pPy.CheckGwang();
		if (nRet == 3) {
			
			return 58;
		}
		if (nRet == 4) {
			
			return 59;
		}
		if (nRet == 5) {

			
			return 60;
		}
		nPoint = pPy.CheckGodolee();
		if (nPoint == 3) {
			
			return 65;
		}
		if (nPoint == 2)
		{
			
			return 69;
		}
		nPoint = pPy.CheckDan(3);
		if (nPoint == 3) {
            
			
			return 66;
		}
		if (nPoint == 2)
		{

			
			return 70;
		}
		nPoint = pPy.CheckDan(4);
		if (nPoint == 3) {
            
			
			return 67;
		}
		if (nPoint == 2) {

			
			return 71;
		}
		nPoint = pPy.CheckDan(5);
		if (nPoint == 3) {
            
			
			return 68;
		}
		if (nPoint == 2) {

			
			return 72;
		}
		
		for (int i = 0; i < 4; i++) {

			for (int j = 0; j < 2; j++) {

				// The flag is replaced by minus the other player's GetCardCount(i), and storeVal
				// records which player had it.
				if (m_Player[j].m_MkCkFlg[i + 2] < -3) {
					m_Player[j].m_MkCkFlg[i + 2] = -m_Player[(j + 1) % 2].GetCardCount(i);
					storeVal = j;
					
					return 74 + i;

				}
			}
		}

		if (nPressFlag == 0 && (pPy.m_BombFlag != 0 || pPy.m_ThreeFlag != 0 || pPy.m_KissFlag != 0 
				|| pPy.m_EqualFlag != 0 || pPy.m_AllFlag != 0 || pPy.m_BonusFlag != 0)) {
			if (pPy.m_SelfThreeFlag == 1)	pPy.m_SelfThreeFlag = 0;
			// For the computer with the block-pee stage skill, owed takes are cancelled and the
			// defence icon shows for 30 ticks.
			if(m_CurPlayer == 1 && stageSkillUse[SkillBox.STAGE_SKILL_KIND_BLOCK_PEE]>0){
				pPy.m_BombFlag = 0;//폭탄발동여부
				pPy.m_ThreeFlag = 0;
				pPy.m_KissFlag = 0;//키스발동여부
				pPy.m_EqualFlag = 0;
				pPy.m_AllFlag = 0;
				pPy.m_BonusFlag = 0;
				pPy.m_SelfThreeFlag = 0;
				skillDefenceTick=30;
				return 79;
			}else{
				m_NextState = 44;
				return 3;
			}
		}
		if(pPy.CheckMissionSuccess(m_Mission)==1)
			return 62;

		if(!bTakeCardMode &&  nPressFlag != 1)
		{

			// First go check: 7 points offers the stop (55) unless card 32 is among kind 6, in
			// which case the 53/56 question is asked once per round through bAsk_10_pee. Below 7
			// the question is asked when moving card 32 would reach 7: +1 with five or more kind-6
			// cards, else +2.
			if (pPy.m_GoCnt == 0) {
				int nMoney = PY_GetScore(m_CurPlayer, 255);
				
				if (nMoney >= 7)
					{
					if (pPy.GetCardRelativeIndex(6, 32) == -1) {
						pPy.m_GoFirstPoint = m_PlayCount;
						
						return 55;
					} else
					{
						if (!pPy.bAsk_10_pee) {
							pPy.bAsk_10_pee = true;
							if (m_CurPlayer == 0)
								return 53;
							else
								return 56;
						}
					}
				} else {
					if (pPy.GetCardRelativeIndex(6, 32) != -1 && nMoney + ((pPy.GetCardCount(6) >= 5) ? 1 : 2) >= 7) {
						if (!pPy.bAsk_10_pee) {
							pPy.bAsk_10_pee = true;
							if (m_CurPlayer == 0)
								return 53;
							else
								return 56;
						}
					}
				}
			} else {
				if (pPy.GetCardRelativeIndex(6, 32) >= 0 && !pPy.bAsk_10_pee) {
					pPy.bAsk_10_pee = true;
					if (m_CurPlayer == 0)
						return 53;
					else
						return 56;
				}
			}
			
			return 79;
		} else {
			
			return 12;
		}
	}

	/**
	 * State 40 waits one tick and 41 runs the pickup until it ends. An empty board before the last
	 * turn leads to 42 first; then both players record their captures, and scoring starts through
	 * 43.
	 */
	public int GOSTOP_ControlPickup() {
		if (m_PlayState == 40)		return 41;

		int nRet = ControlCardPicup();
		if (nRet >= 0)		return m_PlayState;
		else {
			if (m_PlayState != 42) {
				if (m_PlayCount < Applet.playTurnMaxCount && GetBackCardLayCount() == 0)
					return 42;
			} else if (m_PlayCount < Applet.playTurnMaxCount) {
				PushDrawGageIncrease(2);
			}
			m_Player[0].RecordEatCard();
			m_Player[1].RecordEatCard();

			throwCardCount = 0;
			return 43;
		}
	}

	/**
	 * Polled while an event state is active. It counts hero statistics and returns the state to
	 * continue with, mostly 44 (scoring again).
	 */
	public int GOSTOP_ControlEvent() {
		GamePlayer player = m_Player[m_CurPlayer];
		if (m_CurPlayer == 0) {
			switch (m_PlayState) {
				case 60:
					CharacterManager.heroData.count_gwang_5++;
					if (m_PlayCount < 10) {
						CharacterManager.heroData.count_5gwang_in_5turn++;
					}
					break;
				case 65:
					CharacterManager.heroData.count_godory++;
					break;
				case 66:
					CharacterManager.heroData.count_Chungdan++;
					break;
				case 67:
					CharacterManager.heroData.count_Hongdan++;
					break;
				case 68:
					CharacterManager.heroData.count_chodan++;
					break;
				case 62:
					CharacterManager.heroData.count_mission_main++;
					break;
				case 80:
					CharacterManager.heroData.count_go++;
					break;
			}

			if (player.m_GoCnt == 3) {
				CharacterManager.heroData.count_go_3_over++;
			} else if (player.m_GoCnt == 7) {
				CharacterManager.heroData.count_go_7_over++;
			}

		}

		switch (m_PlayState) {
			case 58:
			case 59:
			case 60:
				// Gwang events raise the gauge by 2, 3 or 4. With the hero's gwang skill, each
				// state from 58 to the current one not yet used doubles both multipliers, so going
				// straight to 60 doubles three times (8x). Any new doubling leads to the one-card
				// take 94.
				PushDrawGageIncrease(2 + (m_PlayState - 58));
				if (m_CurPlayer == 0
						&& CharacterManager.heroData.heroSkill_gwang > 0) {
					boolean find = false;
					// every state from 58 up to the current one doubles the multipliers only once per game
					for (int i = 58; i <= m_PlayState; i++) {
						if ((gwangSpecialCheck & (0x0001 << (i - 58))) == 0) {
							gwangSpecialCheck |= 0x0001 << (i - 58);
							player.m_itemMulty *= 2;
							player.itemMulty_gwang *= 2;
							find = true;
						}
					}
					if (find) {
						specialClothTakePeeKind = m_PlayState;
						return 94;
					} else {
						return 44;
					}
				} else {
					return 44;
				}
			case 69:
			case 70:
			case 71:
			case 72:
			case 73:
				return 44;
			case 56: {
				player.SetGetCard(32, 1);
				player.CardDelete_Kind(6, 32);
			}
			return 44;
			case 83:
				TouchSetting(0);
				return 54;
			case 55:
				if (player.m_GoCnt == 0 && m_Player[(m_CurPlayer + 1) % 2].m_GoCnt > 0) {
					SetAniEvent(m_CurPlayer, 19, 0, 0, 0);
				}
				if (m_CurPlayer == 0 && m_PlayCount < 4) {
					CharacterManager.heroData.count_turn_2++;
				}
				return 79;
			case 65:
			case 66:
			case 67:
			case 68:
				// Set events raise the gauge by 3, and with endless item 4 the hero's multipliers
				// double.
				PushDrawGageIncrease(3);
				if (m_CurPlayer == 0 && Applet.skillBox.GetEndlessItemCount(4) > 0) {
					if (m_PlayState == 65) {
						player.m_itemMulty *= 2;
						player.itemMulty_Special *= 2;
					} else {
						player.m_itemMulty *= 2;
						player.itemMulty_Special *= 2;
					}
				}
				break;
			case 62:
				break;
			case 61:
				m_Mission[9] = 1;
				gameProStep = 1;
				return 0;
			case 80:
				return 14;
			case 81:
			case 82:
				return 45;
			case 84:
			case 85:
				// States 84 and 85 multiply the hero's item multiplier by the event's restore
				// value when skill 4 is selected, then resume at m_StoreState.
				if (gameEvent.restoreVal > 0 && Applet.skillBox.curSelectSkill == 4) {
					m_Player[0].m_itemMulty *= gameEvent.restoreVal;
					m_Player[0].GetScore(255);
				}
				return m_StoreState;
			case 86:
			case 87:
			case 88:
			case 89:
			case 91:
				return 27;
			case 90:
				return 1;
			default:
				return m_PlayState;
		}

		return 44;
	}

	/**
	 * Prompts wait for input; inputProcess leaves them through DelayState_Out.
	 */
	public int GOSTOP_ControlMessage() {
		return m_PlayState;
	}

	// ================================================================================
	// 맞추기
	// ================================================================================
	public int GetBackIndexByOrder(int order) {
		// Returns the slot of the order-th occupied slot, counting from 0, or -1 when fewer slots
		// are occupied.
		int i, k;

		k = 0;
		for (i = 0; i < 12; i++) {
			if (m_BCard[i].backCard[0].card == 100)
				continue;
			if (order <= k)
				return i;
			k++;
		}
		return -1;
	}

	/**
	 * Counts layers holding an ordinary card below 48; empty layers (100) and bonus cards are
	 * skipped.
	 */
	public int GetBackCount(int i) {
		int j, u;

		u = 0;
		for (j = 0; j < 8; j++) {
			if (m_BCard[i].backCard[j].card >= 48)
				continue;
			u++;
		}
		return u;
	}

	public int GetBackCardLayCount() {
		int i, u;
		u = 0;
		for (i = 0; i < 12; i++) {
			if (m_BCard[i].backCard[0].card == 100)
				continue;
			u++;
		}
		return u;
	}

	/**
	 * Returns 12 when all slots are occupied.
	 */
	public int GetBackFirstEmptyIndex() {
		int i;
		for (i = 0; i < 12; i++) {
			if (m_BCard[i].backCard[0].card == 100)
				break;
		}
		return i;
	}

	/**
	 * Slot holding card c on any layer, or the first empty slot.
	 */
	public int GetBackCardLayIndexByCard(int c) {
		int i, j;

		for (i = 0; i < 12; i++) {
			for (j = 0; j < 8; j++) {
				if (m_BCard[i].backCard[j].card == c) {
					return i;
				}
			}
		}
		return GetBackFirstEmptyIndex();
	}

	/**
	 * Advances the pickup animation: each card moves for three ticks, then goes to the player's
	 * captures and leaves m_PicCard. Returns -1 once slot 0 is empty, after resetting the buffer.
	 */
	public int ControlCardPicup() {
		int i;
		GamePlayer pPy = m_Player[m_CurPlayer];

		if (m_PickupCount >= 0) {
			for (i = m_PickupCount; i >= 0; i--) {
				if (pPy.m_PicCard[i] == 100)
					continue;
				pPy.m_PicCard_Count[i]++;
				if (pPy.m_PicCard_Count[i] <= 2)
					continue;
				PY_SetGetCardX(pPy.m_PicCard[i], 0);
				pPy.m_PicCard[i] = 100;
				m_PickupCount--;
			}
			if (pPy.m_PicCard[0] == 100) {
				m_PickupCount = -1;
			} else {
				if (pPy.m_PickupCheckTick == 0)
					Sound.SetEf(11, 1);
			}
			pPy.m_PickupCheckTick++;
		}

		if (m_PickupCount < 0) {
			pPy.InitPicCards();
		}
		return m_PickupCount;
	}

	/**
	 * As ControlCardPicup, but for cards taken from the opponent, which fly for six ticks and go
	 * through TakeCard_Send_MyEatCard.
	 */
	public int ControlCardTake() {
		int i;
		GamePlayer pPy = m_Player[m_CurPlayer];

		if (m_PickupCount >= 0) {
			for (i = m_PickupCount; i >= 0; i--) {
				if (pPy.m_PicCard[i] == 100)
					continue;
				pPy.m_PicCard_Count[i]++;

				if (pPy.m_PicCard_Count[i] > 5) {
					pPy.TakeCard_Send_MyEatCard(pPy.m_PicCard[i]);
					pPy.m_PicCard[i] = 100;
					m_PickupCount--;
				}
			}
			if (pPy.m_PicCard[0] == 100) {
				m_PickupCount = -1;
			} else {
				if ((pPy.m_PickupCheckTick == 0))
					Sound.SetEf(11, 1);
			}
			pPy.m_PickupCheckTick++;
		}

		if (m_PickupCount < 0) {
			pPy.InitPicCards();
		}
		return m_PickupCount;
	}

	/**
	 * Starts each taken card at its place in the opponent's captured row. The centre is packed as
	 * x in the low 16 bits and y in the high 16 bits of m_PicCard_back_stack, and back_index -1
	 * tells DrawPickupCard to use it. Mode 0 uses the pee row, 1 the row of m_TakeCardKind and 2
	 * each card's own row; u counts cards that raise the gauge.
	 */
	public void SetTakeCardInitPosition(GamePlayer pPlayer, int mode) {
		int gKind = 0;
		int i, u;

		GamePlayer pOtherPlayer = pPlayer.OtherPlayer;

		if (mode == 0)
		{
			m_PickupCount = pPlayer.GetPickupCardCount();
			u = 0;
			for (i = 0; i <= m_PickupCount; i++) {
				int x = EatedCardByIndex_x((m_CurPlayer + 1) % 2, 3, pOtherPlayer.m_PicCard_back_index[i]);
				int y = EatedCardByIndex_y((m_CurPlayer + 1) % 2, 3, pOtherPlayer.m_PicCard_back_index[i]);
				x += cons.smallCard_width_half;
				y += cons.card_height_half;
				// Example: x 120 and y 300 pack to 120 | (300 << 16).
				pPlayer.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
				pPlayer.m_PicCard_back_index[i] = -1;

				if (pOtherPlayer.m_PicCard[i] < 52 && CardValue[pOtherPlayer.m_PicCard[i]] > 1)
					u++;
			}

		} else if (mode == 1)
		{
			u = 0;
			m_PickupCount = pPlayer.GetPickupCardCount();
			for (i = 0; i <= m_PickupCount; i++) {
				switch (m_TakeCardKind) {
					case 0:
					case 6:
						gKind = 1;
						break;
					case 1:
					case 2:
					case 3:
					case 7:
						gKind = 2;
						break;
					case 4:
					case 8:
						gKind = 3;
						break;
					case 5:
						gKind = 0;
						break;
					default:
						break;
				}
				int x = EatedCardByIndex_x((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				int y = EatedCardByIndex_y((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				x += cons.smallCard_width_half;
				x += cons.card_width_half;
				y += cons.card_height_half;
				pPlayer.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
				pPlayer.m_PicCard_back_index[i] = -1;

				if (m_TakeCardKind == 5 || m_TakeCardKind == 4)
					u++;
			}

		} else if (mode == 2)
		{
			u = 0;
			m_PickupCount = pPlayer.GetPickupCardCount();
			for (i = 0; i <= m_PickupCount; i++) {
				gKind = GetCardGroup(CardValue[pPlayer.m_PicCard[i]]);
				if (gKind == 0 || (gKind == 3 && CardValue[pPlayer.m_PicCard[i]] > 1))
					u++;
				int x = EatedCardByIndex_x((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				int y = EatedCardByIndex_y((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				x += cons.smallCard_width_half;
				x += cons.card_width_half;
				y += cons.card_height_half;
				pPlayer.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
				pPlayer.m_PicCard_back_index[i] = -1;
			}

		} else {
			u = 0;
		}

		if (u > 0)
			PushDrawGageIncrease(u);
	}

	/**
	 * X of the index-th card in a player's captured row of group gKind. Cards sit smallCard_width
	 * - gap apart until the row holds more than the shrink count, then width / (count + 1).
	 * Example, layout 0 group 1 with 6 cards: 6 > 4, so gap = 130 / 7 = 18 and index 3 sits at 95
	 * + 54 = 149.
	 */
	public int EatedCardByIndex_x(int eater, int gKind, int index) {
		int x = EAT_CARD_OFF_X[board_style][gKind];
		int cnt;
		int gap;

		GamePlayer pPlayer = m_Player[eater];

		if (gKind == 0) {
			cnt = pPlayer.GetSpecialCardCount(0);
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][0];

			if (cnt > EAT_CARD_SHRINK_CNT[board_style][0]) {
				gap = EAT_CARD_OFF_WIDTH[board_style][0] / (cnt + 1);
			}

			x += (index * gap);
		} else if (gKind == 1) {
			cnt = pPlayer.GetCardCount(6);
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][1];
			if (cnt > EAT_CARD_SHRINK_CNT[board_style][1]) {
				gap = EAT_CARD_OFF_WIDTH[board_style][1] / (cnt + 1);
			}
			x += (index * gap);

		} else if (gKind == 2) {
			cnt = pPlayer.GetCardCount(7);
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][2];
			if (cnt > EAT_CARD_SHRINK_CNT[board_style][2]) {
				gap = EAT_CARD_OFF_WIDTH[board_style][2] / (cnt + 1);
			}
			x += (index * gap);
		} else {
			cnt = pPlayer.GetPeeCardCount();
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][3];
			if (board_style == 0) {
				// two rows: the index wraps after half of the shrink count
				index %= (EAT_CARD_SHRINK_CNT[board_style][3] >> 1);
				if (cnt > EAT_CARD_SHRINK_CNT[board_style][3]) {
					gap = EAT_CARD_OFF_WIDTH[board_style][3] / ((cnt >> 1) + 1);
				}

			} else if (board_style == 1) {
				if (cnt > EAT_CARD_SHRINK_CNT[board_style][3]) {
					gap = EAT_CARD_OFF_WIDTH[board_style][3] / (cnt + 1);
				}
			}

			x += (index * gap);
		}
		return x;
	}

	/**
	 * Row y. Layout 1 moves group 0 down half a card and group 2 down one row, and splits group 3
	 * into two rows at index 7 (half of 14) or at half the cards when more than 14. The pee count
	 * comes from pPy.
	 */
	public int EatedCardByIndex_y(int eater, int gKind, int index) {
		int y = 1;
		if (gKind == 0) {
			if (board_style == 1) {
				y += (cons.smallCard_height_half);
			}
		} else if (gKind == 2) {
			if (board_style == 1) {
				y += EAT_CARD_GAP_Y;
			}
		} else if (gKind == 3) {
			if (board_style == 1) {
				int cnt = pPy.GetPeeCardCount();
				if (cnt <= EAT_CARD_SHRINK_CNT[board_style][3]) {
					if (index >= (EAT_CARD_SHRINK_CNT[board_style][3] >> 1))
						y += EAT_CARD_GAP_Y;
				} else {
					if (index >= (cnt >> 1))
						y += EAT_CARD_GAP_Y;
				}
			}
		}
		y += QY[eater == 0 ? QY_EATCARD_USER : QY_EATCARD_COM];
		return y;

	}

	/**
	 * Position of card in throwCardBuf, or -1; ids from 52 up are never there.
	 */
	public int CheckInThrowCard(int card) {
		int i;

		if (card >= 52)
			return -1;
		for (i = 0; i < throwCardCount; i++) {
			if (throwCardBuf[i] == card) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 2 when the card is one of the three mission cards, else 0.
	 */
	public int CheckMissionCard(int card) {
		int i;
		int val = 0;

		for (i = 0; i < 3; i++) {
			if (m_Mission[i] == card) {
				val = 2;
				break;
			}
		}
		return val;
	}

	/**
	 * Prices the current player's score. SetScore gets the product of the drawn-round, push,
	 * straight-win, gauge, item, action and betting multipliers, and the result times m_DefMoney
	 * goes into storeScore. Player 1 reads the gauge as -pushDrawGage, and straight wins count
	 * only when player 0 won last and holds endless item 2.
	 */
	public long CheckScoreMoney(int kind) {
		GamePlayer player = m_Player[m_CurPlayer];

		int straightbat = 0;

		if (m_BeforeWinner == 0 && Applet.skillBox.GetEndlessItemCount(2) > 0) {
			straightbat = m_calcStraightWin;
		} else {
			straightbat = 0;
		}

		int vScore = player.m_VScore;

		if (m_CurPlayer == 0) {
			pushDrawGageMult = StageGageDegreeMult(pushDrawGage);
		} else {
			pushDrawGageMult = StageGageDegreeMult(-(pushDrawGage));
		}

		storeScore = player.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
				* ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1)
				* ((straightbat < 2) ? 1 : straightbat)
						* pushDrawGageMult
						* player.m_itemMulty // 특수배수
						* player.itemMulty_act * m_sexyBatMulty, vScore, kind) * m_DefMoney;
		return storeScore;
	}

	/**
	 * Starts an event animation, and -1 stops the current one. With endless item 3, animations 29,
	 * 30 and 35 to 37 raise the hero's action multiplier by one.
	 */
	public void SetAniEvent(int who, int aniKind, int param1, int param2, int param3) {
		if (aniKind == -1) {
			gameEvent.ForceExit();
		} else {
			if (m_CurPlayer == 0
					&& (aniKind == 37 || aniKind == 36 || aniKind == 35)
					&& Applet.skillBox.GetEndlessItemCount(3) > 0) {
				pPy.itemMulty_act++;
			} else if (m_CurPlayer == 0 && (aniKind == 30 || aniKind == 29)
					&& Applet.skillBox.GetEndlessItemCount(3) > 0) {
				pPy.itemMulty_act++;
			}
			gameEvent.Set(this, who, aniKind, param1, param2, param3);
		}

	}

	// ***********************************************************
	public boolean EVE_Control() {
		// Advances the event. When it finishes in end state 81 or 82, the round's popup or result
		// process starts.
		if (gameEvent.Run(this, 0)) {
			if (m_PlayState == 82 || m_PlayState == 81)
			{
				if (m_CurPlayer == 0 && m_Player[0].CheckMissionChance(chanceMissionKind, m_PlayCount) == 1) {
					ChangeProcessState(30);
				} else {
					if (Applet.dayMission.UpdateResult()) {
						ChangeProcessState(31);
					} else {
						ChangeProcessState(51);
					}
				}
			}

			return true;
		}
		return true;
	}

	public void EVE_Draw() {
		if (gameEvent.bAction == false) {
			return;
		}
		gameEvent.Draw(this);
	}
	
	
	//# Big카드 움직임 설정
	public void SetBigCard_Move(int cardNo,
			      int startIdx, int endIdx,
			      int beforeAlign, int curAlign)
	{
		
		//###################
		//	StartPos
		//###################
		int SPosX, SPosY;
		
		//## Dumy카드
		if(startIdx==2)
		{
			// Deck position: the deck is drawn offset by (60 - m_CardCur) / 2 so it rises as it
			// shrinks; at cursor 28 the offset is 16. The start and end of a swap flight each come
			// from the deck (2), a board slot (3) or a hand.
			int deckOffset= (60-m_CardCur)/2;
			SPosX		= dumy_x - deckOffset;
			SPosY		= dumy_y - deckOffset;
		}
		//## 바닥 카드 위치
		else if(startIdx==3)
		{
			SPosX		= m_BCard[beforeAlign].x;
			SPosY		= m_BCard[beforeAlign].y;
		}
		else if (board_style!=0 && startIdx!=1)
		{
			// Two-row hand of layout 1 for player 0: columns = (count + 1) / 2, spaced by the
			// screen's budget divided by the columns but at most bigCard_width + 5. Example,
			// default screen with 9 cards: 5 columns at 260 / 5 = 52, so position 7 is column 2,
			// row 1.
			int x = hasCardPosX + cons.bigCard_width_half;
			int y = hasCardPosY + cons.bigCard_height_half;
			int width;
			
			if(Applet.lcd_kind==0)
			{
				width= (cons.bigCard_width+5);
				if(m_Player[startIdx].m_CardCount>6)
				{
					width = 155/((m_Player[startIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else if(Applet.lcd_kind == 2)
			{
				width = (cons.bigCard_width+5);
				if(m_Player[startIdx].m_CardCount>6)
				{
					width = 310/((m_Player[startIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else
			{
				width= (cons.bigCard_width+5);
				if(m_Player[startIdx].m_CardCount>6)
				{
					width = 260/((m_Player[startIdx].m_CardCount+1)>>1);
					if(width >(cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			
			SPosX	=  x + (beforeAlign%((m_Player[startIdx].m_CardCount+1)>>1))*width;
			SPosY	=  y +(beforeAlign/((m_Player[startIdx].m_CardCount+1)>>1))*(cons.bigCard_height-25);
		}
		//## 한 줄 배치
		else
		{
			// Single-row hand: the spacing narrows in steps as the hand grows, with more steps on
			// the small and large screens.
			int x = CARD_START_X + cons.bigCard_width_half;
			int width;
			if(Applet.lcd_kind==0)
			{
				if(m_Player[startIdx].m_CardCount<8)
					width = cons.bigCard_width+4;
				else if(m_Player[startIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[startIdx].m_CardCount==9)
					width = cons.bigCard_width - 5;
				else
					width = (cons.bigCard_width-9);
			}
			else if (Applet.lcd_kind==2)
			{
				if(m_Player[startIdx].m_CardCount<8)
					width = cons.bigCard_width+8;
				else if(m_Player[startIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[startIdx].m_CardCount==9)
					width = cons.bigCard_width -10;
				else
					width = (cons.bigCard_width-18);
			}
			else
			{
				if(m_Player[startIdx].m_CardCount<10)
					width = cons.bigCard_width+4;
				else
					width = (cons.bigCard_width-3);
			}
		
			SPosX 	= x + beforeAlign*width;
			SPosY	= ((startIdx==0) ?(QY[QY_POS_HAS_USER]+cons.bigCard_height_half) :((startIdx==1) ?-cons.bigCard_height_half :0));
		}
		
		
		
		//###################
		//	EndPos
		//###################
		int EPosX, EPosY;
		
		//## Dumy카드
		if(endIdx==2)
		{
			int deckOffset= (60-m_CardCur)/2;
			EPosX		= dumy_x - deckOffset;
			EPosY		= dumy_y - deckOffset;
		}
		//## 바닥 카드 위치
		else if(endIdx==3)
		{
			EPosX		= m_BCard[curAlign].x;
			EPosY		= m_BCard[curAlign].y;
		}
		else if (board_style!=0 && endIdx!=1)
		{
			int x = hasCardPosX + cons.bigCard_width_half;
			int y = hasCardPosY + cons.bigCard_height_half;
			int width;
			if(Applet.lcd_kind==0)
			{
				width= (cons.bigCard_width+5);
				if(m_Player[endIdx].m_CardCount>6)
				{
					width = 155/((m_Player[endIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else if(Applet.lcd_kind == 2)
			{
				width = (cons.bigCard_width+5);
				if(m_Player[endIdx].m_CardCount>6)
				{
					width = 310/((m_Player[endIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else
			{
				width= (cons.bigCard_width+5);
				if(m_Player[endIdx].m_CardCount>6)
				{
					width = 260/((m_Player[endIdx].m_CardCount+1)>>1);
					if(width >(cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			
			EPosX	=  x + (beforeAlign%((m_Player[endIdx].m_CardCount+1)>>1))*width;
			EPosY	=  y +(beforeAlign/((m_Player[endIdx].m_CardCount+1)>>1))*(cons.bigCard_height-25);
		
		}
		else
		{
			int x = CARD_START_X + cons.bigCard_width_half;
			int width;
			if(Applet.lcd_kind==0)
			{
				if(m_Player[endIdx].m_CardCount<8)
					width = (cons.bigCard_width+4);
				else if(m_Player[endIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[endIdx].m_CardCount==9)
					width = cons.bigCard_width - 5;
				else
					width = (cons.bigCard_width-9);
			}
			else if (Applet.lcd_kind==2)
			{
				if(m_Player[endIdx].m_CardCount<8)
					width = cons.bigCard_width+8;
				else if(m_Player[endIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[endIdx].m_CardCount==9)
					width = cons.bigCard_width -10;
				else
					width = (cons.bigCard_width-18);
			}
			else
			{
				if(m_Player[endIdx].m_CardCount<10)
					width = cons.bigCard_width+4;
				else
					width = (cons.bigCard_width-3);
			}
			EPosX 	= x + width*curAlign;
			EPosY	= ((endIdx==0) ?(QY[QY_POS_HAS_USER]+cons.bigCard_height_half) :((endIdx==1) ?-cons.bigCard_height_half :0));
		
		}
		
		
		
		//###################
		//	ImgIdx
		//###################
		//## 플레이어 0에서 출발할 때만 앞면, 그 외에는 뒷면(53)
		m_BigCard.SetCard(SPosX, SPosY, cardNo, (startIdx==0) ?cardImgIdx[cardNo] :cardImgIdx[53], -1, EPosX, EPosY, 512, m_CurPlayer, startIdx);
	}
	
	/**
	 * Starts a flying card; at most five fly at once, and further calls are dropped. sIdx is the
	 * source (0 or 1 a player's hand, 2 the deck). Style 128 flies from the deck to a hand, 64
	 * from the deck to the corner, 256 deals from the deck to a slot or hand, and anything else
	 * throws to board slot Align or, with Align -1, to the player's captured row.
	 */
	public void SetBigCard(int cardNo, int Align, int sIdx, int style)
	{
		if(m_BigCard.mCnt>=5) return;
		int deckOffset;
		GamePlayer gamePlayer = (sIdx<2) ?m_Player[sIdx] :null;
		
		
		//# 더미 -> 플레이어 패 위치
		//## 모두 카드 중심축 기준..
		if(style==128)
		{
			int SPosX,SPosY,EPosX,EPosY;
			deckOffset= (60-m_CardCur)/2;
			SPosX= dumy_x - deckOffset;
			SPosY= dumy_y - deckOffset;
			
			if (board_style!=0 && sIdx!=1)
			{
				int x = hasCardPosX + cons.bigCard_width_half;
				int y = hasCardPosY + cons.bigCard_height_half;
				int width;
				if(Applet.lcd_kind==0)
				{	
					width = (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 155/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else if(Applet.lcd_kind == 2)
				{
					width = (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 310/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else
				{
					width= (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{
						width = 260/((gamePlayer.m_CardCount+1)>>1);
						if(width >(cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				
				EPosX	=  x + (Align%((gamePlayer.m_CardCount+1)>>1))*width;
				EPosY	=  y +(Align/((gamePlayer.m_CardCount+1)>>1))*(cons.bigCard_height-25);
			}
			else
			{
				int width;
				int x = CARD_START_X + cons.bigCard_width_half;
				if(Applet.lcd_kind==0)
				{
					if(gamePlayer.m_CardCount<8)
						width = (cons.bigCard_width+4);
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-5;
					else
						width = (cons.bigCard_width-9);
				}
				else if (Applet.lcd_kind==2)
				{
					if(gamePlayer.m_CardCount<8)
						width = cons.bigCard_width+8;
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-10;
					else
						width = (cons.bigCard_width-18);
				}
				else
				{
					if(gamePlayer.m_CardCount<10)
						width = cons.bigCard_width+4;
					else
						width = cons.bigCard_width;
				}
				
				
				EPosX 	= x + width*Align;
				EPosY	= ((sIdx==0) ?(QY[QY_POS_HAS_USER]+cons.bigCard_height_half) :((sIdx==1) ?-cons.bigCard_height_half :0));
			}
			
			m_BigCard.SetCard(SPosX, SPosY, cardNo, cardImgIdx[cardNo], Align, EPosX, EPosY, style, m_CurPlayer, 2);
		}
		//# 더미 위치에서 (0,0)으로
		else if(style==64)
		{
			int SPosX,SPosY;
			deckOffset= (60-m_CardCur)/2;
			SPosX= dumy_x - deckOffset;
			SPosY= dumy_y - deckOffset;
			
			m_BigCard.SetCard(SPosX, SPosY, cardNo, cardImgIdx[cardNo], Align, 0, 0, style, m_CurPlayer, 2);
		}
		//# 더미 -> 바닥 카드 또는 플레이어 패 위치
		//## 모두 카드 중심축 기준..
		else if(style==256)
		{
			int SPosX,SPosY,EPosX,EPosY;
			deckOffset= (60-m_CardCur)/2;
			SPosX= dumy_x - deckOffset;
			SPosY= dumy_y - deckOffset;
			
			if(sIdx==2)
			{
				EPosX = m_BCard[Align].x;
				EPosY = m_BCard[Align].y;
			}
			else if (board_style!=0 && sIdx!=1)
			{
				int x = hasCardPosX + cons.bigCard_width_half;
				int y = hasCardPosY + cons.bigCard_height_half;
				int width;
				
				if(Applet.lcd_kind==0)
				{					
					width= (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 155/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else if(Applet.lcd_kind == 2)
				{
					width = (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 310/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else
				{
					width= (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{
						width = 260/((gamePlayer.m_CardCount+1)>>1);
						if(width >(cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				
				EPosX	=  x + (Align%((gamePlayer.m_CardCount+1)>>1))*width;
				EPosY	=  y +(Align/((gamePlayer.m_CardCount+1)>>1))*(cons.bigCard_height-25);
			}
			else
			{
				int width;
				
				int x = CARD_START_X + cons.bigCard_width_half;
				if(Applet.lcd_kind==0)
				{
					if(gamePlayer.m_CardCount<8)
						width = (cons.bigCard_width+4);
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-5;
					else
						width = (cons.bigCard_width-9);
				}
				else if (Applet.lcd_kind==2)
				{
					if(gamePlayer.m_CardCount<8)
						width = cons.bigCard_width+8;
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-10;
					else
						width = (cons.bigCard_width-18);
				}
				else
				{
					if(gamePlayer.m_CardCount<10)
						width = cons.bigCard_width+4;
					else
						width = cons.bigCard_width;
				}
				
				
				EPosX 	= x + width*Align;
				EPosY	= ((sIdx==0) ?(QY[QY_POS_HAS_USER]+cons.bigCard_height_half) :((sIdx==1) ?-cons.bigCard_height_half :0));
			}
			
			// Dealt cards to player 1 fly face down; the others show their face.
			m_BigCard.SetCard(SPosX, SPosY, cardNo, (sIdx!=1) ?cardImgIdx[cardNo] :cardImgIdx[53], Align, EPosX, EPosY, style, sIdx, sIdx);
		
		
		}
		//# 던지는 카드
		//## 시작: 더미(sIdx==2) 또는 플레이어 패 위치
		//## 끝: 바닥 카드 또는 먹은 카드 위치
		else 
		{
			int desPosX, desPosY, underPosX, underPosY;
			
			if( sIdx==2)
			{
				deckOffset= (60-m_CardCur)/2;
				underPosX = dumy_x - deckOffset;
				underPosY = dumy_y - deckOffset;
			}
			else
			{
				if (board_style!=0 && sIdx!=1)
				{
					int x = hasCardPosX + cons.bigCard_width_half;
					int y = hasCardPosY + cons.bigCard_height_half;
					int width;
					if(Applet.lcd_kind==0)
					{	
						width = (cons.bigCard_width+5);
						if(gamePlayer.m_CardCount>6)
						{	
							width = 155/((gamePlayer.m_CardCount+1)>>1);
							if(width > (cons.bigCard_width+5))
								width = cons.bigCard_width+5;
						}					
					}
					else if(Applet.lcd_kind == 2)
					{
						width = (cons.bigCard_width+5);
						if(gamePlayer.m_CardCount>6)
						{	
							width = 310/((gamePlayer.m_CardCount+1)>>1);
							if(width > (cons.bigCard_width+5))
								width = cons.bigCard_width+5;
						}					
					}
					else
					{
						width= (cons.bigCard_width+5);
						if(gamePlayer.m_CardCount>6)
						{
							width = 260/((gamePlayer.m_CardCount+1)>>1);
							if(width >(cons.bigCard_width+5))
								width = cons.bigCard_width+5;
						}					
					}
					
					underPosX	=  x + (gamePlayer.GetCardOrder(cardNo)%((gamePlayer.m_CardCount+1)>>1))*width;
					underPosY	=  (gamePlayer.GetCardOrder(cardNo)/((gamePlayer.m_CardCount+1)>>1))*(cons.bigCard_height-25)
					 + y;
				}else
				{
					int order   = gamePlayer.GetCardOrder(cardNo);
					int x = CARD_START_X + cons.bigCard_width_half;
					
					int width;
					if(Applet.lcd_kind==0)
					{
						if(gamePlayer.m_CardCount<8)
						width = cons.bigCard_width+4;
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-5;
					else
						width = (cons.bigCard_width-9);
					}
					else if(Applet.lcd_kind==2)
					{
						if(gamePlayer.m_CardCount<8)
							width = cons.bigCard_width+8;
						else if(gamePlayer.m_CardCount==8)
							width = cons.bigCard_width;
						else if(gamePlayer.m_CardCount==9)
							width = cons.bigCard_width-10;
						else
							width = (cons.bigCard_width-18);
					}
					else
					{
						if(gamePlayer.m_CardCount<10)
							width = cons.bigCard_width+4;
						else
							width = cons.bigCard_width;
					}
					underPosX 	= x + width*order;
					underPosY	= ((sIdx==0) ?(QY[QY_POS_HAS_USER]+cons.bigCard_height_half) :((sIdx==1) ?10 :0));
				}
				
				//## 던져진 카드 리스트에 추가
				gamePlayer.SetThrowCard(cardNo);
			}
			
			
			//# 바닥 카드 위치로
			if(Align>=0)
			{
				// Landing on an occupied slot jitters the target by up to 5 pixels each way so
				// stacked cards do not line up exactly.
				if(sIdx!=2 && m_BCard[Align].backCard[0].card!=100)
				{
					desPosX = m_BCard[Align].x + ClbUtil.Rand(10)-5;
					desPosY = m_BCard[Align].y + ClbUtil.Rand(10)-5;
				}else
				{
					desPosX = m_BCard[Align].x;
					desPosY = m_BCard[Align].y;
				}
				
				
				m_BigCard.SetCard(underPosX, underPosY, cardNo, cardImgIdx[cardNo], Align, desPosX, desPosY, style, m_CurPlayer, sIdx);
			
			}
			//# 먹은 카드 위치로
			else if (Align==-1)
			{
				desPosX = 0;
				// The target is where the next card of this card's group will sit in the current
				// player's captured row.
				if(cardNo<CardValue.length)
				{
					int BCard_Num=GetCardGroup(CardValue[cardNo]);
					desPosX = EatedCardByIndex_x(m_CurPlayer, BCard_Num, gamePlayer.GetGroupCardCount(BCard_Num));
					desPosY = (m_CurPlayer==0) ?QY[QY_EATCARD_USER] :QY[1];
				}
				else
				{
					desPosY = 0;
				}
				m_BigCard.SetCard(underPosX, underPosY, cardNo, cardImgIdx[cardNo], -1, desPosX, desPosY, style, m_CurPlayer, sIdx);
			}
		}
	}
    
    public void DrawThrowCard()
    {
        if( m_BigCard.mCnt <= 0 ) return;
        m_BigCard.Draw(m_CurPlayer);
    }
	/**
	 * Draws cards moving to the captured area. Cards taken from the opponent start at the packed
	 * position and scale down as they fly; board cards slide from their slot toward the row in
	 * three steps, straightening as they go.
	 */
	public void DrawPickupCard()
	{
		GamePlayer player;
		int targetY, yy, scale;
		int index;
		int equ_x;
		int srcX,srcY;
		player = m_Player[m_CurPlayer];
		if (m_CurPlayer == 0)
			targetY = QY[QY_EATCARD_USER] - cons.card_width_half;
		else
			targetY = QY[QY_EATCARD_COM] + cons.card_width_half;
		for (index = 0; index <= m_PickupCount; ++index) {
			if (player.m_PicCard[index] == 100)
				continue;
			if (player.m_PicCard_back_index[index] < 0) {

				equ_x = (player.m_PicCard_back_stack[index] & 0xffff);
				yy = (player.m_PicCard_back_stack[index] >> 16) & 0xffff;
				// y moves toward targetY by a twelfth of the gap per step for the first three steps
				// and a sixth from step 4. Example: targetY=200, yy=80, count 2 gives 80+10*2=100.
				if (player.m_PicCard_Count[index] < 4)
					yy += ((targetY - yy) / 12) * (player.m_PicCard_Count[index]);
				else
					yy += ((targetY - yy) / 6) * (player.m_PicCard_Count[index]);

				// Scale is 160% at step 0 and falls 10% per step, to 110% at step 5.
				scale = 100 + (6 - player.m_PicCard_Count[index]) * 10;
				srcX = cardImgIdx[player.m_PicCard[index]]%8*cons.card_width;
				srcY = cardImgIdx[player.m_PicCard[index]]/8*cons.card_height;
				Graph.DrawImageScalePart(pImgBigCard,equ_x, yy,cons.card_width, cons.card_height,srcX, srcY,0,0,0,scale,scale, 1,1, 0,0, null);
			} else {
				BACKCARD_PART card =m_BCard[player.m_PicCard_back_index[index]].backCard[player.m_PicCard_back_stack[index]];
				equ_x = card.off_x + m_BCard[player.m_PicCard_back_index[index]].x;
				yy = card.off_y + m_BCard[player.m_PicCard_back_index[index]].y;

				// Step count / 3 of the way: step 1 covers a third, step 2 two thirds.
				int x = equ_x+(EatedCardByIndex_x(m_CurPlayer,GetCardGroup(CardValue[player.m_PicCard[index]]),(player.GetGroupCardCount(GetCardGroup(CardValue[player.m_PicCard[index]])))) - equ_x)*player.m_PicCard_Count[index]/3;
				int y = yy+(EatedCardByIndex_y(m_CurPlayer,GetCardGroup(CardValue[player.m_PicCard[index]]),(player.GetGroupCardCount(GetCardGroup(CardValue[player.m_PicCard[index]])))) - yy)*player.m_PicCard_Count[index]/3;
				// the card straightens out after the first two steps of the move
				int angle = 0;
				if (player.m_PicCard_Count[index] < 2)
					angle = card.angle >> player.m_PicCard_Count[index];
				if (angle == 0)
					DrawBackCard(x - player.m_PicCard_back_stack[index] * 3, y - player.m_PicCard_back_stack[index] * 3,0,player.m_PicCard[index],0,0,0,0,true);
				else
					DrawBackCard(x, y,angle,player.m_PicCard[index],0,0,0,0,true);

			}
		}
	}

	/**
	 * Removes the top deck card: its slot becomes 100 and the cursor advances.
	 */
	public byte PY_GetTurnupCard() {
		byte card;
		card = m_GameCard[m_CardCur];
		m_GameCard[m_CardCur++] = 100;
		return card;
	}

	/**
	 * Puts a card on the board without animation. pos 100 means the first empty slot; otherwise
	 * the card goes on the first free upper layer of the slot holding card pos.
	 */
	public void PY_ChoiceSendBack(int pos, int card) {
		int i, index;

		cardSendMoveState = CARD_SEND_MOVE_ING;
		if (pos == 100) {
			for (i = 0; i < 12; ++i)
				if (m_BCard[i].backCard[0].card == 100) {
					m_BCard[i].backCard[0].card = card;
					m_SoundIndex = 10;
					SetEGXY(i);
					return;
				}
		}
		for (i = 0; i < 12; ++i) {
			for (index = 0; index < 8; ++index) {
				if (m_BCard[i].backCard[index].card == pos) {
					if (pos == 100)
					{
						m_BCard[i].backCard[index].card = card;
						m_SoundIndex = 10;
						return;
					}
					for (index = 1; index < 8; ++index) {
						if (m_BCard[i].backCard[index].card == 100) {
							m_BCard[i].backCard[index].card = card;
							break;
						}
					}
					m_SoundIndex = 8;
					SetEGXY(i);
					return;
				}
			}
		}
	}

	/**
	 * Lands a flying card. An empty slot takes it as the base card at scale 90, which
	 * Update_CardSendMove restores to 100 as a one-frame bounce. On a stack it takes the first
	 * free layer and gets a push from the flight direction, (dest - start) / 15 plus jitter, which
	 * also nudges the cards below. The landing is logged in the throw buffers.
	 */
	public void PY_SendBack_BigCard(BIG_CARD_PART card) {
		int i, k;
		int xx, yy, max, index;
		BACKCARD card0;

		cardSendMoveState = CARD_SEND_MOVE_ING;
		cardSendMoveState_tick = 0;
		// Cards bound for the captured area only start the settle check.
		if (card.mBackLay_index == -1) {
			return;
		}

		card0 = m_BCard[card.mBackLay_index];
		if (card0.backCard[0].card == 100) {
			card0.backCard[0].Reset();
			card0.backCard[0].card = card.mCard_index;
			card0.backCard[0].scale = 90;
			SetEGXY(card.mBackLay_index);
			if (m_CurrentPro == 50 && m_GameFocus == 0)
			{
				Applet.AddEffectList(6, EQX, EQY, 0, 0L, 0L);
				m_SoundIndex = 10;
			}
			return;
		}

		for (i = 0; i < 8; ++i) {
			if (card0.backCard[i].card == 100) {
				card0.backCard[i].card = card.mCard_index;


				xx = (card.mDest_x - card.mStart_x) / 15;
				yy = (card.mDest_y - card.mStart_y) / 15;
				// A strike lands harder, with jitter up to half a small card and the push clamped
				// to half a card width. A normal landing keeps three quarters of a smaller jitter,
				// e.g. 20 becomes 10 + 5 = 15.
				if (m_CardStrikePower > 0)
				{
					m_CardStrikePower = 0;
					if (xx > 0)
						xx += ClbUtil.Rand(cons.smallCard_width_half);
					else if (xx < 0)
						xx -= ClbUtil.Rand(cons.smallCard_width_half);
					else
						xx += ClbUtil.Rand(cons.smallCard_width_half)
								- (cons.smallCard_width_half >> 1);
					if (yy > 0)
						yy += ClbUtil.Rand(cons.smallCard_width_half);
					else if (yy < 0)
						yy -= ClbUtil.Rand(cons.smallCard_width_half);
					else
						yy += ClbUtil.Rand(cons.smallCard_width_half)
								- (cons.smallCard_width_half >> 1);
					if (xx > cons.card_width_half)
						xx = cons.card_width_half;
					else if (xx < -cons.card_width_half)
						xx = -cons.card_width_half;
					if (yy > cons.card_width_half)
						yy = cons.card_width_half;
					else if (yy < -cons.card_width_half)
						yy = -cons.card_width_half;
					card0.backCard[i].forceVec.x = cons.FIX(xx);
					card0.backCard[i].forceVec.y = cons.FIX(yy);
					max = ClbMath.Distance2D(0, 0, xx, yy) >> 1;
					if (xx > 0)
						card0.backCard[i].forceAngle = -((ClbUtil.Rand_2(0,
								max + 1) + ClbUtil.Rand_2(0, 10)));
					else
						card0.backCard[i].forceAngle = ClbUtil.Rand_2(0,
								(max + 1))
								+ ClbUtil.Rand_2(0, 10);
				} else {
					if (xx > 0)
						xx += ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else if (xx < 0)
						xx -= ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else
						xx += ClbUtil.Rand(cons.smallCard_width_half >> 1)-(cons.smallCard_width_half >> 2);
					if (yy > 0)
						yy += ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else if (yy < 0)
						yy -= ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else
						yy += ClbUtil.Rand(cons.smallCard_width_half>>1)-(cons.smallCard_width_half>>2);

					xx = (xx >> 1) + (xx >> 2);
					yy = (yy >> 1) + (yy >> 2);
					card0.backCard[i].forceVec.x = cons.FIX(xx);
					card0.backCard[i].forceVec.y = cons.FIX(yy);
					max = ClbMath.Distance2D(0, 0, xx, yy) >> 1;
					if (xx > 0)
						card0.backCard[i].forceAngle = -((ClbUtil.Rand_2(0,
								max + 1) + ClbUtil.Rand_2(0, 5)));
					else
						card0.backCard[i].forceAngle = ClbUtil.Rand_2(0,
								(max + 1))
								+ ClbUtil.Rand_2(0, 5);

				}
				card0.backCard[i].off_y = card0.backCard[i].off_x = 0;

				for (k = 0; k < 4; ++k)
					stCoordinate.copy(card0.backCard[i].coord[k], card.quadObj.coord[k]);

				// The second card pushes the base card by half its own push.
				if (i == 1)
				{
					card0.backCard[0].forceVec.x = card0.backCard[1].forceVec.x >> 1;
					card0.backCard[0].forceVec.y = card0.backCard[1].forceVec.y >> 1;
				} else if (i == 2) {
					card0.backCard[1].forceVec.x += card0.backCard[2].forceVec.x >> 1;
					card0.backCard[1].forceVec.y += card0.backCard[2].forceVec.y >> 1;
					if (card0.backCard[0].angle != 0|| card0.backCard[1].angle != 0)
					{
						max = ClbMath.Distance2D(0, 0, card0.backCard[i].forceVec.x, card0.backCard[i].forceVec.y);
						card0.backCard[1].forceVec.x += ClbUtil.Rand(max)- (max >> 1);
						card0.backCard[1].forceVec.y += ClbUtil.Rand(max)- (max >> 1);
						card0.backCard[1].forceAngle = ClbUtil.Rand(20) - 10;
					}
				} else if (i >= 3)
				{
					// From the fourth card on, every lower layer gets a share of the push divided
					// by its distance; a straight stack gets more random spin.
					max = ClbMath.Distance2D(0, 0, card0.backCard[i].forceVec.x, card0.backCard[i].forceVec.y);
					if (card0.backCard[1].angle != 0|| card0.backCard[2].angle != 0)
					{
						for (index = i - 1; index > 0; --index) {
							if (index > 4)
								continue;
							xx = card0.backCard[i].forceVec.x / (i - index);
							yy = card0.backCard[i].forceVec.y / (i - index);
							card0.backCard[index].forceVec.x += ClbUtil.Rand_2((xx >> 1),xx);
							card0.backCard[index].forceVec.y += ClbUtil.Rand_2((yy >> 1),yy);
							card0.backCard[index].forceVec.x += ClbUtil.Rand(max>>1) - (max >> 2);
							card0.backCard[index].forceVec.y += ClbUtil.Rand(max>>1) - (max >> 2);
							card0.backCard[index].forceAngle += ClbUtil.Rand(10* index)- ((10* index) >> 1);
						}
					} else
					{
						for (index = i - 1; index > 0; --index) {
							xx = card0.backCard[i].forceVec.x / (i - index);
							yy = card0.backCard[i].forceVec.y / (i - index);
							card0.backCard[index].forceVec.x += ClbUtil.Rand_2((xx >> 1), xx);
							card0.backCard[index].forceVec.y += ClbUtil.Rand_2((yy >> 1), yy);
							card0.backCard[index].forceVec.x += ClbUtil.Rand(max) - (max >> 1);
							card0.backCard[index].forceVec.y += ClbUtil.Rand(max)- (max >> 1);
							card0.backCard[index].forceAngle = ClbUtil.Rand(90)- 45;
						}
					}
				}

				Update_CardSendMove();
				m_SoundIndex = 8;
				SetEGXY(card.mBackLay_index);
				throwCardBuf_index[throwCardCount] = (byte) card.mBackLay_index;
				throwCardBuf_depth[throwCardCount] = (byte) i;
				throwCardBuf_tick[throwCardCount] = 0;
				throwCardBuf[throwCardCount++] = (byte) card.mCard_index;
				break;
			}
		}
	}



	/**
	 * Advances the settle motion of every board card up to the first empty layer. Spin decays to a
	 * third per tick and stops at ±1, pushes move the offset and halve until within ±30000 fixed
	 * units, and scale 90 returns to 100. When nothing moved it reports CARD_SEND_MOVE_FINISH.
	 * Example: spin 30 turns by 30, 10 and 3, then stops.
	 */
	public int Update_CardSendMove() {
		int i, index, sentCardCount;
		BACKCARD_PART card;

		sentCardCount = 0;
		for (i = 0; i < 12; ++i) {
			for (index = 0; index < 8; ++index) {
				card = m_BCard[i].backCard[index];
				if (card.card == 100)
					break;
				if (card.forceAngle != 0) {
					card.angle = cons.ROTATE_RESULT(card.angle,card.forceAngle);
					card.forceAngle /= 3;
					if (card.forceAngle == -1 || card.forceAngle == 1)
						card.forceAngle = 0;
					++sentCardCount;
				}
				if (card.forceVec.x < -30000 || card.forceVec.x > 30000) {
					card.off_x += cons.UNFIX(card.forceVec.x);
					card.forceVec.x /= 2;
					++sentCardCount;
				}
				if (card.forceVec.y < -30000 || card.forceVec.y > 30000) {
					card.off_y += cons.UNFIX(card.forceVec.y);
					card.forceVec.y /= 2;
					++sentCardCount;
				}
				if (card.scale == 90) {
					card.scale = 100;
					++sentCardCount;
				}
			}
		}

		if (sentCardCount == 0)
			cardSendMoveState = CARD_SEND_MOVE_FINISH;

		return sentCardCount;
	}

	/**
	 * Adds card pos to the current player's captures, passing the second argument on to
	 * SetGetCard.
	 */
	public int PY_SetGetCardX(int pos, int card) {
		m_Player[m_CurPlayer].SetGetCard(pos, card);
		return 0;
	}

	public boolean PY_Check4Card(int index, int card) {
		return m_Player[index].Check4Card(m_BCard, 12, card);
	}

	public int PY_GetCardCount(int index, int type) {
		return m_Player[index].GetCardCount(type);
	}

	public int PY_GetScore(int index, int count) {
		return m_Player[index].GetScore(count);
	}

	/**
	 * Refreshes the player's view of the unseen cards, then lets it pick the default selection.
	 */
	public void PY_AutoSelectCur() {
		m_Player[m_CurPlayer].MyCardStateSet(m_GameCard,Applet.cardMaxCount, (byte) m_CardCur);
		m_Player[m_CurPlayer].AutoSelectCur(m_BCard, 12);
	}

	/**
	 * Computer's go/stop choice: 1 stops, 0 goes. It estimates what the human could still gain
	 * (sGoStop) against the computer's own chances (cGoStop) from sets in reach, board stacks and
	 * bonus cards, then stops when the human's score plus that threat reaches 7. A high uluck_max
	 * can also force a stop, spending 10.
	 */
	public int PY_GetComGoStop() 
	{
		int i,j,t,c,m,k;
		int comScore, usrScore;
		GamePlayer usr = m_Player[0];
		GamePlayer com = m_Player[1];
		usrScore = PY_GetScore(0, 31);
		comScore = PY_GetScore(1, 31);
		int usrJackKiss = usr.GetCardCount( 8);
		int comJackKiss = com.GetCardCount( 8);
		if (com.gameCha.charInfo.m_Level < 80)
		{
			// Below level 80, more goes than level / 20 + 2 give a 30% stop chance and otherwise
			// make the human look 3 - level / 20 points closer.
			if ( com.m_GoCnt > com.gameCha.charInfo.m_Level/20 + 2 )
			{
				if ( ClbUtil.Rand(100) < 30 )
					return 1;
				usrScore += 3 - com.gameCha.charInfo.m_Level/20;
			}
			else if ( com.m_GoCnt > com.gameCha.charInfo.m_Level/20 + 4 )
				return 1;
		}
		
		if (usrScore >= 6)
			return 1;

		int sGoStop = 0,cGoStop = 0,sCnt = 0,cCnt = 0;

		// Per set kind 0..3, the computer has a chance when its captured, held and board cards
		// reach 3, and the human is a threat with two captured while the computer holds none. Kind
		// 0 weighs 5 and the others 3. A single board card counts only when the computer holds the
		// family card with NumCard 4.
		for ( i = 0; i < 4; ++i )
		{
			if( usr.m_MkCkFlg[2+i] < 0 || usr.m_MkCk[2+i] == 3 || com.m_MkCk[2+i] == 3 )
				continue;
			c = SpecialCardCount_HasGroup( 1, 0 + i );
			t = com.m_MkCk[2+i];
			m = com.GetCardCount_MyCard( 0+i );
			if ( t+m+c > 2 )
			{
				if ( (t > 0 && c == 0) || c == 1 )
				{
					if ( c == 1 )
					{
						t = IndexSpecialCard( 1, 0+i, 0, 1 );
						if ( t >= 0 )
						{
							t = com.IndexFamilyCardMyCard( t, 0 );
							if ( t < 0 || com.NumCard[t] != 4 )
								continue;
						}
					}
					if( i == 0 ) t = 5;
					else t = 3;
					if( t > 0 )
					{
						cGoStop+=t;
						cCnt++;
					}
				}
			}
			t = usr.m_MkCk[2+i];
			if( t == 2 && m == 0 )
			{
				if ( c == 1 )
				{
					t = IndexSpecialCard( 1, 0+i, 0, 1 );
					if ( t >= 0 )
					{
						t = com.IndexFamilyCardMyCard( t, 0 );
						if ( t < 0 || com.NumCard[t] != 4 )
							continue;
					}
				}
				if( i == 0 ) t = 5;
				else t = 3;
				if( t > 0 )
				{
					sGoStop+=t;
					sCnt++;
				}
			}
		}
		// Kind 5 (CardValue above 100) is weighed the same way while both players together have
		// captured fewer than five.
		c = SpecialCardCount_HasGroup( 1, 5 );
		t = com.GetCardCount_MyCard( 5 );
		j = com.GetSpecialCardCount( 0 );
		i = usr.GetSpecialCardCount( 0 );
		if ( j+i < 5 )
		{
			if ( j+t+c > 2 )
			{
				if ( j == 2 )
				{
					m = 3;
					if ( t == 0 )
					{
						m = IndexSpecialCard( 1, 5, 0, 1 );
						if ( m >= 0 )
							m = com.IndexFamilyCardMyCard( m, 0 );
						m = ( m >= 0 && com.NumCard[m] == 4 ) ? 3 : 0;
					}
					if( m > 0 )
					{
						cGoStop+=m;
						cCnt+=1;
					}
				}
				else if ( i == 0 && (j+t+c == 5) && (j > 2) )
				{
					if ( c == 0 || c == 1 )
					{
						m = ClbUtil.Rand_2(5,11);
						if ( c == 1 )
						{
							k = IndexSpecialCard( 1, 5, 0, 1 );
							if ( k >= 0 )
								k = com.IndexFamilyCardMyCard( k, 0 );
							if ( k < 0 || com.NumCard[k] != 4 )
								m = 0;
						}
						if( m > 0 )
						{
							cGoStop+=m;
							cCnt+=1;
						}
					}
				}

			}
			if ( c+i >= 2 )
			{
				if( i == 2 )
				{
					sGoStop+=3; 
					sCnt++;
				}
				else if ( j+t == 0 && i >= 3 )
				{
					if( i == 4 )
						j=15;
					else
						j= ClbUtil.Rand_2(1,6);
					sGoStop+=j; 
					++sCnt;
				}
			}
		}

		// For each three-card stack on the board, the player who would take it is estimated by
		// simulating the capture on a copy and comparing the scores.
		if ( CountBBak() > 0 )
		{
			for ( j = 0; j < 12; ++j )
			{
				if( m_BCard[j].backCard[2].card == 100 )
					continue;
				if ( CardFamilyCount_HasGroup( 3/*상대목숨카드*/,m_BCard[j].backCard[0].card ) > 0 )
				{
					com.Copy_TestEatCard();
					for ( i = 0; i < 8; ++i )
					{
						if( m_BCard[j].backCard[i].card >= 52 )
							break;
						com.SetGetCard_TestEatCard(m_BCard[j].backCard[i].card,1);
					}
					for ( c = 1, i = 0; i < 3; ++i )
					{
						if ( com.m_PeeBuf[i]>>2 == m_BCard[j].backCard[0].card>>2 )
						{
							c = 2;
							break;
						}
					}

					i = com.GetScore_TestEatCard(255);
					t = comJackKiss;
					if ( t < 10 )
					{
						c += t;
						if ( c >= 10 )
						{
							c -= 9;
							i += c;
						}
					}
					else
						i += c;

					cGoStop += i-comScore; 
					++cCnt;
				}
				else
				{
					usr.Copy_TestEatCard();
					for ( i = 0; i < 8; ++i )
					{
						if( m_BCard[j].backCard[i].card >= 52 )
							break;
						usr.SetGetCard_TestEatCard(m_BCard[j].backCard[i].card,1);
					}
					for ( c = 1, i = 0; i < 3; ++i )
					{
						if ( usr.m_PeeBuf[i]>>2 == m_BCard[j].backCard[0].card>>2 )
						{
							c = 2;
							break;
						}
					}
					i = usr.GetScore_TestEatCard(255);
					t = usrJackKiss;
					if ( t < 10 )
					{
						c += t;
						if ( c >= 10 )
						{
							c -= 9;
							i += c;
						}
					}
					else
						i += c;
					sGoStop += i-usrScore; 
					++sCnt;
				}
			}
		}
		c = usr.CheckCardEatedCard( 32 );
		c = c >= 0 && usr.m_GetCard_pee[c] != 32 && usrJackKiss > 8 ? (usrJackKiss == 9 ? 1 : 2) : 0;

		j = com.GetServiceCardCount_MyCard( 0 ) + (com.GetServiceCardCount( 0 )+usr.GetServiceCardCount( 0 ));
		if ( j < 4 )
		{
			i = com.GetServiceCardCount_MyCard( 1 )+com.GetServiceCardCount( 1 )+usr.GetServiceCardCount( 1 );
			i = 10 - i;
			i = (i > 5) ? 5 : i;
			i = ClbUtil.Rand_2(3,i+(4-j)+1);
			j = usrJackKiss + c;
			if ( j <= 8 )
			{
				j += i;
				if ( j > 9 )
					i = j - 9;
				else
					i = 0;
			}
			c +=i;
		}
		SpecialCardCount_HasGroup( 1, 9 );
		i = SpecialCardCount_HasGroup( 1, 4 );
		i+= SpecialCardCount_HasGroup( 1, 8 );
		// Several threat sources are averaged, e.g. 9 from 3 sources becomes 3.
		if ( sGoStop > 2 && sCnt > 1 )
			sGoStop /= sCnt;
		if ( i > 0 )
		{
			i = ClbUtil.Rand_2(2,4);
			if ( usrJackKiss > 9 )
				sGoStop += i;
			else
			{
				i += usrJackKiss;
				if ( i > 9 )
					sGoStop +=i-9;
			}
		}

		if ( sGoStop < 4 )
		{
			if ( usr.GetCardCount(7) >= 4 && SpecialCardCount_HasGroup( 1, 7 ) > 0 )
				++sGoStop;
			if ( usr.GetCardCount(6) >= 4 && SpecialCardCount_HasGroup( 1, 6 ) > 0 )
				++sGoStop;
		}
		if ( cGoStop > 2 && cCnt > 1 )
			cGoStop /= cCnt;

		// The computer's own chances count half.
		cGoStop = cGoStop >> 1;
		t = 1 - com.trend_danger;

		if ( usrScore > 1 )
		{
			i = usrScore + c + sGoStop - cGoStop + t;
			if ( i >= 7 )
				return 1;
		}

		if( m_Player[1].gameCha.charInfo.m_Level<100 )
		{
			if( m_Player[1].m_GoCnt >1 )
			{
				if( uluck_max>10 )
				{
					i = sGoStop + ClbUtil.Rand( uluck_max/5 );
					if ( usrScore > 1 )
					{
						i = usrScore + c + i - cGoStop;
						if ( i >= 6 )
						{
							uluck_max -= 10;
							return 1;
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Rearranges the shuffled deck before dealing. Below enemy level 40, some bonus cards at
	 * positions 9 to 13 and 23 to 27 are swapped with kind 8 (60%) or kind 6 cards from position
	 * 29 on. After straight losses, CardValue 1 cards at positions 4 to 8 and 18 to 22 are swapped
	 * with kind 4 or 5 cards. In play mode 0 below stage 6, one such swap happens with 70% chance.
	 */
	public int PY_LuckyStageInit()
	{
		int t,a,b;
		if( CharacterManager.pChar_enemy.charInfo.m_Level < 40 )
		{
			t = 4 - CharacterManager.pChar_enemy.charInfo.m_Level/10;
			t = ClbUtil.Rand(t+1);
			if( t > 0 )
			{
				for( int i=9;i<=27;i++ )
				{
					if( i>=9 && i<=13 || i>=23 && i<=27 )
					{
						if( m_GameCard[i]<48 || m_GameCard[i]>=52 )
							continue;
						if( ClbUtil.Rand(100)<60 )
							b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 8,0 );
						else
							b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 6,0 );
						if( b != -1 )
						{
							a = m_GameCard[b];
							m_GameCard[b] = m_GameCard[i];
							m_GameCard[i] = (byte)a;
							if( --t <= 0 )break;
						}
					}
				}
			}
		}
		// Example: four straight losses give t = -3, clamped to -2 at enemy levels 50 to 99, so up
		// to two swaps.
		a = straightLose;
		if( a>1 ) 
		{
			t = 0-(a-1);
			if( CharacterManager.pChar_enemy.charInfo.m_Level<50 )
			{
				t = ( t<-3 )? -3 : t;
			}
			else if( CharacterManager.pChar_enemy.charInfo.m_Level<100 )
			{
				t = ( t<-2 )? -2 : t;
			}
			else
			{
				t = ( t<-1 )? -1 : t;
			}
		}
		else t = 0;
		if( t > 0 )
		{
			for( int i=9;i<=27;i++ )
			{
				if( i>=9 && i<=13 || i>=23 && i<=27 )
				{
					if( CardValue[m_GameCard[i]] != 1 )
						continue;
					if( ClbUtil.Rand(100)<50 )
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 4,0 );
					else
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 5,0 );
					if( b != -1 )
					{
						a = m_GameCard[b];
						m_GameCard[b] = m_GameCard[i];
						m_GameCard[i] = (byte)a;
						--t;
						max_comLucky-=10;
					}
					if( t <= 0 )
						break;
				}
			}
		}
		else if( t<0 )
		{
			for( int i=4;i<=27;i++ )
			{
				if( i>=4 && i<=8 || i>=18 && i<=22 )
				{
					if( CardValue[m_GameCard[i]] != 1 )
						continue;
					if( ClbUtil.Rand(100)<80 )
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 4,0 );
					else
						b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 5,0 );
					if( b != -1 )
					{
						a = m_GameCard[b];
						m_GameCard[b] = m_GameCard[i];
						m_GameCard[i] = (byte)a;
						++t;
					}
					if( t >= 0 )
						break;
				}
			}
		}

		if( Applet.playMode == 0 )
		{
			if( Applet.gameData[16+Applet.playMode]<6 )
			{
				if( ClbUtil.Rand(100) < 70 )
				{
					for( int i=4;i<=27;i++ )
					{
						if( i>=4 && i<=8 || i>=18 && i<=22 )
						{
							if( CardValue[m_GameCard[i]] != 1 )
								continue;

							b = IndexSpecialGameCardRange( 29,Applet.cardMaxCount-2, 4,0 );
							if( b != -1 )
							{
								a = m_GameCard[b];
								m_GameCard[b] = m_GameCard[i];
								m_GameCard[i] = (byte)a;
								return t;
							}
						}
					}
				}

			}
		}		
		return t;
	}

	/**
	 * Helps the human after the computer has gone at least once and uluck_max is high enough. It
	 * moves a deck card to the cursor: one matching a three-card stack, one matching a played card
	 * that matched nothing, or a kind 4 card. Each help spends 30 or 20 of uluck_max and returns
	 * the selection; -1 means nothing changed.
	 */
	public int PY_UserHelpAfter() {
		int i,j,k;
		if( Applet.skillBox.stackCardTurnView>0 )return -1;
		if( m_Player[1].m_GoCnt<1 )return -1;
		j = CharacterManager.pChar_enemy.charInfo.m_Level;
		GamePlayer selp = m_Player[0];
		if( uluck_max<30 )
		{
			// Below 30, help needs uluck_max above 20 and two random checks, the level check
			// harder against stronger enemies.
			if( uluck_max<=20 || ClbUtil.Rand(150)<=j|| ClbUtil.Rand(100)>=30 ) return -1;
		}
		if( CardValue[m_GameCard[m_CardCur]]>100 )return -1;
		if( m_GameCard[m_CardCur]>=48 && m_GameCard[m_CardCur]<52 )return -1;
		// move a matching stack card forward to the current draw position
		i = CountBBak();
		if( i>0 )
		{
			i = IndexBBak_BackCard( ClbUtil.Rand(i) );
			k = IndexFamilyCardStackCard(m_BCard[i].backCard[0].card, 0);
			// Only cards at an odd distance from the cursor are moved, e.g. cursor 30 and a card
			// at 33.
			if( k>m_CardCur && (k-m_CardCur)%2==1 )
			{
				if( ClbUtil.Rand(100)<40
					&& ClbUtil.Rand(150)>j )
				{
					ChangeStackCardIndex(m_CardCur,k);
					uluck_max-=30;
					return selp.m_SelC;
				}
			}
		}
		// check user eat card
		if( selectCardEat==0 && ClbUtil.Rand(100)<40&& ClbUtil.Rand(150)>j )
		{
			k = IndexFamilyCardStackCard(selp.m_SelCard, 0);
			if( k!=-1 && k>m_CardCur )
			{
				ChangeStackCardIndex(m_CardCur,k);
				uluck_max-=20;
				return selp.m_SelC;
			}
		}

		i = SpecialCardCount_HasGroup( 0, 4 );
		if( i>0 && ClbUtil.Rand(100)<40 && ClbUtil.Rand(150)>j )
		{
			k = IndexSpecialCardStackCard(4, ClbUtil.Rand(i), 0);
			if( k>m_CardCur && (k-m_CardCur)%2==1
				&& m_GameCard[k]>=48 && m_GameCard[k]<52 )
			{
				ChangeStackCardIndex(m_CardCur,k);
				uluck_max-=20;
				return selp.m_SelC;
			}
		}
		return -1;
	}

	// g: 0 stack, 1 back cards, 2/3 own cards of player 0/1, 4/5 eaten cards of player 0/1
	public int CardFamilyCount_HasGroup(int g,int c)
	{
		int i=0;
		switch(g)
		{
		case 0:
			i = CountFamilyCardStackCard(c); 
			break;
		case 1:
			i = CountFamilyCardBackCard( c );
			break;
		case 2:
			i = m_Player[0].CountFamilyCardMyCard( c );
			break;	//up
		case 3:
			i = m_Player[1].CountFamilyCardMyCard( c );
			break;	//down
		case 4:
			i = m_Player[0].CountFamilyCardEatedCard( c );
			break;	//up
		case 5:
			i = m_Player[1].CountFamilyCardEatedCard( c );
			break;//down
		}
		return i;
	}

	/**
	 * Counts cards of kind c in one place, with g as in CardFamilyCount_HasGroup.
	 */
	public int SpecialCardCount_HasGroup(int g,int c)
	{
		int i=0;
		switch(g)
		{
		case 0:
			i = CountSpecialCardStackCard(c); 
			break;
		case 1:
			i = CountSpecialCardBackCard(c); 
			break;
		case 2:
			i = m_Player[0].GetCardCount_MyCard( c );
			break;//up
		case 3:
			i = m_Player[1].GetCardCount_MyCard( c );
			break;//down
		case 4:
			i = m_Player[0].GetCardCount( c );
			break;//up
		case 5:
			i = m_Player[1].GetCardCount( c );
			break;//down
		}
		return i;
	}

	/**
	 * Counts mission cards in one place; for captures only c 0 is answered, from m_MkCk[1].
	 */
	public int MissionCardCount_HasGroup(int g,int c)
	{
		int i=0;
		switch(g)
		{
		case 0:
			i = CountMissionCardStackCard( c );
			break;
		case 1:
			i = CountMissionCardBackCard(c); 
			break;
		case 2:
			i = m_Player[0].GetMissionCardCount_MyCard( c );
			break;	//up
		case 3:
			i = m_Player[1].GetMissionCardCount_MyCard( c );
			break;	//down
		case 4:
			if( 0==c )
				i = m_Player[0].m_MkCk[1];
			break;	//up
		case 5:
			if( 0==c )
				i = m_Player[1].m_MkCk[1];
			break;//down
		}
		return i;
	}

	/**
	 * Where a card is, in the same place codes; the board (1) is the fallback when no other place
	 * has it.
	 */
	public int WhatHasGroupCard(int card)
	{
		if( CheckCardStackCard(card) != -1 ) return 0;
		if( m_Player[1].CheckCardMyCard(card) != -1 ) return 3;
		if( m_Player[1].CheckCardEatedCard(card) != -1 ) return 5;
		if( m_Player[0].CheckCardMyCard(card) != -1 ) return 2;
		if( m_Player[0].CheckCardEatedCard(card) != -1 ) return 4;
		return 1;
	}

	public int IndexSpecialCard(int g,int c,int spc,int order)
	{
		int i;
		i = -1;
		switch( g )
		{
		case 0:
			i = IndexSpecialCardStackCard(c, spc, order);
			break;
		case 1:
			i = IndexSpecialCard_BackCard( c, spc, order);
			break;
		case 2:
			i = m_Player[0].IndexSpecialCardMyCard( c, spc, order);
			break;	//up
		case 3:
			i = m_Player[1].IndexSpecialCardMyCard( c, spc, order);
			break;	//down
		case 4:
			i = m_Player[0].IndexSpecialCardByEated( c, spc, order);
			break;	//up
		case 5:
			i = m_Player[1].IndexSpecialCardByEated( c, spc, order);
			break;	//down
		}
		return i;
	}

	public int PY_GetComPlayCard()
	{
		return m_Player[1].GetComPlayCard(m_Player[0],m_BCard,12);
	}

	/**
	 * May move the next deck card to a random later position when its month matches the played
	 * card on the board. With a stack on the slot the chance shrinks as m_PeeCnt grows (one
	 * requires Rand(100) above 40); for the computer on a single card it depends on com_KissCnt.
	 * Returns 1 or 2 when moved, else -1.
	 */
	public int PY_DifficultyTurnMix()
	{
		int i,j,b;
		if( Applet.skillBox.stackCardTurnView>0 )return -1;
		if( CharacterManager.pChar_enemy.charInfo.m_Level > 80 )return -1;

		GamePlayer usr = m_Player[m_CurPlayer];
		i = IndexFamilyCard_BackCard(m_GameCard[m_CardCur]);
		if( i != -1 )
		{
			if( m_BCard[i].backCard[1].card!=100
				&& m_GameCard[m_CardCur]>>2 == usr.m_SelCard>>2 )
			{
				j = m_Player[0].m_PeeCnt;
				j += m_Player[1].m_PeeCnt;
				if( j>0 && ClbUtil.Rand(100) > j*20+20 )
				{
					if( ClbUtil.Rand(120)>CharacterManager.pChar_enemy.charInfo.m_Level && m_CardCur < Applet.cardMaxCount-3 )
					{
						// push the current stack card back to a random later position
						b = m_CardCur;
						i = ClbUtil.Rand_2(b+1, Applet.cardMaxCount-2);
						ChangeStackCardIndex(b,i);
						return 1;
					}
				}
			}
			else if( m_CurPlayer == 1 && usr.m_SelCard>>2 == m_GameCard[m_CardCur]>>2 )
			{
				if( com_KissCnt>0 && ClbUtil.Rand(100) > com_KissCnt*20+30 )
				{
					if( ClbUtil.Rand(150)>CharacterManager.pChar_enemy.charInfo.m_Level && m_CardCur < Applet.cardMaxCount-3 )
					{
						b = m_CardCur;
						i = ClbUtil.Rand_2(b+1, Applet.cardMaxCount-2);
						ChangeStackCardIndex(b,i);
						return 2;
					}

				}
			}
		}
		return -1;
	}
	


	/**
	 * Deck position of a card among the undealt cards, or -1 if it is dealt or not a card id.
	 */
	public int CheckCardStackCard(int p_CardIndex)
	{
		if (p_CardIndex >= 52) return -1;
		int TmpIndex = m_CardCur;
		while ( TmpIndex < Applet.cardMaxCount )
		{
			if ( m_GameCard[TmpIndex] == p_CardIndex ) return TmpIndex;
			TmpIndex++;
		}
		return -1;
	}

	public int CheckCardBackCard(int p_CardIndex)
	{
		if (p_CardIndex >= 52 ) return -1;
		for ( int i = 0; i < 12; i++ )
		{
			for( int j = 0; j < 8; j++ )
			{
				if ( m_BCard[i].backCard[j].card == 100 ) break;
				if ( m_BCard[i].backCard[j].card == p_CardIndex ) return i;
			}
		}
		return -1;
	}

	/**
	 * First position in the inclusive range holding the card, or -1.
	 */
	public int IndexGameCardRange( int p_CardSart, int p_CardEnd, int p_CardIndex )
	{
		for ( int i = p_CardSart; i <= p_CardEnd; i++ )
			if ( m_GameCard[i] == p_CardIndex ) return i;
		return -1;
	}

	/**
	 * Index-th position in the inclusive range whose card shares p_CardIndex's month, or -1.
	 */
	public int IndexFamilyGameCardRange( int p_CardSart, int p_CardEnd, int p_CardIndex, int Index )
	{
		int family = p_CardIndex >> 2;
		if ( p_CardIndex >= 52 ) return -1;
		int count = 0;
		for ( int i = p_CardSart; i <= p_CardEnd; i++ )
			if ( ( m_GameCard[i] >> 2 ) == family )
			{
				if ( Index == count ) return i;
				count++;
			}
		return -1;
	}
	
	/**
	 * Index-th position in the inclusive range holding a card of CardKind: 0..3 the CARD_VALUE
	 * constants, 4 cards 32, 41 and 47 to 51, 5 CardValue above 100, 6 values 10 and 11, 7 values
	 * 5 to 9, 8 values below 5, and 9 any card. Returns -1 when fewer match.
	 */
	public int IndexSpecialGameCardRange(int p_CardSart, int p_CardEnd, int CardKind, int Index )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = CARD_VALUE_GODORY; break;
				case 1: kind = CARD_VALUE_CHANG; break;
				case 2: kind = CARD_VALUE_HONG; break;
				case 3: kind = CARD_VALUE_CHO; break;
				}
				for ( int i = p_CardSart; i <= p_CardEnd; i++ )
					if ( CardValue[m_GameCard[i]] == kind )
					{
						if ( Index == Count ) return i;
						Count++;
					}
				
			}
			break;
		case 4:
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( m_GameCard[i] == 32 ||
					 m_GameCard[i] == 41 ||
					 ( m_GameCard[i] >= 47 && m_GameCard[i] < 52 ) )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 5:
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[m_GameCard[i]] > 100 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 6: // 쌍피중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[ m_GameCard[i] ] == 10 ||
						CardValue[ m_GameCard[i] ] == 11 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 7: // 피중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[ m_GameCard[i] ] >= 5 &&
					 CardValue[ m_GameCard[i] ] < 10 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 8: // 광중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
				if ( CardValue[ m_GameCard[i] ] < 5 )
				{
					if ( Index == Count ) return i;
					Count++;
				}
			break;
		case 9: // 아무카드중에서
			for ( int i = p_CardSart; i <= p_CardEnd; i++ )
			{
				if ( Index == Count ) return i;
				Count++;
			}
			break;
		}
		return -1;
	}

	/**
	 * Index-th undealt position holding a card of the same month; bonus cards and above return -1.
	 */
	public int IndexFamilyCardStackCard( int p_CardIndex, int Index )
	{
		int family = p_CardIndex >> 2;
		if ( p_CardIndex >= 48 ) return -1;
		int count = 0;
		int TmpIndex = m_CardCur;
		while ( TmpIndex < Applet.cardMaxCount )
		{
			if ( ( ( m_GameCard[TmpIndex] ) >> 2 ) == family )
			{
				if ( Index == count ) return TmpIndex;
				count++;
			}
			TmpIndex++;
		}
		return -1;
	}

	/**
	 * As IndexSpecialGameCardRange over the undealt deck; a nonzero cardOrIndex returns the card
	 * instead of its position.
	 */
	public int IndexSpecialCardStackCard(int CardKind, int Index, int cardOrIndex )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = CARD_VALUE_GODORY; break;
				case 1: kind = CARD_VALUE_CHANG; break;
				case 2: kind = CARD_VALUE_HONG; break;
				case 3: kind = CARD_VALUE_CHO; break;
				}
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] == kind )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 4:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( m_GameCard[TmpIndex] == 32 ||
						m_GameCard[TmpIndex] == 41 ||
						( m_GameCard[TmpIndex] >= 47 && m_GameCard[TmpIndex] < 52 ) )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 5:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] > 100 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 6: // 쌍피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if (CardValue[ m_GameCard[TmpIndex] ] == 10 ||
						CardValue[ m_GameCard[TmpIndex] ] == 11 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 7: // 피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if (CardValue[ m_GameCard[TmpIndex] ] >= 5 &&
						CardValue[ m_GameCard[TmpIndex] ] < 10 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 8: // 광중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex] ] < 5 )
					{
						if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
						Count++;
					}
					TmpIndex++;
				}
			}
			break;
		case 9: // 아무 카드중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( Index == Count ) return cardOrIndex != 0 ? m_GameCard[TmpIndex] : TmpIndex;
					Count++;
					TmpIndex++;
				}
			}
			break;
		}
		return -1;
	}

	/**
	 * First slot whose base card shares the month, or -1.
	 */
	public int IndexFamilyCard_BackCard( int p_CardFamily )
	{
		int family = p_CardFamily >> 2;
		if ( p_CardFamily >= 48 ) return -1;
		// Check 문양
		for ( int i = 0; i < 12; i++ )
		{
			if ( m_BCard[i].backCard[0].card == 100 ) continue;
			if ( ( m_BCard[i].backCard[0].card >> 2 ) == family ) return i;
		}
		return -1;
	}

	/**
	 * Same kinds over the board layers; a nonzero RetCard returns the card, otherwise the slot.
	 */
	public int IndexSpecialCard_BackCard( int CardKind, int Index, int RetCard )
	{
		int Count = 0;
		switch ( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = CARD_VALUE_GODORY; break;
				case 1: kind = CARD_VALUE_CHANG; break;
				case 2: kind = CARD_VALUE_HONG; break;
				case 3: kind = CARD_VALUE_CHO; break;
				}
				for ( int i = 0; i < 12; i++ )
					for ( int j = 0; j < 8; j++ )
					{
						if ( m_BCard[i].backCard[j].card == 100 ) break;
						if ( CardValue[m_BCard[i].backCard[j].card] == kind )
						{
							if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
							Count++;
						}
					}
			}
			break;
		case 4:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( m_BCard[i].backCard[j].card == 32 ||
						m_BCard[i].backCard[j].card == 41 ||
						( m_BCard[i].backCard[j].card >= 47 && m_BCard[i].backCard[j].card < 52 ) )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 5:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[m_BCard[i].backCard[j].card] > 100 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 6: // 쌍피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCard[i].backCard[j].card ] == 10 ||
						 CardValue[ m_BCard[i].backCard[j].card ] == 11 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 7: // 피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCard[i].backCard[j].card ] >= 5 &&
						 CardValue[ m_BCard[i].backCard[j].card ] < 10 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 8: // 광중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCard[i].backCard[j].card ] < 5 )
					{
						if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
						Count++;
					}
				}
			break;
		case 9: // 아무카드중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( Index == Count ) return RetCard != 0 ? m_BCard[i].backCard[j].card : i;
					Count++;
				}
			break;
		}
		return -1;
	}

	/**
	 * Undealt cards sharing the month; bonus cards and above return -1.
	 */
	public int CountFamilyCardStackCard( int p_CardFamily )
	{
		int family = p_CardFamily >> 2;
		if ( p_CardFamily >= 48 ) return -1;
		int count = 0;
		int TmpIndex = m_CardCur;
		while ( TmpIndex < Applet.cardMaxCount )
		{
			if ( ( m_GameCard[TmpIndex] >> 2 ) == family ) count++;
			TmpIndex++;
		}
		return count;
	}

	public int CountFamilyCardBackCard( int p_CardFamily )
	{
		int family = p_CardFamily >> 2;
		if ( p_CardFamily >= 48 ) return -1;
		int count = 0;
		for ( int i = 0; i < 12; i++ )
		{
			for ( int j = 0; j < 8; j++ )
			{
				if ( m_BCard[i].backCard[j].card == 100 ) break;
				if ( ( m_BCard[i].backCard[j].card >> 2 ) == family ) count++;
			}
		}
		return count;
	}

	/**
	 * Counts undealt cards of CardKind, with the kinds of IndexSpecialGameCardRange.
	 */
	public int CountSpecialCardStackCard( int CardKind )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = CARD_VALUE_GODORY; break;
				case 1: kind = CARD_VALUE_CHANG; break;
				case 2: kind = CARD_VALUE_HONG; break;
				case 3: kind = CARD_VALUE_CHO; break;
				}
				int TmpIndex = m_CardCur;
				while( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] == kind ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 4:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( m_GameCard[TmpIndex] == 32 ||
						m_GameCard[TmpIndex] == 41 ||
						( m_GameCard[TmpIndex] >= 47 && m_GameCard[TmpIndex] < 52 ) ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 5:
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[m_GameCard[TmpIndex]] > 100 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 6: // 쌍피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex]] == 10 ||
						CardValue[ m_GameCard[TmpIndex]] == 11 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 7: // 피중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex] ] >= 5 &&
						CardValue[ m_GameCard[TmpIndex] ] < 10 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 8: // 광중에서
			{
				int TmpIndex = m_CardCur;
				while ( TmpIndex < Applet.cardMaxCount )
				{
					if ( CardValue[ m_GameCard[TmpIndex] ] < 5 ) Count++;
					TmpIndex++;
				}
			}
			break;
		case 9: // 아무 카드중에서
			Count = Applet.cardMaxCount - 1 - m_CardCur;
			break;
		}
		return Count;
	}

	public int CountSpecialCardBackCard( int CardKind )
	{
		int Count = 0;
		switch( CardKind )
		{
		case 0:
		case 1:
		case 2:
		case 3:
			{
				int kind = 0;
				switch( CardKind )
				{
				case 0: kind = CARD_VALUE_GODORY; break;
				case 1: kind = CARD_VALUE_CHANG; break;
				case 2: kind = CARD_VALUE_HONG; break;
				case 3: kind = CARD_VALUE_CHO; break;
				}
				for ( int i = 0; i < 12; i++ )
					for ( int j = 0; j < 8; j++ )
					{
						if ( m_BCard[i].backCard[j].card == 100 ) break;
						if ( CardValue[m_BCard[i].backCard[j].card] == kind ) Count++;
					}
			}
			break;
		case 4:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( m_BCard[i].backCard[j].card == 32 ||
						m_BCard[i].backCard[j].card == 41 ||
						( m_BCard[i].backCard[j].card >= 47 && m_BCard[i].backCard[j].card < 52 ) ) Count++;
				}
			break;
		case 5:
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[m_BCard[i].backCard[j].card] > 100 ) Count++;
				}
			break;
		case 6: // 쌍피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( 	CardValue[ m_BCard[i].backCard[j].card ] == 10 ||
						CardValue[ m_BCard[i].backCard[j].card ] == 11 ) Count++;
				}
			break;
		case 7: // 피중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCard[i].backCard[j].card ] >= 5 &&
						CardValue[ m_BCard[i].backCard[j].card ] < 10 ) Count++;
				}
			break;
		case 8: // 광중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					if ( CardValue[ m_BCard[i].backCard[j].card ] < 5 ) Count++;
				}
			break;
		case 9: // 아무 카드중에서
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
				{
					if ( m_BCard[i].backCard[j].card == 100 ) break;
					Count++;
				}
			break;
		}
		return Count;
	}

	/**
	 * Number of slots holding three or more cards.
	 */
	public int CountBBak()
	{
		int count = 0;
		for ( int i = 0; i < 12; i++ )
		{
			if ( m_BCard[i].backCard[2].card == 100 ) continue;
			count++;
		}
		return count;
	}

	/**
	 * Mission cards on the board, counted only for Player 0.
	 */
	public int CountMissionCardBackCard( int Player )
	{
		int count = 0;
		if ( Player == 0 )
		{
			count = 0;
			for ( int i = 0; i < 12; i++ )
				for ( int j = 0; j < 8; j++ )
					if ( m_BCard[i].backCard[j].card == m_Mission[0] ||
						m_BCard[i].backCard[j].card == m_Mission[1] ||
						m_BCard[i].backCard[j].card == m_Mission[2] ) count++;
		}
		return count;
	}

	public int CountMissionCardStackCard( int Player )
	{
		int count = 0;
		if ( Player == 0 )
		{
			int TmpIndex = m_CardCur;
			while ( TmpIndex < Applet.cardMaxCount )
			{
				if ( m_GameCard[TmpIndex] == m_Mission[0] ||
					 m_GameCard[TmpIndex] == m_Mission[1] ||
					 m_GameCard[TmpIndex] == m_Mission[2] ) count++;
				TmpIndex++;
			}
		}
		return count;
	}

	/**
	 * Slot of the Index-th slot with three or more cards, or -1.
	 */
	public int IndexBBak_BackCard( int Index )
	{
		int count = 0;
		for ( int i = 0; i < 12; i++ )
		{
			if ( m_BCard[i].backCard[2].card == 100 ) continue;
			if ( Index == count ) return i;
			count++;
		}
		return -1;
	}

	/**
	 * Swaps two undealt deck positions and returns 1; returns 0 without change when either lies
	 * outside m_CardCur to cardMaxCount - 1.
	 */
	public int ChangeStackCardIndex( int p_Card1, int p_Card2 )
	{
		if ( p_Card1 < m_CardCur || p_Card1 >= Applet.cardMaxCount ) return 0;
		if ( p_Card2 < m_CardCur || p_Card2 >= Applet.cardMaxCount ) return 0;
		int card = m_GameCard[p_Card1];
		m_GameCard[p_Card1] = m_GameCard[p_Card2];
		// The cast is lossless because card was read from the same byte array.
		m_GameCard[p_Card2] = (byte) card;
		return 1;
	}


	// Transfers blood cards from the other player in batches of at most 4
	public int PY_GetBloodCard( int p_Cnt )
	{
		m_TakePeeCnt = p_Cnt;
		int batch = 0;
		while( p_Cnt > 0 )
		{
			// Example: 6 cards are taken as 4 then 2; the return is the last batch, 2, while
			// m_TakePeeCnt keeps 6.
			batch = ( p_Cnt > 4 ? 4 : p_Cnt );
			if ( m_CurPlayer != 0 )
				m_Player[0].GetBloodCard( batch, m_Player[1] );
			else
				m_Player[1].GetBloodCard( batch, m_Player[0] );

			p_Cnt -= batch;
		}
		return batch;
	}


	public int PY_TakeCard( int p_Card )
	{
		return m_Player[m_CurPlayer].TakeCard( p_Card );
	}

	/**
	 * Player 0's money lives in CharacterManager.heroData and the opponent's in its character
	 * info.
	 */
	public void PY_AddMoney( int p_Player, long p_Mule )
	{
		if ( p_Player == 0 )
			CharacterManager.heroData.AddMoney( p_Mule );
		else
			m_Player[p_Player].gameCha.charInfo.AddMoney( p_Mule );
	}

	public boolean PY_SubMoney( int p_Player, long p_Mule )
	{
		if ( p_Player == 0 )
			return CharacterManager.heroData.AddMoney( -p_Mule );
		return m_Player[p_Player].gameCha.charInfo.AddMoney( -p_Mule );
	}

    /**
     * The opponent of the current player pays money to it. When the opponent's AddMoney reports
     * false, the current player receives the opponent's previous balance instead. m_TurnMoney and
     * m_TurnScore record the result for display.
     */
    public void PY_SubtractMoney(long money) {
        long oldMoney;
        if (m_CurPlayer == 0) {
            oldMoney = m_Player[1].gameCha.charInfo.m_money;
        } else {
            oldMoney = CharacterManager.heroData.m_money;
        }
        if (PY_SubMoney((m_CurPlayer == 0) ? 1 : 0, money)) {
            PY_AddMoney(m_CurPlayer, money);
            m_TurnMoney = money;
        } else {
            PY_AddMoney(m_CurPlayer, oldMoney);
            m_TurnMoney = oldMoney;
        }
        m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
    }

    /**
     * The current player pays money to the other player.
     */
    public void PY_PushSubtractMoney(long money) {

        PY_SubMoney(m_CurPlayer, money);

        if (m_CurPlayer == 0) {
            PY_AddMoney(1, money);
        } else {
            PY_AddMoney(0, money);
        }

    }

    /**
     * Draws one player's captured cards by group: gwang, then group 1, the pee row with its count,
     * then the tti row. A set one card from completion is marked by its emergency value: above 11
     * pulses bright, 1 to 11 gets an overlay, negative draws the free variant. Marked rows move
     * one card height away from the board.
     */
    public void PY_DrawEatCard(int py, int cardY) {
        GamePlayer p = m_Player[py];
        int gwangCnt;
        int x;
        int xGap;
        int effect;
        int effectValue;
        long color;
        int emergency;
        int effValue;

        int yeolCnt;
        int peeCnt;
        int ttiCnt;
        int card;
        int rowY;
        if (Applet.lcd_kind == 2) {
            cardY += 2;
        }
        gwangCnt = p.GetCardCount(5);
        rowY = 0;
        emergency = 0;
        effectValue = 0;
        effect = 0;
        color = 0;
        effValue = 0;
        if (gwangCnt > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][0]);
            if (gwangCnt > EAT_CARD_SHRINK_CNT[board_style][0]) {
                xGap = EAT_CARD_OFF_WIDTH[board_style][0] / (gwangCnt + 1);
            }

            if (board_style == 0) {
                rowY = cardY;
            } else if (board_style == 1) {
                rowY = cardY + cons.smallCard_height_half;
            } else {
                rowY = 0;
            }

            x = EAT_CARD_OFF_X[board_style][0];
            if (gwangCnt == 2 && p.m_Emergency[4] != 0) {
                emergency = p.m_Emergency[4];
                if (emergency > 11) {
                    effect = CARD_EFF_LIGHT;
                    // Pulse: |8 - tick % 16| * 8 gives 64 at tick 0, 0 at tick 8 and 64 again at
                    // tick 16.
                    effectValue = (cons.ABS(8 - tick % 16) << 3);
                    color = 0xffff0000;
                } else if (emergency > 0) {
                    effect = CARD_EFF_EMERGENCY;
                    effValue = emergency;
                    color = 0xffff0000;
                } else if (emergency < 0) {
                    effect = CARD_EFF_FREE_EMERGENCY;
                    effValue = emergency;
                    effValue = 8 - effValue;
                    color = 0xffff0000;
                }
            }
            for (int i = 0; i < 5; i++) {
                if (p.m_GetCard_gwang[i] == 100) break;
                DrawEatedCard(x, rowY, p.m_GetCard_gwang[i], effect, effectValue, color, effValue);
                if (effect == CARD_EFF_EMERGENCY) {
                    PixelOp.set(Applet.gPixelOp, 2, 80, 0xffffffff);
                    Graph.FillRect_Ex(x, rowY, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
                } else if (effect == CARD_EFF_FREE_EMERGENCY) {
                    PixelOp.set(Applet.gPixelOp, 2, -emergency * 30, 0xffffffff);
                    Graph.DrawImage(Applet.imgEff_spc_emergency_free, x+cons.smallCard_width_half, rowY+cons.smallCard_height_half,
                            (8+emergency)>>1, 0, 0, 1,1,0, Applet.gPixelOp);

                }
                x += xGap;
            }
        }

        yeolCnt = p.GetCardCount(6);
        if (yeolCnt > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][1]);
            if (yeolCnt > EAT_CARD_SHRINK_CNT[board_style][1]) {
                xGap = EAT_CARD_OFF_WIDTH[board_style][1] / (yeolCnt + 1);
            }
            x = EAT_CARD_OFF_X[board_style][1];
            effect = 0;
            rowY = cardY;
            if (p.GetCardCount(0) == 2 && p.m_Emergency[0] != 0) {

                emergency = p.m_Emergency[0];

                if (emergency > 11) {
                    effect = CARD_EFF_LIGHT;
                    effectValue = (cons.ABS(8 - tick % 16) << 3);
                    color = 0xff0000;
                } else if (emergency > 0) {
                    rowY = (py == 0) ? cardY - cons.smallCard_height : cardY + cons.smallCard_height;
                    effect = CARD_EFF_EMERGENCY;
                    effValue = emergency;
                    color = 0xff0000;
                } else if (emergency < 0) {

                    rowY = (py == 0) ? cardY - cons.smallCard_height : cardY + cons.smallCard_height;
                    effect = CARD_EFF_FREE_EMERGENCY;
                    effValue = 8 - emergency;
                    color = 0xff0000;

                }
            }

            for (int i = 0; i < 9; i++) {
                if (p.m_Sort_GetCard_10[i] == 100) break;
                card = p.m_Sort_GetCard_10[i];
                if (CardValue[card] == CARD_VALUE_GODORY) {

                    DrawEatedCard(x, rowY, p.m_Sort_GetCard_10[i], effect, effectValue, color, effValue);
                    if (effect == CARD_EFF_EMERGENCY) {
                        PixelOp.set(Applet.gPixelOp, 2, 80, 0xffffffff);
                        Graph.FillRect_Ex(x, rowY, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
                    } else if (effect == CARD_EFF_FREE_EMERGENCY) {
                        PixelOp.set(Applet.gPixelOp, 2, -emergency * 30, 0L);
                        Graph.DrawImage(Applet.imgEff_spc_emergency_free, x+cons.smallCard_width_half, rowY+cons.smallCard_height_half,
                                (8+emergency)>>1, 0, 0, 1,1,0, Applet.gPixelOp);
                    }

                } else {
                    DrawEatedCard(x, rowY, p.m_Sort_GetCard_10[i], 0, 0, 0, 0);
                }
                x += xGap;
            }
        }


        peeCnt = p.GetPeeCardCount();
        if (peeCnt > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][3]);
            // Layout 0 squeezes by all cards and layout 1 by half, since it uses two rows.
            if (peeCnt > EAT_CARD_SHRINK_CNT[board_style][3]) {
                if (board_style == 0) {
                    xGap = EAT_CARD_OFF_WIDTH[board_style][3] / (peeCnt + 1);
                } else {
                    xGap = EAT_CARD_OFF_WIDTH[board_style][3] / ((peeCnt >> 1) + 1);
                }
            }
            rowY = cardY;
            x = EAT_CARD_OFF_X[board_style][3];

            for (int i = 0; i < 28; i++) {
                if (p.m_GetCard_pee[i] == 100) break;

                // layout 1 splits the cards into two rows
                if (board_style == 1) {
                    if (peeCnt <= EAT_CARD_SHRINK_CNT[board_style][3]) {
                        if (i == (EAT_CARD_SHRINK_CNT[board_style][3] >> 1)) {
                            x = EAT_CARD_OFF_X[board_style][3];
                            rowY += EAT_CARD_GAP_Y;
                        }
                    } else {
                        if (i == (peeCnt >> 1)) {
                            x = EAT_CARD_OFF_X[board_style][3];
                            rowY += EAT_CARD_GAP_Y;
                        }
                    }
                }

                DrawEatedCard(x, rowY, p.m_GetCard_pee[i], 0, 0, 0, 0);
                x += xGap;
            }

            // The number box after the last card shows GetCardCount(8).
            DrawEatCardRectNum(x - xGap + cons.smallCard_width,
                    rowY,
                    p.GetCardCount(8),
                    p.uiNumberChange[6]);

            // The defence icon fades in and out over 30 ticks after the stage skill blocked a
            // take.
            if (py == 0 && skillDefenceTick > 0) {
                if (skillDefenceTick > 14) {
                    PixelOp.set(Applet.gPixelOp, 4, (8 - cons.ABS(22 - skillDefenceTick)) * 30, 0xffffffff);
                } else if (skillDefenceTick < 10) {
                    PixelOp.set(Applet.gPixelOp, 1, skillDefenceTick * 25, 0xff000000);
                } else {
                    Applet.gPixelOp.kind = 0;
                }
                // * binds tighter than >>, so this is (xGap * peeCnt) / 2, roughly the middle of
                // the row.
                Graph.DrawImage(imgSkillDefence, (EAT_CARD_OFF_X[board_style][3] + (xGap * peeCnt >> 1)), cardY + 20, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);

            }

        }

        ttiCnt = p.GetCardCount(7);
        if (ttiCnt > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][2]);
            if (ttiCnt > EAT_CARD_SHRINK_CNT[board_style][2]) {
                xGap = EAT_CARD_OFF_WIDTH[board_style][2] / (ttiCnt + 1);
            }
            // any other layout stays on the row drawn last
            if (board_style == 0) {
                rowY = cardY;
            } else if (board_style == 1) {
                rowY = cardY + EAT_CARD_GAP_Y;
            }

            x = EAT_CARD_OFF_X[board_style][2];
            int blueEmer = 0, yellowEmer = 0, redEmer = 0;
            int blueEff = 0, yellowEff = 0, redEff = 0;

            if (p.GetCardCount(1) == 2 && p.m_Emergency[1] != 0) {
                blueEmer = p.m_Emergency[1];
                if (blueEmer < 0) {
                    effValue = 8 - blueEmer;
                    rowY = (py == 0) ? rowY - cons.smallCard_height : rowY + cons.smallCard_height;
                    blueEff = -1;
                } else if (blueEmer <= 11) {
                    effValue = blueEmer;
                    rowY = (py == 0) ? rowY - cons.smallCard_height : rowY + cons.smallCard_height;
                    blueEff = 1;
                } else {
                    blueEff = 2;
                }
            }

            if (p.GetCardCount(2) == 2 && p.m_Emergency[2] != 0) {
                yellowEmer = p.m_Emergency[2];
                if (yellowEmer < 0) {
                    effValue = 8 - yellowEmer;
                    rowY = (py == 0) ? rowY - cons.smallCard_height : rowY + cons.smallCard_height;
                    yellowEff = -1;
                } else if (yellowEmer <= 11) {
                    effValue = yellowEmer;
                    rowY = (py == 0) ? rowY - cons.smallCard_height : rowY + cons.smallCard_height;
                    yellowEff = 1;
                } else {
                    yellowEff = 2;
                }
            }

            if (p.GetCardCount(3) == 2 && p.m_Emergency[3] != 0) {
                redEmer = p.m_Emergency[3];
                if (redEmer < 0) {
                    effValue = 8 - redEmer;
                    rowY = (py == 0) ? rowY - cons.smallCard_height : rowY + cons.smallCard_height;
                    redEff = -1;
                } else if (redEmer <= 11) {
                    effValue = redEmer;
                    rowY = (py == 0) ? rowY - cons.smallCard_height : rowY + cons.smallCard_height;
                    redEff = 1;
                } else {
                    redEff = 2;
                }
            }

            int effectOffSetX = (cons.ABS(8 - tick % 16) << 3);
            long effectColor = 0xffffff00;

            for (int i = 0; i < 10; i++) {
                if (p.m_Sort_GetCard_tti[i] == 100) break;
                card = p.m_Sort_GetCard_tti[i];
                int mark;

                if (CardValue[card] == CARD_VALUE_CHANG && blueEff != 0) {
                    DrawEatedCard(x, rowY, p.m_Sort_GetCard_tti[i], CARD_EFF_LIGHT, effectOffSetX, effectColor, effValue);
                    if (blueEff != 2) {
                        emergency = blueEmer;
                        mark = 1;
                    } else {
                        mark = 0;
                    }
                } else if (CardValue[card] == CARD_VALUE_HONG && yellowEff != 0) {
                    DrawEatedCard(x, rowY, p.m_Sort_GetCard_tti[i], CARD_EFF_LIGHT, effectOffSetX, effectColor, effValue);
                    if (yellowEff != 2) {
                        emergency = yellowEmer;
                        mark = 1;
                    } else {
                        mark = 0;
                    }
                } else if (CardValue[card] == CARD_VALUE_CHO && redEff != 0) {
                    DrawEatedCard(x, rowY, p.m_Sort_GetCard_tti[i], CARD_EFF_LIGHT, effectOffSetX, effectColor, effValue);
                    if (redEff != 2) {
                        emergency = redEmer;
                        mark = 1;
                    } else {
                        mark = 0;
                    }
                } else {
                    DrawEatedCard(x, rowY, p.m_Sort_GetCard_tti[i], 0, 0, 0, 0);
                    mark = 0;
                }

                if (mark > 0) {
                    if (emergency > 0) {
                        PixelOp.set(Applet.gPixelOp, 2, 80, 0xffffffff);
                        Graph.FillRect_Ex(x, rowY, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
                    } else {
                        PixelOp.set(Applet.gPixelOp, 2, -emergency * 30, 0L);
                        Graph.DrawImage(Applet.imgEff_spc_emergency_free, x+cons.smallCard_width_half, rowY+cons.smallCard_height_half,
                                (8+emergency)>>1, 0, 0, 1,1,0, Applet.gPixelOp);
                    }
                }

                x += xGap;
            }
        }
    }



    /**
     * Draws the human's captures and, in layout 0, the hand. During selection states, unselected
     * cards sit 8 pixels lower unless a board card of their month could take them, the selected
     * card is raised and mission cards get an icon.
     */
    public void PY_DrawMyCard() {

        GamePlayer p = m_Player[0];
        int clickPoint;

        pPy = p;
        PY_DrawEatCard(0, QY[QY_EATCARD_USER]);

        if (board_style == 0) {
            int playX = CARD_START_X + cons.bigCard_width_half;
            int playY = QY[QY_CARD_USER] + cons.bigCard_height_half + 5;
            int gap = (p.m_CardCount < 10) ? (cons.bigCard_width + 4) : cons.bigCard_width;

            int back;
            int missionResult;

            Applet.lcd_value = 22;
            Applet.lcd_value2 = 17;
            Applet.lcd_value3 = 125;

            if (m_CurPlayer == 0) // 사용자면
            {
                // states in which the hand is drawn with the selected card raised
                if (m_PlayState == 15 ||
                        m_PlayState == 16 ||
                        m_PlayState == 51 ||
                        (m_PlayState >= 18 && m_PlayState <= 24)) {

                    for (back = 0; back < 10; back++, playX += gap) {

                        if (back == p.m_SelC) continue;
                        if (p.m_TFCard[back] != 0) continue;
                        if (p.m_MyCard[back] == 100) continue;

                        // 1 when a floor card of the same month exists
                        clickPoint = 0;
                        for (int i = 0; i < 12; i++) {
                            if (p.m_MyCard[back] < 48 && m_BCard[i].backCard[0].card / 4 == p.m_MyCard[back] / 4) {
                                clickPoint = 1;
                                break;
                            }
                        }

                        // A card with NumCard 4 is darkened unless three of its month are in the
                        // hand.
                        int emergency = p.NumCard[back];
                        if (emergency == 4 && p.CountFamilyCardMyCard(p.m_MyCard[back]) >= 3)
                            emergency = 0;
                        int cardY = playY + myCardBottomOffset + ((clickPoint != 0) ? 0 : 8);
                        DrawBigCard(playX, cardY, 0, p.m_MyCard[back], (emergency == 4) ? 1 : 0, 0, 0, 0, false);

                        if (clickPoint == 1) {

                            PixelOp.set(Applet.gPixelOp, 1, 220, 0xFF000000);
                            Graph.DrawImage(imgCardArrow, playX, cardY - cons.bigCard_height_half - 2, 0, 0, 0, 1, 0, 0, Applet.gPixelOp);
                        }

                        missionResult = CheckMissionCard(p.m_MyCard[back]);
                        if (missionResult > 0) {
                            if ((missionResult & 0x02) != 0) {
                                missionResult = 2;
                            }
                        }
                        if (missionResult == 2) {
                            Graph.DrawImage(imgIcon_mission, playX - cons.bigCard_width_half, cardY - cons.bigCard_height_half, 0, 0, 0, 0, 0, 0, null);
                        }
                    }

                    if (p.m_SelC != 10) {
                        if (p.m_TFCard[p.m_SelC] != 0) return;
                        if (p.m_MyCard[p.m_SelC] == 100) return;

                        playX = CARD_START_X + cons.bigCard_width_half + (p.m_SelC * gap);


                        int emergency = p.NumCard[p.m_SelC];
                        if (emergency == 4 && p.CountFamilyCardMyCard(p.m_MyCard[p.m_SelC]) >= 3)
                            emergency = 0;

                        // cards from 48 up always count as matching here
                        clickPoint = 1;
                        if (p.m_MyCard[p.m_SelC] < 48) {
                            clickPoint = 0;
                            for (int i = 0; i < 12; i++) {
                                if (m_BCard[i].backCard[0].card / 4 == p.m_MyCard[p.m_SelC] / 4) {
                                    clickPoint = 1;
                                    break;
                                }
                            }
                        }

                        int yOffset = ((clickPoint != 0) ? -8 : 6) + myCardBottomOffset;
                        int cardY = playY + yOffset;
                        DrawBigCard(playX, cardY, 0, p.m_MyCard[p.m_SelC], (emergency == 4) ? 1 : 0, 0, 0, 0, true);

                        if (clickPoint == 1) {
                            PixelOp.set(Applet.gPixelOp, 1, 220, 0xFF000000);
                            Graph.DrawImage(imgCardArrow, playX, cardY - cons.bigCard_height_half - 2, 0, 0, 0, 1, 0, 0, Applet.gPixelOp);
                        }

                        missionResult = CheckMissionCard(p.m_MyCard[p.m_SelC]);
                        if (missionResult > 0) {
                            if ((missionResult & 0x02) != 0) {
                                missionResult = 2;
                            }
                        }

                        if (missionResult == 2) {
                            Graph.DrawImage(imgIcon_mission, playX - cons.bigCard_width_half, cardY - cons.bigCard_height_half, 0, 0, 0, 0, 0, 0, null);
                        }


                        // The pointer hand drops from three steps above to rest as m_CardFlashTick
                        // grows from 0 to 3.
                        int blinkY = 3 - m_CardFlashTick;
                        if (blinkY < 0) blinkY = 0;
                        // 키입력하라고 손가락 모양 애니메이션해주는 부분
                        if (Applet.lcd_kind == 0) {
                            Applet.DrawPlayerHand(playX + 5, playY + 20 + yOffset - (blinkY << 3), 0, 0, 100, 0, 0);
                        } else if (Applet.lcd_kind == 2) {
                            Applet.DrawPlayerHand(playX + 10, playY + 40 + yOffset - (blinkY << 4), 0, 0, 100, 0, 0);
                        } else {
                            Applet.DrawPlayerHand(playX + 15, playY + 30 + yOffset - (blinkY << 3), 0, 0, 100, 0, 0);
                        }
                    }
                    return;
                }
            }


            for (int i = 0; i < 10; i++) {
                if (p.m_MyCard[i] == 100) continue;

                if (p.m_TFCard[i] == 0) {
                    DrawBigCard(playX, playY + 8, 0, p.m_MyCard[i], 0, 0, 0, 0, false);

                    missionResult = CheckMissionCard(p.m_MyCard[i]);
                    if (missionResult > 0) {
                        if ((missionResult & 0x02) != 0) {
                            missionResult = 2;
                        }
                    }
                    if (missionResult == 2) {
                        Graph.DrawImage(imgIcon_mission, playX - cons.bigCard_width_half, (playY + 8) - cons.bigCard_height_half, 0, 0, 0, 0, 0, 0, null);
                    }
                }
                playX += gap;
            }

        }
    }

    /**
     * Draws the other player's captured cards at QY[6], then that player's hand.
     */
    public void PY_DrawComCard() {
        PY_DrawEatCard(1, QY[QY_EATCARD_COM]);
        PY_DrawComHasCard(0, 0);

    }

	/**
	 * Draws the opponent's hand. With action > 0 (the view item) it is face up and slides in;
	 * otherwise only a strip of the card backs shows, 15 pixels before play, 3 when a turn starts,
	 * 6 when it ends and 9 otherwise.
	 */
	public void PY_DrawComHasCard(int action, int slideTick)
	{
		int srcX = (cardImgIdx[53] % 8) * cons.bigCard_width;
		GamePlayer dstPlayer = m_Player[1];
		int dstX = CARD_START_X + cons.bigCard_width_half;
		int gap;
		if( dstPlayer.m_CardCount < 10)
		{
				gap = cons.bigCard_width + 4;
		}
		else
		{
				gap = cons.bigCard_width - 3;
		}

		if( m_CurPlayer != 1 && gameProStep != 0)
		{
			if( action > 0 )
			{
				// Hand slides in as slideTick rises: 0 gives -80, 1 gives -60, 3 gives -20, above 3
				// gives 0.
				int dstY = -(((slideTick > 3) ? 0 : (4 - slideTick)) * 20);

				PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

				for( int j = 0; j < 10; j++, dstX += gap)
				{
					if( j == dstPlayer.m_SelC) continue;
					if( dstPlayer.m_TFCard[j] == 0 && dstPlayer.m_MyCard[j] != 100)
					{
						Graph.DrawImagePart(pImgMyCard, dstX, dstY, cons.bigCard_width, cons.bigCard_height, cardImgIdx[dstPlayer.m_MyCard[j]] % 8 * cons.bigCard_width, cardImgIdx[dstPlayer.m_MyCard[j]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null );
					}
				}

				if( dstPlayer.m_SelC != 10 && dstPlayer.m_MyCard[dstPlayer.m_SelC] != 100 && dstPlayer.m_TFCard[dstPlayer.m_SelC] == 0 )
				{
					Graph.DrawImagePart(pImgMyCard, CARD_START_X + cons.bigCard_width_half + dstPlayer.m_SelC * gap, dstY, cons.bigCard_width, cons.bigCard_height, cardImgIdx[dstPlayer.m_MyCard[dstPlayer.m_SelC]] % 8 * cons.bigCard_width, cardImgIdx[dstPlayer.m_MyCard[dstPlayer.m_SelC]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null );
				}

				int back = (60 - m_CardCur) / 2;
				DrawBackCard( dumy_x-back+1, dumy_y-back+1, 0, m_GameCard[m_CardCur], 0, 0, 0L, 0L, false);
			}
		}
		else
		{
			int	step ;
			if( gameProStep == 0)
				step	= 15;
			else
			{
				if(      m_PlayState == 14) step =  6;
				else if( m_PlayState == 13) step =  3;
				else step = 9;
			}

			// only the bottom strip of the card back is shown
			int srcY = cardImgIdx[53] / 8 * cons.bigCard_height + cons.bigCard_height - step;

			if( gameProStep==0){
				for( int j = 0; j < 10; j++){
					if( dstPlayer.m_MyCard[j] == 100) continue;
					if( dstPlayer.m_TFCard[j] == 0){
						Graph.DrawImagePart(pImgMyCard, dstX, 0, cons.bigCard_width, step, srcX, srcY, 0, 0, 0, 1, 0, 0, null );
					}
					dstX += gap;
				}
			}
			else{
				switch( m_PlayState)
				{
					case 15:
					case 16:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
							PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);		// alpha
							Graph.FillRect_Ex( 0, 0, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp);

						for( int j = 0; j < 10; j++, dstX += gap)
						{
							if( j == dstPlayer.m_SelC) continue;
							if( dstPlayer.m_TFCard[j] == 0 && dstPlayer.m_MyCard[j] != 100)
							{
								Graph.DrawImagePart(pImgMyCard, dstX, 0, cons.bigCard_width, step, srcX, srcY, 0, 0, 0, 1, 0, 0, null );
							}
						}
						if( dstPlayer.m_SelC != 10 && dstPlayer.m_MyCard[dstPlayer.m_SelC] != 100 && dstPlayer.m_TFCard[dstPlayer.m_SelC] == 0 ){
							Graph.DrawImagePart(pImgMyCard, CARD_START_X + cons.bigCard_width_half + dstPlayer.m_SelC * gap, 0, cons.bigCard_width, step + 4, srcX, srcY - 3, 0, 0, 0, 1, 0, 0, null );
						}
						break;

					default:
						break;
				}
			}
		}
	}


	/**
	 * Moves stacks from slots 11 down to 7 into empty slots among 0 to 6, so the inner slots fill
	 * first.
	 */
	public void BC_UiCardMoveSort(){
		for( int j = 11 ; j >=7; j--){
			if( m_BCard[j].backCard[0].card != 100)
				for( int s = 0 ; s < 7; s++){

					if( m_BCard[s].backCard[0].card == 100){
						for( int k = 0 ; k < 8;k++)
						{
								m_BCard[s].backCard[k].copy(m_BCard[j].backCard[k]);
								m_BCard[j].backCard[k].card = 100;
						}
					}
				}
		}
	}

	/**
	 * Merges same-month cards dealt to separate slots into the first one's stack on layers 1 to 3,
	 * emptying the others; empty slots and bonus cards are skipped as bases.
	 */
	public void BC_BackCardLineup(){
		int s, n, o, m ;

		for( int j = 0 ; j < 12; j++)
		{
			if(m_BCard[j].backCard[0].card >=48 ) continue;
			n = o = m = 0;
			// collect up to three later slots holding a card of the same month
			for( s = j+1 ; s < 12; s++)
			{
				if(m_BCard[j].backCard[0].card/4 == m_BCard[s].backCard[0].card/4 )
				{
					if (n == 0) 		n = s;
					else if(o == 0	)	o = s;
					else 				m = s;
				}
			}
			if(n != 0)	{

				m_BCard[j].backCard[1].card=m_BCard[n].backCard[0].card;
				m_BCard[n].backCard[0].card = 100;

			}

			if(o != 0)	{

				m_BCard[j].backCard[2].card = m_BCard[o].backCard[0].card;
				m_BCard[o].backCard[0].card = 100;
			}

			if(m != 0)	{

				m_BCard[j].backCard[3].card = m_BCard[m].backCard[0].card;
				m_BCard[m].backCard[0].card = 100;
			}
		}
	}


	/**
	 * Draws the background copy, the multiplier (stageMulty times the hero's item and action
	 * multipliers) and the menu button, which grows while its press animation runs; play modes 1
	 * and 2 add the medal.
	 */
	public void BC_DrawBack(){
		Graph.CopyImageFrameBuffer(
				Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);

		Graph.DrawImage(imgNumberMultyLargy, 27, QY[1] + 5, 10, 0, 0, 2, 0, 0, null );
		Graph.DrawNum(imgNumberMultyLargy, 30, QY[1] + 5, 0,  stageMulty * m_Player[0].m_itemMulty * m_Player[0].itemMulty_act, 0, 0, 0,false );

		Applet.lcd_value = 100;
		if( Applet.move_tick < 0 && Applet.moveValue == 17 )
		{
			Applet.lcd_value -= Applet.move_tick;
		}

		Graph.DrawImageScale( imgBtnMenu, Graph.lcd_w, 0, 0, 0, 0, Applet.lcd_value, Applet.lcd_value, 2, 0, 0, 0, null);

		if( Applet.playMode == 1 || Applet.playMode == 2)
		{
			int tou = CharacterManager.GetChampionShipMedal(Applet.playMode, Applet.gameData[Applet.playMode+16], CharacterManager.heroData.curPlayer_vs_round, CharacterManager.heroData.curPlayer_vs_win);

			if( !(tou >= 0 && tou < 3) )	{tou = 2;}

			Applet.lcd_value = 100;
			if( Applet.move_tick < 0 && Applet.moveValue == 11 )
			{
				Applet.lcd_value -= (Applet.move_tick << 2);
			}

			Graph.DrawImageScale( imgBtnMedal, Graph.lcd_w - 130, 35, 0, tou, 0, Applet.lcd_value, Applet.lcd_value, 1,1, 0, 0, null);
		}

	}

	/**
	 * Draws board cards layer by layer across all slots, so every slot's lower cards come before
	 * any upper card. Unturned cards shift 8 pixels per layer, or 6 in stacks of three or more.
	 * Cards landed this turn are drawn last with the strike effect for their first ticks, then the
	 * deck with its thickness and, with the peek skill, the next card.
	 */
	public void BC_DrawBackObject(){

		int  x,y,card,flag,highlight,offset;

		if(throwCardCount == 0)
		{
			for( int j = 0; j < 8; j++)
				for( int k = 0; k < 12; k++)
				{
					if(m_BCard[k].backCard[j].card != 100)
					{
						card = m_BCard[k].backCard[j].card;
						if(card == 100) break;

						x	= m_BCard[k].x + m_BCard[k].backCard[j].off_x;
						y	= m_BCard[k].y + m_BCard[k].backCard[j].off_y;

						// stacked cards are shifted by their depth
						if( m_BCard[k].backCard[j].angle == 0)
						{
							if( m_BCard[k].backCard[2].card == 100)
								offset = j *8;
							else
								offset = j *6;
							x -= offset;
							y -= offset;
						}

						DrawBoardBackCard( x, y, m_BCard[k].backCard[j], 0, 0, -1L, 0L, true);

						flag = CheckMissionCard(card);
						if( flag > 0 && ( flag & 2) != 0)
							Graph.DrawImage(imgIcon_mission,  x - cons.card_width_half, y - cons.card_height_half,  0, 0, 0, 0, 0, 0, null);
					}
				}
		}
		else
		{
			for( int j = 0; j < 8; j++)
				for( int k = 0; k < 12; k++)
				{	if(m_BCard[k].backCard[j].card != 100)
					{
						card = m_BCard[k].backCard[j].card;
						if(card == 100) break;
						if( CheckInThrowCard(card) == -1)
						{
							x		= m_BCard[k].x + m_BCard[k].backCard[j].off_x;
							y 		= m_BCard[k].y + m_BCard[k].backCard[j].off_y;

							// a board card of the same month blinks while a card is taken
							if(m_PlayState == 15 && card < 48 && g_BackEqualCard/4 == card/4){
								// Blink value over ten ticks: 0, 2, 4, 6, 8, 10, 8, 6, 4, 2,
								// passed as the light effect parameter.
								card 	= (tick % 10 >= 5? (10-(tick % 10)):(tick % 10)) << 1;
								highlight = 2;
							}
							else
								highlight = 0;

							if( m_BCard[k].backCard[j].angle == 0)
							{
								if( m_BCard[k].backCard[2].card == 100)
									offset = j *8;
								else
									offset = j *6;

								DrawBoardBackCard( x - offset, y - offset, m_BCard[k].backCard[j], highlight, card,
										 -1L, 0L, true);

								flag = CheckMissionCard(card);
								if( flag > 0 && ( flag & 2) != 0)
									Graph.DrawImage(imgIcon_mission,  (x - offset) - cons.card_width_half, (y - offset) - cons.card_height_half,  0, 0, 0, 0, 0, 0, null);
							}
							else
								DrawBoardBackCard( x, y, m_BCard[k].backCard[j], highlight, card,
										 -16776961L, 0L, true);
						}
					}
				}

			// thrown cards are drawn last, with their strike effect
			for( int i = 0; i < throwCardCount; i++)
			{
				throwCardBuf_tick[i]++;
				byte slot  = throwCardBuf_index[i];
				byte layer = throwCardBuf_depth[i];
				card = m_BCard[slot].backCard[layer].card;
				if(card == 100) continue;

				x = m_BCard[slot].x + m_BCard[slot].backCard[layer].off_x;
				y = m_BCard[slot].y + m_BCard[slot].backCard[layer].off_y;

				if(m_PlayState == 15 && card < 48 && g_BackEqualCard/4 == card/4){
					card 	= (tick % 10 >= 5? (10-(tick % 10)):(tick % 10)) << 1;
					highlight = 2;
				}
				else
					highlight = 0;

				if( m_BCard[slot].backCard[layer].angle == 0)
				{
					if( m_BCard[slot].backCard[2].card == 100)
						offset = layer *8;
					else
						offset = layer *6;

					DrawBoardBackCard( x - offset, y - offset, m_BCard[slot].backCard[layer], highlight, card,
							 -1L, 0L, true);

					if(throwCardBuf_tick[i] >= 1 && throwCardBuf_tick[i] <= 2)
					{
						PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, -16777216L);

						if (Applet.lcd_kind == 0)
							Graph.DrawImage(Applet.imgEff_card_strike, x - offset, y - offset, 0, 0, 0, 0, 36, 0, Applet.gPixelOp);
						else if (Applet.lcd_kind == 2)
							Graph.DrawImage(Applet.imgEff_card_strike, x - offset, y - offset, 0, 0, 0, 0, 72, 0, Applet.gPixelOp);
						else
							Graph.DrawImage(Applet.imgEff_card_strike, x - offset, y - offset, 0, 0, 0, 0, 42, 0, Applet.gPixelOp);
					}
				}
				else
				{
					DrawBoardBackCard( x, y, m_BCard[slot].backCard[layer], highlight, card,
							 -16776961L, 0L, true);

					if(throwCardBuf_tick[i] >= 1 && throwCardBuf_tick[i] <= 4)
					{
						int frame, mirror;
						int forceX = m_BCard[slot].backCard[layer].forceVec.x;
						int forceY = m_BCard[slot].backCard[layer].forceVec.y;

						if (Applet.lcd_kind == 0)
						{
							if(throwCardBuf_tick[i] == 1)
							{
								mirror = (forceY > 0 && forceX < 0) ? 6 : (forceY > 0) ? 2 : (forceX < 0) ? 1 : 0;

								PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, -1L);
								Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 0, 0, 4, 44, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
							}
							else
							{
								if( forceY > 0 && forceX < 0)			{	frame = 63;mirror = 6;		}
								else if( forceY > 0 || forceX >= 0)	{	frame = 53;mirror = 0;		}
								else 									{	frame = 53;mirror = 1;		}

								PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX - (throwCardBuf_tick[i] - 2) * 80, -1L);
								Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 1, 0, 7, frame, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
							}
						}
						else if (throwCardBuf_tick[i] == 1)
						{
							mirror = (forceY > 0 && forceX < 0) ? 6 : (forceY > 0) ? 2 : (forceX < 0) ? 1 : 0;

							PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, -1L);
							Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 0, 0, 5, 58, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
						}
						else
						{
							if( forceY > 0 && forceX < 0)	{	frame = 90;mirror = 6;		}
							else if( forceY > 0)			{	frame = 75;mirror = 2;		}
							else 							{	frame = 75;mirror = forceX < 0 ? 1 : 0;	}

							PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX - (throwCardBuf_tick[i] - 2) * 80, -1L);
							Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 1, 0, 10, frame, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
						}
					}
				}
			}
		}
		if( m_CardCur < Applet.cardMaxCount )
		{
			Applet.gPixelOp.kind = 0;
			Graph.SetPixelFlg(Applet.gPixelOp);
			// Deck thickness: one line pair per remaining step, e.g. 16 at cursor 28, shading from
			// red 30 up to 200.
			int back = (60 - m_CardCur)/2;
			int ly = 0;
			int ly_light = 0;
			// draw the thickness of the remaining deck
			for(ly = 0; ly < back; ly++)
			{
				ly_light = (ly*15) + 30;

				if(ly_light > 200)ly_light = 200;
				Graph.SetColor3(ly_light, 10, 10);

				Graph.DrawLine( dumy_x -ly + cons.card_width_half, -ly + dumy_y - cons.card_height_half, dumy_x -ly + cons.card_width_half       , dumy_y -ly + cons.card_height_half +1);
				Graph.DrawLine( dumy_x -ly - cons.card_width_half       , -ly + dumy_y + cons.card_height_half, dumy_x -ly + cons.card_width_half + 1, dumy_y -ly + cons.card_height_half);
			}
			DrawBackCard( dumy_x-ly+1, dumy_y-ly+1, 0, 53, 0, 0, 0L, 0L, false);

			// skill: peek at the next card of the deck
			if( Applet.skillBox.stackCardTurnView > 0 && m_CurPlayer == 0 && m_PlayState == 15)
			{
				byte nextCard = m_GameCard[m_CardCur];
				DrawBackCard( dumy_x-ly+1, dumy_y-ly+1, 0, nextCard, 1, 15, 0L, 0L, false);
			}
		}
	}

	public void BC_DrawUi()
	{
		int scoreY, iconY;
		GamePlayer dstPlayer;
		if(board_style == 0){
			DrawMissionUi(tick);
		}
		for(int j = 0 ; j < 2; j++)
		{
				dstPlayer = m_Player[j];
				int side	= ( j + 1) % 2;

				// With board_style 0, player 0 gets scoreY 398 and iconY 355, player 1 gets scoreY 113
				// and iconY 136.
				scoreY	= UI_POS_Y[this.board_style][ 3] + UI_POS_Y[this.board_style][ 5] * side;
				iconY	= UI_POS_Y[this.board_style][ 4] + side * UI_POS_Y[this.board_style][ 2];
				if(dstPlayer.m_ShakeCnt  > 0)
				{
					Graph.DrawImage(imgIcon_shake_bbak, Graph.lcd_w - (UI_POS_X[this.board_style][3]) + 2 ,  iconY,
									1, 0, 0, 0, 2, 0, null);
					Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - UI_POS_X[this.board_style][3]  - 12, iconY + 2, 0,  dstPlayer.m_ShakeCnt, 0, 2, 0,false );
				}
				if(dstPlayer.m_PeeCnt > 0)
				{
					Graph.DrawImage(imgIcon_shake_bbak, Graph.lcd_w - (UI_POS_X[this.board_style][4]) +1 ,  iconY,
									2, 0, 0, 0, 2, 0, null);
					Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - UI_POS_X[this.board_style][4]  - 12, iconY + 2, 0,  dstPlayer.m_PeeCnt , 0, 2, 0,false );
				}
				if(dstPlayer.m_GoCnt > 0)
				{
					Graph.DrawImage(imgIcon_shake_bbak,   Graph.lcd_w - (UI_POS_X[this.board_style][5] ) +2 ,  iconY,
									0, 0, 0, 0, 2, 0, null);
					Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - UI_POS_X[this.board_style][5]  - 12, iconY + 2, 0,  dstPlayer.m_GoCnt, 0, 2, 0,false );

				}

				Graph.DrawNum(Applet.imgNumber_Large, Graph.lcd_w - (UI_POS_X[this.board_style][2]), scoreY - ( (dstPlayer.uiNumberChange[0]) <<3),
						0,  dstPlayer.m_VScore, 2, 2, 0,false );
		}
	}
	
	/**
	 * Card view for one player: the four groups of captured cards in rows, then the character,
	 * name, flag, money and counters. Long rows squeeze into 380 pixels, and pee cards wrap at
	 * half the count.
	 */
	public void DrawUserCard(int player)
	{
		GamePlayer p = m_Player[player];
		
		int xpos, ypos, r_x, r_y;
		int cnt;
		
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 2;
		
		// draw backgound
		Graph.DrawImage(imgTemp_play[0], Graph.lcd_w, Graph.lcd_ch, 0, 0, 0, 2, 1, 0, null);
		
		// one row per card category
		r_x = Graph.lcd_w - 715;
		r_y = Graph.lcd_ch - 240;
		
		for(int i=0; i<4; i++)
		{
			ypos = r_y + (i < 3 ? 42 : 90);
			xpos = r_x + cons.card_width_half;
						
			if(i == 0)
			{
				cnt = p.GetCardCount(5);
				
				int step = cons.card_width + 3;
				
				for(int a=0; a<5; ++a)
				{
					if(p.m_GetCard_gwang[a] == 100)
					{	
						break;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_GetCard_gwang[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}				
			}
			else if(i == 1)
			{				
				cnt = p.GetCardCount(6);
				
				int step;
				
				if(cnt < 8)
				{
					step = cons.card_width + 3;
				}
				else
				{
					++cnt;
					
					step = 380 / cnt;
				}
				
				for(int a=0; a<9; ++a)
				{
					if(p.m_Sort_GetCard_10[a] == 100)
					{
						break;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_Sort_GetCard_10[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}
			}
			else if(i == 2)
			{				
				cnt = p.GetCardCount(7);
				
				int step;
				
				if(cnt < 8)
				{
					step = cons.card_width + 3;
				}
				else
				{
					++cnt;
					
					step = 380 / cnt;
				}
				
				for(int a=0; a<10; ++a)
				{
					if(p.m_Sort_GetCard_tti[a] == 100)
					{
						break;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_Sort_GetCard_tti[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}
			}
			else
			{
				ypos -= 40;
				
				int step;
				
				cnt = p.GetPeeCardCount();
				
				if(cnt < 15)
				{
					step = cons.card_width + 3;
				}
				else
				{
					// Example: 20 pee cards give 380 / 10 = 38 pixels per card.
					step = 380/((cnt + 1) >> 1);
				}
				
				for(int a=0; a<28; ++a)
				{
					if(p.m_GetCard_pee[a] == 100)
					{
						break;
					}
					
					// second row for the other half
					if(a == (cnt >> 1))
					{
						ypos += cons.card_height + 10;
						
						xpos = r_x + cons.card_width_half;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_GetCard_pee[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}
			}
			
			r_y += 95;
		}
		
		// draw name tag 
		PixelOp.set(Applet.gPixelOp, 1, 100, player == 0 ? -16776961L : -65536L);
		Graph.FillRect_Ex(Graph.lcd_w - 359, player == 0 ? Graph.lcd_h-4 : 6, 92, 46, 0, (player == 0 ? 2 : 0), 0, Applet.gPixelOp);
		
		// draw charater
		xpos = Graph.lcd_w-130;
		ypos = 360;
		
		if(Applet.move_tick < 0 && Applet.moveValue == 12)
		{
			ypos -= (Applet.move_tick << 2);
		}
		
		CharacterManager.Draw_direct(p.gameCha.cha_kind,
			xpos, ypos, 0, 
			0, 0
		);
		
		PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
		Graph.FillRect_Ex(Graph.lcd_w, Graph.lcd_ch + 4, 255, 32, 2, 1, 0, Applet.gPixelOp);
		
		Applet.DrawLargyShadowString(
				Graph.lcd_w - 2, Graph.lcd_ch + 6,
				2, 1,
				-1L, 0L, 
				CharacterManager.chara_name[p.gameCha.cha_kind]
			);
		
		// draw icb
		Graph.DrawImage(imgTemp_play[1], Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 0, null);
		Graph.DrawImage(imgTemp_play[2], Graph.lcd_w - 210, Graph.lcd_h - 170, 0, CharacterManager.chara_nation[p.gameCha.cha_kind], 0, 1, 1, 0, null);
		
		// DRAW MONEY
		long go_money;
		
		if(player == 0)
		{
			go_money = CharacterManager.heroData.m_money;
		}
		else
		{
			go_money = p.gameCha.charInfo.m_money;
		}
		
		int extend;
		
		if(go_money >= 10000000000000000L)
		{
			extend = 1;
		}
		else
		{
			extend = 0;
		}
		
		for(int i=0; i<4; ++i)
		{
			Graph.DrawImage(imgTemp_play[5], Graph.lcd_w - 45, Graph.lcd_h- 15- i * 28, extend + i, 0, 0, 0, 2, 0, null);
		}
					
		Applet.DrawMoneyVirt45(
				go_money, 
				Graph.lcd_w - 60, Graph.lcd_h - 15,
				28, Applet.imgNumber_Money_Middle, 0
			);
		
        // draw score and counts
        Graph.DrawNum(Applet.imgNumber_Large, Graph.lcd_w - 60, Graph.lcd_h - 167, 0, p.m_VScore, 2, 2, 0, false);
        
        Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - 98, Graph.lcd_h - 146,
        		0, p.m_ShakeCnt, 0, 2, 0, false
        	);
		
		Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - 60, Graph.lcd_h - 146,
				0, p.m_PeeCnt, 0, 2, 0, false
			);
		
		Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - 135, Graph.lcd_h - 146,		
				0, p.m_GoCnt, 0, 2, 0, false
			);
	}
	
	/**
	 * Steal-select overlay: darkens the board area and slides the opponent's captured cards in
	 * from the left over three ticks (-600, -400, -200, then 0); chosen cards get a light frame.
	 */
	public void DrawPlayerCardView(int swap_value)
	{
		int slideX = -((3-(tick > 3 ? 3 : tick)) * 200);
		
		// draw attach object
		PixelOp.set(Applet.gPixelOp, 1, 220, -16777216L);
		
		Graph.FillRect_Ex(
				0, 
				BLANKET_RANGE_Y[board_style][0],
				BLANKET_RANGE_X[board_style],
				BLANKET_RANGE_Y[board_style][1],
				0, 0, 0, Applet.gPixelOp
			);
		
		
		for(int i=0; i<clickCardCnt; ++i)
		{
			DrawBackCard(
				clickCards[i].x + slideX,
				clickCards[i].y + 0,
				0,
				clickCards[i].cardIdx,
				0, 0, 0, 0, false
			);
		      
			if(clickCards[i].cardIdx == storeCards[0] || clickCards[i].cardIdx == storeCards[1])
			{
				Graph.DrawImageScale(Applet.imgLightRect, clickCards[i].x, clickCards[i].y, 0, 0, 0, 105, 110, 1, 1, 0, 0, null);
			}
		}
	}
	
	/**
	 * Lays out a player's captured cards for the steal overlay in reading order, wrapping at the
	 * board width with half a card between groups. It clears the picks to -1 and restarts tick for
	 * the slide-in.
	 */
	public void SetPlayerCardView(int player)
	{
		GamePlayer p = m_Player[player];
				
		int _x_s = cons.card_width;
		int _y_s = BLANKET_RANGE_Y[board_style][0] + cons.card_height_half + 10;
		int _x = _x_s;

		int _x_step;
		int _y_step;

		if(board_style == 0)
		{
			_x_step = cons.card_width + 5;
			_y_step = cons.card_height + 10;
		}
		else
		{
			_x_step = cons.card_width + 5;
			_y_step = cons.card_height + 10;
		}
		
		clickCardCnt = 0;
		
		for(int i=0; i<4; ++i)
		{
			if(i == 0)
			{
				for(int a=0; a<5; ++a)
				{
					if(p.m_GetCard_gwang[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 0;
					clickCards[clickCardCnt++].cardIdx = p.m_GetCard_gwang[a];
					
					_x += _x_step;
				}				
			}
			else if(i == 1)
			{				
				for(int a=0; a<9; ++a)
				{
					if(p.m_Sort_GetCard_10[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 1;
					clickCards[clickCardCnt++].cardIdx = p.m_Sort_GetCard_10[a];
					
					_x += _x_step;
				}
			}
			else if(i == 2)
			{				
				for(int a=0; a<10; ++a)
				{
					if(p.m_Sort_GetCard_tti[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 2;
					clickCards[clickCardCnt++].cardIdx = p.m_Sort_GetCard_tti[a];
					
					_x += _x_step;
				}
			}
			else
			{
				for(int a=0; a<28; ++a)
				{
					if(p.m_GetCard_pee[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 3;
					clickCards[clickCardCnt++].cardIdx = p.m_GetCard_pee[a];
					
					_x += _x_step;
				}
			}
			
			_x += cons.card_width_half;
		}
		
		tick = 0;
		
		storeCardCnt = 0;
		
		ClbUtil.memset(storeCards, -1, 0, 3);
	}

	public void DrawPlayLoop()
	{
		switch(m_GameFocus)
		{
			case 0:
				
				DrawPlay();
				
				break;
				
			case 1:
			case 2:
				
				DrawUserCard(m_GameFocus-1);
				
				break;
				
			case 4:
				
				DrawPlay();
				
				Applet.skillBox.paint(m_GameFocus_tick, 0);
				
				break;
		}
	}
	
	/**
	 * Draw order matters: background and UI, gauge, hands, then board cards above them and flying
	 * cards on top.
	 */
	public void DrawMainLoop()
	{
		// bottom
		BC_DrawBack();
		BC_DrawUi();
		
		// piecegage
		DrawPushDrawGage();
		
		// player piece
		PY_DrawComCard();
		PY_DrawMyCard();
		
		// top
		BC_DrawBackObject();
		
		// other
		DrawThrowCard();
	}
	
	/**
	 * Adds the state's overlays to the board: prompts, pickup flights, item overlays, events and
	 * the throwing hand, which advances six fixed-point steps per frame while its tick lasts.
	 */
	public void DrawPlay()
	{
		DrawMainLoop();

		switch(m_PlayState)
		{
			case 50:
			case 51:
			case 52:
			case 53:
		    	
		    	if(!bViewBoard)
		    	{
	    			DrawOneOfTwoMessage();
		    	}
		    	
		    	break;
		    
		    case 6:
		    case 10:
		    case 95:
		    case 104:
		    case 40:
		    case 41:
		    	
		    	if(m_PickupCount >= 0)
				{
		    		DrawPickupCard();
				}
		    	
		    	break;
		}
		
		if(powerItemApply != -1)
		{
			PowerItemDraw();
		}
		
		EVE_Draw();
		
		if(m_BigCard.throwHand_tick > 0)
		{
			m_BigCard.throwHand_cur_x += cons.UNFIX(m_BigCard.throwHand_vec2.x * 6);
			m_BigCard.throwHand_cur_y += cons.UNFIX(m_BigCard.throwHand_vec2.y * 6);
		
			Applet.DrawPlayerHand(
					m_BigCard.throwHand_cur_x,
					m_BigCard.throwHand_cur_y,
					5,
					m_CurPlayer,
					100, 2,
					(m_BigCard.throwHand_tick << 3)
				);
			
			--m_BigCard.throwHand_tick;
		}
	}

	/**
	 * Draws the two-way prompts. Go/stop (50) shows both purses, both buttons with a small sway
	 * and the round's price; after a choice only the chosen side blinks on even delay ticks.
	 * Choices 51 to 53 show the two cards or, for 53, the two options.
	 */
	public void DrawOneOfTwoMessage()
	{
		int c_tick = tick % 10;
		
		boolean highTick = m_delay_state_out % 2 == 0;
			
		PixelOp.set(Applet.gPixelOp, 1, 60, -16777216L);
		
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		
		int xpos;
		
		if(m_PlayState == 50)
		{
			xpos = Graph.lcd_cw;
			
			Graph.SetColor(-16777216);
			
			Graph.FillRect(0, Graph.lcd_h, 173, 135, 0, 2);
			Graph.FillRect(0, 0, 173, 135, 0, 0);
			
			Graph.DrawImage(imgTemp_play[3], 0, Graph.lcd_h, 0, 0, 0, 0, 2, 0, null);
			Graph.DrawImage(imgTemp_play[3], 0, 0, 0, 0, 0, 0, 2, 2, null);
			
			Graph.DrawImage(imgTemp_play[5], 80, Graph.lcd_h-142, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgTemp_play[5], 80, 142, 0, 0, 0, 1, 1, 0, null);
			
			boolean heroMoneyShift = CharacterManager.heroData.m_money >= 10000000000000000L;
			
			for(int i=0; i<4; ++i)
			{
				Graph.DrawImage(imgTemp_play[4], 120, Graph.lcd_h- 10- i * 28, (heroMoneyShift ? 1 : 0) + i, 0, 0, 0, 2, 0, null);
			}
						
			Applet.DrawMoneyVirt45(
					CharacterManager.heroData.m_money, 
					110, Graph.lcd_h - 10,
					28, Applet.imgNumber_Money_Middle, 0
				);
			
			boolean enemyMoneyShift = m_Player[1].gameCha.charInfo.m_money >= 10000000000000000L;
			
			for(int i=0; i<4; ++i)
			{
				Graph.DrawImage(imgTemp_play[4], 120, 120 - i * 28, (enemyMoneyShift ? 1 : 0) + i, 0, 0, 0, 2, 0, null);
			}
						
			Applet.DrawMoneyVirt45(
					m_Player[1].gameCha.charInfo.m_money, 
					110, 120,
					28, Applet.imgNumber_Money_Middle, 0
				);
			
			StandingChara sc = CharacterManager.pChar_hero.charData;
			
			int ofs_y = Graph.lcd_ch - 20;
			
			int ofs_x1 = xpos - (int)(120 * Applet.ratio_lcd) - (c_tick < 5 ? c_tick << 1 : 0);
			int ofs_x2 = xpos + (int)(120 * Applet.ratio_lcd) + (c_tick >= 5 ? (c_tick - 5) << 1 : 0);
			
			if(m_delay_state_out == 0 || (keyStore == 14 && highTick))
			{
				if(c_tick < 5)
				{
					PixelOp.set(Applet.gPixelOp, 4, c_tick * 8, -1L);
				}
				else
				{
					Applet.gPixelOp.kind = 0;
				}
				
				Graph.DrawImage(imgTemp_play[1], ofs_x1, ofs_y, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
				Graph.DrawImage(imgTemp_play[2], ofs_x1+ 30, ofs_y + 115, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
			}
			
			if(m_delay_state_out == 0 || (keyStore == 15 && highTick))
			{
				if(c_tick >= 5)
				{
					PixelOp.set(Applet.gPixelOp, 4, (c_tick - 5) * 8, -1L);
				}
				else
				{
					Applet.gPixelOp.kind = 0;
				}
				
				Graph.DrawImage(imgTemp_play[1], ofs_x2, ofs_y, 0, 1, 0, 1, 1, 0, Applet.gPixelOp);
				Graph.DrawImage(imgTemp_play[2], ofs_x2 - 15, ofs_y + 115, 0, 1, 0, 1, 2, 0, Applet.gPixelOp);
			}
			
			if(m_delay_state_out == 0)
			{
				// bottom back
				PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
				Graph.FillRect_Ex(xpos, ofs_y + 190, 400, 40, 1, 2, 0, Applet.gPixelOp);
				
				Applet.DrawMoneyString(
						storeScore, xpos, ofs_y + 182,
						1, 2, 0, 0L, 255, Applet.imgNumber_Middle, Applet.imgMoneyString
					);
			}
		}
		else
		{
			int ofs_x, ofs_g2, ofs_g1;
			
			xpos = dumy_x;
			
			if(Applet.lcd_kind == 0)
			{
				ofs_x = 80;
				ofs_g1 = 15;
				ofs_g2 = 5;
			}
			else if(Applet.lcd_kind == 2)
			{
				ofs_x = 160;
				ofs_g1 = 30;
				ofs_g2 = 5;
			}
			else
			{
				ofs_x = 120;
				ofs_g1 = -20;
				ofs_g2 = 5;
			}
			
			int ofs_y = Graph.lcd_ch - 20;
			
			int ofs_x1 = xpos - ofs_x - ((c_tick < 5 ? c_tick : 0) << 1);
			int ofs_x2 = xpos + ofs_x + ((c_tick >= 5 ? (c_tick - 5) : 0) << 1);
			
			if(m_delay_state_out == 0 || (keyStore == 14 && highTick))
				Graph.DrawImage(imgTemp_play[1], ofs_x1, ofs_y, 0, 0, 0, 1, 1, 0, null);
			
			if(m_delay_state_out == 0 || (keyStore == 15 && highTick))
				Graph.DrawImage(imgTemp_play[1], ofs_x2, ofs_y, 0, 1, 0, 1, 1, 0, null);
			
			if(m_PlayState == 53)
			{
				if(m_delay_state_out == 0 || (keyStore == 14 && highTick))
					Graph.DrawImage(imgTemp_play[2], ofs_x1 - ofs_g1, ofs_y - ofs_g2, 0, 0, 0, 1, 1, 0, null);
				
				if(m_delay_state_out == 0 || (keyStore == 15 && highTick))
					Graph.DrawImage(imgTemp_play[2], ofs_x2 + ofs_g1, ofs_y - ofs_g2, 1, 0, 0, 1, 1, 0, null);
			}
			else
			{
				if(m_delay_state_out == 0)
				{
					DrawBigCard(
							ofs_x1 - ofs_g1, ofs_y - ofs_g2, 
							0, m_Player[m_CurPlayer].m_ChoCard[0], 0, 0, 0, 0, false
					);
					
					DrawBigCard(
							ofs_x2 + ofs_g1, ofs_y - ofs_g2, 
							0, m_Player[m_CurPlayer].m_ChoCard[1], 0, 0, 0, 0, true
					);
				}
				else if(highTick)
				{
					if(keyStore == 14)
					{
						DrawBigCard(
								ofs_x1 - ofs_g1, ofs_y - ofs_g2, 
								0, selectCardStore, 0, 0, 0, 0, true
						);
					}
					else
					{
						DrawBigCard(
								ofs_x2 + ofs_g1, ofs_y - ofs_g2, 
								0, selectCardStore, 0, 0, 0, 0, true
						);
					}
				}
			}
		}
		
		Graph.DrawImage(imgTemp_play[0], xpos, Graph.lcd_h - (int)(30 * Applet.ratio_lcd), 0, 0, 0, 1, 1, 0, null);
	}
	
	public void DrawRectBackCard(
			int x, int y,
			int shadow,
			int cardCat,
			int dot_tick,
			int dot_shape,
			int dot_color1, int dot_color2,
			boolean deco,
			boolean drawRect,
			long rectColor
		)
	{
		DrawBackCard(x, y, shadow, cardCat, dot_tick, dot_shape, dot_color1, dot_color2, deco);
		
		if(drawRect && shadow == 0)
		{
			Graph.SetColor(rectColor);
			Graph.DrawRect(x, y, cons.card_width, cons.card_height, 1, 1);
		}
	}

	/**
	 * Draws a hand-size card centred at px, py from the 8-per-row sheet. effMode selects the dark,
	 * light or shadow pixel op, bSelect adds shade lines on the right and bottom, and a nonzero
	 * angle draws the card rotated without them.
	 */
	public void DrawBigCard ( int px, int py, int angle, int bigCard_Index, int effMode, int effParam, long effColor0, long effColor1, boolean bSelect )
	{
		int idx;

		if ( angle == 0 )
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case CARD_EFF_DARK:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case CARD_EFF_LIGHT:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case CARD_EFF_SHADOW:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			//	카드 이미지 시트는 한 줄에 8장
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImagePart( pImgMyCard, px, py, cons.bigCard_width, cons.bigCard_height, cons.bigCard_width*idx, cons.bigCard_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, 0, Applet.gPixelOp );

			if ( bSelect )
			{
				PixelOp.set ( Applet.gPixelOp, 1, 60, 0xff000000 ) ;
				Graph.SetGeometryPixel ( Applet.gPixelOp ) ;
				Graph.DrawLine_Virt_Ex ( px+cons.bigCard_width_half+1, py-cons.bigCard_height_half+2, py+cons.bigCard_height_half, false );
				Graph.DrawLine_Horz_Ex ( px-cons.bigCard_width_half+2, px+cons.bigCard_width_half, py+cons.bigCard_height_half+1, false );
				Graph.UnsetImagePixel () ;
			}
		}
		else
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case CARD_EFF_DARK:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case CARD_EFF_LIGHT:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case CARD_EFF_SHADOW:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImageRotatePart( pImgMyCard, px, py, cons.bigCard_width, cons.bigCard_height, cons.bigCard_width*idx,  cons.bigCard_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, angle, 0, 1, Applet.gPixelOp );
		}
	}


	/**
	 * As DrawBigCard but from the board-size sheet; useCross adds the shade lines.
	 */
	public void DrawBackCard ( int px, int py, int angle, int bigCard_Index, int effMode, int effParam, long effColor0, long effColor1, boolean useCross )
	{
		int idx;

		if ( angle == 0 )
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case CARD_EFF_DARK:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case CARD_EFF_LIGHT:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case CARD_EFF_SHADOW:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImagePart( pImgBigCard, px, py, cons.card_width, cons.card_height, cons.card_width*idx, cons.card_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, 0, Applet.gPixelOp );

			if ( useCross )
			{
				PixelOp.set ( Applet.gPixelOp, 1, 60, 0xff000000 ) ;
				Graph.SetGeometryPixel ( Applet.gPixelOp ) ;
				Graph.DrawLine_Virt_Ex ( px+cons.card_width_half+1, py-cons.card_height_half+2, py+cons.card_height_half+1, false );
				Graph.DrawLine_Horz_Ex ( px-cons.card_width_half+2, px+cons.card_width_half+1, py+cons.card_height_half+1, false );
				Graph.UnsetImagePixel () ;
			}
		}
		else
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case CARD_EFF_DARK:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case CARD_EFF_LIGHT:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case CARD_EFF_SHADOW:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImageRotatePart( pImgBigCard, px, py, cons.card_width, cons.card_height, cons.card_width*idx, cons.card_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, angle, 0, 1, Applet.gPixelOp );
		}
	}


	/**
	 * Draws a board layer with its own angle, going through DrawBackCard when it is straight.
	 */
	public void DrawBoardBackCard ( int px, int py, BACKCARD_PART part, int effMode, int effParam, long effColor0, long effColor1, boolean useCross )
	{
		if ( part.angle == 0 )
		{
			DrawBackCard ( px, py, 0, part.card, effMode, effParam, effColor0, effColor1, useCross ) ;
		}
		else
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case CARD_EFF_DARK:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case CARD_EFF_LIGHT:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case CARD_EFF_SHADOW:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			final int idx = cardImgIdx[part.card] % 8 ;
			Graph.DrawImageRotatePart( pImgBigCard, px, py, cons.card_width, cons.card_height, cons.card_width*idx, cons.card_height*( cardImgIdx[part.card]/8 ), 0, 0, 0, 1, 1, part.angle, 0, 1, Applet.gPixelOp );
		}
	}


	public void DrawEatedCard( int px, int py, int bigCard_Index, int effMode, int effParam, long effColor0, long effColor1 )
	{
		int idx;

		Applet.gPixelOp.kind = 0 ;
		switch ( effMode )
		{
			case CARD_EFF_DARK:
				PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
				break ;
			case CARD_EFF_LIGHT:
				PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
				break ;
			case CARD_EFF_SHADOW:
				PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
				break ;
		}

		idx = cardImgIdx[bigCard_Index] % 8 ;
		Graph.DrawImagePart( pImgSmallCard, px, py, cons.smallCard_width, cons.smallCard_height, cons.smallCard_width*idx,  cons.smallCard_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 0, 0, 0, Applet.gPixelOp );
	}


	public void DrawRectNum ( myImage pImg, int px, int py, int idx, int numMax, long bgColor )
	{
		int width = 7;
		int height = 7 ;
		
		int widthOffset = 9;
		int heightOffset = 9;

		if ( bgColor >= 0 )
		{
			Graph.SetColor ( bgColor ) ;
			Graph.FillRect ( px, py, widthOffset, heightOffset, 0, 0 ) ;
		}
		Graph.DrawImagePart ( pImg, px, py, width, height, width*numMax, 0, 0, idx, 0, 0, 0, 0, null ) ;
	}


	/**
	 * Count box right-aligned at px, wider for two digits, with the larger number font when
	 * nowBatting is positive.
	 */
	public void DrawEatCardRectNum ( int px, int py, int nowCnt, int nowBatting )
	{
		if ( Applet.lcd_kind == 0 )
		{
			if ( nowBatting <= 0 )
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py, 13+( (nowCnt>9) ? 9 : 0 ), 16, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Small, px-2, py+2, 0, nowCnt, 2, 0, 0, false ) ;
			}
			else
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py-2, 12+( (nowCnt>9) ? 10 : 0 ), 16, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Middle, px-2, py, 0, nowCnt, 2, 0, 0, false ) ;
			}
		}
		else if ( Applet.lcd_kind == 2 )
		{
			if ( nowBatting <= 0 )
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py, 26+( (nowCnt>9) ? 18 : 0 ), 32, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Small, px-4, py+4, 0, nowCnt, 2, 0, 0, false ) ;
			}
			else
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py-4, 24+( (nowCnt>9) ? 20 : 0 ), 32, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Middle, px-4, py, 0, nowCnt, 2, 0, 0, false ) ;
			}
		}
		else
		{
			if ( nowBatting <= 0 )
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py, 18+( (nowCnt>9) ? 13 : 0 ), 23, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Small, px-2, py+2, 0, nowCnt, 2, 0, 0, false ) ;
			}
			else
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py-3, 19+( (nowCnt>9) ? 14 : 0 ), 25, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Middle, px-3, py, 0, nowCnt, 2, 0, 0, false ) ;
			}
		}
	}


	public void DrawCardPopup ( int px, int py, int tx, int idx0, int idx1, int idx2, int idx3, int cnt, int pos, int count, myImage pImg, myImage pImg2, String popStr )
	{
		int cx;
		int cardIndex[] = new int[4] ;

		cardIndex[0] = idx0 ;
		cardIndex[1] = idx1 ;
		cardIndex[2] = idx2 ;
		cardIndex[3] = idx3 ;

	//	pos -> 1	center
	//	pos -> 2	right
	//	그 외		left
	//	카드 표시 갯수 cnt
		//	시작 좌표 cx

		int mod = 12 ;
		if ( pos == 1 ){ cx = px - ( cnt*( cons.bigCard_width+2 )>>1 ) + cons.bigCard_width_half ; }
		else if ( pos == 2 )
		{
			cx = px + ( tx>>1 )-cons.bigCard_width_half-mod ;
		}
		else
		{
			cx = px - ( tx>>1 ) + cons.bigCard_width_half+mod ;
		}

		Applet.DrawPopupBlack ( px, py, tx, 150, 1, 1, 0xffffffff, null, popStr ) ;

		// Card indexes of 100 or more are drawn as empty frames.
		for( int dy = 0 ; dy < cnt ; ++dy )
		{
			if ( cardIndex[dy] < 100 )
			{
				Graph.DrawImagePart ( pImgMyCard, cx, py+10, cons.bigCard_width, cons.bigCard_height, cons.bigCard_width*( cardImgIdx[cardIndex[dy]]%8 ), cons.bigCard_height*( cardImgIdx[cardIndex[dy]]/8 ), 0, 0, 0, 1, 1, 0, null ) ;
			}
			else
			{
				Graph.SetColor ( 0xffffffff ) ;
				Graph.DrawRect ( cx, py+10, cons.bigCard_width, cons.bigCard_height, 1, 1 ) ;
			}
			cx += cons.bigCard_width+5;
		}

	}


	/**
	 * Dealing starts with the board (flag 2), four cards per batch.
	 */
	public void InitCardGive ()
	{
		g_startFlg = 2;
		g_startIndex = 0;
		g_startGiveCnt = 0;
		g_StartCnt = 0;
		g_startCardCnt = 4;
	}


	/**
	 * Deals one card every other tick. The receiver cycles board, player 0, player 1, with 4 cards
	 * per board batch and 5 per hand, and positions continue in the second round: board 0 to 3,
	 * hands 0 to 4, board 4 to 7, hands 5 to 9. Once a batch has dealt two cards and none is in
	 * flight, the next receiver follows; at deck cursor 28 play begins.
	 */
	public void UpdateCardGive ()
	{
		if ( g_StartCnt % 2 == 0 )
		{
			if ( g_startGiveCnt < g_startCardCnt )
			{
				SetBigCard ( PY_GetTurnupCard(), g_startIndex*g_startCardCnt+g_startGiveCnt, g_startFlg, 256 );
				m_BigCard.StartAni ( m_BigCard.mCnt-1 );
				++g_startGiveCnt ;
			}
		}
		g_StartCnt++;

		int lastIndex = m_BigCard.Update ( 0 ) ;
		if ( lastIndex != -1 )
		{
			for ( int i = 0 ; i <= lastIndex ; ++i )
			{
				if ( m_BigCard.bigCard[i].mUser == 2 )
					PY_SendBack_BigCard ( m_BigCard.bigCard[i] ) ;
				else
					m_Player[ m_BigCard.bigCard[i].mUser ].m_MyCard[ m_BigCard.bigCard[i].mBackLay_index ] = (byte)( m_BigCard.bigCard[i].mCard_index ) ;
			}
		}

		if ( g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0 )
		{
			cardSendMoveState = CARD_SEND_MOVE_NONE;
			if ( m_CardCur == 28 )
			{
				ChangeProcessState( 50 );
				m_BigCard.mCnt = 0;
			}
			else
			{
				g_startGiveCnt = 0;
				g_StartCnt = 0;
				if ( ( g_startFlg = ( ++g_startFlg % 3 ) ) == 2 )
				{
					g_startIndex++;
					g_startCardCnt = 4;
				}
				else
				{
					g_startCardCnt = 5;
				}
			}
		}
	}


	/**
	 * Result-screen tick: finishes the betting circle, restores faces after their timer, and on
	 * the third tick counts the result toward the full-screen ad rate.
	 */
	public void UpdatePlayResult ()
	{
		if ( m_step == 0 )
		{
			if ( gameResult_ex == 2 )
			{
				if ( Applet.circleBatting.Update() > 0 )
				{
					Applet.circleBatting.Free ();
					gameResult_ex = 0 ;
					TouchSetting( 0 );
				}
			}
		}
		if ( Applet.faceChangeCnt > 0 )
		{
			--Applet.faceChangeCnt;
			if ( Applet.faceChangeCnt == 0 )
			{
				CharacterManager.ChangeMotion ( m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 0 );
				CharacterManager.ChangeMotion ( m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 0 );
			}
		}
		//	일정 판수마다 전면 광고
		if ( m_Pro_runState != 2 )
		{
			if ( m_pro_tick == 3 )
			{
				playCnt ++ ;

				if ( playCnt % fbrconfig.getFULL_ADS_RATE_CNT () == 2 )
				{
					Applet.netManager.adControl.ShowFullAd ( 1, 0, 0 ) ;
				}
			}
		}
	}


	public void UpdateDayMissionSuccess ()
	{
		if ( Applet.dayMission.state > 0 )
		{
			if ( Applet.dayMission.Update () )
			{
				ChangeProcessState( 51 );
			}
		}
	}

	/**
	 * Stage info stays for 100 ticks, then dealing starts.
	 */
	public void UpdateStageInfo ()
	{
		if ( m_pro_tick > 100 )
		{
			ChangeProcessState( 41 );
		}
	}


	
	/**
	 * Stage popup: slides in over three ticks from 600 pixels above and out again while fading.
	 * Rows list the stake per point and the push, drawn-round, straight-win and item multipliers;
	 * the straight-win row is greyed without endless item 2.
	 */
	public void PaintStageInfo ( myImage pImg_Mission[] )
	{
		int px = Graph.lcd_cw ;
		int py, step ;

		//	팝업 슬라이드 단계 ( 0..3 )
		if ( m_Pro_runState != 2 )
			step = 3-( m_pro_tick>3?3:m_pro_tick ) ;
		else
			step = m_pro_tick>3?3:m_pro_tick ;
		py = Graph.lcd_ch-step*200 ;

		Applet.DrawPopupBlack ( px, py, 400, 320, 1, 1, 1, null, null );

		// 점당점수( 0 ), 밀기배수( 1 ), 나가리배수( 2 ), 연승배수( 3 ), 아이템배수( 4 )
		String[] missionStr = { "점당점수", "밀기배수", "나가리배수", "연승배수", "아이템배수" } ;

		Graph.DrawImage ( pImg_Mission[0], px-50, py-195, 0, 0, 0, 1, 1, 0, null ) ;
		Graph.DrawImage ( Applet.imgNumber_Mission, px+80, py-195, 10, 0, 0, 1, 1, 0, null ) ;
		Graph.DrawNum ( Applet.imgNumber_Mission, px+100, py-195, 0, stageMulty, 0, 1, 0, false ) ;

		int dy = py-140 ;
		for ( int j=0 ; j < 5 ; ++j )
		{
			int tmpMul = 1 ;
			long tmpColor ;
			if ( j < 4 )
			{
				tmpColor = -1 ;
				if ( j == 3 && Applet.skillBox.GetEndlessItemCount(2) == 0 )
					tmpColor = 0xffaaaaaa ;
				dy += 35 ;
			}
			else
			{
				tmpColor = -256 ;
				dy += 45 ;
			}
			if ( j == 3 )
			{
				if ( m_Winner == 0 && m_StraightWin > 0 )
					Applet.tempString = m_StraightWin + missionStr[j];
				else
					Applet.tempString = missionStr[j] ;
			}
			else
				Applet.tempString = missionStr[j] ;
			Applet.DrawLargyShadowString ( px-160, dy, 0, 2, tmpColor, 0xff000000, Applet.tempString ) ;

			if ( j == 0 )
			{
				Applet.tempString = Applet.ConvertMoneyString ( m_DefMoney ) ;
				Applet.DrawLargyShadowString ( px+160, dy, 2, 2, -1, 0xff000000, Applet.tempString ) ;
			}
			else
			{
				if ( j == 1 )
				{
					tmpMul = ClbUtil.GetDoubleXXCnt ( m_PushCnt, pushPerMulty, 1 ) ;
				}
				else if ( j == 2 )
				{
					tmpMul = ClbUtil.GetDoubleCnt ( m_NogameCnt, 1 ) ;
				}
				else if ( j == 3 )
				{
					tmpMul = m_calcStraightWin ;
					if ( tmpMul < 2 ){ tmpMul = 1; }
				}
				else if ( j == 4 )
				{
					tmpMul = ( m_Player[0].m_itemMulty * m_Player[0].itemMulty_act );
				}
				Applet.tempString = "x" + " " + tmpMul ;
				Applet.DrawLargyShadowString ( px+160, dy, 2, 2, tmpColor, 0xff000000, Applet.tempString ) ;
			}
		}

		px -= 100 ;
		for ( int j=0 ; j < 3 ; ++j )
		{
			Graph.DrawImage ( pImg_Mission[1], px, py+110, 0, 0, 0, 1, 1, 0, null ) ;
			Graph.DrawImage ( pImg_Mission[2], px, py+110, 0, j, 0, 1, 1, 0, null ) ;
			Graph.DrawNum ( Applet.imgNumber_Small, px+32, py+110+25, 0, Applet.skillBox.stageContents[j], 2, 1, 0, false ) ;
			px += 100 ;
		}
	}


	public void PaintCardGive ()
	{
	//	테이블 백카드
		BC_DrawBack ();
		PY_DrawComCard ();
		PY_DrawMyCard ();
	//	테이블 객체
		BC_DrawBackObject ();
		DrawThrowCard ();
	}


	/**
	 * The popup grows by 40 pixels per tick, and its text appears once it is fully open.
	 */
	public void PaintChanceMissionSuccess ()
	{
		int py, offsetY = 40;
		if ( m_Pro_runState != 2 )
			py = 3-( m_pro_tick>3?3:m_pro_tick );
		else
			py = m_pro_tick>3?3:m_pro_tick;

		Graph.CopyImageFrameBuffer ( Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0 ) ;
		Applet.DrawQuestCard ( Graph.lcd_cw, Graph.lcd_ch, 400, 240-py*offsetY, 1, 1, 0, null, "찬스 성공" ) ;
		if ( py == 0 )
		{
			Graph.SetColor ( 0xffffffff ) ;
			ClbTextData.DrawString_Simple ( cons.missionChanceStr[chanceMissionKind], Graph.lcd_cw, Graph.lcd_ch-20, 1, 1 );

			Graph.SetColor ( 0xFFFFFF00 ) ;
			Applet.tempString = "( x"+chanceMissionMulty+"배 )" ;
			ClbTextData.DrawString_Simple ( Applet.tempString, Graph.lcd_cw, Graph.lcd_ch+20, 1, 1 );
		}
	}


	public void PaintDayMissionSuccess ()
	{
		Graph.CopyImageFrameBuffer ( Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0 ) ;
		Applet.DrawQuestCard ( Graph.lcd_cw, Graph.lcd_ch, 480, 220, 1, 1, 0, null, cons.titleNameStr[18] ) ;
		Applet.dayMission.PaintKind ( Graph.lcd_cw, Graph.lcd_ch, 2 ) ;
	}

    /**
     * Result screen: background, summary, both characters with win and lose animations, purses and
     * buttons that grow while pressed. The breakdown panel (gameResult_ex 1) shows fourteen
     * multiplier tiles, each greyed when it does not apply; the betting (2) and the push popup
     * (m_step 1) draw on top.
     */
    public void PaintPlayResult() {
        GamePlayer player = m_Player[m_Winner];
        int pi;

        int halfX, halfY;
        halfX = Graph.lcd_cw;
        halfY = Graph.lcd_ch;
        int[] addBuf = new int[5];

        int bonus = 0;
        int buttonBottomMargin = Applet.netManager.adControl.GetHeightBannerAd();
        int bot_pad = Graph.lcd_ch - 30;
        float r = Applet.ratio_lcd;

        if (Applet.playMode < 4) {
            if (m_Winner == 0 && m_Player[1].gameCha.charInfo.m_money > 0) {
                Applet.skillBox.GetEndlessItemCount(1);

                if (m_PushCnt < 3) {
                    bonus = 1;
                }
            }
        }

        // Staggered bounce for the summary: entry 0 is 2 at tick 4 and 1 at tick 5, doubled to 4
        // and 2; entry 1 uses ticks 6 and 7, and so on.
        if (m_pro_tick <= 5 && m_pro_tick >= 4) addBuf[0] = (6 - m_pro_tick);
        else addBuf[0] = 0;
        if (m_pro_tick <= 7 && m_pro_tick >= 6) addBuf[1] = (8 - m_pro_tick);
        else addBuf[1] = 0;
        if (m_pro_tick <= 9 && m_pro_tick >= 8) addBuf[2] = (10 - m_pro_tick);
        else addBuf[2] = 0;
        if (m_pro_tick <= 11 && m_pro_tick >= 10) addBuf[3] = (12 - m_pro_tick);
        else addBuf[3] = 0;
        addBuf[0] <<= 1;
        addBuf[1] <<= 1;
        addBuf[2] <<= 1;
        addBuf[3] <<= 1;
        Applet.DrawFlowTile(0, 0, 0, 0, Graph.lcd_w, Graph.lcd_h, -1, -1, null, imgTemp_play[19], 0);


        DrawResultSimple(halfX, halfY - 60);

        for (pi = 0; pi < 2; pi++) {
            int px;
            if (pi == 0) {
                px = halfX - 300;
                Applet.lcd_val_x = 120;
            } else {
                px = halfX + 300;
                Applet.lcd_val_x = Graph.lcd_w - 50;
            }
            Graph.DrawImage(imgTemp_play[5], px + ((pi == 0) ? 30 : -30), 50, 0, (m_Winner == pi ? 1 : 0), 0, 1, 1, 0, null);

            if (pi == m_Winner) {
                if (aniTemp_play[0] != null) {
                    AniContainer.Update(aniTemp_play[0]);
                    KeyAniManager.Paint_OP_Container_Ani(aniTemp_play[0], aniTemp_play[0].tick, px, Graph.lcd_h - 300, 0, 100, 100, 0, 0, 4, 30, -1L);
                }
            }
            if (pi == 0) {
                if (m_Player[pi].gameCha.cha_kind != 0) {
                    CharacterManager.ChangeFlip(m_Player[pi].gameCha.cha_kind, 1);
                }
            }
            CharacterManager.Draw_direct(m_Player[pi].gameCha.cha_kind, px, Graph.lcd_h - 110);
            if (pi != m_Winner) {
                if (aniTemp_play[1] != null) {
                    AniContainer.Update(aniTemp_play[1]);
                    KeyAniManager.Paint_OP_Container_Ani(aniTemp_play[1], aniTemp_play[1].tick, px + 20, Graph.lcd_h - 320, 0, 100, 100, 0, 0, 0, 0, -16777216L);
                }
            }

            if (pi == 0) {
                Graph.DrawImage(imgTemp_play[7], 0, Graph.lcd_h - buttonBottomMargin, 0, 0, 0, 0, 2, 0, null);
                Graph.DrawImage(imgTemp_play[8], 85, Graph.lcd_h - 142 - buttonBottomMargin, 0, 0, 0, 1, 1, 0, null);
            } else {
                Graph.DrawImage(imgTemp_play[7], Graph.lcd_w, Graph.lcd_h - buttonBottomMargin, 0, 0, 0, 0, 2, 1, null);
                Graph.DrawImage(imgTemp_play[8], Graph.lcd_w - 85, Graph.lcd_h - 142 - buttonBottomMargin, 0, 0, 0, 1, 1, 0, null);
            }
            long mny = (pi == 0 ? CharacterManager.heroData.m_money : m_Player[pi].gameCha.charInfo.m_money);
            int frameShift = (mny >= 10000000000000000L ? 1 : 0);
            for (int i = 0; i < 4; i++) {
                Graph.DrawImage(imgTemp_play[9],
                        Applet.lcd_val_x,
                        Graph.lcd_h - 10 - (i) * 28 - buttonBottomMargin,
                        frameShift + i, 0, 0, 0, 2, 0, null);
            }
            Applet.DrawMoneyVirt45(mny, Applet.lcd_val_x - 10, Graph.lcd_h - 10 - buttonBottomMargin, 28, Applet.imgNumber_Money_Middle, 0);
        }
        int scale;
        if (Applet.move_tick < 0 && Applet.moveValue == 11) {
            scale = 100 - (Applet.move_tick << 1);
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[2], halfX, halfY + 30, 0, 0, 0, scale, scale, 1, 1, 0, 0, null);

        if (m_Winner == 0 && m_sexyBatMulty == 1) {
            Applet.gPixelOp.kind = 0;
        } else {
            PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
        }

        if (Applet.move_tick < 0 && Applet.moveValue == 10) {
            scale = 100 - (Applet.move_tick << 1);
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[4], halfX, 70, 0, 0, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp);

        if (Applet.move_tick < 0 && Applet.moveValue == 15) {
            scale = 100 - (Applet.move_tick << 1);
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[3], halfX + 130, Graph.lcd_h - 130, 0, 0, 0, scale, scale, 1, 1, 0, 0, null);
        if (Applet.move_tick < 0 && Applet.moveValue == 14) {
            scale = 100 - (Applet.move_tick << 1);
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[3], halfX - 130, Graph.lcd_h - 130, 0, 1, 0, scale, scale, 1, 1, 0, 0, null);

        if (bonus == 1) {
            if (Applet.move_tick < 0 && Applet.moveValue == 12) {
                scale = 100 - (Applet.move_tick << 1);
            } else {
                scale = 100;
            }
            Graph.DrawImageScale(imgTemp_play[3], halfX, Graph.lcd_h - 130, 0, 2, 0, scale, scale, 1, 1, 0, 0, null);
        }

        if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, halfX - 140, halfY + 30,
                    0, 1, 0, 1, 1, 0, null, 13,
                    0, Applet.moveParam, 0);
        }

        int boData = 0;

        if (gameResult_ex == 1) {


            int[] anchors = {
                    -158, -96,
                    -52, -96,
                    52, -96,
                    158, -96,

                    -158, -52,
                    -52, -52,
                    52, -52,
                    158, -52,

                    -158, -8,
                    -52, -8,
                    52, -8,
                    158, -8,

                    -158, 37,
                    -52, 37,
            };

            Applet.DrawGradientWindow(Graph.lcd_cw, bot_pad, 460, 400, 1, 1, 0, 0, 1);
            Applet.DrawDivideLine_Horz(Graph.lcd_cw - 230, bot_pad + 80, 460, Applet.color_popupWinLine_Dark, Applet.color_popupWinLine_Light);
            Applet.DrawTitleWindow(Graph.lcd_cw, bot_pad, 460, 400, 1, 1, 0, 0, -1, imgTemp_play[11], null);

            long st_money = m_TurnMoney;

            if (st_money < 100000000) {
                Applet.DrawMoneyString(st_money, Graph.lcd_cw, bot_pad + 125 - (addBuf[3] << 3), 1, 2, 1, 0, 255, Applet.imgNumber_Large, imgTemp_play[6]);
            } else {
                Applet.DrawMoneyString(st_money, Graph.lcd_cw, bot_pad + 125 - (addBuf[3] << 3), 1, 2, 0, 0, 255, Applet.imgNumber_Middle, Applet.imgMoneyString);
            }


            int mulIdx;
            int mulX;
            for (int i = 0; i < 14; i++) {
                mulX = (int) (Applet.ratio_lcd * 10.0f);
                mulIdx = 1;
                boData = 0;
                switch (i) {
                    case 0:
                        if ((player.m_PEndFlag1 & 0x1) != 0) {
                            boData = 2;
                        }

                        break;
                    case 1:
                        if ((player.m_PEndFlag1 & 0x10) != 0) {
                            boData = 2;
                        }

                        break;
                    case 2:
                        if (player.m_MungFlag != 0) {
                            boData = 2;
                        }

                        break;
                    case 3:
                        if ((player.m_PEndFlag1 & 0x100) != 0) {
                            boData = 2;
                        }

                        break;
                    case 4:

                        // Go tile: three or more goes show the doubling for the goes beyond two;
                        // fewer show the count itself with the other sign image.
                        if (player.m_GoCnt >= 3) {
                            boData = player.m_GoCnt - 2;
                            boData = ClbUtil.GetDoubleCnt(boData, 1);
                        } else {
                            boData = player.m_GoCnt;
                            mulIdx = 2;
                        }

                        break;
                    case 5:
                        if (pushDrawGageMult > 1) {
                            boData = pushDrawGageMult;
                        }

                        break;
                    case 6:
                        if (m_calcStraightWin > 2) {
                            boData = m_calcStraightWin - 1;
                        }

                        break;
                    case 7:
                        if (m_PushCnt > 0) {
                            boData = ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
                        }

                        break;
                    case 8:
                        if (player.m_ShakeCnt > 0) {
                            boData = ClbUtil.GetDoubleCnt(player.m_ShakeCnt, 1);
                        }

                        break;
                    case 9:
                        if (m_NogameCnt > 0) {
                            boData = ClbUtil.GetDoubleCnt(m_NogameCnt, 1);
                        }
                        mulX = (int) (Applet.ratio_lcd * 15.0f);
                        break;
                    case 10:
                        if (m_Mission[7] == m_Winner) {
                            boData = m_Mission[4];
                        }

                        break;
                    case 11:
                        if (bChanceSuccess >= 0) {
                            boData = chanceMissionMulty;
                        }

                        break;
                    case 12://아이템 사용된 점수
                        if (player.itemMulty_etc * player.itemMulty_act * player.m_itemMulty > 1) {
                            boData = player.itemMulty_etc * player.itemMulty_act * player.m_itemMulty;
                        }


                        break;
                    case 13:
                        boData = m_sexyBatMulty;

                        break;
                }
                int anc_x = (int) (Graph.lcd_cw + anchors[(i << 1)] * r);
                int anc_y = (int) (bot_pad + anchors[(i << 1) + 1] * r);
                // The betting tile (13) is greyed at value 1 and the others at 0.
                if (((boData == 0 && (i != 13)) || ((boData == 1) && (i == 13)))) {
                    Graph.DrawImage(imgTemp_play[12], anc_x, anc_y,
                            0, 0, 0, 1, 1, 0, null);
                    Graph.DrawImage(imgTemp_play[13], anc_x, anc_y,
                            i, 0, 0, 1, 1, 0, null);
                } else {
                    Graph.DrawImage(imgTemp_play[12], anc_x, anc_y,
                            0, 0, 0, 1, 1, 0, null);
                    int numOffset = (ClbUtil.NumberCount(boData) - 1) * 5;

                    if (i == 4) {
                        Graph.DrawImage(imgTemp_play[14], anc_x - numOffset, anc_y, i,
                                0, 0, 1, 1, 0, null);
                        Graph.DrawImage(imgTemp_play[15], anc_x - (5) - numOffset, anc_y,
                                (player.m_GoCnt), 0, 0, 2, 1, 0, null);

                    } else {
                        Graph.DrawImage(imgTemp_play[14], anc_x - (10) - numOffset, anc_y,
                                (i), 0, 0, 1, 1, 0, null);
                    }
                    if (mulIdx == 1) {
                        Graph.DrawImage(imgTemp_play[15], anc_x + mulX - numOffset, anc_y,
                                10, 0, 0, 0, 1, 0, null);

                    } else {
                        Graph.DrawImage(imgTemp_play[15], anc_x + mulX - numOffset, anc_y,
                                11, 0, 0, 0, 1, 0, null);
                    }
                    Graph.DrawNum(imgTemp_play[15], anc_x + mulX + 18 - numOffset, anc_y,
                            ((0)), boData, 0, 1, 0, false);
                }
            }

            if (m_Winner == 0 && stageSkillUse[SkillBox.STAGE_SKILL_KIND_SCORE_MULTY] > 0) {
                int anc_x = (int) (Graph.lcd_cw + anchors[24] * r) + 20;
                int anc_y = (int) (bot_pad + anchors[25] * r) + 30;
                Graph.DrawImageScale(imgTemp_play[16],
                        anc_x,
                        anc_y,
                        0, 0, 0,
                        40, 40, 1, 1, 2, 0, null);
                Graph.DrawImageScale(imgTemp_play[17],
                        anc_x,
                        anc_y + 8,
                        0, 2, 0,
                        50, 50, 1, 1, 0, 0, null);
            }

        } else if (gameResult_ex == 2) {
            Applet.circleBatting.Paint();
        }

        if (m_step == 1) {
            if (m_Pro_runState == 2) {
                if (m_pro_tick > 3) boData = 3;
                else boData = m_pro_tick;
            }
            // The push popup shrinks from 160 by 40 per tick while fading out, and its text shows
            // only at full height.
            int h = (int) ((float) (160 - boData * 40) * Applet.ratio_lcd);
            Applet.DrawPopupBlack(Graph.lcd_cw, Graph.lcd_ch, (int) (400.0f * Applet.ratio_lcd), h,
                    1, 1, 0, null, "이번판 밀기");
            if (boData == 0) {
                Graph.SetColor(-1);
                if (m_Winner == 0) {
                    Applet.infoString = String.format("다음판 밀기 %d 배", ClbUtil.GetDoubleXXCnt((m_PushCnt), (pushPerMulty), 1));
                    Applet.DrawLargyShadowString(Graph.lcd_cw, Graph.lcd_ch, 1, 1, -1, -16777216, Applet.infoString);
                } else {
                    Applet.DrawLargyShadowString(Graph.lcd_cw, Graph.lcd_ch - 20, 1, 1, -1, -16777216, "상대방이 밀기를 했습니다");
                    Applet.infoString = String.format("다음판 밀기 %d 배", ClbUtil.GetDoubleXXCnt((m_PushCnt), (pushPerMulty), 1));
                    Applet.DrawLargyShadowString(Graph.lcd_cw, Graph.lcd_ch + 20, 1, 1, -1, -16777216, Applet.infoString);
                }
            }
        }
    }

    /**
     * Result line: score x multiplier x stake per point, each number lifted by tempArr, with the
     * money won below in the large font when under 100000000.
     */
    public void DrawResultSimple(int alignedX, int alignY) {

        GamePlayer player = m_Player[m_Winner];
        PixelOp.set(Applet.gPixelOp, 1, 200, -16777216);
        Graph.FillRect_Ex(alignedX, alignY, 420, 180, 1, 1, 0, Applet.gPixelOp);
        Applet.DrawFlowerFrame(alignedX, alignY, 420, 180, 1, 1, imgTemp_play[1]);

        int boValue;

        int align_x = alignedX - 160;
        int entryYOffset = alignY - 30;
        int alignWidth = 0;

        boValue = ClbUtil.NumberCount(player.m_Score);
        if (boValue < 0) boValue++;
        Graph.DrawNum(Applet.imgNumber_Small, align_x, entryYOffset - (tempArr[0] << 3),
                0, player.m_Score, 0, 2, 0, false);
        align_x += (12 * boValue);

        Graph.DrawImage(Applet.imgMoneyString, align_x, entryYOffset + 2, 6, 0, 0, 0, 2, 0, null);
        align_x += 25;
        Graph.DrawImage(Applet.imgNumber_Small, align_x + 3, entryYOffset, 10, 0, 0, 0, 2, 0, null);
        align_x += 30;

        boValue = ClbUtil.NumberCount(player.m_Mul);
        if (boValue < 0) boValue++;
        Graph.DrawNum(Applet.imgNumber_Small, align_x, entryYOffset - (tempArr[1] << 3),
                0, player.m_Mul, 0, 2, 0, false);
        align_x += (12 * boValue);

        Graph.DrawImage(Applet.imgMoneyString, align_x, entryYOffset + 2, 7, 0, 0, 0, 2, 0, null);
        align_x += 25;
        Graph.DrawImage(Applet.imgNumber_Small, align_x + 3, entryYOffset, 10, 0, 0, 0, 2, 0, null);
        align_x += 30;

        alignWidth += Applet.DrawMoneyString(
                m_DefMoney,
                align_x,
                entryYOffset - (tempArr[2] << 3),
                0,
                2,
                3,
                0,
                255, Applet.imgNumber_Small, Applet.imgMoneyString);

        Graph.DrawImage(imgTemp_play[6], align_x + alignWidth + 15, entryYOffset + 5, 8, 0, 0, 0, 2, 0, null);

        long st_money = m_TurnMoney;
        if (st_money < 100000000) {
            entryYOffset += 60;
            Applet.DrawMoneyString(st_money, alignedX + 170, entryYOffset - (tempArr[3] << 3), 2, 2, 1, 0, 255, Applet.imgNumber_Large, imgTemp_play[6]);
        } else {
            entryYOffset += 60;
            Applet.DrawMoneyString(st_money, alignedX + 170, entryYOffset - (tempArr[3] << 3), 2, 2, 0, 0, 255, Applet.imgNumber_Middle, Applet.imgMoneyString);
        }

    }

    /**
     * Penalty from the last three winning scores (at least 1), scaled by drawn rounds, pushes and
     * straight wins, times the stake, plus 500 stakes, times stake / 3 above a stake of 3, capped
     * at 30% of the hero's money. Example with all factors 1, scores summing to 10 and stake 6: 60
     * + 3000 = 3060, times 2 = 6120.
     */
    public long GetPenaltyMoney() {
        long result;
        int tempResult = 0;
        for (int i = 0; i < 3; i++) {
            tempResult += m_GameResultMoneyArr[i];
        }
        if (tempResult <= 0) tempResult = 1;
        int pushCnt, nogeCnt;
        pushCnt = m_PushCnt;
        if (pushCnt < 0 || pushCnt > pushMaxNum) pushCnt = 0;
        nogeCnt = m_NogameCnt;
        if (nogeCnt < 0 || nogeCnt >= 8) nogeCnt = 0;

        int straightWin = m_calcStraightWin;
        if (straightWin < 2) {
            straightWin = 1;
        }
        tempResult *= ClbUtil.GetDoubleCnt(nogeCnt, 1); //노가 복기.
        tempResult *= ClbUtil.GetDoubleXXCnt(pushCnt, pushPerMulty, 1); //밀기 복기.
        tempResult *= straightWin;    //연승 복기

        int x = (tempResult * m_DefMoney);
        long tempValue = (long) x + (m_DefMoney * 500);
        if (m_DefMoney > 3) {
            tempValue *= (m_DefMoney / 3);
        }

        //최대 소지금 30퍼로 제한.
        result = CharacterManager.heroData.m_money * 30 / 100;

        if (tempValue > result) tempValue = result;

        return tempValue;
    }

	/**
	 * Prices the round again for the recorded winner without touching the straight-win counters,
	 * pays it, saves, and marks a bankrupt opponent as cleared.
	 */
	public void ReCalcGameResult() {
		GamePlayer pPlayer = m_Player[m_Winner];
		int cntSTW = 0;
		if (m_Winner == 0 &&
				Applet.skillBox.GetEndlessItemCount(2) > 0) {
			cntSTW = m_calcStraightWin;
		}

			if (m_Winner == 0)
				pushDrawGageMult = StageGageDegreeMult(pushDrawGage);
			else
				pushDrawGageMult = StageGageDegreeMult(-pushDrawGage);

		if (g_EndFlag == 0) {
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((cntSTW - 1) < 2) ? 1 : (cntSTW - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty, pPlayer.m_VScore,0); // 게임스코어
		} else
		{
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((cntSTW - 1) < 2) ? 1 : (cntSTW - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty, pPlayer.m_VScore,0); // 게임스코어
		}

		PY_SubtractMoney(pPlayer.m_TotalScore * m_DefMoney);

		CharacterManager.heroData.Set((m_Winner == 0) ? 1 : 0, m_StraightWin,
				m_TurnScore, m_TurnMoney, m_Player[0].m_Mul);
		m_Player[1].gameCha.charInfo.Set((m_Winner == 1) ? 1 : 0,
				m_StraightWin, m_TurnScore, m_TurnMoney, m_Player[1].m_Mul);

		if (m_Player[1].gameCha.charInfo.m_money <= 0) {
			if (Applet.playMode < 4) {

				// 게임 클리어

				if (Applet.playMode == 3) {

					Applet.gameData[Applet.playExMode + 36] = 2;
					Applet.gameData[Applet.playExMode + 39] = 0;

				} else {

					if (Applet.playMode == 0) {

						Applet.gameData[Applet.playMode + 22] = 2;

					} else {

						Applet.gameData[Applet.playMode + 22] = 3;

					}
					Applet.gameData[Applet.playMode + 28] = 0;

				}

			}

		}

		Applet.SaveFile(1, 0, 0);
		Applet.SaveFile(2, 0, 0);
		if (Applet.playMode < 4) {
			Applet.SaveFile(2, m_Player[1].gameCha.cha_kind, 0);
		}

	}

	/* player win point - set new */
	public void CalcGameResult() {

		// Settles the round with the current player as winner: updates straight wins, prices the
		// score with all multipliers, pays through PY_SubtractMoney, and updates both characters'
		// records and the hero statistics.
		GamePlayer pPlayer = m_Player[m_CurPlayer];

		m_BeforeWinner = m_Winner;
		m_Winner = m_CurPlayer;

		// 연패 성립
		if (m_BeforeWinner == m_CurPlayer) {
			// A repeat winner extends the streak, but only the hero with endless item 2 grows
			// m_calcStraightWin. Its value minus one, with below 2 counting as 1, multiplies the
			// score, e.g. 4 gives 3x.
			m_StraightWin++;
			if (m_CurPlayer == 0
					&& Applet.skillBox
							.GetEndlessItemCount(2) > 0)
				m_calcStraightWin++;
			else
				m_calcStraightWin = 1;
		} else {
			m_StraightWin = 0;
			m_calcStraightWin = 1;
		}

		if (m_Winner == 0)
			pushDrawGageMult = StageGageDegreeMult(pushDrawGage);
		else
			pushDrawGageMult = StageGageDegreeMult(-pushDrawGage);

		if (g_EndFlag == 0) {
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((m_calcStraightWin - 1) < 2) ? 1 : (m_calcStraightWin - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty, pPlayer.m_VScore,0); // 게임스코어
		} else {
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((m_calcStraightWin - 1) < 2) ? 1 : (m_calcStraightWin - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty,pPlayer.m_VScore, 0); // 게임스코어
		}
		PY_SubtractMoney(pPlayer.m_TotalScore * m_DefMoney);

		CharacterManager.heroData.Set((m_Winner == 0) ? 1 : 0, m_StraightWin,
				m_TurnScore, m_TurnMoney, m_Player[0].m_Mul);
		m_Player[1].gameCha.charInfo.Set((m_Winner == 1) ? 1 : 0,
				m_StraightWin, m_TurnScore, m_TurnMoney, m_Player[1].m_Mul);

		if (Applet.playMode == 1 || Applet.playMode == 2) {
			if (CharacterManager.pChar_enemy.charInfo.m_money > 0)
				CharacterManager.heroData.curPlayer_vs_round++;
			if (m_Winner == 0)
				CharacterManager.heroData.curPlayer_vs_win++;
		}

		// 기록갱신 재정리 (가장 큰 금액 또는 가장 높은점수)
		if (m_CurPlayer == 0) {
			if (g_MaxScore < pPlayer.m_TotalScore)
				g_MaxScore = pPlayer.m_TotalScore;
			if (g_MaxMoney < CharacterManager.heroData.m_money)
				g_MaxMoney = CharacterManager.heroData.m_money;

			if ((pPlayer.m_PEndFlag1 & 0x10) != 0)
				CharacterManager.heroData.count_gwang_pak++;
			if ((pPlayer.m_PEndFlag1 & 1) != 0)
				CharacterManager.heroData.count_pee_pak++;
			if ((pPlayer.m_PEndFlag1 & 0x100) != 0)
				CharacterManager.heroData.count_go_pak++;
			if (pPlayer.m_MungFlag != 0)
				CharacterManager.heroData.count_mung_pak++;
			if ((pPlayer.m_PEndFlag1 & 0x10) != 0
					&& (pPlayer.m_PEndFlag1 & 1) != 0
					&& pPlayer.m_MungFlag != 0)
				CharacterManager.heroData.count_all_pak++;
			if (m_TurnScore >= 10000)
				CharacterManager.heroData.count_score_10000_over++;
			if (m_TurnScore >= 100000000)
				CharacterManager.heroData.count_score_auk_over++;
			if (pPlayer.GetCardCount(7) >= 10)
				CharacterManager.heroData.count_all_tti++;
			if (pPlayer.GetCardCount(6) >= 9)
				CharacterManager.heroData.count_all_10++;
		}
	}

	public boolean UpdateScript() {
		if (Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.Run();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lowest set bit of the requested-items mask, or -1.
	 */
	public int PowerItemUseCheck() {
		if (Applet.skillBox.powerItemUseArr == 0) {
			return -1;
		} else {
			int reg = Applet.skillBox.powerItemUseArr;

			for (int i = 0; i < SkillBox.SKILL_KIND_MAXNUM; i++) {
				if (cons.BIT_CHECK(reg, i) == 1) {
					return i;
				}
			}

			return -1;
		}
	}

	/**
	 * Runs the item's steps once per tick in state 15. A finished item clears powerItemApply and
	 * the request mask and sets itemUse_Step 0, so play pauses briefly. Steal items jump straight
	 * to take state 10 with m_StoreState 13, which resumes selection afterwards.
	 */
	public void PowerItemApply() {
		itemUse_tick++;

		switch (powerItemApply) {
		case SkillBox.SKILL_KIND_STEAL_CARD_ALL:

			if (itemUse_Step == 1) {

				PY_TakeCard(5);
				PY_TakeCard(6);
				PY_TakeCard(7);

				PY_GetBloodCard(1);

				GamePlayer pPlayer = m_Player[0];
				SetTakeCardInitPosition(pPlayer, 2);

				m_StoreState = 13;
				m_PlayState = 10;
				itemUse_Step = 0;
				itemUse_tick = 0;
				powerItemApply = -1;
				Applet.skillBox.powerItemUseArr = 0;
			}
			break;
		case SkillBox.SKILL_KIND_STEAL_EAT_BEFORE:

			if (itemUse_Step == 1) {

				// 상대 배경패를 모두 가져온다.
				m_Player[0].SetTakeCardsAtEated(m_Player[1].m_BeforePicCard,
						m_Player[1].m_BeforePicCardCount);
				m_Player[1].InitBeforePicCards(); // 재활용 배경패 전부 초기화

				GamePlayer pPlayer = m_Player[0];
				SetTakeCardInitPosition(pPlayer, 2);

				m_StoreState = 13;
				m_PlayState = 10;
				itemUse_Step = 0;
				itemUse_tick = 0;
				powerItemApply = -1;
				Applet.skillBox.powerItemUseArr = 0;
			}
			break;
		case SkillBox.SKILL_KIND_EAT_BBAK:

			// Swap item: the selected card flies to the opponent's hand or to the deck, the card
			// of restore_value's month comes back to the same slot, and the selection is
			// refreshed.
			if (itemUse_Step == 1) {
				GamePlayer pPlayer = m_Player[0];
				if (Applet.skillBox.restore_value_2 == 0)
					SetBigCard_Move(pPlayer.m_MyCard[pPlayer.m_SelC],
							0, 1, pPlayer.m_SelC,
							pPlayer.m_SelC);
				else
					SetBigCard_Move(pPlayer.m_MyCard[pPlayer.m_SelC],
							0, 2, pPlayer.m_SelC,
							pPlayer.m_SelC);
				pPlayer.m_MyCard[pPlayer.m_SelC] = 100;

				itemUse_Step = 2;
				itemUse_tick = 0;
			} else if (itemUse_Step == 2) {
				if (m_BigCard.Update(m_CurPlayer) == 0) {
					GamePlayer pPlayer = m_Player[0];
					GamePlayer pPlayerR = m_Player[1];
					if (Applet.skillBox.restore_value_2 == 0) {
						int slot = pPlayerR.IndexFamilyCardMyCard(
								Applet.skillBox.restore_value, 0);
						byte tempRetCard = pPlayerR.m_MyCard[slot];
						pPlayerR.m_MyCard[slot] = (byte) m_BigCard.bigCard[0].mCard_index;

						SetBigCard_Move(tempRetCard, 1, 0,
								pPlayer.m_SelC, pPlayer.m_SelC);
					} else {
						int slot = IndexFamilyCardStackCard(
								Applet.skillBox.restore_value, 0);
						byte tempRetCard = m_GameCard[slot];
						m_GameCard[slot] = (byte) m_BigCard.bigCard[0].mCard_index;

						SetBigCard_Move(tempRetCard, 2, 0,
								pPlayer.m_SelC, pPlayer.m_SelC);
					}

					itemUse_Step = 3;
					itemUse_tick = 0;
				}
			} else if (itemUse_Step == 3) {
				if (m_BigCard.Update(m_CurPlayer) == 0) {
					GamePlayer pPlayer = m_Player[0];
					pPlayer.m_MyCard[pPlayer.m_SelC] = (byte) m_BigCard.bigCard[0].mCard_index;
					PY_AutoSelectCur();

					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
			}
			break;
		case SkillBox.SKILL_KIND_VIEW_SECRET:

			if (itemUse_Step == 0) {
				itemUse_Step = 1;
				itemUse_tick = 0;
			} else {
				if (itemUse_tick > 60) {
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
					Applet.skillBox.enemyCardView = -1;
				}
			}
			break;
		case SkillBox.SKILL_KIND_CHANGE_ALLCARD: // 패바꾸기

			// The hand sinks 20 pixels per tick; after five ticks the first min(count) cards of
			// both hands are exchanged, then the hand rises back.
			if (itemUse_Step == 1) {
				myCardBottomOffset += 20;

				if (itemUse_tick > 5) {
					int changeCount1 = m_Player[0].GetMyCardCount(0);
					int changeCount2 = m_Player[1].GetMyCardCount(0);

					int changeCount = (changeCount1 < changeCount2) ? changeCount1
							: changeCount2;

					int[] cBox=new int[10];

					for (int i = 0; i < changeCount; i++) {
						cBox[i] = m_Player[0].m_MyCard[i];
						m_Player[0].m_MyCard[i] = m_Player[1].m_MyCard[i];
					}

					for (int i = 0; i < changeCount; i++) {
						m_Player[1].m_MyCard[i] = (byte) cBox[i];
					}

					itemUse_Step = 2;
					itemUse_tick = 0;
				}

			} else if (itemUse_Step == 2) {
				myCardBottomOffset -= 20;

				if (myCardBottomOffset <= 0) {
					myCardBottomOffset = 0;
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
			}
			break;
		case SkillBox.SKILL_KIND_STEAL_SELECT_CARD: // 장막

			// Steal-select: the overlay button replaces the layout, inputProcess collects two
			// picks, and after a short wait the picked cards are taken.
			if (itemUse_Step == 0) {
				if (itemUse_tick > 10) {

					itemUse_Step = 1;
					itemUse_tick = 0;

				}

			} else if (itemUse_Step == 1) {

				if (TouchScreen.button_count != 1) {

					TouchScreen.initTouch();

					TouchScreen.mButton[0].SetButton(
							16, 0,
							BLANKET_RANGE_Y[board_style][0], BLANKET_RANGE_X[board_style], // 시작y값, 총가로길이
							BLANKET_RANGE_Y[board_style][1], 0, 0, 0, 0); // 장막 구역버튼

					TouchScreen.button_count = 1;

				}


			} else if (itemUse_Step == 2) {
				if (itemUse_tick > 10) {
					itemUse_Step = 3;
					itemUse_tick = 0;
				}
			} else if (itemUse_Step == 3) {

				if (itemUse_tick > 10) {

					GamePlayer pPlayer = m_Player[0];
					pPlayer.SetTakeCardsAtEated(storeCards, 2);
					SetTakeCardInitPosition(pPlayer, 2);

					m_StoreState = 13;
					m_PlayState = 10;
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;

				}
			}
			break;
		case SkillBox.SKILL_KIND_NAGARY:

			itemUse_Step = 0;
			itemUse_tick = 0;
			powerItemApply = -1;
			Applet.skillBox.powerItemUseArr = 0;

			ChangePlayState(83); // 다음 단계로 이동.
			break;
		}
	}

	public void PowerItemDraw() {
		switch (powerItemApply) {
		case SkillBox.SKILL_KIND_VIEW_SECRET:

			PY_DrawComHasCard(1, itemUse_tick);
			break;
		case SkillBox.SKILL_KIND_STEAL_SELECT_CARD: // 장막

			DrawPlayerCardView(1);
			break;
		}
	}

	/**
	 * Moves the gauge 2 per step toward the scorer, up for player 0 and down for player 1, clamped
	 * to -10..STAGEGAGE_DEGREE_CNT. Example: at 6, three steps for player 0 give 12, clamped to 10
	 * with the default limit.
	 */
	public void PushDrawGageIncrease(int num) {
		if (m_CurPlayer == 0) {
			Applet.skillBox.GetEndlessItemCount(0);
		}
		pushDrawGageInc = 2 * num; // 고외치기 1회당 2씩 증가
		if (m_CurPlayer == 1) {
			pushDrawGageInc = -pushDrawGageInc;
		}
		pushDrawGage += pushDrawGageInc;

		if (pushDrawGage > STAGEGAGE_DEGREE_CNT)
			pushDrawGage = STAGEGAGE_DEGREE_CNT;
		else if (pushDrawGage < -10)
			pushDrawGage = -10;
		pushDrawApply = 5;
	}

	/**
	 * The push gauge, seen from the scoring player's side, as a score multiplier: 1 below 10,
	 * then one more for each full 10 (10 gives 2, the 40 of the endless item gives 5).
	 */
	public int StageGageDegreeMult(int degree) {
		if (degree < 10)
			return 1;
		return 1 + degree / 10;
	}

	/**
	 * The gauge bar grows 2 pixels per point, upward for player 0 and downward for player 1, and
	 * the label shows half the gauge; at 40 the bar pulses.
	 */
	public void DrawPushDrawGage() {
		int x, y;

		x = Graph.lcd_w - UI_POS_X[board_style][1] + 1;//+1
		y = UI_POS_Y[board_style][1];

		if (pushDrawGage > 0) {
			PixelOp.set(Applet.gPixelOp, 4, 60, 0xff00ffff); // 하늘색
			if (pushDrawGage >= 40)
				PixelOp.set(Applet.gPixelOp, 4, cons.ABS(10 - (tick % 20)) * 10,0xffffffff); // 투명도 반복 연출

			Graph.DrawImagePart(imgChanceBar,
					x, y, 20, (pushDrawGage * 2), // 고수준에 따른 길이의 막대기
					0, 0, 0, 0, 0, 1, 0, 0, Applet.gPixelOp);

			Graph.DrawImage(imgNumberBigGage,
					x - 10, y + 110, 10, // 레벨 표시
					0, 0, 0, 1, 0, null);

			Graph.DrawNum_Ex(
					imgNumberBigGage, x - 3, y + 110,
					0,
					(pushDrawGage / 2),
					0,
					1,
					100,
					100,
					0,
					false,0,null);

		} else if (pushDrawGage < 0) {

			PixelOp.set(Applet.gPixelOp, 4, 60, 0xffffff00);

			Graph.DrawImagePart(
					imgChanceBar,
					x,
					y, 20,
					(-pushDrawGage * 2),// 고수준에 따른 길이의 막대기 (아래쪽)
					0,
					80 - (-pushDrawGage * 2),
					0, 1, 0, 1, 2, 0,
					Applet.gPixelOp);
			Graph.DrawImage(
					imgNumberBigGage,
					x - 10, y - 115, 10, // 레벨 표시
					0, 0, 0, 1, 0, null);

			Graph.DrawImage(imgNumberBigGage, x - 3, y - 115,
					-(pushDrawGage) / 2,
					0, 0, 0, 1, 0, null);
		}
	}
	

	public int PY_GetComPush()
	{
		return 0;
	}
	
	public boolean delete_this() {
		return true;
	}
	
	/**
	 * Maps a CardValue to the captured-row group: below 5 gives 3, below 10 gives 2, below 100
	 * gives 1, and anything else gives 0.
	 */
	public int GetCardGroup(int cardPush) {
		if(cardPush<5) return 3;
		if(cardPush<10) return 2;
		if(cardPush<100) return 1;
		return 0;
	}

	public void  UpdateChanceMissionSuccess() {
		
	}
	 
	public boolean handleEvent(int event) {
		return true;
	}
	
	public boolean TouchDrag(int x, int y) {
		return true;
	}

	public boolean TouchRelease(int x, int y) {
		return true;
	}
	
	/**
	 * Mission panel: three mission cards with an arrow for whichever player captured them, a stamp
	 * once m_Mission[7] is set, the mission multiplier, and the chance mission with its
	 * multiplier.
	 */
	public void DrawMissionUi(int type) {
		// 미션카드 위치
		
		// 미션카드
		int xStart = Graph.lcd_w - 135;
		int y = UI_POS_Y[board_style][0];
		
		for (int i=0;i<3;i++) {
			Graph.DrawImagePart(pImgSmallCard, xStart, y, cons.smallCard_width, cons.smallCard_height, cons.smallCard_width*(cardImgIdx[m_Mission[i]]%8), cardImgIdx[m_Mission[i]]/8*cons.smallCard_height, 0, 0, 0, 1, 1, 0, null);
			if (m_Player[0].CheckCardEatedCard(m_Mission[i])!=-1) {
				// 위쪽(0)
				Graph.DrawImage(imgCardArrow, xStart + 6, y + 20, 2, 0, 0, 1, 1, 0, null);
			} else if (m_Player[1].CheckCardEatedCard(m_Mission[i])!=-1) {
				// 아래쪽(1)
				Graph.DrawImage(imgCardArrow, xStart + 6, y + 20, 3, 0, 0, 1, 1, 0, null);
			}
			xStart += cons.smallCard_width + 4;
		}
		
		if (m_Mission[7]>=0) {
			PixelOp.set(Applet.gPixelOp, 1 , 220, -65536L);
			Graph.DrawImage(imgMissionStamp, xStart - 40, y + 3, 0, 0, 0, 1, 1, 0, null);
		}
		
		Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-45, y + 25, 10, 0, 0, 75,75, 0, 2, 0, 0, null);
		Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-28, y + 25, m_Mission[4], 0, 0, 85,85, 0, 2, 0, 0, null);
		if (chanceMissionMulty>1) {
			Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-45, y + 70, 10, 0, 0, 75,75, 0, 2, 0, 0, null);
			Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-28, y + 70, chanceMissionMulty, 0, 0, 85,85, 0, 2, 0, 0, null);
			Applet.DrawSmallShadowString(Graph.lcd_w - 80, y + 85, 1, 1, -1L, 0x00000000L, cons.missionChanceStr[chanceMissionKind]);
		}
	}

}
