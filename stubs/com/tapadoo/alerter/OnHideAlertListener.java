// Stand-in for Alerter (com.tapadoo.alerter), not the library itself: called when an alert hides.
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
