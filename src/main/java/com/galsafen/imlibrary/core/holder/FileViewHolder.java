/*
 * Binds file-message rows: the title shows the file name and the icon follows its extension.
 * Tapping the bubble only shows a toast saying that preview isn't supported.
 */
package com.galsafen.imlibrary.core.holder;

import android.text.TextUtils;

import com.aries.library.fast.util.ToastUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;

/**
 * 文件消息
 */
public class FileViewHolder extends BasicViewHolder {

    private static FileViewHolder fileViewHolder;

    private FileViewHolder() {
    }

    public static FileViewHolder getInstance() {
        if (fileViewHolder == null) {
            synchronized (FileViewHolder.class) {
                if (fileViewHolder == null)
                    fileViewHolder = new FileViewHolder();
            }
        }
        return fileViewHolder;
    }

    @Override
    protected void setListener(BaseViewHolder holder, MessageMultiEntity entity) {
        holder.getView(R.id.relativeLayout).setOnClickListener(v -> {
            ToastUtil.show("暂不支持该种文件的预览");
        });
    }

    @Override
    protected void initData(BaseViewHolder holder, MessageMultiEntity entity) {
        holder.setText(R.id.message_item_file_title, entity.getFileName())
                .setImageResource(R.id.message_item_file_icon,getFileIcon(entity));

    }

    /**
     * Takes the text from the last dot onward, lowercases it and matches it by substring. For
     * example, "Report.XLSX" gives ".xlsx" and the Excel icon, and ".docx" already matches ".doc"
     * and gets the Word icon. A name that is empty, has no dot, or matches none of the Excel, Word
     * or PowerPoint extensions falls back to the PDF icon.
     */
    private int getFileIcon(MessageMultiEntity entity) {
        String name =entity.getFileName();
        if (TextUtils.isEmpty(name)) return R.drawable.ic_pdf;
        // 没有扩展名时使用默认图标
        int dot = name.lastIndexOf(".");
        if (dot < 0) return R.drawable.ic_pdf;
        String suffix = name.substring(dot);
        if (TextUtils.isEmpty(name)) return R.drawable.ic_pdf;
        suffix = suffix.toLowerCase();
        if (suffix.contains(".xlsx")||suffix.contains(".xls")) return R.drawable.ic_excel;
        else if (suffix.contains(".doc")||suffix.contains(".docx")) return R.drawable.ic_word;
        else if (suffix.contains(".ppt")||suffix.contains(".pptx")) return R.drawable.ic_ppt;
        else return R.drawable.ic_pdf;
    }

}
