/*
 * Abstract base for a character's record: wins, losses, balance, last money change, all-in count
 * and level. Subclasses supply reset, copy, money updates and save/load.
 */
package com.ellator.game.sportsgostop.data;

public abstract class GameCharInfo {
	public int m_win, m_loss;
	public long m_AddMoney, m_money;
	public short m_AllInCnt, m_Level;
	
	public abstract void Initialize();
	public abstract void Init(long money, boolean bClear);
	public abstract void Set(int m_win, int m_loss, long m_money, long AddMoney, long nRate);
	public abstract void copy(GameCharInfo other);

	public abstract void RefillMoney(long money);
	public abstract boolean AddMoney(long money);

	/**
	 * Zero counts as having no money; only a strictly positive balance returns true.
	 */
	public boolean HasMoney() { return (m_money) > 0;}

	public abstract int SaveData();
	public abstract int LoadData();
}
