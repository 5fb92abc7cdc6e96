package com.vincent.abcl.library_map.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.vincent.abcl.library_map.location.CoordinateTransformUtil;

import org.junit.Test;

/** The coordinate maths between GPS (WGS-84), AMap (GCJ-02) and Baidu (BD-09). */
public class ConverterTest {

    @Test
    public void gpsPointInChinaIsOffsetForAMapAndBack() {
        // Tian'anmen: the GCJ-02 offset there is about +0.0014 degrees north and +0.0062 east.
        LatLng gcj = Converter.INSTANCE.toGCJ02Point_latlon(39.9087, 116.3975);
        assertEquals(39.9087 + 0.00140, gcj.latitude, 0.0002);
        assertEquals(116.3975 + 0.00624, gcj.longitude, 0.0002);

        LatLonPoint wgs = Converter.INSTANCE.toWGS84Point(gcj.latitude, gcj.longitude);
        assertEquals(39.9087, wgs.getLatitude(), 1e-6);
        assertEquals(116.3975, wgs.getLongitude(), 1e-6);
    }

    @Test
    public void pointsOutsideChinaStayAndNonPointsGiveNull() {
        LatLonPoint paris = Converter.INSTANCE.toGCJ02Point(48.8566, 2.3522);
        assertEquals(48.8566, paris.getLatitude(), 0);
        assertEquals(2.3522, paris.getLongitude(), 0);
        assertNull(Converter.INSTANCE.toGCJ02Point(Double.NaN, 104.06));
        assertNull(Converter.INSTANCE.toGCJ02Point(104.06, 30.67));
    }

    @Test
    public void amapPointToBaidu() {
        // BD-09 lies about 0.006 north and 0.0065 east of GCJ-02.
        double[] bd = CoordinateTransformUtil.INSTANCE.gcj02tobd09(104.0657, 30.6595);
        assertArrayEquals(new double[]{104.0657 + 0.0066, 30.6595 + 0.0061}, bd, 0.0005);
    }
}
