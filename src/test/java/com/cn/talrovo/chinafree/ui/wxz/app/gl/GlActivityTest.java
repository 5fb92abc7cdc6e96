package com.cn.talrovo.chinafree.ui.wxz.app.gl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.ui.wxz.app.home.AddItemInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old wxz app's vehicle form: it is not submitted while a required row is empty, and is once all are filled. */
@RunWith(RobolectricTestRunner.class)
public class GlActivityTest {

    @Test
    public void vehicleFormSubmitsOnlyWithEveryRequiredRow() {
        GlActivity activity = Robolectric.buildActivity(GlActivity.class,
                GlActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.items_list);
        assertEquals(9, activity.getAdapter().getData().size());

        activity.findViewById(R.id.submit).performClick();
        assertEquals("还有数据未填写", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < activity.getAdapter().getData().size(); i++) {
            AddItemInfo item = activity.getAdapter().getData().get(i);
            if (item.getType() == AddItemInfo.TYPE_ATTACHMENTS) continue;
            activity.getAdapter().getOnItemClickListener().onItemClick(activity.getAdapter(), list, i);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            findEditText(dialog.getWindow().getDecorView()).setText("值" + i);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.submit).performClick();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("值0", activity.getAdapter().getData().get(0).getValue());
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
