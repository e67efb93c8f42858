/*
 * Supplies the LookAndFeelParameters binding. It takes a value from its provider and passes it
 * through PassportCaptureModule.provideLookAndFeelParameters. get() hands off to the instance
 * method, which reads the module and the provider on every call. The static overload takes both
 * directly.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetLookAndFeelParametersFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<LookAndFeelParameters> parametersProvider;

  @Override
  public Object get() {
    return provideLookAndFeelParameters();
  }

  public LookAndFeelParameters provideLookAndFeelParameters() {
    return Preconditions.checkNotNull(module.provideLookAndFeelParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A null return from the module raises NullPointerException carrying the fixed message, so
   * callers never receive null.
   */
  public static LookAndFeelParameters provideLookAndFeelParameters(PassportCaptureModule module, LookAndFeelParameters parameters) {
    return Preconditions.checkNotNull(module.provideLookAndFeelParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
