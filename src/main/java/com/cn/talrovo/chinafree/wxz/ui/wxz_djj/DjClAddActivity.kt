/*
 * Screen for adding or updating a vehicle record. A vehicle passed as JSON in the launch intent
 * switches it into update mode and is loaded into DjAddClVM. Text fields push every edit into the
 * view model's LiveData, and observers write values back through setTextIfNotSame or plain labels.
 * The pickers for type, grade, status and suspension state write directly into the view model. The
 * photo picker returns through onActivityResult, where the image is compressed before being
 * stored, and submitting is left to the view model, with the screen closing when its request-end
 * signal reports 1.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjClAddBinding
import com.cn.talrovo.chinafree.wxz.exptensions.choose
import com.cn.talrovo.chinafree.wxz.exptensions.chooseZdByTree
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Clxx
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.ConstantSJZD
import com.cn.talrovo.chinafree.wxz.view_model.DjAddClVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.vincent.abcl.library_core.entity.FileBean
import java.io.File

/***
 *@function :车辆添加
 *
 **/
class DjClAddActivity : WxBaseActivity<ActivityDjClAddBinding>() {
    companion object{
        /**
         * Serialises the existing vehicle with Gson into the KEY_CLXX extra; leaving oldCl null
         * starts the screen in add mode.
         */
        fun start(context: Context,oldCl:Clxx?=null){
            val intent= Intent(context,DjClAddActivity::class.java)
            if (oldCl!=null){
                intent.putExtra(KEY_CLXX,Gson().toJson(oldCl).toString())
            }
            context.startActivity(intent)
        }
        const val KEY_CLXX="KEY_CLXX"
    }
    /**
     * Parsed once on first access; a missing or blank extra yields null, which initView treats as
     * add mode.
     */
    private val clxx: Clxx? by lazy {
        intent.getStringExtra(KEY_CLXX).let {
            if (it.isNullOrBlank()) null else Gson().fromJson(it, Clxx::class.java)
        }
    }
    val mVM by viewModels<com.cn.talrovo.chinafree.wxz.view_model.DjAddClVM>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, and results without data, are ignored entirely.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val result = data.getParcelableArrayListExtra<Media>("select_result")
            if (result != null && result.isNotEmpty()) {
                for (media in result) {
                    // Media of type 3 are skipped and every other item is compressed. Each
                    // successful compression overwrites clzp, so if several items arrived, the
                    // last compression to finish would decide the photo.
                    if (media.mediaType!=3){
                        val path =media.path
                        // The callback receives either a compressed file or a throwable; only a
                        // non-null file is stored, and any failure shows a toast.
                        FileUtils.imageFileCompress(path,this){file: File?, throwable: Throwable? ->
                            if (file!=null){
                                //照片压缩成功
                                mVM.clzp.value= FileBean(file, "", 0)
                            }else{
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }

                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Null clxx means add mode; otherwise the old record is bound into the view model, whose
        // observers then fill the form.
        if (clxx==null){
            mViewBinding.title.text="车辆新增"
        }else{
            mViewBinding.title.text="车辆更新"
            //显示车辆数据
            mVM.bindOldClxx(clxx!!)
        }
        // The suspension toggle is shown only when editing an existing vehicle.
        mViewBinding.sfbtGroup.setVisibility(clxx!=null)
        mViewBinding.sfbtGroup.singleClick(300){
            chooseBtzt()
        }
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        mViewBinding.cllxGroup.singleClick(300) {
            chooseClType()
        }
        mViewBinding.cldjGroup.singleClick(300) {
            chooseCldj()
        }
        mViewBinding.clztGroup.singleClick(300) {
            chooseClzt()
        }
        mViewBinding.photoGroup.singleClick(300) {
            choosePhoto()
        }
        mViewBinding.submit.singleClick(300) {
            mVM.submit()
        }
        // Each watcher copies its field into the matching LiveData after every edit, mapping null
        // text to an empty string.
        mViewBinding.cphm.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mVM.cphm.value=s?.toString()?:""
            }
        })
        mViewBinding.zsl.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mVM.zsl.value=s?.toString()?:""
            }
        })
        mViewBinding.pml.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mVM.pml.value=s?.toString()?:""
            }
        })

        mViewBinding.gfl.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mVM.gfl.value=s?.toString()?:""
            }
        })
    }

    override fun observer() {
        super.observer()
        // Data loading is started before the observers are registered; LiveData still delivers the
        // latest value to an observer added afterwards.
        mVM.loadAllData()
        // Editable fields are written back only through setTextIfNotSame, because the watchers
        // above feed each edit into the same LiveData that this observer reads.
        mVM.cphm.observe(this, Observer {
            mViewBinding.cphm.setTextIfNotSame(it)
        })
        mVM.cllx.observe(this, Observer {
            mViewBinding.cllx.text=it?.value?:""
        })
        mVM.cldj.observe(this, Observer {
            mViewBinding.cldj.text=it?.value?:""
        })
        mVM.zsl.observe(this, Observer {
            mViewBinding.zsl.setTextIfNotSame(if (it.isNullOrBlank()) "" else it)
        })
        mVM.pml.observe(this, Observer {
            mViewBinding.pml.setTextIfNotSame(if (it.isNullOrBlank()) "" else it)
        })
        mVM.gfl.observe(this, Observer {
            mViewBinding.gfl.setTextIfNotSame(if (it.isNullOrBlank()) "" else it)
        })
        mVM.clzp.observe(this, Observer {
            // Prefers the freshly compressed local file; otherwise it builds an upload URL from
            // the stored url, using an empty string when there is none. icon_photo is the fallback
            // image.
            val absolutePath= it?.file?.absolutePath?: FileUtils.getUploadFormatUrl(it?.url?:"")
            mViewBinding.photo.load(absolutePath,R.mipmap.icon_photo)
        })
        mVM.clzt.observe(this, Observer {
            mViewBinding.clzt.text=it?.value?:""
        })
        mVM.mRequestEnd.observe(this, Observer {
            // Only a second value of 1 closes the screen; any other value leaves the form open.
            if (it.second==1){
                finish()
            }
        })
        mVM.btzt.observe(this, Observer {
            // Only "1" displays as suspended; any other value, including null, displays as not
            // suspended.
            mViewBinding.sfbt.text= if ("1"==it) "已报停" else "未报停"
        })
    }

    fun chooseBtzt() {
        // Position 0 (restore to usable) maps to "0" and position 1 (suspend) maps to "1".
        DjBottomListPopupView(this,"车辆报停", arrayOf("恢复可用","报停"), { position ->
            mVM.changeBtzt(if (position==0) "0" else "1")
        }).open()
    }

    fun chooseClType(){
        // The dictionary is obtained through get and then shown as a tree picker; the chosen item
        // goes into LiveData, and its observer updates the label.
        ConstantSJZD.cllx.get { it ->
            it.chooseZdByTree(supportFragmentManager) {
                mVM.cllx.value=it
            }
        }
    }

    fun chooseClzt(){
        ConstantSJZD.clzt.get { it ->
            it.chooseZdByTree(supportFragmentManager) {
                mVM.clzt.value=it
            }
        }
    }

    fun chooseCldj(){
        // Grades come from the view model's cldjs list rather than from ConstantSJZD.
        mVM.cldjs.choose(this,"选择车辆等级"){
            mVM.cldj.value=it
        }
    }

    fun choosePhoto(){
        // Both storage and camera permissions are requested together; if they are not granted, a
        // toast names the two permissions instead of opening the picker.
        checkPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)){
            if (it){
                val intent = Intent(this, PickerActivity::class.java)
                intent.putExtra("select_mode", 100)
                // 60L*1024*1024*3 is 188,743,680 bytes, passed as the picker's size limit. With
                // max_select_count set to 1, a single item is expected back.
                intent.putExtra("max_select_size", 60L*1024*1024*3)
                intent.putExtra("max_select_count", 1)
                startActivityForResult(intent, 0)
            }else{
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }
}
