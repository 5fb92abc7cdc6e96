/*
 * A full-screen overlay menu on a translucent dark background whose items each open a screen, show
 * a toast, show a popup or forward to the host, and then hide the overlay. Every tap goes through
 * a 300 ms debounce based on SystemClock.elapsedRealtime, stamped per view. Tapping the background
 * outside the items also hides it. Whenever the menu itself becomes visible it re-reads the shared
 * isTestMode flag to set the test item's visibility. Hosts set onMenuClick to handle the bt and
 * sxdlzt items.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.cn.talrovo.chinafree.databinding.LayoutDjHomeMenuBinding
import com.cn.talrovo.chinafree.exptensions.gone
import com.cn.talrovo.chinafree.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.ui.wxz_djj.DjAppVersionActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjChangePasswordActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjClUpdateActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjEquipmentBsActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjEquipmentExpiredActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjEquipmentUpdateActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjNoticeActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjPersonalUpdateActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjTutorialsListActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.DjZbxxActivity
import com.talrovo.pnas.TestPnasActivity
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.UserEntity

class DjHomeMenu(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Callbacks for the two items whose action is left to the host; if onMenuClick is null those
     * taps only hide the menu.
     */
    interface OnHomeMenuClickListener {
        fun bt()
        fun onSxdlzt()
    }

    var onMenuClick: OnHomeMenuClickListener? = null
    /**
     * Assigned once in init; the layout is inflated with this view as its parent.
     */
    var mVB: LayoutDjHomeMenuBinding


    init {
        // Debounce window in milliseconds for background taps; singleClickAndBack keeps its own
        // copy, so changing one leaves the other as it is.
        val time = 300
        mVB = LayoutDjHomeMenuBinding.inflate(LayoutInflater.from(context), this).apply {
            singleClickAndBack(zbxx) {
                context.startActivity(Intent(context, DjZbxxActivity::class.java))
            }
            singleClickAndBack(tzgg) {
                context.startActivity(Intent(context, DjNoticeActivity::class.java))
            }
            singleClickAndBack(dmjl) {
                EasyToast.DEFAULT.show("点名记录")
            }
            singleClickAndBack(zbgx) {
                context.startActivity(Intent(context, DjEquipmentUpdateActivity::class.java))
            }
            singleClickAndBack(zbbs) {
                context.startActivity(Intent(context, DjEquipmentBsActivity::class.java))
            }
            singleClickAndBack(zbgq) {
                context.startActivity(Intent(context, DjEquipmentExpiredActivity::class.java))
            }
            singleClickAndBack(rygx) {
                context.startActivity(Intent(context, DjPersonalUpdateActivity::class.java))
            }
            singleClickAndBack(clgx) {
                context.startActivity(Intent(context, DjClUpdateActivity::class.java))
            }
            singleClickAndBack(ckjc) {
                context.startActivity(Intent(context, DjTutorialsListActivity::class.java))
            }
            singleClickAndBack(xgmm) {
                context.startActivity(Intent(context, DjChangePasswordActivity::class.java))
            }
            singleClickAndBack(dqbb) {
                context.startActivity(Intent(context, DjAppVersionActivity::class.java))
            }
            singleClickAndBack(qhzh) {
                showReLoginDialog()
            }
            singleClickAndBack(bt) {
                onMenuClick?.bt()
            }
            singleClickAndBack(test) {
                // Reads the saved UserEntity and passes its rhtxhm to the test screen as the
                // "pocNum" extra.
                val user = EasySharedPreferences.load(UserEntity::class.java)
                val intent = Intent(context, TestPnasActivity::class.java).apply {
                    putExtra("pocNum", user.rhtxhm)
                }
                context.startActivity(intent)
            }
            singleClickAndBack(sxdlzt) {
                onMenuClick?.onSxdlzt()
            }
            dqbb.setTitle("当前版本 V1.0.4")
        }

        // ARGB value: alpha 0x66 (102 of 255, about 40%) over black, dimming whatever lies behind
        // the menu.
        setBackgroundColor(0x66000000)
        // Tapping the dimmed background closes the menu
        setOnClickListener {
            // Example: a tap at 1000 ms stamps the view; a tap at 1200 ms is ignored (200 < 300);
            // a tap at 1350 ms hides the menu.
            if (SystemClock.elapsedRealtime() - lastClickTime >= time) {
                lastClickTime = SystemClock.elapsedRealtime()
                hide()
            }
        }
    }

    private fun hide() {
        gone()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires for ancestor changes, so the check limits the refresh to
        // this view becoming visible; a new isTestMode value shows up the next time the menu
        // opens.
        if (changedView == this && visibility == View.VISIBLE) {
            mVB.test.setVisibility(isTestMode)
        }
    }

    private fun showReLoginDialog() {
        // Builds and shows the popup through XPopup in this view's context; the menu hides right
        // after, since this runs inside singleClickAndBack.
        XPopup.Builder(context).asCustom(ReloginPopupView(context)).show()
    }

    companion object {
        /**
         * Shared by every instance and read only on becoming visible, so changing it does not
         * alter a menu already on screen.
         */
        var isTestMode = false
    }

    // Debounced click: runs the action, then hides the menu
    private inline fun singleClickAndBack(view: View, crossinline click: () -> Unit) {
        val time = 300
        view.setOnClickListener {
            // Each item keeps its own stamp, so a tap on one item does not block a tap on another
            // item or on the background.
            if (SystemClock.elapsedRealtime() - view.lastClickTime >= time) {
                view.lastClickTime = SystemClock.elapsedRealtime()
                // The action runs before the menu hides, so activities are started while the
                // overlay is still shown.
                click()
                hide()
            }
        }
    }

}
