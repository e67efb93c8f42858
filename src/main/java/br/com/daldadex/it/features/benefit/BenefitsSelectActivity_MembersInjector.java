/*
 * Fills a BenefitsSelectActivity's view model, router and transition mapper. injectMembers pulls
 * one value from each of its three providers, in that order, and hands each to a static setter
 * that writes the field. It shares the BenefitsViewModel type with BenefitsActivity's injector but
 * adds a ModularizationRouter and uses the select-screen mapper.
 */
package br.com.daldadex.it.features.benefit;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BenefitsSelectActivity_MembersInjector implements MembersInjector<BenefitsSelectActivity> {
  private final Provider<BenefitsViewModel> viewModelProvider;

  /**
   * Resolved during each injectMembers call, not when the injector is built.
   */
  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<BenefitsSelectTransitionMapper> transitionMapperProvider;

  public BenefitsSelectActivity_MembersInjector(Provider<BenefitsViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<BenefitsSelectTransitionMapper> transitionMapperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.transitionMapperProvider = transitionMapperProvider;
  }

  public static MembersInjector<BenefitsSelectActivity> create(Provider<BenefitsViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<BenefitsSelectTransitionMapper> transitionMapperProvider) {
    return new BenefitsSelectActivity_MembersInjector(viewModelProvider, routerProvider, transitionMapperProvider);
  }

  @Override
  public void injectMembers(BenefitsSelectActivity instance) {
    // Each provider's get runs at this point, so a provider that throws stops the remaining fields
    // from being set.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTransitionMapper(instance, transitionMapperProvider.get());
  }


  public static void injectViewModel(BenefitsSelectActivity instance, BenefitsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(BenefitsSelectActivity instance, ModularizationRouter router) {
    // Replaces any router already in the field.
    instance.router = router;
  }

  /**
   * Takes BenefitsSelectTransitionMapper, not the BenefitsTransitionMapper used by
   * BenefitsActivity.
   */
  public static void injectTransitionMapper(BenefitsSelectActivity instance,
      BenefitsSelectTransitionMapper transitionMapper) {
    instance.transitionMapper = transitionMapper;
  }
}
