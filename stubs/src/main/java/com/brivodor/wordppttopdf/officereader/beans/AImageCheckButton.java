// Stands in for the office-document engine's image check button.
package com.brivodor.wordppttopdf.officereader.beans;

import android.content.Context;

import com.brivodor.wordppttopdf.system.MainControl;

public class AImageCheckButton extends AImageButton {

    private final String checkTip, uncheckTip;
    private final int checkResID, normalResID;
    private short state = 2;

    public AImageCheckButton(Context context, MainControl control, String checkTip, String uncheckTip,
                             int checkResID, int normalResID, int disabledResID, int actionID) {
        super(context, control, uncheckTip, normalResID, disabledResID, actionID);
        this.checkTip = checkTip;
        this.uncheckTip = uncheckTip;
        this.checkResID = checkResID;
        this.normalResID = normalResID;
    }

    /**
     * Toggles, then sends Boolean.TRUE when now checked (state 1; 2 is unchecked).
     */
    @Override
    protected void onAction() {
        setState((short) (state == 1 ? 2 : 1));
        control.actionEvent(actionID, state == 1);
    }

    public void setState(short state) {
        this.state = state;
        setContentDescription(state == 1 ? checkTip : uncheckTip);
        setIcon(state == 1 ? checkResID : normalResID);
    }

    public short getState() {
        return state;
    }
}
