/*
 * Terminal manager for a device whose keys arrive as broadcasts. init registers a receiver on the
 * service for four actions. The PTT actions go to the agent's onPttDown and onPttUp. SOS down and
 * up drive the inherited hold timer. If SOS is held for 1.2 s, onStopTimeout starts an emergency
 * call. release unregisters the receiver.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class TerminalManagerCcipm
  extends TerminalManagerGeneral
{
  private CcipmReceiver receiver;
  
  @Override
  public final void init(TrunkingService paramTrunkingService, TerminalAdapteAgent paramTerminalAdapteAgent)
  {
    // The superclass init runs first. The receiver and onStopTimeout use the inherited
    // terminalAdapteAgent field, and release uses trunkingService.
    super.init(paramTrunkingService, paramTerminalAdapteAgent);
    Logger.info("TerminalManagerCCIPM", "initTerminalManager ");
    this.receiver = new CcipmReceiver();
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.android.action.OPEN_PTT_APPLICATION");
    localIntentFilter.addAction("com.chivin.action.MEDIA_PTT_DOWN");
    localIntentFilter.addAction("android.intent.action.SOS.up");
    localIntentFilter.addAction("android.intent.action.SOS.down");
    paramTrunkingService.registerReceiver(this.receiver, localIntentFilter);
  }
  
  // SOS key held long enough: raise an emergency call
  @Override
  public final void onStopTimeout()
  {
    // super runs first to clear the pending flag, so a later SOS press can start the timer again.
    super.onStopTimeout();
    if (this.terminalAdapteAgent != null) {
      TerminalAdapteAgent.makeEmergencyCall();
    }
  }
  
  @Override
  public final void release()
  {
    super.release();
    // receiver is null only when init never ran, so release before init unregisters nothing.
    if (this.receiver != null) {
      this.trunkingService.unregisterReceiver(this.receiver);
    }
  }
  
  final class CcipmReceiver
    extends BroadcastReceiver
  {
    CcipmReceiver() {}
    
    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      Logger.info("TerminalManagerCCIPM", "onReceive " + paramIntent.getAction());
      // OPEN_PTT_APPLICATION is handled as a PTT release, and MEDIA_PTT_DOWN as a press.
      if ("com.android.action.OPEN_PTT_APPLICATION".equals(paramIntent.getAction()))
      {
        if (TerminalManagerCcipm.this.terminalAdapteAgent != null) {
          TerminalManagerCcipm.this.terminalAdapteAgent.onPttUp();
        }
      }
      else if ("com.chivin.action.MEDIA_PTT_DOWN".equals(paramIntent.getAction()))
      {
        if (TerminalManagerCcipm.this.terminalAdapteAgent != null) {
          TerminalManagerCcipm.this.terminalAdapteAgent.onPttDown();
        }
      }
      else if ("android.intent.action.SOS.up".equals(paramIntent.getAction()))
      {
        // SOS released before 1.2 s cancels the emergency call. If the timer has already fired,
        // there is nothing left to remove.
        TerminalManagerCcipm.this.cancelStopTimer();
      }
      else if ("android.intent.action.SOS.down".equals(paramIntent.getAction()))
      {
        TerminalManagerCcipm.this.startStopTimer();
      }
    }
  }
}
