/*
 * Makes BiometryModule's capture-on-timed-out setting available as a Dagger Boolean. Each get()
 * asks the module again through provideCaptureOnTimedOutEnable and the static proxy.
 */
package com.daldadex.iti.features.onboarding.di;

import dagger.internal.Factory;

public final class BiometryModule_ProvidesCaptureOnTimedOutEnableFactory implements Factory<Boolean> {
  private final BiometryModule module;

  @Override
  public Boolean get() {
    return provideCaptureOnTimedOutEnable();
  }

  public BiometryModule_ProvidesCaptureOnTimedOutEnableFactory(BiometryModule module) {
    this.module = module;
  }

  /**
   * Autoboxes the module's primitive result. A boolean cannot be null, so unlike the object
   * factories there is no not-null check.
   */
  public Boolean provideCaptureOnTimedOutEnable() {
    return proxyProvidesCaptureOnTimedOutEnable(module);
  }

  public static BiometryModule_ProvidesCaptureOnTimedOutEnableFactory create(
      BiometryModule module) {
    return new BiometryModule_ProvidesCaptureOnTimedOutEnableFactory(module);
  }

  public static boolean proxyProvidesCaptureOnTimedOutEnable(BiometryModule instance) {
    return instance.providesCaptureOnTimedOutEnable();
  }
}
