/*
 * Bindable property ids, turned back into names by the data binding mapper.
 */
package com.brivodor.wordppttopdf;

public class BR {
    public static final int _all = 0;
    public static final int rowModel = 1;
}
