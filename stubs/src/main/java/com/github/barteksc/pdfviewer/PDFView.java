// Stands in for AndroidPdfViewer's PDFView: opens the PDF with pdfbox-android and draws its pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * The pages stacked top to bottom with a gap, each scaled to the view and centred, scrolled by
 * dragging. load() opens the file on the calling thread; the listeners of a load are called
 * later on the main looper, page changes from scrolling at once. The shown page is the one that
 * fills most of the view.
 */
public class PDFView extends View {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Bitmaps of the visible pages at the current scale; null for a page that failed. */
    private final SparseArray<Bitmap> rendered = new SparseArray<>();
    private final RectF dst = new RectF();
    private Configurator config;
    private PDDocument document;
    private PDFRenderer renderer;
    /** Page sizes in points, then their scale and top in pixels. */
    private float[] pageWidths, pageHeights, scales, tops;
    private float contentHeight, offset, lastY;
    /**
     * No getter exposes this in the stub, unlike AndroidPdfViewer, whose getCurrentPage() returns
     * it.
     */
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a File source exists in this stub; AndroidPdfViewer's PDFView also offers fromUri,
     * fromAsset, fromBytes, fromStream and fromSource.
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(final Configurator c) {
        recycle();
        config = c;
        try {
            PDFBoxResourceLoader.init(getContext());
            document = PDDocument.load(c.file, c.password == null ? "" : c.password);
        } catch (InvalidPasswordException e) {
            fail(c, new IOException("Password required or incorrect password", e));
            return;
        } catch (IOException | RuntimeException e) {
            fail(c, e);
            return;
        }
        renderer = new PDFRenderer(document);
        renderer.setAnnotationsFilter(annotation -> c.annotationRendering);
        final int count = document.getNumberOfPages();
        pageWidths = new float[count];
        pageHeights = new float[count];
        for (int i = 0; i < count; i++) {
            PDPage page = document.getPage(i);
            PDRectangle box = page.getCropBox();
            boolean turned = page.getRotation() % 180 != 0;
            pageWidths[i] = turned ? box.getHeight() : box.getWidth();
            pageHeights[i] = turned ? box.getWidth() : box.getHeight();
        }
        currentPage = Math.max(0, Math.min(c.defaultPage, count - 1));
        final int first = currentPage;
        relayout();
        mainHandler.post(() -> {
            if (c.onLoad != null) {
                c.onLoad.loadComplete(count);
            }
            if (c.onPageChange != null) {
                c.onPageChange.onPageChanged(first, count);
            }
        });
    }

    private void fail(final Configurator c, final Throwable t) {
        invalidate();
        mainHandler.post(() -> {
            if (c.onError != null) {
                c.onError.onError(t);
            }
        });
    }

    /** Lays the pages out for the view size and puts the current page at the top. */
    private void relayout() {
        dropBitmaps();
        int count = pageWidths.length;
        scales = new float[count];
        tops = new float[count];
        float gap = config.spacing * getResources().getDisplayMetrics().density;
        float y = 0;
        for (int i = 0; i < count; i++) {
            float scale = getWidth() / pageWidths[i];
            if (config.fitPolicy == FitPolicy.BOTH && getHeight() > 0) {
                scale = Math.min(scale, getHeight() / pageHeights[i]);
            }
            scales[i] = scale;
            tops[i] = y;
            y += pageHeights[i] * scale + (i < count - 1 ? gap : 0);
        }
        contentHeight = y;
        offset = count == 0 ? 0 : clampOffset(tops[currentPage]);
        invalidate();
    }

    private float clampOffset(float y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    private void moveTo(float y) {
        offset = clampOffset(y);
        invalidate();
        int shown = currentPage;
        float most = 0;
        for (int i = 0; i < tops.length; i++) {
            float seen = Math.min(tops[i] + pageHeights[i] * scales[i], offset + getHeight())
                    - Math.max(tops[i], offset);
            if (seen > most) {
                most = seen;
                shown = i;
            }
        }
        if (shown != currentPage) {
            currentPage = shown;
            if (config.onPageChange != null) {
                config.onPageChange.onPageChanged(shown, tops.length);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (document != null) {
            relayout();
        }
    }

    /**
     * Only vertical drags scroll here, with no fling; AndroidPdfViewer also flings, and zooms by
     * pinch and double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (document == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            moveTo(offset + lastY - event.getY());
        }
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document == null || getWidth() == 0) {
            return;
        }
        canvas.save();
        canvas.translate(0, -offset);
        for (int i = 0; i < tops.length; i++) {
            float width = pageWidths[i] * scales[i];
            float height = pageHeights[i] * scales[i];
            if (tops[i] >= offset + getHeight() || tops[i] + height <= offset) {
                Bitmap old = rendered.get(i);
                if (old != null) {
                    old.recycle();
                }
                rendered.remove(i);
                continue;
            }
            Bitmap bitmap = pageBitmap(i);
            if (bitmap != null) {
                float left = (getWidth() - width) / 2;
                dst.set(left, tops[i], left + width, tops[i] + height);
                canvas.drawBitmap(bitmap, null, dst, null);
            }
        }
        canvas.restore();
    }

    private Bitmap pageBitmap(int page) {
        int index = rendered.indexOfKey(page);
        if (index >= 0) {
            return rendered.valueAt(index);
        }
        Bitmap bitmap = null;
        try {
            // Whole pages render synchronously during onDraw in this stub, whereas
            // AndroidPdfViewer renders page parts on a background thread and draws them when
            // ready.
            bitmap = renderer.renderImage(page, scales[page]);
        } catch (IOException | RuntimeException e) {
            if (config.onPageError != null) {
                config.onPageError.onPageError(page, e);
            }
        }
        rendered.put(page, bitmap);
        return bitmap;
    }

    private void dropBitmaps() {
        for (int i = 0; i < rendered.size(); i++) {
            if (rendered.valueAt(i) != null) {
                rendered.valueAt(i).recycle();
            }
        }
        rendered.clear();
    }

    /**
     * Private in this stub, whereas AndroidPdfViewer's PDFView has a public recycle().
     */
    private void recycle() {
        dropBitmaps();
        if (document != null) {
            try {
                document.close();
            } catch (IOException ignored) {
            }
        }
        document = null;
        renderer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Collects the options of one load. */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean annotationRendering;
        private int spacing;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private String password;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;
        private OnPageErrorListener onPageError;
        private OnErrorListener onError;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            annotationRendering = enable;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /**
         * The handle is ignored in this stub; AndroidPdfViewer attaches it to the view as a
         * draggable page indicator.
         */
        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        /** Gap between pages, in dp. */
        public Configurator spacing(int dp) {
            spacing = dp;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageError = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            fitPolicy = policy;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
