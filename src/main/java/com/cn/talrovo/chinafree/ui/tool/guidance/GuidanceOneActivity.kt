/*
 * Shows a three-column grid of guidance entries loaded through GuidanceViewModel, reloading on
 * search, pull-to-refresh, load-more, empty-view retry and type selection. Every trigger first
 * resets the shared page counter to 1 or increments it, then calls getData. getData shows the
 * loading popup and starts the view model query. The LiveData observers registered in initData
 * update the grid, close popups and stop the refresh indicators. Type choices arrive as KeyWorld
 * events on RxBus through a subscription held in a CompositeDisposable and released in onDestroy.
 */
package com.cn.talrovo.chinafree.ui.tool.guidance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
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
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.GuidanceBean
import com.vincent.abcl.library_core.widget.radius.RadiusEditText
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.MarginDecoration
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GuidanceOneActivity : BasicActivity(), IDisposable, TextWatcher {

    companion object {
        @JvmStatic
        fun startGuidance(activity: Context, flag: String) {
            val intent = Intent(activity, GuidanceOneActivity::class.java)
            intent.putExtra("flag", flag)
            activity.startActivity(intent)
        }
    }
    private lateinit var viewModel: GuidanceViewModel

    /**
     * Created on first access, which happens in initView when the RecyclerView receives its
     * adapter.
     */
    private val mAdapter: BaseQuickAdapter<GuidanceBean, BaseViewHolder> by lazy {
        newGuidanceAdapter()
    }
    /**
     * One-based page counter shared by every loader. For example, two load-more events after a
     * refresh move it 1 → 2 → 3, and any search, refresh, type change or empty-view retry puts it
     * back to 1.
     */
    private var page = 1
    private var keyword = ""
    /**
     * Blocking loader that neither back nor an outside touch can close. It stays until the
     * guidanceList observer dismisses it after 250 ms or the error observer dismisses it.
     */
    private var progressView: LoadingPopupView? = null
    private var pop: BasePopupView? = null
    private var flag = "1"
    private var type = "1"
    private var lxdm = ""
    /**
     * Created eagerly. Once dispose runs, RxJava's CompositeDisposable disposes any disposable
     * added later right away.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_giudance

    override fun initView() {
        val rlRearch = findViewById<RelativeLayout>(R.id.rl_rearch)
        rlRearch.visibility = View.GONE
        val tvPerson = findViewById<TextView>(R.id.tv_person)
        tvPerson.visibility = View.INVISIBLE
        StatusBarUtil.setColor(this,ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title_chat).text = "处置指南"
        progressView = XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading("加载中")
        findViewById<RecyclerView>(R.id.rv_list).run {
            // Three columns per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = mAdapter
            mAdapter.setOnItemClickListener(RunItemClickListener(this, this@GuidanceOneActivity))
            addItemDecoration(MarginDecoration(guidanceMarginRule()))
        }
        // Built once and reused on every type-label click; back closes it, an outside touch does
        // not.
        pop = XPopup.Builder(this)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(GuidancePopupView(this))
        var isSearch = false
        findViewById<RadiusEditText>(R.id.et_key).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false so the editor keeps its default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true
                    // Trimmed, so "  fire " is searched as "fire".
                    keyword = findViewById<RadiusEditText>(R.id.et_key).text.trim().toString()
                    page = 1
                    SoftKeyboardUtil.hideInput(this@GuidanceOneActivity)
                    getData()
                    return true
                }
                return false
            }
        })
        // Pull-down restarts at page 1 and pull-up moves to the next page. Both indicators stop
        // only when mQuestEnd emits.
        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                getData()
            }

        })
        findViewById<RadiusTextView>(R.id.tv_type_name).setOnClickListener({
            pop?.show()
        })
    }

    override fun initData() {
        super.initData()
        // Must precede the getData call below, because getData reads this lateinit property and
        // would throw if it were unset.
        viewModel = ViewModelProviders.of(this)[GuidanceViewModel::class.java]
        getData()
        // Closes the type popup and the loader on failure. The refresh layout is stopped
        // separately by mQuestEnd.
        viewModel.error.observe(this, Observer {
            if (pop?.isShow == true) {
                pop?.dismiss()
            }
            if (progressView?.isShow == true) {
                progressView?.dismiss()
            }
        })
        // The first page replaces the whole grid through setNewData, later pages are appended. A
        // null or empty first page shows a toast and leaves the grid empty.
        viewModel.guidanceList.observe(this, Observer {
            progressView?.delayDismiss(250)
            if (it.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("暂无该数据")
            }
            if (page == 1) {
                mAdapter.setNewData(it)
            } else if (it != null) {
                mAdapter.addData(it)
            }
            // Marks the adapter's load-more as finished so its next automatic load-more can fire.
            mAdapter.loadMoreModule?.loadMoreComplete()
        })
        // Ends both the refresh and load-more animations, whichever of them started the request.
        viewModel.mQuestEnd.observe(this, Observer {
            findViewById<SmartRefreshLayout>(R.id.srf_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.srf_layout).finishLoadMore()
        })
        // A type chosen through RxBus stores its code in lxdm, shows its name on the label and
        // reloads from the first page. The subscription goes into the composite so onDestroy
        // disposes it.
        RxBus.toObservable(KeyWorld::class.java)
                .subscribe {
                    it?.let {
                        lxdm = it.value
                        findViewById<RadiusTextView>(R.id.tv_type_name).text = it.lxmc
                        page = 1
                        getData()
                    }
                }.run {
                    addDispose(this)
                }
        // A second load-more path: scrolling the adapter to its end also advances page, alongside
        // the SmartRefreshLayout's onLoadMore.
        mAdapter.loadMoreModule?.run {
            isAutoLoadMore = true
            setOnLoadMoreListener {
                page++
                getData()
            }
        }
        // Tapping the empty view retries from the first page.
        mAdapter.setEmptyView(EmptyView(this) {
            page = 1
            getData()
        })
    }

    /**
     * Events from BasicActivity are ignored here.
     */
    override fun onEvent(topic: String, msgCode: Int, resultCode: Int, data: Any) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the RxBus subscription so no KeyWorld event reaches this activity after it is
        // destroyed.
        dispose()
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.dispose()
    }

    /**
     * Any text change restarts at page 1 and reloads, including clearing the text. Unlike the
     * search action, it keeps the untrimmed text.
     */
    override fun afterTextChanged(s: Editable?) {
        EasyLog.DEFAULT.e("afterTextChanged")
        keyword = s.toString()
        page = 1
        if (s?.isNotEmpty() == true) {
            getData()
        } else {
            getData()
        }
    }


    /**
     * Only logs.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        EasyLog.DEFAULT.e("beforeTextChanged")
    }

    /**
     * Only logs.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        EasyLog.DEFAULT.e("onTextChanged")
    }

    /**
     * Shows the loader on every call, including load-more. The query takes no arguments here; its
     * result comes back through the observers in initData.
     */
    private fun getData() {
        progressView?.show()
        viewModel.queryGuidanceList1()
    }

}
