/*
 * Shows the details of one case, whose id arrives in the "ids" intent extra. It links a
 * CaseDetailsViewModel's LiveData to tabbed fragments, toolbar actions and a global floating
 * window. initData gets the view model, starts its requests, rebinds the observers, wires the
 * click listeners and builds the ViewPager tabs. The tab titles come from tabTitles, which checks
 * the same two feature flags that decide which fragments are added. RxBus events re-query the
 * matching list entry by index. A 10-second timer redraws the status strip and compares the
 * current position with the case or department point to raise arrival or return prompts. The
 * floating-window buttons set shlxFlag before opening updateCarStatus, whose popup hides that
 * window and restores it on dismiss.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.aries.library.fast.manager.TabLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.event.LocalAqtsEvent
import com.cn.talrovo.chinafree.event.ShxxEvent
import com.cn.talrovo.chinafree.event.UpdateZqXxEvent
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterAqgkFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterDetailFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterInstructionListFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterSxhFragment
import com.cn.talrovo.chinafree.ui.warn.fragment.DisasterTaskListFragment
import com.cn.talrovo.chinafree.utils.GpsUtil
import com.cn.talrovo.chinafree.utils.MapUtils
import com.cn.talrovo.chinafree.widget.PoliceOperatePopupView
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.widget.ReportTipsBePresentPopupView
import com.cn.talrovo.chinafree.widget.ReportTipsReturnTeamPopupView
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_core.entity.ZZCar
import com.vincent.abcl.library_map.ui.NavigationActivity
import com.vincent.abcl.library_map.utils.Converter
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.CurrentWarmId
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import com.yhao.floatwindow.FloatWindow

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_case_details_new.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONObject

/**
 * Entry point is start in the companion object, which supplies the "ids" and "index" extras.
 * onNewIntent reruns initData, so one instance can be reloaded for a different case id.
 */
class NewCaseDetailsActivity : CoreBaseActivity() {
    /*zqId*/
    lateinit var zqId: String

    //切换页面时吸顶View的滚动微调偏移
    private var currentOffset = 1

    //录音文件列表
    val ctiList = mutableListOf<String>()

    //拨打的电话
    var mobile: String? = ""

    var syList = JSONArray()
    var jjdList = JSONArray()

    /**
     * Created once on first use. It is shown at the start of every initData call and dismissed
     * when mRequestEnd emits.
     */
    val mLoading by lazy {
        XPopup.Builder(this)
                .asLoading("正在请求中")
    }

    /**
     * Assigned in initData. ViewModelProviders returns the same instance for this activity on
     * every call, so a reload through onNewIntent keeps the existing model and its LiveData.
     */
    lateinit var viewModel: CaseDetailsViewModel

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_case_details_new
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that initData reads the new "ids" extra rather than the
        // one the activity was first started with.
        setIntent(intent)
        initData()
    }

    override fun initParam() {
        super.initParam()
        // The floating window is hidden here and again in initView and initData. It only becomes
        // visible from the dismiss handler in updateCarStatus.
        FloatWindow.get().hide()
    }

    /**
     * 控件初始化
     */
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        tv_notes.visibility = View.GONE
        // With QYZNZH off, the plain feedback view is shown. With it on, the plot button and the
        // plot-feedback view replace it.
        if (!FunConfigConstant.QYZNZH) {
            tv_plot.visibility = View.GONE
            v_plot_feedback.visibility = View.GONE
            v_feedback.visibility = View.VISIBLE
        } else {
            tv_plot.visibility = View.VISIBLE
            v_plot_feedback.visibility = View.VISIBLE
            v_feedback.visibility = View.GONE
        }
        tv_command.visibility = View.VISIBLE
        tv_message.visibility = View.VISIBLE
        tv_correction.visibility = View.GONE


        // LSYC hides the message button even though it was made visible just above.
        if (FunConfigConstant.LSYC) {
            tv_message.visibility = View.GONE
        }
        // These views live inside the floating window's own view, not this layout. Each click sets
        // shlxFlag before calling updateCarStatus, so the popup's dismiss handler knows whether to
        // bring the window back. The click reads the first mCjXxData entry with !!, so it needs
        // the case list to be loaded.
        rlReturnTempTeam = FloatWindow.get().view.findViewById(R.id.rl_return_temp_team)
        rlReturnTempTeam?.setOnClickListener {
            shlxFlag = 2
            updateCarStatus(viewModel.mCjXxData.value!![0])
        }
        rlGiveAnEncore = FloatWindow.get().view.findViewById(R.id.rl_give_an_encore)
        rlFloatWindow = FloatWindow.get().view.findViewById(R.id.rl_content)
        rlGiveAnEncore?.setOnClickListener {
            shlxFlag = 3
            updateCarStatus(viewModel.mCjXxData.value!![0])
        }
        FloatWindow.get().hide()
    }

    override fun initData() {
        super.initData()
        FloatWindow.get().hide()
        mLoading.show()
        ll_content.visibility = View.INVISIBLE

        // A missing extra becomes an empty id, and that empty id is still used for every query
        // below.
        val ids = intent.getStringExtra("ids") ?: ""
        zqId = ids
        viewModel = ViewModelProviders.of(this).get(CaseDetailsViewModel::class.java)
        with(viewModel) {
            getSxhCzLx()
            getDeptRyxx()
            //请求结束关闭加载框
            mRequestEnd.removeObservers(this@NewCaseDetailsActivity)
            mRequestEnd.observe(this@NewCaseDetailsActivity, Observer {
                mLoading.dismiss()
            })

            //zqxx
            mZhCsList.removeObservers(this@NewCaseDetailsActivity)
            mZhCsList.observe(this@NewCaseDetailsActivity, Observer {
                // The case query starts only after mZhCsList emits, and it runs again on each
                // later emission.
                queryZqxx(ids)
            })

            mCjXxData.removeObservers(this@NewCaseDetailsActivity)
            mCjXxData.observe(this@NewCaseDetailsActivity, Observer {
                // A new NewCaseDetailsInitDataObserver is built for every change and given the new
                // list. No observer instance is kept between updates.
                NewCaseDetailsInitDataObserver(this@NewCaseDetailsActivity, this@NewCaseDetailsActivity).onChanged(it)
            })
            //已读数据变化时重置未读数
            CaseDetailsViewModel.readDataChanged.observe(this@NewCaseDetailsActivity, Observer {
                resetUnreadCount()
            })

            // observeForever keeps ExamineObserver registered regardless of this activity's
            // lifecycle.
            mExamineData.observeForever(ExamineObserver)
            // The callback receives a JSON object and replaces both arrays from its "sylist" and
            // "jjdlist" keys.
            getJjdAndSyd(zqId) {
                syList = it.optJSONArray("sylist")
                jjdList = it.optJSONArray("jjdlist")
            }

            mCompositeDisposable?.add(RxBus.toObservable(LocalAqtsEvent::class.java)
                    .subscribe {
                        // zqId is read when the event arrives, so after onNewIntent it refers to
                        // the current case.
                        queryAqtsMap(zqId)
                    })

            //导航
            tv_nav.setOnClickListener {
                if (viewModel.mCjXxData.value.isNullOrEmpty())
                    return@setOnClickListener

                // Navigation always targets the first case in the list.
                val item = viewModel.mCjXxData.value!![0]

                val addressEntity =
                        if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) {
                            null
                        } else {
                            // 坐标转换
                            val localPoint =
                                    Converter.toGCJ02Point(
                                            item.gis_y!!.toDouble(),
                                            item.gis_x!!.toDouble())
                            AddressEntity(0, localPoint?.longitude, localPoint?.latitude, "",
                                    item.sfdz ?: "", "")
                        }
                startActivity(Intent(
                        this@NewCaseDetailsActivity, NavigationActivity::class.java)
                        .putExtra("type", 1)
                        .putExtra("address", addressEntity))
            }

            tv_mobile.setOnClickListener {
                // The commander's mobile number is preferred. Otherwise the number is cut from
                // bjsj: the text after the first "=" up to the next "&", so "x=123&y" gives "123".
                // If bjsj has no "=", substringAfter returns the whole string.
                if (TextUtils.isEmpty(mPersonData.value?.find { it?.wzlxz == "指挥长" }?.mobile)) {
                    tv_mobile.text = "报警人电话"
                    mobile =
                            mCjXxData.value!![0].bjsj?.substringAfter("=")?.substringBefore("&")
                } else {
                    tv_mobile.text = "指挥长"
                    mobile = mPersonData.value?.find { it?.wzlxz == "指挥长" }?.mobile ?: ""
                }
                //获取手机权限
                checkPermissions(
                        arrayOf(
                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.READ_PHONE_STATE
                        )
                ) {
                    // Runs only once the permission request grants access. ACTION_CALL dials at
                    // once instead of opening the dialer.
                    if(! TextUtils.isEmpty(mobile)){
                        //直接拨打电话,需要获取权限
                        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$mobile")))
                    }else{
                        EasyToast.DEFAULT.show("电话号码为空")
                    }
                }
            }
            val zqidStr = intent.getStringExtra("ids") ?: ""
            val listFragment = mutableListOf<Fragment>()
            // Fragment order must match tabTitles. The three base tabs are always added. The task
            // and instruction tabs are added only when QYZNZH is on and LSYC is off, which is
            // exactly when tabTitles picks the full title array.
            val detailInfoFragment = DisasterDetailFragment.newInstance(zqidStr, zqidStr)

            val sxhFragment = DisasterSxhFragment.newInstance(zqidStr, zqidStr)
            listFragment.add(detailInfoFragment)  //警情详情
            listFragment.add(sxhFragment)  //社会化
            listFragment.add(DisasterAqgkFragment.newInstance(zqidStr, zqidStr))  //安情感知
            if (!FunConfigConstant.QYZNZH) {
                ll_more.visibility = View.GONE
            } else {
                if(! FunConfigConstant.LSYC){
                    listFragment.add(DisasterTaskListFragment.newInstance("policeId",zqidStr))
                    listFragment.add(DisasterInstructionListFragment.newInstance("policeId",zqidStr))
                }
            }


            TabLayoutManager.getInstance().setSlidingTabData(
                    this@NewCaseDetailsActivity, tabLayout_sliding, vp_content, tabTitles, listFragment
            )

            vp_content.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                // Nudging the scroll by one pixel while a view is stuck at the top makes the
                // sticky scroll view re-lay out for the new page.
                override fun onPageSelected(position: Int) {
                    // 有吸顶View时切换页面，来回微调一次滚动位置
                    if (ssv_view.currentlyStickingView != null) {
                        currentOffset = if (currentOffset == 1) {
                            -1
                        } else {
                            1
                        }
                        ssv_view.smoothScrollBy(0, currentOffset)
                    }
                }
            })
            // 记录滚动偏移
            ssv_view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (oldScrollY == 0) {
                    return@OnScrollChangeListener
                }
                scrollYOffset = scrollY
            })

            //更多
            ll_more.visibility = View.GONE
            ll_more.setOnClickListener(TaskInstructionsClickListener(this@NewCaseDetailsActivity, this@NewCaseDetailsActivity, zqidStr))

            tv_zysx.setOnClickListener {
                ZysxPopupClickListener(this@NewCaseDetailsActivity).onClick(it)
            }
            //指令
            tv_command.setOnClickListener {
                // The data read next comes from mCjXxDetailData, so that is what is checked.
                if (viewModel.mCjXxDetailData.value.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("警情数据解析错误")
                    return@setOnClickListener
                }

                val cjXxData = viewModel.mCjXxDetailData.value!![0]

                // Unlike the navigation button, missing coordinates here send a LatLonPoint of
                // (0.0, 0.0) rather than null.
                val localPoint: LatLonPoint? = if (cjXxData.gis_x.isNullOrEmpty() || cjXxData.gis_y.isNullOrEmpty()) {
                    LatLonPoint(0.0, 0.0)
                } else {
                    Converter.toGCJ02Point(
                            cjXxData.gis_y!!.toDouble(),
                            cjXxData.gis_x!!.toDouble()
                    )
                }
                startActivity(Intent(this@NewCaseDetailsActivity, NewCommandActivity::class.java)
                        .putExtra("id", cjXxData.id)
                        .putExtra("ajlx", cjXxData.ajlx)
                        .putExtra("local", localPoint)
                        .putExtra("currentIndex", 0))
            }
            //周边
            tv_around.setOnClickListener {
                LocationClickListener(this@NewCaseDetailsActivity).onClick(it)
            }
            //自定义反馈
            tvFeedback.setOnClickListener(CaseMoreClickListener(this@NewCaseDetailsActivity))

            // 录音播放
            iv_sound_record.setOnClickListener {
                // Only the first recorded path is played. Its display name is the last path
                // segment and its URL is the CTI base URL, then "/", then the path, so "a/b.mp3"
                // is shown as "b.mp3" and loaded from base + "/a/b.mp3".
                val baseUrl = IMSConfig.resourceCtiUrl + "/"
                if (ctiList.isNotEmpty()) {
                    val popup = RecordPopupWindow(this@NewCaseDetailsActivity, true)
                    popup.initData(mutableListOf(RecordData((File(ctiList.first())).name
                            ?: "未命名文件", "", "", baseUrl + ctiList.first())), 0)
                    XPopup.Builder(this@NewCaseDetailsActivity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(popup).show()
                } else {
                    EasyToast.DEFAULT.show("无录音数据")
                }
            }
            //标绘
            tv_plot.setOnClickListener {
                InitDataPermissionClickListener(this@NewCaseDetailsActivity).onClick(it)
            }
            //状态监听
            hsv_czzt.setOnRollingListener(CaseSelectionListener(this@NewCaseDetailsActivity))
            //刷新 list 中的 某一条数据
            addDispose(RxBus.toObservable(UpdateZqXxEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Every entry whose id matches is refreshed by its position, so queryCjXx needs
                // the index in the current list.
                val list = viewModel.mCjXxData.value
                list?.forEachIndexed { index, cjXxData ->
                    if (it.zqId == cjXxData.id) {
                        queryCjXx(index)
                    }
                }
            })

            //刷新对应警情数据
            addDispose(RxBus.toObservable(ShxxEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { shxxEvent ->
                val jsonObject = shxxEvent.shxx as JSONObject
                val list = viewModel.mCjXxData.value
                list?.forEachIndexed { index, cjXxData ->
                    if (jsonObject.optString("zqid") == cjXxData.id) {
                        queryCjXx(index)
                    }
                }

            })


            //定时刷新警情时长
            viewModel.add(Observable.interval(10, 10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (hsv_czzt.isNeedRefresh()) {
                    hsv_czzt.postInvalidate()
                }
                calculateLineDistanceAndShowDialog()
            })
            // Announces the case id now on screen to other RxBus subscribers.
            RxBus.post(CurrentWarmId(zqId))
        }
    }

    /**
     * 显示功能选择列表
     */
    fun showMapSelect(item: CJXXData) {
        // The order of these four options is what MapSelectListener receives as the position.
        XPopup.Builder(this).asBottomList(
            "功能选择",
            arrayOf("更新警情地址", "去警情点", "去集合点", "去水源点"),
            MapSelectListener(this, item)
        ).show()
    }

    /**
     * 导航选择
     */
    private fun showMapSelect2(item: CJXXData) {
        XPopup.Builder(this).asBottomList(
            "导航选择",
            arrayOf("内置地图", "高德地图", "百度地图"),
            OnSelectListener { position, text ->
                if(item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("未定位到警情点，暂无法使用导航")
                    return@OnSelectListener
                }
                when (text) {
                    "内置地图" -> {
                        // The built-in map requires GPS to be on. Otherwise the user is sent to
                        // the location settings instead.
                        if (!GpsUtil.isOPen(this@NewCaseDetailsActivity)){
                            openGPS()
                        }else{
                            // 坐标转换
                            val localPoint =
                                Converter.toGCJ02Point(item.gis_y!!.toDouble(), item.gis_x!!.toDouble())
                            startActivity(
                                Intent(
                                    this@NewCaseDetailsActivity,
                                    NavigationActivity::class.java
                                )
                                    .putExtra("type", 1)
                                    .putExtra("address",AddressEntity(1, localPoint?.longitude, localPoint?.latitude, null))
                            )
                        }
                    }
                    "高德地图" -> {
                        // Raw gis values are put into the URI as latitude (gis_y) and longitude
                        // (gis_x). Setting the package restricts the intent to that app, and
                        // startActivity throws ActivityNotFoundException if it is not installed.
                        val amapUri = Uri.parse("amapuri://route/plan/?##&dev=0&t=0&dlat=${item.gis_y}&dlon=${item.gis_x}&dname=警情位置")
                        val intent = Intent(Intent.ACTION_VIEW, amapUri)
                        intent.`package` = "com.autonavi.minimap"
                        startActivity(intent)
                    }
                    "百度地图" -> {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=${item.gis_y},${item.gis_x}&coord_type=gcj02"))
                        )
                    }
                }
            }
        ).show()
    }


    fun isInstallByRead(packageName: String): Boolean {
        // getPackageInfo throws NameNotFoundException for an absent package, so a successful call
        // means the package is installed.
        return runCatching { packageManager.getPackageInfo(packageName, 0) }.isSuccess
    }
    /**
     * 标签标题
     */
    val tabTitles: List<String>
        get() {
            // Rebuilt on every read. QYZNZH off gives array_2. QYZNZH on with LSYC gives array_3.
            // Otherwise the full array is used, which lines up with the fragments added in
            // initData.
            val list: List<String> = if (!FunConfigConstant.QYZNZH) {
                mutableListOf<String>().apply {
                    val mTitles = resources.getStringArray(R.array.arrays_case_list_array_2)
                    addAll(mTitles.toList())
                }
            } else if (FunConfigConstant.LSYC) {
                mutableListOf<String>().apply {
                    val mTitles = resources.getStringArray(R.array.arrays_case_list_array_3)
                    addAll(mTitles.toList())
                }

            } else {
                mutableListOf<String>().apply {
                    val mTitles = resources.getStringArray(R.array.arrays_case_list_array)
                    addAll(mTitles.toList())
                }
            }
            return list
        }

    //选取文件时记下的警情信息
    private var mAjBh: String? = null
    private var mOrgId: String? = null
    private var mCjbh: String? = null
    private var mAjId: String? = null
    private var mAccessToken: String = ""
    private var mTplx = 0
    private var mLxbm: String? = null
    private var warningAjbh: String? = null
    private var warningAjlx: String? = null
    private var warningBjmc: String? = null
    private var warningJzdx: String? = null
    private var warningJh: String? = null

    /**
     * The fields are filled only after the storage and camera permissions are granted. An ajlx of
     * "2" is stored as "23", and every other value is copied unchanged.
     */
    private fun getFile(item: CJXXData, type: Int) {
        this.checkPermissions(
                arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )) {
            mAjBh = item.ajbh
            mOrgId = item.ajjh
            mCjbh = item.cphm
            mAjId = item.id
            mAccessToken = viewModel.userEntity.access_token ?: ""
            mTplx = type
            mLxbm = item.cljh

            warningAjbh = item.ajbh
            warningAjlx = if (item.ajlx == "2") "23" else item.ajlx
            warningBjmc = item.ajbt
            warningJzdx = item.jqbqdx
            warningJh = item.ajjh
        }
    }

    /**
     * 车辆状态更新
     */
    fun updateCarStatus(item: CJXXData) {
        // Each vehicle becomes a ZZCar. Vehicles already in the return-to-team state are dropped,
        // and only those whose dept_id equals the user's department are kept. For example, a car
        // from the user's department in any other state remains in the list.
        if (item.clxx.isNotEmpty()) {
            val pattCar = item.clxx.map {
                ZZCar(it.clid ?: "",
                    "",
                    it.clmc ?: "", it.clzzzt ?: ""
                    , it.cphm ?: "", "",
                    true,
                    it.dept_id ?: "")
            }.filter {
                if (it.clzzzt == Constant.LocationType.CAR_RETURN_TEAM.flag) {
                    false
                } else {
                    it.dept_id.equals(viewModel.userEntity.dept_id)
                }
            }
           if(pattCar.size > 0){
               // Any earlier popup is closed before a new one replaces the reference.
               policeOperatePopupView?.dismiss()
               val jsArray = mutableListOf<String>()
               // Names from the person list are passed to the popup, and null names are skipped.
               if (viewModel.mPersonData != null && viewModel.mPersonData.value != null) {
                   viewModel.mPersonData.value?.forEach {
                       it.xm?.let { xm -> jsArray.add(xm) }
                   }
               }
               policeOperatePopupView = PoliceOperatePopupView(this, pattCar.toMutableList(), jsArray.toTypedArray(), UpdateCarStatusCallback(this, item))

               // When the popup closes after a floating-window action (flag 2 or 3), the window is
               // shown again. Other flag values leave it hidden.
               policeOperatePopupView?.dismissWith {
                   when (shlxFlag) {
                       2,3 -> {
                           rlFloatWindow?.visibility = View.VISIBLE
                           FloatWindow.get().show()
                       }

                   }
               }
               // The popup is capped at 80% of the screen height and 90% of the window width.
               XPopup.Builder(this)
                       .maxHeight((XPopupUtils.getScreenHeight(this) * 0.8F).toInt())
                       .maxWidth((XPopupUtils.getWindowWidth(this) * 0.9F).toInt())
                       .asCustom(policeOperatePopupView).show()
               // The floating window is hidden while the popup is open. The dismiss handler above
               // brings it back.
               if (shlxFlag == 2 || shlxFlag == 3) {
                   FloatWindow.get().hide()
               }
           }else{
               EasyToast.DEFAULT.show("当前警情暂无派出车辆")
           }

        } else {
            EasyToast.DEFAULT.show("当前警情暂无派出车辆")
        }
    }
    /**
     * 打开GPS
     */
    fun openGPS() {
        XPopup
            .Builder(this)
            .asConfirm("请开启定位", "为了正常使用地图定位，请开启定位权限？", "取消", "确认",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        // Opens the system location settings with request code 887.
                        startActivityForResult(intent, 887)
                    }
                }
                , NoOpCancelListener, false)
            .show()
    }
    /**
     * Missing coordinates become 0.0 before conversion. After conversion, a latitude or longitude
     * of exactly 0.0 is replaced by the current position from WeatherHolder.x or WeatherHolder.y,
     * so the map opens at the user's location. parseDouble throws for non-numeric text.
     */
    fun updateZqLocationXY(item: CJXXData){
        // A null or empty gis value becomes 0.0 before conversion.
        var desLatLng: LatLonPoint? =  Converter.toGCJ02Point(
            if(!item.gis_y.isNullOrEmpty()) java.lang.Double.parseDouble(item.gis_y) else 0.0,
            if(!item.gis_x.isNullOrEmpty()) java.lang.Double.parseDouble(item.gis_x) else 0.0)
        if(desLatLng != null){
            var lat = if(desLatLng.latitude == 0.0) WeatherHolder.x else desLatLng.latitude
            var lon = if(desLatLng.longitude == 0.0) WeatherHolder.y else desLatLng.longitude
            startActivity(Intent(this,LocationCaseActivity::class.java)
                .putExtra("point", LatLng(lat,lon ))
                .putExtra("address", item.sfdz)
                .putExtra("ajlxValue",item.ajlx)
                .putExtra("cfZqxxId",item.id)
                .putExtra("index",0))
        }
    }

    var aqtsCount = 0;
    var policeOperatePopupView : PoliceOperatePopupView? = null
    var rlReturnTempTeam : RelativeLayout? = null
    var rlGiveAnEncore : RelativeLayout? = null
    var scrollYOffset = 0
    var rlFloatWindow : RelativeLayout? = null
    //悬浮窗触发的车辆状态操作类型
    var shlxFlag = 0
    //到达现场
    private var reportTipsBePresentPopupView: ReportTipsBePresentPopupView? = null
    private var reportTipsReturnTeamPopupView : ReportTipsReturnTeamPopupView? = null



    /**
     * 计算当前位置与警情点或单位的距离，距离足够近时弹出提示
     */
    private fun calculateLineDistanceAndShowDialog() {
        try {
            if (viewModel.mCjXxData == null || viewModel.mCjXxData.value == null) {
                return
            }
            val cjXxData = viewModel.mCjXxData.value!![0]
            if(cjXxData.ajztbh == Constant.LocationType.AJZT_SET_OUT.flag){
                if (cjXxData.gis_x.isNullOrEmpty() || cjXxData.gis_y.isNullOrEmpty()) {
                    return
                }
                val jqwz: LatLonPoint? = Converter.toGCJ02Point(
                    cjXxData.gis_y?.toDouble() ?: 0.0,
                    cjXxData.gis_x?.toDouble() ?: 0.0
                )
                // A zero latitude or longitude counts as having no position.
                if(jqwz == null || jqwz.latitude == 0.0 || jqwz.longitude == 0.0)  return
                val sourceLatLng = LatLng(jqwz.latitude, jqwz.longitude)
                val endLatLng = LatLng(WeatherHolder.x,WeatherHolder.y)
                val distance: Float = MapUtils.calculateLineDistance(sourceLatLng, endLatLng)
                if (distance < java.lang.Float.parseFloat(FunConfigConstant.LINEDISTANCE)) {
                    // The popup is created once and reused. It is built on whichever activity
                    // AppManager reports as current, so it appears over that screen.
                    if (reportTipsBePresentPopupView == null) {
                        reportTipsBePresentPopupView = ReportTipsBePresentPopupView(AppManager.currentActivity(),null,null,LineDistanceNoOpCallback1)
                    }
                    // The prompt is not shown again while it is still open. Once dismissed, the
                    // next tick within range shows it again.
                    if (reportTipsBePresentPopupView?.isShow != true){
                        XPopup.Builder(AppManager.currentActivity()).dismissOnTouchOutside(false).asCustom(reportTipsBePresentPopupView).show()
                        return
                    }
                }

            }else if(cjXxData.ajztbh == Constant.LocationType.AJZT_BE_PRESENT.flag
                || cjXxData.ajztbh == Constant.LocationType.AJZT_WATER_START.flag
                || cjXxData.ajztbh == Constant.LocationType.AJZT_CLEAN_SITE.flag
                || cjXxData.ajztbh == Constant.LocationType.AJZT_RETURN.flag){
                if (cjXxData.gis_x.isNullOrEmpty() || cjXxData.gis_y.isNullOrEmpty()) {
                    return
                }
                // The department point is read from userEntity as y then x, in the same
                // latitude-first order used for the case point.
                val deptwz: LatLonPoint? = Converter.toGCJ02Point(
                    viewModel.userEntity.y.toDouble(),
                    viewModel.userEntity.x.toDouble()
                )
                if(deptwz == null || deptwz.latitude == 0.0 || deptwz.longitude == 0.0)  return
                val sourceLatLng = LatLng(deptwz.latitude, deptwz.longitude)
                val endLatLng = LatLng(WeatherHolder.x,WeatherHolder.y)
                val distance: Float = MapUtils.calculateLineDistance(sourceLatLng, endLatLng)
                if (distance < java.lang.Float.parseFloat(FunConfigConstant.LINEDISTANCE)) {
                    if (reportTipsReturnTeamPopupView == null) {
                        reportTipsReturnTeamPopupView = ReportTipsReturnTeamPopupView(AppManager.currentActivity(),null,null,LineDistanceNoOpCallback2)
                    }
                    if (reportTipsReturnTeamPopupView?.isShow != true){
                        XPopup.Builder(AppManager.currentActivity()).dismissOnTouchOutside(false).asCustom(reportTipsReturnTeamPopupView).show()
                        return
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    companion object {
        /**
         * index defaults to 0 and is sent as the "index" extra next to the case id in "ids".
         */
        fun start(id: String, context: Context,index:Int = 0) {
            context.startActivity(
                Intent(context, NewCaseDetailsActivity::class.java)
                    .putExtra("ids", id)
                    .putExtra("index", index)
            )
        }
    }
    /**
     * Both header adapters are built by their providers on first access and reused after that.
     */
    private val mHeaderAdapter: AjztHeaderAdapter by lazy { AjztHeaderAdapterProvider(this)() }
    private val mHeaderAdapterProgress: AjztProgressHeaderAdapter by lazy { AjztProgressHeaderAdapterProvider() }

}
