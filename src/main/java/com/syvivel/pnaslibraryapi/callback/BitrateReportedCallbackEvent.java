/*
 * Wraps an Android Bundle so a receiver can read it back through one getter.
 */
package com.syvivel.pnaslibraryapi.callback;

import android.os.Bundle;

public class BitrateReportedCallbackEvent {
    Bundle bundle;

    public BitrateReportedCallbackEvent(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
