/*
 * Supplies a TimelineItemDetailPixViewModel by combining a Pix cancel-schedule use case and an
 * Open Finance cancel-schedule use case through TimelineModule. The constructor and create() hold
 * the module and one Provider per use case. Each get() resolves both Providers and passes them to
 * the static method, which null-checks the module's result.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.details.pix.TimelineItemDetailPixViewModel;

import com.daldadex.iti.features.payment.domain.usecase.OpenFinanceCancelScheduleUseCase;
import com.daldadex.iti.features.payment.domain.usecase.PixCancelScheduledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTimelineItemDetailPixViewModelFactory implements Factory<TimelineItemDetailPixViewModel> {
  private final TimelineModule module;

  /**
   * Resolved per get() call, so a view model never reuses a use case unless the Provider itself
   * returns a shared instance.
   */
  private final Provider<PixCancelScheduledUseCase> pixUseCaseProvider;

  private final Provider<OpenFinanceCancelScheduleUseCase> openFinanceUseCaseProvider;

  public TimelineModule_ProvidesTimelineItemDetailPixViewModelFactory(TimelineModule module,
      Provider<PixCancelScheduledUseCase> pixUseCaseProvider,
      Provider<OpenFinanceCancelScheduleUseCase> openFinanceUseCaseProvider) {
    this.module = module;
    this.pixUseCaseProvider = pixUseCaseProvider;
    this.openFinanceUseCaseProvider = openFinanceUseCaseProvider;
  }

  @Override
  public TimelineItemDetailPixViewModel get() {
    // Evaluation runs left to right: the Pix use case is resolved before the Open Finance one. If
    // the first Provider throws, the second is never asked.
    return provideTimelineItemDetailPixViewModel(module, pixUseCaseProvider.get(), openFinanceUseCaseProvider.get());
  }

  public static TimelineModule_ProvidesTimelineItemDetailPixViewModelFactory create(
      TimelineModule module, Provider<PixCancelScheduledUseCase> pixUseCaseProvider,
      Provider<OpenFinanceCancelScheduleUseCase> openFinanceUseCaseProvider) {
    return new TimelineModule_ProvidesTimelineItemDetailPixViewModelFactory(module, pixUseCaseProvider, openFinanceUseCaseProvider);
  }

  /**
   * The two use cases have distinct types, so unlike the flag-based factories, a swapped argument
   * would not compile. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static TimelineItemDetailPixViewModel provideTimelineItemDetailPixViewModel(
      TimelineModule instance, PixCancelScheduledUseCase pixUseCase,
      OpenFinanceCancelScheduleUseCase openFinanceUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimelineItemDetailPixViewModel(pixUseCase, openFinanceUseCase));
  }
}
