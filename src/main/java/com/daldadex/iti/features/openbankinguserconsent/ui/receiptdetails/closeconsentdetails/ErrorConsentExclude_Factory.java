/*
 * Dagger factory for ErrorConsentExclude, which needs no dependencies. get builds a new instance
 * on every call through provideErrorConsentExclude. create always returns the one shared factory
 * kept in InstanceHolder.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorConsentExclude_Factory implements Factory<ErrorConsentExclude> {
  @Override
  public ErrorConsentExclude get() {
    return provideErrorConsentExclude();
  }

  public static ErrorConsentExclude_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorConsentExclude provideErrorConsentExclude() {
    return new ErrorConsentExclude();
  }

  // INSTANCE is built only when create first touches this holder class, and the JVM runs that
  // initialisation once even under concurrent calls.
  static final class InstanceHolder {
    private static final ErrorConsentExclude_Factory INSTANCE = new ErrorConsentExclude_Factory();

    private InstanceHolder() {
    }
  }
}
