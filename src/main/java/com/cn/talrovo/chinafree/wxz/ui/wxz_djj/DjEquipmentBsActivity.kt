/*
 * Lets the user record a loss or damage report for an equipment item, with a reported quantity, a
 * reason and up to three photo or video attachments. An `Equipment` may arrive as a JSON extra; it
 * is pushed into the view model's `zbpc`, whose observer fills the type and quantity labels. The
 * two text fields write into `shsl` and `shyy` on every edit. Attachments come back through
 * `onActivityResult` from the media picker or the camera, are compressed where needed, and are
 * appended to `FjAdapter`. Submit copies the adapter's file paths into `mVM.fj`, calls `save()`,
 * and waits for `mRequestEnd` to close the screen.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjEquipmentBsBinding
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.chooseZdByTree
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.ConstantSJZD
import com.cn.talrovo.chinafree.wxz.view_model.DjEquipmentBsViewModel
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.FileBean
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.io.File

class DjEquipmentBsActivity : WxBaseActivity<ActivityDjEquipmentBsBinding>(){

    /**
     * Upper limit on attachments, checked in `choosePhoto` before the picker or camera is
     * launched.
     */
    val maxCountFj = 3

    private val mVM by viewModels<DjEquipmentBsViewModel>()
    /**
     * Request code for the batch chooser. `onActivityResult` tests it first; the picker (request
     * 0) and camera (request 1) results are instead told apart by resultCode.
     */
    val REQUEST_ZBPC = 250

    /**装备*/
    private val equipment : Equipment? by lazy {
        // Parsed once, on first access. A missing extra or malformed JSON yields null instead of a
        // crash, which also leaves the type selector usable because `id` is then null.
        intent.getStringExtra(KEY_EQUIPMENT)?.let {
            try {
                Gson().fromJson(it,Equipment::class.java)
            }catch (e : Exception){
                e.printStackTrace()
                null
            }
        }
    }

    companion object{
        const val KEY_EQUIPMENT = "KEY_EQUIPMENT"
        /**
         * Serializes with Gson under `KEY_EQUIPMENT`, the same key and format the lazy `equipment`
         * property parses back.
         */
        fun start(context: Context,equipment: Equipment){
            context.startActivity(Intent(context,DjEquipmentBsActivity::class.java).apply {
                putExtra(KEY_EQUIPMENT,Gson().toJson(equipment))
            })
        }
    }

    private val mAdapterFj: FjAdapter by lazy {
        FjAdapter(R.layout.item_report_file_layout_min)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.apply {
            //初始化导航栏
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            // With reverseLayout set, item 0 sits at the far end of the row and each appended
            // attachment appears before the earlier ones.
            list.layoutManager = LinearLayoutManager(this@DjEquipmentBsActivity,
                LinearLayoutManager.HORIZONTAL,true)
            mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)
            // The delete icon is the only registered child view, so any child click removes the
            // item at that position.
            mAdapterFj.setOnItemChildClickListener { adapter, view, position ->
                mAdapterFj.removeAt(position)
            }
            mAdapterFj.setOnItemClickListener { adapter, view, position ->
                val item = mAdapterFj.getItem(position)
                // Type 0 previews as an image and type 1 plays full screen. A local file wins over
                // the remote url, and any other type does nothing on tap.
                if(item.type == 0){
                    item.file?.let { f ->
                        FileUtils.singleImagePreView(f.absolutePath, this@DjEquipmentBsActivity)
                    }?:let{
                        item.url?.let {
                            FileUtils.singleImagePreView(it, this@DjEquipmentBsActivity)
                        }
                    }
                }else if(item.type == 1){
                    if (item.file == null) {
                        JCVideoPlayerStandard.startFullscreen(this@DjEquipmentBsActivity, JCVideoPlayerStandard::class.java, item.url, "")
                    } else {
                        JCVideoPlayerStandard.startFullscreen(this@DjEquipmentBsActivity, JCVideoPlayerStandard::class.java, item.file!!.absolutePath, "")
                    }
                }
            }
            list.adapter = mAdapterFj
            //添加附件
            fjGroup.singleClick(300) {
                choosePhoto()
            }
            submit.singleClick(300) {
                // Clearing first keeps repeated submits from piling up paths. Items without a
                // local file add "", so order matches the adapter; for example, [a.jpg file,
                // url-only item] becomes ["/…/a.jpg", ""].
                mVM.fj.clear()
                mVM.fj.addAll(mAdapterFj.data.map {
                    it.file?.absolutePath?:""
                })
                mVM.save()
                // The loading dialog is dismissed in the `mRequestEnd` observer, whatever the
                // outcome.
                showLoading("请稍后")
            }
            type.singleClick(300) {
                // A batch can be chosen only when no equipment id came in. The user picks a type
                // from the `zbqclb` dictionary tree, and its key opens the batch chooser as
                // `KEY_ID`.
                if (equipment?.id.isNullOrEmpty()) {
                    ConstantSJZD.zbqclb.get{ zds ->
                        zds.chooseZdByTree(supportFragmentManager){ zb ->
                            zb?.apply{
                                startActivityForResult(Intent(this@DjEquipmentBsActivity,DjChooseEquipmentPcActivity::class.java).apply {
                                    putExtra("KEY_ID",key)
                                },REQUEST_ZBPC)
                            }
                        }
                    }
                }

            }
            sl.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string, so `shsl` never holds null
                    // from this field.
                    mVM.shsl.value = s?.toString()?:""
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            shyy.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    mVM.shyy.value = s?.toString()?:""
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }
        // Setting this after the views are wired lets the `zbpc` observer fill `zblx` and `yysl`.
        // When it is null, both labels are blanked.
        mVM.zbpc.value = equipment
    }

    override fun observer() {
        super.observer()
        // Issues the equipment-type request each time the observers are registered.
        mVM.getEquipmentType()
        mVM.mRequestEnd.observe(this, Observer {
            // Only `second == 1` counts as success, which shows a toast and closes the screen. Any
            // other value just hides the loading dialog so the user can submit again.
            if(it.second == 1){
                EasyToast.DEFAULT.show("报损成功")
                finish()
            }
            hideLoading()
        })
        mVM.zbpc.observe(this, Observer {
            mViewBinding.zblx.text = it?.zblxmc
            // A null `sl` (or null batch) shows an empty string rather than "null".
            mViewBinding.yysl.text = it?.sl?.toString()?:""
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data, such as a cancelled chooser or picker, are ignored.
        if(data == null)  return
        if(requestCode == REQUEST_ZBPC){
            mVM.zbpc.value =DjChooseEquipmentPcActivity.parsData(data)
        }else{
            // Resultcode 100 brings a photo path extra and 101 a video path extra. `RESULT_OK`
            // carries the picker's `select_result` list.
            when (resultCode) {
                100 -> {
                    data.getStringExtra("PhotoPath")?.let {
                        // Captured photos are compressed before being added; a null compressed
                        // file means failure and only shows a toast.
                        FileUtils.imageFileCompress(it, this@DjEquipmentBsActivity){ new,old ->
                            new?.let {
                                addFj(FileBean(it,"",0))
                            }?:let{
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                101 -> {
                    data.getStringExtra("VideoPath")?.let {
                        // Camera videos are added as-is, without compression.
                        addFj(FileBean(File(it),"",1))
                    }
                }
                Activity.RESULT_OK -> {
                    val selectList: ArrayList<Media>? = data.getParcelableArrayListExtra("select_result")
                    selectList?.forEach {
                        // Media type 3 is handled as video and compressed; every other type goes
                        // through image compression.
                        if(it.mediaType == 3){
                            FileUtils.videoFileCompress(it.path,this@DjEquipmentBsActivity){code,compressPath,disposable ->
                                when (code) {
                                    // Code 1 delivers the compressed path and 0 reports failure.
                                    // Code -1 hands over a disposable, which is registered with
                                    // `addDispose`.
                                    1 -> {
                                        addFj(FileBean(File(compressPath),"",1))
                                    }
                                    0 -> {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                    -1 -> {
                                        addDispose(disposable!!)
                                    }
                                }
                            }
                        }else{
                            FileUtils.imageFileCompress(it.path,this@DjEquipmentBsActivity){new,old ->
                                new?.let {
                                    addFj(FileBean(it,"",0))
                                }?:let{
                                    EasyToast.DEFAULT.show("压缩失败")
                                }
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * No limit check happens here; the attachment cap is applied only before the picker or camera
     * is opened.
     */
    private fun addFj(fileBean: FileBean) {
        mAdapterFj.addData(fileBean)
    }

    fun choosePhoto() {
        XPopup.Builder(this).asBottomList(
            "请选择操作",
            arrayOf("相册", "拍照"),
            null
        ) { position, _ ->
            when (position) {
                0 -> {
                    // The list counts as full when it holds `maxCountFj` items and the last one is
                    // not a type -1 placeholder. For example, 3 items with the last of type 0
                    // shows the toast and stops.
                    if (mAdapterFj.itemCount == maxCountFj &&
                        mAdapterFj.data[mAdapterFj.data.size - 1].type != -1
                    ) {
                        EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                        return@asBottomList
                    }
                    // Remaining slots, for example 3 - 1 = 2, become the picker's
                    // `max_select_count`.
                    val maxCount: Int = maxCountFj - mAdapterFj.itemCount
                    checkPermissions(
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA
                        )
                    ) { grant ->
                        if (grant) {
                            val intent: Intent = Intent(this@DjEquipmentBsActivity, PickerActivity::class.java)
                            intent.putExtra("select_mode", 101)
                            intent.putExtra(
                                "max_select_size",
                                188743680L
                            )
                            intent.putExtra("max_select_count", maxCount)
                            // Request code 0 is not `REQUEST_ZBPC`, so the result is dispatched by
                            // resultCode.
                            startActivityForResult(intent, 0)
                        } else {
                            EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                        }
                    }
                }
                else -> {
                    // This applies the same full-list rule as the gallery branch. No remaining
                    // count is passed, because each camera launch returns a single capture.
                    if (mAdapterFj.itemCount == maxCountFj &&
                        mAdapterFj.data[mAdapterFj.data.size - 1].type != -1
                    ) {
                        EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                        return@asBottomList
                    }
                    checkPermissions(
                        arrayOf(
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA,
                            android.Manifest.permission.RECORD_AUDIO
                        )
                    ) { grant ->
                        if (grant) {
                            // This path also requires `RECORD_AUDIO`, and its result arrives with
                            // resultCode 100 or 101.
                            startActivityForResult(Intent(this, CameraActivity::class.java), 1)
                        } else {
                            EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                        }
                    }
                }
            }
        }
            .show()
    }
}
