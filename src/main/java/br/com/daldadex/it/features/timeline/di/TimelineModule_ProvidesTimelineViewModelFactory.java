/*
 * Supplies a TimelineViewModel by pulling one value from each of four providers and passing them,
 * with the module, to the module's providesTimelineViewModel. The constructor and the static
 * create method only store the module and the providers, so no dependency is resolved until get
 * runs. get then hands everything to the static proxy, which makes the module call and rejects a
 * null result.
 */
package br.com.daldadex.it.features.timeline.di;

import br.com.daldadex.it.features.timeline.TimeLineEnabledFeatures;
import br.com.daldadex.it.features.timeline.TimelineViewMapper;
import br.com.daldadex.it.features.timeline.TimelineViewModel;
import br.com.daldadex.it.model.usecases.AccountInfoUseCase;
import br.com.daldadex.it.model.usecases.TransactionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineModule_ProvidesTimelineViewModelFactory implements Factory<TimelineViewModel> {
  private final TimelineModule module;

  private final Provider<AccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<TransactionUseCase> transactionUseCaseProvider;

  private final Provider<TimelineViewMapper> timelineViewMapperProvider;

  private final Provider<TimeLineEnabledFeatures> enabledFeaturesProvider;

  public TimelineModule_ProvidesTimelineViewModelFactory(TimelineModule module,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<TimelineViewMapper> timelineViewMapperProvider,
      Provider<TimeLineEnabledFeatures> enabledFeaturesProvider) {
    this.module = module;
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.transactionUseCaseProvider = transactionUseCaseProvider;
    this.timelineViewMapperProvider = timelineViewMapperProvider;
    this.enabledFeaturesProvider = enabledFeaturesProvider;
  }

  @Override
  public TimelineViewModel get() {
    // Providers are read in the order account info, transaction, mapper, enabled features,
    // matching the module method's parameters. Every get call asks each provider again, so any
    // reuse of instances is decided by those providers.
    return proxyProvidesTimelineViewModel(module, accountInfoUseCaseProvider.get(), transactionUseCaseProvider.get(), timelineViewMapperProvider.get(), enabledFeaturesProvider.get());
  }

  public static TimelineModule_ProvidesTimelineViewModelFactory create(TimelineModule module,
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<TransactionUseCase> transactionUseCaseProvider,
      Provider<TimelineViewMapper> timelineViewMapperProvider,
      Provider<TimeLineEnabledFeatures> enabledFeaturesProvider) {
    return new TimelineModule_ProvidesTimelineViewModelFactory(module, accountInfoUseCaseProvider, transactionUseCaseProvider, timelineViewMapperProvider, enabledFeaturesProvider);
  }

  public static TimelineViewModel proxyProvidesTimelineViewModel(TimelineModule instance,
      AccountInfoUseCase accountInfoUseCase, TransactionUseCase transactionUseCase,
      TimelineViewMapper timelineMapper, TimeLineEnabledFeatures enabledFeatures) {
    // checkNotNullFromProvides throws if the module method returns null, so anything asking this
    // factory never receives a null view model.
    return Preconditions.checkNotNullFromProvides(instance.providesTimelineViewModel(accountInfoUseCase, transactionUseCase, timelineMapper, enabledFeatures));
  }
}
