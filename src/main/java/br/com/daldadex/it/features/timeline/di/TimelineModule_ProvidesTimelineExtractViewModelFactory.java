/*
 * Supplies a DaggerViewModelFactory for TimelineExtractViewModel by giving TimelineModule the view
 * model Provider itself rather than a resolved view model. As a result, no
 * TimelineExtractViewModel is built by this class.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.extract.TimelineExtractViewModel;

import com.daldadex.iti.core.di.DaggerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTimelineExtractViewModelFactory implements Factory<DaggerViewModelFactory<TimelineExtractViewModel>> {
  private TimelineModule module;

  private Provider<TimelineExtractViewModel> viewModelProvider;

  @Override
  public DaggerViewModelFactory<TimelineExtractViewModel> get() {
    // viewModelProvider is passed as-is; its get() is never called here, unlike the
    // repository-based factories that resolve their Providers.
    return provideTimelineExtractViewModelFactory(module, viewModelProvider);
  }

  public static DaggerViewModelFactory<TimelineExtractViewModel> provideTimelineExtractViewModelFactory(
      TimelineModule instance, Provider<TimelineExtractViewModel> viewModelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimelineExtractViewModelFactory(viewModelProvider));
  }
}
