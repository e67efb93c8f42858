/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import android.graphics.Bitmap;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import java.util.List;

public class ExtractionResult {
    private List<DataField> dataFields;
    public List<DataField> getDataFields() {
        return dataFields;
    }
    private final Bitmap bitmap;
    public ExtractionResult(List<DataField> dataFields, Bitmap bitmap) {
        this.dataFields = dataFields;
        this.bitmap = bitmap;
    }
}
