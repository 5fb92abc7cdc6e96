/*
 * Fills a centered read-only dialog with one SceneInfo record: a collection time, six headcount
 * fields, a description and several condition rows, followed by an optional grid of attachments.
 * Attachment ids come from a comma-separated field. Each id is prefixed with IMSConfig.resourceUrl
 * and classed as image or video by StringUtils.isVodieUrl. Tapping an image opens a single-image
 * preview, while a video plays full screen in JCVideoPlayerStandard.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allen.library.SuperTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SceneInfo

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

/**
 * 灾情现场对象
 */
class SceneInfoXPopupView(private val data: SceneInfo,context: Context) :  CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout._xpopup_scene_layout

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<TextView>(R.id.tv_case_address).visibility = View.GONE
        // A null collection time is shown as "无". The headcount fields below are interpolated as
        // they are, with no fallback.
        findViewById<TextView>(R.id.tv_case_time).text = "采集时间：${data.cjsj?:"无"}"
        findViewById<TextView>(R.id.tv_person_boxed).text = "${data.bkrs}人\n群众被困人数"
        findViewById<TextView>(R.id.tv_person_bruise).text = "${data.qzssrs}人\n群众受伤人数"
        findViewById<TextView>(R.id.tv_person_die).text = "${data.qzswrs}\n群众死亡人数"
        findViewById<TextView>(R.id.tv_troops_arrive).text = "${data.dcrs}\n队伍到场人数"
        findViewById<TextView>(R.id.tv_troops_bruise).text = "${data.bdssrs}人\n队伍受伤人数"
        findViewById<TextView>(R.id.tv_troops_die).text = "${data.bdswrs}人\n队伍死亡人数"
        // Both a null and an empty description fall back to the placeholder text.
        findViewById<TextView>(R.id.tv_description).text = if (data.xcms.isNullOrEmpty()) "暂无描述信息" else data.xcms
        findViewById<SuperTextView>(R.id.stv_smog).setRightString(data.ywqkdmmc)
        // rsmj must be non-null here, because !! throws otherwise. The value is converted with
        // toInt before the ㎡ unit is appended.
        findViewById<SuperTextView>(R.id.stv_area).setRightString("${data.rsmj!!.toInt()}㎡")

        findViewById<SuperTextView>(R.id.stv_temperature_free).setRightString(data.hcwd)

        findViewById<SuperTextView>(R.id.stv_humidity).setRightString(data.xdsd)
        findViewById<SuperTextView>(R.id.stv_weather).setRightString(data.tqdmmc)
        findViewById<SuperTextView>(R.id.stv_temperature).setRightString(data.qw)
        findViewById<SuperTextView>(R.id.stv_wind_power).setRightString(data.fldjmc)
        findViewById<SuperTextView>(R.id.stv_wind_direction).setRightString(data.fxmc)

        // A null or empty id list hides the whole attachment section.
        if (!data.fj_ids.isNullOrEmpty()){
            val mAdapter = FileShowAdapter(null)
            findViewById<RecyclerView>(R.id.rv_item_form_files).apply {
                // Items are laid out three per row. The outer popup's context is named explicitly
                // because inside apply the receiver is the RecyclerView.
                layoutManager = GridLayoutManager(this@SceneInfoXPopupView.context,3)
                adapter = mAdapter
            }
            mAdapter.notifyDataSetChanged()
            //预览
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter.getItem(position)
                // Type 0 marks an image and any other type is played as video. This matches the
                // 0/1 flag set when items are added below.
                if (item.type==0){
                    FileUtils.singleImagePreView(item.url,context)
                }else{
                    JCVideoPlayerStandard.startFullscreen(
                        context,
                        JCVideoPlayerStandard::class.java,
                        item.url,
                        ""
                    )
                }

            }

            // Each id is used as it stands after splitting. For example, "a.jpg,b.mp4" yields two
            // items with URLs resourceUrl/a.jpg and resourceUrl/b.mp4.
            val list = data.fj_ids!!.split(",")
            list.forEach {
                mAdapter.addData(FileBean(null,"${IMSConfig.resourceUrl}/$it",if (StringUtils.isVodieUrl(it)) 1 else 0))
            }

            findViewById<LinearLayout>(R.id.ll_file_item).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_file_item).visibility = View.GONE
        }

    }

    /**
     * Only the width is capped here, at 80% of the window width; no height limit is overridden.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getWindowWidth(context) * .8f).toInt()

}
