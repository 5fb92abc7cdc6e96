/*
 * This is a knowledge-base search screen. The user toggles category tags in a flow layout, enters
 * a keyword and an optional start and end date, and doSearch sends page, size, keyword, types and
 * dates to KnowledgeSearchViewModel. Results arrive through viewModel.mData, observed in initData,
 * which replaces the list on page 1 and appends on later pages; mRequestEnd closes the loading
 * popup. The shared state is page, searchType (the selected tag positions) and isLoadMore, which
 * allows refresh and paging only when exactly one type was searched.
 */
package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.text.SimpleDateFormat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SearchGroup
import com.vincent.abcl.library_core.entity.SearchMultiEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.android.synthetic.main.activity_knowledge_seach.*
import kotlin.collections.ArrayList
import kotlin.collections.HashMap

class KnowledgeableSearchActivity : CoreBaseActivity(), TextWatcher {

    companion object {
        /**
         * Callers pass a 1-based type and the extra stores it 0-based, so type 3 becomes tag index
         * 2.
         */
        fun start(context: Context, type: Int) {
            context.startActivity(
                Intent(
                    context, KnowledgeableSearchActivity::class.java
                ).putExtra("type", type - 1)
            )
        }
    }

    /**
     * This is a 0-based index into tags and marks the tag selected when the screen opens.
     */
    var defaultType = 0
    /**
     * This is true only after a single-type search, and only until the last page has loaded; it
     * drives both refresh and load-more on srf_layout.
     */
    private var isLoadMore = false
    private lateinit var tags: ArrayList<String>
    /**
     * Keys are selected tag positions and values are their labels; an empty map means no category
     * is chosen.
     */
    val searchType: HashMap<Int, String> = HashMap()
    override fun initParam() {
        super.initParam()

        defaultType = intent.getIntExtra("type", defaultType)

        // QYZNZH on adds a sixth tag, so the extra may then reach index 5.
        tags = if (FunConfigConstant.QYZNZH) arrayListOf(
            "重点单位",
            "处置方案",
            "消防基础知识",
            "消防法律法规",
            "化学危险品",
            "案例库"
        ) else arrayListOf(
            "重点单位",
            "处置方案",
            "消防基础知识",
            "消防法律法规",
            "化学危险品"
        )

        // The extra must be a valid index into tags, because this lookup is not guarded.
        searchType[defaultType] = tags[defaultType]
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_knowledge_seach

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        iv_back.setOnClickListener { finish() }
        et_key.addTextChangedListener(this)
        // Both IME actions restart from page 1, but unlike tv_search they do not check that a type
        // is selected.
        et_key.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    page = 1
                    doSearch()
                    true
                }
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    page = 1
                    doSearch()
                    true
                }
                else -> {
                    false
                }
            }
        }

        ib_del.setOnClickListener { et_key.setText("") }

        tv_search.setOnClickListener {
            // An empty selection only shows a toast, and no request is made.
            if (searchType.isEmpty()) {
                EasyToast.DEFAULT
                    .show("请选择搜索类型")
            } else {
                page = 1
                doSearch()
            }
        }

        initTagAdapter(tags)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        // Pull gestures call doSearch(false), so the refresh indicator shows instead of the
        // loading popup.
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                ++page
                doSearch(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                doSearch(false)
            }

        })

        // isLoadMore is still false here, so both gestures stay off until a single-type result
        // arrives.
        srf_layout.setEnableRefresh(isLoadMore)
        srf_layout.setEnableLoadMore(isLoadMore)

        // Tapping this empty view retries page 1 without the popup; doSearch swaps it for a
        // non-retrying one.
        mAdapter.setEmptyView(EmptyView(this) {
            page = 1
            doSearch(false)
        })

        rtv_time_start.setOnClickListener { setSelectDate(rtv_time_start) }
        rtv_time_end.setOnClickListener { setSelectDate(rtv_time_end) }
    }

    /**
     * The picked date is written as text into the given view, and doSearch later reads that text
     * as the date bound.
     */
    private fun setSelectDate(selectDate: RadiusTextView) {
        PickUtil.selectDate(this, PickUtil.OnSelectTime { date ->
            selectDate.text = SimpleDateFormat(DateUtils.yyyyMMdd).format(date)
        })
    }

    /**
     * This is the 1-based page to request; page 1 also tells the observer to replace rather than
     * append.
     */
    private var page = 1

    /**
     * The popup is built lazily on the first show or dismiss.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .asLoading("加载中")
    }

    private val viewModel = KnowledgeSearchViewModel()

    private fun doSearch(isShow: Boolean = true) {
        // On page 1 the old results are cleared, and the retrying empty view is replaced by a plain
        // one while the request runs.
        if (page == 1) mAdapter.setNewData(ArrayList())
        mAdapter.setEmptyView(EmptyView(this))
        val key = et_key.text.toString()
        // With two or more types each request asks for 3 rows, giving a short preview per group;
        // with a single type it asks for 10, which fits paging.
        val size = if (searchType.keys.size > 1) 3 else 10
        // tag positions start at 0, the search types at 1
        val types =
            searchType.keys.map {
                (it + 1).toString()
            }.toTypedArray()
        if (isShow) mLoading.show()
        // This is set before the request so the observer sees which mode produced the data.
        isLoadMore = types.size == 1
        viewModel.queryForKnowledgeBase(
            page, size, key, types,
            rtv_time_start.text as String, rtv_time_end.text as String
        )
    }

    /**
     * Rows are dispatched by SearchMultiEntity.type to the provider whose itemViewType matches;
     * type 0 is the group header.
     */
    private val mAdapter =
        object : BaseProviderMultiAdapter<SearchMultiEntity>() {
            init {
                addItemProvider(SearchGroupProvider())
                addItemProvider(SearchAProvider())
                addItemProvider(SearchBProvider())
                addItemProvider(SearchCProvider())
                addItemProvider(SearchDProvider())
                addItemProvider(SearchEProvider())
                addItemProvider(SearchFProvider())
            }

            override fun getItemType(data: List<SearchMultiEntity>, position: Int): Int {
                return data[position].type
            }

        }

    override fun initData() {
        super.initData()

        // observeForever is not tied to the activity lifecycle, so the observer keeps running
        // after the screen is closed.
        viewModel.mData.observeForever {
            if (page == 1) {
                mAdapter.setNewData(it.toMutableList())
            } else {
                mAdapter.addData(it)
            }
            hideKeyboard(et_key)
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
            // Refresh is set from isLoadMore before the last-page check, so on the final page
            // pull-to-refresh stays on while load-more turns off.
            srf_layout.setEnableRefresh(isLoadMore)
            // For example, on page 3 of 3 pages isLoadMore becomes false and load-more is
            // disabled.
            if (isLoadMore && page >= viewModel.pages) isLoadMore = false
            srf_layout.setEnableLoadMore(isLoadMore)
        }

        viewModel.mRequestEnd.observeForever {
            mLoading.dismiss()
        }
    }

    fun initTagAdapter(tags: List<String>) {
        val inflater = LayoutInflater.from(this)
        val tagAdapter = object : TagAdapter<String>(tags) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val textView =
                    inflater.inflate(R.layout.item_knowledge_tag, parent, false) as TextView
                textView.text = t
                return textView
            }
        }
        tag_layout.adapter = tagAdapter
        // Each tap toggles the tag in both the flow layout and searchType, so several categories
        // can be combined.
        tag_layout.setOnTagClickListener { view, position, parent ->
            tag_layout.adapter.setSelected(position, tags[position])
            if (searchType.containsKey(position)) searchType.remove(position)
            else searchType[position] = this.tags[position]
            true
        }
        // This marks defaultType as selected, which matches the entry put into searchType.
        tag_layout.adapter.setSelectedList(defaultType)
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // The clear button is shown only when the text has non-blank content.
            if (it.toString().trim().isEmpty()) ib_del.visibility = View.GONE
            else ib_del.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    inner class SearchGroupProvider : BaseItemProvider<SearchMultiEntity>() {
        override val layoutId: Int
            get() = R.layout.item_search_parent
        override val itemViewType: Int = 0

        /**
         * data is cast to SearchGroup, so only group entities may carry view type 0.
         */
        override fun convert(helper: BaseViewHolder, data: SearchMultiEntity) {
            data as SearchGroup
            helper.setText(com.galsafen.imlibrary.R.id.tv_name, data.text)
            helper.setVisible(com.cn.talrovo.chinafree.wxz.R.id.tv_more, data.hasMore)
            helper.getView<View>(com.cn.talrovo.chinafree.wxz.R.id.tv_more)
                .setOnClickListener {
                    // The group label is looked up among tags to find its position, then the
                    // search narrows to that single category.
                    defaultType = tags.indexOf(data.text)
                    searchType.clear()
                    searchType[defaultType] = data.text
                    // The tag adapter is rebuilt so the flow layout shows only the new defaultType
                    // as selected.
                    initTagAdapter(tags)
                    page = 1
                    doSearch()
                }
        }
    }
}
