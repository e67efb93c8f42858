/*
 * Sets the dependencies of a LoginPasswordActivity through static methods that each assign one
 * field directly. These include a system error dialog, a generic error dialog and a delete-account
 * session provider. injectMembers does no work, so each field is filled only when its own setter
 * is called, and the setters can run in any order.
 */
package br.com.daldadex.it.features.authentication.login.password;

import br.com.daldadex.it.features.authentication.login.LoginTrackingViewModel;
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider;
import br.com.daldadex.iti.sdk.customviews.dialog.ErrorDialog;
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

public final class LoginPasswordActivity_MembersInjector implements MembersInjector<LoginPasswordActivity> {

  @Override
  public void injectMembers(LoginPasswordActivity instance) {
    // members are set through the static inject methods
  }

  /**
   * Direct assignment from this class, so the activity's field must be non-private.
   */
  public static void injectViewModel(LoginPasswordActivity instance, LoginPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTrackingViewModel(LoginPasswordActivity instance,
      LoginTrackingViewModel trackingViewModel) {
    instance.trackingViewModel = trackingViewModel;
  }

  public static void injectSystemErrorDialog(LoginPasswordActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  /**
   * This field is separate from systemErrorDialog; the two are set independently, and neither
   * setter fills the other.
   */
  public static void injectErrorDialog(LoginPasswordActivity instance, ErrorDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  /**
   * Stores the provider reference as given, with no null check.
   */
  public static void injectDeleteAccountSessionProvider(LoginPasswordActivity instance,
      DeleteAccountSessionProvider deleteAccountSessionProvider) {
    instance.deleteAccountSessionProvider = deleteAccountSessionProvider;
  }
}
