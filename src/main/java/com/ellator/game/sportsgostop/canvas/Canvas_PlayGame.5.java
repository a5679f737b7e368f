package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameChar;
import com.ellator.game.sportsgostop.data.GameEvtAction;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {

    public static short[][] BLANKET_RANGE_Y = {{56, 268, 56, 100}, {102, 376, 102, 220}};

    public static short[][] UI_POS_X = {
            {300, 190, 55, 71, 33, 108, 0}, {240, 20, 40, 66, 26, 0, 0}};

    private static short[][] BIGCARD_XYWH = {{62, 88, 31, 44}, {74, 106, 37, 53}};

    private static short[] gameDifficultyLevel = {30, 55, 80, 100, 120};

    public int m_BeforeWinner;
    public int straightLose;
    public int uluck_max;
    public int m_TurnupCard;
    public int m_DefMoney;
    public int m_StraightWin;

    public int m_StrikePower;
    public int m_CardStrikePower;
    public int cardSendMoveState;
    public int g_EndFlag;

    public long m_TurnMoney;
    public long m_TurnScore;
    public int itemUse_tick;
    public int itemUse_Step;
    public int powerItemApply;
    public byte stageSkillUse[] = new byte[3];
    public int m_GameForceStop;
    public int m_NogameCnt;
    public int m_PushCnt;
    public int pushPerMulty;
    public int pushMaxNum;
    public int videoReward_cnt;
    public int videoReward_tick;
    //ui
    public int ST_BNx;
    public int ST_BNy;
    public int dumy_x;
    public int dumy_y;

    //gosto
    public GamePlayer m_Player[] = new GamePlayer[2];
    public byte m_GameCard[] = new byte[52];
    public int m_Mission[] = new int[13];
    public int m_GameFocus;
    public int m_Winner;
    public int m_PlayCount;
    public int m_CurPlayer;
    public int m_CardCur;
    public int m_PlayState;
    public int m_tick_state;
    public int m_SoundIndex;
    public GameEvtAction gameEvent = new GameEvtAction();
    public int board_style = 0;
    public GameChar pChar_Hero;
    public GameChar pChar_Enemy;
    public BACKCARD m_BCard[] = new BACKCARD[12];
    public int cur_comLucky;
    public int max_comLucky;
    public int EQX;
    public int EQY;
    public boolean bTakeCardMode;

    public int bServiceTurnupTakeCard;
    public BIG_CARD m_BigCard = new BIG_CARD();

    public int hasCardPosX;
    public int hasCardPosY;
    public int STAGEGAGE_DEGREE_CNT = 10;
    public int add_comLucky;
    public int com_KissCnt;
    public int userSleepTick;

    public boolean bServiceCardTakePee;
    public int specialClothTakePeeKind;

    public int cardStrikeState = -1;
    public int pushDrawApply;
    public int pushDrawGage;
    public int pushDrawGageMult;
    public int chanceMissionKind;
    public int chanceMissionMulty;

    public int m_sexyBatMulty;
    public int serviceTurnupTakeCardStep;
    public int gwangSpecialCheck;
    public int m_calcStraightWin;

    public int skillDefenceTick;
    public int QY[] = new int[30];
    public int myCardBottomOffset;
    public int gameProStep;
    public int gameResult_ex;
    public int cur_difficult;
    public int bChanceSuccess = -1;

    private myImage pImgMyCard;
    private myImage pImgBigCard;
    private myImage pImgSmallCard;

    public void initData() {
        int i;
        pChar_Hero = CharacterManager.pChar_hero;
        pChar_Enemy = CharacterManager.pChar_enemy;

        m_Player[0].gameCha = pChar_Hero;
        m_Player[1].gameCha = pChar_Enemy;


        for (i = 0; i < 2; i++)
            m_Player[i].init(CardValue);

        // The two players are linked to each other, so each can reach its opponent through
        // OtherPlayer.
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
        // Owning endless item 1 doubles the push multiplier from 2 to 4.
        pushPerMulty = Applet.skillBox.GetEndlessItemCount(1) > 0 ? 4 : 2;

        Applet.skillBox.GetEndlessItemCount(1);

        pushMaxNum = 3;
        bChanceSuccess = -1;
        i = ClbUtil.Rand(7);
        chanceMissionKind = i;
        if (i == 3 || i == 4 || i == 6) {
            chanceMissionMulty = 5;
        } else if (i == 5)
            chanceMissionMulty = 4;
        else chanceMissionMulty = 3;

        // For modes 4 and above m_DefMoney keeps the default of 1.
        if (Applet.playMode < 4) {
            if (Applet.playMode == 3) {
                // Mode 3 looks up scoreMoneyEx by playExMode, using gameData[playExMode + 33] as
                // the column. A column past the end uses the row's last entry.
                if (Applet.gameData[Applet.playExMode + 33] < CharacterManager.scoreMoneyEx[Applet.playExMode].length)
                    m_DefMoney = CharacterManager.scoreMoneyEx[Applet.playExMode][Applet.gameData[Applet.playExMode + 33]];
                else
                    m_DefMoney = CharacterManager.scoreMoneyEx[Applet.playExMode][CharacterManager.scoreMoneyEx[Applet.playExMode].length - 1];
            } else {
                i = Applet.playMode;
                // In mode 2, gameData[12] > 0 moves to the next scoreMoney row, clamped to the
                // last row just below.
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
     * Only board_style 0 and 1 are handled. Any other value leaves QY unchanged.
     */
    public void SetBoardPosition() {
        if (board_style == 0) {
            QY[0] = 3;
            QY[1] = BLANKET_RANGE_Y[board_style][0];
            // QY[2] is the height of rows 2 and 3 of BLANKET_RANGE_Y up from the bottom, plus 3.
            // On a 480-high screen with style 0 that is 480 - (56 + 100) + 3 = 327.
            QY[2] = (int) Graph.lcd_h - (BLANKET_RANGE_Y[board_style][2] + BLANKET_RANGE_Y[board_style][3]) + 3;
            QY[3] = (int) Graph.lcd_h - BLANKET_RANGE_Y[board_style][3];

            if (Applet.lcd_kind == 0)
                QY[5] = QY[1] + 90;
            else if (Applet.lcd_kind == 2)
                QY[5] = QY[1] + 180;
            else
                QY[5] = QY[1] + 136;


            // Slots 6 to 9 mirror slots 0, 2, 3 and 5. Code reading either set sees the same
            // values.
            QY[6] = QY[0];
            QY[7] = QY[2];
            QY[8] = QY[3];
            QY[9] = QY[5];

            // With style 0 and QY[0] = 3 this gives 3 + 56 / 2 = 31.
            QY[10] = QY[0] + BLANKET_RANGE_Y[board_style][0] / 2;
            QY[11] = QY[2] + BLANKET_RANGE_Y[board_style][2] / 2;
            QY[15] = QY[1];
        } else if (board_style == 1) {
            QY[1] = BLANKET_RANGE_Y[board_style][0];
            QY[2] = (int) Graph.lcd_h - (BLANKET_RANGE_Y[board_style][2] + BLANKET_RANGE_Y[board_style][3]) + 3;
            QY[3] = (int) Graph.lcd_h - BLANKET_RANGE_Y[board_style][3];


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

    public void GOSTOP_SetBoardStyle() {
        int outerGapY = 120;
        int cardGapY = 80;
        int cardGapX = 60;

        // SetBoardPosition must run first, because ST_BNy below reads QY[5].
        SetBoardPosition();

        ST_BNx = UI_POS_X[board_style][0];

        if (Applet.lcd_kind == 0) {
            ST_BNy = QY[5] - 3;
            ST_BNx -= 20;

            if (board_style == 0) {
                // hasCardPosX and hasCardPosY are set only in this branch, the lcd_kind 2 style 0
                // branch, and the last style 1 branch. Every other combination keeps their earlier
                // values.
                hasCardPosX = ((int) Graph.lcd_w) - 165;
                hasCardPosY = ((int) Graph.lcd_h) - 100;
            }

            cardGapY = 40;
            outerGapY = 60;
        } else if (Applet.lcd_kind == 2) {
            ST_BNy = QY[5] - 6;
            ST_BNx -= 40;

            if (board_style == 0) {
                hasCardPosX = ((int) Graph.lcd_w) - 330;
                hasCardPosY = ((int) Graph.lcd_h) - 200;
            }

            cardGapX = 120;
        } else {
            ST_BNx -= 10;

            if (board_style == 0) {
                ST_BNy = QY[5] + 5;
                cardGapY = 63;
                outerGapY = 99;
                cardGapX = 110;
            } else {
                hasCardPosX = 5;
                hasCardPosY = QY[3] + 3;
                ST_BNy = QY[5] + 5;

                cardGapX = 90;
            }
        }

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

            // Slot 11 sits one and a quarter gaps left of centre. With cardGapX 60 that is ST_BNx
            // - 75.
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
        // The lift scales with the screen ratio. A ratio_lcd of 2.0 raises this point 30 pixels
        // above ST_BNy + cardGapY.
        dumy_y = ST_BNy + cardGapY - (int) (15.0f * Applet.ratio_lcd);

        EQX = dumy_x;
        EQY = dumy_y;

        for (int i = 0; i < 12; i++)
            m_BCard[i].back_index = i;

        // The BIGCARD_XYWH columns are width, height, half width and half height, for example 62,
        // 88, 31 and 44 for style 0.
        cons.bigCard_width = BIGCARD_XYWH[board_style][0];
        cons.bigCard_height = BIGCARD_XYWH[board_style][1];
        cons.bigCard_width_half = BIGCARD_XYWH[board_style][2];
        cons.bigCard_height_half = BIGCARD_XYWH[board_style][3];
    }

    public void GOSTOP_InitCard() {
        int i = 0;
        // The shuffles cover only the first Applet.cardMaxCount entries of m_GameCard, even though
        // the array holds 52.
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

            // The swap partner comes from Rand_2(30, cardMaxCount - 2), so the displaced card
            // lands in that band of the deck.
            int ran = ClbUtil.Rand_2(30, Applet.cardMaxCount - 2);
            byte t = m_GameCard[ran];
            m_GameCard[ran] = m_GameCard[i];
            m_GameCard[i] = t;

            // This cancels the header's i++, so the same last slot is tested again after every
            // swap until it holds a card below 48.
            i--;
        }
    }

    public void GOSTOP_InitMission() {


        for (int i = 0; i < 13; i++)
            m_Mission[i] = 0;

        m_Mission[7] = -1;

        int rand = ClbUtil.Rand(6);

        m_Mission[6] = rand;
        m_Mission[8] = 3;

        // The switch covers only values 0 to 5. Any other value would leave slots 0 to 2 at 0.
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

        // Sets 0 to 3 store 2 in slot 4, and sets 4 and 5 store 3.
        if (rand <= 3)
            m_Mission[4] = 2;
        else
            m_Mission[4] = 3;
    }

    public void GOSTOP_InitPlayer() {
        for (int i = 0; i < 2; i++) {
            // Each StageInit deals from the shared deck starting at the cursor and returns the
            // advanced cursor, so the players take consecutive cards.
            m_CardCur = m_Player[i].StageInit(2, i, m_GameCard, m_CardCur);
        }

        m_Player[0].MyCardSort();

        m_Player[0].m_ComOrPeople = 1;
        // The previous round's winner gets m_MyOrder 1, matching m_CurPlayer = m_Winner in
        // GOSTOP_StageInit.
        m_Player[m_Winner].m_MyOrder = 1;
    }

    public void GOSTOP_StageInit() {

        Applet.netManager.adControl.HideBannerAd();

        int i = 0;
        for (; i < 5; i++) {
            // cur_difficult counts how many thresholds the enemy level reaches. Level 60 passes 30
            // and 55 and gives 2; a level of 120 or more gives 5.
            if (CharacterManager.pChar_enemy.charInfo.m_Level < gameDifficultyLevel[i]) {
                break;
            }
        }
        cur_difficult = i;
        cur_comLucky = 0;
        // Level 60 gives max_comLucky = 2 * 10 = 20 before the push and losing-streak adjustments.
        max_comLucky = cur_difficult * 10;
        add_comLucky = 0;
        com_KissCnt = 0;
        gwangSpecialCheck = 0;

        if (m_PushCnt > 0) {
            // Each push adds 6, so two pushes raise the cap by 12.
            add_comLucky = m_PushCnt * 6;
        }
        max_comLucky += add_comLucky;

        if (straightLose > 1) {
            // This uses integer division, so 3 straight losses remove 3 / 2 * 15 = 15.
            max_comLucky -= straightLose / 2 * 15;
        }

        // The push and streak adjustments can drive the value negative, so it is clamped to 0.
        if (max_comLucky < 0)
            max_comLucky = 0;

        if (straightLose > 0) {
            // This runs before GOSTOP_InitPlayer, so m_GoCnt is the value left from the previous
            // round. Two straight losses add 8 plus a draw from Rand_2(m_GoCnt, m_GoCnt * 3).
            uluck_max += straightLose * 4;
            uluck_max += ClbUtil.Rand_2(m_Player[1].m_GoCnt, m_Player[1].m_GoCnt * 3);
        } else {
            // Without a losing streak the value falls by 5 per stage and never drops below -5.
            uluck_max -= 5;

            if (uluck_max < -5)
                uluck_max = -5;
        }

        Applet.bPlaying = true;
        // GOSTOP_InitCard must run before GOSTOP_InitPlayer, because it shuffles m_GameCard and
        // sets m_CardCur to 0 before the deal reads them.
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
        cardSendMoveState = 0;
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

        // Owning endless item 0 raises the gauge degree count from 10 to 40.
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
        // Only a stage that recorded a chance-mission outcome counts it, saves, and rerolls the
        // kind. Otherwise the previous kind and multiplier carry over.
        if (bChanceSuccess >= 0) {
            CharacterManager.heroData.count_mission_chance++;
            Applet.SaveFile(2, 0, 0);
            int kind = ClbUtil.Rand(7);
            chanceMissionKind = kind;
            // This mapping must match the one in initData: kinds 3, 4 and 6 pay 5, kind 5 pays 4,
            // and the rest pay 3.
            if (kind == 3 || kind == 4 || kind == 6) {
                chanceMissionMulty = 5;
            } else if (kind == 5)
                chanceMissionMulty = 4;
            else chanceMissionMulty = 3;
        }
        bChanceSuccess = -1;

        m_GameForceStop = 0;
        // This overrides the reset above, so modes up to 4 always start the stage with
        // m_GameForceStop set to 1.
        if (Applet.playMode <= 4)
            m_GameForceStop = 1;

        Applet.bMedalConditionView = false;
        skillDefenceTick = 0;

        ClbUtil.memset(stageSkillUse, 0, 0, stageSkillUse.length);

        // Each stage item with a count above zero is consumed once and flagged in stageSkillUse.
        // The save runs only when at least one was consumed.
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

        // The check keeps track 35 from restarting when it is already playing on channel 4.
        if (Sound.getCurPlayingIndex(4) != 35)
            Sound.play(35, 0, true, 4);
    }

}
