package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas {

	/**
	 * Rows are indexed by board_style, 0 or 1.
	 */
	public static short UI_POS_X[][] ={
					{300, 190, 55, 71, 33, 108, 0,},
					{240, 20, 40, 66, 26, 0, 0,},
			};
	public static short UI_POS_Y[][] ={
					{200, 195, 219, 113, 136, 285, 28, 160, 184,},
					{0, 288, 276, 132, 456, 338, 0, 0, 0,},
			};

	private static int CARD_START_X = 5;

	public byte m_GameCard[] = new byte[52];			// 게임 카드...( 총 52장
	public int m_CardCur;
	public int m_PlayState;											// 게임의 진행상태
	public byte throwCardCount;

	public int[] QY = new int[30];

	public myImage imgIcon_shake_bbak,imgIcon_mission;
	private myImage pImgMyCard;

	public int gameProStep;
		public int dumy_x,dumy_y;
		public int g_BackEqualCard;


	public int m_CurPlayer;

	/**
	 * Only the first throwCardCount entries of these three buffers are in use.
	 */
	public byte[] throwCardBuf_index = new byte[10];
	public byte[] throwCardBuf_depth = new byte[10];
	public byte[] throwCardBuf_tick = new byte[10];

	public int stageMulty;

	public myImage imgNumberMultyLargy;

	public int board_style = 0;

	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public myImage imgBtnMedal;
	public myImage imgBtnMenu;

	public void PY_DrawComHasCard(int action, int hurryIfv)
	{
		// The card sheet has 8 cells per row: image index 19 is column 3, row 2.
		int srcX = (cardImgIdx[53] % 8) * cons.bigCard_width;
		GamePlayer dstPlayer = m_Player[1];
		int dstX = CARD_START_X + cons.bigCard_width_half;
		int gap;
		// From 10 cards up, the spacing drops below the card width so the cards overlap by 3 px
		// and still fit.
		if( dstPlayer.m_CardCount < 10)
		{
				gap = cons.bigCard_width + 4;
		}
		else
		{
				gap = cons.bigCard_width - 3;
		}

		if( m_CurPlayer != 1 && gameProStep != 0)
		{
			if( action > 0 )
			{
				// Hand slides in as hurryIfv rises: 0 gives -80, 1 gives -60, 3 gives -20, above 3
				// gives 0.
				int dstY = -(((hurryIfv > 3) ? 0 : (4 - hurryIfv)) * 20);

				PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

				for( int j = 0; j < 10; j++, dstX += gap)
				{
					// The selected card is skipped here and drawn after the loop so it lies on
					// top.
					if( j == dstPlayer.m_SelC) continue;
					if( dstPlayer.m_TFCard[j] == 0 && dstPlayer.m_MyCard[j] != 100)
					{
						Graph.DrawImagePart(pImgMyCard, dstX, dstY, cons.bigCard_width, cons.bigCard_height, cardImgIdx[dstPlayer.m_MyCard[j]] % 8 * cons.bigCard_width, cardImgIdx[dstPlayer.m_MyCard[j]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null );
					}
				}

				// m_SelC of 10 means no card is selected. 100 marks an empty hand slot.
				if( dstPlayer.m_SelC != 10 && dstPlayer.m_MyCard[dstPlayer.m_SelC] != 100 && dstPlayer.m_TFCard[dstPlayer.m_SelC] == 0 )
				{
					Graph.DrawImagePart(pImgMyCard, CARD_START_X + cons.bigCard_width_half + dstPlayer.m_SelC * gap, dstY, cons.bigCard_width, cons.bigCard_height, cardImgIdx[dstPlayer.m_MyCard[dstPlayer.m_SelC]] % 8 * cons.bigCard_width, cardImgIdx[dstPlayer.m_MyCard[dstPlayer.m_SelC]] / 8 * cons.bigCard_height, 0, 0, 0, 1, 0, 0, null );
				}

				// Deck thickness in pixels: m_CardCur 20 gives 20, 40 gives 10. m_CardCur must
				// stay below 52 to index m_GameCard.
				int back = (60 - m_CardCur) / 2;
				DrawBackCard( dumy_x-back+1, dumy_y-back+1, 0, m_GameCard[m_CardCur], 0, 0, 0L, 0L, false);
			}
		}
		else
		{
			int	step ;
			// step is the height of the visible strip of each card back: 15 while dealing,
			// otherwise 6, 3 or 9 by play state.
			if( gameProStep == 0)
				step	= 15;
			else
			{
				if(      m_PlayState == 14) step =  6;
				else if( m_PlayState == 13) step =  3;
				else step = 9;
			}

			// only the bottom strip of the card back is shown
			int srcY = cardImgIdx[53] / 8 * cons.bigCard_height + cons.bigCard_height - step;

			if( gameProStep==0){
				for( int j = 0; j < 10; j++){
					// During the deal an empty slot does not advance dstX, so the hand packs left.
					// The later loops advance dstX for every slot, so empty slots leave holes.
					if( dstPlayer.m_MyCard[j] == 100) continue;
					if( dstPlayer.m_TFCard[j] == 0){
						Graph.DrawImagePart(pImgMyCard, dstX, 0, cons.bigCard_width, step, srcX, srcY, 0, 0, 0, 1, 0, 0, null );
					}
					dstX += gap;
				}
			}
			else{
				switch( m_PlayState)
				{
					case 15:
					case 16:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
							PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);		// alpha
							Graph.FillRect_Ex( 0, 0, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp);

						for( int j = 0; j < 10; j++, dstX += gap)
						{
							if( j == dstPlayer.m_SelC) continue;
							if( dstPlayer.m_TFCard[j] == 0 && dstPlayer.m_MyCard[j] != 100)
							{
								Graph.DrawImagePart(pImgMyCard, dstX, 0, cons.bigCard_width, step, srcX, srcY, 0, 0, 0, 1, 0, 0, null );
							}
						}
						if( dstPlayer.m_SelC != 10 && dstPlayer.m_MyCard[dstPlayer.m_SelC] != 100 && dstPlayer.m_TFCard[dstPlayer.m_SelC] == 0 ){
							// The selected card shows 4 px more, starting 3 px higher in the
							// sheet, so it sticks out of the row.
							Graph.DrawImagePart(pImgMyCard, CARD_START_X + cons.bigCard_width_half + dstPlayer.m_SelC * gap, 0, cons.bigCard_width, step + 4, srcX, srcY - 3, 0, 0, 0, 1, 0, 0, null );
						}
						break;

					default:
						break;
				}
			}
		}
	}


	/**
	 * A pile found in slots 7 to 11 is copied, all 8 layers, into an empty slot among 0 to 6, and
	 * its source layers are emptied.
	 */
	public void BC_UiCardMoveSort(){
		for( int j = 11 ; j >=7; j--){
			if( m_BCard[j].backCard[0].card != 100)
				for( int s = 0 ; s < 7; s++){

					if( m_BCard[s].backCard[0].card == 100){
						for( int k = 0 ; k < 8;k++)
						{
								m_BCard[s].backCard[k].copy(m_BCard[j].backCard[k]);
								m_BCard[j].backCard[k].card = 100;
						}
					}
				}
		}
	}

	/**
	 * Groups same-month cards into one pile: card/4 is the month, so cards 8 and 11 both fall in
	 * month 2. Up to three later matches go to layers 1 to 3, and their own slots are marked empty
	 * with 100.
	 */
	public void BC_BackCardLineup(){
		int s, n, o, m ;

		for( int j = 0 ; j < 12; j++)
		{
			// Cards 48 and up, including the empty marker 100, are never grouped. As a match,
			// 100/4 = 25 cannot equal a month below 12.
			if(m_BCard[j].backCard[0].card >=48 ) continue;
			n = o = m = 0;
			// collect up to three later slots holding a card of the same month
			for( s = j+1 ; s < 12; s++)
			{
				if(m_BCard[j].backCard[0].card/4 == m_BCard[s].backCard[0].card/4 )
				{
					// Zero works as "not found" because s starts at j+1, so slot 0 can never be a
					// match.
					if (n == 0) 		n = s;
					else if(o == 0	)	o = s;
					else 				m = s;
				}
			}
			if(n != 0)	{

				m_BCard[j].backCard[1].card=m_BCard[n].backCard[0].card;
				m_BCard[n].backCard[0].card = 100;

			}

			if(o != 0)	{

				m_BCard[j].backCard[2].card = m_BCard[o].backCard[0].card;
				m_BCard[o].backCard[0].card = 100;
			}

			if(m != 0)	{

				m_BCard[j].backCard[3].card = m_BCard[m].backCard[0].card;
				m_BCard[m].backCard[0].card = 100;
			}
		}
	}


	public void BC_DrawBack(){
		Graph.CopyImageFrameBuffer(
				Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);

		Graph.DrawImage(imgNumberMultyLargy, 27, QY[1] + 5, 10, 0, 0, 2, 0, 0, null );
		// Shown multiplier is the product of the stage, item and active-item factors.
		Graph.DrawNum(imgNumberMultyLargy, 30, QY[1] + 5, 0,  stageMulty * m_Player[0].m_itemMulty * m_Player[0].itemMulty_act, 0, 0, 0,false );

		Applet.lcd_value = 100;
		// move_tick is negative here, so subtracting it enlarges the button: -5 gives scale 105.
		if( Applet.move_tick < 0 && Applet.moveValue == 17 )
		{
			Applet.lcd_value -= Applet.move_tick;
		}

		Graph.DrawImageScale( imgBtnMenu, Graph.lcd_w, 0, 0, 0, 0, Applet.lcd_value, Applet.lcd_value, 2, 0, 0, 0, null);

		if( Applet.playMode == 1 || Applet.playMode == 2)
		{
			int tou = CharacterManager.GetChampionShipMedal(Applet.playMode, Applet.gameData[Applet.playMode+16], CharacterManager.heroData.curPlayer_vs_round, CharacterManager.heroData.curPlayer_vs_win);

			// Any medal outside 0..2 is drawn as 2.
			if( !(tou >= 0 && tou < 3) )	{tou = 2;}

			Applet.lcd_value = 100;
			if( Applet.move_tick < 0 && Applet.moveValue == 11 )
			{
				// The medal grows four times as fast: -5 gives 120.
				Applet.lcd_value -= (Applet.move_tick << 2);
			}

			Graph.DrawImageScale( imgBtnMedal, Graph.lcd_w - 130, 35, 0, tou, 0, Applet.lcd_value, Applet.lcd_value, 1,1, 0, 0, null);
		}

	}

	/**
	 * The outer loop runs over layers, so every slot's lower layer is drawn before any upper one.
	 */
	public void BC_DrawBackObject(){

		int  x,y,card,flag,highlight,offset;

		BACKCARD     m_BCard[] = this.m_BCard;
		if(throwCardCount == 0)
		{
			for( int j = 0; j < 8; j++)
				for( int k = 0; k < 12; k++)
				{
					if(m_BCard[k].backCard[j].card != 100)
					{
						card = m_BCard[k].backCard[j].card;
						if(card == 100) break;

						x	= m_BCard[k].x + m_BCard[k].backCard[j].off_x;
						y	= m_BCard[k].y + m_BCard[k].backCard[j].off_y;

						// stacked cards are shifted by their depth
						if( m_BCard[k].backCard[j].angle == 0)
						{
							// Stacked cards step 8 px per layer while the pile has at most two
							// cards, 6 px from three on; layer 3 of a full pile shifts 18 px.
							if( m_BCard[k].backCard[2].card == 100)
								offset = j *8;
							else
								offset = j *6;
							x -= offset;
							y -= offset;
						}

						DrawBoardBackCard( x, y, m_BCard[k].backCard[j], 0, 0, -1L, 0L, true);

						flag = CheckMissionCard(card);
						if( flag > 0 && ( flag & 2) != 0)
							Graph.DrawImage(imgIcon_mission,  x - cons.card_width_half, y - cons.card_height_half,  0, 0, 0, 0, 0, 0, null);
					}
				}
		}
		else
		{
			for( int j = 0; j < 8; j++)
				for( int k = 0; k < 12; k++)
				{	if(m_BCard[k].backCard[j].card != 100)
					{
						card = m_BCard[k].backCard[j].card;
						if(card == 100) break;
						// Cards in the throw buffer are skipped here and drawn last, with their
						// effect.
						if( CheckInThrowCard(card) == -1)
						{
							x		= m_BCard[k].x + m_BCard[k].backCard[j].off_x;
							y 		= m_BCard[k].y + m_BCard[k].backCard[j].off_y;

							// a board card of the same month blinks while a card is taken
							if(m_PlayState == 15 && card < 48 && g_BackEqualCard/4 == card/4){
								// Triangle wave over ten ticks: tick%10 of 0..4 gives 0,2,4,6,8
								// and 5..9 gives 10,8,6,4,2. From here on, card holds the blink
								// level rather than a card number.
								card 	= (tick % 10 >= 5? (10-(tick % 10)):(tick % 10)) << 1;
								highlight = 2;
							}
							else
								highlight = 0;

							if( m_BCard[k].backCard[j].angle == 0)
							{
								if( m_BCard[k].backCard[2].card == 100)
									offset = j *8;
								else
									offset = j *6;

								DrawBoardBackCard( x - offset, y - offset, m_BCard[k].backCard[j], highlight, card,
										 -1L, 0L, true);

								flag = CheckMissionCard(card);
								if( flag > 0 && ( flag & 2) != 0)
									Graph.DrawImage(imgIcon_mission,  (x - offset) - cons.card_width_half, (y - offset) - cons.card_height_half,  0, 0, 0, 0, 0, 0, null);
							}
							else
								DrawBoardBackCard( x, y, m_BCard[k].backCard[j], highlight, card,
										 -16776961L, 0L, true);
						}
					}
				}

			// thrown cards are drawn last, with their strike effect
			for( int i = 0; i < throwCardCount; i++)
			{
				// The tick advances once per draw. Straight cards flash on ticks 1 and 2, rotated
				// cards on ticks 1 to 4.
				throwCardBuf_tick[i]++;
				byte slot  = throwCardBuf_index[i];
				byte layer = throwCardBuf_depth[i];
				card = m_BCard[slot].backCard[layer].card;
				if(card == 100) continue;

				x = m_BCard[slot].x + m_BCard[slot].backCard[layer].off_x;
				y = m_BCard[slot].y + m_BCard[slot].backCard[layer].off_y;

				if(m_PlayState == 15 && card < 48 && g_BackEqualCard/4 == card/4){
					card 	= (tick % 10 >= 5? (10-(tick % 10)):(tick % 10)) << 1;
					highlight = 2;
				}
				else
					highlight = 0;

				if( m_BCard[slot].backCard[layer].angle == 0)
				{
					if( m_BCard[slot].backCard[2].card == 100)
						offset = layer *8;
					else
						offset = layer *6;

					DrawBoardBackCard( x - offset, y - offset, m_BCard[slot].backCard[layer], highlight, card,
							 -1L, 0L, true);

					if(throwCardBuf_tick[i] >= 1 && throwCardBuf_tick[i] <= 2)
					{
						PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, -16777216L);

						// The effect frame size depends on the screen kind.
						if (Applet.lcd_kind == 0)
							Graph.DrawImage(Applet.imgEff_card_strike, x - offset, y - offset, 0, 0, 0, 0, 36, 0, Applet.gPixelOp);
						else if (Applet.lcd_kind == 2)
							Graph.DrawImage(Applet.imgEff_card_strike, x - offset, y - offset, 0, 0, 0, 0, 72, 0, Applet.gPixelOp);
						else
							Graph.DrawImage(Applet.imgEff_card_strike, x - offset, y - offset, 0, 0, 0, 0, 42, 0, Applet.gPixelOp);
					}
				}
				else
				{
					DrawBoardBackCard( x, y, m_BCard[slot].backCard[layer], highlight, card,
							 -16776961L, 0L, true);

					if(throwCardBuf_tick[i] >= 1 && throwCardBuf_tick[i] <= 4)
					{
						int frame, mirror;
						int forceX = m_BCard[slot].backCard[layer].forceVec.x;
						int forceY = m_BCard[slot].backCard[layer].forceVec.y;

						if (Applet.lcd_kind == 0)
						{
							if(throwCardBuf_tick[i] == 1)
							{
								// The mirror flag follows the quadrant of the card's force vector.
								mirror = (forceY > 0 && forceX < 0) ? 6 : (forceY > 0) ? 2 : (forceX < 0) ? 1 : 0;

								PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, -1L);
								Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 0, 0, 4, 44, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
							}
							else
							{
								if( forceY > 0 && forceX < 0)			{	frame = 63;mirror = 6;		}
								else if( forceY > 0 || forceX >= 0)	{	frame = 53;mirror = 0;		}
								else 									{	frame = 53;mirror = 1;		}

								// Fades by 80 per tick after tick 2: tick 3 gives ALPHA_MAX-80,
								// tick 4 gives ALPHA_MAX-160.
								PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX - (throwCardBuf_tick[i] - 2) * 80, -1L);
								Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 1, 0, 7, frame, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
							}
						}
						else if (throwCardBuf_tick[i] == 1)
						{
							mirror = (forceY > 0 && forceX < 0) ? 6 : (forceY > 0) ? 2 : (forceX < 0) ? 1 : 0;

							PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, -1L);
							Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 0, 0, 5, 58, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
						}
						else
						{
							if( forceY > 0 && forceX < 0)	{	frame = 90;mirror = 6;		}
							else if( forceY > 0)			{	frame = 75;mirror = 2;		}
							else 							{	frame = 75;mirror = forceX < 0 ? 1 : 0;	}

							PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX - (throwCardBuf_tick[i] - 2) * 80, -1L);
							Graph.DrawImageRotate(Applet.imgEff_card_strike, x, y, 0, 1, 0, 10, frame, m_BCard[slot].backCard[layer].angle + 0, mirror, 1, Applet.gPixelOp);
						}
					}
				}
			}
		}
		if( m_CardCur < Applet.cardMaxCount )
		{
			Applet.gPixelOp.kind = 0;
			Graph.SetPixelFlg(Applet.gPixelOp);
			int back = (60 - m_CardCur)/2;
			int ly = 0;
			int ly_light = 0;
			// draw the thickness of the remaining deck
			for(ly = 0; ly < back; ly++)
			{
				ly_light = (ly*15) + 30;

				if(ly_light > 200)ly_light = 200;
				Graph.SetColor3(ly_light, 10, 10);

				Graph.DrawLine( dumy_x -ly + cons.card_width_half, -ly + dumy_y - cons.card_height_half, dumy_x -ly + cons.card_width_half       , dumy_y -ly + cons.card_height_half +1);
				Graph.DrawLine( dumy_x -ly - cons.card_width_half       , -ly + dumy_y + cons.card_height_half, dumy_x -ly + cons.card_width_half + 1, dumy_y -ly + cons.card_height_half);
			}
			// After the loop ly equals back, so the top card sits on the thickest edge.
			DrawBackCard( dumy_x-ly+1, dumy_y-ly+1, 0, 53, 0, 0, 0L, 0L, false);

			// skill: peek at the next card of the deck
			if( Applet.skillBox.stackCardTurnView > 0 && m_CurPlayer == 0 && m_PlayState == 15)
			{
				byte nextCard = m_GameCard[m_CardCur];
				DrawBackCard( dumy_x-ly+1, dumy_y-ly+1, 0, nextCard, 1, 15, 0L, 0L, false);
			}
		}
		else
		{
			m_CardCur = m_CardCur;
		}
	}

	public void BC_DrawUi()
	{
		int Bx, By;
		GamePlayer dstPlayer;
		if(board_style == 0){
			DrawMissionUi(tick);
		}
		for(int j = 0 ; j < 2; j++)
		{
				dstPlayer = m_Player[j];
				// side is 1 for player 0 and 0 for player 1, so player 1 uses the base rows.
				int side	= ( j + 1) % 2;

				// With board_style 0, player 0 gets Bx 398 and By 355, player 1 gets Bx 113 and By
				// 136.
				Bx	= UI_POS_Y[this.board_style][ 3] + UI_POS_Y[this.board_style][ 5] * side;
				By	= UI_POS_Y[this.board_style][ 4] + side * UI_POS_Y[this.board_style][ 2];
				if(dstPlayer.m_ShakeCnt  > 0)
				{
					Graph.DrawImage(imgIcon_shake_bbak, Graph.lcd_w - (UI_POS_X[this.board_style][3]) + 2 ,  By,
									1, 0, 0, 0, 2, 0, null);
					Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - UI_POS_X[this.board_style][3]  - 12, By + 2, 0,  dstPlayer.m_ShakeCnt, 0, 2, 0,false );
				}
				if(dstPlayer.m_PeeCnt > 0)
				{
					Graph.DrawImage(imgIcon_shake_bbak, Graph.lcd_w - (UI_POS_X[this.board_style][4]) +1 ,  By,
									2, 0, 0, 0, 2, 0, null);
					Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - UI_POS_X[this.board_style][4]  - 12, By + 2, 0,  dstPlayer.m_PeeCnt , 0, 2, 0,false );
				}
				if(dstPlayer.m_GoCnt > 0)
				{
					Graph.DrawImage(imgIcon_shake_bbak,   Graph.lcd_w - (UI_POS_X[this.board_style][5] ) +2 ,  By,
									0, 0, 0, 0, 2, 0, null);
					Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - UI_POS_X[this.board_style][5]  - 12, By + 2, 0,  dstPlayer.m_GoCnt, 0, 2, 0,false );

				}

				// The score is lifted 8 px per step of uiNumberChange[0].
				Graph.DrawNum(Applet.imgNumber_Large, Graph.lcd_w - (UI_POS_X[this.board_style][2]), Bx - ( (dstPlayer.uiNumberChange[0]) <<3),
						0,  dstPlayer.m_VScore, 2, 2, 0,false );
		}
	}

}
