/*
 * Routes PNAS business messages to per-transaction handler objects. It keeps the open handlers in
 * two synchronized maps keyed by transaction id: sendContexts for exchanges this side starts and
 * receiveContexts for those the server starts. Outgoing handlers get a fresh id from
 * TransactionIDManage, while incoming ones keep the id from the server message. Each registered
 * handler gets transactionCallback, whose onContextRemoved drops its entry. Replies of types 84,
 * 100 and 105 are looked up in sendContexts by id, and start ends every open context.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.Context;

import com.syvivel.api.TrunkingMessage;
import com.syvivel.pnas.agent.AgentCallback;
import com.syvivel.pnas.agent.BaseAgent;
import com.syvivel.pnas.message.msg.TransactionIDManage;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.model.basic.ConfigInfo;
import com.syvivel.pnas.model.notify.GroupInfoNotify;
import com.syvivel.pnas.model.notify.TrunkingConfigUpdate;
import com.syvivel.pnas.model.notify.UserConfig;
import com.syvivel.pnas.message.content.ServerMessageRequest;
import com.syvivel.service.PnasService;
import com.syvivel.service.TrunkingXService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SmsAgent extends BaseAgent {
  /**
   * Holds the last group number accepted by setGroupAffiliation; volatile, so a change made on one
   * thread is visible on others.
   */
  public volatile String groupAffiliation = "";
  /**
   * Given to every registered context. isSend picks the map the entry is removed from, and an id
   * that map does not hold is ignored.
   */
  private final SendCallback transactionCallback = new SendCallback() {
    @Override
    public final void onContextRemoved(int transactionId, boolean isSend) {
      if (isSend)
      {
        if ((SmsAgent.this.sendContexts != null) &&
          (SmsAgent.this.sendContexts.containsKey(Integer.valueOf(transactionId)))) {
          SmsAgent.this.sendContexts.remove(Integer.valueOf(transactionId));
          Logger.info("PnasSmsAgent", "PnasSmsAgentCallback sendSmsMap remove transactionId: " + transactionId);
        }
      }
      else if ((SmsAgent.this.receiveContexts != null) &&
        (SmsAgent.this.receiveContexts.containsKey(Integer.valueOf(transactionId)))) {
        SmsAgent.this.receiveContexts.remove(Integer.valueOf(transactionId));
        Logger.info("PnasSmsAgent", "PnasSmsAgentCallback receiveSmsMap remove transactionId: " + transactionId);
      }
    }
  };
  /**
   * Wrapped with Collections.synchronizedMap, so single puts, gets and removes from different
   * threads are serialized; a containsKey followed by a get is still two separate steps.
   */
  final Map<Integer, AgentMessageBase> sendContexts = Collections.synchronizedMap(new HashMap());
  final Map<Integer, AgentMessageBase> receiveContexts = Collections.synchronizedMap(new HashMap());

  private final PnasService service;

  public SmsAgent(AgentCallback agentCallback, Context context, PnasService pnasService) { super(agentCallback, context, false); this.service = pnasService; }


  /**
   * With resend true the sender must be a TextMessageAgent, and the result is whatever its resend
   * returns. Otherwise the context is only registered and its timeout in milliseconds is returned.
   */
  private long sendWithResult(AgentMessageBase sender, boolean resend)
  {
    registerContext(sender);

    if (resend) {
      return ((TextMessageAgent)sender).resend();
    }

    return sender.getTimeoutMillis();
  }

  private void registerContext(AgentMessageBase context)
  {
    // Each outgoing context gets a new id, which the server reply carries back for the lookup in
    // handleMessage.
    int transactionId = TransactionIDManage.getTransactionIDValue(66);
    context.transactionId = transactionId;
    context.agent = this.listener;
    context.callback = this.transactionCallback;
    addContext(Integer.valueOf(transactionId), context, true);
  }

  /**
   * Keeps the server's id, so the reply this side sends matches the request it answers.
   */
  private void registerReceivedContext(AgentMessageBase context, int transactionId) {
    context.transactionId = transactionId;
    context.agent = this.listener;
    context.callback = this.transactionCallback;
    addContext(Integer.valueOf(transactionId), context, false);
  }

  /**
   * A context already held under the same id is ended with invokeCallback before put replaces it,
   * so each map keeps at most one context per id.
   */
  private void addContext(Integer transactionId, AgentMessageBase context, boolean isSend)
  {
    Logger.info("PnasSmsAgent", "addContext transactionID: " + transactionId + ", send: " + isSend);

    Map map;
    if (isSend) {
      if (this.sendContexts.containsKey(transactionId)) {
        this.sendContexts.get(transactionId).invokeCallback();

        Logger.error("PnasSmsAgent", 
          "SMS sendSmsMap map contains this transactionId, destory this pnasSmsBase");
      }
      map = this.sendContexts;
    }
    else {
      if (this.receiveContexts.containsKey(transactionId)) {
        this.receiveContexts.get(transactionId).invokeCallback();

        Logger.error("PnasSmsAgent", 
          "SMS receiveSmsMap map contains this transactionId, destory this pnasSmsBase");
      }
      map = this.receiveContexts;
    }

    map.put(transactionId, context);
  }
  /**
   * Rebuilds a stored message for resending: body types 1, 2 and 7 get the text handler and any
   * other type the media handler. Returns 1 when the message was found and handed on with its
   * database id, and 0 when the database has no such id.
   */
  public final int resendMessage(long id) {
    TrunkingMessage message = DatabaseBusiness.getInstance().getMessageById(id);
    if (message != null) {
      AgentMessageBase sender;
      if ((message.getBodyType()== 2) || (message.getBodyType() == 1) || (message.getBodyType() == 7))
        sender = new TextMessageAgent(this.context, this.service, true);
      else {
        sender = new MediaMessageAgent(this.context, this.service, true);
      }
      registerContext(sender);
      sender.handleTick(id);

      return 1;
    }
    Logger.error("PnasSmsAgent", "message resend data null");
    return 0;
  }

  /**
   * Sends as body type 2 without secure mode, through the resend path of sendWithResult.
   */
  public final long sendSms(String udn, String body)
  {
    TextMessageAgent sender = new TextMessageAgent(this.context, this.service, true);
    sender.setTarget(udn, body, 2, false);
    return sendWithResult(sender, true);
  }

  /**
   * Unlike sendSms, this passes false, so the return value is the handler's timeout.
   */
  public final long sendSmsWithType(String udn, String body, int bodyType, boolean secureMode) {
    TextMessageAgent sender = new TextMessageAgent(this.context, this.service, true);
    sender.setTarget(udn, body, bodyType, secureMode);
    return sendWithResult(sender, false);
  }

  /** A text, or the attached file when there is one, to the number. */
  public final long sendImMessage(String target, String message, String attachFiles, boolean saveHistory) {
    if (android.text.TextUtils.isEmpty(attachFiles)) {
      return sendSms(target, message);
    }
    return sendSmsWithGroup(target, com.syvivel.callsupport.UserSettings.getUdn(), attachFiles, false);
  }

  public final long sendSmsWithGroup(String udn, String sender, String filePath, boolean secureMode) {
    return sendGroupSms(udn, sender, filePath, secureMode, false);
  }

  /**
   * The media handler's fields are all set before registration, so the context is complete by the
   * time it enters sendContexts.
   */
  public final long sendGroupSms(String receiver, String sender, String filePath, boolean secureMode, boolean remoteLog) {
    MediaMessageAgent sendObj = new MediaMessageAgent(this.context, this.service, true);
    sendObj.targetNumber = receiver;
    sendObj.sendUdn = sender;
    sendObj.filePath = filePath;
    sendObj.secureMode = secureMode;
    sendObj.remoteLog = remoteLog;
    return sendWithResult(sendObj, false);
  }

  /**
   * Ends every open context in both maps. The values are copied into a list first, so the maps can
   * change while the loop runs without breaking the iteration.
   */
  @Override
  public final void start()
  {
    ArrayList<AgentMessageBase> sendMsgList = new ArrayList<AgentMessageBase>(this.sendContexts.size());
    sendMsgList.addAll(this.sendContexts.values());
    for (AgentMessageBase context : sendMsgList) {
      context.invokeCallback();
    }

    ArrayList<AgentMessageBase> receiveMsgList = new ArrayList<AgentMessageBase>(this.receiveContexts.size());
    receiveMsgList.addAll(this.receiveContexts.values());
    for (AgentMessageBase context : receiveMsgList) {
      context.invokeCallback();
    }
  }

  public final void handleMessage(int messageType, BusinessMessageBase msgbody) {
    // Read once here, and used only for the reply lookup of types 84, 100 and 105.
    int transactionId = msgbody.getTransactionID();
    switch (messageType) {
      case 83:
        AgentMessageBase sender;
        ServerMessageRequest request = (ServerMessageRequest)msgbody;
        // Container types -12, 1, 3 and -11 count as text, and -16 to -13 count as media.
        // TYPE_01_ALT shares the value 1 with TEXT_01, so it is treated as text too.
        if ((request.containerType == MessageContainerType.TEXT_F4) || (request.containerType == MessageContainerType.TEXT_01) || (request.containerType == MessageContainerType.TEXT_03) || (request.containerType == MessageContainerType.TEXT_F5)) {
          sender = new TextMessageAgent(this.context, this.service, false);
        }
        else if ((request.containerType == MessageContainerType.MEDIA_F0) || (request.containerType == MessageContainerType.MEDIA_F1) || (request.containerType == MessageContainerType.MEDIA_F2) || (request.containerType == MessageContainerType.MEDIA_F3))
          sender = new MediaMessageAgent(this.context, this.service, false);
        else {
          sender = null;
        }
        if (sender != null) {
          sender.transactionId = request.getTransactionID();
          registerReceivedContext(sender, request.getTransactionID());
          sender.handleMessage(messageType, msgbody);
        }
        else
        {
          // Any other container type, such as 16, is answered at once with result 1. The reply
          // echoes the request's sequence number and transaction id, and no context is kept.
          Logger.error("PnasSmsAgent", "handleMessage -> MessageContainerType is wrong");
          try {
            PNAS_MESSAGE_RESPONSE response = new PNAS_MESSAGE_RESPONSE();

            response.header.setTransactionID(request.getTransactionID());
            response.messageSQNumber.bitUse = true;
            response.messageSQNumber.msgValue = request.sequenceNumber;
            response.resultCause.bitUse = true;
            response.resultCause.msgValue = ResultCode.CODE_ONE;
            byte[] buf = new byte[100];
            int result = response.encode(buf, 0);

            if (result == 1) {
              TransportInstance.getInstance().send(buf);
            }
            else
              Logger.error("PnasSmsAgent", "短消息编码失败，发送短消息response失败");
          }
          catch (Exception e) {
            e.printStackTrace();
          }

        }

        break;
      case 84:
      case 100:
      case 105:
        // Replies to requests this side sent: 100 goes back to GroupAffiliationMessage and 105 to
        // RegroupMessage, matched only by transaction id.
        AgentMessageBase result = sendContexts.get(transactionId);
        if (result != null) {
          result.handleMessage(messageType, msgbody); } else {
          Logger.error("PnasSmsAgent", "handleMessage -> not found PnasSmsBase in HashMap");
        }
        break;
      case 97:
        GroupInfoNotify msg = (GroupInfoNotify)msgbody;

        // Registered under the server's id and replies first; then the notification fields are
        // stored in UpdateRequest, and each regrouped group is passed on.
        GroupInfoNotifyMessage messageHandler = new GroupInfoNotifyMessage(this.context, this.service);
        registerReceivedContext(messageHandler, msg.getTransactionID());

        messageHandler.handleMessage(messageType, msgbody);
        GroupInfoNotifyMessage.getInstance();

        GroupInfoNotifyMessage.UpdateRequest.setRequest(msg);
        // The same operation byte is passed for every group in the list.
        byte operation = msg.regroupOperation;
        Logger.debug("PnasSmsAgent", "operate = " + operation);

        if (msg.regroupInformations != null) {
          Logger.debug("PnasSmsAgent", "serverGroupInfoNotifyRequest.getGroupList().size =" + msg.regroupInformations.size());

          int i = 0;
          while (i < msg.regroupInformations.size())
          {
            String groupName = msg.regroupInformations.get(i).groupName.strMsgValue;
            String groupNumber = msg.regroupInformations.get(i).groupNumber.strMsgValue;
            String creator = msg.regroupInformations.get(i).creator.strMsgValue;
            Logger.debug("PnasSmsAgent", "notifyDynamicGroupIncrementMessage = " + groupName + " , " + groupNumber + " , " + creator);

            // PnasService is used through its TrunkingXService type to reach trunkingService.
            TrunkingXService trunkingService = this.service;
            Logger.debug("PnasService", "notify Dynamic Group Increment Message: " + groupNumber);
            trunkingService.trunkingService.notifyDynamicGroupIncrement(operation, groupName, groupNumber, creator);
            i++;
          }
        }
        else {
          Logger.debug("PnasSmsAgent", "serverGroupInfoNotifyRequest.getGroupList() == null");
          // Returning here has the same effect as break, because nothing follows the switch.
          return;
        }
        break;
      case 242:
      case 243:
        // the contexts are only walked here, nothing is done with them
        for (AgentMessageBase send : sendContexts.values()) {
        }

        for (AgentMessageBase receive : receiveContexts.values()) {
        }
        break;
      case 101:
        TrunkingConfigUpdate trunkingConfigUpdate = (TrunkingConfigUpdate)msgbody;

        StatusListMessageHandler trunkingConfigUpdateHandler = new StatusListMessageHandler(this.context, this.service);
        registerReceivedContext(trunkingConfigUpdateHandler, trunkingConfigUpdate.getTransactionID());

        trunkingConfigUpdateHandler.handleMessage(messageType, msgbody);
        break;
      case 107:
        Logger.info("PnasSmsAgent", "SERVER_UE_CAPABILITY_NOTIFY_RESPONSE");
        break;
      case 106:
        // Not put in either map, because it sends its own request under a new id and keeps no
        // context here.
        UeCapabilityMessage ueCapabilityMessageHandler = new UeCapabilityMessage(this.context, this.service);

        ueCapabilityMessageHandler.handleMessage(messageType, msgbody);
        break;
      case 104:
        ConfigInfo reGroupReq = (ConfigInfo)msgbody;
        RegroupMessage regroupMessage = new RegroupMessage(this.context, this.service);
        // Registered as a send context, so the type-105 reply reaches it.
        registerContext(regroupMessage);
        regroupMessage.handleMessage(messageType, reGroupReq);
        break;
      case 103:
        UserConfig userConfigResponse = (UserConfig)msgbody;

        UserConfigNotifyHandler userConfigNotifyHandler = new UserConfigNotifyHandler(this.context, this.service);
        registerReceivedContext(userConfigNotifyHandler, userConfigResponse.getTransactionID());

        userConfigNotifyHandler.handleMessage(messageType, msgbody);
        break;
      case 112:
      case 113:
        // The upgrade handlers are neither registered nor looked up later. Types 112 and 113 pass
        // true to the constructor, and 111 and 114 pass false.
        UpgradeMessageHandler upgradeMessageHandler = new UpgradeMessageHandler(this.context, this.service, true);
        upgradeMessageHandler.handleMessage(messageType, msgbody);
        break;
      case 111:
      case 114:
        upgradeMessageHandler = new UpgradeMessageHandler(this.context, this.service, false);
        upgradeMessageHandler.handleMessage(messageType, msgbody);
        break;
      default:
        Logger.error("PnasSmsAgent", "handleMessage -> Not Found: " + messageType);
    }
  }

  /**
   * Skips a number equal to the current one. Otherwise it stores the number before any reply,
   * registers a new GroupAffiliationMessage and sends. Because the number is stored up front, a
   * repeat call with the same number is skipped even if that attempt later fails.
   */
  public final void setGroupAffiliation(String groupNumber) {
    if (this.groupAffiliation.equals(groupNumber)) {
      Logger.error("PnasSmsAgent", "groupAffilication same gdn " + groupNumber);
      return;
    }

    this.groupAffiliation = groupNumber;
    GroupAffiliationMessage sender = new GroupAffiliationMessage(this.context, this.service);
    registerContext(sender);
    sender.sendAffiliation(groupNumber);
  }

  public static abstract interface SendCallback {
    public abstract void onContextRemoved(int transactionId, boolean isSend);
  }

  /**
   * CODE_ZERO has no initializer and so is 0, the success value the handlers compare against;
   * CODE_ONE is the failure value sent for unknown container types.
   */
  public static final class ResultCode {
    public static byte CODE_ZERO;
    public static byte CODE_ONE = 1; }

  /**
   * Charset codes numbered 0 to 5 in the order they are declared.
   */
  public static final class CharsetCode {
    public static byte UTF_8;
    public static byte UTF_16BE;
    public static byte IOS7;
    public static byte IOS8;
    public static byte UTF_16;
    public static byte GB2312;

    static { UTF_8 = 0;
      UTF_16BE = 1;
      IOS7 = 2;
      IOS8 = 3;
      UTF_16 = 4;
      GB2312 = 5; }

  }

  /**
   * FLAG_ZERO keeps Java's default value of 0.
   */
  public static final class Flag {
    public static byte FLAG_ZERO;
    public static byte FLAG_ONE;

    static
    {
      FLAG_ONE = 1;
    }
  }

  /**
   * Container types are held as signed bytes, so high values appear negative; for example, -16 is
   * the byte 0xF0.
   */
  public static final class MessageContainerType {
    public static byte TEXT_01 = 1;
    public static byte TYPE_01_ALT;
    public static byte TEXT_03;
    public static byte TYPE_10;
    public static byte MEDIA_F0;
    public static byte MEDIA_F1;
    public static byte MEDIA_F2;
    public static byte MEDIA_F3;
    public static byte TEXT_F4;
    public static byte TEXT_F5;
    static { TYPE_01_ALT = 1;

      TEXT_03 = 3;

      TYPE_10 = 16;

      MEDIA_F0 = -16;

      MEDIA_F1 = -15;

      MEDIA_F2 = -14;

      MEDIA_F3 = -13;

      TEXT_F4 = -12;

      TEXT_F5 = -11;
    }
  }
}
