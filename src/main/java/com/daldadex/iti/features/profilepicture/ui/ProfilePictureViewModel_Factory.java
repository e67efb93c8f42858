/*
 * Dagger factory that builds a ProfilePictureViewModel from four use cases. create or the
 * constructor stores one provider for each use case. get asks each provider in turn and passes the
 * four results to the static newInstance, which calls the view model constructor. The providers
 * are only consulted inside get, so nothing is resolved until a view model is actually requested.
 */
package com.daldadex.iti.features.profilepicture.ui;

import com.daldadex.iti.features.profilepicture.domain.usecase.EncodeProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePictureViewModel_Factory implements Factory<ProfilePictureViewModel> {
  /**
   * These four providers are set only in the constructor and are read only in get.
   */
  private Provider<ProfilePictureUseCase> useCaseProvider;

  private Provider<SaveProfilePictureUseCase> saveUseCaseProvider;

  private Provider<EncodeProfilePictureUseCase> encodeUseCaseProvider;

  private Provider<SaveIfProfilePictureUpdatedUseCase> saveIfUpdatedUseCaseProvider;

  public ProfilePictureViewModel_Factory(Provider<ProfilePictureUseCase> useCaseProvider,
      Provider<SaveProfilePictureUseCase> saveUseCaseProvider,
      Provider<EncodeProfilePictureUseCase> encodeUseCaseProvider,
      Provider<SaveIfProfilePictureUpdatedUseCase> saveIfUpdatedUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.encodeUseCaseProvider = encodeUseCaseProvider;
    this.saveIfUpdatedUseCaseProvider = saveIfUpdatedUseCaseProvider;
  }

  public static ProfilePictureViewModel_Factory create(
      Provider<ProfilePictureUseCase> useCaseProvider,
      Provider<SaveProfilePictureUseCase> saveUseCaseProvider,
      Provider<EncodeProfilePictureUseCase> encodeUseCaseProvider,
      Provider<SaveIfProfilePictureUpdatedUseCase> saveIfUpdatedUseCaseProvider) {
    return new ProfilePictureViewModel_Factory(useCaseProvider, saveUseCaseProvider,
        encodeUseCaseProvider, saveIfUpdatedUseCaseProvider);
  }

  @Override
  public ProfilePictureViewModel get() {
    // The arguments go in constructor order (use case, save, encode, save-if-updated); swapping
    // two of them would not compile, because every parameter has a distinct type.
    return newInstance(useCaseProvider.get(), saveUseCaseProvider.get(), encodeUseCaseProvider.get(), saveIfUpdatedUseCaseProvider.get());
  }

  /**
   * Calls the constructor directly, so each call yields a new view model built from the supplied
   * use cases.
   */
  public static ProfilePictureViewModel newInstance(ProfilePictureUseCase useCase,
      SaveProfilePictureUseCase saveUseCase, EncodeProfilePictureUseCase encodeUseCase,
      SaveIfProfilePictureUpdatedUseCase saveIfUpdatedUseCase) {
    return new ProfilePictureViewModel(useCase, saveUseCase, encodeUseCase, saveIfUpdatedUseCase);
  }
}
