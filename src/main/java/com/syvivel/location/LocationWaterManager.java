/*
 * Feeds the video call engine's water mark with the device's longitude and latitude. A lazily
 * created singleton registers two listeners with the system LocationManager, one on the GPS
 * provider and one on the network provider. GPS fixes are always forwarded and stamp lastGpsTime,
 * and the network listener reads that shared stamp to forward its fixes only as a fallback.
 * startDisplayWater and stopDisplayWater start and stop the updates for both listeners.
 */
package com.syvivel.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dradarex.videoplugin.videoengine.VideoCallEngine;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.Logger;

public final class LocationWaterManager {
    private static LocationWaterManager instance;
    /**
     * Wall-clock time of the latest GPS fix, shared by both listeners; starting at 0 means every
     * network fix is forwarded until the first GPS fix arrives.
     */
    private long lastGpsTime = 0;
    /**
     * Resolved when the singleton is built, so the application must already be available from
     * PnasApplicationUtil before getInstance first runs.
     */
    public final Context appContext = PnasApplicationUtil.getInstance().getApplication();
    public final LocationManager locationManager = (LocationManager) appContext
            .getSystemService(Context.LOCATION_SERVICE);
    public final GpsLocationListener gpsListener = new GpsLocationListener((byte) 0);
    public final NetworkLocationListener networkListener = new NetworkLocationListener((byte) 0);

    private LocationWaterManager() {
    }

    public static LocationWaterManager getInstance() {
        if (instance == null) {
            instance = new LocationWaterManager();
        }
        return instance;
    }

    /** Feeds the water mark with fixes from the GPS and network providers the device has. */
    @SuppressWarnings("MissingPermission")
    public final void startDisplayWater() {
        try {
            if (hasProvider(LocationManager.GPS_PROVIDER)) {
                // Minimum interval 1000 ms and minimum distance 0 m, so fixes arrive about once a
                // second even when the device does not move; callbacks are delivered on the
                // calling thread's Looper.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
            }
            if (hasProvider(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, networkListener);
            }
        } catch (SecurityException e) {
            Logger.e("LocationWaterManager", "no location permission: " + e);
        }
    }

    public final void stopDisplayWater() {
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
            locationManager.removeUpdates(networkListener);
        }
    }

    public final boolean hasProvider(String name) {
        LocationManager locationManager = this.locationManager;
        if (locationManager != null) {
            // Looks through every provider the device knows, enabled or not, so a disabled GPS
            // provider still counts as present.
            for (String str : locationManager.getAllProviders()) {
                if (str.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final class GpsLocationListener implements LocationListener {
        private GpsLocationListener() {
        }

        GpsLocationListener(byte unused) {
            this();
        }

        @Override
        public final void onLocationChanged(Location location) {
            Logger.debug("LocWaterManager",
                    "MyLocationListener:onLocationChanged:" + location.getLongitude() + ", "
                            + location.getLatitude());
            lastGpsTime = System.currentTimeMillis();
            VideoCallEngine.getInstance().waterMarkUpdateGps(location.getLongitude(),
                    location.getLatitude());
        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onProviderDisabled(String str) {
        }
    }

    public final class NetworkLocationListener implements LocationListener {
        private NetworkLocationListener() {
        }

        NetworkLocationListener(byte unused) {
            this();
        }

        @Override
        public final void onLocationChanged(Location location) {
            Logger.debug("LocWaterManager",
                    "NetworkLocationListener:onLocationChanged:" + location.getLongitude() + ", "
                            + location.getLatitude());
            // Network fixes are only used when no GPS fix arrived in the last 30 seconds
            if (Math.abs(System.currentTimeMillis() - lastGpsTime) > 30000) {
                // Example: with a GPS fix at second 100, a network fix at second 120 is dropped
                // and one at second 131 is forwarded; Math.abs also lets fixes through if the
                // clock moves back by more than 30 s.
                VideoCallEngine.getInstance().waterMarkUpdateGps(location.getLongitude(),
                        location.getLatitude());
            }
        }

        @Override
        public final void onStatusChanged(String str, int i, Bundle bundle) {
        }

        @Override
        public final void onProviderEnabled(String str) {
        }

        @Override
        public final void onProviderDisabled(String str) {
        }
    }
}
