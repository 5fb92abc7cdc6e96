/*
 * A fragment showing a paged, searchable list of guidance entries from a ViewModel. Every trigger
 * sets the page counter and then calls getData, which shows the loading popup and starts a query.
 * Triggers include pull-to-refresh, load-more, a search edit, an empty-view retry or a KeyWorld
 * bus event. Results return through LiveData observers: the list observer fills the adapter, the
 * error observer closes popups, and the end-of-request observer stops the refresh indicators.
 */
package com.cn.talrovo.chinafree.ui.tool.guidance

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.GuidanceBean
import com.vincent.abcl.library_core.widget.radius.RadiusEditText
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 指南查询列表，支持关键字搜索和类型筛选
 */
class GuidanceFragment : CoreBaseFragment(), TextWatcher, IDisposable {

    /**
     * Being lateinit, this must be assigned in initData before any getData call, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GuidanceViewModel

    /**
     * Page numbering is 1-based: refresh, search, type change and empty retry reset it to 1, and
     * load-more increments it. The list observer reads it when results arrive to decide whether to
     * replace or append.
     */
    private var page = 1
    private var keyword = ""
    private var flag = "1"
    private var type = "1"
    /**
     * Stays empty until a KeyWorld event arrives, and is sent with every query.
     */
    private var lxdm = ""

    /**
     * Built lazily on first access, which happens when initView binds it to the RecyclerView.
     */
    private val mAdapter: BaseQuickAdapter<GuidanceBean, BaseViewHolder> by lazy { GuidanceAdapter() }
    /**
     * Shown by tapping the type label, and dismissed by the error observer if still open.
     */
    private var pop: BasePopupView? = null

    private var progressView: LoadingPopupView? = null

    companion object {
        @JvmStatic
        fun newInstance(flag: String): GuidanceFragment {
            val fragment = GuidanceFragment()
            val args = Bundle()
            args.putString("flag", flag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.fragment_dangerous_chemical

    override fun initView() {
        // Back press and outside touch cannot close this popup, so only the list and error
        // observers hide it.
        progressView = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asLoading("加载中")


        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener(GuidanceItemClickListener(rvList, this))

        pop = XPopup.Builder(context)
            .hasShadowBg(true)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(context?.let { GuidancePopupView(it) })

        requireView().findViewById<RadiusEditText>(R.id.et_key).addTextChangedListener(this)

        requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshLoadMoreListener(object:
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }

        })

        // Tapping the type label opens the selection popup built above.
        requireView().findViewById<RadiusTextView>(R.id.tv_type_name).setOnClickListener {
            pop?.show()
        }

    }

    override fun initData() {
        super.initData()

        // Scoped to this fragment, so the ViewModel and its LiveData survive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(GuidanceViewModel::class.java)

        // The observers below are attached after this first request, but LiveData hands its latest
        // value to a newly attached observer.
        getData()

        viewModel.error.observe(this, Observer {
            pop?.apply {
                if (isShow) {
                    dismiss()
                }
            }
            progressView?.apply { if (isShow) dismiss() }
        })

        viewModel.guidanceList.observe(this, Observer {
            // Closes the loader 250 ms later rather than at once.
            progressView?.delayDismiss(250)
            // Later pages that come back empty also show this toast, for example page 3 after the
            // last row.
            if (it == null || it.isEmpty()) {
                EasyToast.DEFAULT.show("暂无该数据")
            }
            // The first page replaces the whole list; later pages are appended to the previous
            // rows.
            if (page == 1) {
                mAdapter.setNewData(it as MutableList<GuidanceBean>?)
            } else if (it != null) {
                mAdapter.addData(it as Collection<GuidanceBean>)
            }
            // Lets the adapter's automatic load-more fire again for the next page.
            mAdapter.loadMoreModule?.loadMoreComplete()
        })

        // Called once per finished request; it stops both indicators, whichever one started it.
        viewModel.mQuestEnd.observe(this, Observer {
            view?.findViewById<SmartRefreshLayout>(R.id.srf_layout)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.srf_layout)?.finishLoadMore()
        })

        // Each event sets the type code from value, shows lxmc on the label and reloads from page
        // 1.
        val disposable: Disposable = RxBus.toObservable(KeyWorld::class.java)
            .subscribe({
                if(it != null){
                    lxdm = it.value
                    view?.findViewById<RadiusTextView>(R.id.tv_type_name)?.text = it.lxmc
                    page = 1
                    getData()
                }
            })

        // Held in the composite so onDestroy can end the subscription.
        addDispose(disposable)

        mAdapter.loadMoreModule?.isAutoLoadMore = true
        mAdapter.loadMoreModule?.setOnLoadMoreListener{
            page++
            getData()
        }

        // Retrying from the empty view restarts at page 1.
        mAdapter.setEmptyView(EmptyView(context as Context){
            page = 1
            getData()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun afterTextChanged(s: Editable?) {
        EasyLog.DEFAULT.e("afterTextChanged")
        // Every edit re-queries, including clearing the field, which reloads with an empty
        // keyword; page restarts from 1.
        keyword = s.toString()
        page = 1
        if (s != null && s.isNotEmpty()) {
            getData()
        } else {
            getData()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        EasyLog.DEFAULT.e("beforeTextChanged")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        EasyLog.DEFAULT.e("onTextChanged")
    }

    /**
     * The loading popup opens on every call and is closed by the list or error observer.
     */
    private fun getData() {
        progressView?.show()
        viewModel.queryGuidance2List(page,keyword,lxdm,"2","")
    }

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear, unlike CompositeDisposable.dispose, leaves the composite usable for later
        // additions.
        mCompositeDisposable?.clear()    }

}
