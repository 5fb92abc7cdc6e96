/*
 * Shows the paged list of water sources for one zqid and can push that list onto the map. zqId
 * comes from the arguments set by newInstance, and the adapter reads it when a row is tapped.
 * Requests go through WaterSourceViewModel: onResume and pull-to-refresh ask for the first page,
 * load-more asks for the next page, and the view model's end signal stops both spinners. Loaded
 * rows are handed to ZddwListObserver. The fragment registers as a command-button observer in
 * initView and unregisters in onDestroy.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import unnamed.CommandButtonChangeEventPool
import unnamed.MapOperationEventPool

class WaterSourceFragment : CoreBaseFragment(), CommandButtonChangeEventPool.CommandButtonChangeEventObserver {

    /**
     * page holds the last page requested. Refresh and onResume set it back to 1, while load-more
     * increments it before making the call.
     */
    var page: Int = 1
    private var num: Int = 0
    private var readMessageRequestCode=1
    private var needRefresh: Boolean = false
    val viewModel:WaterSourceViewModel by viewModels()
    /**
     * The adapter is built with the fragment itself so that row clicks can reach zqId and
     * requireActivity().
     */
    val mAdapter: WaterSourceAdapter =
        WaterSourceAdapter(
            this,
            R.layout.item_around_water
        )
    lateinit var zqId: String
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_water_soucre
    }

    companion object {

        fun newInstance(zqid: String): WaterSourceFragment {
            val fragment = WaterSourceFragment()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves zqId as an empty string, so it is set before initView and
        // onResume use it.
        this.zqId = arguments?.getString("zqid") ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registration made in initView.
        CommandButtonChangeEventPool.get().unRegisterCommandButtonChangeEventObserver(this)
    }

    override fun initView() {
        CommandButtonChangeEventPool.get().registerCommandButtonChangeEventObserver(this)
        val rvList = requireView().findViewById<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter

        mAdapter.setOnItemClickListener(WaterSourceItemClickListener)

        // Load-more increments page first, so the first load-more after a refresh requests page 2.
        // The same 0.0 pair is passed on every call from this fragment.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            viewModel.getWaterSourceList(zqId, 0.0, 0.0, page)
        }
        // With this off, load-more is not triggered when the first page does not fill the list.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setEmptyView(EmptyView(requireContext()))
        // The spinner starts on because onResume issues the first request, and mRequestEnd turns
        // it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_layout1).isRefreshing = true
        requireView().findViewById<SwipeRefreshLayout>(R.id.srf_layout1)
            .setOnRefreshListener {
                page = 1
                // page is left out here and in onResume, so the view model's default is used for
                // the first page.
                viewModel.getWaterSourceList(zqId, 0.0, 0.0)

            }
    }

    override fun onCommandButtonChange(currentPosition: Int) {
        super.onCommandButtonChange(currentPosition)
        // Only position 2 reacts. The rows currently held by the adapter are sent to the map to be
        // added as water markers.
        when (currentPosition) {
            2 -> {
                //在地图上标绘水源图标
                MapOperationEventPool.get()
                    .sendAroundWaterMakersDispatch(
                        mAdapter.data,
                        MarkerToMapType.MARKER_ADD, LocationType.ICON_AROUND_WATER
                    )
            }
        }
    }

    override fun initData() {
        super.initData()
        // Both observers go with the view, so a page whose view is made again does not add a
        // second pair. One end signal stops both load-more and the refresh spinner, whichever
        // started the request.
        viewModel.mZddwListData.observe(viewLifecycleOwner, ZddwListObserver(this))
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            mAdapter.loadMoreModule?.loadMoreComplete()
            view?.findViewById<SwipeRefreshLayout>(R.id.srf_layout1)?.isRefreshing = false
        }

    }

    override fun onResume() {
        super.onResume()
        page = 1
        // Every resume reloads from the first page, so a list extended by load-more starts over
        // when the user returns to this screen.
        viewModel.getWaterSourceList(zqId, 0.0, 0.0)
    }
}
