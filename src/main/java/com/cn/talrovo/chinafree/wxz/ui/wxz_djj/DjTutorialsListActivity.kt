/*
 * Shows a two-column grid of tutorial entries from DJTutorialsViewModel and draws each one by its
 * type string: "0" gets a remote cover image and a play badge, while "1" and "2" get padded
 * document icons. The view model's data LiveData replaces the list and addedData appends to it.
 * Pull-to-refresh calls loadData again, and a loadingStatus of 0 stops the spinner. Tapping a type
 * "1" entry opens FileDownLoadActivity with the entry's url, and type "2" shows a toast.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjTutorialsListBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjTutorialsBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setDefaultOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Tutorials
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity
import com.cn.talrovo.chinafree.wxz.view_model.DJTutorialsViewModel
import com.haoge.easyandroid.easy.EasyToast

class DjTutorialsListActivity : WxBaseActivity<ActivityDjTutorialsListBinding>() {

    private val mVM by viewModels<DJTutorialsViewModel>()

    /**
     * Built lazily so initView can attach it to the RecyclerView. convert binds one Tutorials row
     * at a time.
     */
    private val mAdapter by lazy {
        object :
            BaseVBAdapter<ItemDjTutorialsBinding, Tutorials>() {
            override fun convert(holder: BaseVBViewHolder<ItemDjTutorialsBinding>, item: Tutorials) {
                holder.vb.apply {
                    // The play badge is shown only for video entries (type "0").
                    play.setVisibility(item.type == "0")
                    this.mc.text = item.mc

                    // A 5dp inset in pixels, applied only to the icon types so the icon sits
                    // inside the cell.
                    val margin = 5.dp2px()

                    when (item.type) {
                        "0" -> {//视频
                            // Holders are recycled, so the padding must be reset here; otherwise a
                            // cell last bound to a PDF or DOC row would keep its 5dp inset around
                            // the cover.
                            image.setPadding(0, 0, 0, 0)
                            image.scaleType = ImageView.ScaleType.FIT_XY
                            image.load("https://media.example:10000/upload/tutorial-cover.jpeg")

                        }

                        "1" -> {//PDF
                            // FIT_CENTER keeps the icon's proportions, while the video cover uses
                            // FIT_XY and fills the whole cell.
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(margin, margin, margin, margin)
                            image.setImageResource(R.mipmap.img_pdf)
                        }

                        "2" -> { //DOC
                            image.scaleType = ImageView.ScaleType.FIT_CENTER
                            image.setPadding(margin, margin, margin, margin)
                            image.setImageResource(R.mipmap.img_word)
                        }
                    }

                    root.singleClick(300) {
                        when (item.type) {
                            "0" -> {
                            }

                            "1" -> {
                                // Only type "1" opens another screen. It passes this activity and
                                // the entry's url, and the other arguments are fixed strings.
                                FileDownLoadActivity.startActivity(
                                    this@DjTutorialsListActivity,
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

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mViewBinding.apply {

            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            listGroup.apply {
                recyclerView.apply {
                    // Two columns per row.
                    layoutManager = GridLayoutManager(this@DjTutorialsListActivity, 2)
                    adapter = mAdapter
                    setDefaultOffsets()
                }
                // A pull reloads the whole list; the spinner is cleared by the loadingStatus
                // observer below.
                refreshLayout.setOnRefreshListener {
                    mVM.loadData()
                }
            }

        }

    }

    override fun observer() {
        super.observer()
        mVM.apply {
            // The load starts before the observers are attached. LiveData delivers its latest
            // value when an observer is registered, so a result posted early is not lost.
            loadData()
            data.observe(this@DjTutorialsListActivity) {
                // setList replaces all items, while addedData below appends to the existing ones.
                mAdapter.setList(it)
            }

            addedData.observe(this@DjTutorialsListActivity) {
                mAdapter.addData(it)
            }

            loadingStatus.observe(this@DjTutorialsListActivity) {
                // Only status 0 ends the refresh; any other value leaves the spinner as it is.
                if (it == 0) {
                    mViewBinding.listGroup.refreshLayout.isRefreshing = false
                }
            }
        }
    }
}
