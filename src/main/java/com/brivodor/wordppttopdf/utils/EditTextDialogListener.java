/*
 * Callback interface with a single onOk method that receives one string value.
 */
package com.brivodor.wordppttopdf.utils;

public interface EditTextDialogListener {
    void onOk(String editTextValue);
}
