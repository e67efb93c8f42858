/*
 * Adds the injector map entry for CreditCardOnboardingActivity. Injection looks up the activity's
 * class, obtains this factory, and builds a subcomponent scoped to that single instance before
 * injecting it.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.onboarding.CreditCardOnboardingActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeOnboardingActivity: the CreditCardOnboardingActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardOnboadingTypeFeature.CreditCardOnboardingActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardOnboadingTypeFeature {
  /**
   * The constructor is private because the module only carries abstract binding declarations and
   * must not be instantiated.
   */
  private CreditCardModule_BindCreditCardOnboadingTypeFeature() {}

  /**
   * The ClassKey must match the runtime class exactly, so a subclass of the activity would need an
   * entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardOnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardOnboardingActivitySubcomponent.Factory builder);

  /**
   * FeatureScope here means shared objects are kept per activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface CreditCardOnboardingActivitySubcomponent extends AndroidInjector<CreditCardOnboardingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardOnboardingActivity> {}
  }
}
