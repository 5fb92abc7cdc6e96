/*
 * A custom Android View that draws a horizontal row of text labels joined by thin lines, marks one
 * selected item with two concentric circles, and lets the user drag or tap to change the
 * selection. onDraw picks one of three renderers from shared state: a plain layout when no data is
 * flagged, a centred layout that shifts with the drag offset when isCenter is set, and a fixed
 * layout spread across the width otherwise. onTouchEvent updates downX, mOffset and selectNum, and
 * the renderers read them on the next invalidate. Changes are reported through OnRollingListener.
 * flagIndex, set through setSelectNum, splits items into an earlier and a later colour group, and
 * while it is not -1, dragging is ignored.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import java.text.SimpleDateFormat
import kotlin.math.max

class HorizontalSelectedView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : View(mContext, attrs, defStyleAttr) {
    /**
     * Reset to the current x each time a drag steps the selection, so the next step needs another
     * full mItemSize of movement from there.
     */
    private var downX = 0f//按下点的X坐标
    /**
     * Drag distance from downX in pixels; only drawScoll adds it to every x position, and it is
     * zeroed on each step and on a non-tap release.
     */
    private var mOffset = 0f//滑动时的偏移量
    /**
     * Its colour is reassigned per item inside the draw loops, so every drawText sets it first.
     */
    private lateinit var mOthers: Paint
    /**
     * Smaller 8sp paint for the tip text drawn under labels.
     */
    private lateinit var mOthersSmall : Paint
    /**
     * Paint for the selected label and its tip, drawn on top of the circles.
     */
    private lateinit var mSelect: Paint
    private lateinit var mLinePaint: Paint
    private lateinit var mCirclePaint: Paint
    private var mOnRollingListener: OnRollingListener? = null
    private var otherTextSize = 0f
    private var selectTextSize = 0f
    /**
     * Horizontal step between items in pixels, recomputed on every draw; onTouchEvent reads it for
     * drag thresholds and hit boxes, so touches follow the last drawn layout.
     */
    private var mItemSize = 0
    private var otherColor = 0
    private var selectColor = 0
    private var selectCircleInColor = 0
    private var selectCircleOutColor = 0
    private var otherCircleInColor = 0
    private var otherCircleOutColor = 0
    private var circleDefultColor = 0
    private var lineColor = 0
    /**
     * Holds the raw argument of setSelectNum, unclamped, so it may be -1 or past the end; it
     * decides which items use the other colours and tips.
     */
    private var flagIndex = 0
    /**
     * Starting count of items to fit across; every draw overwrites it with width / mItemSize, and
     * a value of 0 makes each renderer return at once.
     */
    private var seeSize = 0
    private var isCenter = false
    private var isHavaData = false
    /**
     * Written only by drawNotScoll and exposed through isNeedRefresh, so it reflects the most
     * recent fixed-layout draw.
     */
    private var needRefresh = false
    private var data: List<String> = ArrayList()
    /**
     * Optional list parallel to data; a null list or an index past its end gives an empty tip.
     */
    private var dataTips: List<String>? = ArrayList()
    private var selectNum = 0
    /**
     * One scratch Rect shared by every getTextBounds call, so each measurement overwrites the last
     * and must be read straight away.
     */
    private val mRect = Rect()
    /**
     * Gap in pixels left between each connecting line and the labels beside it.
     */
    private val splitSpace = 4

    /**
     * True from ACTION_DOWN until the pointer moves 10px or a drag step happens; ACTION_UP treats
     * the gesture as a tap only while it is still true.
     */
    private var isClickFlag = false

    /**
     * -1 means no limit; otherwise taps on items with a higher index are swallowed, and in the
     * fixed layout items past it get the other colour when it equals flagIndex.
     */
    var limitFlag: Int = -1;

    init {
        initPaint()
    }

    /**
     * Runs from init, so every lateinit paint exists before any setter or draw touches it; seeSize
     * starts at 5.
     */
    private fun initPaint() {
        otherTextSize = sp2px(12).toFloat()
        selectTextSize = sp2px(12).toFloat()
        seeSize = 5
        //这里只是测试,可以自己设定颜色
        selectColor = Color.parseColor("#ffffff")
        selectCircleInColor = Color.parseColor("#4287FF")
        selectCircleOutColor = Color.parseColor("#884287FF")
        otherCircleInColor = Color.parseColor("#999999")
        otherCircleOutColor = Color.parseColor("#88999999")
        lineColor = Color.parseColor("#999999")
        otherColor = Color.parseColor("#999999")
        circleDefultColor = Color.parseColor("#999999")
        mOthers = Paint()
        mOthers.isAntiAlias = true
        mOthers.textSize = otherTextSize
        mOthers.color = otherColor
        mOthersSmall = Paint()
        mOthersSmall.isAntiAlias = true
        mOthersSmall.textSize = sp2px(8).toFloat()
        mOthersSmall.color = otherColor
        mSelect = Paint()
        mSelect.isAntiAlias = true
        mSelect.color = selectColor
        mSelect.textSize = selectTextSize
        //初期化线的画笔
        mLinePaint = Paint()
        mLinePaint.isAntiAlias = true
        mLinePaint.color = lineColor
        mLinePaint.style = Paint.Style.FILL

        //初期化圆的画笔
        mCirclePaint = Paint()
        mCirclePaint.isAntiAlias = true
        mCirclePaint.color = selectCircleInColor
        mCirclePaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The no-data check comes first, so isCenter has no effect until setData has been called.
        if (!isHavaData) {
            drawNoData(canvas)
        } else if (isCenter) {
            drawScoll(canvas)
        } else {
            drawNotScoll(canvas)
        }
    }

    /**
     * Draws every label on the centre line with connecting lines and no circle: the first label at
     * the left edge, and the others at multiples of lineWidth.
     */
    private fun drawNoData(canvas: Canvas) {
        val cenY = height / 2
        val cenX: Float
        if (seeSize == 0) {
            return
        }
        // The item width is raised to the widest label; if that label is wider than the view,
        // seeSize becomes 0 and later draws stop at the guard above.
        mItemSize = width / seeSize
        var temp = 0
        for (string in data) {
            mOthers.getTextBounds(string, 0, string.length, mRect)
            if (mRect.width() > temp) {
                temp = mRect.width()
            }
        }
        mItemSize = max(mItemSize, temp)
        seeSize = width / mItemSize
        if (data == null || data.size == 0) {
            return
        }
        var string = data[0]
        mOthers.getTextBounds(string, 0, string.length, mRect)
        var lineItemSize = mRect.width()
        var maxHeight = mRect.height()
        // Spreads the remaining width over the gaps, and max(…, 1) keeps a single item from
        // dividing by zero. For example, width 1000, a first label 40 wide and 5 items give
        // (1000-40-32)/4 = 232.
        var lineWidth = (width - lineItemSize-(8 * splitSpace)) / max(data.size - 1, 1)
        lineItemSize = mRect.width()
        cenX = 0f
        mOthers.color = otherColor
        // drawText takes a baseline, so adding half the text height roughly centres the glyphs on
        // cenY.
        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)
        run {
            var i = 1
            val size = data.size
            while (i < size) {
                string = data[i]
                mOthers.getTextBounds(string, 0, string.length, mRect)
                lineItemSize = mRect.width()
                maxHeight = mRect.height()
                var curX = lineItemSize.toFloat()
                // Reduces to lineWidth * i, and curX then becomes that start plus the label width,
                // i.e. the label's right edge.
                var cenXTemp = curX + lineWidth * i - lineItemSize
                curX += cenXTemp
                //文字超出右边界时靠右显示
                if (curX >= width) {
                    // A label whose right edge would reach the view edge is right-aligned 5px
                    // inside it instead.
                    cenXTemp = width.toFloat() - lineItemSize - 5
                }
                mOthers.color = otherColor
                canvas.drawText(string, cenXTemp, (cenY + maxHeight / 2).toFloat(), mOthers)
                var rectF: RectF
                // A 1px-tall bar centred on cenY, spanning from past the previous slot, offset by
                // this label's width, to splitSpace before this label.
                rectF = RectF(lineItemSize + splitSpace + lineWidth * (i - 1) + 0.0f, cenY - 0.5f, lineWidth * i - splitSpace + 0.0f, cenY + 0.5f)
                canvas.drawRect(rectF, mLinePaint)
                i++
            }
        }
    }

    /**
     * Fixed layout in which the selected item's circle has a diameter equal to the view height.
     * Items left of it start at lineWidth * i; items right of it end at height + lineWidth * i, so
     * they shift right by the circle's width.
     */
    private fun drawNotScoll(canvas: Canvas) {
        val cenY = height / 2 //垂直中心线
        var cenX: Float//水平中心线
        //防止出现除0的错误
        if (seeSize == 0) {
            return
        }
        mItemSize = width / seeSize
        var temp = 0
        for (i in data) {
            mOthers.getTextBounds(i, 0, i.length, mRect)
            if (mRect.width() > temp) {
                temp = mRect.width()
            }
        }
        mItemSize = max(mItemSize, temp)
        seeSize = width / mItemSize
        // With width 1000, height 100 and 5 items, this is (1000-100-32)/4 = 217. With item 2
        // selected, the circle centre sits at 50+434 = 484, and item 4 ends at 100+868 = 968.
        var lineWidth = ((width - height-(8 * splitSpace)) / max(data.size - 1, 1)).toFloat()
        // Lets onTouchEvent's i * mItemSize hit boxes line up with this layout.
        mItemSize = lineWidth.toInt() //尺子滑动量
        for (i in data.indices) {
            var string = data[i]
            mOthers.getTextBounds(string, 0, string.length, mRect)
            val maxWidth = mRect.width()
            val maxHeight = mRect.height()
            if (i != selectNum) {
                if (i < selectNum) {
                    //在中间的左边
                    cenX = lineWidth *i + 0.0f
                    // Left-side items before flagIndex get the other colour and their tip
                    // underneath; the rest get the inner circle colour and no tip.
                    if (i < flagIndex) {
                        mOthers.color = otherColor
                        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)

                        string = if(dataTips!= null && i<dataTips!!.size)dataTips!![i] else ""
                        mOthersSmall.getTextBounds(string, 0, string.length, mRect)
                        canvas.drawText(string, cenX, (cenY + maxHeight +mRect.height()).toFloat(), mOthersSmall)

                    } else {
                        mOthers.color = selectCircleInColor
                        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)
                    }
                    //画中间左边的线
                    val rectF = RectF(maxWidth + 0.0f + splitSpace+lineWidth *i, (cenY - 0.5).toFloat(), (lineWidth * (i + 1)-splitSpace).toFloat(), (cenY + 0.5).toFloat())
                    canvas.drawRect(rectF, mLinePaint)
                } else {
                    // Right-side items at or after flagIndex stay in the circle colour unless a
                    // limit equal to flagIndex is set and the item is past it.
                    if (i >= flagIndex) {
                        var currentX = height.toFloat() + i * lineWidth
                        // Labels are right-aligned to currentX, which is clamped 5px inside the
                        // view edge.
                        if (currentX >= width) {
                            currentX = width.toFloat() - 5
                        }
                        if (limitFlag != -1 && i > limitFlag && limitFlag == flagIndex)
                            mOthers.color = otherColor
                        else
                            mOthers.color = selectCircleInColor
                        canvas.drawText(string, currentX - maxWidth, (cenY + maxHeight / 2).toFloat(), mOthers)
                        //画中间右边的线
                        var rectF: RectF
                        // Line from the previous slot's end to splitSpace before this label's left
                        // edge.
                        rectF = RectF(height.toFloat() + lineWidth * (i - 1)+ splitSpace, (cenY - 0.5).toFloat(), currentX - maxWidth-splitSpace, (cenY + 0.5).toFloat())
                        canvas.drawRect(rectF, mLinePaint)
                    } else {
                            var currentX = height.toFloat() + i * lineWidth
                            if (currentX >= width.toFloat()) currentX = width.toFloat() - 5
                            mOthers.color = otherColor
                            canvas.drawText(string, currentX - maxWidth, (cenY + maxHeight / 2).toFloat(), mOthers)

                            //添加描述
                            string = if(dataTips!= null && i<dataTips!!.size)dataTips!![i] else ""
                            mOthersSmall.getTextBounds(string, 0, string.length, mRect)
                            val widthS = mRect.width()

                            val heightS = mRect.height()
                            // The tip is right-aligned to the label's end, then moved left by a
                            // further 10% of its own width.
                            canvas.drawText(string, currentX - widthS-(widthS * 0.1f), (cenY + maxHeight+heightS).toFloat(), mOthersSmall)

                            val rectF: RectF
                            rectF = RectF(height + lineWidth * (i - 1)+splitSpace, (cenY - 0.5).toFloat(), currentX - maxWidth-splitSpace, (cenY + 0.5).toFloat())
                            canvas.drawRect(rectF, mLinePaint)
                    }
                }
            } else {
                //画中心外圆
                cenX = height / 2 + lineWidth *i
                // Items before flagIndex, or every item when flagIndex is -1, use the other circle
                // colours; the outer circle fills the height, and the inner one is 80% of it.
                mCirclePaint.color = if (flagIndex == -1 || i < flagIndex) otherCircleOutColor else selectCircleOutColor
                canvas.drawCircle(cenX, (height / 2).toFloat(), (height / 2).toFloat(), mCirclePaint)
                //画中心内圆
                mCirclePaint.color = if (flagIndex == -1 || i < flagIndex) otherCircleInColor else selectCircleInColor
                canvas.drawCircle(cenX, (height / 2).toFloat(), height * 0.8f / 2, mCirclePaint)

                var tips = if(dataTips!= null && i<dataTips!!.size)dataTips!![i] else ""
                // When the selection is the flag item and has no tip, the current time in hours
                // and minutes is shown and needRefresh is set; any other case clears it.
                if (i == flagIndex && tips.length == 0) {
                    tips = SimpleDateFormat("HH:mm").format(java.lang.Long.valueOf(System.currentTimeMillis()))
                    needRefresh = true
                }else needRefresh = false

                // With a tip, the label drops to baseline cenY + text height and the tip sits
                // above the centre line, both in mSelect; the tip is measured with mOthers, so its
                // centring uses that paint's size.
                if (tips.length > 0) {
                    cenX -= maxWidth / 2
                    canvas.drawText(string, cenX , (cenY + maxHeight).toFloat(), mSelect)

                    mOthers.getTextBounds(tips, 0, tips.length, mRect)

                    cenX = height / 2 - mRect.width() / 2 +lineWidth *i
                    canvas.drawText(tips, cenX, (cenY - mRect.height() / 2).toFloat(), mSelect)
                } else {
                    cenX -= maxWidth / 2
                    canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mSelect)
                }
            }
        }
    }

    /**
     * Centred layout: the selection sits at seeSize * mItemSize / 2, and item i sits (i -
     * selectNum) * mItemSize away, plus mOffset. With width 1000, seeSize 5 and a widest label of
     * 60, mItemSize is 200 and the centre is 500; item 1 at 40 wide with item 3 selected starts at
     * 500-20-400 = 80.
     */
    private fun drawScoll(canvas: Canvas) {
        val cenY = height / 2//垂直中心线
        var cenX: Float//水平中心线
        //防止出现除0的错误
        if (seeSize == 0) {
            return
        }
        mItemSize = width / seeSize
        var temp = 0
        for (string in data) {
            mOthers.getTextBounds(string, 0, string.length, mRect)
            if (mRect.width() > temp) {
                temp = mRect.width()
            }
        }
        mItemSize = max(mItemSize, temp)
        seeSize = width / mItemSize
        for (i in data.indices) {
            var string = data[i]
            mOthers.getTextBounds(string, 0, string.length, mRect)
            val maxWidth = mRect.width()
            val maxHeight = mRect.height()
            if (i != selectNum) {
                if (i < selectNum) {
                    //在中间的左边
                    val q = selectNum - i
                    //画出文字
                    if (i <= flagIndex) {
                        mOthers.color = otherColor
                        cenX = seeSize * mItemSize / 2 - maxWidth / 2 - mItemSize * q + mOffset
                        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)

                        string  = if (dataTips != null && i < dataTips!!.size) dataTips!![i] else ""
                        mOthersSmall.getTextBounds(string, 0, string.length, mRect)
                        val widthS = mRect.width()
                        val heightS = mRect.height()
                        cenX = seeSize * mItemSize / 2 - widthS/ 2 - mItemSize * q + mOffset
                        canvas.drawText(string, cenX, (cenY + maxHeight+heightS).toFloat(), mOthersSmall)
                    } else {
                        mOthers.color = selectCircleInColor
                        cenX = seeSize * mItemSize / 2 - maxWidth / 2 - mItemSize * q + mOffset
                        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)
                    }
                    //画中间左边的线
                    val rectF = RectF((seeSize * mItemSize / 2 + maxWidth / 2 - q * mItemSize).toFloat() + mOffset, (cenY - 0.5).toFloat(), (if (q == 1) seeSize * mItemSize / 2 - height / 2 - (q - 1) * mItemSize + mOffset else seeSize * mItemSize / 2 - maxWidth / 2 - (q - 1) * mItemSize + mOffset).toFloat(), (cenY + 0.5).toFloat())
                    canvas.drawRect(rectF, mLinePaint)
                } else {
                    val a = i - selectNum
                    //画出文字
                    if (i <= flagIndex) {
                        mOthers.color = otherColor
                        cenX = seeSize * mItemSize / 2 - maxWidth / 2 + mItemSize * a + mOffset
                        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)

                        string  = if (dataTips != null && i < dataTips!!.size) dataTips!![i] else ""
                        mOthersSmall.getTextBounds(string, 0, string.length, mRect)
                        val widthS = mRect.width()
                        val heightS = mRect.height()
                        cenX = seeSize * mItemSize / 2 - widthS/ 2 + mItemSize * a + mOffset
                        canvas.drawText(string, cenX, (cenY + maxHeight+heightS).toFloat(), mOthersSmall)
                    } else {
                        mOthers.color = selectCircleInColor
                        cenX = seeSize * mItemSize / 2 - maxWidth / 2 + mItemSize * a + mOffset
                        canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mOthers)
                    }
                    //画中间右边的线
                    val rectF = RectF((if (a == 1) seeSize * mItemSize / 2 + height / 2 + (a - 1) * mItemSize + mOffset else seeSize * mItemSize / 2 + maxWidth / 2 + (a - 1) * mItemSize + mOffset).toFloat(), (cenY - 0.5).toFloat(), (seeSize * mItemSize / 2 - maxWidth / 2 + mItemSize * a + mOffset).toFloat(), (cenY + 0.5).toFloat())
                    canvas.drawRect(rectF, mLinePaint)
                }
            } else {
                //画中心外圆
                mCirclePaint.color = if (i < flagIndex) otherCircleOutColor else selectCircleOutColor
                cenX = mItemSize * seeSize / 2 + mOffset
                canvas.drawCircle(cenX, (height / 2).toFloat(), (height / 2).toFloat(), mCirclePaint)
                //画中心内圆
                mCirclePaint.color = if (i < flagIndex) otherCircleInColor else selectCircleInColor
                cenX = mItemSize * seeSize / 2 + mOffset
                canvas.drawCircle(cenX, (height / 2).toFloat(), height * 0.8f / 2, mCirclePaint)

                // No time fallback in this layout, so an empty tip leaves needRefresh untouched.
                val tips =if(dataTips == null || i>=dataTips!!.size)"" else dataTips!![i]
                if (tips.length > 0) {
                    cenX = mItemSize * seeSize / 2 - maxWidth / 2 + mOffset
                    canvas.drawText(string, cenX, (cenY + maxHeight).toFloat(), mSelect)

                    mOthers.getTextBounds(tips, 0, tips.length, mRect)
                    cenX = mItemSize * seeSize / 2 - mRect.width() / 2 + mOffset
                    canvas.drawText(tips, cenX, (cenY - mRect.height() / 2).toFloat(), mSelect)
                } else {
                    cenX = mItemSize * seeSize / 2 - maxWidth / 2 + mOffset
                    canvas.drawText(string, cenX, (cenY + maxHeight / 2).toFloat(), mSelect)
                }
            }
        }
    }

    /**
     * Always returns true, so the view consumes every gesture that starts on it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                isClickFlag = true
            }
            MotionEvent.ACTION_MOVE -> {
                //禁止联动滑动
                if (flagIndex != -1)
                    return true

                val scoll = event.x
                if (scoll - downX >= 10 || downX - scoll >= 10) isClickFlag = false
                // The offset follows the finger so drawScoll redraws the row live; the fixed
                // layout ignores it.
                mOffset = scoll - downX
                if (scoll > downX) {
                    // One step per move event, once the drag reaches mItemSize. For example, with
                    // mItemSize 200, a down at 300 and a move to 510, the offset of 210 moves the
                    // selection back one item, and downX becomes 510.
                    if (scoll - downX >= mItemSize && selectNum > 0) {
                        isClickFlag = false
                        mOffset = 0f
                        selectNum--
                        downX = scoll
                        if (mOnRollingListener != null) {
                            mOnRollingListener!!.onRolling(selectNum, data[selectNum])
                        }
                    }
                } else {
                    // Mirror for dragging left, stopping at the last item.
                    if (downX - scoll >= mItemSize && selectNum < data.size - 1) {
                        isClickFlag = false
                        mOffset = 0f
                        selectNum++
                        downX = scoll
                        if (mOnRollingListener != null) {
                            mOnRollingListener!!.onRolling(selectNum, data[selectNum])
                        }
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // A lift within 10px of the down point, with no drag in between, counts as a tap.
                // Anything else only snaps the drag offset back to zero.
                if (isClickFlag && downX > event.x - 10 && downX < event.x + 10) {
                    // Same centre x as drawScoll, so centred-mode hit boxes match the drawn
                    // labels.
                    val cenX = (mItemSize * seeSize / 2).toFloat()
                    val cenY = (mItemSize * seeSize / 2).toFloat()
                    for (i in data.indices) {
                        val string = data[i]
                        mOthers.getTextBounds(string, 0, string.length, mRect)
                        val maxWidth = mRect.width()
                        var tempLeftX: Float
                        var tempRightX: Float

                        if (isCenter) {
                            // Each box is centred on the item's drawn position, and the selected
                            // item's half-width covers the circle. With cenX 500, mItemSize 200
                            // and selectNum 2, item 3 at 40 wide spans 680 to 720.
                            val half = (if (i == selectNum) max(maxWidth, height) else maxWidth) / 2f
                            tempLeftX = cenX + (i - selectNum) * mItemSize + mOffset - half
                            tempRightX = tempLeftX + half * 2
                        } else if(i > selectNum) {
                            // Outside centred mode, hit boxes start at i * mItemSize. Items after
                            // the selection are widened by the height to cover the circle's shift.
                            // The selected item's box starts half a height earlier.
                            tempLeftX = (i * mItemSize).toFloat()
                            tempRightX =  tempLeftX + maxWidth+height
                        }else if(i == selectNum){
                            tempLeftX = (i * mItemSize).toFloat()-height/2
                            tempRightX =  tempLeftX + maxWidth+height
                        }else{
                            tempLeftX = (i * mItemSize).toFloat()
                            tempRightX =  tempLeftX + maxWidth
                        }

                        // Hit testing uses the down point, not the lift point, with strict bounds.
                        if (downX > tempLeftX && downX < tempRightX) {
                            // A tap past the limit is consumed without changing the selection or
                            // notifying.
                            if(limitFlag != -1 && limitFlag < i)
                                return true;
                            // A tap changes selectNum only; flagIndex is passed to the listener
                            // unchanged.
                            selectNum = i
                            invalidate()
                            if (mOnRollingListener != null) {
                                mOnRollingListener!!.onClickSelected(i, flagIndex)
                            }
                            return true
                        }
                    }
                } else {
                    // A drag that ended short of a step snaps the row back to its resting
                    // position.
                    mOffset = 0f
                    invalidate()
                }
            }
        }
        return true
    }

    /**
     * onRolling fires on each drag step with the new index and label; onClickSelected fires on an
     * accepted tap.
     */
    interface OnRollingListener {
        fun onRolling(position: Int, s: String)
        fun onClickSelected(clickIndex: Int, flagIndex: Int)
    }

    //获取选中项数
    fun getSelectNum(): Int {
        return selectNum
    }

    //增加定位到某个选项方法
    fun setSelectNum(num: Int) {
        // flagIndex keeps the raw value, while selectNum is clamped into the list. For example, -1
        // with 5 items gives flagIndex -1 (dragging enabled) and selectNum 0; with empty data,
        // selectNum ends up at -1.
        this.flagIndex = num
        var index = num
        if (index < 0) {
            index = 0
        }
        if (index >= data.size) {
            index = data.size - 1
        }
        this.selectNum = index
        invalidate()
    }

    val dataSize : Int
            get() = data.size

    //设置选中字体颜色
    fun setSelectTextColor(color: Int) {
        selectColor = color
        mSelect.color = color
        invalidate()
    }

    //设置其他字体颜色
    fun setOtherTextColor(color: Int) {
        // Only the stored colour changes; the draw loops copy it into mOthers before drawing, so
        // it applies on the next draw.
        otherColor = color
        invalidate()
    }

    //获取选中项文字
    val selectText: String
        get() = data[selectNum]

    /**
     * Replaces both lists and switches off the no-data layout; selectNum and flagIndex keep their
     * previous values.
     */
    fun setData(data: List<String>, dataTips: List<String>?) {
        this.data = data
        this.dataTips = dataTips
        isHavaData = true
        invalidate()
    }

    /**
     * Keeps whatever dataTips was set before.
     */
    fun setData(data: List<String>) {
        this.data = data
        isHavaData = true
        invalidate()
    }

    /**
     * Only a starting hint: each draw widens items to the widest label and recomputes seeSize from
     * the width. A value of 0 stops all drawing.
     */
    fun setSeeSize(size: Int) {
        this.seeSize = size
        invalidate()
    }

    //获取刷新标志
    fun isNeedRefresh() : Boolean {
        return needRefresh
    }

    fun setOnRollingListener(onRollingListener: OnRollingListener?) {
        mOnRollingListener = onRollingListener
    }

    /**
     * Also changes measured label widths, and with them mItemSize and the touch hit boxes on the
     * next draw.
     */
    fun setOtherTextSize(textSize: Float) {
        otherTextSize = textSize
        mOthers.textSize = textSize
        invalidate()
    }

    fun setSelectTextSize(textSize: Float) {
        selectTextSize = textSize
        mSelect.textSize = textSize
        invalidate()
    }

    /**
     * 设置选中项是否为屏幕正中
     *
     * @param isCenter 选中项屏幕中心
     */
    fun setSelectCenter(isCenter: Boolean) {
        // Switches both the renderer and the hit-box rule used in onTouchEvent.
        this.isCenter = isCenter
        invalidate()
    }

    /**
     * 设置无数据
     */
    fun setNoData() {
        // Keeps the current labels; they are then drawn by drawNoData, without a circle or
        // selection.
        isHavaData = false
        invalidate()
    }

    /**
     * 设置无数据
     */
    fun setNoData(data: List<String>) {
        this.data = data
        isHavaData = false
        invalidate()
    }

    private fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.resources.displayMetrics).toInt()
    }

    /**
     * Converts using the current display metrics and truncates to Int; it supplies the default
     * text sizes.
     */
    private fun sp2px(spValue: Int): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue.toFloat(), mContext.resources.displayMetrics).toInt()
    }
}
