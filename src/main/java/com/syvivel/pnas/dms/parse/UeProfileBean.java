/*
 * Holds a UE profile: user info, server addresses and version features as nested inner classes,
 * plus a map of option features. That map is filled only by parseOptionFeatures from raw JSON, and
 * the three object fields are not touched by it.
 */
package com.syvivel.pnas.dms.parse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UeProfileBean {
    private Map<String, String> optionFeatureMap;

    /**
     * Returns null until parseOptionFeatures has run at least once. After that it returns the live
     * map, not a copy.
     */
    public Map<String, String> getOptionFeatures() {
        return optionFeatureMap;
    }

    public void parseOptionFeatures(String json) {
        // Each call replaces the map, so entries from an earlier parse are discarded. If a
        // JSONException is thrown, the map keeps whatever entries were read before the failure.
        optionFeatureMap = new HashMap<>();
        try {
            JSONObject root = new JSONObject(json);
            // Without the "versionOptionFeatures" key the map stays empty rather than null.
            if (root.has("versionOptionFeatures")) {
                JSONArray optionFeatureArr = root.getJSONArray("versionOptionFeatures");
                // Every array element is an object, and all their keys are merged into one flat
                // map, so a later element overwrites an earlier one with the same key. For
                // example, [{"a":"1"},{"a":"2"}] leaves "a" mapped to "2".
                for (int i = 0; i < optionFeatureArr.length(); i++) {
                    JSONObject featureJSONObj = optionFeatureArr.getJSONObject(i);
                    Iterator<String> iter = featureJSONObj.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        // getString coerces non-string values such as numbers or booleans to their
                        // text form.
                        String value = featureJSONObj.getString(key);
                        optionFeatureMap.put(key, value);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public class UserInfo {
        public int CallPriority;
        public String service_reporting_num;
        public String user_name;
        public String emergency_group_num;
        public String emergency_alarm_num;
        public int DGNA;
        public String emergency_num;
    }

    public class ServerIPItem {
        public String tcf_server_1;
        public String gis_server_2;
        public String app_version_server;
        public String log_server;
        public String gis_server_1;
        public String tcf_server_2;
    }

    public class VersionFeatures {
        public int Loc_type;// 定位类型 0：不支持 1：周期上报 2：单次申请上报
        public int GPS_map;// 0：不支持  1：支持高德地图  2：支持百度地图
        public int encrypt_algorithm;// 加解密算法，0：基于软算法加密，1：基于U –key加密
        public int encrypt_type;// AES128、AES256
    }

    /**
     * These three fields are set only by direct assignment or by an external parser;
     * parseOptionFeatures never fills them.
     */
    public UserInfo userInfo;
    public ServerIPItem serverIP;
    public VersionFeatures versionFeatures;
}
