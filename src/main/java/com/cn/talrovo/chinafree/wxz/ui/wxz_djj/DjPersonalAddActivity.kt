/*
 * Shows a form for creating a new personnel record (Ryxx) or editing an existing one. An existing
 * record arrives as JSON in the launch intent and is handed to DjAddPersonalVM. The view model's
 * LiveData fields hold the form state. Text edits and dictionary choices write into those fields,
 * and observers write them back into the views. A photo comes from PickerActivity and is
 * compressed into a FileBean. The submit button calls mVM.submit(), and the screen closes when
 * mRequestEnd reports a second value of 1.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjPersonalAddBinding
import com.cn.talrovo.chinafree.wxz.exptensions.chooseZdByTree
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.ConstantSJZD
import com.cn.talrovo.chinafree.wxz.view_model.DjAddPersonalVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.entity.FileBean

class DjPersonalAddActivity : WxBaseActivity<ActivityDjPersonalAddBinding>() {
    /**
     * Parsed once, on first access, because the intent is not available when the activity is
     * constructed. The value is null when the extra is missing or blank, which puts the screen
     * into add mode.
     */
    private val ryxx by lazy {
        intent.getStringExtra(KEY_RYXX).run {
            if (this.isNullOrBlank()) null
            else Gson().fromJson(this, Ryxx::class.java)
        }
    }
    /**
     * The form state lives here rather than in the views, so it survives configuration changes and
     * is what submit() works from.
     */
    val mVM by viewModels<DjAddPersonalVM>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener { onBackPressed() }
        if (ryxx == null) {
            mViewBinding.title.text = "人员新增"
        } else {
            mViewBinding.title.text = "人员更新"
            // The lazy delegate returns the same instance that was null-checked above, so the !!
            // cannot fail here.
            mVM.bindOldRyxx(ryxx!!)
        }
        mViewBinding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // This writes every keystroke into mc. The observer on mc then sees matching text
                // and leaves the field alone.
                mVM.mc.value = editable.toString()
            }
        })
        mViewBinding.phoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                mVM.lxdh.value = editable.toString()
            }
        })
        // Each click handler ignores repeated taps within 300 ms
        mViewBinding.gwGroup.setOnClickListener {
            // The comparison uses the time stored on this view through lastClickTime. For example,
            // with a stored time of 1000, a tap at 1200 (a gap of 200) is dropped, while a tap at
            // 1350 (a gap of 350) runs and stores 1350.
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                chooseGwmc()
            }
        }
        mViewBinding.zhuangtaiGroup.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                chooseZT()
            }
        }
        mViewBinding.zhuanjiaGroup.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                chooseIsZj()
            }
        }
        mViewBinding.lingyuGroup.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                chooseLingyu()
            }
        }
        mViewBinding.jinengGroup.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                chooseJineng()
            }
        }
        mViewBinding.photoGroup.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                choosePhoto()
            }
        }
        // The photo view acts as a toggle. With no photo, a tap opens the picker. With a photo, a
        // tap clears zp, and the zp observer then shows the placeholder and hides photoDel.
        mViewBinding.photo.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                val zp = mVM.zp.value
                // A local file path is checked before the remote url, so a freshly picked photo
                // counts even when a url is also set.
                if ((zp?.file?.absolutePath ?: zp?.url).isNullOrBlank()) {
                    choosePhoto()
                } else {
                    mVM.zp.value = null
                }
            }
        }
        mViewBinding.submit.setOnClickListener {
            if (SystemClock.elapsedRealtime() - it.lastClickTime >= 300) {
                it.lastClickTime = SystemClock.elapsedRealtime()
                mVM.submit()
            }
        }
    }

    override fun observer() {
        super.observer()
        mVM.mc.observe(this) {
            // Without this equality check, setText would fire the TextWatcher again, loop back
            // into mc, and reset the cursor on every keystroke. The selection call puts the cursor
            // after the restored text.
            if (it != mViewBinding.name.text?.toString()) {
                mViewBinding.name.setText(it)
                mViewBinding.name.setSelection(it.length)
            }
        }
        mVM.lxdh.observe(this) {
            if (it != mViewBinding.phoneNum.text?.toString()) {
                mViewBinding.phoneNum.setText(it)
                mViewBinding.phoneNum.setSelection(it.length)
            }
        }
        mVM.gwmc.observe(this) {
            mViewBinding.gwmc.text = it?.value ?: ""
        }
        mVM.jg.observe(this) {
            mViewBinding.jigou.text = it?.value ?: ""
        }
        mVM.ryzt.observe(this) {
            mViewBinding.zhuangtai.text = it?.value ?: ""
        }
        // This one boolean drives three things: the visibility of the domain and skill rows, and
        // the yes/no label.
        mVM.zj.observe(this) {
            mViewBinding.lingyuGroup.setVisibility(it)
            mViewBinding.jinengGroup.setVisibility(it)
            mViewBinding.zhuanjian.text = if (it) "是" else "否"
        }
        mVM.zjly.observe(this) {
            mViewBinding.lingyu.text = it?.value ?: ""
        }
        mVM.zyjn.observe(this) {
            mViewBinding.jineng.text = it?.value ?: ""
        }
        mVM.zp.observe(this) {
            // The same path-before-url order as the click handler keeps the image and the delete
            // marker in step with what a tap on the photo will do.
            val url = it?.file?.absolutePath ?: it?.url
            mViewBinding.photo.load(url, R.mipmap.icon_photo)
            mViewBinding.photoDel.setVisibility(!url.isNullOrBlank())
        }
        mVM.mRequestEnd.observe(this) {
            // Only a second value of 1 closes the screen. Any other value, or null, leaves the
            // form open so the user can retry.
            if (it?.second == 1) {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any successful result that carries select_result is
        // treated as a photo selection.
        if (resultCode == RESULT_OK && data != null) {
            data.getParcelableArrayListExtra<Media>("select_result")?.forEach {
                // Each selected item whose mediaType is not 3 is compressed. A successful result
                // replaces zp, so if several items came back, the last one to finish wins.
                if (it.mediaType != 3) {
                    FileUtils.imageFileCompress(
                        it.path,
                        this@DjPersonalAddActivity
                    ) { file, _ ->
                        if (file != null) {
                            mVM.zp.value = FileBean(file, "", 0)
                        } else {
                            EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
            }

        }
    }


    fun chooseZT() {
        // The status dictionary is fetched through get, and the tree chooser opens only once the
        // data arrives. The chosen node goes straight into ryzt.
        ConstantSJZD.ryzts.get {
            it.chooseZdByTree(supportFragmentManager) { zd ->
                mVM.ryzt.value = zd
            }
        }
    }

    fun chooseIsZj() {
        DjBottomListPopupView(this, "是否专家", arrayOf("是", "否")) {
            // The popup reports the index of the tapped item: 0 ("是") sets true and 1 ("否") sets
            // false.
            mVM.zj.value = it == 0
        }.open()
    }

    fun chooseLingyu() {
        ConstantSJZD.zjlys.get {
            it.chooseZdByTree(supportFragmentManager) { zd ->
                mVM.zjly.value = zd
            }
        }
    }


    fun chooseGwmc() {
        ConstantSJZD.gwmcs.get {
            it.chooseZdByTree(supportFragmentManager) { zd ->
                mVM.gwmc.value = zd
            }
        }
    }

    fun chooseJineng() {
        ConstantSJZD.zyjns.get {
            // Unlike the other choosers, this one passes an extra argument, "100", to
            // chooseZdByTree.
            it.chooseZdByTree(supportFragmentManager, "100") { zd ->
                mVM.zyjn.value = zd
            }
        }
    }

    fun choosePhoto() {
        // If storage or camera permission is refused, only a toast is shown and the picker never
        // opens.
        checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) { pass ->
            if (pass) {
                startActivityForResult(Intent(this, PickerActivity::class.java).apply {
                    putExtra(
                        "select_mode",
                        100
                    )
                    // The size limit works out to 180 × 1024 × 1024 = 188,743,680 bytes. The count
                    // is capped at one item.
                    putExtra("max_select_size", 180 * 1024 * 1024L)
                    putExtra("max_select_count", 1)
                }, 0)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }


    companion object {
        const val KEY_RYXX = "KEY_RYXX"

        /**
         * A non-null oldP is serialized to JSON under KEY_RYXX, which the ryxx property parses
         * back. With no oldP the extra is left out, and the screen opens in add mode.
         */
        fun start(
            context: Context,
            oldP: Ryxx? = null
        ) {
            Intent(context, DjPersonalAddActivity::class.java).apply {
                if (oldP != null) {
                    putExtra(KEY_RYXX, Gson().toJson(oldP).toString())
                }
            }.also {
                context.startActivity(it)
            }
        }
    }
}
