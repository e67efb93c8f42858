/*
 * Registers CreditCardPhysicalUnlockingSuccessActivity for injection through its own subcomponent.
 * The module declares that subcomponent, and the binding stores the subcomponent's factory in the
 * class-keyed injector map, where injection looks the activity up.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.unlocking.CreditCardPhysicalUnlockingSuccessActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalUnlockingSuccessActivity: the CreditCardPhysicalUnlockingSuccessActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature.CreditCardPhysicalUnlockingSuccessActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature {
  /**
   * The constructor is private because the module is abstract and consists only of binding
   * declarations.
   */
  private CreditCardModule_BindCreditCardPhysicalUnlockSuccessActivityTypeFeature() {}

  /**
   * This method is never called. The entry exists only in a component whose modules include this
   * class, and lookup uses the exact runtime class, so subclasses are not covered.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalUnlockingSuccessActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalUnlockingSuccessActivitySubcomponent.Factory builder);

  /**
   * FeatureScope ties scoped objects to this subcomponent's lifetime, one per injected instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalUnlockingSuccessActivitySubcomponent extends AndroidInjector<CreditCardPhysicalUnlockingSuccessActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalUnlockingSuccessActivity> {}
  }
}
