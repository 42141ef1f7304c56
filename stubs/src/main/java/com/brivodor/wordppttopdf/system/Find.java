// Stands in for the office-document engine's find.
package com.brivodor.wordppttopdf.system;

import java.util.Locale;

public class Find {

    private final MainControl control;
    private String query = "";
    private int current = -1;

    Find(MainControl control) {
        this.control = control;
    }

    /**
     * Goes to the first match in the document; false when the text does not occur.
     */
    public boolean find(String text) {
        query = text.toLowerCase(Locale.ROOT);
        current = query.isEmpty() ? -1 : text().indexOf(query);
        show();
        return current >= 0;
    }

    /**
     * Goes to the next match; false (staying put) when there is none after the current one.
     */
    public boolean findForward() {
        if (current < 0) {
            return false;
        }
        int next = text().indexOf(query, current + 1);
        if (next < 0) {
            return false;
        }
        current = next;
        show();
        return true;
    }

    /**
     * Goes to the previous match; false (staying put) when there is none before the current one.
     */
    public boolean findBackward() {
        if (current <= 0) {
            return false;
        }
        int prev = text().lastIndexOf(query, current - 1);
        if (prev < 0) {
            return false;
        }
        current = prev;
        show();
        return true;
    }

    private String text() {
        PageView view = control.getPageView();
        return view == null ? "" : view.getSearchText();
    }

    private void show() {
        PageView view = control.getPageView();
        if (view != null) {
            view.showMatch(current, current < 0 ? 0 : current + query.length());
        }
    }
}
