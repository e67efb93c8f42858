package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/**
 * Merges two sets of ID document fields that represent the same document taken from front and back sides of
 * the document.
 */
public interface DataFieldMerger {

    /**
     * Merges two sets of ID document fields representing the same document taken from front and back sides
     * of the document.
     *
     * @param fieldsA a set of id document fields representing a side of document.
     * @param fieldsB a set of id document fields representing the other side of a document.
     * @return a merged set of document fields.
     */
    List<DataField> mergeFields(List<DataField> fieldsA, List<DataField> fieldsB);
}
