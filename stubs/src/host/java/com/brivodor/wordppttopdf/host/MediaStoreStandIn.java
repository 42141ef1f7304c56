// Stands in for the device's media store (MediaStore.Files, authority "media").
package com.brivodor.wordppttopdf.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {

    // Ids stay the same for a path across queries, as on a device.
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                    + " mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER)");
            index(db, Environment.getExternalStorageDirectory());
            String last = uri.getLastPathSegment();
            if (last != null && last.matches("\\d+")) {
                selection = selection == null ? "_id = ?" : "_id = ? AND (" + selection + ")";
                int n = selectionArgs == null ? 0 : selectionArgs.length;
                String[] args = new String[n + 1];
                args[0] = last;
                if (n > 0) {
                    System.arraycopy(selectionArgs, 0, args, 1, n);
                }
                selectionArgs = args;
            }
            Cursor c = db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
            MatrixCursor out = new MatrixCursor(c.getColumnNames());
            while (c.moveToNext()) {
                Object[] row = new Object[c.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = c.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : c.getString(i);
                }
                out.addRow(row);
            }
            c.close();
            return out;
        } finally {
            db.close();
        }
    }

    private void index(SQLiteDatabase db, File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                index(db, f);
                continue;
            }
            String path = f.getAbsolutePath();
            String name = f.getName();
            int dot = name.lastIndexOf('.');
            String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            Long id = ids.get(path);
            if (id == null) {
                id = ids.size() + 1L;
                ids.put(path, id);
            }
            long seconds = f.lastModified() / 1000;
            ContentValues v = new ContentValues();
            v.put("_id", id);
            v.put("_data", path);
            v.put("_display_name", name);
            v.put("title", dot < 0 ? name : name.substring(0, dot));
            v.put("mime_type", MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext));
            v.put("_size", f.length());
            v.put("date_added", seconds);
            v.put("date_modified", seconds);
            db.insert("files", null, v);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Throws for every insert, whereas the device media store adds a row and returns its Uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    /**
     * Deletes nothing and always returns 0, unlike the device media store, which removes matching
     * rows and returns their count.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
