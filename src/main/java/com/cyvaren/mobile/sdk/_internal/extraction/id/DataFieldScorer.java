package com.cyvaren.mobile.sdk._internal.extraction.id;

/**
 * A scoring for a specific field defined by its key. The scoring depends on the value of the field.
 */
public interface DataFieldScorer {
    /**
     * Computes scoring for the field given its value.
     */
    double computeScore(String fieldName, String value);
}
