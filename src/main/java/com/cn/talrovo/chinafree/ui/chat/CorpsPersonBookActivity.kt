package com.cn.talrovo.chinafree.ui.chat

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.CorpsPersonAddressBookViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_corps_person_book.*

/**
 * The corps address book (opened from ToolFragment): CorpsPersonBookFragment's contact list, narrowed to the
 * department picked under tv_jg; the menu icon opens the search over that department.
 */
class CorpsPersonBookActivity : CoreBaseActivity() {

    private val viewModel: CorpsPersonAddressBookViewModel by viewModels()
    private val fragment by lazy {
        supportFragmentManager.findFragmentByTag("android:switcher:${viewPager1.id}:0") as? CorpsPersonBookFragment
            ?: CorpsPersonBookFragment("")
    }
    private var deptId = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_corps_person_book
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = "通讯录"
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        title_toolbar.setNavigationOnClickListener { finish() }
        viewPager1.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 1

            override fun getItem(position: Int): Fragment = fragment
        }
        iv_menu.setOnClickListener {
            startActivity(Intent(this, CorpsSearchAddressBookActivity::class.java).putExtra("deptId", deptId))
        }
        ll_jg.setOnClickListener { viewModel.getCorpsDeptList() }
    }

    override fun initData() {
        super.initData()
        viewModel.mCorpsDeptList.observe(this) { depts ->
            XPopup.Builder(this).asBottomList("选择部门", depts.map { it.full_name }.toTypedArray(), OnSelectListener { position, text ->
                deptId = depts[position].id
                tv_jg.text = text
                fragment.onRefreshData(deptId)
            }).show()
        }
        viewModel.getCorpsPersonAddressBookList("", deptId, "")
    }
}
