/*
 * Runs a form that either adds a disaster site (intentFlag 0) or updates an existing one
 * (intentFlag 1) for the record identified by zqid. initParam reads the launch extras and initView
 * wires the click listeners and the collapsible sections. initData starts a chain of loads:
 * getSzlx fills mSzlx, whose observer calls getSzdxx; the mSzdxxList observer fills the form
 * through setSzdxx and then calls getRescue, whose result resolves the rescue unit name. Selected
 * codes and ids are kept in view tags, which checkSubmit reads back into a request map. The submit
 * result goes through setSjzqdjpd, which may offer a level-promotion popup, and setCallBackResult
 * ends the screen with result code 769.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.ViewModelProvider
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.me.AlwaysDenyNotifier
import com.cn.talrovo.chinafree.ui.me.FileAdapter
import com.cn.talrovo.chinafree.ui.me.FileAdapterFactory
import com.cn.talrovo.chinafree.ui.tool.approval.ExamineApproveViewModel
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.WarnLevelPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.Zbqclb
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import java.io.File
import java.io.Serializable

import kotlin.math.ceil

import kotlinx.android.synthetic.main.activity_add_diszster_situation.*

import org.json.JSONArray

/**
 * The listener objects built in initView receive this activity, so the internal fields and methods
 * below are their way into the form state.
 */
class AddDisasterSituationActivity : CoreBaseActivity() {

    /**
     * Besides the title, this flag decides whether initParam uses the preset address extras and
     * whether checkSubmit puts "id" into the payload.
     */
    private var intentFlag = 0// 0 新增 1 更新

    /**
     * Supplies the layout id whose views the kotlinx synthetic properties in this class refer to.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_diszster_situation
    }

    /**
     * Set from the launch extras, from a PickAddress event on RxBus, or by setSzdxx. A title of
     * "false" marks an address built from a loaded record, and checkSubmit then copies that
     * record's gis_x/gis_y instead of converting coordinates.
     */
    private var pickAddress: PickAddress? = null

    /**
     * Assigned in initParam before any load uses it, and passed to every view model query and to
     * each submitted equipment row.
     */
    private lateinit var zqid: String
    /**
     * Empty when no szdid extra is given, so in add mode the mSzdxxList observer finds no matching
     * record to load.
     */
    private lateinit var szdid: String

    /**
     * Created in initData through ViewModelProvider, so initView's listeners must not touch it
     * before initData has run.
     */
    internal lateinit var viewModel: AdditionalViewModel

    /**
     * Built directly with its constructor rather than through ViewModelProvider.
     */
    internal lateinit var examineApproveViewModel: ExamineApproveViewModel

    //受灾类型
    var szlxText = arrayOf(
        "房屋开裂",
        "房屋倒塌",
        "山体崩塌",
        "山体滑坡",
        "堰塞湖",
        "泥石流",
        "地面塌陷",
        "地面沉降",
        "地面开裂",
        "其它"
    )

    //受灾等级
    val szdjText = arrayOf("一般", "较严重", "严重", "非常严重")

    //救援状态
    val jyztText = arrayOf("未开始", "已完成", "进行中")

    //主责救援单位
    internal var rescueTeamList = mutableListOf<String>()

    /**
     * Replaced wholesale by the mSzdxxList observer each time a site list arrives.
     */
    private var szdxxList = mutableListOf<DisasterSituationInfo>()
    /**
     * Refilled from mSzlx, and the same data is also copied into Constant.szlxList for use outside
     * this screen.
     */
    private var szlxList = mutableListOf<DictEntity>()

    //受灾点名称
    internal var szdmcList = mutableListOf<String>()

    //装备类型字典数据
    val zbDictList = arrayListOf<Zbqclb>()

    //被选中的装备类型
    val zbSelectedList = arrayListOf<Zbqclb>()

    //车辆类型字典数据
    val clDictList = arrayListOf<Zbqclb>()

    //被选中的车辆类型
    val clSelectedList = arrayListOf<Zbqclb>()

    /**
     * Holds the attachments as FileBean items, where type 0 is an image and type 1 is a video.
     * checkCountAndPermission refuses to pick more once it holds three.
     */
    internal val mAdapter: FileAdapter by lazy(FileAdapterFactory)

    /**
     * A preset address is taken only in add mode, and only when both coordinates are non-zero. For
     * example, latitude 30.5 with longitude 0.0 leaves pickAddress null. The empty title keeps
     * this address apart from the "false" title used for loaded records.
     */
    override fun initParam() {
        super.initParam()
        zqid = intent.getStringExtra("zqid")
        szdid = intent.getStringExtra("szdid") ?: ""
        intentFlag = intent.getIntExtra("intentFlag", 0)
        if (intentFlag == 0) {
            val address = intent.getStringExtra("address") ?: ""
            val latitude = intent.getDoubleExtra("latitude", 0.0)
            val longitude = intent.getDoubleExtra("longitude", 0.0)
            if (latitude != 0.0 && longitude != 0.0) {
                pickAddress = PickAddress("", address, LatLonPoint(latitude, longitude))
            }
        }
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The picked address does not come back through onActivityResult; it arrives as a
        // PickAddress event on the RxBus subscription set up in initData.
        iv_location.setOnClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        ll_szd.setOnClickListener(SzdClickListener(this))

        stv_zyjydw.setOnClickListener(ZyjydwClickListener(this))

        stv_szlx.setOnClickListener(SzlxClickListener(this))

        stv_szdj.setOnClickListener(SzdjClickListener(this))

        stv_jyzt.setOnClickListener(JyztClickListener(this))

        stv_zb_lx_sl.setOnClickListener(ZbLxSlClickListener(this))

        stv_cl_lx_sl.setOnClickListener(ClLxSlClickListener(this))

        form_item_file_take_album.setOnClickListener(AlbumClickListener(this))

        form_item_file_take_camera.setOnClickListener(CameraClickListener(this))

        form_item_file_take_video.setOnClickListener(VideoClickListener(this))

        // Attachments are laid out in a three-column grid, which matches the three-file limit.
        rv_item_form_files_disaster.layoutManager = GridLayoutManager(this,3)
        rv_item_form_files_disaster.adapter = mAdapter
        // Only the delete icon is registered as a child click, so tapping it removes that
        // attachment at its adapter position.
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapter.setOnItemChildClickListener { _, _, position ->
           mAdapter.remove(position)
        }
        // The item type decides the viewer: 0 opens an image preview of the file path, and any
        // other value plays the file full screen.
        mAdapter.setOnItemClickListener { _, _, position ->
            val fileBean = mAdapter.getItem(position)
            if (fileBean.type == 0) {
               fileBean.file?.let { FileUtils.singleImagePreView(it.path,this)}
            } else {
                JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard::class.java, fileBean.file?.absolutePath, "")
            }
        }

        //提交
        submit.setOnClickListener {
            checkSubmit()
        }

        //受灾点信息栏显示隐藏
        ll_szdxx_title.setOnClickListener {
            (it.tag as Boolean).let { flag ->
                val newflag = !flag
                if (newflag) {
                    ll_szdxx_content.visibility = View.VISIBLE
                    iv_szdxx_title.rotation = 90f
                } else {
                    ll_szdxx_content.visibility = View.GONE
                    iv_szdxx_title.rotation = 0f
                }
                // Writing the flipped flag back keeps the next click toggling the other way.
                it.tag = newflag
            }
        }

        // The casualty section starts expanded, while the two sections set up below it start
        // collapsed.
        ll_swxx_title.tag = true
        ll_swxx_content.visibility = View.VISIBLE
        iv_swxx_title.rotation = 90f

        ll_swxx_title.setOnClickListener {
            (it.tag as Boolean).let { flag ->
                val newflag = !flag
                if (newflag) {
                    ll_swxx_content.visibility = View.VISIBLE
                    iv_swxx_title.rotation = 90f
                } else {
                    ll_swxx_content.visibility = View.GONE
                    iv_swxx_title.rotation = 0f
                }
                it.tag = newflag
            }
        }

        ll_jyxx_title.tag = false
        ll_jyxx_content.visibility = View.GONE
        iv_jyxx_title.rotation = 0f

        ll_jyxx_title.setOnClickListener {
            (it.tag as Boolean).let { flag ->
                val newflag = !flag
                if (newflag) {
                    ll_jyxx_content.visibility = View.VISIBLE
                    iv_jyxx_title.rotation = 90f
                } else {
                    ll_jyxx_content.visibility = View.GONE
                    iv_jyxx_title.rotation = 0f
                }
                it.tag = newflag
            }
        }

        ll_xcxx_title.tag = false
        ll_xcxx_content.visibility = View.GONE
        iv_xcxx_title.rotation = 0f

        ll_xcxx_title.setOnClickListener {
            (it.tag as Boolean).let { flag ->
                val newflag = !flag
                if (newflag) {
                    ll_xcxx_content.visibility = View.VISIBLE
                    iv_xcxx_title.rotation = 90f
                } else {
                    ll_xcxx_content.visibility = View.GONE
                    iv_xcxx_title.rotation = 0f
                }
                it.tag = newflag
            }
        }

        // In update mode the site section starts collapsed because its fields are filled later by
        // setSzdxx. In add mode it starts expanded and shows any preset address with its distance.
        if (intentFlag == 1) {
            tv_title.text = "更新受灾情况"
            ll_szdxx_title.tag = false
            ll_szdxx_content.visibility = View.GONE
            iv_szdxx_title.rotation = 0f
        } else {
            tv_title.text = "新增受灾点"
            ll_szdxx_title.tag = true
            ll_szdxx_content.visibility = View.VISIBLE
            iv_szdxx_title.rotation = 90f
            if (pickAddress != null) {
                ret_location.setText(pickAddress?.address)
                ret_location.setSelection(ret_location.text.length)
                //计算与当前位置距离
                val p = MessageUtil.gcj02_To_Gps84(
                    pickAddress?.lp!!.latitude,
                    pickAddress?.lp!!.longitude
                )
                // The converted pair is passed as p[1] for x and p[0] for y, the same order
                // checkSubmit uses for gis_x and gis_y. getCurrentDistance converts the pair back
                // with Converter.toGCJ02Point before it measures.
                rtv_current_location.text = getCurrentDistance(p[1], p[0])
            }
        }
    }

    /**
     * Observers are registered before the requests are fired. Once getSzlx is called, the loads
     * run in order: types, then the site list, then rescue teams.
     */
    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        examineApproveViewModel = ExamineApproveViewModel()

        // A false first value re-enables the submit button.
        viewModel.mRequestEnd.observe(this) {
            if (!it.first) {
                submit?.let {
                    it.isEnabled = true
                }
            }
        }

        // Adding the subscription to the view model's CompositeDisposable ties its lifetime to
        // that container. A picked address has a title other than "false", so checkSubmit converts
        // its coordinates rather than reading a loaded record.
        viewModel.mCompositeDisposable.add(
            RxBus.toObservable(PickAddress::class.java)
                .subscribe {
                    pickAddress = it
                    ret_location.setText(it.address)
                    ret_location.setSelection(ret_location.text.length)
                    //计算与当前位置距离
                    val p = MessageUtil.gcj02_To_Gps84(
                        pickAddress?.lp!!.latitude,
                        pickAddress?.lp!!.longitude
                    )
                    rtv_current_location.text = getCurrentDistance(p[1], p[0])
                }
        )

        // The observer rebuilds the unit name list that the picker uses. A unit whose dept_id
        // equals the stv_zyjydw tag has its name shown. That tag was set from zyjydwid by
        // setSzdxx, which runs before getRescue is requested.
        viewModel.mRescueTeam.observe(this) {
            rescueTeamList.clear()
            viewModel.mRescueTeam.value?.forEach { team ->
                val deptName = team.optString("dept_name")
                rescueTeamList.add(deptName)
                val selectedId = stv_zyjydw.run {
                    if (tag == null) "" else tag.toString()
                }
                if (team.optString("dept_id").equals(selectedId)) {
                    stv_zyjydw.rightString = team.optString("dept_name")
                }
            }
        }

        // A null or empty data list returns early, so getRescue is not requested in that case.
        // Otherwise each name is appended to szdmcList, and the first record whose id equals szdid
        // fills the form.
        viewModel.mSzdxxList.observe(this) {
            szdxxList.clear()
            (it.data ?: return@observe).let { data ->
                if (data.isEmpty()) {
                    return@observe
                }
                szdxxList = data.toMutableList()
                data.forEach { szdxx ->
                    szdmcList.add(szdxx.mc!!)
                }
            }
            if (szdxxList.size > 0) {
                for (index in 0 until szdxxList.size) {
                    if (szdid.equals(szdxxList[index].id)) {
                        setSzdxx(szdxxList[index])
                        break
                    }
                }
                viewModel.getRescue(zqid)
            }
        }

        // The site list is requested only after the types arrive, so the type labels are available
        // when a record is shown.
        viewModel.mSzlx.observe(this) {
            szlxList = it.toMutableList()
            Constant.szlxList = it.toMutableList()
            viewModel.getSzdxx(zqid, szdid)
        }

        // Top-level entries with parent_key "0" are skipped. A dict_key starting with "2" goes to
        // the vehicle list, and one starting with "4" is dropped. Anything else goes to the
        // equipment list, including a null dict_key. For example, "201" is a vehicle, "401" is
        // dropped, and "105" is equipment. Each entry starts with an empty number and unselected.
        viewModel.getDict("ZBQCLB") {
            it?.let {
                clDictList.clear()
                zbDictList.clear()
                it.forEach { d ->
                    if (d.parent_key != "0") {
                        if (d.dict_key?.startsWith("2") == true) {
                            clDictList.add(
                                Zbqclb(
                                    d.id,
                                    d.parent_id,
                                    d.parent_key,
                                    d.dict_key,
                                    d.dict_value,
                                    d.code,
                                    "",
                                    false
                                )
                            )
                        }else if (d.dict_key?.startsWith("4") != true) {
                            zbDictList.add(
                                Zbqclb(
                                    d.id,
                                    d.parent_id,
                                    d.parent_key,
                                    d.dict_key,
                                    d.dict_value,
                                    d.code,
                                    "",
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }

        // Starts the load chain described at the mSzlx observer.
        viewModel.getSzlx()

        // This fills mCjXxData, which showPromoteLevelDialog needs after a submit.
        viewModel.queryZqxx(zqid)
    }

    /**
     * A null record is ignored. The address is built with the title "false", gis_y as latitude and
     * gis_x as longitude. A missing coordinate becomes 0.0, and getCurrentDistance then returns an
     * empty string. The whole record is kept in the ret_location tag so checkSubmit can resend its
     * original coordinates.
     */
    private fun setSzdxx(disasterSituationInfo: DisasterSituationInfo?) {
        disasterSituationInfo?.let {
            tv_title.text = "更新受灾情况"
            val pickAddress = PickAddress(
                "false",
                disasterSituationInfo.dz ?: "",
                LatLonPoint(
                    (disasterSituationInfo.gis_y ?: "0").toDouble(),
                    (disasterSituationInfo.gis_x ?: "0").toDouble()
                )
            )
            this.pickAddress = pickAddress
            this.ret_location.setText(this.pickAddress?.address)
            this.ret_location.tag = disasterSituationInfo
            this.rtv_current_location.text = getCurrentDistance(
                (disasterSituationInfo.gis_x ?: "0").toDouble(),
                (disasterSituationInfo.gis_y ?: "0").toDouble()
            )
            // checkSubmit reads this tag as the "id" of the record being updated.
            this.tv_szd.tag = disasterSituationInfo.id
            this.tv_szd.text = disasterSituationInfo.mc
            this.ret_mc.setText(disasterSituationInfo.mc)
            this.ret_gkms.setText(disasterSituationInfo.gkms)
            // Each code is shown through its Constant lookup map, while the raw code stays in the
            // tag for submission.
            if (!disasterSituationInfo.szlxdm.isNullOrEmpty()) {
                this.stv_szlx.setRightString(
                    Constant.SZLX[disasterSituationInfo.szlxdm!!])
                this.stv_szlx.tag = disasterSituationInfo.szlxdm
            }
            if (!disasterSituationInfo.szdj.isNullOrEmpty()) {
                this.stv_szdj.setRightString(
                    Constant.SZDJ[disasterSituationInfo.szdj!!])
                this.stv_szdj.tag = disasterSituationInfo.szdj
            }
            if (!disasterSituationInfo.jyzt.isNullOrEmpty()) {
                this.stv_jyzt.setRightString(
                    Constant.JYZT[disasterSituationInfo.jyzt!!])
                this.stv_jyzt.tag = disasterSituationInfo.jyzt
            }

            this.et_fwsss.setText(disasterSituationInfo.fwsss)
            this.et_lxr.setText(disasterSituationInfo.lxr)
            this.et_lxdh.setText(disasterSituationInfo.lxdh)

            this.et_szrs.setText(disasterSituationInfo.szrs)
            this.et_qzbkrs.setText(disasterSituationInfo.qzbkrs)
            this.et_qzswrs.setText(disasterSituationInfo.qzswrs)
            this.et_qzssrs.setText(disasterSituationInfo.qzssrs)
            this.et_qzzsrs.setText(disasterSituationInfo.qzzsrs)
            this.et_qzslrs.setText(disasterSituationInfo.qzslrs)
            this.et_xfyswrs.setText(disasterSituationInfo.xfyswrs)
            this.et_xfyssrs.setText(disasterSituationInfo.xfyssrs)
            this.et_xfyzsrs.setText(disasterSituationInfo.xfyzsrs)
            this.et_xfyslrs.setText(disasterSituationInfo.xfyslrs)

            // Only the id is stored here; the unit name appears once the mRescueTeam observer
            // finds the matching dept_id.
            this.stv_zyjydw.tag = disasterSituationInfo.zyjydwid
            this.et_jyzbs.setText(disasterSituationInfo.jyzbs)

            val stringBuilderZb = StringBuilder()
            val stringBuilderCl = StringBuilder()
            // Entries are split by code prefix with the same rule as the dictionary load. Each
            // kept entry adds a line of name, dash and count to its text and joins its selected
            // list. For example, {zblxdm "201", zblxmc "A", zblxsl "2"} becomes the vehicle line
            // "A-2".
            disasterSituationInfo.lx_data?.forEach {
                if (it.zblxdm?.startsWith("2") == true) {
                    stringBuilderCl.append(it.zblxmc)
                    stringBuilderCl.append("-")
                    stringBuilderCl.append(it.zblxsl)
                    stringBuilderCl.append("\n")
                    clSelectedList.add(
                        Zbqclb(
                            it.id,
                            "",
                            "",
                            it.zblxdm,
                            it.zblxmc,
                            "",
                            it.zblxsl,
                            true
                        )
                    )
                } else if (it.zblxdm?.startsWith("4") != true) {
                    stringBuilderZb.append(it.zblxmc)
                    stringBuilderZb.append("-")
                    stringBuilderZb.append(it.zblxsl)
                    stringBuilderZb.append("\n")
                    zbSelectedList.add(
                        Zbqclb(
                            it.id,
                            "",
                            "",
                            it.zblxdm,
                            it.zblxmc,
                            "",
                            it.zblxsl,
                            true
                        )
                    )
                }
            }

            this.tv_zb_lx_sl.text = stringBuilderZb.toString()
            this.tv_cl_lx_sl.text = stringBuilderCl.toString()
            this.et_jywzs.setText(disasterSituationInfo.jywzs)
            this.et_shjylls.setText(disasterSituationInfo.shjylls)
            this.et_cyjydws.setText(disasterSituationInfo.cyjydws)
            this.et_cyjycls.setText(disasterSituationInfo.cyjycls)
            this.et_cyjyrs.setText(disasterSituationInfo.cyjyrs)
            this.et_ysjczs.setText(disasterSituationInfo.ysjczs)
            this.et_ysjjzs.setText(disasterSituationInfo.ysjjzs)
            this.et_ysjmj.setText(disasterSituationInfo.ysjmj)
            this.et_yjyrs.setText(disasterSituationInfo.yjyrs)
            this.et_yzyrs.setText(disasterSituationInfo.yzyrs)

            // Field feedback is always emptied, so the xcfk value sent on submit holds only text
            // typed during this visit.
            this.ret_bz.setText("")
        }

    }

    /**
     * With three attachments present, the method shows a toast and returns without calling the
     * callback. The camera permission is requested only when isTake is true. Both permission sets
     * include the two storage permissions. The rational step shows a confirm dialog whose buttons
     * finish the chain as denied or granted.
     */
    internal fun checkCountAndPermission(isTake:Boolean,callback: (hasAllGranted: Boolean) -> Unit) {
        if (mAdapter.data.size==3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        (if (isTake)EasyPermissions.create(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) else EasyPermissions.create(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ))
            .alwaysDenyNotifier(AlwaysDenyNotifier(this)) // 当权限被永久拒绝时
            .rational { info, chain ->
                XPopup.Builder(this)
                    .asConfirm(
                        "权限申请说明", "应用需要此权限:\n$info", "拒绝", "同意",{  chain.finish(false) }, {  chain.finish(true) },
                        false
                    )
                    .show()

                true
            }
            .callback { granted ->
                callback(granted)
            }
            .request(this)
    }

    /**
     * A null intent is ignored for every result code. RESULT_OK carries picker selections, where
     * mediaType 3 is treated as a video and everything else as an image. The two camera codes
     * carry a single file path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            val selectList = data.getParcelableArrayListExtra<Media>("select_result") ?: arrayListOf()
            selectList.forEach { media ->
                if (media.mediaType == 3) {
                    // For video compression, code 0 shows a failure toast, code -1 hands the
                    // running disposable to the view model, and code 1 adds the output file as a
                    // type 1 attachment.
                    FileUtils.videoFileCompress(media.path,this) { code,outputPath,disposable ->
                        when(code) {
                            0-> {
                                EasyToast.DEFAULT.show("视频压缩失败")
                            }
                            -1-> {
                                viewModel.add(disposable!!)
                            }
                            1-> {
                                mAdapter.addData(FileBean(File(outputPath),"",1))
                            }
                        }

                    }
                } else {
                    // A null file means image compression failed; otherwise the compressed file is
                    // added as a type 0 attachment.
                    FileUtils.imageFileCompress(media.path,this) { file,disposable ->
                        if (file == null) {
                            EasyToast.DEFAULT.show("图片压缩失败")
                        } else {
                            mAdapter.addData(FileBean(file,"",0))
                        }
                    }
                }
            }
        } else if (resultCode == CameraActivity.RESULT_PHOTO) {
            // 拍照返回
            var photoPath = data.getStringExtra("PhotoPath") ?: ""
            if (photoPath.isEmpty()) {
                EasyToast.DEFAULT.show("图片获取失败")
            }
            // The photo is compressed the same way as picked images before it is added.
            FileUtils.imageFileCompress(photoPath,this) { file,disposable ->
                if (file == null) {
                    EasyToast.DEFAULT.show("图片压缩失败")
                } else {
                    mAdapter.addData(FileBean(file,"",0))
                }
            }

        } else if (resultCode == CameraActivity.RESULT_VIDEO) {
            // 录像返回
            var videoPath = data.getStringExtra("VideoPath") ?: ""
            if (videoPath.isEmpty()) {
                EasyToast.DEFAULT.show("视频获取失败")
            }
            // The recorded video uses the same three-code handling as picked videos.
            FileUtils.videoFileCompress(videoPath,this) { code,outputPath,disposable ->
                when(code) {
                    0-> {
                        EasyToast.DEFAULT.show("视频压缩失败")
                    }
                    -1-> {
                        viewModel.add(disposable!!)
                    }
                    1-> {
                        mAdapter.addData(FileBean(File(outputPath),"",1))
                    }
                }
            }
        }
    }

    /**
     * A blank name stops the submit with a toast. Every other field is optional, and empty inputs
     * are sent as empty strings.
     */
    private fun checkSubmit() {
        if (ret_mc.text.isNullOrEmpty()) {
            EasyToast.DEFAULT.show("请输入受灾点名称")
            return
        }

        val data = hashMapOf<String, Any>()

        // The record id comes from the tv_szd tag set by setSzdxx.
        if (intentFlag == 1) {
            data["id"] = tv_szd.tag.toString()
        }

        data["zqid"] = zqid

        data["mc"] = ret_mc.text.toString()

        // Coordinates come from one of three sources. A loaded record ("false" title) resends its
        // stored gis_x/gis_y. A picked address is converted with gcj02_To_Gps84. With no address
        // at all, the current position from WeatherHolder is rounded to six decimals and then
        // converted.
        if (pickAddress != null) {
            if ("false" == pickAddress?.title) {
                (ret_location.tag as DisasterSituationInfo).run {
                    data["gis_x"] = gis_x ?: ""
                    data["gis_y"] = gis_y ?: ""
                }
            } else {
                val p = MessageUtil.gcj02_To_Gps84(
                    pickAddress?.lp!!.latitude,
                    pickAddress?.lp!!.longitude
                )
                data["gis_x"] = p[1]
                data["gis_y"] = p[0]
            }
        } else {
            val p = MessageUtil.gcj02_To_Gps84(
                ConvertUtils.saveDecimals(6, WeatherHolder.x),
                ConvertUtils.saveDecimals(6, WeatherHolder.y)
            )
            data["gis_x"] = p[1]
            data["gis_y"] = p[0]
        }

        data["dz"] = ret_location.text.toString()

        // An unset picker tag sends an empty string, except for jyzt below, which defaults to "0".
        data["szlxdm"] = stv_szlx.tag ?: ""

        data["szdj"] = stv_szdj.tag ?: ""

        data["gkms"] = ret_gkms.text.toString()

        data["fwsss"] = et_fwsss.text.toString()

        data["lxr"] = et_lxr.text.toString()

        data["lxdh"] = et_lxdh.text.toString()

        data["szrs"] = et_szrs.text.toString()

        data["qzbkrs"] = et_qzbkrs.text.toString()

        data["qzswrs"] = et_qzswrs.text.toString()

        data["qzssrs"] = et_qzssrs.text.toString()

        data["qzzsrs"] = et_qzzsrs.text.toString()

        data["qzslrs"] = et_qzslrs.text.toString()

        data["xfyswrs"] = et_xfyswrs.text.toString()

        data["xfyssrs"] = et_xfyssrs.text.toString()

        data["xfyzsrs"] = et_xfyzsrs.text.toString()

        data["xfyslrs"] = et_xfyslrs.text.toString()

        data["zyjydwid"] = stv_zyjydw.tag ?: ""

        data["jywzs"] = et_jywzs.text.toString()

        data["shjylls"] = et_shjylls.text.toString()

        data["cyjydws"] = et_cyjydws.text.toString()

        data["cyjyrs"] = et_cyjyrs.text.toString()

        data["jyzt"] = stv_jyzt.tag ?: "0"

        data["ysjczs"] = et_ysjczs.text.toString()

        data["ysjjzs"] = et_ysjjzs.text.toString()

        data["ysjmj"] = et_ysjmj.text.toString()

        data["yjyrs"] = et_yjyrs.text.toString()

        data["yzyrs"] = et_yzyrs.text.toString()

        data["xcfk"] = ret_bz.text.toString()

        // Each selected equipment or vehicle entry becomes one row of zqid, szdid, code and count.
        // The counts are also summed; for example, equipment counts "2" and "3" give zbSl 5.
        val szlxData = arrayListOf<HashMap<String, Any>>()
        var zbSl = 0
        var clSl = 0

        zbSelectedList.forEach {
            val map = hashMapOf<String, Any>()
            map["zqid"] = zqid
            map["szdid"] = szdid
            map["zblxdm"] = it.dict_key ?: ""
            map["zblxsl"] = it.number ?: ""
            szlxData.add(map)
            zbSl += (it.number ?: "0").toInt()
        }

        clSelectedList.forEach {
            val map = hashMapOf<String, Any>()
            map["zqid"] = zqid
            map["szdid"] = szdid
            map["zblxdm"] = it.dict_key ?: ""
            map["zblxsl"] = it.number ?: ""
            szlxData.add(map)
            clSl += (it.number ?: "0").toInt()
        }

        data["szlxData"] = szlxData

        // A positive equipment sum overrides the typed jyzbs value, and the vehicle sum does the
        // same for cyjycls.
        data["jyzbs"] = if (zbSl > 0) zbSl.toString() else et_jyzbs.text.toString()

        data["cyjycls"] = if (clSl > 0) clSl.toString() else et_cyjycls.text.toString()

        // These totals use getNoNullString with "0" as the fallback before toInt. For example, if
        // qzswrs is "1" and qzssrs is "2" and the other six resolve to "0", ryswsl is 3.
        data["rybksl"] = StringUtils.getNoNullString(data["qzbkrs"].toString(), "0").toInt()

        data["ryswsl"] =
            StringUtils.getNoNullString(data["qzswrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["qzssrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["qzzsrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["qzslrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["xfyswrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["xfyssrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["xfyzsrs"].toString(), "0").toInt() +
                    StringUtils.getNoNullString(data["xfyslrs"].toString(), "0").toInt()

        data["cls"] = StringUtils.getNoNullString(data["cyjycls"].toString(), "0").toInt()


        // This operation record is passed only on the path without attachments; the attachment
        // path receives the feedback text instead.
        val pdata = hashMapOf<String, Any>()
        pdata["czlx"] = "39"

        val cznr = hashMapOf<String, Any>()

        val links = mutableListOf<Any>()

        // Resolves to the typed feedback, or an empty string when the field is blank.
        val xcfk = ret_bz.text?.let { if(it.toString().isNotEmpty()) { ret_bz.text.toString() } else "" } ?: ""

        cznr["lx"] = "受灾情况"
        cznr["text"] = "现场反馈：$xcfk"
        cznr["links"] = links
        cznr["xcfk"] = "现场反馈：" + xcfk
        cznr["szdName"] = "受灾点：" + data.get("mc")

        pdata["cznr"] = cznr

        // Both submit paths pass their result to setSjzqdjpd.
        if (mAdapter.data.isEmpty()) {
            viewModel.addDisasterSituation(data, pdata) {
                setSjzqdjpd(it)
            }
        } else {
            viewModel.addDisasterSituationAndAtt(data, xcfk, mAdapter.data) {
                setSjzqdjpd(it)
            }
        }
    }

    //计算与当前位置距离
    fun getCurrentDistance(x: Double, y: Double, isChange: Boolean = false): String {
        var distanceText = ""
        if (x != 0.0 && y != 0.0) {
            val currentLatLng = LatLng(WeatherHolder.x, WeatherHolder.y)
            val szd = Converter.toGCJ02Point(y, x)
            val szdLatLng = LatLng(
                szd?.latitude ?: 0.0,
                szd?.longitude ?: 0.0
            )
            val distance = AMapUtils.calculateLineDistance(currentLatLng, szdLatLng)
            distanceText = if (distance > 1000f) {
                "${ConvertUtils.saveDecimals(1, distance.toDouble() / 1000)}千米"
            } else {
                "${ceil(distance).toInt()}米"
            }
        }
        return distanceText
    }

    /**
     * An empty result means no promotion, so the screen closes at once. A result that does not
     * parse as a JSON array also closes the screen. Otherwise the ajdjbh of the first element
     * becomes the proposed level.
     */
    private fun setSjzqdjpd(data: Any?) {
        //提交成功后 是否是升级
        if (StringUtils.isEmpty(data.toString())) {
            setCallBackResult()
            return
        }
        val json = try {
            JSONArray(Gson().toJson(data))
        } catch (e: Exception) {
            setCallBackResult()
            return
        }
        val jsonObject = json.getJSONObject(0)
        val ajdjbh = jsonObject?.optString("ajdjbh") ?: ""
        showPromoteLevelDialog(ajdjbh)
    }

    /**
     * Offers each level from the proposed one up to 5. For example, "3" offers 3, 4 and 5, while
     * "6" offers none and closes the screen with a toast. The popup needs the first entry of
     * mCjXxData from queryZqxx. Its cancel action closes the screen, and confirming is handled by
     * PromoteLevelAction.
     */
    private fun showPromoteLevelDialog(targetLevel: String) {
        if (targetLevel.isEmpty()) {
            setCallBackResult()
            return
        }
        val levelSelect = arrayListOf<String>()
        val levelNameSelect = arrayListOf<String>()

        for (l in targetLevel.toInt() until 6) {
            levelSelect.add(l.toString())
            levelNameSelect.add(Constant.ZQDJ[l.toString()] ?: "")
        }

        if (levelSelect.size == 0) {
            EasyToast.DEFAULT.show("当前灾情等级已是最高，不支持再提升")
            setCallBackResult()
            return
        }

        if (viewModel.mCjXxData.value == null) {
            EasyToast.DEFAULT.show("警情数据解析错误")
            setCallBackResult()
            return
        }
        val item = viewModel.mCjXxData.value!![0]
        XPopup.Builder(this)
            .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8f).toInt())
            .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9f).toInt())
            .asCustom(
                WarnLevelPopupView(
                    this,
                    item.ajlxmc.toString(),
                    Constant.ZQDJ[item.ajdjbh].toString(),
                    levelSelect.toTypedArray(),
                    levelNameSelect.toTypedArray(),
                    "受灾点(${ret_mc.text.toString()})信息根据系统判定已满足灾情等级提升条件",
                    false,
                    { setCallBackResult() },
                    PromoteLevelAction(this, item)
                )
            ).show()
    }

    /**
     * Returns the current address and coordinates with result code 769. Coordinates are put as
     * nullable Serializable values, so with no pickAddress the extras hold null.
     */
    internal fun setCallBackResult(){
        val intent = Intent()
        intent.putExtra("address", pickAddress?.address ?: "")
        intent.putExtra("latitude", pickAddress?.lp?.latitude as Serializable?)
        intent.putExtra("longitude", pickAddress?.lp?.longitude as Serializable?)
        setResult(769, intent)
        finish()
    }
}
