package br.com.daldadex.it.features.profile;

import br.com.daldadex.it.features.error.SystemErrorDialog;
import br.com.daldadex.iti.deleteaccount.provider.DeleteAccountSessionProvider;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel;

import dagger.MembersInjector;

/**
 * Writes ProfileActivity's fields directly, so those fields must stay visible to this package and
 * must not become private.
 */
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  /**
   * Each inject method sets exactly one field with no checks. A null argument is stored as is, and
   * a repeated call overwrites the earlier value.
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
