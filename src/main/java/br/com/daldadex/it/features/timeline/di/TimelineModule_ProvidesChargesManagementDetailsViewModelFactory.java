/*
 * Produces a TimelineChargesManagementDetailsViewModel from a TimeLineDetailsUseCase. Callers
 * build the factory with create or the public constructor, passing the module and a use-case
 * provider. get then resolves the use case and forwards both to the static
 * provideChargesManagementDetailsViewModel, which calls the module and guards against a null
 * result.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.chargesmanagementdetails.TimelineChargesManagementDetailsViewModel;
import br.com.daldadex.it.features.timeline.details.TimeLineDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesChargesManagementDetailsViewModelFactory implements Factory<TimelineChargesManagementDetailsViewModel> {
  private final TimelineModule module;

  private final Provider<TimeLineDetailsUseCase> useCaseProvider;

  public TimelineModule_ProvidesChargesManagementDetailsViewModelFactory(TimelineModule module,
      Provider<TimeLineDetailsUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TimelineChargesManagementDetailsViewModel get() {
    // Nothing is cached here: each get resolves the use case again and invokes the module method
    // once more.
    return provideChargesManagementDetailsViewModel(module, useCaseProvider.get());
  }

  public static TimelineModule_ProvidesChargesManagementDetailsViewModelFactory create(
      TimelineModule module, Provider<TimeLineDetailsUseCase> useCaseProvider) {
    return new TimelineModule_ProvidesChargesManagementDetailsViewModelFactory(module, useCaseProvider);
  }

  public static TimelineChargesManagementDetailsViewModel provideChargesManagementDetailsViewModel(
      TimelineModule instance, TimeLineDetailsUseCase useCase) {
    // The static form lets a caller pass a use case directly and bypass the provider; the null
    // check still applies.
    return Preconditions.checkNotNullFromProvides(instance.provideChargesManagementDetailsViewModel(useCase));
  }
}
