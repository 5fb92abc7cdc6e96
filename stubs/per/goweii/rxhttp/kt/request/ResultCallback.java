// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: the result of a request.
package per.goweii.rxhttp.kt.request;

public interface ResultCallback<T> {
    /** The answer's code equals the success code; data is its payload. */
    void onSuccess(int code, T data);

    /** The answer's code and message, the HTTP status and error body, or -1 and the failure. */
    void onFailed(int code, String msg);
}
