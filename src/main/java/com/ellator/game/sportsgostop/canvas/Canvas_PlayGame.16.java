package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD_PART;
import com.ellator.game.sportsgostop.data.BIG_CARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.fbrconfig;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
	public int playCnt = 0;

	public int m_pro_tick;
	public int m_Pro_runState;
	public int m_Winner;
	public int m_StraightWin;
	public int m_calcStraightWin;		//	적용된 연승값
	public int m_DefMoney;
	public int g_StartCnt, g_startCardCnt, g_startFlg, g_startGiveCnt, g_startIndex;
	public int m_CardCur;
	public int m_step;
	public int gameResult_ex;
	public int cardSendMoveState;

	public int stageMulty;
	public int pushPerMulty;
	public int m_PushCnt;
	public int m_NogameCnt;

	public int chanceMissionMulty	= 0;
	public int chanceMissionKind;

	private myImage pImgMyCard;
	private  myImage pImgSmallCard;
	private myImage pImgBigCard;
	public GamePlayer m_Player[] = new GamePlayer[2];
	public BIG_CARD m_BigCard = new BIG_CARD();

	/**
	 * Effect modes 1, 2 and 6 set a pixel effect; any other value draws the card plain. Only the
	 * unrotated path can draw the select shadow.
	 */
	public void DrawBigCard ( int px, int py, int angle, int bigCard_Index, int effMode, int effParam, long effColor0, long effColor1, boolean bSelect )
	{
		int idx;

		if ( angle == 0 )
		{
			// Reset first so the effect from the previous draw call does not carry over when
			// effMode matches no case.
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case 1:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case 2:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case 6:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			//	카드 이미지 시트는 한 줄에 8장
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImagePart( pImgMyCard, px, py, cons.bigCard_width, cons.bigCard_height, cons.bigCard_width*idx, cons.bigCard_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, 0, Applet.gPixelOp );

			// Dark one-pixel lines just past the right and bottom edges; the geometry pixel mode
			// is unset afterwards so later draws are unaffected.
			if ( bSelect )
			{
				PixelOp.set ( Applet.gPixelOp, 1, 60, 0xff000000 ) ;
				Graph.SetGeometryPixel ( Applet.gPixelOp ) ;
				Graph.DrawLine_Virt_Ex ( px+cons.bigCard_width_half+1, py-cons.bigCard_height_half+2, py+cons.bigCard_height_half, false );
				Graph.DrawLine_Horz_Ex ( px-cons.bigCard_width_half+2, px+cons.bigCard_width_half, py+cons.bigCard_height_half+1, false );
				Graph.UnsetImagePixel () ;
			}
		}
		else
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case 1:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case 2:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case 6:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImageRotatePart( pImgMyCard, px, py, cons.bigCard_width, cons.bigCard_height, cons.bigCard_width*idx,  cons.bigCard_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, angle, 0, 1, Applet.gPixelOp );
		}
	}


	public void DrawBackCard ( int px, int py, int angle, int bigCard_Index, int effMode, int effParam, long effColor0, long effColor1, boolean useCross )
	{
		int idx;

		if ( angle == 0 )
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case 1:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case 2:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case 6:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImagePart( pImgBigCard, px, py, cons.card_width, cons.card_height, cons.card_width*idx, cons.card_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, 0, Applet.gPixelOp );

			if ( useCross )
			{
				PixelOp.set ( Applet.gPixelOp, 1, 60, 0xff000000 ) ;
				Graph.SetGeometryPixel ( Applet.gPixelOp ) ;
				Graph.DrawLine_Virt_Ex ( px+cons.card_width_half+1, py-cons.card_height_half+2, py+cons.card_height_half+1, false );
				Graph.DrawLine_Horz_Ex ( px-cons.card_width_half+2, px+cons.card_width_half+1, py+cons.card_height_half+1, false );
				Graph.UnsetImagePixel () ;
			}
		}
		else
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case 1:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case 2:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case 6:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			idx = cardImgIdx[bigCard_Index] % 8 ;

			Graph.DrawImageRotatePart( pImgBigCard, px, py, cons.card_width, cons.card_height, cons.card_width*idx, cons.card_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 1, 1, angle, 0, 1, Applet.gPixelOp );
		}
	}


	/**
	 * Unrotated parts go through DrawBackCard; the rotated path never draws the useCross lines.
	 */
	public void DrawBoardBackCard ( int px, int py, BACKCARD_PART part, int effMode, int effParam, long effColor0, long effColor1, boolean useCross )
	{
		if ( part.angle == 0 )
		{
			DrawBackCard ( px, py, 0, part.card, effMode, effParam, effColor0, effColor1, useCross ) ;
		}
		else
		{
			Applet.gPixelOp.kind = 0 ;
			switch ( effMode )
			{
				case 1:
					PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
					break ;
				case 2:
					PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
					break ;
				case 6:
					PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
					break ;
			}
			final int idx = cardImgIdx[part.card] % 8 ;
			Graph.DrawImageRotatePart( pImgBigCard, px, py, cons.card_width, cons.card_height, cons.card_width*idx, cons.card_height*( cardImgIdx[part.card]/8 ), 0, 0, 0, 1, 1, part.angle, 0, 1, Applet.gPixelOp );
		}
	}


	public void DrawEatedCard( int px, int py, int bigCard_Index, int effMode, int effParam, long effColor0, long effColor1 )
	{
		int idx;

		Applet.gPixelOp.kind = 0 ;
		switch ( effMode )
		{
			case 1:
				PixelOp.set ( Applet.gPixelOp, 3, 64, 0xff000000 ) ;
				break ;
			case 2:
				PixelOp.set ( Applet.gPixelOp, 4, effParam, effColor0 ) ;
				break ;
			case 6:
				PixelOp.set ( Applet.gPixelOp, 5, 1, 0xff000000 ) ;
				break ;
		}

		idx = cardImgIdx[bigCard_Index] % 8 ;
		Graph.DrawImagePart( pImgSmallCard, px, py, cons.smallCard_width, cons.smallCard_height, cons.smallCard_width*idx,  cons.smallCard_height*( cardImgIdx[bigCard_Index]/8 ), 0, 0, 0, 0, 0, 0, Applet.gPixelOp );
	}


	/**
	 * A negative bgColor skips the 9x9 background. Opaque colors written as int literals, such as
	 * 0xff000000, widen to a negative long and also skip it.
	 */
	public void DrawRectNum ( myImage pImg, int px, int py, int idx, int numMax, long bgColor )
	{
		int width = 7;
		int height = 7 ;
		
		int widthOffset = 9;
		int heightOffset = 9;

		if ( bgColor >= 0 )
		{
			Graph.SetColor ( bgColor ) ;
			Graph.FillRect ( px, py, widthOffset, heightOffset, 0, 0 ) ;
		}
		Graph.DrawImagePart ( pImg, px, py, width, height, width*numMax, 0, 0, idx, 0, 0, 0, 0, null ) ;
	}


	/**
	 * lcd_kind 2 uses twice the kind 0 sizes; any other kind uses the middle set. The box widens
	 * when nowCnt has two digits.
	 */
	public void DrawEatCardRectNum ( int px, int py, int nowCnt, int nowBatting )
	{
		if ( Applet.lcd_kind == 0 )
		{
			if ( nowBatting <= 0 )
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py, 13+( (nowCnt>9) ? 9 : 0 ), 16, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Small, px-2, py+2, 0, nowCnt, 2, 0, 0, false ) ;
			}
			else
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py-2, 12+( (nowCnt>9) ? 10 : 0 ), 16, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Middle, px-2, py, 0, nowCnt, 2, 0, 0, false ) ;
			}
		}
		else if ( Applet.lcd_kind == 2 )
		{
			if ( nowBatting <= 0 )
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py, 26+( (nowCnt>9) ? 18 : 0 ), 32, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Small, px-4, py+4, 0, nowCnt, 2, 0, 0, false ) ;
			}
			else
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py-4, 24+( (nowCnt>9) ? 20 : 0 ), 32, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Middle, px-4, py, 0, nowCnt, 2, 0, 0, false ) ;
			}
		}
		else
		{
			if ( nowBatting <= 0 )
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py, 18+( (nowCnt>9) ? 13 : 0 ), 23, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Small, px-2, py+2, 0, nowCnt, 2, 0, 0, false ) ;
			}
			else
			{
				Graph.SetColor ( 0xff000000 ) ;
				Graph.FillRect ( px, py-3, 19+( (nowCnt>9) ? 14 : 0 ), 25, 2, 0 ) ;

				Graph.DrawNum ( Applet.imgNumber_Middle, px-3, py, 0, nowCnt, 2, 0, 0, false ) ;
			}
		}
	}


	/**
	 * Only the first cnt of the four indexes are drawn, so cnt above 4 overruns cardIndex. An
	 * index of 100 or more draws an empty outlined frame.
	 */
	public void DrawCardPopup ( int px, int py, int tx, int idx0, int idx1, int idx2, int idx3, int cnt, int pos, int count, myImage pImg, myImage pImg2, String popStr )
	{
		int cx;
		int cardIndex[] = new int[4] ;

		cardIndex[0] = idx0 ;
		cardIndex[1] = idx1 ;
		cardIndex[2] = idx2 ;
		cardIndex[3] = idx3 ;

	//	pos -> 1	center
	//	pos -> 2	right
	//	그 외		left
	//	카드 표시 갯수 cnt
		//	시작 좌표 cx

		int mod = 12 ;
		if ( pos == 1 ){ cx = px - ( cnt*( cons.bigCard_width+2 )>>1 ) + cons.bigCard_width_half ; }
		else if ( pos == 2 )
		{
			cx = px + ( tx>>1 )-cons.bigCard_width_half-mod ;
		}
		else
		{
			cx = px - ( tx>>1 ) + cons.bigCard_width_half+mod ;
		}

		Applet.DrawPopupBlack ( px, py, tx, 150, 1, 1, 0xffffffff, null, popStr ) ;

		for( int dy = 0 ; dy < cnt ; ++dy )
		{
			if ( cardIndex[dy] < 100 )
			{
				Graph.DrawImagePart ( pImgMyCard, cx, py+10, cons.bigCard_width, cons.bigCard_height, cons.bigCard_width*( cardImgIdx[cardIndex[dy]]%8 ), cons.bigCard_height*( cardImgIdx[cardIndex[dy]]/8 ), 0, 0, 0, 1, 1, 0, null ) ;
			}
			else
			{
				Graph.SetColor ( 0xffffffff ) ;
				Graph.DrawRect ( cx, py+10, cons.bigCard_width, cons.bigCard_height, 1, 1 ) ;
			}
			cx += cons.bigCard_width+5;
		}

	}


	/**
	 * Dealing starts with the board (flag 2) taking 4 cards.
	 */
	public void InitCardGive ()
	{
		g_startFlg = 2;
		g_startIndex = 0;
		g_startGiveCnt = 0;
		g_StartCnt = 0;
		g_startCardCnt = 4;
	}


	/**
	 * Flag 0 and 1 are the players and flag 2 is the board, matching the mUser check below.
	 */
	public void UpdateCardGive ()
	{
		// One card is dealt every second update so the animations are spaced out.
		if ( g_StartCnt % 2 == 0 )
		{
			if ( g_startGiveCnt < g_startCardCnt )
			{
				// Slot example: in the second round (g_startIndex 1) a player with 5 cards per
				// round gets slots 5..9, and the board with 4 gets slots 4..7.
				SetBigCard ( PY_GetTurnupCard(), g_startIndex*g_startCardCnt+g_startGiveCnt, g_startFlg, 256 );
				m_BigCard.StartAni ( m_BigCard.mCnt-1 );
				++g_startGiveCnt ;
			}
		}
		g_StartCnt++;

		// A return other than -1 means cards 0..lastIndex have finished moving and are placed now.
		int lastIndex = m_BigCard.Update ( 0 ) ;
		if ( lastIndex != -1 )
		{
			for ( int i = 0 ; i <= lastIndex ; ++i )
			{
				if ( m_BigCard.bigCard[i].mUser == 2 )
					PY_SendBack_BigCard ( m_BigCard.bigCard[i] ) ;
				else
					m_Player[ m_BigCard.bigCard[i].mUser ].m_MyCard[ m_BigCard.bigCard[i].mBackLay_index ] = (byte)( m_BigCard.bigCard[i].mCard_index ) ;
			}
		}

		// The batch ends once at least two cards were given and no big card is still animating.
		if ( g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0 )
		{
			cardSendMoveState = 0;
			// Dealing stops once m_CardCur reaches 28.
			if ( m_CardCur == 28 )
			{
				ChangeProcessState( 50 );
				m_BigCard.mCnt = 0;
			}
			else
			{
				g_startGiveCnt = 0;
				g_StartCnt = 0;
				// The flag cycles 2 -> 0 -> 1 -> 2. Only on the return to the board does the round
				// index advance and the count drop back to 4; the players take 5.
				if ( ( g_startFlg = ( ++g_startFlg % 3 ) ) == 2 )
				{
					g_startIndex++;
					g_startCardCnt = 4;
				}
				else
				{
					g_startCardCnt = 5;
				}
			}
		}
	}


	public void UpdatePlayResult ()
	{
		if ( m_step == 0 )
		{
			if ( gameResult_ex == 2 )
			{
				if ( Applet.circleBatting.Update() > 0 )
				{
					Applet.circleBatting.Free ();
					gameResult_ex = 0 ;
					TouchSetting( 0 );
				}
			}
		}
		// When the countdown reaches zero both characters return to motion 0 with their current
		// face.
		if ( Applet.faceChangeCnt > 0 )
		{
			--Applet.faceChangeCnt;
			if ( Applet.faceChangeCnt == 0 )
			{
				CharacterManager.ChangeMotion ( m_Player[0].gameCha.cha_kind, m_Player[0].m_Face, 0 );
				CharacterManager.ChangeMotion ( m_Player[1].gameCha.cha_kind, m_Player[1].m_Face, 0 );
			}
		}
		//	일정 판수마다 전면 광고
		if ( m_Pro_runState != 2 )
		{
			// Counted once per result, on tick 3, and not while runState is 2.
			if ( m_pro_tick == 3 )
			{
				playCnt ++ ;

				// The rate must not be zero. With a rate of 5 the ad shows after plays 2, 7, 12
				// and so on.
				if ( playCnt % fbrconfig.getFULL_ADS_RATE_CNT () == 2 )
				{
					Applet.netManager.adControl.ShowFullAd ( 1, 0, 0 ) ;
				}
			}
		}
	}


	public void UpdateDayMissionSuccess ()
	{
		if ( Applet.dayMission.state > 0 )
		{
			if ( Applet.dayMission.Update () )
			{
				ChangeProcessState( 51 );
			}
		}
	}

	public void UpdateStageInfo ()
	{
		// The stage info stays up for just over 100 ticks.
		if ( m_pro_tick > 100 )
		{
			ChangeProcessState( 41 );
		}
	}


	
	public void PaintStageInfo ( myImage pImg_Mission[] )
	{
		int px = Graph.lcd_cw ;
		int py, step ;

		//	팝업 슬라이드 단계 ( 0..3 )
		if ( m_Pro_runState != 2 )
			step = 3-( m_pro_tick>3?3:m_pro_tick ) ;
		else
			step = m_pro_tick>3?3:m_pro_tick ;
		py = Graph.lcd_ch-step*200 ;

		Applet.DrawPopupBlack ( px, py, 400, 320, 1, 1, 1, null, null );

		// 점당점수( 0 ), 밀기배수( 1 ), 나가리배수( 2 ), 연승배수( 3 ), 아이템배수( 4 )
		String[] missionStr = { "점당점수", "밀기배수", "나가리배수", "연승배수", "아이템배수" } ;

		Graph.DrawImage ( pImg_Mission[0], px-50, py-195, 0, 0, 0, 1, 1, 0, null ) ;
		Graph.DrawImage ( Applet.imgNumber_Mission, px+80, py-195, 10, 0, 0, 1, 1, 0, null ) ;
		Graph.DrawNum ( Applet.imgNumber_Mission, px+100, py-195, 0, stageMulty, 0, 1, 0, false ) ;

		int dy = py-140 ;
		for ( int j=0 ; j < 5 ; ++j )
		{
			int tmpMul = 1 ;
			long tmpColor ;
			if ( j < 4 )
			{
				// -1 is 0xffffffff (white); it turns gray when no endless item of kind 2 is held.
				tmpColor = -1 ;
				if ( j == 3 && Applet.skillBox.GetEndlessItemCount(2) == 0 )
					tmpColor = 0xffaaaaaa ;
				dy += 35 ;
			}
			else
			{
				// -256 is 0xFFFFFF00, the same yellow as the chance multiplier text, and the item
				// row sits 10 pixels further down.
				tmpColor = -256 ;
				dy += 45 ;
			}
			if ( j == 3 )
			{
				// The streak count is prefixed only when player 0 won with a streak.
				if ( m_Winner == 0 && m_StraightWin > 0 )
					Applet.tempString = m_StraightWin + missionStr[j];
				else
					Applet.tempString = missionStr[j] ;
			}
			else
				Applet.tempString = missionStr[j] ;
			Applet.DrawLargyShadowString ( px-160, dy, 0, 2, tmpColor, 0xff000000, Applet.tempString ) ;

			if ( j == 0 )
			{
				Applet.tempString = Applet.ConvertMoneyString ( m_DefMoney ) ;
				Applet.DrawLargyShadowString ( px+160, dy, 2, 2, -1, 0xff000000, Applet.tempString ) ;
			}
			else
			{
				if ( j == 1 )
				{
					tmpMul = ClbUtil.GetDoubleXXCnt ( m_PushCnt, pushPerMulty, 1 ) ;
				}
				else if ( j == 2 )
				{
					tmpMul = ClbUtil.GetDoubleCnt ( m_NogameCnt, 1 ) ;
				}
				else if ( j == 3 )
				{
					tmpMul = m_calcStraightWin ;
					// Streaks below 2 show as x 1.
					if ( tmpMul < 2 ){ tmpMul = 1; }
				}
				else if ( j == 4 )
				{
					tmpMul = ( m_Player[0].m_itemMulty * m_Player[0].itemMulty_act );
				}
				Applet.tempString = "x" + " " + tmpMul ;
				Applet.DrawLargyShadowString ( px+160, dy, 2, 2, tmpColor, 0xff000000, Applet.tempString ) ;
			}
		}

		px -= 100 ;
		for ( int j=0 ; j < 3 ; ++j )
		{
			Graph.DrawImage ( pImg_Mission[1], px, py+110, 0, 0, 0, 1, 1, 0, null ) ;
			Graph.DrawImage ( pImg_Mission[2], px, py+110, 0, j, 0, 1, 1, 0, null ) ;
			Graph.DrawNum ( Applet.imgNumber_Small, px+32, py+110+25, 0, Applet.skillBox.stageContents[j], 2, 1, 0, false ) ;
			px += 100 ;
		}
	}


	public void PaintCardGive ()
	{
	//	테이블 백카드
		BC_DrawBack ();
		PY_DrawComCard ();
		PY_DrawMyCard ();
	//	테이블 객체
		BC_DrawBackObject ();
		DrawThrowCard ();
	}


	public void PaintChanceMissionSuccess ()
	{
		int py, offsetY = 40;
		// py counts 3 to 0 opening the card from 120 to 240 high; in runState 2 it runs the other
		// way.
		if ( m_Pro_runState != 2 )
			py = 3-( m_pro_tick>3?3:m_pro_tick );
		else
			py = m_pro_tick>3?3:m_pro_tick;

		Graph.CopyImageFrameBuffer ( Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0 ) ;
		Applet.DrawQuestCard ( Graph.lcd_cw, Graph.lcd_ch, 400, 240-py*offsetY, 1, 1, 0, null, "찬스 성공" ) ;
		// The text appears only once the card is fully open.
		if ( py == 0 )
		{
			Graph.SetColor ( 0xffffffff ) ;
			ClbTextData.DrawString_Simple ( cons.missionChanceStr[chanceMissionKind], Graph.lcd_cw, Graph.lcd_ch-20, 1, 1 );

			Graph.SetColor ( 0xFFFFFF00 ) ;
			Applet.tempString = "( x"+chanceMissionMulty+"배 )" ;
			ClbTextData.DrawString_Simple ( Applet.tempString, Graph.lcd_cw, Graph.lcd_ch+20, 1, 1 );
		}
	}


	public void PaintDayMissionSuccess ()
	{
		Graph.CopyImageFrameBuffer ( Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0 ) ;
		Applet.DrawQuestCard ( Graph.lcd_cw, Graph.lcd_ch, 480, 220, 1, 1, 0, null, cons.titleNameStr[18] ) ;
		Applet.dayMission.PaintKind ( Graph.lcd_cw, Graph.lcd_ch, 2 ) ;
	}

}
