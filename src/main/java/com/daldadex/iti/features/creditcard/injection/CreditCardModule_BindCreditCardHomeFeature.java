/*
 * Hooks CreditCardHomeActivity into class-keyed injection through a map entry and a scoped
 * subcomponent that the parent graph creates.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.home.CreditCardHomeActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeHomeActivity: the CreditCardHomeActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardHomeFeature.CreditCardHomeActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardHomeFeature {
  /**
   * Blocks instantiation; Dagger needs only the abstract binding below.
   */
  private CreditCardModule_BindCreditCardHomeFeature() {}

  /**
   * The dispatching injector finds this entry by the activity's exact class and calls create. If
   * the entry is missing, injection throws IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardHomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardHomeActivitySubcomponent.Factory builder);

  /**
   * FeatureScope objects are created once per subcomponent, so once per injected activity.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardHomeActivitySubcomponent extends AndroidInjector<CreditCardHomeActivity> {
    /**
     * create(activity) binds the activity into this graph before injecting.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardHomeActivity> {}
  }
}
