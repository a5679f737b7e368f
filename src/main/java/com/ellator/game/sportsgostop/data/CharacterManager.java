/*
 * Holds the game's character roster and the lookup tables that describe each character and each
 * stage. The roster is a static array with one hero at index 0, 18 bosses from index 1, 72 NPCs
 * from index 19 and three extra characters from index 91. init() must run before anything else: it
 * builds every GameChar, takes the hero data from slot 0 and makes that slot the current hero. The
 * per-index wrappers reduce large indices by modulo and pass the call on to the matching GameChar.
 * Roster indices map to boss kinds by (index-1)%18, and from a kind to a sport, a sex and a style;
 * resource ids map back to roster indices. Prepare gives an opponent its money and level from the
 * mode tables and then saves it and the hero, and the championship methods turn a finished stage's
 * rounds and wins into a medal recorded on heroData.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.StandingChara;
import com.ellator.game.sportsgostop.lib.myImage;

public class CharacterManager
{
	/**
	 * Roster indexed by character index, filled by init() with CHARACTER_KIND_MAXNUM entries, each
	 * built with its own index. Every wrapper below reads from it, so it is null until init() has
	 * run.
	 */
	public static GameChar[] character;
	/**
	 * The hero's info, cast from character[0].charInfo by init(). The medal methods and Prepare
	 * update its counters and stage records directly.
	 */
	public static GameCharInfo_Hero heroData;
	/**
	 * SetHero assigns this together with pChar_hero, so it is the charInfo of pChar_hero as of
	 * that call.
	 */
	public static GameCharInfo curHeroInfo;
	public static GameChar pChar_hero;
	public static GameChar pChar_enemy;

	public final int NOCHAR_KIND_MAXNUMBER = 3;			// 만들기 꺼리가 없는 캐릭터 종류
	public final static byte HERO_MAXNUM = 1;
	public final static byte BOSS_MAXNUM = 18;
	public final static byte NPC_BASE_MAXNUM = 18;
	/**
	 * Index layout derived from these counts: the hero is at 0, bosses are at 1..18
	 * (BOSS_START_INDEX = 1), and NPCs start at NPC_START_INDEX = 1 + 18 = 19.
	 */
	public final static byte BOSS_START_INDEX = HERO_MAXNUM;
	public final static byte NPC_START_INDEX = BOSS_START_INDEX+BOSS_MAXNUM;
	/**
	 * Four rows of 18 NPCs, 72 in total, so the NPCs fill indices 19..90.
	 */
	public final static byte NPC_MAXNUM= (byte)(NPC_BASE_MAXNUM*4);
	public final static byte BOSS_KIND_MAXNUM = 18;
	public final static byte BOSS_KIND_TOTAL_MAXNUM = 21;
	public final static byte EX_ADD_NPC = 3;					// 세상속에서 나오는 다른 운동종목	
	/**
	 * 1 + 18 + 72 + 3 = 94 slots, which fits in a byte. EX_ADD_START_INDEX = 19 + 72 = 91, so the
	 * three extra characters sit at 91..93.
	 */
	public final static byte CHARACTER_KIND_MAXNUM = (byte)(HERO_MAXNUM+BOSS_MAXNUM+NPC_MAXNUM+EX_ADD_NPC);
	public final static byte EX_ADD_START_INDEX = NPC_START_INDEX+NPC_MAXNUM;
	public static String[] chaName_noFace = 
	{
		""
	};
	
	// 보스 종류
	public final static byte BOSS_KIND_LAND = 0;
	public final static byte BOSS_KIND_SWIM_WOMAN = 1;
	public final static byte BOSS_KIND_SWIM_MAN = 2;
	public final static byte BOSS_KIND_PHYSICAL = 3;
	public final static byte BOSS_KIND_SOCCER = 4;
	public final static byte BOSS_KIND_BASEBALL = 5;
	public final static byte BOSS_KIND_BASKETBALL = 6;
	public final static byte BOSS_KIND_BOXING = 7;
	public final static byte BOSS_KIND_YUDO = 8;
	public final static byte BOSS_KIND_TAEKWONDO_WOMAN = 9;
	public final static byte BOSS_KIND_TAEKWONDO_MAN = 10;
	public final static byte BOSS_KIND_BOW = 11;
	public final static byte BOSS_KIND_TENNIS_WOMAN = 12;
	public final static byte BOSS_KIND_TENNIS_MAN = 13;
	public final static byte BOSS_KIND_LIFTING = 14;
	public final static byte BOSS_KIND_BADMINTON = 15;
	public final static byte BOSS_KIND_FIRING = 16;
	public final static byte BOSS_KIND_FENCING = 17;
	/**
	 * GetSportsBossKindExByCharId maps roster indices 91..93 onto kinds 18..20. The per-kind
	 * tables below have 21 entries, so these kinds index them as well.
	 */
	public final static byte BOSS_KIND_EX_FIGURE = 18;
	public final static byte BOSS_KIND_EX_GOLF_WOMAN = 19;
	public final static byte BOSS_KIND_EX_GOLF_MAN = 20;

	public final static byte[] charTrend_Rush =					{2,3,3,2,2,1,0,0,0,0,3,3,2,1,0,0,0,0};
	public final static byte[] charTrand_Quick =				{2,3,3,2,2,1,0,0,0,0,3,3,2,1,0,0,0,0};
	public final static byte[] charTrand_Gwang =				{2,3,3,2,2,1,0,0,0,0,3,3,2,1,0,0,0,0};
	public final static byte[] charTrand_Pee =					{2,3,3,2,2,1,0,0,0,0,3,3,2,1,0,0,0,0};
	public final static byte[] charTrand_Special =				{2,3,3,2,2,1,0,0,0,0,3,3,2,1,0,0,0,0};
	public final static byte[] charTrand_Mission =				{2,3,3,2,2,1,0,0,0,0,3,3,2,1,0,0,0,0};
	
	
	
	public final static byte STORYBACK_KIND_MAXNUMBER= 17;
	
	static public final int CHAR_OUT_SCREEN_SIZE_GAP = 200;
	static public final int CHAR_DRAW_SCREEN_SIDE_GAP = 200;
	static public final int CHAR_SCREEN_SIZE_MOVE_GAP = 90;
	// 성별
	public final static byte SEX_WOMAN = 0;
	public final static byte SEX_MAN = 1;
	
	// 나라	
	public final static byte NATION_KOREA = 0;
	public final static byte NATION_US = 1;
	public final static byte NATION_ENGLAND = 2;
	public final static byte NATION_FRANCE = 3;
	public final static byte NATION_GERMANY = 4;
	public final static byte NATION_RUSIA = 5;
	public final static byte NATION_ITALIA = 6;
	public final static byte NATION_CHINA = 7;
	public final static byte NATION_JAPEN = 8;
	public final static byte NATION_ASTRALIA = 9;
	public final static byte NATION_UKRAINE = 10;
	public final static byte NATION_NETHERLAND = 11;
	public final static byte NATION_JAMAICA = 12;
	public final static byte NATION_SPAIN = 13;
	public final static byte NATION_KENYA = 14;
	public final static byte NATION_CANADA = 15;
	public final static byte NATION_MEXICO = 16;
	public final static byte NATION_SWEDEN = 17;
	public final static byte NATION_BRAZIL = 18;
	public final static byte NATION_KUBA = 19;
	public final static byte NATION_MAXNUM = 20;
	/**
	 * Indexed by the NATION_* constants, so there are NATION_MAXNUM entries. chara_nation stores
	 * one such index per character; for example, chara_nation[1] = 12 selects NATION_JAMAICA's
	 * name.
	 */
	public static final String[] NATION_NAME = 
	{
			"한국"
			,"미국"
			,"영국"
			,"프랑스"
			,"독일"
			,"러시아"
			,"\uc774\ud2f8\ub9ac\uc544"
			,"중국"
			,"일본"
			,"호주"
			,"우크라이나"
			,"네덜란드"
			,"자메이카"
			,"스페인"
			,"케냐"
			,"캐나다"
			,"멕시코"
			,"스웨덴"
			,"브라질"
			,"쿠바"
	};

	// 스킨
	public final static byte SKIN_WHITE = 0;
	public final static byte SKIN_BLACK = 1;
	public final static byte SKIN_BROWN = 2;
	public final static byte SKIN_MAXNUM = 3;

	// 캐릭터 스타일
	public final static int CHAR_STYLE_CUTE = 0;		// 명랑함
	public final static int CHAR_STYLE_CHARISMA = 1;	// 카리스마
	public final static int CHAR_STYLE_HERO = 2;		// 히어로
	public final static int CHAR_STYLE_MAXNUM = 3;
	
	// 캐릭터가 사용하는 표정
	public final static byte EMOT_즐거움 = 0;
	public final static byte EMOT_고소함 = 1;
	public final static byte EMOT_비웃음 = 2;
	public final static byte EMOT_당혹스럼 = 3;
	public final static byte EMOT_짜증남 = 4;
	public final static byte EMOT_열받음 = 5;
	public final static byte EMOT_무시함 = 6;
	public final static byte EMOT_자아도취 = 7;
	public final static byte EMOT_지잘났음 = 8;
	public final static byte EMOT_경악함 = 9;
	public final static byte EMOT_실망 = 10;
	public final static byte EMOT_절망 = 11;
	public final static byte EMOT_만만하게봄 = 12;
	public final static byte EMOT_부끄러움 = 13;
	public final static byte EMOT_반했음 = 14;
	public final static byte EMOT_졸림 = 15;
	public final static byte EMOT_눈물남 = 16;
	public final static byte EMOT_우쭐댐 = 17;
	public final static byte EMOT_질려버림 = 18;		// 질려버림
	public final static byte EMOT_간절함 = 19;		// 간절함
	public final static byte EMOT_다정함 = 20;		// 다정함

	public final static byte EMOT_MAXNUM = 21;

	// 게임 캐릭터 종류
	public final static byte GAME_CHARACTER_KIND_HERO	  = 0;
	public final static byte GAME_CHARACTER_KIND_BOSS	  = 1;
	public final static byte GAME_CHARACTER_KIND_ENEMY	  = 2;

	// 운동 종류
	public final static byte SPORTS_KIND_LAND		= 0;
	public final static byte SPORTS_KIND_SWIM		= 1;
	public final static byte SPORTS_KIND_PHYSICAL	= 2;
	public final static byte SPORTS_KIND_SOCCER	= 3;
	public final static byte SPORTS_KIND_BASEBALL	= 4;
	public final static byte SPORTS_KIND_BASKETBALL = 5;
	public final static byte SPORTS_KIND_BOXING	= 6;
	public final static byte SPORTS_KIND_YUDO		= 7;
	public final static byte SPORTS_KIND_TAEKWONDO = 8;
	public final static byte SPORTS_KIND_BOW		= 9;
	public final static byte SPORTS_KIND_TENNIS	= 10;
	public final static byte SPORTS_KIND_LIFTING	= 11;
	public final static byte SPORTS_KIND_BADMINTON = 12;
	public final static byte SPORTS_KIND_FIRING	= 13;
	public final static byte SPORTS_KIND_FENCING	= 14;
	public final static byte SPORTS_KIND_FIGURE	= 15;
	public final static byte SPORTS_KIND_GOLF		= 16;
	public final static byte SPORTS_KIND_MAXNUM = 17;

	// 모션 종류
	public final static byte MOTION_KIND_BASE	= 0;
	public final static byte MOTION_KIND_ATTACK	= 1;
	public final static byte MOTION_KIND_VICTORY= 2;
	public final static byte MOTION_KIND_FAIL	= 3;
	public final static byte MOTION_KIND_MAXNUM	= 4;

	public final static byte MEDAL_KIND_GOLD	= 0;
	public final static byte MEDAL_KIND_SILVER	= 1;
	public final static byte MEDAL_KIND_BRONZE	= 2;
	public final static byte MEDAL_KIND_MAXNUM	= 3;

	public final static byte MEDAL_SCORE_GOLD	= 5;
	public final static byte MEDAL_SCORE_SILVER	= 2;
	public final static byte MEDAL_SCORE_BRONZE	= 1;

	public static int infoPage_tick;

	// 캐릭터 리소스 아이디
	public final static short[] chara_res_id = 
	{
		 20000, 20001, 20006, 20011, 20200, 20205, 20210, 20400, 20405, 20410, 20600, 20605, 20610, 20800, 20805, 20810, 21000, 21005, 21010
		,20002, 20007, 20012, 20201, 20206, 20211, 20401, 20406, 20411, 20601, 20606, 20611, 20801, 20806, 20811, 21001, 21006, 21011
		,20004, 20009, 20014, 20203, 20207, 20213, 20402, 20408, 20413, 20602, 20607, 20612, 20802, 20807, 20813, 21002, 21008, 21013
		,20003, 20008, 20013, 20202, 20208, 20212, 20403, 20407, 20412, 20603, 20608, 20613, 20803, 20808, 20812, 21003, 21007, 21012
		,20005, 20010, 20015, 20204, 20209, 20214, 20404, 20409, 20414, 20604, 20609, 20614, 20804, 20809, 20814, 21004, 21009, 21014
		,21200, 21201, 21202
	};
	/**
	 * One NATION_* index per roster slot, laid out like chara_res_id: the hero first, then 18
	 * bosses, then four NPC rows of 18, then the three extras. The largest value used is 19, which
	 * stays below NATION_MAXNUM.
	 */
	public final static byte[] chara_nation =
	{
		 0,	12,	0,	0,	0,	18,	0,	1,	0,	0,	0,	0,	0,	5,	13,	0,	0,	5,	3,
		 1,	5,	8,	4,	13,	15, 4,	5,	10,	11,	16,	1,	1,	7,	4,	6,	16,	8,	15,
		 2,	10,	5,	6,	1,	6,	16,	9,	1,	3,	2,	4,	9,	17,	17,	11,	17,	7,	1,
		 3,	2,	13,	19,	0,	19,	18,	1,	0,	1,	16,	0,	1,	1,	13,	4,	9,	11,	1,
		 3,	0,	1,	0,	1,	12,	0,	0,	0,	0,	0,	18,	0,	15,	2,	0,	0,	1
	};
		
	public final static String[] chara_name =
	{
		"\uac15\ud558\ub2ac", "\ucf54\uc0ac\uc778 \ubcfc\ud2b8",
		"\uc815\ub2ec\ub798", "\ubc15\ud0dc\uc591", "\uc190\uc5f0\uc8fc", "\ud638\ube44\ub204",
		"\uc774\ud0dc\ud638", "\ub9c8\uc774\ucf5c \uc870\ub358", "\uc804\uc77c\ubcf5", "\ucd5c\ub9cc\ud638",
		"\ubc15\uc18c\ud76c", "\ub9c8\ub8e8\uc9c0", "\uc774\uc120\uc9c4",
		"\ub9c8\ub9ac\uc0ac \uc0ac\ub77c\ubcf4\ubc14", "\ub77c\ud30c\ud5ec \ub108\ub2ec", "\uc7a5\ubbf8\ud654",
		"\uc870\uc6a9\ub300", "\ub098\ud0c8\ub9ac \ud30c\ub370\uc6b0\ub098", "\uc0e4\ub97c\ub85c\ub728",
		"\ub85c\uc774 \ud14c\uc77c\ub7ec", "\ubc1c\ub80c\ud2f0\ub098 \ubcfc\ucf54\ud504",
		"\uc57c\ub9c8\ub2e4 \ubcf4\ucf00", "\ub9c8\ub9ac\uc544 \ub9ac\ubc14\ub178\ud504",
		"\ub9c8\ub204\uc5d8 \uac00\ub974\uc2dc\uc544", "\ucf00\ube48 \ubc1c\ub370\uc2a4",
		"\ud55c\uc2a4 \ubc14\uc6b0\uc5b4", "\uc548\ub4dc\ub808\uc774 \ubd88\ud0a8",
		"\ub4dc\ubbf8\ud2b8\ub85c \ubc14\uc288\ud06c", "\uc5d8\ub9ac\uc0e4 \uc624\uc774\uc5d8",
		"\uc544\uc2a4\ub9c8\uc5d8 \ub450\ub780", "\uce90\uc11c\ub9b0 \ube0c\ub77c\uc6b4",
		"\ud328\ud2b8\ub9ac\uc2dc\uc544 \ub9ac", "\ubbf8\uce74\uc5d8 \uce6d",
		"\ub8e8\uc774\uc790 \ud5e4\ub974\ub9cc", "\ub77c\uc6b8 \ub9c8\ub9ac\ub178",
		"\ub85c\uc5d0\ub098 \ub9c8\ub974\ucf00\uc2a4", "\uc624\ud0a4\ud0c0 \uc2dc\uc988\ucfe0",
		"\ub9ac\uc548\ubcfc\ud2bc", "\ud074\ub85c\uc774 \ud578\ub354\uc2a8",
		"\uc548\ub4dc\ub9ac \ub808\ube0c\ub85c\ud504", "\ub9c8\ub9ac\uc544 \ub9ac\ubc14\ub178\ud504",
		"\uc0b4\ubc14\ud1a0\ub808 \ub9ac\uc870", "\ub370\ub2c8\uc2a4 \uc7ad\uc2a8", "\ub2c8\ucf54 \ub9ac\uce58",
		"\ub77c\ud30c\uc5d8 \uc0b0\uccb4\uc2a4", "\ub9c8\ub974\ucf54\uc2a4 \ubca0\uc774\ucee4",
		"\ubbf8\uc258 \ud3ec\uc2a4\ud130", "\uc904\ub9ac\uc559 \ub85c\ub791\ub4dc",
		"\uc5d0\ubc00\ub9ac \ube0c\ub85d\uc2a4", "\ube0c\ub9ac\uae30\ud14c \ub791\uac8c",
		"\ube4c\ub9ac \ub85c\ubc84\uce20", "\ub9c8\ud2f8\ub2e4 \uc694\ud55c\uc2a8",
		"\uc70c\ub9ac\uc5c4 \ud1b0\uc2a8", "\ud30c\ud2f0\ub9c8 \uc2a4\ub124\uc774\ub354",
		"\ub808\ubca0\uce74 \ub77c\ub974\uc2a8", "\uc655\uc800\uc6b0\ubbfc", "\uc544\ub9cc\ub2e4 \uc874\uc2a8",
		"\uc7dd \ub77c\ub9c8\ub514\uc5d0", "\ubab0\ub9ac\ub098 \uc653\uc2a8",
		"\ub85c\ubca8 \uac00\ub974\uc2dc\uc544", "\ub8e8\uc774\uc2a4 \uace4\uc798\ub808\uc2a4", "\ub18d\uad6c",
		"\ub808\uc2ac\ub9ac \ub9c8\ud2f4", "\uc548\ub4dc\ub808 \uace0\uba54\uc988",
		"\uc54c\ub809\uc2dc\uc544 \uc724", "\ud0dc\uad8c\ub3c4\ub0a8",
		"\uc62c\ub9ac\ube44\uc544 \ub85c\uc800\uc2a4", "\uc774\ub124\uc2a4 \uc2dc\uc544\ud504",
		"\ud14c\ub2c8\uc2a4\ub0a8", "\ub3c4\ub85c\uc2dc \uc2a4\ucf54\ud2b8", "\uc704\uc81c\ud2b8 \uc874\uc2a4",
		"\uce74\ud2f0\uc544 \ud55c", "\ub2c8\ub098 \ubca0\ub974\ub108", "\ub9e5\uc2a4 \ub9ac\ubcfc\ud2b8",
		"\ub2c8\ucf5c \ub85c\ube48", "\ub85c\ubc84\ud2b8 \uac00\ub974\uc2dc\uc544",
		"\uc138\uc2e4 \ub9c8\ub974\ud161", "", "\ub9c8\ud06c \ud584\ud134", "", "\ub9c8\uc774\ud06c \ube48",
		"\uc2a4\ubbf8\uc2a4 \ud2b8\ub85c\uc774", "", "", "", "", "", "\ud06c\ub9ac\uc2a4\ud2f4 \uc2e4\ubc14", "",
		"\ud074\ub808\uc5b4 \ub77c\ubbf8\ub808\uc988", "\ubbf8\uc544 \ud504\ub77c\uc774\uc2a4",
		"\uae40\uc724\uc544", "\ubbfc\uc250\ub9ac", "\ub77c\uc774\uc628 \uc0ac\ubc14\ub098"
	};

	// 피부색
	public final static byte[] chara_skin =
	{
		 2,	1,	2,	0,	2,	1,	2,	1,	2,	2,	2,	2,	2,	2,	0,	2,	2,	0,	1,	0,	0,	2,	0,	0,	0,
		 0,	0,	0,	0,	1,	0,	1,	2,	0,	1,	1,	2,	2,	1,	1,	1,	0,	1,	0,	1,	1,	0,	1,	0,	1,	2,	1,	1,	2,	0,	0,	0,	2,	0,	0,	0,
		 0,	0,	0,	0,	1,	0,	1,	2,	0,	1,	1,	2,	2,	1,	1,	1,	0,	1,	0,	1,	1,	0,	1,	0,	1,	2,	1,	1,	2,	0,	0,	0,	0
	};

	/**
	 * Indexed by boss kind 0..20, with the same values as SPORTS_BY_WM. Gendered kinds share one
	 * sport; for example, kinds 1 and 2 (swim woman and swim man) both give SPORTS_KIND_SWIM.
	 */
	public final static byte[] chara_sports_kind =
	{
		 SPORTS_KIND_LAND,		SPORTS_KIND_SWIM,		SPORTS_KIND_SWIM,		SPORTS_KIND_PHYSICAL,	SPORTS_KIND_SOCCER,	SPORTS_KIND_BASEBALL,	SPORTS_KIND_BASKETBALL, SPORTS_KIND_BOXING, SPORTS_KIND_YUDO
		,SPORTS_KIND_TAEKWONDO,	SPORTS_KIND_TAEKWONDO,	SPORTS_KIND_BOW,		SPORTS_KIND_TENNIS,	SPORTS_KIND_TENNIS,		SPORTS_KIND_LIFTING, SPORTS_KIND_BADMINTON
		,SPORTS_KIND_FIRING,	SPORTS_KIND_FENCING,	SPORTS_KIND_FIGURE,		SPORTS_KIND_GOLF,	SPORTS_KIND_GOLF
	};

	/**
	 * Indexed by boss kind, holding SEX_WOMAN (0) or SEX_MAN (1). For example, kind 1 gives 0 and
	 * kind 2 gives 1, and the golf kinds 19 and 20 give 0 and 1.
	 */
	public final static byte[] chara_sports_sex =
	{
		 1,	0,	1,	0,	1,	1,	1,	1,	1,	0,	1,	0,	0,	1,	0,	1,	0,	0,	0, 0, 1
	};

	/**
	 * Indexed by a SPORTS_KIND_* value and so holds 17 names. SPORTS_WM_NAME is indexed by boss
	 * kind instead and holds 21.
	 */
	public final static String[] SPORTS_NAME =
	{
		"육상" ,"수영" ,"체조" ,"축구" ,"야구" ,"농구"	,"복싱" ,"유도"
		,"태권도" ,"양궁" ,"테니스" ,"역도" ,"배드민턴" ,"사격" ,"펜싱" ,"피겨"
		,"골프"
	};
	
	public final static String[] SPORTS_WM_NAME =
	{
		"육상", "여자수영", "남자수영", "체조", "축구", "야구", "농구", "복싱", "유도", "여자태권도", "남자태권도", "양궁", "여자테니스", "남자테니스", "역도", "배드민턴", "사격", "펜싱", "피겨", "여자 골프", "남자 골프"
	};
	
	/**
	 * One label per championship day, 14 in all, matching CHAMPIONSHIP_DAY_MAXNUM.
	 */
	public final static String[] CHAMPIONSHIP_DAY_NAME =
	{
		"개막일", "2일날", "3일날","4일날","5일날", "6일날","7일날", "8일날", "9일날", "10일째", "11일째", "12일째","13일째", "폐막일"
	};
	
	/**
	 * Turns a boss kind into a SPORTS_KIND_* value for the GetSportsKind lookups, folding the
	 * women's and men's kinds into one sport.
	 */
	public final static byte[] SPORTS_BY_WM = 
	{
		  SPORTS_KIND_LAND
		, SPORTS_KIND_SWIM
		, SPORTS_KIND_SWIM
		, SPORTS_KIND_PHYSICAL
		, SPORTS_KIND_SOCCER
		, SPORTS_KIND_BASEBALL
		, SPORTS_KIND_BASKETBALL
		, SPORTS_KIND_BOXING
		, SPORTS_KIND_YUDO
		, SPORTS_KIND_TAEKWONDO
		, SPORTS_KIND_TAEKWONDO
		, SPORTS_KIND_BOW
		, SPORTS_KIND_TENNIS
		, SPORTS_KIND_TENNIS
		, SPORTS_KIND_LIFTING
		, SPORTS_KIND_BADMINTON
		, SPORTS_KIND_FIRING
		, SPORTS_KIND_FENCING
		, SPORTS_KIND_FIGURE
		, SPORTS_KIND_GOLF
		, SPORTS_KIND_GOLF
	};
	// 보스 순서
	public final static byte[] boss_order =
	{
		BOSS_KIND_BADMINTON,	BOSS_KIND_FIRING,	BOSS_KIND_BOXING,	BOSS_KIND_FENCING,	BOSS_KIND_TAEKWONDO_WOMAN,	BOSS_KIND_LIFTING,	BOSS_KIND_SWIM_MAN,	BOSS_KIND_YUDO
	 ,	BOSS_KIND_BASKETBALL,	BOSS_KIND_TENNIS_MAN,	BOSS_KIND_BOW,	BOSS_KIND_TAEKWONDO_MAN,	BOSS_KIND_LAND,	BOSS_KIND_BASEBALL,	BOSS_KIND_SWIM_WOMAN,	BOSS_KIND_SOCCER
	 ,	BOSS_KIND_TENNIS_WOMAN,	BOSS_KIND_PHYSICAL
	};

	/**
	 * Sport labels in the same order as boss_order, one for each of the WORLD_STAR_SECTION_MAXNUM
	 * = 18 sections.
	 */
	public final static String[] worldStar_name =
	{
		"배드민턴", "사격", "복싱", "펜싱", "여자 태권도", "역도", "남자 수영", "유도", "농구"
		,"남자 테니스", "양궁", "남자 태권도", "육상", "야구", "여자 수영", "축구", "여자 테니스", "체조"
	};

	/**
	 * One event name per championship stage, 28 entries in all, which is
	 * CHAMPIONSHIP_STAGE_MAXNUM. world_champion_name has the same count but lists the events in a
	 * different order.
	 */
	public final static String[] nation_champion_name =
	{
		"펜싱 플러레", "유도 라이트급", "소프트볼", "역도 인상", "육상 100미터", "사격 공기소총", "복싱 미들급"
		,"수영남자 100미터", "펜싱 에뻬", "농구", "남자 테니스", "수영여자 100미터", "클레이 사격", "역도 용상"
		,"야구", "체조 종합", "유도 미들급", "여자 태권도", "육상 400미터", "수영남자 400미터", "복싱 헤비급"
		,"배드민턴", "축구", "여자 테니스", "수영여자 400미터", "양궁", "리듬체조", "남자 태권도"
	};

	public final static String[] world_champion_name =
	{
		"복싱 미들급", "남자 테니스", "역도 인상", "유도 라이트급", "수영남자 100미터", "펜싱 플러레", "육상 100미터"
		,"여자 태권도", "소프트볼", "사격 공기소총", "역도 용상", "수영여자 100미터", "복싱 헤비급", "유도 미들급"
		,"펜싱 에뻬", "배드민턴", "클레이 사격", "남자 태권도", "여자 테니스", "육상 400미터", "수영 남자400미터"
		,"체조 종합", "농구", "야구", "양궁", "수영 여자400미터", "리듬체조", "축구"
	};

	/**
	 * A world-star run has two stages per section, so 18 sections give WORLD_STAR_STAGE_MAXNUM =
	 * 36 stages.
	 */
	public final static byte WORLD_STAR_SECTION_MAXNUM = 18;
	public final static byte WORLD_STAR_STAGE_MAXNUM = 36;
	
	public final static int HERO_INFO_CHARING_MONEY = 10000;
	public final static byte CHAMPIONSHIP_DAY_MAXNUM = 14;
	/**
	 * 36 - 8 = 28 stages. This is the column count of the medal tables and of the championship
	 * rows of the money and level tables.
	 */
	public final static byte CHAMPIONSHIP_STAGE_MAXNUM = WORLD_STAR_STAGE_MAXNUM - 8;

	/**
	 * The row is the table index chosen in GetChampionShipMedal: 0 for the national mode, 1 for
	 * the world mode when gameData[12] is 0, and 2 otherwise. The column is the stage. Finishing a
	 * stage in fewer rounds than the entry earns gold; for example, row 0, stage 0 gives gold
	 * below 45 rounds.
	 */
	public static short[][] medal_limit_gold =
	{
		{ 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 45, 80, 80, 80, 80, 80, 80, 80, 80, 80, 75, 75, 75, 75, 75, 90 },
		{ 60, 60, 60, 60, 60, 60, 55, 55, 55, 55, 55, 55, 55, 50, 50, 50, 50, 50, 50, 50, 45, 45, 45, 45, 45, 45, 45, 45 },
		{ 40, 40, 40, 40, 40, 40, 40, 40, 40, 40, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 30, 30, 30, 30, 30, 30, 30, 30 },
	};

	/**
	 * Same layout as the gold table. A round count at or above the gold limit but below this entry
	 * earns silver; for example, row 0, stage 0 gives silver for 45..74 rounds.
	 */
	public static short[][] medal_limit_silver =
	{
		{ 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 120, 120, 120, 120, 120, 120, 120, 120, 120, 115, 115, 115, 115, 115, 140 },
		{ 100, 100, 100, 100, 100, 100, 90, 90, 90, 90, 90, 90, 90, 85, 85, 85, 85, 85, 85, 85, 80, 80, 80, 80, 80, 80, 80, 80 },
		{ 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 60, 60, 60, 60, 60, 60, 60, 60 },
	};

	/**
	 * Unlike the gold and silver tables, these entries are win percentages. Once the silver round
	 * limit is reached, bronze needs successVS*100/maxVS to be at or above the entry.
	 */
	public final static short[][] medal_limit_bronze =
	{
		{ 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 70, 70, 70, 70, 70, 70, 70, 70 },
		{ 70, 70, 70, 70, 70, 70, 70, 70, 70, 70, 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 80, 80, 80, 80, 80, 80, 80, 80 },
		{ 75, 75, 75, 75, 75, 75, 75, 75, 75, 75, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80 },
	};

	public final static short sceneModeFileStart[] =
	{
		 400
		,600
		,800
	};
	/**
	 * Stage count for each mode row: 36 for row 0 and 28 for the other rows. This matches the row
	 * lengths of charingMoney and characterLevel, whose row 0 has 36 columns and row 1 has 28.
	 */
	public final static byte modeEntryMaxnum[] =
	{
		 WORLD_STAR_STAGE_MAXNUM
		,CHAMPIONSHIP_STAGE_MAXNUM
		,CHAMPIONSHIP_STAGE_MAXNUM
	};

	/**
	 * Opponent roster indices, one per stage. In row 0 the stages come in pairs of an NPC followed
	 * by the boss of the same kind, in boss_order's sequence. For example, 52 is kind (52-1)%18 =
	 * 15 (badminton) and 16 is boss kind 15; the next pair is 53 and 17, both kind 16 (firing).
	 */
	public final static byte VsCharacter[][] =
	{
		{ 52,	16,		53,		17,		44,		8,		90,			18,		46,		10,		51,		15,		39,		3,		45,		9,		43,		7,		50,		14,		48,		12,		47,		11,		37,		1,		78,		6,		74,		2,		41,		5,		49,		13,		76,			4 },
		{ 36,	27,		24,		33,		55,		35,		62,			21,		72,		25,		32,		56,		71,		69,		60,		58,		63,		28,		19,		57,		26,		34,		23,		31,		20,		30,		22,		29 },
		{ 80,	50,		51,		45,		39,		54,		37,			46,		42,		53,		87,		38,		44,		81,		90,		52,		89,		47,		49,		73,		75,		76,		43,		78,		48,		74,		40,		41 },
	};

	/**
	 * Levels read by Prepare, using the same table index and column as charingMoney. Row 0 has 36
	 * columns and row 1 has 28.
	 */
	public final static short characterLevel[][] =
	{
		{ 	1,	 2,  3,   7,  8, 10, 	12, 14,  16,  20,  24,  30,   28, 30,  32,  34,  36,  38,
   			40, 42,  48, 52,  54,  56, 58,  60,  64,   70,  80,  90,   48,  52, 54,  56, 58, 60 },
		{	40, 42,  44, 46,  48,  50, 56,  58,  60,  62,  64, 66,   72, 74, 76, 78, 80, 82,
			88, 90,  92, 94,  96,  98, 106,108, 110, 112 },
		{	150,152,154,156,158,160, 162,164,166,168,170,173,   176,179,182,185,188,192,
			195,200, 176,179,182,185, 188,192,195,200 },
		{	150,152,154,156,158,160, 162,164,166,168,170,173,   176,179,182,185,188,192,
			195,200, 176,179,182,185, 188,192,195,200 },
	};

	/**
	 * Declaring int[] scoreMoney[] gives an int[][], exactly as int[][] scoreMoney would. Row 0
	 * has 36 columns.
	 */
	public final static int[] scoreMoney[] = 
	{
		{1, 	2, 	3, 	4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,	26,	27,	28,	29,	30,	31,	32,	33,	34,	35,	50},
		{60, 	65,	70,	75,	80,	85,	90,	95,	100,110,120,130,150,200,250,300,350,400,450,500,550,600,650,700,750,	800,1000,3000},
		{3800,	4000,	4500,	5000,	5500,	6000,	6500,	7000,	7500,	8000,	8500,	9000,	10000,	35000,	40000,	45000,	50000,	55000,	60000,	65000,	70000,	75000,	80000,	85000,	90000,	95000,	100000, 400000},
		{1000000,    	  1050000,      1100000,      1150000,      1200000,	1250000,	1300000,	1350000,	1400000,	1450000,	1500000,	1550000,	1600000,	1650000,	1700000,	1750000,	1800000,	1850000, 1900000, 2000000, 2050000, 2100000, 2150000, 2200000, 2250000, 2300000, 2350000, 2400000},
	};

	// CHARING MONEY 
	public final static long[][] charingMoney =
	{
		{ 12000,    35000,      100000,		250000,     500000,     750000,     1000000,    1500000,    2500000,   4000000,    5000000,    12000000,   15000000,   20000000,   30000000,   40000000,   50000000,   60000000,   70000000,75000000,	80000000, 90000000,		100000000,		500000000,	540000000,	570000000,	600000000,	620000000,	650000000,	680000000,	700000000,	720000000,	750000000,	780000000,	800000000,	4200000000L },
		{ 4500000000L,5200000000L,  5800000000L,  6500000000L,   7000000000L,	8000000000L, 8700000000L, 9500000000L,	11000000000L,	12000000000L,	13000000000L,	14000000000L,	18000000000L,   136000000000L, 140000000000L, 160000000000L, 175000000000L, 190000000000L, 210000000000L, 230000000000L, 260000000000L, 280000000000L, 300000000000L,330000000000L, 350000000000L,370000000000L, 460000000000L, 3750000000000L},
		{ 2500000000000L,2750000000000L,3000000000000L,3250000000000L,   3500000000000L,4000000000000L,4250000000000L,4500000000000L,5000000000000L,5400000000000L,5600000000000L,6200000000000L,6750000000000L, 64200000000000L,65000000000000L, 70000000000000L, 75000000000000L, 82000000000000L, 88000000000000L, 95000000000000L, 100000000000000L,110000000000000L,120000000000000L,130000000000000L, 142000000000000L, 155000000000000L, 165000000000000L,1550000000000000L},
		{ 3000000000000000L,3200000000000000L,3400000000000000L,3600000000000000L,3800000000000000L,4000000000000000L,4200000000000000L,4400000000000000L,4600000000000000L,4800000000000000L, 5000000000000000L, 5200000000000000L, 5400000000000000L, 5600000000000000L, 5800000000000000L, 6000000000000000L, 6200000000000000L, 6400000000000000L, 6600000000000000L, 6800000000000000L, 7000000000000000L, 7200000000000000L, 7400000000000000L, 7600000000000000L, 7800000000000000L, 8000000000000000L, 8400000000000000L, 8800000000000000L},
		
	};

	//========== EX_MODE_START ==========
	public static byte MODE_EX_SECTION_MAXNUM = 6;
	/**
	 * The column count of every Ex table below, each of which has one row per Ex mode (three
	 * rows).
	 */
	public static byte MODE_EX_STORY_MAXNUM = 12;

	public static short sceneModeExFileStart[] =
	{
		 2000
		,2200
		,2400
	};
	/**
	 * Each entry is the matching sceneModeExFileStart value plus 24.
	 */
	public static short sceneModeExReconnect[] =
	{
		 2024
		,2224
		,2424
	};

	public static byte modeExEntryMaxnum[] =
	{
		 MODE_EX_STORY_MAXNUM
		,MODE_EX_STORY_MAXNUM
		,MODE_EX_STORY_MAXNUM
	};

	public static String[] ex_mode_name =
	{
		 "라이벌등장"
		,"라이벌역습"
		,"라이벌최종전"
	};

	/**
	 * Opponent roster indices for the Ex stages. Row 0 begins with 92, which the Ex kind lookup
	 * turns into 18 + (92-91) = 19, matching ex_sports_kind[0][0]. Next is 72, which gives
	 * (72-1)%18 = 17, matching ex_sports_kind[0][1].
	 */
	public static byte VsCharacterEx[][] =
	{
		{ 92, 	72, 	23,  	25, 	 20, 	62, 	  35,   28,  60, 55, 31,  92},
		{ 92, 	91, 	63,  	66, 	 59, 	91, 	  67,   58,  24, 64, 92,  91},
		{ 92, 	93, 	32,  	34, 	 57, 	19, 	  71,   64,  22, 91, 92,  93},
	};
	
	/**
	 * Levels that Prepare assigns for rank 3, read at the same row and column as charingMoneyEx.
	 */
	public static short characterLevelEx[][] =
	{
		{ 150,	 152,	154,	156,	 158,	160, 	  162,	   164,  166, 168, 170, 172},
		{ 170, 	 172,	174,	176,	 178, 	180, 	  182,	   184,  186, 188, 190, 192},
		{ 190, 	 192,	194,	196,	 198, 	200, 	  202,	   204,  206, 208, 210, 212},
	};

	public static int scoreMoneyEx[][] =
	{
		{1000000,    	  1050000,      1100000,      1150000,      1200000,	1250000,	1300000,	1350000,	1400000,	1450000,	1500000,	1550000},
		{1800000,    	 1850000, 1900000,       2000000, 2050000, 2100000, 2150000, 2200000, 2250000, 2300000, 2350000, 2400000},
		{2500000,    	  2600000,      2700000,      2800000,      2900000,	3000000,	3100000,	3200000,	3300000,	3400000,	3500000,	3600000},
	};

	/**
	 * Read by Prepare for rank 3. The row is modeIndex clamped to the last row (2), and the column
	 * is the character's position.
	 */
	public static long charingMoneyEx[][] =
	{
		{ 3000000000000000L, 3200000000000000L,3400000000000000L,3600000000000000L,3800000000000000L,4000000000000000L,4200000000000000L,4400000000000000L,4600000000000000L,4800000000000000L, 5000000000000000L, 5200000000000000L},
		{ 6200000000000000L, 6400000000000000L,6600000000000000L,6800000000000000L,7000000000000000L,7200000000000000L,7400000000000000L,7600000000000000L,7800000000000000L,8000000000000000L, 8400000000000000L, 8800000000000000L},
		{ 10000000000000000L, 11000000000000000L,12000000000000000L, 13000000000000000L , 14000000000000000L , 15000000000000000L, 16000000000000000L, 17000000000000000L, 18000000000000000L, 19000000000000000L, 20000000000000000L, 21000000000000000L},
	};

	public static byte ex_sports_boss_chk[][] =
	{
		 {0,	0,	0,	1,	0,	1,	0,	1,	0,	1,	1,	0}
		,{0,	0,	0,	0,	1,	0,	1,	1,	1,	1,	0,	0}
		,{0,	0,	1,	1,	1,	0,	1,	0,	1,	0,	0,	0}
	};
	
	
	/**
	 * Boss kinds 0..20, one per Ex stage. Kinds 18..20 are the extra figure and golf kinds that
	 * only the Ex lookups return.
	 */
	public static byte ex_sports_kind[][] =
	{
		 {19,	17,	4,	6,	1,	7,	16,	9,	5,	0,	12,	19}
		,{19,	18,	8,	11,	4,	18,	12,	3,	5,	9,	19,	18}
		,{19,	20,	13,	15,	2,	0,	16,	9,	3,	18,	19,	20}
	};

	public static String[][] ex_sports_name =
	{
		 {"여자 골프", "펜싱", "축구", "농구", "여자 수영", "복싱", "사격", "여자 태권도", "야구", "육상", "여자 테니스", "여자 골프"}
		,{"여자 골프", "피겨", "유도", "양궁", "축구", "피겨", "여자 테니스", "체조", "야구", "여자 태권도", "골프 골프", "피겨"}
		,{"여자 골프", "남자 골프", "남자 테니스", "배드민턴", "남자 수영", "육상", "사격", "여자 태권", "체조", "피겨", "여자 골프", "남자 골프"}
	};

	public final static String MEDAL_KIND_NAME_SHORT[] = 
	{ 
			"금", 
			"은", 
			"동" 
	};
	public final static String MEDAL_KIND_NAME[] =
	{
			"금메달" ,"은메달" ,"동메달"
	};
	
	
	
	public final static byte PAGE_LOAD_CHAR_MAXNUM = 2;

	public final static String userInfo_main[] = 
	{
		"전적","승률","최대점수","최대연승","보유금액","금메달","은메달","동메달","메달점수","청단","홍단","초단","고도리","5광","판쓸","뻑먹기","폭탄","쪽","따닥","고","흔듦","미션성공","찬스성공"
	};

	public static myImage imgMagnify;
	public static myImage imgBackRect;
	public static myImage imgTextClothCap;
	public static myImage imgTextName;

	// 전체 캐릭터 애니 관련
	public static AniContainer	aniImoticon;
	public static AniContainer		aniSpecialMotion;

	/**
	 * Rows are indexed by charData.curMotion and hold x,y pairs per face index, so face f uses
	 * columns 2f and 2f+1. A pair moves the foot point so that the face's centre lands on the
	 * given point; every character holds its face at the same place of a pose.
	 */
	public final static short[][] drawFaceOffset_normal = new short[MOTION_KIND_MAXNUM][(NPC_START_INDEX + NPC_BASE_MAXNUM) * 2];
	/**
	 * The table has 4 motion rows and (19 + 18) * 2 = 74 columns. That covers a faceIndex up to
	 * 36, which is the largest value DrawFace_xy can derive.
	 */
	static
	{
		// One x,y pair per motion, so motion m copies entries 2m and 2m+1 into every pair of its
		// row. For example, MOTION_KIND_ATTACK fills its whole row with 30, 252.
		final short[] poseFaceOffset = { 12, 264, 30, 252, 6, 268, 4, 210 };
		for (int m = 0; m < MOTION_KIND_MAXNUM; ++m)
			for (int f = 0; f < drawFaceOffset_normal[m].length; f += 2)
			{
				drawFaceOffset_normal[m][f] = poseFaceOffset[m * 2];
				drawFaceOffset_normal[m][f + 1] = poseFaceOffset[m * 2 + 1];
			}
	}

	/**
	 * Runs the static init(), so each construction rebuilds the whole roster and replaces every
	 * character's state along with the hero selection.
	 */
	public CharacterManager()
	{
		init();
	}

	public static void init()
	{
		// The roster must exist before the hero lookup and SetHero below, because both read it.
		character = new GameChar[CHARACTER_KIND_MAXNUM];

		for (int i = 0; i < CHARACTER_KIND_MAXNUM; ++i)
			character[i] = new GameChar(i);
		
		// The cast works only when GameChar(0) has created a GameCharInfo_Hero; any other info
		// type throws ClassCastException here.
		heroData = (GameCharInfo_Hero)character[0].charInfo;

		CharacterManager.SetHero(0);
		aniImoticon = ClbLoader.CreateAniContainer(10203);
	}

	public static void Initialize(int charIndex)
	{
		// Indices above 94 wrap modulo 94 (for example, 100 becomes 6). An index of exactly 94 and
		// negative indices pass through unchanged. The other wrappers repeat this rule.
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		character[charIndex].init();
	}
	
	public static int SaveData(int charIndex)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		// Returns whatever charInfo.SaveData reports for the selected character. LoadData mirrors
		// this with LoadData.
		return character[charIndex].charInfo.SaveData();
	}
	
	public static int LoadData(int charIndex)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		return character[charIndex].charInfo.LoadData();
	}

	public static void InitData(int charIndex)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
			
		// Does the same as Initialize: it reduces the index by the same rule and resets that
		// character.
		character[charIndex].init();
	}

	public static void FreeData(int charIndex)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;

		character[charIndex].Free();
	}

	public static void FreeDataAllCharacter()
	{
		// Frees every slot but keeps the roster array and its GameChar objects.
		for (int i = 0; i < CHARACTER_KIND_MAXNUM; ++i)
			character[i].Free();
	}

	public static void SetHero(int charIndex)
	{
		// Unlike the wrappers, this takes the index as given, so it must already lie within 0..93.
		pChar_hero = character[charIndex];
		curHeroInfo = pChar_hero.charInfo;
	}
	
	public static void SetSC(int charIndex, StandingChara sc)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		// A null argument is ignored, so the character keeps its previous charData.
		if (sc == null)
		{
			return;
		}
		
		character[charIndex].charData = sc;
	}

	public static int ChangeMotion(int charIndex,int motion, int forcePlayTime)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;

		// Passes the reduced index as the second argument, so the GameChar receives its own roster
		// slot.
		return character[charIndex].ChangeMotion(motion, charIndex, forcePlayTime);
	}
	
	public static int ChangeFace(int charIndex, int faceNumber)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		return character[charIndex].ChangeFace(faceNumber);
	}
	
	public static int ChangeCloth(int charIndex, int clothNumber)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		return character[charIndex].ChangeCloth(clothNumber);
	}
	
	public static int ChangeAccesory(int charIndex, int accesoryNumber)
	{
		if ( charIndex > CHARACTER_KIND_MAXNUM )
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		return character[charIndex].ChangeAccesory(accesoryNumber);
	}
	
	public static int ChangeEffect(int charIndex, int effectNumber)
	{
		if ( charIndex > CHARACTER_KIND_MAXNUM )
			charIndex %= CHARACTER_KIND_MAXNUM;

		return character[charIndex].ChangeEffect(effectNumber);
	}

	public static int ChangeLayerBase(int charIndex, int layerNumber)
	{
		// GetBaseCharIndex applies the same modulo rule as the inline checks in the other
		// wrappers.
		charIndex = CharacterManager.GetBaseCharIndex(charIndex);
		
		return character[charIndex].ChangeLayerBase(layerNumber);
	}
 
	public static int ChangeLayerBetween(int charIndex, int layerNumber)
	{
		charIndex = CharacterManager.GetBaseCharIndex(charIndex);
		
		return character[charIndex].ChangeLayerBetween(layerNumber);
	}

	public static int ChangeLayerAfterFace(int charIndex, int layerNumber)
	{
		charIndex = CharacterManager.GetBaseCharIndex(charIndex);
		
		return character[charIndex].ChangeLayerAfterFace(layerNumber);
	}

	public static int ChangeFlip(int charIndex, int flipNumber)
	{
		charIndex = CharacterManager.GetBaseCharIndex(charIndex);
		
		return character[charIndex].ChangeFlip(flipNumber);
	}

	public static GameChar GetGameCharByIndex(int charIndex)
	{
		charIndex = CharacterManager.GetBaseCharIndex(charIndex);
		return character[charIndex];
	}
	
	public static int GetBaseCharIndex(int charIndex)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		return charIndex;
	}

	public static void Draw(int charIndex)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;

		character[charIndex].Draw();
	}

	public static void Draw_xy(int charIndex, int x, int y)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		character[charIndex].Draw_xy(x, y);
	}

	public static void Draw_xy(int charIndex, int x, int y, int zoomx, int zoomy, long reverse)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		character[charIndex].Draw_xy(x, y, zoomx, zoomy, reverse);
	}

	public static void Draw_direct(int charIndex, int x, int y)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		character[charIndex].Draw_direct(x, y);
	}

	public static void Draw_direct(int charIndex, int x, int y, int zoomx, int zoomy, long reverse)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		character[charIndex].Draw_direct(x, y, zoomx, zoomy, reverse);
	}

	public static void Draw_direct_scale(int charIndex, int x, int y, int zoomx, int zoomy)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		character[charIndex].Draw_direct_scale(x, y, zoomx, zoomy);
	}

	public static void Draw_direct_scale(int charIndex, int x, int y, int zoomx, int zoomy,
			int swidth, int sheight, long reverse)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		character[charIndex].Draw_direct_scale(x, y, zoomx, zoomy, swidth, sheight, reverse);
	}

	public static void DrawFace_xy(int charIndex, int x, int y)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		// Without charData there is no current motion to pick a row of the offset table, so
		// nothing is drawn.
		if (character[charIndex].charData == null)
			return;
		
		byte curMotion = character[charIndex].charData.curMotion;
		
		int faceIndex;
		
		// NPC는 같은 종목 얼굴 오프셋을 공유한다
		if( charIndex < NPC_START_INDEX )
			faceIndex = charIndex;
		else
			faceIndex = (((charIndex - NPC_START_INDEX) % NPC_BASE_MAXNUM) + NPC_START_INDEX);
		
		// The offset moves the drawing point so that the face lands at x,y. curMotion must be one
		// of the four MOTION_KIND values to index a row.
		CharacterManager.Draw_xy(charIndex,
			  x + drawFaceOffset_normal[curMotion][faceIndex*2]
			, y + drawFaceOffset_normal[curMotion][faceIndex*2 + 1]);
	}

	public static void DrawFace_xy_pixel(int charIndex, int x, int y, int sizex, int sizey, long reverse)
	{
		if (charIndex > CHARACTER_KIND_MAXNUM)
			charIndex %= CHARACTER_KIND_MAXNUM;
		
		// Unlike DrawFace_xy, this has no null check, so charData must already be set (for example
		// by SetSC). sizex and sizey are passed on as zoom values.
		byte curMotion = character[charIndex].charData.curMotion;
		
		int faceIndex;
		
		if( charIndex < NPC_START_INDEX )
			faceIndex = charIndex;
		else
			faceIndex = (((charIndex - NPC_START_INDEX) % NPC_BASE_MAXNUM) + NPC_START_INDEX);
		
		CharacterManager.Draw_xy(charIndex,
			x + drawFaceOffset_normal[curMotion][faceIndex*2]
			, y + drawFaceOffset_normal[curMotion][faceIndex*2 + 1]
			, sizex, sizey, reverse);
	}

	/**
	 * Gives an opponent starting money and a level the first time it is met, keyed by rank (mode
	 * table) and charPosIndex (stage column). charPosIndex must be below the row length: 36 for
	 * row 0, 28 for the other championship rows, and 12 for Ex.
	 */
	public static void Prepare(int charIndex, int rank, int charPosIndex, int modeIndex)
	{
		// The hero (index 0) and indices outside the roster are never prepared.
		if (charIndex < BOSS_START_INDEX || charIndex >= CHARACTER_KIND_MAXNUM) return;
		
		GameCharInfo charInfo = character[charIndex].charInfo;
		
		// Loads the character's saved state first, so the m_money checks below see the saved
		// value. A rank of 4 or more skips both the load and any seeding.
		if(rank < 4)
		{
			Applet.LoadFile(2, charIndex, rank);
		}
		
		long m_money = 0;
		short m_level = 0;

		if(rank < 4)
		{
			if (rank == 3)
			{
				// Any Ex mode index beyond the table is clamped to the last row, 2.
				if (modeIndex >= charingMoneyEx.length)
					modeIndex = charingMoneyEx.length - 1;
				
				// A character that already holds money keeps its saved money and level.
				if (charInfo.m_money <= 0)
				{
					m_money = charingMoneyEx[modeIndex][charPosIndex];
					m_level = characterLevelEx[modeIndex][charPosIndex];
				}
			}
			else
			{
				int tableIndex = rank;
				// Rank 2 moves to row 3 once gameData[12] is positive. For example, rank 2 with
				// gameData[12] = 1 reads charingMoney[3] and characterLevel[3].
				if(rank == 2 && Applet.gameData[12] > 0)
					++tableIndex;
				
				// Clamps the row to the last table row. A negative rank still passes the rank
				// check above and is not clamped.
				if (tableIndex >= charingMoney.length)
					tableIndex = charingMoney.length - 1;
				
				if(charInfo.m_money <= 0)
				{
					m_money = charingMoney[tableIndex][charPosIndex];
					m_level = characterLevel[tableIndex][charPosIndex];
				}
			}
		}

		// Zero means no new values were chosen, so nothing is reset or saved.
		if(m_money > 0)
		{
			charInfo.Init(m_money, true);
			charInfo.RefillMoney(m_money);
			charInfo.m_Level = m_level;
			// The opponent's file is saved before the hero is reset and the hero's file (slot 0)
			// is saved.
			Applet.SaveFile(2, charIndex, rank);
			heroData.InitChampionShipPlayer();
			Applet.SaveFile(2, 0, 0);
		}
	}	  

	static public void Copy(GameChar dest, GameChar source)
	{
	}

	// 캐릭터 모션 번호
	public static int Motion_WorldToLocal(int worldMotionIndex)
	{
		// World and local motion numbers are the same, so the input is returned as is.
		return worldMotionIndex;
	}

	// 게임 캐리터를 만들었을 때의 번호를 얻을 수 있게 만든다
	static public int CharacterIndexByResourceId(int nResourceId)
	{
		// Inverts chara_res_id: the result is the roster index whose entry equals the id, or -1.
		// An id of 20000 or more is first reduced by 20000.
		int charIndex = -1;
		
		if (nResourceId >= 20000)
			nResourceId -= 20000;
		
		// Ids 1..15 form five rows of three: id n lands at ((n-1)%5)*18 + (n-1)/5 + 1. For
		// example, 6 gives 0*18 + 1 + 1 = 2, and chara_res_id[2] is 20006; 2 gives 1*18 + 0 + 1 =
		// 19, and chara_res_id[19] is 20002.
		if (nResourceId == 0)
			charIndex = 0;
		else
		if (nResourceId <= 15 && nResourceId > 0)
			charIndex = (((nResourceId - 1) % 5) * 18) + ((nResourceId - 1) / 5) + 1;
		else
		if( (nResourceId >= 1200) && (nResourceId <= 1202) )
			charIndex = nResourceId + (EX_ADD_START_INDEX-1200);
		else
		if( (nResourceId >= 200) && (nResourceId < 1100) )
		{
			// Ids 200..1099 come in blocks of 200 with offsets 0..14. Block b (id/200) starts
			// three boss slots after block b-1, and the offset picks the NPC row and column. For
			// example, 205 gives 0 + 4 + 0*18 + 1 = 5, and 1010 gives 4*3 + 4 + 0 + 2 = 18, and
			// chara_res_id[18] is 21010.
			int resNum = nResourceId % 200;
			if (resNum > 14)
				charIndex = -1;
			else
				charIndex = (nResourceId / 200 - 1) * 3 + 4 + (resNum % 5) * 18 + resNum / 5;
		}
		else
			charIndex = -1;
		
		return charIndex;
	}
	
	public static int CheckMotionChangeResource(int motionIndex, int charIndex, int characterPosition)
	{
		int changeIndex = -1;
		// Returns chara_res_id[charIndex] minus 20000; for example, index 5 gives 205. Indices
		// outside the checked range give -1. motionIndex and characterPosition do not affect the
		// result.
		if (charIndex >= 0 && charIndex <= 94)
		{
			changeIndex = chara_res_id[charIndex];
			changeIndex -= 20000;
		}
		return changeIndex;
	}

	public static int GetCharacterStyle(int charIndex)
	{
		// Negative indices give the hero style.
		if (charIndex < 0)
			return CHAR_STYLE_HERO;
		
		// The style follows the kind from the non-Ex lookup. The women's and other listed kinds
		// get CHAR_STYLE_CUTE, and everything else, including the hero at 0 (kind 0), gets
		// CHAR_STYLE_CHARISMA.
		int sportsKind = GetSportsBossKindByCharId(charIndex);
		
		if ( sportsKind == BOSS_KIND_SWIM_WOMAN ||
				sportsKind == BOSS_KIND_PHYSICAL ||
				sportsKind == BOSS_KIND_TAEKWONDO_WOMAN ||
				sportsKind == BOSS_KIND_BOW ||
				sportsKind == BOSS_KIND_TENNIS_WOMAN ||
				sportsKind == BOSS_KIND_LIFTING ||
				sportsKind == BOSS_KIND_FIRING ||
				sportsKind == BOSS_KIND_FENCING ||
				sportsKind == BOSS_KIND_EX_FIGURE ||
				sportsKind == BOSS_KIND_EX_GOLF_WOMAN )
			return CHAR_STYLE_CUTE;
		else
			return CHAR_STYLE_CHARISMA;
	}

	public static int GetCharacterSkin(int charIndex)
	{
		byte res = 0;
		// The hero (0) and out-of-range indices keep res = 0, which is white.
		if(charIndex > 0 && charIndex < CHARACTER_KIND_MAXNUM)
			res = chara_skin[charIndex];
		// Only black survives; brown is reported as white. For example, chara_skin[0..] value 2
		// gives SKIN_WHITE.
		return res == SKIN_BLACK ? SKIN_BLACK : SKIN_WHITE;
	}

	/**
	 * charIndex must not be negative, because the kind lookup returns negatives unchanged and
	 * they are then used as an index.
	 */
	public static int GetSportsSexByCharId(int charIndex)
	{
		int charKind = GetSportsBossKindByCharId(charIndex);
		return chara_sports_sex[charKind];
	}

	/**
	 * Goes from kind to sport; for example, index 11 gives kind 10 (taekwondo man) and then
	 * SPORTS_KIND_TAEKWONDO.
	 */
	public static int GetSportsKindByCharId(int charIndex)
	{
		int charKind = GetSportsBossKindByCharId(charIndex);

		return SPORTS_BY_WM[charKind];
	}

	public static int GetSportsBossKindByCharId(int charIndex)
	{
		// Index 0 returns 0 (the land kind) and negatives come back unchanged. Indices from 94
		// upward and the extras 91..93 return 0 as well.
		if (charIndex < 1)
			return charIndex;
		else if (charIndex >= CHARACTER_KIND_MAXNUM)
			return 0;
		else
		{
			if (charIndex >= EX_ADD_START_INDEX)
				return 0;
			else
				return (charIndex-1) % BOSS_MAXNUM;
		}
	}

	public static int GetSportsSexExByCharId(int charIndex)
	{
		// The same lookup as the non-Ex version, except that the extras map to their own kinds.
		// For example, 92 gives kind 19, and chara_sports_sex[19] is 0.
		int charKind = GetSportsBossKindExByCharId(charIndex);
		return chara_sports_sex[charKind];
	}
	
	public static int GetSportsKindExByCharId(int charIndex)
	{
		int charKind = GetSportsBossKindExByCharId(charIndex);
		return SPORTS_BY_WM[charKind];
	}

	public static int GetSportsBossKindExByCharId(int charIndex)
	{
		if (charIndex < 1)
			return charIndex;
		else if (charIndex >= CHARACTER_KIND_MAXNUM)
			return 0;
		else
		{
			// The extras 91..93 become kinds 18 + 0..2, that is 18, 19 and 20, the figure and golf
			// kinds.
			if (charIndex >= EX_ADD_START_INDEX)
				return BOSS_KIND_MAXNUM+(charIndex-EX_ADD_START_INDEX);
			else
				return (charIndex-1) % BOSS_MAXNUM;
		}
	}

	public static boolean ChampionShipRresult()
	{
		// The stage number comes from gameData[playMode + 16], which is index 17 for the national
		// mode and 18 for the world mode. Any other playMode records nothing, and true is returned
		// in every case.
		if (Applet.playMode == 1)
			ApplyNationChampionShipMedal(Applet.playMode, Applet.gameData[Applet.playMode + 16], heroData.curPlayer_vs_round, heroData.curPlayer_vs_win);
		else if (Applet.playMode == 2)
			ApplyWorldChampionShipMedal(Applet.playMode, Applet.gameData[Applet.playMode + 16], heroData.curPlayer_vs_round, heroData.curPlayer_vs_win);

		return true;
	}
	
	public static int ApplyNationChampionShipMedal(int playModeIndex, int stageNum, int maxVS, int successVS)
	{
		int medalKind = GetChampionShipMedal(playModeIndex, stageNum, maxVS, successVS);
		
		// A result of -1 leaves heroData untouched.
		if(0<=medalKind && medalKind<MEDAL_KIND_MAXNUM)
		{
			++heroData.total_medal[medalKind];
			++heroData.nation_medal[medalKind];
			// Nothing prevents a repeat: a second call for the same stage counts the medal again
			// and overwrites this entry.
			heroData.nationMedalOrder[stageNum] = (byte)medalKind;
		}
		else
			medalKind = -1;

		return medalKind;
	}

	public static int ApplyWorldChampionShipMedal(int playModeIndex, int stageNum, int maxVS, int successVS)
	{
		// Works like the national version but adds to world_medal and worldMedalOrder.
		int medalKind = GetChampionShipMedal(playModeIndex, stageNum, maxVS, successVS);

		if(0 <= medalKind && medalKind < MEDAL_KIND_MAXNUM)
		{
			++heroData.total_medal[medalKind];
			++heroData.world_medal[medalKind];
			
			heroData.worldMedalOrder[stageNum] = (byte)medalKind;
		}
		else
			medalKind = -1;

		return medalKind;
	}

	public static int GetChampionShipMedal(int playModeIndex, int stageNum, int maxVS, int successVS)
	{
		int medalKind = -1;

		// Stages outside 0..27 get no medal before any table is read.
		if (stageNum < 0 || stageNum >= CHAMPIONSHIP_STAGE_MAXNUM)
			return medalKind;
		
		int tableIndex = 0;

		if (playModeIndex == 1)
			tableIndex = 0;
		else if (playModeIndex == 2)
		{
			// The world mode reads row 1 while gameData[12] is 0 and row 2 otherwise. Prepare also
			// reads gameData[12] to choose its money row.
			if (Applet.gameData[12] == 0)
				tableIndex = 1;
			else
				tableIndex = 2;
		}
		else
			return medalKind;

		// Fewer rounds win, so the checks run from the lowest limit up. For row 0, stage 0: 40
		// rounds earn gold (below 45) and 60 earn silver (below 75). At 80 rounds, 50 wins give
		// 5000/80 = 62, which is at least 60 and earns bronze, while 40 wins give 50 and earn
		// nothing. With 0 rounds the gold check already passes, so the division is never reached.
		if (maxVS < medal_limit_gold[tableIndex][stageNum])
			medalKind = MEDAL_KIND_GOLD;
		else if (maxVS < medal_limit_silver[tableIndex][stageNum])
			medalKind = MEDAL_KIND_SILVER;
		else if ( maxVS > 0 && successVS*100/maxVS >= medal_limit_bronze[tableIndex][stageNum])
			medalKind = MEDAL_KIND_BRONZE;
		else
			medalKind = -1;
		
		return medalKind;
	}
	
	/**
	 * Returns the limit behind a medal for the UI. Gold and silver give round limits; any other
	 * medalKind falls through to the bronze table, which holds a win percentage rather than a
	 * count.
	 */
	public static int GetStageCountMedalKind(int playModeIndex, int areaIndex, int medalKind)
	{
		if (areaIndex < 0 || areaIndex >= CHAMPIONSHIP_STAGE_MAXNUM)
			return -1;

		int tableIndex = 0;
		if (playModeIndex == 1)
		{
			tableIndex = 0;
		}
		else if (playModeIndex == 2)
		{
			if (Applet.gameData[12] == 0)
				tableIndex = 1;
			else
				tableIndex = 2;
		}
		else
			return -1;

		if (medalKind == MEDAL_KIND_GOLD)
			return medal_limit_gold[tableIndex][areaIndex];
		else if (medalKind == MEDAL_KIND_SILVER)
			return medal_limit_silver[tableIndex][areaIndex];
		
		return medal_limit_bronze[tableIndex][areaIndex];
	}
	
	/**
	 * Always returns the bronze win-rate threshold for the mode's row, whatever medalKind is, and
	 * -1 for a bad stage or mode.
	 */
	public static int GetVictoryRateMedalKind(int playModeIndex, int areaIndex, int medalKind)
	{
		if (areaIndex < 0 || areaIndex >= CHAMPIONSHIP_STAGE_MAXNUM)
			return -1;
		
		if(playModeIndex == 1)	
			return medal_limit_bronze[0][areaIndex];
		else if(playModeIndex == 2)
		{	
			if (Applet.gameData[12] == 0)
				return medal_limit_bronze[1][areaIndex];
			else
				return medal_limit_bronze[2][areaIndex];
		}
		
		return -1;
	}
}
