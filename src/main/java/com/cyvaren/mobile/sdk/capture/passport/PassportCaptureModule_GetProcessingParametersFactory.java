/*
 * Supplies the ProcessingParameters binding. It takes a value from its provider and passes it
 * through PassportCaptureModule.provideProcessingParameters. get() hands off to the instance
 * method, which reads the module and the provider on every call. The static overload takes both
 * directly.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetProcessingParametersFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<ProcessingParameters> parametersProvider;

  @Override
  public Object get() {
    return provideProcessingParameters();
  }

  public ProcessingParameters provideProcessingParameters() {
    return Preconditions.checkNotNull(module.provideProcessingParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A null return from the module raises NullPointerException carrying the fixed message, so
   * callers never receive null.
   */
  public static ProcessingParameters provideProcessingParameters(PassportCaptureModule module, ProcessingParameters parameters) {
    return Preconditions.checkNotNull(module.provideProcessingParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
