package com.cn.talrovo.chinafree.widget.group

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The duty lists' RecyclerView (its rows come grouped by day from the adapter).
 */
class GroupRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
