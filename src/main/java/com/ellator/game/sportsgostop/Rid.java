/*
 * Holds the integer ids that the rest of the game uses to name its resources: script and pack
 * files, sound effects, music and voice clips, character pose layers and sprites, speech scripts,
 * ini text files, images, animated sprites and stage backgrounds. Every member is a public static
 * final int with a literal value, so the class carries no state and runs no code. Ids are laid out
 * in numbered blocks, many of them starting on a multiple of 200 and counting up by one, with the
 * entries for one sport or stage side by side. The same number is often used by more than one
 * group, so an id only means something together with its group and the lookup it is passed to.
 */
package com.ellator.game.sportsgostop;

/**
 * Each field is a constant variable, so the Java compiler copies its value into every class that
 * reads it; after a number here changes, each class that uses it must be recompiled or it keeps
 * the old value. Resource_End is the only negative value, -1, so it cannot equal any other id
 * declared here. When adding an id, check the neighbouring blocks as well as its own, since
 * several blocks share numbers; for example, 2000 is both heroine_pose0 and add1_01_1a.
 */
public final class Rid 
{

	// file defs.
	public static final int f_global_scr           	= 0;
	/**
	 * The file ids run 0, 1, 2 with no gaps. The values 0 to 2 are also snd_btn_move to
	 * snd_btn_out and i_card_big to i_card_small, so an f_ id has meaning only where code expects
	 * a file id.
	 */
	public static final int f_anipack              	= 1;
	public static final int f_objscript            	= 2;
														
	// local sound constants.							
	public static final int snd_btn_move         	 	= 0;	// move cursor SE.
	public static final int snd_btn_select       	 	= 1;	// push button SE.
	public static final int snd_btn_out          	 	= 2;	// pull out cursor SE.
	public static final int snd_warning          	 	= 3;	// Warning SE.
	public static final int snd_popup            	 	= 4;	// Popup Window event Common.
	/**
	 * Sound effect ids count up by one from 0 with no gaps, ending at snd_result_lose = 32, and
	 * the bgm_ ids continue the same run from 33. Each value is written out by hand, so an entry
	 * added between two others needs every later number moved, while an entry added at the end
	 * takes 36.
	 */
	public static final int snd_my_order          	= 5;	
	public static final int snd_card_select	    	= 6;
	public static final int snd_card_up           	= 7;	// Play card stamp(up)
	public static final int snd_card_strike       	= 8;	// Play Card atk 
	public static final int snd_card_strike_2     	= 9;	// Play Card atk
	public static final int snd_card_duck        	= 10;
	public static final int snd_card_take        	= 11;
	public static final int snd_game_popup       	= 12;	// Game popup window appeared 
	public static final int snd_eff_allthree     	= 13;
	public static final int snd_eff_shake        	= 14;
	public static final int snd_eff_bomb         	= 15;
	public static final int snd_eff_kiss         	= 16;
	public static final int snd_eff_equalhit     	= 17;
	public static final int snd_mission_start    	= 18;
	public static final int snd_mission_success  	= 19;
	public static final int snd_eff_first_score  	= 20;
	public static final int snd_eff_emergency    	= 21;
	public static final int snd_attack_enemy     	= 22;
	public static final int snd_slot_rotate      	= 23;
	public static final int snd_slot_slow        	= 24;
	public static final int snd_slot_none        	= 25;
	public static final int snd_slot_good        	= 26;
	public static final int snd_eff_heading      	= 27;
	public static final int snd_eff_big_heading  	= 28;
	public static final int snd_eff_push         	= 29;
	public static final int snd_eff_vs           	= 30;
	public static final int snd_result_victory   	= 31;
	public static final int snd_result_lose      	= 32;
														
	/**
	 * Music ids continue the sound effect numbering rather than opening a new block, so effects
	 * and music share one range, 0 to 35; bgm_intro at 33 follows snd_result_lose at 32.
	 */
	public static final int bgm_intro              	= 33;	// Intro BGM 
	public static final int bgm_back_1             	= 34;	// BGM for game play.
	public static final int bgm_back_2             	= 35;
														
	/**
	 * Pose ids for the heroine, the two golf characters and the figure character take 2000 to
	 * 2015, four per character. Within this block an id is 2000 + 4 × character + pose, counting
	 * heroine as 0, womangolf 1, mangolf 2 and figure 3; for example, mangolf_pose2 is 2000 + 8 +
	 * 2 = 2010. These characters have one id per pose, with no base, face or hair layers.
	 */
	public static final int heroine_pose0         		= 2000;	
	public static final int heroine_pose1         		= 2001;
	public static final int heroine_pose2         		= 2002;
	public static final int heroine_pose3         		= 2003;
	public static final int womangolf_pose0      		= 2004;
	public static final int womangolf_pose1      		= 2005;
	public static final int womangolf_pose2      		= 2006;
	public static final int womangolf_pose3      		= 2007;
	public static final int mangolf_pose0         		= 2008;
	public static final int mangolf_pose1         		= 2009;
	public static final int mangolf_pose2         		= 2010;
	public static final int mangolf_pose3         		= 2011;
	public static final int figure_pose0         		= 2012;
	public static final int figure_pose1         		= 2013;
	public static final int figure_pose2         		= 2014;
	public static final int figure_pose3         		= 2015;
	/**
	 * The 2200 block holds three sports in order: athletics, swim1 and swim2. Each sport starts
	 * with four boss poses and then its pose layers, and the next sport starts on the number after
	 * the last one. Athletics therefore takes 4 + 4 × 8 = 36 ids, 2200 to 2235, and swim1 starts
	 * at 2236. An id inserted in the middle would mean renumbering every later id up to 2319.
	 */
	public static final int athletics_boss_pose0 		= 2200;
	public static final int athletics_boss_pose1 		= 2201;
	public static final int athletics_boss_pose2 		= 2202;
	public static final int athletics_boss_pose3 		= 2203;
	/**
	 * Each athletics pose has eight layers in a fixed order: base0 and base1, face0 to face2, then
	 * hair0 to hair2. A layer's id is 2204 + 8 × pose + slot; for pose2 hair1 (slot 6) that is
	 * 2204 + 16 + 6 = 2226.
	 */
	public static final int athletics_pose0_base0	  	= 2204;
	public static final int athletics_pose0_base1    	= 2205;
	public static final int athletics_pose0_face0    	= 2206;
	public static final int athletics_pose0_face1    	= 2207;
	public static final int athletics_pose0_face2    	= 2208;
	public static final int athletics_pose0_hair0    	= 2209;
	public static final int athletics_pose0_hair1    	= 2210;
	public static final int athletics_pose0_hair2    	= 2211;
	public static final int athletics_pose1_base0    	= 2212;
	public static final int athletics_pose1_base1      	= 2213;
	public static final int athletics_pose1_face0      	= 2214;
	public static final int athletics_pose1_face1      	= 2215;
	public static final int athletics_pose1_face2      	= 2216;
	public static final int athletics_pose1_hair0      	= 2217;
	public static final int athletics_pose1_hair1      	= 2218;
	public static final int athletics_pose1_hair2      	= 2219;
	public static final int athletics_pose2_base0      	= 2220;
	public static final int athletics_pose2_base1      	= 2221;
	public static final int athletics_pose2_face0      	= 2222;
	public static final int athletics_pose2_face1      	= 2223;
	public static final int athletics_pose2_face2      	= 2224;
	public static final int athletics_pose2_hair0      	= 2225;
	public static final int athletics_pose2_hair1      	= 2226;
	public static final int athletics_pose2_hair2      	= 2227;
	public static final int athletics_pose3_base0      	= 2228;
	public static final int athletics_pose3_base1      	= 2229;
	public static final int athletics_pose3_face0      	= 2230;
	public static final int athletics_pose3_face1      	= 2231;
	public static final int athletics_pose3_face2      	= 2232;
	public static final int athletics_pose3_hair0      	= 2233;
	public static final int athletics_pose3_hair1      	= 2234;
	public static final int athletics_pose3_hair2      	= 2235;
	/**
	 * swim1 adds a fourth hair layer, so poses 0 and 1 each have nine ids: base0, base1, face0 to
	 * face2 and hair0 to hair3. Its boss poses run 2236 to 2239, and pose0 starts at 2240.
	 */
	public static final int swim1_boss_pose0         	= 2236;
	public static final int swim1_boss_pose1         	= 2237;
	public static final int swim1_boss_pose2         	= 2238;
	public static final int swim1_boss_pose3         	= 2239;
	public static final int swim1_pose0_base0        	= 2240;
	public static final int swim1_pose0_base1        	= 2241;
	public static final int swim1_pose0_face0        	= 2242;
	public static final int swim1_pose0_face1        	= 2243;
	public static final int swim1_pose0_face2        	= 2244;
	public static final int swim1_pose0_hair0        	= 2245;
	public static final int swim1_pose0_hair1        	= 2246;
	public static final int swim1_pose0_hair2        	= 2247;
	public static final int swim1_pose0_hair3        	= 2248;
	public static final int swim1_pose1_base0        	= 2249;
	public static final int swim1_pose1_base1        	= 2250;
	public static final int swim1_pose1_face0        	= 2251;
	public static final int swim1_pose1_face1        	= 2252;
	public static final int swim1_pose1_face2        	= 2253;
	public static final int swim1_pose1_hair0        	= 2254;
	public static final int swim1_pose1_hair1        	= 2255;
	public static final int swim1_pose1_hair2        	= 2256;
	public static final int swim1_pose1_hair3        	= 2257;
	public static final int swim1_pose2_base0        	= 2258;
	public static final int swim1_pose2_base1        	= 2259;
	public static final int swim1_pose2_face0        	= 2260;
	public static final int swim1_pose2_face1        	= 2261;
	public static final int swim1_pose2_face2        	= 2262;
	public static final int swim1_pose2_hair0        	= 2263;
	public static final int swim1_pose2_hair1        	= 2264;
	public static final int swim1_pose2_hair2        	= 2265;
	public static final int swim1_pose2_hair3        	= 2266;
	/**
	 * Only poses 2 and 3 carry a towel layer, placed as the tenth and last id of the pose, so
	 * swim1 poses have 9, 9, 10 and 10 ids. With the four boss ids that makes 42 ids, 2236 to
	 * 2277. A start-plus-fixed-size formula holds only for poses 0 and 1.
	 */
	public static final int swim1_pose2_towel        	= 2267;
	public static final int swim1_pose3_base0        	= 2268;
	public static final int swim1_pose3_base1        	= 2269;
	public static final int swim1_pose3_face0        	= 2270;
	public static final int swim1_pose3_face1        	= 2271;
	public static final int swim1_pose3_face2        	= 2272;
	public static final int swim1_pose3_hair0        	= 2273;
	public static final int swim1_pose3_hair1        	= 2274;
	public static final int swim1_pose3_hair2        	= 2275;
	public static final int swim1_pose3_hair3        	= 2276;
	public static final int swim1_pose3_towel        	= 2277;
	/**
	 * swim2 repeats swim1's layout exactly, with the same 42 ids in the same order, shifted by 42:
	 * swim2_pose2_towel is 2267 + 42 = 2309. It ends at 2319, and no constant here takes 2320 to
	 * 2399 before the gym block.
	 */
	public static final int swim2_boss_pose0         	= 2278;
	public static final int swim2_boss_pose1         	= 2279;
	public static final int swim2_boss_pose2         	= 2280;
	public static final int swim2_boss_pose3         	= 2281;
	public static final int swim2_pose0_base0        	= 2282;
	public static final int swim2_pose0_base1        	= 2283;
	public static final int swim2_pose0_face0        	= 2284;
	public static final int swim2_pose0_face1        	= 2285;
	public static final int swim2_pose0_face2        	= 2286;
	public static final int swim2_pose0_hair0        	= 2287;
	public static final int swim2_pose0_hair1        	= 2288;
	public static final int swim2_pose0_hair2        	= 2289;
	public static final int swim2_pose0_hair3        	= 2290;
	public static final int swim2_pose1_base0        	= 2291;
	public static final int swim2_pose1_base1        	= 2292;
	public static final int swim2_pose1_face0        	= 2293;
	public static final int swim2_pose1_face1        	= 2294;
	public static final int swim2_pose1_face2        	= 2295;
	public static final int swim2_pose1_hair0        	= 2296;
	public static final int swim2_pose1_hair1        	= 2297;
	public static final int swim2_pose1_hair2        	= 2298;
	public static final int swim2_pose1_hair3        	= 2299;
	public static final int swim2_pose2_base0        	= 2300;
	public static final int swim2_pose2_base1        	= 2301;
	public static final int swim2_pose2_face0        	= 2302;
	public static final int swim2_pose2_face1        	= 2303;
	public static final int swim2_pose2_face2        	= 2304;
	public static final int swim2_pose2_hair0        	= 2305;
	public static final int swim2_pose2_hair1        	= 2306;
	public static final int swim2_pose2_hair2        	= 2307;
	public static final int swim2_pose2_hair3        	= 2308;
	public static final int swim2_pose2_towel        	= 2309;
	public static final int swim2_pose3_base0        	= 2310;
	public static final int swim2_pose3_base1        	= 2311;
	public static final int swim2_pose3_face0        	= 2312;
	public static final int swim2_pose3_face1        	= 2313;
	public static final int swim2_pose3_face2        	= 2314;
	public static final int swim2_pose3_hair0        	= 2315;
	public static final int swim2_pose3_hair1        	= 2316;
	public static final int swim2_pose3_hair2        	= 2317;
	public static final int swim2_pose3_hair3        	= 2318;
	public static final int swim2_pose3_towel        	= 2319;
	/**
	 * The 2400 block holds gym, soccer and baseball, packed one after another like the 2200 block.
	 * Gym has four boss ids and four poses of nine layers each (base0, base1, face0 to face2,
	 * hair0 to hair3), giving 40 ids, 2400 to 2439.
	 */
	public static final int gym_boss_pose0         		= 2400;
	public static final int gym_boss_pose1         		= 2401;
	public static final int gym_boss_pose2         		= 2402;
	public static final int gym_boss_pose3         		= 2403;
	public static final int gym_pose0_base0        		= 2404;
	public static final int gym_pose0_base1        		= 2405;
	public static final int gym_pose0_face0        		= 2406;
	public static final int gym_pose0_face1        		= 2407;
	public static final int gym_pose0_face2        		= 2408;
	public static final int gym_pose0_hair0        		= 2409;
	public static final int gym_pose0_hair1        		= 2410;
	public static final int gym_pose0_hair2        		= 2411;
	public static final int gym_pose0_hair3        		= 2412;
	public static final int gym_pose1_base0        		= 2413;
	public static final int gym_pose1_base1        		= 2414;
	public static final int gym_pose1_face0        		= 2415;
	public static final int gym_pose1_face1        		= 2416;
	public static final int gym_pose1_face2        		= 2417;
	public static final int gym_pose1_hair0        		= 2418;
	public static final int gym_pose1_hair1        		= 2419;
	public static final int gym_pose1_hair2        		= 2420;
	public static final int gym_pose1_hair3        		= 2421;
	public static final int gym_pose2_base0        		= 2422;
	public static final int gym_pose2_base1        		= 2423;
	public static final int gym_pose2_face0        		= 2424;
	public static final int gym_pose2_face1        		= 2425;
	public static final int gym_pose2_face2        		= 2426;
	public static final int gym_pose2_hair0        		= 2427;
	public static final int gym_pose2_hair1        		= 2428;
	public static final int gym_pose2_hair2        		= 2429;
	public static final int gym_pose2_hair3        		= 2430;
	public static final int gym_pose3_base0        		= 2431;
	public static final int gym_pose3_base1        		= 2432;
	public static final int gym_pose3_face0        		= 2433;
	public static final int gym_pose3_face1        		= 2434;
	public static final int gym_pose3_face2        		= 2435;
	public static final int gym_pose3_hair0        		= 2436;
	public static final int gym_pose3_hair1        		= 2437;
	public static final int gym_pose3_hair2        		= 2438;
	public static final int gym_pose3_hair3        		= 2439;
	/**
	 * Soccer poses have no base1 layer and only three hair layers, so each pose has seven ids and
	 * pose n starts at 2444 + 7n; soccer_pose3_base0 is 2444 + 21 = 2465. Code that walks layers
	 * by a fixed step needs a step of 7 here, not the 8 or 9 used by other sports.
	 */
	public static final int soccer_boss_pose0         	= 2440;
	public static final int soccer_boss_pose1         	= 2441;
	public static final int soccer_boss_pose2         	= 2442;
	public static final int soccer_boss_pose3         	= 2443;
	public static final int soccer_pose0_base0        	= 2444;
	public static final int soccer_pose0_face0        	= 2445;
	public static final int soccer_pose0_face1        	= 2446;
	public static final int soccer_pose0_face2        	= 2447;
	public static final int soccer_pose0_hair0        	= 2448;
	public static final int soccer_pose0_hair1        	= 2449;
	public static final int soccer_pose0_hair2        	= 2450;
	public static final int soccer_pose1_base0        	= 2451;
	public static final int soccer_pose1_face0        	= 2452;
	public static final int soccer_pose1_face1        	= 2453;
	public static final int soccer_pose1_face2        	= 2454;
	public static final int soccer_pose1_hair0        	= 2455;
	public static final int soccer_pose1_hair1        	= 2456;
	public static final int soccer_pose1_hair2        	= 2457;
	public static final int soccer_pose2_base0        	= 2458;
	public static final int soccer_pose2_face0        	= 2459;
	public static final int soccer_pose2_face1        	= 2460;
	public static final int soccer_pose2_face2        	= 2461;
	public static final int soccer_pose2_hair0        	= 2462;
	public static final int soccer_pose2_hair1        	= 2463;
	public static final int soccer_pose2_hair2        	= 2464;
	public static final int soccer_pose3_base0        	= 2465;
	public static final int soccer_pose3_face0        	= 2466;
	public static final int soccer_pose3_face1        	= 2467;
	public static final int soccer_pose3_face2        	= 2468;
	public static final int soccer_pose3_hair0        	= 2469;
	public static final int soccer_pose3_hair1        	= 2470;
	public static final int soccer_pose3_hair2        	= 2471;
	/**
	 * Baseball poses are not all the same size. Poses 0, 1 and 3 have ten ids ending in hat0 and
	 * hat1, while pose2 has nine, with a hair3 layer and no hats. The pose starts are therefore
	 * 2476, 2486, 2496 and 2505, and the block ends at 2514.
	 */
	public static final int baseball_boss_pose0         = 2472;
	public static final int baseball_boss_pose1         = 2473;
	public static final int baseball_boss_pose2         = 2474;
	public static final int baseball_boss_pose3         = 2475;
	public static final int baseball_pose0_base0        = 2476;
	public static final int baseball_pose0_base1        = 2477;
	public static final int baseball_pose0_face0        = 2478;
	public static final int baseball_pose0_face1        = 2479;
	public static final int baseball_pose0_face2        = 2480;
	public static final int baseball_pose0_hair0        = 2481;
	public static final int baseball_pose0_hair1        = 2482;
	public static final int baseball_pose0_hair2        = 2483;
	public static final int baseball_pose0_hat0         = 2484;
	public static final int baseball_pose0_hat1         = 2485;
	public static final int baseball_pose1_base0        = 2486;
	public static final int baseball_pose1_base1        = 2487;
	public static final int baseball_pose1_face0        = 2488;
	public static final int baseball_pose1_face1        = 2489;
	public static final int baseball_pose1_face2        = 2490;
	public static final int baseball_pose1_hair0        = 2491;
	public static final int baseball_pose1_hair1        = 2492;
	public static final int baseball_pose1_hair2        = 2493;
	public static final int baseball_pose1_hat0         = 2494;
	public static final int baseball_pose1_hat1         = 2495;
	public static final int baseball_pose2_base0        = 2496;
	public static final int baseball_pose2_base1        = 2497;
	public static final int baseball_pose2_face0        = 2498;
	public static final int baseball_pose2_face1        = 2499;
	public static final int baseball_pose2_face2        = 2500;
	public static final int baseball_pose2_hair0        = 2501;
	public static final int baseball_pose2_hair1        = 2502;
	public static final int baseball_pose2_hair2        = 2503;
	/**
	 * In pose2, hair3 takes the place of the two hat ids, which makes pose2 one id shorter, so
	 * pose3 starts at 2505 instead of 2506.
	 */
	public static final int baseball_pose2_hair3        = 2504;
	public static final int baseball_pose3_base0        = 2505;
	public static final int baseball_pose3_base1        = 2506;
	public static final int baseball_pose3_face0        = 2507;
	public static final int baseball_pose3_face1        = 2508;
	public static final int baseball_pose3_face2        = 2509;
	public static final int baseball_pose3_hair0        = 2510;
	public static final int baseball_pose3_hair1        = 2511;
	public static final int baseball_pose3_hair2        = 2512;
	public static final int baseball_pose3_hat0         = 2513;
	public static final int baseball_pose3_hat1         = 2514;
	/**
	 * The 2600 block holds basket, boxing and judo. Basket poses have a single base layer, face0
	 * to face2 and hair0 to hair2, seven ids in all, and poses 1 and 2 add a ball as an eighth.
	 * Basket therefore takes 4 + 7 + 8 + 8 + 7 = 34 ids, 2600 to 2633.
	 */
	public static final int basket_boss_pose0         	= 2600;
	public static final int basket_boss_pose1         	= 2601;
	public static final int basket_boss_pose2         	= 2602;
	public static final int basket_boss_pose3         	= 2603;
	public static final int basket_pose0_base0        	= 2604;
	public static final int basket_pose0_face0        	= 2605;
	public static final int basket_pose0_face1        	= 2606;
	public static final int basket_pose0_face2        	= 2607;
	public static final int basket_pose0_hair0        	= 2608;
	public static final int basket_pose0_hair1        	= 2609;
	public static final int basket_pose0_hair2        	= 2610;
	public static final int basket_pose1_base0        	= 2611;
	public static final int basket_pose1_face0        	= 2612;
	public static final int basket_pose1_face1        	= 2613;
	public static final int basket_pose1_face2        	= 2614;
	public static final int basket_pose1_hair0        	= 2615;
	public static final int basket_pose1_hair1        	= 2616;
	public static final int basket_pose1_hair2        	= 2617;
	/**
	 * The ball id closes the pose, so pose2 starts right after it at 2619 rather than at 2618.
	 */
	public static final int basket_pose1_ball        	= 2618;
	public static final int basket_pose2_base0        	= 2619;
	public static final int basket_pose2_face0        	= 2620;
	public static final int basket_pose2_face1        	= 2621;
	public static final int basket_pose2_face2        	= 2622;
	public static final int basket_pose2_hair0        	= 2623;
	public static final int basket_pose2_hair1        	= 2624;
	public static final int basket_pose2_hair2        	= 2625;
	public static final int basket_pose2_ball        	= 2626;
	public static final int basket_pose3_base0        	= 2627;
	public static final int basket_pose3_face0        	= 2628;
	public static final int basket_pose3_face1        	= 2629;
	public static final int basket_pose3_face2        	= 2630;
	public static final int basket_pose3_hair0        	= 2631;
	public static final int basket_pose3_hair1        	= 2632;
	public static final int basket_pose3_hair2        	= 2633;
	/**
	 * Boxing starts at 2634, right after basket, and each pose has nine layers: base0, base1,
	 * face0 to face2 and hair0 to hair3. Its numbered run is 40 ids, 2634 to 2673.
	 */
	public static final int boxing_boss_pose0         	= 2634;
	public static final int boxing_boss_pose1         	= 2635;
	public static final int boxing_boss_pose2         	= 2636;
	public static final int boxing_boss_pose3         	= 2637;
	public static final int boxing_pose0_base0        	= 2638;
	public static final int boxing_pose0_base1        	= 2639;
	public static final int boxing_pose0_face0        	= 2640;
	public static final int boxing_pose0_face1        	= 2641;
	public static final int boxing_pose0_face2        	= 2642;
	public static final int boxing_pose0_hair0        	= 2643;
	public static final int boxing_pose0_hair1        	= 2644;
	public static final int boxing_pose0_hair2        	= 2645;
	public static final int boxing_pose0_hair3        	= 2646;
	public static final int boxing_pose1_base0        	= 2647;
	public static final int boxing_pose1_base1        	= 2648;
	public static final int boxing_pose1_face0        	= 2649;
	public static final int boxing_pose1_face1        	= 2650;
	public static final int boxing_pose1_face2        	= 2651;
	public static final int boxing_pose1_hair0        	= 2652;
	public static final int boxing_pose1_hair1       	= 2653;
	public static final int boxing_pose1_hair2        	= 2654;
	public static final int boxing_pose1_hair3        	= 2655;
	public static final int boxing_pose2_base0        	= 2656;
	public static final int boxing_pose2_base1        	= 2657;
	public static final int boxing_pose2_face0        	= 2658;
	public static final int boxing_pose2_face1        	= 2659;
	public static final int boxing_pose2_face2        	= 2660;
	public static final int boxing_pose2_hair0        	= 2661;
	public static final int boxing_pose2_hair1        	= 2662;
	public static final int boxing_pose2_hair2        	= 2663;
	public static final int boxing_pose2_hair3        	= 2664;
	/**
	 * The two glove ids are declared between pose2 and pose3 but are numbered 2714 and 2715, after
	 * judo_pose3_hair3 = 2713, so they lie outside boxing's run. Pose3 still starts at 2665, right
	 * after boxing_pose2_hair3. Code that treats a pose as a range of consecutive ids will not
	 * find these two in it.
	 */
	public static final int boxing_pose2_glove0       	= 2714;
	public static final int boxing_pose2_glove1        	= 2715;
	public static final int boxing_pose3_base0        	= 2665;
	public static final int boxing_pose3_base1        	= 2666;
	public static final int boxing_pose3_face0        	= 2667;
	public static final int boxing_pose3_face1        	= 2668;
	public static final int boxing_pose3_face2        	= 2669;
	public static final int boxing_pose3_hair0        	= 2670;
	public static final int boxing_pose3_hair1        	= 2671;
	public static final int boxing_pose3_hair2        	= 2672;
	public static final int boxing_pose3_hair3        	= 2673;
	/**
	 * Judo uses boxing's nine-layer layout and starts at 2674, so it takes 2674 to 2713. Because
	 * of boxing's gloves, the next free number after judo is 2716.
	 */
	public static final int judo_boss_pose0         	= 2674;
	public static final int judo_boss_pose1         	= 2675;
	public static final int judo_boss_pose2         	= 2676;
	public static final int judo_boss_pose3         	= 2677;
	public static final int judo_pose0_base0        	= 2678;
	public static final int judo_pose0_base1        	= 2679;
	public static final int judo_pose0_face0        	= 2680;
	public static final int judo_pose0_face1        	= 2681;
	public static final int judo_pose0_face2        	= 2682;
	public static final int judo_pose0_hair0        	= 2683;
	public static final int judo_pose0_hair1        	= 2684;
	public static final int judo_pose0_hair2        	= 2685;
	public static final int judo_pose0_hair3        	= 2686;
	public static final int judo_pose1_base0        	= 2687;
	public static final int judo_pose1_base1        	= 2688;
	public static final int judo_pose1_face0        	= 2689;
	public static final int judo_pose1_face1        	= 2690;
	public static final int judo_pose1_face2        	= 2691;
	public static final int judo_pose1_hair0        	= 2692;
	public static final int judo_pose1_hair1        	= 2693;
	public static final int judo_pose1_hair2        	= 2694;
	public static final int judo_pose1_hair3       		= 2695;
	public static final int judo_pose2_base0        	= 2696;
	public static final int judo_pose2_base1        	= 2697;
	public static final int judo_pose2_face0        	= 2698;
	public static final int judo_pose2_face1        	= 2699;
	public static final int judo_pose2_face2        	= 2700;
	public static final int judo_pose2_hair0        	= 2701;
	public static final int judo_pose2_hair1        	= 2702;
	public static final int judo_pose2_hair2        	= 2703;
	public static final int judo_pose2_hair3        	= 2704;
	public static final int judo_pose3_base0        	= 2705;
	public static final int judo_pose3_base1        	= 2706;
	public static final int judo_pose3_face0        	= 2707;
	public static final int judo_pose3_face1        	= 2708;
	public static final int judo_pose3_face2        	= 2709;
	public static final int judo_pose3_hair0        	= 2710;
	public static final int judo_pose3_hair1        	= 2711;
	public static final int judo_pose3_hair2        	= 2712;
	public static final int judo_pose3_hair3        	= 2713;
	/**
	 * The 2800 block holds taekwon1, taekwon2 and arche. Taekwon poses have eight ids each: one
	 * base layer, face0 to face2, hair0 to hair2 and a hat. Taekwon1 therefore takes 4 + 32 = 36
	 * ids, 2800 to 2835, and its hat is 2811 + 8 × pose, so pose2's hat is 2827.
	 */
	public static final int taekwon1_boss_pose0       	= 2800;
	public static final int taekwon1_boss_pose1       	= 2801;
	public static final int taekwon1_boss_pose2       	= 2802;
	public static final int taekwon1_boss_pose3       	= 2803;
	public static final int taekwon1_pose0_base0      	= 2804;
	public static final int taekwon1_pose0_face0      	= 2805;
	public static final int taekwon1_pose0_face1      	= 2806;
	public static final int taekwon1_pose0_face2      	= 2807;
	public static final int taekwon1_pose0_hair0      	= 2808;
	public static final int taekwon1_pose0_hair1      	= 2809;
	public static final int taekwon1_pose0_hair2      	= 2810;
	public static final int taekwon1_pose0_hat        	= 2811;
	public static final int taekwon1_pose1_base0      	= 2812;
	public static final int taekwon1_pose1_face0      	= 2813;
	public static final int taekwon1_pose1_face1      	= 2814;
	public static final int taekwon1_pose1_face2      	= 2815;
	public static final int taekwon1_pose1_hair0      	= 2816;
	public static final int taekwon1_pose1_hair1      	= 2817;
	public static final int taekwon1_pose1_hair2      	= 2818;
	public static final int taekwon1_pose1_hat        	= 2819;
	public static final int taekwon1_pose2_base0      	= 2820;
	public static final int taekwon1_pose2_face0      	= 2821;
	public static final int taekwon1_pose2_face1      	= 2822;
	public static final int taekwon1_pose2_face2      	= 2823;
	public static final int taekwon1_pose2_hair0      	= 2824;
	public static final int taekwon1_pose2_hair1      	= 2825;
	public static final int taekwon1_pose2_hair2      	= 2826;
	public static final int taekwon1_pose2_hat        	= 2827;
	public static final int taekwon1_pose3_base0      	= 2828;
	public static final int taekwon1_pose3_face0      	= 2829;
	public static final int taekwon1_pose3_face1      	= 2830;
	public static final int taekwon1_pose3_face2      	= 2831;
	public static final int taekwon1_pose3_hair0      	= 2832;
	public static final int taekwon1_pose3_hair1      	= 2833;
	public static final int taekwon1_pose3_hair2      	= 2834;
	public static final int taekwon1_pose3_hat        	= 2835;
	/**
	 * taekwon2 repeats taekwon1's layout shifted by 36, running from 2836 to 2871;
	 * taekwon2_pose1_hat is 2819 + 36 = 2855.
	 */
	public static final int taekwon2_boss_pose0       	= 2836;
	public static final int taekwon2_boss_pose1       	= 2837;
	public static final int taekwon2_boss_pose2       	= 2838;
	public static final int taekwon2_boss_pose3       	= 2839;
	public static final int taekwon2_pose0_base0      	= 2840;
	public static final int taekwon2_pose0_face0      	= 2841;
	public static final int taekwon2_pose0_face1      	= 2842;
	public static final int taekwon2_pose0_face2     	= 2843;
	public static final int taekwon2_pose0_hair0      	= 2844;
	public static final int taekwon2_pose0_hair1      	= 2845;
	public static final int taekwon2_pose0_hair2      	= 2846;
	public static final int taekwon2_pose0_hat        	= 2847;
	public static final int taekwon2_pose1_base0      	= 2848;
	public static final int taekwon2_pose1_face0      	= 2849;
	public static final int taekwon2_pose1_face1      	= 2850;
	public static final int taekwon2_pose1_face2      	= 2851;
	public static final int taekwon2_pose1_hair0      	= 2852;
	public static final int taekwon2_pose1_hair1      	= 2853;
	public static final int taekwon2_pose1_hair2      	= 2854;
	public static final int taekwon2_pose1_hat       	= 2855;
	public static final int taekwon2_pose2_base0      	= 2856;
	public static final int taekwon2_pose2_face0      	= 2857;
	public static final int taekwon2_pose2_face1      	= 2858;
	public static final int taekwon2_pose2_face2      	= 2859;
	public static final int taekwon2_pose2_hair0      	= 2860;
	public static final int taekwon2_pose2_hair1      	= 2861;
	public static final int taekwon2_pose2_hair2      	= 2862;
	public static final int taekwon2_pose2_hat        	= 2863;
	public static final int taekwon2_pose3_base0     	= 2864;
	public static final int taekwon2_pose3_face0      	= 2865;
	public static final int taekwon2_pose3_face1      	= 2866;
	public static final int taekwon2_pose3_face2      	= 2867;
	public static final int taekwon2_pose3_hair0      	= 2868;
	public static final int taekwon2_pose3_hair1      	= 2869;
	public static final int taekwon2_pose3_hair2      	= 2870;
	public static final int taekwon2_pose3_hat        	= 2871;
	/**
	 * Arche drops the hat, leaving seven ids per pose, and runs 2872 to 2903. Pose n starts at
	 * 2876 + 7n, so pose3_base0 is 2876 + 21 = 2897.
	 */
	public static final int arche_boss_pose0         	= 2872;
	public static final int arche_boss_pose1         	= 2873;
	public static final int arche_boss_pose2         	= 2874;
	public static final int arche_boss_pose3         	= 2875;
	public static final int arche_pose0_base0        	= 2876;
	public static final int arche_pose0_face0        	= 2877;
	public static final int arche_pose0_face1        	= 2878;
	public static final int arche_pose0_face2        	= 2879;
	public static final int arche_pose0_hair0        	= 2880;
	public static final int arche_pose0_hair1        	= 2881;
	public static final int arche_pose0_hair2        	= 2882;
	public static final int arche_pose1_base0        	= 2883;
	public static final int arche_pose1_face0        	= 2884;
	public static final int arche_pose1_face1        	= 2885;
	public static final int arche_pose1_face2        	= 2886;
	public static final int arche_pose1_hair0        	= 2887;
	public static final int arche_pose1_hair1        	= 2888;
	public static final int arche_pose1_hair2        	= 2889;
	public static final int arche_pose2_base0        	= 2890;
	public static final int arche_pose2_face0        	= 2891;
	public static final int arche_pose2_face1        	= 2892;
	public static final int arche_pose2_face2        	= 2893;
	public static final int arche_pose2_hair0        	= 2894;
	public static final int arche_pose2_hair1       	= 2895;
	public static final int arche_pose2_hair2        	= 2896;
	public static final int arche_pose3_base0        	= 2897;
	public static final int arche_pose3_face0        	= 2898;
	public static final int arche_pose3_face1        	= 2899;
	public static final int arche_pose3_face2        	= 2900;
	public static final int arche_pose3_hair0        	= 2901;
	public static final int arche_pose3_hair1        	= 2902;
	public static final int arche_pose3_hair2        	= 2903;
	/**
	 * The 3000 block holds tennis1, tennis2 and weight. Tennis1 poses have eight ids (base0, face0
	 * to face2, hair0 to hair2 and hat), except pose2, which adds a ball after its hat. The pose
	 * starts are therefore 3004, 3012, 3020 and 3029, not 3028.
	 */
	public static final int tennis1_boss_pose0        	= 3000;
	public static final int tennis1_boss_pose1        	= 3001;
	public static final int tennis1_boss_pose2        	= 3002;
	public static final int tennis1_boss_pose3        	= 3003;
	public static final int tennis1_pose0_base0       	= 3004;
	public static final int tennis1_pose0_face0      	= 3005;
	public static final int tennis1_pose0_face1       	= 3006;
	public static final int tennis1_pose0_face2       	= 3007;
	public static final int tennis1_pose0_hair0       	= 3008;
	public static final int tennis1_pose0_hair1     	= 3009;
	public static final int tennis1_pose0_hair2      	= 3010;
	public static final int tennis1_pose0_hat         	= 3011;
	public static final int tennis1_pose1_base0       	= 3012;
	public static final int tennis1_pose1_face0       	= 3013;
	public static final int tennis1_pose1_face1       	= 3014;
	public static final int tennis1_pose1_face2       	= 3015;
	public static final int tennis1_pose1_hair0       	= 3016;
	public static final int tennis1_pose1_hair1      	= 3017;
	public static final int tennis1_pose1_hair2       	= 3018;
	public static final int tennis1_pose1_hat         	= 3019;
	public static final int tennis1_pose2_base0       	= 3020;
	public static final int tennis1_pose2_face0       	= 3021;
	public static final int tennis1_pose2_face1       	= 3022;
	public static final int tennis1_pose2_face2       	= 3023;
	public static final int tennis1_pose2_hair0       	= 3024;
	public static final int tennis1_pose2_hair1       	= 3025;
	public static final int tennis1_pose2_hair2       	= 3026;
	public static final int tennis1_pose2_hat         	= 3027;
	public static final int tennis1_pose2_ball        	= 3028;
	public static final int tennis1_pose3_base0       	= 3029;
	public static final int tennis1_pose3_face0       	= 3030;
	public static final int tennis1_pose3_face1       	= 3031;
	public static final int tennis1_pose3_face2       	= 3032;
	public static final int tennis1_pose3_hair0       	= 3033;
	public static final int tennis1_pose3_hair1       	= 3034;
	public static final int tennis1_pose3_hair2       	= 3035;
	public static final int tennis1_pose3_hat         	= 3036;
	/**
	 * tennis2 has no hat layer, so its poses have seven ids, with pose2 again adding a ball as an
	 * eighth. Starting at 3037, the run is 4 + 7 + 7 + 8 + 7 = 33 ids, ending at 3069.
	 */
	public static final int tennis2_boss_pose0        	= 3037;
	public static final int tennis2_boss_pose1        	= 3038;
	public static final int tennis2_boss_pose2        	= 3039;
	public static final int tennis2_boss_pose3        	= 3040;
	public static final int tennis2_pose0_base0       	= 3041;
	public static final int tennis2_pose0_face0       	= 3042;
	public static final int tennis2_pose0_face1       	= 3043;
	public static final int tennis2_pose0_face2       	= 3044;
	public static final int tennis2_pose0_hair0       	= 3045;
	public static final int tennis2_pose0_hair1       	= 3046;
	public static final int tennis2_pose0_hair2       	= 3047;
	public static final int tennis2_pose1_base0       	= 3048;
	public static final int tennis2_pose1_face0       	= 3049;
	public static final int tennis2_pose1_face1       	= 3050;
	public static final int tennis2_pose1_face2       	= 3051;
	public static final int tennis2_pose1_hair0       	= 3052;
	public static final int tennis2_pose1_hair1       	= 3053;
	public static final int tennis2_pose1_hair2       	= 3054;
	public static final int tennis2_pose2_base0       	= 3055;
	public static final int tennis2_pose2_face0       	= 3056;
	public static final int tennis2_pose2_face1       	= 3057;
	public static final int tennis2_pose2_face2       	= 3058;
	public static final int tennis2_pose2_hair0       	= 3059;
	public static final int tennis2_pose2_hair1       	= 3060;
	public static final int tennis2_pose2_hair2       	= 3061;
	public static final int tennis2_pose2_ball        	= 3062;
	public static final int tennis2_pose3_base0       	= 3063;
	public static final int tennis2_pose3_face0       	= 3064;
	public static final int tennis2_pose3_face1       	= 3065;
	public static final int tennis2_pose3_face2       	= 3066;
	public static final int tennis2_pose3_hair0       	= 3067;
	public static final int tennis2_pose3_hair1       	= 3068;
	public static final int tennis2_pose3_hair2       	= 3069;
	/**
	 * Weight poses are the largest here at ten ids each: base0, base1, face0 to face2, hair0 to
	 * hair3 and babel. The run is 4 + 40 = 44 ids, 3070 to 3113, and pose n starts at 3074 + 10n,
	 * so weight_pose2_babel is 3074 + 20 + 9 = 3103.
	 */
	public static final int weight_boss_pose0			= 3070;
	public static final int weight_boss_pose1			= 3071;
	public static final int weight_boss_pose2			= 3072;
	public static final int weight_boss_pose3			= 3073;
	public static final int weight_pose0_base0			= 3074;
	public static final int weight_pose0_base1			= 3075;
	public static final int weight_pose0_face0			= 3076;
	public static final int weight_pose0_face1			= 3077;
	public static final int weight_pose0_face2			= 3078;
	public static final int weight_pose0_hair0			= 3079;
	public static final int weight_pose0_hair1			= 3080;
	public static final int weight_pose0_hair2			= 3081;
	public static final int weight_pose0_hair3			= 3082;
	public static final int weight_pose0_babel			= 3083;
	public static final int weight_pose1_base0			= 3084;
	public static final int weight_pose1_base1			= 3085;
	public static final int weight_pose1_face0			= 3086;
	public static final int weight_pose1_face1			= 3087;
	public static final int weight_pose1_face2			= 3088;
	public static final int weight_pose1_hair0			= 3089;
	public static final int weight_pose1_hair1			= 3090;
	public static final int weight_pose1_hair2			= 3091;
	public static final int weight_pose1_hair3			= 3092;
	public static final int weight_pose1_babel			= 3093;
	public static final int weight_pose2_base0			= 3094;
	public static final int weight_pose2_base1			= 3095;
	public static final int weight_pose2_face0			= 3096;
	public static final int weight_pose2_face1			= 3097;
	public static final int weight_pose2_face2			= 3098;
	public static final int weight_pose2_hair0			= 3099;
	public static final int weight_pose2_hair1			= 3100;
	public static final int weight_pose2_hair2			= 3101;
	public static final int weight_pose2_hair3			= 3102;
	public static final int weight_pose2_babel			= 3103;
	public static final int weight_pose3_base0			= 3104;
	public static final int weight_pose3_base1			= 3105;
	public static final int weight_pose3_face0			= 3106;
	public static final int weight_pose3_face1			= 3107;
	public static final int weight_pose3_face2			= 3108;
	public static final int weight_pose3_hair0			= 3109;
	public static final int weight_pose3_hair1			= 3110;
	public static final int weight_pose3_hair2			= 3111;
	public static final int weight_pose3_hair3			= 3112;
	public static final int weight_pose3_babel			= 3113;
	/**
	 * The 3200 block holds badmin, shoot and fencing. Badmin poses 0 and 1 have seven ids, pose2
	 * adds a racket as an eighth, and pose3 has only base0 and hair0 to hair2, four ids with no
	 * face layers. That gives 4 + 7 + 7 + 8 + 4 = 30 ids, 3200 to 3229.
	 */
	public static final int badmin_boss_pose0			= 3200;
	public static final int badmin_boss_pose1			= 3201;
	public static final int badmin_boss_pose2			= 3202;
	public static final int badmin_boss_pose3			= 3203;
	public static final int badmin_pose0_base0			= 3204;
	public static final int badmin_pose0_face0			= 3205;
	public static final int badmin_pose0_face1			= 3206;
	public static final int badmin_pose0_face2			= 3207;
	public static final int badmin_pose0_hair0			= 3208;
	public static final int badmin_pose0_hair1			= 3209;
	public static final int badmin_pose0_hair2			= 3210;
	public static final int badmin_pose1_base0			= 3211;
	public static final int badmin_pose1_face0			= 3212;
	public static final int badmin_pose1_face1			= 3213;
	public static final int badmin_pose1_face2			= 3214;
	public static final int badmin_pose1_hair0			= 3215;
	public static final int badmin_pose1_hair1			= 3216;
	public static final int badmin_pose1_hair2			= 3217;
	public static final int badmin_pose2_base0			= 3218;
	public static final int badmin_pose2_face0			= 3219;
	public static final int badmin_pose2_face1			= 3220;
	public static final int badmin_pose2_face2			= 3221;
	public static final int badmin_pose2_hair0			= 3222;
	public static final int badmin_pose2_hair1			= 3223;
	public static final int badmin_pose2_hair2			= 3224;
	public static final int badmin_pose2_racket			= 3225;
	/**
	 * No badmin_pose3_face constant exists, so a face chosen by pose has no id for pose3, and this
	 * pose is the only one here with four layers.
	 */
	public static final int badmin_pose3_base0			= 3226;
	public static final int badmin_pose3_hair0			= 3227;
	public static final int badmin_pose3_hair1			= 3228;
	public static final int badmin_pose3_hair2			= 3229;
	/**
	 * Shoot follows gym's nine-layer layout and runs 3230 to 3269. Its gun id, shoot_pose1_gun =
	 * 3310, is declared at the end of the pose list, after fencing, and lies outside this run.
	 */
	public static final int shoot_boss_pose0			= 3230;
	public static final int shoot_boss_pose1			= 3231;
	public static final int shoot_boss_pose2			= 3232;
	public static final int shoot_boss_pose3			= 3233;
	public static final int shoot_pose0_base0			= 3234;
	public static final int shoot_pose0_base1			= 3235;
	public static final int shoot_pose0_face0			= 3236;
	public static final int shoot_pose0_face1			= 3237;
	public static final int shoot_pose0_face2			= 3238;
	public static final int shoot_pose0_hair0			= 3239;
	public static final int shoot_pose0_hair1			= 3240;
	public static final int shoot_pose0_hair2			= 3241;
	public static final int shoot_pose0_hair3			= 3242;
	public static final int shoot_pose1_base0			= 3243;
	public static final int shoot_pose1_base1			= 3244;
	public static final int shoot_pose1_face0			= 3245;
	public static final int shoot_pose1_face1			= 3246;
	public static final int shoot_pose1_face2			= 3247;
	public static final int shoot_pose1_hair0			= 3248;
	public static final int shoot_pose1_hair1			= 3249;
	public static final int shoot_pose1_hair2			= 3250;
	public static final int shoot_pose1_hair3			= 3251;
	public static final int shoot_pose2_base0			= 3252;
	public static final int shoot_pose2_base1			= 3253;
	public static final int shoot_pose2_face0			= 3254;
	public static final int shoot_pose2_face1			= 3255;
	public static final int shoot_pose2_face2			= 3256;
	public static final int shoot_pose2_hair0			= 3257;
	public static final int shoot_pose2_hair1			= 3258;
	public static final int shoot_pose2_hair2			= 3259;
	public static final int shoot_pose2_hair3			= 3260;
	public static final int shoot_pose3_base0			= 3261;
	public static final int shoot_pose3_base1			= 3262;
	public static final int shoot_pose3_face0			= 3263;
	public static final int shoot_pose3_face1			= 3264;
	public static final int shoot_pose3_face2			= 3265;
	public static final int shoot_pose3_hair0			= 3266;
	public static final int shoot_pose3_hair1			= 3267;
	public static final int shoot_pose3_hair2			= 3268;
	public static final int shoot_pose3_hair3			= 3269;
	/**
	 * Fencing starts at 3270. Pose0 has nine ids ending in a charvel layer, pose1 has ten ending
	 * in mail0 and mail1, and poses 2 and 3 have eight numbered ids each, so the run is 3270 to
	 * 3308.
	 */
	public static final int fencing_boss_pose0			= 3270;
	public static final int fencing_boss_pose1			= 3271;
	public static final int fencing_boss_pose2			= 3272;
	public static final int fencing_boss_pose3			= 3273;
	public static final int fencing_pose0_base0			= 3274;
	public static final int fencing_pose0_base1			= 3275;
	public static final int fencing_pose0_face0			= 3276;
	public static final int fencing_pose0_face1			= 3277;
	public static final int fencing_pose0_face2			= 3278;
	public static final int fencing_pose0_hair0			= 3279;
	public static final int fencing_pose0_hair1			= 3280;
	public static final int fencing_pose0_hair2			= 3281;
	public static final int fencing_pose0_charvel		= 3282;
	public static final int fencing_pose1_base0			= 3283;
	public static final int fencing_pose1_base1			= 3284;
	public static final int fencing_pose1_face0			= 3285;
	public static final int fencing_pose1_face1			= 3286;
	public static final int fencing_pose1_face2			= 3287;
	public static final int fencing_pose1_hair0			= 3288;
	public static final int fencing_pose1_hair1			= 3289;
	public static final int fencing_pose1_hair2			= 3290;
	public static final int fencing_pose1_mail0			= 3291;
	public static final int fencing_pose1_mail1			= 3292;
	public static final int fencing_pose2_base0			= 3293;
	public static final int fencing_pose2_base1			= 3294;
	public static final int fencing_pose2_face0			= 3295;
	public static final int fencing_pose2_face1			= 3296;
	public static final int fencing_pose2_face2			= 3297;
	public static final int fencing_pose2_hair0			= 3298;
	public static final int fencing_pose2_hair1			= 3299;
	public static final int fencing_pose2_hair2			= 3300;
	/**
	 * fencing_pose2_charvel is declared with pose2 but numbered 3309, after fencing_pose3_hair2 =
	 * 3308. Pose2's consecutive ids therefore stop at 3300, and pose3 starts at 3301.
	 */
	public static final int fencing_pose2_charvel		= 3309;
	public static final int fencing_pose3_base0			= 3301;
	public static final int fencing_pose3_base1			= 3302;
	public static final int fencing_pose3_face0			= 3303;
	public static final int fencing_pose3_face1			= 3304;
	public static final int fencing_pose3_face2			= 3305;
	public static final int fencing_pose3_hair0			= 3306;
	public static final int fencing_pose3_hair1			= 3307;
	public static final int fencing_pose3_hair2			= 3308;
	/**
	 * shoot_pose1_gun takes 3310, the next number after fencing_pose2_charvel. It is the highest
	 * pose id here, so a new pose id placed after it would start at 3311 to stay unique among pose
	 * ids.
	 */
	public static final int shoot_pose1_gun				= 3310;

	// character sprites.
	public static final int c_heroine					= 20000;
	/**
	 * Character sprite ids give each sport five consecutive ids, a boss and four npcs, with three
	 * sports sharing each block that starts on a multiple of 200. The c_ block 20000 + 200k holds
	 * the same sports, in the same order, as the pose block 2200 + 200k. c_heroine takes 20000, so
	 * athletics starts at 20001 and swim2 ends at 20015.
	 */
	public static final int c_athletics_boss			= 20001;
	public static final int c_athletics_npc1			= 20002;
	public static final int c_athletics_npc2			= 20003;
	public static final int c_athletics_npc3			= 20004;
	public static final int c_athletics_npc4			= 20005;
	public static final int c_swim1_boss				= 20006;
	public static final int c_swim1_npc1				= 20007;
	public static final int c_swim1_npc2				= 20008;
	public static final int c_swim1_npc3				= 20009;
	public static final int c_swim1_npc4				= 20010;
	public static final int c_swim2_boss				= 20011;
	public static final int c_swim2_npc1				= 20012;
	public static final int c_swim2_npc2				= 20013;
	public static final int c_swim2_npc3				= 20014;
	public static final int c_swim2_npc4				= 20015;
	public static final int c_gym_boss					= 20200;
	public static final int c_gym_npc1					= 20201;
	public static final int c_gym_npc2					= 20202;
	public static final int c_gym_npc3					= 20203;
	public static final int c_gym_npc4					= 20204;
	public static final int c_soccer_boss				= 20205;
	public static final int c_soccer_npc1				= 20206;
	public static final int c_soccer_npc2				= 20207;
	/**
	 * Some sports number their npcs 1, 2, 5, 6 instead of 1 to 4, but the values stay consecutive:
	 * c_soccer_npc5 is 20208, which is boss + 3, not boss + 5.
	 */
	public static final int c_soccer_npc5				= 20208;
	public static final int c_soccer_npc6				= 20209;
	public static final int c_baseball_boss				= 20210;
	public static final int c_baseball_npc1				= 20211;
	public static final int c_baseball_npc2				= 20212;
	public static final int c_baseball_npc3				= 20213;
	public static final int c_baseball_npc4				= 20214;
	/**
	 * The 20400 block holds basket, boxing and judo, matching the 2600 pose block, with the bosses
	 * at 20400, 20405 and 20410.
	 */
	public static final int c_basket_boss				= 20400;
	public static final int c_basket_npc1				= 20401;
	public static final int c_basket_npc2				= 20402;
	public static final int c_basket_npc5				= 20403;
	public static final int c_basket_npc6				= 20404;
	public static final int c_boxing_boss				= 20405;
	public static final int c_boxing_npc1				= 20406;
	public static final int c_boxing_npc2				= 20407;
	public static final int c_boxing_npc3				= 20408;
	public static final int c_boxing_npc4				= 20409;
	public static final int c_judo_boss					= 20410;
	public static final int c_judo_npc1					= 20411;
	public static final int c_judo_npc2					= 20412;
	public static final int c_judo_npc3					= 20413;
	public static final int c_judo_npc4					= 20414;
	/**
	 * The 20600 block holds taekwondo1, taekwondo2 and archery, the same three sports as the 2800
	 * pose block. Here they are spelled taekwondo and archery, while the pose ids use taekwon and
	 * arche, so searching by one spelling will not find the other.
	 */
	public static final int c_taekwondo1_boss			= 20600;
	public static final int c_taekwondo1_npc1			= 20601;
	public static final int c_taekwondo1_npc2			= 20602;
	public static final int c_taekwondo1_npc5			= 20603;
	public static final int c_taekwondo1_npc6			= 20604;
	public static final int c_taekwondo2_boss			= 20605;
	public static final int c_taekwondo2_npc1			= 20606;
	public static final int c_taekwondo2_npc2			= 20607;
	public static final int c_taekwondo2_npc5			= 20608;
	public static final int c_taekwondo2_npc6			= 20609;
	public static final int c_archery_boss				= 20610;
	public static final int c_archery_npc1				= 20611;
	public static final int c_archery_npc2				= 20612;
	public static final int c_archery_npc5				= 20613;
	public static final int c_archery_npc6				= 20614;
	/**
	 * The 20800 block holds tennis1, tennis2 and weight, matching the 3000 pose block. Within any
	 * such block a sport's boss is the block start + 5 × its position, so c_weight_boss is 20800 +
	 * 10 = 20810.
	 */
	public static final int c_tennis1_boss				= 20800;
	public static final int c_tennis1_npc1				= 20801;
	public static final int c_tennis1_npc2				= 20802;
	public static final int c_tennis1_npc5				= 20803;
	public static final int c_tennis1_npc6				= 20804;
	public static final int c_tennis2_boss				= 20805;
	public static final int c_tennis2_npc1				= 20806;
	public static final int c_tennis2_npc2				= 20807;
	public static final int c_tennis2_npc5				= 20808;
	public static final int c_tennis2_npc6				= 20809;
	public static final int c_weight_boss				= 20810;
	public static final int c_weight_npc1				= 20811;
	public static final int c_weight_npc2				= 20812;
	public static final int c_weight_npc3				= 20813;
	public static final int c_weight_npc4				= 20814;
	/**
	 * The 21000 block holds badminton, shooting and fencing, matching the 3200 pose block, and
	 * ends at c_fencing_npc4 = 21014.
	 */
	public static final int c_badminton_boss			= 21000;
	public static final int c_badminton_npc1			= 21001;
	public static final int c_badminton_npc2			= 21002;
	public static final int c_badminton_npc5			= 21003;
	public static final int c_badminton_npc6			= 21004;
	public static final int c_shooting_boss				= 21005;
	public static final int c_shooting_npc1				= 21006;
	public static final int c_shooting_npc2				= 21007;
	public static final int c_shooting_npc3				= 21008;
	public static final int c_shooting_npc4				= 21009;
	public static final int c_fencing_boss				= 21010;
	public static final int c_fencing_npc1				= 21011;
	public static final int c_fencing_npc2				= 21012;
	public static final int c_fencing_npc3				= 21013;
	public static final int c_fencing_npc4				= 21014;
	/**
	 * The figure and golf characters sit alone at 21200 to 21202 and have no npc ids, while their
	 * pose ids share the 2000 block with the heroine. The heroine's sprite id, 20000, instead
	 * opens the 20000 block ahead of athletics.
	 */
	public static final int c_figure					= 21200;
	public static final int c_golf_woman				= 21201;
	public static final int c_golf_man					= 21202;

	// speech scripts.
	public static final int wstar_01_1a				= 400;
	/**
	 * The wstar speech script ids use four per stage, _1a, _1b, _2a and _2b. An id is 400 + 4 ×
	 * (stage − 1) + 2 × (part − 1), plus 0 for a or 1 for b; for wstar_07_2b that is 400 + 24 + 2
	 * + 1 = 427. Stages 01 to 18 fill 400 to 471.
	 */
	public static final int wstar_01_1b				= 401;
	public static final int wstar_01_2a				= 402;
	public static final int wstar_01_2b				= 403;
	public static final int wstar_02_1a				= 404;
	public static final int wstar_02_1b				= 405;
	public static final int wstar_02_2a				= 406;
	public static final int wstar_02_2b				= 407;
	public static final int wstar_03_1a				= 408;
	public static final int wstar_03_1b				= 409;
	public static final int wstar_03_2a				= 410;
	public static final int wstar_03_2b				= 411;
	public static final int wstar_04_1a				= 412;
	public static final int wstar_04_1b				= 413;
	public static final int wstar_04_2a				= 414;
	public static final int wstar_04_2b				= 415;
	public static final int wstar_05_1a				= 416;
	public static final int wstar_05_1b				= 417;
	public static final int wstar_05_2a				= 418;
	public static final int wstar_05_2b				= 419;
	public static final int wstar_06_1a				= 420;
	public static final int wstar_06_1b				= 421;
	public static final int wstar_06_2a				= 422;
	public static final int wstar_06_2b				= 423;
	public static final int wstar_07_1a				= 424;
	public static final int wstar_07_1b				= 425;
	public static final int wstar_07_2a				= 426;
	public static final int wstar_07_2b				= 427;
	public static final int wstar_08_1a				= 428;
	public static final int wstar_08_1b				= 429;
	public static final int wstar_08_2a				= 430;
	public static final int wstar_08_2b				= 431;
	public static final int wstar_09_1a				= 432;
	public static final int wstar_09_1b				= 433;
	public static final int wstar_09_2a				= 434;
	public static final int wstar_09_2b				= 435;
	public static final int wstar_10_1a				= 436;
	public static final int wstar_10_1b				= 437;
	public static final int wstar_10_2a				= 438;
	public static final int wstar_10_2b				= 439;
	public static final int wstar_11_1a				= 440;
	public static final int wstar_11_1b				= 441;
	public static final int wstar_11_2a				= 442;
	public static final int wstar_11_2b				= 443;
	public static final int wstar_12_1a				= 444;
	public static final int wstar_12_1b				= 445;
	public static final int wstar_12_2a				= 446;
	public static final int wstar_12_2b				= 447;
	public static final int wstar_13_1a				= 448;
	public static final int wstar_13_1b				= 449;
	public static final int wstar_13_2a				= 450;
	public static final int wstar_13_2b				= 451;
	public static final int wstar_14_1a				= 452;
	public static final int wstar_14_1b				= 453;
	public static final int wstar_14_2a				= 454;
	public static final int wstar_14_2b				= 455;
	public static final int wstar_15_1a				= 456;
	public static final int wstar_15_1b				= 457;
	public static final int wstar_15_2a				= 458;
	public static final int wstar_15_2b				= 459;
	public static final int wstar_16_1a				= 460;
	public static final int wstar_16_1b				= 461;
	public static final int wstar_16_2a				= 462;
	public static final int wstar_16_2b				= 463;
	public static final int wstar_17_1a				= 464;
	public static final int wstar_17_1b				= 465;
	public static final int wstar_17_2a				= 466;
	public static final int wstar_17_2b				= 467;
	public static final int wstar_18_1a				= 468;
	public static final int wstar_18_1b				= 469;
	public static final int wstar_18_2a				= 470;
	public static final int wstar_18_2b				= 471;
	/**
	 * The reconnect word comes right after the last stage, at 400 + 18 × 4 = 472, so a stage 19
	 * would collide with it unless one of the two is numbered elsewhere.
	 */
	public static final int wstar_reconnect_word		= 472;

	/**
	 * cnation uses the same four-per-stage layout starting at 600, so cnation_10_1b is 600 + 36 +
	 * 1 = 637, and its 14 stages fill 600 to 655. These numbers are shared with the voc_cute clips
	 * and with the nation and cash shop images from 600.
	 */
	public static final int cnation_01_1a				= 600;
	public static final int cnation_01_1b				= 601;
	public static final int cnation_01_2a				= 602;
	public static final int cnation_01_2b				= 603;
	public static final int cnation_02_1a				= 604;
	public static final int cnation_02_1b				= 605;
	public static final int cnation_02_2a				= 606;
	public static final int cnation_02_2b				= 607;
	public static final int cnation_03_1a				= 608;
	public static final int cnation_03_1b				= 609;
	public static final int cnation_03_2a				= 610;
	public static final int cnation_03_2b				= 611;
	public static final int cnation_04_1a				= 612;
	public static final int cnation_04_1b				= 613;
	public static final int cnation_04_2a				= 614;
	public static final int cnation_04_2b				= 615;
	public static final int cnation_05_1a				= 616;
	public static final int cnation_05_1b				= 617;
	public static final int cnation_05_2a				= 618;
	public static final int cnation_05_2b				= 619;
	public static final int cnation_06_1a				= 620;
	public static final int cnation_06_1b				= 621;
	public static final int cnation_06_2a				= 622;
	public static final int cnation_06_2b				= 623;
	public static final int cnation_07_1a				= 624;
	public static final int cnation_07_1b				= 625;
	public static final int cnation_07_2a				= 626;
	public static final int cnation_07_2b				= 627;
	public static final int cnation_08_1a				= 628;
	public static final int cnation_08_1b				= 629;
	public static final int cnation_08_2a				= 630;
	public static final int cnation_08_2b				= 631;
	public static final int cnation_09_1a				= 632;
	public static final int cnation_09_1b				= 633;
	public static final int cnation_09_2a				= 634;
	public static final int cnation_09_2b				= 635;
	public static final int cnation_10_1a				= 636;
	public static final int cnation_10_1b				= 637;
	public static final int cnation_10_2a				= 638;
	public static final int cnation_10_2b				= 639;
	public static final int cnation_11_1a				= 640;
	public static final int cnation_11_1b				= 641;
	public static final int cnation_11_2a				= 642;
	public static final int cnation_11_2b				= 643;
	public static final int cnation_12_1a				= 644;
	public static final int cnation_12_1b				= 645;
	public static final int cnation_12_2a				= 646;
	public static final int cnation_12_2b				= 647;
	public static final int cnation_13_1a				= 648;
	public static final int cnation_13_1b				= 649;
	public static final int cnation_13_2a				= 650;
	public static final int cnation_13_2b				= 651;
	public static final int cnation_14_1a				= 652;
	public static final int cnation_14_1b				= 653;
	public static final int cnation_14_2a				= 654;
	public static final int cnation_14_2b				= 655;
	/**
	 * The reconnect word sits right after stage 14, at 600 + 14 × 4 = 656, in the same position
	 * relative to the last stage as wstar's reconnect word.
	 */
	public static final int cnation_reconnect_word	= 656;

	/**
	 * cworld repeats the layout from 800 with 14 stages, 800 to 855. The same numbers are used by
	 * the i_emot, i_hand and i_card_cude images and by the voc_csma clips.
	 */
	public static final int cworld_01_1a				= 800;
	public static final int cworld_01_1b				= 801;
	public static final int cworld_01_2a				= 802;
	public static final int cworld_01_2b				= 803;
	public static final int cworld_02_1a				= 804;
	public static final int cworld_02_1b				= 805;
	public static final int cworld_02_2a				= 806;
	public static final int cworld_02_2b				= 807;
	public static final int cworld_03_1a				= 808;
	public static final int cworld_03_1b				= 809;
	public static final int cworld_03_2a				= 810;
	public static final int cworld_03_2b				= 811;
	public static final int cworld_04_1a				= 812;
	public static final int cworld_04_1b				= 813;
	public static final int cworld_04_2a				= 814;
	public static final int cworld_04_2b				= 815;
	public static final int cworld_05_1a				= 816;
	public static final int cworld_05_1b				= 817;
	public static final int cworld_05_2a				= 818;
	public static final int cworld_05_2b				= 819;
	public static final int cworld_06_1a				= 820;
	public static final int cworld_06_1b				= 821;
	public static final int cworld_06_2a				= 822;
	public static final int cworld_06_2b				= 823;
	public static final int cworld_07_1a				= 824;
	public static final int cworld_07_1b				= 825;
	public static final int cworld_07_2a				= 826;
	public static final int cworld_07_2b				= 827;
	public static final int cworld_08_1a				= 828;
	public static final int cworld_08_1b				= 829;
	public static final int cworld_08_2a				= 830;
	public static final int cworld_08_2b				= 831;
	public static final int cworld_09_1a				= 832;
	public static final int cworld_09_1b				= 833;
	public static final int cworld_09_2a				= 834;
	public static final int cworld_09_2b				= 835;
	public static final int cworld_10_1a				= 836;
	public static final int cworld_10_1b				= 837;
	public static final int cworld_10_2a				= 838;
	public static final int cworld_10_2b				= 839;
	public static final int cworld_11_1a				= 840;
	public static final int cworld_11_1b				= 841;
	public static final int cworld_11_2a				= 842;
	public static final int cworld_11_2b				= 843;
	public static final int cworld_12_1a				= 844;
	public static final int cworld_12_1b				= 845;
	public static final int cworld_12_2a				= 846;
	public static final int cworld_12_2b				= 847;
	public static final int cworld_13_1a				= 848;
	public static final int cworld_13_1b				= 849;
	public static final int cworld_13_2a				= 850;
	public static final int cworld_13_2b				= 851;
	public static final int cworld_14_1a				= 852;
	public static final int cworld_14_1b				= 853;
	public static final int cworld_14_2a				= 854;
	public static final int cworld_14_2b				= 855;
	/**
	 * The three ending ids follow the last stage at 856 to 858, which moves cworld's reconnect
	 * word to 859 instead of the 856 that the wstar and cnation pattern would give.
	 */
	public static final int cworld_ending_1			= 856;
	public static final int cworld_ending_2			= 857;
	public static final int cworld_ending_3			= 858;
	public static final int cworld_reconnect_word		= 859;

	/**
	 * The pattern and general speech ids sit at 1400, 1600 and 1800. The 1400s collide with the
	 * voc_spec clips and with images 1400 to 1403, the 1600s with the effect images from 1600, and
	 * 1800 and 1801 with i_mission and i_chance.
	 */
	public static final int speech_pattern_npc_boss	= 1400;
	public static final int speech_pattern_boss_hero	= 1401;
	public static final int speech_allin_wstar		= 1402;
	public static final int speech_allin_npc_boss		= 1403;
	/**
	 * champion_pattern1 to champion_pattern6 are 1600 to 1605, so champion_patternN is 1599 + N.
	 */
	public static final int champion_pattern1			= 1600;
	public static final int champion_pattern2			= 1601;
	public static final int champion_pattern3			= 1602;
	public static final int champion_pattern4			= 1603;
	public static final int champion_pattern5			= 1604;
	public static final int champion_pattern6			= 1605;
	/**
	 * The allin pattern ids continue directly after champion_pattern6 rather than opening their
	 * own block, so a seventh champion pattern would need a number other than 1606.
	 */
	public static final int allin_pattern1			= 1606;
	public static final int allin_pattern2			= 1607;
	/**
	 * The two general speech ids open a third block at 1800, separate from the patterns.
	 */
	public static final int speech_game_reconnect		= 1800;
	public static final int speech_gamehelp			= 1801;

	/**
	 * Each add speech group has six stages in the four-per-stage layout, so add1 covers 2000 to
	 * 2023, with its reconnect word at 2024. These numbers coincide with the heroine, golf and
	 * figure pose ids 2000 to 2015; for example, add1_01_1a and heroine_pose0 are both 2000.
	 */
	public static final int add1_01_1a				= 2000;
	public static final int add1_01_1b				= 2001;
	public static final int add1_01_2a				= 2002;
	public static final int add1_01_2b				= 2003;
	public static final int add1_02_1a				= 2004;
	public static final int add1_02_1b				= 2005;
	public static final int add1_02_2a				= 2006;
	public static final int add1_02_2b				= 2007;
	public static final int add1_03_1a				= 2008;
	public static final int add1_03_1b				= 2009;
	public static final int add1_03_2a				= 2010;
	public static final int add1_03_2b				= 2011;
	public static final int add1_04_1a				= 2012;
	public static final int add1_04_1b				= 2013;
	public static final int add1_04_2a				= 2014;
	public static final int add1_04_2b				= 2015;
	public static final int add1_05_1a				= 2016;
	public static final int add1_05_1b				= 2017;
	public static final int add1_05_2a				= 2018;
	public static final int add1_05_2b				= 2019;
	public static final int add1_06_1a				= 2020;
	public static final int add1_06_1b				= 2021;
	public static final int add1_06_2a				= 2022;
	public static final int add1_06_2b				= 2023;
	public static final int add1_reconnect_word		= 2024;
	/**
	 * add2 starts at 2200, the same start as the athletics pose block, so add2_03_2a = 2200 + 8 +
	 * 2 = 2210 is also athletics_pose0_hair1.
	 */
	public static final int add2_01_1a				= 2200;
	public static final int add2_01_1b				= 2201;
	public static final int add2_01_2a				= 2202;
	public static final int add2_01_2b				= 2203;
	public static final int add2_02_1a				= 2204;
	public static final int add2_02_1b				= 2205;
	public static final int add2_02_2a				= 2206;
	public static final int add2_02_2b				= 2207;
	public static final int add2_03_1a				= 2208;
	public static final int add2_03_1b				= 2209;
	public static final int add2_03_2a				= 2210;
	public static final int add2_03_2b				= 2211;
	public static final int add2_04_1a				= 2212;
	public static final int add2_04_1b				= 2213;
	public static final int add2_04_2a				= 2214;
	public static final int add2_04_2b				= 2215;
	public static final int add2_05_1a				= 2216;
	public static final int add2_05_1b				= 2217;
	public static final int add2_05_2a				= 2218;
	public static final int add2_05_2b				= 2219;
	public static final int add2_06_1a				= 2220;
	public static final int add2_06_1b				= 2221;
	public static final int add2_06_2a				= 2222;
	public static final int add2_06_2b				= 2223;
	public static final int add2_reconnect_word		= 2224;
	/**
	 * add3 starts at 2400, alongside the gym pose block. In each add group the reconnect word is
	 * the group start + 24.
	 */
	public static final int add3_01_1a				= 2400;
	public static final int add3_01_1b				= 2401;
	public static final int add3_01_2a				= 2402;
	public static final int add3_01_2b				= 2403;
	public static final int add3_02_1a				= 2404;
	public static final int add3_02_1b				= 2405;
	public static final int add3_02_2a				= 2406;
	public static final int add3_02_2b				= 2407;
	public static final int add3_03_1a				= 2408;
	public static final int add3_03_1b				= 2409;
	public static final int add3_03_2a				= 2410;
	public static final int add3_03_2b				= 2411;
	public static final int add3_04_1a				= 2412;
	public static final int add3_04_1b				= 2413;
	public static final int add3_04_2a				= 2414;
	public static final int add3_04_2b				= 2415;
	public static final int add3_05_1a				= 2416;
	public static final int add3_05_1b				= 2417;
	public static final int add3_05_2a				= 2418;
	public static final int add3_05_2b				= 2419;
	public static final int add3_06_1a				= 2420;
	public static final int add3_06_1b				= 2421;
	public static final int add3_06_2a				= 2422;
	public static final int add3_06_2b				= 2423;
	public static final int add3_reconnect_word		= 2424;
	
	// resource.
	public static final int Resource_End                 	= -1;

	// ini
	public static final int file_game_explain            = 200;  // 게임설명서
	/**
	 * The ini file ids 200 to 202 share their numbers with i_number_largy to i_list_bar_normal and
	 * with voc_yuria_stop to voc_yuria_go1, so they are distinct only within the ini group.
	 */
	public static final int file_game_network            = 201;  // 인터넷 연결 설명서
	public static final int file_src_agree               = 202;  // 스프라이트 이용약관


	// image ---------------------------------
	public static final int i_number_largy	 					= 200;
	/**
	 * Images in the 200 block run from 200 to 298, but 232, 241, 261 and 262 are not in this list.
	 * They are assigned further down to i_board_stage_round, i_number_stage_multy,
	 * i_player_card_rect and i_number_round. A new image here needs a number checked against the
	 * whole class, not just this list.
	 */
	public static final int i_list_bar_icon_normal				= 201;
	public static final int i_list_bar_normal					= 202;
	public static final int i_ui_option_frame					= 203;
	public static final int i_onoff_on							= 204;
	public static final int i_onoff_off							= 205;
	public static final int i_option_slide_bar					= 206;
	public static final int i_option_slide_pin					= 207;
	public static final int i_option_slide_light				= 208;
	public static final int i_shell_rect						= 209;
	public static final int i_ui_pannel_upper					= 210;
	public static final int i_ui_pannel_bottom					= 211;
	public static final int i_circle_nasa						= 212;
	public static final int i_champship_congrat_mark			= 213;
	public static final int i_ui_bar_total_score				= 214;
	public static final int i_number_digit_yellow				= 215;
	public static final int i_arrow_horz_yellow					= 216;
	public static final int i_ui_spot_light						= 217;
	public static final int i_ui_sports_name_board				= 218;
	public static final int i_sports_name_board_dot				= 219;
	public static final int i_number_board_red					= 220;
	public static final int i_ui_name_back_dark					= 221;
	public static final int i_ui_back_arrow_largy				= 222;
	public static final int i_ui_popup_back_virt				= 223;
	public static final int i_ui_popup_back_horz				= 224;
	public static final int i_vs_gold							= 225;
	public static final int i_ui_ribbon_champship_largy			= 226;
	public static final int i_ui_letter_largy					= 227;
	public static final int i_slidebar_virt						= 228;
	public static final int i_number_multy_green				= 229;
	public static final int i_icon_rect_trans					= 230;
	public static final int i_popup_frame_black					= 231;
	/**
	 * i_number_stage jumps from 231 to 233 because 232 is i_board_stage_round, which is declared
	 * with the low card image ids.
	 */
	public static final int i_number_stage						= 233;
	public static final int i_btn_frame_round					= 234;
	public static final int i_number_gold_thin					= 235;
	public static final int i_heart_solid						= 236;
	public static final int i_contents_dark_trans_bar			= 237;
	public static final int i_result_loser						= 238;
	public static final int i_contents_holl_result				= 239;
	public static final int i_result_has_money_window			= 240;
	/**
	 * The skipped number, 241, is i_number_stage_multy, declared later beside i_btn_reward.
	 */
	public static final int i_number_big_light					= 242;
	public static final int i_number_white_thin					= 243;
	public static final int i_icon_rect_round					= 244;
	public static final int i_common_interface					= 245;
	public static final int i_player_upgrade_mark				= 246;
	public static final int i_rope_small						= 247;
	public static final int i_mark_back							= 248;
	public static final int i_key_rock							= 249;
	public static final int i_mode_icon_star					= 250;
	public static final int i_ribbon_mode_world					= 251;
	public static final int i_icon_world_count					= 252;
	public static final int i_number_scope						= 253;
	public static final int i_mode_small_icon_player			= 254;
	public static final int i_ui_mode_back_horz					= 255;
	public static final int i_mode_bottom						= 256;
	public static final int i_lottery_slot						= 257;
	public static final int i_lottery_back						= 258;
	public static final int i_playmode_scope_frame				= 259;
	public static final int i_playmode_name_star				= 260;
	/**
	 * Numbering resumes at 263 after 260; 261 and 262 are i_player_card_rect and i_number_round,
	 * both declared later.
	 */
	public static final int i_ui_event_heart_back				= 263;
	public static final int i_ui_event_congraturation			= 264;
	public static final int i_number_green_largy				= 265;
	public static final int i_screen_edge_shadow				= 266;
	public static final int i_popup_warn						= 267;
	public static final int i_speech_next_mark					= 268;
	public static final int i_result_money_txt_small			= 269;
	public static final int i_result_money_txt_middle			= 270;
	public static final int i_number_middle						= 271;
	public static final int i_result_money_num_small			= 272;	
	public static final int i_yellow_light_rect					= 273;
	public static final int i_speech_balloon_white				= 274;
	public static final int i_flower_corner_largy				= 275;	
	public static final int i_ui_icon_round_rect				= 276;
	public static final int i_ui_steal_big_circle				= 277;
	public static final int i_icon_circle_light					= 278;
	public static final int i_icon_giftbox						= 279;
	public static final int i_icon_rank							= 280;
	public static final int i_icon_shop							= 281;
	public static final int i_icon_option						= 282;
	public static final int i_icon_explain						= 283;	
	public static final int i_ui_day_mission_rect				= 284;
	public static final int i_number_result_light				= 285;
	public static final int i_number_yellow_small				= 286;
	public static final int i_number_sale_small					= 287;
	public static final int i_number_money_middle				= 288;
	public static final int i_logo_trans						= 289;
	public static final int i_screen_shadow_virt				= 290;
	public static final int i_lottery_coin						= 291;
	public static final int i_shadow_circle						= 292;
	public static final int i_mark_no_medal						= 293;
	public static final int i_mark_total						= 294;
	public static final int i_mark_medal						= 295;
	public static final int i_skill_defence_board				= 296;
	public static final int i_icon_reg_write					= 297;
	public static final int i_icon_freeitem						= 298;

	// text images.
	public static final int i_mtxt_option						= 400;
	/**
	 * Text image ids take 400 to 439 with no gaps, the same numbers as wstar_01_1a to wstar_10_2b,
	 * so a text image id can be told apart from a speech id only by where it is used.
	 */
	public static final int i_mtxt_medal_gian					= 401;
	public static final int i_mtxt_mdeal_gsb					= 402;
	public static final int i_sports_names_star					= 403;
	public static final int i_champship_day_name				= 404;
	public static final int i_mtxt_mdeal_gain_condition			= 405;
	public static final int i_mtxt_user_info					= 406;
	public static final int i_btxt_prev							= 407;
	public static final int i_btxt_next							= 408;
	public static final int i_txt_userinfo						= 409;
	public static final int i_txt_medal_condition_trans			= 410;
	public static final int i_champship_nation_largy			= 411;
	public static final int i_champship_world_largy				= 412;
	public static final int i_mtxt_event_game					= 413;
	public static final int i_mtxt_stage_multy					= 414;
	public static final int i_mtxt_daymission					= 415;
	public static final int i_mtxt_giftbox						= 416;
	public static final int i_mtxt_mission						= 417;
	public static final int i_mtxt_explain						= 418;
	public static final int i_mtxt_menu							= 419;
	public static final int i_mtxt_detail_result				= 420;
	public static final int i_btxt_apply_red					= 421;
	public static final int i_txt_play_result_gray				= 422;
	public static final int i_txt_play_result_light				= 423;
	public static final int i_txt_has_money						= 424;
	public static final int i_money_unit						= 425;
	public static final int i_mtxt_player_manage				= 426;
	public static final int i_txt_clear							= 427;
	public static final int i_txt_day_challenge					= 428;
	public static final int i_txt_nation_player					= 429;
	public static final int i_txt_round							= 430;
	public static final int i_txt_stage							= 431;
	public static final int i_txt_giftbox						= 432;
	public static final int i_txt_shop							= 433;
	public static final int i_txt_option						= 434;
	public static final int i_txt_explain						= 435;
	public static final int i_txt_gamemenu						= 436;
	public static final int i_mtxt_works						= 437;
	public static final int i_txt_skip							= 438;
	public static final int i_txt_rank_pack						= 439;

	// buttons.
	public static final int i_btn_return						= 1000;
	/**
	 * Button images take 1000 to 1011 with no gaps; a_btn_clr at 10000 is a sprite id and not part
	 * of this run.
	 */
	public static final int i_btn_small_x						= 1001;
	public static final int i_btn_round_yellow					= 1002;
	public static final int i_btn_round_trans_ok				= 1003;
	public static final int i_btn_result_go						= 1004;
	public static final int i_btn_result_detail					= 1005;
	public static final int i_btn_result_bat					= 1006;
	public static final int i_btn_training_room					= 1007;
	public static final int i_btn_upgrade_player				= 1008;
	public static final int i_btn_ivory_round					= 1009;
	public static final int i_btn_gamestart						= 1010;
	public static final int i_btn_video_reward					= 1011;

	// slot.
	public static final int i_slot_back							= 1200;
	/**
	 * Slot images run 1200 to 1226 without gaps, so each one is i_slot_back + k for k from 0 to
	 * 26; for example, i_slot_icon_cherry is 1200 + 20.
	 */
	public static final int i_slot_cell							= 1201;
	public static final int i_slot_bet_arrow_horz				= 1202;
	public static final int i_slot_rotate_cam					= 1203;
	public static final int i_slot_laber_1						= 1204;
	public static final int i_slot_btn_up						= 1205;
	public static final int i_slot_btn_down						= 1206;
	public static final int i_slot_btn_green					= 1207;
	public static final int i_slot_btn_yellow					= 1208;
	public static final int i_slot_btn_red						= 1209;
	public static final int i_slot_btn_gray						= 1210;
	public static final int i_slot_btn_bottom					= 1211;
	public static final int i_slot_btn_help						= 1212;
	public static final int i_slot_bet_rect						= 1213;
	public static final int i_slot_gain_money_window			= 1214;
	public static final int i_slot_has_money_window				= 1215;
	public static final int i_slot_bat_circle					= 1216;
	public static final int i_slot_bat_circle_light				= 1217;
	public static final int i_slot_btn_back_trans				= 1218;
	public static final int i_slot_line_light_hroz				= 1219;
	public static final int i_slot_icon_cherry					= 1220;
	public static final int i_slot_txt_go						= 1221;
	public static final int i_slot_txt_stop						= 1222;
	public static final int i_slot_txt_normal					= 1223;
	public static final int i_slot_txt_power					= 1224;
	public static final int i_slot_txt_super					= 1225;
	public static final int i_slot_cell_good					= 1226;

	/**
	 * These ten ids, 1400 to 1409, share numbers with voc_spec_godory to voc_gopak and with the
	 * four speech pattern ids at 1400 to 1403. The three banners are consecutive, so i_banner_n is
	 * 1406 + n.
	 */
	public static final int i_icon_complete						= 1400;
	public static final int i_cursor_finger						= 1401;
	public static final int i_star_icon_yellow					= 1402;
	public static final int i_rank_icon_1						= 1403;
	public static final int i_game_auth							= 1404;
	public static final int i_logo_copy							= 1405;
	public static final int i_adult_icon						= 1406;
	public static final int i_banner_1							= 1407;
	public static final int i_banner_2							= 1408;
	public static final int i_banner_3							= 1409;

	// common -----------------------
	public static final int i_heart04			  	= 1810;
	/**
	 * The common images 1810 to 1838 continue the 1800 run declared further down, i_mission at
	 * 1800 through i_crack at 1809, so together the lists cover 1800 to 1838 without gaps. The
	 * twelve sakura frames are consecutive, with i_eff_sakuraNN = 1822 + NN, so sakura07 is 1829.
	 */
	public static final int i_heart05			  	= 1811;
	public static final int i_clearfont01         	= 1812;
	public static final int i_clearfont02         	= 1813;
	public static final int i_baloon01            	= 1814;
	public static final int i_vs03                	= 1815;
	public static final int i_eff_star            	= 1816;
	public static final int i_eff_txt_equalhit    	= 1817;
	public static final int i_eff_circle_light_1  	= 1818;	
	public static final int i_eff_bomb_explosion_1	= 1819;
	public static final int i_eff_tear			  	= 1820;
	public static final int i_eff_go_back			= 1821;
	public static final int i_eff_backlight       	= 1822;
	public static final int i_eff_sakura01        	= 1823;
	public static final int i_eff_sakura02        	= 1824;
	public static final int i_eff_sakura03        	= 1825;
	public static final int i_eff_sakura04        	= 1826;
	public static final int i_eff_sakura05        	= 1827;
	public static final int i_eff_sakura06        	= 1828;
	public static final int i_eff_sakura07        	= 1829;
	public static final int i_eff_sakura08        	= 1830;
	public static final int i_eff_sakura09        	= 1831;
	public static final int i_eff_sakura10        	= 1832;
	public static final int i_eff_sakura11        	= 1833;
	public static final int i_eff_sakura12        	= 1834;
	public static final int i_eff_bbak_stone        = 1835;
	public static final int i_eff_bbak_txt_first    = 1836;
	public static final int i_eff_bbak_txt_strike   = 1837;
	public static final int i_eff_bbak_txt_3        = 1838;	
	
	/**
	 * The small image ids 0 to 30 are spread over several lists: this one, plus i_card_arrow (9),
	 * i_card_flash (12), i_eff_emergency_free (13), i_card_dirty (14) and i_card_strike (15)
	 * further down. Together they use each number from 0 to 30 exactly once among image ids.
	 * i_board_stage_round, at 232, belongs to the 200 image block instead.
	 */
	public static final int i_card_icon_mission		= 29;
	public static final int i_card_big            	= 0;
	public static final int i_card_middle         	= 1;
	public static final int i_card_small          	= 2;
	public static final int i_board_stage_round   	= 232;
	public static final int i_game_board_horz     	= 3;
	public static final int i_user_board_horz     	= 4;
	public static final int i_user_info_window    	= 5;
	public static final int i_play_arrow_largy_select	= 6;
	public static final int i_play_gostop_go      	= 7;
	public static final int i_play_arrow_select_txt	= 8;
	public static final int i_mission_stamp       	= 10;
	public static final int i_lamp_emergency      	= 11;
	public static final int i_big_gage_blue       	= 16;
	public static final int i_play_stop_txt       	= 17;
	/**
	 * The nine numbered go images are consecutive, so i_play_go_n is 17 + n for n from 1 to 9;
	 * i_play_go_5 is 22, and i_play_go itself follows them at 27.
	 */
	public static final int i_play_go_1           	= 18;
	public static final int i_play_go_2           	= 19;
	public static final int i_play_go_3           	= 20;
	public static final int i_play_go_4           	= 21;
	public static final int i_play_go_5           	= 22;
	public static final int i_play_go_6           	= 23;
	public static final int i_play_go_7           	= 24;
	public static final int i_play_go_8           	= 25;
	public static final int i_play_go_9           	= 26;
	public static final int i_play_go             	= 27;
	public static final int i_icon_gsb            	= 28;
	public static final int i_play_txt_view_back  	= 30;
								                  	
	/**
	 * This list fills 1800 to 1809 together with the three font ids at 1803 to 1805, which is why
	 * i_donuts jumps from 1802 to 1806.
	 */
	public static final int i_mission             	= 1800;
	public static final int i_chance              	= 1801;
	public static final int i_success             	= 1802;
	public static final int i_donuts              	= 1806;
	public static final int i_wing01              	= 1807;
	public static final int i_wing02              	= 1808;
	public static final int i_crack               	= 1809;
	/**
	 * i_player_card_rect fills 261, one of the gaps in the 200 image list.
	 */
	public static final int i_player_card_rect    	= 261;
	/**
	 * i_btn_reward is 5205, which sits between i_txt_btn_comm at 5204 and i_btn_comm at 5206 in
	 * the 5200 list of the cash shop section.
	 */
	public static final int i_btn_reward          	= 5205;
	/**
	 * This id fills the 241 gap in the 200 image list.
	 */
	public static final int i_number_stage_multy  	=241;
								                  	
	/**
	 * The three font images take 1803 to 1805 inside the 1800 run.
	 */
	public static final int i_font_na             	= 1803;
	public static final int i_font_ga             	= 1804;
	public static final int i_font_ri             	= 1805;
							                         	
	// nation.
	public static final int i_nation_korea        	= 600;
	/**
	 * The nation images run 600 to 618, and the cash shop list continues them from 619 to 627
	 * without a gap. The same numbers are cnation_01_1a to cnation_07_2b and voc_cute_stop to
	 * voc_cute_good_p4.
	 */
	public static final int i_symbol_land         	= 601;
	public static final int i_symbol_swin_woman   	= 602;
	public static final int i_medal_gold_largy    	= 603;
	public static final int i_medal_silver_largy  	= 604;
	public static final int i_medal_bronz_largy   	= 605;
	public static final int i_medal_txt_gold_largy	= 606;
	public static final int i_medal_txt_silver_largy= 607;
	public static final int i_medal_txt_bronze_largy= 608;
	public static final int i_medal_gold_small      = 609;
	public static final int i_medal_btn_gold        = 610;
	public static final int i_medal_gold_coin       = 611;
	public static final int i_madal_cloth_largy     = 612;	
	public static final int i_item_popup_back       = 613;
	public static final int i_item_mark_stage       = 614;
	public static final int i_shop_top_pannel       = 615;
	public static final int i_shop_top_tap_skill    = 616;
	public static final int i_skill_icon_take_pee   = 617;
	public static final int i_sskill_icon_plus      = 618;
								                    	
	// cash shop.						            	
	public static final int i_cash_icon_big_chance  = 619;	                    	
	/**
	 * The cash shop ids 619 to 627 follow the nation list. After i_skill_cursor at 627, the list
	 * switches to the 5200 range for reward popups and common buttons.
	 */
	public static final int i_skill_icon_pack_largy = 620;	                    	
	public static final int i_sskill_icon_pack_largy= 621;	                    	
	public static final int i_cash_etc_event        = 622;
	public static final int i_btn_lottery           = 623;	
	public static final int i_skill_icon_name       = 624;
	public static final int i_sskill_icon_name      = 625;	
	public static final int i_mark_sale_ribbon      = 626;
	public static final int i_skill_cursor          = 627;	
	/**
	 * The 5200 ids are declared out of order: i_ow_reward_popup (5201) comes before i_reward_popup
	 * (5200), and i_gst_itempack_icon (5209) before i_wood_common_listbar (5208). With
	 * i_btn_reward at 5205 declared earlier, they fill 5200 to 5216 with no gaps or repeats.
	 */
	public static final int i_ow_reward_popup       = 5201;
	public static final int i_reward_popup          = 5200;	
	public static final int i_popup_rewardpng       = 5202;
	public static final int i_title_bandbar         = 5203;
	public static final int i_txt_btn_comm          = 5204;
	public static final int i_btn_comm              = 5206;
	public static final int i_wood_common_popup     = 5207;
	public static final int i_btn_big_comm          = 5210;
	public static final int i_btn_back              = 5211;
	public static final int i_gst_itempack_icon     = 5209;
	public static final int i_wood_common_listbar   = 5208;	
	public static final int i_clear_stage_baloon      = 5212;
	public static final int i_gst_randitem_icon       = 5213;	
	public static final int i_display_line_notice     = 5214;
	public static final int i_number_chip_middle      = 5215;
	public static final int i_number_chip_small       = 5216;

	// title.
	public static final int i_title_logo              = 5600;
	/**
	 * The title images take 5600 to 5606, a block of their own with no shared numbers in this
	 * class.
	 */
	public static final int i_title_logo_2            = 5601;
	public static final int i_title_back              = 5602;
	public static final int i_pressanikey             = 5603;
	public static final int i_title_leaf_left         = 5604;
	public static final int i_title_leaf_right        = 5605;
	public static final int i_title_flower_left       = 5606;

	// backgrounds.
	public static final int i_pattern_1               = 5800;
	/**
	 * The background images run 5800 to 5816, seventeen ids. The animated stage backgrounds, a_bg_
	 * at 11800 to 11816, also number seventeen, but the two lists name their sports in different
	 * orders; for example, swim is 5810 here but 11801 there. An i_bg_ id therefore cannot be
	 * turned into an a_bg_ id by adding a fixed offset.
	 */
	public static final int i_bg_stadium_up           = 5801;
	public static final int i_bg_stadium_baseball     = 5802;
	public static final int i_bg_stadium_soccer       = 5803;
	public static final int i_bg_court_blue_up        = 5804;
	public static final int i_bg_court_gymnastics     = 5805;
	public static final int i_bg_court_basketball     = 5806;
	public static final int i_bg_court_boxing         = 5807;
	public static final int i_bg_court_badminton      = 5808;
	public static final int i_bg_court_fencing        = 5809;
	public static final int i_bg_swim                 = 5810;
	public static final int i_bg_shoot                = 5811;
	public static final int i_bg_taekwondo            = 5812;
	public static final int i_bg_tennis               = 5813;
	public static final int i_bg_bow                  = 5814;
	public static final int i_bg_lifting              = 5815;
	public static final int i_bg_outsky               = 5816;
	
	// snd --------------------------------------------------------------

	public static final int SND_MAXNUMBER 				= 166;

	/**
	 * The yuria voice clips take 200 to 253 without gaps, the same numbers as the ini files and
	 * the 200 image block. The nine go clips are consecutive, with voc_yuria_goN = 201 + N, so
	 * voc_yuria_go5 is 206; voc_yuria_stop comes first at 200 and voc_yuria_stop_p1 at 201.
	 */
	public static final int  voc_yuria_stop				= 200;
	public static final int  voc_yuria_stop_p1			= 201;
	public static final int  voc_yuria_go1				= 202;
	public static final int  voc_yuria_go2				= 203;
	public static final int  voc_yuria_go3				= 204;
	public static final int  voc_yuria_go4				= 205;
	public static final int  voc_yuria_go5				= 206;
	public static final int  voc_yuria_go6				= 207;
	public static final int  voc_yuria_go7				= 208;
	public static final int  voc_yuria_go8				= 209;
	public static final int  voc_yuria_go9				= 210;

	/**
	 * The _p variants continue the run at 211 rather than sitting beside their plain clip, so
	 * voc_yuria_go2_p1 at 213 is not next to voc_yuria_go2 at 203.
	 */
	public static final int  voc_yuria_go1_p2			= 211;
	public static final int  voc_yuria_go1_p3			= 212;
	public static final int  voc_yuria_go2_p1			= 213;
	public static final int  voc_yuria_go2_p4			= 214;
	public static final int  voc_yuria_go2_p6			= 215;
	public static final int  voc_yuria_go2_p7			= 216;
	public static final int  voc_yuria_go5_p2			= 217;
	public static final int  voc_yuria_go5_p3			= 218;

	/**
	 * The result, card and shop lines follow at 219 to 241, still one number apart, so the yuria
	 * run stays unbroken.
	 */
	public static final int  voc_yuria_bbak_p1			= 219;
	public static final int  voc_yuria_bbak_p2			= 220;
	public static final int  voc_yuria_nagary_sad		= 221;
	public static final int  voc_yuria_nagary_happy		= 222;
	public static final int  voc_yuria_4card			= 223;
	public static final int  voc_yuria_play_start_2		= 224;
	public static final int  voc_yuria_play_start_3		= 225;
	public static final int  voc_yuria_ret_shake		= 226;
	public static final int  voc_yuria_ret_go_pak		= 227;
	public static final int  voc_yuria_ret_pee_pak		= 228;
	public static final int  voc_yuria_ret_gwang_pak	= 229;
	public static final int  voc_yuria_ret_mung_pak		= 230;
	public static final int  voc_yuria_ret_me			= 231;
	public static final int  voc_yuria_ret_you			= 232;
	public static final int  voc_yuria_take_p1			= 233;
	public static final int  voc_yuria_take_p2			= 234;
	public static final int  voc_yuria_bat_fail			= 235;
	public static final int  voc_yuria_card_gwang		= 236;
	public static final int  voc_yuria_card_pee			= 237;
	public static final int  voc_yuria_card_tti			= 238;
	public static final int  voc_yuria_card_10			= 239;
	public static final int  voc_yuria_buy_cloth_2		= 240;
	public static final int  voc_yuria_buy_thanks		= 241;

	/**
	 * The bad, good and provoke lines close the yuria range at 242 to 253. A new yuria clip placed
	 * after voc_yuria_provoke_p2 would take 254, which is also i_mode_small_icon_player.
	 */
	public static final int  voc_yuria_bad_p1			= 242;
	public static final int  voc_yuria_bad_p2			= 243;
	public static final int  voc_yuria_bad_p3			= 244;
	public static final int  voc_yuria_bad_p4			= 245;
	public static final int  voc_yuria_bad_p5			= 246;
	public static final int  voc_yuria_good_p1			= 247;
	public static final int  voc_yuria_good_p2			= 248;
	public static final int  voc_yuria_good_p3			= 249;
	public static final int  voc_yuria_good_p4			= 250;
	public static final int  voc_yuria_good_p5			= 251;
	public static final int  voc_yuria_provoke_p1		= 252;
	public static final int  voc_yuria_provoke_p2		= 253;

	/**
	 * The cute voice set starts at 600 with a stop clip and one stop variant. Then goN = 601 + N
	 * for N from 1 to 9, so voc_cute_go9 is 610, followed by the _p variants from 611. The set
	 * ends at 633.
	 */
	public static final int  voc_cute_stop				= 600;
	public static final int  voc_cute_stop_p2			= 601;
	public static final int  voc_cute_go1				= 602;
	public static final int  voc_cute_go2				= 603;
	public static final int  voc_cute_go3				= 604;
	public static final int  voc_cute_go4				= 605;
	public static final int  voc_cute_go5				= 606;
	public static final int  voc_cute_go6				= 607;
	public static final int  voc_cute_go7				= 608;
	public static final int  voc_cute_go8				= 609;
	public static final int  voc_cute_go9				= 610;
	public static final int  voc_cute_go_p1				= 611;
	public static final int  voc_cute_go_p2				= 612;
	public static final int  voc_cute_go_p5				= 613;
	public static final int  voc_cute_go_p6				= 614;
	public static final int  voc_cute_go_p7				= 615;
	public static final int  voc_cute_go_p8				= 616;
	public static final int  voc_cute_bbak				= 617;
	public static final int  voc_cute_shake				= 618;
	public static final int  voc_cute_take_p1			= 619;
	public static final int  voc_cute_take_p2			= 620;
	public static final int  voc_cute_sleep_play		= 621;

	/**
	 * Its bad and good lists have no bad_p3 or good_p1, but the values stay consecutive, so a
	 * suffix number cannot be used to compute an id: voc_cute_bad_p4 is 624, one after bad_p2.
	 */
	public static final int  voc_cute_bad_p1			= 622;
	public static final int  voc_cute_bad_p2			= 623;
	public static final int  voc_cute_bad_p4			= 624;
	public static final int  voc_cute_good_p2			= 625;
	public static final int  voc_cute_good_p3			= 626;
	public static final int  voc_cute_good_p4			= 627;
	public static final int  voc_cute_cpy_p1			= 628;
	public static final int  voc_cute_cpy_p2			= 629;
	public static final int  voc_cute_provoke_p1		= 630;
	public static final int  voc_cute_provoke_p2		= 631;
	public static final int  voc_cute_softly_p1		= 632;
	public static final int  voc_cute_softly_p2		= 633;

	/**
	 * The csma set follows cute's pattern from 800: stop, stop_p1, go1 to go9 at 802 to 810, then
	 * variants, ending at 833. The two sets differ in which suffixes exist; voc_csma_good_p1 at
	 * 825 sits where cute has good_p2 at 625. Names therefore cannot be matched between the sets
	 * by adding 200.
	 */
	public static final int  voc_csma_stop				= 800;
	public static final int  voc_csma_stop_p1			= 801;
	public static final int  voc_csma_go1				= 802;
	public static final int  voc_csma_go2				= 803;
	public static final int  voc_csma_go3				= 804;
	public static final int  voc_csma_go4				= 805;
	public static final int  voc_csma_go5				= 806;
	public static final int  voc_csma_go6				= 807;
	public static final int  voc_csma_go7				= 808;
	public static final int  voc_csma_go8				= 809;
	public static final int  voc_csma_go9				= 810;
	public static final int  voc_csma_go_p1				= 811;
	public static final int  voc_csma_go_p2				= 812;
	public static final int  voc_csma_go_p3				= 813;
	public static final int  voc_csma_go_p4				= 814;
	public static final int  voc_csma_go_p5				= 815;
	public static final int  voc_csma_go_p6				= 816;
	public static final int  voc_csma_bbak				= 817;
	public static final int  voc_csma_shake				= 818;
	public static final int  voc_csma_take_p1			= 819;
	public static final int  voc_csma_take_p2			= 820;
	public static final int  voc_csma_sleep_play		= 821;
	public static final int  voc_csma_bad_p1			= 822;
	public static final int  voc_csma_bad_p2			= 823;
	public static final int  voc_csma_bad_p4			= 824;
	public static final int  voc_csma_good_p1			= 825;
	public static final int  voc_csma_good_p2			= 826;
	public static final int  voc_csma_good_p4			= 827;
	public static final int  voc_csma_cpy_p1			= 828;
	public static final int  voc_csma_cpy_p2			= 829;
	public static final int  voc_csma_provoke_p1		= 830;
	public static final int  voc_csma_provoke_p2		= 831;
	public static final int  voc_csma_softly_p1			= 832;
	public static final int  voc_csma_softly_p2			= 833;

	/**
	 * The special voice clips take 1400 to 1407. The gwang clips are consecutive, with
	 * voc_spec_Ngwang = 1401 + N, so voc_spec_4gwang is 1405, and voc_gopak closes the run at
	 * 1407.
	 */
	public static final int  voc_spec_godory			    = 1400;
	public static final int  voc_spec_chungdan			    = 1401;
	public static final int  voc_spec_hongdan			    = 1402;
	public static final int  voc_spec_chodan			    = 1403;
	public static final int  voc_spec_3gwang				= 1404;
	public static final int  voc_spec_4gwang                = 1405;
	public static final int  voc_spec_5gwang				= 1406;
	public static final int  voc_gopak                   	= 1407;

									   
	// image resource .	
	public static final int i_card_arrow           = 9;	
	/**
	 * These leftover ids fill holes elsewhere: i_card_arrow (9), i_card_flash (12),
	 * i_eff_emergency_free (13) and i_card_strike (15) belong to the 0 to 30 card images, and
	 * i_number_round (262) fills a gap in the 200 image list.
	 */
	public static final int i_number_round         = 262;
	public static final int i_card_strike         = 15;
	public static final int i_card_flash          = 12;
	public static final int i_eff_emergency_free  = 13;
	/**
	 * The gwang text images are numbered to match their count, with i_eff_txt_gwang_N = 1600 + N,
	 * so the 4 version is 1604. They sit inside the 1600 effects run that starts with
	 * i_eff_fire00, declared just after them.
	 */
	public static final int i_eff_txt_gwang_3     = 1603;
	public static final int i_eff_txt_gwang_4     = 1604;
	public static final int i_eff_txt_gwang_5     = 1605;
	public static final int i_eff_fire00          = 1600;
	public static final int i_eff_light_paticle_largy      = 1601;
	public static final int i_eff_light_paticle_middle     = 1602;
	/**
	 * The three medal leaf images take 1606 to 1608, between the gwang texts and the godori
	 * frames, keeping the 1600 run unbroken.
	 */
	public static final int i_eff_medal_leaf              = 1606;
	public static final int i_eff_medal_leaf_bot_trans    = 1607;
	public static final int i_eff_medal_leaf_side_trans   = 1608;
	/**
	 * The godori, hongdan, chungdan and chodan effects fill 1609 to 1640 in one run: three godori
	 * frames, four text images, three plain images, then each effect's parts. The range from 1600
	 * to 1640 is shared with champion_pattern1 to champion_pattern6 and with the allin patterns at
	 * 1606 and 1607.
	 */
	public static final int i_godori_f01                  = 1609;
	public static final int i_godori_f02                  = 1610;
	public static final int i_godori_f03                  = 1611;
	public static final int i_godori_text                 = 1612;
	public static final int i_hongdan_text                = 1613;
	public static final int i_chungdan_text               = 1614;
	public static final int i_chodan_text                 = 1615;
	public static final int i_hongdan                     = 1616;
	public static final int i_chungdan                    = 1617;
	public static final int i_chodan                      = 1618;
	/**
	 * Hongdan's parts come as four circles, three flowers and four twigs, so i_hongdan_circleNN =
	 * 1618 + NN, flowerNN = 1622 + NN and twigNN = 1625 + NN; twig03 is 1628.
	 */
	public static final int i_hongdan_circle01            = 1619;
	public static final int i_hongdan_circle02            = 1620;
	public static final int i_hongdan_circle03            = 1621;
	public static final int i_hongdan_circle04            = 1622;
	public static final int i_hongdan_flower01            = 1623;
	public static final int i_hongdan_flower02            = 1624;
	public static final int i_hongdan_flower03            = 1625;
	public static final int i_hongdan_twig01              = 1626;
	public static final int i_hongdan_twig02              = 1627;
	public static final int i_hongdan_twig03              = 1628;
	public static final int i_hongdan_twig04              = 1629;
	/**
	 * Chungdan has five leaves, 1630 to 1634, and chodan has one flower and five leaves, 1635 to
	 * 1640, so i_chodan_leafNN is 1635 + NN. i_chodan_leaf05, at 1640, is the last id of the run.
	 */
	public static final int i_chungdan_leaf01             = 1630;
	public static final int i_chungdan_leaf02             = 1631;
	public static final int i_chungdan_leaf03             = 1632;
	public static final int i_chungdan_leaf04             = 1633;
	public static final int i_chungdan_leaf05             = 1634;
	public static final int i_chodan_flower               = 1635;
	public static final int i_chodan_leaf01               = 1636;
	public static final int i_chodan_leaf02               = 1637;
	public static final int i_chodan_leaf03               = 1638;
	public static final int i_chodan_leaf04               = 1639;
	public static final int i_chodan_leaf05               = 1640;
														  
	/**
	 * The emoticon and hand images take 800 to 806, and the card cude images continue straight on
	 * from 807, so the whole group from 800 to 848 has no gaps. The same numbers are cworld speech
	 * ids and voc_csma clips.
	 */
	public static final int i_emot_balloon            = 800;
	public static final int i_emot_face             = 801;
	public static final int i_hand_normal_finger    = 802;
	public static final int i_hand_normal           = 803;
	public static final int i_hand_take             = 804;
	public static final int i_hand_hang             = 805;
	public static final int i_hand_hit            = 806;
	/**
	 * Card cude ids are named XY, for group X and index Y. Groups 0 to 10 have three ids each,
	 * with Y from 0 to 2, so the id is 807 + 3X + Y; cude_52 is 807 + 15 + 2 = 824, and cude_100
	 * is 807 + 30 = 837.
	 */
	public static final int i_card_cude_00        = 807;
	public static final int i_card_cude_01        = 808;
	public static final int i_card_cude_02        = 809;
	public static final int i_card_cude_10        = 810;
	public static final int i_card_cude_11        = 811;
	public static final int i_card_cude_12        = 812;
	public static final int i_card_cude_20        = 813;
	public static final int i_card_cude_21        = 814;
	public static final int i_card_cude_22        = 815;
	public static final int i_card_cude_30        = 816;
	public static final int i_card_cude_31        = 817;
	public static final int i_card_cude_32        = 818;
	public static final int i_card_cude_40        = 819;
	public static final int i_card_cude_41        = 820;
	public static final int i_card_cude_42        = 821;
	public static final int i_card_cude_50        = 822;
	public static final int i_card_cude_51        = 823;
	public static final int i_card_cude_52        = 824;
	public static final int i_card_cude_60        = 825;
	public static final int i_card_cude_61        = 826;
	public static final int i_card_cude_62        = 827;
	public static final int i_card_cude_70        = 828;
	public static final int i_card_cude_71        = 829;
	public static final int i_card_cude_72        = 830;
	public static final int i_card_cude_80        = 831;
	public static final int i_card_cude_81        = 832;
	public static final int i_card_cude_82        = 833;
	public static final int i_card_cude_90        = 834;
	public static final int i_card_cude_91        = 835;
	public static final int i_card_cude_92        = 836;
	public static final int i_card_cude_100       = 837;
	public static final int i_card_cude_101       = 838;
	public static final int i_card_cude_102       = 839;
	/**
	 * Group 11 has four ids, 840 to 843. It still fits 807 + 3X + Y, with Y up to 3, because it
	 * starts at 807 + 33. That fourth id pushes group 12 to start at 844 instead of 843, so the
	 * formula stops working there.
	 */
	public static final int i_card_cude_110 = 840;
	public static final int i_card_cude_111 = 841;
	public static final int i_card_cude_112 = 842;
	public static final int i_card_cude_113 = 843;
	/**
	 * Group 12 has five ids, 844 to 848, the last of the card cude range. Its ids are 844 + Y, so
	 * cude_124 is 848.
	 */
	public static final int i_card_cude_120 = 844;
	public static final int i_card_cude_121 = 845;
	public static final int i_card_cude_122 = 846;
	public static final int i_card_cude_123 = 847;
	public static final int i_card_cude_124 = 848;
														  
	/**
	 * i_card_dirty, at 14, is one of the card images that together fill the 0 to 30 range.
	 */
	public static final int i_card_dirty            = 14;
														  
	// sprite ------------------------                    
														  
	public static final int a_logo 					= 10200;
	/**
	 * The animated sprite ids are 10000 and up, in blocks starting on multiples of 200: 10000 for
	 * the button, 10200 for logo through main menu, 10400 for card combination effects, 10600 for
	 * stop and go, 10800 for general effects, and 11800 for stage backgrounds. No other group in
	 * this class uses any of these numbers.
	 */
	public static final int a_title                 = 10201;
	public static final int a_vs                    = 10202;
	public static final int a_emot                  = 10203;
	public static final int a_coin_scretch       	= 10204;
	public static final int a_mainmenu              = 10205;
														  
	/**
	 * The general effect sprites take 10800 to 10804 in one run.
	 */
	public static final int a_eff_backlight             = 10800;
	public static final int a_eff_win                   = 10801;
	public static final int a_eff_lose                  = 10802;
	public static final int a_eff_ready                 = 10803;
	public static final int a_eff_heart                 = 10804;

	/**
	 * a_btn_clr, at 10000, is alone in its block; no constant here takes 10001 to 10199.
	 */
	public static final int a_btn_clr				 = 10000;	

	/**
	 * The 10400 block runs from 10400 to 10416 in one unbroken sequence, even though it is
	 * declared in three groups. a_3k, a_4k and a_5k are consecutive, so a_Nk is 10397 + N, and
	 * a_4k is 10401.
	 */
	public static final int a_3k                     = 10400;	
	public static final int a_4k                     = 10401;	
	public static final int a_5k					 = 10402;	
	public static final int a_bbuck					 = 10403;	
	public static final int a_mission_clear          = 10404;

	public static final int a_chance_clear			 = 10405;	
	public static final int a_godori				 = 10406;	
	public static final int a_chungdan				 = 10407;	
	public static final int a_hongdan				 = 10408;	
	public static final int a_chodan				 = 10409;	
	public static final int a_crack					 = 10410;	

	/**
	 * a_clear, at 10411, continues directly from a_crack at 10410, and the run ends at
	 * a_eff_go_back, 10416, so a new sprite here would take 10417.
	 */
	public static final int a_clear					 = 10411;
	public static final int a_nagari				 = 10412;	
	public static final int a_jjok					 = 10413;	
	public static final int a_equal_hit				 = 10414;	
	public static final int a_eff_bomb				 = 10415;	
	public static final int a_eff_go_back			 = 10416;	

	/**
	 * Only the stop sprite and the first go sprite have ids here, at 10600 and 10601.
	 */
	public static final int a_eff_stop                 	= 10600;	
	public static final int a_eff_go_1                 	= 10601;

	// stage backgrounds.
	public static final int a_bg_landing             = 11800;
	/**
	 * The stage background sprites run from 11800 to 11816, with a_bg_landing first. The sport
	 * order here differs from both the i_bg_ images and the pose blocks.
	 */
	public static final int a_bg_swim                = 11801;
	public static final int a_bg_gymnastics          = 11802;
	public static final int a_bg_soccer              = 11803;
	public static final int a_bg_baseball            = 11804;
	public static final int a_bg_basketball          = 11805;
	public static final int a_bg_boxing              = 11806;
	public static final int a_bg_udo                 = 11807;
	public static final int a_bg_taekwondo           = 11808;
	public static final int a_bg_bow                 = 11809;
	public static final int a_bg_tennis              = 11810;
	public static final int a_bg_lifting             = 11811;
	public static final int a_bg_badminton           = 11812;
	public static final int a_bg_shoot               = 11813;
	public static final int a_bg_fencing             = 11814;
	/**
	 * The golf and figure backgrounds close the list at 11815 and 11816.
	 */
	public static final int a_bg_golf                = 11815;
	public static final int a_bg_figure              = 11816;

}
