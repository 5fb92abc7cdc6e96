/*
 * Adds small helpers for Android UI code: click throttling, visibility changes, dp-to-pixel
 * conversion, RecyclerView spacing, animator listeners, keyboard hiding, Glide image loading and
 * text updates. The click guards compare SystemClock.elapsedRealtime with a last-accepted time and
 * drop taps that come sooner than the given gap. That time is kept either in a view tag or in one
 * top-level variable. The spacing helpers all go through addItemOffsets, which wraps a lambda in
 * an ItemDecoration. The remaining helpers are thin wrappers over platform calls.
 */
package com.cn.talrovo.chinafree.wxz.exptensions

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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.wxz.R
import com.haoge.easyandroid.easy.EasyLog

/**
 * Each view keeps its own last accepted time in a tag, so with time 300 a second tap 200 ms later
 * is ignored, while a tap on another view still goes through.
 */
fun View.singleClick(time:Int = 300, click:() -> Unit) {
    setOnClickListener {
        if (SystemClock.elapsedRealtime() - lastClickTime >= time){
            lastClickTime = SystemClock.elapsedRealtime()
            click.invoke()
        }
    }
}

fun Array<View>.singleClick(time:Int = 300, click:() -> Unit) {
    for (v in this){
        v.setOnClickListener {
            // The gap is checked on the tapped view, but an accepted tap stamps every view in the
            // array, so a tap on any member blocks the whole group for time ms.
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= time){
                for (v2 in this) {
                    v2.lastClickTime = SystemClock.elapsedRealtime()
                }
                click.invoke()
            }
        }
    }
}

fun View.multiClick(time:Int = 300, click:() -> Unit) {
    setOnClickListener {
        // The time is read from the top-level lastTime, which every multiClick view shares, so one
        // accepted tap anywhere blocks all of them for time ms.
        if (SystemClock.elapsedRealtime() - lastTime >= time) {
            lastTime = SystemClock.elapsedRealtime()
            click()
        }
    }
}

var View.lastClickTime:Long
    get() {
        // A view that has never been clicked has no tag and counts as 0, so its first click
        // passes.
        return getTag(R.id.last_click_time) as Long? ?: 0
    }
    set(value) {
        setTag(R.id.last_click_time, value)
    }

var lastTime = 0L

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View?.setVisibility(isVisible: Boolean) {
    if (isVisible) {
        this?.visible()
    } else {
        this?.gone()
    }
}

fun Int.dp2px():Int {
    // Uses the system display density rather than the view's resources. Adding 0.5 before
    // truncating rounds to the nearest pixel: density 3 and 8.33 give 24.99 + 0.5 = 25.49, which
    // becomes 25.
    val density = Resources.getSystem().displayMetrics.density
    return (density * this + 0.5).toInt()
}

fun Float.dp2px():Int {
    val density = Resources.getSystem().displayMetrics.density
    return (density * this + 0.5).toInt()
}

/**
 * 底部间隔
 */
fun RecyclerView.bottomItemMargin(margin: Int): RecyclerView.ItemDecoration {
    return addItemOffsets { outRect, position, count ->
        //添加底部间隔
        if (position == (count - 1)) {
            outRect.bottom = margin
        }
    }
}

val View.activity: Activity?
    get() {
        var context = this.context
        // Only one ContextWrapper level is unwrapped, so a context wrapped twice yields null.
        if (context !is Activity && context is ContextWrapper) {
            context = context.baseContext
            if (context is Activity) {
                return context
            }
        }
        return context as? Activity
    }

fun RecyclerView.addItemOffsets(offSets: (outRect:Rect, position:Int, count:Int) -> Unit): RecyclerView.ItemDecoration {
    val itemOffsets = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // With no adapter there is no item count, so the offsets stay as super left them.
            if (parent.adapter == null) {
                return
            }
            // This can be RecyclerView.NO_POSITION (-1) for a view being removed, so the lambda
            // must handle that value.
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter!!.itemCount
            offSets.invoke(outRect, position, count)
        }
    }
    addItemDecoration(itemOffsets)
    // The decoration is returned so the caller can remove it later.
    return itemOffsets
}


/**
 * 默认间隔
 */
fun RecyclerView.setDefaultOffsets(lastOffset:Int = 8.33f.dp2px()):RecyclerView.ItemDecoration {
   return addItemOffsets { outRect, position, count ->
       //添加item间隔
       outRect.set(7.67f.dp2px(), 8.33f.dp2px(), 7.67f.dp2px(), 0)
       //添加底部间隔
       if (position == (count - 1)) {
           outRect.bottom = lastOffset
       }
   }
}

fun ViewPropertyAnimator.setListener(onRepeat:() -> Unit = {}, onCancel:() -> Unit = {}, onStart:() -> Unit = {}, onEnd:() -> Unit = {}):ViewPropertyAnimator {
    // Member functions win over extensions, so this call reaches the animator's own setListener
    // and replaces any earlier listener.
    setListener(object : Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {
            onRepeat()
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {
            onCancel()
        }

        override fun onAnimationStart(animation: Animator) {
            onStart()
        }
    })
    return this
}

fun EditText.closeKeybord(){
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.closeKeybord(){
    // Nothing happens when no view has focus, because the window token comes from the focused
    // view.
    currentFocus?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

fun Fragment.closeKeybord(){
    // A fragment that is not attached to an activity does nothing.
    activity?.closeKeybord()
}

fun ImageView.load(url:String?, defaultRes:Int = 0) {
    // A blank url with a fallback sets the resource directly and skips Glide. With defaultRes 0, a
    // blank url still goes to Glide.
    if (url.isNullOrBlank() && defaultRes != 0){
        setImageResource(defaultRes)
        return
    }
    // Every request that reaches Glide is logged at error level.
    EasyLog.DEFAULT.e("load image url $url")
    Glide.with(this)
        .load(url)
        .placeholder(defaultRes)
        .into(this)
}

fun EditText.setTextIfNotSame(text:String, selectedEnd:Boolean = true) {
    // Skipping equal text keeps the cursor in place and stops TextWatchers from firing again,
    // which matters when a watcher calls this itself.
    if (this.text.toString() != text){
        setText(text)
        if (selectedEnd){
            setSelection(text.length)
        }
    }
}

fun ViewPropertyAnimator.setAnimListener(onAnimationStart:((animation: Animator?) -> Unit)? = null,
                                         onAnimationCancel:((animation: Animator?) -> Unit)? = null,
                                         onAnimationRepeat:((animation: Animator?) -> Unit)? = null,
                                         onAnimationEnd:((animation: Animator?) -> Unit)? = null):ViewPropertyAnimator {
    // Each callback is optional and receives the Animator as passed; callbacks that are not set
    // are skipped.
    setListener(object : Animator.AnimatorListener{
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
    return this
}
