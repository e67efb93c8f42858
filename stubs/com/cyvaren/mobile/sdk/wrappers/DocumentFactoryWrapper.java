/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFactory;

import javax.inject.Inject;

/** Hands each call on to the unwrapped DocumentFactory. */
public class DocumentFactoryWrapper implements DocumentFactory {
    private final DocumentFactory delegate;

    @Inject
    public DocumentFactoryWrapper(@com.cyvaren.mobile.sdk.qualifiers.Unwrapped DocumentFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public com.cyvaren.android.abc.document.Document createDocument(com.cyvaren.kmc.ken.engines.data.Image image) {
        return delegate.createDocument(image);
    }
}
