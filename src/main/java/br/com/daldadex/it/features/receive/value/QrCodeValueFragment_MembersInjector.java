/*
 * Fills the viewModel and router fields of a QrCodeValueFragment. injectMembers pulls one instance
 * from each stored provider and passes it to the matching static setter, which writes the field
 * directly.
 */
package br.com.daldadex.it.features.receive.value;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeValueFragment_MembersInjector implements MembersInjector<QrCodeValueFragment> {
  private final Provider<QrCodeValueViewModel> viewModelProvider;
  private final Provider<ModularizationRouter> routerProvider;

  public QrCodeValueFragment_MembersInjector(Provider<QrCodeValueViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(QrCodeValueFragment instance) {
    // Order matters only on failure: if the view model provider throws, the router field is never
    // assigned on this call.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectViewModel(QrCodeValueFragment instance, QrCodeValueViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(QrCodeValueFragment instance, ModularizationRouter router) {
    instance.router = router;
  }
}
