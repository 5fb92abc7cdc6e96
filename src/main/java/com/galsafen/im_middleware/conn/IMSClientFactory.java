/*
 * Gives out the MyHttpClient singleton as the client behind IMSClientInterface.
 */
package com.galsafen.im_middleware.conn;

public class IMSClientFactory {

    public static IMSClientInterface getIMSClient() {
        return MyHttpClient.getInstance();

    }
}
