package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;

import java.util.ArrayList;

/**
 * Provides the list of fields for the given document type.
 */
public interface FieldListProvider {
    /**
     * Gets an ArrayList that contains the set of data fields for a specific document type.
     */
    ArrayList<Field> getFields(String labelImageEngineId, String documentType, Document document);
}
