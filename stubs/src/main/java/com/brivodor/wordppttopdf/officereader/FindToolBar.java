// Stands in for the office-document engine's find bar.
package com.brivodor.wordppttopdf.officereader;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivodor.wordppttopdf.officereader.beans.AToolsbar;
import com.brivodor.wordppttopdf.system.MainControl;

public class FindToolBar extends AToolsbar {

    private EditText input;

    public FindToolBar(Context context, MainControl control) {
        super(context, control);
    }

    /**
     * Find sends the typed text; previous and next start disabled.
     */
    @Override
    protected void addItems() {
        input = new EditText(getContext());
        input.setSingleLine();
        input.setHint("Find");
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        addButton("Find", 788529152)
                .setOnClickListener(v -> control.actionEvent(788529152, input.getText().toString()));
        addButton("Prev", 788529153);
        addButton("Next", 788529154);
        setEnabled(788529153, false);
        setEnabled(788529154, false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        requestLayout();
    }
}
