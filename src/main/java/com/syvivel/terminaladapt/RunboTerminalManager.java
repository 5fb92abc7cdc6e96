/*
 * Adapts one device's PTT, POC, SOS and channel knob broadcasts. PTT and POC up/down both go to
 * the agent, SOS up/down go to the manager's inherited handlers, and knob turns move a saved index
 * through the sorted group list. init registers the receiver, then seeds the knob position from a
 * sysfs file so the first turn has a starting point. The channel and index are static, shared by
 * instances and kept across release and init; the computed index is logged, and the inherited stop
 * timeout places an emergency call while an agent is attached.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.caller.GroupContactComparator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RunboTerminalManager extends TerminalManagerGeneral {
    /**
     * Seeded from the sysfs value in init; it stays -1 if that read fails, and then the first knob
     * event moves nothing.
     */
    private static int previousChannel = -1;
    private static int currentChannel = -1;
    /**
     * Index into the sorted group list, stepped by knob movement and wrapped into range.
     */
    private static int standByGroupIndex = 0;
    private RunboReceiver receiver;

    @Override
    public final void release() {
        super.release();
        if (this.receiver != null)
            this.trunkingService.unregisterReceiver(this.receiver);
    }

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent)
    {
        super.init(trunkingService, terminalAdapteAgent);
        this.receiver = new RunboReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.runbo.ptt.key.up");
        intentFilter.addAction("com.runbo.ptt.key.down");
        intentFilter.addAction("com.runbo.poc.key.up");
        intentFilter.addAction("com.runbo.poc.key.down");
        intentFilter.addAction("com.runbo.sos.key.up");
        intentFilter.addAction("com.runbo.sos.key.down");
        intentFilter.addAction("com.runbo.knobkey.channel");
        trunkingService.registerReceiver(this.receiver, intentFilter);
        // Any failure here, such as a missing file, an empty file where readLine gives null, or
        // non-numeric text, is logged and leaves the channels as they were.
        try {
            // Read the knob position the device currently reports
            File file = new File("/sys/bus/i2c/drivers/sn7325/channel_value");
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line = br.readLine();
            br.close();
            // Both channels get the same value, so the first knob event measures its distance from
            // this starting position.
            previousChannel = currentChannel = Integer.parseInt(line);
        }catch (Exception e){
            e.printStackTrace();
            Logger.e("TerminalManagerRunbo", e.toString());
            return;
        }
    }

    final class RunboReceiver extends BroadcastReceiver {
        RunboReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // PTT and POC keys share one path: either up action releases and either down action
            // presses.
            if (("com.runbo.ptt.key.up".equals(intent.getAction())) || ("com.runbo.poc.key.up".equals(intent.getAction()))) {
                if (RunboTerminalManager.this.terminalAdapteAgent != null) {
                    RunboTerminalManager.this.terminalAdapteAgent.onPttUp();
                    return;
                }
            } else if (("com.runbo.ptt.key.down".equals(intent.getAction())) || ("com.runbo.poc.key.down".equals(intent.getAction()))) {
                if (RunboTerminalManager.this.terminalAdapteAgent != null) {
                    RunboTerminalManager.this.terminalAdapteAgent.onPttDown();
                    return;
                }
            } else if ("com.runbo.sos.key.up".equals(intent.getAction())) {
                RunboTerminalManager.this.onPttUp();
                return;
            } else if ("com.runbo.sos.key.down".equals(intent.getAction())) {
                RunboTerminalManager.this.onPttDown();
                return;
            } else if ("com.runbo.knobkey.channel".equals(intent.getAction())) {
                // Saved on every knob event, even when the new channel is out of range and
                // ignored.
                RunboTerminalManager.previousChannel = RunboTerminalManager.currentChannel;
                // A missing channel extra reads as -1 and fails the 1 to 16 check.
                RunboTerminalManager.currentChannel = intent.getIntExtra("channel", -1);
                Logger.e("HardKeyUtil", "Channel == " + RunboTerminalManager.currentChannel);
                if ((RunboTerminalManager.currentChannel > 0) && (RunboTerminalManager.currentChannel <= 16)) {
                    // The groups are copied and sorted with GroupContactComparator; a null or
                    // empty list leaves arrayList null and skips the stepping.
                    List list = TrunkingGroupContact.getMyGroupList_NoBG();
                    ArrayList arrayList = null;
                    if (list != null) {
                        if (!list.isEmpty()) {
                            int i = 0;
                            arrayList = new ArrayList(list.size());
                            for (; i < list.size(); ++i) {
                                arrayList.add(i, list.get(i));
                            }
                            Collections.sort(arrayList, new GroupContactComparator());
                        }
                    }
                    if ((arrayList != null) && (arrayList.size() > 1)) {
                        // The knob wraps between channel 16 and 1; move the standby group index by the turned distance
                        if ((RunboTerminalManager.previousChannel == 16) && (RunboTerminalManager.currentChannel == 1))
                            ++RunboTerminalManager.standByGroupIndex;
                        else {
                            if ((RunboTerminalManager.previousChannel == 1) && (RunboTerminalManager.currentChannel == 16))
                                --RunboTerminalManager.standByGroupIndex;
                            else {
                                // A normal turn moves by the difference, e.g. previous 4 to
                                // current 7 adds 3; an unseeded previous of -1 moves nothing.
                                if ((RunboTerminalManager.previousChannel > 0) && (RunboTerminalManager.previousChannel <= 16))
                                    RunboTerminalManager.standByGroupIndex += RunboTerminalManager.currentChannel - RunboTerminalManager.previousChannel;
                            }
                        }
                        // A negative index counts back from the end, e.g. size 5 and index -2 give
                        // 5 + (-2 % 5) = 3; a too-large index wraps by modulo, e.g. 6 becomes 1.
                        if (RunboTerminalManager.standByGroupIndex < 0)
                            RunboTerminalManager.standByGroupIndex = (arrayList.size() + RunboTerminalManager.standByGroupIndex % arrayList.size());
                        else {
                            if (RunboTerminalManager.standByGroupIndex >= arrayList.size())
                                RunboTerminalManager.standByGroupIndex %= arrayList.size();
                        }
                        Logger.debug("HardKeyUtil", "lastChannel = " + RunboTerminalManager.previousChannel + ",curChannel = " + RunboTerminalManager.currentChannel + ",standByGroupIndex == " + RunboTerminalManager.standByGroupIndex);
                    }
                }
            }
        }
    }

    /**
     * Runs the base timeout handling first, then places the static emergency call only while an
     * agent is attached.
     */
    @Override
    public final void onStopTimeout() {
        super.onStopTimeout();
        if (this.terminalAdapteAgent != null)
            TerminalAdapteAgent.makeEmergencyCall();
    }
}
