/*
 * Integer codes for document kinds, matched in DocumentFetcher's selection builder.
 */
package com.brivodor.wordppttopdf.utils;

public class FileRoot {
    public static int PDF = 2;
    public static int WORD = 3;
    public static int PPT = 4;
}
