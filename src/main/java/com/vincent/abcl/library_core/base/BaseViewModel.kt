/*
 * A shared ViewModel base that keeps the logged-in UserEntity read from EasySharedPreferences,
 * builds JSON and file request bodies with Gson and OkHttp, and runs RxJava requests. The
 * Disposable of each request goes into mCompositeDisposable, and onCleared disposes it, so
 * subscriptions end with the ViewModel. Results reach callers through callbacks and the
 * mRequestEnd LiveData.
 */
package com.vincent.abcl.library_core.base

import android.util.Base64

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import com.vincent.abcl.library_core.util.FileUtils

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import per.goweii.rxhttp.kt.request.RequestListener
import per.goweii.rxhttp.kt.request.ResultCallback
import per.goweii.rxhttp.kt.request.base.BaseResponse

open class BaseViewModel : ViewModel() {

	/**
	 * Holds the subscriptions started through add; once it is disposed, anything added later is
	 * disposed at once.
	 */
	val mCompositeDisposable = CompositeDisposable()

	val mRequestEnd = MutableLiveData<Pair<Boolean, Int>>()

	/**
	 * Read once at construction; reloadUser rereads it after the stored user changes.
	 */
	var userEntity: UserEntity = EasySharedPreferences.load(UserEntity::class.java)
		private set

	override fun onCleared() {
		super.onCleared()
		mCompositeDisposable.dispose()
	}

	fun reloadUser() {
		userEntity = EasySharedPreferences.load(UserEntity::class.java)
	}

	fun requestEnd(isSuccess: Int = 1) {
		// The flag comes from the last posted value: none gives false, otherwise its negation, so
		// after (true, 1) this posts (false, isSuccess).
		val isFail = mRequestEnd.value?.first.let f@{
			if (it == null) return@f false
			!it
		}
		mRequestEnd.postValue(isFail to isSuccess)
	}

	fun requestEnd(result: Boolean, code: Int = 1) {
		mRequestEnd.postValue(result to code)
	}

	fun createBody(data: Any): RequestBody {
		val json = Gson().toJson(data)
		return json.toRequestBody("application/json".toMediaTypeOrNull())
	}

	@JvmName("createBodyOf")
	fun Any.createBody(): RequestBody = createBody(this)

	/**
	 * In Base64 mode each file becomes a data URI string, and the list is sent as JSON; otherwise
	 * each file becomes a multipart part named "files".
	 */
	fun createFileBody(files: List<Pair<Int, File>>, isToBase64: Boolean = false): RequestBody {
		val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
		val fileList = mutableListOf<String>()
		files.forEach { (_, it) ->
			if (isToBase64) {
				fileList.add(
					"data:${FileUtils.getMIMEType(it)};base64,${Base64.encodeToString(
						it.readBytes(),
						Base64.DEFAULT
					)}"
				)
			} else {
				multipartBody.addFormDataPart(
					"files", it.name, it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
				)
			}
		}
		// The list is serialized to a JSON array string, and that string becomes the value of
		// "files" inside a JSON object.
		return if (isToBase64) createBody(mutableMapOf("files" to Gson().toJson(fileList)))
		else multipartBody.build()
	}

	fun add(disposable: Disposable) {
		mCompositeDisposable.add(disposable)
	}

	/**
	 * 需要登录时的请求
	 */
	open fun <T, R : BaseResponse<T>> request(
		stand: Observable<R>,
		callback: ResultCallback<T>,
		listener: RequestListener? = null
	) {
		// Wraps the call in RefreshTokenRequest and tracks the returned Disposable.
		add(RefreshTokenRequest.request(stand, callback, listener))
	}

	open fun <T> request(
		observable: Observable<T>,
		callback: (data: T?, error: Throwable?) -> Unit
	) {
		// No observeOn is applied, so callbacks run on the emitting thread rather than the main
		// thread.
		add(
			observable.subscribeOn(Schedulers.io())
				.subscribe(
					{ callback(it, null) },
					{ callback(null, it) }
				)
		)
	}

	@JvmName("requestOf")
	fun <T> Observable<T>.request(callback: (data: T?, error: Throwable?) -> Unit) = request(this, callback)

	fun <T, R : BaseResponse<T>> Observable<R>.request(callback: ResultCallback<T>) = request(this, callback)

	/**
	 * The reified TypeToken keeps generic element types such as List<X>; malformed JSON is logged
	 * and yields null.
	 */
	inline fun <reified T> fromJson(json: String): T? {
		return try {
			Gson().fromJson(json, object : TypeToken<T>() {}.type)
		} catch (e: Exception) {
			EasyLog.DEFAULT.e("数据异常：$json")
			null
		}
	}

}
