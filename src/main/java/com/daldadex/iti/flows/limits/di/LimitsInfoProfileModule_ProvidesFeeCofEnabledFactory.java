/*
 * Returns the module's provideLimitsFeesEnabled value, boxed as Boolean, on every get; get and the
 * instance method both route through the static overload.
 */
package com.daldadex.iti.flows.limits.di;

import dagger.internal.Factory;

public final class LimitsInfoProfileModule_ProvidesFeeCofEnabledFactory implements Factory<Boolean> {
  private final LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesFeeCofEnabledFactory(LimitsInfoProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideFeeCofEnabled();
  }

  public Boolean provideFeeCofEnabled() {
    return provideFeeCofEnabled(module);
  }

  public static LimitsInfoProfileModule_ProvidesFeeCofEnabledFactory create(
      LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesFeeCofEnabledFactory(module);
  }

  /**
   * Nothing is cached, so the module is asked again on every call.
   */
  public static boolean provideFeeCofEnabled(LimitsInfoProfileModule module) {
    return module.provideLimitsFeesEnabled();
  }
}
