/*
 * Fills the five dependency fields of a SecurityMenuActivity from Dagger providers. The injector
 * is built once with one Provider per field. Each injectMembers call then pulls a value from every
 * provider and hands it to a static setter that writes the matching activity field. Nothing is
 * cached here, so what an activity receives depends on how the supplied providers are bound. The
 * static setters can also be called on their own to set a single field without a full set of
 * providers.
 */
package br.com.daldadex.it.features.profile.security;

import br.com.daldadex.it.features.profile.security.fingerprint.FingerprintViewModel;
import br.com.daldadex.it.features.profile.security.fingerprint.RegisterFingerprintViewModel;
import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds only the providers and no per-activity state, so one injector can serve any number of
 * SecurityMenuActivity instances.
 */
public final class SecurityMenuActivity_MembersInjector implements MembersInjector<SecurityMenuActivity> {
  private final Provider<FingerprintViewModel> fingerprintViewModelProvider;

  private final Provider<AutomaticAccessViewModel> automaticAccessViewModelProvider;

  private final Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  private final Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  /**
   * Stores the providers without calling them; no provider is asked for a value until
   * injectMembers runs.
   */
  public SecurityMenuActivity_MembersInjector(Provider<FingerprintViewModel> fingerprintViewModelProvider, Provider<AutomaticAccessViewModel> automaticAccessViewModelProvider, Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider, Provider<SystemErrorDialog> systemErrorDialogProvider, Provider<ChangePasswordViewModel> changePasswordViewModelProvider) {
    this.fingerprintViewModelProvider = fingerprintViewModelProvider;
    this.automaticAccessViewModelProvider = automaticAccessViewModelProvider;
    this.registerFingerprintViewModelProvider = registerFingerprintViewModelProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.changePasswordViewModelProvider = changePasswordViewModelProvider;
  }

  /**
   * Static equivalent of the constructor that returns the MembersInjector interface, so callers
   * need not name this concrete class.
   */
  public static MembersInjector<SecurityMenuActivity> create(Provider<FingerprintViewModel> fingerprintViewModelProvider, Provider<AutomaticAccessViewModel> automaticAccessViewModelProvider, Provider<RegisterFingerprintViewModel> registerFingerprintViewModelProvider, Provider<SystemErrorDialog> systemErrorDialogProvider, Provider<ChangePasswordViewModel> changePasswordViewModelProvider) {
    return new SecurityMenuActivity_MembersInjector(fingerprintViewModelProvider, automaticAccessViewModelProvider, registerFingerprintViewModelProvider, systemErrorDialogProvider, changePasswordViewModelProvider);
  }

  @Override
  public void injectMembers(SecurityMenuActivity instance) {
    // Runs in a fixed order, with each get() called just before its field is written. If a get()
    // throws, the fields above it are already set on the instance and the ones below are left
    // untouched.
    injectFingerprintViewModel(instance, fingerprintViewModelProvider.get());
    injectAutomaticAccessViewModel(instance, automaticAccessViewModelProvider.get());
    injectRegisterFingerprintViewModel(instance, registerFingerprintViewModelProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectChangePasswordViewModel(instance, changePasswordViewModelProvider.get());
  }

  /**
   * Each static setter assigns the field directly, so the matching SecurityMenuActivity field must
   * stay non-private and visible from this package; making it private would stop this class
   * compiling.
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
