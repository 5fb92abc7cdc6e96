// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), a vendor service that can't be had here: told the
// result code of a recognizer's start-up (0 is success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
