/*
 * Supplies ProcessingParameters by passing the provider's instance through the module's
 * getProcessingParameters. A null result is rejected.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckCaptureModule_GetProcessingParametersFactory
    implements Factory<ProcessingParameters> {
  private CheckCaptureModule module;

  private Provider<ProcessingParameters> processingParametersProvider;

  @Override
  public ProcessingParameters get() {
    return provideProcessingParameters();
  }

  /**
   * Calls the provider once per get() before delegating. A null from the module throws
   * NullPointerException.
   */
  public ProcessingParameters provideProcessingParameters() {
    return Preconditions.checkNotNull(
        module.getProcessingParameters(processingParametersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Applies the same null check to a module and value supplied by the caller.
   */
  public static ProcessingParameters proxyGetProcessingParameters(
      CheckCaptureModule instance, ProcessingParameters processingParameters) {
    return Preconditions.checkNotNull(
        instance.getProcessingParameters(processingParameters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
