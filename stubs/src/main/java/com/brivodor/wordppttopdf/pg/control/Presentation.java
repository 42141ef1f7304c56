// Stands in for the office-document engine's presentation view.
package com.brivodor.wordppttopdf.pg.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivodor.wordppttopdf.system.MainControl;
import com.brivodor.wordppttopdf.system.PageView;

import org.apache.poi.sl.usermodel.Background;
import org.apache.poi.sl.usermodel.GroupShape;
import org.apache.poi.sl.usermodel.Insets2D;
import org.apache.poi.sl.usermodel.PaintStyle;
import org.apache.poi.sl.usermodel.PictureShape;
import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.SimpleShape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextParagraph;
import org.apache.poi.sl.usermodel.TextRun;
import org.apache.poi.sl.usermodel.TextShape;

import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class Presentation extends PageView {

    /**
     * Reads a ppt or pptx: slide backgrounds, shape fills, pictures and text frames.
     */
    public Presentation(MainControl control, File file) throws IOException {
        super(control);
        try (SlideShow<?, ?> show = SlideShowFactory.create(file, null, true)) {
            Dimension size = show.getPageSize();
            for (Slide<?, ?> slide : show.getSlides()) {
                Page page = addPage(size.width, size.height);
                Background<?, ?> bg = slide.getBackground();
                if (bg != null && bg.getFillStyle() != null) {
                    page.background = color(bg.getFillStyle().getPaint(), Color.WHITE);
                }
                for (Shape<?, ?> shape : slide.getShapes()) {
                    addShape(page, shape);
                }
                text.append('\n');
            }
        }
    }

    private void addShape(Page page, Shape<?, ?> shape) {
        if (shape instanceof GroupShape) {
            for (Shape<?, ?> child : ((GroupShape<?, ?>) shape).getShapes()) {
                addShape(page, child);
            }
            return;
        }
        Rectangle2D r = shape.getAnchor();
        if (r == null) {
            return;
        }
        float x = (float) r.getX(), y = (float) r.getY(), w = (float) r.getWidth(), h = (float) r.getHeight();
        if (shape instanceof PictureShape) {
            byte[] data = ((PictureShape<?, ?>) shape).getPictureData().getData();
            Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (picture != null) {
                addPicture(page, x, y, w, h, picture);
            }
            return;
        }
        if (shape instanceof SimpleShape) {
            java.awt.Color fill = ((SimpleShape<?, ?>) shape).getFillColor();
            if (fill != null) {
                addBox(page, x, y, w, h, fill.getRGB());
            }
        }
        if (shape instanceof TextShape) {
            addTextFrame(page, (TextShape<?, ?>) shape, x, y, w);
        }
    }

    /**
     * Wraps each paragraph inside the frame, in its first run's size, colour and weight.
     */
    private void addTextFrame(Page page, TextShape<?, ?> shape, float x, float y, float w) {
        Insets2D in = shape.getInsets();
        float left = x + (float) in.left, width = w - (float) (in.left + in.right);
        float at = y + (float) in.top;
        for (TextParagraph<?, ?, ?> para : shape.getTextParagraphs()) {
            float size = 18;
            int color = Color.BLACK;
            boolean bold = false;
            List<? extends TextRun> runs = para.getTextRuns();
            if (!runs.isEmpty()) {
                TextRun run = runs.get(0);
                size = run.getFontSize() != null ? run.getFontSize().floatValue() : size;
                color = color(run.getFontColor(), color);
                bold = run.isBold();
            }
            StringBuilder sb = new StringBuilder();
            for (TextRun run : runs) {
                sb.append(run.getRawText());
            }
            Paint paint = textPaint(size, bold);
            TextParagraph.TextAlign align = para.getTextAlign();
            for (String part : sb.toString().split("[\n\r\u000b]")) {
                for (String line : wrap(part, paint, width)) {
                    float free = width - paint.measureText(line.trim());
                    float lx = align == TextParagraph.TextAlign.CENTER ? left + free / 2
                            : align == TextParagraph.TextAlign.RIGHT ? left + free : left;
                    at += size;
                    addText(page, lx, at, line, size, color, bold);
                    at += size * 0.2f;
                }
            }
            text.append('\n');
        }
    }

    private static int color(PaintStyle paint, int fallback) {
        if (paint instanceof PaintStyle.SolidPaint) {
            java.awt.Color c = ((PaintStyle.SolidPaint) paint).getSolidColor().getColor();
            if (c != null) {
                return c.getRGB();
            }
        }
        return fallback;
    }

    public int getSlideCount() {
        return pages.size();
    }

    /**
     * Draws slide n (1-based) into a new bitmap of the slide size; null when there is no such
     * slide. Safe on a worker thread.
     */
    public Bitmap slideToImage(int n) {
        return toImage(n - 1);
    }
}
