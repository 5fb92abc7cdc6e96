/*
 * Shows a full-screen, centered alert window for one new incident, with text built from data's
 * sfdz and ajlxmc. The close button, the confirm button and the blank backdrop each remove the
 * window, guarded by a 300 ms debounce. Confirm also opens the detail screen for data.id. The text
 * fields are bound to the views once, at the end of init.
 */
package com.cn.talrovo.chinafree.widget.floating.app

import android.os.SystemClock
import android.view.Gravity
import android.view.WindowManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.FloatingNewJqBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjJqDetailActivity
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.widget.floating.FloatingWindow
import com.vincent.abcl.librarybase.base.BaseApplication

/**
 *  新警情 悬浮窗
 */
class NewJqFloating(val data: DjCJXX) : FloatingWindow(R.layout.floating_new_jq) {

    var title: String = "新警情"          // 标题
    /**
     * The text is built once, when the object is created. For example, sfdz A and ajlxmc B give
     * 有新警情：在A发生B，请立即前往？.
     */
    var content: String = "有新警情：在${data.sfdz}发生${data.ajlxmc}，请立即前往？"       //说明
    var sureText: String = "确定"       // 确定文字


    private val binding: FloatingNewJqBinding by lazy { FloatingNewJqBinding.bind(mView) }

    init {
        mParams.gravity = Gravity.CENTER
        mParams.height = WindowManager.LayoutParams.MATCH_PARENT
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT

        // 关闭（300ms 内的重复点击忽略）
        binding.close.setOnClickListener {
            // A tap at 1000 ms stores 1000. A tap at 1250 ms is ignored because 250 < 300, and a
            // tap at 1300 ms goes through.
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                remove()
            }
        }
        // 确定
        binding.sure.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                remove()
                // 进入警情详情
                DjJqDetailActivity.start(BaseApplication.getInstance(), data.id)
            }
        }
        // 点击空白处关闭
        binding.root.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                remove()
            }
        }

        // This runs after the property initializers above, so it sees their initial values.
        // Assigning title, content or sureText later does not refresh the views.
        bindData()
    }

    private fun bindData() {
        binding.title.setVisibility(title.isNotBlank())
        binding.title.text = title
        binding.content.text = content
        binding.content.setVisibility(content.isNotBlank())
        binding.sure.text = sureText
    }

    override fun getKey(): String {
        // The key includes data.id, so each alert id gets its own key. For example, id 42 gives
        // NewJqFloating42.
        return "$TAG${data.id}"
    }

    companion object {
        const val TAG = "NewJqFloating"
    }
}
