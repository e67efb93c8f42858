/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.result;

import com.cyvaren.mobile.sdk.store.ConfigStore;

/** Converts extraction results with the configuration of the store. */
public class ResultConverter {
    private final ConfigStore configStore;

    public ResultConverter(ConfigStore configStore) {
        this.configStore = configStore;
    }

    public ConfigStore getConfigStore() {
        return configStore;
    }
}
