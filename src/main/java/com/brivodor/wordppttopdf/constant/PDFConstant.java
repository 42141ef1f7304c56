/*
 * Display values: a background colour, highlight and link colours as Android ARGB ints with alpha
 * 0x80 (half-transparent), a size and a delay.
 */
package com.brivodor.wordppttopdf.constant;

import android.graphics.Color;

public class PDFConstant {

    public static final int BACKGROUND_COLOR = Color.WHITE;
    public static final int HIGHLIGHT_COLOR = 0x805555FF;
    public static final int LINK_COLOR = 0x80FFCC88;
    public static final int BUSY_SIZE = 60;
    public static final int PROGRESS_DIALOG_DELAY = 200;
}
