package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbUtil;

public class  Canvas_PlayGame  extends ClbCanvas
{

	//###############################################################
	//######################  var for Card  #########################
	//###############################################################
	
	private static int CARD_START_X = 5;
	
	//# 더미 카드 위치
	public int dumy_x;
	public int dumy_y;
	
	//# 보유 카드 시작 위치
	public int hasCardPosX;
	public int hasCardPosY;
	
	public int m_CardCur;
	
	public int m_CurPlayer;
	
	public int [] QY				= new int[30];
	
	public int board_style				= 0;
	
	/**
	 * Only indices 0 and 1 exist here. In the start and end index arguments below, 2 means the
	 * dummy pile and 3 means a floor slot in m_BCard, so neither may index this array.
	 */
	public GamePlayer[] m_Player		= new GamePlayer[2];
	
	public BACKCARD[] m_BCard			= new BACKCARD[12];
	
	//# Big카드(움직이는 카드)
	public BIG_CARD m_BigCard 		 	= new BIG_CARD();
	
	
	//# Big카드 움직임 설정
	public void SetBigCard_Move(int cardNo,
			      int startIdx, int endIdx,
			      int beforeAlign, int curAlign)
	{
		
		//###################
		//	StartPos
		//###################
		int SPosX, SPosY;
		
		//## Dumy카드
		if(startIdx==2)
		{
			// Both ends of a move use this dummy-pile offset, and it shrinks as m_CardCur grows.
			// For example, m_CardCur 40 gives (60-40)/2 = 10, so the card sits 10 pixels left of
			// and above dumy_x, dumy_y.
			int mCardSز= (60-m_CardCur)/2;
			SPosX		= dumy_x - mCardSز;
			SPosY		= dumy_y - mCardSز;
		}
		//## 바닥 카드 위치
		else if(startIdx==3)
		{
			SPosX		= m_BCard[beforeAlign].x;
			SPosY		= m_BCard[beforeAlign].y;
		}
		else if (board_style!=0 && startIdx!=1)
		{
			int x = hasCardPosX + cons.bigCard_width_half;
			int y = hasCardPosY + cons.bigCard_height_half;
			int width;
			
			if(Applet.lcd_kind==0)
			{
				width= (cons.bigCard_width+5);
				if(m_Player[startIdx].m_CardCount>6)
				{
					// Two-row grid. Columns are (count+1)>>1, and the row width is shared among
					// them, capped at bigCard_width+5. For example, 9 cards give 5 columns and
					// 155/5 = 31 pixels each. Up to 6 cards always use the capped width.
					width = 155/((m_Player[startIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else if(Applet.lcd_kind == 2)
			{
				width = (cons.bigCard_width+5);
				if(m_Player[startIdx].m_CardCount>6)
				{
					width = 310/((m_Player[startIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else
			{
				width= (cons.bigCard_width+5);
				if(m_Player[startIdx].m_CardCount>6)
				{
					width = 260/((m_Player[startIdx].m_CardCount+1)>>1);
					if(width >(cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			
			// Column is the position modulo the column count, and row is the position divided by
			// it. Rows step by bigCard_height-25, so the second row overlaps the first.
			SPosX	=  x + (beforeAlign%((m_Player[startIdx].m_CardCount+1)>>1))*width;
			SPosY	=  y +(beforeAlign/((m_Player[startIdx].m_CardCount+1)>>1))*(cons.bigCard_height-25);
		}
		//## 한 줄 배치
		else
		{
			int x = CARD_START_X + cons.bigCard_width_half;
			int width;
			if(Applet.lcd_kind==0)
			{
				// Single-row spacing narrows as the hand grows so more cards fit across. For
				// example, on lcd_kind 0, 10 or more cards step by bigCard_width-9.
				if(m_Player[startIdx].m_CardCount<8)
					width = cons.bigCard_width+4;
				else if(m_Player[startIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[startIdx].m_CardCount==9)
					width = cons.bigCard_width - 5;
				else
					width = (cons.bigCard_width-9);
			}
			else if (Applet.lcd_kind==2)
			{
				if(m_Player[startIdx].m_CardCount<8)
					width = cons.bigCard_width+8;
				else if(m_Player[startIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[startIdx].m_CardCount==9)
					width = cons.bigCard_width -10;
				else
					width = (cons.bigCard_width-18);
			}
			else
			{
				if(m_Player[startIdx].m_CardCount<10)
					width = cons.bigCard_width+4;
				else
					width = (cons.bigCard_width-3);
			}
		
			SPosX 	= x + beforeAlign*width;
			// Player 0's row sits at QY[3] plus half a card height. Player 1's row centre sits
			// half a card above y 0, so its cards start partly off the top edge.
			SPosY	= ((startIdx==0) ?(QY[3]+cons.bigCard_height_half) :((startIdx==1) ?-cons.bigCard_height_half :0));
		}
		
		
		
		//###################
		//	EndPos
		//###################
		int EPosX, EPosY;
		
		//## Dumy카드
		if(endIdx==2)
		{
			int mCardSز= (60-m_CardCur)/2;
			EPosX		= dumy_x - mCardSز;
			EPosY		= dumy_y - mCardSز;
		}
		//## 바닥 카드 위치
		else if(endIdx==3)
		{
			EPosX		= m_BCard[curAlign].x;
			EPosY		= m_BCard[curAlign].y;
		}
		else if (board_style!=0 && endIdx!=1)
		{
			int x = hasCardPosX + cons.bigCard_width_half;
			int y = hasCardPosY + cons.bigCard_height_half;
			int width;
			if(Applet.lcd_kind==0)
			{
				width= (cons.bigCard_width+5);
				if(m_Player[endIdx].m_CardCount>6)
				{
					width = 155/((m_Player[endIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else if(Applet.lcd_kind == 2)
			{
				width = (cons.bigCard_width+5);
				if(m_Player[endIdx].m_CardCount>6)
				{
					width = 310/((m_Player[endIdx].m_CardCount+1)>>1);
					if(width > (cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			else
			{
				width= (cons.bigCard_width+5);
				if(m_Player[endIdx].m_CardCount>6)
				{
					width = 260/((m_Player[endIdx].m_CardCount+1)>>1);
					if(width >(cons.bigCard_width+5))
						width = cons.bigCard_width+5;
				}					
			}
			
			EPosX	=  x + (beforeAlign%((m_Player[endIdx].m_CardCount+1)>>1))*width;
			EPosY	=  y +(beforeAlign/((m_Player[endIdx].m_CardCount+1)>>1))*(cons.bigCard_height-25);
		
		}
		else
		{
			int x = CARD_START_X + cons.bigCard_width_half;
			int width;
			if(Applet.lcd_kind==0)
			{
				if(m_Player[endIdx].m_CardCount<8)
					width = (cons.bigCard_width+4);
				else if(m_Player[endIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[endIdx].m_CardCount==9)
					width = cons.bigCard_width - 5;
				else
					width = (cons.bigCard_width-9);
			}
			else if (Applet.lcd_kind==2)
			{
				if(m_Player[endIdx].m_CardCount<8)
					width = cons.bigCard_width+8;
				else if(m_Player[endIdx].m_CardCount==8)
					width = cons.bigCard_width;
				else if(m_Player[endIdx].m_CardCount==9)
					width = cons.bigCard_width -10;
				else
					width = (cons.bigCard_width-18);
			}
			else
			{
				if(m_Player[endIdx].m_CardCount<10)
					width = cons.bigCard_width+4;
				else
					width = (cons.bigCard_width-3);
			}
			// This single-row end position uses curAlign, while the two-row branch above it uses
			// beforeAlign.
			EPosX 	= x + width*curAlign;
			EPosY	= ((endIdx==0) ?(QY[3]+cons.bigCard_height_half) :((endIdx==1) ?-cons.bigCard_height_half :0));
		
		}
		
		
		
		//###################
		//	ImgIdx
		//###################
		//## 플레이어 0에서 출발할 때만 앞면, 그 외에는 뒷면(53)
		m_BigCard.SetCard(SPosX, SPosY, cardNo, (startIdx==0) ?cardImgIdx[cardNo] :cardImgIdx[53], -1, EPosX, EPosY, 512, m_CurPlayer, startIdx);
	}
	
	/**
	 * Starts a card animation, and style selects the path. 128 moves a card from the dummy pile to
	 * a hand slot, 64 from the dummy pile to (0,0), and 256 from the dummy pile to a floor slot
	 * (sIdx 2) or a hand slot. Any other style throws a card from the dummy pile or a hand onto
	 * the floor, or to the eaten-card area.
	 */
	public void SetBigCard(int cardNo, int Align, int sIdx, int style)
	{
		// At most five moving cards at once. A request made while five are active is dropped
		// without any animation.
		if(m_BigCard.mCnt>=5) return;
		int mCardSز;
		// Null for sIdx 2 and above. Every branch that reads gamePlayer, including the hand layout
		// and the throw path, needs sIdx 0 or 1.
		GamePlayer gamePlayer = (sIdx<2) ?m_Player[sIdx] :null;
		
		
		//# 더미 -> 플레이어 패 위치
		//## 모두 카드 중심축 기준..
		if(style==128)
		{
			int SPosX,SPosY,EPosX,EPosY;
			mCardSز= (60-m_CardCur)/2;
			SPosX= dumy_x - mCardSز;
			SPosY= dumy_y - mCardSز;
			
			if (board_style!=0 && sIdx!=1)
			{
				int x = hasCardPosX + cons.bigCard_width_half;
				int y = hasCardPosY + cons.bigCard_height_half;
				int width;
				if(Applet.lcd_kind==0)
				{	
					width = (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 155/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else if(Applet.lcd_kind == 2)
				{
					width = (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 310/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else
				{
					width= (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{
						width = 260/((gamePlayer.m_CardCount+1)>>1);
						if(width >(cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				
				EPosX	=  x + (Align%((gamePlayer.m_CardCount+1)>>1))*width;
				EPosY	=  y +(Align/((gamePlayer.m_CardCount+1)>>1))*(cons.bigCard_height-25);
			}
			else
			{
				int width;
				int x = CARD_START_X + cons.bigCard_width_half;
				if(Applet.lcd_kind==0)
				{
					if(gamePlayer.m_CardCount<8)
						width = (cons.bigCard_width+4);
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-5;
					else
						width = (cons.bigCard_width-9);
				}
				else if (Applet.lcd_kind==2)
				{
					if(gamePlayer.m_CardCount<8)
						width = cons.bigCard_width+8;
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-10;
					else
						width = (cons.bigCard_width-18);
				}
				else
				{
					// Here 10 or more cards step by bigCard_width, not bigCard_width-3 as in
					// SetBigCard_Move.
					if(gamePlayer.m_CardCount<10)
						width = cons.bigCard_width+4;
					else
						width = cons.bigCard_width;
				}
				
				
				EPosX 	= x + width*Align;
				EPosY	= ((sIdx==0) ?(QY[3]+cons.bigCard_height_half) :((sIdx==1) ?-cons.bigCard_height_half :0));
			}
			
			m_BigCard.SetCard(SPosX, SPosY, cardNo, cardImgIdx[cardNo], Align, EPosX, EPosY, style, m_CurPlayer, 2);
		}
		//# 더미 위치에서 (0,0)으로
		else if(style==64)
		{
			int SPosX,SPosY;
			mCardSز= (60-m_CardCur)/2;
			SPosX= dumy_x - mCardSز;
			SPosY= dumy_y - mCardSز;
			
			m_BigCard.SetCard(SPosX, SPosY, cardNo, cardImgIdx[cardNo], Align, 0, 0, style, m_CurPlayer, 2);
		}
		//# 더미 -> 바닥 카드 또는 플레이어 패 위치
		//## 모두 카드 중심축 기준..
		else if(style==256)
		{
			int SPosX,SPosY,EPosX,EPosY;
			mCardSز= (60-m_CardCur)/2;
			SPosX= dumy_x - mCardSز;
			SPosY= dumy_y - mCardSز;
			
			if(sIdx==2)
			{
				EPosX = m_BCard[Align].x;
				EPosY = m_BCard[Align].y;
			}
			else if (board_style!=0 && sIdx!=1)
			{
				int x = hasCardPosX + cons.bigCard_width_half;
				int y = hasCardPosY + cons.bigCard_height_half;
				int width;
				
				if(Applet.lcd_kind==0)
				{					
					width= (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 155/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else if(Applet.lcd_kind == 2)
				{
					width = (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{	
						width = 310/((gamePlayer.m_CardCount+1)>>1);
						if(width > (cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				else
				{
					width= (cons.bigCard_width+5);
					if(gamePlayer.m_CardCount>6)
					{
						width = 260/((gamePlayer.m_CardCount+1)>>1);
						if(width >(cons.bigCard_width+5))
							width = cons.bigCard_width+5;
					}					
				}
				
				EPosX	=  x + (Align%((gamePlayer.m_CardCount+1)>>1))*width;
				EPosY	=  y +(Align/((gamePlayer.m_CardCount+1)>>1))*(cons.bigCard_height-25);
			}
			else
			{
				int width;
				
				int x = CARD_START_X + cons.bigCard_width_half;
				if(Applet.lcd_kind==0)
				{
					if(gamePlayer.m_CardCount<8)
						width = (cons.bigCard_width+4);
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-5;
					else
						width = (cons.bigCard_width-9);
				}
				else if (Applet.lcd_kind==2)
				{
					if(gamePlayer.m_CardCount<8)
						width = cons.bigCard_width+8;
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-10;
					else
						width = (cons.bigCard_width-18);
				}
				else
				{
					if(gamePlayer.m_CardCount<10)
						width = cons.bigCard_width+4;
					else
						width = cons.bigCard_width;
				}
				
				
				EPosX 	= x + width*Align;
				EPosY	= ((sIdx==0) ?(QY[3]+cons.bigCard_height_half) :((sIdx==1) ?-cons.bigCard_height_half :0));
			}
			
			// Player 1's card travels face down using image 53. sIdx is also passed where the
			// other paths pass m_CurPlayer.
			m_BigCard.SetCard(SPosX, SPosY, cardNo, (sIdx!=1) ?cardImgIdx[cardNo] :cardImgIdx[53], Align, EPosX, EPosY, style, sIdx, sIdx);
		
		
		}
		//# 던지는 카드
		//## 시작: 더미(sIdx==2) 또는 플레이어 패 위치
		//## 끝: 바닥 카드 또는 먹은 카드 위치
		else 
		{
			int desPosX, desPosY, underPosX, underPosY;
			
			// Only a card thrown from a hand is recorded with SetThrowCard, after its start
			// position is taken. A card from the dummy pile is not recorded.
			if( sIdx==2)
			{
				mCardSز= (60-m_CardCur)/2;
				underPosX = dumy_x - mCardSز;
				underPosY = dumy_y - mCardSز;
			}
			else
			{
				if (board_style!=0 && sIdx!=1)
				{
					int x = hasCardPosX + cons.bigCard_width_half;
					int y = hasCardPosY + cons.bigCard_height_half;
					int width;
					if(Applet.lcd_kind==0)
					{	
						width = (cons.bigCard_width+5);
						if(gamePlayer.m_CardCount>6)
						{	
							width = 155/((gamePlayer.m_CardCount+1)>>1);
							if(width > (cons.bigCard_width+5))
								width = cons.bigCard_width+5;
						}					
					}
					else if(Applet.lcd_kind == 2)
					{
						width = (cons.bigCard_width+5);
						if(gamePlayer.m_CardCount>6)
						{	
							width = 310/((gamePlayer.m_CardCount+1)>>1);
							if(width > (cons.bigCard_width+5))
								width = cons.bigCard_width+5;
						}					
					}
					else
					{
						width= (cons.bigCard_width+5);
						if(gamePlayer.m_CardCount>6)
						{
							width = 260/((gamePlayer.m_CardCount+1)>>1);
							if(width >(cons.bigCard_width+5))
								width = cons.bigCard_width+5;
						}					
					}
					
					// The start slot comes from the card's current order in the hand, not from
					// Align.
					underPosX	=  x + (gamePlayer.GetCardOrder(cardNo)%((gamePlayer.m_CardCount+1)>>1))*width;
					underPosY	=  (gamePlayer.GetCardOrder(cardNo)/((gamePlayer.m_CardCount+1)>>1))*(cons.bigCard_height-25)
					 + y;
				}else
				{
					int half   = gamePlayer.GetCardOrder(cardNo);
					int x = CARD_START_X + cons.bigCard_width_half;
					
					int width;
					if(Applet.lcd_kind==0)
					{
						if(gamePlayer.m_CardCount<8)
						width = cons.bigCard_width+4;
					else if(gamePlayer.m_CardCount==8)
						width = cons.bigCard_width;
					else if(gamePlayer.m_CardCount==9)
						width = cons.bigCard_width-5;
					else
						width = (cons.bigCard_width-9);
					}
					else if(Applet.lcd_kind==2)
					{
						if(gamePlayer.m_CardCount<8)
							width = cons.bigCard_width+8;
						else if(gamePlayer.m_CardCount==8)
							width = cons.bigCard_width;
						else if(gamePlayer.m_CardCount==9)
							width = cons.bigCard_width-10;
						else
							width = (cons.bigCard_width-18);
					}
					else
					{
						if(gamePlayer.m_CardCount<10)
							width = cons.bigCard_width+4;
						else
							width = cons.bigCard_width;
					}
					underPosX 	= x + width*half;
					// In this throw path player 1 starts at y 10, not at the negative half height
					// used by the other paths.
					underPosY	= ((sIdx==0) ?(QY[3]+cons.bigCard_height_half) :((sIdx==1) ?10 :0));
				}
				
				//## 던져진 카드 리스트에 추가
				gamePlayer.SetThrowCard(cardNo);
			}
			
			
			//# 바닥 카드 위치로
			if(Align>=0)
			{
				// A card thrown from a hand onto a slot whose first card is not 100 gets a small
				// random offset from ClbUtil.Rand(10)-5, so stacked cards do not hide each other
				// exactly. Cards from the dummy pile always land exactly on the slot.
				if(sIdx!=2 && m_BCard[Align].backCard[0].card!=100)
				{
					desPosX = m_BCard[Align].x + ClbUtil.Rand(10)-5;
					desPosY = m_BCard[Align].y + ClbUtil.Rand(10)-5;
				}else
				{
					desPosX = m_BCard[Align].x;
					desPosY = m_BCard[Align].y;
				}
				
				
				m_BigCard.SetCard(underPosX, underPosY, cardNo, cardImgIdx[cardNo], Align, desPosX, desPosY, style, m_CurPlayer, sIdx);
			
			}
			//# 먹은 카드 위치로
			else if (Align==-1)
			{
				desPosX = 0;
				// A cardNo outside CardValue lands at (0,0). Otherwise X follows the card's group
				// and that group's count, and Y is QY[7] for player 0 or QY[1] for the other
				// player.
				if(cardNo<CardValue.length)
				{
					int BCard_Num=GetCardGroup(CardValue[cardNo]);
					desPosX = EatedCardByIndex_x(m_CurPlayer, BCard_Num, gamePlayer.GetGroupCardCount(BCard_Num));
					desPosY = (m_CurPlayer==0) ?QY[7] :QY[1];
				}
				else
				{
					desPosY = 0;
				}
				m_BigCard.SetCard(underPosX, underPosY, cardNo, cardImgIdx[cardNo], -1, desPosX, desPosY, style, m_CurPlayer, sIdx);
			}
		}
	}
    
    public void DrawThrowCard()
    {
        // Nothing is drawn unless at least one moving card is active.
        if( m_BigCard.mCnt <= 0 ) return;
        m_BigCard.Draw(m_CurPlayer);
    }

}
