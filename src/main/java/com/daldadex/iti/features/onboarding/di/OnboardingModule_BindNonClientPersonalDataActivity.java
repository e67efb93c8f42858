/*
 * Registers an injector factory for OnboardNonClientPersonalDataActivity with Dagger Android. It
 * binds that activity's subcomponent factory into the injector map keyed by its class.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.core.di.FeatureScope;
import com.daldadex.iti.features.onboarding.nonclient.personaldata.OnboardNonClientPersonalDataActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class OnboardingModule_BindNonClientPersonalDataActivity {
  /**
   * A private constructor, because the module holds only an abstract binding and is never
   * instantiated.
   */
  private OnboardingModule_BindNonClientPersonalDataActivity() {
  }

  /**
   * The map entry keyed by OnboardNonClientPersonalDataActivity.class is what supplies the
   * injector for that activity.
   */
  @Binds
  @IntoMap
  @ClassKey(OnboardNonClientPersonalDataActivity.class)
  abstract AndroidInjector.Factory<?> bindInjectorFactory(OnboardNonClientPersonalDataActivitySubcomponent.Factory databuilder);

  /**
   * FeatureScope confines scoped bindings to the subcomponent built for a single injection of this
   * activity.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardNonClientPersonalDataActivitySubcomponent extends AndroidInjector<OnboardNonClientPersonalDataActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OnboardNonClientPersonalDataActivity> { }
  }
}
