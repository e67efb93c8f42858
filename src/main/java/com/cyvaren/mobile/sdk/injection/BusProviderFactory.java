/*
 * Dagger factory for the Bus binding: the constructor or create() stores the module and an
 * EventBus provider, and each get() call fetches an EventBus, passes it through
 * InjectionModule.provideBus and null-checks the result. The static proxy skips the provider and
 * uses an EventBus the caller supplies.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.EventBus;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusProviderFactory implements Factory {
    private final InjectionModule module;
    private final Provider<EventBus> provider;

    public BusProviderFactory(InjectionModule module, Provider<EventBus> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return providesBus();
    }

    public Bus providesBus() {
        // Preconditions turns a null Bus from the module into a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(module.provideBus(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BusProviderFactory create(InjectionModule module, Provider<EventBus> provider) {
        return new BusProviderFactory(module, provider);
    }

    /** Proxies {@link InjectionModule#provideBus(EventBus)}. */
    public static Bus providesBusStatic(InjectionModule instance, EventBus eventBus) {
        return Preconditions.checkNotNull(instance.provideBus(eventBus),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
