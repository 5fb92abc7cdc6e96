/*
 * Hosts a tabbed pager of record pages for one duty entry, keyed by the PoliceId, cjId and ajdjbh
 * extras. initParam reads the extras; initView then builds the fragments, chooses the tab titles
 * and the fragment list together from FunConfigConstant.QYZNZH, and wires the add button, the more
 * button and page changes. The shown page index is kept in commandType and turned into a title
 * through titleList. The add button and refreshFragment both dispatch on that title text. Add
 * screens are started with request code 768, and a 769 result reloads the current page.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.CasualtyStatisticsFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.DisasterSituationFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.FireDocumentsFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.MessageDocumentsFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.MessageInformationFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.NewEmergencyFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.PoliceSummaryFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.ResourceInterruptionFragment
import com.cn.talrovo.chinafree.ui.warn.additional.fragment.TrafficeFragment
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_additional_new.*

class NewAdditionalActivity : CoreBaseActivity() {
    private lateinit var policeSummaryFragment: PoliceSummaryFragment
    private lateinit var tfsjEmergencyFragment: NewEmergencyFragment
    //受灾情况
    private lateinit var szqkEmergencyFragment: DisasterSituationFragment
    //火场文书
    private lateinit var fireDocumentsFragment: FireDocumentsFragment
    //文电信息
    private lateinit var messageInformationFragment: MessageInformationFragment
    //文电信息文书
    private lateinit var messageDocumentsFragment: MessageDocumentsFragment
    //伤亡统计
    private lateinit var casualtyStatisticsFragment: CasualtyStatisticsFragment
    //交通中断
    private lateinit var dlzdEmergencyFragment: TrafficeFragment
    //资源中断
    private lateinit var xxzdEmergencyFragment: ResourceInterruptionFragment
    private lateinit var viewModel: AdditionalViewModel
    //执勤id
    private var policeId: String = ""
    private var cjId: String = ""
    private var ajdjbh: String = ""
    // Passed unchanged to the new-emergency add screen; empty when the extra is absent.
    private var initDataJSONObject: String = ""
    // Tab to open at start; 0 keeps the first page.
    private var index: Int = 0
    // initView builds the fragments from these fields, so they must be filled first. A missing
    // string extra becomes an empty string and a missing index becomes 0.
    override fun initParam() {
        super.initParam()
        policeId = intent.getStringExtra("PoliceId") ?: ""
        cjId = intent.getStringExtra("cjId") ?: ""
        ajdjbh = intent.getStringExtra("ajdjbh") ?: ""
        initDataJSONObject = intent.getStringExtra("initDataJSONObject") ?: ""
        index = intent.getIntExtra("index", 0)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_additional_new

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        // Opens the add screen that matches the current tab's title, always with request code 768.
        // A title not listed here, such as the summary tab's, does nothing. Emergency-type screens
        // get the duty id as zqid plus intentFlag 0, while the document and message screens get
        // PoliceId and cjId.
        iv_add.setOnClickListener {
            when (titleList.get(commandType)) {
                "火场文书" -> {
                    startActivityForResult(Intent(this, AddFreeDocumentActivity::class.java).putExtra("PoliceId", policeId).putExtra("cjId", cjId), 768)
                }
                "文电信息" -> {
                    startActivityForResult(Intent(this, AddMessageActivity::class.java).putExtra("PoliceId", policeId).putExtra("cjId", cjId), 768)
                }
                //突发事件
                "突发事件" -> {
                    startActivityForResult(Intent(this, AddNewEmergencyActivity::class.java).putExtra("zqid", policeId).putExtra("initDataJSONObject", initDataJSONObject).putExtra("intentFlag", 0), 768)
                }
                "受灾情况" -> {
                    startActivityForResult(Intent(this, AddDisasterSituationActivity::class.java).putExtra("zqid", policeId).putExtra("intentFlag", 0), 768)
                }
                //交通中断
                "交通中断" -> {
                    startActivityForResult(Intent(this, AddTrafficActivity::class.java).putExtra("zqid", policeId).putExtra("intentFlag", 0), 768)
                }
                //信息中断
                "资源中断" -> {
                    startActivityForResult(Intent(this, AddResourceInterruptionActivity::class.java).putExtra("zqid", policeId).putExtra("intentFlag", 0), 768)
                }
            }
        }
        ll_more.setOnClickListener(MoreClickListener(this))
        viewModel = ViewModelProviders.of(this)[AdditionalViewModel::class.java]
        // The position of each fragment here must match the title at the same index in titleList,
        // because tab actions find the page by that title.
        val listFragment: MutableList<Fragment> = ArrayList()
        // Every fragment field is assigned here, even one not added to the pager, so
        // refreshFragment never reaches an unset lateinit.
        policeSummaryFragment = PoliceSummaryFragment.newInstance(policeId)
        fireDocumentsFragment = FireDocumentsFragment.newInstance(policeId, cjId)
        messageInformationFragment = MessageInformationFragment.newInstance(policeId, cjId, ajdjbh)
        messageDocumentsFragment = MessageDocumentsFragment.newInstance(policeId, cjId)
        casualtyStatisticsFragment = CasualtyStatisticsFragment.newInstance(policeId, cjId)
        tfsjEmergencyFragment = NewEmergencyFragment.newInstance(policeId, cjId, "38")
        szqkEmergencyFragment = DisasterSituationFragment.newInstance(policeId, cjId)
        dlzdEmergencyFragment = TrafficeFragment.newInstance(policeId, cjId, "40")
        xxzdEmergencyFragment = ResourceInterruptionFragment.newInstance(policeId, cjId, "41")
        listFragment.add(policeSummaryFragment)//警情总结
        listFragment.add(fireDocumentsFragment)//火场文书
        listFragment.add(messageDocumentsFragment)//文电信息
        // When QYZNZH is off, only the first three pages exist and both header buttons start
        // hidden. When it is on, four more pages take positions 3 to 6 and both buttons start
        // shown.
        if (!FunConfigConstant.QYZNZH) {
            iv_add.visibility = View.GONE
            ll_more.visibility = View.GONE
        } else {
            iv_add.visibility = View.VISIBLE
            ll_more.visibility = View.VISIBLE
            listFragment.add(tfsjEmergencyFragment)//突发事件
            listFragment.add(szqkEmergencyFragment)//受灾情况
            listFragment.add(dlzdEmergencyFragment)//道路中断
            listFragment.add(xxzdEmergencyFragment)//信息中断
        }
        // Assigned before the page listener is attached, because that listener reads
        // titleList[commandType].
        titleList = getTabTitles()
        TabLayoutManager.getInstance().setSlidingTabData(this, stl_tab, viewPager1, titleList, listFragment)
        viewPager1?.let { viewPager ->
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // With QYZNZH off, page 0 hides both buttons and pages 1 and 2 show only the add
                // button. With it on, pages 0 to 2 show both buttons and later pages show only the
                // add button. The newly selected page is then reloaded.
                override fun onPageSelected(position: Int) {
                    commandType = position
                    iv_add.visibility = View.VISIBLE
                    if (commandType < 3) {
                        if (!FunConfigConstant.QYZNZH) {
                            if (commandType == 0) {
                                iv_add.visibility = View.GONE
                            }
                            ll_more.visibility = View.GONE
                        } else {
                            ll_more.visibility = View.VISIBLE
                        }
                    } else {
                        ll_more.visibility = View.GONE
                    }
                    refreshFragment()
                }
            })
        }
        // Page 0 is already showing, so only a nonzero index moves the tab strip.
        if (index != 0) stl_tab.setCurrentTab(index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. Any other result, including a cancel, leaves the page as it is.
        if (769 == resultCode && 768 == requestCode) {
            refreshFragment()
        }
    }


    // Index of the shown page. It starts at 0 to match the pager's first page and changes only in
    // onPageSelected.
    private var commandType: Int = 0
    private var status: Int = 0
    // Must follow the same QYZNZH switch as the fragment list in initView, so that titles and
    // pages line up by index.
    fun getTabTitles(): List<String> {
        if (!FunConfigConstant.QYZNZH) {
            return resources.getStringArray(R.array.arrays_additional_2).toList()
        } else {
            return resources.getStringArray(R.array.arrays_additional).toList()
        }
    }

    private lateinit var titleList: List<String>

    // Matches on the title text, not the position, so a title outside these seven strings
    // refreshes nothing.
    fun refreshFragment() {
        when (titleList.get(commandType)) {
            "警情总结" -> policeSummaryFragment.onRefreshData()
            "火场文书" -> fireDocumentsFragment.onRefreshData()
            "文电信息" -> messageDocumentsFragment.onRefreshData()
            "突发事件" -> {
                tfsjEmergencyFragment.onRefreshData()
            }
            "受灾情况" -> {
                szqkEmergencyFragment.onRefreshData()
            }
            "交通中断" -> {
                dlzdEmergencyFragment.onRefreshData()
            }
            "资源中断" -> {
                xxzdEmergencyFragment.onRefreshData()
            }
        }
    }

}
