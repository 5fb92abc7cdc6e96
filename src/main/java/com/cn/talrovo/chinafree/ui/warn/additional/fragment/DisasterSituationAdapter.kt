/*
 * Binds each disaster-situation record into a list row for DisasterSituationFragment, which owns
 * the adapter and supplies the addStringNotNull helper used to build the summary text. convert
 * fills the title, a multi-line summary and the update time, then three collapsible sections:
 * casualty counts, rescue counts, and on-site feedback with an attachment grid. Each section's
 * open state lives in its arrow ImageView's tag as a Boolean, which the title click listener flips
 * together with content visibility and arrow rotation. Paging is driven by the fragment through
 * LoadMoreModule; the adapter only renders rows.
 */
package com.cn.talrovo.chinafree.ui.warn.additional.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.utils.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.google.gson.Gson
import com.galsafen.im_middleware.conn.IMSConfig
import com.galsafen.imlibrary.R
import com.vincent.abcl.library_core.entity.DisasterSituationInfo
import com.vincent.abcl.library_core.entity.FileBean
import com.vincent.abcl.library_core.entity.SxhLx
import com.vincent.abcl.library_core.entity.SxhNr
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

/**
 * 功能：灾情列表
 */
class DisasterSituationAdapter(val fragment: DisasterSituationFragment, layoutResId: Int) :
    BaseQuickAdapter<DisasterSituationInfo, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, bean: DisasterSituationInfo) {

        holder.setText(R.id.tv_title, bean.mc)

        val sb = StringBuilder()
        // Maps the rescue-status code to its label; any other code, including null, yields an
        // empty string, which addStringNotNull then skips, so no 救援状态 line appears.
        val jyzt = when(bean.jyzt) {
            "0" -> {
                "未开始"
            }
            "1" -> {
                "已完成"
            }
            "2" -> {
                "进行中"
            }
            else -> {""}
        }
        fragment.addStringNotNull(sb, "救援状态：", jyzt)
        // Severity codes are two-digit strings, so "1" does not match "01" and falls through to
        // the empty label.
        val szdj = when(bean.szdj) {
            "01" -> {
                "一般"
            }
            "02" -> {
                "较严重"
            }
            "03" -> {
                "严重"
            }
            "04" -> {
                "非常严重"
            }
            else -> {""}
        }
        fragment.addStringNotNull(sb, "受灾等级：", szdj)
        fragment.addStringNotNull(sb, "概况描述：", bean.gkms)
        fragment.addStringNotNull(sb, "受灾点地址：", bean.dz)
        // Every appended field ends with a newline, so the final one is dropped to keep a blank
        // trailing line out of the text view. Example: only jyzt "1" set gives "救援状态：已完成\n",
        // trimmed to "救援状态：已完成".
        if (sb.endsWith("\n")){
            sb.deleteCharAt(sb.length - 1)
        }
        val content = sb.toString()
        holder.setText(R.id.tv_content, content)
        // With no field present, the content view is hidden rather than shown empty.
        holder.setGone(R.id.tv_content, content.isEmpty())
        holder.setText(R.id.tv_time, DateUtils.getGTM2BJFormat(bean.update_time))

        /**
         * 伤亡信息
         */
        val ll_swxx_title = holder.getView<LinearLayout>(com.cn.talrovo.chinafree.wxz.R.id.ll_swxx_title)
        val iv_swxx = holder.getView<ImageView>(com.cn.talrovo.chinafree.R.id.iv_swxx)
        // The casualty section starts expanded on every bind: tag true, arrow turned 90 degrees
        // and content visible, so a recycled row loses whatever state it had.
        iv_swxx.tag = true
        iv_swxx.rotation = 90f
        holder.setVisible(com.cn.talrovo.chinafree.wxz.R.id.ll_swxx_content, true)
        ll_swxx_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The tag holds the current open state and must already be a Boolean, set during
                // binding, or this cast fails. Open shows the content with the arrow at 90
                // degrees; closed removes it from layout with the arrow at 0.
                var isOpen = iv_swxx.getTag() as Boolean
                isOpen = !isOpen
                if (isOpen) {
                    holder.setVisible(com.cn.talrovo.chinafree.wxz.R.id.ll_swxx_content, true)
                    iv_swxx.rotation = 90f
                }else {
                    holder.setGone(com.cn.talrovo.chinafree.wxz.R.id.ll_swxx_content, true)
                    iv_swxx.rotation = 0f
                }
                iv_swxx.tag = isOpen
            }
        })
        // Null counts are shown as 0, and the embedded newline puts the label under the number,
        // e.g. qzbkrs null renders "0\n群众被困人数".
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_qzbkrs, (bean.qzbkrs?:0).toString() + "\n群众被困人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_qzswrs, (bean.qzswrs?:0).toString() + "\n群众死亡人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_qzssrs, (bean.qzssrs?:0).toString() + "\n群众受伤人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_qzzsrs, (bean.qzzsrs?:0).toString() + "\n群众重伤人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_qzslrs, (bean.qzslrs?:0).toString() + "\n群众失联人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_xfyswrs, (bean.xfyswrs?:0).toString() + "\n消防员死亡人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_xfyssrs, (bean.xfyssrs?:0).toString() + "\n消防员受伤人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_xfyzsrs, (bean.xfyzsrs?:0).toString() + "\n消防员重伤人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_xfyslrs, (bean.xfyslrs?:0).toString() + "\n消防员失联人数")
        /**
         * 救援信息
         */
        val ll_jyxx_title = holder.getView<LinearLayout>(com.cn.talrovo.chinafree.wxz.R.id.ll_jyxx_title)
        val iv_jyxx = holder.getView<ImageView>(com.cn.talrovo.chinafree.R.id.iv_jyxx)
        // The rescue section's tag starts false, so the first click on its title opens it.
        iv_jyxx.tag = false
        ll_jyxx_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var isOpen = iv_jyxx.getTag() as Boolean
                isOpen = !isOpen
                if (isOpen) {
                    holder.setVisible(com.cn.talrovo.chinafree.wxz.R.id.ll_jyxx_content, true)
                    iv_jyxx.rotation = 90f
                }else {
                    holder.setGone(com.cn.talrovo.chinafree.wxz.R.id.ll_jyxx_content, true)
                    iv_jyxx.rotation = 0f
                }
                iv_jyxx.tag = isOpen
            }
        })

        // Some labels carry a unit right after the number, e.g. szrs 12 renders "12人\n受灾人数".
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_szrs, (bean.szrs?:0).toString() + "人\n受灾人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_jyzbs, (bean.jyzbs?:0).toString() + "\n救援装备数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_jywzs, (bean.jywzs?:0).toString() + "\n救援物资数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_shjylls, (bean.shjylls?:0).toString() + "\n社会救援力量数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_cyjydws, (bean.cyjydws?:0).toString() + "个\n参与救援队伍数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_cyjycls, (bean.cyjycls?:0).toString() + "辆\n参与救援车辆数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_cyjyrs, (bean.cyjyrs?:0).toString() + "人\n参与救援人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_ysjczs, (bean.ysjczs?:0).toString() + "个\n已搜救村庄数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_ysjjzs, (bean.ysjjzs?:0).toString() + "栋\n已搜救建筑数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_ysjmj, (bean.ysjmj?:0).toString() + "㎞²\n已搜救建筑数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_yjyrs, (bean.yjyrs?:0).toString() + "人\n已救援人数")
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_yzyrs, (bean.yzyrs?:0).toString() + "人\n已转移人数")


        /**
         * 现场信息
         */
        val ll_xcxx_title = holder.getView<LinearLayout>(com.cn.talrovo.chinafree.wxz.R.id.ll_xcxx_title)
        val iv_xcxx = holder.getView<ImageView>(com.cn.talrovo.chinafree.R.id.iv_xcxx)
        // The on-site section's tag also starts false, so its first click opens it.
        iv_xcxx.tag = false
        ll_xcxx_title.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                var isOpen = iv_xcxx.getTag() as Boolean
                isOpen = !isOpen
                if (isOpen) {
                    holder.setVisible(com.cn.talrovo.chinafree.wxz.R.id.ll_xcxx_content, true)
                    iv_xcxx.rotation = 90f
                }else {
                    holder.setGone(com.cn.talrovo.chinafree.wxz.R.id.ll_xcxx_content, true)
                    iv_xcxx.rotation = 0f
                }
                iv_xcxx.tag = isOpen
            }
        })
        // Missing feedback text renders as an empty string.
        holder.setText(com.cn.talrovo.chinafree.R.id.tv_xcfk, bean.bz?:"")
        bean.attachment.let {
            // A null or empty attachment list goes to the else branch, which hides the whole file
            // block.
            if (!it.isNullOrEmpty()) {
                val mAdapter = FileShowAdapter(null)
                holder.getView<RecyclerView>(com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files).apply {
                    // Attachments are laid out three per row.
                    layoutManager = GridLayoutManager(this@DisasterSituationAdapter.context, 3)
                    adapter = mAdapter
                }

                mAdapter.notifyDataSetChanged()
                // Entries of type 0 open a single-image preview; any other type plays the URL full
                // screen in the video player.
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = mAdapter.getItem(position)
                    if (data.type == 0) {
                        FileUtils.singleImagePreView(data.url, context)
                    } else {
                        JCVideoPlayerStandard.startFullscreen(
                            context,
                            JCVideoPlayerStandard::class.java,
                            data.url,
                            ""
                        )
                    }
                }

                val mFileData = ArrayList<FileBean>()

                val sb = StringBuffer()
                it.forEach { fjxx ->
                    if ("39" == fjxx.czlx) {
                        val sxhNr: SxhNr? = try {
                            Gson().fromJson<SxhNr>(fjxx.cznr, SxhNr::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        // Returning from the forEach lambda skips only this record when lx, text
                        // or links is missing.
                        if (sxhNr?.lx == null || sxhNr.text == null || sxhNr.links == null) return@forEach
                        sb.append(DateUtils.getGTM2BJFormat(fjxx.update_time))
                        sb.append("\n")
                        sb.append(sxhNr.text)
                        sb.append("\n\n")
                        for (lx: SxhLx in sxhNr.links) {
                            // Each link value is a path joined to the configured resource base
                            // with a slash; StringUtils.isVodieUrl picks type 1 (played as video)
                            // or 0 (previewed as image).
                            val url = IMSConfig.resourceUrl + "/" + lx.value
                            mFileData.add(FileBean(null, url, if (StringUtils.isVodieUrl(lx.value)) 1 else 0))
                        }
                    }
                }

                mAdapter.addData(mFileData)
                // The file block stays visible only if at least one link was collected from the
                // valid records.
                holder.setGone(com.cn.talrovo.chinafree.wxz.R.id.ll_file_item, mFileData.size == 0)


            }else {
                holder.setGone(com.cn.talrovo.chinafree.wxz.R.id.ll_file_item, true)
            }
        }
    }
}
