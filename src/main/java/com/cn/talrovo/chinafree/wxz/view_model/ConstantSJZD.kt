/*
 * A single shared ViewModel holding one LazyData of dictionary entries per ZdType, all built on
 * this object's viewModelScope. Each loader calls ApiClient.api.GetZd with a ZdCode for its type
 * and keeps only entries that pass the given filter.
 */
package com.cn.talrovo.chinafree.wxz.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cn.talrovo.chinafree.wxz.model.LazyData
import com.cn.talrovo.chinafree.wxz.model.Zd
import com.cn.talrovo.chinafree.wxz.model.ZdCode
import com.cn.talrovo.chinafree.wxz.model.ZdType
import com.cn.talrovo.chinafree.wxz.network.ApiClient

object ConstantSJZD : ViewModel() {
    /**
     * The default filter accepts every entry, so only zbqclb drops anything.
     */
    private fun createZDLazyData(zdCode:ZdType,filter: (Zd) -> Boolean={ true }):LazyData<List<Zd>>{
        return LazyData(viewModelScope){ ApiClient.api.GetZd(ZdCode(zdCode)).filter(filter) }
    }

    //人员状态
    var ryzts= createZDLazyData(ZdType.RYZK)
    //证件来源
    var zjlys= createZDLazyData(ZdType.ZJLY)
    //执业技能
    var zyjns= createZDLazyData(ZdType.ZYJN)
    //岗位名称
    var gwmcs= createZDLazyData(ZdType.GW)
    var zwqks= createZDLazyData(ZdType.ZWQK)
    //行政区划
    var xzqhs= createZDLazyData(ZdType.XZQH)
    //证件类型
    var zjlxs= createZDLazyData(ZdType.ZJLX)
    var xls= createZDLazyData(ZdType.XL)
    var xws= createZDLazyData(ZdType.XW)
    var xbs= createZDLazyData(ZdType.XB)
    var mzs= createZDLazyData(ZdType.MZ)
    var zzmms= createZDLazyData(ZdType.ZZMM)
    var hyzks= createZDLazyData(ZdType.HYZK)
    var zys= createZDLazyData(ZdType.ZY)
    // leaves out 8-character keys that start with "21"
    var zbqclb= createZDLazyData(ZdType.ZBQCLB){it.key.length!=8||!it.key.startsWith("21")}
    var cllx= createZDLazyData(ZdType.CLLX)
    //车辆状态
    var clzt= createZDLazyData(ZdType.CLSYZT)
}
