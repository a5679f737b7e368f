/*
 * Queues up to three on-screen game events (animated banners, card popups, score warnings, a
 * number roulette and stage or medal panels) and plays their sound and voice cues. Set fills the
 * next free slot, Run advances every live slot by one tick through entering, running, leaving and
 * removal states, Draw renders them, and InputKey lets a key press end them early. Free keeps live
 * slots packed at the front of the array by shifting later ones down. bGamePause, bAction and
 * restoreVal are read by the caller. init must be called before any other method.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;

public class GameEvtAction {
	/**
	 * Live events always occupy indices 0 to eventCnt-1 with no gaps, because Free copies later
	 * slots down over a removed one.
	 */
	public EvtActionPart eventPart[];
	/**
	 * Set turns this on when it queues an event, and only Free turns it off, when the last event
	 * goes. Run does nothing while it is false.
	 */
	public boolean		bAction;
	public int			eventCnt;
	/**
	 * Equals the OR of the live events' own pause flags. Free recomputes it each time an event is
	 * removed.
	 */
	public boolean		bGamePause;
	/**
	 * Holds one of the rouletteItemArray values. It is written only when a roulette stops and is
	 * never reset here, so it keeps the result of the last spin.
	 */
	public int			restoreVal; // 룰렛 결과값

	public static final int		EVEACT_NONE			= 0;
	public static final int		EVEACT_MISSION		= 2;
	public static final int		EVEACT_HEADING		= 1;
	public static final int		EVEACT_FIRST_GO		= 3;
	public static final int		EVEACT_GO			= 4;
	public static final int		EVEACT_STOP			= 5;
	public static final int		EVEACT_SHAKE		= 6;
	public static final int		EVEACT_CARD_4		= 7;
	public static final int		EVEACT_NINECARD_COM	= 8;
	public static final int		EVEACT_WARN_GODORY	= 9;   //고도리 경고
	public static final int		EVEACT_WARNING_CHUNG= 10;   //청단 경고
	public static final int		EVEACT_WARNING_HONG	= 11;   //홍단 경고
	public static final int		EVEACT_WARNING_CHO	= 12;   //초단 경고
	public static final int		EVEACT_WARNING_GWANG=13;   //광게이지 경고
	
	public static final int		EVEACT_TAKE_PEE		= 14;
	public static final int		EVEACT_TAKE_PEE_NOT	= 15;
	public static final int		EVEACT_TAKE_PEE_LACK= 16;
	public static final int		EVEACT_TAKE_CARD	= 17;
	public static final int		EVEACT_TAKE_CARD_NOT= 18;
	public static final int		EVEACT_FORCE_GOPAK	= 19;
	
	public static final int		EVEACT_ROULETTE_PLUS= 20;
	public static final int		EVEACT_ROULETTE_MULTY = 21;
	public static final int		EVEACT_GWANG_3		= 22;
	public static final int		EVEACT_GWANG_4		= 23;
	public static final int		EVEACT_GWANG_5		= 24;
	public static final int		EVEACT_GODORY		= 25;
	public static final int		EVEACT_CHUNGDAN		= 26;
	public static final int		EVEACT_HONGDAN		= 27;
	public static final int		EVEACT_CHODAN		= 28;
	public static final int		EVEACT_EQUALHIT		= 29;
	public static final int		EVEACT_KISS			= 30;
	public static final int		EVEACT_BBAK			= 31;
	public static final int		EVEACT_BBAK_FIRST	= 32;
	public static final int		EVEACT_BBAK_STRITE	= 33;
	public static final int		EVEACT_BBAK_3		= 34;
	public static final int		EVEACT_ALL_THREE	= 35;
	public static final int		EVEACT_BOMB			= 36;
	public static final int		EVEACT_EAT_BBAK		= 37;
	public static final int		EVEACT_MISSION_CLEAR= 38;
	public static final int		EVEACT_MISSION_CHANCE= 39;
	public static final int		EVEACT_NAGARY		= 40;
	public static final int		EVEACT_STAGEINFO	= 41;
	public static final int		EVEACT_MEDAL_VIEW	= 42;
	public static final int		EVEACT_MAXNUMBER	= 43;
	
	/**
	 * Capacity of eventPart. Set drops any event that arrives while all slots are busy.
	 */
	public static final int		GAME_EVENT_MAXNUM	= 3;

	public static final int	ROULETTE_ITEM_ARRAY_MAXNUM = 5;
	/**
	 * Vertical spacing in pixels between two roulette rows in Draw, and the step Run must land on
	 * to stop. Five rows give a 700-unit cycle.
	 */
	public static final int	ROULETTE_ITEM_ONE_HEIGHT = 140;
	/**
	 * Values the roulette can stop on, indexed by row number.
	 */
	public static final int	rouletteItemArray[] = {2, 3, 4, 5, 6};

	public void init()
	{
		eventPart	= new EvtActionPart[GAME_EVENT_MAXNUM];
		for ( int i = 0; i < GAME_EVENT_MAXNUM; i++ )
		{
			eventPart[i] = new EvtActionPart();
		}
		bGamePause	= false;
		bAction		= false;
		eventCnt	= 0;
		for ( int i = 0; i < GAME_EVENT_MAXNUM; i++ )
		{
			eventPart[i].aniContainer[0]	= null;
			eventPart[i].aniContainer[1]	= null;
			for ( int j = 0; j < 5; j++ )
			{
				eventPart[i].ppImg[j]	= null;
			}
		}
	}

	/**
	 * A zero key counts as no input and returns false. Any other key returns true, even when no
	 * event reacts. Events in states 1 or 2 (entering or leaving) ignore keys; all others react
	 * according to their kind.
	 */
	public boolean InputKey(ClbCanvas pCanvas, int nKey)
	{
		if ( nKey == 0 )
		{
			return false;
		}
		for ( int i = 0; i < eventCnt; i++ )
		{
			if ( eventPart[i].runState == 2 ||
					eventPart[i].runState == 1 )
			{
				continue;
			}

			switch ( eventPart[i].mEventKind )
			{
			case EVEACT_TAKE_PEE:
			case EVEACT_TAKE_PEE_NOT:
			case EVEACT_TAKE_PEE_LACK:
			case EVEACT_TAKE_CARD:
			case EVEACT_TAKE_CARD_NOT:
				break;
			case EVEACT_ROULETTE_PLUS:
			case EVEACT_ROULETTE_MULTY:
				// Only the local player's roulette (user 0) can be stopped by a key. Setting
				// mEventParam_2 to 1 switches Run from fast spinning to a slow creep toward the
				// next row boundary. Further presses change nothing.
				if ( eventPart[i].mEventUser == 0 ){
					eventPart[i].mEventParam_2 = 1;
				}
				break;
			case EVEACT_GO:
			case EVEACT_STOP:
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_ALL_THREE:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_EQUALHIT:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_BOMB:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_MISSION_CHANCE:
			case EVEACT_NAGARY:
				//멈추는 이벤트다.
				if ( eventPart[i].mTick > eventPart[i].skipOutTick ){
					ChangeRunState( i, 3 );
				}
				break;
			default:
				// All other kinds move to the exit phase, and Run frees them a few ticks later.
				if ( eventPart[i].mTick > eventPart[i].skipOutTick ){
					ChangeRunState( i, 2 );
				}
				break;
			}
		}
		return true;
	}

	/**
	 * HEADING, the TAKE kinds and EAT_BBAK only play cues and return without using a slot. Every
	 * other kind is appended at eventCnt in the entering state. Its case then sets its lifetime
	 * (maxTick), its key-skip delay (skipOutTick), its resources and its sounds.
	 */
	public void Set(ClbCanvas pCanvas, int player, int eventKind, int param, int param2, int param3)
	{
		Canvas_PlayGame tCanvas = (Canvas_PlayGame)pCanvas;
		GamePlayer	pp;

		// pp is the player whose turn it is. All voices below use this player's character style;
		// the player argument is stored only as mEventUser.
		pp = tCanvas.m_Player[tCanvas.m_CurPlayer];
		switch( eventKind )
		{
		case EVEACT_HEADING:
			Sound.VibrationSet( 20, 600 );
			Applet.SetVoiceSound( pp.gameCha.m_style, 52, 3, 0, 0 );
			// A different effect sound plays when the local player (0) has already called Go at
			// least once.
			if( player == 0 && tCanvas.m_Player[0].m_GoCnt > 0  ){
				Sound.SetEf(28, 0);
			}else{
				Sound.SetEf(27, 0);
			}
			return;

		case EVEACT_TAKE_PEE:
		case EVEACT_TAKE_PEE_NOT:
		case EVEACT_TAKE_PEE_LACK:
		case EVEACT_TAKE_CARD:
		case EVEACT_TAKE_CARD_NOT:
			// TAKE_PEE_NOT and TAKE_CARD_NOT stay silent. TAKE_PEE speaks only when the opponent's
			// GetCardCount(8) is positive. TAKE_CARD speaks only when the opponent holds the card
			// kind given in param.
			if( eventKind == EVEACT_TAKE_PEE_NOT ){
				return;
			}
			if( eventKind == EVEACT_TAKE_PEE ){
				if( pp.OtherPlayer.GetCardCount(8) > 0 )	
					Applet.SetVoiceSound( pp.gameCha.m_style, 4, param, 0, 0 );
				return;
			}
			if( eventKind == EVEACT_TAKE_CARD_NOT ){
				return;
			}
			if( eventKind == EVEACT_TAKE_CARD ){
				if( pp.OtherPlayer.GetCardCount(param) > 0 )
				{
					Applet.SetVoiceSound( pp.gameCha.m_style, 5, 1, param, 0 );
				}
				return;
			}
			return;
		case EVEACT_EAT_BBAK:
			// The second voice argument is 0 when m_ThreeFlag is at most 1, and 1 otherwise.
			Applet.SetVoiceSound( pp.gameCha.m_style, 3, pp.m_ThreeFlag<=1 ? 0 : 1, pp.m_PeeCnt, pp.m_VScore );
			return;
		default:
			break;
		}

		int e = eventCnt;

		// When all slots are full, the event is lost entirely: no slot, no effect sound and no
		// pause.
		if ( e >= GAME_EVENT_MAXNUM ){
			return;
		}
		eventPart[e].mEventKind	= eventKind;
		eventPart[e].mEventUser	= player;
		eventPart[e].mEventParam	= param;
		eventPart[e].mEventParam_2	= param2;
		eventPart[e].mEventParam_3	= param3;

		eventPart[e].mTick	= 0;
		// Moving to state 1 also zeroes mTick again. The entry phase lasts until Run sees mTick
		// above 3.
		ChangeRunState( e, 1 );

		bAction = true;
		if ( eventKind != EVEACT_HEADING ){
			// 이벤트가 끝날 때까지 게임 진행을 멈춘다
			bGamePause = true;
			// The per-event flag lets Free keep the global pause on while any remaining event
			// still wants it.
			eventPart[e].bGamePause	= true;
		}else{
			eventPart[e].bGamePause = false;
		}

		switch ( eventPart[e].mEventKind )
		{
		case EVEACT_NINECARD_COM:
			break;
		case EVEACT_WARN_GODORY:
		case EVEACT_WARNING_CHUNG:
		case EVEACT_WARNING_HONG:
		case EVEACT_WARNING_CHO:
		case EVEACT_WARNING_GWANG:
			eventPart[e].maxTick	= 11;
			eventPart[e].skipOutTick = 5;
			// All five warning kinds share this image. Draw picks the frame by subtracting
			// EVEACT_WARN_GODORY from the kind, so these constants must stay consecutive.
			eventPart[e].ppImg[0]	= ClbLoader.CreateImage( 11, 255, 0 );
			Sound.SetEf(21, 0);
			break;
		case EVEACT_KISS:
			eventPart[e].maxTick = 50;
			eventPart[e].skipOutTick = 10;
			eventPart[e].aniContainer[0]	= ClbLoader.CreateAniContainer( 10413 );
			Sound.SetEf(16, 2);
			Applet.SetVoiceSound( pp.gameCha.m_style, 53, 2, 0, 0 );
			break;
		case EVEACT_EQUALHIT:
			eventPart[e].maxTick = 50;
			eventPart[e].skipOutTick = 10;
			eventPart[e].aniContainer[0]	= ClbLoader.CreateAniContainer( 10414 );
			Sound.SetEf(17, 2);
			Applet.SetVoiceSound( pp.gameCha.m_style, 53, 2, 0, 0 );
			break;
		case EVEACT_BOMB:
			eventPart[e].maxTick = 50;
			eventPart[e].skipOutTick = 10;
			eventPart[e].aniContainer[0]	= ClbLoader.CreateAniContainer( 10415 );
			Sound.SetEf(15, 0);
		break;
		case EVEACT_ALL_THREE:
			eventPart[e].maxTick = 50;
			eventPart[e].skipOutTick = 10;
			eventPart[e].aniContainer[0]	= ClbLoader.CreateAniContainer( 10411 );
			Sound.SetEf(13, 2);
			Applet.SetVoiceSound( pp.gameCha.m_style, 53, 2, 0, 0 );
		break;
		case EVEACT_BBAK:
		case EVEACT_BBAK_FIRST:
		case EVEACT_BBAK_STRITE:
		case EVEACT_BBAK_3:
			eventPart[e].skipOutTick = 10;
			eventPart[e].maxTick	= 40;
			eventPart[e].aniContainer[0] = ClbLoader.CreateAniContainer( 10403 );
			if( eventKind != EVEACT_BBAK )
			{
				// The BBAK variants share base animation 10403 and shift its first resource id by
				// their distance from EVEACT_BBAK. For example, BBAK_3 adds 3. The constants must
				// stay consecutive.
				eventPart[e].aniContainer[0].res_id_List[0] += eventKind-EVEACT_BBAK;
			}
			if( eventPart[e].mEventKind >= EVEACT_BBAK_FIRST && eventPart[e].mEventKind <= EVEACT_BBAK_3 )
			{
				// This image feeds the money banner that Draw shows for the three paying variants.
				eventPart[e].ppImg[0] = ClbLoader.CreateImage( 270, 0, 0 );
			}
			Applet.SetVoiceSound( pp.gameCha.m_style, 2, eventKind, pp.m_PeeCnt, pp.m_VScore );
			break;
		case EVEACT_MISSION:
			eventPart[e].maxTick	= 60;
			eventPart[e].skipOutTick = 5;
			Sound.SetEf(18, 0);
			break;
		case EVEACT_CARD_4:
			eventPart[e].maxTick	= 60;
			eventPart[e].skipOutTick = 10;
			Applet.SetVoiceSound( pp.gameCha.m_style, 12, 0, 0, 0 );
			break;
		case EVEACT_SHAKE:
			eventPart[e].maxTick	= 40;
			eventPart[e].skipOutTick = 10;
			eventPart[e].ppImg[1]	= ClbLoader.CreateImage( 1220, 32, 0 );
			Sound.SetEf(14, 0);
			Applet.SetVoiceSound( pp.gameCha.m_style, 13, 0, 0, 0 );
			break;
		case EVEACT_FIRST_GO:
			eventPart[e].maxTick	= 10;
			Sound.SetEf(20, 0);
			break;

		case EVEACT_GO:
			eventPart[e].skipOutTick = 15;
			eventPart[e].maxTick = 50;
			Applet.SetVoiceSound( pp.gameCha.m_style, 1, pp.m_GoCnt, (int)tCanvas.m_TurnScore, tCanvas.m_Player[(tCanvas.m_CurPlayer+1)%2].m_VScore );
			eventPart[e].ppImg[0] = ClbLoader.CreateImage( 270, 0, 0 );
			eventPart[e].aniContainer[0] = ClbLoader.CreateAniContainer( 10601 );
			// The Go count selects the animation's second resource. For example, a third Go adds 2
			// to res_id_List[1]; the first Go keeps the base id.
			if( pp.m_GoCnt > 1 )
			{
				eventPart[e].aniContainer[0].res_id_List[1] += pp.m_GoCnt - 1;
			}
			// When a GO or STOP slot is released, ImgRelease later frees the character data of
			// that slot's user.
			CharacterManager.ChangeMotion( pp.gameCha.cha_kind, 1, 0 );
			CharacterManager.GetGameCharByIndex( pp.gameCha.cha_kind ).draw_state = 0;
			break;
		case EVEACT_STOP:
			eventPart[e].skipOutTick = 15;
			eventPart[e].maxTick = 50;
			Applet.SetVoiceSound( pp.gameCha.m_style, 0, pp.m_GoCnt, tCanvas.m_TurnMoney, 0 );
			eventPart[e].ppImg[0] = ClbLoader.CreateImage( 270, 0, 0 );
			eventPart[e].aniContainer[0] = ClbLoader.CreateAniContainer( 10600 );
			CharacterManager.ChangeMotion( pp.gameCha.cha_kind, 1, 0 );
			CharacterManager.GetGameCharByIndex( pp.gameCha.cha_kind ).draw_state = 0;
			break;
		case EVEACT_FORCE_GOPAK:
			eventPart[e].skipOutTick = 20;
			eventPart[e].maxTick = 20;
			Applet.SetVoiceSound( pp.gameCha.m_style, 17, tCanvas.m_Player[(tCanvas.m_CurPlayer+1)%2].gameCha.m_style, 0, tCanvas.m_Player[(tCanvas.m_CurPlayer+1)%2].m_VScore );
			break;
		case EVEACT_ROULETTE_PLUS:
		case EVEACT_ROULETTE_MULTY:
			eventPart[e].ppImg[1]	= ClbLoader.CreateImage( 265, 0, 0 );
			// The start position is a multiple of 10, and Run depends on this to land exactly on a
			// multiple of 140. The caller's param2 and param3 are overwritten: param2 becomes the
			// stop-requested flag and param3 counts ticks spent on a boundary.
			eventPart[e].mEventParam = ClbUtil.Rand( 20 )*10;
			eventPart[e].mEventParam_2 = 0;
			eventPart[e].mEventParam_3 = 0;
			Sound.SetEf(23, 0);
			break;
		case EVEACT_GODORY:
		case EVEACT_CHUNGDAN:
		case EVEACT_HONGDAN:
		case EVEACT_CHODAN:
			eventPart[e].skipOutTick = 10;
			eventPart[e].maxTick = 50;
			// Animation and voice ids are offset by the kind's distance from EVEACT_GODORY. For
			// example, HONGDAN uses animation 10408 and voice 8. GODORY through CHODAN must stay
			// consecutive.
			eventPart[e].aniContainer[0] = ClbLoader.CreateAniContainer( 10406+(eventKind-EVEACT_GODORY) );
			Applet.SetVoiceSound( pp.gameCha.m_style, 6+(eventKind-EVEACT_GODORY), 0, 0, 0 );
			break;
		case EVEACT_GWANG_3:
		case EVEACT_GWANG_4:
		case EVEACT_GWANG_5:
			eventPart[e].skipOutTick = 10;
			eventPart[e].maxTick = 50;
			// For example, GWANG_4 uses animation 10401 and passes 4 as the voice argument.
			eventPart[e].aniContainer[0]=ClbLoader.CreateAniContainer( 10400+(eventKind-EVEACT_GWANG_3) );
			Applet.SetVoiceSound( pp.gameCha.m_style, 10, 3+(eventKind-EVEACT_GWANG_3), pp.m_VScore, tCanvas.m_Player[(tCanvas.m_CurPlayer+1)%2].m_VScore );
			break;
		case EVEACT_MISSION_CHANCE:
			eventPart[e].skipOutTick = 10;
			eventPart[e].maxTick = 50;
			eventPart[e].aniContainer[0]=ClbLoader.CreateAniContainer( 10405 );
			Sound.SetEf(19, 0);
		break;
		case EVEACT_MISSION_CLEAR:
			eventPart[e].skipOutTick = 10;
			eventPart[e].maxTick = 50;
			eventPart[e].aniContainer[0]=ClbLoader.CreateAniContainer( 10404 );
			Sound.SetEf(19, 0);
			Applet.SetVoiceSound( pp.gameCha.m_style, 53, 2, 0, 0 );
			break;
		case EVEACT_NAGARY:
			eventPart[e].skipOutTick = 10;
			eventPart[e].maxTick = 100;
			eventPart[e].aniContainer[0]=ClbLoader.CreateAniContainer( 10412 );
			Applet.SetVoiceSound( pp.gameCha.m_style, 11, 0, pp.m_VScore, tCanvas.m_Player[(tCanvas.m_CurPlayer+1)%2].m_VScore );
			break;
		case EVEACT_STAGEINFO:
			eventPart[e].maxTick = 60;
			eventPart[e].skipOutTick = 1;
			ClbUtil.GetDoubleCnt( tCanvas.m_PushCnt, 1 );
			ClbUtil.GetDoubleCnt( tCanvas.m_NogameCnt, 1 );
			// These three images are passed as one array to PaintStageInfo in Draw.
			eventPart[e].ppImg[0] = ClbLoader.CreateImage( 414, 0, 0 );
			eventPart[e].ppImg[1] = ClbLoader.CreateImage( 230, 0, 0 );
			eventPart[e].ppImg[2] = ClbLoader.CreateImage( 618, 255, 0 );

			Sound.SetEf(4, 0);
			break;
		case EVEACT_MEDAL_VIEW:
			eventPart[e].maxTick = 120;
			eventPart[e].skipOutTick = 5;
		break;
		}

		eventCnt++;
	}
	/**
	 * Every call restarts mTick from 0, so tick limits count from the latest state change. Run's
	 * switch from entering to running sets runState directly instead, so mTick keeps counting.
	 * Only four kinds play the removal sound when they start leaving.
	 */
	public void ChangeRunState( int index, int runState )
	{
		// runState: 0 진행, 1 등장, 2 퇴장, 3 제거
		eventPart[index].runState	= runState;
		eventPart[index].mTick	= 0;

		if ( runState == 2 )
		{
			if ( eventPart[index].mEventKind == EVEACT_STAGEINFO ||
				 eventPart[index].mEventKind == EVEACT_MISSION ||
				 eventPart[index].mEventKind == EVEACT_SHAKE ||
				 eventPart[index].mEventKind == EVEACT_MEDAL_VIEW
				 ){
				// 제거 효과음
				Sound.SetEf(2, 0);
			}
		}
	}

	public void ForceExit()
	{
		// Each live event not already leaving is ended. The listed kinds go straight to state 3;
		// all others go to the exit phase. Slots stay allocated until Run frees them, and an event
		// already in state 3 just has its tick reset.
		for ( int i = 0; i < eventCnt;)
		{
			if ( eventPart[i].runState == 2 )
			{
				i++;
				continue;
			}
			switch ( eventPart[i].mEventKind )
			{
			case EVEACT_GO:
			case EVEACT_STOP:
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_ALL_THREE:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_EQUALHIT:
			case EVEACT_CHODAN:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_BOMB:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_MISSION_CHANCE:
			case EVEACT_NAGARY:
				ChangeRunState( i, 3 );
				break;
			default:
				ChangeRunState( i, 2 );
				break;
			}
			i++;
		}
	}

	public void FreeAll()
	{
		// Free()가 뒤의 이벤트를 앞으로 당기므로 항상 0번을 해제한다
		for ( int i = 0; i < eventCnt; )
		{
			Free( i );
		}
	}

	/**
	 * Releases the slot's resources first, then copies each later slot one place down. A caller
	 * that is looping must therefore revisit the same index. Removing the only remaining event
	 * resets every flag.
	 */
	public void Free( int index )
	{
		int i;

		ImgRelease( index );
		if ( eventCnt <= 1 ){
			eventCnt	= 0;
			bAction	= false;
			bGamePause = false;
			return;
		}
		for ( i = index; i < eventCnt-1; i++ )
		{
			eventPart[i].copy(eventPart[i+1]);
		}
		eventCnt--;
		// The pause flag can only be switched off here, never on. For example, removing A from
		// A(pause), B(pause), C leaves B and C, and the pause stays on because of B.
		if( bGamePause ){
			bGamePause = false;
			for( i = 0; i < eventCnt; i++ ){
				bGamePause |= eventPart[i].bGamePause;
			}
		}
	}

	/**
	 * Releases resources only. eventCnt and the flags are left unchanged.
	 */
	public void ImgReleaseAll()
	{
		for ( int i = 0; i < eventCnt; i++ )
		{
			ImgRelease( i );
		}
	}

	/**
	 * Drops both animation containers and all five image slots, then nulls the references, so the
	 * slot holds none afterwards.
	 */
	public void ImgRelease( int index )
	{
		for ( int i = 0; i < 2; i++ )
		{
			cons.SAFE_DELETE_ANICONTAINER( eventPart[index].aniContainer[i] );
			eventPart[index].aniContainer[i] = null;
		}

		for ( int i = 0; i < 5; i++ )
		{
			cons.SAFE_DELETE_IMAGE( eventPart[index].ppImg[i] );
			eventPart[index].ppImg[i] = null;
		}
		if( eventPart[index].mEventKind == EVEACT_GO || eventPart[index].mEventKind == EVEACT_STOP ){
			// The owner's character is found through the global play canvas, not through a
			// parameter.
			Canvas_PlayGame tCanvas = (Canvas_PlayGame)Applet.canvas_play;
			CharacterManager.FreeData( tCanvas.m_Player[ eventPart[index].mEventUser ].gameCha.cha_kind );
		}
	}

	/**
	 * Each call advances every live event by one tick. It returns false at once when nothing is
	 * active; otherwise it returns true only if some event was freed during this call. State
	 * handling comes first, then the timeout rule for each kind.
	 */
	public boolean Run( ClbCanvas pCanvas, int Mode )
	{
		boolean		bRet;
		Canvas_PlayGame tCanvas = (Canvas_PlayGame)pCanvas;

		if ( bAction == false )
		{
			return false;
		}
		bRet = false;
		for( int index = 0; index < eventCnt; index++ )
		{
			EvtActionPart pp = eventPart[index];
			// The tick goes up before the state checks, so a newly set event sees 1 on its first
			// Run.
			pp.mTick++;

			if ( pp.runState == 3 )
			{
				Free(index);
				bRet = true;
				// Stepping back makes the loop re-examine the slot that Free just filled with the
				// next event, and that event also gets its tick in this call.
				index--;
				continue;
			}
			else if ( pp.runState == 2 )
			{
				// The exit phase lasts until tick 4, and then the slot is freed.
				if ( pp.mTick > 3 ){
					int kind = pp.mEventKind;
					Free(index);
					if( kind == EVEACT_STAGEINFO || kind == EVEACT_MISSION ||
						kind == EVEACT_MISSION_CLEAR || kind == EVEACT_MISSION_CHANCE ||
						kind == EVEACT_MEDAL_VIEW )
					{
						// After these popup kinds are removed, touch handling returns to setting
						// 0. It was replaced at tick 5 of the running state.
						tCanvas.TouchSetting(0);
					}
					bRet = true;
					index--;
				}
				continue;
			}
			else if ( pp.runState == 1 )
			{
				if ( pp.mTick > 3 ){
					// Setting runState directly keeps mTick counting from 4, so maxTick measures
					// the event's whole life from entry.
					pp.runState = 0;
				}
			}
			else
			{
				// The running state begins at tick 4, so tick 5 is its first tick here. At that
				// point all touch buttons are replaced by one full-screen button with id 16.
				if ( pp.mTick == 5 )
				{
					// 이안에서만 터치가 되게 설정
					TouchScreen.initTouch();
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,0,0,Graph.lcd_w, Graph.lcd_h,0,0,0,0);
				}
			}
			switch ( pp.mEventKind )
			{
			case EVEACT_MISSION:
			case EVEACT_SHAKE:
			case EVEACT_STAGEINFO:
			case EVEACT_MEDAL_VIEW:
				// These popups time out into the exit phase; the next two groups are removed
				// outright.
				if( pp.mTick > pp.maxTick )
				{
					ChangeRunState( index, 2 );
				}
				break;
			case EVEACT_FIRST_GO:
			case EVEACT_STOP:
			case EVEACT_GO:
			case EVEACT_FORCE_GOPAK:
				if( pp.mTick > pp.maxTick )
				{
					ChangeRunState( index, 3 );
				}
				break;
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_ALL_THREE:
			case EVEACT_BOMB:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_EQUALHIT:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_MISSION_CHANCE:
			case EVEACT_NAGARY:
				if( pp.mTick > pp.maxTick )
				{
					ChangeRunState( index, 3 );
				}
				break;
			case EVEACT_WARN_GODORY:
			case EVEACT_WARNING_CHUNG:
			case EVEACT_WARNING_HONG:
			case EVEACT_WARNING_CHO:
			case EVEACT_WARNING_GWANG:
				if( pp.mTick > pp.maxTick )
				{
					ChangeRunState( index, 2 );
				}
				break;
			case EVEACT_CARD_4:
				if( pp.mTick > pp.maxTick )
				{
					ChangeRunState( index, 2 );
				}
				break;
			case EVEACT_ROULETTE_PLUS:
			case EVEACT_ROULETTE_MULTY:
				// The roulette ignores maxTick and ends only through its own stop logic below.
				if ( pp.runState == 0 ){
					if ( pp.mEventParam_2 == 0 ){
						// The fast phase moves 70 per tick (half a row), which keeps the position
						// a multiple of 10.
						pp.mEventParam += ROULETTE_ITEM_ONE_HEIGHT/2;
						// The threshold Rand(20)+20 is drawn again on every tick. A key press in
						// InputKey can also end this phase earlier.
						if ( pp.mTick > ClbUtil.Rand( 20 ) + 20 ){
							pp.mEventParam_2 = 1;
						}
					} else {
						// The slow phase creeps 10 per tick until the position is a multiple of
						// 140, then holds there. After 31 held ticks it picks the row. For
						// example, 350 takes seven steps to reach 420; 420 % 700 = 420, which is
						// row 3, so restoreVal becomes 5.
						if ( pp.mEventParam%ROULETTE_ITEM_ONE_HEIGHT == 0 ){
							pp.mEventParam_3++;
							if ( pp.mEventParam_3 > 30 ){
								int item = pp.mEventParam%(ROULETTE_ITEM_ONE_HEIGHT*ROULETTE_ITEM_ARRAY_MAXNUM);
								restoreVal = rouletteItemArray[item/ROULETTE_ITEM_ONE_HEIGHT];
								ChangeRunState( index, 2 );
							} else {
								if ( pp.mEventParam_3 == 1 ){
									// The landing sound plays once, on the first held tick.
									Sound.SetEf( 20, 0 );
								}
							}
						} else {
							pp.mEventParam += 10;
						}
					}
				}
				break;
			default:
				// Kinds with no rule of their own are freed once they pass tick 3.
				if ( pp.mTick > 3 )
				{
					Free( index );
					bRet = true;
				}
				break;
			}
		}
		return bRet;
	}

	/**
	 * The whole screen is dimmed when slot 0 is a full-screen effect. Live events are then drawn
	 * in slot order, so later slots paint over earlier ones. Positions and clips depend on
	 * board_style.
	 */
	public void Draw( ClbCanvas pCanvas)
	{
		int x, y, xx;
		int w;
		int nums;
		EvtActionPart pp;
		Canvas_PlayGame tCanvas = (Canvas_PlayGame)pCanvas;

		x = tCanvas.ST_BNx;
		y = Graph.lcd_ch;

		// Only slot 0 decides the dimming, and it is applied once, however many events are queued.
		switch( eventPart[0].mEventKind )
		{
		case EVEACT_GO:
		case EVEACT_STOP:
		case EVEACT_SHAKE:
		case EVEACT_CARD_4:
		case EVEACT_BOMB:
		case EVEACT_ROULETTE_PLUS:
		case EVEACT_ROULETTE_MULTY:
		case EVEACT_GODORY:
		case EVEACT_CHUNGDAN:
		case EVEACT_HONGDAN:
		case EVEACT_CHODAN:
		case EVEACT_EQUALHIT:
		case EVEACT_KISS:
		case EVEACT_BBAK:
		case EVEACT_BBAK_FIRST:
		case EVEACT_BBAK_STRITE:
		case EVEACT_BBAK_3:
		case EVEACT_GWANG_3:
		case EVEACT_GWANG_4:
		case EVEACT_GWANG_5:
		case EVEACT_MISSION_CLEAR:
		case EVEACT_MISSION_CHANCE:
		case EVEACT_NAGARY:
			PixelOp.set( Applet.gPixelOp, 1, 80, 0xff000000 );
			Graph.FillRect_Ex( 0,0,Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
			break;
		}

		for( int index = 0; index < eventCnt; index ++ )
		{
			pp = eventPart[index];
			switch( pp.mEventKind )
			{
			case EVEACT_STOP:
			case EVEACT_GO:
				if( tCanvas.board_style == 0 )
				{
					x = Graph.lcd_cw;
					y = Graph.lcd_ch-10;
				}
				else
				{
					x = Graph.lcd_cw;
					y = Graph.lcd_ch;
					Graph.SetClip(0, 0, Graph.lcd_w, Graph.lcd_h-Canvas_PlayGame.BLANKET_RANGE_Y[1][3]);
				}

				// When the animation finishes (Paint returns a positive value), the event is
				// removed through state 3, whatever maxTick says.
				if( pp.aniContainer[0] != null && pp.aniContainer[0].wrapList_mid2 != null ){
					AniContainer.Update( pp.aniContainer[0] );
					if( KeyAniManager.Paint_OP_Container_Ani( pp.aniContainer[0], pp.aniContainer[0].tick, x-100, y, 0, 100, 100, 0, 0, 0, 0, 0 ) > 0 ){
						ChangeRunState( index, 3 );
					}
				}
				// The character slides in over ticks 6 to 9. Its offset is (10-tick)*60 and its
				// alpha is (tick-5)*50: at tick 6 it is 240 px right at alpha 50, at tick 9 it is
				// 60 px right at alpha 200. From tick 10 it is drawn in place.
				if ( pp.mTick > 5 )
				{
					int ox = 0;
					Applet.gPixelOp.kind = 0;

					if ( pp.mTick < 10 )
					{
						PixelOp.set( Applet.gPixelOp, 1, (pp.mTick-5)*50, 0xff000000 );
						ox			= (10-pp.mTick)*60;
					}
					CharacterManager.Draw_direct( tCanvas.m_Player[pp.mEventUser].gameCha.cha_kind, x+150+ox,
						y + 170, Applet.gPixelOp.kind, Applet.gPixelOp.value, Applet.gPixelOp.color );
				}
				Graph.ResetClip();
				if ( (pp.runState == 0 ||
					  pp.runState == 1 ) && ( pp.mEventKind == EVEACT_STOP || pp.mEventKind == EVEACT_GO ) )
				{
					w = Canvas_PlayGame.BLANKET_RANGE_Y[tCanvas.board_style][0];

					PixelOp.set( Applet.gPixelOp, 1, 160, 0xff000000 );
					Graph.FillRect_Ex( 0,w,350,50,0,0,0,Applet.gPixelOp );
					// The banner shows storeScore using image 270, which Set loaded.
					Applet.DrawMoneyString( tCanvas.storeScore, 10, w+25,0,1,1,0,255,Applet.imgNumber_Large, pp.ppImg[0]);
				}
				break;
			case EVEACT_SHAKE:
				x=tCanvas.dumy_x;
				y=Graph.lcd_ch-10;

				// The popup slides vertically by 80 px per tick. On entry the offset is
				// (4-mTick)*80, so it is 240 px low at tick 1 and 80 px low at tick 3. On exit it
				// moves down by 80 px each tick.
				Applet.lcd_value	= 80;
				Applet.lcd_value2 = 300;
				if( pp.runState == 0 )
				{
					xx = 0;
				}
				else
				{
					if( pp.runState == 1 )	xx = 4-pp.mTick;
					else xx = pp.mTick;
					xx *= Applet.lcd_value;
				}
				y += xx;
				
				Graph.SetClip(0, Canvas_PlayGame.BLANKET_RANGE_Y[tCanvas.board_style][0], Graph.lcd_w, Canvas_PlayGame.BLANKET_RANGE_Y[tCanvas.board_style][1]);
				tCanvas.DrawCardPopup( x, y, Applet.lcd_value2,
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[1],
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[2],
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[3],
						-1, 3, 1, pp.mTick, pp.ppImg[0], null, cons.titleNameStr[7]);
				if( pp.mTick > 4 )
				{
					// After tick 4 the wobble angle cycles through -30, 0 and 30 as tick%3 runs 0
					// to 2.
					xx = (pp.mTick%3-1)*30;
				}
				else
				{
					xx = 0;
				}
				Graph.DrawImageRotate(  pp.ppImg[1], x-120, y-120, 0,5, 0, 1, 0, xx, 0, 0,null);
				Graph.ResetClip();

				break;
			case EVEACT_CARD_4:
				x = tCanvas.dumy_x;
				y = Graph.lcd_ch-10;

				Applet.lcd_value = 80;
				Applet.lcd_value2 = 340;
				if ( pp.runState == 0 )
				{
					xx = 0;
				}
				else
				{
					if( pp.runState == 1 )	xx = 4-pp.mTick;
					else xx = pp.mTick;

					xx *= Applet.lcd_value;
				}
				y += xx;
				
				Graph.SetClip(0, Canvas_PlayGame.BLANKET_RANGE_Y[tCanvas.board_style][0], Graph.lcd_w, Canvas_PlayGame.BLANKET_RANGE_Y[tCanvas.board_style][1]);
				tCanvas.DrawCardPopup( x, y, Applet.lcd_value2,
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[0],
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[1],
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[2],
						tCanvas.m_Player[pp.mEventUser].m_ChoCard[3],
						4, 1, pp.mTick, pp.ppImg[0], null, cons.titleNameStr[1]);
				Graph.ResetClip();
				break;
			case EVEACT_WARN_GODORY:
			case EVEACT_WARNING_CHUNG:
			case EVEACT_WARNING_HONG:
			case EVEACT_WARNING_CHO:
			case EVEACT_WARNING_GWANG:
				x = 40;
				if( pp.mEventUser == 0 )
				{
					// The local player's warning is drawn near QY[2], the opponent's near QY[1].
					y = tCanvas.QY[2] + 6;
				}else{
					y = tCanvas.QY[1] + 40;
				}
				if( pp.runState == 0 )
				{
					// (mTick-3)%8 is folded by 4-|4-xx| into a triangle wave 0..4..0 over eight
					// ticks, and the alpha xx*40 peaks at 160. For example, mTick 7 gives 160 and
					// mTick 10 gives 40. Running events always have mTick of at least 4, so the
					// modulo never sees a negative value.
					xx =(pp.mTick-3)%8;
					xx = 4-cons.ABS(4-xx);
					PixelOp.set( Applet.gPixelOp, 4, xx*40, 0xffffffff );
					Graph.DrawImage( pp.ppImg[0], x, y, 0, pp.mEventKind-EVEACT_WARN_GODORY, 0, 1, 2, 0, Applet.gPixelOp );
				}
				else
				{
					if ( pp.runState == 1 )
					{
						// The banner is revealed by a height of xx*24 scaled pixels. On entry the
						// height grows with mTick; on exit xx is 3-mTick, so it shrinks.
						xx = pp.mTick;
					}
					else
					{
						xx = 3-pp.mTick;
					}
					PixelOp.set( Applet.gPixelOp, 0, 0, 0xff000000 );
					Graph.DrawImagePart( pp.ppImg[0], x, y, (int)(74*Applet.ratio_lcd), (int)(xx*24*Applet.ratio_lcd),
							0,0,0, pp.mEventKind-EVEACT_WARN_GODORY, 0, 1,2,0 , Applet.gPixelOp);
				}
				break;
			case EVEACT_ROULETTE_PLUS:
			case EVEACT_ROULETTE_MULTY:
				x = tCanvas.dumy_x;
				y = Graph.lcd_ch;

				if ( pp.runState == 0 ) {
					Applet.DrawTitleWindow(	x, y, 200, 250, 1,1, -1, -1, 1,null,null );
					Graph.SetClip(x-100, y - 110, 200, 220);
					// The position modulo 700 gives the row index and the pixel offset within that
					// row. That row and the next one, 140 px higher, are drawn, with index 4
					// wrapping to 0. For example, 450 gives row 3 at offset 30: value 5 at y+30
					// and value 6 at y-110.
					int param = pp.mEventParam%(ROULETTE_ITEM_ONE_HEIGHT*ROULETTE_ITEM_ARRAY_MAXNUM);
					int item = param/ROULETTE_ITEM_ONE_HEIGHT;
					int offset = param%ROULETTE_ITEM_ONE_HEIGHT;
					for ( int i = 0; i < 2; i++ ){
						Graph.DrawNum(pp.ppImg[1], x, y+offset-i*ROULETTE_ITEM_ONE_HEIGHT, 0, rouletteItemArray[(item+i+ROULETTE_ITEM_ARRAY_MAXNUM)%ROULETTE_ITEM_ARRAY_MAXNUM], 0, 1, 42, false);
						// The plus sign and the multiply sign are different frames of the same
						// image.
						if ( pp.mEventKind == EVEACT_ROULETTE_PLUS ){
							Graph.DrawImage(pp.ppImg[1], x, y+offset-i*ROULETTE_ITEM_ONE_HEIGHT, 11, 0, 0, 2, 1,0, null);
						} else {
							Graph.DrawImage(pp.ppImg[1], x, y+offset-i*ROULETTE_ITEM_ONE_HEIGHT, 10, 0, 0, 2, 1,0, null);
						}
					}
					Graph.ResetClip();
				} else {
					// The window height changes by 50 per tick: it grows on entry and shrinks from
					// the full running height of 250 on exit.
					nums = pp.runState == 1 ? pp.mTick*50 : 250-pp.mTick*50;
					Applet.DrawTitleWindow(	x, y, 200, nums, 1,1, -1, -1, 1,null,null );
				}
				break;
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_ALL_THREE:
			case EVEACT_EQUALHIT:
			case EVEACT_BOMB:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_MISSION_CHANCE:
			case EVEACT_NAGARY:
				switch( pp.mEventKind )
				{
				case EVEACT_GODORY:
				case EVEACT_CHODAN:
				case EVEACT_CHUNGDAN:
				case EVEACT_HONGDAN:
				case EVEACT_GWANG_3:
				case EVEACT_GWANG_4:
				case EVEACT_GWANG_5:
					if( tCanvas.board_style == 0 )
					{
						x = tCanvas.dumy_x;
						y = tCanvas.dumy_y-60;
					}
					else
					{
						x = Graph.lcd_cw;
						y = Graph.lcd_ch;
						Graph.SetClip(0, 0, Graph.lcd_w, Graph.lcd_h-Canvas_PlayGame.BLANKET_RANGE_Y[1][3]);
					}
					break;
				case EVEACT_EQUALHIT:
				case EVEACT_KISS:
				case EVEACT_BBAK_FIRST:
				case EVEACT_BBAK_STRITE:
				case EVEACT_BBAK_3:
				case EVEACT_BBAK:
				case EVEACT_BOMB:
					// For these kinds, Set's param and param2 are used as screen coordinates.
					// MISSION_CLEAR, MISSION_CHANCE and NAGARY match no case here, so they keep
					// whatever x and y already hold.
					x = pp.mEventParam;
					y = pp.mEventParam_2;
					break;
				case EVEACT_ALL_THREE:
					x = Graph.lcd_cw;
					y = Graph.lcd_ch;
					break;
				}
				if( pp.aniContainer[0] != null && pp.aniContainer[0].wrapList_mid2 != null ){
					AniContainer.Update( pp.aniContainer[0] );
					if( KeyAniManager.Paint_OP_Container_Ani( pp.aniContainer[0], pp.aniContainer[0].tick, x, y, 0, 100, 100, 0, 0, 0, 0, 0xff000000 ) > 0 ){
						ChangeRunState( index, 3 );
					}
				}
				Graph.ResetClip();
				// The payout banner appears only after tick 10, and only for the three paying BBAK
				// variants.
				if ( (pp.runState == 0 ||
					  pp.runState == 1 ) && ( pp.mEventKind >= EVEACT_BBAK_FIRST &&
					  pp.mEventKind <= EVEACT_BBAK_3 ) && pp.mTick > 10 )
				{
					int iMoney = 0;
					if ( pp.mEventKind == EVEACT_BBAK_FIRST )
					{
						iMoney = 5;
					} else if ( pp.mEventKind == EVEACT_BBAK_STRITE )
					{
						iMoney = 10;
					} else if ( pp.mEventKind == EVEACT_BBAK_3 )
					{
						iMoney = 20;
					}
					// For example, BBAK_STRITE with m_DefMoney 100 shows 1000.
					iMoney *= tCanvas.m_DefMoney;
					w = Canvas_PlayGame.BLANKET_RANGE_Y[tCanvas.board_style][0];
					PixelOp.set( Applet.gPixelOp, 1, 160, 0xff000000 );
					Graph.FillRect_Ex( 0,w,250,50,0,0,0,Applet.gPixelOp );
					Applet.DrawMoneyString( iMoney, 10, w+25,0,1,1,0,255,Applet.imgNumber_Large, pp.ppImg[0]);
				}

				break;

			case EVEACT_STAGEINFO:
				// The stage panel redraws the main game screen underneath itself on every frame,
				// then paints the info using the three images loaded in Set.
				tCanvas.DrawMainLoop();
				tCanvas.PaintStageInfo( pp.ppImg );
				break;
			case EVEACT_MEDAL_VIEW:
				Applet.DrawMedalConditionPopup( Graph.lcd_cw, Graph.lcd_ch );
				break;
			default:
				break;
			}
		}
	}
}
