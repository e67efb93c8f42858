/*
 * Makes CreditCardInstallmentOptionsActivity injectable through the class-keyed injector map,
 * which leads to a scoped subcomponent that the parent graph creates for each activity instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentOptionsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentOptionsActivity: the CreditCardInstallmentOptionsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature.CreditCardInstallmentOptionsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature {
  /**
   * Only an abstract binding is declared, so the module is never instantiated.
   */
  private CreditCardModule_BindCreditCardInstallmentOptionsActivityFeature() {}

  /**
   * Binds the subcomponent factory as the map value under this activity class. The dispatching
   * injector matches the exact runtime class, so subclasses need their own entry, and a duplicate
   * key breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentOptionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentOptionsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentOptionsActivitySubcomponent extends AndroidInjector<CreditCardInstallmentOptionsActivity> {
    /**
     * create(activity) returns the injector for that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentOptionsActivity> {}
  }
}
