package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils

/** 消火栓: diameter, pressure, flow and the water main it hangs on. */
class XHSDetailActivity : BaseWaterSourceDetailActivity() {

    override fun getParamLayout(): Int = R.layout.layout_water_source_param_xhs

    override fun getTabName(): String = "cf_tc_xhs"

    override fun setListener() {
        findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setOnClickListener {
            SelectGwOrTysyActivity.startSelect(this, 0, REQUEST_SELECT_GW)
        }
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        super.setSourceDetail(detail)
        findViewById<EditText>(R.id.etZj).setText(detail.xq.zj)
        findViewById<EditText>(R.id.etYl).setText(detail.xq.yl)
        findViewById<EditText>(R.id.etLl).setText(detail.xq.ll)
        findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setRightString(detail.xq.mc)
    }

    override fun verificationExtraParam(): Boolean {
        entity.zj = findViewById<EditText>(R.id.etZj).text.toString().trim()
        entity.yl = findViewById<EditText>(R.id.etYl).text.toString().trim()
        entity.ll = findViewById<EditText>(R.id.etLl).text.toString().trim()
        if (StringUtils.isEmpty(entity.zj)) {
            ToastUtil.show("请输入管径")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_GW && resultCode == Activity.RESULT_OK) {
            val gw = data?.getSerializableExtra("entity") as? WaterGwOrTysyEntity ?: return
            entity.gwid = gw.id
            entity.mc = gw.mc
            findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setRightString(gw.mc)
        }
    }
}
