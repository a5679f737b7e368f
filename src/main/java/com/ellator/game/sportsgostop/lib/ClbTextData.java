package com.ellator.game.sportsgostop.lib;

import android.graphics.Paint;
import android.graphics.Typeface;

// Text drawing in Android's default typeface. Strings may hold '\n' and the colour codes
// $y (yellow), $g (green), $o (orange) and $w (back to the colour set with Graph.SetColor).
// WordWrapingPage wraps a text into the current slot (SetTextIndex); parsingTxt[slot][line] is
// the offset in the text where each wrapped line starts (the entry after the last is its length).
public class ClbTextData {
    private static final int SLOTS = 2;
    // text size per font (0 small, 1 normal, 2 speech); cons.TEXT_GAP_NORMAL is the line gap
    private static final int[] FONT_SIZE = {16, 20, 22};

    public static int curTextIndex;
    public static short[][] parsingTxt = new short[SLOTS][];
    private static String[] text = new String[SLOTS];
    private static short[][] lineEnd = new short[SLOTS][];
    private static int[] lineCount = new int[SLOTS];
    private static int[] pageLines = new int[SLOTS];
    private static int[] curPage = new int[SLOTS];

    private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // last wrap made by DrawMultiLineString, reused while the text, width and font stay
    private static String multiText;
    private static int multiWidth, multiCount;
    private static float multiSize;
    private static short[] multiStarts, multiEnds;

    static {
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(FONT_SIZE[1]);
    }

    public static void SetFont(int font) {
        paint.setTextSize(FONT_SIZE[font < 0 || font > 2 ? 1 : font]);
    }

    public static void SetTextIndex(int slot) {
        curTextIndex = slot;
    }

    private static boolean isCode(String s, int i) {
        if (s.charAt(i) != '$' || i + 1 >= s.length())
            return false;
        char c = s.charAt(i + 1);
        return c == 'y' || c == 'w' || c == 'g' || c == 'o';
    }

    private static int codeColor(char c, int base) {
        switch (c) {
            case 'y':
                return 0xffffff00;
            case 'g':
                return 0xff40ff40;
            case 'o':
                return 0xffff9900;
        }
        return base;
    }

    // width of s[from, to) without its colour codes
    private static float width(String s, int from, int to) {
        float w = 0;
        int start = from;
        for (int i = from; i < to; i++) {
            if (isCode(s, i)) {
                w += paint.measureText(s, start, i);
                start = i + 2;
                i++;
            }
        }
        if (start < to)
            w += paint.measureText(s, start, to);
        return w;
    }

    // Wraps s to lines no wider than w, breaking at '\n', else at the last space, else anywhere.
    // Fills starts/ends (offsets in s) and returns the line count.
    private static int wrap(String s, int w, short[] starts, short[] ends) {
        int n = 0, i = 0, len = s.length();
        while (i < len) {
            int nl = s.indexOf('\n', i);
            int stop = nl < 0 ? len : nl;
            int end = stop;
            if (width(s, i, stop) > w) {
                end = i + 1;
                while (end < stop && width(s, i, end + 1) <= w)
                    end++;
                int sp = s.lastIndexOf(' ', end);
                if (end < stop && sp > i && s.charAt(end) != ' ')
                    end = sp;
            }
            starts[n] = (short) i;
            ends[n] = (short) end;
            n++;
            i = end;
            if (i == stop)
                i++;
            else
                while (i < stop && s.charAt(i) == ' ')
                    i++;
        }
        if (len > 0 && s.charAt(len - 1) == '\n') {
            starts[n] = (short) len;
            ends[n] = (short) len;
            n++;
        }
        return n;
    }

    // Wraps s into pages of h / lineGap lines of width w in the current slot.
    public static void WordWrapingPage(String s, int w, int h, int lineGap, int rsv) {
        int slot = curTextIndex;
        if (s == null)
            s = "";
        short[] starts = new short[s.length() + 2];
        short[] ends = new short[s.length() + 2];
        int n = wrap(s, w, starts, ends);
        starts[n] = (short) s.length();
        text[slot] = s;
        parsingTxt[slot] = starts;
        lineEnd[slot] = ends;
        lineCount[slot] = n;
        pageLines[slot] = Math.max(1, lineGap > 0 ? h / lineGap : 1);
        curPage[slot] = 0;
    }

    public static int GetParsingTextTotalLine() {
        return lineCount[curTextIndex];
    }

    public static int GetOnePageLineNum() {
        return pageLines[curTextIndex];
    }

    public static int GetTotalPage() {
        int per = Math.max(1, pageLines[curTextIndex]);
        return (lineCount[curTextIndex] + per - 1) / per;
    }

    public static int GetCurPage() {
        return curPage[curTextIndex];
    }

    public static void NextPage() {
        if (curPage[curTextIndex] < GetTotalPage() - 1)
            curPage[curTextIndex]++;
    }

    // colour in force at offset `to` of s
    private static int colorAt(String s, int to, int base) {
        int c = base;
        for (int i = 0; i < to && i < s.length(); i++) {
            if (isCode(s, i)) {
                c = codeColor(s.charAt(i + 1), base);
                i++;
            }
        }
        return c;
    }

    // Draws s[from, to) in a box `boxH` high whose anchor point is (x, y).
    private static void drawLine(String s, int from, int to, int x, int y, int ax, int ay, int boxH,
            int color, int base) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float left = x - (ax == 1 ? width(s, from, to) / 2 : ax == 2 ? width(s, from, to) : 0);
        float top = y - (ay == 1 ? boxH / 2f : ay == 2 ? boxH : 0);
        float baseline = top + (boxH - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        if (!Graph.begin())
            return;
        int start = from;
        for (int i = from; i <= to; i++) {
            boolean code = i < to && isCode(s, i);
            if (i == to || code) {
                if (start < i) {
                    paint.setColor(color);
                    Graph.canvas.drawText(s, start, i, left, baseline, paint);
                    left += paint.measureText(s, start, i);
                }
                if (code) {
                    color = codeColor(s.charAt(i + 1), base);
                    start = i + 2;
                    i++;
                }
            }
        }
        Graph.end();
    }

    private static int lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    // Draws the lines of the current page, each anchored at x and stacked lineGap apart from y;
    // only the first maxChars characters of the text show (maxChars < 0: all).
    public static void DrawCurPageText(int x, int y, int ax, int ay, int lineGap, int maxChars) {
        int slot = curTextIndex;
        String s = text[slot];
        if (s == null)
            return;
        int first = curPage[slot] * pageLines[slot];
        int last = Math.min(first + pageLines[slot], lineCount[slot]);
        int base = Graph.curColor;
        for (int i = first; i < last; i++) {
            int from = parsingTxt[slot][i], to = lineEnd[slot][i];
            if (maxChars >= 0) {
                if (from >= maxChars)
                    break;
                to = Math.min(to, maxChars);
            }
            drawLine(s, from, to, x, y + (i - first) * lineGap, ax, ay, lineGap, colorAt(s, from, base), base);
        }
    }

    // One line from character `start` on, `count` characters (-1: to the end).
    public static void DrawString(String s, int x, int y, int ax, int ay, int start, int count, int rsv) {
        if (s == null)
            return;
        int from = Math.max(0, Math.min(start, s.length()));
        int to = count < 0 ? s.length() : Math.min(s.length(), from + count);
        int base = Graph.curColor;
        drawLine(s, from, to, x, y, ax, ay, lineHeight(), colorAt(s, from, base), base);
    }

    public static void DrawString_Simple(String s, int x, int y, int ax, int ay) {
        DrawString(s, x, y, ax, ay, 0, -1, 0);
    }

    // Wraps s between x1 and x2 and draws up to maxLines lines from line startLine on, lineGap
    // apart from y down; only the first maxChars characters show (maxChars < 0: all).
    public static void DrawMultiLineString(String s, int x1, int y, int x2, int maxLines, int startLine, int maxChars, int lineGap, int rsv) {
        if (s == null)
            return;
        if (!s.equals(multiText) || x2 - x1 != multiWidth || paint.getTextSize() != multiSize) {
            multiText = s;
            multiWidth = x2 - x1;
            multiSize = paint.getTextSize();
            multiStarts = new short[s.length() + 2];
            multiEnds = new short[s.length() + 2];
            multiCount = wrap(s, multiWidth, multiStarts, multiEnds);
        }
        short[] starts = multiStarts, ends = multiEnds;
        int n = multiCount;
        int base = Graph.curColor;
        for (int i = startLine, k = 0; i < n && k < maxLines; i++, k++) {
            int to = ends[i];
            if (maxChars >= 0) {
                if (starts[i] >= maxChars)
                    break;
                to = Math.min(to, maxChars);
            }
            drawLine(s, starts[i], to, x1, y + k * lineGap, 0, 0, lineGap, colorAt(s, starts[i], base), base);
        }
    }
}
