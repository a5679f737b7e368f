/*
 * Runs a nine-slot scratch lottery as a small state machine driven from outside by Start, then
 * Update, InputKey and Paint each frame. Start fills the slots with reward kinds and may force one
 * kind into three slots. Scratching a slot plays a timed animation, and then CheckResult looks for
 * three matching revealed slots. A match grants the reward through ApplyLottery and shows a
 * success message. If all nine slots are open with no match, a failure message is shown. Update
 * returns true once the end state has run its slide-out frames, after Free has released the
 * images.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class LotteryCard
{
	/**
	 * State values stored in state. Most are entered through ChangeState, but STATE_MESSAGE is set
	 * directly by SetMessage, so tick is not reset and touch buttons are not cleared on entering
	 * it.
	 */
	public static final byte STATE_NONE = 0;
	public static final byte  STATE_START       = 1;
	public static final byte  STATE_INPUT       = 2;
	public static final byte  STATE_MESSAGE     = 3;
	public static final byte  STATE_ANI_SCRETCH = 4;
	public static final byte  STATE_END         = 5;
	
	public static final byte MESSAGE_FAIL      = 0;
	public static final byte MESSAGE_SUCCESS   = 1;
	public static final byte MESSAGE_STOP_LOTTERY = 2;
	/**
	 * Indexed by the MESSAGE_* constants. Only the MESSAGE_SUCCESS entry carries a %s, which
	 * SetMessage fills with the reward name through String.format.
	 */
	public static       String[] MESSAGE_STR =
	{
			"복권 당첨에 실패했습니다.",
			"복권 당첨에 성공했습니다. \n$y%s$w을 획득했습니다.",
			"복권 당첨 진행을 중지하시겠습니까?"
	};
	
	
	
	/**
	 * Number of Update frames the scratch animation lasts before the slot counts as revealed.
	 */
	public final static byte ANI_SCRETCH_TIME  = 50;
	
	public byte state;
	/**
	 * Reward index per grid cell (row-major, 3x3). It indexes set_kinds and set_Values, and Start
	 * sets every entry to 0..15.
	 */
	public byte [] slot = new byte[9];
	/**
	 * Nonzero once a cell has been scratched. Both CheckResult and CheckScratchCount read only
	 * this flag.
	 */
	public byte [] scratch = new byte[9];
	public int curSlot;
	int tick;
	public int slotTick;
	public int aniScretchTick;
	
	/**
	 * Reward kind per reward index, using the M_Compensation kind values: indices 0-3 are money,
	 * 4-13 are skill, 14 is lottery and 15 is invite.
	 */
	public byte [] set_kinds = new byte [] {
			0,0,0,0,    1,1,1,1,1,1,1,1,1,1,  2,  3 
	};
	/**
	 * Paired with set_kinds by index. For money it is the amount, and for skill it is the SkillBox
	 * skill index (index 8 gives skill 0, the same as index 4).
	 */
	public int  [] set_Values= new int  [] {
			5000, 10000, 50000,  100000,   0,1,2,3,0,4,5,6,7,8,   2,  3   
	};	
	/**
	 * Tally of revealed cells per reward index, rebuilt from scratch on every CheckResult call.
	 */
	public byte [] resultKinds = new byte[16];
	public int lotteryResult;
	int messageStyle;
	String messageStr;
	int curMessage;
	//for Paint
	public  myImage imgBack; 
	public  myImage imgPiece;
	
	public  AniContainer aniCoinScretch;
	
	M_Compensation m_compensation = new M_Compensation();
	
	public void init()
	{
		ChangeState(STATE_NONE);
		ClbUtil.memset(scratch, 0, 0, scratch.length);
	}
	
	public void Start()
	{
		// A single roll picks the forced triple. 801-899 forces index 14, 701-799 forces 15,
		// 601-699 forces a skill index and 101-599 forces a money index. Any other value,
		// including the range boundaries such as 600 or 800, leaves compensationCount at 0, so
		// nothing is forced.
		int rand = ClbUtil.Rand(1000);
		int compensation = -1;
		int compensationCount = 0;
		
		slotTick = 100;
		aniScretchTick = 0;
		curMessage = 0;
		
		lotteryResult = -1;
		ChangeState(STATE_START);
		
		ClbUtil.memset(slot, -1, 0, slot.length);
		ClbUtil.memset(scratch, 0, 0, scratch.length);
		ClbUtil.memset(resultKinds, 0, 0, 12);
		
		if( rand > 800 && rand < 900 )
		{
			compensation = 14;
			compensationCount = 3;
		}
		else if( rand > 700 && rand < 800 )
		{
			compensation = 15;
			compensationCount = 3;
		}		
		else if( rand > 600 && rand < 700 )
		{
			compensation = ClbUtil.Rand_2(4,14);
			compensationCount = 3;
		}
		else if( rand > 100 && rand < 600 )
		{
			compensation = ClbUtil.Rand_2(0,4);
			compensationCount = 3;
		}
		//확률에 따른 보상 설정
		while( compensationCount > 0 )
		{			
			// Places the forced index into three distinct empty cells (slot is -1 until filled),
			// retrying random positions until it finds free ones.
			int slotPos = ClbUtil.Rand(9);			
			if(slot[slotPos]>=0)
			{	
				continue;
			}								
			slot[slotPos] = (byte) compensation;
			compensationCount--;
		}
		//슬롯 설정
		for(int i=0;i<9;i++)
		{						
			if( slot[i]>=0)
			{
				continue;
			}
			// Remaining cells get uniformly random indices, so a triple can also arise by chance,
			// or a forced kind can end up in more than three cells.
			slot[i] = (byte) ClbUtil.Rand(set_kinds.length);			
		}
		
		// Resources load only when imgBack is null. Free nulls it, so each Start after a Free
		// reloads them.
		if(imgBack == null)
		{
			imgBack = ClbLoader.CreateImage(258, 0, 0);
			imgPiece= ClbLoader.CreateImage(257, 255, 0);
			aniCoinScretch = ClbLoader.CreateAniContainer(10204);
		}
		TouchScreen.SetScreen(0, 0, 0);
		Sound.SetEf(4, 0);
	}
	
	public boolean Free()
	{
		cons.SAFE_DELETE_IMAGE    (imgBack);
		imgBack = null;
		cons.SAFE_DELETE_IMAGE    (imgPiece);
		imgPiece = null;
		cons.SAFE_DELETE_ANICONTAINER (aniCoinScretch); 
		aniCoinScretch = null;
		return true;
	}
	
	/**
	 * Counts revealed cells. Update compares the count with 9 to detect a lost round.
	 */
	public int CheckScratchCount()
	{
		int checkCount = 0;
		for(int i=0;i<9; i++)
		{
			if(scratch[i]>0)
			{
				checkCount++;
			}
		}
		return checkCount;
	}
	
	/**
	 * Returns the lowest reward index seen in at least three revealed cells, or -1. Example: if
	 * cells 0, 4 and 8 are revealed and hold index 2, then resultKinds[2] reaches 3 and the method
	 * returns 2.
	 */
	public int CheckResult()
	{		
		ClbUtil.memset(resultKinds, 0, 0, resultKinds.length);
		for(int i=0;i<9;i++)
		{
			if( scratch[i] == 0 )
			{
				continue;
			}
			resultKinds[slot[i]]++;			
		}
		for(int i=0;i<resultKinds.length;i++ )
		{
			if ( resultKinds[i] >= 3 )
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Grants the reward for lotteryResult and saves. It must only be called with lotteryResult >=
	 * 0, which Update ensures. For skill it adds one item of skill set_Values[lotteryResult], and
	 * for lottery it adds one collect item.
	 */
	public boolean ApplyLottery()
	{
		switch( set_kinds[lotteryResult] )
		{
			case M_Compensation.COMPENSATION_MONEY:
				CharacterManager.heroData.AddMoney(set_Values[lotteryResult]);
				Applet.SaveFile(2, 0, 0);
				break;
			case M_Compensation.COMPENSATION_SKILL:
				Applet.skillBox.AddSkillItem(set_Values[lotteryResult],1);
				Applet.SaveFile(3, 0, 0);
				break;
			case M_Compensation.COMPENSATION_LOTTERY:
				Applet.skillBox.AddCollectContents(SkillBox.COLLECT_KIND_LOTTERY, 1);
				Applet.SaveFile(3, 0, 0);				
				break;
			case M_Compensation.COMPENSATION_INVITE:				
				// Free invite whose argument is drawn between level/4+1 and level/2+2. For
				// example, level 8 gives Rand_2(3, 6).
				Applet.inviteData.AddFreeInviteData(ClbUtil.Rand_2(CharacterManager.character[0].charInfo.m_Level/4+1, CharacterManager.character[0].charInfo.m_Level/2+2));
				Applet.SaveFile(7, 0, 0);
				break;
		}		
		return true;
	}
	
	/**
	 * Resets tick and wipes all touch buttons before building the buttons for the new state, so
	 * buttons never carry over between states.
	 */
	public void ChangeState( int _state )
	{
		state = (byte)_state;
		tick = 0;
		
		TouchScreen.button_count = 0;
		TouchScreen.touchArea_count = 0;
		TouchScreen.bClrBtn = 0;
		switch( state )
		{

			case STATE_ANI_SCRETCH:
			{
				aniScretchTick = 0;
				Sound.SetEf(2, 0);
			}
			break;
			case STATE_INPUT:
			{
				int curXPos = Graph.lcd_cw-200;
				int curYPos = Graph.lcd_ch-72;
				for(int y = 0; y < 3 ; y++)
				{
					for(int x = 0; x < 3; x++ )
					{
						// Nine cell buttons, 200 px apart horizontally and 86 px apart vertically,
						// matching Paint's grid. The last argument is the cell index (y*3+x),
						// which InputKey reads back as TouchScreen.paramStore.
						TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, curXPos, curYPos, 180, 80, 1, 1, 0,  (y*3)+x);
						curXPos+=200;
					}
					curXPos = Graph.lcd_cw-200;
					curYPos+= 86;
				}
				TouchScreen.SetButton_Clr(Graph.lcd_cw+290, Graph.lcd_ch-148);
				Sound.SetEf(0, 0);
			}
			break;
			case STATE_END:
			{
				Sound.SetEf(2, 0);
			}
			break;
			default:
			{				
				// States without their own setup (none, start) get one full-screen button.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0,0,Graph.lcd_w ,Graph.lcd_h, 0,0,0, 0);				
			}
			break;
		}		
	}
	/**
	 * A zero _keyInfo means no input and is ignored. Otherwise the action depends on state: in
	 * STATE_INPUT, key 17 asks for confirmation to stop and key 16 starts scratching an unrevealed
	 * cell.
	 */
	public void InputKey(int _keyInfo)
	{
		
		if( _keyInfo == 0 )
		{
			return ;
		}
		switch( state )
		{
			case STATE_INPUT:
			{
				if( Applet.KeyPressCheck(17) )
				{
					SetMessage( MESSAGE_STOP_LOTTERY, 40 );
				}
				else if( Applet.KeyPressCheck(16) && scratch[TouchScreen.paramStore] == 0 )
				{
					// Already-scratched cells are rejected by the scratch check above, so a
					// revealed cell cannot be scratched again.
					curSlot = TouchScreen.paramStore; 
					ChangeState(STATE_ANI_SCRETCH);
				}
				
			}
			break;
			case STATE_MESSAGE:
			{
				switch(curMessage)
				{				
					case MESSAGE_FAIL:
					{
						ChangeState(STATE_END);
					}
					break;
					case MESSAGE_SUCCESS:
					{

						ChangeState(STATE_END);
					}
					break;
					case MESSAGE_STOP_LOTTERY:
					{

						// Only the stop-confirmation message distinguishes keys. Confirming ends
						// the round, and cancelling returns to STATE_INPUT, which rebuilds the
						// grid buttons.
						if( Applet.KeyPressCheck_Ctrl(16))
						{
							ChangeState(STATE_END);
						}
						else if( Applet.KeyPressCheck(17))
						{
							ChangeState(STATE_INPUT);
						}
					}
					break;
				}
			}
			break;
		}
	}
	
	/**
	 * Advances timers once per frame. tick drives the slide-in and slide-out, which end after 6
	 * frames (tick > 5).
	 */
	public boolean Update()
	{
		tick++;
		slotTick++;
		switch(state)
		{
			case STATE_START:
			{
				if( tick > 5 )
				{
					ChangeState(STATE_INPUT);
				}
			}
			break;
			case STATE_ANI_SCRETCH:
			{
				aniScretchTick++;
				// When the animation finishes, the cell is marked revealed and evaluated. A win
				// applies the reward before the message is shown, a ninth reveal with no win shows
				// the failure message, and otherwise input resumes.
				if( aniScretchTick >= ANI_SCRETCH_TIME )
				{
					scratch[curSlot] = 1;
					lotteryResult = CheckResult();
					if( lotteryResult >= 0 )
					{
						Sound.SetEf(19, 1);
						ApplyLottery();
						SetMessage(MESSAGE_SUCCESS, 41);
					}
					else if( CheckScratchCount() == 9 )
					{
						SetMessage(MESSAGE_FAIL, 41);
					}
					else
					{
						ChangeState(STATE_INPUT);						
					}										
				}
			}
			break;
			case STATE_END:
			{
				if( tick > 5 )
				{
					// Resources are released here, so Paint must not run after Update returns
					// true.
					Free();
					return true;
				}
				
			}
			break;
		}
		return false;
	}
	
	/**
	 * Draws the dimmed backdrop, the card and the nine cells, then the scratch animation and any
	 * message popup on top. Every state draws the card, using yPos as its vertical anchor.
	 */
	public void Paint()
	{
		int imgWidth = myImage.getWidth_Image (imgPiece,0);
		int imgHeight= myImage.getHeight_Image(imgPiece,0);

		int yDelta = 0;
		int yPos =0;
		switch( state )
		{
			case STATE_START:
			{
				yDelta = 5-tick;
			}
			break;
			case STATE_END:
			{
				yDelta = tick;
			}
			break;
		}		
		
		// The card slides by 200 px per frame. In START at tick 1, yDelta=4 and yPos=lcd_ch-800,
		// reaching lcd_ch at tick 5. In END it moves by tick*200 the other way.
		yPos = Graph.lcd_ch-yDelta*200;
		if( state == STATE_MESSAGE )
		{
			yPos = Graph.lcd_ch-80;
		}
		//back
		PixelOp.set( Applet.gPixelOp, 1, 160, 0xFF000000 );
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0,0,0, Applet.gPixelOp);  
		Graph.DrawImage(imgBack, Graph.lcd_cw+10, yPos, 0, 0, 0, 1, 1, 0, null);
		
		int curYPos    = yPos-72; 
		int curXPos    = Graph.lcd_cw-200;
		int tempYPos = curYPos;
		for(int i=0;i<9;i++)
		{
			switch( set_kinds[slot[i]] )
			{
				case M_Compensation.COMPENSATION_MONEY:			
				{
					Applet.tempString = Applet.ConvertMoneyString(set_Values[slot[i]]);
				}
				break;
				case M_Compensation.COMPENSATION_SKILL:
				{
					Applet.tempString = SkillBox.SKILL_NAME_STR[set_Values[slot[i]]]+"스킬";
				}
				break;
				case M_Compensation.COMPENSATION_LOTTERY:
				{
					Applet.tempString = "" + SkillBox.COLLECT_NAME_STR[0];
				}
				break;
				case M_Compensation.COMPENSATION_INVITE:
				{
					Applet.tempString = "무료초대장";
				}
				break;
			}
			Applet.DrawLargyShadowString(curXPos, tempYPos, 1, 1,0xFFFFFFFF, 0xFF000000, Applet.tempString   );
			//스크래치 그리기
			if(state == STATE_ANI_SCRETCH && curSlot == i )
			{
				int scretchRate = 0;
				if( aniScretchTick < 12 )
				{
					scretchRate = 0;
				}
				else if ( aniScretchTick > 45 )
				{
					scretchRate = 100;
				}
				else
				{
					// Reveal percentage ramps linearly over ticks 12-45. For example, tick 30
					// gives (18*100)/33 = 54, so about 54% of imgWidth is uncovered.
					scretchRate = (aniScretchTick-12)*100/33;
				}
				int scretchWidth = scretchRate * imgWidth/100;
				
				// The piece image is split into two parts, with widths imgWidth-scretchWidth and
				// scretchWidth, so the cell shows partly covered during the animation.
				Graph.DrawImagePart(imgPiece, curXPos+(imgWidth>>1)+1, tempYPos, imgWidth-scretchWidth, imgHeight, 
						scretchWidth  , 0, 0, 0, 0, 
						2, 1, 0, null);

				Graph.DrawImagePart(imgPiece, curXPos-(imgWidth>>1), tempYPos, scretchWidth, imgHeight, 
						0 , 0, 0, 1, 0,
						0, 1, 0, null);
			}
			else
			{
				Graph.DrawImage(imgPiece, curXPos, tempYPos, 0,scratch[i]==0?0:1, 0, 1, 1, 0, null);
			}

			
			curXPos+=200;
		
			// After every third cell, x resets to the left column and y advances one row.
			if( i%3==2 )
			{
				curXPos= Graph.lcd_cw-200;
				if( i%3==2)
				{
					curYPos+=86;
				}
				
				tempYPos = curYPos;
			}
		}
		if( state == STATE_ANI_SCRETCH)
		{
			// The coin animation is positioned with the same grid arithmetic: column curSlot%3 and
			// row curSlot/3.
			KeyAniManager.Paint_OP_Container_Ani(aniCoinScretch, aniScretchTick, Graph.lcd_cw-200+curSlot%3*200+5, yPos-72+(curSlot/3)*86, 0, 100, 100, 0, 0, 0, 0, 0);
		}
		
		if( state == STATE_MESSAGE  )
		{
			
			int messageWidth = 450;
			// Height uses the line count left by the last WordWrapingPage call in SetMessage.
			int messageHeight = ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL+60;
			int messageXPos = Graph.lcd_cw;
			int messageYPos = Graph.lcd_ch+100;
			
			PixelOp.set( Applet.gPixelOp, 1, 60, 0xFF000000 );
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0,0,0, Applet.gPixelOp);  
			Applet.DrawPopupWarn( messageXPos,messageYPos ,messageWidth ,messageHeight+30, 1,1, messageStyle==41?0:10 ,8, 180,null);
			
			Graph.SetColor(0xFFFFFFFF);
			ClbTextData.DrawCurPageText(messageXPos, messageYPos-(messageHeight>>1)+60, 1, 1, cons.TEXT_GAP_NORMAL, 0xFFFFFFFF);
		}
	}
	/**
	 * Switches to the message state, builds the message text, word-wraps it for the current screen
	 * size and sets up the touch buttons for style 41 (one full-screen tap) or style 40 (two
	 * buttons).
	 */
	public void SetMessage(int _curMessage, int _style)
	{
		state = STATE_MESSAGE;
		curMessage = _curMessage;				
		messageStyle = _style;		
		Sound.SetEf(4, 0);
		if( curMessage == MESSAGE_SUCCESS )
		{
			
			switch( set_kinds[lotteryResult] )
			{
				case M_Compensation.COMPENSATION_MONEY:
				{
					Applet.tempString = Applet.ConvertMoneyString(set_Values[lotteryResult]);
				}
				break;
				case M_Compensation.COMPENSATION_SKILL:
				{
					Applet.tempString = SkillBox.SKILL_NAME_STR[set_Values[lotteryResult]]+"스킬";
				}
				break;
				case M_Compensation.COMPENSATION_LOTTERY:
				{
					Applet.tempString = SkillBox.COLLECT_NAME_STR[0]+"한장";
				
				}
				break;
				case M_Compensation.COMPENSATION_INVITE:
				{
					Applet.tempString = "무료초대장";
				}
				break;
				default:
				{
					Applet.tempString = "";
				}
				break;
			}
			// lotteryResult must already be set when the message is a success. Update sets it just
			// before the call.
			messageStr = String.format(LotteryCard.MESSAGE_STR[curMessage], Applet.tempString);
		}
		else
		{
			messageStr = LotteryCard.MESSAGE_STR[curMessage];
		}

		// Wrap box size depends on lcd_kind: 0 uses 300x200, 2 uses 600x400 and any other value
		// uses 400x200.
		if( Applet.lcd_kind==0 )
		{
			ClbTextData.WordWrapingPage(messageStr, 300, 200, cons.TEXT_GAP_NORMAL, 0);
		}
		else if (Applet.lcd_kind == 2)
		{
			ClbTextData.WordWrapingPage(messageStr, 600, 400, cons.TEXT_GAP_NORMAL, 0);
		}				
		else
		{
			ClbTextData.WordWrapingPage(messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 0);
		}
		int messageHeight = ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL+ 100;
		int messageYPos = Graph.lcd_ch+100;
		
		messageYPos+=messageHeight/2;
		if( messageStyle == 41 )
		{
			TouchScreen.mButton[0].SetButton(16, 0,0,Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			TouchScreen.button_count = 1;
		}
		
		else if( messageStyle == 40 )
		{
				// The two confirm buttons sit 80*ratio_lcd left and right of centre, below the
				// text. Their key ids 16 and 17 are the ones InputKey checks.
				TouchScreen.mButton[0].SetButton(16, Graph.lcd_cw-(int)(Applet.ratio_lcd*80.0F), messageYPos, (int)(Applet.ratio_lcd*120.0F),(int)(Applet.ratio_lcd*120.0F) , 1, 1, 0, 0);
				TouchScreen.mButton[1].SetButton(17, Graph.lcd_cw+(int)(Applet.ratio_lcd*80.0F), messageYPos, (int)(Applet.ratio_lcd*120.0F),(int)(Applet.ratio_lcd*120.0F) , 1, 1, 0, 0);
				TouchScreen.button_count = 2;
		}
		
		TouchScreen.bClrBtn = 0;
	}
	
	
}
