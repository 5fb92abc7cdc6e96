/*
 * Renders each scene-report record as one list row, filling the text fields, the condition rows
 * and an optional grid of attachments. Every row shows the same level label, looked up from the
 * owning fragment's ajdjbh. Attachment ids are split into file entries shown in a three-column
 * grid; tapping one previews an image or plays a video full screen.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.wxz.base.Constant
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.cn.talrovo.chinafree.wxz.R
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SceneInfo
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class MessageInfoAdapter(private val fragment: MessageInformationFragment, layoutResId: Int) : BaseQuickAdapter<SceneInfo, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: SceneInfo) {
        // The level text depends only on the fragment's ajdjbh, not on the item, so every row
        // shows the same label; ajdjbh must already be set from the fragment arguments.
        helper.setText(R.id.tv_level, Constant.ZQDJ.get(fragment.ajdjbh))
            .setText(R.id.tv_case_address, "灾情地址：${item.afdz?:"无"}")
            .setText(R.id.tv_case_time, "采集时间：${item.cjsj?:"无"}")
            .setText(R.id.tv_person_boxed,"${item.bkrs}人\n群众被困人数")
            .setText(R.id.tv_person_bruise,"${item.qzssrs}人\n群众受伤人数")
            .setText(R.id.tv_person_die,"${item.qzswrs}\n群众死亡人数")
            .setText(R.id.tv_troops_arrive,"${item.dcrs}\n队伍到场人数")
            .setText(R.id.tv_troops_bruise,"${item.bdssrs}人\n队伍受伤人数")
            .setText(R.id.tv_troops_die,"${item.bdswrs}人\n队伍死亡人数")
            .setText(R.id.tv_description,if(item.xcms.isNullOrEmpty()) "暂无描述信息" else item.xcms)
        // The address text is filled in above, but this hides the address view on every row.
        helper.setGone(R.id.tv_case_address,true)
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_smog).setRightString(item.ywqkdmmc)
        // Unlike the other condition rows, the area value is converted with toInt and given a ㎡
        // suffix.
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_area).setRightString("${item.rsmj!!.toInt()}㎡")
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_temperature_free).setRightString(item.hcwd)
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_humidity).setRightString(item.xdsd)
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_weather).setRightString(item.tqdmmc)
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_temperature).setRightString(item.qw)
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_wind_power).setRightString(item.fldjmc)
        helper.itemView.findViewById<SuperTextView>(com.cn.talrovo.chinafree.R.id.stv_wind_direction).setRightString(item.fxmc)
        //附件
        if(!item.fj_ids.isNullOrEmpty()){
            // A new adapter is built on every bind, so a recycled row never keeps attachment
            // entries from the item it showed before.
            val mAdapter = FileShowAdapter(null)
            val rvFiles = helper.getView<RecyclerView>(R.id.rv_item_form_files)
            rvFiles.layoutManager = GridLayoutManager(context, 3)
            rvFiles.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
            // Items with type 0 open a single-image preview; any other type is played full screen
            // with an empty title.
            mAdapter.setOnItemClickListener{ _, _, position ->
                val fileBean = mAdapter.getItem(position)
                if (fileBean.type == 0) {
                    FileUtils.singleImagePreView(fileBean.url, context)
                } else {
                    JCVideoPlayerStandard.startFullscreen(
                        context,
                        JCVideoPlayerStandard::class.java,
                        fileBean.url,
                        ""
                    )
                }
            }
            // fj_ids is a comma-separated list of ids; for "x,y" two entries are added, with URLs
            // resourceUrl/x and resourceUrl/y. Type 1 marks ids that StringUtils.isVodieUrl
            // accepts, and 0 marks the rest.
            val files = item.fj_ids!!.split(",")
            for(file in files){
                mAdapter.addData(
                    FileBean(
                        null,
                        IMSConfig.resourceUrl+"/"+file, if (StringUtils.isVodieUrl(file)) 1 else 0)
                )
            }
            helper.setGone(R.id.ll_file_item, false)
        }else{
            // The container must be hidden explicitly, because a recycled row may still be showing
            // it from an item that had attachments.
            helper.setGone(R.id.ll_file_item, true)
        }
    }

}
