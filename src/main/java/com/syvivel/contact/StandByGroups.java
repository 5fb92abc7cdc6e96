/*
 * Wraps StandByGroup, a mutable pair of group GDN and group attribute, whose constructor logs both
 * values at error level.
 */
package com.syvivel.contact;

import com.syvivel.utils.Logger;

public final class StandByGroups {
    public static final class StandByGroup {
        public StandByGroup(String groupGdn, int groupAttribute) {
            Logger.error("PS_HTTP", "new InitStandByGroup: " + Logger.formatArgs(groupGdn, groupAttribute));
            this.groupGdn = groupGdn;
            this.groupAttribute = groupAttribute;
        }
        public String groupGdn;
        public int groupAttribute;
    }

}
