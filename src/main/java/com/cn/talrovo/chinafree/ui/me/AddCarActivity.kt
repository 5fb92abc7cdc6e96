/*
 * Builds the form for adding a vehicle or, when an "id" extra is given, editing one, and collects
 * the values into the shared bean before saving. initView wires the views and the click listeners,
 * marks the required rows with a red asterisk and fills in the user's own department as the
 * default. initData observes the ViewModel: it loads the organisation tree, the vehicle-type tree
 * and the CLDJ level list, fetches the vehicle details only after the CLDJ list has arrived, and
 * finishes with result code 1 when a save reports 0. Up to three compressed photo or video
 * attachments live in mAdapter, fed by onActivityResult, and changeOtherItemView shows only the
 * extra rows that suit the chosen type code.
 */
package com.cn.talrovo.chinafree.ui.me

import com.chad.library.adapter.base.entity.node.BaseNode
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusEditText
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.haoge.easyandroid.easy.PermissionAlwaysDenyNotifier
import com.galsafen.imlibrary.function.mediapicker.entity.Media
import com.lxj.xpopup.XPopup
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.library_core.entity.DictEntity
import com.vincent.abcl.library_core.entity.EquipmentVehicleForNewBean
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.io.File

/**
 * 添加车辆
 */

class AddCarActivity : CoreBaseActivity() {

    /**
     * Returns the layout resource that CoreBaseActivity inflates for this screen.
     */
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_add_car

    //添加车辆数据类
    var bean: EquipmentVehicleForNewBean = EquipmentVehicleForNewBean("",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        1,
        1,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        0,
        0,
        0,
        0,
        0,
        "",
        ""
    )

    /**
     * Record id from the "id" extra; when it is non-empty the screen is in edit mode, which
     * changes the title and triggers getClxxDetails once the CLDJ dictionary has loaded.
     */
    private var id_2: String = ""
    /**
     * Taken from the "type" extra with a default of 0, and used only to echo it back in the result
     * intent after a successful save.
     */
    private var type = 0
    /**
     * Activity-scoped ViewModel that supplies the user entity, dictionaries, organisation list,
     * vehicle details and save status.
     */
    val viewModel: ManagementViewModel by viewModels()
    /**
     * Replaced by the organisation list observer whenever it emits a non-empty list.
     */
    var jigouList: ArrayList<BaseJgxxBean> = ArrayList()
    /**
     * Organisation tree nodes; the observer overwrites it with the list that getMultData returns
     * for the top level.
     */
    var dataList: ArrayList<RootNode> = ArrayList()
    /**
     * Tree nodes for the vehicle-type dictionary subset, built in the ZBQCLB callback.
     */
    var cllxRootNodes: ArrayList<RootNode> = ArrayList()
    /**
     * CLDJ dictionary entries whose parent_key is not "0"; the details observer uses them to turn
     * bean.cldjdm back into a display name.
     */
    val cldjDataList = ArrayList<DictEntity>()
    /**
     * Attachment list, created on first access; checkCountAndPermission caps it at 3 before a new
     * pick starts.
     */
    val mAdapter: FileAdapter by lazy(FileAdapterFactory)

    /**
     * Runs the one-time view setup; the order matters only in that the default department is
     * written before any edit-mode details replace the bean.
     */
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        // The toolbar title is blanked before it becomes the action bar, so the screen shows
        // tv_title rather than a default label.
        findViewById<Toolbar>(R.id.title_toolbar).title = ""
        setSupportActionBar(findViewById(R.id.title_toolbar))
        // Back navigation finishes without setting a result, so the caller sees no success code.
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        type = intent.getIntExtra("type", 0)
        id_2 = intent.getStringExtra("id") ?: ""
        // In edit mode only the title changes here; the field values arrive later through the
        // clxxDetails observer.
        if (id_2.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = "修改车辆"
        }
        findViewById<AppCompatTextView>(R.id.tv_add).setOnClickListener(SaveClickListener(this@AddCarActivity))
        // Each required row gets a red "*" prefix in front of its existing label text.
        findViewById<SuperTextView>(R.id.stv_clmc).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_clmc).leftString))
        findViewById<SuperTextView>(R.id.stv_cljc).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_cljc).leftString))
        findViewById<SuperTextView>(R.id.stv_cllx).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_cllx).leftString))
        findViewById<SuperTextView>(R.id.stv_cldj).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_cldj).leftString))
        findViewById<SuperTextView>(R.id.stv_dept).setLeftString(getSpanText(findViewById<SuperTextView>(R.id.stv_dept).leftString))
        //设置默认值
        bean.dept_id = viewModel.userEntity.dept_id
        // The bean's dept_id was just set from the logged-in user, and the row shows the matching
        // name, so the department check in validationData passes unless the user clears it.
        findViewById<SuperTextView>(R.id.stv_dept).setRightString(viewModel.userEntity.dept_name)
        findViewById<SuperTextView>(R.id.stv_cllx).setOnSuperTextViewClickListener(CllxClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_cldj).setOnSuperTextViewClickListener(CldjClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_dept).setOnSuperTextViewClickListener(DeptClickListener(this@AddCarActivity))
        // The album, camera and video buttons each go through their own listener; picks come back
        // through onActivityResult.
        findViewById<ImageView>(R.id.form_item_file_take_album).setOnClickListener(ImageClickListener(this@AddCarActivity))
        findViewById<ImageView>(R.id.form_item_file_take_camera).setOnClickListener(CameraClickListener(this@AddCarActivity))
        findViewById<ImageView>(R.id.form_item_file_take_video).setOnClickListener(VideoClickListener(this@AddCarActivity))
        findViewById<RecyclerView>(R.id.rv_item_form_files).let { rv ->
            rv.layoutManager = GridLayoutManager(this@AddCarActivity, 3)
            rv.adapter = mAdapter
        }
        // Only the delete icon inside an item is registered, so a tap on it removes that
        // attachment, while a tap elsewhere on the item previews it.
        mAdapter.addChildClickViewIds(R.id.iv_item_form_file_delete)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mAdapter.remove(position)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // FileBean type 0 marks an image and opens the single-image preview; any other type is
            // played full screen as video.
            if (item.type == 0) {
                // An item with a null file is ignored instead of previewed.
                item.file?.let { FileUtils.singleImagePreView(it.path, this) }
            } else {
                JCVideoPlayerStandard.startFullscreen(this, JCVideoPlayerStandard::class.java, item.file?.absolutePath, "")
            }
        }
        // Production and expiry date rows open their own pickers through these listeners.
        findViewById<SuperTextView>(R.id.stv_scrq).setOnSuperTextViewClickListener(ScrqClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_sxrq).setOnSuperTextViewClickListener(SxrqClickListener(this@AddCarActivity))
        // Passing "" matches no type code, so all sixteen type-specific rows start hidden.
        changeOtherItemView("")//初始化更新界面
        //设置点击事件
        findViewById<SuperTextView>(R.id.stv_sfdb).setOnClickListener(SfdbClickListener(this@AddCarActivity))
        // The six yes/no rows get separate listeners; the details observer shows 是 or 否 on them
        // from the bean's 0/1 flags.
        findViewById<SuperTextView>(R.id.stv_sfhxtx).setOnClickListener(SfhxtxClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_sfsp).setOnClickListener(SfspClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_sgtstd).setOnClickListener(SgtstdClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_blpcg).setOnClickListener(BlpcgClickListener(this@AddCarActivity))
        findViewById<SuperTextView>(R.id.stv_ddzm).setOnClickListener(DdzmClickListener(this@AddCarActivity))
    }

    /**
     * Registers the observers first and then starts the loads, so no emission is missed; the
     * details request is chained inside the CLDJ callback.
     */
    override fun initData() {
        super.initData()
        viewModel.clxxDetails.observe(this) {
            // The whole bean is replaced by the server copy, so fields that are not on the form
            // keep their server values when validationData later writes the form fields into it.
            bean = it
            findViewById<EditText>(R.id.et_clmc).setText(bean.clmc ?: "")
            findViewById<EditText>(R.id.et_cljc).setText(bean.cljc ?: "")
            findViewById<EditText>(R.id.et_clbc).setText(bean.clbc ?: "")
            findViewById<SuperTextView>(R.id.stv_cllx).setRightString(bean.cllxmc ?: "")
            // Matches the stored level code against the CLDJ list; with no match the row keeps its
            // current text. This needs cldjDataList to be filled, which the chaining in the CLDJ
            // callback ensures.
            for (dict in cldjDataList) {
                if (dict.dict_key == (bean.cldjdm ?: "")) {
                    findViewById<SuperTextView>(R.id.stv_cldj).setRightString(dict.dict_value)
                }
            }
            findViewById<SuperTextView>(R.id.stv_dept).setRightString(bean.dept_name ?: "")
            findViewById<EditText>(R.id.et_cphm).setText(bean.cphm ?: "")
            findViewById<EditText>(R.id.et_ggxh).setText(bean.ggxh ?: "")
            findViewById<EditText>(R.id.et_sb).setText(bean.sb ?: "")
            findViewById<EditText>(R.id.et_ys).setText(bean.ys ?: "")
            findViewById<EditText>(R.id.et_ckj).setText(bean.ckj ?: "")
            findViewById<SuperTextView>(R.id.stv_scrq).setRightString(bean.scrq ?: "")
            findViewById<SuperTextView>(R.id.stv_sxrq).setRightString(bean.sxrq ?: "")
            findViewById<EditText>(R.id.et_zrr).setText(bean.zrrxm ?: "")
            findViewById<EditText>(R.id.et_cjh).setText(bean.cjh ?: "")
            findViewById<EditText>(R.id.et_fdjh).setText(bean.fdjh ?: "")
            findViewById<EditText>(R.id.et_gps).setText(bean.gpsbh ?: "")
            findViewById<EditText>(R.id.et_czgpsbh).setText(bean.czgpsbh ?: "")
            findViewById<EditText>(R.id.et_dthh).setText(bean.dthh ?: "")
            findViewById<EditText>(R.id.et_hdrs).setText(bean.hdrs ?: "")
            findViewById<EditText>(R.id.et_bll).setText(bean.bll ?: "")
            findViewById<EditText>(R.id.et_pll).setText(bean.pll ?: "")
            findViewById<EditText>(R.id.et_zsl).setText(bean.zsl ?: "")
            findViewById<EditText>(R.id.et_zzpml).setText(bean.zzpml ?: "")
            findViewById<EditText>(R.id.et_zzgfl).setText(bean.zzgfl ?: "")
            findViewById<EditText>(R.id.et_jsgd).setText(bean.jsgd ?: "")
            findViewById<EditText>(R.id.et_spkdjl).setText(bean.spkdjl ?: "")
            findViewById<EditText>(R.id.et_xtsd).setText(bean.xtsd ?: "")
            findViewById<EditText>(R.id.et_ptsl).setText(bean.ptsl ?: "")
            findViewById<EditText>(R.id.et_jsfs).setText(bean.jsfs ?: "")
            //0-否  1-是
            findViewById<SuperTextView>(R.id.stv_sfdb).setRightString(if (bean.sfdb == 1) "是" else "否")
            findViewById<SuperTextView>(R.id.stv_sfhxtx).setRightString(if (bean.sfhxtx == 1) "是" else "否")
            findViewById<SuperTextView>(R.id.stv_sfsp).setRightString(if (bean.sfsp == 1) "是" else "否")
            findViewById<SuperTextView>(R.id.stv_sgtstd).setRightString(if (bean.sgtstd == 1) "是" else "否")
            findViewById<SuperTextView>(R.id.stv_blpcg).setRightString(if (bean.blpcg == 1) "是" else "否")
            findViewById<SuperTextView>(R.id.stv_ddzm).setRightString(if (bean.ddzm == 1) "是" else "否")
        }
        // Only the value 0 counts as success: it returns result code 1 with the original "type"
        // extra and closes the screen, while null or any other value leaves the form open.
        viewModel.addSaveSuccess.observe(this) {
            if (it != null) {
                if (it == 0) {
                    val intent = Intent()
                    intent.putExtra("type", type)
                    setResult(1, intent)
                    finish()
                }
            }
        }
        // An empty emission is ignored, so the tree built earlier is kept.
        viewModel.jigouList.observe(this) {
            if (it.isNotEmpty()) {
                jigouList = it as ArrayList<BaseJgxxBean>
                dataList = getMultData(jigouList, dataList, 0) as ArrayList<RootNode>
            }
        }
        // Starts the organisation list request; its result arrives through the jigouList observer
        // above.
        viewModel.queryJgListXx()
        // Only the subset that CommonUtils.getCurrentDict finds under "21000000" becomes the
        // vehicle-type tree; if it returns null, cllxRootNodes stays as it was.
        viewModel.getDict("ZBQCLB", true) {
            if (null != it) {
                CommonUtils.getCurrentDict(it, "21000000")?.let { cllxDict ->
                    cllxRootNodes = getMultDataForCllx(cllxDict, cllxRootNodes, 0) as ArrayList<RootNode>
                }
            }
        }
        // Builds the level list and, in edit mode, only then asks for the details; if this
        // callback gets null, the details are never requested.
        viewModel.getDict("CLDJ") {
            if (null != it) {
                cldjDataList.clear()

                for (dict in it) {
                    // Entries with parent_key "0" are left out, so only child entries can be
                    // chosen or matched.
                    if (dict.parent_key != "0") {
                        cldjDataList.add(dict)
                    }
                }
                if (id_2.isNotEmpty()) {
                    viewModel.getClxxDetails(id_2)
                }
            }
        }
    }

    /**
     * Prefixes "*" and colours just that first character red; for example "车辆名称" becomes "*车辆名称"
     * with the span covering index 0 to 1, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge uncoloured.
     */
    private fun getSpanText(text: String): Spannable {
        val builder = SpannableString("*$text")
        ForegroundColorSpan(Color.RED).apply {
            builder.setSpan(this, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * Copies the form into bean and returns false at the first missing required value without
     * showing a message; fields written before that point stay written. It reads every field
     * whatever its visibility, so values typed into rows hidden by changeOtherItemView are still
     * saved.
     */
    fun validationData(): Boolean {
        bean.clmc = findViewById<EditText>(R.id.et_clmc).text.toString().trim().let {
            // This return leaves validationData itself, because let is inline, so the assignment
            // above never happens for an empty value.
            if (it.isEmpty()) return false
            it
        }
        bean.cljc = findViewById<EditText>(R.id.et_cljc).text.toString().trim().let {
            if (it.isEmpty()) return false
            it
        }
        // Type, level and department are judged by the row text: any text still containing the
        // placeholder 请选择 counts as not chosen.
        if (findViewById<SuperTextView>(R.id.stv_cllx).rightString.contains("请选择")) return false
        if (findViewById<SuperTextView>(R.id.stv_cldj).rightString.contains("请选择")) return false
        if (findViewById<SuperTextView>(R.id.stv_dept).rightString.contains("请选择")) return false
        //可以为空字段
        bean.clbc = findViewById<EditText>(R.id.et_clbc).text.toString().trim()
        bean.cphm = findViewById<EditText>(R.id.et_cphm).text.toString().trim()
        bean.ggxh = findViewById<EditText>(R.id.et_ggxh).text.toString().trim()
        bean.sb = findViewById<EditText>(R.id.et_sb).text.toString().trim()
        bean.ys = findViewById<EditText>(R.id.et_ys).text.toString().trim()
        bean.ckj = findViewById<EditText>(R.id.et_ckj).text.toString().trim()
        bean.zrrxm = findViewById<EditText>(R.id.et_zrr).text.toString().trim()
        bean.cjh = findViewById<EditText>(R.id.et_cjh).text.toString().trim()
        bean.fdjh = findViewById<EditText>(R.id.et_fdjh).text.toString().trim()
        bean.gpsbh = findViewById<EditText>(R.id.et_gps).text.toString().trim()
        bean.czgpsbh = findViewById<EditText>(R.id.et_czgpsbh).text.toString().trim()
        bean.dthh = findViewById<EditText>(R.id.et_dthh).text.toString().trim()
        bean.hdrs = findViewById<EditText>(R.id.et_hdrs).text.toString().trim()
        bean.bz = findViewById<RadiusEditText>(R.id.et_bz).text.toString().trim()
        bean.bll = findViewById<EditText>(R.id.et_bll).text.toString().trim()
        bean.pll = findViewById<EditText>(R.id.et_pll).text.toString().trim()
        bean.zsl = findViewById<EditText>(R.id.et_zsl).text.toString().trim()
        bean.zzpml = findViewById<EditText>(R.id.et_zzpml).text.toString().trim()
        bean.zzgfl = findViewById<EditText>(R.id.et_zzgfl).text.toString().trim()
        bean.jsgd = findViewById<EditText>(R.id.et_jsgd).text.toString().trim()
        bean.spkdjl = findViewById<EditText>(R.id.et_spkdjl).text.toString().trim()
        bean.xtsd = findViewById<EditText>(R.id.et_xtsd).text.toString().trim()
        bean.ptsl = findViewById<EditText>(R.id.et_ptsl).text.toString().trim()
        bean.jsfs = findViewById<EditText>(R.id.et_jsfs).text.toString().trim()
        // Every successful validation sets these two status fields, on edit as well as on add.
        bean.clztdm = "1"
        bean.clzzzt = Constant.LocationType.CAR_AWAIT_ORDERS.flag
        return true
    }

    //
    //将机构列表转换为树节点，顶级节点同时加入 dataList
    //
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>, dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        // Recursive: each entry becomes a SecondNode at level jjType, and its children are built
        // at jjType + 1 and attached as child nodes. Example: org A (parent_id "0") with child B
        // gives A at level 0 holding B at level 1, A is appended to dataList, and the result is
        // [A].
        val listSubItem = arrayListOf<RootNode>()
        rootNodes.forEach { rootNode ->
            val titleEntity = SecondNode(rootNode.id, rootNode.dept_name, jjType, rootNode.parent_id)
            // A null or empty children list leaves the node as a leaf.
            if (rootNode.children?.isNotEmpty() == true && rootNode.children?.size!! > 0) {
                // Nested calls pass null for dataList, so only top-level entries may have
                // parent_id "0"; a nested one would fail at the !! below.
                titleEntity.setChildNode(getMultData(rootNode.children!!, null, jjType + 1) as MutableList<BaseNode>)
            }
            listSubItem.add(titleEntity)
            // The parent_id "0" marks a root entry that is also collected into the caller's list.
            if (rootNode.parent_id == "0") {
                dataList!!.add(titleEntity)
            }

        }
        return listSubItem
    }

    //
    //将车辆类型字典转换为树节点，顶级节点同时加入 dataList
    //
    private fun getMultDataForCllx(
        rootNodes: List<DictEntity>, dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        // Same recursion as getMultData, but the labels come from dict_value and each node also
        // keeps its DictEntity, so the selection handler can read the full entry.
        val listSubItem = arrayListOf<RootNode>()
        rootNodes.forEach { rootNode ->
            val titleEntity = SecondNode(rootNode.id, rootNode.dict_value, jjType, rootNode.parent_id, rootNode)
            if (rootNode.children?.isNotEmpty() == true && rootNode.children!!.size > 0) {
                titleEntity.setChildNode(getMultDataForCllx(rootNode.children!!, null, jjType + 1) as MutableList<BaseNode>)
            }
            listSubItem.add(titleEntity)
            // As in getMultData, only the top-level call supplies dataList, so nested entries must
            // not have parent_id "0".
            if (rootNode.parent_id == "0") {
                dataList!!.add(titleEntity)
            }
        }
        return listSubItem
    }

    /**
     * 检查当前数量、权限
     *  isTake 权限是否需要拍摄
     */
    internal fun checkCountAndPermission(
        isTake: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // With exactly 3 attachments it shows a toast and returns without calling callback, so no
        // picker opens.
        if (mAdapter.data.size == 3) {
            EasyToast.DEFAULT.show("当前已选择3个文件")
            return
        }
        // Camera capture also needs CAMERA; album picking needs only the two storage permissions.
        val permissionExecutor = if (isTake) {
            EasyPermissions.create(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            EasyPermissions.create(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // Permanent denials go to AlwaysDenyNotifier, while the rationale shows a confirm dialog
        // whose 同意 button continues the request chain and whose 拒绝 button cancels it.
        permissionExecutor.alwaysDenyNotifier(AlwaysDenyNotifier(this))
            .rational { s, rationalChain ->
                XPopup.Builder(this)
                    .asConfirm("权限申请说明",
                        "应用需要此权限:\n$s",
                        "拒绝",
                        "同意",
                        { rationalChain.process() },
                        { rationalChain.cancel() },
                        false
                    )
                    .show()
                true
            }
            .callback { granted -> callback(granted) }
            .request(this)
    }

    /**
     * Compression runs with callbacks, so attachments are added in the order their compression
     * finishes, not in the order they were picked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent is ignored for every result code, including the camera codes 100 and 101.
        if (data == null)
            return
        if (resultCode == Activity.RESULT_OK) {
            // A missing "select_result" list is treated as empty, which adds nothing.
            val selectList = data.getParcelableArrayListExtra<Media>("select_result") ?: ArrayList<Media>()
            selectList.forEach { media ->
                if (media.mediaType == 3) {
                    val path = media.path
                    FileUtils.videoFileCompress(path, this) { code, compressPath, disposable ->
                        when (code) {
                            -1 -> {
                                // Code -1 passes the compression's disposable to viewModel.add;
                                // only code 1 adds the file, as FileBean type 1.
                                viewModel.add(disposable!!)
                            }
                            0 -> {
                                EasyToast.DEFAULT.show("视频压缩失败")
                            }
                            1 -> {
                                mAdapter.addData(FileBean(File(compressPath!!), "", 1))
                            }
                        }
                    }
                } else {
                    //压缩图片
                    FileUtils.imageFileCompress(media.path, this) { f, _ ->
                        f?.let {
                            // A non-null compressed file is added as FileBean type 0; a null one
                            // only shows a toast.
                            mAdapter.addData(FileBean(f, "", 0))
                        } ?: EasyToast.DEFAULT.show("图片压缩失败")
                    }
                }
            }
        } else if (resultCode == 100) {
            // Result code 100 carries a single photo path under "PhotoPath"; an empty or missing
            // path stops with a toast.
            val photoPath = data.getStringExtra("PhotoPath") ?: ""
            if (photoPath.isEmpty()) {
                EasyToast.DEFAULT.show("图片获取失败")
                return
            }
            FileUtils.imageFileCompress(photoPath, this@AddCarActivity) { f, _ ->
                f?.let {
                    mAdapter.addData(FileBean(f, "", 0))
                } ?: EasyToast.DEFAULT.show("图片压缩失败")
            }
        } else if (resultCode == 101) {
            // Result code 101 carries a single video path under "VideoPath" and follows the same
            // compression codes as the album branch.
            val videoPath = data.getStringExtra("VideoPath") ?: ""
            if (videoPath.isEmpty()) {
                EasyToast.DEFAULT.show("视频获取失败")
                return
            }
            FileUtils.videoFileCompress(videoPath, this) { code, compressPath, disposable ->
                when (code) {
                    -1 -> {
                        viewModel.add(disposable!!)
                    }
                    0 -> {
                        EasyToast.DEFAULT.show("视频压缩失败")
                    }
                    1 -> {
                        mAdapter.addData(FileBean(File(compressPath!!), "", 1))
                    }
                }
            }
        }
    }

    //根据车辆类型编码显示或隐藏对应字段
    internal fun changeOtherItemView(key: String) {
        // Code 21010201, 21010202 or 21010203 shows every row here except zzpml and zzgfl;
        // 21010101 shows bll, pll and zsl; 21010102 adds zzpml to those; 21010107 shows zsl and
        // zzgfl; any other key hides all sixteen rows. Hiding a row does not clear its input.
        findViewById<SuperTextView>(R.id.stv_jsgd).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_bll).visibility = when (key) {
            "21010101",
            "21010102",
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_pll).visibility = when (key) {
            "21010101",
            "21010102",
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        // zsl is the only row also shown for 21010107.
        findViewById<SuperTextView>(R.id.stv_zsl).visibility = when (key) {
            "21010101",
            "21010102",
            "21010107",
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        // zzpml appears for 21010102 alone.
        findViewById<SuperTextView>(R.id.stv_zzpml).visibility = when (key) {
            "21010102"
            -> View.VISIBLE
            else -> View.GONE
        }
        // zzgfl appears for 21010107 alone.
        findViewById<SuperTextView>(R.id.stv_zzgfl).visibility = when (key) {
            "21010107"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_spkdjl).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_xtsd).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_ptsl).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_jsfs).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        // The six yes/no rows from here on share the same three codes as the jsgd row.
        findViewById<SuperTextView>(R.id.stv_sfdb).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_sfhxtx).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_sfsp).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_sgtstd).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_blpcg).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
        findViewById<SuperTextView>(R.id.stv_ddzm).visibility = when (key) {
            "21010201",
            "21010202",
            "21010203"
            -> View.VISIBLE
            else -> View.GONE
        }
    }

}
