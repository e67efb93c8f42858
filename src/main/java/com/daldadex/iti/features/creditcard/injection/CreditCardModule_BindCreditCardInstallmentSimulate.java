/*
 * Routes injection of CreditCardInstallmentSimulateActivity through a class-keyed map entry to the
 * scoped subcomponent that the parent graph creates each time one of these activities is injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentSimulateActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentSimulateActivity: the CreditCardInstallmentSimulateActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentSimulate.CreditCardInstallmentSimulateActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentSimulate {
  /**
   * Dagger reads only the abstract binding and never builds this module.
   */
  private CreditCardModule_BindCreditCardInstallmentSimulate() {}

  /**
   * Maps the activity class to the subcomponent factory, and lookup uses the exact runtime class.
   * A missing entry makes injection throw IllegalArgumentException, and a duplicate ClassKey fails
   * the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentSimulateActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentSimulateActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentSimulateActivitySubcomponent extends AndroidInjector<CreditCardInstallmentSimulateActivity> {
    /**
     * create binds the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentSimulateActivity> {}
  }
}
