/*
 * Runs the menu side of the game as one canvas that serves many numbered screens, with screenId
 * choosing the branch in every handler. screenChange enters a screen: it resets the selection,
 * starts the fade-in, prepares that screen's manager and, for a positive kind, calls loadResource
 * to fill the Applet.imgTemp slots that the drawCanvas_ methods read, while freeResource releases
 * them again. inputProcess and the touch handlers turn keys into selection changes and screen
 * requests. update advances the counters, the fades and the manager state, and paint draws the
 * screen and its fade overlay. While a script is active, input and update go to Applet.gameScript
 * instead.
 */
package com.ellator.game.sportsgostop.canvas;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameCharInfo_Boss;
import com.ellator.game.sportsgostop.data.GameCharInfo_Hero;
import com.ellator.game.sportsgostop.data.GameNet;
import com.ellator.game.sportsgostop.data.InviteBox;
import com.ellator.game.sportsgostop.data.Sound;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.CanvasData;
import com.ellator.game.sportsgostop.lib.ClbCanvas;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbSound;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.KeyAniManager;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.myImage;

/**
 * Per-screen state lives in instance fields, but the agreement checkboxes are static. runState is
 * 1 while a screen fades in and 0 once it is idle. It is 2 while a screen fades out, and after
 * that update hands over to Applet.updateChangeScreen. runState_tick times both fades.
 */
public class Canvas_Menu extends ClbCanvas {

    /**
     * Frames since the last changeRunState. It is reset to 0 there and compared against
     * Applet.pageFadeTick to end each fade; update also uses value 4 for one-time checks.
     */
    public int runState_tick;

    /**
     * Current tab on tabbed screens: an ITEM_INFO_* value on screen 6, or the help page from 0 to
     * EXPLAIN_PAGE_CNT - 1 on screen 9.
     */
    public int menuTap;
    /**
     * Previous values, kept by changeMenuTap and changeMenuItem when they replace menuTap and
     * menuSelect.
     */
    public int menuTap_before;
    /**
     * Highlighted item of the current list, or -1 on screens 4, 5, 8 and 9 right after
     * screenChange, so nothing is highlighted before the first touch. Its meaning depends on the
     * screen: ITEM_MAINMENU_* on 4, ITEM_GAMEMODE_* on 5 and ITEM_GAMEMENU_* on 11.
     */
    public int menuSelect;
    public int menuSelect_before;
    public int menuSelect_sub;
    public int menuSelect_sub_before;

    public int store_value;
    public int menu_step;
    public int curCustume;
    /**
     * Frames since the last menu item change or screen entry. update increments it, and
     * changeMenuItem and screenChange reset it.
     */
    public int itemChangeTime;

    //게임중 메뉴 
    public static final int ITEM_GAMEMENU_DAY_MISSION = 0;
    /**
     * Rows of the in-game menu on screen 11. Each value is also the frame of imgTemp[19] drawn as
     * that row's label, and MAXNUM is the modulus used when keys 12 and 13 wrap the highlight.
     */
    public static final int ITEM_GAMEMENU_WORKS = 1;
    public static final int ITEM_GAMEMENU_OPTION = 2;
    public static final int ITEM_GAMEMENU_EXPLAIN = 3;
    public static final int ITEM_GAMEMENU_EXIT = 4;
    public static final int ITEM_GAMEMENU_MAXNUM = 5;

    //메인 메뉴
    public static final int ITEM_MAINMENU_GAME_START = 0;
    /**
     * Main menu items on screen 4. Each value indexes mainMenuPos in x, y pairs: the first four
     * are the large buttons, and FREE through MESSAGE are the three small buttons along the
     * bottom.
     */
    public static final int ITEM_MAINMENU_SHOP = 1;
    public static final int ITEM_MAINMENU_OPTION = 2;
    public static final int ITEM_MAINMENU_EXPLAIN = 3;
    public static final int ITEM_MAINMENU_FREE = 4;
    public static final int ITEM_MAINMENU_RANK = 5;
    public static final int ITEM_MAINMENU_MESSAGE = 6;
    public static final int ITEM_MAINMENU_MAXNUM = 7;

    //게임 모드 
    public static final int ITEM_GAMEMODE_WORLD_STAR = 0;
    /**
     * Game modes on screen 5, in the same order as modePos in drawCanvas_GameMode. Mode 1 needs
     * gameData[11] of at least 1 and mode 2 at least 2, both in inputProcess and in the darkening
     * when drawn.
     */
    public static final int ITEM_GAMEMODE_NATION_SHIP = 1;
    public static final int ITEM_GAMEMODE_WORLD_SHIP = 2;
    public static final int ITEM_GAMEMODE_EVENT_GAME = 3;
    public static final int ITEM_GAMEMODE_CAZINO = 4;
    public static final int ITEM_GAMEMODE_MAXNUM = 5;

    //게임 선택시 아래부분
    public static final int ITEM_GAMEMODE_BOTTOM_BOSS = 0;
    /**
     * Buttons along the bottom of screen 5. Key 11 chooses one, and TouchScreen.paramStore
     * identifies which.
     */
    public static final int ITEM_GAMEMODE_BOTTOM_INFO = 1;
    public static final int ITEM_GAMEMODE_BOTTOM_MAXNUM = 2;

    //정보뷰어 
    public static final int ITEM_INFO_USER = 0;
    /**
     * Tabs of screen 6. Each one also picks the title image imgTemp[1 + tab] and the scroll range
     * set when that tab is chosen.
     */
    public static final int ITEM_INFO_MISSION = 1;
    public static final int ITEM_INFO_WORKS = 2;
    public static final int ITEM_INFO_MAXNUM = 3;

    //옵션 
    public static final int ITEM_OPTION_SOUND_EFF = 0;
    /**
     * Setting rows on screen 8. inputProcess passes these values to Applet.KeyPressCheck as key
     * codes, so each row reports its own change and brings the new value in
     * TouchScreen.paramStore.
     */
    public static final int ITEM_OPTION_SOUND_BGM = 1;
    public static final int ITEM_OPTION_SPEED_GAME = 2;
    public static final int ITEM_OPTION_VIB = 3;
    public static final int ITEM_OPTION_INIT_DATA = 4;
    public static final int ITEM_OPTION_MAXNUM = 5;
    final static String[] OnOffString = {
        "OFF",
        "ON",};
    /**
     * Number of help pages. Screen 9 wraps menuTap within this count and loads page menuTap from
     * string file 200.
     */
    public static final int EXPLAIN_PAGE_CNT = 10;

    /**
     * Reset to 0 by changeRunState.
     */
    public int stateStep;

    public int list_start_x;
    public int list_start_y;
    public int list_contents_width;
    public int list_contents_height;

    /**
     * Last pressed bottom button on screen 5. Key 11 sets it, screenChange clears it, and
     * drawCanvas_GameMode reads it for the press animation.
     */
    public int menuSelect_2;
    static boolean bMenuBool;
    /**
     * Checkbox states on agreement screen 2, each 0 or 1. screenChange clears both on entry.
     */
    static int agreePrivacy;
    static int agreeTerms;
    static int tempZ;

    /**
     * Sets only canvasType; each screen is prepared later by screenChange.
     */
    public Canvas_Menu() {
        canvasType = 0;
    }

    /**
     * Routes a tap to the manager that owns the current screen; other screens do nothing with it
     * here. Returns false while either fade runs, and true otherwise, whether or not any manager
     * received the tap.
     */
    @Override
    public boolean TouchClick(int x, int y) {
        if (runState == 2 || runState == 1) {
            return false;
        }

        switch (screenId) {
            case 25:
            case 26:
            case 27:
                // Screens 25 to 27 pass taps to the play canvas only while eventMatch.step is 3.
                // At any other step the tap is dropped.
                if (Applet.eventMatch.step == 3) {
                    ((Canvas_PlayGame) Applet.canvas_play).TouchClick(x, y);
                }
                break;
            case 39:
                Applet.messageBox.TouchClick(x, y);
                break;
            case 19:
                Applet.gameRank.TouchClick(x, y);
                break;
            case 18:
                Applet.giftBox.TouchClick(x, y);
                break;
            case 14:
                Applet.bossManager.TouchClick(x, y);
                break;
            case 13:
                Applet.inviteData.TouchClick(x, y);
                break;
            case 7:

                Applet.skillBox.TouchClick(x, y);
                break;

        }
        return true;

    }

    /**
     * Only reports whether a drag may be taken: false during a fade, true otherwise. No state
     * changes here.
     */
    @Override
    public boolean TouchDrag(int x, int y) {
        if (runState == 2 || runState == 1) {
            return false;
        }
        return true;
    }

    /**
     * Returns true during a fade or while TouchScreen.bTouch is set, and false otherwise. Unlike
     * the other two touch handlers, it answers true during a fade.
     */
    @Override
    public boolean TouchRelease(int x, int y) {
        if (runState == 2 || runState == 1 || TouchScreen.bTouch) {
            return true;
        }

        return false;
    }

    /**
     * Handles the pending Applet.keyInput for the current screen. Every path that handles a key
     * ends in KeyPressReset, so a key acts only once. An active script takes every key first, then
     * a running fade swallows it, and only after that does the per-screen switch run. With no key
     * pending it returns false without changing anything.
     */
    @Override
    public boolean inputProcess() {
        if (Applet.keyInput == 0) {
            return false;
        }

        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.KeyProcess(Applet.keyInput);
            Applet.KeyPressReset();
            return true;
        }

        // Keys pressed while a screen fades in or out are discarded, so no request can fire
        // against a screen that is being replaced.
        if (runState == 2 || runState == 1) {
            Applet.KeyPressReset();
            return true;
        }

        switch (screenId) {
            case 2:

                // On the agreement screen agreePrivacy and agreeTerms are the two checkboxes. Each
                // press of key 10 toggles the one chosen by paramStore between 0 and 1.
                if (Applet.KeyPressCheck(10)) {
                    Applet.ChangeMoveTick(-5, 10, TouchScreen.paramStore);
                    if (TouchScreen.paramStore == 0) {
                        agreePrivacy = (agreePrivacy + 1) % 2;
                    } else {
                        agreeTerms = (agreeTerms + 1) % 2;
                    }
                } else if (Applet.KeyPressCheck(16)) {
                    Applet.ChangeMoveTick(-5, 16, false);
                    // Key 16 acts in two steps. If either box is still empty, it ticks both and
                    // plays effect 3, which matches the second button label drawCanvas_Agree shows
                    // in that state. Once both are ticked, the same key stores gameData[98] = 1,
                    // saves file 1 and pushes screen 3.
                    if (agreePrivacy > 0 && agreeTerms > 0) {
                        Applet.changeNextScreenPush(3, 0, 1, 0);
                        Applet.gameData[98] = 1;
                        Applet.SaveFile(1, 0, 0);
                    } else {
                        agreePrivacy = agreeTerms = 1;
                        Sound.SetEf(3);
                    }
                }
                break;
            case 1:
                // Screens 1 and 3 ignore keys until tick is above 70 or 40, so an early key cannot
                // skip them. Because inputProcess returns early when no key is pending, they only
                // move on when a key is pressed. Screen 1 goes through postScreenChange and screen
                // 3 through postScreenPush.
                if (tick > 70) {
                    Applet.postScreenChange(4, 0, 1, 0);
                }
                break;
            case 3:
                if (tick > 40) {
                    Applet.postScreenPush(4, 0, 1, 0);
                }
                break;
            case 4:
                // On the main menu one tap both selects and opens an item: changeMenuItem first
                // copies paramStore into menuSelect, and the switch then acts on it. SHOP records
                // the current screen in Applet.menuBefore_viewInfo before leaving. RANK and FREE
                // call into mainApp and adControl instead of changing screen.
                if (Applet.KeyPressCheck_Ctrl(16)) {
                    Applet.ChangeMoveTick(-10, 16, TouchScreen.paramStore);
                    changeMenuItem(TouchScreen.paramStore);
                    switch (menuSelect) {
                        case ITEM_MAINMENU_GAME_START:
                            changeNextScreenPush(5, 0, 1, 0);
                            break;
                        case ITEM_MAINMENU_SHOP:
                            Applet.menuBefore_viewInfo = screenId;
                            changeNextScreenPush(7, 0, 1, 0);
                            break;
                        case ITEM_MAINMENU_OPTION:
                            changeNextScreenPush(8, 0, 1, 0);
                            break;
                        case ITEM_MAINMENU_EXPLAIN:
                            changeNextScreenPush(9, 0, 1, 0);
                            break;

                        case ITEM_MAINMENU_RANK:
                            Applet.mainApp.RequestReaderboard();
                            break;
                        case ITEM_MAINMENU_MESSAGE:
                            Applet.changeNextScreenDirect(39, 1, 0, 0);
                            break;
                        case ITEM_MAINMENU_FREE:
                            Applet.netManager.adControl.ShowOfferwall();
                            break;
                    }
                } else if (Applet.KeyPressCheck(17)) {
                    // Key 17 does not leave the main menu; it sets Applet.curBannerIndex to -1 and
                    // plays effect 2.
                    Applet.curBannerIndex = -1;
                    Sound.SetEf(2, 0);
                }

                break;

            case 5:
                if (Applet.KeyPressCheck(17)) {
                    changeNextScreenPush(4, 0, 1, 0);
                } else {
                    // Choosing a game mode takes two taps. A tap on a different mode only moves
                    // menuSelect, and because screenChange starts it at -1, the first tap always
                    // does this. A tap on the mode already selected starts it. Example: tap mode 1
                    // once to select it, then tap it again with gameData[11] at 0, and screen 41
                    // opens with subPage 22 instead of play.
                    if (Applet.KeyPressCheck_Ctrl(16)) {

                        if (menuSelect != TouchScreen.paramStore) {
                            changeMenuItem(TouchScreen.paramStore);
                            Applet.ChangeMoveTick(0, 16);
                        } else {
                            switch (menuSelect) {
                                case ITEM_GAMEMODE_WORLD_STAR:
                                    Applet.playMode = 0;
                                    changeNextScreenPush(60, 0, 1, 0);
                                    break;
                                case ITEM_GAMEMODE_NATION_SHIP:
                                    // Both gated modes set Applet.playMode to the mode index and
                                    // push screen 60. A mode still locked goes straight to screen
                                    // 41, using subPage 22 for mode 1 and 23 for mode 2.
                                    if (Applet.gameData[11] >= 1) {
                                        Applet.playMode = 1;
                                        changeNextScreenPush(60, 0, 1, 0);
                                    } else {
                                        changeNextScreenDirect(41, 1, 0, 22);
                                    }
                                    break;
                                case ITEM_GAMEMODE_WORLD_SHIP:
                                    if (Applet.gameData[11] >= 2) {
                                        Applet.playMode = 2;
                                        changeNextScreenPush(60, 0, 1, 0);
                                    } else {
                                        changeNextScreenDirect(41, 1, 0, 23);
                                    }
                                    break;
                                case ITEM_GAMEMODE_EVENT_GAME:
                                    changeNextScreenPush(13, 0, 1, 0);
                                    break;
                                case ITEM_GAMEMODE_CAZINO:
                                    changeNextScreenPush(12, 0, 1, 0);
                                    break;
                            }
                        }
                    } else if (Applet.KeyPressCheck(11)) {
                        // paramStore is kept in menuSelect_2 so drawCanvas_GameMode can animate
                        // the button that was pressed.
                        Applet.ChangeMoveTick(-10, 11);
                        menuSelect_2 = TouchScreen.paramStore;
                        switch (menuSelect_2) {
                            case ITEM_GAMEMODE_BOTTOM_BOSS:
                                // The boss list opens only when heroData.bossOpenOrder is
                                // positive; otherwise screen 41 is shown with subPage 39.
                                if (CharacterManager.heroData.bossOpenOrder > 0) {
                                    changeNextScreenPush(14, 0, 1, 0);
                                } else {
                                    changeNextScreenDirect(41, 1, 0, 39);
                                }
                                break;
                            case ITEM_GAMEMODE_BOTTOM_INFO:
                                Applet.menuBefore_viewInfo = screenId;
                                changeNextScreenPush(6, 0, 1, 0);
                                break;

                        }
                    }

                }
                break;

            case 6:
                if (Applet.KeyPressCheck(17)) {
                    changeNextScreenPush(5, 0, 1, 0);
                } else {
                    if (Applet.KeyPressCheck_Ctrl(16)) {
                        // Switching tab on screen 6 resets the scroll area. minmax_height.x
                        // becomes minus the content height: 780 for USER, 2800 for WORKS, and 0
                        // for MISSION, which leaves no room to scroll. The drag state is then
                        // cleared so the new tab starts at its top.
                        if (TouchScreen.paramStore != menuTap) {
                            changeMenuTap(TouchScreen.paramStore);
                            int val = 0;
                            switch (menuTap) {
                                case ITEM_INFO_USER:
                                    val = 780;
                                    break;
                                case ITEM_INFO_WORKS:
                                    val = 2800;
                                    break;
                            }

                            TouchScreen.mTouchArea[0].minmax_height.x = -val;
                            TouchScreen.mTouchArea[0].minmax_height.y = 0;
                            TouchScreen.mTouchArea[0].curDrag.init();
                            TouchScreen.mTouchArea[0].touchDragMove.init();
                            TouchScreen.initTouchMove();
                        }
                    }
                }
                break;
            case 7:
                Applet.skillBox.inputProcess(Applet.keyInput);
                break;
            case 8:

                // Key 17 saves files 0 and 1, then returns to the in-game menu (screen 11) while
                // Applet.bPlaying is set, or to the main menu otherwise.
                if (Applet.KeyPressCheck(17)) {
                    Applet.SaveFile(0, 0, 0);

                    Applet.SaveFile(1, 0, 0);
                    if (Applet.bPlaying) {
                        changeNextScreenPush(11, 0, 0, 0);
                    } else {
                        changeNextScreenPush(4, 0, 1, 0);
                    }
                } else if (Applet.KeyPressCheck(ITEM_OPTION_SOUND_EFF)) {

                    // Each setting is applied only when paramStore differs from the stored value,
                    // so repeated reports of the same position play no sound and reset nothing.
                    if (Applet.soundVolume != TouchScreen.paramStore) {
                        Applet.soundVolume = TouchScreen.paramStore;
                        ClbSound.setVolume(Applet.soundVolume);
                        Sound.SetEf(1, 0);
                    }
                } else if (Applet.KeyPressCheck(ITEM_OPTION_SOUND_BGM)) {

                    if (Applet.bgmVolume != TouchScreen.paramStore) {

                        Applet.bgmVolume = TouchScreen.paramStore;
                        ClbSound.setVolumeBgm(Applet.bgmVolume);
                        // After the music volume changes, the sound ClbSound last played at index
                        // 4 is started again if that index is not negative.
                        if (ClbSound.getLastSoundIndex(4) >= 0) {
                            Sound.play(ClbSound.getLastSoundIndex(4), 0, true, 4);
                        }

                    }
                } else if (Applet.KeyPressCheck(ITEM_OPTION_SPEED_GAME)) {
                    if (Applet.refreshIndex != TouchScreen.paramStore) {
                        Applet.refreshIndex = TouchScreen.paramStore;

                        // refreshTime is read from cons.refreshRate at the new index. The index
                        // itself is what drawCanvas_Option uses as the slider position.
                        Applet.refreshTime = cons.refreshRate[Applet.refreshIndex];
                        Sound.SetEf(1, 0);
                    }

                } else if (Applet.KeyPressCheck(ITEM_OPTION_VIB)) {
                    // Any nonzero paramStore turns vibration on, stored as 1, and zero turns it
                    // off. VibrationSet(40, 600) follows each change.
                    if (ClbSound.getVibration() != TouchScreen.paramStore) {
                        ClbSound.setVibration(TouchScreen.paramStore != 0 ? 1 : 0);
                        ClbSound.VibrationSet(40, 600);
                    }
                } else if (Applet.KeyPressCheck(ITEM_OPTION_INIT_DATA)) {

                    // Only paramStore values 0 and 1 act here. Each opens screen 40 with its own
                    // subPage, 61 or 62, and any other value is ignored.
                    if (TouchScreen.paramStore == 0) {
                        Applet.ChangeMoveTick(-5, ITEM_OPTION_INIT_DATA, 0);
                        Applet.changeNextScreenDirect(40, 1, 0, 61);

                    } else if (TouchScreen.paramStore == 1) {
                        Applet.ChangeMoveTick(-5, ITEM_OPTION_INIT_DATA, 1);
                        Applet.changeNextScreenDirect(40, 1, 0, 62);

                    }
                }

                break;

            case 9:
                if (Applet.KeyPressCheck(17)) {
                    if (Applet.bPlaying) {
                        changeNextScreenPush(11, 0, 1, 0);
                    } else {
                        changeNextScreenPush(4, 0, 1, 0);
                    }

                } else if (Applet.KeyPressCheck_Ctrl(14) || Applet.KeyPressCheck_Ctrl(15)) {
                    // Keys 14 and 15 page backward and forward with wrap-around: from page 0, key
                    // 14 gives (0 + 10 - 1) % 10 = 9, and from page 9, key 15 gives 0. Adding
                    // EXPLAIN_PAGE_CNT before subtracting keeps the remainder non-negative.
                    // Afterwards the new page's text is loaded and the drag is reset, so the page
                    // starts at the top.
                    if (Applet.KeyPressCheck_Ctrl(14)) {
                        changeMenuTap((menuTap + EXPLAIN_PAGE_CNT - 1) % EXPLAIN_PAGE_CNT);
                        Applet.ChangeMoveTick(-10, 14);
                    } else {
                        changeMenuTap((menuTap + 1) % EXPLAIN_PAGE_CNT);
                        Applet.ChangeMoveTick(-10, 15);
                    }

                    Applet.infoString = ClbLoader.openStringFile(200, -1, menuTap);
                    TouchScreen.mTouchArea[0].curDrag.init();
                    TouchScreen.mTouchArea[0].touchDragMove.init();
                    TouchScreen.initTouchMove();
                }

                break;
            case 11:
                // Key 17 on the in-game menu switches the play canvas to screen 50, goes back with
                // postScreenBack and plays effect 2.
                if (Applet.KeyPressCheck(17)) {
                    Applet.canvas_play.screenChange(50, 0, 0);
                    Applet.postScreenBack();
                    Sound.SetEf(2, 0);

                } else if (Applet.KeyPressCheck_Ctrl(12)) {
                    // Keys 12 and 13 move the highlight with wrap-around; from row 0, key 12 gives
                    // (0 + 5 - 1) % 5 = 4. A tap (key 16) on another row only selects it, and a
                    // tap on the selected row opens it.
                    changeMenuItem((menuSelect + ITEM_GAMEMENU_MAXNUM - 1) % ITEM_GAMEMENU_MAXNUM);
                } else if (Applet.KeyPressCheck_Ctrl(13)) {
                    changeMenuItem((menuSelect + 1) % ITEM_GAMEMENU_MAXNUM);
                } else if (Applet.KeyPressCheck_Ctrl(16)) {
                    if (menuSelect != TouchScreen.paramStore) {
                        changeMenuItem(TouchScreen.paramStore);
                    } else {
                        switch (menuSelect) {
                            case ITEM_GAMEMENU_DAY_MISSION:
                                changeNextScreenPush(22, 1, 0, 0);
                                break;
                            case ITEM_GAMEMENU_WORKS:
                                Applet.menuBefore_viewInfo = screenId;
                                changeNextScreenPush(20, 1, 0, 0);
                                break;
                            case ITEM_GAMEMENU_OPTION:
                                changeNextScreenPush(8, 0, 1, 0);
                                break;
                            case ITEM_GAMEMENU_EXPLAIN:
                                changeNextScreenPush(9, 0, 1, 0);
                                break;
                            case ITEM_GAMEMENU_EXIT:
                                // Leaving the game opens screen 40 with subPage 1, or with subPage
                                // 12 when playMode is 4.
                                changeNextScreenDirect(40, 1, 0, Applet.playMode != 4 ? 1 : 12);
                                break;
                        }
                    }
                }
                break;
            case 12:
                // The remaining screens hand the raw key to their manager, which reads it itself.
                // Several ids share one manager: 80 to 84 use gameNet, 22 and 23 use dayMission,
                // and 25 to 27 use eventMatch.
                Applet.slotMachine.InputKey(Applet.keyInput);
                break;
            case 18:

                Applet.giftBox.InputKey(Applet.keyInput);

                break;
            case 13:
                Applet.inviteData.InputKey(Applet.keyInput);
                break;

            case 19:
                Applet.gameRank.InputProcess(Applet.keyInput);
                break;

            case 30:
                Applet.compBox.InputKey(Applet.keyInput);
                break;
            case 32:
                Applet.rewardBox.InputKey(Applet.keyInput);
                break;
            case 39:
                Applet.messageBox.InputKey(Applet.keyInput);
                break;
            case 80:
            case 82:
            case 83:
            case 84:
                Applet.gameNet.InputProcess(Applet.keyInput);
                break;
            case 14:
                Applet.bossManager.InputKey(Applet.keyInput);
                break;
            case 25:
            case 26:
            case 27:
                Applet.eventMatch.InputKey(Applet.keyInput);
                break;

            case 22:
            case 23:
                Applet.dayMission.InputKey(Applet.keyInput);
                break;

            case 20:
                // Screen 20 reacts only to key 17, going back and playing effect 2.
                if (Applet.KeyPressCheck(17)) {
                    Applet.postScreenBack();
                    Sound.SetEf(2, 0);
                }
                break;
        }
        Applet.KeyPressReset();
        return true;
    }

    /**
     * Advances three frame counters on every call, even while a script runs. The checks come in
     * this order. An active script runs alone. A fade-out that has ended hands over to
     * Applet.updateChangeScreen and stops there. A fade-in that has ended sets runState to 0 and
     * calls TouchScreen.SetScreen for Applet.curScreenId. Only after these does the current
     * screen's manager update. The runState != 2 tests below stop a manager that reports
     * completion on several frames from queuing a second change during the fade-out.
     */
    @Override
    public void update() {
        tick++;
        runState_tick++;
        itemChangeTime++;

        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.Run();
            return;
        }

        if (runState == 2) {
            if (runState_tick > Applet.pageFadeTick) {
                Applet.updateChangeScreen();
                return;
            }
        } else if (runState == 1) {
            if (runState_tick > Applet.pageFadeTick) {
                runState = 0;

                TouchScreen.SetScreen(Applet.curScreenId, 0, 0);
            } else if (runState_tick == 4) {
                // One-time checks on frame 4 of a fade-in. They are reached only when pageFadeTick
                // is at least 4; otherwise the fade ends first. The main menu asks adControl
                // whether to show a notice popup. Mode select sends a player with m_money of 0 or
                // less to screen 40 with subPage 2. Otherwise it shows a pending day-mission
                // result once, resetting bSuccess from -1 to 0 before opening screen 23. The early
                // returns skip the manager update for that frame.
                switch (screenId) {
                    case 4:
                        if (Applet.netManager.adControl.CheckNoticePopup()) {
                            Applet.netManager.adControl.ShowNoticePopup();
                        }
                        break;
                    case 5:
                        if (CharacterManager.character[0].charInfo.m_money <= 0) {
                            changeNextScreenPush(40, 0, 1, 2);

                            return;
                        } else if (Applet.dayMission.bSuccess == -1) {
                            Applet.dayMission.bSuccess = 0;
                            changeNextScreenDirect(23, 1, 0, 0);
                            return;
                        }
                        break;
                }
            }
        }

        switch (screenId) {
            case 25:
            case 26:
            case 27:
                // When the event match reports it has finished, screen 26 returns to 13, and
                // screens 25 and 27 return to 14.
                if (Applet.eventMatch.Update() && runState != 2) {
                    changeNextScreenPush(screenId == 26 ? 13 : 14, 0, 1, 1);
                }
                break;

            case 39:
                if (runState != 2) {
                    // Overlay screens 39, 32 and 30 close through postScreenBackDirect as soon as
                    // their box's Update returns a positive value.
                    if (Applet.messageBox.Update() > 0) {

                        Applet.postScreenBackDirect();
                    }
                }
                break;
            case 32:
                if (Applet.rewardBox.Update() > 0 && runState != 2) {
                    Applet.postScreenBackDirect();
                }
                break;
            case 30:
                if (runState != 2) {
                    if (Applet.compBox.Update() > 0) {
                        Applet.postScreenBackDirect();
                    }
                }
                break;

            case 7:
                if (Applet.skillBox.bFocus) {
                    if (Applet.skillBox.update()) {
                        changeNextScreenPush(screenId == 7 ? 4 : 5, 0, 1, 0);
                    }
                }
                break;

            case 13:
                // A result of 1 from inviteData returns to mode select. Any other positive value
                // opens screen 26, whose screenChange copies the selected invitation and starts
                // the match.
                int result = Applet.inviteData.Update();
                if (result > 0 && runState != 2) {
                    changeNextScreenPush(result == 1 ? 5 : 26, 0, 1, 0);
                }
                break;
            case 14:
                if (Applet.bossManager.Update() > 0 && runState != 2) {
                    changeNextScreenPush(5, 0, 1, 0);
                }
                break;
            case 22:
            case 23:
                if (Applet.dayMission.Update() && runState != 2) {
                    Applet.postScreenBack();
                }
                break;
            case 18:

                if (Applet.giftBox.Update() > 0 && runState != 2) {
                    changeNextScreenPush(4, 0, 1, 0);
                }
                break;
            case 12:
                // Finishing the slot machine returns to mode select, then calls
                // adControl.ShowFullAd(1, 0, 0).
                if (Applet.slotMachine.Update() > 0 && runState != 2) {
                    changeNextScreenPush(5, 0, 1, 0);
                    Applet.netManager.adControl.ShowFullAd(1, 0, 0);
                }
                break;
            case 80:
            case 82:

            case 83:
            case 84:
                // Net screens 80 to 84 run gameNet on every frame, even during fades and without
                // the runState guard.
                Applet.gameNet.Run();
                break;
            case 19:
                if (Applet.gameRank.Update() > 0 && runState != 2) {
                    changeNextScreenPush(4, 0, 1, 0);
                }
                break;
        }

    }

    /**
     * Draws the screen named by canvasData.id rather than this.screenId. After it come the script
     * layer, if active, and then the fade overlay, so both lie above the screen. Screens 2, 30, 32
     * and 39 skip the initial Graph.CopyImageFrameBuffer; of these, screen 2 fills the whole
     * screen itself.
     */
    @Override
    public void paint(CanvasData canvasData) {
        if (canvasData.id != 2
                && canvasData.id != 30
                && canvasData.id != 32
                && canvasData.id != 39) {
            Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
        }
        switch (canvasData.id) {

            case 2:
                drawCanvas_Agree();
                break;
            case 3:
                drawCanvas_Title();
                break;
            case 4:
                drawCanvas_MainMenu();
                break;
            case 1:
                drawCanvas_19Over();
                break;
            case 5:
                drawCanvas_GameMode();
                break;
            case 11:
                drawCanvas_GameMenu();
                break;
            case 6:
                drawCanvas_User();
                break;
            case 7:
                drawCanvas_ItemShop();
                break;
            case 8:
                drawCanvas_Option();
                break;
            case 9:
                drawCanvas_Explain();

                break;
            case 20:
                drawCanvas_Works();
                break;

            case 12:
                drawCanvas_Casino();
                break;
            case 18:
                drawCanvas_GiftBox();
                break;
            case 13:
                drawCanvas_Invitation();
                break;
            case 19:
                drawCanvas_Rank();
                break;

            case 30:
                drawCanvas_CompBox();
                break;
            case 32:
                drawCanvas_RewardBox();
                break;
            case 39:
                drawCanvas_MessageBox();
                break;
            case 80:
            case 82:
            case 83:
            case 84:
                Applet.gameNet.Draw();
                break;
            case 14:
                drawCanvas_BossManager();
                break;
            case 25:
            case 26:
            case 27:
                drawCanvas_AlbumQuest(canvasData.id);
                break;
            case 22:
            case 23:
                drawCavnas_DayMission();
                break;
        }
        if (Applet.gameScript.scriptMode > 0) {
            Applet.gameScript.Draw();
        }
        //================ 화면 전환 이미지 처리 
        if (Applet.pageFadeTick > 0 && runState_tick <= Applet.pageFadeTick) {
            // The fade overlay is a full-screen black rectangle whose alpha moves by ALPHA_MAX /
            // pageFadeTick (integer division) per frame. During fade-in (runState 1) it falls from
            // ALPHA_MAX; during fade-out (runState 2) it rises from 0. The pageFadeTick > 0 test
            // above also keeps both divisions from dividing by zero.
            if (runState == 1) {
                PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (Graph.ALPHA_MAX / Applet.pageFadeTick * runState_tick), 0xFF000000);
                Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

            } else if (runState == 2) {
                PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX / Applet.pageFadeTick * runState_tick, 0xFF000000);
                Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

            }
        }
    }

    /**
     * Restarts runState_tick and stateStep at 0, which restarts the fade timing read by update and
     * paint.
     */
    @Override
    public void changeRunState(int runState) {
        this.runState = runState;
        this.runState_tick = 0;
        stateStep = 0;

    }

    /**
     * Returns false and does nothing when both Applet.curScreenId and this canvas already show the
     * requested screen. Otherwise it records the id and starts the fade-in. It then resets the
     * selection, to -1 on screens 4, 5, 8 and 9 and to 0 elsewhere, and runs the screen's set-up.
     * When kind is positive, it loads the screen's resources, passing subPage as loadResource's
     * kind. The id 10000 first frees the resources of the screen being left.
     */
    @Override
    public boolean screenChange(int screenId, int kind, int subPage) {
        if (Applet.curScreenId == screenId && this.screenId == screenId) {
            return false;
        }
        if (screenId == 10000) {
            freeResource(this.screenId, 0);
        }
        this.screenId = screenId;
        changeRunState(1);
        itemChangeTime = 0;
        switch (this.screenId) {
            case 4:
            case 5:
            case 8:
            case 9:
                menuSelect = -1;
                break;
            default:
                menuSelect = 0;
                break;
        }
        switch (this.screenId) {

            case 2:
                agreePrivacy = agreeTerms = 0;
                break;

            case 80:
                // Each net screen id maps to a gameNet state from 1 to 4. Only 80 passes subPage
                // on, and 83 first loads file 9.
                Applet.gameNet.changeState(1, subPage, -1);
                break;
            case 82:
                Applet.gameNet.changeState(2, -1, -1);
                break;
            case 83:
                Applet.LoadFile(9, 0, 0);
                Applet.gameNet.changeState(3, -1, -1);
                break;
            case 84:
                Applet.gameNet.changeState(4, -1, -1);
                break;

            case 7:
                Applet.skillBox.SetCanvas(this);
                break;
            case 6:
                // Screen 6 opens on the USER tab with the same 780 scroll range inputProcess sets
                // for that tab.
                menuTap = 0;
                TouchScreen.mTouchArea[0].minmax_height.x = -780;
                TouchScreen.mTouchArea[0].minmax_height.y = 0;
                TouchScreen.mTouchArea[0].curDrag.init();
                TouchScreen.mTouchArea[0].touchDragMove.init();
                TouchScreen.initTouchMove();
                break;

            case 4:
                Applet.bPlaying = false;
                Applet.netManager.netData.CheckMsgRequestTime();
                Applet.netManager.adControl.HideBannerAd();
                // The shortcut is added only on the first main menu visit. gameData[90] is set to
                // 1 and saved to file 1, so later visits skip it.
                if (Applet.gameData[90] == 0) {
                    Applet.mainApp.addShortcut(Applet.mainApp);
                    Applet.gameData[90] = 1;
                    Applet.SaveFile(1, 0, 0);
                }
                break;
            case 8:
                Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
                menuTap = 0;
                break;
            case 9:
                menuTap = 0;
                // Screen 9 starts on page 0 with a scroll range of 100; loadResource reads page
                // 0's text.
                TouchScreen.mTouchArea[0].minmax_height.x = -100;
                TouchScreen.mTouchArea[0].minmax_height.y = 0;
                TouchScreen.mTouchArea[0].curDrag.init();
                TouchScreen.mTouchArea[0].touchDragMove.init();
                TouchScreen.initTouchMove();
                break;

            case 5:
                menuSelect_2 = 0;
                Applet.largyString = "";
                Applet.netManager.adControl.HideBannerAd();
                break;

            case 11:
                // Screen 11 loads its three images into slots 17 to 19 here, not in loadResource,
                // so they are present whatever kind is. freeResource for 11 frees exactly those
                // slots.
                menuSelect_sub = 5;

                Applet.imgTemp[17] = ClbLoader.CreateImage(237, 15, 0);
                Applet.imgTemp[18] = ClbLoader.CreateImage(419, 0, 0);
                Applet.imgTemp[19] = ClbLoader.CreateImage(436, 0, 0);

                break;

            case 12:

                Applet.slotMachine.Start(0, 0);

                break;

            case 19:
                Applet.gameRank.Start();
                break;

            case 18:
                Applet.giftBox.Start();
                break;
            case 14:
                Applet.bossManager.Start(subPage);
                break;
            case 13:
                Applet.inviteData.Start();
                break;

            case 20:
                // The works list gets the same 2800 scroll range as the works tab of screen 6.
                Applet.worksMission.Start();
                TouchScreen.mTouchArea[0].minmax_height.x = -2800;
                TouchScreen.mTouchArea[0].minmax_height.y = 0;
                TouchScreen.mTouchArea[0].curDrag.init();
                TouchScreen.mTouchArea[0].touchDragMove.init();
                TouchScreen.initTouchMove();
                break;

            case 23:
                // The day-mission result screen saves file 5 before the manager enters state 3;
                // screen 22 enters state 1 instead.
                Applet.SaveFile(5, 0, 0);
                Applet.dayMission.SetState(3);
                break;
            case 22:
                Applet.dayMission.SetState(1);
                break;
            case 30:
                Applet.compBox.init();
                break;
            case 32:
                Applet.rewardBox.init(subPage);
                break;
            case 39:
                Applet.messageBox.init(0);
                break;
            case 25:
            case 26:
            case 27:
                // The event match is set up only when its step is 0 or below, so returning to 25
                // to 27 with a match under way keeps it. Screen 26 copies the selected invitation
                // into curInviteData, then starts kind 4 with the round count for its difficulty.
                // Screen 27 takes the mission kind from the boss chosen in bossManager and starts
                // kind 6. Screen 25 starts the challenge game for the selected list, with that
                // boss's stored step for it, then starts kind 5.
                if (Applet.eventMatch.step <= 0) {
                    if (this.screenId == 26) {
                        Applet.inviteData.curInviteData.Copy(Applet.inviteData.inviteData[Applet.inviteData.curSelect]);
                        Applet.eventMatch.Start(4, InviteBox.DIFFICULT_ROUND_CNT[Applet.inviteData.curInviteData.difficult], Applet.inviteData.curInviteData.curRound);
                    } else if (this.screenId == 27) {
                        Applet.bossDayMission.quest_kind = ((GameCharInfo_Boss) CharacterManager.character[CharacterManager.boss_order[Applet.bossManager.curSelectPlayer] + 1].charInfo).mission_kind;

                        Applet.eventMatch.Start(6, 3, 0);
                    } else {

                        Applet.challengeGame.Start();

                        Applet.challengeGame.quest_kind = (byte) Applet.bossManager.curSelectList;
                        Applet.challengeGame.quest_step = Applet.bossManager.curBossInfo.challengeStep[Applet.challengeGame.quest_kind];
                        Applet.eventMatch.Start(5, 5, 0);
                    }
                }
                break;

        }
        if (kind > 0) {
            itemChangeTime = 0;
            loadResource(this.screenId, subPage);
        }
        return true;
    }

    /**
     * Releases the temporary images and manager data of the screenId passed in, which need not be
     * the current screen. Screens 9, 11, 22 and 23 free only image slots 17 to 19. Screens 30, 32,
     * 39 and 80 to 84 keep every image, and every other screen frees them all with
     * TempImageFreeAll. The second switch frees manager data; for 25 to 27 it also frees the play
     * canvas resources. It ends by requesting System.gc.
     */
    @Override
    public boolean freeResource(int screenId, int kind) {

        switch (screenId) {
            case 9:
            case 11:
                Applet.TempImageFree(17);
                Applet.TempImageFree(18);
                Applet.TempImageFree(19);
                break;
            case 30:
            case 32:
            case 39:
            case 80:
            case 82:
            case 83:
            case 84:
                break;

            case 22:
            case 23:
                Applet.TempImageFree(17);
                Applet.TempImageFree(18);
                Applet.TempImageFree(19);
                break;

            default:
                Applet.TempImageFreeAll();
                break;
        }
        switch (screenId) {
            case 6:
            case 20:
                Applet.worksMission.Free();
                break;
            case 12:

                Applet.slotMachine.Free();
                break;

            case 19:
                Applet.gameRank.Free();
                break;

            case 13:
                Applet.inviteData.Free();
                break;
            case 14:
                Applet.bossManager.Free();
                break;

            case 25:
            case 26:
            case 27:
                Applet.eventMatch.Free();
                Applet.canvas_play.freeResource(0, 0);
                break;
        }
        System.gc();
        return true;
    }

    /**
     * Fills the Applet.imgTemp slots that the matching drawCanvas_ method reads, using numeric
     * resource ids. The slot numbers must stay in step with the draw code: drawCanvas_MainMenu
     * reads slots 0 to 8 and 10 to 13, and drawCanvas_Option reads slots 15 to 19. The kind
     * parameter is not read, and screens without a case load nothing here.
     */
    @Override
    public boolean loadResource(int screenId, int kind) {
        switch (screenId) {
            case 1:

                Applet.imgTemp[0] = ClbLoader.CreateImage(1406, 0, 0);
                Applet.largyString = ClbLoader.openStringFile(201, -1, 0);

                break;
            case 2:
                Applet.largyString = ClbLoader.openStringFile(202, -1, 0, '#');

                break;
            case 3:
                // The title screen starts the login and both net initialisation steps before it
                // loads title animation 10201 and starts sound 33.
                Applet.mainApp.GoogleLogin();
                Applet.netManager.InitStart();
                Applet.netManager.InitStart_2();
                Applet.aniObjTemp[0] = ClbLoader.CreateAniContainer(10201);
                Sound.SetSound(33, 0, false, 4);

                break;

            case 4:
                Applet.MakeBackImage(1, 0, 0);

                Applet.imgTemp[0] = ClbLoader.CreateImage(1010, 0, 0);

                Applet.imgTemp[1] = ClbLoader.CreateImage(277, 0, 0);
                Applet.imgTemp[2] = ClbLoader.CreateImage(278, 0, 0);

                // Slots 3 to 5 and 6 to 8 hold the two extra images of the three large buttons,
                // read as imgTemp[3 + i] and imgTemp[6 + i].
                for (int i = 0; i < 3; i++) {
                    Applet.imgTemp[3 + i] = ClbLoader.CreateImage(281 + i, 0, 0);
                    Applet.imgTemp[6 + i] = ClbLoader.CreateImage(433 + i, 0, 0);
                }

                Applet.imgTemp[10] = ClbLoader.CreateImage(276, 15, 0);
                Applet.imgTemp[11] = ClbLoader.CreateImage(279, 0, 0);
                Applet.imgTemp[12] = ClbLoader.CreateImage(280, 0, 0);
                Applet.imgTemp[13] = ClbLoader.CreateImage(297, 0, 0);

                Applet.imgTemp[15] = ClbLoader.CreateImage(432, 255, 0);

                // Main menu music 34 starts only if it is not already the sound playing at index
                // 4, so coming back to the menu does not restart it.
                if (Sound.getCurPlayingIndex(4) != 34) {
                    Sound.SetSound(34, 0, true, 4);
                }

                break;

            case 6:
                Applet.MakeBackImage(3, 0, 0);

                Applet.imgTemp[0] = ClbLoader.CreateImage(409, 15, 0);
                Applet.imgTemp[1] = ClbLoader.CreateImage(406, 0, 0);
                Applet.imgTemp[2] = ClbLoader.CreateImage(417, 0, 0);
                Applet.imgTemp[3] = ClbLoader.CreateImage(437, 0, 0);

                Applet.worksMission.Start();
                break;

            case 5:
                Applet.MakeBackImage(2, 0, 0);

                // drawCanvas_GameMode reads these slots. Slot 0 holds the modes, one frame per
                // mode. Slots 1 and 2 are the bottom buttons, 3 and 4 the extra mode-2 images, and
                // 5 and 6 the overlay drawn on the first modes.
                Applet.imgTemp[0] = ClbLoader.CreateImage(250, 255, 0);
                Applet.imgTemp[1] = ClbLoader.CreateImage(254, 255, 0);
                Applet.imgTemp[2] = ClbLoader.CreateImage(429, 255, 0);
                Applet.imgTemp[3] = ClbLoader.CreateImage(251, 0, 0);
                Applet.imgTemp[4] = ClbLoader.CreateImage(252, 0, 0);
                Applet.imgTemp[5] = ClbLoader.CreateImage(248, 0, 0);
                Applet.imgTemp[6] = ClbLoader.CreateImage(427, 0, 0);
                break;
            case 8:
                Applet.imgTemp[15] = ClbLoader.CreateImage(203, 0, 0);
                Applet.imgTemp[16] = ClbLoader.CreateImage(400, 0, 0);

                Applet.imgTemp[17] = ClbLoader.CreateImage(206, 0, 0);
                Applet.imgTemp[18] = ClbLoader.CreateImage(208, 0, 0);
                Applet.imgTemp[19] = ClbLoader.CreateImage(207, 0, 0);

                break;

            case 9:
                // Page 0 of the help text is read here, matching the menuTap of 0 set in
                // screenChange.
                Applet.imgTemp[19] = ClbLoader.CreateImage(418, 0, 0);
                Applet.imgTemp[18] = ClbLoader.CreateImage(1404, 0, 0);
                Applet.imgTemp[17] = ClbLoader.CreateImage(235, 0, 0);

                Applet.infoString = ClbLoader.openStringFile(200, -1, 0);
                break;

            case 25:
            case 26:
            case 27:
                Applet.MakeBackImage(2, 0, 0);
                break;
            case 13:
                Applet.MakeBackImage(7, 0, 0);
                break;
            case 12:
                Applet.MakeBackImage(4, 0, 0);
                break;
        }

        System.gc();
        return true;
    }

    /**
     * Holds nothing to release; always returns true.
     */
    @Override
    public boolean delete_this() {
        return true;
    }

    /**
     * Plays effect 0, keeps the old item in menuSelect_before and restarts itemChangeTime. It
     * accepts any int; callers wrap the value or take paramStore themselves.
     */
    public void changeMenuItem(int select) {
        Sound.SetEf(0, 0);
        menuSelect_before = menuSelect;
        menuSelect = select;
        itemChangeTime = 0;
    }

    /**
     * Works like changeMenuItem but on menuTap, and it leaves itemChangeTime running.
     */
    public void changeMenuTap(int select) {
        Sound.SetEf(0, 0);
        menuTap_before = menuTap;
        menuTap = select;
    }

    /**
     * Clears the screen to white and draws imgTemp[0] centred, using frame 1 when
     * GameNet.bander_kind is 3 and frame 0 otherwise.
     */
    void drawCanvas_Company() {
        Graph.SetColor(0xFFFFFFFF);
        Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);

        Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, GameNet.bander_kind == 3 ? 1 : 0, 0, 1, 1, 0, null);

    }

    /**
     * The title animation is created by loadResource for screen 3, and nothing is drawn until it
     * exists. Each paint advances it with AniContainer.Update and draws it centred.
     */
    void drawCanvas_Title() {
        if (Applet.aniObjTemp[0] == null) {
            return;
        }
        AniContainer.Update(Applet.aniObjTemp[0]);
        KeyAniManager.Paint_OP_Container_Ani(Applet.aniObjTemp[0], Applet.aniObjTemp[0].tick, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, -16777216L);
    }

    /**
     * Plays effect 11 when key 17 caused the change and effect 1 otherwise. It then requests the
     * screen through Applet.postScreenPush and clears TouchScreen.bClrBtn. The sound check reads
     * the pending key, so this must run before inputProcess calls KeyPressReset.
     */
    void changeNextScreenPush(int screen, int kind, int type, int subPage) {
        if (Applet.KeyPressCheck(17)) {
            Sound.SetEf(11, 0);
        } else {
            Sound.SetEf(1, 0);
        }
        Applet.postScreenPush(screen, kind, type, subPage);

        TouchScreen.bClrBtn = 0;
    }

    /**
     * Same as changeNextScreenPush, but the request goes through Applet.postScreenChange, and
     * screens 40 and 41 get no sound here.
     */
    void changeNextScreenDirect(int screen, int kind, int type, int subPage) {
        if (screen != 40 && screen != 41) {
            if (Applet.KeyPressCheck(17)) {
                Sound.SetEf(11, 0);
            } else {
                Sound.SetEf(1, 0);
            }
        }
        Applet.postScreenChange(screen, kind, type, subPage);

        TouchScreen.bClrBtn = 0;
    }

    /**
     * White background, with imgTemp[0] placed 5 pixels in from the top-right corner. The text
     * from string file 201 sits in a column from lcd_cw - 120 to lcd_cw + 120.
     */
    void drawCanvas_19Over() {
        Graph.SetColor(0xFFFFFFFF);
        Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
        Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w - 5, 5, 0, 0, 0, 2, 0, 0, null);

        Graph.SetColor(0xFF000000);
        ClbTextData.DrawMultiLineString(Applet.largyString, Graph.lcd_cw - 120, Graph.lcd_ch, Graph.lcd_cw + 120, 10, 0, -1, cons.TEXT_GAP_NORMAL, 0);

    }

    /**
     * The text scrolls by touch area 1's drag offset and is clipped above the 120-high band at the
     * bottom. Everything is shifted horizontally by the value Applet.PopupMoveTick gives for the
     * current runState and runState_tick.
     */
    void drawCanvas_Agree() {
        int tempY2 = Graph.lcd_h - 10;
        int startY = Graph.lcd_h - 420;
        int offset = Applet.PopupMoveTick(Applet.POP_MOVE_GAP, pageFadeTick, runState_tick, runState);
        int tempX2 = Graph.lcd_cw + offset;

        startY += TouchScreen.mTouchArea[1].touchDragMove.y;
        Graph.SetColor(0xFF053056);
        Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);

        Graph.SetColor(0xFF4E8ED2);
        Graph.FillRect(0, Graph.lcd_h - 120, Graph.lcd_w, 121, 0, 0);

        Graph.SetClip(tempX2, tempY2 - 120, Graph.lcd_w, Graph.lcd_h - 120, 1, 2);
        Graph.SetColor(0xFFFFFFFF);
        ClbTextData.DrawMultiLineString(Applet.largyString, tempX2 - 360, startY, tempX2 + 360, 900, 0, -1, 22, 0);
        Graph.ResetClip();

        TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);

        Graph.SetColor(0xFF6296BA);
        Graph.FillRect(tempX2 - 290, tempY2 - 85, 38, 38, 1, 1);
        Graph.SetColor(0xFF0F192C);
        Graph.FillRect(tempX2 - 290, tempY2 - 85, 28, 28, 1, 1);
        Applet.DrawOutlineString(tempX2 - 260, tempY2 - 85 + 2, 0, 1, 0xFF000000, 0xFFFFFFFF, "개인정보처리에 동의",
                2, 1);

        // The boxes sit at lcd_h - 95 and lcd_h - 50: the first at tempY2 - 85 with tempY2 = lcd_h
        // - 10, the second at tempY2 after this drop of 40. The privacy mark at tempY2 - 45
        // therefore lands on the first box.
        tempY2 = tempY2 - 40;
        Graph.SetColor(0xFF6296BA);
        Graph.FillRect(tempX2 - 290, tempY2, 38, 38, 1, 1);
        Graph.SetColor(0xFF0F192C);
        Graph.FillRect(tempX2 - 290, tempY2, 28, 28, 1, 1);
        Applet.DrawOutlineString(tempX2 - 260, tempY2 + 2, 0, 1, 0xFF000000, 0xFFFFFFFF, "이용약관에 동의",
                2, 1);

        // check marks of the two agreement boxes
        if (agreePrivacy > 0) {
            Graph.SetColor(0xFFFFFFFF);
            Graph.FillRect(tempX2 - 290, tempY2 - 45, 16, 16, 1, 1);
        }
        if (agreeTerms > 0) {
            Graph.SetColor(0xFFFFFFFF);
            Graph.FillRect(tempX2 - 290, tempY2, 16, 16, 1, 1);
        }

        // The button label follows the checkbox state, matching inputProcess, where key 16 first
        // ticks both boxes and then confirms.
        if (agreePrivacy != 0 && agreeTerms != 0) {
            Applet.DrawBtnString(tempX2 + 170, Graph.lcd_h - 70, Applet.imgBtnComm, null, 0, 0, "확인", 16, 0, 0, 0);
        } else {
            Applet.DrawBtnString(tempX2 + 170, Graph.lcd_h - 70, Applet.imgBtnComm, null, 3, 0, "모두동의", 16, 0, 0, 0);

        }

    }

    /**
     * Positions come as x, y pairs indexed by the ITEM_MAINMENU_* value. The press animation runs
     * while Applet.move_tick is negative and moveValue is 16, the key code inputProcess passes to
     * ChangeMoveTick on this screen. The more negative move_tick is, the larger the selected
     * button's rotation, zoom or slide. Example: move_tick of -6 with item 2 selected draws that
     * button at 100 - (-12) = 112 percent.
     */
    void drawCanvas_MainMenu() {
        int[] mainMenuPos = {
            Graph.lcd_w - 95, Graph.lcd_h - 95,
            Graph.lcd_w - 70, Graph.lcd_h - 245,
            Graph.lcd_w - 205, Graph.lcd_h - 210,
            Graph.lcd_w - 250, Graph.lcd_h - 70,
            60, Graph.lcd_h - 55,//무료아이템
            170, Graph.lcd_h - 55,//랭킹
            280, Graph.lcd_h - 55,//메시지
            60, Graph.lcd_h - 165,
        };

        String[] btmMenuText = {
            "무료아이템",
            "랭킹",
            "메세지",};
        int offset;

        offset = 0;
        if (Applet.move_tick < 0 && Applet.moveValue == 16 && menuSelect == ITEM_MAINMENU_GAME_START) {
            offset -= Applet.move_tick << 1;
        }

        // imgTemp[0] behind the start button turns by twice -move_tick, but only when start is
        // selected. imgTemp[1] at the same spot turns the other way, by move_tick, for any of the
        // four large items.
        Graph.DrawImageRotate(Applet.imgTemp[0], mainMenuPos[0], mainMenuPos[1], 0, 0, 0, 1, 1, offset, 0, 0, null);

        offset = 0;
        if (Applet.move_tick < 0 && Applet.moveValue == 16 && menuSelect < ITEM_MAINMENU_FREE) {
            offset += Applet.move_tick;
        }

        Graph.DrawImageRotate(Applet.imgTemp[1], mainMenuPos[0], mainMenuPos[1], 0, 0, 0, 1, 1, offset, 0, 0, null);

        int zoomPer;
        for (int i = 0; i < 3; i++) {
            zoomPer = 100;
            if (Applet.move_tick < 0 && Applet.moveValue == 16 && menuSelect == i + 1) {
                zoomPer -= Applet.move_tick << 1;
            }

            Graph.DrawImageScale(Applet.imgTemp[2], mainMenuPos[2 * (i + 1)], mainMenuPos[2 * (i + 1) + 1], 0, 0, 0, zoomPer, zoomPer, 1, 1, 0, 0, null);

            Graph.DrawImageScale(Applet.imgTemp[3 + i], mainMenuPos[2 * (i + 1)] + 3, mainMenuPos[2 * (i + 1) + 1] - 5, 0, 0, 0, zoomPer, zoomPer, 1, 1, 0, 0, null);

            Graph.DrawImageScale(Applet.imgTemp[6 + i], mainMenuPos[2 * (i + 1)] + 3, mainMenuPos[2 * (i + 1) + 1] + 30, 0, 0, 0, zoomPer, zoomPer, 1, 1, 0, 0, null);

        }

        // The small buttons draw the frame imgTemp[10], then an icon from slots 11 to 13 clipped
        // to 84 by 84. While pressed, the icon and badge move by twice move_tick. Only MESSAGE
        // shows a count badge, the number of server entries in messageBox.gift, and only when that
        // number is above 0.
        for (int i = ITEM_MAINMENU_FREE; i < ITEM_MAINMENU_MAXNUM; i++) {
            offset = 0;
            if (Applet.move_tick < 0 && Applet.moveValue == 16 && menuSelect == i) {
                offset += Applet.move_tick << 1;
            }

            Graph.DrawImage(Applet.imgTemp[10], mainMenuPos[2 * i], mainMenuPos[2 * i + 1], 0, 0, 0, 1, 1, 0, null);

            Graph.SetClip(mainMenuPos[2 * i], mainMenuPos[2 * i + 1], 84, 84, 1, 1);
            Graph.DrawImage(Applet.imgTemp[10 + 1 + i - ITEM_MAINMENU_FREE], mainMenuPos[2 * i] + 1, mainMenuPos[2 * i + 1] + offset - 3, 0, 0, 0, 1, 1, 0, null);
            Graph.ResetClip();

            Applet.DrawOutlineString(mainMenuPos[2 * i], mainMenuPos[2 * i + 1] + 43, 1, 1, 0xFFFFFFFF, 0xFF000000, btmMenuText[i - ITEM_MAINMENU_FREE], 2, 1);

            int cnt = 0;
            if (i == ITEM_MAINMENU_MESSAGE) {
                cnt = Applet.messageBox.gift.GetListServerCnt();

            }

            if (cnt > 0) {
                Graph.DrawImage(Applet.imgTemp[10], mainMenuPos[2 * i] + 30, mainMenuPos[2 * i + 1] - 45 + offset, 0, 1, 0, 1, 1, 0, null);
                Graph.DrawNum(Applet.imgNumber_Small, mainMenuPos[2 * i] + 30, mainMenuPos[2 * i + 1] - 49 + offset, 0, cnt, 1, 1, -1, false);
            }

        }

    }

    /**
     * Five rows, 55 pixels apart, run from lcd_ch - 105 to lcd_ch + 115 inside a 320 by 430 window
     * titled with imgTemp[18]. Frame 1 of imgTemp[17] marks the selected row.
     */
    void drawCanvas_GameMenu() {
        Applet.DrawTitleWindow(Graph.lcd_cw, Graph.lcd_ch, 320, 430, 1, 1, 0, 0, 0, Applet.imgTemp[18], null);
        int tempX2, tempY2;
        for (int i = 0; i < ITEM_GAMEMENU_MAXNUM; i++) {
            tempX2 = Graph.lcd_cw;
            tempY2 = Graph.lcd_ch - 105 + i * 55;

            if (i == ITEM_GAMEMENU_DAY_MISSION && Applet.playMode != 4 && Applet.playMode != 5) {

            }

            Graph.DrawImage(Applet.imgTemp[17], tempX2, tempY2, 0, menuSelect == i ? 1 : 0, 0, 1, 1, 0, null);

            Graph.DrawImage(Applet.imgTemp[19], tempX2, tempY2, i, 0, 0, 1, 1, 0, null);
        }

    }

    /**
     * The text scrolls with touch area 0's drag and is clipped to a band 380 high. The footer
     * holds prev and next buttons and shows the page as menuTap + 1 beside EXPLAIN_PAGE_CNT, with
     * frame 10 of imgTemp[17] between them; for example, menuTap 0 shows 1 and 10.
     */
    void drawCanvas_Explain() {

        int tempX2 = Graph.lcd_cw;
        int tempY2 = Graph.lcd_ch;
        Applet.DrawGradientWindow(tempX2, tempY2, 640, 460, 1, 1, 0, 1, -1);

        Graph.SetClip(tempX2, tempY2, Graph.lcd_w, 380, 1, 1);
        Graph.SetColor(0xFFFFFFFF);
        ClbTextData.DrawMultiLineString(Applet.infoString, tempX2 - 260,
                TouchScreen.mTouchArea[0].curDrag.y + (tempY2 - 130), tempX2 + 230, 40, 0, -1, cons.TEXT_GAP_NORMAL, -1);
        Graph.ResetClip();
        TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);

        Applet.DrawTitleWindow(tempX2, tempY2, 640, 460, 1, 1, 0, 1, -1, Applet.imgTemp[19], null);

        // 화살표 
        Graph.DrawImage(Applet.imgBtnFrameRound, tempX2 - 150, tempY2 + 195, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(Applet.imgTxtPrev, tempX2 - 150, tempY2 + 195, 0, 1, 0, 1, 1, 0, null);

        Graph.DrawImage(Applet.imgBtnFrameRound, tempX2 + 150, tempY2 + 195, 0, 0, 0, 1, 1, 0, null);
        Graph.DrawImage(Applet.imgTxtNext, tempX2 + 150, tempY2 + 195, 0, 1, 0, 1, 1, 0, null);

        Graph.DrawImage(Applet.imgTemp[17], tempX2, tempY2 + 195, 10, 0, 0, 1, 1, 0, null);
        Graph.DrawNum(Applet.imgTemp[17], tempX2 - 10, tempY2 + 195, 0, menuTap + 1, 2, 1, 15, false);
        Graph.DrawNum(Applet.imgTemp[17], tempX2 + 10, tempY2 + 195, 0, EXPLAIN_PAGE_CNT, 0, 1, 15, false);
    }

    /**
     * Draws one row per entry of CharacterManager.userInfo_main, 45 pixels apart starting at
     * tempY2. The label is yellow at tempX2 - 400 and the value white at tempX2 - 150. Each value
     * string is built in the shared Applet.tempString, and the kind parameter is not read.
     */
    public static void DrawUserInfo(int tempX2, int tempY2, int kind) {
        GameCharInfo_Hero user = CharacterManager.heroData;
        int value = 0;

        for (int i = 0; i < CharacterManager.userInfo_main.length; i++) {

            Graph.SetColor(0xFFFFFF00);
            ClbTextData.DrawString_Simple(CharacterManager.userInfo_main[i], tempX2 - 400, tempY2 - 16, 1, 2);
            switch (i) {
                case 0:
                    Applet.tempString = (user.m_win + user.m_loss) + "전 " + user.m_win + "승";
                    break;
                case 1:
                    // The win rate is kept in tenths of a percent with integer math. For example,
                    // 3 wins and 1 loss give 3 * 1000 / 4 = 750, shown as "75.0 %". With no games
                    // played it shows "0.0 %" instead of dividing by zero.
                    if (user.m_win + user.m_loss > 0) {
                        value = user.m_win * 1000 / (user.m_win + user.m_loss);
                    } else {
                        value = 0;
                    }
                    Applet.tempString = "" + (value / 10) + "." + (value % 10) + " %";
                    break;
                case 2:
                    Applet.tempString = "" + user.m_MaxScore;
                    break;

                case 3:
                    Applet.tempString = "" + user.m_SWin;
                    break;
                case 4:
                    Applet.tempString = Applet.ConvertMoneyString(user.m_money);
                    break;
                case 5:
                    Applet.tempString = (CharacterManager.heroData.total_medal[0]) + "개 획득";
                    break;

                case 6:
                    Applet.tempString = (CharacterManager.heroData.total_medal[1]) + "개 획득";
                    break;
                case 7:
                    Applet.tempString = (CharacterManager.heroData.total_medal[2]) + "개 획득";
                    break;

                case 8:
                    Applet.tempString = (Applet.GetTotalMedalScore(CharacterManager.heroData.total_medal)) + "점 획득";
                    break;

                case 9:
                    value = user.count_Chungdan;
                    Applet.tempString = "" + value;
                    break;

                case 10:
                    value = user.count_Hongdan;
                    Applet.tempString = "" + value;
                    break;

                case 11:
                    value = user.count_chodan;
                    Applet.tempString = "" + value;
                    break;
                case 12:
                    value = user.count_godory;
                    Applet.tempString = "" + value;
                    break;
                case 13:
                    value = user.count_gwang_5;
                    Applet.tempString = "" + value;
                    break;
                case 14:
                    value = user.count_eat_all;
                    Applet.tempString = "" + value;
                    break;
                case 15:
                    value = user.count_eat_bbak;
                    Applet.tempString = "" + value;
                    break;
                case 16:
                    value = user.count_bomb;
                    Applet.tempString = "" + value;
                    break;

                case 17:
                    value = user.count_eat_self;
                    Applet.tempString = "" + value;
                    break;
                case 18:
                    value = user.count_eat_two;
                    Applet.tempString = "" + value;
                    break;

                case 19:
                    value = user.count_go;
                    Applet.tempString = "" + value;
                    break;

                case 20:
                    value = user.count_shake;
                    Applet.tempString = "" + value;
                    break;

                case 21:
                    value = user.count_mission_main;
                    Applet.tempString = "" + value;
                    break;

                case 22:
                    value = user.count_mission_chance;
                    Applet.tempString = "" + value;
                    break;

                default:
                    // further rows repeat the last counted value
                    Applet.tempString = "" + value;
                    break;

            }
            Graph.SetColor(0xFFFFFFFF);
            ClbTextData.DrawString_Simple(Applet.tempString, tempX2 - 150, tempY2 - 16, 1, 2);
            Applet.DrawDivideLine_Horz(tempX2 - 550, tempY2 + 10, 580, Applet.color_popupWinLine_Dark, Applet.color_popupWinLine_Light);
            tempY2 += 45;
        }

    }

    /**
     * Tab buttons sit on the right edge at y 80, 160 and 240, and the active tab uses frame 0 of
     * the yellow button. The content is clipped to 405 high and comes from DrawUserInfo,
     * dayMission or worksMission according to menuTap. The mission tab gets no scroll bar,
     * matching its zero scroll range.
     */
    void drawCanvas_User() {
        int tempX2, tempY2;
        tempX2 = Graph.lcd_cw - 60;
        tempY2 = Graph.lcd_ch;

        for (int i = 0; i < ITEM_INFO_MAXNUM; i++) {
            Graph.DrawImage(Applet.imgBtn_Yellow, Graph.lcd_w - 75, 80 + i * 80, 0, menuTap == i ? 0 : 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w - 75, 80 + i * 80, 0, i, 0, 1, 1, 0, null);
        }

        Graph.SetClip(tempX2, tempY2, Graph.lcd_w, 405, 1, 1);
        Applet.DrawGradientWindow(tempX2, tempY2, 590, 410, 1, 1, 0, -1, 0);

        switch (menuTap) {
            case ITEM_INFO_USER:
                // User rows start 150 pixels from the top and move with curDrag.y.
                DrawUserInfo(Graph.lcd_cw + 200, 150 + TouchScreen.mTouchArea[0].curDrag.y, 0);
                break;
            case ITEM_INFO_MISSION:
                Applet.dayMission.PaintKind(Graph.lcd_cw - 50, Graph.lcd_ch + 30, 0);
                break;
            case ITEM_INFO_WORKS:
                Applet.worksMission.Paint();

                break;
        }
        Graph.ResetClip();
        if (menuTap != ITEM_INFO_MISSION) {
            TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
        }
        Applet.DrawTitleWindow(tempX2, tempY2, 600, 420, 1, 1, 0, -1, -1, Applet.imgTemp[1 + menuTap], null);

    }

    /**
     * Screen 20 draws worksMission in the same clipped window as the works tab of screen 6.
     */
    void drawCanvas_Works() {
        int tempX2 = Graph.lcd_cw - 60;
        int tempY2 = Graph.lcd_ch;

        Graph.SetClip(tempX2, tempY2, Graph.lcd_w, 405, 1, 1);
        Applet.DrawGradientWindow(tempX2, tempY2, 590, 410, 1, 1, 0, -1, 0);
        Applet.worksMission.Paint();
        Graph.ResetClip();
        TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
        Applet.DrawTitleWindow(tempX2, tempY2, 600, 420, 1, 1, 0, -1, -1, Applet.imgTemp[1 + menuTap], null);
    }

    void drawCanvas_GiftBox() {
        Applet.giftBox.Paint();
    }

    void drawCanvas_Rank() {
        Applet.gameRank.Paint();
    }

    void drawCanvas_RewardBox() {
        Applet.rewardBox.Paint();
    }

    /**
     * After the event match is drawn, and only when no game is playing, a white flash covers the
     * screen. During fade-in it shows only while runState_tick is below 5, with alpha (5 -
     * runState_tick) * 56: 280 at tick 0, falling to 56 at tick 4. During runState 2 the same
     * formula is used without that tick limit. The kind parameter is not read.
     */
    void drawCanvas_AlbumQuest(int kind) {
        Applet.eventMatch.Paint();
        if (!Applet.bPlaying) {
            if (runState != 2) {
                if (runState_tick < 5) {
                    PixelOp.set(Applet.gPixelOp, 1, (5 - runState_tick) * 56, 0xFFFFFFFF);
                    Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

                }
            } else {
                PixelOp.set(Applet.gPixelOp, 1, (5 - runState_tick) * 56, 0xFFFFFFFF);
                Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);

            }
        }

    }

    void drawCavnas_DayMission() {
        Applet.dayMission.Paint();

    }

    void drawCanvas_Invitation() {
        Applet.inviteData.Paint();
    }

    void drawCanvas_BossManager() {

        Applet.bossManager.Paint();

    }

    void drawCanvas_MessageBox() {
        Applet.messageBox.Paint();
    }

    /**
     * Unselected modes are drawn first, from last to first, and the selected one is drawn last so
     * it sits on top with a bob and a light sweep. Modes 1 and 2 whose index is above gameData[11]
     * get the darkening PixelOp of kind 6; every other mode resets gPixelOp.kind to 0. Example
     * with gameData[11] = 1: mode 2 is darkened and mode 1 is not. Only mode 0 gets the imgTemp[5]
     * and [6] overlay, since modes 0 and 1 need i < gameData[11].
     */
    void drawCanvas_GameMode() {
        int[] modePos = {
            Graph.lcd_cw - 250, 130,
            Graph.lcd_cw, 130,
            Graph.lcd_cw + 250, 130,
            Graph.lcd_cw - 125, 250,
            Graph.lcd_cw + 125, 250,};
        int i, h, w;

        int[] botomMenuPos = {
            90, Graph.lcd_h - 20,
            200, Graph.lcd_h - 20,
            310, Graph.lcd_h - 20,
            420, Graph.lcd_h - 20,};

        for (i = ITEM_GAMEMODE_MAXNUM - 1; i >= 0; i--) {
            if (i != menuSelect) {

                if (i <= ITEM_GAMEMODE_WORLD_SHIP && i > Applet.gameData[11]) {
                    PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, 0xFF000000);
                } else {
                    Applet.gPixelOp.kind = 0;
                }

                Graph.DrawImage(Applet.imgTemp[0], modePos[2 * i], modePos[2 * i + 1], 0, i, 0, 1, 1, 0, Applet.gPixelOp);
                if ((i < 2 || i > 4) && ((i < 2 && i < Applet.gameData[11]) || (i > 2 && i - 3 < Applet.gameData[32]))) {

                    Graph.DrawImage(Applet.imgTemp[5], modePos[2 * i] - 30, modePos[2 * i + 1] - 85, 0, 0, 0, 1, 1, 0, null);
                    Graph.DrawImage(Applet.imgTemp[6], modePos[2 * i] - 30, modePos[2 * i + 1] - 85, 0, 0, 0, 1, 1, 0, null);

                }

            }
        }

        int py = 0;
        if (menuSelect >= 0) {
            // For a non-negative move_tick, the selected mode bobs by py = |10 - move_tick % 20| -
            // 5, which stays between -5 and 5. For example, move_tick 3 gives |10 - 3| - 5 = 2.
            py = cons.ABS(10 - (Applet.move_tick % 20)) - 5;
            Graph.DrawImage(Applet.imgTemp[0], modePos[2 * menuSelect], modePos[2 * menuSelect + 1] + py, 0, menuSelect, 0, 1, 1, 0, null);

            // The sweep runs in 40-frame cycles. For the first 30 frames, a band a quarter of the
            // image wide crosses and returns: ty rises from 0 to w by frame 15 and falls back by
            // frame 30. The last 10 frames show nothing. Example with w = 200: stick 6 gives ty =
            // 6 * 200 / 15 = 80, and stick 24 gives (30 - 24) * 200 / 15 = 80.
            int stick = Applet.move_tick % 40;

            if (stick < 30) {
                w = myImage.getWidth_Image(Applet.imgTemp[0], menuSelect);
                h = myImage.getHeight_Image(Applet.imgTemp[0], menuSelect);

                int length = w / 4;
                int ty;

                if (stick < 15) {
                    ty = stick * w / 15;

                } else {
                    ty = (30 - stick) * w / 15;

                }

                // The band is drawn with PixelOp kind 4 in white with value 120, over the selected
                // mode at the same bob offset.
                PixelOp.set(Applet.gPixelOp, 4, 120, 0xFFFFFFFF);
                Graph.DrawImagePart(Applet.imgTemp[0], modePos[2 * menuSelect] - (w >> 1) + ty, modePos[2 * menuSelect + 1] + py, length, h, ty, 0, 0, menuSelect, 0, 0, 1, 0, Applet.gPixelOp);

            }

            if ((menuSelect < 2 || menuSelect > 4) && ((menuSelect < 2 && menuSelect < Applet.gameData[11]) || (menuSelect > 2 && menuSelect - 3 < Applet.gameData[32]))) {

                Graph.DrawImage(Applet.imgTemp[5], modePos[2 * menuSelect] - 30, modePos[2 * menuSelect + 1] - 85 + py, 0, 0, 0, 1, 1, 0, null);
                Graph.DrawImage(Applet.imgTemp[6], modePos[2 * menuSelect] - 30, modePos[2 * menuSelect + 1] - 85 + py, 0, 0, 0, 1, 1, 0, null);
            }

        }

        // Once gameData[11] reaches 2, mode 2 carries an extra label whose number grows by 4 for
        // each step of gameData[12]. When gameData[12] is positive, a second badge shows
        // gameData[12] + 1. These images bob only while mode 2 itself is selected.
        if (Applet.gameData[11] >= 2) {
            if (menuSelect != ITEM_GAMEMODE_WORLD_SHIP) {
                py = 0;
            }
            Graph.DrawImage(Applet.imgTemp[3], modePos[2 * ITEM_GAMEMODE_WORLD_SHIP], modePos[2 * ITEM_GAMEMODE_WORLD_SHIP + 1] - 85 + py, 0, 0, 0, 1, 1, 0, null);

            Graph.DrawNum(Applet.imgNumber_Large, modePos[2 * ITEM_GAMEMODE_WORLD_SHIP], modePos[2 * ITEM_GAMEMODE_WORLD_SHIP + 1] - 102 + py, 0, 2016 + Applet.gameData[12] * 4, 1, 1, 5, false);
            if (Applet.gameData[12] > 0) {
                Graph.DrawImage(Applet.imgTemp[4], modePos[2 * ITEM_GAMEMODE_WORLD_SHIP] + 85, modePos[2 * ITEM_GAMEMODE_WORLD_SHIP + 1] + py, 0, 0, 0, 1, 1, 0, null);
                Graph.DrawNum(Applet.imgNumber_Large, modePos[2 * ITEM_GAMEMODE_WORLD_SHIP] + 72, modePos[2 * ITEM_GAMEMODE_WORLD_SHIP + 1] + py - 5, 0, Applet.gameData[12] + 1, 1, 1, 0, false);

            }

        }

        // Only the first ITEM_GAMEMODE_BOTTOM_MAXNUM pairs of botomMenuPos are used. Each button
        // is drawn scaled, then the same frame is drawn again with the alpha-80 black PixelOp,
        // then its icon from imgTemp[2]. The pressed button, menuSelect_2 while moveValue is 11
        // and move_tick is negative, grows by four times -move_tick percent.
        PixelOp.set(Applet.gPixelOp, 1, 80, 0xFF000000);
        for (i = 0; i < ITEM_GAMEMODE_BOTTOM_MAXNUM; i++) {
            int botMod = 100;
            if (Applet.move_tick < 0 && Applet.moveValue == 11 && i == menuSelect_2) {
                botMod -= Applet.move_tick << 2;
            }
            Graph.DrawImageScale(Applet.imgTemp[1], botomMenuPos[2 * i], botomMenuPos[2 * i + 1], 0, i, 0, botMod, botMod, 1, 2, 0, 0, null);
            Graph.DrawImage(Applet.imgTemp[1], botomMenuPos[2 * i], botomMenuPos[2 * i + 1], 0, i, 0, 1, 2, 2, Applet.gPixelOp);

            Graph.DrawImage(Applet.imgTemp[2], botomMenuPos[2 * i], botomMenuPos[2 * i + 1], 0, i, 0, 1, 1, 0, null);

        }

    }

    /**
     * The first three rows are sliders 57 pixels apart starting at lcd_ch - 115. The pin sits at
     * value * 40 pixels for the two volumes and value * 50 for speed, and a value of 0 draws no
     * pin. When Sound.getVibration() is 1, the vibration row lights frame 1 of the On image. The
     * init row draws nothing here.
     */
    void drawCanvas_Option() {
        int tempX2;
        int tempY2;
        int offset1;

        tempX2 = Graph.lcd_cw;
        tempY2 = Graph.lcd_ch;

        Graph.DrawImage(Applet.imgTemp[15], tempX2, tempY2 + 30, 0, 0, 0, 1, 1, 0, null);

        for (int i = 0; i < ITEM_OPTION_MAXNUM; i++) {
            if (i < 3) {
                int volume;
                if (i == ITEM_OPTION_SOUND_EFF) {
                    volume = Applet.soundVolume;
                } else if (i == ITEM_OPTION_SOUND_BGM) {
                    volume = Applet.bgmVolume;
                } else {
                    volume = Applet.refreshIndex;
                }
                offset1 = tempY2 - 115 + i * 57;

                Graph.DrawImage(Applet.imgTemp[17], tempX2 - 35, offset1, 0, 0, 0, 0, 1, 0, null);
                if (volume > 0) {
                    Applet.DrawSlidePinHorz(tempX2 - 30, offset1, volume * (i == ITEM_OPTION_SPEED_GAME ? 50 : 40), Applet.imgTemp[18], Applet.imgTemp[19]);
                }
            } else if (i == ITEM_OPTION_VIB) {
                offset1 = tempY2 + 63;
                if (Sound.getVibration() == 1) {
                    Graph.DrawImage(Applet.imgTxtOn, tempX2, offset1, 0, 1, 0, 1, 1, 0, null);
                    Graph.DrawImage(Applet.imgTxtOff, tempX2 + 140, offset1, 0, 0, 0, 1, 1, 0, null);
                } else {
                    Graph.DrawImage(Applet.imgTxtOn, tempX2, offset1, 0, 0, 0, 1, 1, 0, null);
                    Graph.DrawImage(Applet.imgTxtOff, tempX2 + 140, offset1, 0, 1, 0, 1, 1, 0, null);
                }
            }

        }
        Applet.DrawTitleWindow(tempX2, tempY2, 460, 430, 1, 1, 0, -1, -1, Applet.imgTemp[16], null);

        offset1 = tempY2 + 185;

        Applet.DrawOutlineString(tempX2 - 190, offset1, 0, 1, 0xFF9ADCFF, 0xFF000000, "버전:" + (Applet.mainApp.verName), 2, 1);
        // The user number is shown only when GetUniqueNum is between 1 and 9,999,999.
        if (Applet.userData.GetUniqueNum() > 0 && Applet.userData.GetUniqueNum() < 10000000) {
            Applet.tempString = "아이디: " + Applet.userData.GetUniqueNum();
            Applet.DrawOutlineString(tempX2 + 190, offset1, 2, 1, 0xFF9ADCFF, 0xFF000000, Applet.tempString, 2, 1);
        }
    }

    /**
     * The shop leaves drawing to skillBox and passes it runState_tick and runState.
     */
    void drawCanvas_ItemShop() {

        Applet.skillBox.paint(runState_tick, runState);
    }

    void drawCanvas_Casino() {
        Applet.slotMachine.Paint();
    }

    void drawCanvas_CompBox() {
        Applet.compBox.Paint();
    }

    /**
     * Accepts every event without acting on it.
     */
    @Override
    public boolean handleEvent(int event) {
        return true;
    }

}
