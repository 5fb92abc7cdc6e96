/*
 * Sends a UE capability notify request built from a StatusInfo when it is handed event 106;
 * nothing here handles a reply. It draws its own transaction id from TransactionIDManage, writes
 * that id back into the StatusInfo and then copies it into the header, so the caller's object is
 * changed.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.message.pnasothers.PNAS_UE_CAPABILITY_NOTIFY_REQUEST;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.basic.StatusInfo;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;

public final class UeCapabilityMessage extends AgentMessageBase
{
  public UeCapabilityMessage(Context context, PnasService service)
  {
    super(context, service, false);
  }

  @Override
  public final void invokeCallback() { super.invokeCallback(); }

  @Override
  public final void handleMessage(int eventType, BusinessMessageBase msgBody) {
    switch (eventType)
    {
    default:
      Logger.error("PnasOthersMessage", "msgBodyToAgent -> Not Found: " + eventType);
      break;
    case 106:
      int transactionIdValue = TransactionIDManage.getTransactionIDValue(120);
      StatusInfo statusInfo = (StatusInfo)msgBody;

      statusInfo.setTransactionID(transactionIdValue);

      PNAS_UE_CAPABILITY_NOTIFY_REQUEST request = new PNAS_UE_CAPABILITY_NOTIFY_REQUEST();
      request.header.setTransactionID(statusInfo.getTransactionID());

      // The subscriber number is sent only for text that is not null and not empty; otherwise the
      // field stays absent.
      if ((statusInfo.text != null) && (!statusInfo.text.isEmpty())) {
        request.subscriberNumber.bitUse = true;
        request.subscriberNumber.strMsgValue = statusInfo.text;
      }

      request.cameraType.bitUse = true;
      // cameraType carries exactly one byte, the status level.
      request.cameraType.msgValue[0] = statusInfo.level;
      request.cameraType.msgLength = 1;

      // A fixed 100-byte buffer is used, and nothing is sent when encode does not return 1.
      byte[] buf = new byte[100];
      int result = request.encode(buf, 0);

      if (result == 1)
        TransportInstance.getInstance().send(buf);
      else
        Logger.error("PnasOthersMessage", "Failed to encode msg of create dynamic group");
    }
  }
}
