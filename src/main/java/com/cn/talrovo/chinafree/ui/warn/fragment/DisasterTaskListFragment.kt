/*
 * Shows one case's task list with a status filter spinner, pull-to-refresh and paging. newInstance
 * packs the two ids into the fragment's arguments, and onCreate reads them back. initView wires up
 * the spinner, list and refresh controls, and initData starts the query through
 * CaseDetailsViewModel and observes its results. setSpinnerAdapter rebuilds the spinner labels
 * with counts for each status from a task list. TaskAdapter reads mCJXXData and zqInfo from this
 * fragment when a row is opened.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.graphics.Color
import android.os.Bundle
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

class DisasterTaskListFragment : CoreBaseFragment() {
    private var policeId: String? = null
    private lateinit var cjId: String
    var page = 1
    var isFirst = false
    /**
     * Spinner position that setSpinnerAdapter reapplies whenever it rebuilds the labels; 0 is the
     * all-tasks entry.
     */
    var selectIndex = 0
    lateinit var zqInfo: String
    /**
     * Lazy so the adapter is built with this fragment, which it reads for mCJXXData and zqInfo
     * when a row is clicked.
     */
    val mItemAdapter by lazy { TaskAdapter(this, R.layout.item_task) }
    lateinit var viewModel:CaseDetailsViewModel
    private var taskEventDisposable: Disposable? = null

    companion object {
        /**
         * The argument keys written here must match the ones read in onCreate, or the ids arrive
         * empty.
         */
        fun newInstance(zqid: String, cjId: String): DisasterTaskListFragment {
            val args = Bundle()
            args.putString("PoliceId", zqid)
            args.putString("cjId",cjId)
            val fragment = DisasterTaskListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.fragment_disaster_task_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments become empty strings, so cjId holds a value once onCreate has run and
        // initData can pass it to queryZqxx.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""

    }

    override fun initView() {
        // Plain labels for the first layout. setSpinnerAdapter later replaces them with the same
        // four entries plus counts, in the same order, so spinner indexes keep their meaning.
        val data: MutableList<String> = mutableListOf()
        data.add("全部任务")
        data.add("未开始")
        data.add("进行中")
        data.add("已完成")

        var spinnerAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.item_simple_spinner, data)
        spinnerAdapter?.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = spinnerAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(
            requireContext()
        )
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mItemAdapter
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setColorSchemeColors(
            Color.rgb(47, 223, 189)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(RefreshListener(this))
        // With this off, a first page too short to fill the list does not trigger a load-more
        // request by itself.
        mItemAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = false
        mItemAdapter.loadMoreModule?.setOnLoadMoreListener(LoadMoreListener(this))
    }



    override fun initData() {
        super.initData()
        viewModel = CaseDetailsViewModel()
        viewModel.queryZqxx(cjId)
        // Every emission ends the pull-to-refresh animation. A second value of -1 marks the page
        // request as failed, so the adapter shows its load-more failure state.
        viewModel.mRequestEnd.observeForever(object : Observer<Pair<Boolean, Int>> {
            override fun onChanged(requestEnd: Pair<Boolean, Int>) {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.let { it?.setRefreshing(false) }
                if (requestEnd.second == -1) {
                    mItemAdapter.loadMoreModule?.loadMoreFail()
                }
            }

        })
        viewModel.mCjXxData.observeForever(CjXxDataObserver(this))
        // The subscription is handed to the view model and also kept in taskEventDisposable, so
        // onDestroyView can dispose it when the view goes away.
        viewModel.let {
            it.add(
                RxBus.toObservable(TaskEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskEventConsumer(this))
                    .also { d -> taskEventDisposable = d }
            )
        }
    }

    override fun onDestroyView() {
        taskEventDisposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Counts tasks by status: 1 is not started, 2 is in progress, and anything else, including
     * null items or null statuses, counts as finished. For statuses [1, 2, 3, null] the labels
     * show 4, 1, 1 and 2.
     */
    internal fun setSpinnerAdapter(tasks: List<TaskInstruction?>?) {
        val data: MutableList<String> = mutableListOf()
        var all = 0
        var notStart = 0
        var goOn = 0
        var finish = 0
        if(!tasks.isNullOrEmpty()){
            all = tasks.size
            for(index in 0 until all){
                if(tasks[index]?.status == 1){
                    notStart++
                }else if(tasks[index]?.status == 2){
                    goOn++
                }else{
                    finish++
                }
            }
        }
        data.add("全部任务（${all}）")
        data.add("未开始（${notStart}）")
        data.add("进行中（${goOn}）")
        data.add("已完成（${finish}）")

        // A list that lands after the view is gone has no spinner to label.
        if (view == null) return
        var spinnerAdapter =
            ArrayAdapter<String>(requireContext(), R.layout.item_simple_spinner, data)
        spinnerAdapter?.setDropDownViewResource(R.layout.item_simple_spinner)
        requireView().findViewById<Spinner>(R.id.spinner_type).adapter = spinnerAdapter
        // Reapplies the stored position, because a newly set adapter moves the spinner back to its
        // first entry.
        requireView().findViewById<Spinner>(R.id.spinner_type).setSelection(selectIndex)

        requireView().findViewById<Spinner>(R.id.spinner_type).onItemSelectedListener = SpinnerSelectionListener(this)
    }
    internal lateinit var mCJXXData: CJXXData
    /**
     * Lets callers check mCJXXData before reading it, since reading an unset lateinit property
     * throws.
     */
    fun isCjXxDataLoaded() = this::mCJXXData.isInitialized
}
