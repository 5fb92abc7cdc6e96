/*
 * Shows a paged list of files shared with the user, lets them pick images, videos or other files
 * to upload, and opens a preview for a tapped entry. The floating menu records the chosen kind in
 * type and launches a picker. onActivityResult turns the picked items into File objects and hands
 * them to HandleShareFileBottomDialog. SharedFileViewModel does the loading and uploading, and
 * three LiveData observers set up in initView drive the refresh layout, the status view and the
 * progress dialog. page is shared between the refresh handlers and the list observer, which uses
 * it to decide whether to replace or append rows.
 */
package com.cn.talrovo.chinafree.ui.tool.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.aries.library.fast.util.ToastUtil
import com.aries.ui.widget.progress.UIProgressView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.helper.HandleShareFileBottomDialog
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity
import com.cn.talrovo.chinafree.wxz.ui.preview.PlayerActivity
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.KnowledgeableSearchActivity
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.picker.activity.ImagePickActivity
import com.galsafen.imlibrary.function.picker.activity.NormalFilePickActivity
import com.galsafen.imlibrary.function.picker.activity.VideoPickActivity
import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile
import com.galsafen.imlibrary.function.picker.filter.entity.NormalFile
import com.galsafen.imlibrary.function.picker.filter.entity.VideoFile
import com.lxj.xpopup.core.BasePopupView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.entity.NetResult
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_shared_files.*

import java.io.File

class SharedFileActivity : CoreBaseActivity() {

    private lateinit var viewModel: SharedFileViewModel

    /**
     * Current page, starting at 1. Pull-to-refresh resets it, load-more increments it, and the
     * list observer reads it to tell whether a result starts a new list.
     */
    private var page = 1
    private var key = ""
    private val REQUEST_SELECT_FILE = 1//创建
    /**
     * Kind of picker last opened. onActivityResult reads it to choose the result extra key, so it
     * must be set before the picker starts.
     */
    private var type = "image"

    /**
     * Each of the three menu buttons sets type and opens its picker with up to 3 selectable items
     * under REQUEST_SELECT_FILE. Any other view falls back to "image" without launching anything.
     */
    private var onMenuClick: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            com.cn.talrovo.chinafree.wxz.R.id.fabUploadImage -> {
                type = "image"
                startActivityForResult(
                    Intent(this, ImagePickActivity::class.java).apply {
                        putExtra("MaxNumber", 3)
                        putExtra("IsNeedCamera", false)
                    },
                    REQUEST_SELECT_FILE
                )
            }
            com.cn.talrovo.chinafree.wxz.R.id.fabUploadVideo -> {
                type = "video"
                startActivityForResult(
                    Intent(this, VideoPickActivity::class.java).apply {
                        putExtra("MaxNumber", 3)
                        putExtra("IsNeedCamera", false)
                    },
                    REQUEST_SELECT_FILE
                )
            }
            com.cn.talrovo.chinafree.wxz.R.id.fabUploadFile -> {
                type = "file"
                startActivityForResult(
                    Intent(this, NormalFilePickActivity::class.java).apply {
                        putExtra("MaxNumber", 3)
                        putStringArrayListExtra("Suffix", ArrayList<String>())
                    },
                    REQUEST_SELECT_FILE
                )
            }
            else -> type = "image"
        }
        // The upload menu is closed after every click, whichever branch ran.
        menu_labels_upload.close(true)
    }

    /**
     * Assigned by SharedFileLongClickListener each time a row is long-pressed.
     */
    lateinit var popupView: BasePopupView

    lateinit var ensurePsw: BasePopupView


    private val mAdapter: BaseQuickAdapter<SharedFileBean, BaseViewHolder> by lazy {
        SharedFileAdapter(
            R.layout.item_my_shared_listbackground
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result is handled, so a cancelled picker leaves the dialog state
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            // Each picker returns its selection under its own extra key, so the branch follows
            // type. A missing list leaves fileList empty.
            val fileList = ArrayList<File>()
            if (type == "image") {
                data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")?.forEach {
                    fileList.add(File(it.path))
                }
            } else if (type == "video") {
                data?.getParcelableArrayListExtra<VideoFile>("ResultPickVideo")?.forEach {
                    fileList.add(File(it.path))
                }
            } else if (type == "file") {
                data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
                    ?.forEach {
                        fileList.add(File(it.path))
                    }
            }
            // A fresh selection clears the dialog's cache and opens a new bottom dialog. A result
            // for REQUEST_SELECT_FILE_ADD instead appends the files to the dialog already shown.
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_FILE) {
                HandleShareFileBottomDialog.clearCache()
                HandleShareFileBottomDialog.showBottomDialog(this,type,fileList)

            } else if (requestCode == REQUEST_SELECT_FILE_ADD) {
                HandleShareFileBottomDialog.addFiles(fileList)
            }
        }

    }

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_shared_files

    override fun initView() {
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        viewModel = ViewModelProviders.of(this).get(SharedFileViewModel::class.java)
        //设置标题
        title_toolbar.title = ""
        tv_title_dw.text = "共享文件"
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        iv_menu.setOnClickListener {
            KnowledgeableSearchActivity.start(this, 1)
        }
        fabUploadImage.setOnClickListener(onMenuClick)
        fabUploadVideo.setOnClickListener(onMenuClick)
        fabUploadFile.setOnClickListener(onMenuClick)

        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        statusView.loading()
        // A long press opens the popup menu for a row, and a plain tap goes to
        // SharedFileItemClickListener.
        mAdapter.setOnItemLongClickListener(SharedFileLongClickListener(this))
        mAdapter.setOnItemClickListener(SharedFileItemClickListener(this))
        //上拉加载
        srf_layout.setOnLoadMoreListener(object : OnRefreshLoadMoreListener {
            // onRefresh is left empty here because the separate setOnRefreshListener below handles
            // refresh.
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()

            }
        })

        srf_layout.setOnRefreshListener {
            page = 1
            getData() //一般是网络请求
        }
        //监听分页列表

        viewModel.listData.observe(this, Observer<NetResult<MutableList<SharedFileBean>>> {
            if (it.isSuccess) {
                statusView.content()
                srf_layout.finishRefresh()
                // Page size is treated as 10. A page with fewer than 10 items, for example 7 on
                // page 2, ends loading with no more data, while exactly 10 keeps load-more
                // enabled.
                if ((it.data?.size ?: 0) < 10) {
                    srf_layout.finishLoadMoreWithNoMoreData()
                } else {
                    srf_layout.finishLoadMore()
                }

                // On page 1 the adapter is emptied first so a refresh replaces the list. Later
                // pages only append.
                if (page == 1) {
                    mAdapter.setNewData(ArrayList())
                    // The empty view is shown for an empty first page, and addData is still called
                    // with the empty list.
                    if ((it.data?.size ?: 0) == 0) {
                        statusView.empty()
                    }
                    it.data?.let { list -> mAdapter.addData(list) }
                } else {
                    it.data?.let { list -> mAdapter.addData(list) }
                }
            } else {
                srf_layout.finishRefresh()
                srf_layout.finishLoadMore()

                // On failure the rows already shown stay, and the empty view appears only if
                // nothing was loaded before.
                if (mAdapter.data.size == 0) {
                    statusView.empty()
                }
                ToastUtil.show(it.err?.message)
            }
        })

        // The user can't cancel the progress dialog. UploadStateObserver shows and hides it
        // according to upLoadState.
        val showDialog = UIProgressView(this, 2)
            .setMessage("上传中...")
        showDialog.setCancelable(false)
        viewModel.upLoadState.observe(this,
            UploadStateObserver(showDialog)
        )


        viewModel.shareResult.observe(this, Observer {
            if (it) {
                HandleShareFileBottomDialog.hideDialog()
                ToastUtil.show("分享成功")
                // After a successful share the list restarts at page 1. When the status view's
                // current status is anything other than 1, it reloads directly with the loading
                // view. Otherwise it reloads through autoRefresh on the refresh layout.
                if (statusView.currentStatus != 1) {
                    statusView.loading()
                    //请求数据
                    page = 1
                    getData()
                } else {
                    srf_layout.autoRefresh()
                }
            }
        })

    }

    /**
     * root is the tapped row's view, and the image preview uses its ivFileIcon as the source view.
     */
    fun previewFile(entity: SharedFileBean, root: View) {
        val fileType = entity.type
        // The player and the download page get the full address, which is resourceUrl, a slash and
        // the file id. The image viewer gets only the bare file id.
        val fileUrl = IMSConfig.resourceUrl + "/" + entity.fileid
        when (fileType) {
            FileType.VIDEO -> {
                PlayerActivity.startActivity(
                    PlayerActivity.VideoDetailInfo(
                        entity.filename,
                        fileUrl
                    ), this
                )
            }
            FileType.IMG -> {
                MediaUtils.showMultiImage(
                    this,
                    mutableListOf(entity.fileid),
                    root.findViewById(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon),
                    { _, _ -> }
                )
            }
            FileType.FILE -> {
                // 打开下载页
                val localFilePath = entity.fileid.substring(entity.fileid.lastIndexOf("/") + 1)
                FileDownLoadActivity.startActivity(
                    this, entity.filename,
                    fileUrl, localFilePath
                )
            }
            else -> {
                ToastUtil.show("未知文件类型")
            }
        }
    }

    override fun initData() {
        super.initData()
        // Requests the current page, which is 1 when the screen first opens.
        getData()
    }

    private fun getData() {
        viewModel.getSharedList(page)
    }

    companion object {
        /**
         * Request code for adding more files to a share dialog that is already open.
         * onActivityResult routes it to HandleShareFileBottomDialog.addFiles.
         */
        val REQUEST_SELECT_FILE_ADD = 16
    }

}
