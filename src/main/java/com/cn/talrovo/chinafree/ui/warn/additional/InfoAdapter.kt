/*
 * Binds one SceneInfo record to an item_info row: labelled counts and descriptions in text views,
 * weather and site readings in the right-hand text of the stv_ views, and an optional grid of
 * attachments. The attachment ids in fj_ids become resource URLs on a nested three-column
 * FileShowAdapter, and tapping one opens an image preview or a full-screen video player depending
 * on its type.
 */
package com.cn.talrovo.chinafree.ui.warn.additional

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.wxz.R
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SceneInfo
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import kotlinx.android.synthetic.main.item_info.view.*

class InfoAdapter(private val owner:AdditionalActivity, layoutResId: Int): BaseQuickAdapter<SceneInfo, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SceneInfo) {
        // A missing address or time shows 无, and an empty description falls back to a placeholder
        // text.
        helper.setText(R.id.tv_case_address, "灾情地址：${item.afdz?:"无"}")
            .setText(R.id.tv_case_time, "采集时间：${item.cjsj?:"无"}")
            .setText(R.id.tv_person_boxed, "${item.bkrs}人\n群众被困人数")
            .setText(R.id.tv_person_bruise, "${item.qzssrs}人\n群众受伤人数")
            .setText(R.id.tv_person_die, "${item.qzswrs}\n群众死亡人数")
            .setText(R.id.tv_troops_arrive, "${item.dcrs}\n队伍到场人数")
            .setText(R.id.tv_troops_bruise, "${item.bdssrs}人\n队伍受伤人数")
            .setText(R.id.tv_troops_die, "${item.bdswrs}人\n队伍死亡人数")
            .setText(R.id.tv_description, if (item.xcms.isNullOrEmpty()) "暂无描述信息" else item.xcms)
        val view =helper.itemView
        view.stv_smog.setRightString(item.ywqkdmmc)
        // The rsmj value is converted with toInt before the ㎡ unit is appended.
        view.stv_area.setRightString("${item.rsmj!!.toInt()}㎡")
        view.stv_temperature_free.setRightString(item.hcwd)
        view.stv_humidity.setRightString(item.xdsd)
        view.stv_weather.setRightString(item.tqdmmc)
        view.stv_temperature.setRightString(item.qw)
        view.stv_wind_power.setRightString(item.fldjmc)
        view.stv_wind_direction.setRightString(item.fxmc)

        if (!item.fj_ids.isNullOrEmpty()){
            // A new adapter is built on every bind, so attachments from a recycled row never carry
            // over.
            val formFilesAdapter=FileShowAdapter(null)
            (helper.getView(R.id.rv_item_form_files) as RecyclerView).let {
                it.layoutManager= GridLayoutManager(owner,3)
                it.adapter = formFilesAdapter
            }
            formFilesAdapter.notifyDataSetChanged()
            formFilesAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
                    val item=baseQuickAdapter.getItem(i) as FileBean
                    when(item.type){
                        0->FileUtils.singleImagePreView(item.url,context)
                        else->JCVideoPlayerStandard.startFullscreen(context,JCVideoPlayerStandard::class.java,item.url,"")
                    }
                }
            // Each comma-separated id becomes one tile; e.g. fj_ids "a,b" yields URLs
            // resourceUrl/a and resourceUrl/b, each typed 1 when StringUtils.isVodieUrl accepts
            // the id, else 0.
            item.fj_ids!!.split(",").forEach {
                val url="${IMSConfig.resourceUrl}/$it"
                formFilesAdapter.addData(FileBean(type = if (StringUtils.isVodieUrl(it)) 1 else 0, url = url))
            }
            // The attachment block is shown only when there is at least one id, and hidden
            // otherwise.
            helper.setGone(R.id.ll_file_item,false)
        } else {
            helper.setGone(R.id.ll_file_item,true)
        }
    }
}
