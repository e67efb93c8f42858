package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.datafield.DataFieldEditor;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

import javax.inject.Inject;

/**
 * A {@link DataFieldEditor} that replaces a single data field of the extraction result with the
 * one returned by a {@link com.cyvaren.mobile.sdk.datafield.DataFieldEditor.DataFieldEditorCallback}.
 *
 * <p>If the callback returns the same field, the list is left unchanged; if it returns
 * <code>null</code>, the field is removed.
 *
 * @see DataFieldFinder
 * @see DataFieldEditor
 */
public class DataFieldReplacer implements DataFieldEditor {
    private DataFieldFinder finder;

    @Inject
    DataFieldReplacer(DataFieldFinder finderImpl) {
        finder = finderImpl;
    }

    @Override
    public void apply(List<DataField> data, String fieldName, DataFieldEditorCallback callback) {
        if (data == null) {
            return;
        }

        DataField field = finder.findField(fieldName, data);
        DataField edited = callback.edit(field);

        if (edited == field) {
            return;
        } else {
            data.remove(field);
        }

        if (edited == null) {
            return;
        }

        data.add(edited);
    }
}
