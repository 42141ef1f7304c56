// Stands in for the office-document engine's word-processing view.
package com.brivodor.wordppttopdf.wp.control;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.brivodor.wordppttopdf.system.MainControl;
import com.brivodor.wordppttopdf.system.PageView;

import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Word extends PageView {

    private static final float WIDTH = 595, HEIGHT = 842, MARGIN = 56, SIZE = 12, LINE = 16;

    /**
     * Lays text out in lines of one font; '\f' starts a new page.
     */
    public Word(MainControl control, String content) {
        super(control);
        String s = content.replace("\r\n", "\n").replace('\r', '\n').replace('\u000b', '\n')
                .replace('\u0007', '\t').replace("\t", "    ").replace("\f", "\n\f\n")
                .replaceAll("[\\x00-\\x08\\x0e-\\x1f\\ufeff]", "");
        Paint paint = textPaint(SIZE, false);
        Page page = addPage(WIDTH, HEIGHT);
        float y = MARGIN;
        for (String para : s.split("\n", -1)) {
            if (para.equals("\f")) {
                if (!page.items.isEmpty()) {
                    page = addPage(WIDTH, HEIGHT);
                    y = MARGIN;
                }
                continue;
            }
            for (String line : wrap(para, paint, WIDTH - 2 * MARGIN)) {
                if (y + LINE > HEIGHT - MARGIN) {
                    page = addPage(WIDTH, HEIGHT);
                    y = MARGIN;
                }
                y += LINE;
                if (!line.isEmpty()) {
                    addText(page, MARGIN, y - 4, line, SIZE, Color.BLACK, false);
                }
            }
            text.append('\n');
        }
    }

    /**
     * The text of a doc (HWPF), docx (XWPF) or plain-text (UTF-8) file.
     */
    public static String readText(File file, String ext) throws IOException {
        if (ext.equals("docx")) {
            try (InputStream in = new FileInputStream(file);
                 XWPFWordExtractor x = new XWPFWordExtractor(new XWPFDocument(in))) {
                return x.getText();
            }
        }
        if (ext.equals("doc")) {
            try (InputStream in = new FileInputStream(file); WordExtractor x = new WordExtractor(in)) {
                return x.getText();
            }
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public int getPageCount() {
        return pages.size();
    }

    /**
     * Draws page n (1-based) into a new 595x842 bitmap; null when there is no such page.
     * Safe on a worker thread.
     */
    public Bitmap pageToImage(int n) {
        return toImage(n - 1);
    }
}
