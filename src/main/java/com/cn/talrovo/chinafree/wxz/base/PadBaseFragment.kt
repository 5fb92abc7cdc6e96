/*
 * Base fragment for pad screens that keeps the host activity's title in step with the visible
 * fragment, launches the media picker or camera after a permission check, and opens field-choice
 * and date dialogs. onResume and onHiddenChanged both call setTitleView, so the title follows
 * whether the fragment is resumed or merely shown. choosePhoto and openCamera start activities
 * whose results come back to onActivityResult. There they are compressed where needed and handed
 * to the onChoosePhoto and onCamera hooks that subclasses override.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cn.talrovo.chinafree.wxz.exptensions.choose
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.PadMainActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadChooseZdTreeDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media.PadCameraActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.media.PadPickerActivity
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.DefaultTimePickerBuilder
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerConfig
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.base.IDisposable
import io.reactivex.disposables.Disposable
import java.io.File

abstract class PadBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Returning null skips the title update entirely; the default 0 is still passed on to the
     * activity.
     */
    open fun getTitleModel(): Int? = 0

    override fun onResume() {
        super.onResume()
        setTitleView()
    }

    /**
     * Showing or hiding a fragment does not call onResume, so the title is refreshed here too.
     * It is skipped when the fragment becomes hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) setTitleView()
    }

    /**
     * Does nothing when the host is not a PadMainActivity, because the cast yields null.
     */
    private fun setTitleView() {
        getTitleModel()?.let {
            (activity as? PadMainActivity)?.setTitleModel(it)
        }
    }

    /**
     * Silently ignored when the host is not a PadBaseActivity.
     */
    fun showFragmentInPadActivity(
        fragment: Fragment, tag: String, isAddToBackstack: Boolean = true,
        anim: IntArray? = null
    ) {
        (activity as? PadBaseActivity<*>)?.showFragment(fragment, tag, isAddToBackstack, anim)
    }

    /**
     * 调用相册
     */
    fun choosePhoto(count: Int, mode: Int = 101) {
        // If the host is not a WxBaseActivity, nothing happens at all: no picker and no toast.
        val bA = activity as? WxBaseActivity<*>
        bA?.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            if (it) {
                // Sets a shared static column count on PickerConfig, so it stays in effect for any
                // later picker launch.
                PickerConfig.GridSpanCount = 5
                // Request code 0 is sent, but onActivityResult branches on the result code only,
                // so this value is never checked.
                startActivityForResult(
                    Intent(requireContext(), PadPickerActivity::class.java).apply {
                        putExtra("select_mode", mode)
                        putExtra("max_select_size", 188743680L)
                        putExtra("max_select_count", count)
                    }, 0
                )
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    fun openCamera() {
        val bA = activity as? WxBaseActivity<*>
        bA?.checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            if (it) {
                // The camera screen answers with result code 100 for a photo or 101 for a video,
                // handled in onActivityResult.
                startActivityForResult(Intent(requireContext(), PadCameraActivity::class.java), 1)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }

    /**
     * Empty hook, called once for each picked item whose compression succeeds; the file passed is
     * the compressed copy.
     */
    open fun onChoosePhoto(file: File, isVideo: Boolean) {

    }

    open fun onCamera(file: File, isVideo: Boolean) {

    }

    /**
     * Results are dispatched by resultCode, not requestCode. A null data intent drops the result
     * with no callback or toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.apply {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    getParcelableArrayListExtra<Media>("select_result")?.let {
                        for (media in it) {
                            // Only mediaType 3 is treated as video; any other type goes down the
                            // image path.
                            if (media.mediaType == 3) {//视频
                                // The callback reports status 1 with the compressed path on
                                // success and 0 on failure. Status -1 hands over the running
                                // Disposable, which is registered with the host when the host
                                // implements IDisposable.
                                FileUtils.videoFileCompress(media.path, requireContext()) { status: Int, path: String, disposable: Disposable? ->
                                    when (status) {
                                        1 -> {
                                            onChoosePhoto(File(path), true)
                                        }
                                        0 -> {
                                            EasyToast.DEFAULT.show("压缩失败")
                                        }
                                        -1 -> {
                                            (activity as? IDisposable)?.addDispose(disposable!!)
                                        }
                                    }
                                }
                            } else {//默认为图片
                                FileUtils.imageFileCompress(media.path, requireContext()) { file, _ ->
                                    if (file != null) {
                                        onChoosePhoto(file, false)
                                    } else {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        }
                    }
                }
                100 -> {
                    val path = getStringExtra("PhotoPath")
                    path?.let {
                        // A camera photo is compressed like a picked image, then reported through
                        // onCamera instead of onChoosePhoto.
                        FileUtils.imageFileCompress(path, requireContext()) { file, _ ->
                            if (file != null) {
                                onCamera(file, false)
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                101 -> {
                    val path = getStringExtra("VideoPath")
                    path?.let {
                        // Camera videos are passed on as recorded, with no compression step.
                        onCamera(File(it), true)
                    }
                }
            }
        }
    }

    //树形选择字段
    fun chooseZdByTree(
        zds: List<Zd>,
        tag: String,
        rootParentKey: String?,
        callback: (Zd) -> Unit
    ) {
        // An empty list or a detached fragment shows no dialog, and the callback is never called.
        if (zds.isNotEmpty() && isAdded) {
            val dialog = PadChooseZdTreeDialog()
            dialog.data = zds
            dialog.rootParentKey = rootParentKey
            dialog.callback = callback
            dialog.show(childFragmentManager, tag)
        }
    }

    //选择字段
    fun chooseZd(zds: List<Zd>, anc: View?, callback: (Zd) -> Unit) {
        if (zds.isNotEmpty() && isAdded && anc != null) {
            // Entries whose key appears as another entry's parent_key are dropped, leaving only
            // leaves. Example: A(key 1, parent 0) and B(key 2, parent 1) give keys {0, 1}, so only
            // B is offered.
            val keys = zds.map { it.parent_key }.toHashSet()
            zds.filter { !keys.contains(it.key) }.choose(childFragmentManager, anc, callback)
        }
    }

    //弹出时间选择
    protected fun chooseTime(s: String?, callback: (Long) -> Unit) {
        activity?.apply {
            // A null or blank string starts the picker at the current time; otherwise it is parsed
            // as a yyyy-MM-dd date.
            val date =
                if (s.isNullOrBlank()) System.currentTimeMillis()
                else DateUtils.parse(
                    s,
                    "yyyy-MM-dd"
                )
            // The callback receives the chosen date as epoch milliseconds.
            DefaultTimePickerBuilder(this) { d, _ ->
                callback(d.time)
            }.setSelectDate(date).build().show()
        }
    }

}
