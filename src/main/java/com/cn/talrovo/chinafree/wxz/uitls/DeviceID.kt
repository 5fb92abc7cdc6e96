/*
 * Groups four device identifier strings into one value.
 */
package com.cn.talrovo.chinafree.wxz.uitls

data class DeviceID(val imei: String,
                    val meid: String,
                    val mac: String,
                    val androidID: String)
