/*
 * Builds a PaymentCheckoutViewModel from three use-case providers. get delegates to
 * createViewModel, which pulls one simulate, one perform and one geolocation use case and passes
 * them to the static newInstance. A new view model is built on every get, because nothing here
 * keeps an instance.
 */
package br.com.daldadex.it.features.checkout;

import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.GetPaymentGeolocationUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.SimulatePaymentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCheckoutViewModel_Factory implements Factory {
  private Provider<SimulatePaymentUseCase> simulatePaymentUseCaseProvider;

  private Provider<PerformPaymentUseCase> performPaymentUseCaseProvider;

  private Provider<GetPaymentGeolocationUseCase> geolocationUseCaseProvider;

  @Override
  public Object get() {
    return createViewModel();
  }

  public PaymentCheckoutViewModel createViewModel() {
    // Each of the three providers is asked once for every view model created.
    return newInstance(simulatePaymentUseCaseProvider.get(), performPaymentUseCaseProvider.get(), geolocationUseCaseProvider.get());
  }

  /**
   * The parameter order (simulate, perform, geolocation) matches the PaymentCheckoutViewModel
   * constructor. newInstance can be called directly with values that are already built.
   */
  public static PaymentCheckoutViewModel newInstance(SimulatePaymentUseCase simulatePaymentUseCase,
      PerformPaymentUseCase performPaymentUseCase, GetPaymentGeolocationUseCase geolocationUseCase) {
    return new PaymentCheckoutViewModel(simulatePaymentUseCase, performPaymentUseCase, geolocationUseCase);
  }
}
