/*
 * Shows a two-column grid of tutorial entries from DJTutorialsViewModel, drawing each card by its
 * type code and sending taps to a preview screen, a download screen or a toast. observer() starts
 * the first loadData() and links data to setList (replace) and addedData to addData (append).
 * Pull-to-refresh calls loadData() again. A loadingStatus of 0 stops the refresh spinner.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjTutorialsListBinding
import com.cn.talrovo.chinafree.databinding.ItemDjTutorialsBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.load
import com.cn.talrovo.chinafree.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.filepreview.FilePreViewActivity
import com.cn.talrovo.chinafree.ui.tool.share.FileDownLoadActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBAdapter
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.base.BaseVBViewHolder
import com.cn.talrovo.chinafree.ui.dispatch.model.Tutorials
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DJTutorialsViewModel
import com.haoge.easyandroid.easy.EasyToast

class DjTutorialsListActivity : DJBaseActivity<ActivityDjTutorialsListBinding>() {
    /**
     * viewModels() ties the model to this activity, so the loaded list lives through configuration
     * changes.
     */
    private val mVM: DJTutorialsViewModel by viewModels()
    /**
     * The adapter is created lazily on first use in initView, after the binding exists.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemDjTutorialsBinding, Tutorials>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjTutorialsBinding>, item: Tutorials) {
                holder.vb.run {
                    // The play overlay appears only for type "0", which is also the only type sent
                    // to the video preview on click.
                    play.setVisibility(item.type == "0")
                    mc.text = item.mc
                    // Inset for the document icons in branches "1" and "2"; branch "0" clears it
                    // instead.
                    val docPadding = dp2px(5)
                    when (item.type) {
                        "0" -> {
                            // Holders are recycled, so each branch sets padding and scale type
                            // again. Otherwise a cover could keep a document icon's inset. The
                            // else branch sets neither, so an unknown type keeps whatever the
                            // reused view last showed.
                            image.setPadding(0, 0, 0, 0)
                            image.scaleType = ImageView.ScaleType.FIT_XY
                            image.load("https://media.example:10000/upload/cover.jpeg")
                        }

                        "1" -> {
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(docPadding, docPadding, docPadding, docPadding)
                            image.setImageResource(R.mipmap.img_pdf)
                        }

                        "2" -> {
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(docPadding, docPadding, docPadding, docPadding)
                            image.setImageResource(R.mipmap.img_word)
                        }

                        else -> {}
                    }


                    // Bound again on every convert, so the lambda uses this item's type and url.
                    // The 300 is passed straight to singleClick.
                    root.singleClick(300) {
                        when (item.type) {
                            "0" -> FilePreViewActivity.startActivity(
                                    detailInfo = FilePreViewActivity.VideoDetailInfo(
                                            mc = item.mc,
                                            url = item.url,
                                    ), context = context,
                            )

                            "1" -> FileDownLoadActivity.startActivity(
                                    this@DjTutorialsListActivity,
                                    fileName = "xxxx.pdf",
                                    downloadUrl = item.url,
                                    savePath = "ssss.pdf",
                                    "预览"
                            )

                            "2" -> {
                                // Type "2" opens no screen; it only shows a toast.
                                EasyToast.DEFAULT.show("预览WORD")
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Connects the toolbar back button, the two-column grid with its offsets and pull-to-refresh
     * to the view model.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            listGroup.recyclerView.layoutManager = GridLayoutManager(this@DjTutorialsListActivity, 2)
            listGroup.recyclerView.adapter = mAdapter
            listGroup.recyclerView.setDefaultOffsets()
            // The spinner shown by this gesture is cleared only by the loadingStatus observer in
            // observer().
            listGroup.refreshLayout.setOnRefreshListener {
                mVM.loadData()
            }
        }
    }

    /**
     * loadData() runs before the observers are registered. LiveData gives a new observer the
     * latest value, so a result posted in between is still shown.
     */
    override fun observer() {
        super.observer()
        mVM.run {
            loadData()

            data.observe(this@DjTutorialsListActivity) {
                // data replaces the whole list, while addedData appends, for example a later page
                // added after the first.
                mAdapter.setList(it)
            }

            addedData.observe(this@DjTutorialsListActivity) {
                mAdapter.addData(it)
            }

            loadingStatus.observe(this@DjTutorialsListActivity) {
                // Only status 0 clears the spinner; any other value leaves it as it is.
                if (it == 0) {
                    mViewBinding.listGroup.refreshLayout.isRefreshing = false
                }
            }
        }
    }
}
