// Stand-in for EasyAndroid's EasyPermissions (com.haoge.easyandroid), which no registry serves: asks for runtime
// permissions through Android's permission API (a headless fragment in the caller's activity) and calls back
// whether all were granted; rationale and always-deny hooks as the callers set them.
package com.haoge.easyandroid.easy;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EasyPermissions {
    private static final String FRAGMENT_TAG = "com.haoge.easyandroid.easy.EasyPermissions";
    private static final int REQUEST_CODE = 0x4550;

    private final String[] permissions;
    private Function1<? super Boolean, Unit> callback;
    private Function2<? super String, ? super RationalChain, Boolean> rational;
    private PermissionAlwaysDenyNotifier notifier;

    private Activity activity;
    private final List<String> pendingRationals = new ArrayList<>();
    private boolean finished;

    private EasyPermissions(String[] permissions) {
        this.permissions = permissions;
    }

    public static EasyPermissions create(String... permissions) {
        return new EasyPermissions(permissions);
    }

    /** One entry a permission group: its label and description from the package manager. */
    public static List<PermissionGroupInfo> getPermissionGroupInfos(String[] permissions, Activity activity) {
        PackageManager manager = activity.getPackageManager();
        Map<String, PermissionGroupInfo> infos = new LinkedHashMap<>();
        for (String permission : permissions) {
            String label = permission.substring(permission.lastIndexOf('.') + 1);
            String desc = "";
            try {
                PermissionInfo info = manager.getPermissionInfo(permission, 0);
                CharSequence text = info.loadLabel(manager);
                if (text != null) label = text.toString();
                CharSequence description = info.loadDescription(manager);
                if (description != null) desc = description.toString();
                if (info.group != null) {
                    android.content.pm.PermissionGroupInfo group = manager.getPermissionGroupInfo(info.group, 0);
                    label = group.loadLabel(manager).toString();
                    CharSequence groupDescription = group.loadDescription(manager);
                    if (groupDescription != null) desc = groupDescription.toString();
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // unknown to this device: shown by its name
            }
            if (!infos.containsKey(label)) infos.put(label, new PermissionGroupInfo(label, desc));
        }
        return new ArrayList<>(infos.values());
    }

    public EasyPermissions callback(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
        return this;
    }

    public EasyPermissions rational(Function2<? super String, ? super RationalChain, Boolean> rational) {
        this.rational = rational;
        return this;
    }

    public EasyPermissions alwaysDenyNotifier(PermissionAlwaysDenyNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public void request(Activity activity) {
        this.activity = activity;
        this.finished = false;
        List<String> denied = denied();
        if (denied.isEmpty()) {
            finish(true);
            return;
        }
        pendingRationals.clear();
        if (rational != null) {
            for (String permission : denied) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    pendingRationals.add(permission);
                }
            }
        }
        nextRational();
    }

    /** Shows the next rationale, or asks the system once none is left. */
    void nextRational() {
        while (!pendingRationals.isEmpty()) {
            String permission = pendingRationals.remove(0);
            if (Boolean.TRUE.equals(rational.invoke(permission, new RationalChain(this)))) {
                return;
            }
        }
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    void onResult(String[] asked, int[] results) {
        List<String> alwaysDenied = new ArrayList<>();
        boolean allGranted = true;
        for (int i = 0; i < asked.length; i++) {
            if (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED) continue;
            allGranted = false;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i])) {
                alwaysDenied.add(asked[i]);
            }
        }
        if (!allGranted && notifier != null && !alwaysDenied.isEmpty()) {
            notifier.owner = this;
            notifier.onAlwaysDeny(alwaysDenied.toArray(new String[0]), activity);
            return;
        }
        finish(allGranted);
    }

    void openSettings(Activity activity) {
        RequestFragment fragment = (RequestFragment) activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (fragment != null && fragment.owner == this) {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } else {
            activity.startActivity(intent);
            finish(denied().isEmpty());
        }
    }

    void onSettingsClosed() {
        finish(denied().isEmpty());
    }

    void finish(boolean granted) {
        if (finished) return;
        finished = true;
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            activity.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        if (callback != null) callback.invoke(granted);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static final class PermissionGroupInfo {
        public final String label;
        public final String desc;

        PermissionGroupInfo(String label, String desc) {
            this.label = label;
            this.desc = desc;
        }
    }

    /** Headless fragment that carries the system permission request and the settings round trip. */
    public static final class RequestFragment extends Fragment {
        EasyPermissions owner;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(owner.denied().toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == REQUEST_CODE && owner != null) owner.onResult(permissions, grantResults);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE && owner != null) owner.onSettingsClosed();
        }
    }
}
