/*
 * Binds OnboardFantasyNameActivity's class to a subcomponent factory, which dagger-android calls
 * with the instance to build a subcomponent and inject it.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.pj.fantasyname.OnboardFantasyNameActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindFantasyNameFeature {
  private BuildersModule_BindFantasyNameFeature() {}

  /** Puts OnboardFantasyNameActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardFantasyNameActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardFantasyNameActivityInjectorFactory(
      OnboardFantasyNameActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface OnboardFantasyNameActivitySubcomponent extends AndroidInjector<OnboardFantasyNameActivity> {
    /**
     * Dagger implements this interface; its create takes the OnboardFantasyNameActivity instance
     * and returns the injector subcomponent declared just above.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardFantasyNameActivity> {}
  }
}
