package com.ellator.game.sportsgostop;

import com.ellator.game.sportsgostop.lib.*;

// Constants and macros shared by the game.
public class cons {
    // Card sizes for lcd_kind 1 (800x480); kind 0 would use two thirds of them and kind 2 four
    // thirds. Card sheets 0, 1 and 2 are grids 8 cards wide of these sizes (bigCard, card,
    // smallCard). The play canvas sets bigCard_* from its BIGCARD_XYWH table per board style.
    public static int bigCard_width = 62;
    public static int bigCard_height = 88;
    public static short bigCard_width_half = 31;
    public static short bigCard_height_half = 44;
    // board cards
    public static int card_width = 46;
    public static int card_height = 66;
    public static int card_width_half = 23;
    public static int card_height_half = 33;
    // eaten cards
    public static int smallCard_width = 34;
    public static int smallCard_height = 48;
    public static int smallCard_width_half = 17;
    public static int smallCard_height_half = 24;

    // line height of the normal font (ClbTextData.SetFont(1))
    public static int TEXT_GAP_NORMAL = 26;
    // frame period in ms per game speed option 0 (slow) .. 4 (fast)
    public static int[] refreshRate = {80, 70, 60, 50, 40};
    // scene text charset
    public static String encodingDefault = "UTF-8";

    public static String[] titleNameStr = {
            "제목 0", "총통", "제목 2", "초대전", "제목 4", "제목 5", "제목 6", "흔들기",
            "제목 8", "제목 9", "제목 10", "제목 11", "슬롯머신 규칙", "슬롯머신 미션", "일일 미션 성공",
            "퀵 미션 성공", "스타 미션 성공", "제목 17", "오늘의 미션", "제목 19", "스타 일일 미션",
            "스타 도전" };
    public static String[] missionChanceStr = {
            "피 10장 이상", "띠 5장 이상", "열끗 5장 이상", "광 3장 이상", "고도리 또는 단",
            "흔들기 또는 폭탄", "10턴 안에 끝내기" };

    public static int ABS(int v) {
        return v < 0 ? -v : v;
    }

    // fixed point with 10 fraction bits, the scale of ClbMath.Cos/Sin
    public static int FIX(int v) {
        return v << 10;
    }

    public static int UNFIX(int v) {
        return v >> 10;
    }

    // angle + delta in 0..359
    public static int ROTATE_RESULT(int angle, int delta) {
        return ((angle + delta) % 360 + 360) % 360;
    }

    public static int BIT_SET(int v, int bit) {
        return v | (1 << bit);
    }

    // 1 when the bit is set, else 0
    public static long BIT_CHECK(long v, int bit) {
        return (v >>> bit) & 1L;
    }

    // The caller drops its own reference; a view resource is released first.
    public static void SAFE_DELETE_IMAGE(myImage img) {
        release(img);
    }

    public static void SAFE_DELETE_ANICONTAINER(AniContainer ani) {
        release(ani);
    }

    public static void SAFE_DELETE_STANDINGCHARA(StandingChara chara) {
        release(chara);
    }

    private static void release(myViewRes res) {
        if (res != null)
            res.Release();
    }
}
