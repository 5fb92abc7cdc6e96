/*
 * Routes clicks on child views of a CJXXData row in CaseDetailsActivity by view id. Each branch
 * reads fields of the row's item. It then shows a toast and stops when a needed field is empty,
 * shows a popup, starts another activity or calls back into the activity. The feedback, dial and
 * notice helpers receive this listener together with the item. Before coordinates are passed on,
 * gis_y and gis_x are converted, either with Converter.toGCJ02Point or with the AMap
 * CoordinateConverter.
 */
package com.cn.talrovo.chinafree.ui.warn

import android.content.Intent
import android.view.View
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cn.talrovo.chinafree.ui.WebActivity
import com.cn.talrovo.chinafree.ui.warn.command.NewCommandActivity
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.widget.RecordPopupWindow
import com.cn.talrovo.chinafree.wxz.R
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.vincent.abcl.library_core.entity.CJXXData
import com.vincent.abcl.library_map.ui.AroundActivity
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.library_map.utils.Converter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

class CaseDetailsItemChildClickListener(val activity: CaseDetailsActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from activity.mAdapter at the clicked position rather than from the
        // adapter argument, and is cast to CJXXData.
        val item = activity.mAdapter.getItem(position) as CJXXData
        when (view.id) {
            R.id.iv_sound_record -> {
                //点击语音播放
                val ctiUrl = view.tag ?: return
                // This uses resourceCtiUrl, not the resourceUrl used for audio attachments.
                val baseUrl = "${IMSConfig.resourceCtiUrl}/"
                val ctiList = ctiUrl as List<String>
                // An empty list shows nothing; otherwise only the first path is played, in a
                // single-record popup.
                if (ctiList.isNotEmpty()) {
                    XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(
                        RecordPopupWindow(activity, true).apply {
                            initData(mutableListOf<RecordData>().apply {
                                add(RecordData(File(ctiList.first()).name ?: "未命名文件", "", "", "$baseUrl${ctiList.first()}"))
                            }, 0)
                        }).show()
                }
            }
            R.id.layoutStatus -> {
                activity.updateCarStatus(item)
            }
            com.cn.talrovo.chinafree.R.id.layout_plan -> {
                // With no mhdwmc the user first links a unit; the result comes back with request
                // code 12852.
                if (StringUtils.isEmpty(item.mhdwmc)) {
                    activity.startActivityForResult(
                        Intent(activity, AssociatedZDDWActivity::class.java).putExtra("zqid", item.cf_zqxx_id),
                        12852
                    )
                } else {
                    // The unit id is sent in the URL and also passed to WebActivity.
                    val url = IMSConfig.webUrl + "/ya/yaDetail.html?id=" + item.mhdw_id
                    WebActivity.start(activity, "重点单位信息", url, "yuan", item.mhdw_id)
                }
            }
            R.id.tvFeedback -> {
                // Three choices are offered; CaseDetailsItemFeedbackListener receives this
                // listener and the item to act on the pick.
                XPopup.Builder(activity).asBottomList(
                    null,
                    arrayOf("反馈图片", "反馈视频", "更多"),
                    CaseDetailsItemFeedbackListener(this, item)
                ).show()
            }
            R.id.tv_around -> {
                // Both strings must be non-empty. gis_y is passed first and gis_x second, and a
                // null conversion result ends the click silently.
                if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("无有效经纬度数据")
                    return
                }
                val latLng =
                    Converter.toGCJ02Point(item.gis_y?.toDouble()!!, item.gis_x?.toDouble()!!) ?: return
                // AroundActivity takes longitude before latitude.
                AroundActivity.startAroundActivity(activity, latLng.longitude, latLng.latitude)
            }
            R.id.tv_command -> {
                //指挥
                val end: LatLonPoint?
                if (item.gis_x.isNullOrEmpty() || item.gis_y.isNullOrEmpty()) {
                    end = LatLonPoint(0.0, 0.0)
                } else {
                    // If the conversion returns null, the "local" extra is null.
                    end = Converter.toGCJ02Point(item.gis_y?.toDouble()!!, item.gis_x?.toDouble()!!)
                }
                val intent = Intent(activity, NewCommandActivity::class.java)
                    .putExtra("id", item.cf_zqxx_id)
                    .putExtra("ajlx", item.ajlx)
                    .putExtra("local", end)
                activity.startActivity(intent)
            }
            R.id.tv_correction -> {
                // Only gis_x is checked; a missing gis_y is replaced by 0.0 before conversion.
                if (item.gis_x.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("该警情无定位")
                    return
                }
                val converter = CoordinateConverter(activity)
                // Marks the input as GPS coordinates so that convert() returns the map's
                // coordinate system.
                converter.from(CoordinateConverter.CoordType.GPS)
                // LatLng takes latitude first, so gis_y is used as latitude and gis_x as
                // longitude.
                converter.coord(LatLng(item.gis_y?.toDoubleOrNull() ?: 0.0, item.gis_x?.toDouble() ?: 0.0))
                val desLatLng = converter.convert()
                // Besides the converted point, the screen gets sfdz, ajlx, the case id and the
                // activity's current indicatorIndex.
                LocationCaseActivity.startLocationActivity(
                    activity,
                    LatLng(desLatLng.latitude, desLatLng.longitude),
                    item.sfdz,
                    item.ajlx,
                    item.cf_zqxx_id,
                    activity.indicatorIndex
                )
            }
            R.id.tv_mobile -> {
                //联系电话
                val lxdh = item.lxdh
                // An empty number stops with a toast; otherwise dialling waits for the user to
                // confirm.
                if (lxdh.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("当前暂无有效联系电话")
                    return
                }
                XPopup.Builder(activity).asConfirm("温馨提示", "确认是否拨打联系电话？", CaseDetailsItemDialListener(this, item)).show()

            }
            com.galsafen.imlibrary.R.id.tv_nav -> {
                //导航
                if ((item.gis_x == null) or (item.gis_y == null)) {
                    EasyToast.DEFAULT.show("无有效经纬度数据")
                    return
                }
                activity.startActivity(Intent(activity, MapActivity::class.java))
                // MapActivity is started first; after 300 ms, on the main thread,
                // CaseDetailsItemNavConsumer receives the item.
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    CaseDetailsItemNavConsumer(item)
                )
            }
            R.id.tv_notes -> {
                //注意事项
                val zysx = item.zysx
                if (zysx.isNullOrEmpty()) {
                    EasyToast.DEFAULT.show("暂无注意事项信息")
                    return
                }

                // The popup reads zysx from the item itself, so only the non-empty case reaches
                // it.
                XPopup.Builder(activity).asCustom(CaseDetailsItemConfirmPopup(this, item, activity)).show()
            }
            R.id.tv_revoke -> {
                //撤单
                activity.revoke(item)
            }
        }
    }
}
