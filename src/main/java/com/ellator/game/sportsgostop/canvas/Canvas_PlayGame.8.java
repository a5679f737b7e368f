package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameEvtAction;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;

public class Canvas_PlayGame extends ClbCanvas {


	/****
	 * 게임당 사용
	 */
	public int m_PlayState;

	// 점수 곱하기
	public int m_NogameCnt;
	public int m_sexyBatMulty;

	private static short EAT_CARD_OFF_X[][] = { { 5, 95, 235, 375 }, { 5, 95, 95, 285 } };

	private static short EAT_CARD_OFF_WIDTH[][] = { { 80, 130, 130, 250 }, { 80, 180, 180, 170 } };
	private static short EAT_CARD_INIT_GAP_X[][] = { { 6, 6, 6, 6 }, { 8, 6, 6, 8 } };
	private static short EAT_CARD_SHRINK_CNT[][] = { { 3, 4, 4, 9 }, { 3, 6, 6, 14 } };

	private static int EAT_CARD_GAP_Y;

	public GameEvtAction gameEvent = new GameEvtAction();

	// =============================================================================================================

	public int board_style = 0;

	public GamePlayer pPy;

	public int m_BeforeWinner;
	public int m_CurPlayer;

	public int m_DefMoney;

	public int m_Mission[] = new int[13];
	public int[] QY = new int[30];
	public GamePlayer m_Player[] = new GamePlayer[2];

	// --------------------------------------------------------------------
	// [public int]
	public int m_StoreState;
	public long storeScore;

	public int m_PickupCount;

	public int gwangSpecialCheck;
	public int specialClothTakePeeKind;
	public int gameProStep;
	public int chanceMissionKind;

	public int m_calcStraightWin;
	public int pushPerMulty;
	public int m_PushCnt;
	public int m_PlayCount;

	public int pushDrawGage;
	public int pushDrawGageMult;

	public int m_TakeCardKind;

	public byte[] throwCardBuf = new byte[10];
	public byte throwCardCount;

	// --------------------------------------------------------------------
	// [Card]
	public BACKCARD m_BCard[] = new BACKCARD[12];

	public int GOSTOP_ControlEvent() {
		GamePlayer pHuman = m_Player[m_CurPlayer];
		if (m_CurPlayer == 0) {
			switch (m_PlayState) {
				case 60:
					CharacterManager.heroData.count_gwang_5++;
					if (m_PlayCount < 10) {
						CharacterManager.heroData.count_5gwang_in_5turn++;
					}
					break;
				case 65:
					CharacterManager.heroData.count_godory++;
					break;
				case 66:
					CharacterManager.heroData.count_Chungdan++;
					break;
				case 67:
					CharacterManager.heroData.count_Hongdan++;
					break;
				case 68:
					CharacterManager.heroData.count_chodan++;
					break;
				case 62:
					CharacterManager.heroData.count_mission_main++;
					break;
				case 80:
					CharacterManager.heroData.count_go++;
					break;
			}

			// Only the exact counts 3 and 7 are matched, so a count of 4 to 6 or above 7 adds
			// nothing here.
			if (pHuman.m_GoCnt == 3) {
				CharacterManager.heroData.count_go_3_over++;
			} else if (pHuman.m_GoCnt == 7) {
				CharacterManager.heroData.count_go_7_over++;
			}

		}

		switch (m_PlayState) {
			case 58:
			case 59:
			case 60:
				// States 58, 59 and 60 raise the gauge by 2, 3 and 4.
				PushDrawGageIncrease(2 + (m_PlayState - 58));
				if (m_CurPlayer == 0
						&& CharacterManager.heroData.heroSkill_gwang > 0) {
					boolean find = false;
					// every state from 58 up to the current one doubles the multipliers only once per game
					for (int i = 58; i <= m_PlayState; i++) {
						// Bit (state - 58) of gwangSpecialCheck marks a state as already used.
						// Reaching state 60 with no bits set doubles three times (x8 overall); a
						// second call at 60 finds all bits set and returns 44.
						if ((gwangSpecialCheck & (0x0001 << (i - 58))) == 0) {
							gwangSpecialCheck |= 0x0001 << (i - 58);
							pHuman.m_itemMulty *= 2;
							pHuman.itemMulty_gwang *= 2;
							find = true;
						}
					}
					if (find) {
						specialClothTakePeeKind = m_PlayState;
						return 94;
					} else {
						return 44;
					}
				} else {
					return 44;
				}
			case 69:
			case 70:
			case 71:
			case 72:
			case 73:
				return 44;
			case 56: {
				pHuman.SetGetCard(32, 1);
				pHuman.CardDelete_Kind(6, 32);
			}
			return 44;
			case 83:
				TouchSetting(0);
				return 54;
			case 55:
				if (pHuman.m_GoCnt == 0 && m_Player[(m_CurPlayer + 1) % 2].m_GoCnt > 0) {
					SetAniEvent(m_CurPlayer, 19, 0, 0, 0);
				}
				if (m_CurPlayer == 0 && m_PlayCount < 4) {
					CharacterManager.heroData.count_turn_2++;
				}
				return 79;
			case 65:
			case 66:
			case 67:
			case 68:
				PushDrawGageIncrease(3);
				if (m_CurPlayer == 0 && Applet.skillBox.GetEndlessItemCount(4) > 0) {
					if (m_PlayState == 65) {
						pHuman.m_itemMulty *= 2;
						pHuman.itemMulty_Special *= 2;
					} else {
						pHuman.m_itemMulty *= 2;
						pHuman.itemMulty_Special *= 2;
					}
				}
				break;
			case 62:
				break;
			case 61:
				m_Mission[9] = 1;
				gameProStep = 1;
				return 0;
			case 80:
				return 14;
			case 81:
			case 82:
				return 45;
			case 84:
			case 85:
				// This rescores player 0 with the restored multiplier before resuming the saved
				// state.
				if (gameEvent.restoreVal > 0 && Applet.skillBox.curSelectSkill == 4) {
					m_Player[0].m_itemMulty *= gameEvent.restoreVal;
					m_Player[0].GetScore(255);
				}
				return m_StoreState;
			case 86:
			case 87:
			case 88:
			case 89:
			case 91:
				return 27;
			case 90:
				return 1;
			default:
				return m_PlayState;
		}

		// Reached only by the cases that break out of the switch (62 and 65 to 68).
		return 44;
	}

	public int GOSTOP_ControlMessage() {
		return m_PlayState;
	}

	// ================================================================================
	// 맞추기
	// ================================================================================
	public int GetBackIndexByOrder(int order) {
		int i, k;

		k = 0;
		// order is zero-based over the occupied slots only, so empty slots (card 100) are skipped.
		// Returns -1 when fewer slots are occupied.
		for (i = 0; i < 12; i++) {
			if (m_BCard[i].backCard[0].card == 100)
				continue;
			if (order <= k)
				return i;
			k++;
		}
		return -1;
	}

	public int GetBackCount(int i) {
		int j, u;

		u = 0;
		// Values from 48 up, including the empty marker 100, are not counted as cards.
		for (j = 0; j < 8; j++) {
			if (m_BCard[i].backCard[j].card >= 48)
				continue;
			u++;
		}
		return u;
	}

	public int GetBackCardLayCount() {
		int i, u;
		u = 0;
		for (i = 0; i < 12; i++) {
			if (m_BCard[i].backCard[0].card == 100)
				continue;
			u++;
		}
		return u;
	}

	public int GetBackFirstEmptyIndex() {
		int i;
		for (i = 0; i < 12; i++) {
			if (m_BCard[i].backCard[0].card == 100)
				break;
		}
		// Returns 12 when no slot is empty, which is one past the last valid index.
		return i;
	}

	public int GetBackCardLayIndexByCard(int c) {
		int i, j;

		for (i = 0; i < 12; i++) {
			for (j = 0; j < 8; j++) {
				if (m_BCard[i].backCard[j].card == c) {
					return i;
				}
			}
		}
		// A card that is not on the table maps to the first free slot, which may be 12.
		i = GetBackFirstEmptyIndex();
		return i;
	}

	public int ControlCardPicup() {
		int i;
		GamePlayer pPy = m_Player[m_CurPlayer];

		if (m_PickupCount >= 0) {
			// Walks from the last pickup slot down. Each live card ticks once per call and is
			// handed over on its third tick; 100 marks a finished slot.
			for (i = m_PickupCount; i >= 0; i--) {
				if (pPy.m_PicCard[i] == 100)
					continue;
				pPy.m_PicCard_Count[i]++;
				if (pPy.m_PicCard_Count[i] <= 2)
					continue;
				PY_SetGetCardX(pPy.m_PicCard[i], 0);
				pPy.m_PicCard[i] = 100;
				m_PickupCount--;
			}
			// The pickup counts as done once slot 0 is cleared. The effect sound plays only on the
			// first tick.
			if (pPy.m_PicCard[0] == 100) {
				m_PickupCount = -1;
			} else {
				if (pPy.m_PickupCheckTick == 0)
					Sound.SetEf(11, 1);
			}
			pPy.m_PickupCheckTick++;
		}

		if (m_PickupCount < 0) {
			pPy.InitPicCards();
		}
		return m_PickupCount;
	}

	public int ControlCardTake() {
		int i;
		GamePlayer pPy = m_Player[m_CurPlayer];

		if (m_PickupCount >= 0) {
			for (i = m_PickupCount; i >= 0; i--) {
				if (pPy.m_PicCard[i] == 100)
					continue;
				pPy.m_PicCard_Count[i]++;

				// The take animation lasts longer than the pickup and hands the card over on its
				// sixth tick.
				if (pPy.m_PicCard_Count[i] > 5) {
					pPy.TakeCard_Send_MyEatCard(pPy.m_PicCard[i]);
					pPy.m_PicCard[i] = 100;
					m_PickupCount--;
				}
			}
			if (pPy.m_PicCard[0] == 100) {
				m_PickupCount = -1;
			} else {
				if ((pPy.m_PickupCheckTick == 0))
					Sound.SetEf(11, 1);
			}
			pPy.m_PickupCheckTick++;
		}

		if (m_PickupCount < 0) {
			pPy.InitPicCards();
		}
		return m_PickupCount;
	}

	public void SetTakeCardInitPosition(GamePlayer pPlayer, int mode) {
		int gKind = 0;
		int i, u;

		GamePlayer pOtherPlayer = pPlayer.OtherPlayer;

		if (mode == 0)
		{
			// m_PickupCount is the last used index, not a count, so the loops below are inclusive.
			m_PickupCount = pPlayer.GetPickupCardCount();
			u = 0;
			for (i = 0; i <= m_PickupCount; i++) {
				int x = EatedCardByIndex_x((m_CurPlayer + 1) % 2, 3, pOtherPlayer.m_PicCard_back_index[i]);
				int y = EatedCardByIndex_y((m_CurPlayer + 1) % 2, 3, pOtherPlayer.m_PicCard_back_index[i]);
				x += cons.smallCard_width_half;
				y += cons.card_height_half;
				// Packs the centre point into one int: x in the low 16 bits and y in the high 16.
				// Each half is masked, so a value outside 0..65535 wraps instead of spilling into
				// the other half.
				pPlayer.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
				pPlayer.m_PicCard_back_index[i] = -1;

				// Cards 52 and above have no CardValue entry, so they are never counted.
				if (pOtherPlayer.m_PicCard[i] < 52 && CardValue[pOtherPlayer.m_PicCard[i]] > 1)
					u++;
			}

		} else if (mode == 1)
		{
			u = 0;
			m_PickupCount = pPlayer.GetPickupCardCount();
			for (i = 0; i <= m_PickupCount; i++) {
				switch (m_TakeCardKind) {
					case 0:
					case 6:
						gKind = 1;
						break;
					case 1:
					case 2:
					case 3:
					case 7:
						gKind = 2;
						break;
					case 4:
					case 8:
						gKind = 3;
						break;
					case 5:
						gKind = 0;
						break;
					default:
						break;
				}
				int x = EatedCardByIndex_x((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				int y = EatedCardByIndex_y((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				x += cons.smallCard_width_half;
				x += cons.card_width_half;
				y += cons.card_height_half;
				pPlayer.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
				pPlayer.m_PicCard_back_index[i] = -1;

				if (m_TakeCardKind == 5 || m_TakeCardKind == 4)
					u++;
			}

		} else if (mode == 2)
		{
			u = 0;
			m_PickupCount = pPlayer.GetPickupCardCount();
			for (i = 0; i <= m_PickupCount; i++) {
				gKind = GetCardGroup(CardValue[pPlayer.m_PicCard[i]]);
				if (gKind == 0 || (gKind == 3 && CardValue[pPlayer.m_PicCard[i]] > 1))
					u++;
				int x = EatedCardByIndex_x((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				int y = EatedCardByIndex_y((m_CurPlayer + 1) % 2, gKind, pOtherPlayer.m_PicCard_back_index[i]);
				x += cons.smallCard_width_half;
				x += cons.card_width_half;
				y += cons.card_height_half;
				pPlayer.m_PicCard_back_stack[i] = (x & 0xffff) | ((y & 0xffff) << 16);
				pPlayer.m_PicCard_back_index[i] = -1;
			}

		} else {
			u = 0;
		}

		if (u > 0)
			PushDrawGageIncrease(u);
	}

	public int EatedCardByIndex_x(int eater, int gKind, int index) {
		int x = EAT_CARD_OFF_X[board_style][gKind];
		int cnt;
		int gap;

		GamePlayer pPlayer = m_Player[eater];

		if (gKind == 0) {
			cnt = pPlayer.GetSpecialCardCount(0);
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][0];

			if (cnt > EAT_CARD_SHRINK_CNT[board_style][0]) {
				// Past the shrink count, cards are squeezed to fit the fixed width. For example,
				// board_style 0 with 4 specials gives a gap of 80 / (4 + 1) = 16.
				gap = EAT_CARD_OFF_WIDTH[board_style][0] / (cnt + 1);
			}

			x += (index * gap);
		} else if (gKind == 1) {
			cnt = pPlayer.GetCardCount(6);
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][1];
			if (cnt > EAT_CARD_SHRINK_CNT[board_style][1]) {
				gap = EAT_CARD_OFF_WIDTH[board_style][1] / (cnt + 1);
			}
			x += (index * gap);

		} else if (gKind == 2) {
			cnt = pPlayer.GetCardCount(7);
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][2];
			if (cnt > EAT_CARD_SHRINK_CNT[board_style][2]) {
				gap = EAT_CARD_OFF_WIDTH[board_style][2] / (cnt + 1);
			}
			x += (index * gap);
		} else {
			cnt = pPlayer.GetPeeCardCount();
			if (cnt <= 0)
				return x;
			gap = cons.smallCard_width - EAT_CARD_INIT_GAP_X[board_style][3];
			if (board_style == 0) {
				// two rows: the index wraps after half of the shrink count
				index %= (EAT_CARD_SHRINK_CNT[board_style][3] >> 1);
				if (cnt > EAT_CARD_SHRINK_CNT[board_style][3]) {
					// With the 250-wide pee area and a shrink count of 9, index wraps modulo 4. At
					// 10 cards the gap is 250 / (5 + 1) = 41, since each row holds half the cards.
					gap = EAT_CARD_OFF_WIDTH[board_style][3] / ((cnt >> 1) + 1);
				}

			} else if (board_style == 1) {
				if (cnt > EAT_CARD_SHRINK_CNT[board_style][3]) {
					gap = EAT_CARD_OFF_WIDTH[board_style][3] / (cnt + 1);
				}
			}

			x += (index * gap);
		}
		return x;
	}

	public int EatedCardByIndex_y(int eater, int gKind, int index) {
		int y = 1;
		if (gKind == 0) {
			if (board_style == 1) {
				y += (cons.smallCard_height_half);
			}
		} else if (gKind == 2) {
			if (board_style == 1) {
				y += EAT_CARD_GAP_Y;
			}
		} else if (gKind == 3) {
			if (board_style == 1) {
				int cnt = pPy.GetPeeCardCount();
				if (cnt <= EAT_CARD_SHRINK_CNT[board_style][3]) {
					if (index >= (EAT_CARD_SHRINK_CNT[board_style][3] >> 1))
						y += EAT_CARD_GAP_Y;
				} else {
					if (index >= (cnt >> 1))
						y += EAT_CARD_GAP_Y;
				}
			}
		}
		// The base row comes from QY[7] for player 0 and from QY[6] for the other player.
		y += QY[eater == 0 ? 7 : 6];
		return y;

	}

	public int CheckInThrowCard(int card) {
		int i;

		// Values from 52 up are never stored in the throw buffer, so they are rejected before the
		// scan.
		if (card >= 52)
			return -1;
		for (i = 0; i < throwCardCount; i++) {
			if (throwCardBuf[i] == card) {
				return i;
			}
		}
		return -1;
	}

	public int CheckMissionCard(int card) {
		int i;
		int val = 0;

		// Only the first three mission entries hold cards. A match yields a factor of 2 and no
		// match yields 0.
		for (i = 0; i < 3; i++) {
			if (m_Mission[i] == card) {
				val = 2;
				break;
			}
		}
		return val;
	}

	public long CheckScoreMoney(int kind) {
		GamePlayer pHuman = m_Player[m_CurPlayer];

		int straightbat = 0;

		// The straight-win count applies only when player 0 won last time and owns item 2. Below 2
		// it contributes a factor of 1.
		if (m_BeforeWinner == 0 && Applet.skillBox.GetEndlessItemCount(2) > 0) {
			straightbat = m_calcStraightWin;
		} else {
			straightbat = 0;
		}

		int vScore = pHuman.m_VScore;

		if (m_CurPlayer == 0) {
			pushDrawGageMult = StageGageDegreeMult(pushDrawGage);
		} else {
			// The gauge is stored from player 0's side, so its sign is flipped for the other
			// player.
			pushDrawGageMult = StageGageDegreeMult(-(pushDrawGage));
		}

		storeScore = pHuman.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1)
				* ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1)
				* ((straightbat < 2) ? 1 : straightbat)
						* pushDrawGageMult
						* pHuman.m_itemMulty // 특수배수
						* pHuman.itemMulty_act * m_sexyBatMulty, vScore, kind) * m_DefMoney;
		return storeScore;
	}

	public void SetAniEvent(int who, int aniKind, int param1, int param2, int param3) {
		// aniKind -1 stops the running event instead of starting one.
		if (aniKind == -1) {
			gameEvent.ForceExit();
		} else {
			if (m_CurPlayer == 0
					&& (aniKind == 37 || aniKind == 36 || aniKind == 35)
					&& Applet.skillBox.GetEndlessItemCount(3) > 0) {
				pPy.itemMulty_act++;
			} else if (m_CurPlayer == 0 && (aniKind == 30 || aniKind == 29)
					&& Applet.skillBox.GetEndlessItemCount(3) > 0) {
				pPy.itemMulty_act++;
			}
			gameEvent.Set(this, who, aniKind, param1, param2, param3);
		}

	}

	// ***********************************************************
	public boolean EVE_Control() {
		if (gameEvent.Run(this, 0)) {
			if (m_PlayState == 82 || m_PlayState == 81)
			{
				if (m_CurPlayer == 0 && m_Player[0].CheckMissionChance(chanceMissionKind, m_PlayCount) == 1) {
					ChangeProcessState(30);
				} else {
					if (Applet.dayMission.UpdateResult()) {
						ChangeProcessState(31);
					} else {
						ChangeProcessState(51);
					}
				}
			}

			return true;
		}
		return true;
	}

	public void EVE_Draw() {
		if (gameEvent.bAction == false) {
			return;
		}
		gameEvent.Draw(this);
	}
}
