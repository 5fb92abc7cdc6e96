/*
 * Holds the string value of the given ZdType dictionary type as code.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

/**
 * ================================================
 * @description 字典code
 * ================================================
 */
class ZdCode(zd: ZdType) {
    val code = zd.value;
}
