/*
 * Supplies Android's SensorManager: provideSensorManager reads a Context from contextProvider,
 * asks SystemServicesModule.provideSensorManager for the service and converts a null result into
 * NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorManagerFactory implements Factory {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideSensorManager();
  }

  /**
   * Stores the module and provider as given, so the Context is fetched only when
   * provideSensorManager runs, once per call.
   */
  public SensorManagerFactory(SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public SensorManager provideSensorManager() {
    return Preconditions.checkNotNull(module.provideSensorManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SensorManagerFactory create(SystemServicesModule module, Provider<Context> contextProvider) {
    return new SensorManagerFactory(module, contextProvider);
  }
}
