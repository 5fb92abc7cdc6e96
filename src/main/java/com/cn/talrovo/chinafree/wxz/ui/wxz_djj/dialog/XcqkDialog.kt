/*
 * A non-cancelable dialog that collects a text report plus up to three image or video attachments
 * and submits them through JqFeedBackVM. Attachments come from a media picker or a camera screen
 * and are compressed first. They are then appended to a horizontal list whose last row is an "add"
 * placeholder (type -1) whenever fewer than three real files are present. The placeholder rule is
 * kept by both addFj and the delete handler, and it drives the pick count offered to the picker.
 * cjxx must be set before the dialog shows: initData and submit both do nothing without it.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.BaseVBDialogFragment
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.DialogXcqkBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.JqFeedBackVM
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

class XcqkDialog : BaseVBDialogFragment<DialogXcqkBinding>(), IDisposable {

    /**
     * Collects compression work so that dispose() can stop it when the dialog is destroyed;
     * clear() leaves the container usable afterwards.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    internal val mVM: JqFeedBackVM by viewModels()

    init {
        width = -2
    }

    /**
     * Resolved once, on first use, from the host activity's app-specific pictures folder; it is
     * only read when initView cleans old files.
     */
    private val dir by lazy {
        activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
    }
    private val IMAGE_START_NAME = "feedback_image_"

    /**
     * Upper limit on list rows, counting the placeholder; all the size checks below compare
     * against it.
     */
    internal val maxCountFj = 3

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
        lp.run {
            width = dp2px(320)
            // Height is two thirds of the screen height, so a 2400 px screen gives a 1600 px
            // dialog.
            height = resources.displayMetrics.heightPixels * 2 / 3
        }
    }

    override fun initView(vb: DialogXcqkBinding, savedInstanceState: Bundle?) {
        isCancelable = false
        vb.rvFj.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
            // Deletes the row and then restores the placeholder rule, for example [a, b, c] minus
            // a becomes [b, c, placeholder], while [a, placeholder] minus a leaves [placeholder],
            // which is then dropped and the add button shown again.
            mAdapterFj.setOnItemChildClickListener { _, view, position ->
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
            // A local image (type 0 with a file) is not previewed, and only url-backed images are.
            // Videos play full screen from the url or the local path, and the placeholder behaves
            // like the add button.
            mAdapterFj.setOnItemClickListener { _, view, position ->
                val item = mAdapterFj.getItem(position)
                if (item.type == 0) {
                    if (item.file == null) {
                        FileUtils.singleImagePreView(item.url, requireContext())
                    }
                } else if (item.type == 1) {
                    if (item.file == null) {
                        JCVideoPlayerStandard.startFullscreen(requireContext(), JCVideoPlayerStandard::class.java, item.url, "")
                    } else {
                        JCVideoPlayerStandard.startFullscreen(requireContext(), JCVideoPlayerStandard::class.java, item.file!!.absolutePath, "")
                    }
                } else {
                    vb.llAddImageVideo.performClick()
                }
            }
            adapter = mAdapterFj
        }
        vb.submit.run {
            singleClick(time = 300) {
                // Blank text shows a toast instead of submitting. Only rows with a local file are
                // sent, so the placeholder and url-only rows are left out.
                cjxx?.let { item ->
                    if (vb.input.text.toString().isBlank()) {
                        EasyToast.DEFAULT.show("请输入处置情况")
                    } else {
                        mVM.submit(
                                item.id,
                                vb.input.text.toString(),
                                mAdapterFj.data.filter { it.file != null }.map { it.file!! }
                        )
                    }
                }
            }
        }
        // Removes leftover files with the feedback prefix from the pictures folder each time the
        // view is built.
        File("$dir/").listFiles()?.forEach {
            if (it.name.startsWith(IMAGE_START_NAME)) {
                it.delete()
            }
        }
        vb.locationGroup.singleClick(time = 300) {
            toChooseLocation()
        }
        vb.location.singleClick(time = 300) {
            // With no address picked yet the chooser opens; once one exists, a tap focuses the
            // field instead.
            if (mVM.pickAddress.value == null) {
                toChooseLocation()
            } else {
                vb.location.run {
                    isFocusable = true
                    requestFocus()
                }
            }
        }
        vb.llAddImageVideo.singleClick(time = 300) {
            // How many more files the picker may return: 3 for an empty list, 0 when the last row
            // is a real file (the list is full), else 3 minus the real rows, so [a, placeholder]
            // gives 2.
            val selectCount = if (mAdapterFj.data.size == 0) {
                maxCountFj
            } else if (mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                0
            } else {
                maxCountFj - (mAdapterFj.data.size - 1)
            }
            XPopup.Builder(requireContext()).asCustom(DjBottomListPopupView(
                    requireContext(), "拍照", arrayOf("相册"),
                    { choosePhoto(selectCount) }
            ).apply {
                onTitleClick = {
                    openCamera()
                    dismiss()
                }
            }).show()
        }
        vb.close.singleClick(time = 300) { dismiss() }
        vb.locationGroup.gone()
    }

    /**
     * Picker and camera results are told apart by resultCode rather than requestCode: RESULT_OK
     * carries picker media, 100 a camera photo path and 101 a camera video path. The address
     * result is matched separately on request code 200.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val parcelableArrayListExtra: ArrayList<Media>? =
                            data.getParcelableArrayListExtra("select_result")
                    parcelableArrayListExtra?.forEach {
                        // media type 3 is a video
                        if (it.mediaType == 3) {
                            FileUtils.videoFileCompress(
                                    it.path, requireContext()
                            ) { state, path, disposable ->
                                when (state) {
                                    1 -> onChoosePhoto(File(path), true)
                                    -1 -> addDispose(disposable!!)
                                    0 -> EasyToast.DEFAULT.show("压缩失败")
                                }
                            }
                        } else {
                            // The throwable is ignored; a null file alone counts as failure.
                            FileUtils.imageFileCompress(it.path, requireContext()) { file: File?, t: Throwable? ->
                                if (file != null) {
                                    onChoosePhoto(file, false)
                                } else
                                    EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                100 -> {
                    data.getStringExtra("PhotoPath")?.let {
                        // Camera photos are compressed like picked images, while camera videos
                        // below are added uncompressed.
                        FileUtils.imageFileCompress(it, requireContext()) { file: File?, t: Throwable? ->
                            if (file != null) {
                                onCamera(file, false)
                            } else
                                EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
                101 -> {
                    data.getStringExtra("VideoPath")?.let {
                        onCamera(File(it), true)
                    }
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                200 -> {
                    data?.run {
                        // A malformed JSON address is caught and only shows a toast, leaving the
                        // previous address in the view model.
                        try {
                            getStringExtra("data")?.let {
                                val address = Gson().fromJson(it, PickAddress::class.java)
                                mVM.setAddress(address)
                            }
                        } catch (e: java.lang.Exception) {
                            EasyToast.DEFAULT.show("选择失败，请重试")
                        }
                    }
                }
            }
        }
    }

    var cjxx: DjCJXX? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Without cjxx the view model gets no id and no result observer is registered, so a
        // successful upload would not close the dialog.
        if (cjxx == null) {
            return
        }
        mVM.cjxx = cjxx
        mVM.mRequestEnd.observe(this, Observer {
            // Only a second value of 1 counts as success; any other value leaves the dialog open.
            if (it.second == 1) {
                EasyToast.DEFAULT.show("上传成功")
                dismiss()
            }
        })
    }

    internal fun toChooseLocation() {
    }

    /**
     * Both storage and camera permissions are requested before the picker opens. The size cap is
     * 180 MiB (188,743,680 bytes), and count limits how many items come back to onActivityResult.
     */
    fun choosePhoto(count: Int, mode: Int = 101) {
        (activity as? WxBaseActivity<*>)?.checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (it) {
                PickerConfig.GridSpanCount = 5
                val intent = Intent(requireContext(), PickerActivity::class.java)
                intent.putExtra("select_mode", mode)
                intent.putExtra("max_select_size", (180 * 1024 * 1024).toLong())
                intent.putExtra("max_select_count", count)
                startActivityForResult(intent, 0)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    fun openCamera() {
        (activity as? WxBaseActivity<*>)?.checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (it) {
                // The camera screen answers with result code 100 or 101 instead of RESULT_OK;
                // onActivityResult relies on that.
                startActivityForResult(Intent(requireContext(), CameraActivity::class.java), 1)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    fun onChoosePhoto(file: File, isVideo: Boolean) {
        addFj(FileBean(file, "", if (isVideo) 1 else 0))
    }

    fun onCamera(file: File, isVideo: Boolean) {
        addFj(FileBean(file, "", if (isVideo) 1 else 0))
    }

    /**
     * Keeps at most one trailing placeholder (type -1) at the end of the list. A trailing
     * placeholder is removed before the new file is appended; a full list takes no further file.
     * Example: [img, placeholder] becomes [img, new], and a placeholder is re-added because 2 < 3.
     */
    private fun addFj(fileBean: FileBean) {
        // The placeholder is dropped only when it is the last row and the list is within the
        // limit. A list already holding three rows without a trailing placeholder rejects the new
        // file.
        if (maxCountFj >= mAdapterFj.data.size && mAdapterFj.data.size >= 1 && mAdapterFj.data.last().type == -1) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        } else if (mAdapterFj.data.size >= maxCountFj) {
            return
        }
        mAdapterFj.addData(fileBean)
        // Re-adds the placeholder while room remains, so [a, b] becomes [a, b, placeholder] but
        // [a, b, c] stays as is.
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        // The binding may already be gone when a late compression callback arrives, hence the safe
        // calls.
        mViewBinding?.llAddImageVideo?.visibility = View.GONE
        mViewBinding?.rvFj?.visibility = View.VISIBLE
    }

    private val mAdapterFj by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                // Placeholder rows show only the add icon. Real rows show a thumbnail, a type
                // badge only for videos and a delete button only for local files, so url-backed
                // rows cannot be removed.
                if (item.type == -1) {
                    helper.setGone(R.id.iv_item_form_file_icon, true)
                    helper.setGone(R.id.iv_item_form_file_delete, true)
                    helper.setGone(R.id.iv_item_form_file_type, true)
                    helper.setGone(R.id.iv_item_form_file_add, false)
                } else {
                    helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                    helper.setGone(R.id.iv_item_form_file_icon, false)
                    helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                    helper.setGone(R.id.iv_item_form_file_add, true)
                    // A local file takes priority over the url when loading the thumbnail.
                    Glide.with(context).load(item.file ?: item.url ?: "").into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
                }
            }
        }
    }
}
