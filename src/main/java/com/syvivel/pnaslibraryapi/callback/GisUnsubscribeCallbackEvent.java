/*
 * Holds a list of SubscribeData. The constructor keeps the caller's list object itself, and
 * getDataList returns it, so a null list stays null.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.xmpplib.SubscribeData;

import java.util.List;

public class GisUnsubscribeCallbackEvent {
    List<SubscribeData> dataList;

    public GisUnsubscribeCallbackEvent(List<SubscribeData> dataList) {
        this.dataList = dataList;
    }

    public List<SubscribeData> getDataList() {
        return dataList;
    }
}
