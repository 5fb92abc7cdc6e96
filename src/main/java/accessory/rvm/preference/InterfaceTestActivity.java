/*
 * Manual test screen that turns button presses into calls and log lines for a numbered set of
 * accessory and RVM commands. onCreate inflates the layout, gives the radio group a toast listener
 * and registers this activity as click listener for every button. onClick then picks one branch by
 * the pressed view's id. Most branches fetch the ContactSyncManager instance, some call one of its
 * static log methods, and most write an error-level numbered "send" line and a debug-level "begin"
 * line under the tag rvmtest. Some branches also encode fixed test strings as UTF-16 big-endian
 * without a byte-order mark, or log a fixed byte listing to compare against.
 */
package accessory.rvm.preference;

import accessory.protocol.ContactSyncManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.UnsupportedEncodingException;

public class InterfaceTestActivity extends Activity implements View.OnClickListener {
    /**
     * Every button field is looked up in onCreate and given this activity as click listener;
     * onClick tells the buttons apart by view id, so these references are not read after setup.
     */
    Button setPhotoResolutionButton;
    Button setPhotoQualityButton;
    Button switchCameraPreviewButton;
    Button getAccMachineInfoButton;
    Button switchUsbModeButton;
    Button broadcastAccPoliceNumberButton;
    Button getPhotoQualityButton;
    Button operateKeyButton;
    Button controlBtModeButton;
    /**
     * The radio group is the only view with its own listener, which shows a toast instead of going
     * through onClick.
     */
    RadioGroup radioGroup;
    Button controlWifiStaScanButton;
    Button resetWifiButton;
    Button getCurrentAccTypeButton;
    Button getAccVersionButton;
    Button getRvmResolutionButton;
    Button setRvmResolutionButton;
    Button getRvmFrameRateButton;
    Button setRvmFrameRateButton;
    Button getRvmGopInfoButton;
    Button setRvmGopInfoButton;
    Button controlWifiSwitchButton;
    Button getWifiModeButton;
    Button setWifiModeButton;
    Button getWifiInfoButton;
    Button setWifiConnectedInfoButton;
    Button setWifiApInfoButton;
    Button controlBtBleModeButton;
    Button controlBtBleScanButton;
    Button connectBtBleButton;
    Button setBtNameButton;
    Button getPhotoResolutionButton;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Branches are tested in order as a chain of id comparisons, most ending in return; an id
        // that matches none falls through to the end and nothing happens. An if chain works
        // whether or not the R.id values are compile-time constants, which a switch statement
        // would require.
        int id = view.getId();
        // This branch only logs and never calls ContactSyncManager.getInstance, unlike most of the
        // others.
        if (id == R.id.getCurrentAccType_btn) {
            Logger.debug("rvmtest", "getAccessoryType begin!");
            return;
        }
        // Typical branch shape: fetch the manager instance without keeping the result, log the
        // numbered send line at error level, then the begin line at debug level.
        if (id == R.id.getAccVersion_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.18 getAccVersion send");
            Logger.debug("rvmtest", "getAccVersion begin!");
            return;
        }
        // The resolution get and set branches log only the debug begin line, with no numbered send
        // line.
        if (id == R.id.getRvmResolution_btn) {
            ContactSyncManager.getInstance(this);
            Logger.debug("rvmtest", "getRvmResolution begin!");
            return;
        }
        if (id == R.id.setRvmResolution_btn) {
            ContactSyncManager.getInstance(this);
            Logger.debug("rvmtest", "setRvmResolution begin!");
            return;
        }
        if (id == R.id.getRvmFrameRate_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "2.3 getRvmFrameRate send");
            Logger.debug("rvmtest", "getRvmFrameRate begin!");
            return;
        }
        if (id == R.id.setRvmFrameRate_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "2.4 setRvmFrameRate send");
            Logger.debug("rvmtest", "setRvmFrameRate begin!");
            return;
        }
        if (id == R.id.getRvmGopInfo_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "2.5 getRvmGopInfo send");
            Logger.debug("rvmtest", "getRvmGopInfo begin!");
            return;
        }
        if (id == R.id.setRvmGopInfo_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "2.6 setRvmGopInfo send");
            Logger.debug("rvmtest", "setRvmGopInfo begin!");
            return;
        }
        // Instead of writing a numbered error line itself, this branch calls the static
        // ContactSyncManager.logSetWifiSwitch after fetching the instance.
        if (id == R.id.accControlWifiSwitch_btn) {
            ContactSyncManager.getInstance(this);
            ContactSyncManager.logSetWifiSwitch();
            Logger.debug("rvmtest", "accSetWIFISwitch begin!");
            return;
        }
        if (id == R.id.accGetWifiMode_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.3 accGetWIFIMode send");
            Logger.debug("rvmtest", "accGetWIFIMode begin!");
            return;
        }
        if (id == R.id.accSetWifiMode_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.4 accSetWIFIMode send");
            Logger.debug("rvmtest", "accSetWIFIMode begin!");
            return;
        }
        if (id == R.id.accGetWIFIInfo_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.5 accGetWIFIInfo send");
            Logger.debug("rvmtest", "accGetWIFIInfo begin!");
            return;
        }
        if (id == R.id.accSetWIFIConnectedInfo_btn) {
            // The two encodings come first inside the try, so an UnsupportedEncodingException
            // skips getInstance and both log lines; the catch prints the stack trace and returns.
            try {
                // Test payloads are encoded only; the bytes are not used here.
                "12345".getBytes("unicodebigunmarked");
                "54321".getBytes("unicodebigunmarked");
                ContactSyncManager.getInstance(this);
                Logger.error("rvmtest", "1.6 accSetWIFIConnectedInfo send");
                Logger.debug("rvmtest", "accSetWIFIConnectedInfo begin!");
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
        }
        // Same order as the connected-info branch: if either encoding throws, nothing after it in
        // the try runs.
        if (id == R.id.accSetWIFIAPInfo_btn) {
            try {
                "123".getBytes("unicodebigunmarked");
                "321".getBytes("unicodebigunmarked");
                ContactSyncManager.getInstance(this);
                Logger.error("rvmtest", "1.7 accSetWIFIAPInfo send");
                Logger.debug("rvmtest", "accSetWIFIAPInfo begin!");
                return;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
        }
        // The compare-data line is fixed text, not built from any value in this method, logged at
        // error level right after the send line.
        if (id == R.id.accControlBtBLEMode_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.11 accSetBleSwitch send");
            Logger.error("rvmtest", "the compare data is:0 b 0 2 0 1");
            Logger.debug("rvmtest", "accSetBleSwitch begin!");
            return;
        }
        if (id == R.id.accControlBtBLEScan_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.12 accSetBleScan send");
            Logger.error("rvmtest", "the compare data is:0 c 0 2 0 1");
            Logger.debug("rvmtest", "accSetBleScan begin!");
            return;
        }
        if (id == R.id.accConnectBtBLE_btn) {
            try {
                // Here getInstance runs before the encoding, so it still happens even if the encoding
                // throws, and the final debug log sits after the catch so it always prints.
                ContactSyncManager.getInstance(this);
                "rvmble".getBytes("unicodebigunmarked");
                "rvmble".getBytes("unicodebigunmarked");
                "7C:81:5D:67:D2:0F".getBytes("unicodebigunmarked");
                // The compare-data string below holds embedded newline characters, so it spans
                // several lines in the log output.
                Logger.error("rvmtest", "1.14 accConnectBtBle send");
                Logger.error("rvmtest", "the compare data is:\n0x0, 0xe, 0x0, 0x30, 0x1, 0xc, 0x72, 0x0, 0x76, 0x0, 0x6d, 0x0,\n0x62, 0x0, 0x6c, 0x0, 0x65, 0x0, 0x37, 0x0, 0x43, 0x0, 0x3a, 0x0, 0x38,\n0x0, 0x31, 0x0, 0x3a, 0x0, 0x35, 0x0, 0x44, 0x0, 0x3a, 0x0, 0x36, 0x0,\n0x37, 0x0, 0x3a, 0x0, 0x44, 0x0, 0x32, 0x0, 0x3a, 0x0, 0x30, 0x0, 0x46, 0x0\n");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger.debug("rvmtest", "accConnectBtBle begin!");
            return;
        }
        // Same order as the BLE connect branch: getInstance comes before the encodings, and the
        // debug line after the catch prints whether or not an encoding throws.
        if (id == R.id.accSetBtName_btn) {
            try {
                ContactSyncManager.getInstance(this);
                "ble".getBytes("unicodebigunmarked");
                "ble".getBytes("unicodebigunmarked");
                Logger.error("rvmtest", "1.17 accSetBlueToothName send");
                Logger.error("rvmtest", "the compare data is: 0x0, 0x11, 0x0, 0x7, 0x6, 0x62, 0x0, 0x6c, 0x0, 0x65, 0x0");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger.debug("rvmtest", "accSetBlueToothName begin!");
            return;
        }
        // The photo resolution get and set branches only write a debug line; no manager instance
        // is fetched.
        if (id == R.id.accGetPhotoResolution_btn) {
            Logger.debug("rvmtest", "accGetPhotoResolution begin!");
            return;
        }
        if (id == R.id.accSetPhotoResolution_btn) {
            Logger.debug("rvmtest", "accSetTakePhotoResution begin!");
            return;
        }
        // This branch and the next two share a shape: fetch the instance, call one static
        // ContactSyncManager log method, then write the debug line.
        if (id == R.id.accSetPhotoQuality_btn) {
            ContactSyncManager.getInstance(this);
            ContactSyncManager.logSetPhotoQuality();
            Logger.debug("rvmtest", "accSetPhotoQuality begin!");
            return;
        }
        if (id == R.id.accSwitchCameraPreview_btn) {
            ContactSyncManager.getInstance(this);
            ContactSyncManager.logSwitchCameraPreview();
            Logger.debug("rvmtest", "accSwitchCameraPreview begin!");
            return;
        }
        if (id == R.id.accGetAccMachineInfo_btn) {
            ContactSyncManager.getInstance(this);
            ContactSyncManager.logGetBaseMachineInfo();
            Logger.debug("rvmtest", "accGetAccMachineInfo begin!");
            return;
        }
        // Branch order only matters if two ids compare equal, in which case the earlier branch
        // wins and the later one is never reached.
        if (id == R.id.accResetWifi_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.2 accResetWifi send");
            Logger.debug("rvmtest", "HRCPP_ACC_Reset_Wifi begin!");
            return;
        }
        if (id == R.id.accControlWifiStaScan_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.8 accControlWifiStaScan send");
            // Fixed expected bytes for this command, logged as text for comparison; nothing in
            // this method produces them.
            Logger.error("rvmtest", "the compare data is:00 08 00 02 00 01");
            Logger.debug("rvmtest", "HRCPP_ACC_Control_WifiStaScan begin!");
            return;
        }
        if (id == R.id.accControlBtMode_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "1.16 accControlBtMode send");
            Logger.error("rvmtest", "the compare data is: 0x0, 0x10, 0x0, 0x2, 0x0, 0x0");
            Logger.debug("rvmtest", "HRCPP_ACC_Control_BtMode begin!");
            return;
        }
        // Fetches the instance and calls the static logOperateKey before the debug line.
        if (id == R.id.accOperateKey_btn) {
            ContactSyncManager.getInstance(this);
            ContactSyncManager.logOperateKey();
            Logger.debug("rvmtest", "HRCPP_ACC_Operate_Key begin");
            return;
        }
        // Fetches the instance and calls the static logGetPhotoQuality before the debug line.
        if (id == R.id.HRCPP_ACC_Get_PhotoQuality_btn) {
            ContactSyncManager.getInstance(this);
            ContactSyncManager.logGetPhotoQuality();
            Logger.debug("rvmtest", "HRCPP_ACC_Operate_Key begin");
            return;
        }
        if (id == R.id.HRCPP_RVM_SwitchUsbMode_btn) {
            ContactSyncManager.getInstance(this);
            Logger.error("rvmtest", "2.11 rvmSwitchUsbMode send");
            Logger.error("rvmtest", "the compare data is: 0x1, 0xb, 0x0, 0x2, 0x0, 0x1");
            Logger.debug("rvmtest", "HRCPP_RVM_SwitchUsbMode_btn begin");
            return;
        }
        // Last branch, so it needs no return: control leaves onClick after the debug line.
        // getInstance runs before the encoding, and the debug line after the catch prints whether
        // or not the encoding throws.
        if (id == R.id.HRCPP_Broadcast_AccPoliceNumber_btn) {
            try {
                ContactSyncManager.getInstance(this);
                "110".getBytes("unicodebigunmarked");
                Logger.error("rvmtest", "2.11 rvmSwitchUsbMode send");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Logger.debug("rvmtest", "HRCPP_RVM_SwitchUsbMode_btn begin");
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then setContentView, and only after that can the findViewById
        // calls below find the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rvm_interface_test_activity);
        // findViewById returns null when an id is not in rvm_interface_test_activity, and the
        // following setOnClickListener or setOnCheckedChangeListener call would then throw a
        // NullPointerException, so every id used here has to exist in that layout.
        radioGroup = (RadioGroup) findViewById(R.id.radio_group1);
        // Any change of the checked button shows the same "clicked" toast; checkedId is not read.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                ToastUtil2.show(InterfaceTestActivity.this, "clicked");
            }
        });
        // Each lookup is paired with setOnClickListener(this), which routes the press to onClick.
        switchUsbModeButton = (Button) findViewById(R.id.HRCPP_RVM_SwitchUsbMode_btn);
        switchUsbModeButton.setOnClickListener(this);
        getPhotoQualityButton = (Button) findViewById(R.id.HRCPP_ACC_Get_PhotoQuality_btn);
        getPhotoQualityButton.setOnClickListener(this);
        broadcastAccPoliceNumberButton = (Button) findViewById(R.id.HRCPP_Broadcast_AccPoliceNumber_btn);
        broadcastAccPoliceNumberButton.setOnClickListener(this);
        operateKeyButton = (Button) findViewById(R.id.accOperateKey_btn);
        operateKeyButton.setOnClickListener(this);
        controlBtModeButton = (Button) findViewById(R.id.accControlBtMode_btn);
        controlBtModeButton.setOnClickListener(this);
        controlWifiStaScanButton = (Button) findViewById(R.id.accControlWifiStaScan_btn);
        controlWifiStaScanButton.setOnClickListener(this);
        // This button's listener is set two statements later, after the reset-Wi-Fi button; the
        // order has no effect, because no click is delivered while onCreate is still running on
        // the main thread.
        getCurrentAccTypeButton = (Button) findViewById(R.id.getCurrentAccType_btn);
        resetWifiButton = (Button) findViewById(R.id.accResetWifi_btn);
        resetWifiButton.setOnClickListener(this);
        getCurrentAccTypeButton.setOnClickListener(this);
        getAccVersionButton = (Button) findViewById(R.id.getAccVersion_btn);
        getAccVersionButton.setOnClickListener(this);
        getRvmResolutionButton = (Button) findViewById(R.id.getRvmResolution_btn);
        getRvmResolutionButton.setOnClickListener(this);
        setRvmResolutionButton = (Button) findViewById(R.id.setRvmResolution_btn);
        setRvmResolutionButton.setOnClickListener(this);
        getRvmFrameRateButton = (Button) findViewById(R.id.getRvmFrameRate_btn);
        getRvmFrameRateButton.setOnClickListener(this);
        setRvmFrameRateButton = (Button) findViewById(R.id.setRvmFrameRate_btn);
        setRvmFrameRateButton.setOnClickListener(this);
        getRvmGopInfoButton = (Button) findViewById(R.id.getRvmGopInfo_btn);
        getRvmGopInfoButton.setOnClickListener(this);
        setRvmGopInfoButton = (Button) findViewById(R.id.setRvmGopInfo_btn);
        setRvmGopInfoButton.setOnClickListener(this);
        controlWifiSwitchButton = (Button) findViewById(R.id.accControlWifiSwitch_btn);
        controlWifiSwitchButton.setOnClickListener(this);
        getWifiModeButton = (Button) findViewById(R.id.accGetWifiMode_btn);
        getWifiModeButton.setOnClickListener(this);
        setWifiModeButton = (Button) findViewById(R.id.accSetWifiMode_btn);
        setWifiModeButton.setOnClickListener(this);
        getWifiInfoButton = (Button) findViewById(R.id.accGetWIFIInfo_btn);
        getWifiInfoButton.setOnClickListener(this);
        setWifiConnectedInfoButton = (Button) findViewById(R.id.accSetWIFIConnectedInfo_btn);
        setWifiConnectedInfoButton.setOnClickListener(this);
        setWifiApInfoButton = (Button) findViewById(R.id.accSetWIFIAPInfo_btn);
        setWifiApInfoButton.setOnClickListener(this);
        controlBtBleModeButton = (Button) findViewById(R.id.accControlBtBLEMode_btn);
        controlBtBleModeButton.setOnClickListener(this);
        controlBtBleScanButton = (Button) findViewById(R.id.accControlBtBLEScan_btn);
        controlBtBleScanButton.setOnClickListener(this);
        connectBtBleButton = (Button) findViewById(R.id.accConnectBtBLE_btn);
        connectBtBleButton.setOnClickListener(this);
        setBtNameButton = (Button) findViewById(R.id.accSetBtName_btn);
        setBtNameButton.setOnClickListener(this);
        getPhotoResolutionButton = (Button) findViewById(R.id.accGetPhotoResolution_btn);
        getPhotoResolutionButton.setOnClickListener(this);
        setPhotoResolutionButton = (Button) findViewById(R.id.accSetPhotoResolution_btn);
        setPhotoResolutionButton.setOnClickListener(this);
        setPhotoQualityButton = (Button) findViewById(R.id.accSetPhotoQuality_btn);
        setPhotoQualityButton.setOnClickListener(this);
        switchCameraPreviewButton = (Button) findViewById(R.id.accSwitchCameraPreview_btn);
        switchCameraPreviewButton.setOnClickListener(this);
        getAccMachineInfoButton = (Button) findViewById(R.id.accGetAccMachineInfo_btn);
        getAccMachineInfoButton.setOnClickListener(this);
    }
}
