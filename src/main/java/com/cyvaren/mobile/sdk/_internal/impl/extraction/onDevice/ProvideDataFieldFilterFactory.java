package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DataFieldFilter binding of IdExtractionModule.
 */
public final class ProvideDataFieldFilterFactory implements Factory<DataFieldFilter>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceDataFieldFilter.
     */
    private Provider<OnDeviceDataFieldFilter> filterProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DataFieldFilter get()
    {
        // No caching: each call rebuilds through provideInstance().
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DataFieldFilter provideInstance()
    {
        // The OnDeviceDataFieldFilter from the provider is exposed as DataFieldFilter. A null from
        // the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideDataFieldFilter(filterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static DataFieldFilter provide(IdExtractionModule extractionModule, OnDeviceDataFieldFilter instance)
    {
        // Here extractionModule is the module. This is the same non-null rule for a caller holding
        // the filter.
        return Preconditions.checkNotNull(extractionModule.provideDataFieldFilter(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
