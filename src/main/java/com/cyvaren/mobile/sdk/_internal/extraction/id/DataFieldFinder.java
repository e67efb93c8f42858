package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/**
 * An abstract finder of a document field among ID document fields.
 * <p>
 * The implementation of this interface defines rules of how the field is found, depending on implementation.
 */
public interface DataFieldFinder {
    /**
     * Finds a particular document field identified by its key in a list of fields.
     *
     * @param fieldName name of a field to look for.
     * @param existingFields a list of fields to search for a specific document field.
     * @return a field matching the given key.
     */
    DataField findField (String fieldName, List<DataField> existingFields);
}
