/*
 * Shows the traffic query menu: a toolbar whose back arrow closes the screen, and four buttons
 * that each open TrafficInfoActivity with a different type code.
 */
package com.cn.talrovo.chinafree.ui.tool.trafficquery

import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_traffic_query.*

class TrafficQueryActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_traffic_query
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        this.title_toolbar.setNavigationOnClickListener {
            finish()
        }
        // The codes run flight 0, train 1, passenger vehicles 2 and shipping 3, and this number is
        // the only thing that differs between the four buttons.
        stv_flight.setOnClickListener {
            TrafficInfoActivity.start(this, 0)
        }
        stv_train.setOnClickListener {
            TrafficInfoActivity.start(this, 1)
        }
        stv_passenger_vehicles.setOnClickListener {
            TrafficInfoActivity.start(this, 2)
        }
        stv_shipping.setOnClickListener {
            TrafficInfoActivity.start(this, 3)
        }
    }
}
