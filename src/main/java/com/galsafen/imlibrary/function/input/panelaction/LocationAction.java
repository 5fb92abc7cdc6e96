package com.galsafen.imlibrary.function.input.panelaction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;

/**
 * 位置: sends where the device last was.
 */
public class LocationAction extends BaseAction {

    public LocationAction(Fragment fragment) {
        super(android.R.drawable.ic_menu_mylocation, com.galsafen.imlibrary.R.string.panel_location, fragment, 256 + 2);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onClick() {
        LocationManager manager = (LocationManager) mFragment.requireContext().getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            last = null;
        }
        if (last == null) {
            Toast.makeText(mFragment.getContext(), "无法获取位置", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = String.format("%.6f,%.6f", last.getLatitude(), last.getLongitude());
        getContainer().proxy.sendMessage(MessageBuilder.createLocationMessage(address, MsgDirectionEnum.Out,
                new double[]{last.getLatitude(), last.getLongitude()}));
    }
}
