/*
 * Holds four leaderboards, one per ranking kind, and draws the one picked by the tab `menuTap`.
 * Each board keeps up to 30 names with scores, plus the player's own place and score. `Start` must
 * run before `Paint`, because it loads the two images `Paint` draws, and `Free` releases them.
 * `InputProcess` switches tabs or asks to leave. `Update` advances `tick` and reports the leave
 * request to its caller.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class GameRank
{
	public 	final static byte RANK_MAX_HAS_MONEY = 0;
	public 	final static byte RANK_MAX_TURN_MONEY = 1;
	public 	final static byte RANK_WIN_CNT = 2;
	public 	final static byte RANK_MEDAL_SCORE = 3;

	/**
	 * Sizes every per-board array. Indices 0 to 3 match the RANK_ constants above, which `menuTap`
	 * also takes.
	 */
	public 	final static byte RANK_MAXNUMBER 	= 4;
	public 	final static byte PERSON_MAXNUMBER 	= 30;	

	public 	final static String rank_name[] = 
	{
			"보유금액",
			"대박금액",
			"승리횟수",
			"메달점수",
	};

	/**
	 * Field initializers run before this body, so the outer arrays already exist and only the
	 * 30-slot rows are allocated here.
	 */
	public GameRank()
	{
		for (int i = 0; i < RANK_MAXNUMBER; i++)
		{
			rank_score[i] 	= new long[PERSON_MAXNUMBER];
			rank_phone[i] 	= new String[PERSON_MAXNUMBER];
		}
	}
	
	/**
	 * Filled entries per board. `Paint` prints only rows below this count, and the two rank checks
	 * skip boards where it is 0.
	 */
	public byte[] personCnt = new byte[RANK_MAXNUMBER];
	
	public long[][] rank_score = new long[RANK_MAXNUMBER][];
	public String[][] rank_phone = new String[RANK_MAXNUMBER][];
	
	/**
	 * The player's place on each board, counted from 1. `Paint` turns places 1 to 3 into icon
	 * frames 0 to 2.
	 */
	public int my_order[] = new int[RANK_MAXNUMBER];
	
	public long my_score[] = new long[RANK_MAXNUMBER];
	
	public long myCurrectScore[] = new long[RANK_MAXNUMBER];

	public int runState;
	public int tick;
	
	public int menuTap;
	/**
	 * Row height in pixels. It sets both the row spacing in `Paint` and the scroll range in
	 * `Start`.
	 */
	int list_contents_height = 45;
	
	myImage imgText;
	myImage imgIconRank;
	
	/**
	 * Images load only while `imgText` is null, so repeated starts reuse them until `Free` clears
	 * them. The drag range becomes -(45*26) = -1170 to 0 pixels.
	 */
	public boolean Start()
	{
		menuTap = 0;
		tick = 0;
		state = -1;
		
		runState = 1;
		
		if (imgText == null)
		{
			imgText = ClbLoader.CreateImage(439, 255, 0);
			imgIconRank = ClbLoader.CreateImage(1403, 255, 0);
		}
		
		TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * 26);
		TouchScreen.mTouchArea[0].minmax_height.y = 0;

		return true;
	}
		
	public boolean Free()
	{		
		cons.SAFE_DELETE_IMAGE(imgText); imgText = null;
		cons.SAFE_DELETE_IMAGE(imgIconRank); imgIconRank = null;

		return true;
	}
		
	public int state = -1;
	
	/**
	 * Keys are ignored for the first 5 ticks after `Start`, because `tick` is reset there and only
	 * grows in `Update`. Key 17 sets `runState` to 2, so the next `Update` returns 1. Key 10 takes
	 * the new tab from `TouchScreen.paramStore` and resets the drag state, so the new list starts
	 * at its top.
	 */
	public boolean InputProcess(int key)
	{
		if (key == 0)
			return false;
		if(tick < 5)
			return false;
		
		if ( Applet.KeyPressCheck(17) )
		{
			runState = 2;
			tick = 0;
			
			Sound.SetEf( 2, 0);
		}
		else if ( Applet.KeyPressCheck(10) )
		{
			menuTap = TouchScreen.paramStore;
			TouchScreen.mTouchArea[0].curDrag.init();
			TouchScreen.mTouchArea[0].touchDragMove.init();
			
			Sound.SetEf( 0, 0);
		}
			
		return true;
	}
	
	public boolean TouchClick(int x, int y)
	{
		return true;
	}
	
	/**
	 * Returns 1 once a leave was requested, otherwise 0.
	 */
	public int Update()
	{
		tick++;
		if(runState == 2)
			return 1;
		return 0;
	}
	
	public void Paint()
	{
		int x = Graph.lcd_cw - 70;
		int y = Graph.lcd_ch;
		
		PixelOp.set(Applet.gPixelOp, 6, 256, 0xFF000000);

		for(int i = 0 ; i < RANK_MAXNUMBER; i++)
		{
			// Tab buttons stack 80 pixels apart. The selected tab draws frame 0 and the others
			// frame 1.
			Graph.DrawImage(Applet.imgBtn_Yellow, x + 390, y - 150 + 80 * i, 0,1 - (i == menuTap ? 1 : 0 ) , 0, 1, 1, 0, null);
			Graph.DrawImage(imgText, x + 388, y - 152 + 80 * i, 0 + i, 0, 0, 1, 1, 0, null);
		}
		
		Applet.DrawGradientWindow(x, y - 25, 590, 380, 1, 1, -1, -1, 0);
				
		Graph.SetClip(0, y - 210, Graph.lcd_w, 370);

		PixelOp.set(Applet.gPixelOp, 1, 80, 0xFF000000);		
		
		Graph.SetColor(0xFFFFFFFF);
		
		for(int k = 0 ; k < PERSON_MAXNUMBER; k++)
		{
			// Rows shift with the drag offset. For example, with k = 2 and a drag of -90, list_y =
			// lcd_ch + 90 - 185 - 90 = lcd_ch - 185.
			int list_y = Graph.lcd_ch + (k * list_contents_height) - 185 + TouchScreen.mTouchArea[0].touchDragMove.y;
			
			// shade every other row
			if (k % 2 == 1)
			{
				Graph.FillRect_Ex(x,
								  list_y, 
								  590, 
								  list_contents_height,
								  1,
								  1,
								  0,
								  Applet.gPixelOp);
			}

			// All 30 rows get striped, but text appears only for rows that hold data.
			if (k < personCnt[menuTap])
			{
				Applet.tempString =  Integer.toString(k + 1) + "등. " + rank_phone[menuTap][k];

				ClbTextData.SetFont(0);
				ClbTextData.DrawString_Simple(Applet.tempString,
						x - 240,
						list_y, 
						0, 
						1);
				
				switch(menuTap)
				{
				case RANK_MAX_HAS_MONEY:
					Applet.tempString = Applet.ConvertMoneyString(rank_score[menuTap][k]);
					break;
					
				case RANK_MAX_TURN_MONEY:
					Applet.tempString = Applet.ConvertMoneyString(rank_score[menuTap][k]);
					break;
					
					
				case RANK_WIN_CNT:
					Applet.tempString = Long.toString(rank_score[menuTap][k]) + "승";			
					break;
					
				case RANK_MEDAL_SCORE:
					Applet.tempString = Long.toString(rank_score[menuTap][k]) + "점";
					break;
				}
				ClbTextData.SetFont(1);
				ClbTextData.DrawString_Simple(Applet.tempString,
										Graph.lcd_cw + 210,
										list_y, 
										2, 
										1);
				
				
				// The first three places get a medal icon whose frame equals the row index.
				if (k < 3)
					Graph.DrawImage(imgIconRank, x - 260, list_y ,0, k, 0 , 1, 1, 0, null);
			}			
		}
		
		Graph.ResetClip();
		
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);

		Applet.DrawTitleWindow(x, Graph.lcd_ch, 600, 440, 1, 1, -1, 1, -1, null, null);
		
		switch(menuTap)
		{
		case RANK_MAX_HAS_MONEY:
			Applet.tempString = Applet.ConvertMoneyString(my_score[menuTap]);
			break;
			
		case RANK_MAX_TURN_MONEY:
			Applet.tempString = Applet.ConvertMoneyString(my_score[menuTap]);
			break;
			
			
		case RANK_WIN_CNT:
			Applet.tempString = Long.toString(my_score[menuTap]) + "승";	
			break;
			
		case RANK_MEDAL_SCORE:
			Applet.tempString = Long.toString(my_score[menuTap]) + "점";	
			break;
		}
		
		Applet.DrawShadowString( x + 280,
				Graph.lcd_ch + 185,
				2,
				1,
				0xFFFFFFFF,
				0xFF000000,
				Applet.tempString);
		
		
		Applet.tempString = Integer.toString(my_order[menuTap]) + "등";
		Applet.DrawLargyShadowString(x - 250, 
				Graph.lcd_ch + 185,
				0,
				1,
				0xFFFFFFFF,
				0xFF000000,
				Applet.tempString);
		
		// Order 1 or 0 maps to frame 0. Order 3 maps to frame 2.
		if(my_order[menuTap] <= 3)
			Graph.DrawImage(imgIconRank, x - 270, Graph.lcd_ch + 188, 0, my_order[menuTap] > 1 ? my_order[menuTap] - 1 : 0, 0, 1, 1, 0, null);
	}
		
	/**
	 * True when any of the four update-time fields is nonzero. All zeros means no ranking time was
	 * ever stored.
	 */
	public boolean IsConnectRank()
	{
		if(update_month != 0 || 
				update_day != 0 || 
				update_hour != 0 || 
				update_min != 0)
		{
			return true;
		}
		return false;
	}
	
	public byte update_month;
	public byte update_day;
	public byte update_hour;
	public byte update_min;
	
	/**
	 * Best, that is lowest, place among boards that have entries. Returns 1000 when every board is
	 * empty.
	 */
	public int GetBestGoodRank()
	{
		int rank = 1000;
		for(int i = 0 ; i < RANK_MAXNUMBER ; i++)
		{
			if(personCnt[i] > 0)
			if(my_order[i] < rank)
				rank = my_order[i];
		}
		return rank;
	}

	/**
	 * False as soon as a non-empty board has the player below `limit_rank`. True when all boards
	 * are empty.
	 */
	public boolean CheckRankInnerAtLimit(int limit_rank)
	{
		for(int i = 0 ; i < RANK_MAXNUMBER ; i++)
		{
			if(personCnt[i] > 0)
			if(my_order[i] > limit_rank)
				return false;
		}
		
		return true;
	}
}
