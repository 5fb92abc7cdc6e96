/*
 * All three fields have private setters, so code outside the class can only read them.
 */
package com.cn.talrovo.chinafree.wxz.model

/**
 * 巡逻任务状态变更，请求数据类
 */
class MSG_XCRWZTBG{
    var xcrwId : String? = null
        private set
    var deptId : String? = null
        private set
    var zt : String? = null
        private set
}
