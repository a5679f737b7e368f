/*
 * Runs a nine-cell slot machine screen. Start resets the session and loads images, and then the
 * host calls InputKey, Update and Paint each frame while step moves through start, mission view,
 * bet input, spin, result, batting and exit. SetStepState is the only way into a step: it resets
 * tick, plays sounds, and when play returns to input with state 1 it runs the quick and daily
 * mission checks against the icon counts that CheckSlotMachineScore left behind. A spin takes the
 * stake from the hero's money at once, scrolls nine reels that all read one shared 49-icon strip,
 * and scores eight paylines plus a seven-count bonus and an all-fruit bonus into curChipGain.
 * Banked winnings collect in chipCount, which is added to the hero's money only on exit. Mission
 * progress, the unlocked tier and the last bet count persist through SaveData and LoadData, which
 * must keep the same field order.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

/**
 * Persistent mission progress and per-session spin state are both kept here as public fields, and
 * other code reads them directly, for example Applet.slotMachine.chipCount when the screen exits.
 */
public class SlotMachineManage {
	/**
	 * Current screen step, one of the SLOT_MAC_STEP_* values; SetStepState is the only method in
	 * this class that assigns it.
	 */
	public		byte  step;
	/**
	 * Sub-state passed with the step: 1 on entry, 2 while a rule or mission popup slides closed,
	 * and 0 for a return to input that skips the mission checks.
	 */
	public		byte  runState;
	/**
	 * One of the MACHINE_KIND_* values. The normal kind caps the bet at 40 and shows two mission
	 * blocks; any other kind allows 72 and adds the star-mission block.
	 */
	public		byte  slotKind;
	/**
	 * Highest unlocked betting tier, 0 to SLOT_UPGRADE_MAXNUM. Tiers above it cannot be selected,
	 * and tier 2 draws gray until this reaches 2.
	 */
	public		byte  upgradeStep;
	/**
	 * Update changes circle_state only after circle_tick has run down to zero and step differs
	 * from the step recorded here, so each step change is applied once.
	 */
	public		byte  circle_before_step;
	public		byte  circle_state;
	public		int   circle_tick;
	
	/**
	 * Page of the rule/mission popup: 0 line payouts, 1 seven bonus, 2 missions; the popup keys
	 * cycle it modulo 3.
	 */
	public		int   menuSelect;
	/**
	 * Frames since the last SetStepState. Step timeouts, the start and exit fades and the popup
	 * slide all count from it.
	 */
	public		int   tick;
	/**
	 * Set to 0 when a spin starts and to 1 by ControlSlotMachineRun once more than seven reels
	 * have stopped.
	 */
	public		int   slotSpeedState;

	/**
	 * Icon ids index slot_array values and img_icon drawing. Ids below SLOT_ICON_BAR count as
	 * fruit, and ids above SLOT_ICON_7 are items that award goods instead of chips.
	 */
	public static final	int       SLOT_ICON_CHERRY = 0;
	public static final	int       SLOT_ICON_ORANGE = 1;
	public static final	int       SLOT_ICON_BUZZY = 2;
	public static final	int       SLOT_ICON_WATERMELON = 3;
	public static final	int       SLOT_ICON_BAR = 4;
	public static final	int       SLOT_ICON_BELL = 5;
	public static final	int       SLOT_ICON_CROWN = 6;
	public static final	int       SLOT_ICON_7 = 7;
	public static final	int       SLOT_ICON_ITEM_LOTTERY = 8;
	public static final	int       SLOT_ICON_ITEM_INVITE = 9;
	
	public static final	int       SLOT_ICON_MAXNUM = 10;
	/**
	 * All-fruit payout per bet unit, before the tier multiplier; it is paid when all nine cells
	 * show icons 0 to 3.
	 */
	static final int SLOT_ICON_CHIP_ALL_FRUITS = 9000;
	/**
	 * Payout per line bet for a line whose first two cells are cherries but whose third is not.
	 */
	static final int SLOP_ICON_CHIP_CHERRY_2 = 150;
	
	/**
	 * Quick-mission kinds; mission_quick_kind indexes slotMachine_quickMission_quest and
	 * slotQuickMission_repay with these values.
	 */
	public static final	int       SLOT_QUICK_KIND_CHEERY = 0;
	public static final	int       SLOT_QUICK_KIND_ORANGE = 1;
	public static final	int       SLOT_QUICK_KIND_BUZZY = 2;
	public static final	int       SLOT_QUICK_KIND_WATERMELON = 3;
	public static final	int       SLOT_QUICK_KIND_BAR = 4;
	public static final	int       SLOT_QUICK_KIND_BELL = 5;
	public static final	int       SLOT_QUICK_KIND_CROWN = 6;
	public static final	int       SLOT_QUICK_KIND_7 = 7;
	public static final	int       SLOT_QUICK_KIND_CROWN_BELL = 8;
	public static final	int       SLOT_QUICK_KIND_MELON_FRUIT = 9;
	public static final	int       SLOT_QUICK_KIND_MAXNUM = 10;
	
	/**
	 * Values for circle_state, which Update picks from the current step and the size of the last
	 * win.
	 */
	public static final	int       SLOT_CIRCLE_STATE_NORMAL = 0;
	public static final	int       SLOT_CIRCLE_STATE_RUN = 1;
	public static final	int       SLOT_CIRCLE_STATE_GOOD = 2;
	public static final	int       SLOT_CIRCLE_STATE_FIRE = 3;

	/**
	 * x,y pairs of the nine cells relative to the machine centre, in row-major 3x3 order: cell i
	 * sits at (offset[2i], offset[2i+1]), 145 px apart across and 121 px apart down.
	 */
	static final short[] slotDistOffset={-145,-121,0,-121,145,-121,
										 -145,0,0,0,145,0,
										 -145,121,0,121,145,121 };
	/**
	 * One x,y pair per payline, in slot_chk_order order: three rows on the left edge, two
	 * diagonals at the corners and three columns along the top. The line's bet number and
	 * highlight are drawn there.
	 */
	static final short[] slotNumberDistOffset={-265,0, -265,-118, -265,118, -246,-220, -246,215,
											   -145,-230, 0,-230, 145,-230};
	/**
	 * Pixel height of one icon on the strip. A reel at rest always has a scroll position that is a
	 * whole multiple of this.
	 */
	public static int    SLOT_MACHINE_ONE_HEIGHT=108;
	public static int    SLOT_MACHINE_ONE_WIDTH=128;
	/**
	 * Number of cells, and also of independent reels, since each cell scrolls on its own.
	 */
	public static final	int       SLOT_MACHINE_HOLL_MAX=9;

	   
	public static final	int       SLOT_MAC_STEP_START = 1;
	public static final	int       SLOT_MAC_STEP_INPUT = 2;
	public static final	int       SLOT_MAC_STEP_RUN = 3;
	public static final	int       SLOT_MAC_STEP_RESULT = 4;
	public static final	int       SLOT_MAC_STEP_EXIT = 5;
	public static final	int       SLOT_MAC_STEP_VIEW_RULE = 6;
	public static final	int       SLOT_MAC_STEP_VIEW_MISSION = 7;
	public static final	int       SLOT_MAC_STEP_SUCCESS_DAY_MISSION = 8; 
	public static final	int       SLOT_MAC_STEP_SUCCESS_QUICK_MISSION = 9;
	public static final	int       SLOT_MAC_STEP_SUCCESS_STAR_MISSION = 10;
	public static final	int       SLOT_MAC_STEP_BATTING = 11;
	 
	/**
	 * Values for slotKind, passed in as machineKind to Start.
	 */
	public static final	int       MACHINE_KIND_NORMAL = 0;
	public static final	int       MACHINE_KIND_STAR_MISSION = 1;

	/**
	 * Mission kinds do not follow icon order (for example 1 is cherry and 2 is seven). They index
	 * the title, quest and score tables, while the switch statements map each kind to its icon
	 * count.
	 */
	public static final	int       SLOT_MISSION_KIND_ALL_FRUIT = 0;
	public static final	int       SLOT_MISSION_KIND_COLLECT_7 = 2;
	public static final	int       SLOT_MISSION_KIND_COLLECT_CHERRY = 1;
	public static final	int       SLOT_MISSION_KIND_COLLECT_BAR = 7;
	public static final	int       SLOT_MISSION_KIND_COLLECT_BELL = 5;
	public static final	int       SLOT_MISSION_KIND_COLLECT_BUZZY = 4;
	public static final	int       SLOT_MISSION_KIND_COLLECT_WATERMELON = 6;
	public static final	int       SLOT_MISSION_KIND_COLLECT_ORANGE = 3;
	public static final	int       SLOT_MISSION_KIND_MAXNUM = 8;
	
	/**
	 * Length of slot_array; reel positions wrap modulo SLOT_MACHINE_ONE_HEIGHT times this value.
	 */
	public static final int SLOT_MACHINE_ARRAY_NUM = 49;
	public static final int SLOT_MACHINE_MAX_BAT = 40;
	
	/**
	 * Money the hero must still hold after paying a stake; PressInput refuses a spin that would
	 * leave this much or less.
	 */
	public static final int SLOT_CAP_MONEY = 500;
	
	/**
	 * Per-tier stake cost per bet unit, and the per-tier multiplier applied to every payout. For
	 * example, at tier 2 one bet unit costs 1000000 and wins are scaled by 10000.
	 */
	public static int[] SLOT_BAT_PER_MONEY=    {100, 10000, 1000000};
	public static int[] SLOT_BAT_UPGRADE_MULTY={1  , 100  , 10000  };
		

	public static final int SLOT_UPGRADE_MAXNUM = 2;
	
	/**
	 * Control that was last pressed (16 lever, 12 up, 13 down) and the frames left in its press
	 * animation. InputKey ignores all input while press_tick is above zero.
	 */
	public byte  press_key;
	public byte  press_tick;
	
	/**
	 * Progress toward mission_count for today's mission; it is saved after every spin that adds to
	 * it.
	 */
	public short     mission_step; 

	/**
	 * Frames since Start; it is only counted up here.
	 */
	public int       start_tick;
	/**
	 * Spins since Start; CheckSuccessMission saves file 2 whenever this is one below a multiple of
	 * five.
	 */
	public int   runCount;
	public int   curUpgradeSelect;
	/**
	 * Chips won and banked this session. They go to the hero's money only on entering the exit
	 * step.
	 */
	public long  chipCount;
	/**
	 * Set to 3 when a gain is banked, then counted down once per Update.
	 */
	public int   chipAniCnt;
	/**
	 * Chip winnings of the last scored spin, already scaled by the tier multiplier.
	 */
	public long  curChipGain;
	/**
	 * Item icons won on the last spin, as ids 8 or 9, with the count of valid entries in
	 * itemGainCount.
	 */
	public byte  itemGainCount;
	public byte[] itemGain = new byte[3];
	
	/**
	 * Starts at 1, drops by one per losing spin and is reset to 1 by a win; Update uses it to
	 * choose win or losing-streak sounds.
	 */
	public int  luckCnt;


	/**
	 * Winning lines per icon id on the last spin; two-cherry lines count under cherry. The mission
	 * checks read these counts.
	 */
	public byte  iconCnt[] = new byte[SLOT_ICON_MAXNUM];
	/**
	 * Sevens on any of the nine cells, and cells showing fruit icons 0 to 3, from the last spin.
	 */
	public byte  iconCnt_7;
	public byte  iconCnt_fruit;

	/**
	 * Per-reel countdown of spin frames. -100 marks a stopped reel, and any value below -50 counts
	 * as stopped.
	 */
	public short[]    slotRunTime = new short[SLOT_MACHINE_HOLL_MAX];
	/**
	 * Per-reel scroll distance in pixels along slot_array. Dividing it by SLOT_MACHINE_ONE_HEIGHT
	 * modulo the strip length gives the icon index.
	 */
	public long[]	   slotLengh = new long[SLOT_MACHINE_HOLL_MAX];
	/**
	 * Icon id each cell shows once its reel has stopped.
	 */
	public byte[]      slot = new byte[SLOT_MACHINE_HOLL_MAX];

	/**
	 * Parallel lists of the winning lines of the last spin: the line index and the icon kind (-2
	 * for a two-cherry line), with sameLineCnt valid entries.
	 */
	public int[]       sameLineKind = new int[8];
	public byte[]      sameLine = new byte[8];
	public byte		   sameLineCnt;
	/**
	 * Bet units on each of the eight paylines, spread from batCnt by SlotBattingChange.
	 */
	public byte[]	   slotLineBatCnt = new byte[8];
	/**
	 * Total bet units; it is saved and loaded so the last bet survives between sessions.
	 */
	public byte		   batCnt;
	/**
	 * Month and day of the last daily-mission rollover, as passed to CheckMonthDay.
	 */
	public byte		   mission_month;
	public byte		   mission_day;
	public byte		   mission_kind;
	/**
	 * 1 once today's mission is done, -1 after a rollover and 0 after init; values of 0 or less
	 * are treated as not done.
	 */
	public byte		   mission_bSuccess;
	public byte		   mission_quick_kind;


	/**
	 * Target for today's mission, copied from slotMission_score, and the number of full passes
	 * through all eight mission kinds.
	 */
	public short       mission_count;
	public short	   mission_cycle_count;
	
	public short       count_success_mission;
	public short	   count_success_quick;
	public int         count_success_all_fruit;

	/**
	 * Star-mission state, the counterpart of the daily mission fields. Its reward is a lottery
	 * item, and starMission_bSuccess below zero selects the failure popup.
	 */
	public byte		   starMission_kind;
	public short       starMission_step;
	public byte		   starMission_bSuccess;
	public short       starMission_count;

	/**
	 * Daily mission titles, indexed by mission_kind.
	 */
	static final String[] slotMachine_dayMission_title = 
	{  "과일농사 대박",
			"박리다매",
			"행운 모으기",
			"오렌지 수확",
			"버찌 수확",
			"골든벨을 울려라",
			"수박 농사",
			"술마시기좋은날"
	};

	/**
	 * Star-mission quest text by kind; the counts written in it are the ones in starMission_score.
	 */
	public  static final String [] slotMachine_starMission_quest=
	{  "올과일 1회 달성",
			"앵두 30줄 모으기",
			"7을 4개 모으기", 
			"오렌지 4줄 모으기", 
			"버찌 4줄 모으기", 
			"종 3줄 모으기", 
			"수박 3줄 모으기", 
			"BAR 3줄 모으기" 
	};

	/**
	 * Daily quest text by mission kind; the counts written in it are the values in
	 * slotMission_score.
	 */
	static final String[] slotMachine_dayMission_quest=
	{  "올과일 3회 달성",
			"앵두 150줄 모으기", 
			"7을 20개 모으기", 
			"오렌지 25줄 모으기", 
			"버찌 25줄 모으기", 
			"종 20줄 모으기", 
			"수박 15줄 모으기", 
			"BAR 10줄 모으기" };
	/**
	 * Quick-mission quest text by mission_quick_kind, in SLOT_QUICK_KIND_* order.
	 */
	static final String[] slotMachine_quickMission_quest=
	{  "앵두 4줄",
			"오랜지 2줄", 
			"버찌 2줄", 
			"수박 2줄",
			"BAR 2줄", 
			"종 2줄", 
			"왕관 2줄", 
			"7이 4개 나옴",
			"왕관1줄 + 종1줄",
			"수박1줄 + 올과일"
	};// 10개 

	/**
	 * Targets per mission kind. For example, kind 1 (cherry) needs 150 cherry lines and kind 0
	 * needs three all-fruit spins.
	 */
	static final short[] slotMission_score={3,150,20,25,25,20,15,10};
	static final short[] starMission_score={1,30,4,4,4,3,3,3};


	/**
	 * Daily-mission reward per mission kind, paid straight to the hero's money.
	 */
	static final int[] slotMission_repay={100000,100000,100000,100000,100000,100000,100000,100000,100000};
	/**
	 * Quick-mission reward per quick kind; rarer combinations pay more.
	 */
	static final int[] slotQuickMission_repay={100000,100000,100000,200000,200000,200000,300000,300000,300000,500000};

	/**
	 * Reel strip shared by all nine cells. A reel whose scroll distance is
	 * k*SLOT_MACHINE_ONE_HEIGHT shows entry k modulo 49.
	 */
	static byte[] slot_array=
	{  7,4,5,3,2,6,0,1,4,5,8,2,0,1,3,4,5,0,2,9,1,0,4,5,0,3,8,2,6,1,4,0,5,2,1,5,0,2,1,3,5,8,0,6,2,3,1,0,9 };
	
	/**
	 * The eight paylines as cell triples: middle, top and bottom rows, the two diagonals, then the
	 * left, middle and right columns. A line's index here is its index in slotLineBatCnt, sameLine
	 * and slotNumberDistOffset.
	 */
	static byte[][] slot_chk_order ={
		{3,4,5},{0,1,2},{6,7,8},{0,4,8},{6,4,2},{0,3,6},{1,4,7},{2,5,8}	
		};
	
	/**
	 * Seven bonus indexed by the number of sevens minus 2, covering 2 to 9 sevens; it is
	 * multiplied by batCnt and the tier multiplier. For example, 4 sevens pay 25000 per bet unit.
	 */
	static int[] slot_icon_chip_7={1000,5000,25000,50000,250000,500000,5000000,50000000};
	/**
	 * Three-of-a-kind payout per line bet, indexed by icon id.
	 */
	static int[] slot_icon_chip_line ={300,600,1000,1500,2000,3000,4500,25000};
	
	/**
	 * Images are loaded together in Start and released together in Free.
	 */
	myImage img_cell;
	myImage img_cellGood;
	myImage img_icon;
	
	myImage img_rotCam;
	myImage img_camLever;
	myImage img_betNumBack;
	myImage img_btnUp;
	myImage img_btnDown;
	myImage img_matchLight;
	myImage img_btnHelp;
	myImage img_moneyStr;

	myImage img_betCountBoard;
	myImage img_gainMoneyBoard;
	myImage img_btnBack;
	myImage img_btnGreen;
	myImage img_btnYellow;
	myImage img_btnRed;
	myImage img_txtNormal;
	myImage img_txtPower;
	myImage img_txtSuper;
	myImage img_btnGray;
	myImage img_numberBetCnt;


	myImage img_hasMoneyBackTrans;
										   
	myImage img_moneyUnitStr;
	myImage img_retWindow;
	
	
	/**
	 * Display names of the three betting tiers, in curUpgradeSelect order.
	 */
	public static String[] SLOT_UPGRADE_KIND_NAME={"일반배팅","파워배팅","슈퍼배팅" };
	
	/**
	 * Resets the persistent mission and upgrade state for a fresh save. A month and day of 100 are
	 * larger than any month or day number, so the first CheckMonthDay call always rolls over.
	 */
	public void init()
	{
		step = 0;
		mission_month =  100;
		mission_day = 100;
		mission_kind = 0;
		mission_bSuccess = 0;
		mission_cycle_count = 0;
		mission_count = 0;
		mission_step = 0;
		count_success_mission = 0;
		count_success_quick = 0;
		count_success_all_fruit = 0;
		starMission_kind = 0;
		starMission_bSuccess = 0;
		starMission_count = 0;
		starMission_step = 0;
		upgradeStep = 0;
		
	}

	/**
	 * Begins a session on machine kind machineKind; startState is not read. It resets per-session
	 * counters and the betting mini-game, places each reel at a random aligned stop and loads
	 * images when needed.
	 */
	public void Start(int startState, int machineKind)
	{
		slotKind = (byte)machineKind;
		{
			runCount =  0;
		}
		
		// Earlier session chips are discarded here; the exit step already paid them out.
		chipCount =  0;
		chipAniCnt = 0;
		curChipGain = 0;
		itemGainCount = 0;
		press_tick =  0;
		start_tick = 0;
		luckCnt =  1;
		  
		Applet.faceChangeCnt = 0;
		curUpgradeSelect = 0;
		
		// The circle starts in the fire state for 40 frames; circle_before_step of 0 lets the
		// first real step be applied once that time runs out.
		circle_state = SLOT_CIRCLE_STATE_FIRE;
		circle_tick = 40;
		circle_before_step = 0;
		Applet.charViewState_tick = 0;
        // Spreads batCnt, as restored by LoadData or left from the last session, over the eight
        // lines before the first frame draws them.
        SlotBattingChange();
        
        Applet.circleBatting.Start(0);
		

		// Each reel gets a random strip index. Its scroll distance is an exact multiple of the
		// icon height, so the reel is aligned and slot[] matches what DrawSlotMachine shows. A run
		// time of -100 marks it as stopped.
		for(int hollIndex = 0;hollIndex < SLOT_MACHINE_HOLL_MAX;hollIndex++)
		{
			slotRunTime[hollIndex] =  -100;
			int slotArrayIndex = ClbUtil.Rand(SLOT_MACHINE_ARRAY_NUM);
			slotLengh[hollIndex] = (long)SLOT_MACHINE_ONE_HEIGHT*slotArrayIndex;
			slot[hollIndex] = slot_array[slotArrayIndex];
		}
		// Only img_cell is tested because every image is loaded and released together. Free nulls
		// img_cell, so a Start after Free reloads the whole set.
		if(img_cell == null)
		{
			img_cell = ClbLoader.CreateImage(1201,   15, 0); 
			img_cellGood = ClbLoader.CreateImage(1226, 0,  0);
			img_icon = ClbLoader.CreateImage(1220,65535,  0);
			img_rotCam = ClbLoader.CreateImage(1203,   0,  0);
			img_camLever = ClbLoader.CreateImage(1204,255, 0);
			img_betNumBack = ClbLoader.CreateImage(1202,255, 0);
			img_btnUp = ClbLoader.CreateImage(1205,255,  0);
			img_btnDown = ClbLoader.CreateImage(1206,255,  0);
			img_matchLight = ClbLoader.CreateImage(1219,255,  0);
			img_btnHelp = ClbLoader.CreateImage(1212, 0, 0);
			img_moneyStr = ClbLoader.CreateImage(269, 0, 0);
			img_betCountBoard = ClbLoader.CreateImage(1213, 0, 0);
			img_gainMoneyBoard = ClbLoader.CreateImage(1214, 0, 0);
			img_btnBack = ClbLoader.CreateImage(1211, 0, 0);
			img_btnGreen = ClbLoader.CreateImage(1207,  15, 0);
			img_btnYellow = ClbLoader.CreateImage(1208,  15, 0);
			img_btnRed = ClbLoader.CreateImage(1209, 15, 0);
			img_btnGray = ClbLoader.CreateImage(1210, 15, 0);
			img_txtNormal = ClbLoader.CreateImage(1223,  15, 0);
			img_txtPower = ClbLoader.CreateImage(1224,  15, 0);
			img_txtSuper = ClbLoader.CreateImage(1225,  15, 0);
			img_numberBetCnt = ClbLoader.CreateImage(215, 0, 0);
			img_hasMoneyBackTrans = ClbLoader.CreateImage(1215, 0,0);
			img_moneyUnitStr = ClbLoader.CreateImage(425,  0, 0);
		}
		SetStepState(SLOT_MAC_STEP_START, 1);
	}
	
	/**
	 * Releases the betting mini-game and every loaded image, nulling each field so that the next
	 * Start loads them again. It always returns true.
	 */
	public boolean Free()
	{
		Applet.circleBatting.Free();
		
		cons.SAFE_DELETE_IMAGE( img_cell);img_cell = null;
		cons.SAFE_DELETE_IMAGE( img_cellGood);img_cellGood = null;
		cons.SAFE_DELETE_IMAGE( img_icon);img_icon = null;
		cons.SAFE_DELETE_IMAGE( img_rotCam  );img_rotCam = null;
		cons.SAFE_DELETE_IMAGE( img_camLever  );img_camLever = null;
		cons.SAFE_DELETE_IMAGE( img_betNumBack  );img_betNumBack = null;
		cons.SAFE_DELETE_IMAGE( img_btnUp  );img_btnUp = null;
		cons.SAFE_DELETE_IMAGE( img_btnDown  );img_btnDown = null;
		cons.SAFE_DELETE_IMAGE( img_matchLight  );img_matchLight = null;
		cons.SAFE_DELETE_IMAGE( img_btnHelp  );img_btnHelp = null;
		cons.SAFE_DELETE_IMAGE( img_moneyStr  );img_moneyStr = null;
		cons.SAFE_DELETE_IMAGE( img_betCountBoard  );img_betCountBoard = null;
		cons.SAFE_DELETE_IMAGE( img_gainMoneyBoard  );img_gainMoneyBoard = null;
		cons.SAFE_DELETE_IMAGE( img_btnBack  );img_btnBack = null;
		cons.SAFE_DELETE_IMAGE( img_btnGreen  );img_btnGreen = null;
		cons.SAFE_DELETE_IMAGE( img_btnYellow  ); img_btnYellow = null;
		cons.SAFE_DELETE_IMAGE( img_btnRed  ); img_btnRed = null;
		cons.SAFE_DELETE_IMAGE( img_btnGray  );img_btnGray = null;
		cons.SAFE_DELETE_IMAGE( img_txtNormal  );img_txtNormal = null;
		cons.SAFE_DELETE_IMAGE( img_txtPower  );img_txtPower = null;
		cons.SAFE_DELETE_IMAGE( img_txtSuper  );img_txtSuper = null;
		cons.SAFE_DELETE_IMAGE( img_numberBetCnt  );img_numberBetCnt = null;
		cons.SAFE_DELETE_IMAGE( img_hasMoneyBackTrans  );img_hasMoneyBackTrans = null;
		cons.SAFE_DELETE_IMAGE( img_moneyUnitStr  );img_moneyUnitStr = null;
		return true;
	}
	
	/**
	 * Switches to newStep with sub-state newState, resets tick and does the step's entry work. The
	 * batting step returns early; every other path ends with TouchScreen.SetScreen(12, 0, 0).
	 */
	public void SetStepState(int newStep, int newState)
	{
		step = (byte)newStep;
		runState = (byte)newState;
		tick =  0;

		if(newStep == SLOT_MAC_STEP_START && newState == 1)
		{
			Sound.SetEf(23, 1);
		}
		else if(newStep == SLOT_MAC_STEP_INPUT && newState == 1)
		{
			Sound.SetEf(24, 0);
			
			// The quick mission is checked before the daily one. A success jumps to its popup
			// through a recursive call, which has already run SetScreen, and returns. The daily
			// check for that spin then runs from the quick-popup key handler.
			if(CheckSuccessQuickMission() == true)
			{
				SetStepState(SLOT_MAC_STEP_SUCCESS_QUICK_MISSION, 1);
				return;
			}
			if(CheckSuccessMission() == true)
			{
					SetStepState(SLOT_MAC_STEP_SUCCESS_DAY_MISSION, 1);
					return;
			}
			
		}
		else if(newStep == SLOT_MAC_STEP_RUN && newState == 1)
		{
			// Each reel draws its own random run time, so the reels stop on different frames.
			for(int i = 0;i < SLOT_MACHINE_HOLL_MAX;i++)
				slotRunTime[i] =  (short) ClbUtil.Rand_2(20,50);
			Sound.SetEf(24, 0);
			Sound.SetEf(23, 1);
			slotSpeedState =  0;
		}
		else if(newStep == SLOT_MAC_STEP_VIEW_RULE || 
				newStep == SLOT_MAC_STEP_VIEW_MISSION)
		{
			if(newState == 1)
			{
				// The rule popup opens on page 0 and the mission view on page 2.
				menuSelect = (newStep == SLOT_MAC_STEP_VIEW_RULE)? 0: 2;
				
				Sound.SetEf(4, 0);
			}
			else if(newState == 2)
			{
				Sound.SetEf(11, 0);
			}
		}
		else if(newStep == SLOT_MAC_STEP_SUCCESS_DAY_MISSION || 
				newStep == SLOT_MAC_STEP_SUCCESS_QUICK_MISSION ||
				newStep == SLOT_MAC_STEP_SUCCESS_STAR_MISSION)
		{
			if(newState == 1)
			{
				// The star popup plays a different sound for success (positive flag) and failure
				// (negative flag); a zero flag plays none.
				if(newStep == SLOT_MAC_STEP_SUCCESS_STAR_MISSION)
				{
					if(starMission_bSuccess > 0)
					{
						Sound.SetEf(19, 0);
					}else if(starMission_bSuccess < 0)
					{
						Sound.SetEf(32, 0);
					}
				}
				else
				{
					Sound.SetEf(19, 0);
				}
			}
		}
		else if(newStep == SLOT_MAC_STEP_EXIT && newState == 1)
		{
			// Session winnings reach the hero's money only here, followed by a save; stakes were
			// already deducted at each lever pull.
			CharacterManager.heroData.AddMoney(Applet.slotMachine.chipCount);
			Applet.SaveFile(2,0,0);
		}
		else if(newStep == SLOT_MAC_STEP_BATTING && newState == 1)
        {
			// The return skips TouchScreen.SetScreen for the batting step, because circleBatting
			// takes over from here.
			Applet.circleBatting.SetStepState(0, 1);
			return;
        }
		TouchScreen.SetScreen(12, 0, 0);
	}
	
	/**
	 * Routes a key by step. While a press animation is running (16 frames after the lever, 3 after
	 * a bet button) every key is ignored.
	 */
	public void InputKey(int key)
	{
		if(press_tick > 0)
			return;
		
		if(step == SLOT_MAC_STEP_INPUT)
		{
			 if(Applet.KeyPressCheck(17))
			{
				Applet.postScreenChange( 40, 1, 0, 15 );
			}
			else if(Applet.KeyPressCheck(10))
			{
				SetStepState(SLOT_MAC_STEP_VIEW_RULE, 1);
			} 
			else if(Applet.KeyPressCheck(11))
			{
				// TouchScreen.paramStore carries the touched tier. A tier at or below upgradeStep
				// becomes current. The tier just above opens screen change 25, and higher tiers do
				// nothing; with upgradeStep 0, tier 1 opens the screen and tier 2 is ignored.
				if(curUpgradeSelect != TouchScreen.paramStore)
				{
					if(TouchScreen.paramStore <= upgradeStep)
					{
						curUpgradeSelect =  TouchScreen.paramStore;
						Sound.SetEf(1, 0);
					}else if(TouchScreen.paramStore == upgradeStep +1)
					{
						Applet.postScreenChange( 40, 1, 0, 25 );
					}
					
				}
			}
			else
			{
				// Lever and bet up/down keys are handled by PressInput.
				PressInput(); 
			}
		}else if(step == SLOT_MAC_STEP_RUN) // 결과 즉시 공개가 되게함 
		{
			// If the centre reel (index 4) has more than 15 frames left, the same amount is taken
			// from every reel so the centre keeps Rand(5)+10 frames and the reels keep their gaps.
			// For example, with the centre at 40 and Rand giving 3, 27 is taken off and a reel at
			// 30 drops to 3.
			if(slotRunTime[ SLOT_MACHINE_HOLL_MAX >>1] > 15)
			{
				int powerValue =  slotRunTime[ SLOT_MACHINE_HOLL_MAX >>1] - (ClbUtil.Rand(5)+10);
				for(int i = 0;i < SLOT_MACHINE_HOLL_MAX;i++)
					slotRunTime[i]-= powerValue;
			}
		}else	if(step == SLOT_MAC_STEP_RESULT) 
		{
			if(Applet.KeyPressCheck(16))
			{
				// Pending items are paid out first, one by one, and saved to their own files.
				if(itemGainCount > 0)
				{
					for(int itemIndex = 0;itemIndex < itemGainCount;itemIndex++)
					{
						if(itemGain[itemIndex] == SLOT_ICON_ITEM_LOTTERY)
						{
							Applet.skillBox.AddCollectContents(SkillBox.COLLECT_KIND_LOTTERY, 1);
							Applet.SaveFile(3,0,0);
						}else if(itemGain[itemIndex] == SLOT_ICON_ITEM_INVITE)
						{
							// Its bounds are 1+level/4 and 2+level/2, which are 3 and 6 at level 8.
							int inviteLevel = ClbUtil.Rand_2(
									1+CharacterManager.character[0].charInfo.m_Level/4,2+CharacterManager.character[0].charInfo.m_Level/2);
							Applet.inviteData.AddFreeInviteData(inviteLevel);
							Applet.SaveFile(7,0,0);
						}
					}
					itemGainCount = 0;
					// After paying items, the chip popup is shown again when chips were also won;
					// otherwise play returns to input and the mission checks run.
					if(curChipGain ==  0)
						SetStepState(SLOT_MAC_STEP_INPUT, 1);
					else
					SetStepState(SLOT_MAC_STEP_RESULT, 1);
				}
				else
				{
					// With no items pending, this key opens the circleBatting step instead of
					// banking the gain.
					SetStepState(SLOT_MAC_STEP_BATTING, 1);
				}
			}
			else if(  Applet.KeyPressCheck(17)) 
			{
				// Banks the spin's gain into the session total, then returns to input with state 1
				// so the mission checks see this spin.
				chipCount += curChipGain;
				chipAniCnt = 3;
				SetStepState(SLOT_MAC_STEP_INPUT, 1);
			}
		 }else if(step == SLOT_MAC_STEP_VIEW_RULE|| step == SLOT_MAC_STEP_VIEW_MISSION)
         {
			 if( Applet.KeyPressCheck(17) || 
					 Applet.KeyPressCheck(16)||
					 Applet.KeyPressCheck(10))
			 {
				 // Any close key re-enters the same step with state 2, which starts the closing
				 // slide; Update moves to input after the slide.
				 SetStepState(step,2);
			 }
			else if ( Applet.KeyPressCheck_Ctrl(14) )
			{
				// Adding 2 modulo 3 steps back one page, so page 0 goes to page 2.
				menuSelect = (menuSelect +2)%3;
				Sound.SetEf(0, 0);
				Applet.ChangeMoveTick(-10,14);
			}
			else if ( Applet.KeyPressCheck_Ctrl(15) )
			{
				menuSelect = (menuSelect +1)%3;
				Sound.SetEf(0, 0);
				Applet.ChangeMoveTick( -10, 15 );
			}
		  }
		else if(step == SLOT_MAC_STEP_SUCCESS_QUICK_MISSION)
		{
			if( Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16) )
			{
				// Picks a new quick mission and saves it. The daily check for the same spin runs
				// here because the quick success returned before it.
				mission_quick_kind = (byte) ClbUtil.Rand(SLOT_QUICK_KIND_MAXNUM); 
				Applet.SaveFile(8,0,0);		
				
				if(CheckSuccessMission() == true)
				{
					SetStepState(SLOT_MAC_STEP_SUCCESS_DAY_MISSION, 1);
				}else{
					// State 0 skips the mission checks, so the counts of the spin just scored are
					// not added a second time.
					SetStepState(SLOT_MAC_STEP_INPUT, 0);
					Sound.SetEf(11, 0);
				}
			}
		}
		else if(step == SLOT_MAC_STEP_SUCCESS_DAY_MISSION)
		{
			if( Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16) )
			{
				SetStepState(SLOT_MAC_STEP_INPUT, 0);
				Sound.SetEf(11, 0);
			}
		}
		else if(step == SLOT_MAC_STEP_SUCCESS_STAR_MISSION)
		{
			if( Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16) )
			{
				// The star-mission popup always leads to the exit step.
				SetStepState(SLOT_MAC_STEP_EXIT, 1);
				Sound.SetEf(11, 0);
			}
		}else if(step == SLOT_MAC_STEP_BATTING)
		{
		    Applet.circleBatting.InputKey(key);
		}
	
	}
	
	public int Update() // returns 1 once the exit step is reached
	{
		int scenario = 0;
		++tick;
		start_tick++;
		
		if(press_tick > 0)
		{
			--press_tick;
		}
		if(chipAniCnt > 0)
		{
			--chipAniCnt;
		}
		
		// circle_tick counts down every frame; once it reaches zero and the step has changed, the
		// next circle state and its duration come from the step.
		if ((--circle_tick)  <=  0 && step != circle_before_step)
		{
			circle_before_step = step;
			if (step == SLOT_MAC_STEP_INPUT)
			{
				circle_state = SLOT_CIRCLE_STATE_NORMAL;
				circle_tick = 3;
			}
			else if (step == SLOT_MAC_STEP_RUN)
			{
				circle_state = SLOT_CIRCLE_STATE_RUN;
				circle_tick = 5;
			}
			else if (step == SLOT_MAC_STEP_RESULT)
			{
				// Wins over 200 chips, or any item, use the fire state for 20 frames; smaller wins
				// use the good state for 15 frames.
				if(curChipGain> 200 || itemGainCount > 0)
				{
					circle_state = SLOT_CIRCLE_STATE_FIRE;
					circle_tick = 20;
				}
				else
				{
					circle_state = SLOT_CIRCLE_STATE_GOOD;
					circle_tick = 15;
				}
			}
		}
		
		if(Applet.faceChangeCnt > 0)
		{
			Applet.faceChangeCnt--;
		}

		switch(step)
		{
		case SLOT_MAC_STEP_START:
				{
					// After 15 frames the daily mission is rolled over if the date changed, then
					// the mission view opens.
					if (tick > 15)
					{
						CheckMonthDay(ClbUtil.GetCurrentDayTime(1, ClbUtil.CurrentTimeMs())
								, ClbUtil.GetCurrentDayTime(2, ClbUtil.CurrentTimeMs()) );
						SetStepState(SLOT_MAC_STEP_VIEW_MISSION, 1);
					}
				}
				break;
		case SLOT_MAC_STEP_INPUT:
		{
			Applet.charViewState_tick++;
		}
			break;
		case SLOT_MAC_STEP_RUN:
			{
				// Scoring happens only once all nine reels report stopped. CheckSlotMachineScore
				// must run before SetStepState, because entering input with state 1 runs the
				// mission checks on the fresh iconCnt values.
				if(ControlSlotMachineRun() >= SLOT_MACHINE_HOLL_MAX)
				{
					CheckSlotMachineScore();
					if(curChipGain == 0 && itemGainCount ==  0)
					{
						SetStepState(SLOT_MAC_STEP_INPUT, 1);
						luckCnt--;
					}
					else
					{
						SetStepState(SLOT_MAC_STEP_RESULT, 1);
						if(luckCnt <= 0)
						{
							luckCnt =  1;
						}
					}
					// luckCnt starts at 1, falls on each loss and is reset to 1 by a win, so it is
					// positive only right after a win. Three losses in a row take it 1, 0, -1, -2,
					// and from then on each further loss plays sound 25.
					if(luckCnt > 0)
					{
						// Dividing by the tier multiplier compares every tier on the same base
						// scale. For example, a tier-1 gain of 600000 gives 6000 and takes the
						// over-5000 branch.
						long gainYul = curChipGain/SLOT_BAT_UPGRADE_MULTY[curUpgradeSelect];
						if(itemGainCount > 0) //아이템 획득
						{
							Sound.SetEf(19, 0);
							Sound.SetEf(250, 2);
						}
						else{									
							Sound.SetEf(26, 0);
						}
						if(gainYul > 50000)
						{
							Sound.SetEf(19, 0);
							Sound.SetEf(250, 2);
						}
						else if(gainYul > 10000)
						{
							Sound.SetEf(250, 2);
						}
						else if(gainYul > 5000)
						{
							Sound.SetEf(249, 2);
						}
						else if(gainYul > 1000)
						{
							Sound.SetEf(247, 2);
						}
					}
					else if(luckCnt < -1)
					{
						Sound.SetEf(25, 1);
					}
				}
			}
				break;
			case SLOT_MAC_STEP_VIEW_RULE:
			case SLOT_MAC_STEP_VIEW_MISSION:
				// The closing slide lasts until tick passes 3; the return to input uses state 0,
				// so no mission check runs.
				if(runState ==  2)
				{
					if ( tick > 3 )
					{
						SetStepState(SLOT_MAC_STEP_INPUT, 0);
					}
				}
				break;
			case  SLOT_MAC_STEP_EXIT: 
				// The caller receives 1 on every frame spent in the exit step.
				scenario =  1;
				break;
			case SLOT_MAC_STEP_BATTING:
			{
	            // A positive result from the betting mini-game ends it and returns to input with
	            // the mission checks.
	            if(Applet.circleBatting.Update() > 0)
	            {
	                SetStepState(SLOT_MAC_STEP_INPUT,1);
	            }
			}
			break;
		}
		
		return scenario;
	}

	/**
	 * Draws the machine for every step, then overlays the step's fade, popup, table or mini-game.
	 */
	public void Paint()
	{
		// The machine centre sits 118 px left of the screen centre and 247 px down.
		int frameX = Graph.lcd_cw -  118;
		// delete_tick animates popups over 3 frames. While opening it counts down from 3 to 0 as 3
		// minus min(tick, 3); with state 2 it counts up from 0 to 3. At opening tick 1 it is 2, so
		// a result popup is 80 - 40 = 40 px tall.
		int delete_tick = 3;
		
		if(runState != 2)
		{
			delete_tick -= tick > delete_tick? delete_tick: tick;
		}
		else
		{
			delete_tick = tick > delete_tick? delete_tick: tick;
		}
		if(step == SLOT_MAC_STEP_START)
		{
			{
				DrawSlotMachine(frameX,247);
			}
			// During the first 10 frames a black screen-wide rectangle is drawn with gPixelOp set
			// to (10-tick)*24, which falls from 240 to 24.
			if(tick < 10)
			{
					PixelOp.set(Applet.gPixelOp, 4, (10-tick)*24, -1L);
					Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,Applet.gPixelOp);
			}
		}else if(step == SLOT_MAC_STEP_EXIT)
		{
			// The null check lets the exit overlay draw even after Free has released the images;
			// its gPixelOp value grows by 40 per frame.
			if(img_cell != null)
			{
					DrawSlotMachine(frameX,247);
			}
				PixelOp.set(Applet.gPixelOp, 4, tick*40, -1L);
				Graph.FillRect_Ex(0,0,Graph.lcd_w,Graph.lcd_h,0,0,0,Applet.gPixelOp);
		}else
		{
			DrawSlotMachine(frameX,247);
		}
				
		if(step == SLOT_MAC_STEP_RESULT)
		{
			ClbTextData.SetFont( 2 );
			if(itemGainCount > 0)
			{
				Applet.DrawPopupWarn(frameX, Graph.lcd_h - 90, 460, 80-delete_tick*20, 1, 1,0,7,180, null);
				// Text appears only once the popup has fully opened (delete_tick 0), one line per
				// item and 30 px apart.
				if (delete_tick == 0)
				{
					for (int iCnt = 0; iCnt < itemGainCount; iCnt++)
					{
						if (itemGain[iCnt] == SLOT_ICON_ITEM_LOTTERY)
						{
							Applet.tempString = "$y"+SkillBox.COLLECT_NAME_STR[0]+"$w 획득";
						}
						else if(itemGain[iCnt] == SLOT_ICON_ITEM_INVITE){
							Applet.tempString = "$y"+InviteBox.EVENT_GAME_NAME+"$w 획득";
						}
						ClbTextData.DrawString(Applet.tempString, frameX, Graph.lcd_h - 80 +  iCnt *30, 1, 2,  0, -1, -1);
					}
				}
			}
			else if( curChipGain > 0)
			{
				Applet.DrawPopupWarn(frameX, Graph.lcd_h - 90, 460, 80-delete_tick*20, 1, 1,0xb,7,180, null);
				if (delete_tick == 0)
				{
					Applet.tempString = "$y"+Applet.ConvertMoneyString(curChipGain) +" $w획득";
					ClbTextData.DrawString(Applet.tempString, frameX, Graph.lcd_h - 70, 1, 2,  0, -1, -1);
				}
			}
			ClbTextData.SetFont( 1 );
		}
		else if (step == SLOT_MAC_STEP_SUCCESS_DAY_MISSION||
				step == SLOT_MAC_STEP_SUCCESS_QUICK_MISSION||
				step == SLOT_MAC_STEP_SUCCESS_STAR_MISSION)
		{
			ClbTextData.SetFont( 2 );
			Applet.DrawPopupWarn(frameX, Graph.lcd_h - 80, 460, 160-delete_tick*40, 1, 1,0,7,180, null);
			if (delete_tick == 0)
			{
				String missionString;
				// The title and reward line come from the step. The star popup picks its success
				// or failure text from the sign of starMission_bSuccess.
				if (step == SLOT_MAC_STEP_SUCCESS_DAY_MISSION)
				{
					missionString = cons.titleNameStr[14];
					Applet.tempString = "$y"+Applet.ConvertMoneyString(slotMission_repay[mission_kind])+"$w 획득";
				}else if(step == SLOT_MAC_STEP_SUCCESS_QUICK_MISSION)
				{
					missionString = cons.titleNameStr[15];
					Applet.tempString = "$y"+Applet.ConvertMoneyString(slotQuickMission_repay[mission_quick_kind])+"$w 획득";
				}
				else if(starMission_bSuccess > 0)
				{
					missionString = cons.titleNameStr[16];
					Applet.tempString = "- $y복권 한장 $w 획득 -";
				}
				else
				{
					missionString = "스타미션 실패";
					Applet.tempString = "";
				}
				
				Applet.DrawSmallShadowString(frameX, Graph.lcd_h - 180, 1, 1, 0xffffffff, 0xffffffff, missionString);
				
				
				
				ClbTextData.SetFont( 2 );
				ClbTextData.DrawString(Applet.tempString
							, frameX, Graph.lcd_h - 130, 1, 2,  0, -1, -1);
			}
			ClbTextData.SetFont( 1 );
		}
		else if (step == SLOT_MAC_STEP_VIEW_RULE)
		{
			// The table slides in from 360 px right of the centre and back out the same way, at
			// 120 px per frame of delete_tick.
			DrawSlotScoreTable(Graph.lcd_cw + delete_tick*120, Graph.lcd_ch);
		}
		else if (step == SLOT_MAC_STEP_VIEW_MISSION)
		{
			DrawSlotScoreTable(Graph.lcd_cw + delete_tick*120, Graph.lcd_ch);
		}
		else if (step == SLOT_MAC_STEP_BATTING)
        {
		Applet.circleBatting.Paint();
		}
	}
	
	/**
	 * Handles the lever and the bet up/down controls in the input step. It always returns -1.
	 */
	public int PressInput()
	{
		
		if(Applet.KeyPressCheck_Ctrl(16))
		{
			if(batCnt > 0)
			{
				// A spin needs batCnt * tier cost to leave more than SLOT_CAP_MONEY. For example,
				// 8 units at tier 1 cost 80000, so the hero needs more than 80500.
				if(CharacterManager.heroData.m_money -batCnt * SLOT_BAT_PER_MONEY[curUpgradeSelect]> SLOT_CAP_MONEY)
				{
					runCount++;
				//리버버튼으로 시작한다.
					press_key =  16;
					// The 16-frame press lock also drives the lever animation in DrawSlotMachine.
					press_tick =  16;
					CharacterManager.heroData.AddMoney( -  (batCnt * SLOT_BAT_PER_MONEY[curUpgradeSelect]) );
					SetStepState(SLOT_MAC_STEP_RUN, 1);	
				}
				else// 돈 부족함 
				{
					Applet.postScreenChange( 41, 1, 0, 13 );
					Sound.SetEf(3, 0);
				}
				 
			}
		}
		else if ( Applet.KeyPressCheck_Ctrl(12) )
		{
			// The normal machine allows 40 bet units and any other kind 72. Each change respreads
			// the units over the lines.
			int batMaxNum = (slotKind == MACHINE_KIND_NORMAL?SLOT_MACHINE_MAX_BAT:72);
			if(batCnt < batMaxNum) 
			{
				batCnt++;
				press_key =  12;
				press_tick =  3;
				SlotBattingChange();
				Sound.SetEf(0, 0);
			}
		}
		else if ( Applet.KeyPressCheck_Ctrl(13) )
		{
			// The down button stops at 1; the lever only starts a spin when batCnt is above zero.
			if(batCnt > 1)
	        {
				batCnt--;
				press_key =  13;
				press_tick =  3;
	            SlotBattingChange();
	            Sound.SetEf(0, 0);
	        }
		}
		
		return -1;
	}
	
	/**
	 * Advances every running reel by one frame and stops those that are slow and aligned. It
	 * returns how many reels are now stopped, which is 9 when the spin is over.
	 */
	private int ControlSlotMachineRun() {
		int holApeedZeroCnt =  0;
		
		for(int i = 0;i < SLOT_MACHINE_HOLL_MAX;i++)
		{
			if(slotRunTime[i] < -50)
			{
				holApeedZeroCnt++;
			}
			else
			{
				slotRunTime[i] -= 1;
				// Speed falls in steps as run time runs out: 50, 40, 30, 20, then 10 px per frame.
				if(slotRunTime[i] > 15)
				{
					slotLengh[i] += 50;
				}
				else if(slotRunTime[i] > 10)
				{
					slotLengh[i] += 40;
				}
				else if(slotRunTime[i] > 7)
				{
					slotLengh[i] += 30;
				}
				else if(slotRunTime[i] > 4)
				{
					slotLengh[i] += 20;
				}
				else
				{
					slotLengh[i] += 10;
				}
				
				// Rounds up to a multiple of 10, because start positions are multiples of 108
				// rather than 10; for example, 108 + 50 = 158 becomes 160. After that every step
				// is a multiple of 10.
				if((slotLengh[i]%10) != 0)
					slotLengh[i] = slotLengh[i]-(slotLengh[i]%10)+10;
				//만약 끝이고 		
				if(slotRunTime[i]  <=  4 && (slotLengh[i]%SLOT_MACHINE_ONE_HEIGHT) == 0)
				{// 멈추고 결과를 가져간다.
					slotRunTime[i] = -100;
					
					// Maps the scroll distance to a strip index. For example, 1620 modulo 5292 is
					// 1620, and 1620 / 108 = 15, so the cell shows slot_array[15] = 4, the BAR
					// icon.
					int slotLengthResult = ((int)slotLengh[i])%(SLOT_MACHINE_ONE_HEIGHT*SLOT_MACHINE_ARRAY_NUM)/SLOT_MACHINE_ONE_HEIGHT;
					
					slot[i] = slot_array[slotLengthResult];
				}
			}
		}
		
		// slotSpeedState moves from 0 to 1 once more than seven reels have stopped during a spin.
		if(holApeedZeroCnt > 7 && slotSpeedState==  0)
		{
			slotSpeedState =  1;
		}
		return holApeedZeroCnt;
	}
	
	private void SlotBattingChange(){
        int quotient = batCnt/8;
        int remainder= batCnt%8;
        
        for(int iCnt =  0 ; iCnt < 8 ; iCnt ++)
        {
        	slotLineBatCnt[iCnt] = (byte) ((remainder> iCnt?1:0) + quotient);
        }
    }
	
	/**
	 * Scores the nine stopped cells into curChipGain, the item list, the winning-line lists and
	 * the icon counters, all reset first. The mission checks and the drawing code read these
	 * results.
	 */
	private void CheckSlotMachineScore()
	{
		curChipGain = 0;
		itemGainCount = 0;
		iconCnt_7 = 0;
		iconCnt_fruit = 0;
		sameLineCnt = 0;
		ClbUtil.memset(iconCnt, 0 ,0, SLOT_ICON_MAXNUM );
		ClbUtil.memset(sameLine, 0 ,0, 8 );
		
		for(int slotIndex  =  0 ; slotIndex   < SLOT_MACHINE_HOLL_MAX ;slotIndex ++)
		{
			// Counts sevens and fruit (ids 0 to 3) over all nine cells, whether or not they lie on
			// a bet line.
			if(slot[slotIndex ] == SLOT_ICON_7)
				iconCnt_7++;
			else if(slot[slotIndex ] < SLOT_ICON_BAR)
				iconCnt_fruit++;
		}
		
		for(int machineIndex  =  0 ; machineIndex   < 8 ; machineIndex  ++)
    	{
			// Lines with no bet, and lines whose first cell is a 7, are skipped, so sevens pay
			// only through the seven-count bonus.
			if(slot[slot_chk_order[machineIndex][0]] != SLOT_ICON_7 && slotLineBatCnt[machineIndex]> 0)// 7이 아니면
			{
				// Three equal icons record the line and count its icon; item icons (ids above 7)
				// are also queued in itemGain instead of paying chips.
				if( slot[slot_chk_order[machineIndex][0]] ==  
						slot[slot_chk_order[machineIndex][1]] && 
						slot[slot_chk_order[machineIndex][0]] ==  
						slot[slot_chk_order[machineIndex][2]])// 동일 아이콘 
						{
							// 서로 같은  
							sameLine[sameLineCnt] = (byte) machineIndex ; 
							sameLineKind[sameLineCnt] = slot[slot_chk_order[machineIndex][0]];
							sameLineCnt++;
							
							iconCnt[slot[slot_chk_order[machineIndex][0]]]++;
							
							if(slot[slot_chk_order[machineIndex][0]] > SLOT_ICON_7) //같은 아이템 획득했다
							{
								itemGain[itemGainCount] = slot[slot_chk_order[machineIndex][0]];
								itemGainCount++;
							}
						}// 앵두 2개 
						else if( slot[slot_chk_order[machineIndex][0]] ==  SLOT_ICON_CHERRY && 
								slot[slot_chk_order[machineIndex][1]] == SLOT_ICON_CHERRY)
						{
							
							sameLine[sameLineCnt] = (byte) machineIndex ; 
							sameLineKind[sameLineCnt] = -2;
							sameLineCnt++;
							
							iconCnt[slot[slot_chk_order[machineIndex][0]]]++;
						}
			}
		}
		
		//7돈 처리 한다 
		if(iconCnt_7 > 1)
		{
			curChipGain += (long)(slot_icon_chip_7[iconCnt_7  - 2]*batCnt)*SLOT_BAT_UPGRADE_MULTY[curUpgradeSelect];
		}
		else if(iconCnt_fruit >=SLOT_MACHINE_HOLL_MAX)//올과일 달성하였다 
		{
			curChipGain += (long)(batCnt*SLOT_ICON_CHIP_ALL_FRUITS)*SLOT_BAT_UPGRADE_MULTY[curUpgradeSelect];
			// Each all-fruit result also updates the lifetime counter, saves file 8 and reports to
			// worksMission.
			count_success_all_fruit++;
			Applet.SaveFile(8,0,0);
			Applet.worksMission.UpdateResult(1L << WorksMission.WORK_KIND_CAZION_FRUIT);
		}
		
		// Adds each winning line's payout by its own line bet. For example, three bells on a
		// 2-unit line at tier 1 pay 3000*2*100 = 600000, and a two-cherry line with 1 unit at tier
		// 0 pays 150.
		for(int i = 0;i < sameLineCnt;i++)
		{
			if(sameLineKind[i] >  SLOT_ICON_7)//아이템 획득
				continue;
			else if(sameLineKind[i] >= 0)
			{
				curChipGain += (long)(slot_icon_chip_line[sameLineKind[i]]*slotLineBatCnt[sameLine[i]])* SLOT_BAT_UPGRADE_MULTY[curUpgradeSelect];
			}
			else if(sameLineKind[i] ==  -2)//앵두 
			{
				curChipGain += (long)(slotLineBatCnt[sameLine[i]]*SLOP_ICON_CHIP_CHERRY_2)*SLOT_BAT_UPGRADE_MULTY[curUpgradeSelect];
			}
		}
		
	}
	
	/**
	 * Draws the 3x3 machine centred at (xPoin, yPoint) with line highlights, reels, bet numbers
	 * and controls. It also draws the side panels, which are laid out from the screen edges.
	 */
	private void DrawSlotMachine(int xPoin,int yPoint)
	{
		// up/down button offsets from the screen's bottom-right corner
		int []numberDistOffsetForBatCnt = {-147, -22, -60, -22};
		
		// upgrade button offsets (x from the screen's right edge, y absolute)
		int []upgradeBtnOffset = {-230, 180, -145, 180, -60, 180};
		//채워 넣음 
		for(int i = 0;i < 8;i++)
		{
			// Every line that carries a bet is highlighted. Rows, columns and the two diagonals
			// each use their own frame or rotation.
			if(slotLineBatCnt[i] > 0)
			{
				if( i >= 0 && i <3)
				{
				    Graph.DrawImage(img_matchLight, xPoin, yPoint+slotNumberDistOffset[(i<<1)+1], 0, 0, 0,1,1,0, null);
				}
				else if( i > 4)
				{
				    Graph.DrawImage(img_matchLight,  (xPoin+slotNumberDistOffset[(i<<1)]+3)
				    		, yPoint, 0, 1, 0,1,1,0, null);
				}
				else if( i == 3)
				{
				    Graph.DrawImageRotate(img_matchLight,(xPoin+2), yPoint
				    		,0,2, 0, 1,1, 0x52, 0,  0, null);
				}
				else if( i == 4)
				{
				    Graph.DrawImage(img_matchLight,  (xPoin+3)
				    		, (yPoint-1), 0, 2, 0,1,1,0, null);
				}								
			}
		}
		
		// cellDayo counts the winning lines that pass through each cell. The mapping from line
		// index back to cells repeats slot_chk_order.
		int []cellDayo = new int[SLOT_MACHINE_HOLL_MAX];
		int testLine = 0;//테스트 라인
		if( step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0)
		{
			for(int i = 0;i < sameLineCnt;i++)
			{
				testLine = sameLine[i];
				if(testLine < 3)
				{
					if(testLine == 0)
						testLine = 3;
					else if(testLine == 1)
						testLine = 0;
					else 
						testLine = 6;
					
					cellDayo[testLine]++;
					cellDayo[testLine+1]++;  
					cellDayo[testLine+2]++;  
				}
				else if(testLine > 4)
				{
					testLine -= 5;
					cellDayo[testLine]++;
					cellDayo[testLine+3]++;  
					cellDayo[testLine+6]++;   
				}
				else if(testLine == 3)
				{
					cellDayo[0]++;
					cellDayo[4]++;  
					cellDayo[8]++;   
				}							
				else if(testLine == 4)
				{
					cellDayo[6]++;
					cellDayo[4]++;  
					cellDayo[2]++;   
				}
			}
		}
		
		// gPixelOp is set here with colour 0xffff0000 and used only for cells of value 2 below.
		PixelOp.set(Applet.gPixelOp, 4, 160, 0xffff0000);
			
		for(int i = 0;i < SLOT_MACHINE_HOLL_MAX;i++)
		{
			int goodValue = 0;
			// In the result step, a cell is value 2 if the spin was all fruit or it is a 7 in a
			// paying seven count, and value 1 if any winning line passes through it.
			if( step == SLOT_MAC_STEP_RESULT )
			{
				if(iconCnt_fruit >=SLOT_MACHINE_HOLL_MAX
						||(iconCnt_7 > 1 && slot[i] ==  SLOT_ICON_7))
				{
					goodValue = 2;
				}
				else if(cellDayo[i] > 0)
				{
					goodValue =  1;
				}
			}

			if(goodValue ==  0)
			{
				  Graph.DrawImage(img_cell
						  ,  (xPoin+slotDistOffset[(i<<1)]),  (yPoint+slotDistOffset[(i <<1)+1]),0,0,0,1,1, 0, null);
			}else {
				  // The frame ((tick%16)>>1 + i) % 8 staggers the animation by cell index; at tick
				  // 5, cell 3 shows frame (2+3)%8 = 5.
				  Graph.DrawImage(img_cellGood
						  ,  (xPoin+slotDistOffset[(i<<1)]),  (yPoint+slotDistOffset[(i<<1)+1]),   (((tick%16)>>1)+i)%8 ,0,0,1,1,0, goodValue ==  1?null:Applet.gPixelOp);
			}
		}	
			
		for(int i = 0;i < SLOT_MACHINE_HOLL_MAX;i++)
		{
			// A stopped reel simply draws its settled icon.
			if(slotRunTime[i] < -50)
			{
				Graph.DrawImage(img_icon ,  (xPoin+slotDistOffset[(i <<1)]),  (yPoint+slotDistOffset[(i <<1)+1]),  0,slot[i],0,1,1, 0, null);
			}
			else
			{
				// A spinning reel is clipped to one icon height centred on its cell, so the two
				// icons drawn below show only inside it.
				Graph.SetClip(0,slotDistOffset[(i <<1)+1]+yPoint-(SLOT_MACHINE_ONE_HEIGHT>>1),Graph.lcd_w,SLOT_MACHINE_ONE_HEIGHT);
				// The +108 shift makes the resting picture match the stop result. For example, at
				// 1620 the value is 1728, giving index 16 and remainder 0: icon 16 lands outside
				// the clip and icon 15 sits centred, the same as slot_array[15] set at stop.
				int slotLengthResult = ((int)(slotLengh[i]+SLOT_MACHINE_ONE_HEIGHT))%(SLOT_MACHINE_ONE_HEIGHT*SLOT_MACHINE_ARRAY_NUM);
				int slotLengthResult_2 = slotLengthResult/SLOT_MACHINE_ONE_HEIGHT;
				int slotRemain = slotLengthResult%SLOT_MACHINE_ONE_HEIGHT;
				
				for(int j =  0 ; j  < 2; j  ++)
				{
					Graph.DrawImage(img_icon
							, (xPoin+slotDistOffset[(i <<1)])
							, (yPoint+slotDistOffset[(i <<1)+1])+ (SLOT_MACHINE_ONE_HEIGHT*j+slotRemain-SLOT_MACHINE_ONE_HEIGHT)
							,  0, 
							slot_array[(slotLengthResult_2-j+SLOT_MACHINE_ARRAY_NUM)%SLOT_MACHINE_ARRAY_NUM]
									,0,1,1, 0, null);
				}
				Graph.ResetClip();
			}
		}
		
		// Winning lines are highlighted again on top of the icons.
		if( step == SLOT_MAC_STEP_RESULT && sameLineCnt > 0)
		{
			Graph.SetColor(0xffff0000);
			  
			for(int i = 0;i < sameLineCnt;i++)
			{
				testLine = sameLine[i];
				if( testLine >= 0 && testLine <3)
				{
				    Graph.DrawImage(img_matchLight, xPoin, yPoint+slotNumberDistOffset[(testLine <<1)+1], 0, 0, 0,1,1,0, null);
				}
				else if( testLine > 4)
				{
				    Graph.DrawImage(img_matchLight,  (xPoin+slotNumberDistOffset[(testLine <<1)]+3)
				    		, yPoint, 0, 1, 0,1,1,0, null);
				}
				else if( testLine == 3)
				{
				    Graph.DrawImageRotate(img_matchLight,(xPoin+2), yPoint,0,2, 0, 1,1, 0x52, 0,  0, null);
				}
				else if( testLine == 4)
				{
				    Graph.DrawImage(img_matchLight,  (xPoin+3)
				    		, (yPoint-1), 0, 2, 0,1,1,0, null);
				}				
			}
		}
		
			
			// Each line's bet count is drawn over a background whose placement depends on whether
			// it is a row, a diagonal or a column.
			for(int i = 0;i < 8;i++)
			{
				
				if(i >= 0 && i <3)
				{
					Graph.DrawImage(img_betNumBack,0,yPoint+slotNumberDistOffset[(i <<1)+1]+2, 0, 0, 0,0,1,0, null);
				}else if( i > 4)
				{
					Graph.DrawImage(img_betNumBack,xPoin+slotNumberDistOffset[(i <<1)]+4, 0, 0, 1, 0,1,0,0, null);
				}
				else if( i == 3)
				{
					Graph.DrawImage(img_betNumBack, 0, 0, 0, 2, 0,0,0,0, null);
				}
				else if( i == 4)
				{
					Graph.DrawImage(img_betNumBack, 0, Graph.lcd_h, 0, 3, 0,0,2,0, null);
				}
				 
				Graph.DrawNum(
						Applet.imgNumber_Large,(xPoin+slotNumberDistOffset[(i <<1)]), 
					(yPoint+slotNumberDistOffset[(i <<1)+1]),0,slotLineBatCnt[i],1,1,0,false);
			}
			// A button shows its pressed frame only while press_tick runs for its own key.
			boolean stateButtonPress = false;
			if(press_tick > 0)
			{
				if(press_key ==  12)
				{
					stateButtonPress =  true;
				}
			}
			 
			Graph.DrawImage(img_btnUp, Graph.lcd_w+(numberDistOffsetForBatCnt[0]), (Graph.lcd_h+numberDistOffsetForBatCnt[1]), 0, (stateButtonPress == true?1:0), 0,1,2,0, null);
			
			stateButtonPress = false;
			if(press_tick > 0)
			{
				if(press_key ==  13)
				{
					stateButtonPress =  true;
				}
			}
			
			Graph.DrawImage(img_btnDown, Graph.lcd_w+(numberDistOffsetForBatCnt[2]), (Graph.lcd_h+numberDistOffsetForBatCnt[3]), 0, (stateButtonPress == true?1:0), 0,1,2,0, null);
			Graph.DrawImage(img_rotCam, xPoin+(229), (yPoint+160), 0, 0, 0,0,1,0, null);
			
			{
				 // The lever frame goes down and back up as press_tick counts from 16 to 0. Values
				 // 16, 15, 12, 10 and 8 give frames 0, 1, 2, 3 and 3, then 7 down to 0 give 3 down
				 // to 0; each frame also moves the lever 20 px.
				 int returns =  0;
				 if(press_tick > 0)
				 {
					 if(press_key ==  16)
					 {
						 if(press_tick < 8)
						 {
							 returns = (( press_tick )>>1);
						 }
						 else
						 {
							 returns = (4-((( press_tick -8)>>1)));
							 if(returns > 3)
								 returns = 3;
						 }
					 }
				 }
				Graph.DrawImage(img_camLever, xPoin+(38 +(229)), (- 35+yPoint+160+20*returns), 0,  returns, 0 ,1
						,2,0, null);
			}
			
			myImage battIconImg=null;
			 // Draws the three tier buttons, with the current tier raised to its selected frame.
			 // The top tier uses the gray button until upgradeStep reaches it.
			 for(int i = 0;i <=SLOT_UPGRADE_MAXNUM;i++){
				 int checkUpgrade = i == curUpgradeSelect?1:0;
				 Graph.DrawImage(img_btnBack, Graph.lcd_w+upgradeBtnOffset[(i<<1)], upgradeBtnOffset[(i<<1)+1]+20, 0, 0, 0,1,2, 0, null);
				 
				 switch (i){
				 case 0:
					 battIconImg = img_btnGreen;
					 break;
				 case 1:
					 battIconImg = img_btnYellow;
					 break;
				 case 2:
					 battIconImg =upgradeStep < SLOT_UPGRADE_MAXNUM?img_btnGray:img_btnRed;
					 break;					
				 }
				 Graph.DrawImage(battIconImg, Graph.lcd_w+upgradeBtnOffset[(i<<1)], upgradeBtnOffset[(i<<1)+1], 0, checkUpgrade, 0,1,2, 0, null);
				 
				 switch (i){
				 case 0:
					 battIconImg = img_txtNormal;
					 break;
				case 1:
					 battIconImg = img_txtPower;
					 break;
				case 2:
					 battIconImg = img_txtSuper;
					 break;
				 }
				 // The label of the selected tier moves down 9 px and uses its selected frame.
				 Graph.DrawImage(battIconImg, Graph.lcd_w+upgradeBtnOffset[(i<<1)]-2, upgradeBtnOffset[(i<<1)+1]-20 
						 + checkUpgrade*9, 0, checkUpgrade, 0,1,2, 0, null);
			 }

			 Graph.DrawImage(img_betCountBoard, Graph.lcd_w - 146, 102, 0, 0, 0 ,1
						,1,0, null);

			Graph.DrawNum(Applet.imgNumber_Large, Graph.lcd_w -76,  119,
					0,  batCnt
			,2,0x2,0,false);
			
			// The stake label text depends on the selected tier.
			Applet.tempString = "1Bet=";
					
			if(curUpgradeSelect == 0)
			{
				Applet.tempString += "백만";
			}
			else if(curUpgradeSelect == 1)
			{
				Applet.tempString += "1억";
			}
			else if(curUpgradeSelect == 2)
			{
				Applet.tempString += "백억";
			}
			
			Applet.DrawLargyShadowString(Graph.lcd_w - 265, 102, 0, 1, -1L, 0L, Applet.tempString);
			
			Graph.DrawImage(img_gainMoneyBoard, Graph.lcd_w-146, 222, 0, 0, 0 ,1
						,1,0, null);
			
			// Session chips are drawn three times, once per unit index 0 to 2, each at its own x.
			Applet.DrawMoneyPerUnit(chipCount,Graph.lcd_w-54, 241 , 0, Applet.imgNumber_Small, 0);
			Applet.DrawMoneyPerUnit(chipCount,Graph.lcd_w-128, 241 , 1, Applet.imgNumber_Small, 0);
			Applet.DrawMoneyPerUnit(chipCount,Graph.lcd_w-205, 241 , 2, Applet.imgNumber_Small, 0);
			
			Graph.DrawImage(img_hasMoneyBackTrans, Graph.lcd_w-102, 316, 0, 0, 0 ,1
						,1,0, null);
			// Four unit labels, 26 px apart vertically, sit beside the hero's money.
			for(int i =  0 ; i < 4; i  ++)
        	{
				Graph.DrawImage(img_moneyUnitStr, Graph.lcd_w-60, 368 -26*i,i, 0, 0 ,0
							,2,0, null);
        	}
			
			Applet.DrawMoneyVirt4(CharacterManager.heroData.m_money,Graph.lcd_w+(-70),367,
					26,Applet.imgNumber_Money_Middle,0);
			
			Graph.DrawImage(img_btnHelp, Graph.lcd_w -233, 52, 0, 0, 0 ,1
					,1,0, null);
			KeyAniManager.Paint_OP_Container_Ani( Applet.aniBtn_clr,
					Applet.tick, Graph.lcd_w-60, 45, 0,100,100, 
					0,0,0,0,0L);
	}
	
	/**
	 * Draws the rule/mission popup centred at (xPoin, yPoint) for the page in menuSelect, plus the
	 * two page arrows below it.
	 */
	private void DrawSlotScoreTable(int xPoin,int yPoint)
	{
		int leftMoveRight=0;
		int rightMoveLeft=0;
		
		if(menuSelect ==  0)
		{
			Applet.DrawPopupWarn(xPoin,yPoint, 760,406,1,1,0,0,220,cons.titleNameStr[12]);
			
			// 앵두 사례 
			int limYtop = yPoint-160;
			int startX =  xPoin-280;
			
			// The first row shows two cherries with the two-cherry payout.
			for(int iCnt =  0 ; iCnt < 2; iCnt++)
			{
				 Graph.DrawImageScale(img_icon, startX+iCnt*28, limYtop, 0, SLOT_ICON_CHERRY, 
						 0, 50, 50,0,1,0,0,null);
			}
			Applet.DrawMoneyString( SLOP_ICON_CHIP_CHERRY_2, startX+220, limYtop, 2, 1, 0, 0, 0xff, Applet.imgNumber_Middle, img_moneyStr);
			// 나머지 아이템
			for(int i =  0 ; i < 7; i++)
			{
				int limX = 0;

				if(i%2 == 1){
					limX = startX;
					limYtop+=55;
				}else{
					limX =xPoin+80;
				}
				for(int j =  0 ; j  < 3; j++)
				{
                	 Graph.DrawImageScale(img_icon, limX+j*28, limYtop, 0, i, 
                			 0, 50, 50,0,1,0,0,null);
				}
                Applet.DrawMoneyString( slot_icon_chip_line[i], limX+220, limYtop, 2, 1, 0, 0, 0xff, Applet.imgNumber_Middle, img_moneyStr);
				
			}
			 Applet.DrawMoneyString( SLOT_ICON_CHIP_ALL_FRUITS, xPoin, yPoint+80, 2, 2, 0, 0, 0xff, Applet.imgNumber_Middle, img_moneyStr);
			
			limYtop = yPoint+150;
			
			int [] colorOption = {0xff00ff00,0xff000000};
			// The two item icons, 8 and 9, are shown as triples with their names, since their
			// lines award goods rather than chips.
			for(int i =  0 ; i < 2; i ++)
			{
				for(int j =  0 ; j < 3; j ++)
                {
                	 Graph.DrawImageScale(img_icon, startX+j*24, limYtop, 0, i+8, 
                			 0, 75, 75,0,1,0,0,null);
                }
				if(i ==  0)
				{
					Applet.DrawShadowString( startX+130,limYtop, 0, 1, colorOption[0] ,colorOption[1], "("+SkillBox.COLLECT_NAME_STR[0]+")");
				}else{
					Applet.DrawShadowString( startX+130,limYtop, 0, 1, colorOption[0] ,colorOption[1], "("+InviteBox.EVENT_GAME_NAME+")");
				}
				startX+=240;
			}
			Applet.DrawLargyShadowString( startX+60, limYtop, 0, 1, -1L ,colorOption[1], "획득");
		}else if(menuSelect ==  1)//7 보너스 
		{
			Applet.DrawPopupWarn(xPoin,yPoint, 760,406,1,1,0,0,220,cons.titleNameStr[12]);
			
			int limYtop = yPoint-180;
			// Eight rows cover 2 to 9 sevens. An even i starts a new row 80 px lower on the left,
			// and digit frame 2+i matches slot_icon_chip_7[i].
			for(int i =  0 ; i < 8; i++)
			{
				int limX = 0;

				if(i%2 == 0)
				{
					limX = xPoin-280;
					limYtop+=80;
				}else{
					limX =xPoin+80;
				}
				
				 Graph.DrawImageScale(img_icon, limX, limYtop+1, 0, 7, 
                		  0, 70, 70,0,2,0,0, null);
				 Graph.DrawImage(Applet.imgNumber_Small, limX+60, limYtop
						 , 0x0A, 0, 0, 0,2,0, null);
				 Graph.DrawImage(Applet.imgNumber_Small, limX+72, limYtop
						 , 0x02+i, 0, 0, 0,2,0, null);
                 Applet.DrawMoneyString( slot_icon_chip_7[i], limX+110, limYtop, 0, 2, 0, 0, 0xff, Applet.imgNumber_Middle, img_moneyStr);		
			}
		}
		else
		{
			Applet.DrawPopupWarn(xPoin,yPoint, 760,406,1,1,0,0,220,cons.titleNameStr[13]);
			
			int []misionTextYpoint = new int[3];
			
			// The normal machine shows two blocks (daily and quick); the star machine adds a
			// third, so the blocks are spaced more tightly.
			if(slotKind == MACHINE_KIND_NORMAL)
			{
				misionTextYpoint[0] = yPoint-120;
				misionTextYpoint[1] = yPoint+60;
			}
			else
			{
				misionTextYpoint[0] = yPoint-150;
				misionTextYpoint[1] = yPoint-10;
				misionTextYpoint[2] = yPoint+100;
			}
			
			
			int limYtop = misionTextYpoint[0];
			Graph.SetColor(0xff00ff00);
			Applet.infoString =  "금일의 미션 < "+ slotMachine_dayMission_title[mission_kind]+" >";
			 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop, 1, 1 );
			 Graph.SetColor(0xffffff00);
			 
			// Before success the block shows the reward, the quest and the progress; after success
			// it shows a single completion line.
			if( mission_bSuccess <=  0 )
			{
				Applet.infoString =  "[ 보상: "+ Applet.ConvertMoneyString(slotMission_repay[mission_kind])+" ]";
				 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+30, 1, 1 );
				 Graph.SetColor(0xffffffff);
				 
				 Applet.infoString= ""+slotMachine_dayMission_quest[mission_kind];
				 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+60, 1, 1 );
				 Applet.infoString= "( 현재 "+mission_step+" 개 )";
				 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+90, 1, 1 );
			}
			else
			{
				Applet.infoString =  "- 미션성공( "+ Applet.ConvertMoneyString(slotMission_repay[mission_kind])+" 획득 ) -"; 
				 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+60, 1, 1 ); 
			}
			
			
			
			limYtop = misionTextYpoint[1];
			Graph.SetColor(0xff00ff00);
			ClbTextData.DrawString_Simple( "한판 미션", xPoin , limYtop, 1, 1 );
			Graph.SetColor(0xffffff00);
			
			Applet.infoString= "[ 보상: "+Applet.ConvertMoneyString(slotQuickMission_repay[mission_quick_kind])+" ]";
			 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+30, 1, 1 );
			 Graph.SetColor(0xffffffff);
			 Applet.infoString= ""+slotMachine_quickMission_quest[mission_quick_kind];
			 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+60, 1, 1 );
			
			if(slotKind == MACHINE_KIND_STAR_MISSION)
			{

				limYtop = misionTextYpoint[2];
				Graph.SetColor(0xff00ff00);
				Applet.infoString= "스타 카지노 미션";
				ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop, 1, 1 );

				Graph.SetColor(0xffffff00);
				Applet.infoString= "[ 보상: "+"복권한장"+" ]";
				ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+30, 1, 1 );
				 
				Graph.SetColor(0xffffffff);
				 Applet.infoString= slotMachine_starMission_quest[starMission_kind]+" ( 현재 "+starMission_step+" 개 )";
				 ClbTextData.DrawString_Simple( Applet.infoString, xPoin , limYtop+60, 1, 1 );
				 
						
			}
		}
			
		// After ChangeMoveTick sets a negative move_tick, the arrow for moveValue 14 or 15 shifts
		// by it. Above 5 both arrows bob by |3 - move_tick%6|, so a move_tick of 7 shifts each by
		// 2.
		if(Applet.move_tick < 0)
		{
			if(Applet.moveValue == 14)
			{
				leftMoveRight+=Applet.move_tick;
			}if(Applet.moveValue == 15)
			{
				rightMoveLeft-=Applet.move_tick;
			}
		}
		else if(Applet.move_tick > 5)
		{
			leftMoveRight +=cons.ABS(3-Applet.move_tick%6);
			rightMoveLeft -=cons.ABS(3-Applet.move_tick%6);
		}
		Applet.DrawCommonText(4, xPoin-120+leftMoveRight,  yPoint+222, 1, 1 );
		Applet.DrawCommonText(3, xPoin+120+rightMoveLeft,  yPoint+222, 1, 1 );
			
	}

	/**
	 * Writes the persistent slot record through ClbRms. The record carries no length or tag, so
	 * LoadData must read the same fields, in the same order and with the same sizes.
	 */
	public boolean SaveData() {
		//need for slot machine
		ClbRms.writeByte(upgradeStep);
		ClbRms.writeByte(mission_month);
		ClbRms.writeByte(mission_day);
		ClbRms.writeByte(mission_kind);
		ClbRms.writeByte(mission_bSuccess);
		ClbRms.writeByte(mission_quick_kind);
		ClbRms.writeShort(mission_cycle_count);
		ClbRms.writeShort(mission_count);
		ClbRms.writeShort(mission_step);
		ClbRms.writeShort(count_success_mission);
		ClbRms.writeShort(count_success_quick);
		ClbRms.writeInt(count_success_all_fruit);
		ClbRms.writeByte(batCnt);
		//need for slot machine
		return true;
	}

	/**
	 * Reads the record back in SaveData's order; the restored batCnt is spread over the lines by
	 * the next Start.
	 */
	public boolean LoadData() {
		//need for slot machine
		upgradeStep = (byte)ClbRms.readByte();
		mission_month = (byte)ClbRms.readByte();
		mission_day = (byte)ClbRms.readByte();
		mission_kind = (byte)ClbRms.readByte();
		mission_bSuccess = (byte)ClbRms.readByte();
		mission_quick_kind = (byte)ClbRms.readByte();
		mission_cycle_count = (short)ClbRms.readShort();
		mission_count = (short)ClbRms.readShort();
		mission_step = (short)ClbRms.readShort();
		count_success_mission = (short)ClbRms.readShort();
		count_success_quick = (short)ClbRms.readShort();
		count_success_all_fruit = ClbRms.readInt();
		batCnt = (byte)ClbRms.readByte();
		//need for slot machine
		return true;
	}
	
	/**
	 * Rolls the daily mission when the date differs from the stored one, moving to the next kind
	 * and resetting progress, and picks a new quick mission. For example, kind 7 wraps to 0 and
	 * adds one to mission_cycle_count. It returns whether a rollover happened.
	 */
	public boolean CheckMonthDay(int month, int day)
	{
	
		if( mission_month != month || mission_day != day)
		{
			mission_month = (byte)month;
			mission_day = (byte)day;
			mission_kind = (byte)((mission_kind + 1)%SLOT_MISSION_KIND_MAXNUM);
			if(mission_kind == 0)
				mission_cycle_count++;

			mission_bSuccess = -1;
			mission_count = slotMission_score[mission_kind];
			mission_step = 0;
			mission_quick_kind = (byte)ClbUtil.Rand(SLOT_QUICK_KIND_MAXNUM);
			Applet.SaveFile(8,0,0);
			return true;
		}
		return false;
	}
	
	/**
	 * Adds the last spin's relevant count to star-mission progress and awards one lottery item
	 * when starMission_count is reached. It returns false once already won.
	 */
	public boolean CheckSuccessStarMission()
	{
		if(starMission_bSuccess > 0) return false;
		 
		int stepAddValue = 0;

		switch (starMission_kind)
		{
			case SLOT_MISSION_KIND_ALL_FRUIT :{
				if(iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX)
					stepAddValue = 1;
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_CHERRY :{
				if( iconCnt[SLOT_ICON_CHERRY] > 0)
					stepAddValue = iconCnt[SLOT_ICON_CHERRY];
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_7 :{
				// Sevens count only when at least two appeared, the same threshold as the seven
				// bonus.
				if( iconCnt_7 > 1)
					stepAddValue = iconCnt_7;
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_ORANGE :{
				if( iconCnt[SLOT_ICON_ORANGE] > 0)
					stepAddValue = iconCnt[SLOT_ICON_ORANGE];
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_BUZZY :{
				if( iconCnt[SLOT_ICON_BUZZY] > 0)
					stepAddValue = iconCnt[SLOT_ICON_BUZZY];
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_BELL :{
				if( iconCnt[SLOT_ICON_BELL] > 0)
					stepAddValue = iconCnt[SLOT_ICON_BELL];
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_WATERMELON :{
				if( iconCnt[SLOT_ICON_WATERMELON] > 0)
					stepAddValue = iconCnt[SLOT_ICON_WATERMELON];
				}
				break;
			case SLOT_MISSION_KIND_COLLECT_BAR :{
				if( iconCnt[SLOT_ICON_BAR] > 0)
					stepAddValue = iconCnt[SLOT_ICON_BAR];
				}
				break;
		}
		
		
		if(stepAddValue > 0)
		{
			starMission_step += stepAddValue;
			if(starMission_step >= starMission_count)
			{
				Applet.skillBox.AddCollectContents(SkillBox.COLLECT_KIND_LOTTERY, 1);
				Applet.SaveFile(3,0,0);
				starMission_bSuccess = 1;
				return true;
			}
		}
		return false;
	}


	/**
	 * Adds the last spin's count for today's mission kind to mission_step, saves, and pays the
	 * reward when the target is reached. It returns true only on the spin that completes it.
	 */
	public boolean CheckSuccessMission()
	{
		// This save runs before the success guard, on spins 4, 9, 14 and so on of the session.
		if((runCount%5) == 4)
		{
			Applet.SaveFile(2,0,0);
		}
		if( mission_bSuccess > 0) return false;

		int stepAddValue = 0;

		switch (mission_kind)
		{
			case SLOT_MISSION_KIND_ALL_FRUIT :
			{
				if(iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX)
					stepAddValue = 1;
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_CHERRY:
			{
				if( iconCnt[SLOT_ICON_CHERRY] > 0)
					stepAddValue = iconCnt[SLOT_ICON_CHERRY];
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_7 :
			{
				if( iconCnt_7 > 1)
				stepAddValue = iconCnt_7;
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_ORANGE :
			{
				if( iconCnt[SLOT_ICON_ORANGE] > 0)
					stepAddValue = iconCnt[SLOT_ICON_ORANGE];
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_BUZZY :
			{
				if( iconCnt[SLOT_ICON_BUZZY] > 0)
					stepAddValue = iconCnt[SLOT_ICON_BUZZY];
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_BELL :
			{
				if( iconCnt[SLOT_ICON_BELL] > 0)
					stepAddValue = iconCnt[SLOT_ICON_BELL];
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_WATERMELON :
			{
				if( iconCnt[SLOT_ICON_WATERMELON] > 0)
					stepAddValue = iconCnt[SLOT_ICON_WATERMELON];
			}
			break;
			case SLOT_MISSION_KIND_COLLECT_BAR :
			{
				if( iconCnt[SLOT_ICON_BAR] > 0)
					stepAddValue = iconCnt[SLOT_ICON_BAR];
			}
			break;
		}


		// Progress is saved even when the target is not yet met, so partial counts survive a
		// restart.
		if(stepAddValue > 0)
		{
			mission_step += stepAddValue;
			if(mission_step >= mission_count)
			{
				CharacterManager.heroData.AddMoney(slotMission_repay[mission_kind]);
				Applet.SaveFile(2,0,0);
				count_success_mission++;
				mission_bSuccess = 1;
				Applet.SaveFile(8,0,0);
				
				Applet.worksMission.UpdateResult(1L << WorksMission.WORK_KIND_CAZINO_MISSION);
				return true;
			}else
			{
				Applet.SaveFile(8,0,0);
			}
		}
		return false;
	}
	
	/**
	 * Tests the last spin's counts against the current quick mission and pays its reward on
	 * success. There is no done flag: the kind stays until the popup handler rolls a new one after
	 * a success.
	 */
	public boolean CheckSuccessQuickMission()
	{
		boolean checkSuccessVal = false;
		 switch (mission_quick_kind)
		{
			case SLOT_QUICK_KIND_CHEERY:
					checkSuccessVal =   (iconCnt[SLOT_ICON_CHERRY] >=4);
					break;
			case SLOT_QUICK_KIND_ORANGE:
					checkSuccessVal = (iconCnt[SLOT_ICON_ORANGE] >=2);
					break;
			case SLOT_QUICK_KIND_BUZZY:
					checkSuccessVal = (iconCnt[SLOT_ICON_BUZZY] >=2);
					break;
			case SLOT_QUICK_KIND_WATERMELON:
				checkSuccessVal = (iconCnt[SLOT_ICON_WATERMELON] >=2);
				break;
			case SLOT_QUICK_KIND_BAR:
				checkSuccessVal = (iconCnt[SLOT_ICON_BAR] >=2);
				break;
			case SLOT_QUICK_KIND_BELL:
				checkSuccessVal = (iconCnt[SLOT_ICON_BELL] >=2);
				break;
			case SLOT_QUICK_KIND_CROWN:
				checkSuccessVal = (iconCnt[SLOT_ICON_CROWN] >=2);
				break;
			case SLOT_QUICK_KIND_7:
				checkSuccessVal = (iconCnt_7 >=4);
				break;
			case SLOT_QUICK_KIND_CROWN_BELL:
				// Needs at least one winning crown line and one winning bell line in the same
				// spin.
				checkSuccessVal = iconCnt[SLOT_ICON_CROWN] > 0 && iconCnt[SLOT_ICON_BELL] > 0;
				break;
			case SLOT_QUICK_KIND_MELON_FRUIT:
					// Needs an all-fruit spin that also has at least one winning watermelon line.
					checkSuccessVal = (iconCnt_fruit >= SLOT_MACHINE_HOLL_MAX && iconCnt[SLOT_ICON_WATERMELON] > 0);
					break;
			}
			 if( checkSuccessVal == true )
			{
				count_success_quick++;
				CharacterManager.heroData.AddMoney(slotQuickMission_repay[mission_quick_kind]);
				Applet.SaveFile(2,0,0);
				Applet.SaveFile(8,0,0);
				Applet.worksMission.UpdateResult(1L << WorksMission.WORK_KIND_CAZINO_MISSION);
				return true;
			}
			
			return false;
	}
}
