/*
 * Builds a SaveIfProfilePictureUpdatedUseCase around a ProfilePictureRepository taken from a
 * stored Provider. create and the constructor store the Provider; get fetches a repository and
 * constructs the use case.
 */
package com.daldadex.iti.features.profilepicture.domain.usecase;

import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveIfProfilePictureUpdatedUseCase_Factory implements Factory<SaveIfProfilePictureUpdatedUseCase> {
  private final Provider<ProfilePictureRepository> repositoryProvider;

  public SaveIfProfilePictureUpdatedUseCase_Factory(Provider<ProfilePictureRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveIfProfilePictureUpdatedUseCase get() {
    // Builds a new use case on every get. The use case keeps no state besides the repository, so
    // whether the updated flag is shared depends on the repository the Provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static SaveIfProfilePictureUpdatedUseCase_Factory create(Provider<ProfilePictureRepository> repositoryProvider) {
    return new SaveIfProfilePictureUpdatedUseCase_Factory(repositoryProvider);
  }

  public static SaveIfProfilePictureUpdatedUseCase newInstance(ProfilePictureRepository repository) {
    return new SaveIfProfilePictureUpdatedUseCase(repository);
  }
}
