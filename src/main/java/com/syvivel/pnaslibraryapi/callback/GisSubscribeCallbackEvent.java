/*
 * Wraps a list of SubscribeData; getDataList returns the very list given to the constructor, so
 * edits made on either side are shared.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.xmpplib.SubscribeData;

import java.util.List;

public class GisSubscribeCallbackEvent {

    List<SubscribeData> dataList;

    public GisSubscribeCallbackEvent(List<SubscribeData> dataList) {
        this.dataList = dataList;
    }

    public List<SubscribeData> getDataList() {
        return dataList;
    }
}
