/*
 * Creates or edits a handover record: the user picks a duty date, chooses jjr and jbr persons from
 * the department's zbryxx list, enters gznr, attaches up to three photos or videos, and submits.
 * Data arrives through LiveData observers on AddHandoverViewModel. The person list fills
 * index-aligned name and selection lists, and the on-duty query fills the jbr ids and names. When
 * intentFlag is 1, the "data" extra is parsed as a JjbInfo and prefills the form, including stored
 * attachments kept as the JSON string fj. Adding any new local file clears fj, which switches
 * checkSubmit from resending stored attachments to uploading the adapter's files.
 */
package com.cn.talrovo.chinafree.ui.me

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.cn.talrovo.chinafree.R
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
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.JjbInfo
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.ZbryxxData
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_handover.*

import org.json.JSONArray
import org.json.JSONObject

class AddHandoverActivity : CoreBaseActivity() {

    lateinit var viewModel: AddHandoverViewModel
    private var alertDialog: AlertDialog? = null
    /**
     * Department persons in server order. Each index here matches the same index in the four name
     * and selection lists below, and both dialogs look up ids and names by that index.
     */
    private var zbryxxList = mutableListOf<ZbryxxData>()
    /**
     * listPersonName and listPersonIsSelect back the jbr dialog, and the Jjr pair backs the jjr
     * dialog. The mZbryxxData observer adds one entry per person to each list.
     */
    var listPersonName = arrayListOf<String>()
    var listPersonIsSelect = arrayListOf<Boolean>()
    var listPersonNameJjr = arrayListOf<String>()
    var listPersonIsSelectJjr = arrayListOf<Boolean>()
    private lateinit var userEntity: UserEntity
    private lateinit var deptName: String
    private lateinit var deptId: String
    /**
     * Value 1 prefills the form from the JjbInfo in the "data" extra. Any other value starts an
     * empty record and preselects jbr persons from today's duty roster.
     */
    private var intentFlag: Int = 0
    var jjbInfo: JjbInfo? = null
    /**
     * Empty for a new record. When prefilled, it holds the JjbInfo id, which is sent back as "id"
     * on submit.
     */
    var id = ""
    /**
     * JSON array string of stored attachments, each an object with lx, mc and links. It is emptied
     * as soon as a new local file is added.
     */
    var fj = ""
    var jjrNames = ""
    var jbrNames = ""
    /**
     * Ids are appended in the same order as the matching names. checkSubmit refuses to submit
     * while either list is empty.
     */
    var jjrIdsList: MutableList<String> = ArrayList()
    var jbrIdsList: MutableList<String> = ArrayList()

    var jbrNameList: MutableList<String> = ArrayList()
    /**
     * Mobile numbers of the selected jbr persons, skipping empty ones. They are joined by commas
     * into the text message sent after addHandover.
     */
    var jbrPhonesList: MutableList<String> = ArrayList()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_handover
    }

    override fun initParam() {
        super.initParam()
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
        deptId = userEntity.dept_id
        deptName = userEntity.dept_name
        intentFlag = intent.getIntExtra("intentFlag", 0)
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // Defaults to today in yyyy-MM-dd, the same format TimeSelectListener writes and passes to
        // queryOnDuty.
        stv_zbrq.rightString = SimpleDateFormat("yyyy-MM-dd").format(Date())
        stv_zbrq.setOnClickListener(DateClickListener(this))
        stv_jjr.setOnClickListener {
            showMultiChoiceAlertJjr(listPersonNameJjr.toTypedArray(), listPersonIsSelectJjr.toTypedArray())
        }
        stv_jbr.setOnClickListener {
            showMultiChoiceAlert(listPersonName.toTypedArray(), listPersonIsSelect.toTypedArray())
        }
        form_item_file_take_album.setOnClickListener(AlbumClickListener(this))
        // Camera and video both pass isTake = true, so CAMERA is requested along with the storage
        // permissions.
        form_item_file_take_camera.setOnClickListener { checkCountAndPermission(true, CameraPermissionCallback(this)) }
        form_item_file_take_video.setOnClickListener { checkCountAndPermission(true, VideoPermissionCallback(this)) }
        rv_item_form_files_disaster.apply {
            // Three columns fit the three-file limit enforced in checkCountAndPermission.
            layoutManager = GridLayoutManager(this@AddHandoverActivity, 3)
            adapter = mAdapter
        }

        // Tapping an item previews an image (type 0) or plays a video full screen, from its local
        // file or, for a stored attachment, its URL; the delete icon removes that entry.
        mAdapter
                .apply {
                    addChildClickViewIds(R.id.iv_item_form_file_delete)

                    setOnItemChildClickListener { _, _, position ->
                        if (fj.isNotEmpty()) {
                            try {
                                val fjxx = JSONArray(fj)
                                fjxx.remove(position)
                                fj = fjxx.toString()
                            } catch (e: Exception) {
                            }
                        }
                        remove(position)
                    }
                    setOnItemClickListener { adapter, view, position ->
                        with(getItem(position)) {
                            if (this.type == 0) {
                                // Type 0 is previewed as an image. Local compressed files use
                                // their file path, and stored attachments, whose file is null, use
                                // their URL.
                                FileUtils.singleImagePreView(this.file?.path ?: url, this@AddHandoverActivity)
                            } else {
                                JCVideoPlayerStandard.startFullscreen(this@AddHandoverActivity, JCVideoPlayerStandard::class.java, this.file?.absolutePath ?: url, "")
                            }
                        }
                    }
                }
        submit.setOnClickListener {
            checkSubmit()
        }
    }


    override fun initData() {
        super.initData()
        viewModel = AddHandoverViewModel()
        // 请求失败后重新启用提交按钮
        viewModel.mRequestEnd.observeForever { (showContent) ->
            if (showContent == false) {
                submit?.isEnabled = true
            }
        }
        // For each person, a name and an unchecked flag go into the jbr lists. In the jjr lists
        // only the logged-in user, matched by id, is checked and becomes the default jjr.
        viewModel.mZbryxxData.observeForever {
            zbryxxList.clear()
            zbryxxList = it.toMutableList()
            jjrIdsList.clear()
            it.forEach { item ->
                listPersonName.add(item.real_name)
                listPersonNameJjr.add(item.real_name)
                listPersonIsSelect.add(false)
                if (item.id == userEntity.id) {
                    stv_jjr.rightString = item.real_name
                    jjrIdsList.add(item.id)
                    jjrNames = item.real_name
                    listPersonIsSelectJjr.add(true)
                } else {
                    listPersonIsSelectJjr.add(false)
                }
            }
            stv_ssjg.rightString = deptName
            // Prefill runs only after the person list exists, because stored selections are mapped
            // onto its indexes. If "data" cannot be parsed, the form stays as a new record.
            if (intentFlag == 1) {
                val data = intent.getStringExtra("data")
                try {
                    val listType = object : TypeToken<JjbInfo>() {}.type
                    jjbInfo = Gson().fromJson(data, listType)
                } catch (e: Exception) {
                    jjbInfo = null
                }
                if (jjbInfo == null) return@observeForever
                val names = java.lang.StringBuffer()
                jjrIdsList.clear()
                jbrIdsList.clear()
                // The stored jbr is a comma-separated name string matched against real_name. jiebr
                // is a JSON array of ids matched against id, and an unparsable jiebr counts as
                // empty. For example, jbr "A,B" checks the jjr rows whose real_name is A or B.
                for (i in 0 until listPersonIsSelect.size) {
                    val jbrIds = jjbInfo?.jbr?.split(",")
                    val jbrCount = jbrIds?.size ?: 0
                    if (jbrIds != null) {
                        for (j in 0 until jbrCount) {
                            if (jbrIds[j] == zbryxxList[i].real_name) {
                                jjrIdsList.add(zbryxxList[i].id)
                                listPersonIsSelectJjr[i] = true
                            }
                        }
                    }
                    val jiebrIds = try {
                        JSONArray(jjbInfo?.jiebr)
                    } catch (e: Exception) {
                        JSONArray()
                    }
                    for (j in 0 until jiebrIds.length()) {
                        if (jiebrIds.get(j) == zbryxxList[i].id) {
                            listPersonIsSelect[i] = true
                            names.append(",")
                            names.append(zbryxxList[i].real_name)
                            jbrIdsList.add(zbryxxList[i].id)
                            jbrNameList.add(zbryxxList[i].real_name)
                            if (zbryxxList[i].yddh.isNullOrEmpty().not()) {
                                jbrPhonesList.add(zbryxxList[i].yddh)
                            }
                        }
                    }
                }
                // Each match adds a leading comma, so ",A,B" becomes "A,B" once the first
                // character is dropped. With no match, jbrNames keeps its earlier value.
                if (names.isNotEmpty()) {
                    jbrNames = names.deleteCharAt(0).toString()
                }
                id = jjbInfo?.id ?: ""
                // The record's department replaces the logged-in user's and is sent as deptid and
                // deptname on submit.
                deptId = jjbInfo?.zbxfjgid ?: ""
                deptName = jjbInfo?.zbxfjgmc ?: ""
                fj = jjbInfo?.fj ?: ""
                stv_ssjg.rightString = deptName
                stv_zbrq.rightString = jjbInfo?.zbrq ?: ""
                // The label shows the stored jbr string unchanged, not a list rebuilt from the
                // matched rows.
                stv_jjr.rightString = jjbInfo?.jbr ?: ""
                stv_jbr.rightString = jbrNames
                ret_gznr.setText(jjbInfo?.gznr)
                // Each stored attachment becomes an adapter item with a null file and a URL of
                // IMSConfig.resourceUrl + "/" + links. StringUtils.isVodieUrl on links picks type
                // 1 or 0. A parse error stops adding the remaining entries.
                try {
                    if (!fj.isNullOrEmpty()) {
                        val fjxx = JSONArray(fj)
                        for (i in 0 until fjxx.length()) {
                            val fileJson = fjxx.get(i) as JSONObject
                            mAdapter.addData(FileBean(null, IMSConfig.resourceUrl + "/" + fileJson.optString("links"), if (StringUtils.isVodieUrl(fileJson.optString("links"))) 1 else 0))
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // The duty roster replaces the jbr ids and names with every person in every returned duty
        // list. Entries with a null id or name are skipped in the lists but still appended to the
        // label text.
        viewModel.mDutyByDateList.observeForever {
            jbrIdsList.clear()
            jbrNameList.clear()
            val ids = java.lang.StringBuffer()
            val nameBuffer = java.lang.StringBuffer()
            it.forEach { dutyList ->
                dutyList.data?.forEach {
                    ids.append(",")
                    ids.append(it.id)
                    nameBuffer.append(",")
                    nameBuffer.append(it.name)
                    it.id?.let { personId -> jbrIdsList.add(personId) }
                    it.name?.let { personName -> jbrNameList.add(personName) }
                }
            }
            // The leading comma is trimmed the same way as above. An empty roster clears both
            // lists but leaves the label's earlier text.
            if (nameBuffer.isNotEmpty()) {
                jbrNames = nameBuffer.deleteCharAt(0).toString()
            }
            stv_jbr.rightString = jbrNames
        }
        // Here deptId is still the logged-in user's department, and prefill changes it only after
        // this list arrives.
        viewModel.getZbryxx(deptId)
        // Outside edit mode the duty roster preselects the receiving persons at start.
        if (intentFlag != 1) viewModel.queryOnDuty(SimpleDateFormat("yyyy-MM-dd").format(Date()))
    }

    /**
     * Built on first access, which happens in initView when the RecyclerView gets its adapter.
     */
    val mAdapter: FileAdapter by lazy(FileAdapterFactory)

    /**
     * Stops with a toast at three files before asking for any permission. The rationale popup's
     * confirm and cancel listeners receive the rationalChain. The final grant result reaches the
     * Boolean callback through BooleanCallbackWrapper.
     */
    fun checkCountAndPermission(isTake: Boolean, callback: (Boolean) -> Unit) {
        if (mAdapter.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        val easyPermissions = if (isTake) {
            EasyPermissions.create(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            EasyPermissions.create(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        easyPermissions.alwaysDenyNotifier(AlwaysDenyNotifier(this))
                .rational { s, rationalChain ->
                    XPopup.Builder(this).asConfirm("权限申请说明", "应用需要此权限:\n$s", "拒绝", "同意", RationalConfirmListener(rationalChain), RationalCancelListener(rationalChain), false).show()
                    true
                }
                .callback(BooleanCallbackWrapper(callback))
                .request(this)
    }

    /**
     * Any returned Intent first empties the file list, so new results replace what was shown. With
     * RESULT_OK the "select_result" Media list is read: items with mediaType 3 go through video
     * compression, all others through image compression. In the video callback, type 0 shows a
     * failure toast, type 1 adds msg as the compressed file path, and type -1 passes the
     * disposable to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            if (resultCode == RESULT_OK) {
                // Clearing fj makes checkSubmit take the upload path for these new files.
                fj = ""
                with(getParcelableArrayListExtra<Media>("select_result") ?: arrayListOf<Media>()) {
                    forEach {
                        if (it.mediaType == 3) {
                            FileUtils.videoFileCompress(it.path, this@AddHandoverActivity) { type, msg, disposable ->
                                when (type) {
                                    0 -> {
                                        EasyToast.DEFAULT.show("视频压缩失败")
                                    }
                                    1 -> {
                                        mAdapter.addData(FileBean(File(msg), "", 1))
                                    }
                                    -1 -> {
                                        viewModel.add(disposable!!)
                                    }
                                }
                            }
                        } else {
                            FileUtils.imageFileCompress(it.path, this@AddHandoverActivity) { bitmap, throwable ->
                                if (bitmap != null) {
                                    mAdapter.addData(FileBean(bitmap, "", 0))
                                } else {
                                    EasyToast.DEFAULT.show("图片压缩失败")
                                }
                            }
                        }
                    }
                }
            }
            // Result codes 100 and 101 each carry one path, in the PhotoPath or VideoPath extra.
            when (resultCode) {
                100 -> {
                    val photoPath = getStringExtra("PhotoPath") ?: ""
                    if (photoPath.isEmpty()) {
                        EasyToast.DEFAULT.show("图片获取失败")
                    }
                    FileUtils.imageFileCompress(photoPath, this@AddHandoverActivity) { bitmap, throwable ->
                        if (bitmap != null) {
                            fj = ""
                            mAdapter.addData(FileBean(bitmap, "", 0))
                        } else {
                            EasyToast.DEFAULT.show("图片压缩失败")
                        }
                    }
                }
                101 -> {
                    //获取video path
                    val videoPath = getStringExtra("VideoPath") ?: ""
                    if (videoPath.isEmpty()) {
                        EasyToast.DEFAULT.show("视频获取失败")
                    }
                    FileUtils.videoFileCompress(videoPath, this@AddHandoverActivity) { type, msg, disposable ->
                        when (type) {
                            0 -> {
                                EasyToast.DEFAULT.show("视频压缩失败")
                            }
                            1 -> {
                                fj = ""
                                mAdapter.addData(FileBean(File(msg), "", 1))
                            }
                            -1 -> {
                                viewModel.add(disposable!!)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ticks are written straight into listPersonIsSelectJjr, so they persist even if the dialog is
     * cancelled. Only the confirm button rebuilds jjrIdsList and jjrNames, by index into
     * zbryxxList. If nothing is ticked, the label is left empty.
     */
    private fun showMultiChoiceAlertJjr(items: Array<String>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("交班人员")
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray()) { dialog, which, isChecked ->
            listPersonIsSelectJjr[which] = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val names = StringBuffer()
            jjrIdsList.clear()
            jjrNames = ""
            listPersonIsSelectJjr.forEachIndexed { index, isSelect ->
                if (isSelect) {
                    names.append(",")
                    names.append(zbryxxList[index].real_name)
                    jjrIdsList.add(zbryxxList[index].id)
                }
            }
            if (names.isNotEmpty()) {
                jjrNames = names.deleteCharAt(0).toString()
            }
            stv_jjr.rightString = jjrNames
        }

        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        // The full-width layout and centred gravity are set on the window after show().
        val lp: WindowManager.LayoutParams? = alertDialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        alertDialog?.window?.attributes = lp
        alertDialog?.window?.setGravity(Gravity.CENTER)
    }

    /**
     * Mirrors the jjr dialog for listPersonIsSelect. Confirm also rebuilds jbrNameList and
     * jbrPhonesList, leaving out persons with an empty yddh.
     */
    private fun showMultiChoiceAlert(items: Array<String>, checkedItems: Array<Boolean>) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("接班人员")
        alertBuilder.setMultiChoiceItems(items, checkedItems.toBooleanArray()) { dialog, which, isChecked ->
            listPersonIsSelect[which] = isChecked
        }
        alertBuilder.setPositiveButton("确定") { _, _ ->
            alertDialog?.dismiss()
            val ids = StringBuffer()
            val names = StringBuffer()
            jbrIdsList.clear()
            jbrNameList.clear()
            jbrPhonesList.clear()
            listPersonIsSelect.forEachIndexed { index, isSelect ->
                if (isSelect) {
                    ids.append(",")
                    ids.append(zbryxxList[index].id)
                    names.append(",")
                    names.append(zbryxxList[index].real_name)
                    jbrIdsList.add(zbryxxList[index].id)
                    jbrNameList.add(zbryxxList[index].real_name)
                    if (zbryxxList[index].yddh.isNullOrEmpty().not()) {
                        jbrPhonesList.add(zbryxxList[index].yddh)
                    }
                }
            }
            if (names.isNotEmpty()) {
                jbrNames = names.deleteCharAt(0).toString()
            }
            stv_jbr.rightString = jbrNames
        }
        alertBuilder.setNegativeButton("取消") { _, _ ->
            alertDialog?.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog?.show()
        val lp: WindowManager.LayoutParams? = alertDialog?.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        alertDialog?.window?.attributes = lp
        alertDialog?.window?.setGravity(Gravity.CENTER)
    }

    /**
     * Checks run in order (date, jjr, jbr), and the first failure shows a toast and returns. The
     * button then stays disabled until mRequestEnd reports a failure or the activity finishes.
     */
    private fun checkSubmit() {
        if (stv_zbrq.rightString.toString().isEmpty()) {
            EasyToast.DEFAULT.show("请选择值班日期")
            return
        }
        if (jjrIdsList.isEmpty()) {
            EasyToast.DEFAULT.show("请选择交班人")
            return
        }
        if (jbrIdsList.isEmpty()) {
            EasyToast.DEFAULT.show("请选择接班人")
            return
        }
        submit.isEnabled = false
        val jbrmc = jbrNames
        val fileList = mutableListOf<HashMap<String, Any>>()
        val data = HashMap<String, Any>()
        data["id"] = id
        data["deptid"] = deptId
        data["deptname"] = deptName
        data["zbrq"] = stv_zbrq.rightString.toString()
        // The jjr selection is sent under jbr and jbrmc, and the jbr selection under jiebr and
        // jiebrmc.
        data["jbr"] = jjrIdsList
        data["jbrmc"] = jjrNames
        data["jiebr"] = jbrIdsList
        data["jiebrmc"] = jbrmc
        data["gznr"] = ret_gznr.text.toString()
        // Stored fj entries become maps of lx, mc and links. A parse error keeps only the entries
        // read before it.
        try {
            if (fj.isNotEmpty()) {
                val fjxx = JSONArray(fj)
                for (i in 0 until fjxx.length()) {
                    val fileJson = fjxx.get(i) as JSONObject
                    val map = HashMap<String, Any>()
                    map["lx"] = fileJson.optString("lx")
                    map["mc"] = fileJson.optString("mc")
                    map["links"] = fileJson.optString("links")
                    fileList.add(map)
                }
            }
        } catch (e: Exception) {
        }

        // When there are new local files (fj empty, adapter non-empty), addHandoverAndAtt receives
        // the FileBean list. Otherwise addHandover gets the stored fileList, which is empty when
        // there are no files. Both end with result code 769 and finish.
        if (mAdapter.data.isNotEmpty() && fj.length <= 0) {
            viewModel.addHandoverAndAtt(data, mAdapter.data, {
                setResult(769, Intent())
                finish()
            })
        } else {
            viewModel.addHandover(data, fileList) {
                // Only this path sends a text message. Phones are joined with a leading comma that
                // is then dropped, so ["a","b"] gives ",a,b" and then "a,b".
                val sendMsgMap = HashMap<String, Any>()
                val sbDh = java.lang.StringBuilder()
                jbrPhonesList.forEach { dh ->
                    sbDh.append(",")
                    sbDh.append(dh)
                }
                if (!sbDh.isNullOrEmpty()) {
                    sbDh.deleteCharAt(0)
                }
                sendMsgMap["dh"] = sbDh
                sendMsgMap["content"] = "${viewModel.userEntity.real_name}提交了${data["zbrq"]}的交接班,"
                viewModel.sendDxMsg(sendMsgMap)
                setResult(769, Intent())
                finish()
            }
        }

    }

}
