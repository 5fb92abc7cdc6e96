/*
 * Sends a group affiliation request for one group number and resends it every 5 seconds until the
 * server answers with result 0 or the retry limit is reached. SmsAgent registers it as a send
 * context, so a type-100 reply that carries its transaction id comes back through handleMessage.
 * On success and on final failure it cancels timer 21, stops listening for timeouts and reports to
 * the service with true or false.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.callsupport.UserSettings;
import com.syvivel.pnas.message.pnasgroupaffiliation.PNAS_GROUP_AFFI_NOTIFY_REQUEST;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.notify.GroupAffiliationResult;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

import java.util.ArrayList;

public final class GroupAffiliationMessage extends AgentMessageBase
  implements TimerManager.TimerListener
{
  String groupId = "";
  /**
   * Counts sends, the first one included, because sendAffiliation raises it before each send.
   */
  int retryCount = 0;
  private final String subscriberNumber;

  /**
   * Joins the TimerManager listeners at construction and stays there until invokeCallback removes
   * it; the subscriber number is read once, here.
   */
  public GroupAffiliationMessage(Context context, PnasService service)
  {
    super(context, service, true);
    TimerManager.getInstance().addListener(this);
    this.subscriberNumber = UserSettings.getUdn();
  }

  @Override
  public final void invokeCallback()
  {
    super.invokeCallback();
    TimerManager.getInstance().cancelTimer(21);
    TimerManager.getInstance().removeListener(this);
  }

  @Override
  public final void handleMessage(int eventType, BusinessMessageBase msgBody)
  {
    switch (eventType)
    {
    default:
      Logger.error("PnasGroupAffiliactionNotifyMessage", "msgBodyToAgent -> Not Found: " + eventType);
      break;
    case 100:
      GroupAffiliationResult response = (GroupAffiliationResult)msgBody;

      // A result other than 0 only logs and returns, leaving timer 21 running, so the next timeout
      // still resends or gives up.
      if (response.affiliationResult != SmsAgent.ResultCode.CODE_ZERO)
      {
        Logger.error("PnasGroupAffiliactionNotifyMessage", "组附着失败，ResultCode: " + response.affiliationResult);
        return;
      }

      invokeCallback();
      service.notifyGroupAffiliationNotifyResult(groupId, true);
    }
  }

  public final void sendAffiliation(String gdn)
  {
    this.retryCount += 1;
    this.groupId = gdn;
    PNAS_GROUP_AFFI_NOTIFY_REQUEST request = new PNAS_GROUP_AFFI_NOTIFY_REQUEST();
    request.subscriberNumber = this.subscriberNumber;
    // A null group number leaves affiGroupList unset, so the request goes out with no group in it.
    if (gdn != null)
    {
      ArrayList<String> groupList = new ArrayList<String>();
      groupList.add(gdn);
      request.affiGroupList = groupList;
    }

    request.header.setTransactionID(this.transactionId);
    byte[] buf = new byte[300];
    int result = request.encode(buf, 0);

    if (result == 1)
    {
      TransportInstance.getInstance().send(buf);
    } else {
      Logger.error("PnasGroupAffiliactionNotifyMessage", "组附着编码失败，发送组附着request失败");
    }
    // The timer is started even when encoding failed, so a failed encode is retried in the same
    // way as a lost reply.
    TimerManager.getInstance().startTimer(21, 5000);
  }

  @Override
  public final void onTimeout(int timerId)
  {
    switch (timerId)
    {
    case 21:
      // Worked example: the first send sets the count to 1, and timeouts at counts 1 to 5 resend.
      // The timeout after the sixth send, about 30 seconds in, reports failure.
      if (this.retryCount > 5)
      {
        invokeCallback();
        service.notifyGroupAffiliationNotifyResult(this.groupId, false);
      } else {
        sendAffiliation(this.groupId);
      }
      break;
    }
  }
}
