package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {

	/**
	 * Rows are indexed by board_style. The touch area takes the start Y from column 0 and the
	 * height from column 1, and the width comes from BLANKET_RANGE_X for the same style.
	 */
	public static short[][] BLANKET_RANGE_Y = new short[][] { { 56, 268, 56, 100 },{ 102, 376, 102, 220 } };// 장막 터치 범위 Y
	public static short[]   BLANKET_RANGE_X = { 640, 480 };//총가로길이

	public int g_EndFlag;

	// 아이템 사용관련
	public int itemUse_Step, itemUse_tick; // 사용연출 스텝.

	public int powerItemApply; // 사용한 파워 아이템 (-1:사용 없음)

	/**
	 * Rows are indexed by board_style.
	 */
	public static short[][] UI_POS_X = new short[][] {// 누적/현재 X
			{ 300, 190, 55, 71, 33, 108, 0 },
			{ 240, 20, 40, 66, 26, 0, 0 } };

	public static short[][] UI_POS_Y = new short[][] {// 누적/현재 Y
			{ 200, 195, 219, 113, 136, 285, 28, 160, 184 },
			{ 0, 288, 276, 132, 456, 338, 0, 0, 0 } };

	public int m_Winner, m_BeforeWinner, m_CurPlayer; // 현재 게임서 승리자
	// 정보,
	// 디스플레이에
	// 전달.
	public int m_DefMoney;
	public long m_TurnScore, m_TurnMoney;
	public GamePlayer[] m_Player = new GamePlayer[2]; // 게임에 참여하는
	// 플레이어간의 정보
											// (0:자신,1:남)
	public int m_StraightWin, // 연승 횟수
			m_PushCnt, // 고외치기 횟수
			m_sexyBatMulty;

	public byte[] m_GameCard = new byte[52]; // 게임에
																// 사용되어지는
																// 카드덱
	public int pushDrawApply;

	public int pushDrawGage, pushDrawGageInc, pushDrawGageMult; // 고스톱
																	// 배팅
																	// 게이지

	public int STAGEGAGE_DEGREE_CNT = 10; // 배팅 레벨 단계

	public int m_PlayState, m_StoreState, m_calcStraightWin; // 플레이 상태 값.

	public int m_NogameCnt;
	public int pushPerMulty;
	public BIG_CARD m_BigCard = new BIG_CARD();
	public int[] m_Mission = new int[13];


	public int[] storeCards = new int[52];
	public long g_MaxScore, g_MaxMoney; // 게임중
											// 최대점수와
											// 최대금액획득
											// 기록
	public int board_style = 0;
	public myImage imgNumberBigGage;

	public int myCardBottomOffset; // 내 카드 하단 오프셋

	public myImage imgChanceBar;

	public void ReCalcGameResult() {
		GamePlayer pPlayer = m_Player[m_Winner];
		int cntSTW = 0;
		// The scoring streak only counts when player 0 wins while holding endless item 2.
		// Otherwise cntSTW stays 0, which yields a streak factor of 1.
		if (m_Winner == 0 &&
				Applet.skillBox.GetEndlessItemCount(2) > 0) {
			cntSTW = m_calcStraightWin;
		}

			if (m_Winner == 0)
				pushDrawGageMult = StageGageDegreeMult(pushDrawGage);
			else
				pushDrawGageMult = StageGageDegreeMult(-pushDrawGage);

		if (g_EndFlag == 0) {
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((cntSTW - 1) < 2) ? 1 : (cntSTW - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty, pPlayer.m_VScore,0); // 게임스코어
		} else
		{
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((cntSTW - 1) < 2) ? 1 : (cntSTW - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty, pPlayer.m_VScore,0); // 게임스코어
		}

		PY_SubtractMoney(pPlayer.m_TotalScore * m_DefMoney);

		CharacterManager.heroData.Set((m_Winner == 0) ? 1 : 0, m_StraightWin,
				m_TurnScore, m_TurnMoney, m_Player[0].m_Mul);
		m_Player[1].gameCha.charInfo.Set((m_Winner == 1) ? 1 : 0,
				m_StraightWin, m_TurnScore, m_TurnMoney, m_Player[1].m_Mul);

		// When the opponent runs out of money in modes 0..3, the stage is recorded as cleared in
		// gameData before saving.
		if (m_Player[1].gameCha.charInfo.m_money <= 0) {
			if (Applet.playMode < 4) {

				// 게임 클리어

				if (Applet.playMode == 3) {

					Applet.gameData[Applet.playExMode + 36] = 2;
					Applet.gameData[Applet.playExMode + 39] = 0;

				} else {

					if (Applet.playMode == 0) {

						Applet.gameData[Applet.playMode + 22] = 2;

					} else {

						Applet.gameData[Applet.playMode + 22] = 3;

					}
					Applet.gameData[Applet.playMode + 28] = 0;

				}

			}

		}

		Applet.SaveFile(1, 0, 0);
		Applet.SaveFile(2, 0, 0);
		// The per-character save uses the opponent's cha_kind, and only runs in modes below 4.
		if (Applet.playMode < 4) {
			Applet.SaveFile(2, m_Player[1].gameCha.cha_kind, 0);
		}

	}

	/* player win point - set new */
	public void CalcGameResult() {

		GamePlayer pPlayer = m_Player[m_CurPlayer];

		// Capture the previous winner before m_Winner is overwritten, because the streak test
		// below compares against it.
		m_BeforeWinner = m_Winner;
		m_Winner = m_CurPlayer;

		// 연패 성립
		if (m_BeforeWinner == m_CurPlayer) {
			m_StraightWin++;
			if (m_CurPlayer == 0
					&& Applet.skillBox
							.GetEndlessItemCount(2) > 0)
				m_calcStraightWin++;
			else
				m_calcStraightWin = 1;
		} else {
			// A change of winner resets the displayed streak to 0, but resets the scoring streak
			// to 1.
			m_StraightWin = 0;
			m_calcStraightWin = 1;
		}

		// The sign is flipped for player 1, so the multiplier always reads the gauge from the
		// winner's side.
		if (m_Winner == 0)
			pushDrawGageMult = StageGageDegreeMult(pushDrawGage);
		else
			pushDrawGageMult = StageGageDegreeMult(-pushDrawGage);

		if (g_EndFlag == 0) {
			// The streak factor stays 1 until the scoring streak reaches 3, then it is the streak
			// minus 1. For example, a streak of 4 gives 3 and a streak of 2 gives 1. All factors
			// multiply, so any zero factor zeroes the score.
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((m_calcStraightWin - 1) < 2) ? 1 : (m_calcStraightWin - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty, pPlayer.m_VScore,0); // 게임스코어
		} else {
			pPlayer.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
					* (ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1))
					* (((m_calcStraightWin - 1) < 2) ? 1 : (m_calcStraightWin - 1))
					* (pushDrawGageMult) * (pPlayer.m_itemMulty)
					* (pPlayer.itemMulty_act) * m_sexyBatMulty,pPlayer.m_VScore, 0); // 게임스코어
		}
		// Money moves by the winner's total score times the base stake.
		PY_SubtractMoney(pPlayer.m_TotalScore * m_DefMoney);

		CharacterManager.heroData.Set((m_Winner == 0) ? 1 : 0, m_StraightWin,
				m_TurnScore, m_TurnMoney, m_Player[0].m_Mul);
		m_Player[1].gameCha.charInfo.Set((m_Winner == 1) ? 1 : 0,
				m_StraightWin, m_TurnScore, m_TurnMoney, m_Player[1].m_Mul);

		// Modes 1 and 2 count a round only while the enemy still has money. A win is counted
		// regardless.
		if (Applet.playMode == 1 || Applet.playMode == 2) {
			if (CharacterManager.pChar_enemy.charInfo.m_money > 0)
				CharacterManager.heroData.curPlayer_vs_round++;
			if (m_Winner == 0)
				CharacterManager.heroData.curPlayer_vs_win++;
		}

		// 기록갱신 재정리 (가장 큰 금액 또는 가장 높은점수)
		if (m_CurPlayer == 0) {
			if (g_MaxScore < pPlayer.m_TotalScore)
				g_MaxScore = pPlayer.m_TotalScore;
			if (g_MaxMoney < CharacterManager.heroData.m_money)
				g_MaxMoney = CharacterManager.heroData.m_money;

			if ((pPlayer.m_PEndFlag1 & 0x10) != 0)
				CharacterManager.heroData.count_gwang_pak++;
			if ((pPlayer.m_PEndFlag1 & 1) != 0)
				CharacterManager.heroData.count_pee_pak++;
			if ((pPlayer.m_PEndFlag1 & 0x100) != 0)
				CharacterManager.heroData.count_go_pak++;
			if (pPlayer.m_MungFlag != 0)
				CharacterManager.heroData.count_mung_pak++;
			// All-pak needs the gwang bit, the pee bit and the mung flag together.
			if ((pPlayer.m_PEndFlag1 & 0x10) != 0
					&& (pPlayer.m_PEndFlag1 & 1) != 0
					&& pPlayer.m_MungFlag != 0)
				CharacterManager.heroData.count_all_pak++;
			if (m_TurnScore >= 10000)
				CharacterManager.heroData.count_score_10000_over++;
			if (m_TurnScore >= 100000000)
				CharacterManager.heroData.count_score_auk_over++;
			if (pPlayer.GetCardCount(7) >= 10)
				CharacterManager.heroData.count_all_tti++;
			if (pPlayer.GetCardCount(6) >= 9)
				CharacterManager.heroData.count_all_10++;
		}
	}

	public boolean UpdateScript() {
		// Returns true while a script is running, so callers can skip their normal update for that
		// frame.
		if (Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.Run();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the lowest set bit among bits 0..8 of the use mask. Returns -1 when no bit in that
	 * range is set.
	 */
	public int PowerItemUseCheck() {
		if (Applet.skillBox.powerItemUseArr == 0) {
			return -1;
		} else {
			int reg = Applet.skillBox.powerItemUseArr;

			for (int i = 0; i < 9; i++) {
				if (cons.BIT_CHECK(reg, i) == 1) {
					return i;
				}
			}

			return -1;
		}
	}

	public void PowerItemApply() {
		itemUse_tick++;

		switch (powerItemApply) {
		case 1:

			if (itemUse_Step == 1) {

				PY_TakeCard(5);
				PY_TakeCard(6);
				PY_TakeCard(7);

				PY_GetBloodCard(1);

				GamePlayer pPlayer = m_Player[0];
				SetTakeCardInitPosition(pPlayer, 2);

				m_StoreState = 13;
				m_PlayState = 10;
				itemUse_Step = 0;
				itemUse_tick = 0;
				powerItemApply = -1;
				Applet.skillBox.powerItemUseArr = 0;
			}
			break;
		case 2:

			if (itemUse_Step == 1) {

				// 상대 배경패를 모두 가져온다.
				m_Player[0].SetTakeCardsAtEated(m_Player[1].m_BeforePicCard,
						m_Player[1].m_BeforePicCardCount);
				m_Player[1].InitBeforePicCards(); // 재활용 배경패 전부 초기화

				GamePlayer pPlayer = m_Player[0];
				SetTakeCardInitPosition(pPlayer, 2);

				m_StoreState = 13;
				m_PlayState = 10;
				itemUse_Step = 0;
				itemUse_tick = 0;
				powerItemApply = -1;
				Applet.skillBox.powerItemUseArr = 0;
			}
			break;
		case 3:

			if (itemUse_Step == 1) {
				GamePlayer pPlayer = m_Player[0];
				if (Applet.skillBox.restore_value_2 == 0)
					SetBigCard_Move(pPlayer.m_MyCard[pPlayer.m_SelC],
							0, 1, pPlayer.m_SelC,
							pPlayer.m_SelC);
				else
					SetBigCard_Move(pPlayer.m_MyCard[pPlayer.m_SelC],
							0, 2, pPlayer.m_SelC,
							pPlayer.m_SelC);
				// The slot holds 100 while the card flies out. Step 3 writes the returned card
				// back into the same slot.
				pPlayer.m_MyCard[pPlayer.m_SelC] = 100;

				itemUse_Step = 2;
				itemUse_tick = 0;
			} else if (itemUse_Step == 2) {
				int wait = m_BigCard.Update(m_CurPlayer);

				if (wait == 0) {
					GamePlayer pPlayer = m_Player[0];
					GamePlayer pPlayerR = m_Player[1];
					// restore_value_2 picks the swap source: 0 takes from the opponent's hand,
					// anything else takes from the deck.
					if (Applet.skillBox.restore_value_2 == 0) {
						int getRitH = pPlayerR.IndexFamilyCardMyCard(
								Applet.skillBox.restore_value, 0);
						byte tempRetCard = pPlayerR.m_MyCard[getRitH];
						pPlayerR.m_MyCard[getRitH] = (byte) m_BigCard.bigCard[0].mCard_index;

						SetBigCard_Move(tempRetCard, 1, 0,
								pPlayer.m_SelC, pPlayer.m_SelC);
					} else {
						int getRitH = IndexFamilyCardStackCard(
								Applet.skillBox.restore_value, 0);
						byte tempRetCard = m_GameCard[getRitH];
						m_GameCard[getRitH] = (byte) m_BigCard.bigCard[0].mCard_index;

						SetBigCard_Move(tempRetCard, 2, 0,
								pPlayer.m_SelC, pPlayer.m_SelC);
					}

					itemUse_Step = 3;
					itemUse_tick = 0;
				}
			} else if (itemUse_Step == 3) {
				int wait = m_BigCard.Update(m_CurPlayer);

				if (wait == 0) {
					GamePlayer pPlayer = m_Player[0];
					pPlayer.m_MyCard[pPlayer.m_SelC] = (byte) m_BigCard.bigCard[0].mCard_index;
					PY_AutoSelectCur();

					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
			}
			break;
		case 5:

			if (itemUse_Step == 0) {
				itemUse_Step = 1;
				itemUse_tick = 0;
			} else {
				if (itemUse_tick > 60) {
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
					Applet.skillBox.enemyCardView = -1;
				}
			}
			break;
		case 6: // 패바꾸기

			if (itemUse_Step == 1) {
				myCardBottomOffset += 20;

				if (itemUse_tick > 5) {
					int changeCount1 = m_Player[0].GetMyCardCount(0);
					int changeCount2 = m_Player[1].GetMyCardCount(0);

					// Only the first min(hand counts) cards are exchanged, and cBox holds at most
					// 10 of them. The hand slides down 20 per tick while swapping, then slides
					// back up until the offset reaches 0.
					int changeCount = (changeCount1 < changeCount2) ? changeCount1
							: changeCount2;

					int[] cBox=new int[10];

					for (int i = 0; i < changeCount; i++) {
						cBox[i] = m_Player[0].m_MyCard[i];
						m_Player[0].m_MyCard[i] = m_Player[1].m_MyCard[i];
					}

					for (int i = 0; i < changeCount; i++) {
						m_Player[1].m_MyCard[i] = (byte) cBox[i];
					}

					itemUse_Step = 2;
					itemUse_tick = 0;
				}

			} else if (itemUse_Step == 2) {
				myCardBottomOffset -= 20;

				if (myCardBottomOffset <= 0) {
					myCardBottomOffset = 0;
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;
				}
			}
			break;
		case 7: // 장막

			if (itemUse_Step == 0) {
				if (itemUse_tick > 10) {

					itemUse_Step = 1;
					itemUse_tick = 0;

				}

			} else if (itemUse_Step == 1) {

				// The touch area is installed once, because button_count becomes 1. Nothing in
				// this method advances step 1 to step 2.
				if (TouchScreen.button_count != 1) {

					TouchScreen.initTouch();

					TouchScreen.mButton[0].SetButton(
							16, 0,
							BLANKET_RANGE_Y[board_style][0], BLANKET_RANGE_X[board_style], // 시작y값, 총가로길이
							BLANKET_RANGE_Y[board_style][1], 0, 0, 0, 0); // 장막 구역버튼

					TouchScreen.button_count = 1;

				}


			} else if (itemUse_Step == 2) {
				if (itemUse_tick > 10) {
					itemUse_Step = 3;
					itemUse_tick = 0;
				}
			} else if (itemUse_Step == 3) {

				if (itemUse_tick > 10) {

					GamePlayer pPlayer = m_Player[0];
					// Takes the first two entries of storeCards.
					pPlayer.SetTakeCardsAtEated(storeCards, 2);
					SetTakeCardInitPosition(pPlayer, 2);

					m_StoreState = 13;
					m_PlayState = 10;
					itemUse_Step = 0;
					itemUse_tick = 0;
					powerItemApply = -1;
					Applet.skillBox.powerItemUseArr = 0;

				}
			}
			break;
		case 8:

			// The item state is cleared before the play state changes, so the next state starts
			// with no item pending.
			itemUse_Step = 0;
			itemUse_tick = 0;
			powerItemApply = -1;
			Applet.skillBox.powerItemUseArr = 0;

			ChangePlayState(83); // 다음 단계로 이동.
			break;
		}
	}

	public void PowerItemDraw() {
		switch (powerItemApply) {
		case 5:

			PY_DrawComHasCard(1, itemUse_tick);
			break;
		case 7: // 장막

			DrawPlayerCardView(1);
			break;
		}
	}

	public void PushDrawGageIncrease(int num) {
		if (m_CurPlayer == 0) {
			Applet.skillBox.GetEndlessItemCount(0);
		}
		pushDrawGageInc = 2 * num; // 고외치기 1회당 2씩 증가
		if (m_CurPlayer == 1) {
			pushDrawGageInc = -pushDrawGageInc;
		}
		pushDrawGage += pushDrawGageInc;

		// The gauge is clamped to the range -10..STAGEGAGE_DEGREE_CNT. Positive values favour
		// player 0 and negative values favour player 1. For example, player 1 calling with num 3
		// moves the gauge by -6.
		if (pushDrawGage > STAGEGAGE_DEGREE_CNT)
			pushDrawGage = STAGEGAGE_DEGREE_CNT;
		else if (pushDrawGage < -10)
			pushDrawGage = -10;
		pushDrawApply = 5;
	}

	public void DrawPushDrawGage() {
		int x, y;

		x = Graph.lcd_w - UI_POS_X[board_style][1] + 1;//+1
		y = UI_POS_Y[board_style][1];

		if (pushDrawGage > 0) {
			PixelOp.set(Applet.gPixelOp, 4, 60, 0xff00ffff); // 하늘색
			if (pushDrawGage >= 40)
				PixelOp.set(Applet.gPixelOp, 4, cons.ABS(10 - (tick % 20)) * 10,0xffffffff); // 투명도 반복 연출

			// The bar length is twice the gauge, and the shown level is half the gauge. For
			// example, a gauge of 6 draws a 12-pixel bar and shows level 3.
			Graph.DrawImagePart(imgChanceBar,
					x, y, 20, (pushDrawGage * 2), // 고수준에 따른 길이의 막대기
					0, 0, 0, 0, 0, 1, 0, 0, Applet.gPixelOp);

			Graph.DrawImage(imgNumberBigGage,
					x - 10, y + 110, 10, // 레벨 표시
					0, 0, 0, 1, 0, null);

			Graph.DrawNum_Ex(
					imgNumberBigGage, x - 3, y + 110,
					0,
					(pushDrawGage / 2),
					0,
					1,
					100,
					100,
					0,
					false,0,null);

		} else if (pushDrawGage < 0) {

			PixelOp.set(Applet.gPixelOp, 4, 60, 0xffffff00);

			Graph.DrawImagePart(
					imgChanceBar,
					x,
					y, 20,
					(-pushDrawGage * 2),// 고수준에 따른 길이의 막대기 (아래쪽)
					0,
					80 - (-pushDrawGage * 2),
					0, 1, 0, 1, 2, 0,
					Applet.gPixelOp);
			Graph.DrawImage(
					imgNumberBigGage,
					x - 10, y - 115, 10, // 레벨 표시
					0, 0, 0, 1, 0, null);

			Graph.DrawImage(imgNumberBigGage, x - 3, y - 115,
					-(pushDrawGage) / 2,
					0, 0, 0, 1, 0, null);
		}
	}

}
