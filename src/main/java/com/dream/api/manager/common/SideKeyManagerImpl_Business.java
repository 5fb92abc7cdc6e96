/*
 * Turns side-key broadcasts into SDK key callbacks for specific device models, extending the
 * default side-key manager. addAction widens the intent filter with the press and raw-key actions.
 * dealReceiveData picks a handling block by the model string from PropUtil.getDeviceMode(). Short
 * and long press actions are reported as fixed codes. Raw key events go through changeValue, which
 * maps hardware key codes and operation values to SDK values before calling callBackKey. The model
 * checks in the blocks are disjoint, so at most one block handles a given broadcast.
 */
package com.dream.api.manager.common;

import android.content.Intent;
import android.content.IntentFilter;

import com.dream.api.utils.LogUtil;
import com.dream.api.utils.PropUtil;

class SideKeyManagerImpl_Business extends SideKeyManagerImpl_Default{

    private static final String ACTION_OPERATION_SHORT_PRESS = "key.intent.action.smartkey.shortdefine";
    private static final String ACTION_OPERATION_LONG_PRESS = "key.intent.action.smartkey.longdefine";
    /**
     * ACTION_SIDE_KEY holds the same string as ACTION_SIDE_KEY_DEFAULT, so the filter entry for
     * the default action also admits the broadcasts that the single-model block checks for.
     */
    private static final String ACTION_SIDE_KEY_DEFAULT = "key.intent.action.onkeyevent";
    private static final String ACTION_SIDE_KEY = "key.intent.action.onkeyevent";
    private static final String ACTION_SIDE_KEY_MEIG = "com.meigsmart.meigkeyaccessibility.onkeyevent";

    /**
     * Raw hardware key codes as carried in the intent's "keycode" extra. changeKeyCode folds
     * several of them into one SDK key code.
     */
    private static final int KEY_LOCK = 134;
    private static final int KEY_HAND_MICROPHONE = 138;
    private static final int KEY_PDC550_BLUETOOTH_RING = 139;
    private static final int KEY_PDC550_WIRELESS_HEADSET = 140;
    private static final int KEY_PDC550_WIRE_HEADSET = 141;

    private static final int KEY_PDC550_TOP_BUTTON = 285;
    private static final int KEY_PDC550_SK1 = 288;
    private static final int KEY_PDC550_SK2 = 289;
    private static final int KEY_PDC550_CHANNEL_SWITCH = 292;
    private static final int KEY_PDC550_CHANNEL_UP = 166;
    private static final int KEY_PDC550_CHANNEL_DOWN = 167;

    private static final int KEY_TOP_BUTTON = 132;
    private static final int KEY_PTT = 142;
    private static final int KEY_PNC560_SK1 = 338;

    @Override
    protected void addAction(IntentFilter intentFilter) {
        intentFilter.addAction(SideKeyManagerImpl_Business.ACTION_OPERATION_SHORT_PRESS);
        intentFilter.addAction(SideKeyManagerImpl_Business.ACTION_OPERATION_LONG_PRESS);
        intentFilter.addAction(SideKeyManagerImpl_Business.ACTION_SIDE_KEY_DEFAULT);
        intentFilter.addAction(SideKeyManagerImpl_Business.ACTION_SIDE_KEY_MEIG);
    }

    @Override
    protected void dealReceiveData(Intent intent) {
        String action = intent.getAction();
        // A missing "keycode" extra reads as 0 and a missing "action" reads as -1. Both then pass
        // unchanged through the mapping switches.
        int keyCode = intent.getIntExtra("keycode", 0);
        int doAction = intent.getIntExtra("action", -1);
        LogUtil.d("SideKeyManager keycode= " + keyCode + " doAction: " + doAction);

        /* PNC380 PNC360S PNC370SE POC868 MNC360*/
        if(PropUtil.getDeviceMode().startsWith("PNC380") || "PNC360S".equals(PropUtil.getDeviceMode())
                || "RPC 360s".equals(PropUtil.getDeviceMode()) || "PNC370SE".equals(PropUtil.getDeviceMode()) || "POC868".equals(PropUtil.getDeviceMode())
                || "MNC360".equals(PropUtil.getDeviceMode())){
            // 短按
            if(SideKeyManagerImpl_Business.ACTION_OPERATION_SHORT_PRESS.equals(action)){
                // Press actions for this model group bypass changeValue and report fixed values:
                // 1003 with operation 2 for a short press, 4 for a long one.
                callBackKey(1003, 2);
            }
            // 长按
            if(SideKeyManagerImpl_Business.ACTION_OPERATION_LONG_PRESS.equals(action)){
                callBackKey(1003, 4);
            }
            // This group takes raw key events from the default key action, while the next group
            // takes them from the other raw-key action.
            if(SideKeyManagerImpl_Business.ACTION_SIDE_KEY_DEFAULT.equals(action)){
                changeValue(keyCode, doAction);
            }
        }

        /*PNC560PNC460 ST-500R, ST-400R*/
        if("PNC560".equals(PropUtil.getDeviceMode()) || "PNC460".equals(PropUtil.getDeviceMode())
                || "ST-500R".equals(PropUtil.getDeviceMode()) || "ST-400R".equals(PropUtil.getDeviceMode())){
            // 短按
            if(SideKeyManagerImpl_Business.ACTION_OPERATION_SHORT_PRESS.equals(action)){
                callBackKey(1003, 2);
            }
            // 长按
            if(SideKeyManagerImpl_Business.ACTION_OPERATION_LONG_PRESS.equals(action)){
                callBackKey(1003, 4);
            }
            // The same press handling as above, but raw key events come from the alternate raw-key
            // action.
            if(SideKeyManagerImpl_Business.ACTION_SIDE_KEY_MEIG.equals(action)){
                changeValue(keyCode, doAction);
            }
        }



        /*PDC550*/
        if("PDC550".equals(PropUtil.getDeviceMode())){
            if(SideKeyManagerImpl_Business.ACTION_SIDE_KEY.equals(action)){
                // Channel-switch events are dropped without any callback.
                if (keyCode == KEY_PDC550_CHANNEL_SWITCH) {
                    return;
                }

                // channel up/down pass their key code on as the operation
                if (keyCode == KEY_PDC550_CHANNEL_DOWN || keyCode == KEY_PDC550_CHANNEL_UP) {
                    // Setting the operation to the key code lets changeOperation tell the two keys
                    // apart. For example, key 166 becomes key 1006 with operation 5, and key 167
                    // becomes 1006 with operation 6.
                    doAction = keyCode;
                }

                changeValue(keyCode, doAction);
            }
        }

        /* PNC550 */
        if("PNC550".equals(PropUtil.getDeviceMode())){
            // This model only forwards raw key events from the alternate action; press actions are
            // ignored.
            if(SideKeyManagerImpl_Business.ACTION_SIDE_KEY_MEIG.equals(action)){
                changeValue(keyCode, doAction);
            }
        }
    }

    /**
     * Maps both values and then issues a single callback.
     */
    private void changeValue(int keyCode, int doAction) {
        keyCode = changeKeyCode(keyCode);
        doAction = changeOperation(doAction);

        callBackKey(keyCode, doAction);
    }

    /**
     * Several raw codes collapse onto one SDK code, for example 132 and 285 both become 1002.
     * Unlisted codes, including the default 0, are returned unchanged.
     */
    private int changeKeyCode(int keyCode) {
        switch (keyCode) {
            case KEY_TOP_BUTTON://top
                return 1002;
            case KEY_HAND_MICROPHONE:
            case KEY_PDC550_BLUETOOTH_RING:
            case KEY_PDC550_WIRELESS_HEADSET:
            case KEY_PDC550_WIRE_HEADSET:
            case KEY_PTT:
                return 1001;
            case KEY_LOCK:
            case KEY_PNC560_SK1:
                return 1003;
            case KEY_PDC550_TOP_BUTTON:
                return 1002;
            case KEY_PDC550_SK1:
                return 1004;
            case KEY_PDC550_SK2:
                return 1005;
            case KEY_PDC550_CHANNEL_UP:
            case KEY_PDC550_CHANNEL_DOWN:
                return 1006;
            default:
                return keyCode;
        }
    }

    /**
     * Only the two channel key codes are rewritten, to 5 and 6. Every other value, including 0, 1
     * and -1, is returned as it is.
     */
    private int changeOperation(int doAction) {
        switch (doAction) {
            case 0:
                return 0;
            case 1:
                return 1;
            case KEY_PDC550_CHANNEL_UP:
                return 5;
            case KEY_PDC550_CHANNEL_DOWN:
                return 6;
            default:
                return doAction;
        }
    }
}
