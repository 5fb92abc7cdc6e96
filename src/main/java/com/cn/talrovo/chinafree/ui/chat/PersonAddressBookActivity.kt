package com.cn.talrovo.chinafree.ui.chat

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.chat.fragment.PersonAddressBookFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_person_address_book.*

/**
 * The message tab's "+": PersonAddressBookFragment's contacts, from which a conversation is started.
 */
class PersonAddressBookActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_person_address_book

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = "发起会话"
        title_toolbar.setNavigationIcon(R.mipmap.icon_back_white)
        title_toolbar.setNavigationOnClickListener { finish() }
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, PersonAddressBookFragment()).commit()
    }
}
