package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {
    public int m_step;
    public int m_Pro_runState, m_pro_tick;
    public int m_Winner;
    public int gameResult_ex;
    public long m_TurnMoney;
    public int m_calcStraightWin;
    public int m_sexyBatMulty;
    public int m_PushCnt, m_NogameCnt;    //밀기, 노가리.
    public int[] m_Mission = new int[13];
    public int chanceMissionMulty;
    public int[] m_GameResultMoneyArr = new int[3];
    public int bChanceSuccess = -1;
    public int m_DefMoney;
    public int pushDrawGageMult, pushMaxNum, pushPerMulty;
    public int[] tempArr = new int[100];
    public byte[] stageSkillUse = new byte[3];
    public myImage[] imgTemp_play = new myImage[22];
    public AniContainer[] aniTemp_play = new AniContainer[3];
    public GamePlayer[] m_Player = new GamePlayer[2];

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
        float r = (float) Applet.ratio_lcd;

        // The middle button needs four conditions: a play mode below 4, a player win, an opponent
        // who still has money, and fewer than 3 pushes.
        if (Applet.playMode < 4) {
            if (m_Winner == 0 && m_Player[1].gameCha.charInfo.m_money > 0) {
                Applet.skillBox.GetEndlessItemCount(1);

                if (m_PushCnt < 3) {
                    bonus = 1;
                }
            }
        }

        // Each of the first four slots is nonzero for two ticks only, and is doubled below. For
        // slot 3, tick 10 gives 2 and tick 11 gives 1. After doubling and the << 3 at the turn
        // money line, these lift the figure by 32 px, then 16 px, then not at all.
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
                // lcd_val_x is shared state that sets the x for the money frames and digits drawn
                // at the end of this iteration.
                Applet.lcd_val_x = 120;
            } else {
                px = halfX + 300;
                Applet.lcd_val_x = Graph.lcd_w - 50;
            }
            // The winner's side uses frame 1. Each side is pulled 30 px toward the centre.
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
            // The left side shows the hero's money. The right side shows the opponent's own
            // character money.
            long mny = (pi == 0 ? CharacterManager.heroData.m_money : m_Player[pi].gameCha.charInfo.m_money);
            // At 10^16 or more, the four stacked frames start one frame later (frames 1 to 4
            // instead of 0 to 3).
            int ti = (mny >= 10000000000000000L ? 1 : 0);
            for (int i = 0; i < 4; i++) {
                Graph.DrawImage(imgTemp_play[9],
                        Applet.lcd_val_x,
                        Graph.lcd_h - 10 - (i) * 28 - buttonBottomMargin,
                        ti + i, 0, 0, 0, 2, 0, null);
            }
            Applet.DrawMoneyVirt45(mny, Applet.lcd_val_x - 10, Graph.lcd_h - 10 - buttonBottomMargin, 28, Applet.imgNumber_Money_Middle, 0);
        }
        int scale;
        int skinValue;
        // A button grows while it is the pressed target. With moveValue matching and move_tick at
        // -5, the scale is 100 + 10 = 110. Each button has its own moveValue: 11 here, then 10,
        // 15, 14 and 12.
        if (Applet.move_tick < 0 && Applet.moveValue == 11) {
            skinValue = Applet.move_tick << 1;
            scale = 100 - skinValue;
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[2], halfX, halfY + 30, 0, 0, 0, scale, scale, 1, 1, 0, 0, null);

        // Winning with m_sexyBatMulty at 1 draws the image with no pixel effect. Every other case
        // draws it with mode 6 at full alpha on black.
        if (m_Winner == 0 && m_sexyBatMulty == 1) {
            Applet.gPixelOp.kind = 0;
        } else {
            PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
        }

        if (Applet.move_tick < 0 && Applet.moveValue == 10) {
            skinValue = Applet.move_tick << 1;
            scale = 100 - skinValue;
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[4], halfX, 70, 0, 0, 0, scale, scale, 1, 1, 0, 0, Applet.gPixelOp);

        if (Applet.move_tick < 0 && Applet.moveValue == 15) {
            skinValue = Applet.move_tick << 1;
            scale = 100 - skinValue;
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[3], halfX + 130, Graph.lcd_h - 130, 0, 0, 0, scale, scale, 1, 1, 0, 0, null);
        if (Applet.move_tick < 0 && Applet.moveValue == 14) {
            skinValue = Applet.move_tick << 1;
            scale = 100 - skinValue;
        } else {
            scale = 100;
        }
        Graph.DrawImageScale(imgTemp_play[3], halfX - 130, Graph.lcd_h - 130, 0, 1, 0, scale, scale, 1, 1, 0, 0, null);

        if (bonus == 1) {
            if (Applet.move_tick < 0 && Applet.moveValue == 12) {
                skinValue = Applet.move_tick << 1;
                scale = 100 - skinValue;
            } else {
                scale = 100;
            }
            Graph.DrawImageScale(imgTemp_play[3], halfX, Graph.lcd_h - 130, 0, 2, 0, scale, scale, 1, 1, 0, 0, null);
        }

        // The reward button is drawn only when the ad control reports it available.
        if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnReward, halfX - 140, halfY + 30,
                    0, 1, 0, 1, 1, 0, null, 13,
                    0, Applet.moveParam, 0);
        }

        int boData = 0;

        if (gameResult_ex == 1) {


            // Fourteen (x, y) offsets, one per result slot, read as anchors[i*2] and
            // anchors[i*2+1]. They are scaled by ratio_lcd around lcd_cw and bot_pad. The rows
            // hold four slots each, except the last, which holds slots 12 and 13.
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

            // Amounts below 10^8 use the large digits with imgTemp_play[6]. Larger amounts switch
            // to the middle digits with imgMoneyString, so they fit the panel.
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

                        // Three or more go's show GetDoubleCnt(m_GoCnt - 2, 1). Fewer show the raw
                        // count, with mulIdx 2 selecting frame 11 instead of frame 10 beside the
                        // number.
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
                        // Slot 9 places its number farther right, at 15 * ratio_lcd instead of 10.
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
                // A slot with nothing to show draws only its icon. Slot 13 uses 1 as its neutral
                // value instead of 0, because m_sexyBatMulty is a multiplier that is always copied
                // in.
                if (((boData == 0 && (i != 13)) || ((boData == 1) && (i == 13)))) {
                    Graph.DrawImage(imgTemp_play[12], anc_x, anc_y,
                            0, 0, 0, 1, 1, 0, null);
                    Graph.DrawImage(imgTemp_play[13], anc_x, anc_y,
                            i, 0, 0, 1, 1, 0, null);
                } else {
                    Graph.DrawImage(imgTemp_play[12], anc_x, anc_y,
                            0, 0, 0, 1, 1, 0, null);
                    // The label shifts left 5 px for each digit after the first, so a two-digit
                    // value such as 16 moves it by 5.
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

            if (m_Winner == 0 && stageSkillUse[2] > 0) {
                // anchors[24] and anchors[25] are slot 12's anchor, the item multiplier slot, so
                // the skill badge sits on that slot, shifted 20 right and 30 down.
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
            // In run state 2 the popup height steps from 160 to 40 (times ratio_lcd) as m_pro_tick
            // goes from 0 to 3, then holds. The push text is drawn only while boData is 0.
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
        // tempArr[0] to tempArr[3] lift the score, multiplier, stake and turn money by 8 px per
        // unit.
        Graph.DrawNum(Applet.imgNumber_Small, align_x, entryYOffset - (tempArr[0] << 3),
                0, player.m_Score, 0, 2, 0, false);
        // Each digit advances the next item by 12 px. Because of the line above, a negative count
        // is raised by one first.
        align_x += (12 * boValue);

        Graph.DrawImage(Applet.imgMoneyString, align_x, entryYOffset + 2, 6, 0, 0, 0, 2, 0, null);
        align_x += 25;
        Graph.DrawImage(Applet.imgNumber_Small, align_x + 3, entryYOffset, 10, 0, 0, 0, 2, 0, null);
        align_x += 30;

        boValue = ClbUtil.NumberCount(player.m_Mul);
        if (boValue < 0) boValue++;
        Graph.DrawNum(Applet.imgNumber_Small, align_x, entryYOffset - (tempArr[1] << 3),
                0, (int) (player.m_Mul), 0, 2, 0, false);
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
        // The same 10^8 split as in PaintPlayResult chooses between large and middle digits.
        if (st_money < 100000000) {
            entryYOffset += 60;
            Applet.DrawMoneyString(st_money, alignedX + 170, entryYOffset - (tempArr[3] << 3), 2, 2, 1, 0, 255, Applet.imgNumber_Large, imgTemp_play[6]);
        } else {
            entryYOffset += 60;
            Applet.DrawMoneyString(st_money, alignedX + 170, entryYOffset - (tempArr[3] << 3), 2, 2, 0, 0, 255, Applet.imgNumber_Middle, Applet.imgMoneyString);
        }

    }

    /**
     * Totals the three result amounts, then applies the no-game, push and streak multipliers, adds
     * a base of m_DefMoney * 500, and caps the result at 30% of the hero's money. For example,
     * with a multiplied total of 4 and m_DefMoney 10: 4*10 + 5000 = 5040, then times 10/3 = 3
     * gives 15120. With 100000 in hand the cap is 30000, so 15120 is returned.
     */
    public long GetPenaltyMoney() {
        long result;
        int tempResult = 0;
        for (int i = 0; i < 3; i++) {
            tempResult += m_GameResultMoneyArr[i];
        }
        // A zero or negative total is raised to 1, so the multipliers below still scale a positive
        // base.
        if (tempResult <= 0) tempResult = 1;
        int pushCnt, nogeCnt;
        pushCnt = m_PushCnt;
        // A push count below 0 or above pushMaxNum counts as no pushes.
        if (pushCnt < 0 || pushCnt > pushMaxNum) pushCnt = 0;
        nogeCnt = m_NogameCnt;
        // A no-game count outside 0..7 is treated as 0.
        if (nogeCnt < 0 || nogeCnt >= 8) nogeCnt = 0;

        int straightWin = m_calcStraightWin;
        // A streak below 2 wins multiplies by 1, so it leaves the total unchanged.
        if (straightWin < 2) {
            straightWin = 1;
        }
        tempResult *= ClbUtil.GetDoubleCnt(nogeCnt, 1); //노가 복기.
        tempResult *= ClbUtil.GetDoubleXXCnt(pushCnt, pushPerMulty, 1); //밀기 복기.
        tempResult *= straightWin;    //연승 복기

        int x = (tempResult * m_DefMoney);
        long tempValue = (long) x + (m_DefMoney * 500);
        // Integer division, so m_DefMoney 4 or 5 multiplies by 1, and 7 by 2.
        if (m_DefMoney > 3) {
            tempValue *= (m_DefMoney / 3);
        }

        //최대 소지금 30퍼로 제한.
        result = CharacterManager.heroData.m_money * 30 / 100;

        if (tempValue > result) tempValue = result;

        return tempValue;
    }
}
