package com.syvivel.hidefunction;

import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;

public final class LogTransferResponseTask extends TrunkingService.TaskRunnable{

    final TrunkingService service;
    final String target;

    public LogTransferResponseTask(TrunkingService service, String target) {
        this.service = service;
        this.target = target;
    }

    /**
     * send the zipped logs and a transfer response to the requester
     */
    @Override
    public final void execute() throws TrunkingService.TaskException {

        int numOfLog = RemoteLogResponder.sendRemoteLogs(service, target);

        Logger.debug("RemoteLogResponseUtil", "sendRemoteLogs num of log:" + numOfLog);

        StringBuilder sb = new StringBuilder();
        sb.append("log file transfer response");
        sb.append("[");
        sb.append(numOfLog);
        sb.append("]");

        try {
            service.engine.messageAgent.sendSmsWithType(target, RemoteLogResponder.encodeMessage(sb.toString()),1, false);
            Logger.debug("RemoteLogResponseUtil", "getLogFile response:" + sb.toString() + " to:" + target);
        } catch (Exception e){
            e.printStackTrace();
            Logger.error("RemoteLogResponseUtil", e.toString());
        }
    }

}
