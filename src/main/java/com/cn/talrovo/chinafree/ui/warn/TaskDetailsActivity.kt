/*
 * Shows the details of either a task (type 0) or an instruction (type 1), choosing the layout and
 * the view-model request from the launching intent's extras. initParam must run first, since
 * initContentView and initData branch on the type it reads. The view model's instructionData and
 * taskData observers then fill the views. Each observer parses the "fj" JSON attachment array into
 * SharedFileBean items for the shared mAdapter grid, and taps on that grid go to previewFile. For
 * tasks, tapping the status row sends the next status through setTaskStatus, sets changeStatus and
 * refetches the details, so onBackPressed reports RESULT_OK to a caller launched by start with
 * request code 99.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.view.radius.RadiusEditText
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.ui.preview.PlayerActivity as FilePreViewActivity
import com.cn.talrovo.chinafree.wxz.ui.preview.FileDownLoadActivity
import com.cn.talrovo.chinafree.utils.MediaUtils
import com.haoge.easyandroid.easy.EasyDimension
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.core.BasePopupView
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileType
import com.vincent.abcl.library_core.entity.SharedFileBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import org.json.JSONArray

class TaskDetailsActivity : CoreBaseActivity() {
    /**
     * 0 selects the task layout and getTaskDetails; any other value is treated as an instruction
     * by both initContentView and initData.
     */
    private var type = 0
    lateinit var id: String
    /**
     * Assigned only when type is 1, so reading it while type is 0 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var details: String
    /**
     * Like ajlxmc, ajdj and zqid, this is read from the intent with an empty-string fallback and
     * only forwarded unchanged to setTaskStatus.
     */
    private lateinit var xzqhmc: String

    private lateinit var ajlxmc: String

    private lateinit var ajdj: String
    private lateinit var zqid: String
    private var popupView: BasePopupView? = null
    private lateinit var ensurePsw: BasePopupView
    val viewModel: TaskViewModel by viewModels()

    /**
     * Rebuilt on every taskData emission from the rwdt code; when it ends up empty, the note field
     * and the submit button are hidden.
     */
    var rwdtmcList = mutableListOf<String>()
    /**
     * Set only inside the setTaskStatus callback; onBackPressed turns it into RESULT_OK.
     */
    private var changeStatus = false//状态修改了

    override fun initParam() {
        super.initParam()
        // Missing extras fall back to 0 or "". Because start passes only id, type and details, a
        // launch through it leaves xzqhmc, ajlxmc, ajdj and zqid empty.
        type = intent.getIntExtra("type", 0)
        id = intent.getStringExtra("id") ?: ""
        if (type == 1) {
            details = intent.getStringExtra("details") ?: ""
        }
        xzqhmc = intent.getStringExtra("xzqhmc") ?: ""
        ajlxmc = intent.getStringExtra("ajlxmc") ?: ""
        ajdj = intent.getStringExtra("ajdj") ?: ""
        zqid = intent.getStringExtra("zqid") ?: ""
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        // Reads type, so it relies on initParam having already run.
        return if (type == 0) R.layout.activity_task_details else R.layout.activity_instruction_details
    }

    override fun initView() {
        // The toolbar title is blanked before it becomes the action bar, so the action bar shows
        // no title text.
        setSupportActionBar(findViewById<Toolbar>(com.galsafen.imlibrary.R.id.title_toolbar).also { it.title = "" })
        findViewById<Toolbar>(com.galsafen.imlibrary.R.id.title_toolbar).setNavigationOnClickListener { onBackPressed() }
        StatusBarUtil.setColor(
            this,
            ContextCompat.getColor(this, R.color.main_color),
            0
        )
        // The first access to mAdapter creates it here, before either observer attaches it to the
        // RecyclerView; position indexes the adapter's current data.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            previewFile(adapter.data[position] as SharedFileBean, view)
        }
    }

    override fun initData() {
        super.initData()
        if (type == 0) {
            viewModel.getTaskDetails(id)
        } else {
            viewModel.getInstruction(id)
        }

        // "sendDate" fills tvReceiverDate, and the description comes from the intent's details
        // extra rather than from the response.
        viewModel.instructionData.observe(this) {
            findViewById<TextView>(R.id.tvSubject).text = it["subject"].toString()
            findViewById<TextView>(R.id.tvSendUnit).text = it["sendUnit"].toString()
            findViewById<TextView>(R.id.tvSendUserName).text = "发送人:" + it["sendUserName"]
            findViewById<TextView>(R.id.tvReceiverUnit).text = it["receiverUnit"].toString()
            findViewById<TextView>(R.id.tvDescribe).text = details
            findViewById<TextView>(R.id.tvReceiverDate).text = it["sendDate"].toString()
            findViewById<TextView>(R.id.tvContent).text = it["content"].toString()
            // A non-empty fj string must be a JSON array; the JSONArray constructor throws
            // JSONException otherwise.
            if (it["fj"].toString().isNotEmpty()) {
                findViewById<SuperTextView>(R.id.stvFile).setRightString("")
                val rvFiles = findViewById<RecyclerView>(com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files)
                rvFiles.layoutManager = GridLayoutManager(this, 3)
                rvFiles.adapter = mAdapter
                val filesEntities = ArrayList<SharedFileBean>()
                // Each element needs a response object holding a data array, because getJSONObject
                // and getJSONArray throw if either is absent. Only data[0] becomes the file id,
                // and a missing name yields "" through optString.
                val fjJsonArray = JSONArray(it["fj"].toString())
                for (i in 0 until fjJsonArray.length()) {
                    val item = fjJsonArray.getJSONObject(i)
                    val fileName = item.optString("name")
                    val type = item.optString("type")
                    val responseJsonObject = item.getJSONObject("response")
                    val dataJsonArray = responseJsonObject.getJSONArray("data")
                    val fileId = dataJsonArray.get(0).toString()
                    // Only the file id and the name are filled; every other constructor argument
                    // is an empty string or false.
                    val entity = SharedFileBean("", fileId, fileName, "", "", "", "", false, "")
                    filesEntities.add(entity)
                }
                // addData appends to whatever the adapter already holds, whereas the task observer
                // uses setList.
                mAdapter?.addData(filesEntities)
            } else {
                findViewById<SuperTextView>(R.id.stvFile).setRightString("无")
            }
        }

        // Runs again after each successful status change, because the setTaskStatus callback
        // refetches the details.
        viewModel.taskData.observe(this) {
            findViewById<SuperTextView>(com.cn.talrovo.chinafree.wxz.R.id.stvName).setRightString(it["name"])
            findViewById<SuperTextView>(R.id.stvUnit).setRightString(it["unit"])
            findViewById<SuperTextView>(R.id.stvPeople).setRightString(it["person"])
            // Gives the person value a left padding of 48 dp, converted to pixels.
            findViewById<SuperTextView>(R.id.stvPeople).rightTextView.setPadding(EasyDimension.withDIP(48f).toPX().toInt(), 0, 0, 0)
            // A null or empty deadline shows 无.
            findViewById<SuperTextView>(R.id.stvDeadline).setRightString(
                if (it["deadline"].isNullOrEmpty()) "无" else it["deadline"]
            )
            findViewById<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.tv_description).text = it["content"]
            // nextState is the status sent on the next click. For example "1" (待接收) sends "2", and
            // "2" (执行中) sends "3". Any other status counts as 已完成 and disables the row.
            val nextState = if (it["status"] == "1") "2" else "3"
            val status = if (it["status"] == "1")
                "待接收" else if (it["status"] == "2") "执行中" else "已完成"
            findViewById<SuperTextView>(R.id.stvStatus).setRightString(status)
            // Only unfinished tasks get a click listener; 已完成 disables the row and removes its
            // right icon.
            if (status != "已完成") {
                // A click sends the tag, not the captured nextState. This lets one listener move
                // from "2" to "3" once the first success has updated the tag.
                findViewById<SuperTextView>(R.id.stvStatus).tag = nextState
                findViewById<SuperTextView>(R.id.stvStatus).setOnClickListener {
                    val requestedState = findViewById<SuperTextView>(R.id.stvStatus).tag.toString()
                    viewModel.setTaskStatus(
                        requestedState, xzqhmc, ajlxmc, ajdj, zqid
                    ) {
                        // This is the setTaskStatus callback. It records the change for
                        // onBackPressed, updates the label and tag at once, then calls
                        // getTaskDetails so this observer renders again.
                        changeStatus = true
                        if (it.tag.toString() == "2") {
                            findViewById<SuperTextView>(R.id.stvStatus).setRightString("执行中")
                            findViewById<SuperTextView>(R.id.stvStatus).tag = "3"
                        } else {
                            findViewById<SuperTextView>(R.id.stvStatus).setRightString("已完成")
                            findViewById<SuperTextView>(R.id.stvStatus).setRightIcon(0)
                            findViewById<SuperTextView>(R.id.stvStatus).isEnabled = false
                        }
                        viewModel.getTaskDetails(id)
                    }
                }
            } else {
                findViewById<SuperTextView>(R.id.stvStatus).isEnabled = false
                findViewById<SuperTextView>(R.id.stvStatus).setRightIcon(0)
            }
            // Parses fj the same way as the instruction observer, with the same requirements on
            // each element.
            if (!it["fj"].isNullOrEmpty()) {
                findViewById<SuperTextView>(R.id.stvFile).setRightString("")
                val rvFiles = findViewById<RecyclerView>(com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files)
                rvFiles.layoutManager = GridLayoutManager(this, 3)
                rvFiles.adapter = mAdapter
                val filesEntities = ArrayList<SharedFileBean>()
                val fjJsonArray = JSONArray(it["fj"])
                for (i in 0 until fjJsonArray.length()) {
                    val item = fjJsonArray.getJSONObject(i)
                    val fileName = item.optString("name")
                    val type = item.optString("type")
                    val responseJsonObject = item.getJSONObject("response")
                    val dataJsonArray = responseJsonObject.getJSONArray("data")
                    val fileId = dataJsonArray.get(0).toString()
                    val entity = SharedFileBean("", fileId, fileName, "", "", "", "", false, "")
                    filesEntities.add(entity)
                }
                // setList replaces the adapter's data, so rendering again after a status change
                // does not duplicate attachments.
                mAdapter?.setList(filesEntities)
            } else {
                findViewById<SuperTextView>(R.id.stvFile).setRightString("无")
            }

            // feedback options from the task's rwdt code up to 94
            val rwDt = it["rwdt"]
            rwdtmcList.clear()
            if (!rwDt.isNullOrEmpty()) {
                // rwdt must parse as an Int, since toInt throws NumberFormatException otherwise.
                // For example, "92" adds the names for 92, 93 and 94 (3 entries), while any code
                // above 94 leaves the list empty; codes missing from Constant.RWDT add "".
                val firstCode = rwDt.toInt()
                findViewById<SuperTextView>(R.id.stv_feedback).setRightString(Constant.RWDT[rwDt] ?: "")
                for (i in firstCode..94) {
                    rwdtmcList.add(Constant.RWDT[i.toString()] ?: "")
                }
            } else {
                // With no rwdt, the feedback row is blank and the four options for codes 91 to 94
                // are offered.
                findViewById<SuperTextView>(R.id.stv_feedback).setRightString("")
                rwdtmcList.addAll(listOf(Constant.RWDT["91"] ?: "", Constant.RWDT["92"] ?: "", Constant.RWDT["93"] ?: "", Constant.RWDT["94"] ?: ""))
            }
            // Clears the note field on every emission, including the refetch after a status
            // change.
            findViewById<RadiusEditText>(R.id.ret_fjxx).setText("")
            if (rwdtmcList.size == 0) {
                findViewById<RadiusEditText>(R.id.ret_fjxx).visibility = View.GONE
                findViewById<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.submit).visibility = View.GONE
            } else {
                findViewById<RadiusEditText>(R.id.ret_fjxx).visibility = View.VISIBLE
                findViewById<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.submit).visibility = View.VISIBLE
            }
            // A new SubmitClickListener is attached on each emission, replacing the previous one.
            findViewById<RadiusTextView>(com.cn.talrovo.chinafree.wxz.R.id.submit).setOnClickListener(SubmitClickListener(this))
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is returned only when a status change has succeeded; otherwise the caller gets
        // the default RESULT_CANCELED.
        if (changeStatus) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Launches for a result with request code 99. details is sent only for type 1, which
         * matches initParam reading it only then.
         */
        fun start(id: String, type: Int, context: Activity, details: String = "") {
            val intent = Intent(context, TaskDetailsActivity::class.java)
                .putExtra("id", id)
                .putExtra("type", type)
            if (type == 1) {
                intent.putExtra("details", details)
            }
            context.startActivityForResult(
                intent,
                99
            )
        }
    }

    /**
     * Created lazily on first access and shared by the click setup in initView and by both
     * observers, so the grid always shows this one adapter.
     */
    internal val mAdapter: BaseQuickAdapter<SharedFileBean, BaseViewHolder> by lazy {
        TaskFileAdapter(R.layout.item_form_file)
    }

    /**
     * Builds fileUrl as resourceUrl/fileid and opens a viewer chosen by entity.type; unknown types
     * show a toast.
     */
    private fun previewFile(entity: SharedFileBean, root: View) {
        val fileType = entity.type
        val fileUrl = "${IMSConfig.resourceUrl}/${entity.fileid}"
        when (fileType) {
            FileType.VIDEO -> {
                FilePreViewActivity.startActivity(
                    FilePreViewActivity.VideoDetailInfo(
                        entity.filename,
                        fileUrl
                    ), this
                )
            }
            FileType.IMG -> {
                // Images are passed by bare file id rather than by fileUrl, with the tapped cell's
                // ivFileIcon as the source view.
                MediaUtils.showMultiImage(
                    this,
                    mutableListOf<String>(entity.fileid),
                    root.findViewById<ImageView>(com.cn.talrovo.chinafree.wxz.R.id.ivFileIcon),
                    { _, _ -> }
                )
            }
            FileType.FILE -> {
                // The last argument is the text after the final "/" of the file id, so
                // "a/b/report.pdf" gives "report.pdf". With no "/", lastIndexOf returns -1 and the
                // whole id is used.
                FileDownLoadActivity.startActivity(
                    this,
                    entity.filename,
                    fileUrl,
                    entity.fileid.substring(entity.fileid.lastIndexOf("/") + 1)
                )
            }
            else -> {
                ToastUtil.show("未知文件类型")
            }
        }

    }

}
