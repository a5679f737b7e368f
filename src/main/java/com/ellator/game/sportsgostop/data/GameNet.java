/*
 * Runs the game's in-app purchase, gift box and rank popups. changeState sets processId and shows
 * a message; for the request states it then calls Link, which turns a store kind and index into a
 * product ID, name and price, and opens the purchase dialog through Applet.mainApp. SetMessage and
 * SetStringMessage word-wrap the text and register the touch buttons, Run advances the progress
 * tick, and Draw paints the popup and progress bar from that state. When a store result comes
 * back, BuyApplyByProductid maps the product ID back to a kind and index, and CashBuyApply grants
 * the items and saves. storeKind, storeSub and storeParam, stored by changeState and Link, are
 * read later at grant time, and payCount stops a purchase from being granted twice.
 */
package com.ellator.game.sportsgostop.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.TouchScreen;
import com.ellator.game.sportsgostop.canvas.Canvas_Popup;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbLoader;
import com.ellator.game.sportsgostop.lib.ClbTextData;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;

/**
 * 게임 네트워크 클래스
 *	참고 : Applet.gameNet
 * 		구글 IAP 결제 관련 관리
 */
public class GameNet 
{
	////////////////////////////////
	// 에러 메세지
	//		10 결제가 제한
	//		11 서버 연결이 제한
	//		12 네트워크 연결상태확인
	/////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////
	// 유료화 상품 아이템
	// 아이템 페이 수신
	public static final short	NET_STATE_STOP_BUY		= 0X0020;
	/**
	 * These result states share processId with NET_STATE_BUY_REQUEST through NET_STATE_NOTICE_CHK
	 * (1 to 6), and their values 0x10 to 0x50 lie outside that range; InputProcess treats all five
	 * as finished states.
	 */
	public static final short	NET_STATE_STOP_CONNECT	= 0X0030;
	public static final short	NET_STATE_GIFT_EMPTY	= 0X0040;
	public static final short	NET_STATE_SUCCESS_BUY	= 0X0010;
	public static final short	NET_STATE_GIFT_RECEIVE	= 0X0050;
	/**
	 * 유료화 모드에 따른 구매 상품 종류 Index
	 * 
	 * <pre>
	 * 		스킬 아이템 - Skill
	 * 		스테이지별 구매 아이템 - Stage
	 * 		캐쉬 바로 교환 아이템 - Cash
	 * 		각종 내부적인 상점 아이템 - Boss Upgrade, Slot Machine Power, Sports Bet etc..
	 * </pre>
	 */
	// 스킬 아이템 12종 0 ~ 11		
	public static final short	BUY_KIND_SKILL				= 0X0; // 0
	// 스테이지 아이템 7종 0 ~ 6
	public static final short	BUY_KIND_STAGE				= 0X1; // 1
	// 캐쉬 현금 6종 ( 올인 포함 0 ~ 5 )
	public static final short	BUY_KIND_CASH				= 0X2; // 2
	// 스타 업그레이드 ( 0 ~17 ) ( boss upgrade )
	public static final short	BUY_KIND_BOSS				= 0X3; // 3
	// 기타 각종 컨텐츠 소모 및 아이템 get 관련 ( invite set , slot power )
	public static final short	BUY_KIND_ETC				= 0X4; // 4
	// 스포츠 배팅 open 아이템
	public static final short	BUY_KIND_SPORTS_BET			= 0X5; // 5
		
	// 마켓쇼핑 아이템기종
	public static final String[] PAYMENT_ID_SKILL			= {"11000", "11001", "11002", "11003", "11004",
															"11005", "11006", "11007", "11008", "11009", "11010", "11011"};	
	/**
	 * The array index is the stage buy index 0 to 6 used by Link and CashBuyApply; PaymentBpId
	 * accepts the same 0 to 6 range.
	 */
	public static final String[] PAYMENT_ID_STAGE			= {"13000", "13001", "13002", "13003", "13004", "13005", "13006"};	
	/**
	 * Index 0 is the all-in pack; indexes 1 to 5 read the SkillBox cash arrays at index minus one.
	 */
	public static final String[] PAYMENT_ID_CASH			= {"12000", "12001", "12002", "12003", "12004", "12005"};	
	
	// 기타 위 상품에 속하지 않은 유료 결제 아이템을 선언한다.
	public static final String PAYMENT_PLAYER_UPGRADE		= "14000";
	/**
	 * BuyApplyByProductid matches these single IDs after the three arrays. The player-upgrade ID
	 * carries no level, so the level comes from the stored storeParam.
	 */
	public static final String PAYMENT_SPORTS_BET			= "14001"; // 스포츠 베팅 오픈 아이템
	public static final String PAYMENT_SLOT_POWER			= "14002"; // 슬롯머신 파워
	public static final String PAYMENT_INVITE				= "14003"; // 초대권 아이템
	public static final String PAYMENT_ALLIN_CHARGE			= "14004"; // 부활과금 아이템
	
	// 구매 금액 표시 형식
	public static String ACTUAL_BUY_MENT					= "금액: %d원";
	
	public static int 	bander_kind								= 3;	
	/**
	 * Store ID set by Link and passed to IAP_popPurchaseDlg together with bp_pay_id.
	 */
	public String 		payCodeId								= "";	// 상점 구매 아이템 ID 
	/**
	 * Code built by PaymentBpId; an empty string means the kind or index has no code, and Link
	 * then stops with a connection error.
	 */
	public String 		bp_pay_id								= "";	// 구글에서 정하는 아이템 ID
	public String 		bp_pay_name								= ""; 	// 상품 종류명 ( 아이템 설명 )
	/**
	 * Price text made from the SkillBox amount cast to int, for example 1100.0 becomes "1100".
	 */
	public String 		bp_pay_money							= ""; 	// 상품 가격
	
	public static String AppID								= "com.ellator.game.sportsgostop";
	/**
	 * 구글 플레이 결제 공개 키
	 */
	public static String base64EncodedPublicKey				= "YOUR_BASE64_ENCODED_PUBLIC_KEY";

	/**
	 * 네트워크 연결 체크
	 * 
	 * @return
	 */
	public static boolean CheckNetConnected()
	{
		// Looks only at the device's active network; no server is contacted.
		ConnectivityManager mng =
				(ConnectivityManager) Applet.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mng.getActiveNetworkInfo();
		// A null NetworkInfo, meaning no active network, counts as not connected.
		if(info != null && info.isAvailable())
		{
			ClbUtil.Debug("ABCDEFG", "네티워크 : 연결됨...");
			return true;
		}
		ClbUtil.Debug("ABCDEFG", "네티워크 : 연결안됨...");
		return false;
	}

	/**
	 * workState values for Link. NET_WORK_BUY_REQUEST and NET_WORK_ALLIN_CHARGY equal
	 * NET_STATE_BUY_REQUEST and NET_STATE_ALLIN_CHARGY (1 and 2), so a storeKind written from
	 * either set compares correctly against the other.
	 */
	public static final short	NET_WORK_NONE			= 0;
	public static final short	NET_WORK_BUY_REQUEST	= 1;	// 아이템 구매 요청
	public static final short	NET_WORK_ALLIN_CHARGY	= 2;	// 부활 과금 
	public static final short	NET_WORK_GIFT_BOX		= 3;	// 상품 box 확인
	public static final short	NET_WORK_RANK			= 4;	// 랭크 확인

	/**
	 * 0 means a message is loaded and Draw paints the popup; -1 means Draw returns at once.
	 */
	public int		popup_style;
	/**
	 * One of the NET_BUTTON_STYLE values; it picks both the button text Draw shows and the touch
	 * layout SetStringMessage registers.
	 */
	public int		button_style;

	// 구매 종류 구분
	public int		cashBuyKind;
	// 구매 기종 구분
	public int		cashBuyIndex;

	long			g_NetworkRemainTime;

	/**
	 * netResult values; Link resets netResult to NET_RESULT_NONE on every call.
	 */
	public static final short	NET_RESULT_NONE		= 0x0000;
	public static final short	NET_RESULT_SUCCESS	= 0x0001;
	public static final short	NET_RESULT_FAIL		= 0x0002;

	// 상점 구매 기종
	public int		storeKind;
	/**
	 * storeSub holds a BUY_KIND value and storeParam the index within that kind; the no-argument
	 * CashBuyApply reads both.
	 */
	public int		storeSub;
	public int		storeParam;
	
	// 작업 상태 구분
	public int		workState;
	// 진행 구분
	public int		processId;
	public int		processSub;
	public int		processParam;
	public int		menuSelect;
	// 결제 진행 화면 컨트롤
	public int		payCount;
	// 인앱 결제 결과 
	public int		buyResult;
	/**
	 * -1 means stopped. From 1 it grows by one on each Run, and Draw shows the progress bar while
	 * it is positive.
	 */
	public int		progress_tick;
	public int		netResult;

	public GameNet()
	{
		init();
	}

	/**
	 * 초기화
	 */
	public void init()
	{
		// Resets the popup and product fields only. processId, storeKind, payCount and the cash
		// selection keep their values.
		popup_style		= -1;
		
		button_style	= GameNet.NET_BUTTON_STYLE_NONE;
		
		progress_tick	= -1;

		payCodeId		= "";
		bp_pay_id 		= "";		
		bp_pay_name		= ""; 
		bp_pay_money	= "";
		
		Stop();
	}
	

	/**
	 * 연결
	 * 
	 * @param workState
	 * @param storeSub
	 * @param storeParam
	 * @return true : 완료, false : 실패 
	 */
	public boolean Link(int workState, int storeSub, int storeParam)
	{			
		// init hides the popup (popup_style -1) and clears button_style. The rank and gift-box
		// paths in changeState call SetMessage again after Link to show it; the buy and all-in
		// paths do not.
		init();
		
		payCount		= 0;
		// Set after init, whose Stop left the tick at -1, so the progress bar restarts from 1.
		progress_tick	= 1;
		this.workState	= workState;
		netResult		= NET_RESULT_NONE;
		
		switch(workState)
		{				
		case	NET_WORK_BUY_REQUEST : 	// 아이템 구매
		case	NET_WORK_ALLIN_CHARGY : // 부활 과금
			{
				// Worked example: workState buy, storeSub BUY_KIND_STAGE, storeParam 2 gives bpId
				// 19+2=21, passed to FillNumberPrefix with "0" and width 3.
				bp_pay_id 		= PaymentBpId(workState, storeSub , storeParam);
				
				if(bp_pay_id.length() < 1)
				{					
					SetMessage(STR_DSP_ERROR_CONNECT, 0);
					return false;
				}				
				
				if(workState == NET_WORK_BUY_REQUEST)
				{
					switch(storeSub)
					{						
					// storeParam indexes the arrays directly. PaymentBpId has already rejected
					// skill indexes outside 0 to 11, so these reads stay in bounds.
					case	GameNet.BUY_KIND_SKILL : payCodeId	= PAYMENT_ID_SKILL[storeParam];
						{
							bp_pay_name = SkillBox.ITEM_SKILL_NAME_STR[storeParam];
							bp_pay_money = ""+(int) SkillBox.SKILL_CASH_MONEY[storeParam];
						}						
						break;
					case	GameNet.BUY_KIND_STAGE : payCodeId	= PAYMENT_ID_STAGE[storeParam];
						{
							bp_pay_name = SkillBox.ITEM_STAGE_NAME_STR[storeParam];
							bp_pay_money = ""+(int) SkillBox.STAGE_CASH_MONEY[storeParam];
						}
						break;
					// Example: storeParam 3 reads ITEM_CASH_NAME_STR[2] and ITEM_CASH_MONEY[2];
					// storeParam 0 uses the all-in pack name and price.
					case	GameNet.BUY_KIND_CASH : payCodeId	= PAYMENT_ID_CASH[storeParam];
						{
							if(storeParam == 0)
							{
								bp_pay_name = SkillBox.CASH_PACK_ALL_NAME_STR;
								bp_pay_money = ""+(int) SkillBox.MOENY_CASH_PACK_ALL;
							}
							else
							{
								bp_pay_name = SkillBox.ITEM_CASH_NAME_STR[storeParam-1];
								bp_pay_money = ""+(int) SkillBox.ITEM_CASH_MONEY[storeParam-1];
							}
						}
						break;
					// Every upgrade level 0 to 17 shares this one store ID and the fixed code 26;
					// the level travels only in storeParam.
					case	GameNet.BUY_KIND_BOSS : payCodeId	= PAYMENT_PLAYER_UPGRADE;
						{
							bp_pay_name		= "선수 업그레이드";
							bp_pay_money	= ""+(int) SkillBox.MONEY_STAR_PLAYER_UPGRADE;
						}
						break;
					// PaymentBpId gives a code only for indexes 0 and 1 here, so any other index
					// has already returned false above.
					case	GameNet.BUY_KIND_ETC : 
						{
							if(storeParam == 0)
							{
								payCodeId	= PAYMENT_INVITE;
								bp_pay_name = SkillBox.ITEM_ETC_NAME_STR[storeParam]; // 초대권 
								bp_pay_money = ""+(int) SkillBox.MONEY_BUY_INVITE_SET;
							}
							else if(storeParam == 1)
							{
								payCodeId	= PAYMENT_SLOT_POWER;
								bp_pay_name = SkillBox.ITEM_ETC_NAME_STR[storeParam]; // 파워업
								bp_pay_money = ""+(int) SkillBox.MONEY_SLOT_POWER_BET;
							}
						}
						break;
					case	GameNet.BUY_KIND_SPORTS_BET : 
						{
							// 스포츠 베팅 오픈 아이템
							payCodeId 		= PAYMENT_SPORTS_BET;
							bp_pay_name 	= "스포츠 배팅";
							bp_pay_money	= ""+(int) SkillBox.MONEY_OPEN_SPORTS_BAT;
						}
						
						break;
					default:
						{
							SetMessage(STR_DSP_ERROR_CONNECT, 0);
							return false;
						}
					}
				}
				else if(workState == NET_WORK_ALLIN_CHARGY)
				{
					payCodeId	= PAYMENT_ALLIN_CHARGE;
					bp_pay_name 	= "부활과금";
					bp_pay_money 	= ""+(int) SkillBox.MONEY_CHARING_RELIVE;
				}
				
				// Saved so that a later store result can be granted by CashBuyApply without the
				// caller passing kind and index again.
				storeKind 	= workState;
				this.storeSub 		= storeSub;
				this.storeParam 		= storeParam;

				// 인앱 결제 결과 초기화  
				buyResult = 0; 

				// 구매 다이얼로그 요청
				Applet.mainApp.IAP_popPurchaseDlg(payCodeId, bp_pay_id, storeSub, storeParam);
			}
			// Returning true here means the dialog was requested, not that payment finished.
			break;
	
		case	GameNet.NET_WORK_RANK :	 // 랭킹 관련
			// Rank and gift-box work only checks connectivity; no product fields or store fields
			// are set.
			return CheckNetConnected();
	
		case	GameNet.NET_WORK_GIFT_BOX :	
			return CheckNetConnected();
		} //	switch(workState)		
		return true;
	}

	/**
	 * 중지
	 */
	public void Stop()
	{
		progress_tick = -1;
	}

	/**
	 * keyCode 0 is ignored. Otherwise the method returns true, so the popup consumes input whether
	 * or not keys 17 or 16 are pressed.
	 */
	public boolean InputProcess(int keyCode)
	{
		if(keyCode == 0)
		{
			return false;
		}

		// Finished states and -1 close the popup on key 17 or 16. The four in-progress states
		// either cancel or close, depending on buyResult.
		switch(processId)
		{
		case	GameNet.NET_STATE_STOP_CONNECT : 	// 서버 연결 중지
		case	GameNet.NET_STATE_STOP_BUY : 	// 결제 중지
		case	GameNet.NET_STATE_SUCCESS_BUY : // 구매 성공
		case	GameNet.NET_STATE_GIFT_EMPTY :  // 받을 선물 없음
		case	GameNet.NET_STATE_GIFT_RECEIVE :  // 선물 수신
		case	-1 : 
			{
				if(Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) 
				{
					// With a screen below the top of the canvas stack, goes back one screen and
					// returns skillBox from runState 3 to 1. Otherwise it clears the stack and
					// pushes screen 4.
					if(Applet.canvasStack.topIndex > 0)
					{
						Applet.postScreenBack();
						if(Applet.skillBox.runState == 3) { Applet.skillBox.changeRunState(1); }
						
					}
					else 
					{
						Applet.popCanvasStackAll();
						changeNextScreenPush(4, 0, 0X1, 0);	
					}

					Stop();
					return true;
				}
			}
			return true;

		case	GameNet.NET_STATE_BUY_REQUEST : 
		case	GameNet.NET_STATE_ALLIN_CHARGY : // 올인 과금
		case	GameNet.NET_STATE_GIFT_BOX : 
		case	GameNet.NET_STATE_RANK : 
			{
				// buyResult 0 means no purchase result has been recorded. A key then cancels: rank
				// and gift box go to NET_STATE_STOP_CONNECT, purchases to NET_STATE_STOP_BUY.
				if(buyResult == 0)
				{
					if(Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16))				
					{
						if(processId == GameNet.NET_STATE_RANK|| processId == GameNet.NET_STATE_GIFT_BOX)
						{
							changeState(GameNet.NET_STATE_STOP_CONNECT, 0, 0);						
						}
						else
						{
							changeState(GameNet.NET_STATE_STOP_BUY, 0, 0);
						}
						
						return true;
					}
				}
				else 
				{
					if(Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) 
					{
						Applet.postScreenBack();
						if(Applet.skillBox.runState == 3) { Applet.skillBox.changeRunState(1); }
						Stop();
						return true;
					}
				}
			}
			break;
			
		} // 	switch(processId) 
		
		return true;
	}

	/**
	 * 실행
	 * 
	 * @return 선물 상자 또는 랭크 진행 중이면 1, 아니면 0
	 */
	public int Run()
	{		
		// The tick moves only while positive, so after Stop it stays at -1.
		if(progress_tick > 0)
		{
			progress_tick++;
		}

		// While a rank or gift-box request runs, payCount counts frames and the return value 1
		// tells the caller the network wait is active.
		if(processId == NET_STATE_GIFT_BOX 
				|| processId == NET_STATE_RANK
				)
		{
			payCount++;
			return 1;
		}

		return 0;
	}

	public void Draw()
	{
		if(popup_style != 0)
		{
			return;
		}

		ClbTextData.SetTextIndex(1);

		// Same formula as SetStringMessage. Example: 3 wrapped lines with a gap of 20 give
		// 100+60=160, so the popup spans lcd_ch-80 to lcd_ch+80.
		int nPopupH	= 100 + ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;

		///////////////////////////////////////////////////////////////////////////////////////////////////////////////
		PixelOp.set(Applet.gPixelOp, 1, 80, 0xFF000000);

		Graph.FillRect_Ex(
				0,
				0,
				Graph.lcd_w,
				Graph.lcd_h,
				0,
				0,
				0,
				Applet.gPixelOp);

		Applet.DrawPopupWarn(
				Graph.lcd_cw,
				Graph.lcd_ch,
				450,
				nPopupH,
				1,
				1,
				-1,
				7,
				220,
				null);

		Graph.SetColor(-1);
		// Text starts 80 pixels below the popup's top edge (lcd_ch - nPopupH/2 + 80).
		ClbTextData.DrawCurPageText(Graph.lcd_cw,
				Graph.lcd_ch - (nPopupH >> 1) + 80,
				1,
				1,
				cons.TEXT_GAP_NORMAL,
				-1);
		///////////////////////////////////////////////////////////////////////////////////////////////////////////////

		Applet.lcd_value = (int) (80 * Applet.ratio_lcd);
		Applet.lcd_value2 = (int) (110 * Applet.ratio_lcd);
		Applet.lcd_value3 = (int) (140 * Applet.ratio_lcd);
		// Buttons sit 25 pixels below the popup's bottom edge, the same edge SetStringMessage
		// hands to TouchScreen.SetScreen.
		int ty = Graph.lcd_ch + (nPopupH >> 1) + 25;
		if(button_style == GameNet.NET_BUTTON_STYLE_OK_CANCEL)
		{
			Applet.DrawCommonText(1, Graph.lcd_cw - Applet.lcd_value, ty, 1, 1);
			Applet.DrawCommonText(2, Graph.lcd_cw + Applet.lcd_value, ty, 1, 1);
		}
		else if(button_style == GameNet.NET_BUTTON_STYLE_OK)
		{
			Applet.DrawCommonText(0, Graph.lcd_cw, ty, 1, 1);
		}
		else if(button_style == GameNet.NET_BUTTON_STYLE_CANCEL)
		{
			// The cancel-only style draws common text 0, the same label as the OK-only style.
			Applet.DrawCommonText(0, Graph.lcd_cw, ty, 1, 1);
		}
		ClbTextData.SetTextIndex(0);

		// Bar is 120 wide; the fill is (tick % 60) * 2, so it grows from 0 to 118 and wraps every
		// 60 ticks. Example: tick 75 gives 15*2=30 pixels.
		if(progress_tick > 0)
		{
			int ny = Graph.lcd_ch + (nPopupH >> 1) - 40;
			Graph.SetColor(-1);
			Graph.FillRect(Graph.lcd_cw - 60, ny, 120, 10, 0, 0);
			Graph.SetColor(0xFFF4441B);
			Graph.FillRect(Graph.lcd_cw - 60, ny, ((progress_tick % 60) << 1), 10, 0, 0);
			Graph.SetColor(0xFF000000);
			Graph.DrawRect(Graph.lcd_cw - 60, ny, 120, 10, 0, 0);
		}
	}


	/**
	 * Moves to a new processId, resets the menu selection, progress tick and buttons, plays a key
	 * sound, then sets the message and, for request states, starts Link.
	 */
	public void changeState(int state, int net_param_type, int net_param)
	{
		processId		= state;
		menuSelect		= 0;
		progress_tick	= -1;	
		/** pop up button style */
		button_style	= GameNet.NET_BUTTON_STYLE_NONE;
		
		// Cleared before the message is chosen, except for a received gift. SetMessage skips reloading for
		// STR_RECEIVE_PRESENT_BOX and passes on whatever largyString holds at that point.
		if(state != GameNet.NET_STATE_GIFT_RECEIVE)
		{
			Applet.largyString = "";
		}
		
		// Sound effect 11 plays when key 17 is held, effect 1 otherwise; changeNextScreenPush uses
		// the same rule.
		if(Applet.KeyPressCheck(17))
		{
			Sound.SetEf(11, 0);
		}
		else
		{
			Sound.SetEf(1, 0);
		}				

		switch(state)
		{				
		case	GameNet.NET_STATE_SUCCESS_BUY : // 구매 성공
			{				
				// storeKind was written by Link or the cases below. Any other value shows no new
				// message, and largyString has already been cleared.
				if(storeKind == GameNet.NET_STATE_BUY_REQUEST)
				{
					SetMessage(STR_SUCCESS_BUY_REQUEST, 0);
				}
				else if(storeKind == GameNet.NET_STATE_ALLIN_CHARGY)
				{
					SetMessage(STR_SUCCESS_ALLIN_CHARGY, 0);
				}
			}
			break;
		case	GameNet.NET_STATE_GIFT_EMPTY : // 오늘 선물은 받을 수 없습니다. 
			{
				SetMessage(STR_EMPTY_PRESENT_BOX, 0);
				// Finished states call Stop so that Draw shows no progress bar under the final
				// message.
				Stop();
			}
			break;
		case	GameNet.NET_STATE_STOP_BUY : // 결제 중지
			{
				SetMessage(STR_STOP_BUY, 0);
				Stop();
			}
			break;
		case	GameNet.NET_STATE_STOP_CONNECT : // 서버 연결 중지
			{
				SetMessage(STR_STOP_CONNECT, 0);
				Stop();
			}
			break;
		case	GameNet.NET_STATE_RANK : // 랭크 보드
			{
				storeKind = state;
				// Loaded before Link because Link's init hides the popup. After a successful
				// connectivity check it is shown again; on failure the network error replaces it.
				SetMessage(STR_NET_RANK, 2);

				// 랭크 보드 작업 개시!
				if(Link(NET_WORK_RANK, net_param_type, net_param)) 
				{
					SetMessage(STR_NET_RANK, 2);
				}
				else
				{
					SetMessage(STR_DSP_ERROR_CONNECT, 0);
				}
			}
			break;
		case	GameNet.NET_STATE_GIFT_BOX : // 선물 상자
			{
				storeKind = state;
				SetMessage(STR_NET_PRESENT_BOX, 2);

				// 선물 상자 작업 개시!
				if(Link(NET_WORK_GIFT_BOX, net_param_type, net_param)) 
				{
					SetMessage(STR_NET_PRESENT_BOX, 2);
				}
				else
				{
					SetMessage(STR_DSP_ERROR_CONNECT, 0);
				}
			}
			break;
		case	GameNet.NET_STATE_GIFT_RECEIVE : // 정상적으로 선물을 수신받았습니다. 
			{
				SetMessage(STR_RECEIVE_PRESENT_BOX, 0);
				Stop();
			}
			break;
		case	GameNet.NET_STATE_ALLIN_CHARGY : // 부활코인
			{
				// 구매 종류 구분
				storeKind = state;
				// PaymentBpId always returns a code for all-in, so Link cannot take its empty-ID
				// branch here, and its result is not checked.
				storeSub 	= net_param_type;
				storeParam 	= net_param;

				// 부활과금......
				SetMessage(STR_NET_ALLIN_CHARGY, 2);

				// 부활과금 작업 개시!
				Link(NET_WORK_ALLIN_CHARGY, net_param_type, net_param);
			}
			break;
		case	GameNet.NET_STATE_BUY_REQUEST : 
			{
				storeKind = state;

				// 지정이 없으면 선택해 둔 구매 종류와 기종을 사용한다
				if(net_param_type == -1 || net_param == -1) 
				{
					storeSub 	= cashBuyKind;
					storeParam 	= cashBuyIndex;
				}
				else // 설정을 한 경우
				{
					storeSub 		= net_param_type;
					storeParam 	= net_param;
				}

				SetMessage(STR_NET_BUY_REQUEST, 2);

				Link(NET_WORK_BUY_REQUEST, storeSub, storeParam);
			}
			break;
		}
	}

	/**
	 * Loads the text for msg_id into Applet.largyString, except for the received-gift id, which
	 * keeps the current largyString; both paths then build the popup.
	 */
	public void SetMessage(int msg_id, int button_style)
	{
		switch(msg_id)
		{
		case		GameNet.STR_SUCCESS_BUY_REQUEST : 
			Applet.largyString = ClbLoader.openStringFile(0xC9, -1, msg_id);		
			break;

		case		GameNet.STR_RECEIVE_PRESENT_BOX : // 문자열을 새로 읽지 않는다.
				break;
		default:		
			Applet.largyString = ClbLoader.openStringFile(0xC9, -1, msg_id);
			break;
		}
		SetStringMessage(Applet.largyString, button_style);
	}

	public void SetStringMessage(String resource, int button_style)
	{
		this.button_style = button_style;

		popup_style = -1;
		// A null string or one of length 0 or 1 leaves popup_style at -1 and the touch buttons as
		// they were, so nothing is drawn.
		if(resource != null && resource.length() > 1)
		{
			popup_style = 0;
			ClbTextData.SetTextIndex(1);
			// Wraps to 300 by 100 units scaled by ratio_lcd; the resulting line count fixes the
			// popup height used here and in Draw.
			ClbTextData.WordWrapingPage(resource, (int) (300 * Applet.ratio_lcd), (int) (100 * Applet.ratio_lcd), cons.TEXT_GAP_NORMAL, 1);
			int nPopupH = 100 + ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
			int popupY = Graph.lcd_ch + (nPopupH >> 1);

			// button_count is cleared first, so NET_BUTTON_STYLE_NONE registers no buttons;
			// OK_CANCEL uses layout 40, and OK or CANCEL use layout 41.
			TouchScreen.button_count = 0;
			if(this.button_style == GameNet.NET_BUTTON_STYLE_OK_CANCEL)
			{
				TouchScreen.SetScreen(40, popupY, 0);
			}
			else if(this.button_style == GameNet.NET_BUTTON_STYLE_OK
					|| this.button_style == GameNet.NET_BUTTON_STYLE_CANCEL 
					)
			{
				TouchScreen.SetScreen(41, popupY, 0);   
			}

			ClbTextData.SetTextIndex(0);
		}
	}

	/**
	 * 다음 스테이트 변경체크
	 * 
	 * @param param1
	 * @param param2
	 * @param param3
	 * @param param4
	 */
	public void changeNextScreenPush(int param1, int param2, int param3, int param4)
	{
		// Pushes the next screen with the four values unchanged, then plays the same key-dependent
		// sound as changeState.
		Applet.postScreenPush(param1, param2, param3, param4);
		if(Applet.KeyPressCheck(17))
		{
			Sound.SetEf(11, 0);
		}
		else
		{
			Sound.SetEf(1, 0);
		}
	}

	public void changeMenuItem(int menu_index)
	{
		menuSelect = menu_index;
		Sound.SetEf(0, 0);
	}

	/**
	 * Grants the purchase recorded in storeKind. The all-in branch adds Applet.AllinReLiveMoney to
	 * the hero, saves group 2 and sets the warning text; unlike the two-argument form, it does not
	 * check payCount.
	 */
	public boolean CashBuyApply()
	{
		if(storeKind == GameNet.NET_STATE_ALLIN_CHARGY)
		{
			long num = Applet.AllinReLiveMoney();
			CharacterManager.heroData.AddMoney(num);
			Applet.SaveFile(2, 0, 0);
			Applet.largyString = Canvas_Popup.warnString[5];
			payCount += 1;
			return true;
		}
		else if(storeKind == GameNet.NET_STATE_BUY_REQUEST)
		{
			// Uses the kind and index stored by Link or changeState.
			return CashBuyApply(storeSub, storeParam);
		}
				
		return false;
	}

	/**
	 * 강제 구매 처리 임시 
	 * 
	 * @param buyKind
	 * @param buyIndex
	 */
	public boolean CashBuyApply(int buyKind, int buyIndex)
	{
		// A positive payCount means this purchase was already granted, so a repeated call returns
		// false. BuyApplyByProductid resets payCount to 0 before calling.
		if(payCount > 0)
		{
			return false;
		}
		
		switch(buyKind)
		{				
		case GameNet.BUY_KIND_ETC :				
					// 기타 컨텐츠 소모 항목
					{
						switch(buyIndex)
						{
						case 0 : // 초대권 지급 
							{				
								// Adds CNT_BUY_EVENT_GAME invitations, each with a value from
								// Rand_2 between half the hero level and level plus 5; for level
								// 10 the bounds are 5 and 15.
								for (int i = 0; i < SkillBox.CNT_BUY_EVENT_GAME; i++) 
								{
									Applet.inviteData.AddCommerceInviteData(
															ClbUtil.Rand_2(CharacterManager.heroData.m_Level >> 1, CharacterManager.heroData.m_Level + 5));									
								}
								Applet.SaveFile(7, 0, 0);
							}
							break;
						case 1 : // 슬롯 
							{
								// 슬롯머신 파워 업그레이드
								Applet.slotMachine.upgradeStep++;
								
								Applet.SaveFile(8, 0, 0);
							}
							break;
						}
						
					}
				break;
				
		case GameNet.BUY_KIND_SPORTS_BET :
				// 스포츠 베팅 오픈
				{					
					// Sets game data slot 44 to 1 and saves file group 1.
					Applet.gameData[44] = 1;
					Applet.SaveFile(1, 0, 0);
				}
				break;
				
		case GameNet.BUY_KIND_BOSS :
				// 보스 업그레이드
				{					
					CharacterManager.heroData.BossUpgrade(buyIndex);				
					Applet.SaveFile(2, 0, 0);					
				}
				break;
				
		case GameNet.BUY_KIND_CASH :
			{
				// Index 0 sets inventory slots 0 to 4. Indexes 1 to 5 set slot index-1, so
				// buyIndex 3 sets slot 2. Higher indexes set nothing but still save.
				if(buyIndex == 0) // 올인 패키지 구매
				{					
					for (int i = 0; i < 5; i++) 
					{
						Applet.skillBox.invent_itemContents[i] = 1;										
					}			
				}
				else if(buyIndex > 0) // 개별 캐쉬 교환
				{
					switch((buyIndex-(int)1))
					{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
						{
							Applet.skillBox.invent_itemContents[(buyIndex - (int)1)] = 1;
						}
						break;
					}					
				}
				Applet.SaveFile(3, 0, 0);
				
			}
			break;
		case GameNet.BUY_KIND_STAGE : // 스테이지
			{ 
				// 0 adds the large pack to stages 0 to 2; 1 to 3 add the part pack to stage
				// index-1; 4 to 6 add a set to stage index-4, so 5 goes to stage 1.
				switch(buyIndex)
				{
				case 0: // 전체 팩
					 {for (int i = 0; i < 3; i++) 
						{
							Applet.skillBox.AddStageItem(i, SkillBox.CNT_BUY_STAGE_LARGY_PACK);
						}
					 }
					 break;
				case 1: // 부분 팩
				case 2:
				case 3:
					{
						Applet.skillBox.AddStageItem(buyIndex-(int)1, SkillBox.CNT_BUY_STAGE_PART_PACK); 
					}					
					break;
				case 4: // 1셋트
				case 5:
				case 6:
					{
						Applet.skillBox.AddStageItem(buyIndex-(int)4, SkillBox.CNT_BUY_STAGE_SET); 
					}
					break;
				}
				Applet.SaveFile(3, 0, 0);
			}
			break;
		case GameNet.BUY_KIND_SKILL : // 스킬 아이템
		{
			// 0 to 2 add CNT_BUY_SITEM_PACK[buyIndex] to each of skills 0 to 8; 3 to 11 add one
			// skill pack to skill index-3.
			switch(buyIndex)
			{
			case 0: // 팩
			case 1:
			case 2:
				{					
					for (int i = 0; i < 9; i++) 
					{
						Applet.skillBox.AddSkillItem(i, SkillBox.CNT_BUY_SITEM_PACK[buyIndex]); 						
					}					
				}
				break;
			case 3: // 1셋트
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
				{
					Applet.skillBox.AddSkillItem(buyIndex-(int)3, SkillBox.CNT_BUY_SITEM_SKILL_PACK); 
				}
				break;
			}		
			Applet.SaveFile(3, 0, 0);
		}
		break;
		}
		
		// 구매 완료 음성
		Applet.SetVoiceSound(CharacterManager.pChar_hero.m_style, 39, 0, 0L, 0);	

		// Marks the grant as done so later calls for the same purchase return false.
		payCount += 1;
		return true;
	}

	/**
	 * Uses the same payCount rule as CashBuyApply but grants nothing itself; a true result only
	 * reports that this is the first call.
	 */
	public boolean ApplyGiftReceive()
	{
		if(payCount > 0)
		{
			return false;		
		}
		payCount += 1;
		return true;
	}

	/**
	 * Code table: skill 0-11 give 0-11, cash 0-5 give 13-18, stage 0-6 give 19-25, boss 0-17 give
	 * 26, sports bet 27, slot 28, invite 29, all-in 30. Anything else gives -1 and so an empty
	 * string.
	 */
	public String PaymentBpId(int gift_kind, int buyKind , int buyIndex)
	{
		int 			bpId = -1;
		switch(gift_kind)
		{
		case	NET_WORK_BUY_REQUEST : 	// 아이템 구매
			{
				switch(buyKind)
				{
				case GameNet.BUY_KIND_SKILL :
					{ 	
						if(buyIndex >= 0 && buyIndex < 12)
						{
							bpId = buyIndex;
						}					
					}
					break;
				case GameNet.BUY_KIND_STAGE :
					{ 	
						if(buyIndex >= 0 && buyIndex < 7)
						{
							bpId = (int)19+buyIndex;							
						}					
					}
					break;
				case GameNet.BUY_KIND_CASH : 
					{
						if(buyIndex >= 0 && buyIndex < 6)
						{
							bpId = (int)13+buyIndex;							
						}						
					}
					break;
				case GameNet.BUY_KIND_BOSS : 
					{
						if(buyIndex >= 0 && buyIndex < 18)
						{
							bpId = (int)26;							
						}						
					}
					break;
				case GameNet.BUY_KIND_ETC : 
					{
						switch(buyIndex)
						{
						case 0 : // 초대권
								bpId = 29;
							break;
						case 1 : // 슬롯	
								bpId = 28;
							break;
						default: 
							break;
						}
					}
					break;
				case GameNet.BUY_KIND_SPORTS_BET :
					{
						bpId = (int)27; // 스포츠 베팅
					}
					break;
				default : 
					{
						bpId = -1;						
					}	
					break;
				}				
			}
			break;
		case	NET_WORK_ALLIN_CHARGY : // 부활 과금
			{
				bpId = 0X1E;				
			}
			break;
		default:
			bpId = -1;
			break;
		}
		
		if(bpId == -1)
		{			
			return "";
		}
		else
		{			
			return ClbUtil.FillNumberPrefix(bpId, "0", 3);
		}		
	}
	
	
	/**
	 * Order of search: the cash, skill and stage arrays, then the single IDs. It returns true for
	 * any known ID, even when CashBuyApply refuses the grant.
	 */
	public boolean BuyApplyByProductid(String productid)
	{		
		int i;
		Applet.gameNet.payCount = 0;
		for(i = 0; i < PAYMENT_ID_CASH.length; i++)
		{
			if(productid.equals(PAYMENT_ID_CASH[i]))
			{								
				CashBuyApply(BUY_KIND_CASH,i);
				return true;
			}
		}
		for(i = 0; i < PAYMENT_ID_SKILL.length; i++)
		{
			if(productid.equals(PAYMENT_ID_SKILL[i]))
			{									
				CashBuyApply(BUY_KIND_SKILL, i);
				return true;
			}
		}	
		for(i = 0; i < PAYMENT_ID_STAGE.length; i++)
		{
			if(productid.equals(PAYMENT_ID_STAGE[i]))
			{
				CashBuyApply(BUY_KIND_STAGE, i);
				return true;
			}
		}
		// 기타 아이템에 대한 처리..
		if(productid.equals(PAYMENT_PLAYER_UPGRADE))		
		{
			// The upgrade level is the storeParam stored when the purchase was started, not
			// something read from productid.
			CashBuyApply(BUY_KIND_BOSS, storeParam);
			return true;
		}
		
		if(productid.equals(PAYMENT_ALLIN_CHARGE))		
		{
			// The no-argument form checks storeKind, so this grants only when storeKind is the
			// all-in state.
			CashBuyApply();
			return true;
		}
		
		if(productid.equals(PAYMENT_SPORTS_BET))		
		{
			CashBuyApply(BUY_KIND_SPORTS_BET, 0);
			return true;
		}
		
		if(productid.equals(PAYMENT_SLOT_POWER))		
		{
			CashBuyApply(BUY_KIND_ETC, 1);
			return true;
		}
		
		if(productid.equals(PAYMENT_INVITE))		
		{
			CashBuyApply(BUY_KIND_ETC, 0);
			return true;
		}
		
		// An unknown product ID grants nothing, but payCount has already been reset to 0.
		return false;
	}
	
	/**
	 * 랭킹 확인
	 * @return
	 */
	public boolean ApplyRank()
	{
		return true;
	}	
	

	/**
	 * Process states entered through changeState; each of 1 to 4 starts a Link with the matching
	 * NET_WORK value.
	 */
	public static final short 	NET_STATE_BUY_REQUEST		= 0X1;
	public static final short 	NET_STATE_ALLIN_CHARGY		= 0X2;
	public static final short 	NET_STATE_GIFT_BOX			= 0X3;
	public static final short 	NET_STATE_RANK				= 0X4;
	public static final short 	NET_STATE_NOTICE_CHK		= 0X6;
				
	/**
	 * Message ids given to SetMessage and passed on to ClbLoader.openStringFile.
	 */
	public static final short	STR_NET_BUY_REQUEST			= 1; // 아이템 구매
	public static final short	STR_NET_ALLIN_CHARGY		= 2; // 부활과금
	public static final short	STR_NET_PRESENT_BOX			= 3; // 상자 받기 확인
	public static final short	STR_NET_RANK				= 4; // 등수 확인 
	public static final short	STR_FAIL_BUY_CASH			= 5; // 캐쉬 
	public static final short	STR_SUCCESS_BUY_REQUEST		= 6; // 아이템 구매
	public static final short	STR_SUCCESS_ALLIN_CHARGY	= 7; // 부활과금		
	public static final short	STR_EMPTY_PRESENT_BOX		= 8; // 상자 받기 확인 없음
	public static final short	STR_RECEIVE_PRESENT_BOX		= 9; // 상자 받기 확인				
	public static final short	STR_STOP_BUY				= 10; // 결제 제한	
	public static final short	STR_STOP_CONNECT			= 11; // 서버 연결 제한	
	public static final short	STR_DSP_ERROR_CONNECT		= 12; // 네트워크 연결상태확인
	
	/**
	 * NONE registers no touch buttons and draws no button text.
	 */
	public static final short	NET_BUTTON_STYLE_NONE		= -1;
	public static final short	NET_BUTTON_STYLE_OK			= 0;
	public static final short	NET_BUTTON_STYLE_OK_CANCEL	= 1;
	public static final short	NET_BUTTON_STYLE_CANCEL		= 2;
}
