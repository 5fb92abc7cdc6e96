/*
 * Hosts a tabbed ViewPager of command pages (vehicles, people, water sources and a map), and which
 * pages are present depends on the LSYC flag. The activity records the current and previous page
 * indexes from page-change callbacks. A toggle button uses them to jump to the map tab and back.
 * Each page change sends marker events through MapOperationEventPool. When the intent asks for a
 * starting tab other than 0, that tab is selected after a short delay.
 */
package com.cn.talrovo.chinafree.ui.warn.command

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.amap.api.services.core.LatLonPoint
import com.aries.library.fast.manager.LoggerManager
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.wxz.base.Constant.LocationType
import com.cn.talrovo.chinafree.helper.MarkerToMapType
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.WaterSourceEntity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_command_new.*
import unnamed.CommandButtonChangeEventPool
import unnamed.MapOperationEventPool

class NewCommandActivity : CoreBaseActivity() {
    private lateinit var zqId: String
    private lateinit var ajlx: String
    private var local: LatLonPoint? = null

    internal var currentIndex = 0//当前显示页面
    internal var preIndex = 0//上一个页面
    internal var mapIndex = 3//地图的index
    val viewModel: WaterSourceViewModel by viewModels()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_command_new
    }

    override fun initView() {
        // Missing extras fall back to an empty string, so the lateinit fields are always set
        // before the fragments receive them.
        zqId = intent?.getStringExtra("id") ?: ""
        ajlx = intent?.getStringExtra("ajlx") ?: ""
        local = intent?.getParcelableExtra("local")
        currentIndex = intent?.getIntExtra("currentIndex", 0) ?: 0


        title_toolbar.setTitle("")
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        var lisFragment = arrayListOf<Fragment>()
        // The vehicle page is added only when LSYC is off, so with LSYC on, the people page sits
        // at index 0.
        if (!FunConfigConstant.LSYC) {
            lisFragment.add(NewCommandCarFragment.newInstance(zqId, local))
        }
        lisFragment.add(CommandPeopleFragmnet.newInstance(zqId, local))
        lisFragment.add(WaterSourceFragment.newInstance(zqId))
        if (FunConfigConstant.LSYC) {
            tv_change.visibility = View.GONE
        } else {
            // Without LSYC the pages are vehicles, people, water sources and map, so the map lands
            // at index 3, matching mapIndex.
            lisFragment.add(MapFragment.newInstance(zqId, local, ajlx, "false"))//地图
        }

        // Titles and fragments are matched by position, so the chosen title array should have one
        // entry per fragment in the list.
        TabLayoutManager.getInstance().setSlidingTabData(this, tabLayout_sliding, viewPager1, getTabTitles(), lisFragment)
        // The current index is sent before switching. Away from the map, the tab moves to
        // mapIndex; on the map, it returns to preIndex. For example, from tab 2 a click selects 3
        // and preIndex becomes 2, and a second click goes back to 2.
        tv_change.setOnClickListener {
            CommandButtonChangeEventPool.get().sendCommandButtonChangeDispatch(currentIndex)
            tabLayout_sliding.currentTab =
                    if (currentIndex == mapIndex) preIndex else mapIndex
        }
        viewPager1?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(position: Int) {
                LoggerManager.e("viewPager1: onPageSelected:$position")
                // preIndex must be saved before currentIndex is overwritten, or the toggle could
                // not return to the last list page.
                preIndex = currentIndex
                currentIndex = position
                onPageChange(position)
            }

        })
        if (currentIndex != 0) {
            //默认是第0个,需要重新选中指定位置
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                CommandButtonChangeEventPool.get().sendCommandButtonChangeDispatch(currentIndex)
                tabLayout_sliding.currentTab = currentIndex
            }
        }
    }

    private fun onPageChange(position: Int) {
        // Below index 3 the button offers the map; at index 3 it offers the list.
        tv_change.text = if (position < 3) "地图" else "列表"
        if (FunConfigConstant.LSYC) {
            tv_change.visibility = View.GONE
        } else {
            tv_change.visibility = if (position == 1) View.GONE else View.VISIBLE//配载隐藏
        }

        when (position) {
            // On the list pages, the around-water markers are first dispatched with MARKER_HINT
            // and then with MARKER_REMOVE, both with a null list.
            0, 1, 2 -> {
                //救援车辆,救援人员,水源信息 移除水源
                MapOperationEventPool.get()
                        .sendAroundWaterMakersDispatch(null, MarkerToMapType.MARKER_HINT, LocationType.ICON_AROUND_WATER)
                MapOperationEventPool.get()
                        .sendAroundWaterMakersDispatch(null, MarkerToMapType.MARKER_REMOVE, LocationType.ICON_AROUND_WATER)
            }
            // On the map page, disaster markers and Biaohui markers are dispatched.
            3 -> {
                MapOperationEventPool.get().sendDisasterMakersDispatch()
                MapOperationEventPool.get().sendBiaohuiMakersDispatch()
            }
        }


    }

    fun getTabTitles(): List<String> {
        // The title array is chosen by the same LSYC flag that decides which fragments exist.
        if (FunConfigConstant.LSYC) {
            return resources.getStringArray(R.array.arrays_command3).toList()
        } else {
            return resources.getStringArray(R.array.arrays_command1).toList()
        }
    }

    //跳转到地图并显示到指定位置
    fun setMapOnMaker(item: WaterSourceEntity) {
        // The click runs the toggle listener above, which moves a list page to the map tab. The
        // item is then sent as a one-element list with MARKER_SHOW.
        tv_change?.performClick()
        MapOperationEventPool.get().sendAroundWaterMakersDispatch(mutableListOf(item), MarkerToMapType.MARKER_SHOW, LocationType.ICON_AROUND_WATER)
    }
}
