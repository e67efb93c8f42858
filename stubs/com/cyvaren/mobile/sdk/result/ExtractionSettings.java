/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.result;

import com.cyvaren.mobile.sdk.store.ResultStore;

/** The extraction settings kept in the result store. */
public class ExtractionSettings {
    private final ResultStore resultStore;

    public ExtractionSettings(ResultStore resultStore) {
        this.resultStore = resultStore;
    }

    public ResultStore getResultStore() {
        return resultStore;
    }
}
