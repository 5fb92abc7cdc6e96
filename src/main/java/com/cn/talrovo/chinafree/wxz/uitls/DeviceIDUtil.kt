/*
 * Reads hardware and system identifiers for the device and bundles them into a DeviceID. Each
 * getter turns a null result into an empty string. The telephony getters also catch any exception
 * and then return an empty string. The MAC getter catches a SocketException and does the same. The
 * MAC lookup reads the wlan0 interface first and falls back to WifiManager only when that
 * interface does not exist.
 */
package com.cn.talrovo.chinafree.wxz.uitls

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import java.net.NetworkInterface
import java.net.SocketException

object DeviceIDUtil {

    fun getDeviceID(context: Context): DeviceID {
        val imei = DeviceIDUtil.getIMEI(context)
        val meid = DeviceIDUtil.getMEID(context)
        val mac = DeviceIDUtil.getMacAddress(context)
        val androidId = DeviceIDUtil.getAndroidId(context)

        return DeviceID(imei, meid, mac, androidId)
    }

    fun getIMEI(context: Context): String {
        var deviceId = ""
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // getImei exists from API 26; older levels use getDeviceId. A SecurityException thrown
            // without phone-state permission ends in the catch, which leaves the result empty.
            val imei: String? = if (Build.VERSION.SDK_INT >= 26) {
                telephonyManager.imei
            } else {
                telephonyManager.deviceId
            }
            deviceId = imei ?: ""

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return deviceId
    }

    fun getMEID(context: Context): String {
        var spMeid = ""
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Below API 26 no MEID is read, so the result is empty.
            val meid: String? = if (Build.VERSION.SDK_INT >= 26) {
                telephonyManager.meid
            } else {
                ""
            }

            spMeid = meid ?: ""
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return spMeid
    }
    fun getMacAddress(context: Context): String {
        try {
        var data = ""
            // getByName returns null when no interface has this name, and that case selects the
            // WifiManager branch.
            val interfaces = NetworkInterface.getByName("wlan0")
            if (interfaces != null) {
            val mac = interfaces.hardwareAddress
            if (mac != null) {
                val buf = StringBuilder()
                mac.forEach {
                    var byte = it
                    // Each byte becomes two uppercase hex digits and a colon, and negative bytes
                    // print unsigned. For example, bytes 0x0A and -1 give "0A:FF:".
                    buf.append(String.format("%02X:", byte))
                }
                // Removes the final colon, so "0A:FF:" becomes "0A:FF".
                buf.deleteCharAt(buf.length - 1)

                data = buf.toString()
                Log.e("ffffff", "mac = $data")
            }
            }else{
              // Reached only when wlan0 is absent. A null service, or one that is not a
              // WifiManager, skips the let block and returns an empty string.
              val wifiManager =  context.getSystemService(Context.WIFI_SERVICE)  as? WifiManager
                wifiManager?.let {
                    val wifiInfo = wifiManager.connectionInfo
                    val macAddress = wifiInfo.macAddress
                    macAddress?.let {
                        // placeholder MAC reported when the real address is hidden
                        return if(macAddress=="02:00:00:00:00:00"){
                            ""
                        }else{
                            macAddress
                        }
                    }
                    return ""
                }
                return ""
            }

        return data
    } catch (e: SocketException) {
        e.printStackTrace()
    }
    return ""
    }

    fun getAndroidId(context: Context): String {
        var androidId = Settings.Secure.getString(context.contentResolver,
                Settings.Secure.ANDROID_ID)

        return androidId ?: ""
    }
}
