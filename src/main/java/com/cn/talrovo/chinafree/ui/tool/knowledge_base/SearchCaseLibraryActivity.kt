package com.cn.talrovo.chinafree.ui.tool.knowledge_base

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivitySearchCaseLibraryBinding
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.SystemDict
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest

import per.goweii.rxhttp.kt.request.ResultCallback

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 案例库筛选: region, year, incident type, case type, deaths, injuries, building height and key word;
 * 搜索 hands them back to CaseLibraryActivity (result 769) under the names its query sends.
 */
class SearchCaseLibraryActivity : CoreBaseActivity() {
    private lateinit var binding: ActivitySearchCaseLibraryBinding
    private val picked = hashMapOf<String, String>()

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_search_case_library

    override fun initView() {
        binding = ActivitySearchCaseLibraryBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.titleToolbar.title = "案例筛选"
        setSupportActionBar(binding.titleToolbar)
        binding.titleToolbar.setNavigationOnClickListener { finish() }
        binding.stvZxqy.setOnClickListener {
            CommonUtils.showXzqhDialog(this) { id, name -> pick(binding.stvZxqy, "xzqhdm", name, id) }
        }
        binding.stvYear.setOnClickListener {
            PickUtil.selectDateYear(this) { pick(binding.stvYear, "year", SimpleDateFormat("yyyy", Locale.CHINA).format(it)) }
        }
        binding.stvZqlx.setOnClickListener {
            val types = Constant.JQLX.toSortedMap()
            XPopup.Builder(this).asCenterList("警情类型", types.values.toTypedArray()) { position, text ->
                pick(binding.stvZqlx, "ajlx", types.keys.elementAt(position), text)
            }.show()
        }
        binding.stvAjfl.setOnClickListener { pickDict("datas_bank_case_type", "案例分类", binding.stvAjfl, "czdx") }
        binding.stvSwqk.setOnClickListener { pickDict("case_death_range", "死亡情况", binding.stvSwqk, "deathRange") }
        binding.stvSsqk.setOnClickListener { pickDict("case_injured_range", "受伤情况", binding.stvSsqk, "injuredRange") }
        binding.rtvSearch.setOnClickListener {
            picked["keyword"] = binding.etKey.text.toString().trim()
            picked["height"] = binding.etCg.text.toString().trim()
            val data = Intent()
            for (key in arrayOf("xzqhdm", "year", "injuredRange", "deathRange", "czdx", "ajlx", "keyword", "height")) {
                data.putExtra(key, picked[key] ?: "")
            }
            setResult(769, data)
            finish()
        }
    }

    private fun pick(row: SuperTextView, key: String, value: String, text: String = value) {
        picked[key] = value
        row.setRightString(text)
    }

    /** One entry of the dictionary `code`, picked from a list. */
    private fun pickDict(code: String, title: String, row: SuperTextView, key: String) {
        addDispose(RefreshTokenRequest.request(
            FreeApi.api().queryDict(CommonUtils.createBody(hashMapOf("code" to code))),
            object : ResultCallback<List<SystemDict>>() {
                override fun onSuccess(code: Int, data: List<SystemDict>?) {
                    val items = data.orEmpty()
                    XPopup.Builder(this@SearchCaseLibraryActivity).asCenterList(title, items.map { it.dict_value }.toTypedArray()) { position, text ->
                        pick(row, key, items[position].dict_key, text)
                    }.show()
                }

                override fun onFailed(code: Int, msg: String?) {}
            }))
    }
}
