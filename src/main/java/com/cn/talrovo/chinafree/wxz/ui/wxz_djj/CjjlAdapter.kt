/*
 * Binds each DjCJXX record to a list row: title, address, time, a coloured status label and a type
 * icon. Tapping the row content opens DjJqDetailActivity with the record's id. The activity
 * reference is used only to start that screen, and LoadMoreModule lets the activity page data into
 * the adapter.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.os.SystemClock
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.databinding.ItemDjCjjlBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastTime
import com.cn.talrovo.chinafree.wxz.model.DjCJXX

class CjjlAdapter(private val activity: DjCJJLActivity) :
    BaseVBAdapter<ItemDjCjjlBinding, DjCJXX>(), LoadMoreModule {
    /**
     * The colour literals are too large for Int, so they are Long constants and are passed through
     * toInt(), which keeps the same 32 ARGB bits.
     */
    companion object {
        const val ZT_DISABLE_COLOR = 0xFF3394EC
        const val ZT_ENABLE_COLOR = 0xFF21AE58
    }

    override fun convert(holder: BaseVBViewHolder<ItemDjCjjlBinding>, item: DjCJXX) {
        holder.vb.apply {
            // ignore repeated clicks within 300 ms
            contentGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastTime >= 300) {
                    lastTime = SystemClock.elapsedRealtime()
                    DjJqDetailActivity.start(activity, item.id)
                }
            }
            title.text = item.sfdz
            // Uses sfdz when bz is null, empty or whitespace, so in that case the second line
            // repeats the title.
            address.text = item.bz.takeIf { str -> !str.isNullOrBlank() } ?: item.sfdz
            time.text = item.bjsj
            // A missing status code is treated as "0" for both the label and the colour.
            val ztdm = item.ajztdm ?: "0"
            status.text = DjCJXX.getZtMc(ztdm)
            // Only codes "3" and "4" get ZT_ENABLE_COLOR; any other code, including the "0"
            // default, gets ZT_DISABLE_COLOR.
            val bgColor =
                (if (ztdm == "3" || ztdm == "4") ZT_ENABLE_COLOR else ZT_DISABLE_COLOR).toInt()
            status.delegate.setBackgroundColor(bgColor)
            val icon = when (item.ajlx) {
                "10000" -> R.mipmap.icon_ajlx_hzpj
                "20000" -> R.mipmap.icon_ajlx_qxjy
                "30000" -> R.mipmap.icon_ajlx_fkpb
                "40000" -> R.mipmap.icon_ajlx_gwzq
                "50000" -> R.mipmap.icon_ajlx_shjz
                else -> R.mipmap.icon_ajlx_qt
            }
            typeIcon.setImageResource(icon)

        }
    }

}
