/*
 * Hosts CalculateRouteFragment and hands it the start and end Tips and a list of route strategies.
 * start packs these into the launching Intent, with the Tips as parcelables and the list as Gson
 * JSON. When no list is given it uses CalculateRouteFragment.createMotoAndWalkStrategy. initView
 * reverses this: it reads the extras, parses the JSON with a TypeToken and puts a new fragment
 * into fragment_c.
 */
package com.cn.talrovo.chinafree.wxz.ui.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amap.api.services.help.Tip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.cn.talrovo.chinafree.wxz.R

class CalculateRouteActivity : CoreBaseActivity() {
    companion object {
        private const val KEY_START_ADDRESS = "KEY_START_ADDRESS"
        private const val KEY_END_ADDRESS = "KEY_END_ADDRESS"
        private const val KEY_STRATEGY_LIST = "KEY_STRATEGY_LIST"

        /**
         * 执行启动类
         * 加载路线规划页面
         * @param start 起点名称、
         * @param end 终点名称、
         * @param strategyList 路线策略、
         */
        fun start(
            context: Context,
            start: Tip? = null,
            end: Tip? = null,
            strategyList: MutableList<CalculateRoutStrategy>? = null
        ) {
            val intent = Intent(context, CalculateRouteActivity::class.java)
            if (start != null) {
                intent.putExtra(KEY_START_ADDRESS, start)
            }
            if (end != null) {
                intent.putExtra(KEY_END_ADDRESS, end)
            }
            // The list is always written, so an Intent built by start always carries this key.
            intent.putExtra(
                KEY_STRATEGY_LIST,
                Gson().toJson(strategyList ?: CalculateRouteFragment.createMotoAndWalkStrategy())
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculate_route)
    }

    override fun initView() {
        val start: Tip? = intent?.getParcelableExtra(KEY_START_ADDRESS)
        val end: Tip? = intent?.getParcelableExtra(KEY_END_ADDRESS)

        // The TypeToken keeps the element type, so Gson builds CalculateRoutStrategy objects
        // rather than generic maps.
        val type = object : TypeToken<ArrayList<CalculateRoutStrategy>>() {}.type
        val strategy = intent?.getStringExtra(KEY_STRATEGY_LIST)
        // Missing or blank JSON gives null, which is passed on to the fragment unchanged.
        val strategyList =
            if (strategy.isNullOrBlank()) null
            else Gson().fromJson<ArrayList<CalculateRoutStrategy>>(strategy, type)

        // commitNow runs the replace synchronously, so the fragment is attached before initView
        // returns.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_c, CalculateRouteFragment.newInstance(start, end, strategyList)
            ).commitNow()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_calculate_route
    }
}
