// Stand-in for CalendarView (com.haibin.calendarview), not the library itself: the grid of one month's days (with the
// days of the weeks it shares with the months beside it). It draws each day through the subclass's hooks, selects a
// day on a tap, reports a long press, and turns the month on a horizontal fling.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseMonthView extends View implements View.OnClickListener, View.OnLongClickListener {

    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    CalendarView delegate;
    private List<Calendar> items;
    private Calendar pressed;
    private final GestureDetector gestures;

    public BaseMonthView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStyle(Paint.Style.FILL);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                pressed = at(e.getX(), e.getY());
                onClick(BaseMonthView.this);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                pressed = at(e.getX(), e.getY());
                onLongClick(BaseMonthView.this);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY) && delegate != null) {
                    delegate.scrollMonth(velocityX < 0 ? 1 : -1);
                    return true;
                }
                return false;
            }
        });
    }

    void setup(CalendarView delegate, List<Calendar> items) {
        this.delegate = delegate;
        this.items = items;
        mCurMonthTextPaint.setColor(delegate.currentMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mCurDayTextPaint.setColor(delegate.currentDayTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        mSchemePaint.setColor(delegate.schemeThemeColor);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint}) {
            paint.setTextSize(delegate.dayTextSize);
        }
        mItemHeight = delegate.calendarItemHeight;
        requestLayout();
        invalidate();
    }

    private Calendar at(float x, float y) {
        if (items == null || mItemWidth == 0 || mItemHeight == 0) {
            return null;
        }
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + col;
        return col >= 0 && col < 7 && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = items == null ? 6 : items.size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    public void onClick(View v) {
        if (pressed != null && delegate != null) {
            delegate.onDayClick(pressed);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (pressed != null && delegate != null) {
            delegate.onDayLongClick(pressed);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items == null || delegate == null) {
            return;
        }
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = calendar.hasScheme();
            if (delegate.onlyShowDuty && !hasScheme) {
                continue;
            }
            boolean selected = delegate.isSelected(calendar);
            if (selected) {
                boolean pre = i > 0 && delegate.isSelected(items.get(i - 1));
                boolean next = i + 1 < items.size() && delegate.isSelected(items.get(i + 1));
                if (drawSelected(canvas, calendar, x, y, hasScheme, pre, next) && hasScheme) {
                    drawScheme(canvas, calendar, x, y, true);
                }
            } else if (hasScheme) {
                drawScheme(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
