/*
 * Pairs two GamePlayer instances as each other's OtherPlayer, with the card table read by
 * reflection from Canvas_PlayGame's static CardValue. The tests give the players captured cards,
 * hands and boards, then check scores, multipliers, one-shot events, card transfers and the
 * computer's choices. The helpers build the inputs: eat captures through SetGetCard, hand fills
 * all ten slots with 100 as the empty mark and sorts, and board makes twelve BACKCARD piles.
 * Applet.canvas_play is replaced before every test, and some tests swap in their own.
 */
package com.ellator.game.sportsgostop.data;

import static org.junit.Assert.*;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import java.lang.reflect.Field;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Go-Stop rules of GamePlayer, with the card table of Canvas_PlayGame. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayerTest {
    private GamePlayer a;
    private GamePlayer b;
    /**
     * This array is shared by the SetScore calls in a test; CheckMissionSuccess changes mission[7]
     * from -1 to 0, so a repeated check returns 0.
     */
    private int[] mission = {0, 8, 28, 100, 2, 0, 4, -1, 3, 0, 0, 0, 0};

    @Before
    public void setUp() {
        // The players read the table through Applet.canvas_play, so each test starts with a new
        // one.
        Applet.canvas_play = new Canvas_PlayGame();
        byte[] cardValue = cardValue();
        a = new GamePlayer();
        b = new GamePlayer();
        a.init(cardValue);
        b.init(cardValue);
        // Both links are needed: bbak, stealing and warnings all look at the other player.
        a.OtherPlayer = b;
        b.OtherPlayer = a;
        // The two players take orders 0 and 1.
        a.StageInit(2, 0, null, 0);
        b.StageInit(2, 1, null, 0);
    }

    private static void eat(GamePlayer p, int... cards) {
        for (int c : cards)
            p.SetGetCard(c, 0);
    }

    private static void hand(GamePlayer p, int... cards) {
        // hand(a, 4, 5) gives 4, 5 and eight 100s before sorting.
        for (int i = 0; i < 10; i++)
            p.m_MyCard[i] = (byte) (i < cards.length ? cards[i] : 100);
        p.MyCardSort();
    }

    private static BACKCARD[] board(int... cards) {
        // Each pile records its own index; only the first card of the first n piles is set.
        BACKCARD[] board = new BACKCARD[12];
        for (int i = 0; i < 12; i++) {
            board[i] = new BACKCARD();
            board[i].init();
            board[i].back_index = i;
            if (i < cards.length)
                board[i].backCard[0].card = cards[i];
        }
        return board;
    }

    @Test
    public void gwangScores() {
        eat(a, 0, 8, 28);
        assertEquals(3, a.GetScore(1));
        eat(b, 8, 40, 44);
        assertEquals("three with the rain gwang", 2, b.GetScore(1));
        eat(a, 40);
        assertEquals(4, a.GetScore(1));
        eat(a, 44);
        // Five gwang jump from 4 to 15.
        assertEquals(15, a.GetScore(1));
    }

    @Test
    public void setScores() {
        eat(a, 4, 12);
        assertEquals(0, a.GetScore(16));
        eat(a, 29);
        assertEquals("godori", 5, a.GetScore(16));
        eat(b, 21, 33, 37, 1, 5, 9, 13, 17);
        assertEquals("blue and red", 6, b.GetScore(16));
        eat(b, 25);
        assertEquals("and grass", 9, b.GetScore(16));
    }

    @Test
    public void countScores() {
        eat(a, 4, 12, 16, 20);
        assertEquals(0, a.GetScore(2));
        eat(a, 24, 36, 45);
        assertEquals("seven animals", 3, a.GetScore(2));
        eat(b, 1, 5, 13, 21);
        assertEquals(0, b.GetScore(4));
        eat(b, 46);
        assertEquals("five ribbons", 1, b.GetScore(4));
        eat(b, 2, 3, 6, 7, 10, 11, 14, 15, 18);
        assertEquals("nine pee", 0, b.GetScore(8));
        eat(b, 41);
        assertEquals("a double pee counts two", 11, b.GetCardCount(8));
        assertEquals(2, b.GetScore(8));
        eat(b, 50);
        assertEquals("a triple bonus", 5, b.GetScore(8));
        // Mode 255 sums the parts: 1 for ribbons and 5 for pee, stored in m_VScore.
        assertEquals(1 + 5, b.GetScore(255));
        assertEquals(6, b.m_VScore);
    }

    @Test
    public void septemberAnimalAsDoublePee() {
        eat(a, 32, 2, 3);
        assertEquals(0, a.GetCardRelativeIndex(6, 32));
        // Flag 1 moves card 32 from the animals to the pee, where it counts as two: 2 + 2 = 4.
        a.SetGetCard(32, 1);
        a.CardDelete_Kind(6, 32);
        assertEquals(-1, a.GetCardRelativeIndex(6, 32));
        assertEquals(0, a.GetCardCount(6));
        assertEquals(4, a.GetCardCount(8));
        assertEquals(1, a.GetCardCount(4));
    }

    @Test
    public void scoreEventsFireOnce() {
        eat(a, 0, 8);
        // CheckGwang reports a count only on the call where it changed; the next call gives 0.
        assertEquals(0, a.CheckGwang());
        eat(a, 28);
        assertEquals(3, a.CheckGwang());
        assertEquals(0, a.CheckGwang());
        eat(a, 40);
        assertEquals(4, a.CheckGwang());

        eat(a, 4, 12);
        assertEquals("one card away", 2, a.CheckGodolee());
        assertEquals(0, a.CheckGodolee());
        eat(a, 29);
        assertEquals(3, a.CheckGodolee());
        assertEquals(0, a.CheckGodolee());

        // no warning when the opponent holds the third card
        eat(b, 1);
        eat(a, 5, 9);
        assertEquals(0, a.CheckDan(4));
        eat(b, 13, 17);
        assertEquals(2, b.CheckDan(5));
    }

    @Test
    public void blockingAWarnedSetRaisesTheFlag() {
        eat(a, 21, 33);
        // The warning for blue ribbons is raised by hand here.
        a.m_Emergency[1] = 1;
        eat(b, 2);
        assertTrue(a.m_MkCkFlg[3] >= -3);
        eat(b, 37);
        assertTrue("blocked blue ribbons", a.m_MkCkFlg[3] < -3);
    }

    @Test
    public void goShakeAndBbakMultipliers() {
        eat(a, 2, 3, 6, 7, 10, 11, 14, 15, 18, 19);
        int v = a.GetScore(255);
        assertEquals(1, v);
        eat(b, 22, 23, 26, 27, 30, 31, 34, 35);
        // The opponent's eight pee leave the score at v and the bbak flags clear.
        assertEquals(v, a.SetScore(mission, 1, v, 0));
        assertEquals("eight pee escape pee bbak", 0, a.m_PEndFlag1);

        a.m_GoCnt = 2;
        // Go counts below three add to the score: 1 + 2 = 3.
        assertEquals(v + 2, a.SetScore(mission, 1, v, 0));
        a.m_GoCnt = 3;
        assertEquals("third go doubles", (v + 3) * 2, a.SetScore(mission, 1, v, 0));
        a.m_GoCnt = 4;
        assertEquals((v + 4) * 4, a.SetScore(mission, 1, v, 0));
        a.m_GoCnt = 0;
        a.IncreaseShakeCnt(2);
        // Two shakes give x4 and the passed 3 multiplies on top, so m_Mul is 4 * 3 = 12.
        assertEquals("two shakes", v * 4, a.SetScore(mission, 3, v, 0) / 3);
        assertEquals(12, a.m_Mul);
        assertEquals((long) a.m_Score * a.m_Mul, a.m_TotalScore);
        a.m_ShakeCnt = 0;

        // Removing one pee leaves seven, which doubles the score and sets bit 0x1.
        b.CardDelete_Kind(8, 22);
        assertEquals("seven pee: pee bbak", v * 2, a.SetScore(mission, 1, v, 0));
        assertEquals(0x1, a.m_PEndFlag1);
        b.m_GoCnt = 1;
        // The opponent's go doubles again and adds bit 0x100: v * 4.
        assertEquals("go bbak", v * 4, a.SetScore(mission, 1, v, 0));
        assertEquals(0x101, a.m_PEndFlag1);
        b.m_GoCnt = 0;

        // A fresh player with no pee at all triggers no pee bbak.
        GamePlayer c = new GamePlayer();
        c.init(cardValue());
        c.OtherPlayer = a;
        a.OtherPlayer = c;
        assertEquals("no pee at all is not pee bbak", v, a.SetScore(mission, 1, v, 0));
    }

    @Test
    public void gwangBbakMungAndMissions() {
        eat(a, 0, 8, 28, 4, 12, 16, 20, 24, 36, 45);
        int v = a.GetScore(255);
        assertEquals(3 + 3, v);
        eat(b, 2);
        // The opponent has no gwang (bit 0x10) and m_MungFlag is set: 6 * 4.
        assertEquals(v * 4, a.SetScore(mission, 1, v, 0));
        assertEquals(0x10, a.m_PEndFlag1);
        assertEquals(1, a.m_MungFlag);
        eat(b, 44);
        // Once the opponent holds a gwang, only the x2 remains.
        assertEquals(v * 2, a.SetScore(mission, 1, v, 0));

        assertEquals(1, a.CheckMissionSuccess(mission));
        assertEquals(0, mission[7]);
        assertEquals(0, a.CheckMissionSuccess(mission));
        assertEquals(0, b.CheckMissionSuccess(mission));
        assertEquals("mission times mission[4]", v * 2 * 2, a.SetScore(mission, 1, v, 0));

        // Chance 6 fails and chance 3 succeeds; its x5 then applies on top.
        assertEquals(0, a.CheckMissionChance(6, 12));
        assertEquals(1, a.CheckMissionChance(3, 12));
        assertEquals("gwang chance pays 5", v * 2 * 2 * 5, a.SetScore(mission, 1, v, 0));
    }

    @Test
    public void gaugeMultiplier() {
        Canvas_PlayGame game = new Canvas_PlayGame();
        // Gauge 8 gives x1, 10 gives x2 and 40 gives x5.
        assertEquals(1, game.StageGageDegreeMult(8));
        assertEquals(2, game.StageGageDegreeMult(10));
        assertEquals(5, game.StageGageDegreeMult(40));
    }

    @Test
    public void pickupLeavesTheCardNotChosen() {
        BACKCARD[] board = board(2);
        board[0].backCard[1].card = 1;
        board[0].backCard[2].card = 3;
        // Choosing card 2 keeps it at the pile's front, clears the second slot and adds one to the
        // pickup count.
        a.PickupBackCard(board[0], 2);
        assertEquals(2, board[0].backCard[0].card);
        assertEquals(100, board[0].backCard[1].card);
        assertEquals(1, a.GetPickupCardCount());
        assertTrue(a.CheckPickupCard(1) && a.CheckPickupCard(3) && !a.CheckPickupCard(2));

        a.PickupBackCard(board[0], 100);
        assertEquals(100, board[0].backCard[0].card);
        assertEquals(2, a.GetPickupCardCount());
    }

    @Test
    public void bombLeavesTwoDummyCards() {
        hand(a, 0, 1, 2, 20, 30);
        a.m_ChoCard[1] = 0;
        a.m_ChoCard[2] = 1;
        a.m_ChoCard[3] = 2;
        for (int i = 1; i < 4; i++) {
            a.SetThrowCard(a.m_ChoCard[i]);
            a.CardDelete_Index(a.GetCardOrder(a.m_ChoCard[i]));
        }
        // After three cards are thrown, BombCardDelete leaves four, two more than the second
        // count.
        a.BombCardDelete();
        assertEquals(4, a.m_CardCount);
        assertEquals(2, a.GetMyCardCount(0) - a.GetMyCardCount(1));
        // Card 52 is picked by its order and deleted, leaving three.
        a.m_SelC = a.GetCardOrder(52);
        a.m_SelCard = 52;
        a.ChoiceCardDelete();
        assertEquals(3, a.m_CardCount);
        assertEquals(1, a.GetMyCardCount(0) - a.GetMyCardCount(1));
    }

    @Test
    public void stealingPeeGivesSinglePeeFirst() {
        eat(b, 41, 2, 47);
        // Asked for one pee, b gives the single pee 2 rather than a double, and its pee count
        // falls to 4.
        b.GetBloodCard(1, a);
        assertEquals(0, a.GetPickupCardCount());
        assertEquals(2, a.m_PicCard[0]);
        assertEquals("the payer keeps its row place", 2, b.m_PicCard_back_index[0]);
        assertEquals(4, b.GetCardCount(8));
        a.TakeCard_Send_MyEatCard(2);
        assertEquals(1, a.GetCardCount(8));
        assertEquals(100, b.m_PicCard[0]);

        a.InitPicCards();
        // Asking for four moves only what b still has.
        b.GetBloodCard(4, a);
        assertEquals("only what is there", 1, a.GetPickupCardCount());
        assertEquals(0, b.GetCardCount(8));

        eat(b, 0, 16);
        a.InitPicCards();
        // TakeCard returns the taken card for kinds 5 and 6, and -1 when nothing is left.
        assertEquals(0, a.TakeCard(5));
        assertEquals(16, a.TakeCard(6));
        assertEquals(-1, a.TakeCard(7));
        assertEquals(0, b.GetCardCount(9));
    }

    @Test
    public void skillTakesTheCardsOfTheLastTurn() {
        b.m_MyOrder = 1;
        eat(b, 3);
        // Each RecordEatCard snapshots the turn, so the second record counts only 6 and 16.
        b.RecordEatCard();
        eat(b, 6, 16);
        b.RecordEatCard();
        a.RecordEatCard();
        assertEquals(2, b.m_BeforePicCardCount);
        a.SetTakeCardsAtEated(b.m_BeforePicCard, b.m_BeforePicCardCount);
        assertEquals(1, a.GetPickupCardCount());
        assertEquals(1, b.GetCardCount(9));
    }

    @Test
    public void bbeokTurnsAndFourOfAMonth() {
        a.IncreaseBBakCnt(1, 3);
        assertNotEquals(5, a.m_Bbak_LastTurn + 2);
        // Turns 3 and 5 count as running, since the check compares m_Bbak_LastTurn + 2 with the
        // turn.
        a.IncreaseBBakCnt(1, 5);
        assertEquals("bbeok on two turns running", 5, a.m_Bbak_LastTurn + 2);
        assertEquals(2, a.m_PeeCnt);

        hand(a, 4, 5, 6, 8, 9, 10, 12, 13, 14, 20);
        // Without 7 the hand has no four of a month; with 4, 5, 6 and 7 it does.
        assertFalse(a.Check4Card(board(), 12, 1));
        hand(a, 4, 5, 6, 7, 9, 10, 12, 13, 14, 20);
        assertTrue(a.Check4Card(board(), 12, 1));
        // In mode 0 the board's cards count too.
        assertTrue(a.Check4Card(board(0, 20, 1, 2, 3), 12, 0));
        assertFalse(a.Check4Card(board(0, 20, 1, 2, 4), 12, 0));
    }

    @Test
    public void computerPlaysOnlyCardsItHolds() {
        // The fixed seed makes the 300 shuffled games repeat exactly; the loop below is a
        // Fisher-Yates shuffle.
        Random r = new Random(7);
        for (int game = 0; game < 300; game++) {
            byte[] deck = new byte[52];
            for (int i = 0; i < 52; i++)
                deck[i] = (byte) i;
            for (int i = 51; i > 0; i--) {
                int j = r.nextInt(i + 1);
                byte t = deck[i];
                deck[i] = deck[j];
                deck[j] = t;
            }
            int count = 1 + r.nextInt(10);
            int[] cards = new int[count];
            for (int i = 0; i < count; i++)
                cards[i] = (i == 0 && game % 5 == 0) ? 52 : deck[i];
            hand(b, cards);
            hand(a, deck[20], deck[21], deck[22]);
            // Pile 5 is left empty and pile 1 gets a second card.
            BACKCARD[] board = board(deck[30], deck[31], deck[32], deck[33], deck[34], 100, deck[35]);
            board[1].backCard[1].card = deck[36];
            b.MyCardStateSet(deck, 52, (byte) 40);
            int sel = b.GetComPlayCard(a, board, 12);
            // The computer's choice is a valid index holding a real card, never an empty 100 slot.
            assertTrue(sel >= 0 && sel < b.m_CardCount);
            assertTrue(b.m_MyCard[sel] != 100);
            a.AutoSelectCur(board, 12);
            assertTrue(a.m_MyCard[a.m_SelC] != 100);
        }
    }

    @Test
    public void computerAtTopLevelTakesWhatCounts() {
        Canvas_PlayGame game = new Canvas_PlayGame();
        // Difficulty 5 is the top level.
        game.cur_difficult = 5;
        Applet.canvas_play = game;
        hand(b, 1, 7, 18, 22);
        BACKCARD[] board = board(0, 6, 30);
        b.MyCardStateSet(new byte[52], 0, (byte) 0);
        assertEquals("the card that takes the gwang", 1, b.m_MyCard[b.GetComPlayCard(a, board, 12)]);

        // With no set at stake, both orders return 0.
        assertEquals(0, b.ComSelectCardByTwo(a, 2, 0));
        assertEquals(0, b.ComSelectCardByTwo(a, 0, 2));
        eat(a, 4, 12);
        assertEquals("blocks the opponent's godori", 29, b.ComSelectCardByTwo(a, 30, 29));
    }

    /**
     * CardValue is private to Canvas_PlayGame, so it is read by reflection; any failure fails the
     * test as an AssertionError.
     */
    private static byte[] cardValue() {
        try {
            Field f = Canvas_PlayGame.class.getDeclaredField("CardValue");
            f.setAccessible(true);
            return (byte[]) f.get(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
