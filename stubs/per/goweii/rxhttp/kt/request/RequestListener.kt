// Stand-in for RxHttp's RequestListener (per.goweii.rxhttp), which no registry serves: told when a request starts
// and when it ends.
package per.goweii.rxhttp.kt.request

interface RequestListener {
    fun onStart()

    fun onFinish()
}
