/*
 * Shows tutorials in a three-column grid inside a dialog fragment, fed by DJTutorialsViewModel.
 * initData starts the load and then observes two streams: data replaces the adapter's list and
 * addedData appends to it. Each item's type string picks both its thumbnail and what a tap on its
 * name or content area opens: "0" plays a video, "1" opens a file preview activity and "2" shows a
 * toast. Tapping the root view dismisses the dialog, and initDialog sizes its window.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadTutorialsBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadTutorialsBinding
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Tutorials
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity
import com.cn.talrovo.chinafree.wxz.ui.preview.PlayerActivity
import com.cn.talrovo.chinafree.wxz.view_model.DJTutorialsViewModel
import com.haoge.easyandroid.easy.EasyToast

class PadTutorialsDialog : BaseVBDialogFragment<DialogPadTutorialsBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so initData's observers share one instance.
     */
    private val mVM by viewModels<DJTutorialsViewModel>()

    override fun initView(vb: DialogPadTutorialsBinding, savedInstanceState: Bundle?) {
        vb.root.singleClick { dismiss() }
        vb.list.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = mAdapter
            setDefaultOffsets()
        }
    }

    /**
     * Built on first access, so initView and initData both use this same adapter instance.
     */
    private val mAdapter: BaseVBAdapter<ItemPadTutorialsBinding, Tutorials>  by lazy {
        object : BaseVBAdapter<ItemPadTutorialsBinding, Tutorials>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemPadTutorialsBinding>, item: Tutorials
            ) {
                holder.vb.apply {
                    play.setVisibility(item.type == "0")
                    mc.text = item.mc

                    // Padding in pixels, used only by the two icon branches.
                    val padding = resources.getDimension(R.dimen.dp_5_x).toInt()
                    // Rows are recycled, so each branch resets padding and scale type. A type
                    // other than "0", "1" or "2" leaves the image as the reused row last set it,
                    // for example a PDF icon from an earlier item.
                    when (item.type) {
                        "0" -> {
                            image.setPadding(0, 0, 0, 0)
                            image.scaleType = ImageView.ScaleType.FIT_XY
                            image.load("https://assets.example:10000/98a98b88998b8a81fa5fa68b8a089abd/upload/9022af70-f7a9-11ee-9a37-f5b2a23882fa.jpeg")
                        }

                        "1" -> {
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(padding, padding, padding, padding)
                            image.setImageResource(R.mipmap.img_pdf)
                        }

                        "2" -> {
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(padding, padding, padding, padding)
                            image.setImageResource(R.mipmap.img_word)
                        }
                    }

                    // The title and content views share one click handler, which switches on the
                    // same type as the thumbnail.
                    val views = arrayOf<View>(mc, content)
                    views.singleClick {
                        when (item.type) {
                            "0" -> {
                                PlayerActivity.startActivity(
                                    PlayerActivity.VideoDetailInfo(
                                        item.mc,
                                        item.url
                                    ), context
                                )
                            }

                            "1" -> {
                                FileDownLoadActivity.startActivity(
                                    requireActivity(),
                                    "xxxx.pdf",
                                    item.url,
                                    "ssss.pdf",
                                    "预览"
                                )
                            }

                            "2" -> {
                                EasyToast.DEFAULT.show("预览WORD")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Results arrive through the observers below, not as a return value.
        mVM.loadData()
        mVM.data.observe(this) {
            mAdapter.setList(it)
        }
        mVM.addedData.observe(this) {
            mAdapter.addData(it)
        }
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        // super runs first, so the width and height set below are the values left in lp.
        super.initDialog(dialog, lp)
        lp.width = resources.getDimension(R.dimen.dp_500_x).toInt()
        // Height is three quarters of the screen height: 1600 px gives 1200 px.
        lp.height = resources.displayMetrics.heightPixels * 3 / 4
    }
}
