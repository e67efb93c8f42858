/*
 * Fills five fields of a ProfileActivity from providers: a profile view model, a profile-picture
 * view model, a router, a system error dialog and a delete-account session provider. The providers
 * are captured at construction, directly or via create, and injectMembers resolves each one and
 * hands the value to a matching static setter. The static setters assign the activity's fields
 * directly, so those fields must stay non-private and this injector must stay in ProfileActivity's
 * package.
 */
package br.com.daldadex.it.features.profile;

import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfileViewModel> viewModelProvider;

  private final Provider<ProfilePictureViewModel> viewModelProfilePictureProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<SystemErrorDialog> systemErrorDialogProvider;

  private final Provider<DeleteAccountSessionProvider> deleteAccountSessionProvider;

  public ProfileActivity_MembersInjector(Provider<ProfileViewModel> viewModelProvider, Provider<ProfilePictureViewModel> viewModelProfilePictureProvider, Provider<ModularizationRouter> routerProvider, Provider<SystemErrorDialog> systemErrorDialogProvider, Provider<DeleteAccountSessionProvider> deleteAccountSessionProvider) {
    this.viewModelProvider = viewModelProvider;
    this.viewModelProfilePictureProvider = viewModelProfilePictureProvider;
    this.routerProvider = routerProvider;
    this.systemErrorDialogProvider = systemErrorDialogProvider;
    this.deleteAccountSessionProvider = deleteAccountSessionProvider;
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class, while building the same
   * object the public constructor would.
   */
  public static MembersInjector<ProfileActivity> create(Provider<ProfileViewModel> viewModelProvider, Provider<ProfilePictureViewModel> viewModelProfilePictureProvider, Provider<ModularizationRouter> routerProvider, Provider<SystemErrorDialog> systemErrorDialogProvider, Provider<DeleteAccountSessionProvider> deleteAccountSessionProvider) {
    return new ProfileActivity_MembersInjector(viewModelProvider, viewModelProfilePictureProvider, routerProvider, systemErrorDialogProvider, deleteAccountSessionProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Providers are resolved one at a time in this fixed order; if a get call throws, fields
    // assigned above stay set and those below stay untouched.
    injectViewModel(instance, viewModelProvider.get());
    injectViewModelProfilePicture(instance, viewModelProfilePictureProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSystemErrorDialog(instance, systemErrorDialogProvider.get());
    injectDeleteAccountSessionProvider(instance, deleteAccountSessionProvider.get());
  }

  /**
   * The static setters let a caller that already holds the values inject them without providers;
   * none checks its argument, so a null is stored as is.
   */
  public static void injectViewModel(ProfileActivity instance, ProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectViewModelProfilePicture(ProfileActivity instance,
      ProfilePictureViewModel viewModelProfilePicture) {
    instance.viewModelProfilePicture = viewModelProfilePicture;
  }

  public static void injectRouter(ProfileActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectSystemErrorDialog(ProfileActivity instance,
      SystemErrorDialog systemErrorDialog) {
    instance.systemErrorDialog = systemErrorDialog;
  }

  public static void injectDeleteAccountSessionProvider(ProfileActivity instance,
      DeleteAccountSessionProvider deleteAccountSessionProvider) {
    instance.deleteAccountSessionProvider = deleteAccountSessionProvider;
  }
}
