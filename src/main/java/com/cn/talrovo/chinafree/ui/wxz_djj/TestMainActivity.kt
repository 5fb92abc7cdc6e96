/*
 * Test screen that asks for a batch of runtime permissions at launch, then starts and binds the
 * PnasManager service once the permission dialog returns. Its observers log in when PnasManager
 * reports init status 2 and show the standby group name on each change. It also echoes the code of
 * each key pressed. The service starts from onRequestPermissionsResult, so it waits until the user
 * has answered the dialog.
 */
package com.cn.talrovo.chinafree.ui.wxz_djj

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cn.talrovo.chinafree.R
import com.talrovo.pnas.PnasManager

class TestMainActivity : FragmentActivity() {

    val PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
    val PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
    val PERMISSION_CAMERA = "android.permission.CAMERA"
    val PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE"
    val PERMISSION_GET_ACCOUNTS = "android.permission.GET_ACCOUNTS"
    val PERMISSION_PROCESS_OUTGOING_CALLS = "android.permission.PROCESS_OUTGOING_CALLS"
    val PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO"
    val PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE"
    val PERMISSION_WRITE_CALL_LOG = "android.permission.WRITE_CALL_LOG"
    val PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
    val PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
    val PERMISSION_CHANGE_NETWORK_STATE = "android.permission.CHANGE_NETWORK_STATE"
    val PERMISSION_WRITE_SETTINGS="android.permission.WRITE_SETTINGS"

    /**
     * The ten permissions requested together in onCreate.
     */
    val permisionNeedToCheck: Array<out String> = arrayOf(
        PERMISSION_CALL_PHONE,
        PERMISSION_PROCESS_OUTGOING_CALLS,
        PERMISSION_READ_PHONE_STATE,
        PERMISSION_ACCESS_FINE_LOCATION,
        PERMISSION_ACCESS_COARSE_LOCATION,
        PERMISSION_CAMERA,
        PERMISSION_RECORD_AUDIO,
        PERMISSION_READ_EXTERNAL_STORAGE,
        PERMISSION_WRITE_EXTERNAL_STORAGE,
        PERMISSION_WRITE_CALL_LOG,
    )


    /**
     * Returns true only when the activity is non-null, the list is non-empty and every entry is
     * granted. An empty list gives false.
     */
    fun isGrantPermissions(activity: Activity?, permissionList: List<String>): Boolean {
        return if (activity != null && permissionList.isNotEmpty()) {
            permissionList.all {
                activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }
        } else false
    }

    /**
     * Last text shown for a key press, used to spot a repeat.
     */
    var lastKey = ""

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A repeated key gets a trailing dot so the label visibly changes. For example, pressing
        // 24 three times shows "24", then "24.", then "24" again, because "24" no longer equals
        // "24.".
        var v = keyCode.toString()
        if (v == lastKey) {
            v += "."
        }
        lastKey = v
        findViewById<TextView>(R.id.key).text = v
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_main)
        // Request code 1000; the answer arrives in onRequestPermissionsResult, which starts the
        // service.
        requestPermissions(permisionNeedToCheck, 1000)

        observe()
        Log.e("fffffffffffff", "onCreate")
    }

    private fun observe() {

        // Lifecycle-bound observers. Status 2 triggers login with the fixed credentials shown.
        PnasManager.initStatus.observe(this) {
            if (it != null && it == 2) {
                PnasManager.login("YOUR_ACCOUNT", "YOUR_PASSWORD")
                Log.e("fffffffffffff", "login YOUR_ACCOUNT")
            }
        }

        PnasManager.standbyGroupInfoChangedEvent.observe(this) {
            Log.e("fffffffffffff", it?.trunkingGroupContact?.groupName ?: "")
            // The log falls back to an empty string, but the template prints "null" when the event
            // or group name is null.
            this.findViewById<TextView>(R.id.text).text = "守候组:${it?.trunkingGroupContact?.groupName}"
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs for any request code and whatever grantResults hold, so the service starts even if
        // permissions were denied.
        startAndBindService()
    }


    private fun startAndBindService() {
        PnasManager.startAndBindService()
        Log.e("fffffffffffff", "startAndBindService")
    }

}
