/*
 * Runs a form screen for adding an equipment record, with all form state kept in LiveData fields
 * on DjAddEquipmentVM. initView wires clicks and text input so they write into those fields, and
 * observer mirrors each field back into its view, so the view model is the single source the
 * screen renders from. An optional equipment type can arrive as JSON in the launch Intent and is
 * parsed into zblx. Saving is handed to the view model, and the screen finishes once saveSuccess
 * becomes true.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.bigkoo.pickerview.TimePickerView
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentAddBinding
import com.cn.talrovo.chinafree.wxz.exptensions.choose
import com.cn.talrovo.chinafree.wxz.exptensions.chooseZdByTree
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.DefaultTimePickerBuilder
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.ConstantSJZD
import com.cn.talrovo.chinafree.wxz.view_model.DjAddEquipmentVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import java.util.Date

class DjEquipmentAddActivity: WxBaseActivity<ActivityDjEquipmentAddBinding>() {
    companion object{
        const val KEY_ZBLX = "KEY_ZBLX"
        /**
         * Serializes the type with Gson into the KEY_ZBLX extra only when it is non-null, so a
         * null type leaves the extra absent and initView preselects nothing.
         */
        fun start(context: Context, zblx: Zd?){
            val intent = Intent(context, DjEquipmentAddActivity::class.java)
            if (zblx != null)
            {
                intent.putExtra(KEY_ZBLX, Gson().toJson(zblx).toString())
            }
            context.startActivity(intent)
        }
    }

    val mVM by viewModels< DjAddEquipmentVM>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener{
            onBackPressed()
        }
        mViewBinding.eType.singleClick(300) {
            toChooseEType()
        }
        mViewBinding.sl.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }
            // Each edit is copied into mVM.sl, and the sl observer writes the value back into this
            // same field through setTextIfNotSame.
            override fun afterTextChanged(editable: Editable?) {
                mVM.sl.value = editable?.toString() ?:""
            }
        })
        mViewBinding.cgsjGroup.singleClick(300) {
            // The picker opens on the stored time, or on the current time when the value is null
            // or not positive, for example a null cgsj becomes 0 and then now; the chosen Date is
            // stored as epoch milliseconds.
            var date = mVM.cgsj.value?:0L
            if (date <= 0){
                date = System.currentTimeMillis()
            }
            DefaultTimePickerBuilder(this@DjEquipmentAddActivity, TimePickerView.OnTimeSelectListener { date1: Date, v: View? ->
                mVM.cgsj.value = date1.time
            }).setSelectDate(date).build().show()

        }
        mViewBinding.gqsjGroup.singleClick(300) {
            // Uses the same fallback as the purchase time: a null or non-positive gqsj opens the
            // picker on the current time.
            var date = mVM.gqsj.value?:0L
            if (date <= 0){
                date = System.currentTimeMillis()
            }
            DefaultTimePickerBuilder(this@DjEquipmentAddActivity, TimePickerView.OnTimeSelectListener { date1: Date, v: View? ->
                mVM.gqsj.value = date1.time
            }).setSelectDate(date).build().show()

        }
        mViewBinding.save.singleClick(300) {
            mVM.save()
        }
        mViewBinding.dwGroup.singleClick(300) {
            // While dws is still null, the safe call makes this click do nothing.
            mVM.dws.value?.choose(this@DjEquipmentAddActivity, "选择计量单位"){
                mVM.dw.value = it
            }
        }
        val zblxJson = intent.getStringExtra(KEY_ZBLX)
        if (zblxJson != null)
        {
            // A malformed JSON extra is only printed, so zblx keeps its earlier value and the
            // screen still opens.
            try {
                mVM.zblx.value = Gson().fromJson(zblxJson,Zd::class.java)
            }catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }

    override fun observer() {
        super.observer()
        // Requests the type and unit lists, which the type chooser and the unit chooser depend on.
        mVM.getEquipmentType()
        mVM.loadDws()
        mVM.zblx.observe(this){
            mViewBinding.zblx.text = it?.value ?:""
        }
        mVM.sl.observe(this){
            mViewBinding.sl.setTextIfNotSame(it)
        }
        mVM.dw.observe(this){
            mViewBinding.dw.text = it?.value?:""
        }
        mVM.cgsj.observe(this){
            // A null or non-positive time shows empty text; a positive one is formatted as
            // yyyy-MM-dd.
            val date = it?:0L
            mViewBinding.cgsj.text = if(date >0) {
                DateUtils.format(date,"yyyy-MM-dd")
            }else ""
        }
        mVM.gqsj.observe(this){
            val date = it?:0L
            mViewBinding.gqsj.text = if(date >0) {
                DateUtils.format(date,"yyyy-MM-dd")
            }else ""
        }
        mVM.saveSuccess.observe(this) {
            // Only a true value closes the screen; false leaves the form open for another attempt.
            if (it)
                finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the picked items from "select_result", skips any whose mediaType is 3, and
        // compresses the rest, showing a toast when compression yields a null file.
        if (resultCode == Activity.RESULT_OK){
            data?.getParcelableArrayListExtra<Media>("select_result")?.let {
                for (media in it){
                    if (media.mediaType != 3)
                    {
                        FileUtils.imageFileCompress(media.path, this){ file, _ ->
                            if (file == null)
                            {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the zbqclb dictionary through ConstantSJZD, shows it as a tree chooser, and stores the
     * picked entry in zblx, which the observer then displays.
     */
    fun toChooseEType(){
        ConstantSJZD.zbqclb.get {
            it.chooseZdByTree(this.supportFragmentManager){
                mVM.zblx.value = it
            }
        }
    }

    private fun choosePhoto()
    {
        val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
        // Starts the picker only if both storage and camera permissions are granted, with request
        // code 0, one item at most and a size cap of 180*1024*1024 = 188743680; otherwise it shows
        // a toast listing the needed permissions.
        checkPermissions(permissions){ rslt ->
            if(rslt)
            {
                val intent = Intent(this@DjEquipmentAddActivity, PickerActivity::class.java)
                intent.putExtra("select_mode", 100)
                intent.putExtra("max_select_size", 180*1024*1024L)
                intent.putExtra("max_select_count", 1)
                startActivityForResult(intent,0)
            }else{
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }
}
