/*
 * Creates CreditCardVirtualTypesViewModel objects whose only dependency, GetVirtualCards, is
 * fetched from the stored provider on each get call and handed to the constructor through
 * newInstance.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.virtual;

import com.daldadex.iti.features.creditcard.domain.usecases.virtualcards.GetVirtualCards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardVirtualTypesViewModel_Factory implements Factory<CreditCardVirtualTypesViewModel> {
  private Provider<GetVirtualCards> getVirtualCardsProvider;

  public CreditCardVirtualTypesViewModel_Factory(Provider<GetVirtualCards> getVirtualCardsProvider) {
    this.getVirtualCardsProvider = getVirtualCardsProvider;
  }

  @Override
  public CreditCardVirtualTypesViewModel get() {
    // A new value is requested from the provider every time, so whether view models share it
    // depends on how that provider is bound.
    return newInstance(getVirtualCardsProvider.get());
  }

  public static CreditCardVirtualTypesViewModel newInstance(GetVirtualCards getVirtualCards) {
    return new CreditCardVirtualTypesViewModel(getVirtualCards);
  }
}
