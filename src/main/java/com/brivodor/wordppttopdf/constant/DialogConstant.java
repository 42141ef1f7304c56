/*
 * Numbers the dialog IDs as a chain, each constant being the previous one plus one, so they run
 * from 0 to 8 in declaration order.
 */
package com.brivodor.wordppttopdf.constant;

// This class pre-defines some constants related with dialog ID
public final class DialogConstant {
    static public final int MESSAGE_DIALOG_ID = 0;
    /**
     * Inserting a new constant into the chain shifts every later ID up by one.
     */
    static public final int ENCODING_DIALOG_ID = MESSAGE_DIALOG_ID + 1;
    static public final int CREATEFOLDER_DIALOG_ID = ENCODING_DIALOG_ID + 1;
    static public final int RENAMEFILE_DIALOG_ID = CREATEFOLDER_DIALOG_ID + 1;
    static public final int DELETEFILE_DIALOG_ID = RENAMEFILE_DIALOG_ID + 1;
    static public final int OVERWRITEFILE_DIALOG_ID = DELETEFILE_DIALOG_ID + 1;
    static public final int FILESORT_DIALOG_ID = OVERWRITEFILE_DIALOG_ID + 1;
    static public final int SET_MAX_RECENT_NUMBER = FILESORT_DIALOG_ID + 1;
    static public final int SHOW_PG_NOTE_ID = SET_MAX_RECENT_NUMBER + 1;
}
