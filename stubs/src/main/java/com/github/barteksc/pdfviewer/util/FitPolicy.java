// Stands in for AndroidPdfViewer's FitPolicy.
package com.github.barteksc.pdfviewer.util;

/**
 * WIDTH scales each page to the view width; BOTH also keeps it within the view height.
 */
public enum FitPolicy {
    /**
     * AndroidPdfViewer also has HEIGHT, absent here.
     */
    WIDTH, BOTH
}
