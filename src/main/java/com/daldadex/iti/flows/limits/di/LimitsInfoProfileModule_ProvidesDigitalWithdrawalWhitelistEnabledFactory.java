/*
 * Provides the whitelist flag as a Boolean by forwarding each get through the static overload to
 * the module's provideDigitalWithdrawalListValidationEnabled. The primitive result is boxed on the
 * way out.
 */
package com.daldadex.iti.flows.limits.di;

import dagger.internal.Factory;

public final class LimitsInfoProfileModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory implements Factory<Boolean> {
  private final LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory(
      LimitsInfoProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideDigitalWithdrawalWhitelistEnabled();
  }

  public Boolean provideDigitalWithdrawalWhitelistEnabled() {
    return provideDigitalWithdrawalWhitelistEnabled(module);
  }

  public static LimitsInfoProfileModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory create(
      LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesDigitalWithdrawalWhitelistEnabledFactory(module);
  }

  public static boolean provideDigitalWithdrawalWhitelistEnabled(LimitsInfoProfileModule module) {
    // The module method's name differs from this factory's name, but its value is the one
    // returned, so changing this flag means changing that module method.
    return module.provideDigitalWithdrawalListValidationEnabled();
  }
}
