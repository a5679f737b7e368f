/*
 * Snapshots the game's scattered static state (options, raw game bytes, skill box, in-play
 * counters, daily mission, hero, bosses, other opponents, works, invites, slot machine and ad
 * counts) into a map from section names to positional lists of numbers, and restores it.
 * SetSavedataByGamedata fills the map from the live fields. toString wraps the map in a JSON
 * envelope holding a version, a timestamp, a description and the map as a nested JSON string, and
 * SaveSharedPreference stores that envelope in SharedPreferences. To restore, a constructor or
 * loadFromJson parses the envelope back into the map, and ApplyGameBySavedata copies each list
 * into the live fields and then calls Applet.SaveFile. The lists carry no field names, so for
 * every section the write order in SetSavedataByGamedata and the read order in ApplyGameBySavedata
 * must stay identical.
 */
package com.ellator.game.sportsgostop.savegame;

import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.Canvas_PlayGame;
import com.ellator.game.sportsgostop.data.CharacterManager;
import com.ellator.game.sportsgostop.data.GameCharInfo_Boss;
import com.ellator.game.sportsgostop.lib.ClbSound;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedGameData {
    /**
     * Serves as the log tag. The no-argument SharedPreferences helpers also use it as both the
     * preferences file name and the key the envelope is stored under.
     */
    private static final String TAG = "SavedGame";
    /**
     * Written as the envelope's "version". loadFromJson accepts only an exact string match, so
     * changing this makes every earlier save fail to load with a RuntimeException.
     */
    private static final String SERIAL_VERSION = "1.0";

    /**
     * Section indices. Each one is a position in SAVE_IDX_NAME, and ApplyGameBySavedata switches
     * on them while walking from 0 up to SAVE_IDX_MAXNUM.
     */
    public static final int SAVE_IDX_OPTION         =   0;
    public static final int SAVE_IDX_GAMEDATA       =   1;
    public static final int SAVE_IDX_SKILLBOX        =   2;
    public static final int SAVE_IDX_PLAY            =   3;
    public static final int SAVE_IDX_DAY_MISSION     =   4;
    public static final int SAVE_IDX_HERO_INFO       =   5;
    public static final int SAVE_IDX_BOSS_INFO       =   6;
    public static final int SAVE_IDX_ENEMY_INFO      =   7;
    public static final int SAVE_IDX_WORKS           =   8;
    public static final int SAVE_IDX_INVITE          =   9;
    public static final int SAVE_IDX_SLOT            =   10;
    public static final int SAVE_IDX_ADS             =   11;
    /**
     * Number of sections, equal to the length of SAVE_IDX_NAME. The restore loop indexes that
     * array up to this bound, so adding a section needs both a new name and a larger count.
     */
    public static final int SAVE_IDX_MAXNUM          =   12;

    /**
     * Map keys for each section, in index order. Renaming one makes older saves lose that section,
     * because the restore loop looks keys up by these exact strings.
     */
    public static String[] SAVE_IDX_NAME = new String[] { "option", "gamedata", "skillbox", "play", "day_mission", "hero_info", "boss_info", "enemy_info", "works", "invite", "slot", "ads" };

    /**
     * Maps a section name to a list of boxed numbers. After a JSON load, each number is whatever
     * Jackson produces for untyped content: Integer when the value fits in an int, Long beyond
     * that, regardless of the byte or short type it was written from.
     */
    Map<String, Object> savedata;

    /**
     * Starts with an empty map; isZero stays true until SetSavedataByGamedata or loadFromJson
     * fills it.
     */
    public SavedGameData() {
        savedata    =   new HashMap< String, Object >();
    }

    /**
     * Reads the envelope stored under contentName. A missing key yields "", which loadFromJson
     * treats as no data, leaving the map empty.
     */
    public SavedGameData(SharedPreferences sp, String contentName) {
        savedata = new HashMap< String, Object>();
        String contentStr   =   sp.getString(contentName, "");
        loadFromJson(contentStr);
    }
    /**
     * A null string leaves the map empty. Anything else goes through loadFromJson and can throw
     * the same RuntimeException.
     */
    public SavedGameData(String contentStr) {
        savedata = new HashMap< String, Object>();
        if( contentStr==null )
            return;
        loadFromJson(contentStr);
    }

    /**
     * Decodes with the platform default charset, the same one toBytes encodes with, so a round
     * trip on one device keeps the text intact.
     */
    public SavedGameData(byte[] content) {
        savedata = new HashMap< String, Object>();
        if( content==null )
            return;

        loadFromJson(new String(content));
    }

    /**
     * Clears the map first, so blank or malformed input leaves an empty map rather than stale
     * sections. Null, empty or whitespace-only input skips parsing entirely.
     */
    public void loadFromJson(String json) {
        zero();
        if (json != null && !json.trim().equals("")) {
            try {
                JSONObject obj = new JSONObject(json);
                // A missing "version" member throws JSONException here, which the first catch
                // turns into an empty map plus an error log.
                String loadVersion = obj.getString("version");
                if (loadVersion.equals(SERIAL_VERSION)) {
                    ObjectMapper mapper = new ObjectMapper();
                    // The "data" member is itself a JSON string, so Jackson parses it a second
                    // time into an untyped map. Jackson errors are not JSONException, so they land
                    // in the second catch.
                    savedata = mapper.readValue(obj.getString("data"), new TypeReference<Map<String, Object>>() {});
                } else {
                    // Thrown inside the try, so the generic catch below wraps it again. A version
                    // mismatch therefore reaches the caller as a RuntimeException whose cause is
                    // this one.
                    throw new RuntimeException("Unexpected loot format " + loadVersion);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
                // Logs the whole input string along with the exception.
                Log.e(TAG, "Save data has a syntax error: " + json, ex);
                // Syntax errors are not fatal: the caller gets an empty map, and
                // ApplyGameBySavedata will then return false.
                savedata.clear();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Every other failure, including the version check and Jackson parsing, propagates
                // to the caller.
                throw new RuntimeException("Save data has an invalid number in it: " + json, ex);
            }
        }
    }
    /**
     * Builds the envelope fresh on each call, so "time" records when serialisation happened, not
     * when SetSavedataByGamedata ran. Jackson serialises the map to a string that becomes the
     * "data" member, giving the nested encoding loadFromJson expects.
     */
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            ObjectMapper mapper = new ObjectMapper();
            json.put("version", SERIAL_VERSION);
            // Local-time stamp in year/month/day hour:minute:second form; GetSavedTimeByShared
            // returns this text unchanged.
            json.put("time", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(
                    new Date(System.currentTimeMillis())));
            // The description comes from Applet.savedGame, not from this instance, and is read
            // back by GetSavedScriptionByShared.
            json.put("scription", Applet.savedGame.CurSavedGameDescription());
            json.put("data", mapper.writeValueAsString(savedata));
            return json.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including one from the description lookup, surfaces as a
            // RuntimeException, so SaveSharedPreference and toBytes can throw.
            throw new RuntimeException("Error converting save data to JSON.", ex);
        }
    }

    public byte[] toBytes() {
        // Uses the platform default charset, matching the byte[] constructor.
        return toString().getBytes();
    }

    /**
     * Copies every present section of the map into the live game fields, then persists them
     * through Applet.SaveFile and shows a toast. Returns false without touching anything when the
     * map is empty, and true otherwise, even if some sections failed. Each section runs inside its
     * own try, so a short, mistyped or absent list stops only that section at the failing element.
     * Fields assigned before that element keep their new values, later ones keep their old values,
     * and the remaining sections still apply.
     */
    public boolean ApplyGameBySavedata()
    {
        if( isZero() )
            return false;


        Object obj;
        for( int i=0; i<SAVE_IDX_MAXNUM; i++) {
            // A missing key, for example "play" when the save was made with no game canvas, just
            // skips that section.
            obj = savedata.get(SAVE_IDX_NAME[i]);
            if( obj==null )
                continue;
            switch( i ) {
                case SAVE_IDX_OPTION:
                    try {
                        // Values are unboxed with (int) casts, which need Integer objects. A
                        // number too large for int arrives as Long and throws ClassCastException,
                        // which is why the long fields below go through Long.parseLong(toString())
                        // instead.
                        List array = (List)(obj);
                        if( array == null )	break;
                        // Four entries, in the same order as the option block of
                        // SetSavedataByGamedata. A list of one to three entries applies the
                        // leading ones and then throws IndexOutOfBoundsException, which is caught
                        // below.
                        if( array != null && array.size()>0 ) {
                            Applet.soundVolume = (int) array.get(0);
                            Applet.bgmVolume = (int) array.get(1);
                            ClbSound.setVibration( (int) array.get(2) );
                            Applet.refreshIndex = (int) array.get(3);
                        }
                    } catch (Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_GAMEDATA:
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // Copies as many bytes as the list holds. A shorter list leaves the
                            // tail of Applet.gameData unchanged; a longer one fills the array and
                            // then stops on ArrayIndexOutOfBoundsException.
                            for( int j=0; j<array.size(); j++ ) {
                                // Written as Byte but read back as Integer, hence the unbox to int
                                // before narrowing to byte.
                                Applet.gameData[j] = (byte)(int)array.get(j);
                            }
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_SKILLBOX:		//스킬정보 및	오픈,사용및 레벨정보 저장
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // Cursor through a flat list of 27 values: 5 inventory, 9 skills, 3
                            // stage, 1 collect, then 9 use counts, mirroring the write order.
                            int	iCnt	=	0;
                            //인벤토리는 오픈정보 및 아이템보유정보만
                            for( int j=0; j<5; j++ ) {
                                Applet.skillBox.invent_itemContents[j]	=	(byte)	(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<9; j++ ) {
                                Applet.skillBox.skillContents[j]	=	( short )(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<3; j++ ) {
                                Applet.skillBox.stageContents[j]	=	( short )(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<1; j++ ) {
                                Applet.skillBox.collectContents[j]	=	( short )(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<9; j++ ) {
                                Applet.skillBox.skillUseCounts[j]	=	( short )(int) array.get( iCnt++ );
                            }
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_PLAY:
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        // The play counters apply only when a play canvas exists; otherwise this
                        // section is dropped for this restore.
                        if( Applet.canvas_play==null )
                            break;
                        if( array != null ) {
                            // Applet.canvas_play must be a Canvas_PlayGame here; any other type
                            // throws ClassCastException, which the section's catch absorbs.
                            Canvas_PlayGame canvas_play = (Canvas_PlayGame)Applet.canvas_play;

                            // Eight entries: five counters followed by the three result-money
                            // slots.
                            canvas_play.m_GameForceStop     = (int) array.get(0);
                            canvas_play.m_DefMoney      = (int) array.get(1);
                            canvas_play.m_StraightWin   = (int) array.get(2);
                            canvas_play.m_NogameCnt     = (int) array.get(3);
                            canvas_play.m_PushCnt       = (int) array.get(4);

                            canvas_play.m_GameResultMoneyArr[0] = (int) array.get(5);
                            canvas_play.m_GameResultMoneyArr[1] = (int) array.get(6);
                            canvas_play.m_GameResultMoneyArr[2] = (int) array.get(7);
                        }
                    } catch (Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_DAY_MISSION:
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // Nine entries, read in the exact order SetSavedataByGamedata appends
                            // them. The narrowing casts keep only the low bits if a saved number
                            // exceeds byte or short range.
                            Applet.dayMission.month		=       ( byte )(int)array.get(0);
                            Applet.dayMission.day			=	( byte )(int) array.get( 1 );
                            Applet.dayMission.mission_kind	=	( byte )(int) array.get( 2 );
                            Applet.dayMission.bSuccess	=	( byte )(int) array.get( 3 );
                            Applet.dayMission.cycle_count	=	( short )(int) array.get( 4 );
                            Applet.dayMission.mission_count	=	( short )(int) array.get( 5 );
                            Applet.dayMission.mission_step	=	( short )(int) array.get( 6 );

                            Applet.dayMission.runState = (byte)(int) array.get( 7 );
                            Applet.dayMission.state = (byte)(int) array.get( 8 );
                        }
                    } catch (Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_HERO_INFO:
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // Cursor through 42 fixed values, then the five medal arrays, then the
                            // two versus counters. With medal arrays of lengths a to e, the list
                            // holds 44 + a + b + c + d + e entries.
                            int	iCnt	=	0;
                            CharacterManager.heroData.m_win = (int) array.get(iCnt++);
                            CharacterManager.heroData.m_loss = (int) array.get(iCnt++);
                            CharacterManager.heroData.m_AllInCnt = (short)(int) array.get( iCnt++ );
                            CharacterManager.heroData.m_Level = ( short )(int) array.get( iCnt++ );
                            // Jackson may return Integer or Long depending on magnitude, so the
                            // value is turned into text and parsed; 500 and 5000000000 both end up
                            // as longs this way.
                            CharacterManager.heroData.m_money = Long.parseLong(array.get(iCnt++).toString());
                            CharacterManager.heroData.m_SWin = (int) array.get(iCnt++);
                            CharacterManager.heroData.m_MaxMult = Long.parseLong(array.get(iCnt++).toString());
                            CharacterManager.heroData.m_MaxScore = Long.parseLong(array.get(iCnt++).toString());
                            CharacterManager.heroData.m_MaxMoney = Long.parseLong(array.get(iCnt++).toString());
                            CharacterManager.heroData.count_Chungdan = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_Hongdan = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_chodan = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_godory = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_gwang_5 = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_eat_all = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_eat_bbak = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_bomb = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_eat_self = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_eat_two = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_go = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_shake = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_mission_main = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_mission_chance = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_go_3_over = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_gwang_pak = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_mung_pak = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_pee_pak = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_go_pak = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_day_mission = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_push = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_score_10000_over = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_score_auk_over = ( short )(int) array.get( iCnt++ );
                            CharacterManager.heroData.count_bet_success = (int) array.get(iCnt++);
                            CharacterManager.heroData.count_turn_2 = ( short )(int) array.get( iCnt++ );
                            CharacterManager.heroData.count_all_10 = ( short )(int) array.get( iCnt++ );
                            CharacterManager.heroData.count_all_tti = ( short )(int) array.get( iCnt++ );
                            CharacterManager.heroData.count_all_pak = ( short )(int) array.get( iCnt++ );
                            CharacterManager.heroData.count_go_7_over = ( short )(int) array.get( iCnt++ );

                            // Positions 38 to 41 hold these four values, right after the 9 stats
                            // and 29 counters.
                            CharacterManager.heroData.bossOpenOrder = (byte)(int) array.get( iCnt++ );
                            CharacterManager.heroData.bossUpgradeBit = (int) array.get(iCnt++);

                            CharacterManager.heroData.heroSkill_special = (byte)(int) array.get( iCnt++ );
                            CharacterManager.heroData.heroSkill_gwang = (byte)(int) array.get( iCnt++ );

                            // The loop bounds come from the current array lengths, not from the
                            // save. If a length differs from when the save was written, every
                            // later value is read from a shifted position.
                            for( int j=0; j<CharacterManager.heroData.total_medal.length; j++ ) {
                                CharacterManager.heroData.total_medal[j] = (int) array.get(iCnt++);
                            }
                            for( int j=0; j<CharacterManager.heroData.nation_medal.length; j++ ) {
                                CharacterManager.heroData.nation_medal[j] = (byte)(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<CharacterManager.heroData.world_medal.length; j++ ) {
                                CharacterManager.heroData.world_medal[j] = (byte)(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<CharacterManager.heroData.nationMedalOrder.length; j++ ) {
                                CharacterManager.heroData.nationMedalOrder[j] = (byte)(int) array.get( iCnt++ );
                            }
                            for( int j=0; j<CharacterManager.heroData.worldMedalOrder.length; j++ ) {
                                CharacterManager.heroData.worldMedalOrder[j] = (byte)(int) array.get( iCnt++ );
                            }

                            CharacterManager.heroData.curPlayer_vs_round = (short)(int) array.get( iCnt++ );
                            CharacterManager.heroData.curPlayer_vs_win = (short)(int) array.get( iCnt++ );
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_BOSS_INFO:    //보스는 애 하나로 묶어서. 기원, 광대아저씨, 빛고을 메추리 부장 광노 돌쇠 도받 마왕 .
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // Characters 1 through 18 each take 18 consecutive values (5 common
                            // stats, 4 mission bytes, 9 challenge steps), 324 entries in total.
                            // Each of these character slots must hold a GameCharInfo_Boss, or the
                            // cast throws and stops the section.
                            int	iCnt	=	0;
                            for( int j=1; j<19; j++ ) {
                                CharacterManager.character[j].charInfo.m_win = (int) array.get(iCnt++);
                                CharacterManager.character[j].charInfo.m_loss = (int) array.get(iCnt++);
                                CharacterManager.character[j].charInfo.m_AllInCnt = (short)(int) array.get( iCnt++ );
                                CharacterManager.character[j].charInfo.m_Level = ( short )(int) array.get( iCnt++ );
                                CharacterManager.character[j].charInfo.m_money = Long.parseLong(array.get(iCnt++).toString());
                                ((GameCharInfo_Boss)CharacterManager.character[j].charInfo).mission_month = (byte)(int) array.get( iCnt++ );
                                ((GameCharInfo_Boss)CharacterManager.character[j].charInfo).mission_day = (byte)(int) array.get( iCnt++ );
                                ((GameCharInfo_Boss)CharacterManager.character[j].charInfo).mission_kind= (byte)(int) array.get( iCnt++ );
                                ((GameCharInfo_Boss)CharacterManager.character[j].charInfo).mission_bSuccess = (byte)(int) array.get( iCnt++ );
                                // Nine challenge steps per boss, matching the fixed count written
                                // by SetSavedataByGamedata.
                                for( int k=0; k<9; k++ ) {
                                    ((GameCharInfo_Boss) CharacterManager.character[j].charInfo).challengeStep[k] = (byte) (int) array.get(iCnt++);
                                }
                            }
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_ENEMY_INFO:   //잡졸들
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // Characters 19 through 93 take five values each, 375 entries in
                            // total. Index 0 is restored by neither this section nor the boss
                            // section.
                            int	iCnt	=	0;
                            for( int j=19; j<94; j++ ) {
                                CharacterManager.character[j].charInfo.m_win = (int) array.get(iCnt++);
                                CharacterManager.character[j].charInfo.m_loss = (int) array.get(iCnt++);
                                CharacterManager.character[j].charInfo.m_AllInCnt = (short)(int) array.get( iCnt++ );
                                CharacterManager.character[j].charInfo.m_Level = ( short )(int) array.get( iCnt++ );
                                CharacterManager.character[j].charInfo.m_money = Long.parseLong(array.get(iCnt++).toString());
                            }
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_WORKS:
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            // A single long, parsed through text for the same Integer-or-Long
                            // reason as the hero's money.
                            Applet.worksMission.worksSuccessBit  = Long.parseLong(array.get(0).toString());
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_INVITE:
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            int	iCnt	=	0;
                            // The count read here also drives the loop, so the saved count must
                            // fit the inviteData array. With a count of 3, the section holds 2 + 3
                            // * 4 = 14 values.
                            Applet.inviteData.clearCnt = ( short )(int) array.get( iCnt++ );
                            Applet.inviteData.inviteListCnt	=	( short )(int) array.get( iCnt++ );
                            for( int j=0; j<Applet.inviteData.inviteListCnt; j++ ) {
                                Applet.inviteData.inviteData[j].difficult = (byte)(int) array.get( iCnt++ );
                                Applet.inviteData.inviteData[j].curRound = (byte)(int) array.get( iCnt++ );
                                Applet.inviteData.inviteData[j].heart[0] = (byte)(int) array.get( iCnt++ );
                                Applet.inviteData.inviteData[j].heart[1] = (byte)(int) array.get( iCnt++ );
                            }
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_SLOT:     //slot
                    try {
                        List array = (List)(obj);
                        if( array == null )	break;
                        if( array != null ) {
                            int	iCnt	=	0;
                            // Thirteen entries: the upgrade step, eight mission fields, three
                            // success counters and batCnt.
                            Applet.slotMachine.upgradeStep = ( byte )(int) array.get( iCnt++ );

                            Applet.slotMachine.mission_month = (byte)(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_day = (byte)(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_kind = (byte)(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_bSuccess = (byte)(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_quick_kind = (byte)(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_cycle_count	=	( short )(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_count	=	( short )(int) array.get( iCnt++ );
                            Applet.slotMachine.mission_step	=	( short )(int) array.get( iCnt++ );

                            Applet.slotMachine.count_success_mission = ( short )(int) array.get( iCnt++ );
                            Applet.slotMachine.count_success_quick = ( short )(int) array.get( iCnt++ );
                            Applet.slotMachine.count_success_all_fruit = (int) array.get(iCnt++);
                            Applet.slotMachine.batCnt = (byte)(int) array.get( iCnt++ );
                        }
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;
                case SAVE_IDX_ADS:     //광고 횟수
                    try {
                        // No null check is needed, since a null entry was already skipped before
                        // the switch. A short list throws, and the exception is caught.
                        List array = (List)(obj);
                        Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt((int) array.get(0));
                        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt((int) array.get(1));
                    } catch( Exception e ) {
                        e.toString();
                    }
                    break;

                default:	break;
            }
        }

        // Runs only after every section has been applied. The call with first argument 2 repeats
        // for each index 0 through 93, the range the boss and enemy sections cover plus index 0.
        Applet.SaveFile(0,0,0);
        Applet.SaveFile(1,0,0);
        Applet.SaveFile(3,0,0);
        Applet.SaveFile(4,0,0);
        Applet.SaveFile(5,0,0);
        for( int i=0; i<94; i++ )
            Applet.SaveFile(2,i,0);
        Applet.SaveFile(6,0,0);
        Applet.SaveFile(7,0,0);
        Applet.SaveFile(8,0,0);
        Applet.SaveFile(10,0,0);
        Applet.SaveFile(11,0,0);

        // Toast telling the player that restoring the saved game data has finished.
        Applet.mainApp.DrawToast("저장된 게임데이타의 복원을 완료했습니다.");

        return true;
    }


    /**
     * Rebuilds the map from the live fields, discarding whatever it held. One scratch list is
     * cleared and refilled for each section, and a shallow clone of it goes into the map; without
     * the clone, every key would point at the same list and end up with the last section's
     * contents. Always returns true.
     */
    public boolean SetSavedataByGamedata()
    {
        zero();

        ArrayList list   =   new ArrayList();
        list.clear();
        //옵션사운드등 저장
        list.add(Applet.soundVolume);
        list.add(Applet.bgmVolume);
        list.add( ClbSound.getVibration() );
        list.add( Applet.refreshIndex );
        // The order here defines the option positions ApplyGameBySavedata reads: sound, BGM,
        // vibration, refresh index.
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION], list.clone());

        //게임데이타
        list.clear();
        // Appends every byte of Applet.gameData as a boxed Byte. A null or empty array yields an
        // empty list, which restores nothing.
        PutArrayInList( list, Applet.gameData );
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA], list.clone());

        //스킬정보 및	오픈,사용및 레벨정보 저장
        list.clear();
        int	i;
        // The fixed counts 5, 9, 3, 1 and 9 give the 27-value layout that the restore side walks
        // with its cursor.
        for( i=0; i<5; i++ )
            list.add(Applet.skillBox.invent_itemContents[i]);	//인벤토리는 오픈정보 및 아이템보유정보만
        for( i=0; i<9; i++ )
            list.add(Applet.skillBox.skillContents[i]);		//장착액티브 스킬목록
        for( i=0; i<3; i++ )
            list.add(Applet.skillBox.stageContents[i]);		//왼편	3칸 슈퍼패시브 스킬정보
        for( i=0; i<1; i++ )
            list.add(Applet.skillBox.collectContents[i]);
         for( i=0; i<9; i++ ) //스킬이용횟수
            list.add(Applet.skillBox.skillUseCounts[i]);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_SKILLBOX], list.clone());

        //게임	플레이 도중 데이타 저장
        if( Applet.canvas_play!=null ) {
            list.clear();
            Canvas_PlayGame canvas_play = (Canvas_PlayGame)Applet.canvas_play;
            list.add( canvas_play.m_GameForceStop );
            list.add( canvas_play.m_DefMoney );
            list.add( canvas_play.m_StraightWin );
            list.add( canvas_play.m_NogameCnt );
            list.add( canvas_play.m_PushCnt );
            list.add( canvas_play.m_GameResultMoneyArr[0] );
            list.add( canvas_play.m_GameResultMoneyArr[1] );
            list.add( canvas_play.m_GameResultMoneyArr[2] );

            savedata.put(SAVE_IDX_NAME[SAVE_IDX_PLAY], list.clone());
        }

        list.clear();
        list.add( Applet.dayMission.month );
        list.add( Applet.dayMission.day );
        list.add( Applet.dayMission.mission_kind );
        list.add( Applet.dayMission.bSuccess );
        list.add( Applet.dayMission.cycle_count );
        list.add( Applet.dayMission.mission_count );
        list.add( Applet.dayMission.mission_step );
        list.add( Applet.dayMission.runState );
        list.add( Applet.dayMission.state );

        savedata.put(SAVE_IDX_NAME[SAVE_IDX_DAY_MISSION], list.clone());


        list.clear();
        list.add( CharacterManager.heroData.m_win );
        list.add( CharacterManager.heroData.m_loss );
        list.add( CharacterManager.heroData.m_AllInCnt );
        list.add( CharacterManager.heroData.m_Level );
        // Multiplying by 1L keeps the stored element long-typed. Jackson still writes it as a
        // plain JSON number, and the reader parses it back through text.
        list.add( CharacterManager.heroData.m_money*1L );
        list.add( CharacterManager.heroData.m_SWin );
        list.add( CharacterManager.heroData.m_MaxMult*1L );
        list.add( CharacterManager.heroData.m_MaxScore*1L );
        list.add( CharacterManager.heroData.m_MaxMoney*1L );
        list.add( CharacterManager.heroData.count_Chungdan );
        list.add( CharacterManager.heroData.count_Hongdan );
        list.add( CharacterManager.heroData.count_chodan );
        list.add( CharacterManager.heroData.count_godory );
        list.add( CharacterManager.heroData.count_gwang_5 );
        list.add( CharacterManager.heroData.count_eat_all );
        list.add( CharacterManager.heroData.count_eat_bbak );
        list.add( CharacterManager.heroData.count_bomb );
        list.add( CharacterManager.heroData.count_eat_self );
        list.add( CharacterManager.heroData.count_eat_two );
        list.add( CharacterManager.heroData.count_go );
        list.add( CharacterManager.heroData.count_shake );
        list.add( CharacterManager.heroData.count_mission_main );
        list.add( CharacterManager.heroData.count_mission_chance );
        list.add( CharacterManager.heroData.count_go_3_over );
        list.add( CharacterManager.heroData.count_gwang_pak );
        list.add( CharacterManager.heroData.count_mung_pak );
        list.add( CharacterManager.heroData.count_pee_pak );
        list.add( CharacterManager.heroData.count_go_pak );
        list.add( CharacterManager.heroData.count_day_mission );
        list.add( CharacterManager.heroData.count_push );
        list.add( CharacterManager.heroData.count_score_10000_over );
        list.add( CharacterManager.heroData.count_score_auk_over );
        list.add( CharacterManager.heroData.count_bet_success );
        list.add( CharacterManager.heroData.count_turn_2 );
        list.add( CharacterManager.heroData.count_all_10 );
        list.add( CharacterManager.heroData.count_all_tti );
        list.add( CharacterManager.heroData.count_all_pak );
        list.add( CharacterManager.heroData.count_go_7_over );

        list.add( CharacterManager.heroData.bossOpenOrder );
        list.add( CharacterManager.heroData.bossUpgradeBit );

        list.add( CharacterManager.heroData.heroSkill_special );
        list.add( CharacterManager.heroData.heroSkill_gwang );

        // The medal arrays are written at their current lengths with no length prefix, so the
        // reader relies on the same lengths.
        for( i=0; i<CharacterManager.heroData.total_medal.length; i++ ) {
            list.add( CharacterManager.heroData.total_medal[i] );
        }
        for( i=0; i<CharacterManager.heroData.nation_medal.length; i++ ) {
            list.add( CharacterManager.heroData.nation_medal[i] );
        }
        for( i=0; i<CharacterManager.heroData.world_medal.length; i++ ) {
            list.add( CharacterManager.heroData.world_medal[i] );
        }
        for( i=0; i<CharacterManager.heroData.nationMedalOrder.length; i++ ) {
            list.add( CharacterManager.heroData.nationMedalOrder[i] );
        }
        for( i=0; i<CharacterManager.heroData.worldMedalOrder.length; i++ ) {
            list.add( CharacterManager.heroData.worldMedalOrder[i] );
        }

        list.add( CharacterManager.heroData.curPlayer_vs_round );
        list.add( CharacterManager.heroData.curPlayer_vs_win );

        savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO], list.clone());

        //보스는 애 하나로 묶어서. 기원, 광대아저씨, 빛고을 메추리 부장 광노 돌쇠 도받 마왕 .
        list.clear();
        // The index range and per-boss value count here must match the boss branch of
        // ApplyGameBySavedata exactly: 18 bosses by 18 values.
        for( i=1; i<19; i++ ) {
            list.add( CharacterManager.character[i].charInfo.m_win );
            list.add( CharacterManager.character[i].charInfo.m_loss );
            list.add( CharacterManager.character[i].charInfo.m_AllInCnt );
            list.add( CharacterManager.character[i].charInfo.m_Level );
            list.add( CharacterManager.character[i].charInfo.m_money*1L );
            list.add( ( (GameCharInfo_Boss) CharacterManager.character[i].charInfo ).mission_month );
            list.add( ( (GameCharInfo_Boss) CharacterManager.character[i].charInfo ).mission_day );
            list.add( ( (GameCharInfo_Boss) CharacterManager.character[i].charInfo ).mission_kind);
            list.add( ( (GameCharInfo_Boss) CharacterManager.character[i].charInfo ).mission_bSuccess );
            for( int j=0; j<9; j++ ) {
                list.add(((GameCharInfo_Boss) CharacterManager.character[i].charInfo).challengeStep[j]);
            }
        }
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_BOSS_INFO], list.clone());

        //잡졸들
        list.clear();
        // Five values per character for indices 19 to 93, matching the enemy branch.
        for( i=19; i<94; i++ ) {
            list.add( CharacterManager.character[i].charInfo.m_win );
            list.add( CharacterManager.character[i].charInfo.m_loss );
            list.add( CharacterManager.character[i].charInfo.m_AllInCnt );
            list.add( CharacterManager.character[i].charInfo.m_Level );
            list.add( CharacterManager.character[i].charInfo.m_money*1L );
        }
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ENEMY_INFO], list.clone());

        list.clear();
        list.add( (Applet.worksMission.worksSuccessBit*1L) );
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS], list.clone());


        list.clear();
        // Both counts go first, then four values per entry up to inviteListCnt, which the reader
        // uses as its loop bound.
        list.add( Applet.inviteData.clearCnt );
        list.add( Applet.inviteData.inviteListCnt );
        for( i=0; i<Applet.inviteData.inviteListCnt; i++ ) {
            list.add( Applet.inviteData.inviteData[i].difficult );
            list.add( Applet.inviteData.inviteData[i].curRound );
            list.add( Applet.inviteData.inviteData[i].heart[0] );
            list.add( Applet.inviteData.inviteData[i].heart[1] );
        }
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_INVITE], list.clone());


        list.clear();
        list.add( Applet.slotMachine.upgradeStep );

        list.add( Applet.slotMachine.mission_month );
        list.add( Applet.slotMachine.mission_day );
        list.add( Applet.slotMachine.mission_kind );
        list.add( Applet.slotMachine.mission_bSuccess );
        list.add( Applet.slotMachine.mission_quick_kind );
        list.add( Applet.slotMachine.mission_cycle_count );
        list.add( Applet.slotMachine.mission_count );
        list.add( Applet.slotMachine.mission_step );

        list.add( Applet.slotMachine.count_success_mission );
        list.add( Applet.slotMachine.count_success_quick );
        list.add( Applet.slotMachine.count_success_all_fruit );
        list.add( Applet.slotMachine.batCnt );

        savedata.put(SAVE_IDX_NAME[SAVE_IDX_SLOT], list.clone());


        //광고 횟수
        list.clear();
        // Reward counters read from the ad controller; the restore branch feeds them back through
        // the matching setters.
        list.add(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
        list.add(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS], list.clone());

        return true;
    }

    /**
     * Clears in place; the map object itself stays the same.
     */
    public void zero() {
        savedata.clear();
    }

    /**
     * True when no section is present, which makes ApplyGameBySavedata a no-op.
     */
    public boolean isZero() {
        return (savedata.keySet().size() == 0)? true:false;
    }

    /**
     * Appends each element, boxed, in order. A null list, null array or empty array adds nothing.
     * The short and int overloads below behave the same way.
     */
    public void PutArrayInList( List list, byte[] array )
    {
        if( list==null )
            return;
        if( array==null )
            return;
        if( array.length==0 )
            return;

        for( int i=0; i<array.length; i++ )
            list.add(array[i]);
    }
    public void PutArrayInList( List list, short[] array )
    {
        if( list==null )
            return;
        if( array==null )
            return;
        if( array.length==0 )
            return;

        for( int i=0; i<array.length; i++ )
            list.add(array[i]);
    }
    public void PutArrayInList( List list, int[] array )
    {
        if( list==null )
            return;
        if( array==null )
            return;
        if( array.length==0 )
            return;

        for( int i=0; i<array.length; i++ )
            list.add(array[i]);
    }


    //save game
    public boolean SaveSharedPreference() {
        // Uses a private preferences file (mode 0) and a key, both named after TAG.
        return SaveSharedPreference(Applet.mainApp.getSharedPreferences(TAG, 0), TAG);
    }

    /**
     * Refuses to write when there is no preferences object or fewer than two sections, so an empty
     * or one-section map never overwrites a stored save. The write is queued with apply, so the
     * data may reach disk after this returns. Returns true after showing a completion toast.
     */
    public boolean SaveSharedPreference(SharedPreferences sp, String contentName) {
        if( sp==null )
            return false;
        if( savedata==null ) {
            return false;
        }
        if( savedata.size()<2 ) {
            return false;
        }

        SharedPreferences.Editor editor = sp.edit();
        // toString can throw RuntimeException, which propagates before anything is written.
        editor.putString(contentName, this.toString());
        editor.apply();

        Applet.mainApp.DrawToast("게임데이타를 기기 저장공간에 저장 완료했습니다.");

        return true;
    }

    /**
     * Returns the raw stored envelope text, or "" when nothing is stored or the preferences object
     * is null.
     */
    public String LoadSharedPreference() {
        return LoadSharedPreference(Applet.mainApp.getSharedPreferences(TAG, 0), TAG);
    }

    public String LoadSharedPreference(SharedPreferences sp, String contentName) {
        if( sp==null )
            return "";

        return sp.getString(contentName, "");
    }

    public boolean DeleteSharedPreference() {
        return DeleteSharedPreference(Applet.mainApp.getSharedPreferences(TAG, 0), TAG);
    }

    /**
     * Removes the key with commit, which writes synchronously. Returns true whenever a preferences
     * object was given, whether or not the key existed.
     */
    public boolean DeleteSharedPreference(SharedPreferences sp, String contentName) {
        if( sp==null )
            return false;

        SharedPreferences.Editor editor = sp.edit();
        editor.remove(contentName);
        editor.commit();

        return true;
    }

    public boolean IsSharedPreference() {
        return IsSharedPreference(Applet.mainApp.getSharedPreferences(TAG, 0), TAG);
    }

    /**
     * Treats any stored text of at least two characters as a save; "{}" passes, and the content is
     * neither parsed nor version-checked here.
     */
    public boolean IsSharedPreference(SharedPreferences sp, String contentName) {
        if( sp==null )
            return false;

        String contents = sp.getString(contentName, "");
        if( contents==null )
            return false;
        if( contents.length()<2 )
            return false;

        return true;
    }


    /**
     * Reads the "time" member of the stored envelope without decoding the nested data. Returns ""
     * when nothing is stored or the text is not a JSON object with that member.
     */
    public String GetSavedTimeByShared() {
        String contents = LoadSharedPreference();
        if( contents==null )
            return "";
        if( contents.length()<2 )
            return "";

        JSONObject obj;
        try {
            obj = new JSONObject(contents);
            return obj.getString("time");
        } catch (JSONException e) {
        } catch (NumberFormatException e) {
        }

        return "";
    }

    /**
     * Same as GetSavedTimeByShared, but for the "scription" description member written by
     * toString.
     */
    public String GetSavedScriptionByShared() {
        String contents = LoadSharedPreference();
        if( contents==null )
            return "";
        if( contents.length()<2 )
            return "";

        JSONObject obj;
        try {
            obj = new JSONObject(contents);
            return obj.getString("scription");
        } catch (JSONException e) {
        } catch (NumberFormatException e) {
        }

        return "";
    }

}
