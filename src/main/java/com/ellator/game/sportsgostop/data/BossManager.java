/*
 * Runs a two-page boss screen. The main page shows opened bosses two per category, with left and
 * right moves between categories and a choice of one slot. The player page shows the chosen boss's
 * daily mission and a scrolling list of challenges. Start loads the images and either resets to
 * the main page or returns to the player page for the same boss, and Free releases those images.
 * Update drives runState, which InputKey and the caller read. curCat, catSelect and
 * curSelectPlayer carry the main-page choice into SetPage, TouchClick and Paint for the player
 * page.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class BossManager
{
	/**
	 * 1 while the screen is opening, 0 once it is idle, and 2 after the back key on the main page;
	 * in state 2 Update returns 1.
	 */
	public int runState;
	/**
	 * Counts Update calls since Start; InputKey ignores all keys while it is below 5.
	 */
	public int tick;
	
	public static final byte BOSS_PAGE_MAIN = 0;
	public static final byte BOSS_PAGE_PLAYER = 1;
	public static final byte BOSS_PAGE_MAXNUM = 2;
	
	/**
	 * Nine three-byte groups, with the whole run of nine written twice.
	 */
	public static final byte[] boss_open_compensation = {
		1,2,7, 1,3,7, 1,4,7, 1,5,7, 1,6,7, 1,7,7, 1,8,7, 1,0,7, 1,1,7,
		1,2,7, 1,3,7, 1,4,7, 1,5,7, 1,6,7, 1,7,7, 1,8,7, 1,0,7, 1,1,7,
	};
	
	/**
	 * Stays -1 until a boss is chosen; SetPage(BOSS_PAGE_PLAYER) and the player-page Paint index
	 * boss_order with it, so it must be set before that page opens.
	 */
	public int curSelectPlayer;														//index of the selected boss
	/**
	 * -1 means no row is highlighted; the first touch on a row selects it and a second touch on
	 * the same row posts a screen change.
	 */
	public int curSelectList;															//index of the selected challenge row
	
	public GameChar curBossCharacter;													//selected boss character
	public GameCharInfo_Boss curBossInfo;												//info of the selected boss
	
	/**
	 * Picks which branch TouchClick, InputKey and Paint take.
	 */
	public int curBossPage;
	
	public int list_start_y;
	public int list_start_x;
	public int list_contents_width;
	public int list_contents_height;
	/**
	 * On the main page it holds heroData.bossOpenOrder, which limits the reachable slots and
	 * categories; SetPage overwrites it with 10 for the player page's scroll range.
	 */
	public int list_maxnum;
	
	public int catSelect;				//selected slot inside the current category
	public int curCat;					//currently shown category (two bosses per category)

	/**
	 * Sound plays only when ScreenID is neither 40 nor 41: effect 11 if key 17 is down, otherwise
	 * effect 1.
	 */
	void changeNextScreenDirect(int ScreenID, int nScreenParam, int nKey, int selectItem){

		// the challenge screens play no sound here
		if(ScreenID != 40 && ScreenID != 41){
			if(Applet.KeyPressCheck(17)) Sound.SetEf(11, 0);
			else Sound.SetEf(1, 0);
		}
		Applet.postScreenChange(ScreenID, nScreenParam, nKey, selectItem);
		TouchScreen.bClrBtn = 0;
	}
	
	public void init(){
		tick = 0;
		runState = 1;
		curSelectPlayer = -1;
		curSelectList = -1;
		
		curCat = 0;
		catSelect = 0;
	}
	
	/**
	 * The images are reloaded on every call; a nonzero bFirst keeps curCat and curSelectPlayer so
	 * the same boss page is shown again.
	 */
	public void Start(int bFirst){
		Applet.MakeBackImage(8, 0, 0);
		
		imgPlayerCardRect = ClbLoader.CreateImage(261, 15, 0);
		imgTitleBoard = ClbLoader.CreateImage(218, 0, 0);
		imgTitle = ClbLoader.CreateImage(426, 0, 0);
		imgIconPower = ClbLoader.CreateImage(246, 0, 0);
		imgBtnTrain = ClbLoader.CreateImage(1007, 0, 0);
		imgBtnUpgrade = ClbLoader.CreateImage(1008, 0, 0);
		imgSportsMark = ClbLoader.CreateImage(601, 0xffffff, 0);
		imgNameBackTrans = ClbLoader.CreateImage(221, 0, 0);
		imgListBar = ClbLoader.CreateImage(201, 15, 0);
		imgIconSkill = ClbLoader.CreateImage(617, 0xffffff, 0);
		imgIconStage = ClbLoader.CreateImage(618, 0x00ffff, 0);
		imgIconLottery = ClbLoader.CreateImage(622, 0, 0);
		imgTrainLope = ClbLoader.CreateImage(247, 0, 0);
		imgColorBack = ClbLoader.CreateImage(248, 0, 0);
		imgTxtDayChallenge = ClbLoader.CreateImage(428, 0, 0);
		imgDayMissionRect = ClbLoader.CreateImage(284, 0, 0);
		
		if(bFirst == 0){
			init();
			SetPage(BOSS_PAGE_MAIN);	
		}
		else{
			tick = 0;
			runState = 1;
			
			// Must be set before LoadBossResourceByCat, which bounds the category by list_maxnum.
			list_maxnum = CharacterManager.heroData.bossOpenOrder;
			
			LoadBossResourceByCat(curCat);
	
			SetPage(BOSS_PAGE_PLAYER);
		}
	}

	/**
	 * Nulls each reference after deleting it, so only a new Start brings the images back.
	 */
	public void Free(){
		cons.SAFE_DELETE_IMAGE(imgPlayerCardRect);	imgPlayerCardRect = null;
		cons.SAFE_DELETE_IMAGE(imgTitleBoard);		imgTitleBoard = null;
		cons.SAFE_DELETE_IMAGE(imgTitle);			imgTitle = null;
		cons.SAFE_DELETE_IMAGE(imgIconPower);		imgIconPower = null;
		cons.SAFE_DELETE_IMAGE(imgBtnTrain);		imgBtnTrain = null;
		cons.SAFE_DELETE_IMAGE(imgBtnUpgrade);		imgBtnUpgrade = null;
		cons.SAFE_DELETE_IMAGE(imgSportsMark);		imgSportsMark = null;
		cons.SAFE_DELETE_IMAGE(imgNameBackTrans);	imgNameBackTrans = null;
		cons.SAFE_DELETE_IMAGE(imgListBar);			imgListBar = null;
		cons.SAFE_DELETE_IMAGE(imgIconSkill);		imgIconSkill = null;
		cons.SAFE_DELETE_IMAGE(imgIconStage);		imgIconStage = null;
		cons.SAFE_DELETE_IMAGE(imgIconLottery);		imgIconLottery = null;
		cons.SAFE_DELETE_IMAGE(imgTrainLope);		imgTrainLope = null;
		cons.SAFE_DELETE_IMAGE(imgColorBack);		imgColorBack = null;
		cons.SAFE_DELETE_IMAGE(imgTxtDayChallenge);	imgTxtDayChallenge = null;
		cons.SAFE_DELETE_IMAGE(imgDayMissionRect); imgDayMissionRect = null;
	}
	
	public void SetPage(int nPage){
		if(nPage==BOSS_PAGE_MAIN){
			list_maxnum = CharacterManager.heroData.bossOpenOrder;
			LoadBossResourceByCat(curCat);
		}
		else if(nPage==BOSS_PAGE_PLAYER){
			// Rows are 85 pixels apart, and TouchClick and the player-page Paint both step by this
			// value.
			list_contents_height = 88-3;
			list_start_y = 80;
			list_maxnum = 10;

			// Scroll range: -(85 * (10 - 5)) - 10 = -435, so the list can be dragged up by 435
			// pixels.
			TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * (list_maxnum-5)) - 10;
			TouchScreen.mTouchArea[0].minmax_height.y = 0;

			// The +1 offset is applied at every boss_order lookup in this class to reach the
			// character index.
			curBossCharacter = CharacterManager.character[CharacterManager.boss_order[curSelectPlayer] + 1];
			curBossInfo = (GameCharInfo_Boss)(curBossCharacter.charInfo);
			{// refresh the daily mission when the day has changed and save the boss data
				int month = ClbUtil.GetCurrentDayTime(1,	ClbUtil.CurrentTimeMs());
				int day = ClbUtil.GetCurrentDayTime(2,	ClbUtil.CurrentTimeMs());
				// A true result from CheckMissionDay for today's month and day leads to a save of
				// that boss's data file.
				if(curBossInfo.CheckMissionDay(month, day)){
					Applet.SaveFile(2, CharacterManager.boss_order[curSelectPlayer] + 1, 0);
				}
			}
		}
	
		curBossPage = nPage;
		
		Sound.SetEf(0, 0);
		TouchScreen.SetScreen(14, 0, 0);

	}

	myImage imgPlayerCardRect;
	myImage imgTitleBoard;
	myImage imgTitle;
	myImage imgIconPower;
	myImage imgBtnTrain;
	myImage imgBtnUpgrade;
	myImage imgSportsMark;
	myImage imgNameBackTrans;
	myImage imgListBar;
	myImage imgIconSkill;
	myImage imgIconStage;
	myImage imgIconLottery;
	myImage imgTrainLope;
	myImage imgColorBack;
	myImage imgTxtDayChallenge;
	myImage imgDayMissionRect;

	/**
	 * Category cat holds slots 2*cat and 2*cat+1. A negative cat, or one above list_maxnum/2, is
	 * rejected before anything is freed. Slots at or past list_maxnum are skipped; with
	 * list_maxnum 3 and cat 1, only slot 2 is loaded.
	 */
	public boolean LoadBossResourceByCat(int cat){	//loads the two bosses of the given category
		int i;
		int num;
		int cat_start;
		cat_start = 2 * cat;
		num = list_maxnum;
		if(cat < 0) return false;
		if(cat > num/2) return false;
		// Every character's data is freed first, so only the shown category's bosses stay loaded
		// for Paint.
		CharacterManager.FreeDataAllCharacter();
		int	bGrade;
		for (i=0 ; i<2 ; i++){
			if( (cat_start+i) >= num ) break;
			
			// An upgraded boss loads motion grade 1, any other grade 0.
			bGrade= (CharacterManager.heroData.CheckBossUpgrade(cat_start+i) ?1 :0);
			CharacterManager.ChangeMotion(CharacterManager.boss_order[cat_start+i] + 1, bGrade, 0);
			CharacterManager.GetGameCharByIndex(CharacterManager.boss_order[cat_start+i] + 1).draw_state = 0;
		}
		
		return true;
	}

	public boolean TouchClick(int type, int param){
		int nTouchPos_Y = 175;
		switch(curBossPage){
			case BOSS_PAGE_MAIN:
				break;
			case BOSS_PAGE_PLAYER:
				{
					// row under the touch position, taking the list scroll into account
					int nSelect = Math.floorDiv(param - (nTouchPos_Y - (list_contents_height>>1) + TouchScreen.mTouchArea[0].curDrag.y), list_contents_height);
					if (!(0 <= nSelect && nSelect < ChallengeGame.CHALLENGE_KIND_MAXNUM)){ break; }
					
					if(curSelectList != nSelect){
						curSelectList = nSelect;
						Sound.SetEf(1, 0);
					}
					else{
						// A challenge below the last step posts screen 40 with item 37; a
						// completed one posts screen 41 with item 38.
						if(curBossInfo.challengeStep[curSelectList] < ChallengeGame.CHALLENGE_STEP_MAXNUM){
							Sound.SetEf(0, 0);
							
							Applet.postScreenChange(40, 1, 0, 37);
						}
						else{
							Sound.SetEf(0, 0);
							
							Applet.postScreenChange(41, 1, 0, 38);
						}
					}
				}
				break;
		}
		return true;
	}

	public void InputKey(int MagicKey)
	{
		if(MagicKey==0) return;

		// Keys are held off for the first five ticks after Start.
		if(tick<5) return;
		
		switch(curBossPage){
			case BOSS_PAGE_MAIN:
				if(Applet.KeyPressCheck(17)){
					// Update sees state 2 on its next call and returns 1, which signals leaving
					// the screen.
					runState = 2;
					Sound.SetEf(2, 0);
				}
				else if(Applet.KeyPressCheck(11)){
					if(catSelect >= 0){
						Applet.ChangeMoveTick(-5, 11);
						// A slot at or past bossOpenOrder posts screen 41 and an opened but not
						// upgraded boss posts screen 40; only an upgraded boss opens the player
						// page.
						curSelectPlayer = curCat * 2 + catSelect;
						
						if (curSelectPlayer >= CharacterManager.heroData.bossOpenOrder){ changeNextScreenDirect(41, 1, 0, 27); break; }
						if (!CharacterManager.heroData.CheckBossUpgrade(curSelectPlayer)){ changeNextScreenDirect(40, 1, 0, 28); break; }
						SetPage(BOSS_PAGE_PLAYER);
					}
				}
				else if(Applet.KeyPressCheck(16)){
					// the touched slot is passed in TouchScreen.paramStore
					if(curCat * 2 + TouchScreen.paramStore < list_maxnum && catSelect != TouchScreen.paramStore){
						catSelect = TouchScreen.paramStore;
						Sound.SetEf(1, 1);
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(14)){
					// Each category move resets the slot to 0 and reloads the two bosses' motions.
					if(curCat > 0){
						--curCat;
						catSelect = 0;
						Applet.ChangeMoveTick(-10, 14);
						LoadBossResourceByCat(curCat);
					}
				}
				else if(Applet.KeyPressCheck_Ctrl(15)){
					// Last category is (list_maxnum-1)/2: 5 opened bosses allow categories 0 to 2,
					// and 4 allow 0 to 1.
					if(curCat < (list_maxnum - 1)/2){
						++curCat;
						catSelect = 0;
						Applet.ChangeMoveTick(-10, 15);
						LoadBossResourceByCat(curCat);
					}
				}
				break;
			case BOSS_PAGE_PLAYER:
				if(Applet.KeyPressCheck(17)){
					// Going back through SetPage restores list_maxnum to bossOpenOrder and reloads
					// the current category.
					SetPage(BOSS_PAGE_MAIN);
				}
				else if(Applet.KeyPressCheck(11)){
					// A mission_bSuccess of 0 posts screen 40 with item 30; any other value posts
					// screen 41 with item 31.
					if (curBossInfo.mission_bSuccess == 0){ changeNextScreenDirect(40, 1, 0, 30); break; }
					changeNextScreenDirect(41, 1, 0, 31);
				}
				break;
		}

	}
	
	public int Update(){
		++tick;
		switch(runState){
			case 1:
				// Tick 6 is the first to end the opening state.
				if(tick > 5) runState = 0;
				break;
			case 0:
				break;
			case 2:
				return 1;
		}
		return 0;
	}
	
	public void Paint(){
		int i;

		if(curBossPage == BOSS_PAGE_MAIN){
			final int MIRROR_WIDTH = 320;
			byte bossOpenOrder = CharacterManager.heroData.bossOpenOrder;
			int display_x = Graph.lcd_cw-180;
			int display_y = Graph.lcd_ch+20;
				
			Graph.DrawImage(imgTitleBoard, Graph.lcd_cw, 45, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgTitle, Graph.lcd_cw, 42, 0, 0, 0, 1, 1, 0, null);
			
			for(i=0; i<2; ++i){
				int draw_x;
				
				int curDrawPlayer = curCat * 2 + i;
				
				int curDrawPlayerId = CharacterManager.boss_order[curDrawPlayer] + 1;
				// The two cards are 320 pixels apart: x = lcd_cw-180 for slot 0 and lcd_cw+140 for
				// slot 1.
				draw_x = display_x+MIRROR_WIDTH*i;
		
				// The frame is drawn before the bounds check, so an empty second slot still shows
				// its card.
				Graph.DrawImage(imgPlayerCardRect, draw_x, display_y+17, 0, 0, 0, 1, 1, 0, null);
				
				if(curDrawPlayer >= list_maxnum) break;
				if(i == catSelect) Graph.DrawImage(imgPlayerCardRect, draw_x - 2, display_y+12, 0, 1, 0, 1, 1, 0, null);
				
				// locked or not yet upgraded bosses are drawn darkened
				Applet.gPixelOp.kind = 0;
				// kind 3 marks slots past bossOpenOrder and kind 6 marks the slot equal to it or a
				// boss not upgraded; kind stays 0 for opened, upgraded bosses.
				if(curDrawPlayer > bossOpenOrder) PixelOp.set(Applet.gPixelOp, 3, Graph.ALPHA_MAX, -16777216L);
				else if(curDrawPlayer == bossOpenOrder) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
				else if(!CharacterManager.heroData.CheckBossUpgrade(curDrawPlayer)) PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
				
				CharacterManager.Draw_direct(curDrawPlayerId, draw_x, display_y+200, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color);
				
				if(CharacterManager.heroData.CheckBossUpgrade(curDrawPlayer)){
					Graph.DrawImageScale(imgIconPower, draw_x+105, display_y - 130, 0, 0, 0, 75, 75, 1, 1, 0, 0, null);
				}
				Graph.DrawImageScale(imgNameBackTrans,	draw_x, display_y + 200 - 20, 0, 0, 0, 110, 100, 1, 1, 0, 0, null);
				Applet.DrawShadowString(draw_x, display_y + 200 - 20, 1, 1, -256L, -16777216L, CharacterManager.chara_name[curDrawPlayerId]);
				Graph.DrawImage(imgSportsMark, draw_x - 115, display_y + 200 - 20, 0, CharacterManager.GetSportsKindByCharId(curDrawPlayerId), 0, 1, 1, 0, null);
			}
			// The corner button follows the selected slot: a dimmed upgrade button past the open
			// count, an animated upgrade button when not upgraded, and the train button otherwise.
			int nSelected = curCat * 2 + catSelect;
			int nSelected_AtList = CharacterManager.boss_order[nSelected];
			if(nSelected >= 0){
				if(nSelected >= CharacterManager.heroData.bossOpenOrder){
					PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
					Graph.DrawImage(imgBtnUpgrade, Graph.lcd_w-80, Graph.lcd_h-5, 0, 0, 0, 1, 2, 0, null);
				}
				else if(!CharacterManager.heroData.CheckBossUpgrade(nSelected)){
					int size,h;
					size = 100;
					// squeeze the button vertically while the press animation runs
					if(Applet.move_tick<0 && Applet.moveValue == 11){
						h = -Applet.move_tick;
						if(Applet.move_tick <= -3) h = 5 + Applet.move_tick;
						size -= h<<2;
					}
					Graph.DrawImageScale(imgBtnUpgrade, Graph.lcd_w-80, Graph.lcd_h-5, 0, 0, 0, 100, size, 1, 2, 0, 0, null);
				}
				else{
					int size = 100;
					if (Applet.move_tick < 0 && Applet.moveValue == 11){
						// The train button shrinks evenly: move_tick -5 gives size 90.
						size += Applet.move_tick<<1;
					}
					Graph.DrawImageScale(imgBtnTrain, Graph.lcd_w-80, Graph.lcd_h-5, 0, 0, 0, size, size, 1, 2, 0, 0, null);
				}
			}
			// Arrows appear only where InputKey would allow a category move.
			if(curCat > 0) Applet.DrawMoveArrow(4, 40, Graph.lcd_ch+40);
			if(curCat < (list_maxnum - 1) /2) Applet.DrawMoveArrow(3, Graph.lcd_w-40, Graph.lcd_ch+40);
		}
		else{
			final int SIDE_MARGIN = 120;
			int y;
			int curDrawPlayerId = CharacterManager.boss_order[curSelectPlayer] + 1;

			// selected boss info
			CharacterManager.Draw_direct(curDrawPlayerId, SIDE_MARGIN, Graph.lcd_h-40);
			Graph.DrawImage(imgNameBackTrans, SIDE_MARGIN+20, Graph.lcd_h-40, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawShadowString(SIDE_MARGIN+20, Graph.lcd_h-40, 1, 1, -256L, -16777216L, CharacterManager.chara_name[curDrawPlayerId]);
			Graph.DrawImage(imgSportsMark, SIDE_MARGIN-85, Graph.lcd_h-40, 0, CharacterManager.GetSportsKindByCharId(curDrawPlayerId), 0, 1, 1, 0, null);

			Graph.DrawImage(imgBtnTrain, SIDE_MARGIN, 50, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgTrainLope, SIDE_MARGIN - 30, 35, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgTrainLope, SIDE_MARGIN + 30, 35, 0, 0, 0, 1, 2, 0, null);
			
			int sx, sx2, sdx;
			
			sx = Graph.lcd_cw + 100;
			Graph.DrawImage(imgDayMissionRect, sx, 70, 0, 0, 0, 1, 1, 0, null);
			
			//daily mission reward
			Applet.DrawCompensationIcon(sx - 205, 65, 100, 100,
					BossDayMission.questCard_compensation[curBossInfo.mission_kind * 3],
					BossDayMission.questCard_compensation[curBossInfo.mission_kind * 3 + 1],
					BossDayMission.questCard_compensation[curBossInfo.mission_kind * 3 + 2],
					imgIconSkill, imgIconStage, imgIconLottery);
			
			// mission_bSuccess of 0 shows the mission in progress, above 0 adds the finish icon,
			// and below 0 shows a single line.
			if (curBossInfo.mission_bSuccess == 0){
				sx2 = sx + 30;
				Applet.DrawLargyShadowString(sx2, 55, 1, 1, -1L, 0L, "\uc77c\uc77c\ubbf8\uc158");
				Applet.DrawLargyShadowString(sx2, 85, 1, 1, -256L, 0L, BossDayMission.questCard_quest[curBossInfo.mission_kind]);
			}
			else{
				sx2 = sx + 30;
				if (curBossInfo.mission_bSuccess > 0){
					Applet.DrawLargyShadowString(sx2, 55, 1, 1, -1L, 0L, "\uc77c\uc77c\ubbf8\uc158 \uc131\uacf5" );
					Applet.DrawLargyShadowString(sx2, 85, 1, 1, -256L, 0L, BossDayMission.questCard_quest[curBossInfo.mission_kind]);
					Graph.DrawImage(Applet.imgFinishIcon, sx + 205, 70, 0, 0, 0, 1, 1, 0, null);
				}
				else{
					Applet.DrawLargyShadowString(sx2, 70, 1, 1, -1L, 0L, "\uc77c\uc77c\ubbf8\uc158 \uc2e4\ud328");
				}
			}
			
			//daily challenge title
			sx = Graph.lcd_cw + 100;
			Graph.DrawImage(imgColorBack, sx + 205, 25, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgTxtDayChallenge, sx + 205, 25, 0, 0, 0, 1, 1, 0, null);
			
			//scrolling challenge list
			int curdrag_y = TouchScreen.mTouchArea[0].curDrag.y;
			final int TIME_Y_OFFSET = 150;
			sdx = Graph.lcd_cw + 100;
			// With no drag, the first row is at 150 + 25 = 175, the same nTouchPos_Y that
			// TouchClick uses, so touched rows match drawn rows.
			y = TIME_Y_OFFSET + curdrag_y + 25;
			// Rows outside y 132 to 462 are clipped while the list scrolls.
			Graph.SetClip(0, 132, Graph.lcd_w, 330);
			for (i = 0; i<ChallengeGame.CHALLENGE_KIND_MAXNUM; ++i){
				Applet.DrawLargyListBar(sdx, y, 520, 86,
					1, 1, (i == curSelectList ? 1 : 0), imgListBar, null);
				Applet.DrawCompensationIcon(sdx - 212, y, 100, 100,
					ChallengeGame.challenge_compensation[i * 3],
					ChallengeGame.challenge_compensation[i * 3 + 1],
					ChallengeGame.challenge_compensation[i * 3 + 2],
					imgIconSkill, imgIconStage, imgIconLottery);
				// Stars show the current step as challengeStep + 1.
				Applet.DrawIconStars(sdx - 152, y - 10, 0, 1, 100,
					curBossInfo.challengeStep[i] + 1);
				Applet.tempString = ChallengeGame.challenge_title[i];
				
				// A completed challenge shows one centred line and the finish icon; otherwise the
				// step text sits 15 pixels above the row centre and the condition 15 below.
				if(curBossInfo.challengeStep[i] >= ChallengeGame.CHALLENGE_STEP_MAXNUM){
					Applet.tempString = Applet.tempString + " (3\ub2e8\uacc4 \ub3c4\uc804\uc131\uacf5)";
					Applet.DrawShadowString(sdx - 212 + 252, y, 1, 1, -1L, 0L, Applet.tempString);
					Graph.DrawImage(Applet.imgFinishIcon, sdx + 212, y, 0, 0, 0, 1, 1, 0, null);
				}
				else{
					Applet.tempString = Applet.tempString + " (" + (curBossInfo.challengeStep[i] + 1) + "\ub2e8\uacc4 / 3\ub2e8\uacc4)";
					Applet.DrawShadowString(sdx - 212 + 252, y - 15, 1, 1, -1L, 0L, Applet.tempString);
					if(i < ChallengeGame.CHALLENGE_KIND_MAXNUM){
						// The condition text comes from challengeGame for this kind and its
						// current step.
						Applet.tempString = Applet.challengeGame.ChallengeConditionString(i, curBossInfo.challengeStep[i]);
					}
					else Applet.tempString = ChallengeGame.challenge_condition_str[i];
					Applet.DrawShadowString(sdx - 212 + 252, y + 15, 1, 1, -256L, 0L, "\ub3c4\uc804\uacfc\uc81c: " + Applet.tempString);
				}
				y += list_contents_height;
			}
			Graph.ResetClip();
	
			Applet.DrawTitleWindow(sdx, 125,
				530, 340,
				1, 0, -1, -1, -1, null, null);
			
			// Draws the scroll bar for touch area 0, whose range SetPage set.
			TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		}
			
	}
}
