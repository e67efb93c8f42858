/*
 * Supplies a RequestValueViewModel built by RequestValueModule.provideViewModel from a
 * LimitUseCase resolved on each get(); a null result from the module makes
 * checkNotNullFromProvides throw instead of returning.
 */
package br.com.daldadex.it.features.receive.requestpayment.requestvalue;

import br.com.daldadex.it.model.usecases.LimitUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestValueModule_ProvidesViewModelFactory implements Factory<RequestValueViewModel> {
  private final RequestValueModule module;

  private final Provider<LimitUseCase> limitUseCaseProvider;

  public RequestValueModule_ProvidesViewModelFactory(RequestValueModule module,
      Provider<LimitUseCase> limitUseCaseProvider) {
    this.module = module;
    this.limitUseCaseProvider = limitUseCaseProvider;
  }

  @Override
  public RequestValueViewModel get() {
    // Nothing is cached, so two get() calls run the module method twice and may yield two view
    // models.
    return provideViewModel(module, limitUseCaseProvider.get());
  }

  /**
   * Only stores its arguments; the LimitUseCase is not resolved until get().
   */
  public static RequestValueModule_ProvidesViewModelFactory create(
      RequestValueModule module, Provider<LimitUseCase> limitUseCaseProvider) {
    return new RequestValueModule_ProvidesViewModelFactory(module, limitUseCaseProvider);
  }

  public static RequestValueViewModel provideViewModel(RequestValueModule module, LimitUseCase limitUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(limitUseCase));
  }
}
