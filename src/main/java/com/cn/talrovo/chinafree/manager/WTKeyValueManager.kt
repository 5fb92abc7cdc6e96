/*
 * Routes hardware side-key events from the device SDK to push-to-talk and standby-group switching.
 * init registers a call-manager listener, guarded by isInit so it happens once. Each time the API
 * reports a connection, that listener notifies the call manager and registers the side-key
 * listener. PTT press and release go straight to PnasManager. Group keys step the standby group
 * cyclically through PnasManager.groups, then show a single shared dialog on the current
 * FragmentActivity.
 */
package com.cn.talrovo.chinafree.manager

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.cn.talrovo.chinafree.ui.wxz.dialog.GroupOnChangeDialog
import com.talrovo.pnas.PnasManager
import com.dream.api.infc.CallManager
import com.dream.api.infc.CallManagerListener
import com.dream.api.infc.SideKeyListener
import com.dream.api.infc.SideKeyManager
import com.dream.api.manager.SDKManager
import com.syvivel.api.TrunkingGroupContact
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent
import com.vincent.abcl.librarybase.utils.AppManager

object WTKeyValueManager {
    private const val TAG = "WTKeyValueManager"
    /**
     * Set before the listener is added and never reset, so later init calls return immediately.
     */
    private var isInit = false

    private val sideKeyManager: SideKeyManager = SDKManager.getCommonManager().sideKeyManager
    private val callManager: CallManager = SDKManager.getCallManager()

    /**
     * Only one dialog instance is kept; its dismiss listener clears this field, so the next group
     * key builds a new dialog on whatever activity is then current.
     */
    private var groupOnChangeDialog:GroupOnChangeDialog?=null

    private fun showGroupChangeDialog()
    {
        (AppManager.currentActivity() as? FragmentActivity)?.let {
            if(groupOnChangeDialog==null) {
                groupOnChangeDialog = GroupOnChangeDialog(it).apply {
                    setOnDismissListener {
                        groupOnChangeDialog = null
                    }
                }
            }

            // Runs even when the dialog already exists, so repeated key presses re-show one
            // instance instead of stacking dialogs.
            groupOnChangeDialog?.show()

        }
    }

    private val sideKeyListener = object : SideKeyListener {
        override fun unsolKeyStatus(event: Int, state: Int) {
            log("unsolKeyStatus $event  $state")
            // PTT key: 0 = pressed, 1 = released
            if (1001 == event) {
                if (0 == state) {
                    PnasManager.PttDown()
                }
                if (1 == state) {
                    PnasManager.PttUp()
                }
            }

            // Group switch key: 5 = next group, 6 = previous group
           if(1006 == event) {
               if (5==state) {
                   checkAndChangeGroup(false)
                   showGroupChangeDialog()
               }

               if (6==state) {
                   checkAndChangeGroup(true)
                   showGroupChangeDialog()
               }
           }

        }
    }

    fun init() {
        if (isInit) {
            return
        }

        isInit = true
        callManager.addCallManagerListener(object : CallManagerListener() {
            override fun onApiConnected(connected: Boolean) {
                log("onApiConnected $connected")
                // The side-key listener is attached only after a successful connection, so key
                // events before that are not handled here.
                if (connected) {
                    callManager.notifyPocConnected()
                    setListener()
                }
            }

            override fun onApiDisconnected() {

            }
        })
    }

    private fun setListener() {
        // Removing first keeps the listener registered once even when onApiConnected(true) fires
        // on every reconnect.
        sideKeyManager.removeSideKeyListener(sideKeyListener)
        sideKeyManager.addSideKeyListener(sideKeyListener)
    }

    private fun checkAndChangeGroup(isUp:Boolean)
    {
        // A value that is not a list gives null and the key press is ignored.
        val groups=PnasManager.groups.value as? List<TrunkingGroupContact>
        groups?.also {

            // With zero or one group there is nothing to switch to.
            if(it.size>1)
            {
                val standbyEvent=PnasManager.standbyGroupInfoChangedEvent.value as? StandbyGroupInfoChangedCallbackEvent
                standbyEvent?.trunkingGroupContact?.also {
                    // Matches by groupGdn against the current standby group; when none matches,
                    // index is -1.
                    val index=groups.indexOfFirst {
                        it.groupGdn==(PnasManager.standbyGroupInfoChangedEvent.value as? StandbyGroupInfoChangedCallbackEvent)?.trunkingGroupContact?.groupGdn
                    }
                    // Wraps both ways: with 3 groups and index 2, next gives 3, reset to 0; with
                    // index 0, previous gives -1, reset to 2. An unmatched index of -1 goes to 0
                    // on next and to size-1 on previous.
                    var targetIndex =if(isUp) index-1 else index+1
                    if(targetIndex >= groups.size) targetIndex =0
                    if(targetIndex <0) targetIndex=groups.size-1
                    PnasManager.setStandbyGroup(groups[targetIndex].groupGdn)
                }
            }
        }
    }

    private fun log(msg: String) {
        Log.i(TAG, msg)
    }
}
