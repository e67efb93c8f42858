/*
 * Creates a TimelineExtractViewModel from a SendExtractUseCase, which get fetches from its
 * provider on every call before handing it to the static helper. Unlike the module-backed
 * factories, newTimelineExtractViewModel calls the view model constructor directly, so no null
 * check is applied and each get yields a new instance.
 */
package br.com.daldadex.it.features.timeline.extract;

import com.daldadex.iti.common.domain.timeline.SendExtractUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineExtractViewModel_Factory implements Factory<TimelineExtractViewModel> {
  private final Provider<SendExtractUseCase> sendExtractUseCaseProvider;

  public TimelineExtractViewModel_Factory(
      Provider<SendExtractUseCase> sendExtractUseCaseProvider) {
    this.sendExtractUseCaseProvider = sendExtractUseCaseProvider;
  }

  @Override
  public TimelineExtractViewModel get() {
    return newTimelineExtractViewModel(sendExtractUseCaseProvider.get());
  }

  public static TimelineExtractViewModel_Factory create(
      Provider<SendExtractUseCase> sendExtractUseCaseProvider) {
    return new TimelineExtractViewModel_Factory(sendExtractUseCaseProvider);
  }

  public static TimelineExtractViewModel newTimelineExtractViewModel(
      SendExtractUseCase sendExtractUseCase) {
    return new TimelineExtractViewModel(sendExtractUseCase);
  }
}
