/*
 * Records a maintenance entry for one vehicle: a type (by, xj or bx), a date, an optional
 * vehicle-status flag for bx, free text, and up to three attached images or videos. initParam
 * reads the stored user profile and the clid and whlx extras, initView wires up the pickers and
 * the attachment grid, and initData creates the view model whose mRequestEnd re-enables the submit
 * button. Attachments come from the album picker or CameraActivity through onActivityResult, are
 * compressed, and are appended to mAdapter. checkSubmit builds the request map and sends it either
 * with the adapter's files or with entries parsed from fj, and its completion callback sets result
 * 769 and finishes.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.activity_add_car_maintain.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

class AddCarMaintainActivity : CoreBaseActivity() {
    private var deptId: String? = null
    private var deptName: String? = null
    private lateinit var viewModel: AddCarMaintainViewModel
    private lateinit var userEntity: UserEntity
    private var intentFlag = 0
    /**
     * Index picked in the 否/是 list, so 0 means 否 and 1 means 是; it is sent as upclzt only when
     * whlx is bx.
     */
    var xgclzt = 0
    var clid = ""
    /**
     * Maintenance type code. initView shows 保养 for by and 巡检 for xj, and shows 报修 with the status
     * row for any other value, including an empty one.
     */
    var whlx = ""
    /**
     * JSON array text of attachment entries that checkSubmit parses. Every successful new
     * attachment clears it, which routes the submit through the adapter's files instead.
     */
    var fj = ""
    /**
     * Date shown on stv_whsj, formatted with DateUtils.yyyyMMdd; it starts as today and is sent as
     * rq.
     */
    var startTime = ""

    /** 列表适配器 */
    private val mAdapter: BaseQuickAdapter<FileBean, BaseViewHolder> by lazy {
        // Grid cell for one attachment. The type badge shows only for type 1 (video), and Glide
        // loads the local file when present, otherwise the url.
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                Glide.with(context)
                    .load(item.file ?: item.url)
                    .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_car_maintain
    }

    override fun initParam() {
        super.initParam()
        // Department id and name come from the UserEntity stored in shared preferences.
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
        deptId = userEntity.dept_id;
        deptName = userEntity.dept_name
        intentFlag = intent.getIntExtra("intentFlag", 0)
        whlx = intent.getStringExtra("whlx")
        clid = intent.getStringExtra("clid")
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0);
        val format = SimpleDateFormat(DateUtils.yyyyMMdd)
        startTime = format.format(Date())
        stv_whsj.setRightString(startTime)
        stv_whsj.setOnClickListener {
            val nextYear = Date()
            // Moves this Date forward by one calendar year through the deprecated year field. It
            // is passed to the picker together with the currently shown date.
            nextYear.year += 1
            // Re-parses the shown date, falling back to today when startTime is empty, so the
            // picker opens on the current value.
            val beforeDate =format.parse(if (StringUtils.isEmpty(startTime) )format.format(Date()) else startTime)
            PickUtil.selectDate(this, nextYear, beforeDate, false, object : PickUtil.OnSelectTime {
                override fun selectTime(date: Date) {
                    startTime = SimpleDateFormat(DateUtils.yyyyMMdd).format(date)
                    stv_whsj.setRightString(startTime)
                }
            })
        }
        // The initial label and the visibility of the status row follow the whlx extra; only the
        // repair case shows stv_clzt and its divider.
        if (whlx == "by") {
            stv_lx.setRightString("保养")
            stv_clzt.visibility = View.GONE
            line_clzt.visibility = View.GONE
        } else if (whlx == "xj") {
            stv_lx.setRightString("巡检")
            stv_clzt.visibility = View.GONE
            line_clzt.visibility = View.GONE
        } else {
            stv_lx.setRightString("报修")
            stv_clzt.visibility = View.VISIBLE
            line_clzt.visibility = View.VISIBLE
        }
        stv_lx.setOnClickListener {
            XPopup.Builder(this).asBottomList("请选择维护类型", resources.getStringArray(R.array.arrays_car_maintain), null, object : OnSelectListener {
                override fun onSelect(position: Int, name: String) {
                    // Maps list position to a code, so it relies on the order of
                    // R.array.arrays_car_maintain: 0 gives by, 1 gives xj, and any later entry
                    // gives bx.
                    whlx = if (position == 0) {
                        "by"
                    } else if (position == 1) {
                        "xj"
                    } else {
                        "bx"
                    }
                    if (whlx == "bx") {
                        stv_clzt.visibility = View.VISIBLE
                        line_clzt.visibility = View.VISIBLE
                    } else {
                        stv_clzt.visibility = View.GONE
                        line_clzt.visibility = View.GONE
                    }
                    stv_lx.setRightString(name)
                }
            }).show()
        }
        stv_clzt.setRightString("否")
        stv_clzt.setOnClickListener {
            XPopup.Builder(this).asBottomList("请选择修改车辆状态", arrayOf("否", "是"), null, object : OnSelectListener {
                override fun onSelect(position: Int, name: String) {
                    xgclzt = position
                    stv_clzt.setRightString(if (xgclzt==1) "是" else "否")
                }
            }).show()
        }
        //添加图片
        form_item_file_take_album.setOnClickListener {
            // With two files already attached, max_select_count becomes 3 - 2 = 1. The size cap
            // passed is 180 MiB.
            checkCountAndPermission(false) {
                if (it) {
                    val intent = Intent(this, PickerActivity::class.java)
                            .putExtra("select_mode", 101)
                            .putExtra("max_select_size", 180 * 1024 * 1024L)
                            .putExtra("max_select_count", 3 - mAdapter.data.size)
                    startActivityForResult(intent, 0)
                } else {
                    EasyToast.getDEFAULT().show("请打开权限后再次尝试")
                }
            }
        }
        //调用拍照
        form_item_file_take_camera.setOnClickListener {
            // Photo and video both start CameraActivity with request code 1. onActivityResult
            // tells them apart by resultCode 100 or 101, not by request code.
            checkCountAndPermission(true) {
                if (it) {
                    startActivityForResult(
                        Intent(
                            this,
                            CameraActivity::class.java
                        ), 1
                    )
                } else {
                    EasyToast.getDEFAULT().show("请打开权限后再次尝试")
                }
            }
        }
        //调用摄像
        form_item_file_take_video.setOnClickListener {
            checkCountAndPermission(true) {
                if (it) {
                    startActivityForResult(
                        Intent(
                            this,
                            CameraActivity::class.java
                        ), 1
                    )
                } else {
                    EasyToast.getDEFAULT().show("请打开权限后再次尝试")
                }
            }
        }
        //初始化列表
        rv_item_form_files_disaster.layoutManager = GridLayoutManager(this,3)
        rv_item_form_files_disaster.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // Only the delete icon is registered as a child click, so a child click always removes
        // that row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter.remove(position)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Type 0 opens an image preview. Any other type plays full screen from the local file
            // path, which is null for an item that has only a url.
            if (item.type == 0) {
                item.file?.let { FileUtils.singleImagePreView(it.path, this) }
            } else {
                JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard::class.java, item.file?.absolutePath, "")
            }
        }

        submit.setOnClickListener {
            checkSubmit()
        }
    }

    override fun initData() {
        super.initData()
        viewModel = AddCarMaintainViewModel()
        // A pair whose first value is false re-enables submit, which checkSubmit disabled.
        // observeForever keeps the observer registered beyond this screen's lifecycle.
        viewModel.mRequestEnd.observeForever { tag ->
            if (!tag.first) {
                submit?.isEnabled = true
            }
        }
    }

    /**
     * Requests CAMERA plus storage when isTake is true, and storage only for the album. At three
     * attachments it shows a toast and returns without invoking callback, so no picker opens.
     */
    fun checkCountAndPermission(isTake: Boolean, callback: (Boolean) -> Unit) {
        if (mAdapter.data.size == 3) {
            EasyToast.getDEFAULT().show("当前已选择3个文件")
            return
        }
        (if (isTake) {
            EasyPermissions.create(
                //Request camera
                Manifest.permission.CAMERA,
                // Request accessing external storage..
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            EasyPermissions.create(
                // Request accessing external storage..
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        })
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                // Fires for permissions denied permanently. It lists each permission group's label
                // and description and offers goSetting or cancel for the blocked activity.
                override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
                    val builder = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                    EasyPermissions.getPermissionGroupInfos(permissions, activity).forEach {
                        builder.append("${it.label} : ${it.desc} \n")
                    }
                    XPopup.Builder(this@AddCarMaintainActivity)
                        .asConfirm("权限申请提醒", builder.toString(),
                            "取消", "确定",
                            object : OnConfirmListener {
                                override fun onConfirm() {
                                    goSetting(activity)
                                }
                            },
                            object : OnCancelListener {
                                override fun onCancel() {
                                    cancel(activity)
                                }
                            }, false)
                        .show()
                }
            })
            .rational { permission, rationalChain ->
                XPopup.Builder(this)
                    .asConfirm("权限申请说明",
                        "应用需要此权限:\n$permission",
                        "拒绝", "同意",
                        object : OnConfirmListener {
                            override fun onConfirm() {
                                // The request resumes only from this dialog: process() on 同意,
                                // cancel() on 拒绝.
                                rationalChain.process()
                            }
                        },
                        object : OnCancelListener {
                            override fun onCancel() {
                                rationalChain.cancel()
                            }
                        }, false)
                    .show()
                // The lambda returns true after showing the rationale dialog, leaving the decision
                // to the rationalChain calls above.
                true
            }
            .callback(callback)
            .request(this)
    }

    /**
     * 选择图片和摄像结果通用处理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // New files are added to those already attached (the picker is told to allow only 3 minus
        // their count); a cancelled pick that returns no Intent keeps the list untouched.
        if (data == null) {
            return
        }
        // RESULT_OK comes back from PickerActivity with a select_result list. mediaType 3 is
        // treated as video and every other type as an image.
        if (resultCode == Activity.RESULT_OK) {//多选返回
            fj = ""
            val result = data.getParcelableArrayListExtra<Media>("select_result")
                    ?: arrayListOf()
            result.forEach {
                if (it.mediaType == 3) {
                    // The callback's code -1 hands the disposable to viewModel.add, 0 reports
                    // failure, and 1 appends the compressed file as a type 1 item.
                    FileUtils.videoFileCompress(it.path, this) { result, path, disposable ->
                        when (result) {
                            -1 -> {
                                viewModel.add(disposable!!)
                            }
                            0 -> {
                                EasyToast.getDEFAULT().show("视频压缩失败");
                            }
                            1 -> {
                                mAdapter.addData(
                                    FileBean(
                                        File(path),
                                        "",
                                        1
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // A null file means compression failed, so nothing is added for that pick.
                    FileUtils.imageFileCompress(it.path, this) { file, cause ->
                        if (file != null) {
                            mAdapter.addData(
                                FileBean(
                                    file,
                                    "",
                                    0
                                )
                            )
                        } else {
                            EasyToast.getDEFAULT().show("图片压缩失败");
                        }
                    }
                }
            }
        }
        // CameraActivity answers with 100 for a photo (PhotoPath) or 101 for a video (VideoPath).
        // Neither equals RESULT_OK (-1), so this block and the picker block above never both run
        // for one result.
        when (resultCode) {

            100 -> { //图片结果
                val imagePath = data.getStringExtra("PhotoPath") ?: ""
                if (imagePath.isEmpty()) {

                    EasyToast.getDEFAULT().show("图片获取失败");
                }
                // Compression runs even after the empty-path toast, and the callback decides
                // whether a file is added.
                FileUtils.imageFileCompress(imagePath, this) { file, cause ->
                    if (file != null) {
                        fj = ""
                        mAdapter.addData(
                            FileBean(
                                file,
                                "",
                                0
                            )
                        );
                    } else {
                        EasyToast.getDEFAULT().show("图片压缩失败");
                    }
                }
            }

            101 -> { //视频结果
                val videoPath = data.getStringExtra("VideoPath") ?: ""
                if (videoPath.isEmpty()) {
                    EasyToast.getDEFAULT().show("视频获取失败");
                }
                // Same handling of -1, 0 and 1 as the picker branch, with fj cleared only when a
                // video is actually added.
                FileUtils.videoFileCompress(videoPath, this) { result, path, disposable ->
                    when (result) {
                        -1 -> {
                            viewModel.add(disposable!!)
                        }
                        0 -> {
                            EasyToast.getDEFAULT().show("视频压缩失败");
                        }
                        1 -> {
                            fj = ""
                            mAdapter.addData(
                                FileBean(
                                    File(path),
                                    "",
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }

    }

    private fun checkSubmit() {
        // whlx is empty only if the intent carried an empty code and no type was chosen from the
        // list, because the list always sets a value.
        if (whlx.isEmpty()) {
            EasyToast.getDEFAULT().show("请选择维护类型")
            return
        }
        // Reads the text shown on stv_whsj rather than startTime, so it checks what the user sees.
        if (stv_whsj.rightString.toString().isEmpty()) {
            EasyToast.getDEFAULT().show("请选择维护时间")
            return
        }
        // Disabling submit blocks repeat taps until mRequestEnd reports false or the screen
        // finishes.
        submit.isEnabled = false
        // Base fields are vehicle id, date and type. upclzt is added only for bx, and nr always
        // carries the free text, even when empty.
        val data=  hashMapOf<String, Any>(
            "clid" to clid,
            "rq" to startTime,
            "lx" to whlx
        )
        if(whlx=="bx"){
            data.put("upclzt",xgclzt.toString())
        }
        data.put("nr",ret_gznr.text.toString())

        val fileList=ArrayList<HashMap<String,Any>>()

        try {
            // Each JSON object becomes a map of lx, mc and links, with optString giving an empty
            // string for a missing key. Any parsing exception is caught, and fileList keeps the
            // entries read before it.
            if (fj.length>0) {
                val fjxx = JSONArray(fj)
                for (i in 0 until fjxx.length() ) {
                    val fileJson = fjxx.get(i) as JSONObject
                    val fileMap :HashMap<String,Any> = hashMapOf()
                    fileMap.put("lx",fileJson.optString("lx"))
                    fileMap.put("mc",fileJson.optString("mc"))
                    fileMap.put("links",fileJson.optString("links"))

                    fileList.add(fileMap)
                }
            }
        } catch (e: Exception){}

        // New files with an empty fj go through submitDataWithAtt, for example two fresh photos.
        // Every other case, including no files at all, goes through submitData with the parsed
        // list, which may be empty.
        if(!mAdapter.data.isEmpty() && fj.length<=0){
            viewModel.submitDataWithAtt(data,mAdapter.data,{
                // 769 is the result code the caller receives once the submit callback runs.
                setResult(769, Intent())
                finish()})
        }else{
            viewModel.submitData(data,fileList,{
                setResult(769, Intent())
                finish()})
        }
    }

}
