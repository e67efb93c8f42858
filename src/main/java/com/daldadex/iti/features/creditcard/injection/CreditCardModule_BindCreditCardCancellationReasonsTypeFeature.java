/*
 * Makes CreditCardCancellationReasonsActivity injectable through the class-keyed injector map,
 * with the parent graph creating the declared subcomponent each time one of these activities is
 * injected.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.cancellation.CreditCardCancellationReasonsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeCancellationReasonsActivity: the CreditCardCancellationReasonsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardCancellationReasonsTypeFeature.CreditCardCancellationReasonsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardCancellationReasonsTypeFeature {
  /**
   * The module holds only an abstract binding, so no instance is needed.
   */
  private CreditCardModule_BindCreditCardCancellationReasonsTypeFeature() {}

  /**
   * Binds the subcomponent factory as the map value for this activity class. The dispatching
   * injector matches the exact runtime class, and a second entry under the same key breaks the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardCancellationReasonsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardCancellationReasonsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardCancellationReasonsActivitySubcomponent extends AndroidInjector<CreditCardCancellationReasonsActivity> {
    /**
     * Its create method is what the map entry hands out for this activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardCancellationReasonsActivity> {}
  }
}
