/*
 * Gives CreditCardAgreementOutstandingInvoicesActivity an entry in dagger-android's class-keyed
 * injector map: injecting the activity looks up this subcomponent's Factory, builds one
 * subcomponent for that instance and injects its members.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementOutstandingInvoicesActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementOutstandingInvoicesActivity: the CreditCardAgreementOutstandingInvoicesActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature.CreditCardAgreementOutstandingInvoicesActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature {
  private CreditCardModule_BindCreditCardAgreementOutstandingInvoiceActivityFeature() {}

  /**
   * Binds the Factory as AndroidInjector.Factory<?> so it fits the map's value type, with the
   * activity class as its key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementOutstandingInvoicesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementOutstandingInvoicesActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings get one instance per subcomponent, and so one per injected activity; the
   * subcomponent lists no modules of its own.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementOutstandingInvoicesActivitySubcomponent extends AndroidInjector<CreditCardAgreementOutstandingInvoicesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementOutstandingInvoicesActivity> {}
  }
}
