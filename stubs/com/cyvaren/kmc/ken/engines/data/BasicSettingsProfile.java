/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

import java.util.LinkedHashMap;
import java.util.Map;

/** The basic image settings of a document type, by name. */
public class BasicSettingsProfile {
    private final Map<String, String> settings = new LinkedHashMap<>();

    public void setSetting(String name, String value) {
        settings.put(name, value);
    }

    public Map<String, String> getSettings() {
        return settings;
    }
}
