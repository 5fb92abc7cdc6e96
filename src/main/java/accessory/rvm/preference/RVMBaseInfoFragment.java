/*
 * Fragment with four text views, a sync-time button and a silent-mode checkbox backed by the
 * stored setting rvmSilentMode. onCreateView inflates the layout, and onViewCreated looks up the
 * views and wires the checkbox to this fragment and the button to an inner click listener. Each
 * onResume clears the text views, reloads the checkbox from settings, and fetches the
 * ContactSyncManager instance for a base-machine-info log call and a version log line. The static
 * members are fixed stubs that keep no state.
 */
package accessory.rvm.preference;

import accessory.protocol.ContactSyncManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;

public class RVMBaseInfoFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private View rootView;

    private TextView versionText;

    private TextView batteryText;

    private TextView storageText;

    private TextView sysTimeText;

    private CheckBox silentSwitch;

    private ImageView syncSysTimeButton;

    /**
     * Mirrors the checkbox; written by onCheckedChanged and onResume, and read only to set the
     * checkbox in onResume.
     */
    private boolean silentMode = false;

    /**
     * Fetches the manager instance, then shows the shared LoadingDialog with the set-time and
     * set-time-failed strings, the value 5000 and null as the last argument.
     */
    private final class SyncSysTimeClickListener implements View.OnClickListener {

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            ContactSyncManager.getInstance(RVMBaseInfoFragment.this.getActivity());
            LoadingDialog.getInstance(RVMBaseInfoFragment.this.getActivity())
                    .show(RVMBaseInfoFragment.this.getString(R.string.rvm_set_sys_time),
                    RVMBaseInfoFragment.this.getString(R.string.rvm_set_sys_time_failed), 5000L, null);
        }
    }

    /**
     * reset, refresh and release do nothing; isReady and isAvailable always return true, and
     * getReadyMessage returns a fixed string.
     */
    public static void reset() {
    }

    public static void refresh() {
    }

    public static void release() {
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static String getReadyMessage() {
        return "is ready for commit";
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The choice is kept in the field and in the setting "rvmSilentMode" that onResume loads.
        this.silentMode = isChecked;
        AppSettings.setBooleanSetting("rvmSilentMode", isChecked);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates with a null parent, so the root layout params of rvm_baseinfo_frag are not
        // applied through a parent; the view is kept in rootView for onViewCreated.
        return this.rootView = layoutInflater.inflate(R.layout.rvm_baseinfo_frag, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // The text views are null-checked, but silentSwitch below is used without a check, so
        // onResume relies on onViewCreated having run first.
        TextView version = this.versionText;
        if (version != null) {
            version.setText("");
        }
        TextView battery = this.batteryText;
        if (battery != null) {
            battery.setText("");
        }
        TextView storage = this.storageText;
        if (storage != null) {
            storage.setText("");
        }
        TextView sysTime = this.sysTimeText;
        if (sysTime != null) {
            sysTime.setText("");
        }
        AppSettings.getInstance();
        // The setting "rvmSilentMode" is loaded and the checkbox is set to the stored value.
        this.silentMode = AppSettings.getBooleanOrDefault("rvmSilentMode", false);
        // setChecked fires onCheckedChanged only when the state changes. Example: stored true, box
        // unchecked, so the listener runs with true and writes true back to the setting.
        this.silentSwitch.setChecked(this.silentMode);
        ContactSyncManager.getInstance(getActivity());
        ContactSyncManager.logGetBaseMachineInfo();
        // getInstance runs again before the version request; only the log line for it follows.
        ContactSyncManager.getInstance(getActivity());
        Logger.error("rvmtest", "1.18 getAccVersion send");
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All lookups go through rootView, the view returned from onCreateView.
        this.versionText = (TextView) this.rootView.findViewById(R.id.version_tev);
        this.batteryText = (TextView) this.rootView.findViewById(R.id.battery_tev);
        this.storageText = (TextView) this.rootView.findViewById(R.id.storage_tev);
        this.sysTimeText = (TextView) this.rootView.findViewById(R.id.systime_tev);
        this.silentSwitch = (CheckBox) this.rootView.findViewById(R.id.silent_switch);
        this.syncSysTimeButton = (ImageView) this.rootView.findViewById(R.id.synSysTime_btn);
        // The listener is registered here, before the first onResume, so the setChecked call in
        // onResume reaches onCheckedChanged whenever it changes the box.
        this.silentSwitch.setOnCheckedChangeListener(this);
        this.syncSysTimeButton.setOnClickListener(new SyncSysTimeClickListener());
        Logger.debug("rvmtest", "RVMBaseInfoFragment onViewCreated");
    }
}
