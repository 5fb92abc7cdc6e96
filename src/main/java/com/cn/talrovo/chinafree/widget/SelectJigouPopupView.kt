/*
 * Shows a centered popup with a searchable department tree driven by NodeAdapter, and on confirm
 * passes an id and a text value to callback. The selection lives in the shared companion fields
 * souceData, currentDwId and currentDwStr. This class only clears them in initPopupContent and
 * reads them when confirm is clicked. Typing in the search box rebuilds a filtered copy of the
 * original nodes through filterData, filterNode and showAble, then swaps that copy into the
 * adapter. resetNode clears every isSelect flag before the tree is first shown.
 */
package com.cn.talrovo.chinafree.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.aries.ui.view.radius.RadiusLinearLayout
import com.aries.ui.view.radius.RadiusTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.NodeAdapter
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyLog
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopup.widget.VerticalRecyclerView

class SelectJigouPopupView(
    context: Context,
    private val title : String,
    private val nodes: MutableList<BaseNode>,
    private val isHaveData : Boolean = false,
    private val isMultiChoice : Boolean = false,
    private val callback: (String, String) -> Unit,
) : CenterPopupView(context) {

    /**
     * These fields are static, so every instance of this popup shares one selection. Opening any
     * instance clears them for all.
     */
    companion object {
        @JvmField
        var souceData: Any? = null
        //当前选择单位的某键值
        @JvmField
        var currentDwId = ""
        //当前选择单位的某键值
        @JvmField
        var currentDwStr = ""
    }

    /**
     * The adapter is built at construction and gets the multi-choice flag from the constructor.
     */
    var mAdapter: NodeAdapter = NodeAdapter(true, isMultiChoice)

    init {
        // Logs the first node only when the list is not empty.
        if (nodes.isNotEmpty()) EasyLog.DEFAULT.e(nodes[0])
    }

    private fun printData(data: MutableList<BaseNode>) {
        data.forEach {
            print(it)
        }
    }

    /**
     * Walks every descendant depth-first. Each visited node is cast to RootNode, so a node of any
     * other type throws ClassCastException.
     */
    private fun print(n: BaseNode) {
        n as RootNode
       if (n.childNode.isNullOrEmpty()) {
       return
       }

        n.childNode!!.forEach {
            print(it)
        }
    }

    fun closeKeybord(mEditText: EditText?, mContext: Context?) {
        // Returns early when either argument is null. Otherwise the keyboard is hidden using the
        // edit text's window token with flags 0.
        if(mContext == null || mEditText == null){return}
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    /**
     * Only top-level SecondNode entries are filtered, and a top-level entry whose whole subtree
     * has no match is left out. As a result the list can come back empty.
     */
    private fun filterData(str: String): MutableList<BaseNode> {
        val newData = mutableListOf<BaseNode>()
        nodes.forEach {
            if (it is SecondNode) {
                val filtered = filterNode(it, str)
                if (filtered != null)
                    newData.add(filtered)
            }
        }
        printData(newData)
        return newData
    }

    /**
     * Returns a copy, never the original node, so filtering leaves nodes untouched. A branch
     * survives when any descendant matches or its own name matches; e.g. a parent named A with one
     * child named AB, key "B", yields a copy of A holding only the copy of AB.
     */
    private fun filterNode(data: SecondNode, key: String): SecondNode? {
        // A leaf survives only if it matches itself.
        if (data.childNode.isNullOrEmpty()) {
            return if (showAble(data, key)) data.cloneOutChild() else null
        }
        val child = mutableListOf<BaseNode>()
        data.childNode!!.forEach {
            // Children that are not SecondNode are skipped and never appear in the copy.
            if (it is SecondNode) {
                val s = filterNode(it, key)
                if (s != null) {
                    child.add(s)
                }
            }
        }
        // A node with at least one surviving child is kept even when its own name does not match.
        // A node with no surviving children must match by itself.
        if (child.isEmpty()) {
            if (!showAble(data, key)) {
                return null
            }
        }
        val newNode = data.cloneOutChild()
        newNode.setChildNode(child)
        return newNode

    }

    private fun showAble(
        data: BaseNode, key: String
    ): Boolean {
        // A blank key matches every node, so clearing the search box restores a full copy of the
        // tree.
        if (key.isBlank()) return true
        val trimmedKey = key.trim()
        // Only RootNode names are compared, as a case-sensitive substring check against the
        // trimmed key. For example, the key " ab " matches "xaby" but not "xAby". A null dept_name
        // never matches a non-blank key.
        if (data is RootNode) {
            if (data.dept_name?.contains(trimmedKey) == true) return true
        }

        return false
    }

    override fun getImplLayoutId(): Int {
        return R.layout._xpopup_jigou_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        //标题
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
        //初始化选中状态
        resetNode(nodes)
        //更新数据
        mAdapter.setNewInstance(nodes)
        findViewById<VerticalRecyclerView>(R.id.recyclerView).adapter = mAdapter
        //清除源数据
        souceData = null
        currentDwId = ""
        currentDwStr = ""

        findViewById<RadiusTextView>(R.id.rtv_sure).setOnClickListener {
            // If souceData is set and the popup is multi-choice, the id and the JSON are sent
            // without checking the id. In single choice, or when souceData is null, an empty
            // currentDwId shows a toast and leaves the popup open.
            if (souceData != null) {
                if (isMultiChoice)
                    callback(currentDwId, Gson().toJson(souceData))
                else {
                    // With isHaveData true, currentDwStr "X" and souceData serialized as {"a":1},
                    // namedData becomes X,{"a":1}. With isHaveData false, it is just X.
                    val namedData = currentDwStr + if (isHaveData) ",${Gson().toJson(
                        souceData
                    )}" else ""
                    if (currentDwId.isEmpty()) {
                        EasyToast.DEFAULT.show("请${if (title.isEmpty()) "数据" else title}")
                        return@setOnClickListener
                    }
                    callback(currentDwId, namedData)
                }
            } else {
                if (currentDwId.isEmpty()) {
                    EasyToast.DEFAULT.show("请${if (title.isEmpty()) "数据" else title}")
                    return@setOnClickListener
                } else callback(currentDwId, currentDwStr)
            }
            // Dismiss is reached only after a callback has run. The early returns above keep the
            // popup open.
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        //顶部搜索
        val searchEdit = findViewById<EditText>(R.id.tv_search)

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each change filters the original nodes, not the previous result, so deleting
                // characters widens the list again. Only the first result item is expanded.
                val list = filterData(s.toString())
                mAdapter.setNewInstance(list)
                if (list.isNotEmpty()) mAdapter.expandAndChild(0)
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        searchEdit.addTextChangedListener(textWatcher)

        // The search action only hides the keyboard, since filtering already happened in the
        // watcher. Returning true consumes that action, and any other action returns false.
        findViewById<EditText>(R.id.tv_search).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideInput()
                    return@OnEditorActionListener true
                }
            }
            false
        })
        // The field cannot take focus until it is tapped. The click handler then enables focus and
        // asks the input method to show the keyboard.
        findViewById<EditText>(R.id.tv_search).isFocusable = false
        findViewById<EditText>(R.id.tv_search).setOnClickListener {
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(it, 0)
        }
        // The search bar is shown only when the first top-level node is a SecondNode, which
        // matches filterData keeping only SecondNode entries.
        if (nodes.isNotEmpty() && nodes[0] is SecondNode) {
            findViewById<RadiusLinearLayout>(R.id.search_group).visibility = View.VISIBLE
        } else {
            findViewById<RadiusLinearLayout>(R.id.search_group).visibility = View.GONE
        }

    }

    override fun getMinimumHeight(): Int {
        // For example, on a 2000 px tall screen the minimum height is 700 and the maximum height
        // is 1000. Width is capped at 90 percent of the window width.
        return (XPopupUtils.getScreenHeight(context) * .35f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getWindowWidth(context) * .9f).toInt()
    }

    //选中机构树 重置
    fun resetNode(data: List<BaseNode>?) {
        // Recurses depth-first through childNode and stops at a null list. Every node is cast to
        // RootNode.
        if (data == null) return
        data.forEach {
            it as RootNode
            val isExpanded = it.isExpanded
            it.isSelect = false
            resetNode(it.childNode)
        }
    }

    fun hideInput() {
        // Hides the keyboard for the search field using this popup's context.
        closeKeybord(findViewById<EditText>(R.id.tv_search), context)
    }
}
