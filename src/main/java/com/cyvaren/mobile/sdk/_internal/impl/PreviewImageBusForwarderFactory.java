/*
 * Dagger factory for PreviewImageBusForwarder. Each newInstance call creates a forwarder that
 * registers itself on the provided bus, so every call adds another subscriber.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.IBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for the {@link com.cyvaren.mobile.sdk._internal.impl.PreviewImageBusForwarder}.
 */
public final class PreviewImageBusForwarderFactory implements Factory<PreviewImageBusForwarder> {
  private Provider<IBus> busProvider;

  @Override
  public PreviewImageBusForwarder get() {
    return newInstance();
  }

  public PreviewImageBusForwarder newInstance() {
    return new PreviewImageBusForwarder(busProvider.get());
  }
}
