/*
 * Callback interface with onCLickFav, which receives a single int position.
 */
package com.brivodor.wordppttopdf.utils;

public interface FavouriteAddRemove {
    void onCLickFav(int position);
}
