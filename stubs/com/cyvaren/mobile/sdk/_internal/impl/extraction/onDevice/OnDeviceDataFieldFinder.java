/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

import javax.inject.Inject;

/** Finds a field by its name. */
public class OnDeviceDataFieldFinder implements DataFieldFinder {
    @Inject
    public OnDeviceDataFieldFinder() {
    }

    @Override
    public DataField findField(String fieldName, List<DataField> existingFields) {
        for (DataField field : existingFields) {
            if (fieldName.equals(field.getName())) {
                return field;
            }
        }
        return null;
    }
}
