// Stands in for AndroidPdfViewer's DefaultScrollHandle.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

/**
 * Accepted by PDFView.Configurator.scrollHandle; the stand-in view scrolls by dragging and draws
 * no handle.
 */
public class DefaultScrollHandle {

    /**
     * An empty, non-view class here; AndroidPdfViewer's is a layout showing the page number.
     */
    public DefaultScrollHandle(Context context) {
    }
}
