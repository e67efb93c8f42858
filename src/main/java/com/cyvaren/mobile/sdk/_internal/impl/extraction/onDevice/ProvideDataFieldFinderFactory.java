package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DataFieldFinder binding of IdExtractionModule.
 */
public final class ProvideDataFieldFinderFactory implements Factory<DataFieldFinder>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceDataFieldFinder.
     */
    private Provider<OnDeviceDataFieldFinder> fieldFinderProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DataFieldFinder get()
    {
        // Each get() runs the module method again, because nothing is stored.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DataFieldFinder provideInstance()
    {
        // The provider's OnDeviceDataFieldFinder reaches callers as DataFieldFinder. A null result
        // fails with NullPointerException.
        return Preconditions.checkNotNull(module.provideDataFieldFinder(fieldFinderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static DataFieldFinder provide(IdExtractionModule extractor,
            OnDeviceDataFieldFinder instance)
    {
        // Here extractor is the IdExtractionModule. This is the same non-null rule for a caller
        // holding the finder.
        return Preconditions.checkNotNull(extractor.provideDataFieldFinder(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
