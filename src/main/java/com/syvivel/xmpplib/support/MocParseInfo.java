/*
 * Mutable holder for a parse: the tag names of a list and of its items, the keys to extract, the
 * parsed item maps and single values. The no-argument constructor defaults the tags to "list" and
 * "item" and the keys to ["name"], while the two-argument one leaves keys empty.
 */
package com.syvivel.xmpplib.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MocParseInfo {
    public List<String> keys;
    public String listTag;
    public String itemTag;
    public List<Map<String, String>> items;
    public Map<String, String> values;

    public MocParseInfo() {
        keys = new ArrayList<>();
        items = new ArrayList<>();
        values = new HashMap<>();
        listTag = "list";
        itemTag = "item";
        keys.add("name");
    }

    public MocParseInfo(String listTag, String itemTag) {
        keys = new ArrayList<>();
        items = new ArrayList<>();
        values = new HashMap<>();
        this.listTag = listTag;
        this.itemTag = itemTag;
    }
}
