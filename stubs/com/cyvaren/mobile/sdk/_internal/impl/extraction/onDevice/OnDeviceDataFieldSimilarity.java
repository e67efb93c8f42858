/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldSimilarity;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

import javax.inject.Inject;

/** How alike two field lists are: the share of the first list's fields the second has with the same value. */
public class OnDeviceDataFieldSimilarity implements DataFieldSimilarity {
    @Inject
    public OnDeviceDataFieldSimilarity() {
    }

    @Override
    public double computeSimilarity(List<DataField> fieldsA, List<DataField> fieldsB) {
        if (fieldsA.isEmpty()) {
            return 0;
        }
        int same = 0;
        for (DataField a : fieldsA) {
            for (DataField b : fieldsB) {
                if (a.getName().equals(b.getName()) && a.getValue() != null && a.getValue().equals(b.getValue())) {
                    same++;
                    break;
                }
            }
        }
        return (double) same / fieldsA.size();
    }
}
