package com.ellator.game.sportsgostop.lib;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

import android.util.Log;

public class ClbUtil {
    private static final Random random = new Random();

    /**
     * True when (px, py) lies in the w x h rectangle placed at (x, y) with anchors ax, ay
     * (0 left/top, 1 centre, 2 right/bottom).
     */
    public static boolean CollisionRectPoint(int x, int y, int w, int h, int px, int py, int ax, int ay) {
        int left = x - (w * ax >> 1);
        int top = y - (h * ay >> 1);
        return px >= left && px < left + w && py >= top && py < top + h;
    }

    public static long CurrentTimeMs() {
        return System.currentTimeMillis();
    }

    public static void Debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * The number written in decimal, padded on the left with pad up to width characters.
     */
    public static String FillNumberPrefix(int value, String pad, int width) {
        StringBuilder sb = new StringBuilder(Integer.toString(value));
        while (sb.length() < width) {
            sb.insert(0, pad);
        }
        return sb.toString();
    }

    /**
     * Local date part of the time ms: 1 month (1-12), 2 day of month, otherwise the year.
     */
    public static int GetCurrentDayTime(int part, long ms) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(ms);
        switch (part) {
            case 1:
                return cal.get(Calendar.MONTH) + 1;
            case 2:
                return cal.get(Calendar.DAY_OF_MONTH);
            default:
                return cal.get(Calendar.YEAR);
        }
    }

    /**
     * base doubled cnt times: base * 2^cnt.
     */
    public static int GetDoubleCnt(int cnt, int base) {
        return GetDoubleXXCnt(cnt, 2, base);
    }

    /**
     * base multiplied by per, cnt times: base * per^cnt.
     */
    public static int GetDoubleXXCnt(int cnt, int per, int base) {
        int v = base;
        for (int i = 0; i < cnt; i++) {
            v *= per;
        }
        return v;
    }

    /**
     * Packs v with key so that GetUnpackValueCipher(key, packed) gives v back.
     */
    public static int PackValueCipher(int key, int v) {
        return Integer.rotateLeft(v ^ key, 7);
    }

    public static int GetUnpackValueCipher(int key, int packed) {
        return Integer.rotateRight(packed, 7) ^ key;
    }

    public static void memset(byte[] arr, int value, int offset, int count) {
        Arrays.fill(arr, offset, offset + count, (byte) value);
    }

    public static void memset(int[] arr, int value, int offset, int count) {
        Arrays.fill(arr, offset, offset + count, value);
    }

    public static void memset(long[] arr, long value, int offset, int count) {
        Arrays.fill(arr, offset, offset + count, value);
    }

    public static void memset(short[] arr, int value, int offset, int count) {
        Arrays.fill(arr, offset, offset + count, (short) value);
    }

    /**
     * Fills arr[start..start+count) with 0..count-1, then shuffles them.
     */
    public static void MixArray_Byte(byte[] arr, int start, int count) {
        for (int i = 0; i < count; i++) {
            arr[start + i] = (byte) i;
        }
        MixArray_Byte_NoInit(arr, start, count, 1);
    }

    /**
     * Shuffles arr[start..start+count) in place, times rounds.
     */
    public static void MixArray_Byte_NoInit(byte[] arr, int start, int count, int times) {
        for (int t = 0; t < times; t++) {
            for (int i = count - 1; i > 0; i--) {
                int j = random.nextInt(i + 1);
                byte b = arr[start + i];
                arr[start + i] = arr[start + j];
                arr[start + j] = b;
            }
        }
    }

    /**
     * Decimal digits of value, sign left out; 0 has one.
     */
    public static int NumberCount(int value) {
        int n = 1;
        long v = Math.abs((long) value);
        while (v >= 10) {
            v /= 10;
            n++;
        }
        return n;
    }

    /**
     * A number in [0, n); 0 when n <= 0.
     */
    public static int Rand(int n) {
        if (n <= 0) {
            return 0;
        }
        return random.nextInt(n);
    }

    /**
     * A number from a towards b, b excluded: [a, b) or, when a > b, (b, a]. a when they are equal.
     */
    public static int Rand_2(int a, int b) {
        if (a <= b) {
            return a + Rand(b - a);
        }
        return a - Rand(a - b);
    }

    // Binary data is little-endian.
    public static int readInt_Sign(byte[] buf, int off) {
        return (buf[off] & 0xff) | (buf[off + 1] & 0xff) << 8 | (buf[off + 2] & 0xff) << 16 | buf[off + 3] << 24;
    }

    public static short readShort(byte[] buf, int off) {
        return (short) ((buf[off] & 0xff) | (buf[off + 1] & 0xff) << 8);
    }

    public static short readShort_Sign(byte[] buf, int off) {
        return readShort(buf, off);
    }

    public static void writeShort_Sign(short v, byte[] buf, int off) {
        buf[off] = (byte) v;
        buf[off + 1] = (byte) (v >> 8);
    }

    public static void SystemGC() {
        System.gc();
    }
}
