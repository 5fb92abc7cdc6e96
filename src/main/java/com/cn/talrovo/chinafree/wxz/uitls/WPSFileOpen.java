/*
 * Opens a local file in an installed app that handles its MIME type, using an ACTION_VIEW intent.
 * On API levels above Marshmallow the file is wrapped in a FileProvider content Uri with read
 * permission granted; older levels use a plain file Uri. The type is worked out from the file name
 * by getMimeTypeFromFile.
 */
package com.cn.talrovo.chinafree.wxz.uitls;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.vincent.abcl.library_core.util.FileUtils;

import java.io.File;
import java.util.Locale;

public class WPSFileOpen {
    /**
     * 文件打开
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // On the newer path the authority is packageName + ".fileProvider". It must match a
        // provider declared in the manifest, and getUriForFile throws IllegalArgumentException for
        // a file outside that provider's configured paths.
        Uri uri;

        //判断版本大于等于7.0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // 通过FileProvider创建一个content类型的Uri
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // NEW_TASK lets this start from a non-Activity Context, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, getMimeTypeFromFile(file));
        // Nothing opens if no installed app can handle the uri and type.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文件获取Mimetype
     */
    private static String getMimeTypeFromFile(File f) {
        String type = "*/*";
        String fileName = f.getName();
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex <= 0) {
            return type;
        }
        //获得后缀名
        String end = fileName.substring(dotIndex, fileName.length()).toLowerCase(Locale.getDefault());
        // For a name with an extension, the type comes from FileUtils.getMIMEType applied to the
        // whole file.
        type = FileUtils.getMIMEType(f);

        return type;
    }
}
