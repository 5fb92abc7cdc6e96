package com.syvivel.api;

/** Told when the USB (UVC) camera comes or goes. */
interface IUVCConnectListener {
    void onConnect(boolean isConnected);
}
