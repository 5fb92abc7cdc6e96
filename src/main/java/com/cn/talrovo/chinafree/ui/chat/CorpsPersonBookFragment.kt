/*
 * Shows the contact list for one department, using a view model scoped to the host activity.
 * onRefreshData stores the department id and asks the view model to load contacts for this
 * fragment's type, that id and the keyword. Results come back through LiveData: a new list fills
 * the adapter, and both the list and the request-end signal stop the refresh spinner and dismiss
 * the loading popup. Pull-to-refresh reloads the last stored department. The adapter's call
 * buttons lead to showCallPhoneDialog, which shows either a confirm dialog for one short number or
 * a list to choose a number from.
 */
package com.cn.talrovo.chinafree.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.CorpsPersonAddressBookViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CorpsAddressBookBean
import kotlinx.android.synthetic.main.fragment_corps_person_book.*

/*
 *通讯录 联系人列表
 */
class CorpsPersonBookFragment(private val type: String = "") : CoreBaseFragment() {

    // Remembered so that a swipe refresh reloads the same department. It stays "" until
    // onRefreshData is first called.
    private var deptId: String = ""
    private var keyword: String = ""
    private lateinit var viewModel: CorpsPersonAddressBookViewModel
    // The loading popup is built on first use. It is dismissed whenever a request ends or a list
    // arrives.
    private val mLoading by lazy {
        XPopup.Builder(requireContext())
            .asLoading("正在请求中")
    }

    // The adapter gets this fragment so its call buttons can reach showCallPhoneDialog.
    private val mPeopleAdapter by lazy {
        CorpsPersonAdapter(this, R.layout.item_corps_person_info)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_corps_person_book
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mPeopleAdapter

        mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
        //列表点击
        mPeopleAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mPeopleAdapter.getItem(position) ?: return@setOnItemClickListener
        }
        // Scoping to requireActivity() gives every fragment in the same activity one shared view
        // model and one set of LiveData. initData reads this field, so initView has to run before
        // it.
        viewModel = ViewModelProviders.of(requireActivity()).get(CorpsPersonAddressBookViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // Both observers clear the loading popup and the spinner, so either signal ends the
        // loading state.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            mLoading?.dismiss()
            swipeLayout.isRefreshing = false
        }
        viewModel.mCorpsPersonList.observe(viewLifecycleOwner) {
            mLoading?.dismiss()
            swipeLayout.isRefreshing = false
            // setList replaces every row. An empty list shows the EmptyView set in initView.
            mPeopleAdapter.setList(it)
        }
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        swipeLayout.setOnRefreshListener {
            onRefreshData(deptId)
        }
    }

    // Stores the department before loading, so later swipe refreshes reuse it.
    fun onRefreshData(deptid : String) {
        this.deptId = deptid
        viewModel.getCorpsPersonAddressBookList(type, deptId, keyword)
    }

    fun showCallPhoneDialog(context: Context, item: CorpsAddressBookBean) {
        // Entries in this department are offered only their short number. If it is missing, a
        // toast is shown and no dialog opens.
        if (item.organ_name == "支队领导") {
            if (item.v_number.isNullOrEmpty()) {
                EasyToast.DEFAULT.show("未获取到${item.login_account}短号")
                return
            }
            XPopup.Builder(context)
                .asConfirm(
                    "温馨提示",
                    "是否立即拨打${item.login_account}(${item.v_number})？",
                    OnConfirmListener {
                        val intent = Intent(Intent.ACTION_DIAL)
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        intent.data = Uri.parse("tel:${item.v_number}")
                        startActivity(intent)
                    }
                )
                .show()
        } else {
            // The labels and numbers are kept in parallel lists so that a picked index maps to its
            // number. For example, with only mobile_phone set, index 0 is the mobile number.
            val items = mutableListOf<String>()
            val nums = mutableListOf<String>()
            if (item.v_number.isNullOrEmpty().not()) {
                items.add("短号（" + item.v_number + "）")
                nums.add("${item.v_number}")
            }
            if (item.mobile_phone.isNullOrEmpty().not()) {
                items.add("电话（" + item.mobile_phone + "）")
                nums.add("${item.mobile_phone}")
            }

            if (items.isEmpty()) {
                EasyToast.DEFAULT.show("未获取到${item.login_account}的短号或电话号码信息")
                return
            }
            // The list is capped at 80% of the screen height, so a 2000 px screen gives at most
            // 1600 px.
            XPopup.Builder(context)
                .maxHeight((XPopupUtils.getScreenHeight(context) * 0.8f).toInt())
                .asBottomList(
                    "请选择拨打${item.login_account}的号码",
                    items.toTypedArray(),
                    null,
                    OnSelectListener { position, text ->
                        val intent = Intent(Intent.ACTION_DIAL)
                        // position is the index in items, which lines up with nums.
                        intent.data = Uri.parse("tel:${nums[position]}")
                        startActivity(intent)
                    }
                )
                .show()
        }
    }
}
