/*
 * Routes a ProcessingParameters from parametersProvider through
 * BillCaptureModule.provideProcessingParameters and returns the module's result. Both get and the
 * static proxy turn a null result into a NullPointerException with the given message.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetProcessingParametersFactory implements Factory<ProcessingParameters> {
  private BillCaptureModule module;

  private Provider<ProcessingParameters> parametersProvider;

  @Override
  public ProcessingParameters get() {
    return Preconditions.checkNotNull(module.provideProcessingParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the parameters directly instead of from a provider; the null check is the same as in
   * get.
   */
  public static ProcessingParameters proxyProvideProcessingParameters(BillCaptureModule instance, ProcessingParameters parameters) {
    return Preconditions.checkNotNull(instance.provideProcessingParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
