/*
 * Maps LoginActivity's class to a subcomponent factory; dagger-android calls it with the instance,
 * then injects that activity through the subcomponent it returns.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.login.LoginActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindLoginDevelopFeature {
  private BuildersModule_BindLoginDevelopFeature() {}

  /** Puts LoginActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * Dagger generates this factory, and create binds the incoming LoginActivity inside the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
