/*
 * Supplies the FieldListProvider binding. On every get(), the factory fetches a
 * FieldListProviderWrapper and a FieldListProvider from its providers and passes both to the
 * module. A null result from the module is rejected. The providers are held from construction and
 * are not resolved until get() is called.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.FieldListProvider;
import com.cyvaren.mobile.sdk.wrappers.FieldListProviderWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the FieldListProvider binding of IdExtractionModule.
 */
public final class ProvideFieldListProviderFactory implements Factory<FieldListProvider>
{
    /**
     * Instance of IdExtractionModule.
     */
    private final IdExtractionModule module;
    /**
     * Provider of FieldListProviderWrapper.
     */
    private final Provider<FieldListProviderWrapper> wrapperProvider;
    /**
     * Provider of FieldListProvider.
     */
    private final Provider<FieldListProvider> fieldListProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public FieldListProvider get()
    {
        // Nothing is cached here, so each call runs the module method again.
        return provideInstance();
    }

    
    /**
     * Creates a factory.
     */
    public ProvideFieldListProviderFactory(IdExtractionModule module,
            Provider<FieldListProviderWrapper> wrapperProvider,
            Provider<FieldListProvider> fieldListProvider)
    {
        this.module = module;
        this.wrapperProvider = wrapperProvider;
        this.fieldListProvider = fieldListProvider;
    }

    
    /**
     * Provides an instance from the module.
     */
    public FieldListProvider provideInstance()
    {
        // The wrapper is fetched before the underlying provider because Java evaluates arguments
        // from left to right; a null return throws NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideFieldListProvider(wrapperProvider.get(), fieldListProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Returns a factory.
     */
    public static ProvideFieldListProviderFactory create(IdExtractionModule instance,
            Provider<FieldListProviderWrapper> wrapperProvider, Provider<FieldListProvider> fieldListProvider)
    {
        // Only stores the arguments; no dependency is resolved at this point.
        return new ProvideFieldListProviderFactory(instance, wrapperProvider, fieldListProvider);
    }
}
