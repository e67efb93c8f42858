/*
 * Exposes LimitsModule.provideSessionProvider as a factory with no dependencies of its own. Every
 * get() calls the module again, so whether the same session provider is reused depends on the
 * module.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.domain.account.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LimitsModule_ProvidesSessionProviderFactory implements Factory<SessionProvider> {
  private final LimitsModule module;

  public LimitsModule_ProvidesSessionProviderFactory(LimitsModule module) {
    this.module = module;
  }

  @Override
  public SessionProvider get() {
    return provideSessionProvider(module);
  }

  public static LimitsModule_ProvidesSessionProviderFactory create(LimitsModule module) {
    return new LimitsModule_ProvidesSessionProviderFactory(module);
  }

  public static SessionProvider provideSessionProvider(LimitsModule module) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNull(module.provideSessionProvider());
  }
}
