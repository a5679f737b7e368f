/*
 * Runs the mode-selection list screens (60 and 68), the story script screen (61), screen 62, the
 * scene replay screen (70) and the championship result screen (72) on one canvas. screenChange
 * resets shared state, sets up the screen from the save values in Applet.gameData, and then calls
 * loadResource to fill the Applet.imgTemp slots that the paint methods read. Each frame, update
 * first hands control to UpdateScript while a script runs, then drives the enter/leave fade
 * through runState and runState_tick. inputProcess turns keys into screen changes, and
 * store_menuSelect and store_value carry a chosen entry from a list screen into the replay flow.
 */
package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.CanvasData;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class Canvas_Mode extends ClbCanvas {
	
	/**
	 * Story stage copied from gameData slot playMode+22, or playExMode+36 in play mode 3. Stages 1
	 * and 2 pick the scripts in SetStoryModeScript; stage 0 shows a black screen until update
	 * advances it. Any value above 2 is reset to 0 and saved in screenChange.
	 */
	public int 			storyStep;
	
	/**
	 * Which of the two entries of the current category is highlighted, 0 or 1. The absolute entry
	 * index is always catSelect * 2 + menuSelect, so catSelect 3 with menuSelect 1 is entry 7.
	 */
	public int 			menuSelect;				
	/**
	 * Highlight held before the last changeMenuItem call.
	 */
	public int 			menuSelect_before;		
	public int 			itemDrawTick;			

	/**
	 * Frames since the highlight last changed. It is reset by changeMenuItem and screenChange, and
	 * advanced in update only while no script is active.
	 */
	public int 			itemChangeTime;

	/**
	 * Category page shown on the list screens; it holds the entries catSelect * 2 and catSelect *
	 * 2 + 1.
	 */
	public int 			catSelect;				
	/**
	 * Highest category the page keys can reach. screenChange sets it from progress or from the
	 * table size, and inputProcess keeps catSelect within 0..list_maxnum.
	 */
	public int 			list_maxnum;			

	/**
	 * Step value reset through changeStateStep on every screenChange; stateStep_tick counts frames
	 * in update.
	 */
	public int 			stateStep;
	public int				stateStep_tick;
	
	/**
	 * Absolute entry index picked for a replay, read by screen 70 in screenChange and UpdateScript
	 * and by SetStoryModeScript.
	 */
	public int				store_menuSelect;
	/**
	 * Replay counter, set to 1 when a replay starts. Screen 70 handling increments it after each
	 * finished script and leaves the replay once it passes 2, so two replay scripts run.
	 */
	public int				store_value;		

	/**
	 * Frames since the last changeRunState. The fade in paint and the 5-frame transitions in
	 * update both count from it.
	 */
	public int				runState_tick;

	public Canvas_Mode() {
		canvasType = 3;
	}

	@Override
	public boolean TouchClick(int x, int y) {
		return true;
	}

	@Override
	public boolean delete_this() {
		return true;
	}

	@Override
	public boolean freeResource(int next_screen, int arg) {
		// Temp images are always released. The character data filled by LoadIntroResourceByCat or
		// LoadExIntroResourceByCat is freed only when the current screen is one of the list
		// screens 60 or 68.
		Applet.TempImageFreeAll();
		if (Applet.curScreenId == 60 || Applet.curScreenId == 68) {
			CharacterManager.FreeDataAllCharacter();
		}
		System.gc();
		return true;
	}

	@Override
	public void changeRunState(int state) {
		// The tick restarts with the state so the fade in paint and the 5-frame waits in update
		// measure from this call.
		runState = state;
		runState_tick = 0;
	}

	@Override
	public boolean handleEvent(int arg) {
		return true;
	}

	@Override
	public boolean inputProcess() {
		// Any nonzero key input is consumed: every path that reaches the end resets the key state
		// and returns true. The key goes to the script while one runs. While fading in or out
		// (runState 1 or 2) it is dropped without effect.
		if (Applet.keyInput != 0) {

			if (Applet.gameScript.scriptMode > 0) {
				Applet.gameScript.KeyProcess(Applet.keyInput);
			} else {
				if (runState == 2 || runState == 1) {
				} else {
					switch (screenId) {
					// On list screen 60, key 17 leaves to screen 5, and the control keys 14 and 15
					// page one category down or up inside 0..list_maxnum, reloading that pair's
					// characters. Key 16 either moves the highlight or starts the highlighted
					// entry.
					case 60:
						if (Applet.KeyPressCheck(17)) {
							changeNextScreenPush(5, 0, 1, 0);

							Applet.KeyPressReset();
							return true;
						} else if (Applet.KeyPressCheck_Ctrl(14)) {
							if (catSelect > 0) {
								catSelect--;
								Sound.SetEf(0, 0);
								Applet.ChangeMoveTick(-10, 14);

								LoadIntroResourceByCat(catSelect);
							}

						} else if (Applet.KeyPressCheck_Ctrl(15)) {
							if (catSelect < list_maxnum) {
								catSelect++;
								Sound.SetEf(0, 0);
								Applet.ChangeMoveTick(-10, 15);

								LoadIntroResourceByCat(catSelect);
							}

						} else if (Applet.KeyPressCheck(16)) {
							// A first press of 16 on a different item only moves the highlight to
							// the item recorded in TouchScreen.paramStore. An entry starts only
							// when it is pressed while already highlighted.
							if (menuSelect != TouchScreen.paramStore) {
								changeMenuItem(TouchScreen.paramStore);
								Applet.ChangeMoveTick(-5, 0);

							} else {
								// The highlighted entry is the next one to play when gameData[11]
								// equals playMode and its index equals gameData[playMode + 16].
								// For example, catSelect 2 with menuSelect 1 matches a stored
								// value of 5. Entries past that index fall through both branches
								// and do nothing.
								if (Applet.gameData[11] == Applet.playMode && catSelect * 2 + menuSelect == Applet.gameData[Applet.playMode + 16]) {
									if (Applet.playMode == 0) {
										CharacterManager.SetHero(0);
									} else {
										// Outside play mode 0, the hero becomes the boss kind of
										// this entry's opponent plus 1. That is the same character
										// index the list draws and loads for modes 1 and 2.
										CharacterManager.SetHero(CharacterManager.GetSportsBossKindByCharId(CharacterManager.VsCharacter[Applet.playMode][Applet.gameData[Applet.playMode + 16]]) + 1);
									}
									if (Applet.playMode == 1 || Applet.playMode == 2) {
										// A story stage of 3 in modes 1 and 2 routes to the result
										// screen 72 instead of the story. screenChange for 72 then
										// settles the result and stores stage 2.
										if (Applet.gameData[Applet.playMode + 22] == 3) {
											changeNextScreenPush(72, 0, 1, 0);
											Applet.KeyPressReset();
											return true;
										}
									}
									// Any other stage starts the story screen, which reads the
									// stage back from gameData.
									changeNextScreenPush(61, 0, 1, 0);
								} else if (Applet.gameData[11] > Applet.playMode || catSelect * 2 + menuSelect < Applet.gameData[Applet.playMode + 16]) {
									// already cleared entry: replay its scene
									if (Applet.playMode == 0) {
										// The replay index and a counter starting at 1 are kept in
										// fields because the replay scripts are driven later from
										// screen 70 handling, not from here.
										store_menuSelect = catSelect * 2 + menuSelect;
										store_value = 1;
										changeNextScreenDirect(40, 1, 0, 36); 
									} else {
										store_menuSelect = catSelect * 2 + menuSelect;
										store_value = 1;
										int get_char = CharacterManager.VsCharacter[Applet.playMode][store_menuSelect];
										// In modes 1 and 2 the replay also needs the hero and the
										// enemy set from the replayed entry's opponent, as a live
										// match would.
										CharacterManager.SetHero(CharacterManager.GetSportsBossKindByCharId(get_char) + 1);
										CharacterManager.pChar_enemy = CharacterManager.character[get_char];
										changeNextScreenDirect(40, 1, 0, 36); 
									}
								}
							}
						}
						break;
					// Control key 16 moves on to screen 50, and key 17 returns to the list screen
					// of the current mode: 68 for play mode 3, 60 otherwise.
					case 62:
						if (Applet.KeyPressCheck_Ctrl(16)) {
							changeNextScreenPush(50, 0, 1, 0);
						} else if (Applet.KeyPressCheck(17)) {
							if (Applet.playMode == 3) {
								changeNextScreenPush(68, 0, 1, 0);
							} else {
								changeNextScreenPush(60, 0, 1, 0);
							}
						}
						break;
					// Mirrors screen 60, using the extra-mode progress pair: gameData[32] against
					// playExMode, and the entry index in gameData[playExMode + 33].
					case 68:
						if (Applet.KeyPressCheck(17)) {
							changeNextScreenPush(5, 0, 1, 0);

							Applet.KeyPressReset();
							return true;
						} else if (Applet.KeyPressCheck_Ctrl(14)) {
							if (catSelect > 0) {
								catSelect--;
								Sound.SetEf(0, 0);
								Applet.ChangeMoveTick(-10, 14);

								LoadExIntroResourceByCat(catSelect);
							}

						} else if (Applet.KeyPressCheck_Ctrl(15)) {
							if (catSelect < list_maxnum) {
								catSelect++;
								Sound.SetEf(0, 0);
								Applet.ChangeMoveTick(-10, 15);

								LoadExIntroResourceByCat(catSelect);
							}

						} else if (Applet.KeyPressCheck(16)) {
							if (menuSelect != TouchScreen.paramStore) {
								changeMenuItem(TouchScreen.paramStore);
								Applet.ChangeMoveTick(-5, 0);

							} else {
								if (Applet.gameData[32] == Applet.playExMode && catSelect * 2 + menuSelect == Applet.gameData[Applet.playExMode + 33]) {

									// The boss flag of the entry decides the hero: 0 keeps hero 0,
									// anything else uses the opponent's boss kind plus 1.
									int flag_boss = CharacterManager.ex_sports_boss_chk[Applet.playExMode][Applet.gameData[Applet.playExMode + 33]];
									int get_id = CharacterManager.VsCharacterEx[Applet.playExMode][Applet.gameData[Applet.playExMode + 33]];
									int get_kind = CharacterManager.GetSportsBossKindByCharId(get_id);

									if (flag_boss == 0) {
										CharacterManager.SetHero(0);
									} else {
										CharacterManager.SetHero(get_kind + 1);
									}

									changeNextScreenPush(61, 0, 1, 0);
								} else if (Applet.gameData[32] > Applet.playExMode || catSelect * 2 + menuSelect < Applet.gameData[Applet.playExMode + 33]) {
									// Replay of an already passed extra entry. It sets the same
									// replay fields and hero as the mode 0 to 2 path, and the
									// enemy is taken straight from the entry's character id.
									store_menuSelect = catSelect * 2 + menuSelect;
									store_value = 1;
									int flag_boss = CharacterManager.ex_sports_boss_chk[Applet.playExMode][store_menuSelect];
									int get_id = CharacterManager.VsCharacterEx[Applet.playExMode][store_menuSelect];
									int get_kind = CharacterManager.GetSportsBossKindByCharId(get_id);

									if (flag_boss == 0) {
										CharacterManager.SetHero(0);
									} else {
										CharacterManager.SetHero(get_kind + 1);
									}

									CharacterManager.pChar_enemy = CharacterManager.character[get_id];
									changeNextScreenDirect(40, 1, 0, 36); 
								}
							}

						}

						break;
					case 72:
						// On the result screen, any key continues to the story screen.
						changeNextScreenPush(61, 0, 1, 0);
						break;
					}
				}
			}
			// The reset follows every handled branch so the same key is not handled again on the
			// next frame.
			Applet.KeyPressReset();
			return true;
		}
		return false;
	}

	@Override
	public boolean loadResource(int next_screen_id, int arg) {
		// Fills the Applet.imgTemp slots that the draw methods for the target screen read, so the
		// slot numbers used here and in the paint methods must stay in step.
		switch (next_screen_id) {
		case 60:
		case 68:
			Applet.MakeBackImage(6, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(218, 0, 0);
			Applet.imgTemp[1] = ClbLoader.CreateImage(219, 0, 0);
			Applet.imgTemp[3] = ClbLoader.CreateImage(261, 15, 0);
			Applet.imgTemp[4] = ClbLoader.CreateImage(601, 0xffffff, 0);
			Applet.imgTemp[5] = ClbLoader.CreateImage(221, 0, 0);
			Applet.imgTemp[6] = ClbLoader.CreateImage(1403, 15, 0);
			Applet.imgTemp[7] = ClbLoader.CreateImage(295, 0, 0);

			// Modes 0 and 3 need only slots 10 and 11. The other modes also load slot 12, drawn
			// for entries with a negative medal order, and slot 13, drawn for play mode 2's
			// right-hand total panel.
			if (Applet.playMode == 0 || Applet.playMode == 3) {
				Applet.imgTemp[10] = ClbLoader.CreateImage(403, 0, 0);
				Applet.imgTemp[11] = ClbLoader.CreateImage(220, 0, 0);

			} else {
				Applet.imgTemp[10] = ClbLoader.CreateImage(404, 0, 0); 
				Applet.imgTemp[11] = ClbLoader.CreateImage(220, 0, 0);
				Applet.imgTemp[12] = ClbLoader.CreateImage(293, 0, 0); 
				Applet.imgTemp[13] = ClbLoader.CreateImage(294, 0, 0); 
			}

			// Readies the two characters of the current category so the first frame can draw them.
			if (next_screen_id == 60) {
				LoadIntroResourceByCat(catSelect);
			} else {
				LoadExIntroResourceByCat(catSelect);
			}

			System.gc();
			return true;
		case 61:
		case 70:
			// Screens 61 and 70 share one image in slot 0, which drawCanvas_SceneView scales over
			// screen 70.
			Applet.MakeBackImage(5, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(266, 0, 0);
			System.gc();
			return true;
		case 72:
			Applet.MakeBackImage(9, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(609, 0xff, 0);
			Applet.imgTemp[1] = ClbLoader.CreateImage(214, 0, 0);
			Applet.imgTemp[2] = ClbLoader.CreateImage(215, 0, 0);
			// Uses the same call as drawCanvas_ChampionShipResult. Slots 10 to 13 and 16 are
			// loaded only when the index is 0..2, which is exactly the branch the draw method
			// reads them in.
			int medal_index = CharacterManager.GetChampionShipMedal(Applet.playMode, Applet.gameData[Applet.playMode + 16], CharacterManager.heroData.curPlayer_vs_round, CharacterManager.heroData.curPlayer_vs_win);
			if (medal_index >= 0 && medal_index < 3) {
				Applet.imgTemp[10] = ClbLoader.CreateImage(213, 0, 0);
				Applet.imgTemp[11] = ClbLoader.CreateImage(612, 0, 0);
				Applet.imgTemp[12] = ClbLoader.CreateImage(603 + medal_index, 0, 0);
				Applet.imgTemp[13] = ClbLoader.CreateImage(606 + medal_index, 0, 0);

			}

			Applet.imgTemp[15] = ClbLoader.CreateImage(401, 0, 0);
			if (medal_index >= 0 && medal_index < 3) {
				Applet.imgTemp[16] = ClbLoader.CreateImage(402, 0xff, 0);

			} else {
				// Without a medal, the failure view is prepared instead: an animation container,
				// and the hero switched to motion 3 with draw state 0.
				Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(10802);

				CharacterManager.ChangeMotion(CharacterManager.pChar_hero.cha_kind, 3, 0);
				CharacterManager.GetGameCharByIndex(CharacterManager.pChar_hero.cha_kind).draw_state = 0;
			}

			System.gc();
			return true;
		
		default:
			System.gc();
			return true;
		}
	}

	@Override
	public boolean TouchDrag(int x, int y) {
		return true;
	}

	@Override
	public void paint(CanvasData data) {
		// Order of layers: the frame buffer copy first, then the screen's own drawing, then the
		// script overlay. Screen 70's scaled image is drawn over the script, and the fade
		// rectangle is drawn over everything.
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		switch (data.id) {
		case 60:
		case 68:
			drawCanvas_SceneIntro();
			break;
		case 61:
			drawCanvas_StoryModeScript();
			break;
		case 62:
			drawCanvas_Vs();
			break;
		case 72:
			drawCanvas_ChampionShipResult();
			break;
		}

		if (Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.Draw();
		}

		if (data.id == 70) {
			drawCanvas_SceneView();
		}

		// fade in while entering, fade out while leaving
		if (Applet.pageFadeTick > 0) {
			if (runState_tick <= Applet.pageFadeTick) {
				if (runState == 1) {	
					// The pageFadeTick > 0 guard keeps the divisions from dividing by zero.
					// Entering, the black overlay starts at ALPHA_MAX and loses ALPHA_MAX /
					// pageFadeTick (integer division) per frame. Leaving, it grows from 0 by the
					// same step. After pageFadeTick frames nothing is drawn.
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - Graph.ALPHA_MAX / Applet.pageFadeTick * runState_tick,
							0xFF000000);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				} else if (runState == 2) {

					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX / Applet.pageFadeTick * runState_tick, 0xFF000000);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}

			}
		}
	}

	@Override
	public boolean screenChange(int next_screen, int change_flag, int change_parm) {
		// Screen 10000 releases all resources before the switch.
		if (next_screen == 10000) {
			freeResource(next_screen, 0);
		}
		// Shared state is reset before the per-screen setup below, so any screen id starts in the
		// entering fade with highlight 0.
		screenId = next_screen;
		changeRunState(1);
		changeStateStep(0, 0);
		menuSelect = 0;
		itemChangeTime = 0;

		switch (screenId) {
		case 60:
			// While this mode is the one being played, the list opens at the progress entry. For
			// example, a stored entry 5 gives catSelect 2, menuSelect 1 and list_maxnum 2, so
			// later categories cannot be paged to. If the stored index runs past the table, both
			// values are clamped to the last category, (modeEntryMaxnum >> 1) - 1.
			if (Applet.gameData[11] <= Applet.playMode) {
				catSelect = Applet.gameData[Applet.playMode + 16] >> 1;
				menuSelect = Applet.gameData[Applet.playMode + 16] % 2;
				list_maxnum = catSelect;
				if (list_maxnum > (CharacterManager.modeEntryMaxnum[Applet.playMode] >> 1) - 1) {
					list_maxnum = (CharacterManager.modeEntryMaxnum[Applet.playMode] >> 1) - 1;
					catSelect = list_maxnum;
				}
			} else if (Applet.gameData[11] > Applet.playMode) {
				// Once a later mode is reached, every category is open. catSelect keeps the value
				// it held before this screen, limited to the last category.
				list_maxnum = (CharacterManager.modeEntryMaxnum[Applet.playMode] >> 1) - 1;
				if (catSelect > list_maxnum) {
					catSelect = list_maxnum;
				}
			}
			break;
		case 61:
			if (Applet.playMode == 3) {
				// The story stage is read from the save. An out-of-range stage is reset to 0 and
				// saved before the script is chosen.
				storyStep = Applet.gameData[Applet.playExMode + 36];
				if (storyStep > 2) {
					Applet.gameData[Applet.playExMode + 36] = 0;
					storyStep = 0;
					Applet.SaveFile(1, 0, 0);
				}
				SetStoryModeScriptEx();
			} else {
				storyStep = Applet.gameData[Applet.playMode + 22];
				if (storyStep > 2) {
					Applet.gameData[Applet.playMode + 22] = 0;
					storyStep = 0;
					Applet.SaveFile(1, 0, 0);
				}
				SetStoryModeScript();
			}
			break;
		case 62:
			Sound.SetEf(30, 0);
			break;
		case 64:
			// Screen 64 immediately forwards to screen 5 and returns without loading resources.
			changeNextScreenPush(5, 0, 1, 0);
			return true;
		case 68:
			if (Applet.gameData[32] <= Applet.playExMode) {
				catSelect = Applet.gameData[Applet.playExMode + 33] >> 1;
				menuSelect = Applet.gameData[Applet.playExMode + 33] % 2;
				list_maxnum = catSelect;
				if (list_maxnum > (CharacterManager.modeExEntryMaxnum[Applet.playExMode] >> 1) - 1) {
					list_maxnum = (CharacterManager.modeExEntryMaxnum[Applet.playExMode] >> 1) - 1;
					catSelect = list_maxnum;
				}
			} else if (Applet.gameData[32] > Applet.playExMode) {
				list_maxnum = (CharacterManager.modeExEntryMaxnum[Applet.playExMode] >> 1) - 1;
				if (catSelect > list_maxnum) {
					catSelect = list_maxnum;
				}
			}
			break;
		case 70:
			Applet.bSpeechVsPrepare = 0;
			// The replay script 9 runs only while the counter is at most 2. Otherwise the screen
			// returns to the list for the current mode.
			if (store_value <= 2) {
				Applet.gameScript.Set(9, Applet.playMode, store_menuSelect, store_value);
			} else {
				if (Applet.playMode == 3) {
					changeNextScreenPush(68, 0, 1, 0);
				} else {
					changeNextScreenPush(60, 0, 1, 0);
				}
			}
			break;
		case 72:

			// The championship result is settled only when the stage is 3. The stage is then set
			// to 2 and saved, so screen 61 later reads stage 2 and picks the step-2 scripts.
			if (Applet.gameData[Applet.playMode + 22] == 3) { 
				CharacterManager.ChampionShipRresult();
			}
			Applet.gameData[Applet.playMode + 22] = 2;
			Applet.SaveFile(1, 0, 0);
			break;
		}

		// With change_flag 0 no resources are loaded, and the imgTemp slots keep whatever they
		// held.
		if (change_flag > 0) {
			return loadResource(screenId, change_parm);
		}

		return true;
	}

	
	/**
	 * Plays effect 11 when key 17 is down and effect 1 otherwise, queues a push to the target
	 * screen, and clears the touch buttons.
	 */
	void changeNextScreenPush(int screen, int kind, int type, int sub) {
		if (Applet.KeyPressCheck(17))
			Sound.SetEf(11, 0);
		else
			Sound.SetEf(1, 0);
		Applet.postScreenPush(screen, kind, type, sub);
		TouchScreen.bClrBtn = 0;
	}

	/**
	 * Same as changeNextScreenPush but through a direct screen change, and with no sound for
	 * targets 40 and 41.
	 */
	void changeNextScreenDirect(int screen, int kind, int type, int sub) {
		if (screen == 40 || screen == 41)
			; else {
			if (Applet.KeyPressCheck(17))
				Sound.SetEf(11, 0);
			else
				Sound.SetEf(1, 0);
		}
		Applet.postScreenChange(screen, kind, type, sub);
		TouchScreen.bClrBtn = 0;
	}

	void changeStateStep(int step, int tick) {
		stateStep = step;
		stateStep_tick = tick;
	}

	public void changeMenuItem(int index) {
		// Plays the move sound and restarts itemChangeTime while remembering the previous
		// highlight.
		Sound.SetEf(0, 0);
		menuSelect_before = menuSelect;
		menuSelect = index;
		itemChangeTime = 0;
	}

	/**
	 * Draws the list screen in one of three layouts: mode 0, modes 1 and 2 (also the default), and
	 * mode 3. Each lays out a header, page arrows only where paging is possible, and two entry
	 * slots 340 pixels apart starting at lcd_cw - 170. Each slot shows the entry in one of three
	 * states: next to play, not yet reached, or passed.
	 */
	void drawCanvas_SceneIntro() {

		int tx, ty;

		int get_char;

		switch (Applet.playMode) {
		case 0:

			// In mode 0 the header frame comes from boss_order for the category.
			int boon_kind = CharacterManager.boss_order[catSelect];

			Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, 50, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_cw - 2, 48, 0, 0, 0, 1, 1, 0, null);
			
			Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_cw, 46, boon_kind, 0, 0, 1, 1, 0, null);

			
			if (catSelect > 0) {
				Applet.DrawMoveArrow(4, Graph.lcd_cw - 200, 50);
			}
			if (catSelect < list_maxnum) {
				Applet.DrawMoveArrow(3, Graph.lcd_cw + 200, 50);
			}

			tx = Graph.lcd_cw - 170;
			ty = Graph.lcd_ch + 25;

			// Example with gameData[11] equal to playMode and gameData[16] at 3, on catSelect 1:
			// slot 0 is entry 2 and is drawn as passed with the finish icon, and slot 1 is entry 3
			// and is drawn normally as the next match.
			for (int i = 0; i < 2; i++) {
				get_char = CharacterManager.VsCharacter[Applet.playMode][catSelect * 2 + i];
				Graph.DrawImage(Applet.imgTemp[3], tx, ty + 17, 0, 0, 0, 1, 1, 0, null);
				if (i == menuSelect) {
					Graph.DrawImage(Applet.imgTemp[3], tx - 2, ty + 12, 0, 1, 0, 1, 1, 0, null);
				}
				if (Applet.gameData[11] == Applet.playMode && Applet.gameData[Applet.playMode + 16] == catSelect * 2 + i) {
					if (i == 0) {
						// The left slot's character is flipped in every branch, presumably so the
						// two characters face each other.
						CharacterManager.ChangeFlip(get_char, 1);
					}

					CharacterManager.Draw_direct(get_char, tx, ty + 200);
				} else if (Applet.gameData[11] <= Applet.playMode && Applet.gameData[Applet.playMode + 16] <= catSelect * 2 + i) {
					// not yet reached: silhouette with a question mark
					if (i == 0) {
						CharacterManager.ChangeFlip(get_char, 1);
					}

					// An entry not yet reached is drawn as a black silhouette with a question
					// mark.
					CharacterManager.Draw_direct(get_char, tx, ty + 200, 3, Graph.ALPHA_MAX, 0xFF000000);
					Applet.DrawLargyShadowString(tx, ty + 30, 1, 1, 0xFFFFFFFF, 0, "?");
				} else {
					if (i == 0) {
						CharacterManager.ChangeFlip(get_char, 1);
					}

					CharacterManager.Draw_direct(get_char, tx, ty + 200);
					Graph.DrawImage(Applet.imgFinishIcon, tx + 115, ty + 180, 0, 0, 0, 1, 1, 0, null);
				}

				// Name plate and sports icon appear for every entry up to the current one, and for
				// all entries once a later mode is reached.
				if (Applet.gameData[11] > Applet.playMode || Applet.gameData[Applet.playMode + 16] >= catSelect * 2 + i) {
					Graph.DrawImageScale(Applet.imgTemp[5], tx, ty + 180, 0, 0, 0, 110, 100, 1, 1, 0, 0, null);
					Applet.DrawShadowString(tx, ty + 180, 1, 1, 0xFFFFFF00, 0xFF000000, CharacterManager.chara_name[get_char]);

					int get_player_kind = CharacterManager.GetSportsKindByCharId(get_char);
					Graph.DrawImage(Applet.imgTemp[4], tx - 110, ty + 180, 0, get_player_kind, 0, 1, 1, 0, null);

				}

				tx += 340;
			}

			break;
		case 1:
		case 2:
		default:
			Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, 50, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_cw - 2, 48, 0, 0, 0, 1, 1, 0, null);

			// The header uses frame 2 for category 0 and frame 3 for category 13. Any other
			// category gets frames 0 and 1 side by side with the number catSelect + 1 between
			// them.
			if (catSelect == 0) {
				Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_cw, 46, 2, 0, 0, 1, 1, 0, null);
			} else if (catSelect == 13) {
				Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_cw, 46, 3, 0, 0, 1, 1, 0, null);
			} else {
				Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_cw - 100, 46, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_cw + 100, 46, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgTemp[11], Graph.lcd_cw + 40, 49, 0, catSelect + 1, 2, 1, 30, false);
			}

			if (catSelect > 0) {
				Applet.DrawMoveArrow(4, Graph.lcd_cw - 200, 50);
			}
			if (catSelect < list_maxnum) {
				Applet.DrawMoveArrow(3, Graph.lcd_cw + 200, 50);
			}

			tx = Graph.lcd_cw - 170;
			ty = Graph.lcd_ch + 25;

			for (int i = 0; i < 2; i++) {
				get_char = CharacterManager.VsCharacter[Applet.playMode][catSelect * 2 + i];
				// Modes 1 and 2 draw the boss kind plus 1 instead of the character id, the same
				// index LoadIntroResourceByCat readied.
				int get_kind = CharacterManager.GetSportsBossKindByCharId(get_char) + 1;

				Graph.DrawImage(Applet.imgTemp[3], tx, ty + 17, 0, 0, 0, 1, 1, 0, null);
				if (i == menuSelect) {
					Graph.DrawImage(Applet.imgTemp[3], tx - 2, ty + 12, 0, 1, 0, 1, 1, 0, null);
				}

				// The outer test covers both the next entry and the unreached ones. The inner test
				// separates the next entry, drawn plainly, from the silhouettes.
				if (Applet.gameData[11] <= Applet.playMode && Applet.gameData[Applet.playMode + 16] <= catSelect * 2 + i) {
					if (Applet.gameData[11] == Applet.playMode && Applet.gameData[Applet.playMode + 16] == catSelect * 2 + i) {

						if (i == 0) {
							CharacterManager.ChangeFlip(get_kind, 1);
						}

						CharacterManager.Draw_direct(get_kind, tx, ty + 200);
					} else {
						if (i == 0) {
							CharacterManager.ChangeFlip(get_kind, 1);
						}

						CharacterManager.Draw_direct(get_kind, tx, ty + 200, 3, Graph.ALPHA_MAX, 0xFF000000);
						Applet.DrawLargyShadowString(tx, ty + 30, 1, 1, 0xFFFFFFFF, 0, "?");
					}
				} else {
					if (i == 0) {
						CharacterManager.ChangeFlip(get_kind, 1);
					}

					CharacterManager.Draw_direct(get_kind, tx, ty + 200);

					// A passed entry shows its medal order: a negative order draws the slot 12
					// image, and any other order, 0 included, is passed to DrawMedal.
					byte medalOrder = 0;
					if (Applet.playMode == 1) {
						medalOrder = CharacterManager.heroData.nationMedalOrder[catSelect * 2 + i];
					} else if (Applet.playMode == 2) {
						medalOrder = CharacterManager.heroData.worldMedalOrder[catSelect * 2 + i];
					}
					if (medalOrder < 0) {
						Graph.DrawImage(Applet.imgTemp[12], tx - 110, ty - 95, 0, 0, 0, 1, 1, 0, null);
					} else {
						Applet.DrawMedal(tx - 120, ty - 110, medalOrder);
					}
					Graph.DrawImage(Applet.imgFinishIcon, tx + 115, ty + 180, 0, 0, 0, 1, 1, 0, null);
				}

				// The name comes from the world table in mode 2 and from the nation table in every
				// other mode of this layout.
				if (Applet.playMode == 2) {
					Applet.tempString = CharacterManager.world_champion_name[catSelect * 2 + i];
				} else {
					Applet.tempString = CharacterManager.nation_champion_name[catSelect * 2 + i];
				}

				if (Applet.gameData[11] > Applet.playMode || Applet.gameData[Applet.playMode + 16] >= catSelect * 2 + i) {
					Graph.DrawImageScale(Applet.imgTemp[5], tx, ty + 180, 0, 0, 0, 110, 100, 1, 1, 0, 0, null);
					Applet.DrawShadowString(tx, ty + 180, 1, 1, 0xFFFFFF00, 0xFF000000, Applet.tempString);

					int get_player_kind = CharacterManager.GetSportsKindByCharId(get_kind);
					Graph.DrawImage(Applet.imgTemp[4], tx - 115, ty + 180, 0, get_player_kind, 0, 1, 1, 0, null);
				}

				tx += 340;
			}

			// The left panel totals nation medals in mode 1 and world medals otherwise. Only mode
			// 2 adds a right panel with the overall total.
			Graph.DrawImage(Applet.imgTemp[7], 33, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			Applet.DrawTotalMedal_Virt(30, Graph.lcd_ch + 80, Applet.playMode == 1 ? CharacterManager.heroData.nation_medal : CharacterManager.heroData.world_medal, 1);
			if (Applet.playMode == 2) {

				Graph.DrawImage(Applet.imgTemp[13], Graph.lcd_w - 33, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawTotalMedal_Virt(Graph.lcd_w - 30, Graph.lcd_ch + 80, CharacterManager.heroData.total_medal, 1);

			}

			break;

		case 3:
			// The mode 3 header follows the highlighted entry, so its frame changes with
			// menuSelect as well as with the page.
			int get_kind_ex = CharacterManager.ex_sports_kind[Applet.playExMode][catSelect * 2 + menuSelect];

			Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, 50, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_cw - 2, 48, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[10], Graph.lcd_cw, 46, get_kind_ex, 0, 0, 1, 1, 0, null);

			if (catSelect > 0) {
				Applet.DrawMoveArrow(4, Graph.lcd_cw - 200, 50);
			}
			if (catSelect < list_maxnum) {
				Applet.DrawMoveArrow(3, Graph.lcd_cw + 200, 50);
			}

			tx = Graph.lcd_cw - 170;
			ty = Graph.lcd_ch + 25;

			for (int i = 0; i < 2; i++) {
				get_char = CharacterManager.VsCharacterEx[Applet.playExMode][catSelect * 2 + i];

				Graph.DrawImage(Applet.imgTemp[3], tx, ty + 17, 0, 0, 0, 1, 1, 0, null);
				if (i == menuSelect) {
					Graph.DrawImage(Applet.imgTemp[3], tx - 2, ty + 12, 0, 1, 0, 1, 1, 0, null);
				}

				if (Applet.gameData[32] == Applet.playExMode && Applet.gameData[Applet.playExMode + 33] == catSelect * 2 + i) {
					if (i == 0) {
						CharacterManager.ChangeFlip(get_char, 1);
					}

					CharacterManager.Draw_direct(get_char, tx, ty + 200);
				} else if (Applet.gameData[32] <= Applet.playExMode && Applet.gameData[Applet.playExMode + 33] <= catSelect * 2 + i) {
					if (i == 0) {
						CharacterManager.ChangeFlip(get_char, 1);
					}

					CharacterManager.Draw_direct(get_char, tx, ty + 200, 3, Graph.ALPHA_MAX, 0xFF000000);
					Applet.DrawLargyShadowString(tx, ty + 30, 1, 1, 0xFFFFFFFF, 0, "?");
				} else {
					if (i == 0) {
						CharacterManager.ChangeFlip(get_char, 1);
					}

					CharacterManager.Draw_direct(get_char, tx, ty + 200);
					Graph.DrawImage(Applet.imgFinishIcon, tx + 115, ty + 180, 0, 0, 0, 1, 1, 0, null);
				}

				if (Applet.gameData[32] > Applet.playExMode || Applet.gameData[Applet.playExMode + 33] >= catSelect * 2 + i) {
					Graph.DrawImageScale(Applet.imgTemp[5], tx, ty + 180, 0, 0, 0, 110, 100, 1, 1, 0, 0, null);
					Applet.DrawShadowString(tx, ty + 180, 1, 1, 0xFFFFFF00, 0xFF000000, CharacterManager.chara_name[get_char]);

					int get_player_kind = CharacterManager.GetSportsKindExByCharId(get_char);
					Graph.DrawImage(Applet.imgTemp[4], tx - 110, ty + 180, 0, get_player_kind, 0, 1, 1, 0, null);

				}

				tx += 340;
			}
		}
	}

	void drawCanvas_StoryModeScript() {
		// Stage 0 shows plain black while update advances the stage and reloads the screen.
		if (storyStep == 0) {
			Graph.SetColor(0xFF000000);
			Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		}
	}

	void drawCanvas_Vs() {
	}

	void drawCanvas_SceneView() {
		// Scales slot 0's image around the screen center.
		Graph.DrawImageScale(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 202, 202, 1, 1, 0, 0, null);
	}

	void drawCanvas_ChampionShipResult() {
		int tx = Graph.lcd_cw - 220;

		// A medal index of 0..2 shows the podium and medal art. Any other value shows the failure
		// view with the animated hero, a failure message and the win rate.
		int medal_index = CharacterManager.GetChampionShipMedal(Applet.playMode, Applet.gameData[Applet.playMode + 16], CharacterManager.heroData.curPlayer_vs_round, CharacterManager.heroData.curPlayer_vs_win);
		if (medal_index >= 0 && medal_index < 3) {
			Graph.DrawImage(Applet.imgTemp[10], tx, 90, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[11], tx + 5, Graph.lcd_ch + 50, 0, 0, 0, 1, 0, 0, null);
			Graph.DrawImage(Applet.imgTemp[12], tx + 5, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[13], tx, Graph.lcd_ch - 10, 0, 0, 0, 1, 1, 0, null);
		}

		// x of the result window on the right
		int wx = Graph.lcd_cw + 180;

		if (medal_index >= 0 && medal_index < 3) {
			Applet.DrawTitleWindow(wx, 180, 420, 260, 1, 1, 0, 0, 1, null, null);

			Graph.DrawImage(Applet.imgTemp[15], wx - 90, 90, 0, 0, 0, 0, 1, 0, null);

			Graph.DrawImage(Applet.imgTemp[16], wx - 95, 90, medal_index, 0, 0, 2, 1, 0, null);
			// The medal index selects the frame of the slot 16 and slot 0 images.
			Graph.DrawImage(Applet.imgTemp[0], wx - 150, 190, 0, medal_index, 0, 1, 1, 0, null);
			Applet.DrawMedalCondition_Part(wx + 40, 160, 40, medal_index, Applet.playMode);

		} else {
			PixelOp.set(Applet.gPixelOp, 1, 180, 0xFF000000);
			Graph.DrawImageScale(Applet.imgShadowCircle, tx - 20, Graph.lcd_ch + 195, 0, 0, 0, 350, 300, 1, 1, 0, 0, Applet.gPixelOp);

			CharacterManager.Draw_direct(CharacterManager.pChar_hero.cha_kind, tx - 20, Graph.lcd_ch + 200);

			if (Applet.aniObjTemp[0] != null) {
				AniContainer.Update(Applet.aniObjTemp[0]);

				KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, tx, Graph.lcd_ch - 30, 0, 100, 100, 0, 0, 0, 0, 0xFF000000);
			}

			Applet.DrawTitleWindow(wx, 170, 420, 280, 1, 1, 0, 0, 1, null, null);

			Graph.DrawImage(Applet.imgTemp[15], wx - 90, 70, 0, 0, 0, 0, 1, 0, null);

			Applet.DrawLargyShadowString(wx, 225, 1, 1, 0xFFFFFF00, 0xFF000000, "메달획득 실패!!");
			Applet.DrawMedalCondition_Part(wx, 125, 30, 2, Applet.playMode);

			// win rate in tenths of a percent
			int total_winrate = 0;
			
			// The rate is kept in tenths of a percent to print one decimal without floating point.
			// For 7 wins in 9 rounds, 7000 / 9 = 777 prints as 77.7%. With zero rounds the
			// division is skipped and 0.0% is shown.
			if (CharacterManager.heroData.curPlayer_vs_round > 0)
				total_winrate = CharacterManager.heroData.curPlayer_vs_win * 1000 / CharacterManager.heroData.curPlayer_vs_round;

			Applet.tempString = String.format("( 현재 승률 : %d.%d%% )", total_winrate / 10, total_winrate % 10);
			Applet.DrawLargyShadowString(wx, 185, 1, 1, 0xFFFFFFFF, 0, Applet.tempString);
		}

		Graph.DrawImage(Applet.imgTemp[1], wx - 60, Graph.lcd_h - 130, 0, 0, 0, 1, 1, 0, null);

		// The score and the horizontal medal row use nation medals in mode 1 and world medals
		// otherwise, matching the list screen panel.
		int score = Applet.GetTotalMedalScore(Applet.playMode == 1 ? CharacterManager.heroData.nation_medal : CharacterManager.heroData.world_medal);
		Graph.DrawNum(Applet.imgTemp[2], wx - 50, Graph.lcd_h - 133, 0, score, 0, 1, 18, false);

		wx = wx - 120;
		Applet.DrawTotalMedal_Horz(wx, Graph.lcd_h - 50, Applet.playMode == 1 ? CharacterManager.heroData.nation_medal : CharacterManager.heroData.world_medal, 1);

	}

	/**
	 * Chooses and starts the story script for stages 1 and 2. Any other stage returns false with
	 * no script, leaving the black screen.
	 */
	boolean SetStoryModeScript() {
		int get_char;

		if (storyStep != 1 && storyStep != 2) {
			return false;
		}

		// The entry index is the mode's progress entry. Stage 1 prepares the opponent before
		// making it the enemy, while stage 2 only points the enemy at it.
		byte entryIndex = Applet.gameData[Applet.playMode + 16];
		if (storyStep == 1) {
			get_char = CharacterManager.VsCharacter[Applet.playMode][entryIndex];
			CharacterManager.Prepare(get_char, Applet.playMode, entryIndex, storyStep);
			CharacterManager.pChar_enemy = CharacterManager.character[get_char];
		} else if (storyStep == 2) {
			Applet.bSpeechVsPrepare = 0;
			get_char = CharacterManager.VsCharacter[Applet.playMode][entryIndex];
			CharacterManager.pChar_enemy = CharacterManager.character[get_char];
		}

		if (storyStep >= 1 && storyStep <= 2) {
			Applet.gamePlaceBack = CharacterManager.GetSportsKindByCharId(CharacterManager.VsCharacter[Applet.playMode][Applet.gameData[Applet.playMode + 16]]);
		}

		// Mode 0 always runs script kind 0 with the counter from gameData[playMode + 28]. Other
		// modes do the same for stage 1.
		if (Applet.playMode == 0)
			Applet.gameScript.Set(0, Applet.gameData[Applet.playMode + 16], storyStep, Applet.gameData[Applet.playMode + 28]);
		else {

			if (storyStep == 1) {
				Applet.gameScript.Set(0, Applet.gameData[Applet.playMode + 16], storyStep, Applet.gameData[Applet.playMode + 28]);
			} else {
				// For stage 2 in modes 1 and 2, the medal order picks the script: 0 runs kind 0,
				// negative runs kind 3 and positive runs kind 5. On screen 70 the replayed entry
				// index is used with a final argument of 0. Otherwise the progress entry and the
				// counter are used. medalStore keeps the order.
				if (screenId == 70) {
					int order_index = store_menuSelect;
					byte medalOrder;
					if (Applet.playMode == 1) {
						medalOrder = CharacterManager.heroData.nationMedalOrder[order_index];
					} else {
						medalOrder = CharacterManager.heroData.worldMedalOrder[order_index];
					}
					Applet.medalStore = medalOrder;
					if (medalOrder == 0) {
						Applet.gameScript.Set(0, order_index, storyStep, 0);
					} else if (medalOrder < 0) {
						Applet.gameScript.Set(3, order_index, storyStep, 0);
					} else {
						Applet.gameScript.Set(5, order_index, storyStep, 0);
					}

				} else {
					byte medalOrder;
					if (Applet.playMode == 1) {
						medalOrder = CharacterManager.heroData.nationMedalOrder[entryIndex];
					} else {
						medalOrder = CharacterManager.heroData.worldMedalOrder[entryIndex];
					}

					Applet.medalStore = medalOrder;
					if (medalOrder == 0) {
						Applet.gameScript.Set(0, entryIndex, storyStep, Applet.gameData[Applet.playMode + 28]);
					} else if (medalOrder < 0) {
						Applet.gameScript.Set(3, entryIndex, storyStep, Applet.gameData[Applet.playMode + 28]);
					} else {
						Applet.gameScript.Set(5, entryIndex, storyStep, Applet.gameData[Applet.playMode + 28]);
					}
				}

			}
		}
		return true;
	}

	/**
	 * Extra-mode version of SetStoryModeScript: stages 1 and 2 set up the enemy from the extra
	 * tables, then always start script kind 8 with the counter at gameData[playExMode + 39].
	 */
	boolean SetStoryModeScriptEx() {
		int get_char;

		if (storyStep == 1 || storyStep == 2) {
			byte entryIndex = Applet.gameData[Applet.playExMode + 33];

			if (storyStep == 1) {
				get_char = CharacterManager.VsCharacterEx[Applet.playExMode][entryIndex];
				CharacterManager.Prepare(get_char, Applet.playMode, entryIndex, Applet.playExMode);
				CharacterManager.pChar_enemy = CharacterManager.character[get_char];
			} else if (storyStep == 2) {
				Applet.bSpeechVsPrepare = 0;
				get_char = CharacterManager.VsCharacterEx[Applet.playExMode][entryIndex];
				CharacterManager.pChar_enemy = CharacterManager.character[get_char];
			}
		} else {
			return false;
		}

		if (storyStep >= 1 && storyStep <= 2) {
			Applet.gamePlaceBack = CharacterManager.GetSportsKindExByCharId(CharacterManager.VsCharacterEx[Applet.playExMode][Applet.gameData[Applet.playExMode + 33]]);
		}

		Applet.gameScript.Set(8, Applet.gameData[Applet.playExMode + 33], storyStep, Applet.gameData[Applet.playExMode + 39]);
		return true;
	}

	/**
	 * Returns true whenever a script is active, which makes update skip its fade and stage logic
	 * for that frame. Only when Run returns a positive value does the code react to the script
	 * kind: it starts a follow-up script or queues the next screen.
	 */
	boolean UpdateScript() {
		if (Applet.gameScript.scriptMode > 0) {
			if (Applet.gameScript.Run() > 0) {
				switch (screenId) {
				case 61:
					switch (Applet.gameScript.script_kind) {
					case 0:
						// After the stage-1 script, the mode's counter is incremented and saved
						// before leaving for screen 50. In mode 0, while gameData[16] is still 0,
						// script 11 runs first, and its own completion below pushes screen 50.
						if (storyStep == 1) {
							Applet.bSpeechVsPrepare = 0;
							Applet.gameData[Applet.playMode + 28]++;
							Applet.SaveFile(1, 0, 0);

							if (Applet.playMode == 0 && Applet.gameData[16] == 0) {
								Applet.gameScript.Set(11, 0, 0, 0);
							} else {
								changeNextScreenDirect(50, 0, 1, 0);
							}
							Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
						} else if (storyStep == 2) {
							if (Applet.playMode == 0) {
								changeNextScreenDirect(41, 1, 0, 16);
								Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
							} else {
								// In modes 1 and 2, stage 2 chains script 2 while entries remain
								// (index below modeEntryMaxnum - 1). After the last entry it goes
								// straight to screen 41.
								if (Applet.gameData[Applet.playMode + 16] < CharacterManager.modeEntryMaxnum[Applet.playMode] - 1) {
									Applet.gameScript.Set(2, Applet.playMode, store_menuSelect, store_value);
								} else {
									changeNextScreenDirect(41, 1, 0, 16);
									Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
								}
							}
						}
						break;
					case 2:
					case 4:
					case 6:
						changeNextScreenDirect(41, 1, 0, 16);
						Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
						break;
					// Kinds 3 and 5 chain into kinds 4 and 6. Kinds 2, 4 and 6 end the story by
					// changing to screen 41 with the effect.
					case 3:
						Applet.gameScript.Set(4, Applet.playMode, store_menuSelect, store_value);
						break;
					case 5:
						Applet.gameScript.Set(6, Applet.playMode, store_menuSelect, store_value);
						break;
					case 8:
						if (storyStep == 1) {
							Applet.bSpeechVsPrepare = 0;
							Applet.gameData[Applet.playExMode + 39]++;
							Applet.SaveFile(1, 0, 0);
							changeNextScreenDirect(50, 0, 1, 0);
							Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
						} else if (storyStep == 2) {
							changeNextScreenDirect(41, 1, 0, 16);
							Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
						}
						break;
					case 11:
						changeNextScreenPush(50, 0, 1, 0);
						Applet.AddEffectList(0, 0, 0, 1, 0xFF000000, 0);
						break;
					}
					break;
				case 70:
					// Replay completion. Modes 0 and 3 rerun script 9 until the counter passes 2,
					// then return to their list. From 1 the scripts run at 1 and 2, and a value of
					// 3 leaves.
					Applet.bSpeechVsPrepare = 0;
					if (Applet.playMode == 0) {
						store_value++;
						if (store_value <= 2) {
							Applet.gameScript.Set(9, Applet.playMode, store_menuSelect, store_value);
						} else {
							changeNextScreenPush(60, 0, 1, 0);
						}
					} else if (Applet.playMode == 3) {
						store_value++;
						if (store_value <= 2) {
							Applet.gameScript.Set(9, Applet.playMode, store_menuSelect, store_value);
						} else {
							changeNextScreenPush(68, 0, 1, 0);
						}
					} else {
						switch (Applet.gameScript.script_kind) {
						case 2:
						case 4:
						case 6:
							changeNextScreenPush(60, 0, 1, 0);
							break;
						case 3:
							Applet.gameScript.Set(4, Applet.playMode, store_menuSelect, store_value);
							break;
						case 5:
							Applet.gameScript.Set(6, Applet.playMode, store_menuSelect, store_value);
							break;
						// For modes 1 and 2, each further replay pass again picks its script from
						// the entry's medal order. After the counter passes 2, script 2 runs if
						// more entries exist, otherwise the list screen returns.
						case 9:
							store_value++;
							if (store_value <= 2) {
								byte medalOrder;
								if (Applet.playMode == 1) {
									medalOrder = CharacterManager.heroData.nationMedalOrder[store_menuSelect];
								} else {
									medalOrder = CharacterManager.heroData.worldMedalOrder[store_menuSelect];
								}
								Applet.medalStore = medalOrder;

								if (medalOrder == 0) {
									Applet.gameScript.Set(9, Applet.playMode, store_menuSelect, store_value);
								} else if (medalOrder < 0) {
									Applet.gameScript.Set(3, store_menuSelect, store_value, 0);
								} else {
									Applet.gameScript.Set(5, store_menuSelect, store_value, 0);
								}
							} else {
								if (store_menuSelect < CharacterManager.modeEntryMaxnum[Applet.playMode] - 1) {
									Applet.gameScript.Set(2, Applet.playMode, store_menuSelect, store_value);
								} else {
									changeNextScreenPush(60, 0, 1, 0);
								}
							}
							break;
						}
					}
					break;
				}
			}

			return true;
		}

		return false;

	}

	/**
	 * Frees all character data and readies the two characters of category index with a motion and
	 * draw state 0. A negative index returns false before anything is freed. The character index
	 * chosen per mode matches the one drawCanvas_SceneIntro draws.
	 */
	public boolean LoadIntroResourceByCat(int index) {
		if (Applet.gameData[Applet.playMode + 16] > CharacterManager.modeEntryMaxnum[Applet.playMode] - 1) {
			int entry_max = CharacterManager.modeEntryMaxnum[Applet.playMode];
		}

		if (index < 0) {
			return false;
		}

		int get_char, motion;
		CharacterManager.FreeDataAllCharacter();
		for (int i = 0; i < 2; i++) {

			// In modes 1 and 2 a passed entry takes its motion from the medal order: 0 gives
			// motion 2, negative gives 3 and positive gives 0. Entries not yet passed use motion
			// 0.
			if (Applet.playMode == 1 || Applet.playMode == 2) {
				motion = 0;

				// cleared entries take their motion from the medal result
				if (Applet.gameData[11] > Applet.playMode || Applet.gameData[Applet.playMode + 16] > index * 2 + i) {
					motion = 2;
					int medalOrder = 0;
					if (Applet.playMode == 1) {
						medalOrder = CharacterManager.heroData.nationMedalOrder[index * 2 + i];
					} else if (Applet.playMode == 2) {
						medalOrder = CharacterManager.heroData.worldMedalOrder[index * 2 + i];
					}

					if (medalOrder != 0) {
						if (medalOrder < 0) {
							motion = 3;
						} else {
							motion = 0;
						}
					}
				}
				get_char = CharacterManager.GetSportsBossKindByCharId(CharacterManager.VsCharacter[Applet.playMode][index * 2 + i]) + 1;
			} else {

				get_char = CharacterManager.VsCharacter[Applet.playMode][index * 2 + i];
				motion = 0;
			}
			CharacterManager.ChangeMotion(get_char, motion, 0);
			CharacterManager.GetGameCharByIndex(get_char).draw_state = 0;
		}

		return true;
	}

	/**
	 * Extra-mode counterpart: frees character data and readies both characters of the category
	 * from VsCharacterEx with motion 0. A negative index returns false untouched.
	 */
	public boolean LoadExIntroResourceByCat(int index) {
		if (Applet.gameData[Applet.playExMode + 33] > CharacterManager.modeExEntryMaxnum[Applet.playExMode] - 1) {
			int entry_max = CharacterManager.modeExEntryMaxnum[Applet.playExMode];
		}

		if (index < 0)
			return false;

		CharacterManager.FreeDataAllCharacter();

		byte get_char;

		for (int i = 0; i < 2; i++) {
			get_char = CharacterManager.VsCharacterEx[Applet.playExMode][index * 2 + i];

			CharacterManager.ChangeMotion(get_char, 0, 0);
			CharacterManager.GetGameCharByIndex(get_char).draw_state = 0;
		}

		return true;
	}

	@Override
	public void update() {
		// Both tick counters advance before the script check, so the fade timing keeps running
		// while a script is shown.
		tick++;
		runState_tick++;

		if (UpdateScript())
			return;

		itemChangeTime++;

		// Leaving (runState 2), the change is handed to Applet.updateChangeScreen after 5 frames.
		// Entering (runState 1), after 5 frames the canvas becomes idle (0) and registers the
		// current screen with TouchScreen.
		if (runState == 2) {
			if (runState_tick > 5) {
				Applet.updateChangeScreen();
				return;
			}
		} else if (runState == 1) {
			if (runState_tick > 5) {
				runState = 0;
				TouchScreen.SetScreen(Applet.curScreenId, 0, 0);
			}
		}
		stateStep_tick++;

		// first visit of the story screen: advance the step and reload it
		if (screenId == 61) {
			if (Applet.playMode == 3) {
				// The stage is raised from 0 to 1 without saving, and screen 61 is pushed again
				// once the fade-in has passed. When screenChange then runs for it, it reads stage
				// 1 and starts the script.
				if (Applet.gameData[Applet.playExMode + 36] == 0 && runState_tick > 5) {
					Applet.gameData[Applet.playExMode + 36]++;
					changeNextScreenPush(screenId, 0, 1, 0);
				}
			} else {
				if (Applet.gameData[Applet.playMode + 22] == 0 && runState_tick > 5) {
					Applet.gameData[Applet.playMode + 22]++;
					changeNextScreenPush(screenId, 0, 1, 0);
				}
			}
		}

	}

	@Override
	public boolean TouchRelease(int x, int y) {
		return true;
	}

}
