/*
 * Debug screen that binds to TrunkingService, builds an ordered list of option objects and shows
 * them in a ListView through the companion adapter and click handler. A click either runs an
 * option's apply directly or opens a selection screen with the list position as request code.
 * onActivityResult then maps the returned value back onto that option and refreshes the list.
 * trunkingService stays null until the connection completes, and the log-level option checks it
 * before applying.
 */
package com.syvivel.hidefunction;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.syvivel.api.ITrunkingService;
import com.syvivel.callsupport.DeviceModels;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

import java.util.ArrayList;

/**
 * 隐藏功能的页面
 * 显示日志等级, Log模块上传日志为true的按钮,语音包等APP开发过程中和调试过程中的信息
 */
public class HideFunctionActivity extends Activity {

	//存储功能选项列表
	protected ArrayList<HideFunctionOption> functions = new ArrayList<HideFunctionOption>();
	//关闭按钮
	private Button closeButton;
	//listView
	protected ListView listView;
	//ListView的适配器
	protected BaseAdapter adapter;

	/**
	 * Trunking 服务
	 */
	ITrunkingService trunkingService;

	/**
	 * 访问 Trunking服务
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// asInterface turns the binder into the ITrunkingService interface. This callback
			// comes after bindService returns, so the field is still null while onCreate runs.
			trunkingService = ITrunkingService.Stub.asInterface(service);
		}
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is the list position set by the click handler; codes outside the list are
		// ignored.
		if(requestCode >= 0 && requestCode < functions.size()) {
			HideFunctionOption function = functions.get(requestCode);
			// resultCode carries the chosen value, and negative values are skipped. A multi-choice
			// mask is expanded into indices, while a single-choice index is applied as is; for
			// example, 3 on Audio package turns on both upload and download.
			if(resultCode >= 0) {
				if(function.getType() == HideFunctionOption.MULTI_CHOICE) {
					function.apply(((HideFunctionOption.MultiChoiceOption)function).getSelectedIndices(resultCode));
				} else if(function.getType() == HideFunctionOption.SINGLE_CHOICE) {
					function.apply(resultCode);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 初始化 activity
	 * @param savedInstanceState
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hide_function_activity);

		//访问 Trunking 服务
		bindService(new Intent(this, TrunkingService.class), serviceConnection, Context.BIND_AUTO_CREATE);

		//关闭按钮:点击关闭 activity
		closeButton = (Button) findViewById(R.id.hide_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HideFunctionActivity.this.finish();
			}

		});
		// On these two device models the close button is hidden, and the back key handled in
		// onKeyDown still finishes the screen.
		if (DeviceModels.isPnc370() || DeviceModels.isPnc380()) {
			closeButton.setVisibility(View.GONE);
		}

		listView = (ListView) findViewById(R.id.hide_func_list);

		//清空容器
		functions.clear();

		/*
		 * 配置不同功能项的参数，会在列表上按顺序显示
		 */

		//设置 log level: 多选(网络、媒体传输 log 及日志等级)
		functions.add(new HideFunctionActivity$8(this, "Log level",
				"network state", "media bitrate", "fatal", "error", "warn", "info", "debug", "trace", "strace"));

		//Logcat: 开关抓取 Logcat
		functions.add(new HideFunctionActivity$9(this, "Logcat"));

		//语音包:单选,上传/下载设置
        functions.add(new HideFunctionActivity$10(this, "Audio package", new String[] {"Close","Audio Upload","Audio Download","Audio Up&Down"}));

		//视频包:单选,上传/下载设置
        functions.add(new HideFunctionActivity$11(this, "Video package", new String[] {"Close","Video Upload","Video Download","Video Up&Down"}));

		//PCM原始语音包上传下载设置
        functions.add(new HideFunctionActivity$12(this, "PCM package", new String[] {"Close","PCM Upload","PCM Download","PCM Up&Down"}));

        //Bitrate_Autofit: 码率自适应开关
        functions.add(new HideFunctionActivity$2(this, "Bitrate_Autofit"));

        //remote log: 跳转到远程日志页面
        functions.add(new HideFunctionActivity$3(this, "Remote log"));

        //remote log360: 跳转到远程日志页面(PNC360)
        functions.add(new HideFunctionActivity$4(this, "Remote log(Only for PNC360)"));

        //设置适配器: 从adapter中读取函数名称和选项
        adapter = new HideFunctionActivity$5(this);

        //ListView:设置适配器,设置item单击事件
		listView.setAdapter(adapter);
		// The listener takes positions in the order the options were added above.
		listView.setOnItemClickListener(new HideFunctionActivity$6(this));
	}

	/**
	 * 销毁 activity,解绑服务
	 */
	@Override
	protected void onDestroy() {
		// This unbind matches the bindService call in onCreate.
		unbindService(serviceConnection);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		Logger.log("HideFunctionActivity","keycode == " + keyCode);
		// Only the first back press (repeat count 0) finishes here; repeats and all other keys go
		// to the default handling.
		if (keyCode != KeyEvent.KEYCODE_SOFT_LEFT && event.getRepeatCount() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		Logger.log("HideFunctionActivity","end keycode == " + keyCode);
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 恢复 activity,刷新列表
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// On every return to the screen, rows are redrawn from the options' current state.
		if(adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
