// Stand-in for RxHttp's BaseResponse (per.goweii.rxhttp), which no registry serves: the envelope that RxHttp.request
// reads; code equal to the setting's success code means success with data, any other code a failure with msg.
package per.goweii.rxhttp.kt.request.base

interface BaseResponse<T> {
    val code: Int
    val data: T?
    val msg: String?
}
