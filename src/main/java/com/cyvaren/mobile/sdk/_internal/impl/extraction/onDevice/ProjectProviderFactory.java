/*
 * Supplies an IProjectProvider: each get() fetches an OnDeviceHelper from its provider and passes
 * it to the module's provideProjectProvider through the static method of the same name.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProjectProviderFactory implements Factory<IProjectProvider> {
    private Provider<OnDeviceHelper> configProvider;

    private IdExtractionModule module;

    @Override
    public IProjectProvider get() {
        return provideProjectProvider(module, configProvider.get());
    }

    /**
     * A null from the module throws NullPointerException rather than being returned.
     */
    public static IProjectProvider provideProjectProvider(IdExtractionModule instance, OnDeviceHelper config) {
        return Preconditions.checkNotNull(instance.provideProjectProvider(config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
