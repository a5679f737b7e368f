package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.BACKCARD;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GamePlayer;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.myImage;

// Play screen: screen and resource handling, temporary images and game-state transitions.
public class Canvas_PlayGame extends ClbCanvas {
	public int stageMulty;
	public int pushPerMulty;
	public int result_step;

	/**
	 * Last three recorded result values, newest at index 0.
	 */
	public int m_GameResultMoneyArr[] = new int[3];
	public int m_GameForceStop;

	public int bChanceSuccess = -1;

	public int board_style = 0;
	public int m_GameFocus;
	public int m_GameFocus_delay;
	public int m_GameFocus_tick;
	public int m_GameFocus_runState;
	public int m_NextGameFocus;
	public int m_BeforePro;
	public int m_CurrentPro;
	public int m_NextPro;
	public int m_Pro_runState;

	public int m_delay_state_out;
	public int m_delay_state_in;
	public int m_NextState;

	public int m_PushCnt;
	public int m_NogameCnt;

	public int m_calcStraightWin;

	public int m_pro_tick;

	public int runState_tick;

	public myImage imgIcon_shake_bbak;
	public myImage imgIcon_mission;
	public myImage imgNumberMultyLargy;
	public myImage imgNumberBigGage;
	public myImage imgChanceBar;
	public myImage imgMissionStamp;
	public myImage imgCardArrow;
	public myImage imgBtnMenu;
	public myImage imgBtnMedal;
	public myImage imgSkillDefence;

	/**
	 * Size 22 must match the loop bound in TempImageDeleteAll.
	 */
	public myImage imgTemp_play[] = new myImage[22];

	public AniContainer[] aniTemp_play = new AniContainer[3];

	public int m_PlayState;

	public int m_step;
	public int m_CardFlashTick;

	public int m_CurPlayer;

	public GamePlayer[] m_Player = new GamePlayer[2];

	public int m_Winner;

	public BACKCARD[] m_BCard = new BACKCARD[12];

	private myImage pImgMyCard;

	public int EQX, EQY;

	@Override
	public boolean screenChange(int new_screen, int setupOption,
			int sleepOption) {
		// Re-entering the current screen with setupOption 0 only refreshes the board style and
		// touch setup, and returns false so nothing is reloaded or reset.
		if (screenId == new_screen && setupOption == 0) {
			if (board_style != Applet.gameData[5]) {
				ChangeBoardStyle();
			}

			TouchSetting(0);
			return false;
		} else {

			// Resources are released only for screen 10000. Other changes keep the loaded images.
			if (new_screen == 10000)
				freeResource(screenId, 0);
			screenId = new_screen;
			changeRunState(0);
			if (setupOption > 0) {
				// setupOption > 0 starts a fresh game: data and board style are reset before
				// loading, then play enters process state 1.
				initData();
				GOSTOP_SetBoardStyle();
				loadResource(screenId, sleepOption);

				ChangeProcessState(1);
			}

			Sound.stop(1);

			TouchSetting(0);

			return true;
		}
	}

	@Override
	public void changeRunState(int nRunState) {
		runState = nRunState;
		runState_tick = 0;
	}

	@Override
	public boolean freeResource(int new_screen, int restoreOption) {
		cons.SAFE_DELETE_IMAGE(imgIcon_shake_bbak);
		imgIcon_shake_bbak = null;
		cons.SAFE_DELETE_IMAGE(imgIcon_mission);
		imgIcon_mission = null;

		cons.SAFE_DELETE_IMAGE(imgNumberMultyLargy);
		imgNumberMultyLargy = null;
		cons.SAFE_DELETE_IMAGE(imgNumberBigGage);
		imgNumberBigGage = null;
		cons.SAFE_DELETE_IMAGE(imgChanceBar);
		imgChanceBar = null;
		cons.SAFE_DELETE_IMAGE(imgMissionStamp);
		imgMissionStamp = null;

		cons.SAFE_DELETE_IMAGE(imgBtnMenu);
		imgBtnMenu = null;
		cons.SAFE_DELETE_IMAGE(imgCardArrow);
		imgCardArrow = null;

		cons.SAFE_DELETE_IMAGE(imgBtnMedal);
		imgBtnMedal = null;
		cons.SAFE_DELETE_IMAGE(imgSkillDefence);
		imgSkillDefence = null;

		if (Applet.imgCardHang != null) {
			for (int loop = 0; loop < 42; loop++) {
				cons.SAFE_DELETE_IMAGE(Applet.imgCardHang[loop]);
				Applet.imgCardHang[loop] = null;
			}
			Applet.imgCardHang = null;
		}

		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_dirty);
		Applet.imgEff_card_dirty = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_spc_emergency_free);
		Applet.imgEff_spc_emergency_free = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_strike);
		Applet.imgEff_card_strike = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgEff_card_flash);
		Applet.imgEff_card_flash = null;

		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal_finger);
		Applet.imgHand_normal_finger = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_normal);
		Applet.imgHand_normal = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hang);
		Applet.imgHand_hang = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_take);
		Applet.imgHand_take = null;
		cons.SAFE_DELETE_IMAGE(Applet.imgHand_hit);
		Applet.imgHand_hit = null;

		Applet.TempImageFreeAll();

		TempImageDeleteAll();

		CharacterManager.FreeDataAllCharacter();

		// Starts track 34 on channel 4 unless it is already playing, so the track does not
		// restart.
		if (Sound.getCurPlayingIndex(4) != 34) {
			Sound.play(34, 0, true, 4);
		}

		CharacterManager.pChar_hero.m_style = (byte) CharacterManager
				.GetCharacterStyle(CharacterManager.pChar_hero.cha_kind);

		System.gc();

		return true;
	}

	@Override
	public boolean loadResource(int new_screen, int setupOption) {

		Applet.MakeBackImage(0, 0, 0);

		imgIcon_shake_bbak = ClbLoader.CreateImage(28, 0,
				0);

		imgIcon_mission = ClbLoader.CreateImage(29, 0, 0);

		imgNumberMultyLargy = ClbLoader.CreateImage(
				241, 0, 0);

		imgNumberBigGage = ClbLoader.CreateImage(242, 0, 0);
		imgChanceBar = ClbLoader.CreateImage(16, 15, 0);

		imgMissionStamp = ClbLoader.CreateImage(10, 0, 0);

		imgCardArrow = ClbLoader.CreateImage(9, 0, 0);

		if (Applet.playMode == 1 || Applet.playMode == 2) {
			imgBtnMedal = ClbLoader.CreateImage(611,
					15, 0);

		}

		imgSkillDefence = ClbLoader.CreateImage(296, 0, 0);

		// Shared card images are created only when absent, so freeResource must null the array for
		// them to be reloaded. Its loop count of 42 must stay in step with this one.
		if (Applet.imgCardHang == null) {
			Applet.imgCardHang = new myImage[42];
			for (int loop = 0; loop < 42; loop++) {
				Applet.imgCardHang[loop] = ClbLoader.CreateImage(
						807 + loop, 0, 0);
			}
		}

		if (Applet.imgEff_card_dirty == null) {
			Applet.imgEff_card_dirty = ClbLoader.CreateImage(
					14, 0, 0);
		}

		if (Applet.imgEff_spc_emergency_free == null) {
			Applet.imgEff_spc_emergency_free = ClbLoader.CreateImage(
					13, 0, 0);
		}

		if (Applet.imgEff_card_strike == null) {
			Applet.imgEff_card_strike = ClbLoader.CreateImage(
					15, 15, 0);
		}

		if (Applet.imgEff_card_flash == null) {
			Applet.imgEff_card_flash = ClbLoader.CreateImage(
					12, 0, 0);
		}

		int charmask = 0;

		// One bit per skin, so skin values must stay below 32. If both characters share a skin,
		// only one bit is set. The enemy may be null.
		charmask |= (1 << CharacterManager.pChar_hero.m_skin);

		if (CharacterManager.pChar_enemy != null)
			charmask |= (1 << CharacterManager.pChar_enemy.m_skin);
		Applet.LoadPlayerHand(charmask);

		System.gc();

		return true;
	}

	/**
	 * Unlike screenChange, this leaves the process state untouched. StartGamePlay must be called
	 * afterwards to enter state 1.
	 */
	public boolean PrepareGamePlay(boolean bFree, int sleepOption) {
		if (bFree) {
			freeResource(screenId, 0);
			loadResource(screenId, sleepOption);
		}
		initData();
		GOSTOP_SetBoardStyle();
		changeRunState(0);
		return true;
	}

	public void StartGamePlay() {
		ChangeProcessState(1);
	}

	public void TempImageDeleteAll() {
		for (int loop = 0; loop < 22; loop++) {
			cons.SAFE_DELETE_IMAGE(imgTemp_play[loop]);
			imgTemp_play[loop] = null;
		}

		for (int loop = 0; loop < 3; loop++) {
			cons.SAFE_DELETE_ANICONTAINER(aniTemp_play[loop]);
			aniTemp_play[loop] = null;
		}

	}

	/**
	 * index must be in 0..21.
	 */
	public void TempImageDelete(int index) {
		cons.SAFE_DELETE_IMAGE(imgTemp_play[index]);
		imgTemp_play[index] = null;

	}

	public void changeNextScreenPush(int new_screen, int setupOption,
			int sleepOption,
			int nbSaveBackOrPost) {
		// Key 17 selects a different effect sound from the normal confirm sound.
		if (Applet.KeyPressCheck(17)){
			Sound.SetEf(11, 0);
		}
		else{
			Sound.SetEf(1, 0);
		}

		Applet.postScreenPush(new_screen, setupOption, sleepOption,
				nbSaveBackOrPost);
		tick = 0;
	}

	public void changeNextScreenDirect(int new_screen, int setupOption,
			int sleepOption,
			int nbSaveBackOrPost) {

		// Screens 40 and 41 change without the click effect.
		if (new_screen != 40
				&& new_screen != 41) {
			if (Applet.KeyPressCheck(17)) {
				Sound.SetEf(11, 0);
			}
			else {
				Sound.SetEf(1, 0);
			}
		}

		Applet.postScreenChange(new_screen, setupOption, sleepOption,
				nbSaveBackOrPost);
	}

	public void UserChangeCard() {
		m_CardFlashTick = -1;

		Sound.SetEf(5, 0);

	}

	public void ChangeBoardStyle() {
		// Any nonzero stored style maps to 1.
		board_style = (Applet.gameData[5] == 0 ? 0
				: 1);

		Applet.m_BackImage_kind = -1;
		Applet.MakeBackImage(0, 0, 0);
		GOSTOP_SetBoardStyle();

		cons.SAFE_DELETE_IMAGE(Applet.imgMyCard);
		Applet.imgMyCard = null;
		cons.SAFE_DELETE_IMAGE(imgBtnMenu);
		imgBtnMenu = null;

		// The card image exists only for style 0. For other styles both Applet.imgMyCard and
		// pImgMyCard stay null.
		if (board_style == 0)
			Applet.imgMyCard = ClbLoader.CreateImage(0, 0,
					0);

		pImgMyCard = Applet.imgMyCard;

	}


	/**
	 * idx must be in 0..11, the size of m_BCard.
	 */
	public void SetEGXY(int idx) {
		EQX = m_BCard[idx].x;
		EQY = m_BCard[idx].y;
	}

	/**
	 * Out and In share m_NextState, so a later call of either replaces the pending target.
	 */
	public void DelayState_Out(int nextstate, int delay) {
		m_delay_state_out = delay;

		m_NextState = nextstate;
	}

	public void DelayState_In(int nextstate, int delay) {
		m_delay_state_in = delay;

		m_NextState = nextstate;
	}

	public void DelayGameFocus_Out(int nextstate, int delay) {
		// Character data is freed only when leaving focus 1 or 2 for a different focus. Moving
		// between the same focus keeps it loaded.
		if ((m_GameFocus == 1 || m_GameFocus == 2)
				&& (m_GameFocus != nextstate)) {
			CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
			CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);

		}

		m_GameFocus_delay = delay;

		m_NextGameFocus = nextstate;

		m_GameFocus_tick = 0;

		// runState 2 marks a focus fade-out and 1 a fade-in. Both restart the tick from 0.
		m_GameFocus_runState = 2;

		TempImageDeleteAll();

		System.gc();
	}

	public void DelayGameFocus_In(int nextstate, int delay) {
		m_GameFocus_delay = delay;

		m_NextGameFocus = nextstate;

		m_GameFocus_tick = 0;

		m_GameFocus_runState = 1;

		TempImageDeleteAll();

		// m_NextGameFocus was just set to nextstate, so this runs for a next focus of 1 or 2.
		if (nextstate == 1 || m_NextGameFocus == 2) {
			m_step = 0;

			Applet.charViewState_tick = 0;

			imgTemp_play[0] = ClbLoader.CreateImage(4, 0, 0);

			imgTemp_play[1] = ClbLoader.CreateImage(5, 0, 0);

			int a = CharacterManager.chara_nation[m_Player[0].gameCha.cha_kind];
			int b = CharacterManager.chara_nation[m_Player[1].gameCha.cha_kind];

			// The flag argument carries one bit per nation of the two players.
			imgTemp_play[2] = ClbLoader.CreateImage(600,
					(1 << a) | (1 << b), 0);

			imgTemp_play[5] = ClbLoader.CreateImage(425, 0, 0);
			imgTemp_play[6] = ClbLoader.CreateImage(272, 0, 0);

			CharacterManager.ChangeMotion(m_Player[0].gameCha.cha_kind,
					0, 0);
			CharacterManager.GetGameCharByIndex(m_Player[0].gameCha.cha_kind)
					.draw_state = 0;

			CharacterManager.ChangeMotion(m_Player[1].gameCha.cha_kind,
					0, 0);
			CharacterManager.GetGameCharByIndex(m_Player[1].gameCha.cha_kind)
					.draw_state = 0;

		}

	}

	public void ChangeGameFocus(int new_focus) {
		m_GameFocus = new_focus;

		m_GameFocus_tick = 0;
		TouchSetting(0);
	}

	public void ChangeProState_RunState(int newState) {
		m_Pro_runState = newState;

		m_pro_tick = 0;
	}

	public void ChangeNextProPush(int newstate) {
		m_NextPro = newstate;

		ChangeProState_RunState(2);
	}

	public void ChangeProcessState(int nextState) {

		// Leaving the result state hides the banner and frees both characters' data, which case 51
		// loaded for its result motions.
		if (m_CurrentPro == 51) {
			Applet.netManager.adControl.HideBannerAd();
			CharacterManager.FreeData(m_Player[0].gameCha.cha_kind);
			CharacterManager.FreeData(m_Player[1].gameCha.cha_kind);
		}

		m_BeforePro = m_CurrentPro;

		m_CurrentPro = nextState;

		m_step = 0;

		ChangeProState_RunState(1);

		// Temporary images are dropped on every transition, so each state below loads its own set
		// into imgTemp_play and aniTemp_play.
		TempImageDeleteAll();

		TouchSetting(0);

		switch (m_CurrentPro) {
		case 1: {
			GOSTOP_StageInit();
			// Recursing into state 40 loads that state's images and sets m_BeforePro to 1. The
			// background is rebuilt only after the inner call returns.
			ChangeProcessState(40);

			Applet.MakeBackImage(0, 0, 0);

			break;
		}
		case 51: {
			Applet.netManager.adControl.ShowBannerAll();
			Applet.bPlaying = false;
			Applet.faceChangeCnt = 0;
			result_step = 0;
			CalcGameResult();

			Applet.worksMission.UpdateResult(268435199L);

			GamePlayer enemy = m_Player[1];

			// A broke opponent updates the per-mode entries in gameData, but only for play modes
			// below 4. Mode 3 is indexed by playExMode, the others by playMode.
			if (enemy.gameCha.charInfo.m_money <= 0L) {
				if (Applet.playMode < 4) {
					if (Applet.playMode == 3) {
						Applet.gameData[Applet.playExMode + 36] = 2;
						Applet.gameData[Applet.playExMode + 39] = 0;
					} else {
						if (Applet.playMode == 0)
							Applet.gameData[Applet.playMode + 22] = 2;
						else
							Applet.gameData[Applet.playMode + 22] = 3;

						Applet.gameData[Applet.playMode + 28] = 0;
					}
				}
			}

			m_GameForceStop = 0;

			// Only wins by the local player with a total score of at least 7 are recorded in the
			// result history.
			if (m_Winner == 0
					&& m_Player[0].m_TotalScore >= 7L) {
				// Shifts the stored results one slot right before writing the newest at index 0,
				// e.g. [a, b, c] becomes [new, a, b]. System.arraycopy handles the overlapping
				// ranges as if through a temporary copy.
				System.arraycopy(m_GameResultMoneyArr, 0, m_GameResultMoneyArr,
						1, 2);

				m_GameResultMoneyArr[0] = m_Player[0].m_VScore;
			}

			if (Applet.playMode == 4) {
				// (m_Winner + 1) % 2 is the loser's index: winner 0 takes a heart from slot 1,
				// winner 1 from slot 0.
				Applet.inviteData.curInviteData.heart[(m_Winner + 1) % 2]--;

				Applet.SaveFile(7, 0, 0);
			}

			Applet.SaveFile(1, 0, 0);
			Applet.SaveFile(4, 0, 0);
			Applet.SaveFile(2, 0, 0);

			if (Applet.playMode < 4) {
				Applet.SaveFile(2,
						enemy.gameCha.cha_kind, 0);
			}

			int myFace, enemyFace;

			if (m_Winner == 0) {
				myFace = 2;
				enemyFace = 3;
			} else {
				myFace = 3;
				enemyFace = 2;
			}

			m_Player[0].m_Face = myFace;
			m_Player[1].m_Face = enemyFace;

			CharacterManager.ChangeMotion(m_Player[0].gameCha.cha_kind,
					myFace, 0);
			CharacterManager.GetGameCharByIndex(m_Player[0].gameCha.cha_kind)
					.draw_state = 0;

			CharacterManager.ChangeMotion(m_Player[1].gameCha.cha_kind,
					enemyFace, 0);
			CharacterManager.GetGameCharByIndex(m_Player[1].gameCha.cha_kind)
					.draw_state = 0;

			imgTemp_play[1] = ClbLoader.CreateImage(275,
					15, 0);
			imgTemp_play[2] = ClbLoader.CreateImage(1005, 0,
					0);

			imgTemp_play[3] = ClbLoader.CreateImage(1004,
					15, 0);
			imgTemp_play[4] = ClbLoader.CreateImage(
					1006, 0, 0);

			imgTemp_play[5] = ClbLoader.CreateImage(238,
					15, 0);

			imgTemp_play[6] = ClbLoader.CreateImage(270, 0, 0);
			imgTemp_play[7] = ClbLoader.CreateImage(240, 0, 0);
			imgTemp_play[8] = ClbLoader.CreateImage(424, 0,
					0);

			imgTemp_play[9] = ClbLoader.CreateImage(425, 0, 0);
			imgTemp_play[10] = ClbLoader.CreateImage(272, 0,
					0);

			imgTemp_play[11] = ClbLoader.CreateImage(420, 0,
					0);

			imgTemp_play[12] = ClbLoader.CreateImage(239, 0, 0);

			imgTemp_play[13] = ClbLoader.CreateImage(422, 0, 0);
			imgTemp_play[14] = ClbLoader.CreateImage(
					423, 0, 0);

			imgTemp_play[15] = ClbLoader
					.CreateImage(285, 0, 0);

			imgTemp_play[16] = ClbLoader.CreateImage(800, 0, 0);

			imgTemp_play[17] = ClbLoader.CreateImage(618, 4,
					0);

			imgTemp_play[19] = ClbLoader.CreateImage(5800, 0,
					0);

			imgTemp_play[20] = ClbLoader
					.CreateImage(
							600,
							(1 << CharacterManager.chara_nation[m_Player[0].gameCha.cha_kind])
									| (1 << CharacterManager.chara_nation[m_Player[1].gameCha.cha_kind]),
							0);

			aniTemp_play[0] = ClbLoader.CreateAniContainer(10800);
			aniTemp_play[1] = ClbLoader.CreateAniContainer(10802);

			Sound.SetEf(2, 0);

			break;
		}
		case 41: {
			Applet.SetVoiceSound(m_Player[m_CurPlayer].gameCha.m_style,
					15, stageMulty, 0L, 0);

			break;
		}
		case 40: {
			stageMulty = 1
					* ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);

			// Streak counts below 2 leave the multiplier unchanged; a streak of 3 multiplies it by
			// 3.
			stageMulty *= (m_calcStraightWin < 2 ? 1 : m_calcStraightWin);

			stageMulty *= ClbUtil.GetDoubleCnt(m_NogameCnt, 1);

			imgTemp_play[0] = ClbLoader.CreateImage(414, 0, 0);
			imgTemp_play[1] = ClbLoader
					.CreateImage(230, 0, 0);

			imgTemp_play[2] = ClbLoader.CreateImage(618,
					0xff, 0);

			Sound.SetEf(4, 0);

			break;
		}
		case 31: {
			Applet.dayMission.SetState(2);

			Sound.SetEf(19, 0);

			break;
		}
		case 30: {
			bChanceSuccess = 0;

			Sound.SetEf(19, 0);

			break;
		}
		}

	}

	public void ChangePlayState_Check(int newstate) {
		// Negative states are ignored, and the current state is never re-entered.
		if (newstate < 0)
			return;

		if (newstate != m_PlayState) {
			ChangePlayState(newstate);
		}
	}
}
