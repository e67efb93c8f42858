/*
 * Registers an injector factory for OnboardNonClientComplementActivity with Dagger Android. It
 * binds that activity's subcomponent factory into the injector map under its class key.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.address.OnboardNonClientComplementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class OnboardingModule_BindNonClientComplementActivity {
  /**
   * A private constructor, because the module holds only an abstract binding and is never
   * instantiated.
   */
  private OnboardingModule_BindNonClientComplementActivity() {
  }

  /**
   * The ClassKey must name the exact activity class; injecting any other class would not find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardNonClientComplementActivity.class)
  abstract AndroidInjector.Factory<?> bindInjectorFactory(OnboardNonClientComplementActivitySubcomponent.Factory databuilder);

  /**
   * FeatureScope ties scoped bindings to this subcomponent, which is created separately for each
   * injected activity instance.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardNonClientComplementActivitySubcomponent extends AndroidInjector<OnboardNonClientComplementActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardNonClientComplementActivity> { }
  }
}
