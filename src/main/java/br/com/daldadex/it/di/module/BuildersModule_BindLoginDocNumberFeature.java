/*
 * Lets dagger-android inject LoginDocNumberActivity, using the class-keyed factory to build a
 * fresh subcomponent for every instance passed to the injector.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.authentication.login.document.LoginDocNumberActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindLoginDocNumberFeature {
  /**
   * Holds only an abstract binding, so it needs no instance; the private constructor keeps other
   * code from creating or extending the module.
   */
  private BuildersModule_BindLoginDocNumberFeature() {}

  /** Puts LoginDocNumberActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(LoginDocNumberActivity.class)
  abstract AndroidInjector.Factory<?> bindLoginDocNumberActivityInjectorFactory(
      LoginDocNumberActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface LoginDocNumberActivitySubcomponent extends AndroidInjector<LoginDocNumberActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginDocNumberActivity> {}
  }
}
