/*
 * Callback that receives a widget key event as an int type.
 */
package com.dream.api.infc;

public interface WidgetKeyListener {
    void widgetKeyStatus(int type);
}
