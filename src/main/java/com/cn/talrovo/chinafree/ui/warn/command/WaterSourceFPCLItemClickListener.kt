/*
 * Removes a tapped car by sending its id, the fragment's zqid and syid and the flag false to the
 * view model.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.widget.ImageView
import com.allen.library.SuperTextView
import com.vincent.abcl.library_core.entity.CarEntity

class WaterSourceFPCLItemClickListener(private val fragment: WaterSourceFPCLFragment, private val item: CarEntity) :
    SuperTextView.OnRightImageViewClickListener {

    override fun onClickListener(it: ImageView) {
        // Cars without an id are ignored.
        item.id?.let { id ->
            fragment.viewModel.uploadWaterOfCarZt(fragment.zqid, fragment.syid, id, false)
        }
    }
}
