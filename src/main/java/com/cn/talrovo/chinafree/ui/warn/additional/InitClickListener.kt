package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.view.View

/** AdditionalActivity's add button: a new fire-ground document (火场文书) for the incident. */
class InitClickListener(private val activity: AdditionalActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(activity, AddFreeDocumentActivity::class.java)
                .putExtra("PoliceId", activity.policeId).putExtra("cjId", activity.cjId)
        )
    }
}
