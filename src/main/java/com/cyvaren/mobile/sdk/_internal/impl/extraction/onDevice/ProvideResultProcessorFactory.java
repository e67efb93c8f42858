package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.EngineResultProcessor;
import com.cyvaren.mobile.sdk.processing.ResultProcessor;
import com.cyvaren.mobile.sdk.wrappers.ResultProcessorWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ResultProcessor binding of IdExtractionModule.
 */
public final class ProvideResultProcessorFactory implements Factory<ResultProcessor>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of ResultProcessorWrapper.
     */
    private Provider<ResultProcessorWrapper> wrapperProvider;
    /**
     * Provider of EngineResultProcessor.
     */
    private Provider<EngineResultProcessor> resultProcessorProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public ResultProcessor get()
    {
        // No stored result: every get() rebuilds through the module.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public ResultProcessor provideInstance()
    {
        // Arguments run left to right, so the wrapper provider is asked before the engine
        // processor provider. A null from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(module.provideResultProcessor(wrapperProvider.get(), resultProcessorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependencies.
     */
    public static ResultProcessor provide(IdExtractionModule module, ResultProcessorWrapper wrapper,
            EngineResultProcessor instance)
    {
        // Static path for a caller holding both the wrapper and the EngineResultProcessor. It
        // applies the same null rule.
        return Preconditions.checkNotNull(module.provideResultProcessor(wrapper, instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
