package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.view.View

/** The detail screen's submit (审核) button. */
interface SubmittingData : View.OnClickListener
