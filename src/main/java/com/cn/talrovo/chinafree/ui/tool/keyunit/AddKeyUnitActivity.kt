package com.cn.talrovo.chinafree.ui.tool.keyunit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders

import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity

import org.json.JSONObject

/**
 * 新增重点单位 / 编辑重点单位: a key unit's name, address, phone and legal person, saved to table cf_mhdw
 * (an edit keeps the unit's id and its other fields).
 */
class AddKeyUnitActivity : CoreBaseActivity() {
    private val fields = mapOf("dwmc" to R.id.et_dwmc, "dwdz" to R.id.et_dwdz, "dwdh" to R.id.et_dwdh, "fr" to R.id.et_fr, "frdbdh" to R.id.et_frdbdh)
    private lateinit var unit: JSONObject

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_key_unit

    override fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { finish() }
        unit = JSONObject(intent.getStringExtra("unit") ?: "{}")
        findViewById<TextView>(R.id.tv_title).text = if (unit.has("id")) "编辑重点单位" else "新增重点单位"
        fields.forEach { (key, id) -> findViewById<EditText>(id).setText(unit.optString(key, "")) }
        val viewModel = ViewModelProviders.of(this).get(ZDDWAutoYuAnViewModel::class.java)
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            fields.forEach { (key, id) -> unit.put(key, findViewById<EditText>(id).text.toString().trim()) }
            if (unit.optString("dwmc").isEmpty()) {
                EasyToast.DEFAULT.show("请输入单位名称")
                return@setOnClickListener
            }
            val data = hashMapOf<String, Any>()
            unit.keys().forEach { data[it] = unit.get(it) }
            viewModel.savaDataItemInfo(data, "cf_mhdw") { finish() }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, unit: String? = null) {
            context.startActivity(Intent(context, AddKeyUnitActivity::class.java).putExtra("unit", unit))
        }
    }
}
