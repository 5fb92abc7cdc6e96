/*
 * A search bar that keeps one mutable DjSearchBean of typed text plus a start and end date, and
 * passes a copy of it to onSearch whenever the text changes, the keyboard search action fires, a
 * date range is picked in a popup, or the bar is cleared. Date and clear taps within 300 ms of the
 * last accepted tap on the same view are ignored. The clear button shows only while the bean is
 * not empty, and is rechecked after each notification.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.exptensions.closeKeybord
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.lxj.xpopup.XPopup

class DjSearchView : RadiusLinearLayout {

    /**
     * Property initializers such as searchData run before this body, so the watcher and listeners
     * can use searchData safely.
     */
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_dj_search, this, true)
        inputView = findViewById<EditText>(R.id.ret_search)
        dateView = findViewById<View>(R.id.date)
        clearView = findViewById<View>(R.id.clear)

        inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The text is stored before notifying, so the copy sent out holds the latest
                // input.
                searchData.text = s.toString()
                onSearchDataChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })

        // Search re-sends the current data, which the watcher has already sent; returning true
        // consumes the action.
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                inputView.closeKeybord()
                onSearchDataChanged()
                true
            } else {
                false
            }
        }

        dateView.setOnClickListener {
            // Example: taps at 1000 and 1200 ms run chooseDate once, while a tap at 1300 runs it
            // again, since 300 is not below 300.
            if (SystemClock.elapsedRealtime() - dateView.getLastClickTime() >= 300) {
                dateView.setLastClickTime(SystemClock.elapsedRealtime())
                chooseDate()
            }
        }
        clearView.setOnClickListener {
            if (SystemClock.elapsedRealtime() - clearView.getLastClickTime() >= 300) {
                clearView.setLastClickTime(SystemClock.elapsedRealtime())
                clear()
            }
        }
        showOrHideClear()
    }

    var onSearch:((DjSearchBean) -> Unit)? = null
    private val searchData = DjSearchBean("", 0, 0)
    private val inputView: EditText
    private val dateView:View
    private val clearView: View

    fun clear(){
        // The bean is reset before setText, so the watcher's notification carries the reset dates
        // along with the empty text.
        searchData.clear()
        inputView.setText("")
    }

    private fun showOrHideClear(){
        clearView.setVisibility(!searchData.isEmpty())
    }

    private fun onSearchDataChanged(){
        // run is called on the result of ?.invoke, so the clear button is updated even when
        // onSearch is null.
        onSearch?.invoke(searchData.copy()).run { 
            showOrHideClear()
        }
    }

    //时间搜索
    internal fun chooseDate() {
        XPopup.Builder(context)
                .asCustom(DjSetSearchDataPopupView(context).apply {
                    // The popup starts from the current range, and onSelected writes the chosen
                    // range back before notifying.
                    startDate = searchData.startDate
                    endDate = searchData.endDate
                    onSelected = { startDate, endDate ->
                        searchData.startDate = startDate
                        searchData.endDate = endDate
                        onSearchDataChanged()
                    }
                })
                .show()
    }

    fun hideDateView(){
        dateView.gone()
    }
}
