/*
 * Factory that creates a new RttiServerExtractor on each get, fetching the image converter and the
 * ServerRequester from their providers at call time. Which requester implementation is used
 * depends on the provider's binding.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RttiServerExtractorFactory implements Factory {
    @Override
    public Object get() {
        return newServerExtractor();
    }

    public RttiServerExtractor newServerExtractor() {
        return new RttiServerExtractor(imageConverterProvider.get(), requesterProvider.get());
    }

    private Provider<ServerRequester> requesterProvider;
    private Provider<IImageToByteArray> imageConverterProvider;
}
