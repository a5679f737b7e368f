/*
 * Prepares and runs one scripted scene. `Set` picks a scene event id from the kind and parameters,
 * frees character data, loads the event through `SceneEventManage`, and lays out touch buttons for
 * the current play mode. After that, `Run` advances the scene each frame and `Draw` paints it,
 * while `KeyProcess` forwards input. `Run` calls `Free` and returns 1 once the scene manager
 * reports the end, so `Set` must come first.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;

public class GameScript
{
	/**
	 * Scene kinds share values with the pattern constants below. Kinds 3 and 5 load event 1400,
	 * and kinds 2, 4 and 6 load event 1401.
	 */
	public static final int STORYMODE_SCRIPT = 0;
	public static final int STORYMODE_STEP_1 = 1;
	public static final int STORYMODE_STEP_END = 2;
	public static final int STORYMODE_STEP_CHAMPSHIP_RESULT = 3;
	public static final int SCENE_VIEW_SCRIPT = 9;
	
	public static final int STORY_PATTERN_GOLD_1 = 1;
	public static final int STORY_PATTERN_GOLD_2 = 2;
	public static final int STORY_PATTERN_NO_MEDAL_1 = 3;
	public static final int STORY_PATTERN_NO_MEDAL_2 = 4;
	public static final int STORY_PATTERN_SILVER_1 = 5;
	public static final int STORY_PATTERN_SILVER_2 = 6;
	
	public static final int STORYMODE_STEP_NONE = 0;
	public static final int STORYMODE_GAME_EXPLAIN = 11;
	
	
	public static final int STORYMODE_EX_SCRIPT = 8;

	public int scene_clip_x, scene_clip_y, scene_clip_width, scene_clip_height;

	public int script_kind;
	public int script_param;
	public int script_param2;
	public int script_param3;
	public int script_store;
	
	public String speechStr;
	public int scriptMode;
	public int tick;
	public int scene_id;
	
	public int char_kind;
	public int char_dir;
	public int char_motion;

	public int scene_kind;
	public int char_draw_kind;
	
	public String str_data;
	
	public int line_start;
	public int line_end;
	
	public void init()
	{
		scriptMode = STORYMODE_SCRIPT;
	}
	
	/**
	 * Clears the tick and clip area, then picks `event_id`, which starts as 1800. Story ids are a
	 * table start plus (param*2 + param2 - 1). For example, param 3 and param2 2 give offset 7. A
	 * story script with param2 1 and nonzero param3 keeps 1800, and any other param2 gives 0.
	 */
	public boolean Set(int kind, int param, int param2, int param3)
	{		
		this.line_start = -1;
		this.line_end = -1;
		
		script_kind = kind;
		script_param = param;
		script_param2 = param2;
		script_param3 = param3;
		
		tick = 0;
		scriptMode = STORYMODE_STEP_1;
		char_draw_kind = 0;
		
		scene_clip_x = 0;
		scene_clip_y = 0;
		scene_clip_width = Graph.lcd_w;
		scene_clip_height = Graph.lcd_h;
		
		int event_id = 1800;
		switch(script_kind)
		{
		case STORYMODE_SCRIPT:
			if(script_param2 == 1)
			{
				if (script_param3 == 0 )
					event_id = (CharacterManager.sceneModeFileStart[Applet.playMode] + ((script_param * 2 + script_param2) - 1));
			}
			else if(script_param2 == 2)
			{
				event_id = (CharacterManager.sceneModeFileStart[Applet.playMode] + ((script_param * 2 + script_param2) - 1));
			}
			else
			{
				event_id = 0;
			}
			break;
		
		case STORYMODE_STEP_1:
			event_id = (CharacterManager.sceneModeFileStart[Applet.playMode] + ((script_param * 2 + script_param2) - 1));
			break;
		
		case STORYMODE_EX_SCRIPT:
			
			if(script_param2 == 1)
			{
				if (script_param3 == 0 )
				{
					event_id = (CharacterManager.sceneModeExFileStart[Applet.playExMode] + ((script_param * 2 + script_param2) - 1));
				}						
			}
			else if(script_param2 == 2)
			{
				event_id = (CharacterManager.sceneModeExFileStart[Applet.playExMode] + ((script_param * 2 + script_param2) - 1));
			}
			else
			{
				event_id = 0;
			}
			break;
			
		case SCENE_VIEW_SCRIPT:
			// In play mode 3, the extra table is indexed by `playExMode`. Otherwise `script_param`
			// picks the table, and param2 and param3 form the offset.
			event_id = ((Applet.playMode == 3 ? CharacterManager.sceneModeExFileStart[Applet.playExMode]
					: CharacterManager.sceneModeFileStart[script_param]) + ((script_param2 * 2 + script_param3) - 1));
			break;
			
		case STORYMODE_GAME_EXPLAIN:
			event_id = 1801;
			break;
			
		case STORYMODE_STEP_CHAMPSHIP_RESULT:
		case STORY_PATTERN_SILVER_1:

			int sex = CharacterManager.GetSportsSexByCharId(CharacterManager.pChar_hero.cha_kind);
			// Twelve slots per sex plus a random step of 4. For example, sex 1 with a random value
			// of 2 gives 20.
			script_store = sex * 12 + ClbUtil.Rand(3) * 4;
	
			event_id = 1400;
			break;
		
		case STORYMODE_STEP_END:
		case STORY_PATTERN_NO_MEDAL_2:
		case STORY_PATTERN_SILVER_2:
		
			event_id = 1401;
			break;
			
		default:
			event_id = 0;
			break;
		}
		
		scene_id = event_id;
		
		scene_kind = 0;
		
		CharacterManager.FreeDataAllCharacter();

		// The object at index `eventCnt` is cast to `SceneSpeech`, so a successful load must put a
		// speech object there.
		if(SceneEventManage.AddLoad(0, event_id)>0)
		{
			((SceneSpeech)SceneEventManage.event_obj[SceneEventManage.eventCnt]).SetLineRange(this.line_start, this.line_end);
			((SceneSpeech)SceneEventManage.event_obj[SceneEventManage.eventCnt]).SetLine(this.line_start < 0 ? 0 : this.line_start);
		}


		// Button 16 covers the whole screen. A story script with param2 1, outside play mode 0,
		// adds button 10, and `button_count` tells TouchScreen how many slots are live.
		if( Applet.playMode == 0)
		{				
			TouchScreen.mButton[0].SetButton(11, Graph.lcd_cw, 30, 150, 60, 1, 1, 0, 0);				
			TouchScreen.mButton[1].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			
			TouchScreen.button_count = 2;
		}
		else
		{
			if(script_kind == STORYMODE_SCRIPT &&
					script_param2 == 1)
			{
				TouchScreen.mButton[0].SetButton(10, Graph.lcd_cw, 100, 150, 60, 1, 1, 0, 0);
				TouchScreen.mButton[1].SetButton(11, Graph.lcd_cw, 30, 150, 60, 1, 1, 0, 0);				
				TouchScreen.mButton[2].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
				
				TouchScreen.button_count = 3;
			}
			else
			{
				TouchScreen.mButton[0].SetButton(11, Graph.lcd_cw, 30, 150, 60, 1, 1, 0, 0);
				TouchScreen.mButton[1].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
				
				TouchScreen.button_count = 2;
			}
		}
		return true;
	}
	
	public boolean Free()
	{
		// Stops sound channel 2 and returns the mode to its idle value.
		Sound.stop(2);
		
		scriptMode = STORYMODE_SCRIPT;
		str_data = "";
		
		return true;
	}
	
	/**
	 * Ignores input for the first 5 ticks after `Set`, and ignores key 0.
	 */
	public boolean KeyProcess(int key)
	{		
		if(tick < 5)
			return false;
		
		if(key == 0)
			return false;
		
		SceneEventManage.KeyControl(key);
		
		return true;
	}
	
	public int Run()
	{		
		tick++;

		// A negative result from the scene manager ends the scene, so resources are released
		// before 1 is returned.
		if(SceneEventManage.Update()<0)
		{
			Free();
			return 1;
		}
		return 0;
	}
	
	public void Draw()
	{
		SceneEventManage.Paint();
	}
}
