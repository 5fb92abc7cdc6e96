/*
 * Keeps trunking contacts and group members in step with JSON lists from the server, stores them
 * as greenDAO rows keyed by group number (gdn), and answers lookups against those rows. Incoming
 * text goes through parse or parseContactPresence, then parseList and parseContact, which build
 * contacts and also fill the static presence and priority maps as a side effect.
 * updateContactListToDB and updateDBContactList then write rows and refresh groupMemberListMap, a
 * per-group cache of weakly held lists that getContactList rebuilds from the database once it is
 * cleared. All this static state is shared across every caller, and only the full list replace
 * runs under a lock.
 */
package com.syvivel.api;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.contact.ContactSync;
import com.syvivel.greendao.entity.TrunkingLocalContactDao;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.ContactPinyinComparator;
import com.syvivel.utils.ContactUtils;
import com.syvivel.utils.Logger;
import com.syvivel.utils.PinyinConverter;
import com.syvivel.utils.NaturalStringComparator;
import com.syvivel.utils.PinyinConverter;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

public class TrunkingLocalContact extends TrunkingContact {
    private static final String THIS_FILE = "TrunkingLocalContact";
    private Long id = null;
    private String udn;
    private String name;
    private String gdn;
    private int rank = 0;
    private int ueType = 0;
    private String sortLetters;
    /**
     * Stays -1 until parse numbers the user's own contact list in pinyin order; updateContact puts
     * it back to -1.
     */
    public int sortIndex = -1;

    /**
     * Replaced by a new list whenever parse receives a contactlist whose gdn equals the user's own
     * udn.
     */
    public static List<TrunkingLocalContact> FavoriteContactList = new ArrayList<>();
    /**
     * Maps udn to the last UEPres value seen; parseContact and parseContactPresence write it, and
     * resetGroupMemberPres sets known entries to 0.
     */
    public static Map<String, Integer> presenceMap = new HashMap<>();
    /**
     * Maps udn to the last userpriority value seen; getPriorityUdn reads this before it falls back
     * to the database rank.
     */
    public static Map<String, Integer> newPriorityMap = new HashMap<>();
    public static final int MaxFavoriteContactNum = 300;
    /**
     * Each group's list is held weakly, so the garbage collector can drop it at any time;
     * getContactList then reloads it from the database.
     */
    private static final Map<String, WeakReference<List<TrunkingLocalContact>>> groupMemberListMap = new HashMap<>();

    public static final String testString = "{\"contactlist\":" +
            "{\"num\":\"5\",\"contact\":[\n" +
            "{\"UDN\":\"65020300\",\"name\":\"poc300\",\"type\":\"1\",\"UEPres\":\"1\"},\n" +
            "{\"UDN\":\"65020301\",\"name\":\"poc301\",\"type\":\"1\",\"UEPres\":\"0\"},\n" +
            "{\"UDN\":\"65020302\",\"name\":\"poc302\",\"type\":\"1\",\"UEPres\":\"1\"},\n" +
            "{\"UDN\":\"65020303\",\"name\":\"poc303\",\"type\":\"1\",\"UEPres\":\"0\"},\n" +
            "{\"UDN\":\"65020304\",\"name\":\"poc304\",\"type\":\"1\",\"UEPres\":\"1\"},\n" +
            "]}}";

    public static final String FIELD_ID = "_id";
    public static final String FIELD_CONTACT_UDN = "udn";
    public static final String FIELD_CONTACT_NAME = "name";
    public static final String FIELD_CONTACT_GDN = "gdn";
    public static final String FIELD_USER_NAME = "user_name";

    public static class UEType {
        public static final int UEType_POC = 0;
        public static final int UEType_DC = 1;
        public static final int UEType_PNAS = 2;
        public static final int UEType_PDT = 3;
        public static final int UEType_Dual = 4;

        private UEType() {
        }
    }

    /**
     * Takes every value as given, sortLetters included, and skips setName, so a null name is not
     * replaced by the udn here.
     */
    public TrunkingLocalContact(Long id, String udn, String name, String gdn, String sortLetters, int rank,
                                int ueType, int sortIndex) {
        this.id = id;
        this.udn = udn;
        this.name = name;
        this.gdn = gdn;
        this.sortLetters = sortLetters;
        this.rank = rank;
        this.ueType = ueType;
        this.sortIndex = sortIndex;
    }

    public TrunkingLocalContact() {
    }

    public TrunkingLocalContact(String udn, String name) {
        init(udn, name, 0);
    }

    public TrunkingLocalContact(String udn, String name, int rank) {
        init(udn, name, rank);
    }

    /**
     * udn must be set before setName, because setName falls back to udn when the name is empty.
     */
    private void init(String udn, String name, int rank) {
        this.udn = udn;
        this.rank = rank;
        setName(name);
    }

    /**
     * Two contacts are equal when their udn values match, whatever their name, group, rank or
     * type.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        boolean equal = false;
        if (object instanceof TrunkingLocalContact) {

            equal = udn.equals(((TrunkingLocalContact) object).udn);
        }
        return equal;
    }

    /**
     * A numeric udn gives its int value, so "65020300" hashes to 65020300; text, null or a number
     * too large for int gives 0. This stays consistent with equals, because equal udns always
     * parse to the same result.
     */
    @Override
    public int hashCode() {
        try {
            return Integer.parseInt(udn);
        } catch (Exception ex) {
        }
        return 0;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUdn() {
        return udn;
    }

    public void setUdn(String udn) {
        this.udn = udn;
    }

    public String getName() {
        return name;
    }

    /**
     * An empty or null name becomes the udn, so the name is only null when udn is also null. The
     * sort letter is recomputed on every call.
     */
    public void setName(String name) {
        this.name = TextUtils.isEmpty(name) ? udn : name;
        genSortLetters();
    }

    /**
     * Keeps the old sortLetters when name is empty. Example: "poc300" gives "P", "3abc" gives "#",
     * and a character above U+0100 gives the upper-cased first letter of its pinyin, or "#" if
     * conversion throws.
     */
    private void genSortLetters() {
        if (!TextUtils.isEmpty(name)) {
            char first = name.charAt(0);
            // Any character up to U+0100 that is not an ASCII letter, such as a digit or an
            // accented Latin letter, is filed under "#".
            if (first <= '\u0100') {
                if (first >= 'a' && first <= 'z' || first >= 'A' && first <= 'Z') {
                    sortLetters = String.valueOf(first).toUpperCase();
                } else {
                    sortLetters = "#";
                }
            } else {
                try {
                    sortLetters = String.valueOf(PinyinConverter.toPinyin(first).charAt(0)).toUpperCase();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    sortLetters = "#";
                }
            }
        }
    }

    public String getGdn() {
        return gdn;
    }

    public void setGdn(String gdn) {
        this.gdn = gdn;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getUeType() {
        return ueType;
    }

    public void setUeType(int ueType) {
        this.ueType = ueType;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Handles two payload shapes. A "contactlist" payload replaces the whole group. A "memberlist"
     * payload either replaces the group when change is true, or otherwise only updates rows
     * already stored. Any exception, such as a missing array or a version that is not a number, is
     * logged and leaves the group version unsaved.
     */
    public static void parse(String gdn, String list) {
        try {
            JSONObject object = new JSONObject(list);
            if (object.has("contactlist")) {//contactlist
                JSONObject contactlistObj = object.getJSONObject("contactlist");
                JSONArray jsonArray = contactlistObj.getJSONArray("contact");
                List<TrunkingLocalContact> contactList = parseList(jsonArray);
                // Only the user's own list, keyed by their own udn, is sorted and published as
                // FavoriteContactList; the sortIndex values set here are then written to the
                // database by the next call.
                if (gdn.equals(UserSettings.getUdn())) {
                    Collections.sort(contactList, new ContactPinyinComparator());
                    for (int i = 0; i < contactList.size(); i++) {
                        contactList.get(i).setSortIndex(i);
                    }
                    FavoriteContactList = contactList;
                }
                updateContactListToDB(gdn, contactList);
            } else if (object.has("memberlist")) {//memberlist
                JSONObject contactlistObj = object.getJSONObject("memberlist");
                int version = Integer.parseInt(contactlistObj.getString("version"));
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // text takes the partial-update path.
                boolean change = Boolean.parseBoolean(contactlistObj.getString("change"));
                if (change) {
                    JSONArray jsonArray = contactlistObj.getJSONArray("member");
                    List<TrunkingLocalContact> memberList = parseList(jsonArray);
                    updateContactListToDB(gdn, memberList);
                } else {
                    // The reset must run before parseList, because parseList writes fresh UEPres
                    // values. Members missing from this payload end at presence 0, while listed
                    // members get their new values.
                    resetGroupMemberPres(gdn);
                    final boolean hasMember = contactlistObj.has("member");
                    if (hasMember) {
                        JSONArray jsonArray = contactlistObj.getJSONArray("member");
                        List<TrunkingLocalContact> contactList = parseList(jsonArray);
                        // No rows are added or deleted on this path; members who are not stored
                        // yet are ignored.
                        updateDBContactList(gdn, contactList);
                    }
                }
                // Runs after either branch completes, so a failed write above skips saving the
                // version.
                ContactSync.saveGroupMemberVersion(gdn, version);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.e(THIS_FILE, "parse " + ex.toString());
        }
    }

    /**
     * Updates only the in-memory presence and priority maps and leaves the database alone. One bad
     * entry throws out of the loop, so later entries in the same array are not applied.
     */
    public static void parseContactPresence(String contactPresence) {
        try {
            JSONObject object = new JSONObject(contactPresence);
            if (object.has("contactlist")) {
                JSONObject contactlistObj = object.getJSONObject("contactlist");
                JSONArray jsonArray = contactlistObj.getJSONArray("contact");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject member = jsonArray.getJSONObject(i);
                    String udn = member.getString("UDN");
                    int UEPres = Integer.parseInt(member.getString("UEPres"));
                    presenceMap.put(udn, UEPres);
                    putToPriorityMap(udn, member);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.e(THIS_FILE, "parseContactPresence " + ex.toString());
        }
    }

    /**
     * A null array gives an empty list. Entries that throw or have no UDN are dropped silently, so
     * the result can be shorter than the input.
     */
    private static List<TrunkingLocalContact> parseList(JSONArray jsonArray) {
        List<TrunkingLocalContact> contactList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject member = jsonArray.getJSONObject(i);
                    TrunkingLocalContact ptContact = parseContact(member);
                    if (ptContact != null) {
                        contactList.add(ptContact);
                    }
                } catch (Exception e) {
                }
            }
        }
        return contactList;
    }

    /**
     * Builds "AllMember{size--udn:name,rank,...}" and logs it under the PS_HTTP tag, split because
     * one log line holds only so much text.
     */
    public static void printContactList(List<TrunkingLocalContact> memberList) {
        try {
            if (memberList != null && !memberList.isEmpty()) {
                StringBuilder builder = new StringBuilder().append("AllMember").append("{").append(memberList.size())
                        .append("--");
                for (TrunkingLocalContact ptContact : memberList) {
                    builder.append(ptContact.getUdn()).append(":");
                    builder.append(ptContact.getName()).append(",");
                    builder.append(ptContact.getRank()).append(",");
                }
                builder.append("}");
                String content = builder.toString();
                // Log in chunks of at most 1000 characters
                int max = 1000;
                int begin = 0;
                int end = begin + max;
                // Trace for 2500 characters: chunks 0-1000 and 1000-2000 are logged in the loop,
                // then end passes 2500 and is clamped, and 2000-2500 is logged before the break.
                // Exactly 1000 characters skips the loop and logs once.
                if (end < content.length()) {
                    while (content.length() > end) {
                        Logger.d("PS_HTTP", content.substring(begin, end));
                        begin += max;
                        end = begin + max;
                        if (end >= content.length()) {
                            end = content.length();
                            Logger.d("PS_HTTP", content.substring(begin, end));
                            break;
                        }
                    }
                } else {
                    Logger.d("PS_HTTP", content);
                }
            }
        } catch (Exception ex) {
            Logger.e("PS_HTTP", "printContactList " + ex.toString());
        }
    }

    /**
     * Returns null only for a null object, a missing or empty UDN, or an exception from reading
     * UDN. Every other field is optional, and a missing or bad type or userpriority leaves the
     * default 0.
     */
    private static TrunkingLocalContact parseContact(JSONObject object) {
        if (object != null) {
            try {
                String udn = object.getString("UDN");
                if (TextUtils.isEmpty(udn)) {
                    return null;
                }
                TrunkingLocalContact contact = new TrunkingLocalContact();
                contact.setUdn(udn);
                try {
                    String name = object.getString("username");
                    contact.setName(name);
                } catch (Exception ex) {
                }
                // If "username" is absent, getString throws, name stays null, and the default name
                // from ContactNameUtil is used. If it is present but empty, setName already put
                // the udn in, so this branch is skipped.
                if (TextUtils.isEmpty(contact.getName())) {
                    contact.setName(ContactNameUtil.getDefaultName(contact.getUdn()));
                }
                try {
                    String ueType = object.getString("type");
                    contact.setUeType(Integer.parseInt(ueType));
                } catch (Exception ex) {
                }
                try {
                    String userPriority = object.getString("userpriority");
                    contact.setRank(Integer.parseInt(userPriority));
                } catch (Exception ex) {
                }
                try {
                    // Presence is recorded only when the key is present, and a value that is not a
                    // number aborts only this block.
                    if (object.has("UEPres")) {
                        String UEPres = object.getString("UEPres");
                        int UEPres_ = Integer.parseInt(UEPres);
                        presenceMap.put(udn, UEPres_);
                    }
                    putToPriorityMap(udn, object);
                } catch (Exception ex) {
                }
                return contact;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Skips silently when userpriority is absent, but logs when udn is empty or the object is
     * null. A userpriority that is not a number is logged and leaves any earlier map value in
     * place.
     */
    private static void putToPriorityMap(String udn, JSONObject jsonObject) {
        if (!TextUtils.isEmpty(udn) && jsonObject != null && jsonObject.has("userpriority")) {
            try {
                newPriorityMap.put(udn, Integer.parseInt(jsonObject.getString("userpriority")));
            } catch (Exception ex) {
                Logger.e(THIS_FILE, "putToPriorityMap " + udn + " " + ex.toString());
            }
        } else {
            if (TextUtils.isEmpty(udn) || jsonObject == null) {
                Logger.e(THIS_FILE, "putToPriorityMap " + Logger.toLogString(udn, jsonObject));
            }
        }
    }

    /**
     * Deletes every row stored under this gdn in one transaction; an empty gdn does nothing.
     */
    public static void DeleteContactListFromDB(String gdn) {
        if (!TextUtils.isEmpty(gdn)) {
            final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
            final List<TrunkingLocalContact> oldList = contactDao.queryBuilder()
                    .where(TrunkingLocalContactDao.Properties.gdnProperty.eq(gdn)).list();
            contactDao.deleteInTx(oldList);
        }
    }

    /**
     * Matches by udn across all groups, so a changed name, rank or type reaches that contact's row
     * in every group. It never inserts, so an unknown udn does nothing.
     */
    public static void updateContact(TrunkingLocalContact contact) {
        Logger.d(THIS_FILE, "updateContact " + Logger.toLogString(contact));
        try {
            if (contact != null && !TextUtils.isEmpty(contact.getUdn())) {
                final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
                final List<TrunkingLocalContact> oldList = contactDao.queryBuilder()
                        .where(TrunkingLocalContactDao.Properties.udnProperty.eq(contact.getUdn())).list();
                if (!CollectionUtils.isEmpty(oldList)) {
                    for (TrunkingLocalContact oldContact : oldList) {
                        oldContact.setName(contact.getName());
                        oldContact.setRank(contact.getRank());
                        oldContact.setUeType(contact.getUeType());
                        // Clears any favourite ordering on the touched rows, since a new name can
                        // change their pinyin position.
                        oldContact.setSortIndex(-1);
                    }
                    contactDao.updateInTx(oldList);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.e(THIS_FILE, "updateContact " + ex.toString());
        }
    }

    /**
     * Only udns already in presenceMap are zeroed; group members never seen before are not added.
     */
    private static void resetGroupMemberPres(String gdn) {
        final List<TrunkingLocalContact> oldList = getContactList(gdn);
        if (!CollectionUtils.isEmpty(oldList)) {
            for (int i = 0; i < oldList.size(); i++) {
                if (presenceMap.containsKey(oldList.get(i).getUdn())) {
                    presenceMap.put(oldList.get(i).getUdn(), 0);
                }
            }
        }
    }

    /**
     * Serialises full list replaces, so a delete from one call cannot interleave with an insert
     * from another.
     */
    private static final Object updateContactListToDBTag = new Object();

    /**
     * Replaces a group in four steps. It first pushes changed details to every group's copy
     * through updateDBContactList, which compares against the old cache. It then swaps in the new
     * cache, deletes the group's rows, and inserts the new list. An empty list leaves the group
     * with no rows and an empty cache.
     */
    public static void updateContactListToDB(String gdn, List<TrunkingLocalContact> memberList) {
        synchronized (updateContactListToDBTag) {
            try {
                if (!TextUtils.isEmpty(gdn)) {
                    // Must run before the cache is replaced, because getDifferentList compares
                    // against getContactList, which would otherwise already hold the new list and
                    // find no differences.
                    updateDBContactList(gdn, memberList);
                    groupMemberListMap.put(gdn, new WeakReference<>(ContactUtils.excludeContact(memberList, UserSettings.getUdn())));
                    DeleteContactListFromDB(gdn);
                    if (!CollectionUtils.isEmpty(memberList)) {
                        final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
                        for (int i = 0; i < memberList.size(); i++) {
                            // The parsed contacts carry no gdn, so each is tagged with this group
                            // before insertInTx stores the same objects as rows.
                            memberList.get(i).setGdn(gdn);
                        }
                        contactDao.insertInTx(memberList);
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.e(THIS_FILE, "updateContactListToDB " + ex.toString());
            }
        }
    }

    /**
     * Calls updateContact only for contacts that getDifferentList reports, so unchanged members
     * cause no writes.
     */
    private static void updateDBContactList(String gdn, List<TrunkingLocalContact> memberList) {
        List<TrunkingLocalContact> temp = getDifferentList(gdn, memberList);
        if (temp != null && !temp.isEmpty()) {
            for (TrunkingLocalContact trunkingLocalContact : temp) {
                updateContact(trunkingLocalContact);
            }
        }
    }

    /**
     * Reads the database directly and bypasses groupMemberListMap; an empty gdn gives a new empty
     * list.
     */
    public static List<TrunkingLocalContact> LoadContactListFromDB(String gdn) {
        if (!TextUtils.isEmpty(gdn)) {
            final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
            final List<TrunkingLocalContact> memberList = contactDao.queryBuilder()
                    .where(TrunkingLocalContactDao.Properties.gdnProperty.eq(gdn)).list();
            return memberList;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the first matching row or null. When the Is3000 setting is on, only rows in the
     * all-contacts group given by TrunkingLocalContact_All are searched; otherwise a row from any
     * group can match.
     */
    public static TrunkingLocalContact LoadContactByUdn(String contactNumber) {
        if (!TextUtils.isEmpty(contactNumber)) {
            final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
            QueryBuilder<TrunkingLocalContact> queryBuilder;
            if (AppSettings.getInstance().getIs3000()) {
                QueryBuilder<TrunkingLocalContact> conditionBuilder = contactDao.queryBuilder();
                queryBuilder = contactDao.queryBuilder().where(conditionBuilder.and(
                        TrunkingLocalContactDao.Properties.gdnProperty.eq(TrunkingLocalContact_All.getMyAllContactDBTag()),
                        TrunkingLocalContactDao.Properties.udnProperty.eq(contactNumber)
                ));
            } else {
                queryBuilder = contactDao.queryBuilder()
                        .where(TrunkingLocalContactDao.Properties.udnProperty.eq(contactNumber));
            }
            final List<TrunkingLocalContact> contactList = queryBuilder.limit(1).list();
            if (!CollectionUtils.isEmpty(contactList)) {
                return contactList.get(0);
            }
            Logger.e(THIS_FILE, "LoadContactByUdn no found " + contactNumber);
        }
        return null;
    }

    /**
     * Name matches come first and udn matches are appended to them with no de-duplication, so one
     * row can appear in both parts.
     */
    public static List<TrunkingLocalContact> LoadContactContain(String value) {
        if (!TextUtils.isEmpty(value)) {
            final List<TrunkingLocalContact> contactList = LoadContactContainName(value);
            contactList.addAll(LoadContactContainUdn(value));
            return contactList;
        }
        return new ArrayList<>();
    }

    /**
     * SQL LIKE with wildcards on both sides, so any % or _ in the input also acts as a wildcard.
     */
    public static List<TrunkingLocalContact> LoadContactContainName(String name) {
        if (!TextUtils.isEmpty(name)) {
            final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
            final List<TrunkingLocalContact> contactList = contactDao.queryBuilder()
                    .where(TrunkingLocalContactDao.Properties.nameProperty.like("%" + name + "%")).list();
            return contactList;
        }
        return new ArrayList<>();
    }

    /**
     * Searches only when NaturalStringComparator.isDigits accepts the input; otherwise the result
     * is empty.
     */
    public static List<TrunkingLocalContact> LoadContactContainUdn(String udn) {
        if (!TextUtils.isEmpty(udn) && NaturalStringComparator.isDigits(udn)) {
            final TrunkingLocalContactDao contactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
            final List<TrunkingLocalContact> contactList = contactDao.queryBuilder()
                    .where(TrunkingLocalContactDao.Properties.udnProperty.like("%" + udn + "%")).list();
            return contactList;
        }
        return new ArrayList<>();
    }

    /**
     * Builds a memberlist-shaped string with generated members. Example: start 100 and num 2 give
     * UDNs "100" and "101", with usernames "name100" and "name101". A num of zero or less gives an
     * empty member array.
     */
    public static String genContactString(int start, int num) {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"memberlist\":{\"num\":\"");
        builder.append(num);
        builder.append("\",");
        builder.append("\"member\":[");
        for (int i = 0; i < num; i++) {
            builder.append("{\"UDN\":\"");
            builder.append(start + i);
            builder.append("\",");
            builder.append("\"username\":\"");
            builder.append("name");
            builder.append(start + i);
            builder.append("\",");
            builder.append("\"usertype\":\"0\",\"UEPres\":\"1\",\"UEExtStatus\": \"XXXX\"},");
        }
        builder.append("]}}");
        return builder.toString();
    }

    /**
     * Linear scan by udn, the same rule that getContact uses.
     */
    public static boolean isIn(List<TrunkingLocalContact> contactList, String udn) {
        return getContact(contactList, udn) != null;
    }

    /**
     * Returns the cached list while its weak reference still holds one. Otherwise it loads from
     * the database, filters with ContactUtils.excludeContact against the user's own udn, and
     * caches and returns that filtered list.
     */
    public static List<TrunkingLocalContact> getContactList(String gdn) {
        List<TrunkingLocalContact> contactList = null;
        if (groupMemberListMap.containsKey(gdn) && groupMemberListMap.get(gdn) != null) {
            contactList = groupMemberListMap.get(gdn).get();
        }
        if (contactList == null) {//从数据库中查
            contactList = LoadContactListFromDB(gdn);
            final List<TrunkingLocalContact> newList = ContactUtils.excludeContact(contactList, UserSettings.getUdn());
            if (contactList != null) {
                groupMemberListMap.put(gdn, new WeakReference<>(newList));
            }
            return newList;
        }
        return contactList;
    }

    private static List<TrunkingLocalContact> getDifferentList(String gdn, List<TrunkingLocalContact> newList) {
        // With nothing to compare against, the whole new list is returned, so the caller runs
        // updateContact on every entry. That only touches rows that already exist.
        if (newList == null || newList.isEmpty() || TextUtils.isEmpty(gdn)) {
            return newList;
        }
        final List<TrunkingLocalContact> oldList = getContactList(gdn);
        if (oldList == null || oldList.isEmpty()) {
            return newList;
        }
        // Example: old holds A with rank 1, and new holds A with rank 2 plus a new B. Only A is
        // returned, because contacts missing from the old list never count as different.
        List<TrunkingLocalContact> differentList = new ArrayList<>();
        for (TrunkingLocalContact newContact : newList) {
            boolean different = false;
            for (TrunkingLocalContact oldContact : oldList) {
                // The inner loop stops at the first old contact with the same udn, whether or not
                // it differs.
                if (newContact.getUdn().equals(oldContact.getUdn())) {
                    if (!newContact.getName().equals(oldContact.getName()) ||
                            newContact.getRank() != oldContact.getRank() ||
                            newContact.getUeType() != oldContact.getUeType()) {
                        different = true;
                        break;
                    } else {
                        break;
                    }
                }
            }
            if (different) {
                differentList.add(newContact);
            }
        }

        return differentList;
    }

    /**
     * Returns the first contact with this udn, or null for an empty list, an empty udn, or no
     * match.
     */
    public static TrunkingLocalContact getContact(List<TrunkingLocalContact> contactList, String udn) {
        if (!CollectionUtils.isEmpty(contactList) && !TextUtils.isEmpty(udn)) {
            for (int i = 0; i < contactList.size(); i++) {
                if (udn.equals(contactList.get(i).udn)) {
                    return contactList.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Removes only the first match, even if the list holds the same udn more than once.
     */
    public static void remove(List<TrunkingLocalContact> contactList, String udn) {
        if (!CollectionUtils.isEmpty(contactList) && !TextUtils.isEmpty(udn)) {
            for (int i = 0; i < contactList.size(); i++) {
                if (udn.equals(contactList.get(i).udn)) {
                    contactList.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * Reads the upper-case column names with "_id" as the key; the stored sort letters are kept as
     * they are, without recomputing.
     */
    public static TrunkingLocalContact create(ContentValues initialValues) {
        Long id = initialValues.getAsLong(FIELD_ID);
        String udn = initialValues.getAsString("UDN");
        String name = initialValues.getAsString("NAME");
        String gdn = initialValues.getAsString("GDN");
        String sortLetters = initialValues.getAsString("SORT_LETTERS");
        // RANK, UE_TYPE and SORT_INDEX must be present and non-null, because unboxing a null
        // Integer into int throws.
        int priority = initialValues.getAsInteger("RANK");
        int ueType = initialValues.getAsInteger("UE_TYPE");
        int sortIndex = initialValues.getAsInteger("SORT_INDEX");
        return new TrunkingLocalContact(id, udn, name, gdn, sortLetters, priority, ueType, sortIndex);
    }

    /**
     * Builds one contact per cursor row, starting from the first row. Any exception throws away
     * the rows read so far and returns an empty list. Closing the cursor is left to the caller.
     */
    public static List<TrunkingLocalContact> createList(Cursor cursor) {
        try {
            if (cursor != null && cursor.moveToFirst()) {
                List<TrunkingLocalContact> accounts = new ArrayList<>(cursor.getCount());
                do {
                    ContentValues values = new ContentValues();
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    accounts.add(TrunkingLocalContact.create(values));
                } while (cursor.moveToNext());
                return accounts;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * With an empty filter or an empty list, the input list itself is returned rather than a copy.
     * Otherwise a contact is kept when its pinyin, name or udn contains the filter, ignoring case.
     * Example: "Poc3" keeps name "poc300", and "0203" keeps udn "65020300".
     */
    public static List<TrunkingLocalContact> filterData(String filterStr, List<TrunkingLocalContact> groupContactList) {
        List<TrunkingLocalContact> filterDataList = groupContactList;
        if (!TextUtils.isEmpty(filterStr) && groupContactList != null && !groupContactList.isEmpty()) {
            try {
                filterDataList = new ArrayList<>();
                filterStr = filterStr.toLowerCase();  //改成小写，完成搜索的不区分大小写
                for (int i = 0; i < groupContactList.size(); i++) {
                    TrunkingLocalContact pt = groupContactList.get(i);
                    String pinyinName = PinyinConverter.toPinyin(pt.getName()).toLowerCase(); //改成小写，完成搜索的不区分大小写
                    String plainName = pt.getName().toLowerCase();//改成小写，完成搜索的不区分大小写
                    String number = pt.getUdn().toLowerCase();//改成小写，完成搜索的不区分大小写
                    if (pinyinName.contains(filterStr) || number.contains(filterStr) || plainName.contains(filterStr)) {
                        filterDataList.add(pt);
                    }
                }
            } catch (Exception ex) {
                // If any conversion throws, the whole input list is returned unfiltered, not the
                // partial matches.
                ex.printStackTrace();
                filterDataList = groupContactList;
            }
        }
        return filterDataList;
    }

    /**
     * Checks the priority map from the latest payloads first, then the stored rank through
     * LoadContactByUdn, and gives 0 when neither has the udn.
     */
    public static int getPriorityUdn(String udn) {
        if (newPriorityMap.containsKey(udn)) {
            return newPriorityMap.get(udn);
        }
        TrunkingLocalContact contact = LoadContactByUdn(udn);
        if (contact != null) {
            return contact.getRank();
        }
        return 0;
    }
}
