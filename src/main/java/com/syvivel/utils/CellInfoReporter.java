/*
 * Keeps one process-wide reporter that logs the device's cell list and the signal strength of each
 * cell by technology. startReport posts a self-repeating task on a main-thread Handler, which logs
 * once right away and then every 10 seconds, and stopReport removes the pending run.
 * logCellSignals does the work and can also be called directly, as NetworkStateLogHandler does.
 * The only shared state is the application context set at construction and the handler created on
 * first start.
 */
package com.syvivel.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.util.List;

public class CellInfoReporter {

    /**
     * Holds the application context from the constructor, not the one passed in, so a passed
     * Activity is not retained; NetworkStateLogHandler also reads it to reach system services.
     */
    public Context context = null;
    /**
     * Stays null until the first startReport; stopReport does nothing while it is null.
     */
    public Handler handler;

    public static volatile CellInfoReporter instance;

    private CellInfoReporter(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking over the volatile field builds one instance; only the first caller's
     * context is used, and later callers' contexts are ignored.
     */
    public static CellInfoReporter getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (CellInfoReporter.class) {
                if (instance == null) {
                    instance = new CellInfoReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Each run logs and then reposts itself, forming a chain on the main looper that lasts until
     * removeCallbacks drops the pending post; it relies on startReport having set handler first.
     */
    private final Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            logCellSignals();
            handler.postDelayed(this, 10000L);
        }
    };

    /** Logs the cell signals now and every 10 s until stopped. */
    public final synchronized void startReport() {
        if (handler == null) {
            handler = new Handler(android.os.Looper.getMainLooper());
        }
        // Removing any pending post before posting keeps a single chain; two starts without this
        // would log twice every 10 seconds.
        handler.removeCallbacks(reportTask);
        handler.post(reportTask);
    }

    public final synchronized void stopReport() {
        if (handler != null) {
            handler.removeCallbacks(reportTask);
        }
    }

    public final void logCellSignals() {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // getAllCellInfo needs location permission, fine location from API 29. Without it, the
        // method returns before touching the telephony service.
        String locationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? Manifest.permission.ACCESS_FINE_LOCATION : Manifest.permission.ACCESS_COARSE_LOCATION;
        if (ActivityCompat.checkSelfPermission(context, locationPermission) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<CellInfo> cellInfoList = telephonyManager.getAllCellInfo();

        // The list can be null, and then nothing is logged; an empty list also logs nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && cellInfoList != null) {

            for (CellInfo cellInfo : cellInfoList) {
                Logger.debug("SDK_PnasNetworkInfo", "CellInfo " + cellInfo.toString());
                // 3G
                CellSignalStrengthWcdma cellSignalStrengthWcdma;
                CellSignalStrengthGsm cellSignalStrengthGsm;
                if (cellInfo instanceof CellInfoWcdma) {
                    // Below API 18, WCDMA entries are skipped without logging their strength.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
                        continue;
                    cellSignalStrengthWcdma = ((CellInfoWcdma) cellInfo).getCellSignalStrength();
                    cellSignalStrengthWcdma.getDbm();
                    Logger.debug("SDK_PnasNetworkInfo", "cellSignalStrengthWcdma " + cellSignalStrengthWcdma.toString());
                }
                // 2G
                else if (cellInfo instanceof CellInfoGsm) {
                    cellSignalStrengthGsm = ((CellInfoGsm) cellInfo).getCellSignalStrength();
                    cellSignalStrengthGsm.getDbm();
                    Logger.debug("SDK_PnasNetworkInfo", "cellSignalStrengthGsm " + cellSignalStrengthGsm.toString());
                }
                // 4G
                else if (cellInfo instanceof CellInfoLte) {
                    CellSignalStrengthLte cellSignalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                    cellSignalStrengthLte.getDbm();
                    // LTE logs ASU, dBm and level as separate lines, while the other types log the
                    // strength object's toString.
                    Logger.debug("SDK_PnasNetworkInfo", "cellSignalStrengthLte.getAsuLevel()\t" + cellSignalStrengthLte.getAsuLevel());
                    Logger.debug("SDK_PnasNetworkInfo", "cellSignalStrengthLte.getDbm()\t " + cellSignalStrengthLte.getDbm());
                    Logger.debug("SDK_PnasNetworkInfo", "cellSignalStrengthLte.getLevel()\t " + cellSignalStrengthLte.getLevel());
                }
                // CDMA
                else if (cellInfo instanceof CellInfoCdma) {
                    CellSignalStrengthCdma cellSignalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                    cellSignalStrengthCdma.getDbm();
                    Logger.debug("SDK_PnasNetworkInfo", "cellSignalStrengthCdma " + cellSignalStrengthCdma.toString());
                }
            }
        }
    }
}
