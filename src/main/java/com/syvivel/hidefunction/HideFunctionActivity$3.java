/*
 * Info option whose apply opens HideFunctionRemoteActivity without extras, ignoring any selection
 * values.
 */
package com.syvivel.hidefunction;

import android.content.Intent;

/**
 * 跳转到远程日志页面
 */
final class HideFunctionActivity$3 extends HideFunctionOption.InfoOption {
    final HideFunctionActivity activity;
    HideFunctionActivity$3(HideFunctionActivity activity, String name, String... items) {
        super(name, items);
        this.activity = activity;
    }

    @Override
    public void apply(int... selection) {
        //跳转到远程日志页面
        Intent intent = new Intent(activity.getApplicationContext(),HideFunctionRemoteActivity.class);
        // The application context only names the target component; starting from the activity
        // itself means no new-task flag is needed.
        activity.startActivity(intent);
    }
}
