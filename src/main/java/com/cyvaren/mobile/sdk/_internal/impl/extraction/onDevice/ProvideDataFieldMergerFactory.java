package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the DataFieldMerger binding of IdExtractionModule.
 */
public final class ProvideDataFieldMergerFactory implements Factory<DataFieldMerger>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of IdDocumentBinding.
     */
    private Provider<IdDocumentBinding> documentBindingProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public DataFieldMerger get()
    {
        // No caching: each call runs the module method again.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public DataFieldMerger provideInstance()
    {
        // The module method is provideIdDocumentBinding, yet its result is bound as
        // DataFieldMerger. A null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideIdDocumentBinding(documentBindingProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static DataFieldMerger provide(IdExtractionModule documentBinding,
            IdDocumentBinding instance)
    {
        // Here documentBinding is the IdExtractionModule. The rest matches provideInstance().
        return Preconditions.checkNotNull(documentBinding.provideIdDocumentBinding(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
