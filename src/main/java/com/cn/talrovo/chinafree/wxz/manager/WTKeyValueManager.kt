/*
 * Connects the handset's hardware side keys to PnasManager. Calling init registers a call-API
 * listener once. Each time that API reports connected, the side-key listener is (re)attached. PTT
 * press and release are forwarded as PttDown and PttUp. The two group keys step the standby group
 * backward or forward through PnasManager.groups with wrap-around, then show a GroupOnChangeDialog
 * on the current activity.
 */
package com.cn.talrovo.chinafree.wxz.manager

import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.cn.talrovo.chinafree.wxz.ui.wxz_djj.dialog.GroupOnChangeDialog
import com.talrovo.pnas.PnasManager
import com.dream.api.infc.CallManager
import com.dream.api.infc.CallManagerListener
import com.dream.api.infc.SideKeyListener
import com.dream.api.manager.SDKManager
import com.vincent.abcl.librarybase.utils.AppManager

object WTKeyValueManager {
    private const val TAG = "WTKeyValueManager"
    /**
     * Makes repeated init calls no-ops, so the call listener is added only once.
     */
    private var isInit = false
    private val sideKeyManager = SDKManager.getCommonManager().sideKeyManager
    private val callManager: CallManager = SDKManager.getCallManager()
    fun init(){
        if(isInit){
            return
        }
        isInit = true
        callManager.addCallManagerListener(object :CallManagerListener(){
            override fun onApiConnected(connected: Boolean) {
                log("onApiConnected "+connected)
                if(connected){
                    // Runs on every connect event, so the side-key listener is re-registered after
                    // each reconnect.
                    callManager.notifyPocConnected()
                    setListener()
                }
            }

            override fun onApiDisconnected() {

            }
        })
    }

    internal fun setListener(){
        // Removing before adding keeps a reconnect from registering the same listener twice.
        sideKeyManager.removeSideKeyListener(sideKeyListener)
        sideKeyManager.addSideKeyListener(sideKeyListener)
    }

    private val sideKeyListener = object : SideKeyListener {
        override fun unsolKeyStatus(keyGid: Int, keyId: Int) {
            log("unsolKeyStatus "+keyGid+"  "+keyId)
            // keyId 5 moves to the next group (index + 1) and keyId 6 to the previous one; the
            // group is changed before the dialog appears.
            if(keyGid == 1006){//切换组
                if(keyId == 5){
                    checkAndChangeGroup(false)
                    showGroupChangeDialog()
                }
                if(keyId == 6){
                    checkAndChangeGroup(true)
                    showGroupChangeDialog()
                }
            }
            if(keyGid == 1001){
                // keyId 0 is the press and keyId 1 the release.
                if(keyId == 0){//PTT
                    PnasManager.PttDown()
                }
                if(keyId == 1){
                    PnasManager.PttUp()
                }
            }
        }

    }

    /**
     * At most one dialog instance exists; dismissing it clears this field so the next key press
     * builds a fresh dialog on whatever activity is current then.
     */
    private var groupOnChangeDialog:GroupOnChangeDialog? = null
    private fun showGroupChangeDialog(){
        val act = AppManager.currentActivity()
        // Without a FragmentActivity no dialog appears, although the group has already been
        // switched.
        if(act is FragmentActivity){
            if(groupOnChangeDialog == null){
                groupOnChangeDialog = GroupOnChangeDialog(act).apply {
                    setOnDismissListener {
                        groupOnChangeDialog = null
                    }
                }
            }
            groupOnChangeDialog?.show()
        }
    }


    /**
     * Example with 3 groups: current at index 2 going down gives 3, which wraps to 0; current at 0
     * going up gives -1, which wraps to 2. If the current group is not in the list, selectIndex
     * stays -1, so down picks index 0 and up reaches -2 and wraps to the last group.
     */
    private fun checkAndChangeGroup(isUp: Boolean) {
        val groups = PnasManager.groups.value
        groups?.apply {
            // The return inside the inline apply exits checkAndChangeGroup itself, so fewer than
            // two groups, or no current standby group, changes nothing.
            if(size <=1){
                return
            }
            val standbyGroupInfo = PnasManager.standbyGroupInfoChangedEvent.value
            if(standbyGroupInfo?.trunkingGroupContact == null){
                return
            }
            var index = 0
            var selectIndex = -1
            for(group in this){
                // Matches groups by groupGdn against the live standby value.
                if(group.groupGdn == PnasManager.standbyGroupInfoChangedEvent.value?.trunkingGroupContact?.groupGdn){
                    selectIndex = index
                    break
                }
                index++
            }
            if(isUp){
                selectIndex -= 1
            }else{
                selectIndex += 1
            }
            if(!(selectIndex < size)){
                selectIndex = 0
            }
            if(selectIndex < 0){
                selectIndex = size - 1
            }
            val selectGroup = groups[selectIndex]
            PnasManager.setStandbyGroup(selectGroup.groupGdn)
        }
    }

    private fun log(msg:String){
        Log.i(TAG,msg)
    }
}
