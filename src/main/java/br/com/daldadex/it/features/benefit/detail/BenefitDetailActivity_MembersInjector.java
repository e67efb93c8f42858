package br.com.daldadex.it.features.benefit.detail;

import br.com.daldadex.it.features.benefit.BenefitsSelectTransitionMapper;
import br.com.daldadex.it.features.benefit.BenefitsTransitionMapper;
import br.com.daldadex.iti.consent.support.features.ConsentLocation;

import dagger.MembersInjector;

/**
 * Each method writes one injected dependency straight into a BenefitDetailActivity field. It reads
 * nothing and changes no other field.
 */
public final class BenefitDetailActivity_MembersInjector implements MembersInjector<BenefitDetailActivity> {
  public static void injectViewModel(BenefitDetailActivity instance, BenefitDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnimationViewModel(BenefitDetailActivity instance,
      BenefitAnimationViewModel animationViewModel) {
    instance.animationViewModel = animationViewModel;
  }

  public static void injectTransitionMapper(BenefitDetailActivity instance,
      BenefitsTransitionMapper transitionMapper) {
    instance.transitionMapper = transitionMapper;
  }

  public static void injectSelectTransitionMapper(BenefitDetailActivity instance,
      BenefitsSelectTransitionMapper selectTransitionMapper) {
    instance.selectTransitionMapper = selectTransitionMapper;
  }

  public static void injectParticipatingStoresViewSlice(BenefitDetailActivity instance,
      ParticipatingStoresViewSlice participatingStoresViewSlice) {
    instance.participatingStoresViewSlice = participatingStoresViewSlice;
  }

  /**
   * The consent location is stored exactly as given, with no check on its value.
   */
  public static void injectConsent(BenefitDetailActivity instance,
      ConsentLocation consent) {
    instance.consent = consent;
  }
}
