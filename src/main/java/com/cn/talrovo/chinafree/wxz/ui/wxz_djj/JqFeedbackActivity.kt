/*
 * Collects a text report, up to three image or video attachments and a picked location for one
 * record passed in as JSON, then hands them to JqFeedBackVM for submission. Attachments live in
 * the horizontal adapter's list, where a trailing FileBean of type -1 acts as an add tile while
 * fewer than three files are held. addFj and the delete handler keep that tile last and switch
 * between the empty-state button and the list. Picker and camera results come back through
 * onActivityResult, where FileUtils compresses each file. Camera photos are also watermarked, then
 * saved under the app's pictures directory with a fixed name prefix.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_djj

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.WxBaseActivity
import com.cn.talrovo.chinafree.wxz.databinding.ActivityDjJqFeedbackBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.view_model.JqFeedBackVM
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.UserEntity
import com.vincent.abcl.library_map.data.PickAddress
import com.vincent.abcl.library_map.ui.PoiPickerActivity
import com.vincent.abcl.library_map.utils.WeatherHolder
import com.vincent.abcl.librarybase.event.RxBus
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

class JqFeedbackActivity : WxBaseActivity<ActivityDjJqFeedbackBinding>() {

    /**
     * Marks the watermarked photos written by saveBitmapToFile; initView deletes every file in dir
     * whose name starts with it, so those copies last only until the screen is set up again.
     */
    private val IMAGE_START_NAME = "feedback_image_"

    /**
     * The adapter list never grows past this many entries; while fewer real files are held, the
     * add tile takes the last slot.
     */
    private val maxCountFj = 3

    private val mVM: JqFeedBackVM by viewModels()

    /**
     * Parsed once from the intent extra written by start; any parse exception yields null, and
     * onCreate then closes the screen, so later code unwraps it with !!.
     */
    private val cjxx: DjCJXX? by lazy {
        try {
            Gson().fromJson(intent.getStringExtra(KEY_CJXX), DjCJXX::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loaded once when the activity is constructed; the watermark text reads the name from
     * mVM.userEntity, not from this field.
     */
    val userEntity : UserEntity = EasySharedPreferences.load(UserEntity::class.java)


    private val mAdapterFj by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                // Type -1 is the add tile: only the add icon shows, with no preview, badge or
                // delete button.
                if (item.type == -1) {
                    helper.setGone(R.id.iv_item_form_file_icon, true)
                    helper.setGone(R.id.iv_item_form_file_delete, true)
                    helper.setGone(R.id.iv_item_form_file_type, true)
                    helper.setGone(R.id.iv_item_form_file_add, false)
                } else {
                    // The type badge shows only for videos (type 1), and the delete button only
                    // for local files, so an entry that carries just a url cannot be removed here.
                    helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                    helper.setGone(R.id.iv_item_form_file_icon, false)
                    helper.setGone(R.id.iv_item_form_file_delete, item.file == null)
                    helper.setGone(R.id.iv_item_form_file_add, true)
                    // Prefers the local file, falls back to the url, then to an empty string so
                    // Glide always gets a non-null model.
                    Glide.with(context).load(item.file ?: item.url ?: "")
                        .into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
                }
            }
        }
    }


    /**
     * Resolved lazily on first use; falls back to an empty string when getExternalFilesDir returns
     * null.
     */
    private val dir: String by lazy {
        val absolutePath =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
        absolutePath
    }


    override fun observer() {
        super.observer()
        // Handed to the view model before any observer fires or any submit can run.
        mVM.cjxx = cjxx
        // A request-end pair whose second value is 1 shows the upload toast and closes the screen;
        // other values are ignored here.
        mVM.mRequestEnd.observe(this, Observer {
            if (it.second == 1) {
                EasyToast.DEFAULT.show("上传成功")
                finish()
            }
        })
        mVM.pickAddress.observe(this, Observer {
            mViewBinding.location.setText(it?.address)
        })
        // Every PickAddress posted on RxBus goes to the view model, whose pickAddress LiveData
        // then fills the location field above; the subscription is held in mCompositeDisposable.
        mCompositeDisposable?.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            mVM.setAddress(it)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first, as the framework requires; a missing record then closes the
        // screen before it can be used.
        super.onCreate(savedInstanceState)
        if (cjxx == null) {
            finish();return
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener { onBackPressed() }

        mViewBinding.rvFj.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        mAdapterFj.addChildClickViewIds(R.id.iv_item_form_file_delete)

        // Keeps the add tile consistent after a removal. Example: [A, B, C] minus B gives [A, C],
        // which has no tile and is under three, so a tile is appended; [A, tile] minus A leaves
        // only the tile, which is removed too and the empty-state button returns.
        mAdapterFj.setOnItemChildClickListener { adapter, view, position ->
            mAdapterFj.removeAt(position)
            if (mAdapterFj.data.size == 0) {
                mViewBinding.llAddImageVideo.visibility = View.VISIBLE
                mViewBinding.rvFj.visibility = View.GONE
            } else if (mAdapterFj.data.size == 1 && mAdapterFj.data[mAdapterFj.data.size - 1].type == -1) {
                mAdapterFj.removeAt(0)
                mViewBinding.llAddImageVideo.visibility = View.VISIBLE
                mViewBinding.rvFj.visibility = View.GONE
            } else {
                if (mAdapterFj.data.size < maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                    mAdapterFj.addData(FileBean(null, "", type = -1))
                    mViewBinding.llAddImageVideo.visibility = View.GONE
                    mViewBinding.rvFj.visibility = View.VISIBLE
                }
            }
        }

        // Dispatches on item type: 0 previews the image, 1 plays the video fullscreen from its url
        // or local path, and anything else (the add tile) reopens the chooser.
        mAdapterFj.setOnItemClickListener { adapter, view, position ->
            val item = mAdapterFj.getItem(position)
            when (item.type) {
                0 -> {
                    val path = item.file?.absolutePath ?: item.url
                    path?.let {
                        FileUtils.singleImagePreView(path, this)
                    }
                }
                1 -> {
                    if (item.file == null) {
                        JCVideoPlayerStandard.startFullscreen(
                            this,
                            JCVideoPlayerStandard::class.java,
                            item.url,
                            ""
                        )
                    } else {
                        JCVideoPlayerStandard.startFullscreen(
                            this,
                            JCVideoPlayerStandard::class.java,
                            item.file!!.absolutePath,
                            ""
                        )
                    }
                }
                else -> {
                    mViewBinding.llAddImageVideo?.performClick()
                }
            }
        }

        mViewBinding.rvFj.adapter = mAdapterFj

        mViewBinding.llAddImageVideo.setOnClickListener {
            // The popup's title action opens CameraActivity with request code 1; index 0 of the
            // list callback opens PickerActivity with request code 0.
            XPopup.Builder(this).asCustom(
                DjBottomListPopupView(this, "拍照", arrayOf("相册")) { which ->
                    when (which) {
                        0 -> {
                            // Three entries with no trailing tile means three real files are
                            // already held, so no picker is opened.
                            if (mAdapterFj.itemCount == maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                                EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                            } else {
                                // How many more files the picker may return. Example: an empty
                                // list allows 3; [A, tile] allows 3 - (2 - 1) = 2; a list without
                                // a tile gives 0.
                                val count =
                                    if (mAdapterFj.data.size == 0) maxCountFj else if (mAdapterFj.data[mAdapterFj.data.size - 1].type == -1) maxCountFj - (mAdapterFj.data.size - 1) else 0

                                // The picker starts only after both permissions are granted; a
                                // refusal shows a toast listing them instead.
                                checkPermissions(
                                    arrayOf(
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.CAMERA
                                    )
                                ) {
                                    if (it) {
                                        val intent = Intent(
                                            this,
                                            PickerActivity::class.java
                                        )
                                        intent.putExtra("select_mode", 101)
                                        intent.putExtra("max_select_size", 188743680L)
                                        intent.putExtra("max_select_count", count)
                                        startActivityForResult(intent, 0)
                                    } else {
                                        EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                                    }
                                }
                            }
                        }
                    }
                }.apply {
                    // Applies the same full-list check as the album branch before opening the
                    // camera, and dismisses the popup afterwards whatever the outcome.
                    onTitleClick = {
                        if (mAdapterFj.itemCount == maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                            EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                        } else {
                            checkPermissions(
                                arrayOf(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                )
                            ) {
                                if (it) {
                                    startActivityForResult(
                                        Intent(
                                            this@JqFeedbackActivity,
                                            CameraActivity::class.java
                                        ), 1
                                    )
                                } else {
                                    EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                                }
                            }
                        }
                        dismiss()
                    }
                }
            ).show()
        }

        mViewBinding.submit.setOnClickListener {
            // A 300 ms guard kept through the view's own stored click time; the time is stored
            // before acting, so a second tap inside that window does nothing.
            if (SystemClock.elapsedRealtime() - mViewBinding.submit.getLastClickTime() >= 300) {
                mViewBinding.submit.setLastClickTime(SystemClock.elapsedRealtime())
                val cjxx = this@JqFeedbackActivity.cjxx!!
                mVM.submit(
                    cjxx.id,
                    mViewBinding.input.text.toString(),
                    mAdapterFj.data.filter { it.file != null }.map { it.file!! })
            }
        }
        mViewBinding.record.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.record.getLastClickTime() >= 300) {
                mViewBinding.record.setLastClickTime(SystemClock.elapsedRealtime())
                // Opens the record screen for the same record id.
                DjJqFeedbackRecordActivity.start(this, cjxx!!.id)
            }
        }
        // Clears watermarked photos left from an earlier visit, matched by the name prefix.
        File("$dir/").listFiles()?.forEach {
            val name = it.name
            if (name.startsWith(IMAGE_START_NAME)) {
                it.delete()
            }
        }
        mViewBinding.locationGroup.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.locationGroup.getLastClickTime() >= 300) {
                mViewBinding.locationGroup.setLastClickTime( SystemClock.elapsedRealtime())
                startActivity(Intent(this, PoiPickerActivity::class.java))
            }
        }

        mViewBinding.location.setOnClickListener {
            if (SystemClock.elapsedRealtime() - mViewBinding.location.getLastClickTime() >= 300) {
                mViewBinding.location.setLastClickTime( SystemClock.elapsedRealtime())
                // Without an address the field opens the place picker; once one is set, the field
                // takes focus so the text can be edited.
                if (mVM.pickAddress.value == null) {
                    startActivity(Intent(this, PoiPickerActivity::class.java))
                } else {
                    mViewBinding.location.isFocusable = true
                    mViewBinding.location.requestFocus()
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are told apart by resultCode, not requestCode: RESULT_OK carries the picker's
        // "select_result" list, while 101 and 100 carry a recorded video path and a photo path; a
        // null intent is ignored.
        if (data != null) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val list: ArrayList<Media>? =
                        data.getParcelableArrayListExtra("select_result")
                    list?.apply {
                        forEach {
                            // Media of type 3 is compressed as video. State 0 reports failure, 1
                            // adds the compressed file, and -1 passes the work's disposable to
                            // addDispose so it is tracked with the activity.
                            if (it.mediaType == 3) {
                                FileUtils.videoFileCompress(
                                    it.path,
                                    this@JqFeedbackActivity
                                ) { state, path, disposable ->
                                    when (state) {
                                        0 -> EasyToast.DEFAULT.show("压缩失败")
                                        1 -> addFj(FileBean(File(path), "", 1))
                                        -1 -> addDispose(disposable!!)
                                    }
                                }
                            } else {
                                // All other picked media are compressed as images and added as
                                // type 0 once compression returns a file.
                                FileUtils.imageFileCompress(
                                    it.path,
                                    this@JqFeedbackActivity
                                ) { file, error ->
                                    if (file != null) {
                                        addFj(FileBean(file, "", 0))
                                    } else {
                                        EasyToast.DEFAULT.show("压缩失败")
                                    }
                                }
                            }
                        }
                    }
                }
                101 -> {
                    data.getStringExtra("VideoPath")?.let {
                        // A recorded video is added as-is, without compression.
                        addFj(FileBean(File(it), "", 1))
                    }
                }
                100 -> {
                    data.getStringExtra("PhotoPath")?.let {
                        FileUtils.imageFileCompress(
                            it,
                            this@JqFeedbackActivity
                        ) { file, _ ->
                            if (file != null) {
                                // The watermark is drawn on the main thread; saveBitmapToFile
                                // switches to IO for the write, and addFj runs back on main once
                                // the path returns.
                                GlobalScope.launch(Dispatchers.Main) {
                                    val bmp = addWMInImage(file.absolutePath) ?: return@launch
                                    saveBitmapToFile(dir, bmp)?.let {
                                        addFj(FileBean(File(it), "", 0))
                                    }
                                }
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Each call re-checks the list, so compressions that finish in any order still stop at three
     * entries. Example: [A, tile] plus B gives [A, B, tile]; [A, B, tile] plus C gives [A, B, C]
     * with no tile; an empty list plus A gives [A, tile].
     */
    private fun addFj(fileBean: FileBean) {
        // Only a trailing placeholder is replaced; a full list takes no further file.
        if (mAdapterFj.data.size in 1..maxCountFj && mAdapterFj.data.last().type == -1) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        } else if (mAdapterFj.data.size >= maxCountFj) {
            return
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", type = -1))
        }
        mViewBinding.llAddImageVideo.visibility = View.GONE
        mViewBinding.rvFj.visibility = View.VISIBLE
    }


    companion object {
        const val KEY_CJXX = "KEY_CJXX"
        /**
         * Serialises the record to JSON under KEY_CJXX, the form the cjxx property parses back.
         */
        fun start(context: Context, cjxx: DjCJXX) {
            val intent = Intent(context, JqFeedbackActivity::class.java)
            intent.putExtra(KEY_CJXX, Gson().toJson(cjxx).toString())
            context.startActivity(intent)
        }
    }

    /**
     * Three watermark lines: the current time formatted at call time, the address held by
     * WeatherHolder, and the name from the view model's user.
     */
    private fun getMarkerText(): Array<String> {
        return arrayOf(
            "拍摄时间：" + DateUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm"),
            "拍摄地址：${WeatherHolder.addressDescription}",
            "拍摄人：${mVM.userEntity.name}"
        )
    }

    /**
     * Decodes the saved photo at full size and returns a new bitmap with the marker text drawn on
     * it.
     */
    private fun addWMInImage(imgFile: String): Bitmap? {
        val image = BitmapFactory.decodeFile(imgFile)
        return addTextToImage(image, getMarkerText())
    }

    /**
     * Copies the image into a new bitmap of the same size and config, then draws a translucent box
     * in the bottom-left corner sized to the text and writes the lines inside it.
     */
    private fun addTextToImage(
        originalImage: Bitmap,
        texts: Array<String>
    ): Bitmap? {
        // 创建一个新的 Bitmap 对象用于绘制
        val width = originalImage.width
        val height = originalImage.height
        val config = originalImage.config
        val newImage = Bitmap.createBitmap(width, height, config)

        // 在 Canvas 上绘制原图和文字
        val canvas = Canvas(newImage)
        // White fill first, so any transparent pixels in the source come out white.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(originalImage, 0f, 0f, null)

        // 设置文字样式和颜色
        val paint = Paint()
        paint.color = 0xff65a0b5.toInt()
        // Set after the color, so it overrides the color's own alpha and keeps the box
        // translucent.
        paint.alpha = 150
        paint.textSize = 25f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE

        // 获取每一行文字的宽度和高度，计算总高度
        val bounds = Rect()
        var totalHeight = 0
        var maxWidth = 0
        for (text in texts) {
            paint.getTextBounds(text, 0, text.length, bounds)
            totalHeight += 10
            totalHeight += bounds.height()
            maxWidth = max(maxWidth, bounds.width())
        }

        // 绘制底部矩形
        val rectHeight = totalHeight + 20
        val startY = newImage.height - rectHeight
        val endY = newImage.height
        canvas.drawRect(0f, startY.toFloat(), (maxWidth + 30).toFloat(), endY.toFloat(), paint)

        // 绘制多行文字
        paint.color = Color.WHITE
        var yOffset = startY + 15 // 开始绘制的y坐标
        for (text in texts) {
            paint.getTextBounds(text, 0, text.length, bounds)
            yOffset += bounds.height() // 添加行高
            canvas.drawText(text, 10f, yOffset.toFloat(), paint)
            yOffset += 10 // 添加行间距
        }

        // 返回绘制后的新 Bitmap 对象
        return newImage
    }

    /**
     * Runs the write on the IO dispatcher and creates the directory first if needed. It returns
     * the file's absolute path, or null after an IOException.
     */
    private suspend fun saveBitmapToFile(dir: String, bitmap: Bitmap): String? {
        return withContext(Dispatchers.IO) {
            val file = File(dir)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The name is the prefix plus the current time in milliseconds, which keeps the file
            // in reach of the cleanup in initView.
            val name = IMAGE_START_NAME + System.currentTimeMillis() + ".jpg"
            val imageFile = File(file, name)
            val fos = FileOutputStream(imageFile)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                return@withContext imageFile.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The stream is flushed and closed on both the success and failure paths.
                fos.flush()
                fos.close()
            }
            return@withContext null
        }
    }
}
