/*
 * Builds CreditCardReferralPurchasesViewModel from three providers: one for the customer's first
 * name, one for pending referral purchases and one for confirming them. The constructor only
 * stores the providers. get() resolves them and newInstance passes the values unchanged to the
 * view model constructor, so the factory holds no other state.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.referral;

import com.daldadex.iti.features.creditcard.domain.usecases.GetCustomerFirstName;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.ConfirmPendingReferralPurchases;
import com.daldadex.iti.features.creditcard.domain.usecases.referral.GetPendingReferralPurchases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardReferralPurchasesViewModel_Factory implements Factory<CreditCardReferralPurchasesViewModel> {
  private final Provider<GetCustomerFirstName> customerFirstNameProvider;

  private final Provider<GetPendingReferralPurchases> pendingPurchasesProvider;

  private final Provider<ConfirmPendingReferralPurchases> confirmPurchasesProvider;

  public CreditCardReferralPurchasesViewModel_Factory(
      Provider<GetCustomerFirstName> customerFirstNameProvider,
      Provider<GetPendingReferralPurchases> pendingPurchasesProvider,
      Provider<ConfirmPendingReferralPurchases> confirmPurchasesProvider) {
    this.customerFirstNameProvider = customerFirstNameProvider;
    this.pendingPurchasesProvider = pendingPurchasesProvider;
    this.confirmPurchasesProvider = confirmPurchasesProvider;
  }

  @Override
  public CreditCardReferralPurchasesViewModel get() {
    return newInstance(customerFirstNameProvider.get(), pendingPurchasesProvider.get(), confirmPurchasesProvider.get());
  }

  /**
   * Lets code that already has the three use cases create the view model directly. Argument order
   * matches the view model constructor, and because each type is distinct, a swap is a compile
   * error.
   */
  public static CreditCardReferralPurchasesViewModel newInstance(GetCustomerFirstName customerFirstName,
      GetPendingReferralPurchases pendingPurchases,
      ConfirmPendingReferralPurchases confirmPurchases) {
    return new CreditCardReferralPurchasesViewModel(customerFirstName, pendingPurchases, confirmPurchases);
  }
}
