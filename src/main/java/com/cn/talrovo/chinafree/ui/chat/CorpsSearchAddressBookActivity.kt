/*
 * Shows a screen where the user searches the current department's address book by keyword and can
 * dial a listed contact. initView reads the department id from the launching intent and wires the
 * search box, search button, list and pull-to-refresh layout. Each search path funnels into
 * doSearch, which asks the shared view model for matches. initData observes two view-model
 * LiveData streams: one fills the adapter, and the other ends the loading popup and refresh
 * states. The adapter groups rows under department headers, and its call button opens a confirm
 * dialog before handing the number to the dialer.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.CorpsPersonAddressBookViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CorpsAddressBookBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * Implements TextWatcher itself so afterTextChanged can toggle the clear button as the keyword
 * changes.
 */
class CorpsSearchAddressBookActivity : CoreBaseActivity(), TextWatcher {
    val viewModel: CorpsPersonAddressBookViewModel by viewModels()

    /**
     * Every new search or pull-to-refresh resets this to 1, and load-more increments it.
     */
    private var page = 1
    /**
     * Stays empty when the launching intent carries no "deptId" extra, and is passed to every
     * request unchanged.
     */
    private var deptId = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_person_feekbook
    }

    /**
     * Built once, on the first explicit search, then reused for each later search.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .asLoading("加载中")
    }

    override fun initView() {
        // The id must be read here, before any search, because doSearch sends it with every
        // request.
        deptId = intent.getStringExtra("deptId") ?: ""
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<EditText>(R.id.et_key).addTextChangedListener(this)
        // Accepts IME_ACTION_UNSPECIFIED as well as SEARCH, so an Enter key that reports no
        // specific action also searches; returning true consumes the event.
        findViewById<EditText>(R.id.et_key).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            ) {
                page = 1
                doSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<ImageView>(R.id.ib_del).setOnClickListener {
            // Clearing the text fires afterTextChanged, which hides this delete button again.
            findViewById<EditText>(R.id.et_key).setText("")
        }

        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            page = 1
            doSearch()
        }

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setEmptyView(EmptyView(this))

        findViewById<SmartRefreshLayout>(R.id.srf_layout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Load-more is switched off below, so this callback does not run unless it is
            // re-enabled.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                doSearch(false)
            }

            // Pull-to-refresh passes false because the refresh layout already shows its own
            // indicator, so the popup is not needed.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                doSearch(false)
            }
        })
        findViewById<SmartRefreshLayout>(R.id.srf_layout)?.setEnableLoadMore(false)
    }

    /**
     * An empty keyword only shows a toast, and no request is sent. The check does not trim, so "
     * " is sent as a key, even though the clear button treats it as empty.
     */
    private fun doSearch(isShow: Boolean = true) {
        val key = findViewById<EditText>(R.id.et_key).text.toString()
        if (key.isEmpty()) {
            EasyToast.DEFAULT.show("请输入关键字")
        } else {
            if (isShow) mLoading.show()
            viewModel.getCorpsPersonAddressBookList("", deptId, key)
        }
    }

    override fun initData() {
        super.initData()
        // These callbacks are tied to the activity lifecycle, so they are removed when the
        // activity is destroyed. mRequestEnd clears both the loading popup and the refresh or
        // load-more state, whether the request succeeds or fails.
        viewModel.mRequestEnd.observe(this) {
            // Dismissing is harmless when the popup was never shown, as on refresh-driven
            // searches.
            mLoading.dismiss()
            findViewById<SmartRefreshLayout>(R.id.srf_layout)?.finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.srf_layout)?.finishLoadMore()
        }

        viewModel.mCorpsPersonList.observe(this) {
            mLoading.dismiss()
            // setList replaces the whole list rather than appending, so each response shows only
            // the latest results.
            mAdapter.setList(it)
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (it.toString().trim().isEmpty()) {
                findViewById<ImageView>(R.id.ib_del).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ib_del).visibility = View.VISIBLE
            }
        }
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<CorpsAddressBookBean, BaseViewHolder>(R.layout.item_corps_person_info) {
            override fun convert(helper: BaseViewHolder, item: CorpsAddressBookBean) {
                // Holders are recycled, so the header is first reset to VISIBLE, then hidden when
                // it repeats.
                val position = helper.adapterPosition
                helper.itemView.findViewById<LinearLayout>(R.id.ll_dept).visibility =
                    View.VISIBLE

                helper.itemView.findViewById<TextView>(R.id.tv_dept_name).text = item.organ_name

                // Show the department header only on the first entry of each department
                if (position > 0 && getItem(position - 1).organ_name == item.organ_name) {
                    helper.itemView.findViewById<LinearLayout>(R.id.ll_dept).visibility =
                        View.GONE
                }

                val name = item.login_account ?: ""
                // INVISIBLE keeps the avatar's space, so names stay aligned. When a name is
                // present, the avatar shows its first character, for example "zhang" gives "z".
                if (name.isEmpty()) {
                    helper.itemView.findViewById<SuperButton>(R.id.stvName).visibility =
                        View.INVISIBLE
                } else {
                    helper.itemView.findViewById<SuperButton>(R.id.stvName).text =
                        if (name.length <= 1) name else name.substring(
                            0,
                            1
                        )
                    helper.itemView.findViewById<SuperButton>(R.id.stvName).visibility =
                        View.VISIBLE
                }

                helper.itemView.findViewById<TextView>(R.id.tv_name).text = name

                // Missing job or short number fields show a fixed placeholder text instead of an
                // empty line.
                helper.itemView.findViewById<TextView>(R.id.tv_content).text = if (item.job_name.isNullOrEmpty()) "无" else item.job_name
                helper.itemView.findViewById<TextView>(R.id.tv_dh).text = if (item.v_number.isNullOrEmpty()) "无" else item.v_number

                val phone = item.mobile_phone
                if (phone.isNullOrEmpty()) {
                    // Rows without a mobile number keep the call button's space but cannot be
                    // tapped.
                    helper.itemView.findViewById<Button>(R.id.btnCall).visibility = View.INVISIBLE
                }else{
                    helper.itemView.findViewById<Button>(R.id.btnCall).visibility = View.VISIBLE
                    helper.itemView.findViewById<Button>(R.id.btnCall).setOnClickListener {
                        showCallPhoneDialog(context, item)
                    }
                }
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so nothing is called until the
     * user confirms there. The intent is started only if the user accepts the confirm popup.
     */
    fun showCallPhoneDialog(context: Context, item: CorpsAddressBookBean) {
        XPopup.Builder(context)
            .asConfirm("温馨提示", "确认是否拨打联系电话？") {
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:${item.mobile_phone}")
                }
                startActivity(intent)
            }
            .show()

    }
}
