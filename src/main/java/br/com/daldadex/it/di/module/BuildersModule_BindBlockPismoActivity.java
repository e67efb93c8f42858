/*
 * Binds BlockPismoActivity's class to this subcomponent's factory in dagger-android's injector
 * map. Each injected instance gets a new subcomponent that fills its injected members.
 */
package br.com.daldadex.it.di.module;

import br.com.daldadex.it.features.authentication.block.BlockPismoActivity;

import com.daldadex.iti.core.di.FeatureScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class BuildersModule_BindBlockPismoActivity {
  private BuildersModule_BindBlockPismoActivity() {}

  /** Puts BlockPismoActivity's injector factory in the class-keyed map DispatchingAndroidInjector reads. */
  @Binds
  @IntoMap
  @ClassKey(BlockPismoActivity.class)
  abstract AndroidInjector.Factory<?> bindBlockPismoActivityInjectorFactory(
      BlockPismoActivitySubcomponent.Factory builder);

  /**
   * A scoped binding yields one object per subcomponent, so two instances of the activity never
   * share it.
   */
  @FeatureScope
  @Subcomponent
  public interface BlockPismoActivitySubcomponent extends AndroidInjector<BlockPismoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlockPismoActivity> {}
  }
}
