/*
 * Shows a searchable, filterable, paged list of chemical entries. The page number, search key and
 * type code (lxdm) are held as fields, and every load sends them to queryWHPof2List. Search,
 * pull-to-refresh, the empty-view retry and filter events reset the page to 1. Load-more raises it
 * by one. Results come back through the whpList LiveData: the first page replaces the list and
 * later pages are appended. mQuestEnd stops the refresh layout's animations. RxBus KeyWorld events
 * either open the type popup or set a new type filter. viewModel is lateinit, so getData must not
 * run before initData assigns it.
 */
package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.widget.radius.RadiusEditText
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic
import kotlin.text.trim

class DangerousChemiaclFragment : CoreBaseFragment(), TextWatcher, IDisposable {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_dangerous_chemical
    }


    private lateinit var viewModel: DangerousChemiacalViewModel
    /**
     * One-based page index. Load-more raises it, and every new query sets it back to 1. The
     * whpList observer reads it to decide between replacing the list and appending to it.
     */
    private var page = 1
    private var key = ""
    /**
     * Type code filter. It stays empty until a KeyWorld event with a value other than "open" sets
     * it.
     */
    private var lxdm = ""
    /**
     * Built once in initView and reused for every show. It is null before initView runs, so the
     * safe calls do nothing until then.
     */
    private var pop: BasePopupView? = null

    companion object {
        @JvmStatic
        fun newInstance(flag: String): DangerousChemiaclFragment {
            val dangerousChemiaclFragment = DangerousChemiaclFragment()
            val bundle = Bundle()
            bundle.putString("flag", flag)
            dangerousChemiaclFragment.arguments = bundle
            return dangerousChemiaclFragment
        }
    }

    /**
     * Lazy, so the RecyclerView, the load-more setup and the LiveData observers all share one
     * adapter instance.
     */
    internal val mAdapter: BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder> by lazy{createAdapter()}

    override fun initView() {
        with(requireView().findViewById<RecyclerView>(R.id.rv_list)) {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = mAdapter

            mAdapter.setOnItemClickListener(DangerousChemiaclItemClickListener(this, this@DangerousChemiaclFragment))
        }
        mAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        mAdapter.loadMoreModule?.isAutoLoadMore = true
        // Raises the page before fetching, so the observer sees page > 1 and appends the result
        // rather than replacing the list.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            getData()
        }

        // The empty view's retry action reloads from the first page with the current key and type
        // code.
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            page = 1
            getData()
        })

        // dismissOnTouchOutside(false) means a tap outside does not close the popup. Only the back
        // key or the popup view's own handling can close it.
        pop = XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(DangerousChemicalPopupView(requireContext()))

        requireView().findViewById<RadiusEditText>(R.id.et_key).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed field text becomes the new key. Returning true consumes the
                    // search action, while any other action falls through to default handling.
                    key = requireView().findViewById<RadiusEditText>(R.id.et_key).text.trim().toString()
                    page = 1
                    SoftKeyboardUtil.hideInput(context)
                    getData()
                    return true
                }
                return false
            }
        })
        // This is a second load-more path alongside the adapter's module. Both follow the same
        // page rule: load-more raises the page, refresh resets it to 1.
        requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                getData()
            }
        })
        requireView().findViewById<RadiusTextView>(R.id.tv_type_name).setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                pop?.show()
            }
        })
    }

    /**
     * Footer for the adapter's load-more module. convert shows at most one of its state views,
     * depending on the status the module reports.
     */
    class CustomLoadMoreView : BaseLoadMoreView() {
        override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

        override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)


        override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)

        override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

        /**
         * Inflated with attachToRoot false, so that the RecyclerView can attach the view itself.
         */
        override fun getRootView(parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(R.layout.brvah_quick_view_load_more,parent,false)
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
                // getLoadEndView returns the loading view, so the End branch hides every footer
                // view. Once the last page is reached, the footer shows nothing.
                LoadMoreStatus.End -> {
                    getLoadingView(holder).visibility = View.GONE
                    getLoadComplete(holder).visibility = View.GONE
                    getLoadFailView(holder).visibility = View.GONE
                    getLoadEndView(holder).visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    private fun createAdapter(): BaseQuickAdapter<DangerousChemiacalBean, BaseViewHolder> {
        return DangerousChemiaclAdapter(R.layout.item_rv_whp)
    }

    override fun initData() {
        super.initData()

        // The ViewModel is scoped to this fragment. It must be assigned before getData below,
        // which reads the lateinit property.
        viewModel = ViewModelProviders.of(this).get(DangerousChemiacalViewModel::class.java)
        getData()
        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed and a late result never reaches requireView() with no view attached.
        viewModel.whpList.observe(viewLifecycleOwner, Observer {
            // Page 1, or a response reporting zero pages, replaces the list instead of appending
            // to it. An empty first page empties the list and shows a toast.
            if (page == 1 || it.pages == 0) {
                // A null or empty first page clears any rows already shown, so the results of an
                // old search do not remain visible.
                if (it.data == null || it.data?.isEmpty() == true) {
                    mAdapter.setNewData(mutableListOf())
                    EasyToast.DEFAULT.show("暂无该数据")
                } else {
                    mAdapter.setNewData(it.data?.toMutableList() ?: mutableListOf())
                }
            } else {
                // For later pages, a null data list adds nothing. The load-more state below is
                // still updated.
                val data = it.data
                if (data != null) {
                    mAdapter.addData(data)
                }

            }
            // More pages remain while the rows covered so far are fewer than the total. For
            // example, with size 20 and total 45: current 2 gives 40 < 45, so loading completes
            // and more can load; current 3 gives 60 ≥ 45, so the list ends.
            if (it.current * it.size < it.total) {
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule?.loadMoreEnd()
            }
        })

        // Fires when a request finishes. Both animations are stopped without checking which one
        // started the request.
        viewModel.mQuestEnd.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
        })


        // The subscription goes into the composite, so dispose in onDestroyView cancels it.
        addDispose(
            RxBus.toObservable(KeyWorld::class.java)
                .subscribe(object : Consumer<KeyWorld> {
                    override fun accept(t: KeyWorld?) {
                        if (t != null) {
                            // The value "open" only shows the type popup. Any other value becomes
                            // the type code, its lxmc is shown as the label, and the list reloads
                            // from page 1. A null value becomes an empty code.
                            if (t.value == "open") {
                                pop?.show()
                            } else {
                                lxdm = t.value ?: ""
                                requireView().findViewById<RadiusTextView>(R.id.tv_type_name).text = t.lxmc
                                page = 1
                                getData()
                            }
                        }
                    }
                })
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Every edit searches again from the first page.
        key = s.toString()
        page = 1
        if (s != null && s.isNotEmpty()) {
            getData()
        } else {
            getData()
        }
    }

    /**
     * Sends the current page, key and type code. The result arrives asynchronously through
     * whpList, and the end of the request through mQuestEnd.
     */
    private fun getData() {
        viewModel.queryWHPof2List(page, key, lxdm)
    }

    /**
     * 重写IDisposable方法
     */

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    /**
     * 解除 订阅
     */
    override fun dispose() {
        // clear, unlike CompositeDisposable.dispose, leaves the composite usable. This lets the
        // next view's initData add a fresh subscription that stays active.
        mCompositeDisposable?.clear()
    }

    /**
     * 页面销毁时 取消事件监听
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The RxBus subscription is made in initData with each new view, so it ends with the view
        // and no event reaches requireView() while the fragment has none.
        dispose()
    }
}
