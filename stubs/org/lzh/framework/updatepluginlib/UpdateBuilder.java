// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves: runs one update: the configured
// check worker asks for the latest version, the parser reads it, and a newer version that is not ignored is
// offered through the check dialog, downloaded over HTTP and offered to install.
package org.lzh.framework.updatepluginlib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateBuilder {
    private static final String TAG = "UpdatePlugin";
    private static final String IGNORED = "ignored_version";

    private final UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private DownloadCallback downloadCallback;
    private UpdateStrategy updateStrategy;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public UpdateBuilder setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy updateStrategy) {
        this.updateStrategy = updateStrategy;
        return this;
    }

    public void check() {
        final CheckWorker worker;
        try {
            worker = config.checkWorker.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("check worker " + config.checkWorker + " can't be made", e);
        }
        Runnable work = () -> {
            try {
                Update update = config.getUpdateParser().parse(worker.check(config.checkEntity));
                runOnMain(() -> onChecked(update));
            } catch (Exception e) {
                Log.e(TAG, "update check failed", e);
            }
        };
        if (worker.useAsync()) new Thread(work, TAG).start();
        else work.run();
    }

    private void onChecked(Update update) {
        Application application = ActivityTracker.start();
        if (update == null || update.getVersionCode() <= installedVersionCode(application)) return;
        if (!update.isForced() && String.valueOf(update.getVersionCode()).equals(preferences().getString(IGNORED, null))) {
            return;
        }
        if (config.checkNotifier != null && (updateStrategy == null || updateStrategy.isShowUpdateDialog(update))) {
            ActivityTracker.withTopActivity(activity -> {
                config.checkNotifier.bind(this, update);
                SafeDialogHandle.safeShowDialog(config.checkNotifier.create(activity));
            });
        } else {
            download(update);
        }
    }

    /** Downloads the new version's file; the check dialog's update button calls this. */
    public void download(Update update) {
        if (downloadCallback != null) downloadCallback.onDownloadStart();
        Application application = ActivityTracker.start();
        File dir = new File(application.getExternalCacheDir() != null ? application.getExternalCacheDir() : application.getCacheDir(), "update");
        File file = new File(dir, application.getPackageName() + "_" + update.getVersionCode() + ".apk");
        new Thread(() -> {
            try {
                fetch(update.getUpdateUrl(), file);
                runOnMain(() -> onDownloaded(update, file));
            } catch (IOException | RuntimeException e) {
                runOnMain(() -> {
                    if (downloadCallback != null) downloadCallback.onDownloadError(e);
                });
            }
        }, TAG).start();
    }

    private void fetch(String url, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't make " + dir);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) throw new IOException("download of " + url + " answered HTTP " + status);
            long total = connection.getContentLengthLong();
            long current = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    if (downloadCallback != null) downloadCallback.onDownloadProgress(current, total);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void onDownloaded(Update update, File file) {
        if (downloadCallback != null) downloadCallback.onDownloadComplete(file);
        if (updateStrategy != null && updateStrategy.isAutoInstall() || config.installNotifier == null) {
            install(file);
            return;
        }
        ActivityTracker.withTopActivity(activity -> {
            config.installNotifier.bind(this, update, file);
            SafeDialogHandle.safeShowDialog(config.installNotifier.create(activity));
        });
    }

    /** Hands the downloaded file to the system's package installer. */
    public void install(File file) {
        Context context = ActivityTracker.start();
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** Remembers that the user ignores this version; it is offered again only when forced. */
    public void ignore(Update update) {
        preferences().edit().putString(IGNORED, String.valueOf(update.getVersionCode())).apply();
    }

    private SharedPreferences preferences() {
        return ActivityTracker.start().getSharedPreferences("update_plugin", Context.MODE_PRIVATE);
    }

    private static long installedVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else main.post(action);
    }
}
