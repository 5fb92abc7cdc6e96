/*
 * Static helpers that resolve display names and attributes for groups and local contacts. They
 * read the shared TrunkingGroupContact.myGroupList and the local contact store, and fall back to
 * ContactNameUtil's default name when nothing matches.
 */
package com.syvivel.ui.contacts;

import android.text.TextUtils;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.contact.ContactSync;
import com.syvivel.models.CallerInfo;
import com.syvivel.service.PnasService;
import com.syvivel.utils.ContactNameUtil;

import java.util.List;

public final class ContactNameResolver {
    /**
     * Scans the list by GDN and returns the first match. An empty GDN, a missing list, no match,
     * or any exception during the scan all yield null.
     */
    public static TrunkingGroupContact findGroupContact(String groupGdn) {
        try {
            if (TextUtils.isEmpty(groupGdn) || TrunkingGroupContact.myGroupList == null) {
                return null;
            }
            for (int i = 0; i < TrunkingGroupContact.myGroupList.size(); i++) {
                if (groupGdn.equals(TrunkingGroupContact.myGroupList.get(i).getGroupGdn())) {
                    return TrunkingGroupContact.myGroupList.get(i);
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static void refreshGroups() {
        // The sync state is reset before listeners are told the groups changed, passing 1 and no
        // list.
        ContactSync.resetState();
        PnasService.getInstance().notifyGroupsUpdateList(1, (List) null);
    }

    public static String getGroupDisplayName(String groupGdn) {
        TrunkingGroupContact trunkingGroupContact = findGroupContact(groupGdn);
        if (trunkingGroupContact != null) {
            return trunkingGroupContact.getGroupName();
        } else {
            return ContactNameUtil.getDefaultName(groupGdn);
        }
    }

    public static void clearCallerCache() {
        // Evicts each known group's cached caller info, which is keyed by group name.
        if (TrunkingGroupContact.myGroupList != null) {
            for (int i = 0; i < TrunkingGroupContact.myGroupList.size(); i++) {
                CallerInfo.removeCallerInfoFromCache(TrunkingGroupContact.myGroupList.get(i).getGroupName());
            }
        }
    }

    public static boolean isPublicGroup(String groupGdn) {
        TrunkingGroupContact groupContact = findGroupContact(groupGdn);
        // A group counts as public only when it is found and its attribute is 1; an unknown GDN
        // gives false.
        return groupContact != null && 1 == groupContact.getGroupAttribute();
    }

    public static String getLocalContactName(String udn) {
        TrunkingLocalContact contact = TrunkingLocalContact.LoadContactByUdn(udn);
        if (contact != null) {
            return contact.getName();
        } else {
            return ContactNameUtil.getDefaultName(udn);
        }
    }
}
