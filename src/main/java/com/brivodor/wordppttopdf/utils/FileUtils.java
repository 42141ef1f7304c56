/*
 * Resolves a Uri to a readable file path in up to three steps. getPath2 first decodes document ids
 * from two system document providers. It then falls back to getPath, which handles file Uris and
 * queries a content provider's _data column. As a last resort it copies the content into the app's
 * cache folder. Any exception during a query or the copy is printed and becomes a null result.
 */
package com.brivodor.wordppttopdf.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.InputStream;

/**
 * Turns a file or content Uri into a file path on the device, or null when the Uri names no file.
 */
public class FileUtils {

    /**
     * A file Uri gives its path; a content Uri gives the _data column its provider reports, as the
     * media store does.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A Uri with no scheme also ends here, because equalsIgnoreCase returns false for null.
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                // A provider without the _data column gives -1 here, and an exception from query
                // is caught below; both cases end in null.
                if (index != -1) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like getPath, but first reads the document ids of the system picker's storage providers:
     * "primary:Download/a.docx" from external storage and "raw:/storage/.../a.docx" from Downloads.
     * Content that no file path stands behind, such as another app's FileProvider Uri, is copied
     * into the cache folder under its display name, and the copy's path is returned.
     */
    public static String getPath2(Context context, Uri uri) {
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)
                || "com.android.providers.downloads.documents".equals(authority)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // substring(4) removes exactly the "raw:" prefix, and what remains is used as the path
            // unchanged.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            // The limit 2 keeps any later colons in the path: "primary:a:b.docx" splits into
            // "primary" and "a:b.docx". Ids from other volumes, or ids without a colon, fall
            // through to getPath.
            String[] split = docId.split(":", 2);
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        String path = getPath(context, uri);
        return path != null ? path : copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            // getName keeps only the last element of the display name, so "a/b.docx" is stored as
            // b.docx in the cache folder. A cached file with the same name is overwritten. A null
            // display name throws here and is caught below, returning null.
            File file = new File(context.getCacheDir(), new File(cursor.getString(0)).getName());
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                org.apache.commons.io.FileUtils.copyInputStreamToFile(in, file);
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
