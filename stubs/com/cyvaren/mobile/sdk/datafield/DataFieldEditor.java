/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.datafield;

import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/** Edits one field of a list. */
public interface DataFieldEditor {
    /** Gives the edited field: the same one, another, or null to drop it. */
    interface DataFieldEditorCallback {
        DataField edit(DataField field);
    }

    void apply(List<DataField> data, String fieldName, DataFieldEditorCallback callback);
}
