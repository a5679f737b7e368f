package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {
    public int board_style = 0;
    public boolean bViewBoard;
    public int cardSendMoveState;
    public int gameProStep;
    public int m_CardFlashTick;
    public int itemUse_tick;
    public int itemUse_Step;
    public boolean bCardSelectPrepareOk;
    public int userSleepTick;
    public int cardStrikeState = -1;
    public int powerItemApply;
    public myImage[] imgTemp_play = new myImage[22];

    public long m_TurnMoney;
    public long m_TurnScore;

    public int bServiceTurnupTakeCard;
    public boolean bServiceCardTakePee;
    public static final byte[] GwangCardIndex = {0, 8, 28, 40, 44};

    public int m_PlayState;
    public int m_BeforeState;
    public int m_NextState;
    public boolean m_bForceNextState;
    public int m_tick_state;
    public int m_NogameCnt;
    public int m_CurPlayer;
    public int m_TurnupCard;
    public int m_TurnupState;
    public int m_GameForceStop;
    public int m_TakeCardKind;
    public int m_TakeCardCount;
    public int m_PlayCount;
    public int chanceMissionKind;
    public int m_PickupCount;
    public int m_delay_state_out;
    public GamePlayer[] m_Player = new GamePlayer[2];
    public boolean bTwoSelect;

    public boolean ChangePlayState(int state) {
        GamePlayer user = m_Player[m_CurPlayer];

        // Checked before m_PlayState is overwritten below, so this fires only when leaving state
        // 26. It records the state the turn-up went on to and sets m_TurnupCard to 100.
        if (m_PlayState == 26) {
            m_TurnupCard = 100;
            m_TurnupState = state;
        }
        // m_BeforeState must be saved before m_PlayState is replaced, or it would just hold the
        // new state.
        m_BeforeState = m_PlayState;
        m_PlayState = state;
        m_tick_state = 0;
        m_bForceNextState = false;
        // Every transition frees the temporary images, so states 50 to 53 must load theirs after
        // this call.
        TempImageDeleteAll();
        switch (state) {
            case 0:
                gameProStep = 1;
                break;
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
            case 6: {
                // The flags are summed here before being zeroed below, so each flag is counted
                // once. Reordering would pass 0.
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
            case 10: {
                // Only kind 4 takes m_TakeCardCount cards; every other kind takes one. Kinds 4 and
                // 8 go through the blood-card path with init position 0, the rest through
                // PY_TakeCard with position 1.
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
            case 26: {
                if (PY_DifficultyTurnMix() < 0) {
                    if (m_CurPlayer == 0) {
                        PY_UserHelpAfter();
                    }
                }
            }
            break;
            case 40: {
                GOSTOP_CheckPickup();
                if (bServiceCardTakePee && user.m_BonusFlag == 0) {
                    // This walks from m_PickupCount down to 0 inclusive. A negative count skips
                    // the loop. Each card 48 to 51 adds one bonus flag, and only when no bonus was
                    // flagged yet.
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
                // Besides the GwangCardIndex entries, cards 32, 41, 47 and 48 to 51 each add one.
                // Picking up 0 and 48 gives an increase of 2.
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
            case 41:
                // Animation 1 plays only when nothing was picked up and mark 6 is clear. The mark
                // is cleared on every entry either way.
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
            case 45:
                bTwoSelect = false;
                // Results go in order: mission chance to process 30, otherwise a day-mission
                // result to 31, otherwise 51.
                if (m_CurPlayer == 0 && m_Player[0].CheckMissionChance(chanceMissionKind, m_PlayCount) == 1) {
                    ChangeProcessState(30);
                } else if (Applet.dayMission.UpdateResult()) {
                    ChangeProcessState(31);
                } else {
                    ChangeProcessState(51);
                }
                break;
            case 50:
            case 51:
            case 52:
            case 53:
                bTwoSelect = false;
                if (state == 50) {
                    CheckScoreMoney(1);
                    // Reaching the turn limit diverts to 82 and returns at once, so no message
                    // images are loaded for 50. The nested call has already set m_PlayState to 82.
                    if (m_PlayCount >= Applet.playTurnMaxCount) {
                        ChangePlayState(82);
                        return true;
                    }
                    if (m_CurPlayer == 0) {
                        if (user.m_GoCnt > 2 && m_Player[1].m_VScore < 3) {
                            // A larger m_TurnScore passes the random check more often. The money
                            // test triggers when the turn money exceeds a quarter of the
                            // opponent's money.
                            if ((m_TurnScore > 100 && ClbUtil.Rand(200) < m_TurnScore)
                                    || m_TurnMoney > m_Player[1].gameCha.charInfo.m_money / 4) {
                                Applet.SetVoiceSound(m_Player[1].gameCha.m_style, 57, 0, 0L, 0);
                            }
                        }
                    }
                }
                bViewBoard = false;
                // Slot 0 is always loaded. State 50 also fills slots 1 to 5, states 51 and 52 fill
                // slot 1, and state 53 fills slots 1 and 2.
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
                // This is the same turn-limit check as state 50 but without an early return. The
                // break follows the nested call.
                if (m_PlayCount >= Applet.playTurnMaxCount) {
                    ChangePlayState(82);
                }
                break;
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
                // States 69 to 73 map to m_Emergency[0..4] and animations 9 to 13. For example, 71
                // sets m_Emergency[2] and plays animation 11. m_PlayState already equals state
                // here.
                user.m_Emergency[state - 69] = 1;
                SetAniEvent(m_CurPlayer, 9 + (m_PlayState - 69), 0, 0, 0);
                break;
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
                // States 74 to 78 mark the opponent's m_Emergency[0..4] with -8 and move straight
                // on to 44. After that m_BeforeState holds the 74..78 state.
                user.OtherPlayer.m_Emergency[state - 74] = -8;
                ChangePlayState(44);
                break;
            case 83: {
                // The no-game count stops at 3.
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
                // States 81 and 82 score with mode 0. Reaching 82 from 50 or 57 means
                // CheckScoreMoney already ran with mode 1.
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

    public void GOSTOP_PlayControl() {
        GamePlayer User = m_Player[m_CurPlayer];
        m_tick_state++;

        m_CardFlashTick++;
        // While a delay is pending, nothing else runs. When it reaches 0, m_NextState is entered
        // and the frame still ends.
        if (m_delay_state_out > 0) {
            m_delay_state_out--;
            if (m_delay_state_out == 0)
                ChangePlayState_Check(m_NextState);
            return;
        }

        if ((itemUse_Step == 0)) {
            // With a step of 0, the step turns to 1 on the eighth frame, and every frame until
            // then returns early.
            if (++itemUse_tick > 7) {
                itemUse_tick = 0;
                itemUse_Step = 1;
            }
            return;
        }

        // The card move advances without ending the frame, so the state machine below still runs.
        if (cardSendMoveState == 1) {
            Update_CardSendMove();
        }

        // A pending service turn-up take blocks the state machine for this frame.
        if (bServiceTurnupTakeCard > 0) {
            ServiceTurnupTakeCard();
            return;
        }

        // Releasing the touch cancels a strike that was in progress.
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
            case 13:
                if (SetPlayerFocus()) {
                    // Only the first play opens with state 0 or, for a nonzero board_style, state
                    // 61. Later plays go to card selection at 15.
                    if (m_PlayCount == 0) {
                        if (board_style == 0) ChangePlayState(0);
                        else ChangePlayState(61);
                    } else
                        ChangePlayState(15);
                }
                userSleepTick = 0;
                bCardSelectPrepareOk = false;
                break;
            case 14:
                // States 50 and 57 divert to 82 once m_PlayCount reaches the maximum, so 83 is
                // reached here only past that.
                if (m_PlayCount >= Applet.playTurnMaxCount + 1)
                    ChangePlayState(83);
                else {
                    m_PlayCount++;
                    m_Player[m_CurPlayer].m_MyOrder = 0;
                    // m_CurPlayer is switched before ChangePlayState(13), so that call picks up
                    // the new player.
                    m_CurPlayer = (m_CurPlayer == 0 ? 1 : 0);
                    m_Player[m_CurPlayer].m_MyOrder = 1;
                    ChangePlayState(13);
                    BC_UiCardMoveSort();
                }
                break;
            case 15: {
                // A chosen power item is applied on the following frames. Card selection waits
                // until powerItemApply is back to -1.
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
                // The opponent voice plays after 501 frames in state 15 and then repeats every 501
                // frames. State 13 resets the counter.
                if (++userSleepTick > 500) {
                    userSleepTick = 0;
                    Applet.SetVoiceSound(m_Player[(m_CurPlayer + 1) % 2].gameCha.m_style, 16, 0, 0L, 0);
                }
                // This stays false until state 15 has run one full frame since state 13 cleared
                // it.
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
                // The handler reads which choice state it was called for.
                User.m_PlayState_Choice = m_PlayState;
                ChangePlayState_Check(GOSTOP_ControlChoice());
                break;
            case 25:
                ChangePlayState_Check(GOSTOP_ControlThrow());
                break;
            case 26: {
                int judge = GOSTOP_CheckTurnup();
                ChangePlayState_Check(judge);
            }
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
                // The turn-up handler reads which turn-up state it was called for.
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
                // State 43 only moves on to the calculation state 44 on the next frame.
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
}
