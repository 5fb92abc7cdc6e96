/*
 * Shows the first handover record delivered by a HandoverViewModel that is shared across the
 * activity, and lets the user reload it by swiping to refresh. The fragment reads its PoliceId
 * argument in onCreate. In initData it obtains the view model and starts observing mJjbInfoList.
 * It shows the empty view and then requests the list. Each time the list changes, the observer
 * fills the text fields from the record and rebuilds the attachment grid from that record's JSON
 * attachment list.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.FileShowAdapter
import com.cn.talrovo.chinafree.ui.me.HandoverViewModel
import com.cn.talrovo.chinafree.wxz.uitls.FileUtils
import com.cn.talrovo.chinafree.wxz.uitls.StringUtils
import com.galsafen.im_middleware.conn.IMSConfig
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.FileBean
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_my_duty.*
import org.json.JSONArray
import org.json.JSONObject

class MyDutyFragment : CoreBaseFragment() {

    private lateinit var policeId : String

    private lateinit var viewModel: HandoverViewModel

    companion object{
        /**
         * Stores the id under "PoliceId", the same key onCreate reads back.
         */
        fun newInstance(zqid:String) : MyDutyFragment{
            val fragment = MyDutyFragment()
            val bundle =  Bundle()
            bundle.putString("PoliceId", zqid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_my_duty
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument becomes "", so the lateinit field is always set before any later
        // callback reads it.
        policeId = arguments?.getString("PoliceId")?:""
    }

    override fun initView() {
        swipeLayout.isRefreshing = false
        //设置动作监听器
        swipeLayout.setOnRefreshListener{
            // The spinner is cleared at once rather than when the data arrives, because the
            // observer never touches swipeLayout.
            swipeLayout.isRefreshing = false
            onRefreshData()
        }
    }

    override fun initData() {
        super.initData()
        // Scoping to requireActivity() shares one view model with the host activity, so the
        // fragment must be attached when this runs.
        viewModel = ViewModelProviders.of(requireActivity()).get(HandoverViewModel::class.java)
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.mJjbInfoList.observe(viewLifecycleOwner, Observer {
            // A null list is treated as empty and shows the empty state.
            val data = it.data?.toMutableList() ?: mutableListOf()
            if (data.isNotEmpty()){
                ll_empty.visibility = View.GONE
                // Only the first record is shown; any later entries in the list are ignored.
                val jjbBean  =  data[0]

                tv_jjnr.text = jjbBean.gznr
                sb_name.text = jjbBean.jbr
                tv_person_name.text = jjbBean.jbr
                stv_kssj.setRightString(jjbBean.zbrq)

                // Attachments are stored as a JSON array; unparsable content leaves the list empty
                var fileArray = JSONArray()
                try {
                    fileArray = JSONArray(jjbBean.fj)
                } catch (e: Exception) {
                }
                // A new adapter is created on every emission, so the previous attachments are
                // replaced, not appended to.
                val formFileAdapter = FileShowAdapter(null)
                rv_item_form_files.layoutManager = GridLayoutManager(context, 3)
                rv_item_form_files.adapter = formFileAdapter
                formFileAdapter.notifyDataSetChanged()
                formFileAdapter.setOnItemClickListener { _, _, position ->
                    val bean = formFileAdapter.getItem(position)
                    // Type 0 opens an image preview; any other type plays the URL full screen in
                    // the video player.
                    if (bean.type == 0) {
                        FileUtils.singleImagePreView(bean.url, requireContext())
                    } else {
                        JCVideoPlayerStandard.startFullscreen(context,JCVideoPlayerStandard::class.java, bean.url, "")
                    }
                }

                val images = ArrayList<FileBean>()
                for (loop in 0 until fileArray.length()) {
                    // Empty entries are skipped; the rest are read as JSON objects carrying a
                    // "links" path.
                    if (!fileArray.get(loop).toString().isNullOrEmpty()) {
                        val fileJson = fileArray.get(loop) as JSONObject
                        val links = fileJson.optString("links")
                        // For example, links "a/b.jpg" becomes resourceUrl + "/a/b.jpg"; a missing
                        // key gives "" and a URL ending in "/".
                        val url = IMSConfig.resourceUrl + "/" + links
                        val isVodieUrl = StringUtils.isVodieUrl(links)
                        // 1 marks a video and 0 an image, the same codes the click handler checks.
                        val type = if (isVodieUrl) 1 else 0
                        images.add(FileBean(null, url, type))
                    }
                }
                formFileAdapter.addData(images)
                // The attachment section is hidden when no entries survived parsing.
                ll_file_item.visibility = if (images.size == 0) View.GONE else View.VISIBLE

            }else{
                ll_empty.visibility = View.VISIBLE
            }

        })
        // The empty view stays visible until the first non-empty emission hides it.
        ll_empty.visibility = View.VISIBLE
        // viewModel was assigned above, so this call takes the direct branch.
        onRefreshData()
    }
    fun onRefreshData() {
        // The refresh can also come from the swipe listener, so the lateinit field is checked
        // before use to avoid an UninitializedPropertyAccessException.
        if (::viewModel.isInitialized){
            viewModel.getJjbList(null, "", 1, "", "", 1)
        }else{
            // Retries once after 500 ms on a background timer thread; if viewModel is still
            // unset then, initData loads the list once it sets it.
            Observable.timer(500,TimeUnit.MILLISECONDS).subscribe {
                if (::viewModel.isInitialized) viewModel.getJjbList(null, "", 1, "", "", 1)
            }
        }
    }

    private val mAdapter by lazy {
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_file_layout) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                helper.setGone(R.id.iv_item_form_file_type, item.type != 1)
                Glide.with(context).load(if (item.file == null) item.url else item.file).into(helper.getView<ImageView>(R.id.iv_item_form_file_icon))
            }
        }
    }



}
