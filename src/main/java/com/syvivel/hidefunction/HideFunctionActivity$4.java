/*
 * Info option that opens the same remote-log screen as the plain remote-log option. The only
 * difference is that it sets the boolean extra REMOTE_LOG_360 to true.
 */
package com.syvivel.hidefunction;

import android.content.Intent;

/**
 * 跳转到 PNC 360 的远程日志页面
 */
final class HideFunctionActivity$4 extends HideFunctionOption.InfoOption {
    final HideFunctionActivity activity;
    HideFunctionActivity$4(HideFunctionActivity activity, String name, String... items) {
        super(name, items);
        this.activity = activity;
    }

    @Override
    public void apply(int... selection) {
        //PNC 360
        Intent intent = new Intent(activity.getApplicationContext(),HideFunctionRemoteActivity.class);
        intent.putExtra("REMOTE_LOG_360", true);
        activity.startActivity(intent);
    }
}
