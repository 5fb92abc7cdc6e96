// Stand-in for RxHttp (per.goweii.rxhttp.kt), not served by any registry: runs a request and hands its result on.
package per.goweii.rxhttp.kt.core;

import android.app.Application;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import per.goweii.rxhttp.kt.request.RequestListener;
import per.goweii.rxhttp.kt.request.ResultCallback;
import per.goweii.rxhttp.kt.request.base.BaseResponse;
import per.goweii.rxhttp.kt.request.setting.DefaultRequestSetting;
import retrofit2.HttpException;

public final class RxHttp {
    private static Application application;
    private static DefaultRequestSetting requestSetting;

    private RxHttp() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getAppContext() {
        return application;
    }

    public static void initRequest(DefaultRequestSetting setting) {
        requestSetting = setting;
    }

    public static DefaultRequestSetting getRequestSetting() {
        if (requestSetting == null) {
            throw new IllegalStateException("RxHttp.initRequest was not called");
        }
        return requestSetting;
    }

    public static <T, R extends BaseResponse<T>> Request<T, R> request(Observable<R> observable) {
        return new Request<>(observable);
    }

    public static final class Request<T, R extends BaseResponse<T>> {
        private final Observable<R> observable;
        private RequestListener listener;

        Request(Observable<R> observable) {
            this.observable = observable;
        }

        public Request<T, R> listener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        /** Sends on an io thread; the callback and listener run on the main thread. */
        public Disposable request(ResultCallback<T> callback) {
            if (listener != null) {
                listener.onStart();
            }
            return observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (response.getCode() == getRequestSetting().getSuccessCode()) {
                            callback.onSuccess(response.getCode(), response.getData());
                        } else {
                            callback.onFailed(response.getCode(), response.getMsg());
                        }
                        finish();
                    }, error -> {
                        if (error instanceof HttpException) {
                            HttpException http = (HttpException) error;
                            String body = http.response() != null && http.response().errorBody() != null
                                    ? http.response().errorBody().string() : http.message();
                            callback.onFailed(http.code(), body);
                        } else {
                            callback.onFailed(-1, String.valueOf(error.getMessage()));
                        }
                        finish();
                    });
        }

        private void finish() {
            if (listener != null) {
                listener.onFinish();
            }
        }
    }
}
