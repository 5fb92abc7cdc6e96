/*
 * A dialog fragment that collects a required text entry and up to three image or video attachments
 * for the record in cjxx, then submits them through JqFeedBackVM. Attachments come from a media
 * picker or camera activity and return through onActivityResult. There FileUtils compresses them,
 * and addFj puts them into mAdapterFj. That list holds real items (type 0 image, 1 video) and,
 * while room remains, a trailing type -1 placeholder; the click, delete and add handlers all
 * depend on that shape. cjxx must be set before the dialog starts: while it is null, submit does
 * nothing and no result observer is registered.
 */
package com.cn.talrovo.chinafree.ui.wxz.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.DialogXcqkBinding
import com.cn.talrovo.chinafree.exptensions.dp2px
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.JqFeedBackVM
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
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
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File

/**
 * Implements IDisposable so that video compression subscriptions started from onActivityResult are
 * held in one container tied to the fragment's lifetime.
 */
class XcqkDialog :
    BaseVBDialogFragment<DialogXcqkBinding>(), IDisposable {

    /**
     * Record being handled: its id goes into the submission, and initData copies it into the view
     * model.
     */
    var cjxx: DjCJXX? = null

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() disposes the held subscriptions but keeps the container usable, so later
        // addDispose calls still take effect.
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any video compression still registered when the fragment is destroyed.
        dispose()
    }

    override fun initDialog(dialog: Dialog) {
        super.initDialog(dialog)
        width = dp2px(320)
        // Width is a fixed 320 dp; height is two thirds of the screen height in whole pixels, e.g.
        // 2400 px gives 1600.
        height = resources.displayMetrics.heightPixels * 2 / 3
    }

    internal val mVM by viewModels<JqFeedBackVM>()

    /**
     * Files in dir whose names start with this prefix are deleted each time the view is set up.
     */
    private val IMAGE_START_NAME = "feedback_image_"

    private val dir by lazy {
        // Falls back to an empty path when no activity is attached.
        activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?.absolutePath ?: ""
    }

    override fun initView(vb: DialogXcqkBinding, savedInstanceState: Bundle?) {
        // Back presses and outside taps do not dismiss; only the close button and a successful
        // upload do.
        isCancelable = false
        vb.rvFj.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
        // Only local files show the delete icon, so only they can be removed here; afterwards the
        // list is brought back to its item-plus-placeholder shape.
        mAdapterFj.setOnItemChildClickListener { _, _, position ->
            mAdapterFj.removeAt(position)
            if (mAdapterFj.data.size == 0) {
                vb.llAddImageVideo.visibility = View.VISIBLE
                vb.rvFj.visibility = View.GONE
            } else if (mAdapterFj.data.size == 1 && mAdapterFj.data[mAdapterFj.data.size - 1].type == -1) {
                mAdapterFj.removeAt(0)
                vb.llAddImageVideo.visibility = View.VISIBLE
                vb.rvFj.visibility = View.GONE
            } else if (mAdapterFj.data.size < maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                mAdapterFj.addData(FileBean(null, "", -1))
                vb.llAddImageVideo.visibility = View.GONE
                vb.rvFj.visibility = View.VISIBLE
            }
        }
        // Remote images (no local file) open a preview of their url; videos play full screen from
        // the url or the local path. A local image is not previewed.
        mAdapterFj.setOnItemClickListener { _, _, position ->
            val item = mAdapterFj.getItem(position)
            if (item?.type == 0) {
                if (item.file == null) {
                    FileUtils.singleImagePreView(item.url, requireContext())
                }
            } else if (item?.type == 1) {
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
                // Tapping the placeholder runs the add area's click handler, so both open the same
                // source chooser.
                vb.llAddImageVideo.performClick()
            }
        }
        vb.rvFj.adapter = mAdapterFj
        // The 300 ms singleClick window guards against double submission.
        vb.submit.singleClick(300) {
            cjxx?.run {
                if (vb.input.text.toString().isBlank()) {
                    EasyToast.DEFAULT.show("请输入处置情况")
                } else {
                    // Only items with a local file are uploaded, which leaves out the placeholder
                    // and any url-only items.
                    mVM.submit(
                        this.id,
                        vb.input.text.toString(),
                        mAdapterFj.data.filter { it.file != null }.map { it.file!! })
                }
            }
        }

        // Clears leftover prefixed images from the pictures directory; listFiles returns null for
        // a missing directory, and then nothing runs.
        File("${dir}/").listFiles()?.forEach {
            if (it.name.startsWith(IMAGE_START_NAME)) {
                it.delete()
            }
        }
        vb.locationGroup.singleClick(300) {
            toChooseLocation()
        }
        vb.location.singleClick(300) {
            // Without a picked address the click goes to toChooseLocation; with one, the field
            // takes focus instead.
            if (mVM.pickAddress.value == null) {
                toChooseLocation()
            } else {
                vb.location.isFocusable = true
                vb.location.requestFocus()
            }
        }

        vb.llAddImageVideo.singleClick(300) {

            // Number the picker may return: 3 for an empty list, 0 when the last item is real
            // (full list), else the cap minus the real items, e.g. [A, +] gives 3 - 1 = 2.
            val slCount = if (mAdapterFj.data.size == 0) {
                3
            } else {
                if (mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                    0
                } else {
                    maxCountFj - (mAdapterFj.data.size - 1)
                }
            }
            // Tapping the popup title opens the camera and dismisses the popup; its single list
            // entry opens the album picker limited to slCount items.
            XPopup.Builder(requireContext()).asCustom(
                DjBottomListPopupView(
                    requireContext(),
                    "拍照",
                    arrayOf("相册"),
                    { choosePhoto(slCount) })
                    .apply {
                        setOnTitleClick {
                            openCamera()
                            dismiss()
                        }
                    }).show()
        }
        vb.close.singleClick(300) {
            dismiss()
        }
        vb.locationGroup.gone()
    }

    internal fun toChooseLocation() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.run {

            // The first dispatch uses the result code, not the request code: RESULT_OK carries
            // picker media, and 100 and 101 are codes the camera activity returns for a photo or a
            // video.
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val media = data.getParcelableArrayListExtra<Media>("select_result")
                    media?.run {
                        media.forEach { item ->
                            if (item.mediaType == 3) {
                                FileUtils.videoFileCompress(
                                    item.path,
                                    requireContext()
                                ) { i, file, disposable ->
                                    when (i) {
                                        1 -> {
                                            val f = File(file)
                                            onChoosePhoto(f, true)
                                        }
                                        0 -> {
                                            EasyToast.DEFAULT.show("压缩失败")
                                        }
                                        -1 -> {
                                            // Registering the subscription lets onDestroy cancel a
                                            // compression that is still running.
                                            addDispose(disposable!!)
                                        }
                                    }
                                }
                            } else {
                                // A null file from the image compressor is treated as failure and
                                // only shows a toast.
                                FileUtils.imageFileCompress(
                                    item.path,
                                    requireContext()
                                ) { file: File?, throwable: Throwable? ->
                                    file?.run {
                                        onChoosePhoto(this, false)
                                    } ?: run {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        }
                    }

                }
                //拍照
                100 -> {
                    // A captured photo is compressed before it is added, like album images.
                    val imagePath = data.getStringExtra("PhotoPath")
                    imagePath?.let {
                        FileUtils.imageFileCompress(
                            imagePath,
                            requireContext()
                        ) { file: File?, throwable: Throwable? ->
                            file?.run {
                                onCamera(this, false)
                            } ?: run {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                //录像
                101 -> {
                    // A recorded video is added as it is, with no compression.
                    val videoPath = data.getStringExtra("VideoPath")
                    videoPath?.run {
                        onCamera(File(this), true)
                    }
                }
            }
        }
        // The request-code stage runs only for RESULT_OK; request 200 reads the picked address.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            //选址
            200 -> {
                data?.run {
                    try {
                        val addrs = this.getStringExtra("data")
                        addrs?.run {
                            // Malformed JSON throws here and is caught below, showing a retry
                            // toast and leaving mVM.address unchanged.
                            val address = Gson().fromJson(addrs, PickAddress::class.java)
                            mVM.address = address
                        }
                    } catch (e: Exception) {
                        EasyToast.DEFAULT.show("选择失败，请重试")
                    }
                }
            }
        }

    }

    /**
     * Cap on real attachments, used by the delete handler, slCount and addFj.
     */
    internal val maxCountFj = 3

    internal val mAdapterFj by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                item.run {
                    // A placeholder row shows only the add icon and returns early, so no image is
                    // loaded for it.
                    if (type == -1) {
                        helper.setGone(R.id.iv_item_form_file_icon, true)
                        helper.setGone(R.id.iv_item_form_file_delete, true)
                        helper.setGone(R.id.iv_item_form_file_type, true)
                        helper.setGone(R.id.iv_item_form_file_add, false)
                        return
                    }

                    // The type badge shows only for videos.
                    helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                    helper.setGone(R.id.iv_item_form_file_icon, false)
                    // The delete icon shows only for local files, matching the delete handler's
                    // reach.
                    helper.setGone(R.id.iv_item_form_file_delete, this.file == null)
                    helper.setGone(R.id.iv_item_form_file_add, true)
                    // Loads the local file when there is one, otherwise the url, or an empty
                    // string if both are null.
                    Glide.with(context).load(file ?: (this.url ?: "")).into(
                        helper.getView<ImageView>(R.id.iv_item_form_file_icon)
                    )
                }
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        // Without a record no observer is registered, so a submission result would never close the
        // dialog.
        if (cjxx == null) return
        mVM.cjxx = cjxx
        mVM.mRequestEnd.observe(this) {
            // A second value of 1 counts as success: a toast is shown and the dialog closes; other
            // values are ignored here.
            if (it.second == 1) {
                EasyToast.DEFAULT.show("上传成功")
                dismiss()
            }
        }
    }

    /**
     * Opens the picker only when the host is a DJBaseActivity and both permissions are granted;
     * otherwise nothing opens and, on denial, a toast is shown.
     */
    fun choosePhoto(count: Int, mode: Int = 101) {
        (activity as? DJBaseActivity)?.checkPermissions(
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
        ) { grants ->
            if (grants) {
                // GridSpanCount is a static setting, so it affects every picker opened afterwards.
                PickerConfig.GridSpanCount = 5
                val intent = Intent(requireContext(), PickerActivity::class.java)
                intent.putExtra("select_mode", mode)
                // Size limit of 180 MiB, i.e. 1024 * 1024 * 180 = 188,743,680 bytes, passed as a
                // Long.
                intent.putExtra("max_select_size", (1024 * 1024 * 180).toLong())
                intent.putExtra("max_select_count", count)
                // The request code 0 is not used in dispatch; the result is recognised by its
                // RESULT_OK result code.
                startActivityForResult(intent, 0)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    fun openCamera() {
        (activity as? DJBaseActivity)?.checkPermissions(
            arrayOf(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA
            )
        ) { grants ->
            if (grants) {
                // The request code 1 is not used either: the camera's result codes 100 and 101
                // select the branch.
                startActivityForResult(Intent(requireContext(), CameraActivity::class.java), 1)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    fun onChoosePhoto(file: File, isVideo: Boolean) {
        // Maps the video flag to FileBean type 1, else 0, matching the types the adapter and click
        // handler check.
        addFj(FileBean(file, "", if (isVideo) 1 else 0))
    }

    fun onCamera(file: File, isVideo: Boolean) {
        // Builds the same FileBean as onChoosePhoto; only the calling branch in onActivityResult
        // differs.
        addFj(FileBean(file, "", if (isVideo) 1 else 0))
    }

    /**
     * Keeps at most maxCountFj real attachments, with a trailing placeholder (type -1) only while
     * there is room. First a trailing placeholder is dropped; a full list takes no further file.
     * Then the new file is added, and a placeholder is re-added only below the cap. Example with
     * max 3: [A, +] becomes [A, B, +], then [A, B, C] with no placeholder.
     */
    private fun addFj(fileBean: FileBean) {
        if (mAdapterFj.data.size in 1..maxCountFj && mAdapterFj.data.last().type == -1) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        } else if (mAdapterFj.data.size >= maxCountFj) {
            return
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        // The binding is nullable here, so the add area and list are toggled only while a view
        // exists.
        mViewBinding?.llAddImageVideo?.visibility = View.GONE
        mViewBinding?.rvFj?.visibility = View.VISIBLE
    }
}
