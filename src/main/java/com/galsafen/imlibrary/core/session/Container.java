package com.galsafen.imlibrary.core.session;

import android.app.Activity;

import com.galsafen.imlibrary.core.proxy.ModuleProxy;
import com.galsafen.imlibrary.enums.SessionTypeEnum;

/**
 * The chat that the input panel and its actions work for: its screen, its session and who sends its messages.
 */
public class Container {
    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
