/*
 * Dagger factory for the CoreComponent binding: get() obtains a CoreComponentImpl from the
 * provider and passes it through InjectionModule.provideCoreComponent. The static proxy does the
 * same for an instance the caller supplies.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.CoreComponent;
import com.cyvaren.mobile.sdk._internal.impl.CoreComponentImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreFactory implements Factory {
    private Provider<CoreComponentImpl> provider;
    private InjectionModule module;

    @Override
    public Object get() {
        return providesCore();
    }

    public CoreComponent providesCore() {
        // Preconditions throws NullPointerException with the message below if the module yields
        // null, so callers never receive a null CoreComponent.
        return Preconditions.checkNotNull(module.provideCoreComponent(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /** Proxies {@link InjectionModule#provideCoreComponent(CoreComponentImpl)}. */
    public static CoreComponent providesCoreStatic(InjectionModule instance, CoreComponentImpl engine) {
        return Preconditions.checkNotNull(instance.provideCoreComponent(engine),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
