/*
 * Tracks a daily mission that moves through fifteen kinds, one step each time the calendar date
 * changes, and adds progress from player 0's end-of-game counters until a per-kind target is
 * reached. CheckMonthDay picks the day's kind and target, and UpdateResult adds progress after a
 * game. SetState, InputKey, Update and Paint run a popup that shows the mission and share state,
 * runState and tick. SaveData and LoadData must write and read the same fields in the same order.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;

public class DayMission {

	/**
	 * init sets both to 100, so the first CheckMonthDay call with a calendar date sees a change.
	 */
	public byte month, day;
	public byte mission_kind;
	/**
	 * 0 after init, -1 once a new day starts, 1 once the target is met; UpdateResult adds nothing
	 * while it is positive.
	 */
	public byte bSuccess;

	/**
	 * Counts full rotations: it goes up each time mission_kind wraps back to 0.
	 */
	public short cycle_count;
	/**
	 * mission_count is the day's target, copied from dayMission_score; mission_step is the
	 * progress so far.
	 */
	public short mission_count;
	public short mission_step;

	/**
	 * runState is 1 right after SetState and 2 once a key closes the popup; state selects the
	 * Paint layout.
	 */
	public byte runState, state;
	public int tick;

	public static final byte DAY_MISSION_KIND_SPECIAL_TTI = 0;
	public static final byte DAY_MISSION_KIND_MISSION = 1;
	public static final byte DAY_MISSION_KIND_GODORY = 2;
	public static final byte DAY_MISSION_KIND_GO_PAK = 3;
	public static final byte DAY_MISSION_KIND_SHAKE = 4;
	public static final byte DAY_MISSION_KIND_BOMB = 5;
	public static final byte DAY_MISSION_KIND_PEE_SCORE = 6;
	public static final byte DAY_MISSION_KIND_GWANG_SCORE = 7;
	public static final byte DAY_MISSION_KIND_BBAK = 8;
	public static final byte DAY_MISSION_KIND_STRIKE_COUNT = 9;

	public static final byte DAY_MISSION_KIND_GO_COUNT = 10;
	public static final byte DAY_MISSION_KIND_PAK = 11;
	public static final byte DAY_MISSION_KIND_SSANGPEE_COUNT = 12;
	public static final byte DAY_MISSION_KIND_PUSH_COUNT = 13;
	public static final byte DAY_MISSION_KIND_TOTAL_SCORE = 14;

	public static final byte DAY_MISSION_KIND_MAXNUM = 15;

	/**
	 * dayMission_title, dayMission_quest and dayMission_score are indexed by mission_kind, so each
	 * needs DAY_MISSION_KIND_MAXNUM entries.
	 */
	final static String dayMission_title[] = { "3단 점프", "미션은 기본", "새들의 속삭임",
			"고를 뒤집어라", "흔들어 주세요", "걍 날려 버려", "피가 모자라", "오늘은 빛나리",
			"그만좀 싸라", "오직 승리뿐", "못먹어도 고", "박박 긁어라", "쌍코피 터진날",
			"밀고 당기는 인생", "점수만이 살길" };

	/**
	 * PaintKind fills %d with mission_count through String.format.
	 */
	final static String dayMission_quest[] = { "청홍초단 $y%d$w회 하기",
			"미션달성 $y%d$w회 성공", "고도리 $y%d$w회 하기", "고박 $y%d$w회 시키기",
			"흔들기 $y%d$w회 하기", "폭탄 $y%d$w회 하기", "피로 $y%d$w점 내기", "광으로 $y%d$w점 내기",
			"뻑 $y%d$w회 하기", "연승 $y%d$w회 이상 하기", "고횟수 $y%d$w회 달성", "박(모든박) $y%d$w회 시키기",
			"쌍피 $y%d$w개 먹기", "밀기 $y%d$w회 하기", "점수로 $y%d$w점 내기" };

	/**
	 * Target per kind; for example, kind 6 needs 100 and kind 14 needs 1000.
	 */
	final static short dayMission_score[] = { 15, 15, 10, 5, 15, 10, 100, 30,
			15, 50, 30, 20, 50, 15, 1000 };

	/**
	 * mission_kind is left unchanged, so the rotation carries on from its current kind.
	 */
	public void init() {
		month = day = 100;
		bSuccess = 0;

		cycle_count = 0;
		mission_count = 0;
		mission_step = 0;

		runState = 0;
		state = 0;
		tick = 0;
	}

	/**
	 * Order is two bytes, two bytes, three shorts, two bytes; tick is not stored.
	 */
	public boolean SaveData() {
		ClbRms.writeByte(month);
		ClbRms.writeByte(day);

		ClbRms.writeByte(mission_kind);
		ClbRms.writeByte(bSuccess);

		ClbRms.writeShort(cycle_count);
		ClbRms.writeShort(mission_count);
		ClbRms.writeShort(mission_step);

		ClbRms.writeByte(runState);
		ClbRms.writeByte(state);

		return true;
	}

	public boolean LoadData() {
		month = (byte) ClbRms.readByte();
		day = (byte) ClbRms.readByte();

		mission_kind = (byte) ClbRms.readByte();
		bSuccess = (byte) ClbRms.readByte();

		cycle_count = (short) ClbRms.readShort();
		mission_count = (short) ClbRms.readShort();
		mission_step = (short) ClbRms.readShort();

		runState = (byte) ClbRms.readByte();
		state = (byte) ClbRms.readByte();

		return true;
	}

	/**
	 * Returns false when the date is unchanged. Otherwise it moves only one kind forward, however
	 * many days have passed; from kind 14, (14+1)%15 = 0, which also bumps cycle_count.
	 */
	public boolean CheckMonthDay(int iMon, int iDay) {
		if (month == iMon && day == iDay)
			return false;

		month = (byte) iMon;
		day = (byte) iDay;

		mission_kind++;
		mission_kind %= DAY_MISSION_KIND_MAXNUM;
		if (mission_kind == 0) {
			cycle_count++;
		}

		bSuccess = -1;
		mission_count = dayMission_score[mission_kind];
		mission_step = 0;

		Applet.SaveFile(5, 0, 0);

		return true;
	}

	/**
	 * Reads player 0 and the play canvas, converts the finished game into a step count, and
	 * returns true only on the call that reaches the target.
	 */
	public boolean UpdateResult() {

		Canvas_PlayGame cPlay = (Canvas_PlayGame) (Applet.canvas_play);
		GamePlayer player = cPlay.m_Player[0];
		int iStep = 0;

		if (bSuccess > 0)
			return false;
		switch (mission_kind) {
		// One step for each of m_MkCk[3], [4] and [5] that reaches 3, so at most three per game.
		case DAY_MISSION_KIND_SPECIAL_TTI:
			if (player.m_MkCk[3] >= 3)
				iStep++;
			if (player.m_MkCk[4] >= 3)
				iStep++;
			if (player.m_MkCk[5] >= 3)
				iStep++;
			break;
		case DAY_MISSION_KIND_MISSION:
			if (cPlay.m_Mission[7] == 0)
				iStep++;
			break;
		case DAY_MISSION_KIND_GODORY:
			if (player.m_MkCk[2] >= 3)
				iStep++;
			break;
		case DAY_MISSION_KIND_GO_PAK:
			if ((player.m_PEndFlag1 & 0x100) != 0)
				iStep++;
			break;
		case DAY_MISSION_KIND_SHAKE:
			if (player.m_ShakeCnt > 0)
				iStep += player.m_ShakeCnt;
			break;
		case DAY_MISSION_KIND_BOMB:
			if (player.m_BombCnt > 0)
				iStep += player.m_BombCnt;
			break;
		case DAY_MISSION_KIND_PEE_SCORE:
			// Steps are the count above 9: 10 cards give 1 and 12 give 3.
			if (player.GetCardCount(8) >= 10)
				iStep += (player.GetCardCount(8) - 9);
			break;
		case DAY_MISSION_KIND_GWANG_SCORE:
			if (player.GetScore(1) > 0)
				iStep += player.GetScore(1);
			break;
		case DAY_MISSION_KIND_BBAK:
			if (player.m_PeeCnt > 0)
				iStep += player.m_PeeCnt;
			break;
		case DAY_MISSION_KIND_STRIKE_COUNT:
			// At most one step per game, only when m_Winner is 0 and m_StraightWin is positive.
			if (cPlay.m_Winner == 0 && cPlay.m_StraightWin > 0)
				iStep++;
			break;

		case DAY_MISSION_KIND_GO_COUNT:
			if (player.m_GoCnt > 0)
				iStep += player.m_GoCnt;
			break;
		case DAY_MISSION_KIND_PAK:
			// Each of the three flag bits adds one step; 0x100 is the same bit GO_PAK checks.
			if ((player.m_PEndFlag1 & 0x1) != 0)
				iStep++;
			if ((player.m_PEndFlag1 & 0x10) != 0)
				iStep++;
			if ((player.m_PEndFlag1 & 0x100) != 0)
				iStep++;
			break;
		case DAY_MISSION_KIND_SSANGPEE_COUNT:
			if (player.GetCardCount(4) > 0)
				iStep += player.GetCardCount(4);
			break;
		case DAY_MISSION_KIND_PUSH_COUNT:
			// One step per game however large m_PushCnt is.
			if (cPlay.m_PushCnt > 0)
				iStep++;
			break;
		case DAY_MISSION_KIND_TOTAL_SCORE:
			if (cPlay.m_Winner == 0)
				iStep += player.m_VScore;
			break;
		}

		// A game with no gain returns without saving.
		if (iStep <= 0)
			return false;

		mission_step += iStep;
		// For example, with a target of 15 and a step of 12, a gain of 4 gives 16, which marks
		// success.
		if (mission_step < mission_count) {
			Applet.SaveFile(5, 0, 0);
			return false;
		}
		bSuccess = 1;
		Applet.SaveFile(5, 0, 0);

		// 매일 미션 성공 점수
		CharacterManager.heroData.count_day_mission++;
		// Saved again because the hero counter lives in a different save slot.
		Applet.SaveFile(2, 0, 0);

		return true;
	}

	/**
	 * Every call resets tick, sets runState to 1 and plays a sound. State 2 also adds one lottery
	 * item and saves slot 3.
	 */
	public void SetState(int iS) {
		state = (byte) iS;
		tick = 0;

		if (iS == 2) {
			Applet.skillBox.AddCollectContents(SkillBox.COLLECT_KIND_LOTTERY, 1);
			Applet.SaveFile(3, 0, 0);
		}
		runState = 1;
		Sound.SetEf(4, 0);
	}

	public void InputKey(int key) {
		if (key == 0)
			return;
		// Keys are ignored for the first five ticks so the popup is not closed at once. Once that
		// time has passed, key input is reset even when state is 0.
		if (tick < 5)
			return;

		if (state > 0) {
			runState = 2;
			tick = 0;
			Sound.SetEf(2, 0);
		}
		Applet.KeyPressReset();
	}

	/**
	 * Returns true only after InputKey has set runState to 2. Otherwise runState 1 falls back to 0
	 * once tick passes 3.
	 */
	public boolean Update() {
		tick++;

		if (runState == 2)
			return true;
		if (runState == 1 && tick > 3) {
			runState = 0;
		}
		return false;
	}

	public void Paint() {
		int iCY = Graph.lcd_ch;

		// Play modes 6, 4 and 5 draw another object's panel instead of this mission.
		if (Applet.bPlaying && Applet.playMode == 6) {
			Applet.DrawQuestCard(Graph.lcd_cw, iCY, 480, 320, 1, 1, 0, null,
					cons.titleNameStr[20]);
			Applet.bossDayMission.PaintKind(Graph.lcd_cw, iCY, 2);
			return;
		} else if (Applet.bPlaying && Applet.playMode == 4) {
			Applet.DrawQuestCard(Graph.lcd_cw, iCY, 480, 320, 1, 1, 0, null,
					cons.titleNameStr[3]);
			Applet.inviteData.PaintKind(Graph.lcd_cw, iCY, 2, tick);
			return;
		} else if (Applet.bPlaying && Applet.playMode == 5) {
			Applet.DrawQuestCard(Graph.lcd_cw, iCY, 480, 320, 1, 1, 0, null,
					cons.titleNameStr[21]);
			Applet.challengeGame.PaintKind(Graph.lcd_cw, iCY, 2);
			return;
		}

		// A met target shows the success layout whatever state holds. State 0 without success
		// draws nothing.
		if (state == 2 || bSuccess > 0) {
			Applet.DrawQuestCard(Graph.lcd_cw, iCY, 480, 320, 1, 1, 0, null,
					cons.titleNameStr[18]);
			PaintKind(Graph.lcd_cw, iCY, 2);
		} else if (state == 1) {
			Applet.DrawQuestCard(Graph.lcd_cw, iCY, 480, 320, 1, 1, 0, null,
					cons.titleNameStr[18]);
			PaintKind(Graph.lcd_cw, iCY, 1);
		} else if (state == 3) {
			Applet.DrawQuestCard(Graph.lcd_cw, iCY, 480, 360, 1, 1, 0, null,
					cons.titleNameStr[18]);
			PaintKind(Graph.lcd_cw, iCY, 3);
		}
	}

	/**
	 * Kinds 0 and 1 share the progress layout, 2 is the success notice, and 3 adds today's date
	 * and is drawn on the taller 360-high card.
	 */
	public void PaintKind(int iCX, int iCY, int iKind) {
		if (iKind == 0 || iKind == 1) {
			Applet.tempString = "< " + dayMission_title[mission_kind] + " >";
			Applet.DrawLargyShadowString(iCX, iCY - 60, 1, 1, 0xffffffff, 0, Applet.tempString);

			Applet.infoString = "[목표: " + dayMission_quest[mission_kind] + "]";
			Applet.tempString = String.format(Applet.infoString, mission_count);
			Applet.DrawLargyShadowString(iCX, iCY - 20, 1, 1, 0xffffffff, 0, Applet.tempString);

			Applet.tempString = "(현재 " + mission_step + "회 성공)";
			Applet.DrawLargyShadowString(iCX, iCY + 20, 1, 1, 0xffffff00, 0, Applet.tempString);

			Applet.tempString = "보상: " + SkillBox.COLLECT_NAME_STR[0];
			Applet.DrawLargyShadowString(iCX, iCY + 60, 1, 1, 0xff00ff00, 0, Applet.tempString);

		} else if (iKind == 2) {
			Applet.tempString = "< 미션성공 >";
			Applet.DrawLargyShadowString(iCX, iCY - 40, 1, 1, 0xffffffff, 0, Applet.tempString);

			Applet.infoString = "목표: " + dayMission_quest[mission_kind];
			Applet.tempString = String.format(Applet.infoString, mission_count);
			Applet.DrawLargyShadowString(iCX, iCY, 1, 1, 0xffffffff, 0, Applet.tempString);

			Applet.tempString = "- 복권 획득 -";
			Applet.DrawLargyShadowString(iCX, iCY + 40, 1, 1, 0xff00ff00, 0, Applet.tempString);

		} else if (iKind == 3) {
			Graph.SetColor(0xffffffff);
			ClbTextData.SetFont(2);
			Applet.DrawYearMonthDay(ClbUtil.CurrentTimeMs(), iCX, iCY - 80, 1, 1);
			ClbTextData.SetFont(1);

			Applet.DrawLargyShadowString(iCX, iCY - 40, 1, 1, 0xffffffff, 0, "오늘의 일일미션");

			Applet.tempString = "< " + dayMission_title[mission_kind] + " >";
			Applet.DrawLargyShadowString(iCX, iCY, 1, 1, 0xffffff00, 0, Applet.tempString);

			Applet.infoString = "[목표: " + dayMission_quest[mission_kind] + "]";
			Applet.tempString = String.format(Applet.infoString, mission_count);
			Applet.DrawLargyShadowString(iCX, iCY + 40, 1, 1, 0xffffffff, 0, Applet.tempString);

			Applet.tempString = "보상: " + SkillBox.COLLECT_NAME_STR[0];
			Applet.DrawLargyShadowString(iCX, iCY + 80, 1, 1, 0xff00ff00, 0, Applet.tempString);
		}
	}
}
