/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.document;

import android.graphics.Rect;

import java.util.List;

public class Document {
    public void addPage(int intValue, int intValue2, int intValue3) {
        // FIXME body
        
    }
    public void release() {
        // FIXME body
        
    }
    private List<Field> fields;
    public List<Field> getFields() {
        return fields;
    }
    public void addField(int intValue, Rect fieldRect, String name, boolean value, float confidence) {
        // FIXME body
        
    }
}
