/*
 * Lets Dagger inject OnboardFinishActivity: the nested subcomponent's factory is filed in a map
 * under the activity's class, and the dispatching injector finds it by the instance's class,
 * creates a subcomponent for that instance and injects it.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.finish.OnboardFinishActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardFinishActivity {
  private BuildersModule_BindOnboardFinishActivity() {}

  /** Puts OnboardFinishActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(OnboardFinishActivity.class)
  abstract AndroidInjector.Factory<?> bindOnboardFinishActivityInjectorFactory(
      OnboardFinishActivitySubcomponent.Factory builder);

  /**
   * With FeatureScope here, each scoped binding is shared only within one subcomponent, so within
   * one injected activity.
   */
  @FeatureScope
  @Subcomponent
  public interface OnboardFinishActivitySubcomponent extends AndroidInjector<OnboardFinishActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardFinishActivity> {}
  }
}
