package com.cn.talrovo.chinafree.ui.wxz.app.gl

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.wxz.app.home.AddItemInfo
import com.cn.talrovo.chinafree.utils.AlertDialogUtil
import com.vincent.abcl.library_core.base.CoreBaseActivity

/**
 * The old wxz app's management form (管理): the rows GlViewModel builds for a person (type 0), a
 * vehicle (1) or equipment (2); a tapped row asks for its value, 提交 checks the required rows.
 */
class GlActivity : CoreBaseActivity() {
    val viewModel: GlViewModel by viewModels()

    val adapter = object : BaseQuickAdapter<AddItemInfo, BaseViewHolder>(R.layout.item_single_info) {
        override fun convert(holder: BaseViewHolder, item: AddItemInfo) {
            holder.getView<SuperTextView>(R.id.root_view)
                .setLeftString(if (item.isMust) "*${item.itemName}" else item.itemName)
                .setRightString(item.value?.toString() ?: item.hintText)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_gl

    override fun initView() {
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener { finish() }
        val type = intent.getIntExtra(KEY_TYPE, 0)
        findViewById<TextView>(R.id.title).text = when (type) {
            0 -> "人员信息"
            1 -> "车辆信息"
            else -> "装备信息"
        }
        findViewById<RecyclerView>(R.id.items_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.type != AddItemInfo.TYPE_ATTACHMENTS) {
                AlertDialogUtil.editDialog(this, item.itemName, {}) {
                    item.value = it
                    adapter.notifyItemChanged(position)
                }
            }
        }
        findViewById<TextView>(R.id.submit).setOnClickListener { viewModel.submit() }
        viewModel.items.observe(this) { adapter.setList(it) }
        viewModel.type = type
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newIntent(context: Context, type: Int): Intent =
            Intent(context, GlActivity::class.java).putExtra(KEY_TYPE, type)
    }
}
