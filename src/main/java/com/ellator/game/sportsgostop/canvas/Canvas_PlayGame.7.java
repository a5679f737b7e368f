package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BACKCARD_PART;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.ClbCanvas;

public class Canvas_PlayGame extends ClbCanvas{
	public boolean bTakeCardMode;
	public int cardSendMoveState;
	public int com_KissCnt;
	public int g_EndFlag;
	public int m_BeforeState;
	public int m_CardCur;
	public int m_CurPlayer;
	public int m_NextState;
	public int m_PickupCount;
	public int m_PlayCount;
	public int m_PlayState;
	public int m_TurnupCard;
	public int m_TurnupState;
	public boolean m_bForceNextState;
	public int m_tick_state;
	public GamePlayer pPy;
	public int skillDefenceTick;
	public int storeVal;
	public byte throwCardCount;
	public byte[] m_GameCard = new byte[52];
	public int[] m_Mission = new int[13];
	public byte[] stageSkillUse = new byte[3];
	public byte[] throwCardBuf = new byte[10];
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public BIG_CARD m_BigCard = new BIG_CARD();

	public boolean GOSTOP_ControlNagary() {
		
		if (m_bForceNextState)
			return true;
		// Returns true once the state has run for more than 50 ticks, or right away when forced.
		if (m_tick_state > 50)
			return true;
		return false;
	}

	public int GOSTOP_ControlTurnup() {
		pPy = m_Player[m_CurPlayer];
		pPy.m_TurCard = PY_GetTurnupCard();
		m_TurnupCard = pPy.m_TurCard;

		switch (m_PlayState) {
			case 30:
				if (pPy.m_SelCard != 100) {
					int cardTarget;
					// Searches for the slot whose first card is the played card. When it is found,
					// the turned card is placed in the first empty slot instead.
					for (cardTarget = 0; cardTarget < 12 && m_BCard[cardTarget].backCard[0].card != pPy.m_SelCard; cardTarget++) {}
					if (cardTarget == 12)
						pPy.m_SelBackIndex = GetBackCardLayIndexByCard(pPy.m_SelCard);
					else
						pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				} else {
					pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				}
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
				return 28;
			case 31:
			case 32:
			case 35:
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 40);
				return 28;
			case 33: {
				// 카드 값과 이미 가진 카드 수에 따라 연출을 고른다
				byte value = CardValue[pPy.m_ChoCard[0]];
				// Effect 36 is used only when one of these value and group-count pairs holds;
				// every other choice uses 32.
				int effect = (value > 5 && (value > 100 && pPy.GetCardCount(5) >= 2
						|| value == 11 && pPy.GetCardCount(0) == 2 || value == 8 && pPy.GetCardCount(1) == 2
						|| value == 7 && pPy.GetCardCount(2) == 2 || value == 6 && pPy.GetCardCount(3) == 2)) ? 36 : 32;
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, effect);
				return 28;
			}
			case 34:
				pPy.m_SelBackIndex = GetBackFirstEmptyIndex();
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
				return 28;
			case 36:
			case 37:
			case 38:
			case 39:
			case 48:
				SetBigCard(pPy.m_TurCard, pPy.m_SelBackIndex, 2, 32);
				return 28;
			default:
				return m_PlayState;
		}
	}

	public int GOSTOP_CheckTurnup() {
		pPy = m_Player[m_CurPlayer];
		for (int j = 0; j < 4; j++)
			pPy.m_ChoCard[j] = 100;

		int cardTarget;
		int cardTmp;

		// Card codes come in groups of four by month (card >> 2). 48 to 51 are bonus cards, and
		// 100 marks an empty slot.
		pPy.m_TurCard = m_GameCard[m_CardCur]; //new card on stack
		m_TurnupCard = pPy.m_TurCard;

		// 보너스 카드
		if (pPy.m_TurCard >= 48 && pPy.m_TurCard < 52) {
			
			return 30;
		}

		for (cardTarget = 0; cardTarget < 12; cardTarget++) {
			//같은 달의 카드가 바닥에 있나?
			if (m_BCard[cardTarget].backCard[0].card >> 2 != pPy.m_TurCard >> 2)
				continue;

			pPy.m_SelBackIndex = cardTarget;
			cardTmp = GetBackCount(cardTarget);

			if (cardTmp == 3) {
				SetEGXY(cardTarget);
				pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;

				if ((m_BCard[cardTarget].backCard[0].card >> 2) == (pPy.m_SelCard >> 2)) {
					return 31;
				}

				// Only the first matching entry is cleared. Slot 3 is a flag, not a card.
				for (int idx = 0; idx < 3; idx++) {
					if (pPy.m_PeeBuf[idx] >> 2 == pPy.m_TurCard >> 2) {
						pPy.m_PeeBuf[idx] = 100;
						pPy.m_PeeBuf[3] = 1;
						pPy.m_ThreeFlag++;
						pPy.m_SelfThreeFlag = 1;
						break;
					}
				}
				//check bbit for my hand
				pPy.CheckMyPeeCard(pPy.m_TurCard);
				return 32;
			} else if (cardTmp == 2) {
				if (m_BCard[cardTarget].backCard[0].card >> 2 == pPy.m_SelCard >> 2) {
					pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;
					// The count and the stored card apply only before the last turn. If all three
					// m_PeeBuf slots are taken, the selected card is not stored.
					if (m_PlayCount < Applet.playTurnMaxCount) {
						pPy.IncreaseBBakCnt(1, m_PlayCount);
						for (int j = 0; j < 3; j++) {
							if (pPy.m_PeeBuf[j] == 100) {
								pPy.m_PeeBuf[j] = pPy.m_SelCard;
								break;
							}
						}
					}
					// The order of these checks decides the outcome: three stored entries win over
					// the first-turn case, which wins over the back-to-back case (two turns after
					// m_Bbak_LastTurn). Past playTurnMaxCount none of these apply, the choice is
					// cleared and the turn counts as no match (34).
					if (pPy.m_PeeCnt >= 3)
						return 39;
					if (m_PlayCount <= 1)//첫번째 턴
						return 37;
					if (m_PlayCount == pPy.m_Bbak_LastTurn+2) //이전에 뻑 먹은
						return 38;
					if (m_PlayCount < Applet.playTurnMaxCount) {
						
						return 36;
					}
					pPy.m_ChoCard[0] = 100;
					return 34;
				}

				//currently selected card don't have pair
				if (CardValue[m_BCard[cardTarget].backCard[0].card] == CardValue[m_BCard[cardTarget].backCard[1].card]) {
					pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[1].card;
				} else {
					if (pPy.m_ComOrPeople == 0) {
						pPy.m_ChoCard[0] = pPy.ComSelectCardByTwo(m_Player[0]
								, m_BCard[cardTarget].backCard[0].card, m_BCard[cardTarget].backCard[1].card);
						pPy.m_NotChoBack2 = (pPy.m_ChoCard[0] == m_BCard[cardTarget].backCard[0].card)
								? m_BCard[cardTarget].backCard[1].card : m_BCard[cardTarget].backCard[0].card;
					} else {
						pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;
						pPy.m_ChoCard[1] = m_BCard[cardTarget].backCard[1].card;
						return 48;
					}
				}
				return 33;
			} else if (cardTmp == 1) {
				pPy.m_ChoCard[0] = m_BCard[cardTarget].backCard[0].card;

				// 낸 패와 뒤집은 패가 같은 달
				if (pPy.m_SelCard >> 2 == pPy.m_TurCard >> 2) {
					if (m_PlayCount < Applet.playTurnMaxCount) {
						
						return 35;
					}
				}
		
				return 33;
			}
		}
		
		return 34;
	}

	public void GOSTOP_CheckPickup() {
		int cardTarget;
		int cardTemp;

		pPy = m_Player[m_CurPlayer];
		// In states 36-38 nothing is picked up. Stacks of three or more are only realigned by
		// resetting their offsets and angles.
		if(m_TurnupState == 36 || m_TurnupState == 37 || m_TurnupState == 38) {
			pPy.m_MkCk[6]=1;
			for (int i = 0; i < 12; i++) {
				if (m_BCard[i].backCard[2].card != 100) {
					for (int j = 0; j < 8; j++) {
						
						BACKCARD_PART backCardPart=m_BCard[i].backCard[j];
						backCardPart.off_x = backCardPart.off_y = 0;
						m_BCard[i].backCard[j].angle = 0;
				        	
					}
				}
			}
			return;
		}
		// take bonus cards on the board
		for (cardTarget = 0; cardTarget < 12; cardTarget++) {
			// Bonus cards lying on the board always go to the current player first, and their
			// slots are emptied.
			if (m_BCard[cardTarget].backCard[0].card >= 48 && m_BCard[cardTarget].backCard[0].card < 52) {
				pPy.SetPickupCard(m_BCard[cardTarget].backCard[0].card, cardTarget, 0
						, m_BCard[cardTarget].backCard[0].off_x, m_BCard[cardTarget].backCard[0].off_y, m_BCard[cardTarget].backCard[0].angle);
				m_BCard[cardTarget].backCard[0].card = 100;
			}
		}
		if (pPy.m_SelCard != 100) {
			for (cardTarget = 0; cardTarget < 12; cardTarget++) {
				if (m_BCard[cardTarget].backCard[0].card / 4 != pPy.m_SelCard / 4)
					continue;

				cardTemp = GetBackCount(cardTarget); //check Card Field
				if (cardTemp == 4 || cardTemp == 2) { //four or two
					// 네장이 선택된 패와는 다른것일때, AND , 폭탄이 나지 않았을때
					if (cardTemp == 4 && m_BCard[cardTarget].backCard[2].card != pPy.m_SelCard
							&& pPy.m_BombFlag == 0) 	pPy.m_ThreeFlag++;
					for (int j = 0; j < 8; j++) {
						pPy.SetPickupCard(m_BCard[cardTarget].backCard[j].card, cardTarget, j
								, m_BCard[cardTarget].backCard[j].off_x, m_BCard[cardTarget].backCard[j].off_y, m_BCard[cardTarget].backCard[j].angle);
						m_BCard[cardTarget].backCard[j].card = 100;
					}
				} else if (cardTemp == 3) {
					if (pPy.m_NotChoBack1 != 100)
						pPy.PickupBackCard(m_BCard[cardTarget], pPy.m_NotChoBack1);
					else
						pPy.PickupBackCard(m_BCard[cardTarget], m_BCard[cardTarget].backCard[0].card);
				}
			}
		}

		// When the turned card matched nothing (34), the pickup for the turned card and the
		// kiss/equal flags are skipped.
		if (m_TurnupState == 34) {
			m_PickupCount = pPy.GetPickupCardCount();
			pPy.SortPickupCard(throwCardBuf, throwCardCount);
			return;
		}
		if (pPy.m_TurCard != 100) {
			for (cardTarget = 0; cardTarget < 12; cardTarget++) {
				if (m_BCard[cardTarget].backCard[0].card / 4 != pPy.m_TurCard / 4)
					continue;
				cardTemp = GetBackCount(cardTarget);
				if (cardTemp == 4 || cardTemp == 2) {
					if (cardTemp == 4)	pPy.m_ThreeFlag++;
					for (int j = 0; j < 8; j++) {
						pPy.SetPickupCard(m_BCard[cardTarget].backCard[j].card, cardTarget, j
								, m_BCard[cardTarget].backCard[j].off_x, m_BCard[cardTarget].backCard[j].off_y, m_BCard[cardTarget].backCard[j].angle);
						m_BCard[cardTarget].backCard[j].card = 100;
					}
				} else if (cardTemp == 3) {
					if (pPy.m_NotChoBack2 != 100)
						pPy.PickupBackCard(m_BCard[cardTarget], pPy.m_NotChoBack2);
					else
						pPy.PickupBackCard(m_BCard[cardTarget], m_BCard[cardTarget].backCard[0].card);
				}
			}
		}

		if (m_PlayCount < Applet.playTurnMaxCount) {
			if (m_TurnupState == 31)		pPy.m_EqualFlag = 1;
			if (m_TurnupState == 35) {
				pPy.m_KissFlag = 1;
				com_KissCnt++;
			}
		}
		m_PickupCount = pPy.GetPickupCardCount();
		pPy.SortPickupCard(throwCardBuf, throwCardCount);
	}

	public int GOSTOP_ControlTurnUpThrow() {
		pPy = m_Player[m_CurPlayer];

		switch (m_BeforeState) {
			case 30:
				// The animation starts only on the first tick of the state.
				if (m_tick_state == 1)
					m_BigCard.StartAni(0);
				if (m_BigCard.Update(m_CurPlayer) == 0) {
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					Applet.SetVoiceSound(pPy.gameCha.m_style, 53, 2, 0L, 0);
				}
				// cardSendMoveState 2 marks that the card has arrived. It is reset so that the
				// next throw starts from 0.
				if (cardSendMoveState == 2) {
					cardSendMoveState = 0;
					return 26;
				}
				break;

			case 31:
			case 32:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				if (m_tick_state == 1)
					m_BigCard.StartAni(0);
				if (m_BigCard.Update(m_CurPlayer) == 0) {
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					if (m_BeforeState >= 36 && m_BeforeState <= 39) {
						Sound.VibrationSet(40, 600);
					}
				}

				if (cardSendMoveState == 2) {
					byte aniId = 0;
					switch (m_BeforeState) {
						case 31:	aniId = 29;	break;
						case 32:	aniId = 37;	break;
						case 35:	aniId = 30;	break;
						case 36:	aniId = 31;	break;
						case 37:	aniId = 32;	break;
						case 38:	aniId = 33;	break;
						case 39:	aniId = 34;	break;
					}
					SetAniEvent(m_CurPlayer, aniId, m_BCard[pPy.m_SelBackIndex].x, m_BCard[pPy.m_SelBackIndex].y, 0);

					cardSendMoveState = 0;
					if (m_BeforeState == 37) {
						
						return 87;
					} else if (m_BeforeState == 38) {
						
						return 88;
					} else if (m_BeforeState == 39) {
						
						return 89;
					}
					
					return 27;
				}
				break;
			case 33:
			case 34:
			case 48:
				if (m_tick_state == 1)
					m_BigCard.StartAni(0);
				if (m_BigCard.Update(m_CurPlayer) == 0)
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);

				if (cardSendMoveState == 2) {
					cardSendMoveState = 0;
					if (m_BeforeState == 48)
						return 52;
					
					return 27;
				}
				break;
			default:
				break;
		}
		
		return m_PlayState;
	}

	public int GOSTOP_ControlTurnup_End() {
		switch (m_TurnupState) {
			case 31:
			case 32:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39: {
				GamePlayer player = m_Player[m_CurPlayer];
				if (m_CurPlayer == 0) {
					// Hero statistics are counted only for player 0.
					if (m_TurnupState == 31)
						CharacterManager.heroData.count_eat_two++;
					else if (m_TurnupState == 32)
						CharacterManager.heroData.count_eat_bbak++;
					else if (m_TurnupState == 35)
						CharacterManager.heroData.count_eat_self++;
				}

				if (m_TurnupState == 32)
					PushDrawGageIncrease(3);
				else
					PushDrawGageIncrease(2);//카드를 놓았을때에 gage증가

				if (m_TurnupState == 37) {
					PY_SubtractMoney(5);
				} else if (m_TurnupState == 38) {
					PY_SubtractMoney(10);
				} else if (m_TurnupState == 39) {
					// State 39 ends the round at once with 20 points recorded. States 37 and 38
					// cost 5 and 10.
					player.RecordScore(20);
					CheckScoreMoney(1);

					g_EndFlag = 2;
					
					return 82;
				}
				return 40;
			}
			default:
				return 40;
		}
	}

	public int GOSTOP_ControlGoOrStop() {
		pPy = m_Player[m_CurPlayer];
		switch (m_PlayState) {
			case 79:
				PY_GetScore((m_CurPlayer == 0) ? 1 : 0, 255);// 상대방 점수
				
				if (pPy.m_GoCnt == 0) {
					PY_GetScore(m_CurPlayer, 255);
					pPy.m_ScoreOld = pPy.m_VScore;
					// The first go needs at least 7 points. After a go, the player is asked again
					// only when the score has risen above the value stored at the last ask.
					if (pPy.m_VScore >= 7) {
						
						if (pPy.m_PlayerNum == 0)	return 50;
						else						return 57;
					}
				} else {
					PY_GetScore(m_CurPlayer, 255);
					if (pPy.m_VScore > pPy.m_ScoreOld) {
						pPy.m_ScoreOld = pPy.m_VScore;
						if (pPy.m_PlayerNum == 0)
							return 50;
						else 	return 57;
					}
				}
				return 14;

			case 57:
				// From playTurnMaxCount on, the computer always stops.
				int nYesOrNo = (m_PlayCount < Applet.playTurnMaxCount) ? PY_GetComGoStop() : 1;
				
				if (nYesOrNo == 0) {
					pPy.m_GoPoint = m_PlayCount;
					pPy.m_GoCnt++;
					return 80;
				}
				else 	return 81;
		}
		return m_PlayState;
	}

	public int GOSTOP_ControlCalculation(int nPressFlag) {

		int nPoint;
		pPy = m_Player[m_CurPlayer];
		int nRet = pPy.CheckGwang();
		if (nRet == 3) {
			
			return 58;
		}
		if (nRet == 4) {
			
			return 59;
		}
		if (nRet == 5) {

			
			return 60;
		}
		nPoint = pPy.CheckGodolee();
		if (nPoint == 3) {
			
			return 65;
		}
		if (nPoint == 2)
		{
			
			return 69;
		}
		nPoint = pPy.CheckDan(3);
		if (nPoint == 3) {
            
			
			return 66;
		}
		if (nPoint == 2)
		{

			
			return 70;
		}
		nPoint = pPy.CheckDan(4);
		if (nPoint == 3) {
            
			
			return 67;
		}
		if (nPoint == 2) {

			
			return 71;
		}
		nPoint = pPy.CheckDan(5);
		if (nPoint == 3) {
            
			
			return 68;
		}
		if (nPoint == 2) {

			
			return 72;
		}
		
		for (int i = 0; i < 4; i++) {

			for (int j = 0; j < 2; j++) {

				// A flag below -3 fires event 74 + i (group 2 gives 76). The flag is then reset to
				// minus the opponent's count for that group, and storeVal records which player
				// fired it.
				if (m_Player[j].m_MkCkFlg[i + 2] < -3) {
					m_Player[j].m_MkCkFlg[i + 2] = -m_Player[(j + 1) % 2].GetCardCount(i);
					storeVal = j;
					
					return 74 + i;

				}
			}
		}

		if (nPressFlag == 0 && (pPy.m_BombFlag != 0 || pPy.m_ThreeFlag != 0 || pPy.m_KissFlag != 0 
				|| pPy.m_EqualFlag != 0 || pPy.m_AllFlag != 0 || pPy.m_BonusFlag != 0)) {
			if (pPy.m_SelfThreeFlag == 1)	pPy.m_SelfThreeFlag = 0;
			// When player 1 has stage skill 1 in use, every special flag is wiped before it can be
			// scored, and the go/stop check runs next instead of state 3.
			if(m_CurPlayer == 1 && stageSkillUse[1]>0){
				pPy.m_BombFlag = 0;//폭탄발동여부
				pPy.m_ThreeFlag = 0;
				pPy.m_KissFlag = 0;//키스발동여부
				pPy.m_EqualFlag = 0;
				pPy.m_AllFlag = 0;
				pPy.m_BonusFlag = 0;
				pPy.m_SelfThreeFlag = 0;
				skillDefenceTick=30;
				return 79;
			}else{
				m_NextState = 44;
				return 3;
			}
		}
		if(pPy.CheckMissionSuccess(m_Mission)==1)
			return 62;

		if(!bTakeCardMode &&  nPressFlag != 1)
		{

			if (pPy.m_GoCnt == 0) {
				int nMoney = PY_GetScore(m_CurPlayer, 255);
				
				if (nMoney >= 7)
					{
					// With no card 32 in group 6 (index -1), 7 points leads straight to the
					// go/stop step (55).
					if (pPy.GetCardRelativeIndex(6, 32) == -1) {
						pPy.m_GoFirstPoint = m_PlayCount;
						
						return 55;
					} else
					{
						if (!pPy.bAsk_10_pee) {
							pPy.bAsk_10_pee = true;
							if (m_CurPlayer == 0)
								return 53;
							else
								return 56;
						}
					}
				} else {
					// Below 7 points the player is still asked if taking card 32 could reach 7: it
					// adds 1 point when group 6 already holds 5 or more cards, otherwise 2. For
					// example, 5 points with 3 cards in group 6 gives 5 + 2 = 7, so the question
					// is asked. bAsk_10_pee keeps it to one question per player.
					if (pPy.GetCardRelativeIndex(6, 32) != -1 && nMoney + ((pPy.GetCardCount(6) >= 5) ? 1 : 2) >= 7) {
						if (!pPy.bAsk_10_pee) {
							pPy.bAsk_10_pee = true;
							if (m_CurPlayer == 0)
								return 53;
							else
								return 56;
						}
					}
				}
			} else {
				if (pPy.GetCardRelativeIndex(6, 32) >= 0 && !pPy.bAsk_10_pee) {
					pPy.bAsk_10_pee = true;
					if (m_CurPlayer == 0)
						return 53;
					else
						return 56;
				}
			}
			
			return 79;
		} else {
			
			return 12;
		}
	}

	public int GOSTOP_ControlPickup() {
		if (m_PlayState == 40)		return 41;

		// A non-negative result means the pickup animation is still running, so the state stays
		// the same.
		int nRet = ControlCardPicup();
		if (nRet >= 0)		return m_PlayState;
		else {
			if (m_PlayState != 42) {
				// An empty board before the last turn leads to state 42, which adds 2 gauge points
				// on its next pass.
				if (m_PlayCount < Applet.playTurnMaxCount && GetBackCardLayCount() == 0)
					return 42;
			} else if (m_PlayCount < Applet.playTurnMaxCount) {
				PushDrawGageIncrease(2);
			}
			m_Player[0].RecordEatCard();
			m_Player[1].RecordEatCard();

			throwCardCount = 0;
			return 43;
		}
	}
}
