/*
 * Add-or-update form for a vehicle record (Clxx). An optional Clxx arrives as JSON in the intent;
 * when present, the screen switches to update mode and seeds DjAddClVM with its values. Text
 * fields push each edit into the view model's LiveData, and observers write those values back into
 * the views through setTextIfNotSame. The pickers set the vehicle type and grade, and a chosen
 * photo is compressed before it becomes clzp. Submission runs in the view model, and the screen
 * closes only when mRequestEnd reports 1 as its second value.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjClAddBinding
import com.cn.talrovo.chinafree.exptensions.choose
import com.cn.talrovo.chinafree.exptensions.load
import com.cn.talrovo.chinafree.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.dispatch.model.Clxx
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjAddClVM
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.entity.FileBean

class DjClAddActivity : DJBaseActivity<ActivityDjClAddBinding>() {

    companion object {
        const val KEY_CLXX = "KEY_CLXX"

        /**
         * When oldCl is null no extra is added, so clxx resolves to null and the screen opens in
         * add mode.
         */
        fun start(context: Context, oldCl: Clxx? = null) {
            context.startActivity(Intent(context, DjClAddActivity::class.java).apply {
                oldCl?.let { putExtra(KEY_CLXX, Gson().toJson(it).toString()) }
            })
        }
    }

    /**
     * Resolved once, on first access; a missing or blank extra yields null rather than a parse
     * attempt.
     */
    private val clxx: Clxx? by lazy {
        intent.getStringExtra(KEY_CLXX).takeUnless { it.isNullOrBlank() }?.let {
            Gson().fromJson(it, Clxx::class.java)
        }
    }

    private val mVM: DjAddClVM by viewModels()

    /**
     * Only RESULT_OK results are handled, and requestCode is not checked. Each returned Media
     * whose mediaType is not 3 is compressed, and a successful result replaces clzp with a
     * FileBean holding the file, an empty string and 0. If several items come back, whichever
     * compression callback finishes last sets the value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            data?.getParcelableArrayListExtra<Media>("select_result")
                ?.forEach { media ->
                    if (media.mediaType != 3) {
                        FileUtils.imageFileCompress(media.path, this) { file, _ ->
                            if (file != null) {
                                mVM.clzp.value = FileBean(file, "", 0)
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        with(mViewBinding) {

            // Reading clxx here triggers the lazy JSON parse; the update branch copies its old
            // values into the view model before any observers are registered in observer().
            if (clxx == null) {
                title.text = "车辆新增"
            } else {
                title.text = "车辆更新"
                //绑定旧值
                mVM.bindOldRyxx(clxx!!)
            }

            titleToolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            cllxGroup.singleClick(time = 300) { chooseClType() }
            cldjGroup.singleClick(time = 300) { chooseCldj() }
            photoGroup.singleClick(time = 300) { choosePhoto() }
            submit.singleClick(time = 300) { mVM.submit() }

            // Each watcher turns a null Editable into "", so these view-model fields never receive
            // null from typing.
            cphm.addTextChangedListener(
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { _, _, _, _ -> },
                afterTextChanged = { mVM.cphm.value = it?.toString() ?: "" },
            )
            zsl.addTextChangedListener(
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { _, _, _, _ -> },
                afterTextChanged = { mVM.zsl.value = it?.toString() ?: "" },
            )
            pml.addTextChangedListener(
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { _, _, _, _ -> },
                afterTextChanged = { mVM.pml.value = it?.toString() ?: "" },
            )
            gfl.addTextChangedListener(
                beforeTextChanged = { _, _, _, _ -> },
                onTextChanged = { _, _, _, _ -> },
                afterTextChanged = { mVM.gfl.value = it?.toString() ?: "" },
            )
        }
    }

    override fun observer() {
        super.observer()

        //加载枚举
        mVM.loadAllData()

        //监听值修改
        mVM.cphm.observe(this) { mViewBinding.cphm.setTextIfNotSame(it) }
        // cllx and cldj hold the chosen items themselves; the label shows their value, or empty
        // text when nothing is chosen.
        mVM.cllx.observe(this) { mViewBinding.cllx.text = it?.value ?: "" }
        mVM.cldj.observe(this) { mViewBinding.cldj.text = it?.value ?: "" }
        // Null or blank values are written as "", so clearing a field in the view model also
        // clears the EditText.
        mVM.zsl.observe(this) { mViewBinding.zsl.setTextIfNotSame(if (it.isNullOrBlank()) "" else it) }
        mVM.pml.observe(this) { mViewBinding.pml.setTextIfNotSame(if (it.isNullOrBlank()) "" else it) }
        mVM.gfl.observe(this) { mViewBinding.gfl.setTextIfNotSame(if (it.isNullOrBlank()) "" else it) }

        mVM.clzp.observe(this) {
            // The local compressed file's path is used first; the url is used only when there is
            // no file, for example when clzp holds an old value rather than a newly picked photo.
            mViewBinding.photo.load(it?.file?.absolutePath ?: it?.url, R.mipmap.icon_photo)
        }

        //请求结束
        mVM.mRequestEnd.observe(this) {
            // Any other second value leaves the form open so the user can correct and resubmit.
            if (it.second == 1) {
                finish()
            }
        }
    }

    /**
     * 车辆类型选择
     */
    private fun chooseClType() {
        mVM.cllxs.choose(this, "选择车辆类型") {
            mVM.cllx.value = it
        }
    }

    /**
     * 车辆等级选择
     */
    private fun chooseCldj() {
        mVM.cldjs.choose(this, "选择车辆类型") {
            mVM.cldj.value = it
        }
    }

    /**
     * 选择车辆照片
     */
    private fun choosePhoto() {
        // The picker opens only if both storage and camera permissions are granted; otherwise a
        // toast lists the two that are needed.
        checkPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA) { permissionGranted ->
            if (permissionGranted) {
                val intent = Intent(this, PickerActivity::class.java)
                intent.putExtra("select_mode", 100)
                //单次只选一张，大小上限 180MB
                intent.putExtra("max_select_size", 180 * 1024 * 1024L)
                intent.putExtra("max_select_count", 1)
                // Request code 0 is not checked in onActivityResult, so any OK result that carries
                // "select_result" is treated as a photo.
                startActivityForResult(intent, 0)
            } else
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限" +
                        "\n打开相机权限")
        }
    }

}
