/*
 * Shows the details of one incident record (DjCJXX) on the tablet incident screen, and lets the
 * user open the on-scene dialog, move the incident to its next status or dial the supervising
 * unit. The record is passed in through bindCjxx before the view exists. onViewCreated hands it to
 * PadJqDetailViewModel, asks for a refresh and fills the views from that model's data LiveData.
 * The fragment also shares a JqMapViewModel owned by the enclosing PadJqFragment. It hides the map
 * markers, plans a route and expands the panel when the view is created, and undoes these steps in
 * onDestroyView.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.viewModels
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadJqDetailBinding
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.hidePhone
import com.cn.talrovo.chinafree.wxz.exptensions.notifyUpdate
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.model.DjCJXX
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadXcqkDialog
import com.cn.talrovo.chinafree.wxz.view_model.JqMapViewModel
import com.cn.talrovo.chinafree.wxz.view_model.PadJqDetailViewModel
import com.haoge.easyandroid.easy.EasyToast

/**
 * 接处警界面-接警详情
 * */
class PadJqDetailFragment: PadBaseFragment<FragmentPadJqDetailBinding>() {

    /**
     * Held only until onViewCreated passes it to the view model; if bindCjxx is not called first,
     * no record is bound and only refreshData runs.
     */
    private var data:DjCJXX?= null

    fun bindCjxx(data:DjCJXX){
        this.data = data
    }

    private val mVM:PadJqDetailViewModel by viewModels()

    private var mMapVM :JqMapViewModel? = null


    override fun getTitleModel(): Int? {
        return 1
    }

    var ts = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data?.let { mVM.bindCjxx(it) }
        mVM.refreshData()

        mViewBinding?.apply {
            xcqk.setOnClickListener {
                // ignore repeated clicks within 300 ms
                if (SystemClock.elapsedRealtime() - xcqk.lastClickTime < 300) return@setOnClickListener
                xcqk.lastClickTime = SystemClock.elapsedRealtime()
                PadXcqkDialog().also {
                    it.cjxx = mVM.data.value
                }.show(childFragmentManager, "", xcqk)
            }

            // Does nothing without data or once the incident is finished; otherwise it asks the
            // user to confirm before xgJqzt runs.
            jqStatus.setOnNextStatusClick {
                if(mVM.data.value == null || mVM.data.value!!.isFinish()) {
                    return@setOnNextStatusClick
                }

                // The next status code is the current ajzt plus one, e.g. ajzt 1 gives "2", whose
                // name from getZtMc appears in the prompt.
                val ztDm = (mVM.data.value!!.ajzt.plus(1)).toString()
                val status = DjCJXX.getZtMc(ztDm)
                PadNoticeDialog(requireContext()).also {
                    it.contentText = "是否将警情状态设置成“$status”"
                    it.rightClickCallBack = {
                        mVM.xgJqzt()
                    }
                }.show()
            }
            call.setOnClickListener {
                // ignore repeated clicks within 300 ms
                if (SystemClock.elapsedRealtime() - call.lastClickTime < 300) return@setOnClickListener
                call.lastClickTime = SystemClock.elapsedRealtime()
                PadNoticeDialog(requireContext()).also {
                    it.contentText = "您即将拨打主管机构电话（${mVM.data.value?.zgdwdh}）"
                    it.rightClickCallBack = {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in, so the
                            // user still places the call; a failure to start it shows a toast
                            // instead of crashing.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:${mVM.data.value?.zgdwdh}")
                            startActivity(intent)
                        }catch (e:Exception){
                            EasyToast.DEFAULT.show("拨打电话失败")
                        }
                    }
                }.show()
            }

        }
        // These map changes are reversed in onDestroyView, so the two methods must stay paired.
        getParentMapVM()?.apply {
            setJqMarkerVisibility(false)
            planJqRoute()
            setExpand(true)
        }
        observe()
    }

    override fun onDestroyView() {
        getParentMapVM()?.apply {
            setJqMarkerVisibility(true)
            clearRoute()
            selectedJq.notifyUpdate()
        }
        super.onDestroyView()
    }

    private fun observe(){
        mVM.data.observe(viewLifecycleOwner) {
            mViewBinding?.apply {
                title.text = "${it.sfdz}${it.ajlxmc}"
                // The remark bz replaces the address sfdz whenever bz is not blank.
                address.text = if(it.bz.isNullOrBlank())it.sfdz else it.bz
                time.text = it.bjsj
                ya.text = "${it.ajdjmc}${it.ajlxmc}预案"
                phone.text = it.lxdh.hidePhone()
                dj.text = it.ajdjmc
                zt.text = it.ajztmc
                zd.text = it.zgdwmc
                zdGroup.setVisibility(!it.zgdwmc.isNullOrBlank())
                // Maps the status code to a step index for the status bar: null counts as "0", and
                // any code other than "0" to "3" falls to step 4, e.g. "7" gives 4.
                val e = when(it.ajztdm ?:"0"){
                    "0" -> 0
                    "1" -> 1
                    "2" -> 2
                    "3" -> 3
                    else -> 4
                }
                jqStatus.setCurrentSPosition(e)
            }
            // Pushes the refreshed record to the map only when it is the incident currently
            // selected there, so the map's info stays in step with this panel.
            if(it.id == getParentMapVM()?.selectedJq?.value?.id) {
                getParentMapVM()?.refreshJqInfo(it)
            }
        }
        // The shared expand flag drives the slide-in and slide-out of both content panels.
        getParentMapVM()?.isExpand?.observe(viewLifecycleOwner){
            if (it) {
                expandContent()
            } else {
                closeContent()
            }
        }
    }

    private fun expandContent() {
        mViewBinding?.content?.animate()?.translationX(0f)?.start()
        mViewBinding?.content2?.animate()?.translationX(0f)?.start()
    }

    /**
     * Slides both panels left by the width of content; content2 uses content's width, or 0 if the
     * binding is gone.
     */
    private fun closeContent() {
        mViewBinding?.content?.apply {
            animate().translationX(width * -1f).start()
            animate().translationX(width * -1f).start()
        }
        mViewBinding?.content2?.animate()?.translationX((mViewBinding?.content?.width?:0) * -1f)?.start()
    }

    /**
     * Walks up the parent chain to the nearest PadJqFragment and takes the JqMapViewModel scoped
     * to it, so sibling fragments share one instance. The result is cached, but a missing ancestor
     * leaves the cache null and the search repeats on the next call.
     */
    private fun getParentMapVM() : JqMapViewModel? {
        if(mMapVM == null) {
            var pf = parentFragment
            while(pf != null && pf !is PadJqFragment) {
                pf = pf.parentFragment
            }
            if(pf != null)mMapVM = pf.viewModels<JqMapViewModel>().value
        }
        return mMapVM
    }
}
