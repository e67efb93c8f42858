/*
 * Injectable helper that rejects a null JSON string and otherwise keeps the last string given to
 * parseJson, without parsing it.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;

import javax.inject.Inject;

public class KtaJsonExactionHelper implements IJsonExactionHelper {
    private String json;

    @Inject
    public KtaJsonExactionHelper() {
    }

    @Override
    public void parseJson(String json) {
        if (json == null) {
            throw new IllegalArgumentException("json cannot be null");
        }

        this.json = json;
    }
}
