/*
 * Exposes a PassportParameters value under the broader IParameters type by routing it through the
 * module's provideIParameters. The null check turns a null from the module into
 * NullPointerException at the moment the value is requested. The static overload takes the
 * parameters directly instead of from the provider.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetIParametersFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<PassportParameters> parametersProvider;

  @Override
  public Object get() {
    return provideIParameters();
  }

  public IParameters provideIParameters() {
    return Preconditions.checkNotNull(module.provideIParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IParameters provideIParameters(PassportCaptureModule module, PassportParameters parameters) {
    return Preconditions.checkNotNull(module.provideIParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
