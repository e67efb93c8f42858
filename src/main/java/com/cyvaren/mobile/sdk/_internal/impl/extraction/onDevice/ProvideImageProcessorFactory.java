package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.EngineImageProcessor;
import com.cyvaren.mobile.sdk.processing.ImageProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ImageProcessor binding of IdExtractionModule.
 */
public final class ProvideImageProcessorFactory implements Factory<ImageProcessor>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of EngineImageProcessor.
     */
    private Provider<EngineImageProcessor> imageProcessorProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public ImageProcessor get()
    {
        // Delegates every call, so this factory never holds an ImageProcessor itself.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public ImageProcessor provideInstance()
    {
        // The EngineImageProcessor from the provider comes back typed as ImageProcessor. A null
        // result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideImageProcessor(imageProcessorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static ImageProcessor provide(IdExtractionModule module,
            EngineImageProcessor instance)
    {
        // Static path for a caller already holding the engine processor. It uses the same null
        // check.
        return Preconditions.checkNotNull(module.provideImageProcessor(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
