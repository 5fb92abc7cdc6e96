/*
 * Resolves a number into a CallerInfo by checking, in order, group contacts, local contacts by UDN
 * and finally the raw number.
 */
package com.syvivel.utils.caller;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.models.CallerInfo;
import com.syvivel.ui.contacts.ContactNameResolver;

public final class DefaultCallerInfoProvider extends CallerInfoProvider {

    @Override
    public CallerInfo createCallerInfo() {
        return new CallerInfo();
    }

    /**
     * 解析呼叫者
     *
     * @param number 号码
     * @return 呼叫者
     */
    @Override
    public CallerInfo resolveCaller(String number) {
        // Each step runs only while result is still null, so a number matching both a group and a
        // local contact resolves to the group.
        CallerInfo result = null;

        TrunkingGroupContact trunkingGroup = ContactNameResolver.findGroupContact(number);
        if (trunkingGroup != null) {
            CallerInfo info = new CallerInfo();
            info.contactExists = true;
            info.name = trunkingGroup.getGroupName();
            info.number = trunkingGroup.getGroupGdn();
            result = info;
        }

        if (result == null) {
            // Only this branch sets personId, taken from the local contact's id.
            TrunkingLocalContact contact = TrunkingLocalContact.LoadContactByUdn(number);
            if (contact != null) {
                CallerInfo info = new CallerInfo();
                info.contactExists = true;
                info.name = contact.getName();
                info.number = contact.getUdn();
                info.personId = contact.getId();
                result = info;
            }
        }

        // With no match, the result carries the number as both name and number and marks the
        // contact as absent, so this method never returns null.
        if (result == null) {
            CallerInfo info = new CallerInfo();
            info.contactExists = false;
            info.name = number;
            info.number = number;
            result = info;
        }

        return result;
    }
}
