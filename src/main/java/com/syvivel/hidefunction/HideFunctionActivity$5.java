/*
 * List adapter that draws one row for each entry of the activity's functions list. It picks a
 * layout by option type: a switch row for toggles, a divider row, or a text row showing the
 * option's current display value. Count and rows are read from the activity at call time, so
 * notifyDataSetChanged is enough to show changes.
 */
package com.syvivel.hidefunction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.syvivel.pnaslibrary.R;

/**
 * 功能列表的适配器: 显示功能名称和选项
 */
final class HideFunctionActivity$5 extends BaseAdapter {
    final HideFunctionActivity activity;
    HideFunctionActivity$5(HideFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.functions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, the same number the click handler uses as its request
        // code.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewGroup view;
        HideFunctionOption function = activity.functions.get(position);
        // All three layouts must contain hide_list_item_tag, since the name is set after the
        // branch for every type.
        if(function.getType() == HideFunctionOption.TOGGLE) {
            // A new view is inflated on each call without using convertView, so every row reflects
            // the option's state at draw time.
            view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.hide_function_list_item_2, null);
            Switch funcSwitch = ((Switch)view.findViewById(R.id.hide_list_item_switch));
            funcSwitch.setChecked(((HideFunctionOption.ToggleOption) function).isChecked());
        } else if(function.getType() == HideFunctionOption.DIVIDER) {
            view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.hide_function_list_item_divider, null);
        } else {
            view = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.hide_function_list_item, null);
            ((TextView)view.findViewById(R.id.hide_list_item_selector)).setText(function.getDisplayValue());
        }
        ((TextView)view.findViewById(R.id.hide_list_item_tag)).setText(function.name);
        return view;
    }
}
