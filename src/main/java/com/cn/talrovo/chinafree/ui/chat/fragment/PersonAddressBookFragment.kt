/*
 * Shows a paged list of address-book people in a RecyclerView and opens a one-to-one chat room
 * when the view model reports group info. The shared page counter drives it: pull-to-refresh, the
 * empty-view retry and onResume reset it to 0, load-more increments it, and each path calls
 * getData, which asks the view model for that page. When mPersonList emits, page 0 replaces the
 * adapter's rows and any other page appends, then the totals decide whether more can load. A
 * tapped row's name is kept in currentSelectName and put into the chat intent when groupInfoResult
 * emits.
 */
package com.cn.talrovo.chinafree.ui.chat.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.ChatRoomActivity
import com.cn.talrovo.chinafree.widget.EmptyView
import com.galsafen.imlibrary.enums.SessionTypeEnum
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.AddressBookBean
import java.io.Serializable

class PersonAddressBookFragment: CoreBaseFragment() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_group_chat_person
    }

    private lateinit var viewModel: PersonAddressBookViewModel
    /**
     * Zero-based page index sent with each request and read again when the result arrives, to
     * choose between replacing and appending rows.
     */
    private var page = 0
    private var currentSelectName = ""

    override fun initView() {
        viewModel = ViewModelProviders.of(this).get(PersonAddressBookViewModel::class.java)
        val rvList: RecyclerView = view!!.findViewById(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        rvList.adapter = mAdapter
        mAdapter.loadMoreModule?.isAutoLoadMore = true
        // Incrementing before the request makes the result's page non-zero, so its records are
        // appended to the list instead of replacing it.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            getData()
        }
        // Tapping the empty view retries from the first page.
        mAdapter.setEmptyView(EmptyView(rvList.context){
            page = 0
            getData()
        })
        view!!.findViewById<SwipeRefreshLayout>(R.id.srf_layout).setColorSchemeColors(Color.rgb(47, 223, 189))
        view!!.findViewById<SwipeRefreshLayout>(R.id.srf_layout).setOnRefreshListener {
            page = 0
            getData()
        }
    }

    /**
     * Built lazily by createMAdapter on first use, which is in initView when the load-more module
     * and empty view are configured.
     */
    private val mAdapter: BaseQuickAdapter<AddressBookBean, BaseViewHolder> by lazy { createMAdapter() }
    override fun initData() {
        super.initData()
        getData()
        viewModel.queryDeptList()
        // These observers are tied to the view lifecycle, so they are removed when the view is
        // gone.
        viewModel.mPersonList.observe(viewLifecycleOwner, Observer {
            if (page == 0) mAdapter.setNewData(it.records)
            else it.records?.let { records -> mAdapter.addData(records) }
            // The page is taken as full when current times size reaches total. With size 20 and
            // total 45, current 2 gives 40 < 45, so load-more stays armed; current 3 gives 60 ≥
            // 45, so loadMoreEnd stops further requests.
            if (it.current * it.size < it.total) mAdapter.loadMoreModule?.loadMoreComplete()
            else mAdapter.loadMoreModule?.loadMoreEnd()
        })
        viewModel.groupInfoResult.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(context, ChatRoomActivity::class.java).apply {
                putExtra("CHAT_ROOM_NAME", currentSelectName)
                putExtra("CHAT_ROOM_ID", it.id)
                putExtra("CHAT_ROOM_DISASTER_ID", "")
                putExtra("addressBook", "1")
                // Enums are Serializable; the cast selects putExtra's Serializable overload.
                putExtra("CHAT_ROOM_TYPE", SessionTypeEnum.P2P as Serializable)
            })
        })
        // Only records the tapped person's name, falling back to an empty string when xm is null;
        // the chat intent reads it once groupInfoResult emits.
        mAdapter.setOnItemClickListener { _, _, position ->
            currentSelectName = mAdapter.getItem(position).xm ?: ""
        }
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer {
            view!!.findViewById<SwipeRefreshLayout>(R.id.srf_layout).isRefreshing = false
        })
        // The spinner shown here is cleared by the mRequestEnd observer once a request finishes.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srf_layout).isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, the list reloads from the first page and replaces what
        // was shown.
        page = 0
        getData()
    }

    private fun getData() {
        viewModel.getPersonAddressBookList(page)
    }

    private fun createMAdapter(): BaseQuickAdapter<AddressBookBean, BaseViewHolder> {
        return object : BaseQuickAdapter<AddressBookBean, BaseViewHolder>(R.layout.item_person_address_book) {
            override fun convert(holder: BaseViewHolder, item: AddressBookBean) {
                // Row subtitle is dept_type_name and deptName joined by two spaces.
                holder.getView<TextView>(R.id.tv_hospital).text = item.dept_type_name + "  " + item.deptName
                holder.getView<TextView>(R.id.tv_name).text = item.xm
            }

        }
    }

    /**
     * Footer for the load-more module: it inflates brvah_quick_view_load_more, maps each status
     * getter to a child of that layout, and convert switches their visibility by the current
     * LoadMoreStatus.
     */
    class CustomLoadMoreView : BaseLoadMoreView() {

        override fun getRootView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.brvah_quick_view_load_more, parent, false)
        }

        override fun getLoadingView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadComplete(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_complete_view)
        }

        override fun getLoadEndView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_loading_view)
        }

        override fun getLoadFailView(holder: BaseViewHolder): View {
            return holder.getView(R.id.load_more_load_fail_view)
        }

        override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
            when (loadMoreStatus) {
                LoadMoreStatus.Complete -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.VISIBLE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.Loading -> {
                    getLoadingView(holder).visibility = View.VISIBLE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                LoadMoreStatus.Fail -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.VISIBLE
                    getLoadEndView(holder).visibility = View.GONE
                }
                // At the end of the list all four indicators are hidden, so the footer shows
                // nothing.
                LoadMoreStatus.End -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
            }
        }
    }
}
