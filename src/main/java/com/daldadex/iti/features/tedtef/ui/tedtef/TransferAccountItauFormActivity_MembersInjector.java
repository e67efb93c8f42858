/*
 * Sets only the accountFormViewSlice field of a TransferAccountItauFormActivity, taking one value
 * from the provider per injectMembers call. Unlike the plain transfer form injector, it supplies
 * no view model, and the static method lets a caller assign a slice directly.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferAccountItauFormActivity_MembersInjector implements MembersInjector<TransferAccountItauFormActivity> {
  private final Provider<AccountFormViewSlice> accountFormViewSliceProvider;

  public TransferAccountItauFormActivity_MembersInjector(
      Provider<AccountFormViewSlice> accountFormViewSliceProvider) {
    this.accountFormViewSliceProvider = accountFormViewSliceProvider;
  }

  @Override
  public void injectMembers(TransferAccountItauFormActivity instance) {
    injectAccountFormViewSlice(instance, accountFormViewSliceProvider.get());
  }

  public static void injectAccountFormViewSlice(TransferAccountItauFormActivity instance,
      AccountFormViewSlice accountFormViewSlice) {
    instance.accountFormViewSlice = accountFormViewSlice;
  }
}
