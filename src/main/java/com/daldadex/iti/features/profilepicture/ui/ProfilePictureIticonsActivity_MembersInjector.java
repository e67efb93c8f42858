/*
 * Dagger members injector that fills the viewModel field of a ProfilePictureIticonsActivity.
 * create wraps a ProfilePictureViewModel provider, and injectMembers pulls a view model from that
 * provider on each call. It then hands the view model to the static injectViewModel, which assigns
 * the activity's field directly.
 */
package com.daldadex.iti.features.profilepicture.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePictureIticonsActivity_MembersInjector implements MembersInjector<ProfilePictureIticonsActivity> {
  private final Provider<ProfilePictureViewModel> viewModelProvider;

  public ProfilePictureIticonsActivity_MembersInjector(Provider<ProfilePictureViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfilePictureIticonsActivity> create(Provider<ProfilePictureViewModel> viewModelProvider) {
    return new ProfilePictureIticonsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfilePictureIticonsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProfilePictureIticonsActivity instance,
      ProfilePictureViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
