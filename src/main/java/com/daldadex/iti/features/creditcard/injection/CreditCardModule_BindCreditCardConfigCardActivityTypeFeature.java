/*
 * Routes injection of CreditCardSettingsActivity through the class-keyed injector map to the
 * scoped subcomponent that the parent graph creates for it.
 */
package com.daldadex.iti.features.creditcard.injection;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.creditcard.ui.views.settings.CreditCardSettingsActivity;
import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The holder Dagger writes for CreditCardModule.contributeSettingsActivity: the CreditCardSettingsActivity entry of the class-keyed injector map.
 */
@dagger.Module(subcomponents = CreditCardModule_BindCreditCardConfigCardActivityTypeFeature.CreditCardSettingsActivitySubcomponent.class)
public abstract class CreditCardModule_BindCreditCardConfigCardActivityTypeFeature {
  /**
   * Only an abstract binding is declared, so this module is never constructed.
   */
  private CreditCardModule_BindCreditCardConfigCardActivityTypeFeature() {}

  /**
   * When injection runs, the dispatching injector takes the activity's exact class, finds this
   * factory and calls create on it. If there is no entry, injection throws
   * IllegalArgumentException, and a duplicate key fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(CreditCardSettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreditCardSettingsActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface CreditCardSettingsActivitySubcomponent extends AndroidInjector<CreditCardSettingsActivity> {
    /**
     * create(activity) returns the injector for that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreditCardSettingsActivity> {}
  }
}
