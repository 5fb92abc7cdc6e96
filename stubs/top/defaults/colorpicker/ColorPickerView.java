// Stand-in for ColorPicker (top.defaults.colorpicker), not the library itself: a hue and saturation wheel; a touch picks the colour under it
// (hue by the angle, saturation by the distance from the centre) and tells the observers.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ColorObserver> observers = new ArrayList<>();
    private int initialColor = Color.WHITE;
    private int color = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void setInitialColor(int color) {
        initialColor = color;
        setColor(color, false);
    }

    public void reset() {
        setColor(initialColor, false);
    }

    private void setColor(int color, boolean fromUser) {
        this.color = color;
        invalidate();
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, true);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f, cy = h / 2f, radius = Math.min(w, h) / 2f;
        if (radius <= 0) {
            return;
        }
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{360f - i * 60f % 360f, 1f, 1f});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        Shader radial = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        double angle = Math.toRadians(-hsv[0]);
        float x = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float y = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, radius / 12f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(getWidth(), getHeight()) / 2f;
        if (radius <= 0) {
            return false;
        }
        float dx = event.getX() - cx, dy = event.getY() - cy;
        float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
        if (hue < 0) {
            hue += 360f;
        }
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        setColor(Color.HSVToColor(new float[]{hue, saturation, 1f}), true);
        return true;
    }
}
