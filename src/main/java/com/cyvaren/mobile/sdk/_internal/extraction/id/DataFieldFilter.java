package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

public interface DataFieldFilter {
    /**
     * Filters the given list of extracted fields.
     *
     * @param labelImageEngineId label image engine id to use.
     * @param documentType      type of the document to use for filtering.
     * @param extractedFields   list of extracted fields that needs to be filtered.
     * @return new list of fields after filtering is applied.
     */
    List<DataField> filterFields(String labelImageEngineId, String documentType, List<DataField> extractedFields);
}
