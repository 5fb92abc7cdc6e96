/*
 * Static helpers for contact lists: escaping text for an SQL LIKE pattern, copying a list without
 * one UDN, and collecting the UDNs of a contact set.
 */
package com.syvivel.utils;

import android.text.TextUtils;

import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ContactUtils {

    private static long lastTimestamp = 0;

    public static String escapeSqlLike(String query) {
        if(!TextUtils.isEmpty(query)) {
            query = query.replace("'", "''");
            query = query.replace("\"", "\"\"");
            // Backslashes are doubled before % and _ are escaped, so the backslashes added for
            // those are not doubled again; e.g. 50%_a becomes 50\%\_a, which needs ESCAPE '\' in
            // the query.
            query = query.replace("\\", "\\\\");
            query = query.replace("%", "\\%");
            query = query.replace("_", "\\_");
        }
        return query;
    }

    public static List<TrunkingLocalContact> excludeContact(List<TrunkingLocalContact> contactList, String udn) {
        List<TrunkingLocalContact> ret = new ArrayList<>();
        // An empty udn or list gives an empty new list rather than the input; otherwise only the
        // first element equal to the probe contact is removed.
        if(!TextUtils.isEmpty(udn) && !CollectionUtils.isEmpty(contactList)) {
            ret.addAll(contactList);
            ret.remove(new TrunkingLocalContact(udn, udn));
        }
        return ret;
    }

    public static List<String> extractUdns(Set<TrunkingLocalContact> contactList) {
        List<String> ret = null;
        if(!CollectionUtils.isEmpty(contactList)) {
            try {
                ret = new ArrayList<>(contactList.size());
                for(TrunkingLocalContact item : contactList) {
                    ret.add(item.getUdn());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ret = null;
            }
        }
        return ret;
    }
}
