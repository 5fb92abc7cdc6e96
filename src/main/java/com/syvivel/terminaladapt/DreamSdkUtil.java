/*
 * Turns the state of one trunking call session into the numeric status codes and contact names
 * that a CallManager expects. setCallState is the entry point, and it sends three things in order:
 * the detail status, then the talker and contact names, then the overall call status.
 * getDreamCallType and updateCallingContactName follow the same decision tree, so the type code
 * sent with the names matches the one sent with the call status. That tree first asks whether the
 * floor is held, then whether it is a group or private call, then whether floor status is 4 or
 * another user holds the floor. A null or ended session always becomes type 7 with empty names.
 */
package com.syvivel.terminaladapt;

import android.text.TextUtils;

import com.dream.api.infc.CallManager;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.ui.contacts.ContactNameResolver;
import com.syvivel.utils.Logger;

public final class DreamSdkUtil
{
  /**
   * Group calls give 5 or 6 and private calls give 8 or 9. Full-duplex calls without floor control
   * give 11. Every other case gives 7: null or ended sessions, a held floor with no talker, and
   * half-duplex calls without a floor. Keep this in step with updateCallingContactName.
   */
  private static int getDreamCallType(TrunkingCallSession callSession)
  {
    if ((callSession == null) || (callSession.isAfterEnded())) {
      return 7;
    }
    if (callSession.callHasFloor())
    {
      if (callSession.isGroupCall())
      {
        // Floor status 4 is checked before the floor UDN. So a group session with status 4 and a
        // non-empty floor UDN gives 5, not 6.
        if (callSession.getFloorStatus() == 4) {
          return 5;
        }
        if (!TextUtils.isEmpty(callSession.getFloorUdn())) {
          return 6;
        }
        return 7;
      }
      if (callSession.getFloorStatus() == 4) {
        return 8;
      }
      if (!TextUtils.isEmpty(callSession.getFloorUdn())) {
        return 9;
      }
      return 7;
    }
    if (!callSession.isHalfDuplexCall()) {
      return 11;
    }
    return 7;
  }
  
  /**
   * Sends one detail code. The default of 7 stays for confirmed video calls. Worked example: a
   * confirmed voice group call with floor status 4 gets type 5 from getDreamCallType, and this
   * method then sends detail code 2.
   */
  public static void notifyCallDetailStatus(CallManager callManager, TrunkingCallSession callSession)
  {
    int i = 7;
    if ((callSession == null) || (callSession.isAfterEnded()))
    {
      // The ended path also clears the names here. setCallState still calls
      // updateCallingContactName afterwards, which sends the same empty names again.
      callManager.setCallingContactName("", "", 7);
      callManager.notifyPocDetailCallStatus(0, 0);
      return;
    }
    if ((callSession != null) && (!callSession.isAfterEnded()))
    {
      // An unanswered call gets 3 when incoming and 5 when outgoing, whatever its media type.
      if (callSession.isBeforeConfirmed())
      {
        if (callSession.isIncoming()) {
          i = 3;
        } else {
          i = 5;
        }
      }
      else if (!callSession.isVideoCall())
      {
        if (!callSession.callHasFloor())
        {
          i = 6;
        }
        else
        {
          int k = getDreamCallType(callSession);
          Logger.warn("DreamSDKUtil", "getCallContactName DreamCallType " + k);
          // Only 5 to 9 can come back here, because callHasFloor is true. Types 5 and 8 (floor
          // status 4) map to 2, types 6 and 9 (another talker) map to 3, and type 7 maps to 1.
          switch (k)
          {
          case 5: 
          case 8: 
            i = 2;
            break;
          case 6: 
          case 9: 
            i = 3;
            break;
          case 7: 
            i = 1;
            break;
          default: 
            i = 0;
            break;
          }
        }
      }
    }
    else
    {
      i = 0;
    }
    Logger.info("DreamSDKUtil", "setCallingContactName callContactName: " + i);
    callManager.notifyPocDetailCallStatus(i, 0);
  }
  
  private static void sendCallingContactName(CallManager callManager, String talkingName, String callContactName, int callType)
  {
    Logger.info("DreamSDKUtil", "setCallingContactName() called with: talkingName = [" + talkingName + "], callContactName = [" + callContactName + "], callType = [" + callType + "]");
    callManager.setCallingContactName(talkingName, callContactName, callType);
  }
  
  /**
   * Does nothing at all when callManager is null. With a session, the call status is 20 for
   * listening calls, otherwise 1 for emergency calls and 3 for the rest. Without a session, it
   * reports idle: status 3, flag true, type 7.
   */
  public static void setCallState(String id, CallManager callManager, TrunkingCallSession callSession)
  {
    Logger.info("DreamSDKUtil", "setCallState() called with: id = [" + id + "], currentCallSession = [" + callSession + "]");
    if (callManager != null)
    {
      notifyCallDetailStatus(callManager, callSession);
      updateCallingContactName(callManager, callSession);
      int i;
      if (callSession != null)
      {
        Logger.info("DreamSDKUtil", "set call state: " + callSession.getCallId());
        if (callSession.isEmergencyCall()) {
          i = 1;
        } else {
          i = 3;
        }
        callManager.notifyPocCallStatus(id, callSession.isListeningCall() ? 20 : i, false, getDreamCallType(callSession));
        return;
      }
      Logger.info("DreamSDKUtil", "set call state idle");
      callManager.notifyPocCallStatus(id, 3, true, 7);
    }
  }
  
  /**
   * When floor status is 4, the talker name comes from the local user's UDN. Otherwise it comes
   * from the floor holder's UDN, or is empty if there is none. Half-duplex sessions without a
   * floor send nothing, so the names last sent stay in place.
   */
  public static void updateCallingContactName(CallManager callManager, TrunkingCallSession callSession)
  {
    if ((callSession == null) || (callSession.isAfterEnded()))
    {
      sendCallingContactName(callManager, "", "", 7);
      return;
    }
    String remoteContact = callSession.getRemoteContact();
    String udn = UserSettings.getUdn();
    if (callSession.callHasFloor())
    {
      if (callSession.isGroupCall())
      {
        if (callSession.getFloorStatus() == 4) {
          sendCallingContactName(callManager, ContactNameResolver.getLocalContactName(udn), ContactNameResolver.getGroupDisplayName(remoteContact), 5);
        } else if (!TextUtils.isEmpty(callSession.getFloorUdn())) {
          sendCallingContactName(callManager, ContactNameResolver.getLocalContactName(callSession.getFloorUdn()), ContactNameResolver.getGroupDisplayName(remoteContact), 6);
        } else {
          sendCallingContactName(callManager, "", ContactNameResolver.getGroupDisplayName(remoteContact), 7);
        }
        return;
      }
      if (callSession.getFloorStatus() == 4) {
        sendCallingContactName(callManager, ContactNameResolver.getLocalContactName(udn), ContactNameResolver.getLocalContactName(remoteContact), 8);
      } else if (!TextUtils.isEmpty(callSession.getFloorUdn())) {
        sendCallingContactName(callManager, ContactNameResolver.getLocalContactName(callSession.getFloorUdn()), ContactNameResolver.getLocalContactName(remoteContact), 9);
      } else {
        sendCallingContactName(callManager, "", ContactNameResolver.getLocalContactName(remoteContact), 7);
      }
      return;
    }
    if (!callSession.isHalfDuplexCall()) {
      sendCallingContactName(callManager, "", ContactNameResolver.getLocalContactName(remoteContact), 11);
    }
  }
}
