package com.talrovo.scrolltable.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The scrolling body of ScrollTableView, linked both ways with the title row.
 */
class LockHorizontalScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SyncHorizontalScrollView(context, attrs, defStyleAttr)
