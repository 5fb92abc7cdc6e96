/*
 * Draws a horizontal row of text labels joined by thin lines, with the selected item drawn as two
 * concentric circles and its label, plus an optional tip or the current time, centred inside. The
 * data set by setData is laid out in onDraw in one of two ways, chosen by isHavaData: spread
 * evenly across the full width, or as a row that starts at mOffset and scrolls. onTouchEvent
 * changes mOffset on drags and limits it with the mContentX total measured during the previous
 * draw. On a tap it hit-tests the same layout to move selectNum and notify the listener.
 * setSelectNum also sets flagIndex, which decides colours and which items show their tip
 * underneath.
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

class HorizontalSelectedAjztView @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(mContext, attrs, defStyleAttr) {
    /**
     * Both sizes start at 12sp in initPaint; the setters below also copy the new size into the
     * matching paint.
     */
    private var otherTextSize: Float = 0F
    private var selectTextSize: Float = 0F
    /**
     * The colour of mOthers is reassigned for each item while drawing, so whatever colour it holds
     * between draws is not meaningful.
     */
    private var mOthers: Paint? = null
    private var mOthersSmall: Paint? = null
    private var mSelect: Paint? = null
    private var mLinePaint: Paint? = null
    private var mCirclePaint: Paint? = null

    private var data: List<String> = ArrayList()      //文字内容
    /**
     * May be null or shorter than data; every lookup falls back to an empty string in those cases.
     */
    private var dataTips: List<String>? = ArrayList()      //文字内容
    /**
     * Chooses between drawNoData (false) and drawNotScoll (true); setData sets it and both
     * setNoData overloads clear it.
     */
    private var isHavaData: Boolean = false

    /**
     * Scratch bounds shared by every getTextBounds call, so each measurement overwrites the
     * previous one.
     */
    private val mRect = Rect()


    private var otherColor: Int = 0
    private var selectColor: Int = 0
    private var lineColor: Int = 0
    private var circleDefultColor: Int = 0

    /**
     * The Out colours fill the full-radius circle and the In colours the disk at 0.8 of the
     * radius; the "other" pair is used while flagIndex is -1 or the selected index is below
     * flagIndex.
     */
    private var selectCircleInColor: Int = 0
    private var selectCircleOutColor: Int = 0
    private var otherCircleInColor: Int = 0
    private var otherCircleOutColor: Int = 0


    /**
     * Recomputed on every draw as max(width / seeSize, widest label). seeSize is then overwritten
     * with width / mItemSize, so a value passed to setSeeSize can shrink after the first draw.
     */
    private var mItemSize = 0
    private var seeSize = 0                 //可见item数量
    /**
     * Pixel gap left on each side of a connector line; splitSpace and lineWith are raw pixels, not
     * dp.
     */
    private val splitSpace = 4                 //文字间距
    private val lineWith = 150                  //横线宽度
    /**
     * Also serves as the row's vertical centre, because circles are drawn at y = radius and so
     * touch the top edge.
     */
    private var circleDefultRadius = 80f       //圆半径
    /**
     * Horizontal scroll position, kept at 0 or below and added to the starting x of the scrolling
     * layout.
     */
    private var mOffset: Float = 0.0f
    private var downX: Float = 0.0f
    private var lastX: Float = 0.0f
    private var selectNum: Int = 0            //选中的第几个

    private var isCenter = false                 //选中时是否必须在中间

    private var isClickFlag = false               //是否是点击事件
    /**
     * Holds the raw argument of setSelectNum, which is not clamped. Items below it are drawn grey
     * with their tip underneath, and the selected item at exactly this index shows the current
     * time when it has no tip.
     */
    private var flagIndex = -1                //下标小于就显示时间
    /**
     * When not -1, taps on items past this index are ignored, and items past it are drawn grey if
     * it equals flagIndex.
     */
    private var limitFlag = -1                //是否限制滑动
    /**
     * Total laid-out width in pixels, rebuilt by each drawNotScoll pass and read by the drag
     * clamp.
     */
    private var mContentX: Float = 0f          //内容宽度
    private var mOnRollingListener: OnRollingListener? = null
    /**
     * True only when the last drawn selected item showed the clock time, so callers can poll
     * isNeedRefresh and redraw to keep that time current.
     */
    private var needRefresh: Boolean = false

    init {
        initPaint()
    }

    /**
     * The setters further down dereference these paints with !!, which relies on this running from
     * init first. Eight-digit colours are ARGB, so the 88 prefix gives the outer rings partial
     * transparency.
     */
    private fun initPaint() {
        otherTextSize = sp2px(12).toFloat()
        selectTextSize = sp2px(12).toFloat()
        seeSize = 5
        selectColor = Color.parseColor("#ffffff")
        selectCircleInColor = Color.parseColor("#4287FF")
        selectCircleOutColor = Color.parseColor("#884287FF")
        otherCircleInColor = Color.parseColor("#999999")
        otherCircleOutColor = Color.parseColor("#88999999")
        lineColor = Color.parseColor("#999999")
        otherColor = Color.parseColor("#999999")
        circleDefultColor = Color.parseColor("#999999")
        mOthers = Paint()
        mOthers!!.isAntiAlias = true
        mOthers!!.textSize = this.otherTextSize
        mOthers!!.color = this.otherColor

        mOthersSmall = Paint()
        mOthersSmall!!.isAntiAlias = true
        mOthersSmall!!.textSize = sp2px(8).toFloat()
        mOthersSmall!!.color = this.otherColor

        mSelect = Paint()
        mSelect!!.isAntiAlias = true
        mSelect!!.color = this.selectColor
        mSelect!!.textSize = this.selectTextSize

        mLinePaint = Paint()
        mLinePaint!!.isAntiAlias = true
        mLinePaint!!.color = this.lineColor
        mLinePaint!!.style = Paint.Style.FILL

        mCirclePaint = Paint()
        mCirclePaint!!.isAntiAlias = true
        mCirclePaint!!.color = this.selectCircleInColor
        mCirclePaint!!.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isHavaData) {
            drawNoData(canvas)
        } else {
            drawNotScoll(canvas)
        }
    }


    //    没有数据展示
    private fun drawNoData(canvas: Canvas) {
        // Spaces the labels evenly with no circle: the first label sits at x 0 and the others at
        // multiples of itemWidth, with a 1px line in each gap.
        val mWidth = width
        val mHeight = height
        if (seeSize == 0) return
        // Only the side effects on mItemSize and seeSize matter here; the layout below does not
        // read them.
        mItemSize = mWidth / seeSize
        var maxWidth = 0
        data.forEach {
            mOthers!!.getTextBounds(it, 0, it.length, mRect)
            val mW = mRect.width()
            if (mW > maxWidth) maxWidth = mW
        }
        mItemSize = max(mItemSize, maxWidth)
        seeSize = mWidth / mItemSize
        val circleY = circleDefultRadius
        if (data.size == 0) return
        var mText = data[0]
        mOthers!!.getTextBounds(mText, 0, mText.length, mRect)
        val firstWidth = mRect.width()
        val firstHeight = mRect.height()
        // a single item has no gaps to divide
        val itemWidth = if (data.size > 1) (mWidth - firstWidth - splitSpace * 8) / (data.size - 1) else 0
        var tempX = 0f
        mOthers!!.color = otherColor
        canvas.drawText(mText, tempX, firstHeight / 2 + circleY, mOthers!!)
        for (i in 1 until data.size) {
            mText = data[i]
            mOthers!!.getTextBounds(mText, 0, mText.length, mRect)
            val textWidth = mRect.width()
            val textHeight = mRect.height()
            val needTempX = textWidth.toFloat()
            // needTempX and textWidth cancel out, so item i starts at i * itemWidth. Example: width
            // 1000, first label 40 px, 5 items gives itemWidth = (1000 - 40 - 32) / 4 = 232, so
            // the items start at 232, 464, 696 and 928.
            tempX = (needTempX + i * itemWidth - textWidth)
            // Keeps the last label inside the view. Example: an 80px label at 928 in a 1000px view
            // would end at 1008, so it moves to 1000 - 80 - 5 = 915.
            if (textWidth + tempX >= mWidth) {
                tempX = mWidth - textWidth - 5.toFloat()
            }
            mOthers!!.color = otherColor
            canvas.drawText(mText, tempX, textHeight / 2 + circleY, mOthers!!)
            // With the numbers above and a 40px label, the line for i = 1 runs from 40 + 0 + 4 =
            // 44 to 232 - 4 = 228; the left end uses the current label's width, not the previous
            // one's.
            val lineLeftX = needTempX + (i - 1) * itemWidth + splitSpace
            val lineRightX = needTempX + i * itemWidth - textWidth - splitSpace
            val r = RectF(
                lineLeftX,
                circleY - 0.5f,
                lineRightX,
                circleY + 0.5f
            )
            canvas.drawRect(r, mLinePaint!!)
        }
    }

    /**
     * Walks the items left to right from mOffset. An unselected label takes its text width and the
     * selected item takes the circle diameter, and every item except the last is followed by a
     * gap, a lineWith line and a gap. The same widths are summed into mContentX. Example: a 40px
     * label, then the selected item with radius 80. The line runs from 44 to 194, the circle
     * starts at 198, and mContentX ends at 40 + 158 + 160 = 358.
     */
    private fun drawNotScoll(canvas: Canvas) {
        val mWidth = width
        val mHeight = height
        if (seeSize == 0) return
        mItemSize = mWidth / seeSize
        var maxWidth = 0
        for (item in this.data) {
            mOthers!!.getTextBounds(item, 0, item.length, mRect)
            val mW = mRect.width()
            if (mW > maxWidth) maxWidth = mW
        }
        mItemSize = max(mItemSize, maxWidth)
        seeSize = mWidth / mItemSize
        val circleY = circleDefultRadius
        var tempX = mOffset
        mContentX = 0f
        for (index in 0 until this.data.size) {
            val itemText = this.data[index]
            mOthers!!.getTextBounds(itemText, 0, itemText.length, mRect)
            var itemWidth = mRect.width()
            var itemHeight = mRect.height()
            if (index != selectNum) {       //非选中项
                // When limitFlag equals flagIndex, items past it turn grey; otherwise items before
                // flagIndex are grey and the rest are blue.
                if (limitFlag != -1 && index > limitFlag && limitFlag == flagIndex) {
                    mOthers!!.color = otherColor
                } else {
                    mOthers!!.color = if (index < flagIndex) otherColor else selectCircleInColor
                }
                canvas.drawText(itemText, tempX, itemHeight / 2 + circleY, mOthers!!)
                // The tip baseline sits one label height plus one tip height below the row centre.
                if (index < flagIndex) {        //显示时间
                    var smallText = if (null != dataTips && index < dataTips!!.size) {
                        dataTips!![index]
                    } else ""
                    mOthersSmall!!.getTextBounds(smallText, 0, smallText.length, mRect)
                    val tipHeight = mRect.height()
                    canvas.drawText(
                        smallText,
                        tempX,
                        circleY + itemHeight + tipHeight,
                        mOthersSmall!!
                    )
                }
                tempX += itemWidth
                mContentX += itemWidth
            } else {
                val centerX = tempX + circleDefultRadius         //圆心x


                // The outer ring is drawn first so the smaller inner disk painted afterwards
                // covers its middle.
                mCirclePaint!!.color =
                    if (flagIndex == -1 || index < flagIndex) otherCircleOutColor else selectCircleOutColor    //999   时里面是  4287FF 888
                canvas.drawCircle(
                    centerX,
                    circleDefultRadius,
                    circleDefultRadius,
                    mCirclePaint!!
                )
                mCirclePaint!!.color =
                    if (flagIndex == -1 || index < flagIndex) otherCircleInColor else selectCircleInColor    //999   时里面是  4287FF 888
                canvas.drawCircle(
                    centerX, circleDefultRadius,
                    circleDefultRadius * 0.8f, mCirclePaint!!
                )
                var centerText = if (null != dataTips && index < dataTips!!.size) {
                    dataTips!![index]
                } else ""
                // The clock is shown only when the selected item is exactly at flagIndex and has
                // no tip text.
                if (index == flagIndex && centerText.isEmpty()) {       //当前时间
                    val dateFormat = SimpleDateFormat("HH:mm")
                    centerText = dateFormat.format(System.currentTimeMillis())
                    needRefresh = true
                } else {
                    needRefresh = false
                }
                //画中心文字
                if (centerText.isNotEmpty()) {                  //有中心文字
                    canvas.drawText(
                        itemText,
                        centerX - itemWidth / 2,
                        itemHeight + circleY,
                        mSelect!!
                    )
                    mOthers!!.getTextBounds(centerText, 0, centerText.length, mRect)
                    itemWidth = mRect.width()
                    itemHeight = mRect.height()
                    canvas.drawText(
                        centerText,
                        centerX - itemWidth / 2,
                        circleY - itemHeight / 2,
                        mSelect!!
                    )
                } else {
                    canvas.drawText(
                        itemText,
                        centerX - itemWidth / 2,
                        circleDefultRadius + itemHeight / 2,
                        mSelect!!
                    )
                }

                tempX += circleDefultRadius * 2
                mContentX += circleDefultRadius * 2
            }
            // The line starts splitSpace after the item, and the next item starts splitSpace after
            // the line, so each gap adds lineWith + 2 * splitSpace to mContentX.
            if (index < data.size - 1) {
                val lineLeftX = tempX + splitSpace
                val lineRightX = lineLeftX + lineWith
                val r = RectF(
                    lineLeftX,
                    circleY - 0.5f,
                    lineRightX,
                    circleY + 0.5f
                )
                canvas.drawRect(r, mLinePaint!!)
                tempX = splitSpace + lineRightX
                mContentX += (lineWith + splitSpace + splitSpace)
            }
        }
    }


    /**
     * Always returns true so the view keeps receiving the MOVE and UP events of a gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = eventX
                lastX = eventX
                isClickFlag = true
            }
            MotionEvent.ACTION_MOVE -> {
                isClickFlag = false
                // Each move event adds the distance moved since the previous event.
                mOffset += eventX - lastX
                // A rightward drag stops at 0 so the first item cannot move right of the left
                // edge. A leftward drag stops at -(mContentX - width + 8), or at 0 if the content
                // fits. Example: content 1200, width 1000, so the lowest offset is -208.
                if (eventX > lastX) {
                    if (mOffset > 0) {
                        mOffset = 0f
                    }
                } else {
                    if (mContentX - width + splitSpace * 2 < Math.abs(mOffset)) {
                        mOffset = -max(0f, mContentX - width + splitSpace * 2)
                    }
                }
                lastX = eventX
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // A tap is an UP within 10px (exclusive) of the DOWN x position.
                if (downX > eventX - 10 && downX < eventX + 10) {       //点击
                    val mMiddleLeft = mItemSize * seeSize / 2
                    val mMiddleRight = mItemSize * seeSize / 2
                    var itemStart = 0f
                    data.forEachIndexed { index, item ->
                        mOthers!!.getTextBounds(item, 0, item.length, mRect)
                        val textWidth = mRect.width()
                        // The hit test follows the drawn layout: each item starts after the
                        // previous item's width plus a full gap. The selected item takes the
                        // circle diameter.
                        val tempLeft = itemStart
                        val tempRight = tempLeft + if (index == selectNum) circleDefultRadius * 2 else textWidth.toFloat()
                        itemStart = tempRight + lineWith + splitSpace * 2
                        // Because mOffset is 0 or below, downX + |mOffset| turns the touch into
                        // content coordinates. A tap that lands in a gap or past the last item
                        // changes nothing.
                        if (tempLeft < downX + Math.abs(mOffset) &&
                            downX + Math.abs(mOffset) < tempRight      //选中
                        ) {
                            if (limitFlag != -1 && limitFlag < index) {
                                return true
                            } else {
                                selectNum = index
                                invalidate()
                                mOnRollingListener?.onClickSelected(selectNum, flagIndex)
                                return true
                            }
                        }
                    }
                }
            }

        }
        return true
    }

    /**
     * dp转px
     */
    private fun dp2px(dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue,
            mContext.resources.displayMetrics
        ).toInt()
    }

    /**
     * Converts sp to pixels with the display's scaled density and truncates toward zero.
     */
    private fun sp2px(spValue: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            spValue.toFloat(),
            mContext.resources.displayMetrics
        ).toInt()
    }

    fun getSelectNum(): Int {
        return this.selectNum
    }


    /**
     * 设置默认选中的数据
     *
     * @param selectNum 第selectNum个
     */
    fun setSelectNum(selectNum: Int) {
        // flagIndex keeps the raw value while selectNum is clamped to the data range. Example:
        // setSelectNum(7) with 5 items gives flagIndex 7 and selectNum 4, so every unselected item
        // is grey and shows its tip.
        flagIndex = selectNum
        var finalNum = selectNum
        if (finalNum < 0) {
            finalNum = 0
        }
        if (finalNum >= data.size) {
            finalNum = data.size - 1
        }
        this.selectNum = finalNum
        invalidate()
    }

    fun getDataSize(): Int {
        return data.size
    }

    fun setSelectTextColor(color: Int) {
        this.selectColor = color
        // The paint is updated directly because drawing never reassigns the colour of mSelect.
        mSelect!!.color = color
        invalidate()
    }

    fun setOtherTextColor(color: Int) {
        // Only stored here; drawing copies otherColor into mOthers per item, and the 8sp tip paint
        // keeps its initial colour.
        this.otherColor = color
        invalidate()
    }

    fun getSelectText(): String {
        return data[selectNum]
    }

    /**
     * 设置数据
     *
     * @param data 数据源
     */
    fun setData(data: List<String>, dataTips: List<String>?) {
        // Replaces the tips too, and null is allowed; the one-argument overload below leaves the
        // previous tips in place.
        this.data = data
        this.dataTips = dataTips
        isHavaData = true
        invalidate()
    }

    /**
     * 设置数据
     *
     * @param data 数据源
     */
    fun setData(data: List<String>) {
        this.data = data
        isHavaData = true
        invalidate()
    }

    /**
     * 设置可见数量
     */
    fun setSeeSize(seeSize: Int) {
        // Zero makes both draw methods return before drawing anything; any other value is
        // recomputed from the width on the next draw.
        this.seeSize = seeSize
        invalidate()
    }

    fun getLimitFlag(): Int {
        return limitFlag
    }

    /**
     * 限制滑动
     */
    fun setLimitFlag(limitFlag: Int) {
        // Does not invalidate, so the grey rule for items past the limit shows only after the next
        // redraw.
        this.limitFlag = limitFlag
    }

    fun isNeedRefresh(): Boolean {
        return needRefresh
    }

    /**
     * 滚动监听
     */
    interface OnRollingListener {
        fun onRolling(position: Int, s: String)
        /**
         * Called after a tap changes selectNum, with the new index and the current flagIndex.
         */
        fun onClickSelected(clickIndex: Int, flagIndex: Int)
    }

    fun setOnRollingListener(onRollingListener: OnRollingListener?) {
        this.mOnRollingListener = onRollingListener
    }

    fun setOtherTextSize(otherTextSize: Float) {
        // Changes the measured label widths, and with them the layout and mContentX on the next
        // draw; the tip paint size stays at 8sp.
        this.otherTextSize = otherTextSize
        mOthers!!.textSize = otherTextSize
        invalidate()
    }

    fun setSelectTextSize(selectTextSize: Float) {
        this.selectTextSize = selectTextSize
        mSelect!!.textSize = selectTextSize
        invalidate()
    }

    /**
     * 设置选中item是否必须在中间
     *
     * @param isCenter 否则正常滚动
     */
    fun setSelectCenter(isCenter: Boolean) {
        this.isCenter = isCenter
        invalidate()
    }

    /**
     * 设置数据为空
     */
    fun setNoData() {
        // Keeps the current data, so the next draw spreads those labels with drawNoData.
        isHavaData = false
        invalidate()
    }

    /**
     * 设置数据为空
     */
    fun setNoData(data: List<String>) {
        this.data = data
        isHavaData = false
        invalidate()
    }
}
