/*
 * Wires CreditCardInstallmentActivity into class-keyed injection through a map entry and a scoped
 * subcomponent that the parent graph creates.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentActivity: the CreditCardInstallmentActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentFeature.CreditCardInstallmentActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentFeature {
  /**
   * The module has only an abstract binding, so Dagger never needs an instance.
   */
  private CreditCardModule_BindCreditCardInstallmentFeature() {}

  /**
   * Places the factory in the injector map under the activity's class; lookup uses the exact
   * runtime class, and a duplicate key for the same class fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentActivitySubcomponent extends AndroidInjector<CreditCardInstallmentActivity> {
    /**
     * create(activity) returns the injector for that instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentActivity> {}
  }
}
