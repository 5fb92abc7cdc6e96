/*
 * Displays a PDF from a local file path, below a toolbar that shows a title. The companion start
 * logs the path and packs title, url, type and mhdw_id into intent extras. initParam reads these
 * back and sets each to an empty string when it is absent. initView must run after initParam
 * because the fields are lateinit. It then turns the path into a URI and passes it to the PDF
 * view.
 */
package com.cn.talrovo.chinafree.wxz.ui.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.Config
import com.cn.talrovo.chinafree.wxz.databinding.ActivityPreviewPdfBinding
import com.haoge.easyandroid.easy.EasyLog
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import java.io.File
import me.jessyan.autosize.internal.CustomAdapt

class PreviewPDFActivity : CoreBaseActivity(), CustomAdapt {

    /**
     * Bound lazily, so root_view is looked up on first use in initView, after the content view has
     * been set.
     */
    private val mVB by lazy {
        ActivityPreviewPdfBinding.bind(findViewById(R.id.root_view))
    }

    private lateinit var title: String
    private lateinit var url: String

    private lateinit var type: String

    private lateinit var mhdw_id: String

    override fun getSizeInDp(): Float {
        return Config.designWidth
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun initParam() {
        super.initParam()
        title = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""
        type = intent.getStringExtra("type") ?: ""
        mhdw_id = intent.getStringExtra("mhdw_id") ?: ""
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // Clears the toolbar's own title so the text shows only in tvTitle.
        mVB.titleToolbar.title = ""
        setSupportActionBar(mVB.titleToolbar)
        mVB.titleToolbar.setNavigationOnClickListener {
            finish()
        }
        mVB.tvTitle.text = title
        // Above API 23 a content URI comes from FileProvider, whose authority must match a
        // provider declared as "<package>.fileProvider". API 23 and below use a plain file URI.
        val uri: Uri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(
                this,
                "$packageName.fileProvider",
                File(url)
            )
        } else {
            Uri.fromFile(File(url))
        }

        mVB.pdfView.fromUri(uri).load()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_preview_pdf

    init {
        isOrientation = false
    }

    companion object {
        fun start(context: Context, title: String, url: String, type: String, mhdw_id: String) {
            // Logs the path at error level before launching.
            EasyLog.DEFAULT.e("灭火单位地址：$url")
            context.startActivity(
                Intent(context, PreviewPDFActivity::class.java)
                    .putExtra("title", title).putExtra("url", url).putExtra("type", type).putExtra("mhdw_id", mhdw_id)
            )
        }
    }
}
