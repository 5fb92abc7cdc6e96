/*
 * Serializes an equipment list with Gson into one JSON string held in the param field.
 */
package com.cn.talrovo.chinafree.ui.dispatch.model

import com.google.gson.Gson

/**
 * ================================================
 * @description 反馈人员装备消息
 * ================================================
 */
class  ZbList(param: List<Equipment>){
    val param = Gson().toJson(param).toString();
}
