/*
 * Declares a transport that can be started, stopped and report its address.
 */
package com.syvivel.d.transport;

public interface Transport {

    void start();

    void stop();

    String getAddress();

}
