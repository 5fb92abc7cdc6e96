/*
 * Both fields have private setters, so code outside the class can only read them.
 */
package com.cn.talrovo.chinafree.wxz.model

/**
 * 巡逻任务选择修改，请求数据类
 */
class MSG_XCRWXZXG{
    var xcrwId : String ? = null
        private set
    //修改后的执勤单位Id列表
    var zxDeptIds : MutableList<String> ? = null
        private set
}
