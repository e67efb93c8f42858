/*
 * Writes a CancellationReceiptViewModel into a CancellationReceiptReasonsActivity through one
 * static setter that stores the argument directly. injectMembers performs no assignment, so the
 * field is set only when that setter runs.
 */
package br.com.daldadex.it.features.timeline.cancellation;

import dagger.MembersInjector;

public final class CancellationReceiptReasonsActivity_MembersInjector implements MembersInjector<CancellationReceiptReasonsActivity> {
  @Override
  public void injectMembers(CancellationReceiptReasonsActivity instance) {
    // members are set through the static inject methods
  }

  public static void injectViewModel(CancellationReceiptReasonsActivity instance,
      CancellationReceiptViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
