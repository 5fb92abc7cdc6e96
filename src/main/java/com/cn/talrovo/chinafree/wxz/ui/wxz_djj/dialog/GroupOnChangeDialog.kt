package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialog
import com.cn.talrovo.chinafree.wxz.databinding.DialogGroupOnChangeBinding
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent
import com.talrovo.pnas.PnasManager

/**
 * Shown while the side keys step through the talk groups: it follows the standby group as it
 * changes.
 */
class GroupOnChangeDialog(private val activity: FragmentActivity) :
    BaseVBDialog<DialogGroupOnChangeBinding>(activity) {

    init {
        setGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated() {
        mViewBinding.dialogTitle.text = "切换组"
        mViewBinding.tips.text = "按侧键继续切换"
        PnasManager.standbyGroupInfoChangedEvent.observe(activity, groupObserver)
    }

    private val groupObserver = Observer<StandbyGroupInfoChangedCallbackEvent?> {
        mViewBinding.dialogContent.text = it?.trunkingGroupContact?.groupName ?: ""
    }

    override fun onStop() {
        super.onStop()
        PnasManager.standbyGroupInfoChangedEvent.removeObserver(groupObserver)
    }
}
