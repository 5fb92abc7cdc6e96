/*
 * Shows an action sheet styled with the library's title and item colours. The item titles and the
 * click handling both come from one ItemActions object.
 */
package com.galsafen.imlibrary.util;

import android.content.Context;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.ItemActions;
import com.galsafen.imlibrary.widget.UIActionSheetView;

public class UIActionSheetViewUtil {
    public static void show(Context context,String title,ItemActions itemActions){
        // Uses "取消" as the default cancel button text.
        show(context,title,itemActions,"取消");
    }
    public static void show(Context context,String title,ItemActions itemActions,String cancelMessage){
        new UIActionSheetView(context)
                .setTitle(title)
                .setTitleColor(R.color.colorActionSheetTitleText)
                .setTitleTextSize(1,18)
                .setCancelMessage(cancelMessage)
                .setItems(itemActions.getItemTittles(),itemActions)
                .setItemsTextColorResource(R.color.colorActionSheetItemText)
                .show();
    }
}
