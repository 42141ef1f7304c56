// Stands in for the office-document engine's file helper.
package com.brivodor.wordppttopdf.system;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileKit {

    private static final FileKit INSTANCE = new FileKit();
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "txt");

    public static FileKit instance() {
        return INSTANCE;
    }

    public boolean isSupport(String path) {
        return TYPES.contains(getExtension(path));
    }

    /**
     * Lower-case extension without the dot, "" when the name has none.
     */
    public String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        return dot <= path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
