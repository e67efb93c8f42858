/*
 * Makes CreditCardInstallmentBankSlipActivity injectable: a map entry keyed by its class yields
 * the factory for the scoped subcomponent declared here, and the parent graph creates that
 * subcomponent on each injection.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentBankSlipActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentBankSlipActivity: the CreditCardInstallmentBankSlipActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature.CreditCardInstallmentBankSlipActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature {
  /**
   * Dagger uses only the abstract binding, so no instance is created.
   */
  private CreditCardModule_BindCreditCardInstallmentBankSlipActivityTypeFeature() {}

  /**
   * Lookup in the map uses the exact runtime class, so only this activity class matches and
   * subclasses need their own entry. A second entry under the same key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentBankSlipActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentBankSlipActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent, so FeatureScope instances are not shared across
   * activities.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentBankSlipActivitySubcomponent extends AndroidInjector<CreditCardInstallmentBankSlipActivity> {
    /**
     * create binds the activity so dependencies in this graph can use it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentBankSlipActivity> {}
  }
}
