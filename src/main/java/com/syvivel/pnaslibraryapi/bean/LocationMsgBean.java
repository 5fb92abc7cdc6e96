/*
 * Holds a location as public fields and converts it to and from the text form
 * "lat,lon#address#subAddress". `getFormatMsg` writes that form, and `parse` reads it back,
 * overwriting only the parts present.
 */
package com.syvivel.pnaslibraryapi.bean;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LocationMsgBean {
    public double latitude;
    public double longitude;
    public String address;
    public String subAddress;

    public LocationMsgBean() {
    }

    public LocationMsgBean(double latitude, double longitude, String address, String subAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.subAddress = subAddress;
    }

    public String formatDouble(double value) {
        // `Locale.US` forces "." as the decimal separator, so `Double.valueOf` in `parse` reads
        // the value back on any device locale. For example, 22.5 becomes "22.500000".
        DecimalFormat formatter = new DecimalFormat("0.000000", new DecimalFormatSymbols(Locale.US));
        return formatter.format(value);
    }

    /**
     * For example, 22.5, 114.05, "A", "B" produce "22.500000,114.050000#A#B". A null address is
     * appended as "null".
     */
    public String getFormatMsg() {
        StringBuffer sb = new StringBuffer();
        sb.append(formatDouble(latitude));
        sb.append("," + formatDouble(longitude));
        sb.append("#");
        sb.append(address);
        sb.append("#");
        sb.append(subAddress);
        return sb.toString();
    }

    public boolean parse(String strMsg) {
        if (TextUtils.isEmpty(strMsg)) {
            return false;
        }
        // `split` drops trailing empty parts, so "1,2##" gives one part and leaves both addresses
        // unchanged. A non-numeric coordinate throws `NumberFormatException` out of `parse`.
        String[] strs = strMsg.split("#");
        if (strs.length > 0) {
            String[] strPos = strs[0].split(",");
            if (strPos.length != 2) {
                return false;
            } else {
                latitude = Double.valueOf(strPos[0]);
                longitude = Double.valueOf(strPos[1]);
            }
        }

        if (strs.length > 1) {
            address = strs[1];
        }
        if (strs.length > 2) {
            subAddress = strs[2];
        }
        return true;
    }

}
