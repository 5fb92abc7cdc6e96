/*
 * Shows a paged list of vehicle maintenance records for one clid and type, loaded through
 * CarMaintainViewModel with pull-to-refresh and load-more. The page field is shared state: refresh
 * resets it to 1, load-more advances it, and the list observer reads it to decide whether to
 * replace or append rows. Failures reported through mRequestEnd roll the page back and mark
 * load-more as failed. Each row builds its own attachment grid from a JSON string and has accept
 * and reject buttons that post a status map and then reload from page 1.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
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

class CarMaintainFragment : CoreBaseFragment() {
    private var page: Int = 1
    private lateinit var type : String
    private lateinit var clid : String
    private lateinit var viewModel: CarMaintainViewModel
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_car_maintain

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falling back to an empty string keeps both lateinit fields initialized even when the
        // fragment was built without newInstance.
        clid = arguments?.getString("clid") ?: ""
        type = arguments?.getString("type") ?: ""
    }
    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(requireContext()))
        mAdapter.loadMoreModule?.run {
            // With this off, load-more is not triggered when the first page does not fill the
            // screen.
            isEnableLoadMoreIfNotFullPage = false
            setOnLoadMoreListener(object :OnLoadMoreListener{
                override fun onLoadMore() {
                    // page is advanced before the request; if that request fails, page is moved
                    // back so the next load-more asks for the same page again.
                    page++
                    viewModel.getClwhxxList(clid,type,page)
                }
            })
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->

        }
    }

    override fun initData() {
        super.initData()
        // The view model is only created here, so the load-more listener set in initView relies on
        // initData having run first.
        viewModel = CarMaintainViewModel()
        mAdapter.loadMoreModule?.loadMoreToLoading()
        // observeForever is not bound to the fragment lifecycle, which is why swipeLayout and
        // context are reached through safe calls.
        viewModel.mCarMaintainList.observeForever {
            swipeLayout?.isRefreshing = false
            // An empty result on page 1 clears the list and shows the empty view; on a later page
            // the existing rows stay and load-more is turned off. For example, if page 3 comes
            // back empty, pages 1 and 2 remain and no further load is offered.
            if (it.isNullOrEmpty()) {
                if (page == 1) {
                    mAdapter.setNewData(arrayListOf())
                    context?.let { ctx -> mAdapter.setEmptyView(EmptyView(ctx)) }
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = false
            } else {
                // Page 1 replaces the adapter data, while any later page is appended.
                if (page == 1) {
                    mAdapter.setNewData(it.toMutableList())
                } else {
                    mAdapter.addData(it.toMutableList())
                }
                mAdapter.loadMoreModule?.isEnableLoadMore = true
                mAdapter.loadMoreModule?.loadMoreComplete()
            }
        }
        viewModel.mRequestEnd.observeForever {
            swipeLayout?.isRefreshing = false
            // A second value of -1 is treated as a failed request.
            if (it.second == -1) {
                // The page is rolled back only while load-more is in progress, so a failed refresh
                // stays at page 1. For example, a failed request for page 2 sets page back to 1.
                if (page > 1 && mAdapter.loadMoreModule?.isLoading == true) page--
                mAdapter.loadMoreModule?.loadMoreFail()
            }
        }
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page=1
                onRefreshData()
            }
        })
        page = 1
        onRefreshData()
    }

    fun onRefreshData() {
        page = 1
        viewModel.getClwhxxList(clid,type,page)
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<CarMaintainData, BaseViewHolder>(R.layout.item_car_maintain), LoadMoreModule {
            override fun convert(helper: BaseViewHolder, item: CarMaintainData) {
                helper.setText(R.id.tv_title, "维护日期：" + StringUtils.getNoNullString(item.rq))
                helper.setText(R.id.tv_content,"维护内容："+ item.nr)
                // 维护附件
                var fjxx = JSONArray()
                // If fj does not parse as a JSON array, fjxx stays empty, so the row shows no
                // attachments and the file area is hidden.
                try {
                    fjxx = JSONArray(item.fj)
                }catch (e: Exception) {}
                // A new FileShowAdapter is created on every bind, so a recycled row never keeps
                // files from an earlier record.
                val adapter = FileShowAdapter(null)
                val rvFormFiles = helper.getView<RecyclerView>(R.id.rv_item_form_files)
                rvFormFiles.layoutManager = GridLayoutManager(context, 3)
                rvFormFiles.adapter = adapter
                adapter.notifyDataSetChanged()
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        baseAdapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // This item is the tapped file and shadows the maintenance record; type 0
                        // opens an image preview and any other type plays fullscreen video.
                        val item: FileBean = adapter.getItem(position)
                        if(item.type == 0){
                            FileUtils.singleImagePreView(item.url, context)
                        }else{
                            JCVideoPlayerStandard.startFullscreen(context, JCVideoPlayerStandard::class.java, item.url, "")
                        }
                    }

                })
                val datas = ArrayList<FileBean>()
                for (i in 0 until fjxx.length()){
                    // Entries whose string form is empty are skipped, and every other entry is
                    // expected to be a JSON object.
                    if(fjxx.get(i).toString().length > 0){
                        val fileJson = fjxx.get(i) as JSONObject
                        val links = fileJson.optString("links")
                        // For example, links "a/b.mp4" becomes resourceUrl + "/a/b.mp4", and its
                        // type is 1 only if isVodieUrl accepts it.
                        val itemUrl = IMSConfig.resourceUrl + "/" + links
                        val type = if(StringUtils.isVodieUrl(links)) 1 else 0
                        datas.add(FileBean(null, itemUrl, type))
                    }
                }
                adapter.addData(datas)
                // The attachment container is hidden when no file entries were collected.
                helper.setGone(R.id.ll_file_item, datas.size == 0)

                helper.getView<RadiusTextView>(R.id.rtv_ty).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        // Only the second callback does any work; it sends the record id with zt
                        // "02" and yj meaning agree.
                        AlertDialogUtil.alertTips(requireContext(),"提示","是否确认交接？",{
                        },{
                            var map = HashMap<String, Any>()
                            // A record with a null id throws here instead of sending the request.
                            map["id"] = item.id!!
                            map["zt"] = "02"
                            map["yj"] = "同意"
                            // The completion callback reloads from page 1 so the updated status is
                            // shown.
                            viewModel.confirmChangeShifts(map,item){
                                onRefreshData()
                            }
                        })
                    }

                })
                helper.getView<RadiusTextView>(R.id.rtv_jj).setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        // This is the same flow as the accept button, but it sends zt "03" with yj
                        // meaning refuse.
                        AlertDialogUtil.alertTips(requireContext(),"提示","是否拒绝交接？",{
                        },{
                            var map = HashMap<String, Any>()
                            map["id"] = item.id!!
                            map["zt"] = "03"
                            map["yj"] = "拒绝"
                            viewModel.confirmChangeShifts(map,item){
                                onRefreshData()
                            }
                        })
                    }

                })
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this exact pair of request code 768 and result code 769 triggers a reload.
        if(769 == resultCode && 768 == requestCode){
            onRefreshData()
        }
    }

    companion object {
        /**
         * The factory stores clid and type in the arguments bundle, which onCreate reads back.
         */
        fun newInstance(clid: String, type: String) =
            CarMaintainFragment().apply {
                arguments = Bundle().apply {
                    putString("clid", clid)
                    putString("type", type)
                }
            }
    }
}
