/*
 * Supplies the Context held by InjectionModule; since no dependency is needed, the instance method
 * and the static overload both just call provideContext on a module and reject a null result with
 * NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final InjectionModule module;

  @Override
  public Object get() {
    return provideContext();
  }

  public ContextFactory(InjectionModule module) {
    this.module = module;
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory wrapping the given module, and no Context is read until get()
   * runs.
   */
  public static ContextFactory create(InjectionModule module) {
    return new ContextFactory(module);
  }

  public static Context provideContext(InjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
