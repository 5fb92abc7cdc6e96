// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: the answer envelope.
package per.goweii.rxhttp.kt.request.base;

public interface BaseResponse<T> {
    int getCode();

    void setCode(int code);

    String getMsg();

    void setMsg(String msg);

    T getData();

    void setData(T data);
}
