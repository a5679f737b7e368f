package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.ClbCanvas;

public class Canvas_PlayGame extends ClbCanvas {
	public GamePlayer pPy;
	public GamePlayer[] m_Player = new GamePlayer[2];
	public int m_CurPlayer;
	public byte[] m_GameCard = new byte[52];

	public boolean bTakeCardMode;
	public int serviceTurnupTakeCardStep;
	public boolean bServiceCardTakePee;
	public int selectCardEat;
	public byte throwCardCount;
	
	public int m_PlayState;

	public byte[] stageSkillUse = new byte[3];
	public int skillDefenceTick;

	public int m_TurnupCard;
	public int m_CardCur;
	public int m_TakeCardCount;
	public int m_TakeCardKind;
	public int m_NextState;				//추가획득이 있을경우 뒤에 수행할 작업
	public int m_StoreState;
	public int m_BeforeState;
	public int m_tick_state;

	public int m_CardFlashTick;
	public int g_BackEqualCard;
	public int g_EndFlag;

	/**
	 * Twelve table slots, each a stack in backCard[0..2]; a card value of 100 marks an empty
	 * place.
	 */
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public BIG_CARD m_BigCard = new BIG_CARD();
	public int cardSendMoveState;
	// -1: 기본값, 1: 카드 치기 동작 중
	public int cardStrikeState = -1;

	public int bServiceTurnupTakeCard;
	public boolean bCardSelectPrepareOk;

	public int GOSTOP_ControlStart() {
		int tmpI;
		pPy = m_Player[m_CurPlayer];

		switch (m_PlayState) {
		case 0:
			// 먹을 수 있는 카드가 있는지 자기 자신을 최우선해서 검사한다.
			if (PY_Check4Card(m_CurPlayer, 0)) {
				return 90;
			} else {
				// 자기 자신부터 시작해서 먹을 수 있는 카드 검사
				tmpI = m_Player[m_CurPlayer].m_PlayerNum;
				// Counts from this player's number up to two more, wrapping with % 2, so player 1
				// checks 1 then 0; m_PlayerNum must be 0 or 1.
				for (; tmpI < m_Player[m_CurPlayer].m_PlayerNum + 2; tmpI++) {
					if (PY_Check4Card(tmpI % 2, 1)) {
						m_CurPlayer = tmpI % 2;
						return 90;
					}
				}

				// 바닥의 48~51번 카드를 현재 플레이어에게 넘긴다.
				pPy.m_Temp = 0;
				for (tmpI = 0; tmpI < 12; tmpI++) {
					if (m_BCard[tmpI].backCard[0].card >= 48 && m_BCard[tmpI].backCard[0].card < 52)
					{
						pPy.SetGetCard(m_BCard[tmpI].backCard[0].card, 0);
						m_BCard[tmpI].backCard[0].card = 100;
						pPy.m_Temp += 1;
						Sound.SetEf(11, 1);
					}
				}
				if (pPy.m_Temp != 0) {
					return 2;
				}
				
				Applet.noticeStringCount = 0;
				BC_BackCardLineup();
				BC_UiCardMoveSort();
			}
			return 15;
		case 0x01:
			if (Applet.playMode >= 4) {
				ChangeProcessState(1);
				return m_PlayState;
			}

			m_Player[m_CurPlayer].RecordScore(7);
			CheckScoreMoney(1);

			g_EndFlag = 1;
			ChangePlayState(82);
			return m_PlayState;
		case 0x02:
			// 비어있는 바닥 자리를 턴업 카드로 채운다.
			for (tmpI = 0; tmpI < 12; tmpI++) {
				if (m_BCard[tmpI].backCard[0].card == 100)
				{
					m_BCard[tmpI].backCard[0].card = PY_GetTurnupCard();
					pPy.m_Temp--;
					if (pPy.m_Temp <= 0) {
						break;
					}
				}
			}
			// Returns to state 0 so refilled slots are checked again, since a turned-up card may
			// also be in 48..51.
			return 0;
		}
		return m_PlayState;
	}
	
	public void ServiceTurnupTakeCard_Start() {
		bServiceTurnupTakeCard = 1;
		serviceTurnupTakeCardStep = 0;
	}

	public void ServiceTurnupTakeCard() {
		GamePlayer py = m_Player[m_CurPlayer];
		switch (serviceTurnupTakeCardStep) {
		case 0:
			py.m_TurCard = PY_GetTurnupCard();
			m_TurnupCard = py.m_TurCard;
			SetBigCard(py.m_TurCard, py.m_SelC, py.m_PlayerNum, 128);
			serviceTurnupTakeCardStep = 1;
			m_BigCard.StartAni(0);
			break;
		case 1:
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				// The turned-up card replaces the selected hand card; 10 is outside the hand
				// indices 0..9, leaving nothing selected.
				py.m_MyCard[py.m_SelC] = (byte)py.m_TurCard;
				py.m_SelC = 10;
				py.MyCardSort();
				bServiceTurnupTakeCard = 0;
			}
			break;
		}
	}

	public int GOSTOP_ControlTakePee() {
		GamePlayer py = m_Player[m_CurPlayer];
		
		switch (m_PlayState) {
		case 0x03:
			int tSum;
			int tCnt;
			// tSum is how many cards of kind 8 are owed for this turn's flags; if the opponent has
			// none, state 4 only clears the flags.
			tSum = py.m_BombFlag + py.m_ThreeFlag + py.m_KissFlag + py.m_EqualFlag
					+ py.m_AllFlag + py.m_BonusFlag;

			tCnt = py.OtherPlayer.GetCardCount(8);
			if (tCnt == 0) {
				return 4;
			} else if (tCnt < tSum) {
				return 5;
			}
			return 6;
		case 0x04:
			py.m_BombFlag = 0;
			py.m_ThreeFlag = 0;
			py.m_KissFlag = 0;
			py.m_EqualFlag = 0;
			py.m_AllFlag = 0;
			py.m_BonusFlag = 0;
			py.m_SelfThreeFlag = 0;
			
			// Flags are cleared before moving on so they are not charged again next turn.
			return m_NextState;
		case 0x05:
			return 6;
		case 0x06:
			if (ControlCardTake() < 0) {
				return 7;
			}
			return m_PlayState;
		case 0x07:
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);
			return m_NextState;
		case 0x5E:
			return 95;
		case 0x5F:
			if (ControlCardTake() < 0) {
				return 96;
			}
			return m_PlayState;
		case 0x60:
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);
			return 44;
			
		case 0x67:
			return 104;
		case 0x68:
			if (ControlCardTake() < 0) {
				return 105;
			}
			return m_PlayState;
		case 0x69:
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);
			ServiceTurnupTakeCard_Start();
			return 15;
		}
		
		return m_PlayState;
	}

	public int GOSTOP_ControlTakeCard() {
		GamePlayer py = m_Player[m_CurPlayer];
		GamePlayer oppo;
		switch (m_PlayState) {
		case 0x08:
			// If the opponent lacks the requested kind, kind 4 may be paid with kind 8, and kind 8
			// falls back to two cards of kind 4 instead of one.
			if (py.OtherPlayer.GetCardCount(m_TakeCardKind) > 0) {
				return 10;
			}
			if (m_TakeCardKind == 4) {
				oppo = py.OtherPlayer;
				if (oppo.GetCardCount(8) > 0) {
					return 10;
				}
			} else if (m_TakeCardKind == 8) {
				oppo = py.OtherPlayer;
				if (oppo.GetCardCount(4) > 0) {
					m_TakeCardCount = 2;
					m_TakeCardKind = 4;
					return 10;
				}
			}
			return 9;
		case 0x09:
			// Stored state 13 continues as 15; 0x1A continues without the service turn-up card.
			if (m_StoreState == 13) {
				m_StoreState = 15;
			} else if (m_StoreState != 0x1A) {
				ServiceTurnupTakeCard_Start();
			}
			return m_StoreState;
		case 0x0A:
			if (ControlCardTake() < 0) {
				bTakeCardMode = true;
				return 11;
			}
			break;
		case 0x0B:
			int retVal = GOSTOP_ControlCalculation(1);
			// Any result other than 0xC from the calculation ends this flow with that state.
			if (retVal != 0xC) {
				return retVal;
			}
			bTakeCardMode = true;
			return 12;
		case 0x0C:
			m_Player[0].GetScore(0xFF);
			m_Player[1].GetScore(0xFF);

			if (m_StoreState == 13) {
				m_StoreState = 15;
			} else if (m_StoreState != 0x1A) {
				ServiceTurnupTakeCard_Start();
			}
			bTakeCardMode = false;
			return m_StoreState;
		}
		return m_PlayState;
	}
	
	public void GOSTOP_CheckBeforeSelect(int selIndex) {
		GamePlayer py = m_Player[m_CurPlayer];
		
		int tmpJ;
		int tmpI;

		bCardSelectPrepareOk = false;
		selectCardEat = 1;
		py.m_SelCard = py.m_MyCard[selIndex];

		if (py.m_SelCard >= 48 && py.m_SelCard < 52) {
			ChangePlayState(18);
			return;
		} else if (py.m_SelCard == 52){
			ChangePlayState(19);
			return;
		}

		// 손패에서 같은 월의 카드 수를 센다.
		for (tmpI = 0, tmpJ = 0; tmpI < 10; tmpI++) {
			if ((py.m_MyCard[tmpI] >> 2) == (py.m_SelCard >> 2)) {
				tmpJ++;
			}
		}

		if (tmpJ >= 3) 	{
			// Copies at most three matching hand cards into m_ChoCard[1..3]; m_ChoCard[0] is kept
			// for the table card.
			for (int j = 1, i = 0; i < 10; i++) {
				if (py.m_MyCard[i] >> 2 == py.m_SelCard >> 2) {
					py.m_ChoCard[j] = py.m_MyCard[i];
					j++;
					if (j == 4) {
						break;
					}
				}
			}
			// 바닥패에 같은 월의 카드가 있는지 체크한다.
			for (int i = 0; i < 12; i++) {
				if (m_BCard[i].backCard[0].card >> 2 == py.m_SelCard >> 2) {
					py.m_ChoCard[0] = m_BCard[i].backCard[0].card;
					py.m_SelBackIndex = i;

					py.m_BombFlag = 1;
					py.m_BombCnt += 1;
					SetEGXY(i);

					ChangePlayState(20);
					return;
				}
			}

			ChangePlayState(21);
			return;
		} else {
			// 100 means no single-card slot of this month was found; a later single match
			// overwrites an earlier one because the scan goes on.
			tmpJ = 100;

			for (tmpI = 0; tmpI < 12; tmpI++) {
				if (m_BCard[tmpI].backCard[0].card >> 2 == py.m_SelCard >> 2) {
					py.m_SelBackIndex = tmpI;
					// backCard[2] still empty means the slot holds one or two cards; a full slot
					// of three is taken whole in state 22.
					if (m_BCard[tmpI].backCard[2].card == 100) {
						if (m_BCard[tmpI].backCard[1].card == 100) {
							tmpJ = m_BCard[tmpI].backCard[0].card;
							py.m_SelBackIndex = tmpI;
						} else {
							// Two table cards of equal CardValue need no choice, so the second one
							// is taken directly.
							if (CardValue[m_BCard[tmpI].backCard[0].card] == CardValue[m_BCard[tmpI].backCard[1].card]) {
								py.m_ChoCard[0] = m_BCard[tmpI].backCard[1].card;
								ChangePlayState(23);
							} else {
								// a. 컴이면 먹을 걸 선택
								if (py.m_ComOrPeople == 0) {
									py.m_ChoCard[0] = py.ComSelectCardByTwo(m_Player[0],
											m_BCard[tmpI].backCard[0].card,
											m_BCard[tmpI].backCard[1].card);

									// 선택되지 않은 바닥 카드
									if (py.m_ChoCard[0] == m_BCard[tmpI].backCard[0].card) {
										py.m_NotChoBack1 = m_BCard[tmpI].backCard[1].card;
									} else {
										py.m_NotChoBack1 = m_BCard[tmpI].backCard[0].card;
									}
									ChangePlayState(23);
								} else {// b. 사람이면 선택을 시킨다.
									py.m_ChoCard[0] = m_BCard[tmpI].backCard[0].card;
									py.m_ChoCard[1] = m_BCard[tmpI].backCard[1].card;
									py.m_SelBackIndex = tmpI;
									ChangePlayState(47);
								}
							}
							return;
						}
					} else {
						SetEGXY(tmpI);
						py.m_ChoCard[0] = m_BCard[tmpI].backCard[0].card;
						py.m_ChoCard[1] = m_BCard[tmpI].backCard[1].card;
						py.m_ChoCard[2] = m_BCard[tmpI].backCard[2].card;
						py.m_ChoCard[3] = py.m_SelCard;

						for (int i = 0; i < 3; i++) {
							// A month recorded in m_PeeBuf[0..2] is cleared there and counted once
							// in m_ThreeFlag; m_PeeBuf[3] records that this happened.
							if (py.m_PeeBuf[i] >> 2 == py.m_SelCard >> 2) {
								py.m_PeeBuf[i] = 100;
								py.m_PeeBuf[3] = 1;
								py.m_ThreeFlag += 1;
								break;
							}
						}
						ChangePlayState(22);
						return;
					}
				}
			}
			
			if (tmpJ != 100) {
				py.m_ChoCard[0] = tmpJ;
				ChangePlayState(23);
			} else {
				selectCardEat = 0;
				ChangePlayState(24);
			}
		}
	}
	
	public int GOSTOP_ControlCardSelect() {
		GamePlayer py = m_Player[m_CurPlayer];
		pPy = py;
		
		if (m_CurPlayer == 0){
			if(py.m_SelC < pPy.m_CardCount && pPy.m_SelC >= 0){
				// 턴업(테이블)의 그림 두장 교차 루틴.
				for (int i = 0; i < 12; i++)	{
					if (GetBackCount(i) == 2) {
						// Swaps the two cards of a two-card slot once every 40 ticks so both are
						// shown in turn.
						if (m_CardFlashTick % 40 == 29) {
							int tmp0 = m_BCard[i].backCard[0].card;
							m_BCard[i].backCard[0].card = m_BCard[i].backCard[1].card;
							m_BCard[i].backCard[1].card = tmp0;
						}
					}
				}
			} else {
				// 일단 선택되어야 하는 패를 먼저 잡아 놓는다.
				PY_AutoSelectCur();
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}

			// 손패 위에서 위쪽으로 충분히 끌면 카드 치기 이벤트를 보낸다.
			if ((TouchScreen.clk_value >= 0 && TouchScreen.clk_value <= 9) && TouchScreen.bTouch && TouchScreen.dragLength > 15
					&& (TouchScreen.dragAngle > 30 && TouchScreen.dragAngle < 150)
					) {
				cardStrikeState = 1;
				Applet.postSendEvent(100, 16, 0, 0, 0, null);
			}
		} else if (m_CurPlayer == 1){
			m_Player[1].MyCardStateSet(m_GameCard, Applet.cardMaxCount, (byte)m_CardCur);//손패를 선택할때마다 모든 카드 상태값을 입력해준다.(컴퓨터의 계산을 위해서)
			pPy.m_SelC = PY_GetComPlayCard();				// 컴퓨터의 선택카드 반환
			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
		}
		throwCardCount = 0;
		return m_PlayState;
	}
	
	public int GOSTOP_ControlChoice()
	{
		GamePlayer py = m_Player[m_CurPlayer];
		int tmp;

		switch(m_PlayState)
		{
		case 18:
			PushDrawGageIncrease(1);
			SetBigCard(py.m_SelCard, -1, py.m_PlayerNum, 2);
			break;
		case 19:
			SetBigCard(py.m_SelCard, -1, py.m_PlayerNum, 16);
			break;

		case 20:
			if(m_CurPlayer == 0){
				CharacterManager.heroData.count_bomb++;
			}
			py.IncreaseShakeCnt(1);
			
			PushDrawGageIncrease(1 + 2);
			break;
			
		case 21:
			if(m_CurPlayer == 0){
				CharacterManager.heroData.count_shake++;
			}

			py.IncreaseShakeCnt(1);
			py.m_SelBackIndex = GetBackFirstEmptyIndex();
			PushDrawGageIncrease(1 + 1);
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 1);
			break;

		case 22:
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 5);
			break;
			
		case 23:
			tmp = CardValue[py.m_ChoCard[0]];
			// A CardValue above 5 that meets one of the hand-count conditions gets big-card mode 5
			// instead of 1, e.g. value 0x0B while already holding two of kind 0.
			if( tmp > 5 && (
				(tmp > 100 && py.GetCardCount(5) >= 2) ||
				(tmp == 0x0B && py.GetCardCount(0) == 2) ||
				(tmp == 0x08 && py.GetCardCount(1) == 2) ||
				(tmp == 0x07 && py.GetCardCount(2) == 2) ||
				(tmp == 0x06 && py.GetCardCount(3) == 2)
				))
			{
				tmp = 5;
			}
			else
			{
				tmp = 1;
			}
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, tmp);
			break;

		case 24:
			py.m_SelBackIndex = GetBackFirstEmptyIndex();
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 1);
			break;
			
		case 47:
			SetBigCard(py.m_SelCard, py.m_SelBackIndex, py.m_PlayerNum, 1);
			break;

		default:
			return m_PlayState;
		}
		// Every handled choice state moves on to the throw animation in state 25.
		return 25;
	}
	
	public int GOSTOP_ControlThrow()
	{
		int tmp;
		GamePlayer py = m_Player[m_CurPlayer];
		switch (m_BeforeState) {
		case 0x12:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				PY_SetGetCardX(py.m_SelCard, 0);
			}
			
			if (cardSendMoveState == 2) {// 카드가 이미 목적지로 이동한 상태이다.
				cardSendMoveState = 0;

				if(bServiceCardTakePee){
					// Player 1 with skill slot 1 available skips state 103 and starts the defence
					// timer of 30 ticks.
					if(m_CurPlayer == 1 && stageSkillUse[1] > 0 ){
						ServiceTurnupTakeCard_Start();
						py.GetScore(255);
						skillDefenceTick = 30;
						return 15;
					}
					return 103;
				}
				ServiceTurnupTakeCard_Start();
				py.GetScore(255);
				return 15;
			}
			break;

		case 0x13:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.ChoiceCardDelete();
				return 26;
			}
			break;

		case 0x14:
			// While a strike gesture is active, m_tick_state is pulled back by one each call past
			// tick 3, so the staggered throws below wait and only the current animation advances.
			if (cardStrikeState == 1 && m_tick_state > 3) {
				m_tick_state -= 1;
				m_BigCard.Update(m_CurPlayer);
				return m_PlayState;
			}
			// 손패의 세 장을 차례로 날린다.
			if (m_tick_state == 1) {
				SetBigCard(py.m_ChoCard[1], py.m_SelBackIndex, py.m_PlayerNum, 9);
				m_BigCard.StartAni(0);
				py.SetThrowCard(py.m_ChoCard[1]);
			} else if (m_tick_state == 8) {
				SetBigCard(py.m_ChoCard[2], py.m_SelBackIndex, py.m_PlayerNum, 9);
				m_BigCard.StartAni(1);
				py.SetThrowCard(py.m_ChoCard[2]);
			} else if (m_tick_state == 15) {
				SetBigCard(py.m_ChoCard[3], py.m_SelBackIndex, py.m_PlayerNum, 9);
				m_BigCard.StartAni(2);
				py.SetThrowCard(py.m_ChoCard[3]);
			}
			
			// Update returns the index of a big card that just finished, or -1; each finished card
			// is removed from the hand by its own card index, not by launch order.
			tmp = m_BigCard.Update(m_CurPlayer);
			if (tmp != -1) {
				py.CardDelete_Index(py.GetCardOrder(m_BigCard.bigCard[tmp].mCard_index));
				PY_SendBack_BigCard(m_BigCard.bigCard[tmp]);
				if (m_BigCard.mCnt == 1) {
					Applet.screenShake_Virt = 5;
				}
			}
			
			// The step ends only when every big card has landed (mCnt 0) and the send move has
			// arrived; either one alone is not enough.
			if (m_BigCard.mCnt == 0 && cardSendMoveState == 2) {
				cardSendMoveState = 0;
				py.BombCardDelete();
				
				SetAniEvent(m_CurPlayer, 36, m_BCard[py.m_SelBackIndex].x + (cons.card_width_half >> 2), 
						m_BCard[py.m_SelBackIndex].y - (cons.card_width_half >> 1), 0);
				return 26;
			}
			break;

		case 0x16:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.ChoiceCardDelete();
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				Applet.screenShake_Virt = 5;
			}
			
			if (cardSendMoveState == 2) {
				cardSendMoveState = 0;
				SetAniEvent(m_CurPlayer, 37, m_BCard[py.m_SelBackIndex].x, m_BCard[py.m_SelBackIndex].y, 0);
				return 26;
			}
			break;
			
		case 0x15:
		case 0x17:
		case 0x18:
		case 0x2F:
			if (m_tick_state == 1) {
				m_BigCard.StartAni(0);
			}
			if (m_BigCard.Update(m_CurPlayer) == 0) {
				py.ChoiceCardDelete();
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
			}
			if (cardSendMoveState == 2) {
				cardSendMoveState = 0;
				// Only state 0x2F ends in 51; the others return to 26.
				if (m_BeforeState != 0x2F) {
					return 26;
				}
				else {
					return 51;
				}
			}
		}
		return m_PlayState;
	}
}
