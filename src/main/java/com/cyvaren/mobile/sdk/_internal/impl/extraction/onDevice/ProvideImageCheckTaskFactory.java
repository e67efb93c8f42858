package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ImageCheckTask binding of IdExtractionModule.
 */
public final class ProvideImageCheckTaskFactory implements Factory<ImageCheckTask>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of OnDeviceImageCheckTask.
     */
    private Provider<OnDeviceImageCheckTask> imageCheckTaskProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public ImageCheckTask get()
    {
        // Each call fetches from the provider again, because this factory caches nothing.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public ImageCheckTask provideInstance()
    {
        // A null from the module becomes a NullPointerException with the message below, so the
        // binding is never null.
        return Preconditions.checkNotNull(module.provideImageCheckTask(imageCheckTaskProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static ImageCheckTask provide(IdExtractionModule extractor, OnDeviceImageCheckTask instance)
    {
        // Here extractor is the IdExtractionModule, not an extractor. The null rule matches
        // provideInstance().
        return Preconditions.checkNotNull(extractor.provideImageCheckTask(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
