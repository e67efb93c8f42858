/*
 * Makes CreditCardPhysicalAddressConfirmationActivity injectable: a map entry keyed by its class
 * yields the factory for the subcomponent declared here, and the parent graph creates one such
 * subcomponent for each activity that is injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.address.CreditCardPhysicalAddressConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalAddressConfirmationActivity: the CreditCardPhysicalAddressConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature.CreditCardPhysicalAddressConfirmationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature {
  /**
   * Dagger reads the abstract binding below and never needs an instance.
   */
  private CreditCardModule_BindCreditCardConfirmAddressActivityTypeFeature() {}

  /**
   * Lookup in the injector map matches the exact runtime class, so this entry serves
   * CreditCardPhysicalAddressConfirmationActivity and none of its subclasses. Declaring the same
   * key in another module makes Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalAddressConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalAddressConfirmationActivitySubcomponent.Factory builder);

  /**
   * FeatureScope instances are shared only within this subcomponent, so within one activity
   * instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalAddressConfirmationActivitySubcomponent extends AndroidInjector<CreditCardPhysicalAddressConfirmationActivity> {
    /**
     * create binds the activity, so objects in this graph can depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalAddressConfirmationActivity> {}
  }
}
