/*
 * Keeps a fixed-capacity list of pending gifts, shows it as a scrollable touch list, and grants a
 * gift when its row is tapped twice. Gifts enter through AddGiftData after CheckValidGift passes.
 * They are persisted through ClbRms in count-then-records order and turned into display strings in
 * Start. A second tap on the selected row runs ApplyGift, which checks the gift again and calls
 * CashItemApply to change game state; the row is then removed, the box saved and the strings
 * rebuilt. Update and InputKey share tick and runState: input is ignored for the first 5 ticks,
 * and the close key sets runState 2, which makes Update return 1.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.myImage;

public class GiftBox 
{
	public static final byte GIFT_CAT_KIND_SKILL		= 0;
	public static final byte GIFT_CAT_KIND_STAGE		= 1;
	public static final byte GIFT_CAT_KIND_CASH			= 2;
	public static final byte GIFT_CAT_KIND_BOSS			= 3;	// 스포츠스타 코드 처리
	public static final byte GIFT_CAT_KIND_ETC			= 4;	// 잡템	
	public static final byte GIFT_CAT_KIND_MONEY		= 5;
	public static final byte GIFT_CAT_KIND_SPORTS_BET	= 6;
	public static final byte GIFT_CAT_KIND_MEDAL		= 7;
	
	/**
	 * Count of kinds; GIFT_CAT_KIND_STR is indexed by kind, so its eight entries line up with kind
	 * values 0 to 7.
	 */
	public static final byte GIFT_CAT_KIND_MAXNUM  		= 8;

	
	public static String[] GIFT_CAT_KIND_STR = {
		"스킬아이템",
		"판아이템",
		"영구아이템",
		"스포츠스타",
		"기타",		//4
		"게임머니",
		"스포츠베팅",
		"메달"//7
	};
	
	/**
	 * Capacity of giftData; AddGiftData refuses to grow past it, and the value fits the byte
	 * counter.
	 */
	public static final byte GIFT_LIST_MAXNUM = 100;
	/**
	 * Number of filled slots at the front of giftData; slots at or past this count are null or
	 * hold stale entries.
	 */
	public byte giftListCnt;

	public int runState;
	public int tick;

	/**
	 * Row height in pixels, used both for hit-testing in TouchClick and for stepping rows in
	 * Paint.
	 */
	public int list_contents_height;
	public int list_start_y;
	public int curSelect;
	public String[] giftStr;
	public GiftData[]   giftData;
	public GiftBox() 
	{
		// Slots start empty; entries are created by AddGiftData or LoadData.
		giftData = new GiftData[GIFT_LIST_MAXNUM]; 
	}

		
	/**
	 * curSelect -1 means no row is selected, so the first tap after Start only selects.
	 */
	public void init() 
	{
		tick = 0;
		runState = 1;
		curSelect = -1;
	}

	/**
	 * Empties the list and drops all GiftData objects, so the next LoadData creates fresh ones.
	 */
	public void initialize() 
	{
		giftListCnt = 0;
		for(int i=0;i<GIFT_LIST_MAXNUM;i++) giftData[i] = null;
	}

	public void Start()
	{
		this.init();
		
		int visibleCnt = 4;
		// Lets the list scroll up until the last four rows are visible: with 10 gifts, start is 6
		// and the drag limit is -516 (86 * 6).
		int start = giftListCnt - visibleCnt;
		if(start < 0)   start = 0;

		list_contents_height = 86;
		list_start_y = Graph.lcd_ch - 120;
		TouchScreen.mTouchArea[0].minmax_height.x = -(list_contents_height * start);
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
		//텍스트생성
		giftStr = null;
		// giftStr must match giftListCnt because Paint indexes it for every counted gift.
		giftStr = new String[giftListCnt];
		
		for(int i=0;i<giftListCnt;i++)
		{
			giftStr[i] = giftData[i].ToString();
		}
	
		// The title image is loaded once and kept until Free releases it.
		if(imgTitle == null) imgTitle =	ClbLoader.CreateImage(416, 0,0);
	}	
	
	public void Free()
	{
		giftStr = null;		
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;
	}
	
	public boolean SaveData() 
	{
		// Layout is one count byte, then per gift a kind byte, an index byte, a cnt int and a
		// param int; LoadData reads in the same order.
		ClbRms.writeByte(giftListCnt);
		
		for(int i=0;i<giftListCnt;i++)
		{
			giftData[i].SaveData();
		}
		return true;
	}
	
	public boolean LoadData() 
	{
		giftListCnt = (byte)ClbRms.readByte();

		for(int i=0;i<giftListCnt;i++)
		{
			// Existing GiftData objects are reused and overwritten; only empty slots get new ones.
			if(giftData[i] == null)
				giftData[i] = new GiftData();
						
			giftData[i].LoadData();
		}

		return true;
	}
	
	public boolean TouchClick(int x, int y) 
	{
		// Rows are centred on list_start_y, so the first row's top is half a row above it, shifted
		// by the drag. Example: list_start_y 400 and drag -86 give 271, and a tap at y 300 gives
		// (300 - 271) / 86 = row 0.
		int offset_y = list_start_y - (list_contents_height>>1) + TouchScreen.mTouchArea[0].curDrag.y;
		int select = (y - offset_y) / list_contents_height;
		
		if(select >= 0 && select < giftListCnt)
		{
			// The first tap on a row only selects it; a second tap on the same row claims it.
			if(curSelect != select)
			{
				curSelect = select;
				Sound.SetEf(1, 0);
			}
			else{
				//선물받기
				ApplyGift(curSelect);
				// Apply must run before the delete because ApplyGift reads the entry by its
				// current index.
				DeleteGiftData(curSelect);
				// Saves the gift box so the claimed gift does not come back on the next load.
				Applet.SaveFile(9, 0, 0);
				//리스트 및 인트로 스크린 셋팅
				giftStr = null;
				giftStr = new String[giftListCnt];			
				for(int i=0;i<giftListCnt;i++)
				{
					giftStr[i] = giftData[i].ToString();
				}							
				Applet.postScreenChange(41, 1, 0, 35);
				Sound.SetEf(0, 0);
			}
		}
		
		return true;
	}	
	
	//----------------------------------
	//  InputKey  
	//----------------------------------
	public void InputKey( int key ) 
	{
		if( key == 0 ) return;
	
		// 두번 누르기 방지		
		if( tick < 5 ) 	return;  
				
		if(Applet.KeyPressCheck(17))
		{
			runState = 2;
			Sound.SetEf(2, 0);
		}
		
		Applet.KeyPressReset();
	}

	//---------------------------------------
	// Update 
	//---------------------------------------
	public int Update() 
	{
		tick++;

		// A closed box reports 1 every frame until the caller acts on it.
		if( runState == 2 ) return 1;
	
		if( runState == 1 )
		{
			// State 1 is a short opening phase that ends after five ticks.
			if( tick > 5 ) runState = 0;
		}

		return 0;	
	}
	
	
	myImage imgTitle;
	myImage imgListBar;
	myImage imgBoard;
	//----------------------------------
	//  Paint  
	//----------------------------------
	public void Paint() 
	{
		int window_x	= Graph.lcd_cw;
		int window_y	= Graph.lcd_ch;
		int height		= 450;
	
		Graph.SetColor( 0xFF38332D );
		Graph.FillRect( window_x, window_y, 630, height, 1, 1 );

		// Clips the rows to a band from 183 pixels above the centre to 224 below it.
		Graph.SetClip(0,window_y - 183, Graph.lcd_w, 183 + 224);		

		if(giftStr != null)
		{
			// Same base as list_start_y in Start, moved by the current drag.
			int item_y = (window_y - 120) + TouchScreen.mTouchArea[0].touchDragMove.y;

			for( int i = 0; i < giftListCnt; i++ )
			{	
				//dlg 리스트 상자
				Applet.DrawLargyListBar( window_x, item_y, 640, 86, 1, 1, i == curSelect ? 1 : 0, Applet.imgListLargyBar, null);
				Applet.tempString = (i+1) + ". " + giftStr[i];
				Applet.DrawShadowString(window_x, item_y, 1, 1, -1L, 0L, Applet.tempString);
				item_y += list_contents_height;
			}
		}
	
		Graph.ResetClip();
		
		TouchScreen.mTouchArea[0].DrawScrollBar(0,0,1,true,true);

		Applet.DrawTitleWindow(window_x, window_y, 640, 460, 1, 1, 0, -1, -1, imgTitle, null);

		// The gift count is drawn only when the list is not empty.
		if( giftListCnt > 0 ){
			Graph.DrawNum(Applet.imgNumber_Mission, window_x + 80, window_y-188, 0, giftListCnt, 0, 1, 0, true);
		}
	}
	
	/**
	 * Non-static inner class, so instances are created from inside GiftBox, as AddGiftData does.
	 */
	public class GiftData
	{
		public byte kind;
		public byte index;
		public int  cnt;
		public int  param;
		
		public void Set(int _kind, int _index, int _cnt, int _param)
		{
			// kind and index are narrowed to byte, matching the single bytes SaveData writes.
			kind = (byte)_kind;
			index = (byte)_index;
			cnt = _cnt;
			param = _param;
		}
		
		public boolean SaveData() 
		{
			ClbRms.writeByte(kind);
			ClbRms.writeByte(index);
			ClbRms.writeInt(cnt);
			ClbRms.writeInt(param);
			return true;
		}
		
		public boolean LoadData() 
		{
			kind = (byte)ClbRms.readByte();
			index = (byte)ClbRms.readByte();
			cnt = ClbRms.readInt();
			param = ClbRms.readInt();
			return true;
		}
		
		/**
		 * DeleteGiftData uses this to shift entries by value, so each slot keeps its own object.
		 */
		public void Copy(GiftData data)
		{
			kind = data.kind;
			index = data.index;
			cnt = data.cnt;
			param = data.param;
		}

		public String ToString()
		{
			String infoString = "";

			switch(kind)
			{
			case GIFT_CAT_KIND_SKILL:
				{
					infoString = String.format("%s %d 개", SkillBox.SKILL_NAME_STR[index] ,cnt);
				}
				break;
				case GIFT_CAT_KIND_STAGE:
				{
					infoString = String.format("%s %d 개", SkillBox.STAGE_SKILL_NAME_STR[index] ,cnt);
				}
				break;	
			case GIFT_CAT_KIND_CASH:
				infoString = String.format("%s 획득", SkillBox.ITEM_CASH_NAME_STR[index]);
				break;
			case GIFT_CAT_KIND_BOSS:
				{
				infoString = String.format("%s 스포츠스타", CharacterManager.chara_name[CharacterManager.boss_order[index] + 1]);
				}
				break;
			case GIFT_CAT_KIND_ETC:
				{
						// ETC index 0 shows a name and count, index 1 a fixed upgrade label; any
						// other index leaves the detail empty.
						if(index == 0 )
							infoString = String.format("%s %d 개", SkillBox.ITEM_ETC_NAME_STR[index],cnt);
					else if(index ==1 )
						infoString = String.format("슬롯 배팅 업그레이드");
				}
				break;	
			case GIFT_CAT_KIND_MONEY:
				{
					// cnt counts units of 100,000,000; the long literal keeps the product from
					// overflowing int, so cnt 30 gives 3,000,000,000.
					infoString = String.format("%s", Applet.ConvertMoneyString(cnt * 100000000L) );
				}
				break;
			case GIFT_CAT_KIND_SPORTS_BET:
				infoString = String.format("스포츠배팅 오픈");
				break;	
			case GIFT_CAT_KIND_MEDAL:
				{
					infoString = String.format("%s %d", CharacterManager.MEDAL_KIND_NAME[index] ,cnt);
				}
				break;	
			}



			// Joins the category name and detail with the same $w and $y markers used in
			// ApplyGift's closing message.
			return "$w" + GIFT_CAT_KIND_STR[kind] + " $y" + infoString; 
		}
		
	}

	public static final byte GIFT_SEND_ITEM_MAXNUM = 100; 

	public boolean DeleteGiftData(int index)
	{
		if(index >= 0 && index < giftListCnt)
		{
			// Example: with 5 gifts and index 1, the count becomes 4 and slots 1 to 3 copy from 2
			// to 4; slot 4 keeps its old data outside the count.
			giftListCnt--;
			for(int i=index;i<giftListCnt;i++)
			{
				giftData[i].Copy( giftData[i+1] );
			}

			return true;
		}
		
		return false;
	}
	
	public boolean AddGiftData(int kind, int index, int cnt, int param)
	{
		// Only gifts that pass the kind, index and count limits are queued.
		if(CheckValidGift(kind, index, cnt) == false) return false;
		
		GiftData data = new GiftData();
		
		data.Set(kind, index, cnt, param);
		
		return AddGiftData(data);
	}
	
	public boolean AddGiftData(GiftData data)
	{
		// A full list rejects the gift and returns false.
		if(giftListCnt >= GIFT_LIST_MAXNUM) return false;
		
		giftData[giftListCnt++] = data;
		
		return true;
	}
	
	public boolean ApplyGift(int index)
	{
		if(index < 0 || index >= giftListCnt) return false;

		Applet.tempString = "";
		
		
		byte kind = giftData[index].kind;
		byte cnt_index = 		giftData[index].index;
		int cnt = 		giftData[index].cnt;
		
		// Checked again here because entries can also come from LoadData, which does no
		// validation.
		if(CheckValidGift(kind, cnt_index, cnt) == false) return false;
		
		switch(kind)
		{
		case GIFT_CAT_KIND_SKILL:
			{
				CashItemApply(kind, cnt_index, cnt);				
				Applet.infoString = String.format("%s %s %d개 충전 \n", SkillBox.SKILL_NAME_STR[cnt_index], GIFT_CAT_KIND_STR[GIFT_CAT_KIND_SKILL] , cnt);
			}
			break;
		case GIFT_CAT_KIND_STAGE:
			{
				CashItemApply(kind, cnt_index, cnt);				
				Applet.infoString = String.format("%s %s %d개 충전 \n", SkillBox.STAGE_SKILL_NAME_STR[cnt_index], GIFT_CAT_KIND_STR[GIFT_CAT_KIND_STAGE] , cnt);
			}
			break;
		case GIFT_CAT_KIND_CASH:
			{
				CashItemApply(kind, cnt_index, cnt);				
				Applet.infoString = String.format("%s %s 획득 \n", SkillBox.ITEM_CASH_NAME_STR[cnt_index], GIFT_CAT_KIND_STR[GIFT_CAT_KIND_CASH]);
			}
			break;
		case GIFT_CAT_KIND_BOSS:
			{
				CashItemApply(kind, cnt_index, cnt);
				Applet.infoString = String.format("%s 스포츠스타 오픈 \n", CharacterManager.chara_name[CharacterManager.boss_order[cnt_index] + 1]);
			}
			break;
		case GIFT_CAT_KIND_ETC:
			{
				CashItemApply(kind, cnt_index, cnt);
				
				if(cnt_index == 0)
				Applet.infoString = String.format("%s %d 개 획득 \n", SkillBox.ITEM_ETC_NAME_STR[cnt_index],cnt);
				else if( cnt_index == 1 ){
					Applet.infoString = String.format("슬롯 배팅 업그레이드 \n");
				}				
				
				
			}
			break;	
		case GIFT_CAT_KIND_MONEY:
			{
				CashItemApply(kind, cnt_index, cnt);
				Applet.infoString = String.format("%s 게임머니 충전 \n", Applet.ConvertMoneyString(cnt * 100000000L) );
			}
			break;
		case GIFT_CAT_KIND_SPORTS_BET:
			{
				CashItemApply(kind, cnt_index, cnt);
				Applet.infoString = String.format("스포츠배팅 오픈 \n");
			}
			break;	
		case GIFT_CAT_KIND_MEDAL:
			{
				// Medals are granted here directly rather than through CashItemApply, and the hero
				// file (2) is saved.
				CharacterManager.heroData.total_medal[cnt_index] += cnt;
				Applet.SaveFile(2, 0, 0);
				Applet.infoString = String.format("%s %d개 획득 \n", CharacterManager.MEDAL_KIND_NAME[cnt_index], cnt);
			}
			break;	
		}
	
		// The closing message is always the per-kind text plus a fixed thanks line.
		Applet.largyString = Applet.infoString + "$y이용해 주셔서 감사합니다.$w";
		
		return true;
	}
	/**
	 * Each kind changes one area of game state and saves that area's file number; kinds it does
	 * not handle fall through and still return true.
	 */
	public boolean CashItemApply( int kind, int cnt_index, int cnt )
	{
		switch(kind)
		{
		case GIFT_CAT_KIND_SKILL:
			{
				Applet.skillBox.AddSkillItem(cnt_index, cnt);
				Applet.SaveFile(3, 0, 0);	
			}
				break;	
		case GIFT_CAT_KIND_STAGE:
			{
				Applet.skillBox.AddStageItem(cnt_index, cnt);
				Applet.SaveFile(3, 0, 0);	
			}
				break;	
		case GIFT_CAT_KIND_CASH:
				Applet.skillBox.invent_itemContents[cnt_index] = 1;
				Applet.SaveFile(3, 0, 0);	
				break;	
			case GIFT_CAT_KIND_BOSS:
				// CheckValidGift keeps index below 18, so the shifted bit fits in an int.
				CharacterManager.heroData.bossUpgradeBit |= (0x01 <<cnt_index);
				Applet.SaveFile(2, 0, 0);
				break;	
			case GIFT_CAT_KIND_ETC:
				if( cnt_index == 0 ){
					for(int i = 0; i < cnt; i++){
						// One invitation is added per unit of cnt, each with a level from Rand_2
						// bounded by values derived from the hero's level.
						Applet.inviteData.AddCommerceInviteData(ClbUtil.Rand_2(CharacterManager.heroData.m_Level >> 1, CharacterManager.heroData.m_Level + 5));
					}
					Applet.SaveFile(7, 0, 0);	
				}
				else if( cnt_index == 1 ){
					Applet.slotMachine.upgradeStep++;
					Applet.SaveFile(8, 0, 0);	
				}
				break;	
			case GIFT_CAT_KIND_MONEY:
				CharacterManager.heroData.AddMoney(cnt * 100000000L);
				Applet.SaveFile(2, 0, 0);
				break;
			case GIFT_CAT_KIND_SPORTS_BET:
				Applet.gameData[44] = 1;
				Applet.SaveFile(1, 0, 0);	
				break;	
		}
		return true;
	}

	/**
	 * This overload queues nothing and always reports failure.
	 */
	public boolean AddGiftData(int kind, int index, int cnt, int param, String name) 
	{
		return false;
	}
	
	/**
	 * Unknown kinds fail; SPORTS_BET accepts any index and count, and MONEY caps cnt at
	 * 2,000,000,000 units before they are scaled by 100,000,000.
	 */
	public boolean CheckValidGift(int kind, int index, int cnt)
	{
		switch(kind)
		{
		case GIFT_CAT_KIND_SKILL:
			{
				if(index < 0 								//기초 리소스
					|| index >= 9 	//리소스 총 개수
					|| cnt <0 
					|| cnt> 100) return false;
			}break;	
		case GIFT_CAT_KIND_STAGE:
			{
				if(index < 0 								//기초 리소스
					|| index >= 3 	//리소스 총 개수
					|| cnt <0 
					|| cnt> 100) return false;
			}break;	
		case GIFT_CAT_KIND_CASH:
			if(index < 0 								//기초 리소스
					|| index >= 5 ) return false;
			break;
		case GIFT_CAT_KIND_BOSS:
			if(index < 0 								//기초 리소스
					|| index >= 18 ) return false;
			break;
		case GIFT_CAT_KIND_ETC:
			if(index < 0 								//기초 리소스
					|| index >= 2 	//리소스 총 개수
					|| (index == 0 && (cnt < 0|| cnt> 10)) ) return false;
			break;	
		case GIFT_CAT_KIND_MONEY:
			if( cnt < 0 								//돈 검사 (20억)
					|| cnt> 2000000000 ) return false;								 
			break;	
		case GIFT_CAT_KIND_SPORTS_BET:
			break;
		case GIFT_CAT_KIND_MEDAL:
			if(index < 0 								//기초 리소스
					|| index >= 3 
					|| cnt <0 
					|| cnt> 100) return false;
			break;
		default:
			return false;
		}
		
		return true;
	}
}
