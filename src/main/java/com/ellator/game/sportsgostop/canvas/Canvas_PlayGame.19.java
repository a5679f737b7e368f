package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_PlayGame extends ClbCanvas
{
	/**
	 * Indexed first by board_style, so board_style must be 0 or 1; column 0 is the mission-card
	 * row's y.
	 */
	public static short[][] UI_POS_Y = 
	{
		{200, 195, 219, 113, 136, 285, 28, 160, 184},
		{0, 288, 276, 132, 456, 338, 0, 0, 0}
	};	
	public int chanceMissionKind;
	public int chanceMissionMulty;
	public myImage imgCardArrow;
	public myImage imgMissionStamp;
	
	public myImage imgNumberMultyLargy;
	private myImage pImgSmallCard;
	
	public int[] m_Mission = new int[13];
	public int board_style = 0;
	public GamePlayer[] m_Player = new GamePlayer[2];
	

	public int PY_GetComPush()
	{
		return 0;
	}
	
	public boolean delete_this() {
		return true;
	}
	
	/**
	 * Higher push counts give lower groups: below 5 is 3 (negatives too), 5 to 9 is 2, 10 to 99 is
	 * 1, and 100 or more is 0.
	 */
	public int GetCardGroup(int cardPush) {
		if(cardPush<5) return 3;
		if(cardPush<10) return 2;
		if(cardPush<100) return 1;
		return 0;
	}

	public void  UpdateChanceMissionSuccess() {
		
	}
	 
	public boolean handleEvent(int event) {
		return true;
	}
	
	public boolean TouchDrag(int x, int y) {
		return true;
	}

	public boolean TouchRelease(int x, int y) {
		return true;
	}
	
	public void DrawMissionUi(int type) {
		// 미션카드 위치
		
		// 미션카드
		int xStart = Graph.lcd_w - 135;
		int y = UI_POS_Y[board_style][0];
		
		for (int i=0;i<3;i++) {
			// The small-card sheet is 8 frames wide, so image index 13 draws column 5 of row 1.
			Graph.DrawImagePart(pImgSmallCard, xStart, y, cons.smallCard_width, cons.smallCard_height, cons.smallCard_width*(cardImgIdx[m_Mission[i]]%8), cardImgIdx[m_Mission[i]]/8*cons.smallCard_height, 0, 0, 0, 1, 1, 0, null);
			// Player 0 is checked first and takes frame 2; player 1 gets frame 3 only if player 0
			// has not taken the card.
			if (m_Player[0].CheckCardEatedCard(m_Mission[i])!=-1) {
				// 위쪽(0)
				Graph.DrawImage(imgCardArrow, xStart + 6, y + 20, 2, 0, 0, 1, 1, 0, null);
			} else if (m_Player[1].CheckCardEatedCard(m_Mission[i])!=-1) {
				// 아래쪽(1)
				Graph.DrawImage(imgCardArrow, xStart + 6, y + 20, 3, 0, 0, 1, 1, 0, null);
			}
			xStart += cons.smallCard_width + 4;
		}
		
		if (m_Mission[7]>=0) {
			PixelOp.set(Applet.gPixelOp, 1 , 220, -65536L);
			// After the loop xStart is past the third card, so the stamp sits relative to the
			// row's right end.
			Graph.DrawImage(imgMissionStamp, xStart - 40, y + 3, 0, 0, 0, 1, 1, 0, null);
		}
		int imgSubMulty = m_Mission[4];
		
		Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-45, y + 25, 10, 0, 0, 75,75, 0, 2, 0, 0, null);
		Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-28, y + 25, imgSubMulty, 0, 0, 85,85, 0, 2, 0, 0, null);
		// A second multiplier row, 45 px lower, shows only for chance multipliers above 1.
		if (chanceMissionMulty>1) {
			Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-45, y + 70, 10, 0, 0, 75,75, 0, 2, 0, 0, null);
			Graph.DrawImageScale(imgNumberMultyLargy, Graph.lcd_w-28, y + 70, chanceMissionMulty, 0, 0, 85,85, 0, 2, 0, 0, null);
			Applet.DrawSmallShadowString(Graph.lcd_w - 80, y + 85, 1, 1, -1L, 0x00000000L, cons.missionChanceStr[chanceMissionKind]);
		}
	}
}
