/*
 * Sets an OkHttpClient.Builder's TLS socket factory from the platform's default trust store and
 * hands the same builder back for chaining. A TrustManagerFactory initialised with a null KeyStore
 * loads the system default CAs. The first X509TrustManager it yields is wrapped in a TLS
 * SSLContext and passed to the builder. If no X509 manager exists, or any step throws, the builder
 * comes back unchanged, so OkHttp keeps its built-in TLS defaults.
 */
package com.syvivel.pnaslibraryapi.https;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class SSLSocketClient {

    public static OkHttpClient.Builder setSSLSocketFactory(OkHttpClient.Builder builder) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                return builder;
            }
            TrustManager[] trustRootCerts = new TrustManager[]{trustManager};
            sslContext.init(null, trustRootCerts, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
        }
        return builder;
    }


}
