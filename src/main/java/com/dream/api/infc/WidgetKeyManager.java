/*
 * Names broadcast actions for ten widget key slots, 0 to 9, and the extra key WIDGET_CODE. It also
 * lets callers add or remove WidgetKeyListener callbacks.
 */
package com.dream.api.infc;

public interface WidgetKeyManager {
    /* broadcast action*/
     String WIDGET_BROADCAST_ACTION_0 = "com.dream.widget.keyEvent.0";

     /**
      * The actions differ only in their last digit, so slot n uses the action ending in n.
      */
     String WIDGET_BROADCAST_ACTION_1 = "com.dream.widget.keyEvent.1";

     String WIDGET_BROADCAST_ACTION_2 = "com.dream.widget.keyEvent.2";

     String WIDGET_BROADCAST_ACTION_3 = "com.dream.widget.keyEvent.3";

     String WIDGET_BROADCAST_ACTION_4 = "com.dream.widget.keyEvent.4";

     String WIDGET_BROADCAST_ACTION_5 = "com.dream.widget.keyEvent.5";

     String WIDGET_BROADCAST_ACTION_6 = "com.dream.widget.keyEvent.6";

     String WIDGET_BROADCAST_ACTION_7 = "com.dream.widget.keyEvent.7";

     String WIDGET_BROADCAST_ACTION_8 = "com.dream.widget.keyEvent.8";

     String WIDGET_BROADCAST_ACTION_9 = "com.dream.widget.keyEvent.9";

    /* broadcast key code */
     String WIDGET_CODE = "widget_code";

    /**
     * Gives a listener route for widget key events next to the broadcast actions above.
     */
    void addWidgetKeyListener(WidgetKeyListener listener);

    void removeWidgetKeyListener(WidgetKeyListener listener);
}
