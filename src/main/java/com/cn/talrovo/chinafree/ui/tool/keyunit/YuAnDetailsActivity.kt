/*
 * Shows, creates or edits one plan record, kept as the string-keyed map mYuanMap that is handed to
 * the view model on save. The "intentFlag" extra picks the mode: 0 loads the record to view, with
 * the save button hidden and most pickers ignoring taps; 1 starts a new record with defaults; any
 * other value loads the record for editing. initView reads the extras and wires the pickers, and
 * initData then uses intentFlag and yuanId, so it depends on initView having run first. Each
 * picker writes a code under a key and its display text under the same key prefixed with "$".
 * Saving uploads any picked files first, then adds the typed fields and stores the map.
 */
package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.MhdwZdbw
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.entity.YuAnDetailsBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.wkq.file.util.FilePickerResult
import com.wkq.file.util.FileSelector
import kotlinx.android.synthetic.main.activity_yuan_details.*
import java.io.File
import java.util.ArrayList

class YuAnDetailsActivity : CoreBaseActivity() {
    /**
     * Set in initData. Its mYuAnDetailsBean feeds initBean, and its mQuestEnd closes the loading
     * popup.
     */
    internal lateinit var viewModel: ZDDWAutoYuAnViewModel

    /**
     * 0 means view only, 1 means new, and any other value means edit. Several click handlers check
     * it again, so it must be read before the user can tap.
     */
    private var intentFlag = 0

    /**
     * Replaced by a "请求中" popup in the view and edit modes. The mQuestEnd observer dismisses
     * whichever popup is current.
     */
    internal var mLoading: BasePopupView? = null

    /**
     * Loaded when the activity is built. In new mode its dept_id and dept_name become the default
     * organisation.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Request body for savaDataItemInfo. Plain keys hold codes or ids, and "$"-prefixed keys hold
     * the matching display text.
     */
    internal var mYuanMap = hashMapOf<String, Any>()

    private var yuanId = ""

    private var zddwid = ""

    private var zddwmc = ""

    /**
     * JSON array of MhdwZdbw taken from the intent. It fills the two parallel lists below.
     */
    private var mhdwZdbwsParam = ""

    /**
     * Pending plan files. The Int in each pair is a type code, and every entry added by the picker
     * uses -1.
     */
    internal val fileList: MutableList<Pair<Int, File>> = arrayListOf()

    private val fileFjList: MutableList<Pair<Int, File>> = arrayListOf()

    /**
     * Same order and length as zdbwList, so index i names zdbwList[i]. The part picker relies on
     * this.
     */
    internal val zdbwNameList: MutableList<String> = arrayListOf()

    internal val zdbwList: MutableList<MhdwZdbw> = arrayListOf()


    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_yuan_details

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        this.setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        intentFlag = intent.getIntExtra("intentFlag", 0)
        yuanId = intent.getStringExtra("id") ?: ""
        zddwid = intent.getStringExtra("zddwid") ?: ""
        zddwmc = intent.getStringExtra("zddwmc") ?: ""
        mhdwZdbwsParam = intent.getStringExtra("mhdwZdbwsParam") ?: ""

        // Malformed JSON throws inside the try and leaves the part lists empty.
        var zdbw: List<MhdwZdbw> = try {
            val type = object : TypeToken<MutableList<MhdwZdbw?>?>() {}.type
            Gson().fromJson(mhdwZdbwsParam, type)
        } catch (e: Exception) {
            mutableListOf()
        }
        for (bw in zdbw) {
            zdbwNameList.add(bw.zdbwmc)
            zdbwList.add(bw)
        }

        tv_edite.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick() {
                saveFjData()
            }
        })

        stv_zqdj.setOnClickListener {
            // In view mode (0) the tap does nothing, which keeps the field read-only. stv_zdbw,
            // stv_ssxfjg, stv_wbya and stv_fj have no such check.
            if (intentFlag != 0) {
                val action = ArrayList<MultiSelectBottomDialog.MultiSelectBean>()
                CommonUtils.getReportFormGrade().forEachIndexed { index, data ->
                    val selectBean = MultiSelectBottomDialog.MultiSelectBean(index, data.type, data.name)
                    action.add(selectBean)
                }
                val dialog = MultiSelectBottomDialog(this, object : MultiSelectBottomDialog.DialogActionSelected {
                    override fun itemSelected(action: List<MultiSelectBottomDialog.MultiSelectBean>) {
                        // The dialog allows one choice, so action[0] is the only selection. Each
                        // bean's key came from data.type, which is why it can be cast to String.
                        stv_zqdj.rightString = action[0].vaule
                        //强制类型转换
                        mYuanMap["ajdjdm"] = action[0].key as String
                        mYuanMap["\$ajdjdm"] = action[0].vaule
                    }
                })
                dialog.setData(action)
                dialog.setListTitle("应答报警等级")
                dialog.setMaxSelectCount(1)
                dialog.show()
            }
        }
        stv_zdbw.setOnClickListener {
            val action = ArrayList<MultiSelectBottomDialog.MultiSelectBean>()
            // Each bean's id is the item's index, and its name serves as both key and value.
            zdbwNameList?.forEachIndexed { index, data ->
                val selectBean = MultiSelectBottomDialog.MultiSelectBean(index, data, data)
                action.add(selectBean)
            }
            val dialog = MultiSelectBottomDialog(this, object : MultiSelectBottomDialog.DialogActionSelected {
                override fun itemSelected(action: List<MultiSelectBottomDialog.MultiSelectBean>) {
                    //强制类型转换
                    stv_zdbw.rightString = action[0].vaule
                    // The id is the item's index in zdbwNameList, which matches its position in
                    // zdbwList.
                    var id = action[0].id
                    mYuanMap["cf_zdbw_id"] = zdbwList[id].id
                    mYuanMap["\$cf_zdbw_id"] = zdbwList[id].zdbwmc
                }
            })
            dialog.setData(action)
            dialog.setListTitle("关联部位")
            dialog.setMaxSelectCount(1)
            // Preselects any part whose name equals the text now shown on the row.
            dialog.setSelectItems(zdbwList.filter { it.zdbwmc.equals(stv_zdbw.rightString) })
            dialog.show()
        }
        stv_yadj.setOnClickListener {
            if (intentFlag != 0) {
                val action = ArrayList<MultiSelectBottomDialog.MultiSelectBean>()
                CommonUtils.getYaDjStringList().forEachIndexed { index, data ->
                    val selectBean = MultiSelectBottomDialog.MultiSelectBean(index, data.type, data.name)
                    action.add(selectBean)
                }
                val dialog = MultiSelectBottomDialog(this, object : MultiSelectBottomDialog.DialogActionSelected {
                    override fun itemSelected(action: List<MultiSelectBottomDialog.MultiSelectBean>) {
                        stv_yadj.rightString = action[0].vaule
                        //强制类型转换
                        mYuanMap["yadjdm"] = action[0].key as String
                        mYuanMap["\$yadjdm"] = action[0].vaule
                    }
                })
                dialog.setData(action)
                dialog.setListTitle("应答报警等级")
                dialog.setMaxSelectCount(1)
                dialog.show()
            }
        }
        stv_ssxfjg.setOnClickListener {
            // A null value from the dialog is stored as an empty string, so both keys are always
            // present.
            CommonUtils.showJgDialog(this@YuAnDetailsActivity) { id, name ->
                stv_ssxfjg.rightString = id
                mYuanMap["ssxfjgid"] = name ?: ""
                mYuanMap["\$ssxfjgid"] = id ?: ""
            }
        }
        stv_sfqy.setOnClickListener {
            if (intentFlag != 0) {
                val action = ArrayList<MultiSelectBottomDialog.MultiSelectBean>()
                CommonUtils.getAlarmState().forEachIndexed { index, data ->
                    val selectBean = MultiSelectBottomDialog.MultiSelectBean(index, data, data)
                    action.add(selectBean)
                }
                val dialog = MultiSelectBottomDialog(this, object : MultiSelectBottomDialog.DialogActionSelected {
                    override fun itemSelected(action: List<MultiSelectBottomDialog.MultiSelectBean>) {
                        stv_sfqy.rightString = action[0].vaule
                        //强制类型转换
                        mYuanMap["sfqy"] = action[0].id.toString()
                        mYuanMap["\$sfqy"] = action[0].vaule
                    }
                })
                dialog.setData(action)
                dialog.setListTitle("是否启用预案")
                dialog.setMaxSelectCount(1)
                dialog.show()

            }
        }
        stv_wbya.setOnClickListener {
            // Storage permission is requested before the file picker opens. The code pair
            // 10010/10011 lets onActivityResult tell plan files from the attachments picked under
            // 20010/20011.
            checkPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) { granted: Boolean ->
                if (granted)
                    FileSelector.builder().bulid().startActivity(
                        this@YuAnDetailsActivity,
                        10010, 10011
                    )
                else
                    EasyToast.DEFAULT.show("请提供以下权限：\n文件读写权限")
            }
        }

        stv_fj.setOnClickListener {
            checkPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) { granted: Boolean ->
                if (granted)
                    FileSelector.builder().bulid().startActivity(
                        this@YuAnDetailsActivity,
                        20010, 20011
                    )
                else
                    EasyToast.DEFAULT.show("请提供以下权限：\n文件读写权限")
            }
        }

        // Rows marked this way get a red leading asterisk.
        stv_yamc.setLeftString(getSpanText(stv_yamc.leftString))
        stv_zqdj.setLeftString(getSpanText(stv_zqdj.leftString))
        stv_yadj.setLeftString(getSpanText(stv_yadj.leftString))
        stv_ssxfjg.setLeftString(getSpanText(stv_ssxfjg.leftString))
        stv_sfqy.setLeftString(getSpanText(stv_sfqy.leftString))
        stv_yajs.setLeftString(getSpanText(stv_yajs.leftString))
    }

    override fun initData() {
        super.initData()

        viewModel = ViewModelProviders.of(this).get(ZDDWAutoYuAnViewModel::class.java)

        // Every non-null bean the view model posts refills the views and reseeds the map through
        // initBean.
        viewModel.mYuAnDetailsBean.observeForever {
            it?.let {
                initBean(it)
            }
        }

        viewModel.mQuestEnd.observeForever {
            mLoading?.dismiss()
        }

        // Default popup. The view and edit branches below replace it with a request popup before
        // querying.
        mLoading = XPopup.Builder(this).asLoading("保存中")
        when (intentFlag) {
            0 -> {
                tv_title.text = "预案详情"
                mLoading = XPopup.Builder(this).asLoading("请求中")
                mLoading?.show()
                viewModel.queryYuAnDetails(yuanId)

                tv_edite.visibility = View.GONE
            }
            1 -> {
                tv_title.text = "新增预案"
                // New record: the unit comes from the intent, yazl and yadxlbdm get fixed codes,
                // sfqy defaults to "0"/"否", and the organisation defaults to the signed-in user's
                // department.
                mYuanMap["dxid"] = zddwid
                mYuanMap["dwmc"] = zddwmc

                et_zddw.setText(StringUtils.getNoNullString(zddwmc))
                mYuanMap["yazl"] = "0"
                mYuanMap["yadxlbdm"] = "01"
                // 是否启用
                mYuanMap["sfqy"] = "0"
                mYuanMap["\$sfqy"] = "否"
                stv_sfqy.rightString = "否"
                //所属消防救援机构
                mYuanMap["ssxfjgid"] = userEntity.dept_id
                mYuanMap["\$ssxfjgid"] = userEntity.dept_name
                stv_ssxfjg.rightString = userEntity.dept_name

                tv_edite.visibility = View.VISIBLE
            }
            else -> {
                // The edit mode loads like view mode but keeps the save button, and the pickers
                // respond because intentFlag is not 0.
                tv_title.text = "修改预案"
                mLoading = XPopup.Builder(this).asLoading("请求中")
                mLoading?.show()
                viewModel.queryYuAnDetails(yuanId)

                tv_edite.visibility = View.VISIBLE
            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result that matches both the request code and the result code is handled. data!!
        // expects the picker to return an intent carrying "result".
        if (requestCode == 10010 && resultCode == 10011) {
            val pickerResult = data!!.getSerializableExtra("result") as FilePickerResult
            // A new pick replaces any files still pending instead of adding to them. An empty pick
            // clears the list and leaves the old row text.
            fileList.clear()
            val builder = StringBuilder()
            if (pickerResult.fileList.size > 0) {
                for (i in pickerResult.fileList.indices) {
                    fileList.add(Pair(-1, pickerResult.fileList[i]))

                    // Each name is prefixed with a comma and the first comma is removed later. For
                    // example, a.pdf and b.doc give ",a.pdf,b.doc", which becomes "a.pdf,b.doc".
                    builder.append(",").append(pickerResult.fileList[i].name)
                }
                if (builder.isNotEmpty()) builder.deleteCharAt(0)
                stv_wbya.rightString = builder.toString()
            }
        } else if (requestCode == 20010 && resultCode == 20011) {
            val pickerResult = data!!.getSerializableExtra("result") as FilePickerResult
            fileFjList.clear()
            val builder = StringBuilder()
            if (pickerResult.fileList.size > 0) {
                for (i in pickerResult.fileList.indices) {
                    // Like plan files, attachments are queued with type -1. In saveFjData that
                    // falls to the "file" branch.
                    fileFjList.add(Pair(-1, pickerResult.fileList[i]))

                    builder.append(",").append(pickerResult.fileList[i].name)
                }
                if (builder.isNotEmpty()) builder.deleteCharAt(0)
                stv_fj.rightString = builder.toString()
            }
        }
    }

    /**
     * Fills the views from a loaded record and seeds mYuanMap with its ids and codes. Text-field
     * values are not put in the map here, because saveData reads them from the views at save time.
     */
    private fun initBean(bean: YuAnDetailsBean) {

        et_yamc.setText(StringUtils.getNoNullString(bean.yamc))
        et_yabh.setText(StringUtils.getNoNullString(bean.yabh))
        stv_zqdj.rightString = StringUtils.getNoNullString(bean.ajdjmc)
        et_zddw.setText(StringUtils.getNoNullString(bean.dwmc))
        stv_zdbw.rightString = StringUtils.getNoNullString(bean.zdbwmc)
        stv_yadj.rightString = StringUtils.getNoNullString(bean.yadjmc)
        stv_ssxfjg.rightString = StringUtils.getNoNullString(bean.dept_name)

        et_yassh.setText(StringUtils.getNoNullString(bean.yabbh))
        et_yassh.setText(StringUtils.getNoNullString(bean.yasxh))
        et_yabbh.setText(StringUtils.getNoNullString(bean.yabbh))
        et_zzdw.setText(StringUtils.getNoNullString(bean.zzdw))
        et_zzr.setText(StringUtils.getNoNullString(bean.zzr))
        et_bmdj.setText(StringUtils.getNoNullString(bean.bmdj))
        // Elvis binds tighter than ==, so a null sfqy becomes "0" and shows "否".
        stv_sfqy.rightString = if (bean.sfqy ?: "0" == "1") "是" else "否"
        et_yajs.setText(StringUtils.getNoNullString(bean.yanr))
        et_bz.setText(StringUtils.getNoNullString(bean.bz))
        stv_wbya.rightString = StringUtils.getNoNullString(bean.wbyadz)
        stv_fj.rightString = StringUtils.getNoNullString(bean.yafj)

        mYuanMap["id"] = StringUtils.getNoNullString(bean.id)
        // When the record has no unit, the unit passed in the intent is used.
        mYuanMap["dxid"] = bean.dxid ?: zddwid
        mYuanMap["dwmc"] = bean.dwmc ?: zddwmc
        mYuanMap["sfqy"] = StringUtils.getNoNullString(bean.sfqy)
        mYuanMap["\$sfqy"] = StringUtils.getNoNullString(bean.sfqymc)
        mYuanMap["yadjdm"] = StringUtils.getNoNullString(bean.yadjdm)
        mYuanMap["\$yadjdm"] = StringUtils.getNoNullString(bean.yadjmc)
        mYuanMap["ssxfjgid"] = StringUtils.getNoNullString(bean.ssxfjgid)
        mYuanMap["\$ssxfjgid"] = StringUtils.getNoNullString(bean.dept_name)
        // Only the part id is seeded. The "$cf_zdbw_id" text is set only when the user picks a
        // part.
        mYuanMap["cf_zdbw_id"] = StringUtils.getNoNullString(bean.cf_zdbw_id)
        mYuanMap["wbyadz"] = StringUtils.getNoNullString(bean.wbyadz)
        mYuanMap["yafj"] = StringUtils.getNoNullString(bean.yafj)

    }

    /**
     * Puts "*" before the label and colours just that first character red. For example, "Name"
     * becomes "*Name" with the span covering index 0 to 1.
     */
    private fun getSpanText(text: String): Spannable {
        val sp: Spannable = SpannableString("*$text")
        sp.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sp
    }

    /**
     * 保存预案
     */
    internal fun saveFjData() {
        // Plan files picked with stv_wbya, then attachments picked with stv_fj, are uploaded
        // first. The map's "yafj" is replaced only
        // once the upload callback returns, and only then is the record saved. With no new
        // attachments the value loaded by initBean is sent unchanged.
        if (fileList.isNotEmpty()) {
            // A null URL list is stored as "[]". Each URL is wrapped as a "file" entry and
            // serialised with Gson.
            viewModel.uploadFile(fileList) { urlsList: List<String>? ->
                mYuanMap["wbyadz"] = Gson().toJson(urlsList?.map { SxhLx("file", it) } ?: listOf<SxhLx>())
                fileList.clear()
                // fileList is cleared before this re-entry, so the second call skips this branch
                // and goes on to the attachments. Without the clear it would upload again forever.
                saveFjData()
            }
            return
        }
        if (fileFjList.isNotEmpty()) {
            viewModel.uploadFile(fileFjList) { urlsList: List<String>? ->
                val lxList: MutableList<SxhLx> = arrayListOf()
                urlsList?.forEachIndexed { i, it ->
                    when (fileFjList[i].first) {
                        0 -> lxList.add(SxhLx("image", it))
                        1 -> lxList.add(SxhLx("video", it))
                        2 -> lxList.add(SxhLx("voice", it))
                        else -> lxList.add(SxhLx("file", it))
                    }
                }
                // Saving happens inside the callback, so the record is stored only after the
                // attachment URLs are in the map.
                mYuanMap["yafj"] = Gson().toJson(lxList)
                saveData()
            }
        } else {
            saveData()
        }
    }

    private fun saveData() {
        // The typed fields go with the pickers' values, under the names initBean reads them from.
        mapOf("yamc" to et_yamc, "yabh" to et_yabh, "yasxh" to et_yassh, "yabbh" to et_yabbh, "zzdw" to et_zzdw, "zzr" to et_zzr,
            "bmdj" to et_bmdj, "yanr" to et_yajs, "bz" to et_bz).forEach { (key, view) -> mYuanMap[key] = view.text.toString().trim() }
        // Saves into "cf_yajbxx". The callback keeps the returned id in yuanId and then closes the
        // screen with result 0, whether the record is new or edited.
        viewModel.savaDataItemInfo(mYuanMap, "cf_yajbxx") {
            yuanId = it ?: ""
            if (intentFlag == 1) {
                setResult(0)
                finish()
            } else {
                setResult(0)
                finish()
            }
        }
    }
}
