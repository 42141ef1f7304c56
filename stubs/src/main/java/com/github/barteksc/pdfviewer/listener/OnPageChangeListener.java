// Stands in for AndroidPdfViewer's OnPageChangeListener.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page is zero-based. */
    void onPageChanged(int page, int pageCount);
}
