/*
 * Hosts the route-planning fragment and hands it the start and end tips plus a list of route
 * options. start() puts the tips into the intent as Parcelable extras and the option list as a
 * Gson JSON string. When no list is given, it uses the fragment's moto-and-walk list. initView
 * reads the same three keys back and builds the fragment from them.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.map

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.amap.api.services.help.Tip
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * 地图路径绘制界面
 */
class CalculateRouteActivity : CoreBaseActivity() {
    companion object {
        fun start(context: Context,
                  start: Tip? = null,
                  end: Tip? = null,
                  strategyList: List<CalculateRoutStrategy>? = null) {
            val intent = Intent(context, CalculateRouteActivity::class.java)
            start?.apply {
                intent.putExtra("KEY_START_ADDRESS", this)
            }
            end?.apply {
                intent.putExtra("KEY_END_ADDRESS", this)
            }
            // Options travel as JSON. Gson writes private fields too, so an explicit strategy code
            // and the avoidance flags survive the round trip, and getStrategy gives the same
            // result after parsing.
            intent.putExtra(
                "KEY_STRATEGY_LIST",
                Gson().toJson(strategyList?:CalculateRouteFragment.createMotoAndWalkStrategy())
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calculate_route)
    }

    override fun initView() {
        // Either tip is null when start() was called without it. These keys must match the ones
        // written in start().
        val start = intent?.getParcelableExtra<Tip>("KEY_START_ADDRESS")
        val end = intent?.getParcelableExtra<Tip>("KEY_END_ADDRESS")
        var strategyList : ArrayList<CalculateRoutStrategy>? = null
        val strategyListJson = intent?.getStringExtra("KEY_STRATEGY_LIST")
        if (!strategyListJson.isNullOrBlank()) {
            // An anonymous TypeToken subclass keeps the ArrayList element type, which a class
            // literal would lose, so Gson builds CalculateRoutStrategy objects rather than maps.
            val type = object: TypeToken<ArrayList<CalculateRoutStrategy>>() {}.type
            strategyList = Gson().fromJson(strategyListJson, type)
        }
        supportFragmentManager.beginTransaction().apply {
            val fragment = CalculateRouteFragment.newInstance(start, end, strategyList)
            replace(R.id.fragment_c, fragment)
            // commitNow attaches the fragment synchronously, before initView returns.
            commitNow()
        }

    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_calculate_route
    }

}
