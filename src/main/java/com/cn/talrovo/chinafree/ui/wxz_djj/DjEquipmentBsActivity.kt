/*
 * Lets the user fill in an equipment report: pick an equipment type, choose a batch from a second
 * screen, enter a quantity and reason, and attach up to three photos or videos. Attachments are
 * FileBean items in a horizontal adapter. Results from the batch chooser, camera and album picker
 * all return through onActivityResult, where images, and videos from the album, are compressed
 * before being added. Text edits are pushed into view model LiveData as they happen. Submit copies
 * attachment paths into the view model and calls save, and the screen closes only when the
 * request-end signal reports 1.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjEquipmentBsBinding
import com.cn.talrovo.chinafree.exptensions.choose
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjEquipmentBsViewModel
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.FileBean
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.io.File
import com.bumptech.glide.Glide
import android.widget.ImageView

class DjEquipmentBsActivity : DJBaseActivity<ActivityDjEquipmentBsBinding>() {

    /**
     * Cap on attachments, used both to refuse new picks and to compute how many more the album
     * picker may return.
     */
    private val maxCountFj = 3

    private val mVM: DjEquipmentBsViewModel by viewModels<DjEquipmentBsViewModel>()

    /**
     * Request code for the batch chooser; onActivityResult checks it before dispatching other
     * results by result code.
     */
    private val REQUEST_ZBPC = 250

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        with(mViewBinding) {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            // reverseLayout is true, so the first item sits at the far end and the row fills from
            // that side.
            list.layoutManager = LinearLayoutManager(this@DjEquipmentBsActivity, LinearLayoutManager.HORIZONTAL, true)
            mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
            // The delete icon is shown only for items with a local file, so remote items cannot be
            // removed this way.
            mAdapterFj.setOnItemChildClickListener { _, _, position -> mAdapterFj.removeAt(position) }
            mAdapterFj.setOnItemClickListener { _, _, position ->
                val item = mAdapterFj.getItem(position)
                // Images open a preview only when they have no local file, so tapping a freshly
                // added local image does nothing; videos play from the local path when present,
                // otherwise from the url.
                if (item.type == 0) {
                    if (item.file == null) {
                        item.url?.let { FileUtils.singleImagePreView(it, this@DjEquipmentBsActivity) }
                    }
                } else if (item.type == 1) {
                    val file = item.file
                    if (file == null) {
                        JCVideoPlayerStandard.startFullscreen(
                            this@DjEquipmentBsActivity, JCVideoPlayerStandard::class.java, item.url, ""
                        )
                    } else {
                        JCVideoPlayerStandard.startFullscreen(
                            this@DjEquipmentBsActivity, JCVideoPlayerStandard::class.java, file.absolutePath, ""
                        )
                    }
                }
            }
            list.adapter = mAdapterFj
            fjGroup.singleClick(time = 300) { choosePhoto() }
            submit.singleClick(time = 300) {
                mVM.fj.clear()
                // Items without a local file become empty strings, so the list length matches the
                // adapter: two local files plus one remote item give [path, path, ""].
                mVM.fj.addAll(mAdapterFj.data.map { it.file?.absolutePath ?: "" })
                mVM.save()
            }
            type.singleClick(time = 300) {
                // Does nothing until the equipment types requested in observer() have arrived.
                mVM.zblxs.value?.let {
                    choose(it, this@DjEquipmentBsActivity, "选择装备类型") { zd ->
                        startActivityForResult(
                            Intent(this@DjEquipmentBsActivity, DjChooseEquipmentPcActivity::class.java).apply {
                                // The chosen type's key goes to the batch chooser, whose result
                                // comes back under REQUEST_ZBPC.
                                putExtra("KEY_ID", zd.key)
                            },
                            REQUEST_ZBPC
                        )
                    }
                }
            }
            // A null Editable is stored as an empty string rather than null.
            sl.doAfterTextChanged {
                mVM.shsl.value = it?.toString() ?: ""
            }
            shyy.doAfterTextChanged {
                mVM.shyy.value = it?.toString() ?: ""
            }
        }
    }

    override fun observer() {
        super.observer()
        // Types are requested here so the picker in initView has data by the time the user taps.
        mVM.getEquipmentType()
        mVM.mRequestEnd.observe(this) {
            // Only a second value of 1 counts as success; any other value leaves the screen open.
            if (it.second == 1) {
                EasyToast.DEFAULT.show("报损成功")
                finish()
            }
        }
        mVM.zbpc.observe(this) {
            // A null batch clears both the type name and the quantity.
            mViewBinding.zblx.text = it?.zblxmc
            mViewBinding.yysl.text = it?.sl?.toString() ?: ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent, such as a cancelled chooser, are dropped before any branch
        // runs.
        data ?: return
        if (requestCode == REQUEST_ZBPC) {
            mVM.zbpc.value = DjChooseEquipmentPcActivity.parsData(data)
            return
        }
        // Camera and picker results are told apart only by the result code their activities return
        // (100, 101, -1), not by the request codes 0 and 1 used to launch them.
        when (resultCode) {
            // photo taken by the camera
            100 -> {
                data.getStringExtra("PhotoPath")?.let {
                    // Camera photos are compressed before being added; a null file means
                    // compression failed.
                    FileUtils.imageFileCompress(it, this@DjEquipmentBsActivity) { file, _ ->
                        if (file != null) {
                            addFj(FileBean(file, "", 0))
                        } else {
                            EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
            }

            // video recorded by the camera
            101 -> {
                data.getStringExtra("VideoPath")?.let {
                    // Recorded videos are added as type 1 without compression.
                    addFj(FileBean(File(it), "", 1))
                }
            }

            // media picked from the album
            -1 -> {
                data.getParcelableArrayListExtra<Media>("select_result")?.forEach { media ->
                    if (media.mediaType == 3) {
                        FileUtils.videoFileCompress(
                            media.path, this@DjEquipmentBsActivity
                        ) { type, path, disposable ->
                            when (type) {
                                0 -> {
                                    EasyToast.DEFAULT.show("压缩失败")
                                }

                                1 -> {
                                    addFj(FileBean(File(path), "", 1))
                                }

                                -1 -> {
                                    // A -1 callback carries the running compression's disposable,
                                    // which is handed to addDispose.
                                    addDispose(disposable!!)
                                }
                            }
                        }
                    } else {
                        FileUtils.imageFileCompress(media.path, this@DjEquipmentBsActivity) { file, _ ->
                            if (file != null) {
                                addFj(FileBean(file, "", 0))
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Performs no count check; the cap is enforced only before a picker or the camera is opened.
     */
    private fun addFj(fileBean: FileBean) {
        mAdapterFj.addData(fileBean)
    }

    private fun choosePhoto() {
        XPopup.Builder(this@DjEquipmentBsActivity).asBottomList(
            "请选择操作", arrayOf(
                "相册", "拍照"
            ), null
        ) { position, text ->
            if (position == 0) {
                // The list counts as full when it holds three items and the last one is not a type
                // -1 placeholder; with two items, slCount below is 1.
                if (mAdapterFj.itemCount == maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                    EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                    return@asBottomList
                }
                // Remaining slots passed to the picker: with one attachment, 3 − 1 = 2.
                val slCount = maxCountFj - mAdapterFj.itemCount
                checkPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                    )
                ) {
                    if (it) {
                        val intent = Intent(this@DjEquipmentBsActivity, PickerActivity::class.java)
                        intent.putExtra("select_mode", 101)
                        // Size limit of 180 × 1024 × 1024 = 188,743,680 bytes, passed as a Long.
                        intent.putExtra("max_select_size", 180 * 1024 * 1024.toLong())
                        intent.putExtra("max_select_count", slCount)
                        // The result comes back with result code -1 and is handled in that branch
                        // of onActivityResult.
                        startActivityForResult(intent, 0)
                    } else {
                        EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                    }
                }
            } else {
                // Same fullness check as the album branch; the camera returns one file at a time,
                // so no remaining count is passed.
                if (mAdapterFj.itemCount == maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                    EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                    return@asBottomList
                }
                checkPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    if (it) {
                        startActivityForResult(Intent(this@DjEquipmentBsActivity, CameraActivity::class.java), 1)
                    } else {
                        EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                    }
                }
            }
        }.show()
    }

    private val mAdapterFj by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout_min) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                // Type -1 is a placeholder row that shows only the add icon.
                when (item.type) {
                    -1 -> {
                        helper.setGone(R.id.iv_item_form_file_icon, true)
                        helper.setGone(R.id.iv_item_form_file_delete, true)
                        helper.setGone(R.id.iv_item_form_file_type, true)
                        helper.setGone(R.id.iv_item_form_file_add, false)
                    }

                    else -> {
                        //type为0是图片，为1是视频
                        if (item.type == 1) {
                            // The video badge is shown only for type 1; type 0 images hide it.
                            helper.setGone(R.id.iv_item_form_file_type, false)
                        } else {
                            helper.setGone(R.id.iv_item_form_file_type, true)
                        }
                        helper.setGone(R.id.iv_item_form_file_icon, false)
                        // The delete icon is hidden for remote items that have only a url.
                        helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                        helper.setGone(R.id.iv_item_form_file_add, true)
                        // Loads the local file first, then the url, and falls back to an empty
                        // string when both are null.
                        Glide.with(context)
                            .load(item.file ?: item.url ?: "")
                            .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
                    }
                }
            }
        }
    }
}
