/*
 * Lets the user choose a Bluetooth or a wired connection and whether to remember that choice, then
 * moves on. onResume restores both choices from AppSettings when remembering was saved. On the
 * next button, onClick stores the check box and radio state under "rememChoice" and "isBt", then
 * either starts RVMConnectCompleteActivity or opens the Bluetooth settings. The checked listeners
 * keep rememberChoice and useBluetooth in step with the widgets, though onClick reads the widgets
 * themselves.
 */
package accessory.rvm.preference;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnaslibrary.R;

public class RVMWelcomeActivity extends Activity
        implements View.OnClickListener,
        CheckBox.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener {

    private TextView nameText;
    private RadioGroup connectionGroup;
    private CheckBox rememberCheckBox;
    private Button nextButton;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Follow the check box and radio group; both stay false until onResume or a listener updates
     * them.
     */
    private boolean rememberChoice = false;
    private boolean useBluetooth = false;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        rememberChoice = isChecked;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int selectedId = group.getCheckedRadioButtonId();
        // Any button other than the Bluetooth one, or none checked (-1), counts as not Bluetooth.
        useBluetooth = selectedId == R.id.wel_bt_rbtn;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wel_next_btn){
            AppSettings.getInstance();
            // Read from the widgets at click time, so the stored values match what is on screen
            // even if no listener has fired.
            AppSettings.setBooleanSetting("rememChoice", rememberCheckBox.isChecked());
            AppSettings.getInstance();
            AppSettings.setBooleanSetting("isBt", connectionGroup.getCheckedRadioButtonId() == R.id.wel_bt_rbtn);
            // Goes on when Bluetooth is already on or the device has no Bluetooth; otherwise it
            // opens the system Bluetooth settings and this screen stays open.
            if (bluetoothAdapter == null || bluetoothAdapter.isEnabled()){
                startActivity(new Intent(this, RVMConnectCompleteActivity.class));
                this.finish();
            }else {
                Intent bluetoothIntent = new Intent();
                bluetoothIntent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                bluetoothIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(bluetoothIntent, 0x0111);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rvm_welcome_activity);

        nameText = findViewById(R.id.wel_name_tev);
        connectionGroup = findViewById(R.id.wel_rvm_rg);
        rememberCheckBox = findViewById(R.id.wel_cb);
        nextButton = findViewById(R.id.wel_next_btn);

        rememberCheckBox.setOnCheckedChangeListener(this);
        nextButton.setOnClickListener(this);
        connectionGroup.setOnCheckedChangeListener(this);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        AppSettings.getInstance();
        // Read again on every resume; setChecked also updates rememberChoice through the listener
        // when the box state changes.
        rememberChoice = AppSettings.getBooleanOrDefault("rememChoice", false);
        rememberCheckBox.setChecked(rememberChoice);
        if (rememberChoice) {
            AppSettings.getInstance();
            useBluetooth = AppSettings.getBooleanOrDefault("isBt", false);
            if (useBluetooth){
                // check() fires onCheckedChanged, which sets useBluetooth again from the checked
                // id; when remembering is off, the group keeps whatever it already shows.
                connectionGroup.check(R.id.wel_bt_rbtn);
            }else {
                connectionGroup.check(R.id.wel_wire_rbtn);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
