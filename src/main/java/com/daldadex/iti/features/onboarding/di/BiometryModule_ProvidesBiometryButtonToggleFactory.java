/*
 * Exposes BiometryModule's biometry button flag as a Dagger Boolean binding and re-reads the
 * module on every get().
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class BiometryModule_ProvidesBiometryButtonToggleFactory implements Factory<Boolean> {
  private final BiometryModule module;

  @Override
  public Boolean get() {
    return provideBiometryButtonToggle();
  }

  public BiometryModule_ProvidesBiometryButtonToggleFactory(BiometryModule module) {
    this.module = module;
  }

  /**
   * The primitive from the proxy is autoboxed to Boolean here. A primitive cannot be null, so no
   * not-null check is needed, unlike the object-returning factories.
   */
  public Boolean provideBiometryButtonToggle() {
    return proxyProvidesBiometryButtonToggle(module);
  }

  public static BiometryModule_ProvidesBiometryButtonToggleFactory create(
      BiometryModule module) {
    return new BiometryModule_ProvidesBiometryButtonToggleFactory(module);
  }

  public static boolean proxyProvidesBiometryButtonToggle(BiometryModule instance) {
    return instance.providesBiometryButtonToggle();
  }
}
