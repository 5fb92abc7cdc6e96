/*
 * Base callback for device-specific terminal integrations. Its event hooks do nothing and its key
 * checks accept every key, so subclasses override only what they need. It also provides a key-hold
 * timer. startStopTimer posts message 241 with a delay, cancelStopTimer removes it, and when it
 * fires MessageHandler calls onStopTimeout. Subclasses extend onStopTimeout to act on a long
 * press.
 */
package com.syvivel.terminaladapt;

import android.os.Handler;
import android.os.Message;

import com.syvivel.api.TrunkingCallSession;
import com.syvivel.service.TrunkingService;

public class TerminalManager
{
  /**
   * The no-argument Handler binds to the Looper of the thread that creates this manager. That
   * thread must have a Looper.
   */
  MessageHandler handler = new MessageHandler();
  /**
   * Stops a second message being queued while one is pending. Both cancelStopTimer and
   * onStopTimeout clear it so the next press can start a fresh timer.
   */
  boolean messagePending = false;
  
  public boolean isKeyDownAccepted(int paramInt)
  {
    return true;
  }
  
  public boolean isKeyHandled(int paramInt)
  {
    return true;
  }
  
  public void release() {}
  
  public void requestCameraRelease() {}
  
  public final void cancelStopTimer()
  {
    this.messagePending = false;
    this.handler.removeMessages(241);
  }
  
  public String getTerminalName()
  {
    return "";
  }
  
  public void init(TrunkingService paramTrunkingService, TerminalAdapteAgent paramTerminalAdapteAgent) {}
  
  public void onCallEnded(TrunkingCallSession paramTrunkingCallSession) {}
  
  public void onCallModeChanged(int paramInt) {}
  
  public void onCallSessionUpdated(TrunkingCallSession paramTrunkingCallSession) {}
  
  public void onCallStateChanged2(TrunkingCallSession paramTrunkingCallSession) {}
  
  public void onChannelButtonChanged(boolean paramBoolean) {}
  
  public void onDialedNumber(String paramString) {}
  
  public void onNamePairChanged(String paramString1, String paramString2) {}
  
  public void onRegisterChanged(boolean paramBoolean) {}
  
  /**
   * Overrides must call super. Otherwise messagePending stays true and startStopTimer never posts
   * again.
   */
  public void onStopTimeout()
  {
    this.messagePending = false;
    this.handler.removeMessages(241);
  }
  
  // onStopTimeout() runs once the key has been held for 1.2 s without cancelStopTimer()
  public final void startStopTimer()
  {
    // Repeated down reports while a message is pending do not restart the countdown. The 1.2 s is
    // counted from the first one.
    if (!this.messagePending)
    {
      this.handler.sendEmptyMessageDelayed(241, 1200L);
      this.messagePending = true;
    }
  }
  
  private final class MessageHandler
    extends Handler
  {
    public MessageHandler() {}
    
    @Override
    public final void handleMessage(Message paramMessage)
    {
      super.handleMessage(paramMessage);
      if (paramMessage.what == 241) {
        TerminalManager.this.onStopTimeout();
      }
    }
  }
}
