/*
 * A search bar that gathers typed text and a date range picked in a popup into one DjSearchBean.
 * Each text change and each date selection passes a copy of the bean to onSearch and shows the
 * clear button only while the bean is not empty. clear() resets the bean and then empties the
 * field, and the text watcher passes that empty state on.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.exptensions.closeKeybord
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.widget.DjSetSearchDataPopupView
import com.lxj.xpopup.XPopup

class DjSearchView : RadiusLinearLayout {
    var onSearch: ((DjSearchBean) -> Unit)? = null
    /**
     * The single mutable state of this view. Callers only ever receive copies of it.
     */
    private val searchData = DjSearchBean("", 0L, 0L)
    private val inputView: EditText
    private val dateView: View
    private val clearView: View

    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_dj_search, this, true)
        inputView = findViewById(R.id.ret_search)
        dateView = findViewById(R.id.date) // 日期视图
        clearView = findViewById(R.id.clear) // 清除视图

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Searching happens on every edit, not just when the search key is pressed.
                searchData.text = s.toString()
                onSearchDataChanged()
            }
        })
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The search key only hides the keyboard, because the text was already sent while
                // typing.
                inputView.closeKeybord()
                true
            } else {
                false
            }
        }
        dateView.singleClick {
            chooseDate()
        }

        clearView.singleClick {
            clear()
        }
        // The bean starts empty, so the clear button starts hidden.
        showOrHideClear()
    }

    fun clear() {
        searchData.clear()
        // setText fires afterTextChanged, which passes the now-empty bean to onSearch and hides
        // the clear button.
        inputView.setText("")
    }

    private fun showOrHideClear() {
        clearView.setVisibility(!searchData.isEmpty())
    }

    private fun onSearchDataChanged() {
        // A copy is passed so that listeners cannot change this view's internal state.
        onSearch?.invoke(searchData.copy())
        showOrHideClear()
    }

    fun chooseDate() {
        XPopup.Builder(context).asCustom(DjSetSearchDataPopupView(context).apply {
            // The popup opens with the current range selected, so 0 here means no date has been
            // chosen yet.
            this.startDate = searchData.startDate
            this.endDate = searchData.endDate
            setOnSelected { start, end ->
                searchData.startDate = start
                searchData.endDate = end
                onSearchDataChanged()
            }
        }).show()

    }


    fun hideDateView() {
        dateView.gone()
    }
}
