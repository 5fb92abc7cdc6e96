/*
 * Factory that builds a new CarsAdapter on each call, with the item_car_state_number row layout
 * and access to the popup.
 */
package com.cn.talrovo.chinafree.widget

import com.cn.talrovo.chinafree.R

class CarsAdapterProvider(val popup: CarStateSpNewPopupView) : () -> CarsAdapter {
    override fun invoke(): CarsAdapter =
        CarsAdapter(this, R.layout.item_car_state_number)
}
