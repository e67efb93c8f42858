package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.services.ExtractionService;
import com.cyvaren.mobile.sdk.wrappers.ExtractionServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the ExtractionService binding of IdExtractionModule.
 */
public final class ProvideExtractionServiceFactory implements Factory<ExtractionService>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of ExtractionServiceWrapper.
     */
    private Provider<ExtractionServiceWrapper> wrapperProvider;
    /**
     * Provider of ExtractionService.
     */
    private Provider<ExtractionService> serviceProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public ExtractionService get()
    {
        // Delegates each time, so the module method runs again on every get().
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public ExtractionService provideInstance()
    {
        // Java evaluates arguments left to right, so the wrapper is fetched before the service. A
        // null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideExtractionService(wrapperProvider.get(), serviceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependencies.
     */
    public static ExtractionService provide(IdExtractionModule module, ExtractionServiceWrapper wrapper,
            ExtractionService instance)
    {
        // Static form taking both dependencies directly. The argument order matches
        // provideInstance(): wrapper first, then the service.
        return Preconditions.checkNotNull(module.provideExtractionService(wrapper, instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
