/*
 * Runs an event match (invite mode 4, challenge mode 5, boss-day mission mode 6) as a state
 * machine of five steps: an intro card, a match preview, play on the game canvas, a round result
 * and a final result. Start sets the mode and round fields and enters step 1. After that, Update
 * advances the stages each tick, InputKey lets a key press end a stage early, and Paint draws
 * whichever step is current. SetStepState is the single entry point for changing step: it releases
 * the previous step's images, loads the next ones and resets tick. The opponent's charInfo is
 * overwritten by SetMatchChara at the preview and copied back by ResetOriginMatchChara at a
 * non-invite round result.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class EventMatchControl {
    /**
     * Current stage, 1 to 5. Step 0 with runState 2 marks the match as finished, and Update then
     * returns true.
     */
    public byte step;
    /**
     * 1 while a stage is entering or running, 2 once it is leaving. InputKey's step 4 branch sets
     * it to 2 directly, without calling SetStepState, so neither the sound nor the tick reset
     * happens there.
     */
    public byte runState;
    /**
     * Update calls since the last SetStepState. Every slide and fade animation clamps it to 3.
     */
    public int tick;
    /**
     * Background animation for the opponent's sport, loaded at steps 2 and 5 as 11800 plus
     * Applet.gamePlaceBack.
     */
    public AniContainer aniBg;
    public AniContainer aniObj;
    /**
     * Copy of the mode passed to Start. SetStepState writes it back to Applet.playMode at step 2.
     */
    public byte playMode;
    /**
     * Zero-based round index. The preview draws it plus one, and SetMatchChara scales money and
     * level by it.
     */
    public byte round_count;
    public byte round_maxnum;
    /**
     * Index and saved charInfo of the character SetMatchChara last modified. ResetOriginMatchChara
     * copies this saved info back.
     */
    public int storeMatchCharIndex;
    public GameCharInfo_Enemy storeMatchInfoData = new GameCharInfo_Enemy();
    public GameChar matchCharacter;
    /**
     * Five image slots. Step 2 fills slots 1 to 3 and step 5 fills slots 0 and 1, and Free
     * releases all five.
     */
    public myImage[] img = new myImage[5];
    public M_Compensation m_compensation = new M_Compensation();
    /**
     * The last opponent index drawn by ReturnMatchChara. Challenge rounds of kind
     * CHALLENGE_KIND_최강전 after the first reuse it, so they keep the same opponent.
     */
    public int curCharIdx;

    /**
     * Start calls this before setting the mode, so the step and runState checks begin from zero.
     */
    public void init() {
        this.tick = 0;
        this.step = 0;
        this.runState = 0;
    }

    /**
     * Draws a random opponent index with Rand_2 between NPC_START_INDEX and EX_ADD_START_INDEX and
     * remembers it in curCharIdx.
     */
    public int ReturnMatchChara() {
        this.curCharIdx = ClbUtil.Rand_2(CharacterManager.NPC_START_INDEX, CharacterManager.EX_ADD_START_INDEX);
        return this.curCharIdx;
    }

    /**
     * Saves the character's charInfo first and only then overwrites its money and level, so
     * ResetOriginMatchChara can undo the change. It returns true in every case.
     */
    public boolean SetMatchChara(int index, int baseLevel, long CharMoney, int rate, int roundCount) {
        this.storeMatchCharIndex = index;
        this.storeMatchInfoData.copy(CharacterManager.character[index].charInfo);
        // The arithmetic is long because CharMoney is long, and the multiply runs before the
        // divide. Example: CharMoney 10,000,000, roundCount 2, rate 100 gives 30,000,000. Rate 0 or
        // roundCount 0 leaves CharMoney unchanged.
        CharacterManager.character[index].charInfo.Init(CharMoney + roundCount * CharMoney * rate / 100L, true);
        // Example: baseLevel 15 with roundCount 0 gives level 15. With roundCount 2 it adds two
        // times a Rand_2(5, 10) value.
        CharacterManager.character[index].charInfo.m_Level = (short) (baseLevel + roundCount * ClbUtil.Rand_2(5, 10));
        // Step 2 reads this to pick the background sport and to set pChar_enemy.
        this.matchCharacter = CharacterManager.character[index];
        return true;
    }

    /**
     * Works only on the index from the most recent SetMatchChara. A second SetMatchChara without a
     * reset in between replaces the saved copy.
     */
    public boolean ResetOriginMatchChara() {
        CharacterManager.character[this.storeMatchCharIndex].charInfo.copy(this.storeMatchInfoData);
        return true;
    }


    /**
     * mode selects the event type, last becomes round_maxnum and count becomes round_count.
     * Clearing matchCharacter makes invite mode choose a new opponent at its first preview.
     */
    public void Start(int mode, int last, int count) {
        this.init();
        this.matchCharacter = null;
        Applet.playMode = mode;
        this.playMode = (byte) mode;
        this.round_maxnum = (byte) last;
        this.round_count = (byte) count;

        // Each branch clears that mode's result flag, so the step 4 checks in Update see no result
        // until one is recorded during play. It also picks the hero: index 0 for invite, and the
        // selected boss's boss_order entry plus one for the other two modes.
        if (this.playMode == 4) {
            Applet.inviteData.bSucess = 0;
            CharacterManager.SetHero(0);
        } else if (this.playMode == 6) {
            Applet.bossDayMission.bSuccess = 0;
            CharacterManager.SetHero(CharacterManager.boss_order[Applet.bossManager.curSelectPlayer] + 1);
        } else if (this.playMode == 5) {
            Applet.challengeGame.bSuccess = 0;
            CharacterManager.SetHero(CharacterManager.boss_order[Applet.bossManager.curSelectPlayer] + 1);
        }
        // Enters the intro card.
        this.SetStepState(1, 1);
    }

    /**
     * Nulls each slot after deleting it, so a step that loads fewer images leaves no stale ones
     * for Paint. The step it resets to 0 is overwritten by SetStepState straight afterwards.
     */
    public void Free() {
        for (int i = 0; i < 5; i++) {
            cons.SAFE_DELETE_IMAGE(this.img[i]);
            this.img[i] = null;
        }
        cons.SAFE_DELETE_ANICONTAINER(this.aniBg);
        this.aniBg = null;
        cons.SAFE_DELETE_ANICONTAINER(this.aniObj);
        this.aniObj = null;
        this.step = 0;
    }

    /**
     * Does the setup for the given step and state, then records both and resets tick. State 1
     * means entering a step and loads its resources; state 2 only plays a sound before the stage
     * slides out.
     */
    public void SetStepState(int step, int state) {
        // Intro card: prepares the play canvas and plays sound 4.
        if (step == 1 && state == 1) {
            this.Free();
            ((Canvas_PlayGame) Applet.canvas_play).PrepareGamePlay(true, 0);

            Sound.SetEf(4, 0);
        } else if (step == 2 && state == 1) {
            this.Free();
            Applet.MakeBackImage(0, 0, 0);
            Applet.playMode = this.playMode;
            // Opponent base money is the hero's money divided by 1,000,000, clamped to the range
            // 10,000,000 to 1,000,000,000,000. Example: a hero with 5,000,000,000,000 gives
            // 5,000,000, which is raised to 10,000,000.
            long charMoney = (CharacterManager.heroData.m_money) / 1000000L;
            if (charMoney < 10000000) charMoney = 10000000;
            else if (charMoney > 1000000000000L) charMoney = 1000000000000L;

            // Boss-day mission: a fresh random opponent every round, at half the hero's level
            // (level 31 shifted right by one is 15).
            if (Applet.playMode == 6) {
                SetMatchChara(
                        ReturnMatchChara()
                        , CharacterManager.heroData.m_Level >> 1
                        , charMoney, 100, round_count);
            } else if (Applet.playMode == 5) {
                // First 최강전 round: money comes from challenge_mission_cnt, indexed by quest_kind
                // times CHALLENGE_STEP_MAXNUM plus the boss's challengeStep for that kind. Later
                // rounds reuse curCharIdx and pass storeMoney with rate 0, so the opponent keeps
                // the money it finished the previous round with.
                if (Applet.challengeGame.quest_kind == ChallengeGame.CHALLENGE_KIND_최강전) {
                    if (Applet.eventMatch.round_count == 0) {
                        int targetIdx = ReturnMatchChara();
                        GameCharInfo_Boss enemyChar = (GameCharInfo_Boss) CharacterManager.character[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer] + 1].charInfo;
                        long targetMoney2 = ChallengeGame.challenge_mission_cnt[Applet.challengeGame.quest_kind * ChallengeGame.CHALLENGE_STEP_MAXNUM
                                + enemyChar.challengeStep[Applet.challengeGame.quest_kind]];
                        SetMatchChara(
                                targetIdx
                                , CharacterManager.heroData.m_Level >> 1
                                , targetMoney2, 100, round_count);
                    } else {
                        SetMatchChara(
                                this.curCharIdx
                                , CharacterManager.heroData.m_Level >> 1
                                , Applet.storeMoney, 0, round_count);
                    }
                } else {
                    SetMatchChara(
                            ReturnMatchChara()
                            , CharacterManager.heroData.m_Level >> 1
                            , charMoney, 100, round_count);
                }
            } else if (Applet.playMode == 4) {
                // Invite mode scales the opponent only when matchCharacter is null, which is only
                // at the first preview after Start. Later rounds keep the same opponent and its
                // money, and the level is 20 times the difficulty's star count.
                if (this.matchCharacter == null) {
                    int targetIdx = ReturnMatchChara();
                    SetMatchChara(
                            targetIdx
                            , 20 * InviteBox.DIFFICULT_STAR_CNT[Applet.inviteData.curInviteData.difficult]
                            , charMoney, 100, Applet.eventMatch.round_count);
                }
            }

            // Needs matchCharacter to have been set by one of the branches above. Step 5 reuses
            // gamePlaceBack to load the same background again.
            Applet.gamePlaceBack = CharacterManager.GetSportsKindByCharId(this.matchCharacter.cha_kind);
            this.aniBg = ClbLoader.CreateAniContainer(11800 + Applet.gamePlaceBack);
            // Invite mode uses different art in slots 2 and 3 from the other modes, to match the
            // two layouts in Paint's step 2.
            this.img[1] = ClbLoader.CreateImage(218, 0, 0);
            if (Applet.playMode == 4) {
                this.img[2] = ClbLoader.CreateImage(225, 0, 0);
                this.img[3] = ClbLoader.CreateImage(263, 0, 0);
            } else {
                this.img[2] = ClbLoader.CreateImage(430, 0, 0);
                this.img[3] = ClbLoader.CreateImage(262, 0, 0);
            }


            // From here on the canvas and CharacterManager treat this character as the enemy.
            CharacterManager.pChar_enemy = this.matchCharacter;

            // Puts both characters into motion 0 with draw_state 0 before the preview draws them.
            CharacterManager.ChangeMotion(CharacterManager.pChar_enemy.cha_kind, 0, 0);
            CharacterManager.GetGameCharByIndex(CharacterManager.pChar_enemy.cha_kind).draw_state = 0;

            CharacterManager.ChangeMotion(CharacterManager.pChar_hero.cha_kind, 0, 0);
            CharacterManager.GetGameCharByIndex(CharacterManager.pChar_hero.cha_kind).draw_state = 0;

            ((Canvas_PlayGame) Applet.canvas_play).PrepareGamePlay(false, 0);

            // Bit mask of the skins whose hand images must be loaded
            int skinMask = 0;
            // One bit per skin in use. Example: hero skin 2 and enemy skin 0 give mask 5, so
            // LoadPlayerHand loads two sets of hand images.
            skinMask = skinMask | (1 << CharacterManager.pChar_hero.m_skin);
            if (CharacterManager.pChar_enemy != null)
                skinMask = skinMask | (1 << CharacterManager.pChar_enemy.m_skin);
            Applet.LoadPlayerHand(skinMask);
            Sound.SetEf(11, 0);
        } else if (step == 3 && state == 1) {
            this.Free();
            ((Canvas_PlayGame) Applet.canvas_play).StartGamePlay();

            if (Applet.playMode == 6) {
                Applet.AddNoticeString(BossDayMission.questCard_quest[Applet.bossDayMission.quest_kind], 2);
            } else if (Applet.playMode == 4) {
                // The round is shown one-based against the difficulty's round total.
                Applet.tempString = String.format("- 이벤트경기 현재 %d / %d 라운드 진행중 -", Applet.inviteData.curInviteData.curRound + 1, InviteBox.DIFFICULT_ROUND_CNT[Applet.inviteData.curInviteData.difficult]);
                Applet.AddNoticeString(Applet.tempString, 2);
            } else if (Applet.playMode == 5) {
                Applet.tempString = Applet.challengeGame.ChallengeConditionString(Applet.challengeGame.quest_kind, Applet.challengeGame.quest_step);
                // Apart from the three listed kinds, the notice also shows the current count in
                // totalScote.
                if (Applet.challengeGame.quest_kind != ChallengeGame.CHALLENGE_KIND_점수대박
                        && Applet.challengeGame.quest_kind != ChallengeGame.CHALLENGE_KIND_스피드
                        && Applet.challengeGame.quest_kind != ChallengeGame.CHALLENGE_KIND_최강전) {
                    Applet.tempString += "( 현재 " + Applet.challengeGame.totalScote + "개 )";
                }
                Applet.AddNoticeString(Applet.tempString, 2);
            }
        } else if (step == 4) {
            ((Canvas_PlayGame) Applet.canvas_play).m_CurrentPro = -1;
            // Non-invite modes capture player slot 1's money into storeMoney first and only then
            // restore the saved charInfo, because the restore copies the saved info over the
            // character. A following 최강전 round reads storeMoney back in.
            if (Applet.playMode != 4 && state == 1) {
                Applet.storeMoney = ((Canvas_PlayGame) Applet.canvas_play).m_Player[1].gameCha.charInfo.m_money;
                this.ResetOriginMatchChara();
            }
        } else if (step == 5 && state == 1) {
            this.Free();
            if (Applet.playMode == 6) {
                // Only result values 1 and 2 count as success. Any other nonzero value counts as
                // failure.
                if (Applet.bossDayMission.bSuccess > 0 && Applet.bossDayMission.bSuccess < 3) {
                    Applet.bossDayMission.ApplyQuestSccess();
                }
                Sound.SetEf(Applet.bossDayMission.bSuccess > 0 && Applet.bossDayMission.bSuccess < 3 ? 31 : 32, 0);
            } else if (Applet.playMode == 5) {
                if (Applet.challengeGame.bSuccess > 0 && Applet.challengeGame.bSuccess < 3) {
                    // Each successful challenge match advances the boss's step for the selected
                    // list, the quest is applied once the step reaches CHALLENGE_STEP_MAXNUM, and
                    // the game is saved after every success.
                    Applet.bossManager.curBossInfo.challengeStep[Applet.bossManager.curSelectList]++;
                    if (Applet.bossManager.curBossInfo.challengeStep[Applet.bossManager.curSelectList] >= ChallengeGame.CHALLENGE_STEP_MAXNUM) {
                        Applet.challengeGame.ApplyQuestSccess();
                    }
                    Applet.SaveFile(2, Applet.bossManager.curBossCharacter.cha_kind, 0);
                }
                Sound.SetEf(Applet.challengeGame.bSuccess > 0 && Applet.challengeGame.bSuccess < 3 ? 31 : 32, 0);
            } else if (Applet.playMode == 4) {
                if (Applet.inviteData.bSucess > 0 && Applet.inviteData.bSucess < 3) {
                    Applet.inviteData.ApplyMissionSuccess(Applet.inviteData.curInviteData);
                }
                // The invite entry is deleted whether or not the mission succeeded; the card after
                // it still names the invitation played, held apart from the list.
                InviteBox.InviteData played = Applet.inviteData.new InviteData();
                played.Copy(Applet.inviteData.curInviteData);
                Applet.inviteData.curInviteData = played;
                // Deletes the list entry at curSelect only after curInviteData has been swapped
                // for the copy, so step 5's painting can still read the difficulty and hearts from
                // the copy.
                Applet.inviteData.DeleteInviteData(Applet.inviteData.curSelect);
                Sound.SetEf(Applet.inviteData.bSucess > 0 && Applet.inviteData.bSucess < 3 ? 31 : 32, 0);
            }
            // PaintResultPage draws slot 0, slot 1 and this background.
            this.aniBg = ClbLoader.CreateAniContainer(11800 + Applet.gamePlaceBack);
            this.img[0] = ClbLoader.CreateImage(264, 0, 0);
            this.img[1] = ClbLoader.CreateImage(213, 0, 0);

            CharacterManager.ChangeMotion(CharacterManager.pChar_hero.cha_kind, 0, 0);
            CharacterManager.GetGameCharByIndex(CharacterManager.pChar_hero.cha_kind).draw_state = 0;

            // Picks random LCD values: x from 100 to lcd_w minus 100 and y from 50 to 200, both by
            // Rand_2.
            Applet.lcd_val_x = ClbUtil.Rand_2(100, Graph.lcd_w - 100);
            Applet.lcd_val_y = ClbUtil.Rand_2(50, 200);
        }

        // Every leave transition plays sound 2.
        if (state == 2) {
            Sound.SetEf(2, 0);
        }
        // Recorded after the setup, so Free's reset of step to 0 does not last.
        this.step = (byte) step;
        this.runState = (byte) state;
        this.tick = 0;
        // Resets the touch screen when entering every step except play. In play, InputKey forwards
        // input to the canvas instead.
        if (this.runState == 1 && step != 3) {
            TouchScreen.SetScreen(0, 0, 0);
        }
    }

    /**
     * A key value of 0 is ignored. In steps 1, 2 and 5 a key ends the stage only after it has run
     * for a few ticks (more than 10 for the card, more than 5 otherwise), so a held key cannot
     * skip it straight away.
     */
    public void InputKey(int key) {
        if (key == 0) return;

        switch (this.step) {
            case 1:
                if (runState == 1 && tick > 10) {
                    this.SetStepState(this.step, 2);
                }
                break;
            case 2:
                if (runState == 1 && tick > 5) {
                    this.SetStepState(this.step, 2);
                }
                break;
            case 3:
                Applet.canvas_play.inputProcess();
                break;
            case 4:
                // Because tick is not reset here, Update's step 4 branch sees tick above 3 on the
                // next call and moves on with no slide-out. Example: a press at tick 6 sets state
                // 2, and at tick 7 the next stage starts.
                if (runState == 1 && tick > 5) {
                    runState = 2;
                }
                break;
            case 5:
                if (runState == 1 && tick > 5) {
                    this.SetStepState(this.step, 2);
                }
                break;
        }
    }

    /**
     * Advances the current stage by one tick and returns true only once the whole match is
     * finished. The value 3 is the number of ticks that every slide animation lasts.
     */
    public boolean Update() {
        this.tick++;
        int result_anibasemax = 3;
        switch (this.step) {
            case 0:
                if (this.runState == 2) {
                    return true;
                }
                break;
            case 1:
                // After the intro slides out, an invite match with no hearts left on either side
                // goes straight to the round result. Otherwise the preview starts.
                if (this.runState == 2 && this.tick > result_anibasemax) {
                    // An invite match is over once either side has no hearts left
                    if (this.playMode == 4 && (Applet.inviteData.curInviteData.heart[0] <= 0 ||
                            Applet.inviteData.curInviteData.heart[1] <= 0)) {
                        Applet.eventMatch.SetStepState(4, 1);
                        break;
                    }
                    this.SetStepState(2, 1);
                }
                break;
            case 2:
                // Outside invite mode the preview leaves by itself after 60 ticks. Invite mode
                // waits for a key.
                if (this.runState != 2) {
                    if (this.tick > 60 && Applet.playMode != 4)
                        this.SetStepState(this.step, 2);
                } else if (this.tick > result_anibasemax) {
                    // The enemy's character data is freed after play has started.
                    this.SetStepState(3, 1);
                    CharacterManager.FreeData(CharacterManager.pChar_enemy.cha_kind);
                }
                break;
            case 3:
                Applet.canvas_play.update();
                break;
            // Round result: a result flag recorded during play jumps to the final result at once.
            // Otherwise the stage leaves after 80 ticks or on a key press, and invite mode checks
            // for mission success before starting the next preview.
            case 4:
                int curResultCnd = 0;
                if (this.playMode == 6) {
                    curResultCnd = Applet.bossDayMission.bSuccess;
                } else if (this.playMode == 4) {
                    curResultCnd = Applet.inviteData.bSucess;
                } else if (this.playMode == 5) {
                    curResultCnd = Applet.challengeGame.bSuccess;
                }
                if (curResultCnd != 0) {
                    this.SetStepState(5, 1);
                    break;
                }
                if (this.runState != 2) {
                    if (this.tick > 80)
                        this.SetStepState(this.step, 2);
                } else if (this.tick > result_anibasemax) {
                    if (Applet.playMode == 4) {
                        Applet.inviteData.CheckMissionSuccess(Applet.canvas_play);
                        if (Applet.inviteData.bSucess != 0) {
                            this.SetStepState(5, 1);
                            break;
                        }
                        if (Applet.inviteData.curInviteData.heart[1] > InviteBox.DIFFICULT_HEART_COM[Applet.inviteData.curInviteData.difficult]) {
                        }
                    }
                    this.SetStepState(2, 1);
                }
                break;
            case 5:
                // After the final result slides out, state (0, 2) makes the next Update return
                // true, and all character data is freed.
                if (this.runState == 2 && this.tick > result_anibasemax) {
                    this.SetStepState(0, 2);
                    CharacterManager.FreeDataAllCharacter();
                }
                break;
        }
        return false;
    }


    /**
     * Draws the current step. Each animation uses tick clamped to 3 as its progress.
     */
    public void Paint() {
        int alpha_time = 0;

        int result_anibasemax = 3;
        switch (this.step) {
            case 1: {
                int slideStep = 0;
                if (this.runState == 2) {
                    // Example: in state 1 slideStep goes 3, 2, 1, 0, so the card slides down from
                    // lcd_ch - 480 to lcd_ch. In state 2 it slides back up 160 per tick.
                    slideStep = this.tick;
                    if (slideStep > result_anibasemax) slideStep = result_anibasemax;
                } else slideStep = result_anibasemax - ((this.tick > result_anibasemax) ? result_anibasemax : this.tick);

                // The card stays horizontally centred and moves 160 pixels per slide step.
                // Example: at slideStep 3 its y is lcd_ch minus 480.
                int val_poss_x = Graph.lcd_cw;
                int val_poss_y = Graph.lcd_ch - slideStep * 160;

                Applet.tempString = "대회";
                if (Applet.playMode == 4) {
                    Applet.tempString = cons.titleNameStr[3];
                } else if (Applet.playMode == 6) {
                    Applet.tempString = cons.titleNameStr[20];
                } else {
                    Applet.tempString = cons.titleNameStr[21];
                }
                // The card is 480 by 260, scaled by ratio_lcd.
                Applet.DrawQuestCard(val_poss_x, val_poss_y
                        , (int) (Applet.ratio_lcd * 480.0F), (int) (Applet.ratio_lcd * 260.0F), 1, 1, 0, null, Applet.tempString);

                if (Applet.playMode == 6) {

                    Applet.bossDayMission.PaintKind(val_poss_x, val_poss_y, 0);
                } else if (Applet.playMode == 4) {
                    Applet.inviteData.PaintKind(val_poss_x, val_poss_y, 0, this.tick);
                } else if (Applet.playMode == 5) {
                    Applet.challengeGame.PaintKind(val_poss_x, val_poss_y, 0);
                }
            }
            break;
            case 2:
                ((Canvas_PlayGame) Applet.canvas_play).BC_DrawBack();
                if (this.runState == 2) {
                    alpha_time = -((this.tick > result_anibasemax) ? result_anibasemax : this.tick);
                } else
                    alpha_time = result_anibasemax - ((this.tick > result_anibasemax) ? result_anibasemax : this.tick);
                KeyAniManager.Paint_OP_Container_Ani(this.aniBg, 0, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0L);

                if (Applet.playMode != 4) {
                    // The multiplier flips sign when leaving, so the header moves up both ways.
                    // Entering at tick 0 puts it at -140, it rests at 100, and leaving at tick 3
                    // puts it back at -140.
                    int posY = 100 - alpha_time * 80 * (runState != 2 ? 1 : -1);
                    Graph.DrawImage(this.img[1], Graph.lcd_cw + 200, posY - 15, 0, 0, 0, 1, 1, 0, null);
                    Graph.DrawImage(this.img[2], Graph.lcd_cw + 210, posY, 0, 0, 0, 2, 2, 0, null);
                    Graph.DrawImage(this.img[3], Graph.lcd_cw + 290, posY, 10, 0, 0, 1, 2, 0, null);
                    Graph.DrawNum(this.img[3], Graph.lcd_cw + 270, posY, 0, this.round_count + 1, 2, 2, 0, false);
                    Graph.DrawNum(this.img[3], Graph.lcd_cw + 310, posY, 0, this.round_maxnum, 0, 2, 0, false);

                    // The opponent enters from 600 to the right of its rest x and leaves 600 to
                    // the left, since alpha_time runs positive and then negative.
                    CharacterManager.Draw_xy(CharacterManager.pChar_enemy.cha_kind, Graph.lcd_cw - 150 + 200 * alpha_time, Graph.lcd_h);
                } else {
                    // The invite layout draws both characters, the difficulty name and each side's
                    // remaining hearts instead of a round counter.
                    CharacterManager.Draw_direct(CharacterManager.pChar_hero.cha_kind, Graph.lcd_cw - 250, Graph.lcd_ch + 200);
                    CharacterManager.Draw_direct(CharacterManager.pChar_enemy.cha_kind, Graph.lcd_cw + 250, Graph.lcd_ch + 200);

                    Graph.DrawImage(this.img[1], Graph.lcd_cw, 50, 0, 0, 0, 1, 1, 0, null);
                    Applet.DrawLargyShadowString(Graph.lcd_cw, 48, 1, 1, -1L, -16777216L, InviteBox.DIFFICULT_INVITE_NAME[Applet.inviteData.curInviteData.difficult]);

                    Graph.DrawImage(this.img[3], 0, Graph.lcd_h - 30, 0, 0, 0, 0, 1, 0, null);
                    Graph.DrawImage(this.img[3], Graph.lcd_w, Graph.lcd_h - 30, 0, 0, 0, 0, 1, 1, null);
                    // The hearts are centred around x 150 with 60 spacing.
                    // Example: 3 hearts sit at 60, 120 and 180.
                    int heartX = 150 - (Applet.inviteData.curInviteData.heart[0] * 60 >> 1);
                    for (int i = 0; i < Applet.inviteData.curInviteData.heart[0]; i++) {
                        Graph.DrawImageScale(Applet.imgHeartSolid, heartX + i * 60, Graph.lcd_h - 35, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
                    }
                    // The opponent's row starts 30 pixels further left for each heart. Example: 2
                    // hearts sit at lcd_w minus 160 and lcd_w minus 100.
                    heartX = Graph.lcd_w - 100 - (Applet.inviteData.curInviteData.heart[1] * 60 >> 1);
                    for (int i = 0; i < Applet.inviteData.curInviteData.heart[1]; i++) {
                        Graph.DrawImageScale(Applet.imgHeartSolid, heartX + i * 60, Graph.lcd_h - 35, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
                    }

                    Graph.DrawImage(this.img[2], Graph.lcd_cw, Graph.lcd_ch + 50, 0, 0, 0, 1, 1, 0, null);
                }
                break;
            case 3:
                Applet.canvas_play.paint(Applet.pCurCanvasData);
                break;
            case 4:
            case 5:
                // A challenge won on the last step gets the full reward page in place of the
                // result card.
                if (this.step == 5) {
                    int curResultCnd = 0;
                    if (this.playMode == 6) {
                        curResultCnd = Applet.bossDayMission.bSuccess;
                    } else if (this.playMode == 4) {
                        curResultCnd = Applet.inviteData.bSucess;
                    } else if (this.playMode == 5) {
                        curResultCnd = Applet.challengeGame.bSuccess;
                    }
                    if (curResultCnd > 0 && this.playMode == 5 &&
                            Applet.bossManager.curBossInfo.challengeStep[Applet.bossManager.curSelectList] >= ChallengeGame.CHALLENGE_STEP_MAXNUM) {
                        this.PaintResultPage();
                        break;
                    }
                }
                // Here alpha_time counts 3 to 0 while entering and 0 to 3 while leaving.
                if (this.runState != 2) alpha_time = result_anibasemax
                        - ((this.tick > result_anibasemax) ? result_anibasemax : this.tick);
                else alpha_time = (this.tick > result_anibasemax) ? result_anibasemax : this.tick;
                // Card height is 260 minus 60 per alpha step, times ratio_lcd. Example: with ratio
                // 1 it opens as 80, 140, 200 and 260 over ticks 0 to 3.
                int offy = (int) ((260 - (alpha_time * 60)) * Applet.ratio_lcd);
                // The game board stays visible under the result card.
                Applet.canvas_play.paint(Applet.pCurCanvasData);
                Applet.tempString = "대회";
                if (Applet.playMode == 4) {
                    Applet.tempString = cons.titleNameStr[3];
                } else if (Applet.playMode == 6) {
                    Applet.tempString = cons.titleNameStr[20];
                } else {
                    Applet.tempString = cons.titleNameStr[21];
                }
                Applet.DrawQuestCard(Graph.lcd_cw, Graph.lcd_ch, (int) (Applet.ratio_lcd * 480.0F)
                        , offy, 1, 1, 0, null, Applet.tempString);
                // The mode's details are drawn only while the card is fully open.
                if (alpha_time == 0) {
                    if (Applet.playMode == 6) {
                        Applet.bossDayMission.PaintKind(Graph.lcd_cw, Graph.lcd_ch, 1);
                    } else if (Applet.playMode == 4) {
                        Applet.inviteData.PaintKind(Graph.lcd_cw, Graph.lcd_ch, 1, this.tick);
                    } else if (Applet.playMode == 5) {
                        Applet.challengeGame.PaintKind(Graph.lcd_cw, Graph.lcd_ch, 1);
                    }
                }

                break;
        }
    }

    /**
     * Draws the reward page: the reward text from tempCompensation with its label, the hero
     * standing on a shadow, and a full-screen overlay that fades out while entering and back in
     * while leaving.
     */
    public void PaintResultPage() {
        byte result_anibasemax = 3;
        int alpha_time = 0;
        if (this.runState != 2) alpha_time = result_anibasemax
                - ((this.tick > result_anibasemax) ? result_anibasemax : this.tick);
        else alpha_time = (this.tick > result_anibasemax) ? result_anibasemax : this.tick;
        KeyAniManager.Paint_OP_Container_Ani(this.aniBg, 0, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0L);

        Graph.DrawImage(this.img[0], Graph.lcd_cw + (150), Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
        Applet.tempString = Applet.tempCompensation.ToString(0);
        Applet.DrawShadowString(Graph.lcd_cw + 145, Graph.lcd_ch - 10, 1, 1, -256L, -16777216L, Applet.tempString);
        Applet.DrawShadowString(Graph.lcd_cw + 145, Graph.lcd_ch + 20, 1, 1, -256L, -16777216L, "획득");
        Graph.DrawImage(this.img[1], Graph.lcd_cw + (148), Graph.lcd_ch + 80, 0, 0, 0, 1, 0, 0, null);

        Graph.DrawImageScale(Applet.imgShadowCircle, Graph.lcd_cw - (200), Graph.lcd_ch + (200), 0, 0, 0, 300, 300, 1, 1, 0, 0, null);
        CharacterManager.Draw_direct(CharacterManager.pChar_hero.cha_kind, Graph.lcd_cw - 200, Graph.lcd_ch + 200);

        // The overlay value is alpha_time times 80. Example: 240 at tick 0 of entry, 160 at tick
        // 1, and nothing from tick 3 on.
        if (alpha_time > 0) {
            PixelOp.set(Applet.gPixelOp, 1, alpha_time * 80, -1L);
            Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        }
    }
}
