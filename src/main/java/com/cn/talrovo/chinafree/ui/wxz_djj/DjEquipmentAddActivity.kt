/*
 * Collects the fields of a new equipment record and saves them through DjAddEquipmentVM. Each
 * input pushes its value into a LiveData field of the view model, and observers write those fields
 * back into the views. initView wires the listeners and seeds the equipment type from the
 * launching intent. observer() starts loading the type and unit lists, binds every field, and
 * closes the screen once saving reports success. Media picked through PickerActivity returns to
 * onActivityResult, where images are compressed.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.bigkoo.pickerview.TimePickerView
import com.cn.talrovo.chinafree.databinding.ActivityDjEquipmentAddBinding
import com.cn.talrovo.chinafree.exptensions.choose
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.builder.DefaultTimePickerBuilder
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.DjAddEquipmentVM
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media

class DjEquipmentAddActivity : DJBaseActivity<ActivityDjEquipmentAddBinding>() {

    companion object {
        const val KEY_ZBLX = "KEY_ZBLX"
        /**
         * The type is serialized to JSON under KEY_ZBLX only when it is non-null; with null, no
         * extra is added and initView leaves mVM.zblx unset.
         */
        fun start(context: Context, zblx: Zd?) {
            Intent(context, DjEquipmentAddActivity::class.java).run {
                zblx?.let {
                    putExtra(
                        KEY_ZBLX,
                        Gson().toJson(it).toString()
                    )
                }
                context.startActivity(this)
            }
        }
    }

    val mVM by viewModels<DjAddEquipmentVM>()

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.run {
            titleToolbar.setNavigationOnClickListener { onBackPressed() }
            // Debounce window in milliseconds, shared by every click handler below through each
            // view's own lastClickTime. elapsedRealtime keeps it independent of wall-clock
            // changes. For example, a second tap 120 ms after the first is ignored, and one at 300
            // ms goes through.
            val time = 300
            eType.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - eType.lastClickTime) >= time) {
                    eType.lastClickTime = SystemClock.elapsedRealtime()
                    toChooseEType()
                }
            }

            //数量增删
            sl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes "", so this listener never sets mVM.sl to null. The
                    // sl observer writes the value back with setTextIfNotSame, so text flows from
                    // the field to the view model and back.
                    mVM.sl.value = (s?.toString() ?: "")
                }

            })

            //采购日期选择
            cgsjGroup.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - cgsjGroup.lastClickTime) >= time) {
                    cgsjGroup.lastClickTime = SystemClock.elapsedRealtime()
                    // The picker opens at the stored purchase date when it is positive, otherwise
                    // at the current time; a null value counts as 0. The chosen date is stored as
                    // epoch millis in mVM.cgsj, and its observer formats it.
                    DefaultTimePickerBuilder(this@DjEquipmentAddActivity, TimePickerView.OnTimeSelectListener { date, _ ->
                        mVM.cgsj.value = date.time
                    }).setSelectDate((if ((mVM.cgsj.value ?: 0) > 0) mVM.cgsj.value!! else System.currentTimeMillis())).build().show()
                }
            }
            //过期（有效）日期选择---
            gqsjGroup.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - gqsjGroup.lastClickTime) >= time) {
                    gqsjGroup.lastClickTime = SystemClock.elapsedRealtime()
                    // Same flow as the purchase date, but for the expiry date held in mVM.gqsj.
                    DefaultTimePickerBuilder(this@DjEquipmentAddActivity, TimePickerView.OnTimeSelectListener { date, _ ->
                        mVM.gqsj.value = date.time
                    }).setSelectDate((if ((mVM.gqsj.value ?: 0) > 0) mVM.gqsj.value!! else System.currentTimeMillis())).build().show()
                }
            }

            save.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - save.lastClickTime) >= time) {
                    save.lastClickTime = SystemClock.elapsedRealtime()
                    // The outcome is not returned here; it arrives through saveSuccess, which is
                    // observed in observer().
                    mVM.save()
                }
            }

            dwGroup.setOnClickListener {
                if ((SystemClock.elapsedRealtime() - dwGroup.lastClickTime) >= time) {
                    dwGroup.lastClickTime = SystemClock.elapsedRealtime()
                    // If the unit list has not loaded yet (dws is null), the click does nothing.
                    // The picked unit goes to mVM.dw, whose observer shows its value.
                    mVM.dws.value?.run {
                        choose(
                            this,
                            this@DjEquipmentAddActivity,
                            "选择计量单位"
                        ) {
                            mVM.dw.value = it
                        }
                    }
                }
            }

            // This runs after the listeners are attached. A malformed JSON extra is only printed,
            // and zblx stays unset.
            intent.getStringExtra(KEY_ZBLX)?.run {
                try {
                    mVM.zblx.value = Gson().fromJson(this, Zd::class.java)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun observer() {
        super.observer()
        mVM.run {
            // Both loads start each time observer() runs. Every observer below is tied to this
            // activity's lifecycle.
            getEquipmentType()
            getDws()
            zblx.observe(this@DjEquipmentAddActivity) {
                mViewBinding.zblx.text = it.value
            }
            sl.observe(this@DjEquipmentAddActivity) {
                mViewBinding.sl.setTextIfNotSame(it)
            }
            dw.observe(this@DjEquipmentAddActivity) {
                mViewBinding.dw.text = it.value
            }
            cgsj.observe(this@DjEquipmentAddActivity) {
                // A non-positive timestamp shows as empty text, so 0 means no date. A positive
                // millisecond value is shown as yyyy-MM-dd.
                mViewBinding.cgsj.text = if (it > 0) DateUtils.format(
                    ts = it,
                    pattern = "yyyy-MM-dd"
                ) else ""
            }

            gqsj.observe(this@DjEquipmentAddActivity) {
                mViewBinding.gqsj.text = if (it > 0) DateUtils.format(
                    ts = it,
                    pattern = "yyyy-MM-dd"
                ) else ""
            }
            saveSuccess.observe(this@DjEquipmentAddActivity) {
                // Only true closes the screen; false leaves the form open for another attempt.
                if (it) {
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            data?.let {
                // This handles every RESULT_OK result without checking the request code. Media
                // with mediaType 3 are skipped, and the rest are compressed. The callback acts
                // only on a null file, by showing a toast.
                it.getParcelableArrayListExtra<Media>("select_result")
                    ?.run {
                        this.forEach { mediaEntity ->
                            // 类型 3 的媒体不压缩
                            if (mediaEntity.mediaType != 3) {
                                FileUtils.imageFileCompress(mediaEntity.path, this@DjEquipmentAddActivity) { file, _ ->
                                    file ?: EasyToast.DEFAULT.show("压缩失败")
                                }
                            }

                        }
                    }
            }
        }
    }

    fun toChooseEType() {
        // Popup positions map directly onto this list because the label array is built with map in
        // the same order. If the types have not loaded, nothing opens.
        mVM.zblxs.value?.run {
            DjBottomListPopupView(
                this@DjEquipmentAddActivity,
                "选择装备类型",
                map { it.value }.toTypedArray()
            ) {
                mVM.zblx.value = this[it]
            }.open()
        }
    }

    /**
     * Requests storage and camera permission, then opens PickerActivity with request code 0, so
     * the picked media arrive in onActivityResult.
     */
    private fun choosePhoto() {
        // 权限检测
        checkPermissions(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            if (it) {

                // 有权限
                val intent = Intent(this, PickerActivity::class.java)

                // 选择模式
                intent.putExtra("select_mode", 100)

                // 最大资源限制 180M(byte)
                val MAX_SIZE = (180 * 1024 * 1024).toLong()
                // 180 * 1024 * 1024 = 188,743,680 bytes, which fits in an Int before being widened
                // to Long.
                intent.putExtra("max_select_size", MAX_SIZE)
                // Allows only a single item per pick.
                intent.putExtra("max_select_count", 1)

                // startActivityForResult 跳转，设置回调结果
                startActivityForResult(intent, 0)
            } else {
                // When permission is denied, only this toast is shown and the picker is not
                // opened.
                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
            }
        }
    }
}
