/*
 * Builds a ProfilePictureUseCase on request by passing a repository from its Provider to the
 * nested module's providesProfilePictureUseCase. create and the constructor only store the module
 * instance and the Provider; get does the call.
 */
package com.daldadex.iti.features.profilepicture.di;

import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory implements Factory<ProfilePictureUseCase> {
  /**
   * Needed because providesProfilePictureUseCase is an instance method of the nested module class.
   */
  private final ProfilePictureModule.ProfilePictureModuleInject module;

  private final Provider<ProfilePictureRepository> repositoryProvider;

  public ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory(ProfilePictureModule.ProfilePictureModuleInject module, Provider<ProfilePictureRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfilePictureUseCase get() {
    // This factory caches nothing: each get asks the Provider for a repository and builds a new
    // use case.
    return providesProfilePictureUseCase(module, repositoryProvider.get());
  }

  public static ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory create(ProfilePictureModule.ProfilePictureModuleInject module, Provider<ProfilePictureRepository> repositoryProvider) {
    return new ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureUseCaseFactory(module, repositoryProvider);
  }

  public static ProfilePictureUseCase providesProfilePictureUseCase(ProfilePictureModule.ProfilePictureModuleInject instance, ProfilePictureRepository repository) {
    // Static so the call can be made with values already in hand. checkNotNullFromProvides throws
    // a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesProfilePictureUseCase(repository));
  }
}
