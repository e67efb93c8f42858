/*
 * Serves PixRefundEnabledViewModel to the component as a Factory. Each get takes a
 * GetPixRefundEligibleUseCase from its provider and hands it to the module's method through the
 * static helper. That helper can also be called without a factory, given a module and a use case.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.refund.domain.usecase.GetPixRefundEligibleUseCase;
import br.com.daldadex.iti.pix.refund.presentation.input.PixRefundEnabledViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is providePixRefundEnabledViewModel; the factory keeps the name the component calls.
 */
public final class PixRefundModule_ProvidesPixRefundEnabledViewModelFactory implements Factory<PixRefundEnabledViewModel> {
  private final PixRefundModule module;

  private final Provider<GetPixRefundEligibleUseCase> getPixRefundEligibleUseCaseProvider;

  public PixRefundModule_ProvidesPixRefundEnabledViewModelFactory(PixRefundModule module, Provider<GetPixRefundEligibleUseCase> getPixRefundEligibleUseCaseProvider) {
    this.module = module;
    this.getPixRefundEligibleUseCaseProvider = getPixRefundEligibleUseCaseProvider;
  }

  @Override
  public PixRefundEnabledViewModel get() {
    // Each call yields a new view model; the factory itself keeps no instance.
    return providesPixRefundEnabledViewModel(module, getPixRefundEligibleUseCaseProvider.get());
  }

  public static PixRefundModule_ProvidesPixRefundEnabledViewModelFactory create(PixRefundModule module, Provider<GetPixRefundEligibleUseCase> getPixRefundEligibleUseCaseProvider) {
    return new PixRefundModule_ProvidesPixRefundEnabledViewModelFactory(module, getPixRefundEligibleUseCaseProvider);
  }

  public static PixRefundEnabledViewModel providesPixRefundEnabledViewModel(PixRefundModule instance, GetPixRefundEligibleUseCase getPixRefundEligibleUseCase) {
    // checkNotNullFromProvides throws if the module returns null, so a null fails at provision
    // instead of in the screen that uses it.
    return Preconditions.checkNotNullFromProvides(instance.providePixRefundEnabledViewModel(getPixRefundEligibleUseCase));
  }
}
