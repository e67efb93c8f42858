/*
 * Lets the parent graph inject CreditCardAgreementPaymentMadeActivity: the map entry points the
 * activity's class at a factory, and that factory builds a per-activity subcomponent which fills
 * the activity's fields.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.agreement.CreditCardAgreementPaymentMadeActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeAgreementPaymentMadeActivity: the CreditCardAgreementPaymentMadeActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardAgreementPaymentMade.CreditCardAgreementPaymentMadeActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardAgreementPaymentMade {
  /**
   * Dagger reads only the abstract binding below and never needs an instance of this module.
   */
  private CreditCardModule_BindCreditCardAgreementPaymentMade() {}

  /**
   * The factory is added to the Class-keyed injector map; the dispatching injector looks up the
   * activity's exact runtime class there when injection runs. A second ClassKey for the same
   * activity fails the Dagger build as a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardAgreementPaymentMadeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardAgreementPaymentMadeActivitySubcomponent.Factory builder);

  /**
   * Objects annotated with FeatureScope live once per subcomponent, so once per injected activity
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardAgreementPaymentMadeActivitySubcomponent extends AndroidInjector<CreditCardAgreementPaymentMadeActivity> {
    /**
     * create(activity) binds that activity into the new subcomponent, then injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardAgreementPaymentMadeActivity> {}
  }
}
