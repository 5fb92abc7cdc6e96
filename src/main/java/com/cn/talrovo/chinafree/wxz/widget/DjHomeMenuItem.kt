/*
 * Compound menu tile that inflates a row layout into itself and exposes an icon resource and a
 * title. Setting either property pushes the value straight into the inflated image or text view.
 * Layout attributes, when present, are read once at construction through those same setters. Click
 * listeners are attached to the inner root view instead of this container.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.wxz.R

class DjHomeMenuItem(context: Context, attrs: AttributeSet? = null) : RadiusLinearLayout(context, attrs) {

    var icon: Int = 0
        set(value) {
            field = value
            iconV.setImageResource(value)
        }

    var title: String = ""
        set(value) {
            field = value
            titleV.text = value
        }

    private val iconV: ImageView
    private val titleV: TextView
    private val rootV: View

    init {
        LayoutInflater.from(context).inflate(R.layout.item_home_menu, this, true)
        iconV = findViewById(R.id.menu_icon)
        titleV = findViewById(R.id.menu_title)
        rootV = findViewById(R.id.root)
        // Runs only after iconV and titleV are found, because the icon and title setters write
        // into them. Missing attributes fall back to resource 0 and an empty title.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.DjHomeMenuItem)
            // index 0: icon resource, index 1: title text
            icon = a.getResourceId(0, 0)
            title = a.getString(1).orEmpty()
            a.recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        rootV.setOnClickListener(l)
    }
}
