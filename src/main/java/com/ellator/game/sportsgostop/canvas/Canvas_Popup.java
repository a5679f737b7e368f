/*
 * Shows a modal message box chosen by a kind number, then turns the player's answer into screen
 * changes and game-state updates. screenChange picks a template from warnString, fills it with
 * live game values, word-wraps it into text buffer 1 and sets the default button. paint redraws
 * from that same buffer every frame. inputProcess maps the pressed key to the action for the
 * current kind. Screen 40 is a two-button form driven by menuSelect; other screen ids act as
 * notices that any key closes. Closing either posts a new screen at once, or sets runState 2 so
 * that update pops this canvas a few ticks later.
 */
package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BossDayMission;
import com.ellator.game.sportsgostop.data.BossManager;
import com.ellator.game.sportsgostop.data.ChallengeGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameNet;
import com.ellator.game.sportsgostop.data.M_Compensation;
import com.ellator.game.sportsgostop.data.SkillBox;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.CanvasData;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;

/**
 * Keeps one popup's state across screenChange, paint, update and inputProcess; the wrapped text
 * itself lives in ClbTextData buffer 1, not in a field.
 */
public class Canvas_Popup extends ClbCanvas{
	/**
	 * Selected button on screen 40: 0 runs the kind's action and 1 takes the cancel path; it only
	 * ever toggles between these two values.
	 */
	public int		menuSelect;

	/**
	 * Set to 0 for kinds 8, 13, 14 and 35 and to 8 otherwise; paint only compares it with 0,
	 * choosing title style 7 or 8.
	 */
	public int		title_kind;

	/**
	 * Index into warnString and the selector for every kind-specific branch in screenChange and
	 * inputProcess; screenChange indexes warnString with it unchecked, so it must stay within
	 * 0..63.
	 */
	public int		warnKind;
	/**
	 * Kind shown before the current one, written by both screenChange and changeNextScreenPush;
	 * kind 3 uses it to reopen the popup it came from.
	 */
	public int		warnKind_Before;
	public int 		storeVal;
	/**
	 * Tells update whether a pending close should pop this canvas (true) or call
	 * updateChangeScreen (false).
	 */
	public boolean	bScreenBack;
	/**
	 * Static, so the formatted text is shared by all instances and overwritten by each
	 * screenChange.
	 */
	static String popupString;
	public Canvas_Popup()
	{
		canvasType = 1;
		bScreenBack = false ;
	}

	@Override
	public void changeRunState(int next)
	{
		runState = next;
		tick = 0;
	}

	@Override
	public boolean TouchClick(int x, int y) {
		return true;
	}

	@Override
	public boolean TouchDrag(int x, int y) {
		return true;
	}

	@Override
	public boolean TouchRelease(int x, int y) {
		return true;
	}

	@Override
	public boolean handleEvent(int eventType) {
		return true;
	}

	@Override
	public boolean screenChange(int screen_id, int param, int sub) {
		if (screen_id == 10000)
			return false;
		this.screenId = screen_id;
		changeRunState(1);
		// warnKind must be read before it is replaced, so that kind 3 can later reopen the
		// previous kind; for example, showing kind 2 and then calling with sub 3 leaves
		// warnKind_Before at 2.
		warnKind_Before = warnKind ;
		warnKind = sub;
		title_kind = 8;
		bScreenBack = false ;
		menuSelect =0;
		popupString = "";
		// yes/no popups start with the "no" button selected
		switch (warnKind) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 7:
			case 12:
			case 15:
			case 24:
			case 25:
			case 28:
			case 36:
				menuSelect = 1;
				break;
			// Kinds 56 to 59 are the extra confirmations that kinds 2/4, 24, 25 and 28 open when
			// GameNet.bander_kind is 2, so they get the same default button.
			case 56:
			case 57:
			case 58:
			case 59:
				menuSelect = 1;
				break;
			default:
				break;
		}
		// These kinds get title 0, which paint turns into title style 7 instead of 8.
		if (warnKind == 8 || warnKind == 35 || warnKind == 13 || warnKind == 14 )
		{
			title_kind = 0;
		}
		if(warnKind == 24 || warnKind == 25 || warnKind == 28 )
		{
			// Kinds 24, 25 and 28 also play hero voice 32, in the hero's m_style, as the box
			// opens.
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 32, 0, 0L, 0);
		}
		if(warnKind == 2 || warnKind == 4 )
		{
			// Kinds 2 and 4 put the AllinReLiveMoney amount, formatted by ConvertMoneyString, into
			// the template's %s; the text is also left in Applet.tempString.
			Applet.tempString = Applet.ConvertMoneyString(Applet.AllinReLiveMoney());
			popupString = String.format(warnString[warnKind], Applet.tempString);
		}
		else if(warnKind == 1 )
			popupString = warnString[warnKind];
		else if(warnKind == 12 )
			popupString = warnString[warnKind];
		else if(warnKind == 6 )
			popupString = String.format(warnString[warnKind], Applet.tempString);
		else if(warnKind == 9)
		{
			// The count shown is the push count the next confirmation would reach, one above
			// m_PushCnt; for example, after two pushes mulCnt is 3.
			int mulCnt = ((Canvas_PlayGame)Applet.canvas_play).m_PushCnt + 1;
			// The multiplier for that count comes from GetDoubleXXCnt using the play canvas's
			// pushPerMulty; it fills the first of the template's three %d slots, with 3 and mulCnt
			// filling the other two.
			Object addRate = ClbUtil.GetDoubleXXCnt(mulCnt, ((Canvas_PlayGame)Applet.canvas_play).pushPerMulty, 1);
			Applet.skillBox.GetEndlessItemCount(1);
			popupString = String.format(warnString[warnKind], addRate, 3, mulCnt);
		}
		else if(warnKind == 14)
			popupString = String.format(warnString[warnKind], Applet.ConvertMoneyString(Applet.slotMachine.chipCount));
		else if(warnKind == 16)
			popupString = String.format(warnString[warnKind]);
		else if(warnKind == 25)
		{
			// upgradeStep chooses which of two fixed prompts goes into kind 25's %s, ahead of the
			// template's payment line.
			if (Applet.slotMachine.upgradeStep == 0)
				Applet.tempString = "\ud30c\uc6cc\ubc30\ud305\uc744 \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \ud30c\uc6cc\ubc30\ud305\uc2dc \ubc30\ud305\ub2f9 \uae08\uc561\uc774 1\uc5b5\uc774 \ub429\ub2c8\ub2e4";
			else
				Applet.tempString = "\uc288\ud37c\ubc30\ud305\uc744 \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \uc288\ud37c\ubc30\ud305\uc2dc \ubc30\ud305\ub2f9 \uae08\uc561\uc774 100\uc5b5\uc774 \ub429\ub2c8\ub2e4";

			popupString = String.format(warnString[warnKind],Applet.tempString);
		}
		else if(warnKind == 35 )
			popupString = Applet.largyString;
		else if(warnKind == 28 )
		{
			// Each boss has three consecutive compensation entries, at curSelectPlayer*3, +1 and
			// +2; for example, player 2 reads indexes 6, 7 and 8. The character name is taken from
			// boss_order plus one, the same offset SaveFile uses for kind 30.
			Applet.tempString = M_Compensation.ToString(BossManager.boss_open_compensation[Applet.bossManager.curSelectPlayer*3], BossManager.boss_open_compensation[Applet.bossManager.curSelectPlayer*3+1], BossManager.boss_open_compensation[Applet.bossManager.curSelectPlayer*3+2], 1);
			popupString = String.format(warnString[warnKind], CharacterManager.chara_name[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1], Applet.tempString);
		}
		else if(warnKind == 29 )
		{
			// Kind 29 builds the same name and reward text as kind 28, for its own template.
			Applet.tempString = M_Compensation.ToString(BossManager.boss_open_compensation[Applet.bossManager.curSelectPlayer*3], BossManager.boss_open_compensation[Applet.bossManager.curSelectPlayer*3+1], BossManager.boss_open_compensation[Applet.bossManager.curSelectPlayer*3+2], 1);
			popupString = String.format(warnString[warnKind], CharacterManager.chara_name[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1], Applet.tempString);
		}
		else if(warnKind == 30 )
		{
			// Kind 30 takes its reward triple from questCard_compensation by the current boss's
			// mission_kind, not by the selected player, and passes 0 rather than 1 as ToString's
			// last argument.
			Applet.tempString = M_Compensation.ToString(BossDayMission.questCard_compensation[Applet.bossManager.curBossInfo.mission_kind*3], BossDayMission.questCard_compensation[Applet.bossManager.curBossInfo.mission_kind*3+1], BossDayMission.questCard_compensation[Applet.bossManager.curBossInfo.mission_kind*3+2], 0);
			popupString = String.format(warnString[warnKind], CharacterManager.chara_name[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1], BossDayMission.questCard_quest[Applet.bossManager.curBossInfo.mission_kind], Applet.tempString);
		}
		else if(warnKind == 31 )
		{
			popupString = String.format(warnString[warnKind], CharacterManager.chara_name[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1]);
		}
		else if(warnKind == 37)
		{
			// select_mode picks one challenge list; its three mission counts sit at select_mode*3
			// plus the current challengeStep, so step 1 of list 2 reads index 7.
			int select_mode = Applet.bossManager.curSelectList;
			Applet.tempString = String.format( ChallengeGame.challenge_condition_str[select_mode], ChallengeGame.challenge_mission_cnt[select_mode*3 + Applet.bossManager.curBossInfo.challengeStep[select_mode]]);
			Applet.infoString = M_Compensation.ToString(ChallengeGame.challenge_compensation[select_mode*3], ChallengeGame.challenge_compensation[select_mode*3+1], ChallengeGame.challenge_compensation[select_mode*3+2], 0);
			// The title appends challengeStep+1, so a stored step of 0 is shown as step 1;
			// Applet.tempString and Applet.infoString are overwritten here as scratch.
			popupString = String.format( warnString[warnKind], CharacterManager.chara_name[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1], ChallengeGame.challenge_title[Applet.bossManager.curSelectList] + (Applet.bossManager.curBossInfo.challengeStep[Applet.bossManager.curSelectList]+1)+"\ub2e8\uacc4", Applet.tempString, Applet.infoString );
		}
		else if(warnKind == 38)
			popupString = String.format(warnString[warnKind], CharacterManager.chara_name[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1], ChallengeGame.challenge_title[Applet.bossManager.curSelectList]);
		else if(warnKind == 61)
			popupString = String.format(warnString[warnKind], Applet.savedGame.CurSavedGameDescription());
		else if(warnKind == 63)
			popupString = String.format(warnString[warnKind], Applet.savedGame.GetSavedScriptionByShared());
		else
			popupString = warnString[warnKind];
		// Copies each touch area's current drag position into storeDragPos before
		// TouchScreen.SetScreen switches to this popup's screen.
		if (TouchScreen.touchArea_count > 0)
			for (int i = 0; i < TouchScreen.touchArea_count; i++) {
				TouchScreen.mTouchArea[i].storeDragPos
						.copy(TouchScreen.mTouchArea[i].curDrag);
			}


		// Buffer 1 holds the popup's wrapped text and must be selected before wrapping; paint
		// selects it again and reads the same layout.
		ClbTextData.SetTextIndex(1);
		// paint relies on the line count produced here, so text changed after this call is not
		// laid out again.
		ClbTextData.WordWrapingPage(popupString, 400, 200, cons.TEXT_GAP_NORMAL, 1);
		// Height is lines times the gap plus a margin of 60; for example, 3 lines at a gap of 30
		// give 150, and the screen is set at lcd_ch + 75, half that height below the centre.
		int popup_h = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 60;
		TouchScreen.SetScreen(screen_id, Graph.lcd_ch + (popup_h>>1), 0);

		// Index 0 is restored so other drawing keeps using its own buffer.
		ClbTextData.SetTextIndex(0);

		Sound.SetEf(4, 0);
		return true;
	}

	@Override
	public void update() {
		tick++;

		if ((runState == 2) && (tick > 2)) {
			// Within this class runState becomes 2 only through changeNextScreenBack, which sets
			// bScreenBack, so the updateChangeScreen branch runs only when runState reached 2 some
			// other way.
			if(bScreenBack)
				Applet.popCanvasStack();
			else
				Applet.updateChangeScreen();
			bScreenBack = false ;
		}
	}

	@Override
	public void paint(CanvasData data) {
		int popup_h;

		ClbTextData.SetTextIndex(1);
		
		// Unlike screenChange, this height has no margin of 60; the box below adds 45 to it
		// instead.
		popup_h = ClbTextData.GetParsingTextTotalLine() * (cons.TEXT_GAP_NORMAL);

		// gPixelOp is configured here and passed to FillRect_Ex, which draws the whole-screen fill
		// behind the box.
		PixelOp.set(Applet.gPixelOp, 1, 0x50, 0xff000000);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

		// On screen 40, kind 34 uses box style 11 and the other kinds style 10; every other screen
		// id uses style 0, and the box height is always 45 plus the text height.
		if( data.id == 40)
		{
			// Kinds 2 and 4 draw only two fixed labels instead of the DrawPopupWarn box; their x
			// offset scales with the screen, so a ratio_lcd of 1.5 puts them 120 either side of
			// centre.
			if( warnKind == 2 || warnKind == 4 )
			{
				Applet.lcd_value = (int) (Applet.ratio_lcd*80.0F); 
				// For example, popup_h 120 gives fontPos 95, and the labels are drawn at lcd_ch +
				// 100.
				int fontPos = (popup_h>>1) + 35;
				Applet.DrawLargyShadowString((Graph.lcd_cw-Applet.lcd_value), (Graph.lcd_ch+fontPos+5), 1, 1, 0xFFFFFF00, 0xff000000, "충전");
				Applet.DrawLargyShadowString((Graph.lcd_cw+Applet.lcd_value), (Graph.lcd_ch+fontPos+5), 1, 1, 0xFFFFFF00, 0xff000000, "파산");
			}
			else if( warnKind == 34 )
				Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, 45+popup_h, 1, 1, 11, title_kind == 0 ? 7 : 8, 220, null);
			else
				Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450,  45+popup_h, 1, 1, 10, title_kind == 0 ? 7 : 8, 220, null);
		}
		else
			Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, 45+popup_h, 1, 1, 0, title_kind == 0 ? 7 : 8, 220, null);

		Graph.SetColor(-1);
		// Text starts 30 below the top of the text block; for example, popup_h 120 starts it at
		// lcd_ch - 30, and each line moves down by the normal gap.
		ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch-(popup_h>>1)+30, 1, 1, cons.TEXT_GAP_NORMAL, -1);


		// Restores buffer 0, as screenChange does.
		ClbTextData.SetTextIndex(0);
	}

	@Override
	public boolean freeResource(int mode, int param) {
		// The popup owns no resources, so freeing and loading report success without doing any
		// work.
		return true;
	}

	@Override
	public boolean loadResource(int mode, int param) {
		return true;
	}

	@Override
	public boolean delete_this ()
	{
		return true;
	}

	@Override
	public boolean inputProcess()
	{
		if(Applet.keyInput == 0)
			return false ;
			
		// While a close is pending, any key pops this canvas at once instead of waiting for
		// update's tick delay.
		if(runState == 2)
		{
			Applet.popCanvasStack();
			Applet.KeyPressReset();
			return true;
		}

		// Key 17 is checked before the button logic, on every screen id. Kinds 2 and 4 move on to
		// kind 3, kinds 5 and 8 clear the stack and open screen 3, and kind 3 reopens
		// warnKind_Before with type 1. Any other kind closes only on screen 40; elsewhere the key
		// is just consumed.
		if( Applet.KeyPressCheck(17) )
		{
			if(  warnKind == 2 || warnKind == 4 )
			{
				changeNextScreenPush(40, 0, 0, 3);
				Applet.KeyPressReset();
				return true;
			}
			else if(  warnKind == 5 )
			{
				Applet.popCanvasStackAll();
				changeNextScreenPush(3, 0, 1, 0);
			}
			else if(  warnKind == 8 )
			{
				Applet.popCanvasStackAll();
				changeNextScreenPush(3, 0, 1, 0);				
			}
			else if(  warnKind == 3 )
				changeNextScreenPush(40, 0, 1, warnKind_Before);
			else if(  screenId == 40 )
				changeNextScreenBack();
			Applet.KeyPressReset();
			return true;
		}

		// Screen 40 is the two-button form; every other screen id falls to the notice branches
		// below, which act on any key.
		if( screenId == 40 )
		{
			if( Applet.KeyPressCheck_Ctrl(14) )
			{
				// Both direction keys flip between the only two buttons, so 0 becomes 1 and 1
				// becomes 0 whichever way is pressed.
				menuSelect = (menuSelect +1 )%2;
				Sound.SetEf(0, 0);
			}
			else if (Applet.KeyPressCheck_Ctrl(15))
			{
				menuSelect = (++menuSelect)%2;
				Sound.SetEf(0, 0);
			}
			else if ( ( Applet.KeyPressCheck_Ctrl(2) ) 
				|| ( Applet.KeyPressCheck_Ctrl(16) && menuSelect == 1 ) )
			{
				// This is the cancel path, taken on key 2 or on confirming with the second button.
				// Kinds 2 and 4 move on to kind 3 instead of closing. Kind 3 reopens
				// warnKind_Before, which is read as the argument before changeNextScreenPush
				// overwrites it.
				if( warnKind == 2 || warnKind == 4 )
				{
					changeNextScreenPush(40, 0, 0, 3);
					Applet.KeyPressReset();
					return true;
				}
				else if(warnKind == 3 )
					changeNextScreenPush(40, 0, 0 ,warnKind_Before);
				else
					changeNextScreenBack();
				Applet.KeyPressReset();
				return true;
			}
			
			// "yes" button confirmed
			if( Applet.KeyPressCheck_Ctrl(16) && menuSelect == 0 )
			{	
				// Each case either posts a new screen, which leaves runState unchanged, or calls
				// changeNextScreenBack, which closes the popup through update.
				switch(warnKind)
				{
				case 0:
					Applet.postCloseApplet();		
					break;

				case 1:
					// Kinds 1, 12 and 32 share this sequence: clear the canvas stack, finish the
					// game, save slot 4, reset the event match in play modes 4 and above, then
					// open screen 5.
					Applet.popCanvasStackAll();
					Applet.GostopGameFinish();
					Applet.SaveFile(4, 0, 0 );
					if(Applet.playMode >= 4)
						Applet.eventMatch.ResetOriginMatchChara();
					long opposit_money = CharacterManager.pChar_enemy.charInfo.m_money;
					changeNextScreenPush(5,0,1,0);
					break;

				case 2:
				case 4:
					// When GameNet.bander_kind is 2, the network step waits for a further
					// confirmation of kind 56. Its case below runs the same sound, stack clear,
					// screen 4 push and Link(2, 0, 0). Kinds 24, 25 and 28 defer the same way to
					// 57, 58 and 59.
					if( GameNet.bander_kind == 2 )
						changeNextScreenPush(40, 0, 0, 56);
					else
					{
						Sound.SetEf(11, 0);
						Applet.popCanvasStackAll();
						changeNextScreenPush(4, 0, 1, 0);
						Applet.gameNet.Link(2, 0, 0);
					}
					break;

				case 3:
					// Kinds 3 and 7 reinitialise the game before opening screen 41, with sub 5 or
					// sub 8 respectively.
					Applet.GameInitailize();
					changeNextScreenPush(41, 0, 0, 5);
					break;

				case 7:
					Applet.GameInitailize();
					changeNextScreenPush(41, 0, 0, 8);
					break;

				case 9:
					{
						Canvas_PlayGame pPlay = (Canvas_PlayGame)Applet.canvas_play;
						// Confirming a push subtracts the turn money and raises both the push
						// count and the hero's count_push. It then sets m_step back to 1 and
						// writes the hero, general and enemy-specific save slots.
						pPlay.PY_PushSubtractMoney(pPlay.m_TurnMoney);
						pPlay.m_PushCnt ++;
						pPlay.m_step = 1;
						CharacterManager.heroData.count_push ++;
						Applet.SaveFile(1, 0, 0);
						Applet.SaveFile(2, 0, 0);
						Applet.SaveFile(2, CharacterManager.pChar_enemy.cha_kind, 0);

						changeNextScreenBack();
						Sound.SetEf(29, 0);
						// From the third push on, the opponent of m_CurPlayer speaks voice 54;
						// with two players, (m_CurPlayer+1)%2 maps 0 to 1 and 1 to 0.
						if( pPlay.m_PushCnt > 2)
							Applet.SetVoiceSound(pPlay.m_Player[(pPlay.m_CurPlayer+1)%2].gameCha.m_style,  54, 0, 0L, 0);
						break;
					}

				case 11:
					// SubCollectContents(0, 1) runs and save slot 3 is written before the lottery
					// card starts.
					Applet.skillBox.SubCollectContents(0,1);
					Applet.SaveFile(3, 0, 0);
					changeNextScreenBack();
					Applet.lotteryCard.Start();
					break;

				case 12:
					Applet.popCanvasStackAll();
					Applet.GostopGameFinish();
					Applet.SaveFile(4, 0, 0 );
					if(Applet.playMode >= 4)
						Applet.eventMatch.ResetOriginMatchChara();
					changeNextScreenPush(5, 0, 1, 0);
					break;

				case 15:
					changeNextScreenPush(41, 0, 0, 14);
					break;

				case 17:
					changeNextScreenPush(83, 0, 0, 0);
					break;

				case 18:
					changeNextScreenPush(84, 0, 0, 0);
					break;

				case 24:
					if( GameNet.bander_kind == 2 )
						changeNextScreenPush(40, 0, 0, 57);
					else
					{
						Sound.SetEf(11, 0);
						Applet.gameNet.Link(1, 5, 0);
						changeNextScreenBack();
					}
					break;

				case 25:
					if( GameNet.bander_kind == 2 )
						changeNextScreenPush(40, 0, 0, 58);
					else
					{
						Sound.SetEf(11, 0);
						Applet.gameNet.Link(1, 4, 1);
						changeNextScreenBack();
					}
					break;

				case 28:
					if( GameNet.bander_kind == 2 )
						changeNextScreenPush(40, 0, 0, 59);
					else
					{
						Sound.SetEf(11, 0);
						Applet.gameNet.Link(1, 3, Applet.bossManager.curSelectPlayer);
						changeNextScreenBack();
					}
					break;

				case 30:
					// Marks the boss's mission with -1 and saves that boss's slot, its boss_order
					// entry plus one, before returning to screen 27.
					Applet.bossManager.curBossInfo.mission_bSuccess = -1;
					Applet.SaveFile(2,  CharacterManager.boss_order[Applet.bossManager.curSelectPlayer]+1, 0);

					Applet.popCanvasStackAll();
					changeNextScreenPush(27, 0, 1, 0);
					break;

				case 32:
					Applet.popCanvasStackAll();
					Applet.GostopGameFinish();
					Applet.SaveFile(4, 0, 0 );					
					if(Applet.playMode >= 4)
						Applet.eventMatch.ResetOriginMatchChara();
					changeNextScreenPush(5,0,1,0);
					break;

				case 34:
					((Canvas_PlayGame)Applet.canvas_play).gameResult_ex = 2;
					Applet.circleBatting.Start(1);
					changeNextScreenBack();
					break;

				case 36:
					Applet.popCanvasStackAll();
					changeNextScreenPush(70, 0, 1, 0);
					break;

				case 37:
					Applet.popCanvasStackAll();
					changeNextScreenPush(25, 0, 1, 0);
					break;

				case 46:
					// Kind 46 plays sound 1 here and again inside changeNextScreenBack.
					Sound.SetEf(1, 0);
					changeNextScreenBack();
					break;

				// Kinds 56 to 59 are opened by the bander_kind 2 branches above and repeat those
				// branches' non-deferred actions.
				case 56:
					Sound.SetEf(11, 0);
					Applet.popCanvasStackAll();
					changeNextScreenPush(4, 0, 1, 0);
					Applet.gameNet.Link(2, 0, 0);
					break;

				case 57:
					Sound.SetEf(11, 0);
					Applet.gameNet.Link(1, 5, 0);
					changeNextScreenBack();
					break;

				case 58:
					Sound.SetEf(11, 0);
					Applet.gameNet.Link(1, 4, 1);
					changeNextScreenBack();
					break;

				case 59:
					Sound.SetEf(11, 0);
					Applet.gameNet.Link(1, 3, Applet.bossManager.curSelectPlayer);
					changeNextScreenBack();
					break;

				case 61:
					// Kinds 61 to 63 save or restore through savedGame; kinds 61 and 63 also
					// refresh Applet.infoString from the shared save time.
					Applet.savedGame.SaveSavedGameAll();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					changeNextScreenBack();
					break;

				case 62:
					Applet.savedGame.LoadSavedGameByCloud();
					changeNextScreenBack();
					break;

				case 63:
					Applet.savedGame.LoadSavedGameByPreference();
					Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
					changeNextScreenBack();
					break;

				default:
					// Kinds with no confirm action just close.
					changeNextScreenBack();
					break;
				}
			}
			
		}
		else if( warnKind == 5 || warnKind == 8 )
		{
			// This is the notice branch: any key other than 17 on a non-40 screen arrives here.
			// Kinds 5 and 8 clear the stack and open screen 3, the same as key 17 does.
			Applet.popCanvasStackAll(); 
			changeNextScreenPush(3, 0, 1, 0);
		}
		else if( warnKind == 14 )
		{
			// Moves the slot machine to step 5, with argument 1, before closing the notice.
			Applet.slotMachine.SetStepState(5, 1); 
			changeNextScreenBack();
		}
		else if( warnKind == 16 )
		{
			if( Applet.playMode == 3 )
			{
				// In extra modes, gameData[playExMode+33] counts cleared entries and the +36 and
				// +39 slots are reset for the next entry; the hero's level rises once per clear.
				Applet.gameData[Applet.playExMode+33] ++;
				Applet.gameData[Applet.playExMode+36] = 0;
				Applet.gameData[Applet.playExMode+39] = 0;
				CharacterManager.heroData.m_Level ++;
				// When the count reaches modeExEntryMaxnum, it is clamped there, gameData[32]
				// rises, and screen 41 opens with sub 43 to 45. Those are the kinds the notice
				// branch below turns into a return to screen 5.
				if( Applet.gameData[Applet.playExMode+33] >= CharacterManager.modeExEntryMaxnum[Applet.playExMode] )
				{
					Applet.gameData[32] ++;
					Applet.gameData[Applet.playExMode+33] = CharacterManager.modeExEntryMaxnum[Applet.playExMode];
					changeNextScreenPush(41, 0, 0, Applet.playExMode + 43);
				}
				else
				{
					Applet.popCanvasStackAll();
					changeNextScreenPush(68, 0, 1, 0);			
				}
			}
			else
			{
				// Mode 0 raises bossOpenOrder to half the entries cleared so far, rounded up,
				// using the count before it is incremented. For example, 4 cleared gives (4+1)/2 =
				// 2, so a bossOpenOrder of 1 becomes 2 and any larger value is kept.
				if( Applet.playMode == 0 && (Applet.gameData[Applet.playMode+16]+1)/2 > CharacterManager.heroData.bossOpenOrder )
					CharacterManager.heroData.bossOpenOrder = (byte)((Applet.gameData[Applet.playMode+16]+1)/2 );

				// Uses the same counter scheme as the extra modes, with the count at playMode+16
				// and the reset slots at +22 and +28.
				Applet.gameData[Applet.playMode+16] ++;
				Applet.gameData[Applet.playMode+22] = 0;
				Applet.gameData[Applet.playMode+28] = 0;
				CharacterManager.heroData.m_Level ++;
				if( Applet.gameData[Applet.playMode+16] >= CharacterManager.modeEntryMaxnum[Applet.playMode] )
				{
					// Modes 0 and 1 clamp the count and open sub 19 or 20. Higher modes instead
					// reset the count to 0, raise gameData[12], open sub 21 and reinitialise the
					// world championship.
					if( Applet.playMode < 2 )
					{
						Applet.gameData[11] ++;
						Applet.gameData[Applet.playMode+16] = CharacterManager.modeEntryMaxnum[Applet.playMode];
						changeNextScreenPush(41, 0, 0, Applet.playMode + 19);
					} 
					else
					{
						Applet.gameData[12] ++;
						Applet.gameData[Applet.playMode+16] = 0;
						changeNextScreenPush(41, 0, 0, 21);
						CharacterManager.heroData.InitWorldChampionShip();
					}
				}
				else
				{
					Applet.popCanvasStackAll();
					changeNextScreenPush(60, 0, 1, 0);
				}
			}
			// Both progression paths save slots 1 and 2 after the counters change.
			Applet.SaveFile(1, 0, 0);
			Applet.SaveFile(2, 0, 0);
		}
		else if( warnKind == 33 )
		{
			// Kind 33 clears the stack and opens screen 4.
			Applet.popCanvasStackAll(); 
			changeNextScreenPush(4, 0, 1, 0);
		}
		else if( warnKind == 19 || warnKind == 20 || warnKind == 21
				|| warnKind == 43 || warnKind == 44 || warnKind == 45 )
		{
			// The completion kinds pushed by the kind 16 branch end here, returning to screen 5
			// with a cleared stack.
			Applet.popCanvasStackAll(); 
			changeNextScreenPush(5, 0, 1, 0);
		}
		else if(warnKind == 61)
		{
			// On a notice screen, kinds 61 to 63 repeat their confirm actions. The second
			// changeNextScreenBack only repeats the same flag assignments and sound, so a single
			// close stays pending.
			Applet.savedGame.SaveSavedGameAll();
			Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
			changeNextScreenBack();
			changeNextScreenBack();
		}
		else if(warnKind == 62)
		{
			Applet.savedGame.LoadSavedGameByCloud();
			changeNextScreenBack();
			changeNextScreenBack();
		}
		else if(warnKind == 63)
		{
			Applet.savedGame.LoadSavedGameByPreference();
			Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
			changeNextScreenBack();
			changeNextScreenBack();
		}
		else {
			changeNextScreenBack();				
		}
		
		// Clears the key state on every path that reaches the end.
		Applet.KeyPressReset();
		return true ;
	}
	
	/**
	 * Plays sound 1, records the current kind as warnKind_Before and posts the new screen;
	 * runState is not changed, so update does not pop this canvas on this path.
	 */
	private void changeNextScreenPush(int screen, int kind, int type, int sub)
	{
		Sound.SetEf(1, 0);
		warnKind_Before = warnKind ;
		Applet.postScreenPush(screen, kind, type, sub);
	}
	/**
	 * Starts a delayed close: runState 2 makes update pop this canvas on its third tick, and makes
	 * inputProcess pop it at once on any key.
	 */
	private void changeNextScreenBack()
	{
		Sound.SetEf(1, 0);
		bScreenBack = true;
		changeRunState(2);
	}


    /**
     * Message templates indexed by warnKind, 64 entries in all, with entries 48, 49 and 51 empty.
     * screenChange fills their %s and %d slots. Entries that embed SkillBox prices or ex_mode_name
     * values are built once, when the class is initialised.
     */
    public static String[] warnString = {		
		"\uac8c\uc784\uc885\ub8cc\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c",
		"\uace0\uc2a4\ud1b1\uc744 \uc911\ub2e8\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
		"\uac8c\uc784\uba38\ub2c8\uac00 \ubd80\uc871\ud569\ub2c8\ub2e4. \n%s \ucda9\uc804\ud6c4 \uc774\uc5b4\uc11c \ud50c\ub808\uc774\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n( \ud604\uae08\uacb0\uc81c:$y" + (int)SkillBox.MONEY_CHARING_RELIVE + "$w\uc6d0 )",
		"\uc9c4\uc9dc \ud30c\uc0b0 \uc2e0\uccad\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n( \ud30c\uc0b0 \uc2e0\uccad\uc2dc 10000\ub9cc\uc6d0\uc774 \uc9c0\uae09\ub418\uace0, \ubcf4\uc720\uc911\uc778 \uc601\uad6c \uce90\uc26c\uc544\uc774\ud15c, \uc2a4\ud3ec\uce20 \ubc30\ud305\uc624\ud508\uc744 \uc81c\uc678\ud55c \ubaa8\ub4e0 \ub370\uc774\ud0c0\uac00 \ucd08\uae30\ud654\ub429\ub2c8\ub2e4)",
		"%s \ucda9\uc804\ud6c4 \ub2e4\uc2dc \uc774\uc5b4\uc11c \ud50c\ub808\uc774\uac00\ub2a5\ud569\ub2c8\ub2e4.\n( \ud604\uae08\uacb0\uc81c:$y" + (int)SkillBox.MONEY_CHARING_RELIVE + "$w\uc6d0 )",
		"\ud30c\uc0b0\uc2e0\uccad\uc73c\ub85c \uac8c\uc784\uc774 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \n10000\ub9cc\uc6d0\uc758 \uae34\uae09\uc790\uae08\uc73c\ub85c \ub2e4\uc2dc \uc2dc\uc791\ud569\ub2c8\ub2e4.",
		"\uac8c\uc784\uc911 \uac15\uc81c\uc885\ub8cc\ub85c %s \ubc8c\uae08\uc774 \ubd80\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.",
		"\ubaa8\ub4e0 \ub370\uc774\ud0c0\ub97c \ucd08\uae30\ud654\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n(\ubcf4\uc720\uc911\uc778 \uc601\uad6c \uce90\uc26c\uc544\uc774\ud15c, \uc2a4\ud3ec\uce20 \ubc30\ud305\uc624\ud508\uc744 \uc81c\uc678\ud55c \ubaa8\ub4e0 \ub370\uc774\ud0c0\uac00 \ucd08\uae30\ud654\ub429\ub2c8\ub2e4)",
		"\ubaa8\ub4e0 \ub370\uc774\ud0c0\uac00 \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4.",
		"\uc774\ubc88\ud310\uc5d0 \ud68d\ub4dd\ud55c \uae08\uc561\uc744 \ubb34\ud6a8\ub85c\ud558\uace0, \ub2e4\uc74c\ud310\uc740 \ubc00\uae30\ub85c %d \ubc30 \uc801\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n(%d\ubc88\uae4c\uc9c0 \ubc00\uae30 \uac00\ub2a5 - \uc9c0\uae08\ubc00\uba74%d\ubc88)",
		"\ud604\uc7ac \uc18c\uc720\ud558\uc2e0 \ubcf5\uad8c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.",
		"\ubcf5\uad8c\uc744 \uc0ac\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
		"\uc9c4\ud589\uc911\uc778 \ucd08\ub300\uc7a5 \ub9de\uace0\ub97c \uc2a4\ud1b1\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n(\ud604\uc7ac\ud310\uc740 \ubb34\uc2dc\ub418\uace0 \ub2e4\uc74c \ub77c\uc6b4\ub4dc\ubd80\ud130 \uc774\uc5b4\uc11c \ud50c\ub808\uc774\uac00\ub2a5\ud569\ub2c8\ub2e4)",
		"\ubcf4\uc720\uae08\uc561 500\ub9cc\uc6d0 \uc774\uc0c1\uc2dc \uc2ac\ub86f\uba38\uc2e0\uc744 \ub3cc\ub9b4\uc218 \uc788\uc2b5\ub2c8\ub2e4.",
		"\uc2ac\ub86f\uba38\uc2e0\uc744 \uc885\ub8cc\ud569\ub2c8\ub2e4.\n$y%s$w\uc744 \ud68d\ub4dd\ud588\uc2b5\ub2c8\ub2e4.",
		"\uc2ac\ub86f\uba38\uc2e0\uc744 \uc885\ub8cc\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
		"\uc5d0\ud53c\uc18c\ub4dc\ub97c \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4.",
		"\ubcf8\uc778 \uc120\ubb3c\ud568\uc5d0 \ub4e4\uc5b4\uc628 \uc120\ubb3c\uc774 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n(\uc811\uc18d\ud558\ub294\ub370 \uc57d\uac04\uc758 \uc2dc\uac04\uc774 \uc18c\uc694\ub420\uc218 \uc788\uc2b5\ub2c8\ub2e4)",
		"\ud604\uc7ac \ubcf8\uc778\uc758 \ub7ad\ud0b9\uc810\uc218\ub97c \ud655\uc778\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n(\uc811\uc18d\ud558\ub294\ub370 \uc57d\uac04\uc758 \uc2dc\uac04\uc774 \uc18c\uc694\ub420\uc218 \uc788\uc2b5\ub2c8\ub2e4)",
		"\uc6d4\ub4dc\uc2a4\ud0c0 \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4. \n\uc790\uc2e0\uc758 \ub300\ud45c\uc120\uc218\uacfc \ub300\ub959 \ucc54\ud53c\uc5b8\uc27d\uc5d0 \ucc38\uac00\ud560\uc218 \uc788\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		"\ub300\ub959 \ucc54\ud53c\uc5b8\uc27d \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4. \n\uc6d4\ub4dc \ucc54\ud53c\uc5b8\uc27d\uc5d0 \ucc38\uac00\ud560\uc218 \uc788\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		"\uc6d4\ub4dc \ucc54\ud53c\uc5b8\uc27d\uc744 \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4. \n\ub610\ub2e4\ub978 \uc6d4\ub4dc\ucc54\ud53c\uc5b8\uc27d\uc774 \uc5f4\ub838\uc2b5\ub2c8\ub2e4. \n\ub3c4\uc804\ud574\ubcf4\uc138\uc694. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		"\uc6d4\ub4dc\uc2a4\ud0c0 \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud574\uc57c \uc624\ud508\ub429\ub2c8\ub2e4.",
		"\ub300\ub959 \ucc54\ud53c\uc5b8\uc27d \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud574\uc57c \uc624\ud508\ub429\ub2c8\ub2e4.",
		"\uc2a4\ud3ec\uce20\ubca0\ud305\uc744 \uc624\ud508\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n4\ubc88\uae4c\uc9c0 \ubc30\ud305\ud574\uc11c $g\ucd5c\ub300 16\ubc30\uae4c\uc9c0$w \uae08\uc561\uc744 \ub538\uc218 \uc788\uc2b5\ub2c8\ub2e4. \n($g\ubc30\ud305\uc5d0 \uc2e4\ud328\ud574\ub3c4 \ubc00\uae30\ub294 \uac00\ub2a5$w\ud569\ub2c8\ub2e4) \n( \ud604\uae08\uacb0\uc81c:$y" + (int)SkillBox.MONEY_OPEN_SPORTS_BAT + "$w\uc6d0 )",
		"%s \n$y( \ud604\uae08\uacb0\uc81c:"+(int)SkillBox.MONEY_SLOT_POWER_BET +"\uc6d0 )",
		"\uc2ac\ub86f\uba38\uc2e0\uc744 \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		"\uc544\uc9c1 \uc5bb\uc9c0\ubabb\ud55c \uc2a4\ud0c0\uc120\uc218\uc785\ub2c8\ub2e4.",
		"%s \uc2a4\ud0c0\uc120\uc218\ub97c \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$y(9\uac00\uc9c0 \ub3c4\uc804\uac8c\uc784\uacfc \ub9e4\uc77c \uc5c5\ub370\uc774\ud2b8\ub418\ub294 \ubbf8\uc158\uace0\uc2a4\ud1b1\uc744 \ud1b5\ud574 \ub2e4\uc591\ud55c \ubcf4\uc0c1\uc744 \uc5bb\uc744\uc218 \uc788\uc2b5\ub2c8\ub2e4) \n$g\ucd94\uac00\ubcf4\uc0c1:%s \n$y( \ud604\uae08\uacb0\uc81c:" + (int)SkillBox.MONEY_STAR_PLAYER_UPGRADE + "\uc6d0 )",
		"%s \uc2a4\ud0c0\uc120\uc218\ub97c \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\uc600\uc2b5\ub2c8\ub2e4. \n( %s )",
		"\uc624\ub298\uc758 %s \uc120\uc218 \ub9de\uace0 \uace0\uc2a4\ud1b1\uc5d0 \ub3c4\uc804\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$y(\ub3c4\uc804\uacfc\uc81c:%s) \n$g(\ubcf4\uc0c1:%s)",
		"\uc624\ub298\uc758 %s \uc120\uc218 \ub9de\uace0 \uace0\uc2a4\ud1b1\uc740 \uc885\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \n\ub2e4\uc74c\ub0a0 \ub2e4\uc2dc \uc624\ud508\ub429\ub2c8\ub2e4.",
		"\uc774\ubca4\ud2b8 \ub9de\uace0\ub97c \uc911\ub2e8\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n(\uc9c0\uae08\uae4c\uc9c0\uc758 \ub370\uc774\ud0c0\ub294 \uc800\uc7a5\ub418\uace0 \ub2e4\uc74c\uc5d0 \uc774\uc5b4\uc11c \ud50c\ub808\uc774\uac00\ub2a5\ud569\ub2c8\ub2e4)",
		"\uae08\uc561 \ucda9\uc804\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4",
		"\ubc00\uae30 \ub9c8\uc9c0\ub9c9\ud310\uc785\ub2c8\ub2e4. \ubca0\ud305 \uc2e4\ud328\uc2dc \ub354\uc774\uc0c1 \ubc00\uae30\ub97c \ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \n\ubca0\ud305\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
		"%s",
		"\ud074\ub9ac\uc5b4\ud55c \uc2a4\ud1a0\ub9ac\ub97c \ub2e4\uc2dc \uac10\uc0c1\ud569\ub2c8\ub2e4. \n\uac10\uc0c1\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
		"%s \uc120\uc218\uc758 %s \ub3c4\uc804\uac8c\uc784\uc744 \uc2dc\uc791\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$g(\ubaa9\ud45c:%s) \n$y(3\ub2e8\uacc4\uc131\uacf5 \ubcf4\uc0c1:%s)",
		"%s \uc120\uc218\uc758 %s \ub3c4\uc804\uac8c\uc784\uc740 \uc774\ubbf8 \ubaa8\ub450 \uc644\ub8cc\ud558\uc600\uc2b5\ub2c8\ub2e4.",
		"\uc544\uc9c1 \ub4f1\ub85d\ub41c \ub300\ud45c\uc120\uc218\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \n\uc6d4\ub4dc\uc2a4\ud0c0\uc5d0\uc11c \uc885\ubaa9\ubcc4 \uc2a4\ud0c0\uc120\uc218\ub4e4\uc744 \ud074\ub9ac\uc5b4\ud560\ub54c\ub9c8\ub2e4 \ub300\ud45c\uc120\uc218\ub85c \ub4f1\ub85d\ub429\ub2c8\ub2e4.",
		"\uc6d4\ub4dc \ucc54\ud53c\uc5b8\uc27d \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud574\uc57c \uc624\ud508\ub429\ub2c8\ub2e4.",
		CharacterManager.ex_mode_name[0] + " \ubaa8\ub4dc\ub97c \ud074\ub9ac\uc5b4\ud574\uc57c \uc624\ud508\ub429\ub2c8\ub2e4.",
		CharacterManager.ex_mode_name[1] + " \ubaa8\ub4dc\ub97c \ud074\ub9ac\uc5b4\ud574\uc57c \uc624\ud508\ub429\ub2c8\ub2e4.",
		CharacterManager.ex_mode_name[0] + " \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		CharacterManager.ex_mode_name[1] + " \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		CharacterManager.ex_mode_name[2] + " \ubaa8\ub4dc\ub97c \ubaa8\ub450 \ud074\ub9ac\uc5b4\ud588\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
		"\uac8c\uc784\uc758 \ub313\uae00,\ud3c9\uc810 \ud398\uc774\uc9c0\ub85c \uc774\ub3d9\ud569\ub2c8\ub2e4.",
		"\ud604\uc7ac \ubc84\uc804\uc5d0\uc11c\ub294 \uc774\uc6a9\ud560\uc218 \uc5c6\ub294 \uba54\ub274\uc785\ub2c8\ub2e4.",
		"", "",
		"\ube44\uc815\uc0c1\uc801\uc778 \ud30c\uc77c\uc774 \uc788\uc2b5\ub2c8\ub2e4. \n\uc5b4\ud50c\uc744 \uc885\ub8cc\ud569\ub2c8\ub2e4.",
		"",
		"\uc544\uc774\ud15c \uad6c\uc785\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \n\uc7a0\uc2dc\ud6c4 \uc774\uc6a9\ud574\uc8fc\uc138\uc694.",
		"\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \n\uc7a0\uc2dc\ud6c4 \uc774\uc6a9\ud574\uc8fc\uc138\uc694.",
		"\uace0\uac1d\ub2d8\uc740 \uc6d4\uad6c\ub9e4\ud55c\ub3c4\ub85c \uc778\ud574 \ud604\uc7ac \uc544\uc774\ud15c \uad6c\ub9e4\uac00 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4. \n\ub2e4\uc74c\ub2ec\uc5d0 \ub2e4\uc2dc \uc774\uc6a9\ud558\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4",
		"\ud604\uc7ac \ucda9\uc804\ud558\uc2e0 \uc794\uc561\uc774 \ubd80\uc871\ud569\ub2c8\ub2e4. \n\uae08\uc561 \ucda9\uc804\ud6c4 \ub2e4\uc2dc \uc774\uc6a9\ud574\uc8fc\uc138\uc694 ",
		"$o\uc2e4\uc81c \ud604\uae08$y " + (int)SkillBox.MONEY_CHARING_RELIVE + "\uc6d0\uc758 \ucd94\uac00 $o\uc815\ubcf4\uc774\uc6a9\ub8cc$y(\ud1b5\ud654\ub8cc\ubcc4\ub3c4)\uac00 \ubd80\uacfc \ub429\ub2c8\ub2e4. \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc) \n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.",
		"$o\uc2e4\uc81c \ud604\uae08$y " + (int)SkillBox.MONEY_OPEN_SPORTS_BAT + "\uc6d0\uc758 \ucd94\uac00 $o\uc815\ubcf4\uc774\uc6a9\ub8cc$y(\ud1b5\ud654\ub8cc\ubcc4\ub3c4)\uac00 \ubd80\uacfc \ub429\ub2c8\ub2e4. \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc) \n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.",
		"$o\uc2e4\uc81c \ud604\uae08$y " + (int)SkillBox.MONEY_SLOT_POWER_BET + "\uc6d0\uc758 \ucd94\uac00 $o\uc815\ubcf4\uc774\uc6a9\ub8cc$y(\ud1b5\ud654\ub8cc\ubcc4\ub3c4)\uac00 \ubd80\uacfc \ub429\ub2c8\ub2e4. \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc) \n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.",
		"$o\uc2e4\uc81c \ud604\uae08$y " + (int)SkillBox.MONEY_STAR_PLAYER_UPGRADE + "\uc6d0\uc758 \ucd94\uac00 $o\uc815\ubcf4\uc774\uc6a9\ub8cc$y(\ud1b5\ud654\ub8cc\ubcc4\ub3c4)\uac00 \ubd80\uacfc \ub429\ub2c8\ub2e4. \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc) \n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.",
		"\uc900\ube44\uc911\uc785\ub2c8\ub2e4. \n\uc544\uc9c1 \uc774\uc6a9\ud558\uc2e4\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
		"\ud604\uc7ac \uac8c\uc784\ub370\uc774\ud0c0\ub97c \uae30\uae30\uc758 \uc800\uc7a5\uacf5\uac04\uacfc \ud074\ub77c\uc6b0\ub4dc \uc11c\ubc84\uc5d0 \uac01\uac01 \uc800\uc7a5\ud569\ub2c8\ub2e4. \uc800\uc7a5\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n\ud074\ub77c\uc6b0\ub4dc\uc5d0 \uc800\uc7a5\ub41c \ub370\uc774\ud0c0\ub294 \ub2e4\ub978 \uae30\uae30\uc5d0\uc11c\ub3c4 \uc800\uc7a5\ub41c \uac8c\uc784 \ub370\uc774\ud0c0\ub97c \ubcf5\uc6d0\ud574\uc11c \uac8c\uc784\uc744 \uc774\uc6a9\ud558\uc2e4\uc218 \uc788\uc2b5\ub2c8\ub2e4. (\ub2e8, \uac19\uc740 \uad6c\uae00 \uacc4\uc815\uc73c\ub85c \uc811\uc18d) \n%s",
		"\ud074\ub77c\uc6b0\ub4dc\uc5d0 \uc800\uc7a5\ub41c \uac8c\uc784\ub370\uc774\ud0c0\ub97c \ud655\uc778\ud558\uace0 \uc120\ud0dd\ud574\uc11c \uc800\uc7a5\ub41c \uc0c1\ud0dc\ub85c \ubcf5\uc6d0\ud558\uc2e4\uc218 \uc788\uc2b5\ub2c8\ub2e4. \n\ud074\ub77c\uc6b0\ub4dc\uc5d0 \uc811\uc18d\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
		"\ucd5c\uadfc \uae30\uae30\uc5d0 \uc800\uc7a5\ub41c \uac8c\uc784\ub370\uc774\ud0c0\ub85c \uac8c\uc784\uc0c1\ud0dc\ub97c \ubcf5\uc6d0\ud569\ub2c8\ub2e4. \ubcf5\uc6d0\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n(\u2605\uc8fc\uc758 : \ubcf5\uc6d0\ud558\uc2dc\uba74 \ud604\uc7ac \uc0c1\ud0dc\ub85c \ub418\ub3cc\ub9b4\uc218 \uc5c6\uc2b5\ub2c8\ub2e4) \n%s",
	};
	
}
