/*
 * Kotlin extension helpers for Android views. They cover click throttling, visibility switches,
 * dp-to-pixel conversion, RecyclerView item offsets, animator listeners, hiding the keyboard,
 * Glide image loading and EditText text syncing. singleClick keeps a timestamp for each view in a
 * view tag through lastClickTime, while multiClick checks the top-level lastTime shared by every
 * view that uses it. bottomItemMargin and setDefaultOffsets both build on addItemOffsets, which
 * registers a decoration and returns it.
 */
package com.cn.talrovo.chinafree.exptensions

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R

/**
 * Shared by every view that uses multiClick, so a click on any of them blocks the others for the
 * window.
 */
var lastTime: Long = 0

fun View.singleClick(time: Int = 300, click: () -> Unit) {
    setOnClickListener {
        val current = SystemClock.elapsedRealtime()
        // Compares against this view's own tag timestamp. With the default 300 ms, clicks at 0 ms
        // and 250 ms fire once, and a click at 320 ms fires again.
        if (current - lastClickTime >= time) {
            lastClickTime = SystemClock.elapsedRealtime()
            click.invoke()
        }
    }
}


fun Array<View>.singleClick(time: Int = 300, click: () -> Unit) {
    this.forEach {
        it.setOnClickListener { v ->
            val current = SystemClock.elapsedRealtime()
            if (current - v.lastClickTime >= time) {
                // Stamps every view in the array, so one click blocks the whole group for the
                // window.
                this.forEach {
                    it.lastClickTime = SystemClock.elapsedRealtime()
                }
                click.invoke()

            }
        }
    }
}

// 所有调用共用同一个全局时间戳
fun View.multiClick(time: Int = 300, click: () -> Unit) {
    setOnClickListener {
        val current = SystemClock.elapsedRealtime()

        if (current - lastTime >= time) {
            lastTime = SystemClock.elapsedRealtime()
            click.invoke()
        }

    }
}

/**
 * Stored in the view tag under R.id.last_click_time and read as 0 when unset, so the first click
 * passes the time check.
 */
var View.lastClickTime: Long
    get() = getTag(R.id.last_click_time) as Long? ?: 0L
    set(timeStamp) {
        setTag(
            R.id.last_click_time,
            timeStamp
        )
    }

fun View.invisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.visible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.gone() {
    if (visibility != View.GONE) visibility = View.GONE
}

/**
 * A null receiver does nothing, and false means GONE, not INVISIBLE.
 */
fun View?.setVisibility(isVisible: Boolean) {
    if (isVisible) {
        this?.visible()

    } else {
        this?.gone()
    }
}

/**
 * Adding 0.5 before truncation rounds to the nearest pixel, using the system display density; for
 * example, density 2.75 times 8.33 gives 22.9, plus 0.5 is 23.4, which becomes 23.
 */
fun Int.dp2px() = Resources.getSystem().displayMetrics.density.times(this).plus(0.5).toInt()
fun Float.dp2px() = Resources.getSystem().displayMetrics.density.times(this).plus(0.5).toInt()

/**
 * Only the last adapter position gets the bottom margin.
 */
fun RecyclerView.bottomItemMargin(margin : Int) = addItemOffsets{ outRect, position, itemCount ->
    if (position == itemCount -1 ){
        outRect.bottom = margin
    }
}

// 只向下解包一层 ContextWrapper
fun View.getActivity(): Activity? {
    // Unwraps just one ContextWrapper layer; an Activity nested deeper is not found and null is
    // returned.
    if (context !is Activity && context is ContextWrapper) {
        val ct = (context as ContextWrapper).baseContext
        if (ct is Activity) return ct
    }
    return context as? Activity
}


/**
 *
 * @param offSets 三个参数，第一个为recyclerView的outRect，第二个为当前项数，第三个则为总项数
 */
fun RecyclerView.addItemOffsets(
    offSets: (outRect: Rect, position: Int, itemCount: Int) -> Unit
): RecyclerView.ItemDecoration {
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Without an adapter, the callback is skipped and outRect keeps whatever super set.
            if (parent.adapter == null){
                return
            }
            // This can be RecyclerView.NO_POSITION (-1), for example for a view being removed, and
            // that -1 is passed to the callback unchanged.
            val position = parent.getChildAdapterPosition(view);

            val itemCount = parent.adapter!!.itemCount
            offSets.invoke(outRect, position, itemCount)
        }
    }

    addItemDecoration(itemDecoration)

    return itemDecoration
}

fun RecyclerView.setDefaultOffsets(lastOffset : Int =  8.33f.dp2px()) =
    addItemOffsets { outRect, position, itemCount ->
        outRect.set(7.67f.dp2px(), 8.33f.dp2px(), 7.67f.dp2px(), 0)

        if (position == itemCount - 1) {
            outRect.bottom = lastOffset
        }
    }

/**
 * Each supplied lambda runs for its own event, and omitted ones default to no-ops; apply returns
 * the animator so calls can be chained.
 */
fun ViewPropertyAnimator.setListener(
    onRepeat: () -> Unit = {},
    onCancel: () -> Unit = {},
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
) = apply {
    setListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            onStart()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            onCancel()
        }

        override fun onAnimationRepeat(animation: Animator) {
            onRepeat()
        }
    })
}

fun EditText.closeKeybord() {

    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A flag of 0 hides the keyboard without conditions.
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun ImageView.load(url: String?, @DrawableRes defaultRes: Int = 0) {
    // A blank url with a default resource shows that resource directly; a blank url with no
    // default still goes to Glide with placeholder 0.
    if (url.isNullOrBlank() && defaultRes != 0) {
        setImageResource(defaultRes)
        return
    }
    Glide
        .with(this)
        .load(url)
        .placeholder(defaultRes)
        .into(this)


}

fun EditText.setTextIfNotSame(text : String, selectedEnd: Boolean = true){
    // Setting text only when it differs avoids needlessly resetting the content and cursor.
    if(this.text.toString() != text){
        setText(text)
        if (selectedEnd){
            setSelection(text.length)
        }
    }
}

/**
 * Null callbacks are skipped; the result is whatever setListener returns for this animator.
 */
fun ViewPropertyAnimator.setAnimListener(
        onAnimationStart: ((Animator?) -> Unit)? = null,
        onAnimationCancel: ((Animator?) -> Unit)? = null,
        onAnimationRepeat: ((Animator?) -> Unit)? = null,
        onAnimationEnd: ((Animator?) -> Unit)? = null
)  = setListener(object : Animator.AnimatorListener{
    override fun onAnimationRepeat(animation: Animator?) {
        onAnimationRepeat?.invoke(animation)
    }

    override fun onAnimationEnd(animation: Animator?) {
        onAnimationEnd?.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator?) {
        onAnimationCancel?.invoke(animation)
    }

    override fun onAnimationStart(animation: Animator?) {
        onAnimationStart?.invoke(animation)
    }
})
