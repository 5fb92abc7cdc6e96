package com.cn.talrovo.chinafree.wxz.ui.preview

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/**
 * The player's data sources: local files, assets and content, and HTTP(S) for remote media.
 */
object DemoUtil {
    fun getDataSourceFactory(context: Context): DataSource.Factory =
        DefaultDataSourceFactory(context.applicationContext, DefaultHttpDataSource.Factory())
}
