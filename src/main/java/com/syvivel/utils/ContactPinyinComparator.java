package com.syvivel.utils;

import android.text.TextUtils;

import com.syvivel.api.TrunkingLocalContact;

import java.util.Comparator;

/**
 * Orders contacts by sort letters, with "#" placed ahead of any other letter. Contacts with no sort
 * letters come first; among them, or when both share the same letters, the names decide the order.
 */
public final class ContactPinyinComparator
        implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        TrunkingLocalContact trunkingLocalContact1 = (TrunkingLocalContact) o1;
        TrunkingLocalContact trunkingLocalContact2 = (TrunkingLocalContact) o2;

        String sortLetters1;
        String sortLetters2;

        // A contact with no sort letters goes ahead of any contact that has them; two contacts with
        // no letters compare by name.
        if (TextUtils.isEmpty(trunkingLocalContact1.getSortLetters()) || TextUtils.isEmpty(trunkingLocalContact2.getSortLetters())) {
            Logger.warn("PinyinComparator SortLetters isEmpty", Logger.describe(trunkingLocalContact1, trunkingLocalContact2));
            if (!TextUtils.isEmpty(trunkingLocalContact1.getSortLetters())) {
                return 1;
            } else if (!TextUtils.isEmpty(trunkingLocalContact2.getSortLetters())) {
                return -1;
            }

            sortLetters1 = trunkingLocalContact1.getName();
            sortLetters2 = trunkingLocalContact2.getName();
        } else {
            if (trunkingLocalContact1.getSortLetters().equals(trunkingLocalContact2.getSortLetters())) {
                sortLetters1 = trunkingLocalContact1.getName();
                sortLetters2 = trunkingLocalContact2.getName();
            } else {
                // "#" is checked only after equal letters are ruled out, so two "#" contacts go on
                // to compare by name rather than both returning -1.
                if ("#".equals(trunkingLocalContact1.getSortLetters())) {
                    return -1;
                } else if ("#".equals(trunkingLocalContact2.getSortLetters())) {
                    return 1;
                }

                sortLetters1 = trunkingLocalContact1.getSortLetters();
                sortLetters2 = trunkingLocalContact2.getSortLetters();
            }
        }

        return ContactNameUtil.compareNames(sortLetters1, sortLetters2);
    }
}
