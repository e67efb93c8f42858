/*
 * Supplies Android's WindowManager: provideWindowManager fetches a Context from contextProvider,
 * hands it to SystemServicesModule.provideWindowManager and converts a null result into
 * NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.view.WindowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WindowManagerFactory implements Factory {
  private final SystemServicesModule module;

  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideWindowManager();
  }

  /**
   * Only stores its arguments, so the Context is resolved lazily, once per provideWindowManager
   * call.
   */
  public WindowManagerFactory(SystemServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public WindowManager provideWindowManager() {
    return Preconditions.checkNotNull(module.provideWindowManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WindowManagerFactory create(SystemServicesModule module, Provider<Context> contextProvider) {
    return new WindowManagerFactory(module, contextProvider);
  }
}
