package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils

/** 消防水池: capacity, height difference, parking places and the natural source that fills it. */
class XFSCDetailActivity : BaseWaterSourceDetailActivity() {

    override fun getParamLayout(): Int = R.layout.layout_water_source_param_xfsc

    override fun getTabName(): String = "cf_tc_xfsc"

    override fun setListener() {
        findViewById<SuperTextView>(R.id.stvSourceTrsy).setOnClickListener {
            SelectGwOrTysyActivity.startSelect(this, 1, REQUEST_SELECT_TRSY)
        }
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        super.setSourceDetail(detail)
        findViewById<EditText>(R.id.etScRl).setText(detail.xq.rl)
        findViewById<EditText>(R.id.etScHeigh).setText(detail.xq.sybgc)
        findViewById<EditText>(R.id.etTcSl).setText(detail.xq.tcsl)
        findViewById<EditText>(R.id.etTcWz).setText(detail.xq.tcwz)
        findViewById<SuperTextView>(R.id.stvSourceTrsy).setRightString(detail.xq.trsymc)
    }

    override fun verificationExtraParam(): Boolean {
        entity.rl = findViewById<EditText>(R.id.etScRl).text.toString().trim()
        entity.sybgc = findViewById<EditText>(R.id.etScHeigh).text.toString().trim()
        entity.tcsl = findViewById<EditText>(R.id.etTcSl).text.toString().trim()
        entity.tcwz = findViewById<EditText>(R.id.etTcWz).text.toString().trim()
        if (StringUtils.isEmpty(entity.rl)) {
            ToastUtil.show("请输入水池容量")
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
            findViewById<SuperTextView>(R.id.stvSourceTrsy).setRightString(trsy.symc)
        }
    }
}
