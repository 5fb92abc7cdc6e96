/*
 * Base screen for adding, editing or viewing one water-source record of four kinds; subclasses
 * supply an extra parameter layout, extra validation and a tab name. initView reads the "detail",
 * "isEdit" and "type" extras that startSourceDetailActivity puts, picks add, edit or read-only
 * mode, and wires each row to a picker that writes into the shared entity. Location, department
 * and image pickers report back through onActivityResult or popup callbacks, while
 * isUploadImageFlag follows each of the six photos through pick, compress and upload.
 * saveSourceInfo checks the entity, observes mViewModel.saveInfo and only then asks the view model
 * to save.
 */
package com.cn.talrovo.chinafree.ui.me.watersourcenew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.allen.library.SuperTextView
import com.aries.library.fast.manager.RxJavaManager
import com.aries.library.fast.util.ToastUtil
import com.aries.ui.widget.progress.UIProgressView
import com.bumptech.glide.Glide
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.ui.warn.LocationCaseActivity
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.MessageUtil
import com.cn.talrovo.chinafree.widget.SelectDeptPopupView
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.function.picker.activity.ImagePickActivity
import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_base_water_source_detail.*
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.greenrobot.eventbus.EventBus

abstract class BaseWaterSourceDetailActivity : CoreBaseActivity() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_base_water_source_detail
    }

    /**
     * Layout that initView inflates into flParamContainer, so each subclass can add its own
     * parameter fields under the shared ones.
     */
    abstract fun getParamLayout(): Int;

    /**
     * Created in initView before any listener can fire; every network call and LiveData observer
     * in this screen goes through it.
     */
    internal lateinit var mViewModel: WaterSourceDetailViewModel;
    protected lateinit var uiProgressView: UIProgressView
    protected var REQUEST_CHOOSE_LOCATION = 1;
    protected var REQUEST_SELECT_ICON_0 = 2;
    protected var REQUEST_SELECT_ICON_1 = 3;
    protected var REQUEST_SELECT_ICON_2 = 4;
    protected var REQUEST_SELECT_ICON_3 = 5;
    /**
     * The six image request codes run 2 to 7 in order, and selectImage relies on this by
     * subtracting 2 to get the index into isUploadImageFlag, so ICON_0 maps to slot 0 and ICON_5
     * to slot 5.
     */
    protected var REQUEST_SELECT_ICON_4 = 6;
    protected var REQUEST_SELECT_ICON_5 = 7;
    protected var REQUEST_SELECT_GW = 8;
    protected var REQUEST_SELECT_TRSY = 9;
    /**
     * Assigned only after the popup's show() returns; the selection callback reads it to dismiss,
     * which works because that callback runs later, when the user picks.
     */
    private lateinit var selectPop: BasePopupView;

    /**
     * Water-source kind from the "type" extra; it chooses the title and is also passed to the
     * location picker in selectDeptAndArea.
     */
    private var intentType: String = "";
    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        mViewModel = ViewModelProviders.of(this).get(WaterSourceDetailViewModel::class.java)
        uiProgressView = UIProgressView(this, 2).apply {
            setMessage("加载中...")
            setCancelable(false)
        }

        title_toolbar.title = ""
        // getStringExtra returns String?, so this non-null field expects every launch to carry
        // "type", as startSourceDetailActivity always does.
        intentType = intent.getStringExtra("type")


        // Sets the add-mode title; the edit and detail branches below overwrite it when a record
        // is passed in.
        tv_title_dw.text = when (intentType) {
            WaterSourceListActivity.TYPE_XFSC -> "新增消防水池"
            WaterSourceListActivity.TYPE_XHS -> "新增消防栓"
            WaterSourceListActivity.TYPE_XFMT -> "新增消防码头"
            WaterSourceListActivity.TYPE_XFSH -> "新增消防水鹤"
            else -> "新增消防栓"
        }
        setSupportActionBar(title_toolbar)

        title_toolbar.setNavigationOnClickListener {
            finish()
        }

        iv_menu.setOnClickListener {
            saveSourceInfo()
        }

        // Hidden by default; only the role checks in the edit and detail branches can show it, so
        // add mode never offers review actions.
        submit.setVisibility(View.GONE);
        submit.setOnClickListener(object : SubmittingData {
            override fun onClick(v: View?) {

                val builder = AlertDialog.Builder(this@BaseWaterSourceDetailActivity).apply {
                    var text = submit.text.toString().trim();

                    // The action depends on the button text, which setSourceDetail copies from
                    // detail.shztmc: text containing 驳回 leads to a resubmit that sends code 5, and
                    // anything else sends code 1, or 3 when the text contains 待提交.
                    if (text.contains("驳回")) {
                        setNeutralButton("修改后重新提交") { dialog, which ->
                            mViewModel.verifySource(null, detailEntity?.sxpId, 5);
                            dialog.cancel();

                            // The screen closes 400 ms after the review call is started, not when
                            // it finishes, so the result of verifySource is never shown here.
                            RxJavaManager.getInstance().setTimer(400, object : RxJavaManager.TimerListener {
                                override fun onTimer(p0: Long) {
                                    finish();
                                }
                            })
                        }

                    } else {
                        // Position 1 is the default code sent to verifySource; only the 待提交 check
                        // below changes it.
                        var position = 1;
                        if (text.contains("待提交")) {
                            position = 3
                        }

                        setMessage(
                            "${if (position == 1) {
                                "确定提交审核"
                            } else if (position == 2) {
                                "确定驳回审核"
                            } else if (position == 3) {
                                "确定提交审核"
                            } else {
                                "确定审核"
                            }
                            }")
                        // Position 3 gets its own title, while codes 1 and 3 show the same message
                        // text above.
                        setTitle(if (position == 3) "提交审核" else "审核")
                        setNeutralButton("确定") { dialog, which ->
                            mViewModel.verifySource(null, detailEntity?.sxpId, position);
                            dialog.cancel();

                            RxJavaManager.getInstance().setTimer(400, object : RxJavaManager.TimerListener {
                                override fun onTimer(p0: Long) {
                                    finish();
                                }
                            })
                        }
                    }

                    setNegativeButton("取消") { dialog, which -> dialog.cancel() }
                }
                val dialog = builder.create()
                dialog.show()
            }
        })

        val view = LayoutInflater.from(this);

        // Inflated with a null parent, so layout params declared on the root of the subclass
        // layout are not applied by the inflater.
        flParamContainer.addView(
            view.inflate(getParamLayout(), null)
        )

        // Subclass hook, called after the parameter layout is in place so overrides can find its
        // views.
        setListener();

        val serializableExtra = intent.getSerializableExtra("detail");

        isEdit = intent.getBooleanExtra("isEdit", false);
        // A blank entity for add mode; the edit branch replaces it with one built from the record,
        // but the read-only branch keeps the blank one because nothing is saved there.
        entity = SaveWaterSourceEntity();

        // Edit mode: CommonUtils runs the first callback or the second based on the user's role,
        // so a user without edit rights sees a read-only title and no save button even though
        // isEdit is true.
        if (isEdit && serializableExtra != null) {
            CommonUtils.executeCollectDataEditeByRoleInfo(
                {
                    iv_menu.visibility = View.VISIBLE;
                    tv_title_dw.text = "编辑水源"
                },
                {
                    iv_menu.visibility = View.GONE;
                    tv_title_dw.text = "水源详情"
                }
            )


            CommonUtils.executeCollectDataShByRoleInfo(
                {
                    submit.visibility = View.VISIBLE;
                },{
                    submit.visibility = View.GONE;
                }
            )


            //编辑模式
            iv_menu.text = "保存"

            detailEntity = serializableExtra as WaterSourceListEntity;
            // Building entity from the record means fields the user never touches, such as
            // coordinates and department, still carry their stored values on save.
            entity = detailEntity!!.transformEntity();
            // Must run after entity is set, because the area lookup compares codes from both
            // entity and detailEntity.
            getXzQhMc();

            setSourceDetail(detailEntity!!);
        }
        // Read-only detail mode: leaf views are disabled and the container is told to intercept,
        // yet the review button can still show, based on role.
        if (!isEdit && serializableExtra != null) {
            //详情

            CommonUtils.executeCollectDataShByRoleInfo(
                {
                    submit.visibility = View.VISIBLE;
                },{
                    submit.visibility = View.GONE;
                }
            )

            tv_title_dw.text = "水源详情"

            detailEntity = serializableExtra as WaterSourceListEntity;
            getXzQhMc();

            setViewEnable(llDetailContainer);
            llDetailContainer.setIsIntercept()
            setSourceDetail(detailEntity!!)

            iv_menu.visibility = View.GONE;
        }


        // Each pick dialog below runs only when onTrigger() returns true.
        stvSourceBelong.setOnClickListener(object : ClickWithTrigger {
            override fun onClick(v: View?) {
                if (!onTrigger()) {
                    return
                }

                // Labels come from the keys of Constant.waterXzgs and stored codes from its
                // values; a label's index is taken to match the code at the same index of the
                // distinct values.
                val array = Constant.waterXzgs.keys.distinct().toTypedArray();
                val arrays = BooleanArray(array.size);
                val values = Constant.waterXzgs.values;

                // Marks the entry whose code equals entity.xz; if none matches, indexOf(true)
                // gives -1 and the dialog opens with nothing selected.
                values.distinct().forEachIndexed { index, any -> arrays[index] = any == entity.xz }


                MaterialDialog(this@BaseWaterSourceDetailActivity).show() {
                    listItemsSingleChoice(items = array.toMutableList(),
                        initialSelection = arrays.indexOf(true),
                        waitForPositiveButton = false,
                        selection = { dialog, i, text ->
                            var index = values.distinct().indexOf(entity.xz)

                            dialog.dismiss();
                            if (index == i) {

                                // Choosing the entry already selected closes the dialog and
                                // changes nothing.
                                return@listItemsSingleChoice;
                            }

                            entity.xz = values.distinct()[i];
                            stvSourceBelong.setRightString(text.toString().trim())
                        })
                }

            }
        })

        stvSourceStatus.setOnClickListener(object : ClickWithTrigger {
            override fun onClick(v: View?) {
                if (!onTrigger()) {
                    return
                }
                // Same pattern as the ownership picker, but for Constant.waterStatus; the chosen
                // value is turned into an Int for entity.kyzt, so each value there must parse as a
                // number.
                val array = Constant.waterStatus.keys.distinct().toTypedArray();
                val arrays = BooleanArray(array.size);
                val values = Constant.waterStatus.values;
                values.distinct()
                    .forEachIndexed { index, any -> arrays[index] = any == entity.kyzt }


                MaterialDialog(this@BaseWaterSourceDetailActivity).show() {
                    listItemsSingleChoice(items = array.toMutableList(),
                        initialSelection = arrays.indexOf(true),
                        waitForPositiveButton = false,
                        selection = { dialog, i, text ->
                            var index = values.distinct().indexOf(entity.kyzt)

                            dialog.dismiss();
                            if (index == i) {

                                return@listItemsSingleChoice;
                            }

                            entity.kyzt = values.distinct()[i].toInt();
                            stvSourceStatus.setRightString(text.toString().trim())
                        })
                }

            }
        })



        stvSourceBuildTime.setOnClickListener(object : ClickWithTrigger {
            override fun onClick(v: View?) {
                if (!onTrigger()) {
                    return
                }
                // Opens with the text already shown as the start value; the picked text goes into
                // both the row and entity.jzsj.
                DateTimePickDialog(
                    this@BaseWaterSourceDetailActivity,
                    stvSourceBuildTime.rightString.trim(),
                    object : DateTimePickListener {
                        override fun onDateTimePickFinish(dateTime: String?) {
                            stvSourceBuildTime.setRightString(dateTime!!)
                            entity.jzsj = dateTime;
                        }

                    }
                ).dateTimePicKDialog()
            }
        })

        stvSourceStartTime.setOnClickListener(object : ClickWithTrigger {
            override fun onClick(v: View?) {
                if (!onTrigger()) {
                    return
                }
                // Same as the build-time picker, but the result goes into entity.qysj.
                DateTimePickDialog(
                    this@BaseWaterSourceDetailActivity,
                    stvSourceStartTime.rightString.trim(),
                    object : DateTimePickListener {
                        override fun onDateTimePickFinish(dateTime: String?) {
                            stvSourceStartTime.setRightString(dateTime!!)
                            entity.qysj = dateTime;
                        }

                    }
                ).dateTimePicKDialog()
            }
        })


        stvSourceAddress.setOnClickListener {
            // gis_y feeds the first argument and gis_x the second, matching onActivityResult,
            // which fills gis_y from point[0] and gis_x from point[1]; missing or non-numeric
            // values become 0.0.
            val doubleX = entity.gis_y?.toDoubleOrNull() ?: 0.0
            val doubleY = entity.gis_x?.toDoubleOrNull() ?: 0.0


            var toGCJ02Point_lonlat = com.vincent.abcl.library_map.utils.Converter.toGCJ02Point_latlon(
                doubleX,
                doubleY
            )
            // The result comes back in onActivityResult under REQUEST_CHOOSE_LOCATION with a
            // "point" array and an "address" string.
            LocationCaseActivity.startLocationActivityForResult(
                this,
                toGCJ02Point_lonlat,
                entity.sydz,
                "choose",
                REQUEST_CHOOSE_LOCATION
            )
        }
        // Same action as tapping the address row: both open the same location picker with the same
        // values.
        stvSourceLatLon.setOnClickListener {
            val doubleX = entity.gis_y?.toDoubleOrNull() ?: 0.0
            val doubleY = entity.gis_x?.toDoubleOrNull() ?: 0.0

            var toGCJ02Point_lonlat = com.vincent.abcl.library_map.utils.Converter.toGCJ02Point_latlon(
                doubleX,
                doubleY
            )
            LocationCaseActivity.startLocationActivityForResult(
                this,
                toGCJ02Point_lonlat,
                entity.sydz,
                "choose",
                REQUEST_CHOOSE_LOCATION
            )
        }

        stvSourceDept.setOnClickListener {
            // Flag -1 is never 0, so when departments are not yet loaded this goes down the
            // success branch of selectDeptAndArea and not the add-mode defaults branch.
            selectDeptAndArea(0, -1)
        }

        fmIcon.setOnClickListener {
            selectImage(REQUEST_SELECT_ICON_0)
        }
        fmIcon1.setOnClickListener {
            selectImage(REQUEST_SELECT_ICON_1)
        }
        fmIcon2.setOnClickListener {
            selectImage(REQUEST_SELECT_ICON_2)
        }
        fmIcon3.setOnClickListener {
            selectImage(REQUEST_SELECT_ICON_3)
        }
        fmIcon4.setOnClickListener {
            selectImage(REQUEST_SELECT_ICON_4)
        }
        fmIcon5.setOnClickListener {
            selectImage(REQUEST_SELECT_ICON_5)
        }

        // Add mode only: flag 0 loads departments and fills default values, then the subclass may
        // set its own starting data.
        if (serializableExtra == null) {
            selectDeptAndArea(0, 0)
            setIntDataForAdd();
        }
    }

    /**
     * Subclass hook that runs only in add mode, right after the default department load is
     * started.
     */
    open fun setIntDataForAdd() {}

    open fun setListener() {}

    /**
     * Finds the name for the stored area code and shows it in the area row; if the record has no
     * code, nothing is fetched.
     */
    private fun getXzQhMc() {
        if (TextUtils.isEmpty(detailEntity?.xzqhdm)) {
            return;
        }
        mViewModel.getDepInfo();
        // The tree is searched to a depth of three levels (root, children, grandchildren); a code
        // deeper than that leaves the area row blank. The first node whose code equals the one in
        // entity or in detailEntity wins, and its code is written back to both.
        mViewModel.originalSelectData.observe(this, Observer { deptEntityNetResult ->

            val data = deptEntityNetResult.data ?: return@Observer;

            if (TextUtils.equals(data.xzqhdm, entity.xzqhdm) || TextUtils.equals(
                    data.xzqhdm,
                    detailEntity?.xzqhdm
                )
            ) {
                entity.xzqhdm = data.xzqhdm;
                detailEntity?.xzqhdm = data.xzqhdm;
                stvSourceArea.setRightString(data.xzqhmc)
                return@Observer;
            }

            // A root with no children and no match ends the search with the row left unchanged.
            if ((data.children == null) || (data.children?.size == 0)) {
                return@Observer;
            }

            data.children?.forEach {
                if (TextUtils.equals(it.xzqhdm, entity.xzqhdm) || TextUtils.equals(
                        it.xzqhdm,
                        detailEntity?.xzqhdm
                    )
                ) {
                    entity.xzqhdm = it.xzqhdm;
                    detailEntity?.xzqhdm = it.xzqhdm;
                    stvSourceArea.setRightString(it.xzqhmc)
                    return@Observer
                }

                if ((it.children == null) || (it.children?.size == 0)) {
                    // Skips to the next child; this does not end the whole search.
                    return@forEach;
                }

                it.children?.forEach {
                    if (TextUtils.equals(it.xzqhdm, entity.xzqhdm) || TextUtils.equals(
                            it.xzqhdm,
                            detailEntity?.xzqhdm
                        )
                    ) {
                        entity.xzqhdm = it.xzqhdm;
                        detailEntity?.xzqhdm = it.xzqhdm;
                        stvSourceArea.setRightString(it.xzqhmc)
                        return@Observer
                    }
                }
            }
        })

    }

    open fun setSourceDetail(detail: WaterSourceListEntity) {
        etSourceName.setText(detail.symc)
        // This hint also serves as the number saved when the field is left empty, see
        // saveSourceInfo.
        etSourceNum.hint="51123169S0227";
        etSourceNum.setText(detail.sybh)
        stvSourceDept.setRightString(detail.dept_name)
        etSourceGetType.setText(detail.qsxs)
        stvSourceBelong.setRightString(detail.xzmc)
        etSourceAddress.setText(detail.sydz)


        // Cuts each coordinate to five decimals: "104.1234567" gives "104.12345". A value with
        // fewer than five decimals, or no dot, makes substring throw, and the row keeps whatever
        // it showed before.
        try {
            stvSourceLatLon.setRightString(
                "${detail.gis_x!!.substring(
                    0,
                    detail.gis_x!!.indexOf(".") + 6
                )},${detail.gis_y!!.substring(
                    0,
                    detail.gis_y!!.indexOf(".") + 6
                )}"
            )
        } catch (e: Exception) {
        }

        try {
            // Keeps only the part before the first space, so "yyyy-MM-dd HH:mm:ss" shows as the
            // date alone; a value with no space gives indexOf -1, substring throws, and the error
            // is only printed.
            stvSourceBuildTime.setRightString(detail.jzsj!!.substring(0, detail.jzsj!!.indexOf(" ")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            stvSourceStartTime.setRightString(detail.qysj!!.substring(0, detail.qysj!!.indexOf(" ")))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        etSourceWb.setText(detail.wbdw)
        etSourceWbNum.setText(detail.wbdwdh)
        stvSourceStatus.setRightString(detail.sykyzt)
        retBz.setText(detail.bz)
        loadNetImage(detail.zpwjurl, ivIcon)
        loadNetImage(detail.zpslt, ivIcon1)
        loadNetImage(detail.fwtb, ivIcon2)
        loadNetImage(detail.fwtx, ivIcon3)
        loadNetImage(detail.fwtd, ivIcon4)
        loadNetImage(detail.fwtn, ivIcon5)



        // This text later decides what the submit dialog does, so the wording of shztmc controls
        // the review codes sent.
        submit.text= detail.shztmc;

        // shzt 1 and 2 each get their own text colour and any other value gets the main colour;
        // the button is enabled in all three cases.
        if (detail.shzt == 1) {
            submit.getDelegate().setTextColor(resources.getColor(R.color.color_wsy_text));
            submit.setEnabled(true);
        } else if(detail.shzt == 2){
            submit.getDelegate().setTextColor(resources.getColor(R.color.colorCancel));
            submit.setEnabled(true);
        }  else {
            submit.getDelegate().setTextColor(resources.getColor(R.color.main_color));
            submit.setEnabled(true);
        }


    }

    //递归禁用所有子控件，SuperTextView 换成白色箭头
    private fun setViewEnable(parent: ViewGroup) {
        // Only the arrow icon changes here; a ViewGroup is never disabled itself, only the
        // non-group views found inside it.
        if (parent is SuperTextView) {
            parent.setRightIcon(R.drawable.ic_white_arrow)
        }
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            if (childView is ViewGroup) {
                setViewEnable(childView)
            } else {
                childView.isEnabled = false
            }
        }
    }


    private var isEdit = false;
    protected var detailEntity: WaterSourceListEntity? = null;

    /**
     * The record being built for saving; pickers, popups and onActivityResult write into it and
     * saveSourceInfo reads it.
     */
    internal lateinit var entity: SaveWaterSourceEntity;

    //选择deptid
    private fun selectDeptAndArea(type: Int, flag: Int) {
        if (mViewModel.rootEntity == null) {
            mViewModel.getDepInfo();
            uiProgressView.setMessage("获取数据中...")
            uiProgressView.show()
            // A null tree after loading, or a failed load when flag is not 0, shows a toast and
            // closes the screen.
            mViewModel.deptLiveData.observe(this, Observer {
                uiProgressView.dismiss()
                if (mViewModel.rootEntity == null) {
                    ToastUtil.show("获取组织机构数据错误")
                    finish();
                    return@Observer;
                }

                // With flag not 0 this opens both the location picker and the department popup at
                // once.
                if (it.isSuccess && flag != 0) {
                    LocationCaseActivity.startLocationActivityForResult(
                        this,
                        intentType,
                        REQUEST_CHOOSE_LOCATION
                    )
                    showSelectDialog(mViewModel.rootEntity!!, type)
                } else if (flag == 0) {
                    // Add-mode defaults: the root department and its area, a name made of area
                    // name plus code, the fixed water-taking text, the first ownership entry and
                    // the second status entry; Constant.waterStatus must hold at least two
                    // distinct values, or index 1 throws.
                    LocationCaseActivity.startLocationActivityForResult(
                        this,
                        intentType,
                        REQUEST_CHOOSE_LOCATION
                    )
                    entity.dept_id = mViewModel.rootEntity!!.entity.id;
                    entity.dept_name = mViewModel.rootEntity!!.entity.dept_name;
                    entity.xzqhdm = mViewModel.rootEntity!!.entity.xzqhdm;
                    entity.xzmc = mViewModel.rootEntity!!.entity.xzqhmc;
                    stvSourceDept.setRightString(mViewModel.rootEntity!!.entity.dept_name)
                    stvSourceArea.setRightString(mViewModel.rootEntity!!.entity.xzqhmc)
                    etSourceName.setText(mViewModel.rootEntity!!.entity.xzqhmc + mViewModel.rootEntity!!.entity.xzqhdm);
                    etSourceNum.hint = "51123169S0227"
                    etSourceGetType.setText("水带取水");
                    entity.xz = Constant.waterXzgs.values.distinct()[0];
                    stvSourceBelong.setRightString(Constant.waterXzgs.keys.distinct()[0]);
                    entity.kyzt = (Constant.waterStatus.values.distinct()[1]).toInt();
                    stvSourceStatus.setRightString(Constant.waterStatus.keys.distinct()[1]);
                } else {
                    ToastUtil.show("获取组织机构数据错误")
                    finish();
                    return@Observer;
                }
            })
        } else {
            showSelectDialog(mViewModel.rootEntity!!, type)
        }
    }

    private fun showSelectDialog(deptEntity: RootEntity, type: Int) {
        // Popup sized to 80% of screen height and 70% of window width, with the whole tree passed
        // in as a single root.
        val asCustom = XPopup.Builder(this)
            .popupHeight(
                (XPopupUtils.getScreenHeight(this) * 0.8f).toInt()
            )
            .popupWidth(
                (XPopupUtils.getWindowWidth(this) * 0.7f).toInt()
            )
            .asCustom(
                SelectDeptPopupView(this, type, mutableListOf(deptEntity)) {
                    // The chosen department also sets the area code and name, which is why
                    // saveSourceInfo asks for the department to be picked again when the area code
                    // is empty.
                    entity.dept_id = it.id;
                    entity.dept_name = it.dept_name;
                    entity.xzqhdm = it.xzqhdm;
                    entity.xzmc = it.xzqhmc;
                    stvSourceDept.setRightString(it.dept_name)
                    stvSourceArea.setRightString(it.xzqhmc)
                    selectPop.dismiss()
                }
            ).show();
        selectPop = asCustom
    }

    //选择图片
    fun selectImage(requestCode: Int) {
        // Setting the slot back to 0 means a cancelled pick leaves no pending state, so save is
        // not blocked; the range check ignores codes that map outside the six slots.
        if (requestCode - 2 >= 0 && requestCode - 2 < isUploadImageFlag.size) {
            isUploadImageFlag[requestCode - 2] = 0
        }

        val intent = Intent(this, ImagePickActivity::class.java)
        intent.putExtra("MaxNumber", 1)
        intent.putExtra("IsNeedCamera", false)
        startActivityForResult(intent, requestCode)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result leaves the entity unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CHOOSE_LOCATION) {
            val doubleArrayExtra = data.getDoubleArrayExtra("point")
            // The picker returns GCJ-02 coordinates, which are turned into GPS84 before saving;
            // index 1 is written out first, so gis_x gets point[1] and gis_y gets point[0].
            val gps84 = MessageUtil.gcj02_To_Gps84(doubleArrayExtra[0], doubleArrayExtra[1])

            doubleArrayExtra[0] = gps84[0]
            doubleArrayExtra[1] = gps84[1]

            val stringExtra = data.getStringExtra("address")
            entity.sydz = stringExtra

            // All three stored forms use six decimals, e.g. 104.1234567 becomes "104.123457".
            entity.gis =
                String.format("%.6f", doubleArrayExtra[1]) + "," + String.format(
                    "%.6f",
                    doubleArrayExtra[0]
                )
            entity.gis_x =  String.format("%.6f", doubleArrayExtra[1])
            entity.gis_y =  String.format("%.6f", doubleArrayExtra[0])
            etSourceAddress.setText(stringExtra)
            stvSourceLatLon.setRightString(String.format("%.6f", doubleArrayExtra[1]) + "," + String.format(
                "%.6f",
                doubleArrayExtra[0]
            ))
        } else if (requestCode == REQUEST_SELECT_ICON_0) {
            loadImageIntoImageView(
                data,
                ivIcon,
                0
            )
        } else if (requestCode == REQUEST_SELECT_ICON_1) {
            loadImageIntoImageView(
                data,
                ivIcon1,
                1
            )
        } else if (requestCode == REQUEST_SELECT_ICON_2) {
            loadImageIntoImageView(
                data,
                ivIcon2,
                2
            )
        } else if (requestCode == REQUEST_SELECT_ICON_3) {
            loadImageIntoImageView(
                data,
                ivIcon3,
                3
            )
        } else if (requestCode == REQUEST_SELECT_ICON_4) {
            loadImageIntoImageView(
                data,
                ivIcon4,
                4
            )
        } else if (requestCode == REQUEST_SELECT_ICON_5) {
            loadImageIntoImageView(
                data,
                ivIcon5,
                5
            )
        }
    }

    /**
     * One slot per photo: 0 means no new pick, 1 means picked and shown but not yet compressed, 2
     * means compressed and passed to the uploader; save is refused while any slot is 1.
     */
    internal var isUploadImageFlag = arrayOf(
        0, 0, 0, 0, 0, 0
    )

    //拍照上传
    private fun loadImageIntoImageView(data: Intent, iv: ImageView, position: Int) {
        // Only the first picked file is used, as selectImage asks for at most one.
        val pathList = data.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
        if (pathList == null || pathList.size == 0) {
            return
        }
        val filePath = pathList[0].path
        Glide.with(this).load(filePath).into(iv)
        // Set to 1 before compressing, so if compression fails the slot stays 1 and save asks for
        // that photo to be picked again.
        isUploadImageFlag[position] = 1

        FileUtils.imageFileCompress(filePath, this) { file, _ ->
            if (file == null) {
                ToastUtil.show("图片处理失败，请重新选择")
            } else {
                isUploadImageFlag[position] = 2
                // The image view and slot index are passed on so the uploader can act on this one
                // photo.
                CompressedImageUploader(this, iv, position).invoke(file, null)
            }
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first problem with a toast, then fills the
     * entity and saves.
     */
    private fun saveSourceInfo() {
        val sourceName = etSourceName.text.toString().trim()
        if (sourceName.isEmpty()) {
            ToastUtil.show("请输入水源名称")
            return
        }
        entity.symc = sourceName;

        val sourceNum = etSourceNum.text.toString().trim()

        var hint = etSourceNum.hint?.toString()?.trim() ?: "";
        if (sourceNum.isEmpty() && hint.isEmpty()) {
            ToastUtil.show("请输入水源编号")
            return
        }
        // An empty number field falls back to the hint, which is non-empty whenever
        // setSourceDetail or the add-mode defaults have run.
        entity.sybh = if (sourceNum.isEmpty()) hint else sourceNum;
        val sourceGetType = etSourceGetType.text.toString().trim()
        if (sourceGetType.isEmpty()) {
            ToastUtil.show("请输入取水形式")
            return
        }
        entity.qsxs = sourceGetType;

        if (TextUtils.isEmpty(entity.xzqhdm)) {
            ToastUtil.show("请重新选择消防机构以确认行政区划")
            return
        }

        if (TextUtils.isEmpty(entity.dept_id)) {
            ToastUtil.show("请选择消防机构")
            return
        }

        if (TextUtils.isEmpty(entity.xz)) {
            ToastUtil.show("请选择性质归属")
            return
        }

        // This check reads the address set by the location picker or taken from the record; the
        // line after it then replaces it with the text field, so the saved address can be edited
        // by hand but can't be left unpicked.
        if (TextUtils.isEmpty(entity.sydz)) {
            ToastUtil.show("请选择水源地址")
            return
        }
        if (TextUtils.isEmpty(entity.gis_x) || TextUtils.isEmpty(entity.gis_y)) {
            ToastUtil.show("请选择水源坐标")
            return
        }

        entity.sydz = etSourceAddress.text.toString().trim();

        entity.wbdw = etSourceWb.text.toString().trim();
        entity.wbdwdh = etSourceWbNum.text.toString().trim();
        entity.bz = retBz.text.toString().trim();

        // Subclass check of its own parameter fields; it runs after the shared fields are filled,
        // so a false result stops the save with those shared values already written.
        if(!verificationExtraParam()){
            return;
        }

        // A single geometry holding [gis_x, gis_y], both already checked to be non-empty above.
        entity.geomList = mutableListOf<GeoEntity>().apply {

            add(GeoEntity(mutableListOf<String>().apply {
                add(entity.gis_x.toString())
                add(entity.gis_y.toString())
            }))
        }


        //上传时验证arr是否复合
        isUploadImageFlag.forEachIndexed { index, i ->
            if (i == 1) {
                when (index) {
                    0 -> ToastUtil.show("请重新选择【封面照片】")
                    1 -> ToastUtil.show("请重新选择【水龙头照片】")
                    2 -> ToastUtil.show("请重新选择【方位图北】")
                    3 -> ToastUtil.show("请重新选择【方位图东】")
                    4 -> ToastUtil.show("请重新选择【方位图西】")
                    5 -> ToastUtil.show("请重新选择【方位图南】")
                }
                return
            }
        }

        // The observer is registered before the save call, so the result can't be missed; each
        // press of save adds one more observer.
        mViewModel.saveInfo.observe(this, Observer {
            uiProgressView.dismiss()
            if (it.isSuccess) {
                ToastUtil.show("保存成功")

                finish();

                // The update event goes out 400 ms after finish(), giving the list screen time to
                // be back in front before it refreshes.
                RxJavaManager.getInstance().setTimer(400, object : RxJavaManager.TimerListener {
                    override fun onTimer(p0: Long) {
                        EventBus.getDefault().post(MsgUpdateEntity("", 6))
                    }
                })

            } else {
                ToastUtil.show("保存失败")
            }
        })

        uiProgressView.setMessage(if (isEdit) "修改中..." else "保存中...")
        uiProgressView.show()
        // getTabName() is the subclass's key that tells the view model which collection to save
        // to.
        mViewModel.saveCollectionInfo(entity, getTabName())
    }

    //验证特殊数据
    abstract fun verificationExtraParam(): Boolean;

    /**
     * Name passed to saveCollectionInfo together with the entity.
     */
    abstract fun getTabName(): String

    private fun loadNetImage(url: String?, iv: ImageView) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        var urlString: String
        if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
            urlString = IMSConfig.resourceUrl + url?.toHttpUrlOrNull()?.encodedPath
        } else {
            urlString = IMSConfig.resourceUrl + "/" + url
        }
        Glide.with(this).load(urlString).into(iv)
    }

    companion object {
        /**
         * The single entry point: a null detail opens add mode, and a non-null detail opens edit
         * or read-only mode according to isEdit.
         */
        fun startSourceDetailActivity(
            activity: Activity,
            detail: WaterSourceListEntity?,
            type: String,
            isEdit: Boolean = false
        ) {
            var intent = Intent()
            intent.putExtra("detail", detail)
            intent.putExtra("isEdit", isEdit)
            intent.putExtra("type", type)

            // Each known type opens its own subclass, and any other type falls back to
            // XHSDetailActivity, just as the title falls back to the 消防栓 text.
            intent.setClass(
                activity, when (type) {
                    WaterSourceListActivity.TYPE_XFSC -> XFSCDetailActivity::class.java
                    WaterSourceListActivity.TYPE_XHS -> XHSDetailActivity::class.java
                    WaterSourceListActivity.TYPE_XFMT -> XFMTDetailActivity::class.java
                    WaterSourceListActivity.TYPE_XFSH -> XFSHDetailActivity::class.java
                    else -> XHSDetailActivity::class.java
                }
            )
            activity.startActivity(intent)
        }
    }
}
