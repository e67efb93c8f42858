/*
 * Produces a ProfilePictureViewModel by taking four use cases from their Providers and passing
 * them, with the nested module instance, to providesProfilePictureViewModel. The constructor and
 * create only store the module and the Providers, so nothing is fetched until get. The static
 * method makes the call with values already in hand and checks that the module did not return
 * null.
 */
package com.daldadex.iti.features.profilepicture.di;

import com.daldadex.iti.features.profilepicture.domain.usecase.EncodeProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.ProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveIfProfilePictureUpdatedUseCase;
import com.daldadex.iti.features.profilepicture.domain.usecase.SaveProfilePictureUseCase;
import com.daldadex.iti.features.profilepicture.ui.ProfilePictureViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory implements Factory<ProfilePictureViewModel> {
  /**
   * The module instance is needed because its provides methods are instance methods of a class.
   */
  private final ProfilePictureModule.ProfilePictureModuleInject module;

  private final Provider<ProfilePictureUseCase> useCaseProvider;

  /**
   * The save, encode and save-if-updated use cases each arrive through their own Provider,
   * alongside the module-provided ProfilePictureUseCase.
   */
  private final Provider<SaveProfilePictureUseCase> saveUseCaseProvider;

  private final Provider<EncodeProfilePictureUseCase> encodeUseCaseProvider;

  private final Provider<SaveIfProfilePictureUpdatedUseCase> saveIfUpdatedUseCaseProvider;

  public ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory(ProfilePictureModule.ProfilePictureModuleInject module, Provider<ProfilePictureUseCase> useCaseProvider, Provider<SaveProfilePictureUseCase> saveUseCaseProvider, Provider<EncodeProfilePictureUseCase> encodeUseCaseProvider, Provider<SaveIfProfilePictureUpdatedUseCase> saveIfUpdatedUseCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.saveUseCaseProvider = saveUseCaseProvider;
    this.encodeUseCaseProvider = encodeUseCaseProvider;
    this.saveIfUpdatedUseCaseProvider = saveIfUpdatedUseCaseProvider;
  }

  @Override
  public ProfilePictureViewModel get() {
    // Providers are read in constructor order on every get: use case, save, encode,
    // save-if-updated. Nothing is cached here, so each call builds a new view model from whatever
    // the Providers return.
    return providesProfilePictureViewModel(module, useCaseProvider.get(), saveUseCaseProvider.get(), encodeUseCaseProvider.get(), saveIfUpdatedUseCaseProvider.get());
  }

  public static ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory create(ProfilePictureModule.ProfilePictureModuleInject module, Provider<ProfilePictureUseCase> useCaseProvider, Provider<SaveProfilePictureUseCase> saveUseCaseProvider, Provider<EncodeProfilePictureUseCase> encodeUseCaseProvider, Provider<SaveIfProfilePictureUpdatedUseCase> saveIfUpdatedUseCaseProvider) {
    return new ProfilePictureModule_ProfilePictureModuleInject_ProvidesProfilePictureViewModelFactory(module, useCaseProvider, saveUseCaseProvider, encodeUseCaseProvider, saveIfUpdatedUseCaseProvider);
  }

  public static ProfilePictureViewModel providesProfilePictureViewModel(ProfilePictureModule.ProfilePictureModuleInject instance, ProfilePictureUseCase useCase, SaveProfilePictureUseCase saveUseCase, EncodeProfilePictureUseCase encodeUseCase, SaveIfProfilePictureUpdatedUseCase saveIfUpdatedUseCase) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException
    // instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesProfilePictureViewModel(useCase, saveUseCase, encodeUseCase, saveIfUpdatedUseCase));
  }
}
