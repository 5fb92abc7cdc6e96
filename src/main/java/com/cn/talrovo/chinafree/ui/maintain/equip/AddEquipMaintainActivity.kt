/*
 * Records one maintenance entry for an equipment item. The user picks a maintenance type, a date,
 * a yes/no vehicle-status choice and some content text, adds up to three photos or videos, and
 * submits the lot to AddEquipMaintainViewModel. Attachments take this path: a button click passes
 * through checkCountAndPermission, opens the picker or camera activity, and comes back in
 * onActivityResult. There each file is compressed and added to mAdapter, whose list checkSubmit
 * later sends. viewModel is assigned only in initData, so the compression callbacks and the submit
 * step depend on initData having run first.
 */
package com.cn.talrovo.chinafree.ui.maintain.equip

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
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

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_add_equip_maintain.*

import org.json.JSONArray
import org.json.JSONObject

class AddEquipMaintainActivity : CoreBaseActivity() {
    private var intentFlag: Int = 0
    /**
     * Equipment id read from the "id" extra and sent as "zbqcid".
     */
    var zbid: String = ""
    /**
     * Maintenance type code: "da", "pj" or "wx". It starts from the "whlx" extra and is
     * overwritten by the type picker.
     */
    var whlx: String = ""
    /**
     * Optional JSON array text of already uploaded files. It is cleared whenever a new attachment
     * result arrives.
     */
    var fj: String = ""
    /**
     * Index chosen in the vehicle-status popup, 0 for "否" and 1 for "是".
     */
    var xgclzt: Int = 0
    /**
     * Lazily built grid adapter that holds the picked attachments. Its data size is what enforces
     * the limit of three files.
     */
    internal val mAdapter by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout) {
            override fun convert(
                helper: BaseViewHolder,
                item: FileBean
            ) {
                // The type marker shows only for videos (type 1) and stays hidden for images (type
                // 0).
                helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                // Loads the local compressed file when there is one, and otherwise falls back to
                // the remote url.
                Glide.with(context)
                    .load(item.file ?: item.url)
                    .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
            }
        }
    }
    private lateinit var userEntity: UserEntity
    private lateinit var viewModel: AddEquipMaintainViewModel
    private var deptId: String? = null
    private var deptName: String? = null

    var startTime: String = ""


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_equip_maintain
    }

    override fun initParam() {
        super.initParam()
        // Department id and name come from the saved user profile. intentFlag is read from the
        // launching intent.
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
        deptId = userEntity.dept_id
        deptName = userEntity.dept_name
        intentFlag = intent.getIntExtra("intentFlag", 0)
        whlx = intent.getStringExtra("whlx")
        zbid = intent.getStringExtra("id")
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The date defaults to today and is kept as text in the DateUtils.yyyyMMdd pattern. The
        // same text is shown and submitted.
        startTime = SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
        stv_whsj.setRightString(startTime)
        stv_whsj.setOnClickListener {
            // 选择维护时间，最晚可选一年后
            val endValue = java.util.Date()
            // Pushes the picker's upper bound one year ahead. If today falls in year N, the latest
            // selectable day is the same day in N+1.
            endValue.year = endValue.year + 1
            val dateStr = if (StringUtils.isEmpty(startTime)) {
                SimpleDateFormat(DateUtils.yyyyMMdd).format(Date())
            } else {
                startTime
            }
            var date = SimpleDateFormat(DateUtils.yyyyMMdd).parse(dateStr)
            PickUtil.selectDate(this, endValue, date, false, object : PickUtil.OnSelectTime {
                override fun selectTime(startTimeParam: java.util.Date) {
                    startTime = SimpleDateFormat(DateUtils.yyyyMMdd).format(startTimeParam)
                    stv_whsj.setRightString(startTime)
                }
            })
        }
        // The initial label follows the incoming code, and any value other than "da" or "pj" shows
        // the repair-record label.
        if (whlx == "da") {
            stv_lx.setRightString("维保档案")
        } else if (whlx == "pj") {
            stv_lx.setRightString("维修配件")
        } else {
            stv_lx.setRightString("维修记录")
        }

        stv_lx.setOnClickListener {
            XPopup.Builder(this)
                    .asBottomList("请选择维护类型", resources.getStringArray(R.array.arrays_equip_maintain), null, object : OnSelectListener {
                        override fun onSelect(position: Int, text: String) {
                            // Maps list positions to codes, so R.array.arrays_equip_maintain must
                            // stay in the order da, pj, then everything else as "wx".
                            whlx = if (position == 0) {
                                "da"
                            } else if (position == 1) {
                                "pj"
                            } else {
                                "wx"
                            }
                            stv_lx.setRightString(text)
                        }
                    }).show()
        }

        stv_clzt.setRightString("否")
        stv_clzt.setOnClickListener {
            XPopup.Builder(this)
                    .asBottomList("请选择修改车辆状态", arrayOf("否", "是"), null, object : OnSelectListener {
                        override fun onSelect(position: Int, text: String) {
                            // The popup index is used directly as the flag, because "否" sits at 0
                            // and "是" at 1.
                            xgclzt = position
                            stv_clzt.setRightString(if (xgclzt == 1) "是" else "否")
                        }
                    }).show()
        }


        form_item_file_take_album.setOnClickListener {
            checkCountAndPermission(false) { hasPermission ->
                if (hasPermission) {
                    // Picker limits are a total size of 180L*1024*1024 = 188,743,680 bytes and a
                    // count of the remaining free slots. With one file already added, up to 2 more
                    // can be chosen.
                    val intent = Intent(
                            this,
                            PickerActivity::class.java
                    ).putExtra(
                            "select_mode",
                            101
                    ).putExtra(
                            "max_select_size",
                            180L * 1024 * 1024
                    ).putExtra(
                            "max_select_count",
                            3 - mAdapter.data.size
                    ) // 最大可选数量
                    // Request code 0 is only a label. onActivityResult branches on the result
                    // code, not on this value.
                    startActivityForResult(intent, 0)
                } else {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                }

            }
        }

        form_item_file_take_camera.setOnClickListener {
            checkCountAndPermission(true) { hasPermission ->
                if (hasPermission) {
                    // Photos and videos both open CameraActivity. Which one came back is told
                    // apart by result codes 100 and 101 in onActivityResult.
                    startActivityForResult(Intent(this, CameraActivity::class.java), 1)
                } else {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                }

            }
        }


        form_item_file_take_video.setOnClickListener {
            checkCountAndPermission(true) { hasPermission ->
                if (hasPermission) {
                    startActivityForResult(Intent(this, CameraActivity::class.java), 1)
                } else {
                    EasyToast.DEFAULT.show("请打开权限后再次尝试")
                }
            }
        }

        rv_item_form_files_disaster.layoutManager = GridLayoutManager(this, 3)
        rv_item_form_files_disaster.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // A tap on the delete icon removes that attachment, which frees a slot for the three-file
        // limit.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.remove(position)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
            // Type 0 opens an image preview of the local file. Any other type plays the local file
            // full screen as a video.
            if (data.type == 0) {
                data.file?.let { file -> FileUtils.singleImagePreView(file.path, this) }
            } else {
                JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard::class.java, data.file?.absolutePath, "")
            }
        }

        submit.setOnClickListener {
            checkSubmit()
        }
    }

    override fun initData() {
        super.initData()
        viewModel = AddEquipMaintainViewModel()
        // observeForever is not tied to this activity's lifecycle. A pair whose first value is
        // false re-enables the submit button that checkSubmit disabled.
        viewModel.mRequestEnd.observeForever {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }

    }

    internal fun checkCountAndPermission(
            isTake: Boolean,
            callback: (Boolean) -> Unit
    ) {
        // At three files the method returns without calling callback, so the caller does nothing
        // beyond this toast.
        if (mAdapter.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        (if (isTake) EasyPermissions.create(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ) else EasyPermissions.create(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )).alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
            /**
             * 权限被永久拒绝禁止，提示前往设置页手动授权
             *
             * @param permissions 当前被永久拒绝的权限
             * @param activity    Context
             */
            override fun onAlwaysDeny(
                    permissions: Array<String>,
                    activity: Activity
            ) {
                // Builds one line per permanently denied permission group, then offers to open
                // settings or cancel the request.
                val hintStr = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                for (permissionGroupInfo in EasyPermissions.getPermissionGroupInfos(
                        permissions, activity
                )) {
                    hintStr.append(permissionGroupInfo.label).append(" : ")
                            .append(permissionGroupInfo.desc).append(" \n")
                }
                // This dialog cannot be dismissed by tapping outside it (the last argument is
                // false), so the user must choose settings or cancel.
                XPopup.Builder(this@AddEquipMaintainActivity)
                        .asConfirm("权限申请提醒", hintStr.toString(), "取消", "确定",
                                OnConfirmListener { goSetting(activity) }, OnCancelListener { cancel(activity) }, false)
                        .show()
            }
        }).rational { permission, chain ->
            XPopup.Builder(this@AddEquipMaintainActivity)
                    .asConfirm("权限申请说明", "应用需要此权限:\n$permission", "拒绝", "同意",
                            OnConfirmListener { chain.process() }, OnCancelListener { chain.cancel() }, false)
                    .show()
            // After the rationale dialog, the request continues only through chain.process() or
            // stops through chain.cancel(), depending on the button pressed.
            true
        }.callback {
            callback(it)
        }.request(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or camera returns no Intent, and then nothing changes.
        if (data == null) {
            return
        }
        // A new pick or capture adds to the earlier files, up to the three that the picker counts on.
        //图片选择结果回调
        if (resultCode == Activity.RESULT_OK) {
            // Any fresh attachment result drops the JSON list in fj. From then on, checkSubmit
            // takes the branch that uploads mAdapter.data.
            fj = ""
            //获取图片数据
            val list = data.getParcelableArrayListExtra<Media>("select_result")
                    ?: ArrayList()
            for (media in list) {
                val path = media.path
                // mediaType 3 is treated as video and every other type as an image. Each file is
                // compressed on its own and added when its callback fires.
                if (media.mediaType == 3) {
                    FileUtils.videoFileCompress(path, this) { result, path, disposable ->
                        when (result) {
                            -1 -> {
                                // Result -1 hands over the compression Disposable to viewModel; 0
                                // means failure; 1 means the compressed path is ready.
                                viewModel.add(disposable!!)
                            }
                            0 -> {
                                EasyToast.DEFAULT.show("视频压缩失败")
                            }
                            1 -> {
                                mAdapter.addData(FileBean(File(path), "", 1))
                            }
                        }
                    }
                } else {
                    FileUtils.imageFileCompress(path, this) { file, _ ->
                        if (file != null) {
                            mAdapter.addData(FileBean(file, "", 0))
                        } else {
                            EasyToast.DEFAULT.show("图片压缩失败")
                        }
                    }
                }


            }
        } else if (resultCode == 100) {
            // Result code 100 carries a single captured photo under "PhotoPath".
            val photoPath = data.getStringExtra("PhotoPath") ?: ""
            if (photoPath.isEmpty()) {
                EasyToast.DEFAULT.show("图片获取失败")
            }
            FileUtils.imageFileCompress(photoPath, this) { file, _ ->
                if (file != null) {
                    fj = ""
                    mAdapter.addData(FileBean(file, "", 0))
                } else {
                    EasyToast.DEFAULT.show("图片压缩失败")
                }
            }
        } else if (resultCode == 101) {
            // Result code 101 carries a single recorded video under "VideoPath". It goes through
            // the same compression callback codes as picked videos.
            val videoPath = data.getStringExtra("VideoPath") ?: ""
            if (videoPath.isEmpty()) {
                EasyToast.DEFAULT.show("视频获取失败")
            }
            FileUtils.videoFileCompress(videoPath, this) { result, path, disposable ->
                when (result) {
                    -1 -> {
                        viewModel.add(disposable!!)
                    }
                    0 -> {
                        EasyToast.DEFAULT.show("视频压缩失败")
                    }
                    1 -> {
                        fj = ""
                        mAdapter.addData(FileBean(File(path), "", 1))
                    }
                }
            }
        }
    }

    private fun checkSubmit() {
        // Validation stops at the first missing field and leaves the submit button enabled.
        if (whlx.isEmpty()) {
            EasyToast.DEFAULT.show("请选择维护类型")
            return
        }
        if (stv_whsj.getRightString().toString().isEmpty()) {
            EasyToast.DEFAULT.show("请选择维护时间")
            return
        }
        // The button stays disabled until the request ends with a false status, through the
        // mRequestEnd observer, or until the activity finishes.
        submit.isEnabled = false
        val map: HashMap<String, Any?> = HashMap()

        map["zbqcid"] = zbid
        map["rq"] = startTime
        map["lx"] = whlx
        map["nr"] = ret_gznr.getText().toString()
        var fileList = ArrayList<HashMap<String, Any>>()
        try {
            // Each element of fj must be a JSON object. It becomes a map with lx, mc and links,
            // and missing keys become "" through optString. A parse error is swallowed, so
            // fileList keeps only the entries read before the error.
            if (fj.length > 0) {
                val fileListTemp = JSONArray(fj)
                for (i in 0 until fileListTemp.length()) {
                    val item = fileListTemp.get(i) as JSONObject
                    val fileMap = HashMap<String, Any>()
                    fileMap["lx"] = item.optString("lx")
                    fileMap["mc"] = item.optString("mc")
                    fileMap["links"] = item.optString("links")
                    fileList.add(fileMap)
                }
            }
        } catch (e: Exception) {
        }

        when {
            // With attachments and a non-empty fj, the parsed fileList is sent. With attachments
            // alone, the raw FileBeans go through submitDataWithAtt. With neither, the possibly
            // empty fileList is sent. Every success path returns result code 769 to the caller and
            // closes the screen.
            mAdapter.data.isNotEmpty() && fj.length > 0 -> viewModel.submitData(map, fileList) {
                setResult(769, Intent())
                finish()
            }
            mAdapter.data.isNotEmpty() -> viewModel.submitDataWithAtt(map, mAdapter.data) {
                setResult(769, Intent())
                finish()
            }
            else -> viewModel.submitData(map, fileList) {
                setResult(769, Intent())
                finish()
            }
        }
    }
}
