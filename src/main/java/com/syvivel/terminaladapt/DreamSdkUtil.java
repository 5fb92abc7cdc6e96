package com.syvivel.terminaladapt;

import android.text.TextUtils;

import com.dream.api.infc.CallManager;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.ui.contacts.ContactNameResolver;
import com.syvivel.utils.Logger;

public final class DreamSdkUtil
{
  private static int getDreamCallType(TrunkingCallSession paramTrunkingCallSession)
  {
    if ((paramTrunkingCallSession == null) || (paramTrunkingCallSession.isAfterEnded())) {
      return 7;
    }
    if (paramTrunkingCallSession.callHasFloor())
    {
      if (paramTrunkingCallSession.isGroupCall())
      {
        if (paramTrunkingCallSession.getFloorStatus() == 4) {
          return 5;
        }
        if (!TextUtils.isEmpty(paramTrunkingCallSession.getFloorUdn())) {
          return 6;
        }
        return 7;
      }
      if (paramTrunkingCallSession.getFloorStatus() == 4) {
        return 8;
      }
      if (!TextUtils.isEmpty(paramTrunkingCallSession.getFloorUdn())) {
        return 9;
      }
      return 7;
    }
    if (!paramTrunkingCallSession.isHalfDuplexCall()) {
      return 11;
    }
    return 7;
  }
  
  public static void notifyCallDetailStatus(CallManager paramCallManager, TrunkingCallSession paramTrunkingCallSession)
  {
    int i = 7;
    if ((paramTrunkingCallSession == null) || (paramTrunkingCallSession.isAfterEnded()))
    {
      paramCallManager.setCallingContactName("", "", 7);
      paramCallManager.notifyPocDetailCallStatus(0, 0);
      return;
    }
    if ((paramTrunkingCallSession != null) && (!paramTrunkingCallSession.isAfterEnded()))
    {
      if (paramTrunkingCallSession.isBeforeConfirmed())
      {
        if (paramTrunkingCallSession.isIncoming()) {
          i = 3;
        } else {
          i = 5;
        }
      }
      else if (!paramTrunkingCallSession.isVideoCall())
      {
        if (!paramTrunkingCallSession.callHasFloor())
        {
          i = 6;
        }
        else
        {
          int k = getDreamCallType(paramTrunkingCallSession);
          Logger.warn("DreamSDKUtil", "getCallContactName DreamCallType " + k);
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
    paramCallManager.notifyPocDetailCallStatus(i, 0);
  }
  
  private static void sendCallingContactName(CallManager paramCallManager, String paramString1, String paramString2, int paramInt)
  {
    Logger.info("DreamSDKUtil", "setCallingContactName() called with: talkingName = [" + paramString1 + "], callContactName = [" + paramString2 + "], callType = [" + paramInt + "]");
    paramCallManager.setCallingContactName(paramString1, paramString2, paramInt);
  }
  
  public static void setCallState2(String paramString, CallManager paramCallManager, TrunkingCallSession paramTrunkingCallSession)
  {
    Logger.info("DreamSDKUtil", "setCallState() called with: id = [" + paramString + "], currentCallSession = [" + paramTrunkingCallSession + "]");
    if (paramCallManager != null)
    {
      notifyCallDetailStatus(paramCallManager, paramTrunkingCallSession);
      updateCallingContactName(paramCallManager, paramTrunkingCallSession);
      int i;
      if (paramTrunkingCallSession != null)
      {
        Logger.info("DreamSDKUtil", "set call state: " + paramTrunkingCallSession.getCallId());
        if (paramTrunkingCallSession.isEmergencyCall()) {
          i = 1;
        } else {
          i = 3;
        }
        paramCallManager.notifyPocCallStatus(paramString, paramTrunkingCallSession.isListeningCall() ? 20 : i, false, getDreamCallType(paramTrunkingCallSession));
        return;
      }
      Logger.info("DreamSDKUtil", "set call state idle");
      paramCallManager.notifyPocCallStatus(paramString, 3, true, 7);
    }
  }
  
  public static void updateCallingContactName(CallManager paramCallManager, TrunkingCallSession paramTrunkingCallSession)
  {
    if ((paramTrunkingCallSession == null) || (paramTrunkingCallSession.isAfterEnded()))
    {
      sendCallingContactName(paramCallManager, "", "", 7);
      return;
    }
    String str1 = paramTrunkingCallSession.getRemoteContact();
    String str2 = UserSettings.getUdn();
    if (paramTrunkingCallSession.callHasFloor())
    {
      if (paramTrunkingCallSession.isGroupCall())
      {
        if (paramTrunkingCallSession.getFloorStatus() == 4) {
          sendCallingContactName(paramCallManager, ContactNameResolver.getLocalContactName(str2), ContactNameResolver.getGroupDisplayName(str1), 5);
        } else if (!TextUtils.isEmpty(paramTrunkingCallSession.getFloorUdn())) {
          sendCallingContactName(paramCallManager, ContactNameResolver.getLocalContactName(paramTrunkingCallSession.getFloorUdn()), ContactNameResolver.getGroupDisplayName(str1), 6);
        } else {
          sendCallingContactName(paramCallManager, "", ContactNameResolver.getGroupDisplayName(str1), 7);
        }
        return;
      }
      if (paramTrunkingCallSession.getFloorStatus() == 4) {
        sendCallingContactName(paramCallManager, ContactNameResolver.getLocalContactName(str2), ContactNameResolver.getLocalContactName(str1), 8);
      } else if (!TextUtils.isEmpty(paramTrunkingCallSession.getFloorUdn())) {
        sendCallingContactName(paramCallManager, ContactNameResolver.getLocalContactName(paramTrunkingCallSession.getFloorUdn()), ContactNameResolver.getLocalContactName(str1), 9);
      } else {
        sendCallingContactName(paramCallManager, "", ContactNameResolver.getLocalContactName(str1), 7);
      }
      return;
    }
    if (!paramTrunkingCallSession.isHalfDuplexCall()) {
      sendCallingContactName(paramCallManager, "", ContactNameResolver.getLocalContactName(str1), 11);
    }
  }
}
