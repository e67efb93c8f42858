/*
 * Supplies LookAndFeelParameters by passing the provider's instance through the module's
 * getLookAndFeelParameters, which may return it or a replacement. A null result is rejected either
 * way.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckCaptureModule_GetLookAndFeelParametersFactory
    implements Factory<LookAndFeelParameters> {
  private CheckCaptureModule module;

  private Provider<LookAndFeelParameters> lookAndFeelParametersProvider;

  @Override
  public LookAndFeelParameters get() {
    return provideLookAndFeelParameters();
  }

  /**
   * Calls the provider once per get() and then delegates to the module. A null return throws
   * NullPointerException with the message shown.
   */
  public LookAndFeelParameters provideLookAndFeelParameters() {
    return Preconditions.checkNotNull(
        module.getLookAndFeelParameters(lookAndFeelParametersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Runs the same check with the module and input passed in directly.
   */
  public static LookAndFeelParameters proxyGetLookAndFeelParameters(CheckCaptureModule instance,
      LookAndFeelParameters lookAndFeelParameters) {
    return Preconditions.checkNotNull(
        instance.getLookAndFeelParameters(lookAndFeelParameters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
