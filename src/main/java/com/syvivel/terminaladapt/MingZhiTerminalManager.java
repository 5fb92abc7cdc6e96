/*
 * Handles two device broadcasts: a talk key whose string extra is forwarded to the agent as PTT
 * down or up, and a 16-position knob whose turns step through the user's groups to pick a standby
 * group. For the knob, the receiver maps the raw keycode to a channel from 1 to 16, builds a
 * sorted copy of the group list, shifts a saved index by how far the knob moved, wraps it into
 * range and reports the chosen group to the service's engine. The channel and index live in static
 * fields, so they persist across init/release cycles and are shared by all instances.
 */
package com.syvivel.terminaladapt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Logger;
import com.syvivel.utils.caller.GroupContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MingZhiTerminalManager extends TerminalManagerGeneral
{
    /**
     * Knob position before the latest event; it starts at -1, so the first knob event after start
     * does not move the index, it only wraps it.
     */
    private static int previousChannel = -1;
    private static int currentChannel = -1;
    /**
     * Position of the standby group in the sorted group list; kept between events and wrapped into
     * 0 to size-1 after each move.
     */
    private static int standByGroupIndex = 0;
    private MingZhiReceiver receiver;

    @Override
    public final void release() {
        super.release();
        if (this.receiver != null) {
            this.trunkingService.unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final void init(TrunkingService trunkingService, TerminalAdapteAgent terminalAdapteAgent) {
        super.init(trunkingService, terminalAdapteAgent);
        Logger.debug("TerminalManagerMingZhi", "initTerminalManager ");
        this.receiver = new MingZhiReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sprocomm.intent.action.keyTalk");
        intentFilter.addAction("sprocomm.intent.action.KNOB");
        trunkingService.registerReceiver(this.receiver, intentFilter);
    }

    final class MingZhiReceiver extends BroadcastReceiver {
        MingZhiReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            Logger.debug("TerminalManagerMingZhi", "onReceive " + intent.getAction());
            try {
                if ("sprocomm.intent.action.keyTalk".equals(intent.getAction())) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // keycode_action is compared with "up" and "down"; any other value or a
                        // missing key forwards nothing.
                        String keyAction = bundle.getString("keycode_action");
                        if (MingZhiTerminalManager.this.terminalAdapteAgent != null) {
                            if ("up".equals(keyAction)) {
                                MingZhiTerminalManager.this.terminalAdapteAgent.onPttUp();
                            }
                            if ("down".equals(keyAction))
                                MingZhiTerminalManager.this.terminalAdapteAgent.onPttDown();
                            return;
                        }
                    }
                    // A keyTalk broadcast returns here and never reaches the knob branch.
                    return;
                }
                if ("sprocomm.intent.action.KNOB".equals(intent.getAction())) {
                    // Saved before the bundle check, so with a null bundle previous and current
                    // end up equal.
                    MingZhiTerminalManager.previousChannel = MingZhiTerminalManager.currentChannel;
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // Maps the raw keycode onto 1 to 16, e.g. keycode 17 gives 17 % 16 + 1 =
                        // 2; a missing keycode (-1) gives 0, which the range check below rejects.
                        MingZhiTerminalManager.currentChannel = bundle.getInt("knob_keycode", -1) % 16 + 1;
                        Logger.debug("HardKeyUtil", "Channel == " + MingZhiTerminalManager.currentChannel);
                        if ((MingZhiTerminalManager.currentChannel > 0) && (MingZhiTerminalManager.currentChannel <= 16)) {
                            // The groups are copied into a new list before sorting, so the source
                            // list's order is untouched; a null or empty list leaves arrayList
                            // null.
                            List<TrunkingGroupContact> list = TrunkingGroupContact.getMyGroupList_NoBG();
                            ArrayList<TrunkingGroupContact> arrayList = null;
                            if (list != null && !list.isEmpty()) {
                                arrayList = new ArrayList<TrunkingGroupContact>(list.size());
                                int i = 0;
                                for (; i < list.size(); i++) {
                                    arrayList.add(i, list.get(i));
                                }
                                Collections.sort(arrayList, new GroupContactComparator());
                            }
                            // With zero or one group there is nothing to step through, so the
                            // index and the engine are left alone.
                            if ((arrayList != null) && (arrayList.size() > 1)) {
                                // The knob wraps between channel 16 and 1; move the standby group index by the turned distance
                                if ((MingZhiTerminalManager.previousChannel == 16) && (MingZhiTerminalManager.currentChannel == 1)) {
                                    MingZhiTerminalManager.standByGroupIndex += 1;
                                } else if ((MingZhiTerminalManager.previousChannel == 1) && (MingZhiTerminalManager.currentChannel == 16)) {
                                    MingZhiTerminalManager.standByGroupIndex -= 1;
                                } else if ((MingZhiTerminalManager.previousChannel > 0) && (MingZhiTerminalManager.previousChannel <= 16)) {
                                    MingZhiTerminalManager.standByGroupIndex += MingZhiTerminalManager.currentChannel - MingZhiTerminalManager.previousChannel;
                                }
                                // Wraps negatives from the end: size 4 and index -1 give (4 + -1 %
                                // 4) % 4 = 3; too-large values wrap by modulo, e.g. 5 becomes 1.
                                if (MingZhiTerminalManager.standByGroupIndex < 0) {
                                    MingZhiTerminalManager.standByGroupIndex = (arrayList.size() + MingZhiTerminalManager.standByGroupIndex % arrayList.size()) % arrayList.size();
                                } else if (MingZhiTerminalManager.standByGroupIndex >= arrayList.size()) {
                                    MingZhiTerminalManager.standByGroupIndex %= arrayList.size();
                                }
                                Logger.e("HardKeyUtil", "lastChannel = " + MingZhiTerminalManager.previousChannel + ",curChannel = " + MingZhiTerminalManager.currentChannel + ",standByGroupIndex == " + MingZhiTerminalManager.standByGroupIndex);
                                TrunkingGroupContact contact = (TrunkingGroupContact) arrayList.get(MingZhiTerminalManager.standByGroupIndex);
                                // The engine is told only when the service and its engine exist;
                                // the index has already been updated either way.
                                if ((MingZhiTerminalManager.this.trunkingService != null) && (MingZhiTerminalManager.this.trunkingService.engine != null)) {
                                    MingZhiTerminalManager.this.trunkingService.engine.notifyStandbyGroupInfoChanged(contact.getGroupName(), contact.getGroupGdn(), contact.getGroupType());
                                }
                            }
                        }
                    }
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
