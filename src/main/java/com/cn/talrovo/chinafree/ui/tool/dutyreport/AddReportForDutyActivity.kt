/*
 * Builds a screen for creating a duty handover record, or for editing one passed in as JSON in the
 * "data" extra when intentFlag is 1. initParam reads the saved user, initView wires the pickers,
 * dialogs and attachment grid, and initData creates the view model. Its LiveData observers fill
 * the person and post lists and, in edit mode, copy the stored record into the form. The person
 * dialogs write to the id and name lists, new media arrives through onActivityResult into
 * mAdapter, and checkSubmit validates those shared fields and sends them. The string fj holds
 * stored attachments as JSON until new local files replace them, and that decides which view model
 * submit call is used.
 */
package com.cn.talrovo.chinafree.ui.tool.dutyreport

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BzbbInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.GwEntity
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import io.reactivex.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class AddReportForDutyActivity : CoreBaseActivity() {

    /**
     * Shared by both person dialogs: each show replaces it, and the confirm and cancel handlers
     * dismiss whichever dialog was created last.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Read once in initParam. Only the value 1 switches the person observer into edit mode; any
     * other value leaves a blank new report.
     */
    private var intentFlag: Int = 0//0  1修改值班报备
    private lateinit var userEntity: UserEntity
    /**
     * Starts as the user's department, and getZbryxx is called with that value. Edit mode later
     * overwrites it with the stored zbxfjgid, after that request has already been sent.
     */
    private lateinit var deptId: String
    private lateinit var deptName: String
    private lateinit var viewModel: AddReportForDutyViewModel
    /**
     * Index into zbryxxList of the confirmed jjr choice, and the row shown as checked when the
     * dialog reopens. The Temp value holds the last tap and is copied over only on confirm, so
     * cancel keeps the committed index.
     */
    var jjrPosition: Int = 0
    var jjrPositionTemp: Int = 0
    /**
     * Same pair as the jjr indices, for the jbr dialog.
     */
    var jiebrPosition: Int = 0
    var jiebrPositionTemp: Int = 0
    /**
     * Stored record parsed from the "data" extra in edit mode. It stays null for new reports or
     * when the JSON does not parse.
     */
    var jjbInfo: BzbbInfo? = null
    /**
     * Supplies the ids behind the name lists. Index i here must match index i in listPersonName,
     * listPersonNameJjr and both selection lists, because the edit loop and both dialogs index
     * them together.
     */
    private var zbryxxList: MutableList<ZbryxxData> = ArrayList()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_report_for_duty
    }

    override fun initParam() {
        super.initParam()
        // Precondition: a UserEntity must already be saved, since its dept fields seed the person
        // request and its id picks the default jjr.
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
        deptId = userEntity.dept_id
        deptName = userEntity.dept_name
        intentFlag = intent.getIntExtra("intentFlag", 0)
    }

    override fun initView() {
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The field keeps seconds for the request, while the label shows only minutes. Both start
        // at the current time, so a form left untouched sends the same instant as start and end.
        startTime = SimpleDateFormat(DateUtils.yyyyMMddHHmmss).format(Date())
        findViewById<SuperTextView>(R.id.stv_zbrq_start).setRightString(
            SimpleDateFormat(DateUtils.yyyyMMddHHmm).format(Date())
        )
        findViewById<SuperTextView>(R.id.stv_zbrq_start)
            .setOnClickListener(StartTimePickClickListener(this))


        endTime = SimpleDateFormat(DateUtils.yyyyMMddHHmmss).format(Date())
        findViewById<SuperTextView>(R.id.stv_zbrq_end).setRightString(
            SimpleDateFormat(DateUtils.yyyyMMddHHmm).format(Date())
        )
        findViewById<SuperTextView>(R.id.stv_zbrq_end).setOnClickListener(EndTimePickClickListener(this))

        // An empty name list means the person request has not answered yet or returned nobody, so
        // no dialog is opened.
        findViewById<SuperTextView>(R.id.stv_jjr).setOnClickListener {
            if (listPersonNameJjr.size == 0) {
                EasyToast.DEFAULT.show("未获取到人员信息")
                return@setOnClickListener
            }
            showMultiChoiceAlertJjr(
                listPersonNameJjr.toTypedArray(),
                listPersonIsSelectJjr.toTypedArray()
            )
        }

        findViewById<SuperTextView>(R.id.stv_jbr).setOnClickListener {
            if (listPersonName.size == 0) {
                EasyToast.DEFAULT.show("未获取到人员信息")
                return@setOnClickListener
            }
            showMultiChoiceAlert(listPersonName.toTypedArray(), listPersonIsSelect.toTypedArray())
        }

        findViewById<SuperTextView>(R.id.stv_gw).setOnClickListener(PositionPickClickListener(this))
        findViewById<ImageView>(R.id.form_item_file_take_album).setOnClickListener(
            FilePickClickListener(this)
        )
        findViewById<ImageView>(R.id.form_item_file_take_camera).setOnClickListener(
            CameraClickListener(this)
        )
        findViewById<ImageView>(R.id.form_item_file_take_video).setOnClickListener(
            VideoClickListener(this)
        )

        findViewById<RecyclerView>(R.id.rv_item_form_files_disaster).let {
            // Three columns, matching the three-file cap in checkCountAndPermission.
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = mAdapter
        }

        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // Keeps fj in step with the grid. Stored attachments were added in array order, so adapter
        // position p is JSON entry p. Removing the last one leaves fj as "[]", which is not empty,
        // so checkSubmit still takes the stored-attachment path with an empty list. A parse
        // failure leaves fj unchanged.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (fj.isNotEmpty()) {
                fj = try {
                    JSONArray(fj).apply { remove(position) }.toString()
                } catch (e: Exception) {
                    fj
                }
            }
            mAdapter.remove(position)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val fileBean = mAdapter.getItem(position)
            // Type 0 is an image and gets an image preview. Any other type is played as video. A
            // stored attachment has no file and is shown from its URL.
            if (fileBean.type == 0) {
                FileUtils.singleImagePreView(fileBean.file?.path ?: fileBean.url, this)
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    this,
                    JCVideoPlayerStandard::class.java,
                    fileBean.file?.absolutePath ?: fileBean.url,
                    ""
                )
            }
        }

        findViewById<RadiusTextView>(R.id.submit).setOnClickListener { checkSubmit() }
    }

    override fun initData() {
        super.initData()
        viewModel = AddReportForDutyViewModel()
        // observeForever is not tied to the activity lifecycle. A false first value re-enables the
        // submit button that checkSubmit disabled, so the user can send again.
        viewModel.mRequestEnd.observeForever {
            if (!it.first) {
                findViewById<RadiusTextView>(R.id.submit)?.isEnabled = true
            }
        }
        viewModel.mZbryxxData.observeForever {
            zbryxxList.clear()
            zbryxxList = it.toMutableList()
            jjrIdsList.clear()

            // Builds the parallel lists, one entry per person. The logged-in user, matched by id,
            // becomes the default jjr: the label, jjrNames and the id are set and its Jjr flag is
            // true. Example: with persons A and B and the user being B, listPersonIsSelectJjr ends
            // as false, true.
            it.forEach { zbryxxData ->
                listPersonName.add(zbryxxData.real_name)
                listPersonNameJjr.add(zbryxxData.real_name)
                listPersonIsSelect.add(false)

                if (zbryxxData.id == userEntity.id) {
                    findViewById<SuperTextView>(R.id.stv_jjr).setRightString(zbryxxData.real_name)
                    jjrIdsList.add(zbryxxData.id)

                    jjrNames = zbryxxData.real_name
                    listPersonIsSelectJjr.add(true)
                } else {
                    listPersonIsSelectJjr.add(false)
                }
            }

            // Edit prefill runs only after the persons arrive, because matching stored names and
            // ids needs zbryxxList.
            if (intentFlag == 1) {
                findViewById<TextView>(R.id.tv_title).text = "修改值班报备"
                jjbInfo = try {
                    val type = object : TypeToken<BzbbInfo?>() {}.type
                    Gson().fromJson(intent.getStringExtra("data"), type)
                } catch (e: Exception) {
                    null
                }

                // With missing or malformed JSON, the form stays a new report with the default
                // jjr.
                if (jjbInfo == null) {
                    return@observeForever
                }

                val names = StringBuffer()
                // Both id lists are rebuilt from the stored record, which drops the default jjr
                // added above.
                jjrIdsList.clear()
                jbrIdsList.clear()

                //选中者回显
                for (i in listPersonIsSelect.indices) {
                    // jiaobr is matched by display name after splitting on commas. Example: "A,C"
                    // against persons A, B, C adds the ids of A and C, in person order.
                    val jbrs = jjbInfo?.jiaobr?.split(",")?.toTypedArray() ?: arrayOf()
                    for (j in jbrs.indices) {
                        if (jbrs[j] == zbryxxList[i].real_name) {
                            jjrIdsList.add(zbryxxList[i].id)
                            listPersonIsSelectJjr[i] = true
                        }
                    }

                    // jiebr is read as a JSON array of ids, and anything that fails to parse
                    // counts as no ids. The comparison uses equals on the JSON element, so only
                    // string elements can match a person id.
                    val ids = try {
                        JSONArray(jjbInfo?.jiebr)
                    } catch (e: Exception) {
                        JSONArray()
                    }

                    for (j in 0 until ids.length()) {
                        val id = ids[j]
                        if (id == zbryxxList[i].id) {
                            listPersonIsSelect[i] = true
                            names.append(",").append(zbryxxList[i].real_name)
                            jbrIdsList.add(zbryxxList[i].id)
                            jbrNameList.add(zbryxxList[i].real_name)
                        }
                    }
                }

                // names is built as ",A,B", so dropping the first character gives "A,B". With no
                // match, jbrNames keeps its earlier value.
                if (names.isNotEmpty()) {
                    jbrNames = names.deleteCharAt(0).toString()
                }

                id = jjbInfo?.id ?: ""
                deptId = jjbInfo?.zbxfjgid ?: ""
                deptName = jjbInfo?.zbxfjgmc ?: ""
                fj = jjbInfo?.fj ?: ""
                gwid = jjbInfo?.zbgw ?: ""

                // The raw stored strings are appended after any matched ids. checkSubmit sends
                // only element 0, so a matched id is sent when there is one. Otherwise the raw
                // string is sent, and both lists pass the non-empty checks.
                jjbInfo?.jiaobr?.let { jiaobr -> jjrIdsList.add(jiaobr) }
                jjbInfo?.jiebr?.let { jiebr -> jbrIdsList.add(jiebr) }

                //赋值
                // The stored times are what submit sends unless a picker changes them.
                startTime = DateUtils.getGTM2BJFormat(jjbInfo?.zbkssj)
                endTime = DateUtils.getGTM2BJFormat(jjbInfo?.zbjsssj)
                findViewById<SuperTextView>(R.id.stv_gw).setRightString(jjbInfo?.gwmc)
                findViewById<SuperTextView>(R.id.stv_zbrq_start).setRightString(
                    DateUtils.getGTM2BJFormat(
                        jjbInfo?.zbkssj
                    )
                )
                findViewById<SuperTextView>(R.id.stv_zbrq_end).setRightString(
                    DateUtils.getGTM2BJFormat(
                        jjbInfo?.zbjsssj
                    )
                )
                findViewById<SuperTextView>(R.id.stv_jjr).setRightString(jjbInfo?.jiaobrmc)
                findViewById<SuperTextView>(R.id.stv_jbr).setRightString(jjbInfo?.jiebrmc)
                findViewById<RadiusEditText>(R.id.ret_gznr).setText(jjbInfo?.bz)

                //附件
                try {
                    // Each stored attachment becomes a FileBean with no local file and a URL under
                    // IMSConfig.resourceUrl. Its type is 1 when StringUtils.isVodieUrl accepts the
                    // links value, else 0. A malformed entry stops the loop silently and keeps the
                    // entries added before it.
                    if (fj.isNotEmpty()) {
                        val fjxx = JSONArray(fj)
                        for (i in 0 until fjxx.length()) {
                            val fileJson = fjxx[i] as JSONObject
                            mAdapter.addData(
                                FileBean(
                                    null,
                                    IMSConfig.resourceUrl + "/" + fileJson.optString("links"),
                                    if (StringUtils.isVodieUrl(fileJson.optString("links"))) 1 else 0
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }

        // zbgwNameList is rebuilt index for index with zbgwList, so a position chosen from the
        // names maps straight back to its GwEntity.
        viewModel.mZbgwData.observeForever {
            zbgwList.clear()
            zbgwList.addAll(it)
            zbgwNameList.clear()
            zbgwList.forEach {
                zbgwNameList.add(StringUtils.getNoNullString(it.gwmc, it.id))
            }
        }

        // Both requests start from initData. The person call uses the user's department, because
        // edit mode has not yet replaced deptId.
        viewModel.getZbryxx(deptId)
        viewModel.getZbGwxx()
    }

    /**
     * Created on first use, when initView wires the grid. It holds both stored attachments, which
     * have a URL, and newly picked ones, which have a file.
     */
    val mAdapter: FileAdapter by lazy(FileAdapterFactory)

    /**
     * Filled by the post observer and empty until that request answers.
     */
    val zbgwList: MutableList<GwEntity> = mutableListOf()

    val zbgwNameList: MutableList<String> = mutableListOf()

    //上传附件相关

    fun checkCountAndPermission(isTake: Boolean, callback: (isAllGranted: Boolean) -> Unit) {
        // Gate for adding files. With three already in the grid it returns before asking for
        // permissions, and the callback is never invoked. isTake adds the camera permission to the
        // two storage permissions.
        if (mAdapter.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }

        (if (isTake)
            EasyPermissions.create(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        else
            EasyPermissions.create(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ))
            .alwaysDenyNotifier(AlwaysDenyNotifier(this))
            .rational { text, rationalChain ->
                XPopup.Builder(this).asConfirm(
                    "权限申请说明", "应用需要此权限:\n$text",
                    "拒绝", "同意",
                    RationalProcessConfirmListener(rationalChain),
                    RationalCancelListener(rationalChain),
                    false
                ).show()
                true
            }.callback(PermissionResultCallback(callback))
            .request(this)
    }

    /**
     * Parallel to zbryxxList by index. The names feed the dialogs, and the IsSelect flags record
     * preselection at load and in edit mode.
     */
    var listPersonName: ArrayList<String> = ArrayList()  //接班人员
    var listPersonIsSelect: ArrayList<Boolean> = ArrayList()
    var listPersonNameJjr: ArrayList<String> = ArrayList()  //交班人员
    var listPersonIsSelectJjr: ArrayList<Boolean> = ArrayList()

    var id: String = ""//重新报备

    //file
    var fj: String = ""
    var jjrNames: String = ""      //交班人名称
    var jbrNames: String = ""      //接班人名称
    var gwid: String = ""          //岗位Id
    /**
     * Times in request format, with seconds, that checkSubmit sends. They are set at start, by the
     * pickers, or from the stored record in edit mode.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * checkSubmit requires each list to be non-empty and sends only element 0.
     */
    var jjrIdsList: MutableList<String> = mutableListOf()          //交班人Id
    var jbrIdsList: MutableList<String> = mutableListOf()          //接班人Id
    var jbrNameList: MutableList<String> = mutableListOf()


    /**
     * Any returned Intent clears the grid first, so each pick replaces all attachments, stored
     * ones included. RESULT_OK carries a media list, while result codes 100 and 101 carry a single
     * photo or video path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Clearing fj marks the attachments as new local files, so checkSubmit takes
                    // the upload path.
                    fj = ""
                    val selectList: ArrayList<Media> = data.getParcelableArrayListExtra(
                        "select_result"
                    ) ?: arrayListOf()
                    selectList.forEach {
                        // mediaType 3 is compressed as video; every other media type is compressed
                        // as an image.
                        if (it.mediaType == 3) {
                            // The callback reports -1 with a disposable, which goes to the view
                            // model, 0 on failure, and 1 with the output path, which is added as a
                            // type 1 FileBean.
                            FileUtils.videoFileCompress(
                                it.path,
                                this
                            ) { result: Int, path: String, disposable: Disposable? ->
                                when (result) {
                                    -1 -> viewModel.add(disposable!!)
                                    0 -> EasyToast.DEFAULT.show("视频压缩失败")
                                    1 -> mAdapter.addData(
                                        FileBean(File(path), "", 1)
                                    )
                                }
                            }
                        } else {
                            FileUtils.imageFileCompress(it.path, this) { file: File?, _: Throwable? ->
                                if (file != null) {
                                    mAdapter.addData(
                                        FileBean(file, "", 0)
                                    )
                                } else {
                                    EasyToast.DEFAULT.show("图片压缩失败")
                                }
                            }
                        }
                    }
                }
                // fj is cleared only when compression yields a file. If it fails, the grid is
                // already empty while fj still holds the stored attachments, so submit sends
                // those.
                100 -> {
                    val photoPath = data.getStringExtra("PhotoPath") ?: ""
                    if (photoPath.isEmpty()) {
                        EasyToast.DEFAULT.show("图片获取失败")
                    }

                    FileUtils.imageFileCompress(photoPath, this) { file: File?, _: Throwable? ->
                        if (file != null) {
                            fj = ""
                            mAdapter.addData(
                                FileBean(file, "", 0)
                            )
                        } else {
                            EasyToast.DEFAULT.show("图片压缩失败")
                        }
                    }
                }
                101 -> {
                    val videoPath = data.getStringExtra("VideoPath") ?: ""
                    if (videoPath.isEmpty()) {
                        EasyToast.DEFAULT.show("视频获取失败")
                    }

                    FileUtils.videoFileCompress(
                        videoPath,
                        this
                    ) { result: Int, path: String, disposable: Disposable? ->
                        when (result) {
                            -1 -> viewModel.add(disposable!!)
                            0 -> EasyToast.DEFAULT.show("视频压缩失败")
                            1 -> {
                                fj = ""
                                mAdapter.addData(
                                    FileBean(File(path), "", 1)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showMultiChoiceAlertJjr(items: Array<String>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("交班人员")

        // Although named multi-choice, this is a single-choice list. Taps only update
        // jjrPositionTemp, and the checked row is the last confirmed index, which is 0 until the
        // first confirm.
        alertBuilder.setSingleChoiceItems(items, jjrPosition, { _, j ->
            jjrPositionTemp = j
        })

        // Confirm replaces jjrIdsList with the single chosen id and updates jjrNames and the
        // label. The bounds check skips an index beyond zbryxxList.
        alertBuilder.setPositiveButton("确定", { _, _ ->
            alertDialog?.dismiss()

            StringBuffer().apply {
                var idd = ""
                jjrIdsList.clear()
                jjrNames = ""

                jjrPosition = jjrPositionTemp
                if (jjrPosition < zbryxxList.size) {
                    jjrNames = zbryxxList[jjrPosition].real_name
                    idd = zbryxxList[jjrPosition].id
                    jjrIdsList.add(idd)
                    findViewById<SuperTextView>(R.id.stv_jjr).setRightString(jjrNames)
                }
            }
        })

        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }

        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // After show, the window attributes are widened to MATCH_PARENT and assigned back, so the
        // dialog spans the screen width.
        alertDialog?.window?.attributes?.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            ?.let { alertDialog?.window?.attributes = it }
        alertDialog?.window?.setGravity(Gravity.CENTER)
    }

    private fun showMultiChoiceAlert(items: Array<String>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("接班人员")

        alertBuilder.setSingleChoiceItems(items, jiebrPosition, { _, j ->
            jiebrPositionTemp = j
        })

        // Confirm replaces jbrIdsList and jbrNameList with the single chosen person, so jbrNames
        // becomes that one name.
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()

            StringBuffer().run {
                StringBuffer().run {
                    var idd = ""
                    jbrIdsList.clear()
                    jbrNameList.clear()

                    jiebrPosition = jiebrPositionTemp
                    if (jiebrPosition < zbryxxList.size) {
                        idd = zbryxxList[jiebrPosition].id
                        jbrIdsList.add(idd)
                        jbrNameList.add(zbryxxList[jiebrPosition].real_name)
                        jbrNames = jbrNameList[0]
                        findViewById<SuperTextView>(R.id.stv_jbr).setRightString(jbrNames)
                    }
                }
            }
        }

        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }

        alertDialog = alertBuilder.create()
        alertDialog?.show()
        alertDialog?.window?.attributes?.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
            ?.let { alertDialog?.window?.attributes = it }
        alertDialog?.window?.setGravity(Gravity.CENTER)
    }

    /**
     * Checks run in this order: post, start label, end label, jjr, jbr. The first failure shows a
     * toast and returns with the button still enabled.
     */
    private fun checkSubmit() {
        if (gwid.isEmpty()) {
            EasyToast.DEFAULT.show("请选择岗位")
            return
        }

        // These locals shadow the fields. The empty checks use the displayed labels, while the map
        // below reads the fields through this@AddReportForDutyActivity.
        val startTime = findViewById<SuperTextView>(R.id.stv_zbrq_start).rightString.toString()
        if (startTime.isEmpty()) {
            EasyToast.DEFAULT.show("请选择开始时间")
            return
        }

        val endTime = findViewById<SuperTextView>(R.id.stv_zbrq_end).rightString.toString()
        if (endTime.isEmpty()) {
            EasyToast.DEFAULT.show("请选择结束时间")
            return
        }

        if (jjrIdsList.size == 0) {
            EasyToast.DEFAULT.show("请选择交班人")
            return
        }

        if (jbrIdsList.size == 0) {
            EasyToast.DEFAULT.show("请选择接班人")
            return
        }

        // Disabled to block a second submit; the mRequestEnd observer enables it again.
        findViewById<RadiusTextView>(R.id.submit).isEnabled = false

        // Only the first jjr id and the first jbr id are sent. Example: in edit mode, with a
        // matched id followed by the raw stored string, the matched id is sent.
        val jbrData = hashMapOf<String, Any>(
            "zbkssj" to this@AddReportForDutyActivity.startTime,
            "zbjsssj" to this@AddReportForDutyActivity.endTime,
            "jiaobr" to jjrIdsList[0],
            "jiebr" to jbrIdsList[0],
            "zbgw" to gwid,
            "bz" to findViewById<RadiusEditText>(R.id.ret_gznr).text.toString(),
        )

        // The notification text is built from the labels as shown, plus the current time from
        // DateUtils.currentTime.
        jbrData["msgContent"] =
            StringBuilder().apply {
                append(findViewById<SuperTextView>(R.id.stv_jjr).rightString.toString())
                append("向你发起了新的值班申请").append("\n")
                append("开始时间：").append(jbrData["zbkssj"]).append("\n")
                append("结束时间：").append(jbrData["zbjsssj"]).append("\n")
                append("值班岗位：").append(findViewById<SuperTextView>(R.id.stv_gw).rightString.toString())
                    .append("\n")
                append("备注：").append(jbrData["bz"])
                append("\n").append("申请时间：" + DateUtils.currentTime)
            }
        jbrData["jiebrmc"] = findViewById<SuperTextView>(R.id.stv_jbr).rightString.toString()

        // Stored attachments in fj are copied into maps with lx, mc and links. A parse failure
        // keeps the maps built so far.
        val fjxx:ArrayList<HashMap<String, Any>> =ArrayList()

        try {
            if (fj.isNotEmpty()) {
                val fjxxss = JSONArray(fj)
                for (i in 0 until fjxxss.length()) {
                    // one map per attachment
                    val fjMap=HashMap<String,Any>()
                    val fileJson = fjxxss[i] as JSONObject
                    fjMap["lx"]=fileJson.optString("lx")
                    fjMap["mc"]=fileJson.optString("mc")
                    fjMap["links"]=fileJson.optString("links")
                    fjxx.add(fjMap)
                }
            }
        } catch (e: Exception) {
        }

        // Local files with an empty fj go through addHandoverAndAtt with the FileBeans, and every
        // other case sends fjxx. Examples: two untouched stored attachments give two maps;
        // deleting all of them leaves fj as "[]" and an empty list; no attachments at all give fj
        // "" and an empty list.
        if (mAdapter.data.isNotEmpty() && (fj.length <= 0)) {
            viewModel.addHandoverAndAtt(
                jbrData,
                mAdapter.data
            ) {
                // Both success callbacks set result code 769 with an empty Intent before
                // finishing.
                setResult(769, Intent())
                finish()
            }
        } else {
            viewModel.addHandover(jbrData, fjxx) {
                setResult(769, Intent())
                finish()
            }
        }
    }
}
