package com.cn.talrovo.chinafree.wxz.model

/**
 * A page of damage reports (GetZbbsxx) for one equipment batch.
 */
class GetZbbsxx : FilterList() {
    var pcid: String = ""
}
