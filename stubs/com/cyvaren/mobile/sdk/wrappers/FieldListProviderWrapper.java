/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldListProvider;

import javax.inject.Inject;

/** Hands each call on to the unwrapped FieldListProvider. */
public class FieldListProviderWrapper implements FieldListProvider {
    private final FieldListProvider delegate;

    @Inject
    public FieldListProviderWrapper(@com.cyvaren.mobile.sdk.qualifiers.Unwrapped FieldListProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public java.util.ArrayList<com.cyvaren.android.abc.document.Field> getFields(String labelImageEngineId, String documentType, com.cyvaren.android.abc.document.Document document) {
        return delegate.getFields(labelImageEngineId, documentType, document);
    }
}
