/*
 * Assigns a TransferReceiptViewModel, a type from the transfer receipt feature, to the viewModel
 * field of a ChargeManagementActivity, taking one value from its Provider per injectMembers call;
 * injectViewModel lets a caller set it directly.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestsent;

import br.com.daldadex.it.features.transfer.receipt.TransferReceiptViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeManagementActivity_MembersInjector implements MembersInjector<ChargeManagementActivity> {
  @Override
  public void injectMembers(ChargeManagementActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  private final Provider<TransferReceiptViewModel> viewModelProvider;

  public ChargeManagementActivity_MembersInjector(
      Provider<TransferReceiptViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Assigns without checks; a null argument leaves the field null.
   */
  public static void injectViewModel(
      br.com.daldadex.it.features.receive.requestpayment.requestsent.ChargeManagementActivity instance,
      TransferReceiptViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
