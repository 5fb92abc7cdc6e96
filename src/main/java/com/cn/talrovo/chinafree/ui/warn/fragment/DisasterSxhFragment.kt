/*
 * Shows the event timeline for the cjId case as a filterable list, where each row shows one Sxxx
 * entry with its text, detail links and media attachments. Every refresh calls queryZqxx(cjId),
 * and the mCjXxData observer rebuilds the list from the first result. It keeps entries whose
 * content parses as SxhNr with lx, text and links set, collects the team stations, applies the
 * keyword, person and team-station filters and the sort order, then passes the rows to
 * ItemAdapter. The search popup and the clear button only change the filter fields and query
 * again. Detail links in rows trigger view-model requests whose results open popups through the
 * other observers.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.aries.ui.view.radius.RadiusLinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.wxz.ui.preview.PlayerActivity as FilePreViewActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.RecordData
import com.cn.talrovo.chinafree.ui.warn.report.ReportActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.cn.talrovo.chinafree.widget.DocumentInfoXPopupView
import com.cn.talrovo.chinafree.widget.EmptyView
import com.cn.talrovo.chinafree.widget.FreeDocumentXPopupView
import com.cn.talrovo.chinafree.widget.MultipleFilePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.widget.SceneInfoXPopupView
import com.cn.talrovo.chinafree.widget.SxhKeyPopupView
import com.cn.talrovo.chinafree.widget.SxhSearchPopupView
import com.cn.talrovo.chinafree.widget.TimelineDecoration
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.Sxxx
import com.vincent.abcl.librarybase.event.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_disaster_sxh.*
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * newInstance writes both argument keys; only cjId feeds the queries made here.
 */
class DisasterSxhFragment(): CoreBaseFragment() {
    /**
     * Created directly in initData, and all of its LiveData is observed with observeForever, so
     * these observers are not tied to this fragment's lifecycle.
     */
    lateinit var viewModel: CaseDetailsViewModel
    private lateinit var policeId: String
    private lateinit var cjId: String
    /**
     * Built in initView. Detail clicks in rows show it, and the mRequestEnd observer dismisses it.
     */
    lateinit var mLoading: LoadingPopupView

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_sxh
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes an empty string, so both lateinit fields are always set once
        // onCreate has run.
        policeId = arguments?.getString("PoliceId") ?: ""
        cjId = arguments?.getString("cjId") ?: ""
    }

    override fun initView() {
        // mItemAdapter is lazy, so reading it here is what creates the adapter.
        rv_list.layoutManager = LinearLayoutManager(requireContext())
        rv_list.adapter = mItemAdapter
        // Shown whenever setNewData receives an empty list, such as when the filters match
        // nothing.
        mItemAdapter.setEmptyView(EmptyView(requireContext()))
        //刷新设置
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        // The spinner started by the gesture is stopped by the mRequestEnd observer when the query
        // finishes.
        swipeLayout.setOnRefreshListener { refreshData() }
        mLoading = XPopup.Builder(requireActivity()).asLoading("正在请求中")

        rrl_search.setOnClickListener {
            showSearchDialog()
        }
        // sortType is a string flag that goes "false" → "true" → "false". The query runs again and
        // the observer reverses the filtered list only when the flag is "true".
        iv_sort_change.setOnClickListener {
            if (sortType.equals("false")) {
                sortType = "true"
            } else {
                sortType = "false"
            }
            refreshData()
        }
        tv_key.setOnClickListener {
            // The popup lists keySxhList, which the observer fills newest-first. A callback result
            // of "3" scrolls to the first row whose lx equals the chosen key.
            XPopup.Builder(requireContext()).asCustom(SxhKeyPopupView(requireContext(), keySxhList) { result, key ->
                if (result == "3") {
                    setSxhScrollByZt(key)
                }
            }).show()
        }

        iv_clear.visibility = View.GONE
        // Clears the keyword, person and team-station filters along with their display names,
        // resets the label, and queries again so the observer rebuilds the unfiltered list.
        iv_clear.setOnClickListener {
            searchKeyword = ""
            searchType = ""
            searchTypeName = ""
            searchTeamStation = ""
            searchTeamStationName = ""
            tv_search.text = "点击筛选"
            iv_clear.visibility = View.GONE
            refreshData()
        }
    }

    override fun initData() {
        super.initData()
        viewModel = CaseDetailsViewModel()
        // Fires at the end of any request, whether it is the list query or a detail lookup, so it
        // ends both the pull spinner and the loading popup. The safe call skips the spinner when
        // the view is gone.
        viewModel.mRequestEnd.observeForever {
            swipeLayout?.isRefreshing = false
            mLoading.dismiss()
        }
        // Only the first element of the result list is used. The filters run in a fixed order:
        // keyword, then person slot, then team station, then sort.
        viewModel.mCjXxData.observeForever { cjxxDataList ->
            val cjxxData = cjxxDataList[0]
            if (cjxxData.userids?.isNotEmpty() == true) {
            }

            if (cjxxData.sxxx.isNotEmpty()) {
                //事项化
                val sxList = ArrayList<Sxxx>()
                val keySxhList = ArrayList<Sxxx>()

                // Drops entries with empty content, with content that fails to parse as SxhNr, or
                // with null lx, text or links. convert repeats these checks, so each row handed to
                // the adapter passes them there too.
                cjxxData.sxxx.indices.forEach {
                    try {
                        if (cjxxData.sxxx[it].content.isNullOrEmpty()) {
                            return@forEach
                        }
                        val sxh = Gson().fromJson(cjxxData.sxxx[it].content, SxhNr::class.java) ?: return@forEach
                        if (sxh.lx == null || sxh.text == null || sxh.links == null) {
                            return@forEach
                        }
                        sxList.add(cjxxData.sxxx[it])
                        keySxhList.add(cjxxData.sxxx[it])
                    } catch (e: Exception) {
                        return@forEach
                    }
                }

                // The key popup lists entries in reverse of the order received. The field's own
                // list object is refilled rather than replaced.
                keySxhList.reverse()
                this.keySxhList.clear()
                this.keySxhList.addAll(keySxhList)


                //队站数据
                teamStationIds.clear()
                teamStationNames.clear()
                for(i in sxList.indices){
                    if (teamStationIds.contains(sxList[i].dept_id)) {
                        continue
                    }
                    sxList[i].dept_id?.let {
                        teamStationIds.add(it)
                        teamStationNames.add(sxList[i].dept_name ?: it)
                    }
                }

                // Matches by substring against the raw content JSON text, ly, or dept_name. An
                // empty keyword keeps everything.
                val keySxList = ArrayList<Sxxx>()
                if (!StringUtils.isEmpty(searchKeyword)) {
                    for (sx in sxList) {
                        if (sx.content.contains(searchKeyword) || sx.ly.contains(searchKeyword) || sx.dept_name?.contains(searchKeyword) == true) {
                            keySxList.add(sx)
                        }
                    }
                } else {
                    keySxList.addAll(sxList)
                }

                // Runs only when both userids and searchType are non-empty. userids is split on
                // commas and searchType picks the index to match against ryid. For example, with
                // userids "u1,u2", type "1" keeps ryid "u2", while type "2" keeps nothing because
                // there is no third id. Type 0 also keeps entries with no ryid. Any other number
                // leaves the list empty.
                val typeSxList = ArrayList<Sxxx>()
                if (!StringUtils.isEmpty(cjxxData.userids) && !StringUtils.isEmpty(searchType)) {
                    val userIds = cjxxData.userids.split(",")
                    if (!StringUtils.isEmpty(searchType)) {
                        when (Integer.parseInt(searchType)) {
                            0 -> {
                                for (sx in keySxList) {
                                    if (userIds.isNotEmpty()) {
                                        if (sx.ryid.isNullOrEmpty()) {
                                            typeSxList.add(sx)
                                        } else if (sx.ryid == userIds[0]) {
                                            typeSxList.add(sx)
                                        }
                                    }
                                }
                            }
                            1 -> {
                                for (sx in keySxList) {
                                    if (userIds.size > 1) {
                                        if (sx.ryid == userIds[1]) {
                                            typeSxList.add(sx)
                                        }
                                    }
                                }
                            }
                            2 -> {
                                for (sx in keySxList) {
                                    if (userIds.size > 2) {
                                        if (sx.ryid == userIds[2]) {
                                            typeSxList.add(sx)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    typeSxList.addAll(keySxList)
                }

                // searchTeamStation is a comma-separated id list. An entry is kept when its
                // dept_id exactly equals one of those ids.
                val teamStationSxList = ArrayList<Sxxx>()
                if (!StringUtils.isEmpty(searchTeamStation)) {
                    val ids = searchTeamStation.split(",")
                    for (sx in typeSxList) {
                        if (ids.contains(sx.dept_id)) {
                            teamStationSxList.add(sx)
                        }
                    }
                } else {
                    teamStationSxList.addAll(typeSxList)
                }

                // By default rows keep the order the query returned, and "true" reverses them.
                if (sortType.equals("true")) {
                    teamStationSxList.reverse()
                }
                // Replaces the adapter's whole data set. When no entries are present, this line is
                // not reached and the rows already shown stay.
                mItemAdapter.setNewData(teamStationSxList)
            }
        }
        // The three detail observers are each fed by a click handler in convert (czlx "20", "23"
        // and "22"). Each popup is capped at 80% of the screen height and 90% of the window width.
        viewModel.mSceneInfo.observeForever {
            XPopup.Builder(requireContext())
                    .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                    .asCustom(SceneInfoXPopupView(it, requireContext()))
                    .show()
        }
        viewModel.mFreeDocumentBean.observeForever {
            XPopup.Builder(requireContext())
                    .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                    .asCustom(FreeDocumentXPopupView(it, requireContext()))
                    .show()
        }
        viewModel.mDocInfo.observeForever {
            XPopup.Builder(requireContext())
                    .maxHeight((XPopupUtils.getScreenHeight(requireContext()) * .8f).toInt())
                    .maxWidth((XPopupUtils.getWindowWidth(requireContext()) * .9f).toInt())
                    .asCustom(DocumentInfoXPopupView(it, requireContext()))
                    .show()
        }


        // The sizes are given in dp and converted to pixels for the current density. The drawable
        // lookup uses !!, so the fragment must be attached to a context here.
        rv_list.addItemDecoration(TimelineDecoration(
            EasyDimension.withDIP(40f).toPX().toInt(),
            EasyDimension.withDIP(12f).toPX().toInt(),
            context?.let { ContextCompat.getDrawable(it,R.drawable.ic_item_selected) }!!,
            EasyDimension.withDIP(24f).toPX().toInt(),1))

        // Queries again when an UpdateZqXxEvent's zqId equals the id of any loaded entry. The
        // subscription is held in the view model's composite disposable, so onDestroyView ends it.
        viewModel.add(RxBus.toObservable(UpdateZqXxEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            viewModel.mCjXxData.value?.let {cjxxDataList->
                for (cjxxData in cjxxDataList) {
                    if (it.zqId == cjxxData.id) {
                        refreshData()
                    }
                }
            }
        })
        // Initial load. Without it the list stays empty until a pull or filter change.
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The page's view model is its own, so its subscription and requests end with the view.
        viewModel.mCompositeDisposable.clear()
    }

    /**
     * Filters are applied only inside the mCjXxData observer. Any filter or sort change therefore
     * has to go through a new query to take effect.
     */
    private fun refreshData() {
        viewModel.queryZqxx(cjId)
    }

    /**
     * Declared as an inner class so that rows can reach viewModel, mLoading and the fragment's
     * context.
     */
    private val mItemAdapter: ItemAdapter by lazy { ItemAdapter(R.layout.item_disaster_sxh) }
    /**
     * 搜索条件
     */
    private var searchKeyword = ""
    /**
     * Holds the person slot as a numeric string, "0" to "2", which the observer parses to index
     * userids.
     */
    private var searchType = ""
    private var searchTypeName = ""
    private var searchTeamStation = ""  //大队班站ID Str
    private var searchTeamStationName = ""
    private var sortType = "false"

    /**
     * Rebuilt from each result in the observer and passed to the search popup as arrays. Index i
     * of the ids matches index i of the names.
     */
    private var teamStationIds: MutableList<String> = ArrayList<String>()
    private var teamStationNames: MutableList<String> = ArrayList<String>()

    var keySxhList = mutableListOf<Sxxx>()
    /**
     * Only the first scroll request is delayed. Later requests scan the rows right away.
     */
    private var isFirstForZt = true

    private fun showSearchDialog(){
        // The popup opens with the current filter values and ids, and its callback writes the
        // chosen values back before querying again.
        XPopup.Builder(requireContext()).asCustom(SxhSearchPopupView(requireContext(),searchKeyword,searchType,searchTypeName,searchTeamStation,searchTeamStationName,teamStationIds.toTypedArray(),teamStationNames.toTypedArray()) {
            keyword,type,typeName,teamStation,teamStationName->
            searchKeyword = keyword
            searchType = type
            searchTypeName = typeName
            searchTeamStation = teamStation
            searchTeamStationName = teamStationName
            // Joins the non-empty display values with commas and then drops the trailing comma.
            // For example, keyword "abc", no type and station "S1" give "abc,S1,", which becomes
            // "abc,S1".
            val sb = StringBuilder()
            if (!StringUtils.isEmpty(searchKeyword)) {
                sb.append(searchKeyword)
                sb.append(",")
            }
            if (!StringUtils.isEmpty(searchTypeName)) {
                sb.append(searchTypeName)
                sb.append(",")
            }
            if (!StringUtils.isEmpty(searchTeamStationName)) {
                sb.append(searchTeamStationName)
                sb.append(",")
            }

            if (sb.isNotEmpty()) {
                sb.deleteCharAt(sb.toString().length - 1)
                tv_search.text = sb.toString()
                iv_clear.visibility = View.VISIBLE
            } else {
                tv_search.text = "点击筛选"
                iv_clear.visibility = View.GONE
            }
            // Set by hand because this refresh does not come from the swipe gesture, and
            // mRequestEnd turns it off again.
            swipeLayout?.isRefreshing = true
            refreshData()
        }).show()
    }

    /**
     * The first call waits 1000 ms before scanning the rows, and every later call scans at once.
     */
    fun setSxhScrollByZt(ztmc: String) {
        if (!isFirstForZt) {
            setSxhScrollByZtImp(ztmc)
        } else {
            isFirstForZt = false
            Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                setSxhScrollByZtImp(ztmc)
            }
        }
    }

    /**
     * Reparses each row in adapter order and stops at the first row whose lx equals ztmc. It jumps
     * to the last row first, then smooth-scrolls back to row i 500 ms later. A parse exception
     * ends the whole scan, and no match means no scroll.
     */
    fun setSxhScrollByZtImp(ztmc: String) {
        for (i in 0 until mItemAdapter.data.size) {
            val sxh: SxhNr? = try {
                Gson().fromJson(mItemAdapter.data[i].content, SxhNr::class.java)
            } catch (e: Exception) {
                return
            }
            if (sxh != null && ztmc == sxh.lx) {
                rv_list.scrollToPosition(mItemAdapter.data.size - 1)
                // The scroll callback is delivered on the main thread.
                Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    rv_list.smoothScrollToPosition(i)
                }
                break
            }
        }
    }


    inner class ItemAdapter(layoutResId: Int) : BaseQuickAdapter<Sxxx, BaseViewHolder>(layoutResId) {
        /**
         * Parses the row's content again and applies the same null checks as the observer. A
         * failure returns before anything is bound.
         */
        override fun convert(helper: BaseViewHolder, item: Sxxx) {
            val sxh: SxhNr? = try {
                Gson().fromJson(item.content, SxhNr::class.java)
            } catch (e: Exception) {
                return
            }
            if(sxh == null) return
            if (sxh.lx == null || sxh.text == null || sxh.links == null) {
                return
            }
            if(!sxh.text.isNullOrEmpty()){
                // Runs when SFSXHXSZXH is false and the text names 坐席号 or 座席号 and holds the
                // "\n|$|" marker. Everything from the last marker onward becomes "\n操作人员：指挥中心".
                // For example, "A\n|$|B" becomes "A\n操作人员：指挥中心".
                if(!FunConfigConstant.SFSXHXSZXH && (sxh.text.contains("坐席号") || sxh.text.contains("座席号"))){
                    if(sxh.text.contains("\n|$|")){
                        val suffixIndex = sxh.text.lastIndexOf("\n|$|")
                        val suffix = sxh.text.substring(0,suffixIndex)
                        sxh.text = StringBuilder()
                            .append(suffix)
                            .append("\n操作人员：指挥中心").toString()
                    }
                }
                // Removes any remaining "|$|" markers, so "x|$|y" becomes "xy".
                sxh.text = sxh.text.replace("|$|","")
            }

            // The colour, visibility and cleared click listener are set on every bind because only
            // link branches change them, and view holders are reused across rows.
            helper.setText(R.id.tv_date,item.time)
                .setText(R.id.tv_title,sxh.lx)
                .setText(R.id.tv_info,sxh.text?:"").setTextColor(R.id.tv_info,Color.parseColor("#4B4B4B")).setVisible(R.id.tv_info,true)
            helper.getView<View>(R.id.tv_info).setOnClickListener(null)
            //处理资源文件
            val mp3 = mutableListOf<String>()
            val img = mutableListOf<String>()
            val mp4 = mutableListOf<String>()
            val cti = mutableListOf<String>()
            // Each link is handled separately. An exception is logged and skips only that link,
            // and keys not listed below are ignored.
            sxh.links.forEach {link->
                try {
                    when(link.key){
                        "image" ->{
                            img.add(link.value)
                        }
                        "audio" ->{
                            mp3.add(link.value)
                        }
                        "video" ->{
                            mp4.add(link.value)
                        }
                        "ctivoice" ->{
                            cti.add(link.value)
                        }
                        "url" ->{
                            // Turns the text into a link that opens a web page using mhdw_id of
                            // the first loaded result. An empty id is replaced by the fixed value
                            // shown.
                            helper.setText(R.id.tv_info,"点击查看"+(sxh.text?:""))
                                .setTextColorRes(R.id.tv_info,R.color.main_color)
                                .getView<View>(R.id.tv_info).setOnClickListener {
                                    val zddw_id = viewModel.mCjXxData.value!![0].mhdw_id
                                    WebActivity.start(requireContext(),"查看预案","${IMSConfig.webUrl}/ya/yaDetail.html?id=${if(zddw_id.isEmpty()) "1175" else zddw_id}","yuan",zddw_id)
                                }
                        }
                        "id" ->{
                            // For czlx "32" this link is skipped, so tv_info stays a plain
                            // entry for that item.
                            if("32"==item.czlx) return@forEach
                            // The click's effect depends on czlx: "20", "23" and "22" each show
                            // the loading popup and request a different detail type by link value.
                            // Any other czlx does nothing. The results open through the matching
                            // observers in initData.
                            helper.setText(R.id.tv_info,"点击查看"+sxh.lx)
                                .setTextColorRes(R.id.tv_info,R.color.main_color)
                                .getView<View>(R.id.tv_info).setOnClickListener {
                                    when(item.czlx){
                                        "20" ->{
                                            //请求详情
                                            mLoading.show()
                                            viewModel.getXcXxById(link.value)
                                        }
                                        //自由文档
                                        "23" ->{
                                            //请求详情
                                            mLoading.show()
                                            viewModel.getFreeDocument(link.value)
                                        }
                                        //文档
                                        "22" ->{
                                            //请求详情
                                            mLoading.show()
                                            viewModel.getDocumentInfo(link.value)
                                        }
                                    }
                                }
                        }
                        "bg" ->{
                            //报告：在“发送人”前插入“（点击查看）”，点击打开报告页
                            val originText = sxh.text?:""
                            // Splits the text at the first "\n发送人". If the marker is missing,
                            // indexOf returns -1, substring throws, and the catch below logs it
                            // and skips this link. For example, "X\n发送人Y" becomes "X（点击查看）\n发送人Y",
                            // and only the inserted marker is coloured.
                            val prefix = originText.substring(0,originText.indexOf("\n发送人"))
                            val suffix = originText.substring(originText.indexOf("\n发送人"))
                            val newText = "${prefix}（点击查看）${suffix}"

                            helper.setText(R.id.tv_info, SpannableStringUtil(context, newText)
                                    .first("（点击查看）").textColor(R.color.main_color))
                                .getView<View>(R.id.tv_info).setOnClickListener {
                                    // Passes the first loaded result's id, although the local is
                                    // named zddw_id, together with this link's value.
                                    val zddw_id = viewModel.mCjXxData.value!![0].id
                                    ReportActivity.start(requireActivity(),zddw_id,"",link.value)
                                }
                        }
                    }
                } catch (e: Exception) {
                    EasyLog.DEFAULT.e("时序化数据加载失败",e)
                    return@forEach
                }
            }

            //处理资源文件
            if(mp3.isEmpty() && img.isEmpty() && mp4.isEmpty() && cti.isEmpty()){
                // With no media links the whole attachment area is hidden. Otherwise showFile
                // shows or hides each section on its own.
                helper.setGone(R.id.layout_file,true)
            }else{
                helper.setVisible(R.id.layout_file, true)
                showFile(img, mp3, mp4, cti, helper, sxh)
                // QYLYBF 关闭时，隐藏录音播放布局
                if(!FunConfigConstant.QYLYBF && "6" == item.czlx && cti.isNotEmpty()) {
                    helper.setGone(R.id.layout_file, true)
                }
            }
            //处理展开收事项化
            val llTitle = helper.getView<LinearLayout>(R.id.ll_title)
            val rllTitle = helper.getView<RadiusLinearLayout>(R.id.rll_title)
            val ivTitle = helper.getView<ImageView>(R.id.iv_title)
            val tvInfo = helper.getView<TextView>(R.id.tv_info)
            // The expand state lives in ivTitle.tag: false means collapsed to one ellipsized line
            // with the arrow at 90°, and true means fully expanded at -90°. Rows whose lx contains
            // "推送" start collapsed.
            if(sxh.lx.contains("推送")){
                ivTitle.tag = false
                ivTitle.rotation = 90f

                tvInfo.setSingleLine(true)
                tvInfo.ellipsize = TextUtils.TruncateAt.END
            }else{
                ivTitle.tag = true
                ivTitle.rotation = -90f

                tvInfo.setSingleLine(false)
                tvInfo.ellipsize = null
            }
            // Both title containers forward to ivTitle, so all three share one toggle. A null tag
            // counts as expanded.
            llTitle.setOnClickListener {
                ivTitle.performClick()
            }
            rllTitle.setOnClickListener {
                ivTitle.performClick()
            }
            ivTitle.setOnClickListener {
                if(ivTitle.tag == null || ivTitle.tag == true){
                    ivTitle.tag = false
                    ivTitle.rotation = 90f

                    tvInfo.setSingleLine(true)
                    tvInfo.ellipsize = TextUtils.TruncateAt.END
                }else{
                    ivTitle.tag = true
                    ivTitle.rotation = -90f

                    tvInfo.setSingleLine(false)
                    tvInfo.ellipsize = null
                }
            }
        }

        /**
         * Each media section is hidden when its list is empty. For audio, cti recordings take
         * precedence, so when both kinds exist only the recordings are offered.
         */
        private fun showFile(
                img: MutableList<String>,
                mp3: MutableList<String>,
                mp4: MutableList<String>,
                cti: MutableList<String>,
                helper: BaseViewHolder,
                sxh: SxhNr
        ) {
            //处理图片
            if(img.isEmpty()){
                helper.setGone(R.id.layout_image,true)
            }else{
                loadImage(img, helper)
            }
            //处理视频
            if(mp4.isEmpty()){
                helper.setGone(R.id.layout_video,true)
            }else{
                loadVideo(helper, mp4)
            }
            //处理音频
            if(mp3.isEmpty() && cti.isEmpty()){
                helper.setGone(R.id.layout_audio,true)
            }else{
                if(cti.isNotEmpty()){
                    helper.setVisible(R.id.layout_audio,true)
                    helper.setText(R.id.tv_audio,"录音 ${cti.size}段")
                    // The text block is hidden when the text is empty, leaving only the recording
                    // entry.
                    helper.setGone(R.id.rll_info,sxh.text?.isEmpty()!!)
                    helper.getView<View>(R.id.layout_audio).setOnClickListener {
                        // Playback is allowed only when CommonUtils.isCanListenRecording accepts
                        // the current user's id. Otherwise the click shows a toast and stops.
                        if (!CommonUtils.isCanListenRecording(viewModel.userEntity.id)) {
                            EasyToast.DEFAULT.show("您非【指挥中心】人员，无法听取该录音！")
                            return@setOnClickListener
                        }
                        //处理多个
                        val baseUrl = IMSConfig.resourceCtiUrl + "/"
                        if(cti.size > 1){
                            XPopup.Builder(context).asCustom(MultipleFilePopupView(cti,true,context = context, isCti = true)).show()
                        }else{
                            //显示录音
                            val window = RecordPopupWindow(context, true)
                            XPopup.Builder(context).apply {
                                //设置形变点
                                popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            }.asCustom(window.apply {
                                initData(
                                    mutableListOf(RecordData(
                                        File(cti.first()).name ?: "未命名文件",
                                        "",
                                        "",
                                        baseUrl + cti.first()
                                    )), 0)
                            }).show()
                        }
                    }
                }else{
                    helper.setVisible(R.id.layout_audio,true)
                    helper.setText(R.id.tv_audio,"音频 ${mp3.size}段")
                    helper.getView<View>(R.id.layout_audio).setOnClickListener {
                        // Same flow as the recordings but without the permission check, and paths
                        // resolve against resourceUrl.
                        val baseUrl = IMSConfig.resourceUrl + "/"
                        if(mp3.size > 1){
                            XPopup.Builder(context).asCustom(MultipleFilePopupView(mp3,true,context = context, isCti = false)).show()
                        }else{
                            //显示录音
                            val window = RecordPopupWindow(context, true)
                            XPopup.Builder(context).apply {
                                //设置形变点
                                popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            }.asCustom(window.apply {
                                initData(
                                    mutableListOf(RecordData(
                                        File(mp3.first()).name ?: "未命名文件",
                                        "",
                                        "",
                                        baseUrl + mp3.first()
                                    )), 0)
                            }).show()
                        }
                    }
                }
            }
        }

        private fun loadVideo(helper: BaseViewHolder, mp4: MutableList<String>) {
            helper.setVisible(R.id.layout_video, true)
            val baseUrl = IMSConfig.resourceUrl + "/"
            // Glide's frame time is in microseconds, so the thumbnail is taken from the frame at
            // one second into the first video.
            val requestOption = RequestOptions().frame(1000000).centerCrop()
            Glide.with(context)
                    .setDefaultRequestOptions(requestOption)
                    .load(baseUrl + mp4.first())
                    .into(helper.getView<ImageView>(R.id.iv_video))
            helper.setText(R.id.tv_video, "视频 ${mp4.size}段")
            // Several videos open the list popup, and a single video opens the player with its
            // file name and full URL.
            helper.getView<View>(R.id.layout_video).setOnClickListener {
                if (mp4.size > 1) {
                    XPopup.Builder(context).asCustom(MultipleFilePopupView(mp4, false,context = context, isCti = false)).show()
                } else {
                    FilePreViewActivity.startActivity(FilePreViewActivity.VideoDetailInfo(
                            File(mp4.first()).name ?: "未命名文件",
                            baseUrl + mp4.first()
                    ), context)
                }
            }
        }

        /**
         * Shows the first image as a thumbnail and the total image count. A tap passes all image
         * paths to MediaUtils.showMultiImage with a callback that does nothing.
         */
        private fun loadImage(img: MutableList<String>, helper: BaseViewHolder) {
            helper.setVisible(R.id.layout_image, true)
            val baseUrl = IMSConfig.resourceUrl+"/"
            Glide.with(context).load(baseUrl + img.first())
                    .into(helper.getView<ImageView>(R.id.iv_img))
            helper.setText(R.id.tv_img, "图片 ${img.size}张")
            helper.getView<View>(R.id.layout_image).setOnClickListener {
                //处理多图片
                MediaUtils.showMultiImage(context, img, helper.getView(R.id.iv_img), { _, _ -> })
            }
        }
    }

    companion object {
        /**
         * zqid is stored under the "PoliceId" key, which onCreate reads into policeId.
         */
        fun newInstance(zqid: String, cjId: String): DisasterSxhFragment {
            val fragment = DisasterSxhFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
