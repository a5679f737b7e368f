/*
 * Boss character record that adds a daily mission (month, day, kind, success flag) and a step
 * array for each challenge kind to the shared stats. SaveData and LoadData stream fields through
 * ClbRms in one fixed order that both must keep, and m_AddMoney is not stored. CheckMissionDay
 * sets a new random mission when the date changes, and AddMoney keeps the balance within a fixed
 * range.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbUtil;

public class GameCharInfo_Boss extends GameCharInfo
{
	public byte mission_month;
	public byte mission_day;
	public byte mission_kind;
	public byte mission_bSuccess;
	public byte[] challengeStep = new byte[ChallengeGame.CHALLENGE_KIND_MAXNUM];

	public void Initialize() {
		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;	//1레벨에서 시작
		m_AddMoney = 0;
		m_money = 0;

		mission_month = 0;
		mission_day = 0;
		mission_kind = 0;
        mission_bSuccess = 0;

		ClbUtil.memset(challengeStep, 0, 0, challengeStep.length);
	}
	public void Init(long money, boolean bClear) {
		if(bClear) {
			m_win = 0;
			m_loss = 0;
		}
		m_money = money;
	}

	/**
	 * Only the first argument is used: 1 counts a win and stores AddMoney as gained, and any other
	 * value counts a loss and stores it negated. The other arguments are ignored.
	 */
	public void Set(int m_win, int m_loss, long m_money, long AddMoney, long nRate) {
		if(m_win == 1) {	//승리 했을때 빼앗은 금액
			this.m_win++;
			this.m_AddMoney = AddMoney;
		}
		else {	//패배 했을때 잃은 금액
			this.m_loss++;
			this.m_AddMoney = -AddMoney;
		}

	}

	//데이터 저장하기
	public int SaveData() {
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_money);
		
		ClbRms.writeByte( mission_month );
		ClbRms.writeByte( mission_day );
		ClbRms.writeByte( mission_kind );
		ClbRms.writeByte( mission_bSuccess );
        ClbRms.writeByteArray( challengeStep, 0, challengeStep.length );

		return 1;	//정상
	}

	//데이터 불러오기
	public int LoadData() {
		// Reads must match SaveData's order and widths exactly, or every later field is misread.
		m_win = ClbRms.readInt( );
		m_loss = ClbRms.readInt( );
		m_AllInCnt = (short)ClbRms.readShort( );
		m_Level = (short)ClbRms.readShort( );
		m_money = ClbRms.readLong( );
		
		mission_month = (byte)ClbRms.readByte( );
		mission_day = (byte)ClbRms.readByte( );
		mission_kind = (byte)ClbRms.readByte( );
		mission_bSuccess = (byte)ClbRms.readByte( );
		ClbRms.readByteArray( challengeStep, 0, challengeStep.length );

		// A negative stored balance is clamped to zero.
		if (m_money < 0) { m_money = 0; }
		

		return 1;	//정상
	}
	
	public void copy(GameCharInfo other) {
		GameCharInfo_Boss p = (GameCharInfo_Boss)other;
		m_win 		= p.m_win;
		m_loss 		= p.m_loss;
		m_money 	= p.m_money;
		m_AllInCnt 	= p.m_AllInCnt;
		m_Level 	= p.m_Level;
		m_AddMoney 	= p.m_AddMoney;

		mission_month = p.mission_month;
		mission_day = p.mission_day;
		mission_kind = p.mission_kind;
		mission_bSuccess = p.mission_bSuccess;
		System.arraycopy( p.challengeStep, 0, this.challengeStep, 0, challengeStep.length );
	}
	

	
	//올인 했을 경우
	public void RefillMoney( long money ) {		
		// Counts one more all-in and replaces the balance rather than adding to it.
		m_AllInCnt++;
		
		m_money = money;
	}
	
	public boolean AddMoney( long money )
	{
		long ret = m_money+money;
		// If a non-negative amount makes the sum wrap negative, the balance stays unchanged and
		// true is returned.
		if( money>=0 && ret<0 )
			return true;

		m_money += money;
		// The balance is clamped to 0..7999999999999999999. For example, 100 plus -300 gives 0 and
		// returns false.
		if( m_money> 7999999999999999999L )
			m_money = 7999999999999999999L;
		else if( m_money<=0 )
			m_money = 0; 
		
		
		return m_money>0;
	}


	public boolean CheckMissionDay(int month, int day) {
		boolean bRet = true;
		// Returns false when the stored date already matches. Otherwise it stores the new date,
		// draws a mission kind with ClbUtil.Rand, clears the success flag and returns true.
		if ((mission_month == month) && (mission_day == day)) {
			bRet = false;
		}
		else {
			//데일리 미션을 셋팅한다.
			mission_month = (byte)month;
			mission_day = (byte)day;
			mission_kind = (byte)ClbUtil.Rand(BossDayMission.QUEST_CARD_KIND_MAXNUM);
			mission_bSuccess = 0;
		}

		return bRet;
	}
}
