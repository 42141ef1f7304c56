// Stands in for the office-document engine's callout tool bar.
package com.brivodor.wordppttopdf.officereader.beans;

import android.content.Context;

import com.brivodor.wordppttopdf.system.MainControl;

public class CalloutToolsbar extends AToolsbar {

    public CalloutToolsbar(Context context, MainControl control) {
        super(context, control);
    }

    @Override
    protected void addItems() {
        addCheck("Pen", 536870939);
        addCheck("Eraser", 536870940);
        addButton("Colour", 536870941);
        addButton("Exit", 536870938);
    }
}
