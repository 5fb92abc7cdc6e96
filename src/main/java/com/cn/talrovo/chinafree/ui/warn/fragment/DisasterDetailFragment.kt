/*
 * Shows the detail of one case record: a generated summary sentence plus a row of tappable entries
 * that open popups, a web page or picker activities. The fragment reads cjId from its arguments in
 * onCreate, takes the activity-scoped CaseDetailsViewModel in onAttach, and in initData asks that
 * model to query by cjId and observes its LiveData. When mCjXxData emits, its first element drives
 * the summary text, the state of the stv_zddw row and the tags of the stv_czyd, stv_jdal and
 * stv_yjxx rows. The click handlers set in initView later read those tags and zddw_id.
 * onActivityResult updates zddw_id and the stv_zddw row after a pick, so the row's label and
 * zddw_id together decide what the next tap does.
 */
package com.cn.talrovo.chinafree.ui.warn.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.event.LocalAqtsEvent
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.ui.warn.AssociatedZDDWActivity
import com.cn.talrovo.chinafree.ui.warn.CaseDetailsViewModel
import com.cn.talrovo.chinafree.ui.warn.LinkageLDDWActivity
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.ZysxPopupViewV2
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.CzznBean
import com.vincent.abcl.library_core.entity.SxhNr

class DisasterDetailFragment : CoreBaseFragment(){

    /**
     * Read from arguments in onCreate and passed to viewModel.queryZqxx in initData.
     */
    private lateinit var cjId: String
    /**
     * Lateinit with no default: it gets a value only when mCjXxData emits or when a 12852 result
     * arrives in onActivityResult.
     */
    private lateinit var zddw_id: String
    companion object {
        /**
         * Stores cjId under the "cjId" key that onCreate reads back.
         */
        fun newInstance(zqid: String, cjId: String): DisasterDetailFragment {
            val fragment = DisasterDetailFragment()
            val bundle = Bundle()
            bundle.putString("cjId", cjId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Supplies the layout that CoreBaseFragment inflates; the row ids used in initView and
     * initData are looked up in it through requireView().
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_disaster_detail
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent bundle or key becomes an empty string rather than leaving the lateinit unset.
        cjId = arguments?.getString("cjId") ?: ""
    }

    /**
     * Wires the click handlers; most of them depend on state that the mCjXxData observer or
     * onActivityResult fills later, so they check that state at tap time.
     */
    override fun initView() {
        requireView().findViewById<SuperTextView>(R.id.stv_zddw).setOnClickListener {
            // Nothing happens until the view model holds data, because both branches below rely on
            // the first element or on zddw_id set from it.
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) return@setOnClickListener
            // No key unit linked yet: let the user pick one first
            if (StringUtils.isEmpty(zddw_id) && !requireView().findViewById<SuperTextView>(R.id.stv_zddw).rightString.contains("查看预案")) {
                // Request code 12852 is the one onActivityResult matches to read back the chosen
                // zddwId and zddwmc.
                val intent=Intent(context, AssociatedZDDWActivity::class.java)
                val limlist=viewModel.mCjXxData.value!!
                startActivityForResult(
                    intent.putExtra("zqid", limlist[0].id),
                    12852
                )
                return@setOnClickListener
            }
            // Otherwise opens the web page with zddw_id as the id query parameter; for an id of 42
            // the URL is IMSConfig.webUrl followed by /ya/yaDetail.html?id=42.
            WebActivity.start(requireContext(),"查看预案", IMSConfig.webUrl +"/ya/yaDetail.html?id=$zddw_id", "yuan",
                zddw_id)
        }
        requireView().findViewById<SuperTextView>(R.id.stv_lddw).setOnClickListener {
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) return@setOnClickListener
            val limlist=viewModel.mCjXxData.value!!
            val bean = limlist[0]
            // Passes the first element's mhdw_id and id to LinkageLDDWActivity; the mCjXxData
            // observer sets this row to GONE on each emission.
            startActivityForResult(
                Intent(
                    context,
                    LinkageLDDWActivity::class.java
                ).putExtra("mhdw_id", bean.mhdw_id).putExtra("zqid", bean.id),
                291
            )
        }
        // stv_aqts and stv_czyd are made visible here regardless of data.
        requireView().findViewById<SuperTextView>(R.id.stv_aqts).apply {
             visibility = View.VISIBLE
        }
        requireView().findViewById<SuperTextView>(R.id.stv_aqts).setOnClickListener {
            // The tap only posts LocalAqtsEvent(true) on RxBus; the subscriber of that event
            // decides what to show.
            RxBus.post(LocalAqtsEvent(true))
        }
        requireView().findViewById<SuperTextView>(R.id.stv_czyd).apply {
            visibility = View.VISIBLE
        }
        requireView().findViewById<SuperTextView>(R.id.stv_czyd).setOnClickListener {
            // The list comes from the view model, not from the tag the observer stores on this
            // row; toMutableList makes a copy, so the placeholder is added without changing the
            // model's list.
            val zysxList = viewModel.getCZYDList().toMutableList()

            if (zysxList.isEmpty()){
                // An empty list still opens the popup, showing one placeholder CzznBean.
                zysxList.add(CzznBean("", "处置要点", "暂无处置要点推送信息，可点击全部进行查询。", ""))
            }
            // The click callback passed to ZysxPopupViewV2 ignores both of its arguments.
            XPopup.Builder(requireContext())
                .asCustom(ZysxPopupViewV2(requireContext(), zysxList,true) { spgw, spgwmc -> })
                .show()
        }

        requireView().findViewById<SuperTextView>(R.id.stv_jdal).setOnClickListener {
            // The tag holds text the observer set from a matching sxxx entry; no tag means no such
            // entry arrived, so a toast is shown instead.
            if (it.tag==null){
                EasyToast.DEFAULT.show("暂无经典案例信息")
            }else{
                // Reuses a confirm layout as a one-button dialog: cancel and its divider are
                // hidden, the content scrolls, and confirm only dismisses.
                XPopup.Builder(requireContext())
                    .asCustom(object : CenterPopupView(requireContext()) {

                        override fun getImplLayoutId(): Int {
                            return R.layout._xpopup_center_impl_confirm_custom
                        }

                        override fun initPopupContent() {
                            super.initPopupContent()
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text="经典案例"
                            // it is still the tapped row here, so the content is that row's tag.
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).text=it.tag.toString()
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).visibility=View.VISIBLE
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).movementMethod= ScrollingMovementMethod.getInstance()
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_cancel ).visibility=View.GONE
                            findViewById<View>(R.id.xpopup_divider2 ).visibility=View.GONE
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_confirm ).text="确定"
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_confirm ).setOnClickListener {
                                dismiss()
                            }
                        }

                        override fun getMaxHeight(): Int {
                            // Caps the popup at 80% of screen height and 90% of window width; on a
                            // 2000 px tall screen the height limit is 1600 px.
                            return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
                        }

                        override fun getMaxWidth(): Int {
                            return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
                        }
                    })
                    .show()
            }
        }

        // Same popup as the stv_jdal handler, showing the weather text the observer stores only
        // from the first matching czlx "51" entry.
        requireView().findViewById<SuperTextView>(R.id.stv_yjxx).setOnClickListener {
            if (it.tag==null){
                EasyToast.DEFAULT.show("暂无天气信息")
            }else{
                XPopup.Builder(requireContext())
                    .asCustom(object : CenterPopupView(requireContext()) {

                        override fun getImplLayoutId(): Int {
                            return R.layout._xpopup_center_impl_confirm_custom
                        }

                        override fun initPopupContent() {
                            super.initPopupContent()
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_title).text="天气信息"
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).text=it.tag.toString()
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).visibility=View.VISIBLE
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_content).movementMethod= ScrollingMovementMethod.getInstance()
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_cancel ).visibility=View.GONE
                            findViewById<View>(R.id.xpopup_divider2 ).visibility=View.GONE
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_confirm ).text="确定"
                            findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_confirm ).setOnClickListener {
                                dismiss()
                            }
                        }

                        override fun getMaxHeight(): Int {
                            return (XPopupUtils.getScreenHeight(context) * .8f).toInt()
                        }

                        override fun getMaxWidth(): Int {
                            return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * Obtained from the host activity, so any fragment getting it from the same activity receives
     * the same instance and its LiveData.
     */
    private lateinit var viewModel: CaseDetailsViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a FragmentActivity.
        viewModel = ViewModelProviders.of(context as FragmentActivity).get(CaseDetailsViewModel::class.java)
    }

    /**
     * Starts the query and registers every observer on viewLifecycleOwner, so the callbacks stop
     * when the view is destroyed.
     */
    override fun initData() {
        super.initData()
        viewModel.queryZqxx(cjId)
        viewModel.mRequestEnd.observe(viewLifecycleOwner) { }
        // The observer is tied to the view lifecycle; if the view is missing, the callback
        // does nothing.
        viewModel.mCjXxData.observe(viewLifecycleOwner) {
            if (view?.findViewById<TextView>(R.id.tvDescribe)==null) return@observe
            // Only the first element of the emitted list is read.
            val bean = it[0]
            // Builds one sentence by appending each field, skipping optional parts when their
            // source is empty; code fields are used as keys into Constant maps. For example bjsj
            // "10:00", empty bjfsdm, bjr "A", lxdh "1", sfdz "X" and empty ajlx start the text as
            // "10:00，A(1)称：在X发生，". rybks and rsmj appear only when above zero, rslc only when
            // neither null nor 0.
            val zqInfo = StringBuilder()
                .append(bean.bjsj).append('，')
                .append(
                    if (bean.bjfsdm.isNullOrEmpty())
                        ""
                    else
                        StringUtils.getNoNullString(
                            Constant.BJFS[bean!!.bjfsdm]
                        )
                ).append(
                    if (bean.bjr.isNullOrEmpty())
                        ""
                    else
                        bean.bjr
                ).append('(').append(bean.lxdh).append(')').append("称：")
                .append('在').append(bean.sfdz).append("发生")
                .append(
                    if (bean.ajlx.isEmpty())
                        ""
                    else Constant.JQLX[bean.ajlx]
                ).append('，')
                .append(
                    if (bean.jzjglxdm.isEmpty())
                        ""
                    else "建筑结构为"+Constant.JZJG[bean.jzjglxdm]+"，"
                ).append(
                    if (bean.czdxmc.isNullOrEmpty())
                        ""
                    else "处置对象为"+bean.czdxmc+"，"
                ).append(
                    if (bean.rybks!!>0)
                        "人员被困数${bean.rybks}人，"
                    else ""
                ).append(' ').append(
                    if (bean.rslc==null || bean.rslc==0)
                        ""
                    else
                        "燃烧楼层为${bean.rslc}楼，"
                ).append(
                    if (bean.rsmj!!>0)
                        "燃烧面积为${bean.rsmj}㎡，"
                    else ""
                ).append(
                    if (bean.ywqkbh.isEmpty() || Constant.YWQK[bean.ywqkbh].isNullOrEmpty())
                        ""
                    else
                        "现场${Constant.YWQK[bean.ywqkbh]}，"
                )
                .append("主战消防站为${bean.deptname}")
                .append(
                    if (bean.lasj.isNullOrEmpty()) "。"
                    else "，于${bean.lasj}立案。"
                ).toString()
            requireView().findViewById<TextView>(R.id.tvDescribe).text=zqInfo

            // The stv_lddw row is hidden on every emission.
            requireView().findViewById<SuperTextView>(R.id.stv_lddw).apply {
                visibility=View.GONE
            }

            // An empty mhdw_id shows the link label; otherwise names longer than 7 characters keep
            // their first 6 plus "...", so a 10-character name shows 6 characters and "...", while
            // a 7-character name is shown whole.
            if (StringUtils.isEmpty(bean.mhdw_id)) {
                requireView().findViewById<SuperTextView>(R.id.stv_zddw).run {
                    this.leftTextView.text = "暂无重点单位"
                    requireView().findViewById<SuperTextView>(R.id.stv_zddw).setRightString("关联重点单位>>")
                }
            } else {
                requireView().findViewById<SuperTextView>(R.id.stv_zddw).run {
                    val bean_name = if (StringUtils.isEmpty(bean.mhdwmc)) "不详" else {
                        if (bean.mhdwmc.length > 7) {
                            bean.mhdwmc.subSequence(0, 6).toString() + "..."
                        } else {
                            bean.mhdwmc
                        }
                    }
                    this.leftTextView.text = "重点单位:" + bean_name
                    requireView().findViewById<SuperTextView>(R.id.stv_zddw).setRightString("查看预案>>")
                }
            }
            // Set after the row, so the stv_zddw handler sees the id the row reflects; an empty id
            // with the "关联重点单位>>" label sends the next tap to the picker.
            zddw_id = bean.mhdw_id


            // Each sxxx entry with content is parsed into SxhNr; czlx "47" entries fill stv_czyd
            // or stv_jdal when lx contains "要点" or "案例", and czlx "51" entries with "天气信息" fill
            // stv_yjxx. A later matching "47" entry overwrites an earlier tag, while isHaveTq
            // keeps only the first weather entry.
            if(bean.sxxx.isNotEmpty()){
                var isHaveTq=false
                for (sxxxItemIndex in 0 until bean!!.sxxx.size){
                    try {
                        if (bean.sxxx[sxxxItemIndex].content == null ||
                            bean.sxxx[sxxxItemIndex].content.isEmpty()){
                            continue
                        }
                        // A JSON parse failure throws into the catch below, so a bad entry skips
                        // only itself.
                        val gson = Gson()
                        val sxhNr = gson.fromJson(
                            bean.sxxx[sxxxItemIndex].content,
                            SxhNr::class.java
                        )
                        if (bean.sxxx[sxxxItemIndex].czlx == "47" && sxhNr!=null &&
                            sxhNr.lx != null && sxhNr.text!=null){
                            if (sxhNr.lx.contains("要点")){
                                // The "|$|" sequence is removed literally; replace with a String
                                // argument does not treat it as a regular expression.
                                val ls = sxhNr.text.replace("|$|","")

                                requireView().findViewById<SuperTextView>(R.id.stv_czyd).run {
                                    // This tag is stored, but the stv_czyd click handler reads
                                    // viewModel.getCZYDList() instead.
                                    tag = ls
                                    visibility=View.VISIBLE

                                }
                            }else  if (sxhNr.lx.contains("案例")){
                                val ls = sxhNr.text.replace("|$|","")
                                requireView().findViewById<SuperTextView>(R.id.stv_jdal).run {
                                    tag = ls
                                    visibility=View.VISIBLE
                                }
                            }
                        }else if(bean.sxxx[sxxxItemIndex].czlx == "51" && sxhNr!=null &&
                            sxhNr.lx != null && sxhNr.text!=null){
                            if (sxhNr.lx.contains("天气信息") && !isHaveTq){
                                val ls = sxhNr.text.replace("|$|","")
                                requireView().findViewById<SuperTextView>(R.id.stv_yjxx).run {
                                    tag = ls
                                    setLeftString("天气信息")
                                    visibility = View.VISIBLE
                                }
                                isHaveTq=true
                            }

                        }
                    }catch (e:Exception){
                        // Malformed entries are skipped
                    }

                }
            }
        }

        // A positive count shows the badge with the count before "条未读", so 3 shows "3条未读"; zero or
        // a negative count hides it.
        viewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                requireView().findViewById<TextView>(R.id.rtv_aqts_wd).apply {
                    visibility = View.VISIBLE
                    text="$count${"条未读"}"
                }
            } else {
                requireView().findViewById<TextView>(R.id.rtv_aqts_wd).apply {
                    visibility = View.GONE
                }
            }
        }

        // Same badge rule, applied to the stv_czyd row's count.
        viewModel.czydUnreadCount.observe(viewLifecycleOwner) { count ->
            if (count > 0) {
                requireView().findViewById<TextView>(R.id.rtv_czyd_wd).apply {
                    visibility = View.VISIBLE
                    text="$count${"条未读"}"
                }
            } else {
                requireView().findViewById<TextView>(R.id.rtv_czyd_wd).apply {
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 12852 result with RESULT_OK changes anything; any other result for that request,
        // such as a cancel, leaves zddw_id and the row as they were.
        if (requestCode == 12852 && resultCode == Activity.RESULT_OK) {
            val zddwmc = data?.getStringExtra("zddwmc")
            // A null data or a missing extra becomes the string "null" through toString().
            zddw_id=data?.getStringExtra("zddwId").toString()
            requireView().findViewById<SuperTextView>(R.id.stv_zddw).setLeftString("重点单位："+zddwmc)
            // With this label the next tap opens the web page for the new zddw_id instead of the
            // picker.
            requireView().findViewById<SuperTextView>(R.id.stv_zddw).setRightString("查看预案>>")
        } else if (requestCode == 12853 && resultCode == 12853) {
            EasyToast.DEFAULT.show("反馈数据")
        }
    }
}
