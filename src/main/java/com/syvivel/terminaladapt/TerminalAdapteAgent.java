/*
 * Holds a lazily created singleton that sits between hardware-key sources and the trunking
 * service. Key events come in from receivers: PTT, channel change and emergency. They become
 * service or engine calls, such as pttDown, onStandbyGroupChanged and hangupCall on trunkingApi.
 * Call and registration events from the service go the other way, to the TerminalManager stored in
 * callback. trunkingService, trunkingApi and callback are public and set from outside. Most
 * methods return quietly when the fields they need are null.
 */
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
  /**
   * This is volatile so the double-checked locking in getInstance never hands out a partly built
   * object.
   */
  public static volatile TerminalAdapteAgent instance;
  /**
   * Gets the forwarded call, registration and camera events. Most forwarding methods skip the call
   * when this is null.
   */
  public TerminalManager callback = null;
  private int pending = 0;
  public int registeredId = -1;
  public ITrunkingService trunkingApi = null;
  public FakePttBroadcast pttBroadcast;
  public TrunkingService trunkingService;
  
  private TerminalAdapteAgent() {}
  
  /**
   * Finds the group whose GDN equals paramString in myGroupList_NoBG. It returns the next group
   * when paramBoolean is true and the previous one when false, wrapping at both ends. Example with
   * three groups: the current group at index 2, moving forward, gives 3, which wraps to 0. If the
   * GDN is not found, i is -1, so forward gives the first group and backward gives the last. It
   * returns null for an empty GDN or fewer than two groups.
   */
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
  
  /**
   * The second null check inside the lock stops two threads that both passed the first check from
   * each creating an instance.
   */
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
  
  /**
   * Only logs the device model, and always returns -1.
   */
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
  
  /**
   * Hangs up listening calls that match callType: 1 means voice, 2 means video and 3 means any.
   * callback.onCallModeChanged runs once for each session hung up. A RemoteException stops the
   * loop, leaving any remaining sessions untouched.
   */
  public final void hangUpCallsByType(int callType)
  {
    if ((this.trunkingService == null) || (this.trunkingApi == null)) {
      return;
    }
    try
    {
      TrunkingCallSession[] sessions = this.trunkingService.engine.getCallSessions();
      if ((sessions == null) || (sessions.length == 0)) {
        return;
      }
      int i = sessions.length;
      int j = 0;
      while (j < i)
      {
        TrunkingCallSession session = sessions[j];
        // 1: voice calls, 2: video calls, 3: all listening calls
        if ((session.isListeningCall()) && ((callType == 3) || ((callType == 1) && (session.isVoiceCall())) || ((callType == 2) && (session.isVideoCall()))))
        {
          // An unanswered incoming call is ended with cause 603. Every other call is ended with 0.
          if ((session.isBeforeConfirmed()) && (session.isIncoming())) {
            this.trunkingApi.hangupCall(session.getCallId(), 603);
          } else {
            this.trunkingApi.hangupCall(session.getCallId(), 0);
          }
          this.callback.onCallModeChanged(callType);
        }
        j += 1;
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }
  
  public final void onCallSessionUpdated(TrunkingCallSession callSession)
  {
    Logger.info("TerminalAdapteAgent", "set call state...");
    if (this.callback != null) {
      this.callback.onCallSessionUpdated(callSession);
    }
  }
  
  public final void onCallStateChanged(TrunkingCallSession callSession)
  {
    Logger.info("TerminalAdapteAgent", "set call state...");
    if (this.callback != null) {
      this.callback.onCallStateChanged2(callSession);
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
  
  public final void onCallEnded(TrunkingCallSession callSession)
  {
    if (this.callback != null) {
      this.callback.onCallEnded(callSession);
    }
  }
  
  /**
   * Works as an emergency toggle. It looks only at the first emergency session in the array. If
   * that session has not ended, it is hung up; otherwise a new emergency call starts.
   */
  public final void hangUpEmergencyCall()
  {
    TrunkingCallSession[] sessions = this.trunkingService.engine.getCallSessions();
    int i = sessions.length;
    int j = 0;
    TrunkingCallSession session = null;
    while (j < i)
    {
      if (sessions[j].isEmergencyCall())
      {
        session = sessions[j];
        break;
      }
      j += 1;
    }
    if ((session != null) && (!session.isAfterEnded()))
    {
      try
      {
        this.trunkingApi.hangupCall(session.getCallId(), 0);
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
      }
      return;
    }
    // no active emergency call, so start one
    CallSdkUtil.makeEmergencyCall(false);
  }
  
  /**
   * Ends every session, whatever its type or state, using the same cause codes as
   * hangUpCallsByType.
   */
  final void hangUpIncomingCalls()
  {
    Logger.info("TerminalAdapteAgent", "process incoming platform call...");
    if ((this.trunkingService == null) || (this.trunkingApi == null)) {
      return;
    }
    try
    {
      TrunkingCallSession[] sessions;
      if (this.trunkingService != null) {
        sessions = this.trunkingService.engine.getCallSessions();
      } else {
        sessions = new TrunkingCallSession[0];
      }
      if ((sessions == null) || (sessions.length == 0)) {
        return;
      }
      int i = sessions.length;
      int j = 0;
      while (j < i)
      {
        TrunkingCallSession session = sessions[j];
        if ((session.isBeforeConfirmed()) && (session.isIncoming())) {
          this.trunkingApi.hangupCall(session.getCallId(), 603);
        } else {
          this.trunkingApi.hangupCall(session.getCallId(), 0);
        }
        j += 1;
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
  }
  
  /**
   * True only when callback is a VM780TerminalManager whose radioState is 1.
   */
  public final boolean isSpecialMode()
  {
    return ((this.callback instanceof VM780TerminalManager)) && (((VM780TerminalManager)this.callback).radioState == 1);
  }
  
  /**
   * Moves the standby group one step through the group list: true moves forward, false moves back.
   * Nothing changes when the list has fewer than two groups.
   */
  final void onChannelButtonChanged(boolean paramBoolean)
  {
    Logger.info("TerminalAdapteAgent", "process channel button changed: " + paramBoolean);
    if ((this.trunkingService == null) || (this.trunkingService.engine == null)) {
      return;
    }
    // The Key_StandByGroup setting holds the GDN of the current standby group. It is the starting
    // point for the step.
    TrunkingGroupContact adjacentGroup = findAdjacentGroup(UserSettings.getRawSetting("Key_StandByGroup"), paramBoolean);
    Logger.info("TerminalAdapteAgent", "onChannelButtonChanged  " + Logger.toLogString(adjacentGroup));
    if (adjacentGroup != null) {
      this.trunkingService.engine.onStandbyGroupChanged(adjacentGroup.getGroupName(), adjacentGroup.getGroupGdn(), adjacentGroup.getGroupType());
    }
  }
  
  public final void onPttDown()
  {
    Logger.info("TerminalAdapteAgent", "on ptt down...");
    if (this.trunkingService == null) {
      return;
    }
    // When the UI handles PTT itself, the service only reports the hard key status and side key
    // 1001. No talk request is made.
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
  
  /**
   * Lets broadcasts with test actions stand in for the hardware keys. fake_emergency goes through
   * hangUpEmergencyCall, so it toggles the emergency call. Being an inner class, it acts on the
   * enclosing agent.
   */
  public final class FakePttBroadcast
    extends BroadcastReceiver
  {
    @Override
    public final void onReceive(Context context, Intent intent)
    {
      Logger.info("FakePttBroadcast", "onReceive " + intent.getAction());
      if ("fake_ptt_down".equals(intent.getAction())) {
        onPttDown();
      } else if ("fake_ptt_up".equals(intent.getAction())) {
        onPttUp();
      } else if ("fake_emergency".equals(intent.getAction())) {
        hangUpEmergencyCall();
      }
    }
  }
}
