/*
 * Supplies a PaymentBarcodeCancelScheduleUseCase by delegating to TimelineModule with a
 * PaymentBarcodeRepository. The constructor and create() only store the module and the repository
 * Provider. On each get() the repository is resolved and passed to the static provide method,
 * which returns the module's use case after a null check.
 */
package br.com.daldadex.it.features.timeline.di;

import com.daldadex.iti.common.domain.paymentbarcode.repository.PaymentBarcodeRepository;
import com.daldadex.iti.common.domain.paymentbarcode.usecase.PaymentBarcodeCancelScheduleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory implements Factory<PaymentBarcodeCancelScheduleUseCase> {
  private final TimelineModule module;

  /**
   * Resolved lazily in get(), so constructing this factory never touches the repository.
   */
  private final Provider<PaymentBarcodeRepository> repositoryProvider;

  public TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory(TimelineModule module,
      Provider<PaymentBarcodeRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentBarcodeCancelScheduleUseCase get() {
    // A fresh repository lookup happens on every call. The result depends on how the repository
    // Provider is scoped, not on this class.
    return providePaymentBarcodeCancelScheduleUseCase(module, repositoryProvider.get());
  }

  public static TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory create(
      TimelineModule module,
      Provider<PaymentBarcodeRepository> repositoryProvider) {
    return new TimelineModule_ProvidesPaymentBarcodeCancelScheduleUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static so a caller holding a repository can skip the Provider. The module's result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static PaymentBarcodeCancelScheduleUseCase providePaymentBarcodeCancelScheduleUseCase(
      TimelineModule instance, PaymentBarcodeRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentBarcodeCancelScheduleUseCase(repository));
  }
}
