/*
 * Drives one on-screen character: a loaded standing-character resource, its screen position and
 * facing, a show/hide state, pixel-effect parameters handed to the painter, and an emoticon drawn
 * over it. CommandApply takes a byte command record and is meant to be called again with the same
 * record, counting calls in pcmd[14] and returning 1 while the effect is still running.
 * SetScriptCommand sets the starting state once and queues up to two timed entries in scriptCmd,
 * which each Run call advances through UpdateScriptCommand. The Draw methods paint the resource
 * and then the emoticon at the same point plus the resource's move and offset. Free and init clear
 * every one of these fields and release the resource.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.StandingChara;

public class GameChar {
	/**
	 * Loaded standing character, or null when none is loaded; the Draw methods and every Change
	 * method do nothing while it is null.
	 */
	public StandingChara charData;
	/**
	 * Resource index last passed to Load_StandChara, stored as a short; Free_StandChara resets it
	 * to 0.
	 */
	public short				char_res_id;
	public GameCharInfo 		charInfo;

	/**
	 * Range group set by SetCharacterKind: 0 below BOSS_START_INDEX, 1 below NPC_START_INDEX, 2
	 * otherwise.
	 */
	public byte 				gameCha_kind;
	public byte 				cha_kind;
	/**
	 * Index inside its range group, e.g. a kind of BOSS_START_INDEX + 2 gives 2.
	 */
	public byte					cha_kind_same;

	public byte					m_style;
	public byte					m_skin;

	/**
	 * 0 places the character on the left with entries from negative x, 2 on the right with entries
	 * from beyond lcd_w, 1 at lcd_cw; -1 after init or Free.
	 */
	public byte 				draw_dir;
	public int					draw_x;
	public int					draw_y;
	
	public int					tick;
	/**
	 * Any negative value hides the character, because every Draw method returns early on it.
	 */
	public byte					draw_state;
	public byte	 				pixel_kind;
	public int					pixel_value;
	public long			pixel_color;
	/**
	 * While zero or more, each Run adds pixelIncVal to pixel_value and counts down, so a count of
	 * 2 gives three additions before it reaches -1 and stops.
	 */
	public byte 				pixelIncCnt;
	public int 					pixelIncVal;

	// each entry: command kind, argument, extra parameter, elapsed ticks
	public int[][]				scriptCmd =
		{
			new int[4],
			new int[4]
		};
	/**
	 * Number of live scriptCmd entries, from 0 to 2; live entries are always packed at the front
	 * of the array.
	 */
	public int					scriptCmdCnt;
	
	/**
	 * Emoticon countdown: Run lowers positive values, and DrawImoticon draws for any nonzero
	 * value, negative ones included.
	 */
	public short				imot_time;
	public byte 				imot_kind;
	public byte					imot_motion;

	
	public GameChar( int chaKind )
	{
		// Kind fields are set before init, so init's draw_state of -1 overrides the 0 written by
		// SetCharacterKind and a new character starts hidden.
		SetCharacterKind( chaKind );
		
		init();

		// Uses the same index ranges as SetCharacterKind to pick the info object.
		if ( chaKind < CharacterManager.BOSS_START_INDEX )
			charInfo = new GameCharInfo_Hero();
		else if ( chaKind < CharacterManager.NPC_START_INDEX )
			charInfo = new GameCharInfo_Boss();
		else
			charInfo = new GameCharInfo_Enemy();

		return;
	}

	/**
	 * Resets the character to hidden, unplaced, with no pixel effect, no emoticon and an empty
	 * command queue.
	 */
	public void init()
	{
		tick = 0;
	
		draw_x = draw_y = 0;
		draw_dir = -1;
		draw_state = -1;
		
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = 0xFF000000;
 		
		pixelIncCnt = -1;
		pixelIncVal = 0;

		imot_time 	= 0;
		imot_kind 	= -1;
		imot_motion	= -1;

		// Releases any held resource, so a reused object does not keep drawing the old one.
		if( charData != null ) Free_StandChara();
		
		scriptCmdCnt = 0;
		
		return;
	}



	/**
	 * Same reset as init; Load_StandChara and command 9 call this, so loading a new resource also
	 * drops the position and queued commands.
	 */
	public void Free()
	{
		tick = 0;
	
		draw_y = draw_x = 0;
		draw_dir = -1;
		draw_state = -1;

		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = 0xFF000000;
		pixelIncCnt = -1;
		pixelIncVal = 0;

		imot_time 	= 0;
		imot_kind 	= -1;
		imot_motion	= -1;
		
		if( charData != null ) Free_StandChara();

		scriptCmdCnt = 0;

		return;
	}

	public boolean Free_StandChara()
	{
		// Returns false when there is nothing to release.
		if( charData == null ) return false;

		cons.SAFE_DELETE_STANDINGCHARA( charData );

		charData = null;
		char_res_id = 0;

		return true;
	}

	public void	SetCharacterKind( int kind )
	{
		// The kind is truncated to a byte before being stored or offset.
		byte c = (byte) kind;
		cha_kind = c;
		
		if ( kind < CharacterManager.BOSS_START_INDEX ) {
			gameCha_kind = 0;
			cha_kind_same = c;
		}
		else if ( kind < CharacterManager.NPC_START_INDEX ){
			gameCha_kind = 1;
			cha_kind_same = (byte) ( c - CharacterManager.BOSS_START_INDEX );
		}
		else {
			gameCha_kind = 2;
			cha_kind_same = (byte) ( c - CharacterManager.NPC_START_INDEX );
		}

		draw_state = 0;
		
		// c and cha_kind hold the same value here, so style and skin are looked up from one kind.
		m_style = (byte) CharacterManager.GetCharacterStyle( c );
		m_skin = (byte) CharacterManager.GetCharacterSkin( cha_kind );
	}

	/**
	 * Returns 0 when the requested resource is already loaded with a wrapList, 1 after a fresh
	 * load, -1 when creation fails.
	 */
	public int Load_StandChara( int resIdx )
	{
		if ( charData != null ) {
			if ( charData.id == resIdx && charData.wrapList != null )
				return 0;
			else {
				// A different resource means a full Free, so a failed load after this leaves
				// charData null.
				Free();
			}
		}

		StandingChara standChara = ClbLoader.CreateStandingCharacter( resIdx );

		if ( standChara == null )
			return -1;

		charData	= standChara;
		char_res_id = (short) resIdx;
		return 1;
	}


	public void	InitSpeechLine()
	{
		// A positive emoticon time is cut off at once, while a negative one moves one step toward
		// 0 per call.
		if( imot_time > 0 ) imot_time = 0;
		else if( imot_time < 0 ) ++imot_time;
		return;
	}

	/**
	 * Called once per frame: advances the tick, steps queued commands, applies the pixel ramp and
	 * counts down the emoticon.
	 */
	public void Run()
	{
		++tick;

		if ( scriptCmdCnt > 0 ) UpdateScriptCommand();

		if ( pixelIncCnt >= 0 ) {
			--pixelIncCnt;
			pixel_value += pixelIncVal;
		}

		if( imot_time > 0 ) --imot_time;
		return;
	}

	public void UpdateStandCharacter()
	{
		// Precondition: charData must be loaded.
		++charData.tick;

		return;
	}

	/**
	 * Scale values are percentages, with 100 as natural size.
	 */
	public void DrawImoticon( int x, int y, int scaleX, int scaleY )
	{
		if ( imot_time == 0 ) return;

		if ( imot_kind < 0 || imot_kind >= CharacterManager.EMOT_MAXNUM ) return;

		byte			tdir  = 0;
		int tmpX;

		// Facing 0 puts the emoticon 70% of scaleX to the left and mirrors it; at scale 100 that
		// is x - 70, facing 2 gives x + 70.
		if ( draw_dir == 0 ) {
			tmpX = x - scaleX * 70 / 100;
			tdir = 1;
		}
		else if ( draw_dir == 2 ) {
			tmpX = x + scaleX * 70 / 100;
		}
		else
			tmpX = x;

		// Raised 360% of scaleY, i.e. 360 pixels at scale 100.
		int tmpY = y - scaleY * 360 / 100;

		// Drawn 30 points smaller than the character, so 70 at scale 100.
		int tmpScaleX = scaleX - 30;
		int tmpScaleY = scaleY - 30;

		// Motion 1 bobs down by 0, 3, 6, 9, 12 over five ticks; motion 2 shrinks by 5 times |3 -
		// tick%6|, i.e. 15, 10, 5, 0, 5, 10.
		switch ( imot_motion ) {
			case 1:
				tmpY += tick % 5 * 3;
				break;
			case 2:
				tmpScaleX -= ( 5 * cons.ABS( 3 - ( tick % 6 ) ) );
				tmpScaleY -= ( 5 * cons.ABS( 3 - ( tick % 6 ) ) );

				break;
		}

		// The emoticon animation object is shared through CharacterManager, so its wrap index is
		// set again on every draw.
		CharacterManager.aniImoticon.curWrapIndex = imot_kind;

		AniContainer.Update( CharacterManager.aniImoticon );
		
		
		KeyAniManager.Paint_OP_Container_Ani(
				CharacterManager.aniImoticon,
				CharacterManager.aniImoticon.tick,
				tmpX,
				tmpY,
				0,
				tmpScaleX, 
				tmpScaleY,
				0,
				tdir,
				pixel_kind,
				pixel_value,
				pixel_color );
	}

	public void Draw()
	{
		// Hidden or unloaded characters draw nothing.
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				draw_x,
				draw_y,
				0,
				100,
				100,
				0,
				0,
				pixel_kind,
				pixel_value,
				pixel_color );

		// Anchored at the painted position plus move and offset, so shakes and moves carry the
		// emoticon along.
		DrawImoticon(
			draw_x + charData.move_x + charData.offset_x,
			draw_y + charData.move_y + charData.offset_y,
			100,
			100 );

		return;
	}

	/**
	 * Paints relative to an origin: x and y are added to draw_x and draw_y.
	 */
	public void Draw_xy( int x, int y )
	{
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				x + draw_x,
				y + draw_y,
				0,
				100,
				100,
				0,
				0,
				pixel_kind,
				pixel_value,
				pixel_color );

		DrawImoticon(
			x + draw_x + charData.move_x + charData.offset_x,
			y + draw_y + charData.move_y + charData.offset_y,
			100,
			100 );

		return;
	}

	/**
	 * The given pixel values apply to the body only; DrawImoticon still uses the pixel_* fields.
	 */
	public void Draw_xy( int x, int y, int pixKind, int pixValue, long pixColor )
	{
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				x + draw_x,
				y + draw_y,
				0,
				100,
				100,
				0,
				0,
				pixKind,
				pixValue,
				pixColor );

		DrawImoticon(
			x + draw_x + charData.move_x + charData.offset_x,
			y + draw_y + charData.move_y + charData.offset_y,
			100,
			100 );

		return;
	}	
	
	
	/**
	 * Ignores draw_x and draw_y and paints at x, y directly.
	 */
	public void Draw_direct( int x, int y )
	{
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				x,
				y,
				0,
				100,
				100,
				0,
				0,
				pixel_kind,
				pixel_value,
				pixel_color );

		DrawImoticon(
			x + charData.move_x + charData.offset_x,
			y + charData.move_y + charData.offset_y,
			100,
			100 );


		return;
	}

	/**
	 * The same scale goes to the body and the emoticon, which derives its own offsets from it.
	 */
	public void Draw_direct_scale( int px, int py, int scaleX, int scaleY )
	{
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				px,
				py,
				0,
				scaleX,
				scaleY,
				0,
				0,
				pixel_kind,
				pixel_value,
				pixel_color );

		DrawImoticon(
			px + charData.move_x + charData.offset_x,
			py + charData.move_y + charData.offset_y,
			scaleX,
			scaleY );
		
		return;
	}	
	
	
	public void Draw_direct( int x, int y, int pixKind, int pixValue, long pixColor )
	{
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				x,
				y,
				0,
				100,
				100,
				0,
				0,
				pixKind,
				pixValue,
				pixColor );

		DrawImoticon(
			x + charData.move_x + charData.offset_x,
			y + charData.move_y + charData.offset_y,
			100,
			100 );
		
		return;
	}

	public void Draw_direct_scale( int px, int py, int scaleX, int scaleY, int pixKind, int pixValue, long pixColor )
	{
		if ( draw_state < 0 )
			return;
		if ( charData == null )
			return;

		StandingChara standChar = charData;

		standChar.Paint_StandCharacter(
				standChar.tick,
				px,
				py,
				0,
				scaleX,
				scaleY,
				0,
				0,
				pixKind,
				pixValue,
				pixColor );

		DrawImoticon(
			px + charData.move_x + charData.offset_x,
			py + charData.move_y + charData.offset_y,
			scaleX,
			scaleY );
		
		return;
	}
	
	/**
	 * Returns 1 while the command still needs calls and 0 when it is done or takes effect in one
	 * call. pcmd[3] holds the main argument.
	 */
	public int CommandApply( byte[] pcmd )
	{
		int command = pcmd[0];
		// pcmd[14] counts how many times this command has been applied
		++pcmd[14];
		// The counter is raised before this switch, so a branch testing pcmd[14] == 0 runs only
		// when the record arrives with it at -1.
		switch ( command ) {
			case 3:
				draw_state = 0;
				// Slide in: the first call places the character; for facing 0 later calls go -160,
				// -70, 20, 110, 200, ending on the fifth.
				if ( pcmd[14] <= 1 ) {
					draw_dir = pcmd[3];
					if ( draw_dir == 0 )
						draw_x = -160;
					else if ( draw_dir == 2 )
						draw_x = Graph.lcd_w - 200 + 360;
					else if ( draw_dir == 1 )
						draw_x = (short) ( Graph.lcd_cw );
				}
				else {
					if ( draw_dir == 0 ) {
						draw_x += 90;
						if ( draw_x > 200 )
							draw_x = 200;
					}
					else if ( draw_dir == 2 ) {
						draw_x -= 90;
						if ( draw_x < Graph.lcd_w - 200 )
							draw_x = (short) ( Graph.lcd_w - 200 );
					}
				}
				if ( pcmd[14] >= 5 ) return 0;

				return 1;

			// Slide out 90 per call, clamped at 200 past either edge; on the fourth call the
			// character is also hidden.
			case 4:
				if ( draw_dir == 0 ) {
					draw_x -= 90;
					if ( draw_x < -200 )
						draw_x = -200;
				}
				else if ( draw_dir == 2 ) {
					draw_x += 90;
					if ( draw_x > Graph.lcd_w + 200 ) {
						draw_x = (short) ( Graph.lcd_w + 200 );
					}
				}
				if ( pcmd[14] >= 4 ) {
					draw_state = -1;
					return 0;
				}
				return 1;

			// Fade in: pixel_value rises 32 per call, and pixel_kind returns to 0 once the counter
			// reaches 8.
			case 5:
				draw_state = 0;

				if ( pcmd[14] == 0 ) {
					draw_dir = pcmd[3];
					if ( draw_dir == 0 )
						draw_x = 200;
					else if ( draw_dir == 2 )
						draw_x = (short) ( Graph.lcd_w - 200 );
					else if ( draw_dir == 1 )
						draw_x = (short) ( Graph.lcd_cw );
							
					pixel_kind	= 1;
					pixel_value	= 0;
					pixel_color	= 0xFF000000;
				}
				pixel_value += 32;
				if ( pcmd[14] >= 8 ) {
					pixel_kind = 0;
					return 0;
				}
				return 1;

			// Fade out from Graph.ALPHA_MAX, 32 per call; at 8 the character is hidden and parked
			// 200 past the edge it faces.
			case 6:
				if ( pcmd[14] == 0 ) {
					pixel_kind	= 1;
					pixel_value	= Graph.ALPHA_MAX;
					pixel_color	= 0xFF000000;
				}
				pixel_value -= 32;
				if ( pcmd[14] >= 8 ) {
					draw_state = -1;
					pixel_kind	= 0;
					pixel_value	= 0;
					pixel_color	= 0xFF000000;

					if ( draw_dir == 0 )
						draw_x = -200;
					else
						draw_x = (short) ( Graph.lcd_w + 200 );
					return 0;
				}

				return 1;

			// Instant show at the facing's resting spot, finishing in one call.
			case 7:
				draw_state = 0;
				draw_dir = pcmd[3];
				if ( draw_dir == 0 )
					draw_x = 200;
				else if ( draw_dir == 2 )
					draw_x = (short) ( Graph.lcd_w - 200 );
				else if ( draw_dir == 1 )
				draw_x = (short) ( Graph.lcd_cw );
				break;

			// Instant hide; facing 1 is parked at -200 like facing 0.
			case 8:
				draw_state = -1;
				if ( draw_dir == 0 )
					draw_x = -200;
				else if ( draw_dir == 2 )
					draw_x = (short) ( Graph.lcd_w + 200 );
				else if ( draw_dir == 1 )
					draw_x = -200;
				
				break;

			case 9:
				Free();
				break;

			case 10:
				return ChangeMotion( pcmd[3], cha_kind, 0 );

			case 11:
				return ChangeFace( pcmd[3] );

			case 12:
				return ChangeCloth( pcmd[3] );

			case 13:
				return ChangeEffect( pcmd[3] );

			case 14:
				if ( charData != null )
					charData.flip = pcmd[3];
				break;

			case 15:
				// Commands 15 to 18 read a signed int or short starting at byte 3 instead of the
				// single byte.
				return ChangeAccesory( ClbUtil.readInt_Sign( pcmd, 3 ) );

			case 16:
				return ChangeLayerBase( ClbUtil.readShort_Sign( pcmd, 3 ) );

			case 17:
				return ChangeLayerBetween( ClbUtil.readShort_Sign( pcmd, 3 ) );

			case 18:
				return ChangeLayerAfterFace( ClbUtil.readShort_Sign( pcmd, 3 ) );

			// Horizontal shake alternating sign by counter parity until the counter reaches
			// pcmd[4], then the offset goes back to 0.
			case 19:
				if ( charData == null )
					return 0;

				if ( pcmd[14] >= pcmd[4] ) {
					charData.offset_x = 0;
					return 0;
				}

				// Amplitude scales with lcd_kind: with pcmd[3] = 10, kind 0 gives 134*10/100 = 13
				// or -13 and kind 2 gives 27 or -27; any other kind gives 20 or -20.
				if ( Applet.lcd_kind == 0 ) {
					charData.offset_x = 134 * ( ( pcmd[14] % 2 == 0 ) ? pcmd[3] : -1 * pcmd[3] ) / 100;
				}
				else if ( Applet.lcd_kind == 2 ) {
					charData.offset_x = 278 * ( ( pcmd[14] % 2 == 0 ) ? pcmd[3] : -1 * pcmd[3] ) / 100;
				}
				else {
					charData.offset_x = 2 * ( ( pcmd[14] % 2 == 0 ) ? pcmd[3] : -1 * pcmd[3] );
				}

				return 1;

			case 20:
				if ( charData == null )
					return 0;

				if ( pcmd[14] >= pcmd[4] ) {
					charData.offset_y = 0;
					return 0;
				}
				if ( Applet.lcd_kind == 0 ) {
					// On lcd_kind 0 the vertical amplitude uses 67, half the horizontal factor, so
					// 10 becomes 6.
					charData.offset_y = 134/2 * ( ( pcmd[14] % 2 == 0 ) ? pcmd[3] : -1 * pcmd[3] ) / 100;
				}
				else if ( Applet.lcd_kind == 2 ) {
					charData.offset_y = 134 * ( ( pcmd[14] % 2 == 0 ) ? pcmd[3] : -1 * pcmd[3] ) / 100;
				}
				else {
					charData.offset_y = 2 * ( ( pcmd[14] % 2 == 0 ) ? pcmd[3] : -1 * pcmd[3] );
				}

				return 1;

			// Moves by pcmd[3], scaled by lcd_kind, on each call while the counter is at most
			// pcmd[4]; move_x accumulates and is not reset afterwards.
			case 21:
				if ( charData == null )
					return 0;
				if ( pcmd[14] <= pcmd[4] ) {
					if ( Applet.lcd_kind == 0 )
						charData.move_x += 67 * pcmd[3] / 100;
					else if ( Applet.lcd_kind == 2 )
						charData.move_x += 134 * pcmd[3] / 100;
					else
						charData.move_x += pcmd[3];
					return 1;
				}
				break;

			case 22:
				if ( charData == null )
					return 0;
				if ( pcmd[14] <= pcmd[4] ) {
					if ( Applet.lcd_kind == 0 )
						charData.move_y += 67 * pcmd[3] / 100;
					else if ( Applet.lcd_kind == 2 )
						charData.move_y += 134 * pcmd[3] / 100;
					else
						charData.move_y += pcmd[3];
					return 1;
				}
				break;

			// Flash whose colour is opaque black ORed with the int at byte 4.
			case 23:
				if ( pcmd[14] == 0 ) {
					pixel_kind = pcmd[3];
					pixel_value = 0;
					pixel_color	= 0xFF000000;
					pixel_color |=
					ClbUtil.readInt_Sign( pcmd, 4 );
				}
				if ( pcmd[14] < 8 ) {
					// Counter 1..7 gives 40, 80, 120, 160, 120, 80, 40; at 8 the effect is
					// cleared.
					pixel_value = ( 4 - cons.ABS( pcmd[14] - 4 ) ) * 40;
					return 1;
				}
				pixel_kind = 0;
				pixel_value = 0;
				pixel_color = 0xFF000000;
				break;

			// A zero count at byte 6 sets pixel_value directly; otherwise Run ramps it by the
			// short at byte 4 for that many steps plus one.
			case 24:
				if ( pcmd[6] == 0 ) {
					pixel_kind = pcmd[3];
					pixel_value = ClbUtil.readShort_Sign( pcmd, 4 );
					pixel_color	= 0xFF000000;
					pixel_color |=
					ClbUtil.readInt_Sign( pcmd, 7 );
				}
				else {
					pixel_kind = pcmd[3];
					pixelIncVal = ClbUtil.readShort_Sign( pcmd, 4 );
					pixelIncCnt = pcmd[6];
					pixel_color	= 0xFF000000;
					pixel_color |=
					ClbUtil.readInt_Sign( pcmd, 7 );
				}
				break;

			// Shows emoticon pcmd[3] for the short at byte 4 in Run calls with motion pcmd[6]; a
			// duration of 0 becomes 300.
			case 25:
				imot_kind	  = pcmd[3];
				imot_time	  = ClbUtil.readShort_Sign( pcmd, 4 );
				imot_motion = pcmd[6];
				if ( imot_time == 0 ) {
					imot_time = 300;
				}
		}

		return 0;
	}

	/**
	 * Each live entry's elapsed count at index 3 is raised before its command runs, so the first
	 * step sees 1.
	 */
	public void UpdateScriptCommand()
	{
		for ( int i = 0; i < scriptCmdCnt; ++i ) {
			scriptCmd[i][3]++;
			switch ( scriptCmd[i][0] ) {
				case 3:
					// Started at -200 by SetScriptCommand, facing 0 goes -110, -20, 70, 160, then
					// 200 on the fifth step.
					if ( draw_dir == 0 ) {
						draw_x += 90;
						if ( draw_x > 200 )
							draw_x = 200;
					}
					else if ( draw_dir == 2 ) {
						draw_x -= 90;
						if ( draw_x < Graph.lcd_w - 200 )
							draw_x = (short) ( Graph.lcd_w - 200 );
					}

					if( scriptCmd[i][3] >= 5 ){
						DeleteScriptCmd(i);
						// DeleteScriptCmd moved the last entry into slot i, so i is stepped back
						// to process that entry in this same pass.
						--i;
					}

					break;

				case 4:
					if ( draw_dir == 0 ) {
						draw_x -= 90;
						if ( draw_x < -200 )
							draw_x = -200;
					}
					else if ( draw_dir == 2 ) {
						draw_x += 90;
						if ( draw_x > Graph.lcd_w + 200 )
							draw_x = (short) ( Graph.lcd_w + 200 );
					}

					if( scriptCmd[i][3] >= 4 ){
						draw_state = -1;
						DeleteScriptCmd(i);
						--i;
					}
					break;

				// Fade in 64 per step; after four steps pixel_value has gained 256 and pixel_kind
				// returns to 0.
				case 5:
					pixel_value += 64;
					if( scriptCmd[i][3] >= 4 ){
						pixel_kind = 0;
						DeleteScriptCmd(i);
						--i;
					}
					break;
				
				// Fades from whatever pixel_value holds, since SetScriptCommand does not set it
				// for this kind.
				case 6:
					pixel_value -= 64;
					
					if( scriptCmd[i][3] >= 4 ){
						draw_state = -1;
						pixel_kind = 0;
						pixel_value = 0;
						pixel_color	= 0xFF000000;

						if ( draw_dir == 0 )
							draw_x = -200;
						else
							draw_x = (short) ( Graph.lcd_w + 200 );
						DeleteScriptCmd(i);
						--i;
					}
					break;
				
				// Unlike CommandApply, the amplitude is used unscaled and the shake runs while
				// elapsed is below argT. Relies on charData being loaded.
				case 19:
					if ( scriptCmd[i][3] < scriptCmd[i][2] ) {
						charData.offset_x = ( scriptCmd[i][3] % 2 == 0 ) ? scriptCmd[i][1] : -1 * scriptCmd[i][1];
					}
					else {
						charData.offset_x = 0;
						DeleteScriptCmd(i);
						--i;
					}
					break;
				
				case 20:
					if ( scriptCmd[i][3] < scriptCmd[i][2] ) {
						charData.offset_y = ( scriptCmd[i][3] % 2 == 0 ) ? scriptCmd[i][1] : -1 * scriptCmd[i][1];
					}
					else {
						charData.offset_y = 0;
						DeleteScriptCmd(i);
						--i;
					}
					break;
				
				// Moves by arg on each step up to and including step argT, so argT = 3 moves three
				// times.
				case 21:
					if ( scriptCmd[i][3] <= scriptCmd[i][2] ) {
						charData.move_x += scriptCmd[i][1];
					}else{
						DeleteScriptCmd(i);
						--i;
					}
					break;
				
				case 22:
					if ( scriptCmd[i][3] <= scriptCmd[i][2] ) {
						charData.move_y += scriptCmd[i][1];
					}else{
						DeleteScriptCmd(i);
						--i;
					}
					break;

				// Steps 1..3 give 80, 160, 80; the fourth clears the effect.
				case 23:
					if( scriptCmd[i][3] < 4 ) pixel_value = ( 2 - cons.ABS( scriptCmd[i][3] - 2 ) ) * 80;
					else {
						pixel_kind = 0;
						pixel_value = 0;
						pixel_color	= 0xFF000000;
						DeleteScriptCmd(i);
						--i;
					}
					break;
			}
		}
		
	}

	/**
	 * Sets the starting state at once and queues the timed kinds; queued kinds return 1 even when
	 * the queue is full or, for 19 to 22, charData is null.
	 */
	public int SetScriptCommand( int kind, int arg, int argT, int color )
	{
		switch ( kind ) {
			// Starts 200 beyond the facing edge, while CommandApply starts at 160.
			case 3:
				draw_state = 0;
				draw_dir = (byte) arg;
				if ( draw_dir == 0 )
					draw_x = -200;
				else if ( draw_dir == 2 )
					draw_x = (short) ( Graph.lcd_w + 200 );
				else if ( draw_dir == 1 )
					draw_x = (short) ( Graph.lcd_cw );
				
				AddScriptCmd( kind, arg, 0 );
				return 1;

			case 4:
				AddScriptCmd( kind, arg, 0 );
				return 1;

			case 5:
				draw_state = 0;
				draw_dir = (byte) arg;
				if ( draw_dir == 0 )
					draw_x = 200;
				else if ( draw_dir == 2 )
					draw_x = (short) ( Graph.lcd_w - 200 );
				else if ( draw_dir == 1 )
					draw_x = (short) ( Graph.lcd_cw );
							
				pixel_kind	= 1;
				pixel_value	= 0;
				pixel_color	= 0xFF000000;
				
				AddScriptCmd( kind, arg, 0 );
				return 1;
			
			case 6:
				AddScriptCmd( kind, arg, 0 );
				return 1;
			
			case 7:
				draw_state = 0;
				draw_dir = (byte) arg;
				if ( draw_dir == 0 )
					draw_x = 200;
				else if ( draw_dir == 2 )
					draw_x = (short) ( Graph.lcd_w - 200 );
				else if ( draw_dir == 1 )
					draw_x = (short) ( Graph.lcd_cw );
				break;
			
			case 8:
				draw_state = -1;
				if ( draw_dir == 0 )
					draw_x = -200;
				else if ( draw_dir == 2 )
					draw_x = (short) ( Graph.lcd_w + 200 );
				else if ( draw_dir == 1 )
					draw_x = -200;
				break;
			
			case 19:
			case 20:
			case 21:
			case 22:
				if ( charData != null )
					AddScriptCmd( kind, arg, argT );
				return 1;
			
			// argT is the flash colour here, ORed into opaque black.
			case 23:
				pixel_kind = (byte) arg;
				pixel_value = 0;
				pixel_color = 0xFF000000 | argT;
				AddScriptCmd( kind, arg, argT );
				return 1;
		
			case 9:
				Free();
				break;
			
			case 10:
				return ChangeMotion( arg, cha_kind, 0 );

			case 11:
				return ChangeFace( arg );

			case 12:
				return ChangeCloth( arg );

			case 13:
				return ChangeEffect( arg );

			case 14:
				if ( charData == null )
					break;
				ChangeFlip( arg );
				break;

			case 15:
				return ChangeAccesory( arg );

			case 16:
				return ChangeLayerBase( arg );

			case 17:
				return ChangeLayerBetween( arg );

			case 18:
				return ChangeLayerAfterFace( arg );

			// Sets a constant pixel effect with no ramp, using the colour parameter.
			case 24:
				pixel_kind = (byte) arg;
				this.pixel_value = argT;
				pixel_color = 0xFF000000 | color;
				break;
				
		}

		return 0;
	}

	public void AddScriptCmd( int kind, int arg, int argT )
	{
		// Only two entries fit; further commands are dropped without notice.
		if ( scriptCmdCnt >= 2 ) return;
		
		scriptCmd[ scriptCmdCnt ][0] = kind;
		scriptCmd[ scriptCmdCnt ][1] = arg;
		scriptCmd[ scriptCmdCnt ][2] = argT;
		scriptCmd[ scriptCmdCnt ][3] = 0;
		++scriptCmdCnt;
		
		return;
	}

	public void DeleteScriptCmd( int cmdIdx )
	{
		// Swap-removal: entry order is not preserved, and an index at or past the count is
		// ignored.
		if ( cmdIdx == scriptCmdCnt-1 ) --scriptCmdCnt;
		else if ( cmdIdx < scriptCmdCnt-1 ) {
			// move the last entry into the freed slot
			scriptCmd[cmdIdx][0] = scriptCmd[scriptCmdCnt-1][0];
			scriptCmd[cmdIdx][1] = scriptCmd[scriptCmdCnt-1][1];
			scriptCmd[cmdIdx][2] = scriptCmd[scriptCmdCnt-1][2];
			scriptCmd[cmdIdx][3] = scriptCmd[scriptCmdCnt-1][3];
			--scriptCmdCnt;
		}
		
		return;
	}


	/**
	 * Always returns 0. The resource may be replaced first, which via Load_StandChara's Free also
	 * resets position and state.
	 */
	public int ChangeMotion( int motIdx, int chaKind, int chaPage )
	{
		int newIdx = CharacterManager.CheckMotionChangeResource( motIdx, chaKind, chaPage );

		// A negative result keeps the current resource; otherwise 20000 is added before loading.
		if ( newIdx >= 0 ) {
			newIdx += 20000;
			Load_StandChara( newIdx );
		}

		if( charData == null ) return 0;

		// The motion index is converted by CharacterManager before being stored as a byte.
		motIdx = CharacterManager.Motion_WorldToLocal( motIdx );
		charData.curMotion = (byte) motIdx;


		return 0;
	}

	/**
	 * These setters all store a truncated value on the loaded resource and return 0, doing nothing
	 * when none is loaded.
	 */
	public int ChangeFace( int faceNumber )
	{
		if( charData == null ) return 0;

		charData.curFace = (byte) faceNumber;

		return 0;
	}

	public int ChangeCloth( int clothNumber )
	{
		if( charData == null ) return 0;

		charData.curCloth = (byte) clothNumber;

		return 0;
	}

	public int ChangeAccesory( int accesoryNumber )
	{
		if( charData == null ) return 0;

		charData.curAccesory = (byte) accesoryNumber;
		
		return 0;
	}
	
	public int ChangeEffect( int effectNumber )
	{
		if( charData == null ) return 0;

		charData.curEffect = (byte) effectNumber;

		return 0;
	}

	public int ChangeLayerBase( int layerNumber )
	{
		if( charData == null ) return 0;

		charData.curBase = (short) layerNumber;

		return 0;
	}

	public int ChangeLayerBetween( int layerNumber )
	{
		if( charData == null ) return 0;

		charData.curBetween = (short) layerNumber;

		return 0;
	}

	public int ChangeLayerAfterFace( int layerNumber )
	{
		if( charData == null ) return 0;

		charData.curAfterFace = (short) layerNumber;

		return 0;
	}

	public int ChangeFlip( int dir )
	{
		if( charData == null ) return 0;

		charData.flip = (byte) dir;

		return 0;
	}
}
