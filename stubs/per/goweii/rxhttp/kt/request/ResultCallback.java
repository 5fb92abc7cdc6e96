// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: the result of a request. An abstract
// class, as most callers extend it (`object : ResultCallback<T>() {`); Java, so that Kotlin callers may declare the
// data and message parameters nullable or not.
package per.goweii.rxhttp.kt.request;

public abstract class ResultCallback<T> {
    /** The answer's code equals the success code; data is its payload. */
    public abstract void onSuccess(int code, T data);

    /** The answer's code and message, the HTTP status and error body, or -1 and the failure. */
    public abstract void onFailed(int code, String msg);
}
