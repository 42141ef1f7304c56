package com.brivodor.wordppttopdf.utils;

/**
 * Listener type of the home screen's ad-back field; nothing calls through it.
 */
public interface adBackScreenListener {
}
