/*
 * Registers CreditCardRequestDeniedFaqActivity for class-keyed injection, so injecting it reaches
 * this scoped subcomponent that the parent graph creates.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.request.denied.CreditCardRequestDeniedFaqActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeRequestDeniedFaqActivity: the CreditCardRequestDeniedFaqActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardDeniedFaqTypeFeature.CreditCardRequestDeniedFaqActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardDeniedFaqTypeFeature {
  /**
   * The module has only an abstract binding, so Dagger never builds an instance.
   */
  private CreditCardModule_BindCreditCardDeniedFaqTypeFeature() {}

  /**
   * Maps the activity class to the subcomponent factory, and AndroidInjection reads this map by
   * exact runtime class. A duplicate ClassKey for the same activity is a Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardRequestDeniedFaqActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardRequestDeniedFaqActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardRequestDeniedFaqActivitySubcomponent extends AndroidInjector<CreditCardRequestDeniedFaqActivity> {
    /**
     * Its create method is what the map entry hands out.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardRequestDeniedFaqActivity> {}
  }
}
