/*
 * Supplies the IdConfigurationProvider binding by passing an OnDeviceIdConfigurationProvider to
 * the module and rejecting a null result. The factory can be built through its constructor or
 * through create, and it resolves its provider on each get(). The static provide method covers
 * callers that already hold an instance and need no Provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IdConfigurationProvider binding of IdExtractionModule.
 */
public final class ProvideIdConfigurationProviderFactory implements Factory<IdConfigurationProvider>
{
    /**
     * Instance of IdExtractionModule.
     */
    private final IdExtractionModule module;
    /**
     * Provider of OnDeviceIdConfigurationProvider.
     */
    private final Provider<OnDeviceIdConfigurationProvider> configurationProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IdConfigurationProvider get()
    {
        // No caching is done here, so every call goes back through the provider and the module.
        return provideInstance();
    }

    
    /**
     * Creates a factory.
     */
    public ProvideIdConfigurationProviderFactory(IdExtractionModule extraction,
            Provider<OnDeviceIdConfigurationProvider> instance)
    {
        module = extraction;
        // The constructor parameter named instance is a Provider, not a resolved configuration
        // provider.
        configurationProvider = instance;
    }

    
    /**
     * Provides an instance from the module.
     */
    public IdConfigurationProvider provideInstance()
    {
        // Whether the module receives a new or a shared OnDeviceIdConfigurationProvider depends on
        // how the Provider is scoped.
        return Preconditions.checkNotNull(module.provideIdConfigurationProvider(configurationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Returns a factory.
     */
    public static ProvideIdConfigurationProviderFactory create(IdExtractionModule module,
            Provider<OnDeviceIdConfigurationProvider> instance)
    {
        // Equivalent to calling the constructor, and resolves nothing yet.
        return new ProvideIdConfigurationProviderFactory(module, instance);
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static IdConfigurationProvider provide(IdExtractionModule module, OnDeviceIdConfigurationProvider instance)
    {
        // Applies the same non-null rule as provideInstance, so both paths fail the same way on a
        // null module result.
        return Preconditions.checkNotNull(module.provideIdConfigurationProvider(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
