// Stands in for the office-document engine's image button.
package com.brivodor.wordppttopdf.officereader.beans;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageButton;

import com.brivodor.wordppttopdf.system.MainControl;

public class AImageButton extends ImageButton {

    protected final MainControl control;
    protected final int actionID;
    private int normalBgResID, pushBgResID;

    /**
     * Icon ids below 1 mean no icon; the disabled icon is not used.
     */
    public AImageButton(Context context, MainControl control, String tip, int iconResID, int disabledIconResID, int actionID) {
        super(context);
        this.control = control;
        this.actionID = actionID;
        setContentDescription(tip);
        setIcon(iconResID);
        setOnClickListener(v -> onAction());
    }

    protected void onAction() {
        control.actionEvent(actionID, null);
    }

    protected void setIcon(int resID) {
        if (resID > 0) {
            setImageResource(resID);
        }
    }

    public void setNormalBgResID(int resID) {
        normalBgResID = resID;
        updateBackground();
    }

    public void setPushBgResID(int resID) {
        pushBgResID = resID;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable bg = new StateListDrawable();
        if (pushBgResID > 0) {
            bg.addState(new int[]{android.R.attr.state_pressed}, getContext().getDrawable(pushBgResID));
        }
        if (normalBgResID > 0) {
            bg.addState(new int[0], getContext().getDrawable(normalBgResID));
        }
        setBackground(bg);
    }
}
