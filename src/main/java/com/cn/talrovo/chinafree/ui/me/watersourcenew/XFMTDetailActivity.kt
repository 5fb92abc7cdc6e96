package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils

/** 消防码头: height difference, parking places and the natural source it draws from. */
class XFMTDetailActivity : BaseWaterSourceDetailActivity() {

    override fun getParamLayout(): Int = R.layout.layout_water_source_param_xfmt

    override fun getTabName(): String = "cf_tc_xfmt"

    override fun setListener() {
        findViewById<SuperTextView>(R.id.stvTrsy).setOnClickListener {
            SelectGwOrTysyActivity.startSelect(this, 1, REQUEST_SELECT_TRSY)
        }
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        super.setSourceDetail(detail)
        findViewById<EditText>(R.id.etGc).setText(detail.xq.sybgc)
        findViewById<EditText>(R.id.etTcSl).setText(detail.xq.tcsl)
        findViewById<EditText>(R.id.etTcWz).setText(detail.xq.tcwz)
        findViewById<SuperTextView>(R.id.stvTrsy).setRightString(detail.xq.trsymc)
    }

    override fun verificationExtraParam(): Boolean {
        entity.sybgc = findViewById<EditText>(R.id.etGc).text.toString().trim()
        entity.tcsl = findViewById<EditText>(R.id.etTcSl).text.toString().trim()
        entity.tcwz = findViewById<EditText>(R.id.etTcWz).text.toString().trim()
        if (StringUtils.isEmpty(entity.sybgc)) {
            ToastUtil.show("请输入标准高差")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_TRSY && resultCode == Activity.RESULT_OK) {
            val trsy = data?.getSerializableExtra("entity") as? WaterGwOrTysyEntity ?: return
            entity.trsyid = trsy.id
            entity.trsymc = trsy.symc
            findViewById<SuperTextView>(R.id.stvTrsy).setRightString(trsy.symc)
        }
    }
}
