/*
 * Fills the viewModel and router fields of an existing LinkFragment, pulling one value from each
 * stored Provider per injectMembers call; the static inject methods let a caller set a single
 * field without going through a Provider.
 */
package br.com.daldadex.it.features.receive.link;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkFragment_MembersInjector implements MembersInjector<LinkFragment> {
  @Override
  public void injectMembers(LinkFragment instance) {
    // The view model is assigned before the router, and each Provider is asked again on every call
    // rather than cached here.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  private final Provider<LinkViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  public LinkFragment_MembersInjector(Provider<LinkViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
  }

  public static void injectViewModel(
      br.com.daldadex.it.features.receive.link.LinkFragment instance, LinkViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(br.com.daldadex.it.features.receive.link.LinkFragment instance,
      ModularizationRouter router) {
    instance.router = router;
  }
}
