/*
 * Holds an empty nested CallsFlag class; neither class declares members.
 */
package com.dradarex.videoplugin.modules.uvc.bean;

public class CallsEventInfo {

    public static class CallsFlag {
    }

}
