/*
 * Lets the user draw a straight or bent line by touch and, on save, caps it with an arrowhead and
 * hands the points to a ScreenLocationImp. Touches build pointList: each down appends a point, and
 * moves add or drag the last point, while onDraw joins consecutive points with line segments. save
 * calls drawAL on the last two points, which uses rotateVec to place the head's two wing points,
 * then after 100 ms passes the list and type in a DrawEntity. headAdded is cleared by each down
 * and by lastStep, so repeated saves append at most one head to the same shape.
 */
package com.cn.talrovo.chinafree.ui.plotting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cn.talrovo.chinafree.entity.DrawEntity;
import com.cn.talrovo.chinafree.listener.ScreenLocationImp;

import java.util.ArrayList;
import java.util.List;

/**
 * @desp 单箭头
 */

public class StraightArrow extends View {
    /**
     * Receives the points in save; the constructors that take no listener leave it null.
     */
    private ScreenLocationImp screenLocationImp;
    private Context mContext;
    private Canvas myCanvas = null;  //画布
    private String paintColor = "#5fFF0000";    //Alpha,R,G,B, 5f  对应 0.37
    private Paint myPaint = new Paint();
    private String TAG = "SingleArrow";
    private List<PointF> pointList = new ArrayList<>();  //点的集合
    private List<PointF> mPointLag = new ArrayList<>();  //点的集合
    /*整个手势过程中的第一次down事件和最后一次up事件*/
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousUpEvent;

    /*作为辅助变量，判断用户操作*/
    private int clicknum = 0;
    /* 作用：直箭头 or 身份类箭头 */
    private int type = 41;

    /**
     * In milliseconds, compared in isConsideredDoubleTap with the gap between two event times.
     */
    private final int DOUBLE_TAP_TIMEOUT = 200;
    /* 箭头头部的点是否已追加 */
    private boolean headAdded = false;
    /**
     * Told of downs and ups by onTouchEvent and of a full clear by lastStep; it uses
     * PlottingFreeArea's interface.
     */
    private PlottingFreeArea.OnGestureChangeListener ogcListener;

    /**
     * Every other constructor ends here, the only one that calls super and sets the paint; they
     * set mContext afterwards because this one does not.
     */
    public StraightArrow(Context context, AttributeSet attrs, int defStyle, ScreenLocationImp screenLocationImp) {
        super(context, attrs, defStyle);
        this.screenLocationImp = screenLocationImp;
        setPaintDefaultStyle();
    }

    /**
     * @param context
     */
    public StraightArrow(Context context) {
        this(context, null, null);
        mContext = context;

    }

    /**
     * @param context
     * @param screenLocationImp
     */
    public StraightArrow(Context context, ScreenLocationImp screenLocationImp) {
        this(context, null, screenLocationImp);
        mContext = context;
        this.screenLocationImp = screenLocationImp;
    }

    /***
     *
     * @param context
     * @param screenLocationImp
     * @param mType
     */
    public StraightArrow(Context context, ScreenLocationImp screenLocationImp, int mType) {
        // Same as the two-argument form but replaces the default type 41 that save sends with the
        // points.
        this(context, null, screenLocationImp);
        mContext = context;
        this.screenLocationImp = screenLocationImp;
        this.type = mType;
    }

    /**
     * @param context
     * @param attrs
     */
    public StraightArrow(Context context, AttributeSet attrs, ScreenLocationImp screenLocationImp) {
        this(context, attrs, 0, screenLocationImp);
    }

    public void setPaintDefaultStyle() {
        myPaint.setAntiAlias(true); //消除锯齿
        myPaint.setColor(Color.parseColor(paintColor));
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setStrokeWidth(10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawAL in save appends the head points and requests a redraw, which draws them here.
        myCanvas = canvas;
        // Two points are needed for a segment, and n points give n-1 lines; an appended head of
        // three points adds three segments: old tip to one wing, back to the tip, and out to the
        // other wing.
        if (pointList != null && pointList.size() >= 2) {
            for (int i = 0; i < pointList.size(); i++) {
                if (i != 0)
                    /*画点之间的连线*/
                    myCanvas.drawLine(pointList.get(i).x, pointList.get(i).y, pointList.get(i - 1).x, pointList.get(i - 1).y, myPaint);
            }
        }
    }

    /**
     * 画箭头
     */
    public void drawAL(float sx, float sy, float ex, float ey) {
        /*箭头大小自适应比例，选定屏幕两点的距离作为箭头的长度，通过勾股和反三角函数计算出箭头的角度*/
        double sceenC = Math.sqrt(
                Math.abs((int) (ex - sx)) * Math.abs((int) (ex - sx))
                        +
                        Math.abs((int) (ey - sy)) * Math.abs((int) (ey - sy))
        );
        // Example from (0,0) to (70,0): length 70, H = 10, L = 7, awrad = atan(0.7) and arraow_len
        // = sqrt(149), so each wing vector is 10 along the segment and 7 across it. The deltas are
        // truncated to int before squaring.
        double H = sceenC / 7;//箭头高度
        double L = sceenC / 10;//箭头底边长度
        double awrad = Math.atan(L / H);//箭头角度
        double arraow_len = Math.sqrt(L * L + H * H);//箭头的长度
        // The segment vector is turned by plus and minus awrad and scaled to arraow_len;
        // subtracting it from the tip puts each wing behind the tip, here at (60,-7) and (60,7).
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        double x_3 = ex - arrXY_1[0];//(x1,y1)
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0];//(x2,y2)
        double y_4 = ey - arrXY_2[1];

        // intValue truncates toward zero, so wing coordinates lose their fraction while the tip
        // keeps it.
        Double X3 = new Double(x_3);
        int x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        int y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        int x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        int y4 = Y4.intValue();


        // postInvalidate only schedules the redraw, so when called on the UI thread the three
        // points added below are in the list by the time onDraw runs.
        postInvalidate();

        pointList.add(new PointF(x3, y3));
        pointList.add(new PointF(ex, ey));
        pointList.add(new PointF(x4, y4));
    }

    /**
     * 绕旋转点旋转坐标
     *
     * @param px       旋转坐标x
     * @param py       旋转点坐标y
     * @param ang      旋转角度
     * @param isChLen  是否改变长度
     * @param newLen   新长度
     * @return 新坐标
     */
    public double[] rotateVec(float px, float py, double ang, boolean isChLen, double newLen) {

        // Standard 2D rotation of (px, py) by ang radians, then rescaled to length newLen.
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            double[] mathstr = new double[2];
            mathstr[0] = vx;
            mathstr[1] = vy;

            return mathstr;
        }
        // Without isChLen the rotated vector is dropped and a zero vector returned.
        return new double[]{0, 0};
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true below claims the gesture so the later move and up events reach this view.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each down starts a new vertex, so a second drag bends the line at the previous
                // end; the shape changed, so headAdded is cleared.
                pointList.add(new PointF(event.getX(), event.getY()));
                headAdded = false;
                if (ogcListener != null) {
                    ogcListener.onDown();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after the very first down adds the second point; later moves drag
                // whichever point is last, including the one the latest down appended.
                if (pointList.size() < 2) {
                    pointList.add(new PointF(event.getX(), event.getY()));
                } else {
                    updateLastPoint(event.getX(), event.getY());
                }
                //点新增后就重新绘制
                invalidate();
                break;
            // Up, cancel and every other action only notify the listener; the points stay as the
            // last move left them.
            default:
                if (ogcListener != null) {
                    ogcListener.onUp(new PointF(event.getX(), event.getY()));
                }
                break;
        }
        return true;
    }


    /**
     * Determines if the second down follows the first up within
     * DOUBLE_TAP_TIMEOUT milliseconds and lies less than 100 pixels from it.
     *
     * @param firstDown The initial ACTION_DOWN event
     * @param firstUp   The first ACTION_UP event
     * @param secondDown The second ACTION_DOWN event
     * @return Whether the events were a double-tap
     */
    private boolean isConsideredDoubleTap(MotionEvent firstDown, MotionEvent firstUp, MotionEvent secondDown) {
        final long deltaTime = secondDown.getEventTime() - firstUp.getEventTime();
        if (deltaTime > DOUBLE_TAP_TIMEOUT) {
            return false;
        }
        int deltaX = (int) firstUp.getX() - (int) secondDown.getX();
        int deltaY = (int) firstUp.getY() - (int) secondDown.getY();
        // Squared distance against 10000 means a 100-pixel radius: deltas of 60 and 80 give
        // exactly 10000 and fail.
        return deltaX * deltaX + deltaY * deltaY < 10000;
    }


    /**
     * Update the coordinates of the last point
     *
     * @param x
     * @param y
     */
    private void updateLastPoint(float x, float y) {
        if (pointList.size() == 0) {
            PointF pf = new PointF(x, y);
            pointList.add(pf);
        } else {
            PointF pf = pointList.get(pointList.size() - 1);
            pf.x = x;
            pf.y = y;

        }
    }

    public void save() {
        // Fewer than two points give no direction, so the list is sent without a head.
        if (pointList.size() < 2) {
            postDelayed(() -> screenLocationImp.getScreenLocation(new DrawEntity(pointList, type)), 100);
        } else {
            // The head is built from the last segment only; drawAL appends three points, so
            // without this guard a second save would aim a new head from the tip to a wing.
            if (!headAdded) {
                drawAL(pointList.get(pointList.size() - 2).x, pointList.get(pointList.size() - 2).y, pointList.get(pointList.size() - 1).x, pointList.get(pointList.size() - 1).y);
                headAdded = true;
            }
            // The DrawEntity is built inside the delayed callback, from pointList as it is 100 ms
            // later.
            postDelayed(() -> screenLocationImp.getScreenLocation(new DrawEntity(pointList, type)), 100);
        }

    }

    public void lastStep() {
        // Removes one point at a time, so undoing a head takes three calls; once two or fewer
        // remain the whole shape is cleared and the listener gets onDown as if a new gesture
        // began.
        if (pointList.size() > 2) {
            pointList.remove(pointList.size() - 1);
        } else {
            pointList.clear();
            if (ogcListener != null) {
                ogcListener.onDown();
            }
        }
        // Clearing headAdded lets the next save add a fresh head to whatever remains.
        headAdded = false;
        postInvalidate();

    }

    public void setOgcListener(PlottingFreeArea.OnGestureChangeListener ogcListener) {
        this.ogcListener = ogcListener;
    }
}//end of class
