package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BACKCARD_PART;
import com.ellator.game.sportsgostop.data.BIG_CARD_PART;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbMath;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.myImage;
import com.ellator.game.sportsgostop.lib.stCoordinate;

public class Canvas_PlayGame extends ClbCanvas {
	public void DrawPickupCard()
	{
		GamePlayer player;
		int xx, yy, scale;
		int index;
		int equ_x;
		int _width,_height;
		player = m_Player[m_CurPlayer];
		if (m_CurPlayer == 0)
			xx = QY[7] - cons.card_width_half;
		else
			xx = QY[6] + cons.card_width_half;
		for (index = 0; index <= m_PickupCount; ++index) {
			if (player.m_PicCard[index] == 100)
				continue;
			if (player.m_PicCard_back_index[index] < 0) {

				// When there is no pile index, this value packs two 16-bit fields: the low half is
				// the x position and the high half the starting y.
				equ_x = (player.m_PicCard_back_stack[index] & 0xffff);
				yy = (player.m_PicCard_back_stack[index] >> 16) & 0xffff;
				// y moves toward xx by a twelfth of the gap per step for the first three steps and
				// a sixth from step 4. Example: xx=200, yy=80, count 2 gives 80+10*2=100.
				if (player.m_PicCard_Count[index] < 4)
					yy += ((xx - yy) / 12) * (player.m_PicCard_Count[index]);
				else
					yy += ((xx - yy) / 6) * (player.m_PicCard_Count[index]);

				// Scale falls by 10 per step, from 160 at count 0 to 100 at count 6. It goes below
				// 100 past count 6.
				scale = 100 + (6 - player.m_PicCard_Count[index]) * 10;
				// The card sheet has 8 cards per row. Image index 13 is column 5, row 1.
				_width = cardImgIdx[player.m_PicCard[index]]%8*cons.card_width;
				_height = cardImgIdx[player.m_PicCard[index]]/8*cons.card_height;
				Graph.DrawImageScalePart(pImgBigCard,equ_x, yy,cons.card_width, cons.card_height,_width, _height,0,0,0,scale,scale, 1,1, 0,0, null);
			} else {
				BACKCARD_PART card =m_BCard[player.m_PicCard_back_index[index]].backCard[player.m_PicCard_back_stack[index]];
				equ_x = card.off_x + m_BCard[player.m_PicCard_back_index[index]].x;
				yy = card.off_y + m_BCard[player.m_PicCard_back_index[index]].y;

				// Moves from the pile position to the captured-group slot in thirds. At count 3
				// the card reaches the slot.
				int xxx = equ_x+(EatedCardByIndex_x(m_CurPlayer,GetCardGroup(CardValue[player.m_PicCard[index]]),(player.GetGroupCardCount(GetCardGroup(CardValue[player.m_PicCard[index]])))) - equ_x)*player.m_PicCard_Count[index]/3;
				int yyy = yy+(EatedCardByIndex_y(m_CurPlayer,GetCardGroup(CardValue[player.m_PicCard[index]]),(player.GetGroupCardCount(GetCardGroup(CardValue[player.m_PicCard[index]])))) - yy)*player.m_PicCard_Count[index]/3;
				// the card straightens out after the first two steps of the move
				int angle = 0;
				if (player.m_PicCard_Count[index] < 2)
					angle = card.angle >> player.m_PicCard_Count[index];
				// A flat card is shifted up-left 3 pixels per stack depth. At depth 2 the shift is
				// 6 pixels.
				if (angle == 0)
					DrawBackCard((int)xxx - player.m_PicCard_back_stack[index] * 3, (int)yyy - player.m_PicCard_back_stack[index] * 3,0,player.m_PicCard[index],0,0,0,0,true);
				else
					DrawBackCard((int)xxx, (int)yyy,angle,player.m_PicCard[index],0,0,0,0,true);

			}
		}
	}

	/**
	 * Takes the next deck card and marks its slot 100, meaning taken. m_CardCur must stay below
	 * 52.
	 */
	public byte PY_GetTurnupCard() {
		byte card;
		card = m_GameCard[m_CardCur];
		m_GameCard[m_CardCur++] = 100;
		return card;
	}

	/**
	 * pos 100 puts the card on the first empty pile. Any other pos stacks it on the pile holding
	 * card pos. Sound 10 plays for an empty pile and 8 for a stack.
	 */
	public void PY_ChoiceSendBack(int pos, int card) {
		int i, index;

		cardSendMoveState = 1;
		if (pos == 100) {
			for (i = 0; i < 12; ++i)
				if (m_BCard[i].backCard[0].card == 100) {
					m_BCard[i].backCard[0].card = card;
					m_SoundIndex = 10;
					SetEGXY(i);
					return;
				}
		}
		// With pos 100 and no empty pile, the first empty slot of any pile takes the card.
		for (i = 0; i < 12; ++i) {
			for (index = 0; index < 8; ++index) {
				if (m_BCard[i].backCard[index].card == pos) {
					if (pos == 100)
					{
						m_BCard[i].backCard[index].card = card;
						m_SoundIndex = 10;
						return;
					}
					// If all 7 upper slots are full, the card is not placed, but the sound and
					// SetEGXY still run.
					for (index = 1; index < 8; ++index) {
						if (m_BCard[i].backCard[index].card == 100) {
							m_BCard[i].backCard[index].card = card;
							break;
						}
					}
					m_SoundIndex = 8;
					SetEGXY(i);
					return;
				}
			}
		}
	}

	public void PY_SendBack_BigCard(BIG_CARD_PART card) {
		int i, k;
		int xx, yy, max, index;
		BACKCARD card0;

		cardSendMoveState = 1;
		cardSendMoveState_tick = 0;
		if (card.mBackLay_index == -1) {
			return;
		}

		card0 = m_BCard[card.mBackLay_index];
		// A card landing on an empty pile starts at scale 90. Update_CardSendMove bumps it to 100
		// on the next tick.
		if (card0.backCard[0].card == 100) {
			card0.backCard[0].Reset();
			card0.backCard[0].card = card.mCard_index;
			card0.backCard[0].scale = 90;
			SetEGXY(card.mBackLay_index);
			if (m_CurrentPro == 50 && m_GameFocus == 0)
			{
				Applet.AddEffectList(6, EQX, EQY, 0, 0L, 0L);
				m_SoundIndex = 10;
			}
			return;
		}

		for (i = 0; i < 8; ++i) {
			if (card0.backCard[i].card == 100) {
				card0.backCard[i].card = card.mCard_index;


				// The push is 1/15 of the travel. A travel of 300 gives 20.
				xx = (int) ((card.mDest_x - card.mStart_x) / 15);
				yy = (int) ((card.mDest_y - card.mStart_y) / 15);
				// Strike power is used by one throw only. A strong throw adds up to
				// smallCard_width_half of jitter away from the travel direction and is clamped to
				// ±card_width_half. An axis with no travel gets jitter centred on zero.
				if (m_CardStrikePower > 0)
				{
					m_CardStrikePower = 0;
					if (xx > 0)
						xx += ClbUtil.Rand(cons.smallCard_width_half);
					else if (xx < 0)
						xx -= ClbUtil.Rand(cons.smallCard_width_half);
					else
						xx += ClbUtil.Rand(cons.smallCard_width_half)
								- (cons.smallCard_width_half >> 1);
					if (yy > 0)
						yy += ClbUtil.Rand(cons.smallCard_width_half);
					else if (yy < 0)
						yy -= ClbUtil.Rand(cons.smallCard_width_half);
					else
						yy += ClbUtil.Rand(cons.smallCard_width_half)
								- (cons.smallCard_width_half >> 1);
					if (xx > cons.card_width_half)
						xx = cons.card_width_half;
					else if (xx < -cons.card_width_half)
						xx = -cons.card_width_half;
					if (yy > cons.card_width_half)
						yy = cons.card_width_half;
					else if (yy < -cons.card_width_half)
						yy = -cons.card_width_half;
					card0.backCard[i].forceVec.x = cons.FIX(xx);
					card0.backCard[i].forceVec.y = cons.FIX(yy);
					// The spin limit is half the push length. Spin runs against the sign of the
					// horizontal push.
					max = ClbMath.Distance2D(0, 0, xx, yy) >> 1;
					if (xx > 0)
						card0.backCard[i].forceAngle = -((ClbUtil.Rand_2(0,
								max + 1) + ClbUtil.Rand_2(0, 10)));
					else
						card0.backCard[i].forceAngle = ClbUtil.Rand_2(0,
								(max + 1))
								+ ClbUtil.Rand_2(0, 10);
				} else {
					if (xx > 0)
						xx += ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else if (xx < 0)
						xx -= ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else
						xx += ClbUtil.Rand(cons.smallCard_width_half >> 1)-(cons.smallCard_width_half >> 2);
					if (yy > 0)
						yy += ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else if (yy < 0)
						yy -= ClbUtil.Rand(cons.smallCard_width_half >> 1);
					else
						yy += ClbUtil.Rand(cons.smallCard_width_half>>1)-(cons.smallCard_width_half>>2);

					// A weak throw keeps 3/4 of its push: 20 becomes 10+5=15.
					xx = (xx >> 1) + (xx >> 2);
					yy = (yy >> 1) + (yy >> 2);
					card0.backCard[i].forceVec.x = cons.FIX(xx);
					card0.backCard[i].forceVec.y = cons.FIX(yy);
					max = ClbMath.Distance2D(0, 0, xx, yy) >> 1;
					if (xx > 0)
						card0.backCard[i].forceAngle = -((ClbUtil.Rand_2(0,
								max + 1) + ClbUtil.Rand_2(0, 5)));
					else
						card0.backCard[i].forceAngle = ClbUtil.Rand_2(0,
								(max + 1))
								+ ClbUtil.Rand_2(0, 5);

				}
				card0.backCard[i].off_y = card0.backCard[i].off_x = 0;

				for (k = 0; k < 4; ++k)
					stCoordinate.copy(card0.backCard[i].coord[k], card.quadObj.coord[k]);

				// The landing card shoves the cards beneath it. Slot 1 passes half its push to
				// slot 0, and slot 2 adds half to slot 1.
				if (i == 1)
				{
					card0.backCard[0].forceVec.x = card0.backCard[1].forceVec.x >> 1;
					card0.backCard[0].forceVec.y = card0.backCard[1].forceVec.y >> 1;
				} else if (i == 2) {
					card0.backCard[1].forceVec.x += card0.backCard[2].forceVec.x >> 1;
					card0.backCard[1].forceVec.y += card0.backCard[2].forceVec.y >> 1;
					if (card0.backCard[0].angle != 0|| card0.backCard[1].angle != 0)
					{
						max = ClbMath.Distance2D(0, 0, card0.backCard[i].forceVec.x, card0.backCard[i].forceVec.y);
						card0.backCard[1].forceVec.x += ClbUtil.Rand(max)- (max >> 1);
						card0.backCard[1].forceVec.y += ClbUtil.Rand(max)- (max >> 1);
						card0.backCard[1].forceAngle = ClbUtil.Rand(20) - 10;
					}
				} else if (i >= 3)
				{
					max = ClbMath.Distance2D(0, 0, card0.backCard[i].forceVec.x, card0.backCard[i].forceVec.y);
					if (card0.backCard[1].angle != 0|| card0.backCard[2].angle != 0)
					{
						// The shove shrinks with depth below the landing slot. The slot just below
						// gets up to the full push, two below up to half. Slot 0 is never shoved
						// here.
						for (index = i - 1; index > 0; --index) {
							if (index > 4)
								continue;
							xx = ((int) (card0.backCard[i].forceVec.x / (i - index)));
							yy = ((int) (card0.backCard[i].forceVec.y / (i - index)));
							card0.backCard[index].forceVec.x += ClbUtil.Rand_2((xx >> 1),xx);
							card0.backCard[index].forceVec.y += ClbUtil.Rand_2((yy >> 1),yy);
							card0.backCard[index].forceVec.x += ClbUtil.Rand(max>>1) - (max >> 2);
							card0.backCard[index].forceVec.y += ClbUtil.Rand(max>>1) - (max >> 2);
							card0.backCard[index].forceAngle += ClbUtil.Rand(10* index)- ((10* index) >> 1);
						}
					} else
					{
						for (index = i - 1; index > 0; --index) {
							xx = ((int) (card0.backCard[i].forceVec.x / (i - index)));
							yy = ((int) (card0.backCard[i].forceVec.y / (i - index)));
							card0.backCard[index].forceVec.x += ClbUtil.Rand_2((xx >> 1), xx);
							card0.backCard[index].forceVec.y += ClbUtil.Rand_2((yy >> 1), yy);
							card0.backCard[index].forceVec.x += ClbUtil.Rand(max) - (max >> 1);
							card0.backCard[index].forceVec.y += ClbUtil.Rand(max)- (max >> 1);
							card0.backCard[index].forceAngle = ClbUtil.Rand(90)- 45;
						}
					}
				}

				// One motion step runs at once, so the card moves on the throw frame.
				Update_CardSendMove();
				m_SoundIndex = 8;
				SetEGXY(card.mBackLay_index);
				// The throw buffers hold 10 entries, so throwCardCount must stay below 10.
				throwCardBuf_index[throwCardCount] = (byte) card.mBackLay_index;
				throwCardBuf_depth[throwCardCount] = (byte) i;
				throwCardBuf_tick[throwCardCount] = 0;
				throwCardBuf[throwCardCount++] = (byte) card.mCard_index;
				break;
			}
		}
	}



	/**
	 * Returns how many motions are still running. Zero sets cardSendMoveState to 2. Each pile is
	 * scanned only up to its first empty slot, so piles must fill from slot 0 upward.
	 */
	public int Update_CardSendMove() {
		int i, index, sentCardCount;
		BACKCARD_PART card;

		sentCardCount = 0;
		for (i = 0; i < 12; ++i) {
			for (index = 0; index < 8; ++index) {
				card = m_BCard[i].backCard[index];
				if (card.card == 100)
					break;
				if (card.forceAngle != 0) {
					card.angle = cons.ROTATE_RESULT(card.angle,card.forceAngle);
					// Spin decays by a third each tick, and ±1 is snapped to zero. Example: 30,
					// 10, 3, 1, 0.
					card.forceAngle /= 3;
					if (card.forceAngle == -1 || card.forceAngle == 1)
						card.forceAngle = 0;
					++sentCardCount;
				}
				// Force is fixed point. Values within ±30000 count as at rest. Larger values are
				// applied and then halved.
				if (card.forceVec.x < -30000 || card.forceVec.x > 30000) {
					card.off_x += cons.UNFIX(card.forceVec.x);
					card.forceVec.x /= 2;
					++sentCardCount;
				}
				if (card.forceVec.y < -30000 || card.forceVec.y > 30000) {
					card.off_y += cons.UNFIX(card.forceVec.y);
					card.forceVec.y /= 2;
					++sentCardCount;
				}
				if (card.scale == 90) {
					card.scale = 100;
					++sentCardCount;
				}
			}
		}

		if (sentCardCount == 0)
			cardSendMoveState = 2;

		return sentCardCount;
	}

	/**
	 * Always returns 0.
	 */
	public int PY_SetGetCardX(int pos, int card) {
		m_Player[m_CurPlayer].SetGetCard(pos, card);
		return 0;
	}

	public boolean PY_Check4Card(int index, int card) {
		return m_Player[index].Check4Card(m_BCard, 12, card);
	}

	public int PY_GetCardCount(int index, int type) {
		return m_Player[index].GetCardCount(type);
	}

	public int PY_GetScore(int index, int count) {
		return m_Player[index].GetScore(count);
	}

	public void PY_AutoSelectCur() {
		m_Player[m_CurPlayer].MyCardStateSet(m_GameCard,Applet.cardMaxCount, (byte) m_CardCur);
		m_Player[m_CurPlayer].AutoSelectCur(m_BCard, 12);
	}


	public int m_GameFocus;
	public GamePlayer[] m_Player = new GamePlayer[2];
	public int m_CurPlayer;
	public byte[] m_GameCard = new byte[52];
	public int m_CardCur;
	public int m_CurrentPro;
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public int m_PickupCount;
	public int m_CardStrikePower;
	public byte throwCardCount;
	private myImage pImgBigCard;
	public int cardSendMoveState;
	public int cardSendMoveState_tick;
	public int m_SoundIndex;
	public int EQX, EQY;
	public int[] QY = new int[30];
	public byte[] throwCardBuf = new byte[10];
	public byte[] throwCardBuf_index = new byte[10];
	public byte[] throwCardBuf_depth = new byte[10];
	public byte[] throwCardBuf_tick = new byte[10];

}
