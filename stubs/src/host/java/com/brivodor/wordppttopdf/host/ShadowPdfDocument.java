// Stands in for the device's PDF writer, android.graphics.pdf.PdfDocument (no native PDF code on the host).
package com.brivodor.wordppttopdf.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Each page's Canvas draws on a Bitmap of the page size (one pixel per point); writeTo puts every
 * finished page's bitmap full-page on a page of that size in a PDF made with pdfbox-android.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private Bitmap current;

    /** Skips the native document (and its close guard, which would warn as the real close never runs). */
    @Implementation
    protected void __constructor__() {
    }

    /**
     * Opens a page without checking for a closed document or an unfinished page, whereas
     * PdfDocument throws IllegalStateException in both cases.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        current = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(),
                Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        infos.add(page.getInfo());
        bitmaps.add(current);
        current = null;
        // Releases the page's canvas, as on a device.
        ReflectionHelpers.callInstanceMethod(page, "finish");
    }

    /**
     * Writes the pages it has kept even after close(), which here only empties the lists;
     * PdfDocument throws IllegalStateException once it is closed.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < infos.size(); i++) {
                float width = infos.get(i).getPageWidth();
                float height = infos.get(i).getPageHeight();
                PDPage page = new PDPage(new PDRectangle(width, height));
                pdf.addPage(page);
                PDImageXObject image = LosslessFactory.createFromImage(pdf, bitmaps.get(i));
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(image, 0, 0, width, height);
                }
            }
            // pdfbox closes the stream it saves to; the caller's stream stays open.
            pdf.save(bytes);
        }
        bytes.writeTo(out);
    }

    @Implementation
    protected void close() {
        for (Bitmap bitmap : bitmaps) {
            bitmap.recycle();
        }
        bitmaps.clear();
        infos.clear();
        current = null;
    }
}
