/*
 * Registers CreditCardLoadingActivity in the class-keyed injector map so the activity can be
 * injected through its own short-lived subcomponent, which the factory bound here creates per
 * activity instance.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.loading.CreditCardLoadingActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeLoadingActivity: the CreditCardLoadingActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardLoadingTypeFeature.CreditCardLoadingActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardLoadingTypeFeature {
  /**
   * The constructor is private because the module is only read for its annotations and has no
   * state to build.
   */
  private CreditCardModule_BindCreditCardLoadingTypeFeature() {}

  /**
   * The key is CreditCardLoadingActivity itself, so the entry is found only when the injected
   * object is exactly that class.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardLoadingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardLoadingActivitySubcomponent.Factory builder);

  /**
   * Each create call makes a fresh instance, so feature-scoped objects do not outlive the activity
   * they were built for.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardLoadingActivitySubcomponent extends AndroidInjector<CreditCardLoadingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardLoadingActivity> {}
  }
}
