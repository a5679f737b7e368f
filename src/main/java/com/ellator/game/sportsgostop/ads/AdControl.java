/*
 * Runs the game's ad networks (banners, full-screen ads, rewarded videos, an offerwall and an exit
 * ad) and turns finished ads into in-game rewards through AdGame. InitClass builds the network
 * array, and init() and the lifecycle methods then fan each call out to every non-null network.
 * Slot arrays such as use_banner map each ad slot to a network index, and rotation cursors pick
 * which slot goes next. Showing a full ad or a rewarded video is posted to adHandler and runs when
 * that message is handled. Rewarded videos pass two time gates: one global tick and one time per
 * network. When the static bSkip flag is set, nearly every method returns early.
 */
package com.ellator.game.sportsgostop.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.fbrconfig;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.PixelOp;

public class AdControl
{
	/**
	 * Earliest time in milliseconds at which each network, indexed by a constant such as AD_ADMOB,
	 * may offer a rewarded video again; CheckChargingRewardVideo compares against it after the
	 * global videoRewardEnableTick gate has passed.
	 */
	public long[] videoRewardEnableTime = new long[AD_MAXNUM];

	public AdGame				adGame = new AdGame();
	public long		videoRewardEnableTick;

	public static final int		HAND_IDX_LOAD_INTERTITIAL = 100;
	public static final int		HAND_IDX_SHOW_INTERTITIAL = 200;
	public static final int		HAND_IDX_LOAD_REWARD = 101;
	public static final int		HAND_IDX_SHOW_REWARD = 201;
	public static final int		HAND_IDX_COUPON = 400;

	public static final int	BANNER_HEIGHT = 120;

	public static final int FULL_ADS_TYPE_NORMAL = 0;	//보상형 전면광고 O
	public static final int FULL_ADS_TYPE_NO_REWARD = 1;// 보상형 전면광고 X
	public int fullAdsType = FULL_ADS_TYPE_NORMAL;


	public static final int COUPON_REWARD_LIMIT = 5000;



	// 각 광고 동작 설정
	public static final int	AD_ADMOB = 0;
	public static final int	AD_TNK = 1;



	public static final int	AD_MAXNUM = 2;
	/**
	 * Indexed by AD_ADMOB and AD_TNK; stays null until InitClass runs, so any method that reads it
	 * assumes InitClass has already run unless bSkip is set.
	 */
	public    AdsInterface[]			ads; //광고사 리스트

	// 각 슬롯에 사용할 광고사 인덱스
	public int[] use_banner = { AD_ADMOB };
	public int[] use_full = { AD_ADMOB };
	public int[] use_rv = { AD_ADMOB };

	public   int	curIdx_full = 0;
	public   int	curPlay_full;
	public   int	curIdx_banner = 0;
	public   int	curIdx_rv = 0;
	public   int	curIdx_offerwall = 0;

	public static final int		RV_TIME_SAME = 300000;//같은 광고의 경우
	public static final int		RV_TIME_ANY = 300000;//다른 광고의 경우

	public static int			BANNER_MAXNUM = 1;	//배너 최대 출력 개수
	public static int			FULL_MAXNUM = 1;	//전면 최대 실행 개수
	public static final int		RV_MAXNUM = 1;		//보상비디오 리스트 개수
	public static final int		OFFERWALL_MAXNUM = 1;		//오퍼월 리스트 개수
	public static final int		OFFERWALL_TNK = 0;

	public static float BANNER_OFFSET_Y;

	public static final int ADS_HAND_BANNER_LOAD = 100;
	public static final int ADS_HAND_BANNER_SHOW = 101;
	public static final int ADS_HAND_BANNER_HIDE = 102;

	public static final int ADS_HAND_BANNER_VISIBLE = 2;

	public static final int ADS_HAND_INIT = 1;
	public static final int ADS_HAND_INTERTITIAL_LOAD = 200;
	public static final int ADS_HAND_INTERTITIAL_SHOW = 201;
	public static final int ADS_HAND_INTERTITIAL_DELETE = 202;
	public static final int ADS_HAND_REWARD_INTERTITIAL_LOAD = 400;
	public static final int ADS_HAND_REWARD_INTERTITIAL_SHOW = 401;
	public static final int ADS_HAND_REWARD_LOAD = 300;
	public static final int ADS_HAND_REWARD_SHOW = 301;


	public static String TNK_TITLE = "무료 게임아이템 받기";
	public static boolean	TNK_DEBUGMODE;
	public static boolean bSkip;

	public void Initialize()
	{
		adGame.Initialize();
	}


	/**
	 * bSkip must be decided before this call, because with it set ads stays null and the guarded
	 * methods never touch it; the rotation cursors start again at 0.
	 */
	public void InitClass(Activity activity)
	{
		if (bSkip)
			return;

		//클래스 배열 생성...
		ads = new AdsInterface[AD_MAXNUM];
		ads[AD_ADMOB] = new AdAdmob();
		ads[AD_TNK] = new AdTnk();
		//-----------------
		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].Initialize(activity);
			}
		}

		curIdx_full = 0;
		curIdx_banner = 0;
		curIdx_rv = 0;
		curIdx_offerwall = 0;
	}

	/**
	 * adGame.Init runs even when skipped, while the network loop needs InitClass to have run
	 * first; the global tick and every per-network time are seeded with the current time, so a
	 * rewarded video is allowed immediately.
	 */
	public void init()
	{
		adGame.Init();
		if (bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].init();
			}
		}

			videoRewardEnableTick = ClbUtil.CurrentTimeMs();
			ClbUtil.memset(videoRewardEnableTime, videoRewardEnableTick,0,AD_MAXNUM);

		Offerwall_init();
	}

	public void OnStart()
	{
		if (bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].OnStart();
			}
		}

	}
	public void OnStop()
	{
		if (bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].OnStop();
			}
		}
	}
	public void OnResume()
	{
		if (bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].OnResume();
			}
		}
		Offerwall_Resume();
	}

	public void OnPause()
	{
		if (bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].OnPause();
			}
		}
	}

	public void OnDestroy()
	{
		if (bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				ads[i].OnDestroy();
			}
		}
	}
	/**
	 * Returns true as soon as any network reports a visible full-screen ad, so the caller can
	 * treat the back press as handled; returns false when skipped or when nothing is visible.
	 */
	public boolean onBackPressed()
	{
		if (bSkip)
			return false;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
			{
				if (ads[i].CheckFullAdVisible())
				{
					return true;
				}
			}
		}
		return false;
	}

	public void OnSaveInstanceState(Bundle outState){}

	public void OnRestoreInstanceState(Bundle savedInstanceState){}

	public  boolean CheckBannerVisible()
	{
		if (bSkip)
			return false;

		for (int i = 0; i < BANNER_MAXNUM; ++i)
		{
			if (ads[use_banner[i]] != null)
			{
				if (ads[use_banner[i]].CheckBannerVisible())
				{
					return  true;
				}
			}
		}
		return false;
	}

	/**
	 * Result is the tallest banner height among the banner slots, or 0 when skipped or none are
	 * present.
	 */
	public int GetHeightBannerAd ()
	{
		if (bSkip)
			return 0;

		int ret = 0;
		for (int i = 0; i < BANNER_MAXNUM; ++i)
		{
			if (ads[use_banner[i]] != null)
			{
				int height = ads[use_banner[i]].GetHeightBannerAd();
				if (height > ret)
				{
					ret = height;
				}
			}
		}
		return ret;
	}

	/**
	 * adGame's counters are written even when skipped; the return value only reports whether ads
	 * are active (1) or skipped (0).
	 */
	public int SaveData()
	{
		adGame.SaveData();
		if (bSkip)
			return 0;
		return 1;
	}

	public int 	LoadData()
	{
		adGame.LoadData();
		if (bSkip)
			return 0;
		return 1;
	}

	public void ResetDay()
	{
		adGame.ResetDay();
	}

	public void	StageStart()
	{
		adGame.StageStart();
	}

	public void StageClear()
	{
		adGame.StageClear();
	}

	public void Update()
	{
		adGame.Update();
		if(bSkip)
			return;

		for (int i = 0; i < AD_MAXNUM; ++i)
		{
			if (ads[i] != null)
				ads[i].Update();
		}
	}

	public  void LoadBannerAd()
	{
		if (bSkip)
			return;

		//순차대로 광고 채운다
		for (int i = 0; i < BANNER_MAXNUM; ++i)
		{
			// Starts at the banner cursor and wraps with modulo but does not move the cursor; with
			// BANNER_MAXNUM 1, idx is always 0.
			int idx = (curIdx_banner + i) % BANNER_MAXNUM;
			if (ads[use_banner[idx]] != null)
				ads[use_banner[idx]].LoadBannerAd ();
		}
	}
	public void ShowBannerAll()
	{
		ShowBannerAd (BANNER_MAXNUM);
	}

	/**
	 * banI is clamped to BANNER_MAXNUM and the cursor advances once per visited slot, so repeated
	 * calls rotate which network is shown first; the loop stops once banI banners have been shown.
	 */
	public void ShowBannerAd(int banI)
	{
		if (bSkip)
			return;

		//순차대로 표시한다.
		int cnt = 0;
		if (banI > BANNER_MAXNUM) 	banI = BANNER_MAXNUM;

		for (int i = 0; i < BANNER_MAXNUM; ++i)
		{
			int idx = (curIdx_banner++) % BANNER_MAXNUM;
			if (ads[use_banner[idx]] != null)
			{
				++cnt;
				ads[use_banner[idx]].ShowBannerAd ();

				if (cnt >= banI)
					break;
			}
		}
	}
	public void HideBannerAd()
	{
		if (bSkip)
			return;

		for (int i = 0; i < BANNER_MAXNUM; ++i)
		{
			if (ads[use_banner[i]] != null)
				ads[use_banner[i]].HideBannerAd();
		}
	}

	public void LoadFullAd (boolean bRv)
	{
		if (bSkip)
			return;

		for (int i = 0; i < FULL_MAXNUM; ++i)
		{
			if (ads[use_full[i]] != null)
				ads[use_full[i]].LoadFullAd (bRv);
		}
	}

	/**
	 * Only records the type and posts a message; ShowFullAd_ does the showing later, with fullI
	 * sent as arg1 and ver as arg2.
	 */
	public void ShowFullAd (int fullI, int ver, int fullAdsType)
	{
		this.fullAdsType = fullAdsType;

		adHandler.obtainMessage(HAND_IDX_SHOW_INTERTITIAL, fullI, ver).sendToTarget();
	}
	private void ShowFullAd_ (int fullI, int ver)
	{
		if (bSkip)
			return;

		int cnt = 0;
		if (fullI > FULL_MAXNUM) 	fullI = FULL_MAXNUM;
		// The cursor is reset on each call, so selection always starts at the first full slot; a
		// slot that is absent, not ready or throws is skipped. For example, with FULL_MAXNUM 1 a
		// request of 3 is clamped to 1.
		curIdx_full = 0;

		for (int i = 0; i < FULL_MAXNUM; ++i)
		{
			try
			{
				if (ads[use_full[curIdx_full]] != null && ads[use_full[curIdx_full]].CheckShowFullAd())
				{
					// Remembers which network played the last full ad shown.
					curPlay_full = use_full[curIdx_full];
					ads[use_full[curIdx_full]].ShowFullAd (ver);
					curIdx_full = ++curIdx_full % FULL_MAXNUM;

					++cnt;
				}
				else
				{
					//없거나 loading 중이다. 다음 광고.
					curIdx_full = ++curIdx_full % FULL_MAXNUM;
				}
			}
			catch (Exception e1)
			{
				curIdx_full = ++curIdx_full % FULL_MAXNUM;
			}

			if (cnt >= fullI)
				break;
		}
	}
	public void DeleteFullAd()
	{
		if (bSkip)
			return;

		for (int i = 0; i < FULL_MAXNUM; ++i)
		{
			if (ads[use_full[i]] != null)
				ads[use_full[i]].DeleteFullAd();
		}
	}

	public void ApplyFullAd()
	{
		if (bSkip)
			return;

		// Grants the item-random reward (compCnt[1]) and opens the compensation screen.
		adGame.SetVideoCompData(AdGame.COMP_TYPE_ITEM_RAND);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(30, 1, 0, 0);
	}

	//광고사 인덱스가 보상비디오 리스트에서 몇 번째인지 반환
	public int GetRewardArrayOrderByNetwork(int viewIdx)
	{
		for(int  i = 0; i < RV_MAXNUM; ++i)
		{
			if(viewIdx == use_rv[i])
			{
				return  i;
			}
		}
		return -1;
	}

	/**
	 * Returns a slot position in use_rv, not a network index, or -1; the global tick is checked
	 * before the per-network times.
	 */
	public int CheckShowRewardVideo()
	{
		if (bSkip)
			return -1;

		if (videoRewardEnableTick > ClbUtil.CurrentTimeMs())
		{
			return -1;
		}

		return  CheckChargingRewardVideo();
	}

	public int CheckChargingRewardVideo()
	{
		if (bSkip)
			return -1;

		long currentime = ClbUtil.CurrentTimeMs();
		for (int i = 0; i < RV_MAXNUM; ++i)
		{

			if (ads[use_rv[i]] != null)
			{
				//비디오 광고사의 충전 가능 시간이 돌아 왔는지 본다.
				if (videoRewardEnableTime[use_rv[i]] <= currentime)
				{
					try
					{
						if (ads[use_rv[i]].RV_CheckShow())
						{
							return i;
						}
					}
					catch (Exception e1)
					{

					}
				}
			}
		}
		return -1;
	}

	/**
	 * The actual check and show run in ShowRewardVideo_ when adHandler handles the message, so
	 * availability is tested again at that point.
	 */
	public void ShowRewardVideo()
	{
		adHandler.obtainMessage(HAND_IDX_SHOW_REWARD).sendToTarget();
	}

	private void ShowRewardVideo_()
	{
		int idx = CheckShowRewardVideo();
		if(idx < 0 )
			return;

		//배너가 열려 있으면 감추기.
		if (Applet.netManager.adControl.CheckBannerVisible())
		{
			Applet.netManager.adControl.HideBannerAd();
		}


		try
		{
			// curIdx_rv and adGame's apply state change only if RV_Show returns without throwing.
			ads[use_rv[idx]].RV_Show();

			//비디오 광고 지정 보상 테이블 설정
			curIdx_rv = use_rv[idx];
			adGame.SetRvCompScreen();
		}
		catch (Exception e)
		{
			e.toString();
		}
	}

	/**
	 * The view is counted first, so the daily count that SetVideoCompData reads already includes
	 * it; the reward screen opens only if adGame has a valid pending reward, and both time gates
	 * move forward either way.
	 */
	public void ApplyRewardVideo()
	{
		if (bSkip)
			return;
		adGame.IncreaseVideoRewardCnt(1);
		if(adGame.SetVideoCompData())
		{
			adGame.ResetRvCompScreen();
			Applet.compBox.SetComp(adGame.compensation);
			Applet.changeNextScreenDirect(30, 1, 0, 0);
		}


		//설정된 간격(분) 동안 다시 충전되지 않게
		int gapMinutes = fbrconfig.getREWARD_ADS_TIME_GAP();
		// For example, a gap of 5 minutes gives 5 * 60 * 1000 = 300000 ms past now.
		videoRewardEnableTick = ClbUtil.CurrentTimeMs() + (gapMinutes * 60*1000);

		if(curIdx_rv >= 0 && AdControl.RV_MAXNUM > curIdx_rv)
			videoRewardEnableTime[curIdx_rv] = ClbUtil.CurrentTimeMs() + (gapMinutes * 60*1000);
	}

	//보상형 비디오 가능 상태인지 검사
	public boolean CheckAvailRvBtn (int screen, int effectState, int drawBonus)
	{
		// adGame records the screen and reward kind only when a video is available, because
		// otherwise this returns before calling it.
		if(CheckShowRewardVideo() < 0)
			return false;

		return  adGame.CheckAvailRvBtn(screen, effectState, drawBonus);
	}
	//보상형 비디오 버튼 그려줌.
	public void DrawRvBtn(int x, int y, int t, int crv, int arv, PixelOp pixel)
	{
		adGame.DrawRvBtn(x, y, t, crv, arv, pixel);
	}
	public void DrawRvBtn(int x, int y, int t, int crv, int arv, int idx, PixelOp pixel)
	{
		adGame.DrawRvBtn(x, y, t, crv, arv, idx, pixel);
	}


	/**
	 * Indexed by offerwall constants such as OFFERWALL_TNK; its length should match
	 * OFFERWALL_MAXNUM.
	 */
	public boolean[] activeOw =
		{
			true
		};

	public void Offerwall_init()
	{
		if(bSkip)
			return;

		// The cast needs ads[AD_TNK] to hold the AdTnk built in InitClass.
		if(activeOw[OFFERWALL_TNK])
			((AdTnk) ads[AD_TNK]).OfferwallInit();
	}
	
	public void ShowOfferwall()
	{
		if(bSkip)
			return;

		//순차대로 표시한다.
		if(curIdx_offerwall == OFFERWALL_TNK)
		{
			((AdTnk) ads[AD_TNK]).callShowOffers();
		}
		// With OFFERWALL_MAXNUM 1 the cursor wraps back to 0, so every call takes the
		// OFFERWALL_TNK branch.
		curIdx_offerwall = ++curIdx_offerwall % OFFERWALL_MAXNUM;
	}

	public  int CheckOfferwallEnableCnt()
	{
		int cnt = 0;
		for(int i = 0; i < OFFERWALL_MAXNUM; ++i)
		{
			if(activeOw[i])
			{
				cnt ++;
			}
		}

		return cnt;
	}

	/**
	 * Runs on every OnResume, so points are queried again each time the activity resumes.
	 */
	public void Offerwall_Resume()
	{
		if(bSkip)
			return;

			QueryCurrencyAll();
	}


	//쌓인 포인트 가져오기.
	public void QueryCurrencyAll()
	{
		if(bSkip)
			return;

		for(int i = 0; i < OFFERWALL_MAXNUM; ++i)
		{
			if(activeOw[i])
			{
				QueryCurrency(i);
			}
		}
	}

	public void QueryCurrency(int idx)
	{
		if(bSkip)
			return;

		if(curIdx_offerwall == OFFERWALL_TNK)
		{
			((AdTnk) ads[AD_TNK]).QueryPoint();
		}
	}

	/**
	 * A Handler built with the no-arg constructor is bound to the Looper of the thread that
	 * creates AdControl, so posted show requests run on that thread; message codes other than the
	 * two shown are ignored.
	 */
	private Handler adHandler = new Handler()
	{
		@Override
		public void handleMessage (Message msg)
		{
			switch (msg.what)
			{
			case HAND_IDX_SHOW_INTERTITIAL:
			{
				ShowFullAd_(msg.arg1, msg.arg2);
			}
			break;
			case HAND_IDX_SHOW_REWARD:
			{
				ShowRewardVideo_();
			}
			break;
			}
		}
	};

	/**
	 * Points outside 1..10000 are dropped without a reward; for example 500 grants 500 through the
	 * same compensation screen as video rewards, and 10001 grants nothing.
	 */
	public void ApplyOfferwallReward(int point)
	{
		if(point <= 0)
			return;

		int maxValue = 10000;

		if (point > maxValue)
			return;

		//보상을 오퍼월에서 충전된 값만큼만.
		adGame.compensation.Set(6, 0, point);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(30, 1, 0, 0);
	}


	//나가기 광고
	public void AppExitPrepare()
	{
	}

	/**
	 * Casts to AdTnk, so InitClass must have run unless skipped.
	 */
	public void ShowExitAd()
	{
		if(bSkip)
			return;

		//x 버튼 나가기
		((AdTnk) ads[AD_TNK]).ShowExitAd();

	}
	public void ShowExitNoticePopup()
	{
	}

	public boolean CheckNoticePopup()
	{
		return false;
	}

	public boolean CheckExitNoticePopup()
	{
		return false;
	}
	public void ShowNoticePopup()
	{
	}

	/**
	 * Requires the AdTnk instance from InitClass unless skipped.
	 */
	public boolean CheckExitAd()
	{
		if(bSkip)
			return false;
		return ((AdTnk) ads[AD_TNK]).CheckShowExitAd();
	}

}
