/*
 * Equipment list item holding only a mutable id string.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

data class EquipmentEntity(var id: String)
