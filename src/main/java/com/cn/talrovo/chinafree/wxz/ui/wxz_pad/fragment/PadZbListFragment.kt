/*
 * Shows the children of one category as a three-column grid of name and count cells, and opens
 * PadZbEditFragment for a cell's lx when it is clicked. The category key arrives in the arguments
 * set by newInstance. The view model is taken from the parent fragment's scope, so every page
 * shares the PadZbViewModel instance that PadZbFragment refreshes. In onViewCreated the grid,
 * adapter and spacing are set up first, then getChildren delivers the list through a callback.
 */
package com.cn.talrovo.chinafree.wxz.ui.wxz_pad.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.talrovo.chinafree.wxz.R
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBAdapter
import com.cn.talrovo.chinafree.wxz.adapter.BaseVBViewHolder
import com.cn.talrovo.chinafree.wxz.base.PadBaseFragment
import com.cn.talrovo.chinafree.wxz.databinding.FragmentPadZbListBinding
import com.cn.talrovo.chinafree.wxz.databinding.ItemPadZbBinding
import com.cn.talrovo.chinafree.wxz.exptensions.addItemOffsets
import com.cn.talrovo.chinafree.wxz.exptensions.singleClick
import com.cn.talrovo.chinafree.wxz.model.Zblx
import com.cn.talrovo.chinafree.wxz.view_model.PadZbViewModel

class PadZbListFragment : PadBaseFragment<FragmentPadZbListBinding>() {

    companion object {

        const val KEY_LX = "KEY_LX"

        /**
         * The key is stored in arguments, which the framework restores with the fragment, so the
         * category survives recreation.
         */
        fun newInstance(lx: String): PadZbListFragment {
            val fragment = PadZbListFragment()
            val bundle = Bundle()
            bundle.putString(KEY_LX, lx)
            fragment.arguments = bundle
            return fragment
        }
    }

    //类型
    val zblx: String by lazy {
        // Falls back to an empty string when no key was passed.
        arguments?.getString(KEY_LX) ?: ""
    }


    val mVM: PadZbViewModel by lazy {
        // Scoped to the parent fragment, so it resolves to the same view model as PadZbFragment;
        // requireParentFragment throws if this fragment is not hosted in another fragment.
        requireParentFragment().viewModels<PadZbViewModel>().value
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding?.let {
            it.list.layoutManager = GridLayoutManager(requireContext(), 3)
            it.list.adapter = mAdapter
            // Every cell gets a left and bottom gap. Positions 0 to 2 form the first row and also
            // get a top gap. Positions where position % 3 is 2 are the right column and also get a
            // right gap, e.g. position 5 gets a right gap but no top gap.
            it.list.addItemOffsets { outRect, position, _ ->
                //左边
                outRect.left = resources.getDimension(R.dimen.dp_10_x).toInt()
                if (position < 3) {
                    outRect.top = resources.getDimension(R.dimen.dp_13_x).toInt()
                }
                if (position % 3 == 2) {
                    //右边
                    outRect.right = resources.getDimension(R.dimen.dp_10_x).toInt()
                }
                outRect.bottom = resources.getDimension(R.dimen.dp_13_x).toInt()
            }
            //数据源
            mVM.getChildren(zblx) {
                // Children whose isEmpty is true are dropped; a null result is passed on as null.
                val list = it?.filter { child -> !child.isEmpty }
                mAdapter.setList(list)
            }
        }
    }


    private val mAdapter by lazy {
        object : BaseVBAdapter<ItemPadZbBinding, Zblx>() {
            override fun convert(holder: BaseVBViewHolder<ItemPadZbBinding>, item: Zblx) {
                holder.vb.apply {
                    mc.text = item.mc
                    sl.text = item.count
                    root.singleClick {
                        showFragmentInPadActivity(PadZbEditFragment.newInstance(item.lx), "PadZbEditFragment")
                    }
                }
            }
        }
    }

}
