/*
 * Shows one case's instructions in a list that can be filtered and pulled to refresh. newInstance
 * supplies the case id, and initData passes it to the view model to request case data.
 * CjXxDataObserver and TaskEventConsumer, both given this fragment, react to that data and to
 * TaskEvent bus posts. Spinner picks and refreshes do nothing until mCJXXData is set. After that,
 * each one passes selectIndex and the case id to getInstructionList. A refresh also relabels the
 * spinner with counts, and every mRequestEnd update stops the refresh indicator.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.TaskEvent
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.widget.EmptyView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.TaskInstruction
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DisasterInstructionListFragment : CoreBaseFragment(){

    /**
     * Not assigned in this class, so it must be set before the item adapter reads it when a row is
     * tapped.
     */
    lateinit var zqInfo: String

    lateinit var viewModel: CaseDetailsViewModel

    private var busDisposable: Disposable? = null

    /**
     * Built on first use in initView and given this fragment so that rows can reach zqInfo and the
     * activity.
     */
    val mItemAdapter by lazy {
        DisasterInstructionItemAdapter(this, R.layout.item_disaster_task)
    }

    private lateinit var policeId: String

    private lateinit var cjId: String

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_order_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to an empty string, so the lateinit fields are always set
        // after onCreate.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    /**
     * Ends the bus subscription with the view, so TaskEventConsumer gets no events while the view
     * is gone.
     */
    override fun onDestroyView() {
        busDisposable?.dispose()
        super.onDestroyView()
    }


    lateinit var mCJXXData: CJXXData
    /**
     * Lets callers check first, since reading mCJXXData while it is unset throws
     * UninitializedPropertyAccessException.
     */
    fun isCjXxDataLoaded() = this::mCJXXData.isInitialized

    /**
     * Spinner position: 0 is all, 1 is awaiting sign-for, 2 is signed. Refresh loads and
     * setSpinnerAdapter reuse it.
     */
    var selectIndex = 0

    override fun initView() {
        // The first labels have no counts; setSpinnerAdapter replaces them after a refresh.
        val typeList = ArrayList<String>()
        typeList.add("全部指令")
        typeList.add("待签收")
        typeList.add("已签收")

        val typeAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, typeList)
        typeAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = typeAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The choice is stored even before data arrives, so a later refresh uses the
                    // same filter.
                    selectIndex = position
                    if (!this@DisasterInstructionListFragment::mCJXXData.isInitialized) return
                    // lis!! throws if the view model returns a null list.
                    viewModel.getInstructionList(
                        selectIndex,
                        mCJXXData.id
                    ) { lis -> mItemAdapter.setNewData(lis!!.toMutableList()) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }

        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        // Shown whenever the adapter holds no rows.
        mItemAdapter.setEmptyView(EmptyView(requireContext()))

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setColorSchemeColors(
                Color.rgb(
                    47,
                    223,
                    189
                )
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
            .setOnRefreshListener(object :
                SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    if (!this@DisasterInstructionListFragment::mCJXXData.isInitialized) return
                    viewModel.getInstructionList(
                        selectIndex,
                        mCJXXData.id
                    ) { lis ->
                        mItemAdapter.setNewData(lis!!.toMutableList())
                        // Only a refresh updates the counts; picking a filter reloads rows but
                        // keeps the old labels.
                        setSpinnerAdapter(lis)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        // Made directly here rather than by a provider, so it lives as long as this fragment holds
        // it.
        viewModel = CaseDetailsViewModel()
        viewModel.queryZqxx(cjId)

        // observeForever is not tied to the view lifecycle, so this callback can run after the
        // view is gone; the view lookup is then skipped.
        viewModel.mRequestEnd.observeForever(object : Observer<Pair<Boolean, Int>> {
            override fun onChanged(result: Pair<Boolean, Int>) {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing =
                    false
            }
        })

        // Registered with observeForever, and this class never removes it.
        viewModel.mCjXxData.observeForever(CjXxDataObserver(this))

        val responseBusEvent = RxBus.toObservable(TaskEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TaskEventConsumer(this))
        // The view model is made here rather than by a provider and is never cleared, so the
        // subscription is also disposed with the view.
        viewModel.add(responseBusEvent)
        busDisposable = responseBusEvent
    }

    /**
     * Entries with status 1 count as awaiting sign-for; everything else, null entries included,
     * counts as signed. For example, statuses [1, 2, null] give 全部指令（3）, 待签收（1）, 已签收（2）, and a
     * null or empty list gives all zeros.
     */
    fun setSpinnerAdapter(lis: List<TaskInstruction?>?) {
        val list = mutableListOf<String>()

        var signForCount = 0
        var signedCount = 0
        var allCount = 0

        if (!lis.isNullOrEmpty()) {
            allCount = lis.size

            for (i in 0 until allCount) {
                val it = lis[i]
                if (it != null && it.status == 1) {
                    signForCount ++
                } else {
                    signedCount ++
                }
            }
        }

        list.add("全部指令（$allCount）")
        list.add("待签收（$signForCount）")
        list.add("已签收（$signedCount）")

        // A list that lands after the view is gone has no spinner to label.
        if (view == null) return
        val typeAdapter = ArrayAdapter(requireContext(), R.layout.item_simple_spinner, list)
        typeAdapter.setDropDownViewResource(R.layout.item_simple_spinner)
        // A new adapter resets the spinner to position 0, so the current filter is selected again
        // after the swap.
        val index = selectIndex
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = typeAdapter
        requireView().findViewById<Spinner>(R.id.spinner_type).setSelection(index)
    }

    companion object {
        /**
         * These keys must match the ones onCreate reads; zqid is stored under "PoliceId".
         */
        fun newInstance(zqid: String, cjId: String): DisasterInstructionListFragment {
            val fragment = DisasterInstructionListFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }


}
