/*
 * Runs a double-or-nothing wheel that appears after a slot-machine win or a go-stop result. A
 * pointer spins over twelve alternating lose and win slots, and each win raises the payout
 * multiplier through 2, 4, 8 and 16 until the player collects or loses. Start loads the images and
 * enters the start step, Update advances the spin and step timers each frame, InputKey reacts to
 * the go and stop buttons, and Paint draws the board. Every step change in this class goes through
 * SetStepState, which resets tick and rebuilds the touch buttons. The collected or lost winnings
 * are written back to Applet.slotMachine or to the play canvas.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbMath;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class CircleBatting
{
	public static final int BAT_KIND_SLOT_MACHINE			= 0;
	public static final int BAT_KIND_GOSTOP_RESULT			= 1;
	
	public static final int SLOT_MAC_STEP_START				= 0;
	public static final int SLOT_MAC_STEP_MULTY_BAT_RUN		= 1;
	public static final int SLOT_MAC_STEP_MULTY_BAT_INPUT	= 2;
	public static final int SLOT_MAC_STEP_MULTY_BAT_RESULT	= 3;
	public static final int SLOT_MAC_STEP_EXIT				= 4;	
	
	/**
	 * Twelve slots of 30 degrees make one full turn, and MULTY_BAT_MAXNUM caps how many wins can
	 * be stacked before only collecting remains.
	 */
	public static final int MULTY_BAT_SLOT_CNT		= 12;
	public static final int MULTY_BAT_MAXNUM		= 4;
	public static final int MULTY_BAT_SLOT_ROT		= 30;
			
	public byte					step;
	public byte					runState;
	/**
	 * Counts Update calls since the last SetStepState; ControlMultyRun also zeroes it when the
	 * wheel stops.
	 */
	public int					tick;
	public byte					press_key;
	/**
	 * While this is positive, InputKey ignores input, and Update counts it down by one per frame.
	 */
	public byte					press_tick;
	
	/**
	 * Wins stacked so far, starting at 0; a lose slot sets it to -1, which Paint, InputKey and
	 * SetStepState read as a loss.
	 */
	public int					multyBatCnt;
	/**
	 * Wheel angle in degrees; init does not reset it, so each spin starts where the last one
	 * stopped.
	 */
	public int					multyBatAngle;
	public int					multyAniCnt;
	public byte[]				multyBat_slot	= new byte[MULTY_BAT_SLOT_CNT];	//0:꽝 , 1:당첨
	/**
	 * Spin frames left; set on entering the run step and counted down by ControlMultyRun.
	 */
	public int					multyBatRoleCnt;		
	public int					curMultyBatSlot;
	/**
	 * Multiplier applied on collect; it stays 1 until the first win.
	 */
	public int					curMultyScore;
	public byte					batKind;
	
	myImage img_batBoard;
	myImage img_batRotPiece;
	myImage img_numMulty;
	myImage img_btnGo;
	myImage img_btnStop;
	myImage img_txtGo;
	myImage img_txtStop;	
	myImage img_btnBack;
	myImage img_btnBackTrans;
	myImage img_txtOk;
	
	
	/**
	 * Called only when SetStepState enters the start step, so every Start begins with no wins and
	 * a multiplier of 1.
	 */
	public void init()
	{		
		press_tick			= 0;
		multyBatCnt			= 0;
		curMultyScore		= 1;
	}			
	
	public void Start(int batKind)
	{
		this.batKind = (byte)batKind;
		
		// Images load only on the first Start or after Free has nulled them.
		if (img_batBoard == null)
		{
			img_batBoard		= ClbLoader.CreateImage( 1216, 0, 0);
			img_batRotPiece		= ClbLoader.CreateImage( 1217, 0, 0);
			img_numMulty		= ClbLoader.CreateImage( 265, 0, 0);
			img_btnGo			= ClbLoader.CreateImage( 1208, 15, 0);
			img_btnStop 		= ClbLoader.CreateImage( 1209, 15, 0);
			img_txtGo			= ClbLoader.CreateImage( 1208, 15, 0);
			img_txtStop 		= ClbLoader.CreateImage( 1209, 15, 0);
				
			img_btnBack			= ClbLoader.CreateImage( 1211, 0, 0);		
			img_btnBackTrans	= ClbLoader.CreateImage( 1218, 0, 0);		
		}	
		
		SetStepState(SLOT_MAC_STEP_START, 1);	
	}
	
	/**
	 * Releases the loaded images and nulls their fields, so the next Start reloads them.
	 */
	public boolean Free()
	{
		cons.SAFE_DELETE_IMAGE(this.img_batBoard);
		this.img_batBoard = null;

		cons.SAFE_DELETE_IMAGE(this.img_batRotPiece);
		this.img_batRotPiece = null;
		
		cons.SAFE_DELETE_IMAGE(this.img_numMulty);
		this.img_numMulty = null;
		
		cons.SAFE_DELETE_IMAGE(this.img_btnGo);
		this.img_btnGo = null;
				
		cons.SAFE_DELETE_IMAGE(this.img_btnStop);
		this.img_btnStop = null;	

		cons.SAFE_DELETE_IMAGE(this.img_txtGo);
		this.img_txtGo = null;
				
		cons.SAFE_DELETE_IMAGE(this.img_txtStop);
		this.img_txtStop = null;	
		
		cons.SAFE_DELETE_IMAGE(this.img_btnBack);
		this.img_btnBack = null;
		
		cons.SAFE_DELETE_IMAGE(this.img_btnBackTrans);
		this.img_btnBackTrans = null;
		
		return true;
	}	
	
	/**
	 * When nStepState is 1, runs the entry actions for the new step, then records it, restarts
	 * tick and replaces all touch buttons, so no button from the previous step stays active.
	 */
	public void SetStepState(int nStep, int nStepState)
	{	
		if (nStep == SLOT_MAC_STEP_START && nStepState == 1)
		{
			this.init();
			
			//꽝과 당첨 칸을 번갈아 배치
			for (int s=0; s < MULTY_BAT_SLOT_CNT; s++)
				multyBat_slot[s] = (byte)(s%2);
			
			Sound.SetEf(0,0);	
		}
		else if (nStep == SLOT_MAC_STEP_MULTY_BAT_RUN && nStepState == 1)
		{	
			multyBatRoleCnt		= ClbUtil.Rand_2(20, 40);
			
			Sound.SetEf(23,1);	
		}
		else if (nStep == SLOT_MAC_STEP_MULTY_BAT_INPUT && nStepState == 1)
		{									
			// Entering input counts the win just shown, so after the first win the next spin pays
			// multyBat_multy[batKind][1], which is 4.
			multyBatCnt++;						
		}
		else if (nStep == SLOT_MAC_STEP_MULTY_BAT_RESULT && nStepState == 1)
		{										
			if(	multyBatCnt < 0 )
			{
				Applet.SetVoiceSound(((byte)0), 31, 0, 0, 0);
			}			
			else 
			{
				if( batKind == BAT_KIND_SLOT_MACHINE){
					
				}					
				else if( batKind == BAT_KIND_GOSTOP_RESULT )
				{
					// In go-stop mode each win adds to the hero's success count and saves it.
					CharacterManager.heroData.count_bet_success ++;
					Applet.SaveFile(2, 0, 0 );
				}
							
				// The effect sound depends on how many wins came before this one.
				if (multyBatCnt == 0){
					Sound.SetEf(26, 1);
					Sound.SetEf(247, 2);
				}
				else if (multyBatCnt == 1){
					Sound.SetEf(29, 1);	
					Sound.SetEf(249, 2);
				}					
				else if (multyBatCnt > 1 ){
					Sound.SetEf(19, 1);		
					Sound.SetEf(250, 2);
				}
			}						
		}
		
		step		= (byte)nStep;
		runState	= (byte)nStepState;
		tick		= 0;
				
		TouchScreen.initTouch();
		
		switch( step )
		{					
			case SLOT_MAC_STEP_MULTY_BAT_INPUT:
			{
				// Below the cap, go (16) sits left and stop (17) right; at the cap only stop
				// remains, centred.
				if( multyBatCnt < MULTY_BAT_MAXNUM )
				{
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-100, Graph.lcd_h - 50, 120, 100, 1, 1, 0, 0);
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+100, Graph.lcd_h - 50, 120, 100, 1, 1, 0, 0);	
				}
				else
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_h - 50, 120, 100, 1, 1, 0, 0);				
			}			
			break;
		
			case SLOT_MAC_STEP_MULTY_BAT_RESULT:
			{
				// A single button covers the whole screen, so any tap continues.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
	
			}								
			break;
		}			
	}
	
	/**
	 * The key argument is not read; codes 16 and 17 are checked through Applet.KeyPressCheck and
	 * match the button ids set in SetStepState.
	 */
	public void InputKey(int key)
	{
		if( press_tick > 0 )
			return;
		
		switch( step )
		{
			case SLOT_MAC_STEP_MULTY_BAT_INPUT:
			{
				if( multyBatCnt < MULTY_BAT_MAXNUM &&
						( Applet.KeyPressCheck(16) ) )
				{				
					SetStepState(SLOT_MAC_STEP_MULTY_BAT_RUN, 1);
					Sound.SetEf(1, 0);
				}
				else if(( multyBatCnt == MULTY_BAT_MAXNUM ) ||
						( Applet.KeyPressCheck(17) ) )
				{
					// At the cap any input collects. Slots pay gain times multiplier: with
					// curChipGain 100 after three wins (multiplier 8), chipCount rises by 800.
					// Go-stop passes the multiplier to the canvas and recalculates the result.
					if( batKind == BAT_KIND_SLOT_MACHINE )
					{
						Applet.slotMachine.chipCount		+= Applet.slotMachine.curChipGain*curMultyScore;
						Applet.slotMachine.curChipGain		= 0;
						Applet.slotMachine.chipAniCnt		= 3;					
					}
					else
					{
						( ( Canvas_PlayGame )Applet.canvas_play ).PY_PushSubtractMoney(( ( Canvas_PlayGame )Applet.canvas_play ).m_TurnMoney);
						( ( Canvas_PlayGame )Applet.canvas_play ).m_sexyBatMulty	= curMultyScore;
						( ( Canvas_PlayGame )Applet.canvas_play ).ReCalcGameResult();
					}														
					
					SetStepState(SLOT_MAC_STEP_EXIT, 1);
					
					Sound.SetEf(0, 0);
				}
			}			
			break;
			
			case SLOT_MAC_STEP_MULTY_BAT_RESULT:
			{
				// After a loss, any input clears the winnings: the slot gain goes to 0, or the
				// canvas multiplier goes to 0 before recalculation.
				if(	multyBatCnt < 0 )
				{
					if( batKind == BAT_KIND_SLOT_MACHINE )
					{
						Applet.slotMachine.curChipGain		= 0;
						Applet.slotMachine.chipAniCnt		= 3;					
					}
					else
					{
						( ( Canvas_PlayGame )Applet.canvas_play ).PY_PushSubtractMoney(( ( Canvas_PlayGame )Applet.canvas_play ).m_TurnMoney);
						( ( Canvas_PlayGame )Applet.canvas_play ).m_sexyBatMulty	= 0;
						( ( Canvas_PlayGame )Applet.canvas_play ).ReCalcGameResult();
					}														
					
					SetStepState(SLOT_MAC_STEP_EXIT, 1);
				
					Sound.SetEf(7, 0);
				}
				else
				{
					// After a win, input moves to the input step, which increments multyBatCnt.
					SetStepState(SLOT_MAC_STEP_MULTY_BAT_INPUT, 1);
					
					Sound.SetEf(1, 0);				
				}
			}
			break;
			
		}
	}
	
	/**
	 * Returns 1 only once the exit step has run more than three frames, telling the caller to
	 * close.
	 */
	public int Update()
	{	
		tick++;

		if( press_tick > 0 )
			press_tick--;	
		
		switch( step )
		{			
			case SLOT_MAC_STEP_START:
			{
				// Waits for the slide-in before the first spin.
				if( tick > 3 )
				{
					SetStepState(SLOT_MAC_STEP_MULTY_BAT_RUN, 1);				
				}		
			}			
			break;
			
			case SLOT_MAC_STEP_MULTY_BAT_RUN:
			{
				// ControlMultyRun zeroes tick when the wheel snaps to a slot, so tick > 10 holds
				// the stopped wheel for about eleven frames before the result.
				if(	ControlMultyRun() <= 0 && tick > 10)
				{
					//get 꽝 or 퉁
					int batNum		= (multyBatAngle%360)/MULTY_BAT_SLOT_ROT;
			
					if( multyBat_slot[batNum] == 0 )	
					{
						multyBatCnt	= -1;
						SetStepState(SLOT_MAC_STEP_MULTY_BAT_RESULT, 1);
					}
					else 
					{
						curMultyBatSlot	= batNum;
						// multyBatCnt is 0 to 3 here because spins start only below the cap,
						// giving 2, 4, 8 or 16.
						curMultyScore	= multyBat_multy[batKind][multyBatCnt];
						SetStepState(SLOT_MAC_STEP_MULTY_BAT_RESULT, 1);
					}
				}	
			}
			break;
			
			case SLOT_MAC_STEP_EXIT:
			{
				if( tick > 3 )
				{
					return 1;
				}			
			}
			break;
		}
		
		return 0;
	}
	
	public void Paint()
	{
		int cx, cy;
		
		cx		= Graph.lcd_cw;		
		cy		= Graph.lcd_ch - 10;		
		
		// With runState 1, as every shown call passes, ani is 3 at tick 0 and falls by one per
		// frame to 0 from tick 3; runState 2 counts up instead.
		int ani	= (runState == 2)?((tick > 3)?(3):(tick)):(3-((tick > 3)?(3):(tick)));
		
		if( step == SLOT_MAC_STEP_START )
		{		
			// The board slides in from 540 px above; on exit it slides back up by the same
			// distance.
			cy	-= ani*180;
		}
		else if( step == SLOT_MAC_STEP_EXIT )
		{ 
			cy	-= (3-ani)*180;
		}
				
		DrawMultyBat(cx,cy);		
				
		if( step == SLOT_MAC_STEP_MULTY_BAT_INPUT )
		{		
			if( multyBatCnt < MULTY_BAT_MAXNUM )
			{		
				// The popup height grows from 20 to 80 as ani falls to 0.
				Applet.DrawPopupWarn(cx, Graph.lcd_h - 80, 460, 80 - (ani*20), 1, 
						1, 11, 8, 220, null);		
				
				Applet.DrawLargyShadowString(cx, Graph.lcd_h-90, 1, 2, -1L, 0L, "배팅에 도전하시겠습니까?");											
			}								
			else
			{
				Applet.DrawPopupWarn(cx, Graph.lcd_h - 80, 460, 80 - (ani*20), 1, 
						1, 0, 7, 220, null);	
								
				Applet.DrawLargyShadowString(cx, Graph.lcd_h-90, 1, 2, -1L, 0L, "최고 배팅금액에 성공하셨습니다.");
			}		
		}
		else if( step == SLOT_MAC_STEP_MULTY_BAT_RESULT )
		{
			Applet.DrawPopupWarn(cx, Graph.lcd_h - 80, 460, 80 - (ani*20), 1, 
					1, 0, 7, 220, null);				
			
			ClbTextData.SetFont(2);		
			
			if( batKind == BAT_KIND_SLOT_MACHINE )
			{
				if(	multyBatCnt < 0 )
				{
					// Result text is drawn only after the slide animation ends.
					if( ani == 0 )
					{
						Graph.SetColor(0xFFFF00FFL);
						ClbTextData.DrawString_Simple("꽝", cx, Graph.lcd_h - 90, 1, 2);
					}
				}
				else 
				{
					if( ani == 0 )
					{
						Applet.tempString = "$y" + Applet.ConvertMoneyString(Applet.slotMachine.curChipGain *curMultyScore)+
						"$g( x"+ curMultyScore+"배) $w획득";
						ClbTextData.DrawString(Applet.tempString, cx, Graph.lcd_h-90, 1, 2, 0, -1, -1);
					}
				}
			}
			else if( batKind == BAT_KIND_GOSTOP_RESULT )
			{
				if(	multyBatCnt < 0 )
				{
					if( ani == 0 )
					{
						Graph.SetColor(0xFFFF00FFL);
						ClbTextData.DrawString_Simple("꽝", cx, Graph.lcd_h - 90, 1, 2);
					}
				}
				else 
				{
					if( ani == 0 )
					{
						Applet.tempString = "$y" + Applet.ConvertMoneyString(( ( Canvas_PlayGame )Applet.canvas_play ).m_TurnMoney*curMultyScore);
						ClbTextData.DrawString(Applet.tempString, cx, Graph.lcd_h-110, 1, 2, 0, -1, -1);						

						Applet.tempString = "$g( x"+ curMultyScore+"배 ) $w획득";
						ClbTextData.DrawString(Applet.tempString, cx, Graph.lcd_h - 80, 1, 2, 0, -1, -1);
					}
				}
			}
	
			ClbTextData.SetFont(1);
		}		
	}		
	
	/**
	 * Rows are chosen by batKind and columns by multyBatCnt; column 4 is read only by DrawMultyBat
	 * once multyBatCnt reaches MULTY_BAT_MAXNUM.
	 */
	static int[][]  multyBat_multy = 
	{
		{2,4,8,16,16},
		{2,4,8,16,16},
	};
				
	/**
	 * Moves the wheel one frame and returns the frames left, 0 meaning stopped. It turns 40
	 * degrees per frame while more than 10 remain, then four times the remaining count (40, 36,
	 * 32...). Once fewer than 4 remain and the angle is under 10 degrees past a slot boundary, it
	 * stops and rounds up to the next boundary, so 95 becomes 120. If the count runs out first,
	 * the wheel stops where it is.
	 */
	private int ControlMultyRun()
	{
		//체크---------------------------------------------------------
		if( multyBatRoleCnt == 0 )
			return 0;
	
		// Folds the angle back once it passes 3600 so it stays bounded over many spins.
		if(multyBatAngle > 3600)		
			multyBatAngle = multyBatAngle%3600;
		
		//컨트롤------------------------------------------------------
		multyBatRoleCnt--;
		if( multyBatRoleCnt > 10 )
			multyBatAngle += 40;
		else 
		{
			multyBatAngle	+= (multyBatRoleCnt<<2);			
			if(multyBatRoleCnt < 4 && (multyBatAngle%MULTY_BAT_SLOT_ROT) < 10 )
			{
				multyBatRoleCnt = 0;					
				tick			= 0;					
				
				if((multyBatAngle%MULTY_BAT_SLOT_ROT) != 0)				
					multyBatAngle = (multyBatAngle /MULTY_BAT_SLOT_ROT )*MULTY_BAT_SLOT_ROT + MULTY_BAT_SLOT_ROT;						
			}						
		}
				
		return multyBatRoleCnt;
	}
	
	public void DrawMultyBat(int x, int y)
	{			
		int rotate	= (multyBatAngle + 12)%360;
		int cx,cy;				
		
		if(this.batKind == BAT_KIND_SLOT_MACHINE){		
			// In slot mode the screen behind the board is dimmed first.
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
		
		//bg		
		Graph.DrawImage(this.img_batBoard, x, y, 0, 0, 0, 1, 1, 0, null);				
		

		if( step != SLOT_MAC_STEP_MULTY_BAT_INPUT )		
		{
			//rotate
			cx		= cons.UNFIX(ClbMath.Cos[rotate]*170)+x;
			cy		= cons.UNFIX(ClbMath.Sin[rotate]*170)+y;
			
			// Alpha pulses over a 30-frame cycle: full at tick%30 = 15 and ALPHA_MAX - 60 at 0.
			PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX -  (cons.ABS(15-(tick%30))<<2), 0xFF000000);		
			Graph.DrawImageRotate(this.img_batRotPiece, cx, cy, 0, 0, 0, 1, 1, (rotate+108)%360, 0, 0, Applet.gPixelOp);		
		}
		
		// Skipped after a loss, since -1 cannot index the multiplier table.
		if( multyBatCnt >=0 )
		{			
			cy	= y + 10;
			
			Graph.DrawImage(this.img_numMulty, x-10, cy, 10, 0, 0, 2, 1, 0, null);
			Graph.DrawNum(this.img_numMulty, x,cy, 0, multyBat_multy[batKind][multyBatCnt],0,1,40,false);
		}		
	}		
}
