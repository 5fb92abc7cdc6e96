/*
 * Hosts a fullscreen pad home screen that swaps fragments in one container and shows its title bar
 * in either a home mode or a back mode. On creation it binds the message service, starts weather
 * and location tracking and the Pnas service, then observes Pnas state. When the init status
 * becomes 2 it logs in and checks again six seconds later, logging in once more if no standby
 * group name has arrived. The standby group also drives the group label. Every 30 seconds it reads
 * the latest fix from WeatherHolder, reports it through PnasManager and sends a UDP packet to the
 * host and port parsed from IMSConfig.gpsUrl.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.PadBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityPadMainBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.im.MessageService
import com.cn.talrovo.chinafree.wxz.ui.pnas.PnasChatActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadTutorialsDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment.PadMainFragment
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.talrovo.pnas.PnasManager
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_map.utils.WeatherHolder
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PadMainActivity : PadBaseActivity<ActivityPadMainBinding>() {

    companion object {
        /**
         * Values for setTitleModel; any other value hides both the title group and the back group.
         */
        const val TITLE_MODEL_NORMAL = 0 // 首页
        const val TITLE_MODEL_BACK = 1 // 返回首页按钮
    }


    private var mServiceConnection: ServiceConnection? = null
    /**
     * Loaded once when the activity is constructed; uploadLocation reads gpsbh from this instance,
     * while loginToPnas loads a fresh copy on each call.
     */
    var userEntity = EasySharedPreferences.load(UserEntity::class.java)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindMessage()
        PnasChatActivity.observePnas()
        WeatherHolder(true, this)
        uploadLocation()
        PnasManager.startAndBindService()
        observe()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Posting defers the first fragment transaction to a later main-thread pass, after
        // initView has returned.
        mViewBinding.root.post {
            showHomeFragment()
        }
        mViewBinding.apply {
            home.setOnClickListener {
                // Clicks within 300 ms of the last accepted click on the same view are dropped,
                // and only accepted clicks store a new time. Taps at 0, 200 and 350 ms run the
                // first and third, because 350 is measured from 0.
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                home.setLastClickTime(SystemClock.elapsedRealtime())
                showHomeFragment()
            }
            message.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                message.setLastClickTime(SystemClock.elapsedRealtime())
                showMessageFragment()
            }
            tutorials.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                tutorials.setLastClickTime(SystemClock.elapsedRealtime())
                PadTutorialsDialog().show(supportFragmentManager, "PadTutorialsDialog")
            }
            homeBackGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                homeBackGroup.setLastClickTime(SystemClock.elapsedRealtime())
                onBackPressed()
            }
        }

    }

    override fun getFragmentContainerId(fragment: Fragment) = R.id.pad_main_fragment_container

    override fun getSizeInDp() = 1135F

    /**
     * PadMainFragment survives recreation so showHomeFragment can find it again by tag; every
     * other fragment goes to the base class removal.
     */
    override fun removeFragmentWhenReCreate(ft: FragmentTransaction, fragment: Fragment) {
        if (fragment is PadMainFragment) {
            return
        } else {
            super.removeFragmentWhenReCreate(ft, fragment)
        }
    }

    fun showHomeFragment() {
        // The lookup tag must match the tag passed to showFragment below, or a new instance would
        // be created each time.
        val fragment = supportFragmentManager.findFragmentByTag("PadMainFragment")
        // Does nothing when home is already on screen; otherwise the back stack is cleared first
        // so home becomes the only entry.
        if (fragment?.isVisible == true) return
        clearFragmentBackStack()
        showFragment(fragment ?: PadMainFragment(), "PadMainFragment", false, null)
    }

    fun showMessageFragment() {

    }

    /**
     * For the two known models exactly one of the two groups is visible.
     */
    fun setTitleModel(model: Int) {
        mViewBinding.homeTitleGroup.setVisibility(model == TITLE_MODEL_NORMAL)
        mViewBinding.homeBackGroup.setVisibility(model == TITLE_MODEL_BACK)
    }

    private fun bindMessage() {
        val intent = Intent(this, MessageService::class.java)
        mServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

            // Rebinding creates a new connection object and replaces mServiceConnection.
            override fun onServiceDisconnected(name: ComponentName?) {
                bindMessage()
            }

        }
        bindService(intent, mServiceConnection!!, Context.BIND_AUTO_CREATE)
    }

    private fun observe() {
        // Each emission of status 2 logs in and schedules its own check on the main looper 6000 ms
        // later.
        PnasManager.initStatus.observe(this, Observer {
            if (it == 2) {
                loginToPnas()
                Handler(Looper.getMainLooper()).postDelayed({
                    checkPnasLogin()
                }, 6000)
            }
        })
        PnasManager.standbyGroupInfoChangedEvent.observe(this, Observer {
            // A missing contact or group name yields an empty string, which hides the label; a
            // name such as A is shown as (A).
            val groupName = it?.trunkingGroupContact?.groupName ?: ""
            mViewBinding.group.text = "($groupName)"
            mViewBinding.group.setVisibility(groupName.isNotEmpty())
        })
    }

    fun checkPnasLogin() {
        val groupName = PnasManager.standbyGroupInfoChangedEvent.value?.trunkingGroupContact?.groupName
        // A null or blank group name is treated as not logged in, so login is attempted again.
        if (null == groupName || groupName.isBlank()) {
            loginToPnas()
        }
    }

    fun loginToPnas() {
        val userEntity = EasySharedPreferences.load(UserEntity::class.java)
        // A null rhtxhm is sent as an empty account.
        PnasManager.login(userEntity.rhtxhm ?: "", "PNAS_PASSWORD")
    }


    /**
     * 上传位置
     */
    private fun uploadLocation() {
        // Parsed once per call; the result is null when gpsUrl cannot be parsed as an HTTP URL.
        val httpUrl = IMSConfig.gpsUrl.toHttpUrlOrNull()
        var socket: DatagramSocket? = null
        // The first tick comes 30 seconds after subscribing and then every 30 seconds; each tick's
        // work runs on the io scheduler.
        val disposable = Observable.interval(30, TimeUnit.SECONDS)
            .observeOn(Schedulers.io())
            .subscribe {
                // A latitude of exactly 0.0 is taken to mean no fix yet, so the tick only logs.
                if (WeatherHolder.x != 0.0) {
                    try {
                        val latitude =
                            ConvertUtils.saveDecimals(6, WeatherHolder.x)
                        val longitude =
                            ConvertUtils.saveDecimals(6, WeatherHolder.y)
                        // The converted array's element 1 is passed as the first coordinate
                        // argument of uploadGis and element 0 as the second.
                        val ds: DoubleArray =
                            MessageUtil.gcj02_To_Gps84(latitude, longitude)
                        PnasManager.uploadGis(
                            ds[1], ds[0], WeatherHolder.altitude,
                            WeatherHolder.bearing.toInt(), WeatherHolder.speed.toDouble()
                        )
                        // One socket lives in the captured variable and is reused across ticks; it
                        // is created on the first tick and connected to the gpsUrl host and port.
                        if (socket == null) {
                            socket = DatagramSocket()
                        }
                        if (socket != null && !socket!!.isConnected) {
                            socket!!.connect(
                                InetAddress.getByName(httpUrl?.host),
                                httpUrl?.port!!
                            )
                        }
                        // The packet payload is rebuilt from gpsbh on every tick.
                        val bytes = MessageUtil.getMessage(userEntity.gpsbh)
                        val dp = DatagramPacket(
                            bytes, bytes.size, InetAddress.getByName(
                                httpUrl?.host ?: ""
                            ), httpUrl?.port ?: 0
                        )
                        socket?.send(dp)
                        EasyLog.DEFAULT.e("上传位置 ${IMSConfig.gpsUrl}")
                    } catch (e: Exception) {
                        EasyLog.DEFAULT.e(e.message)
                    }
                } else {
                    EasyLog.DEFAULT.e("发送定位失败")
                }

            }
        // The subscription is handed to addDispose so the base activity holds the timer.
        addDispose(disposable)
    }


}
