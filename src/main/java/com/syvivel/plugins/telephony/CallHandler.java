/*
 * Answers a handle-call broadcast by filling its result extras with a call option. The option
 * holds a pending intent that dials the broadcast number, a title, the number itself and, when one
 * is found, the system dialer's icon. The pending intent is built for each broadcast. The icon is
 * looked up once and kept in static fields that every receiver instance shares for the life of the
 * process.
 */
package com.syvivel.plugins.telephony;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.syvivel.utils.Logger;
import com.syvivel.utils.PhoneCallUtils;

import java.util.List;

/**
 * Receives the handle-call broadcast and offers a PSTN call option in the result extras.
 */
public class CallHandler extends BroadcastReceiver {

	/**
	 * Cached dialer icon; it stays null when no matching dialer is found or its resource cannot be
	 * loaded or decoded.
	 */
	private static Bitmap icon;

	/**
	 * Set after the first lookup attempt whether or not an icon was found, so a failed lookup is
	 * never retried.
	 */
	private static boolean iconLoaded = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only handle the call action
		if (!"com.hytera.phone.action.HANDLE_CALL".equals(intent.getAction())) {
			return;
		}

		// Build the intent with the correct number
		String number = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
		// Stays null when the broadcast carries no number or the device cannot place calls, and
		// the token extra is then left out.
		PendingIntent remoteIntent = null;
		if (number != null && PhoneCallUtils.isPhoneCapable(context)) {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			// The tel URI is part of the intent's identity, so two different numbers give distinct
			// pending intents even though both use request code 0.
			callIntent.setData(Uri.fromParts("tel", number, null));
			remoteIntent = PendingIntent.getActivity(context, 0, callIntent, PendingIntent.FLAG_IMMUTABLE);
		}

		if (!iconLoaded) {
			// Lookup the activity used to make calls
			List<ResolveInfo> list = PhoneCallUtils.getCallActivities(context);
			if (list != null) {
				for (ResolveInfo ai : list) {
					// Get the built-in dialer
					if (ai.activityInfo.packageName.startsWith("com.android")) {
						// Get its icon
						PackageManager pm = context.getPackageManager();
						try {
							Resources dialerRes = pm.getResourcesForApplication(ai.activityInfo.applicationInfo);
							icon = BitmapFactory.decodeResource(dialerRes, ai.getIconResource());
						} catch (PackageManager.NameNotFoundException e) {
							Logger.log("CallHandlerTelephony", "Impossible to load ", e);
						}
						break;
					}
				}
			}
			iconLoaded = true;
		}

		// Passing true creates an empty bundle when the broadcast has no result extras yet, so res
		// is never null here.
		Bundle res = getResultExtras(true);
		// Customize the call intent
		if (remoteIntent != null) {
			res.putParcelable("android.intent.extra.remote_intent_token", remoteIntent);
		}

		res.putString("android.intent.extra.TITLE", "use pstn");

		if (icon != null) {
			res.putParcelable(Intent.EXTRA_SHORTCUT_ICON, icon);
		}

		// Written even when number is null, in which case no remote intent was added above.
		res.putString("android.intent.extra.PHONE_NUMBER", number);
	}
}
