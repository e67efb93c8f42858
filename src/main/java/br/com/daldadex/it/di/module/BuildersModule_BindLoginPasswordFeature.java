/*
 * Registers LoginPasswordActivity with dagger-android: its class maps to this factory, and each
 * injected instance receives a new subcomponent from it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.authentication.login.password.LoginPasswordActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindLoginPasswordFeature {
  private BuildersModule_BindLoginPasswordFeature() {}

  /** Puts LoginPasswordActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(LoginPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindLoginPasswordActivityInjectorFactory(
      LoginPasswordActivitySubcomponent.Factory builder);

  /**
   * Any FeatureScope binding in this subcomponent is shared within a single LoginPasswordActivity
   * instance and re-created for the next one.
   */
  @FeatureScope
  @Subcomponent
  public interface LoginPasswordActivitySubcomponent extends AndroidInjector<LoginPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPasswordActivity> {}
  }
}
