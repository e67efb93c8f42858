/*
 * Supplies a WarningMissingAdvantagesDialogFragment with its WarningMissingAdvantagesViewModel.
 * The provider passed to the constructor or to create is asked for a view model on each
 * injectMembers call, and injectViewModel stores it in the fragment.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WarningMissingAdvantagesDialogFragment_MembersInjector implements MembersInjector<WarningMissingAdvantagesDialogFragment> {
  private final Provider<WarningMissingAdvantagesViewModel> viewModelProvider;

  public WarningMissingAdvantagesDialogFragment_MembersInjector(Provider<WarningMissingAdvantagesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the result as the MembersInjector interface
   * type.
   */
  public static MembersInjector<WarningMissingAdvantagesDialogFragment> create(Provider<WarningMissingAdvantagesViewModel> viewModelProvider) {
    return new WarningMissingAdvantagesDialogFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WarningMissingAdvantagesDialogFragment instance) {
    // A null instance makes injectViewModel throw a NullPointerException when it writes the field.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(WarningMissingAdvantagesDialogFragment instance,
      WarningMissingAdvantagesViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
