package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

public final class ProfilePictureGalleryActivity_MembersInjector implements MembersInjector<ProfilePictureGalleryActivity> {
  /**
   * Assigns the field directly; viewModelProfilePicture must stay visible to this package, never
   * private.
   */
  public static void injectViewModelProfilePicture(ProfilePictureGalleryActivity instance,
      ProfilePictureViewModel viewModelProfilePicture) {
    instance.viewModelProfilePicture = viewModelProfilePicture;
  }
}
