package br.com.daldadex.it.features.incentive;

import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;

import dagger.MembersInjector;

/**
 * Static setters that write FingerprintIncentiveActivity fields directly, so those fields must
 * stay visible from this package; null arguments are stored unchanged.
 */
public final class FingerprintIncentiveActivity_MembersInjector
    implements MembersInjector<FingerprintIncentiveActivity> {
  public static void injectRegisterFingerprintViewModel(
      FingerprintIncentiveActivity instance,
      RegisterFingerprintViewModel registerFingerprintViewModel) {
    instance.registerFingerprintViewModel = registerFingerprintViewModel;
  }

  public static void injectSystemErrorDialog(
      FingerprintIncentiveActivity instance, SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
