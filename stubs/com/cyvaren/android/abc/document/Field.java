/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.document;

import android.graphics.RectF;

/** A field the engine read from a document: name, text, confidence and where it is. */
public class Field {
    private final String name;
    private final String value;
    private final float confidence;
    private final RectF location;

    public Field(String name, String value, float confidence, RectF location) {
        this.name = name;
        this.value = value;
        this.confidence = confidence;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public float getConfidence() {
        return confidence;
    }

    public RectF getLocation() {
        return location;
    }
}
