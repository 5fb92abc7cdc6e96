/*
 * Shows a paged list of dispatch approval records, each a JSONObject rendered as a card with a
 * status label and approve or reject buttons. The page field drives loading: it is reset to 1 on
 * pull-to-refresh, on the empty-view retry and on a ReceiveOwnMessageEvent, and raised by
 * load-more. onRefreshData passes it to getLdspddxx, and the mLdspddxxData observer replaces the
 * list on page 1 or appends otherwise. The approve and reject buttons open a popup whose callback
 * calls zzzlConfirm and then reloads. viewModel is lateinit and assigned in initData, so row
 * binding and onRefreshData only work after initData has run.
 */
package com.cn.talrovo.chinafree.ui.tool.approval

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.event.ReceiveOwnMessageEvent
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.ZzzlqrPopupView
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_examine_approve.*
import org.json.JSONObject

class DispatchApproveFragment : CoreBaseFragment() {

    /**
     * Both this and policeId are filled from the arguments in onCreate, falling back to an empty
     * string when a key is absent.
     */
    private lateinit var type:String
    /**
     * One-based page index shared by every load path; the data observer reads it to choose between
     * replacing and appending.
     */
    private  var page =1
    private lateinit var policeId : String
    private lateinit var viewModel: ExamineApproveViewModel
    /**
     * Loaded once, when the fragment object is constructed.
     */
    val userEntity =
        EasySharedPreferences.load(
            UserEntity::class.java
        )

    companion object {
        // The keys written here, "PoliceId" and "type", must match the keys onCreate reads back.
        fun newInstance(zqid: String, type: String): DispatchApproveFragment {
            val detailFragment =
                DispatchApproveFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("type", type)
            detailFragment.arguments = bundle
            return detailFragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_examine_approve
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        type = arguments?.getString("type") ?: ""
    }
    private val mAdapter: BaseQuickAdapter<JSONObject, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_dispatch_approve) {
            override fun convert(holder: BaseViewHolder, item: JSONObject) {

                val sqnrSb = java.lang.StringBuilder()
                try {
                    // Missing keys add nothing to the title because of the empty defaults. If
                    // anything in this block throws, the title falls back to "审批" and sqnrSb keeps
                    // only what was appended before the failure.
                    val mc = item.optString("xzqmc","")+item.optString("ajdjmc","")+item.optString("ajlxmc","")
                    sqnrSb.append("事发地址：").append(item.optString("sfdz",""))
                        .append("\n")
                        .append("报警时间：").append(DateUtils.getGTM2BJFormat(item.optString("bjsj","")))
                        .append("\n")
                        .append("创建时间：").append(DateUtils.getGTM2BJFormat(item.optString("create_time","")))
                    holder.itemView.findViewById<TextView>(R.id.tv_mc).text = mc
                }catch (e:Exception){
                    holder.itemView.findViewById<TextView>(R.id.tv_mc).text = "审批"
                }

                // qrryj is read as an int, defaulting to -1, and compared as text: "0" is agreed
                // (green), "1" is disagreed (red). Anything else, including a missing field
                // ("-1"), counts as pending (blue) and shows the button row.
                val spzt = item.optInt("qrryj",-1).toString()

                //region   审核状态
                var spztname = ""
                var spztcolor = 0
                when (spzt) {
                    "0" -> {
                        spztcolor = Color.parseColor("#007640")
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility = View.GONE
                        spztname = "同意"
                    }
                    "1" -> {
                        spztcolor = Color.parseColor("#fa5148")
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility = View.GONE
                        spztname = "不同意"
                    }
                    else -> {
                        spztname = "待审批"
                        spztcolor = Color.parseColor("#4287FF")
                        holder.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility = View.VISIBLE
                    }
                }
                // The next two checks can only hide the row. Buttons stay visible only when the
                // record is pending, zbgwid is "1001" and qmzt is 1; a missing qmzt reads as -1
                // and hides them.
                if(viewModel.userEntity.zbgwid!="1001"){
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility = View.GONE
                }
                val qmzt = item.optInt("qmzt",-1)
                if(qmzt!=1){
                    holder.itemView.findViewById<LinearLayout>(R.id.ll_sp).visibility = View.GONE
                }

                holder.itemView.findViewById<TextView>(R.id.tv_zt).text = spztname
                holder.itemView.findViewById<TextView>(R.id.tv_zt).setTextColor(spztcolor)
                // Listeners are set again on every bind, so a recycled holder always acts on its
                // current item: "0" for agree and "1" for reject.
                holder.itemView.findViewById<RadiusTextView>(R.id.rtv_ty).setOnClickListener {
                    showDialog( "0",item)
                }
                holder.itemView.findViewById<RadiusTextView>(R.id.rtv_jj).setOnClickListener {
                    showDialog( "1",item)
                }
                //endregion
                holder.itemView.findViewById<TextView>(R.id.tv_sqnr).text = sqnrSb.toString()


            }
        }
    }
    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mAdapter
        // A retry from the empty view starts again from the first page.
        mAdapter.setEmptyView(EmptyView(requireContext()) {
            page = 1
            onRefreshData()
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->


        }




        //下拉刷新
        srf_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request, so after page 1 this asks for page 2.
                ++page
                onRefreshData()
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                this@DispatchApproveFragment.page = 1
                onRefreshData()
            }
        })



    }
     /**
      * The callback is empty; results arrive through mLdspddxxData and mRequestEnd.
      */
     fun onRefreshData( ) {
         this@DispatchApproveFragment.viewModel.getLdspddxx(this@DispatchApproveFragment.page) {}

     }

    override fun initData() {
        super.initData()
        // The view model is scoped to this fragment.
        viewModel =  ViewModelProviders.of(this@DispatchApproveFragment).get(ExamineApproveViewModel::class.java)
        onRefreshData()
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        viewModel.mLdspddxxData.observe(viewLifecycleOwner, Observer{
            // On page 1 with an empty result the list is cleared and a toast shown, and setList
            // still runs afterwards. Later pages are appended.
            if(page == 1){
                if(it!=null&&it.size==0){
                    mAdapter.setList( ArrayList())
                    EasyToast.DEFAULT.show("暂无该数据")
                }

                mAdapter.setList(it)
            }else{
                mAdapter.addData(it)
            }
        })
        // Stops both the refresh and the load-more indicators, whichever request has ended.
        viewModel.mRequestEnd.observe(viewLifecycleOwner, Observer{
            srf_layout.finishRefresh()
            srf_layout.finishLoadMore()
        })

        //刷新
        val add = RxBus.toObservable(ReceiveOwnMessageEvent::class.java)
            .subscribe(Consumer {
                // Any ReceiveOwnMessageEvent reloads from page 1; the subscription is registered
                // with the view model through add.
                page = 1
                onRefreshData()
            })
        viewModel.add(add)

    }
    fun showDialog( state: String,data: JSONObject) {
        val zlid = data.optString("id")
        val zqid = data.optString("zqid")
        // The popup body combines area, address, case names, disposal target and alarm time. A
        // czdxmc equal to the text "null" shows as blank.
        val mc =data.optString("xzqmc")+"\n"+
                data.optString("sfdz")+"发生"+data.optString("ajdjmc")+data.optString("ajlxmc")+"\n"+
                "处置对象："+ (if(data.optString("czdxmc","")!="null") data.optString("czdxmc","") else "" )+"\n"+
                "时间："+data.optString("bjsj")

        val param  = JSONObject().apply {
            put("title",data.optString("title","调度审批"))
            put("content",mc )
        }
        // The popup cannot be dismissed by touching outside it. Callback "1" confirms with "1" and
        // no base64, and "2" confirms with "0" and the popup's base64. Any other message does
        // nothing. After a confirm, the list reloads using the current page value.
        XPopup.Builder(AppManager.currentActivity() as Context)
            .dismissOnTouchOutside(false)
            .asCustom(ZzzlqrPopupView( AppManager.currentActivity() as Context, param,  callback = { msg: String, base64: String ->
                if(msg=="1"){
                    viewModel.zzzlConfirm(zqid, zlid,"1","",data) {
                        onRefreshData()
                    }
                }else if(msg=="2"){
                    viewModel.zzzlConfirm(zqid, zlid,"0",base64,data) {
                        onRefreshData()
                    }
                }


            })).show()
    }

}
