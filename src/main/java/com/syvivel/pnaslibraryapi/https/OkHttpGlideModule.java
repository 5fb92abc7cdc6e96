/*
 * Glide module that swaps Glide's network loader for URLs with one backed by OkHttp. Image fetches
 * then use a 5 s connect timeout, 10 s read and write timeouts, and the TLS setup from
 * SSLSocketClient. applyOptions leaves Glide's builder defaults untouched.
 */
package com.syvivel.pnaslibraryapi.https;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.syvivel.utils.Logger;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder glideBuilder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Logger.d("OkHttpGlideModule", "registerComponents.");
        OkHttpClient okHttpClient = SSLSocketClient.setSSLSocketFactory(new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS))
                .build();
        // replace drops any loaders already registered for the GlideUrl-to-InputStream pair, so
        // every URL image load goes through this one client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

}
