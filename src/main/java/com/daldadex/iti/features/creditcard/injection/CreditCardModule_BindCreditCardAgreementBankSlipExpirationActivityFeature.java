/*
 * Adds CreditCardAgreementBankSlipExpirationActivity to the class-keyed map of AndroidInjector
 * factories, so injecting that activity finds this subcomponent's factory by class, creates one
 * subcomponent for each injected instance and fills that instance's fields.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementBankSlipExpirationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementBankSlipExpirationActivity: the CreditCardAgreementBankSlipExpirationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature.CreditCardAgreementBankSlipExpirationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature {
  /**
   * The private constructor keeps the abstract module from being subclassed or created.
   */
  private CreditCardModule_BindCreditCardAgreementBankSlipExpirationActivityFeature() {}

  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementBankSlipExpirationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementBankSlipExpirationActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects are created once per subcomponent, so each injected activity instance
   * gets its own; no modules are listed, so bindings come from the parent plus the activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementBankSlipExpirationActivitySubcomponent extends AndroidInjector<CreditCardAgreementBankSlipExpirationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementBankSlipExpirationActivity> {}
  }
}
