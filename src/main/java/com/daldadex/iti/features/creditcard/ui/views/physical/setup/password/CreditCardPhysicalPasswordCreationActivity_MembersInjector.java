/*
 * Gives a CreditCardPhysicalPasswordCreationActivity its password-creation view model and
 * analytics tracker. injectMembers takes one value from each stored Provider and assigns it to the
 * activity field through a static setter.
 */
package com.daldadex.iti.features.creditcard.ui.views.physical.setup.password;

import com.daldadex.iti.features.creditcard.analytics.CreditCardAdobeTracker;
import com.daldadex.iti.features.creditcard.presentation.viewmodels.physical.setup.password.CreditCardPhysicalPasswordCreationViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreditCardPhysicalPasswordCreationActivity_MembersInjector implements MembersInjector<CreditCardPhysicalPasswordCreationActivity> {
  private final Provider<CreditCardPhysicalPasswordCreationViewModel> viewModelProvider;

  private final Provider<CreditCardAdobeTracker> trackerProvider;

  /**
   * Takes the view model provider first and the tracker provider second, matching create.
   */
  public CreditCardPhysicalPasswordCreationActivity_MembersInjector(Provider<CreditCardPhysicalPasswordCreationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CreditCardPhysicalPasswordCreationActivity> create(Provider<CreditCardPhysicalPasswordCreationViewModel> viewModelProvider, Provider<CreditCardAdobeTracker> trackerProvider) {
    return new CreditCardPhysicalPasswordCreationActivity_MembersInjector(viewModelProvider, trackerProvider);
  }

  /**
   * The view model is set before the tracker; if the tracker provider fails, the view model is
   * already assigned.
   */
  @Override
  public void injectMembers(CreditCardPhysicalPasswordCreationActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectTracker(instance, trackerProvider.get());
  }


  /**
   * Assigns directly to the activity's viewModel field, replacing any earlier value.
   */
  public static void injectViewModel(CreditCardPhysicalPasswordCreationActivity instance, CreditCardPhysicalPasswordCreationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTracker(CreditCardPhysicalPasswordCreationActivity instance, CreditCardAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
