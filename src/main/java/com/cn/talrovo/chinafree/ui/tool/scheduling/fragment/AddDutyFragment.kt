/*
 * Builds a form for adding a duty handover record. It has a date field, a grid of chosen handover
 * staff, a work-content box and up to three attachments, and submitData sends them through
 * AddHandoverViewModel. Staff data comes from two LiveData streams on an activity-scoped view
 * model, which onRefreshData triggers; ticking people in the multi-choice dialog flips isSelect in
 * listPerson and redraws the user grid. Attachments return through onActivityResult from camera,
 * album and file pickers, are compressed when they are photos or video, and are merged by
 * setFileData into the adapter list, whose type -1 entry is the "+" tile. viewModel must be set in
 * initData before onRefreshData, submitData or a video compression callback touches it.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.helper.UserListEntity
import com.cn.talrovo.chinafree.ui.me.AddHandoverViewModel
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.utils.PickUtil
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasySharedPreferences
import com.haoge.easyandroid.easy.EasyToast
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.galsafen.imlibrary.function.mediapicker.PickerActivity
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.galsafen.imlibrary.function.picker.activity.NormalFilePickActivity
import com.galsafen.imlibrary.function.picker.filter.entity.NormalFile
import com.galsafen.imlibrary.function.video.CameraActivity
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.DutyPersonBean
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.UserEntity
import kotlinx.android.synthetic.main.fragment_add_duty.*
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 新增值班信息
 */
class AddDutyFragment : CoreBaseFragment() {

    /**
     * Held so the dialog's own button handlers can dismiss the instance that showMultiChoiceAlert
     * last created.
     */
    private var alertDialog: AlertDialog? = null
    private var policeId: String =""
    /**
     * deptId and deptName are copied from the stored user in onCreate; deptId scopes the staff
     * query and both go into the submitted map.
     */
    private lateinit var deptId: String
    private lateinit var deptName: String
    private lateinit var userEntity: UserEntity
    private lateinit var viewModel: AddHandoverViewModel
    /**
     * Candidate staff filled by the mZbryxxData observer; each entry's isSelect is the tick shown
     * in the dialog and read by submitData.
     */
    private var listPerson = arrayListOf<DutyPersonBean>()
    /**
     * Grid of chosen people; every list handed to it in this class ends with an entry whose id is
     * "add_new", which draws the add tile.
     */
    private var userAdapter: UserAdapter? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_add_duty
    }

    companion object {
        /**
         * Stores zqid under "PoliceId"; onCreate reads it back and falls back to an empty string
         * when the arguments or the key are missing.
         */
        fun newInstance(zqid: String): AddDutyFragment {
            val fragment = AddDutyFragment()
            val bundle = Bundle()
            bundle.putString("PoliceId", zqid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        policeId = arguments?.getString("PoliceId") ?: ""
        // The logged-in user is loaded from shared preferences; its id and name become the jbr and
        // jbrmc fields on submit.
        userEntity = EasySharedPreferences.load(UserEntity::class.java)
        deptId = userEntity.dept_id
        deptName = userEntity.dept_name
    }

    override fun initView() {
        swipeLayout.isRefreshing = false
        // Pull-to-refresh only hides the spinner again; this gesture reloads nothing.
        swipeLayout.setOnRefreshListener {
            swipeLayout.isRefreshing = false
        }
        // This picker allows 3 files with an empty suffix list, and its result arrives under
        // REQUEST_SELECT_FILE like the 文档 option below.
        rrl_fj.setOnClickListener {
            val intent = Intent(requireContext(), NormalFilePickActivity::class.java)
            intent.putExtra("MaxNumber", 3)
            intent.putStringArrayListExtra("Suffix", arrayListOf())
            startActivityForResult(intent, REQUEST_SELECT_FILE)
        }
        rv_fj.run {
            val gridLayoutManager = GridLayoutManager(context, 3)
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            layoutManager = gridLayoutManager
            // The delete icon and the "+" tile are both registered as child views so that one
            // listener handles them.
            shareFileAdapter = ShareFileAdapter().apply {
                addChildClickViewIds(R.id.iv_file_delete, R.id.rrlAdd)
            }
            adapter = shareFileAdapter
            // While a finger is down or moving, the parent is told not to intercept, so the nested
            // grid keeps the gesture; on up or cancel the parent may intercept again.
            setOnTouchListener { v, event ->
                when (event.action) {
                    // 按下
                    MotionEvent.ACTION_DOWN -> {
                        // 通知parent不要拦截事件，事件由自身处理
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    // 移动
                    MotionEvent.ACTION_MOVE -> {
                        // 通知parent不要拦截事件，事件由自身处理
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    // 抬起
                    MotionEvent.ACTION_UP -> {
                        // 允许parent拦截事件
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    // 取消
                    MotionEvent.ACTION_CANCEL -> {
                        // 允许parent拦截事件
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                    else -> false
                }
                // Returning false leaves every event to the RecyclerView's own touch handling.
                false
            }
            shareFileAdapter?.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_file_delete -> {
                        // A copy is edited so the adapter's live list stays untouched until
                        // setNewData swaps the new one in.
                        val shareFileAdapter = shareFileAdapter!!
                        val images: MutableList<FileBean> = shareFileAdapter.data
                        val newImages = ArrayList<FileBean>()
                        newImages.addAll(images)
                        newImages.removeAt(position)
                        /**
                         * 已满3个附件（尾部没有“+”）时，删除后需重新添加一个“+”
                         */
                        if (images.size == 3) {
                            // Example: [A, B, C] has no "+" tail, so deleting B gives [A, C] and
                            // then [A, C, +]; from [A, B, +], deleting A gives [B, +] with nothing
                            // added.
                            val fileBean = images.last()
                            if (fileBean.type != -1) {
                                newImages.add(FileBean(null, "", -1))
                            }
                        }
                        shareFileAdapter.setNewData(mutableListOf())
                        shareFileAdapter.setNewData(newImages)

                    }
                    R.id.rrlAdd -> {
                        val item = adapter.data[position] as FileBean
                        // Only the type -1 entry opens the source menu; taps on rrlAdd of a real
                        // file are ignored.
                        if (item.type != -1) return@setOnItemChildClickListener
                        // isTake true asks for the camera as well as storage; the menu opens only
                        // when the callback reports true.
                        checkCountAndPermission(true) {
                            if (it) {
                                XPopup.Builder(requireContext()).asBottomList(
                                    null,
                                    listOf("拍摄", "相册", "文档").toTypedArray()
                                ) { position, text ->
                                    when (position) {
                                        0 -> {
                                            // Camera results come back with request code 1, the
                                            // same value as REQUEST_SELECT_FILE, and
                                            // onActivityResult tells them apart by result code 100
                                            // or 101.
                                            startActivityForResult(
                                                Intent(
                                                    requireContext(),
                                                    CameraActivity::class.java
                                                ), 1
                                            )
                                        }
                                        1 -> {
                                            // max_select_size is 180 * 1024 * 1024 = 188,743,680
                                            // bytes; max_select_count counts the "+" in data, so
                                            // [A, +] gives 4 - 2 = 2 more, reaching three
                                            // attachments.
                                            val intent =
                                                Intent(
                                                    requireContext(),
                                                    PickerActivity::class.java
                                                )
                                                    .putExtra(
                                                        "select_mode",
                                                        101
                                                    ).putExtra(
                                                        "max_select_size",
                                                        (180 * 1024 * 1024).toLong()
                                                    )
                                                    .putExtra(
                                                        "max_select_count",
                                                        4 - shareFileAdapter!!.data.size
                                                    )
                                            // Request code 0 sends a RESULT_OK return past the
                                            // first check and into the Activity.RESULT_OK branch
                                            // of the else part.
                                            startActivityForResult(intent, 0)
                                        }
                                        2 -> {
                                            // Document picker limited to PDF and office suffixes,
                                            // with the same 4 - data.size count as the album.
                                            val intent = Intent(
                                                requireContext(),
                                                NormalFilePickActivity::class.java
                                            )
                                            intent.putExtra(
                                                "MaxNumber",
                                                4 - shareFileAdapter!!.data.size
                                            )
                                            intent.putStringArrayListExtra(
                                                "Suffix",
                                                arrayListOf("pdf", "xls", "xlsx", "ppt", "doc", "docx")
                                            )
                                            startActivityForResult(intent, REQUEST_SELECT_FILE)
                                        }
                                    }
                                }.show()
                            } else {
                                EasyToast.DEFAULT.show("请打开权限后再次尝试")
                            }
                        }
                    }
                }
            }
        }
        // Seeds the attachment grid with only the "+" placeholder, FileBean(null, "", -1).
        shareFiles.clear()
        shareFileAdapter?.setNewData(mutableListOf())
        shareFiles.add(FileBean(null, "", -1))
        shareFileAdapter?.addData(shareFiles)

        // With no staff loaded yet, a tap starts a fetch instead of opening the dialog, so a
        // second tap is needed once data arrives.
        iv_jiebr.setOnClickListener {
            if (listPerson.isNullOrEmpty()) {
                onRefreshData()
            } else {
                // names and checked line up by index with listPerson, which lets the dialog's
                // which index write straight back into it.
                val names = arrayOfNulls<String>(listPerson.size)
                val checked = arrayListOf<Boolean>()
                listPerson.forEachIndexed { index, v ->
                    names[index] = v.name
                    checked.add(v.isSelect)
                }
                showMultiChoiceAlert(names, checked)
            }
        }

        // zbrq holds today's date and is what onRefreshData queries; choosing another date later
        // changes only stv_kssj's text.
        zbrq = SimpleDateFormat("yyyy-MM-dd").format(Date())
        stv_kssj.rightString = zbrq
        stv_kssj.setOnClickListener {
            // Date's deprecated year setter moves this value one year past now before it is passed
            // to PickUtil.selectDate.
            val minDate = Date().apply { year += 1 }
            // An empty field falls back to today, so parse gets a yyyy-MM-dd string in both
            // branches.
            val dateString =
                if (stv_kssj.rightString.isNullOrEmpty()) {
                    SimpleDateFormat("yyyy-MM-dd").format(Date())
                } else {
                    stv_kssj.rightString
                }
            val date = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
            PickUtil.selectDate(
                requireContext(),
                minDate,
                date,
                false
            ) { selectDate ->
                stv_kssj.rightString = SimpleDateFormat("yyyy-MM-dd").format(selectDate)
            }
        }
        // Four-column grid for the chosen people.
        rv_jiebr.run {
            val gridLayoutManager = GridLayoutManager(context, 4).apply {
                orientation = RecyclerView.VERTICAL
            }
            layoutManager = gridLayoutManager
            userAdapter = UserAdapter().apply {
                addChildClickViewIds(com.galsafen.imlibrary.R.id.iv_add)
            }
            adapter = userAdapter
        }

        // Same behaviour as the iv_jiebr button: fetch when listPerson is empty, otherwise open
        // the multi-choice dialog.
        userAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.galsafen.imlibrary.R.id.iv_add -> {
                    if (listPerson.isNullOrEmpty()) {
                        onRefreshData()
                    } else {
                        val names = arrayOfNulls<String>(listPerson.size)
                        val checked = arrayListOf<Boolean>()
                        listPerson.forEachIndexed { index, v ->
                            names[index] = v.name
                            checked.add(v.isSelect)
                        }
                        showMultiChoiceAlert(names, checked)
                    }
                }
            }
        }

        // Initial user grid: only the add tile, marked by the id "add_new".
        val users = arrayListOf<UserListEntity>()
        users.add(UserListEntity("添加", "add_new", "", "", false))
        userAdapter?.data?.clear()
        userAdapter?.addData(users)

        btn_submit.setOnClickListener {
            submitData()
        }
    }

    override fun initData() {
        super.initData()
        // ViewModelProviders.of(requireActivity()) returns the activity-scoped instance, so
        // fragments of the same activity share this view model and its LiveData.
        viewModel = ViewModelProviders.of(requireActivity()).get(AddHandoverViewModel::class.java)
        // The observers are bound to the view's lifecycle and are removed when the view is
        // destroyed. Every new list replaces all selections with isSelect false.
        viewModel.mZbryxxData.observe(viewLifecycleOwner) {
            listPerson.clear()
            it.forEach { it ->
                listPerson.add(
                    DutyPersonBean(
                        it.id,
                        it.real_name,
                        "",
                        "",
                        "",
                        "",
                        it.id,
                        false
                    )
                )
            }
        }

        // People already on duty become chips with the true flag, and their ids and names are
        // appended to jbrIdsList and jbrNameList; the add tile is put back last. listPerson's
        // isSelect flags are not changed here.
        viewModel.mDutyByDateList.observe(viewLifecycleOwner) {
            val selects: MutableList<UserListEntity> = arrayListOf()
            it.forEach {
                it.data?.forEach {
                    it.id?.let { id -> jbrIdsList.add(id) }
                    it.name?.let { name -> jbrNameList.add(name) }
                    selects.add(UserListEntity(it.name ,"" , it.id, "" ,true ))
                }
            }
            selects.add(UserListEntity("添加", "add_new", "", "", false))
            userAdapter?.data?.clear()
            userAdapter?.addData(selects)
        }

        // First load of staff and duty data, which runs once viewModel has been assigned.
        onRefreshData()
    }

    /**
     * Used by the file pickers, and its value 1 matches the literal request code of the camera
     * launch.
     */
    private val REQUEST_SELECT_FILE = 1
    /**
     * Scratch list used only to seed the "+" placeholder into the adapter.
     */
    private var shareFiles = mutableListOf<FileBean>()
    var shareFileAdapter: ShareFileAdapter? = null
    private var jbrNames  = ""
    var zbrq: String = ""
    /**
     * Appended to by the mDutyByDateList observer on every emission; nothing shown here clears it.
     */
    private var jbrIdsList = mutableListOf<String>()

    private var jbrNameList = mutableListOf<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // File-picker path: each returned NormalFile path becomes a File and goes to setFileData
        // without compression.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_FILE) {
            val mutableListOf = mutableListOf<File>()
            val listExtra = data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
            listExtra?.forEach {
                mutableListOf.add(File(it.path))
            }
            setFileData(mutableListOf)
        } else {
            // Everything else, including camera returns on request code 1, is dispatched on
            // resultCode.
            if (data != null) {
                when (resultCode) {
                    // 100 carries a photo path; the photo is compressed before it is added, and a
                    // null file from compression shows a toast instead.
                    100 -> {
                        val photoPath = data.getStringExtra("PhotoPath") ?: ""
                        if (photoPath.isEmpty()) {
                            EasyToast.DEFAULT.show("图片获取失败")
                        }
                        FileUtils.imageFileCompress(photoPath, requireContext()) { file, e ->
                            if (file != null){
                                setFileData(mutableListOf(file))
                            }else{
                                EasyToast.DEFAULT.show("图片压缩失败")
                            }
                        }
                    }
                    // 101 carries a video path. The compression callback reports type -1 with a
                    // Disposable handed to viewModel.add, 1 with the output path to attach, or 0
                    // on failure.
                    101 -> {
                        val videoPath = data.getStringExtra("VideoPath") ?: ""
                        if (videoPath.isEmpty()) {
                            EasyToast.DEFAULT.show("视频获取失败")
                        }
                        FileUtils.videoFileCompress(videoPath,requireContext()){ type, path, disposable ->
                            when(type){
                                -1 ->{
                                    viewModel.add(disposable!!)
                                }
                                1 ->{
                                    setFileData(mutableListOf(File(path)))
                                }
                                0 ->{
                                    EasyToast.DEFAULT.show("视频压缩失败")
                                }
                            }
                        }
                    }
                    // Album result: items with mediaType 3 go through video compression and the
                    // rest through image compression. Each finished file calls setFileData
                    // separately, so one selection can take several passes.
                    Activity.RESULT_OK -> {
                        val selectList = data.getParcelableArrayListExtra<Media>("select_result")?: arrayListOf()
                        selectList.forEach {
                            if (it.mediaType == 3) {
                                FileUtils.videoFileCompress(it.path,requireContext()){ type, path, disposable ->
                                    when(type){
                                        -1 ->{
                                            viewModel.add(disposable!!)
                                        }
                                        1 ->{
                                            setFileData(mutableListOf(File(path)))
                                        }
                                        0 ->{
                                            EasyToast.DEFAULT.show("视频压缩失败")
                                        }
                                    }
                                }
                            } else {
                                FileUtils.imageFileCompress(it.path,requireContext()){ file, e ->
                                    if (file != null){
                                        setFileData(mutableListOf(file))
                                    }else{
                                        EasyToast.DEFAULT.show("图片压缩失败")
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the attachment list after files arrive. Real entries have type 1 and the trailing
     * "+" placeholder has type -1. With three or fewer items the last one is dropped first when it
     * is the "+". A real file in the last place is kept.
     */
    fun setFileData(files : List<File>){
        /**
         * 1、列表不超过3项时，先去掉尾部的“+”按钮
         * 2、合计少于3个时，在尾部补上“+”按钮
         * 3、否则只保留最后3个，并提示最多添加三个附件
         */
        val images: MutableList<FileBean>? = shareFileAdapter?.data
        // The adapter list is copied into newImages; images!! requires shareFileAdapter to exist.
        val newImages = ArrayList<FileBean>()
        newImages.addAll(images!!)
        val size = newImages.size
        // Example: [A, +] becomes [A] before the new files are appended.
        if (size <= 3 && size > 0 && newImages[size - 1].type == -1) {
            newImages.removeAt(size - 1)
        }
        files.forEach {
            newImages.add(FileBean(it,"",1))
        }
        shareFileAdapter?.setNewData(mutableListOf())
        // Example: [A] plus file B gives [A, B], which is under three, so "+" is appended to give
        // [A, B, +].
        if (newImages.size < 3) {
            if (newImages.last().type != -1) {
                newImages.add(FileBean(null, "", -1))
            }
            shareFileAdapter?.setNewData(newImages)
        } else {
            //3个
            val newImgs = ArrayList<FileBean>()
            // Copies from the end backwards: [A, B, C, D] yields [D, C, B], so the grid keeps the
            // three newest files in reverse order and drops A.
            for (i in 0..2) {
                newImgs.add(newImages[newImages.size - 1 - i])
            }
            EasyToast.DEFAULT.show("最多添加三个附件")
            shareFileAdapter?.setNewData(newImgs)
        }
    }

    /**
     * Both requests go out together, and their results arrive through the two observers set in
     * initData; the date used is the zbrq field, not stv_kssj's text.
     */
    fun onRefreshData() {
        viewModel.getZbryxx(deptId)
        viewModel.queryOnDuty(zbrq)
    }

    /**
     * Collects ticked people from listPerson, checks the person and the date, builds the request
     * map, then chooses the call with or without attachments.
     */
    fun submitData() {
        val userList : MutableList<UserListEntity> = mutableListOf()
        val sb = StringBuffer()
        val jbr = mutableListOf<String>()
        listPerson.forEach {
            if (it.isSelect){
                jbr.add(it.user_id ?: "")
                // Each name gets a leading comma, so ticking A and B builds ",A,B", and deleting
                // index 0 later leaves "A,B".
                sb.append(",")
                sb.append(it.name)
                userList.add(UserListEntity(it.name , "" ,it.user_id ,"" , true))
            }
        }


        // Nothing is sent unless at least one person is ticked; the check reads listPerson, not
        // the chips drawn from mDutyByDateList.
        if (jbr.isNullOrEmpty()){
            EasyToast.DEFAULT.show("请选择交接人员")
            return
        }

        // This local zbrq shadows the field and takes the date from stv_kssj, which resetUI
        // empties, so after a reset a date must be picked again.
        val zbrq = stv_kssj.rightString
        if (zbrq.isNullOrEmpty()){
            EasyToast.DEFAULT.show("请选择值班日期")
            return
        }

        val jiebr = if (sb.isNotEmpty()) sb.deleteCharAt(0).toString() else ""
        val gznr = et_gznr.text.toString()
        val hashMap = hashMapOf<String, Any>()
        // A new handover has no id yet; an empty id lets the server give it one.
        hashMap["id"] = ""
        hashMap["deptid"] = deptId
        hashMap["deptname"] = deptName
        hashMap["zbrq"] = zbrq
        // The current user goes under jbr as a one-element id array, with the name under jbrmc;
        // the ticked people go under jiebr and jiebrmc.
        hashMap["jbr"] = arrayOf<String>(userEntity.id)
        hashMap["jbrmc"] = userEntity.name

        hashMap["jiebr"] = jbr.toTypedArray()
        hashMap["jiebrmc"] = jiebr
        hashMap["gznr"] = gznr


        // Only real files, whose type is not -1, are sent; the "+" entry is filtered out.
        val mutableListOf = mutableListOf<FileBean>()
        shareFileAdapter?.data!!.forEach {
            if (it.type != -1){
                mutableListOf.add(it)
            }
        }

        // An empty list chooses addHandover with null; both calls run resetUI from their
        // callbacks.
        if (mutableListOf.isNullOrEmpty()){
            //不带附件新增
            viewModel.addHandover(hashMap,null){
                resetUI()
            }
        }else{
            //带附件新增
            viewModel.addHandoverAndAtt(hashMap,mutableListOf){
                resetUI()
            }
        }
    }

    /**
     * Restores the start state: empty text, only the "+" tile, only the add chip and a blank date,
     * then a reload. The zbrq field keeps its value, so the reload queries the date set in
     * initView.
     */
    private fun resetUI(){
        et_gznr.setText("")
        shareFiles.clear()
        shareFileAdapter?.setNewData(mutableListOf())
        shareFiles.add(FileBean(null, "", -1))
        shareFileAdapter?.addData(shareFiles)
        val users = arrayListOf<UserListEntity>()
        users.add(UserListEntity("添加", "add_new", "", "", false))
        userAdapter?.setNewData(mutableListOf())
        userAdapter?.addData(users)
        stv_kssj.rightString = ""
        onRefreshData()
    }

    //展示多选框的弹框
    private fun showMultiChoiceAlert(
        items: Array<String?>,
        checkArray: List<Boolean>
    ) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("选择交接人员")
        // Ticks are written into listPerson as they happen, so they stay even when 取消 is pressed;
        // only 确定 rebuilds the chip grid.
        builder.setMultiChoiceItems(
            items, checkArray.toBooleanArray(),
            DialogInterface.OnMultiChoiceClickListener { dialog, which, isChecked ->
                //多选事件监听，记录当前选中状态
                listPerson[which].isSelect = isChecked
            })
        builder.setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which -> //确定按钮
            alertDialog?.dismiss()
            // The grid is rebuilt from the ticked people in listPerson order and ends with the add
            // tile.
            val selects: MutableList<UserListEntity> = ArrayList()
            listPerson.forEach {
                if (it.isSelect){
                    selects.add(UserListEntity(it.name , "" ,it.user_id ,"",true))
                }
            }
            selects.add(UserListEntity("添加", "add_new", "", "", false))
            userAdapter?.data?.clear()
            userAdapter?.addData(selects)
        })
        builder.setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which ->
            alertDialog?.dismiss()
        })
        alertDialog = builder.create()
        alertDialog?.show()
        // The window is fetched after show(), then widened to MATCH_PARENT and centred.
        val window = alertDialog?.window
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = params
        window?.setGravity(Gravity.CENTER)
    }

    // 尾部仍有“+”时申请所需权限，否则提示附件已满
    fun checkCountAndPermission(isTake: Boolean, callback: (Boolean) -> Unit) {
        // Needs a non-empty attachment list; a type -1 tail means fewer than three files are
        // present.
        val last = shareFileAdapter?.data?.last()
        if (last != null && last.type == -1) {
            // isTake adds CAMERA to the two storage permissions.
            val permissions = if (isTake) {
                EasyPermissions.create(
                    "android.permission.CAMERA",
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            } else {
                EasyPermissions.create(
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            }
                .alwaysDenyNotifier(object : PermissionAlwaysDenyNotifier() {
                    // For permanently denied permissions, lists each group's label and
                    // description, and the confirm popup offers 确定 to open settings or 取消.
                    override fun onAlwaysDeny(permissions: Array<String>, activity: Activity) {
                        val message = StringBuilder("以下部分权限已被默认拒绝，请前往设置页将其打开:\n\n")
                        for (info in EasyPermissions.getPermissionGroupInfos(permissions, activity)) {
                            message.append("${info.label} : ${info.desc} \n")
                        }
                        XPopup.Builder(requireContext()).asConfirm(
                            "权限申请提醒",
                            message.toString(),
                            "取消",
                            "确定",
                            { goSetting(activity) },
                            { cancel(activity) },
                            false
                        ).show()
                    }
                })
                .rational { permission, chain ->
                    XPopup.Builder(requireContext()).asConfirm(
                        "权限申请说明",
                        "应用需要此权限:\n$permission",
                        "拒绝",
                        "同意",
                        { chain.process() },
                        { chain.cancel() },
                        false
                    ).show()
                    true
                }
                .callback { callback(it) }
            permissions.request(requireActivity())
            return
        }
        // Reached when the tail is a real file, which means all three slots are in use.
        EasyToast.DEFAULT.show("当前已选择3个文件")
    }


    /**
     * Draws one attachment cell: the "+" tile for type -1, otherwise a delete icon, a preview and,
     * for documents, the file name.
     */
    class ShareFileAdapter :
        BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_add_share_file) {

        var type = "file"

        override fun convert(helper: BaseViewHolder, item: FileBean) {
            helper.setGone(R.id.iv_file_delete, item.type == -1)
                .setGone(R.id.iv_file_preview, item.type == -1)
                .setGone(R.id.rrlAdd, item.type != -1)
                .setGone(R.id.iv_file_name,true)

            val context = helper.itemView.context
            if (item.type != -1) {
                //类型不为新增类型
                val name = item.file?.name
                helper.setGone(R.id.iv_file_name,false).setText(R.id.iv_file_name , name)
                // Takes the text after the last dot and upper-cases it: "plan.docx" gives "DOCX"
                // and the word icon, while a name with no dot yields the whole name and falls to
                // else.
                val suffix = name?.let {
                    it.substring(it.lastIndexOf(".") + 1)
                }?.toUpperCase()

                when(suffix){
                    "PDF" -> {
                        Glide.with(context).load(R.drawable.ic_pdf).into(
                            helper.getView(R.id.iv_file_preview)
                        )
                    }
                    "XLS","XLSX" -> {
                        Glide.with(context).load(R.drawable.ic_excel).into(
                            helper.getView(R.id.iv_file_preview)
                        )
                    }
                    "PPT" -> {
                        Glide.with(context).load(R.drawable.ic_ppt).into(
                            helper.getView(R.id.iv_file_preview)
                        )
                    }
                    "DOC","DOCX" -> {
                        Glide.with(context).load(R.drawable.ic_word).into(
                            helper.getView(R.id.iv_file_preview)
                        )
                    }
                    "TXT" -> {
                        Glide.with(context).load(R.drawable.ic_file).into(
                            helper.getView(R.id.iv_file_preview)
                        )
                    }
                    else -> {
                       // Other types, such as images, hide the name and let Glide load the file
                       // itself as the preview.
                       helper.setGone(R.id.iv_file_name,true)
                        Glide.with(context).load(item.file).into(
                            helper.getView(R.id.iv_file_preview)
                        )
                    }
                }

            }
        }

    }

    /**
     * Draws either a person chip or the add tile, chosen by whether the id is "add_new".
     */
    class UserAdapter :
        BaseQuickAdapter<UserListEntity, BaseViewHolder>(R.layout.item_user_header){
        override fun convert(helper: BaseViewHolder, item: UserListEntity) {
            if (item.id.equals("add_new")) {
                helper.setGone(R.id.rtvIcon, true)
                helper.setVisible(com.galsafen.imlibrary.R.id.iv_add, true)
            } else {
                helper.setVisible(R.id.rtvIcon, true)
                helper.setGone(com.galsafen.imlibrary.R.id.iv_add, true)
            }
            // xm is written into rtvIcon for every item, although on the add tile that view is
            // gone.
            helper.setText(R.id.rtvIcon,item.xm)
        }
    }

}
