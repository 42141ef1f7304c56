// Stands in for the office-document engine's tool bar.
package com.brivodor.wordppttopdf.officereader.beans;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brivodor.wordppttopdf.system.MainControl;

/**
 * Each button's view id is its action id, so findViewById(actionID) finds it. The bar sits at
 * the bottom of a FrameLayout, raised above the document view.
 */
public class AToolsbar extends LinearLayout {

    protected MainControl control;

    public AToolsbar(Context context, MainControl control) {
        super(context);
        this.control = control;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFEEEEEE);
        setElevation(8 * getResources().getDisplayMetrics().density);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        addItems();
        updateStatus();
    }

    /**
     * Called from the constructor: Find, Callout and Mark.
     */
    protected void addItems() {
        addButton("Find", 536870912);
        addButton("Callout", 536870937);
        addButton("Mark", 268435464);
    }

    protected Button addButton(String word, int actionID) {
        Button b = new Button(getContext());
        b.setText(word);
        b.setOnClickListener(v -> control.actionEvent(actionID, null));
        addItem(b, actionID);
        return b;
    }

    /**
     * A check box that sends its new state as a Boolean.
     */
    protected CheckBox addCheck(String word, int actionID) {
        CheckBox b = new CheckBox(getContext());
        b.setText(word);
        b.setOnClickListener(v -> control.actionEvent(actionID, b.isChecked()));
        b.setOnCheckedChangeListener((v, checked) -> v.setBackgroundColor(checked ? 0xFFBBDEFB : 0));
        addItem(b, actionID);
        return b;
    }

    private void addItem(View v, int actionID) {
        v.setId(actionID);
        addView(v, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setEnabled(int actionID, boolean enabled) {
        View v = findViewById(actionID);
        if (v != null) {
            v.setEnabled(enabled);
        }
    }

    /**
     * state 1 checks the item, 2 unchecks it.
     */
    public void setCheckState(int actionID, short state) {
        View v = findViewById(actionID);
        if (v instanceof CompoundButton) {
            ((CompoundButton) v).setChecked(state == 1);
        }
    }

    /**
     * Find and Callout are enabled once a document is open.
     */
    public void updateStatus() {
        boolean open = control != null && control.getView() != null;
        setEnabled(536870912, open);
        setEnabled(536870937, open);
    }

    public void dispose() {
        removeAllViews();
        control = null;
    }
}
