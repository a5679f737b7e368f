/*
 * Defines one boss-day quest, meaning which of 15 win conditions the player must meet, and the
 * reward for it. It also draws the quest panel in its three display modes and judges the quest
 * after each round. The quest text and the reward triples come from two static tables, both
 * indexed by quest_kind. CheckQuestSuccess reads the finished game's player 0 and changes the
 * shared event-match round counter. It also sets bSuccess, and PaintKind's mode 1 uses that to
 * choose what to show. ApplyQuestSccess grants the reward through the shared temporary
 * compensation object.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.lib.ClbCanvas;

public class BossDayMission {
    public static final byte QUEST_CARD_KIND_CHUNG_CHO_DAN = 2;
    public static final byte QUEST_CARD_KIND_CHUNG_HONG_DAN = 1;
    public static final byte QUEST_CARD_KIND_GODORY = 0;
    public static final byte QUEST_CARD_KIND_GO_5 = 7;
    public static final byte QUEST_CARD_KIND_GO_BAK = 6;
    public static final byte QUEST_CARD_KIND_GWANG_5 = 4;
    public static final byte QUEST_CARD_KIND_GWANG_GODORY = 14;
    public static final byte QUEST_CARD_KIND_GWANG_PEE_BAK = 5;
    public static final byte QUEST_CARD_KIND_HONG_CHO_DAN = 3;
    public static final byte QUEST_CARD_KIND_MAXNUM = 15;
    public static final byte QUEST_CARD_KIND_MISSION_ALL = 11;
    public static final byte QUEST_CARD_KIND_MISSION_MAIN = 9;
    public static final byte QUEST_CARD_KIND_PEE_20 = 13;
    public static final byte QUEST_CARD_KIND_SCORE_1000 = 12;
    public static final byte QUEST_CARD_KIND_SCORE_500 = 8;
    public static final byte QUEST_CARD_KIND_SSANG_PEE_ALL = 10;
    public static final byte ROUND_MAXNUM = 3;
    /**
     * One display string per quest kind, in the same order as the QUEST_CARD_KIND constants, so it
     * has QUEST_CARD_KIND_MAXNUM (15) entries.
     */
    public static final String[] questCard_quest;
    // three reward values per quest kind
    public static byte[] questCard_compensation;
    /**
     * 0 while the quest is undecided, 1 after CheckQuestSuccess finds the condition met, and -1
     * after it gives up. PaintKind mode 1 branches on the sign.
     */
    public byte bSuccess;
    /**
     * Indexes both static tables, so it must lie in 0..14. Above that, the string lookup and the
     * reward reads at quest_kind*3+2 run past the ends of the arrays.
     */
    public byte quest_kind;
    
    
    static {
        questCard_quest = new String[] { "\uace0\ub3c4\ub9ac \ub0b4\uace0 \uc2b9\ub9ac", "\uccad\ub2e8\uacfc \ud64d\ub2e8\uc73c\ub85c \uc2b9\ub9ac", "\uccad\ub2e8\uacfc \ucd08\ub2e8\uc73c\ub85c \uc2b9\ub9ac", "\ud64d\ub2e8\uacfc \ucd08\ub2e8\uc73c\ub85c \uc2b9\ub9ac", "5\uad11\uc744 \ud558\uace0 \uc2b9\ub9ac", "\ud53c\ubc15, \uad11\ubc15\uc73c\ub85c \uc2b9\ub9ac", "\uc0c1\ub300\ub97c \uace0\ubc15\uc2dc\ud0a4\uace0 \uc2b9\ub9ac", "5\uace0 \uc774\uc0c1\uc73c\ub85c \uc2b9\ub9ac", "500\uc810 \uc774\uc0c1\uc73c\ub85c \uc2b9\ub9ac", "\uba54\uc778\ubbf8\uc158 \uc131\uacf5\ud6c4 \uc2b9\ub9ac", "\uc30d\ud53c 3\uc7a5\uc744 \uba39\uace0 \uc2b9\ub9ac", "\ubbf8\uc158 \ucc2c\uc2a4 \uc131\uacf5\ud6c4 \uc131\uacf5", "1000\uc810 \uc774\uc0c1\uc73c\ub85c \uc2b9\ub9ac", "\ud53c 20\uc7a5 \uc774\uc0c1\uc73c\ub85c \uc2b9\ub9ac", "5\uad11\uacfc \uace0\ub3c4\ub9ac\ub85c \uc2b9\ub9ac" };
        // 45 bytes, which is three per kind for all 15 kinds. Kind k reads entries k*3, k*3+1 and
        // k*3+2; for example, kind 4 reads 12, 13 and 14.
        BossDayMission.questCard_compensation = new byte[] { 2, 0, 1, 1, 5, 1, 1, 2, 1, 1, 3, 1, 3, 0, 1, 1, 8, 1, 1, 0, 1, 1, 4, 1, 3, 0, 1, 3, 0, 1, 1, 1, 1, 1, 3, 2, 1, 7, 1, 2, 0, 1, 1, 6, 2 };
    }
    
    /**
     * Draws three centred lines around (x, y), at y-40, y and y+40, or two lines at y-20 and y+20.
     * Any mode other than 0, 1 or 2 draws nothing.
     */
    public void PaintKind(final int x, final int y, final int mode) {
        switch (mode) {
            case 2: {
                Applet.DrawLargyShadowString(x, y - 40, 1, 1, -1L, -16777216L, BossDayMission.questCard_quest[this.quest_kind]);
                // Shows round_count+1, because round_count only grows after a failed round, so
                // before the first check it is 0 and the round in play is 1.
                Applet.tempString = String.format("(\ud604\uc7ac %d \ud310 \uc9c4\ud589\uc911)", Applet.eventMatch.round_count + 1);
                Applet.DrawLargyShadowString(x, y, 1, 1, -1L, -16777216L, Applet.tempString);
                Applet.tempString = "\ubcf4\uc0c1: " + M_Compensation.ToString(BossDayMission.questCard_compensation[this.quest_kind * 3], BossDayMission.questCard_compensation[this.quest_kind * 3 + 1], BossDayMission.questCard_compensation[this.quest_kind * 3 + 2], 0);
                Applet.DrawLargyShadowString(x, y + 40, 1, 1, -16711936L, -16777216L, Applet.tempString);
                break;
            }
            case 1: {
                if (this.bSuccess == 0) {
                    Applet.DrawLargyShadowString(x, y - 20, 1, 1, -1L, 0L, BossDayMission.questCard_quest[this.quest_kind]);
                    // Shows round_count without +1. CheckQuestSuccess has already increased it for
                    // the round just lost, so losing the first round moves it from 0 to 1 and this
                    // line shows 1.
                    Applet.tempString = Applet.eventMatch.round_count + "\ub77c\uc6b4\ub4dc \ub3c4\uc804\uc2e4\ud328";
                    Applet.DrawLargyShadowString(x, y + 20, 1, 1, -256L, 0L, Applet.tempString);
                    break;
                }
                if (this.bSuccess > 0) {
                    Applet.DrawLargyShadowString(x, y - 40, 1, 1, -1L, 0L, BossDayMission.questCard_quest[this.quest_kind]);
                    Applet.DrawLargyShadowString(x, y, 1, 1, -1L, 0L, "<\ud018\uc2a4\ud2b8 \uc131\uacf5>");
                    Applet.tempString = "\ubcf4\uc0c1: " + M_Compensation.ToString(BossDayMission.questCard_compensation[this.quest_kind * 3], BossDayMission.questCard_compensation[this.quest_kind * 3 + 1], BossDayMission.questCard_compensation[this.quest_kind * 3 + 2], 0);
                    Applet.DrawLargyShadowString(x, y + 40, 1, 1, -256L, 0L, Applet.tempString);
                    break;
                }
                // Reached for a negative bSuccess, meaning the quest has finally failed. Neither
                // the quest text nor the reward is shown.
                Applet.DrawLargyShadowString(x, y - 20, 1, 1, -256L, 0L, "\ub3c4\uc804\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4");
                Applet.DrawLargyShadowString(x, y + 20, 1, 1, -256L, 0L, "\ub2e4\uc74c\uc5d0 \ub2e4\uc2dc \ub3c4\uc804\ud558\uc138\uc694");
                break;
            }
            case 0: {
                Applet.DrawLargyShadowString(x, y - 40, 1, 1, -1L, -16777216L, BossDayMission.questCard_quest[this.quest_kind]);
                // Shows the total number of rounds allowed, round_maxnum, rather than the current
                // round.
                Applet.DrawLargyShadowString(x, y, 1, 1, -1L, -16777216L, "( \ub3c4\uc804 \ud310\uc218: " + Applet.eventMatch.round_maxnum + "\ud310 )");
                Applet.tempString = "\ubcf4\uc0c1: " + M_Compensation.ToString(BossDayMission.questCard_compensation[this.quest_kind * 3], BossDayMission.questCard_compensation[this.quest_kind * 3 + 1], BossDayMission.questCard_compensation[this.quest_kind * 3 + 2], 0);
                Applet.DrawLargyShadowString(x, y + 40, 1, 1, -256L, -16777216L, Applet.tempString);
                break;
            }
        }
    }
    
    /**
     * Builds the reward from the same three table entries that PaintKind displays, then applies
     * it. Nothing here checks bSuccess, and the result is always true.
     */
    public boolean ApplyQuestSccess() {
        Applet.tempCompensation.Set(BossDayMission.questCard_compensation[this.quest_kind * 3], BossDayMission.questCard_compensation[this.quest_kind * 3 + 1], BossDayMission.questCard_compensation[this.quest_kind * 3 + 2]);
        Applet.tempCompensation.Apply();
        return true;
    }
    
    // returns 1 on success, -1 on final failure, 0 when another round remains
    public int CheckQuestSuccess(final ClbCanvas canvas) {
        // The canvas must be a Canvas_PlayGame, or the cast throws ClassCastException.
        final Canvas_PlayGame game = (Canvas_PlayGame)canvas;
        final GamePlayer player = game.m_Player[0];
        // Only a game won by player 0 is judged. Any other winner ends the quest at once with -1,
        // without touching round_count.
        if (game.m_Winner == 0) {
            // Stays -1 for a quest kind that has no case, so such a kind can never succeed and
            // just uses up rounds.
            int n = -1;
            switch (this.quest_kind) {
                case BossDayMission.QUEST_CARD_KIND_GODORY: {
                    // Needs the player's counter at index 2 of m_MkCk to reach 3. The two-colour
                    // cases below use the same test on indices 3, 4 and 5.
                    if (player.m_MkCk[2] >= 3) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_CHUNG_HONG_DAN: {
                    if (player.m_MkCk[3] >= 3 && player.m_MkCk[4] >= 3) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_CHUNG_CHO_DAN: {
                    if (player.m_MkCk[3] >= 3 && player.m_MkCk[5] >= 3) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_HONG_CHO_DAN: {
                    if (player.m_MkCk[4] >= 3 && player.m_MkCk[5] >= 3) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_GWANG_5: {
                    // Counts the cards of kind 5 that the player holds; at least five are needed.
                    if (player.GetCardCount(5) >= 5) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_GWANG_PEE_BAK: {
                    // Both bits 0x10 and 0x1 of m_PEndFlag1 must be set. A single one is not
                    // enough.
                    if ((player.m_PEndFlag1 & 0x10) != 0x0 && (player.m_PEndFlag1 & 0x1) != 0x0) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_GO_BAK: {
                    if ((player.m_PEndFlag1 & 0x100) != 0x0) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_GO_5: {
                    if (player.m_GoCnt >= 5) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_SCORE_500: {
                    if (player.m_TotalScore >= 500L) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_MISSION_MAIN: {
                    // Succeeds when mission slot 7 of the game is 0. The MISSION_ALL case adds a
                    // test that bChanceSuccess is also 0.
                    if (game.m_Mission[7] == 0) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_SSANG_PEE_ALL: {
                    // CheckCardEatedCard returns a non-negative value for a card the player has
                    // taken, and all three card indices, 32, 41 and 47, must pass.
                    if (player.CheckCardEatedCard(32) >= 0 && player.CheckCardEatedCard(41) >= 0 && player.CheckCardEatedCard(47) >= 0) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_MISSION_ALL: {
                    if (game.m_Mission[7] == 0 && game.bChanceSuccess == 0) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_SCORE_1000: {
                    if (player.m_TotalScore >= 1000L) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_PEE_20: {
                    // Same counting call as for kind 5, here on kind 8, with a threshold of 20.
                    if (player.GetCardCount(8) >= 20) {
                        n = 1;
                    }
                    break;
                }
                case BossDayMission.QUEST_CARD_KIND_GWANG_GODORY: {
                    // Combines the five-of-kind-5 test with the counter at index 2 reaching 3, and
                    // both must hold.
                    if (player.GetCardCount(5) >= 5 && player.m_MkCk[2] >= 3) {
                        n = 1;
                    }
                    break;
                }
            }
            if (n == 1) {
                // Marks the current boss's mission as done and writes it to save slot 2. The key
                // is the boss's order value plus one, looked up through the selected player.
                Applet.bossManager.curBossInfo.mission_bSuccess = 1;
                Applet.SaveFile(2, CharacterManager.boss_order[Applet.bossManager.curSelectPlayer] + 1, 0);
                this.bSuccess = 1;
                return 1;
            }
            // A won round without the condition uses up one round. With round_maxnum 3 and
            // round_count 2, the count becomes 3 and the quest fails with -1. With round_count 1
            // it becomes 2 and the method returns 0 for another try.
            ++Applet.eventMatch.round_count;
            if (Applet.eventMatch.round_count >= Applet.eventMatch.round_maxnum) {
                this.bSuccess = -1;
                return -1;
            }
            return 0;
        }
        // Losing the game fails the quest outright, even if rounds remain.
        this.bSuccess = -1;
        return -1;
    }
}
