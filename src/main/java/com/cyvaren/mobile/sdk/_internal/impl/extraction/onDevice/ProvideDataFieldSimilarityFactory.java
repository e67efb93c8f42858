package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldSimilarity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DataFieldSimilarity binding of IdExtractionModule.
 */
public final class ProvideDataFieldSimilarityFactory implements Factory<DataFieldSimilarity>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceDataFieldSimilarity.
     */
    private Provider<OnDeviceDataFieldSimilarity> similarityProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DataFieldSimilarity get()
    {
        // Builds through provideInstance() each time, keeping no value between calls.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DataFieldSimilarity provideInstance()
    {
        // The OnDeviceDataFieldSimilarity from the provider is handed out as DataFieldSimilarity.
        // A null from the module fails with NullPointerException.
        return Preconditions.checkNotNull(module.provideDataFieldSimilarity(similarityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static DataFieldSimilarity provide(IdExtractionModule extraction, OnDeviceDataFieldSimilarity instance)
    {
        // Here extraction is the module. This applies the same non-null check for a caller holding
        // the instance.
        return Preconditions.checkNotNull(extraction.provideDataFieldSimilarity(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
