/*
 * Registers an injector factory for BaseOnboardNonClientActivity with Dagger Android by binding
 * its subcomponent's factory into the map keyed by that activity's class.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.BaseOnboardNonClientActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class OnboardingModule_BindBaseOnboardNonClientActivity {
  /**
   * A private constructor, because the module holds only an abstract binding and is never
   * instantiated.
   */
  private OnboardingModule_BindBaseOnboardNonClientActivity() {
  }

  /**
   * Injecting BaseOnboardNonClientActivity looks up this class key and uses the bound factory to
   * create the subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseOnboardNonClientActivity.class)
  abstract AndroidInjector.Factory<?> bindInjectorFactory(BaseOnboardNonClientActivitySubcomponent.Factory databuilder);

  /**
   * Each subcomponent is FeatureScope, so its scoped bindings are shared only within that one
   * injection.
   */
  @FeatureScope
  @Subcomponent
  public interface BaseOnboardNonClientActivitySubcomponent extends AndroidInjector<BaseOnboardNonClientActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BaseOnboardNonClientActivity> { }
  }
}
