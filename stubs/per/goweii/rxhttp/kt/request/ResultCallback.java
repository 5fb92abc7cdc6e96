// Stand-in for RxHttp's ResultCallback (per.goweii.rxhttp), which no registry serves. Java, so that Kotlin callers
// may declare the data and message parameters nullable or not.
package per.goweii.rxhttp.kt.request;

public interface ResultCallback<T> {
    void onSuccess(int code, T data);

    void onFailed(int code, String msg);
}
