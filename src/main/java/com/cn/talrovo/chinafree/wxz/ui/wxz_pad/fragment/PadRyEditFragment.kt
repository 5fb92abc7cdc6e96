/*
 * Shows an edit form for one Ryxx record on a pad screen, where the user changes text, dictionary
 * and date fields and a photo and then submits. The record comes in as JSON in the fragment
 * arguments, is parsed lazily, and is handed to PadRyEditViewModel through bindOldRyxx. From then
 * on the view model's LiveData fields are the only state: text watchers and chooser callbacks
 * write into them, and the observers in observe() copy each value back into its view. Submitting
 * is left to the view model, and this fragment closes itself once mRequestEnd reports a second
 * value of 1. Three navigation buttons scroll to their form sections and restyle themselves
 * through a shared list.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadRyEditBinding
import com.cn.talrovo.chinafree.wxz.exptensions.load
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.setVisibility
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.exptensions.toNoNull
import com.cn.talrovo.chinafree.wxz.model.Ryxx
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.ListAncDialog
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.view_model.ConstantSJZD
import com.cn.talrovo.chinafree.wxz.view_model.PadRyEditViewModel
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.entity.FileBean
import java.io.File

class PadRyEditFragment : PadBaseFragment<FragmentPadRyEditBinding>() {

    companion object {
        const val KEY_RYXX = "KEY_RYXX"
        /**
         * Serializes the record with Gson into the arguments under KEY_RYXX, and the lazy ryxx
         * property parses it back. Because the record travels in the arguments, it is still there
         * when the framework recreates the fragment.
         */
        fun newInstance(ryxx: Ryxx): PadRyEditFragment {
            val fragment = PadRyEditFragment()
            val bundle = Bundle()
            bundle.putString(KEY_RYXX, Gson().toJson(ryxx))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the navigation buttons in the order btnJbxx, btnLlfs, btnZyjn, so indexes 0, 1 and 2
     * match the positions passed to resetNaviViewsStyle. The list is filled in onViewCreated and
     * cleared in onDestroyView. Without the clear, a recreated view would append three more
     * entries and the indexes would stop lining up with the buttons.
     */
    private val naviViews = ArrayList<RadiusTextView>()

    /**
     * Applies a non-null assertion to the binding, so it can only be read while the view exists.
     * The observers below run only under viewLifecycleOwner, which keeps their reads inside that
     * window.
     */
    private val vb get() = mViewBinding!!

    /**
     * The view model is scoped to this fragment, so it keeps the edited values across
     * configuration changes as long as the fragment itself survives.
     */
    val mVM by viewModels<PadRyEditViewModel>()

    /**
     * Resolves to null when there are no arguments, when the key is absent, or when Gson throws
     * while parsing; the exception is printed and swallowed. Kotlin's lazy computes the value once
     * and caches it, so every later read returns the same object.
     */
    private val ryxx by lazy {
        arguments?.getString(
            KEY_RYXX
        )?.run {
            try {
                Gson().fromJson(this, Ryxx::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both reads of ryxx return the same cached lazy value, so the !! cannot meet a null after
        // this check. With no record, a toast is shown and close() is called, but the listeners
        // below are still registered.
        if (ryxx != null) {
            mVM.bindOldRyxx(ryxx!!)
        } else {
            EasyToast.DEFAULT.show("未获取到人员信息")
            close()
        }
        observe()
        mViewBinding?.apply {
            back.setOnClickListener {
                close()
            }

            // A tap on either content or root closes the fragment, the same as the back button.
            arrayOf<View>(content, root).singleClick {
                close()
            }
            //导航
            naviViews.add(btnJbxx)
            naviViews.add(btnLlfs)
            naviViews.add(btnZyjn)
            // The index passed here matches the button's place in naviViews, so the tapped button
            // is the one that gets the selected style.
            btnJbxx.setOnClickListener {
                resetNaviViewsStyle(0)
                scrollToView(viewJbxx)
            }
            btnLlfs.setOnClickListener {
                resetNaviViewsStyle(1)
                scrollToView(viewLlfs)
            }
            btnZyjn.setOnClickListener {
                resetNaviViewsStyle(2)
                scrollToView(viewZyjn)
            }
            // Each group row opens the chooser for its field. The chosen value goes into the
            // matching LiveData in mVM, and observe() then shows it in the row's text view.
            xbGroup.setOnClickListener {
                chooseXB()
            }

            mzGroup.setOnClickListener {
                chooseMZ()
            }

            zzmmGroup.setOnClickListener {
                chooseZzmm()
            }
            jgGroup.setOnClickListener {
                chooseJg()
            }
            rdsjGroup.setOnClickListener {
                chooseRdsj()
            }
            zjlxGroup.setOnClickListener {
                chooseZjlx()
            }

            xlGroup.setOnClickListener {
                chooseXl()
            }
            xwGroup.setOnClickListener {
                chooseXw()
            }
            zyGroup.setOnClickListener {
                chooseZy()
            }
            hyzkGroup.setOnClickListener {
                chooseHyzk()
            }
            ryztGroup.setOnClickListener {
                chooseRyzt()
            }
            zwqkGroup.setOnClickListener {
                chooseZwqk()
            }
            zjGroup.setOnClickListener {
                chooseZj()
            }
            zjlyGroup.setOnClickListener {
                chooseZjly()
            }
            zyjnGroup.setOnClickListener {
                chooseZyjn()
            }

            // Every watcher does its work in afterTextChanged and turns a null Editable into an
            // empty string. The value makes a round trip: typing sets the LiveData, and its
            // observer in observe() writes back into the same EditText only through
            // setTextIfNotSame.
            mc.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.mc.value = s?.toString() ?: ""
                }


            })


            sfzh.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.sfzh.value = s?.toString() ?: ""
                }


            })

            zjhm.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.zjhm.value = s?.toString() ?: ""
                }


            })

            lxdh.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.lxdh.value = s?.toString() ?: ""
                }


            })

            lxdh2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.lxdh2.value = s?.toString() ?: ""
                }


            })

            lxdh3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.lxdh3.value = s?.toString() ?: ""
                }


            })

            dh.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.dh.value = s?.toString() ?: ""
                }


            })
            txdz.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mVM.txdz.value = s?.toString() ?: ""

                }


            })
            csrqGroup.setOnClickListener {
                chooseCsrq()
            }
            // The outcome of submit is not handled here but comes back through the mRequestEnd
            // observer.
            submit.setOnClickListener {
                mVM.submit()
            }
            zp.setOnClickListener(ChoosePhotoClickListener(zp, 300, this, this@PadRyEditFragment))
            // Setting zp to null makes its observer load the placeholder icon_photo and hide this
            // button.
            removePhoto.setOnClickListener {
                mVM.zp.value = null
            }
        }

    }


    /**
     * super runs first, and a video is then turned away with a toast, leaving zp unchanged. An
     * image file is wrapped in a FileBean with an empty second argument and 0.
     */
    override fun onCamera(file: File, isVideo: Boolean) {
        super.onCamera(file, isVideo)
        if (isVideo) {
            EasyToast.DEFAULT.show("不支持视频")
            return
        }
        mVM.zp.value = FileBean(file, "", 0)
    }

    /**
     * Same handling as onCamera: videos are rejected and an image file becomes the new zp value.
     */
    override fun onChoosePhoto(file: File, isVideo: Boolean) {
        super.onChoosePhoto(file, isVideo)
        if (isVideo) {
            EasyToast.DEFAULT.show("不支持视频")
            return
        }
        mVM.zp.value = FileBean(file, "", 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        naviViews.clear()
    }

    /**
     * view.top is the offset inside the view's direct parent, so the section only lands at the top
     * of the scroll when that parent starts at the top of the scroll content. Does nothing once
     * the binding is gone.
     */
    fun scrollToView(view: View) {
        mViewBinding?.scroll?.smoothScrollTo(0, view.top)
    }

    /**
     * Restyles all buttons in naviViews on every call. For example, with position 1 btnLlfs gets
     * white text and a main_color stroke and fill, while btnJbxx and btnZyjn get text_666 text, a
     * line stroke and a transparent background. A position outside 0..2 leaves every button
     * unselected.
     */
    fun resetNaviViewsStyle(selectedPosition: Int) {
        naviViews.forEachIndexed { index, textView ->
            if (selectedPosition == index) {
                textView.delegate.setTextColor(Color.WHITE)
                val selectedColor = resources.getColor(R.color.main_color, null)
                textView.delegate.setStrokeColor(selectedColor)
                textView.delegate.setBackgroundColor(selectedColor)
            } else {
                textView.delegate.setTextColor(resources.getColor(R.color.text_666, null))
                textView.delegate.setStrokeColor(resources.getColor(R.color.line, null))
                textView.delegate.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Binds under viewLifecycleOwner, so each observer is removed with the view and, when
     * registered, gets the current value. Dictionary fields show it?.value, or "请选择" when the
     * entry or its value is null, and free-text fields use setTextIfNotSame.
     */
    private fun observe() {
        mVM.mc.observe(viewLifecycleOwner, Observer {
            vb.mc.setTextIfNotSame(it)
        })
        mVM.xb.observe(viewLifecycleOwner, Observer {
            vb.xb.text = it?.value.toNoNull("请选择")
        })

        mVM.sfzh.observe(viewLifecycleOwner, Observer {
            vb.sfzh.setTextIfNotSame(it)
        })


        mVM.mz.observe(viewLifecycleOwner, Observer {
            vb.mz.text = it?.value.toNoNull("请选择")
        })

        // csrq and rdsj hold plain strings written by chooseCsrq and chooseRdsj, so they are shown
        // without a .value lookup.
        mVM.csrq.observe(viewLifecycleOwner, Observer {
            vb.csrq.text = it?.toNoNull("请选择")
        })
        mVM.zzmm.observe(viewLifecycleOwner, Observer {
                            vb.zzmm.text = it?.value.toNoNull("请选择")
        })
        mVM.jg.observe(viewLifecycleOwner, Observer {
            vb.jg.text = it?.value.toNoNull("请选择")
        })


        mVM.rdsj.observe(viewLifecycleOwner, Observer {
            vb.rdsj.text = it?.toNoNull("请选择")
        })

        mVM.zjlx.observe(viewLifecycleOwner, Observer {
            vb.zjlx.text = it?.value.toNoNull("请选择")
        })

        mVM.zjhm.observe(viewLifecycleOwner, Observer {
            vb.zjhm.setTextIfNotSame(it.toString())
        })

        mVM.xl.observe(viewLifecycleOwner, Observer {
            vb.xl.text = it?.value.toNoNull("请选择")
        })

        mVM.xw.observe(viewLifecycleOwner, Observer {
            vb.xw.text = it?.value.toNoNull("请选择")
        })

        mVM.zy.observe(viewLifecycleOwner, Observer {
            vb.zy.text = it?.value.toNoNull("请选择")
        })
        mVM.hyzk.observe(viewLifecycleOwner, Observer {
            vb.hyzk.text = it?.value.toNoNull("请选择")
        })
        mVM.ryzt.observe(viewLifecycleOwner, Observer {
            vb.ryzt.text = it?.value.toNoNull("请选择")
        })
        mVM.zwqk.observe(viewLifecycleOwner, Observer {
            vb.zwqk.text = it?.value.toNoNull("请选择")
        })

        mVM.lxdh.observe(viewLifecycleOwner, Observer {
            vb.lxdh.setTextIfNotSame(it)
        })
        mVM.lxdh2.observe(viewLifecycleOwner, Observer {
            vb.lxdh2.setTextIfNotSame(it)
        })
        mVM.lxdh3.observe(viewLifecycleOwner, Observer {
            vb.lxdh3.setTextIfNotSame(it)
        })
        mVM.dh.observe(viewLifecycleOwner, Observer {
            vb.dh.setTextIfNotSame(it)
        })
        mVM.txdz.observe(viewLifecycleOwner, Observer {
            vb.txdz.setTextIfNotSame(it)
        })
        // zj is a Boolean: true shows "是" and false shows "否". chooseZj stores true only for list
        // index 0.
        mVM.zj.observe(viewLifecycleOwner, Observer {
            vb.zj.text = if (it) "是" else "否"
        })

        mVM.zjly.observe(viewLifecycleOwner, Observer {
            vb.zjly.text = it?.value.toNoNull("请选择")
        })
        mVM.zyjn.observe(viewLifecycleOwner, Observer {
            vb.zyjn.text = it?.value.toNoNull("请选择")
        })
        // A local file path takes priority over url. For example, a FileBean from onCamera has a
        // non-blank absolute path, so the image loads and removePhoto is shown. A null zp gives a
        // null path, so the placeholder loads and removePhoto is hidden.
        mVM.zp.observe(viewLifecycleOwner, Observer {
            val absolutePath = it?.file?.absolutePath ?: it?.url
            vb.zp.load(it?.file?.absolutePath ?: it?.url, R.mipmap.icon_photo)
            vb.removePhoto.setVisibility(!absolutePath
                    .isNullOrBlank()
            )
        })
        // it.second == 1 is the only case handled here, showing a toast and closing the form. Any
        // other value leaves the form open without a message from this fragment.
        mVM.mRequestEnd.observe(viewLifecycleOwner, Observer {
            if (it.second == 1) {
                EasyToast.DEFAULT.show("修改成功")
                close()
            }
        })

    }

    /**
     * Each dictionary chooser passes a callback object built around this fragment to the get of a
     * ConstantSJZD list. The selected entry reaches mVM through that object, not through this
     * method.
     */
    fun chooseXB() {
        ConstantSJZD.xbs.get(XbChooser(this))
    }

    fun chooseMZ() {
        ConstantSJZD.mzs.get(MzChooser(this))
    }

    /**
     * The current csrq is passed as the starting value. The chosen time is stored in "yyyy-MM-dd"
     * form, a four-digit year with two-digit month and day, which the csrq observer then shows as
     * is.
     */
    fun chooseCsrq() {
        chooseTime(
            mVM.csrq.value
        ) {
            mVM.csrq.value = DateUtils.format(
                it,
                "yyyy-MM-dd"
            )

        }

    }

    fun chooseZzmm() {
        ConstantSJZD.zzmms.get(ChooseZzmmLambda(this))
    }

    fun chooseJg() {
        ConstantSJZD.xzqhs.get(JgChooser(this))
    }
    /**
     * Works like chooseCsrq but writes rdsj, using the same date format.
     */
    fun chooseRdsj() {
        chooseTime(
            mVM.rdsj.value
        ) {
            mVM.rdsj.value = DateUtils.format(
                it,
                "yyyy-MM-dd"
            )

        }

    }

    fun chooseZjlx() {
        ConstantSJZD.zjlxs.get(ZjlxChooser(this))
    }

    fun chooseXl() {
        ConstantSJZD.xls.get(XlChooser(this))
    }

    fun chooseXw() {
        ConstantSJZD.xws.get(XwChooser(this))
    }

    fun chooseZy() {
        ConstantSJZD.zys.get(ChooseZyLambda(this))
    }

    fun chooseHyzk() {
        ConstantSJZD.hyzks.get(HyzkChooser(this))
    }

    fun chooseRyzt() {
        ConstantSJZD.ryzts.get(RyztChooser(this))
    }

    fun chooseZwqk() {
        ConstantSJZD.zwqks.get(ZwqkChooser(this))
    }

    /**
     * Shows a two-item list anchored to zjGroup. Picking index 0 ("是") sets zj to true and index 1
     * ("否") sets it to false, and the zj observer turns that back into the same label.
     */
    fun chooseZj() {
        val dialog = ListAncDialog()
        dialog.data = arrayListOf("是", "否")
        dialog.callback = {
            mVM.zj.value = it == 0
        }
            dialog.show(childFragmentManager, "", vb.zjGroup)
    }

    fun chooseZjly() {
        ConstantSJZD.zjlys.get(ZjlyChooser(this))
    }

    /**
     * Last of the dictionary choosers, following the same callback pattern for zyjn, whose
     * observer shows the entry's value or "请选择".
     */
    fun chooseZyjn() {
        ConstantSJZD.zyjns.get(ChooseZyjnLambda(this))
    }



}
