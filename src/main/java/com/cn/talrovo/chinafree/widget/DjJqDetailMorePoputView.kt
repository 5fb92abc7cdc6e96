/*
 * A positioned popup menu with four buttons. Each click is ignored if it comes within 300 ms of
 * the last accepted click on that view; otherwise it starts a screen, shows a toast or opens a
 * nested popup, then dismisses this popup. The view model is shared with the host FragmentActivity
 * when there is one, so the czya value requested at init can be read later by the zysx button.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.LayoutJqxxMoreBinding
import com.cn.talrovo.chinafree.exptensions.getActivity
import com.cn.talrovo.chinafree.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.ui.chat.EditMsgActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjCdllActivity
import com.cn.talrovo.chinafree.ui.dispatch.model.CDLLItem
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJJqDetailViewModel
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView

class DjJqDetailMorePoputView(context: Context, val data: DjCJXX) : PositionPopupView(context) {

    /**
     * Without a FragmentActivity a new standalone view model is created, so its czya is not shared
     * with the host screen.
     */
    private val viewModel: DJJqDetailViewModel by lazy {
        val activity = getActivity()
        if (activity is FragmentActivity) {
            ViewModelProviders.of(activity).get(DJJqDetailViewModel::class.java)
        } else {
            DJJqDetailViewModel()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_jqxx_more
    }

    var zqId = ""

    override fun initPopupContent() {
        super.initPopupContent()
        // The request is made only while czya is null or empty, so reopening the popup reuses a
        // value that is already loaded.
        if(viewModel.czya.isNullOrEmpty()) viewModel.getCzya(data.id)
        val binding = LayoutJqxxMoreBinding.bind(findViewById(com.talrovo.pnas.R.id.root))
        val clickInterval = 300
        //查看车动路线
        binding.cdll.setOnClickListener {
            // For example, an accepted tap at 1000 ms followed by one at 1200 ms gives 200 < 300,
            // so the second tap is skipped.
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= clickInterval) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // The list holds zero, one or two items depending on which ids are non-blank, and
                // it is passed on even when empty.
                val routeItems = mutableListOf<CDLLItem>()
                if (!data.zgdwid.isNullOrBlank()) {
                    routeItems.add(CDLLItem(data.zgdwid!!, "【已出动】", data.zgdwmc!!, data.zgdwdh))
                }
                if (!data.zgdwpid.isNullOrBlank()) {
                    routeItems.add(CDLLItem(data.zgdwpid!!, "【已出动】", data.zgdwpmc!!,null))
                }
                DjCdllActivity.start(routeItems, context)
                dismiss()
            }
        }
        //调取群组
        binding.txqz.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= clickInterval) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // The session name, session id and receiver id are passed as fixed literal
                // strings.
                EditMsgActivity.start("sessionName", "sessionId", "receiverId", 2, context)
                dismiss()
            }
        }
        //处置预案
        binding.czya.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= clickInterval) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                EasyToast.DEFAULT.show("处置预案")
                dismiss()
            }
        }
        binding.zysx.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.getLastClickTime() >= clickInterval) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // The czya value is passed as it stands when tapped, the callback does nothing,
                // and showAllBtn is cleared before the popup is shown.
                XPopup.Builder(context).asCustom(ZysxPopupViewV2(context,viewModel.czya){_,_->}.also {
                    it.showAllBtn = false
                }).show()
                dismiss()
            }
        }
    }
}
