/*
 * Binds WelcomeActivity's subcomponent factory into the class-keyed injector map. The dispatching
 * injector finds the factory by the activity's class and injects each new WelcomeActivity through
 * a fresh subcomponent.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.welcome.WelcomeActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindWelcomeActivity {
  private BuildersModule_BindWelcomeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WelcomeActivity.class)
  abstract AndroidInjector.Factory<?> bindWelcomeActivityFactory(
      WelcomeActivitySubcomponent.Factory builder);

  @FeatureScope
  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    /**
     * Dagger implements this factory, and its create method takes the activity and returns the
     * subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
