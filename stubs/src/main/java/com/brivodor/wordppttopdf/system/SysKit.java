// Stands in for the office-document engine's system kit.
package com.brivodor.wordppttopdf.system;

import android.util.Log;

public class SysKit {

    public static class ErrorKit {

        private final MainControl control;

        ErrorKit(MainControl control) {
            this.control = control;
        }

        /**
         * Logs the error unless the frame has switched logging off.
         */
        public void writerLog(Throwable t) {
            IMainFrame frame = control.getFrame();
            if (frame == null || frame.isWriteLog()) {
                Log.e("OfficeEngine", String.valueOf(t.getMessage()), t);
            }
        }
    }

    private final ErrorKit errorKit;
    private final CalloutManager calloutManager;

    SysKit(MainControl control) {
        errorKit = new ErrorKit(control);
        calloutManager = new CalloutManager(control);
    }

    public ErrorKit getErrorKit() {
        return errorKit;
    }

    public CalloutManager getCalloutManager() {
        return calloutManager;
    }
}
