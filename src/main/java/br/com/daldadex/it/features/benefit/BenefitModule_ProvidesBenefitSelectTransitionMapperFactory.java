/*
 * Supplies a BenefitsSelectTransitionMapper by asking the stored BenefitModule for one on each
 * get. It has no other dependencies.
 */
package br.com.daldadex.it.features.benefit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitModule_ProvidesBenefitSelectTransitionMapperFactory implements Factory<BenefitsSelectTransitionMapper> {
  /**
   * Set once in the constructor; every provide call goes through this same module instance.
   */
  private final BenefitModule module;

  public BenefitModule_ProvidesBenefitSelectTransitionMapperFactory(BenefitModule module) {
    this.module = module;
  }

  @Override
  public BenefitsSelectTransitionMapper get() {
    return provide();
  }

  public static BenefitModule_ProvidesBenefitSelectTransitionMapperFactory create(
      BenefitModule module) {
    return new BenefitModule_ProvidesBenefitSelectTransitionMapperFactory(module);
  }

  public static BenefitsSelectTransitionMapper provideBenefitSelectTransitionMapper(
      BenefitModule module) {
    // A null mapper from the module throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideBenefitsSelectTransitionMapper());
  }

  public BenefitsSelectTransitionMapper provide() {
    return provideBenefitSelectTransitionMapper(module);
  }
}
