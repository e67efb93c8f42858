/*
 * Dagger factory that builds an InformationConsentExcludeFactory from two
 * InformationConsentExclude values. The constructor, or create, stores one provider for each
 * value. Each get call pulls from the first provider and then the second, and passes both in that
 * order to the static provide method, which calls the constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationConsentExcludeFactory_Factory implements Factory<InformationConsentExcludeFactory> {
  private Provider<InformationConsentExclude> firstExcludeProvider;

  private Provider<InformationConsentExclude> secondExcludeProvider;

  public InformationConsentExcludeFactory_Factory(
      Provider<InformationConsentExclude> firstExcludeProvider,
      Provider<InformationConsentExclude> secondExcludeProvider) {
    this.firstExcludeProvider = firstExcludeProvider;
    this.secondExcludeProvider = secondExcludeProvider;
  }

  public static InformationConsentExcludeFactory_Factory create(
      Provider<InformationConsentExclude> firstExcludeProvider,
      Provider<InformationConsentExclude> secondExcludeProvider) {
    return new InformationConsentExcludeFactory_Factory(firstExcludeProvider, secondExcludeProvider);
  }

  @Override
  public InformationConsentExcludeFactory get() {
    // Both providers have the same type, so only their position tells them apart. Swapping the
    // arguments to create or the constructor would silently swap the two excludes in the built
    // object.
    return provideInformationConsentExcludeFactory(firstExcludeProvider.get(), secondExcludeProvider.get());
  }

  public static InformationConsentExcludeFactory provideInformationConsentExcludeFactory(
      InformationConsentExclude firstExclude, InformationConsentExclude secondExclude) {
    return new InformationConsentExcludeFactory(firstExclude, secondExclude);
  }
}
