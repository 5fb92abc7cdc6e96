// Stand-in for RxHttp's request object (per.goweii.rxhttp), which no registry serves: runs the Retrofit observable
// on an io thread and hands its BaseResponse, or its error, to the ResultCallback on the main thread.
package per.goweii.rxhttp.kt.request

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import per.goweii.rxhttp.kt.core.RxHttp
import per.goweii.rxhttp.kt.request.base.BaseResponse
import retrofit2.HttpException

class RxRequest<T, R : BaseResponse<T>> internal constructor(private val observable: Observable<R>) {
    private var listener: RequestListener? = null

    fun listener(listener: RequestListener?): RxRequest<T, R> {
        this.listener = listener
        return this
    }

    fun request(callback: ResultCallback<T>): Disposable {
        return observable
            .doOnSubscribe { listener?.onStart() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == RxHttp.successCode()) {
                    callback.onSuccess(response.code, response.data)
                } else {
                    callback.onFailed(response.code, response.msg ?: "")
                }
            }, { error ->
                if (error is HttpException) {
                    val body = error.response()?.errorBody()?.string()
                    callback.onFailed(error.code(), if (body.isNullOrEmpty()) error.message() else body)
                } else {
                    callback.onFailed(-1, error.message ?: error.toString())
                }
                listener?.onFinish()
            }, {
                listener?.onFinish()
            })
    }
}
