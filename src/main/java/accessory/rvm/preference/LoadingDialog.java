package accessory.rvm.preference;

import accessory.protocol.Callback2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvivel.utils.ToastUtil2;

/**
 * The settings screens' wait dialog: shows a message while a request to the mirror is out. If it
 * is still showing when the time runs out, it closes, shows the failure text (when there is one)
 * and runs the timeout callback (when there is one). The screen closes it through dialog.
 */
public final class LoadingDialog {

    public static LoadingDialog instance;
    public Context context;
    public ProgressDialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private LoadingDialog(Context context) {
        this.context = context;
    }

    public static LoadingDialog getInstance(Context context) {
        if (instance == null) {
            instance = new LoadingDialog(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    public void show(String message, final String failMessage, long timeoutMs, final Callback2 onTimeout) {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        final ProgressDialog shown = new ProgressDialog(context);
        shown.setMessage(message);
        shown.setCanceledOnTouchOutside(false);
        shown.show();
        dialog = shown;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != shown || !shown.isShowing()) {
                    return;
                }
                shown.cancel();
                dialog = null;
                if (!TextUtils.isEmpty(failMessage) && context != null) {
                    ToastUtil2.show(context, failMessage);
                }
                if (onTimeout != null) {
                    onTimeout.execute();
                }
            }
        }, timeoutMs);
    }
}
