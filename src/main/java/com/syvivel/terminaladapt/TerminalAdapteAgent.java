package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.syvivel.api.ITrunkingService;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.callsupport.CallSdkUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

public class TerminalAdapteAgent
{
  public static volatile TerminalAdapteAgent instance;
  public TerminalManager callback = null;
  private int pending = 0;
  public int registeredId = -1;
  public ITrunkingService trunkingApi = null;
  public FakePttBroadcast pttBroadcast;
  public TrunkingService trunkingService;
  
  private TerminalAdapteAgent() {}
  
  private static TrunkingGroupContact findAdjacentGroup(String paramString, boolean paramBoolean)
  {
    if ((TextUtils.isEmpty(paramString)) || (TrunkingGroupContact.myGroupList_NoBG.isEmpty()) || (TrunkingGroupContact.myGroupList_NoBG.size() < 2)) {
      return null;
    }
    int i = 0;
    for (;;)
    {
      if (i >= TrunkingGroupContact.myGroupList_NoBG.size())
      {
        i = -1;
        break;
      }
      if (TrunkingGroupContact.myGroupList_NoBG.get(i).getGroupGdn().equals(paramString)) {
        break;
      }
      i += 1;
    }
    if (paramBoolean) {
      i += 1;
    } else {
      i -= 1;
    }
    // wrap around at both ends of the group list
    if (i >= TrunkingGroupContact.myGroupList_NoBG.size()) {
      i = 0;
    } else if (i < 0) {
      i = TrunkingGroupContact.myGroupList_NoBG.size() - 1;
    }
    return TrunkingGroupContact.myGroupList_NoBG.get(i);
  }
  
  public static TerminalAdapteAgent getInstance()
  {
    if (instance == null) {
      synchronized (TerminalAdapteAgent.class)
      {
        if (instance == null) {
          instance = new TerminalAdapteAgent();
        }
      }
    }
    return instance;
  }
  
  public static int logDeviceModel()
  {
    Logger.info("TerminalAdapteAgent", "Terminal model name: " + Build.MODEL.toUpperCase() + ",BuildConfig.IsPackSDK true");
    return -1;
  }
  
  public static void makeEmergencyCall()
  {
    Logger.info("TerminalAdapteAgent", "makeEmergencyCallForApp() called");
    CallSdkUtil.makeEmergencyCall(false);
  }
  
  public final void hangUpCallsByType(int paramInt)
  {
    if ((this.trunkingService == null) || (this.trunkingApi == null)) {
      return;
    }
    try
    {
      TrunkingCallSession[] arrayOfTrunkingCallSession = this.trunkingService.engine.getCallSessions();
      if ((arrayOfTrunkingCallSession == null) || (arrayOfTrunkingCallSession.length == 0)) {
        return;
      }
      int i = arrayOfTrunkingCallSession.length;
      int j = 0;
      while (j < i)
      {
        TrunkingCallSession localTrunkingCallSession = arrayOfTrunkingCallSession[j];
        // 1: voice calls, 2: video calls, 3: all listening calls
        if ((localTrunkingCallSession.isListeningCall()) && ((paramInt == 3) || ((paramInt == 1) && (localTrunkingCallSession.isVoiceCall())) || ((paramInt == 2) && (localTrunkingCallSession.isVideoCall()))))
        {
          if ((localTrunkingCallSession.isBeforeConfirmed()) && (localTrunkingCallSession.isIncoming())) {
            this.trunkingApi.hangupCall(localTrunkingCallSession.getCallId(), 603);
          } else {
            this.trunkingApi.hangupCall(localTrunkingCallSession.getCallId(), 0);
          }
          this.callback.onCallModeChanged(paramInt);
        }
        j += 1;
      }
    }
    catch (RemoteException localRemoteException)
    {
      localRemoteException.printStackTrace();
    }
  }
  
  public final void onCallSessionUpdated(TrunkingCallSession paramTrunkingCallSession)
  {
    Logger.info("TerminalAdapteAgent", "set call state...");
    if (this.callback != null) {
      this.callback.onCallSessionUpdated(paramTrunkingCallSession);
    }
  }
  
  public final void onCallStateChanged(TrunkingCallSession paramTrunkingCallSession)
  {
    Logger.info("TerminalAdapteAgent", "set call state...");
    if (this.callback != null) {
      this.callback.onCallStateChanged2(paramTrunkingCallSession);
    }
  }
  
  public final void onRegisterStatusChanged(boolean paramBoolean)
  {
    Logger.info("TerminalAdapteAgent", "set register status: " + paramBoolean);
    if (this.callback != null) {
      this.callback.onRegisterChanged(paramBoolean);
    }
  }
  
  public final void releaseCamera()
  {
    Logger.info("TerminalAdapteAgent", "request release camera...");
    if (this.callback != null) {
      this.callback.requestCameraRelease();
    }
  }
  
  public final void onCallEnded(TrunkingCallSession paramTrunkingCallSession)
  {
    if (this.callback != null) {
      this.callback.onCallEnded(paramTrunkingCallSession);
    }
  }
  
  public final void hangUpEmergencyCall()
  {
    TrunkingCallSession[] arrayOfTrunkingCallSession = this.trunkingService.engine.getCallSessions();
    int i = arrayOfTrunkingCallSession.length;
    int j = 0;
    TrunkingCallSession localTrunkingCallSession = null;
    while (j < i)
    {
      if (arrayOfTrunkingCallSession[j].isEmergencyCall())
      {
        localTrunkingCallSession = arrayOfTrunkingCallSession[j];
        break;
      }
      j += 1;
    }
    if ((localTrunkingCallSession != null) && (!localTrunkingCallSession.isAfterEnded()))
    {
      try
      {
        this.trunkingApi.hangupCall(localTrunkingCallSession.getCallId(), 0);
      }
      catch (RemoteException localRemoteException)
      {
        localRemoteException.printStackTrace();
      }
      return;
    }
    // no active emergency call, so start one
    CallSdkUtil.makeEmergencyCall(false);
  }
  
  final void hangUpIncomingCalls()
  {
    Logger.info("TerminalAdapteAgent", "process incoming platform call...");
    if ((this.trunkingService == null) || (this.trunkingApi == null)) {
      return;
    }
    try
    {
      TrunkingCallSession[] arrayOfTrunkingCallSession;
      if (this.trunkingService != null) {
        arrayOfTrunkingCallSession = this.trunkingService.engine.getCallSessions();
      } else {
        arrayOfTrunkingCallSession = new TrunkingCallSession[0];
      }
      if ((arrayOfTrunkingCallSession == null) || (arrayOfTrunkingCallSession.length == 0)) {
        return;
      }
      int i = arrayOfTrunkingCallSession.length;
      int j = 0;
      while (j < i)
      {
        TrunkingCallSession localTrunkingCallSession = arrayOfTrunkingCallSession[j];
        if ((localTrunkingCallSession.isBeforeConfirmed()) && (localTrunkingCallSession.isIncoming())) {
          this.trunkingApi.hangupCall(localTrunkingCallSession.getCallId(), 603);
        } else {
          this.trunkingApi.hangupCall(localTrunkingCallSession.getCallId(), 0);
        }
        j += 1;
      }
    }
    catch (RemoteException localRemoteException)
    {
      localRemoteException.printStackTrace();
    }
  }
  
  public final boolean isSpecialMode()
  {
    return ((this.callback instanceof VM780TerminalManager)) && (((VM780TerminalManager)this.callback).radioState == 1);
  }
  
  final void onChannelButtonChanged(boolean paramBoolean)
  {
    Logger.info("TerminalAdapteAgent", "process channel button changed: " + paramBoolean);
    if ((this.trunkingService == null) || (this.trunkingService.engine == null)) {
      return;
    }
    TrunkingGroupContact localTrunkingGroupContact = findAdjacentGroup(UserSettings.getRawSetting("Key_StandByGroup"), paramBoolean);
    Logger.info("TerminalAdapteAgent", "onChannelButtonChanged  " + Logger.toLogString(localTrunkingGroupContact));
    if (localTrunkingGroupContact != null) {
      this.trunkingService.engine.onStandbyGroupChanged(localTrunkingGroupContact.getGroupName(), localTrunkingGroupContact.getGroupGdn(), localTrunkingGroupContact.getGroupType());
    }
  }
  
  public final void onPttDown()
  {
    Logger.info("TerminalAdapteAgent", "on ptt down...");
    if (this.trunkingService == null) {
      return;
    }
    if (this.trunkingService.uiProcessPttEvent)
    {
      this.trunkingService.notifyHardPttKeyStatus(0, false);
      this.trunkingService.notifySideKeyOperate(1001, 0);
      return;
    }
    // 8195: not registered
    if (this.trunkingService.pttDown(false) == 8195) {
      ToastUtil2.show(this.trunkingService, R.string.not_regist);
    }
  }
  
  public final void onPttUp()
  {
    Logger.info("TerminalAdapteAgent", "on ptt up...");
    if (this.trunkingService != null) {
      this.trunkingService.pttUp(false);
    }
  }
  
  public final class FakePttBroadcast
    extends BroadcastReceiver
  {
    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      Logger.info("FakePttBroadcast", "onReceive " + paramIntent.getAction());
      if ("fake_ptt_down".equals(paramIntent.getAction())) {
        onPttDown();
      } else if ("fake_ptt_up".equals(paramIntent.getAction())) {
        onPttUp();
      } else if ("fake_emergency".equals(paramIntent.getAction())) {
        hangUpEmergencyCall();
      }
    }
  }
}
