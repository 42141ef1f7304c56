package com.brivodor.wordppttopdf.constant;

// The constants which are applied in Presentation View
public final class PGConstant {
    public static final int SLIDE_SPACE = 10; // the space between slides
    public static final float ZOOM_MIN_RATE = 1.0f; // the minimum zoom rate
    // for
    // slide
}
