/*
 * Makes CreditCardPhysicalInDeliveryActivity injectable; the module name does not match the
 * activity. The class-keyed injector map receives this subcomponent's factory, and each injection
 * builds a new subcomponent for the given instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.indelivery.CreditCardPhysicalInDeliveryActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalInDeliveryActivity: the CreditCardPhysicalInDeliveryActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPhysicalOnTheWayFeature.CreditCardPhysicalInDeliveryActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPhysicalOnTheWayFeature {
  private CreditCardModule_BindCreditCardPhysicalOnTheWayFeature() {}

  /**
   * This declares the map entry without running any code, keyed by the exact activity class. If
   * another included module binds the same key, the build fails.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalInDeliveryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalInDeliveryActivitySubcomponent.Factory builder);

  /**
   * FeatureScope bindings are shared within this subcomponent only, so each activity instance has
   * its own.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalInDeliveryActivitySubcomponent extends AndroidInjector<CreditCardPhysicalInDeliveryActivity> {
    /**
     * Dagger generates the implementation of create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalInDeliveryActivity> {}
  }
}
