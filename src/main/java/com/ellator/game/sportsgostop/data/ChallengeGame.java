/*
 * Runs a five-round challenge mission and draws its progress. Parallel tables map each challenge
 * kind, and each of its three steps, to a title, a description, a condition format, a target value
 * and a reward triple. After every finished round CheckQuestSuccess reads the play canvas, adds to
 * totalScote and sets bSuccess. It then advances the shared Applet.eventMatch.round_count and
 * saves. PaintKind reads the same fields to show the mission text, the count so far and the round.
 * ApplyQuestSccess grants the reward for the current kind; init or Start should run before the
 * first round.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.lib.ClbCanvas;

public class ChallengeGame
{
	/**
	 * Round limit after which CheckQuestSuccess forces a verdict, compared against
	 * Applet.eventMatch.round_count.
	 */
	public static final byte		 CHALLENGE_ROUND_MAXNUM = 5;
	/**
	 * Steps per kind; also the row stride of challenge_mission_cnt, and a quest_step at or above
	 * it makes PaintKind show the reward line.
	 */
	public static final byte		 CHALLENGE_STEP_MAXNUM = 3;
	

	/**
	 * Kind ids double as indexes into every per-kind table below, so their order must match the
	 * table rows.
	 */
	public static final byte		 CHALLENGE_KIND_점수대박 = 0;
	public static final byte		 CHALLENGE_KIND_점수모으기 = 1;
	public static final byte		 CHALLENGE_KIND_쌍피모으기 = 2;

	public static final byte		 CHALLENGE_KIND_피모으기 = 3;
	public static final byte		 CHALLENGE_KIND_광모으기 = 4;
	public static final byte		 CHALLENGE_KIND_열끗모으기 = 5;
	public static final byte		 CHALLENGE_KIND_띠모으기 = 6;
	public static final byte		 CHALLENGE_KIND_스피드 = 7;
	public static final byte		 CHALLENGE_KIND_최강전 = 8;
	/**
	 * Matches the nine rows in each per-kind table.
	 */
	public static final byte		 CHALLENGE_KIND_MAXNUM = 9;

	public static String[] challenge_title = {
		"점수대박",
		"점수모으기",
		"쌍피모으기",
		"피모으기",
		"광모으기",
		"열끗모으기",
		"띠모으기",
		"스피드",
		"최강전" };
	public static String[] challenge_quest = {
		"한판 내에서 목표점수 이상을 낸다",
		"점수의 총합이 목표점수를 넘어야 한다",
		"목표 이상의 쌍피를 획득해야 한다",
		"목표 이상의 피를 획득해야 한다",
		"목표 이상의 광을 획득해야 한다",
		"목표 이상의 열끗을 획득해야 한다",
		"목표 이상의 띠를 획득해야 한다",
		"5판 모두 목표한 턴 이내에 이겨야 한다",
		"상대를 5판 안에 올인시켜야 한다"
		};

	/**
	 * Each format takes the target through one %d except the last, which has none, so
	 * String.format ignores the extra argument.
	 */
	public static String[] challenge_condition_str = {
		"%d점수이상으로 승리",
		"5판 점수총합이 %d이상",
		"쌍피 %d개 이상 획득",
		"피 %d개 이상 획득",
		"광 %d개 이상 획득",
		"열끗 %d개 이상 획득",
		"띠 %d개 이상 획득",
		"5판모두 %d턴이내 승리",
		"5판안에 상대를 올인" };
	/**
	 * Laid out as kind*3+step, e.g. kind 2 step 1 gives index 7, which is 20. In the 스피드 row the
	 * value is a turn limit, so later steps are smaller.
	 */
	public static int[] challenge_mission_cnt = {
		3000, 30000, 300000, // 점수대박
		10000, 100000, 1000000, // 점수 모으기
		12, 20, 25,	// 쌍피 모으기
		60, 90, 110, // 피 모으기
		10, 15, 20, // 광 모으기
		12, 20, 30, // 열끗 모으기
		15, 25, 35, // 띠 모으기
		7, 5, 4, // 스피드 게임
		10000, 100000, 1000000 // 최강전
		};

	// Reward triple per challenge kind, passed to M_Compensation
	public static byte[] challenge_compensation = {
		1, 0, 5,
		1, 1, 5,
		1, 2, 5,
		1, 3, 5,
		1, 4, 5,
		1, 5, 5,
		1, 6, 5,
		1, 7, 5,
		1, 8, 5,
	};


	public int tick;
	public int runState;
	public int curSelect;

	/**
	 * 0 while running, 1 passed, -1 failed; CheckQuestSuccess returns it and PaintKind case 1
	 * branches on its sign.
	 */
	public byte bSuccess;

	/**
	 * Running total across rounds: a score sum, a card count, or for 점수대박 and 최강전 the number of
	 * rounds that hit the target.
	 */
	public int totalScote;

	public byte quest_step;
	public byte quest_kind;


	/**
	 * Resets per-challenge progress only; quest_kind, quest_step and Applet.eventMatch.round_count
	 * are left as they are.
	 */
	public void init()
	{
		this.tick = 0;
		this.runState = 1;
		this.curSelect = -1;
		this.bSuccess = 0;

		this.totalScote = 0;
	}

	public void Start()
	{
		init();
	}

	public void Free()
	{
	}

	public int Update()
	{
		this.tick++;

		return 0;
	}

	public boolean TouchClick(int vx, int vy)
	{
		return true;
	}

	public void InputKey(int iKey)
	{
	}

	public void Paint()
	{
	}

	/**
	 * kind picks one of three text layouts placed around (x, y); any other value draws nothing.
	 * Every line goes through the shared Applet.tempString buffer.
	 */
	public void PaintKind(int x, int y, int kind)
	{
		switch (kind)
		{
			default:
			return;

			case 0:
			Applet.tempString = "" + ChallengeConditionString(this.quest_kind, this.quest_step);
			Applet.DrawLargyShadowString(x, y - 60, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);

			// The running count is shown only for accumulating kinds, since for these three kinds
			// totalScote just counts successful rounds.
			if (this.quest_kind != ChallengeGame.CHALLENGE_KIND_점수대박 && this.quest_kind != ChallengeGame.CHALLENGE_KIND_스피드 && this.quest_kind != ChallengeGame.CHALLENGE_KIND_최강전)
			{
				Applet.tempString = "( 현재 " + this.totalScote + "개 )";
				Applet.DrawLargyShadowString(x, y - 20, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
			}

			// round_count is zero-based, hence the +1 to show the round in progress.
			Applet.tempString = String.format("(현재 %d / %d 진행중)", Applet.eventMatch.round_count + 1, Applet.eventMatch.round_maxnum);
			Applet.DrawLargyShadowString(x, y + 20, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);

			if (this.quest_step >= CHALLENGE_STEP_MAXNUM)
			{
				int invoice_index = this.quest_kind * 3;

				// 보상표시	
				Applet.tempString = "보상: " + M_Compensation.ToString(challenge_compensation[invoice_index + 0], challenge_compensation[invoice_index + 1], challenge_compensation[invoice_index + 2], 0);
				Applet.DrawLargyShadowString(x, y + 60, 1, 1, 0xffffff00, 0xff000000, Applet.tempString);
			}

			break;

			case 1:
			if (this.bSuccess == 0)
			{
				Applet.tempString = "미션: " + ChallengeConditionString(this.quest_kind, this.quest_step);
				Applet.DrawLargyShadowString(x, y - 40, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);

				if (this.quest_kind == ChallengeGame.CHALLENGE_KIND_스피드)
				{
					Canvas_PlayGame tempGame = (Canvas_PlayGame)Applet.canvas_play;
					// m_GoFirstPoint is read as twice the turn count, the same scaling
					// CheckQuestSuccess uses with <<1; e.g. 12 shows as 7턴.
					Applet.tempString = "( 이전판 " + ((tempGame.m_Player[0].m_GoFirstPoint >> 1) + 1) + "턴 )";
					Applet.DrawLargyShadowString(x, y, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
				}
				else if (this.quest_kind == ChallengeGame.CHALLENGE_KIND_점수대박)
				{
					Canvas_PlayGame tempGame = (Canvas_PlayGame)Applet.canvas_play;
					Applet.tempString = "( 이전판 " + (int)tempGame.m_Player[0].m_TotalScore + "점 )";
					Applet.DrawLargyShadowString(x, y, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
				}
				else if (this.quest_kind != ChallengeGame.CHALLENGE_KIND_최강전)
				{
					Applet.tempString = "( 현재 " + this.totalScote + "개 )";
					Applet.DrawLargyShadowString(x, y, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
				}
			}
			else if (this.bSuccess > 0)
			{
				Applet.tempString = "미션: " + ChallengeConditionString(this.quest_kind, this.quest_step);
				Applet.DrawLargyShadowString(x, y - 40, 1, 1, 0xffffffff, 0, Applet.tempString);
				Applet.DrawLargyShadowString(x, y, 1, 1, 0xffffff00, 0, "<도전 성공>");

				if (this.quest_step >= CHALLENGE_STEP_MAXNUM)
				{
					int invoice_index = this.quest_kind * 3;

					// 보상표시
					Applet.tempString = "보상: " + M_Compensation.ToString(challenge_compensation[invoice_index + 0], challenge_compensation[invoice_index + 1], challenge_compensation[invoice_index + 2], 0);
					Applet.DrawLargyShadowString(x, y + 40, 1, 1, 0xffffff00, 0xff000000, Applet.tempString);
				}

			}
			else
			{
				Applet.DrawLargyShadowString(x, y - 20, 1, 1, 0xffffff00, 0, "도전미션에 실패했습니다");
				Applet.DrawLargyShadowString(x, y + 20, 1, 1, 0xffffff00, 0, "다음에 다시 도전하세요");
			}
			break;

			case 2:
			Applet.tempString = "미션: " + ChallengeConditionString(this.quest_kind, this.quest_step);
			Applet.DrawLargyShadowString(x, y - 60, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);

			if (this.quest_kind != ChallengeGame.CHALLENGE_KIND_점수대박 && this.quest_kind != ChallengeGame.CHALLENGE_KIND_스피드 && this.quest_kind != ChallengeGame.CHALLENGE_KIND_최강전)
			{
				Applet.tempString = "( 현재 " + this.totalScote + "개 )";
				Applet.DrawLargyShadowString(x, y - 20, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
			}

			Applet.tempString = String.format("- 현재 %d / %d 진행중 -", Applet.eventMatch.round_count + 1, Applet.eventMatch.round_maxnum);
			Applet.DrawLargyShadowString(x, y + 20, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);

			if (this.quest_step >= CHALLENGE_STEP_MAXNUM)
			{
				int invoice_index = this.quest_kind * 3;

				// 보상표시
				Applet.tempString = "보상: " + M_Compensation.ToString(challenge_compensation[invoice_index + 0], challenge_compensation[invoice_index + 1], challenge_compensation[invoice_index + 2], 0);
				Applet.DrawLargyShadowString(x, y + 60, 1, 1, 0xff00ff00, 0xff000000, Applet.tempString);
			}
			break;
		}
	}

	public String ChallengeConditionString(int kind, int step)
	{
		// Row lookup with stride CHALLENGE_STEP_MAXNUM, e.g. kind 7 step 2 gives index 23, value
		// 4, and the text "5판모두 4턴이내 승리".
		int cond_num = challenge_mission_cnt[kind * CHALLENGE_STEP_MAXNUM + step];
		return String.format(challenge_condition_str[kind], cond_num);
	}

	/**
	 * Grants the current kind's reward triple through the shared Applet.tempCompensation; it
	 * always returns true.
	 */
	public boolean ApplyQuestSccess()
	{
		// 보상 적용		
		int invoice_index = this.quest_kind * 3;
		Applet.tempCompensation.Set(challenge_compensation[invoice_index], challenge_compensation[invoice_index + 1], challenge_compensation[invoice_index + 2]);
		Applet.tempCompensation.Apply();

		return true;
	}

	/**
	 * Called once per finished round. The step used for targets comes from the current boss's
	 * charInfo.challengeStep for this kind, not from quest_step. Returns bSuccess, so 0 means keep
	 * playing.
	 */
	public int CheckQuestSuccess(ClbCanvas gamePlay)
	{
		int scoreTemp = -1;
		Canvas_PlayGame tempGame = (Canvas_PlayGame)gamePlay;
		GamePlayer me = tempGame.m_Player[0];

		GameCharInfo_Boss charInfo = (GameCharInfo_Boss)CharacterManager.character[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer] + 1].charInfo;

		// 한판 게임을 졌다면 클리어 하지 못함
		if (tempGame.m_Winner != 0)
		{
			scoreTemp = -1;
		}
		else
		{
			// 얻은 점수를 누적함.
			switch (this.quest_kind)
			{
				// 점수 대박
				case ChallengeGame.CHALLENGE_KIND_점수대박: 
				// 최강전
				case ChallengeGame.CHALLENGE_KIND_최강전:
				if (this.quest_kind == ChallengeGame.CHALLENGE_KIND_점수대박)
				{
					if (me.m_TotalScore >= challenge_mission_cnt[this.quest_kind * CHALLENGE_STEP_MAXNUM + charInfo.challengeStep[this.quest_kind]])
					{
						scoreTemp = 1; // 1점 완료!
					}
				}
				else
				{
					// 최강전 scores a round once the opponent's money is at or below zero.
					if (tempGame.m_Player[1].gameCha.charInfo.m_money <= 0)
					{
						scoreTemp = 1;
					}
				}
				break;

				// 점수모으기
				case ChallengeGame.CHALLENGE_KIND_점수모으기: 
				scoreTemp = (int)me.m_TotalScore;
				break;

				// 쌍피모으기
				case ChallengeGame.CHALLENGE_KIND_쌍피모으기: 
				scoreTemp = me.GetCardCount(4);
				break;

				// 피모으기
				case ChallengeGame.CHALLENGE_KIND_피모으기: 
				scoreTemp = me.GetCardCount(8);
				break;

				// 광모으기
				case ChallengeGame.CHALLENGE_KIND_광모으기: 
				scoreTemp = me.GetCardCount(5);
				break;

				// 열끗 모으기
				case ChallengeGame.CHALLENGE_KIND_열끗모으기: 
				scoreTemp = me.GetCardCount(6);
				break;

				// 띠 모으기
				case ChallengeGame.CHALLENGE_KIND_띠모으기: 
				scoreTemp = me.GetCardCount(7);
				break;

				// 최단시간 점수내기
				case ChallengeGame.CHALLENGE_KIND_스피드: 
				// A zero value is treated as a failed round.
				if (tempGame.m_Player[0].m_GoFirstPoint == 0)
				{
					scoreTemp = -1;
				}
				else if (tempGame.m_Player[0].m_GoFirstPoint < (challenge_mission_cnt[this.quest_kind * CHALLENGE_STEP_MAXNUM + charInfo.challengeStep[this.quest_kind]] << 1))
				{
					scoreTemp = 1;
				}
				else
				{
					scoreTemp = -1;
				}
				break;
			}
		}
		// 누적된 점수를 이전기록된 점수와 더함		
		if (scoreTemp > 0)
		{
			// Only positive results accumulate, so -1 never lowers the total.
			this.totalScote += scoreTemp;
			switch (this.quest_kind)
			{
				// 5판 전략 게임, 한판만 성공하면 OK
				case ChallengeGame.CHALLENGE_KIND_점수대박: 
				// One qualifying round is enough for these kinds.
				case ChallengeGame.CHALLENGE_KIND_최강전:
				this.bSuccess = 1;
				break;

				// 카드를 모으는 추가 미션은 누적분이 필요 점수보다 커야한다
				case ChallengeGame.CHALLENGE_KIND_점수모으기:
				case ChallengeGame.CHALLENGE_KIND_쌍피모으기:
				case ChallengeGame.CHALLENGE_KIND_피모으기:
				case ChallengeGame.CHALLENGE_KIND_광모으기:
				case ChallengeGame.CHALLENGE_KIND_열끗모으기:
				case ChallengeGame.CHALLENGE_KIND_띠모으기:
				// Accumulating kinds pass once the running total reaches the target, e.g. 피모으기
				// step 0 needs 60 cards over the rounds.
				if (this.totalScote >= challenge_mission_cnt[this.quest_kind * CHALLENGE_STEP_MAXNUM + charInfo.challengeStep[this.quest_kind]])
				{
					this.bSuccess = 1;
				}
				break;
				// A passing 스피드 round decides nothing yet; success is only granted after the last
				// round.
				case ChallengeGame.CHALLENGE_KIND_스피드:
			}
		}
		else if (this.quest_kind == ChallengeGame.CHALLENGE_KIND_스피드)
		{
			// A single lost or slow round fails 스피드 at once.
			this.bSuccess = -1;
		}

		// 모든 도전과제는 5판안에 마무리 하도록 처리함
		Applet.eventMatch.round_count++;
		if (Applet.eventMatch.round_count >= CHALLENGE_ROUND_MAXNUM)
		{
			if (this.bSuccess == 0)
			{
				// A 스피드 challenge still undecided after five rounds never had a failing round, so
				// it passes; any other undecided kind fails.
				if (this.quest_kind == ChallengeGame.CHALLENGE_KIND_스피드)
				{
					this.bSuccess = 1;
				}
				else
				{
					this.bSuccess = -1;
				}
			}
		}

		// 일단 여기서 무조건 저장해 놓도록 처리함
		Applet.SaveFile(2, Applet.bossManager.curBossCharacter.cha_kind, 0);

		return this.bSuccess;
	}
}
