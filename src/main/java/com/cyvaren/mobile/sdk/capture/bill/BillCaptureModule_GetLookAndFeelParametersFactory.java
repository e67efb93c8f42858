/*
 * Routes a LookAndFeelParameters from parametersProvider through
 * BillCaptureModule.provideLookAndFeelParameters and returns the module's result. Both get and the
 * static proxy turn a null result into a NullPointerException with the given message.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetLookAndFeelParametersFactory implements Factory<LookAndFeelParameters> {
  private BillCaptureModule module;

  private Provider<LookAndFeelParameters> parametersProvider;

  @Override
  public LookAndFeelParameters get() {
    return Preconditions.checkNotNull(module.provideLookAndFeelParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the parameters directly instead of from a provider; the null check is the same as in
   * get.
   */
  public static LookAndFeelParameters proxyProvideLookAndFeelParameters(BillCaptureModule instance, LookAndFeelParameters parameters) {
    return Preconditions.checkNotNull(instance.provideLookAndFeelParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
