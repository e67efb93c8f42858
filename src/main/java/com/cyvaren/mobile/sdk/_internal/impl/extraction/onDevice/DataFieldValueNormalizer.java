/*
 * Replaces one named field in a list with a rebuilt copy whose value has gone through
 * normalizeValue, keeping its name, confidence and location. The field is looked up with the
 * injected DataFieldFinder. A null list, a missing field or a field with a null value leaves the
 * list unchanged. The list is edited in place, and because the copy is appended, it ends up last
 * instead of at the old field's position.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;
import com.cyvaren.mobile.sdk.datafield.DataFieldNormalizer;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

import javax.inject.Inject;

/**
 * A {@link DataFieldNormalizer} that replaces one named data field with a copy whose value has
 * been cleaned with a fixed pattern.
 *
 * @see DataFieldFinder
 * @see DataFieldNormalizer
 */
public class DataFieldValueNormalizer implements DataFieldNormalizer {
    private final DataFieldFinder finder;

    @Inject
    public DataFieldValueNormalizer(DataFieldFinder finder) {
        this.finder = finder;
    }

    @Override
    public void normalize(String field, List<DataField> data) {
        if (data == null) {
            return;
        }

        DataField field2 = finder.findField(field, data);
        if (field2 == null || field2.getValue() == null) {
            return;
        }

        // The old field is removed before the copy is added, so the list never holds two fields
        // for this name.
        data.remove(field2);

        String name = field2.getName();
        String value = normalizeValue(field2.getValue());
        double confidence = field2.getConfidence();
        FieldLocation location = field2.getLocation();

        DataField replacement = new DataField(name, value, confidence, location);
        data.add(replacement);
    }

    private String normalizeValue(String value) {
        return value.replaceAll("", "");
    }
}
