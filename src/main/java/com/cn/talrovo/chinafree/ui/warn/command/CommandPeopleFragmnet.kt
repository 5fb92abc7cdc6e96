/*
 * Shows the people under one command as a checkable list, loads and refreshes them through
 * CommandViewModel, and lets the user send the checked people through sendSSD or move people into
 * or out of the fire area. The zqid argument read in onCreate is the key for every view-model
 * request. Observers on peopleList and instantPeopleList write into the same adapter data. The
 * adapter's row click updates checkedCount, which showButton turns into the submit button's
 * visibility. The in and out buttons each start a chain of small callback classes: a query result
 * opens a popup, the popup's submit calls goInOrOutFree, and its completion redraws the list.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.FreeInOutPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.PersonMonitoring
import com.vincent.abcl.librarybase.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_command_people.*

/**
 *描述：指挥人员列表界面
 */
class CommandPeopleFragmnet : BaseFragment() {

    // Both popup callbacks check this value, and a popup opens only while it is 1.
    private var inOut = 1
    // Set in onCreate from the zqid argument, or empty when the argument is missing. Every request
    // reads it, so it must not be used before onCreate.
    private lateinit var zqId: String

    val viewModel by viewModels<CommandViewModel>()
    // Built on first use; the mRequestEnd observer dismisses it.
    private val mLoading by lazy { XPopup.Builder(requireContext()).asLoading("请稍候") }


    // Lazy, so one adapter is created and shared by initView, the observers and the listener
    // classes, which reach it through the fragment.
    private val mPeopleAdapter by lazy { PeopleAdapter(this, R.layout._xpopup_people_operate) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zqId = arguments?.getString("zqid").orEmpty()
    }


    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_command_people

    override fun initView() {
        rv_list.adapter = mPeopleAdapter
        // The adapter shows this view while its data list is empty.
        mPeopleAdapter.setEmptyView(EmptyView(requireContext()))
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // Pull to refresh reloads only the full person list, and the mRequestEnd observer stops
        // the spinner.
        swipeLayout.setOnRefreshListener {
            viewModel.getPersonMonitoring(zqId)
        }
        // Stays hidden until at least one row is checked; after that, showButton drives it from
        // checkedCount.
        stv_submit.visibility = View.GONE
        stv_submit.setOnClickListener(InitView2Listener(this))
        tv_inFree.setOnClickListener(InitView3Listener(this))
        tv_outFree.setOnClickListener(InitView4Listener(this))
    }


    override fun initData() {
        super.initData()
        // LiveData replays its latest value to a new observer, so results still arrive even though
        // the observers are registered after these requests start.
        viewModel.queryTemplate()
        viewModel.getPersonMonitoring(zqId)
        // These observers are tied to the view lifecycle and are removed when the view is
        // destroyed, so they do not run after the view is gone.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            // The synthetic view may be null here, in which case the assignment is skipped.
            swipeLayout?.isRefreshing = false
        }
        viewModel.peopleList.observe(viewLifecycleOwner) {
            // While the adapter holds no rows, each delivery replaces its list. Once it has rows,
            // later deliveries only redraw rows and never add or remove them.
            if (mPeopleAdapter.data.isEmpty()) {
                //第一次加载，直接set数据
                mPeopleAdapter.setNewData(it.toMutableList())
                if (it.isNotEmpty()) {
                    // The in/out bar appears after the first non-empty list, and no branch here
                    // hides it again.
                    layout_io.visibility = View.VISIBLE
                }
            } else {
                //刷新数据 比较xlztms/hcztms/hcms数据
                it.forEachIndexed { index, personMonitoring ->
                    EasyLog.DEFAULT.e("mPeopleAdapter**" + Gson().toJson(mPeopleAdapter.getItem(index)))
                    EasyLog.DEFAULT.e("newData**" + Gson().toJson(personMonitoring))
                    // Rows are matched by position, not by id, so new index 2 is compared with
                    // adapter row 2. A row is redrawn only when xlztms, hcztms or hcms differs.
                    if (mPeopleAdapter.getItem(index)?.xlztms != personMonitoring.xlztms ||
                        mPeopleAdapter.getItem(index)?.hcztms != personMonitoring.hcztms ||
                        mPeopleAdapter.getItem(index)?.hcms != personMonitoring.hcms
                    ) {
                        //当有任何一个字段值不同，则可以刷新数据啦
                        mPeopleAdapter.notifyItemChanged(index, "")
                    }
                }
            }
        }
        viewModel.instantPeopleList.observe(viewLifecycleOwner) {
            if (mPeopleAdapter.data.isEmpty()) {
            }
            // Position in this id list picks the matching new record. For example, an adapter row
            // whose id sits at index 3 here takes its fields from it[3].
            val firemenIds = it.map { it.id }
            //刷新数据 只改变xlztms/hcztms数据
            mPeopleAdapter.data.forEachIndexed { index, personMonitoring ->
                val newIndex = firemenIds.indexOf(personMonitoring.id)
                //先从全量数据中查询到此人数据 如果不存在 则标记为未在火场
                if (newIndex != -1) {
                    // The adapter's row objects are edited in place, and each field is copied only
                    // when it differs. hcms is set from whether the person appears in this list,
                    // not from the new record.
                    if (personMonitoring.xlztms != it[newIndex].xlztms) {
                        personMonitoring.xlztms = it[newIndex].xlztms
                    }
                    if (personMonitoring.hcztms != it[newIndex].hcztms) {
                        personMonitoring.hcztms = it[newIndex].hcztms
                    }
                    if (personMonitoring.hczt != it[newIndex].hczt) {
                        personMonitoring.hczt = it[newIndex].hczt
                    }
                    if (personMonitoring.jrhcsj != it[newIndex].jrhcsj) {
                        personMonitoring.jrhcsj = it[newIndex].jrhcsj
                    }
                    if (personMonitoring.ychcsj != it[newIndex].ychcsj) {
                        personMonitoring.ychcsj = it[newIndex].ychcsj
                    }
                    if (personMonitoring.hcms != "在火场") {
                        personMonitoring.hcms = "在火场"
                    }
                } else {
                    if (personMonitoring.hcms != "未在火场") {
                        personMonitoring.hcms = "未在火场"
                    }
                }
            }
            // A single full redraw runs after all rows are edited, because any number of rows may
            // have changed.
            mPeopleAdapter.notifyDataSetChanged()
        }
        // A second observer of the same signal; this one closes the loading popup.
        viewModel.mRequestEnd.observe(viewLifecycleOwner) {
            mLoading.dismiss()
        }
    }

    private fun showButton() {
        // The row click handler keeps checkedCount, and a successful send resets it to 0.
        if (checkedCount == 0) {
            stv_submit.visibility = View.GONE
        } else {
            stv_submit.visibility = View.VISIBLE
        }
    }

    private var checkedCount = 0

    // Joins two optional texts with a space and reports whether there is nothing to show. For
    // example, (null, "") gives ("", true), ("a", null) gives ("a", false), and ("a", "b") gives
    // ("a b", false).
    private fun checkText(text1: String?, text2: String?, callback: (String, Boolean) -> Unit) {
        if (text1.isNullOrEmpty()) {
            if (text2.isNullOrEmpty()) {
                callback.invoke("", true)
            } else {
                callback.invoke(text2, false)
            }
        } else {
            if (text2.isNullOrEmpty()) {
                callback.invoke(text1, false)
            } else {
                callback.invoke("$text1 $text2", false)
            }
        }
    }

    companion object {
        /**
         * Stores zqid for onCreate. The location goes under the key "loacl" when its latitude is
         * not 0.0. When local is null, the test is null != 0.0, which is true, so the put still
         * runs.
         */
        fun newInstance(zqid: String, local: LatLonPoint?): CommandPeopleFragmnet {
            val fragment = CommandPeopleFragmnet()
            val bundle = Bundle()
            bundle.putString("zqid", zqid)
            if (local?.latitude != 0.0) {
                bundle.putParcelable("loacl", local)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    // Binds each PersonMonitoring to a row and holds the fragment, so row clicks can change
    // checkedCount and the submit button.
    private class PeopleAdapter(val fragment: CommandPeopleFragmnet, val layout: Int) :
        BaseQuickAdapter<PersonMonitoring, BaseViewHolder>(layout) {

        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: PersonMonitoring) {
            helper.setText(R.id.rtv_car_name, item.mc)
                .setText(R.id.tv_duty, if (item.zw.isNullOrEmpty()) "" else item.zw)
                .setText(R.id.rtv_car_zt, if (item.hcms.isNullOrEmpty()) "" else item.hcms)
                .setText(R.id.rtv_car_id, item.dept_name)
            // hcms is passed with an empty second text, so the status view shows hcms and rl_tip
            // is hidden when hcms is empty. The name field keeps mc.
            fragment.checkText(item.hcms, "", ConvertNullCallback(helper))
            // Rows marked as not in the fire area show the department name and hide both tips.
            // Other rows show entry and due-out times plus a combined status tip.
            if (item.hcms == "未在火场") {
                helper.setVisible(R.id.rtv_car_id, true)
                    .setGone(R.id.tv_tip, true)
                helper.setGone(R.id.tv_tip_2, true)
            } else {
                helper.setVisible(R.id.tv_tip_2, true)
                helper.setText(
                    R.id.tv_tip_2,
                    "进入火场时间：" + item.jrhcsj + "\n应出火场时间：" + item.ychcsj
                )
                // xlztms and hcztms are joined. When both are empty, the department name and the
                // tip are both hidden; otherwise the tip is shown in place of the department name.
                fragment.checkText(item.xlztms, item.hcztms) { string, isGone ->
                    if (isGone) {
                        helper.setGone(R.id.rtv_car_id, true)
                            .setGone(R.id.tv_tip, true)
                    } else {
                        helper.setText(R.id.tv_tip, string)
                            .setVisible(R.id.tv_tip, true)
                            .setGone(R.id.rtv_car_id, true)
                        // The tip background follows hczt: "91" gives yellow, "92" gives red, and
                        // any other value, null included, gives blue.
                        val color = when (item.hczt) {
                            "91" -> "#FECD52"
                            "92" -> "#FA5148"
                            else -> "#3394EC"
                        }
                        helper.getView<TextView>(R.id.tv_tip)
                            .setBackgroundColor(Color.parseColor(color))
                    }
                }
            }
            // The check mark is read from the item on every bind, so a recycled view shows the
            // current row's state.
            helper.getView<ImageView>(R.id.iv_check).isSelected = item.isCheck
            helper.getView<TextView>(R.id.rtv_car_name).isSelected = true
            // Each bind replaces the listener, so a recycled view toggles only the item it
            // currently shows.
            helper.itemView.setOnClickListener {
                // People without a user_id cannot be checked, because the submit action sends user
                // ids.
                if (item.user_id.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("该人员没有账户，无法勾选")
                } else {
                    item.isCheck = !item.isCheck
                    helper.getView<ImageView>(R.id.iv_check).isSelected =
                        item.isCheck
                    // The count is kept by adding or subtracting on each toggle; it is never
                    // recounted from the data.
                    if (item.isCheck) fragment.checkedCount += 1 else fragment.checkedCount -= 1
                    fragment.showButton()
                }
            }
        }
    }

    // Writes text into the status view and hides or shows rl_tip from the flag given by checkText.
    private class ConvertNullCallback(val helper: BaseViewHolder) : (String, Boolean) -> Unit {
        override fun invoke(text: String, isGone: Boolean) {
            helper.setText(R.id.rtv_car_zt, text)
                .setGone(R.id.rl_tip, isGone)
        }
    }

    // Submit handler. It collects the checked people's user_ids, with null turned into an empty
    // string, and sends them with zqId and 0 through sendSSD.
    private class InitView2Listener(val fragment: CommandPeopleFragmnet) : View.OnClickListener {
        override fun onClick(v: View?) {
            val checkList = fragment.mPeopleAdapter.data.filter { it.isCheck }
            if (checkList.isEmpty()) {
                EasyToast.DEFAULT.show("请勾选要调令的人员")
                return
            }
            fragment.viewModel.sendSSD(fragment.zqId, mutableListOf<String>().apply {
                checkList.forEach {
                    add(it.user_id.orEmpty())
                }
            }, 0, {
                // The reset is posted to the main thread because it changes views and adapter
                // state. It clears every check, sets the count to 0 and hides the button.
                fragment.requireActivity().runOnUiThread {
                    fragment.mPeopleAdapter.data.forEach {
                        it.isCheck = false
                    }
                    fragment.checkedCount = 0
                    fragment.mPeopleAdapter.notifyDataSetChanged()
                    fragment.showButton()
                }
            })
        }
    }

    // Starts the move-in flow: queryInFree is called with false, and InFreeResultCallback receives
    // the people it returns.
    private class InitView3Listener(val fragment: CommandPeopleFragmnet) : View.OnClickListener {
        override fun onClick(v: View?) {
            val freeInResultCallback = InFreeResultCallback(this)
            fragment.viewModel.queryInFree(
                fragment.zqId,
                false,
                freeInResultCallback
            )
        }
    }

    // Each callback in the chain keeps the previous one, so the last step reaches the fragment
    // through callback.callback.listener.fragment.
    private class InFreeResultCallback(val listener: InitView3Listener) :
        (List<PersonMonitoring>) -> Unit {
        override fun invoke(result: List<PersonMonitoring>) {
            if (result.isEmpty()) {
                EasyToast.DEFAULT.show("当前暂无人员可以进入火场")
                return
            }
            if (listener.fragment.inOut == 1) {
                XPopup.Builder(listener.fragment.requireContext()).asCustom(
                    FreeInOutPopupView(
                        false,
                        result,
                        InFreeSubmitCallback(this),
                        listener.fragment.requireContext()
                    )
                ).show()
            }
        }
    }

    // The popup calls this with the chosen people and a time, and it passes true to goInOrOutFree
    // for entering.
    private class InFreeSubmitCallback(val callback: InFreeResultCallback) :
        (List<PersonMonitoring>, String) -> Unit {
        override fun invoke(peopleList: List<PersonMonitoring>, time: String) {
            callback.listener.fragment.viewModel.goInOrOutFree(
                callback.listener.fragment.zqId,
                peopleList,
                true,
                time,
                InFreeDoneCallback(this)
            )
        }
    }

    // Redraws the whole list after the move completes, without reloading any data.
    private class InFreeDoneCallback(val callback: InFreeSubmitCallback) : () -> Unit {
        override fun invoke() {
            callback.callback.listener.fragment.mPeopleAdapter.notifyDataSetChanged()
        }
    }

    // Same flow as the move-in button, but queryInFree receives true, the popup receives true and
    // goInOrOutFree receives false.
    private class InitView4Listener(val fragment: CommandPeopleFragmnet) : View.OnClickListener {
        override fun onClick(v: View?) {
            val freeInResultCallback =
                OutFreeResultCallback(this)
            fragment.viewModel.queryInFree(
                fragment.zqId,
                true,
                freeInResultCallback
            )
        }
    }

    private class OutFreeResultCallback(val listener: InitView4Listener) :
        (List<PersonMonitoring>) -> Unit {
        override fun invoke(result: List<PersonMonitoring>) {
            if (result.isEmpty()) {
                EasyToast.DEFAULT.show("当前暂无人员可以撤出火场")
                return
            }
            if (listener.fragment.inOut == 1) {
                XPopup.Builder(listener.fragment.requireContext()).asCustom(
                    FreeInOutPopupView(
                        true, result, OutFreeSubmitCallback(this),
                        listener.fragment.requireContext()
                    )
                ).show()
            }
        }
    }

    // The popup calls this with the chosen people and a time, and it passes false to goInOrOutFree
    // for leaving.
    private class OutFreeSubmitCallback(val callback: OutFreeResultCallback) :
        (List<PersonMonitoring>, String) -> Unit {
        override fun invoke(peopleList: List<PersonMonitoring>, time: String) {
            callback.listener.fragment.viewModel.goInOrOutFree(
                callback.listener.fragment.zqId,
                peopleList,
                false,
                time,
                OutFreeDoneCallback(this)
            )
        }
    }

    // Redraws the list once the move-out completes, without reloading any data.
    private class OutFreeDoneCallback(val callback: OutFreeSubmitCallback) : () -> Unit {
        override fun invoke() {
            callback.callback.listener.fragment.mPeopleAdapter.notifyDataSetChanged()
        }
    }
}
