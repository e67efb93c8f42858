/*
 * Supplies a ParticipatingStoresViewSlice by calling the stored BenefitModule's
 * provideParticipatingStoresViewSlice; it takes no other input.
 */
package br.com.daldadex.it.features.benefit;

import br.com.daldadex.it.features.benefit.detail.ParticipatingStoresViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BenefitModule_ProvidesParticipatingStoresViewSliceFactory implements Factory<ParticipatingStoresViewSlice> {
  /**
   * Fixed at construction, so all get calls route through this one module object.
   */
  private final BenefitModule module;

  public BenefitModule_ProvidesParticipatingStoresViewSliceFactory(BenefitModule module) {
    this.module = module;
  }

  @Override
  public ParticipatingStoresViewSlice get() {
    return provide();
  }

  public static BenefitModule_ProvidesParticipatingStoresViewSliceFactory create(
      BenefitModule module) {
    return new BenefitModule_ProvidesParticipatingStoresViewSliceFactory(module);
  }

  public static ParticipatingStoresViewSlice provideParticipatingStoresViewSlice(
      BenefitModule module) {
    // A null slice causes NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideParticipatingStoresViewSlice());
  }

  public ParticipatingStoresViewSlice provide() {
    return provideParticipatingStoresViewSlice(module);
  }
}
