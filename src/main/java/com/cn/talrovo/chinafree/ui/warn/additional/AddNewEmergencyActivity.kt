/*
 * Lets a user fill in and submit a sudden-event report, or shows an existing report read-only when
 * started with intentFlag 1. Text fields, an occurrence time chosen through PickUtil, a location
 * posted over RxBus from PoiPickerActivity and attachments held in mAdapter all feed submitData.
 * When attachments exist they are uploaded first, and the upload result becomes the xgfj field.
 * addNewEmergency then saves the report, and its callback starts an approval request through
 * ExamineApproveViewModel. Attachments come back through onActivityResult from the album, camera,
 * video and audio pickers; each is compressed and appended to mAdapter.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.lifecycle.ViewModelProvider
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.tool.approval.ExamineApproveViewModel
import com.cn.talrovo.chinafree.ui.warn.AudioRecorderActivity
import com.cn.talrovo.chinafree.ui.me.AlwaysDenyNotifier
import com.cn.talrovo.chinafree.ui.tool.dutyreport.RationalCancelListener as CancelRationalListener
import com.cn.talrovo.chinafree.ui.tool.dutyreport.FileAdapter
import com.cn.talrovo.chinafree.ui.tool.dutyreport.FileAdapterFactory
import com.cn.talrovo.chinafree.ui.tool.dutyreport.PermissionResultCallback
import com.cn.talrovo.chinafree.ui.tool.dutyreport.RationalProcessConfirmListener as ConfirmRationalListener
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.galsafen.imlibrary.util.VideoCommpressUtil
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import com.lxj.xpopup.XPopup

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_add_new_emergency.*

import org.json.JSONArray
import org.json.JSONObject

class AddNewEmergencyActivity : CoreBaseActivity() {


    /**
     * Extra context passed by the caller as a JSON string; its xzqdm, czdx and ajdjbh values are
     * copied into the submitted map, and it is an empty object when the extra is absent.
     */
    private var initDataJSONObject: JSONObject? = null
    /**
     * 1 switches the screen into read-only detail mode in initView; any other value keeps the
     * editable form.
     */
    private var intentFlag = 0
    private lateinit var viewModel: AdditionalViewModel
    internal lateinit var examineApproveViewModel: ExamineApproveViewModel
    /**
     * Set only by the RxBus PickAddress subscription; submit refuses to proceed while it is null,
     * and its coordinates become gis_x and gis_y.
     */
    private var pickAddress: PickAddress? = null
    /**
     * Event id read from the start intent, sent both with the report and with the approval
     * request.
     */
    internal lateinit var zqid: String

    companion object {

        /**
         * index becomes intentFlag, so 0 opens a new report and 1 opens detail mode; detail mode
         * also reads a "data" extra, which this helper does not add.
         */
        fun start(context: Context, index:Int = 0,zqid:String) {
            context.startActivity(Intent(context, AddNewEmergencyActivity::class.java).putExtra("intentFlag", index).putExtra("zqid",zqid))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_new_emergency

    override fun initParam() {
        super.initParam()
        intentFlag = intent.getIntExtra("intentFlag",0)
        zqid = intent.getStringExtra("zqid")
        // A missing extra falls back to "{}", so the optString lookups in submitData return empty
        // strings instead of failing.
        initDataJSONObject = JSONObject(intent.getStringExtra("initDataJSONObject") ?: "{}")
    }

    override fun initView() {
        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        tv_title.text = "突发事件上报"
        ret_fssj.setOnClickListener {
            // The picker opens on the previously chosen fssj, or on the current time when nothing
            // has been picked yet.
            PickUtil.selectDateTime(this, Date(), SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(if (fssj.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else fssj), false) {

                // fssj keeps seconds for submission, while the label drops them and shows only up
                // to minutes.
                fssj = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(it)
                ret_fssj.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(it)

            }
        }
        // The picker's result is not read here; the chosen address arrives through the RxBus
        // subscription set up in initData.
        iv_location.setOnClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }
        initAttachmentUI()

        // Submission is blocked until a location has been picked, even if the address text was
        // typed by hand.
        submit.setOnClickListener {
            if(pickAddress == null){
                EasyToast.DEFAULT.show("请选择位置")
                return@setOnClickListener
            }
            // Disabled to prevent double submission; the mRequestEnd observer re-enables it when a
            // request ends with a false flag.
            submit.isEnabled = false

            //先判断是否有附件 有则先上传附件
            with(mAdapter.data) {
                // With no attachments the report goes straight out without an xgfj field;
                // otherwise the upload runs first and chains into submitData.
                if (this.isNullOrEmpty()) {
                    submitData()
                } else {
                    submitAttachment()
                }
            }

        }

        //详情
        if (intentFlag == 1) {
            // Detail mode disables every input, hides the location button, the attachment options
            // and submit, then fills the fields from the "data" JSON extra.
            tv_title.text = "突发事件详情"

            ret_mc.isEnabled = false
            ret_location.isEnabled = false
            iv_location.visibility = View.GONE
            ret_gkms.isEnabled = false
            ret_qzszrs.isEnabled = false
            ret_qzbkrs.isEnabled = false
            ret_qzswrs.isEnabled = false
            ret_qzssrs.isEnabled = false
            ret_qzzsrs.isEnabled = false
            ret_qzslrs.isEnabled = false
            file_layout_option.visibility = View.GONE
            submit.visibility = View.GONE

            // The "data" extra must hold valid JSON here; unlike xgfj below, it has no fallback.
            var data = JSONObject(intent.getStringExtra("data"))
            ret_mc.setText(data.optString("mc"))
            fssj = data.optString("fssj")

            ret_fssj.text = DateUtils.format(data.optString("fssj"),DateUtils.yyyyMMddHHmmss,DateUtils.yyyyMMddHHmm)
            ret_location.setText(data.optString("dz"))
            ret_gkms.setText(data.optString("gkms"))
            ret_qzszrs.setText(data.optString("qzszrs"))
            ret_qzbkrs.setText(data.optString("qzbkrs"))
            ret_qzswrs.setText(data.optString("qzswrs"))
            ret_qzssrs.setText(data.optString("qzssrs"))
            ret_qzzsrs.setText(data.optString("qzzsrs"))
            ret_qzslrs.setText(data.optString("qzslrs"))

            val list = arrayListOf<FileBean>()
            // An empty or malformed xgfj string becomes an empty array, so the detail view still
            // opens with no attachments.
            val attachment = try {
                JSONArray(if (data.optString("xgfj").isNullOrEmpty()) "[]" else data.optString("xgfj"))
            } catch (e: Exception) {
                JSONArray()
            }
            // Each stored url is relative; it is prefixed with IMSConfig.resourceUrl plus "/", and
            // typed 1 when StringUtils.isVodieUrl accepts it, or 0 otherwise, so clicks pick the
            // player or the image preview.
            for (i in 0 until attachment.length()) {
                val att = attachment.getJSONObject(i).optString("url")
               list.add(
                    FileBean(
                        null,
                        IMSConfig.resourceUrl + "/" + att,
                        if (StringUtils.isVodieUrl(att)) 1 else 0
                    )
                )
            }
            // The attachment area is shown only when at least one stored attachment was found.
            mAdapter.addData(list)
            ll_attachment.visibility =
                if (list.size == 0) View.GONE else View.VISIBLE


        }
    }

    override fun initData() {
        super.initData()
        viewModel = ViewModelProvider(this).get(AdditionalViewModel::class.java)
        examineApproveViewModel = ExamineApproveViewModel()
        // first is false when a request ends without success, which is the only case that
        // re-enables submit.
        viewModel.mRequestEnd.observe(this) {
            if (!it.first) {
                submit?.isEnabled = true
            }
        }
        // The subscription is added to the view model's disposable container, so it is released
        // together with the view model's other work.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe {

            pickAddress = it

            ret_location.setText(it.address)

            // Moves the cursor to the end of the newly filled address.
            ret_location.setSelection(ret_location.text.length)

        })
    }

    private fun initAttachmentUI() {
        form_item_file_take_album.setOnClickListener(TakeAlbumClickListener(this))
        form_item_file_take_camera.setOnClickListener(TakeCameraClickListener(this))
        form_item_file_take_video.setOnClickListener(TakeVideoClickListener(this))
        form_item_file_take_audio.setOnClickListener {

            // The recording goes into a timestamp-named .wav file under the external cache
            // directory, or under external storage when no cache directory exists; the path is
            // kept so onActivityResult can add the file.
            audiofilePath =
                "${(externalCacheDir?.path ?: Environment.getExternalStorageDirectory().toString())}/${SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    VideoCommpressUtil.getLocale(this)
                ).format(Date())}.wav"
            // 4 is the request code that onActivityResult checks to recognise a finished
            // recording.
            AudioRecorderActivity.start(audiofilePath, 4, this)
        }
        rv_item_form_files.layoutManager = GridLayoutManager(this, 3)
        rv_item_form_files.adapter = mAdapter
        // Tapping an item's delete icon removes that item from the list.
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mAdapter.remove(position)
        }
        // Local items are previewed from their file path and remote ones from their url; type 0
        // opens the image preview and any other type opens the full-screen player.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (item.type == 0) {
                if (item.file == null) FileUtils.singleImagePreView(item.url, this) else FileUtils.singleImagePreView(
                    item.file!!.path,
                    this
                )
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    this,
                    JCVideoPlayerStandard::class.java,
                    if (item.file != null) item.file!!.absolutePath else item.url,
                    ""
                )
            }
        }
    }

    /**
     * Single attachment list used for display, preview, the count limit and upload; created on
     * first access.
     */
    internal val mAdapter: FileAdapter by lazy {
        FileAdapterFactory()
    }

    /**
     * Runs the callback only after the permission request finishes, passing it the result through
     * PermissionResultCallback.
     */
    internal fun checkCountAndPermission(isTake: Boolean, callback: (Boolean) -> Unit) {
        // At exactly 3 items the toast is shown and the callback never runs, so nothing more is
        // added through this path.
        if (mAdapter.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        // Camera permission is requested only when isTake is true; storage read and write
        // permissions are always requested.
        if (isTake) {
            EasyPermissions.create(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            EasyPermissions.create(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }.alwaysDenyNotifier(AlwaysDenyNotifier(this))
            .rational { permission, rationalChain ->
                XPopup.Builder(this).asConfirm(
                    "权限申请说明", "应用需要此权限:\n$permission", "拒绝", "同意",
                    ConfirmRationalListener(rationalChain), CancelRationalListener(rationalChain), false
                ).show()
                // Returning true shows the explanation dialog, and the confirm or cancel listeners
                // continue the rational chain.
                true
            }.callback(PermissionResultCallback(callback))
            .request(this)
    }

    /**
     * Set just before the recorder starts and read back when request code 4 returns.
     */
    private var audiofilePath = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful recording adds the file at audiofilePath as type 2; request code 4 always
        // returns here, so the media handling below never sees it.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                mAdapter.addData(FileBean(File(audiofilePath), "", 2))
            }
            return
        }
        // The remaining branches read their results from the intent, so a null intent ends
        // handling.
        if (data == null) {
            return
        }
        // Picker results arrive as Media items in "select_result"; mediaType 3 is handled as video
        // and every other type as an image.
        if (resultCode == Activity.RESULT_OK) {
            val result =
                data.getParcelableArrayListExtra<Media>("select_result") ?: arrayListOf()
            for (media in result) {
                if (media.mediaType == 3) {
                    // The callback reports status -1 with a disposable, which is handed to the
                    // view model, 0 on failure and 1 with the compressed path, which is added as
                    // type 1.
                    FileUtils.videoFileCompress(media.path, this) { status, path, disposable ->
                        when (status) {
                            -1 -> {
                                viewModel.add(disposable!!)
                            }
                            0 -> {
                                EasyToast.DEFAULT.show("视频压缩失败")
                            }
                            1 -> {
                                this.mAdapter.addData(FileBean(File(path), "", 1))
                            }
                        }
                    }
                } else {
                    // A null file means compression failed; otherwise the compressed image is
                    // added as type 0.
                    FileUtils.imageFileCompress(media.path, this) { file, disposable ->
                        if (file != null) {
                            this.mAdapter.addData(FileBean(file, "", 0))
                        } else {
                            EasyToast.DEFAULT.show("图片压缩失败")
                        }
                    }
                }
            }
        }
        // Camera results are told apart by result code, photo or video, each path read from its
        // own extra.
        when (resultCode) {
            CameraActivity.RESULT_PHOTO -> {
                //拍照成功
                val photoPath = data.getStringExtra("PhotoPath") ?: ""
                if (photoPath.isEmpty()) {
                    EasyToast.DEFAULT.show("图片获取失败")
                }
                // Compression still runs after an empty path, so the empty-path toast can be
                // followed by the compression-failure toast.
                FileUtils.imageFileCompress(photoPath, this) { file, disposable ->
                    if (file != null) {
                        this.mAdapter.addData(FileBean(file, "", 0))
                    } else {
                        EasyToast.DEFAULT.show("图片压缩失败")
                    }
                }
            }
            CameraActivity.RESULT_VIDEO -> {
                //录制视频成功
                val videoPath = data.getStringExtra("VideoPath") ?: ""
                if (videoPath.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("视频获取失败")
                }
                FileUtils.videoFileCompress(videoPath, this) { status, path, disposable ->
                    when (status) {
                        -1 -> {
                            viewModel.add(disposable!!)
                        }
                        0 -> {
                            EasyToast.DEFAULT.show("视频压缩失败")
                        }
                        1 -> {
                            this.mAdapter.addData(FileBean(File(path), "", 1))
                        }
                    }
                }
            }
        }
    }

    /**
     * 提交附件
     */
    private fun submitAttachment() {
        // The upload callback hands back the stored attachment descriptions, which are cast to a
        // list of maps and passed on as xgfj.
        viewModel.uploadAttachment(mAdapter.data) {
            submitData(it as List<HashMap<String, Any>>)
        }
    }

    /**
     * A null list means no attachments were uploaded, so xgfj is left out of the request.
     */
    private fun submitData(list: List<HashMap<String, Any>>? = null) {
        var data: HashMap<String, Any> = hashMapOf()
        data["zqid"] = zqid
        data["mc"] = ret_mc.text.toString()
        // If no time was picked, the current time is sent in the same seconds format.
        data["fssj"] = if(fssj.isNullOrEmpty()) SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()) else fssj
        data["dz"] = ret_location.text.toString()
        // The picked coordinates are converted with gcj02_To_Gps84 from latitude and longitude;
        // element 1 of the result goes to gis_x and element 0 to gis_y.
        if (pickAddress != null) {
            val gcj02_To_Gps84 = MessageUtil.gcj02_To_Gps84(pickAddress!!.lp.latitude, pickAddress!!.lp.longitude)
            data["gis_x"] = gcj02_To_Gps84[1]
            data["gis_y"] = gcj02_To_Gps84[0]
        }
        // The request keys differ from the source keys: xzqdm feeds xzqhdm, czdx feeds czdxdm and
        // ajdjbh feeds zqdjdm.
        data["xzqhdm"] = initDataJSONObject?.optString("xzqdm") ?: ""
        data["czdxdm"] = initDataJSONObject?.optString("czdx") ?: ""
        data["zqdjdm"] = initDataJSONObject?.optString("ajdjbh") ?: ""
        data["gkms"] = ret_gkms.text.toString()
        data["qzszrs"] = ret_qzszrs.text.toString()
        data["qzbkrs"] = ret_qzbkrs.text.toString()
        data["qzswrs"] = ret_qzswrs.text.toString()
        data["qzssrs"] = ret_qzssrs.text.toString()
        data["qzzsrs"] = ret_qzzsrs.text.toString()
        data["qzslrs"] = ret_qzslrs.text.toString()
        // The uploaded attachment list is serialised to a JSON string and stored under xgfj.
        if (list != null) {
            data["xgfj"] = Gson().toJson(list)
        }

        // After the report is saved, the callback gets the saved source data and a related id;
        // these become sxxx and glid in an approval request of type TYPE_SJSB.
        viewModel.addNewEmergency(data){ sourceData, glid ->
            //提交审核  关联事件ID zqid 关联ID附件ID   审批列表名称  类型  审批信息
            var data: HashMap<String, Any> = hashMapOf()
            data["zqid"] = zqid
            data["glid"] = glid ?: ""
            data["glbm"] = "zh_zq_sbxx"
            data["sqly"] = "突发事件上报"
            data["sxxx"] = sourceData!!
            data["splx"] = Constant.ExamineApprove.TYPE_SJSB.key
            // SubmitDataCallback, built with this activity, handles the approval response.
            examineApproveViewModel.promoteDisasterLevel(data) {
                SubmitDataCallback(this@AddNewEmergencyActivity).invoke(it)
            }

        }
    }
    private var alertDialog: AlertDialog? = null
    /**
     * 发生时间
     */
    internal var fssj = ""

    /**
     * 数据字典
     */
    private var keyDictList: List<JSONObject>? = null
}
