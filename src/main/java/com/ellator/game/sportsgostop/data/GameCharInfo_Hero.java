/*
 * Keeps the player hero's lasting record: win and loss totals, money, best single-game results,
 * many per-event counters, boss unlock and upgrade state, medal tallies and championship progress.
 * Initialize sets up a fresh profile, Init resets the money and optionally the records, Set
 * records one finished game, and AddMoney and RefillMoney change the balance. SaveData and
 * LoadData move the record through ClbRms as one fixed sequence of typed reads and writes, so the
 * two methods must list the same fields in the same order and with the same widths. copy mirrors
 * another hero's state, and the boss methods read bossOpenOrder and the bitmask bossUpgradeBit.
 */
package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.lib.ClbRms;
import com.ellator.game.sportsgostop.lib.ClbUtil;

public class GameCharInfo_Hero extends GameCharInfo {
    public int m_SWin;
    /**
     * m_MaxMult, m_MaxScore and m_MaxMoney are running maxima, raised only by winning calls to Set
     * and cleared by Initialize or Init(…, true).
     */
    public long m_MaxMult;
    public long m_MaxScore;
    public long m_MaxMoney;
    public int count_Chungdan;
    public int count_Hongdan;
    public int count_chodan;
    public int count_godory;
    public int count_gwang_5;
    public int count_eat_all;
    public int count_eat_bbak;
    public int count_bomb;
    public int count_eat_self;
    public int count_eat_two;
    public int count_go;
    public int count_shake;
    public int count_mission_main;
    public int count_mission_chance;
    public int count_go_3_over;
    public int count_gwang_pak;
    public int count_mung_pak;
    public int count_pee_pak;
    public int count_go_pak;
    public int count_day_mission;
    public int count_push;
    public int count_score_10000_over;
    public short count_score_auk_over;
    public int count_bet_success;
    public short count_turn_2;
    public short count_all_10;
    public short count_all_tti;
    public short count_all_pak;
    public short count_go_7_over;
    /**
     * Count of opened bosses; CheckBossOpen treats every index below this value as open, so bosses
     * open in index order.
     */
    public byte bossOpenOrder;
    /**
     * Bit i is set once boss i has been upgraded by BossUpgrade, which only sets bits 0 to 17.
     */
    public int bossUpgradeBit;
    /**
     * The medal arrays are sized from CharacterManager constants, and those lengths also fix how
     * many entries SaveData writes and LoadData reads.
     */
    public int[] total_medal;
    public byte[] nation_medal;
    public byte[] world_medal;
    public byte[] nationMedalOrder;
    public byte[] worldMedalOrder;
    public short count_5gwang_in_5turn;
    public byte heroSkill_special;
    public byte heroSkill_gwang;
    public short curPlayer_vs_round;
    public short curPlayer_vs_win;

    /**
     * Only the arrays are allocated here; every other field keeps its Java default, so m_money
     * stays 0 until Initialize or Init sets it.
     */
    public GameCharInfo_Hero() {
        m_SWin = 0;
        total_medal = new int[CharacterManager.MEDAL_KIND_MAXNUM];
        nation_medal = new byte[CharacterManager.MEDAL_KIND_MAXNUM];
        world_medal = new byte[CharacterManager.MEDAL_KIND_MAXNUM];
        nationMedalOrder = new byte[CharacterManager.CHAMPIONSHIP_STAGE_MAXNUM];
        worldMedalOrder = new byte[CharacterManager.CHAMPIONSHIP_STAGE_MAXNUM];
    }

    @Override
    public void Initialize() {
        // Resets every saved field to a new-profile state, unlike Init, which leaves the counters,
        // boss state and medals alone.
        this.m_win = 0;
        this.m_loss = 0;
        this.m_AllInCnt = 0;
        this.m_Level = 1;
        this.m_AddMoney = 0L;
        this.m_SWin = 0;
        this.m_MaxMult = 0L;
        this.m_MaxScore = 0L;
        this.m_MaxMoney = 0L;
        this.count_Chungdan = 0;
        this.count_Hongdan = 0;
        this.count_chodan = 0;
        this.count_godory = 0;
        this.count_gwang_5 = 0;
        this.count_eat_all = 0;
        this.count_eat_bbak = 0;
        this.count_bomb = 0;
        this.count_eat_self = 0;
        this.count_eat_two = 0;
        this.count_go = 0;
        this.count_shake = 0;
        this.count_mission_main = 0;
        this.count_mission_chance = 0;
        this.count_go_3_over = 0;
        this.count_gwang_pak = 0;
        this.count_mung_pak = 0;
        this.count_pee_pak = 0;
        this.count_go_pak = 0;
        this.count_day_mission = 0;
        this.count_push = 0;
        this.count_score_10000_over = 0;
        this.count_score_auk_over = 0;
        this.count_bet_success = 0;
        this.count_turn_2 = 0;
        this.count_all_10 = 0;
        this.count_all_tti = 0;
        this.count_all_pak = 0;
        this.count_go_7_over = 0;
        this.bossOpenOrder = 0;
        this.bossUpgradeBit = 0;
        this.heroSkill_special = 0;
        this.heroSkill_gwang = 0;
        ClbUtil.memset(this.total_medal, 0, 0, this.total_medal.length);
        ClbUtil.memset(this.nation_medal, 0, 0, this.nation_medal.length);
        ClbUtil.memset(this.world_medal, 0, 0, this.world_medal.length);
        // The two order arrays reset to -1 rather than the 0 used for the medal counts.
        ClbUtil.memset(this.nationMedalOrder, -1, 0, this.nationMedalOrder.length);
        ClbUtil.memset(this.worldMedalOrder, -1, 0, this.worldMedalOrder.length);
        this.curPlayer_vs_round = 0;
        this.curPlayer_vs_win = 0;
        this.count_5gwang_in_5turn = 0;
        // A new profile starts with a balance of 10000.
        this.m_money = 10000L;
    }

    @Override
    public void Init(final long money, final boolean isAll) {
        // With isAll the win and loss totals and the best results are cleared; either way the
        // balance is replaced by money, not added to it.
        if (isAll) {
            this.m_win = 0;
            this.m_loss = 0;
            this.m_SWin = 0;
            this.m_MaxScore = 0L;
            this.m_MaxMoney = 0L;
            this.m_MaxMult = 0L;
        }
        this.m_money = money;
    }

    @Override
    public void Set(final int isWin, final int SWin, final long MaxScore, final long AddMoney, final long i_Mult) {
        if (isWin == 1) {
            ++this.m_win;
            this.m_AddMoney = AddMoney;
            // The streak value is kept as a maximum and narrowed to short, matching the writeShort
            // used for it in SaveData.
            if (this.m_SWin < SWin) {
                this.m_SWin = (short) SWin;
            }
            if (this.m_MaxMult < i_Mult) {
                this.m_MaxMult = i_Mult;
            }
            if (this.m_MaxScore < MaxScore) {
                this.m_MaxScore = MaxScore;
            }
            if (this.m_MaxMoney < AddMoney) {
                this.m_MaxMoney = AddMoney;
            }
        } else {
            ++this.m_loss;
            this.m_AddMoney = -AddMoney;
        }
    }

    @Override
    public int SaveData() {
        ClbRms.writeInt(this.m_win);
        ClbRms.writeInt(this.m_loss);
        ClbRms.writeShort(this.m_AllInCnt);
        ClbRms.writeShort(this.m_Level);
        ClbRms.writeLong(this.m_money);
        ClbRms.writeShort(this.m_SWin);
        ClbRms.writeLong(this.m_MaxMult);
        ClbRms.writeLong(this.m_MaxScore);
        ClbRms.writeLong(this.m_MaxMoney);
        ClbRms.writeInt(this.count_Chungdan);
        ClbRms.writeInt(this.count_Hongdan);
        ClbRms.writeInt(this.count_chodan);
        ClbRms.writeInt(this.count_godory);
        ClbRms.writeInt(this.count_gwang_5);
        ClbRms.writeInt(this.count_eat_all);
        ClbRms.writeInt(this.count_eat_bbak);
        ClbRms.writeInt(this.count_bomb);
        ClbRms.writeInt(this.count_eat_self);
        ClbRms.writeInt(this.count_eat_two);
        ClbRms.writeInt(this.count_go);
        ClbRms.writeInt(this.count_shake);
        ClbRms.writeInt(this.count_mission_main);
        ClbRms.writeInt(this.count_mission_chance);
        ClbRms.writeInt(this.count_go_3_over);
        ClbRms.writeInt(this.count_gwang_pak);
        ClbRms.writeInt(this.count_mung_pak);
        ClbRms.writeInt(this.count_pee_pak);
        ClbRms.writeInt(this.count_go_pak);
        ClbRms.writeInt(this.count_day_mission);
        ClbRms.writeInt(this.count_push);
        ClbRms.writeInt(this.count_score_10000_over);
        ClbRms.writeShort(this.count_score_auk_over);
        ClbRms.writeInt(this.count_bet_success);
        ClbRms.writeShort(this.count_turn_2);
        ClbRms.writeShort(this.count_all_10);
        ClbRms.writeShort(this.count_all_tti);
        ClbRms.writeShort(this.count_all_pak);
        ClbRms.writeShort(this.count_go_7_over);
        ClbRms.writeByte(this.bossOpenOrder);
        ClbRms.writeInt(this.bossUpgradeBit);
        ClbRms.writeByte(this.heroSkill_special);
        ClbRms.writeByte(this.heroSkill_gwang);
        // Each array is written element by element in index order, ints for total_medal and bytes
        // for the others.
        for (int i = 0; i < this.total_medal.length; ++i) {
            ClbRms.writeInt(this.total_medal[i]);
        }
        for (int i = 0; i < this.nation_medal.length; ++i) {
            ClbRms.writeByte(this.nation_medal[i]);
        }
        for (int i = 0; i < this.world_medal.length; ++i) {
            ClbRms.writeByte(this.world_medal[i]);
        }
        for (int i = 0; i < this.nationMedalOrder.length; ++i) {
            ClbRms.writeByte(this.nationMedalOrder[i]);
        }
        for (int i = 0; i < this.worldMedalOrder.length; ++i) {
            ClbRms.writeByte(this.worldMedalOrder[i]);
        }
        ClbRms.writeShort(this.curPlayer_vs_round);
        ClbRms.writeShort(this.curPlayer_vs_win);
        ClbRms.writeShort(this.count_5gwang_in_5turn);
        return 1;
    }

    @Override
    public int LoadData() {
        // Reads mirror SaveData exactly; a field added, removed or resized on only one side shifts
        // every value read after it.
        this.m_win = ClbRms.readInt();
        this.m_loss = ClbRms.readInt();
        // Short and byte reads are narrowed back to the widths used when writing.
        this.m_AllInCnt = (short) ClbRms.readShort();
        this.m_Level = (short) ClbRms.readShort();
        this.m_money = ClbRms.readLong();
        this.m_SWin = (short) ClbRms.readShort();
        this.m_MaxMult = ClbRms.readLong();
        this.m_MaxScore = ClbRms.readLong();
        this.m_MaxMoney = ClbRms.readLong();
        this.count_Chungdan = ClbRms.readInt();
        this.count_Hongdan = ClbRms.readInt();
        this.count_chodan = ClbRms.readInt();
        this.count_godory = ClbRms.readInt();
        this.count_gwang_5 = ClbRms.readInt();
        this.count_eat_all = ClbRms.readInt();
        this.count_eat_bbak = ClbRms.readInt();
        this.count_bomb = ClbRms.readInt();
        this.count_eat_self = ClbRms.readInt();
        this.count_eat_two = ClbRms.readInt();
        this.count_go = ClbRms.readInt();
        this.count_shake = ClbRms.readInt();
        this.count_mission_main = ClbRms.readInt();
        this.count_mission_chance = ClbRms.readInt();
        this.count_go_3_over = ClbRms.readInt();
        this.count_gwang_pak = ClbRms.readInt();
        this.count_mung_pak = ClbRms.readInt();
        this.count_pee_pak = ClbRms.readInt();
        this.count_go_pak = ClbRms.readInt();
        this.count_day_mission = ClbRms.readInt();
        this.count_push = ClbRms.readInt();
        this.count_score_10000_over = ClbRms.readInt();
        this.count_score_auk_over = (short) ClbRms.readShort();
        this.count_bet_success = ClbRms.readInt();
        this.count_turn_2 = (short) ClbRms.readShort();
        this.count_all_10 = (short) ClbRms.readShort();
        this.count_all_tti = (short) ClbRms.readShort();
        this.count_all_pak = (short) ClbRms.readShort();
        this.count_go_7_over = (short) ClbRms.readShort();
        this.bossOpenOrder = (byte) ClbRms.readByte();
        this.bossUpgradeBit = ClbRms.readInt();
        this.heroSkill_special = (byte) ClbRms.readByte();
        this.heroSkill_gwang = (byte) ClbRms.readByte();
        for (int i = 0; i < this.total_medal.length; ++i) {
            this.total_medal[i] = ClbRms.readInt();
        }
        for (int i = 0; i < this.nation_medal.length; ++i) {
            this.nation_medal[i] = (byte) ClbRms.readByte();
        }
        for (int i = 0; i < this.world_medal.length; ++i) {
            this.world_medal[i] = (byte) ClbRms.readByte();
        }
        for (int i = 0; i < this.nationMedalOrder.length; ++i) {
            this.nationMedalOrder[i] = (byte) ClbRms.readByte();
        }
        for (int i = 0; i < this.worldMedalOrder.length; ++i) {
            this.worldMedalOrder[i] = (byte) ClbRms.readByte();
        }
        this.curPlayer_vs_round = (short) ClbRms.readShort();
        this.curPlayer_vs_win = (short) ClbRms.readShort();
        this.count_5gwang_in_5turn = (short) ClbRms.readShort();
        // A negative balance read from storage is raised to 0, so a loaded profile never starts in
        // debt.
        if (this.m_money < 0L) {
            this.m_money = 0L;
        }
        return 1;
    }

    @Override
    public void copy(final GameCharInfo other) {
        // The cast fails with ClassCastException if other is not a GameCharInfo_Hero. Arrays are
        // copied element by element into this object's own arrays, so the two objects never share
        // an array, and the loops use this object's lengths.
        final GameCharInfo_Hero src = (GameCharInfo_Hero) other;
        this.m_win = src.m_win;
        this.m_loss = src.m_loss;
        this.m_money = src.m_money;
        this.m_AllInCnt = src.m_AllInCnt;
        this.m_Level = src.m_Level;
        this.m_AddMoney = src.m_AddMoney;
        this.m_SWin = src.m_SWin;
        this.m_MaxMult = src.m_MaxMult;
        this.m_MaxScore = src.m_MaxScore;
        this.m_MaxMoney = src.m_MaxMoney;
        this.count_Chungdan = src.count_Chungdan;
        this.count_Hongdan = src.count_Hongdan;
        this.count_chodan = src.count_chodan;
        this.count_godory = src.count_godory;
        this.count_gwang_5 = src.count_gwang_5;
        this.count_eat_all = src.count_eat_all;
        this.count_eat_bbak = src.count_eat_bbak;
        this.count_bomb = src.count_bomb;
        this.count_eat_self = src.count_eat_self;
        this.count_eat_two = src.count_eat_two;
        this.count_go = src.count_go;
        this.count_shake = src.count_shake;
        this.count_mission_main = src.count_mission_main;
        this.count_mission_chance = src.count_mission_chance;
        this.count_go_3_over = src.count_go_3_over;
        this.count_gwang_pak = src.count_gwang_pak;
        this.count_mung_pak = src.count_mung_pak;
        this.count_pee_pak = src.count_pee_pak;
        this.count_go_pak = src.count_go_pak;
        this.count_day_mission = src.count_day_mission;
        this.count_push = src.count_push;
        this.count_score_10000_over = src.count_score_10000_over;
        this.count_score_auk_over = src.count_score_auk_over;
        this.count_bet_success = src.count_bet_success;
        this.count_turn_2 = src.count_turn_2;
        this.count_all_10 = src.count_all_10;
        this.count_all_tti = src.count_all_tti;
        this.count_all_pak = src.count_all_pak;
        this.count_go_7_over = src.count_go_7_over;
        this.bossOpenOrder = src.bossOpenOrder;
        this.bossUpgradeBit = src.bossUpgradeBit;
        this.heroSkill_special = src.heroSkill_special;
        this.heroSkill_gwang = src.heroSkill_gwang;
        for (int i = 0; i < this.total_medal.length; ++i) {
            this.total_medal[i] = src.total_medal[i];
        }
        for (int i = 0; i < this.nation_medal.length; ++i) {
            this.nation_medal[i] = src.nation_medal[i];
        }
        for (int i = 0; i < this.world_medal.length; ++i) {
            this.world_medal[i] = src.world_medal[i];
        }
        for (int i = 0; i < this.nationMedalOrder.length; ++i) {
            this.nationMedalOrder[i] = src.nationMedalOrder[i];
        }
        for (int i = 0; i < this.worldMedalOrder.length; ++i) {
            this.worldMedalOrder[i] = src.worldMedalOrder[i];
        }
        this.curPlayer_vs_round = src.curPlayer_vs_round;
        this.curPlayer_vs_win = src.curPlayer_vs_win;
        this.count_5gwang_in_5turn = src.count_5gwang_in_5turn;
    }

    @Override
    public void RefillMoney(final long refillMoney) {
        // Each refill counts as one all-in in m_AllInCnt, and the balance is replaced by
        // refillMoney rather than increased.
        ++this.m_AllInCnt;
        this.m_money = refillMoney;
    }

    @Override
    public boolean AddMoney(final long addm) {
        // For a non-negative addm a negative sum means the long addition wrapped; then the balance
        // is left untouched and true is returned. Example: 7999999999999999999 plus
        // 2000000000000000000 exceeds the long range and wraps negative.
        final long sum = this.m_money + addm;
        if (addm >= 0L && sum < 0L) {
            return true;
        }
        // Otherwise the balance is clamped into 0 to 7999999999999999999; for example 100 plus
        // -150 gives -50, stored as 0, and the method returns false.
        this.m_money += addm;
        if (this.m_money > 7999999999999999999L) {
            this.m_money = 7999999999999999999L;
        } else if (this.m_money <= 0L) {
            this.m_money = 0L;
        }
        // The return value tells whether any money is left after the change.
        return this.m_money > 0L;
    }

    /**
     * Clears only the round and win counts of the current championship opponent; medals and orders
     * are kept.
     */
    public void InitChampionShipPlayer() {
        this.curPlayer_vs_round = 0;
        this.curPlayer_vs_win = 0;
    }

    public int CountBossOpen() {
        return this.bossOpenOrder;
    }

    public boolean CheckBossOpen(final int bossIndex) {
        // The index must also be below BOSS_MAXNUM; with bossOpenOrder 3, indices 0, 1 and 2 are
        // open and 3 is not.
        return bossIndex >= 0 && bossIndex < CharacterManager.BOSS_MAXNUM && bossIndex < this.bossOpenOrder;
    }

    public void BossUpgrade(final int bossIndex) {
        // Indices outside 0 to 17 are ignored, with no bit set and no reward applied.
        if (bossIndex < 0 || bossIndex >= 18) {
            return;
        }
        // Setting an already set bit changes nothing in the mask, but the reward below is still
        // applied again.
        this.bossUpgradeBit |= 1 << bossIndex;
        // boss_open_compensation holds three values per boss, so boss 2 reads entries 6, 7 and 8;
        // they are loaded into the shared Applet.tempCompensation, which must be Set before Apply.
        Applet.tempCompensation.Set(BossManager.boss_open_compensation[bossIndex * 3], BossManager.boss_open_compensation[bossIndex * 3 + 1], BossManager.boss_open_compensation[bossIndex * 3 + 2]);
        Applet.tempCompensation.Apply();
    }

    public int CountBossUpgrade() {
        // Counts set bits among the first BOSS_MAXNUM positions of bossUpgradeBit; for a mask of
        // binary 101 the result is 2.
        int count = 0;
        for (int i = 0; i < CharacterManager.BOSS_MAXNUM; ++i) {
            if ((this.bossUpgradeBit & 1 << i) != 0x0) {
                ++count;
            }
        }
        return count;
    }

    public boolean CheckBossUpgrade(final int bossIndex) {
        // Uses the same 0 to 17 range as BossUpgrade, so an index outside it reads as not
        // upgraded.
        return bossIndex >= 0 && bossIndex < 18 && (1 << bossIndex & this.bossUpgradeBit) != 0x0;
    }

    public void InitWorldChampionShip() {
        // Resets only the world medal counts and order; nation and total medals keep their values.
        ClbUtil.memset(this.world_medal, 0, 0, this.world_medal.length);
        ClbUtil.memset(this.worldMedalOrder, -1, 0, this.worldMedalOrder.length);
    }
}
