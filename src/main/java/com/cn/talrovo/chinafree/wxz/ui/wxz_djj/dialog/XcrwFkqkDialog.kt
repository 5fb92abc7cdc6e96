/*
 * Dialog fragment that collects feedback text and up to maxCountFj image or video attachments for
 * an Xcrw, then hands them to the activity-scoped DJXcrwVM. Attachments come back through
 * onActivityResult from the picker or camera, are compressed through FileUtils, and enter the
 * adapter via addFj. The add and delete handlers toggle llAddImageVideo and rvFj so that only one
 * of them is visible at a time. The RxBus address subscription and the compression disposables
 * share mCompositeDisposable, which is cleared in onDestroy. xcrw must be set before submit, or
 * the submit button does nothing.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.DialogXcrwFkqkBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Xcrw
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.DJXcrwVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.PickerConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.io.File

class XcrwFkqkDialog : BaseVBDialogFragment<DialogXcrwFkqkBinding>(), IDisposable {
    init {
        width = -2
    }

    /**
     * Filename prefix for feedback images; initView deletes any file in dir that starts with it.
     */
    private val IMAGE_START_NAME="feedback_image_"
    var xcrw: Xcrw? = null
    var pickAddress: PickAddress? = null
    /**
     * Holds the PickAddress subscription and the video compression disposables; dispose() clears
     * it rather than disposing it.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    var mVM: DJXcrwVM? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Taken from the host activity's ViewModelStore, so the dialog shares the activity's
        // instance; stays null if the host is not a FragmentActivity.
        mVM = (context as? FragmentActivity)?.viewModels<DJXcrwVM>()?.value
    }

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun initDialog(dialog: Dialog?, lp: WindowManager.LayoutParams) {
        super.initDialog(dialog, lp)
        // Fixed 320dp width and two-thirds of screen height, e.g. a 1920px-high screen gives a
        // 1280px-high dialog.
        lp.width = dp2px(320)
        lp.height = (resources.displayMetrics.heightPixels * 2 / 3.0).toInt()
    }

    private val dir: String by lazy {
        activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
    }

    /**
     * Caps the attachment count; drives the picker's selection count, addFj trimming and whether
     * an add placeholder is appended.
     */
    val maxCountFj = 1
    private val mAdapterFj by lazy {
        FjAdapter(R.layout.item_report_file_layout)
    }

    override fun initView(vb: DialogXcrwFkqkBinding, savedInstanceState: Bundle?) {
        vb.rvFj.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL, false)
        mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // After a removal, the add button replaces the list when nothing real is left; otherwise a
        // placeholder is appended if there is room. With maxCountFj 1, deleting the only file
        // leaves size 0, so the first branch runs.
        mAdapterFj.setOnItemChildClickListener { adapter, view, position ->
            mAdapterFj.removeAt(position)
            if (mAdapterFj.data.size == 0) {
                vb.llAddImageVideo.visibility = View.VISIBLE
                vb.rvFj.visibility = View.GONE
            } else {
                // Only the type -1 placeholder is left, so it is dropped and the standalone add
                // view is shown instead.
                if (mAdapterFj.data.size == 1
                    && mAdapterFj.data[mAdapterFj.data.size - 1].type == -1
                ) {
                    mAdapterFj.removeAt(0)
                    vb.llAddImageVideo.visibility = View.VISIBLE
                    vb.rvFj.visibility = View.GONE
                } else {
                    // Below the cap with no trailing placeholder, so one is appended to let the
                    // user add again.
                    if (mAdapterFj.data.size < maxCountFj
                        && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1
                    ) {
                        mAdapterFj.addData(
                            FileBean(
                                null,
                                "",
                                -1
                            )
                        )
                        vb.llAddImageVideo.visibility = View.GONE
                        vb.rvFj.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Type 0 previews only remote images; tapping a local image does nothing. Type 1 plays
        // fullscreen from the url or the local path. Any other type is the placeholder and
        // triggers the add flow.
        mAdapterFj.setOnItemClickListener { adapter, view, position ->
            val item = mAdapterFj.getItem(position)
            if (item.type == 0) {
                if (item.file == null) {
                    FileUtils.singleImagePreView(item.url, requireContext())
                }
            } else if (item.type == 1) {
                if (item.file == null) {
                    JCVideoPlayerStandard.startFullscreen(
                        requireContext(),
                        JCVideoPlayerStandard::class.java,
                        item.url,
                        ""
                    )
                } else {
                    JCVideoPlayerStandard.startFullscreen(
                        requireContext(),
                        JCVideoPlayerStandard::class.java,
                        item.file!!.absolutePath,
                        ""
                    )
                }
            } else {
                vb.llAddImageVideo.performClick()
            }
        }
        vb.rvFj.adapter = mAdapterFj
        vb.submit.singleClick(300) {
            val input = vb.input.text.toString()
            // Only entries with a local file are submitted; url-only entries are excluded.
            val fileList=mAdapterFj.data.filter { it.file != null }.map { it.file!! }
            val address = pickAddress
            if (xcrw != null) {
                // Location is read from WeatherHolder, not from pickAddress.
                mVM?.xzXcrwfk(xcrw!!, input, fileList,  WeatherHolder.x, WeatherHolder.y, WeatherHolder.address)
                // Dismiss happens only when xcrw is set; otherwise the dialog stays open.
                dismiss()
            }
        }
        // 删除之前遗留的反馈图片
        val dest = File(dir + "/")
        // listFiles returns null when dir is missing or unreadable, and the safe call then skips
        // the cleanup.
        val files = dest.listFiles()
        files?.forEach{
            val fileName = it.name
            if (fileName.startsWith(IMAGE_START_NAME)) {
                it.delete()
            }
        }

        vb.locationGroup.singleClick(300) {
            toChooseLocation()
        }
        // The group is hidden right away, so in practice only the location view opens the picker.
        vb.locationGroup.gone()
        vb.location.singleClick(300) {
            toChooseLocation()
        }
        vb.llAddImageVideo.singleClick(300) {
            // Remaining slots: an empty list allows maxCountFj; a trailing real file means the
            // list is full, giving 0; a trailing placeholder allows maxCountFj minus the real
            // entries, e.g. cap 3 with [file, placeholder] gives 3 - 1 = 2.
            val selectCount = if (mAdapterFj.data.size == 0) {
                maxCountFj
            } else {
                if (mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                    0
                } else {
                    maxCountFj - (mAdapterFj.data.size - 1)
                }
            }
            // In the popup, tapping the title opens the camera and tapping the single option opens
            // the picker with the computed count.
            XPopup.Builder(requireContext()).asCustom(
                DjBottomListPopupView(requireContext(), "拍照", arrayOf("相册"), {
                    choosePhoto(selectCount)
                }).apply {
                    onTitleClick = {
                        openCamera()
                        this.dismiss()
                    }
                }
            ).show()
        }

        vb.close.singleClick(300) { dismiss() }
        // The address picker reports back through RxBus, which updates pickAddress and the label;
        // mViewBinding may already be null if the view is gone.
        mCompositeDisposable?.add(RxBus.toObservable(PickAddress::class.java)
            .subscribe {
                pickAddress = it
                mViewBinding?.location?.text = it?.address
            }
        )
    }

    /**
     * 选择定位
     */
    internal fun toChooseLocation() {
        // Started without a request code; the chosen address arrives through the RxBus
        // subscription in initView.
        startActivity(Intent(requireContext(), PoiPickerActivity::class.java))
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These branches switch on resultCode alone, so results are told apart by the code each
        // activity returns, not by the request code.
        if (data != null) {
            when (resultCode) {
                // Camera photo: the path is compressed first and only then added as an image
                // attachment.
                100 -> {
                    val filePath = data.getStringExtra("PhotoPath")
                    if (filePath != null) {
                        FileUtils.imageFileCompress(filePath, requireContext()) { path,_ ->
                            if (path != null) {
                                onCamera(path, false)
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                -1 -> {
                    // Picker selection: mediaType 3 goes through video compression, and everything
                    // else through image compression.
                    val list = data.getParcelableArrayListExtra<Media>("select_result")
                    if (list != null) {
                        list.forEach{ item ->
                            if (item.mediaType == 3) {
                                FileUtils.videoFileCompress(item.path, requireContext()) { code, path, disposable ->
                                    when (code) {
                                        // Callback codes: 1 means the compressed file is ready, 0
                                        // means it failed, and -1 supplies the running disposable
                                        // so it can be cleared in onDestroy.
                                        1 -> {
                                            onChoosePhoto(File(path), true)
                                        }
                                        0 -> {
                                            EasyToast.DEFAULT.show("压缩失败")
                                        }
                                        -1 -> {
                                            addDispose(disposable!!)
                                        }
                                    }
                                }
                            } else {
                                FileUtils.imageFileCompress(item.path, requireContext()) { path,_ ->
                                    if (path != null) {
                                        onChoosePhoto(path, false)
                                    } else {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        }
                    }
                }
                // Camera video: the file is added as-is, without compression.
                101 -> {
                    val filePath = data.getStringExtra("VideoPath")
                    if (filePath != null) {
                        onCamera(File(filePath), true)
                    }
                }
            }
        }
        // Activity.RESULT_OK equals -1, so this runs on the same results as the picker branch
        // above, but it acts only when requestCode is 200; a JSON parse error shows a toast and
        // leaves pickAddress unchanged.
        when(resultCode){
            Activity.RESULT_OK -> {
                when(requestCode){
                    200->{
                        try {
                            val json = data?.getStringExtra("data")
                            if (json != null) {
                                pickAddress=Gson().fromJson(json, PickAddress::class.java)
                            }
                        }catch (e:Exception){
                            EasyToast.DEFAULT.show("选择失败，请重试")
                        }
                    }
                }
            }
        }
    }

    /**
     * Both permissions must be granted before the picker opens; the selection returns to
     * onActivityResult with request code 0.
     */
    fun choosePhoto(count: Int,mode:Int = 101) {
        (activity as? WxBaseActivity<*>)?.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            if (it) {
                PickerConfig.GridSpanCount = 5
                val intent = Intent(requireContext(), PickerActivity::class.java)
                intent.putExtra("select_mode", mode)
                intent.putExtra("max_select_size", 188743680L)
                intent.putExtra("max_select_count", count)
                startActivityForResult(intent, 0)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * Requires the same permissions; CameraActivity's result is handled by resultCode 100 for
     * photos and 101 for videos.
     */
    fun openCamera() {
        (activity as? WxBaseActivity<*>)?.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            if (it) {
                startActivityForResult(
                    Intent(requireContext(), CameraActivity::class.java),
                    1
                )
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * Type 1 marks a video and 0 an image, which the adapter and the item click handler rely on.
     */
    fun onChoosePhoto(cameraFile: File, isVideo: Boolean) {
        addFj(FileBean(cameraFile, "", if (isVideo) 1 else 0))
    }

    fun onCamera(cameraFile: File, isVideo: Boolean) {
        addFj(FileBean(cameraFile, "", if (isVideo) 1 else 0))
    }

    /**
     * When the list holds 1 to maxCount entries, the last one is removed first (the placeholder,
     * or the last real file when full), so the new file replaces it. For example, with cap 1, [A]
     * becomes [B]. A placeholder is re-added only if the list is still below the cap.
     */
    private fun addFj(fileBean: FileBean) {
        val maxCount = maxCountFj
        val dataSize = mAdapterFj.data.size
        if (dataSize in 1..maxCount) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        mViewBinding?.llAddImageVideo?.visibility = View.GONE
        mViewBinding?.rvFj?.visibility = View.VISIBLE
    }
}
