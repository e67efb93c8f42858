/*
 * Supplies WayoutViewModel objects by feeding six dependencies to
 * WayoutActivityModule.providesWayoutCaptureViewModel: a view-state mapper,
 * SendWayoutCaptureUseCase, EncodeImageUseCase, GetLocalTipsUseCase, a WayoutLocalRepository and a
 * boolean toggle. The constructor and create only store the module and the six providers. Nothing
 * is resolved until get, which fetches one value from each provider and hands them to the static
 * provideWayoutCaptureViewModel.
 */
package com.daldadex.iti.features.wayout.di;

import com.daldadex.iti.common.domain.onboard.usecase.tips.GetLocalTipsUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.wayout.EncodeImageUseCase;
import com.daldadex.iti.features.wayout.capture.WayoutViewModel;
import com.daldadex.iti.features.wayout.capture.WayoutViewStateMapper;
import com.daldadex.iti.features.wayout.data.repository.WayoutLocalRepository;
import com.daldadex.iti.features.wayout.domain.SendWayoutCaptureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WayoutModule_WayoutActivityModule_ProvidesWayoutCaptureViewModelFactory implements Factory<WayoutViewModel> {
  /**
   * The module instance whose method does the construction; every view model from this factory is
   * built by this same module object.
   */
  private final WayoutModule.WayoutActivityModule module;

  private final Provider<WayoutViewStateMapper> viewStateMapperProvider;

  private final Provider<SendWayoutCaptureUseCase> sendWayoutCaptureUseCaseProvider;

  private final Provider<EncodeImageUseCase> encodeImageUseCaseProvider;

  private final Provider<GetLocalTipsUseCase> getLocalTipsUseCaseProvider;

  private final Provider<WayoutLocalRepository> localRepositoryProvider;

  /**
   * Its value is unboxed into the primitive boolean parameter when passed on, so this provider
   * must never yield null or get throws a NullPointerException.
   */
  private final Provider<Boolean> sendDocumentsToggleProvider;

  /**
   * Only stores the providers; none is called here, so building the factory creates none of the
   * dependencies.
   */
  public WayoutModule_WayoutActivityModule_ProvidesWayoutCaptureViewModelFactory(
      WayoutModule.WayoutActivityModule module, Provider<WayoutViewStateMapper> viewStateMapperProvider,
      Provider<SendWayoutCaptureUseCase> sendWayoutCaptureUseCaseProvider,
      Provider<EncodeImageUseCase> encodeImageUseCaseProvider,
      Provider<GetLocalTipsUseCase> getLocalTipsUseCaseProvider,
      Provider<WayoutLocalRepository> localRepositoryProvider,
      Provider<Boolean> sendDocumentsToggleProvider) {
    this.module = module;
    this.viewStateMapperProvider = viewStateMapperProvider;
    this.sendWayoutCaptureUseCaseProvider = sendWayoutCaptureUseCaseProvider;
    this.encodeImageUseCaseProvider = encodeImageUseCaseProvider;
    this.getLocalTipsUseCaseProvider = getLocalTipsUseCaseProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.sendDocumentsToggleProvider = sendDocumentsToggleProvider;
  }

  @Override
  public WayoutViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in the order mapper,
    // send use case, encode use case, tips use case, repository, toggle; if one throws, the later
    // ones are never called.
    return provideWayoutCaptureViewModel(module, viewStateMapperProvider.get(), sendWayoutCaptureUseCaseProvider.get(), encodeImageUseCaseProvider.get(), getLocalTipsUseCaseProvider.get(), localRepositoryProvider.get(), sendDocumentsToggleProvider.get());
  }

  public static WayoutModule_WayoutActivityModule_ProvidesWayoutCaptureViewModelFactory create(
      WayoutModule.WayoutActivityModule module, Provider<WayoutViewStateMapper> viewStateMapperProvider,
      Provider<SendWayoutCaptureUseCase> sendWayoutCaptureUseCaseProvider,
      Provider<EncodeImageUseCase> encodeImageUseCaseProvider,
      Provider<GetLocalTipsUseCase> getLocalTipsUseCaseProvider,
      Provider<WayoutLocalRepository> localRepositoryProvider,
      Provider<Boolean> sendDocumentsToggleProvider) {
    return new WayoutModule_WayoutActivityModule_ProvidesWayoutCaptureViewModelFactory(module, viewStateMapperProvider, sendWayoutCaptureUseCaseProvider, encodeImageUseCaseProvider, getLocalTipsUseCaseProvider, localRepositoryProvider, sendDocumentsToggleProvider);
  }

  /**
   * The arguments reach the module in the same order as they arrive here; with all six values
   * already resolved, this method builds a view model without touching any provider.
   */
  public static WayoutViewModel provideWayoutCaptureViewModel(WayoutModule.WayoutActivityModule instance,
      WayoutViewStateMapper viewStateMapper,
      SendWayoutCaptureUseCase sendWayoutCaptureUseCase, EncodeImageUseCase encodeImageUseCase,
      GetLocalTipsUseCase getLocalTipsUseCase, WayoutLocalRepository localRepo,
      boolean sendDocumentsToggle) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesWayoutCaptureViewModel(viewStateMapper, sendWayoutCaptureUseCase, encodeImageUseCase, getLocalTipsUseCase, localRepo, sendDocumentsToggle));
  }
}
