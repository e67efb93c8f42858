/*
 * Registers CreditCardInstallmentRequestConfirmationActivity for class-keyed injection: the map
 * entry keyed by its class resolves to the factory for this scoped subcomponent, and the parent
 * graph creates one subcomponent for each activity it injects.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.installment.CreditCardInstallmentRequestConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeInstallmentRequestConfirmationActivity: the CreditCardInstallmentRequestConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature.CreditCardInstallmentRequestConfirmationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature {
  /**
   * Dagger reads only the abstract binding and never constructs the module.
   */
  private CreditCardModule_BindCreditCardInstallmentConfirmationTypeFeature() {}

  /**
   * The injector map is searched by the activity's exact runtime class, so this entry covers this
   * activity and none of its subclasses. A missing entry makes injection throw
   * IllegalArgumentException, and a duplicate key is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardInstallmentRequestConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardInstallmentRequestConfirmationActivitySubcomponent.Factory builder);

  /**
   * One subcomponent exists per injection call, so FeatureScope objects are shared only within a
   * single activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardInstallmentRequestConfirmationActivitySubcomponent extends AndroidInjector<CreditCardInstallmentRequestConfirmationActivity> {
    /**
     * create(activity) binds the activity for use by scoped dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardInstallmentRequestConfirmationActivity> {}
  }
}
