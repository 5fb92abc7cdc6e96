/*
 * Serves contact and group data to SDK callers as a lazily created singleton: queries read the
 * greenDAO contact and group tables directly, and changes (favorites, group refreshes, standby
 * group, dynamic groups) are forwarded to the PnasSDK service. The group list, its derived lists,
 * favorites and the gdn set are cached in fields and rebuilt on next access after clearCache nulls
 * them. The favorite cache is also nulled after add, delete and update calls that complete without
 * throwing. Presence and priority maps are static and filled on first lookup or by clearCache.
 * Static helpers filter, sort by presence and drop higher-ranked contacts, calling back into the
 * singleton for those lookups. Service exceptions are printed and swallowed, leaving 0, null or no
 * action.
 */
package com.syvivel.pnaslibraryapi;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.syvivel.api.TrunkingDialerRuleResult;
import com.syvivel.api.TrunkingGroupContact;
import com.syvivel.api.TrunkingLocalContact;
import com.syvivel.api.TrunkingLocalContact_All;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.greendao.entity.TrunkingGroupContactDao;
import com.syvivel.greendao.entity.TrunkingLocalContactDao;
import com.syvivel.pnaslibraryapi.callback.StandbyGroupInfoChangedCallbackEvent;
import com.syvivel.ui.maincall.DialerRule;
import com.syvivel.utils.ContactNameUtil;
import com.syvivel.utils.ContactPinyinComparator;
import com.syvivel.utils.ContactUtils;
import com.syvivel.utils.Logger;
import com.syvivel.utils.PinyinConverter;
import com.syvivel.utils.caller.GroupContactComparator;
import com.syvivel.xmpplib.support.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * PnasSDK 通讯录工具类，可以用于查询、操作联系人
 *
 */
public class PnasContactUtil {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile PnasContactUtil instance;
    private static final String TAG = "SDK_PnasContactUtil";

    private Context context;
    //我的群组
    private List<TrunkingGroupContact> myGroupList = null;
    //我的群组，过滤掉后台组
    private List<TrunkingGroupContact> myGroupList_NoBG = null;
    /**
     * Groups that are neither background (attribute 1) nor dynamic; always built together with
     * myGroupList_NoBG by initGroupList_NoBG.
     */
    private List<TrunkingGroupContact> myGroupList_NoBG_static = null;
    //我的收藏联系人
    private List<TrunkingLocalContact> myFavoriteList = null;
    //我的动态组
    private List<TrunkingGroupContact> myDynGroupList = null;

    //待机群组
    private TrunkingGroupContact standbyContact;
    //我的所有联系人gdn
    private Set<String> MyGdnSet;
    //状态映射表
    private static Map<String, Integer> presenceMap = null;
    //阶级映射表
    private static Map<String, Integer> priorityMap = null;

    /**
     * Both DAOs are taken once from the greenDAO session in the constructor and reused for every
     * query here.
     */
    private TrunkingGroupContactDao trunkingGroupContactDao;
    private TrunkingLocalContactDao trunkingLocalContactDao;

    /**
     * Reads the application from PnasApplicationUtil and the DAO session from GreenDaoDatabaseUtil
     * at construction, so both are used as soon as the first getInstance call runs.
     */
    private PnasContactUtil() {
        Logger.debug(TAG, "PnasContactUtil() called");
        context = PnasApplicationUtil.getInstance().getApplication();
        trunkingGroupContactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingGroupContactDao;
        trunkingLocalContactDao = GreenDaoDatabaseUtil.getInstance().getDaoSession().trunkingLocalContactDao;
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static PnasContactUtil getInstance() {
        if (instance == null) {
            synchronized (PnasContactUtil.class) {
                if (instance == null) {
                    instance = new PnasContactUtil();
                }
            }
        }
        return instance;
    }

    public class OnlineState {
        public static final int OFFLINE = 0;
        public static final int ONLINE = 1;
    }

    /**
     * Each constant is a separate bit; ALL_CONTACT_UPDATE has the same value 0x10 as
     * FavoriteState.ADD_FAVORITE_CONTACT_SUCCESS, so the value alone does not tell which set it
     * came from.
     */
    public class ContactUpdateState {
        public final static int CONTACT_UPDATE = 0x2;
        public final static int PRESENCE_UPDATE = 0x4;
        public final static int FAIL = 0x8;
        public final static int ALL_CONTACT_UPDATE = 0x10;
    }

    /**
     * Separate bits from 0x10 to 0x80, one per outcome of an add or delete favorite request.
     */
    public class FavoriteState {
        public final static int ADD_FAVORITE_CONTACT_SUCCESS = 0X10;
        public final static int ADD_FAVORITE_CONTACT_FAIL = 0X20;
        public final static int DELETE_FAVORITE_CONTACT_SUCCESS = 0X40;
        public final static int DELETE_FAVORITE_CONTACT_FAIL = 0X80;
    }

    public class GroupUpdateState {
        public static final int SUCCESS = 0x0;
        public static final int FAIL = 0x1;
    }


    /**
     * Byte codes passed unchanged as the operation argument of createOrUpdateDynamicGroup.
     */
    public class DynamicGroupOperation {

        /*创建动态组*/
        public static final byte CREATE_GROUP = 1;
        /*添加动态组成员*/
        public static final byte ADD_MEMBER = 2;
        /*删除动态组成员*/
        public static final byte DELETE_MEMBER = 3;
        /*删除动态组*/
        public static final byte DELETE_GROUP = 4;
    }

    /**
     * 创建或者更新动态组
     *
     * @param groupNumber
     * @param groupName
     * @param groupList
     * @param operation   1：创建动态组；2：添加动态组成员；3：删除动态组成员；4：删除动态组
     * @see PnasContactUtil.DynamicGroupOperation
     */
    public void createOrUpdateDynamicGroup(String groupNumber, String groupName,
                                           List<String> groupList, byte operation) {
        Logger.debug(TAG, "createOrUpdateDynamicGroup() called with: gNum = [" + groupNumber
                + "], gName = [" + groupName + "], gList = [" + groupList
                + "], operation = [" + operation + "]");
        // Any exception from the service is printed and dropped, so the caller gets no signal that
        // the request failed.
        try {
            PnasSDK.getInstance().getService().createOrUpdateDynamicGroup(groupNumber, groupName, groupList, operation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取本机所有联系人列表(组通话调度功能的测试工具)
     *
     * @param start :0
     * @param limit :99
     * @return 联系人列表
     * @see #getAllUserContactList(int, int)
     * @see #getAllUserContactList(String, int, int)
     */
    public List<TrunkingLocalContact> getAllUserContactList(int start, int limit) {
        // Loading and paging are done by TrunkingLocalContact_All; this class only forwards the
        // arguments.
        return TrunkingLocalContact_All.LoadContactListFromDB(start, limit);
    }

    /**
     * 获取本机所有联系人列表(组通话调度功能的测试工具)
     *
     * @param start  :0
     * @param limit  :100
     * @param sortby :0 联系人排序方式成员类、组类和扩展接口名记录中，默认不填时，按照用户登录顺序进行查询；
     *               1：按照拼音首字母排序，用户不填时，按照用户登录顺序进行查询；
     *               2：按照等级排序，用户不填时，按照用户登录顺序进行查询；
     */
    public List<TrunkingLocalContact> getAllUserContactList(int start, int limit, int sortby) {
        return TrunkingLocalContact_All.LoadContactListFromDB(start, limit, sortby);
    }

    /**
     * 获取所有联系人总数
     */
    public long getAllUserContactCount() {
        // The contact table holds several kinds of rows told apart by the gdn column: group
        // members use the group gdn, favorites use the user's udn, and the "all contacts" rows use
        // the tag from getMyAllContactDBTag, which is what this count filters on.
        return trunkingLocalContactDao.queryBuilder().where(TrunkingLocalContactDao.Properties.gdnProperty
                .eq(TrunkingLocalContact_All.getMyAllContactDBTag())).count();
    }

    /**
     * 获取"全部联系人"在线数目
     *
     * @return 在线数目
     */
    public int getAllUserContactOnlineNum() {
        try {
            // On any service exception this returns 0, which looks the same to the caller as
            // nobody being online.
            return PnasSDK.getInstance().getService().getAllUserContactOnlineNum();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 根据选择条件获取本机所有联系人列表
     *
     * @param start   :0
     * @param limit   :99
     * @param udnfile 号码过滤条件
     */
    public List<TrunkingLocalContact> getAllUserContactList(String udnfile, int start, int limit) {
        return TrunkingLocalContact_All.LoadContactListFromDB(udnfile, start, limit);
    }

    /**
     * 根据选择条件获取本机所有联系人列表
     *
     * @param start  :0
     * @param limit  :99
     * @param udnfile 号码过滤条件
     * @param sortby :0 联系人排序方式成员类、组类和扩展接口名记录中，默认不填时，按照用户登录顺序进行查询；
     *               1：按照拼音首字母排序，用户不填时，按照用户登录顺序进行查询；
     *               2：按照等级排序，用户不填时，按照用户登录顺序进行查询；
     */
    public List<TrunkingLocalContact> getAllUserContactList(String udnfile, int start, int limit, int sortby) {
        return TrunkingLocalContact_All.LoadContactListFromDB(udnfile, start, limit, sortby);
    }

    /**
     * 更新所有联系人缓存
     */
    public void updateAllUserContact() {
        try {
            PnasSDK.getInstance().getService().updateAllUserContact();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空缓存的分组、收藏联系人等数据，并重新加载状态及优先级映射表
     */
    public void clearCache() {
        Logger.debug(TAG, "clearCache() called");
        // Only the cached references are dropped; each getter rebuilds its list from the database
        // on next access. standbyContact is left untouched.
        myGroupList = null;
        myGroupList_NoBG = null;
        myGroupList_NoBG_static = null;
        myFavoriteList = null;
        myDynGroupList = null;
        MyGdnSet = null;
        // Both maps are reloaded immediately rather than on next lookup: presence from the
        // service, priority from the contact table.
        refreshPresenceMap();
        refreshPriorityMap();
    }

    /**
     * One pass over the cached group list fills both filtered lists, so calling either getter
     * fills the other as well. The local myGroupList is the cached field's list from
     * getMyGroupList.
     */
    private void initGroupList_NoBG() {
        myGroupList_NoBG = new ArrayList<>();
        myGroupList_NoBG_static = new ArrayList<>();
        List<TrunkingGroupContact> myGroupList = getMyGroupList();

        for (int i = 0; i < myGroupList.size(); i++) {
            // Attribute 1 marks a background group (see isBackGroundGroupNumber); those groups go
            // into neither list.
            if (myGroupList.get(i).getGroupAttribute() != 1) {
                //过滤掉后台组
                myGroupList_NoBG.add(myGroupList.get(i));
                if (!myGroupList.get(i).IsDynamicGroup()) {
                    myGroupList_NoBG_static.add(myGroupList.get(i));
                }
            }
        }
        Collections.sort(myGroupList_NoBG, new GroupContactComparator());
        Collections.sort(myGroupList_NoBG_static, new GroupContactComparator());
    }

    /**
     * 获取用户的收藏联系人列表。
     *
     * @return 联系人列表
     */
    public List<TrunkingLocalContact> getFavoriteContact() {
        // Favorites are the contact rows whose gdn equals the current user's udn from
        // PnasUserUtil. They are sorted by pinyin once and kept until clearCache or a favorite
        // change nulls the field.
        if (myFavoriteList == null) {
            myFavoriteList = trunkingLocalContactDao.queryBuilder().where(TrunkingLocalContactDao.Properties.gdnProperty
                    .eq(PnasUserUtil.getInstance().getUdn())).list();
            Collections.sort(myFavoriteList, new ContactPinyinComparator());
        }
        return myFavoriteList;
    }

    public TrunkingLocalContact getFavoriteContactByUdn(String udn) {
        // Reads the table directly on each call rather than the cached favorite list, and returns
        // the first matching row or null.
        List<TrunkingLocalContact> list = trunkingLocalContactDao.queryBuilder().where(TrunkingLocalContactDao.Properties.udnProperty.eq(udn)
                , TrunkingLocalContactDao.Properties.gdnProperty.eq(PnasUserUtil.getInstance().getUdn())).limit(1).list();
        if (list == null || list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public boolean isMyFavoriteContact(String contactUdn) {
        // Goes through getFavoriteContact, so the first call may load and sort the favorite list
        // from the database.
        return TrunkingLocalContact.isIn(getFavoriteContact(), contactUdn);
    }

    public TrunkingLocalContact getContactByUdn(String contactUdn) {
        return TrunkingLocalContact.LoadContactByUdn(contactUdn);
    }

    /**
     * 获取我的分组信息
     *
     * @return 分组信息列表
     * @see GroupContactComparator
     */
    public List<TrunkingGroupContact> getMyGroupList() {
        // Groups are the rows whose accountUdn equals UserSettings.getUdn() at load time; the
        // result is cached, so a user change shows only after clearCache.
        if (myGroupList == null) {
            myGroupList = trunkingGroupContactDao.queryBuilder().
                    where(TrunkingGroupContactDao.Properties.accountUdn.eq(UserSettings.getUdn())).list();
            Collections.sort(myGroupList, new GroupContactComparator());
            Logger.debug(TAG, "getMyGroupList " + UserSettings.getUdn() + ", " + myGroupList.size());
        }
        return myGroupList;
    }

    /**
     * 判断号码是否为群组号码
     *
     * @param number 待查看的号码
     * @return true: 是群组号码，false：不是群组号码
     */
    public boolean isGroupNumber(String number) {
        // A number counts as a group only if it is the gdn of a group in the cached list; a group
        // missing from the local table reads as false.
        return null != getGroupContact(number);
    }

    /**
     * Null until the first StandbyGroupInfoChangedCallbackEvent arrives; nothing else in this
     * class sets standbyContact.
     */
    public TrunkingGroupContact getStandbyGroup() {
        return standbyContact;
    }

    public boolean hasStandbyGroup() {
        return ((getStandbyGroup() != null) && !TextUtils.isEmpty(getStandbyGroup().getGroupGdn()));
    }

    public String getStandbyGroupGdn() {
        if (getStandbyGroup() != null) {
            Logger.debug(TAG, "getStandbyGroupGdn " + getStandbyGroup().getGroupGdn());
            // A null gdn is returned as "" so callers such as isStandbyGroup can call equals on
            // the result without a null check.
            return (getStandbyGroup().getGroupGdn() == null) ? "" : getStandbyGroup().getGroupGdn();
        }
        Logger.debug(TAG, "getStandbyGroupGdn ");
        return "";
    }


    public boolean isStandbyGroup(String gdn) {
        // The empty check comes first because getStandbyGroupGdn returns "" when there is no
        // standby group; without it, isStandbyGroup("") would be true with no standby group set.
        return (!TextUtils.isEmpty(gdn) && getStandbyGroupGdn().equals(gdn));
    }

    /**
     * Linear scan of the cached group list; the first group whose gdn equals the argument wins.
     * Empty input, an empty list or no match all return null.
     */
    public TrunkingGroupContact getGroupContact(String groupGdn) {
        if (TextUtils.isEmpty(groupGdn)) {
            return null;
        }

        if (getMyGroupList() == null || getMyGroupList().size() == 0) {
            return null;
        }

        for (int i = 0; i < getMyGroupList().size(); i++) {

            if (groupGdn.equals(getMyGroupList().get(i).getGroupGdn()))

                return getMyGroupList().get(i);
        }
        return null;
    }

    public void onStandbyGroupInfoChangedCallbackEvent(StandbyGroupInfoChangedCallbackEvent tag) {
        // Replaces the standby group with whatever contact the event carries; later standby
        // getters read this field.
        standbyContact = tag.getTrunkingGroupContact();
    }

    /**
     * 判断号码是否为漫游组号码
     *
     * @param number 待查看的号码
     * @return true: 是漫游组号码，false：不是漫游组号码
     */
    public boolean isRoamGroupNumber(String number) {
        TrunkingGroupContact trunkingGroupContact = getGroupContact(number);
        // Group type 1 is the roaming marker; unknown numbers return false.
        return trunkingGroupContact != null && 1 == trunkingGroupContact.getGroupType();
    }

    /**
     * 判断号码是否为后台群组号码
     *
     * @param number 待查看的号码
     * @return true: 是后台组号码，false：不是后台组号码
     */
    public boolean isBackGroundGroupNumber(String number) {
        TrunkingGroupContact trunkingGroupContact = getGroupContact(number);
        // Group attribute 1 is the background marker, the same value initGroupList_NoBG filters
        // out.
        return trunkingGroupContact != null && 1 == trunkingGroupContact.getGroupAttribute();
    }

    /**
     * 判断号码是否动态分组号码
     *
     * @param number 待查看的号码
     * @return true: 是动态组号码，false：不是动态组号码
     */
    public boolean isDynGroupNumber(String number) {
        TrunkingGroupContact trunkingGroupContact = getGroupContact(number);
        // Compares the string form of the dynamic flag with "1"; initGroupList_NoBG uses the
        // separate IsDynamicGroup() accessor instead.
        return trunkingGroupContact != null && "1".equals(trunkingGroupContact.getIsDynamicGroup());
    }

    public List<TrunkingGroupContact> getMyDynGroupList() {
        // Built once from the cached group list and kept until clearCache; later changes to the
        // group table are not seen until then.
        if (myDynGroupList == null) {
            myDynGroupList = new ArrayList<TrunkingGroupContact>();
            List<TrunkingGroupContact> myGroupList = getMyGroupList();
            for (int i = 0; i < myGroupList.size(); i++) {
                if ("1".equals(myGroupList.get(i).getIsDynamicGroup())) {
                    myDynGroupList.add(myGroupList.get(i));
                }
            }
            Collections.sort(myDynGroupList, new GroupContactComparator());
        }
        return myDynGroupList;
    }

    /**
     * 判断号码是否为接入组群组号码
     *
     * @param number 待查看的号码
     * @return true: 是接入组号码，false：不是接入组号码
     */
    public boolean isParticipateGroupNumber(String number) {
        TrunkingGroupContact trunkingGroupContact = getGroupContact(number);
        // Attribute 3 marks an access (participate) group, 2 a response group and 1 a background
        // group, as the methods here test.
        return trunkingGroupContact != null && 3 == trunkingGroupContact.getGroupAttribute();
    }

    /**
     * 判断号码是否为响应组号码
     *
     * @param number 待查看的号码
     * @return true: 是响应组号码，false：不是响应组号码
     */
    public boolean isResponseGroupNumber(String number) {
        TrunkingGroupContact trunkingGroupContact = getGroupContact(number);
        return trunkingGroupContact != null && 2 == trunkingGroupContact.getGroupAttribute();
    }

    /**
     * 查询群组号码的名称，如果不是群组号码，则返回去除HOMEID后的号码
     *
     * @param groupNumber 群组号码
     * @return 群组号码的名称
     */
    public String getGroupNameByGdn(String groupNumber) {
        TrunkingGroupContact trunkingGroupContact = getGroupContact(groupNumber);
        // A number with no matching group falls back to the number with its home id removed, so
        // this never returns null for a known group but may for null input.
        return trunkingGroupContact != null ? trunkingGroupContact.getGroupName() : removeHomeId(groupNumber);
    }

    /**
     * 查询联系人的名称，如果是群组号码，则返回群组号码的名称
     *
     * @param udn 联系人号码或群组号码
     * @return 联系人号码或群组号码的名称
     */
    public String getGroupOrUdnName(String udn) {
        // Goes through getInstance, which returns this same singleton; isGroupNumber and
        // getGroupNameByGdn each run their own scan of the group list.
        if (PnasContactUtil.getInstance().isGroupNumber(udn)) {
            return PnasContactUtil.getInstance().getGroupNameByGdn(udn);
        } else {
            return PnasContactUtil.getInstance().getNameByUdn(udn);
        }
    }

    /**
     * 获取不包含后台组的分组列表。
     *
     * @return 不包含后台组的分组列表
     */
    public List<TrunkingGroupContact> getMyGroupList_NoBG() {
        // Lazily built; the field stays non-null until clearCache, so later group table changes
        // need clearCache to show up.
        if (myGroupList_NoBG == null) {
            initGroupList_NoBG();
        }
        return myGroupList_NoBG;
    }

    /**
     * 获取不包含后台组及动态组的分组列表。
     *
     * @return 不包含后台组及动态组的分组列表
     */
    public List<TrunkingGroupContact> getMyGroupList_NoBG_static() {
        if (myGroupList_NoBG_static == null) {
            initGroupList_NoBG();
        }
        return myGroupList_NoBG_static;
    }

    /**
     * 检查是否所有分组均是后台组。
     *
     * @return true：所有分组均是后台组；false：存在非后台组或没有分组列表
     */
    public boolean checkAllGroupNumberAttribute() {
        // An empty group list skips the loop and returns true; false comes only when some group's
        // attribute is not 1 or the list is null.
        List<TrunkingGroupContact> myGroupList = getMyGroupList();
        if (myGroupList != null) {
            for (int i = 0; i < myGroupList.size(); i++) {
                if (myGroupList.get(i).getGroupAttribute() != 1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 检查号码是否满足呼叫条件。
     *
     * @param callnumber      待检查的号码
     * @param isRecvccallttip 是否支持重呼提示？false: 不支持重呼提示
     * @return true：符合呼叫条件；false：不符合呼叫条件
     */
    public boolean checkNumber(String callnumber, boolean isRecvccallttip) {
        AppSettings appSettings = AppSettings.getInstance();
        // DialerRule returns 0 for a valid number; the network type comes from the
        // "narrowband_network_type" app setting, so the same number can pass or fail depending on
        // that setting.
        int result = DialerRule.isValidDialRuleNumber(callnumber, appSettings.getIntegerSetting("narrowband_network_type"), isRecvccallttip);
        return (0 == result);
    }

    public TrunkingDialerRuleResult dialerRuleWithCallNumber(String callNumber) {
        try {
            // Returns null when the service call throws; callers must handle null.
            return PnasSDK.getInstance().getService().dialerRuleWithCallNumber(callNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据UDN，查询联系人姓名，如果查找不到，则返回去除HOMEID后的号码。
     *
     * @param udn 联系人UDN
     * @return 姓名
     */
    public String getNameByUdn(String udn) {
        // Unknown udns fall back to the number without its home id.
        TrunkingLocalContact trunkingLocalContact = getContactByUdn(udn);
        return trunkingLocalContact != null ? trunkingLocalContact.getName() : removeHomeId(udn);
    }

    /**
     * 根据名称，查询名称包含该内容的联系人号码及分组号码；名称为空时返回null。
     *
     * @param contactName 名称
     * @return 号码列表
     */
    public List<String> getNumbersContainName(String contactName) {
        // Empty input returns null rather than an empty list.
        if (TextUtils.isEmpty(contactName)) {
            return null;
        }
        List<String> groupNumbers = new ArrayList<>();
        // The name query has no gdn filter, so a udn stored under several gdns (for example as a
        // favorite and as a group member) is added once per row.
        List<TrunkingLocalContact> contactList = loadContactContainName(contactName);
        if (!CollectionUtils.isEmpty(contactList)) {
            for (TrunkingLocalContact contact : contactList) {
                groupNumbers.add(contact.getUdn());
            }
        }
        List<TrunkingGroupContact> myGroupList = getMyGroupList();
        for (int i = 0; i < myGroupList.size(); i++) {
            try {
                // A group with a null name throws here; the catch skips that group and carries on
                // with the rest.
                if (myGroupList.get(i).getGroupName().contains(contactName)) {
                    groupNumbers.add(myGroupList.get(i).getGroupGdn());
                }
            } catch (Exception e) {
                continue;
            }
        }

        return groupNumbers;
    }

    public List<TrunkingLocalContact> loadContactContainName(String name) {
        if (!TextUtils.isEmpty(name)) {
            // SQL LIKE with the name wrapped in %, so any "%" or "_" in the name acts as a
            // wildcard. Empty input returns null.
            return trunkingLocalContactDao.queryBuilder().where(TrunkingLocalContactDao.Properties.nameProperty.like("%" + name + "%")).list();
        }
        return null;
    }

    /**
     * 去除名字中的HOMEID 。
     *
     * @param name 待处理的name
     * @return 处理后的号码
     */
    public static String removeHomeId(String name) {
        return ContactNameUtil.removeHomeId(name);
    }

    /**
     * 更新分组列表。
     */
    public void updateGroupList() {
        try {
            PnasSDK.getInstance().getService().updateGroupList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //拼接HOHEID
    public static String addHomeId(String number) {
        return ContactNameUtil.addHomeId(number);
    }

    /**
     * 刷新收藏联系人成员在线状态。
     */
    public void updateFavoriteContactPresenceStatus() {
        Logger.debug(TAG, "updateFavoriteContactPresenceStatus() called");
        try {
            PnasSDK.getInstance().getService().updateFavoriteContactPresenceStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除收藏联系人
     */
    public void deleteFavoriteContact(String udn) {
        Logger.debug(TAG, "deleteFavoriteContact() called with: udn = [" + udn + "]");
        try {
            PnasSDK.getInstance().getService().deleteFavoriteContact(udn, null);
            // The cache is nulled only after the service call returns without throwing; the next
            // getFavoriteContact then rereads the table.
            myFavoriteList = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收藏联系人
     */
    public void addFavoriteContact(String udn, String description) {
        Logger.debug(TAG, "addFavoriteContact() called with: udn = [" + udn + "], userName = [" + description + "]");
        try {
            PnasSDK.getInstance().getService().addFavoriteContact(udn, description);
            myFavoriteList = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新收藏联系人
     */
    public void updateFavoriteContact() {
        Logger.debug(TAG, "updateFavoriteContact() called");
        try {
            PnasSDK.getInstance().getService().updateFavoriteContact();
            myFavoriteList = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStandbyGroup(String groupNumber) {
        Logger.debug(TAG, "setStandbyGroup() called with: gdn = " + groupNumber);
        // Name and type are taken from the cached group list; a gdn not in that list sends nothing
        // to the service.
        TrunkingGroupContact groupContact = getGroupContact(groupNumber);
        if (null != groupContact) {
            setStandbyGroup(groupContact.getGroupName(), groupNumber, groupContact.getGroupType());
        }
    }

    public void setStandbyGroup(String groupname, String groupnumber, int grouptype) {
        Logger.debug(TAG, "setStandbyGroup() called with: groupname = [" + groupname + "], groupnumber = [" + groupnumber + "], grouptype = [" + grouptype + "]");
        try {
            PnasSDK.getInstance().getService().setStandbyGroup(groupname, groupnumber, grouptype);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询联系人全局优先级
     *
     * @param udn 号码
     * @return 优先级
     */
    public int getContactPriority(String udn) {
        try {
            // Lookup order: local rank map first, then the service for udns not in the table; any
            // exception on the way gives 0.
            if (priorityMap == null) {
                refreshPriorityMap();
            }
            if (priorityMap.containsKey(udn)) {
                return priorityMap.get(udn);
            }
            return PnasSDK.getInstance().getService().getContactPriority(udn);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void refreshPriorityMap() {
        // GROUP BY udn yields one row per udn even though a udn can appear under several gdns. If
        // those rows hold different ranks, SQLite decides which rank is returned.
        String sql = "SELECT " + TrunkingLocalContactDao.Properties.udnProperty.columnName +
                "," + TrunkingLocalContactDao.Properties.rankProperty.columnName +
                " FROM TRUNKING_LOCAL_CONTACT GROUP BY " + TrunkingLocalContactDao.Properties.udnProperty.columnName;

        // The map is replaced before the query runs, so an exception while reading leaves only the
        // rows read so far.
        priorityMap = new HashMap<String, Integer>();
        Cursor c = GreenDaoDatabaseUtil.getInstance().getDaoSession().getDatabase().rawQuery(sql, null);
        try {
            if (c.moveToFirst()) {
                do {
                    String udn = c.getString(0);
                    Integer rank = c.getInt(1);
                    priorityMap.put(udn, rank);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            c.close();
        }
    }

    /**
     * 刷新状态。
     */
    public void refreshPresenceMap() {
        try {
            // On failure an empty map is put in place, so every presence lookup returns 0 until
            // the next refresh succeeds.
            presenceMap = PnasSDK.getInstance().getService().getPresenceStatusMap();
        } catch (Exception e) {
            e.printStackTrace();
            presenceMap = new HashMap<String, Integer>();
        }
    }


    /**
     * 查询联系人在线状态。
     *
     * @param udn
     * @return 该联系人的在线状态
     */
    public int getPresenceStatus(String udn) {
        try {
            // A non-zero result is treated as online by the presence sorts below; udns not in the
            // map get 0, the OnlineState.OFFLINE value.
            if (presenceMap == null) {
                refreshPresenceMap();
            }
            if (presenceMap.containsKey(udn)) {
                return presenceMap.get(udn);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 刷新指定分组的信息。
     *
     * @param groupUdn
     */
    public void updateGroupContacts(String groupUdn) {
        Logger.debug(TAG, "updateGroupContacts() called with: groupUdn = [" + groupUdn + "]");
        try {
            PnasSDK.getInstance().getService().updateGroupInfo(groupUdn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 过滤出属于我或我的分组的联系人，并按UDN去重。
     */
    public List<TrunkingLocalContact> filterMyContact(List<TrunkingLocalContact> dataList) {
        // Keeps the first row for each udn whose gdn is the user or one of the user's groups.
        // Example: rows (A,g1), (A,g2), (B,g9) with g1 and g2 in the set give just A from g1. Null
        // or empty input is returned as is.
        if (!CollectionUtils.isEmpty(dataList)) {
            List<TrunkingLocalContact> filterDatas = new ArrayList<>();
            Set<String> myGdnSet = getMyGdnSet();
            if (!CollectionUtils.isEmpty(myGdnSet)) {
                Set<String> udnSet = new HashSet<>();
                for (TrunkingLocalContact c : dataList) {
                    if (!udnSet.contains(c.getUdn()) && myGdnSet.contains(c.getGdn())) {
                        filterDatas.add(c);
                        udnSet.add(c.getUdn());
                    }
                }
            }
            return filterDatas;
        } else {
            return dataList;
        }
    }

    /**
     * 获取当前用户UDN及我的所有分组GDN的集合
     *
     * @see UserSettings#getUdn()
     */
    private Set<String> getMyGdnSet() {
        // The cache test is emptiness, not null, so after clearCache (or if empty) the set is
        // rebuilt from the current group list.
        if (!CollectionUtils.isEmpty(MyGdnSet)) {
            return MyGdnSet;
        }

        MyGdnSet = new HashSet<>();
        // The user's own udn is included so rows stored with that udn as gdn, the favorite rows,
        // also pass filterMyContact.
        MyGdnSet.add(UserSettings.getUdn());
        List<TrunkingGroupContact> groupList = getMyGroupList();
        for (TrunkingGroupContact contact : groupList) {
            MyGdnSet.add(contact.getGroupGdn());
        }
        return MyGdnSet;
    }

    /**
     * Collects the distinct sort letters of the groups, for example to build an index bar;
     * duplicates collapse in the set.
     */
    public static Set<String> getGroupSortLetterSet(List<TrunkingGroupContact> data) {
        Set<String> letters = new HashSet<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (TrunkingGroupContact contact : data) {
                letters.add(contact.getSortLetters());
            }
        }
        return letters;
    }

    /**
     * Same as getGroupSortLetterSet but for single contacts.
     */
    public static Set<String> getSingleSortLetterSet(List<TrunkingLocalContact> data) {
        Set<String> letters = new HashSet<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (TrunkingLocalContact contact : data) {
                letters.add(contact.getSortLetters());
            }
        }
        return letters;
    }

    public static List<TrunkingLocalContact> filterData(String filterStr, List<TrunkingLocalContact> dataList) {
        // A null or empty filter or list returns the input list itself, not a copy.
        if (filterStr != null && !filterStr.isEmpty() && dataList != null && !dataList.isEmpty()) {
            try {//过滤条件
                filterStr = filterStr.toLowerCase();
                //过滤后数据
                List<TrunkingLocalContact> filterDatas = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    TrunkingLocalContact contact = dataList.get(i);
                    //汉字名称
                    String pinyinName = PinyinConverter.toPinyin(contact.getName()).toLowerCase();
                    //普通名称
                    String plainName = contact.getName().toLowerCase();
                    //Udn
                    String udn = contact.getUdn().toLowerCase();
                    if (pinyinName.contains(filterStr) || udn.contains(filterStr) || plainName.contains(filterStr)) {
                        filterDatas.add(contact);
                    }
                }
                return filterDatas;
            }catch (Exception e){
                e.printStackTrace();
                return dataList;
            }

        } else {
            return dataList;
        }
    }

    public static List<TrunkingGroupContact> filterDataGroup(String filterStr, List<TrunkingGroupContact> dataList) {
        if (filterStr != null && !filterStr.isEmpty() && dataList != null && !dataList.isEmpty()) {
            try {//过滤条件
                filterStr = filterStr.toLowerCase();
                //过滤后数据
                List<TrunkingGroupContact> filterDatas = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    TrunkingGroupContact contact = dataList.get(i);
                    //普通名称
                    String plainName = contact.getGroupName().toLowerCase();
                    //汉字名称
                    String pinyinName = PinyinConverter.toPinyin(contact.getGroupName()).toLowerCase();
                    //Gdn
                    String gdn = removeHomeId(contact.getGroupGdn()).toLowerCase();
                    if (plainName.contains(filterStr) || pinyinName.contains(filterStr) || gdn.contains(filterStr)) {
                        filterDatas.add(contact);
                    }
                }
                return filterDatas;
            }catch (Exception e){
                e.printStackTrace();
                return dataList;
            }

        } else {
            return dataList;
        }
    }

    /**
     * 从联系人列表中获取号码列表
     *
     * @param data
     */
    public static List<String> getUdnList(List<TrunkingLocalContact> data) {
        // Always returns a new list; the udns keep the order of the input contacts.
        if (CollectionUtils.isEmpty(data)) {
            return new ArrayList<>(0);
        } else {
            List<String> temp = new ArrayList<>(data.size());
            for (TrunkingLocalContact c : data) {
                temp.add(c.getUdn());
            }
            return temp;
        }
    }

    /**
     * 去除空项及自己后，按在线在前、离线在后排序，各部分内再按联系人比较器排序
     *
     * @param data
     */
    public static List<TrunkingLocalContact> getSortByPresenceContactList(List<TrunkingLocalContact> data) {
        // Changes the caller's list in place: nulls and the current user (udn from PnasUserUtil)
        // are removed before sorting.
        CollectionUtils.removeNulls(data);
        TrunkingLocalContact.remove(data, PnasUserUtil.getInstance().getUdn());
        List<TrunkingLocalContact> temp = new ArrayList<>();
        List<TrunkingLocalContact> body = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            TrunkingLocalContact contact = data.get(i);
            // Online and offline contacts are sorted separately by pinyin, then joined with online
            // first. Example: online Li and offline An give [Li, An].
            if (PnasContactUtil.getInstance().getPresenceStatus(contact.getUdn()) != 0) {
                temp.add(contact);
            } else {
                body.add(contact);
            }
        }
        //在线的排序
        Collections.sort(temp, new ContactPinyinComparator());
        //离线的排序
        Collections.sort(body, new ContactPinyinComparator());
        temp.addAll(body);
        return temp;
    }

    /**
     * 按在线在前、离线在后排序，各部分内再按联系人比较器排序
     *
     * @param data
     */
    public static List<TrunkingLocalContact> getSortByPresenceContactList(Set<TrunkingLocalContact> data) {
        // Unlike the List overload, this one removes neither nulls nor the current user; a Set
        // argument picks this overload over the Collection one.
        if (data == null) {
            return new ArrayList<>();
        } else {
            List<TrunkingLocalContact> temp = new ArrayList<>();
            List<TrunkingLocalContact> body = new ArrayList<>();
            Iterator<TrunkingLocalContact> it = data.iterator();
            while (it.hasNext()) {
                TrunkingLocalContact contact = it.next();
                if (PnasContactUtil.getInstance().getPresenceStatus(contact.getUdn()) != 0) {
                    temp.add(contact);
                } else {
                    body.add(contact);
                }
            }
            //在线的排序
            Collections.sort(temp, new ContactPinyinComparator());
            //离线的排序
            Collections.sort(body, new ContactPinyinComparator());
            temp.addAll(body);
            return temp;
        }

    }

    /**
     * 去除自己后，按在线在前、离线在后排序，各部分内再按联系人比较器排序
     *
     * @param data
     */
    public static List<TrunkingLocalContact> getSortByPresenceContactList(Collection<TrunkingLocalContact> data) {
        if (data == null) {
            return new ArrayList<>();
        } else {
            List<TrunkingLocalContact> temp = new ArrayList<>();
            List<TrunkingLocalContact> body = new ArrayList<>();
            // Skips the current user by comparing with UserSettings.getUdn() and leaves the input
            // collection unchanged.
            String uuid = UserSettings.getUdn();
            for (TrunkingLocalContact contact : data) {
                if (!uuid.equals(contact.getUdn())) {
                    if (PnasContactUtil.getInstance().getPresenceStatus(contact.getUdn()) != 0) {
                        temp.add(contact);
                    } else {
                        body.add(contact);
                    }
                }
            }
            //在线的排序
            Collections.sort(temp, new ContactPinyinComparator());
            //离线的排序
            Collections.sort(body, new ContactPinyinComparator());
            temp.addAll(body);
            return temp;
        }

    }

    /**
     * 去除比我等级高的联系人。
     *
     * @param data
     */
    public static List<TrunkingLocalContact> removeHighPriorityContactList(List<TrunkingLocalContact> data) {
        List<TrunkingLocalContact> allowed = new LinkedList<>();
        // A missing priority setting gives 0, and any myrank of 0 or less returns an empty list
        // instead of the input.
        int myrank = UserSettings.getIntSettingOrZero("Key_MyPriority"); //当前用户
        if (CollectionUtils.isEmpty(data) || myrank <= 0) {
            return allowed;
        } else {
            for (int i = 0; i < data.size(); i++) {
                TrunkingLocalContact contact = data.get(i);
                // Keeps contacts whose priority value is at most myrank. Example: myrank 3 with
                // priorities 2, 3 and 5 keeps the first two; a udn whose lookup fails gets 0 and
                // is kept.
                if (myrank >= getInstance().getContactPriority(contact.getUdn())) {
                    allowed.add(contact);
                }
            }
        }
        return allowed;
    }

    /**
     * Set version of removeHighPriorityContactList with the same rank rule; the result is a new
     * HashSet and the input is unchanged.
     */
    public static Set<TrunkingLocalContact> removeHighPriorityContactSet(Set<TrunkingLocalContact> data) {
        Set<TrunkingLocalContact> allowed = new HashSet<>();
        int myrank = UserSettings.getIntSettingOrZero("Key_MyPriority"); //当前用户
        if (CollectionUtils.isEmpty(data) || myrank <= 0) {
            return allowed;
        } else {
            Iterator<TrunkingLocalContact> iterator = data.iterator();
            while (iterator.hasNext()) {
                TrunkingLocalContact contact = iterator.next();
                if (myrank >= getInstance().getContactPriority(contact.getUdn())) {
                    allowed.add(contact);
                }
            }
        }
        return allowed;
    }

    public List<TrunkingLocalContact> getGroupContactList(String groupUdn) {
        if (!TextUtils.isEmpty(groupUdn)) {
            // Members of a group are the contact rows whose gdn equals the group id; empty input
            // returns a new empty list.
            return trunkingLocalContactDao.queryBuilder().where(TrunkingLocalContactDao.Properties.gdnProperty
                    .eq(groupUdn)).list();
        } else {
            return new ArrayList<>();
        }
    }

    public List<TrunkingLocalContact> getGroupContactListWithoutMe(String groupUdn) {
        // Same rows as getGroupContactList, with the current user removed by ContactUtils.
        return ContactUtils.excludeContact(getGroupContactList(groupUdn), UserSettings.getUdn());
    }

    public List<TrunkingLocalContact> getGroupContactListNoHighPriority(String groupUdn) {
        if (!TextUtils.isEmpty(groupUdn)) {
            int myrank = UserSettings.getIntSettingOrZero("Key_MyPriority"); //当前用户
            QueryBuilder<TrunkingLocalContact> builder = trunkingLocalContactDao.queryBuilder();
            // Filters on the stored rank column in SQL, without the priority map or the service
            // fallback. Unlike removeHighPriorityContactList, a myrank of 0 is not special-cased
            // and returns only rows ranked 0 or below.
            return builder.where(builder.and(TrunkingLocalContactDao.Properties.gdnProperty
                    .eq(groupUdn), TrunkingLocalContactDao.Properties.rankProperty.le(myrank))).list();
        } else {
            return new ArrayList<>();
        }
    }

}
