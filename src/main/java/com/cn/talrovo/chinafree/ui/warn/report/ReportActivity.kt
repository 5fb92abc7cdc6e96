/*
 * Shows one of six report forms chosen by reportType, either as an editable form or, when a
 * details JSON is passed in, as a locked read-only view of an earlier report. initParam reads the
 * extras and lets the details field bglx override reportType. initView then calls initReprotType
 * to pick the visible sections and wires the car and attachment adapters. initData either fills
 * the locked view through setDetails or, for CD and CZJG, starts viewModel.queryZqxx, and it
 * registers the observers. A submit click runs the validation for the report type and builds a
 * bgData map. Attachments are uploaded by submitFj, and submitSxh then attaches coordinates and
 * the Gson-serialized bgData and calls viewModel.saveSxh; a true submit result closes the screen.
 */
package com.cn.talrovo.chinafree.ui.warn.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.widget.ChooseCarPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.FjAdapter
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.io.File
import kotlinx.android.synthetic.main.activity_report_cd.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every report type shares one layout. reportType decides which sections are visible, which
 * listeners are bound and which submit branch runs, so it must be settled in initParam before
 * initView runs.
 */
class ReportActivity : CoreBaseActivity() {

    /**
     * The type codes are plain strings. initParam maps a details bglx of "1".."6" onto them, and
     * any other bglx value falls back to REPORT_TYPE_CD.
     */
    companion object {
        const val REPORT_TYPE_CD = "1" //出动报告
        const val REPORT_TYPE_TZ = "2" //途中报告
        const val REPORT_TYPE_ZC = "3" //侦察报告
        const val REPORT_TYPE_XDZK = "4" //行动展开报告
        const val REPORT_TYPE_CZXG = "5" //处置效果报告
        const val REPORT_TYPE_CZJG = "6" //处置结果报告

        /**
         * Starts the screen for a result with request code 99 by default. If the caller passes no
         * reportType and no details, initReprotType shows no optional section and submit matches
         * no branch.
         */
        fun start(context: Activity, id: String, reportType: String = "", details: String = "", requestCode: Int = 99) {
            val intent = Intent(context, ReportActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("reportType", reportType)
            intent.putExtra("details", details)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_report_cd
    }

    val viewModel : ReportViewModel by viewModels()

    /**
     * Incident id taken from the "id" extra. It is the key for queryZqxx and the zqId passed to
     * submitSxh on every submit path.
     */
    private var jqId = ""
    private var reportType = ""
    /**
     * Read only in onActivityResult for request code 4, where it names the file added to the audio
     * adapter.
     */
    private var filePath = ""
    /**
     * Non-null only when the details extra parsed as JSON. A non-null value switches the screen
     * into read-only display and skips the initial query.
     */
    private var details : JSONObject? = null

    override fun initParam() {
        super.initParam()
        // getStringExtra can return null, so each extra falls back to an empty string.
        jqId = intent.getStringExtra("id")?:""
        reportType = intent.getStringExtra("reportType")?:""
        val detailsJson = intent.getStringExtra("details")?:""
        if(detailsJson.isNotEmpty()){
            // A malformed details string is swallowed and details stays null, so the screen then
            // behaves as a new editable report of the passed reportType.
            try{
                details = JSONObject(detailsJson)
            }catch (e: Exception){

            }
            // The stored bglx wins over the reportType extra. For example, bglx "3" gives
            // REPORT_TYPE_ZC, and a missing or unknown bglx gives REPORT_TYPE_CD.
            details?.let {
                reportType = when(it.optString("bglx")){
                    "1"->REPORT_TYPE_CD
                    "2"->REPORT_TYPE_TZ
                    "3"->REPORT_TYPE_ZC
                    "4"->REPORT_TYPE_XDZK
                    "5"->REPORT_TYPE_CZXG
                    "6"->REPORT_TYPE_CZJG
                    else->REPORT_TYPE_CD
                }
            }
        }
    }

    /**
     * Runs after initParam, so initReprotType already sees the final reportType when it sets
     * section visibility and binds the listeners that only CD uses.
     */
    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        initReprotType()
        rv_car.layoutManager = LinearLayoutManager(this)
        // Only taps on iv_delete inside a car row reach the child click listener.
        mAdapterCar.addChildClickViewIds(R.id.iv_delete)
        mAdapterCar.setOnItemChildClickListener(CarItemChildClickListener(this))
        rv_car.adapter = mAdapterCar

        // Attachments are laid out as a horizontal strip. The empty add area ll_add_image_video
        // and this list are shown alternately.
        rv_fj.layoutManager = LinearLayoutManager(this@ReportActivity, LinearLayoutManager.HORIZONTAL, false)
        mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterFj.setOnItemChildClickListener(object : OnItemChildClickListener{
            // After the tapped attachment is removed, the list is made consistent again. If it is
            // empty, the add area returns. If only the -1 placeholder is left, that placeholder is
            // removed too. If it is below maxCountFj and the last row is a real file, a
            // placeholder is appended. Example: [A, B, C], delete B, gives [A, C]; the size 2 is
            // under 3 and C is real, so it becomes [A, C, +].
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                mAdapterFj.removeAt(position)
                if (mAdapterFj.data.size == 0) {
                    ll_add_image_video.visibility = View.VISIBLE
                    rv_fj.visibility = View.GONE
                } else {
                    // type -1 marks the add placeholder tile that the other code keeps in the last
                    // position.
                    if (mAdapterFj.data.size == 1 && mAdapterFj.data[mAdapterFj.data.size - 1].type == -1) {
                        mAdapterFj.removeAt(0)
                        ll_add_image_video.visibility = View.VISIBLE
                        rv_fj.visibility = View.GONE
                    } else if (mAdapterFj.data.size < maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                        mAdapterFj.addData(FileBean(null, "", -1))
                        ll_add_image_video.visibility = View.GONE
                        rv_fj.visibility = View.VISIBLE
                    }
                }
            }
        })
        mAdapterFj.setOnItemClickListener(object : OnItemClickListener{
            // type 0 is an image and type 1 a video. Any other type, which means the placeholder,
            // forwards to the add area's click handler. Images are previewed only when they come
            // from a url, that is when file is null.
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
                val item = mAdapterFj.getItem(position)!!
                if (item.type == 0) {
                    if (item.file == null) {
                        item.url?.let { FileUtils.singleImagePreView(it, this@ReportActivity) }
                    }
                } else if (item.type == 1) {
                    if (item.file == null) {
                        // Videos play full screen from the remote url, or from the local file path
                        // once a file was picked or recorded.
                        JCVideoPlayerStandard.startFullscreen(this@ReportActivity, JCVideoPlayerStandard::class.java, item.url, "")
                    } else {
                        JCVideoPlayerStandard.startFullscreen(this@ReportActivity, JCVideoPlayerStandard::class.java, item.file!!.absolutePath, "")
                    }
                } else {
                    // The placeholder tile reuses the add area's listener through performClick, so
                    // both entry points behave the same.
                    ll_add_image_video?.performClick()
                }
            }
        })

        rv_fj.adapter = mAdapterFj

        // The add area and the placeholder tile share this listener.
        ll_add_image_video.setOnClickListener(AddFjClickListener(this))

        submit.setOnClickListener { submit() }
    }

    /**
     * With no details, only CD and CZJG start queryZqxx, with the loading popup shown. The
     * mRequestEnd observer below dismisses it. Reports of any type that come with details are only
     * displayed.
     */
    override fun initData() {
        super.initData()
        if(details==null){
            if(reportType==REPORT_TYPE_CD || reportType==REPORT_TYPE_CZJG){
                mLoading?.show()
                viewModel.queryZqxx(jqId)
            }
        }else{
            setDetails(details!!)
        }
        // These observers are tied to this activity's lifecycle.
        viewModel.getSubmitResult().observe(this, Observer {
            // Only a true result toasts and closes the screen; false leaves the form open for
            // another try.
            if(it){
                EasyToast.DEFAULT.show("操作成功")
                finish()
            }
        })
        // Builds the car rows from the first incident record. It keeps only vehicles whose dept_id
        // equals the current user's, each as a JSONObject with isEdit false so the rows start in
        // view mode.
        viewModel.getMCjXxData().observe(this, Observer {
            // A null value shows a parse-error toast and leaves the current car list untouched.
            if(viewModel.getMCjXxData() == null || viewModel.getMCjXxData().value == null){
                EasyToast.DEFAULT.show("警情数据解析错误")
                return@Observer
            }
            val jqxx = viewModel.getMCjXxData().value!![0]
            var clList = ArrayList<JSONObject>()
            jqxx.clxx?.forEach {
                if(it.dept_id == viewModel.userEntity.dept_id){
                    clList.add(JSONObject().apply {
                        put("clid", it.clid)
                        put("clmc", it.clmc)
                        put("clzzzt", it.clzzzt)
                        put("cphm", it.cphm)
                        put("isEdit", false)
                    })
                }
            }
            // setList replaces every row, so the count labels are recomputed right after.
            mAdapterCar.setList(clList)
            setCarCountShow()
        })
        // Dismisses the loading popup whenever the view model signals the end of a request,
        // whatever its outcome.
        viewModel.mRequestEnd.observe(this, Observer {
            mLoading?.dismiss()
        })
        // Each PickAddress posted on RxBus replaces pickAddress, and submitSxh then prefers it
        // over the WeatherHolder coordinates. The subscription is kept in the view model's
        // composite disposable.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe{
            pickAddress = it
        })
    }

    /**
     * Fills the section for reportType from a stored report's JSON and disables every input. It
     * then hides the submit bar so nothing can be sent again. For radio groups, "0" checks the
     * first button, "1" the second, and any other value clears the group.
     */
    private fun setDetails(details : JSONObject) {
        when(reportType){
            REPORT_TYPE_CD->{
                // Car rows reuse the stored clxx objects as they are, including whatever isEdit
                // they were saved with.
                val clList = ArrayList<JSONObject>()
                val clxx = details.optJSONArray("clxx")
                for(i in 0 until clxx.length()){
                    clList.add(clxx.optJSONObject(i))
                }
                mAdapterCar.setList(clList)
                setCarCountShow()
                // Hiding ll_car_edit removes the only way into edit mode, so no car can be added
                // or removed.
                ll_car_edit.visibility = View.GONE
                details.optString("cdrs")?.let { ret_cdrs.setText(it) }
                ret_cdrs.isEnabled = false
                // Only the stored ddgb xm is shown; its id is not placed in tv_ddgb.tag.
                details.optJSONObject("ddgb")?.let { ddgb ->
                    ddgb.optString("xm")?.let { tv_ddgb.text = it }
                }
                // Turning off clicks on rll_ddgb keeps the listener bound in initReprotType from
                // firing.
                rll_ddgb.isClickable = false
                iv_ddgb.visibility = View.GONE
            }
            // TZ and XDZK share the same fields: attachments plus a free-text description.
            REPORT_TYPE_TZ,REPORT_TYPE_XDZK->{
                setDetailsFj(details.optJSONArray("links"))
                et_qkms.setText(details.optString("qkms"))
                et_qkms.isEnabled = false
            }
            REPORT_TYPE_ZC->{
                setDetailsFj(details.optJSONArray("links"))

                ret_qhszbw.setText(details.optString("qhszbw"))
                ret_qhszbw.isEnabled = false

                ret_rsxlwz.setText(details.optString("rsxlwz"))
                ret_rsxlwz.isEnabled = false

                ret_szmj.setText(details.optString("szmj"))
                ret_szmj.isEnabled = false

                if(details.optString("hqsfmy").equals("0")){
                    rg_hqsfmy.check(R.id.rg_hqsfmy_0)
                }else if(details.optString("hqsfmy").equals("1")){
                    rg_hqsfmy.check(R.id.rg_hqsfmy_1)
                }else{
                    rg_hqsfmy.clearCheck()
                }
                rg_hqsfmy_0.isEnabled = false
                rg_hqsfmy_1.isEnabled = false

                if(details.optString("ywrybk").equals("0")){
                    rg_ywrybk.check(R.id.rg_ywrybk_0)
                }else if(details.optString("ywrybk").equals("1")){
                    rg_ywrybk.check(R.id.rg_ywrybk_1)
                }else{
                    rg_ywrybk.clearCheck()
                }
                rg_ywrybk_0.isEnabled = false
                rg_ywrybk_1.isEnabled = false

                if(details.optString("sysfcz").equals("0")){
                    rg_sysfcz.check(R.id.rg_sysfcz_0)
                }else if(details.optString("sysfcz").equals("1")){
                    rg_sysfcz.check(R.id.rg_sysfcz_1)
                }else{
                    rg_sysfcz.clearCheck()
                }
                rg_sysfcz_0.isEnabled = false
                rg_sysfcz_1.isEnabled = false

                if(details.optString("zbsfmz").equals("0")){
                    rg_zbsfmz.check(R.id.rg_zbsfmz_0)
                }else if(details.optString("zbsfmz").equals("1")){
                    rg_zbsfmz.check(R.id.rg_zbsfmz_1)
                }else{
                    rg_zbsfmz.clearCheck()
                }
                rg_zbsfmz_0.isEnabled = false
                rg_zbsfmz_1.isEnabled = false

                if(details.optString("yjsfmz").equals("0")){
                    rg_yjsfmz.check(R.id.rg_yjsfmz_0)
                }else if(details.optString("yjsfmz").equals("1")){
                    rg_yjsfmz.check(R.id.rg_yjsfmz_1)
                }else{
                    rg_yjsfmz.clearCheck()
                }
                rg_yjsfmz_0.isEnabled = false
                rg_yjsfmz_1.isEnabled = false

                if(details.optString("rysfmz").equals("0")){
                    rg_rysfmz.check(R.id.rg_rysfmz_0)
                }else if(details.optString("rysfmz").equals("1")){
                    rg_rysfmz.check(R.id.rg_rysfmz_1)
                }else{
                    rg_rysfmz.clearCheck()
                }
                rg_rysfmz_0.isEnabled = false
                rg_rysfmz_1.isEnabled = false
            }
            REPORT_TYPE_CZXG->{
                setDetailsFj(details.optJSONArray("links"))
                et_qkms.setText(details.optString("qkms"))
                et_qkms.isEnabled = false
                // Stored qkmsmb strings are matched to czxgTemplateList by exact value to find tag
                // indexes. For example, a stored value equal to the third template selects index
                // 2. The editing listeners are then replaced with ones that do nothing, so taps no
                // longer call setSelected or rewrite et_qkms.
                details.optJSONArray("qkmsmb")?.let { json->
                    val selectedIndexs = ArrayList<Int>()
                    for(i in 0 until json.length()){
                        czxgTemplateList.forEachIndexed { index, s ->
                            if(json[i].equals(s)){
                                selectedIndexs.add(index)
                                tfl_czxgbg.adapter.setSelectedList(selectedIndexs.toSet())
                            }
                        }
                    }
                    tfl_czxgbg.setOnTagClickListener { _, _, _ -> true }
                    tfl_czxgbg.setOnSelectListener { }
                }
            }
            REPORT_TYPE_CZJG->{
                setDetailsFj(details.optJSONArray("links"))

                if(details.optString("xcyjzt").equals("0")){
                    rg_xcyjzt.check(R.id.rg_xcyjzt_0)
                }else if(details.optString("xcyjzt").equals("1")){
                    rg_xcyjzt.check(R.id.rg_xcyjzt_1)
                }else{
                    rg_xcyjzt.clearCheck()
                }
                rg_xcyjzt_0.isEnabled = false
                rg_xcyjzt_1.isEnabled = false

                if(details.optString("sfyrxysy").equals("0")){
                    rg_sfyrxysy.check(R.id.rg_sfyrxysy_0)
                }else if(details.optString("sfyrxysy").equals("1")){
                    rg_sfyrxysy.check(R.id.rg_sfyrxysy_1)
                }else{
                    rg_sfyrxysy.clearCheck()
                }
                rg_sfyrxysy_0.isEnabled = false
                rg_sfyrxysy_1.isEnabled = false

                ret_qhbw.setText(details.optString("qhbw"))
                ret_qhbw.isEnabled = false

                ret_rswz.setText(details.optString("rswz"))
                ret_rswz.isEnabled = false

                ret_ghmj.setText(details.optString("ghmj"))
                ret_ghmj.isEnabled = false

                // CZJG reuses the shared description box under a different label, the same one
                // initReprotType sets.
                tv_qkms_tips.text = "其他信息描述"
                et_qkms.setText(details.optString("qkms"))
                et_qkms.isEnabled = false
            }
        }
        // Hidden for every type, which is what makes the details view read-only.
        rl_submit.visibility = View.GONE
    }

    /**
     * Turns stored links, which are objects with key and value, into remote FileBeans. Key "image"
     * gives type 0 and any other key type 1; value goes through FileUtils.getUploadFormatUrl. No
     * placeholder is added, so the strip shows exactly the stored files.
     */
    private fun setDetailsFj(jsonArray : JSONArray?){
        val fjList = ArrayList<FileBean>()
        jsonArray?.let{ links->
            for(i in 0 until links.length()){
                val fj = links.optJSONObject(i)
                fj?.let{
                    var urlType = if(it.optString("key") == "image") 0 else 1
                    var urlPath = FileUtils.getUploadFormatUrl(it.optString("value"))
                    fjList.add(FileBean(null, urlPath, urlType))
                }

            }
        }
        // With no stored attachments, the add area becomes a disabled empty-state notice instead
        // of a button.
        if(fjList.isEmpty()){
            ll_add_image_video.visibility = View.VISIBLE
            ll_add_image_video.isEnabled = false
            iv_add_image_video.setImageResource(R.mipmap.ic_empty)
            tv_add_image_video.text = "暂无图片/视频信息"
            tv_add_image_video.setTextColor(resources.getColor(R.color.text_aaa))
            rv_fj.visibility = View.GONE
            return
        }
        mAdapterFj.addData(fjList)
        ll_add_image_video.visibility = View.GONE
        rv_fj.visibility = View.VISIBLE
    }

    /**
     * Set only by the RxBus subscription in initData; when it is null, submitSxh falls back to the
     * WeatherHolder position.
     */
    private var pickAddress : PickAddress? = null
    //管理车辆
    val mAdapterCar : ReportCarAdapter by lazy {
        ReportCarAdapter()
    }
    //图片、视频
    val maxCountFj = 3
    val mAdapterFj : FjAdapter by lazy {
        FjAdapter(R.layout.item_report_file_layout)
    }
    //音频
    private val mAdapterAudio : ReportAudioAdapter by lazy {
        ReportAudioAdapter()
    }
    /**
     * Created lazily on first use. submit changes its title before showing it again.
     */
    private val mLoading : LoadingPopupView by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }

    /**
     * Hides every optional section first and then shows the ones for reportType, so an unknown
     * type keeps the generic title with all optional sections hidden.
     */
    private fun initReprotType(){
        tv_title.text = "报告"
        ll_cdbg.visibility = View.GONE
        rll_fj.visibility = View.GONE
        rll_qkms.visibility = View.GONE
        ll_zcbg.visibility = View.GONE
        ll_czxgbg.visibility = View.GONE
        ll_czjgbg.visibility = View.GONE
        when(reportType){
            REPORT_TYPE_CD->{
                tv_title.text = "出动报告"
                ll_cdbg.visibility = View.VISIBLE
                // The car list starts in view mode, with the add icon invisible and the edit bar
                // hidden. Because the icon is invisible, addCar can only be reached in edit mode.
                iv_add_car.visibility = View.INVISIBLE
                ll_car_edit_content.visibility = View.GONE
                ll_car_edit.visibility = View.VISIBLE
                iv_add_car.setOnClickListener {
                    addCar()
                }
                // Entering edit mode shows the add icon and edit bar and sets isEdit on every row,
                // which controls how the adapter draws them.
                ll_car_edit.setOnClickListener {
                    iv_add_car.visibility = View.VISIBLE
                    ll_car_edit_content.visibility = View.VISIBLE
                    ll_car_edit.visibility = View.GONE
                    setAdapterIsEditCar(true)
                }
                // Cancel and confirm leave edit mode the same way. Cars added or removed while
                // editing stay in the list with either button.
                ll_car_edit_cancel.setOnClickListener {
                    iv_add_car.visibility = View.INVISIBLE
                    ll_car_edit_content.visibility = View.GONE
                    ll_car_edit.visibility = View.VISIBLE
                    setAdapterIsEditCar(false)
                }
                ll_car_edit_confirm.setOnClickListener {
                    iv_add_car.visibility = View.INVISIBLE
                    ll_car_edit_content.visibility = View.GONE
                    ll_car_edit.visibility = View.VISIBLE
                    setAdapterIsEditCar(false)
                }
                // submit for CD reads tv_ddgb.tag and tv_ddgb.text as ddgb id and xm, and it
                // refuses to send while the tag is null.
                rll_ddgb.setOnClickListener(DdgbClickListener(this))
            }
            REPORT_TYPE_TZ->{
                tv_title.text = "途中报告"
                rll_fj.visibility = View.VISIBLE
                rll_qkms.visibility = View.VISIBLE
            }
            REPORT_TYPE_ZC->{
                tv_title.text = "侦察报告"
                rll_fj.visibility = View.VISIBLE
                ll_zcbg.visibility = View.VISIBLE
            }
            REPORT_TYPE_XDZK->{
                tv_title.text = "行动展开报告"
                rll_fj.visibility = View.VISIBLE
                rll_qkms.visibility = View.VISIBLE
            }
            REPORT_TYPE_CZXG->{
                tv_title.text = "处置效果报告"
                rll_fj.visibility = View.VISIBLE
                rll_qkms.visibility = View.VISIBLE
                ll_czxgbg.visibility = View.VISIBLE
                // The tag adapter exists only for CZXG. setDetails for CZXG relies on it, which
                // holds because initView runs before initData.
                initTagAdapterForCzxgbg()
            }
            REPORT_TYPE_CZJG->{
                tv_title.text = "处置结果报告"
                rll_fj.visibility = View.VISIBLE
                ll_czjgbg.visibility = View.VISIBLE
                rll_qkms.visibility = View.VISIBLE
                tv_qkms_tips.text = "其他信息描述"
            }
        }
    }

    /**
     * List order defines the tag positions. Both the selection listener and setDetails turn
     * positions back into these strings.
     */
    private val czxgTemplateList = mutableListOf<String>("得到控制", "蔓延扩大", "明火被扑灭", "险情被排除", "被人员被找到", "被困人员被救出", "危险物品已转移", "重要物资已安全转移", "其他")
    /**
     * Rebuilt on every tag selection change and sent as qkmsmb in a CZXG report.
     */
    private val czxgTemplateSelected = ArrayList<String>()
    private fun initTagAdapterForCzxgbg() {
        val mInflater = LayoutInflater.from(this)
        tfl_czxgbg.adapter = CzxgTagAdapter(this, mInflater, czxgTemplateList)
        // Selection is handled by CzxgTagAdapter.setSelected, which gets the position and its
        // template text; returning true marks the click as handled.
        tfl_czxgbg.setOnTagClickListener { view, position, parent ->
            tfl_czxgbg.adapter.setSelected(position, czxgTemplateList[position])
            true
        }
        // Each selection change rebuilds czxgTemplateSelected and et_qkms from the selected
        // positions, which overwrites any text typed into et_qkms. Each item gets a full-width
        // comma in front, and the first comma is then deleted. For example, positions {0, 2} give
        // the first and third templates joined by one comma.
        tfl_czxgbg.setOnSelectListener { selectPosSet ->
            val sb = StringBuilder()
            czxgTemplateSelected.clear()
            selectPosSet.forEach {
                sb.append("，")
                czxgTemplateSelected.add(czxgTemplateList[it])
                sb.append(czxgTemplateList[it])
            }
            if (sb.isNotEmpty()) {
                sb.deleteCharAt(0)
            }
            et_qkms.setText(sb.toString())
        }
    }

    /**
     * Opens a car picker for the user's department. A chosen vehicle whose id already equals a
     * row's clid is rejected with a toast. Otherwise it is appended with isEdit true, because
     * adding only happens in edit mode, and the count labels are refreshed.
     */
    private fun addCar(){
        val builder = XPopup.Builder(this)
        val view = ChooseCarPopupView<EquipmentVehicleBean>(this, viewModel.userEntity.dept_id, 0)
        view.onChoose = { clxx ->
            var isHave = false
            mAdapterCar.data.forEach {
                if(it.optString("clid")==clxx.id){
                    isHave = true
                }
            }
            if(isHave){
                EasyToast.DEFAULT.show(clxx.cphm+"已添加")
            }else{
                mAdapterCar.addData(JSONObject().apply {
                    put("clid", clxx.id)
                    put("clmc", clxx.clmc)
                    put("clzzzt", clxx.clzzzt)
                    put("cphm", clxx.cphm)
                    put("isEdit", true)
                })
                setCarCountShow()
            }
        }
        builder.asCustom(view).show()
    }

    /**
     * Mutates each row's JSONObject in place and then redraws the whole list, since every row may
     * change.
     */
    private fun setAdapterIsEditCar(isEdit : Boolean){
        mAdapterCar.data.forEach {
            it.put("isEdit", isEdit)
        }
        mAdapterCar.notifyDataSetChanged()
    }

    /**
     * Both labels show the row count; tv_clzs colours the number. For example, 2 rows give a
     * sentence with "2" in main_color.
     */
    fun setCarCountShow(){
        val carCount = mAdapterCar.data.size
        tv_clzs.text = SpannableStringUtil(this, "共计出动 $carCount 车辆")
            .first(carCount.toString())
            .textColor(R.color.main_color)
        tv_clfl.text = "共计出动${carCount}车辆"
    }

    /**
     * Keeps the placeholder last. When the list holds 1 to 3 rows, the last row is removed first,
     * which in the normal state is the placeholder. Then the file is added, and a new placeholder
     * follows while the list is under maxCountFj. Examples: [] becomes [A, +]; [A, +] becomes [A,
     * B, +]; [A, B, +] becomes [A, B, C].
     */
    private fun addFj(fileBean : FileBean){
        if (1 <= mAdapterFj.data.size && maxCountFj >= mAdapterFj.data.size) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        ll_add_image_video.visibility = View.GONE
        rv_fj.visibility = View.VISIBLE
    }

    /**
     * Validates the form for reportType and packs it into bgData, always with bglx and bglxmc. CD
     * updates vehicle status first and then calls submitSxh directly; every other type goes
     * through submitFj so attachments are uploaded first.
     */
    private fun submit(){
        mLoading?.setTitle("提交中")
        when(reportType){
            REPORT_TYPE_CD->{
                val bgData = HashMap<String, Any>()
                val bgmc = "出动报告"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc
                //取出 clxx 并更新车辆状态
                val updateClids = StringBuilder()
                val clxx = ArrayList<HashMap<String, String>>()
                mAdapterCar.data.forEach {
                    // Only cars whose clzzzt equals the CAR_AWAIT_ORDERS flag are collected for
                    // the status change. For example, c1 awaiting and c2 not give updateClids "c1"
                    // once the leading comma is removed, while clxx still lists both cars.
                    if(it.optString("clzzzt") == Constant.LocationType.CAR_AWAIT_ORDERS.flag){
                        updateClids.append(",").append(it.optString("clid"))
                    }
                    clxx.add(hashMapOf("clid" to it.optString("clid"), "clmc" to it.optString("clmc"), "clzzzt" to it.optString("clzzzt"), "cphm" to it.optString("cphm")))
                }
                if(updateClids.isNotEmpty()){
                    updateClids.deleteCharAt(0)
                }
                bgData["clxx"] = clxx
                // An empty people count is sent as "0", and the bz summary below does the same.
                bgData["cdrs"] = if(ret_cdrs.text.toString().isNotEmpty()) ret_cdrs.text.toString() else "0"
                // These checks return before the loading popup is shown, so a failed check leaves
                // the screen idle.
                if(tv_ddgb.tag==null){
                    EasyToast.DEFAULT.show("请选择带队干部")
                    return
                }
                bgData["ddgb"] = hashMapOf("id" to tv_ddgb.tag.toString(), "xm" to tv_ddgb.text.toString())
                // Taken from the queryZqxx result. Without a loaded incident record the CD report
                // cannot be sent.
                val zqData = viewModel.getMCjXxData().value?.firstOrNull()
                if(zqData==null){
                    EasyToast.DEFAULT.show("警情数据解析错误")
                    return
                }
                mLoading?.show()

                // updateClZzZt gets zqData.id twice, the comma-joined ids and the CAR_SET_OUT
                // flag. Its callback builds bz, a plain-text summary with the car count, one
                // indented name and plate line per car, the people count and the ddgb name, and
                // then sends the report through submitSxh.
                viewModel.updateClZzZt(zqData.id, updateClids.toString(), zqData.id, Constant.LocationType.CAR_SET_OUT.flag){
                    val bz = StringBuilder()
                    val clzs = mAdapterCar.data.size
                    bz.append("共计出动${clzs}辆车").append("\n")
                    mAdapterCar.data.forEach {
                        bz.append("    ").append(it.optString("clmc")).append("（").append(it.optString("cphm")).append("）").append("\n")
                    }
                    bz.append("共计出动：")
                    val cdrs = ret_cdrs.text.toString()
                    if(cdrs.isEmpty()){
                        bz.append("0")
                    }else{
                        bz.append(cdrs)
                    }
                    bz.append("人").append("\n")
                    bz.append("带队干部姓名：${tv_ddgb.text}")
                    bgData["bz"] = bz.toString()
                    submitSxh(jqId, bgmc, bgData)
                }
            }
            REPORT_TYPE_TZ,REPORT_TYPE_XDZK->{
                val bgData = HashMap<String, Any>()
                val bgmc = if(reportType==REPORT_TYPE_TZ) "途中报告" else "行动展开报告"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc
                val qkms = et_qkms.text.toString()
                // data is empty only when no file is attached, because a lone placeholder is
                // removed on delete. So either an attachment or some description text is enough.
                if(mAdapterFj.data.isEmpty()){
                    if(qkms.isEmpty()){
                        EasyToast.DEFAULT.show("请至少输入一项内容后再提交")
                        return
                    }
                }
                bgData["qkms"] = qkms
                submitFj(jqId, bgmc, bgData)
            }
            REPORT_TYPE_ZC->{
                val bgData = HashMap<String, Any>()
                val bgmc = "侦察报告"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc
                // With no attachments, at least one text field must be filled or one radio group
                // checked.
                if(mAdapterFj.data.isEmpty()){
                    if(ret_qhszbw.text.toString().isEmpty()
                        && ret_rsxlwz.text.toString().isEmpty()
                        && ret_szmj.text.toString().isEmpty()
                        && rg_hqsfmy.checkedRadioButtonId == -1
                        && rg_ywrybk.checkedRadioButtonId == -1
                        && rg_sysfcz.checkedRadioButtonId == -1
                        && rg_zbsfmz.checkedRadioButtonId == -1
                        && rg_yjsfmz.checkedRadioButtonId == -1
                        && rg_rysfmz.checkedRadioButtonId == -1){

                        EasyToast.DEFAULT.show("请至少输入一项内容后再提交")
                        return
                    }
                }
                bgData["qhszbw"] = ret_qhszbw.text.toString()
                bgData["rsxlwz"] = ret_rsxlwz.text.toString()
                bgData["szmj"] = ret_szmj.text.toString()

                // Each radio group is encoded the same way: first button "0", second "1", nothing
                // checked "".
                var strCheck = ""
                val hqsfmy = rg_hqsfmy.checkedRadioButtonId
                strCheck = if (hqsfmy == rg_hqsfmy_0.id) "0" else if (hqsfmy == rg_hqsfmy_1.id) "1" else ""
                bgData["hqsfmy"] = strCheck
                val ywrybk = rg_ywrybk.checkedRadioButtonId
                strCheck = if (ywrybk == rg_ywrybk_0.id) "0" else if (ywrybk == rg_ywrybk_1.id) "1" else ""
                bgData["ywrybk"] = strCheck
                val sysfcz = rg_sysfcz.checkedRadioButtonId
                strCheck = if (sysfcz == rg_sysfcz_0.id) "0" else if (sysfcz == rg_sysfcz_1.id) "1" else ""
                bgData["sysfcz"] = strCheck
                val zbsfmz = rg_zbsfmz.checkedRadioButtonId
                strCheck = if (zbsfmz == rg_zbsfmz_0.id) "0" else if (zbsfmz == rg_zbsfmz_1.id) "1" else ""
                bgData["zbsfmz"] = strCheck
                val yjsfmz = rg_yjsfmz.checkedRadioButtonId
                strCheck = if (yjsfmz == rg_yjsfmz_0.id) "0" else if (yjsfmz == rg_yjsfmz_1.id) "1" else ""
                bgData["yjsfmz"] = strCheck
                val rysfmz = rg_rysfmz.checkedRadioButtonId
                strCheck = if (rysfmz == rg_rysfmz_0.id) "0" else if (rysfmz == rg_rysfmz_1.id) "1" else ""
                bgData["rysfmz"] = strCheck

                submitFj(jqId, bgmc, bgData)
            }
            REPORT_TYPE_CZXG->{
                val bgData = HashMap<String, Any>()
                val bgmc = "处置效果报告"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc

                //共同的
                val qkms = et_qkms.text.toString()
                if(mAdapterFj.data.isEmpty()){
                    if(qkms.isEmpty()){
                        EasyToast.DEFAULT.show("请至少输入一项内容后再提交")
                        return
                    }
                }
                bgData["qkms"] = qkms
                // Sends the selected template strings as a list next to the description text built
                // from them.
                bgData["qkmsmb"] = czxgTemplateSelected
                submitFj(jqId, bgmc, bgData)
            }
            REPORT_TYPE_CZJG->{
                val bgData = HashMap<String, Any>()
                val bgmc = "处置结果报告"
                bgData["bglx"] = reportType
                bgData["bglxmc"] = bgmc
                // The three text fields checked next are required whether or not files are
                // attached.
                if(mAdapterFj.data.isEmpty()){
                    if(et_qkms.text.toString().isEmpty()
                        && rg_xcyjzt.checkedRadioButtonId == -1
                        && rg_sfyrxysy.checkedRadioButtonId == -1){

                        EasyToast.DEFAULT.show("请至少输入一项内容后再提交")
                        return
                    }
                }
                if(ret_qhbw.text.isEmpty()){
                    EasyToast.DEFAULT.show("请输入起火部位")
                    return
                }
                if(ret_rswz.text.isEmpty()){
                    EasyToast.DEFAULT.show("请输入燃烧物质")
                    return
                }
                if(ret_ghmj.text.isEmpty()){
                    EasyToast.DEFAULT.show("请输入过火面积")
                    return
                }
                var strCheck = ""
                val xcyjzt = rg_xcyjzt.checkedRadioButtonId
                strCheck = if (xcyjzt == rg_xcyjzt_0.id) "0" else if (xcyjzt == rg_xcyjzt_1.id) "1" else ""
                bgData["xcyjzt"] = strCheck
                val sfyrxysy = rg_sfyrxysy.checkedRadioButtonId
                strCheck = if (sfyrxysy == rg_sfyrxysy_0.id) "0" else if (sfyrxysy == rg_sfyrxysy_1.id) "1" else ""
                bgData["sfyrxysy"] = strCheck
                bgData["qhbw"] = ret_qhbw.text.toString()
                bgData["rswz"] = ret_rswz.text.toString()
                bgData["ghmj"] = ret_ghmj.text.toString()
                //共通
                val qkms = et_qkms.text.toString()
                bgData["qkms"] = qkms

                submitFj(jqId, bgmc, bgData)
            }
        }
    }

    /**
     * Builds the two SxhLx links sent with saveSxh: "xy" holds "x,y" and "bg" holds bgData as Gson
     * JSON. The coordinates start from WeatherHolder x and y rounded to 6 decimals and converted
     * by gcj02_To_Gps84, and a picked address replaces them. Element [1] becomes gis_x and element
     * [0] gis_y.
     */
    private fun submitSxh(zqId : String, text: String, bgData : HashMap<String, Any>){
        //提交上行card
        val links = ArrayList<SxhLx>()
        var gis_point = MessageUtil.gcj02_To_Gps84(ConvertUtils.saveDecimals(6, WeatherHolder.x), ConvertUtils.saveDecimals(6, WeatherHolder.y))
        var gis_x = gis_point[1]
        var gis_y = gis_point[0]
        //若选择过高德地图位置 则使用
        if(pickAddress!=null){
            val gis_point = MessageUtil.gcj02_To_Gps84(pickAddress?.lp!!.latitude, pickAddress?.lp!!.longitude)
            gis_x = gis_point[1]
            gis_y = gis_point[0]
        }
        //xy
        val xyStr = gis_x.toString()+","+gis_y.toString()
        links.add(SxhLx("xy", xyStr))
        //bg
        val bgStr = Gson().toJson(bgData)
        links.add(SxhLx("bg", bgStr))

        viewModel.saveSxh(zqId, text, links, gis_x, gis_y)
    }

    /**
     * Without attachments the report is sent at once. Otherwise only rows with a local file are
     * uploaded, each paired with its type; the placeholder and rows loaded from a url are left
     * out. The upload callback's result is stored under links before submitSxh runs.
     */
    private fun submitFj(zqId : String, bgmc : String, bgData : HashMap<String, Any>){
        if(mAdapterFj.data.isEmpty()){
            mLoading?.show()
            submitSxh(zqId, bgmc, bgData)
        }else{
            val fileList = ArrayList<Pair<Int, File>>()
            if (mAdapterFj.data.isNotEmpty()) {
                mAdapterFj.data.forEach {
                    if (it.type != -1 && it.file != null) {
                        fileList.add(Pair(it.type, it.file!!))
                    }
                }
            }
            mLoading?.show()
            viewModel.uploadFile(fileList){
                bgData["links"] = it
                submitSxh(zqId, bgmc, bgData)
            }
        }
    }

    /**
     * Request code 4 adds filePath's file to the audio adapter on RESULT_OK and returns. Any other
     * request is routed by resultCode: RESULT_OK brings a media list, while CameraActivity's photo
     * and video codes each bring a single path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==4){
            if(resultCode==RESULT_OK){
                mAdapterAudio.addData(File(filePath))
            }
            return
        }
        if(data==null) return
        when(resultCode){
            RESULT_OK->{
                val list = data.getParcelableArrayListExtra<Media>("select_result")
                list?.forEach {
                    // mediaType 3 goes through video compression. Callback code -1 hands the
                    // disposable to the view model, 0 shows a failure toast, and 1 adds the
                    // compressed path as a type 1 attachment.
                    if(it.mediaType == 3){
                        FileUtils.videoFileCompress(it.path, this){ perResult, path, disposable->
                            when(perResult){
                                -1->{
                                    viewModel.add(disposable!!)
                                }
                                0->{
                                    EasyToast.DEFAULT.show("压缩失败")
                                }
                                1->{
                                    addFj(FileBean(File(path), "", 1))
                                }
                            }
                        }
                    }else{
                        // Every other media type is compressed as an image; a null file means
                        // compression failed.
                        FileUtils.imageFileCompress(it.path, this){ file, errorMsg->
                            if(file!=null){
                                addFj(FileBean(file, "", 0))
                            }else{
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
            CameraActivity.RESULT_PHOTO->{
                val photoPath = data.getStringExtra("PhotoPath")
                photoPath?.let {
                    // A camera photo is compressed the same way as a picked image before it is
                    // attached.
                    FileUtils.imageFileCompress(photoPath, this){ file, errorMsg->
                        if(file!=null){
                            addFj(FileBean(file, "", 0))
                        }else{
                            EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
            }
            CameraActivity.RESULT_VIDEO->{
                val videoPath = data.getStringExtra("VideoPath")
                videoPath?.let {
                    // A recorded video is attached from its path as it is, with no compression
                    // step.
                    addFj(FileBean(File(videoPath), "", 1))
                }
            }
        }
    }


}
