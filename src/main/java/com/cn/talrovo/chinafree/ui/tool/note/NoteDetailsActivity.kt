/*
 * Shows a name and a content text passed in as intent extras on a screen with a toolbar. A long
 * press on either text view copies both texts to the clipboard. Callers should launch it through
 * start so that the extra keys match those read in initView.
 */
package com.cn.talrovo.chinafree.ui.tool.note

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.cn.talrovo.chinafree.R
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_note_details.*

class NoteDetailsActivity : CoreBaseActivity() {

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_note_details

    override fun initView() {
        StatusBarUtil.setColor(this,ContextCompat.getColor(this,R.color.main_color),0)
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }

        // A missing extra becomes an empty string, so the views and the copied text never show
        // null.
        val name = intent.getStringExtra("name") ?: ""
        val content = intent.getStringExtra("content") ?: ""
        tv_name.text = name
        tv_content.text = content

        tv_name.setTextIsSelectable(true)
        // Both listeners copy the same string, name and content joined by a newline, whichever
        // view was pressed; returning true reports the long press as handled.
        tv_name.setOnLongClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", "$name\n$content")
            clipboard.setPrimaryClip(clip)
            EasyToast.DEFAULT.show("文本已复制")
            true
        }
        tv_content.setTextIsSelectable(true)
        tv_content.setOnLongClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", "$name\n$content")
            clipboard.setPrimaryClip(clip)
            EasyToast.DEFAULT.show("文本已复制")
            true
        }
    }

    companion object {

        /**
         * The extra keys must stay "name" and "content" to match what initView reads.
         */
        fun start(context: Context,name: String,content: String) {
            context.startActivity(
                Intent(context, NoteDetailsActivity::class.java)
                    .putExtra("name", name)
                    .putExtra("content", content)
            )
        }

    }

}
