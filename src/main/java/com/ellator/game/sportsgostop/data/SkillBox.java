/*
 * Runs the skill and cash-shop popup and owns the player's persistent item stock: skill counts,
 * stage-skill counts, lottery tickets, permanent cash items and lifetime skill-use totals, which
 * SaveData and LoadData write and read in one fixed order. SetCanvas opens the popup and calls
 * changeRunState(STATE_START), which loads the images. After that, update advances a per-frame
 * tick and moves through the run states, inputProcess and TouchClick turn touch key codes into
 * selections, and paint draws whatever the current state shows. A purchase passes through one or
 * two SetMessage confirmations, counted in curBuyConfirm, before CheckBuyConfirm sends it. In a
 * play canvas, ApplySkill checks a skill's precondition, hands the effect to the canvas, consumes
 * one item and saves.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

/**
 * One instance keeps both the popup state and the inventory arrays, so Free releases only images
 * and per-popup state; the counts survive across openings.
 */
public class SkillBox
{
	/**
	 * Run states: START slides the popup in for 15 frames, SKILL is the interactive screen, ERROR
	 * and MESSAGE are one- and two-button popups that return to SKILL, DISAPPEAR slides out for 15
	 * frames, LOTTERY hands control to Applet.lotteryCard, and END frees images and makes update
	 * report completion.
	 */
	public final static int STATE_START						=0;
	public final static int STATE_SKILL						=1;
	public final static int STATE_ERROR						=2;
	public final static int STATE_MESSAGE					=3;
	public final static int STATE_DISAPPEAR					=4;
	public final static int STATE_LOTTERY					=5;
	public final static int STATE_END						=6;

	public final static int TIME_EXPLAIN_POPUP				=100;
	/**
	 * Same value as the 1000 cap written as a literal in AddSkillItem, AddStageItem,
	 * AddCollectContents and in the SKILL_ERROR_EXCESS_BUY message, so any change must be made in
	 * all of those places together.
	 */
	public final static int SKILL_BUY_MAXNUM				=1000;

	/**
	 * Row indices of the skill-shop tab; SKILL_CASH_MONEY, ITEM_SKILL_NAME_STR and
	 * ITEM_SKILL_EXPLAIN_STR are indexed by these rows. Rows 0 to 2 are multi-skill packs and each
	 * later row r sells one skill kind r-3, so row 3 maps to SKILL_KIND_STEAL_3_PEE (0) and row 11
	 * to SKILL_KIND_NAGARY (8).
	 */
	public final static int SITEM_KIND_SET_LARGY_PACK				=0;
	public final static int SITEM_KIND_SET_MIDDLE_PACK				=1;
	public final static int SITEM_KIND_SET_SMALL_PACK				=2;
	/**
	 * Shares the value 3 with the first single-skill row because packs occupy rows 0 to 2; paint
	 * uses it both as the "is a pack" bound and as the offset from row to skill icon.
	 */
	public final static int SITEM_KIND_SET_PACK_MAXNUM				=3;
	public final static int SITEM_KIND_SET_STEAL_3_PEE				=3;
	public final static int SITEM_KIND_SET_STEAL_CARD_ALL			=4;
	public final static int SITEM_KIND_SET_STEAL_EAT_BEFORE			=5;
	public final static int SITEM_KIND_SET_EAT_BBAK					=6;
	public final static int SITEM_KIND_SET_MULTY_ROULETTE			=7;
	public final static int SITEM_KIND_SET_VIEW_SECRET				=8;
	public final static int SITEM_KIND_SET_CHANGE_ALLCARD			=9;
	public final static int SITEM_KIND_SET_STEAL_SELECT_CARD		=10;
	public final static int SITEM_KIND_SET_NAGARY					=11;
	public final static int SITEM_KIND_SET_MAXNUM					=12;

	/**
	 * Row indices of the stage-shop tab, indexing STAGE_CASH_MONEY and the ITEM_STAGE strings. Row
	 * 0 is the full set, rows 1 to 3 are part packs of stage skill r-1, and rows 4 to 6 are small
	 * sets of stage skill r-4.
	 */
	public final static int STAGE_SITEM_SET_LARGY_PACK				=0;
	public final static int STAGE_SITEM_SET_SCORE_PLUS_100			=1;
	public final static int STAGE_SITEM_SET_BLOCK_PEE_100			=2;
	public final static int STAGE_SITEM_SET_SCORE_MULTY_100			=3;
	public final static int STAGE_SITEM_SET_SCORE_PLUS				=4;
	public final static int STAGE_SITEM_SET_BLOCK_PEE				=5;
	public final static int STAGE_SITEM_SET_SCORE_MULTY				=6;
	public final static int STAGE_SITEM_SET_MAXNUM					=7;

	public final static int SKILL_PACK_IDX_SKILL_1				=0;
	public final static int SKILL_PACK_IDX_SKILL_2				=1;
	public final static int SKILL_PACK_IDX_SKILL_TOTAL			=2;
	public final static int SKILL_PACK_IDX_MAXNUM				=3;
	
	/**
	 * Skill kinds index skillContents, skillUseCounts, SKILL_NAME_STR, SKILL_EXPLAIN_STR and the
	 * imgIconSkill frames, and they are also bit positions in useSkillCheck and powerItemUseArr,
	 * so the count must stay below 32.
	 */
	public final static int SKILL_KIND_STEAL_3_PEE				=0;//3피
	public final static int SKILL_KIND_STEAL_CARD_ALL			=1;
	public final static int SKILL_KIND_STEAL_EAT_BEFORE			=2;
	public final static int SKILL_KIND_EAT_BBAK					=3;
	public final static int SKILL_KIND_MULTY_ROULETTE			=4;
	public final static int SKILL_KIND_VIEW_SECRET				=5;//첨에살짝 보여준다
	public final static int SKILL_KIND_CHANGE_ALLCARD			=6;//전체바꾸기
	public final static int SKILL_KIND_STEAL_SELECT_CARD		=7;//골라서 먹기
	public final static int SKILL_KIND_NAGARY					=8;//나가리
	public final static int SKILL_KIND_MAXNUM					=9;
	
	/**
	 * Stage-skill kinds index stageContents, STAGE_SKILL_NAME_STR, STAGE_SKILL_EXPLAIN_STR and the
	 * imgIconStage frames.
	 */
	public final static int STAGE_SKILL_KIND_SCORE_PLUS			=0;//총3점으로 시작한다
	public final static int STAGE_SKILL_KIND_BLOCK_PEE			=1;//상대가 피를 못뺏어가게 보호
	public final static int STAGE_SKILL_KIND_SCORE_MULTY		=2;//승리시 3배로 딴다
	public final static int STAGE_SKILL_kIND_MAXNUM				=3;

	/**
	 * Tab ids select the list that paint draws and ChangeTab sizes, and they index tapX and the
	 * imgTap frame; touch keys 80 to 84 map to them as key-80.
	 */
	public final static int				CASH_TAP_SKILL						=0;
	public final static int				CASH_TAP_STAGE						=1;
	public final static int				CASH_TAP_ITEM						=2;
	public final static int				CASH_TAP_BOSS						=3;
	public final static int				CASH_TAP_ETC						=4;
	public final static int				CASH_TAP_MAXNUM						=5;

	/**
	 * Shared static loop counter: ApplySkill reads its value after the board scan, so any code
	 * using it between the loop and the i==12 test would change the result.
	 */
	static int								i;
	
	/**
	 * Price per skill-shop row, with 12 entries in SITEM row order; it is formatted into the
	 * confirmation text, and because the type is short each price must stay at or below 32767.
	 */
	public static short[] 			SKILL_CASH_MONEY					={29900,19900,9900,1300,1700,1800,1300,1800,1500,1000,2000,1800};
	/**
	 * Price per stage-shop row, with 7 entries in STAGE_SITEM row order.
	 */
	public static short[]				STAGE_CASH_MONEY					={14900,6000,6000,
																				9000,2000,2000,3000};
	/**
	 * Price per permanent cash item, read as ITEM_CASH_MONEY[curSelectCash-1] because item-tab row
	 * 0 is the all-in-one pack priced by MOENY_CASH_PACK_ALL.
	 */
	public static short[]				ITEM_CASH_MONEY						={5900,5900,5900,5900,5900};
	public static short						MOENY_CASH_PACK_ALL					=14900;
	public static short						MONEY_STAR_PLAYER_UPGRADE			=1900;
	public static short						MONEY_OPEN_SPORTS_BAT				=3500;
	public static short						MONEY_SLOT_POWER_BET				=1900;
	public static short						MONEY_BUY_INVITE_SET				=1000;
	public static short						MONEY_CHARING_RELIVE				=1000;
	/**
	 * In this class these counts feed only the description strings, which are concatenated once
	 * during class initialisation, and the quantity numbers drawn in paint; changing one at run
	 * time does not update the strings already built.
	 */
	public static int						CNT_BUY_EVENT_GAME					=10;
	public static int						CNT_BUY_STAGE_LARGY_PACK			=300;
	public static int						CNT_BUY_STAGE_PART_PACK				=150;
	public static int						CNT_BUY_STAGE_SET					=15;
	public static int						CNT_BUY_SITEM_SKILL_PACK			=5;
	/**
	 * Per-skill quantity for the three bundle rows; each bundle description multiplies its
	 * quantity by 9, the number of skill kinds, so row 0 shows 100 and 900.
	 */
	public static int[]						CNT_BUY_SITEM_PACK					={100,30,10};
	
	/**
	 * One label per CASH_TAP id, in tab order.
	 */
	public static String[] 			CASH_TAP_NAME_STR					={"\uc2a4\ud0ac\uc544\uc774\ud15c","\ud310\uc544\uc774\ud15c","\uc601\uad6c\uc544\uc774\ud15c","\uad6d\uac00\ub300\ud45c","\uae30\ud0c0"};
	public static String[] 			COLLECT_NAME_STR					={"\ubcf5\uad8c"};
	
	/**
	 * Names by SKILL_KIND order; the explain bar in paint shows the name followed by the matching
	 * SKILL_EXPLAIN_STR entry in parentheses.
	 */
	public static String[] 			SKILL_NAME_STR						=
																					{"3\ud53c\ube8f\uae30"		,"\ubabd\ub545\ube8f\uae30"		,"\ud55c\ud134\ube8f\uae30","\ubed1\uba39\uae30","x\ub8f0\ub81b"
																					,"\ubab0\ub798\ubcf4\uae30"		,"\uc804\uccb4\uad50\ud658"		,"\uace8\ub77c\ube8f\uae30","\ub098\uac00\ub9ac"};
	/**
	 * Names by stage-skill kind, paired with STAGE_SKILL_EXPLAIN_STR for the explain bar.
	 */
	public static String[]			STAGE_SKILL_NAME_STR				={"\uc120\uc81c\uacf5\uaca9"		,"\ud53c\ubcf4\ud638"		,"3\ubc30\ubcf4\uc0c1"};
	
	/**
	 * Both arrays hold one entry per permanent item kind and are read with curSelectCash-1 on the
	 * item tab, after the pack row.
	 */
	public static String[]			ITEM_CASH_NAME_STR					={"\ub300\ubc15\ubc30\uc728"		,"\ub300\ubc15\ubc00\uae30"		,"\ub300\ubc15\uc5f0\uc2b9"		,"\ub300\ubc15\ube8f\uae30"		,"\ub300\ubc15\uc871\ubcf4"};
	public static String[]			ITEM_CASH_EXPLAIN_STR				={"\uc601\uad6c\uc801 \ub300\ubc15 \uac8c\uc774\uc9c0 \ubc30\uc728\uc774 \ucd5c\ub300 20\ubc30\uae4c\uc9c0(\uc720\uc800\ub9cc) \uc99d\uac00"	,"\uc601\uad6c\uc801 \ubc00\uae30\uc2dc x4\ubc30\uc728\uc774 \uacf1\ud574\uc9c4\ub2e4.(\uae30\ubcf8 x2\ubc30\uc728 \uc801\uc6a9)"
																					,"\uc601\uad6c\uc801 \ubb34\uc81c\ud55c\uc73c\ub85c \uc5f0\uc2b9\ud69f\uc218\ub9cc\ud07c \uacb0\uacfc\ubc30\uc728\uc5d0 \uacf1\ud574\uc9c4\ub2e4(\uc720\uc800\ub9cc)"
																					,"\uc601\uad6c\uc801 \ubed1\uba39\uae30,\ud3ed\ud0c4,\uc2f9\uc4f8,\ucabd,\ub530\ub2e5\ud55c \ud69f\uc218\ub9cc\ud07c \uacb0\uacfc\ubc30\uc728\uc5d0 \uacf1\ud574\uc9c4\ub2e4"
																					,"\uccad,\ud64d,\ucd08\ub2e8,\uace0\ub3c4\ub9ac\ub97c \ud558\uba74 \ubc30\uc728\uc774 2\ubc30\uc529 \uc99d\uac00"};
	public static String 					CASH_PACK_ALL_NAME_STR				="\uc62c\uc778\uc6d0\uce90\uc26c\ud15c";
	public static String 					CASH_PACK_ALL_EXPLAIN_STR			="\ub300\ubc15\ubc30\uc728,\ub300\ubc15\ubc00\uae30,\ub300\ubc15\uc5f0\uc2b9,\ub300\ubc15\ube8f\uae30,\ub300\ubc15\uc871\ubcf4 \ubaa8\ub450\ub97c 50%\uac00\uaca9\uc5d0 \uad6c\ub9e4";
	/**
	 * Three entries for a two-row tab: row 0 uses entry 0, and row 1 shows entry 1 while the slot
	 * upgrade step is 0 and entry 2 after that.
	 */
	public static String[]			ITEM_ETC_NAME_STR				={"\uc774\ubca4\ud2b8\uac8c\uc784","\ud30c\uc6cc\ubc30\ud305","\uc288\ud37c\ubc30\ud305"};
	public static String[]			ITEM_ETC_EXPLAIN_STR			={"\ub2e4\uc591\ud55c \ubcf4\uc0c1\uc744 \ud68d\ub4dd\ud560\uc218 \uc788\ub294 \uc774\ubca4\ud2b8 \uac8c\uc784\uc744 "+CNT_BUY_EVENT_GAME+"\uc7a5 \uad6c\ub9e4"		,"\uc2ac\ub86f\uba38\uc2e0 \ud30c\uc6cc\ubc30\ud305 \uad6c\uc785 (\ubc30\ud305\ub2f9 \uae08\uc561 1\uc5b5\uc73c\ub85c \uc0c1\uc2b9)"	,"\uc2ac\ub86f\uba38\uc2e0 \uc288\ud37c\ubc30\ud305 \uad6c\uc785 (\ubc30\ud305\ub2f9 \uae08\uc561 100\uc5b5\uc73c\ub85c \uc0c1\uc2b9)"};
	
	/**
	 * One name per skill-shop row, 12 in total, in SITEM order.
	 */
	public static String[]			ITEM_SKILL_NAME_STR				={"\uc2a4\ud0ac\ud329(\ub300)"	,"\uc2a4\ud0ac\ud329(\uc911)"	,"\uc2a4\ud0ac\ud329(\uc18c)"	,"3\ud53c\ube8f\uae30\ud329"		,"\ubabd\ub545\ube8f\uae30\ud329"		,"\ud55c\ud134\ube8f\uae30\ud329"		,"\ubed1\uba39\uae30\ud329"		,"x\ub8f0\ub81b\ud329"		,"\ubab0\ub798\ubcf4\uae30\ud329"		,"\uc804\uccb4\uad50\ud658\ud329"		,"\uace8\ub77c\ube8f\uae30\ud329"		,"\ub098\uac00\ub9ac\ud329"};
	/**
	 * The first three totals are quantity times 9 skills, and the single-skill rows append
	 * CNT_BUY_SITEM_SKILL_PACK; the whole array is built once when the class loads.
	 */
	public static String[]			ITEM_SKILL_EXPLAIN_STR			={"\ubaa8\ub4e0 \uc2a4\ud0ac\uc544\uc774\ud15c\ub9c8\ub2e4 "+CNT_BUY_SITEM_PACK[0]+"\uac1c\uc529 \ucd1d "+(CNT_BUY_SITEM_PACK[0]*9)+"\uac1c \uc2a4\ud0ac\uad6c\uc785(90%\ud560\uc778)"		,"\ubaa8\ub4e0 \uc2a4\ud0ac\uc544\uc774\ud15c\ub9c8\ub2e4 "+CNT_BUY_SITEM_PACK[1]+"\uac1c\uc529 \ucd1d "+(CNT_BUY_SITEM_PACK[1]*9)+"\uac1c \uc2a4\ud0ac\uad6c\uc785(77%\ud560\uc778)"		,"\ubaa8\ub4e0 \uc2a4\ud0ac\uc544\uc774\ud15c\ub9c8\ub2e4 "+CNT_BUY_SITEM_PACK[2]+"\uac1c\uc529 \ucd1d "+(CNT_BUY_SITEM_PACK[2]*9)+"\uac1c \uc2a4\ud0ac\uad6c\uc785(65%\ud560\uc778)"
																					,"3\ud53c\ube8f\uae30 \uc2a4\ud0ac\uc544\uc774\ud15c "+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\ubabd\ub545\ube8f\uae30 \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\ud55c\ud134\ube8f\uae30 \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\ubed1\uba39\uae30 \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"
																					,"x\ub8f0\ub81b \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\ubab0\ub798\ubcf4\uae30 \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\uc804\uccb4\uad50\ud658 \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\uace8\ub77c\ube8f\uae30 \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		,"\ub098\uac00\ub9ac \uc2a4\ud0ac\uc544\uc774\ud15c"+CNT_BUY_SITEM_SKILL_PACK+"\uac1c \uad6c\uc785"		};
	/**
	 * One name per stage-shop row, 7 in total, in STAGE_SITEM order.
	 */
	public static String[]			ITEM_STAGE_NAME_STR				={"\ud310\uc2a4\ud0ac\ud329(\ub300)"		,"\uc120\uc81c\uacf5\uaca9\ud329(\uc911)"	,"\ud53c\ubcf4\ud638\ud329(\uc911)"		,"3\ubc30\ubcf4\uc0c1\ud329(\uc911)"	,"\uc120\uc81c\uacf5\uaca9\ud329"	,"\ud53c\ubcf4\ud638\ud329","3\ubc30\ubcf4\uc0c1\ud329"};
	/**
	 * The first total is CNT_BUY_STAGE_LARGY_PACK times 3 stage skills, 300*3 = 900; the part-pack
	 * and set rows append their own quantity constants.
	 */
	public static String[]			ITEM_STAGE_EXPLAIN_STR			={"\ubaa8\ub4e0 \ud310\uc2a4\ud0ac\ub9c8\ub2e4 "+CNT_BUY_STAGE_LARGY_PACK+"\uac1c\uc529 \ucd1d "+(CNT_BUY_STAGE_LARGY_PACK*3)		+"\uac1c \uc2a4\ud0ac\uad6c\uc785(90%\ud560\uc778)"	,"\uc120\uc81c\uacf5\uaca9 \ud310\uc2a4\ud0ac "+CNT_BUY_STAGE_PART_PACK+"\uac1c \uad6c\uc785(70%\ud560\uc778)"		,"\ud53c\ubcf4\ud638 \ud310\uc2a4\ud0ac "+CNT_BUY_STAGE_PART_PACK+"\uac1c \uad6c\uc785(70%\ud560\uc778)"				,"3\ubc30\ubcf4\uc0c1 \ud310\uc2a4\ud0ac "+CNT_BUY_STAGE_PART_PACK+"\uac1c \uad6c\uc785(70%\ud560\uc778)"		,"\uc120\uc81c\uacf5\uaca9 \ud310\uc2a4\ud0ac "+CNT_BUY_STAGE_SET+"\uac1c \uad6c\uc785",	"\ud53c\ubcf4\ud638 \ud310\uc2a4\ud0ac "+CNT_BUY_STAGE_SET+"\uac1c \uad6c\uc785","3\ubc30\ubcf4\uc0c1 \ud310\uc2a4\ud0ac "+CNT_BUY_STAGE_SET+"\uac1c \uad6c\uc785"};

	/**
	 * Message table indexed by the SKILL_ERROR_* and SKILL_WARN_* codes below, so entry order must
	 * match those values, 0 to 26. Entries with %s or %d are filled by String.format in SetError
	 * or SetMessage and the rest are shown as they are; the $-letter sequences go to
	 * ClbTextData.WordWrapingPage unchanged. Some entries embed constants at class initialisation.
	 */
	static String[]					SKILL_ERROR_STR					={"\uac00\uc838\uc62c \ud53c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.",
																					"\uac00\uc838\uc62c \uc0c1\ub300\ubc29\uc758 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\uc774\uc804\ud134\uc5d0 \uba39\uc740 \uc0c1\ub300\ubc29\uc758 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\uac00\uc838\uc62c \uc0c1\ub300\ubc29\uc758 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\ubed1\uc744 \uac00\uc838\uc62c\uc218 \uc788\ub294 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\uac00\uc9c0\uace0 \uc788\ub294 \uce74\ub4dc\uc911 \uad50\uccb4\ud560 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\ud55c\ubc88 \uc0ac\uc6a9\ud55c \uc2a4\ud0ac\uc740 \uac19\uc740 \ud310\uc5d0\uc11c\ub294 \ub2e4\uc2dc \uc0ac\uc6a9\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\uad6c\uc785\ud55c \uc2a4\ud0ac\uc774 \uc5c6\uc2b5\ub2c8\ub2e4",
																					"\uad6c\ub9e4\uac00\ub2a5\ud55c \uc544\uc774\ud15c \uac1c\uc218\ub294 $y%d$w \uac1c\uae4c\uc9c0\uc785\ub2c8\ub2e4",
																					"%s \uc0c1\ud488\uc744 \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$y(\uac00\uaca9: %d\uc6d0)$w",
																					"%s \uc2a4\ud0ac\uc544\uc774\ud15c \uc138\ud2b8\ub97c \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$y(\uac00\uaca9: %d\uc6d0)$w",
																					"%s \uc2a4\ud14c\uc774\uc9c0 \uc544\uc774\ud15c\uc744 \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$y(\uac00\uaca9: %d\uc6d0)$w",
																					"$y%s \uc2a4\ud0c0\uc120\uc218$w\ub97c \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$g\ubcf4\uc0c1:%s \n$y(\uac00\uaca9: %d\uc6d0)",
																					"\uc120\ud0dd\ud55c $y%s \uce90\uc26c\uc544\uc774\ud15c$w\uc744 \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4",
																					"\uc120\ud0dd\ud55c $y%s \uc2a4\ud0ac\uc544\uc774\ud15c \uc138\ud2b8$w\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4",
																					"\uc120\ud0dd\ud55c $y%s \uc2a4\ud14c\uc774\uc9c0\uc544\uc774\ud15c \uc138\ud2b8$w\ub97c \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4",
																					"$y%s \uc2a4\ud0c0\uc120\uc218$w\ub97c \uad6c\uc785\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4",
																					"\uc774\ubbf8 \uad6c\uc785\ud55c \uc601\uad6c \uce90\uc26c\uc544\uc774\ud15c\uc785\ub2c8\ub2e4.\n\uac10\uc0ac\ud569\ub2c8\ub2e4",
																					"\ubaa8\ub4e0 \uc601\uad6c \uce90\uc26c\uc544\uc774\ud15c\uc744 \uad6c\uc785\ud588\uc2b5\ub2c8\ub2e4.\n\uac10\uc0ac\ud569\ub2c8\ub2e4",
																					"\ubcf5\uad8c\uc744 \uc0ac\uc6a9\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?",
																					"%s\uc740 \uc774\ubbf8 \uad6c\uc785\ud55c \uc2a4\ud0c0\uc120\uc218\uc785\ub2c8\ub2e4",
																					"%s \uc120\uc218\ub294 \uc544\uc9c1 \ud074\ub9ac\uc5b4\ud558\uc9c0 \ubabb\ud574 \uad6c\uc785\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \n\ub098\uc911\uc5d0 \uad6c\uc785\ud574\uc8fc\uc138\uc694",
																					"\uc774\ubca4\ud2b8 \uac8c\uc784 "+CNT_BUY_EVENT_GAME+"\uc7a5\uc744 \uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$y(\uac00\uaca9: "+(int)MONEY_BUY_INVITE_SET+"\uc6d0)$w",
																					"\uc2ac\ub86f\uba38\uc2e0 %s\uc744 \uad6c\uc785\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n$g%s \n$y(\uac00\uaca9: "+(int)MONEY_SLOT_POWER_BET+"\uc6d0)$w",
																					"\uc774\ubca4\ud2b8\uac8c\uc784\uc744 "+CNT_BUY_EVENT_GAME+"\uc7a5\uc744 \uad6c\ub9e4\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
																					"\uc2ac\ub86f\uba38\uc2e0\uc758 \ubc30\ud305\uc744 %s\uc73c\ub85c \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\uc600\uc2b5\ub2c8\ub2e4. \n\uac10\uc0ac\ud569\ub2c8\ub2e4.",
																					"\uc2ac\ub86f\uba38\uc2e0 \uc5c5\uadf8\ub808\uc774\ub4dc\ub97c \ubaa8\ub450 \uc5c5\uadf8\ub808\uc774\ub4dc\ud558\uc600\uc2b5\ub2c8\ub2e4."};
	
	/**
	 * Codes 0 to 6 are in-game failures raised by ApplySkill or ClickBtnSkill through SetError,
	 * which shows a single close button.
	 */
	public final static int SKILL_ERROR_NO_USE_3_PEE				=0;
	public final static int SKILL_ERROR_NO_USE_ALLCARD				=1;
	public final static int SKILL_ERROR_NO_USE_EAT_BEFORE			=2;
	public final static int SKILL_ERROR_NO_USE_SELECT_CARD			=3;
	public final static int SKILL_ERROR_NO_USE_BBAK_TAKE			=4;
	public final static int SKILL_ERROR_NO_USE_CHANGE_ALLCARD		=5;
	public final static int SKILL_ERROR_ALREADY_USE					=6;
	
	/**
	 * Shop codes: the SKILL_WARN_* values are used with SetMessage as yes/no prompts whose accept
	 * branch in inputProcess starts a purchase, while the other codes go through SetError as
	 * notices.
	 */
	public final static int SKILL_ERROR_NOT_BUY_SKILL				=7;
	public final static int SKILL_ERROR_EXCESS_BUY					=8;
	public final static int SKILL_WARN_BUY_CASH_ITEM				=9;
	public final static int SKILL_WARN_BUY_SKILL_ITEM				=10;
	public final static int SKILL_WARN_BUY_STAGE_ITEM				=11;
	public final static int SKILL_WARN_BUY_BOSS						=12;
	public final static int SKILL_ERROR_BUY_CASH_ITEM_THANKS		=13;
	public final static int SKILL_ERROR_BUY_SKILL_ITEM_THANKS		=14;
	public final static int SKILL_ERROR_BUY_STAGE_ITEM_THANKS		=15;
	public final static int SKILL_ERROR_BUY_BOSS_THANKS				=16;
	public final static int SKILL_ERROR_BUY_FINISH_CASH				=17;
	public final static int SKILL_ERROR_BUY_FINISH_ALL_CASH			=18;
	public final static int SKILL_WARN_REAL_USE_ITEM_LOTTERY		=19;
	
	public final static int SKILL_ERROR_BUY_DONE_BOSS				=20;
	public final static int SKILL_ERROR_NOT_BUY_NOT_OPEN_BOSS		=21;
	public final static int SKILL_WARN_BUY_EVENT_GAME				=22;
	public final static int SKILL_WARN_UPGRADE_SLOT_BET				=23;
	public final static int SKILL_ERROR_BUY_FINISH_EVENT_GAME		=24;
	public final static int SKILL_ERROR_UPGRADE_FINISH_SLOT_BET		=25;
	public final static int SKILL_ERROR_UPGRADE_DONE_SLOT			=26;
	public final static int SKILL_ERROR_MAXNUM						=27;
	
	/**
	 * Row indices of the etc tab: row 0 buys event games and row 1 buys the next slot-machine
	 * betting upgrade.
	 */
	public final static int ITEM_ETC_EVENT_GAME							=0;
	public final static int ITEM_ETC_SLOT_POWER_BET						=1;
	public final static int ITEM_ETC_MAXNUM								=2;
	
	/**
	 * Permanent item kinds index invent_itemContents, where any value above zero counts as owned;
	 * with all five owned, the pack row on the item tab is shown finished and refused.
	 */
	public final static int CITEM_KIND_BIG_CARD							=0;
	public final static int CITEM_KIND_BIG_PUSH							=1;
	public final static int CITEM_KIND_BIG_STRAIGHT						=2;
	public final static int CITEM_KIND_BIG_PEE_MULT						=3;
	public final static int CITEM_KIND_BIG_SPECICAL						=4;
	public final static int CITEM_KIND_MAXNUM							=5;
	
	public final static int CITEM_KIND_ENDLESS_MAXNUM					=5;
	
	/**
	 * Collectables have one kind, the lottery ticket, whose count paint shows on the lottery
	 * button.
	 */
	public final static int COLLECT_KIND_LOTTERY						=0;
	public final static int COLLECT_KIND_MAXNUM							=1;
	
	/**
	 * Set by SetCanvas. ApplySkill casts it to Canvas_PlayGame, which holds only when canvasType
	 * is 2, and ClickBtnSkill checks that before calling ApplySkill.
	 */
	ClbCanvas								pCanvas;

	/**
	 * Persistent inventories. AddX and SubX keep each count between 0 and 1000, and SaveData
	 * writes them in a fixed order.
	 */
	public short[]   						stageContents					=new short[STAGE_SKILL_kIND_MAXNUM];
	public short[]   						skillContents					=new short[SKILL_KIND_MAXNUM];
	public short[]   						collectContents					=new short[COLLECT_KIND_MAXNUM];
	/**
	 * One byte per permanent item; a non-zero value marks it as owned.
	 */
	public byte[]  							invent_itemContents				=new byte[CITEM_KIND_MAXNUM];
	/**
	 * Lifetime use totals per skill kind, incremented on every successful ApplySkill and persisted
	 * after the inventories.
	 */
	public short[]							skillUseCounts					=new short[SKILL_KIND_MAXNUM];
	
	/**
	 * Popup images, all created in Load on STATE_START and released and nulled in Free on
	 * STATE_END; paint returns early in STATE_END so it never draws the nulled images.
	 */
	public myImage           						imgBoard;
	public myImage           						imgTopPannel;
	public myImage           						imgTap;
	public myImage           						imgBtnLottery;
	public myImage	  								imgEtcItem;
	public myImage           						imgMarkItemStage;
	public myImage           						imgCashItem;
	public myImage           						imgSaleRibbon;
	public myImage           						imgStageSet;
	public myImage 								imgSkillPack;
	public myImage           						imgCursor;
	public myImage           						imgNumberItemCnt;
	public myImage           						imgNumberSaleCnt;
	public myImage           						imgNumberLotteryCnt;
	public myImage           						imgListBar;
	public myImage									imgSportsMark;
	public myImage									imgSportsMarkWoman;
	
	/**
	 * Copied from the canvas in SetCanvas; value 2 enables skill use in ClickBtnSkill and the
	 * TouchSetting call when the popup ends.
	 */
	public int								canvasType;
	public int								screen_id;

	/**
	 * store_list_pos_y keeps the list's drag offset while a popup, the lottery or the end state is
	 * active, and changeRunState(STATE_SKILL) writes it back; mError holds the code of the message
	 * currently shown.
	 */
	public int   							runState,store_list_pos_y,mError;
	int										tick;
	/**
	 * A value of -1 in the curSelect fields means nothing is selected. buyConfirmDepth is the
	 * number of accept presses a purchase needs, 1 or 2, and curBuyConfirm counts the presses
	 * given so far.
	 */
	public int								curSelectSkill,curSelectStage,buyConfirmDepth,curSelectCash,curBuyConfirm;
	/**
	 * Counts the skills applied in the current round; StageInit resets it.
	 */
	public byte 									stageUseCount;
	/**
	 * Per-round bitmasks over skill kinds: useSkillCheck blocks a second use, and powerItemUseArr
	 * records kinds whose effect ApplySkill leaves pending instead of starting a play state.
	 * tick_clickSkill and tick_clickCash are 100-frame countdowns that drive the explain bar.
	 */
	public int   									useSkillCheck,powerItemUseArr,clickedCashTab,tick_clickSkill,tick_clickCash;
	public int								itemChangeTime;
	/**
	 * In a message popup, mSelect 0 is the accept choice and 1 the other choice; SetMessage starts
	 * it at 1. touchParam keeps the last key code of 50 or more that was handled.
	 */
	public int   							mSelect,touchParam;
	/**
	 * List geometry shared by paint and TouchClick: rows are list_contents_height (80) apart
	 * starting at list_start_y, which update recomputes every frame, and list_maxnum is the row
	 * count of the current tab.
	 */
	public int								list_start_y, list_contents_height=80,list_maxnum;

	/**
	 * Flags set to 1 by the view-secret skill and cleared by StageInit.
	 */
	public int								enemyCardView,stackCardTurnView;
	public boolean							bFocus;
	String									messageStr;
	public int 									endAfterState;
	/**
	 * Filled by the EAT_BBAK board scan: restore_value is the first card of the matching slot, and
	 * restore_value_2 is 0 when group 3 matched and 1 when group 0 matched.
	 */
	public int 							restore_value,restore_value_2,restore_value_3;

	/**
	 * Descriptions per skill kind, in SKILL_KIND order, for the explain bar.
	 */
	String[]								SKILL_EXPLAIN_STR				={"\uc0c1\ub300\uc758 \ud53c3\uc7a5\uc744 \ube7c\uc557\uc544 \uc635\ub2c8\ub2e4",
																					"\uc0c1\ub300\ubc29 \uba39\uc740\ud328\uc911 \uad11,10\ub057,\ub760,\ud53c \ubaa8\ub450 \ud55c\uc7a5\uc529 \ube8f\uc5b4\uc635\ub2c8\ub2e4",
																					"\ubc14\ub85c\uc804 \uc0c1\ub300\ud134\uc5d0\uc11c \uac00\uc838\uac04\ud328 \ubaa8\ub450\ub97c \ube8f\uc5b4\uc635\ub2c8\ub2e4",
																					"\uc120\ud0dd\ud55c \ud328\ub97c \ubed1\uc744 \uba39\uc744\uc218 \uc788\ub294 \ud328\uc640 \uad50\uccb4(\ud3ed\ud0c4\ud328\ub294 \uc81c\uc678)",
																					"\ub8f0\ub81b\uc744 \ub3cc\ub824 \ub098\uc628 \uc218\ub9cc\ud07c \ucd5c\uc885 \ubc30\uc728\uc5d0 \uacf1\ud569\ub2c8\ub2e4",
																					"\uc0c1\ub300\ubc29\uc758 \ud328\uc640 \ub4b7\uc7a5\ud328\ub97c 5\ucd08\uac04 \ubcfc\uc218 \uc788\uc2b5\ub2c8\ub2e4",
																					"\uc790\uc2e0\uc758 \ud328\uc804\uccb4\ub97c \uc0c1\ub300\ubc29\ud328\uc640 \ubaa8\ub450 \ubc14\uafc9\ub2c8\ub2e4",
																					"10\ucd08\uc548\uc5d0 \uc0c1\ub300\ubc29 \uba39\uc740\ud328\uc911 2\uc7a5\uc744 \ud074\ub9ad\ud574\uc11c \ube8f\uc5b4\uc635\ub2c8\ub2e4",
																					"\ud604\uc7ac\ud310\uc744 \ub098\uac00\ub9ac\ub85c \ub9cc\ub4ed\ub2c8\ub2e4.(\ub2e4\uc74c\ud310\uc774 2\ubc30\uac00 \ub429\ub2c8\ub2e4)"};
	/**
	 * Descriptions per stage-skill kind for the explain bar.
	 */
	String[]								STAGE_SKILL_EXPLAIN_STR			={"\uc810\uc218\ub97c 3\uc810 \uac16\uace0 \uc2dc\uc791\ud55c\ub2e4",
																					"\uc0c1\ub300\uc5d0\uac8c \ud53c\ub97c \ube7c\uc557\uae30\uc9c0 \uc54a\uac8c \ubcf4\ud638\ud55c\ub2e4",
																					"\uc2b9\ub9ac\uc2dc 3\ubc30\ub97c \ub534\ub2e4"};
	
	/**
	 * Initialisation only clears per-round state; the inventories are left as they are.
	 */
	public void	init()
	{
		StageInit();
	}
	/**
	 * Clears everything that limits skills within one round, the used-skill and pending-effect
	 * masks, the view flags and the use count, so each kind can be used again; the stock counts
	 * are not touched.
	 */
	public void	StageInit()
	{
		bFocus					=false;
		mError					=0;
		stackCardTurnView		=0;
		enemyCardView			=0;
		stageUseCount			=0;
		
		useSkillCheck			=0;
		powerItemUseArr			=0;
	}
	/**
	 * Returns true when the skill was handled, whether it succeeded or raised an error popup, and
	 * false only when the EAT_BBAK card selected in hand is 52 or higher, which leaves the popup
	 * open with nothing consumed. Each precondition failure returns through SetError before
	 * anything is spent. On success it either sets canvas state or sets a pending bit, then
	 * consumes one item, marks the kind used, saves and closes the popup.
	 */
	public boolean ApplySkill(int KindSkill)
	{
		Canvas_PlayGame pCanvas=(Canvas_PlayGame)this.pCanvas;
		switch(KindSkill)
		{
			case SKILL_KIND_STEAL_3_PEE://상대의 피3장을 빼앗아 옵니다
				// Player 1 is the opponent here and needs at least one card counted by
				// GetCardCount(8); the take-card fields must be set before ChangePlayState(8),
				// with 13 stored as the state to return to.
				if(pCanvas.m_Player[1].GetCardCount(8)<1)
				{
					SetError(SKILL_ERROR_NO_USE_3_PEE);
					return true;
				}
				pCanvas.m_TakeCardRoot		=1;
				pCanvas.m_TakeCardKind		=4;
				pCanvas.m_TakeCardCount		=3;
				pCanvas.m_NextState			=13;
				pCanvas.m_StoreState		=13;
				pCanvas.ChangePlayState		(8);
				break;
			case SKILL_KIND_STEAL_CARD_ALL:
				// Fails only when the opponent has no cards counted by GetCardCount(9); otherwise
				// the effect stays pending as bit 1<<1 = 2 in powerItemUseArr.
				if(pCanvas.m_Player[1].GetCardCount(9)==0)
				{
					SetError(SKILL_ERROR_NO_USE_ALLCARD);
					return true;					
				}
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_STEAL_EAT_BEFORE://바로전 상대턴에서 가져간패 모두를 빼앗아 옵니다
				// Needs the opponent's m_BeforePicCardCount to be above zero, so a turn in which
				// nothing was taken makes the skill unusable.
				if(pCanvas.m_Player[1].m_BeforePicCardCount<=0)
				{
					SetError(SKILL_ERROR_NO_USE_EAT_BEFORE);
					return true;					
				}
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_EAT_BBAK://선택한 패를 뻑을 먹을수 있는 패와 교체(폭탄패는 제외)
				// m_SelC is the index of the selected card in player 0's hand. Values of 52 and
				// above are refused, and only exactly 52 also shows a notice; both return false
				// without consuming anything.
				if(pCanvas.m_Player[0].m_MyCard[pCanvas.m_Player[0].m_SelC]>=52)
				{						
					if(pCanvas.m_Player[0].m_MyCard[pCanvas.m_Player[0].m_SelC]==52)
				   	{
				   		Applet.AddNoticeString("\ud3ed\ud0c4\ud328\ub294 \uad50\ud658\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4",1,20);
				   	}
					return false;
				}

				// 바닥 12칸 중 뻑으로 먹을 수 있는 첫 칸을 찾는다
				for(i=0;i<12;i++)
				{
					// A board slot is considered only when its backCard[2].card is not 100. Its
					// first card is then tested against group 3 before group 0, and the first slot
					// that matches ends the scan; for example a group-0 match in slot 4 leaves i=4
					// and restore_value_2=1.
					if(pCanvas.m_BCard[i].backCard[2].card!=100)
					{
						restore_value	=pCanvas.m_BCard[i].backCard[0].card;
						if(pCanvas.CardFamilyCount_HasGroup(3,restore_value)!=0)
						{
							restore_value_2=0;
							break;
						}
						if(pCanvas.CardFamilyCount_HasGroup(0,restore_value)!=0)
						{
							restore_value_2=1;
							break;							
						}
					}
				}
				// i reaches 12 only when the scan finds no slot, because every match breaks out
				// earlier.
				if(i==12)
				{
					SetError(SKILL_ERROR_NO_USE_BBAK_TAKE);
					return true;										
				}
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_VIEW_SECRET:
				// Always succeeds: it turns on both view flags and resets the canvas tick so the
				// canvas's timing for the reveal starts from zero.
				stackCardTurnView	=1;
				enemyCardView		=1;
				pCanvas.tick		=0;
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_CHANGE_ALLCARD:
				// Fails when player 0's GetMyCardCount(1) is zero or less, so the swap needs at
				// least one such card in hand.
				if(pCanvas.m_Player[0].GetMyCardCount(1)<=0)
				{
					SetError(SKILL_ERROR_NO_USE_CHANGE_ALLCARD);
					return true;					
				}
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_STEAL_SELECT_CARD:
				// Needs at least two opponent cards counted by GetCardCount(9); on success it
				// calls SetPlayerCardView(1) before the pending bit is set.
				if(pCanvas.m_Player[1].GetCardCount(9)<2)
				{
					SetError(SKILL_ERROR_NO_USE_SELECT_CARD);
					return true;					
				}
				pCanvas.SetPlayerCardView(1);
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_NAGARY:
				// Has no precondition and only marks the pending bit.
				powerItemUseArr	|=1<<KindSkill;
				break;
			case SKILL_KIND_MULTY_ROULETTE:
				// Starts play state 85 directly with 13 as the stored return state and sets no
				// pending bit.
				pCanvas.m_StoreState		=13;
				pCanvas.ChangePlayState		(85);
				break;
			default:
				// An unknown kind closes the popup without consuming anything or playing the
				// success sound.
				changeRunState(STATE_END);
				return true;
		}
		//성공적으로 쓴 경우
		Sound.SetEf					(26,0);
		// The count is decremented only while it is positive, so a kind already at 0 is not driven
		// negative; ClickBtnSkill already refuses kinds with a count of 0.
		if(skillContents[KindSkill]>0)skillContents[KindSkill]--;
		stageUseCount++;
		// ClickBtnSkill tests this bit with BIT_CHECK to refuse a second use of the same kind
		// until StageInit clears the mask.
		useSkillCheck		=cons.BIT_SET(useSkillCheck,KindSkill);

		// Resets the canvas's item-use step and timer so its item-use sequence starts from the
		// beginning for this skill.
		pCanvas.itemUse_Step					=0;
		pCanvas.itemUse_tick					=0;
		skillUseCounts[KindSkill]++;

		// Saves right away so the consumed item and the new use count persist even if play ends
		// before the next save.
		Applet.SaveFile(3,0,0);
		changeRunState(STATE_END);
		return true;
	}
	/**
	 * Inverts the row layout in paint: row = (y - (list_start_y - 40 + dragY)) / 80. For example,
	 * with list_start_y 248 and drag 0, a touch at y=300 gives (300-208)/80 = 1, the second row.
	 * Rows outside 0 to list_maxnum-1 are ignored, and the method always returns true.
	 */
	public boolean TouchClick(int pointX,int pointY)
	{
		int mark_curList=(pointY-(list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[0].curDrag.y))/list_contents_height;
		if(mark_curList<0 || mark_curList>=list_maxnum)return true;
		
		if(ClickBtnCash(mark_curList))return true;
		return true;
	}
	public boolean inputProcess(int keyValue)
	{
		// A zero key means no input, and false tells the caller that nothing was consumed.
		if(keyValue==0)return false;
		switch(runState)
		{
		case STATE_START:	changeRunState(STATE_SKILL);	break;
		case STATE_SKILL:
			// Keys 17 and 10 start the slide-out instead of ending at once, so the popup animates
			// away through DISAPPEAR.
			if(Applet.KeyPressCheck(17)
					||Applet.KeyPressCheck(10))
			{
				changeRunState(STATE_DISAPPEAR);
				return true;
			}
			if(Applet.KeyPressCheck_Ctrl(16))
			{
				// Codes below 50 are not popup buttons, so false lets the caller handle them.
				if(TouchScreen.keyStore<50)return false;
				int keyStore	=TouchScreen.keyStore;
				touchParam		=keyStore;
				// 50~59:스킬, 60~63:판스킬, 70:복권, 80~84:탭, 90~93:캐쉬 리스트
				if(keyStore<=59)
				{
					// The ranges are tested from low to high, so each test only needs an upper
					// bound; for example key 53 selects skill 3 and key 61 selects stage skill 1.
					ClickBtnSkill(keyStore-50);
					return true;
				}
				if(keyStore<=63)
				{
					ClickBtnStage(keyStore-60);
					return true;
				}
				if(keyStore>=90&&keyStore<94)
				{
					// Keys 90 to 93 select cash rows 0 to 3, which ClickBtnCash handles in the
					// same way as list touches.
					ClickBtnCash(keyStore-90);
				}
				else if(keyStore>=80&&keyStore<85)
				{
					// Pressing the tab that is already open does nothing, so its selection and
					// scroll position are kept.
					if(clickedCashTab!=keyStore-80)
					{
						ChangeTab(keyStore-80);
						Sound.SetEf(0,0);
					}
				}
				else if(keyStore==70&&collectContents[COLLECT_KIND_LOTTERY]>0)
				{
					// The lottery is offered only when a ticket is held, and the ticket is
					// deducted only after the prompt is accepted.
					SetMessage(SKILL_WARN_REAL_USE_ITEM_LOTTERY);
				}
			}
			else if(Applet.KeyPressCheck(13)&&Applet.netManager.adControl.CheckAvailRvBtn(1,0,0))
			{
				// Key 13 is handled only while the reward button is available; the move tick set
				// here is the one paint uses to slide that button down before the screen changes.
				Applet.ChangeMoveTick(-5,13);
				Applet.changeNextScreenDirect(32,1,0,0);
			}
			break;

			case STATE_MESSAGE:
				// With two choices, adding 1 modulo 2 makes either direction key flip between
				// accept (0) and the other choice (1).
				if(Applet.KeyPressCheck_Ctrl(14)
						||Applet.KeyPressCheck_Ctrl(15))
					mSelect	=(mSelect+1)%2;
				else if(Applet.KeyPressCheck_Ctrl(16))
				{
					if(mSelect==0)
					{
						// Switches to LOTTERY, which starts the lottery, before deducting the
						// ticket, and saves so the deduction persists.
						if(mError==SKILL_WARN_REAL_USE_ITEM_LOTTERY)
						{
							changeRunState	(STATE_LOTTERY);
							SubCollectContents(COLLECT_KIND_LOTTERY,1);
							Applet.SaveFile(3,0,0);
							return true;
						}
						else if(mError==SKILL_WARN_UPGRADE_SLOT_BET||mError==SKILL_WARN_BUY_EVENT_GAME)
						{
							// The event-game and slot-upgrade prompts both use buy kind 4 and pass
							// their own mError, so a second confirmation shows the same prompt
							// again.
							Applet.gameNet.cashBuyKind	=4;
							Applet.gameNet.cashBuyIndex	=curSelectCash;
							Sound.SetEf					(11,0);
							curBuyConfirm++;
							CheckBuyConfirm				(4,curSelectCash,mError);
							return true;
						}
						// Buy kind per prompt: skill pack 0, stage pack 1, cash item 2, boss 3.
						// cashBuyIndex is always the selected row.
						switch(mError)
						{
							case SKILL_WARN_BUY_CASH_ITEM:
									Applet.gameNet.cashBuyKind	=2;
									Applet.gameNet.cashBuyIndex	=curSelectCash;
									Sound.SetEf					(11,0);
									// The press count goes up before CheckBuyConfirm compares it
									// with buyConfirmDepth; with depth 2, the first accept makes
									// it 1 and the second prompt appears, and the second accept
									// makes it 2 and sends the purchase.
									curBuyConfirm++;
									CheckBuyConfirm				(2,curSelectCash,mError);
									return true;
							case SKILL_WARN_BUY_SKILL_ITEM:
								Applet.gameNet.cashBuyKind	=0;
								Applet.gameNet.cashBuyIndex	=curSelectCash;
								Sound.SetEf					(11,0);
								curBuyConfirm++;
								CheckBuyConfirm				(0,curSelectCash,mError);
								return true;
							case SKILL_WARN_BUY_STAGE_ITEM:
								Applet.gameNet.cashBuyKind	=1;
								Applet.gameNet.cashBuyIndex	=curSelectCash;
								Sound.SetEf					(11,0);
								curBuyConfirm++;
								CheckBuyConfirm				(1,curSelectCash,mError);
								return true;
							case SKILL_WARN_BUY_BOSS:
								Applet.gameNet.cashBuyKind	=3;
								Applet.gameNet.cashBuyIndex	=curSelectCash;
								Sound.SetEf					(11,0);
								curBuyConfirm++;
								CheckBuyConfirm				(3,curSelectCash,mError);
								return true;
						}
					}
					// Reached for the other choice or for an mError with no purchase branch, and
					// it returns to the list.
					changeRunState(STATE_SKILL);
				}
				else if(Applet.KeyPressCheck(17))
				{
					changeRunState(STATE_SKILL);
				}
				break;
			case STATE_ERROR:
				if(Applet.KeyPressCheck_Ctrl(16)||Applet.KeyPressCheck(17))
				{
					changeRunState(STATE_SKILL);
				}
				break;
			case STATE_LOTTERY:
				// While the lottery is running, every key goes to it; update returns to SKILL when
				// it finishes.
				Applet.lotteryCard.InputKey(keyValue);
				break;
		}
		return true;
	}
	/**
	 * Sends the purchase through gameNet.Link only when the required number of accepts has been
	 * reached, then returns to the list; otherwise it shows the same prompt again, and SetMessage
	 * switches that prompt to its final text because curBuyConfirm is no longer 0.
	 */
	public void CheckBuyConfirm(int buyKind,int buyIndex,int errorCode)
	{
		if(curBuyConfirm==buyConfirmDepth)
		{
			Applet.gameNet.Link		(1,buyKind,buyIndex);
			changeRunState			(STATE_SKILL);
		}
		else			SetMessage	(errorCode);
	}
	/**
	 * Called once per frame; returns true only in STATE_END, after clearing bFocus, so the owner
	 * knows the popup has closed.
	 */
	public boolean update()
	{
		tick++;
		// Both countdowns stop at zero; paint fades the explain bar from their values.
		if(tick_clickSkill>0)	tick_clickSkill--;
		if(tick_clickCash>0)	tick_clickCash--;

		// Recomputed every frame from the screen's vertical centre so that paint and TouchClick
		// use the same list origin.
		list_start_y	=Graph.lcd_ch-112;
		switch(runState)
		{
			case STATE_START:
				// 15 frames matches the PopupMoveTick duration paint uses for the slide-in, so the
				// state changes when the animation ends.
				if(tick>15)	changeRunState	(STATE_SKILL);
				break;
			case STATE_SKILL:
				// After two frames, the list screen's buttons are registered again whenever fewer
				// than two are present.
				if(tick>2&&TouchScreen.button_count<2)
				{
					TouchScreen.SetScreen	(7,0,0);
				}
				break;
			case STATE_DISAPPEAR:
				if(tick>15)	changeRunState	(STATE_END);
				break;
			case STATE_LOTTERY:
				if(Applet.lotteryCard.Update())changeRunState(STATE_SKILL);
				break;
			case STATE_END:
				bFocus	=false;
				return true;
		}
		return false;
	}
	/**
	 * Draws, in order: the board with the 3-column skill grid and the stage-skill row, the clipped
	 * shop list for the current tab, the header, tabs and window, the lottery and reward buttons,
	 * the explain bar, and last the message popup, the lottery or the animated close button.
	 * Nothing is drawn in STATE_END, where the images are already freed.
	 */
	public void	paint(int logicX, int logicY)
	{
		//x position
		final int[] tapX							={-203,-99,4,106,210};
		Applet.getActiveCanvasId();
		int shakeValue=0,curPosX=0,curPosY=0,popupStartX	=0,popupStartY=0;
		if(runState==STATE_END)				return;
		popupStartX		=0;
		popupStartY		=Graph.lcd_ch;
		if(runState==STATE_START)
		{
			// During START and DISAPPEAR the board is shifted by the slide offset over 15 frames;
			// the last argument, 1 or 2, is the only difference between the two calls.
			curPosX			=Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,1);
			popupStartX		+=curPosX;
		}
		else	if(runState==STATE_DISAPPEAR)
		{
			curPosX			=Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,2);
			popupStartX		+=curPosX;
		}
		// Keeps the slid board x for the stage mark and the close button drawn later.
		int boardX		=popupStartX;
		Graph.DrawImage	(imgBoard,popupStartX, popupStartY-241, 0,0,0,0,0,0,null);
		popupStartY		-=85;
		popupStartX		+=58;
		curPosY=popupStartY;
		curPosX			=popupStartX;

		// Grid of 3 columns: x moves 82 per item and y moves 78 after every third, so item 4 is
		// drawn at +82,+78; the cursor uses the same formula with curSelectSkill.
		for(int i=0;i<SKILL_KIND_MAXNUM;i++)
		{
			shakeValue=0;
			if(i!=curSelectSkill)
			{
				// Kinds with a count of 0 are drawn dimmed with filter 6 at 200 over black; kind 0
				// turns the shared filter off for owned kinds.
				if(skillContents[i]==0)	PixelOp.set	(Applet.gPixelOp,6,200 , 0xff000000);
				else					Applet.gPixelOp.kind=0;
			}
			else
			{
				Graph.DrawImage	(imgCursor,popupStartX+curSelectSkill%3*82,popupStartY+curSelectSkill/3*78, 0,0,0,1,1,0,null);
				// The selected icon bobs by |5 - tick%10|, which runs 5,4,...,0,1,...,4 over ten
				// frames.
				shakeValue	=cons.ABS(5-tick%10);
				if(skillContents[i]==0)	PixelOp.set	(Applet.gPixelOp,6,200 , 0xff000000);
				else
				{
					// The selected, owned icon pulses with |10 - tick%20| << 3, giving 0 to 80.
					PixelOp.set	(Applet.gPixelOp,4,cons.ABS(10-tick%20)<<3,0xffffffff);
				}
			}
			Graph.DrawImage	(Applet.imgIconSkill,curPosX, curPosY+shakeValue, 0,i,0,1,1,0,Applet.gPixelOp);
			// The count badge is drawn only for kinds with stock.
			if(skillContents[i]>0)
				Graph.DrawNum	(imgNumberItemCnt, curPosX+30, curPosY-30, 0, skillContents[i],2, 0, 0, false);
			Graph.DrawImage	(Applet.imgSkillName,curPosX+1, curPosY+16,i,0,0,1,0,0,null);
			if(i%3==2)
			{
				curPosY	+=78;
				curPosX	=popupStartX;
			}
			else curPosX	+=82;
		}

		// The stage row sits 164 below the screen centre and starts at the same x as the skill
		// grid, because the grid loop moved only curPosX.
		popupStartY	=Graph.lcd_ch+164;
		for(int i=0;i<STAGE_SKILL_kIND_MAXNUM;i++)
		{
			shakeValue=0;
			if(i!=curSelectStage)
			{
				if(skillContents[i]==0)PixelOp.set	(Applet.gPixelOp,6,200 ,0xff000000);
				else					Applet.gPixelOp.kind=0;
			}
			else
			{
				Graph.DrawImage	(imgCursor,popupStartX,popupStartY, 0,0,0,1,1,0,null);
				shakeValue	=cons.ABS(5-tick%10);
				if(skillContents[i]==0)PixelOp.set	(Applet.gPixelOp,6,200 ,0xff000000);
				else					PixelOp.set	(Applet.gPixelOp,4,cons.ABS(10-tick%20)<<3,0xffffffff);
			}
			Graph.DrawImage	(Applet.imgIconStage,popupStartX,popupStartY+shakeValue, 0,i,0,1,1,0,null);
			if(stageContents[i]>0)
				Graph.DrawNum	(imgNumberItemCnt, popupStartX+30, popupStartY-30, 0, stageContents[i], 2, 0, 0, false);
			Graph.DrawImage	(Applet.imgStageName,popupStartX,popupStartY+16,i,0,0,1,0,0,null);
			popupStartX	+=82;
		}
		// The stage mark is placed from the board's slid x and from the stage row's y.
		Graph.DrawImage	(imgMarkItemStage,boardX+8, popupStartY-46, 0,0,0,0,0,0,null);
				 
		// The shop panel starts at x 540 and slides with the same offset as the board.
		popupStartX	=520+20;
		popupStartY	=Graph.lcd_ch;
		if(runState==STATE_START)
		{
			curPosX			=Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,1);
			popupStartX		+=curPosX;
		}
		else	if(runState==STATE_DISAPPEAR)
		{
			curPosX			=Applet.PopupMoveTick(Applet.POP_MOVE_GAP,15,tick,2);
			popupStartX		+=curPosX;
		}

		Graph.SetColor			(0xff33302a);
		Graph.FillRect			(popupStartX,popupStartY,516,420,1,1);
		// Rows start at list_start_y plus the drag offset and move 80 each, the layout TouchClick
		// inverts.
		curPosY			=list_start_y+TouchScreen.mTouchArea[0].curDrag.y;
		curPosX							=popupStartX;
		// Clips the list to a 314-pixel-high window so rows scrolled outside the panel are not
		// drawn.
		Graph.SetClip	(0,popupStartY-200+50,Graph.lcd_w,314);

		if(clickedCashTab==CASH_TAP_SKILL)
			for(int i=0;i<SITEM_KIND_SET_MAXNUM;i++,curPosY+=80)
			{
				Applet.DrawLargyListBar			(curPosX,curPosY, 510, 78, 1, 1, i==curSelectCash?1:0, imgListBar, null);
				// Pack rows get the pack image and a sale ribbon with 90, 76 or 62 for rows 0, 1
				// and 2, followed by frame 12 of the sale number image.
				if(i<SITEM_KIND_SET_PACK_MAXNUM)
				{
					Graph.DrawImage	(imgSkillPack,curPosX-208,curPosY, 0,i,0,1,1,0,null);
					int saleLvl	=(i==0)?90:((i==1)?76:62);
					Graph.DrawImage	(imgSaleRibbon,curPosX+208-20,curPosY-8, 0,0,0,1,1,0,null);
					Graph.DrawNum	(imgNumberSaleCnt,curPosX+208-20,curPosY-23, 0,saleLvl,2, 2, 0, false);
					Graph.DrawImage	(imgNumberSaleCnt,curPosX+208-18,curPosY-23, 12,0,0,0,2, 0, null);
				}
				else
				{
					// Single-skill rows draw the icon of skill kind i-3 with the fixed quantity
					// below it.
					Graph.DrawImage	(Applet.imgIconSkill,curPosX-208,curPosY, 0,i-SITEM_KIND_SET_PACK_MAXNUM,0,1,1,0,null);
					Graph.DrawNum	(Applet.imgNumber_Small,curPosX-208,curPosY+25, 0,CNT_BUY_SITEM_SKILL_PACK,1,1,0, true);
				}
				Applet.DrawShadowString			(curPosX+20, curPosY-15, 1, 1, 0xffffffff, 0x0, ITEM_SKILL_NAME_STR[i]);
				Applet.DrawSmallShadowString	(curPosX+20, curPosY+15, 1, 1, 0xffffff00, 0x0, ITEM_SKILL_EXPLAIN_STR[i]);
			}
		else if(clickedCashTab==CASH_TAP_STAGE)
			for(int i=0;i<STAGE_SITEM_SET_MAXNUM;i++,curPosY+=80)
			{
				Applet.DrawLargyListBar			(curPosX,curPosY, 510, 78, 1, 1, i==curSelectCash?1:0, imgListBar, null);
				// Rows 0 to 3 carry a sale ribbon: row 0 uses the set image and rows 1 to 3 the
				// icon of stage skill i-1 with the part-pack quantity.
				if(i<STAGE_SITEM_SET_SCORE_PLUS)
				{
					if(i==0)Graph.DrawImage	(imgStageSet,curPosX-208,curPosY, 0,0,0,1,1,0,null);
					else
					{
						Graph.DrawImage	(Applet.imgIconStage,curPosX-208,curPosY, 0,i-1,0,1,1,0,null);
						Graph.DrawNum	(Applet.imgNumber_Small,curPosX-208,curPosY+25, 0,CNT_BUY_STAGE_PART_PACK,1,1,0, true);
					}
					int saleLvl	=(i==0)?90:76;
					Graph.DrawImage	(imgSaleRibbon,curPosX+208-20,curPosY-8, 0,0,0,1,1,0,null);
					Graph.DrawNum	(imgNumberSaleCnt,curPosX+208-20,curPosY-23, 0,saleLvl,2, 2, 0, false);
					Graph.DrawImage	(imgNumberSaleCnt,curPosX+208-18,curPosY-23, 12,0,0,0,2, 0, null);
				}
				else
				{
					// Rows 4 to 6 draw stage skill i-4 with the small set quantity and no ribbon.
					Graph.DrawImage	(Applet.imgIconStage,curPosX-208,curPosY, 0,i-STAGE_SITEM_SET_SCORE_PLUS,0,1,1,0,null);
					Graph.DrawNum	(Applet.imgNumber_Small,curPosX-208,curPosY+25, 0,CNT_BUY_STAGE_SET,1,1,0, true);
				}
				Applet.DrawShadowString			(curPosX+20, curPosY-15, 1, 1, 0xffffffff, 0x0, ITEM_STAGE_NAME_STR[i]);
				Applet.DrawSmallShadowString	(curPosX+20, curPosY+15, 1, 1, 0xffffff00, 0x0, ITEM_STAGE_EXPLAIN_STR[i]);
			}
		else if(clickedCashTab==CASH_TAP_ITEM)
			for(int i=0;i<CITEM_KIND_MAXNUM+1;i++,curPosY+=80)
			{
				// Six rows: row 0 is the all-in-one pack and rows 1 to 5 are permanent items 0 to
				// 4.
				Applet.DrawLargyListBar			(curPosX,curPosY, 510, 78, 1, 1, i==curSelectCash?1:0, imgListBar, null);
				if(i==0)
				{
					Applet.DrawShadowString			(curPosX+20, curPosY-15, 1, 1, 0xffffffff, 0x0,CASH_PACK_ALL_NAME_STR);
					Applet.DrawSmallShadowString	(curPosX+20, curPosY+15, 1, 1, 0xffffff00, 0x0,CASH_PACK_ALL_EXPLAIN_STR);
					Graph.DrawImage	(imgCashItem,curPosX-208,curPosY, 0,5,0,1,1,0,null);
					// The pack row shows the finished icon once all five items are owned, and the
					// 54 sale ribbon otherwise.
					if(GetActiveEndlessItemCount()==5)
					{
						Graph.DrawImage	(Applet.imgFinishIcon,curPosX+208-10,curPosY, 0,0,0,1,1,0,null);
					}
					else
					{
						Graph.DrawImage	(imgSaleRibbon,curPosX+208-20,curPosY-8, 0,0,0,1,1,0,null);
						Graph.DrawNum	(imgNumberSaleCnt,curPosX+208-20,curPosY-23, 0,54,2, 2, 0, false);
						Graph.DrawImage	(imgNumberSaleCnt,curPosX+208-18,curPosY-23, 12,0,0,0,2, 0, null);
					}
				}
				else
				{
					Applet.DrawShadowString			(curPosX+40, curPosY-15, 1, 1, 0xffffffff, 0x0, ITEM_CASH_NAME_STR[i-1]);
					Applet.DrawSmallShadowString	(curPosX+40, curPosY+15, 1, 1, 0xffffff00, 0x0, ITEM_CASH_EXPLAIN_STR[i-1]);
					Graph.DrawImage	(imgCashItem,curPosX-208,curPosY, 0,i-1,0,1,1,0,null);
					// An owned permanent item shows the finished icon.
					if(invent_itemContents[i-1]>0)
						Graph.DrawImage	(Applet.imgFinishIcon,curPosX+208-10,curPosY, 0,0,0,1,1,0,null);
				}
			}
		else if(clickedCashTab==CASH_TAP_BOSS)
			for(int i=0;i<18;i++,curPosY+=80)
			{
				Applet.DrawLargyListBar	(curPosX,curPosY, 510, 78, 1, 1, i==curSelectCash?1:0, imgListBar, null);
				// boss_order gives the display order; adding 1 turns it into the character id used
				// for names and sports kind.
				int index=CharacterManager.boss_order[i]+1;
				int kind=CharacterManager.GetSportsKindByCharId(index);
				Graph.DrawImage	(imgSportsMark,curPosX-208,curPosY, 0,kind,0,1,1,0,null);
				Applet.tempString=(i+1)+". "+CharacterManager.chara_name[index]+" "+CharacterManager.SPORTS_NAME[kind]+" \uc2a4\ud0c0 \uc624\ud508";
				Applet.DrawShadowString			(curPosX+20, curPosY-15, 1, 1, 0xffffffff, 0x0, Applet.tempString);
				Applet.tempString="\uc77c\uc77c\ubbf8\uc158\uacfc 9\uac00\uc9c0\ub3c4\uc804\ubbf8\uc158 \ubcf4\uc0c1";
				Applet.DrawSmallShadowString	(curPosX+20, curPosY+15, 1, 1, 0xffffff00, 0x0, Applet.tempString);
				// A boss already upgraded shows the finished icon; ClickBtnCash refuses it with
				// the same check.
				if(CharacterManager.heroData.CheckBossUpgrade(i))Graph.DrawImage	(Applet.imgFinishIcon,curPosX+208-10,curPosY, 0,0,0,1,1,0,null);
			}
		else if(clickedCashTab==CASH_TAP_ETC)
		{
			for(int i=0;i<2;i++,curPosY+=80)
			{				
				Applet.DrawLargyListBar	(curPosX,curPosY, 510, 78, 1, 1, i==curSelectCash?1:0, imgListBar, null);
				Graph.DrawImage	(imgEtcItem,curPosX-208,curPosY, 0,i,0,1,1,0,null);
				if(i==0)
				{
					Applet.DrawShadowString			(curPosX+20, curPosY-15, 1, 1, 0xffffffff, 0x0, ITEM_ETC_NAME_STR[0]);
					Applet.DrawSmallShadowString	(curPosX+20, curPosY+15, 1, 1, 0xffffff00, 0x0, ITEM_ETC_EXPLAIN_STR[0]);
				}
				else
				{
					// Row 1 shows the next upgrade: entry 1 while upgradeStep is 0 and entry 2
					// after that, and the row is finished from step 2 on.
					int offset	=(Applet.slotMachine.upgradeStep==0)?0:1;
					Applet.DrawShadowString			(curPosX+20, curPosY-15, 1, 1, 0xffffffff, 0x0, ITEM_ETC_NAME_STR[i+offset]);
					Applet.DrawSmallShadowString	(curPosX+20, curPosY+15, 1, 1, 0xffffff00, 0x0, ITEM_ETC_EXPLAIN_STR[i+offset]);
					if(Applet.slotMachine.upgradeStep>=2)Graph.DrawImage	(Applet.imgFinishIcon,curPosX+208-10,curPosY, 0,0,0,1,1,0,null);
				}
			}

		}
		// The clip is reset before the scroll bar and the header are drawn over the list.
		Graph.ResetClip();
		TouchScreen.mTouchArea[0].DrawScrollBar	(0, 0, 1, true,true);
		Graph.DrawImage	(imgTopPannel,popupStartX, popupStartY-210, 0,0,0,1,0,0,null);
		// The bound check keeps tapX indexed only by valid tab ids.
		if(clickedCashTab>=0&&clickedCashTab<CASH_TAP_MAXNUM)
			Graph.DrawImage	(imgTap,popupStartX+tapX[clickedCashTab], popupStartY-209, 0,clickedCashTab,0,1,0,0,null);
		Applet.DrawTitleWindow(popupStartX, popupStartY, 520, 432, 1, 1, -1, 1, -1, null, null);
		Graph.DrawImage	(imgBtnLottery,popupStartX+30, popupStartY+186, 0,0,0,1,1,0,null);
		Graph.DrawNum	(imgNumberLotteryCnt,popupStartX+75+30, popupStartY+184, 0, collectContents[COLLECT_KIND_LOTTERY], 2, 1, 0, false);

		if(Applet.netManager.adControl.CheckAvailRvBtn(1,0,0))
		{
			// While the reward slide set by inputProcess runs (negative move_tick with moveValue
			// 13), the button moves by move_tick*2.
			curPosY	=(Applet.move_tick<0&&Applet.moveValue==13)?(Applet.move_tick*2):0;
			Graph.DrawImage	(Applet.imgBtnReward,popupStartX-170,popupStartY+183+curPosY, 0,3,0,1,1,0,null);
		}
		
		// The bar is drawn at alpha 200 while more than 5 frames remain, then fades as 35 times
		// the remaining frames (5 gives 175, 1 gives 35); the text is drawn only while more than 3
		// remain.
		if(tick_clickSkill>0)
		{
			if(tick_clickSkill>5)PixelOp.set	(Applet.gPixelOp, 1,200 , 0xff000000);
			else				PixelOp.set	(Applet.gPixelOp,1,35*tick_clickSkill , 0xff000000);
			Graph.FillRect_Ex	(0, Graph.lcd_h-35, Graph.lcd_w, 35, 0, 0, 0, Applet.gPixelOp);
			if(tick_clickSkill>3)
			{
				// The click handlers set one of the two selections and clear the other to -1, so
				// at most one description applies.
				if(curSelectSkill>=0)
				{
					Applet.tempString=SKILL_NAME_STR[curSelectSkill]+" ("+SKILL_EXPLAIN_STR[curSelectSkill]+")";
				}
				else if(curSelectStage>=0)
				{
					Applet.tempString=STAGE_SKILL_NAME_STR[curSelectStage]+" ("+STAGE_SKILL_EXPLAIN_STR[curSelectStage]+")";
				}
				Applet.DrawShadowString			(Graph.lcd_cw, Graph.lcd_h-15, 1, 1, 0xffffffff, 0xff000000, Applet.tempString);
			}
		}
		
		if(runState==STATE_MESSAGE||runState==STATE_ERROR)
		{
			// The popup height follows the line count produced by the last WordWrapingPage call in
			// SetError or SetMessage.
			int tmp_sub=ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL;
			PixelOp.set	(Applet.gPixelOp,1,60 , 0xff000000);
			Graph.FillRect_Ex	(0,0, Graph.lcd_w,Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 450, tmp_sub+30, 1, 1, runState==STATE_ERROR?0:10, 8, 220, null);
			Graph.SetColor(0xffffffff);
			ClbTextData.DrawCurPageText(Graph.lcd_cw, Graph.lcd_ch-(tmp_sub>>1)+15, 1, 1, cons.TEXT_GAP_NORMAL, 0xffffffff);
			if(runState==STATE_MESSAGE)
			{
				// The choice marker is drawn only when bander_kind is 2, left of centre for accept
				// and right for the other choice, jittering by |3 - move_tick%6|.
				if(GameNet.bander_kind==2)
					Applet.DrawCommonText(3	, (mSelect==0?Graph.lcd_cw-125:Graph.lcd_cw+40)+cons.ABS(3-Applet.move_tick%6), Graph.lcd_ch+(tmp_sub>>1)+37, 1, 1);
			}
		}
		else
		if(runState==STATE_LOTTERY)
		{
			Applet.lotteryCard.Paint();
		}
		else
		KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr,Applet.tick,boardX+Graph.lcd_w-50,Graph.lcd_h-50, 0,100, 100, 0, 0, 0, 0, 0L);
	}
	/**
	 * Creates every popup image from its resource id, the second argument varying per image;
	 * called from changeRunState(STATE_START) and matched by Free.
	 */
	public void Load()
	{
		imgBoard			=ClbLoader.CreateImage	(613	,0		, 0);
		imgTopPannel		=ClbLoader.CreateImage	(615	,0		, 0);
		imgTap				=ClbLoader.CreateImage	(616	,255	, 0);
		imgBtnLottery		=ClbLoader.CreateImage	(623	,0		, 0);
		imgMarkItemStage	=ClbLoader.CreateImage	(614	,0		, 0);
		imgCashItem			=ClbLoader.CreateImage	(619	,0xffff	, 0);
		imgSkillPack		=ClbLoader.CreateImage	(620	,0xffff	, 0);
		imgStageSet			=ClbLoader.CreateImage	(621	,0		, 0);
		imgEtcItem			=ClbLoader.CreateImage	(622	,0xff	, 0);
		imgSaleRibbon		=ClbLoader.CreateImage	(626	,0		, 0);
		imgCursor			=ClbLoader.CreateImage	(627	,0		, 0);
		imgListBar			=ClbLoader.CreateImage	(201	,15		, 0);
		
		imgNumberItemCnt	=ClbLoader.CreateImage	(286	,0		, 0);
		imgNumberSaleCnt	=ClbLoader.CreateImage	(287	,0		, 0);
		imgNumberLotteryCnt	=ClbLoader.CreateImage	(233	,0		, 0);
		imgSportsMark		=ClbLoader.CreateImage	(601	,0xffffff, 0);
		imgSportsMarkWoman	=ClbLoader.CreateImage	(602	,0xffff	, 0);
	}
	/**
	 * Releases and nulls every image Load created and clears the message code and tick;
	 * changeRunState(STATE_END) calls it.
	 */
	public void Free()
	{
		mError						=0;
		tick						=0;
		cons.SAFE_DELETE_IMAGE		(imgBoard);					imgBoard			=null;
		cons.SAFE_DELETE_IMAGE		(imgTopPannel);				imgTopPannel		=null;
		cons.SAFE_DELETE_IMAGE		(imgTap);					imgTap				=null;
		cons.SAFE_DELETE_IMAGE		(imgBtnLottery);			imgBtnLottery		=null;
		cons.SAFE_DELETE_IMAGE		(imgMarkItemStage);			imgMarkItemStage	=null;
		
		cons.SAFE_DELETE_IMAGE		(imgCashItem);				imgCashItem			=null;
		cons.SAFE_DELETE_IMAGE		(imgSkillPack);				imgSkillPack		=null;
		cons.SAFE_DELETE_IMAGE		(imgStageSet);				imgStageSet			=null;
		cons.SAFE_DELETE_IMAGE		(imgEtcItem);				imgEtcItem			=null;
		
		
		cons.SAFE_DELETE_IMAGE		(imgSaleRibbon);			imgSaleRibbon		=null;
		cons.SAFE_DELETE_IMAGE		(imgCursor);				imgCursor			=null;
		cons.SAFE_DELETE_IMAGE		(imgListBar);				imgListBar			=null;
		
		cons.SAFE_DELETE_IMAGE		(imgNumberItemCnt);			imgNumberItemCnt	=null;
		cons.SAFE_DELETE_IMAGE		(imgNumberSaleCnt);			imgNumberSaleCnt	=null;
		cons.SAFE_DELETE_IMAGE		(imgNumberLotteryCnt);		imgNumberLotteryCnt	=null;
		cons.SAFE_DELETE_IMAGE		(imgSportsMark);			imgSportsMark		=null;
		cons.SAFE_DELETE_IMAGE		(imgSportsMarkWoman);		imgSportsMarkWoman	=null;
	}
			
	/**
	 * Switches to ERROR by assigning runState directly, so tick is not reset as it is in
	 * changeRunState. It saves the scroll offset for the return to the list, formats the message
	 * for the code, wraps it at width 400, and replaces all touch buttons with a single close
	 * button (17) below the centre at half the popup height.
	 */
	public	void SetError(int errorCode)
	{
		Sound.SetEf					(3,0);
		mError						=errorCode;
		runState					=STATE_ERROR;
		store_list_pos_y			=TouchScreen.mTouchArea[0].curDrag.y;

		switch(mError)
		{
		case SKILL_ERROR_EXCESS_BUY:
			// Fills in the same 1000 cap that the Add methods enforce.
			messageStr=String.format(SKILL_ERROR_STR[mError],1000);
			break;
		case SKILL_ERROR_BUY_CASH_ITEM_THANKS:
			// Row 0 of the item tab is the pack; other rows name item curSelectCash-1.
			if(curSelectCash==0)	messageStr=String.format(SKILL_ERROR_STR[mError],CASH_PACK_ALL_NAME_STR);
			else										messageStr=String.format(SKILL_ERROR_STR[mError],ITEM_CASH_NAME_STR[curSelectCash-1]);
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,39,0,0,0);
			break;
		case SKILL_ERROR_BUY_SKILL_ITEM_THANKS:
			messageStr=String.format(SKILL_ERROR_STR[mError],ITEM_SKILL_NAME_STR[curSelectCash]);
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,39,0,0,0);
			break;
		case SKILL_ERROR_BUY_STAGE_ITEM_THANKS:
			messageStr=String.format(SKILL_ERROR_STR[mError],ITEM_STAGE_NAME_STR[curSelectCash]);
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,39,0,0,0);
			break;
		case SKILL_ERROR_BUY_BOSS_THANKS:
		case SKILL_ERROR_BUY_DONE_BOSS:
		case SKILL_ERROR_NOT_BUY_NOT_OPEN_BOSS:
			// All three boss messages name the boss of the selected row, using its id
			// boss_order[row]+1; only the thanks message also plays the voice.
			int index=CharacterManager.boss_order[curSelectCash]+1;
			messageStr=String.format(SKILL_ERROR_STR[mError],CharacterManager.chara_name[index]);
			if(mError==SKILL_ERROR_BUY_BOSS_THANKS)	Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,39,0,0,0);
			break;
		case SKILL_ERROR_UPGRADE_FINISH_SLOT_BET:
			// Names the upgrade at the current upgradeStep, the one just completed.
			messageStr=String.format(SKILL_ERROR_STR[mError],SlotMachineManage.SLOT_UPGRADE_KIND_NAME[Applet.slotMachine.upgradeStep]);
			Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,39,0,0,0);
			break;
		default:
			messageStr=SKILL_ERROR_STR[mError];
			break;
		}
		ClbTextData.WordWrapingPage	(messageStr,400,200,cons.TEXT_GAP_NORMAL,0);
		// For example, with three wrapped lines the popup is 3*TEXT_GAP_NORMAL+60 high and the
		// button sits half that height below the centre.
		int rectHeight=ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL+60;
		int pos_sub=(rectHeight>>1);
		int pos_y=pos_sub+Graph.lcd_ch;
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,Graph.lcd_cw,  pos_y, 120, 120, 1, 1, 0, 0);
	}
	/**
	 * Opens the two-button prompt: accept (16) and the other choice (17) are placed at centre
	 * minus and plus ratio_lcd*80, each ratio_lcd*120 square, at the popup's lower edge; the
	 * default selection is 1.
	 */
	public void SetMessage(int errorState)
	{
		Sound.SetEf					(4,0);
		mError						=errorState;
		runState					=STATE_MESSAGE;
		mSelect						=1;
		store_list_pos_y			=TouchScreen.mTouchArea[0].curDrag.y;
		switch(mError)
		{
			case SKILL_WARN_BUY_CASH_ITEM:
				// Purchase prompts have two texts: when curBuyConfirm is 0 the description and the
				// priced question are shown, and on a later pass GameNet.ACTUAL_BUY_MENT is
				// formatted with the price and a billing note is added.
				if(curBuyConfirm==0)
				{
					String detailStr;
					if(curSelectCash==0)
					{
						detailStr		=CASH_PACK_ALL_EXPLAIN_STR;
						Applet.tempString=String.format(SKILL_ERROR_STR[mError],CASH_PACK_ALL_NAME_STR,MOENY_CASH_PACK_ALL);
					}
					else
					{
						detailStr		=ITEM_CASH_EXPLAIN_STR[curSelectCash-1];
						Applet.tempString=String.format(SKILL_ERROR_STR[mError],ITEM_CASH_NAME_STR[curSelectCash-1],ITEM_CASH_MONEY[curSelectCash-1]);
					}
					// The description comes first in $g, then the priced question.
					messageStr=String.format("\n$g%s$w \n%s",detailStr,Applet.tempString);
					Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,32,0,0,0);
				}
				else
				{
					String payCountStr	="\n$y"+GameNet.ACTUAL_BUY_MENT+" \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc)";
					Applet.tempString	=String.format(payCountStr,curSelectCash==0?MOENY_CASH_PACK_ALL:ITEM_CASH_MONEY[curSelectCash-1]);
					messageStr			=Applet.tempString+"\n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.$w";
				}
				break;
			case SKILL_WARN_BUY_SKILL_ITEM:
				if(curBuyConfirm==0)
				{
					Applet.tempString=String.format(SKILL_ERROR_STR[mError],ITEM_SKILL_NAME_STR[curSelectCash],SKILL_CASH_MONEY[curSelectCash]);
					messageStr=String.format("\n$g%s$w \n%s",ITEM_SKILL_EXPLAIN_STR[curSelectCash],Applet.tempString);
					Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,32,0,0,0);
				}
				else
				{
					Applet.tempString	=String.format("\n$y"+GameNet.ACTUAL_BUY_MENT+" \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc)",SKILL_CASH_MONEY[curSelectCash]);
					messageStr			=Applet.tempString+"\n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.$w";
				}
				break;
			case SKILL_WARN_BUY_STAGE_ITEM:
				if(curBuyConfirm==0)
				{
					Applet.tempString=String.format(SKILL_ERROR_STR[mError],ITEM_STAGE_NAME_STR[curSelectCash],STAGE_CASH_MONEY[curSelectCash]);
					messageStr=String.format("\n$g%s$w \n%s",ITEM_STAGE_EXPLAIN_STR[curSelectCash],Applet.tempString);
					Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,32,0,0,0);
				}
				else
				{
					Applet.tempString	=String.format("\n$y"+GameNet.ACTUAL_BUY_MENT+" \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc)",STAGE_CASH_MONEY[curSelectCash]);
					messageStr			=Applet.tempString+"\n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.$w";
				}
				break;
			case SKILL_WARN_BUY_BOSS:
				if(curBuyConfirm==0)
				{
					// Rewards are stored three values per boss row, so row 2 reads entries 6, 7
					// and 8.
					Applet.tempCompensation.Set(BossManager.boss_open_compensation[curSelectCash*3],BossManager.boss_open_compensation[curSelectCash*3+1],BossManager.boss_open_compensation[curSelectCash*3+2]);
					Applet.tempString					=Applet.tempCompensation.ToString(1);
					// Converts the display row to the character id, as paint does.
					int boss_index						=CharacterManager.boss_order[curSelectCash]+1;//전체 내부 id
					messageStr							=String.format(SKILL_ERROR_STR[mError],CharacterManager.chara_name[boss_index],Applet.tempString,MONEY_STAR_PLAYER_UPGRADE);
					Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,32,1,0,0);
				}
				else
				{
					Applet.tempString 					=String.format("\n$y"+GameNet.ACTUAL_BUY_MENT+" \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc)",MONEY_STAR_PLAYER_UPGRADE);
					messageStr							=Applet.tempString+"\n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.$w";
				}
				break;
			case SKILL_WARN_BUY_EVENT_GAME:
				if(curBuyConfirm==0)
				{
					messageStr							=SKILL_ERROR_STR[mError];
					Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,32,0,0,0);
				}
				else
				{
					Applet.tempString 					=String.format("\n$y"+GameNet.ACTUAL_BUY_MENT+" \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc)",MONEY_BUY_INVITE_SET);
					messageStr							=Applet.tempString+"\n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.$w";
				}
				break;
			case SKILL_WARN_UPGRADE_SLOT_BET:
				if(curBuyConfirm==0)
				{
					// The explanation depends on the current step, while the name passed in is the
					// next step's, upgradeStep+1.
					if(Applet.slotMachine.upgradeStep==0)Applet.tempString="\ud30c\uc6cc\ubc30\ud305\uc2dc \ubc30\ud305\ub2f9 \uae08\uc561\uc774 1\uc5b5\uc774 \ub429\ub2c8\ub2e4";
					else	Applet.tempString="\uc288\ud37c\ubc30\ud305\uc2dc \ubc30\ud305\ub2f9 \uae08\uc561\uc774 100\uc5b5\uc774 \ub429\ub2c8\ub2e4";
					messageStr=String.format(SKILL_ERROR_STR[mError],SlotMachineManage.SLOT_UPGRADE_KIND_NAME[Applet.slotMachine.upgradeStep+1],Applet.tempString);
					Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style,32,0,0,0);
				}
				else
				{
					Applet.tempString 					=String.format("\n$y"+GameNet.ACTUAL_BUY_MENT+" \n\uad6c\ub9e4\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? \n('\uad6c\ub9e4'\uc120\ud0dd\uc2dc \uad6c\ub9e4\uc644\ub8cc)",MONEY_SLOT_POWER_BET);
					messageStr							=Applet.tempString+"\n$o*\uacb0\uc81c\ud558\uc2e0 \uae08\uc561\uc740 \uc775\uc6d4 \uc694\uae08 \uace0\uc9c0\uc11c\uc5d0 \ud569\uc0b0 \uccad\uad6c \ub429\ub2c8\ub2e4.$w";
				}
				break;
			default:
				messageStr=SKILL_ERROR_STR[mError];
				break;
		}
		ClbTextData.WordWrapingPage	(messageStr,400,200,cons.TEXT_GAP_NORMAL,0);
		int rectHeight=ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL+60;
		// pos_sub is the centre plus half the popup height, so both buttons sit on its lower edge.
		int pos_sub=Graph.lcd_ch+(rectHeight>>1);
		Applet.lcd_value	=(int)(Applet.ratio_lcd*80);
		Applet.lcd_value2	=(int)(Applet.ratio_lcd*120);		
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-Applet.lcd_value, pos_sub, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+Applet.lcd_value, pos_sub, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
	}
	/**
	 * Every transition resets tick, which START, DISAPPEAR and the popup animations count from.
	 * START loads images, SKILL restores touch buttons and scroll, LOTTERY starts the lottery,
	 * DISAPPEAR and END save the scroll, and END also frees images.
	 */
	public void 	changeRunState(int type)
	{
		tick					=0;
		runState				=type;
		switch(runState)
		{
			case STATE_START:
				endAfterState	=-1;
				tick			=0;
				// Loading here pairs with Free in STATE_END, so every open-close cycle loads and
				// releases once.
				Load();
				break;
			case STATE_SKILL:
				Sound.SetEf							(4,0);
				TouchScreen.SetScreen				(7,0,0);
				// The saved offset is written to both drag fields so the list neither jumps nor
				// drifts back.
				TouchScreen.mTouchArea[0].touchDragMove.y	=TouchScreen.mTouchArea[0].curDrag.y		=store_list_pos_y;
				break;
			case STATE_LOTTERY:
				Applet.lotteryCard.Start();
				store_list_pos_y			=TouchScreen.mTouchArea[0].curDrag.y;
				break;
			case STATE_END:
				Free();
				// In a play canvas, the canvas's touch layout is set again once the popup closes.
				if(canvasType==2)
					((Canvas_PlayGame)pCanvas).TouchSetting(1);
				store_list_pos_y			=TouchScreen.mTouchArea[0].curDrag.y;
				break;
			case STATE_DISAPPEAR:	Sound.SetEf	(0,0);	store_list_pos_y	=TouchScreen.mTouchArea[0].curDrag.y;break;
		}
	}
	/**
	 * Resets the item change timer and plays a sound; the argument is not read.
	 */
	public void changeMenuItem(int select)
	{
		itemChangeTime				=0;
		Sound.SetEf					(0,0);
	}
	/**
	 * Entry point for opening the popup: it binds the canvas, clears all selections and
	 * countdowns, resets the drag before ChangeTab sizes the skill tab, and only then enters
	 * START, which loads the images.
	 */
	public void SetCanvas(ClbCanvas target)
	{
		pCanvas						=target;
		canvasType					=pCanvas.canvasType;
		screen_id					=pCanvas.screenId;
		bFocus						=true;
		curSelectSkill				=-1;
		curSelectCash				=-1;
		curSelectStage				=-1;
		clickedCashTab				=0;
		tick_clickSkill				=0;
		tick_clickCash				=0;
		store_list_pos_y			=0;
		TouchScreen.mTouchArea[0].curDrag.init();//초기화 시켜줘야함
		ChangeTab					(clickedCashTab);
		changeRunState				(STATE_START);
	}
	/**
	 * Defaults for a new save: one of each skill, ten of each stage skill, five lottery tickets
	 * and no permanent items.
	 */
	public void ItemInitialize()//최초 세팅
	{
		ClbUtil.memset(skillContents,0,0,SKILL_KIND_MAXNUM);
		ClbUtil.memset(stageContents,0,0,STAGE_SKILL_kIND_MAXNUM);
		ClbUtil.memset(collectContents,0,0,COLLECT_KIND_MAXNUM);
		ClbUtil.memset(invent_itemContents,0,0,CITEM_KIND_MAXNUM);

		for(int i=0;i<SKILL_KIND_MAXNUM;i++)skillContents[i]=1;
		for(int i=0;i<STAGE_SKILL_kIND_MAXNUM;i++)stageContents[i]=10;
		collectContents[COLLECT_KIND_LOTTERY]=5;
	}
	/**
	 * Record layout: 5 permanent-item bytes, then 9 skill counts, 3 stage counts, 1 collect count
	 * and 9 use counts as shorts. LoadData reads the same order, so a new field must be added at
	 * the same place in both methods.
	 */
	public boolean SaveData()
	{
		ClbRms.writeByteArray(invent_itemContents,0,CITEM_KIND_MAXNUM);//endless
		for(int i=0;i<SKILL_KIND_MAXNUM;i++)			ClbRms.writeShort(skillContents[i]);
		for(int i=0;i<STAGE_SKILL_kIND_MAXNUM;i++)		ClbRms.writeShort(stageContents[i]);
		for(int i=0;i<COLLECT_KIND_MAXNUM;i++)			ClbRms.writeShort(collectContents[i]);
		for(int i=0;i<SKILL_KIND_MAXNUM;i++)			ClbRms.writeShort(skillUseCounts[i]);
		return true;
	}
	public boolean LoadData()
	{
		// Must mirror SaveData field by field; any change in order shifts every later value.
		ClbRms.readByteArray(invent_itemContents,0,CITEM_KIND_MAXNUM);
		for(int i=0;i<SKILL_KIND_MAXNUM;i++)			skillContents[i]		=(short)ClbRms.readShort();
		for(int i=0;i<STAGE_SKILL_kIND_MAXNUM;i++)		stageContents[i]		=(short)ClbRms.readShort();
		for(int i=0;i<COLLECT_KIND_MAXNUM;i++)			collectContents[i]		=(short)ClbRms.readShort();
		for(int i=0;i<SKILL_KIND_MAXNUM;i++)			skillUseCounts[i]		=(short)ClbRms.readShort();
		return true;
	}
	public void AddInitCommerceVersion()
	{
	}
	/**
	 * Counts owned permanent items; the value 5 means all are owned, which both the item-tab pack
	 * row and ClickBtnCash test.
	 */
	public int GetActiveEndlessItemCount()
	{
		int activeItemCount=0;
		for(int i=0;i<CITEM_KIND_ENDLESS_MAXNUM;i++)if(invent_itemContents[i]>0)	activeItemCount++;
		return activeItemCount;
	}
	/**
	 * No bound check: index must be 0 to 4.
	 */
	public int GetEndlessItemCount(int index)
	{
		return invent_itemContents[index];
	}
	/**
	 * Sums in an int, so nine short counts cannot overflow it.
	 */
	public int GetSkillUseCntAll()
	{
		int sumUseCnt=0;
		for(int i=0;i<SKILL_KIND_MAXNUM;i++)sumUseCnt+=skillUseCounts[i];
		return sumUseCnt;
	}
	public int GetSkillUseCnt(int kind)
	{
		return skillUseCounts[kind];
	}
	/**
	 * Ignores kinds out of range and caps the total at 1000, so 995 plus 10 becomes 1000.
	 */
	public void AddSkillItem(int kind,int AddCnt)
	{
		if(kind>=0&&kind<SKILL_KIND_MAXNUM)
		{
			skillContents[kind]+=AddCnt;
			if(skillContents[kind]>1000)skillContents[kind]=1000;
		}
	}
	/**
	 * Floors at 0, so 2 minus 5 becomes 0.
	 */
	public void SubSkillItem(int kind,int SubCnt)
	{
		if(kind>=0&&kind<SKILL_KIND_MAXNUM)
		{
			skillContents[kind]-=SubCnt;
			if(skillContents[kind]<=0)skillContents[kind]=0;
		}
	}
	/**
	 * Same range check and 1000 cap as AddSkillItem, for stage skills.
	 */
	public void AddStageItem(int kind,int AddCnt)
	{
		if(kind>=0&&kind<STAGE_SKILL_kIND_MAXNUM)
		{
			stageContents[kind]+=AddCnt;
			if(stageContents[kind]>1000)stageContents[kind]=1000;
		}
	}
	/**
	 * Floors stage counts at 0 after ignoring kinds out of range.
	 */
	public void SubStageItem(int kind,int SubCnt)
	{
		if(kind>=0&&kind<STAGE_SKILL_kIND_MAXNUM)
		{
			stageContents[kind]-=SubCnt;
			if(stageContents[kind]<=0)stageContents[kind]=0;
		}
	}
	/**
	 * No bound check: index must be below COLLECT_KIND_MAXNUM.
	 */
	public int GetCollectContentsCnt(int index)
	{
		return collectContents[index];
	}
	/**
	 * Same range check and 1000 cap, for collectables such as lottery tickets.
	 */
	public void AddCollectContents(int kind,int AddCnt)
	{
		if(kind>=0&&kind<COLLECT_KIND_MAXNUM)
		{
			collectContents[kind]+=AddCnt;
			if(collectContents[kind]>1000)collectContents[kind]=1000;
		}
	}
	/**
	 * Floors at 0; inputProcess uses it to spend one lottery ticket.
	 */
	public void SubCollectContents(int kind,int SubCnt)
	{
		if(kind>=0&&kind<COLLECT_KIND_MAXNUM)
		{
			collectContents[kind]-=SubCnt;
			if(collectContents[kind]<=0)collectContents[kind]=0;
		}
	}
	/**
	 * The first tap on a skill only selects it and starts the 100-frame explain bar; a second tap
	 * on the same skill uses it, but only in a play canvas (type 2), with stock, and when not yet
	 * used this round. Returns false when the tap only selected.
	 */
	public boolean ClickBtnSkill(int charPack)//touch값 대입
	{
		
		if(curSelectSkill!=charPack)
		{
			curSelectSkill				=charPack;
			curSelectStage				=-1;
			tick_clickSkill				=100;
			tick_clickCash				=0;Sound.SetEf(0,0);
			return false;
		}
		if(canvasType!=2)return false;
		if(charPack<SKILL_KIND_MAXNUM)
		{
			if(skillContents[charPack]==0){SetError(SKILL_ERROR_NOT_BUY_SKILL);		return true;}
			if(cons.BIT_CHECK(useSkillCheck,charPack)!=0){SetError(SKILL_ERROR_ALREADY_USE);return true;}
		}
		return ApplySkill(charPack);
	}
	/**
	 * Stage skills can only be selected here, which shows their explanation; the method always
	 * returns false.
	 */
	public boolean ClickBtnStage(int charPack)//touch값 대입
	{
		if(curSelectStage!=charPack)
		{
			curSelectStage				=charPack;
			curSelectSkill				=-1;
			tick_clickSkill				=100;
			tick_clickCash				=0;Sound.SetEf(0,0);
		}
		return false;
	}
	/**
	 * The first tap on a row only selects it; a second tap on the same row starts that tab's
	 * purchase flow, or shows an error when the item is owned, finished or not yet available.
	 * Returns false only for the selecting tap.
	 */
	public boolean ClickBtnCash(int charPack)//touch값 대입
	{
		Sound.SetEf					(0,0);
		tick_clickCash				=100;
		tick_clickSkill				=0;
		if(curSelectCash!=charPack)
		{
			curSelectCash			=charPack;
			return false;
		}
		switch(clickedCashTab)
		{
			case CASH_TAP_SKILL:
				{
					// Two accepts are required when bander_kind is 2 and one otherwise; resetting
					// curBuyConfirm makes SetMessage show the first-pass text.
					buyConfirmDepth	=(GameNet.bander_kind==2)?2:1;
					curBuyConfirm	=0;
					SetMessage(SKILL_WARN_BUY_SKILL_ITEM);
				}
				break;
			case CASH_TAP_STAGE:
				{
					buyConfirmDepth	=(GameNet.bander_kind==2)?2:1;
					curBuyConfirm	=0;
					SetMessage(SKILL_WARN_BUY_STAGE_ITEM);
				}
				break;
			case CASH_TAP_ITEM:
				// The pack is refused once all five items are owned; a single item is refused when
				// already owned, and the upper bound keeps curSelectCash-1 inside
				// invent_itemContents.
				if(curSelectCash==0)
				{
					if(GetActiveEndlessItemCount()==5)
					{
						SetError(SKILL_ERROR_BUY_FINISH_ALL_CASH);
						return true;
					}
				}
				else if(curSelectCash<CITEM_KIND_MAXNUM+1&&invent_itemContents[curSelectCash-1]>0)
				{
					SetError(SKILL_ERROR_BUY_FINISH_CASH);
					return true;
				}
				buyConfirmDepth	=(GameNet.bander_kind==2)?2:1;
				curBuyConfirm	=0;
				SetMessage(SKILL_WARN_BUY_CASH_ITEM);
				break;
			case CASH_TAP_BOSS:
				// A boss cannot be bought twice or before it opens: rows at or beyond
				// bossOpenOrder are still locked.
				if(CharacterManager.heroData.CheckBossUpgrade(curSelectCash))
				{
					SetError(SKILL_ERROR_BUY_DONE_BOSS);
					return true;
				}
				else if(curSelectCash>=CharacterManager.heroData.bossOpenOrder)
				{
					SetError(SKILL_ERROR_NOT_BUY_NOT_OPEN_BOSS);
					return true;
				}
				buyConfirmDepth	=(GameNet.bander_kind==2)?2:1;
				curBuyConfirm	=0;
				SetMessage(SKILL_WARN_BUY_BOSS);
				break;
			case CASH_TAP_ETC:
				if(curSelectCash==0)
				{
					buyConfirmDepth	=(GameNet.bander_kind==2)?2:1;
					curBuyConfirm	=0;
					SetMessage(SKILL_WARN_BUY_EVENT_GAME);
				}
				else
				{
					// Upgrade step 2 is the last one, so from there on the slot row is refused.
					if(Applet.slotMachine.upgradeStep>=2)
					{
						SetError(SKILL_ERROR_UPGRADE_DONE_SLOT);
						return true;
					}
					buyConfirmDepth	=(GameNet.bander_kind==2)?2:1;
					curBuyConfirm	=0;
					SetMessage(SKILL_WARN_UPGRADE_SLOT_BET);
				}
				break;
		}
		return true;
	}
	/**
	 * Selects a tab, sets its row count and resets selection and scroll. The drag limit is
	 * -(80*(max(n,3)-3)), so 12 rows allow scrolling to -720 and the 2-row etc tab cannot scroll,
	 * since three rows fit in the window.
	 */
	public void ChangeTab(int destTap)//touch값 대입
	{
		clickedCashTab				=destTap;
		int destMaxList				=0;
		switch(clickedCashTab)
		{
			case CASH_TAP_SKILL:	destMaxList=SITEM_KIND_SET_MAXNUM;break;
			case CASH_TAP_STAGE:	destMaxList=STAGE_SITEM_SET_MAXNUM;break;
			case CASH_TAP_ITEM:		destMaxList=CITEM_KIND_MAXNUM+1;break;
			case CASH_TAP_BOSS:		destMaxList=18;break;//맥스 보스
			case CASH_TAP_ETC:		destMaxList=2;break;
		}
		curSelectCash				=-1;
		store_list_pos_y			=0;
		list_maxnum					=destMaxList;
		TouchScreen.mTouchArea[0].minmax_height.x=-(list_contents_height*((list_maxnum<3?3:list_maxnum)-3));
		TouchScreen.mTouchArea[0].curDrag.init();
	    TouchScreen.mTouchArea[0].touchDragMove.init();
	    TouchScreen.initTouchMove	    ();
	}
}
