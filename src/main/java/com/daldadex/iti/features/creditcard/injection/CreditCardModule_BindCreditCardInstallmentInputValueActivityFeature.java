/*
 * Hooks CreditCardInstallmentInputValueActivity into class-keyed injection: a map entry keyed by
 * the activity class reaches the factory for the declared subcomponent, which the parent graph
 * creates for each activity injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentInputValueActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentInputValueActivity: the CreditCardInstallmentInputValueActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature.CreditCardInstallmentInputValueActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature {
  /**
   * Prevents construction; Dagger reads only the abstract binding below.
   */
  private CreditCardModule_BindCreditCardInstallmentInputValueActivityFeature() {}

  /**
   * AndroidInjection finds this entry by the activity's exact runtime class and calls create on
   * the factory. If no entry exists, injection throws IllegalArgumentException; if two exist for
   * the same class, the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentInputValueActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentInputValueActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects are created once per subcomponent, so once per injected activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentInputValueActivitySubcomponent extends AndroidInjector<CreditCardInstallmentInputValueActivity> {
    /**
     * create binds the activity into the graph before injecting.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentInputValueActivity> {}
  }
}
