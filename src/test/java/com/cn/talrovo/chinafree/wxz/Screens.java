package com.cn.talrovo.chinafree.wxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.vincent.abcl.library_core.http.FreeApi;

import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjLoginBinding;
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjMainBinding;
import com.cn.talrovo.chinafree.wxz.databinding.LayoutDjHomeMenuBinding;
import com.cn.talrovo.chinafree.wxz.im.MessageService;
import com.cn.talrovo.chinafree.wxz.ui.LauncherActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjLoginActivity;
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.DjMainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** How the user reaches the live app's screens in the tests: the start, the login, taps, waiting. */
public final class Screens {
    private Screens() {
    }

    /**
     * What the user grants on first start: the overlay and the runtime permissions the login asks. And the
     * message service's bind as Android does it: its onBind gives no binder, so no connection is made (the
     * host's default would connect it with a null binder); the service runs only when a test creates it.
     */
    public static void allowScreens() {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = ApplicationProvider.getApplicationContext();
        Shadows.shadowOf(app).declareComponentUnbindable(new ComponentName(app, MessageService.class));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Adds a row, its fields given as JSON, to a table of the stand-in API server through the app's own API. */
    public static void addRow(String table, String fields) {
        JsonObject row = new JsonObject();
        row.addProperty("tablename", table);
        row.addProperty("data", fields);
        FreeApi.INSTANCE.api().addDataInfo2Table(RequestBody.create(row.toString(), MediaType.get("application/json")),
                FreeApi.Config.Companion.getHostUrlToken()).blockingFirst();
    }

    /** Lets the main looper and its clock run until the condition holds, for at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 10_000);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Waits until the requests that the view model has started have all landed: an edit page's detail load
     * refills its form when it lands, over what was typed before.
     */
    public static boolean waitForLoads(ViewModel model) throws InterruptedException {
        Job loads = JobKt.getJob(ViewModelKt.getViewModelScope(model).getCoroutineContext());
        return waitFor(() -> !loads.getChildren().iterator().hasNext());
    }

    /** A tap, a moment after the last one (the screens ignore taps closer than 300 ms). */
    public static void tap(View view) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
    }

    /** Opens the screen that the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The launcher, as the user starts the app, and the phone login it opens (optionally with Flag_Cause). */
    public static DjLoginActivity openLogin(Intent launch) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        assertTrue(launcher.isFinishing());
        return next(launcher, DjLoginActivity.class);
    }

    public static DjLoginActivity openLogin() {
        return openLogin(null);
    }

    public static void tryLogin(DjLoginActivity login, String user, String password) {
        tryLogin(login, user, password, false);
    }

    public static void tryLogin(DjLoginActivity login, String user, String password, boolean remember) {
        ActivityDjLoginBinding vb = login.getMViewBinding();
        vb.ckRemember.setChecked(remember);
        vb.etPhone.setText(user);
        vb.etPassword.setText(password);
        tap(vb.tvLogin);
    }

    /** Logs in from the launcher as the user does; the phone home that the login opens is taken off the queue. */
    public static DjLoginActivity logIn(String user, String password, boolean remember) throws InterruptedException {
        DjLoginActivity login = openLogin();
        tryLogin(login, user, password, remember);
        assertTrue(waitFor(login::isFinishing));
        Intent home = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(DjMainActivity.class.getName(), home.getComponent().getClassName());
        return login;
    }

    /** Logs in from the launcher and opens the phone home that the login hands on to. */
    public static DjMainActivity openHome(String user) throws InterruptedException {
        DjLoginActivity login = openLogin();
        tryLogin(login, user, "123456");
        assertTrue(waitFor(login::isFinishing));
        return next(login, DjMainActivity.class);
    }

    /** The shown popup whose title reads so (the app's alert popups). */
    public static Dialog alert(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.isShowing() ? d.findViewById(R.id.title) : null;
            if (t != null && title.contentEquals(t.getText())) return d;
        }
        return null;
    }

    /** Opens the phone home's drawer menu (its toolbar item) and taps one of its entries. */
    public static void tapMenu(DjMainActivity home, java.util.function.Function<LayoutDjHomeMenuBinding, View> item) {
        ActivityDjMainBinding vb = home.getMViewBinding();
        assertTrue(vb.titleToolbar.getMenu().performIdentifierAction(R.id.action_menu, 0));
        tap(item.apply(vb.menu.getMVB()).findViewById(R.id.root));
    }

    /** True when a shown text of the screen (lists' rows too) contains the given words. */
    public static boolean shows(Activity screen, String words) {
        return shows(screen.getWindow().getDecorView(), words);
    }

    public static boolean shows(View root, String words) {
        for (View v : views(root)) {
            if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(words)) return true;
        }
        return false;
    }

    /** The shown popups' views, the newest popup's first, once the last one is up. */
    private static java.util.List<View> popupViews() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.util.List<View> views = new java.util.ArrayList<>();
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) views.addAll(views(shown.get(i).getWindow().getDecorView()));
        }
        return views;
    }

    /** The view with that id in the shown popups, the newest popup's first. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T popup(int id) {
        for (View v : popupViews()) if (v.getId() == id) return (T) v;
        throw new AssertionError("no popup entry " + id);
    }

    /** Taps the entry with that id in the shown popups. */
    public static void tapPopup(int id) {
        tap(popup(id));
    }

    /** Taps the shown popups' text that reads so (a popup's or sheet's entry). */
    public static void tapPopup(String words) {
        for (View v : popupViews()) {
            if (v instanceof TextView && v.isShown() && words.contentEquals(((TextView) v).getText())) {
                tap(v);
                return;
            }
        }
        throw new AssertionError("no popup entry " + words);
    }

    /** The first list of the screen (its RecyclerView with a BaseQuickAdapter), null without one. */
    public static RecyclerView list(Activity screen) {
        for (View v : views(screen.getWindow().getDecorView())) {
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof BaseQuickAdapter) return (RecyclerView) v;
        }
        return null;
    }

    /** The records that the screen's first list shows (its adapter's data), -1 without one. */
    public static int listed(Activity screen) {
        RecyclerView list = list(screen);
        return list == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The row of the screen's first list at that position, as laid out. */
    public static View row(Activity screen, int position) {
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The views under root, outer ones first. */
    private static java.util.List<View> views(View root) {
        java.util.List<View> views = new java.util.ArrayList<>();
        views.add(root);
        for (int n = 0; n < views.size(); n++) {
            if (views.get(n) instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) views.get(n);
                for (int i = 0; i < g.getChildCount(); i++) views.add(g.getChildAt(i));
            }
        }
        return views;
    }
}
