package com.vincent.abcl.library_core.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The app's file provider ("<package>.fileProvider") hands out a file under a content URI. */
@RunWith(RobolectricTestRunner.class)
public class BaseFileProviderTest {

    @Test
    public void fileGoesOutAsContentUriAndReadsBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "report.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("报告".getBytes("UTF-8"));
        }

        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);

        assertEquals("content", uri.getScheme());
        assertEquals("com.cn.talrovo.chinafree.wxz.fileProvider", uri.getAuthority());
        assertEquals("text/plain", context.getContentResolver().getType(uri));
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("report.txt", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(6, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
