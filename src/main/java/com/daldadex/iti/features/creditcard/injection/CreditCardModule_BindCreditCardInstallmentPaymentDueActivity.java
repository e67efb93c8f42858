/*
 * Registers CreditCardInstallmentAvailableDatesActivity for class-keyed injection: a map entry
 * keyed by its class resolves to the factory for this subcomponent, which the parent graph creates
 * on each injection.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentAvailableDatesActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentAvailableDatesActivity: the CreditCardInstallmentAvailableDatesActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentPaymentDueActivity.CreditCardInstallmentAvailableDatesActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentPaymentDueActivity {
  /**
   * Dagger uses only the abstract binding, so no instance is ever needed.
   */
  private CreditCardModule_BindCreditCardInstallmentPaymentDueActivity() {}

  /**
   * The dispatching injector looks up the activity's exact runtime class in the map and calls
   * create on the factory it finds here. With no entry, injection throws IllegalArgumentException;
   * with a duplicate ClassKey, Dagger rejects the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentAvailableDatesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentAvailableDatesActivitySubcomponent.Factory builder);

  /**
   * Each injection builds a fresh subcomponent, so FeatureScope instances are not shared across
   * activities.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentAvailableDatesActivitySubcomponent extends AndroidInjector<CreditCardInstallmentAvailableDatesActivity> {
    /**
     * create binds the activity so scoped objects can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentAvailableDatesActivity> {}
  }
}
