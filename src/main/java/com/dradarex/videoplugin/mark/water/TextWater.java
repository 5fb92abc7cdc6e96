/*
 * Renders the observer's watermark text into an ARGB bitmap and converts it into a Y-only overlay
 * that is placed in one corner of the video frame. Each drawYuvOsd call asks the observer for the
 * text, redraws the bitmap only when the text changed, and returns the luma bytes plus the overlay
 * rectangle. The bitmap, canvas, rectangle and byte buffers are kept between calls and reused, so
 * one instance serves one video stream at a time.
 */
package com.dradarex.videoplugin.mark.water;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dradarex.videoplugin.mark.util.YuvUtil;

import java.nio.ByteBuffer;

public class TextWater implements WaterPainter {

    /**
     * Asked for text on every drawYuvOsd call.
     */
    private final OnTextWaterObserver waterObserver;
    private Paint textPaint;
    private final int gravity;
    private final int textColor;
    private final int padding;
    private int textSize;
    /**
     * Margin added to the text size to form the board size; half of it is also the reuse
     * tolerance.
     */
    private final int adjustSize;
    /**
     * Last rendered text; null forces the next non-empty text to be redrawn.
     */
    private String watermarkAllContent;
    private Canvas canvas;
    /**
     * Board size including the adjustSize margin, or 0 after the board is released.
     */
    private int lastWidth;
    private int lastHeight;
    private StaticLayout myStaticLayout;
    private Bitmap bitmapBoard;
    /**
     * Overlay placement in video coordinates, recomputed only when the board is reallocated.
     */
    private final Rect waterRect;
    /**
     * Luma output returned to callers and overwritten in place on the next redraw.
     */
    private byte[] yBytes;
    private byte[] rgbaBytes;
    private ByteBuffer rgbaBuffer;

    /**
     * Defaults to gravity 2 (bottom-left), text size 20 and padding 6.
     */
    public TextWater(OnTextWaterObserver waterObserver) {
        this(waterObserver, 2, 20);
    }

    public TextWater(OnTextWaterObserver waterObserver, int gravity, int textSize) {
        this(waterObserver, gravity, textSize, 6);
    }

    /**
     * Fails fast on a null observer or a negative text size; the paint is white sans-serif with a
     * black overlay color filter.
     */
    public TextWater(OnTextWaterObserver waterObserver, int gravity, int textSize, int padding) {
        if (waterObserver == null) {
            throw new IllegalArgumentException("TextWater waterObserver can not be null");
        }

        if (textSize < 0) {
            throw new IllegalArgumentException("TextWater textSize is wrong");
        }

        this.waterObserver = waterObserver;
        this.gravity = gravity;
        this.textSize = textSize;
        this.textColor = Color.WHITE;
        this.padding = padding;
        this.adjustSize = 20;
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setFilterBitmap(true);
            textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF,
                    Typeface.NORMAL));
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(textSize);
            textPaint.setColorFilter(new PorterDuffColorFilter(Color.BLACK,
                    PorterDuff.Mode.OVERLAY));
        }
        waterRect = new Rect();
    }

    /**
     * Returns true when the board was changed (released or redrawn) and false when the text is
     * unchanged and the board can be reused as is.
     */
    private boolean drawWaterBitmap(int videoWidth, int videoHeight) {
        String waterText = waterObserver.onWaterText();
        // Empty or null text releases the board and zeroes the sizes, so the next text always gets
        // a new board and position.
        if (TextUtils.isEmpty(waterText)) {
            if (bitmapBoard != null) {
                bitmapBoard.recycle();
                bitmapBoard = null;
            }
            // 画板已释放，下次有文字时需重新创建
            watermarkAllContent = null;
            lastWidth = 0;
            lastHeight = 0;
            return true;
        } else if (!TextUtils.equals(waterText, watermarkAllContent)) {
            // The width of the widest line becomes the layout width, so each line fits without
            // wrapping.
            String[] watermarkAllContentList = waterText.split("\n");
            int maxTextWidth;
            if (watermarkAllContentList != null) {
                maxTextWidth = 0;
                for (String item : watermarkAllContentList) {
                    int measureTextWidth = (int) Math.ceil(textPaint.measureText(item));
                    if (measureTextWidth > maxTextWidth) {
                        maxTextWidth = measureTextWidth;
                    }
                }
            } else {
                maxTextWidth = (int) Math.ceil(textPaint.measureText(waterText));
            }
            // The layout uses a copy of the paint, so a later text size change only takes effect
            // when the text next changes.
            StaticLayout staticLayout = new StaticLayout(waterText,
                    new TextPaint(textPaint), maxTextWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            myStaticLayout = staticLayout;
            watermarkAllContent = waterText;

            int placementWidth = staticLayout.getWidth();
            int placementHeight = staticLayout.getHeight();
            // 尺寸变化在容差范围内时复用现有画板
            boolean isWidthSame = adjustSize / 2 <= lastWidth - placementWidth
                    && lastWidth - placementWidth <= adjustSize / 2 * 3;
            boolean isHeightSame = adjustSize / 2 <= lastHeight - placementHeight
                    && lastHeight - placementHeight <= adjustSize / 2 * 3;
            // The board is reused while it is 10 to 30 pixels larger than the text in both axes;
            // e.g. old text 100 wide gives a board 120 wide, new text 108 (diff 12) reuses it, new
            // text 115 (diff 5) forces a new one.
            if (!isWidthSame || !isHeightSame) {
                // A new board gets a 20 pixel margin, exactly centred within the reuse range.
                lastWidth = placementWidth + adjustSize;
                lastHeight = placementHeight + adjustSize;
                int left;
                int top;
                // Gravity picks the corner: 0 top-left, 1 top-right, 2 bottom-left, any other
                // bottom-right, each inset by padding.
                switch (gravity) {
                    default:
                        // 右下
                        left = videoWidth - lastWidth - padding;
                        top = videoHeight - lastHeight - padding;
                        break;
                    case 2:
                        // 左下
                        left = padding;
                        top = videoHeight - lastHeight - padding;
                        break;
                    case 0:
                        // 左上
                        left = padding;
                        top = padding;
                        break;
                    case 1:
                        // 右上
                        left = videoWidth - lastWidth - padding;
                        top = padding;
                        break;
                }
                // E.g. a 1280x720 video, board 120x60, padding 6 and gravity 2 give the rectangle
                // (6, 654, 126, 714).
                waterRect.set(left, top, left + lastWidth, top + lastHeight);

                if (bitmapBoard != null) {
                    bitmapBoard.recycle();
                }
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // ARGB_8888 uses 4 bytes per pixel, matching the RGBA buffer sized in drawYuvOsd.
                bitmapBoard = Bitmap.createBitmap(lastWidth, lastHeight, config);
                canvas = new Canvas(bitmapBoard);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                        Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
            }

            if (canvas != null) {
                // Clears the old text to transparent before drawing, since a reused board still
                // holds it.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.save();
                canvas.rotate(0F);
                // Centres the text in the board; a 100 wide text on a 120 board starts at x = 10.
                canvas.translate((lastWidth - placementWidth) / 2,
                        (lastHeight - placementHeight) / 2);
                staticLayout.draw(canvas);
                canvas.restore();
            }
            return true;
        }
        // Unchanged text leaves the board and rectangle as they were.
        return false;
    }

    @Override
    public byte[] drawYuvOsd(Rect r, int videoWidth, int videoHeight) {
        // Redraw must run before the rectangle is copied, because it may move the rectangle.
        boolean redraw = drawWaterBitmap(videoWidth, videoHeight);
        // The caller's rectangle receives the placement even when null is returned.
        r.set(waterRect);
        if (bitmapBoard != null) {
            if (redraw) {
                // The buffers are resized only when the board's byte count changes, and yBytes is
                // sized from the rectangle, which equals the board size.
                if (rgbaBytes == null || rgbaBytes.length != bitmapBoard.getByteCount()) {
                    yBytes = new byte[waterRect.width() * waterRect.height()];
                    rgbaBytes = new byte[bitmapBoard.getByteCount()];
                    rgbaBuffer = ByteBuffer.wrap(rgbaBytes);
                }
                // copyPixelsToBuffer writes from the current position and advances it, so the
                // position is reset before every copy.
                rgbaBuffer.position(0);
                bitmapBoard.copyPixelsToBuffer(rgbaBuffer);
                // The RGBA pixels are reduced to a width*height Y plane matching the rectangle.
                YuvUtil.argbToY(rgbaBytes, yBytes, waterRect.width(), waterRect.height());
            }
            // When the text is unchanged, the luma bytes from the previous redraw are returned.
            return yBytes;
        }
        // Null means no watermark text, and so no overlay.
        return null;
    }

    /**
     * Releases the bitmap's pixel memory if the instance is collected while holding a board.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            if (bitmapBoard != null) {
                bitmapBoard.recycle();
                bitmapBoard = null;
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Changes the paint only; the layout is rebuilt on the next text change, not on the next call.
     */
    public void updataTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
    }

}
