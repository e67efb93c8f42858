/*
 * Factory that creates a new RttiExtractor on each get, asking imageConverterProvider for the
 * converter at that moment. Sharing of the converter therefore depends on the provider's scoping.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RttiExtractorFactory implements Factory {
    @Override
    public Object get() {
        return newExtractor();
    }

    public RttiExtractor newExtractor() {
        return new RttiExtractor(imageConverterProvider.get());
    }

    private Provider<IImageToByteArray> imageConverterProvider;
}
