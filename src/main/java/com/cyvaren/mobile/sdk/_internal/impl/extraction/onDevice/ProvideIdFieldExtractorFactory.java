package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IdFieldExtractor binding of IdExtractionModule.
 */
public final class ProvideIdFieldExtractorFactory implements Factory<IdFieldExtractor>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceIdFieldExtractor.
     */
    private Provider<OnDeviceIdFieldExtractor> fieldExtractorProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IdFieldExtractor get()
    {
        // Every call goes through provideInstance(), so nothing is reused between calls.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public IdFieldExtractor provideInstance()
    {
        // The provider's current instance goes to the module. A null result fails here with
        // NullPointerException rather than reaching the caller.
        return Preconditions.checkNotNull(module.provideIdFieldExtractor(fieldExtractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static IdFieldExtractor provide(IdExtractionModule module, OnDeviceIdFieldExtractor instance)
    {
        // Static variant for a caller holding the extractor. It fails the same way on a null
        // result.
        return Preconditions.checkNotNull(module.provideIdFieldExtractor(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
