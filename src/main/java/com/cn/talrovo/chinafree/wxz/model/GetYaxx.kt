/*
 * A FilterList subclass; isFj sets onlyfj to 1 or 0, and clientType is dz.
 */
package com.cn.talrovo.chinafree.wxz.model

class GetYaxx( isFj: Boolean) :FilterList(){
    //0为只有动态 1为只有附件
    val onlyfj: String?=if(isFj)"1" else "0"
    val clientType: String?="dz"
}
