package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdExtractorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IdExtractorProvider binding of IdExtractionModule.
 */
public final class ProvideIdExtractorProviderFactory implements Factory<IdExtractorProvider>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of IdExtractionModule.ContextExtractorFactory.
     */
    private Provider<IdExtractionModule.ExtractorFactoryImpl> extractorFactoryProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IdExtractorProvider get()
    {
        // Every get() asks the provider and the module again.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public IdExtractorProvider provideInstance()
    {
        // A null result from the module becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideIdExtractorProvider(extractorFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static IdExtractorProvider provide(IdExtractionModule extractionModule,
            Object instance)
    {
        // The parameter is typed Object. A value that is not an
        // IdExtractionModule.ContextExtractorFactory throws ClassCastException before the module
        // is called, while null passes the cast.
        return Preconditions.checkNotNull(
                extractionModule.provideIdExtractorProvider((IdExtractionModule.ExtractorFactoryImpl) instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
