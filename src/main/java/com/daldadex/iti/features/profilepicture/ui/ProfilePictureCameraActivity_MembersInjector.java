package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

public final class ProfilePictureCameraActivity_MembersInjector implements MembersInjector<ProfilePictureCameraActivity> {
  /**
   * Writes the field directly, so viewModel must not be private in the activity.
   */
  public static void injectViewModel(ProfilePictureCameraActivity instance,
      ProfilePictureViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
