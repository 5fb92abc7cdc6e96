/*
 * Sends a dynamic-group change request built from a ConfigInfo and reports the outcome when the
 * server answers or 20 seconds pass. SmsAgent registers it as a send context and passes event 104
 * with the ConfigInfo; the reply, event 105, is routed back by transaction id. The request is kept
 * in message so that both the reply and the timeout can notify the service and show a toast.
 * Judging by the resource strings, modes 1 to 4 are create, add members, delete members and delete
 * the group. Both end paths go through invokeCallback, which cancels timer 24 and stops listening.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.contact.ContactSync;
import com.syvivel.pnas.message.pnasothers.PNAS_USER_REGROUP_REQUEST;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.basic.ConfigInfo;
import com.syvivel.pnas.model.notify.UserRegroupResult;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnaslibrary.R;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

public final class RegroupMessage extends AgentMessageBase
  implements TimerManager.TimerListener
{
  /**
   * Null until event 104 arrives; while it is null, a reply or a timeout only ends the context and
   * notifies nothing.
   */
  ConfigInfo message;

  public RegroupMessage(Context context, PnasService service)
  {
    super(context, service, true);
    TimerManager.getInstance().addListener(this);
  }

  /**
   * Maps a mode and a result code to a toast and, on success, refreshes the affected group data
   * through ContactSync. Mode and code pairs not covered here show nothing.
   */
  private void showRegroupResult(int operation, int resultCode, String groupNumber)
  {
    // Masking reads the code as an unsigned byte, so a result of -3 becomes 253 and shows the
    // member-limit message.
    int code = resultCode & 0xFF;
    switch (code)
    {
    case 0:
      if (operation == 2) {
        ToastUtil2.show(this.context, this.context.getString(R.string.add_group_members_success));
        ContactSync.getGroupMembers(groupNumber);
        return;
      }
      if (operation == 4) {
        ToastUtil2.show(this.context, this.context.getString(R.string.delete_dynamic_group_success));
        ContactSync.getGroupList();
        return;
      }
      if (operation == 3) {
        ToastUtil2.show(this.context, this.context.getString(R.string.delete_group_members_success));
        ContactSync.getGroupMembers(groupNumber);
        return;
      }

      if (operation != 1)
        return;
      ToastUtil2.show(this.context, this.context.getString(R.string.created_success));
      ContactSync.getGroupList();
      ContactSync.getGroupMembers(groupNumber);
      return;
    case 253:
      ToastUtil2.show(this.context, this.context.getString(R.string.group_member_exceed));
      return;
    case 254:
      ToastUtil2.show(this.context, this.context.getString(R.string.group_members_contain_dispatcher));
      return;
    case 252:
      ToastUtil2.show(this.context, this.context.getString(R.string.member_conflict));
      return;
    case 93:
      ToastUtil2.show(this.context, this.context.getString(R.string.not_creator_of_dynamic_group));
      return;
    case 94:
      ToastUtil2.show(this.context, this.context.getString(R.string.dynamic_group_resource_not_enough));
      return;
    // onTimeout also passes code 1, so a timeout shows this message.
    case 1:
      ToastUtil2.show(this.context, this.context.getString(R.string.operation_timeout));
      return;
    }

    // any other result code is reported as a failure of the requested operation
    if (operation == 2) {
      ToastUtil2.show(this.context, this.context.getString(R.string.add_group_members_failure));
      return;
    }
    if (operation == 4) {
      ToastUtil2.show(this.context, this.context.getString(R.string.delete_dynamic_group_failure));
      return;
    }
    if (operation == 3) {
      ToastUtil2.show(this.context, this.context.getString(R.string.delete_group_members_failure));
      return;
    }

    if (operation != 1)
      return;
    ToastUtil2.show(this.context, this.context.getString(R.string.create_failure));
  }

  @Override
  public final void invokeCallback()
  {
    super.invokeCallback();
    TimerManager.getInstance().cancelTimer(24);
    TimerManager.getInstance().removeListener(this);
  }

  @Override
  public final void handleMessage(int eventType, BusinessMessageBase msgBody) {
    switch (eventType)
    {
    case 105:
      UserRegroupResult response = (UserRegroupResult)msgBody;
      int code = response.resultCause;
      String groupName = response.groupName;
      String groupNum = response.groupNumber;
      Logger.debug("PnasRegroupMessage", "result code: " + code + ", groupName: " + groupName + ", groupNum: " + groupNum);
      // Without the stored request there is no mode to report, so both the notification and the
      // toast are skipped.
      if (this.message != null) {
        service.notifyCreateOrUpdateDynGroupResponse(this.message.mode, code, groupName, groupNum);
        showRegroupResult(this.message.mode, code, groupNum);
      }

      invokeCallback();
      break;
    case 104:
      ConfigInfo message = (ConfigInfo)msgBody;

      Logger.debug("PnasRegroupMessage", "generate create dynamic group and send to server");
      this.message = message;

      PNAS_USER_REGROUP_REQUEST request = new PNAS_USER_REGROUP_REQUEST();
      request.header.setTransactionID(this.transactionId);

      request.subscriberNumber.bitUse = true;
      request.subscriberNumber.strMsgValue = message.id;
      request.reGroupOperate.bitUse = true;
      request.reGroupOperate.msgValue = message.mode;
      request.groupInfo.bitUse = true;

      // The group number is sent only for modes that act on an existing group; a create (mode 1)
      // has no number yet.
      if ((message.mode == 2) || (message.mode == 3) || (message.mode == 4))
      {
        request.groupInfo.groupNumber.bitUse = true;
        request.groupInfo.groupNumber.strMsgValue = message.url;
      }

      request.groupInfo.groupName.bitUse = true;
      request.groupInfo.groupName.strMsgValue = message.label;

      // Member numbers go out only for create and for member changes, and only when the list is
      // not empty.
      if (((message.mode == 1) || (message.mode == 2) || (message.mode == 3)) && (message.tags != null) && (message.tags.size() > 0)) {
        request.subscriberList.bitUse = true;
        request.subscriberList.bcdNumList.addAll(message.tags);
      }

      // Sizes the buffer from the total byte length of all member numbers, counted whatever the
      // mode. Two 11-digit numbers give 22, so the buffer is 200 + 1 + 11 = 212 bytes.
      int alloc = 0;
      if ((message.tags != null) && (message.tags.size() > 0))
        for (String phone : message.tags)
          alloc += phone.getBytes().length;

      byte[] buffer = new byte[200 + (1 + alloc / 2)];
      int result = request.encode(buffer, 0);
      if (result == 1)
        TransportInstance.getInstance().send(buffer);
      else
        Logger.error("PnasRegroupMessage", "Failed to encode msg of create dynamic group");
      // Started even when encoding failed, so a request that was never sent ends by timeout after
      // 20 seconds.
      TimerManager.getInstance().startTimer(24, 20000);
      break;
    default:
      Logger.error("PnasRegroupMessage", "msgBodyToAgent -> Not Found: " + eventType);
    }
  }

  @Override
  public final void onTimeout(int timerId)
  {
    // Timer ids are shared through TimerManager, so this handler ignores every id other than 24.
    if (timerId != 24) return;
    invokeCallback();
    if (this.message != null) {
      // Reports code 1 with the group name and number taken from the original request, because no
      // reply supplied them.
      service.notifyCreateOrUpdateDynGroupResponse(this.message.mode, 1, this.message.label, this.message.url);
      showRegroupResult(this.message.mode, 1, this.message.url);
    }
  }
}
