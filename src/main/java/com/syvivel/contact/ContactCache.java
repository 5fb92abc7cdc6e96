/*
 * Holds process-wide static contact state: a loaded flag and a map from string keys to local
 * contacts.
 */
package com.syvivel.contact;

import com.syvivel.api.TrunkingLocalContact;

import java.util.HashMap;
import java.util.Map;

public final class ContactCache {
    public static boolean loaded;
    public static Map<String, TrunkingLocalContact> contacts = new HashMap<>();
}
