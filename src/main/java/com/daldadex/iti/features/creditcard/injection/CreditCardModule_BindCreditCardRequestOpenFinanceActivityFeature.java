/*
 * Registers CreditCardIncreaseYourChancesOpenBanking in the class-keyed injector map, under a
 * module named differently from that class. The bound subcomponent factory is what injection
 * retrieves, and it builds a new subcomponent for each instance passed in.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.request.openbaking.CreditCardIncreaseYourChancesOpenBanking;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeIncreaseYourChancesOpenBanking: the CreditCardIncreaseYourChancesOpenBanking entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature.CreditCardIncreaseYourChancesOpenBankingSubcomponent.class)
public abstract class CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature {
  private CreditCardModule_BindCreditCardRequestOpenFinanceActivityFeature() {}

  /**
   * The map entry comes from the annotations alone. It matches the exact runtime class only, and
   * it exists only in components whose modules include this one.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardIncreaseYourChancesOpenBanking.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardIncreaseYourChancesOpenBankingSubcomponent.Factory builder);

  /**
   * Feature-scoped bindings are shared within this subcomponent, and therefore within one injected
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardIncreaseYourChancesOpenBankingSubcomponent extends AndroidInjector<CreditCardIncreaseYourChancesOpenBanking> {
    /**
     * Dagger implements create, which returns the injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardIncreaseYourChancesOpenBanking> {}
  }
}
