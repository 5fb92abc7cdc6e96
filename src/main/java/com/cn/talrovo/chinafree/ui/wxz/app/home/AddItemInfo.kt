/*
 * Describes one row of an add-record form and builds the fixed row lists for three such forms.
 * Each row carries a label, a hint, a row kind, a required flag and a value that starts as null.
 * The kind is exposed as the multi-item type, so a multi-type adapter can pick a view for each
 * row.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AddItemInfo(
    var itemName: String,
    var hintText: String,
    var type: Int,
    var isMust: Boolean,
    var value: Any? = null
) : MultiItemEntity {

    /**
     * Returns whatever type currently holds, so reassigning type later also changes the view kind
     * the adapter picks.
     */
    override val itemType: Int
        get() = type

    companion object {
        const val TYPE_INPUT = 0
        const val TYPE_CHOOSE = 1
        const val TYPE_ATTACHMENTS = 2

        /**
         * Each call builds a new list, so values entered in one form never reach another. This one
         * has nine rows, all required except the trailing attachments row, whose hint is empty.
         */
        fun buildAddCarItems(): ArrayList<AddItemInfo> = arrayListOf<AddItemInfo>().apply {
            add(AddItemInfo("车辆名称", "请输入", TYPE_INPUT, true))
            add(AddItemInfo("车辆类型", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("车牌号码", "请输入", TYPE_INPUT, true))
            add(AddItemInfo("车辆等级", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("载水量", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("装载泡沫量", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("装载干粉量", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("备注", "请输入", TYPE_INPUT, true))
            add(AddItemInfo("附件", "", TYPE_ATTACHMENTS, false))
        }

        /**
         * Eight rows with no attachments row; only the last two are optional.
         */
        fun buildAddPersonalItems(): ArrayList<AddItemInfo> = arrayListOf<AddItemInfo>().apply {
            add(AddItemInfo("姓名", "请输入", TYPE_INPUT, true))
            add(AddItemInfo("移动电话", "请输入", TYPE_INPUT, true))
            add(AddItemInfo("编制所在机构", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("人员状态", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("在位情况", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("是否专家", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("专家领域", "请选择", TYPE_CHOOSE, false))
            add(AddItemInfo("专业技能", "请选择", TYPE_CHOOSE, false))
        }

        fun buildAddEquipmentItems(): ArrayList<AddItemInfo> = arrayListOf<AddItemInfo>().apply {
            add(AddItemInfo("装备类型", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("数量", "请输入", TYPE_INPUT, true))
            add(AddItemInfo("单位", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("采购时间", "请选择", TYPE_CHOOSE, true))
            add(AddItemInfo("附件", "", TYPE_ATTACHMENTS, false))
        }
    }
}
