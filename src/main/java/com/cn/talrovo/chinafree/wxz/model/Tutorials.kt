/*
 * An immutable tutorial entry whose type holds one of three string codes.
 */
package com.cn.talrovo.chinafree.wxz.model

/**
 * 教程问题
 */
data class Tutorials(val url:String,val mc:String,val type:String){
    companion object{
        const val TYPE_VIDEO="0"
        const val TYPE_PDF="1"
        const val TYPE_WORD="2"
    }
}
