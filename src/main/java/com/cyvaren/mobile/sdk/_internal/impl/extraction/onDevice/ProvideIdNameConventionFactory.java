package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the IIdFieldNameConvention binding of IdExtractionModule.
 */
public final class ProvideIdNameConventionFactory implements Factory<IIdFieldNameConvention>
{
    /**
     * Instance of IdExtractionModule.
     */
    private IdExtractionModule module;
    /**
     * Provider of FieldNameConvention.
     */
    private Provider<FieldNameConvention> nameConventionProvider;

    
    /**
     * Returns the provided instance.
     */
    @Override
    public IIdFieldNameConvention get()
    {
        // Delegates on every call, keeping nothing between calls.
        return provideInstance();
    }

    
    /**
     * Provides an instance from the module.
     */
    public IIdFieldNameConvention provideInstance()
    {
        // The concrete FieldNameConvention comes back typed as IIdFieldNameConvention. A null
        // result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideFieldNameConvention(nameConventionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    
    /**
     * Provides an instance from the given module and dependency.
     */
    public static IIdFieldNameConvention provide(IdExtractionModule module,
            FieldNameConvention instance)
    {
        // Static path for a caller that already has the convention. It uses the same null rule.
        return Preconditions.checkNotNull(module.provideFieldNameConvention(instance),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
