package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.ui.maintain.equip.EquipMaintainActivity
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.MedicamentBean

/** The equipment row's left action: its maintenance records (as the vehicle row opens the vehicle's). */
class DrugOperationLeftListener(
    private val provider: ManagementActivity.MedicamentProvider,
    private val item: MedicamentBean
) : SuperTextView.OnLeftTvClickListener {
    override fun onClickListener() {
        provider.activity.startActivity(
            Intent(provider.activity, EquipMaintainActivity::class.java).putExtra("id", item.id)
                .putExtra("zbdata", Gson().toJson(item))
        )
    }
}
