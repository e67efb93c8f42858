/*
 * Dagger factory that builds a new KtaServerExtractor on each get call, taking the image converter
 * and the KtaService from their providers at that moment. Both providers must be assigned before
 * get is called.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KtaServerExtractorFactory implements Factory<KtaServerExtractor> {
    private Provider<IImageToByteArray> imageConverterProvider;
    private Provider<KtaService> ktaServiceProvider;

    @Override
    public KtaServerExtractor get() {
        return createExtractor();
    }

    public KtaServerExtractor createExtractor() {
        return new KtaServerExtractor(imageConverterProvider.get(), ktaServiceProvider.get());
    }
}
