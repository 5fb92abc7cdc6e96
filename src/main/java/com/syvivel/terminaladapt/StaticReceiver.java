/*
 * Receives Knox hard-key reports and passes two key codes to objects kept in static fields. Key
 * 1015 drives PTT down and up on the agent. Key 1079 starts or cancels the terminal manager's 1.2
 * s hold timer. Both fields must be filled through the setters before events arrive; otherwise the
 * event is only logged and dropped.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syvivel.utils.Logger;

public class StaticReceiver
  extends BroadcastReceiver
{
  /**
   * These are static so every receiver instance shares the objects registered through setAgent and
   * setTerminalManager.
   */
  static TerminalAdapteAgent agent = null;
  static TeltronicTerminalManager terminalManager = null;
  
  public static void setAgent(TerminalAdapteAgent paramTerminalAdapteAgent)
  {
    agent = paramTerminalAdapteAgent;
  }
  
  public static void setTerminalManager(TeltronicTerminalManager paramTeltronicTerminalManager)
  {
    terminalManager = paramTeltronicTerminalManager;
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if (!"com.samsung.android.knox.intent.action.HARD_KEY_REPORT".equals(paramIntent.getAction())) {
      return;
    }
    // A missing extra reads as 0, which matches no key code, so the report is ignored.
    int i = paramIntent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_CODE", 0);
    // report type 1 is key down, 2 is key up
    int j = paramIntent.getIntExtra("com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE", 0);
    if (i == 1015)
    {
      if (agent != null)
      {
        if (j == 1) {
          agent.onPttDown();
        } else if (j == 2) {
          agent.onPttUp();
        }
      }
      else {
        Logger.warn("StaticReceiver", "adapter null");
      }
    }
    else if (i == 1079) {
      if (terminalManager != null)
      {
        if (j == 1) {
          terminalManager.startStopTimer();
        } else if (j == 2) {
          terminalManager.cancelStopTimer();
        }
      }
      else {
        Logger.warn("StaticReceiver", "terminalManagerTeltronic null");
      }
    }
  }
}
