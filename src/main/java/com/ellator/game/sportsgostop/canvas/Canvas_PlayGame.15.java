package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CLICKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.StandingChara;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
	/**
	 * Rows are indexed by board_style. Column 0 is the blanket's top y, column 1 its height, and
	 * column 0 also sets the first card row's y.
	 */
	public static short[][] BLANKET_RANGE_Y = 
	{
		{56, 268, 56, 100},
		{102, 376, 102, 220}
	};
	
	/**
	 * The blanket width for each board_style; SetPlayerCardView wraps a row once x passes it.
	 */
	public static short[] BLANKET_RANGE_X = {640, 480};
	
	public int m_GameFocus;
	public int m_GameFocus_tick;
	public int m_GameFocus_runState;
	
	public int dumy_x;
	
	public int board_style 		= 0;
	
	// check card
	public int storeCardCnt = 0;	
	public int[] storeCards = new int[52];

	public myImage[] imgTemp_play 	= new myImage[22];
	
	public int m_CurPlayer;
	public int m_PlayState;
	/**
	 * Index 0 is the hero and index 1 the opponent.
	 */
	public GamePlayer m_Player[] = new GamePlayer[2];
	
	public int m_PickupCount, keyStore, selectCardStore;
	public int m_delay_state_out;
	public int powerItemApply;
	public long storeScore;
	
	// board view
	public int clickCardCnt = 0;
	public CLICKCARD[] clickCards = new CLICKCARD[52];
	
	public boolean bViewBoard;
	
	// for card
	public BIG_CARD m_BigCard = new BIG_CARD();
	
	public void DrawUserCard(int player)
	{
		GamePlayer p = m_Player[player];
		
		int xpos, ypos, r_x, r_y;
		int cnt;
		
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 2;
		
		// draw backgound
		Graph.DrawImage(imgTemp_play[0], Graph.lcd_w, Graph.lcd_ch, 0, 0, 0, 2, 1, 0, null);
		
		// one row per card category
		r_x = Graph.lcd_w - 715;
		r_y = Graph.lcd_ch - 240;
		
		for(int i=0; i<4; i++)
		{
			ypos = r_y + (i < 3 ? 42 : 90);
			xpos = r_x + cons.card_width_half;
						
			if(i == 0)
			{
				cnt = p.GetCardCount(5);
				
				int step = cons.card_width + 3;
				
				for(int a=0; a<5; ++a)
				{
					// A value of 100 ends each card list, so only the slots before the first 100
					// are drawn.
					if(p.m_GetCard_gwang[a] == 100)
					{	
						break;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_GetCard_gwang[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}				
			}
			else if(i == 1)
			{				
				cnt = p.GetCardCount(6);
				
				int step;
				
				if(cnt < 8)
				{
					step = cons.card_width + 3;
				}
				else
				{
					// One extra slot is counted before dividing so the last card does not end
					// flush with the 380 px edge; for example, 9 cards gives 380 / 10 = 38 per
					// step. cnt is at least 8 here, so the division never sees zero.
					++cnt;
					
					step = 380 / cnt;
				}
				
				for(int a=0; a<9; ++a)
				{
					if(p.m_Sort_GetCard_10[a] == 100)
					{
						break;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_Sort_GetCard_10[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}
			}
			else if(i == 2)
			{				
				cnt = p.GetCardCount(7);
				
				int step;
				
				if(cnt < 8)
				{
					step = cons.card_width + 3;
				}
				else
				{
					// Same spacing rule as the ten-point row: with cnt at least 8, 11 cards step
					// 380 / 12 = 31.
					++cnt;
					
					step = 380 / cnt;
				}
				
				for(int a=0; a<10; ++a)
				{
					if(p.m_Sort_GetCard_tti[a] == 100)
					{
						break;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_Sort_GetCard_tti[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}
			}
			else
			{
				ypos -= 40;
				
				cnt = p.GetCardCount(8);
				
				int step;
				
				cnt = p.GetPeeCardCount();
				
				if(cnt < 15)
				{
					step = cons.card_width + 3;
				}
				else
				{
					// Pee cards fill two rows, so the spacing is based on cards per row rounded
					// up; for example, 20 cards gives 10 per row and a step of 380 / 10 = 38.
					step = 380/((cnt + 1) >> 1);
				}
				
				for(int a=0; a<28; ++a)
				{
					if(p.m_GetCard_pee[a] == 100)
					{
						break;
					}
					
					// second row for the other half
					if(a == (cnt >> 1))
					{
						ypos += cons.card_height + 10;
						
						xpos = r_x + cons.card_width_half;
					}
					
					DrawBackCard(
							xpos,
							ypos,
							0,
							p.m_GetCard_pee[a],
							0, 0, 0, 0, false
						);
					
					xpos += step;
				}
			}
			
			// Each category row sits 95 px below the previous one. The pee rows start only 50 px
			// into their band because of the earlier -40.
			r_y += 95;
		}
		
		// draw name tag 
		PixelOp.set(Applet.gPixelOp, 1, 100, player == 0 ? -16776961L : -65536L);
		Graph.FillRect_Ex(Graph.lcd_w - 359, player == 0 ? Graph.lcd_h-4 : 6, 92, 46, 0, (player == 0 ? 2 : 0), 0, Applet.gPixelOp);
		
		// draw charater
		xpos = Graph.lcd_w-130;
		ypos = 360;
		
		if(Applet.move_tick < 0 && Applet.moveValue == 12)
		{
			// move_tick is negative here, so the shift multiplies it by 4 and the subtraction
			// moves the character down; for example, -5 gives y 380.
			ypos -= (Applet.move_tick << 2);
		}
		
		CharacterManager.Draw_direct(p.gameCha.cha_kind,
			xpos, ypos, 0, 
			0, 0
		);
		
		PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
		Graph.FillRect_Ex(Graph.lcd_w, Graph.lcd_ch + 4, 255, 32, 2, 1, 0, Applet.gPixelOp);
		
		Applet.DrawLargyShadowString(
				Graph.lcd_w - 2, Graph.lcd_ch + 6,
				2, 1,
				-1L, 0L, 
				CharacterManager.chara_name[p.gameCha.cha_kind]
			);
		
		// draw icb
		Graph.DrawImage(imgTemp_play[1], Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 0, null);
		Graph.DrawImage(imgTemp_play[2], Graph.lcd_w - 210, Graph.lcd_h - 170, 0, CharacterManager.chara_nation[p.gameCha.cha_kind], 0, 1, 1, 0, null);
		
		// DRAW MONEY
		long go_money;
		
		// Player 0's money comes from the hero data; the other player's comes from its own
		// character info.
		if(player == 0)
		{
			go_money = CharacterManager.heroData.m_money;
		}
		else
		{
			go_money = p.gameCha.charInfo.m_money;
		}
		
		int extend;
		
		// Money of 10^16 or more shifts every frame sprite index by one.
		if(go_money >= 10000000000000000L)
		{
			extend = 1;
		}
		else
		{
			extend = 0;
		}
		
		for(int i=0; i<4; ++i)
		{
			Graph.DrawImage(imgTemp_play[5], Graph.lcd_w - 45, Graph.lcd_h- 15- i * 28, extend + i, 0, 0, 0, 2, 0, null);
		}
					
		Applet.DrawMoneyVirt45(
				go_money, 
				Graph.lcd_w - 60, Graph.lcd_h - 15,
				28, Applet.imgNumber_Money_Middle, 0
			);
		
        // draw score and counts
        Graph.DrawNum(Applet.imgNumber_Large, Graph.lcd_w - 60, Graph.lcd_h - 167, 0, p.m_VScore, 2, 2, 0, false);
        
        Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - 98, Graph.lcd_h - 146,
        		0, p.m_ShakeCnt, 0, 2, 0, false
        	);
		
		Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - 60, Graph.lcd_h - 146,
				0, p.m_PeeCnt, 0, 2, 0, false
			);
		
		Graph.DrawNum(Applet.imgNumber_Small, Graph.lcd_w - 135, Graph.lcd_h - 146,		
				0, p.m_GoCnt, 0, 2, 0, false
			);
	}
	
	public void DrawPlayerCardView(int swap_value)
	{
		// The slide-in offset comes from tick: 0 gives -600, 1 gives -400, 2 gives -200 and 3 or
		// more gives 0, so the cards settle three frames after SetPlayerCardView resets tick.
		int swap_card = -((3-(tick > 3 ? 3 : tick)) * 200);
		
		// draw attach object
		PixelOp.set(Applet.gPixelOp, 1, 220, -16777216L);
		
		Graph.FillRect_Ex(
				0, 
				BLANKET_RANGE_Y[board_style][0],
				BLANKET_RANGE_X[board_style],
				BLANKET_RANGE_Y[board_style][1],
				0, 0, 0, Applet.gPixelOp
			);
		
		
		for(int i=0; i<clickCardCnt; ++i)
		{
			DrawBackCard(
				clickCards[i].x + swap_card,
				clickCards[i].y + 0,
				0,
				clickCards[i].cardIdx,
				0, 0, 0, 0, false
			);
		      
			// Only the first two stored cards get the highlight, and it is drawn at the final
			// position without the slide-in offset.
			if(clickCards[i].cardIdx == storeCards[0] || clickCards[i].cardIdx == storeCards[1])
			{
				Graph.DrawImageScale(Applet.imgLightRect, clickCards[i].x, clickCards[i].y, 0, 0, 0, 105, 110, 1, 1, 0, 0, null);
			}
		}
	}
	
	public void SetPlayerCardView(int player)
	{
		GamePlayer p = m_Player[player];
				
		int _x_s = cons.card_width;
		int _y_s = BLANKET_RANGE_Y[board_style][0] + cons.card_height_half + 10;
		int _x = _x_s;

		int _x_step;
		int _y_step;

		if(board_style == 0)
		{
			_x_step = cons.card_width + 5;
			_y_step = cons.card_height + 10;
		}
		else
		{
			_x_step = cons.card_width + 5;
			_y_step = cons.card_height + 10;
		}
		
		clickCardCnt = 0;
		
		for(int i=0; i<4; ++i)
		{
			if(i == 0)
			{
				for(int a=0; a<5; ++a)
				{
					if(p.m_GetCard_gwang[a] == 100)
					{
						break;
					}
					
					// The wrap is checked before placing a card, so a card may sit at x equal to
					// the blanket width. The half-card gap added between categories can also
					// trigger a wrap on the next card.
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					// The four lists hold at most 5 + 9 + 10 + 28 = 52 cards, which matches the 52
					// clickCards slots.
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 0;
					clickCards[clickCardCnt++].cardIdx = p.m_GetCard_gwang[a];
					
					_x += _x_step;
				}				
			}
			else if(i == 1)
			{				
				for(int a=0; a<9; ++a)
				{
					if(p.m_Sort_GetCard_10[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 1;
					clickCards[clickCardCnt++].cardIdx = p.m_Sort_GetCard_10[a];
					
					_x += _x_step;
				}
			}
			else if(i == 2)
			{				
				for(int a=0; a<10; ++a)
				{
					if(p.m_Sort_GetCard_tti[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 2;
					clickCards[clickCardCnt++].cardIdx = p.m_Sort_GetCard_tti[a];
					
					_x += _x_step;
				}
			}
			else
			{
				for(int a=0; a<28; ++a)
				{
					if(p.m_GetCard_pee[a] == 100)
					{
						break;
					}
					
					if(_x > BLANKET_RANGE_X[board_style])
					{
						_x = _x_s;
						_y_s += _y_step;
					}
					
					clickCards[clickCardCnt].x = _x;
					clickCards[clickCardCnt].y = _y_s;
					clickCards[clickCardCnt].cardCat = 3;
					clickCards[clickCardCnt++].cardIdx = p.m_GetCard_pee[a];
					
					_x += _x_step;
				}
			}
			
			_x += cons.card_width_half;
		}
		
		// Resetting tick restarts the slide-in in DrawPlayerCardView.
		tick = 0;
		
		storeCardCnt = 0;
		
		// Clears the stored selections that DrawPlayerCardView compares against to choose which
		// cards get the highlight frame.
		ClbUtil.memset(storeCards, -1, 0, 3);
	}

	public void DrawPlayLoop()
	{
		switch(m_GameFocus)
		{
			case 0:
				
				DrawPlay();
				
				break;
				
			case 1:
			case 2:
				
				// Focus 1 and 2 show the captured cards of player 0 and player 1.
				DrawUserCard(m_GameFocus-1);
				
				break;
				
			// Focus 4 draws the skill box over the normal play screen, using the focus tick.
			case 4:
				
				DrawPlay();
				
				Applet.skillBox.paint(m_GameFocus_tick, 0);
				
				break;
		}
	}
	
	public void DrawMainLoop()
	{
		// bottom
		BC_DrawBack();
		BC_DrawUi();
		
		// piecegage
		DrawPushDrawGage();
		
		// player piece
		PY_DrawComCard();
		PY_DrawMyCard();
		
		// top
		BC_DrawBackObject();
		
		// other
		DrawThrowCard();
	}
	
	public void DrawPlay()
	{
		DrawMainLoop();

		switch(m_PlayState)
		{
			case 50:
			case 51:
			case 52:
			case 53:
		    	
		    	// The two-choice message is hidden while the board is being viewed.
		    	if(!bViewBoard)
		    	{
	    			DrawOneOfTwoMessage();
		    	}
		    	
		    	break;
		    
		    case 6:
		    case 10:
		    case 95:
		    case 104:
		    case 40:
		    case 41:
		    	
		    	// A negative m_PickupCount means there is no pickup card to draw.
		    	if(m_PickupCount >= 0)
				{
		    		DrawPickupCard();
				}
		    	
		    	break;
		}
		
		if(powerItemApply != -1)
		{
			PowerItemDraw();
		}
		
		EVE_Draw();
		
		if(m_BigCard.throwHand_tick > 0)
		{
			// The hand moves 6 fixed-point vector units per frame and is drawn until
			// throwHand_tick counts down to zero.
			m_BigCard.throwHand_cur_x += cons.UNFIX(m_BigCard.throwHand_vec2.x * 6);
			m_BigCard.throwHand_cur_y += cons.UNFIX(m_BigCard.throwHand_vec2.y * 6);
		
			Applet.DrawPlayerHand(
					m_BigCard.throwHand_cur_x,
					m_BigCard.throwHand_cur_y,
					5,
					m_CurPlayer,
					100, 2,
					(m_BigCard.throwHand_tick << 3)
				);
			
			--m_BigCard.throwHand_tick;
		}
	}

	public void DrawOneOfTwoMessage()
	{
		// c_tick cycles 0..9. The left choice pulses in ticks 0..4 and the right choice in ticks
		// 5..9.
		int c_tick = tick % 10;
		
		// After a choice is made, the chosen side (keyStore 14 is left, 15 is right) blinks on
		// even values of m_delay_state_out.
		boolean highTick = m_delay_state_out % 2 == 0;
			
		PixelOp.set(Applet.gPixelOp, 1, 60, -16777216L);
		
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		
		int xpos;
		
		if(m_PlayState == 50)
		{
			xpos = Graph.lcd_cw;
			
			Graph.SetColor(-16777216);
			
			Graph.FillRect(0, Graph.lcd_h, 173, 135, 0, 2);
			Graph.FillRect(0, 0, 173, 135, 0, 0);
			
			Graph.DrawImage(imgTemp_play[3], 0, Graph.lcd_h, 0, 0, 0, 0, 2, 0, null);
			Graph.DrawImage(imgTemp_play[3], 0, 0, 0, 0, 0, 0, 2, 2, null);
			
			Graph.DrawImage(imgTemp_play[5], 80, Graph.lcd_h-142, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgTemp_play[5], 80, 142, 0, 0, 0, 1, 1, 0, null);
			
			boolean abc1 = CharacterManager.heroData.m_money >= 10000000000000000L;
			
			for(int i=0; i<4; ++i)
			{
				Graph.DrawImage(imgTemp_play[4], 120, Graph.lcd_h- 10- i * 28, (abc1 ? 1 : 0) + i, 0, 0, 0, 2, 0, null);
			}
						
			Applet.DrawMoneyVirt45(
					CharacterManager.heroData.m_money, 
					110, Graph.lcd_h - 10,
					28, Applet.imgNumber_Money_Middle, 0
				);
			
			boolean abc2 = m_Player[1].gameCha.charInfo.m_money >= 10000000000000000L;
			
			for(int i=0; i<4; ++i)
			{
				Graph.DrawImage(imgTemp_play[4], 120, 120 - i * 28, (abc2 ? 1 : 0) + i, 0, 0, 0, 2, 0, null);
			}
						
			Applet.DrawMoneyVirt45(
					m_Player[1].gameCha.charInfo.m_money, 
					110, 120,
					28, Applet.imgNumber_Money_Middle, 0
				);
			
			StandingChara sc = CharacterManager.pChar_hero.charData;
			
			int ofs_y = Graph.lcd_ch - 20;
			
			int ofs_x1 = xpos - (int)(120 * Applet.ratio_lcd) - (c_tick < 5 ? c_tick << 1 : 0);
			int ofs_x2 = xpos + (int)(120 * Applet.ratio_lcd) + (c_tick >= 5 ? (c_tick - 5) << 1 : 0);
			
			if(m_delay_state_out == 0 || (keyStore == 14 && highTick))
			{
				if(c_tick < 5)
				{
					// The effect strength rises with c_tick, from 0 to 32, in the first half of
					// each 10-tick cycle.
					PixelOp.set(Applet.gPixelOp, 4, c_tick * 8, -1L);
				}
				else
				{
					// gPixelOp is shared, so the effect is switched off explicitly; otherwise the
					// setting from the earlier draw would carry over to this one.
					Applet.gPixelOp.kind = 0;
				}
				
				Graph.DrawImage(imgTemp_play[1], ofs_x1, ofs_y, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
				Graph.DrawImage(imgTemp_play[2], ofs_x1+ 30, ofs_y + 115, 0, 0, 0, 1, 2, 0, Applet.gPixelOp);
			}
			
			if(m_delay_state_out == 0 || (keyStore == 15 && highTick))
			{
				if(c_tick >= 5)
				{
					PixelOp.set(Applet.gPixelOp, 4, (c_tick - 5) * 8, -1L);
				}
				else
				{
					Applet.gPixelOp.kind = 0;
				}
				
				Graph.DrawImage(imgTemp_play[1], ofs_x2, ofs_y, 0, 1, 0, 1, 1, 0, Applet.gPixelOp);
				Graph.DrawImage(imgTemp_play[2], ofs_x2 - 15, ofs_y + 115, 0, 1, 0, 1, 2, 0, Applet.gPixelOp);
			}
			
			if(m_delay_state_out == 0)
			{
				// bottom back
				PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
				Graph.FillRect_Ex(xpos, ofs_y + 190, 400, 40, 1, 2, 0, Applet.gPixelOp);
				
				Applet.DrawMoneyString(
						storeScore, xpos, ofs_y + 182,
						1, 2, 0, 0L, 255, Applet.imgNumber_Middle, Applet.imgMoneyString
					);
			}
		}
		else
		{
			int ofs_x, ofs_g2, ofs_g1;
			
			xpos = dumy_x;
			
			// The horizontal spread and card offsets depend on lcd_kind; every kind other than 0
			// and 2 uses the middle values.
			if(Applet.lcd_kind == 0)
			{
				ofs_x = 80;
				ofs_g1 = 15;
				ofs_g2 = 5;
			}
			else if(Applet.lcd_kind == 2)
			{
				ofs_x = 160;
				ofs_g1 = 30;
				ofs_g2 = 5;
			}
			else
			{
				ofs_x = 120;
				ofs_g1 = -20;
				ofs_g2 = 5;
			}
			
			int ofs_y = Graph.lcd_ch - 20;
			
			int ofs_x1 = xpos - ofs_x - ((c_tick < 5 ? c_tick : 0) << 1);
			int ofs_x2 = xpos + ofs_x + ((c_tick >= 5 ? (c_tick - 5) : 0) << 1);
			
			if(m_delay_state_out == 0 || (keyStore == 14 && highTick))
				Graph.DrawImage(imgTemp_play[1], ofs_x1, ofs_y, 0, 0, 0, 1, 1, 0, null);
			
			if(m_delay_state_out == 0 || (keyStore == 15 && highTick))
				Graph.DrawImage(imgTemp_play[1], ofs_x2, ofs_y, 0, 1, 0, 1, 1, 0, null);
			
			if(m_PlayState == 53)
			{
				if(m_delay_state_out == 0 || (keyStore == 14 && highTick))
					Graph.DrawImage(imgTemp_play[2], ofs_x1 - ofs_g1, ofs_y - ofs_g2, 0, 0, 0, 1, 1, 0, null);
				
				if(m_delay_state_out == 0 || (keyStore == 15 && highTick))
					Graph.DrawImage(imgTemp_play[2], ofs_x2 + ofs_g1, ofs_y - ofs_g2, 1, 0, 0, 1, 1, 0, null);
			}
			else
			{
				if(m_delay_state_out == 0)
				{
					DrawBigCard(
							ofs_x1 - ofs_g1, ofs_y - ofs_g2, 
							0, m_Player[m_CurPlayer].m_ChoCard[0], 0, 0, 0, 0, false
					);
					
					DrawBigCard(
							ofs_x2 + ofs_g1, ofs_y - ofs_g2, 
							0, m_Player[m_CurPlayer].m_ChoCard[1], 0, 0, 0, 0, true
					);
				}
				else if(highTick)
				{
					if(keyStore == 14)
					{
						DrawBigCard(
								ofs_x1 - ofs_g1, ofs_y - ofs_g2, 
								0, selectCardStore, 0, 0, 0, 0, true
						);
					}
					else
					{
						DrawBigCard(
								ofs_x2 + ofs_g1, ofs_y - ofs_g2, 
								0, selectCardStore, 0, 0, 0, 0, true
						);
					}
				}
			}
		}
		
		// xpos is either the screen centre (state 50) or dumy_x, so this image follows the same
		// column as the choices above.
		Graph.DrawImage(imgTemp_play[0], xpos, Graph.lcd_h - (int)(30 * Applet.ratio_lcd), 0, 0, 0, 1, 1, 0, null);
	}
	
	public void DrawRectBackCard(
			int x, int y,
			int shadow,
			int cardCat,
			int dot_tick,
			int dot_shape,
			int dot_color1, int dot_color2,
			boolean deco,
			boolean drawRect,
			long rectColor
		)
	{
		DrawBackCard(x, y, shadow, cardCat, dot_tick, dot_shape, dot_color1, dot_color2, deco);
		
		// The outline is drawn only for cards without a shadow.
		if(drawRect && shadow == 0)
		{
			Graph.SetColor(rectColor);
			Graph.DrawRect(x, y, cons.card_width, cons.card_height, 1, 1);
		}
	}
};
