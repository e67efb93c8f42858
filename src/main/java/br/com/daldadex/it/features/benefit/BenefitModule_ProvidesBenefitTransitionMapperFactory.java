/*
 * Supplies BenefitsTransitionMapper, the type that BenefitsActivity_MembersInjector assigns to the
 * activity, by calling provideBenefitsTransitionMapper on the stored BenefitModule.
 */
package br.com.daldadex.it.features.benefit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitModule_ProvidesBenefitTransitionMapperFactory implements Factory<BenefitsTransitionMapper> {
  private final BenefitModule module;

  public BenefitModule_ProvidesBenefitTransitionMapperFactory(BenefitModule module) {
    this.module = module;
  }

  @Override
  public BenefitsTransitionMapper get() {
    return provide();
  }

  public static BenefitModule_ProvidesBenefitTransitionMapperFactory create(BenefitModule module) {
    return new BenefitModule_ProvidesBenefitTransitionMapperFactory(module);
  }

  public static BenefitsTransitionMapper provideBenefitTransitionMapper(BenefitModule module) {
    // Being static, this lets a caller that already holds a module get a mapper without building a
    // factory; a null result throws.
    return Preconditions.checkNotNullFromProvides(module.provideBenefitsTransitionMapper());
  }

  public BenefitsTransitionMapper provide() {
    return provideBenefitTransitionMapper(module);
  }
}
