package com.vincent.abcl.library_core.base;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** The app's file provider ("<package>.fileProvider") hands out a file and reads it back. */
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
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("报告", new String(in.readAllBytes(), "UTF-8"));
        }
    }
}
