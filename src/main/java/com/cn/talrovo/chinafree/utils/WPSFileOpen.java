package com.cn.talrovo.chinafree.utils;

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

    // 打开文件
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri photoURI;
        if (Build.VERSION.SDK_INT > 23) {
            photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            // The read grant lets the receiving app open the content URI without holding storage
            // permission itself.
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoURI = Uri.fromFile(file);
        }
        // Needed so startActivity works when context is not an Activity. If no app handles the
        // type, startActivity throws ActivityNotFoundException, which is caught below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = getMimeTypeFromFile(file);
        // 获取文件file的MIME类型
        intent.setDataAndType(photoURI, type);
        // 设置intent的data和Type属性。
        try {
            context.startActivity(intent);     // 跳转
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // 返回后缀所对应的媒体类型
    private static String getMimeTypeFromFile(File file) {
        String type = "*/*";
        String fName = file.getName();
        // 获取后缀名前的分隔符"."在fName中的位置。
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex > 0) {
            // 获取文件的后缀名
            String end = fName.substring(dotIndex, fName.length()).toLowerCase(Locale.getDefault());
            type = FileUtils.getMIMEType(file);
        }
        return type;
    }



}
