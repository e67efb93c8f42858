/*
 * Connects CreditCardInstallmentPaymentMadeActivity to class-keyed injection: the map entry for
 * its class yields the factory for the scoped subcomponent, and the parent graph creates one
 * subcomponent for each activity instance it injects.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentPaymentMadeActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentPaymentMadeActivity: the CreditCardInstallmentPaymentMadeActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentPaymentMade.CreditCardInstallmentPaymentMadeActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentPaymentMade {
  /**
   * Never instantiated, because the module holds only an abstract binding.
   */
  private CreditCardModule_BindCreditCardInstallmentPaymentMade() {}

  /**
   * Adds the factory to the map that AndroidInjection searches by exact runtime class, so
   * subclasses of this activity are not covered. A second entry under the same key is a Dagger
   * build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentPaymentMadeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentPaymentMadeActivitySubcomponent.Factory builder);

  /**
   * FeatureScope instances are shared only inside this subcomponent, so only within one activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentPaymentMadeActivitySubcomponent extends AndroidInjector<CreditCardInstallmentPaymentMadeActivity> {
    /**
     * create(activity) binds the activity into the graph and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentPaymentMadeActivity> {}
  }
}
