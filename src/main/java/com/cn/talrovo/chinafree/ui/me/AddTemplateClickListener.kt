package com.cn.talrovo.chinafree.ui.me

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.haoge.easyandroid.easy.EasyToast

/**
 * Asks for a new template's name and text; both given, AddTemplateHandler saves it.
 */
class AddTemplateClickListener(private val activity: TemplateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val title = EditText(activity).apply { hint = "模板名称" }
        val content = EditText(activity).apply { hint = "模板内容" }
        val form = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(content)
        }
        AlertDialog.Builder(activity)
            .setTitle("添加模板")
            .setView(form)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                if (title.text.isEmpty() || content.text.isEmpty()) {
                    EasyToast.DEFAULT.show("请输入模板名称和内容")
                } else {
                    AddTemplateHandler(activity).invoke(title.text.toString(), content.text.toString(), false)
                }
            }
            .show()
    }
}
