/*
 * Supplies BenefitAnimationViewModel by calling provideBenefitAnimationViewModel on a
 * BenefitModule instance held by the factory, then null-checking the result.
 */
package br.com.daldadex.it.features.benefit;

import br.com.daldadex.it.features.benefit.detail.BenefitAnimationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitModule_ProvidesAnimationViewModeFactory implements Factory<BenefitAnimationViewModel> {
  /**
   * The module is an object with instance methods, so the factory must be built with the instance
   * whose provider method it calls.
   */
  private final BenefitModule module;

  public BenefitModule_ProvidesAnimationViewModeFactory(BenefitModule module) {
    this.module = module;
  }

  @Override
  public BenefitAnimationViewModel get() {
    return provide();
  }

  public static BenefitModule_ProvidesAnimationViewModeFactory create(
      BenefitModule module) {
    return new BenefitModule_ProvidesAnimationViewModeFactory(module);
  }

  public static BenefitAnimationViewModel provideBenefitAnimationViewModel(
      BenefitModule module) {
    // Each call invokes the module method again; no caching happens here.
    return Preconditions.checkNotNullFromProvides(module.provideBenefitAnimationViewModel());
  }

  public BenefitAnimationViewModel provide() {
    return provideBenefitAnimationViewModel(module);
  }
}
