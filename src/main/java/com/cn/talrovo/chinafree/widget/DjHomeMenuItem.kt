/*
 * A rounded layout that inflates the menu item layout into itself and shows an icon and a title.
 * These come from XML attributes or later assignments, and the setters push each value into the
 * child views. Click listeners go to the inner root view.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R

class DjHomeMenuItem constructor(context: Context, attrs: AttributeSet? = null) :
    RadiusLinearLayout(context, attrs) {

    /**
     * The setters use iconV and titleV, which init assigns before reading attributes. The initial
     * values do not run the setters.
     */
    var icon = 0
        set(value) {
            field = value
            iconV.setImageResource(value)
        }
    var title = ""
        set(value) {
            field = value
            titleV.text = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<RadiusLinearLayout>(R.id.root).setOnClickListener(l)
    }

    private val iconV: ImageView
    private val titleV: TextView
    private val rootV: View

    init {
        LayoutInflater.from(context).inflate(R.layout.item_home_menu, this, true)
        iconV = findViewById(R.id.menu_icon)
        titleV = findViewById(R.id.menu_title)
        rootV = findViewById(com.talrovo.pnas.R.id.root)
        // Attributes are read by index and then recycled. Without attrs the item keeps icon 0 and
        // an empty title.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.DjHomeMenuItem).apply {
                icon = getResourceId(0, 0)
                title = getString(1) ?: ""
                recycle()
            }
        }
    }
}
