/*
 * Factory that builds a new DdgbAdapter on each call, reusing the vehicle row layout
 * item_car_state_number.
 */
package com.cn.talrovo.chinafree.widget

import com.cn.talrovo.chinafree.R

class DdgbAdapterProvider(val popup: CarStateSpNewPopupView) : () -> DdgbAdapter {
    override fun invoke(): DdgbAdapter =
        DdgbAdapter(this, R.layout.item_car_state_number)
}
