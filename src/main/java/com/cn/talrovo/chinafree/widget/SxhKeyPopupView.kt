/*
 * Centre popup that lists the given Sxxx entries through SxhKeyAdapter and reports the user's
 * choice to callback as a code plus a value. Tapping a row sends "3" with that entry's lx. The
 * close icon sends "-1", the sure button "1" and the cancel button "2", each with an empty value.
 * Every path calls dismiss() right after the callback, and the list and listeners are wired in
 * initPopupContent.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.widget.ImageView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView
import com.vincent.abcl.library_core.entity.SxhNr
import com.vincent.abcl.library_core.entity.Sxxx

class SxhKeyPopupView(context: Context, private val data: MutableList<Sxxx>, private val callback: (String, String) -> Unit) : CenterPopupView(context) {

    private val adapter: SxhKeyAdapter by lazy {
        SxhKeyAdapter(R.layout.item_sxhkey)
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_sxh_key
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val recyclerView = findViewById<VerticalRecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener{_,_,position->
            val item = adapter.getItem(position)
            var nr: SxhNr? = null
            // If content is not valid JSON, the exception is swallowed and nr stays null, so the
            // callback still fires with an empty lx.
            try {
                nr = Gson().fromJson(item.content, SxhNr::class.java)
            } catch (e: Exception) {
            }
            val lx = nr?.lx ?: ""
            callback("3",lx)
            dismiss()

        }
        adapter.setNewInstance(arrayListOf())
        adapter.addData(data)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            callback("-1","")
            dismiss()

        }
        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            callback("1","")
            dismiss()
        }
        findViewById<RadiusTextView>(R.id.rtv_cancel).setOnClickListener {
            callback("2","")
            dismiss()
        }
    }
    override fun getMaxHeight(): Int {
        // Caps the popup at half the screen height, for example 960 px on a 1920 px screen; the
        // width below is capped at 90% of the window width.
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }
}
