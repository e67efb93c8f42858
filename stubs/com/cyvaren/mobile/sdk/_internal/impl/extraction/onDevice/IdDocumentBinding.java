/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Binds the fields read from an ID's sides: the first list's fields, then the second's it lacks. */
public class IdDocumentBinding implements DataFieldMerger {
    @Inject
    public IdDocumentBinding() {
    }

    @Override
    public List<DataField> mergeFields(List<DataField> fieldsA, List<DataField> fieldsB) {
        List<DataField> merged = new ArrayList<>(fieldsA);
        for (DataField b : fieldsB) {
            boolean present = false;
            for (DataField a : fieldsA) {
                present |= a.getName().equals(b.getName());
            }
            if (!present) {
                merged.add(b);
            }
        }
        return merged;
    }
}
