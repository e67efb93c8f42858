/*
 * Puts CreditCardNotAllowedActivity's subcomponent factory into the class-keyed injector map. When
 * the activity asks to be injected, the matching factory creates a subcomponent for that instance,
 * which then fills its fields.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.notallowed.CreditCardNotAllowedActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeNotAllowedActivity: the CreditCardNotAllowedActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardNotAllowedTypeFeature.CreditCardNotAllowedActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardNotAllowedTypeFeature {
  private CreditCardModule_BindCreditCardNotAllowedTypeFeature() {}

  /**
   * Dagger implements this binding without a body: the argument type on the right becomes the
   * value for the class key on the left. Duplicate keys across included modules fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardNotAllowedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardNotAllowedActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardNotAllowedActivitySubcomponent extends AndroidInjector<CreditCardNotAllowedActivity> {
    /**
     * create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardNotAllowedActivity> {}
  }
}
