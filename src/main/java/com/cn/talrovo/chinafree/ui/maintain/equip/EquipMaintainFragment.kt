/*
 * Shows a paged list of maintenance records for one id and type, loaded through
 * EquipMaintainViewModel, with swipe-to-refresh and load-more. The page field decides whether the
 * data observer replaces the list (page 1) or appends to it. Each row parses its attachment JSON
 * into a three-column grid, where images open a preview and videos play fullscreen. Each row's two
 * buttons send a status change through confirmChangeShifts and then reload from page 1. onCreate
 * reads the arguments; initData creates the view model, attaches the observers and makes the first
 * request.
 */
package com.cn.talrovo.chinafree.ui.maintain.equip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CarMaintainData
import com.vincent.abcl.library_core.entity.FileBean

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import kotlinx.android.synthetic.main.fragment_car_maintain.*

import org.json.JSONArray
import org.json.JSONObject

class EquipMaintainFragment : CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_car_maintain
    }

    private lateinit var zbid: String

    private lateinit var type: String


    companion object {
        /**
         * Puts the id and type under the keys "id" and "type", which onCreate reads back.
         */
        fun newInstance(id: String, type: String): EquipMaintainFragment {
            val fragment = EquipMaintainFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments become empty strings, so both lateinit fields are set once onCreate
        // has run.
        zbid = arguments?.getString("id") ?: ""
        type = arguments?.getString("type") ?: ""
    }

    /**
     * Built on first use; convert runs each time a row is bound.
     */
    private val mAdapter by lazy {
        object :
                BaseQuickAdapter<CarMaintainData, BaseViewHolder>(R.layout.item_equiq_maintain),
                LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: CarMaintainData) {
                helper.setText(R.id.tv_title, "维护日期：" + StringUtils.getNoNullString(item.rq))
                helper.setText(R.id.tv_content, "维护内容：" + item.nr)
                // If fj is null or not a JSON array, the empty array stays, so the row gets no
                // files and the file area is hidden.
                var fjxx = JSONArray()
                try {
                    fjxx = JSONArray(item.fj)
                } catch (e: Exception) {

                }
                // Each bind creates a new empty file adapter, filled through addData below.
                var fileAdapter = FileShowAdapter(null)
                helper.getView<RecyclerView>(R.id.rv_item_form_files).let {
                    it.layoutManager = GridLayoutManager(context, 3)
                    it.adapter = fileAdapter
                    fileAdapter.notifyDataSetChanged()
                    fileAdapter.setOnItemClickListener { _adapter, view, pos ->
                        val fileItem = fileAdapter.getItem(pos)
                        // Type 0 is an image; any other type goes to the video player.
                        if (fileItem.type == 0) {//预览
                            FileUtils.singleImagePreView(
                                fileItem.url,
                                context
                            )
                        } else {//播放
                            JCVideoPlayerStandard.startFullscreen(
                                context,
                                JCVideoPlayerStandard::class.java,
                                fileItem.url, ""
                            )
                        }
                    }
                }
                val fileList = ArrayList<FileBean>()
                // Each non-empty element is cast to JSONObject, and its "links" value is appended
                // to resourceUrl after a "/". For example, links "x/a.mp4" gives resourceUrl +
                // "/x/a.mp4", with type 1 when isVodieUrl accepts the name.
                for (j in 0 until fjxx.length()) {
                    if (fjxx[j].toString().isNotEmpty()) {
                        val name = (fjxx[j] as JSONObject).optString(
                            "links"
                        )
                        val url: String = IMSConfig.resourceUrl + "/" + name
                        val type =
                            if (StringUtils.isVodieUrl(name)) 1 else 0
                        fileList.add(
                            FileBean(
                                null, url, type
                            )
                        )
                    }
                }
                fileAdapter.addData(fileList)

                // Hides the attachment area when no entry was built.
                helper.setGone(R.id.ll_file_item, fileList.size == 0)

                helper.getView<RadiusTextView>(R.id.rtv_ty).setOnClickListener {
                    // The second callback sends zt "02" with yj "同意" for this record. The callback
                    // given to confirmChangeShifts reloads page 1.
                    AlertDialogUtil.alertTips(requireContext(), "提示", "是否确认交接？", {}, {
                        val map = HashMap<String, Any?>()
                        // The !! throws if the record has no id.
                        map["id"] = item.id!!
                        map["zt"] = "02"
                        map["yj"] = "同意"
                        viewModel.confirmChangeShifts(map, item, {
                            //刷新
                            onRefreshData()
                        })
                    })
                }

                // Sends the same request as the other button but with zt "03" and yj "拒绝",
                // although the dialog text asks about deleting.
                helper.getView<RadiusTextView>(R.id.rtv_delete).setOnClickListener {
                    AlertDialogUtil.alertTips(requireContext(), "提示", "是否删除此信息？", {}, {
                        val map = HashMap<String, Any?>()
                        map["id"] = item.id!!
                        map["zt"] = "03"
                        map["yj"] = "拒绝"
                        viewModel.confirmChangeShifts(map, item, {
                            //刷新
                            onRefreshData()
                        })
                    })
                }


            }
        }
    }

    /**
     * One-based page number shared by refresh, load-more and both observers.
     */
    private var page = 1
    private lateinit var viewModel: EquipMaintainViewModel

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))

        // Stops load-more from firing on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        // This listener uses viewModel, which is only assigned in initData.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            // onRefreshData() would reset the page to 1, so request the next page directly
            viewModel.getClwhxxList(zbid, type, page)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }

    }

    override fun initData() {
        super.initData()
        viewModel = EquipMaintainViewModel()
        // Puts the load-more footer into its loading state before the first request.
        mAdapter.loadMoreModule?.loadMoreToLoading()
        viewModel.mDataList.observeForever { itList ->
            swipeLayout?.isRefreshing = false
            // An empty result on page 1 clears the list and shows the empty view. On any page it
            // disables load-more. For example, if page 3 comes back empty, the first two pages
            // stay and no further page is requested.
            if (itList.isNullOrEmpty()) {
                if (page == 1) {
                    mAdapter.setNewData(mutableListOf<CarMaintainData>())
                    mAdapter.setEmptyView(EmptyView(requireContext()))
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // Page 1 replaces the list, as after a refresh; later pages append.
                if (page == 1) {
                    mAdapter.setNewData(itList.toMutableList())
                } else {
                    mAdapter.addData(itList.toMutableList())
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observeForever {
            swipeLayout?.isRefreshing = false
            // A second value of -1 marks a failed request. If a load-more was running, page is
            // stepped back so the retry asks for the same page. For example, when page 2 fails,
            // page returns to 1 and the next load-more requests 2 again.
            if (it.second == -1) {//异常
                if (page > 1 && mAdapter.loadMoreModule?.isLoading == true) page--
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            page = 1
            onRefreshData()
        }
        page = 1
        onRefreshData()
    }

    /**
     * Always restarts at page 1, so the observer replaces the list rather than appending.
     */
    fun onRefreshData() {
        page = 1
        viewModel.getClwhxxList(zbid, type, page)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact request and result code pair reloads the list.
        if (769 == resultCode && 768 == requestCode) {
            onRefreshData()
        }
    }
}
