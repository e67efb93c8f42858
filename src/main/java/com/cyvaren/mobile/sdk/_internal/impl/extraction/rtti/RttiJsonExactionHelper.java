/*
 * Stores the JSON string passed to parseJson for RTTI extraction, and rejects null. It also
 * defines StringField, a Field of String whose constructor passes null, null, 0.0 and null to the
 * superclass.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.model.Field;

import javax.inject.Inject;

/**
 * JSON helper used for RTTI extraction.
 */
public class RttiJsonExactionHelper implements IJsonExactionHelper {

    @Inject
    public RttiJsonExactionHelper() {}

    /*
     * (non-Javadoc)
     *
     * @see com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper#
     * parseJson( java.lang.String)
     */
    @Override
    public void parseJson(final String json) {
        // Checked before assignment, so this method never leaves json holding null.
        if (json == null) {
            throw new IllegalArgumentException("json cannot be null");
        }
        this.json = json;
    }

    /**
     * Extracted JSON
     */
    private String json;

    /**
     * Field holding a string value.
     */
    public static class StringField extends Field<String> {

        protected StringField() {
            super(null, null, 0.0, null);
        }
    }
}
