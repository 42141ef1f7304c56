/*
 * Callback pair reporting a clicked position, one also passing the view.
 */
package com.brivodor.wordppttopdf.utils;

import android.view.View;

public interface RecyclerClick {
    void clickRecyclerPos(int pos);
    void onItemClick(int pos, View view);
}
