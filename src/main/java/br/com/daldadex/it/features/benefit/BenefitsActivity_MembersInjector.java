package br.com.daldadex.it.features.benefit;

import dagger.MembersInjector;

/**
 * Writes BenefitsActivity fields directly, so those fields must stay non-private. It injects the
 * non-select BenefitsTransitionMapper.
 */
public final class BenefitsActivity_MembersInjector implements MembersInjector<BenefitsActivity> {

  public static void injectViewModel(BenefitsActivity instance, BenefitsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransitionMapper(BenefitsActivity instance,
      BenefitsTransitionMapper transitionMapper) {
    instance.transitionMapper = transitionMapper;
  }
}
