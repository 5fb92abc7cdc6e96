/*
 * Fragment for a pad screen that adds a new Clxx vehicle record or edits an existing one passed in
 * as JSON. Every input goes into LiveData fields of DjAddClVM, and observers copy those fields
 * back into the views, so the view model holds the form state. A photo from the camera or the
 * gallery is stored as a FileBean in clzp. Submit is handed to the view model, and a request-end
 * event of type 1 closes the screen.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadClAddBinding
import com.cn.talrovo.chinafree.wxz.exptensions.choose
import com.cn.talrovo.chinafree.wxz.exptensions.lastClickTime
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.model.Clxx
import com.cn.talrovo.chinafree.wxz.view_model.DjAddClVM
import com.google.gson.Gson
import com.vincent.abcl.library_core.entity.FileBean
import java.io.File

class PadClAddFragment: PadBaseFragment<FragmentPadClAddBinding>() {

    companion object{
        /**
         * Gson writes a null clxx as the text "null", which reads back as null in oldCl, so no
         * separate flag is needed for add mode.
         */
        fun newInstance(clxx: Clxx? = null): PadClAddFragment{
            return PadClAddFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CLXX, Gson().toJson(clxx).toString())
                }
            }
        }

        const val KEY_CLXX = "KEY_CLXX"
    }

    val mVM: DjAddClVM by viewModels()
    /**
     * Read once, on first access; a missing or blank argument gives null, which means add mode.
     */
    val oldCl: Clxx? by lazy {
        arguments?.getString(KEY_CLXX)?.let { json ->
            if(json.isBlank()) return@lazy  null
            Gson().fromJson(json, Clxx::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The existing record goes to the view model before data loading starts and before any
        // observer is attached.
        oldCl?.let { mVM.bindOldClxx(it) }
        mVM.loadAllData()
        observe()

        mViewBinding?.apply {
            // ignore repeated clicks within 300 ms
            typeGroup.setOnClickListener {
                // Each view keeps its own lastClickTime, and it is updated only when a click is
                // accepted: clicks at 1000 ms and 1200 ms give a 200 ms gap, so the second is
                // dropped, and a click at 1310 ms is accepted.
                if(SystemClock.elapsedRealtime() - typeGroup.lastClickTime < 300)  return@setOnClickListener
                typeGroup.lastClickTime = SystemClock.elapsedRealtime()
                chooseType()
            }
            cldjGroup.setOnClickListener {
                if(SystemClock.elapsedRealtime() - cldjGroup.lastClickTime < 300)  return@setOnClickListener
                cldjGroup.lastClickTime = SystemClock.elapsedRealtime()
                chooseDj()
            }

            // The title depends only on whether an existing record was passed in.
            if(oldCl == null) title.text = "添加车辆"
            else title.text = "编辑车辆"


            camera.setOnClickListener {
                if(SystemClock.elapsedRealtime() - camera.lastClickTime < 300)  return@setOnClickListener
                camera.lastClickTime = SystemClock.elapsedRealtime()
                openCamera()
            }
            file.setOnClickListener {
                if(SystemClock.elapsedRealtime() - file.lastClickTime < 300)  return@setOnClickListener
                file.lastClickTime = SystemClock.elapsedRealtime()
                choosePhoto(1)
            }
            submit.setOnClickListener {
                if(SystemClock.elapsedRealtime() - submit.lastClickTime < 300)  return@setOnClickListener
                submit.lastClickTime = SystemClock.elapsedRealtime()
                // The outcome comes back through mRequestEnd, which is observed in observe().
                mVM.submit()
            }
            cancel.setOnClickListener {
                if(SystemClock.elapsedRealtime() - cancel.lastClickTime < 300)  return@setOnClickListener
                cancel.lastClickTime = SystemClock.elapsedRealtime()
                activity?.onBackPressed()
            }

            // Each edit writes cphm, and the cphm observer writes the value back into this same
            // field, so this loop relies on setTextIfNotSame to avoid rewriting unchanged text.
            cphm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string, not null.
                    mVM.cphm.value = s?.toString() ?: ""
                }
            })

            zsl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mVM.zsl.value = s?.toString() ?: ""
                }
            })

            zzpml.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The zzpml field maps to the view model's pml, and zzgfl below maps to gfl.
                    mVM.pml.value = s?.toString() ?: ""
                }
            })

            zzgfl.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    mVM.gfl.value = s?.toString() ?: ""
                }
            })

            removePhoto.setOnClickListener {
                if(SystemClock.elapsedRealtime() - removePhoto.lastClickTime < 300)  return@setOnClickListener
                removePhoto.lastClickTime = SystemClock.elapsedRealtime()
                // Clearing clzp makes its observer hide photoGroup.
                mVM.clzp.value = null
            }

            back.setOnClickListener {
                if(SystemClock.elapsedRealtime() - back.lastClickTime < 300)  return@setOnClickListener
                back.lastClickTime = SystemClock.elapsedRealtime()
                activity?.onBackPressed()
            }
        }
    }

    private fun chooseType() {
        // The chooser opens from the cllxs list, anchored at typeGroup; the picked item goes to
        // cllx, and its observer shows the item's value. This runs only from a click on the bound
        // view, which is why the binding is not null here.
        mVM.cllxs.choose(
            childFragmentManager,
            mViewBinding!!.typeGroup
        ){
            mVM.cllx.value = it
        }
    }

    private fun chooseDj() {
        mVM.cldjs.choose(
            childFragmentManager,
            mViewBinding!!.cldjGroup
        ){
            mVM.cldj.value = it
        }
    }

    override fun onCamera(file: File, isVideo: Boolean) {
        super.onCamera(file, isVideo)
        // Camera and gallery results use the same shape: the local file, an empty url, and type 1
        // for video or 0 otherwise.
        mVM.clzp.value = FileBean(file, "", if(isVideo) 1 else 0)
    }

    override fun onChoosePhoto(file: File, isVideo: Boolean) {
        super.onChoosePhoto(file, isVideo)
        mVM.clzp.value = FileBean(file, "", if(isVideo) 1 else 0)
    }

    private fun observe() {
        mVM.loadAllData()
        // The item's value is shown, or empty text when nothing is selected.
        mVM.cllx.observe(viewLifecycleOwner){ zd ->
            mViewBinding?.type?.text = zd?.value ?: ""
        }
        mVM.cldj.observe(viewLifecycleOwner){ zd ->
            mViewBinding?.cldj?.text = zd?.value ?: ""
        }
        mVM.cphm.observe(viewLifecycleOwner){ s ->
            mViewBinding?.cphm?.setTextIfNotSame(s)
        }
        mVM.zsl.observe(viewLifecycleOwner){ s ->
            mViewBinding?.zsl?.setTextIfNotSame(if(s.isNullOrBlank()) "" else s)
        }
        mVM.pml.observe(viewLifecycleOwner){ s ->
            mViewBinding?.zzpml?.setTextIfNotSame(if(s.isNullOrBlank()) "" else s)
        }
        mVM.gfl.observe(viewLifecycleOwner){ s ->
            mViewBinding?.zzgfl?.setTextIfNotSame(if(s.isNullOrBlank()) "" else s)
        }
        mVM.clzp.observe(viewLifecycleOwner){ bean ->
            mViewBinding?.photo?.load(bean?.file?.absolutePath ?: bean?.url, 0)
            // The photo group is visible only while a FileBean is set.
            mViewBinding?.photoGroup?.setVisibility(bean != null)
        }
        // Only request type 1 closes the screen; any other type is ignored here.
        mVM. mRequestEnd.observe(viewLifecycleOwner){ (_, type ) ->
            when(type){
                1 ->{
                   activity?.onBackPressed()
                }
            }
        }
    }
}
