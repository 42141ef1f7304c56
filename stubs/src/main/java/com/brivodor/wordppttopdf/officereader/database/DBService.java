// Stands in for the office-document engine's database.
package com.brivodor.wordppttopdf.officereader.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBService {

    public static final String DB_NAME = "office_engine.db";

    private final SQLiteDatabase db;

    public DBService(Context context) {
        db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    }

    /**
     * One row per path (columns path, time); opening a file again moves its time to now.
     */
    public void insertRecentFiles(String tableName, String path) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (path TEXT PRIMARY KEY, time INTEGER)");
        db.execSQL("INSERT OR REPLACE INTO " + tableName + " (path, time) VALUES (?, ?)",
                new Object[]{path, System.currentTimeMillis()});
    }

    public void dispose() {
        db.close();
    }
}
