/*
 * Runs one scripted dialogue scene. SetBinary parses a scenario buffer into a table of line
 * offsets and one command record per line. SetLine and StartSpeech then resolve a line's speaker,
 * face and text, and unpack that line's commands into fixed 15-byte slots. Each frame Run calls
 * CommandCheck, which applies commands before the text, when typing reaches each command's trigger
 * position, and after the text is complete; Run then advances the typed character position and
 * steps the camera command queue. Draw paints the background, the direct-draw layers, the
 * characters and the balloon, while KeyControl turns key presses into skipping, page turns and
 * line changes.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.ResourceManager;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.AniContainer;
import com.ellator.game.sportsgostop.lib.CameraView;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;
import com.ellator.game.sportsgostop.lib.ScriptCode_Base;
import com.ellator.game.sportsgostop.lib.ScriptCode_Obj;
import com.ellator.game.sportsgostop.lib.ScriptInstance;
import com.ellator.game.sportsgostop.lib.myViewRes;
import com.ellator.game.sportsgostop.lib.stVector3;

public class SceneSpeech {
	public boolean	bSpeechDone;		// 대사가 다 나왔는지 검사				
	public short line_total, line_start, line_end, line_cur, line_tick;	// 대사 라인에 대한 부분
	public short line_point;					// 대사의 파일에서 대사상 위치를 표시
	public byte[] 	data;			// 시나리오 파일 전체의 데이터(대사가 다 들어있음) 
	public short data_length;	// 시나리오의 대사 데이터의 전체 길이
	public short elem_id_total;	// 개체 데이터의 개수
	/**
	 * After SetBinary each entry holds the 2-byte line id at 0-1, a byte at 2 that StartSpeech
	 * reads as the command count, and the command bytes from index 3.
	 */
	public byte[][] elem_arr;	// 개체들에 대한 데이터(<라인아이디[2],종류[1],데이터>)
	
	public short scene_id;			// 시나리오 장면의 아이디
	
	/**
	 * cmd_count is the number of live slots at the front of cmd_list. byteData_count is the number
	 * of directDraw payloads that the current line has copied into byteData_list.
	 */
	public int cmd_count, byteData_count;
	/**
	 * Slot layout: [0] command code, [1] trigger (0 runs before typing starts, >0 runs once
	 * speechWordPos reaches it), [2..13] operands at code-specific offsets, [14] always set to -1
	 * by StartSpeech.
	 */
	public byte[][] cmd_list;												// 커맨드의 바이트형 데이터
	public byte[][] byteData_list;									// byte 커맨드 중에 byte타입에 대한 배열형
	/**
	 * CommandCheck moves the state from 0 to 1 once no start-of-line command is still pending, and
	 * Run sets -1 when the last character has been typed.
	 */
	public int speechState;											// 대사에 대한 상태(0:대사시작, 1:대사 출력중, -1:다 출력함)
	public short speechState_tick;
	public int speechDone_tick;
	/**
	 * While waitTime is above zero Run returns before checking commands, so the whole scene
	 * pauses. speechDelay only pauses typing and camera steps. KeyControl ignores keys while
	 * either value is nonzero.
	 */
	public short waitTime,speechDelay;							// 대기 프레임카운트
	/**
	 * Indices 0 to 9 are draw layers: Draw paints slots 0-4 behind the characters, 5-7 in front of
	 * them, and 8-9 after DrawVs.
	 */
	public myViewRes[] directDraw_resList;				// directDraw에 대한 이미지 리소스리스트
	public byte[][] directDraw_data;								// directDraw에 대한 데이터배열
	public ScriptInstance[] scriptInst_list;
	public int scriptInst_count;
	public CameraView cameraView;									// 시점보기 카메라
	public int speechMode;												// 시나리오 장면에 대한 상태(-1:종료, 1:시작)
	public String speechWord;										// 현재 장면의 대사에 대한 문장
	public short speechWordPos,speechWordLen;			// 현재 장면의 대사에 대한 문장의 현재위치 및 전체 문자열길이
	public boolean bSpeechWindow;									// 대화창 표시에 대한 플래그
	public int windowType;
	
	public int script_ccur;
	/**
	 * The six camCmd arrays are parallel, and entries 0..camCmdCount-1 form the active queue.
	 */
	public short[] 	camCmd_layerIndex = new short[CAMCMD_LIST_MAXNUM];			// 카메라 커맨드에 따른 레이어에 대한 인덱스 
	public byte[] 	camCmdKind = new byte[CAMCMD_LIST_MAXNUM];				// 카메라 커맨드에 따른 동작 종류
	public byte[] 	camCmd_layerKind = new byte[CAMCMD_LIST_MAXNUM];		// 카메라 커맨드에 따른 레이어 종류
	/**
	 * Ones digit picks the operation (0 add, 1 alternate sign each frame, 2 set), and the tens
	 * digit picks the axis (0 x, 1 y, 2 z); for example 21 alternates the z offset.
	 */
	public byte[] 	camCmd_workKind = new byte[CAMCMD_LIST_MAXNUM];		// 카메라 커맨드에 따른 동작 종류(이동, 진동(흔들기) 또는 이동값을 바로 지정하는 것) 
	public byte[] 	camCmd_frame = new byte[CAMCMD_LIST_MAXNUM];				// 카메라 커맨드에 따른 지속시간
	public int[] 	camCmd_move = new int[CAMCMD_LIST_MAXNUM];					// 카메라 커맨드에 따른 이동값
	public int camCmdCount;													// 카메라 커맨드 카운트
	/**
	 * Ten entries each. Layer z starts at 1000 and character z at 500, and CamInit restores these
	 * values.
	 */
	public stVector3[] vector3_layer, vector3_layer_offset;					// 레이어에 따른 좌표수치와 진동 오프셋수치
	public stVector3[] vector3_character, vector3_character_offset;		// 캐릭터에 따른 좌표수치와 진동 오프셋수치
	public int tick;
	/**
	 * The per-layer overlay in Draw fires after layer k only when k equals this value. The default
	 * 10 never matches, because those loops stop at 7.
	 */
	public int cameraPixelLayer;		// 카메라의 픽셀 효과를 적용할 레이어
	/**
	 * In UpdateCamCmd, kind 0 changes positions, kind 1 changes rotation and kind 2 changes the
	 * pixel effect. MAXNUM caps the queue length.
	 */
	public static final int 
		CAMCMD_KIND_MOVING = 0
		,CAMCMD_KIND_SHAKE = 1
		,CAMCMD_KIND_DIRECT_MOVE = 2
		
		,CAMCMD_LIST_MAXNUM = 10;
	
	/**
	 * Holds up to 20 character ids. An id's position in this list is also its index into
	 * vector3_character and vector3_character_offset.
	 */
	public int[] characterList;									// 시나리오에 등장하는 캐릭터들에 대한 리스트
	public int characterCount, curSpeechChara;		// 시나리오에 등장하는 캐릭터의 개수 및 현재 말을 하고 있는 캐릭터
	public int speechCharaFace;						// 현재 말을 하고 있는 캐릭터의 표정
	
	/**
	 * Only allocates storage. The per-scene counters are set by init, which SetBinary calls.
	 */
	public SceneSpeech() {
		initStructure();
	}
	/**
	 * Allocates everything fresh: 30 command slots of 15 bytes, 10 directDraw slots, 5 script
	 * instances and the camera vectors. Free nulls these arrays, so SetBinary runs Free and then
	 * this method before reuse.
	 */
	public void initStructure(){
		characterCount = 0;
		characterList = new int[20];
		
		cmd_list = new byte[30][];
		for ( int i = 0; i < cmd_list.length; i++ ) {
			cmd_list[i] = new byte[15];
		}
		byteData_list = new byte[30][];
		
		directDraw_resList = new myViewRes[10];
		directDraw_data = new byte[10][];
		scriptInst_list = new ScriptInstance[5];
		
		
		cameraView = new CameraView();
		vector3_layer = new stVector3[10];
		vector3_layer_offset = new stVector3[10];
		for ( int i = 0; i < 10; i++ ) {
			vector3_layer[i] = new stVector3(0,0,1000);
			vector3_layer_offset[i] = new stVector3();
		}
		
		vector3_character = new stVector3[10];
		vector3_character_offset = new stVector3[10];
		for ( int i = 0; i < 10; i++ ) {
			vector3_character[i] = new stVector3(0,0,500);
			vector3_character_offset[i] = new stVector3();
		}
	}
	public void init() {
		bSpeechDone=false;
		cmd_count=0;
		speechState=0;
		waitTime=0;
		speechDelay=0;
		line_cur=-1;
		
		// Only the count is cleared. The old ids stay in characterList but are no longer visited
		// by any loop.
		characterCount=0;
		
		speechMode=0;
		scriptInst_count=0;
		line_tick=0;
		speechState_tick=0;
		speechDone_tick=0;
		tick=0;
		cameraPixelLayer=10;
		
		CamInit();
		
	}
	/**
	 * Hides the camera and centres it on the screen, clears the command queue and all shake
	 * offsets, and restores the default layer and character positions.
	 */
	public void CamInit() {
		cameraView.init();
		
		camCmdCount=0;
		cameraView.visible = 0;
		cameraView.x=Graph.lcd_cw;
		cameraView.y=Graph.lcd_ch;
		cameraView.z=0;
		cameraView.move_z=cameraView.move_y=cameraView.move_x=0;
		
		for ( int i=0; i<10; i++ ) {
			vector3_layer[i].init(0,0,1000);
			vector3_layer_offset[i].init();
		}
		
		for ( int i=0; i<10; i++ ) {
			vector3_character[i].init(0,0,500);
			vector3_character_offset[i].init();
		}
	}
	
	/**
	 * Appends to the queue. Once 10 commands are queued, further ones are dropped without notice.
	 * frame is narrowed to a byte, so a value of 200 becomes -56 and is removed on the next
	 * update.
	 */
	public void AddCamCmd(int kind,int layerKind,int layerIndex,int workKind,int frame,int move) {
		if(camCmdCount>=CAMCMD_LIST_MAXNUM)return;
		camCmdKind[camCmdCount]=(byte)kind;
		camCmd_layerKind[camCmdCount]=(byte)layerKind;
		camCmd_layerIndex[camCmdCount]=(short)layerIndex;
		camCmd_workKind[camCmdCount]=(byte)workKind;
		camCmd_frame[camCmdCount]=(byte)frame;
		camCmd_move[camCmdCount]=move;
		camCmdCount++;
	}
	/**
	 * Run calls this once per frame, but only while the camera is visible. A command with frame f
	 * is applied f+1 times: for f=2 it decrements to 1, 0 and -1, applying each time, and is
	 * removed on the fourth call.
	 */
	public void UpdateCamCmd() {
		for ( int i = 0; i < camCmdCount; i++ ) {
			// 지속시간이 끝난 커맨드는 마지막 커맨드로 덮어씀
			if(camCmd_frame[i]<0) {
				camCmdCount--;
				camCmdKind[i]=camCmdKind[camCmdCount];
				camCmd_layerKind[i]=camCmd_layerKind[camCmdCount];
				camCmd_layerIndex[i]=camCmd_layerIndex[camCmdCount];
				camCmd_workKind[i]=camCmd_workKind[camCmdCount];
				camCmd_frame[i]=camCmd_frame[camCmdCount];
				camCmd_move[i]=camCmd_move[camCmdCount];
				i--;
			} else {
				camCmd_frame[i]--;
				switch(camCmdKind[i]) {
				case CAMCMD_KIND_MOVING:
					switch(camCmd_layerKind[i]) {
					case 0:		// 카메라에 대한
						// For the camera target, the ones digit selects the operation and the tens
						// digit selects the axis.
						switch(camCmd_workKind[i]%10) {
						case 0:
							switch(camCmd_workKind[i]/10) {
						case 0:cameraView.x += camCmd_move[i]; break;
						case 1:cameraView.y += camCmd_move[i]; break;
						case 2:cameraView.z += camCmd_move[i]; break;
							}
							break;
						case 1:
							switch(camCmd_workKind[i]/10) {
							// The sign follows the parity of the already-decremented frame: even
							// gives +move and odd gives -move. Nothing resets move_x when the
							// command expires; CamInit sets it back to 0.
							case 0:cameraView.move_x = camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
							case 1:cameraView.move_y =  camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
							case 2:cameraView.move_z =  camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
							}
							break;
						case 2:
							switch(camCmd_workKind[i]/10) {
							case 0:cameraView.x = camCmd_move[i]; break;
							case 1:cameraView.y = camCmd_move[i]; break;
							case 2:cameraView.z = camCmd_move[i]; break;
							}
							break;
						}
						
						
						break;
					case 1:		// 레이어에 대한
						switch(camCmd_workKind[i]%10) {
						case 0:
							switch(camCmd_workKind[i]/10) {
						// For layers, layerIndex indexes the 10-entry layer vectors directly.
						case 0:vector3_layer[camCmd_layerIndex[i]].x += camCmd_move[i]; break;
						case 1:vector3_layer[camCmd_layerIndex[i]].y += camCmd_move[i]; break;
						case 2:vector3_layer[camCmd_layerIndex[i]].z += camCmd_move[i]; break;
							}
							break;
						case 1:
							switch(camCmd_workKind[i]/10) {
							case 0:vector3_layer_offset[camCmd_layerIndex[i]].x = camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
							case 1:vector3_layer_offset[camCmd_layerIndex[i]].y =  camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
							case 2:vector3_layer_offset[camCmd_layerIndex[i]].z =  camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
							}
							break;
						case 2:
							switch(camCmd_workKind[i]/10) {
							case 0:vector3_layer[camCmd_layerIndex[i]].x = camCmd_move[i]; break;
							case 1:vector3_layer[camCmd_layerIndex[i]].y = camCmd_move[i]; break;
							case 2:vector3_layer[camCmd_layerIndex[i]].z = camCmd_move[i]; break;
							}
							break;
						}
						break;
					case 2:		// 캐릭터에 대한 workKind(1의 자리는 처리할 종류, 10의 자리는 x,y,z 축)
						// For characters, layerIndex carries a character id. It is mapped to that
						// id's position in characterList, and ids not in the list give -1 and are
						// skipped.
						int charIndex=CheckCharaListIndex(camCmd_layerIndex[i]);
						if(charIndex>=0) {
							switch(camCmd_workKind[i]%10) {
							case 0:
								switch(camCmd_workKind[i]/10) {
							case 0:vector3_character[charIndex].x += camCmd_move[i]; break;
							case 1:vector3_character[charIndex].y += camCmd_move[i]; break;
							case 2:vector3_character[charIndex].z += camCmd_move[i]; break;
								}
								break;
							case 1:
								switch(camCmd_workKind[i]/10) {
								case 0:vector3_character_offset[charIndex].x = camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
								case 1:vector3_character_offset[charIndex].y = camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
								case 2:vector3_character_offset[charIndex].z = camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
								}
								break;
							case 2:
								switch(camCmd_workKind[i]/10) {
								case 0:vector3_character[charIndex].x = camCmd_move[i]; break;
								case 1:vector3_character[charIndex].y = camCmd_move[i]; break;
								case 2:vector3_character[charIndex].z = camCmd_move[i]; break;
								}
								break;
							}
						}
						break;
					}
					
					
					
					break;
				// Only the ones digit is used, and only when the target is the camera: add to
				// rotate, alternate move_rotate, or set rotate.
				case CAMCMD_KIND_SHAKE:		// 카메라 회전
					if(camCmd_layerKind[i]==0) {
						switch(camCmd_workKind[i]%10) {
						case 0:cameraView.rotate += camCmd_move[i]; break;
						case 1:cameraView.move_rotate = camCmd_frame[i]%2==0?camCmd_move[i]:-camCmd_move[i]; break;
						case 2:cameraView.rotate = camCmd_move[i]; break;
						}
					}
					break;
				// The fields are reused: layerKind carries the pixel kind, layerIndex the amount,
				// and move the RGB colour, which gets full alpha through 0xff000000.
				case CAMCMD_KIND_DIRECT_MOVE:		// 카메라 픽셀 효과
					cameraView.pixel_kind = camCmd_layerKind[i];
					switch(camCmd_workKind[i]) {
					case 0:cameraView.pixel_value += camCmd_layerIndex[i]; break;
					case 1:
						// Flicker mode applies the amount on odd frames and 0 on even ones. For
						// frame -1, -1%2 is -1, so that final pass also gives 0.
						cameraView.move_pixelVal = camCmd_frame[i]%2==1?camCmd_layerIndex[i]:0;
						if(camCmd_frame[i]==0)cameraView.move_pixelVal=0;
						break;
					case 2:cameraView.pixel_value = camCmd_layerIndex[i]; break;
					}
					cameraView.pixel_color = 0xff000000|camCmd_move[i];
					break;
				}
			}
		}
	}
	/**
	 * Returns true only when the id was newly appended, and false if it was already listed.
	 */
	public boolean CheckAddChara(int chara) {
		for ( int i=0; i<characterCount; i++ ) {
			if ( characterList[i] == chara ) {
				return false;
			}
		}
		characterList[characterCount] = (byte)chara;
		characterCount++;
		return true;
	}
	public boolean CheckCharaAdded(int chara) {
		for ( int i=0; i<characterCount; i++ ) {
			if ( characterList[i] == chara ) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Returns the id's position in characterList, or -1 if absent. Draw and UpdateCamCmd use this
	 * position to index the character vectors.
	 */
	public int CheckCharaListIndex(int chara) {
		for ( int i=0; i<characterCount; i++ ) {
			if ( characterList[i] == chara ) {
				return i;
			}
		}
		return -1;
	}
	/**
	 * Each listed character is freed and re-initialised before init runs, because init zeroes
	 * characterCount. Setting speechMode to -1 after init makes Run return -1. The screen's back
	 * place is cleared as well.
	 */
	public void EndSpeech(boolean releaseScriptInst) {
		for ( int i=0; i<characterCount; i++ ) {
			CharacterManager.FreeData(characterList[i]);
			CharacterManager.InitData(characterList[i]);
		}
		if(releaseScriptInst)Free(true);
		init();
		// This must follow init, because init sets speechMode back to 0.
		speechMode = -1;
		
		Applet.screenManage.backPlace_kind = -1;
		Applet.screenManage.FreeAll();
	}
	/**
	 * Resets the per-line state of every character in the scene.
	 */
	public void InitSpeechChar() {
		for ( int i=0; i<characterCount; i++ ) {
			CharacterManager.character[characterList[i]].InitSpeechLine();
		}
	}
	// 현재 라인의 대사와 커맨드를 설정함
	public boolean StartSpeech() {
		// Returns false only when line_cur is already past the last line. Every other path returns
		// true.
		if(line_cur>=line_total)return false;
		InitSpeechChar();
		
		// The line record starts with a speaker byte and a face byte, and CurStringByLine reads
		// the text after them.
		curSpeechChara=CurCharaByIine();
		speechCharaFace=CurFaceByIine();
		speechWord=CurStringByLine();
		
		// In scene 1800 the speaker placeholders are remapped: 2 becomes the opponent for the
		// current play mode and stage, read from gameData[playMode+16], and 0 becomes the hero's
		// kind.
		if(Applet.gameScript.scene_id==1800) {
			byte stage=Applet.gameData[Applet.playMode+16];
			
			if(curSpeechChara==2) curSpeechChara=CharacterManager.VsCharacter[Applet.playMode][stage];
			if(curSpeechChara==0) curSpeechChara=CharacterManager.pChar_hero.cha_kind;
			
			if(line_cur<2) {
				int stringId=472;
				if(Applet.playMode==1) {
					stringId=656;
				}else if(Applet.playMode==2) {
					stringId=859;
				}
				// For the first two lines the text comes from row stage*2+line_cur, so stage 1
				// reads rows 2 and 3.
				speechWord=ClbLoader.LoadStringLine_RegFile(stringId, stage*2+line_cur);
			}		
		} else if(Applet.gameScript.script_kind!=2 && Applet.gameScript.script_kind!=4 && Applet.gameScript.script_kind!=6) {
			if(Applet.gameScript.script_kind==3 || Applet.gameScript.script_kind==5) {
				if(curSpeechChara==1) {
					curSpeechChara=CharacterManager.pChar_hero.cha_kind;
				}else if(curSpeechChara==2) {
					curSpeechChara=CharacterManager.pChar_enemy.cha_kind;
				}
				if(line_cur<4) {
					speechWord=ClbLoader.LoadStringLine_RegFile(Applet.gameScript.script_kind==3?1601:1600, Applet.gameScript.script_store+line_cur);
				}
			}
		} else {
			if(curSpeechChara==1) curSpeechChara=CharacterManager.pChar_hero.cha_kind;
			if(line_cur<4) {
				int stringId=Applet.gameScript.script_kind==2?1602:Applet.gameScript.script_kind==4?1605:Applet.medalStore==1?1603:1604;
				speechWord=ClbLoader.LoadStringLine_RegFile(stringId, CharacterManager.GetSportsBossKindByCharId(CharacterManager.pChar_hero.cha_kind)*4+line_cur);
			}
		}
		
		// Typing restarts at character 0 for each line. The length is counted in chars of the
		// decoded string.
		speechWordPos=0;
		speechWordLen=(short)speechWord.length();

		if(curSpeechChara>=0 && curSpeechChara<CharacterManager.CHARACTER_KIND_MAXNUM) CheckAddChara(curSpeechChara);
		ClbTextData.SetFont(2);
		// Wraps the text into pages using font 2 and then restores font 1. Run, SkipSpeechDone and
		// Draw rely on the page and line tables this builds.
		ClbTextData.WordWrapingPage(speechWord, 600, 100, cons.TEXT_GAP_NORMAL, 0);
		ClbTextData.SetFont(1);
		bSpeechWindow=true;
		
		// Setting cmd_count and byteData_count to 0 drops any commands the previous line had not
		// yet run, and lets this line reuse the payload slots.
		bSpeechDone=false;
		cmd_count=0;
		byteData_count=0;
		speechState=0;
		speechMode=1;
		line_tick=0;
		speechState_tick=0;
		speechDone_tick=0;
		
		// A speaker whose character data is not loaded yet gets motion 0 through ChangeMotion.
		if(curSpeechChara>=0 && curSpeechChara<CharacterManager.CHARACTER_KIND_MAXNUM && CharacterManager.character[curSpeechChara].charData==null) {
			CharacterManager.ChangeMotion(curSpeechChara, 0, 0);
		}
		
		// A line with no element record has no commands, so it shows text only.
		byte[] d = GetStartElementData(line_cur);
		if(d==null)return true;
		
		// Each command record is a code byte, a trigger byte and code-specific operands. Every
		// case must consume exactly its operand bytes, or all later records would be read from the
		// wrong offsets. Codes not listed here take no operand bytes.
		int loopcount=d[2];
		int data = 3;
		for ( int i = 0; i < loopcount; i++ )
		{
			byte scmd = d[data++];
			byte speed = d[data++];
			switch(scmd) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 14:
			case 30:
			case 31:
			case 50:
			case 51:
				// These codes carry two one-byte operands, stored at slot offsets 2 and 3.
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				break;
			case 13:
			case 19:
			case 20:
			case 21:
			case 22:
			case 56:
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				cmd_list[i][4] = d[data++];
				break;
			case 15:
			case 32:
			case 35:
				cmd_list[i][2] = d[data++];
				// Multi-byte operands are copied raw, so CommandApply can read them with
				// readShort_Sign or readInt_Sign at the same slot offsets.
				System.arraycopy(d, data, cmd_list[i], 3, 4);
				data+=4;
				break;
			case 23:
			case 33:
			case 34:
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 4, 4);
				data+=4;
				break;
			case 24:
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 4, 2);
				data+=2;
				cmd_list[i][6] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 7, 4);
				data+=4;
				break;
			case 25:
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 4, 2);
				data+=2;
				cmd_list[i][6] = d[data++];
				break;
			case 36:
				cmd_list[i][2] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 3, 2);
				data+=2;
				cmd_list[i][5] = d[data++];
				cmd_list[i][6] = d[data++];
				cmd_list[i][7] = d[data++];
				break;		
			case 37:
				System.arraycopy(d, data, cmd_list[i], 2, 2);
				data+=2;
				cmd_list[i][4] = d[data++];
				cmd_list[i][5] = d[data++];
				cmd_list[i][6] = d[data++];
				break;
			case 38:
				System.arraycopy(d, data, cmd_list[i], 2, 2);
				data+=2;
				cmd_list[i][4] = d[data++];
				break;
			case 39:
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 4, 2);
				data+=2;
				cmd_list[i][6] = d[data++];
				// 상대 캐릭터의 종목에 맞는 배경으로 바꿈
				if(Applet.gameScript.scene_id==1800 || (Applet.gameScript.script_kind>=1 && Applet.gameScript.script_kind<=6)) {
					cmd_list[i][2] = (byte)CharacterManager.GetSportsKindByCharId(CharacterManager.pChar_enemy.cha_kind); 
				}
				break;
			case 40:
				System.arraycopy(d, data, cmd_list[i], 2, 2);
				data+=2;
				cmd_list[i][4] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 5, 2);
				data+=2;
				System.arraycopy(d, data, cmd_list[i], 7, 2);
				data+=2;
				break;
			case 41:
			case 44:
			case 45:
				cmd_list[i][2] = d[data++];
				break;
			case 43:		// directDraw
				cmd_list[i][2] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 3, 2);
				data+=2;
				cmd_list[i][5] = d[data++];
				// Slot byte 6 records which byteData_list entry holds this command's payload. The
				// first directDraw of a line uses entry 0, the next entry 1, and so on. Bytes 7-8
				// give the payload length.
				cmd_list[i][6] = (byte)byteData_count;
				System.arraycopy(d, data, cmd_list[i], 7, 2);
				data+=2;
				int dataLen = ClbUtil.readShort_Sign(cmd_list[i], 7);
				byteData_list[byteData_count] = new byte[dataLen];
				System.arraycopy(d, data, byteData_list[byteData_count], 0, dataLen);
				data+=dataLen;
				byteData_count++;
				break;
			case 46:
				System.arraycopy(d, data, cmd_list[i], 2, 2);
				data+=2;
				System.arraycopy(d, data, cmd_list[i], 4, 2);
				data+=2;
				cmd_list[i][6] = d[data++];
				cmd_list[i][7] = d[data++];
				break;
			case 49:			// ScriptCode 생성
				// dataKind 0 stores two operand bytes. dataKind 1 carries a length-prefixed script
				// blob whose first byte picks a base script (0) or an object script (1), and the
				// built instance is appended to scriptInst_list.
				script_ccur=0;
				int dataKind=d[data++];
				if(dataKind==0) {
					System.arraycopy(d, data, cmd_list[i], 3, 2);
					data+=2;
				}else if(dataKind==1){
					int len=ClbUtil.readShort_Sign(d,data);
					data+=2;
					byte[] byteData = new byte[len];
					System.arraycopy(d, data, byteData, 0, len);
					data+=len;
					
					ScriptCode_Base scriptCode=null;
					byte scriptKind = byteData[0];
					if(scriptKind==0) {
						scriptCode = new ScriptCode_Base();
						ScriptCode_Base.SetScriptCode(byteData, 1, scriptCode);
					} else if(scriptKind==1) {
						ScriptCode_Obj scriptCodeObj = new ScriptCode_Obj();
						ScriptCode_Obj.SetScriptCodeObj(byteData, 1, scriptCodeObj);
						scriptCode = scriptCodeObj;
					}
					
					if(scriptCode!=null) {
						scriptCode.id = 32700;
						scriptInst_list[scriptInst_count]
							= new ScriptInstance(scriptCode);
						scriptInst_count++;
					}
				}    
				// CommandApply has no case for code 49 and returns 0, so CommandCheck deletes this
				// slot the first time it is checked.
				cmd_list[i][2]=-1;
				break;
			case 52:
				System.arraycopy(d, data, cmd_list[i], 2, 2);
				data+=2;
				System.arraycopy(d, data, cmd_list[i], 4, 2);
				data+=2;
				cmd_list[i][6] = d[data++];
				break;
			case 55:
				System.arraycopy(d, data, cmd_list[i], 2, 2);
				data+=2;
				break;
			case 57:
			case 58:
				cmd_list[i][2] = d[data++];
				cmd_list[i][3] = d[data++];
				cmd_list[i][4] = d[data++];
				cmd_list[i][5] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 6, 2);
				data+=2;
				break;
			case 59:
				cmd_list[i][2] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 3, 2);
				data+=2;
				cmd_list[i][5] = d[data++];
				cmd_list[i][6] = d[data++];
				System.arraycopy(d, data, cmd_list[i], 7, 4);
				data+=4;
				break;
			}
			// Code and trigger are written after the operands, because the operand cases above
			// only fill offsets 2 and higher.
			cmd_list[i][0] = scmd;
			cmd_list[i][1] = speed;
			cmd_list[i][14]=-1;
			// Codes 1-29 are character commands whose byte 2 holds a character placeholder. It is
			// remapped by the same rules as the speaker, the character is registered, and
			// appearance changes are applied now, so the first frame of the line already shows
			// them.
			if ( scmd > 0 && scmd < 30 ) {
				if ( Applet.gameScript.scene_id == 1800 ) {
					if ( cmd_list[i][2] == 2 ) {
						byte stage=Applet.gameData[Applet.playMode+16];
						cmd_list[i][2] = CharacterManager.VsCharacter[Applet.playMode][stage];
					} else if ( cmd_list[i][2] == 0 ) {
						if ( Applet.playMode == 1 ) {
							cmd_list[i][2] = CharacterManager.pChar_hero.cha_kind;
						} else if ( Applet.playMode == 2 ) {
							cmd_list[i][2] = CharacterManager.pChar_hero.cha_kind;
						}
					}
				} else if ( Applet.gameScript.script_kind != 2 && Applet.gameScript.script_kind != 4 && Applet.gameScript.script_kind != 6 ) {
					if ( Applet.gameScript.script_kind == 3 || Applet.gameScript.script_kind == 5 ) {
						if ( cmd_list[i][2] == 1 ) {
							cmd_list[i][2] = CharacterManager.pChar_hero.cha_kind;
						} else if ( cmd_list[i][2] == 2 ) {
							cmd_list[i][2] = CharacterManager.pChar_enemy.cha_kind;
						}
					}
				} else {
					if ( cmd_list[i][2] == 1 ) {
						cmd_list[i][2] = CharacterManager.pChar_hero.cha_kind;
					}
				}
				
				if(cmd_list[i][2]>=0 && cmd_list[i][2]<CharacterManager.CHARACTER_KIND_MAXNUM) {
					CheckAddChara(cmd_list[i][2]);
					// Confirms that the id is now in characterList before changing motion, face,
					// cloth, flip or layer order.
					if(CheckCharaAdded(cmd_list[i][2])) {
						switch(scmd) {
							case 10:
								CharacterManager.ChangeMotion(cmd_list[i][2],cmd_list[i][3],0);
								break;
							case 11:
								CharacterManager.ChangeFace(cmd_list[i][2],cmd_list[i][3]);
								break;
							case 12:
								CharacterManager.ChangeCloth(cmd_list[i][2],cmd_list[i][3]);
								break;
							case 14:
								CharacterManager.ChangeFlip(cmd_list[i][2],cmd_list[i][3]);
								break;
							case 16:
								CharacterManager.ChangeLayerBase(cmd_list[i][2],cmd_list[i][3]);
								break;
							case 17:
								CharacterManager.ChangeLayerBetween(cmd_list[i][2],cmd_list[i][3]);
								break;
							case 18:
								CharacterManager.ChangeLayerAfterFace(cmd_list[i][2],cmd_list[i][3]);
								break;
						}	
					}
				}
			}
			cmd_count++;
			// Decoding stops after 30 slots, even if the record declares more commands.
			if(cmd_count>=30)break;
		}
		return true;
	}
	/**
	 * Returns 0 when the press is ignored or only closes the medal view, and 1 otherwise. While a
	 * wait or delay runs, key presses are reset rather than queued. Key 11 ends the scene, key 10
	 * toggles the medal view only on canvas 61, and key 16 advances the text.
	 */
	public int KeyControl(int keyState) {
		if(keyState==0) return 0;
		if(waitTime>0 || speechDelay>0) {
			Applet.KeyPressReset();
			return 0;
		}
		if(Applet.bMedalConditionView) {
			Applet.bMedalConditionView = false;
			Sound.SetEf(0, 0);
			return 0;
		}

		if(Applet.KeyPressCheck(11)) {		// 스킵
			init();
			speechMode=-1;
			Sound.SetEf(0, 0);
		}else if(Applet.KeyPressCheck(10)) {
			if(Applet.getActiveCanvasId()==61) {
				Applet.bMedalConditionView ^= true;
				Sound.SetEf(0, 0);
			}
		}else {
		 if(Applet.KeyPressCheck(16)) {
			 
			if(bSpeechDone==false) {		// 대사를 다 출력하거나 페이지 넘기기
				SkipSpeechDone(); 
			}else {
				if(line_cur<line_total) {
					IncreaseLine();
				} else {
					init();
					speechMode=-1;
				}
			}
		 }
		}
		
		return 1;
	}
	
	/**
	 * Returns -1 once the scene has ended and 0 otherwise. Fade, wait, command check, delay,
	 * typing and camera steps run in this order each frame.
	 */
	public int Run() {
		tick++;
		if(Applet.screenManage.fade_tick>0) {
			Applet.screenManage.UpdateSceneFadeInOut();
		}
		if(waitTime>0) {		//시간 지연
			waitTime--;
			return 0;
		}
		line_tick++;
		speechState_tick++;
		// Commands are checked before typing advances, so a command whose trigger equals the
		// current position fires before the next character appears.
		CommandCheck();
		if(speechMode<0)return -1;		// 모두 종료
		if(speechDelay>0) {		// 딜레이(엔터키 딜레이)
			speechDelay--;
			return 0;
		}
		if(bSpeechDone)speechDone_tick++;
		
		// When there are several pages and this is not the last one, typing stops at the first
		// character of the next page. That index comes from parsingTxt at row (page+1) times lines
		// per page. Only SkipSpeechDone turns the page.
		if(ClbTextData.GetCurPage()!=ClbTextData.GetTotalPage()-1 && ClbTextData.GetTotalPage()!=0) {		// 마지막 페이지가 아닐때는 현재 페이지 끝까지만 출력
			if(ClbTextData.GetCurPage()<ClbTextData.GetTotalPage()-1 && speechState!=0 && speechWordPos<ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1)*ClbTextData.GetOnePageLineNum()]) speechWordPos++;
		}else if(speechState!=0){		// 한글자씩 출력
			if(speechWordPos<speechWordLen)speechWordPos++;
			else {		// 다 출력되었다
				speechState=-1;
				speechState_tick=0;
			}		
		}
		
		if(cameraView.visible>0) {
			UpdateCamCmd();
		}
		return 0;
	}
	
	/**
	 * Has two paths: screen coordinates when the camera is hidden, and positions projected through
	 * CameraFrustum_zoom when it is visible. Both paths draw non-speakers first and the speaker
	 * last, so the speaker ends up on top.
	 */
	public void Draw() {
		int baseY = Graph.lcd_h - 50;
		if(speechMode<0)return;
		// Layers 8 and 9 are drawn in the shared tail after DrawVs, whichever path runs.
		int layer = 8;
		if(cameraView.visible==0) {
			Applet.screenManage.DrawSky(null);
			Applet.screenManage.DrawBg(null);
			for(int k=0; k<5; k++) {
				if(directDraw_data[k]!=null) {
					Applet.script.opval_y=0;
					DrawDirect(directDraw_data[k]);
				}
				// With pixelMethod 1, a full-screen overlay is drawn right after layer k when k
				// matches cameraPixelLayer.
				if(cameraView!=null && cameraPixelLayer==k && cameraView.pixelMethod==1 && cameraView.pixel_kind!=0) {
					PixelOp.set(Applet.gPixelOp, cameraView.pixel_kind, cameraView.pixel_value+cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			// Sets the pixel operation used by every shadow drawn below.
			PixelOp.set(Applet.gPixelOp, 1, 210, -16777216L);
			// 말하지 않는 캐릭터를 먼저 그림
			for(int k=0; k<characterCount; k++) {
				if(characterList[k]!=curSpeechChara) {
					if(CharacterManager.character[characterList[k]].charData!=null) {
						Graph.DrawImageScale(Applet.imgShadowCircle,
								CharacterManager.character[characterList[k]].draw_x
								+CharacterManager.character[characterList[k]].charData.move_x
								+CharacterManager.character[characterList[k]].charData.offset_x,
								baseY-5+CharacterManager.character[characterList[k]].draw_y
								+CharacterManager.character[characterList[k]].charData.move_y
								+CharacterManager.character[characterList[k]].charData.offset_y, 0, 0, 0, 300,
								300, 1, 1, 0, 0, Applet.gPixelOp);
					}
					// Characters with draw_dir 0 are flipped to 1 on every frame.
					if(CharacterManager.character[characterList[k]].draw_dir==0) {
						CharacterManager.ChangeFlip(characterList[k], 1);
					}
					// Each character's Run is called inside Draw, once per Draw call.
					CharacterManager.character[characterList[k]].Run();
					// Non-speakers get the extra pixel-op arguments 3, 50 and 0xff000000. When the
					// speaker byte is 255, this test fails and every character is drawn plainly.
					if(curSpeechChara!=255 && characterList[k]!=curSpeechChara) {
						CharacterManager.Draw_xy(characterList[k], 0, baseY, 3, 50, -16777216L);
						continue;
					}
					CharacterManager.Draw_xy(characterList[k], 0, baseY);
				}
			}
			for(int k=0; k<characterCount; k++) {
				if(characterList[k]==curSpeechChara) {
					if(CharacterManager.character[characterList[k]].charData!=null) {
						Graph.DrawImageScale(Applet.imgShadowCircle,
								CharacterManager.character[characterList[k]].draw_x
								+CharacterManager.character[characterList[k]].charData.move_x
								+CharacterManager.character[characterList[k]].charData.offset_x,
								baseY-5+CharacterManager.character[characterList[k]].draw_y
								+CharacterManager.character[characterList[k]].charData.move_y
								+CharacterManager.character[characterList[k]].charData.offset_y, 0, 0, 0, 300,
								300, 1, 1, 0, 0, Applet.gPixelOp);
					}
					if(CharacterManager.character[characterList[k]].draw_dir==0) {
						CharacterManager.ChangeFlip(characterList[k], 1);
					}
					CharacterManager.character[characterList[k]].Run();
					CharacterManager.Draw_xy(characterList[k], 0, baseY);
				}
			}
			for(int k=5; k<8; k++) {
				if(directDraw_data[k]!=null) {
					Applet.script.opval_y=0;
					DrawDirect(directDraw_data[k]);
				}
				if(cameraView!=null && cameraPixelLayer==k && cameraView.pixelMethod==1 && cameraView.pixel_kind!=0) {
					PixelOp.set(Applet.gPixelOp, cameraView.pixel_kind, cameraView.pixel_value+cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			Applet.screenManage.DrawSkyEffect(null);
			// The balloon appears only after the first character is typed. It gets the speaker's
			// draw_dir, or -1 when the speaker is not a valid character id.
			if(bSpeechWindow) {
				if(speechWordPos>0) {
					if(curSpeechChara>=0 && curSpeechChara<CharacterManager.CHARACTER_KIND_MAXNUM) {
						Applet.DrawSpeechBalloon(Graph.lcd_cw, Graph.lcd_h-128, 800, 1, 0,
								CharacterManager.character[curSpeechChara].draw_dir, Applet.imgSpeechBalloon, null);
						Graph.SetColor(-16777216);
						ClbTextData.SetFont(2);
						ClbTextData.DrawCurPageText(50, Graph.lcd_h-70, 0, 0, cons.TEXT_GAP_NORMAL, speechWordPos);
						ClbTextData.SetFont(1);
					} else {
						Applet.DrawSpeechBalloon(Graph.lcd_cw, Graph.lcd_h-130, 800, 1, 0, -1,
								Applet.imgSpeechBalloon, null);
						Graph.SetColor(-16777216);
						ClbTextData.SetFont(2);
						ClbTextData.DrawCurPageText(50, Graph.lcd_h-70, 0, 0, cons.TEXT_GAP_NORMAL, speechWordPos);
						ClbTextData.SetFont(1);
					}
				}
				if(speechWordPos>0 && bSpeechDone) {
					Applet.screenManage.DrawSpeechDone(speechDone_tick);
				}
			}
		} else if(cameraView.visible>0) {
			// With pixelMethod 0, the pixel effect goes through opval_pixel into the scene
			// drawing. With method 1, the overlay rectangles apply it instead.
			if(cameraView.pixelMethod==0) {
				Applet.script.opval_pixel.kind = cameraView.pixel_kind;
				Applet.script.opval_pixel.value = cameraView.pixel_value+cameraView.move_pixelVal;
				Applet.script.opval_pixel.color = cameraView.pixel_color;
			} else {
				Applet.script.opval_pixel.kind = 0;
			}
			// Rotation is the base value plus the alternating value from UpdateCamCmd.
			Applet.script.opval_rotate = cameraView.rotate+cameraView.move_rotate;
			Applet.screenManage.DrawSky(cameraView);
			Applet.screenManage.DrawBg(cameraView);
			for(int k=0; k<5; k++) {
				if(directDraw_data[k]!=null) {
					// Each layer is drawn at its camera-space position plus its shake offset.
					Applet.script.opval_x = vector3_layer[k].x+vector3_layer_offset[k].x;
					Applet.script.opval_y = vector3_layer[k].y+vector3_layer_offset[k].y;
					Applet.script.opval_z = vector3_layer[k].z+vector3_layer_offset[k].z;
					Applet.script.opval_scale_y = 100;
					Applet.script.opval_scale_x = 100;
					DrawDirect(directDraw_data[k]);
				}
				if(cameraView!=null && cameraPixelLayer==k && cameraView.pixelMethod==1 && cameraView.pixel_kind!=0) {
					PixelOp.set(Applet.gPixelOp, cameraView.pixel_kind, cameraView.pixel_value+cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			PixelOp.set(Applet.gPixelOp, 1, 210, -16777216L);
			for(int k=0; k<characterCount; k++) {
				if(characterList[k]!=curSpeechChara) {
					// The position is the character's draw position plus its camera vector and
					// offset. Its z is then projected, and the shadow is drawn at 150% of the
					// projected scale.
					int x = CharacterManager.character[characterList[k]].draw_x+(vector3_character[k].x+vector3_character_offset[k].x);
					int y = CharacterManager.character[characterList[k]].draw_y+baseY+(vector3_character[k].y+vector3_character_offset[k].y);
					int z = vector3_character[k].z+vector3_character_offset[k].z;
					cameraView.CameraFrustum_zoom(x, y, 100, 100, z);
					int frustum_x = cameraView.last_frustum_x;
					int frustum_y = cameraView.last_frustum_y;
					int frustum_scale_x = cameraView.last_frustum_scale_x;
					int frustum_scale_y = cameraView.last_frustum_scale_y;
					Graph.DrawImageScale(Applet.imgShadowCircle,
							CharacterManager.character[characterList[k]].charData.move_x+frustum_x
							+CharacterManager.character[characterList[k]].charData.offset_x,
							frustum_y-5+CharacterManager.character[characterList[k]].charData.move_y
							+CharacterManager.character[characterList[k]].charData.offset_y, 0, 0, 0,
							frustum_scale_x*150/100, frustum_scale_y*150/100, 1, 1, 0, 0,
							Applet.gPixelOp);
					if(CharacterManager.character[characterList[k]].draw_dir==0) {
						CharacterManager.ChangeFlip(characterList[k], 1);
					}
					CharacterManager.character[characterList[k]].Run();
					// With no scene pixel effect, non-speakers get the same 3/50 overlay as in the
					// plain path. Otherwise they are drawn with the scene's effect.
					if(Applet.script.opval_pixel.kind==0) {
						CharacterManager.Draw_direct_scale(characterList[k], frustum_x, frustum_y,
								frustum_scale_x, frustum_scale_y, 3, 50, -16777216L);
					} else {
						CharacterManager.Draw_direct_scale(characterList[k], frustum_x, frustum_y,
								frustum_scale_x, frustum_scale_y, Applet.script.opval_pixel.kind,
								Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);
					}
				}
			}
			for(int k=0; k<characterCount; k++) {
				if(characterList[k]==curSpeechChara) {
					int x = CharacterManager.character[characterList[k]].draw_x+(vector3_character[k].x+vector3_character_offset[k].x);
					int y = CharacterManager.character[characterList[k]].draw_y+baseY+(vector3_character[k].y+vector3_character_offset[k].y);
					int z = vector3_character[k].z+vector3_character_offset[k].z;
					cameraView.CameraFrustum_zoom(x, y, 100, 100, z);
					int frustum_x = cameraView.last_frustum_x;
					int frustum_y = cameraView.last_frustum_y;
					int frustum_scale_x = cameraView.last_frustum_scale_x;
					int frustum_scale_y = cameraView.last_frustum_scale_y;
					Graph.DrawImageScale(Applet.imgShadowCircle,
							CharacterManager.character[characterList[k]].charData.move_x+frustum_x
							+CharacterManager.character[characterList[k]].charData.offset_x,
							frustum_y-5+CharacterManager.character[characterList[k]].charData.move_y
							+CharacterManager.character[characterList[k]].charData.offset_y, 0, 0, 0,
							frustum_scale_x*150/100, frustum_scale_y*150/100, 1, 1, 0, 0,
							Applet.gPixelOp);
					if(CharacterManager.character[characterList[k]].draw_dir==0) {
						CharacterManager.ChangeFlip(characterList[k], 1);
					}
					CharacterManager.character[characterList[k]].Run();
					if(Applet.script.opval_pixel.kind==0) {
						CharacterManager.Draw_direct_scale(characterList[k], frustum_x, frustum_y,
								frustum_scale_x, frustum_scale_y);
					} else {
						CharacterManager.Draw_direct_scale(characterList[k], frustum_x, frustum_y,
								frustum_scale_x, frustum_scale_y, Applet.script.opval_pixel.kind,
								Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);
					}
				}
			}
			for(int k=5; k<8; k++) {
				if(directDraw_data[k]!=null) {
					Applet.script.opval_x = vector3_layer[k].x+vector3_layer_offset[k].x;
					Applet.script.opval_y = vector3_layer[k].y+vector3_layer_offset[k].y;
					Applet.script.opval_z = vector3_layer[k].z+vector3_layer_offset[k].z;
					Applet.script.opval_scale_y = 100;
					Applet.script.opval_scale_x = 100;
					DrawDirect(directDraw_data[k]);
				}
				if(cameraView!=null && cameraPixelLayer==k && cameraView.pixelMethod==1 && cameraView.pixel_kind!=0) {
					PixelOp.set(Applet.gPixelOp, cameraView.pixel_kind, cameraView.pixel_value+cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			Applet.screenManage.DrawSkyEffect(cameraView);
			// This overlay covers everything drawn so far, whatever cameraPixelLayer holds.
			if(cameraView.pixelMethod==1 && cameraView.pixel_kind!=0) {
				PixelOp.set(Applet.gPixelOp, cameraView.pixel_kind, cameraView.pixel_value+cameraView.move_pixelVal, cameraView.pixel_color);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
			if(bSpeechWindow && speechWordPos>0) {
				if(curSpeechChara>=0 && curSpeechChara<CharacterManager.CHARACTER_KIND_MAXNUM) {
					Applet.DrawSpeechBalloon(Graph.lcd_cw, Graph.lcd_h-130, 800, 1, 0,
							CharacterManager.character[curSpeechChara].draw_dir, Applet.imgSpeechBalloon, null);
					Graph.SetColor(-16777216);
					ClbTextData.DrawCurPageText(50, Graph.lcd_h-70, 0, 0, cons.TEXT_GAP_NORMAL, speechWordPos);
				} else {
					Applet.DrawSpeechBalloon(Graph.lcd_cw, Graph.lcd_h-130, 800, 1, 0, -1, Applet.imgSpeechBalloon,
							null);
					Graph.SetColor(-16777216);
					ClbTextData.DrawCurPageText(50, Graph.lcd_h-70, 0, 0, cons.TEXT_GAP_NORMAL, speechWordPos);
				}
			}
		}
		Applet.DrawVs();
		for(; layer<10; layer++) {
			if(directDraw_data[layer]!=null) {
				Applet.script.opval_y=0;
				DrawDirect(directDraw_data[layer]);
			}
		}
		// The fade is drawn last, so it covers all layers and the balloon.
		if(Applet.screenManage.fade_tick>0) {
			Applet.screenManage.DrawScreenFadeInOut();
		}
	}
	
	/**
	 * Runs the bytes through the shared script interpreter. Callers set the opval position fields
	 * before each call.
	 */
	public void DrawDirect(byte[] data) {
		Applet.script.runScript(data,0,1);
	}
	
	/**
	 * If the resource cannot be loaded, line_total is set to 0 and false is returned, so SetLine
	 * rejects every line.
	 */
	public boolean LoadBinary(int resid) {
		byte[] buf = ClbLoader.LoadData_RegFile(resid);
		if ( buf == null ) {
			line_total = 0;
			return false;
		}
		
		return LoadBinary(buf);
	}
	/**
	 * Returns true even when buf is null, in which case nothing is loaded.
	 */
	public boolean LoadBinary(byte[] buf) {
		if ( buf != null ) {
			SetBinary(buf);
		}
		return true;
	}
	
	/**
	 * Layout: bytes 0-1 hold N and the element section starts at N+2; bytes 2-3 hold line_total;
	 * bytes 4 up to the element section become data. For N=98 the section starts at 100 and data
	 * gets 96 bytes, buf[4..99].
	 */
	public boolean SetBinary(byte[] buf) {
		Free(true);
		initStructure();

		// 대사 데이터 영역의 끝 위치
		int elem_pos = ClbUtil.readShort(buf, 0)+2;
		
		line_total   = ClbUtil.readShort(buf, 2);
		data = new byte[elem_pos-4];
		System.arraycopy(buf, 4, data, 0, data.length);
		
		data_length = (short) data.length;

		// The element count is a single signed byte. If it is zero or negative, elem_arr stays
		// null and GetStartElementData finds nothing.
		elem_id_total   = buf[elem_pos];
		int pos = elem_pos + 1;
		if ( elem_id_total > 0 ) {
			elem_arr = new byte[elem_id_total][];
			
			for ( int j=0; j<elem_id_total; j++ ) {
				// Each element is id (2 bytes), kind (1 byte), length (2 bytes) and then the
				// payload. It is stored as id, kind and payload.
				short id = ClbUtil.readShort(buf, pos);
				byte kind = buf[pos+2];
				short len = ClbUtil.readShort(buf, pos+3);
				
				pos += 2 + 1+2;
				
				elem_arr[j] = new byte[3+len];
				ClbUtil.writeShort_Sign(id, elem_arr[j], 0);			//id
				elem_arr[j][2] = kind;
				System.arraycopy(buf, pos, elem_arr[j], 3, len);
				
				pos += len;
			}					
		}
		
		// line_cur is left at -1 here, so a line must be chosen with SetLine or IncreaseLine
		// before any text shows.
		init();
		
		return true;
	}
	
	/**
	 * Returns at once if cmd_list is already null, so a second call does nothing. Frees directDraw
	 * image resources from the shared table and releases script code. Afterwards the arrays are
	 * null until initStructure runs again.
	 */
	public void Free(boolean freeAllCharacters) {
		if(cmd_list==null)return;
		data=null;
		elem_arr=null;
		
		cmd_list = null;
		byteData_list = null;
		
		for ( int i=0; i < 10; i++ ) {
			if ( directDraw_resList[i] != null ) {
				ClbLoader.DeleteMyViewResource(directDraw_resList[i], ResourceManager.imgResHashTable);
				directDraw_resList[i] = null;
			}
			if ( directDraw_data[i] != null ) {
				directDraw_data[i] = null;
			}
		}
		directDraw_resList = null;
		directDraw_data = null;
		
		for ( int i=0; i < 5; i++ ) {
			if ( scriptInst_list[i] != null ) {
				ScriptCode_Base sc=scriptInst_list[i].scriptCode;
				// Base scripts (script_kind 0) and object scripts are released through their own
				// free routines.
				if(sc.script_kind==0)ScriptCode_Base.FreeScriptCodeObj(sc); else ScriptCode_Obj.FreeScriptCodeObj(sc);
				scriptInst_list[i].scriptCode=null;
				scriptInst_list[i] = null;
			}
		}
		scriptInst_list = null;
		
		if(freeAllCharacters) CharacterManager.FreeDataAllCharacter();
		Graph.ResetClip();
	}
	
	/**
	 * With no pages, or on the last page, the whole text is shown and the state becomes -1. On an
	 * earlier page, typing jumps to the end of the page, or, if it is already there, the next page
	 * is shown.
	 */
	public void SkipSpeechDone() {
		if(ClbTextData.GetTotalPage()==0) {
			speechWordPos=speechWordLen;
			speechState=-1;
			speechState_tick=0;		
		}else if(ClbTextData.GetCurPage()==ClbTextData.GetTotalPage()-1) {
			speechWordPos=speechWordLen;
			speechState=-1;
			speechState_tick=0;		
		} else if(ClbTextData.GetCurPage()<ClbTextData.GetTotalPage()-1) {
			// 현재 페이지 끝까지 출력하거나 다음 페이지로 넘김
			if(speechWordPos<ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1)*ClbTextData.GetOnePageLineNum()]) speechWordPos=ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1)*ClbTextData.GetOnePageLineNum()]; 
			else ClbTextData.NextPage();
		}
	}
	
	/**
	 * Assigns only for negative arguments: start becomes 0 and end becomes line_total.
	 * Non-negative values leave both fields unchanged.
	 */
	public void SetLineRange(int start,int end) { if(start<0)line_start=0; if(end<0)line_end=line_total; }
	public boolean SetLine(int i) {
		if ( i < line_total && i >= 0 ) {
			line_cur = (short)i;
			line_point = ClbUtil.readShort(data, i<<1);
			
			StartSpeech();
			return true;
		}			
		return false;
	}
	/**
	 * Can move line_cur to line_total, a position SetLine rejects, which leaves no active line.
	 */
	public void IncreaseLine() {
		if(line_cur<line_total)		{
			line_cur++;
			SetLine(line_cur);
		}
	}
	
	public void decLine() {
		if(line_cur>0)		{
			line_cur--;
			SetLine(line_cur);
			
		}
	}
	public int  CurCharaByIine(){ return data[line_point]&0xFF; }
	public int CurFaceByIine(){ return data[line_point+1]&0xFF; }
	/**
	 * The record holds a length byte at line_point+2 and the text bytes after it, decoded with
	 * cons.encodingDefault. Any exception returns an empty string.
	 */
	public String CurStringByLine() {
		String cur = "";
		try {
			cur = new String(data, line_point+2+1, data[line_point+2], cons.encodingDefault);
		} catch ( Exception e ) {}
		
		return cur;
	}
	public int	CurLine(){return line_cur;}
	public int	TotalLine(){return line_total;} 
	
	/**
	 * Compares only byte 0 of each stored 2-byte id with the requested line.
	 */
	public byte[] GetStartElementData(int id) {
		for ( int i=0; i<elem_id_total; i++ ) {
			if ( elem_arr[i][0] == id ) {
				return elem_arr[i];
			}
		}
		return null;
	}
	
	/**
	 * Shifts later slots down by copying their contents, so command order is kept and every slot
	 * keeps its own 15-byte array. Removing the last slot only decrements the count.
	 */
	public void CommandDelete(int i) {
		if(i>=cmd_count-1) {
			cmd_count--;
		}else {
			cmd_count--;
			for(;i<cmd_count;i++) {
				System.arraycopy(cmd_list[i+1], 0, cmd_list[i], 0, 15);
			}
		}
		if(cmd_count<0) {
			cmd_count=0;
		}
	}
	/**
	 * CommandApply results: >0 means still pending and kept, 0 means done and deleted, -2 means a
	 * wait is set (deleted and the scan stops), and -1 or -3 ends the scene. Phase 0 runs
	 * trigger-0 commands, phase 1 runs those whose trigger position is reached, and phase -1 runs
	 * all remaining ones every frame.
	 */
	public int CommandCheck() {
		if(speechState==0) {
			boolean bDelay = false;
			for(int i=0; i<cmd_count; i++) {
				if(cmd_list[i][1]==0) {
					int com = CommandApply(cmd_list[i]);
					if(com>0) {
						// A pending start-of-line command keeps speechState at 0, so typing does
						// not begin until it completes.
						bDelay=true;
						break;
					}else if(com==0) {		// 적용되었으므로 바로 없애줘도 된다.
						CommandDelete(i); 
						// Step back, because CommandDelete moved the next command into slot i.
						i--;
					}else if(com==-1){		// 장면을 바로(모두 종료)해야될때
						EndSpeech(true);
						return -1;
					}else if(com==-2){		// 대기 커맨드
						CommandDelete(i);
						// The scan stops, so the commands after a wait run on later frames, after
						// Run stops returning early for waitTime.
						return 0;
					}else if(com==-3){		// 장면을 바로(모두 종료)해야될때
						EndSpeech(true);
						return 0;
					} 
				}
			}
			if(!bDelay) {
				speechState=1;
				speechState_tick=0;
			}
			return 0;
		} else if(speechState>0) {
			for(int k=0; k<cmd_count; k++) {
				if(cmd_list[k][1]>0 && speechWordPos>=cmd_list[k][1]) {
					int com = CommandApply(cmd_list[k]);
					if(com>0) {
					}else if(com==0) {		// 적용되었으므로 없애줘도 된다.
						CommandDelete(k);
						k--;
					}else if(com==-1){		// 장면을 바로(모두 종료)해야될때
						EndSpeech(true);
						return -1;
					}else if(com==-2){		// 대기 커맨드
						CommandDelete(k);
						return 0;
					}else if(com==-3){		// 장면을 바로(모두 종료)해야될때
						EndSpeech(true);
						return 0;
					} 
				}
			}
		} else {
			int nCmdRemain=0;
			for(int k=0; k<cmd_count; k++) {
				int com = CommandApply(cmd_list[k]);
				if(com>0) {
					nCmdRemain++;
				}else if(com==0) {		// 적용되었으므로 바로 없애줘도 된다. 
					CommandDelete(k);
					k--;
				}else if(com==-1){		// 장면을 바로(모두 종료)해야될때
					EndSpeech(true);
					return -1;
				}else if(com==-2){		// 대기 커맨드
					CommandDelete(k);
					return 0;
				}else if(com==-3){		// 장면을 바로(모두 종료)해야될때
					EndSpeech(true);
					return -1;
				}
			}
			// The line counts as done only when every remaining command has finished.
			if(nCmdRemain==0) {
				bSpeechDone=true;
			}
		}
		return 0;
	}
	/**
	 * Codes below 30 are passed to the character whose id is in byte 2. Other codes are handled
	 * here and mostly return 0, while wait-style codes return -2 and code 48 returns -1.
	 */
	public int CommandApply(byte[] cmdList)
	{
		if(cmdList[0]<30) {		// 캐릭터 apply
			return CharacterManager.GetGameCharByIndex(cmdList[2]).CommandApply(cmdList);
		}
		byte cmd = cmdList[0];
		int id;
		switch(cmd) {
		case 30: Applet.AddEffectList(4, 0, 0, cmdList[2],cmdList[3],0L); break;
		case 31: Applet.AddEffectList(5, 0, 0, cmdList[2],cmdList[3],0L); break;
		case 32:
			waitTime=10;
			id =ClbUtil.readInt_Sign(cmdList, 3);
			// The stored colour is forced to full alpha by OR with 0xff000000 before it is passed
			// to the effect list.
			Applet.AddEffectList(0, 0, 0, cmdList[2], id|0xff000000, 0L);
			return -2; 
		case 33:
			waitTime=10;
			id =ClbUtil.readInt_Sign(cmdList, 4);
			Applet.AddEffectList(1, 0, 0, cmdList[2], id|0xff000000, cmdList[3]);
			return -2; 
		case 34:
			id =ClbUtil.readInt_Sign(cmdList, 4);
			waitTime=20;
			// Starts a 40-frame fade and pauses the scene for 20 frames.
			Applet.screenManage.SetSceneFade(cmdList[2], id|0xff000000, 40);
			return -2; 
		case 35:
			waitTime=10;
			id =ClbUtil.readInt_Sign(cmdList, 3);
			Applet.AddEffectList(3, 0, 0, cmdList[2], id|0xff000000, 0L);
			return -2; 
		case 36:		// 하늘
			id =ClbUtil.readShort_Sign(cmdList, 3);
			Applet.screenManage.SetSky(cmdList[2], id, cmdList[5], cmdList[6], cmdList[7]);
			break;
		case 37:		// 구름
			id =ClbUtil.readShort_Sign(cmdList, 2);
			Applet.screenManage.SetCloud_2(id, cmdList[4], cmdList[5], cmdList[6]);
			break;
		case 38:
			id =ClbUtil.readShort_Sign(cmdList, 2);
			Applet.screenManage.SetSkyEffect(id, cmdList[4]);
			break;
		case 39:
			id =ClbUtil.readShort_Sign(cmdList, 4);
			Applet.screenManage.SetBackPlace(cmdList[2], cmdList[3], id, cmdList[6]);
			break;		
		case 40:
			id =ClbUtil.readShort_Sign(cmdList, 2);
			short zIndex = ClbUtil.readShort_Sign(cmdList, 5);
			Applet.screenManage.SetBackObjAdd(id, cmdList[4], zIndex, ClbUtil.readShort_Sign(cmdList, 7));
			break;		
		case 41:
			Applet.screenManage.SetBackObjDelete(cmdList[2]);
			break;
		case 42:
			Applet.screenManage.SetBackObjDeleteAll();
			break;
		case 43:		// directDraw
			// Replaces the contents of layer slot dIndex. The old resource is released, and a new
			// one is loaded when resid is positive. Ids from 10000 to 19999 are treated as
			// AniContainer and get a starting wrap index. The payload is copied from the
			// byteData_list entry recorded by StartSpeech.
			byte dIndex = cmdList[2];
			directDraw_data[dIndex] = null;
			if ( directDraw_resList[dIndex]!= null ) {
				ClbLoader.DeleteMyViewResource(directDraw_resList[dIndex], ResourceManager.imgResHashTable);
				directDraw_resList[dIndex] = null;
			}
			short resid=ClbUtil.readShort_Sign(cmdList, 3);
			byte aniFrame = cmdList[5];
			byte dataIndex = cmdList[6];
			short dataLen = ClbUtil.readShort_Sign(cmdList, 7);
			if(resid>0) {
				directDraw_resList[dIndex] = ClbLoader.CreateMyViewResource(resid, ResourceManager.imgResHashTable);
				if(resid>=10000&&resid<20000) {
					AniContainer aniContainer;
					aniContainer=(AniContainer)directDraw_resList[dIndex];
					if(aniFrame>0)
						aniContainer.curWrapIndex = (byte) aniFrame;
				}
			}
			if(dataLen>0)	{
				directDraw_data[dIndex]=new byte[dataLen];
				System.arraycopy(byteData_list[dataIndex], 0, directDraw_data[dIndex], 0, dataLen);
			}
			break;
		case 44:
			id=cmdList[2];
			if ( directDraw_resList[id] != null ) {
				ClbLoader.DeleteMyViewResource(directDraw_resList[id], ResourceManager.imgResHashTable);
				directDraw_resList[id] = null;
				directDraw_data[id] = null;
				}
			break;
		// Adds frames to the current wait instead of replacing it.
		case 45		: waitTime+=cmdList[2]; return -2;
		case 46:		// 현재 화면을 저장
			Applet.storeScreenPush(ClbUtil.readShort_Sign(cmdList, 2), cmdList[6], cmdList[7], ClbUtil.readShort_Sign(cmdList, 4));
			break;
		case 47:
			Applet.popStoreCanvasStackAll();
			break;
		case 48:
			Applet.AddEffectList(2, 0, 0, 1, -16777216L, 0L);
			Applet.KeyPressReset();
			speechDelay=30;
			// Returning -1 makes CommandCheck call EndSpeech.
			return -1;
		case 50:			// 배경음악변경
			Sound.SetSound(cmdList[2],0,cmdList[3]!=0,0); break;
		case 51:		if(cmdList[3] != 101) Applet.postSendEvent(100, cmdList[2], 0, 0, 0, null); else Applet.postSendEvent(101, cmdList[2], 0, 0, 0, null); break;
		case 52	:
			id =ClbUtil.readShort_Sign(cmdList, 2);
			short id2 = ClbUtil.readShort_Sign(cmdList, 4);
			if(cmdList[6]==103) Applet.postSendEvent(103, id, id2, 0, 0, null);
			else if(cmdList[6]==104) Applet.postSendEvent(104, id, id2, 0, 0, null);
			else Applet.postSendEvent(102, id, id2, 0, 0, null);
			break;
		case 53:		//다음 대사
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			bSpeechDone=false;
			// 강제진행구간을 넘어서는 안되도록!
			if(line_cur<Applet.script.forceSpeechLine_End)IncreaseLine();
			break;
		case 54:		//되돌리기
			bSpeechDone=false;	
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			if(line_cur>0)decLine();
			break;
		case 55:
			bSpeechDone=false;
			SetLine(ClbUtil.readShort_Sign(cmdList, 2));
			break;
		case 56:		// 카메라 효과
			cameraView.move_style=cmdList[2];
			// The camera is visible when byte 2 is nonzero, and byte 3 then sets pixelMethod. When
			// hidden with byte 3 equal to 0, the camera is fully reset. Byte 4 from 1 to 10 picks
			// the overlay layer; any other value gives 10.
			cameraView.visible=(byte) (cmdList[2]==0?0:1);
			
			if(cameraView.visible==1)	// pixelMethod 0.씬종류를 바꿈 1.그위에다가
				{cameraView.pixelMethod=cmdList[3]; }
			else  { 
				if(cmdList[3]==0) CamInit();        
			} 
			
			if(cmdList[4]>0 && cmdList[4]<=CAMCMD_LIST_MAXNUM) cameraPixelLayer=cmdList[4]; else cameraPixelLayer=10;
			break;		
		case 57:		// 카메라 이동
		case 58:		// 카메라 회전
			int layerKind = cmdList[2];		// 0:카메라, 1:레이어, 2:캐릭터
			int workIndex= cmdList[3];
			int workKind = cmdList[4];
			int frame = cmdList[5];		// 지속시간
			int move = ClbUtil.readShort_Sign(cmdList, 6);		// 움직이는 수치
			// Code 57 queues a position command and code 58 a rotation command. The bytes are laid
			// out as read above.
			AddCamCmd(cmd==57?CAMCMD_KIND_MOVING:CAMCMD_KIND_SHAKE, layerKind,workIndex,workKind,frame,move);
			break;
		case 59:		// 카메라 픽셀 효과
			// Byte 2 is the pixel kind, bytes 3-4 the amount, byte 5 the mode, byte 6 the frames
			// and bytes 7-10 the colour.
			AddCamCmd(CAMCMD_KIND_DIRECT_MOVE, cmdList[2], ClbUtil.readShort_Sign(cmdList, 3),cmdList[5], cmdList[6],ClbUtil.readInt_Sign(cmdList, 7));
			break;
		}
		return 0;
	}
	
	/**
	 * Takes the same command codes as CommandApply, but with numeric arguments instead of a slot,
	 * and applies them immediately. Codes below 30 register the character first and then pass the
	 * command to it.
	 */
	public void SetScriptCommand(int cmd, int p1, int p2, int p3, int p4, int p5) {
		if(cmd<30) {		// 캐릭터 커맨드
			CheckAddChara(p1);
			CharacterManager.GetGameCharByIndex(p1).SetScriptCommand(cmd, p2, p3, p4);
			return;
		}
		switch(cmd) {
		case 30: Applet.AddEffectList(4, 0, 0, p1, p2, 0L); break;
		case 31: Applet.AddEffectList(5, 0, 0, p1, p2, 0L); break;
		case 32:
			waitTime=10;
			Applet.AddEffectList(0, 0, 0, p1, p2|0xff000000, 0L);
			break;
		case 33:
			waitTime=10;
			Applet.AddEffectList(1, 0, 0, p1, p2|0xff000000, p3);
			break;
		case 34:
			// Both pauses last half the fade length, so p2=40 pauses for 20 frames.
			speechDelay=waitTime=(short)(p2>>1);
			Applet.screenManage.SetSceneFade(p1, p3|0xff000000, p2);
			break;
		case 35:
			waitTime=10;
			Applet.AddEffectList(3, 0, 0, p1, p2|0xff000000, 0L);
			break;
		case 36:
			Applet.screenManage.SetSky(p1, p2, p3, p4, p5);
			break;
		case 37:
			Applet.screenManage.SetCloud_2(p1, p2, p3, p4);
			break;
		case 38:
			Applet.screenManage.SetSkyEffect(p1, p2);
			break;
		case 39:
			Applet.screenManage.SetBackPlace(p1, p2, p3, p4);
			break;
		case 40:
			Applet.screenManage.SetBackObjAdd(p1, p2, p3, p4);
			break;
		case 41:
			Applet.screenManage.SetBackObjDelete(p1);
			break;
		case 42:
			Applet.screenManage.SetBackObjDeleteAll();
			break;
		case 44:
			if ( directDraw_resList[p1] != null ) {
				ClbLoader.DeleteMyViewResource(directDraw_resList[p1], ResourceManager.imgResHashTable);
				directDraw_resList[p1] = null;
				directDraw_data[p1] = null;
			}
			break;
		case 45:
			waitTime+=p1;
			break;
		case 46:
			Applet.storeScreenPush(p1, p3, p4, p2);
			break;
		case 47:
			Applet.popStoreCanvasStackAll();
			break;
		case 48:
			// This runs EndSpeech first, so the effect, key reset and delay below are set after
			// the scene has been reset.
			EndSpeech(true);
			Applet.AddEffectList(1, 0, 0, 1, -16777216L, 0L);
			Applet.KeyPressReset();
			speechDelay=30;
			break;
		case 50:
			Sound.SetSound(p1, 0, p2!=0, 0);
			break;
		case 51:
			if(p2 != 101) Applet.postSendEvent(100, p1, 0, 0, 0, null); else Applet.postSendEvent(101, p1, 0, 0, 0, null);
			break;
		case 52:
			if(p3==103) Applet.postSendEvent(103, p1, p2, 0, 0, null);
			if(p3==104) Applet.postSendEvent(104, p1, p2, 0, 0, null);
			else Applet.postSendEvent(102, p1, p2, 0, 0, null);
			break;
		case 53:
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			bSpeechDone=false;
			if(line_cur<Applet.script.forceSpeechLine_End)IncreaseLine();
			break;
		case 54:
			bSpeechDone=false;
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			decLine();
			break;
		case 55:
			bSpeechDone=false;
			SetLine(p1);
			break;
		}
	}
	
}
