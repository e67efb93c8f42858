/*
 * Wires CreditCardPhysicalPasswordCreationActivity into dagger.android injection. The nested
 * subcomponent is listed on the module annotation so that its factory exists, and the abstract
 * binding files that factory in the class-keyed injector map.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordCreationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalPasswordCreationActivity: the CreditCardPhysicalPasswordCreationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPasswordActivityTypeFeature.CreditCardPhysicalPasswordCreationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPasswordActivityTypeFeature {
  private CreditCardModule_BindCreditCardPasswordActivityTypeFeature() {}

  /**
   * The map value is a Provider of the factory, so a new factory, and then a new subcomponent, can
   * be produced each time an instance needs injecting. The key is the exact activity class.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalPasswordCreationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalPasswordCreationActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects live only as long as this subcomponent.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalPasswordCreationActivitySubcomponent extends AndroidInjector<CreditCardPhysicalPasswordCreationActivity> {
    /**
     * Dagger writes the implementation.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalPasswordCreationActivity> {}
  }
}
