/*
 * Supplies RefundReasonViewModel on demand. get reads a PixRefundUseCase from its provider and
 * passes it, with the module, to the static method, which calls the module and checks the result
 * for null.
 */
package com.daldadex.iti.features.payment.di;

import br.com.daldadex.iti.pix.refund.domain.usecase.PixRefundUseCase;
import br.com.daldadex.iti.pix.refund.presentation.reason.RefundReasonViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The module method is provideRefundReasonViewModel; the factory keeps the name the component calls.
 */
public final class PixRefundModule_ProvidesRefundReasonViewModelFactory implements Factory<RefundReasonViewModel> {
  private final PixRefundModule module;

  /**
   * Read only inside get, so the use case is built no earlier than the first request for the view
   * model.
   */
  private final Provider<PixRefundUseCase> pixRefundUseCaseProvider;

  public PixRefundModule_ProvidesRefundReasonViewModelFactory(PixRefundModule module, Provider<PixRefundUseCase> pixRefundUseCaseProvider) {
    this.module = module;
    this.pixRefundUseCaseProvider = pixRefundUseCaseProvider;
  }

  @Override
  public RefundReasonViewModel get() {
    return providesRefundReasonViewModel(module, pixRefundUseCaseProvider.get());
  }

  public static PixRefundModule_ProvidesRefundReasonViewModelFactory create(PixRefundModule module, Provider<PixRefundUseCase> pixRefundUseCaseProvider) {
    return new PixRefundModule_ProvidesRefundReasonViewModelFactory(module, pixRefundUseCaseProvider);
  }

  public static RefundReasonViewModel providesRefundReasonViewModel(PixRefundModule instance, PixRefundUseCase pixRefundUseCase) {
    // A null from the module becomes an exception here rather than later in the screen.
    return Preconditions.checkNotNullFromProvides(instance.provideRefundReasonViewModel(pixRefundUseCase));
  }
}
