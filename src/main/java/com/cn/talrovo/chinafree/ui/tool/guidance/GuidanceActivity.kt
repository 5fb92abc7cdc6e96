/*
 * Shows a paged list of guidance entries for one type, which arrives as three intent extras, and
 * lets the user search by keyword, switch type, pull to refresh or load more. Each trigger sets
 * the page, keyword or type fields and then calls getData, which shows the loading popup and asks
 * GuidanceViewModel for that page. Results come back through LiveData observers that replace or
 * extend the adapter's rows, close the popups and stop the refresh animations. getData needs
 * viewModel, which is assigned only in initData, so no listener set up in initView may fire before
 * that. The RxBus subscription is held in mCompositeDisposable and released in onDestroy.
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

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.BasicActivity
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.GuidanceBean
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_giudance.*

class GuidanceActivity : BasicActivity(), IDisposable, TextWatcher {


    private var mPopupView: GuidancePopupView? = null
    private var progressView: LoadingPopupView? = null
    private lateinit var viewModel: GuidanceViewModel
    // Shared by every loader: when results arrive, 1 means the adapter's rows are replaced and any
    // higher value means they are appended.
    private var page = 1
    private var keyword = ""
    // These type fields start from the intent extras, are replaced by KeyWorld events, and are
    // sent with every query.
    private var lxdm: String = ""
    private var lxId: String = ""
    private var lxmc: String = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_giudance
    }

    // Created lazily on first use, which is the assignment to rv_list in initView.
    internal val mAdapter: BaseQuickAdapter<GuidanceBean, BaseViewHolder> by lazy {
        createGuidanceAdapter()
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_rearch).visibility = View.GONE
        // A missing extra becomes an empty string, so the query never receives null for these
        // fields.
        lxdm = intent.getStringExtra("lxdm") ?: ""
        lxId = intent.getStringExtra("lxId") ?: ""
        lxmc = intent.getStringExtra("lxmc") ?: ""
        findViewById<TextView>(R.id.tv_person).visibility = View.INVISIBLE
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        title_toolbar.title = ""
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title_chat).text = lxmc
        // Back and outside taps cannot close this popup, so only the observers in initData dismiss
        // it.
        progressView = XPopup.Builder(this)
            .dismissOnBackPressed(false) // 按返回键是否关闭弹窗
            .dismissOnTouchOutside(false) // 点击外部是否关闭弹窗
            .asLoading("加载中")
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = mAdapter
        mAdapter.setOnItemClickListener(GuidanceItemClickListener(rv_list, this))
        // The type chooser opens as soon as the screen does, and tapping tv_type_name shows it
        // again later.
        mPopupView = XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(GuidancePopupView(this)).show() as GuidancePopupView
        et_key.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only the search action is handled. It takes the trimmed text as the keyword,
                    // restarts at page 1 and returns true to consume the action, while other
                    // actions return false.
                    keyword = et_key.text.trim().toString()
                    page = 1
                    SoftKeyboardUtil.hideInput(this@GuidanceActivity)
                    getData()
                    return true
                }
                return false
            }
        })
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the query. For example, after pages 1 and 2 have
                // loaded, page 3 is requested and appended.
                page += 1
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {

                page = 1
                getData()
            }
        })
        tv_type_name.setOnClickListener {
            mPopupView?.show()
        }

    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(GuidanceViewModel::class.java)
        getData()
        // On error the popups are closed, but the rows and the page value stay as they were.
        viewModel.error.observe(this, Observer {
            if (mPopupView?.isShow == true) {
                mPopupView?.dismiss()
            }
            if (progressView?.isShow == true) {
                progressView?.dismiss()
            }

        })
        viewModel.guidanceList.observe(this, Observer {
            // The loading popup closes 250 ms after the result arrives.
            progressView?.delayDismiss(250)
            // A null or empty first page still reaches setNewData below, so the list is cleared
            // and the toast explains why.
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
            // This ends the adapter's own load-more state, which is the second load-more source
            // next to srf_layout.
            mAdapter.loadMoreModule?.loadMoreComplete()
        })
        // Both finish calls run whichever action started the request, so one observer stops either
        // animation.
        viewModel.mQuestEnd.observe(this, Observer {
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })
        // 切换类型后按新类型重新查询
        val disposable = RxBus.toObservable(KeyWorld::class.java)
            .subscribe(Consumer<KeyWorld?> {
                if (it == null) return@Consumer
                lxdm = it.value
                lxId = it.lxId
                tv_type_name.text = it.lxmc
                // The new type is queried from the first page, with the keyword left as it was.
                page = 1
                getData()
            })
        addDispose(disposable)

        mAdapter.loadMoreModule?.let {
            //设置是否自动加载下一页
            it.isAutoLoadMore = true
        }

        // Like srf_layout's onLoadMore, this raises the shared page, so both load-more paths move
        // the same counter.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page += 1
            getData()
        }
        // The empty view's retry reloads from page 1 with the current keyword and type.
        mAdapter.setEmptyView(EmptyView(this) {
            page = 1
            getData()
        })

    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing clears the RxBus subscription, so type events no longer call getData after the
        // activity is destroyed.
        dispose()
    }


    // Both branches query from the first page, so clearing the text also reloads with an empty
    // keyword.
    override fun afterTextChanged(s: Editable?) {
        EasyLog.DEFAULT.e("afterTextChanged")
        // The keyword is taken untrimmed here, unlike in the search action.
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

    private fun getData() {
        progressView?.show()
        // Sends the current page, keyword, lxdm and lxId, together with the fixed value "2".
        viewModel.queryGuidance2List(page, keyword, lxdm, "2", lxId)
    }


    companion object {
        @JvmStatic
        fun startGuidance(activity: Context, lxdm: String, lxmc: String, lxId: String) {
            val intent = Intent(activity, GuidanceActivity::class.java)
            intent.putExtra("lxdm", lxdm)
            intent.putExtra("lxmc", lxmc)
            intent.putExtra("lxId", lxId)
            activity.startActivity(intent)
        }
    }

    override fun onEvent(topic: String?, msgCode: Int, resultCode: Int, data: Any?) {

    }

    // Created along with the activity. After dispose() runs, RxJava disposes any disposable added
    // to it straight away.
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.dispose()
    }
}
