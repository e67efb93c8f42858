/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller;

import javax.inject.Inject;

/** Hands each call on to the unwrapped DocumentFieldFiller. */
public class DocumentFieldFillerWrapper implements DocumentFieldFiller {
    private final DocumentFieldFiller delegate;

    @Inject
    public DocumentFieldFillerWrapper(@com.cyvaren.mobile.sdk.qualifiers.Unwrapped DocumentFieldFiller delegate) {
        this.delegate = delegate;
    }

    @Override
    public void fillFields(String labelImageEngineId, String documentType, com.cyvaren.android.abc.document.Document document, com.cyvaren.android.abc.vrs.VrsImage image) {
        delegate.fillFields(labelImageEngineId, documentType, document, image);
    }
}
