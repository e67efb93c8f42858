/*
 * Connects CreditCardAgreementPaymentActivity to the class-keyed injector map, backed by a
 * subcomponent the parent graph creates on demand, with each creation scoped to the one activity
 * it injects.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementPaymentActivity: the CreditCardAgreementPaymentActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature.CreditCardAgreementPaymentActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature {
  /**
   * The module holds only an abstract binding, so no instance is ever built.
   */
  private CreditCardModule_BindCreditCardInstallmentBanksAgreementPaymentActivityTypeFeature() {}

  /**
   * AndroidInjection looks up the activity's exact runtime class and calls create on the factory
   * it finds here. With no entry, injection throws IllegalArgumentException; with a duplicate
   * entry, Dagger rejects the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementPaymentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementPaymentActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementPaymentActivitySubcomponent extends AndroidInjector<CreditCardAgreementPaymentActivity> {
    /**
     * create(activity) returns that activity's injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementPaymentActivity> {}
  }
}
