/*
 * Shows four lists about one incident on a single RecyclerView, with four tabs choosing which
 * adapter the list displays. initParam reads the incident id from the intent, initView wires the
 * toolbar, list and clicks, and initData creates the AdditionalViewModel, fires one query per tab
 * and observes one LiveData per tab. Each result fills its own adapter whether or not that tab is
 * visible, so switching tabs only swaps adapters and never queries again. The status field is
 * shared by the tab listener, which updates it, and the pull-to-refresh listener, which reads it
 * to reload only the visible tab.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.AdditionalEvent
import com.cn.talrovo.chinafree.widget.EmptyView
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.Status
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_additional.*

class AdditionalActivity: CoreBaseActivity() {
    private var status=0 //0--场景信息 1--文件信息 2--现场信息 3--处置情况
    // Assigned only in initData; because it is lateinit, any refresh or bus callback that reads it
    // earlier throws.
    lateinit var viewModel: AdditionalViewModel
    var policeId=""
    var cjId=""
    override fun initParam() {//获取固定警情id
        super.initParam()
        // A missing extra becomes an empty id, which is still passed to every query.
        policeId = intent.getStringExtra("PoliceId")?:""
        cjId = intent.getStringExtra("cjId")?:""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_additional
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title=""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        rv_list.layoutManager= LinearLayoutManager(this)
        // The scene list is the default, matching status 0 and the selected tv_tab1 below.
        rv_list.adapter=mSceneAdapter
        mSceneAdapter.setEmptyView(EmptyView(this))
        tv_tab1.isSelected=true
        initClick()
    }
    // Each adapter is created lazily on first use: this one in initView, the others on their first
    // tab switch or first delivered result.
    private val mSceneAdapter by lazy {
        SceneAdapter(this,R.layout.item_scene_info)
    }
    private val mMessageAdapter by lazy {
        MessageAdapter(this,R.layout.item_message)
    }
    private val mInfoAdapter by lazy {
        InfoAdapter(this,R.layout.item_info)
    }
    private val mReinforceAdapter by lazy{
        ReinforceAdapter(R.layout.item_reinforce)
    }
    private fun initClick(){
        val listener= View.OnClickListener {
            // Tapping the tab already shown does nothing. Otherwise the old tab is deselected
            // using status before it is overwritten, so this order matters; e.g. with status 0,
            // tapping tv_tab3 deselects tv_tab1, shows mInfoAdapter and sets status to 2.
            if(it.isSelected) return@OnClickListener
                it.isSelected=true
            when (status){
                0->{
                    tv_tab1.isSelected=false
                }
                1->{
                    tv_tab2.isSelected=false
                }
                2->{
                    tv_tab3.isSelected=false
                }
                3->{
                    tv_tab4.isSelected=false}
            }
            when(it.id){
                R.id.tv_tab1->{
                    rv_list.adapter=mSceneAdapter
                    // The empty view is set again each time an adapter with no data is reattached.
                    if(mSceneAdapter.data.isEmpty())
                        mSceneAdapter.setEmptyView(EmptyView(this))
                    status=0
                }
                R.id.tv_tab2->{
                    rv_list.adapter=mMessageAdapter
                    if(mMessageAdapter.data.isEmpty())
                        mMessageAdapter.setEmptyView(EmptyView(this))
                    status=1
                }
                R.id.tv_tab3->{
                    rv_list.adapter=mInfoAdapter
                    if(mInfoAdapter.data.isEmpty())
                        mInfoAdapter.setEmptyView(EmptyView(this))
                    status=2
                }
                R.id.tv_tab4->{
                    rv_list.adapter=mReinforceAdapter
                    if(mReinforceAdapter.data.isEmpty())
                        mReinforceAdapter.setEmptyView(EmptyView(this))
                    status=3
                }
            }
        }
        tv_tab1.setOnClickListener (listener)
        tv_tab2.setOnClickListener (listener)
        tv_tab3.setOnClickListener (listener)
        tv_tab4.setOnClickListener (listener)
        iv_add.setOnClickListener(InitClickListener(this))
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // Reloads only the visible tab's query with isRefresh set; any status other than 0 to 2
        // falls to the reinforce query.
        swipeLayout.setOnRefreshListener {
            when{
                status==0->viewModel.queryFreeDocument(policeId, isRefresh = true)
                status==1->viewModel.queryDocumentInfo(policeId, isRefresh = true)
                status==2->viewModel.querySceneInfo(policeId, isRefresh = true)
                else->viewModel.queryReinforceInfo(policeId, isRefresh = true)
            }

        }
    }



    override fun initData() {
        super.initData()
        viewModel = ViewModelProviders.of(this).get(AdditionalViewModel::class.java)
        // The query may start before observing, since a LiveData observer receives the latest
        // value when it attaches.
        viewModel.queryFreeDocument(policeId)
        // These observers are tied to the activity lifecycle and are removed when the screen is
        // destroyed.
        viewModel.mFreeDocData.observe(this, Observer {
            // Any of the four results stops the spinner, even a non-success one; only SUCCESS
            // replaces the list, and a success with null data shows an error toast instead.
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                val list = it.data
                if (list != null) {
                    mSceneAdapter.setNewData(list.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
        viewModel.queryDocumentInfo(policeId)
        viewModel.mDocInfo.observe(this, Observer {
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                val list = it.data
                if (list != null) {
                    mMessageAdapter.setNewData(list.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
        viewModel.querySceneInfo(policeId)
        viewModel.mSceneInfo.observe(this, Observer {
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                val list = it.data
                if (list != null) {
                    mInfoAdapter.setNewData(list.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
        viewModel.queryReinforceInfo(policeId)
        viewModel.mReinforceInfo.observe(this, Observer {
            swipeLayout.isRefreshing = false
            if (it.status == Status.SUCCESS) {
                val list = it.data
                if (list != null) {
                    mReinforceAdapter.setNewData(list.toMutableList())
                } else {
                    EasyToast.DEFAULT.show("服务器返回数据有误")
                }
            }
        })
       // Bus events reload a single list by type, using the default isRefresh: 0 the tab-1 list, 1
       // tab 2, 2 tab 3; any other type, including 3, does nothing. The subscription goes to
       // addDispose.
       val disposable= RxBus.toObservable(AdditionalEvent::class.java).subscribe {
           when(it.type){
               0->viewModel.queryFreeDocument(policeId)
               1->viewModel.queryDocumentInfo(policeId)
               2->viewModel.querySceneInfo(policeId)
           }
        }
        addDispose(disposable)
    }

}
