package com.ellator.game.sportsgostop.data;

import java.util.Arrays;
import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.lib.ClbUtil;

/**
 * One seat of a Go-Stop match: the hand, the eaten cards, the scores and the computer's choices.
 * Cards 0-47 are 12 months x 4 (card >> 2 is the month), 48-51 bonus cards, 52 the dummy card a
 * bomb leaves in the hand, 100 an empty slot.
 * Kinds, as GetCardCount and the canvas use them: 0 godori birds, 1 blue, 2 red, 3 grass
 * ribbons, 4 double pee, 5 gwang, 6 animals, 7 ribbons, 8 pee (counted by value), 9 every card.
 * Score parts (GetScore mask): 1 gwang, 2 animals, 4 ribbons, 8 pee, 16 godori and the dans.
 */
public class GamePlayer {
    public boolean bAsk_10_pee;
    public GameChar gameCha;
    public int itemMulty_act;
    public int itemMulty_etc;
    public int itemMulty_gwang;
    public int itemMulty_Special;
    public int m_AllFlag;
    // turn of the bbeok before the latest one
    public int m_Bbak_LastTurn;
    public int[] m_BeforePicCard;
    public int m_BeforePicCardCount;
    public int m_BombCnt;
    public int m_BombFlag;
    public int m_BonusFlag;
    public int m_CardCount;
    public int[] m_ChoCard;
    // 1 for the human seat
    public int m_ComOrPeople;
    // per kind 0-4: >11 pulsing warning, 1..11 warning flash, <0 fading cancel mark
    public int[] m_Emergency;
    public int m_EqualFlag;
    public int m_Face;
    public int[] m_GetCard_gwang;
    public int[] m_GetCard_pee;
    public int m_GoCnt;
    public int m_GoFirstPoint;
    public int m_GoPoint;
    public int m_itemMulty;
    public int m_KissFlag;
    // [1] mission cards eaten, [2..5] cards of kinds 0-3 eaten, [6] set by the canvas
    public int[] m_MkCk;
    // [2..5] minus the opponent's cards of kinds 0-3; below -3 when the set was just blocked
    public int[] m_MkCkFlg;
    public int m_Mul;
    public int m_MungFlag;
    public byte[] m_MyCard;
    public int m_MyOrder;
    public int m_NotChoBack1;
    public int m_NotChoBack2;
    // months of this player's bbeok piles in [0..2]
    public int[] m_PeeBuf;
    // bbeok count
    public int m_PeeCnt;
    // 0x1 pee bbak, 0x10 gwang bbak, 0x100 go bbak, all given to the opponent
    public int m_PEndFlag1;
    public int[] m_PicCard;
    public int[] m_PicCard_back_index;
    public int[] m_PicCard_back_stack;
    public int[] m_PicCard_Count;
    public int m_PickupCheckTick;
    public int m_PlayerNum;
    public int m_PlayState_Choice;
    public int m_PlayState_Turnup;
    public int m_Score;
    public int m_ScoreOld;
    public int m_SelBackIndex;
    public int m_SelC;
    public int m_SelCard;
    public int m_SelfThreeFlag;
    public int m_ShakeCnt;
    public int[] m_Sort_GetCard_10;
    public int[] m_Sort_GetCard_tti;
    public int m_Temp;
    public int[] m_TFCard;
    public int m_ThreeFlag;
    public long m_TotalScore;
    public int m_TurCard;
    public int m_VScore;
    // per hand slot: cards of its month outside the stack and the opponent's hand
    public int[] NumCard;
    public GamePlayer OtherPlayer;
    public int trend_danger;
    // [0] score, [6] pee count: ticks left of the change mark
    public int[] uiNumberChange;

    private byte[] m_CardValue;
    private int[] m_TestGwang = new int[5];
    private int[] m_Test10 = new int[9];
    private int[] m_TestTti = new int[10];
    private int[] m_TestPee = new int[30];
    private int[] m_EatTurn = new int[52];
    private int m_EatTurnCount;
    private int[] m_SetShown = new int[4];
    private int m_GwangShown;
    private int m_BbakTurn;
    private int m_ChanceMul;
    private int m_PeeValue;
    private boolean m_Take32Pee;
    private int[] m_Mission;

    public GamePlayer() {
        m_MyCard = new byte[10];
        m_TFCard = new int[10];
        NumCard = new int[10];
        m_ChoCard = new int[4];
        m_PeeBuf = new int[4];
        m_GetCard_gwang = new int[5];
        m_Sort_GetCard_10 = new int[9];
        m_Sort_GetCard_tti = new int[10];
        m_GetCard_pee = new int[30];
        m_PicCard = new int[52];
        m_PicCard_Count = new int[52];
        m_PicCard_back_index = new int[52];
        m_PicCard_back_stack = new int[52];
        m_BeforePicCard = new int[52];
        m_MkCk = new int[7];
        m_MkCkFlg = new int[7];
        m_Emergency = new int[5];
        uiNumberChange = new int[10];
        StageInit(2, 0, null, 0);
    }

    public void init(byte[] cardValue) {
        m_CardValue = cardValue;
    }

    /**
     * Clears the seat for a new deal. The canvas deals the hand itself, so the deck cursor comes
     * back unchanged.
     */
    public int StageInit(int players, int num, byte[] deck, int cur) {
        m_PlayerNum = num;
        m_ComOrPeople = 0;
        m_MyOrder = 0;
        for (int i = 0; i < 10; i++) {
            m_MyCard[i] = 100;
            m_TFCard[i] = 0;
            NumCard[i] = 0;
        }
        m_CardCount = 0;
        m_SelC = 10;
        m_SelCard = 100;
        m_TurCard = 100;
        m_SelBackIndex = 0;
        Arrays.fill(m_GetCard_gwang, 100);
        Arrays.fill(m_Sort_GetCard_10, 100);
        Arrays.fill(m_Sort_GetCard_tti, 100);
        Arrays.fill(m_GetCard_pee, 100);
        Arrays.fill(m_ChoCard, 100);
        Arrays.fill(m_PeeBuf, 100);
        m_PeeBuf[3] = 0;
        m_NotChoBack1 = m_NotChoBack2 = 100;
        m_BombFlag = m_ThreeFlag = m_KissFlag = m_EqualFlag = m_AllFlag = m_BonusFlag = m_SelfThreeFlag = 0;
        m_GoCnt = m_ShakeCnt = m_BombCnt = m_PeeCnt = 0;
        m_GoPoint = m_GoFirstPoint = m_ScoreOld = 0;
        m_BbakTurn = m_Bbak_LastTurn = -10;
        m_VScore = m_Score = 0;
        m_Mul = 1;
        m_TotalScore = 0;
        m_itemMulty = itemMulty_act = itemMulty_etc = itemMulty_gwang = itemMulty_Special = 1;
        m_PEndFlag1 = m_MungFlag = 0;
        Arrays.fill(m_MkCk, 0);
        Arrays.fill(m_MkCkFlg, 0);
        Arrays.fill(m_Emergency, 0);
        Arrays.fill(uiNumberChange, 0);
        Arrays.fill(m_SetShown, 0);
        m_GwangShown = 0;
        bAsk_10_pee = false;
        trend_danger = 0;
        m_Temp = 0;
        m_ChanceMul = 1;
        m_PeeValue = 0;
        m_EatTurnCount = 0;
        m_Mission = null;
        InitPicCards();
        InitBeforePicCards();
        return cur;
    }

    // warning marks run their flash and fade, change marks count down
    public void Update() {
        for (int i = 0; i < 5; i++) {
            if (m_Emergency[i] > 0 && m_Emergency[i] < 12)
                m_Emergency[i]++;
            else if (m_Emergency[i] < 0)
                m_Emergency[i]++;
        }
        for (int i = 0; i < uiNumberChange.length; i++) {
            if (uiNumberChange[i] > 0)
                uiNumberChange[i]--;
        }
    }

    // ---------------------------------------------------------------- hand

    // sorts the hand, empty slots last; nothing is in flight when the canvas sorts
    public void MyCardSort() {
        Arrays.sort(m_MyCard);
        Arrays.fill(m_TFCard, 0);
        m_CardCount = GetMyCardCount(0);
    }

    // start of this player's turn
    public void MyOrderInit() {
        m_SelCard = 100;
        m_TurCard = 100;
        Arrays.fill(m_ChoCard, 100);
        m_NotChoBack1 = m_NotChoBack2 = 100;
        m_PeeBuf[3] = 0;
        m_Temp = 0;
        Arrays.fill(m_TFCard, 0);
        InitPicCards();
    }

    public void MyCardStateSet(byte[] deck, int max, byte cur) {
        for (int i = 0; i < 10; i++) {
            int c = m_MyCard[i];
            NumCard[i] = 0;
            if (c >= 48)
                continue;
            int unknown = 0;
            for (int j = cur; j < max; j++) {
                if (deck[j] < 48 && (deck[j] >> 2) == (c >> 2))
                    unknown++;
            }
            if (OtherPlayer != null) {
                for (int j = 0; j < 10; j++) {
                    if (OtherPlayer.m_MyCard[j] < 48 && (OtherPlayer.m_MyCard[j] >> 2) == (c >> 2))
                        unknown++;
                }
            }
            NumCard[i] = 4 - unknown;
        }
    }

    // hides a thrown card in the hand until it lands
    public void SetThrowCard(int card) {
        int i = HandIndex(card);
        if (i >= 0)
            m_TFCard[i] = 1;
    }

    public void CardDelete_Index(int index) {
        if (index < 0 || index >= 10)
            return;
        for (int i = index; i < 9; i++) {
            m_MyCard[i] = m_MyCard[i + 1];
            m_TFCard[i] = m_TFCard[i + 1];
        }
        m_MyCard[9] = 100;
        m_TFCard[9] = 0;
        m_CardCount = GetMyCardCount(0);
    }

    public void ChoiceCardDelete() {
        CardDelete_Index(HandIndex(m_SelCard));
    }

    // after a bomb: the bombed cards leave the hand and two dummy cards come in
    public void BombCardDelete() {
        for (int i = 1; i < 4; i++) {
            if (m_ChoCard[i] != 100)
                CardDelete_Index(GetCardOrder(m_ChoCard[i]));
        }
        for (int n = 0, i = 0; i < 10 && n < 2; i++) {
            if (m_MyCard[i] == 100) {
                m_MyCard[i] = 52;
                m_TFCard[i] = 0;
                n++;
            }
        }
        m_CardCount = GetMyCardCount(0);
    }

    public int GetCardOrder(int card) {
        for (int i = 0; i < 10; i++) {
            if (m_MyCard[i] == card)
                return i;
        }
        return -1;
    }

    public int CheckCardMyCard(int card) {
        return GetCardOrder(card);
    }

    // 0 every card in hand, 1 the cards that are not dummies
    public int GetMyCardCount(int kind) {
        int n = 0;
        for (int i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100 || (kind == 1 && m_MyCard[i] >= 52))
                continue;
            n++;
        }
        return n;
    }

    public int GetCardCount_MyCard(int kind) {
        int n = 0;
        for (int i = 0; i < 10; i++) {
            if (IsKind(m_MyCard[i], kind))
                n++;
        }
        return n;
    }

    public int CountFamilyCardMyCard(int card) {
        if (card >= 48)
            return 0;
        int n = 0;
        for (int i = 0; i < 10; i++) {
            if (m_MyCard[i] < 48 && (m_MyCard[i] >> 2) == (card >> 2))
                n++;
        }
        return n;
    }

    public int IndexFamilyCardMyCard(int card, int order) {
        if (card >= 48)
            return -1;
        for (int i = 0; i < 10; i++) {
            if (m_MyCard[i] < 48 && (m_MyCard[i] >> 2) == (card >> 2) && order-- == 0)
                return i;
        }
        return -1;
    }

    // the order-th hand card of a kind: the card when retCard is set, else its slot
    public int IndexSpecialCardMyCard(int kind, int order, int retCard) {
        for (int i = 0; i < 10; i++) {
            if (IsKind(m_MyCard[i], kind) && order-- == 0)
                return retCard != 0 ? m_MyCard[i] : i;
        }
        return -1;
    }

    // kind 0 bonus cards, 1 double-value pee cards
    public int GetServiceCardCount_MyCard(int kind) {
        int n = 0;
        for (int i = 0; i < 10; i++) {
            if (IsService(m_MyCard[i], kind))
                n++;
        }
        return n;
    }

    public int GetMissionCardCount_MyCard(int kind) {
        int n = 0;
        for (int i = 0; i < 10 && m_Mission != null; i++) {
            for (int j = 0; j < 3; j++) {
                if (m_MyCard[i] == m_Mission[j])
                    n++;
            }
        }
        return n;
    }

    /**
     * Four cards of one month, chong-tong: mode 0 looks at the board piles, mode 1 at the hand.
     */
    public boolean Check4Card(BACKCARD[] board, int n, int mode) {
        int[] month = new int[12];
        if (mode == 0) {
            for (int i = 0; i < n; i++) {
                for (int j = 0; j < 8; j++) {
                    if (board[i].backCard[j].card < 48)
                        month[board[i].backCard[j].card >> 2]++;
                }
            }
        } else {
            for (int i = 0; i < 10; i++) {
                if (m_MyCard[i] < 48)
                    month[m_MyCard[i] >> 2]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            if (month[i] == 4)
                return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- eaten cards

    /**
     * Adds an eaten card. mode 1 puts card 32 with the pee as a double pee; every other card
     * goes to its own group whatever the mode.
     */
    public void SetGetCard(int card, int mode) {
        if (card < 0 || card >= 52)
            return;
        int set = SetIndex(card);
        // the opponent's set that was one card away is blocked now
        if (set >= 0 && OtherPlayer != null && OtherPlayer.GetCardCount(set) == 2
                && OtherPlayer.m_Emergency[set] > 0)
            OtherPlayer.m_MkCkFlg[set + 2] = -8;
        AddCard(m_GetCard_gwang, m_Sort_GetCard_10, m_Sort_GetCard_tti, m_GetCard_pee, card, mode);
        m_EatTurn[m_EatTurnCount++ % 52] = card;
        Refresh();
    }

    public void CardDelete_Kind(int kind, int card) {
        int[] list = KindList(kind);
        if (list != null && RemoveCard(list, card) >= 0)
            Refresh();
    }

    // index of the card in the row of its kind (5 gwang, 6 animals, 7 ribbons, 8 pee), or -1
    public int GetCardRelativeIndex(int kind, int card) {
        int[] list = KindList(kind);
        return list == null ? -1 : IndexOf(list, card);
    }

    // index of the card in whichever row holds it, or -1
    public int CheckCardEatedCard(int card) {
        for (int k = 5; k <= 8; k++) {
            int i = GetCardRelativeIndex(k, card);
            if (i >= 0)
                return i;
        }
        return -1;
    }

    public int CountFamilyCardEatedCard(int card) {
        if (card >= 48)
            return 0;
        int n = 0;
        for (int k = 5; k <= 8; k++) {
            int[] list = KindList(k);
            for (int i = 0; i < list.length && list[i] != 100; i++) {
                if (list[i] < 48 && (list[i] >> 2) == (card >> 2))
                    n++;
            }
        }
        return n;
    }

    public int IndexSpecialCardByEated(int kind, int order, int retCard) {
        int n = 0;
        for (int k = 5; k <= 8; k++) {
            int[] list = KindList(k);
            for (int i = 0; i < list.length && list[i] != 100; i++, n++) {
                if (IsKind(list[i], kind) && order-- == 0)
                    return retCard != 0 ? list[i] : n;
            }
        }
        return -1;
    }

    public int GetCardCount(int kind) {
        return CardCount(kind, m_GetCard_gwang, m_Sort_GetCard_10, m_Sort_GetCard_tti, m_GetCard_pee);
    }

    // cards in a row of the eaten area: 0 gwang, 1 animals, 2 ribbons, 3 pee
    public int GetGroupCardCount(int group) {
        switch (group) {
            case 0:
                return Count(m_GetCard_gwang);
            case 1:
                return Count(m_Sort_GetCard_10);
            case 2:
                return Count(m_Sort_GetCard_tti);
            default:
                return Count(m_GetCard_pee);
        }
    }

    public int GetSpecialCardCount(int group) {
        return GetGroupCardCount(group);
    }

    public int GetPeeCardCount() {
        return Count(m_GetCard_pee);
    }

    public int GetServiceCardCount(int kind) {
        int n = 0;
        for (int k = 5; k <= 8; k++) {
            int[] list = KindList(k);
            for (int i = 0; i < list.length && list[i] != 100; i++) {
                if (IsService(list[i], kind))
                    n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- pickup and taking

    public void InitPicCards() {
        for (int i = 0; i < 52; i++) {
            m_PicCard[i] = 100;
            m_PicCard_Count[i] = 0;
            m_PicCard_back_index[i] = 0;
            m_PicCard_back_stack[i] = 0;
        }
        m_PickupCheckTick = 0;
    }

    // last used pickup index, -1 when empty
    public int GetPickupCardCount() {
        for (int i = 51; i >= 0; i--) {
            if (m_PicCard[i] != 100)
                return i;
        }
        return -1;
    }

    public boolean CheckPickupCard(int card) {
        for (int i = 0; i < 52; i++) {
            if (m_PicCard[i] == card)
                return true;
        }
        return false;
    }

    // a board card to pick up from pile index, layer depth
    public void SetPickupCard(int card, int index, int depth, int off_x, int off_y, int angle) {
        int i = GetPickupCardCount() + 1;
        m_PicCard[i] = card;
        m_PicCard_Count[i] = 0;
        m_PicCard_back_index[i] = index;
        m_PicCard_back_stack[i] = depth;
    }

    // picks up every card of the pile but the one left, which stays at layer 0
    public void PickupBackCard(BACKCARD pile, int leave) {
        int kept = 100;
        for (int j = 0; j < 8; j++) {
            BACKCARD_PART part = pile.backCard[j];
            if (part.card == 100)
                continue;
            if (part.card == leave && kept == 100)
                kept = part.card;
            else
                SetPickupCard(part.card, pile.back_index, j, part.off_x, part.off_y, part.angle);
            part.card = 100;
        }
        pile.backCard[0].card = kept;
    }

    // cards thrown this turn lie on top of their piles, so they go last and are drawn on top
    public void SortPickupCard(byte[] thrown, byte count) {
        int n = GetPickupCardCount() + 1;
        int[][] rows = {m_PicCard, m_PicCard_Count, m_PicCard_back_index, m_PicCard_back_stack};
        int[][] copy = new int[4][n];
        int k = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < n; i++) {
                boolean top = false;
                for (int j = 0; j < count; j++) {
                    if (thrown[j] == m_PicCard[i])
                        top = true;
                }
                if (top == (pass == 1)) {
                    for (int r = 0; r < 4; r++)
                        copy[r][k] = rows[r][i];
                    k++;
                }
            }
        }
        for (int r = 0; r < 4; r++)
            System.arraycopy(copy[r], 0, rows[r], 0, n);
    }

    /**
     * Gives up to count pee to the taker, single pee first. Called on the player who pays.
     */
    public void GetBloodCard(int count, GamePlayer taker) {
        for (int n = 0; n < count; n++) {
            int card = -1;
            for (int value = 1; value <= 3 && card < 0; value++) {
                for (int i = 0; i < m_GetCard_pee.length && m_GetCard_pee[i] != 100; i++) {
                    if (PeeValueOf(m_GetCard_pee[i]) == value) {
                        card = m_GetCard_pee[i];
                        break;
                    }
                }
            }
            if (card < 0 || !taker.StealCard(card))
                return;
        }
    }

    // takes one eaten card of a kind from the opponent; returns it, or -1
    public int TakeCard(int kind) {
        GamePlayer o = OtherPlayer;
        int[] list = o.KindList(kind == 4 ? 8 : (kind < 4 ? (kind == 0 ? 6 : 7) : kind));
        if (list == null)
            return -1;
        for (int i = 0; i < list.length && list[i] != 100; i++) {
            if (kind == 4 && PeeValueOf(list[i]) < 2)
                continue;
            if (kind < 4 && SetIndex(list[i]) != kind)
                continue;
            int card = list[i];
            return StealCard(card) ? card : -1;
        }
        return -1;
    }

    // takes the listed cards that the opponent still holds
    public void SetTakeCardsAtEated(int[] cards, int count) {
        for (int i = 0; i < count; i++)
            StealCard(cards[i]);
    }

    // a taken card arrives in this player's eaten cards
    public void TakeCard_Send_MyEatCard(int card) {
        SetGetCard(card, (card == 32 && m_Take32Pee) ? 1 : 0);
        for (int i = 0; i < 52; i++) {
            if (OtherPlayer.m_PicCard[i] == card)
                OtherPlayer.m_PicCard[i] = 100;
        }
    }

    // the cards of this turn become the ones a skill can take back
    public void RecordEatCard() {
        if (m_MyOrder != 1)
            return;
        m_BeforePicCardCount = Math.min(m_EatTurnCount, 52);
        for (int i = 0; i < 52; i++)
            m_BeforePicCard[i] = i < m_BeforePicCardCount ? m_EatTurn[i] : 100;
        m_EatTurnCount = 0;
    }

    public void InitBeforePicCards() {
        Arrays.fill(m_BeforePicCard, 100);
        m_BeforePicCardCount = 0;
    }

    // ---------------------------------------------------------------- events and counts

    public void IncreaseShakeCnt(int count) {
        m_ShakeCnt += count;
    }

    public void IncreaseBBakCnt(int count, int turn) {
        m_PeeCnt += count;
        m_Bbak_LastTurn = m_BbakTurn;
        m_BbakTurn = turn;
    }

    // a bbeok pile of this month is gone
    public void CheckMyPeeCard(int card) {
        for (int i = 0; i < 3; i++) {
            if (m_PeeBuf[i] >> 2 == card >> 2)
                m_PeeBuf[i] = 100;
            if (OtherPlayer != null && OtherPlayer.m_PeeBuf[i] >> 2 == card >> 2)
                OtherPlayer.m_PeeBuf[i] = 100;
        }
    }

    // 3, 4 or 5 the first time that many gwang are held, else 0
    public int CheckGwang() {
        int n = GetCardCount(5);
        if (n >= 3 && n > m_GwangShown) {
            m_GwangShown = n;
            return n;
        }
        return 0;
    }

    public int CheckGodolee() {
        return CheckSet(0);
    }

    // 3 blue, 4 red, 5 grass ribbons
    public int CheckDan(int kind) {
        return CheckSet(kind - 2);
    }

    public int CheckMissionSuccess(int[] mission) {
        m_Mission = mission;
        int n = 0;
        for (int i = 0; i < 3; i++) {
            if (CheckCardEatedCard(mission[i]) >= 0)
                n++;
        }
        m_MkCk[1] = n;
        if (n == 3 && mission[7] < 0) {
            mission[7] = m_PlayerNum;
            return 1;
        }
        return 0;
    }

    /**
     * The chance mission of the round, checked for the player who ended it: 0 ten pee or more,
     * 1 five ribbons or more, 2 five animals or more, 3 three gwang or more, 4 godori or a dan,
     * 5 a shake or a bomb, 6 the end within the first ten turns. Success multiplies the score by
     * 3, 3, 3, 5, 5, 4 or 5, as the canvas shows.
     */
    public int CheckMissionChance(int kind, int turn) {
        boolean ok = false;
        switch (kind) {
            case 0:
                ok = GetCardCount(8) >= 10;
                break;
            case 1:
                ok = GetCardCount(7) >= 5;
                break;
            case 2:
                ok = GetCardCount(6) >= 5;
                break;
            case 3:
                ok = GetCardCount(5) >= 3;
                break;
            case 4:
                for (int i = 0; i < 4; i++) {
                    if (GetCardCount(i) == 3)
                        ok = true;
                }
                break;
            case 5:
                ok = m_ShakeCnt > 0;
                break;
            case 6:
                ok = turn < 10;
                break;
        }
        if (!ok)
            return 0;
        m_ChanceMul = (kind == 3 || kind == 4 || kind == 6) ? 5 : (kind == 5 ? 4 : 3);
        return 1;
    }

    // ---------------------------------------------------------------- scores

    // score parts picked by mask; 255 also stores the sum in m_VScore, with the 3 points of
    // stage skill 0
    public int GetScore(int mask) {
        int s = CalcScore(m_GetCard_gwang, m_Sort_GetCard_10, m_Sort_GetCard_tti, m_GetCard_pee, mask);
        if (mask == 255) {
            s += StageSkill(SkillBox.STAGE_SKILL_KIND_SCORE_PLUS) * 3;
            if (s != m_VScore)
                uiNumberChange[0] = 3;
            m_VScore = s;
        }
        return s;
    }

    // a fixed score that ends the round (four of a month, three bbeok)
    public void RecordScore(int score) {
        m_VScore = score;
    }

    /**
     * The final score of the round for this player as the winner: the card score plus one point
     * per go, times the canvas's multipliers, 2 per go from the third, 2 per shake or bomb, 2 per
     * bbak, the main and the chance mission, 3 for stage skill 2. Stores m_Score, m_Mul and
     * m_TotalScore; returns the total. kind does not change the rules.
     */
    public int SetScore(int[] mission, int mult, int vScore, int kind) {
        GamePlayer o = OtherPlayer;
        m_Score = vScore + m_GoCnt;
        long mul = mult;
        if (m_GoCnt >= 3)
            mul <<= (m_GoCnt - 2);
        mul <<= m_ShakeCnt;
        // only the winner gives bbak
        m_PEndFlag1 = o.m_PEndFlag1 = 0;
        m_MungFlag = o.m_MungFlag = 0;
        // pee bbak: won with pee while the loser holds 1 to 7
        int oPee = o.GetCardCount(8);
        if (GetScore(8) > 0 && oPee > 0 && oPee <= 7) {
            m_PEndFlag1 |= 0x1;
            mul <<= 1;
        }
        if (GetScore(1) > 0 && o.GetCardCount(5) == 0) {
            m_PEndFlag1 |= 0x10;
            mul <<= 1;
        }
        if (o.m_GoCnt > 0) {
            m_PEndFlag1 |= 0x100;
            mul <<= 1;
        }
        if (GetCardCount(6) >= 7) {
            m_MungFlag = 1;
            mul <<= 1;
        }
        if (mission != null && mission[7] == m_PlayerNum)
            mul *= mission[4];
        mul *= m_ChanceMul;
        // stage skill 2 triples the winnings; the result shows it in the item slot
        itemMulty_etc = StageSkill(SkillBox.STAGE_SKILL_KIND_SCORE_MULTY) > 0 ? 3 : 1;
        mul *= itemMulty_etc;
        m_Mul = (int) mul;
        m_TotalScore = m_Score * mul;
        return (int) m_TotalScore;
    }

    public void Copy_TestEatCard() {
        System.arraycopy(m_GetCard_gwang, 0, m_TestGwang, 0, m_TestGwang.length);
        System.arraycopy(m_Sort_GetCard_10, 0, m_Test10, 0, m_Test10.length);
        System.arraycopy(m_Sort_GetCard_tti, 0, m_TestTti, 0, m_TestTti.length);
        System.arraycopy(m_GetCard_pee, 0, m_TestPee, 0, m_TestPee.length);
    }

    public void SetGetCard_TestEatCard(int card, int mode) {
        if (card >= 0 && card < 52)
            AddCard(m_TestGwang, m_Test10, m_TestTti, m_TestPee, card, mode);
    }

    public int GetScore_TestEatCard(int mask) {
        return CalcScore(m_TestGwang, m_Test10, m_TestTti, m_TestPee, mask);
    }

    // ---------------------------------------------------------------- computer

    // hand slot the computer plays
    public int GetComPlayCard(GamePlayer user, BACKCARD[] board, int n) {
        int noise = (5 - GetDifficulty()) * 6 + 1;
        trend_danger = 0;
        for (int s = 0; s < 4; s++) {
            if (GetCardCount(s) == 2 && user.GetCardCount(s) == 0)
                trend_danger++;
        }
        int best = -1;
        int bestValue = 0;
        for (int i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100)
                continue;
            int value = PlayValue(i, user, board, n) + ClbUtil.Rand(noise);
            if (best < 0 || value > bestValue) {
                best = i;
                bestValue = value;
            }
        }
        return best < 0 ? 0 : best;
    }

    // which of two board cards of one month the computer takes
    public int ComSelectCardByTwo(GamePlayer user, int card1, int card2) {
        return Worth(card2, user) > Worth(card1, user) ? card2 : card1;
    }

    // default selection for the human: the first card that matches the board
    public void AutoSelectCur(BACKCARD[] board, int n) {
        m_SelC = 0;
        for (int i = 0; i < m_CardCount; i++) {
            if (m_MyCard[i] < 48 && PileOf(board, n, m_MyCard[i]) >= 0) {
                m_SelC = i;
                return;
            }
        }
    }

    // 1 when the hero's seat used this stage skill at the stage start (canvas stageSkillUse)
    private int StageSkill(int kind) {
        if (m_PlayerNum == 0)
            return ((Canvas_PlayGame) Applet.canvas_play).stageSkillUse[kind];
        return 0;
    }

    // the difficulty the canvas set from the opponent's level, 0 (easiest) to 5
    private int GetDifficulty() {
        return ((Canvas_PlayGame) Applet.canvas_play).cur_difficult;
    }

    private int PlayValue(int i, GamePlayer user, BACKCARD[] board, int n) {
        int card = m_MyCard[i];
        if (card == 52)
            return 2;
        if (card >= 48)
            return 30;
        int same = CountFamilyCardMyCard(card);
        int pile = PileOf(board, n, card);
        if (pile < 0) {
            // a shake doubles the score; else throw cheap cards, best of months nobody else can take
            if (same >= 3)
                return 12;
            return -Worth(card, user) / 2 + (NumCard[i] == 4 ? 4 : 0) + (same == 2 ? 3 : 0);
        }
        BACKCARD_PART[] cards = board[pile].backCard;
        int count = 0;
        int sum = 0;
        int max = 0;
        for (int j = 0; j < 8; j++) {
            if (cards[j].card >= 48)
                continue;
            int w = Worth(cards[j].card, user);
            count++;
            sum += w;
            max = Math.max(max, w);
        }
        int gain = Worth(card, user);
        if (same >= 3)
            return 40 + gain + sum;
        if (count == 2)
            return 10 + gain + max;
        if (count >= 3)
            return 20 + gain + sum;
        return 10 + gain + sum;
    }

    // what taking a card is worth to this player, blocking the user included
    private int Worth(int card, GamePlayer user) {
        if (card >= 52)
            return 0;
        int v = m_CardValue[card];
        if (v >= 100)
            return (card == 44 ? 15 : 20) + (GetCardCount(5) >= 2 ? 15 : 0);
        int set = SetIndex(card);
        if (set >= 0) {
            int w = 10;
            if (user.GetCardCount(set) == 0)
                w += GetCardCount(set) * 8;
            if (GetCardCount(set) == 0 && user.GetCardCount(set) == 2)
                w += 15;
            return w;
        }
        if (v == 10)
            return 6;
        if (v == 5)
            return 4;
        return PeeValueOf(card) * 3;
    }

    private int PileOf(BACKCARD[] board, int n, int card) {
        for (int i = 0; i < n; i++) {
            int c = board[i].backCard[0].card;
            if (c < 48 && (c >> 2) == (card >> 2))
                return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private boolean StealCard(int card) {
        GamePlayer o = OtherPlayer;
        boolean asPee = card == 32 && o.GetCardRelativeIndex(8, 32) >= 0;
        int row = -1;
        for (int k = 5; k <= 8 && row < 0; k++)
            row = RemoveCard(o.KindList(k), card);
        if (row < 0)
            return false;
        if (card == 32)
            m_Take32Pee = asPee;
        // the payer keeps the card and its old row place at the same pickup index
        SetPickupCard(card, -1, 0, 0, 0, 0);
        int i = GetPickupCardCount();
        o.m_PicCard[i] = card;
        o.m_PicCard_back_index[i] = row;
        o.Refresh();
        return true;
    }

    private int CheckSet(int set) {
        int n = GetCardCount(set);
        if (n == 3 && m_SetShown[set] < 3) {
            m_SetShown[set] = 3;
            return 3;
        }
        if (n == 2 && m_SetShown[set] < 2 && OtherPlayer.GetCardCount(set) == 0) {
            m_SetShown[set] = 2;
            return 2;
        }
        return 0;
    }

    private void Refresh() {
        for (int i = 0; i < 4; i++)
            m_MkCk[i + 2] = GetCardCount(i);
        if (OtherPlayer != null) {
            UpdateBlockFlags();
            OtherPlayer.UpdateBlockFlags();
        }
        int pee = GetCardCount(8);
        if (pee != m_PeeValue) {
            m_PeeValue = pee;
            uiNumberChange[6] = 3;
        }
        GetScore(255);
    }

    private void UpdateBlockFlags() {
        for (int i = 0; i < 4; i++) {
            if (m_MkCkFlg[i + 2] >= -3)
                m_MkCkFlg[i + 2] = -OtherPlayer.GetCardCount(i);
        }
    }

    private int HandIndex(int card) {
        if (m_SelC >= 0 && m_SelC < 10 && m_MyCard[m_SelC] == card)
            return m_SelC;
        return GetCardOrder(card);
    }

    private int CalcScore(int[] gw, int[] ten, int[] tti, int[] pee, int mask) {
        int score = 0;
        if ((mask & 1) != 0) {
            int n = Count(gw);
            if (n == 5)
                score += 15;
            else if (n == 4)
                score += 4;
            else if (n == 3)
                score += IndexOf(gw, 44) >= 0 ? 2 : 3;
        }
        if ((mask & 2) != 0 && Count(ten) >= 5)
            score += Count(ten) - 4;
        if ((mask & 4) != 0 && Count(tti) >= 5)
            score += Count(tti) - 4;
        if ((mask & 8) != 0 && PeeValue(pee) >= 10)
            score += PeeValue(pee) - 9;
        if ((mask & 16) != 0) {
            if (CardCount(0, gw, ten, tti, pee) == 3)
                score += 5;
            for (int k = 1; k < 4; k++) {
                if (CardCount(k, gw, ten, tti, pee) == 3)
                    score += 3;
            }
        }
        return score;
    }

    private int CardCount(int kind, int[] gw, int[] ten, int[] tti, int[] pee) {
        int n = 0;
        switch (kind) {
            case 0:
                for (int i = 0; i < ten.length && ten[i] != 100; i++) {
                    if (SetIndex(ten[i]) == 0)
                        n++;
                }
                return n;
            case 1:
            case 2:
            case 3:
                for (int i = 0; i < tti.length && tti[i] != 100; i++) {
                    if (SetIndex(tti[i]) == kind)
                        n++;
                }
                return n;
            case 4:
                for (int i = 0; i < pee.length && pee[i] != 100; i++) {
                    if (PeeValueOf(pee[i]) >= 2)
                        n++;
                }
                return n;
            case 5:
                return Count(gw);
            case 6:
                return Count(ten);
            case 7:
                return Count(tti);
            case 8:
                return PeeValue(pee);
            case 9:
                return Count(gw) + Count(ten) + Count(tti) + Count(pee);
        }
        return 0;
    }

    private void AddCard(int[] gw, int[] ten, int[] tti, int[] pee, int card, int mode) {
        int v = m_CardValue[card];
        if (v >= 100)
            InsertCard(gw, card);
        else if (v >= 10 && !(card == 32 && mode == 1))
            InsertCard(ten, card);
        else if (v >= 5 && v < 10)
            InsertCard(tti, card);
        else
            InsertCard(pee, card);
    }

    // keeps a row ordered: higher values first (set cards, double pee), then by card
    private void InsertCard(int[] list, int card) {
        int key = SortKey(list, card);
        int n = Count(list);
        if (n >= list.length)
            return;
        int i = n;
        for (; i > 0 && SortKey(list, list[i - 1]) > key; i--)
            list[i] = list[i - 1];
        list[i] = card;
    }

    private int SortKey(int[] list, int card) {
        int v = (list == m_GetCard_pee || list == m_TestPee) ? PeeValueOf(card) : m_CardValue[card];
        return -v * 64 + card;
    }

    private int RemoveCard(int[] list, int card) {
        int i = IndexOf(list, card);
        if (i < 0)
            return -1;
        for (int j = i; j < list.length - 1; j++)
            list[j] = list[j + 1];
        list[list.length - 1] = 100;
        return i;
    }

    private int[] KindList(int kind) {
        switch (kind) {
            case 5:
                return m_GetCard_gwang;
            case 6:
                return m_Sort_GetCard_10;
            case 7:
                return m_Sort_GetCard_tti;
            case 8:
                return m_GetCard_pee;
        }
        return null;
    }

    // 0 godori, 1 blue, 2 red, 3 grass ribbons, -1 for the rest
    private int SetIndex(int card) {
        if (card >= 52)
            return -1;
        switch (m_CardValue[card]) {
            case Canvas_PlayGame.CARD_VALUE_GODORY:
                return 0;
            case Canvas_PlayGame.CARD_VALUE_CHANG:
                return 1;
            case Canvas_PlayGame.CARD_VALUE_HONG:
                return 2;
            case Canvas_PlayGame.CARD_VALUE_CHO:
                return 3;
        }
        return -1;
    }

    // the canvas's card kinds for hand and board searches
    private boolean IsKind(int card, int kind) {
        if (card >= 52)
            return false;
        int v = m_CardValue[card];
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return SetIndex(card) == kind;
            case 4:
                return card == 32 || card == 41 || card >= 47;
            case 5:
                return v > 100;
            case 6:
                return v == 10 || v == 11;
            case 7:
                return v >= 5 && v < 10;
            case 8:
                return v < 5;
            case 9:
                return true;
        }
        return false;
    }

    private boolean IsService(int card, int kind) {
        if (kind == 0)
            return card >= 48 && card < 52;
        return card < 52 && IsKind(card, 4);
    }

    // a pee card's worth; card 32 counts as a double pee there
    private int PeeValueOf(int card) {
        return card == 32 ? 2 : m_CardValue[card];
    }

    private int PeeValue(int[] pee) {
        int n = 0;
        for (int i = 0; i < pee.length && pee[i] != 100; i++)
            n += PeeValueOf(pee[i]);
        return n;
    }

    private static int Count(int[] list) {
        int n = 0;
        while (n < list.length && list[n] != 100)
            n++;
        return n;
    }

    private static int IndexOf(int[] list, int card) {
        for (int i = 0; i < list.length && list[i] != 100; i++) {
            if (list[i] == card)
                return i;
        }
        return -1;
    }

}
