/*
 * Fragment that shows a connected accessory's Wi‑Fi state and lets the user switch Wi‑Fi on or
 * off, pick WLAN or hotspot mode, edit the hotspot name and password, reset Wi‑Fi, and connect to
 * or disconnect from listed networks. onCreateView inflates the layout into theRootView, and
 * onViewCreated looks up every view there, wires the listeners and binds the shared data list to a
 * WifiListAdapter. onResume sets the known switch and mode back to -1 (unknown) and blanks the
 * texts and list. Each user action shows a LoadingDialog with a progress text, a failure text and
 * a 35000 or 40000 ms limit. Network passwords are kept through AppSettings under keys built from
 * the SSID.
 */
package accessory.rvm.preference;

import accessory.protocol.AccessoryWifiInfo;
import accessory.protocol.Callback2;
import accessory.protocol.ContactSyncManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.pnaslibrary.R;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

public class RVMWifiInfoFragment extends Fragment implements View.OnClickListener {

	private TextView wlan_stateinfo_tev, wlan_addr_tev, hot_ssid_edit, hot_password_edit;
	private ImageView radio_wifi_btn, radio_hotshared_btn;
	private LinearLayout wlan_layout, hot_layout, detail_line;
	private FrameLayout frame_layout;
	private ImageView ssid_edit_img, password_edit_img, wifi_switch;
	private ImageView reset_wifi_btn;
	private ListView wifi_lv = null;
	private WifiListAdapter adapter = null;
	private final long timeoutMillis = 0;
	// 是否启动显示
	private boolean bStart = false;
	/**
	 * Last known mode: 1 is WLAN and 0 is hotspot sharing, matching the radio buttons in onClick;
	 * -1 means not yet known and is set in onResume.
	 */
	int wifiMode_Get = -1;
	/**
	 * Last known Wi‑Fi switch state: 1 is on, 0 is off and -1 is unknown. onClick uses it to
	 * decide which way to toggle, and sendWifiApInfo uses it as a gate.
	 */
	int wifiSwitch_Get = -1;
	private final ReentrantLock lock = new ReentrantLock();
	String statData = "";
	/**
	 * These six flags are only ever cleared together, by resetFlags.
	 */
	boolean STATE_GET_AVLIABLE = false;
	boolean WIFIISOLOADING_AVLIABLE = false;
	boolean RESET_DATA_AVLIABLE = false;
	boolean WIFISWITCH_SET_AVLIABLE = false;
	boolean WIFISETPASSWORD_AVLIABLE = false;
	boolean WIFISETHOT_AVLIABLE = false;
	byte[] Ssid_gbk;
	byte[] password_gbk;
	private View theRootView;
	private String connect_Wifi;
	private String disconnct_Wifi;
	private SharedPreferences wifiPassWord;
	/**
	 * Rows shown in wifi_lv. The same list object is handed to the adapter, so onResume can empty
	 * it in place and then notify the adapter.
	 */
	List<AccessoryWifiInfo> data = null;
	private Timer timer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, which drops the root element's layout_ attributes. The view
		// is kept in theRootView because onViewCreated does all its findViewById calls on it.
		theRootView = inflater.inflate(R.layout.rvm_wifiinfo_frag, null);
		return theRootView;
	}

	public static String commitReadyMessage() {
		return "is ready for commit";
	}

	/**
	 * 隐藏控件
	 * 
	 * @param v
	 */
	private final static void hideView(View v) {
		// Uses INVISIBLE rather than GONE, so the view keeps its layout space. The check skips the
		// call when the view is already hidden.
		if (v.getVisibility() != View.INVISIBLE)
			v.setVisibility(View.INVISIBLE);
	}

	/**
	 * Opens a dialog prefilled with the field's text and places the cursor at the end. On OK the
	 * new text is validated, and which rules apply depends on whether hint equals the name prompt
	 * or the password prompt.
	 */
	private void editField(final TextView ssid, final String hint) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(hint);
		final EditText et = new EditText(this.getActivity());
		et.setText(ssid.getText());
		et.setSelection(et.getText().toString().length());
		builder.setView(et);
		builder.setPositiveButton(R.string.ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Checks run in order and lengths are in bytes of the default charset, not
						// characters. Under UTF‑8, 11 Chinese characters take 33 bytes and are
						// rejected. A 40-byte password hits this rule before the 8-byte minimum.
						// An empty password fails the under-8 check, because the empty-name rule
						// only applies to the name prompt.
						if (et.getText().toString().getBytes().length >= 32) {
							ToastUtil2.show(getActivity(),
									getString(R.string.rvm_hot_params_not_valid));

						} else if ((et.getText().toString().getBytes().length == 0)
								&& hint.equals(getString(R.string.rvm_set_hot_name))) {
							ToastUtil2.show(getActivity(),
									getString(R.string.rvm_set_hot_empty));
						} else if ((et.getText().toString().getBytes().length < 8)
								&& hint.equals(getString(R.string.rvm_set_hot_password))) {
							ToastUtil2.show(getActivity(),
									getString(R.string.rvm_password_invalid));
						} else {
							// The field changes only when every check passes; otherwise only a
							// toast appears and the old text stays.
							ssid.setText(et.getText());
						}
						// The dialog is dismissed whether or not the input was accepted.
						dialog.dismiss();

					}
				});
		Dialog noticeDialog = builder.create();
		noticeDialog.show();

	}

	// 切换WiFi
	private void setWifiMode(int mode) {
		// Only 0 (hotspot) and 1 (WLAN) are accepted. A request for the mode already held in
		// wifiMode_Get does nothing. After onResume that value is -1, so either button goes ahead.
		if (mode != 0 && mode != 1) {
			return;
		}
		if (mode == wifiMode_Get)
			return;
		// 发送切换设置命令
		ContactSyncManager.getInstance(getActivity());
		Logger.e("rvmtest", "1.4 accSetWIFIMode send");
		String mode_setting = getResources().getString(
				R.string.rvm_wifi_mode_setting);
		// The switch runs behind a 35-second loading dialog. Its callback only logs, and the
		// failure text passed here is empty.
		LoadingDialog.getInstance(getActivity()).show(mode_setting, "", 35000,
				new Callback2() {

					@Override
					public void execute() {
						// 恢复
						ContactSyncManager.getInstance(getActivity());
						Logger.e("rvmtest", "1.3 accGetWIFIMode send");

						Logger.e("WIFIMODEGET", "wifiModeSetTask");
					}
				});

	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		wifiPassWord = this.getActivity().getSharedPreferences("wifiPassWord",
				Context.MODE_PRIVATE);
		// These lookups must follow onCreateView, because they read from theRootView.
		ssid_edit_img = (ImageView) theRootView
				.findViewById(R.id.ssid_edit_img);
		password_edit_img = (ImageView) theRootView
				.findViewById(R.id.password_edit_img);
		wifi_lv = (ListView) theRootView.findViewById(R.id.wifi_lv);
		wifi_switch = (ImageView) theRootView.findViewById(R.id.wifi_switch);
		radio_wifi_btn = (ImageView) theRootView
				.findViewById(R.id.radio_wifi_btn);
		radio_hotshared_btn = (ImageView) theRootView
				.findViewById(R.id.radio_hotshared_btn);
		wlan_layout = (LinearLayout) theRootView
				.findViewById(R.id.wlan_layout);
		hot_layout = (LinearLayout) theRootView.findViewById(R.id.hot_layout);
		wlan_stateinfo_tev = (TextView) theRootView
				.findViewById(R.id.wlan_stateinfo_tev);
		wlan_addr_tev = (TextView) theRootView.findViewById(R.id.wlan_addr_tev);
		hot_ssid_edit = (TextView) theRootView.findViewById(R.id.hot_ssid_edit);
		hot_password_edit = (TextView) theRootView
				.findViewById(R.id.hot_password_edit);
		detail_line = (LinearLayout) theRootView.findViewById(R.id.detail_line);
		frame_layout = (FrameLayout) theRootView
				.findViewById(R.id.frame_layout);
		reset_wifi_btn = (ImageView) theRootView
				.findViewById(R.id.wifi_reset_btn);
		reset_wifi_btn.setOnClickListener(new ResetWifiClickListener());
		ssid_edit_img.setOnClickListener(this);
		password_edit_img.setOnClickListener(this);
		wifi_switch.setOnClickListener(this);
		radio_wifi_btn.setOnClickListener(this);
		radio_hotshared_btn.setOnClickListener(this);
		connect_Wifi = getResources().getString(R.string.rvm_network_connected);
		disconnct_Wifi = getResources().getString(
				R.string.rvm_network_disconnected);

		// The timer is created once per fragment instance and reused if the view is created again.
		if (timer == null) {
			timer = new Timer();
		}

		// Four sample entries are seeded only when the list is null, so a recreated view keeps the
		// existing list. The first entry has status 2, so tapping it takes the disconnect path.
		// onResume later empties this list.
		if (data == null) {
			data = new ArrayList<AccessoryWifiInfo>();

			AccessoryWifiInfo af1 = new AccessoryWifiInfo();
			af1.ssid = "123";
			af1.status = 2;
			data.add(af1);

			AccessoryWifiInfo af2 = new AccessoryWifiInfo();
			af2.ssid = "234";
			data.add(af2);

			AccessoryWifiInfo af3 = new AccessoryWifiInfo();
			af3.ssid = "345";
			data.add(af3);

			AccessoryWifiInfo af4 = new AccessoryWifiInfo();
			af4.ssid = "456";
			data.add(af4);

		}
		adapter = new WifiListAdapter(getActivity(), data);
		wifi_lv.setAdapter(adapter);
		wifi_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// 判断是否为连接状态，是则确认;否则输入密码后确认
				boolean bAlreadyConnect = false;

				// An entry whose security is 0 needs no password, so it goes straight to the
				// connect or disconnect request and both paths return.
				if (data.get(position).security == 0)
					bAlreadyConnect = true;
				else
					bAlreadyConnect = false;

				if (bAlreadyConnect) {
					try {
						ContactSyncManager.getInstance(getActivity());
						data.get(position).ssid.getBytes("unicodebigunmarked");
						Logger.e("rvmtest", "1.6 accSetWIFIConnectedInfo send");
						boolean bConnect = true;
						// Status 2 is treated as connected, so the action becomes a disconnect and
						// the "disconnecting" text is shown.
						if (data.get(position).status == 2)
							bConnect = false;
						else
							bConnect = true;
						String shr_data_aga_wifi = "";
						if (bConnect) {
							shr_data_aga_wifi = getResources().getString(
									R.string.rvm_wifi_connecting);
						} else {
							shr_data_aga_wifi = getResources().getString(
									R.string.rvm_wifi_disconnecting);
						}
						String faile = getResources().getString(
								R.string.rvm_wifi_connected_failed);
						LoadingDialog.getInstance(getActivity()).show(
								shr_data_aga_wifi,
								faile,
								35000,
								null);
						return;
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					return;
				}

				// Saved credentials are stored under "<ssid>_new" and "<ssid>_newpd" by
				// ConfirmClickListener. For example, SSID "234" uses keys "234_new" and
				// "234_newpd".
				String ssidKey_new = data.get(position).ssid + "_new";
				AppSettings.getInstance();
				String wifi_SSID = AppSettings.getStringSetting(ssidKey_new);
				Logger.info("wifi", "WIFI_SAVE wifi message SSID: " + wifi_SSID);
				// This path runs only for a network that is saved and not in status 2, so bConnect
				// below always ends up true and the "connecting" text is shown without asking for
				// a password.
				if (wifi_SSID != null && data.get(position).status != 2) {
					try {

						String passwordKey = data.get(position).ssid + "_newpd";
						AppSettings.getInstance();
						String wifi_password = AppSettings
								.getStringSetting(passwordKey);
						Logger.info("wifi", "WIFI_SAVE wifi message SSID: " + wifi_SSID);
						wifi_password.getBytes("unicodebigunmarked");
						data.get(position).ssid.getBytes("unicodebigunmarked");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					ContactSyncManager.getInstance(getActivity());
					Logger.e("rvmtest", "1.6 accSetWIFIConnectedInfo send");
					boolean bConnect = true;
					if (data.get(position).status == 2)
						bConnect = false;
					else
						bConnect = true;
					String shr_data_aga_wifi = "";
					if (bConnect) {
						shr_data_aga_wifi = getResources().getString(
								R.string.rvm_wifi_connecting);
					} else {
						shr_data_aga_wifi = getResources().getString(
								R.string.rvm_wifi_disconnecting);
					}
					String faile = getResources().getString(
							R.string.rvm_wifi_connected_failed);
					LoadingDialog.getInstance(getActivity()).show(
							shr_data_aga_wifi,
							faile,
							35000,
							null);

				} else {
					// Reached when there is no saved entry or the network has status 2. With
					// status 2 the dialog asks to confirm a disconnect and has no password field.
					// Otherwise the user types a password.
					boolean bConnect = true;
					if (data.get(position).status == 2)
						bConnect = false;
					else
						bConnect = true;
					final EditText pwdEditText = new EditText(
							RVMWifiInfoFragment.this.getActivity());
					AlertDialog.Builder builder = new AlertDialog.Builder(
							getActivity());
					builder.setTitle(data.get(position).ssid);

					if (bConnect) {
						builder.setMessage(R.string.rvm_wifi_connect_message);
						builder.setView(pwdEditText);
					} else {
						builder.setMessage(R.string.rvm_wifi_disconnect_message);
					}
					// The listener receives the row's SSID, the password field and the chosen
					// direction. The field is passed even when it is not shown, but it is only
					// read when connecting.
					DialogInterface.OnClickListener onClickCL = new ConfirmClickListener(
							data.get(position).ssid, pwdEditText, bConnect);
					DialogInterface.OnClickListener onNegativeCL = new CancelClickListener();
					builder.setPositiveButton(R.string.ok, onClickCL);
					builder.setNegativeButton(R.string.cancel, onNegativeCL);
					Dialog connectNoticeDialog = builder.create();
					connectNoticeDialog.show();

				}

			}
		});
		Logger.debug("rvmtest", "RVMWifiInfoFragment onViewCreated");
	}

	/**
	 * @确认输入wifi密码
	 * 
	 */
	private final class ConfirmClickListener implements DialogInterface.OnClickListener {
		String ssid = "";
		EditText pwdEditText = null;
		boolean bStatus = false;

		public ConfirmClickListener(String ssid, EditText pwdEditText, boolean status) {
			this.ssid = ssid;
			this.pwdEditText = pwdEditText;
			this.bStatus = status;
		}

		/**
		 * When connecting, the password is checked before anything is saved. After that the
		 * credentials are stored and a 35-second loading dialog is shown. When disconnecting, only
		 * the loading dialog is shown.
		 */
		public void onClick(DialogInterface dialog, int which) {

			try {
				// "unicodebigunmarked" is Java's name for UTF‑16 big‑endian without a byte-order
				// mark, so each character in the basic plane takes two bytes.
				ssid.getBytes("unicodebigunmarked");
				if (bStatus) {
					// This minimum counts characters, not bytes as editField does. "abc12345"
					// passes, while "abc" returns early with a toast, so nothing is saved and no
					// loading dialog appears.
					if (TextUtils.isEmpty(pwdEditText.getText().toString())
							|| pwdEditText.getText().toString().length() < 8) {
						ToastUtil2.show(getActivity(), getString(R.string.rvm_password_invalid));
						return;
					}
					pwdEditText.getText().toString().getBytes("unicodebigunmarked");
				}
			} catch (UnsupportedEncodingException e2) {
				e2.printStackTrace();
			}

			if (bStatus) {
				ContactSyncManager.getInstance(getActivity());
				Logger.e("rvmtest", "1.6 accSetWIFIConnectedInfo send");
				String passwordKey = ssid + "_newpd";
				String ssidKey_new = ssid + "_new";
				AppSettings.getInstance();
				// Saving these keys lets the next tap on the same network in onItemClick skip the
				// password prompt.
				AppSettings.setStringSetting(ssidKey_new, ssid);
				AppSettings.getInstance();
				AppSettings.setStringSetting(passwordKey, pwdEditText.getText()
						.toString());
				Logger.info("wifi", "WIFI_SAVE save wifi message SSID: " + ssidKey_new);
			} else {
				ContactSyncManager.getInstance(getActivity());
				Logger.e("rvmtest", "1.6 accSetWIFIConnectedInfo send");
			}

			String shr_data_aga_wifi = "";
			if (bStatus) {
				shr_data_aga_wifi = getResources().getString(
						R.string.rvm_wifi_connecting);
			} else {
				shr_data_aga_wifi = getResources().getString(
						R.string.rvm_wifi_disconnecting);
			}
			String faile = getResources().getString(
					R.string.rvm_wifi_connected_failed);
			LoadingDialog.getInstance(getActivity()).show(
					shr_data_aga_wifi,
					faile,
					35000,
					null);
		}
	}

	/**
	 * @取消输入密码
	 * 
	 */
	private final class CancelClickListener implements DialogInterface.OnClickListener {

		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}

	final void sendWifiApInfo() {
		// Hotspot data is encoded only when the switch is known to be on (1) and the mode is
		// hotspot (0). With either value at -1 after onResume, this only logs.
		if (wifiSwitch_Get == 1 && wifiMode_Get == 0) {
			try {
				Ssid_gbk = hot_ssid_edit.getText().toString()
						.getBytes("unicodebigunmarked");
				password_gbk = hot_password_edit.getText().toString()
						.getBytes("unicodebigunmarked");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			ContactSyncManager.getInstance(getActivity());
			Logger.e("rvmtest", "1.7 accSetWIFIAPInfo send");
		} else {
			Logger.e("rvmtest", "can not set hot share!");
		}
	}

	/**
	 * @重置
	 * 
	 */
	final void resetFlags() {
		WIFISETHOT_AVLIABLE = false;
		STATE_GET_AVLIABLE = false;
		WIFIISOLOADING_AVLIABLE = false;
		RESET_DATA_AVLIABLE = false;
		WIFISETPASSWORD_AVLIABLE = false;
		WIFISWITCH_SET_AVLIABLE = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to the screen discards all known state: switch and mode go back to -1 and the
		// texts and list are blanked. The detail views stay hidden until something fills them
		// again.
		wifiSwitch_Get = -1;
		wifiMode_Get = -1;
		hideView(frame_layout);
		hideView(detail_line);
		bStart = true;
		statData = "";
		wlan_stateinfo_tev.setText("");
		wlan_addr_tev.setText("");

		hot_ssid_edit.setText("");
		hot_password_edit.setText("");
		data.clear();

		adapter.notifyDataSetChanged();

		ContactSyncManager.getInstance(getActivity());

	}

	@Override
	public void onClick(View view) {

		int id = view.getId();
		if (id == R.id.ssid_edit_img) {
			editField(hot_ssid_edit,
					getString(R.string.rvm_set_hot_name));
		} else if (id == R.id.password_edit_img) {
			editField(hot_password_edit,
					getString(R.string.rvm_set_hot_password));
		} else if (id == R.id.wifi_switch) {
			// Target state: 1 is turned off, 0 is turned on, and -1 (unknown) defaults to turning
			// on. The failure text follows the target, so a target of 0 shows the close-failed
			// message.
			int wifiSwitch_gbk_set = 1;
			if (wifiSwitch_Get == 1) {// WiFi可用状态 需要执行关闭操作
				wifiSwitch_gbk_set = 0;
			} else if (wifiSwitch_Get == 0) {// WiFi禁用状态 需要执行打开操作
				wifiSwitch_gbk_set = 1;
			}
			ContactSyncManager.getInstance(getActivity());
			ContactSyncManager.logSetWifiSwitch();
			String off_on_s = getResources().getString(R.string.rvm_wifi_switch_setting);
			String off_on_e = getResources().getString(
					wifiSwitch_gbk_set == 0 ? R.string.rvm_wifi_close_failed : R.string.rvm_wifi_open_failed);
			LoadingDialog.getInstance(getActivity()).show(
							off_on_s,
							off_on_e,
							40000,
							new Callback2() {
								@Override
								public void execute() {
									ContactSyncManager.getInstance(getActivity());
								}
							});
		} else if (id == R.id.radio_wifi_btn) {
			// The WLAN radio requests mode 1 and the hotspot radio requests mode 0.
			setWifiMode(1);
		} else if (id == R.id.radio_hotshared_btn) {
			setWifiMode(0);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	private final class ResetWifiClickListener implements View.OnClickListener {

		public void onClick(View v) {

			// A Wi‑Fi reset shows its own loading and failure texts and allows 40 seconds, the
			// same limit as the switch toggle.
			String shr_data_aga_wifi = getString(R.string.rvm_reset_wifi_loading);
			String faile = getString(R.string.rvm_reset_wifi_failure);
			ContactSyncManager.getInstance(getActivity());
			Logger.e("rvmtest", "1.2 accResetWifi send");
			LoadingDialog.getInstance(getActivity()).show(shr_data_aga_wifi, faile, 40000, null);
		}
	}
}
