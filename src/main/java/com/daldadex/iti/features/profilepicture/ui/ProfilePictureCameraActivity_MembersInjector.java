/*
 * Dagger members injector that fills the viewModel field of a ProfilePictureCameraActivity. The
 * static create wraps a ProfilePictureViewModel provider in a new injector. injectMembers then
 * asks that provider for a view model and passes it to the static injectViewModel, which assigns
 * the activity's field directly.
 */
package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePictureCameraActivity_MembersInjector implements MembersInjector<ProfilePictureCameraActivity> {
  private final Provider<ProfilePictureViewModel> viewModelProvider;

  public ProfilePictureCameraActivity_MembersInjector(Provider<ProfilePictureViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfilePictureCameraActivity> create(Provider<ProfilePictureViewModel> viewModelProvider) {
    return new ProfilePictureCameraActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfilePictureCameraActivity instance) {
    // The provider is asked again on every injectMembers call rather than once when the injector
    // is built, so whatever the provider returns at injection time is what the activity gets.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProfilePictureCameraActivity instance,
      ProfilePictureViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
