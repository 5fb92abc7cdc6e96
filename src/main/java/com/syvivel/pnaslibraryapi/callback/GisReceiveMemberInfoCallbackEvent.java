/*
 * Wraps a map of string keys to Gis_Gis values; getMap returns the same map object that was passed
 * to the constructor.
 */
package com.syvivel.pnaslibraryapi.callback;

import com.syvivel.xmpplib.Gis_Gis;

import java.util.Map;

public class GisReceiveMemberInfoCallbackEvent {
    Map<String, Gis_Gis> map;

    public GisReceiveMemberInfoCallbackEvent(Map<String, Gis_Gis> map) {
        this.map = map;
    }

    public Map<String, Gis_Gis> getMap() {
        return map;
    }
}
