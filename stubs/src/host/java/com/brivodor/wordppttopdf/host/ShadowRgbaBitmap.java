// Stands in for a device's Bitmap byte order: a phone keeps an ARGB_8888 pixel's bytes as R,G,B,A.
package com.brivodor.wordppttopdf.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowNativeBitmap;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Robolectric's native Bitmap keeps B,G,R,A on some hosts, so pixels copied from or to a buffer
 * (as pdfbox-android decodes a PDF's images) come out with red and blue exchanged. On such a host,
 * copyPixelsFromBuffer and copyPixelsToBuffer exchange bytes 0 and 2 of each ARGB_8888 pixel; a
 * host that already keeps R,G,B,A is left as it is.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true,
        shadowPicker = ShadowRgbaBitmap.Picker.class)
public class ShadowRgbaBitmap extends ShadowNativeBitmap {

    private static Boolean hostKeepsBgra;

    @RealObject
    private Bitmap realBitmap;

    @Implementation
    protected void copyPixelsFromBuffer(Buffer src) {
        reflector(BitmapReflector.class, realBitmap).copyPixelsFromBuffer(src);
        if (exchanges()) {
            exchangeRedAndBlue();
        }
    }

    @Implementation
    protected void copyPixelsToBuffer(Buffer dst) {
        // A device's copyPixelsToBuffer only reads pixels, but on a B,G,R,A host this one
        // exchanges the bitmap's own pixels before the copy and again after it.
        boolean exchanges = exchanges();
        if (exchanges) {
            exchangeRedAndBlue();
        }
        reflector(BitmapReflector.class, realBitmap).copyPixelsToBuffer(dst);
        if (exchanges) {
            exchangeRedAndBlue();
        }
    }

    private boolean exchanges() {
        if (hostKeepsBgra == null) {
            Bitmap red = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            ByteBuffer bytes = ByteBuffer.allocate(4);
            reflector(BitmapReflector.class, red).copyPixelsToBuffer(bytes);
            // On a device, opaque red reads as the bytes 0xFF,0,0,0xFF, so a 0 in byte 0 marks a
            // host that keeps blue first.
            hostKeepsBgra = bytes.get(0) == 0;
        }
        return hostKeepsBgra && realBitmap.getConfig() == Bitmap.Config.ARGB_8888;
    }

    /** Exchanges bytes 0 and 2 of each pixel in the bitmap's own memory. */
    private void exchangeRedAndBlue() {
        ByteBuffer bytes = ByteBuffer.allocate(realBitmap.getByteCount());
        reflector(BitmapReflector.class, realBitmap).copyPixelsToBuffer(bytes);
        byte[] b = bytes.array();
        for (int i = 0; i + 2 < b.length; i += 4) {
            byte red = b[i];
            b[i] = b[i + 2];
            b[i + 2] = red;
        }
        bytes.rewind();
        reflector(BitmapReflector.class, realBitmap).copyPixelsFromBuffer(bytes);
    }

    @ForType(Bitmap.class)
    interface BitmapReflector {

        @Direct
        void copyPixelsFromBuffer(Buffer src);

        @Direct
        void copyPixelsToBuffer(Buffer dst);
    }

    /** This shadow in native graphics mode, Robolectric's own in legacy mode. */
    public static class Picker extends GraphicsShadowPicker<Object> {

        public Picker() {
            super(ShadowLegacyBitmap.class, ShadowRgbaBitmap.class);
        }
    }
}
