package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller;
import com.cyvaren.mobile.sdk.wrappers.DocumentFieldFillerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DocumentFieldFiller binding of IdExtractionModule.
 */
public final class ProvideDocumentFieldFillerFactory implements Factory<DocumentFieldFiller>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of DocumentFieldFillerWrapper.
     */
    private Provider<DocumentFieldFillerWrapper> wrapperProvider;
    /**
     * Provider of DocumentFieldFiller.
     */
    private Provider<DocumentFieldFiller> fieldFillerProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DocumentFieldFiller get()
    {
        // Each get() builds anew through the module, with no caching here.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DocumentFieldFiller provideInstance()
    {
        // The wrapper provider is called before the filler provider, because Java evaluates
        // arguments left to right. A null from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideDocumentFieldFiller(wrapperProvider.get(), fieldFillerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependencies.
     */
    public static DocumentFieldFiller provide(IdExtractionModule usbdProvider, DocumentFieldFillerWrapper wrapper,
            DocumentFieldFiller instance)
    {
        // Here usbdProvider is the IdExtractionModule. The same null rule and argument order apply
        // as in provideInstance().
        return Preconditions.checkNotNull(usbdProvider.provideDocumentFieldFiller(wrapper, instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
