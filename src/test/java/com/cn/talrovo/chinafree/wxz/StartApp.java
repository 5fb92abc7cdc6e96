package com.cn.talrovo.chinafree.wxz;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import android.os.Looper;

import standin.server.StandIns;

/**
 * The start command (README): runs the app in Robolectric from the manifest's launcher, its Application
 * included, against the stand-in servers of stubs/standin and stubs/server, or from the activity named by -Dstart.activity; lets the main looper run, prints the
 * controls and texts on the screen with their sizes and places (and the faults Layouts finds) and writes a PNG of it to target/screen.png. Not one of the tests: surefire leaves it out
 * unless -Dtest=StartApp names it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns servers = new StandIns().start();
        try {
            open();
        } finally {
            servers.stop();
        }
    }

    private void open() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
            if (launchers.isEmpty()) throw new IllegalStateException("the manifest has no launcher activity");
            name = launchers.get(0).activityInfo.name;
        } else {
            intent = new Intent();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        intent.setClassName(context, name);
        // The user grants what the manifest asks for (the older app's splash waits for it).
        String[] asked = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) Shadows.shadowOf((Application) context).grantPermissions(asked);
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle(activity);
        // A screen that hands on at once (the launcher opens the login and finishes): open the next one.
        Intent next;
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            name = next.getComponent().getClassName();
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(name);
            activity = Robolectric.buildActivity(nextType, next).setup().visible().get();
            settle(activity);
        }

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + name);
        Layouts.print(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            Layouts.print(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /** Lets the screen's timers and server answers come in (up to three seconds) until it hands on. */
    private static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30 && !activity.isFinishing(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }
}
