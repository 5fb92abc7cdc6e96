package com.cn.talrovo.chinafree.ui.plotting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.cn.talrovo.chinafree.entity.DrawEntity;
import com.cn.talrovo.chinafree.listener.ScreenLocationImp;

import java.util.ArrayList;
import java.util.List;

/**
 * description：标绘 自由绘制区域
 */

public class PlottingFreeArea extends View {
    /**
     * Receives the finished point list through getScreenLocation; it is set by the constructors
     * that take one.
     */
    private ScreenLocationImp screenLocationImp;
    /**
     * Used for the Toast in completeSelectedArea; every constructor sets it.
     */
    private Context mContext;
    private Canvas myCanvas = null;  //画布
    private String paintColor = "#5fFF0000";    //Alpha,R,G,B, 5f  对应 0.37
    private Paint myPaint = new Paint();
    /**
     * Screen points of the shape in touch order; onDraw joins each point to the one before it.
     */
    private List<PointF> pointList = new ArrayList<>();  //点的集合
    private List<PointF> mPointLag = new ArrayList<>();  //点的集合
    /*整个手势过程中的第一次down事件和最后一次up事件*/
    private MotionEvent mCurrentDownEvent;
    private MotionEvent mPreviousUpEvent;

    /*作为辅助变量，判断用户操作*/
    private int clicknum = 0;

    /**
     * Milliseconds allowed between the first up and the second down for isConsideredDoubleTap to
     * return true.
     */
    private final int DOUBLE_TAP_TIMEOUT = 200;
    private OnGestureChangeListener ogcListener;

    /**
     * Lets the host react to touches: onDown on every ACTION_DOWN, onUp for every action that is
     * neither down nor move.
     */
    public interface OnGestureChangeListener {
        void onDown();

        void onUp(PointF p);
    }

    public PlottingFreeArea(Context context, AttributeSet attrs, int defStyle, ScreenLocationImp screenLocationImp) {
        super(context, attrs, defStyle);
        mContext = context;
        this.screenLocationImp = screenLocationImp;
        setPaintDefaultStyle();
    }

    /**
     * @param context
     */
    public PlottingFreeArea(Context context) {
        // Chains to the three-argument constructor and then the four-argument one, which sets
        // mContext and the paint style.
        this(context, null, null);
        mContext = context;

    }

    /**
     * @param context
     * @param screenLocationImp
     */
    public PlottingFreeArea(Context context, ScreenLocationImp screenLocationImp) {
        this(context, null, screenLocationImp);
        mContext = context;
        this.screenLocationImp = screenLocationImp;
    }

    /**
     * @param context
     * @param attrs
     */
    public PlottingFreeArea(Context context, AttributeSet attrs, ScreenLocationImp screenLocationImp) {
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
        // Holds the canvas of the most recent draw pass, or null before the first one.
        myCanvas = canvas;
        // With fewer than two points there is no segment to draw, so a single tap shows nothing
        // yet.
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
        // Head size scales with the shaft length, for example a 700 px shaft gives H = 100 and L =
        // 70.
        double H = sceenC / 7;//箭头高度
        double L = sceenC / 10;//箭头底边长度
        // With L / H fixed at 0.7 the half-angle is always about 35 degrees, whatever the length.
        double awrad = Math.atan(L / H);//箭头角度
        double arraow_len = Math.sqrt(L * L + H * H);//箭头的长度
        // Both wings are the shaft direction turned by plus and minus awrad, rescaled to
        // arraow_len, which is about 122 px for a 700 px shaft.
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        // Subtracting from the tip makes the wings point back toward the start.
        double x_3 = ex - arrXY_1[0];//(x1,y1)
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0];//(x2,y2)
        double y_4 = ey - arrXY_2[1];

        // The wing ends are truncated to whole pixels before drawing and storing.
        Double X3 = new Double(x_3);
        int x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        int y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        int x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        int y4 = Y4.intValue();




        // Order is wing, tip, wing, so onDraw later joins them into the head outline.
        pointList.add(new PointF(x3, y3));
        pointList.add(new PointF(ex, ey));
        pointList.add(new PointF(x4, y4));
        invalidate();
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

        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        // The rotated vector is returned only when the length is rescaled; otherwise the result is
        // always {0, 0}.
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            double[] mathstr = new double[2];
            mathstr[0] = vx;
            mathstr[1] = vy;

            return mathstr;
        }
        return new double[]{0, 0};
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts a point; the following moves drag this same point instead
                // of adding more.
                pointList.add(new PointF(event.getX(), event.getY()));
                invalidate();
                if (ogcListener != null) {
                    ogcListener.onDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after the very first down still adds a point, so the initial drag
                // produces a two-point segment.
                if (pointList.size() < 2) {
                    pointList.add(new PointF(event.getX(), event.getY()));
                } else {
                    updateLastPoint(event.getX(), event.getY());
                }
                //点新增后就重新绘制
                invalidate();
                break;
            // Covers ACTION_UP and every other action such as cancel, all reported to onUp with
            // the event position.
            default:
                if (ogcListener != null) {
                    ogcListener.onUp(new PointF(event.getX(), event.getY()));
                }

                break;
        }
        // Always consumes the event so that later moves and ups reach this view.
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
        // 10000 is 100 squared, so taps closer than 100 px count as the same spot.
        return deltaX * deltaX + deltaY * deltaY < 10000;
    }


    public void completeSelectedArea(int selectNumber) {
        // Submits the area only when at least selectNumber points have been placed.
        if (pointList.size() < selectNumber) {
            Toast.makeText(mContext, "请至少选择" + selectNumber + "个点", Toast.LENGTH_SHORT).show();

        } else {
            screenLocationImp.getScreenLocation(new DrawEntity(pointList, 43));

        }
    }

    /**
     * Update the coordinates of the last point
     *
     * @param x
     * @param y
     */
    private void updateLastPoint(float x, float y) {
        // On an empty list the position becomes the first point instead of moving one.
        if (pointList.size() == 0) {
            PointF pf = new PointF(x, y);
            pointList.add(pf);
        } else {
            PointF pf = pointList.get(pointList.size() - 1);
            // PointF is changed in place, so the list needs no replacement.
            pf.x = x;
            pf.y = y;

        }
    }

    public void save() {
        // Sent 100 ms later, on the UI thread, with the live list rather than a copy.
        postDelayed(() -> screenLocationImp.getScreenLocation(new DrawEntity(pointList, 43)), 100);
    }

    public void lastStep() {
        // With two or fewer points the whole shape is cleared at once, since a lone point draws
        // nothing.
        if (pointList.size() > 2) {
            pointList.remove(pointList.size() - 1);
        } else {
            pointList.clear();
        }
        postInvalidate();

    }

    public void setOgcListener(OnGestureChangeListener ogcListener) {
        this.ogcListener = ogcListener;
    }

}//end of class
