/*
 * Lists the user's templates and reloads them from the server each time the screen resumes. The
 * view model's templateList feeds the adapter through an observer, so every fetch replaces the
 * whole list. Tapping a row opens EditTemplateActivity with that template as JSON. The add icon
 * goes to AddTemplateClickListener, and taps on a row's content or delete views go to
 * TemplateItemChildClickListener.
 */
package com.cn.talrovo.chinafree.ui.me

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.talrovo.chinafree.R
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

class TemplateActivity: CoreBaseActivity() {
    val viewModel = TemplateViewModel()
    /**
     * Created on first use, so the listener classes that read activity.adapter get this same
     * instance.
     */
    val adapter: TemplateAdapter by lazy { TemplateAdapter() }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_template
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        val toolbar = findViewById<Toolbar>(R.id.title_toolbar)
        setSupportActionBar(toolbar)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener(AddTemplateClickListener(this))
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // Only these child view ids are reported to the item child click listener set below.
        adapter.addChildClickViewIds(R.id.tv_content, R.id.tv_delete)
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            startActivity(
                Intent(this, EditTemplateActivity::class.java)
                    .putExtra("data", Gson().toJson(item))
            )
        }
        adapter.setOnItemChildClickListener(TemplateItemChildClickListener(this))
    }

    override fun initData() {
        super.initData()
        viewModel.templateList.observeForever {
            // Copied into a mutable list because the adapter takes a MutableList.
            adapter.setNewData(it.toMutableList())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes saved in EditTemplateActivity show up when the user
        // comes back.
        viewModel.queryTemplate()
    }
}
