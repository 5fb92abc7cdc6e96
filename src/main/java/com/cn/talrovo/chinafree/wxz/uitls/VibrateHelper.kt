package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context

/** DjMainActivity creates it and calls nothing on it. */
class VibrateHelper(private val context: Context)
