package br.com.daldadex.it.features.benefit;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

/**
 * BenefitsSelectActivity shares the BenefitsViewModel type with BenefitsActivity but receives
 * BenefitsSelectTransitionMapper. Both injections are direct field writes.
 */
public final class BenefitsSelectActivity_MembersInjector implements MembersInjector<BenefitsSelectActivity> {

  public static void injectViewModel(BenefitsSelectActivity instance, BenefitsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(BenefitsSelectActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTransitionMapper(BenefitsSelectActivity instance,
      BenefitsSelectTransitionMapper transitionMapper) {
    instance.transitionMapper = transitionMapper;
  }
}
