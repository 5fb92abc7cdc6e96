/*
 * A form screen for entering Equipment records. Taps, pickers and the count field write into
 * LiveData on DjAddEquipmentVM, and observe() copies each value back into its view, so the views
 * always mirror the view model. The add-local button calls addToLocal(), and the list shows
 * whatever localNewEquipments holds through mAdapter. Submit calls save(), and the screen closes
 * once saveSuccess turns true. Back is intercepted while any local entries are still unsaved.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZbAddBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadAddZbLocalZbBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.dp2px
import com.cn.talrovo.chinafree.wxz.exptensions.setTextIfNotSame
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Equipment
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadChooseZblxDialog
import com.cn.talrovo.chinafree.wxz.ui.wxz_pad.dialog.PadNoticeDialog
import com.cn.talrovo.chinafree.wxz.uitls.DateUtils
import com.cn.talrovo.chinafree.wxz.uitls.DefaultTimePickerBuilder
import com.cn.talrovo.chinafree.wxz.view_model.DjAddEquipmentVM
import com.haoge.easyandroid.easy.EasyLog
import java.io.File

class PadZbAddFragment : PadBaseFragment<FragmentPadZbAddBinding>() {

    /**
     * Scoped to this fragment by viewModels(), so the form state survives configuration changes
     * while the fragment lives.
     */
    internal val mVM: DjAddEquipmentVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.apply {
            back.singleClick(300) {
                activity?.onBackPressed()
            }
            typeGroup.singleClick(300) {
                chooseType()
            }
            dwGroup.singleClick(300) {
                chooseDw()
            }
            // Only the view model changes here; the new count reaches the field through the sl
            // observer.
            countAdd.singleClick(300) {
                mVM.changeSl(1)
            }
            countSub.singleClick(300) {
                mVM.changeSl(-1)
            }
            count.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The field writes into sl, and the sl observer writes back into the field through
                // setTextIfNotSame.
                override fun afterTextChanged(editable: Editable?) {
                    mVM.sl.value = editable.toString()
                }

            })
            timeGroup.singleClick(300) {
                // The picker opens on the stored cgsj, or on the current time if none is set yet,
                // and stores the chosen date as epoch milliseconds.
                DefaultTimePickerBuilder(requireContext()) { date, _ ->
                    mVM.cgsj.value = date.time
                }.setSelectDate(
                    mVM.cgsj.value ?: System.currentTimeMillis()
                ).build().show()
            }
            gqsjGroup.singleClick(300) {
                DefaultTimePickerBuilder(requireContext()) { date, _ ->
                    mVM.gqsj.value = date.time
                }.setSelectDate(
                    mVM.gqsj.value ?: System.currentTimeMillis()
                ).build().show()
            }
            addLocal.singleClick(300) {
                mVM.addToLocal()
            }
            list.layoutManager = LinearLayoutManager(requireContext())
            list.addItemOffsets { outRect, _, _ ->
                outRect.bottom = dp2px(1)
            }
            // First access to the lazy mAdapter creates it here.
            list.adapter = mAdapter
            cancel.singleClick(300) {
                activity?.onBackPressed()
            }
            submit.singleClick(300) {
                mVM.save()
            }
        }
        observe()
        mVM.getEquipmentType() //加载类型字典
        mVM.loadDws() //加载单位字典
    }

    /**
     * Returns true to consume the back press while local entries exist, so only the dialog's right
     * button closes the screen. A null or empty list falls through to the base handling.
     */
    override fun onBackPressed(): Boolean {
        if (!mVM.localNewEquipments.value.isNullOrEmpty()) {
            PadNoticeDialog(requireContext()).apply {
                contentText = "你还有未保存的器材信息，退出后将不会保存，是否退出？"
                leftBtnText = "取消"
                rightBtnText = "退出"
                rightClickCallBack = {
                    close()
                }
            }.show()
            return true
        }
        return super.onBackPressed()
    }

    private fun chooseDw() {
        // If the dws dictionary has not loaded yet (null), the tap does nothing.
        mVM.dws.value?.apply {
            chooseZdByTree(this, "choose_dw", null) {
                mVM.dw.value = it
            }
        }
    }

    private fun chooseType() {
        // The dialog's callback sets zblx, and the zblx observer then updates the type label.
        PadChooseZblxDialog().apply {
            callback = {
                mVM.zblx.value = it
            }
            // Shown on childFragmentManager, so the dialog is tied to this fragment rather than to
            // the activity.
            show(this@PadZbAddFragment.childFragmentManager, "PadChooseZblxDialog")
        }
    }

    /**
     * Logs the file path and the video flag after the base handling.
     */
    override fun onCamera(file: File, isVideo: Boolean) {
        super.onCamera(file, isVideo)
        EasyLog.DEFAULT.i(file.absolutePath + "  " + isVideo)
    }

    override fun onChoosePhoto(file: File, isVideo: Boolean) {
        super.onChoosePhoto(file, isVideo)
        EasyLog.DEFAULT.i(file.absolutePath + "  " + isVideo)
    }

    private fun observe() {
        mVM.zblx.observe(viewLifecycleOwner, Observer {
            // A null selection clears the label.
            mViewBinding?.type?.text = it?.value ?: ""
        })
        mVM.dw.observe(viewLifecycleOwner, Observer {
            mViewBinding?.dw?.text = it?.value ?: ""
        })
        mVM.sl.observe(viewLifecycleOwner, Observer {
            mViewBinding?.count?.setTextIfNotSame(it)
        })
        mVM.cgsj.observe(viewLifecycleOwner, Observer {
            // Shown as yyyy/MM/dd, or as empty text when unset; gqsj below follows the same rule.
            mViewBinding?.cgsj?.text = if (null != it) DateUtils.format(it, "yyyy/MM/dd") else ""
        })
        mVM.gqsj.observe(viewLifecycleOwner, Observer {
            mViewBinding?.gqsj?.text = if (null != it) DateUtils.format(it, "yyyy/MM/dd") else ""
        })
        // Each change replaces the adapter's whole list.
        mVM.localNewEquipments.observe(viewLifecycleOwner, Observer {
            mAdapter.setList(it)
        })
        mVM.saveSuccess.observe(viewLifecycleOwner, Observer {
            // Only a true value closes the screen; false is ignored.
            if (it) {
                close()
            }
        })
    }


    /**
     * Lazy, so it is built on first use in onViewCreated. convert binds one Equipment row per
     * item.
     */
    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemPadAddZbLocalZbBinding, Equipment>() {
            override fun convert(
                holder: BaseVBViewHolder<ItemPadAddZbLocalZbBinding>,
                item: Equipment
            ) {
                holder.vb.apply {
                    zblx.text = item.zblxmc
                    // A null sl shows as empty text.
                    zbsl.text = item.sl?.toString() ?: ""
                    sub.singleClick(300) {
                        // Removal goes through the view model; the row disappears once the
                        // localNewEquipments observer resets the list.
                        mVM.removeLocalEquipment(item)
                    }
                }
            }

        }
    }

}
