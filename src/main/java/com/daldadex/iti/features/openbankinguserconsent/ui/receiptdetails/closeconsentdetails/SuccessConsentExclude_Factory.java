/*
 * Dagger factory for SuccessConsentExclude, which needs no dependencies. get builds a new instance
 * on every call through provideSuccessConsentExclude. create always hands back one shared factory
 * object.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessConsentExclude_Factory implements Factory<SuccessConsentExclude> {
  @Override
  public SuccessConsentExclude get() {
    return provideSuccessConsentExclude();
  }

  public static SuccessConsentExclude_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SuccessConsentExclude provideSuccessConsentExclude() {
    return new SuccessConsentExclude();
  }

  // The holder's INSTANCE is created only when create first loads this class, and the JVM
  // guarantees that initialisation happens once.
  static final class InstanceHolder {
    private static final SuccessConsentExclude_Factory INSTANCE = new SuccessConsentExclude_Factory();

    private InstanceHolder() {
    }
  }
}
