package com.syvivel.api;

import android.os.Bundle;
import com.syvivel.api.TrunkingCallSession;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.api.TrunkingProfileState;

/** The trunking service's callbacks to a client that set itself as listener. */
interface ITrunkingListener {
    void onReceiveSilentModeChange(int mode);
    void onMessageOverflow(int msgCount, String type, boolean reset);
    void onHardPttKeyStatusChanged(int status);
    void onRegistrationStatusChanged(in TrunkingProfileState newState);
    void onTrunkingCallStateChanged(in TrunkingCallSession call);
    void onStunStatus(int stunStatus);
    void onTrunkingFloorStatusChanged(in TrunkingCallSession call);
    void onTrunkingFloorSpeakInfo(in TrunkingCallSession call);
    void onSendMessageResult(in TrunkingMessage msg);
    void onIncommingMessage(in TrunkingMessage msg);
    void onTrunkingCurrentListeneGroup(in TrunkingGroupContact contact);
    void onVideoWindowSizeChanged(int width, int height);
    void onStandbyGroupInfoChanged(in Bundle adhocGroupInfo);
    void onTrunkingGroupCallListToBeSelectedInd(in String[] userNameList);
    void onStackStartSuccess(int year, int month);
    void onOprResponseEvent(int seqIndex, int cmdID, String oprEvent);
    void onSimChanged();
    void onGroupAffiliactionNotifyResult(String resultXml, boolean isAffiliation);
    void onUserConfigChanged();
    void onTrunkingGroupsUpdateList(int opCode, in List<TrunkingGroupContact> groupinfo);
    void onContactChanged(int opCode, String tmpCotact);
    void onFavoriteContactChanged(int opCode, String tmpCotact);
    void onCreateOrUpdateDynGroup(in Bundle extras);
    void onDynamicGroupIncrementMessage(in Bundle extras);
    void onBitrateReported(in Bundle extras);
    void onUploadMediaMessage(long msgId, int transferResult);
    void onRemoteLogOperate(in Bundle extras);
    void onInstallMicroApk(String apkpath);
    void onSideKeyOperate(int sideNum, int action);
}
