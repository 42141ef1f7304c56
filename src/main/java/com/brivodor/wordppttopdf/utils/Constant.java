/*
 * Shared string settings: legal page links, support address, store link prefix, folder name,
 * storage disclosure text and asset URL prefix.
 */
package com.brivodor.wordppttopdf.utils;

public class Constant {
    public static final String TERMS_OF_SERVICE_URL = "https://docs.developer.example/terms";
    public static final String PRIVACY_POLICY_URL = "https://docs.developer.example/privacy";
    public static String APP_EMAIL_ID = "contact@developer.example";

    /**
     * Ends at the id parameter, so callers append the package name, as the rating dialogs do.
     */
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=";

    public static String FOLDER_NAME = "Word & PPT PDF";

    public static String DISCLOSURE_DIALOG_DESC = "We would like to inform you regarding the 'Consent to Collection and Use Of Data'" + "\n\nOneClick Word, PPT to PDF app needs storage permission to list word and ppt documents into local phone." + "\n\nWe store your data on your device only, we don’t store them on our server.";
    public static String ASSEST_PATH = "file:///android_asset/";

}
