/*
 * Keeps the all-contacts directory in a local greenDAO table. It parses a server JSON payload into
 * TrunkingLocalContact rows plus in-memory presence and priority maps, and it serves paged reads
 * and name or number searches from that table. parse scans the header fields by hand up to the
 * personcontact array, and looks from the end of the text for any field it did not reach. It
 * deletes the stored rows when change is true, then hands the array to parseContactArr. Every row
 * is tagged in the gdn column with getMyAllContactDBTag, and every read filters on that tag and
 * leaves out the current user's own udn. Static state is shared across calls and threads: the
 * cached tag, Total, OnlineNum and the stored version setting.
 */
package com.syvivel.api;

import android.database.Cursor;
import android.text.TextUtils;

import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.GreenDaoDatabaseUtil;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.contact.ContactSync;
import com.syvivel.greendao.entity.TrunkingLocalContactDao;
import com.syvivel.service.PnasService;
import com.syvivel.utils.ContactUtils;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds only static members, so all state lives in the static fields below, the settings store and
 * the DAO session, and the background parsing thread shares it with callers.
 */
public class TrunkingLocalContact_All {
    private static final String THIS_FILE = "TrunkingLocalContact_All";
    /**
     * The parser does not read this; it uses parsePageSize, which sets how many contacts are
     * stored on the caller's thread before the rest moves to a background thread.
     */
    public static final int PageSize = 100;
    private static final int parsePageSize = 100;
    /**
     * States of the hand-written scanners in parse and parseContactArr: waiting for a key's
     * opening quote, inside a key, waiting for a value's opening quote, inside a value.
     */
    private static final int State_ItemStart = 0;
    private static final int State_ItemEnd = 1;
    private static final int State_ValueStart = 2;
    private static final int State_ValueEnd = 3;
    /**
     * Key codes repeat values across the two scanners (Key_Udn equals Key_Version, Key_Change
     * equals Key_Pres, Key_Num equals Key_UeType, Key_PersonContact equals Key_Name). Each scanner
     * compares only against its own set, so the shared values never meet.
     */
    private static final int Key_UnKnow = -1;
    private static final int Key_Version = 0;
    private static final int Key_Pres = 1;
    private static final int Key_UeType = 2;
    private static final int Key_Name = 3;
    private static final int Key_Priority = 4;
    private static final int Key_Num = Key_UeType;
    private static final int Key_Udn = Key_Version;
    private static final int Key_Change = Key_Pres;
    private static final int Key_PersonContact = 3;
    private static final int Key_Total = 4;
    private static final int Key_OnlineNum = 5;
    private static final String AllContactDBTag = "AllContactDBTag";
    /**
     * Cached tag, filled lazily by getMyAllContactDBTag and emptied by resetMyAllContactDBTag; an
     * empty or null value makes the next read rebuild it.
     */
    private static String MyAllContactDBTag;
    /**
     * Returns one page of stored contacts under the current tag, excluding the signed-in udn. A
     * negative offset or a size of zero or less returns a new empty list without touching the
     * database.
     */
    public static List<TrunkingLocalContact> LoadContactListFromDB(int offset, int size) {
        Logger.log(THIS_FILE, "LoadContactListFromDB " + Logger.join(offset, size));
        if (offset < 0 || size <= 0) {
            return new ArrayList<TrunkingLocalContact>();
        }
        long time = System.currentTimeMillis();

        QueryBuilder<TrunkingLocalContact> queryBuilder = GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().queryBuilder();
        List<TrunkingLocalContact> list = queryBuilder.where(
                queryBuilder.and(
                        TrunkingLocalContactDao.Properties.gdnProperty.eq(getMyAllContactDBTag()),
                        TrunkingLocalContactDao.Properties.udnProperty.notEq(UserSettings.getUdn())
                )
        ).offset(offset).limit(size).list();
        Logger.log(THIS_FILE, "LoadContactListFromDB " + Logger.join(offset, size, list.size(), (System.currentTimeMillis() - time)));
        // Any empty page, including an offset past the last row, resets the stored
        // Key_AllContactVersion setting for this getZhikeId to 0 and sets
        // ContactSync.lastAllContactTime to -10,000,000.
        if(list.isEmpty()){
            AppSettings.getInstance().setIntSetting(AppSettings.getInstance().getZhikeId() + "Key_AllContactVersion", 0);
            ContactSync.lastAllContactTime = 0- 10 * 1000 * 1000;
        }
        return list;
    }

    /**
     * Same page query with an added rank <= priority condition; unlike the overload above, an
     * empty result leaves the version setting and sync time unchanged.
     */
    public static List<TrunkingLocalContact> LoadContactListFromDB(int offset, int size, int priority) {
        Logger.log(THIS_FILE, "LoadContactListFromDB P " + Logger.join(offset, size, priority));
        if (offset < 0 || size <= 0) {
            return new ArrayList<TrunkingLocalContact>();
        }
        long time = System.currentTimeMillis();

        QueryBuilder<TrunkingLocalContact> filterBuilder = GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().queryBuilder();

        QueryBuilder<TrunkingLocalContact> queryBuilder = GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().queryBuilder().where(
                filterBuilder.and(
                        TrunkingLocalContactDao.Properties.gdnProperty.eq(getMyAllContactDBTag()),
                        TrunkingLocalContactDao.Properties.udnProperty.notEq(UserSettings.getUdn()),
                        TrunkingLocalContactDao.Properties.rankProperty.le(priority)
                )
        );
        List<TrunkingLocalContact> list = queryBuilder.offset(offset).limit(size).list();
        Logger.log(THIS_FILE, "LoadContactListFromDB P " + Logger.join(offset, size, list.size(), priority, (System.currentTimeMillis() - time)));
        return list;
    }

    /**
     * Searches within the tagged rows. An empty or null query falls back to the plain page load,
     * which can also reset the version when that page is empty.
     */
    public static List<TrunkingLocalContact> LoadContactListFromDB(String query, int offset, int size) {
        Logger.log(THIS_FILE, "LoadContactListFromDB " + Logger.join(query, offset, size));
        if (offset < 0 || size <= 0) {
            return new ArrayList<TrunkingLocalContact>();
        }
        if(TextUtils.isEmpty(query)){
            return LoadContactListFromDB(offset, size);
        }
        long time = System.currentTimeMillis();
        QueryBuilder<TrunkingLocalContact> queryBuilder = GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().queryBuilder();
        List<TrunkingLocalContact> list = new ArrayList<>();
        // Digits-only queries go through greenDAO and match a name containing the digits, or a udn
        // containing them after its first five characters. The five underscores then % need five
        // characters before the match, so query 678 matches udn 12345678 but query 123 does not
        // match 12300000.
        if(TextUtils.isDigitsOnly(query)){
            list = queryBuilder.where(
                    queryBuilder.and(
                            TrunkingLocalContactDao.Properties.gdnProperty.eq(getMyAllContactDBTag()),
                            TrunkingLocalContactDao.Properties.udnProperty.notEq(UserSettings.getUdn()),
                            queryBuilder.or(
                                    TrunkingLocalContactDao.Properties.udnProperty.like("_____%" + query + "%"),
                                    TrunkingLocalContactDao.Properties.nameProperty.like("%" + query + "%")
                            )
                    )
            ).offset(offset).limit(size).list();
        }else {
            // Other text goes through raw SQL with priority 0, so getSearchString adds no rank
            // filter and only the name column is searched; the cursor is read into a list and
            // closed here.
            Cursor cursor = GreenDaoDatabaseUtil.getInstance().getDaoSession().getDatabase().rawQuery(getSearchString(query, offset, size, 0), null);
            list = TrunkingLocalContact.createList(cursor);
            cursor.close();
        }
        Logger.log(THIS_FILE, "LoadContactListFromDB " + Logger.join(query, offset, size, list.size(), (System.currentTimeMillis() - time)));

        return list;
    }

    /**
     * Search limited to rank <= priority. The digits path always applies that bound, while the
     * text path passes priority to getSearchString, which drops the bound when priority is 0 or
     * less.
     */
    public static List<TrunkingLocalContact> LoadContactListFromDB(String query, int offset, int size, int priority) {
        Logger.log(THIS_FILE, "LoadContactListFromDB P " + Logger.join(query, offset, size, priority));
        if (offset < 0 || size <= 0) {
            return new ArrayList<TrunkingLocalContact>();
        }
        if(TextUtils.isEmpty(query)){
            return LoadContactListFromDB(offset, size, priority);
        }
        long time = System.currentTimeMillis();
        QueryBuilder<TrunkingLocalContact> queryBuilder = GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().queryBuilder();
        List<TrunkingLocalContact> list = new ArrayList<>();
        if(TextUtils.isDigitsOnly(query)){
            list = queryBuilder.where(
                    queryBuilder.and(
                            TrunkingLocalContactDao.Properties.gdnProperty.eq(getMyAllContactDBTag()),
                            TrunkingLocalContactDao.Properties.udnProperty.notEq(UserSettings.getUdn()),
                            TrunkingLocalContactDao.Properties.rankProperty.le(priority),
                            queryBuilder.or(
                                    TrunkingLocalContactDao.Properties.udnProperty.like("_____%" + query + "%"),
                                    TrunkingLocalContactDao.Properties.nameProperty.like("%" + query + "%")
                            )
                    )
            ).offset(offset).limit(size).list();
        }else {
            Cursor cursor = GreenDaoDatabaseUtil.getInstance().getDaoSession().getDatabase().rawQuery(getSearchString(query, offset, size, priority), null);
            list = TrunkingLocalContact.createList(cursor);
            cursor.close();
        }
        Logger.log(THIS_FILE, "LoadContactListFromDB P " + Logger.join(query, offset, size, list.size(), priority, (System.currentTimeMillis() - time)));

        return list;
    }

    /**
     * Builds the tag once per reset. With getIs3000 true it is getZhikeId followed by
     * AllContactDBTag, so an id of 7 gives 7AllContactDBTag; otherwise it is just AllContactDBTag.
     * Because the value is cached, later changes to those settings affect reads and writes only
     * after resetMyAllContactDBTag runs.
     */
    public static String getMyAllContactDBTag() {
        if(TextUtils.isEmpty(MyAllContactDBTag)){
            if(AppSettings.getInstance().getIs3000()) {
                MyAllContactDBTag = AppSettings.getInstance().getZhikeId() + AllContactDBTag;
            }else{
                MyAllContactDBTag = AllContactDBTag;
            }
        }
        return MyAllContactDBTag;
    }

    /**
     * Builds the SQLite text search used for non-digit queries. String literals use double quotes,
     * the key passes through ContactUtils.escapeSqlLike, and the LIKE names backslash as its
     * escape character. Ordering by _id keeps pages stable, and limit start,len skips start rows
     * and returns at most len. Example: key ab, start 100, len 100, priority 3 ends with and RANK
     * <= 3 and NAME like "%ab%" escape '\') order by _id limit 100,100.
     */
    public static String getSearchString(String key, int start, int len, int priority){
        String rankFilter = "";
        if(priority > 0){
            rankFilter = " and RANK <= " + priority;
        }
        return "select * from TRUNKING_LOCAL_CONTACT"
                + " where (GDN"
                + " = \"" + getMyAllContactDBTag() + "\""
                + " and UDN"
                + " != \"" + UserSettings.getUdn() + "\""
                + rankFilter
                + " and NAME"
                + " like \"%" + ContactUtils.escapeSqlLike(key) + "%\" escape  '\\')"
                + " order by _id limit " + start + "," + len;
    }

    /**
     * Clears the cached tag so the next getMyAllContactDBTag call rebuilds it from the current
     * settings.
     */
    public static void resetMyAllContactDBTag() {
        MyAllContactDBTag = "";
    }

    // Returns the quoted value that follows the last occurrence of key, or null.
    private static String getValueFromEnd(String str, String key){
        String value = null;
        int lastPos = str.lastIndexOf(key);
        if(lastPos < 0){
            return value;
        }
        int start = 0,end = 0;
        // Scanning begins one character past the key, which skips the key's closing quote when the
        // key is given without quotes. The first quote met is recorded in end and the second
        // closes the value. An end of 0 means no quote yet, which works because the scan starts at
        // index 1 or later. Trace for "version":"12" with v at index 1: the scan starts at 9 (the
        // colon), the quote at 10 sets end, and the quote at 13 yields 12. With fewer than two
        // quotes left, the result is null.
        for(start = lastPos + key.length() + 1; start < str.length(); start++){
            char c = str.charAt(start);
            if(c == '"' ){
                if(end != 0){
                    value = str.substring(end + 1, start);
                    break;
                }else{
                    end = start;
                }
            }
        }
        return value;
    }

    /**
     * Set from the total and onlinenum header fields, each stored as one less than the sent value,
     * so a total of 51 becomes 50. Each holds -1 when even the fallback could not read its field.
     */
    public static int Total = 0;
    public static int OnlineNum = 0;

    // Scans the header fields of the contact JSON by hand and stops at the start of the personcontact array.
    public static boolean parse(String jsonStr){
        long time = System.currentTimeMillis();
        int state = State_ItemStart;
        int tempStart = 0,key = Key_UnKnow;
        int tempEnd = 0;
        // Fields start at -1 (Key_UnKnow) so the checks after the loop can tell which ones the
        // forward scan missed; changeTag plays that role for change, since a boolean has no unset
        // value.
        int version = Key_UnKnow;
        boolean change = false;
        int number = Key_UnKnow;
        int arrStart = 0;
        int totalTag = Key_UnKnow;
        int onlineNum = Key_UnKnow;
        int changeTag = 0;
        // The loop stops as soon as arrStart is set, so header fields placed after the
        // personcontact array are not seen here.
        for(int i = 0; i < jsonStr.length() && arrStart == 0; i += 1){
            char c = jsonStr.charAt(i);
            switch (state) {
                case State_ItemStart:
                    if (c == '"') {
                        tempStart = i;
                        state = State_ItemEnd;
                    }
                    break;
                case State_ItemEnd:
                    if (c == '"') {
                        String item = jsonStr.substring(tempStart + 1, i);
                        // Key names compare without case. Every key, known or not, moves to
                        // State_ValueStart, so an unknown key's value is passed over as an
                        // ordinary quoted string.
                        if ("version".equalsIgnoreCase(item)) {
                            key = Key_Version;
                            state = State_ValueStart;
                        } else if ("change".equalsIgnoreCase(item)) {
                            key = Key_Change;
                            state = State_ValueStart;
                        } else if ("num".equalsIgnoreCase(item)) {
                            key = Key_Num;
                            state = State_ValueStart;
                        } else if ("personcontact".equalsIgnoreCase(item)) {
                            key = Key_PersonContact;
                            state = State_ValueStart;
                        } else if ("total".equalsIgnoreCase(item)) {
                            key = Key_Total;
                            state = State_ValueStart;
                        } else if ("onlinenum".equalsIgnoreCase(item)) {
                            key = Key_OnlineNum;
                            state = State_ValueStart;
                        } else {
                            key = Key_UnKnow;
                            state = State_ValueStart;
                        }
                    }
                    break;
                case State_ValueStart :
                    if(c == '"' ) {
                        tempEnd = i;
                        state = State_ValueEnd;
                    }else if(key == Key_PersonContact && c == '['){
                        arrStart = i + 1;
                    }else if(c == '{'){
                        state = State_ItemStart;
                    }
                    break;
                case State_ValueEnd :
                    if(c == '"' ){
                        String item = jsonStr.substring(tempEnd + 1, i);
                        // Values are parsed as they close. A version, num, total or onlinenum that
                        // is not an integer throws NumberFormatException out of parse, since these
                        // calls are not inside a try. The version is written to settings at once,
                        // under a key built from getZhikeId.
                        if(key == Key_Version){
                            version = Integer.parseInt(item);
                            AppSettings.getInstance().setIntSetting(AppSettings.getInstance().getZhikeId() + "Key_AllContactVersion", version);
                        }else  if(key == Key_Change){
                            // changeTag receives Key_Change, which is 1, marking that change was
                            // seen.
                            changeTag = key;
                            change = Boolean.parseBoolean(item);
                        }else  if(key == Key_Num){
                            number = Integer.parseInt(item);
                        }else  if(key == Key_Total){
                            totalTag = Integer.parseInt(item) - 1;
                            Total = totalTag;
                        }else  if(key == Key_OnlineNum){
                            onlineNum = Integer.parseInt(item) - 1;
                            OnlineNum = onlineNum;
                        }
                        state = State_ItemStart;
                    }
                    break;
                default: break;
            }
        }
        // Fallback for a version not reached before the array: the last quoted version value in
        // the whole text is used. If that is missing or not a number, the error is logged and -1
        // is still stored as the version setting.
        if(version < 0){
            String value = getValueFromEnd(jsonStr, "version");
            try{
                version = Integer.parseInt(value);
            }catch (Exception e){
                Logger.error(THIS_FILE, "parse version " + e.toString());
            }
            AppSettings.getInstance().setIntSetting(AppSettings.getInstance().getZhikeId() + "Key_AllContactVersion", version);
            Logger.log(THIS_FILE, "parse version " + version);
        }
        // Boolean.parseBoolean never throws; a missing value gives false, as does any text other
        // than true in any case.
        if(changeTag == 0){
            String value = getValueFromEnd(jsonStr, "change");
            try{
                change = Boolean.parseBoolean(value);
            }catch (Exception e){
                Logger.error(THIS_FILE, "parse version " + e.toString());
            }
            Logger.log(THIS_FILE, "parse change " + change);
        }
        if(number < 0){
            // The key keeps its quotes so that lastIndexOf does not stop inside onlinenum, which
            // ends in num.
            String value = getValueFromEnd(jsonStr, "\"num\"");
            try{
                number = Integer.parseInt(value);
            }catch (Exception e){
                Logger.error(THIS_FILE, "parse version " + e.toString());
            }
            Logger.log(THIS_FILE, "parse num " + number);
        }
        // total and onlinenum follow the same pattern: the sent value minus one, or -1 on failure,
        // is written to the shared static field.
        if(totalTag < 0){
            String value = getValueFromEnd(jsonStr, "total");
            try{
                totalTag = Integer.parseInt(value) - 1;
            }catch (Exception e){
                Logger.error(THIS_FILE, "parse version " + e.toString());
            }
            Total = totalTag;
            Logger.log(THIS_FILE, "parse total " + totalTag);
        }

        if(onlineNum < 0){
            String value = getValueFromEnd(jsonStr, "onlinenum");
            try{
                onlineNum = Integer.parseInt(value) - 1;
            }catch (Exception e){
                Logger.error(THIS_FILE, "parse version " + e.toString());
            }
            OnlineNum = onlineNum;
            Logger.log(THIS_FILE, "parse onlinenum " + onlineNum);
        }

        // A changed list replaces the stored one: every row under the current tag is deleted in
        // one transaction before the new contacts are parsed and inserted.
        if(change){
            GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().deleteInTx(
                    GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().queryBuilder()
                            .where(TrunkingLocalContactDao.Properties.gdnProperty.eq(getMyAllContactDBTag())).list()
            );
        }
        // The array is parsed only when it was found and num is positive. num drives the page
        // split in parseContactArr; it comes from the header, not from counting the array.
        if(arrStart > 0 && number > 0){
            parseContactArr(jsonStr.substring(arrStart),number, change, false);
        }
        long time2 = System.currentTimeMillis();
        Logger.log(THIS_FILE, "parse 1 " + (time2 - time) + "," + number);

        // With a large changed list, this returns while the background thread may still be
        // inserting the remaining contacts.
        return change;
    }

    // Parses the contact objects; when the list changed, the first page is stored here and the rest on a background thread.
    private static void parseContactArr(String jsonStr, int number, boolean change, boolean isNextThread){
        long time = System.currentTimeMillis();
        int state = State_ItemStart;
        int tempStart = 0,key = 0;
        int tempEnd = 0;
        int ueType = 0, presence = 0, priority = 0;
        String udn = null, username = null;
        TrunkingLocalContact contact = new TrunkingLocalContact();
        int pageSize = parsePageSize;
        List<TrunkingLocalContact> list = null;
        // The list exists only when change is true. On the background thread its capacity is the
        // expected remainder, capped by the length of the text.
        if(change) {
            list = new ArrayList<>(isNextThread ? Math.min(number - pageSize, jsonStr.length()) : pageSize);
        }

        // Unlike parse, this scan does not follow arrays or nested objects. It reads flat quoted
        // key and value pairs and treats each closing brace as the end of one contact.
        for(int i = 0; i < jsonStr.length(); i++){
            char c = jsonStr.charAt(i);
            switch (state){
                case State_ItemStart :
                    if(c == '"' ) {
                        tempStart = i;
                        state = State_ItemEnd;
                    }else if(c == '}' ){
                        // A contact counts only if it had a UDN. Its presence always goes into
                        // presenceMap and a positive priority into newPriorityMap, whether or not
                        // change is set. Rows are built only when change is true, with gdn set to
                        // the current tag.
                        if(udn != null) {
                            TrunkingLocalContact.presenceMap.put(udn, presence);
                            if (priority > 0) {
                                TrunkingLocalContact.newPriorityMap.put(udn, priority);
                            }
                            if (change) {
                                contact = new TrunkingLocalContact(udn, username, priority);
                                contact.setUeType(ueType);
                                contact.setGdn(getMyAllContactDBTag());
                                list.add(contact);

                                // After 100 contacts, with more than 100 expected, the rest of the
                                // text is handed to a new thread. That thread is started after
                                // this page is inserted. This call then returns, so the trailing
                                // insert and notify below run only on the background thread.
                                if(!isNextThread && list.size() >= pageSize && number > pageSize) {
                                    // With num 250, the first 100 contacts are inserted here. The
                                    // new thread then parses the text after this closing brace,
                                    // with a list capacity of min(150, remaining length), and
                                    // inserts the other 150.
                                    int nextStart = i + 1;
                                    int finalNumber = number;
                                    boolean finalChange = change;
                                    GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().insertInTx(list);
                                    new Thread() {
                                        @Override
                                        public final void run() {
                                            parseContactArr(jsonStr.substring(nextStart), finalNumber, finalChange, true);
                                        }
                                    }.start();

                                    Logger.log(THIS_FILE, "parseContactArr " + (System.currentTimeMillis() - time) + "," + pageSize);
                                    return;
                                }
                            }
                            // Fields are cleared after each contact so values from one object do
                            // not carry into the next; the reset on an opening brace below does
                            // the same, but only when change is true.
                            udn = null;
                            ueType = 0;
                            priority = 0;
                            username = null;
                            presence = 0;
                        }
                    }else if(c == '{' && change){
                        udn = null;
                        ueType = 0;
                        priority = 0;
                        username = null;
                        presence = 0;
                    }
                    break;
                case State_ItemEnd :
                    if(c == '"' ){
                        String item = jsonStr.substring(tempStart + 1, i);
                        // Contact keys compare without case; values are read only from quoted
                        // strings, since State_ValueStart waits for the next quote.
                        if("UDN".equalsIgnoreCase(item)){
                            key = Key_Udn;
                            state = State_ValueStart;
                        }else if("UEPres".equalsIgnoreCase(item)){
                            key = Key_Pres;
                            state = State_ValueStart;
                        }else if("usertype".equalsIgnoreCase(item)){
                            key = Key_UeType;
                            state = State_ValueStart;
                        }else if("username".equalsIgnoreCase(item)){
                            key = Key_Name;
                            state = State_ValueStart;
                        }else if("userpriority".equalsIgnoreCase(item)){
                            key = Key_Priority;
                            state = State_ValueStart;
                        }else{
                            key = Key_UnKnow;
                            state = State_ValueStart;
                        }
                    }
                    break;
                case State_ValueStart :
                    if(c == '"' ) {
                        tempEnd = i;
                        state = State_ValueEnd;
                    }
                    break;
                case State_ValueEnd :
                    if(c == '"' ){
                        String item = jsonStr.substring(tempEnd + 1, i);
                        if(key == Key_Udn){
                            udn = item;
                        }else  if(key == Key_Pres){
                            // UEPres, usertype and userpriority must be integer strings; anything
                            // else throws NumberFormatException out of the parser, on whichever
                            // thread is running it.
                            presence = Integer.parseInt(item);
                        }else  if(key == Key_UeType){
                            ueType = Integer.parseInt(item);
                        }else if(key == Key_Priority){
                            priority = Integer.parseInt(item);
                        }else  if(key == Key_Name){
                            username = item;
                        }
                        state = State_ItemStart;
                    }
                    break;
            }
        }

        Logger.log(THIS_FILE, "parseContactArr 1 " + (System.currentTimeMillis() - time) + "," + number);
        // Inserts the rows not yet stored: all of them when no split happened, or the remainder
        // when running on the background thread.
        if(change) {
            GreenDaoDatabaseUtil.getInstance().getDaoSession().getTrunkingLocalContactDao().insertInTx(list);
        }
        // Only the background thread notifies. It first clears the DAO session so cached entities
        // are dropped, then reports code 2 with ContactSync.udn; code 4 goes out if it runs with
        // change false. A single-pass call from parse sends no notification here.
        if(isNextThread) {
            if (!change) {
                PnasService.getInstance().notifyContactChanged(4, ContactSync.udn);
            }else {
                GreenDaoDatabaseUtil.getInstance().getDaoSession().clear();
                PnasService.getInstance().notifyContactChanged(2, ContactSync.udn);
            }
        }
        Logger.log(THIS_FILE, "parseContactArr " + (System.currentTimeMillis() - time) + "," + number);
    }



}
