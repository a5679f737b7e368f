package com.ellator.game.sportsgostop.data;

import com.ellator.game.sportsgostop.Applet;
import com.ellator.game.sportsgostop.cons;
import com.ellator.game.sportsgostop.lib.ClbMath;
import com.ellator.game.sportsgostop.lib.Graph;
import com.ellator.game.sportsgostop.lib.stVector2;

/**
 * Up to five cards flying at once. Positions are card centres. A card moves once StartAni has
 * started it (a style 512 move starts at once); Update reports the finished cards at the front
 * and they leave on the next Update or SetCard, so callers can still read them after the report.
 */
public class BIG_CARD {
    public BIG_CARD_PART[] bigCard;
    public int mCnt;
    // the hand sprite the canvas draws after a throw from the human's hand
    public int throwHand_cur_x;
    public int throwHand_cur_y;
    public int throwHand_tick;
    // direction of the hand, fixed point (1024 = 1)
    public stVector2 throwHand_vec2;

    public BIG_CARD() {
        bigCard = new BIG_CARD_PART[5];
        for (int i = 0; i < 5; i++)
            bigCard[i] = new BIG_CARD_PART();
        throwHand_vec2 = new stVector2();
    }

    public void init() {
        mCnt = 0;
        throwHand_tick = 0;
        for (int i = 0; i < 5; i++) {
            bigCard[i].mStartFlg = 0;
            bigCard[i].mDelete = 0;
        }
    }

    /**
     * Adds a card from (sx, sy) to (ex, ey). imgIdx is the image cell shown in flight, backLayIdx
     * the pile or hand slot it goes to, user where it comes from (0, 1 a hand, 2 the deck).
     */
    public void SetCard(int sx, int sy, int cardNo, byte imgIdx, int backLayIdx, int ex, int ey, int style, int player, int user) {
        Purge();
        if (mCnt >= 5)
            return;
        BIG_CARD_PART p = bigCard[mCnt];
        p.mStart_x = p.mCur_x = sx;
        p.mStart_y = p.mCur_y = sy;
        p.mDest_x = ex;
        p.mDest_y = ey;
        p.mCard_index = cardNo;
        p.mIndex = imgIdx;
        p.mBackLay_index = backLayIdx;
        p.mEffect = style;
        p.mUser = user;
        p.mCount = 0;
        p.mCurScale = 100;
        p.mDelete = 0;
        // The deal sends a card every second frame and must never hold five; the three cards of
        // a bomb leave 7 frames apart and must all be up before the first one lands.
        if (style == 256)
            p.mMaxTick = 6;
        else if (style == 9)
            p.mMaxTick = 16;
        else if (style == 64 || style == 128 || style == 512)
            p.mMaxTick = 8;
        else
            p.mMaxTick = 10;
        // nothing starts a SetBigCard_Move card, so it starts here
        p.mStartFlg = (style == 512) ? 1 : 0;
        mCnt++;
    }

    public void StartAni(int index) {
        if (index < 0 || index >= mCnt)
            return;
        BIG_CARD_PART p = bigCard[index];
        p.mStartFlg = 1;
        // a throw from the human's hand shows the throwing hand moving the same way
        if (p.mUser == 0 && p.mEffect != 64 && p.mEffect != 128 && p.mEffect != 256 && p.mEffect != 512) {
            int len = ClbMath.Distance2D(p.mStart_x, p.mStart_y, p.mDest_x, p.mDest_y);
            if (len > 0) {
                throwHand_cur_x = p.mStart_x;
                throwHand_cur_y = p.mStart_y;
                throwHand_vec2.x = cons.FIX(p.mDest_x - p.mStart_x) / len;
                throwHand_vec2.y = cons.FIX(p.mDest_y - p.mStart_y) / len;
                throwHand_tick = 10;
            }
        }
    }

    /**
     * Moves the started cards one frame. Returns the index of the last card of the finished cards
     * at the front, or -1.
     */
    public int Update(int player) {
        Purge();
        for (int i = 0; i < mCnt; i++) {
            BIG_CARD_PART p = bigCard[i];
            if (p.mStartFlg == 0 || p.mCount >= p.mMaxTick)
                continue;
            p.mCount++;
            int c = p.mCount;
            int m = p.mMaxTick;
            // ease out, and a lift that peaks half way (higher for a scoring throw)
            int ease = (c * (2 * m - c) << 10) / (m * m);
            p.mCur_x = p.mStart_x + (((p.mDest_x - p.mStart_x) * ease) >> 10);
            p.mCur_y = p.mStart_y + (((p.mDest_y - p.mStart_y) * ease) >> 10);
            int lift = (p.mEffect == 5 || p.mEffect == 36) ? 50 : 25;
            p.mCurScale = 100 + lift * 4 * c * (m - c) / (m * m);
        }

        int done = -1;
        for (int i = 0; i < mCnt; i++) {
            BIG_CARD_PART p = bigCard[i];
            if (p.mStartFlg == 0 || p.mCount < p.mMaxTick)
                break;
            p.mDelete = 1;
            done = i;
        }
        return done;
    }

    // the cards reported by the last Update leave, the others move to the front
    private void Purge() {
        int k = 0;
        for (int i = 0; i < mCnt; i++) {
            if (bigCard[i].mDelete != 0)
                continue;
            if (k != i) {
                BIG_CARD_PART t = bigCard[k];
                bigCard[k] = bigCard[i];
                bigCard[i] = t;
            }
            k++;
        }
        for (int i = k; i < mCnt; i++) {
            bigCard[i].mDelete = 0;
            bigCard[i].mStartFlg = 0;
        }
        mCnt = k;
    }

    public void Draw(int player) {
        for (int i = 0; i < mCnt; i++) {
            BIG_CARD_PART p = bigCard[i];
            if (p.mDelete != 0)
                continue;
            Graph.DrawImageScalePart(Applet.imgMyCard, p.mCur_x, p.mCur_y, cons.bigCard_width, cons.bigCard_height,
                    cons.bigCard_width * (p.mIndex % 8), cons.bigCard_height * (p.mIndex / 8), 0, 0, 0,
                    p.mCurScale, p.mCurScale, 1, 1, 0, 0, null);
        }
    }
}
