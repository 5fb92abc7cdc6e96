/*
 * A base Activity that tracks RxJava subscriptions through IDisposable and clears them in
 * onDestroy. It runs permission requests through EasyPermissions, with XPopup dialogs for
 * rationale and for permanent denial. It also offers a helper that gives views a rounded, outlined
 * background.
 */
package com.vincent.abcl.library_core.base

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.R
import com.vincent.abcl.librarybase.base.BaseActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class CoreBaseActivity : BaseActivity(), IDisposable {
	override var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

	override fun addDispose(disposable: Disposable) {
		mCompositeDisposable?.add(disposable)
	}

	/**
	 * clear rather than dispose keeps the container usable, so disposables added later are still
	 * tracked.
	 */
	override fun dispose() {
		mCompositeDisposable?.clear()
	}

	override fun onDestroy() {
		super.onDestroy()
		dispose()
	}

	fun checkPermissions(permissions: Array<String>, callback: (Boolean) -> Unit) {
		// When permissions are permanently denied, lists the label and description of each group
		// and offers to open settings or cancel.
		EasyPermissions.create(*permissions).alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
			override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
				val text = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
				EasyPermissions.getPermissionGroupInfos(
					permissions,
					activity
				).forEach {
					text.append("${it.label} : ${it.desc} \n")
				}
				XPopup.Builder(this@CoreBaseActivity).asConfirm(
					"权限申请提醒",
					text.toString(),
					"取消",
					"确定",
					{ goSetting(activity) },
					{ cancel(activity) }, false
				).show()
			}
		}).rational { s, rationalChain ->
			XPopup.Builder(this@CoreBaseActivity).asConfirm(
				"权限申请说明",
				"应用需要此权限:\n$s",
				"拒绝",
				"同意",
				{ rationalChain.process() },
				{ rationalChain.cancel() }, false
			).show()
			// The dialog buttons decide the outcome through rationalChain.process or
			// rationalChain.cancel.
			true
		}.callback { allRight: Boolean -> callback(allRight) }.request(this)
	}

	/**
	 * The defaults give a 6dp corner radius and a gray_ccc stroke; the stroke width stays fixed at
	 * 1dp.
	 */
	fun View.setRoundRectBg(
		cornerRadius: Float = EasyDimension.withDIP(6f).toPX(),
		strokeColor: Int = ContextCompat.getColor(this@CoreBaseActivity, R.color.gray_ccc)
	) {
		this.background = GradientDrawable().apply {
			setStroke(EasyDimension.withDIP(1f).toPX().toInt(), strokeColor)
			this.cornerRadius = cornerRadius
		}
	}

}
