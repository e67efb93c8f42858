package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.graphics.Rect;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.DocumentConsolidator;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * A {@link DataFieldMerger} implementation that merges the {@link DataField}s from two
 * separate lists through the use of {@link DocumentConsolidator DocumentConsolidator}.
 *
 * <p> If either list is <code>null</code>, a copy of the other one is returned.
 *
 * @see DataFieldMerger
 */
public class DocumentDataFieldMerger implements DataFieldMerger {

    @Inject
    DocumentDataFieldMerger() {
        // Does nothing.
    }

    @Override
    public List<DataField> mergeFields(List<DataField> primary, List<DataField> secondary) {
        if (primary == null) {
            return copyFields(secondary);
        }

        if (secondary == null) {
            return copyFields(primary);
        }

        Document primaryDoc = null;
        Document secondaryDoc = null;
        Document consolidatedDoc = null;
        try {
            primaryDoc = toDocument(primary);
            secondaryDoc = toDocument(secondary);

            DocumentConsolidator consolidator = new DocumentConsolidator();
            consolidatedDoc = consolidator.consolidate(primaryDoc, secondaryDoc);

            return toDataFields(consolidatedDoc);
        } finally {
            closeDocument(consolidatedDoc);
            closeDocument(secondaryDoc);
            closeDocument(primaryDoc);
        }
    }

    /**
     * Converts a {@link List} of {@link DataField} to an {@link Document}.
     *
     * @param dataFields the data fields
     * @return the resulting document
     */
    private static Document toDocument(List<DataField> dataFields) {
        Document document = new Document();
        try {
            document.addPage(0, 1, 1);

            for (DataField field : dataFields) {
                Rect fieldRect = toRect(field);
                document.addField(0, fieldRect, field.getName(), field.getValue(), (float) field.getConfidence());
            }

            return document;
        } catch (Throwable e) {
            document.release();
            throw e;
        }
    }

    private static List<DataField> copyFields(List<DataField> dataFields) {
        if (dataFields == null) {
            return new ArrayList<DataField>();
        }
        return new ArrayList<DataField>(dataFields);
    }

    /**
     * Converts a {@link Document} to a {@link List} of {@link DataField}.
     *
     * @param document the document populated with fields
     * @return the list of data fields
     */
    private static List<DataField> toDataFields(Document document) {
        List<DataField> dataFields = new ArrayList<DataField>(document.getFields().size());
        for (Field field : document.getFields()) {
            DataField dataField = DataField.fromField(field);
            dataFields.add(dataField);
        }
        return dataFields;
    }

    /**
     * Converts the {@link DataField#getLocation() location} of a
     * {@link DataField} to an {@link Rect rectangle}.
     *
     * @param field the data field instance
     * @return the rectangle
     */
    private static Rect toRect(DataField field) {
        Rect rect = new Rect();

        FieldLocation location = field.getLocation();
        if (location != null) {
            rect.left = (int) location.position.x;
            rect.top = (int) location.position.y;
            rect.right = (int) (location.position.x + location.size.width);
            rect.bottom = (int) (location.position.y + location.size.height);
        }
        return rect;
    }

    /**
     * Releases the {@link Document} instance and frees resources.
     *
     * @param document the document instance
     */
    private static void closeDocument(Document document) {
        if (document != null) {
            document.release();
        }
    }

}
