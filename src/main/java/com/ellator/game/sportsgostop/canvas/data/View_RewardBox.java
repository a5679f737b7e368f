/*
 * Shows a popup with a grid of daily video-ad reward slots and two buttons, one to close it and
 * one to watch a reward video. init enters the START state, which loads the board image. Update
 * counts ticks and moves START to RUN after 15 ticks, and RUN registers the touch buttons that
 * InputKey checks. Pressing button 17 moves to END, and 15 ticks later Update frees the image and
 * returns 1. Paint slides the board in during START and out during END using the same tick, and
 * marks claimed slots and the next slot from the day's reward count.
 */
package com.ellator.game.sportsgostop.canvas.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.ads.AdGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.M_Compensation;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class View_RewardBox 
{
	public static final int STATE_START = 0;
	public static final int STATE_RUN   = 1;
	public static final int STATE_END   = 2;
	
	/**
	 * Created on demand by Load and released by Free, which Update calls once END finishes, so
	 * Paint must not run after Update has returned 1.
	 */
	public myImage imgBoard;
	
	public int runState;
	/**
	 * ChangeStep sets tick to 0 on every state change, and Update increments it before acting, so
	 * each state's first Update sees tick == 1.
	 */
	public int step, tick;
	
	public void init(int param)
	{
		changeRunState(STATE_START);
		Sound.SetEf(18);
	}
	
	public void Load()
	{
		// The null check keeps a repeated START from loading a second image over the one already
		// held.
		if(imgBoard == null)
		{
			imgBoard = ClbLoader.CreateImage(5200,0,0);
			ClbUtil.SystemGC();
		}
	}
	
	public void Free()
	{
		cons.SAFE_DELETE_IMAGE(imgBoard);
		imgBoard = null;
		ClbUtil.SystemGC();
	}
	
	public void TouchSetting(int param1, int param2)
	{
		TouchScreen.initTouch();
		// The button row sits 45 above the board base at lcd_ch + 170, the same y that Paint
		// reaches with pos - 45.
		int buttonBaseY = (Graph.lcd_ch)+170-45;
		// Button ids 17 and 16 are the ids InputKey tests with KeyPressCheck.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,(Graph.lcd_cw)-100,buttonBaseY,130,60,1,1,0,0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,(Graph.lcd_cw)+100,buttonBaseY,130,60,1,1,0,0);
	}
	
	public void InputKey(int key)
	{
		// A zero key returns before KeyPressReset, so pending press state is left untouched.
		if (key == 0)
			return;
		
		if(runState == STATE_RUN)
		{
			if(Applet.KeyPressCheck(17))
			{
				// The negative move tick on id 17 drives the press scaling that Paint applies to
				// this button through DrawImageScaleByMoveTick.
				Applet.ChangeMoveTick(-5, 17);
				changeRunState(STATE_END);
			}
			// 광고
			else if(Applet.KeyPressCheck(16) && Applet.netManager.adControl.CheckAvailRvBtn(1,0,0))
			{
				Applet.ChangeMoveTick(-5, 16);
				Applet.netManager.adControl.ShowRewardVideo();
			}
		}
		
		// Presses are cleared in every state, so input during the START and END slides is dropped.
		Applet.KeyPressReset();
	}
	
	public int Update()
	{
		tick++;
		switch(runState)
		{
			case STATE_START:
				if( tick == 1 )
						Sound.SetEf(2,0);
				// With tick starting at 1, START lasts 15 updates and switches on the 16th,
				// matching the 15 passed to PopupMoveTick in Paint.
				if(tick > 15)
					changeRunState(STATE_RUN);
				break;

			case STATE_RUN:
				break;

			case STATE_END:
				if(tick == 1)
						Sound.SetEf(2,0);
				if(tick > 15)
				{
					Free();
					// This is the only nonzero result, signalling that the popup has closed and
					// its image is gone.
					return 1;
				}
				break;
		}
		return 0;
	}
	
	public void ChangeStep(int idx)
	{
		step = idx;
		tick = 0;
	}
	
	public void changeRunState(int state)
	{
		runState = state;
		ChangeStep(0);
		switch(runState)
		{
			case STATE_START:
				Load();
				break;

			case STATE_RUN:
				// Buttons are registered only when RUN begins, so no touch targets exist while the
				// board slides in.
				TouchSetting(0,0);
				break;

			case STATE_END:
				break;
		}
	}

	// three values per reward slot, passed to M_Compensation
	public static int[] compensationVideo={
		1,0,1,
		1,1,1,
		1,2,1,
		1,3,1,
		1,4,1,
		1,5,1,
		1,6,1,
		1,7,1,
		1,0,2,
		1,1,2,
		1,2,2,
		1,3,2,
		1,4,2,
		1,5,2,
		1,6,2,
		1,7,2,
		6,0,3,
		6,0,5
	};

	public void Paint()
	{
		int dx = Graph.lcd_cw;
		int dy = Graph.lcd_ch;

		Applet.getActiveCanvasId();

		if(runState == STATE_START)
			dx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1);
		else if(runState == STATE_END)
			dx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2);

		PixelOp.set(Applet.gPixelOp,1,160,0xff000000);
		Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,Applet.gPixelOp);

		// pos is the board's base y, and the title, text, slots and buttons are placed relative to
		// it.
		int pos = (dy+170);
		int i = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt();

		// i is the slot of the next reward. Indexing compensationVideo with 3*i needs at least 3 *
		// VIDEO_DAY_BONUS_CNT entries.
		i = i % AdGame.VIDEO_DAY_BONUS_CNT;
		Graph.DrawImage(imgBoard, dx,pos,0,0,0,1,2,0,null);
		Graph.DrawImage(Applet.imgTitleBand, dx,pos-380,0,1,0,1,1,0,null);

		Applet.DrawOutlineString(dx,(pos-380),1,1,-2951L,Applet.color_titleBand_outline, "\uad11\uace0 \ubcf4\uc0c1",3,3);
		Applet.DrawOutlineString(dx,pos-334,1,1,-3475713L,-16107429L, "\ub3d9\uc601\uc0c1\uc744 \uc2dc\uccad\ud558\uace0 \ub9ce\uc740 \ubcf4\uc0c1\uc744 \ubc1b\uc73c\uc138\uc694!",2,1);

		Applet.tempString = M_Compensation.ToString(compensationVideo[3*i],compensationVideo[3*i+1],compensationVideo[3*i+2],0);
		Applet.DrawOutlineString(dx,pos-300,1,1,-12714497L,-16777216L, Applet.tempString,1,1);

		// reward slot
		for(int j = 0;j < AdGame.VIDEO_DAY_BONUS_CNT;j++)
		{
			// Slots form rows of 9 at 78 px across and 72 px down. For example, j = 10 gives
			// column 1, row 1: x = dx - 233, y = pos - 163.
			int nStartX = (dx-311) + (j%9)*78;
			int nStartY = (pos-235) + (j/9)*72;
			
			if(j < i)
				Graph.DrawImage(imgBoard,nStartX,nStartY,1,0,0,1,1,0,null);
			
			int nYTrans = 0;
			if(j == i)
			{
				Graph.DrawImage(imgBoard,nStartX-37,nStartY-34,2,0,0,0,0,0,null);
				// The next slot's icon bobs with a period of 20 ticks. tick%20 = 0 gives |10| - 5
				// = 5, 10 gives -5, and 15 gives 0.
				nYTrans = cons.ABS(10 - tick%20)-5;
			}
			Applet.DrawCompensationIcon(nStartX,nStartY+nYTrans-2,compensationVideo[3*j],compensationVideo[3*j+1],compensationVideo[3*j+2],0,22,1,1,-2,Applet.imgNumber_chip_middle);
		}

		// Moving pos up 45 puts the buttons at the y that TouchSetting used.
		pos = pos - 45;

		// 승인
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm,dx-100,pos,0,1,0,1,1,0,null,17,0,0,32,0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm,dx-100,pos,6,0,0,1,1,0,null,17,0,0,32,0);
		
		// 광고 보기
		if(Applet.netManager.adControl.CheckAvailRvBtn(1,0,0))
		{
			// While ChangeMoveTick(-5, 16) is active, the reward button shifts by twice the tick.
			// A tick of -5 lifts it 10 px.
			int bt_y = pos + ((Applet.move_tick < 0 && Applet.moveValue == 16)?Applet.move_tick<<1:0);
			Graph.DrawImage(Applet.imgBtnReward,dx+100,bt_y,0,1,0,1,1,0,null);
		}
	}
}
