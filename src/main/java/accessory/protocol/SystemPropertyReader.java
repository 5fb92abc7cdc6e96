/*
 * Reads an Android system property by reflection on the hidden android.os.SystemProperties class.
 * getVersion picks the property key by API level and delegates to getProperty, which caches the
 * reflected methods in static fields.
 */
package accessory.protocol;

import android.os.Build;

import java.lang.reflect.Method;

public final class SystemPropertyReader {
    private static Class<?> systemPropertiesClass;
    private static Method getMethod;
    private static Method getIntMethod;

    public static String getVersion() {
        String key;

        // Devices below API 29 use the first key, and later ones use the second.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            key = "ro.build.hytera.version";
        else
            key = "ro.build.dream.version";

        return getProperty(key);
    }

    private static String getProperty(String key) {
        String property = null;

        try {
            // The class and its get and getInt methods are looked up once and cached, so later
            // calls skip this lookup.
            if (systemPropertiesClass == null) {
                systemPropertiesClass = Class.forName("android.os.SystemProperties");
                getMethod = systemPropertiesClass.getDeclaredMethod("get",new Class[]{ String.class});
                getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt",new Class[]{ String.class , int.class});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The receiver argument is ignored because get is static. If the lookup failed,
            // getMethod is null and the resulting NullPointerException is caught, so the method
            // returns null.
            property =  (String)getMethod.invoke(systemPropertiesClass, new Object[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return property;
    }
}
