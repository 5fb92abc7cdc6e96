/*
 * Hosts a warnings screen: a tip banner above four list pages under a sliding tab bar, plus a
 * filter bar whose state is pushed to every page. The ten filter fields are the shared state, and
 * three paths write them: a search event received over RxBus, the search popup's callback, and the
 * clear icon. After writing them, each path sets the summary text in tv_search and calls
 * onRefreshData on all four pages with the same values. initView requests permissions, builds the
 * pages and attaches the banner adapter, so it runs before the banner can show tips. The RxBus
 * subscription lives from initView until onDestroyView.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.aries.library.fast.manager.TabLayoutManager
import com.aries.ui.view.radius.RadiusLinearLayout
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.event.PoliceStatisticeSearchEvent
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.WarnSearchPopupView
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.haoge.easyandroid.easy.EasyPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.vincent.abcl.library_core.util.SpannableStringUtil
import com.vincent.abcl.librarybase.utils.AppManager

import org.json.JSONObject

class WarnFragment: CoreBaseFragment() {

    /**
     * Released in onDestroy by clearing its context and then dropping the holder.
     */
    private var weatherHolder: WeatherHolder? = null

    /**
     * setHomeTip replaces the contents of this list in place and then notifies the adapter built
     * over it.
     */
    private val tipListdata: MutableList<JSONObject> = ArrayList()
    /**
     * Created on first use, normally when initView attaches it to the banner; setHomeTip also
     * touches it, so calling that first creates it there.
     */
    private val mAdapter by lazy {
        object : BannerAdapter<JSONObject, BaseViewHolder>(tipListdata) {

            override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
                // Falls back to the current activity when the banner passes no parent.
                val context = parent?.context ?: AppManager.currentActivity()
                // Inflating with a null root drops the layout params from the item XML, so
                // full-size params are set by hand to make each page fill the banner.
                val view = LayoutInflater.from(context).inflate(R.layout.item_home_list_tips, null)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return BaseViewHolder(view)

            }


            override fun onBindView(holder: BaseViewHolder?, data: JSONObject?, position: Int, size: Int) {

                val tvHomeTips = holder?.getView<TextView>(R.id.tv_home_tips)
                if (data != null) {

                    // optString yields an empty string for a missing key, so a tip lacking either
                    // part still binds.
                    val header = data.optString("header")
                    val content = data.optString("content")


                    val spannableStringUtil = SpannableStringUtil(this@WarnFragment.requireContext(), header + content)


                    // Only the first occurrence of header in the joined text is coloured and
                    // bolded, and since header comes first that is the leading part; header "Note:
                    // " with content "X" shows "Note: X" with only "Note: " styled.
                    val span = spannableStringUtil.first(header)
                        .textColor(R.color.blue_dark)
                        .bold()


                    tvHomeTips?.text = span

                }
            }

        }
    }

    /**
     * Current filter state, where an empty string means the filter is unset; these ten values
     * travel together to each list page and into the search popup.
     */
    private var startDate = ""
    private var endDate = ""
    private var ajlx = ""
    private var dept_id = ""
    private var dept_name = ""
    private var xzqhbh = ""
    private var jdId = ""
    private var xzqhName = ""
    private var keyword = ""
    private var sfkq = ""

    /**
     * Holds the RxBus subscription made in initView.
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Every entry is a WarnCommonListFragment, which the refresh loops rely on when they cast.
     */
    private val listFragment = mutableListOf<Fragment>()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_warn
    }

    override fun initView() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.title_toolbar))
        requireView().findViewById<Toolbar>(R.id.title_toolbar).setTitle("")


        //检查读写、网络、录音及定位等权限
        EasyPermissions.create(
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
            .callback { grant ->
                if (!grant) {
                    // 权限未全部授予时提示开启定位
                    openGPS()
                }
            }
            .request(requireActivity())



        // Four list pages, indexed 0 to 3; their count must match the titles in arrays_warn_list,
        // which setSlidingTabData pairs with them by position. A recreated view keeps them: the
        // child fragment manager shows the same pages again.
        if (listFragment.isEmpty()) {
            listFragment.add(WarnCommonListFragment.newInstance(0))
            listFragment.add(WarnCommonListFragment.newInstance(1))
            listFragment.add(WarnCommonListFragment.newInstance(2))
            listFragment.add(WarnCommonListFragment.newInstance(3))
        }

        // Pairs the titles from getTabTitles with the pages by position and binds both to the tab
        // bar and the pager.
        TabLayoutManager.getInstance().setSlidingTabData(
            this,
            requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn),
            requireView().findViewById<ViewPager>(R.id.vp_content_list),
            getTabTitles(),
            listFragment
        )


        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn)
            .setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Calls the selected page's onResume directly, so it reruns its resume logic
                    // each time its tab is chosen; reselecting does nothing.
                    listFragment[position].onResume()
                }

                override fun onTabReselect(position: Int) {

                }
            })
        // The lifecycle observer lets the banner follow this fragment's lifecycle, and the circle
        // indicator marks which tip is showing.
        requireView().findViewById<Banner<*, *>>(R.id.banner).addBannerLifecycleObserver(this).setAdapter(mAdapter)
            .setIndicator(CircleIndicator(this.requireContext()))
        mCompositeDisposable.add(
            RxBus.toObservable(PoliceStatisticeSearchEvent::class.java).subscribe(
                object : Consumer<PoliceStatisticeSearchEvent> {
                    override fun accept(event: PoliceStatisticeSearchEvent) {

                        // A search event jumps back to the first tab without animation and
                        // discards any keyword, since the event carries none.
                        this@WarnFragment.requireView().findViewById<SlidingTabLayout>(R.id.tabLayout_sliding_warn).setCurrentTab(0,false)
                        keyword = ""
                        startDate = ""
                        endDate = ""

                        if (event.dateType == "y") {
                            //这是年
                            startDate = event.date!!.substring(0, 4) + "-01-01"
                            endDate = event.date!!.substring(0, 4) + "-12-31"
                        } else if (event.dateType == "m") {
                            //这是月
                            val cal = Calendar.getInstance()
                            // Month: the date is parsed with DateUtils.yyyyMMdd and moved to day
                            // one for the start. It then goes one month forward and one day back
                            // to reach the month's last day, so any day of a 30-day month yields
                            // the 1st and the 30th, and a leap-year February ends on the 29th.
                            val date = SimpleDateFormat(DateUtils.yyyyMMdd).parse(event.date)
                            cal.timeInMillis = date.time
                            cal.set(Calendar.DAY_OF_MONTH, 1)
                            startDate = SimpleDateFormat(DateUtils.yyyyMMdd).format(cal.time)
                            cal.add(Calendar.MONTH, 1)
                            cal.add(Calendar.DATE, -1)
                            endDate = SimpleDateFormat(DateUtils.yyyyMMdd).format(cal.time)
                        } else {
                            // Any other dateType, including null, filters a single day, with start
                            // and end set to the same date.
                            startDate = event.date
                            endDate = event.date
                        }

                        // Department id and name are reset first and only copied as a pair when
                        // the id is non-empty, so an old name never survives alongside an empty
                        // id.
                        dept_id = ""
                        dept_name = ""
                        if(!event.deptId.isNullOrEmpty()){
                            dept_id = event.deptId
                            dept_name = event.deptName
                        }


                        // Same pairing for the area code and name.
                        xzqhbh = ""
                        xzqhName = ""
                        if(!event.xzqhbh.isNullOrEmpty()){
                            xzqhbh = event.xzqhbh
                            xzqhName = event.xzqhName
                        }

                        // Reset before copying, so an event without it clears the previous value.
                        jdId = ""
                        if(!event.jdId.isNullOrEmpty()){
                            jdId = event.jdId
                        }

                        // Always overwritten by the event, unlike the guarded fields above.
                        ajlx = event.ajlx


                        // Builds the summary for the search bar. Each non-empty filter is appended
                        // with a trailing comma, and the case type is shown through the
                        // Constant.JQLX lookup rather than as its code. For example, dept_name "A"
                        // with start S and end E gives "A,S,E,". keyword was cleared above, so it
                        // never appears on this path.
                        val sb = StringBuilder()
                        if (!StringUtils.isEmpty(dept_name)) {
                            sb.append(dept_name)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(xzqhName)) {
                            sb.append(xzqhName)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(ajlx)) {
                            sb.append(Constant.JQLX[ajlx])
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(startDate)) {
                            sb.append(startDate)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(endDate)) {
                            sb.append(endDate)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(keyword)) {
                            sb.append(keyword)
                            sb.append(",")
                        }

                        if (sb.isNotEmpty()) {

                            // Removes the final trailing comma, turning "A,S,E," into "A,S,E";
                            // with no filters set, the placeholder prompt is shown instead.
                            sb.deleteCharAt(sb.toString().length - 1)
                            requireView().findViewById<TextView>(R.id.tv_search).text = sb.toString()
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_search).text = "点击筛选"
                        }

                        // sfkq is not set by the event, so it keeps its previous value when pushed
                        // to the pages.
                        listFragment.forEach { it ->

                            (it as WarnCommonListFragment).onRefreshData(
                                keyword,
                                startDate,
                                endDate,
                                ajlx,
                                dept_id,
                                dept_name,
                                xzqhbh,
                                jdId,
                                xzqhName,
                                sfkq
                            )

                        }

                    }
                }
            )
        )

        // Tapping the search bar opens the filter popup seeded with the current values.
        requireView().findViewById<RadiusLinearLayout>(R.id.rrl_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
               showSearchDialog()
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The clear icon resets all ten filter fields, restores the placeholder and
                // refreshes every page with empty filters.
                keyword = ""
                startDate = ""
                endDate = ""
                ajlx = ""
                dept_id = ""
                dept_name = ""
                xzqhbh = ""
                jdId = ""
                xzqhName = ""
                sfkq = ""
                requireView().findViewById<TextView>(R.id.tv_search).text = "点击筛选"
                listFragment.forEach { it ->
                    (it as WarnCommonListFragment).onRefreshData(
                        keyword,
                        startDate,
                        endDate,
                        ajlx,
                        dept_id,
                        dept_name,
                        xzqhbh,
                        jdId,
                        xzqhName,
                        sfkq
                    )
                }
            }
        })

    }

    private fun getTabTitles(): List<String> {
        
        // The length of this array must match the four pages built in initView.
        return resources.getStringArray(R.array.arrays_warn_list).toList()
    }


    /**
     * 打开GPS
     */
    internal fun openGPS() {

        // Shown from the permission callback when not every requested permission was granted;
        // cancelling just closes the dialog.
        XPopup.Builder(requireContext())
            .asConfirm(
                "请开启定位", "为了正常使用地图定位，请开启定位权限？", "取消", "确认",
                object : OnConfirmListener {
                    // Confirming sends the user to the system location settings screen.
                    override fun onConfirm() {
                        // 转到手机设置界面，用户设置GPS
                        val gpsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(gpsIntent, 0x377) // 设置完成后返回到原来的界面
                    }
                }, OnCancelListener { }, false
            ).show()
    }


    override fun onDestroyView() {
        // The RxBus subscription is tied to the view; initView subscribes again when the view is recreated.
        mCompositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears the holder's context and drops the holder; clearing the composite again does
        // nothing if onDestroyView already cleared it.
        super.onDestroy()

        weatherHolder?.context = null
        weatherHolder = null
        mCompositeDisposable?.clear()
    }

    /**
     * Replaces the banner tips. The banner is hidden when the list is empty and auto-loops only
     * with more than one tip, so one tip stays still while three rotate. Any exception is printed
     * and swallowed, such as requireView throwing IllegalStateException when the fragment has no
     * view.
     */
    fun setHomeTip(data: List<JSONObject>) {
        try {
            tipListdata.clear()
            tipListdata.addAll(data)
            mAdapter.notifyDataSetChanged()
            if (tipListdata.size == 0) {
                requireView().findViewById<Banner<*, *>>(R.id.banner)?.visibility = View.GONE
            } else {
                requireView().findViewById<Banner<*, *>>(R.id.banner)?.visibility = View.VISIBLE
            }
            requireView().findViewById<Banner<*, *>>(R.id.banner).isAutoLoop(tipListdata.size > 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Seeds the popup with the current filters. Its callback stores the chosen values, builds the
     * summary text the same way as the event handler and refreshes every page.
     */
    private fun showSearchDialog(){
        XPopup.Builder(requireContext())
            .asCustom(
                WarnSearchPopupView(
                    requireContext(),

                    keyword,
                    startDate,
                    endDate,
                    ajlx,
                    dept_id,
                    dept_name,

                    sfkq,

                    xzqhbh,
                    xzqhName,
                    jdId,
                    { keyword, startDate, endDate, ajlx, dept_id, dept_name,sfkq, xzqhbh, xzqhName, jdId ->
                        this.keyword = keyword
                        // The lambda's parameters shadow the fields, so this. is needed to store
                        // them. The popup passes sfkq before the area values, whereas
                        // onRefreshData takes sfkq last, so arguments must be matched by position.
                        this.startDate = startDate
                        this.endDate = endDate
                        this.ajlx = ajlx
                        this.dept_id = dept_id
                        this.dept_name = dept_name
                        this.xzqhbh = xzqhbh
                        this.jdId = jdId
                        this.xzqhName = xzqhName
                        this.sfkq = sfkq
                        // Unlike on the event path, keyword can appear in this summary because the
                        // popup may supply one.
                        val sb = StringBuilder()
                        if (!StringUtils.isEmpty(dept_name)) {
                            sb.append(dept_name)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(xzqhName)) {
                            sb.append(xzqhName)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(ajlx)) {
                            sb.append(Constant.JQLX[ajlx])
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(startDate)) {
                            sb.append(startDate)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(endDate)) {
                            sb.append(endDate)
                            sb.append(",")
                        }

                        if (!StringUtils.isEmpty(keyword)) {
                            sb.append(keyword)
                            sb.append(",")
                        }

                        if (sb.isNotEmpty()) {

                            sb.deleteCharAt(sb.toString().length - 1)
                            requireView().findViewById<TextView>(R.id.tv_search).text = sb.toString()
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_search).text = "点击筛选"
                        }


                        listFragment.forEach { it ->
                            (it as WarnCommonListFragment).onRefreshData(
                                keyword,
                                startDate,
                                endDate,
                                ajlx,
                                dept_id,
                                dept_name,
                                xzqhbh,
                                jdId,
                                xzqhName,
                                sfkq
                            )
                        }
                    })).show()
    }

}
