/*
 * Registers CreditCardPhysicalLateDeliveryActivity for injection, under a module whose name does
 * not mention it. The class-keyed injector map stores the subcomponent factory, which creates a
 * subcomponent for each instance being injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.notarrived.latedelivery.CreditCardPhysicalLateDeliveryActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalLateDeliveryActivity: the CreditCardPhysicalLateDeliveryActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature.CreditCardPhysicalLateDeliveryActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature {
  private CreditCardModule_BindCreditCardPhysicalAskForNewCardFeature() {}

  /**
   * The key is the activity class, not the module name, so renaming this module changes nothing in
   * the lookup. A duplicate key for the same activity fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalLateDeliveryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalLateDeliveryActivitySubcomponent.Factory builder);

  /**
   * Feature-scoped bindings are held per subcomponent, which means per activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalLateDeliveryActivitySubcomponent extends AndroidInjector<CreditCardPhysicalLateDeliveryActivity> {
    /**
     * create takes the activity and returns an injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalLateDeliveryActivity> {}
  }
}
