/*
 * Reads and writes settings rows of udn, key and value through a content provider URI, using the
 * application's ContentResolver. The udn splits the rows: AppSettings and SettingPrefs use
 * "SettingData", and UserSettings uses the current user's udn. putValue queries first, then
 * updates the matching row or inserts a new one. migrateToProvider copies greenDAO rows straight
 * into a given SQLCipher database. Exceptions are caught and printed, so callers see a null result
 * or a missing write rather than an error.
 */
package com.syvivel.callsupport;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.syvivel.pnaslibraryapi.PnasApplicationUtil;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public final class SettingDataStore {

    public final static Uri settingUri = Uri.parse("content://com.hytera.ocean.db/setting_data");
    /**
     * Base for the per-row URIs that migrateToProvider builds from inserted row ids.
     */
    public final static Uri settingUriWithSlash = Uri.parse("content://com.hytera.ocean.db/setting_data/");

    /**
     * Returns the value column of the first matching row. It returns null when no row matches, the
     * cursor is null or any step throws; a stored null value also comes back as null.
     */
    public static String getValue(String udn, String key) {

        String result = null;
        try {
            ContentResolver resolver = PnasApplicationUtil.getInstance().getApplication().getContentResolver();
            Cursor cursor = resolver.query(settingUri, new String[]{"value"}, "udn=? AND key=?", new String[]{udn, key}, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        result = cursor.getString(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * An empty or null key is dropped without writing; udn is not checked.
     */
    public static void putValue(String udn, String key, String value) {
        Log.d("SettingDataDB", "save() called with: udn = [" + udn + "], key = [" + key + "]");
        if (TextUtils.isEmpty(key)) {
            return;
        }

        ContentValues cv = new ContentValues();

        cv.put("udn", udn);
        cv.put("key", key);
        cv.put("value", value);


        try {
            ContentResolver resolver = PnasApplicationUtil.getInstance().getApplication().getContentResolver();
            // Finds out whether a row already exists for this udn and key, to choose between
            // update and insert.
            Cursor cursor = resolver.query(settingUri, new String[]{"value"}, "udn=? AND key=?", new String[]{udn, key}, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        PnasApplicationUtil.getInstance().getApplication().getContentResolver().update(settingUri, cv, "udn=? AND key=?", new String[]{udn, key});

                    } else {
                        PnasApplicationUtil.getInstance().getApplication().getContentResolver().insert(settingUri, cv);


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            } else {
                Log.e("SettingDataDB", "save() called, query cursor null");
                // A null cursor gives no way to tell whether the row exists, so it falls back to
                // an insert.
                PnasApplicationUtil.getInstance().getApplication().getContentResolver().insert(settingUri, cv);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads every SettingEntry from the greenDAO settingDataDao and inserts each one straight into
     * the "setting_data" table of the given database, without going through the provider. Only
     * rows whose insert returns a non-negative row id are counted as successes.
     */
    public static void migrateToProvider(SQLiteDatabase db) {

        Log.d("SettingDataDB", "migrateToDBProvider() called ");

        List<SettingEntry> settingDataList = GreenDaoDatabaseUtil.getInstance().getDaoSession().settingDataDao.loadAll();

        Log.d("SettingDataDB", "migrateToDBProvider " + settingDataList.size());
        int successCount = 0;
        if (settingDataList.isEmpty() == false) {
            ContentValues[] cv = new ContentValues[settingDataList.size()];

            for (int i = 0; i < settingDataList.size(); i++) {
                SettingEntry entry = settingDataList.get(i);

                cv[i] = new ContentValues();

                cv[i].put("udn", entry.udn);
                cv[i].put("key", entry.key);
                cv[i].put("value", entry.value);

            }

            for (int i = 0; i < cv.length; i++) {
                long result = db.insert("setting_data", null, cv[i]);
                if (result >= 0) {
                    Uri uri = ContentUris.withAppendedId(settingUriWithSlash, result);
                    successCount++;
                }

            }

        }
        Log.d("SettingDataDB", "migrateToDBProvider end, success " + successCount);
    }
}
