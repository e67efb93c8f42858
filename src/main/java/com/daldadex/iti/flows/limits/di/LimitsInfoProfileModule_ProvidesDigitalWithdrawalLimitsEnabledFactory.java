/*
 * Exposes a boolean flag to the graph. get delegates to the static overload, which returns the
 * module's provideHubDigitalWithdrawalEnabled result, and the instance method boxes that result as
 * Boolean.
 */
package com.daldadex.iti.flows.limits.di;

import dagger.internal.Factory;

public final class LimitsInfoProfileModule_ProvidesDigitalWithdrawalLimitsEnabledFactory implements Factory<Boolean> {
  private final LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesDigitalWithdrawalLimitsEnabledFactory(LimitsInfoProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDigitalWithdrawalLimitsEnabled();
  }

  public Boolean provideDigitalWithdrawalLimitsEnabled() {
    return provideDigitalWithdrawalLimitsEnabled(module);
  }

  public static LimitsInfoProfileModule_ProvidesDigitalWithdrawalLimitsEnabledFactory create(LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesDigitalWithdrawalLimitsEnabledFactory(module);
  }

  /**
   * Calls the module each time rather than caching, so each get reflects the module's current
   * answer.
   */
  public static boolean provideDigitalWithdrawalLimitsEnabled(LimitsInfoProfileModule module) {
    return module.provideHubDigitalWithdrawalEnabled();
  }
}
