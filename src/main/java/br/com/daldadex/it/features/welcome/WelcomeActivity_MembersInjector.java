/*
 * Fills the view model, router and onboarding router fields of a WelcomeActivity. The providers
 * are fixed at construction. injectMembers then takes one value from each and passes it to a
 * static setter that writes the activity's field. Each injection call asks the providers again.
 */
package br.com.daldadex.it.features.welcome;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.onboarding.router.OnboardRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<WelcomeViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<OnboardRouter> onboardRouterProvider;

  /**
   * All three providers are stored as final fields and must be non-null, because injectMembers
   * calls get() on each without checks.
   */
  public WelcomeActivity_MembersInjector(Provider<WelcomeViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<OnboardRouter> onboardRouterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.onboardRouterProvider = onboardRouterProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector<WelcomeActivity>.
   */
  public static MembersInjector<WelcomeActivity> create(Provider<WelcomeViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<OnboardRouter> onboardRouterProvider) {
    return new WelcomeActivity_MembersInjector(viewModelProvider, routerProvider, onboardRouterProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // Order is view model, then ModularizationRouter, then OnboardRouter; if a provider throws,
    // the fields after it stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectOnboardRouter(instance, onboardRouterProvider.get());
  }

  public static void injectViewModel(WelcomeActivity instance, WelcomeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(WelcomeActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectOnboardRouter(WelcomeActivity instance,
      OnboardRouter onboardRouter) {
    instance.onboardRouter = onboardRouter;
  }
}
