package com.cn.talrovo.chinafree.utils

import android.content.Context
import android.location.LocationManager
import android.provider.Settings

/**
 * Whether location is on, and switching it on where the app may write the secure settings (a system app);
 * elsewhere the callers go on to ask the user through the location settings screen.
 */
object GpsUtil {

    fun isOPen(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun openGPS(context: Context?) {
        try {
            Settings.Secure.putInt(context?.contentResolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }
}
