/*
 * Drives a form screen whose four cascading spinners are filled from a dictionary tree delivered
 * by QuickFieldEstimationViewModel. initData shows a loading popup, creates the view model, and
 * closes the popup when mRequestEnd emits. It then requests the dictionary and feeds
 * mWaterPowerInfo into spinner_1 through setSinnerData. Each real selection copies that entry's
 * sfxypm and gsqd into fields, toggles rows through setSfxypm and refills the next spinner from
 * the entry's children. resetView restores default inputs and blanks all result texts; it runs at
 * setup, on the clear button and after every visibility toggle.
 */
package com.cn.talrovo.chinafree.ui.tool.quickfield

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.vincent.abcl.library_core.base.CoreBaseFragment
import com.vincent.abcl.library_core.entity.WaterPowerInfo

/**
 * initView, setSinnerData's listener, setSfxypm and resetView all look views up through
 * requireView, so they must only run while the fragment's view exists, or requireView throws.
 */
class StuffEstimationFragment : CoreBaseFragment() {
    /**
     * Built lazily on first use, which is the show call in initData, so requireContext then needs
     * an attached fragment.
     */
    private val mLoading: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .asLoading("正在请求中")
    }

    companion object {
        fun newInstance(): StuffEstimationFragment = StuffEstimationFragment()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.fragment_stuff_estimation

    override fun initView() {
        // Fills the inputs with their defaults before any dictionary data arrives.
        resetView()

        requireView().findViewById<RadiusTextView>(R.id.rtv_clear).setOnClickListener { resetView() }
        requireView().findViewById<RadiusTextView>(R.id.rtv_jisuan).setOnClickListener { }
    }

    override fun initData() {
        super.initData()
        // The popup is closed by any value mRequestEnd emits, whatever that value is.
        mLoading.show()
        viewModel = QuickFieldEstimationViewModel()
        viewModel.mRequestEnd.observeForever {
            mLoading.dismiss()
        }
        viewModel.getWaterPowerDict()
        viewModel.mWaterPowerInfo.observeForever {
            // When data arrives after the fragment's view is gone, the update is skipped instead
            // of failing.
            val root = view ?: return@observeForever
            // Level 1 is passed so that selections here cascade into spinner_2 and beyond.
            setSinnerData(1, it, root.findViewById(R.id.spinner_1))
        }
    }

    private lateinit var viewModel: QuickFieldEstimationViewModel

    /**
     * Overwritten on every real selection at any level, and becomes empty when that entry has no
     * gsqd.
     */
    var gsqd: String = ""
    /**
     * Starts as "0"; only the value "1" makes setSfxypm show the extra rows.
     */
    var sfxypm: String = "0"        //是否需要喷煤

    /**
     * indexFlag is the level of the given spinner (1 to 4). Each entry is shown by mc, else dm,
     * else an empty string; a null or empty list yields the single item "无".
     */
    fun setSinnerData(indexFlag: Int, list: List<WaterPowerInfo>?, spinner: Spinner) {
        //设置spinner下接菜单
        val mcList = ArrayList<String>()
        if (list != null && list.isNotEmpty() && list.size > 0) {
            for (wpi in list) {
                mcList.add(wpi.mc ?: wpi.dm ?: "")
            }
        } else {
            mcList.add("无")
        }
        // The same item layout serves both the closed spinner and its dropdown.
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.item_simple_spinner, mcList)
        adapter.setDropDownViewResource(R.layout.item_simple_spinner)
        spinner.adapter = adapter
        // 选中一项后，用其子项填充下一级 spinner（最多到 spinner_4），没有子项时下一级显示“无”
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // If the row view is null, calling toString on the null text gives "null", so the
                // list lookup below decides the branch.
                val mc = view?.findViewById<TextView>(R.id.text1)?.text.toString()
                // Stays null whenever the spinner shows the "无" placeholder, because list is null
                // then.
                val wpi = list?.getOrNull(position)
                // Clearing the next level to "无" makes it report its own placeholder selection,
                // which clears the level after it. At level 4, indexFlag + 1 is 5 and matches no
                // branch, so the chain stops there.
                if ("无" == mc || wpi == null) {
                    when (indexFlag + 1) {
                        2 -> {
                            setSinnerData(2, null, requireView().findViewById(R.id.spinner_2))
                        }
                        3 -> {
                            setSinnerData(3, null, requireView().findViewById(R.id.spinner_3))
                        }
                        4 -> {
                            setSinnerData(4, null, requireView().findViewById(R.id.spinner_4))
                        }
                    }
                } else {
                    // The deepest level that reports a real selection sets this value last, so
                    // that entry decides which rows are visible.
                    sfxypm = wpi.sfxypm ?: "0"     //是否需要喷煤
                    // setSfxypm ends with resetView, so any real selection also wipes entered
                    // values back to their defaults.
                    setSfxypm()
                    gsqd = wpi.gsqd ?: ""

                    // For example, picking a level-1 entry with three children fills spinner_2
                    // with three names. The initial selection spinner_2 then reports fills
                    // spinner_3 in the same way.
                    if (wpi.children != null && wpi.children!!.isNotEmpty()) {
                        when (indexFlag + 1) {
                            2 -> {
                                setSinnerData(2, wpi.children, requireView().findViewById(R.id.spinner_2))
                            }
                            3 -> {
                                setSinnerData(3, wpi.children, requireView().findViewById(R.id.spinner_3))
                            }
                            4 -> {
                                setSinnerData(4, wpi.children, requireView().findViewById(R.id.spinner_4))
                            }
                        }
                    } else {
                        when (indexFlag + 1) {
                            2 -> {
                                setSinnerData(2, null, requireView().findViewById(R.id.spinner_2))
                            }
                            3 -> {
                                setSinnerData(3, null, requireView().findViewById(R.id.spinner_3))
                            }
                            4 -> {
                                setSinnerData(4, null, requireView().findViewById(R.id.spinner_4))
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


    }

    /**
     * The value "1" makes nine rows visible; any other value hides the same nine rows.
     */
    fun setSfxypm() {
        if ("1" == sfxypm) {
            requireView().findViewById<LinearLayout>(R.id.ll_cgbj).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_pmmhgjqd).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_pmhhygjqd).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_pmll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_hhyll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_yyll).visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.ll_hj_pmll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_hhyll).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_yyll).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_cgbj).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_pmmhgjqd).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_pmhhygjqd).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_pmll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_yyll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_hhyll).visibility = View.GONE

            requireView().findViewById<LinearLayout>(R.id.ll_hj_pmll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_hhyll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_hj_yyll).visibility = View.GONE
        }

        // Ends by restoring the defaults, so every change of selection clears inputs and results.
        resetView()
    }

    /**
     * Empties et_cgbj and et_rsmj, writes fixed defaults into the four other inputs, and blanks
     * all eight result texts, including those in rows setSfxypm may have hidden.
     */
    fun resetView() {
        requireView().findViewById<EditText>(R.id.et_cgbj).setText("")
        requireView().findViewById<EditText>(R.id.et_rsmj).setText("")
        requireView().findViewById<EditText>(R.id.et_pmmhgjqd).setText("1.67")
        requireView().findViewById<EditText>(R.id.et_pmhhygjqd).setText("16")
        requireView().findViewById<EditText>(R.id.et_pb).setText("6")
        requireView().findViewById<EditText>(R.id.et_ygmhsj).setText("30")
        requireView().findViewById<TextView>(R.id.tv_pmll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hhyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_yyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_sll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_pmll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_hhyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_yyll).text = ""
        requireView().findViewById<TextView>(R.id.tv_hj_sll).text = ""
    }

}
