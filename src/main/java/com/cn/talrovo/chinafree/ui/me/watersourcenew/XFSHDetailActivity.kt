package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils

/** 消防水鹤: height, diameter, pressure, flow and the water main it hangs on. */
class XFSHDetailActivity : BaseWaterSourceDetailActivity() {

    override fun getParamLayout(): Int = R.layout.layout_water_source_param_xfsh

    override fun getTabName(): String = "cf_tc_xfsh"

    override fun setListener() {
        findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setOnClickListener {
            SelectGwOrTysyActivity.startSelect(this, 0, REQUEST_SELECT_GW)
        }
    }

    override fun setSourceDetail(detail: WaterSourceListEntity) {
        super.setSourceDetail(detail)
        findViewById<EditText>(R.id.etXfshZj).setText(detail.xq.zj)
        findViewById<EditText>(R.id.etXfshYl).setText(detail.xq.yl)
        findViewById<EditText>(R.id.etXfshLl).setText(detail.xq.ll)
        findViewById<EditText>(R.id.etXfshHeigh).setText(detail.xq.shgd)
        findViewById<SuperTextView>(R.id.stvSourceSsgwmc).setRightString(detail.xq.mc)
    }

    override fun verificationExtraParam(): Boolean {
        entity.zj = findViewById<EditText>(R.id.etXfshZj).text.toString().trim()
        entity.yl = findViewById<EditText>(R.id.etXfshYl).text.toString().trim()
        entity.ll = findViewById<EditText>(R.id.etXfshLl).text.toString().trim()
        entity.shgd = findViewById<EditText>(R.id.etXfshHeigh).text.toString().trim()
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
