/*
 * Base activity that inflates its view binding by reflection, adds a watermark and runs setup
 * hooks in order: initBefore, then setContentView (the first access to the lazy binding), then the
 * watermark, then initView and observer. Rx subscriptions share one CompositeDisposable that is
 * cleared in onDestroy. Back presses go to visible BaseFragment children first. checkPermissions
 * wraps a permission request with a settings dialog for permissions the user has permanently
 * refused.
 */
package com.cn.talrovo.chinafree.ui.wxz.base

import com.cn.talrovo.chinafree.wxz.base.BaseFragment
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.librarybase.utils.TimeUtils
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity
import com.vincent.abcl.librarybase.utils.Watermark
import com.cn.talrovo.chinafree.widget.AlertPopupView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class WxBaseActivity<VB : ViewBinding> :AppCompatActivity(), IDisposable {

    /**
     * Built once, on first access, which is normally from setContentView. The setRootBg color is
     * applied only when the inflated root has no background of its own.
     */
    val mViewBinding by lazy {
        initViewBinding().also {
            if (it.root.background == null)it.root.setBackgroundColor(setRootBg())
        }
    }

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    /**
     * clear, not dispose, so the composite can still accept new disposables afterwards.
     */
    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onBackPressed() {
        if (backFragment()) {
            return
        }
        super.onBackPressed()
    }


    /**
     * Every visible BaseFragment is asked, even after one has already consumed the press. It
     * returns true if any of them did. Other fragment types are skipped.
     */
    open fun backFragment(): Boolean {
        val fm = supportFragmentManager
        var isC = false
        fm.fragments.forEach {
            if (it.isVisible && it is BaseFragment<*>) {
                if (it.onBackPressed()) {
                    isC = true
                }
            }
        }
        return isC
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBefore(savedInstanceState)
        setContentView()
        initWaterMarker("")
        initView(savedInstanceState)
        observer()
    }

    open fun initBefore(savedInstanceState: Bundle?) {

    }

    fun initWaterMarker(marker: String) {
        // An empty marker builds the lines from the current time plus the saved department and
        // user names, each name added only if it is not blank. A non-empty marker is shown as it
        // is. Failures while loading or showing the watermark are only logged.
        if (marker.isNotEmpty().not()) {
            try {
                //添加水印
                val entity = EasySharedPreferences.load(UserWatermarkEntity::class.java)
                val tempMarker = mutableListOf<String>()
                tempMarker.add(TimeUtils.getNowTime())
                if (entity.dept_name.isNotBlank()) {
                    tempMarker.add(entity.dept_name)
                }
                if (entity.name.isNotBlank()) {
                    tempMarker.add(entity.name)
                }
                if (tempMarker.isNotEmpty()) {
                    Watermark.getInstance().apply {
                        textColor = 0x66b8b8b8
                        show(this@WxBaseActivity, tempMarker)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            Watermark.getInstance().show(this, marker)
        }
    }

    open fun setContentView() {
        setContentView(mViewBinding.root)
    }

    open fun initView(savedInstanceState: Bundle?) {

    }

    open fun observer() {

    }

    open fun initViewBinding(): VB {
        // The direct superclass must be parameterized with the binding type, e.g. class XActivity
        // : WxBaseActivity<XBinding>. A subclass of such a class has a non-generic superclass, so
        // this cast would fail.
        val type = javaClass.genericSuperclass
        val vbClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflate = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        // Calls the binding class's static inflate(LayoutInflater), so the receiver is null.
        return inflate.invoke(null, layoutInflater) as VB
    }

    open fun setRootBg(): Int {
        return 0xfff4f4f4.toInt()
    }


    fun checkPermissions(permissions: Array<String>, callback: (isGranted: Boolean) -> Unit) {
        EasyPermissions.create(*permissions)
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                // Runs for permissions the user has permanently refused. The dialog lists each
                // permission group's label and description, and its buttons call goSetting or
                // cancel.
                override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
                    val message = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                    EasyPermissions.getPermissionGroupInfos(permissions, activity).forEach {
                        message.append("${it.label} : ${it.desc} \n")
                    }
                    AlertPopupView(this@WxBaseActivity).apply {
                        setTitle("权限申请提醒")
                        setContent(message.toString())
                        setOnSureClick { goSetting(activity) }
                        setOnCloseClick { cancel(activity) }
                        open()
                    }
                }
            })
            .rational { dialog, rationalChain ->
                rationalChain.process()
                // The rationale step continues the request at once and shows nothing. The callback
                // receives the final granted flag.
                true
            }
            .callback { callback(it) }
            .request(this)
    }
}
