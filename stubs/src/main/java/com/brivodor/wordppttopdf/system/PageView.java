// Stands in for the office-document engine's page view.
package com.brivodor.wordppttopdf.system;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses fill pages and text while they are constructed; after that the pages do not change,
 * so page images may be drawn on any thread.
 */
public abstract class PageView extends View {

    /** Space around the stacked pages, in page units. */
    private static final float GAP = 12;

    /** A filled box, a picture, or one line of text with its baseline at y. */
    protected static class Item {
        float x, y, w, h, size;
        int color, start;
        boolean bold;
        Bitmap picture;
        String text;
    }

    protected static class Page {
        public final float width, height;
        final int start;
        public int background = Color.WHITE;
        public final List<Item> items = new ArrayList<>();

        Page(float width, float height, int start) {
            this.width = width;
            this.height = height;
            this.start = start;
        }
    }

    protected final MainControl control;
    protected final List<Page> pages = new ArrayList<>();
    /** The document's text; each text item covers a range of it. */
    protected final StringBuilder text = new StringBuilder();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String searchText;
    private float top, lastY;
    private int matchStart = -1, matchEnd;

    protected PageView(MainControl control) {
        super(control.getFrame().getActivity());
        this.control = control;
        Object bg = control.getFrame().getViewBackground();
        setBackgroundColor(bg instanceof Integer ? (Integer) bg : Color.GRAY);
    }

    protected Page addPage(float width, float height) {
        Page p = new Page(width, height, text.length());
        pages.add(p);
        return p;
    }

    protected Item addBox(Page page, float x, float y, float w, float h, int color) {
        Item it = new Item();
        it.x = x;
        it.y = y;
        it.w = w;
        it.h = h;
        it.color = color;
        page.items.add(it);
        return it;
    }

    protected void addPicture(Page page, float x, float y, float w, float h, Bitmap picture) {
        addBox(page, x, y, w, h, 0).picture = picture;
    }

    /**
     * Adds a line of text at baseline y and appends it to the document text.
     */
    protected void addText(Page page, float x, float y, String line, float size, int color, boolean bold) {
        Item it = addBox(page, x, y, 0, 0, color);
        it.text = line;
        it.size = size;
        it.bold = bold;
        it.start = text.length();
        text.append(line);
    }

    protected static Paint textPaint(float size, boolean bold) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(size);
        p.setFakeBoldText(bold);
        return p;
    }

    /**
     * Breaks s into lines no wider than width, at spaces (kept at the line ends) where possible.
     */
    protected static List<String> wrap(String s, Paint paint, float width) {
        List<String> lines = new ArrayList<>();
        int start = 0, n = s.length();
        while (start < n) {
            int end = start;
            while (end < n) {
                int next = s.indexOf(' ', end);
                next = next < 0 ? n : next + 1;
                int visible = s.charAt(next - 1) == ' ' ? next - 1 : next;
                if (paint.measureText(s, start, visible) > width) {
                    break;
                }
                end = next;
            }
            if (end == start) {
                // a word wider than the line: break it between characters
                end = start + 1;
                while (end < n && paint.measureText(s, start, end + 1) <= width) {
                    end++;
                }
            }
            lines.add(s.substring(start, end));
            start = end;
        }
        if (lines.isEmpty()) {
            lines.add("");
        }
        return lines;
    }

    /**
     * Draws page n (0-based) into a new bitmap of the page's size, or returns null.
     */
    protected Bitmap toImage(int n) {
        if (n < 0 || n >= pages.size()) {
            return null;
        }
        Page p = pages.get(n);
        Bitmap b = Bitmap.createBitmap(Math.round(p.width), Math.round(p.height), Bitmap.Config.ARGB_8888);
        drawPage(new Canvas(b), p, new Paint(Paint.ANTI_ALIAS_FLAG), false);
        return b;
    }

    private void drawPage(Canvas c, Page p, Paint paint, boolean screen) {
        c.save();
        c.clipRect(0, 0, p.width, p.height);
        c.drawColor(p.background);
        for (Item it : p.items) {
            if (it.picture != null) {
                c.drawBitmap(it.picture, null, new RectF(it.x, it.y, it.x + it.w, it.y + it.h), null);
            } else if (it.text == null) {
                paint.setColor(it.color);
                c.drawRect(it.x, it.y, it.x + it.w, it.y + it.h, paint);
            } else {
                paint.setTextSize(it.size);
                paint.setFakeBoldText(it.bold);
                int from = Math.max(matchStart - it.start, 0);
                int to = Math.min(matchEnd - it.start, it.text.length());
                if (screen && from < to) {
                    paint.setColor(Color.YELLOW);
                    c.drawRect(it.x + paint.measureText(it.text, 0, from), it.y - it.size,
                            it.x + paint.measureText(it.text, 0, to), it.y + it.size / 4, paint);
                }
                paint.setColor(it.color);
                c.drawText(it.text, it.x, it.y, paint);
            }
        }
        c.restore();
    }

    private float maxWidth() {
        float w = 0;
        for (Page p : pages) {
            w = Math.max(w, p.width);
        }
        return w;
    }

    private float scale() {
        return getWidth() / (maxWidth() + 2 * GAP);
    }

    private float pageTop(int n) {
        float y = GAP;
        for (int i = 0; i < n; i++) {
            y += pages.get(i).height + GAP;
        }
        return y;
    }

    private void setTop(float t) {
        float s = scale();
        float max = s > 0 ? pageTop(pages.size()) - getHeight() / s : Float.MAX_VALUE;
        top = Math.max(0, Math.min(t, max));
        invalidate();
    }

    /**
     * The 1-based number of the page at the top of the view.
     */
    public int getCurrentPage() {
        for (int i = 0; i < pages.size(); i++) {
            if (pageTop(i + 1) - GAP > top) {
                return i + 1;
            }
        }
        return pages.size();
    }

    String getSearchText() {
        if (searchText == null) {
            searchText = text.toString().toLowerCase(Locale.ROOT);
        }
        return searchText;
    }

    /**
     * Highlights text[start, end) and scrolls its line into view when it is not shown.
     */
    void showMatch(int start, int end) {
        matchStart = start;
        matchEnd = end;
        float y = GAP;
        for (Page p : pages) {
            for (Item it : p.items) {
                if (it.text != null && start >= it.start && start < it.start + it.text.length()) {
                    float s = scale();
                    float at = y + it.y, shown = s > 0 ? getHeight() / s : 0;
                    if (at - it.size < top || at > top + shown) {
                        setTop(at - shown / 3);
                    }
                    invalidate();
                    return;
                }
            }
            y += p.height + GAP;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        float s = scale();
        if (s <= 0) {
            return;
        }
        c.save();
        c.scale(s, s);
        c.translate(0, -top);
        float y = GAP, bottom = top + getHeight() / s, width = maxWidth();
        for (Page p : pages) {
            if (y < bottom && y + p.height > top) {
                c.save();
                c.translate(GAP + (width - p.width) / 2, y);
                drawPage(c, p, paint, true);
                c.restore();
            }
            y += p.height + GAP;
        }
        control.getSysKit().getCalloutManager().draw(c);
        c.restore();
    }

    /**
     * Drawing mode 0 drags the pages; 1 draws ink in the pen colour; 2 erases the strokes touched.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float s = scale();
        if (s <= 0) {
            return false;
        }
        float x = e.getX() / s, y = e.getY() / s + top;
        CalloutManager ink = control.getSysKit().getCalloutManager();
        int action = e.getActionMasked();
        if (ink.getDrawingMode() == 1) {
            if (action == MotionEvent.ACTION_DOWN) {
                ink.startStroke(x, y);
            } else {
                ink.addPoint(x, y);
            }
        } else if (ink.getDrawingMode() == 2) {
            ink.erase(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            setTop(top + (lastY - e.getY()) / s);
        }
        lastY = e.getY();
        invalidate();
        return true;
    }
}
