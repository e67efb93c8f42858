/*
 * Makes a BillParameters available wherever an IParameters is requested. It fetches the concrete
 * object from parametersProvider and passes it through BillCaptureModule.provideParameters. A null
 * result from the module throws NullPointerException in both get and the static proxy.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillCaptureModule_GetIParametersFactory implements Factory<IParameters> {
  private BillCaptureModule module;

  private Provider<BillParameters> parametersProvider;

  public BillCaptureModule_GetIParametersFactory(BillCaptureModule module, Provider<BillParameters> parametersProvider) {
    this.module = module;
    this.parametersProvider = parametersProvider;
  }

  @Override
  public IParameters get() {
    // The provider is queried on every call, so each IParameters is as shared or as new as that
    // provider makes it.
    return Preconditions.checkNotNull(module.provideParameters(parametersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IParameters proxyProvideParameters(BillCaptureModule instance, BillParameters parameters) {
    return Preconditions.checkNotNull(instance.provideParameters(parameters), "Cannot return null from a non-@Nullable @Provides method");
  }
}
