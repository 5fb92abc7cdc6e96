package com.cn.talrovo.chinafree.widget.multiitem

import com.baozi.treerecyclerview.annotation.TreeItemType

/**
 * The police summary's tree of vehicles (FirstItem) and their crews (SecondItem): id and name of the row, the
 * entity it shows in data, and its children. ItemHelperFactory picks each row's item from the annotation.
 */
@TreeItemType(type = ["com.cn.talrovo.chinafree.widget.multiitem.FirstItem"])
class FirstBean {
    var id: String? = null
    var name: String? = null
    var data: Any? = null
    var seconds: MutableList<SecondBean>? = null

    @TreeItemType(type = ["com.cn.talrovo.chinafree.widget.multiitem.SecondItem"])
    class SecondBean {
        var id: String? = null
        var name: String? = null
        var data: Any? = null
        var thirds: MutableList<ThirdBean>? = null

        @TreeItemType(type = ["com.cn.talrovo.chinafree.widget.multiitem.ThirdItem"])
        class ThirdBean
    }
}
