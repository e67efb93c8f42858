/*
 * Supplies the ExtractionParameters binding. It takes an ExtractionParameters value from its
 * provider and passes it through PassportCaptureModule.provideExtractionParameters. get() hands
 * off to the instance method, which reads the module and the provider again on every call. The
 * static overload takes the module and the value directly and skips the provider.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetExtractionParametersFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<ExtractionParameters> parametersProvider;

  @Override
  public Object get() {
    return provideExtractionParameters();
  }

  public ExtractionParameters provideExtractionParameters() {
    return Preconditions.checkNotNull(module.provideExtractionParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * If the module returns null, Preconditions.checkNotNull throws NullPointerException carrying
   * the fixed message, so callers never receive null.
   */
  public static ExtractionParameters provideExtractionParameters(PassportCaptureModule module, ExtractionParameters parameters) {
    return Preconditions.checkNotNull(module.provideExtractionParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
