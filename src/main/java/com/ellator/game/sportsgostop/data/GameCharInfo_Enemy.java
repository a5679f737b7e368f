/*
 * Opponent character record holding only the shared stats. Set counts a win or loss from its first
 * argument and ignores the rest, and AddMoney clamps the balance exactly as the boss record does.
 * SaveData and LoadData stream wins, losses, all-in count, level and money through ClbRms in the
 * same order, and m_AddMoney is not saved.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.lib.ClbRms;

public class GameCharInfo_Enemy extends GameCharInfo
{
	public void Initialize() {
		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;	//1레벨에서 시작
		m_AddMoney = 0;
		m_money = 0;
	}
	public void Init(long money, boolean bClear) {
		if(bClear) {
			m_win = 0;
			m_loss = 0;
		}
		m_money = money;
	}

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

		return 1;	//정상
	}

	//데이터 불러오기
	public int LoadData() {
		m_win = ClbRms.readInt( );
		m_loss = ClbRms.readInt( );
		m_AllInCnt = (short)ClbRms.readShort( );
		m_Level = (short)ClbRms.readShort( );
		m_money = ClbRms.readLong( );
		// A negative loaded balance is reset to zero.
		if (m_money < 0) { m_money = 0; }
		return 1;	//정상
	}
	
	public void copy(GameCharInfo other) {
		// The cast fails with ClassCastException if other is not an enemy record.
		GameCharInfo_Enemy p = (GameCharInfo_Enemy)other;
		m_win 		= p.m_win;
		m_loss 		= p.m_loss;
		m_money 	= p.m_money;
		m_AllInCnt 	= p.m_AllInCnt;
		m_Level 	= p.m_Level;
		m_AddMoney 	= p.m_AddMoney;
	}
	
	
	//올인 했을 경우
	public void RefillMoney( long money ) {		
		m_AllInCnt++;
		
		m_money = money;
	}
	
	public boolean AddMoney( long money )
	{
        long ret = m_money+money;
        // A non-negative amount that wraps the sum negative leaves the balance unchanged and
        // returns true. For example, 50 plus -80 instead ends at 0 and returns false.
        if( money>=0 && ret<0 )
			return true;

        m_money += money;
        if( m_money> 7999999999999999999L )
			m_money = 7999999999999999999L;
        else if( m_money<=0 )
			m_money = 0;
		
		
		return m_money>0;
	}

}
