/*
 * Gathers a feedback entry made of text, an optional picked location, images or videos and audio
 * recordings, and submits it through FeedbackViewModel. initParam reads the intent extras,
 * initView wires the send button, media pickers and recorder, and initData loads templates and
 * subscribes to results and picked addresses. Picked media return through onActivityResult, are
 * compressed where needed and land in mAdapterImg or mAdapterAudio. Sending calls saveSxh when
 * there are no attachments and uploadFile otherwise, and the screen closes when mRequestEnd
 * reports a second value of 0.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.warn.report.ReportAudioAdapter
import com.cn.talrovo.chinafree.widget.TemplateTagAdapter
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.FjAdapter
import com.cn.talrovo.chinafree.wxz.uitls.ConvertUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.galsafen.imlibrary.util.VideoCommpressUtil
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.Template
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.activity_feedback.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class FeedbackActivity : CoreBaseActivity() {

    val viewModel: FeedbackViewModel by viewModels()
    /**
     * Filled from the "id" extra and passed to both submit calls.
     */
    private var jqId = ""
    private var groupId = ""
    private var templateName = ""
    /**
     * Set by the RxBus subscription in initData; while null, sending falls back to WeatherHolder's
     * coordinates.
     */
    private var pickAddress: PickAddress? = null

    /**
     * WAV path handed to AudioRecorderActivity and read back in onActivityResult for request code
     * 4, so it must stay unchanged between launching the recorder and receiving its result.
     */
    private var filePath = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_feedback
    }

    override fun initParam() {
        super.initParam()
        // Missing extras become empty strings, so later checks such as templateName.isNotEmpty()
        // never see null.
        jqId = intent.getStringExtra("id") ?: ""
        groupId = intent.getStringExtra("groupId") ?: ""
        templateName = intent.getStringExtra("templateName") ?: ""
    }

    override fun initView() {
        title_toolbar.title = ""
        setSupportActionBar(title_toolbar)
        title_toolbar.setNavigationOnClickListener { finish() }
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)

        // The stored value is cast to Int. Any user type other than 2 hides layoutChat and turns
        // swSend off.
        val userType = EasySharedPreferences.getSPValue("userType", 0)
        if ((userType as Int) != 2) {
            layoutChat.visibility = View.GONE
            swSend.setChecked(false)
        }

        stv_location.setOnSuperTextViewClickListener {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        tvSend.setOnClickListener {
            // Default coordinates are WeatherHolder.x and y rounded to 6 decimals and converted
            // from GCJ-02 to WGS-84. Index 1 of the result becomes gis_x and index 0 becomes
            // gis_y.
            val array = MessageUtil.gcj02_To_Gps84(ConvertUtils.saveDecimals(6, WeatherHolder.x), ConvertUtils.saveDecimals(6, WeatherHolder.y))
            var gis_x = array[1]
            var gis_y = array[0]
            // A picked address overrides the default, with its latitude and longitude converted
            // the same way.
            pickAddress?.run {
                val array = MessageUtil.gcj02_To_Gps84(this.lp.latitude, this.lp.longitude)
                gis_x = array[1]
                gis_y = array[0]
            }
            // Without attachments the text is required and goes to saveSxh with a null file
            // argument. With any attachment, empty text is allowed and the files are uploaded.
            if (mAdapterAudio.data.isEmpty() && mAdapterImg.data.isEmpty()) {
                if (etInput.text.toString().isEmpty()) {
                    EasyToast.DEFAULT.show("请输入反馈内容")
                    return@setOnClickListener
                }
                mLoading.show()
                viewModel.saveSxh(jqId, etInput.text.toString(), null, gis_x, gis_y)
            } else {
                // Each pair carries a type code: FileBean.type from mAdapterImg (0 for images, 1
                // for videos), then 2 for every audio file, so images and videos come before
                // audio.
                val list = arrayListOf<Pair<Int, File>>()
                mAdapterImg.data?.run {
                    this.forEach {
                        list.add(Pair(it.type, it.file!!))
                    }
                }
                mAdapterAudio.data?.run {
                    this.forEach {
                        list.add(Pair(2, it))
                    }
                }
                mLoading.show()
                viewModel.uploadFile(list, jqId, etInput.text.toString(), gis_x, gis_y)
            }
        }


        rvImg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Tapping the delete icon removes the item from the list that will be uploaded.
        mAdapterImg.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterImg.setOnItemChildClickListener { adapter, _, position ->
            mAdapterImg.remove(position)
        }
        rvImg.adapter = mAdapterImg
        ivImg.setOnClickListener(FeedbackPickImageListener(this))
        ivSelectVideo.setOnClickListener(FeedbackCaptureListener(this))

        rvAudio.layoutManager = LinearLayoutManager(this)
        rvAudio.adapter = mAdapterAudio
        mAdapterAudio.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapterAudio.setOnItemChildClickListener { adapter, _, position ->
            mAdapterAudio.remove(position)
        }
        ivAudio.setOnClickListener {
            // The name follows the pattern yyyyMMdd_HHmmss in the external storage root, so two
            // recordings started in the same second share one path.
            filePath = Environment.getExternalStorageDirectory().toString() + "/" +
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmss",
                        VideoCommpressUtil.getLocale(this)
                    ).format(Date()) + ".wav"
            // Request code 4 matches the recorder branch in onActivityResult.
            AudioRecorderActivity.start(filePath, 4, this)
        }
    }

    override fun initData() {
        super.initData()
        mLoading.show()
        // The loading dialog shown here is dismissed only by the mRequestEnd observer.
        viewModel.queryTemplate()
        // These observers are tied to the activity lifecycle and are removed when it is destroyed.
        viewModel.templateList.observe(this, Observer {
            // An empty template list hides the whole template area.
            if (it.isNotEmpty()) {
                showTemplate(it)
            } else {
                EasyToast.DEFAULT.show("模板数据为空")
                layout_template.visibility = View.GONE
            }
        })
        viewModel.mRequestEnd.observe(this, Observer {
            mLoading.dismiss()
            // The screen closes only when the second value is 0. Any other value leaves the form
            // open with its contents.
            if (it.second == 0) {
                finish()
            }
        })

        // The subscription is added to the view model's composite disposable rather than held by
        // the activity.
        viewModel.mCompositeDisposable.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            pickAddress = it
            stv_location.setRightString("${it.lp.latitude},${it.lp.longitude}")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 4 is the recorder. Every other request is told apart by resultCode: gallery picks
        // (RESULT_OK), camera photos and camera videos.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                //录音结果
                mAdapterAudio.addData(File(filePath))
            }
        } else {
            // The recorder branch needs no data, but every branch below reads extras from it.
            if (data == null) return
            when (resultCode) {
                Activity.RESULT_OK -> {
                    //图库选图结果页
                    data.getParcelableArrayListExtra<Media>("select_result")?.run {
                        for (item in this) {
                            // A mediaType of 3 goes through video compression, and every other
                            // type goes through image compression.
                            if (item.mediaType == 3) {
                                FileUtils.videoFileCompress(item.path, this@FeedbackActivity) { type, path, disposable ->
                                    when (type) {
                                        0 -> {
                                            EasyToast.DEFAULT.show("压缩失败")
                                        }
                                        1 -> {
                                            mAdapterImg.addData(FileBean(File(path), "", 1))
                                        }
                                        -1 -> {
                                            viewModel.add(disposable!!)
                                        }
                                    }
                                }
                            } else {
                                FileUtils.imageFileCompress(item.path, this@FeedbackActivity) { file, msg ->
                                    if (file != null) {
                                        mAdapterImg.addData(FileBean(file, "", 0))
                                    } else {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        }
                    }
                }
                CameraActivity.RESULT_PHOTO -> {
                    //拍照选图
                    data.getStringExtra("PhotoPath")?.run {
                        FileUtils.imageFileCompress(this, this@FeedbackActivity) { file, msg ->
                            if (file != null) {
                                mAdapterImg.addData(FileBean(file, "", 0))
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
                CameraActivity.RESULT_VIDEO -> {
                    //拍视频选图
                    data.getStringExtra("VideoPath")?.run {
                        // Camera videos are added without compression, unlike gallery videos.
                        mAdapterImg.addData(FileBean(File(this), "", 1))
                    }
                }
            }
        }

    }

    private val mLoading by lazy {
        XPopup.Builder(this).asLoading("正在请求中")
    }
    internal val mAdapterImg by lazy {
        FjAdapter(R.layout.item_report_file_layout)
    }
    private val mAdapterAudio by lazy {
        ReportAudioAdapter()
    }

    private fun showTemplate(data: List<Template>) {
        var showList = data
        // With 8 templates, the first 5 show and tvMore is visible and selected. A tap shows all 8
        // with the label "收起", and the next tap goes back to 5.
        if (data.size > 5) {
            tvMore.visibility = View.VISIBLE
            tvMore.isSelected = true
            showList = data.subList(0, 5)
        } else {
            tvMore.visibility = View.GONE
        }
        initTagAdapter(showList)
        tvMore.setOnClickListener {
            if (tvMore.isSelected) {
                tvMore.text = "收起"
                initTagAdapter(data)
            } else {
                tvMore.text = "更多"
                initTagAdapter(showList)
            }
            // Flipping the selection makes the next tap do the opposite. Here, it is tvMore
            // itself.
            tvMore.isSelected = !it.isSelected
        }
    }

    private fun initTagAdapter(list: List<Template>) {
        val mInflater = LayoutInflater.from(this)
        // A new adapter on each call drops the earlier tag selection. Only the templateName match
        // below restores a selection.
        val adapter = TemplateTagAdapter(mInflater, list, list)
        tag_layout.adapter = adapter
        tag_layout.setOnTagClickListener { view, position, parent ->
            tag_layout.adapter.setSelected(position, list[position])
            true
        }
        // A selection replaces the input text with the template's mb, and when several tags are
        // selected the last one wins.
        tag_layout.setOnSelectListener {
            for (item in it) {
                etInput.setText(list[item].mb)
            }
        }
        // The first template whose mc equals templateName fills the text and is marked selected.
        // Because this runs on every rebuild, including each tvMore tap, it overwrites whatever
        // the user typed.
        if (templateName.isNotEmpty()) {
            for (i in 0 until list.size) {
                if (templateName == list[i].mc) {
                    etInput.setText(list[i].mb)
                    tag_layout.adapter.setSelectedList(i)
                    break
                }
            }
        }
        // This listener is reassigned on every rebuild. A type of 0 opens an image preview, and
        // any other type plays the file fullscreen.
        mAdapterImg.setOnItemClickListener { _, _, position ->
            val model = mAdapterImg.getItem(position)
            if (model.type == 0) {
                model.file?.apply {
                    FileUtils.singleImagePreView(path, this@FeedbackActivity)
                }
            } else {
                JCVideoPlayerStandard.startFullscreen(
                    this@FeedbackActivity, JCVideoPlayerStandard::class.java,
                    model.file!!.absolutePath, ""
                )
            }
        }
    }

}
