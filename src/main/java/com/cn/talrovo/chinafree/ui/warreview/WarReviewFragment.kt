/*
 * A form screen that sets up its toolbar and weather row and requests a fixed set of permissions.
 * Once every permission is granted, it lets WeatherHolder fill two weather texts. Two centre-list
 * popups set mType and mlevel, and the level popup reads mType when it opens, so the type chosen
 * earlier decides how many levels are offered. Two date fields each show a picked date as
 * month-day text. The arguments bundle written by newInstance is read once, in initView.
 */
package com.cn.talrovo.chinafree.ui.warreview

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.utils.WeatherHolder

import java.text.SimpleDateFormat
import java.util.Date

/**
 *    desc   : 战果填报
 */
class WarReviewFragment : CoreBaseFragment() {

    private var zqId: String = ""

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.fragment_war_review

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

    }

    override fun initView() {
        // A non-empty zqid hides the weather row and adds a back icon. An empty or missing zqid
        // leaves both as laid out.
        zqId = arguments?.getString("zqid") ?: ""
        if (zqId.isNotEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rl_weather).visibility = View.GONE
            requireView().findViewById<Toolbar>(R.id.title_toolbar).setNavigationIcon(R.mipmap.ic_back)
        }
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        requireView().findViewById<Toolbar>(R.id.title_toolbar).title = ""//不显示title



        // The weather lookup runs only from the callback's all-granted branch. If any one of these
        // permissions is refused, the user gets a toast and the weather row stays unfilled.
        val permissions = EasyPermissions.create(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
            .callback { isAllGranted ->
                if (!isAllGranted) {
                    EasyToast.DEFAULT.show("请打开定位所需权限")
                } else {
                    // The bean's fields are joined into two lines: weather with temperature in °C,
                    // then wind direction, wind power and humidity percent.
                    WeatherHolder(true, requireContext(), { bean ->
                        requireView().findViewById<TextView>(R.id.tv_weather).text = bean.weather + " " + bean.temperature + "°C"
                        requireView().findViewById<TextView>(R.id.tv_weather_supplement).text = bean.windDirection + "风 " + bean.windPower + "级 湿度 " + bean.humidity + "%"
                    })
                }
            }
        permissions.request(requireActivity())
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<RadiusTextView>(R.id.rtv_dj).setOnClickListener {
            // Only mType 10000, the first code in array_type_code, gets five levels. Any other
            // value, including the unset -1, gets four.
            val list_level = if (mType == 10000) arrayOf("一级", "二级", "三级", "四级", "五级") else arrayOf("一级", "二级", "三级", "四级")
            XPopup.Builder(context).asCenterList("请选择灾情等级", list_level) { position, text ->
                mlevel = position + 1
                requireView().findViewById<RadiusTextView>(R.id.rtv_dj).text = text
            }.show()
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_type).setOnClickListener {
            XPopup.Builder(context).asCenterList("请选择灾情类型", array_type) { position, text ->
                mType = array_type_code[position]
                requireView().findViewById<RadiusTextView>(R.id.rtv_type).text = text
            }.show()
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_start).setOnClickListener {
            setSelectDate(requireView().findViewById(R.id.rtv_time_start))
        }
        requireView().findViewById<RadiusTextView>(R.id.rtv_time_end).setOnClickListener {
            setSelectDate(requireView().findViewById(R.id.rtv_time_end))
        }
    }

    /**
     * Both stay -1 until the matching popup is used.
     */
    var mType = -1
    var mlevel = -1
    private fun setSelectDate(selectDate: RadiusTextView) {
        PickUtil.selectDate(context, object : PickUtil.OnSelectTime {
            override fun selectTime(date: Date?) {
                // Only month and day are shown, so the year and time of the picked Date are not
                // kept in the view.
                selectDate.text = SimpleDateFormat("MM-dd").format(date)
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Must keep the same length and order as array_type_code, or the picked label and the stored
     * code stop matching.
     */
    val array_type = arrayOf("火灾扑救", "抢险救援", "反恐排爆", "公务执勤", "社会求助", "其它")
    val array_type_code = arrayOf(10000, 20000, 30000, 40000, 50000, 60000)


    companion object {

        fun newInstance(zqid: String): WarReviewFragment {
            val fragment = WarReviewFragment()
            val b = Bundle()
            // The key "zqid" must match the one initView reads.
            b.putString("zqid", zqid)
            fragment.arguments = b
            return fragment
        }
    }
}
