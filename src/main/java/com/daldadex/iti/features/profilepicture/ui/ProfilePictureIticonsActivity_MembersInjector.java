package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

public final class ProfilePictureIticonsActivity_MembersInjector implements MembersInjector<ProfilePictureIticonsActivity> {
  /**
   * Direct field write, so viewModel in the activity must stay non-private.
   */
  public static void injectViewModel(ProfilePictureIticonsActivity instance,
      ProfilePictureViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
