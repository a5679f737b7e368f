/*
 * Tracks 35 fixed achievements, grants each one's reward once, and draws them as a scrollable
 * list. UpdateResult compares live counters from CharacterManager.heroData, Applet.skillBox,
 * Applet.slotMachine and Applet.inviteData with per-kind targets. It caches progress in
 * workCurCnt, sets the kind's bit in worksSuccessBit, applies the reward and saves. The tables
 * workSuccessCount, worksQuestName and compensationWorks are all indexed by the WORK_KIND_
 * constants, which also serve as bit positions. Start loads images and runs a full check, Update
 * and InputKey drive a small state machine in runState and tick, and Paint renders rows from the
 * cached state.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.myImage;

public class WorksMission {
    public final static long WORK_CHK_RESULT = 0x0ffffeffL;
    /**
     * Has the low 40 bits set, so passing it to UpdateResult selects every kind from 0 to 34; a
     * kind numbered 40 or higher would not be selected by it.
     */
    public final long WORK_CHK_ALL = 0xffffffffffL;

    /**
     * Both images stay null until Start loads them, and become null again after Free.
     */
    myImage imgListBar;
    myImage imgSkillIcon;

    /**
     * Screen phase: init sets 1, Update moves 1 to 0 once tick passes 3, and InputKey sets 2,
     * after which Update returns true.
     */
    public int runState;
    /**
     * Counts Update calls since init or since the closing key press; InputKey ignores keys while
     * this is below 5.
     */
    public int tick;

    /**
     * Bit i is set once kind i has been completed and rewarded. It is persisted by SaveData and
     * LoadData and is never cleared in this class, which keeps each reward from being granted
     * twice.
     */
    public long worksSuccessBit;

    public WorksMission() {
    }

    public void Start() {
        init();
        for (int i = 0; i < WORK_KIND_MAXNUM; i++)
            GetStringWorksContents(i);
        // Checks every kind at once, so any goal already met is rewarded and the file saved here,
        // before the images are loaded.
        UpdateResult(WORK_CHK_ALL);
        // Both images are created together and released together in Free, so testing one of them
        // tells whether this is the first Start since construction or since Free.
        if (imgSkillIcon == null) {
            imgSkillIcon = ClbLoader.CreateImage(617, 0x00ffffff, 0);
            imgListBar = ClbLoader.CreateImage(201, 0, 0);
        }
    }

    public void Free() {
        cons.SAFE_DELETE_IMAGE(imgSkillIcon);
        // Nulling each reference after deletion lets the next Start see imgSkillIcon as null and
        // reload both images.
        imgSkillIcon = null;
        cons.SAFE_DELETE_IMAGE(imgListBar);
        imgListBar = null;
    }

    /**
     * Writes only the completion bits, because the progress counters live in other objects.
     * LoadData must read back exactly this one long at the same position, and both methods report
     * success unconditionally.
     */
    public boolean SaveData() {
        ClbRms.writeLong(worksSuccessBit);
        return true;
    }

    public boolean LoadData() {
        // Replaces the completion bits wholesale and leaves workCurCnt alone, so the cached
        // progress only changes at the next UpdateResult.
        worksSuccessBit = ClbRms.readLong();
        return true;
    }

    /**
     * Puts the screen back into its opening phase; because tick restarts at 0, InputKey's
     * five-tick guard applies again.
     */
    public void init() {
        tick = 0;
        runState = 1;
    }

    /**
     * Key 0 is ignored, and so is any key until Update has raised tick to 5. Only key 17 starts
     * closing: it sets runState to 2, restarts tick and plays a sound effect.
     */
    public void InputKey(int key) {
        if (key == 0)
            return;
        if (tick < 5)
            return;
        if (Applet.KeyPressCheck(17)) {
            runState = 2;
            tick = 0;
            Sound.SetEf(2, 0);
        }
        // The reset runs for every nonzero key that passes the tick guard, not only for key 17.
        Applet.KeyPressReset();
    }

    /**
     * Advances tick on every call and returns true only in the closing state. In the opening state
     * it switches to 0 when tick exceeds 3. Starting from init, calls produce tick 1, 2, 3, 4, and
     * the fourth call ends the phase. After InputKey sets state 2 and tick 0, the next call makes
     * tick 1 and returns true.
     */
    public boolean Update() {

        final int _FADE_TICK = 3;

        int _tick = ++tick;

        if (runState == 2) // 종료될때..
        {
            return true;
        } else if (runState == 1) {
            if (_tick > _FADE_TICK)
                runState = 0;
        }

        return false;
    }

    /**
     * Draws every kind as one row, whether it is in view or not, and relies on the clip rectangle
     * to hide rows outside the list. The start y follows the first touch area's drag offset, so
     * dragging scrolls the list. Each row takes list_contents_height pixels, so the 35 rows span
     * 3010 pixels against the 405 passed as the clip height.
     */
    public void Paint() {
        int x = Graph.lcd_cw - 60;
        // With lcd_ch at C and no drag, the first row sits at C - 102; a drag of -86 moves every
        // row up by one row height.
        int y = Graph.lcd_ch - 145 + TouchScreen.mTouchArea[0].curDrag.y + 43;

        Graph.SetClip(x, Graph.lcd_ch, Graph.lcd_w, 405, 1, 1);
        for (int i = 0; i < WorksMission.WORK_KIND_MAXNUM; i++) {
            Applet.DrawLargyListBar(x, y, 600, 86, 1, 1, 0, imgListBar, null);

            final int SKILL_ICON_SIZE = 100;

            // The icon uses the reward triple starting at i * 3, which is the same triple
            // UpdateResult applies.
            Applet.DrawCompensationIcon(
                    x - 245, y, SKILL_ICON_SIZE, SKILL_ICON_SIZE,
                    compensationWorks[i * 3], compensationWorks[i * 3 + 1], compensationWorks[i * 3 + 2], imgSkillIcon, null, null);

            // The progress figure comes from workCurCnt, which only UpdateResult writes, and only
            // for unfinished kinds. A kind that was already finished when this object was created
            // therefore shows 0 here, while GetStringWorksContents reads the live counters
            // instead.
            Applet.tempString = String.format(worksQuestName[i], workSuccessCount[i]) + "(현재: " + workCurCnt[i] + "개" + ")";
            Applet.DrawShadowString(x + 50, y - 15, 1, 1, 0xffffffff, 0, Applet.tempString);

            Applet.tempString = M_Compensation.ToString(compensationWorks[i * 3], compensationWorks[i * 3 + 1], compensationWorks[i * 3 + 2], 0);

            Applet.DrawShadowString(x + 50, y + 15, 1, 1, 0xffffff00, 0, Applet.tempString);

            // 성공했는지 아닌지 표시.
            long bit = cons.BIT_CHECK(worksSuccessBit, i);
            // Finished rows get the finish icon at the bar's right end; unfinished rows draw
            // nothing there.
            if (bit != 0)
                Graph.DrawImage(Applet.imgFinishIcon, x + 245, y, 0, 0, 0, 1, 1, 0, null);
            // Row spacing equals the 86-pixel bar height passed above, so changing one without the
            // other makes rows overlap or leaves gaps.
            y += list_contents_height;
        }
        Graph.ResetClip();
        // Drawn after ResetClip so the scroll bar is not cut by the list clip.
        TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
    }

    /**
     * Runs in two passes. The first collects every kind that is selected by the work mask, still
     * unfinished and whose counter has reached its target, refreshing workCurCnt along the way.
     * The second marks, rewards and announces each collected kind. It returns false and saves
     * nothing when none qualify, otherwise it saves once and returns true. For example, with work
     * = 1L << 9 and count_Chungdan at 1000, kind 9 meets its target of 1000 and is rewarded.
     */
    public boolean UpdateResult(long work) {
        // Holds the newly met kinds in ascending order, with successCount as its fill level; each
        // kind is added at most once, so it cannot overflow.
        int tempWorks[] = new int[WorksMission.WORK_KIND_MAXNUM];
        int successCount = 0;
        for (int i = 0; i < WorksMission.WORK_KIND_MAXNUM; i++) {
            // The shift is done on a long so kinds above 31 are tested correctly. A finished kind
            // is skipped entirely, including its workCurCnt update.
            if ((work & (1L << i)) != 0 && cons.BIT_CHECK(worksSuccessBit, i) == 0) {
                // Inside this switch, continue jumps to the next kind of the outer loop and so
                // skips recording it, while break only leaves the switch and falls through to
                // recording. A kind with no case here therefore counts as met as soon as it is
                // selected.
                switch (i) {
                    case WORK_KIND_5GWANG_TURN: {
                        workCurCnt[i] = CharacterManager.heroData.count_5gwang_in_5turn;
                        if (!(CharacterManager.heroData.count_5gwang_in_5turn >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_ALL_PAK: {
                        workCurCnt[i] = CharacterManager.heroData.count_all_pak;
                        if (!(CharacterManager.heroData.count_all_pak >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_7GO: {
                        workCurCnt[i] = CharacterManager.heroData.count_go_7_over;
                        if (!(CharacterManager.heroData.count_go_7_over >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_ALL_TTI: {
                        workCurCnt[i] = CharacterManager.heroData.count_all_tti;
                        if (!(CharacterManager.heroData.count_all_tti >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_ALL_10: {
                        workCurCnt[i] = CharacterManager.heroData.count_all_10;
                        if (!(CharacterManager.heroData.count_all_10 >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_STRAIGHT: {
                        workCurCnt[i] = CharacterManager.heroData.m_SWin;
                        if (!(CharacterManager.heroData.m_SWin >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_SCORE_AUK: {
                        workCurCnt[i] = CharacterManager.heroData.count_score_auk_over;
                        if (!(CharacterManager.heroData.count_score_auk_over >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_TURN_2: {
                        workCurCnt[i] = CharacterManager.heroData.count_turn_2;
                        if (!(CharacterManager.heroData.count_turn_2 >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_ITEM_PACKAGE: {
                        workCurCnt[i] = Applet.skillBox.GetActiveEndlessItemCount();
                        if (!(Applet.skillBox.GetActiveEndlessItemCount() >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_CHUNG:
                    case WORK_KIND_HONG:
                    case WORK_KIND_CHO:
                    // The four hand-combination kinds share one threshold check, and only the
                    // source counter differs.
                    case WORK_KIND_GODORY: {
                        int count = 0;
                        switch (i) {
                            case WORK_KIND_CHUNG:
                                count = CharacterManager.heroData.count_Chungdan;
                                break;
                            case WORK_KIND_HONG:
                                count = CharacterManager.heroData.count_Hongdan;
                                break;
                            case WORK_KIND_CHO:
                                count = CharacterManager.heroData.count_chodan;
                                break;
                            case WORK_KIND_GODORY:
                                count = CharacterManager.heroData.count_godory;
                                break;
                        }
                        workCurCnt[i] = count;
                        if (!(count >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_GWANG_5: {
                        workCurCnt[i] = CharacterManager.heroData.count_gwang_5;
                        if (!(CharacterManager.heroData.count_gwang_5 >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_GO_3: {
                        workCurCnt[i] = CharacterManager.heroData.count_go_3_over;
                        if (!(CharacterManager.heroData.count_go_3_over >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_EAT_BBAK: {
                        workCurCnt[i] = CharacterManager.heroData.count_eat_bbak;
                        if (!(CharacterManager.heroData.count_eat_bbak >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_BOMB: {
                        workCurCnt[i] = CharacterManager.heroData.count_bomb;
                        if (!(CharacterManager.heroData.count_bomb >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_EQUAL_HIT: {
                        workCurCnt[i] = CharacterManager.heroData.count_eat_two;
                        if (!(CharacterManager.heroData.count_eat_two >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_KISS: {
                        workCurCnt[i] = CharacterManager.heroData.count_eat_self;
                        if (!(CharacterManager.heroData.count_eat_self >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_ALL_THREE: {
                        workCurCnt[i] = CharacterManager.heroData.count_eat_all;
                        if (!(CharacterManager.heroData.count_eat_all >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_GWANG_PAK: {
                        workCurCnt[i] = CharacterManager.heroData.count_gwang_pak;
                        if (!(CharacterManager.heroData.count_gwang_pak >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_MUNG_PAK: {
                        workCurCnt[i] = CharacterManager.heroData.count_mung_pak;
                        if (!(CharacterManager.heroData.count_mung_pak >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_PEE_PAK: {
                        workCurCnt[i] = CharacterManager.heroData.count_pee_pak;
                        if (!(CharacterManager.heroData.count_pee_pak >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_GO_PAK: {
                        workCurCnt[i] = CharacterManager.heroData.count_go_pak;
                        if (!(CharacterManager.heroData.count_go_pak >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_MISSION: {
                        workCurCnt[i] = CharacterManager.heroData.count_mission_main;
                        if (!(CharacterManager.heroData.count_mission_main >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_CHANCE: {
                        workCurCnt[i] = CharacterManager.heroData.count_mission_chance;
                        if (!(CharacterManager.heroData.count_mission_chance >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_SCORE_10000: {
                        workCurCnt[i] = CharacterManager.heroData.count_score_10000_over;
                        if (!(CharacterManager.heroData.count_score_10000_over >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_SKILL: {
                        workCurCnt[i] = Applet.skillBox.GetSkillUseCntAll();
                        if (!(Applet.skillBox.GetSkillUseCntAll() >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_DAY_MISSION: {
                        workCurCnt[i] = CharacterManager.heroData.count_day_mission;
                        if (!(CharacterManager.heroData.count_day_mission >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_CAZION_FRUIT: {
                        workCurCnt[i] = Applet.slotMachine.count_success_all_fruit;
                        if (!(Applet.slotMachine.count_success_all_fruit >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_CAZINO_MISSION: {
                        // Progress is the sum of two slot-machine counters; for example, 120 quick
                        // and 80 mission successes give 200, which meets this kind's target of
                        // 200.
                        workCurCnt[i] = Applet.slotMachine.count_success_quick + Applet.slotMachine.count_success_mission;
                        if (!(Applet.slotMachine.count_success_quick + Applet.slotMachine.count_success_mission >= workSuccessCount[i])) {
                            continue;
                        }
                    }
                    break;
                    case WORK_KIND_MEDAL_GOLD: {
                        workCurCnt[i] = CharacterManager.heroData.total_medal[CharacterManager.MEDAL_KIND_GOLD];
                        if (!(CharacterManager.heroData.total_medal[CharacterManager.MEDAL_KIND_GOLD] >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_EVENT_VICTORY: {
                        workCurCnt[i] = Applet.inviteData.clearCnt;
                        if (!(Applet.inviteData.clearCnt >= workSuccessCount[i])) {
                            continue;
                        }
                    }
                    break;
                    case WORK_KIND_GOSTOP_BET: {
                        workCurCnt[i] = CharacterManager.heroData.count_bet_success;
                        if (!(workCurCnt[i] >= workSuccessCount[i]))
                            continue;
                    }
                    break;
                    case WORK_KIND_UPGRADE_PLAYER:
                        // The upgrade count is computed once and reused for both the stored
                        // progress and the check.
                        workCurCnt[i] = CharacterManager.heroData.CountBossUpgrade();
                        if (!(workCurCnt[i] >= workSuccessCount[i])) {
                            continue;
                        }
                        break;
                }
                // Reached only through a break, after the counter has met its target.
                tempWorks[successCount++] = i;
            }
        }

        if (successCount <= 0)
            return false;

        for (int i = 0; i < successCount; i++) {
            int kind = tempWorks[i];
            if (kind < 0 || kind >= WorksMission.WORK_KIND_MAXNUM)
                continue;

            // Bits are set in memory here, and they reach storage only when worksSuccessBit is
            // next written by SaveData.
            worksSuccessBit |= (1L << kind);

            // infoString first holds the formatted quest name as scratch, and is then overwritten
            // below with the full notice text.
            Applet.infoString = String.format(worksQuestName[kind], workSuccessCount[kind]);
            Applet.tempString = String.format("업적[ %s ]클리어", Applet.infoString);

            // The reward triple for a kind starts at kind * 3. For example,
            // WORK_KIND_ITEM_PACKAGE (8) reads indices 24, 25 and 26, giving 1, 7, 15.
            Applet.tempCompensation.Set(compensationWorks[kind * 3], compensationWorks[kind * 3 + 1], compensationWorks[kind * 3 + 2]);
            Applet.tempCompensation.Apply(); // 실제로 보상.하고
            // The notice is built after Apply from the same tempCompensation, so it describes the
            // reward that was just granted.
            Applet.infoString = Applet.tempString + " $g( 보상: " + Applet.tempCompensation.ToString(1) + " )$w";
            Applet.AddNoticeString(Applet.infoString);

        }

        // One save covers all kinds rewarded in this call; the early return above skips it when
        // nothing was met.
        Applet.SaveFile(6, 0, 0);

        return true;
    }

    /**
     * Returns the quest text with its target filled in, followed by either the done marker or the
     * current live counter. For example, kind 9 unfinished with count_Chungdan at 250 yields the
     * name formatted with 1000, followed by the 250 progress suffix. Unlike Paint, it reads the
     * counters directly rather than workCurCnt. work must be 0 to 34, because the name and target
     * arrays are indexed before any check.
     */
    public String GetStringWorksContents(int work) {

        String conts = null;
        conts = String.format(worksQuestName[work], workSuccessCount[work]);

        if (cons.BIT_CHECK(worksSuccessBit, work) != 0) {
            conts += "(완료)";
        } else {
            // 진행중
            switch (work) {
                // Each case reads the same counter that UpdateResult tests for that kind. The
                // suffix uses 회 for counts of times and 개 for counts of items.
                case WORK_KIND_5GWANG_TURN:
                    conts += "(현재 :" + CharacterManager.heroData.count_5gwang_in_5turn + "회)";
                    break;
                case WORK_KIND_ALL_PAK:
                    conts += "(현재 :" + CharacterManager.heroData.count_all_pak + "회)";

                    break;
                case WORK_KIND_7GO:
                    conts += "(현재 :" + CharacterManager.heroData.count_go_7_over + "회)";

                    break;
                case WORK_KIND_ALL_TTI:
                    conts += "(현재 :" + CharacterManager.heroData.count_all_tti + "회)";

                    break;
                case WORK_KIND_ALL_10:
                    conts += "(현재 :" + CharacterManager.heroData.count_all_10 + "회)";

                    break;
                case WORK_KIND_STRAIGHT:
                    conts += "(현재 :" + CharacterManager.heroData.m_SWin + "회)";

                    break;
                case WORK_KIND_SCORE_AUK:
                    conts += "(현재 :" + CharacterManager.heroData.count_score_auk_over + "회)";

                    break;
                case WORK_KIND_TURN_2:
                    conts += "(현재 :" + CharacterManager.heroData.count_turn_2 + "회)";

                    break;
                case WORK_KIND_ITEM_PACKAGE:
                    conts += "(현재 :" + Applet.skillBox.GetActiveEndlessItemCount() + "개)";

                    break;
                case WORK_KIND_CHUNG:
                    conts += "(현재 :" + CharacterManager.heroData.count_Chungdan + "회)";
                    break;
                case WORK_KIND_HONG:
                    conts += "(현재 :" + CharacterManager.heroData.count_Hongdan + "회)";
                    break;
                case WORK_KIND_CHO:
                    conts += "(현재 :" + CharacterManager.heroData.count_chodan + "회)";
                    break;
                case WORK_KIND_GODORY:
                    conts += "(현재 :" + CharacterManager.heroData.count_godory + "회)";
                    break;
                case WORK_KIND_GWANG_5:
                    conts += "(현재 :" + CharacterManager.heroData.count_gwang_5 + "회)";
                    break;
                case WORK_KIND_GO_3:
                    conts += "(현재 :" + CharacterManager.heroData.count_go_3_over + "회)";
                    break;
                case WORK_KIND_EAT_BBAK:
                    conts += "(현재 :" + CharacterManager.heroData.count_eat_bbak + "회)";

                    break;
                case WORK_KIND_BOMB:
                    conts += "(현재 :" + CharacterManager.heroData.count_bomb + "회)";

                    break;
                case WORK_KIND_EQUAL_HIT:
                    conts += "(현재 :" + CharacterManager.heroData.count_eat_two + "회)";

                    break;
                case WORK_KIND_KISS:
                    conts += "(현재 :" + CharacterManager.heroData.count_eat_self + "회)";

                    break;
                case WORK_KIND_ALL_THREE:
                    conts += "(현재 :" + CharacterManager.heroData.count_eat_all + "회)";

                    break;
                case WORK_KIND_GWANG_PAK:
                    conts += "(현재 :" + CharacterManager.heroData.count_gwang_pak + "회)";

                    break;
                case WORK_KIND_MUNG_PAK:
                    conts += "(현재 :" + CharacterManager.heroData.count_mung_pak + "회)";

                    break;
                case WORK_KIND_PEE_PAK:
                    conts += "(현재 :" + CharacterManager.heroData.count_pee_pak + "회)";

                    break;
                case WORK_KIND_GO_PAK:
                    conts += "(현재 :" + CharacterManager.heroData.count_go_pak + "회)";

                    break;
                case WORK_KIND_MISSION:
                    conts += "(현재 :" + CharacterManager.heroData.count_mission_main + "회)";

                    break;
                case WORK_KIND_CHANCE:
                    conts += "(현재 :" + CharacterManager.heroData.count_mission_chance + "회)";

                    break;
                case WORK_KIND_SCORE_10000:
                    conts += "(현재 :" + CharacterManager.heroData.count_score_10000_over + "회)";

                    break;
                case WORK_KIND_SKILL:
                    conts += "(현재 :" + Applet.skillBox.GetSkillUseCntAll() + "회)";
                    break;
                case WORK_KIND_DAY_MISSION:
                    conts += "(현재 :" + CharacterManager.heroData.count_day_mission + "회)";

                    break;
                case WORK_KIND_CAZINO_MISSION:
                    conts += "(현재 :" + (Applet.slotMachine.count_success_quick + Applet.slotMachine.count_success_mission) + "회)";

                    break;
                case WORK_KIND_CAZION_FRUIT:
                    conts += "(현재 :" + Applet.slotMachine.count_success_all_fruit + "회)";

                    break;
                case WORK_KIND_EVENT_VICTORY: {
                    conts += "(현재 :" + Applet.inviteData.clearCnt + "개)";
                }
                break;
                case WORK_KIND_GOSTOP_BET:
                    conts += "(현재 :" + CharacterManager.heroData.count_bet_success + "개)";

                    break;
                case WORK_KIND_UPGRADE_PLAYER:
                    conts += "(현재 :" + CharacterManager.heroData.CountBossUpgrade() + "개)";
                    break;
                case WORK_KIND_MEDAL_GOLD:
                    conts += "(현재 :" + CharacterManager.heroData.total_medal[CharacterManager.MEDAL_KIND_GOLD] + "개)";

                    break;
            }
        }
        return conts;
    }

    /**
     * Reports every touch as handled without looking at the coordinates; scrolling comes from the
     * touch area's drag offset read in Paint.
     */
    public boolean TouchClick(int x, int y) {
        return true;
    }

    /**
     * Each kind value is at once a bit position in worksSuccessBit and an index into
     * workSuccessCount, worksQuestName and workCurCnt. Multiplied by three, it is also the start
     * of its triple in compensationWorks, so the values must stay consecutive from 0.
     */
    public final static byte WORK_KIND_5GWANG_TURN = 0;
    public final static byte WORK_KIND_ALL_PAK = 1;
    public final static byte WORK_KIND_7GO = 2;
    public final static byte WORK_KIND_ALL_TTI = 3;
    public final static byte WORK_KIND_ALL_10 = 4;
    public final static byte WORK_KIND_STRAIGHT = 5; // 연승
    public final static byte WORK_KIND_SCORE_AUK = 6; // 1억점
    public final static byte WORK_KIND_TURN_2 = 7; // 2턴안에 나기
    public final static byte WORK_KIND_ITEM_PACKAGE = 8; // 영구아이템 모두 구입

    public final static byte WORK_KIND_CHUNG = 9; // 청단
    public final static byte WORK_KIND_HONG = 10; // 홍단
    public final static byte WORK_KIND_CHO = 11; // 초단..
    public final static byte WORK_KIND_GODORY = 12; // 고도리
    public final static byte WORK_KIND_GWANG_5 = 13; // 광5..
    public final static byte WORK_KIND_GO_3 = 14; // 3고 이상..

    public final static byte WORK_KIND_EAT_BBAK = 15; // 뻑..
    public final static byte WORK_KIND_BOMB = 16; // 폭탄
    public final static byte WORK_KIND_EQUAL_HIT = 17; // 따닥
    public final static byte WORK_KIND_KISS = 18; // 쪽
    public final static byte WORK_KIND_ALL_THREE = 19; // 싹쓸 이

    public final static byte WORK_KIND_GWANG_PAK = 20; // 광박
    public final static byte WORK_KIND_MUNG_PAK = 21; // 멍박
    public final static byte WORK_KIND_PEE_PAK = 22; // 피박
    public final static byte WORK_KIND_GO_PAK = 23; // 고박
    public final static byte WORK_KIND_MISSION = 24;
    public final static byte WORK_KIND_CHANCE = 25;
    public final static byte WORK_KIND_SCORE_10000 = 26;
    public final static byte WORK_KIND_SKILL = 27;
    public final static byte WORK_KIND_DAY_MISSION = 28;

    public final static byte WORK_KIND_CAZION_FRUIT = 29;
    public final static byte WORK_KIND_CAZINO_MISSION = 30;
    public final static byte WORK_KIND_MEDAL_GOLD = 31;

    public final static byte WORK_KIND_EVENT_VICTORY = 32;
    public final static byte WORK_KIND_GOSTOP_BET = 33;
    public final static byte WORK_KIND_UPGRADE_PLAYER = 34;
    /**
     * Sizes the arrays and bounds every loop. Adding a kind means raising this value, appending a
     * target, a name and a reward triple in the same order, and adding a case to both switches. Up
     * to 64 kinds fit in the long bit field, but WORK_CHK_ALL selects only the first 40.
     */
    public final static byte WORK_KIND_MAXNUM = 35;


    /**
     * The last progress value UpdateResult saw for each kind, shown by Paint; every entry starts
     * at 0.
     */
    public int workCurCnt[] = new int[WORK_KIND_MAXNUM];

    /**
     * Target per kind, used both as the %d argument of the matching name and as the threshold
     * compared with >=. For example, WORK_KIND_UPGRADE_PLAYER (34) needs 18, and
     * WORK_KIND_ITEM_PACKAGE (8) needs 5.
     */
    static final int workSuccessCount[] = {
            10,
            5,
            20,
            30,
            30,

            30,
            10,
            10,
            5,
            1000,

            1000,
            1000,
            1000,
            2000,
            2000,

            2000,
            2000,
            1000,
            1000,
            1000,

            1000,
            1000,
            2000,
            500,
            2000,

            1000,
            1000,
            1000,
            100,
            200,

            200,
            100,
            100,
            1000,
            18,
    };

    /**
     * One format string per kind, in kind order, each with exactly one %d that receives the kind's
     * target. The entry count must equal WORK_KIND_MAXNUM.
     */
    final static String worksQuestName[] = {

            "5턴안에 5광하기 %d회",
            "광박,피박,멍박 동시 %d회",
            "7고이상 %d회하기",
            "띠 모두먹기 %d회하기",
            "10끗 모두먹기 %d회하기",

            "10연승이상 %d회하기",
            "1억점이상 %d회하기",
            "2턴안에 나기 %d회하기",
            "영구아이템 %d개 모두구입",
            "청단 %d회하기",

            "홍단 %d회하기",
            "초단 %d회하기",
            "고도리 %d회하기",
            "5광이상 %d회하기",
            "3고이상 %d회하기",

            "뻑먹기 %d회하기",
            "폭탄 %d회하기",
            "따닥 %d회하기",
            "쪽 %d회하기",
            "싹쓸 %d회하기",

            "광박 %d회하기",
            "멍박 %d회하기",
            "피박 %d회하기",
            "고박 %d회하기",
            "미션성공 %d회하기",

            "찬스성공 %d회하기",
            "만점이상 %d회하기",
            "스킬 %d회 사용",
            "오늘의미션 %d회 성공",

            "카지노 올과일 %d회하기",
            "모든 카지노 미션 %d회 성공",
            "금메달 %d개 획득",
            "이벤트 대회 우승 %d회하기",
            "고스톱 배팅성공 %d회하기",
            "%d명 모든선수 업그레이드"
    };


    /**
     * Vertical distance between rows in Paint, matching the bar height drawn there.
     */
    public int list_contents_height = 86;


    // 업적별 보상: 3개씩 한 묶음
    static final short[] compensationWorks = {
            1, 0, 2, // WORK_KIND_5GWANG_TURN
            1, 1, 2, // WORK_KIND_ALL_PAK
            1, 2, 2, //WORK_KIND_7GO
            1, 3, 2, //WORK_KIND_ALL_TTI
            1, 3, 2, //WORK_KIND_ALL_10

            1, 4, 2, //WORK_KIND_STRAIGHT
            1, 5, 2, //WORK_KIND_SCORE_AUK
            1, 6, 2, //WORK_KIND_TURN_2
            1, 7, 15, //WORK_KIND_ITEM_PACKAGE

            1, 8, 2, //WORK_KIND_CHUNG
            1, 0, 2, //WORK_KIND_HONG
            1, 1, 2, //WORK_KIND_CHO
            1, 3, 2, //WORK_KIND_GODORY

            1, 4, 2, //WORK_KIND_GWANG_5
            1, 0, 2, //WORK_KIND_GO_3
            1, 1, 2, //WORK_KIND_EAT_BBAK
            1, 2, 2, //WORK_KIND_BOMB

            1, 3, 2, //WORK_KIND_EQUAL_HIT
            1, 3, 2, //WORK_KIND_KISS
            1, 4, 2, //WORK_KIND_ALL_THREE
            1, 5, 2, //WORK_KIND_GWANG_PAK

            1, 6, 2, //WORK_KIND_MUNG_PAK
            1, 7, 2, //WORK_KIND_PEE_PAK
            1, 8, 2, //WORK_KIND_GO_PAK
            1, 0, 2, //WORK_KIND_MISSION

            1, 1, 2, //WORK_KIND_CHANCE
            1, 2, 2, //WORK_KIND_SCORE_10000
            1, 3, 10, //WORK_KIND_SKILL
            1, 3, 2, //WORK_KIND_DAY_MISSION

            1, 4, 2, //WORK_KIND_CAZION_FRUIT
            1, 5, 2, //WORK_KIND_CAZINO_MISSION
            1, 6, 5, //WORK_KIND_MEDAL_GOLD
            1, 7, 5, //WORK_KIND_EVENT_VICTORY

            1, 8, 5, //WORK_KIND_GOSTOP_BET
            1, 0, 20, //WORK_KIND_UPGRADE_PLAYER
    };
}
