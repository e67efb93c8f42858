/*
 * Supplies IPassportDetector by passing a PassportDetector from its provider to the module's
 * provideIPassportDetector and rejecting a null result. The module and the provider come in
 * through the constructor and are kept for the factory's whole life. Each get() asks the provider
 * again.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.kmc.ken.engines.IPassportDetector;
import com.cyvaren.kmc.ken.engines.PassportDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIPassportDetectorFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<PassportDetector> detectorProvider;

  /**
   * Stores both references as given, with no null check. A null here surfaces only as
   * NullPointerException on the first get().
   */
  public PassportCaptureModule_GetIPassportDetectorFactory(PassportCaptureModule module, Provider<PassportDetector> detectorProvider) {
    this.module = module;
    this.detectorProvider = detectorProvider;
  }

  @Override
  public Object get() {
    return provideIPassportDetector();
  }

  public IPassportDetector provideIPassportDetector() {
    return Preconditions.checkNotNull(module.provideIPassportDetector(detectorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IPassportDetector provideIPassportDetector(PassportCaptureModule module, PassportDetector detector) {
    return Preconditions.checkNotNull(module.provideIPassportDetector(detector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
