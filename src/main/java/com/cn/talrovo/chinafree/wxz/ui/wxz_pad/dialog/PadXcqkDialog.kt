/*
 * A dialog that collects a text note, an optional picked location and up to three image or video
 * attachments, then submits them through JqFeedBackVM for the DjCJXX held in cjxx. Attachments
 * live in mAdapterFj, where a trailing FileBean of type -1 acts as an add tile while fewer than
 * maxCountFj files are held, and llAddImageVideo takes the list's place when it is empty. Picked
 * and captured media arrive in onActivityResult, are compressed where needed and go through addFj.
 * The location picker's JSON result is stored in the view model, whose pickAddress LiveData fills
 * the location field. cjxx must be set before the dialog is shown, or initData dismisses it.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.BaseAncDialog
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.DialogPadXcqkBinding
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.map.PadPoiPickerActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media.PadCameraActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media.PadPickerActivity
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.JqFeedBackVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_map.data.PickAddress
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import kotlin.math.max

class PadXcqkDialog : BaseAncDialog<DialogPadXcqkBinding>(), IDisposable {
    /**
     * Holds disposables handed back by video compression, so they are cleared when the dialog is
     * destroyed.
     */
    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    private val IMAGE_START_NAME = "feedback_image_"
    /**
     * Resolved once, on first use, from the host activity's external pictures directory.
     */
    private val dir: String by lazy { activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: "" }
    private val mVM by viewModels<JqFeedBackVM>()
    var cjxx : DjCJXX?= null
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
        lp.width = resources.getDimension(R.dimen.dp_200_x).toInt()
        lp.height = resources.displayMetrics.heightPixels*2/3
    }

    override fun initView(vb: DialogPadXcqkBinding, savedInstanceState: Bundle?) {
        vb.rvFj.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            mAdapterFj.apply {
                addChildClickViewIds(R.id.iv_item_form_file_delete)
                // After a delete the placeholder is fixed up. Deleting the image from [img, add]
                // leaves [add], so the lone placeholder is removed too and the empty-state button
                // returns. Deleting one of three images from a full list leaves [img, img], so an
                // add tile is appended.
                setOnItemChildClickListener { _, _, position ->
                    removeAt(position)
                    if (data.size == 0) {
                        vb.llAddImageVideo.visibility = View.VISIBLE
                        vb.rvFj.visibility = View.GONE
                    }else if (data.size == 1 && data[data.size - 1].type == -1){
                        removeAt(0)
                        vb.llAddImageVideo.visibility = View.VISIBLE
                        vb.rvFj.visibility = View.GONE
                    } else if (data.size < maxCountFj && data[data.size - 1].type != -1) {
                        addData(FileBean(null, "", -1))
                        vb.llAddImageVideo.visibility = View.GONE
                        vb.rvFj.visibility = View.VISIBLE
                    }
                }
                setOnItemClickListener { _, _, position ->
                    val fileBean = getItem(position)
                    // Images open a preview only when they have no local file, that is, they were
                    // shown from a url. Videos play from the local path or the url, and the
                    // placeholder behaves like the add button.
                    if (fileBean.type == 0) {
                        if (fileBean.file == null) {
                            FileUtils.singleImagePreView(fileBean.url, requireContext())
                        }
                    } else if (fileBean.type == 1) {
                        if(fileBean.file==null){
                            JCVideoPlayerStandard.startFullscreen(
                                requireContext(),
                                JCVideoPlayerStandard::class.java,
                                fileBean.url,
                                ""
                            )
                        }else{
                            JCVideoPlayerStandard.startFullscreen(
                                requireContext(),
                                JCVideoPlayerStandard::class.java,
                                fileBean.file!!.absolutePath,
                                ""
                            )
                        }
                    } else {
                        vb.llAddImageVideo.performClick()
                    }
                }
            }
            adapter = mAdapterFj
        }

        vb.submit.setOnClickListener {
            // Taps within 300 ms of the view's last recorded click are ignored.
            if(SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300){
                it.setLastClickTime(SystemClock.elapsedRealtime())
                cjxx?.run {
                    mVM.submit(
                        id,
                        vb.input.text.toString(),
                        mAdapterFj.data.filter { bean -> bean.file != null }.map { bean -> bean.file!! }
                    )
                }
            }
        }
        // Earlier files in the pictures directory carrying the feedback image prefix are deleted
        // each time the view is built.
        File("$dir/").listFiles()?.forEach {
            if (it.name.startsWith(IMAGE_START_NAME)) {
                it.delete()
            }
        }
        vb.locationGroup.setOnClickListener {
            if(SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300){
                it.setLastClickTime(SystemClock.elapsedRealtime())
                toChooseLocation()
            }
        }
        vb.location.setOnClickListener {
            if(SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300){
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // With no address picked yet, a tap opens the picker; otherwise the field takes
                // focus for editing.
                if(mVM.pickAddress.value == null){
                    toChooseLocation()
                }else{
                    vb.location.isFocusable = true
                    vb.location.requestFocus()
                }
            }
        }
        vb.llAddImageVideo.setOnClickListener {
            if(SystemClock.elapsedRealtime() - it.getLastClickTime() >= 300) {
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // How many more files may be picked: 3 for an empty list, 3 - (2 - 1) = 2 for
                // [img, add], and 0 for a full list with no placeholder.
                var selectCount = if (mAdapterFj.data.size == 0) {
                    maxCountFj
                } else if (mAdapterFj.data[mAdapterFj.data.size - 1].type == -1) {
                    maxCountFj - (mAdapterFj.data.size - 1)
                } else {
                    0
                }
                choosePhoto(selectCount)
            }
        }
    }

    private fun toChooseLocation() {
        // Request code 200 is the one matched in the requestCode switch below.
        startActivityForResult(
            Intent(requireContext(), PadPoiPickerActivity::class.java),
            200
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This block dispatches on resultCode alone: RESULT_OK with select_result is treated as
        // picker media, while result codes 100 and 101 carry a photo path and a video path.
        data?.run {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    getParcelableArrayListExtra<Media>("select_result")?.forEach {
                        if (it.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                            // The callback's type chooses the outcome: 1 adds the compressed
                            // video, -1 hands over a disposable to track, and 0 reports failure.
                            FileUtils.videoFileCompress(it.path, requireContext()) { type, newFilePath, d ->
                                when (type) {
                                    1 -> {
                                        onChoosePhoto(File(newFilePath),true)
                                    }
                                    -1 -> {
                                        addDispose(d!!)
                                    }
                                    0 -> {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        } else {
                            FileUtils.imageFileCompress(
                                it.path,
                                requireContext()
                            ) { compressed, t ->
                                if (compressed != null) {
                                    onChoosePhoto(compressed,false)
                                } else {
                                    EasyToast.DEFAULT.show("压缩失败")
                                }
                            }

                        }
                    }
                }
                100 -> {
                    getStringExtra("PhotoPath")?.run {
                        FileUtils.imageFileCompress(
                            this,
                            requireContext()
                        ) { compressed, t ->
                            if (compressed != null) {
                                onCamera(compressed,false)
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                101 -> {
                    getStringExtra("VideoPath")?.run {
                        // Recorded videos are added as-is, without compression.
                        onCamera(File(this),true)
                    }
                }
                else -> {}
            }
        }
        // Location handling needs RESULT_OK; picker results also reach this point, but request
        // code 0 matches nothing below.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            200 -> {
                if (data != null) {
                    try {
                        val json = data.getStringExtra("data")
                        if (json != null) {
                            // A JSON parse failure lands in the catch and shows a retry toast
                            // instead of setting an address.
                            val address = Gson().fromJson<PickAddress>(json, PickAddress::class.java)
                            mVM.setAddress(address)
                        }
                    } catch (e: Exception) {
                        EasyToast.DEFAULT.show("选择失败，请重试")
                    }
                }
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Without a record to attach feedback to, the dialog closes at once.
        if(cjxx == null){
            dismiss()
            return
        }
        mVM.cjxx = cjxx

        mVM.mRequestEnd.observe(this) {
            // Only a second value of 1 counts as a successful upload and closes the dialog.
            if (it.second == 1) {
                EasyToast.DEFAULT.show("上传成功")
                dismiss()
            }
        }
        mVM.pickAddress.observe(this) {
            mViewBinding?.location?.setText(it?.address)
        }
    }

    override fun cd(anc: View): IntArray {
        val pos = super.cd(anc)
        // Moves the dialog left by dp_40_x but keeps it at least 10 dp from the left edge, then
        // lowers it by dp_6_x. For example, x = 30 px with an 80 px shift gives -50, which is
        // clamped to dp2px(10).
        pos[0] = max(dp2px(10), pos[0] - anc.resources.getDimension(R.dimen.dp_40_x).toInt())
        pos[1] += anc.resources.getDimension(R.dimen.dp_6_x).toInt()
        return pos
    }

    /**
     * Upper limit on attachments, counting real files only, not the placeholder.
     */
    private val maxCountFj = 3
    private val mAdapterFj by lazy { PadXcqkImageAdapter(R.layout.item_pad_xcqk_image) }

    /**
     * Opens the media picker with request code 0, capping the selection at selectCount items and
     * 180 * 1024 * 1024 = 188,743,680 bytes in total.
     */
    fun choosePhoto(selectCount: Int,selectMode:Int = 101) {
        (activity as? WxBaseActivity<*>)?.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { granted ->
            if (granted) {
                PickerConfig.GridSpanCount = 5
                Intent(requireContext(), PadPickerActivity::class.java).run {
                    putExtra("select_mode", selectMode)
                    putExtra("max_select_size", (180 * 1024 * 1024).toLong())
                    putExtra("max_select_count", selectCount)
                    startActivityForResult(this, 0)
                }
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * Starts the camera with request code 1; its results are dispatched by resultCode in
     * onActivityResult.
     */
    fun openCamera() {
        (activity as? WxBaseActivity<*>)?.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { granted ->
            if (granted) {
                startActivityForResult(Intent(requireContext(), PadCameraActivity::class.java), 1)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * Picked and captured media build the same FileBean: type 1 for video, 0 for image.
     */
    fun onChoosePhoto(file: File,isVideo:Boolean) {
        addFj(FileBean(file, "", if(isVideo) 1 else 0))
    }

    fun onCamera(file: File,isVideo:Boolean){
        addFj(FileBean(file, "", if(isVideo) 1 else 0))
    }

    /**
     * [img, add] becomes [img, new, add], while [img, img, add] becomes [img, img, new] with no
     * placeholder, because the list is then full. A file arriving for a full list with no
     * placeholder is dropped.
     */
    private fun addFj(fileBean: FileBean) {
        // The last item is the "add" placeholder (type -1); replace it with the new file
        if (mAdapterFj.data.size in 1..maxCountFj && mAdapterFj.data.last().type == -1) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        } else if (mAdapterFj.data.size >= maxCountFj) {
            return
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        // Any added file means the strip, not the empty-state button, is shown.
        mViewBinding?.llAddImageVideo?.visibility = View.GONE
        mViewBinding?.rvFj?.visibility = View.VISIBLE
    }

}
