/*
 * Shows a searchable, paged list of units linked to a plan id and a zone id, with a dial action
 * and a navigation action on each row. start passes both ids as extras and initParam reads them
 * back. initView wires the list, the search box and the buttons, then runs the first search.
 * doSearch asks the view model for one page, and the observers in initData fill the adapter. The
 * field page is shared by doSearch, the load-more listener and the list observer, so its value
 * when a response arrives decides whether rows replace or extend the list.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aries.ui.view.radius.RadiusTextView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.ZDDWBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class LinkageLDDWActivity : CoreBaseActivity(), TextWatcher {

    companion object {
        /**
         * The extra keys used here must match the ones initParam reads, or both ids arrive as
         * empty strings.
         */
        fun start(context: Context, mhdw_id: String, zqid: String) {
            context.startActivity(
                Intent(context, LinkageLDDWActivity::class.java)
                    .putExtra("mhdw_id", mhdw_id)
                    .putExtra("zqid", zqid)
            )
        }
    }

    /**
     * Filled from the "mhdw_id" extra and sent as the first argument of every list request.
     */
    private var yaid = ""
    private var zqid = ""
    private var mhdwid = ""
    private var mhdwmc: String = ""


    val viewModel by viewModels<AssociatedZddwViewModel>()
    /**
     * One-based page number. A new search resets it to 1 and load-more raises it before the
     * request. For example, after two load-mores it is 3, so the observer appends that response
     * instead of replacing the list.
     */
    private var page = 1
    /**
     * Built lazily on first use and then reused. Both observers dismiss it, so whichever response
     * comes back first closes it.
     */
    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("加载中")
    }

    private val mAdapter =
        object : BaseQuickAdapter<ZDDWBean, BaseViewHolder>(R.layout.item_associated_zddw),
            LoadMoreModule {
            private var currentView: SuperTextView? = null

            // Binds a row. Null address, phone or type fall back to placeholder text, and the two
            // icons are hidden when there is no phone or no coordinate.
            override fun convert(helper: BaseViewHolder, item: ZDDWBean) {
                // Rows are recycled, so both icons are reset here before the setGone calls below
                // pick their final state for this item.
                helper.setVisible(R.id.iv_phone, true)
                helper.setVisible(R.id.iv_nav, true)
                val stv_zddw_item = helper.getView<SuperTextView>(R.id.stv_zddw_item)

                stv_zddw_item
                    .setLeftTopString(item.dwmc)
                    .setLeftString(item.dwdz ?: "未知地址")
                    .setLeftBottomString(item.dwdh ?: "未知电话")
                    .setRightTopString(item.ldlx ?: "未知类型")

                if (StringUtils.isEmpty(item.dwdh)) {
                    helper.setGone(R.id.iv_phone, true)
                } else {
                    helper.setGone(R.id.iv_phone, false)
                }

                // A non-null gis_x is still hidden when its string form is empty, so both null and
                // blank coordinates hide the navigation icon.
                if (item.gis_x != null) {
                    val gis_x: Any = item.gis_x
                    if (StringUtils.isEmpty(gis_x.toString())) {
                        helper.setGone(R.id.iv_nav, true)
                    } else {
                        helper.setGone(R.id.iv_nav, false)
                    }
                } else {
                    helper.setGone(R.id.iv_nav, true)
                }

                helper.getView<ImageView>(R.id.iv_phone)
                    .setOnClickListener {
                        // The number is read from item.dwdh when clicked. ACTION_DIAL only opens
                        // the dialer with it filled in, after the user confirms.
                        XPopup.Builder(context)
                            .asConfirm("温馨提示", "确认是否拨打联系电话？") {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:" + item.dwdh)
                                startActivity(intent)
                            }
                            .show()
                    }
                helper.getView<ImageView>(R.id.iv_nav)
                    .setOnClickListener(ConvertNavClickListener(this@LinkageLDDWActivity, item))
            }
        }

    override fun initParam() {
        super.initParam()
        // Missing extras become empty strings, so later requests never get null ids.
        yaid = intent.getStringExtra("mhdw_id") ?: ""
        zqid = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int  = R.layout.activity_associated_zddw

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById<Toolbar>(R.id.title_toolbar))
        // The back arrow returns result code 291 with the launch intent, as the mRequestEnd
        // observer does when it finishes.
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            setResult(291, intent)
            finish()
        }
        findViewById<RecyclerView>(R.id.rvList).let {
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            it.adapter = mAdapter
        }

        // The page is raised before doSearch(false), so the request asks for the next page without
        // clearing rows or showing the loading popup.
        mAdapter.loadMoreModule?.setOnLoadMoreListener {
            page++
            doSearch(false)
        }
        // Stops load-more from firing on its own when the first page does not fill the screen.
        mAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        findViewById<RadiusTextView>(R.id.rtv_submit).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).text ="联动单位"
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        findViewById<EditText>(R.id.et_key).also {
            it.addTextChangedListener(this)
            // Both the search action and an unspecified action, which some keyboards send for
            // Enter, start a search; returning true consumes the event.
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    doSearch()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }

        //清空
        findViewById<ImageView>(R.id.ib_del).setOnClickListener {
            findViewById<EditText>(R.id.et_key).setText("")
        }
        //搜索
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            doSearch()
        }
        // First load on opening, with whatever key the box holds, normally empty.
        doSearch()
    }

    private fun doSearch(isShow: Boolean = true) {
        // A search (isShow) starts again at page 1 and clears the list before its request; if the
        // response is null or empty, the empty view stays in place of the old rows. Load-more
        // keeps the rows and asks for the next page.
        if (isShow) {
            page = 1
            mAdapter.setNewData(mutableListOf())
        }
        // The empty view is set on every call, so it shows whenever the adapter ends up with no
        // rows.
        mAdapter.setEmptyView(EmptyView(this))
        val key = findViewById<EditText>(R.id.et_key).text.toString()
        if (isShow) {
            mLoading.show()
        }
        // The third argument is always an empty string here; only the key and the page change
        // between calls.
        viewModel.getLDdwForYAList(yaid, key, "", zqid, page)
    }

    override fun initData() {
        super.initData()
        viewModel.mZddwListData.observe(this) {

            // Page 1 replaces the list and later pages are appended. A null or empty result leaves
            // the list as it is and ends load-more. The popup is dismissed either way.
            if (!it.isNullOrEmpty()) {
                if (page == 1) mAdapter.setNewData(it.toMutableList()) else mAdapter.addData(it)
                mAdapter.loadMoreModule?.loadMoreComplete()
            } else mAdapter.loadMoreModule?.loadMoreEnd()
            mLoading.dismiss()
        }

        // Runs when a request ends. It clears the load-more state and closes the popup, and when
        // the pair's second value is 2 it leaves with result 291.
        viewModel.mRequestEnd.observe(this) {
            mAdapter.loadMoreModule?.loadMoreComplete()
            if (it.second == 2) {
                setResult(291, intent)
                finish()
            }
            mLoading.dismiss()
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only shows or hides the clear button: it is hidden when the key is blank or only whitespace.
     * Typing alone never starts a search.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val key = it.toString()
            if (key.trim().isEmpty()) {
                findViewById<ImageView>(R.id.ib_del).visibility = View.GONE
            } else
                findViewById<ImageView>(R.id.ib_del).visibility = View.VISIBLE

        }
    }

}
