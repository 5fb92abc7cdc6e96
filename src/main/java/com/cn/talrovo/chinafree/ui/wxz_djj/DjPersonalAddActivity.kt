/*
 * Hosts a form for adding a person entry, or updating one when a Ryxx arrives as JSON in the
 * launch intent. Text watchers push typed text into DjAddPersonalVM LiveData, and the picker
 * methods set the other LiveData values. Observers render every value back into the views, so the
 * view model holds the form state. A photo is picked through PickerActivity, compressed, and
 * stored in zp. Submit hands off to the view model, and the activity finishes once mRequestEnd
 * reports a second value of 1.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjPersonalAddBinding
import com.cn.talrovo.chinafree.exptensions.choose
import com.cn.talrovo.chinafree.exptensions.load
import com.cn.talrovo.chinafree.exptensions.setVisibility
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.dispatch.model.Ryxx
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjAddPersonalVM
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.entity.FileBean

class DjPersonalAddActivity : DJBaseActivity<ActivityDjPersonalAddBinding>() {

    companion object {
        /**
         * Serializes oldP under KEY_RYXX only when it is non-null; with no extra the screen opens
         * in add mode.
         */
        fun start(context: Context, oldP: Ryxx? = null) {
            val intent = Intent(context,DjPersonalAddActivity::class.java)
            oldP?.let {
                intent.putExtra(KEY_RYXX,Gson().toJson(oldP).toString())
            }
            context.startActivity(intent)
        }
        const val KEY_RYXX = "KEY_RYXX"
    }

    /**
     * A missing or blank extra yields null, which initView treats as add mode; the lazy delegate
     * parses the JSON once, on first access.
     */
    private val ryxx by lazy {
        intent.getStringExtra(KEY_RYXX)?.let {
            if (it.isBlank()) null else Gson().fromJson(it,Ryxx::class.java)
        }
    }
    val mVM by viewModels<DjAddPersonalVM>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        if (ryxx == null) {
            mViewBinding.title.text = "人员新增"
        } else {
            mViewBinding.title.text = "人员更新"
            // The !! is backed by the null check just above, and the lazy value cannot change
            // between the two reads.
            mVM.bindOldRyxx(ryxx!!)
        }
        mViewBinding.name.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Copies every edit into mc; the mc observer compares before calling setText, so
                // this watcher and that observer do not trigger each other endlessly.
                mVM.mc.value = s.toString()
            }

        })
        mViewBinding.phoneNum.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mVM.lxdh.value = s.toString()
            }

        })
        mViewBinding.gwGroup.singleClick(300) {
            chooseGwmc()
        }
        mViewBinding.zhuangtaiGroup.singleClick(300) {
            chooseZT()
        }
        mViewBinding.zhuanjiaGroup.singleClick(300) {
            chooseIsZj()
        }
        mViewBinding.lingyuGroup.singleClick(300) {
            chooseLingyu()
        }
        mViewBinding.jinengGroup.singleClick(300) {
            chooseJineng()
        }
        mViewBinding.photoGroup.singleClick(300) {
            choosePhoto()
        }
        mViewBinding.photo.singleClick(300) {
            val current = mVM.zp.value
            // A local file takes priority over a url, the same order the zp observer uses for
            // display.
            val photoPath = current?.file?.absolutePath ?: current?.url
            // No photo yet: pick one; otherwise the click clears the current photo
            if (photoPath.isNullOrBlank()) {
                choosePhoto()
            } else {
                mVM.zp.value = null
            }
        }
        mViewBinding.submit.singleClick(300) {
            mVM.submit()
        }
    }

    override fun observer() {
        super.observer()
        mVM.loadAllData()
        mVM.mc.observe(this){
            // Rewrites the field only when the value differs: typing "ab" sets mc to "ab", the
            // observer sees equal text and does nothing, while a value from bindOldRyxx is written
            // with the cursor moved to its end.
            if (it != mViewBinding.name.text?.toString()) {
                mViewBinding.name.setText(it)
                mViewBinding.name.setSelection(it.length)
            }
        }
        mVM.lxdh.observe(this){
            if (it != mViewBinding.phoneNum.text?.toString()) {
                mViewBinding.phoneNum.setText(it)
                mViewBinding.phoneNum.setSelection(it.length)
            }
        }
        mVM.gwmc.observe(this){
            // A null selection clears the label instead of leaving stale text.
            mViewBinding.gwmc.text = it?.value ?: ""

        }
        mVM.jg.observe(this){
            mViewBinding.jigou.text = it?.value ?: ""
        }
        mVM.ryzt.observe(this){
            mViewBinding.zhuangtai.text = it?.value ?: ""
        }
        mVM.zj.observe(this){
            // The same flag sets the visibility of both the field and skill rows and chooses the
            // yes or no label.
            mViewBinding.lingyuGroup.setVisibility(it)
            mViewBinding.jinengGroup.setVisibility(it)
            mViewBinding.zhuanjian.text = if (it) "是" else "否"
        }
        mVM.zjly.observe(this){
            mViewBinding.lingyu.text = it?.value ?: ""
        }
        mVM.zyjn.observe(this){
            mViewBinding.jineng.text = it?.value ?: ""
        }
        mVM.zp.observe(this){
            val path =it?.file?.absolutePath ?: it?.url
            mViewBinding.photo.load(it?.file?.absolutePath ?: it?.url,R.mipmap.icon_photo)
            // The delete marker's visibility follows whether a path exists, the same test the
            // photo click uses to decide between picking and clearing.
            mViewBinding.photoDel.setVisibility(!path.isNullOrBlank())
        }
        mVM.mRequestEnd.observe(this) {
            // Any other second value leaves the form open.
            if (it?.second == 1) {
                finish()
            }
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Each result whose media type is not 3 is compressed, and the callback sets zp, so
            // with several results the last compression to complete decides the photo.
            val results = data.getParcelableArrayListExtra<Media>("select_result")
            results?.forEach { media->
                if (media.mediaType != 3) {
                    FileUtils.imageFileCompress(media.path,this) { file, _ ->
                        if (file != null) {
                            // The FileBean carries the compressed file with an empty url, so
                            // observers display the file path.
                            mVM.zp.value = FileBean(file,"",0)
                        } else {
                            EasyToast.DEFAULT.show("压缩失败")
                        }
                    }
                }
            }
        }
    }
    fun chooseZT() {
        // Passes the ryzts list and a prompt to choose and stores the picked item in ryzt; the
        // other choose methods follow the same pattern with their own lists.
        choose(mVM.ryzts,this,"选择人员状态",{
            mVM.ryzt.value = it
        })
    }
    fun chooseIsZj() {
        DjBottomListPopupView(this, "是否专家", arrayOf("是", "否")) { position ->
            mVM.zj.value = (position == 0)
        }.open()
    }
    fun chooseLingyu() {
        choose(mVM.zjlys, this, "选择专家领域",{
            mVM.zjly.value = it
        })
    }
    fun chooseGwmc() {
        choose(mVM.gwmcs, this, "选择岗位",{
            mVM.gwmc.value = it
        })
    }
    fun chooseJineng() {
        choose(mVM.zyjns, this, "选择专业技能",{
            mVM.zyjn.value = it
        })
    }
    fun choosePhoto() {
        // The picker starts only when both storage and camera permissions are granted; otherwise a
        // toast asks for both.
        checkPermissions(arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)) {
            if (it) {
                val pickerIntent = Intent(this, PickerActivity::class.java)
                pickerIntent.putExtra("select_mode", 100)
                pickerIntent.putExtra("max_select_size", 188743680L)
                pickerIntent.putExtra("max_select_count", 1)
                // onActivityResult does not check request code 0; it accepts any OK result
                // carrying select_result.
                startActivityForResult(pickerIntent, 0)
            } else {
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }
}
