/*
 * Base activity that inflates its layout from the ViewBinding class named as the subclass's type
 * argument, draws a watermark and collects RxJava disposables that are cleared in onDestroy.
 * onCreate runs setContentView, the watermark, initView and observer in that order. Subclass hooks
 * can therefore use mViewBinding on a screen whose content is already set. checkPermissions wraps
 * a runtime request and shows a dialog listing any permissions that are always denied.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.cn.talrovo.chinafree.widget.AlertPopupView
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.vincent.abcl.library_core.base.IDisposable
import com.vincent.abcl.librarybase.utils.TimeUtils
import com.vincent.abcl.librarybase.utils.UserWatermarkEntity
import com.vincent.abcl.librarybase.utils.Watermark
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType

abstract class DJBaseActivity<VB : ViewBinding> : AppCompatActivity(),IDisposable {

    /**
     * The binding is lazy, so the first access from setContentView inflates it only once. A root
     * with no background of its own gets setRootBg's colour.
     */
    val mViewBinding: VB by lazy {
        val viewBinding = initViewBinding()
        if (viewBinding.root.background == null) {
            viewBinding.root.setBackgroundColor(setRootBg())
        }
        viewBinding
    }

    override var mCompositeDisposable:CompositeDisposable ? = CompositeDisposable()

    override fun addDispose(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }

    /**
     * clear disposes everything added but leaves the container usable, so later addDispose calls
     * still take effect.
     */
    override fun dispose() {
        mCompositeDisposable?.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        // An empty marker chooses the branch that builds the watermark from the stored user.
        initWaterMarker("")
        initView(savedInstanceState)
        observer()
    }

    fun initWaterMarker(marker:String){
        if (marker.isNotEmpty()) {
            Watermark.getInstance().show(this,marker)
        } else {
            try {
                val watermarkUser = EasySharedPreferences.load(UserWatermarkEntity::class.java)
                val markerList = ArrayList<String>()
                // The current time is always the first line, followed by the department and the
                // name when they are not blank.
                markerList.add(TimeUtils.getNowTime())
                if (watermarkUser.dept_name.isNotBlank()) {
                    markerList.add(watermarkUser.dept_name)
                }
                if (watermarkUser.name.isNotBlank()) {
                    markerList.add(watermarkUser.name)
                }
                if (markerList.isNotEmpty()) {
                    var watermark = Watermark.getInstance()
                    watermark.setTextColor(0x66B8B8B8)
                    watermark.show(this,markerList)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    open fun setContentView() {
        setContentView(mViewBinding.root)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun observer() {}

    /**
     * This only works when the concrete activity extends DJBaseActivity directly with a binding
     * class. Subclasses can override it to supply the binding themselves.
     */
    open fun initViewBinding(): VB {
        val type = javaClass.genericSuperclass as ParameterizedType
        val vbClass = type.actualTypeArguments[0] as Class<VB>
        val method = vbClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        return method.invoke(null, layoutInflater) as VB
    }


    /**
     * 设置根布局的背景色
     */
    open fun setRootBg() = 0xFFF4F4F4.toInt()


    /**
     * The rationale step calls process on the chain at once, and callback receives the granted
     * result of the request.
     */
    fun checkPermissions(permissions: Array<String>, callback: (granted: Boolean) -> Unit) {
        EasyPermissions.create(*permissions)
            .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                override fun onAlwaysDeny(permissions: Array<out String>, activity: Activity) {
                    val sb = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开" + ":\n\n")
                    EasyPermissions.getPermissionGroupInfos(permissions, activity).forEach {
                        sb.append(it.label + " : " + it.desc + " \n")
                    }
                    AlertPopupView(this@DJBaseActivity).apply {
                        setTitle("权限申请提醒")
                        setContent(sb.toString())
                        // The sure button calls goSetting and the close button calls cancel, both
                        // for the activity passed to onAlwaysDeny.
                        setOnSureClick {
                            goSetting(activity)
                        }
                        setOnCloseClick {
                            cancel(activity)
                        }
                        open()
                    }
                }
            })
            .rational { _, rationalChain -> rationalChain.process();true }
            .callback { callback(it) }
            .request(this)
    }

}
