/*
 * Routes injection of CreditCardInstallmentChoiceActivity through a class-keyed map entry to the
 * scoped subcomponent that the parent graph creates each time one of these activities is injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentChoiceActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentChoiceActivity: the CreditCardInstallmentChoiceActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature.CreditCardInstallmentChoiceActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature {
  /**
   * Never instantiated, since only an abstract binding is declared.
   */
  private CreditCardModule_BindCreditCardInstallmentChoiceActivityFeature() {}

  /**
   * Binds the subcomponent factory as the map value for this exact class; the dispatching injector
   * matches on the runtime class. A duplicate ClassKey for the activity fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentChoiceActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentChoiceActivitySubcomponent.Factory builder);

  /**
   * FeatureScope instances live once per subcomponent, so once per injected activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentChoiceActivitySubcomponent extends AndroidInjector<CreditCardInstallmentChoiceActivity> {
    /**
     * create binds the activity into this graph and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentChoiceActivity> {}
  }
}
