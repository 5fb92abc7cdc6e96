/*
 * Provides a lazily created singleton that opens "mptt-db" as an encrypted greenDAO database. It
 * also moves an older unencrypted database into it. encryptDatabaseIfNeeded runs the move while
 * the SharedPreferences flag isDBEncrypt is false. The move reads all rows of four DAOs from the
 * plain file, renames that file to "mptt-db-plain", and inserts the rows into a new encrypted
 * "mptt-db". It then sets the flag and deletes the plain copy. When it ends, it sets
 * encryptionDone and posts DatabaseEncryptedEvent so other code can wait for it.
 */
package com.syvivel.callsupport;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.syvivel.greendao.entity.EntityDaoSession;
import com.syvivel.greendao.entity.EntityOpenHelper;
import com.syvivel.greendao.entity.TrunkingDaoMaster;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.utils.CryptoUtil;
import com.syvivel.utils.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

public class GreenDaoDatabaseUtil {
    /**
     * Both branches of encryptDatabaseIfNeeded set this to true, even when a step inside the
     * migration caught an exception.
     */
    public static boolean encryptionDone;
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile GreenDaoDatabaseUtil instance;
    private Database database;
    private EntityDaoSession daoSession;

    public GreenDaoDatabaseUtil() {
        Logger.debug("PnasGreenDaoDatabaseUtil", "setDatabase");
        EntityOpenHelper helper = new EntityOpenHelper(AppStorageManager.getContext(), "mptt-db");
        String passwords = CryptoUtil.decrypt("yIHB+sfLdZiSht7zg+C8wtKhJCni4KjO+h3fKBlsnvU2vpWZWm3AbjY1o8qLKTwQ", "UTF-8_BOM");
        // This is the same decrypt call as the write-back in encryptDatabaseIfNeeded, so both open
        // the file with one key.
        database = helper.getEncryptedWritableDb(passwords);
        TrunkingDaoMaster daoMaster = new TrunkingDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static GreenDaoDatabaseUtil getInstance() {
        if (instance == null) {
            synchronized (GreenDaoDatabaseUtil.class) {
                if (instance == null)
                    instance = new GreenDaoDatabaseUtil();
            }
        }
        return instance;
    }

    public static void encryptDatabaseIfNeeded() {
        Logger.debug("PnasGreenDaoDatabaseUtil", "DBEncrypt");

        SharedPreferences sharedPreferences = PnasApplicationUtil.getInstance().getApplication()
                .getSharedPreferences("PnasGreenDaoDatabaseUtil", Context.MODE_PRIVATE);
        boolean isDBEncrypt = sharedPreferences.getBoolean("isDBEncrypt", false);
        if (!isDBEncrypt) {
            Logger.debug("PnasGreenDaoDatabaseUtil", "DBEncrypt begin");
            // These are declared outside the try so the write-back can use them. A list that stays
            // null or empty is skipped there.
            List gisOffLineDataList = null;
            List groupContactList = null;
            List localContactList = null;
            List profileList = null;

            // read everything from the plain database, then move it aside
            try {
                // The plain copy kept by an earlier run whose write-back failed is read again.
                String plainName = AppStorageManager.getContext().getDatabasePath("mptt-db-plain").exists() ? "mptt-db-plain" : "mptt-db";
                EntityOpenHelper helper = new EntityOpenHelper(AppStorageManager.getContext(), plainName);
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                TrunkingDaoMaster daoMaster = new TrunkingDaoMaster(writableDatabase);

                EntityDaoSession daoSession = daoMaster.newSession();

                gisOffLineDataList = daoSession.gisOffLineDataDao.loadAll();
                groupContactList = daoSession.trunkingGroupContactDao.loadAll();
                localContactList = daoSession.trunkingLocalContactDao.loadAll();
                profileList = daoSession.trunkingProfileDao.loadAll();

                // The helper is closed before the file is moved aside, so the encrypted helper below
                // starts from a new file rather than an open handle; the plain copy stays until the
                // rows are written back.
                daoSession.clearIdentityScopes();
                writableDatabase.close();
                helper.close();
                // When the plain copy was the source, this renames the file to its own name.
                // Otherwise it keeps the plain file under "mptt-db-plain" until the write-back
                // succeeds.
                AppStorageManager.getContext().getDatabasePath(plainName).renameTo(AppStorageManager.getContext().getDatabasePath("mptt-db-plain"));
                // When the plain copy was read, this removes any encrypted "mptt-db" left by the
                // failed earlier write-back.
                PnasApplicationUtil.getInstance().getApplication().deleteDatabase("mptt-db");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("PnasGreenDaoDatabaseUtil", e.toString());
            }

            // write the data back into a new encrypted database
            try {
                EntityOpenHelper encryptedHelper = new EntityOpenHelper(AppStorageManager.getContext(), "mptt-db");
                String passwords = CryptoUtil.decrypt("yIHB+sfLdZiSht7zg+C8wtKhJCni4KjO+h3fKBlsnvU2vpWZWm3AbjY1o8qLKTwQ", "UTF-8_BOM");
                Database encryptedDatabase = encryptedHelper.getEncryptedWritableDb(passwords);
                TrunkingDaoMaster encryptedDaoMaster = new TrunkingDaoMaster(encryptedDatabase);

                EntityDaoSession encryptedDaoSession = encryptedDaoMaster.newSession();
                // insertInTx writes each list in one transaction, so each table is copied whole or
                // not at all.
                if (gisOffLineDataList != null && !gisOffLineDataList.isEmpty()) {
                    Logger.debug("PnasGreenDaoDatabaseUtil", "gisOffLineDataList.size() "
                            + gisOffLineDataList.size());
                    encryptedDaoSession.gisOffLineDataDao.insertInTx(gisOffLineDataList);
                }

                if (groupContactList != null && !groupContactList.isEmpty()) {
                    Logger.debug("PnasGreenDaoDatabaseUtil", "groupContactList.size() "
                            + groupContactList.size());
                    encryptedDaoSession.trunkingGroupContactDao.insertInTx(groupContactList);
                }

                if (localContactList != null && !localContactList.isEmpty()) {
                    Logger.debug("PnasGreenDaoDatabaseUtil", "localContactList.size() "
                            + localContactList.size());
                    encryptedDaoSession.trunkingLocalContactDao.insertInTx(localContactList);
                }

                if (profileList != null && !profileList.isEmpty()) {
                    Logger.debug("PnasGreenDaoDatabaseUtil", "profileList.size() "
                            + profileList.size());
                    encryptedDaoSession.trunkingProfileDao.insertInTx(profileList);
                }
                encryptedDatabase.close();
                encryptedHelper.close();

                SharedPreferences pre = PnasApplicationUtil.getInstance().getApplication()
                        .getSharedPreferences("PnasGreenDaoDatabaseUtil", Context.MODE_PRIVATE);
                // If writing back fails, this line is not reached and the flag stays false, so the
                // next run reads the plain copy again.
                pre.edit().putBoolean("isDBEncrypt", true).apply();
                // The plain copy is deleted only after the flag is set, so a failure before this
                // point leaves it for the next run.
                PnasApplicationUtil.getInstance().getApplication().deleteDatabase("mptt-db-plain");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("PnasGreenDaoDatabaseUtil", e.toString());
            }

            // This marks that the migration ended, not that it succeeded, because exceptions above
            // are only logged.
            encryptionDone = true;
            EventBus.getDefault().post(new GreenDaoDatabaseUtil.DatabaseEncryptedEvent());
            Logger.debug("PnasGreenDaoDatabaseUtil", "DBEncrypt end");
        } else {
            encryptionDone = true;
        }

    }

    /**
     * Clearing the identity scopes on each call makes later loads read rows from the database
     * instead of returning entity objects cached by earlier queries.
     */
    public final EntityDaoSession getDaoSession() {
        daoSession.clearIdentityScopes();
        return this.daoSession;
    }

    /**
     * A field-less event posted on the default EventBus when the migration ends.
     */
    public static final class DatabaseEncryptedEvent {
    }
}
