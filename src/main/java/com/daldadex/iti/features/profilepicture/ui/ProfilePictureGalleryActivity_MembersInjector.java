/*
 * Dagger members injector that fills the viewModelProfilePicture field of a
 * ProfilePictureGalleryActivity. create stores a ProfilePictureViewModel provider in a new
 * injector, injectMembers pulls a view model from it, and the static injectViewModelProfilePicture
 * assigns that object to the activity's field directly.
 */
package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePictureGalleryActivity_MembersInjector implements MembersInjector<ProfilePictureGalleryActivity> {
  private final Provider<ProfilePictureViewModel> viewModelProfilePictureProvider;

  public ProfilePictureGalleryActivity_MembersInjector(Provider<ProfilePictureViewModel> viewModelProfilePictureProvider) {
    this.viewModelProfilePictureProvider = viewModelProfilePictureProvider;
  }

  public static MembersInjector<ProfilePictureGalleryActivity> create(Provider<ProfilePictureViewModel> viewModelProfilePictureProvider) {
    return new ProfilePictureGalleryActivity_MembersInjector(viewModelProfilePictureProvider);
  }

  @Override
  public void injectMembers(ProfilePictureGalleryActivity instance) {
    // The provider is asked on each injectMembers call, so injecting twice asks for a view model
    // twice.
    injectViewModelProfilePicture(instance, viewModelProfilePictureProvider.get());
  }

  public static void injectViewModelProfilePicture(ProfilePictureGalleryActivity instance,
      ProfilePictureViewModel viewModelProfilePicture) {
    // A plain field write with no checks, so a null view model is stored as null.
    instance.viewModelProfilePicture = viewModelProfilePicture;
  }
}
