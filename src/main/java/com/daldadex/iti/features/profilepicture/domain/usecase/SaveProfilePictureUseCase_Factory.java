/*
 * Constructs SaveProfilePictureUseCase with the ProfilePictureRepository its Provider gives. get
 * reads the Provider each time, and newInstance does the construction with a value in hand.
 */
package com.daldadex.iti.features.profilepicture.domain.usecase;

import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveProfilePictureUseCase_Factory implements Factory<SaveProfilePictureUseCase> {
  private final Provider<ProfilePictureRepository> repositoryProvider;

  public SaveProfilePictureUseCase_Factory(Provider<ProfilePictureRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveProfilePictureUseCase get() {
    // Nothing is cached here: two get calls give two use cases, which still share a repository if
    // the Provider returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static SaveProfilePictureUseCase_Factory create(Provider<ProfilePictureRepository> repositoryProvider) {
    return new SaveProfilePictureUseCase_Factory(repositoryProvider);
  }

  public static SaveProfilePictureUseCase newInstance(ProfilePictureRepository repository) {
    return new SaveProfilePictureUseCase(repository);
  }
}
