/*
 * Lets dagger-android look up an injector for BaseOnboardActivity by its class. The map entry
 * holds this subcomponent's factory, whose create call takes the activity instance and returns an
 * injector for its members.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.BaseOnboardActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBaseOnboardActivity {
  private BuildersModule_BindBaseOnboardActivity() {}

  /** Puts BaseOnboardActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BaseOnboardActivity.class)
  abstract AndroidInjector.Factory<?> bindBaseOnboardActivityInjectorFactory(
      BaseOnboardActivitySubcomponent.Factory builder);

  /**
   * Objects bound with this scope are shared only within one subcomponent, so each injected
   * activity instance gets its own.
   */
  @FeatureScope
  @Subcomponent
  public interface BaseOnboardActivitySubcomponent extends AndroidInjector<BaseOnboardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseOnboardActivity> {}
  }
}
