/*
 * Creates and opens the app's SQLite file through SQLiteOpenHelper, which calls onCreate only when
 * the file does not yet exist.
 */
package cn.com.gallelia.ml.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local "gallelia" database at schema version 5. onCreate builds the three search-history
 * tables the first time the file is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "gallelia";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, not onCreate, for files created
     * at an older version.
     */
    private static final int DATABASE_VERSION = 5;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must match the keys SearchHistoryDao writes and reads; in this table
        // coordinates, distance, carNum and tag are REAL.
        String createTableSql = "CREATE TABLE IF NOT EXISTS history(name VARCHAR, address VARCHAR, parkNo VARCHAR, carNum REAL, tag REAL, distance REAL, latitude REAL, longitude REAL)";
        db.execSQL(createTableSql);

        // Every day_history column is text, so numeric values come back as strings unless they are
        // read with getDouble.
        createTableSql = "CREATE TABLE IF NOT EXISTS day_history(name VARCHAR, address VARCHAR, parkId VARCHAR, businessHours VARCHAR, tag VARCHAR, distance VARCHAR, latitude VARCHAR, longitude VARCHAR)";
        db.execSQL(createTableSql);

        createTableSql = "CREATE TABLE IF NOT EXISTS city_history(name VARCHAR)";
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
