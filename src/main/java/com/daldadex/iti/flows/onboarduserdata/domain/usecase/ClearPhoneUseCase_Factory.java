/*
 * Supplies ClearPhoneUseCase instances, which take no dependencies. create returns one shared
 * factory, while get builds a new use case on every call.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

public final class ClearPhoneUseCase_Factory implements Factory<ClearPhoneUseCase> {
  @Override
  public ClearPhoneUseCase get() {
    return createUseCase();
  }

  public ClearPhoneUseCase createUseCase() {
    return newInstance();
  }

  public static ClearPhoneUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClearPhoneUseCase newInstance() {
    return new ClearPhoneUseCase();
  }

  /**
   * The JVM initializes this holder class once, on its first use from create, so every caller
   * receives the same INSTANCE.
   */
  static final class InstanceHolder {
    private static final ClearPhoneUseCase_Factory INSTANCE = new ClearPhoneUseCase_Factory();

    private InstanceHolder() {}
  }
}
