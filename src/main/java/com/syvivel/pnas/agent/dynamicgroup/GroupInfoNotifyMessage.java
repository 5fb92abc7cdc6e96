/*
 * Answers a server group-information notification, event 97. It asks ContactSync to refresh the
 * group list, replies with result 0 under the notification's transaction id and then ends its
 * context. The nested UpdateRequest keeps the last notification's fields in static members, which
 * SmsAgent fills after this handler has replied.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.contact.ContactSync;
import com.syvivel.pnas.message.pnasgroupinfo.PNAS_GROUP_INFO_NOTIFY_RESPONSE;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.notify.GroupInfoNotify;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

public final class GroupInfoNotifyMessage extends AgentMessageBase
{
  private static UpdateRequest instance;

  public GroupInfoNotifyMessage(Context context, PnasService service)
  {
    super(context, service, false);
  }

  /**
   * Creates one UpdateRequest on first call; its fields are static, so the instance itself holds
   * no state.
   */
  public static UpdateRequest getInstance()
  {
    if (instance == null) instance = new UpdateRequest();
    return instance;
  }
  @Override
  public final void invokeCallback() { super.invokeCallback(); }

  @Override
  public final void handleMessage(int eventType, BusinessMessageBase msgBody) {

    switch (eventType)
    {
    default:
      Logger.error("PnasGroupInfoNotifyMessage", "msgBodyToAgent -> Not Found: " + eventType);
      break;
    case 97:
      ContactSync.getGroupList();
      byte[] buf = new byte[100];

      PNAS_GROUP_INFO_NOTIFY_RESPONSE pnasGroupInfoNotifyResponse = new PNAS_GROUP_INFO_NOTIFY_RESPONSE();
      pnasGroupInfoNotifyResponse.header.setTransactionID(this.transactionId);
      // bitUse marks the optional field as present, so the encoder writes it.
      pnasGroupInfoNotifyResponse.resultCause.bitUse = true;
      pnasGroupInfoNotifyResponse.resultCause.msgValue = SmsAgent.ResultCode.CODE_ZERO;
      int result = pnasGroupInfoNotifyResponse.encode(buf, 0);
      if (result == 1) TransportInstance.getInstance().send(buf);
      else Logger.error("PnasGroupInfoNotifyMessage", "组信息更新编码失败，发送组信息更新response失败");
      // Runs after the send attempt, whether or not encoding succeeded.
      super.invokeCallback();
    }
  }

  public static final class UpdateRequest
  {
    /**
     * Stays -1 until setRequest has run once.
     */
    public static int transactionId = -1;
    public static String cgiUrl;
    public static int cgiType;

    private UpdateRequest()
    {
      Logger.debug("PnasGroupInfoNotifyMessage", "new UpdateRequest ");
    }

    public static void setRequest(GroupInfoNotify serverGroupInfoNotifyRequest)
    {
      Logger.debug("PnasGroupInfoNotifyMessage", "setCgiurReq " + serverGroupInfoNotifyRequest);
      transactionId = serverGroupInfoNotifyRequest.getTransactionID();
      // cgiType takes groupUpdateId and cgiUrl takes subscriberNumber; each call overwrites the
      // values from the previous notification.
      cgiType = serverGroupInfoNotifyRequest.groupUpdateId;
      cgiUrl = serverGroupInfoNotifyRequest.subscriberNumber;
    }
  }
}
