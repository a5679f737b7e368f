package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {

    public int m_CurPlayer;                         // 0 이면 사용자 1 이면 컴퓨터
    public int m_PlayState;
    public GamePlayer[] m_Player = new GamePlayer[2];

    public BACKCARD[] m_BCard = new BACKCARD[12];

    public int[] boardPos = new int[30];

    private static short[][] EAT_CARD_OFF_X = {
            {5, 95, 235, 375},
            {5, 95, 95, 285}
    };
    private static short[][] EAT_CARD_OFF_WIDTH = {
            {80, 130, 130, 250},
            {80, 180, 180, 170}
    };
    private static short[][] EAT_CARD_INIT_GAP_X = {
            {6, 6, 6, 6},
            {8, 6, 6, 8}
    };
    private static short[][] EAT_CARD_SHRINK_CNT = {
            {3, 4, 4, 9},
            {3, 6, 6, 14}
    };
    private static int EAT_CARD_GAP_Y;

    // left x of the first card in the hand
    private static int CARD_START_X = 5;

    // layout of the eaten cards (index into the EAT_CARD_* tables)
    public int board_style = 0;
    public myImage imgIcon_mission;
    public myImage imgCardArrow;

    public myImage imgSkillDefence;
    public int skillDefenceTick;

    public int m_CardFlashTick;
    public GamePlayer pPy;
    public int myCardBottomOffset;

    public long m_TurnMoney;
    public long m_TurnScore;

    /**
     * Moves money from the other player to m_CurPlayer. If PY_SubMoney returns false, the current
     * player is credited the other player's balance as read beforehand instead, so the payout is
     * capped by that balance. That balance is read before the call, since the call may change it.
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
        // Keeps the current player's total score alongside the amount just paid.
        m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
    }

    /**
     * Moves money the other way: the current player pays the other one. The return of PY_SubMoney
     * is ignored, so the receiver always gets the full amount.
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
     * Draws the four captured-card groups of player py, each starting at its EAT_CARD_OFF_X
     * column. Slots are read in order, and a slot value of 100 ends a group. Cards step by
     * smallCard_width minus EAT_CARD_INIT_GAP_X. Once a group holds more than EAT_CARD_SHRINK_CNT
     * cards, it is squeezed to EAT_CARD_OFF_WIDTH / (count + 1); for example, 5 cards in style 0
     * give 80 / 6 = 13 px.
     */
    public void PY_DrawEatCard(int py, int cardY) {
        GamePlayer p = m_Player[py];
        int cardCnt5;
        int x;
        int xGap;
        int effect;
        int effectValue;
        long color;
        int emergency;
        int effValue;

        int cardCnt6;
        int cardCnt7;
        int cardCnt2;
        int card;
        int playCard6Y;
        if (Applet.lcd_kind == 2) {
            cardY += 2;
        }
        cardCnt5 = p.GetCardCount(5);
        playCard6Y = 0;
        emergency = 0;
        effectValue = 0;
        effect = 0;
        color = 0;
        effValue = 0;
        if (cardCnt5 > 0) {
            // Table rows are board_style and columns are the group. This group uses column 0; the
            // later groups use 1, 3 and 2 in that order.
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][0]);
            if (cardCnt5 > EAT_CARD_SHRINK_CNT[board_style][0]) {
                xGap = EAT_CARD_OFF_WIDTH[board_style][0] / (cardCnt5 + 1);
            }

            if (board_style == 0) {
                playCard6Y = cardY;
            } else if (board_style == 1) {
                playCard6Y = cardY + cons.smallCard_height_half;
            } else {
                playCard6Y = 0;
            }

            x = EAT_CARD_OFF_X[board_style][0];
            // The effect applies only when exactly two cards are counted and the emergency value
            // is nonzero. Above 11 it pulses: |8 - tick % 16| << 3 runs 0..64, so tick % 16 == 0
            // gives 64. From 1 to 11 it gets a white overlay. Negative values get an image
            // overlay.
            if (cardCnt5 == 2 && p.m_Emergency[4] != 0) {
                emergency = p.m_Emergency[4];
                if (emergency > 11) {
                    effect = 2;
                    effectValue = (cons.ABS(8 - tick % 16) << 3);
                    color = 0xffff0000;
                } else if (emergency > 0) {
                    effect = 4;
                    effValue = emergency;
                    color = 0xffff0000;
                } else if (emergency < 0) {
                    effect = 5;
                    effValue = emergency;
                    effValue = 8 - effValue;
                    color = 0xffff0000;
                }
            }
            for (int i = 0; i < 5; i++) {
                if (p.m_GetCard_gwang[i] == 100) break;
                DrawEatedCard(x, playCard6Y, p.m_GetCard_gwang[i], effect, effectValue, color, effValue);
                if (effect == 4) {
                    PixelOp.set(Applet.gPixelOp, 2, 80, 0xffffffff);
                    Graph.FillRect_Ex(x, playCard6Y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
                } else if (effect == 5) {
                    // The alpha and frame come from the negative emergency; for example, -3 gives
                    // alpha 90 and frame (8 - 3) >> 1 = 2.
                    PixelOp.set(Applet.gPixelOp, 2, -emergency * 30, 0xffffffff);
                    Graph.DrawImage(Applet.imgEff_spc_emergency_free, x+cons.smallCard_width_half, playCard6Y+cons.smallCard_height_half,
                            (8+emergency)>>1, 0, 0, 1,1,0, Applet.gPixelOp);

                }
                x += xGap;
            }
        }

        cardCnt6 = p.GetCardCount(6);
        if (cardCnt6 > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][1]);
            if (cardCnt6 > EAT_CARD_SHRINK_CNT[board_style][1]) {
                xGap = EAT_CARD_OFF_WIDTH[board_style][1] / (cardCnt6 + 1);
            }
            x = EAT_CARD_OFF_X[board_style][1];
            // The effect is reset here, but effectValue, color and effValue keep values from the
            // group above. They are read only when effect is nonzero.
            effect = 0;
            playCard6Y = cardY;
            if (p.GetCardCount(0) == 2 && p.m_Emergency[0] != 0) {

                emergency = p.m_Emergency[0];

                if (emergency > 11) {
                    effect = 2;
                    effectValue = (cons.ABS(8 - tick % 16) << 3);
                    color = 0xff0000;
                } else if (emergency > 0) {
                    // A positive or negative emergency moves this whole row one small card height,
                    // up for player 0 and down otherwise.
                    playCard6Y = (py == 0) ? cardY - cons.smallCard_height : cardY + cons.smallCard_height;
                    effect = 4;
                    effValue = emergency;
                    color = 0xff0000;
                } else if (emergency < 0) {

                    playCard6Y = (py == 0) ? cardY - cons.smallCard_height : cardY + cons.smallCard_height;
                    effect = 5;
                    effValue = 8 - emergency;
                    color = 0xff0000;

                }
            }

            for (int i = 0; i < 9; i++) {
                if (p.m_Sort_GetCard_10[i] == 100) break;
                card = p.m_Sort_GetCard_10[i];
                // Only cards whose CardValue is 11 get the effect; the rest of the row is drawn
                // plain.
                if (CardValue[card] == 11) {

                    DrawEatedCard(x, playCard6Y, p.m_Sort_GetCard_10[i], effect, effectValue, color, effValue);
                    if (effect == 4) {
                        PixelOp.set(Applet.gPixelOp, 2, 80, 0xffffffff);
                        Graph.FillRect_Ex(x, playCard6Y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
                    } else if (effect == 5) {
                        PixelOp.set(Applet.gPixelOp, 2, -emergency * 30, 0L);
                        Graph.DrawImage(Applet.imgEff_spc_emergency_free, x+cons.smallCard_width_half, playCard6Y+cons.smallCard_height_half,
                                (8+emergency)>>1, 0, 0, 1,1,0, Applet.gPixelOp);
                    }

                } else {
                    DrawEatedCard(x, playCard6Y, p.m_Sort_GetCard_10[i], 0, 0, 0, 0);
                }
                x += xGap;
            }
        }


        cardCnt7 = p.GetPeeCardCount();
        if (cardCnt7 > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][3]);
            if (cardCnt7 > EAT_CARD_SHRINK_CNT[board_style][3]) {
                if (board_style == 0) {
                    xGap = EAT_CARD_OFF_WIDTH[board_style][3] / (cardCnt7 + 1);
                } else {
                    // Style 1 lays these cards in two rows, so the width is shared by about half
                    // of them. For example, 20 cards give 170 / 11 = 15 px.
                    xGap = EAT_CARD_OFF_WIDTH[board_style][3] / ((cardCnt7 >> 1) + 1);
                }
            }
            playCard6Y = cardY;
            x = EAT_CARD_OFF_X[board_style][3];

            for (int i = 0; i < 28; i++) {
                if (p.m_GetCard_pee[i] == 100) break;

                // layout 1 splits the cards into two rows
                if (board_style == 1) {
                    // Up to the shrink count (14 in style 1), the second row starts at index 7.
                    // Beyond that it starts at half the count, so 20 cards break at 10.
                    if (cardCnt7 <= EAT_CARD_SHRINK_CNT[board_style][3]) {
                        if (i == (EAT_CARD_SHRINK_CNT[board_style][3] >> 1)) {
                            x = EAT_CARD_OFF_X[board_style][3];
                            playCard6Y += EAT_CARD_GAP_Y;
                        }
                    } else {
                        if (i == (cardCnt7 >> 1)) {
                            x = EAT_CARD_OFF_X[board_style][3];
                            playCard6Y += EAT_CARD_GAP_Y;
                        }
                    }
                }

                DrawEatedCard(x, playCard6Y, p.m_GetCard_pee[i], 0, 0, 0, 0);
                x += xGap;
            }

            // The loop has already added one xGap past the last card, so x - xGap is the last
            // card's left edge and the number sits just right of it.
            DrawEatCardRectNum(x - xGap + cons.smallCard_width,
                    playCard6Y,
                    p.GetCardCount(8),
                    p.uiNumberChange[6]);

            // Only player 0 shows the defence icon. Above tick 14 the fade level is (8 - |22 -
            // tick|) * 30, so tick 22 gives 240 and tick 15 gives 30. Below 10 it is tick * 25.
            // Ticks 10..14 draw it plain.
            if (py == 0 && skillDefenceTick > 0) {
                if (skillDefenceTick > 14) {
                    PixelOp.set(Applet.gPixelOp, 4, (8 - cons.ABS(22 - skillDefenceTick)) * 30, 0xffffffff);
                } else if (skillDefenceTick < 10) {
                    PixelOp.set(Applet.gPixelOp, 1, skillDefenceTick * 25, 0xff000000);
                } else {
                    Applet.gPixelOp.kind = 0;
                }
                // * binds tighter than >>, so this is (xGap * cardCnt7) / 2, roughly the middle of
                // the row.
                Graph.DrawImage(imgSkillDefence, (EAT_CARD_OFF_X[board_style][3] + (xGap * cardCnt7 >> 1)), cardY + 20, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);

            }

        }

        cardCnt2 = p.GetCardCount(7);
        if (cardCnt2 > 0) {
            xGap = (cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][2]);
            if (cardCnt2 > EAT_CARD_SHRINK_CNT[board_style][2]) {
                xGap = EAT_CARD_OFF_WIDTH[board_style][2] / (cardCnt2 + 1);
            }
            // any other layout stays on the row drawn last
            if (board_style == 0) {
                playCard6Y = cardY;
            } else if (board_style == 1) {
                playCard6Y = cardY + EAT_CARD_GAP_Y;
            }

            x = EAT_CARD_OFF_X[board_style][2];
            int blueEmer = 0, yellowEmer = 0, redEmer = 0;
            int blueEff = 0, yellowEff = 0, redEff = 0;

            // Each flagged colour sets its flag to -1 when negative, 1 for 1..11, and 2 above 11
            // (pulse only). Every -1 or 1 flag moves the row another card height, so two flagged
            // colours move it twice.
            if (p.GetCardCount(1) == 2 && p.m_Emergency[1] != 0) {
                blueEmer = p.m_Emergency[1];
                if (blueEmer < 0) {
                    // effValue is shared by the three colours, so a later colour overwrites an
                    // earlier one.
                    effValue = 8 - blueEmer;
                    playCard6Y = (py == 0) ? playCard6Y - cons.smallCard_height : playCard6Y + cons.smallCard_height;
                    blueEff = -1;
                } else if (blueEmer <= 11) {
                    effValue = blueEmer;
                    playCard6Y = (py == 0) ? playCard6Y - cons.smallCard_height : playCard6Y + cons.smallCard_height;
                    blueEff = 1;
                } else {
                    blueEff = 2;
                }
            }

            if (p.GetCardCount(2) == 2 && p.m_Emergency[2] != 0) {
                yellowEmer = p.m_Emergency[2];
                if (yellowEmer < 0) {
                    effValue = 8 - yellowEmer;
                    playCard6Y = (py == 0) ? playCard6Y - cons.smallCard_height : playCard6Y + cons.smallCard_height;
                    yellowEff = -1;
                } else if (yellowEmer <= 11) {
                    effValue = yellowEmer;
                    playCard6Y = (py == 0) ? playCard6Y - cons.smallCard_height : playCard6Y + cons.smallCard_height;
                    yellowEff = 1;
                } else {
                    yellowEff = 2;
                }
            }

            if (p.GetCardCount(3) == 2 && p.m_Emergency[3] != 0) {
                redEmer = p.m_Emergency[3];
                if (redEmer < 0) {
                    effValue = 8 - redEmer;
                    playCard6Y = (py == 0) ? playCard6Y - cons.smallCard_height : playCard6Y + cons.smallCard_height;
                    redEff = -1;
                } else if (redEmer <= 11) {
                    effValue = redEmer;
                    playCard6Y = (py == 0) ? playCard6Y - cons.smallCard_height : playCard6Y + cons.smallCard_height;
                    redEff = 1;
                } else {
                    redEff = 2;
                }
            }

            // This is computed once so that every flagged card in the row pulses in step.
            int effectOffSetX = (cons.ABS(8 - tick % 16) << 3);
            long effectColor = 0xffffff00;

            for (int i = 0; i < 10; i++) {
                if (p.m_Sort_GetCard_tti[i] == 100) break;
                card = p.m_Sort_GetCard_tti[i];
                int mark;

                if (CardValue[card] == 8 && blueEff != 0) {
                    // All flagged cards pulse, but only flag values -1 and 1 get the overlay
                    // below.
                    DrawEatedCard(x, playCard6Y, p.m_Sort_GetCard_tti[i], 2, effectOffSetX, effectColor, effValue);
                    if (blueEff != 2) {
                        emergency = blueEmer;
                        mark = 1;
                    } else {
                        mark = 0;
                    }
                } else if (CardValue[card] == 7 && yellowEff != 0) {
                    DrawEatedCard(x, playCard6Y, p.m_Sort_GetCard_tti[i], 2, effectOffSetX, effectColor, effValue);
                    if (yellowEff != 2) {
                        emergency = yellowEmer;
                        mark = 1;
                    } else {
                        mark = 0;
                    }
                } else if (CardValue[card] == 6 && redEff != 0) {
                    DrawEatedCard(x, playCard6Y, p.m_Sort_GetCard_tti[i], 2, effectOffSetX, effectColor, effValue);
                    if (redEff != 2) {
                        emergency = redEmer;
                        mark = 1;
                    } else {
                        mark = 0;
                    }
                } else {
                    DrawEatedCard(x, playCard6Y, p.m_Sort_GetCard_tti[i], 0, 0, 0, 0);
                    mark = 0;
                }

                // A positive emergency gets the white fill. A negative one gets the image overlay,
                // with alpha and frame as in the first group.
                if (mark > 0) {
                    if (emergency > 0) {
                        PixelOp.set(Applet.gPixelOp, 2, 80, 0xffffffff);
                        Graph.FillRect_Ex(x, playCard6Y, cons.smallCard_width, cons.smallCard_height, 0, 0, 0, Applet.gPixelOp);
                    } else {
                        PixelOp.set(Applet.gPixelOp, 2, -emergency * 30, 0L);
                        Graph.DrawImage(Applet.imgEff_spc_emergency_free, x+cons.smallCard_width_half, playCard6Y+cons.smallCard_height_half,
                                (8+emergency)>>1, 0, 0, 1,1,0, Applet.gPixelOp);
                    }
                }

                x += xGap;
            }
        }
    }



    /**
     * Draws player 0's captured cards. In layout 0 it also draws the hand, one big card per slot,
     * 0..9. Cards are spaced 4 px wider while fewer than 10 are held.
     */
    public void PY_DrawMyCard() {

        GamePlayer p = m_Player[0];
        int clickPoint;

        pPy = p;
        PY_DrawEatCard(0, boardPos[7]);

        if (board_style == 0) {
            int playX = CARD_START_X + cons.bigCard_width_half;
            int playY = boardPos[8] + cons.bigCard_height_half + 5;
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

                    // The selected card is skipped here and drawn after the loop so it lies on
                    // top. The for-increment still runs on continue, so each card keeps its slot's
                    // x. The selected-card x below relies on this.
                    for (back = 0; back < 10; back++, playX += gap) {

                        if (back == p.m_SelC) continue;
                        if (p.m_TFCard[back] != 0) continue;
                        if (p.m_MyCard[back] == 100) continue;

                        // 1 when a floor card of the same month exists
                        clickPoint = 0;
                        for (int i = 0; i < 12; i++) {
                            // Cards are grouped by index / 4. In this pass, cards from 48 up never
                            // match.
                            if (p.m_MyCard[back] < 48 && m_BCard[i].backCard[0].card / 4 == p.m_MyCard[back] / 4) {
                                clickPoint = 1;
                                break;
                            }
                        }

                        // NumCard 4 marks the card, unless CountFamilyCardMyCard finds 3 or more.
                        int emergency = p.NumCard[back];
                        if (emergency == 4 && p.CountFamilyCardMyCard(p.m_MyCard[back]) >= 3)
                            emergency = 0;
                        // Cards with no matching floor card sit 8 px lower.
                        int cardY = playY + myCardBottomOffset + ((clickPoint != 0) ? 0 : 8);
                        DrawBigCard(playX, cardY, 0, p.m_MyCard[back], (emergency == 4) ? 1 : 0, 0, 0, 0, false);

                        if (clickPoint == 1) {

                            PixelOp.set(Applet.gPixelOp, 1, 220, 0xFF000000);
                            Graph.DrawImage(imgCardArrow, playX, cardY - cons.bigCard_height_half - 2, 0, 0, 0, 1, 0, 0, Applet.gPixelOp);
                        }

                        missionResult = CheckMissionCard(p.m_MyCard[back]);
                        if (missionResult > 0) {
                            // The mission icon shows for a positive result with bit 0x02 set.
                            if ((missionResult & 0x02) != 0) {
                                missionResult = 2;
                            }
                        }
                        if (missionResult == 2) {
                            Graph.DrawImage(imgIcon_mission, playX - cons.bigCard_width_half, cardY - cons.bigCard_height_half, 0, 0, 0, 0, 0, 0, null);
                        }
                    }

                    // m_SelC == 10 means no slot is selected, since slots run 0..9.
                    if (p.m_SelC != 10) {
                        // Returning here also skips the pointer hand.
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

                        // A matching selected card is raised 8 px, and a non-matching one is
                        // lowered 6 px.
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


                        // blinkY = max(0, 3 - m_CardFlashTick). Each step lifts the hand 8 px (16
                        // on lcd_kind 2), so tick 0 lifts it 24 px.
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
                    // This return skips the plain drawing below for the states listed above.
                    return;
                }
            }


            // Plain hand: every held card with m_TFCard 0 is drawn at playY + 8 with no highlight
            // or arrow. playX still advances for skipped slots.
            for (int i = 0; i < 10; i++) {
                if (p.m_MyCard[i] == 100) continue;

                if (p.m_TFCard[i] == 0) {
                    int emergency = p.NumCard[i];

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
     * Draws the other player's captured cards at boardPos[6], then that player's hand.
     */
    public void PY_DrawComCard() {
        PY_DrawEatCard(1, boardPos[6]);
        PY_DrawComHasCard(0, 0);

    }
}
