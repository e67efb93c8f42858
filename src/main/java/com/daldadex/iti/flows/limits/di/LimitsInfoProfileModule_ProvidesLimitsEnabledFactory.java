/*
 * Provides the module's provideLimitsEnabled value as a Boolean. The call passes from get to the
 * instance overload to the static overload, and the primitive result is boxed on return.
 */
package com.daldadex.iti.flows.limits.di;

import dagger.internal.Factory;

public final class LimitsInfoProfileModule_ProvidesLimitsEnabledFactory implements Factory<Boolean> {
  private final LimitsInfoProfileModule module;

  public LimitsInfoProfileModule_ProvidesLimitsEnabledFactory(LimitsInfoProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideLimitsEnabled();
  }

  public Boolean provideLimitsEnabled() {
    return provideLimitsEnabled(module);
  }

  public static LimitsInfoProfileModule_ProvidesLimitsEnabledFactory create(
      LimitsInfoProfileModule module) {
    return new LimitsInfoProfileModule_ProvidesLimitsEnabledFactory(module);
  }

  /**
   * The module is read anew on every call.
   */
  public static boolean provideLimitsEnabled(LimitsInfoProfileModule module) {
    return module.provideLimitsEnabled();
  }
}
