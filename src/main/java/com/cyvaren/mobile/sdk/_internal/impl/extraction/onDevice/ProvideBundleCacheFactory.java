package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;
import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IBundleCacheProvider binding of IdExtractionModule.
 */
public final class ProvideBundleCacheFactory implements Factory<IBundleCacheProvider>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of BundleCacheProvider.
     */
    private Provider<BundleCacheProvider> bundleCacheProviderProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IBundleCacheProvider get()
    {
        // Delegates on every call, so two get() calls may return different objects if the provider
        // does.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public IBundleCacheProvider provideInstance()
    {
        // The concrete BundleCacheProvider goes in and comes out typed as the IBundleCacheProvider
        // interface. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideBundleCacheProvider(bundleCacheProviderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static IBundleCacheProvider provide(IdExtractionModule module,
            BundleCacheProvider instance)
    {
        // Static form for a caller holding the provider. It carries the same non-null rule.
        return Preconditions.checkNotNull(module.provideBundleCacheProvider(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
