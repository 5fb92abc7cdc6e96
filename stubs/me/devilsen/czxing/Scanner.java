// Stand-in for CZXing (me.devilsen.czxing), not the library itself. There is no camera scanner here (a device): start() asks for the
// code's text in a dialog and hands what is typed to the scan delegate as a QR code.
package me.devilsen.czxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.widget.EditText;

import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanActivityDelegate;

public class Scanner {

    private final Context context;
    private ScanActivityDelegate.OnScanDelegate delegate;

    private Scanner(Context context) {
        this.context = context;
    }

    public static Scanner with(Context context) {
        return new Scanner(context);
    }

    /** The text prompt has no album to pick a picture from, so this only keeps the call. */
    public Scanner showAlbum(boolean show) {
        return this;
    }

    public Scanner setOnScanResultDelegate(ScanActivityDelegate.OnScanDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    public void start() {
        EditText input = new EditText(context);
        new AlertDialog.Builder(context)
                .setTitle("扫码")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    if (delegate != null && !TextUtils.isEmpty(text)) {
                        delegate.onScanResult(activity(context), text, BarcodeFormat.QR_CODE);
                    }
                })
                .show();
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
