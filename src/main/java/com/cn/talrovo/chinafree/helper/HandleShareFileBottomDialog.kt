/*
 * Drives a bottom-sheet dialog for sharing up to three picked files with department users, keeping
 * all of its state in one singleton object. showBottomDialog rebuilds the sheet through
 * initDialog, fills the user list and fills a horizontal file strip whose last slot is an "add"
 * tile while fewer than three files are shown. Picker results return through the hosting
 * SharedFileActivity into addFiles. The share button joins the checked user ids, asks for an
 * optional password in a popup, and passes files, ids and the Base64 password to
 * SharedFileViewModel.
 */
package com.cn.talrovo.chinafree.helper

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.tool.share.SharedFileActivity
import com.cn.talrovo.chinafree.ui.tool.share.SharedFileViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.iflytek.cloud.msc.util.Base64
import com.galsafen.imlibrary.function.picker.activity.ImagePickActivity
import com.galsafen.imlibrary.function.picker.activity.NormalFilePickActivity
import com.galsafen.imlibrary.function.picker.activity.VideoPickActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.obvovio.easystatelibrary.EasyStatusView
import com.vincent.abcl.librarybase.utils.AppManager
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_core.http.FreeApi
import com.vincent.abcl.library_core.http.RefreshTokenRequest
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object HandleShareFileBottomDialog {
    /**
     * Seeded by showBottomDialog; after that, delete, add and share all read the adapter's data,
     * not this list.
     */
    private var shareFiles: MutableList<FileEntity> = mutableListOf()
    /**
     * Kept across openings of the dialog and only re-requested from the server while empty, so
     * clearCache forces a fresh query.
     */
    internal var deptUsers: MutableList<UserListEntity> = mutableListOf()
    private var usersRecyclerView: RecyclerView? = null
    private var fileRecyclerView: RecyclerView? = null
    private var contentView: View? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    internal var userAdapter: UserAdapter? = null
    private var shareFileAdapter: ShareFileAdapter? = null
    internal var easyStatus: EasyStatusView? = null
    /**
     * Assigned when the share button is tapped, before its ensure button can run and call dismiss
     * on it.
     */
    private lateinit var pswPop: BasePopupView
    /**
     * True only while a user-row click moves the radio group, so rb_sub's listener does not then
     * uncheck every user.
     */
    private var syncingPermission = false

    /**
     * Empties the cached users, the current adapter's rows and the seeded file list.
     */
    fun clearCache() {
        deptUsers.clear()
        userAdapter?.data?.clear()
        shareFiles.clear()
    }

    /**
     * type should be "file", "image" or "video" for the add tile to open a picker, and context
     * must be a SharedFileActivity because the add and share paths cast to it.
     */
    fun showBottomDialog(context: Context, type: String, files: MutableList<File>) {
        initDialog(context, type)
        shareFileAdapter?.setType(type)
        (contentView?.findViewById<RadioGroup>(R.id.rgPermission)?.getChildAt(0) as RadioButton).isChecked = true
        // With no cached users, it requests page 1 with up to 50 people for the stored dept_id.
        // Otherwise it reuses the cache with everyone checked, matching the "all" radio checked
        // just above.
        if (deptUsers.isEmpty()) {
            RefreshTokenRequest.request(
                FreeApi.api().queryPerson(
                    RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        Gson().toJson(
                            hashMapOf(
                                "current" to 1,
                                "deptId" to EasySharedPreferences.load(UserEntity::class.java).dept_id,
                                "size" to 50
                            )
                        )
                    )
                ),
                ShowBottomDialogCallback()
            )
        } else {
            userAdapter?.setNewData(mutableListOf())
            for (it in deptUsers) {
                it.isCheck = true
            }
            userAdapter?.setNewData(deptUsers)
        }
        shareFiles.clear()
        for (it in files) {
            shareFiles.add(FileEntity(it, false))
        }
        // The add tile is appended only below three files: two files give three entries (two plus
        // the tile), while three files give three entries and no tile.
        if (files.size < 3) {
            shareFiles.add(FileEntity(null, true))
        }
        shareFileAdapter?.setNewData(mutableListOf())
        shareFileAdapter?.addData(shareFiles)
        bottomSheetDialog?.show()
    }

    /**
     * Hides rather than dismisses. The next showBottomDialog still builds a fresh dialog through
     * initDialog.
     */
    fun hideDialog() {
        bottomSheetDialog?.hide()
    }

    /**
     * Inflates new content on every call and rebinds every view field, adapter and listener, so
     * listeners always capture the latest context and type.
     */
    private fun initDialog(context: Context, type: String) {
        contentView = View.inflate(context, R.layout.layout_share_file_bottom_sheet, null)

        bottomSheetDialog =
            BottomSheetDialog(context).apply {
                setContentView(contentView!!)
                // The sheet cannot be cancelled by back or outside taps; the ivHideDialog icon is
                // the way to close it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        contentView!!.findViewById<ImageView>(R.id.ivHideDialog)
            .setOnClickListener { hideDialog() }
        usersRecyclerView = contentView!!.findViewById(R.id.rlvUsers)
        usersRecyclerView?.layoutManager = LinearLayoutManager(context)
        userAdapter = UserAdapter()
        usersRecyclerView?.adapter = userAdapter
        // Zero animation durations, together with disabled change animations, make a row toggled
        // by notifyItemChanged redraw at once without a crossfade.
        usersRecyclerView?.itemAnimator?.addDuration = 0
        usersRecyclerView?.itemAnimator?.changeDuration = 0
        usersRecyclerView?.itemAnimator?.moveDuration = 0
        usersRecyclerView?.itemAnimator?.removeDuration = 0

        (usersRecyclerView?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Toggles the tapped user, then rescans all rows. For example, with three users all
        // checked, unchecking one makes isAllSelect false, so child 1 (partial) is checked;
        // checking it again selects child 0.
        userAdapter?.setOnItemClickListener { adapter, _, position ->
            val items = adapter.data[position] as UserListEntity
            items.isCheck = !items.isCheck
            userAdapter?.notifyItemChanged(position)
            var isAllSelect = true
            userAdapter?.data?.let {
                for (value in it) {
                    if (!value.isCheck)
                        isAllSelect = false
                }
            }
            // Raised around the radio update so rb_sub's listener skips changeAllSelect(false),
            // which would otherwise wipe the user's individual choices.
            syncingPermission = true
            (contentView?.findViewById<RadioGroup>(R.id.rgPermission)?.getChildAt(if (isAllSelect) 0 else 1)
                    as RadioButton).isChecked = true
            syncingPermission = false
        }

        //支持横向
        fileRecyclerView = contentView!!.findViewById(R.id.fileRcv)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        fileRecyclerView?.layoutManager = layoutManager
        shareFileAdapter = ShareFileAdapter()
        shareFileAdapter!!.addChildClickViewIds(R.id.iv_file_delete, R.id.rrlAdd)
        fileRecyclerView?.adapter = shareFileAdapter

        // During a press or drag, it stops the parent from intercepting touches so horizontal
        // scrolling of the file strip is not taken over. It returns false so the RecyclerView
        // still handles the event.
        fileRecyclerView?.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })
        shareFileAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.rrlAdd -> {
                    // rrlAdd taps count only on the add tile; taps on real file entries are
                    // ignored.
                    if (!(adapter.data[position] as FileEntity).isAdd)
                        return@setOnItemChildClickListener
                    // Each picker is capped at three items and reports back under
                    // REQUEST_SELECT_FILE_ADD to the activity's result handling.
                    when (type) {
                        "file" -> (context as SharedFileActivity).startActivityForResult(
                            Intent(
                                context,
                                NormalFilePickActivity::class.java
                            ).apply {
                                putExtra("MaxNumber", 3)
                                putStringArrayListExtra("Suffix", arrayListOf())
                            },
                            SharedFileActivity.REQUEST_SELECT_FILE_ADD
                        )
                        "image" -> (context as SharedFileActivity).startActivityForResult(
                            Intent(
                                context,
                                ImagePickActivity::class.java
                            ).apply {
                                putExtra("MaxNumber", 3)
                                putExtra("IsNeedCamera", false)
                            },
                            SharedFileActivity.REQUEST_SELECT_FILE_ADD
                        )
                        "video" -> (context as SharedFileActivity).startActivityForResult(
                            Intent(
                                context,
                                VideoPickActivity::class.java
                            ).apply {
                                putExtra("MaxNumber", 3)
                                putExtra("IsNeedCamera", false)
                            },
                            SharedFileActivity.REQUEST_SELECT_FILE_ADD
                        )
                    }
                }
                R.id.iv_file_delete -> {
                    // Works on a copy, removes the tapped entry and restores the add tile if the
                    // strip held three real files. For example, [A,B,C] minus B gives [A,C,+],
                    // while [A,B,+] minus A gives [B,+].
                    val chooseFile = shareFileAdapter!!.data as List<FileEntity>
                    val arrayList = mutableListOf<FileEntity>()
                    arrayList.addAll(chooseFile)
                    arrayList.removeAt(position)
                    if (chooseFile.size == 3 && !chooseFile.last().isAdd)
                        arrayList.add(FileEntity(null, true))
                    // The strip is reset to empty before the new list is set.
                    shareFileAdapter!!.setNewData(mutableListOf())
                    shareFileAdapter!!.setNewData(arrayList)
                }
            }
        }

        easyStatus = contentView!!.findViewById(R.id.userEasyStatus)
        // "All" always checks every user; "sub" unchecks everyone unless the change came from a
        // row click.
        contentView?.findViewById<RadioButton>(R.id.rb_all)?.setOnCheckedChangeListener { _, it ->
            if (it) changeAllSelect(true)
        }
        contentView?.findViewById<RadioButton>(R.id.rb_sub)?.setOnCheckedChangeListener { _, it ->
            if (it && !syncingPermission) changeAllSelect(false)
        }
        contentView?.findViewById<RadiusTextView>(R.id.rtvShare)?.setOnClickListener {
            // Stops with a toast when the file strip has no entries.
            if (shareFileAdapter!!.data.isEmpty()) {
                ToastUtil.show("您未选择文件")
                return@setOnClickListener
            }
            //用户
            val userIdBuilder = StringBuffer()
            // Collects checked users as id plus comma, then drops the final comma. For example,
            // "12,34," becomes "12,34", and no checked users leave an empty string.
            userAdapter!!.data.forEach {
                if (it.isCheck) {
                    userIdBuilder.append(it.userId)
                    userIdBuilder.append(",")
                }
            }
            var userIds = userIdBuilder.toString()
            if (!TextUtils.isEmpty(userIds)) {
                val index = userIds.lastIndexOf(",")
                userIds = userIds.substring(0, index)
            }
            // The popup is attached to whatever activity AppManager reports as current, not to the
            // passed context.
            pswPop = XPopup.Builder(AppManager.currentActivity() as Context)
                .dismissOnTouchOutside(false)
                .asCustom(object : CenterPopupView(AppManager.currentActivity() as Context) {
                    override fun getImplLayoutId(): Int = R.layout._xpopup_share_file_psw

                    override fun initPopupContent() {
                        super.initPopupContent()
                        findViewById<RadiusTextView>(R.id.rtvEnsure).setOnClickListener {
                            var psw = findViewById<RadiusEditText>(R.id.retPsw).text.toString().trim()
                            //密码 Base64 编码
                            if (!TextUtils.isEmpty(psw)) {
                                // An empty password stays empty; otherwise the trimmed text's
                                // bytes are Base64-encoded before sending.
                                psw = Base64.encode(psw.toByteArray())
                            }
                            // Dismisses the popup first, then starts the upload with the ids
                            // captured when share was tapped.
                            pswPop.dismiss()
                            shareFiles(context, userIds, psw)
                        }
                    }
                }).show()
        }
    }

    /**
     * Passes the adapter's list to the view model as-is, together with the joined ids and the
     * encoded password.
     */
    internal fun shareFiles(context: Context, userIds: String, psw: String) {
        val selectFiles = shareFileAdapter!!.data as MutableList<FileEntity>
        val viewModel =
            ViewModelProviders.of(context as SharedFileActivity).get(SharedFileViewModel::class.java)
        viewModel.upLoaderFiles(
            selectFiles,
            userIds,
            psw
        )
    }

    /**
     * Sets every row to the same state and redraws the whole list.
     */
    internal fun changeAllSelect(select: Boolean) {
        userAdapter?.data?.let {
            for (value in it) {
                value.isCheck = select
            }
        }
        userAdapter?.notifyDataSetChanged()
    }

    /**
     * Merges newly picked files into the strip while holding the three-entry limit, for example:
     * [A,+] plus B and C drops the tile, giving [A], then [A,B,C]; since that reaches three, the
     * else branch runs.
     */
    fun addFiles(files: MutableList<File>) {
        val data = shareFileAdapter!!.data as MutableList<FileEntity>
        val arrayList = mutableListOf<FileEntity>()
        arrayList.addAll(data)
        if (data.size <= 3)
            arrayList.removeAt(data.size - 1)
        files.map {
            arrayList.add(FileEntity(it, false))
        }
        shareFileAdapter?.setNewData(mutableListOf())

        // Below three entries, it re-appends the add tile unless one is already last. For example,
        // [+] plus X gives [X] and then [X,+].
        if (arrayList.size < 3) {
            if (!arrayList.last().isAdd) {
                arrayList.add(FileEntity(null, true))
            }
            shareFileAdapter?.setNewData(arrayList)
        } else {
            // Takes the last three entries in reverse order, for example [A,B,C,D] becomes
            // [D,C,B], and shows a three-file limit toast.
            val mFiles = mutableListOf<FileEntity>()
            for (i in 0..2) {
                mFiles.add(arrayList[arrayList.size - i - 1])
            }
            EasyToast.DEFAULT.show("最多添加三个文件")
            shareFileAdapter?.setNewData(mFiles)
        }
    }
}
