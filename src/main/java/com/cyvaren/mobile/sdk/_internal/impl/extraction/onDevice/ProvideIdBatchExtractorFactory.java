package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IdBatchExtractor binding of IdExtractionModule.
 */
public final class ProvideIdBatchExtractorFactory implements Factory<IdBatchExtractor>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceIdBatchExtractor.
     */
    private Provider<OnDeviceIdBatchExtractor> batchExtractorProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IdBatchExtractor get()
    {
        // Builds a new value on every call, because this factory stores no result.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public IdBatchExtractor provideInstance()
    {
        // The module receives whatever the provider returns now. A null result throws
        // NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideIdBatchExtractor(batchExtractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static IdBatchExtractor provide(IdExtractionModule module, OnDeviceIdBatchExtractor instance)
    {
        // Static path for a caller that already has the extractor. The same non-null rule applies.
        return Preconditions.checkNotNull(module.provideIdBatchExtractor(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
