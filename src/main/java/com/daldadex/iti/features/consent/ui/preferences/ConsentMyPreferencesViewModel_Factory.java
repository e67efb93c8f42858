/*
 * Supplies ConsentMyPreferencesViewModel objects for Dagger from a util provider and two Boolean
 * providers. get() resolves them and calls newConsentMyPreferencesViewModel, which passes the
 * unboxed flags by position to the constructor.
 */
package com.daldadex.iti.features.consent.ui.preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentMyPreferencesViewModel_Factory implements Factory<ConsentMyPreferencesViewModel> {
  private final Provider<ConsentMyPreferencesUtil> utilProvider;

  /**
   * Both flag providers share a type, so only their order tells them apart. For example, providers
   * yielding true and false give new ConsentMyPreferencesViewModel(util, true, false), and
   * swapping them silently reverses the flags. A null value throws on unboxing.
   */
  private final Provider<Boolean> firstBooleanProvider;

  private final Provider<Boolean> secondBooleanProvider;

  public ConsentMyPreferencesViewModel_Factory(Provider<ConsentMyPreferencesUtil> utilProvider,
      Provider<Boolean> firstBooleanProvider, Provider<Boolean> secondBooleanProvider) {
    this.utilProvider = utilProvider;
    this.firstBooleanProvider = firstBooleanProvider;
    this.secondBooleanProvider = secondBooleanProvider;
  }

  @Override
  public ConsentMyPreferencesViewModel get() {
    return newConsentMyPreferencesViewModel(utilProvider.get(), firstBooleanProvider.get(), secondBooleanProvider.get());
  }

  public static ConsentMyPreferencesViewModel_Factory create(
      Provider<ConsentMyPreferencesUtil> utilProvider, Provider<Boolean> firstBooleanProvider,
      Provider<Boolean> secondBooleanProvider) {
    return new ConsentMyPreferencesViewModel_Factory(utilProvider, firstBooleanProvider, secondBooleanProvider);
  }

  public static ConsentMyPreferencesViewModel newConsentMyPreferencesViewModel(
      ConsentMyPreferencesUtil util, boolean firstBoolean, boolean secondBoolean) {
    return new ConsentMyPreferencesViewModel(util, firstBoolean, secondBoolean);
  }
}
