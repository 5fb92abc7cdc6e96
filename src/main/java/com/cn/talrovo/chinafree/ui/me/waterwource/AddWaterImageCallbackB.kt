/*
 * Loads the picked image file into the row's iv_add view with Glide and stores the name it is
 * given as the row's LayerAttributes value.
 */
package com.cn.talrovo.chinafree.ui.me.waterwource

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.entity.LayerAttributes
import java.io.File

internal class AddWaterImageCallbackB(private val context: Context, private val helper: BaseViewHolder, private val item: LayerAttributes, private val file: File) :
    Function1<String, Unit> {
    override fun invoke(name: String) {
        Glide.with(context).load(file)
            .into(helper.getView<ImageView>(com.galsafen.imlibrary.R.id.iv_add))
        item.value = name
    }
}
