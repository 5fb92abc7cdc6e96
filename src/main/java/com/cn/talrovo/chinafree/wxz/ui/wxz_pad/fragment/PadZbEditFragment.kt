/*
 * Shows the equipment items of one chosen equipment type and lets the user edit each item's
 * quantity, purchase date and expiry date in place before submitting them. The starting type key
 * comes from the fragment arguments and is resolved against the activity-scoped ZbjcxxViewModel's
 * type tree once that tree is emitted. Setting mVM.zblx triggers mVM.refresh, and its data and
 * addedData streams fill the adapter. Edits go straight into each EquipmentEditBean's newSl,
 * newCgsj and newGqsj fields rather than living only in the views, and every tappable view drops
 * taps that come within 300 ms of its last accepted one.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.TimePickerView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZbEditBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadZbEditBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadChooseZblxDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.DefaultTimePickerBuilder
import com.cn.talrovo.chinafree.wxz.view_model.DjEquipmentPcViewModel
import com.cn.talrovo.chinafree.wxz.view_model.ZbjcxxViewModel

class PadZbEditFragment : PadBaseFragment<FragmentPadZbEditBinding>() {
    /**
     * Type key passed through newInstance; an empty string when the fragment was created without
     * that argument.
     */
    private val lx by lazy { arguments?.getString(KEY_LX) ?: "" }
    private val mVM by viewModels<DjEquipmentPcViewModel>()
    /**
     * Scoped to the activity, so the type tree and unit lists are shared with other fragments of
     * the same activity rather than reloaded per fragment.
     */
    private val zbjcxxVm by lazy { requireActivity().viewModels<ZbjcxxViewModel>().value }

    private val mAdapter by lazy {
        object :
            BaseVBAdapter<ItemPadZbEditBinding, DjEquipmentPcViewModel.EquipmentEditBean>(),
            LoadMoreModule {

            override fun convert(
                holder: BaseVBViewHolder<ItemPadZbEditBinding>,
                item: DjEquipmentPcViewModel.EquipmentEditBean
            ) {
                holder.vb.apply {
                    lxmc.text = item.data.zblxmc
                    // Detach the watcher left by a previous bind so it no longer writes into the old item
                    (sl.tag as? TextWatcher)?.let { sl.removeTextChangedListener(it) }
                    sl.setTextIfNotSame(item.newSl?.toString() ?: "")
                    jldw.text = item.data.dw ?: ""
                    cgsj.text = item.newCgsj ?: ""
                    gqsj.text = item.newGqsj ?: ""
                    // A new watcher is made on every bind so that it captures this item; storing
                    // it in sl.tag lets the next bind of this recycled holder remove it.
                    val watcher = object : TextWatcher{
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Any text that is not a whole number, including an empty field or one
                            // beyond Int range, is stored as 0, so clearing the field sets newSl
                            // to 0 and not to null.
                            item.newSl = try {
                                s.toString().toInt()
                            }catch (e:Exception){
                                0
                            }
                        }
                    }
                    sl.addTextChangedListener(watcher)
                    sl.tag = watcher
                    // The listener is replaced on each bind, so a tap always edits the item
                    // currently shown in this row.
                    cgsj.setOnClickListener {
                        // A second tap within 300 ms of the last accepted one is ignored, so a
                        // double tap opens only one picker.
                        if (SystemClock.elapsedRealtime() - cgsj.getLastClickTime() < 300)
                            return@setOnClickListener
                        cgsj.setLastClickTime(SystemClock.elapsedRealtime())
                        // The picker opens on the stored purchase date; the chosen millis are
                        // formatted through the item's data and shown at once.
                        chooseDate(item.newCgsj) {
                            item.newCgsj = item.data.formatDate(it)
                            cgsj.text = item.newCgsj
                        }
                    }
                    gqsj.setOnClickListener {
                        if (SystemClock.elapsedRealtime() - gqsj.getLastClickTime() < 300)
                            return@setOnClickListener
                        gqsj.setLastClickTime(SystemClock.elapsedRealtime())
                        chooseDate(item.newGqsj) {
                            item.newGqsj = item.data.formatDate(it)
                            gqsj.text = item.newGqsj
                        }
                    }
                }
            }

        }
    }

    private fun chooseDate(sTime: String?, callback: (Long) -> Unit) {
        // Only a positive timestamp parsed from sTime is used as the preselected date; otherwise
        // the picker opens on the current time.
        val defaultTime = DateUtils.getTimestampFromString(sTime, "yyyy-MM-dd")
        DefaultTimePickerBuilder(requireContext(), TimePickerView.OnTimeSelectListener { date, _ ->
            callback.invoke(date.time)
        })
            .setSelectDate(if (defaultTime > 0) defaultTime else System.currentTimeMillis()).build()
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.apply {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = mAdapter
            typeGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - typeGroup.getLastClickTime() < 300)
                    return@setOnClickListener
                typeGroup.setLastClickTime(SystemClock.elapsedRealtime())
                chooseType()
            }
            back.setOnClickListener {
                if (SystemClock.elapsedRealtime() - back.getLastClickTime() < 300)
                    return@setOnClickListener
                back.setLastClickTime(SystemClock.elapsedRealtime())
                activity?.onBackPressed()
            }
            submit.setOnClickListener{
                if (SystemClock.elapsedRealtime() - submit.getLastClickTime() < 300)
                    return@setOnClickListener
                submit.setLastClickTime(SystemClock.elapsedRealtime())
                // Sends the edited items through the view model; nothing here waits for or reacts
                // to the result.
                mVM.update()
            }
        }
        observe()
        // Both loads run after observe so the tree emission that resolves the starting type is not
        // missed.
        zbjcxxVm.loadDwsIfEmpty()
        zbjcxxVm.loadEquipmentTypeIfEmpty()
    }

    private fun observe() {
        zbjcxxVm.zblxTree.observe(viewLifecycleOwner) {
            // Only resolves the argument key while no type is set, so a later tree emission does
            // not overwrite a type the user picked.
            if (mVM.zblx.value == null)
                mVM.zblx.value = zbjcxxVm.getZblxZdByKey(lx)
        }
        mVM.zblx.observe(viewLifecycleOwner) { lx ->
            lx ?: return@observe
            mVM.refresh()
            // Each parent's value is prepended, so parents returned as [P, G] for type L produce
            // the label G/P/L.
            var value = lx.value
            zbjcxxVm.getParents(lx).forEach {
                value = "${it.value}/$value"
            }
            mViewBinding?.type?.text = value
        }
        mVM.data.observe(viewLifecycleOwner) {
            // A full result replaces the list, while addedData appends the next page to it.
            mAdapter.setList(it)
        }
        mVM.addedData.observe(viewLifecycleOwner){
            mAdapter.addData(it)
        }
        // The loading status and request end are observed but have no effect on this screen
        mVM.loadingStatus.observe(viewLifecycleOwner){
            it?.toInt()
        }
        mVM.mRequestEnd.observe(viewLifecycleOwner){
            it.second.toInt()
        }
    }

    private fun chooseType() {
        PadChooseZblxDialog().apply {
            callback = {
                if (mVM.getChangedList().isNullOrEmpty()) {
                    mVM.zblx.value = it
                } else {
                    PadNoticeDialog(requireContext()).apply {
                        contentText = "当前修改的数据还没保存，是否保存？"
                        leftBtnText = "否"
                        rightBtnText = "保存"
                        // Choosing "no" switches type anyway, and the resulting refresh replaces
                        // the list, discarding the edits.
                        leftClickCallBack = {
                            mVM.zblx.value = it
                        }
                        // Choosing "save" submits the edits but leaves the type unchanged, so the
                        // user has to pick the new type again.
                        rightClickCallBack = {
                            mVM.update()
                        }
                    }.show()
                }
            }
        }.show(childFragmentManager, "PadChooseZblxDialog")
    }

    companion object {
        const val KEY_LX = "KEY_LX"
        /**
         * Stores the type key under KEY_LX, which lx reads lazily on first use.
         */
        fun newInstance(lx:String) = PadZbEditFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_LX, lx)
            }
        }
    }
}
