/*
 * Holds one reward as kind, param and value, and grants it to the player. Apply first validates
 * the triple with CheckAvailable, then updates the relevant store, optionally saves and optionally
 * posts a notice built from ToString. The static ToString and CheckAvailable also work on raw
 * triples without an instance.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;

public class M_Compensation 
{
	/**
	 * Reward kinds, stored in kind. LotteryCard also uses the first four as its set_kinds values.
	 */
	public final static int COMPENSATION_MONEY = 0;
	public final static int COMPENSATION_SKILL	   = 1;
	public final static int COMPENSATION_LOTTERY	   = 2;
	public final static int COMPENSATION_INVITE	   = 3;
	public final static int COMPENSATION_STAGE_SKILL   = 4;
	public final static int COMPENSATION_ITEM_PACK   = 5;
	public final static int COMPENSATION_ITEM_RAND   = 6;
	public final static int COMPENSATION_MAXNUMBER = 7;
	public int value;
	public byte kind;
	public byte param;
	/**
	 * kind and param are narrowed to byte, while the count is stored in value.
	 */
	public void Set(int _kind, int _param, int _count)
	{
		kind = (byte)_kind;
		param = (byte)_param;
		value = _count;
		
	}
	public void Apply()
	{
		Apply(true,true);
	}
	public void Apply( boolean _notice )
	{
		Apply( _notice,true );
	}

	/**
	 * Does nothing, not even the notice, when CheckAvailable rejects the triple. _save controls
	 * whether the affected save file is written, and _notice controls the announcement.
	 */
	public void Apply( boolean _notice, boolean _save )
	{
		if( !M_Compensation.CheckAvailable( kind, param, value ) )
		{
			return ;
		}		
		if(kind==COMPENSATION_MONEY)
		{
			CharacterManager.character[0].charInfo.AddMoney(value);
			if( _save==true )
			{
				Applet.SaveFile(2,0,0);
			}
		}
		else if (kind==COMPENSATION_SKILL)
		{
			Applet.skillBox.AddSkillItem(param ,value);
			if( _save==true )
			{
				Applet.SaveFile(3,0,0);
			}
		}
		else if (kind==COMPENSATION_LOTTERY)
		{
			Applet.skillBox.AddCollectContents(SkillBox.COLLECT_KIND_LOTTERY, value);						
			if( _save==true )
			{
				Applet.SaveFile(3,0,0);
			}	
		}
		else if (kind==COMPENSATION_INVITE)
		{
			// Each invite gets its own random level argument between level/4+1 and level/2+2.
			for(int i = 0;i < value;i++ )
			{
				Applet.inviteData.AddFreeInviteData(ClbUtil.Rand_2(CharacterManager.character[0].charInfo.m_Level/4+1, CharacterManager.character[0].charInfo.m_Level/2+2));
			}				
			if( _save==true )
			{
				Applet.SaveFile(7,0,0);
			}	
		}
		else if (kind==COMPENSATION_STAGE_SKILL)
		{
			Applet.skillBox.AddStageItem(param ,value);
			if( _save==true )
			{
				Applet.SaveFile(3,0,0);
			}
		}
		else if (kind==COMPENSATION_ITEM_PACK)
		{
			// Packs grant value items of each skill in a range: param 0 covers skills 0-3, param 1
			// covers 4 up to SKILL_KIND_MAXNUM-1 and param 2 covers all skills. Other params grant
			// nothing.
			switch( param )
			{
				case 0:
				{
					for( int i=0;i< 4;i++)
					{
						Applet.skillBox.AddSkillItem( i ,value);						
					}
					if( _save==true )
					{
						Applet.SaveFile(3,0,0);
					}
				}
				break;
				case 1:
				{
					for( int i=4;i< SkillBox.SKILL_KIND_MAXNUM;i++)
					{
						Applet.skillBox.AddSkillItem( i ,value);
					}
					if( _save==true )
					{
						Applet.SaveFile(3,0,0);
					}					
				}
				break;
				case 2:
				{
					for( int i=0;i< SkillBox.SKILL_KIND_MAXNUM;i++)
					{
						Applet.skillBox.AddSkillItem( i ,value);
					}
					if( _save==true )
					{
						Applet.SaveFile(3,0,0);
					}					
				}
				break;
			}			
		}
		else if (kind==COMPENSATION_ITEM_RAND)
		{
			for(int i = 0;i < value;i++ )
			{
				// Each of the value items goes to an independently chosen random skill, so one
				// skill can repeat.
				Applet.skillBox.AddSkillItem(ClbUtil.Rand(SkillBox.SKILL_KIND_MAXNUM),1);				
			}
			if( _save==true )
			{
				Applet.SaveFile(3,0,0);
			}	
		}
		
		// ToString(1) appends the acquisition suffix to the reward text.
		if(_notice == true)
		{
			Applet.AddNoticeString(ToString(1), 2);			
		}
	}
	public String ToString (int _cur )
	{
		return M_Compensation.ToString (kind, param, value, _cur );
	}
	/**
	 * Builds a display string for a reward triple, with a fallback text for unknown kinds. _cur ==
	 * 1 adds the acquisition suffix.
	 */
	public static String ToString(int _kind, int _param, int _value, int _cur )
	{
		
		String str= "";
		if( _kind==COMPENSATION_MONEY )
		{
			str = _value + "머니";
		}
		else if (_kind==COMPENSATION_SKILL)
		{
			str = SkillBox.SKILL_NAME_STR[_param] + "스킬 " +_value + "개";
		}
		else if (_kind==COMPENSATION_LOTTERY)
		{
			str = SkillBox.COLLECT_NAME_STR[0] + " " +_value + "개";
		}
		else if (_kind==COMPENSATION_INVITE)
		{
			str = "무료초대장 " +_value + "개";
		}
		else if (_kind==COMPENSATION_STAGE_SKILL)
		{
			str = SkillBox.STAGE_SKILL_NAME_STR[_param] + "스킬 " +_value + "개";
		}
		else if (_kind==COMPENSATION_ITEM_PACK)
		{
			str = "";
			switch( _param )
			{
				case 0:
				{
					for( int i=0;i< 4;i++)
					{
						str+=SkillBox.SKILL_NAME_STR[i];
						if( i < 3 )
						{
							str+=", ";
						}
					}
					// The total uses a fixed multiplier per pack. For example, param 0 with value
					// 2 lists four names and states a total of 8.
					str+= " " + _value + "개씩 " + "총 " +( _value*4)+ "개";									
				}
				break;
				case 1:
				{
					for( int i=4;i< SkillBox.SKILL_KIND_MAXNUM;i++)
					{
						str+=SkillBox.SKILL_NAME_STR[i];
						if( i < 8 )
						{
							str+=", ";
						}
					}
					str+= " " + _value + "개씩 " + "총 " +( _value*5)+ "개";			
				}
				break;
				case 2:
				{
					for( int i=0;i< SkillBox.SKILL_KIND_MAXNUM;i++)
					{
						str+=SkillBox.SKILL_NAME_STR[i];
						if( i < 8 )
						{
							str+=", ";
						}
					}
					str+= " " + _value + "개씩 " + "총 " +( _value*9)+ "개";			
				}
				break;
			}
			
		}
		else if (_kind==COMPENSATION_ITEM_RAND)
		{
			str = " 스킬아이템 랜덤하게 " +_value + "개";
		}
		else
		{
			str = "없음";
		}
		
		if( _cur == 1 )
		{
			str +=" 획득";
		}
		return str;
	}
	public void Draw(int x, int y, int w, int align, int color)
	{
		String  tempStr = ToString(0);
		Graph.SetColor(color);
		
		ClbTextData.DrawString_Simple(tempStr, x, y, w, align);
	}
	
	/**
	 * Limits per kind: money 1..100000000; skill and stage skill need param within their SkillBox
	 * count and value 1..30; lottery and invite value 1..5; item pack param 0..2 with value 1..10;
	 * random items value 1..100.
	 */
	public static boolean CheckAvailable ( int _kind, int _param, int _value )
	{
		if(_kind==COMPENSATION_MONEY)
		{
			if( _value <= 0 || _value > 100000000 )
			{
				return false;
			}
		}
		else if (_kind==COMPENSATION_SKILL)
		{
			if( _param < 0 || _param >= SkillBox.SKILL_KIND_MAXNUM || _value> 30 || _value < 1 )
			{
				return false;
			}
		}
		else if (_kind==COMPENSATION_LOTTERY)
		{
			if( _value > 5 || _value < 1 )
			{
				return false;
			}			
		}
		else if (_kind==COMPENSATION_INVITE)
		{
			if(  _value > 5 || _value < 1 )
			{
				return false;
			}			
		}
		else if (_kind==COMPENSATION_STAGE_SKILL)
		{
			if( _param < 0 || _param >= SkillBox.STAGE_SKILL_kIND_MAXNUM || _value> 30 || _value < 1 )
			{
				return false;
			}
		}
		else if (_kind==COMPENSATION_ITEM_PACK)
		{
			if( _param < 0 || _param > 2 || _value> 10 || _value < 1 )
			{
				return false;
			}
		}
		else if (_kind==COMPENSATION_ITEM_RAND)
		{
			if( _value> 100 || _value < 1 )
			{
				return false;
			}
		}
		// Kinds outside the known set pass here, so Apply still posts a notice for them while
		// granting nothing.
		return true;
	}
}
