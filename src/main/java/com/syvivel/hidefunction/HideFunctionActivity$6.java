/*
 * Click handler for the options list, where the clicked position picks the option from the
 * activity's functions list. Toggles, dividers and type-3 options run apply with no values and
 * refresh the list at once. Other options open HideFunctionSelectActivity with their name, items,
 * type and current selection.
 */
package com.syvivel.hidefunction;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * ListView 的 item 单击事件
 */
final class HideFunctionActivity$6 implements AdapterView.OnItemClickListener {
    final HideFunctionActivity activity;
    HideFunctionActivity$6(HideFunctionActivity activity) {
        this.activity = activity;
    }

    /**
     * 单击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HideFunctionOption function = activity.functions.get(position);
        //开关项、跳转项(type 3)和分隔项直接执行,然后刷新列表
        if(function.type == HideFunctionOption.TOGGLE || function.type == 3 || function.type == HideFunctionOption.DIVIDER) {
            function.apply();
            activity.adapter.notifyDataSetChanged();
        } else {
            //是单选或多选的,跳转到新的 activity,新的activity 显示选项内容
            Intent intent = new Intent(activity.getApplicationContext(),HideFunctionSelectActivity.class);
            intent.putExtra("funcName", function.name);
            intent.putExtra("funcValues", function.items);
            intent.putExtra("funcType", function.getType());
            // A multi-choice option sends its selection as a bitmask; a single-choice option sends
            // an item index.
            if(function.getType() == HideFunctionOption.MULTI_CHOICE) {
                intent.putExtra("selectTag", 3);
                int selections = ((HideFunctionOption.MultiChoiceOption)function).getSelection();
                intent.putExtra("selectValue", selections);;
            } else if(function.getType() == HideFunctionOption.SINGLE_CHOICE) {
                int selection = ((HideFunctionOption.SingleChoiceOption)function).getSelection();
                intent.putExtra("selectValue", selection);
            }
            // The position is the request code that onActivityResult uses to find the option
            // again, so the functions list must keep its order while the selection screen is open.
            activity.startActivityForResult(intent, position);
        }
    }
}
