package com.cn.talrovo.chinafree.ui.tool.dangerous

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.lxj.xpopup.core.CenterPopupView
import com.vincent.abcl.library_core.entity.DangerousChemiacalBean
import com.vincent.abcl.library_core.entity.PageEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.librarybase.event.KeyWorld
import com.vincent.abcl.librarybase.event.RxBus

import per.goweii.rxhttp.kt.request.ResultCallback

/**
 * 危化品类型: the chemicals' types (each record's lxdm and its name dmz), narrowed by the typed key;
 * a picked type goes out as KeyWorld(lxdm, dmz), the list's filter.
 */
class DangerousChemicalPopupView(context: Context) : CenterPopupView(context) {
    private val mAdapter = DangerousChemicalAdapterFactory(context).invoke()
    private var types: List<DangerousChemiacalBean> = listOf()

    override fun getImplLayoutId(): Int = R.layout.pop_dangerous_chemiacl

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = "危化品类型"
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val type = mAdapter.getItem(position)
            RxBus.post(KeyWorld(type.lxdm, type.dmz))
            dismiss()
        }
        val key = findViewById<EditText>(R.id.et_key_type)
        key.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = show(s.toString().trim())
        })
        findViewById<View>(R.id.ib_del_key).setOnClickListener { key.setText("") }
        findViewById<View>(R.id.iv_icon_close).setOnClickListener { dismiss() }
        RefreshTokenRequest.request(
            FreeApi.api().queryWHPof2List(CommonUtils.createBody(hashMapOf("current" to 1, "size" to 1000))),
            object : ResultCallback<PageEntity<DangerousChemiacalBean>>() {
                override fun onSuccess(code: Int, data: PageEntity<DangerousChemiacalBean>) {
                    types = data.data.orEmpty().filter { !it.lxdm.isNullOrEmpty() }.distinctBy { it.lxdm }
                    show(key.text.toString().trim())
                }

                override fun onFailed(code: Int, msg: String) {}
            })
    }

    private fun show(key: String) {
        mAdapter.setNewData(types.filter { it.dmz?.contains(key) ?: false }.toMutableList())
    }
}
