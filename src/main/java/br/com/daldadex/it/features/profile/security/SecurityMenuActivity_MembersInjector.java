package br.com.daldadex.it.features.profile.security;

import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintViewModel;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;

/**
 * Each setter assigns one activity field directly, so these fields cannot be private, and the
 * activity must stay in this package.
 */
public final class SecurityMenuActivity_MembersInjector implements MembersInjector<SecurityMenuActivity> {
  /**
   * There is no check here: a second call overwrites the earlier view model with the last one
   * passed.
   */
  public static void injectFingerprintViewModel(SecurityMenuActivity instance,
      FingerprintViewModel fingerprintViewModel) {
    instance.fingerprintViewModel = fingerprintViewModel;
  }

  public static void injectAutomaticAccessViewModel(SecurityMenuActivity instance,
      AutomaticAccessViewModel automaticAccessViewModel) {
    instance.automaticAccessViewModel = automaticAccessViewModel;
  }

  public static void injectRegisterFingerprintViewModel(SecurityMenuActivity instance,
      RegisterFingerprintViewModel registerFingerprintViewModel) {
    instance.registerFingerprintViewModel = registerFingerprintViewModel;
  }

  public static void injectSystemErrorDialog(SecurityMenuActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectChangePasswordViewModel(SecurityMenuActivity instance,
      ChangePasswordViewModel changePasswordViewModel) {
    instance.changePasswordViewModel = changePasswordViewModel;
  }
}
