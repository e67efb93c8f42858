/*
 * Builds GetPaymentTypeUseCase objects for Dagger with no dependencies, so the factory holds no
 * providers and each get constructs a new instance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import dagger.internal.Factory;

public final class GetPaymentTypeUseCase_Factory implements Factory<GetPaymentTypeUseCase> {
  @Override
  public GetPaymentTypeUseCase get() {
    return provideInstance();
  }

  public GetPaymentTypeUseCase provideInstance() {
    return newInstance();
  }

  public static GetPaymentTypeUseCase newInstance() {
    return new GetPaymentTypeUseCase();
  }

  static final class InstanceHolder {
    /**
     * One shared factory, created when the JVM first initializes this holder class.
     */
    private static final GetPaymentTypeUseCase_Factory INSTANCE = new GetPaymentTypeUseCase_Factory();

    private InstanceHolder() {
    }
  }
}
