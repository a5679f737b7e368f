/*
 * Tracks rewarded-video counts and builds the reward that AdControl hands to the compensation
 * screen. CheckAvailRvBtn records which screen offered the button and what reward kind it maps to.
 * SetRvCompScreen snapshots that into apply fields when a video starts. After the video,
 * IncreaseVideoRewardCnt and SetVideoCompData fill compensation from that snapshot, and
 * ResetRvCompScreen clears it. Counters are kept in packed form and reach the save file through
 * ClbRms.
 */
package com.ellator.game.sportsgostop.ads;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.canvas.data.View_RewardBox;
import com.ellator.game.sportsgostop.data.M_Compensation;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbUtil;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.PixelOp;

public class AdGame
{
	/**
	 * Both counters hold the PackValueCipher form keyed by Applet.testValue, so read and change
	 * them only through the Get, Set and Add methods; SaveData and LoadData copy the packed form
	 * as it is.
	 */
	private int videoRewardTotalCnt;

	public   static final short[] compCnt = { 1, 1 };	//< const short
	public static final int VIDEO_DAY_BONUS_CNT = 18;
	private int videoDayRewardCnt;

	//넣어주기용 컴펜제이션
	public  M_Compensation  compensation = new M_Compensation();

	public static final  int	COMP_TYPE_REWARD_BOX = 0;
	public static final  int	COMP_TYPE_ITEM_RAND = 1;
	public static final  int	COMP_TYPE_MAX = 2;

	//보상형 비디오 버튼이 있는 화면
	public static final  int	RV_SCREEN_NONE = 0;
	public static final  int	RV_SCREEN_REWARD_BOX = 1;	//< reward box
	public static final  int	RV_SCREEN_ITEM_RAND = 2;		//< item
	public static final  int	RV_SCREEN_MAX = 3;

	/**
	 * The cur fields describe the screen that last offered the button; the apply fields are the
	 * snapshot taken when a video starts; -1 means none.
	 */
	public int curCompKind;
	public int curScreen;

	public int applyScreen;
	public int applyCompKind;

	public int limit_stagePlayCnt;

	public void Initialize ()
	{
		SetVideoRewardTotalCnt(0);	//평생 영상 완료 카운트
		SetVideoDayRewardCnt(0);//일일 영상 완료 카운트
	}
	public void Init ()
	{
		curScreen = -1;
		curCompKind = -1;

		limit_stagePlayCnt = 0;
	}

	/**
	 * The daily count rises only for reward-box videos, and progress is saved after every call.
	 */
	public void IncreaseVideoRewardCnt(int cnt)
	{
		AddVideoRewardTotalCnt(cnt);
		if(curCompKind == COMP_TYPE_REWARD_BOX)
		{
			AddVideoDayRewardCnt(cnt);
		}

		Applet.SaveFile(10, 0, 0);
	}

	public void SaveData ()
	{
		ClbRms.writeInt(videoRewardTotalCnt);
		ClbRms.writeInt(videoDayRewardCnt);
	}
	public void LoadData ()
	{
		videoRewardTotalCnt = ClbRms.readInt();
		videoDayRewardCnt = ClbRms.readInt();
	}

	public boolean SetVideoCompData()
	{
		// After ResetRvCompScreen both apply fields are -1, so this returns false and no reward
		// screen opens.
		if(applyCompKind < COMP_TYPE_REWARD_BOX || applyCompKind >= COMP_TYPE_MAX)
			return false;
		if(applyScreen < RV_SCREEN_NONE || applyScreen >= RV_SCREEN_MAX)
			return false;

		return SetVideoCompData(applyCompKind);
	}

	public boolean SetVideoCompData(int idx)
	{
		if(idx < COMP_TYPE_REWARD_BOX || idx >= COMP_TYPE_MAX)
			return false;

		//보상 종류에 따른 보상 수치 설정.
		switch (idx)
		{
			case COMP_TYPE_REWARD_BOX :
				//일일 영상 완료 카운트에 따라 테이블 인덱스 지정
				final int VIDEO_DAY = (GetVideoDayRewardCnt()-1) % VIDEO_DAY_BONUS_CNT;
				compensation.Set(View_RewardBox.compensationVideo[VIDEO_DAY*3], View_RewardBox.compensationVideo[VIDEO_DAY*3+1], View_RewardBox.compensationVideo[VIDEO_DAY*3+2]);
				break;
			case COMP_TYPE_ITEM_RAND:
				// compCnt is indexed by reward kind, so here compCnt[1] = 1.
				compensation.Set(6, 0, compCnt[idx]);
				break;
		}

		return true;
	}
	public void SetRvCompScreen()
	{
		applyCompKind = curCompKind;

		//for reward box
		applyScreen = curScreen;
	}
	/**
	 * Once the 18th reward-box video is counted, the day count goes back to 0, so the next reward
	 * starts at row 0 again.
	 */
	public void ResetRvCompScreen()
	{
		//일일 영상 광고 회수 초과시. 초기화.
		if(GetVideoDayRewardCnt() >= VIDEO_DAY_BONUS_CNT)
		{
			SetVideoDayRewardCnt(0);
		}

		applyScreen = -1;
		applyCompKind = -1;
	}
	public void StageStart() {

	}

	/**
	 * Returns true once each time the counter reaches 3, and resets it to 0 when it does.
	 */
	public boolean CheckPlay_StagePlay ()
	{
		if (limit_stagePlayCnt >= 3)
		{
			limit_stagePlayCnt = 0;
			return true;
		}
		return false;
	}

	/**
	 * curScreen is recorded even for an unknown screen, in which case curCompKind stays -1 and
	 * this returns false.
	 */
	public boolean CheckAvailRvBtn (int screen, int effectState, int drawBonus)
	{
		curCompKind = -1;
		curScreen = screen;
		switch(screen)
		{
			case RV_SCREEN_REWARD_BOX:
			{
				curCompKind = COMP_TYPE_REWARD_BOX;
				break;
			}
			case RV_SCREEN_ITEM_RAND:
			{
				curCompKind = COMP_TYPE_ITEM_RAND;
				break;
			}
			default:
			{
				return false;
			}
		}

		return true;
	}

	public void ResetDay()
	{
	}

	public void StageClear() {


	}

	public void Update()
	{


	}

	public void DrawRvBtn(int x, int y, int move, int crv, int arv, PixelOp pixel)
	{
		DrawRvBtn(x, y, move, crv, arv, curCompKind, pixel);
	}
	public void DrawRvBtn(int x, int y, int move, int crv, int arv, int idx, PixelOp pixel)
	{
		// For example, a move_tick of -3 raises the button by 6 pixels while moveValue equals move
		// and crv equals arv.
		if(Applet.move_tick < 0)
		{
			if(Applet.moveValue == move)
			{
				if(crv == arv)
				{
					y += Applet.move_tick << 1;
				}
			}
		}

		// Any idx other than the two reward kinds, such as -1, draws nothing.
		switch(idx)
		{
		case COMP_TYPE_REWARD_BOX: {
			Graph.DrawImage(Applet.imgBtnReward, x, y, 0, 1, 0, 1, 1, 0, pixel);
		}
		break;
		case COMP_TYPE_ITEM_RAND: {
			Graph.DrawImage(Applet.imgBtnReward, x, y, 0, 1, 0, 1, 1, 0, pixel);
		}
		break;
		}
	}

public int GetVideoRewardTotalCnt()
{
	return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoRewardTotalCnt);
}
public void SetVideoRewardTotalCnt(int cnt)
{
	videoRewardTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
}
public void AddVideoRewardTotalCnt(int cnt)
{
	SetVideoRewardTotalCnt(GetVideoRewardTotalCnt() + cnt);
}
public int GetVideoDayRewardCnt()
{
	return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoDayRewardCnt);
}
public void SetVideoDayRewardCnt(int cnt)
{
	videoDayRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
}
public void AddVideoDayRewardCnt(int cnt)
{
	SetVideoDayRewardCnt(GetVideoDayRewardCnt() + cnt);
}
}
