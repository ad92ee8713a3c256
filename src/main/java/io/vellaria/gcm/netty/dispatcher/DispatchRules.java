/*
 * Holds one shared static string-to-string map; the class cannot be instantiated.
 */
package io.vellaria.gcm.netty.dispatcher;

import java.util.HashMap;

public class DispatchRules
{
    public static final HashMap<String, String> ROUES;

    static {
        // 256 only presizes the table; the map starts with no entries.
        ROUES = new HashMap<>(256);
    }

    private DispatchRules() {
    }
}
