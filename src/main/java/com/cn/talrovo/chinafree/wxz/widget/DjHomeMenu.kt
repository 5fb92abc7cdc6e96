/*
 * Overlay menu that inflates its layout into itself and gives each entry a DjHomeMenuClickListener
 * with a 300 ms debounce. Each entry either starts an activity, opens a re-login popup, or
 * forwards to the host through onMenuClick. Most entries hide the menu after firing, and a tap on
 * the backdrop hides it as well. The test entry's visibility is recomputed from the shared
 * isTestMode flag each time the menu itself becomes visible.
 */
package com.cn.talrovo.chinafree.wxz.widget

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cn.talrovo.chinafree.wxz.databinding.LayoutDjHomeMenuBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.gone
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DJXcrwActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjAppVersionActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjChangePasswordActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjClUpdateActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjEquipmentBsActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjEquipmentExpiredActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjEquipmentUpdateActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLdLqActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjNoticeActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjPersonalUpdateActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjSharedFileActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjTutorialsListActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjZbxxActivity
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DmjlActivity
import com.talrovo.pnas.TestPnasActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.UserEntity

class DjHomeMenu(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Assigned once in init; every menu entry is reached through it.
     */
    var mVB: LayoutDjHomeMenuBinding
    /**
     * Host callback for the two entries that start nothing themselves. When it is null, those taps
     * are still debounced and still hide the menu, but do nothing else.
     */
    var onMenuClick: OnHomeMenuClickListener? = null
    interface OnHomeMenuClickListener {
        fun bt()
        fun onSxdlzt()
    }

    init {
        // Passing this as root attaches the layout's views directly under this FrameLayout. This
        // must run first, because every later step touches mVB.
        mVB = LayoutDjHomeMenuBinding.inflate(LayoutInflater.from(context), this)
        //设备信息
        mVB.zbxx.setOnClickListener(DjHomeMenuClickListener(mVB.zbxx, 300, this) {
            context.startActivity(Intent(context, DjZbxxActivity::class.java))
        })
        //通知公告
        mVB.tzgg.setOnClickListener(DjHomeMenuClickListener(mVB.tzgg, 300, this) {
            context.startActivity(Intent(context, DjNoticeActivity::class.java))
        })
        mVB.tzgg.gone()
        mVB.dmjl.setOnClickListener(DjHomeMenuClickListener(mVB.dmjl, 300, this) {
            context.startActivity(Intent(context, DmjlActivity::class.java))
        })
        //装备更新
        mVB.zbgx.setOnClickListener(DjHomeMenuClickListener(mVB.zbgx, 300, this) {
            context.startActivity(Intent(context, DjEquipmentUpdateActivity::class.java))
        })
        mVB.zbbs.setOnClickListener(DjHomeMenuClickListener(mVB.zbbs, 300, this) {
            context.startActivity(Intent(context, DjEquipmentBsActivity::class.java))
        })
        //装备过期
        mVB.zbgq.setOnClickListener(DjHomeMenuClickListener(mVB.zbgq, 300, this) {
            context.startActivity(Intent(context, DjEquipmentExpiredActivity::class.java))
        })
        //人员更新
        mVB.rygx.setOnClickListener(DjHomeMenuClickListener(mVB.rygx, 300, this) {
            context.startActivity(Intent(context, DjPersonalUpdateActivity::class.java))
        })
        //车辆更新
        mVB.clgx.setOnClickListener(DjHomeMenuClickListener(mVB.clgx, 300, this) {
            context.startActivity(Intent(context, DjClUpdateActivity::class.java))
        })
        //教程列表
        mVB.ckjc.setOnClickListener(DjHomeMenuClickListener(mVB.ckjc, 300, this) {
            context.startActivity(Intent(context, DjTutorialsListActivity::class.java))
        })
        mVB.ckjc.gone()
        //修改密码
        mVB.xgmm.setOnClickListener(DjHomeMenuClickListener(mVB.xgmm, 300, this) {
            context.startActivity(Intent(context, DjChangePasswordActivity::class.java))
        })
        //当前版本
        mVB.dqbb.setOnClickListener(DjHomeMenuClickListener(mVB.dqbb, 300, this) {
            context.startActivity(Intent(context, DjAppVersionActivity::class.java))
        })
        //切换账号
        mVB.qhzh.setOnClickListener(DjHomeMenuClickListener(mVB.qhzh, 300, this) {
            // The popup opens over the current screen, and the menu hides straight after because
            // hideAfterClick defaults to true.
            showReLoginDialog()
        })
        mVB.bt.setOnClickListener(DjHomeMenuClickListener(mVB.bt, 300, this) {
            onMenuClick?.bt()
        })
        // 查看文件
        mVB.ckwj.setOnClickListener(DjHomeMenuClickListener(mVB.ckwj, 300, this, false) {
            DjSharedFileActivity.start(context, "共享文件")
        })
        // 数据测试
        mVB.test.setOnClickListener(DjHomeMenuClickListener(mVB.test, 300, this) {
            // Reads the stored UserEntity and forwards its rhtxhm under the key pocNum. This entry
            // only shows if isTestMode was set before the menu last became visible.
            val entity = EasySharedPreferences.load(UserEntity::class.java)
            val intent = Intent(context, TestPnasActivity::class.java)
            intent.putExtra("pocNum", entity.rhtxhm)
            context.startActivity(intent)
        })
        mVB.sxdlzt.setOnClickListener(DjHomeMenuClickListener(mVB.sxdlzt, 300, this) {
            onMenuClick?.onSxdlzt()
        })
        mVB.ldlq.setOnClickListener(DjHomeMenuClickListener(mVB.ldlq, 300, this, false) {
            DjLdLqActivity.start(context)
        })
        //巡查任务
        mVB.xcrw.setOnClickListener(DjHomeMenuClickListener(mVB.xcrw, 300, this, false) {
            context.startActivity(Intent(context, DJXcrwActivity::class.java))
        })
        mVB.dqbb.title = "当前版本 V1.0.7"
        // This root view serves as the backdrop behind the entries. Its own listener below runs an
        // empty lambda, and because hideAfterClick defaults to true, a tap there only hides the
        // menu.
        setBackgroundColor(0x66000000)
        // 点击菜单外的遮罩区域关闭菜单
        setOnClickListener(DjHomeMenuClickListener(this, 300, this) {  })
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The changedView check ignores visibility changes of ancestors, which also arrive here.
        // For example, setting isTestMode to true while the menu is already shown has no effect
        // until the menu is hidden and shown again.
        if (changedView == this && visibility == VISIBLE) {
            mVB.test.setVisibility(isTestMode)
        }
    }

    companion object {
        /**
         * Held in the companion, so one flag is shared by every DjHomeMenu instance.
         */
        var isTestMode = false
    }

    /**
     * Called by DjHomeMenuClickListener after a click unless hideAfterClick is false.
     */
    internal fun hide() {
        this.gone()
    }

    /**
     * Builds a new ReloginPopupView on every call.
     */
    internal fun showReLoginDialog() {
        XPopup.Builder(context)
            .asCustom(ReloginPopupView(context))
            .show()
    }


    /**
     * 单击
     * 防抖处理
     */
    private fun singleClickAndBack(view: View, click: () -> Unit) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - view.getLastClickTime() >= 300) {
                    view.setLastClickTime(SystemClock.elapsedRealtime())
                    click()
                    hide()
                }
            }
        })
    }
}
