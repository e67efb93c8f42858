/*
 * Exposes the module's provideP2pixFlowEnabled result as a boxed Boolean factory, so the flag can
 * be injected through a Provider<Boolean>; get and provide both reach the static
 * provideIsP2PixFlowEnabled.
 */
package com.daldadex.iti.features.tedtef.di;

import dagger.internal.Factory;

public final class TedTefModule_TedTefProvidingModule_ProvidesIsP2PixFlowEnabledFactory implements Factory<Boolean> {
  private final TedTefModule.TedTefProvidingModule module;

  public TedTefModule_TedTefProvidingModule_ProvidesIsP2PixFlowEnabledFactory(
      TedTefModule.TedTefProvidingModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public Boolean provide() {
    return provideIsP2PixFlowEnabled(module);
  }

  public static TedTefModule_TedTefProvidingModule_ProvidesIsP2PixFlowEnabledFactory create(
      TedTefModule.TedTefProvidingModule module) {
    return new TedTefModule_TedTefProvidingModule_ProvidesIsP2PixFlowEnabledFactory(module);
  }

  /**
   * Returns a primitive, so no null check is needed; the value is boxed on the way out of provide.
   */
  public static boolean provideIsP2PixFlowEnabled(TedTefModule.TedTefProvidingModule instance) {
    return instance.provideP2pixFlowEnabled();
  }
}
