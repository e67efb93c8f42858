package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.wrappers.IdExtractorWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IIdExtractor binding of IdExtractionModule.
 */
public final class ProvideIdExtractorFactory implements Factory<IIdExtractor>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of IdExtractorWrapper.
     */
    private Provider<IdExtractorWrapper> wrapperProvider;
    /**
     * Provider of IIdExtractor.
     */
    private Provider<IIdExtractor> idExtractorProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IIdExtractor get()
    {
        // Delegates every call, so this factory never holds an IIdExtractor itself.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public IIdExtractor provideInstance()
    {
        // The module method provideIdExtractorWrapper returns the IIdExtractor binding, and the
        // wrapper is fetched first. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideIdExtractorWrapper(wrapperProvider.get(), idExtractorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependencies.
     */
    public static IIdExtractor provide(IdExtractionModule module, IdExtractorWrapper wrapper,
            IIdExtractor instance)
    {
        // Static form taking the wrapper and extractor directly. It uses the same null check and
        // argument order.
        return Preconditions.checkNotNull(module.provideIdExtractorWrapper(wrapper, instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
