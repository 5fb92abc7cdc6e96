/*
 * Keeps the current account's trunking group list in memory, in the database and in Parcels, and
 * builds it from a JSON "grouplist" reply. parse is the entry point for new data: when the reply
 * says the list changed, it replaces myGroupList, sorts it, rebuilds the no-background view,
 * rewrites the database rows for the current UDN and purges member data of groups that
 * disappeared. LoadMyGroupListFromDB restores the same static state from the database and stored
 * version. Each instance holds one group, keyed by its GDN for equality and hashing, and derives a
 * sort letter from its name.
 */
package com.syvivel.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.contact.ContactSync;
import com.syvivel.greendao.entity.TrunkingGroupContactDao;
import com.syvivel.models.CallerInfo;
import com.syvivel.utils.PinyinConverter;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.Logger;
import com.syvivel.utils.caller.GroupContactComparator;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrunkingGroupContact extends TrunkingContact implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Creator<TrunkingGroupContact> CREATOR = new Creator<TrunkingGroupContact>() {
        @Override
        public TrunkingGroupContact createFromParcel(Parcel in) {
            return new TrunkingGroupContact(in);
        }

        @Override
        public TrunkingGroupContact[] newArray(int size) {
            return new TrunkingGroupContact[size];
        }
    };

    public static final String FIELD_GROUP_GDN = "group_gdn";

    public static final String FIELD_GROUP_NAME = "group_name";

    public static final String FIELD_GROUP_TYPE = "group_type";

    public static final String FIELD_GROUP_CREATOR = "group_creator";

    public static final String FIELD_REGROUP_GDN = "re_group_gdn";
    public static final String FIELD_REGROUP_TYPE = "re_group_type";
    private static final String THIS_FILE = "TrunkingGroupContact";
    public static final String testString = "{\"grouplist\":{\"version\":\"100\",\"change\":\"true\",\"num\":\"5\",\"group\":[\n" +
            "{\"GDN\":\"60024900\",\"GName\":\"POC900\",\"GType\":\"0\",\"GAttribute\":\"3\"},\n" +
            "{\"GDN\":\"60024901\",\"GName\":\"POC901\",\"GType\":\"0\",\"GAttribute\":\"3\"},\n" +
            "{\"GDN\":\"60024902\",\"GName\":\"POC902\",\"GType\":\"0\",\"GAttribute\":\"3\"},\n" +
            "{\"GDN\":\"60024903\",\"GName\":\"POC903\",\"GType\":\"0\",\"GAttribute\":\"3\"},\n" +
            "{\"GDN\":\"60024904\",\"GName\":\"POC904\",\"GType\":\"0\",\"GAttribute\":\"3\"},\n" +
            "]}}";
    /**
     * Group data version from the last parse or load, and the value stored under
     * "Key_GroupDataVersion".
     */
    public static int myVersion = 0;
    /**
     * Shared sorted group list; parse and the load method assign a new list object rather than
     * changing the old one, so a caller that kept the old reference keeps the old contents.
     */
    public static List<TrunkingGroupContact> myGroupList = new ArrayList<TrunkingGroupContact>();
    /**
     * Subset of myGroupList without background groups, rebuilt by createMyGroupList_NoBG whenever
     * myGroupList is replaced.
     */
    public static List<TrunkingGroupContact> myGroupList_NoBG = new ArrayList<TrunkingGroupContact>();
    /**
     * Lock that serializes parse, which also guards the two scratch lists below.
     */
    private static final Object parseTag = new Object();
    /**
     * Scratch copies used only inside parse under parseTag, holding the after and before lists for
     * listCompare.
     */
    private static final List<TrunkingGroupContact> newGroups = new ArrayList<TrunkingGroupContact>();
    private static final List<TrunkingGroupContact> oldGroups = new ArrayList<TrunkingGroupContact>();
    /**
     * Row id; set through setId or the all-field constructor and not written to Parcels.
     */
    private Long id = null;

    /**
     * GDN号码
     */
    private String groupGdn = "";
    /**
     * 群组名称
     */
    protected String groupName = "";

    /**
     * Holds the raw "GProperty" string; compared against GroupProperty values, so null or any
     * other value counts as not dynamic.
     */
    private String isDynamicGroup;

    private String creator;

    /**
     * 组属性0：不接受不发送；
     * 1：后台接收，不播发；
     * 2：仅接收；
     * 3：收发。
     */
    private int groupAttribute = 2;

    /**
     * 0-普通组；
     * 1-漫游组；
     * 2-混合组；
     * 3-跨系统组。
     */
    private int groupType;

    /**
     * UDN of the owning account, stamped on every group just before insert so the delete and query
     * methods can filter by it.
     */
    private String accountUdn;
    /**
     * Derived by genSortLetter when the name is set through setGroupName; other paths copy or
     * leave it as is.
     */
    private String sortLetters;
    /**
     * Position after sorting, written by parse; -1 until then.
     */
    public int sortIndex = -1;
    public long lastUseTime;

    /**
     * Removes every stored group row whose account UDN equals the current UDN; failures are only
     * printed, so a partial state is not reported to callers.
     */
    private static void DeleteMyGroupListFromDB() {
        try {
            TrunkingGroupContactDao trunkingGroupContactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingGroupContactDao;
            List<TrunkingGroupContact> list = trunkingGroupContactDao.queryBuilder()
                    .where(TrunkingGroupContactDao.Properties.accountUdn.eq(UserSettings.getUdn()))
                    .list();
            trunkingGroupContactDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从数据库读取群列表,保存到 myGroupList
     */
    public static void LoadMyGroupListFromDB() {
        // If the query throws, myGroupList keeps its previous contents, which are then sorted and
        // used as is.
        try {
            myGroupList = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingGroupContactDao.queryBuilder()
                    .where(TrunkingGroupContactDao.Properties.accountUdn.eq(UserSettings.getUdn()))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // sortIndex values are not reassigned here, so each group keeps the index read from the
        // database.
        Collections.sort(myGroupList, new GroupContactComparator());
        createMyGroupList_NoBG();
        // Restores the version so the next parse can be compared against the last one that was
        // applied.
        myVersion = UserSettings.getIntSettingOrZero("Key_GroupDataVersion");
        Logger.e(THIS_FILE, "LoadMyGroupListFromDB " + UserSettings.getUdn() + "," + myGroupList.toString());
    }

    public static void createMyGroupList_NoBG() {
        // A new list is created first, so even with an empty source the view is reset rather than
        // left stale.
        myGroupList_NoBG = new ArrayList<TrunkingGroupContact>();
        if (CollectionUtils.isEmpty(myGroupList)) {
            return;
        }
        for (int i = 0; i < myGroupList.size(); i++) {
            // Only attribute 1 is dropped; attributes 0, 2, 3 and any other value stay in the
            // view.
            if (myGroupList.get(i).getGroupAttribute() != GroupAttribute.GROUP_ATTRIBUTE_Background) {
                myGroupList_NoBG.add(myGroupList.get(i));
            }
        }
    }

    /**
     * 测试用，生成指定数量的群组JSON
     */
    public static String genContactString(int start) {

        StringBuilder sb = new StringBuilder();
        // Produces num equal to start and start groups; for start 2 the GDNs and names are
        // 80009000 and 80009001, each with GType 0 and GAttribute 3.
        sb.append("{\"grouplist\":{\"version\":\"1\",\"change\":\"true\",\"num\":\"" + start + "\",\"group\":[");
        for (int i = 0; i < start; i++) {
            sb.append("{\"GDN\":\"" + (80009000 + i) + "\",\"GName\":\"" + (80009000 + i) + "\",\"GType\":\"0\",\"GAttribute\":\"3\"},");
        }
        sb.append("]}}");
        return sb.toString();
    }

    public static List<TrunkingGroupContact> getMyGroupList_NoBG() {
        return myGroupList_NoBG;
    }

    /**
     * Purges stored data of groups present in oldList but absent from newList, matched by GDN.
     */
    private static void listCompare(List<TrunkingGroupContact> newList, List<TrunkingGroupContact> oldList) {
        Logger.e(THIS_FILE, "listCompare newListSize = " + newList.size() + " , oldListSize = " + oldList.size());
        // The purge runs only when the list shrank; old {A,B,C} and new {A,C} purges B, but old
        // {A,B} and new {A,C} has equal sizes, so B is left alone.
        if (newList.size() < oldList.size()) {
            Map<String, Integer> map = new HashMap<String, Integer>(oldList.size());
            List<TrunkingGroupContact> list = new ArrayList<TrunkingGroupContact>();
            for (TrunkingGroupContact data : newList) {
                Logger.e(THIS_FILE, "listCompare1 = " + data.getGroupName());
                map.put(data.getGroupGdn(), 1);
            }
            for (TrunkingGroupContact data : oldList) {
                Logger.e(THIS_FILE, "listCompare2 = " + data.getGroupName());
                if (map.get(data.getGroupGdn()) == null) {
                    Logger.e(THIS_FILE, "listCompare3 = " + data.getGroupName());
                    list.add(data);
                }
            }
            for (TrunkingGroupContact data : list) {
                Logger.e(THIS_FILE, "listCompare4 name = " + data.getGroupName() + " , gdn = " + data.getGroupGdn());
                // For each removed group the member version is reset to 0, its member rows are
                // deleted and its caller info cache entry dropped.
                ContactSync.saveGroupMemberVersion(data.getGroupGdn(), 0);
                TrunkingLocalContact.DeleteContactListFromDB(data.getGroupGdn());
                CallerInfo.removeCallerInfoFromCache(data.getGroupGdn());
                Logger.e(THIS_FILE, "listCompare5 version = " + ContactSync.getGroupMemberVersion(data.getGroupGdn()) + " , gdn = " + data.getGroupGdn());
            }

        }
    }

    /**
     * 清除缓存中的组信息
     */
    public static void onLogout() {
        // Only the main list is reset; myGroupList_NoBG and myVersion keep their values until the
        // next load or parse.
        myGroupList = new ArrayList<TrunkingGroupContact>();
    }

    /**
     * 解析组信息JSON，转换成对象
     */
    public static void parse(String result) {
        synchronized (parseTag) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                jsonObject = jsonObject.getJSONObject("grouplist");
                // "version" and "change" are read as strings and converted; a missing key or a
                // non-numeric version throws and skips the whole update.
                int version = Integer.parseInt(jsonObject.getString("version"));
                // myVersion is set before the group array is parsed, so an exception later in this
                // block leaves myVersion updated while the stored setting keeps its earlier value.
                myVersion = version;
                boolean change = Boolean.parseBoolean(jsonObject.getString("change"));
                // When "change" is not "true" (case is ignored), only the version is taken and the
                // current list stays.
                if (change) {
                    oldGroups.clear();
                    // The old list is copied before being replaced, since listCompare needs it
                    // after myGroupList points to the new list.
                    oldGroups.addAll(myGroupList);
                    List<TrunkingGroupContact> list = parseGroupList(jsonObject.getJSONArray("group"));
                    myGroupList = list;
                    Collections.sort(myGroupList, new GroupContactComparator());
                    for (int i = 0; i < myGroupList.size(); i++) {
                        // Indexes follow the comparator order, so the first sorted group gets 0.
                        myGroupList.get(i).sortIndex = i;
                    }
                    createMyGroupList_NoBG();
                    // Runs after sorting and after the indexes are set, so the stored rows carry
                    // these sortIndex values.
                    updateMyGroupListToDB();
                    newGroups.clear();
                    newGroups.addAll(myGroupList);
                    listCompare(newGroups, oldGroups);
                }
                // Reached only when nothing above threw, whether or not the list changed.
                UserSettings.setIntSetting("Key_GroupDataVersion", version);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.e(THIS_FILE, "parse " + e.toString());
            }
        }
    }

    private static List<TrunkingGroupContact> parseGroupList(JSONArray mjsonArray) {

        List<TrunkingGroupContact> list = new ArrayList<TrunkingGroupContact>();
        // A null array gives an empty list, which makes parse treat every old group as removed.
        if (mjsonArray != null) {
            for (int i = 0; i < mjsonArray.length(); i++) {
                try {
                    // A group that fails to parse is skipped. parseGroup returns null when GDN is
                    // missing, and that null is not added to the list.
                    TrunkingGroupContact group = parseGroup(mjsonArray.getJSONObject(i));
                    if (group != null) {
                        list.add(group);
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }

        return list;
    }

    /**
     * Returns null for a null object or when "GDN" is missing; every other field is optional and
     * falls back to its default when absent or unparsable.
     */
    private static TrunkingGroupContact parseGroup(JSONObject jsonObject) {

        TrunkingGroupContact contact = null;
        if (jsonObject != null) {
            try {
                contact = new TrunkingGroupContact();
                // getString throws when "GDN" is missing, which the outer catch turns into a null
                // result.
                contact.setGroupGdn(jsonObject.getString("GDN"));
                try {
                    contact.setGroupName(jsonObject.getString("GName"));
                } catch (Exception e) {
                }
                // An empty or missing "GName" is replaced with a name looked up from the GDN
                // through ContactNameUtil.
                if (TextUtils.isEmpty(contact.getGroupName())) {
                    contact.setGroupName(ContactNameUtil.getNameByNumber(contact.getGroupGdn()));
                }

                try {
                    // A non-numeric "GType" is ignored and the type stays 0.
                    contact.setGroupType(Integer.parseInt(jsonObject.getString("GType")));
                } catch (Exception e) {
                }
                try {
                    contact.setGroupAttribute(Integer.parseInt(jsonObject.getString("GAttribute")));
                } catch (Exception e) {
                }
                try {
                    contact.setIsDynamicGroup(jsonObject.getString("GProperty"));
                } catch (Exception e) {
                }
                try {
                    contact.setCreator(jsonObject.getString("Creator"));
                } catch (Exception e) {
                    e.getMessage();
                }

            } catch (Exception e) {
                e.printStackTrace();
                contact = null;
            }
        }
        return contact;
    }

    /**
     * 保存群列表到数据库
     */
    private static void updateMyGroupListToDB() {
        // The old rows for the current UDN are always deleted first; with an empty list or an
        // empty UDN nothing is inserted, so the table ends up without rows for that account.
        try {
            DeleteMyGroupListFromDB();
            String udn = UserSettings.getUdn();
            if (myGroupList != null && !myGroupList.isEmpty() && !TextUtils.isEmpty(udn)) {
                for (int i = 0; i < myGroupList.size(); i++) {
                    // Every group is stamped with the current UDN before insert so later loads and
                    // deletes for that account find them.
                    myGroupList.get(i).setAccountUdn(udn);
                }
                GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingGroupContactDao.insertInTx(myGroupList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(THIS_FILE, "updateMyGroupListToDB " + e.toString());
        }
    }

    /**
     * Logs each group as GDN:name-Ttype-Aattribute-Mcount[member UDNs], with "null" as the count
     * when the member lookup returns null.
     */
    public static void printGroupList(List<TrunkingGroupContact> groupList) {
        if (groupList != null && !groupList.isEmpty()) {
            for (TrunkingGroupContact contact : groupList) {
                String membersInfo;
                StringBuilder sb = new StringBuilder();
                List<TrunkingLocalContact> member = contact.getMemberList();
                if (member == null) {
                    membersInfo = "null";
                } else {
                    membersInfo = member.size() + "";
                    for (TrunkingLocalContact u : member) {
                        sb.append(u.getUdn() + ",");
                    }
                }
                Logger.b("PS_HTTP", contact.getGroupGdn() + ":" + contact.getGroupName()
                        + "-T" + contact.getGroupType()
                        + "-A" + contact.getGroupAttribute()
                        + "-M" + membersInfo + "[" + sb.toString() + "]");
            }
        }

    }

    /**
     * 是否是动态群 0静态群1动态群
     */
    public boolean IsDynamicGroup() {
        // The constant is the receiver, so a null isDynamicGroup returns false instead of
        // throwing.
        if (GroupProperty.GROUP_DYNAMIC.equals(isDynamicGroup)) {
            return true;
        }
        return false;
    }

    /**
     * The read order must match writeToParcel; id, accountUdn, sortLetters, sortIndex and
     * lastUseTime are not carried, and sortLetters stays unset because setGroupName is bypassed.
     */
    private final void readFromParcel(Parcel in) {
        groupGdn = in.readString();
        groupName = in.readString();
        groupAttribute = in.readInt();
        groupType = in.readInt();
        isDynamicGroup = in.readString();
        creator = in.readString();

    }

    public TrunkingGroupContact() {
    }

    public TrunkingGroupContact(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Leaves groupAttribute at 2 and does not go through setGroupName, so sortLetters stays unset.
     */
    public TrunkingGroupContact(String groupGdn, String groupName, int groupType, String isDynamicGroup, String creator) {
        this.groupGdn = groupGdn;
        this.groupName = groupName;
        this.groupType = groupType;
        this.isDynamicGroup = isDynamicGroup;
        this.creator = creator;
    }

    public TrunkingGroupContact(String groupGdn, String groupName, int groupType) {
        this.groupGdn = groupGdn;
        this.groupName = groupName;
        this.groupType = groupType;
    }

    public TrunkingGroupContact(String groupGdn, String groupName, int groupAttribute, int groupType, String isDynamicGroup, String creator) {
        this.groupGdn = groupGdn;
        this.groupName = groupName;
        this.groupAttribute = groupAttribute;
        this.groupType = groupType;
        this.isDynamicGroup = isDynamicGroup;
        this.creator = creator;
    }

    /**
     * Sets every instance field directly, taking sortLetters and sortIndex as given instead of
     * deriving them.
     */
    public TrunkingGroupContact(Long id, String accountUdn, String groupGdn, String groupName, String isDynamicGroup, String creator, int groupAttribute, int groupType, String sortLetters, int sortIndex, long lastUseTime) {
        this.id = id;
        this.accountUdn = accountUdn;
        this.groupGdn = groupGdn;
        this.groupName = groupName;
        this.isDynamicGroup = isDynamicGroup;
        this.creator = creator;
        this.groupAttribute = groupAttribute;
        this.groupType = groupType;
        this.sortLetters = sortLetters;
        this.sortIndex = sortIndex;
        this.lastUseTime = lastUseTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Two groups are equal when their GDN strings match, whatever their names or attributes.
        if (other == null || !(other instanceof TrunkingGroupContact)) {
            return false;
        }
        TrunkingGroupContact op = (TrunkingGroupContact) other;
        return groupGdn.equals(op.groupGdn);
    }

    public String getAccountUdn() {
        return accountUdn;
    }

    /**
     * Copies the group fields and sortLetters; id, accountUdn, sortIndex and lastUseTime keep
     * their defaults in the copy.
     */
    public TrunkingGroupContact getCopy() {
        TrunkingGroupContact contact = new TrunkingGroupContact();
        contact.setGroupGdn(groupGdn);
        // Assigned directly, so genSortLetter is not run and the copied sortLetters is used.
        contact.groupName = groupName;
        contact.setGroupAttribute(groupAttribute);
        contact.setGroupType(groupType);
        contact.setIsDynamicGroup(isDynamicGroup);
        contact.setCreator(creator);
        contact.setSortLetters(sortLetters);
        return contact;
    }

    public String getCreator() {
        return creator;
    }

    public int getGroupAttribute() {
        return groupAttribute;
    }

    public String getGroupGdn() {
        return groupGdn;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public Long getId() {
        return id;
    }

    public String getIsDynamicGroup() {
        return isDynamicGroup;
    }

    public long getLastUseTime() {
        return lastUseTime;
    }

    /**
     * Members are looked up by this group's GDN each time, not held by the instance.
     */
    public List<TrunkingLocalContact> getMemberList() {
        return TrunkingLocalContact.getContactList(groupGdn);
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    @Override
    public int hashCode() {
        try {
            // A numeric GDN is its own hash, for example "60024900" gives 60024900; a non-numeric
            // or overlong GDN gives 0, so such groups share one hash bucket.
            return Integer.parseInt(groupGdn);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setAccountUdn(String accountUdn) {
        this.accountUdn = accountUdn;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setGroupAttribute(int groupAttribute) {
        this.groupAttribute = groupAttribute;
    }

    public void setGroupGdn(String groupGdn) {
        this.groupGdn = groupGdn;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // Every name change through this setter also refreshes sortLetters.
        genSortLetter();
    }

    private void genSortLetter() {
        // An empty name leaves the previous sortLetters in place.
        if (TextUtils.isEmpty(groupName)) {
            return;
        }
        char firstChar = groupName.charAt(0);
        // Characters up to 0x100 give the uppercased ASCII letter or "#", so "poc" gives "P" and
        // "9x" gives "#".
        if (firstChar <= 0x100) {
            //判断是否为字母
            if ((firstChar >= 'a' && firstChar <= 'z') || (firstChar >= 'A' && firstChar <= 'Z')) {
                sortLetters = String.valueOf(firstChar).toUpperCase();
                return;
            }
            sortLetters = "#";
            return;
        }
        //其他字符取拼音首字母
        try {
            // Other characters use the first letter of their pinyin, uppercased; a failed
            // conversion falls back to "#".
            String temp = PinyinConverter.toPinyin(firstChar);
            sortLetters = String.valueOf(temp.charAt(0)).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            sortLetters = "#";
        }
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDynamicGroup(String isDynamicGroup) {
        this.isDynamicGroup = isDynamicGroup;
    }

    public void setLastUseTime(long lastUseTime) {
        this.lastUseTime = lastUseTime;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    @Override
    public String toString() {
        return "TrunkingGroupContact{" +
                "groupGdn='" + groupGdn + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupAttribute=" + groupAttribute +
                ", groupType=" + groupType +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int arg1) {
        // Field order here defines the Parcel layout that readFromParcel reads back.
        out.writeString(this.groupGdn);
        out.writeString(this.groupName);
        out.writeInt(this.groupAttribute);
        out.writeInt(this.groupType);
        out.writeString(this.isDynamicGroup);
        out.writeString(this.creator);
    }

    /**
     * Values of groupAttribute; only GROUP_ATTRIBUTE_Background is excluded from myGroupList_NoBG.
     */
    public static class GroupAttribute {
        /*后台接受不播放*/
        public static final int GROUP_ATTRIBUTE_Background = 1;
        /*仅接收*/
        public static final int GROUP_ATTRIBUTE_Response = 2;
        /*收发*/
        public static final int GROUP_ATTRIBUTE_Participate = 3;

        private GroupAttribute() {

        }
    }

    /**
     * String values of isDynamicGroup as taken from "GProperty".
     */
    public static class GroupProperty {
        /**
         * 0静态
         */
        public static final String GROUP_STATIC = "0";
        /**
         * 1动态
         */
        public static final String GROUP_DYNAMIC = "1";

        private GroupProperty() {

        }
    }

    /**
     * Values of groupType, parsed from "GType".
     */
    public static class GroupType {
        public static final int GROUP_Type_Normal = 0;
        /*为漫游组*/
        public static final int GROUP_Type_Roam = 1;
        /*为混合组*/
        public static final int GROUP_Type_Mix = 2;
        /*为跨系统组*/
        public static final int GROUP_Type_CrossSys = 3;


        private GroupType() {

        }
    }
}
