/*
 * Dagger factory that builds AutomaticAccessViewModel from the use case. Each get() takes one
 * AutomaticAccessUseCase from its provider and then runs the module method. Whether view models
 * share a use case therefore depends on that provider.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.features.profile.security.AutomaticAccessViewModel;
import br.com.daldadex.it.model.usecases.AutomaticAccessUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies AutomaticAccessViewModel from AutomaticAccessModule.providesViewModel. */
public final class AutomaticAccessModule_ProvidesViewModelFactory implements Factory<AutomaticAccessViewModel> {
  private final AutomaticAccessModule module;

  private final Provider<AutomaticAccessUseCase> useCaseProvider;

  public AutomaticAccessModule_ProvidesViewModelFactory(AutomaticAccessModule module, Provider<AutomaticAccessUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AutomaticAccessViewModel get() {
    // No instance is kept; each call asks the module again.
    return providesViewModel(module, useCaseProvider.get());
  }

  public static AutomaticAccessModule_ProvidesViewModelFactory create(AutomaticAccessModule module, Provider<AutomaticAccessUseCase> useCaseProvider) {
    return new AutomaticAccessModule_ProvidesViewModelFactory(module, useCaseProvider);
  }

  public static AutomaticAccessViewModel providesViewModel(AutomaticAccessModule instance, AutomaticAccessUseCase useCase) {
    // checkNotNullFromProvides rejects a null view model with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesViewModel(useCase));
  }
}
