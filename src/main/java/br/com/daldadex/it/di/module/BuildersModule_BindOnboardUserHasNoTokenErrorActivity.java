/*
 * Registers UserHasNoTokenErrorActivity with the dispatching injector: its subcomponent factory is
 * filed under the activity's class, and on injection the factory creates a subcomponent bound to
 * that instance, which then fills the activity's injected fields.
 */
package br.com.daldadex.it.di.module;

import com.daldadex.iti.features.onboarding.error.UserHasNoTokenErrorActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindOnboardUserHasNoTokenErrorActivity {
  private BuildersModule_BindOnboardUserHasNoTokenErrorActivity() {}

  /** Puts UserHasNoTokenErrorActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(UserHasNoTokenErrorActivity.class)
  abstract AndroidInjector.Factory<?> bindUserHasNoTokenErrorActivityInjectorFactory(
      UserHasNoTokenErrorActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface UserHasNoTokenErrorActivitySubcomponent extends AndroidInjector<UserHasNoTokenErrorActivity> {
    /**
     * create takes the activity instance; the returned injector's inject method performs the
     * actual member injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserHasNoTokenErrorActivity> {}
  }
}
