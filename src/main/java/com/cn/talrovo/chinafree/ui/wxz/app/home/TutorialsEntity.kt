/*
 * Data class with one mutable string id; equal ids mean equal instances.
 */
package com.cn.talrovo.chinafree.ui.wxz.app.home

data class TutorialsEntity(var id: String)
