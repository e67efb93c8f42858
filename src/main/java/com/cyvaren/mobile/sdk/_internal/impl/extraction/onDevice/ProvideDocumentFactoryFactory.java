package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFactory;
import com.cyvaren.mobile.sdk.wrappers.DocumentFactoryWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DocumentFactory binding of IdExtractionModule.
 */
public final class ProvideDocumentFactoryFactory implements Factory<DocumentFactory>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of DocumentFactoryWrapper.
     */
    private Provider<DocumentFactoryWrapper> wrapperProvider;
    /**
     * Provider of DocumentFactory.
     */
    private Provider<DocumentFactory> documentFactoryProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DocumentFactory get()
    {
        // Every call runs the module method again, because nothing is stored.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DocumentFactory provideInstance()
    {
        // The module method is provideIdExtractionBinding, fed the wrapper first and then the
        // factory, in left-to-right order. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideIdExtractionBinding(wrapperProvider.get(), documentFactoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
