/*
 * Draws images, digit strips, rectangles and lines onto `canvas`, and draws nothing while it is
 * null. Every drawing call wraps its work in begin/end, which save the canvas state, apply the
 * rectangle from SetClip while the clip is on, and restore the state afterwards. All image calls
 * go through drawCell or drawPart: these pick one cell of a frame, put its anchor point at (x, y),
 * and rotate, scale or mirror it about that point. A PixelOp becomes a Paint in imagePaint. Fills
 * and lines take their paint from geometryPaint, which uses the effect stored by SetPixelFlg until
 * it is cleared, and curColor otherwise. The Paint, Rect and ColorMatrix objects are shared and
 * reused by every call.
 */
package com.ellator.game.sportsgostop.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

// Drawing on the logical 800x480 screen through `canvas`.
// Anchors: 0 left/top, 1 centre, 2 right/bottom; a larger value is a pixel pivot inside the image.
// Flip: bit 1 horizontal, bit 2 vertical (bit 4 also horizontal); the anchor is mirrored with it.
// Images are drawn so that their anchor point lands on (x, y), turned about that point.
public class Graph {
    /**
     * Upper bound that clamp applies to effect values used as alpha or blend strength.
     */
    public static int ALPHA_MAX = 255;
    public static int lcd_w = 800;
    public static int lcd_h = 480;
    /**
     * Half of lcd_w and lcd_h, written as fixed values; changing lcd_w or lcd_h does not update
     * them.
     */
    public static int lcd_cw = 400;
    public static int lcd_ch = 240;

    public static Canvas canvas;
    /**
     * Fixed 800x480 ARGB bitmap that CopyImageFrameBuffer draws as the backdrop.
     */
    public static Bitmap backBuffer = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);

    /**
     * Left package-visible so that ClbTextData can use it as the base colour that $w returns to.
     */
    static int curColor = 0xff000000;
    /**
     * begin applies the clip only while this is set; ResetClip clears it but keeps the rectangle.
     */
    private static boolean clipOn;
    private static final Rect clip = new Rect();
    // geometry effect (lines and rects), copied from the op given to SetGeometryPixel/SetPixelFlg
    private static int geoKind, geoValue;
    private static long geoColor;

    private static final Paint imgPaint = new Paint();
    private static final Paint fillPaint = new Paint();
    private static final Rect src = new Rect();
    private static final RectF dst = new RectF();
    private static final PorterDuffXfermode ADD = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    private static final ColorMatrix matrix = new ColorMatrix();

    static {
        fillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * With size 50, anchor 1 gives 25 and anchor 2 gives 50; anchor 7 is taken as the pixel 7; 0
     * and negative values give 0.
     */
    private static int anchor(int a, int size) {
        if (a == 1)
            return size / 2;
        if (a == 2)
            return size;
        return a > 2 ? a : 0;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > ALPHA_MAX ? ALPHA_MAX : v);
    }

    // Paint for an image under op (null or kind 0 = plain).
    private static Paint imagePaint(PixelOp op, boolean filter) {
        // The paint is shared, so it is reset on every call; otherwise the alpha, filter or blend
        // mode of the last image would carry over.
        Paint p = imgPaint;
        p.setAlpha(255);
        p.setColorFilter(null);
        p.setXfermode(null);
        p.setFilterBitmap(filter);
        if (op == null)
            return p;
        // Only the RGB bytes of op.color are used; its alpha byte is ignored.
        int c = (int) op.color;
        float r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
        // Effect strength as a fraction; value 128 gives about 0.5.
        float t = clamp(op.value) / 255f;
        switch (op.kind) {
            case 1:
                p.setAlpha(clamp(op.value));
                break;
            case 2:
                p.setXfermode(ADD);
                p.setAlpha(clamp(op.value));
                break;
            case 5:
                // Shadow strength doubles toward full: value 1 gives t 0.5, value 2 gives 0.75,
                // and value 8 or more gives about 0.996.
                t = op.value <= 0 ? 0f : 1f - 1f / (1 << Math.min(op.value, 8));
                // fall through: a shadow is a blend toward the colour
            case 3:
                // Blends each channel toward the colour: out = in*(1-t) + colour*t. With t 0.5 and
                // red 255, a red channel of 100 becomes 177.5.
                matrix.set(new float[] {
                        1 - t, 0, 0, 0, r * t,
                        0, 1 - t, 0, 0, g * t,
                        0, 0, 1 - t, 0, b * t,
                        0, 0, 0, 1, 0 });
                p.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
            case 4:
                // Adds colour*t to each channel and leaves the source intact; results above 255
                // saturate.
                matrix.set(new float[] {
                        1, 0, 0, 0, r * t,
                        0, 1, 0, 0, g * t,
                        0, 0, 1, 0, b * t,
                        0, 0, 0, 1, 0 });
                p.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
            case 6:
                // setSaturation rebuilds the whole matrix: value 0 keeps the colours and 255 gives
                // grey.
                matrix.setSaturation(1 - t);
                p.setColorFilter(new ColorMatrixColorFilter(matrix));
                break;
        }
        // Any other kind returns the plain paint set above.
        return p;
    }

    // Paint for a solid fill of colour c under an effect of kind/value.
    private static Paint solidPaint(int c, int kind, int value) {
        Paint p = fillPaint;
        p.setXfermode(null);
        p.setColor(c);
        switch (kind) {
            case 1:
            case 3:
            case 6:
                // setAlpha comes after setColor, so the effect value replaces the alpha of the
                // colour.
                p.setAlpha(clamp(value));
                break;
            case 2:
            case 4:
                p.setAlpha(clamp(value));
                p.setXfermode(ADD);
                break;
            case 5:
                // Same doubling as the image shadow: value 1 gives alpha 128 and value 2 gives
                // 192.
                p.setAlpha(value <= 0 ? 0 : 255 - (255 >> Math.min(value, 8)));
                break;
        }
        return p;
    }

    private static Paint geometryPaint() {
        // While an effect is stored, its own colour is used and curColor is ignored.
        if (geoKind != 0)
            return solidPaint((int) geoColor, geoKind, geoValue);
        return solidPaint(curColor, 0, 0);
    }

    // applies the clip; false when there is nothing to draw on
    static boolean begin() {
        if (canvas == null)
            return false;
        // Each successful begin must be matched by end, or the saved states and clips pile up.
        canvas.save();
        if (clipOn)
            canvas.clipRect(clip);
        return true;
    }

    static void end() {
        canvas.restore();
    }

    // Draws the part (px, py, pw, ph) of one cell of a frame; the anchor is taken on pw x ph.
    private static void drawPart(myImage img, int cell, int f, int px, int py, int pw, int ph,
            int x, int y, int ax, int ay, int scaleX, int scaleY, int angle, int flip, PixelOp op) {
        // A zero scale would collapse the image, so nothing is drawn.
        if (img == null || pw <= 0 || ph <= 0 || scaleX == 0 || scaleY == 0)
            return;
        Bitmap bmp = img.getFrame(f);
        if (bmp == null || cell < 0 || cell >= img.cells)
            return;
        // Cells sit side by side in the frame bitmap; a frame 300 wide with 10 cells gives cells
        // 30 wide.
        int cw = bmp.getWidth() / img.cells, ch = bmp.getHeight();
        // The requested part is cut down to the cell. With px -5, pw 20 and cw 30, l is 0 and r is
        // 15.
        int l = Math.max(px, 0), t = Math.max(py, 0);
        int r = Math.min(px + pw, cw), b = Math.min(py + ph, ch);
        if (l >= r || t >= b)
            return;
        // The pivot is taken on the requested part. dst is offset so that the clipped piece keeps
        // its place relative to the anchor.
        int pivX = anchor(ax, pw), pivY = anchor(ay, ph);
        src.set(cell * cw + l, t, cell * cw + r, b);
        dst.set(l - px - pivX, t - py - pivY, r - px - pivX, b - py - pivY);
        // Bits 1 and 4 both mirror horizontally.
        boolean hf = (flip & 5) != 0, vf = (flip & 2) != 0;
        // A plain draw skips rotating and scaling and also turns off bitmap filtering.
        boolean plain = angle == 0 && !hf && !vf && scaleX == 100 && scaleY == 100;
        if (!begin())
            return;
        // Translating first makes the rotation and the negative scale used for mirroring both act
        // about (x, y), so the anchor is mirrored too.
        canvas.translate(x, y);
        if (!plain) {
            if (angle != 0)
                canvas.rotate(angle);
            canvas.scale((hf ? -scaleX : scaleX) / 100f, (vf ? -scaleY : scaleY) / 100f);
        }
        canvas.drawBitmap(bmp, src, dst, imagePaint(op, !plain));
        end();
    }

    static void drawCell(myImage img, int cell, int f, int x, int y, int ax, int ay,
            int scaleX, int scaleY, int angle, int flip, PixelOp op) {
        if (img == null)
            return;
        Bitmap bmp = img.getFrame(f);
        if (bmp == null)
            return;
        // The whole cell is passed as the part, so the anchor is taken on the cell size.
        drawPart(img, cell, f, 0, 0, bmp.getWidth() / img.cells, bmp.getHeight(), x, y, ax, ay,
                scaleX, scaleY, angle, flip, op);
    }

    public static void DrawImage(myImage img, int x, int y, int cell, int frame, int rsv, int ax, int ay, int flip, PixelOp op) {
        drawCell(img, cell, frame, x, y, ax, ay, 100, 100, 0, flip, op);
    }

    public static void DrawImageScale(myImage img, int x, int y, int cell, int frame, int rsv, int scaleX, int scaleY, int ax, int ay, int flip, int rsv2, PixelOp op) {
        drawCell(img, cell, frame, x, y, ax, ay, scaleX, scaleY, 0, flip, op);
    }

    // pivotMode is not needed: anchors above 2 are pixel pivots in every form
    public static void DrawImageRotate(myImage img, int x, int y, int cell, int frame, int rsv, int ax, int ay, int angle, int flip, int pivotMode, PixelOp op) {
        drawCell(img, cell, frame, x, y, ax, ay, 100, 100, angle, flip, op);
    }

    public static void DrawImagePart(myImage img, int x, int y, int w, int h, int sx, int sy, int cell, int frame, int rsv, int ax, int ay, int flip, PixelOp op) {
        drawPart(img, cell, frame, sx, sy, w, h, x, y, ax, ay, 100, 100, 0, flip, op);
    }

    public static void DrawImageRotatePart(myImage img, int x, int y, int w, int h, int sx, int sy, int cell, int frame, int rsv, int ax, int ay, int angle, int flip, int pivotMode, PixelOp op) {
        drawPart(img, cell, frame, sx, sy, w, h, x, y, ax, ay, 100, 100, angle, flip, op);
    }

    public static void DrawImageScalePart(myImage img, int x, int y, int w, int h, int sx, int sy, int cell, int frame, int rsv, int scaleX, int scaleY, int ax, int ay, int flip, int rsv2, PixelOp op) {
        drawPart(img, cell, frame, sx, sy, w, h, x, y, ax, ay, scaleX, scaleY, 0, flip, op);
    }

    // Digits of |value| from cells 0-9, `gap` extra pixels between cells; `times` puts cell 10
    // (the multiply sign) first.
    private static void drawNumber(myImage img, int x, int y, int frame, int value, int ax, int ay,
            int scaleX, int scaleY, int gap, boolean times, PixelOp op) {
        if (img == null || img.getFrame(frame) == null)
            return;
        String s = Long.toString(Math.abs((long) value));
        int n = s.length() + (times ? 1 : 0);
        // Integer scaling: a cell 30 wide at 150 gives 45.
        int cw = img.cellWidth(frame) * scaleX / 100, ch = myImage.getHeight_Image(img, frame) * scaleY / 100;
        int step = cw + gap;
        // Three digits 20 wide with gap 2 give 3*20 + 2*2 = 64.
        int w = n * cw + (n - 1) * gap;
        // The anchor is applied to the whole strip, then each cell is drawn with anchor 0 at its
        // step.
        int left = x - anchor(ax, w), top = y - anchor(ay, ch);
        for (int i = 0; i < n; i++) {
            // Math.abs was taken above, so negative values are drawn without a sign.
            int cell = (times && i == 0) ? 10 : s.charAt(i - (times ? 1 : 0)) - '0';
            drawCell(img, cell, frame, left + i * step, top, 0, 0, scaleX, scaleY, 0, 0, op);
        }
    }

    public static void DrawNum(myImage img, int x, int y, int frame, int value, int ax, int ay, int gap, boolean times) {
        drawNumber(img, x, y, frame, value, ax, ay, 100, 100, gap, times, null);
    }

    public static void DrawNum_Ex(myImage img, int x, int y, int frame, int value, int ax, int ay, int scaleX, int scaleY, int gap, boolean times, int rsv, PixelOp op) {
        drawNumber(img, x, y, frame, value, ax, ay, scaleX, scaleY, gap, times, op);
    }

    private static void fill(float l, float t, float r, float b, Paint p) {
        // Empty or reversed rectangles return before begin, so there is no end to match.
        if (l >= r || t >= b || !begin())
            return;
        canvas.drawRect(l, t, r, b, p);
        end();
    }

    public static void FillRect(int x, int y, int w, int h, int ax, int ay) {
        x -= anchor(ax, w);
        y -= anchor(ay, h);
        fill(x, y, x + w, y + h, geometryPaint());
    }

    // Fills with op.color through op (null op: the current colour).
    public static void FillRect_Ex(int x, int y, int w, int h, int ax, int ay, int rsv, PixelOp op) {
        x -= anchor(ax, w);
        y -= anchor(ay, h);
        // The effect uses op.color; with no op, curColor is drawn opaque through the plain fill.
        Paint p = op == null ? solidPaint(curColor, 0, 0) : solidPaint((int) op.color, op.kind, op.value);
        fill(x, y, x + w, y + h, p);
    }

    // Outline of the w x h box.
    public static void DrawRect(int x, int y, int w, int h, int ax, int ay) {
        x -= anchor(ax, w);
        y -= anchor(ay, h);
        Paint p = geometryPaint();
        // A zero or negative size draws nothing.
        if (w <= 0 || h <= 0 || !begin())
            return;
        // Four one-pixel strips. The checks on h and w keep a one-pixel box from drawing the same
        // row or column twice, which would double a translucent or additive colour.
        canvas.drawRect(x, y, x + w, y + 1, p);
        if (h > 1)
            canvas.drawRect(x, y + h - 1, x + w, y + h, p);
        canvas.drawRect(x, y + 1, x + 1, y + h - 1, p);
        if (w > 1)
            canvas.drawRect(x + w - 1, y + 1, x + w, y + h - 1, p);
        end();
    }

    // One-pixel line, both end points included.
    public static void DrawLine(int x1, int y1, int x2, int y2) {
        if (x1 == x2) {
            DrawLine_Virt_Ex(x1, y1, y2, false);
            return;
        }
        if (y1 == y2) {
            DrawLine_Horz_Ex(x1, x2, y1, false);
            return;
        }
        Paint p = geometryPaint();
        if (!begin())
            return;
        // Stroke width 0 is a hairline, one pixel whatever the canvas transform.
        p.setStrokeWidth(0);
        // The 0.5 offset centres the line on pixel centres; drawPoint adds the end pixel, which
        // drawLine can leave out.
        canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, p);
        canvas.drawPoint(x2 + 0.5f, y2 + 0.5f, p);
        end();
    }

    public static void DrawLine_Horz_Ex(int x1, int x2, int y, boolean rsv) {
        // The +1 includes the far end point, so x1 equal to x2 still fills one pixel.
        fill(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, geometryPaint());
    }

    public static void DrawLine_Virt_Ex(int x, int y1, int y2, boolean rsv) {
        fill(x, Math.min(y1, y2), x + 1, Math.max(y1, y2) + 1, geometryPaint());
    }

    public static void SetColor(long argb) {
        // Only the low 32 bits are kept, so the alpha byte given here stays in effect.
        curColor = (int) argb;
    }

    public static void SetColor3(int r, int g, int b) {
        // Forces the colour opaque and keeps only the low byte of each component.
        curColor = 0xff000000 | ((r & 0xff) << 16) | ((g & 0xff) << 8) | (b & 0xff);
    }

    public static void SetClip(int x, int y, int w, int h) {
        // Takes a width and height; the clip's right edge is x + w.
        clip.set(x, y, x + w, y + h);
        clipOn = true;
    }

    public static void SetClip(int x, int y, int w, int h, int ax, int ay) {
        // Moves the box by its anchor, the same way FillRect does.
        SetClip(x - anchor(ax, w), y - anchor(ay, h), w, h);
    }

    public static void ResetClip() {
        clipOn = false;
    }

    public static void SetGeometryPixel(PixelOp op) {
        SetPixelFlg(op);
    }

    public static void SetPixelFlg(PixelOp op) {
        // A null op turns the geometry effect off; the old value and colour are kept but not used.
        if (op == null) {
            geoKind = 0;
            return;
        }
        geoKind = op.kind;
        geoValue = op.value;
        geoColor = op.color;
    }

    public static void UnsetImagePixel() {
        // Clears only the kind, so geometryPaint goes back to curColor.
        geoKind = 0;
    }

    // Blits the backdrop (backBuffer) anchored at (x, y); every caller passes flip 0.
    public static void CopyImageFrameBuffer(int x, int y, int ax, int ay, int flip) {
        Bitmap b = backBuffer;
        if (b == null || !begin())
            return;
        // The anchor is taken on the full bitmap size and the image is drawn with the plain
        // unfiltered paint.
        canvas.drawBitmap(b, x - anchor(ax, b.getWidth()), y - anchor(ay, b.getHeight()), imagePaint(null, false));
        end();
    }
}
