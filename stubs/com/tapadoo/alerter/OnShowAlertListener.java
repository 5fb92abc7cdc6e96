// Stand-in for Alerter (com.tapadoo.alerter), not the library itself: called when an alert shows.
package com.tapadoo.alerter;

public interface OnShowAlertListener {
    void onShow();
}
