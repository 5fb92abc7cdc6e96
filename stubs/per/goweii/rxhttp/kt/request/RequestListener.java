// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: told when a request starts and ends.
package per.goweii.rxhttp.kt.request;

public interface RequestListener {
    void onStart();

    void onFinish();
}
