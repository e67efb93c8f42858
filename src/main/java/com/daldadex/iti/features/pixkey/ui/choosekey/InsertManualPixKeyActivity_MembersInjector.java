/*
 * Dagger members injector for InsertManualPixKeyActivity. The constructor keeps one Provider per
 * injected field, and injectMembers asks each for an instance and writes it straight into the
 * activity's field, in the order carousel view model, view model, error handler, router. The
 * direct writes compile because a Kotlin lateinit property exposes its backing field with the
 * property's visibility, here public.
 */
package com.daldadex.iti.features.pixkey.ui.choosekey;

import com.daldadex.iti.common.navigate.pix.DictKeysRouter;
import com.daldadex.iti.common.navigate.pix.errors.ErrorHandler;
import com.daldadex.iti.features.pixkey.presenter.TransferInfiniteCarouselViewModel;
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InsertManualPixKeyActivity_MembersInjector implements MembersInjector<InsertManualPixKeyActivity> {
  private final Provider<TransferInfiniteCarouselViewModel> carouselViewModelProvider;

  private final Provider<TransferPixInputKeyManualViewModel> viewModelProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DictKeysRouter> routerProvider;

  /**
   * Providers are only stored; nothing is built until injectMembers runs.
   */
  public InsertManualPixKeyActivity_MembersInjector(Provider<TransferInfiniteCarouselViewModel> carouselViewModelProvider, Provider<TransferPixInputKeyManualViewModel> viewModelProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<DictKeysRouter> routerProvider) {
    this.carouselViewModelProvider = carouselViewModelProvider;
    this.viewModelProvider = viewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static factory the component calls; it does the same as the constructor.
   */
  public static MembersInjector<InsertManualPixKeyActivity> create(Provider<TransferInfiniteCarouselViewModel> carouselViewModelProvider, Provider<TransferPixInputKeyManualViewModel> viewModelProvider, Provider<ErrorHandler> errorHandlerProvider, Provider<DictKeysRouter> routerProvider) {
    return new InsertManualPixKeyActivity_MembersInjector(carouselViewModelProvider, viewModelProvider, errorHandlerProvider, routerProvider);
  }

  @Override
  public void injectMembers(InsertManualPixKeyActivity instance) {
    // Each provider's get() is called once per injection; whether it returns a new or a shared
    // instance depends on the binding's scope, not on this class.
    injectCarouselViewModel(instance, carouselViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Static setters assign one field without touching the other providers, so a component can
   * inject a single member.
   */
  public static void injectCarouselViewModel(InsertManualPixKeyActivity instance, TransferInfiniteCarouselViewModel carouselViewModel) {
    instance.carouselViewModel = carouselViewModel;
  }

  public static void injectViewModel(InsertManualPixKeyActivity instance, TransferPixInputKeyManualViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectErrorHandler(InsertManualPixKeyActivity instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRouter(InsertManualPixKeyActivity instance, DictKeysRouter router) {
    instance.router = router;
  }
}
