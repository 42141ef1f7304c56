/*
 * Queries the device's MediaStore files collection for PDF, Word or PowerPoint documents through a
 * LoaderManager cursor loader. Each usable row becomes a FileData, and the list goes to the
 * listener. All work starts in the constructor, which casts the context to AppCompatActivity to
 * get its LoaderManager. onCreateLoader combines an optional path filter with the MIME clause from
 * getSelectionFromType. onLoadFinished can run again when the loader redelivers, and each delivery
 * of an open cursor calls the listener with a fresh list.
 */
package com.brivodor.wordppttopdf.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.brivodor.wordppttopdf.model.FileData;

import java.util.ArrayList;
import java.util.List;

public class DocumentFetcher {

    public static int ORDER_AZ = 1;

    public interface OnFileFetchListener {
        void onFileFetched(List<FileData> documentModels);
    }


    /**
     * loaderId keys the loader in the activity's LoaderManager. fileType picks the MIME clause,
     * and a non-empty type adds the Docx folder filter.
     */
    public DocumentFetcher(Context context, int loaderId, int fileType,String type,int order, OnFileFetchListener listener) {
        LoaderManager loaderManager = LoaderManager.getInstance((AppCompatActivity) context);
        LoaderManager.LoaderCallbacks<Cursor> callbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
            private String sortOrder;

            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                String selection = "";
                String[] selectionArgs = null;
                String[] projection = {MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE , MediaStore.Files.FileColumns.TITLE};

                // DATE_ADDED DESC puts the newest files first.
                sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

                // Restricts rows to paths containing Documents/Docx. The value is bound as a LIKE
                // argument with % on both sides, so the folder may sit anywhere in the path.
                if (!type.isEmpty()){
                    String fileSuffix = Environment.DIRECTORY_DOCUMENTS + "/" + "Docx";
                    selectionArgs = new String[]{"%" + fileSuffix + "%"};
                    selection = MediaStore.Files.FileColumns.DATA + " LIKE ? AND ";
                }
                // The parentheses matter because the MIME clause contains ORs. Without them AND
                // would bind only to the first MIME test, letting other types through from any
                // folder.
                selection += "(" + getSelectionFromType(fileType) + ")";

                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentUri = MediaStore.Files.getContentUri("external");
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return new CursorLoader(context, contentUri, projection, selection, selectionArgs, sortOrder);
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
                // A null or closed cursor is ignored, and the listener is not called for that
                // delivery.
                if (cursor!=null && !cursor.isClosed()){
                    Log.d("TAG", "onLoadFinished: " + cursor.getCount());
                    List<FileData> list = new ArrayList<>();
                    if (cursor.moveToFirst()) {
                        // All three columns are in the projection, so each index refers to a
                        // column the cursor has.
                        int pathindex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                        int dateindex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED);
                        int sizeindex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                        do {
                            try {
                                String size = cursor.getString(sizeindex);
                                // Rows with no size value are skipped.
                                if (size!=null) {
                                    FileData documentModel = new FileData();
                                    // The name is whatever follows the last slash, e.g. a path
                                    // ending in /Docs/report.docx gives report.docx.
                                    documentModel.setName(cursor.getString(pathindex).substring(cursor.getString(pathindex).lastIndexOf("/") + 1));
                                    documentModel.setPath(cursor.getString(pathindex));
                                    // DATE_ADDED is in seconds; multiplying by 1000 gives the
                                    // milliseconds getFormattedDate expects, e.g. 1000 becomes
                                    // 1000000.
                                    documentModel.setDateTime(Long.parseLong(cursor.getString(dateindex)) * 1000);
                                    documentModel.setSize(Long.parseLong(cursor.getString(sizeindex)));
                                    // Zero-byte files are dropped.
                                    if(documentModel.getSize()>0){
                                        list.add(documentModel);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // A row with a missing or non-numeric date or size is skipped.
                                e.printStackTrace();
                            }
                        } while (cursor.moveToNext());
                    }
                    // The loader owns the cursor and closes it; it may deliver it again later.
                    listener.onFileFetched(list);
                }
            }

            @Override
            public void onLoaderReset(Loader<Cursor> loader) {

            }
        };

        // initLoader reuses an existing loader with the same id instead of starting a new query.
        loaderManager.initLoader(loaderId, null, callbacks);
    }

    /**
     * Builds a raw SQL clause that matches MIME types by prefix, with each type looked up from its
     * extension by MimeTypeMap. PDF gives only the PDF test, PPT the ppt and pptx tests, and WORD
     * the doc and docx tests. Any other code, such as 0, gives all four Word and PowerPoint tests
     * but no PDF test.
     */
    public String getSelectionFromType( int type) {
        String selection;
        String mimepdf = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        String mimedoc = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        String mimedocx = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        String mimeppt = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        String mimepptx = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");

        if (type == FileRoot.PDF) {
            selection = "mime_type LIKE '" + mimepdf + "%' ";
        } else if (type == FileRoot.PPT) {
            selection = "mime_type LIKE '" + mimeppt + "%' OR mime_type LIKE '" + mimepptx+ "%' ";
        } else if (type == FileRoot.WORD) {
            selection = "mime_type LIKE '" + mimedoc + "%' OR mime_type LIKE '" + mimedocx+ "%' ";
        } else {
            selection = "mime_type LIKE '" + mimedoc + "%' OR mime_type LIKE '" + mimedocx
                    + "%' OR mime_type LIKE '" + mimeppt
                    + "%' OR mime_type LIKE '" + mimepptx
                    + "%' ";
        }

        return selection;
    }
}
