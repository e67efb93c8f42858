/*
 * Gives CreditCardPhysicalPasswordConfirmationActivity its own injector entry: the class-keyed map
 * holds this subcomponent's factory, and the factory creates a subcomponent around each activity
 * instance that requests injection.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.physical.setup.password.CreditCardPhysicalPasswordConfirmationActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributePhysicalPasswordConfirmationActivity: the CreditCardPhysicalPasswordConfirmationActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature.CreditCardPhysicalPasswordConfirmationActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature {
  /**
   * The constructor is private because the module holds nothing but declarations and is never
   * constructed.
   */
  private CreditCardModule_BindCreditCardPasswordConfirmationActivityTypeFeature() {}

  /**
   * This method is never called. It binds the concrete factory to the wildcard factory type under
   * this class key, and a second binding for the same class in one component is a build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardPhysicalPasswordConfirmationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardPhysicalPasswordConfirmationActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created per activity instance, so feature-scoped objects are not shared
   * between instances.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardPhysicalPasswordConfirmationActivitySubcomponent extends AndroidInjector<CreditCardPhysicalPasswordConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardPhysicalPasswordConfirmationActivity> {}
  }
}
