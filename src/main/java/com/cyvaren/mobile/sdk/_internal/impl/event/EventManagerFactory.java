/*
 * Dagger factory that builds a new ApiEventManager on every get or newInstance call, taking the
 * bus from the provider each time. Whether that bus is shared depends on how the provider is
 * bound.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventManagerFactory implements Factory {
    private final Provider<Bus> busProvider;

    public EventManagerFactory(Provider<Bus> busProvider) {
        this.busProvider = busProvider;
    }

    @Override
    public Object get() {
        return newInstance();
    }

    public ApiEventManager newInstance() {
        return new ApiEventManager(busProvider.get());
    }

    public static EventManagerFactory create(Provider<Bus> bus) {
        return new EventManagerFactory(bus);
    }
}
