package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.data.DataConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DataConverter binding of IdExtractionModule.
 */
public final class ProvideDataConverterFactory implements Factory<DataConverter>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceDataConverter.
     */
    private Provider<OnDeviceDataConverter> dataConverterProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DataConverter get()
    {
        // No caching happens here: every get() asks the provider and the module again.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DataConverter provideInstance()
    {
        // If the module returns null, this throws NullPointerException with the message below, so
        // callers never receive null.
        return Preconditions.checkNotNull(module.provideDataConverter(dataConverterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static DataConverter provide(IdExtractionModule module, OnDeviceDataConverter instance)
    {
        // Applies the same null rule as provideInstance(), for a converter the caller already
        // holds.
        return Preconditions.checkNotNull(module.provideDataConverter(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
