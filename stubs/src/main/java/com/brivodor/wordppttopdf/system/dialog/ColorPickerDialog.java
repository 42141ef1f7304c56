// Stands in for the office-document engine's colour picker.
package com.brivodor.wordppttopdf.system.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.brivodor.wordppttopdf.system.MainControl;

public class ColorPickerDialog extends Dialog {

    private static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.BLACK, Color.YELLOW, Color.MAGENTA};
    private static final String[] NAMES = {"Red", "Blue", "Green", "Black", "Yellow", "Magenta"};

    /**
     * Each swatch's content description is its colour's name; a click sets the pen colour and
     * dismisses the dialog.
     */
    public ColorPickerDialog(Context context, MainControl control) {
        super(context);
        setTitle("Pen colour");
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density), gap = size / 6;
        // two rows of three, so the swatches fit a narrow dialog
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setPadding(gap, gap, gap, gap);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            int color = COLORS[i];
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setContentDescription(NAMES[i]);
            swatch.setOnClickListener(v -> {
                control.getSysKit().getCalloutManager().setPenColor(color);
                dismiss();
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            row.addView(swatch, lp);
        }
        setContentView(grid);
    }
}
