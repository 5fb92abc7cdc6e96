/*
 * Shows a dismissible dialog listing Xcrwfkxx records for the rwid passed to newInstance. initData
 * asks DjXcrwfkListVM to load by that id, then observes three LiveData streams: data replaces the
 * adapter list, addedData appends to it, and a loadingStatus of 0 stops the refresh spinner.
 * Pull-to-refresh calls loadData again with the same id. Each row shows fknr text, an image only
 * when fkfj is present, a formatted create_time and, when GCJ02Point exists, an address whose
 * suffix starts CalculateRouteActivity.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.os.Bundle
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogXcrwfkListBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjXcrwFkxxBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.model.Xcrwfkxx
import com.cn.talrovo.chinafree.wxz.ui.map.CalculateRouteActivity
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.DjXcrwfkListVM
import com.vincent.abcl.library_core.util.SpannableStringUtil

class XcrwfkListDialog : BaseVBDialogFragment<DialogXcrwfkListBinding>() {
    companion object {
        const val KEY_ID = "KEY_ID"
        fun newInstance(rwid: String): XcrwfkListDialog {
            return XcrwfkListDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_ID, rwid)
                }
            }
        }
    }

    /**
     * Read lazily from the arguments set in newInstance, so it is only touched after the fragment
     * has its arguments.
     */
    private val id: String by lazy {
        arguments?.getString(KEY_ID) ?: ""
    }
    /**
     * The view model is scoped to this dialog fragment, so its LiveData lives as long as the
     * dialog.
     */
    private val mVM: DjXcrwfkListVM by viewModels()
    private val mAdapter by lazy {
        // An anonymous object inside the dialog, so convert and setAddressText can call the
        // dialog's requireContext.
        object : BaseVBAdapter<ItemDjXcrwFkxxBinding, Xcrwfkxx>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjXcrwFkxxBinding>, item: Xcrwfkxx) {
                holder.vb.apply {
                    fknr.text = item.fknr ?: ""
                    setAddressText(item, dz)
                    image.setVisibility(!item.fkfj.isNullOrBlank())
                    image.load(FileUtils.getUploadFormatUrl(item.fkfj ?: ""))
                    sj.text = DateUtils.getGTM2BJFormat(item.create_time)
                    val onImageClick = { view: ImageView, url: String -> }
                }
            }

            fun setAddressText(item: Xcrwfkxx, textView: TextView) {
                val gcj02Point = item.GCJ02Point
                // Visibility is set before the early return so a recycled row without a point
                // hides the address left over from an earlier item.
                textView.setVisibility(gcj02Point != null)
                if (gcj02Point == null) {
                    return
                }
                // Only the text matched by first(...) gets the main color and the click handler;
                // the dz line stays plain.
                textView.text = SpannableStringUtil(requireContext(), "${item.dz}\n(点击查看坐标位置)")
                    .first("(点击查看坐标位置)")
                    .textColor(R.color.main_color)
                    .onClick(textView) {
                        // opens route planning towards the feedback location
                        CalculateRouteActivity.start(context, end = Tip().apply {
                            // LatLonPoint takes latitude first, then longitude.
                            setPostion(LatLonPoint(gcj02Point.latitude, gcj02Point.longitude))
                            name = item.dz
                        })
                    }
            }
        }
    }

    override fun initView(vb: DialogXcrwfkListBinding, savedInstanceState: Bundle?) {
        vb.close.setOnClickListener {
            // ignore repeated clicks within 300 ms
            if (SystemClock.elapsedRealtime() - vb.close.lastClickTime >= 300) {
                // The time is stored on the close view itself, so the 300 ms window applies per
                // view.
                vb.close.lastClickTime = SystemClock.elapsedRealtime()
                dismiss()
            }
        }
        vb.listGroup.refreshLayout.setOnRefreshListener {
            // Reloads with the same id; the new result arrives through data and replaces the list.
            mVM.loadData(id)
        }
        vb.listGroup.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Called before the observers are attached; LiveData hands the latest value to a new
        // observer, so a result set early still reaches the adapter.
        mVM.loadData(id)
        mVM.data.observe(this) { list ->
            mAdapter.setList(list)
        }
        mVM.addedData.observe(this) { list ->
            mAdapter.addData(list)
        }
        mVM.loadingStatus.observe(this) { status ->
            if (status == 0) {
                // mViewBinding is nullable, so the safe-call chain does nothing when it is null.
                mViewBinding?.listGroup?.refreshLayout?.isRefreshing = false
            }
        }
    }
}
