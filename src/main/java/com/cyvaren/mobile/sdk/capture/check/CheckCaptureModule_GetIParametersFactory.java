/*
 * Produces the IParameters binding by handing the CheckParameters from its provider to the
 * module's getIParameters. Check parameters can then be consumed through the general interface,
 * and a null result is rejected.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckCaptureModule_GetIParametersFactory
    implements Factory<IParameters> {
  private CheckCaptureModule module;

  private Provider<CheckParameters> checkParametersProvider;

  @Override
  public IParameters get() {
    return provideIParameters();
  }

  /**
   * Fetches a CheckParameters from the provider on each call. A null from the module throws
   * NullPointerException.
   */
  public IParameters provideIParameters() {
    return Preconditions.checkNotNull(
        module.getIParameters(checkParametersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IParameters proxyGetIParameters(
      CheckCaptureModule instance, CheckParameters checkParameters) {
    return Preconditions.checkNotNull(
        instance.getIParameters(checkParameters),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
