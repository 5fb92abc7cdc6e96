/*
 * Builds a tools screen from a scan button and two three-column grids of icon tiles, and sends
 * each tap to another screen. initView fills a first and a second list of Item entries, showing
 * some entries only when the FunConfigConstant flags LSYC and QYZNZH allow. Each RecyclerView gets
 * a BaseQuickAdapter that binds an icon and a label. A tap reads the label text back off the tile
 * and passes it to start, which matches it against the ITEM_FLAG strings, so the label also serves
 * as the routing key. onGetItemOffsets spaces both grids, and the scan button asks for the camera
 * permission before a scan whose URL result may open a case detail screen.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.base.FunConfigConstant
import com.cn.talrovo.chinafree.ui.chat.CorpsPersonBookActivity
import com.cn.talrovo.chinafree.ui.tool.approval.ApprovalListActivity
import com.cn.talrovo.chinafree.ui.tool.dangerous.DangerousChemicalActivity
import com.cn.talrovo.chinafree.ui.tool.keyunit.ZDDWAutoYuAnActivity
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.CaseLibraryActivity
import com.cn.talrovo.chinafree.ui.tool.knowledge_base.FireKnowledgeActivity
import com.cn.talrovo.chinafree.ui.tool.plan.QueryPlanActivity
import com.cn.talrovo.chinafree.ui.tool.quickfield.QuickFieldEstimationActivity
import com.cn.talrovo.chinafree.ui.tool.scheduling.NewDutyActivity
import com.cn.talrovo.chinafree.ui.tool.sentiment.SentimentListActivity
import com.cn.talrovo.chinafree.ui.tool.share.SharedFileActivity
import com.cn.talrovo.chinafree.ui.tool.trafficquery.TrafficQueryActivity
import com.cn.talrovo.chinafree.ui.warn.NewCaseDetailsActivity
import com.haoge.easyandroid.easy.EasyDimension
import com.haoge.easyandroid.easy.EasyPermissions
import com.haoge.easyandroid.easy.EasyToast
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_map.ui.MapActivity
import com.vincent.abcl.librarybase.utils.MarginDecoration

import me.devilsen.czxing.Scanner
import me.devilsen.czxing.code.BarcodeFormat
import me.devilsen.czxing.view.ScanActivityDelegate

/**
 * Its layout id comes from initContentView, and initView finds every view through requireView, so
 * initView must run only after the fragment's view exists.
 */
class ToolFragment:CoreBaseFragment() {

    /**
     * Each ITEM_FLAG string is both the text shown under a tile and the key that start compares
     * against, so changing a value here changes the label and the routing together.
     */
    val ITEM_FLAG_YAK: String = "\u91cd\u70b9\u5355\u4f4d"
    val ITEM_FLAG_CZFA: String = "\u8c03\u6d3e\u65b9\u6848"
    val ITEM_FLAG_ALK: String = "\u6848\u4f8b\u5e93"
    val ITEM_FLAG_XFJCZS: String = "\u6d88\u9632\u57fa\u7840\u77e5\u8bc6"
    val ITEM_FLAG_XFFLFG: String = "\u6d88\u9632\u6cd5\u5f8b\u6cd5\u89c4"
    val ITEM_FLAG_HXWXP: String = "\u5316\u5b66\u5371\u9669\u54c1"

    /**
     * Flags in this group are candidates for toolList, the second grid's data; start treats both
     * groups alike because it only compares strings.
     */
    val ITEM_FLAG_ZPB: String = "\u503c\u73ed\u62a5\u5907"
    val ITEM_FLAG_ZJK: String = "\u4e13\u5bb6\u5e93"
    val ITEM_FLAG_DT: String = "\u5730\u56fe"
    val ITEM_FLAG_TXL: String = "\u901a\u8baf\u5f55"
    val ITEM_FLAG_GXWJ: String = "\u5171\u4eab\u6587\u4ef6"
    val ITEM_FLAG_XXSP: String = "\u4fe1\u606f\u5ba1\u6279"
    val ITEM_FLAG_JTXXCX: String = "\u4ea4\u901a\u4fe1\u606f\u67e5\u8be2"
    val ITEM_FLAG_SCKSGS: String = "\u73b0\u573a\u5feb\u901f\u4f30\u7b97"
    val ITEM_FLAG_SXYQ: String = "\u6d89\u6d88\u8206\u60c5"

    /**
     * Returns the layout that holds iv_scan, rv_list and rv_tool, which initView then looks up by
     * id.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_tool
    }

    override fun initView() {
        // When LSYC is set the scan button is hidden; the click listener below is attached either
        // way.
        if (FunConfigConstant.LSYC) requireView().findViewById<ImageView>(R.id.iv_scan).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_scan).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The scanner is built only when the permission callback reports true; a false
                // result shows a toast instead.
                EasyPermissions.create(Manifest.permission.CAMERA)
                    .callback {
                        if (!it) EasyToast.DEFAULT.show("\u8bf7\u6253\u5f00\u6587\u4ef6\u5b58\u50a8\u6743\u9650")
                        else Scanner.with(context)
                            .showAlbum(false)
                            .setOnScanResultDelegate(object : ScanActivityDelegate.OnScanDelegate {
                                // The scanner calls this with the decoded text; only result is
                                // used, and activity and format are ignored.
                                override fun onScanResult(
                                    activity: Activity?,
                                    result: String,
                                    format: BarcodeFormat?
                                ) {
                                    if (result.startsWith("http")) {
                                        // An empty seeJqUrl matches nothing, so when no address is
                                        // configured every http result is dropped without a toast.
                                        val seeJqUrl = IMSConfig.seeJqUrl
                                        if (seeJqUrl.isNotEmpty() && result.contains(seeJqUrl)) {
                                            var zqId: String
                                            try {
                                                // The id runs from six characters past the start of
                                                // pno= to two characters before the end; with pno=
                                                // at index 10 in a 30-character result, characters
                                                // 16 through 27 are taken. Out-of-range indices make
                                                // substring throw, and zqId is then empty.
                                                zqId = result.substring(result.indexOf("pno=")+6,result.length-2)
                                            }catch (e:Exception){
                                                zqId = ""
                                            }
                                            // An empty id, from a failed cut or an empty span,
                                            // opens nothing.
                                            if (zqId.isNotEmpty()) {
                                                //启动详情页面
                                                NewCaseDetailsActivity.start(zqId,requireContext())
                                            }
                                        }
                                    }else{
                                        // Results that do not start with http are shown to the
                                        // user as they are.
                                        EasyToast.DEFAULT.show(result)
                                    }
                                }
                            })
                            .start()
                    }.request(requireActivity())
            }

        })
        // Tiles appear in the order of the add calls below, and that order fixes each tile's
        // position and so its margins in onGetItemOffsets.
        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        val zskList = arrayListOf<Item>()
        zskList.add(Item(R.mipmap.icon_auto_plan,ITEM_FLAG_YAK))
        zskList.add(Item(R.mipmap.icon_disposal_concept,ITEM_FLAG_CZFA))
        // The case library tile shows only while QYZNZH is on, as at the same check below.
        if (FunConfigConstant.QYZNZH) zskList.add(Item(R.mipmap.icon_case_library,ITEM_FLAG_ALK))
        // With QYZNZH off, the tiles from here move back one slot; ITEM_FLAG_XFJCZS goes from
        // position 3 to 2, moving from the start of row two to the end of row one.
        zskList.add(Item(R.mipmap.icon_knowledge_base,ITEM_FLAG_XFJCZS))
        zskList.add(Item(R.mipmap.icon_water,ITEM_FLAG_XFFLFG))
        zskList.add(Item(R.mipmap.icon_wxhxp,ITEM_FLAG_HXWXP))

        // The click handler reads the name from the tapped view's tv_name, not from item, so
        // whatever text is displayed is what start receives.
        rvList.adapter = object :BaseQuickAdapter<Item,BaseViewHolder>(R.layout.item_tool_layout,zskList){
            override fun convert(helper: BaseViewHolder, item: Item) {
                helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
                helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.icon)
                helper.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        val name = v.findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_name).text.toString()
                        start(name)
                    }

                })
            }

        }
        // Both grids share onGetItemOffsets, which works from the adapter position alone, so its
        // spacing assumes the three columns set on the layout manager.
        rvList.addItemDecoration(MarginDecoration{ outRect, position -> onGetItemOffsets(outRect,position) })


        // The first four tiles always take positions 0 to 3. With LSYC off and QYZNZH on, the list
        // has eight tiles (positions 0 to 7); with LSYC on and QYZNZH off, it has only the four.
        val toolList = arrayListOf<Item>()
        toolList.add(Item(R.mipmap.icon_duty,ITEM_FLAG_ZPB))
        toolList.add(Item(R.mipmap.icon_knowledge_base,ITEM_FLAG_ZJK))
        toolList.add(Item(R.mipmap.icon_map,ITEM_FLAG_DT))
        toolList.add(Item(R.mipmap.icon_approval,ITEM_FLAG_TXL))
        if (!FunConfigConstant.LSYC) toolList.add(Item(R.mipmap.icon_auto_plan,ITEM_FLAG_JTXXCX))
        if (FunConfigConstant.QYZNZH){
            // The shared-file tile needs QYZNZH on and LSYC off, while the next two tiles need
            // only QYZNZH.
            if (!FunConfigConstant.LSYC) toolList.add(Item(R.mipmap.icon_share,ITEM_FLAG_GXWJ))
            toolList.add(Item(R.mipmap.icon_xcksgs,ITEM_FLAG_SCKSGS))
            toolList.add(Item(R.mipmap.icon_auto_plan,ITEM_FLAG_SXYQ))
        }

        val rvTool = requireView().findViewById<RecyclerView>(R.id.rv_tool)
        rvTool.layoutManager = GridLayoutManager(rvTool.context, 3)
        // Binds icons and labels and routes taps the same way as the first grid's adapter.
        rvTool.adapter = object :BaseQuickAdapter<Item,BaseViewHolder>(R.layout.item_tool_layout,toolList){
            override fun convert(helper: BaseViewHolder, item: Item) {
                helper.itemView.findViewById<TextView>(R.id.tv_name).text = item.name
                helper.itemView.findViewById<ImageView>(R.id.iv_icon).setImageResource(item.icon)
                helper.itemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        val name = v.findViewById<TextView>(com.galsafen.imlibrary.R.id.tv_name).text.toString()
                        start(name)
                    }

                })
            }

        }
        rvTool.addItemDecoration(MarginDecoration{ outRect, position -> onGetItemOffsets(outRect,position) })
    }

    /**
     * Compares the tapped label with each flag in turn using string equality; the first match
     * launches its screen, and a label that matches no flag does nothing. Some targets open
     * through their own start helpers, others through a plain Intent.
     */
    fun start(index: String) {
        if (index == ITEM_FLAG_YAK) {
            startActivity(Intent(context, ZDDWAutoYuAnActivity::class.java))
        }else if (index == ITEM_FLAG_CZFA) {
            QueryPlanActivity.start(requireContext())
        }else if (index == ITEM_FLAG_ALK) {
            startActivity(Intent(context, CaseLibraryActivity::class.java))
        }else if (index == ITEM_FLAG_XFJCZS) {
            // Both knowledge tiles open the same activity and differ only in the integer passed, 3
            // here and 4 below.
            FireKnowledgeActivity.start(requireContext(),3)
        }else if (index == ITEM_FLAG_XFFLFG) {
            FireKnowledgeActivity.start(requireContext(),4)
        }else if (index == ITEM_FLAG_HXWXP) {
            DangerousChemicalActivity.startDangerousChemical(requireContext(),"2")
        }else if (index == ITEM_FLAG_ZPB) {
            // intentFlag 1 goes in as an extra for NewDutyActivity to read.
            startActivity(Intent(context, NewDutyActivity::class.java).putExtra("intentFlag",1))
        }else if (index == ITEM_FLAG_ZJK) {
            startActivity(Intent(context, ExpertDatabaseActivity::class.java))
        }else if (index == ITEM_FLAG_DT) {
            // The map opens only when the permission callback reports true; otherwise a toast is
            // shown and nothing starts until the tile is tapped again.
            EasyPermissions.create(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .callback {
                    if (it) {
                        startActivity(Intent(context, MapActivity::class.java))
                    } else {
                        EasyToast.DEFAULT.show("\u8bf7\u6253\u5f00\u5730\u56fe\u6240\u9700\u6743\u9650")
                    }
                }.request(requireActivity())
        }else if (index == ITEM_FLAG_TXL) {
            startActivity(Intent(context, CorpsPersonBookActivity::class.java))
        }else if (index == ITEM_FLAG_GXWJ) {
            startActivity(Intent(context, SharedFileActivity::class.java))
        }else if (index == ITEM_FLAG_XXSP) {
            startActivity(Intent(context, ApprovalListActivity::class.java))
        }else if (index == ITEM_FLAG_JTXXCX) {
            startActivity(Intent(context, TrafficQueryActivity::class.java))
        }else if (index == ITEM_FLAG_SCKSGS) {
            startActivity(Intent(context, QuickFieldEstimationActivity::class.java))
        }else if (index == ITEM_FLAG_SXYQ) {
            startActivity(Intent(context, SentimentListActivity::class.java))
        }
    }

    /**
     * Spaces a three-column grid: the left column (0, 3, 6) gets only a right margin, the middle
     * column (1, 4, 7) gets both side margins, and the right column (2, 5, 8) gets only a left
     * margin, while rows after the first also get a top margin. Position 4, for example, gets 6dp
     * left, 12dp top and 6dp right. Positions above 8 match no branch and outRect is left as it
     * was; a null outRect is skipped by the safe calls.
     */
    private fun onGetItemOffsets(outRect: Rect?, position: Int) {
        // The dp values are converted to pixels on each call, so the offsets follow the device
        // density.
        val marginTop = EasyDimension.withDIP(12F).toPX().toInt()
        val margin = EasyDimension.withDIP(6F).toPX().toInt()
        when (position) {
            0 -> {
                outRect?.set(0, 0, margin, 0)
            }
            1 -> {
                outRect?.set(margin, 0, margin, 0)
            }
            2 -> {
                outRect?.set(margin, 0, 0, 0)
            }
            6, 3 -> {
                outRect?.set(0, marginTop, margin, 0)
            }
            7, 4 -> {
                outRect?.set(margin, marginTop, margin, 0)
            }
            8, 5 -> {
                outRect?.set(margin, marginTop, 0, 0)
            }
        }
    }


}
