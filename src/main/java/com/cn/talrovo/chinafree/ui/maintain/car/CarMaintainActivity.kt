/*
 * Shows the maintenance history of one vehicle as four tabs: three CarMaintainFragment lists for
 * the "by", "xj" and "bx" types and a ReportCarMaintainFragment for "bbjl". The selected page is
 * kept in index. That value decides both the type passed to AddCarMaintainActivity when the add
 * icon is tapped and which list is refreshed when that screen returns. The vehicle id comes from
 * the "id" extra and the title from the "cldata" JSON.
 */
package com.cn.talrovo.chinafree.ui.maintain.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.widget.NoScrollViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.google.gson.Gson
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.EquipmentVehicleBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil

/**
 * 车辆维护
 */
class CarMaintainActivity : CoreBaseActivity() {

    private lateinit var carFragment: ReportCarMaintainFragment
    private lateinit var xjFragment: CarMaintainFragment
    private lateinit var byFragment: CarMaintainFragment
    private lateinit var bxFragment: CarMaintainFragment

    /**
     * Current page position, 0 to 3; it is updated only by onPageSelected.
     */
    private var index:Int = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_car_maintain
    }

    override fun initView() {
        StatusBarUtil.setColor(this@CarMaintainActivity, ContextCompat.getColor(this,R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).apply {
            title = ""
            setSupportActionBar(this)
            setNavigationOnClickListener {finish()}
        }
        findViewById<TextView>(R.id.tv_title).apply {
            text = "车辆维护"
        }
        val clid = intent.getStringExtra("id")
        val cldataJson = intent.getStringExtra("cldata")
        // Unparseable JSON yields null here instead of crashing, and a missing extra likewise
        // gives null, so the title falls back.
        val cldata = try {
            Gson().fromJson(cldataJson, EquipmentVehicleBean::class.java)
        }catch (e:Exception){
            null
        }
        // Replaces the fixed title set above: a plate number gives the plate followed by 维护, and
        // an empty or absent one gives 车辆维护.
        findViewById<TextView>(R.id.tv_title).apply {
            val cph = cldata?.cphm
            text = "${(if (cph.isNullOrEmpty()) "车辆" else cldata?.cphm )}维护"
        }
        findViewById<ImageView>(R.id.iv_add).apply {
            setOnClickListener {
                startActivityForResult(Intent(this@CarMaintainActivity,AddCarMaintainActivity::class.java)
                    .putExtra("intentFlag",0)
                    .putExtra("whlx",if (index==0) "by" else if (index==1) "xj" else "bx")
                    .putExtra("clid",clid), 768)
            }
        }

        val fragments: MutableList<Fragment> = ArrayList()
        // The "id" extra is required; without it this line throws.
        byFragment = CarMaintainFragment.newInstance(clid!!,"by")
        xjFragment = CarMaintainFragment.newInstance(clid,"xj")
        bxFragment = CarMaintainFragment.newInstance(clid,"bx")
        carFragment = ReportCarMaintainFragment.newInstance(clid,"bbjl")
        // This order must match the tab titles and the positions handled in onPageSelected and
        // onActivityResult.
        fragments.add(byFragment)
        fragments.add(xjFragment)
        fragments.add(bxFragment)
        fragments.add(carFragment)

        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            findViewById(R.id.stl_tab),
            findViewById(R.id.viewPager1),
            tabTitles,
            fragments
        )
        findViewById<NoScrollViewPager?>(R.id.viewPager1)?.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Every page is refreshed each time it is shown; the add icon is made visible
                // first and hidden again only for the report tab.
                override fun onPageSelected(position: Int) {
                    index = position
                    this@CarMaintainActivity.findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
                    when (position) {
                        0 -> {
                            byFragment.apply {
                                onRefreshData()
                            }
                        }

                        1 -> {
                            xjFragment.apply {
                                onRefreshData()
                            }
                        }

                        2 -> {
                            bxFragment.apply {
                                onRefreshData()
                            }
                        }

                        3 -> {
                            this@CarMaintainActivity.findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                            carFragment.apply {
                                onRefreshData()
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        if (index!=0){
            findViewById<SlidingTabLayout>(R.id.stl_tab).setCurrentTab(index)
        }

    }

    override fun initData() {
        super.initData()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from the add screen launched above with result 769 triggers a refresh, and
        // only of the current list. The report tab has no case because the add icon is hidden
        // there.
        if (769 == resultCode&&768==requestCode){
            when(index){
                0->{
                    byFragment.apply {
                        onRefreshData()
                    }
                }
                1->{
                    xjFragment.apply {
                        onRefreshData()
                    }
                }
                2->{
                    bxFragment.apply {
                        onRefreshData()
                    }
                }
            }
        }
    }
    /**
     * Read from resources on each access.
     */
    val tabTitles: List<String>
        get() = resources.getStringArray(R.array.arrays_car_maintain).toList()
}
