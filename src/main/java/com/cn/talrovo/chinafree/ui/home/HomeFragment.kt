/*
 * Builds the home screen, which shows live weather, two tabbed pages and a rotating tip banner.
 * initView first requests a set of permissions, and only when they are granted does it create a
 * WeatherHolder, whose callback fills the two weather text views, and check that GPS is on. Tip
 * data reaches the screen only through setHomeTip, which refills the list shared with the banner
 * adapter and switches the banner's visibility and looping. Activity results for one
 * request/result pair are passed on to the duty-record page, and onDestroy releases the weather
 * holder.
 */
package com.cn.talrovo.chinafree.ui.home

import android.Manifest.permission
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.amap.api.services.weather.LocalWeatherLive
import com.aries.library.fast.manager.TabLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.statistics.PoliceStatisticsFragment
import com.cn.talrovo.chinafree.ui.tool.scheduling.fragment.DutyRecordFragment
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

import org.json.JSONObject

/**
 * 首页
 */
class HomeFragment : CoreBaseFragment() {

    /**
     * Kept as a field so onActivityResult can pass results on to this same page instance.
     */
    private var dutyRecordFragment: DutyRecordFragment? = null

    var weatherHolder: com.vincent.abcl.library_map.utils.WeatherHolder? = null

    /**
     * This list is passed to the banner adapter, and setHomeTip clears and refills this same
     * instance instead of replacing it.
     */
    val tipListdata = mutableListOf<JSONObject>()

    /**
     * Lazy, so the adapter is built on first use, either when initView attaches it to the banner
     * or when setHomeTip notifies it.
     */
    private val mAdapter by lazy {
        object : BannerAdapter<JSONObject, BaseViewHolder>(tipListdata) {
            override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
                // Falls back to the current activity for inflation when the parent is null.
                val context = parent?.getContext() ?: AppManager.currentActivity()
                val view = LayoutInflater.from(context).inflate(R.layout.item_home_list_tips, null, false)
                // Match-parent params let each tip fill the whole banner page.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return BaseViewHolder(view)
            }

            override fun onBindView(
                holder: BaseViewHolder?,
                data: JSONObject?,
                position: Int,
                size: Int
            ) {
                val tv_home_tips = holder?.getView<TextView>(R.id.tv_home_tips)
                if (data != null) {
                    // Header and content are joined into one string, and the styling chain is
                    // applied to the header text: header "Tip: " and content "Rest" display as
                    // "Tip: Rest" with the header part in dark blue and bold.
                    val header = data.optString("header")
                    val content = data.optString("content")
                    val spannableStringUtil = SpannableStringUtil(requireContext(), header + content)
                        .first(header)
                        .textColor(R.color.blue_dark)
                        .bold()
                    tv_home_tips?.text = spannableStringUtil
                }
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        // Clears the toolbar title so it shows no text.
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = ""
        //申请权限后显示天气
        var permissionCallback = EasyPermissions.create(
            permission.WRITE_EXTERNAL_STORAGE,
            permission.ACCESS_NETWORK_STATE,
            permission.ACCESS_WIFI_STATE,
            permission.READ_PHONE_STATE,
            permission.READ_EXTERNAL_STORAGE,
            permission.RECORD_AUDIO,
            permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            permission.ACCESS_FINE_LOCATION,
            permission.ACCESS_COARSE_LOCATION
        ).callback {
            // The weather lookup and the GPS check run only when the callback reports true;
            // otherwise only a toast is shown.
            if (it) {
                // The holder is kept in a field so onDestroy can clear its context.
                weatherHolder = WeatherHolder(true, requireContext(), { bean: LocalWeatherLive ->
                    if ("-1" == bean.adCode) {
                        requireView().findViewById<TextView>(R.id.tv_weather).setText("天气")
                        requireView().findViewById<TextView>(R.id.tv_weather_supplement).setText("暂未获取到数据")
                    } else {
                        // For example, weather "晴", temperature "25", wind "东", power "3" and
                        // humidity "40" display as "晴 25°C" and "东风 3级 湿度 40%".
                        requireView().findViewById<TextView>(R.id.tv_weather).setText(bean.weather + " " + bean.temperature + "°C")
                        requireView().findViewById<TextView>(R.id.tv_weather_supplement).setText(
                            bean.windDirection + "风 " + bean.windPower + "级 湿度 " + bean.humidity + "%"
                        )
                    }
                })

                //判断gps是否打开
                if (!GpsUtil.isOPen(context)) {
                    // When GPS is off, GpsUtil.openGPS is called and the confirm dialog is also
                    // shown.
                    GpsUtil.openGPS(context)
                    openGPS()
                }
            } else {
                EasyToast.DEFAULT.show("请打开定位所需权限")
            }
        }
        permissionCallback.request(requireActivity())

        // The order of this list must match the tab titles, with statistics at index 0 and duty
        // records at index 1.
        val listFragment = mutableListOf<Fragment>()
        listFragment.add(PoliceStatisticsFragment())
        dutyRecordFragment = DutyRecordFragment()
        listFragment.add(dutyRecordFragment!!)
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            requireView().findViewById(R.id.tabLayout_sliding_warn),
            requireView().findViewById(R.id.vp_content_list),
            mutableListOf<String>("警情统计", "值班信息"),
            listFragment
        )
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Calls onResume on the selected page directly, so it refreshes every time its
                    // tab is selected.
                    listFragment[position].onResume()
                }

                override fun onTabReselect(position: Int) {

                }

            })


        //贴士
        requireView().findViewById<Banner<*, *>>(R.id.banner).addBannerLifecycleObserver(this)
            .setAdapter(mAdapter)
            .setIndicator(CircleIndicator(requireContext()))
    }

    /**
     * 打开GPS认证
     */
    internal fun openGPS() {
        // Confirming opens the system location settings, cancelling does nothing, and the final
        // false is passed to the dialog builder as is.
        XPopup.Builder(requireContext())
            .asConfirm(
                "请开启定位",
                "为了正常使用地图定位，请开启定位权限？",
                "取消", "确认",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        val intent =
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Request code 887 is not among the codes that onActivityResult below
                        // passes on.
                        startActivityForResult(intent, 887)
                    }
                },
                object : OnCancelListener {
                    override fun onCancel() {

                    }
                },
                false
            ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder's context reference before the field itself is dropped.
        weatherHolder?.context = null
        weatherHolder = null
    }

    fun setHomeTip(data: List<JSONObject>) {
        // requireView throws when the view does not exist, and the catch only prints it, by which
        // point the list has already been refilled.
        try {
            tipListdata.clear()
            tipListdata.addAll(data)
            mAdapter.notifyDataSetChanged()
            // With an empty list the banner is hidden; with one tip it is shown without auto-loop,
            // and with two or more it loops.
            if (tipListdata.size == 0) requireView().findViewById<Banner<*, *>?>(R.id.banner)?.visibility =
                View.GONE
            else requireView().findViewById<Banner<*, *>?>(R.id.banner)?.visibility = View.VISIBLE
            requireView().findViewById<Banner<*, *>>(R.id.banner).isAutoLoop(tipListdata.size > 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode 768 together with resultCode 769 is passed to the duty-record page, and
        // every other result stops after super.
        if (769 == resultCode && 768 == requestCode) {
            dutyRecordFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

}
