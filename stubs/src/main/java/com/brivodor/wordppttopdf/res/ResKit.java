// Stands in for the office-document engine's string resources.
package com.brivodor.wordppttopdf.res;

import java.util.HashMap;
import java.util.Map;

public class ResKit {

    private static final ResKit INSTANCE = new ResKit();

    private final Map<String, String> strings = new HashMap<>();

    private ResKit() {
        strings.put("DIALOG_FIND_NOT_FOUND", "Text not found");
        strings.put("DIALOG_FIND_TO_END", "Reached the end of the document");
        strings.put("DIALOG_FIND_TO_BEGIN", "Reached the beginning of the document");
    }

    public static ResKit instance() {
        return INSTANCE;
    }

    /** The message for key, or the key itself. */
    public String getLocalString(String key) {
        String s = strings.get(key);
        return s != null ? s : key;
    }
}
