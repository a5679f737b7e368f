/*
 * Keeps a saved list of up to 100 event-match invitations and runs the scrollable list screen plus
 * the detail popup used to pick one. Each InviteData holds a difficulty index, the current round
 * and two heart counters. The difficulty index picks an entry in the parallel DIFFICULT_* tables,
 * and the reward triple for difficulty d sits at DIFFICULT_COMPENSATION[d*3] through [d*3+2].
 * Start must run before Paint or TouchClick, because it builds the cached row strings, the scroll
 * range and the images. Update returns 1 or 2 to signal an exit. After a match,
 * CheckMissionSuccess updates hearts and rounds on the chosen entry and calls Applet.SaveFile.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

public class InviteBox 
{
	/**
	 * Indexed by InviteData.difficult and passed to DrawIconStars in Paint; for example,
	 * difficulty 7 shows 2 stars.
	 */
	public static byte[]	DIFFICULT_STAR_CNT 					= {1,1,1,1,1,2,2,2,2,2,3,3,3,3,3,4,4,4,4,4,5,5,5,5,5,6,6,6,6,6,7,7,7,7,7};
	/**
	 * CheckMissionSuccess reports success once curRound reaches this count; for example,
	 * difficulty 12 needs 5 won rounds.
	 */
	public static byte[]	DIFFICULT_ROUND_CNT 				= {3,3,3,3,3,4,4,4,4,4,5,5,5,5,5,6,6,6,6,6,7,7,7,7,7}; 	//라운드 수
	/**
	 * Starting hearts for heart[0]; in this code they are copied only by Set and never refilled
	 * between rounds.
	 */
	public static byte[] 	DIFFICULT_HEART_ME 					= {3,3,3,3,3,3,3,3,3,3,3,3,3,3,3,2,2,2,2,2,2,2,2,2,2};	        //본인 누적 하트수
	/**
	 * Starting hearts for heart[1]; CheckMissionSuccess also refills heart[1] from here after each
	 * round the player wins.
	 */
	public static byte[] 	DIFFICULT_HEART_COM 				= {2,2,2,2,2,3,3,3,3,3,3,3,3,3,3,4,4,4,4,4,4,4,4,4,4};			//상대방 누적 하트수
	// 난이도별 보상 (종류, 파라미터1, 파라미터2)
	public static byte[] 	DIFFICULT_COMPENSATION 				= {
																	4, 0, 3,
																	4, 1, 3,
																	4, 2, 3,
																	1, 0, 1,
																	2, 0, 1,
																	4, 0, 6,
																	4, 1, 6,
																	4, 2, 6,
																	1, 3, 2,
																	2, 0, 2,
																	2, 0, 5,
																	1, 0, 3,
																	1, 1, 3,
																	1, 2, 3,
																	1, 3, 3,
																	1, 4, 3,
																	1, 5, 3,
																	1, 6, 3,
																	1, 7, 3,
																	1, 8, 3,
																	2, 0, 7,
																	1, 0, 5,
																	1, 4, 5,
																	1, 3, 5,
																	1, 7, 5
																    };
	/**
	 * Row title and popup heading for each difficulty index; it has 25 names, matching
	 * INVITE_DIFFICULT_MAXNUM.
	 */
	public static String[]	DIFFICULT_INVITE_NAME			 	= {	"경품 사격대회", "풍선맞추기 대회", "훌라후프 대회","닭싸움 최강자전", "빨리먹기 대회","펀치왕 선발대회", "격파왕 선발대회",
																	"2인3각 대회", "팔씨름 최강자전","중심잡기 대회",  "3점슛 대회", "패널티킥 최강자전", "개펄 수영대회", "민속 씨름대회",
																	"마상 궁술대회", "덤블링 덩크슛대회", "홈런왕 쟁탈전", "서바이벌 배틀전", "미니철인3종경기", "카트 레이싱대회",
																	"철인3종경기", "이종격투기대회", "무한 배틀로얄", "극악 마라톤 대회", "한강횡단 수영대회" };
	public static String	EVENT_GAME_NAME						= "이벤트대회 초대권";
	/**
	 * Sizes the inviteData array and is the cap checked by AddInviteData.
	 */
	public final byte INVITE_LIST_MAXNUM				= 100;
	/**
	 * Bound passed to ClbUtil.Rand when a free invite is created.
	 */
	public final byte INVITE_DIFFICULT_MAXNUM			= 25;

	/**
	 * Progress of one invitation; PaintKind labels heart[0] as the player's side and heart[1] as
	 * the challenger's side.
	 */
	public class InviteData
	{
		public byte 	difficult;
		public byte		curRound;
		public byte[] 	heart = new byte[2];
		public void init()
		{
			difficult = curRound = 0;
			heart[1] = heart[0] = 0;
		}

		public void 	 Set(int level) 
		{
			// init runs first, so curRound always starts at 0; level must be a valid table index,
			// or the lookups below throw.
			this.init();
			this.difficult 	= (byte)level;
			this.heart[0] 	= InviteBox.DIFFICULT_HEART_ME[this.difficult];
			this.heart[1] 	= InviteBox.DIFFICULT_HEART_COM[this.difficult];
		}

		public boolean SaveData() 
		{
			// Writes four bytes in this fixed order; LoadData reads them back in the same order,
			// so both must change together.
			ClbRms.writeByte(this.difficult);
			ClbRms.writeByte(this.curRound);
			ClbRms.writeByte(this.heart[0]);
			ClbRms.writeByte(this.heart[1]);
			return true;
		}

		public boolean LoadData()
		{
			this.difficult 	= (byte)ClbRms.readByte();
			this.curRound  	= (byte)ClbRms.readByte();
			this.heart[0]	= (byte)ClbRms.readByte();
			this.heart[1]	= (byte)ClbRms.readByte();
			return true;
		}

		public void Copy(InviteData obj)
		{
			// Copies values into this object's own heart array rather than sharing obj's array, so
			// the two entries stay independent.
			this.difficult = obj.difficult;
			this.curRound  = obj.curRound;
			this.heart[0] = obj.heart[0];
			this.heart[1] = obj.heart[1];
		}

		public String ToString() 
		{
			String str[] = ToStringArr();
			return str[0] + " \n" + str[1] + " \n" + str[2];
		}

		public String[] ToStringArr() 
		{
			String[] result = new String[3];
			result[0] = DIFFICULT_INVITE_NAME[this.difficult];
			// Round 0 shows only the total; later rounds show curRound + 1. For example,
			// difficulty 5 with curRound 1 gives "4 라운드중 2 라운드 진행중".
			if(this.curRound == 0)
			{
				result[0] += " ( 전체 " + DIFFICULT_ROUND_CNT[this.difficult] + " 라운드 )";
			}
			else
			{
				result[0] += " ( " + DIFFICULT_ROUND_CNT[this.difficult] + " 라운드중 " + (this.curRound + 1) + " 라운드 진행중 )";
			}
			// Difficulty d reads indices d*3 to d*3+2; for difficulty 3 that is indices 9, 10 and
			// 11, giving the values 1, 0 and 1.
			result[1] = "보상 : " + M_Compensation.ToString(DIFFICULT_COMPENSATION[this.difficult * 3]
					,DIFFICULT_COMPENSATION[this.difficult * 3 + 1], DIFFICULT_COMPENSATION[this.difficult * 3 + 2], 0);
			result[2] = String.format("하트수 :\t( 주인공 : %d개\t도전자 : %d개 )" , this.heart[0], this.heart[1]);
			return result;
		}
	}

	/**
	 * Set to 1 by init, to 0 by Update after 5 ticks, and to 2 by InputKey to request leaving;
	 * Update reports state 2 to the caller.
	 */
	public int 				runState;
	public int 				tick;
	public boolean 			bPopup;
	public int 			 	curSelect;
	//리스트
	public short			inviteListCnt;
	public String[][]	 	inviteStr;
	/**
	 * Only the first inviteListCnt slots are live; later slots may be null or hold stale values
	 * left by DeleteInviteData.
	 */
	public InviteData[] 	inviteData 	= new InviteData[INVITE_LIST_MAXNUM];
	public short			clearCnt;
	/**
	 * After TouchClick this is the same object as the selected list entry, so changes to it also
	 * change that entry.
	 */
	public InviteData 		curInviteData 	= new InviteData();
	public byte 			bSucess;				//(-1: fail, 0:?, 1 : success)

	public int list_start_y;
	public int list_contents_height ;
	public int popupSelect, popup_tick;
	//-------------------------------------------------------------------------

	public void ItemInitialize()   	//최소 item의 수는 보장.
	{
		// Clears the list and clear count, then adds three random invitations, so a fresh box
		// never starts empty.
		inviteListCnt = 0;
		for(int i = 0; i < INVITE_LIST_MAXNUM; ++i)
		{
			inviteData[i] = null;
		}
		clearCnt = 0;

		//최소 3개 초대권 보장.
		for(int i = 0; i < 3; ++i)
			this.AddFreeInviteData(10);
	}

	public void init() 
	{
		tick = 0;
		runState = 1;
		bPopup   = false;
		curSelect = -1;
		bSucess = 0;
	}

	public void Start()
	{
		this.init();
		// Only rows beyond the first four need scrolling. For example, 7 invitations give 3 extra
		// rows and a drag limit of -258 (3 × 86).
		int temp_hegiht = inviteListCnt - 4;

		if(0 > temp_hegiht) temp_hegiht = 0;

		list_contents_height = 86;
		list_start_y = Graph.lcd_ch - 112;

		TouchScreen.mTouchArea[0].minmax_height.x    =  - list_contents_height  * temp_hegiht;
		TouchScreen.mTouchArea[0].minmax_height.y    = 0;

		// The cached strings are built only here; Paint indexes inviteStr up to inviteListCnt, so
		// Start must run again after the list changes.
		inviteStr = new String[inviteListCnt][];
		for(int i = 0; i < inviteListCnt; ++i)
		{
			inviteStr[i] = inviteData[i].ToStringArr();
		}

		// Images load only when imgTitle is null; Free nulls all of them, so the next Start
		// reloads them.
		if (imgTitle == null) 
		{
			imgTitle 		= ClbLoader.CreateImage(413, 	0, 0);
			imgListBar  	= ClbLoader.CreateImage(201, 	255, 0);
			imgIconSkill	= ClbLoader.CreateImage(617,	65535, 0);
			imgIconStage	= ClbLoader.CreateImage(618,	255, 0);
			imgIconLottery	= ClbLoader.CreateImage(622,	0, 0);
		}
	}

	public void Free()
	{
		inviteStr = null;
		cons.SAFE_DELETE_IMAGE(imgTitle); imgTitle = null;
		cons.SAFE_DELETE_IMAGE(imgIconSkill); imgIconSkill = null;
		cons.SAFE_DELETE_IMAGE(imgIconStage); imgIconStage = null;
		cons.SAFE_DELETE_IMAGE(imgListBar); imgListBar = null;
		cons.SAFE_DELETE_IMAGE(imgIconLottery); imgIconLottery = null;
	}

	public boolean SaveData()
	{
		// The record layout is clearCnt, then the count, then four bytes per live entry; LoadData
		// reads it in the same order.
		ClbRms.writeShort(this.clearCnt);
		ClbRms.writeShort(this.inviteListCnt);
		for(int i = 0; i < this.inviteListCnt; ++i)
		{
			this.inviteData[i].SaveData();
		}
		return true;
	}

	public boolean LoadData()
	{
		this.clearCnt		= (short)ClbRms.readShort();
		this.inviteListCnt	= (short)ClbRms.readShort();
		for(int i = 0; i < this.inviteListCnt; ++i)
		{
			// Reuses existing entry objects and allocates only the slots that are missing.
			if (this.inviteData[i] == null) this.inviteData[i] = new InviteData();
			this.inviteData[i].LoadData();
		}
		return true;
	}

	public boolean TouchClick(int x, int y) 
	{
		if (!bPopup)
		{
			// Maps a tap to a row whose centre is list_start_y + n*86, shifted by the drag. With
			// list_start_y 300 and no drag, y from 257 to 342 gives row 0 and y 343 gives row 1.
			// floorDiv keeps taps above the first row negative, so they are rejected.
			int n = Math.floorDiv(y - (list_start_y - (list_contents_height >> 1) +  + TouchScreen.mTouchArea[0].curDrag.y), list_contents_height);

			if(n >= 0 && n < this.inviteListCnt)
			{
				// The first tap on a row only selects it; a second tap on the same row opens the
				// popup.
				if(curSelect != n)
				{
					curSelect = n;
					Sound.SetEf(1, 0);
				}
				else
				{
					// Assigns a reference, not a copy: later round updates write into this list
					// entry directly.
					curInviteData = inviteData[curSelect];
					bPopup = true;
					popupSelect = 0;
					popup_tick = 0;
					Sound.SetEf(0, 0);
					Applet.KeyPressReset();
				}
			}
		}
		return true;
	}

	public void InputKey(int keyCode)
	{
		if(keyCode == 0) return;
		// Ignores keys for the first 5 ticks after init, so a press carried over from the previous
		// screen does nothing.
		if (this.tick < 5) return;

		if (!bPopup)
		{
			if ( Applet.KeyPressCheck(17) )
			{
				runState = 2;
				Sound.SetEf(2, 0); 
			}	
		}
		else
		{
			if ( Applet.KeyPressCheck_Ctrl(14) || Applet.KeyPressCheck_Ctrl(15) )
			{
				// Either of the two keys toggles popupSelect between 0 and 1.
				popupSelect = ((++popupSelect) % 2);
			}
			else if ( Applet.KeyPressCheck_Ctrl(16) )
			{
				// A paramStore of 0 confirms and leaves the screen; any other value only closes
				// the popup.
				if (TouchScreen.paramStore == 0)
				{
					runState = 2;
					Sound.SetEf(2, 0);
				}
				else  //cancel mode
				{
					bPopup = false;
					Sound.SetEf(2, 0);
				}
			}
		}

		Applet.KeyPressReset();
	}

	public int Update() 
	{
        ++this.tick;
        ++this.popup_tick;

		if (!bPopup)
		{
			// The list's touch area stays active only while no popup is shown.
			TouchScreen.touchArea_count = 1;
			if (runState == 2) 
			{
				// Returns 1 when leaving from the list, without calling Free; the popup path
				// returns 2 and frees the images first.
				return 1;
			}
			else if (runState == 1 && this.tick > 5)
			{
				runState = 0;
			}
			
		}
		else
		{
			TouchScreen.touchArea_count = 0;
			if(runState == 2 && this.tick > 5) 
			{
				this.Free();
				return 2;
			}
		}

		return 0;
	}

    
    // ===================== 그리는 부분 ===================
    myImage imgTitle;
    myImage imgListBar;
    myImage imgIconSkill;
    myImage imgIconStage;
    myImage imgIconLottery;

	public void Paint() 
	{
		int start_x		= Graph.lcd_cw - 60;
		int start_y		= Graph.lcd_ch;

		Graph.SetColor(0xFF38332D);
	
		Graph.FillRect	(start_x, start_y, 600, 430, 1, 1);


		if (inviteStr != null)
		{
			Graph.SetClip(0,start_y - 183,Graph.lcd_w,395);
			
			// Rows are laid out from the current drag offset, 86 pixels apart, inside the clip set
			// just above.
			int curY = list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y;

			for(int i = 0; i < this.inviteListCnt; ++i, curY += list_contents_height)
			{
				InviteData rowData = inviteData[i];
				Applet.DrawLargyListBar(start_x, curY, 610, 86, 1, 1, (i == curSelect ? 1 : 0), this.imgListBar, null);

				// The reward type chooses the icon, param1 picks the icon frame, and param2 is
				// drawn as a number over the icon.
				byte	 type = DIFFICULT_COMPENSATION[rowData.difficult * 3];
				byte	 compen_param1 = DIFFICULT_COMPENSATION[rowData.difficult * 3 + 1];
				byte	 compen_param2 = DIFFICULT_COMPENSATION[rowData.difficult * 3 + 2];
				if		(type == 2)		Graph.DrawImage(imgIconLottery, start_x - 255, curY - 5, 0, 0, 0, 1, 1, 0, null);
				else if	(type == 1)		Graph.DrawImage(imgIconSkill, start_x - 255, curY - 5, 0, compen_param1, 0, 1, 1, 0, null);
				else if	(type == 4)		Graph.DrawImage(imgIconStage, start_x - 255, curY - 5, 0, compen_param1, 0, 1, 1, 0, null);
				Graph.DrawNum(Applet.imgNumber_Small, start_x - 255 + 10, curY + 25, 0, compen_param2, 0, 1, 0, true); 

				//별표
				Applet.DrawIconStars(start_x + 270, curY + 20, 2, 1, 100, DIFFICULT_STAR_CNT[rowData.difficult]);
				Applet.DrawShadowString(start_x + 40, curY - 15, 1, 1, -1, 0, (i+1) + ". " + inviteStr[i][0]);
				Applet.DrawShadowString(start_x + 20, curY + 15, 1, 1, 0xFFFFFF00, 0, inviteStr[i][1]);
			}

			Graph.ResetClip();
		}

		//스크롤바
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1,  true, true);

		Applet.DrawTitleWindow(start_x, start_y, 610, 440, 1, 1
			, 0, -1, -1, null, null);

		Graph.DrawImage(imgTitle, start_x - 30, start_y - 183, 0, 0, 0, 1, 1, 0, null);

		
		if (this.inviteListCnt > 0)
		{
			Graph.DrawNum(Applet.imgNumber_Mission, start_x + 90, start_y - 182, 0, inviteListCnt, 0, 1, 0, true);
		} 

		if (this.bPopup)
		{
			// t is popup_tick clamped to 5, so the card grows as 50 + 40*t, from 50 up to 250. At
			// popup_tick 3 that is 170.
			int t = cons.ABS(this.popup_tick) > 5 ? 5 : cons.ABS(this.popup_tick);

			int begin_progress = 50 + (((t << 2) + t) << 3);
			Applet.DrawQuestCard(Graph.lcd_cw, Graph.lcd_ch, 480, begin_progress, 1, 1, 10, null, DIFFICULT_INVITE_NAME[curInviteData.difficult]);
			// The popup body text appears from popup_tick 3, while the card is still growing.
			if( this.popup_tick > 2)PaintKind(Graph.lcd_cw, Graph.lcd_ch, 0, popup_tick);	
		}

        return;
	}

	public void PaintKind(int _x, int _y, int commandNum, int tick)
	{
        switch(commandNum)
        {
        case 0:
        case 2:
        	Applet.DrawLargyShadowString(_x, _y - 80, 1, 1, 0xFFFFFF00, 0xFF000000, DIFFICULT_INVITE_NAME[this.curInviteData.difficult]);
        	Applet.tempString = String.format("- 현재 %d / %d 라운드 진행중 -",this.curInviteData.curRound + 1, DIFFICULT_ROUND_CNT[this.curInviteData.difficult]);
			Applet.DrawLargyShadowString(_x, _y - 40, 1, 1, 0xFFFFFFFF, 0xFF000000, Applet.tempString);
			Applet.tempString = "보상: " + M_Compensation.ToString(DIFFICULT_COMPENSATION[this.curInviteData.difficult * 3]
							, DIFFICULT_COMPENSATION[this.curInviteData.difficult * 3 + 1]
							, DIFFICULT_COMPENSATION[this.curInviteData.difficult * 3 + 2], 0);
			Applet.DrawLargyShadowString(_x, _y, 1, 1, 0xFF00FF00, 0xFF000000, Applet.tempString);
			
			Applet.DrawLargyShadowString(_x - 100, _y + 40, 1, 1, 0xFFFFFFFF, 0, "주인공");
			Applet.DrawLargyShadowString(_x + 100, _y + 40, 1, 1, 0xFFFFFFFF, 0, "도전자");
			{
				// Centres the hearts on the label at _x - 100. With 3 hearts the start is _x -
				// 130, so the hearts land at -130, -100 and -70.
				int curX = _x - 85 - ((this.curInviteData.heart[0] * 30) >> 1);
				for(int j=0; j < this.curInviteData.heart[0]; ++j)
				{
					Graph.DrawImageScale(Applet.imgHeartSolid, curX + j * 30, _y + 80, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);
				}
			}
			{
				// Same centring on the right label at _x + 100, using the +115 base.
				int curX = _x + 115 - ((this.curInviteData.heart[1] * 30) >> 1);
				for(int j=0; j < this.curInviteData.heart[1]; ++j)
				{
					Graph.DrawImageScale(Applet.imgHeartSolid, curX + j * 30, _y + 80, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);
				}
			}
		break;

		case 1://invite common dlg
			if (bSucess == 0)
			{
				Applet.DrawLargyShadowString(_x, _y - 60, 1, 1, 0xFFFFFFFF, 0xFF000000, DIFFICULT_INVITE_NAME[this.curInviteData.difficult]);
				Applet.tempString = String.format("- 현재 %d / %d 라운드 진행중 -",this.curInviteData.curRound + 1, DIFFICULT_ROUND_CNT[this.curInviteData.difficult]);
				Applet.DrawLargyShadowString(_x, _y - 20, 1, 1, 0xFFFFFFFF, 0xFF000000, Applet.tempString);
				Applet.DrawLargyShadowString(_x - 100, _y + 20, 1, 1, 0xFFFFFFFF, 0, "주인공");
				Applet.DrawLargyShadowString(_x + 100, _y + 20, 1, 1, 0xFFFFFFFF, 0, "도전자");

				{
					int curX = _x - 85 - ((this.curInviteData.heart[0] * 30) >> 1);
					int j;
					for(j=0; j < this.curInviteData.heart[0]; ++j)
					{
						Graph.DrawImageScale(Applet.imgHeartSolid, curX + j * 30, _y + 80, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);
					}

					// 잃은 하트를 깜빡이며 표시
					if(((Canvas_PlayGame)Applet.canvas_play).m_Winner == 1 && tick < 30 && 2 < (tick % 6))
					{
						PixelOp.set(Applet.gPixelOp, 1, 120, 0xFF000000);
						Graph.DrawImageScale(Applet.imgHeartSolid, curX + j * 30, _y + 80, 0, 0, 0, 50, 50, 1, 1, 0, 0, Applet.gPixelOp);
					}
				}

				{
					int curX = _x + 115 - ((this.curInviteData.heart[1] * 30) >> 1);
					int j;
					for(j=0; j < this.curInviteData.heart[1]; ++j)
					{
						Graph.DrawImageScale(Applet.imgHeartSolid, curX + j * 30, _y + 80, 0, 0, 0, 50, 50, 1, 1, 0, 0, null);
					}

					if(((Canvas_PlayGame)Applet.canvas_play).m_Winner == 0 && tick < 30 && 2 < (tick % 6))
					{
						PixelOp.set(Applet.gPixelOp, 1, 120, 0xFF000000);
						Graph.DrawImageScale(Applet.imgHeartSolid, curX + j * 30, _y + 80, 0, 0, 0, 50, 50, 1, 1, 0, 0, Applet.gPixelOp);
					}
				}
			}
			else if(bSucess > 0)
			{
				Applet.DrawLargyShadowString(_x, _y - 40, 1, 1, 0xFFFFFFFF, 0xFF000000, DIFFICULT_INVITE_NAME[this.curInviteData.difficult]);
				Applet.DrawLargyShadowString(_x, _y, 1, 1, 0xFFFFFF00, 0, "<이벤트게임 성공>");
			}
			else
			{
				Applet.DrawLargyShadowString(_x, _y - 20, 1, 1, 0xFFFFFF00, 0, "이벤트게임에 실패했습니다");
				Applet.DrawLargyShadowString(_x, _y + 20, 1, 1, 0xFFFFFF00, 0, "다음에 다시 도전하세요");
			}
		break;
        }

	}

	public boolean DeleteInviteData(int curSelect)
	{
		if( 0 > curSelect || curSelect >= this.inviteListCnt) return false;

		// Shifts later entries left by copying values. For example, with 5 entries, deleting index
		// 1 copies 2→1, 3→2 and 4→3, and slot 4 keeps stale data outside the live count.
		--inviteListCnt;

		while (curSelect < inviteListCnt)
		{
			inviteData[curSelect].Copy(inviteData[++curSelect]);
		}

		// The shortened list is saved right away.
		Applet.SaveFile(7, 0, 0);

		return true;
	}

	public boolean AddFreeInviteData(int nNoisyCnt)
	{
		InviteData temp = new InviteData();
		temp.Set(ClbUtil.Rand(INVITE_DIFFICULT_MAXNUM));
		return AddInviteData(temp);
	}

	public boolean AddCommerceInviteData(int nNoisyCnt) 
	{
		return AddCommerceConditionInviteData(nNoisyCnt);
	}

	public boolean AddCommerceConditionInviteData(int nNoisyCnt)
	{
		byte	fPer = 10;

		if (nNoisyCnt <= 0)
		{
			fPer = (byte)ClbUtil.Rand_2(fPer, 100);
		}

		InviteData temp = new InviteData();
		temp.Set(ClbUtil.Rand_2(10, 25));
		return AddInviteData(temp);
	}

	public boolean AddInviteData(InviteData pInitData) 
	{
		// When the list is full, nothing is added and false is returned.
		if(this.inviteListCnt >= INVITE_LIST_MAXNUM)
		{
			return false;
		}
		
		inviteData[inviteListCnt++] = pInitData;

		return true;
	}

	public boolean ApplyMissionSuccess(InviteData pMissionbefore) 
	{
		// Builds the reward from the triple for the finished invitation's difficulty and applies
		// it at once.
		Applet.tempCompensation.Set(DIFFICULT_COMPENSATION[pMissionbefore.difficult * 3], DIFFICULT_COMPENSATION[pMissionbefore.difficult * 3 + 1], DIFFICULT_COMPENSATION[pMissionbefore.difficult * 3 + 2]);
		Applet.tempCompensation.Apply();
		return true;
	}

	public int CheckMissionSuccess(ClbCanvas pParentCanvas) 
	{
		if(curInviteData != null)
		{
			// Once success is recorded, later calls return 0 without touching the hearts again.
			if (bSucess > 0)
			{
				return 0;
			}

			// The player's hearts are checked first, so if both sides reach zero together the
			// result is a failure.
			if (curInviteData.heart[0] <= 0)
			{
				bSucess = -1; 
			}
			else if (curInviteData.heart[1] <= 0)
			{
				// Winning a round advances curRound. At difficulty 0 (3 rounds) the third win
				// makes curRound 3, which sets success and increments clearCnt.
				++curInviteData.curRound;

				if(curInviteData.curRound >= DIFFICULT_ROUND_CNT[this.curInviteData.difficult] )
				{
					bSucess = 1;
					++clearCnt;
				}
				else 
				{
					curInviteData.heart[1] = InviteBox.DIFFICULT_HEART_COM[curInviteData.difficult];
				}

				Applet.eventMatch.ResetOriginMatchChara();
				Applet.eventMatch.matchCharacter = null;
			}
			//기록을 업데이트한다.
			this.inviteData[curSelect].Copy(curInviteData);
			Applet.SaveFile(7, 0, 0);
			// Returns bSucess: -1 for failure, 1 for success, or 0 while still in progress.
			return bSucess;
		}
		return 0;
	}

}
