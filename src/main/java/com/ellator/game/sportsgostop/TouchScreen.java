/*
 * Keeps the screen's whole touch layout in static state: a pool of 30 tap buttons, 5 drag areas, a
 * corner clear button, an OK strip, and countdown timers for touches, drags and delayed keys.
 * SetScreen, SetFullScreen or TouchSetting clears the layout through initTouch and then registers
 * the controls for one screen. CheckButton and CheckDragArea turn a touch point into a return
 * value, and CheckButton also changes game, skill-box or popup selection for some screens.
 * TouchProcess and Update are per-frame hooks that run the timers and drag areas, and Draw paints
 * the clear button's animation.
 */
package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.canvas.Canvas_Menu;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.canvas.Canvas_Popup;
import com.ellator.game.sportsgostop.data.GameNet;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.AniKeyObj_Base;
import com.ellator.game.sportsgostop.lib.AniListPackManage;
import com.ellator.game.sportsgostop.lib.ClbMath;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.stVector2;

public class TouchScreen {
	
	/**
	 * Frame count loaded into dragTime when a screen with a drag area is set up or a drag is
	 * restarted; TouchProcess counts it down by one each call.
	 */
	public static final int TOUCHSCRN_DRAG_TIME   = 50;
	public static final int TOUCHSCRN_SCRIPT_CHOOSE	   = 1000;
	
	/**
	 * keyStore holds a key that TouchProcess forces through Applet when keyDelayTime reaches zero,
	 * and -1 means there is none; paramStore holds the param_2 of the slot that CheckButton last
	 * stopped on.
	 */
	public static int keyStore, paramStore;
	public static int keyDelayTime;
	/**
	 * Screen index saved by SetScreen; CheckButton switches on it to pick its screen-specific
	 * handling.
	 */
	public static int curScreen;
	/**
	 * Final result of the last CheckButton call, or -1 after initTouch or when nothing was hit.
	 */
	public static int clk_value;
	/**
	 * clrBtnTick is set to 0 when the clear button is pressed and Update counts it up to 5; tick
	 * counts Update calls since the last initTouch.
	 */
	public static int clrBtnTick, tick;
	public static int pointerX;
	public static int pointerY;
	/**
	 * bClrBtn set to 1 means the clear button is shown at clrBtn_x/clrBtn_y; when bOkBtn is above
	 * 0, a touch in the bottom-left 50x30 strip counts as a hit.
	 */
	public static int bClrBtn, bOkBtn;	//확인 버튼.
	public static int clrBtn_x, clrBtn_y;
	/**
	 * Set to 2 by each CheckButton call and counted down by TouchProcess, so it stays non-zero for
	 * two calls after a touch.
	 */
	public static int touchTime;
	
	public static int dragAngle;
	public static int dragTime, dragLength;
	public static int dragX, dragY;
	public static stVector2 dragVector;
	
	public static boolean bTouch;
	
	
	/**
	 * The hit tests and Update only scan slots below these counts, so a control counts only if it
	 * sits below the count.
	 */
	public static int button_count, touchArea_count;		//현재 등록된 버튼 개수.
	public static TouchButton		mButton[] = new TouchButton[30];					// 등록된 버튼들.
	public static TouchDragArea		mTouchArea[] = new TouchDragArea[5];
	/**
	 * Drag area index from the last CheckDragArea, or -1; initTouchMove resets that area's drag
	 * state.
	 */
	public static int start_idx, end_idx;

	
	public static int touchArea_value;

	
	
	/**
	 * Used only to run the static setup; every field is static, so instances share one layout.
	 */
	public TouchScreen(){
		initialize();
	}
	
	/**
	 * Must run before anything else, because every other method reads mButton, mTouchArea or
	 * dragVector without a null check.
	 */
	public static void initialize(){
		for(int i=0 ; i<30 ; i++)
			mButton[i] = new TouchButton();
		for(int i=0 ; i<5 ; i++)
			mTouchArea[i] = new TouchDragArea();
		
		dragVector = new stVector2();
		
		init();
	}
	
	/**
	 * Resets all 30 buttons and all 5 areas but leaves button_count and touchArea_count as they
	 * are.
	 */
	public static void init(){

		bClrBtn = 0;
		bOkBtn = 0;
		touchTime = 0;
		dragTime = 0;
		dragLength = 0;
		bTouch = false;

		for(int i=0 ; i<30 ; i++){
			mButton[i].init();
		}
		for(int i=0 ; i<5 ; i++)
			mTouchArea[i].init();

	}
	
	/**
	 * Only the areas that were counted get init; buttons are not reset here, but setting
	 * button_count to 0 stops them being scanned until a screen writes new ones over those slots.
	 */
	public static void initTouch(){
		for(int i=0 ; i<touchArea_count ; i++)
			mTouchArea[i].init();
		
		bClrBtn = 0;
		bOkBtn = 0;
		
		button_count = 0;
		touchArea_count = 0;
		tick = 0;
		touchTime = 0;
		
		dragTime = 0;
		dragLength = 0;
		bTouch = false;
		
		touchArea_value = -1;
		clk_value = -1;
	
	}
	
	/**
	 * Restarting the drag timer comes first, so it happens even when no area has been touched yet.
	 */
	public static void initTouchMove(){
		dragTime = TOUCHSCRN_DRAG_TIME;
	
		if(touchArea_value < 0){		//한번도 눌려진적이 없다..
			return; 				//아무것도 안한다..
		}
		
		// Clears the before, click, move and vector states of the area that was last hit, so the
		// next move starts a new drag.
		mTouchArea[touchArea_value].touchDragBefore.init();
		mTouchArea[touchArea_value].touchClick.init();
		mTouchArea[touchArea_value].touchDragMove.init();
		mTouchArea[touchArea_value].touchDragVec.init();
		
	}
	
	/**
	 * Both bounds are inclusive: KillButton(0, 2) resets slots 0, 1 and 2.
	 */
	public static void KillButton(int index_first, int index_last)
	{
		for(int i=index_first ; i<=index_last ; i++)
			mButton[i].reset();
	}

	public static void KillTouchArea(int index_first, int index_last)
	{
		for(int i=index_first ; i<=index_last ; i++)
			mTouchArea[i].reset();
	}
	
	/**
	 * Fills the first slot whose mActive is 0 and does nothing when all 30 are active; it does not
	 * change button_count, so CheckButton only scans the slot if it is below that count.
	 */
	public static void SetButton(int style, int x, int y, int w, int h, int enable, int chgColor, int mode, int ret_value){
		for(int i=0 ; i<30 ; i++){
			if(mButton[i].mActive == 0){
				mButton[i].SetButton(style, x, y, w, h, enable, chgColor, mode, ret_value);
				break;
			}
		}
	}
	
	/**
	 * Same first-free-slot rule for the 5 drag areas, again without changing touchArea_count.
	 */
	public static void SetTouchArea(int style, int x, int y, int w, int h, int direction, int enable, int mode, int mask){
		for(int i=0 ; i<5 ; i++){
			if(mTouchArea[i].mActive == 0){
				mTouchArea[i].SetTouchDragArea(style, x, y, w, h, direction, enable, mode, mask);
				break;
			}
		}
	}
	
	/**
	 * Only shows the clear button; CheckButton_OkClr tests a 40x40 box around this point.
	 */
	public static void SetButton_Clr(int x, int y){
		bClrBtn = 1;
		clrBtn_x = x;
		clrBtn_y = y;
	}
	
	
	/**
	 * Counts the timers down and stops them at 0; the key is applied only on the call that takes
	 * keyDelayTime from 1 to 0, and only if keyStore is not -1.
	 */
	public static void TouchProcess(int pass_tick){
	
		if(touchTime > 0)		touchTime--;
		if(dragTime > 0)		dragTime--;
		if(keyDelayTime > 0){
			keyDelayTime--;
			if(keyDelayTime == 0){
				if(keyStore >= 0){
					Applet.KeyForceApply(keyStore);
				}
			}
		}
		
	}
	
	/**
	 * Advances only the registered drag areas; clrBtnTick stops at 5 so it never grows without
	 * limit.
	 */
	public static void Update(){
		tick++;
		int i;
		
		for(i=0 ; i<touchArea_count ; i++){
			mTouchArea[i].Update();
		}
		
		if(clrBtnTick < 5)
			clrBtnTick++;
	}
	
	/**
	 * The clear button is painted only while it is shown, its animation exists, and
	 * AniContainer.Update returns 0 for that frame.
	 */
	public static void Draw(){
		if(bClrBtn == 1){
				if(Applet.aniBtn_clr != null){
					if(AniContainer.Update(Applet.aniBtn_clr) == 0){
					KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, Applet.aniBtn_clr.tick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0L);
					}
				}
		}
	}
	
	/**
	 * Checked before the button pool, so these two controls take priority. Both return 17, and -1
	 * means neither was hit.
	 */
	public static int CheckButton_OkClr(int x, int y){//pressed
		if(bClrBtn > 0){
			// Hit box is the point plus or minus 20 px: with the button at (700, 50), touches from
			// x 680 to 720 and y 30 to 70 count.
			if(bClrBtn == 1 && ClbMath.Collision_rect2point(clrBtn_x-20, clrBtn_y-20, clrBtn_x + 20, clrBtn_y + 20, x, y)){
				clrBtnTick = 0;
				

				// Restarts the press animation from tick 0 by linking list pack 0 to the button's
				// animation object.
				Applet.aniBtn_clr.tick = 0;
				AniKeyObj_Base.AniLink_ListPack(Applet.aniBtn_clr.aniObj, AniListPackManage.aniPackList[0], Applet.aniBtn_clr.tick, 4, 0);
				
				return 17;
			}
		}
		if(bOkBtn > 0){
			if(ClbMath.Collision_rect2point(0, Graph.lcd_h - 30, 50, Graph.lcd_h, x, y)){
				return 17;
			}
		}
		return -1;		//아무것도 눌리지않았다..
	}
	  
	/**
	 * The first area in index order that returns 0 or more wins; the result, even -1, is saved so
	 * initTouchMove knows which area to reset.
	 */
	public static int CheckDragArea(int x, int y){
		int i;
		int key_return = -1;
		
		for(i=0 ; i<touchArea_count ; i++){
			key_return = mTouchArea[i].CheckDragArea(x, y);
			if(key_return >= 0){
				break;
			}
		}
	
		touchArea_value = key_return;
		return key_return;
	}
	
	
	/**
	 * Clears clk_value and keyStore and starts the touchTime hold before any hit test. If the
	 * clear or OK control is hit, it returns early and clk_value stays -1.
	 */
	public static int CheckButton(int x, int y){
		int i=0;	
		int key_return;
		key_return = -1;
		
		clk_value = -1;
		
		keyStore = -1;
		
		touchTime = 2;					//터치보류 간 텀.
		
		key_return = CheckButton_OkClr(x, y);
		if(key_return >= 0)	return key_return;
		
		// On a hit, i stops at the hit slot; on a miss, it ends at button_count, so the lines
		// below read the first unregistered slot.
		for(i=0 ; i<button_count ; i++){
			key_return = mButton[i].CheckButton(x, y);
				if(key_return >= 0){
					break;
				}
		}
		
		paramStore = mButton[i].param_2;
		
		switch(curScreen){
		case 50:
			Canvas_PlayGame canvas_play = (Canvas_PlayGame)Applet.canvas_play;
			// Card selection works only when the game has focus, the play state is 15, player 0
			// has the turn, and card selection is ready.
			if(canvas_play.m_GameFocus == 0 && canvas_play.m_PlayState == 15 && canvas_play.m_CurPlayer == 0 && canvas_play.bCardSelectPrepareOk == true){
				if(key_return >= 0 && key_return <= 9){
					// Key 0 selects only when the hand holds exactly 10 cards, otherwise the touch
					// is cancelled to -1.
					if(key_return == 0){
						if(canvas_play.pPy.m_CardCount == 10){		//10장이 가지고 있을때만..
							canvas_play.pPy.m_SelC = mButton[i].param_2;
							canvas_play.UserChangeCard();
							// Keeps the card that was selected before in g_BackEqualCardOld before
							// g_BackEqualCard takes the new card.
							canvas_play.g_BackEqualCardOld = canvas_play.g_BackEqualCard;
							canvas_play.g_BackEqualCard = canvas_play.pPy.m_MyCard[canvas_play.pPy.m_SelC];
						}
						else{
							key_return = -1;
						}
					}
					else if(key_return-1 < canvas_play.pPy.m_CardCount){
						canvas_play.pPy.m_SelC = mButton[i].param_2;
						canvas_play.UserChangeCard();
						canvas_play.g_BackEqualCardOld = canvas_play.g_BackEqualCard;
						canvas_play.g_BackEqualCard = canvas_play.pPy.m_MyCard[canvas_play.pPy.m_SelC];
					}
					else{
						key_return = -1;
					}
				}
			}
			break;
			
		case 7:
			if(Applet.skillBox.runState == 1){
				// In skill-box state 1, only params 50 to 99 are queued in keyStore, which
				// TouchProcess applies once keyDelayTime runs out.
				if(key_return == 16 && mButton[i].param_2 >= 50 && mButton[i].param_2 < 100){
					keyStore = mButton[i].param_2;
				}
			}

			if(Applet.skillBox.runState == 3){
				if(key_return == 16){
					
					// With bander_kind 2, a tap on a new entry only moves mSelect, plays effect 0
					// and is cancelled; a second tap on the same entry plays effect 1 and goes
					// through. Otherwise one tap selects and confirms.
					if(GameNet.bander_kind == 2){
						if(Applet.skillBox.mSelect != mButton[i].param_2){		//처음 누르면 선택만 바꾼다.
							Applet.skillBox.mSelect = mButton[i].param_2;
							Sound.SetEf(0, 0);
							key_return = -1;
						}
						else{
							Sound.SetEf(1, 0);

						}
					}
					else{
						Applet.skillBox.mSelect = mButton[i].param_2;
						Sound.SetEf(1, 0);

					}
					
				}
			}
			break;
		case 40:
			if(key_return == 16){
				if(GameNet.bander_kind == 2){
					// Only these popup warning kinds use the two-tap rule with bander_kind 2; all
					// others set menuSelect and confirm at once.
					if(((Canvas_Popup)Applet.canvas_popup).warnKind == 2
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 4
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 25
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 24
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 28
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 56
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 57
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 58
							|| ((Canvas_Popup)Applet.canvas_popup).warnKind == 59){
						
						if(((Canvas_Popup)Applet.canvas_popup).menuSelect != mButton[i].param_2){		//처음 누르면 선택만 바꾼다.
							((Canvas_Popup)Applet.canvas_popup).menuSelect = mButton[i].param_2;
							Sound.SetEf(0, 0);
							key_return = -1;
						}
						else{
							Sound.SetEf(1, 0);
						}
					}
					else{
						((Canvas_Popup)Applet.canvas_popup).menuSelect = mButton[i].param_2;
					}
				}
				else{
					((Canvas_Popup)Applet.canvas_popup).menuSelect = mButton[i].param_2;
				}
			}
			break;
		}
		
		
		
		// Saved after the screen handling, so any cancellation to -1 done above shows up in
		// clk_value.
		clk_value = key_return;
		
		return key_return;
	}
	
	/**
	 * Clears the old layout first, then registers controls in order with button_count++ and
	 * touchArea_count++, so slot order is hit-test order. ySize and xCardSize are used only by the
	 * cases that pass them on.
	 */
	public static void SetScreen(int screenIdx, int ySize, int xCardSize){
		
		curScreen = screenIdx;				//현재 화면 인덱스.
		
		initTouch();					//버튼 초기화.

		int y, i, xPnt, yPnt, btnSize;
		
		switch(screenIdx){
		case 25:
		case 26:
		case 27:
		case 50:
			((Canvas_PlayGame)Applet.canvas_play).TouchSetting(0);
			break;
		case 2:
			y = Graph.lcd_h - 70;
			mButton[button_count++].SetButton(10, Graph.lcd_cw - 270, y - 25, 40, 40, 1, 1, 0, 0);
			mButton[button_count++].SetButton(10, Graph.lcd_cw - 270, y + 20, 40, 40, 1, 1, 0, 1);
			mButton[button_count++].SetButton(16, Graph.lcd_cw + 160, y, 280, 80, 1, 1, 0, 0);
			// Writes slot 1 directly and sets the count to 2, so Update and CheckDragArea scan
			// slots 0 and 1. The height limits below clamp this area to -15000..0.
			mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_h - 120, Graph.lcd_w, Graph.lcd_h - 120, 1, 2, 0, 0);
			dragTime = TOUCHSCRN_DRAG_TIME;
			touchArea_count = 2;
			mTouchArea[1].minmax_height.x = -15000;
			mTouchArea[1].minmax_height.y = 0;
			break;
		case 30:
			Applet.compBox.TouchSetting(ySize, xCardSize);
			break;
		case 32:
			Applet.rewardBox.TouchSetting(ySize, xCardSize);
			break;
		case 60:
		case 68:
			mButton[button_count++].SetButton(14, Graph.lcd_cw - 200, 50, 60, 60, 1, 1, 0, 0);
			mButton[button_count++].SetButton(15, Graph.lcd_cw + 200, 50, 60, 60, 1, 1, 0, 0);
			xPnt = Graph.lcd_cw - 170;

			for(i=0 ; i<2 ; i++){
				mButton[button_count++].SetButton(16, xPnt, Graph.lcd_ch + 50, 280, 320, 1, 1, 0, i);
				xPnt += 340;
			}

			SetButton_Clr(Graph.lcd_w - 60, 50);
			break;
		case 40:
			// Button spacing scales with ratio_lcd: at 1.5, lcd_value is 120 and lcd_value2 is
			// 180, so two 180 px buttons sit 120 px either side of the centre.
			Applet.lcd_value = (int)(Applet.ratio_lcd * 80.0f);
			Applet.lcd_value2 = (int)(Applet.ratio_lcd * 120.0f);
			mButton[button_count++].SetButton(16, Graph.lcd_cw - Applet.lcd_value, ySize, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
			mButton[button_count++].SetButton(17, Graph.lcd_cw + Applet.lcd_value, ySize, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 1);
			break;
		case 41:
			mButton[button_count++].SetButton(16, Graph.lcd_cw, ySize, 160, 120, 1, 1, 0, 0);
			break;
		case 4:
			{
				// Seven x,y pairs read as pos[i*2], pos[i*2+1]; the first four are placed from the
				// right and bottom edges, the last three along the bottom-left.
				int[] pos = {Graph.lcd_w - 95, Graph.lcd_h - 95, Graph.lcd_w - 70, Graph.lcd_h - 245,
						Graph.lcd_w - 205, Graph.lcd_h - 210, Graph.lcd_w - 250, Graph.lcd_h - 70,
						60, Graph.lcd_h - 55, 170, Graph.lcd_h - 55, 280, Graph.lcd_h - 55, 60, Graph.lcd_h - 165};
				for(i=0 ; i<7 ; i++){
					btnSize = (i == 0) ? 100 : 80;		//첫 버튼만 크다.
					mButton[button_count++].SetButton(16, pos[i * 2], pos[i * 2 + 1], btnSize, btnSize, 1, 1, 0, i);
				}
			}
			break;
		case 5:
			{
				int[] pos = {Graph.lcd_cw - 250, 130, Graph.lcd_cw, 130, Graph.lcd_cw + 250, 130,
						Graph.lcd_cw - 125, 250, Graph.lcd_cw + 125, 250};
				int[] pos2 = {90, Graph.lcd_h - 40, 200, Graph.lcd_h - 40, 310, Graph.lcd_h - 40, 420, Graph.lcd_h - 40};
				for(i=0 ; i<5 ; i++){
					mButton[button_count++].SetButton(16, pos[i * 2], pos[i * 2 + 1], 120, 120, 1, 1, 0, i);
				}
				for(i=0 ; i<2 ; i++){
					mButton[button_count++].SetButton(11, pos2[i * 2], pos2[i * 2 + 1], 80, 80, 1, 1, 0, i);
				}
				SetButton_Clr(Graph.lcd_w - 70, Graph.lcd_h - 75);
			}
			break;
		case 6:
			// The drag area comes first, then one button for each item row, 80 px apart and
			// starting at y 80.
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw - 60, Graph.lcd_ch - 140, 586, 343, 1, 0, 0, 0);		//화면 드래그영역
			
			for(i=0 ; i<Canvas_Menu.ITEM_INFO_MAXNUM ; i++){
				mButton[button_count++].SetButton(16, Graph.lcd_w - 75, 80 + i * 80, 120, 60, 1, 1, 0, i);
			}
			
			SetButton_Clr(Graph.lcd_w - 50, Graph.lcd_h - 50);
			dragTime = TOUCHSCRN_DRAG_TIME;
			break;
		case 7:
			if(Applet.skillBox.runState == 1){
				int[] tabOffset = {-203, -99, 4, 106, 210};
				xPnt = 58;
				yPnt = Graph.lcd_ch - 85;
				// Fills rows left to right, 82 px apart; after every third button (i % 3 == 2) it
				// moves down 78 px and back to x 58, so i = 3 starts the second row.
				for(i=0 ; i<9 ; i++){		//3x3 배치
					mButton[button_count++].SetButton(16, xPnt, yPnt, 60, 60, 1, 1, 0, i + 50);
					if(i % 3 == 2){
						yPnt += 78;
						xPnt = 58;
					}
					else{
						xPnt += 82;
					}
				}
				xPnt = 58;
				yPnt = Graph.lcd_ch + 164;
				for(i=0 ; i<3 ; i++){
					mButton[button_count++].SetButton(16, xPnt, yPnt, 60, 60, 1, 1, 0, i + 60);
					xPnt += 82;
				}
				for(i=0 ; i<5 ; i++){
					// The five tab buttons sit at 540 plus each offset, and their last argument
					// runs from 80 to 84.
					mButton[button_count++].SetButton(16, 540 + tabOffset[i], Graph.lcd_ch - 209, 100, 60, 1, 0, 0, i + 80);
				}
				mButton[button_count++].SetButton(16, 570, Graph.lcd_ch + 186, 260, 50, 1, 1, 0, 70);
				mButton[button_count++].SetButton(13, 370, Graph.lcd_ch + 185, 120, 50, 1, 1, 0, 0);
				
				mTouchArea[touchArea_count++].SetTouchDragArea(0, 540, Graph.lcd_ch - 200 + 50, 504, 305, 1, 0, 0, 0);					//View Area
				
				mButton[button_count++].SetButton(17, Graph.lcd_w - 50, Graph.lcd_h - 50, 60, 60, 1, 1, 0, 0);
			}
			else if(Applet.skillBox.runState == 2){
				mButton[button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1, ySize, 0);
			}
			else if(Applet.skillBox.runState == 3){
				mButton[button_count++].SetButton(16, Graph.lcd_cw - 40, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1, ySize, 0);
				mButton[button_count++].SetButton(16, Graph.lcd_cw + 40, Graph.lcd_ch, 40, Graph.lcd_ch, 1, 1, ySize, 1);
			}
			break;
		case 8:
			// Rows 0 and 1 get six 40 px buttons and row 2 gets five 50 px buttons; the row index
			// is the first argument, and rows are 57 px apart.
			for(i=0 ; i<3 ; i++){
				yPnt = Graph.lcd_ch - 115 + i * 57;
				int colCount = (i == 2) ? 5 : 6;
				btnSize = (colCount == 6) ? 40 : 50;
				for(int j=0 ; j<colCount ; j++){
					mButton[button_count++].SetButton(i, Graph.lcd_cw - 30 + btnSize * j, yPnt, btnSize, 60, 1, 1, 0, j);
				}
			}
			mButton[button_count++].SetButton(3, Graph.lcd_cw, Graph.lcd_ch + 63, 120, 50, 1, 1, 0, 1);
			mButton[button_count++].SetButton(3, Graph.lcd_cw + 140, Graph.lcd_ch + 63, 120, 50, 1, 1, 0, 0);
			mButton[button_count++].SetButton(4, Graph.lcd_cw, Graph.lcd_ch + 138, 120, 50, 1, 1, 0, 0);
			mButton[button_count++].SetButton(4, Graph.lcd_cw + 140, Graph.lcd_ch + 138, 120, 50, 1, 1, 0, 1);
			SetButton_Clr(Graph.lcd_w - 40, Graph.lcd_h - 40);
			break;
		case 9:
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch + 2, 630, 340, 1, 1, 0, 0);
			mButton[button_count++].SetButton(14, Graph.lcd_cw - 150, Graph.lcd_ch + 200, 150, 50, 1, 1 ,0, 0);
			mButton[button_count++].SetButton(15, Graph.lcd_cw + 150, Graph.lcd_ch + 200, 150, 50, 1, 1 ,0, 0);
			
			SetButton_Clr(Graph.lcd_w - 40, Graph.lcd_h - 40);
			dragTime = TOUCHSCRN_DRAG_TIME;
			break;
		case 11:
			for(i=0 ; i<5 ; i++){
				mButton[button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch - 105 + i * 55, 240, 50, 1, 1, 0, i);
			}
			mButton[button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 180, 120, 60, 1, 1, 0, 0);
			break;
		case 12:
			{
				// Layout follows the slot machine's step; step 3 and steps not listed register no
				// button.
				int step = Applet.slotMachine.step;
				if(step == 2){
					int[] pos = {-147, -22, -60, -22};
					int[] pos2 = {-230, 180, -145, 180, -60, 180};
					xPnt = Graph.lcd_cw - 118;
					mButton[button_count++].SetButton(16, xPnt + 229 + 38, 357, 70, 200, 1, 1, 0, 0);
					mButton[button_count++].SetButton(12, Graph.lcd_w + pos[0], Graph.lcd_h + pos[1], 80, 70, 1, 2, 0, 0);
					mButton[button_count++].SetButton(13, Graph.lcd_w + pos[2], Graph.lcd_h + pos[3], 80, 70, 1, 2, 0, 0);
					mButton[button_count++].SetButton(10, Graph.lcd_w - 233, 52, 80, 50, 1, 1, 0, 0);
					for(i=0 ; i<=2 ; i++){
						mButton[button_count++].SetButton(11, Graph.lcd_w + pos2[i * 2], pos2[i * 2 + 1], 80, 60, 1, 2, 0, i);
					}
					mButton[button_count++].SetButton(17, Graph.lcd_w - 60, 45, 40, 40, 1, 1, 0, 0);
				}
				else if(step == 3){
				}
				else if(step == 4){
					// When items were gained, one full-screen button covers everything; otherwise
					// two buttons sit near the bottom.
					if(Applet.slotMachine.itemGainCount > 0){
						mButton[button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
					}
					else{
						mButton[button_count++].SetButton(16, Graph.lcd_cw - 118 - 80, Graph.lcd_h - 40, 100, 80, 1, 1, ySize, 0);
						mButton[button_count++].SetButton(17, Graph.lcd_cw - 118 + 80, Graph.lcd_h - 40, 100, 80, 1, 1, ySize, 0);
					}
				}
				else if(step == 8 || step == 9 || step == 10){
					mButton[button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, ySize, 0);
				}
				else if(step == 6 || step == 7){
					mButton[button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 210, 80, 60, 1, 1, 0, 0);
					mButton[button_count++].SetButton(14, Graph.lcd_cw - 120, Graph.lcd_ch + 210, 80, 60, 1, 1, 0, 0);
					mButton[button_count++].SetButton(15, Graph.lcd_cw + 120, Graph.lcd_ch + 210, 80, 60, 1, 1, 0, 0);
				}
				else if(step == 11){
					mButton[button_count++].SetButton(16, Graph.lcd_w - 390 + 100, Graph.lcd_h - 50, 100, 80, 1, 1, 0, 0);
					mButton[button_count++].SetButton(17, Graph.lcd_w - 390 - 100, Graph.lcd_h - 50, 100, 80, 1, 1, 0, 0);
				}
			}
			break;
		case 13:
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw - 60, Graph.lcd_ch - 151, 600, 365, 1, 0, 0, 0);		//화면 드래그영역
			mButton[button_count++].SetButton(16, Graph.lcd_cw - (int)(Applet.ratio_lcd * 80.0f), Graph.lcd_ch + 150, 140, 120, 1, 1, 0, 0);
			mButton[button_count++].SetButton(16, Graph.lcd_cw + (int)(Applet.ratio_lcd * 80.0f), Graph.lcd_ch + 150, 140, 120, 1, 1, 0, 1);
			SetButton_Clr(Graph.lcd_w - 50, Graph.lcd_h - 50);
			dragTime = TOUCHSCRN_DRAG_TIME;
			break;
		case 14:
			// Page 0 has card and arrow buttons; page 1 is a scroll area with a title button and
			// restarts the drag timer.
			if(Applet.bossManager.curBossPage == 0){
				mButton[button_count++].SetButton(11, Graph.lcd_w - 80, Graph.lcd_h - 5, 120, 100, 1, 2 ,0 , 0);
				for(i=0 ; i<2 ; i++){
					mButton[button_count++].SetButton(16, Graph.lcd_cw - 180 + i * 320, Graph.lcd_ch + 45, 240, 320, 1, 1, 0, i);
				}
				
				mButton[button_count++].SetButton(14, 40, Graph.lcd_ch + 40, 60, 180, 1, 1, 0, 0);
				mButton[button_count++].SetButton(15, Graph.lcd_w - 40, Graph.lcd_ch + 40, 60, 180, 1, 1, 0, 0);
				
				SetButton_Clr(Graph.lcd_w - 45, 45);
			}
			else if(Applet.bossManager.curBossPage == 1){
				xPnt = Graph.lcd_cw + 100;
				mTouchArea[touchArea_count++].SetTouchDragArea(0, xPnt, 135, 514, 322, 1, 0, 0, 0);
				mButton[button_count++].SetButton(11, xPnt, 70, 500, 80, 1, 1, 0, 0);
				SetButton_Clr(Graph.lcd_w - 35, Graph.lcd_h - 30);
				
				dragTime = TOUCHSCRN_DRAG_TIME;
			}
			break;
		case 18:
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch - 160, 630, 384, 1, 0, 0, 0);
			SetButton_Clr(Graph.lcd_w - 40, Graph.lcd_h - 40);
			dragTime = TOUCHSCRN_DRAG_TIME;
			break;
		case 19:
			xPnt = Graph.lcd_cw - 70;
			for(i=0 ; i<4 ; i++){
				mButton[button_count++].SetButton(10, xPnt + 390, Graph.lcd_ch - 150 + i * 80, 120, 80, 1, 1, 0, i);
			}
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw - 70, Graph.lcd_ch - 210, 580, 370, 1, 0, 0, 0);
			SetButton_Clr(Graph.lcd_w - 80, Graph.lcd_h - 40);
			break;
		case 20:
			mTouchArea[touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw - 60, Graph.lcd_ch - 140, 586, 343, 1, 0, 0, 0);
			
			SetButton_Clr(Graph.lcd_w - 50, Graph.lcd_h - 50);
			dragTime = TOUCHSCRN_DRAG_TIME;
			break;
			
		default:
			// Screens not listed get one button over the whole screen.
			mButton[button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			break;
		}
	}
	
	
	/**
	 * Replaces the layout with one button over the whole screen; byPass and chgColor are passed
	 * straight to it.
	 */
	public static void SetFullScreen(int style_type, int byPass, int chgColor){
		initTouch();
		
		mButton[button_count++].SetButton(style_type, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, byPass, chgColor);
	}
	
	public static void SetFullScreen(int byPass, int chgColor){
		SetFullScreen(16, byPass, chgColor);
	}
	
	/**
	 * Registers the same dialog buttons as SetScreen cases 40 and 41 but leaves curScreen as it
	 * is, so CheckButton still uses the handling of the screen set before.
	 */
	public static void TouchSetting(int screen, int ySize){
		initTouch();
		
		switch(screen){
		case 41:
			mButton[button_count++].SetButton(16, Graph.lcd_cw, ySize, 160, 120, 1, 1, 0, 0);
			break;
		case 40:
			Applet.lcd_value = (int)(Applet.ratio_lcd * 80.0f);
			Applet.lcd_value2 = (int)(Applet.ratio_lcd * 120.0f);

			mButton[button_count++].SetButton(16, Graph.lcd_cw - Applet.lcd_value, ySize, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
			mButton[button_count++].SetButton(17, Graph.lcd_cw + Applet.lcd_value, ySize, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 1);
			break;
		}		
	}
	
	
	/**
	 * True if the clear button is shown or any registered button has mRet 17, the same value
	 * CheckButton_OkClr returns.
	 */
	public static boolean CheckBack(){
		if(bClrBtn > 0)		return true;
		
		for(int i=0 ; i<button_count ; i++){
			if(mButton[i].mRet == 17)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Hides the clear button and stops the drag timer.
	 */
	public static void DeleteClrBtn(){
		bClrBtn = 0;
		dragTime = 0;
	}
	


}
