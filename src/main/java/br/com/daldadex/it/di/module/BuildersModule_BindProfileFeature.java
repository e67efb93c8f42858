/*
 * Registers ProfileActivity with Dagger Android: the subcomponent factory sits in the class-keyed
 * injector map, and each activity instance is injected through a subcomponent created from it.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.profile.ProfileActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindProfileFeature {
  private BuildersModule_BindProfileFeature() {}

  /** Puts ProfileActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindProfileActivityInjectorFactory(
      ProfileActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so besides the activity, bindings come from the parent graph.
   */
  @FeatureScope
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
  }
}
