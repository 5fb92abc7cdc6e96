/* Stand-in for SQLCipher for Android (net.sqlcipher, served as net.zetetic:android-database-sqlcipher), whose
   native library can not load here: the same calls on Android's own SQLite, without encryption (the key is
   ignored). Only the members the app and greenDAO's encrypted helper call. */
package net.sqlcipher;

/** A query result. */
public interface Cursor extends android.database.Cursor {
}
