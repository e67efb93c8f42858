/*
 * Builds GetCustomerFirstName objects for Dagger with no dependencies, so the factory holds no
 * providers and each get constructs a new instance.
 */
package com.daldadex.iti.features.creditcard.domain.usecases;

import dagger.internal.Factory;

public final class GetCustomerFirstName_Factory implements Factory<GetCustomerFirstName> {
  @Override
  public GetCustomerFirstName get() {
    return provideInstance();
  }

  public GetCustomerFirstName provideInstance() {
    return newInstance();
  }

  public static GetCustomerFirstName newInstance() {
    return new GetCustomerFirstName();
  }

  static final class InstanceHolder {
    /**
     * One shared factory, created when the JVM first initializes this holder class.
     */
    private static final GetCustomerFirstName_Factory INSTANCE = new GetCustomerFirstName_Factory();

    private InstanceHolder() {
    }
  }
}
