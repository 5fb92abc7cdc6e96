/*
 * Builds a two-pane table: a fixed left column list beside a right list, with a row of right-side
 * title views that scrolls horizontally along with the list area. The constructor settles the item
 * width first, then setUp sizes the left title, gives both lists layout managers and pairs the two
 * horizontal scrollers. After setup, the two scroll listeners copy each list's scroll motion onto
 * the other list. Callers then add title views and set one adapter per list.
 */
package com.talrovo.scrolltable.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrovo.scrolltable.R

/**
 * itemWidth is the pixel width of one column. A nonzero constructor argument skips attribute
 * reading entirely, so itemCount then stays 3.
 */
class ScrollTableView@JvmOverloads constructor(context: Context,attrs: AttributeSet?=null, defStyleAttr:Int=0,private var itemWidth:Int=0) :FrameLayout(context,attrs,defStyleAttr){
    private var itemCount=3
    init {
        LayoutInflater.from(context).inflate(R.layout.scroll_table_layout,this,true)
        //这里是在纯代码方式创建控件的一些代码，如果为0
        if (itemWidth==0){
            val array=context.obtainStyledAttributes(attrs, R.styleable.ScrollTableView)
            itemWidth=array.getDimensionPixelSize(R.styleable.ScrollTableView_itemWidth,0)
            // itemCount only matters when no itemWidth attribute is given: it divides the screen
            // width.
            itemCount=array.getInteger(R.styleable.ScrollTableView_itemCount,3)
            array.recycle()
            if (itemWidth==0){
                // For example, a 1080-pixel-wide screen and the default itemCount of 3 give 1080 /
                // 3 = 360 pixels per column.
                itemWidth=context.resources.displayMetrics.widthPixels/itemCount
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setUp()
        //给左边设置监听器
        findViewById<RecyclerView>(R.id.rv_left).addOnScrollListener(leftScrollListens)
        //给右边设置监听器
        findViewById<MyExpandRecycleView>(R.id.rv_right).addOnScrollListener(rightScrollListens)

    }

    private fun setUp( ) {
        //设置第一个item的宽度
        findViewById<TextView>(R.id.tv_left_title).layoutParams.width=itemWidth
        //左右两边设置为默认的LinerLayoutManager
        val leftLayoutManager=LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_left).layoutManager=leftLayoutManager
        val rightLayoutManager=LinearLayoutManager(context)
        findViewById<MyExpandRecycleView>(R.id.rv_right).layoutManager= rightLayoutManager
        // Each horizontal scroller is handed the other. The title row's onScrollChanged calls
        // scrollTo on the list scroller, so both use the same horizontal offset.
        findViewById<SyncHorizontalScrollView>(R.id.scrollView_title).setGangedView(findViewById<LockHorizontalScrollView>(R.id.scrollView_list))
        findViewById<LockHorizontalScrollView>(R.id.scrollView_list).setGangedView(findViewById<SyncHorizontalScrollView>(R.id.scrollView_title))
        //给LockHorizontalScrollView设置左边margin
        val param=findViewById<LockHorizontalScrollView>(R.id.scrollView_list).layoutParams as RelativeLayout.LayoutParams
        // Pushing the list scroller right by itemWidth starts it just past the left column, which
        // has the same width as the left title.
        param.leftMargin=itemWidth
        findViewById<MyExpandRecycleView>(R.id.rv_right).setHasFixedSize(false)
        findViewById<MyExpandRecycleView>(R.id.rv_right).isNestedScrollingEnabled=false
        findViewById<RecyclerView>(R.id.rv_left).setHasFixedSize(false)
        findViewById<RecyclerView>(R.id.rv_left).isNestedScrollingEnabled=false
        findViewById<RecyclerView>(R.id.rv_left).isClickable=true
        // setView hands the left list to the right list.
        findViewById<MyExpandRecycleView>(R.id.rv_right).setView(findViewById<RecyclerView>(R.id.rv_left))
    }

    private val leftScrollListens: RecyclerView.OnScrollListener =object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Deltas are forwarded only while this list is dragging or settling. The right list's
            // listener is detached around scrollBy, so the copied motion is not sent straight back
            // here.
            if (recyclerView.scrollState!=RecyclerView.SCROLL_STATE_IDLE){
                findViewById<MyExpandRecycleView>(R.id.rv_right).removeOnScrollListener(rightScrollListens)
                findViewById<MyExpandRecycleView>(R.id.rv_right).scrollBy(dx,dy)
                findViewById<MyExpandRecycleView>(R.id.rv_right).addOnScrollListener(rightScrollListens)
            }

        }
    }

    private val rightScrollListens: RecyclerView.OnScrollListener=object :RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // This mirrors the left listener. The left listener is removed during scrollBy, so the
            // two lists do not keep feeding scroll events to each other.
            if (recyclerView.scrollState!=RecyclerView.SCROLL_STATE_IDLE){
                findViewById<RecyclerView>(R.id.rv_left).removeOnScrollListener(leftScrollListens)
                findViewById<RecyclerView>(R.id.rv_left).scrollBy(dx,dy)
                findViewById<RecyclerView>(R.id.rv_left).addOnScrollListener(leftScrollListens)
            }
        }
    }
    // A view built in code gets no onFinishInflate callback, so the lists are set up here instead.
    init {
        // This init block sits below both listener properties. Kotlin runs initializers in
        // declaration order, so the listeners are already built when onFinishInflate attaches
        // them.
        if (attrs==null){
            onFinishInflate()
        }
    }
    fun setLeftTile(title:String){
        findViewById<TextView>(R.id.tv_left_title).text=title
    }

    @JvmOverloads fun addRightTitleView(view: View,width:Int=-1){
        // Passing -1, or leaving the width out, keeps the current itemWidth. Any other width
        // replaces itemWidth for this call and later ones. For example, addRightTitleView(a, 200)
        // followed by addRightTitleView(b) makes both views 200 pixels wide. The left title and
        // list margin keep the width applied in setUp.
        if (width!=-1){
            this.itemWidth=width
        }
        view.layoutParams= ViewGroup.LayoutParams(this.itemWidth,ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<LinearLayout>(R.id.lin_right_title_parent).addView(view)

    }


    fun setAdapter(leftAdapter: RecyclerView.Adapter<*>,rightAdapter: RecyclerView.Adapter<*>){
        findViewById<RecyclerView>(R.id.rv_left).adapter=leftAdapter
        findViewById<MyExpandRecycleView>(R.id.rv_right).adapter=rightAdapter
    }

    fun getLeftListView():RecyclerView{
        return findViewById<RecyclerView>(R.id.rv_left)
    }
    fun getRightListView():RecyclerView{
        return findViewById<MyExpandRecycleView>(R.id.rv_right)
    }
}
