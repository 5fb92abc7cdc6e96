package com.syvivel.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.syvivel.api.TrunkingCallLog;
import com.syvivel.api.TrunkingManager;
import com.syvivel.callsupport.SettingEntry;
import com.syvivel.greendao.entity.EntityOpenHelper;
import com.syvivel.greendao.entity.TrunkingDaoMaster;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.pnaslibraryapi.PnasCallLogUtil;
import com.syvivel.pnaslibraryapi.PnasUserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** Call logs go through the trunking stack's provider (content://com.hytera.ocean.db/calllogs) and out again. */
@RunWith(RobolectricTestRunner.class)
public class CallLogProviderTest {

    private ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        Field app = PnasApplicationUtil.class.getDeclaredField("application");
        app.setAccessible(true);
        app.set(PnasApplicationUtil.getInstance(), RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(DBProvider.class, DBProvider.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private int count(String number) {
        try (Cursor c = resolver.query(TrunkingManager.CALLLOG_URI, DBProvider.CALL_LOG_PROJECTION,
                "username=? AND number=?", new String[]{"1001", number}, "date DESC")) {
            return c.getCount();
        }
    }

    @Test
    public void callLogIsStoredListedAndDeleted() {
        ContentValues v = new ContentValues();
        v.put("number", "2002");
        v.put("name", "Dispatcher");
        v.put("date", System.currentTimeMillis());
        v.put("duration", 12);
        v.put("type", 1);
        v.put("username", "1001");
        Uri row = resolver.insert(TrunkingManager.CALLLOG_URI, v);
        assertNotNull(row);
        assertEquals(1, count("2002"));

        PnasCallLogUtil.getInstance().deleteCallLog((int) ContentUris.parseId(row));
        assertEquals(0, count("2002"));
    }

    /** The conversation list (PnasCallLogUtil) holds each number once, by the provider's grouping. */
    @Test
    public void conversationListHoldsEachNumberOnce() {
        String me = PnasUserUtil.getInstance().getUdn();
        for (String number : new String[]{"2002", "2003", "2002"}) {
            ContentValues v = new ContentValues();
            v.put("number", number);
            v.put("date", System.currentTimeMillis());
            v.put("type", 1);
            v.put("username", me);
            resolver.insert(TrunkingManager.CALLLOG_URI, v);
        }
        List<TrunkingCallLog> conversations = PnasCallLogUtil.getInstance().getCallLogConversationList();
        assertEquals(2, conversations.size());
    }

    /** A newer schema of the stack's own tables (EntityOpenHelper) keeps their rows, the settings among them. */
    @Test
    public void storedSettingsOutliveASchemaUpgrade() {
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("upgrade-db", 0, null);
        TrunkingDaoMaster master = new TrunkingDaoMaster(old);
        TrunkingDaoMaster.createAllTables(master.getDatabase());
        master.newSession().settingDataDao.insert(new SettingEntry(null, "SettingData", "volume", "5"));
        old.setVersion(4);
        old.close();

        EntityOpenHelper helper = new EntityOpenHelper(RuntimeEnvironment.getApplication(), "upgrade-db");
        assertEquals(1, new TrunkingDaoMaster(helper.getWritableDb()).newSession().settingDataDao.count());
    }
}
