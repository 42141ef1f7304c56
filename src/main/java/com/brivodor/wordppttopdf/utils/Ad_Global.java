/*
 * Loads native-lib once, on class initialization, and holds shared ad counters.
 */
package com.brivodor.wordppttopdf.utils;

public class Ad_Global {

    static {
        System.loadLibrary("native-lib");
    }

    public static int adLimit =2;
    public static int adShown=0;
}
