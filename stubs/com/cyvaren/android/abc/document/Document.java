/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.document;

import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** A document the engine reads: its pages (sizes and resolution) and the fields found on them. */
public class Document {
    private final List<int[]> pages = new ArrayList<>();
    private final List<Field> fields = new ArrayList<>();

    public void addPage(int width, int height, int dpi) {
        pages.add(new int[]{width, height, dpi});
    }

    public void addField(int page, Rect fieldRect, String name, String value, float confidence) {
        fields.add(new Field(name, value, confidence, new RectF(fieldRect)));
    }

    public List<Field> getFields() {
        return fields;
    }

    public void release() {
        pages.clear();
        fields.clear();
    }
}
