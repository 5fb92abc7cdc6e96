/*
 * Lets the user pick an organization, optionally a person, and a keyword, then returns these
 * choices to the calling screen as result extras. Picking an organization fills currentDwId,
 * currentDwName and sometimes currentJgxzdm, and the person row refuses to query until currentDwId
 * is set. Person and organization lists arrive through DutyViewModel LiveData observers registered
 * in initView. The search button reads the shared fields at click time, puts them into an Intent
 * and finishes.
 */
package com.cn.talrovo.chinafree.ui.tool.scheduling

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.allen.library.SuperTextView
import com.aries.ui.view.radius.RadiusTextView
import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.ui.me.adapter.dept.RootNode
import com.cn.talrovo.chinafree.ui.me.adapter.dept.SecondNode
import com.cn.talrovo.chinafree.utils.CommonUtils
import com.haoge.easyandroid.easy.EasyToast
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.library_core.entity.BaseJgxxBean
import com.vincent.abcl.librarybase.utils.StatusBarUtil
import org.json.JSONObject

class SearchDutyActivity : CoreBaseActivity() {
    val viewModel: DutyViewModel by viewModels()
    var jigouList = arrayListOf<BaseJgxxBean>()
    val dataList: ArrayList<RootNode> = arrayListOf()
    var arrayPerson: Array<String> = arrayOf()
    var currentPerson = ""
    var currentPersonName = ""
    var currentDwId = ""
    var currentDwName = ""
    /**
     * Stays "" unless the chosen deptname carries JSON after a comma; the search button uses it to
     * decide whether deptId is sent.
     */
    var currentJgxzdm = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_duty_search
    }

    override fun initView() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
        findViewById<Toolbar>(R.id.title_toolbar).setNavigationOnClickListener {
            finish()
        }
        findViewById<SuperTextView>(R.id.stv_dw)
            .setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
                override fun onClickListener(it: SuperTextView) {
                    // The dialog callback supplies deptid and deptname, which overwrite the
                    // current selection.
                    CommonUtils.showAllJgDialog(
                        this@SearchDutyActivity
                    ) { deptid, deptname ->
                        currentDwId = deptid
                        currentDwName = deptname
                        // deptname may be "name,{json}" where the JSON carries the jgxzdm code
                        if (deptname.contains(",")) {
                            // Example: deptname "A,{"jgxzdm":"0501"}" gives name "A" and parses
                            // {"jgxzdm":"0501"}, so currentJgxzdm becomes "0501"; optString yields
                            // "" if the key is absent.
                            currentDwName = deptname.substring(0, deptname.indexOf(","))
                            val contentStr =
                                deptname.substring(deptname.indexOf(",") + 1, deptname.length)
                            val contentJson = JSONObject(contentStr)
                            currentJgxzdm = contentJson.optString("jgxzdm")
                        }
                        findViewById<SuperTextView>(R.id.stv_dw).setRightString(currentDwName)
                    }
                }
            })
        findViewById<SuperTextView>(R.id.stv_name)
            .setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
                override fun onClickListener(it: SuperTextView) {
                    // Without a chosen organization the query is skipped and only a toast is
                    // shown.
                    if (currentDwId.isEmpty()) {
                        EasyToast.DEFAULT.show("请先选择机构")
                        return
                    }
                    // Only the organization id is passed, with the first two arguments empty;
                    // results come back through the personList observer.
                    viewModel.queryPersonList("", "", currentDwId)
                }
            })

        // These observers are tied to the activity lifecycle and are removed when it is destroyed.
        viewModel.personList.observe(this, PersonListObserver(this))

        viewModel.jigouList.observe(this) {
            if (it.isNotEmpty()) {
                jigouList = it as ArrayList<BaseJgxxBean>
                // The return value is ignored; only the top-level nodes appended to dataList are
                // kept.
                getMultData(it, dataList, 0)
            }
        }
        findViewById<RadiusTextView>(R.id.rtv_search).setOnClickListener {
            val intent = Intent()
            intent.putExtra("name", currentPersonName)
            intent.putExtra(
                "deptId",
                if (currentJgxzdm == "0501" || currentJgxzdm == "1503" || currentJgxzdm == "0501") {
                    ""
                } else {
                    currentDwId
                }
            )
            intent.putExtra("deptName", currentDwName)
            val etKey = findViewById<EditText>(R.id.et_key)
            // The keyword is trimmed, so whitespace-only input is sent as "".
            intent.putExtra("keyword", if (etKey.text.trim().isEmpty()) {
                ""
            } else {
                etKey.text.trim().toString()
            })
            // The caller receives all extras under result code 769.
            setResult(769, intent)
            finish()
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Turns the bean tree into SecondNode trees depth first, recording the nesting level in
     * jjType. Example: root A (parent_id "0") with child B gives A at level 0 holding B at level
     * 1, and only A is appended to dataList.
     */
    private fun getMultData(
        rootNodes: List<BaseJgxxBean>,
        dataList: ArrayList<RootNode>?,
        jjType: Int
    ): List<RootNode> {
        val listSubItem: MutableList<RootNode> = ArrayList()

        for (rootNode: BaseJgxxBean in rootNodes) {
            val titleEntity = SecondNode(rootNode.id, rootNode.dept_name, jjType, rootNode.parent_id)
            if (rootNode.children != null && rootNode.children.isNotEmpty() && rootNode.children.size > 0) {
                // Recursive calls pass null for dataList, so child nodes are only attached to
                // their parent node.
                titleEntity.setChildNode(getMultData(
                    rootNode.children,
                    null,
                    jjType + 1
                ))
            }
            listSubItem.add(titleEntity)
            if (rootNode.parent_id == "0") {
                // Only the outer call supplies a list, so this expects parent_id "0" only on
                // top-level beans.
                dataList!!.add(titleEntity)
            }
        }
        return listSubItem

    }

}
