/*
 * Runs a form for adding a person. Each text field is mirrored both ways with a LiveData in
 * DjAddPersonalVM: TextWatchers push edits into the view model, and observers push values back
 * only when they differ. Picker rows load lists from ConstantSJZD and store the chosen item in the
 * matching LiveData, whose observer then refreshes the label. A photo from the camera or gallery
 * is wrapped in a FileBean stored in mVM.zp. Submitting hands off to mVM.submit(), and the screen
 * closes when mRequestEnd reports 1 as its second value.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyAddBinding
import com.cn.talrovo.chinafree.wxz.exptensions.getLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setLastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.ListAncDialog
import com.cn.talrovo.chinafree.wxz.view_model.ConstantSJZD
import com.cn.talrovo.chinafree.wxz.view_model.DjAddPersonalVM
import com.vincent.abcl.library_core.entity.FileBean
import java.io.File

class PadRyAddFragment : PadBaseFragment<FragmentPadRyAddBinding>() {

    /**
     * Obtained through viewModels(), so the form state belongs to this fragment and is kept across
     * configuration changes while the fragment lives.
     */
    private val mVM : DjAddPersonalVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
        mViewBinding?.apply {
            xm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Every edit is copied into the view model. The mc observer then sees equal
                    // text and skips setText, which stops an endless update loop. A null Editable
                    // would be stored as the string "null".
                    mVM.mc.value = editable.toString()
                }
            })
            lxdh.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                override fun afterTextChanged(editable: Editable?) {
                    mVM.lxdh.value = editable.toString()
                }
            })

            ztGroup.setOnClickListener {
                // Debounce against double taps. The last tap time is stored on the clicked view.
                // Taps at 1000 ms and 1200 ms give a gap of 200 < 300, so the second tap is
                // ignored.
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                chooseZT()
            }
            zjGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                chooseIsZj()
            }
            zjlyGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                chooseLingyu()
            }
            zyjnGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                chooseJineng()
            }
            camera.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                openCamera()
            }
            file.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                choosePhoto(1)
            }
            removePhoto.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // Clearing the LiveData makes the zp observer hide photoGroup and reload the image
                // with a null path.
                mVM.zp.value = null
            }
            submit.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                // The result comes back asynchronously through mRequestEnd, which is observed in
                // observe().
                mVM.submit()
            }
            back.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                activity?.onBackPressed()
            }
            gwmcGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                chooseGw()
            }
            zwGroup.setOnClickListener {
                if (SystemClock.elapsedRealtime() - it.getLastClickTime() < 300) return@setOnClickListener
                it.setLastClickTime(SystemClock.elapsedRealtime())
                chooseZwqk()
            }
        }
    }

    /**
     * Binds each view model LiveData to its view. Every write goes through the nullable
     * mViewBinding, so updates arriving while the binding is null are dropped.
     */
    private fun observe(){
        mVM.mc.observe(viewLifecycleOwner){
            val text = mViewBinding?.xm?.text?.toString()
            // setText only runs when the value came from outside the field. Without this check,
            // each keystroke would reset the text and move the cursor. setSelection(it.length)
            // puts the cursor at the end of the new text.
            if(it != text){
                mViewBinding?.xm?.setText(it)
                mViewBinding?.xm?.setSelection(it.length)
            }
        }
        mVM.lxdh.observe(viewLifecycleOwner){
            val text = mViewBinding?.lxdh?.text?.toString()
            if(it != text){
                mViewBinding?.lxdh?.setText(it)
                mViewBinding?.lxdh?.setSelection(it.length)
            }
        }
        mVM.jg.observe(viewLifecycleOwner){
            // A null selection is passed to toNoNull together with the text 请选择, and the result is
            // shown as the label. The same pattern is used for the other picker labels below.
            mViewBinding?.jg?.text = it?.value.toNoNull("请选择")
        }
        mVM.ryzt.observe(viewLifecycleOwner){
            mViewBinding?.zt?.text = it?.value.toNoNull("请选择")
        }
        mVM.zj.observe(viewLifecycleOwner){
            mViewBinding?.apply {
                // The boolean decides both the label and whether the four zjly and zyjn views are
                // shown. With true, the label reads 是 and those rows are visible; with false, it
                // reads 否 and they are hidden.
                sfzj.text = if(it){
                    "是"
                }else{
                    "否"
                }
                zjlyGroup.setVisibility(it)
                zyjnGroup.setVisibility(it)
                zyjnText.setVisibility(it)
                zjlyText.setVisibility(it)
            }
        }
        mVM.zjly.observe(viewLifecycleOwner){
            mViewBinding?.zjly?.text = it?.value.toNoNull("请选择")
        }
        mVM.zyjn.observe(viewLifecycleOwner){
            mViewBinding?.zyjn?.text = it?.value.toNoNull("请选择")
        }
        mVM.zp.observe(viewLifecycleOwner){
            // A local file takes priority over a remote url. A FileBean from the camera or gallery
            // has a file, so its absolute path is loaded. A bean without a file falls back to url.
            // A null bean hides photoGroup.
            val path = it?.file?.absolutePath ?: it?.url
            mViewBinding?.photo?.load(path, 0)
            mViewBinding?.photoGroup?.setVisibility(it != null)
        }
        mVM.gwmc.observe(viewLifecycleOwner){
            mViewBinding?.gwmc?.text = it?.value.toNoNull("请选择")
        }
        mVM.mRequestEnd.observe(viewLifecycleOwner){
            // Only a pair whose second value is 1 closes the screen. A null pair or any other
            // value leaves the form open.
            if(it?.second == 1){
                activity?.onBackPressed()
            }
        }
        mVM.zwqk.observe(viewLifecycleOwner){
            mViewBinding?.zwqk?.text = it?.value.toNoNull("请选择")
        }
    }

    override fun onCamera(file: File, isVideo: Boolean) {
        super.onCamera(file, isVideo)
        // The third FileBean argument is 1 for video and 0 otherwise. The url is left empty, so
        // the zp observer uses the file path.
        mVM.zp.value = FileBean(file,"",if(isVideo) 1 else 0)
    }

    override fun onChoosePhoto(file: File, isVideo: Boolean) {
        super.onChoosePhoto(file, isVideo)
        mVM.zp.value = FileBean(file,"",if(isVideo) 1 else 0)
    }

    private fun chooseZT(){
        // The list arrives through a callback, and the picker opens only once it is delivered. The
        // string arguments are passed unchanged to chooseZdByTree.
        ConstantSJZD.ryzts.get { list ->
            chooseZdByTree(list, "chooseRyzt", "100") {
                mVM.ryzt.value = it
            }
        }
    }

    private fun chooseIsZj(){
        // Row order sets the value: index 0 (是) stores true and index 1 (否) stores false. The
        // dialog is anchored to zjGroup through a non-null assertion on the binding.
        ListAncDialog().apply {
            data = arrayListOf("是", "否")
            callback = {
                mVM.zj.value = it == 0
            }
        }.show(childFragmentManager,"",mViewBinding!!.zjGroup)
    }

    private fun chooseLingyu(){
        ConstantSJZD.zjlys.get { list ->
            chooseZdByTree(list, "chooseZjly", "100") {
                mVM.zjly.value = it
            }
        }
    }

    private fun chooseJineng(){
        // Uses the flat chooseZd picker anchored to zyjnGroup, not the tree picker used for state,
        // domain and post.
        ConstantSJZD.zyjns.get { list ->
            chooseZd(list, mViewBinding?.zyjnGroup) {
                mVM.zyjn.value = it
            }
        }
    }

    private fun chooseGw(){
        ConstantSJZD.gwmcs.get { list ->
            chooseZdByTree(list, "chooseZjly", "100") {
                mVM.gwmc.value = it
            }
        }
    }

    private fun chooseZwqk(){
        // Same flat-picker pattern as chooseJineng, anchored to zwGroup. The choice goes into
        // mVM.zwqk, and its observer updates the zwqk label.
        ConstantSJZD.zwqks.get { list ->
            chooseZd(list, mViewBinding?.zwGroup) {
                mVM.zwqk.value = it
            }
        }
    }

}
