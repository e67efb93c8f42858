/*
 * Maps GenericErrorActivity's class to a subcomponent factory, so dagger-android can create a
 * subcomponent for each instance and inject its fields.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.iti.sdk.customviews.error.GenericErrorActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindGenericError {
  private BuildersModule_BindGenericError() {}

  /** Puts GenericErrorActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(GenericErrorActivity.class)
  abstract AndroidInjector.Factory<?> bindGenericErrorActivityInjectorFactory(
      GenericErrorActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface GenericErrorActivitySubcomponent extends AndroidInjector<GenericErrorActivity> {
    /**
     * create takes the GenericErrorActivity being injected as a bound instance, so that object is
     * available to the subcomponent's own bindings.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenericErrorActivity> {}
  }
}
