package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/**
 * A provider of a method that computes similarity of two sets of components of the ID documents.
 */
public interface DataFieldSimilarity {
    /**
     * Computes the degree of similarity of two sets of ID components.
     */
    double computeSimilarity(List<DataField> fieldsA, List<DataField> fieldsB);
}
