/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.datafield;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.DataFieldEditorCallback;
import java.util.List;
import com.cyvaren.mobile.sdk.extract.id.DataField;
public interface DataFieldEditor {
    void apply(List<DataField> data, String fieldName, DataFieldEditorCallback callback);
}
