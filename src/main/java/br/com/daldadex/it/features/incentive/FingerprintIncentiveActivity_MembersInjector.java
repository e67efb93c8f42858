/*
 * Implements Dagger's MembersInjector for FingerprintIncentiveActivity and fills two of its
 * fields: the fingerprint registration view model and the system error dialog. The constructor or
 * create stores one Provider per field without resolving it. injectMembers later asks each
 * provider for a value and passes it to the matching static setter, which writes the activity
 * field directly. The activity must already exist, and both fields stay null until injectMembers
 * has run.
 */
package br.com.daldadex.it.features.incentive;

import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FingerprintIncentiveActivity_MembersInjector
    implements MembersInjector<FingerprintIncentiveActivity> {
  private final Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  public FingerprintIncentiveActivity_MembersInjector(Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider, Provider<SystemErrorDialog> systemErrorDialogProvider) {
    this.registerFingerprintViewModelProvider = registerFingerprintViewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
  }

  public static MembersInjector<FingerprintIncentiveActivity> create(Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider, Provider<SystemErrorDialog> systemErrorDialogProvider) {
    return new FingerprintIncentiveActivity_MembersInjector(registerFingerprintViewModelProvider, systemErrorDialogProvider);
  }

  @Override
  public void injectMembers(FingerprintIncentiveActivity instance) {
    // Provider.get runs on every injection, so whether a repeat injection reuses the same objects
    // depends on how each binding is scoped.
    injectRegisterFingerprintViewModel(instance, registerFingerprintViewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
  }

  public static void injectRegisterFingerprintViewModel(
      FingerprintIncentiveActivity instance,
      RegisterFingerprintViewModel registerFingerprintViewModel) {
    // This is a plain field assignment from another class, so the activity field must stay
    // non-private for it to compile.
    instance.registerFingerprintViewModel = registerFingerprintViewModel;
  }

  public static void injectSystemErrorDialog(
      FingerprintIncentiveActivity instance, SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }
}
