// Stands in for the office-document engine's main control.
package com.brivodor.wordppttopdf.system;

import android.view.View;

import com.brivodor.wordppttopdf.common.IOfficeToPicture;
import com.brivodor.wordppttopdf.pg.control.Presentation;
import com.brivodor.wordppttopdf.wp.control.Word;

import java.io.File;
import java.io.IOException;

public class MainControl {

    /** Posted by the frame when callout mode starts; handled here, not passed back to the frame. */
    private static final int CALLOUT_STARTED = 536870942;

    private IMainFrame frame;
    private PageView view;
    private IOfficeToPicture toPicture;
    private final Find find = new Find(this);
    private final SysKit sysKit = new SysKit(this);

    public MainControl(IMainFrame frame) {
        this.frame = frame;
    }

    /**
     * Reads and lays out the file on the calling thread (the main thread), then calls
     * frame.openFileFinish(). A file that cannot be read is logged and reported with frame.error(1).
     */
    public void openFile(String path) {
        FileKit kit = FileKit.instance();
        String ext = kit.getExtension(path);
        try {
            if (!kit.isSupport(path)) {
                throw new IOException("Unsupported file: " + path);
            }
            File file = new File(path);
            view = ext.startsWith("ppt") ? new Presentation(this, file)
                    : new Word(this, Word.readText(file, ext));
        } catch (Exception e) {
            sysKit.getErrorKit().writerLog(e);
            frame.error(1);
            return;
        }
        frame.openFileFinish();
        frame.updateToolsbarStatus();
    }

    /**
     * The open document's view (a Word or a Presentation), or null before a file is open.
     */
    public View getView() {
        return view;
    }

    PageView getPageView() {
        return view;
    }

    IMainFrame getFrame() {
        return frame;
    }

    public Find getFind() {
        return find;
    }

    public SysKit getSysKit() {
        return sysKit;
    }

    /**
     * Kept until dispose; this engine hands no pictures back.
     */
    public void setOffictToPicture(IOfficeToPicture toPicture) {
        this.toPicture = toPicture;
    }

    /**
     * Passes an action to the frame's doActionEvent, except the engine's own CALLOUT_STARTED,
     * which only redraws the view with its ink.
     */
    public void actionEvent(int actionID, Object obj) {
        if (actionID == CALLOUT_STARTED) {
            if (view != null) {
                view.invalidate();
            }
        } else if (frame != null) {
            frame.doActionEvent(actionID, obj);
        }
    }

    public void dispose() {
        if (toPicture != null) {
            toPicture.dispose();
            toPicture = null;
        }
        sysKit.getCalloutManager().getStrokes().clear();
        view = null;
        frame = null;
    }
}
