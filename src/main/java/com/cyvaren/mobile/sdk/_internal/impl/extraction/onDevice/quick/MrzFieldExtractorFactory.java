/*
 * Dagger factory that builds a new MrzFieldExtractor on each get call, asking both providers for
 * their instances at that moment. Whether extractors share those dependencies depends on how the
 * providers are scoped.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MrzFieldExtractorFactory implements Factory<MrzFieldExtractor>
{
    private Provider<DataFieldFinder> fieldExtractorProvider;

    private Provider<MrzExtractor> mrzExtractorProvider;

    public MrzFieldExtractorFactory(Provider<DataFieldFinder> fieldExtractorProvider, Provider<MrzExtractor> mrzExtractorProvider)
    {
        this.fieldExtractorProvider = fieldExtractorProvider;
        this.mrzExtractorProvider = mrzExtractorProvider;
    }

    @Override
    public MrzFieldExtractor get()
    {
        return createMrzFieldExtractor();
    }

    public MrzFieldExtractor createMrzFieldExtractor()
    {
        return new MrzFieldExtractor(fieldExtractorProvider.get(), mrzExtractorProvider.get());
    }
}
