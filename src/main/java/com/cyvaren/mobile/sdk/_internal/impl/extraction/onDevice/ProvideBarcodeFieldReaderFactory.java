package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeFieldReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the BarcodeFieldReader binding of IdExtractionModule.
 */
public final class ProvideBarcodeFieldReaderFactory implements Factory<BarcodeFieldReader>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of BarcodeDataExtractor.
     */
    private Provider<BarcodeDataExtractor> barcodeExtractorProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public BarcodeFieldReader get()
    {
        // Nothing is cached, so each call asks the provider and the module again.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public BarcodeFieldReader provideInstance()
    {
        // A null return from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideBarcodeFieldReader(barcodeExtractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static BarcodeFieldReader provide(IdExtractionModule extractor,
            Object instance)
    {
        // The parameter is typed Object. Anything that is not a BarcodeDataExtractor throws
        // ClassCastException before the module runs, while a null passes the cast unchanged.
        return Preconditions.checkNotNull(extractor.provideBarcodeFieldReader((BarcodeDataExtractor) instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
