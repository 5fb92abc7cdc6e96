/*
 * Base activity that inflates a view binding by reflection, wires lifecycle-bound RxJava disposal,
 * and shows a watermark, permission prompts and a loading popup. onCreate runs a fixed sequence:
 * initBefore, setContentView, initWaterMarker and initView, then observer, so subclass hooks see
 * the binding only after it is attached. Disposables added through addDispose share one
 * CompositeDisposable that is cleared in onDestroy. Back presses go first to visible BaseFragment
 * children.
 */
package com.cn.talrovo.chinafree.wxz.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cn.talrovo.chinafree.wxz.widget.AlertPopupView
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.librarybase.utils.TimeUtils
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity
import com.vincent.abcl.librarybase.utils.Watermark
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class WxBaseActivity<VB : ViewBinding> : AppCompatActivity(), IDisposable {

    private var loading: BasePopupView? = null
    open fun initViewBinding(): VB {
        // Needs a direct subclass that names a concrete binding class as its type argument;
        // otherwise the cast to ParameterizedType or Class fails at runtime.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // Calls the generated static inflate(LayoutInflater), so the receiver passed to invoke is
        // null.
        val method = (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }
    val mViewBinding: VB by lazy {
        val binding = initViewBinding()
        // Keeps any background set in the layout XML and fills the default only when none exists.
        if (binding.root.background == null) {
            binding.root.setBackgroundColor(setRootBg())
        }
        binding
    }

    override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    override fun dispose() {
        // clear() disposes the current items but leaves the composite usable for later additions.
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onBackPressed() {
        if (backFragment()) return
        super.onBackPressed()
    }

    open fun backFragment(): Boolean {
        var isGo = false
        // Every visible BaseFragment is asked, even after one has already returned true, so each
        // can react to the same press.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment.isVisible && fragment is BaseFragment<*>) {
                val onBackPressed = fragment.onBackPressed()
                if (onBackPressed) isGo = true
            }
        }
        return isGo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBefore(savedInstanceState)
        setContentView()
        // An empty marker selects the stored-user watermark branch.
        initWaterMarker("")
        initView(savedInstanceState)
        observer()
    }

    fun initWaterMarker(marker: String) {
        if(marker.isNotEmpty()){
            Watermark.getInstance().show(this,marker)
        }else{
            try {
                val load = EasySharedPreferences.load(UserWatermarkEntity::class.java)
                val list = ArrayList<String>()
                // The current time is always the first entry, followed by department and name when
                // they are not blank.
                list.add(TimeUtils.getNowTime())
                if (load.dept_name.isNotBlank()) {
                    list.add(load.dept_name)
                }
                if (load.name.isNotBlank()) {
                    list.add(load.name)
                }
                if (list.isNotEmpty()) {
                    val instance = Watermark.getInstance()
                    // ARGB value with alpha 0x66, giving a semi-transparent gray.
                    instance.textColor = 0x66B8B8B8
                    instance.show(this, list)
                }
            }catch (e:Exception){
                // Failures are only logged, so a missing watermark never interrupts onCreate.
                e.printStackTrace()
            }
        }
    }

    open fun initBefore(savedInstanceState: Bundle?) {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observer() {}

    open fun setRootBg() = 0xFFF4F4F4.toInt()

    open fun setContentView() {
        setContentView(mViewBinding.root)
    }

    fun checkPermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
        EasyPermissions.create(*permissions)
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                // Runs when permissions were permanently denied and lists each permission group's
                // label and description in a popup whose buttons go to settings or cancel.
                override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
                    // 禁止后前往权限设置页时弹出提示
                    val stringBuilder = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                    for (info in EasyPermissions.getPermissionGroupInfos(permissions, activity)) {
                        stringBuilder.append("${info.label} : ${info.desc} \n")
                    }
                    AlertPopupView(this@WxBaseActivity)
                        .apply {
                            title = "权限申请提醒"
                            content = stringBuilder.toString()
                            onSureClick = {
                                goSetting(activity)
                            }
                            onCloseClick = {
                                cancel(activity)
                            }
                            open()
                        }
                }
            })
            .rational { _, rationalChain ->
                rationalChain.process()
                // Proceeds with the request at once and shows no custom rationale.
                true
            }
            .callback { result ->
                callback(result)
            }.request(this)
    }

    fun showLoading(text: String = "") {
        // A popup that exists but is no longer showing, for example after hideLoading, is dropped
        // so that a fresh one is built.
        if (loading?.isShow == false) {
            loading?.dismiss()
            loading = null
        }
        // A popup that is still showing is reused, so repeated calls never stack loading dialogs.
        if (loading != null) return
        loading = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .customAnimator(EmptyAnimator(loading))
            .asLoading(text)
            loading?.show()
    }

    fun hideLoading(time: Long = 0L) {
        // Leaves the reference set, so the next showLoading discards it through the isShow check.
        loading?.delayDismiss(time)
    }

}
