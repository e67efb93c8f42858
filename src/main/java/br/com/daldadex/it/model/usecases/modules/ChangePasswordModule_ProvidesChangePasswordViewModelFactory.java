/*
 * Dagger factory that builds ChangePasswordViewModel from AuthenticationUseCase. Each get() reads
 * the use case provider once and hands it, with the module, to the static
 * providesChangePasswordViewModel. Nothing is cached, so every get() builds through the module
 * again.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.features.profile.security.ChangePasswordViewModel;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies ChangePasswordViewModel from ChangePasswordModule.provideChangePasswordViewModel. */
public final class ChangePasswordModule_ProvidesChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final ChangePasswordModule module;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  public ChangePasswordModule_ProvidesChangePasswordViewModelFactory(ChangePasswordModule module, Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.module = module;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // The provider is read before the module runs, once per call.
    return providesChangePasswordViewModel(module, authenticationUseCaseProvider.get());
  }

  public static ChangePasswordModule_ProvidesChangePasswordViewModelFactory create(ChangePasswordModule module, Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    // Stores the providers only.
    return new ChangePasswordModule_ProvidesChangePasswordViewModelFactory(module, authenticationUseCaseProvider);
  }

  public static ChangePasswordViewModel providesChangePasswordViewModel(ChangePasswordModule instance, AuthenticationUseCase authenticationUseCase) {
    // The module method called here is provideChangePasswordViewModel, not the provides-prefixed
    // name of this static method; a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChangePasswordViewModel(authenticationUseCase));
  }
}
