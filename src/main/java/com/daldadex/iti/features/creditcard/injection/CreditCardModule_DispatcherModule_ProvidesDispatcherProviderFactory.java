/*
 * Supplies a DispatcherProvider from CreditCardModule.DispatcherModule: get() passes the held
 * module to the static method, which calls the module and rejects a null result.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.provider.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardModule_DispatcherModule_ProvidesDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private CreditCardModule.DispatcherModule module;

  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider(module);
  }

  public static DispatcherProvider provideDispatcherProvider(CreditCardModule.DispatcherModule instance) {
    // checkNotNullFromProvides throws NullPointerException when provideDispatcherProvider returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherProvider());
  }
}
