/*
 * Orders group contacts by sortIndex first, then by sort letters, with "#" ahead of other letters,
 * and finally by group name using natural string order. Pairs where either side lacks sort letters
 * are compared by group name alone, and a warning is logged.
 */
package com.syvivel.utils.caller;

import android.text.TextUtils;

import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.Logger;
import com.syvivel.utils.NaturalStringComparator;

import java.util.Comparator;

public final class GroupContactComparator
        implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        TrunkingGroupContact trunkingGroupContact1 = (TrunkingGroupContact) o1;
        TrunkingGroupContact trunkingGroupContact2 = (TrunkingGroupContact) o2;

        String sortLetters1, sortLetters2;

        // sortIndex decides first when the indexes differ. A group with an index comes before a
        // group without one.
        if (trunkingGroupContact1.sortIndex != trunkingGroupContact2.sortIndex) {
            if (trunkingGroupContact1.sortIndex == -1) {
                return 1;
            }
            if (trunkingGroupContact2.sortIndex == -1) {
                return -1;
            }
            // For example, indexes 2 and 5 give -3, so the group with index 2 comes first.
            return trunkingGroupContact1.sortIndex - trunkingGroupContact2.sortIndex;
        }

        // Unlike ranking by index, an empty sort-letters value gets no priority here; both groups
        // fall back to a name comparison.
        if (TextUtils.isEmpty(trunkingGroupContact1.getSortLetters()) || TextUtils.isEmpty(trunkingGroupContact2.getSortLetters())) {
            Logger.warn("GroupContactComparator SortLetters isEmpty", Logger.describe(trunkingGroupContact1, trunkingGroupContact2));

            sortLetters1 = trunkingGroupContact1.getGroupName();
            sortLetters2 = trunkingGroupContact2.getGroupName();

            return NaturalStringComparator.compareNatural(sortLetters1, sortLetters2);

        } else {
            if (trunkingGroupContact1.getSortLetters().equals(trunkingGroupContact2.getSortLetters())) {
                sortLetters1 = trunkingGroupContact1.getGroupName();
                sortLetters2 = trunkingGroupContact2.getGroupName();
                return NaturalStringComparator.compareNatural(sortLetters1, sortLetters2);
            } else {

                // When the letters differ and one of them is "#", that group comes first.
                if ("#".equals(trunkingGroupContact1.getSortLetters())) {
                    return -1;
                } else if ("#".equals(trunkingGroupContact2.getSortLetters())) {
                    return 1;
                } else {
                    sortLetters1 = trunkingGroupContact1.getSortLetters();
                    sortLetters2 = trunkingGroupContact2.getSortLetters();
                    return ContactNameUtil.compareNames(sortLetters1, sortLetters2);
                }
            }
        }
    }
}
