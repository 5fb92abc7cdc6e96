/*
 * SettingEntry holds one settings row (id, udn, key, value) for the greenDAO settingDataDao, the
 * same DAO that SettingDataStore.migrateToProvider reads. migrateFromTrayDatabase reads every KEY
 * and VALUE pair from the TrayPreferences table of "tray.db". It splits each KEY into udn and key,
 * bulk-inserts the entries and then deletes "tray.db".
 */
package com.syvivel.callsupport;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.syvivel.greendao.entity.EntityOpenHelper;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.Logger;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SettingEntry {
    /**
     * The migration never sets id; it stays null on the entries it builds.
     */
    public Long id = null;
    public String udn;
    public String key;
    public String value;

    public SettingEntry() {
    }

    public SettingEntry(Long id, String udn, String key, String value) {
        this.id = id;
        this.udn = udn;
        this.key = key;
        this.value = value;
    }

    /**
     * Any exception during the read is logged inside the cursor block. The finally block closes
     * everything and deletes tray.db whether or not the insert succeeded.
     */
    public static void migrateFromTrayDatabase(){
        Logger.debug("SettingDataImpl", "migrateToEncrypt");
        try {
            EntityOpenHelper trayDBOpenHelper = new EntityOpenHelper(AppStorageManager.getContext(), "tray.db");
            SQLiteDatabase db = trayDBOpenHelper.getReadableDatabase();


            // No selection, so every row of TrayPreferences is read.
            Cursor cursor = db.query("TrayPreferences", new String[]{"KEY", "VALUE"},
                    null, new String[]{}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {

                        List<SettingEntry> settingDataList = new ArrayList<>();
                        cursor.moveToFirst();


                        do{
                            SettingEntry settingEntry = new SettingEntry();

                            String data = cursor.getString(0);
                            // a leading run of digits is the udn, the rest is the key
                            if (data.charAt(0) >= '0' && data.charAt(0) <= '9') {
                                // Example: "12345volume" gives udn "12345" and key "volume", while
                                // "ringtone" gives udn "SettingData" and key "ringtone".
                                int i = 1;
                                while (data.charAt(i) >= '0' && data.charAt(i) <= '9') {
                                    i++;
                                }
                                settingEntry.udn = data.substring(0, i);
                                settingEntry.key = data.substring(i);
                            } else {
                                settingEntry.udn = "SettingData";
                                settingEntry.key = cursor.getString(0);
                            }
                            settingEntry.value = cursor.getString(1);

                            settingDataList.add(settingEntry);
                        }while (cursor.moveToNext());

                        // insertInTx writes all entries in one transaction.
                        GreenDaoDatabaseUtil.getInstance().getDaoSession().settingDataDao.insertInTx(settingDataList);
                        Logger.debug("SettingDataImpl", "insertInTx settingDataList " + settingDataList.size());
                    }
                } catch (Exception e) {
                    Logger.debug("SettingDataImpl", "query fileinfo error", e);
                } finally {
                    cursor.close();
                    db.close();
                    trayDBOpenHelper.close();
                    PnasApplicationUtil.getInstance().getApplication().deleteDatabase("tray.db");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger.error("SettingDataImpl", ex.toString());
        }
    }
}
