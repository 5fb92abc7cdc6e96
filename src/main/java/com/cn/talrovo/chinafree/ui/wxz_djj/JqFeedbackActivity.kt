/*
 * Collects a feedback entry for the DjCJXX record passed in as a Gson JSON extra: free text, a
 * picked address, and up to three image or video attachments, which it hands to
 * JqFeedBackVM.submit. The attachments live in mAdapterFj, where a FileBean of type 0 is an image,
 * 1 is a video and -1 is an "add" placeholder kept at the end while fewer than three real items
 * exist; addFj and the delete handler keep this layout and switch between the empty add panel and
 * the list. The gallery picker and the camera report back through onActivityResult, which
 * compresses each file. Camera photos also get a drawn caption with time, address and user, and
 * are saved as feedback_image_ files in the app's pictures directory; initView deletes those files
 * on each start.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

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
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.databinding.ActivityDjJqFeedbackBinding
import com.cn.talrovo.chinafree.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.ui.wxz_djj.base.DJBaseActivity
import com.cn.talrovo.chinafree.ui.wxz_djj.view_model.JqFeedBackVM
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.DjBottomListPopupView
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
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JqFeedbackActivity : DJBaseActivity<ActivityDjJqFeedbackBinding>() {
    /**
     * 最多只能选择三个图片或者视频
     */
    private val maxCountFj = 3
    private val mVM by viewModels<JqFeedBackVM>()

    /**
     * Yields null both when the extra is absent (Gson returns null for a null string) and when
     * parsing throws. onCreate closes the screen in either case, which is what makes the later
     * cjxx!! calls hold.
     */
    private val cjxx by lazy {
        try {
            val json = intent.getStringExtra(KEY_CJXX)
            Gson().fromJson(json, DjCJXX::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Read from shared preferences when the activity is constructed. The caption text takes the
     * name from mVM.userEntity instead.
     */
    val userEntity = EasySharedPreferences.load(UserEntity::class.java)

    /**
     * Gives the view model the record before any submit can happen. Only a second value of 1 in
     * mRequestEnd is acted on, with a toast and finish; other values are ignored here.
     */
    override fun observer() {
        super.observer()
        mVM.cjxx = cjxx
        mVM.mRequestEnd.observe(this) {
            if (it.second == 1) {
                EasyToast.DEFAULT.show("上传成功")
                finish()
            }
        }
        mVM.pickAddress.observe(this) {
            mViewBinding.location.setText(it?.address)
        }
        // The subscription is held in the base class's mCompositeDisposable. Every PickAddress
        // posted on RxBus overwrites mVM.address, while the location field follows
        // mVM.pickAddress.
        mCompositeDisposable?.add(RxBus.toObservable(PickAddress::class.java).subscribe {
            mVM.address = it
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The whole screen depends on cjxx. A missing or unparsable extra closes the activity
        // once the base setup has run (the framework requires it), before any cjxx!! use.
        super.onCreate(savedInstanceState)
        if (cjxx == null) {
            finish()
            return
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewBinding.titleToolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        mViewBinding.rvFj.let { rvFj ->
            rvFj.layoutManager = LinearLayoutManager(this@JqFeedbackActivity, LinearLayoutManager.HORIZONTAL, false)
            rvFj.adapter = mAdapterFj.also {
                it.addChildClickViewIds(R.id.iv_item_form_file_delete)
                // After a delete, the list is brought back into shape. For example, [img, add]
                // minus img leaves [add], which the second branch empties so the add panel shows
                // again. A full [img, vid, img] minus one becomes [img, img] and gets a
                // placeholder from the third branch. [img, vid, add] minus img leaves [vid, add],
                // which matches no branch and stays as it is.
                it.setOnItemChildClickListener { _, _, position ->
                    mAdapterFj.removeAt(position)
                    when {
                        mAdapterFj.data.size == 0 -> {
                            findViewById<LinearLayout>(R.id.ll_add_image_video).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rv_fj).visibility = View.GONE
                        }
                        mAdapterFj.data.size == 1 && mAdapterFj.data[mAdapterFj.data.size - 1].type == -1 -> {
                            mAdapterFj.removeAt(0)
                            findViewById<LinearLayout>(R.id.ll_add_image_video).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.rv_fj).visibility = View.GONE
                        }
                        mAdapterFj.data.size < maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1 -> {
                            mAdapterFj.addData(FileBean(null, "", -1))
                            findViewById<LinearLayout>(R.id.ll_add_image_video).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.rv_fj).visibility = View.VISIBLE
                        }
                    }
                }
                // Locally picked images do nothing on click, while url-only images open a preview.
                // Videos play fullscreen from the local path or else the url. The placeholder
                // forwards to the add panel's click, so both open the same chooser.
                it.setOnItemClickListener { _, _, position ->
                    val item = mAdapterFj.getItem(position)
                    if (item.type == 0) {
                        if (item.file != null) { //已经选取的图片
                            //不需要做任何事情
                        } else { //点击加载的图片
                            item.url?.let { url -> FileUtils.singleImagePreView(url, this) }
                        }
                    } else if (item.type == 1) {
                        if (item.file != null) { //已经选取的视频
                            JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard::class.java, item.file!!.absolutePath, "")
                        } else { //点击加载的视频
                            JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard::class.java, item.url, "")
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.ll_add_image_video)?.performClick()
                    }
                }
            }
        }

        /**
         * 选择图片或者视频
         */
        mViewBinding.llAddImageVideo.setOnClickListener {
            // The popup title "拍照" opens the camera via setOnTitleClick below. List position 0,
            // "相册", opens the media picker.
            XPopup.Builder(this).asCustom(DjBottomListPopupView(this, "拍照", arrayOf("相册")) { position ->
                when (position) {
                    0 -> {
                        // The list counts as full only when it holds three entries and the last is
                        // not the placeholder.
                        if (mAdapterFj.itemCount == maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                            EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                        } else {
                            // Free slots passed to the picker. An empty list gives 3, and [img,
                            // add] gives 3 - (2 - 1) = 2. Any other shape gives 0.
                            val slCount = when {
                                mAdapterFj.data.size == 0 -> {
                                    3
                                }
                                mAdapterFj.data[mAdapterFj.data.size - 1].type == -1 -> {
                                    maxCountFj - (mAdapterFj.data.size - 1)
                                }
                                else -> {
                                    0
                                }
                            }
                            checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) { granted ->
                                if (granted) {
                                    val intent = Intent(this, PickerActivity::class.java)
                                    intent.putExtra("select_mode", 101)
                                    // Size limit in bytes: 180 * 1024 * 1024 = 188,743,680.
                                    intent.putExtra("max_select_size", 180 * 1024 * 1024L)
                                    intent.putExtra("max_select_count", slCount)
                                    // onActivityResult branches on resultCode, not requestCode, so
                                    // the codes 0 here and 1 below are not used to route results.
                                    startActivityForResult(intent, 0)
                                } else
                                    EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                            }
                        }
                    }
                }
            }.apply {
                setOnTitleClick {
                    if (mAdapterFj.itemCount == maxCountFj && mAdapterFj.data[mAdapterFj.data.size - 1].type != -1) {
                        EasyToast.DEFAULT.show("当前已选择${maxCountFj}个文件")
                    } else {
                        checkPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) { granted ->
                            if (granted) {
                                startActivityForResult(Intent(this@JqFeedbackActivity, CameraActivity::class.java), 1)
                            } else
                                EasyToast.DEFAULT.show("请提供以下权限：\n内存权限\n打开相机权限")
                        }
                    }
                    // The popup closes whether or not the camera was started.
                    dismiss()
                }
            }).show()
        }

        mViewBinding.submit.singleClick(300) {
            // Only entries with a local file are uploaded, so the placeholder and url-only items
            // are left out.
            mVM.submit(cjxx!!.id, mViewBinding.input.text.toString(), mAdapterFj.data.filter { it.file != null }.map { it.file!! })
        }

        mViewBinding.record.singleClick(300) {
            // Opens the list of earlier feedback for the same record id.
            DjJqFeedbackRecordActivity.start(this, cjxx!!.id)
        }

        // Clears watermarked photos left from earlier sessions. The prefix match keeps other files
        // in the pictures directory untouched.
        val imageDir = File("$dir/")
        val files = imageDir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.name.startsWith(IMAGE_START_NAME)) {
                    file.delete()
                }
            }
        }

        mViewBinding.locationGroup.singleClick(300) {
            startActivity(Intent(this, PoiPickerActivity::class.java))
        }

        // The first tap opens the POI picker. Once an address has been picked, taps make the field
        // focusable so the text can be edited by hand.
        mViewBinding.location.singleClick(300) {
            if (mVM.pickAddress.value == null)
                startActivity(Intent(this, PoiPickerActivity::class.java))
            else {
                mViewBinding.location.isFocusable = true
                mViewBinding.location.requestFocus()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled picker or camera returns no intent, so nothing is added.
        intent ?: return
        // RESULT_OK carries the picker's Media list. 101 and 100 are result codes whose VideoPath
        // and PhotoPath extras hold a recorded video or a taken photo.
        when (resultCode) {
            Activity.RESULT_OK -> {
                val result: ArrayList<Media>? = intent.getParcelableArrayListExtra("select_result")
                result?.forEach {
                    // mediaType 3 is handled as video, and every other type is handled as an
                    // image.
                    if (it.mediaType == 3) {
                        // The callback flag 1 delivers the compressed path, 0 means compression
                        // failed, and -1 passes the running subscription to addDispose.
                        FileUtils.videoFileCompress(it.path, this) { flag, path, subscribe ->
                            when (flag) {
                                1 -> {
                                    addFj(FileBean(File(path), "", 1))
                                }
                                0 -> {
                                    EasyToast.DEFAULT.show("压缩失败")
                                }
                                -1 -> {
                                    addDispose(subscribe!!)
                                }
                            }
                        }
                    } else {
                        FileUtils.imageFileCompress(it.path, this@JqFeedbackActivity) { result, _ ->
                            if (result != null) {
                                addFj(FileBean(result, "", 0))
                            } else {
                                EasyToast.DEFAULT.show("压缩失败")
                            }
                        }
                    }
                }
            }
            101 -> {
                //视频返回
                val path: String? = intent.getStringExtra("VideoPath")
                if (path != null) { //VideoPath为录制的文件路径
                    addFj(FileBean(File(path), "", 1))
                }
            }
            100 -> {
                val path: String? = intent.getStringExtra("PhotoPath")
                if (path != null) { //PhotoPath为拍摄的文件路径
                    // Camera photos are compressed, then captioned on the main thread, written to
                    // disk on the IO dispatcher inside saveBitmapToFile, and only then added. A
                    // failure at any step silently skips the add.
                    FileUtils.imageFileCompress(path, this@JqFeedbackActivity) { result, _ ->
                        if (result != null) {
                            // 保存图片
                            GlobalScope.launch(Dispatchers.Main) {
                                addWMInImage(result.absolutePath)?.let { bitmap ->
                                    saveBitmapToFile(dir, bitmap)?.let { filePath ->
                                        addFj(FileBean(File(filePath), "", 0))
                                    }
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


    /**
     * Drops whatever entry is last when the list holds one to three items; callers expect that
     * entry to be the placeholder. For example, [add] becomes [img, add], and [img, vid, add]
     * becomes [img, vid, new] with no placeholder, because the size reaches 3.
     */
    internal fun addFj(fileBean: FileBean) {
        //如果现在最后一个是添加按钮
        if (mAdapterFj.data.size in 1..maxCountFj) {
            mAdapterFj.removeAt(mAdapterFj.data.size - 1)
        }
        mAdapterFj.addData(fileBean)
        if (mAdapterFj.data.size < maxCountFj) {
            mAdapterFj.addData(FileBean(null, "", -1))
        }
        findViewById<LinearLayout>(R.id.ll_add_image_video).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_fj).visibility = View.VISIBLE
    }

    /**
     * 比喻图片加文字、阴影标记，日期，具体位置（地图），拍摄人
     */
    private fun getMarkerText(): Array<String> {
        // Builds the three caption lines. The address comes from WeatherHolder's current
        // description, not from the address picked on this screen.
        val time = "拍摄时间：" + DateUtils.format(System.currentTimeMillis(), "yyyy年MM月dd日 HH:mm")
        val address = "拍摄地址：" + WeatherHolder.addressDescription
        val user = "拍摄人：${mVM.userEntity.name}"
        return arrayOf(time, address, user)
    }

    /**
     * Resolves to an empty string when the external files directory is unavailable.
     */
    private val dir by lazy {
        getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: ""
    }

    internal fun addWMInImage(imgFile: String): Bitmap? {
        // Decodes the full-size compressed file on the calling thread, which is Main when reached
        // from onActivityResult.
        val image = BitmapFactory.decodeFile(imgFile)
        return addTextToImage(image, getMarkerText())
    }

    /**
     * Copies the photo onto a new bitmap of the same size and config, draws a translucent box in
     * the bottom-left corner, and writes the lines in white on top of it. For three lines each 20
     * px tall with the widest at 400 px, textsH = 3 * (10 + 20) = 90. The box then spans from h -
     * 110 to h vertically and from 0 to 430 horizontally.
     */
    private fun addTextToImage(originalImage: Bitmap, texts: Array<String>): Bitmap {
        val textPadding = 10
        val padding = 20

        val imageWithText = Bitmap.createBitmap(originalImage.width, originalImage.height, originalImage.config)
        val canvas = Canvas(imageWithText)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(originalImage, 0f, 0f, null)

        val paint = Paint()
        paint.color = 0xff65a0b5.toInt()
        // Setting alpha after the color replaces the color's 0xff alpha with 150 out of 255.
        paint.alpha = 150
        paint.textSize = 25f
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL_AND_STROKE

        val textHeight: Int
        var textWidth = 0

        val rect = Rect()
        var textsH = 0
        texts.forEach {
            paint.getTextBounds(it, 0, it.length, rect)
            textsH += textPadding
            textsH += rect.height()
            // The box width follows the widest line, and its height is the sum of all line heights
            // plus padding.
            textWidth = textWidth.coerceAtLeast(rect.width())
        }

        textHeight = textsH
        val backgroundLeft = 0
        val backgroundTop = imageWithText.height - textHeight - padding
        val backgroundRight = backgroundLeft + textWidth + 30
        val backgroundBottom = imageWithText.height

        canvas.drawRect(
                backgroundLeft.toFloat(),
                backgroundTop.toFloat(),
                backgroundRight.toFloat(),
                backgroundBottom.toFloat(),
                paint
        )

        paint.color = Color.WHITE
        // Baselines start 15 px below the box top and move down by each line's height plus 10.
        // With 20 px lines they fall at top + 35, top + 65 and top + 95.
        var currentT = 15
        currentT += backgroundTop
        texts.forEach {
            paint.getTextBounds(it, 0, it.length, rect)
            currentT += rect.height()
            canvas.drawText(it, textPadding.toFloat(), currentT.toFloat(), paint)
            currentT += textPadding
        }
        return imageWithText

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 under a millisecond-stamped name and returns its
     * absolute path, or null on IOException. The stream is flushed and closed on both paths.
     */
    private suspend fun saveBitmapToFile(dir: String, bitmap: Bitmap): String? {
        return withContext(Dispatchers.IO) {
            val imageDirectory = File(dir)
            if (!imageDirectory.exists()) {
                imageDirectory.mkdirs() // 创建目录
            }

            val fileName = IMAGE_START_NAME + System.currentTimeMillis() + ".jpg"
            val imageFile = File(imageDirectory, fileName)

            val fos = FileOutputStream(imageFile)
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                return@withContext imageFile.absolutePath
            } catch (e: IOException) {
                e.printStackTrace()
                return@withContext null
            } finally {
                fos.flush()
                fos.close()
            }
        }
    }

    /**
     * Shared by saveBitmapToFile and the startup cleanup, so both must use the same prefix.
     */
    private val IMAGE_START_NAME = "feedback_image_"

    private val mAdapterFj: BaseQuickAdapter<FileBean, BaseViewHolder> by lazy {
        object :
                BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_report_file_layout) {
            /**
             * A placeholder shows only the add icon. A real item shows its thumbnail, shows the
             * type badge only for videos, and shows the delete button only when it has a local
             * file, so url-only items cannot be removed.
             */
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                if (item.type == -1) {
                    helper.setGone(R.id.iv_item_form_file_icon, true)
                            .setGone(R.id.iv_item_form_file_delete, true).setGone(R.id.iv_item_form_file_type, true)
                            .setGone(R.id.iv_item_form_file_add, false)
                } else {
                    helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                            .setGone(R.id.iv_item_form_file_icon, false).setGone(R.id.iv_item_form_file_delete, item.file == null)
                            .setGone(R.id.iv_item_form_file_add, true)
                    // Loads the local file if present, else the url, else an empty string.
                    Glide.with(context)
                            .load((item.file
                                    ?: item.url ?: "") as Any)
                            .into(helper.getView<View>(R.id.iv_item_form_file_icon) as ImageView)
                }
            }
        }
    }

    companion object {

        const val KEY_CJXX = "KEY_CJXX"

        /**
         * Serializes the record to JSON under KEY_CJXX, which the cjxx property parses back with
         * Gson.
         */
        fun start(context: Context, cjxx: DjCJXX) {
            context.startActivity(Intent(context, JqFeedbackActivity::class.java).also {
                it.putExtra(KEY_CJXX, Gson().toJson(cjxx).toString())
            })
        }
    }
}
